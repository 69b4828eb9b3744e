/*
 * Shows Facebook native ads in a list, or a no-network layout. onCreateView sets up the
 * RecyclerView and calls loadNativeAds only when a connection is reported, showing the progress
 * bar while it waits. The recycler view gets no adapter until the ads manager reports success. On
 * success every ad the manager holds goes to a FacebookNativeAdAdapter and the progress bar is
 * hidden; on error the progress bar is hidden and the no-network layout is shown.
 */
package me.moreapps.library.theme.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

import garronix.iconshowcase.utilities.helpers.ConnectionUtils;

import java.util.ArrayList;

import me.moreapps.library.theme.Dimens;
import me.moreapps.library.theme.FacebookNativeAdAdapter;
import me.moreapps.library.theme.Ids;
import me.moreapps.library.theme.ItemOffsetDecoration;
import me.moreapps.library.theme.Layouts;

public class AppFragment
  extends Fragment
{
  private LinearLayout noNetworkLayout;
  private ProgressBar progressBar;
  private RecyclerView recyclerView;
  
  private void loadNativeAds(String paramString)
  {
    final ArrayList<NativeAd> localArrayList = new ArrayList<>();
    // Requests up to 10 ads for the given placement in one batch.
    final NativeAdsManager localNativeAdsManager = new NativeAdsManager(getActivity(), paramString, 10);
    localNativeAdsManager.setListener(new NativeAdsManager.Listener()
    {
      @Override
      public void onAdError(AdError paramAnonymousAdError)
      {
        // The callback can arrive after the fragment has left its activity; in that case its views
        // are left untouched.
        if (AppFragment.this.getActivity() == null) {
          return;
        }
        AppFragment.this.progressBar.setVisibility(View.GONE);
        AppFragment.this.noNetworkLayout.setVisibility(View.VISIBLE);
      }
      
      @Override
      public void onAdsLoaded()
      {
        // The unique count is read once and that many ads are taken with nextNativeAd, so the list
        // holds each loaded ad once, e.g. 7 entries when 7 of the 10 requested arrive.
        int i = localNativeAdsManager.getUniqueNativeAdCount();
        while (i > 0)
        {
          localArrayList.add(localNativeAdsManager.nextNativeAd());
          i -= 1;
        }
        AppFragment.this.recyclerView.setAdapter(new FacebookNativeAdAdapter(AppFragment.this.getActivity(), localArrayList));
        AppFragment.this.progressBar.setVisibility(View.GONE);
      }
    });
    // The ALL flag asks the library to cache all media of the ads.
    localNativeAdsManager.loadAds(NativeAd.MediaCacheFlag.ALL);
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(Layouts.theme_app_fragment, paramViewGroup, false);
    this.noNetworkLayout = ((LinearLayout)localView.findViewById(Ids.have_no_network_layout));
    this.recyclerView = ((RecyclerView)localView.findViewById(Ids.recycler_view));
    this.progressBar = ((ProgressBar)localView.findViewById(Ids.progress_wheel));
    this.recyclerView.setHasFixedSize(true);
    this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    this.recyclerView.addItemDecoration(new ItemOffsetDecoration(getActivity(), Dimens.item_offset));
    // Without a connection no ads are requested, and the progress bar keeps whatever visibility
    // the layout gives it.
    if (!ConnectionUtils.isConnected(getActivity())) {
      this.noNetworkLayout.setVisibility(View.VISIBLE);
    }
    else
    {
      this.noNetworkLayout.setVisibility(View.GONE);
      this.progressBar.setVisibility(View.VISIBLE);
      loadNativeAds("YOUR_FACEBOOK_PLACEMENT_ID");
    }
    return localView;
  }
}
