/*
 * Stand-in for the Facebook audience network SDK, which no registry here serves. It serves no ad:
 * only the members this project calls, and NativeAdsManager reports an error unless a test hands
 * it the ads to deliver.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty view where the ad's choices icon would be, tagged with its ad. */
public class AdChoicesView extends View {

    public AdChoicesView(Context context, NativeAd ad, boolean expandable) {
        super(context);
        setTag(ad);
    }
}
