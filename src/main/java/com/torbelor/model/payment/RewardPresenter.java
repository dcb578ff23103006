/*
 * Drives the reward screen: it keeps the selected RewardPriceEnum, and requestReward chains three
 * steps on an io thread, creating an order on the server, paying it with the Alipay SDK's PayTask
 * and posting the signed result back, before switching to the main thread to update the view.
 * attachView must come before selectPrice or requestReward, since both use the view. The
 * apiService and application fields are set by injection after the constructor runs, so they are
 * null inside it.
 */
package com.torbelor.model.payment;

import android.app.Application;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.torbelor.model.R;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RewardPresenter implements RewardContract.Presenter {
    @Inject
    ApiService apiService;
    @Inject
    Application application;
    private RewardContract.View view;
    /**
     * Holds the latest requestReward chain so destroy can cancel it; unsubscribing stops the view
     * callbacks once the screen goes away.
     */
    private Subscription subscription;

    /**
     * Defaults to the smallest price, which attachView shows right away.
     */
    private RewardPriceEnum priceEnum = RewardPriceEnum._1;
    private final int templateId;

    @Inject
    public RewardPresenter(@Named("") int templateId) {
        this.templateId = templateId;
    }

    @Override
    public void attachView(RewardContract.View view) {
        this.view = view;
        this.view.showPrice(priceEnum);
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {
        // Skips when no request was started or the chain has already finished.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void requestReward(PaymentEnum paymentEnum) {
        view.showLoading(false);

        // Because subscribeOn applies to the whole chain, the order request, the map and the
        // flatMap all run on the io scheduler; only the subscriber callbacks move to the main
        // thread.
        subscription = apiService.createService(IPaymentApi.class)
                .createRewardOrder(RewardPriceEnum.getTotalAmount(priceEnum),
                        paymentEnum.code,
                        templateId)
                .map(new Func1<RewardOrderResponse, Map<String, String>>() {
                    @Override
                    public Map<String, String> call(RewardOrderResponse response) {
                        return payWithAlipay(response);
                    }

                    public Map<String, String> payWithAlipay(RewardOrderResponse response) {
                        // PayTask needs the view's Activity, and payV2 returns its result map
                        // directly, which is why it sits inside map off the main thread;
                        // view.getActivity() is therefore called from the io thread.
                        PayTask alipay = new PayTask(view.getActivity());

                        Map<String, String> payResult = alipay.payV2(response.getMessage(), true);
                        return payResult;
                    }
                })
                .flatMap(new Func1<Map<String, String>, Observable<JalvitiaResponse>>() {
                    @Override
                    public Observable<JalvitiaResponse> call(Map<String, String> stringStringMap) {
                        return postResult(stringStringMap);
                    }

                    public Observable<JalvitiaResponse> postResult(Map<String, String> payResult) {
                        PayResult result = new PayResult(payResult);

                        String resultJson = result.getResult();
                        String resultStatus = result.getResultStatus();
                        // Any status other than 9000 means the payment failed
                        if (!TextUtils.equals(resultStatus, "9000")) {
                            // The thrown exception ends the chain and reaches onFailure, whose
                            // toast includes this message with the status.
                            throw new IllegalStateException("支付错误(" + resultStatus + ")");
                        }

                        try {
                            // The SDK result JSON must hold alipay_trade_app_pay_response, sign
                            // and sign_type; getString throws JSONException if any is missing,
                            // which becomes the error below.
                            JSONObject resultJsonObj = new JSONObject(resultJson);
                            String alipayResponse = resultJsonObj.getString("alipay_trade_app_pay_response");
                            String aliSign = resultJsonObj.getString("sign");
                            String signType = resultJsonObj.getString("sign_type");

                            // Returning this Observable makes flatMap wait for the server's answer
                            // to the posted result.
                            return apiService.createService(IPaymentApi.class)
                                    .postRewardResult(signType, alipayResponse, aliSign);
                        } catch (JSONException e) {
                            throw new IllegalStateException("支付结果错误。");
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaResponse>() {
                    @Override
                    public void call(JalvitiaResponse jalvitiaResponse) {
                        onSuccess(jalvitiaResponse);
                    }

                    // The JalvitiaResponse content is not checked; any emitted value counts as
                    // success.
                    public void onSuccess(JalvitiaResponse jalvitiaResponse) {
                        view.hideLoading();
                        view.showToast(R.string.reward_succ);
                        view.onRewardSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onFailure(throwable);
                    }

                    public void onFailure(Throwable e) {
                        view.hideLoading();
                        // Any error in the chain, whether network, payment status or result
                        // parsing, ends here, with its message inserted into the reward_failed
                        // string.
                        view.showToast(application.getString(R.string.reward_failed, e.getMessage()));
                    }
                });
    }

    @Override
    public void selectPrice(RewardPriceEnum priceEnum) {
        // Only updates the field; a requestReward already in flight keeps the amount read when it
        // started.
        this.priceEnum = priceEnum;
        this.view.showPrice(priceEnum);
    }
}
