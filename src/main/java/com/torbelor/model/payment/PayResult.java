package com.torbelor.model.payment;

import java.util.Map;

/**
 * The answer of PayTask.payV2: its "resultStatus" ("9000" is paid) and "result" (the signed JSON).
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
