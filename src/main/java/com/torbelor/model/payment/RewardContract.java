/*
 * Pairs the view and presenter interfaces of the reward screen: the presenter tracks the selected
 * price and runs the payment, and the view shows the price, the loading state, toasts and success.
 */
package com.torbelor.model.payment;

import android.app.Activity;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;

public class RewardContract {
    public interface View extends ILoadingView, IShowToastView, IView<Presenter> {
        Activity getActivity();

        void showPrice(RewardPriceEnum priceEnum);

        void onRewardSuccess();
    }

    public interface Presenter extends IPresenter<View> {
        void selectPrice(RewardPriceEnum priceEnum);

        void requestReward(PaymentEnum paymentEnum);
    }
}
