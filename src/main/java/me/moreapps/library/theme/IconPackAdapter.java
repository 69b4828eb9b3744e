/*
 * Lists IconPackItem rows. ArrayAdapter inflates or recycles the platform's one-line TextView row,
 * and getView then restyles it with the item's name, its icon on the left and its colour as the
 * background.
 */
package me.moreapps.library.theme;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One row per icon pack: its icon and name on the item's colour. The list is held, not copied.
 */
public class IconPackAdapter
  extends ArrayAdapter<IconPackItem>
{
  public IconPackAdapter(Context paramContext, List<IconPackItem> paramList)
  {
    super(paramContext, android.R.layout.simple_list_item_1, paramList);
  }
  
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // super.getView fills the text from the item's toString; the next lines replace it with the
    // name.
    TextView localTextView = (TextView)super.getView(paramInt, paramView, paramViewGroup);
    IconPackItem localIconPackItem = getItem(paramInt);
    localTextView.setText(localIconPackItem.name);
    localTextView.setCompoundDrawablesWithIntrinsicBounds(localIconPackItem.icon, null, null, null);
    // The 16 is in pixels, the unit setCompoundDrawablePadding takes.
    localTextView.setCompoundDrawablePadding(16);
    // Every call sets the icon and colour again, so a recycled row never keeps the previous item's
    // look.
    localTextView.setBackgroundColor(localIconPackItem.color);
    return localTextView;
  }
}
