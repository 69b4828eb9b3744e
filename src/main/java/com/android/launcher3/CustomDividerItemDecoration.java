/*
 * Draws a horizontal divider under each visible RecyclerView row except the last. It uses the
 * theme's listDivider drawable, stretched across the list's width inside its left and right
 * padding.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 自定义的 RecyclerView 间的分隔线，继承于 RecyclerView.ItemDecoration
 */
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration
{

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;

    public CustomDividerItemDecoration(Context context)
    {
        // Reads the single requested attribute from the context's theme. Index 0 in getDrawable
        // matches the only entry in ATTRS, and recycle releases the array once the drawable is
        // taken.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Subtracting one skips the last attached child, so no line is drawn below it; with zero
        // or one child the loop does not run.
        final int childCount = parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++)
        {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

}
