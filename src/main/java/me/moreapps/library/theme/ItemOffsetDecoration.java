package me.moreapps.library.theme;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same offset, read from a dimension resource, on every side of every item.
 */
public class ItemOffsetDecoration
  extends RecyclerView.ItemDecoration
{
  private final int offset;
  
  public ItemOffsetDecoration(Context paramContext, int paramInt)
  {
    this.offset = paramContext.getResources().getDimensionPixelSize(paramInt);
  }
  
  @Override
  public void getItemOffsets(Rect paramRect, View paramView, RecyclerView paramRecyclerView, RecyclerView.State paramState)
  {
    paramRect.set(this.offset, this.offset, this.offset, this.offset);
  }
}
