/*
 * Retrofit endpoints for the reward payment flow: createRewardOrder asks the server for an order,
 * and postRewardResult reports the signed payment result back to it.
 */
package com.torbelor.model.payment;

import com.torbelor.buguabase.fragmework.NotProguard;
import com.torbelor.model.network.JalvitiaResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

@NotProguard
public interface IPaymentApi {
    /**
     * totalAmount comes from RewardPriceEnum.getTotalAmount and payment from PaymentEnum.code.
     */
    @GET("payment/create_reward_order")
    Observable<RewardOrderResponse> createRewardOrder(@Query("total_amount") int totalAmount,
                                                      @Query("payment") int payment,
                                                      @Query("template_id") int templateId);

    /**
     * Form-encoded POST; RewardPresenter fills these fields from the payment SDK's result JSON.
     */
    @POST("payment/reward_order_result")
    @FormUrlEncoded
    Observable<JalvitiaResponse> postRewardResult(@Field("sign_type") String signType,
                                               @Field("result") String resultJson,
                                               @Field("ali_sign") String aliSign);
}
