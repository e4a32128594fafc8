/*
 * Holds the user's car list. Each ListEntity describes one car with its brand, series, model,
 * plate, VIN, oil type and consumption, plus two flags kept only on the client. ListEntity is
 * Serializable, so a single car can be put in an Intent or Bundle on its own; MyCar itself is not
 * Serializable.
 */
package com.calsatro.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's cars.
 */
public class MyCar {
    private List<ListEntity> list;

    /**
     * Returns the stored list itself, not a copy, or null when none was set.
     */
    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One car. oilType is 1-based (index + 1 into the oil types). update (the car is being edited
     * and saved again) and select (picked for a trip) are set on the client.
     */
    public static class ListEntity implements Serializable {
        private String id;
        private String carBrand;
        private String carSeries;
        /**
         * carSeries, carSeriesId and carId have setters but no getters, so a form can fill them
         * for saving but code cannot read them back through this class.
         */
        private String carSeriesId;
        private String carId;
        private String carName;
        private String plateNumber;
        private String vinNum;
        /**
         * 1-based: a picker index of 2 is stored as 3, and an oilType of 3 maps back to index 2.
         * The default of 0 matches no index.
         */
        private int oilType;
        /**
         * Primitive double, so an unset value reads as 0.0.
         */
        private double oilConsumption;
        private String registerTime;
        /**
         * Both flags default to false and are plain state for the screens. Nothing here keeps
         * select unique across the list, so any rule allowing only one picked car has to be kept
         * by the caller.
         */
        private boolean update;
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(String carBrand) {
            this.carBrand = carBrand;
        }

        public void setCarSeries(String carSeries) {
            this.carSeries = carSeries;
        }

        public void setCarSeriesId(String carSeriesId) {
            this.carSeriesId = carSeriesId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getVinNum() {
            return vinNum;
        }

        public void setVinNum(String vinNum) {
            this.vinNum = vinNum;
        }

        public int getOilType() {
            return oilType;
        }

        public void setOilType(int oilType) {
            this.oilType = oilType;
        }

        public double getOilConsumption() {
            return oilConsumption;
        }

        public void setOilConsumption(double oilConsumption) {
            this.oilConsumption = oilConsumption;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public boolean isUpdate() {
            return update;
        }

        public void setUpdate(boolean update) {
            this.update = update;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
