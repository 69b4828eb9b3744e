package me.moreapps.library.theme;

import android.graphics.drawable.Drawable;

/**
 * One installed icon pack: its launcher icon and label, its package, and its row colour.
 */
public class IconPackItem
{
  public Drawable icon;
  public String name;
  public String packageName;
  public int color;
}
