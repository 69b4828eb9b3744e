/*
 * Gathers the string resource ids the theme shop shows into one class, each constant equal to the
 * R.string field of the same name. Callers pass them to getString or setText, never the text
 * itself.
 */
package me.moreapps.library.theme;

/**
 * The strings this library shows, each the field of the same name in R.string.
 */
public final class Strings
{
  public static final int fragment_local = R.string.fragment_local;
  public static final int fragment_theme = R.string.fragment_theme;
  public static final int fragment_wallpaper = R.string.fragment_wallpaper;
  public static final int lib_theme_shop_apply_icon_theme = R.string.lib_theme_shop_apply_icon_theme;
  public static final int lib_theme_shop_apply_icon_theme_long = R.string.lib_theme_shop_apply_icon_theme_long;
  public static final int lib_theme_shop_cancel = R.string.lib_theme_shop_cancel;
  public static final int lib_theme_shop_ok = R.string.lib_theme_shop_ok;
  public static final int select_neizhi_theme = R.string.select_neizhi_theme;
  public static final int theme_shop = R.string.theme_shop;
}
