package garronix.iconshowcase.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import garronix.iconshowcase.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The ad cell of the theme grid: loads an ad for adUnitId into its ad view.
 */
public class NativeAdHolder extends RecyclerView.ViewHolder {

    /**
     * Set by the adapter before it creates a holder.
     */
    public static String adUnitId;

    public NativeAdHolder(View v) {
        super(v);
        AdView adView = (AdView) v.findViewById(R.id.native_ad_view);
        adView.setAdUnitId(adUnitId);
        adView.loadAd(new AdRequest.Builder().build());
    }

}
