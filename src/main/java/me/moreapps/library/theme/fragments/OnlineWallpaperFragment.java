package me.moreapps.library.theme.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import garronix.iconshowcase.fragments.WallpapersFragment;

import me.moreapps.library.theme.activities.BaseThemeActivity;

/**
 * One shared instance, until it is destroyed with its activity. Each time its view is created it
 * registers itself with the host activity. A host that is not a BaseThemeActivity makes the cast
 * throw ClassCastException.
 */
public class OnlineWallpaperFragment
  extends WallpapersFragment
{
  private static OnlineWallpaperFragment instance = null;
  
  public static OnlineWallpaperFragment getInstance()
  {
    if (instance == null) {
      instance = new OnlineWallpaperFragment();
    }
    return instance;
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // The next activity gets a new instance rather than this one with the old views.
    instance = null;
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    ((BaseThemeActivity)getActivity()).setOnlineWallpaperFragment(this);
    return localView;
  }
}
