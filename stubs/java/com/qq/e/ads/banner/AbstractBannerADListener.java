// Stand-in for the GDT ad SDK's com.qq.e.ads.banner.AbstractBannerADListener (the SDK isn't
// served): the callbacks of a BannerView.
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

public abstract class AbstractBannerADListener {
    public abstract void onNoAD(AdError adError);

    public abstract void onADReceiv();
}
