/*
 * Server reply to an order request, whose message RewardPresenter hands to the payment SDK; Gson
 * reads it through the adapter typeAdapter returns.
 */
package com.torbelor.model.payment;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class RewardOrderResponse {
    public static TypeAdapter<RewardOrderResponse> typeAdapter(Gson gson) {
        return new AutoValue_RewardOrderResponse.GsonTypeAdapter(gson);
    }

    public abstract String getMessage();
}
