/*
 * Carries an orderId, two int flags isUserPonit and isUseInsurance, and an insuranceId, each with
 * a plain getter and setter.
 */
package com.calsatro.model;

import java.io.Serializable;

public class PayOrder implements Serializable {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getIsUserPonit() {
        return isUserPonit;
    }

    public void setIsUserPonit(int isUserPonit) {
        this.isUserPonit = isUserPonit;
    }

    public int getIsUseInsurance() {
        return isUseInsurance;
    }

    public void setIsUseInsurance(int isUseInsurance) {
        this.isUseInsurance = isUseInsurance;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    /**
     * The int fields default to 0 and insuranceId defaults to null until their setters run. No
     * code here ties insuranceId to isUseInsurance.
     */
    private int isUserPonit;
    private int isUseInsurance;
    private String insuranceId;
}
