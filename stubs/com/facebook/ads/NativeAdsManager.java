/*
 * Stand-in for the Facebook audience network SDK, which no registry here serves. It serves no ad:
 * only the members this project calls, and NativeAdsManager reports an error unless a test hands
 * it the ads to deliver.
 */
package com.facebook.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsManager {

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }

    private static List<NativeAd> adsToDeliver;

    private final int maxAds;
    private final List<NativeAd> ads = new ArrayList<>();
    private Listener listener;
    private int next;

    public NativeAdsManager(Context context, String placementId, int maxAds) {
        this.maxAds = maxAds;
    }

    /** For tests only: the ads every later loadAds delivers; null makes it fail again. */
    public static void setAdsToDeliver(List<NativeAd> ads) {
        adsToDeliver = ads;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds(NativeAd.MediaCacheFlag flag) {
        if (adsToDeliver == null || adsToDeliver.isEmpty()) {
            listener.onAdError(new AdError());
            return;
        }
        ads.clear();
        ads.addAll(adsToDeliver.subList(0, Math.min(maxAds, adsToDeliver.size())));
        listener.onAdsLoaded();
    }

    public int getUniqueNativeAdCount() {
        return ads.size();
    }

    public NativeAd nextNativeAd() {
        return ads.get(next++ % ads.size());
    }
}
