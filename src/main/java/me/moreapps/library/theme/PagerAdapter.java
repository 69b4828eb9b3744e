/*
 * Holds the pages of a ViewPager in the order addFragment is called, and names the first three
 * positions with fixed string resources.
 */
package me.moreapps.library.theme;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter
  extends FragmentPagerAdapter
{
  private Context context;
  private final List<Fragment> fragments = new ArrayList<>();
  
  public PagerAdapter(FragmentManager paramFragmentManager, Context paramContext)
  {
    super(paramFragmentManager);
    this.context = paramContext;
  }
  
  public void addFragment(Fragment paramFragment)
  {
    this.fragments.add(paramFragment);
  }
  
  @Override
  public int getCount()
  {
    return this.fragments.size();
  }
  
  @Override
  public Fragment getItem(int paramInt)
  {
    return this.fragments.get(paramInt);
  }
  
  @Override
  public CharSequence getPageTitle(int paramInt)
  {
    // Titles go by position, not by which fragment sits there: positions 0 to 2 get the theme,
    // wallpaper and local titles, and any other position gets an empty string.
    switch (paramInt)
    {
    default: 
      return "";
    case 0: 
      return this.context.getString(Strings.fragment_theme);
    case 1: 
      return this.context.getString(Strings.fragment_wallpaper);
    case 2: 
      return this.context.getString(Strings.fragment_local);
    }
  }
}
