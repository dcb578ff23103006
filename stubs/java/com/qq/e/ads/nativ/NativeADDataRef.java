// Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.NativeADDataRef (the SDK isn't served): one
// native ad's data. The stand-in NativeAD never delivers one.
package com.qq.e.ads.nativ;

import android.view.View;

public interface NativeADDataRef {
    String getTitle();

    String getDesc();

    String getImgUrl();

    String getIconUrl();

    void onExposured(View view);

    void onClicked(View view);
}
