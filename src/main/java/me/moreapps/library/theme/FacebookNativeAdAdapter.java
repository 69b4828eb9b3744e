/*
 * Shows a list of loaded Facebook native ads in a RecyclerView, one row per ad in the caller's
 * list. onCreateViewHolder inflates a row and NativeAdViewHolder looks up its views once.
 * onBindViewHolder then fills those views from the ad at that position, sizes the cover media to
 * the row width, and registers the call-to-action button with the ad. The list is held by
 * reference, so its size and order decide getItemCount and which ad each position binds.
 */
package me.moreapps.library.theme;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.List;

public class FacebookNativeAdAdapter
  extends RecyclerView.Adapter<FacebookNativeAdAdapter.NativeAdViewHolder>
{
  private Context context;
  /**
   * Held as passed in, not copied; a change to it shows in the list only after the adapter is
   * notified.
   */
  private List<NativeAd> ads;
  
  public FacebookNativeAdAdapter(Context paramContext, List<NativeAd> paramList)
  {
    this.context = paramContext;
    this.ads = paramList;
  }
  
  @Override
  public void onBindViewHolder(NativeAdViewHolder paramNativeAdViewHolder, int paramInt)
  {
    // The position indexes straight into ads, so it must be below getItemCount.
    NativeAd localNativeAd = this.ads.get(paramInt);
    // A recycled row still holds the AdChoicesView of the ad it showed before, so it is replaced.
    if (paramNativeAdViewHolder.adContainer.getChildAt(0) instanceof AdChoicesView) {
      paramNativeAdViewHolder.adContainer.removeViewAt(0);
    }
    paramNativeAdViewHolder.adContainer.addView(new AdChoicesView(this.context, localNativeAd, true), 0);
    paramNativeAdViewHolder.ctaButton.setText(localNativeAd.getAdCallToAction());
    paramNativeAdViewHolder.ctaButton.setVisibility(View.VISIBLE);
    paramNativeAdViewHolder.titleView.setText(localNativeAd.getAdTitle());
    paramNativeAdViewHolder.bodyView.setText(localNativeAd.getAdBody());
    NativeAd.downloadAndDisplayImage(localNativeAd.getAdIcon(), paramNativeAdViewHolder.iconView);
    NativeAd.Image localImage = localNativeAd.getAdCoverImage();
    if (localImage != null)
    {
      // Worked example for the size set below: a 1080-pixel row and a 1200x628 cover give 1080 /
      // 1200 * 628 = 565.2, truncated to 565. On a 1920-pixel-tall screen the cap is 640, so 565
      // is used. A 600x900 cover would give 1620 and be cut to 640.
      int imageWidth = localImage.getWidth();
      int imageHeight = localImage.getHeight();
      DisplayMetrics localDisplayMetrics = this.context.getResources().getDisplayMetrics();
      int adWidth;
      // Before the row is laid out its width is 0, so the full screen width is used instead.
      if (paramNativeAdViewHolder.adContainer.getWidth() > 0) {
        adWidth = paramNativeAdViewHolder.adContainer.getWidth();
      } else {
        adWidth = localDisplayMetrics.widthPixels;
      }
      // Keep the cover image's aspect ratio, capped at a third of the screen height
      paramNativeAdViewHolder.mediaView.setLayoutParams(new LinearLayout.LayoutParams(adWidth, Math.min((int)((double)adWidth / imageWidth * imageHeight), localDisplayMetrics.heightPixels / 3)));
      paramNativeAdViewHolder.mediaView.setNativeAd(localNativeAd);
      paramNativeAdViewHolder.mediaView.setVisibility(View.VISIBLE);
    }
    else
    {
      // An ad with no cover hides the media view, which may still show a recycled row's last ad.
      paramNativeAdViewHolder.mediaView.setVisibility(View.GONE);
    }
    // Only the button is registered, so taps elsewhere in the row are not passed to the ad.
    localNativeAd.registerViewForInteraction(paramNativeAdViewHolder.ctaButton);
  }
  
  @Override
  public int getItemCount()
  {
    return this.ads.size();
  }
  
  @Override
  public NativeAdViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    return new NativeAdViewHolder(LayoutInflater.from(this.context).inflate(Layouts.facebook_ad_unit, paramViewGroup, false));
  }
  
  class NativeAdViewHolder
    extends RecyclerView.ViewHolder
  {
    LinearLayout adContainer;
    Button ctaButton;
    ImageView iconView;
    MediaView mediaView;
    TextView bodyView;
    TextView titleView;
    
    public NativeAdViewHolder(View paramView)
    {
      super(paramView);
      this.adContainer = ((LinearLayout)paramView.findViewById(Ids.ad_unit));
      this.iconView = ((ImageView)paramView.findViewById(Ids.native_ad_icon));
      this.titleView = ((TextView)paramView.findViewById(Ids.native_ad_title));
      this.bodyView = ((TextView)paramView.findViewById(Ids.native_ad_body));
      this.mediaView = ((MediaView)paramView.findViewById(Ids.native_ad_media));
      // Autoplay follows the ads library's global AdSettings as read when the row is created; a
      // later change reaches only rows created after it.
      this.mediaView.setAutoplay(AdSettings.isVideoAutoplay());
      this.mediaView.setAutoplayOnMobile(AdSettings.isVideoAutoplayOnMobile());
      this.ctaButton = ((Button)paramView.findViewById(Ids.native_ad_call_to_action));
    }
  }
}
