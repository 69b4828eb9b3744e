/*
 * Stand-in for the Facebook audience network SDK, which no registry here serves. It serves no ad:
 * only the members this project calls, and NativeAdsManager reports an error unless a test hands
 * it the ads to deliver.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty frame where the ad's media would play. */
public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoplay(boolean autoplay) {
    }

    public void setAutoplayOnMobile(boolean autoplayOnMobile) {
    }

    public void setNativeAd(NativeAd ad) {
    }
}
