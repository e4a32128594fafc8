/*
 * Gathers what an order built around a travelLineId carries: string lists of adults, children and
 * cars, the insurance choice fields, an appntObject string, a recognizee list and a list of
 * Contacts. Every list field starts as an empty ArrayList, so getters return non-null lists unless
 * a setter is passed null. Getters return the live list, so callers can add to it in place.
 * Setters store the caller's reference rather than a copy.
 */
package com.calsatro.model;

import java.io.Serializable;
import java.util.ArrayList;

public class JoinOrder implements Serializable {
    private String travelLineId;
    private ArrayList<String> adultList = new ArrayList<>();
    private ArrayList<String> childList = new ArrayList<>();
    private ArrayList<String> carList = new ArrayList<>();

    public int getHasInsurance() {
        return hasInsurance;
    }

    public void setHasInsurance(int hasInsurance) {
        this.hasInsurance = hasInsurance;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    private String insuranceId;
    /**
     * Plain int that defaults to 0 until set. Nothing here links it to insuranceId, which stays
     * null until assigned.
     */
    private int hasInsurance;
    public String getAppntObject() {
        return appntObject;
    }

    public void setAppntObject(String appntObject) {
        this.appntObject = appntObject;
    }

    private String appntObject;
    public ArrayList<String> getRecognizeeList() {
        return recognizeeList;
    }

    public void setRecognizeeList(ArrayList<String> recognizeeList) {
        this.recognizeeList = recognizeeList;
    }

    private ArrayList<String> recognizeeList = new ArrayList<>();

    public ArrayList<Contacts> getPersonList() {
        return personList;
    }

    public void setPersonList(ArrayList<Contacts> personList) {
        this.personList = personList;
    }

    /**
     * Holds Contacts objects, unlike the other lists, which hold strings.
     */
    private ArrayList<Contacts> personList = new ArrayList<>();
    public String getTravelLineId() {
        return travelLineId;
    }

    public void setTravelLineId(String travelLineId) {
        this.travelLineId = travelLineId;
    }

    public ArrayList<String> getAdultList() {
        return adultList;
    }

    public void setAdultList(ArrayList<String> adultList) {
        this.adultList = adultList;
    }

    public ArrayList<String> getChildList() {
        return childList;
    }

    public void setChildList(ArrayList<String> childList) {
        this.childList = childList;
    }

    public ArrayList<String> getCarList() {
        return carList;
    }

    public void setCarList(ArrayList<String> carList) {
        this.carList = carList;
    }
}
