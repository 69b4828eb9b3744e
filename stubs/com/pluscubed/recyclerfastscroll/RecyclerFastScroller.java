/*
 * Stand-in for com.pluscubed:recycler-fast-scroll, which no registry here serves: a small
 * replacement written from this project's calls.
 */
package com.pluscubed.recyclerfastscroll;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A bar beside a RecyclerView with a handle that follows the list's scrolling; dragging along the
 * bar scrolls the list to the same share of its length.
 */
public class RecyclerFastScroller extends FrameLayout {

    private final View handle;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            // The handle only moves here and the bar stays visible, unlike the library, which by
            // default hides the scroller again shortly after scrolling stops.
            updateHandle();
        }
    };

    public RecyclerFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handle = new View(context);
        handle.setBackgroundColor(Color.GRAY);
        addView(handle, new LayoutParams((int) (8 * density), (int) (48 * density), Gravity.TOP));
    }

    public void attachRecyclerView(RecyclerView rv) {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        recyclerView = rv;
        rv.addOnScrollListener(scrollListener);
        updateHandle();
    }

    private int scrollRange() {
        return recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
    }

    private void updateHandle() {
        int track = getHeight() - handle.getHeight();
        int range = scrollRange();
        handle.setTranslationY(range <= 0 ? 0 : track * recyclerView.computeVerticalScrollOffset() / (float) range);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int track = getHeight() - handle.getHeight();
        if (recyclerView == null || track <= 0) {
            return false;
        }
        float share = Math.max(0, Math.min(1, (event.getY() - handle.getHeight() / 2f) / track));
        recyclerView.scrollBy(0, Math.round(share * scrollRange()) - recyclerView.computeVerticalScrollOffset());
        return true;
    }
}
