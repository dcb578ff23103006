// Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.NativeAD (the SDK isn't served): no ad is ever
// served, so loadAD reports onNoAD on the main thread.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeAD {
    private final NativeAdListener listener;

    public NativeAD(Context context, String appId, String posId, NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no ad: the ad stand-in serves none"));
            }
        });
    }

    public interface NativeAdListener {
        void onADLoaded(List<NativeADDataRef> adList);

        void onNoAD(AdError adError);

        void onADStatusChanged(NativeADDataRef adData);

        void onADError(NativeADDataRef adData, AdError adError);
    }
}
