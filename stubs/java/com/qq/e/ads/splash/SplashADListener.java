// Stand-in for the GDT ad SDK's com.qq.e.ads.splash.SplashADListener (the SDK isn't served).
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError adError);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);
}
