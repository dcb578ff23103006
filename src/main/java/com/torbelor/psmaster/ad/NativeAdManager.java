/*
 * Loads native ads from the ad SDK and turns each one into a discover-list item, which reaches the
 * caller as an Rx stream. loadNativeAd starts a request and returns a buffered view of a fresh
 * subject. The SDK later calls back into this same object: onADLoaded pushes one item per ad and
 * then completes, while onNoAD or onADError end the stream with an error. The subject field is the
 * state shared between request and callbacks, so only the most recent load receives results.
 */
package com.torbelor.psmaster.ad;

import android.app.Application;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;
import com.torbelor.model.template.DiscoverTemplateContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class NativeAdManager implements NativeAD.NativeAdListener, DiscoverTemplateContract.ILoadNativeAd {
    /**
     * Created on the first load and reused afterwards, so its placement id comes from that first
     * call.
     */
    private NativeAD nativeAd;
    private Subject<DiscoverTemplateContract.IDiscoverItem, DiscoverTemplateContract.IDiscoverItem> adSubject =
            PublishSubject.create();

    @Inject
    Application application;

    @Inject
    public NativeAdManager() {
    }

    /**
     * Maps a placement to its position id; a constant with no case keeps the initial value.
     */
    private String getPlacementId(DiscoverTemplateContract.NativeAdEnum placement) {
        String placementId = "";
        switch (placement) {
            case COMMENTS:
                placementId = "YOUR_COMMENTS_POS_ID";
                break;

            case DISCOVER:
                placementId = "YOUR_DISCOVER_POS_ID";
                break;

            case RECOMMEND:
                placementId = "YOUR_RECOMMEND_POS_ID";
                break;

            case TEMPLATES:
                placementId = "YOUR_TEMPLATES_POS_ID";
                break;

            case BTN_P:
                placementId = "YOUR_BTN_P_POS_ID";
                break;
        }

        return placementId;
    }

    @Override
    public Observable<List<DiscoverTemplateContract.IDiscoverItem>> loadNativeAd(int adCount,
            DiscoverTemplateContract.NativeAdEnum placement) {
        if (nativeAd == null) {
            nativeAd = new NativeAD(application, "YOUR_GDT_APP_ID", getPlacementId(placement), this);
        }

        // A new subject per request lets each returned stream complete or fail on its own. Because
        // it is a PublishSubject, the caller must subscribe before the SDK answers, or the items
        // are lost.
        adSubject = PublishSubject.create();
        nativeAd.loadAD(adCount);

        // buffer groups items into lists of adCount, and completion flushes any partial list: with
        // adCount 3 and two ads returned, the subscriber gets one list of two.
        return adSubject.buffer(adCount);
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> adDataRefList) {
        for (final NativeADDataRef adData : adDataRefList) {
            // Each item keeps its ad data reference, so view, click and exposure calls reach the
            // SDK; the id and view type are the same for every ad.
            adSubject.onNext(new DiscoverTemplateContract.IDiscoverItem() {
                @Override
                public int getItemId() {
                    return 800;
                }

                @Override
                public int getViewType() {
                    return 1200;
                }

                @Override
                public Uri getUriForView(View view) {
                    Logger.d((Object) ("show ad:" + adData.getTitle() + " in " + view));

                    // Exposure is reported on every call, before the image URL is returned.
                    adData.onExposured(view);
                    return Uri.parse(adData.getImgUrl());
                }

                @Override
                public Uri getImageUri() {
                    return Uri.parse(adData.getIconUrl());
                }

                @Override
                public SpannableStringBuilder buildDescription(boolean isImageFromBack) {
                    // True yields the bracketed tag followed by the description; false yields the
                    // title alone.
                    if (isImageFromBack) {
                        return new SpannableStringBuilder("[广告]" + adData.getDesc());
                    } else {
                        return new SpannableStringBuilder(adData.getTitle());
                    }
                }

                @Override
                public String getTitle() {
                    return adData.getDesc();
                }

                @Override
                public void onItemClicked(View view) {
                    adData.onClicked(view);
                }
            });
        }
        adSubject.onCompleted();
    }

    @Override
    public void onNoAD(AdError adError) {
        Logger.d((Object) ("onNoAD:" + adError.getErrorCode() + ", " + adError.getErrorMsg()));
        // Ends the current request's stream with the SDK message as the error.
        adSubject.onError(new Throwable(adError.getErrorMsg()));
    }

    @Override
    public void onADStatusChanged(NativeADDataRef nativeADDataRef) {
        Logger.d((Object) "onADStatusChanged");
    }

    @Override
    public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {
        Logger.d((Object) "onADError");
        adSubject.onError(new Throwable(adError.getErrorMsg()));
    }
}
