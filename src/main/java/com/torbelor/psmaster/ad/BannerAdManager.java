/*
 * Owns one banner view built for the given activity and acts as that view's listener, so load
 * results come back to this object. showIn places the banner into a container and then starts a
 * load.
 */
package com.torbelor.psmaster.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;

public class BannerAdManager extends AbstractBannerADListener {
    private final Activity activity;
    private final BannerView bannerView;

    public BannerAdManager(Activity activity) {
        this.activity = activity;
        bannerView = new BannerView(activity, ADSize.BANNER, "YOUR_GDT_APP_ID", "YOUR_BANNER_POS_ID");
        bannerView.setRefresh(0);
        bannerView.setADListener(this);
    }

    public void showIn(ViewGroup viewGroup) {
        // Clearing first leaves the banner as the container's only child; the view must not
        // already sit in another parent, or addView throws.
        viewGroup.removeAllViews();
        viewGroup.addView(bannerView);
        bannerView.loadAD();
    }

    @Override
    public void onNoAD(AdError adError) {
    }

    @Override
    public void onADReceiv() {
    }
}
