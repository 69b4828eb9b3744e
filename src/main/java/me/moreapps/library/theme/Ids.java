/*
 * Re-exports the view ids the theme library looks up as constants of one class, each equal to the
 * R.id field of the same name. Callers pass them to findViewById as they would the R.id field.
 */
package me.moreapps.library.theme;

/**
 * The view ids this library looks up, each the field of the same name in R.id.
 */
public final class Ids
{
  /**
   * These are generated resource ids, which can differ between builds, so they should not be
   * persisted.
   */
  public static final int ad_unit = R.id.ad_unit;
  public static final int coordinator_layout = R.id.coordinator_layout;
  public static final int have_no_network_layout = R.id.have_no_network_layout;
  public static final int icon_pack_list_view = R.id.icon_pack_list_view;
  public static final int native_ad_body = R.id.native_ad_body;
  public static final int native_ad_call_to_action = R.id.native_ad_call_to_action;
  public static final int native_ad_icon = R.id.native_ad_icon;
  public static final int native_ad_media = R.id.native_ad_media;
  public static final int native_ad_title = R.id.native_ad_title;
  public static final int neizhi_rel = R.id.neizhi_rel;
  public static final int progress_wheel = R.id.progress_wheel;
  public static final int recycler_view = R.id.recycler_view;
  public static final int tab_layout = R.id.tab_layout;
  public static final int theme_ad_view = R.id.theme_ad_view;
  public static final int toolbar_tabbar = R.id.toolbar_tabbar;
  public static final int view_pager = R.id.view_pager;
}
