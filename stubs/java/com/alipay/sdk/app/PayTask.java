// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the SDK isn't served, and no payment
// can be made here): payV2 answers unpaid, resultStatus 6001 (the user cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Pays the order; the answer holds resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Payment is not available here");
        return result;
    }
}
