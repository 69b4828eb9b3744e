package me.moreapps.library.theme.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import garronix.iconshowcase.fragments.ThemesFragment;

import me.moreapps.library.theme.activities.BaseThemeActivity;

/**
 * One shared instance, until it is destroyed with its activity. Each time its view is created it
 * registers itself with the host activity, which must be a BaseThemeActivity or the cast throws
 * ClassCastException.
 */
public class OnlineThemeFragment
  extends ThemesFragment
{
  private static OnlineThemeFragment instance = null;
  
  public static OnlineThemeFragment getInstance()
  {
    if (instance == null) {
      instance = new OnlineThemeFragment();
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
    ((BaseThemeActivity)getActivity()).setOnlineThemeFragment(this);
    return localView;
  }
}
