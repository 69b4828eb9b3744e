/*
 * Builds the theme shop screen: a toolbar, a scrollable tab strip and a ViewPager of three pages.
 * onCreateView inflates the layout and finds these views, then calls setupTabs, which needs
 * tabLayout and viewPager already set. The pager gets a PagerAdapter on the child fragment
 * manager, so the pages are nested fragments of this one. They hold the online theme, online
 * wallpaper and local icon pack pages, in that order.
 */
package me.moreapps.library.theme.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import garronix.iconshowcase.holders.a.a_2;

import me.moreapps.library.theme.Ids;
import me.moreapps.library.theme.Layouts;
import me.moreapps.library.theme.PagerAdapter;
import me.moreapps.library.theme.Strings;
import me.moreapps.library.theme.fragments.LocalThemeFragment;
import me.moreapps.library.theme.fragments.OnlineThemeFragment;
import me.moreapps.library.theme.fragments.OnlineWallpaperFragment;

public class ThemeMainFragment
  extends Fragment
{
  private CoordinatorLayout coordinatorLayout;
  private TabLayout tabLayout;
  private ViewPager viewPager;
  
  private void setupTabs()
  {
    // The child fragment manager keeps the pages as nested fragments of this fragment rather than
    // of the activity.
    PagerAdapter localPagerAdapter = new PagerAdapter(getChildFragmentManager(), getActivity());
    // getInstance returns shared instances, so the same page fragments are reused each time this
    // view is created while their activity lives.
    localPagerAdapter.addFragment(OnlineThemeFragment.getInstance());
    localPagerAdapter.addFragment(OnlineWallpaperFragment.getInstance());
    localPagerAdapter.addFragment(LocalThemeFragment.getInstance());
    this.viewPager.setAdapter(localPagerAdapter);
    // With three pages a limit of 2 keeps every page alive, because from any page the others are
    // at most two positions away.
    this.viewPager.setOffscreenPageLimit(2);
    a_2.a().b().b();
    // These titles match positions 0, 1 and 2 of PagerAdapter.getPageTitle, the same order in
    // which the pages were added.
    this.tabLayout.addTab(this.tabLayout.newTab().setText(getResources().getString(Strings.fragment_theme)));
    this.tabLayout.addTab(this.tabLayout.newTab().setText(getResources().getString(Strings.fragment_wallpaper)));
    this.tabLayout.addTab(this.tabLayout.newTab().setText(getResources().getString(Strings.fragment_local)));
    this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    this.tabLayout.setupWithViewPager(this.viewPager);
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(Layouts.theme_fragment_main, paramViewGroup, false);
    this.tabLayout = ((TabLayout)localView.findViewById(Ids.tab_layout));
    this.viewPager = ((ViewPager)localView.findViewById(Ids.view_pager));
    this.coordinatorLayout = ((CoordinatorLayout)localView.findViewById(Ids.coordinator_layout));
    if (Build.VERSION.SDK_INT <= 19) {
      // On API level 19 and below the coordinator layout gets 48 of top padding; setPadding takes
      // raw pixels, not dp.
      this.coordinatorLayout.setPadding(0, 48, 0, 0);
    }
    ((Toolbar)localView.findViewById(Ids.toolbar_tabbar)).setTitle(getResources().getString(Strings.theme_shop));
    setupTabs();
    return localView;
  }
}
