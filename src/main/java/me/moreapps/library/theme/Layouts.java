package me.moreapps.library.theme;

/**
 * The layouts this library inflates, each the field of the same name in R.layout.
 */
public final class Layouts
{
  public static final int facebook_ad_unit = R.layout.facebook_ad_unit;
  public static final int theme_app_fragment = R.layout.theme_app_fragment;
  public static final int theme_fragment_main = R.layout.theme_fragment_main;
  public static final int theme_local_fragment = R.layout.theme_local_fragment;
}
