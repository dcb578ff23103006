/*
 * Shows a splash ad in a given container, then hands control back to the splash flow through
 * IStartNext. show stores the listener before the SDK object is created with this class as its
 * listener, so callbacks find the listener already set. Both a dismissed ad and a failed load call
 * proceed, so the flow continues either way.
 */
package com.torbelor.psmaster.ad;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.orhanobut.logger.Logger;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.torbelor.psmaster.splash.IStartNext;

import javax.inject.Inject;

public class SplashAdManager implements SplashADListener {
    @Nullable
    private IStartNext listener = null;

    @Inject
    public SplashAdManager() {
    }

    public void show(Activity activity, ViewGroup container, IStartNext listener) {
        this.listener = listener;
        // The created object is not stored in a field; results arrive only through this object's
        // callbacks.
        new SplashAD(activity, container, null, "YOUR_GDT_APP_ID", "YOUR_SPLASH_POS_ID", this, 0);
    }

    @Override
    public void onADDismissed() {
        Logger.d((Object) "onAdDismissed");
        if (listener != null) {
            listener.proceed();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        Logger.e("onNoAD", adError);
        if (listener != null) {
            listener.proceed();
        }
    }

    @Override
    public void onADPresent() {
        Logger.d((Object) "onADPresent");
    }

    @Override
    public void onADClicked() {
        Logger.d((Object) "onADClicked");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Logger.d((Object) ("onADTick:" + millisUntilFinished));
    }
}
