// Stand-in for the GDT ad SDK's com.qq.e.ads.banner.BannerView (the SDK isn't served): an empty
// view; no ad is ever served, so loadAD reports onNoAD on the main thread.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class BannerView extends FrameLayout {
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    /**
     * Refresh interval in seconds (0: no refresh). Nothing is ever loaded, so it has no effect.
     */
    public void setRefresh(int refreshSeconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(new AdError(5004, "no ad: the ad stand-in serves none"));
                }
            }
        });
    }
}
