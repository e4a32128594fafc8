package com.calsatro.model;

import java.util.Map;

/**
 * The answer of an Alipay payment, read from the map the Alipay client returns: resultStatus
 * "9000" means paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
