package me.moreapps.library.theme;

/**
 * The styles this library applies, each the field of the same name in R.style.
 */
public final class Styles
{
  public static final int Lib_ThemeShop_AlertDialogCustom = R.style.Lib_ThemeShop_AlertDialogCustom;
}
