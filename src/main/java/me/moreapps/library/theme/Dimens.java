package me.moreapps.library.theme;

/**
 * The dimensions this library reads, each the field of the same name in R.dimen.
 */
public final class Dimens
{
  public static final int item_offset = R.dimen.item_offset;
}
