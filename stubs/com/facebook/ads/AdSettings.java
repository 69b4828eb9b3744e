/*
 * Stand-in for the Facebook audience network SDK, which no registry here serves. It serves no ad:
 * only the members this project calls, and NativeAdsManager reports an error unless a test hands
 * it the ads to deliver.
 */
package com.facebook.ads;

public class AdSettings {

    public static boolean isVideoAutoplay() {
        return false;
    }

    public static boolean isVideoAutoplayOnMobile() {
        return false;
    }
}
