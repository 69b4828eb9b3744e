/*
 * Robolectric tests for the gesture action picker. Three tests start GestureActionActivity for the
 * gesture key "swipeUp" and find one page's list among the attached fragments. Each clicks a row,
 * then checks the label stored under "swipeUpActionName", the value stored under "swipeUp", and
 * that the activity finishes. The last test drives CustomDividerItemDecoration with a recording
 * drawable to check where dividers fall.
 */
package com.android.launcher3.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.launcher3.CustomDividerItemDecoration;
import com.android.launcher3.LauncherPrefs;
import com.android.launcher3.TestPackages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.craftsapp.pielauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GestureActionActivityTest
{

    private static GestureActionActivity start()
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GestureActionActivity.class)
                .putExtra("key", "swipeUp");
        // setup() takes the activity through create, start, resume and a layout pass. The pager
        // keeps all three pages, so every fragment has a view by the time this returns.
        return Robolectric.buildActivity(GestureActionActivity.class, intent).setup().get();
    }

    /**
     * Pages are matched by fragment type, not pager position. Each page's root view is cast to
     * RecyclerView, so each page's layout root must be the list. A missing page fails with its
     * class as the message.
     */
    private static RecyclerView page(GestureActionActivity activity, Class<? extends Fragment> type)
    {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
        {
            if (type.isInstance(fragment))
            {
                return (RecyclerView) fragment.getView();
            }
        }
        throw new AssertionError(type);
    }

    /**
     * Reads titles in adapter order. findViewHolderForAdapterPosition gives null for rows that are
     * not laid out, so every row must fit the test screen.
     */
    private static List<String> titles(RecyclerView list)
    {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
        {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            titles.add(((TextView) row.findViewById(R.id.item_title)).getText().toString());
        }
        return titles;
    }

    private static ImageView icon(View row)
    {
        return (ImageView) row.findViewById(R.id.item_icon);
    }

    private static String pref(String key)
    {
        return LauncherPrefs.getPrefs(RuntimeEnvironment.getApplication()).getString(key, null);
    }

    @Test
    public void actionClickStoresItsNameAndPosition()
    {
        GestureActionActivity activity = start();
        RecyclerView list = page(activity, PieActionFragment.class);
        assertEquals(13, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(R.drawable.ic_app_drawer, shadowOf(icon(row).getDrawable()).getCreatedFromResId());
        row.performClick();
        assertEquals("App drawer", pref("swipeUpActionName"));
        assertEquals("3", pref("swipeUp"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appsSortCaseSensitivelyAndClickStoresShortComponent()
    {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        TestPackages.register(launcher, "com.example.apple", "com.example.apple.Main", "apple");
        TestPackages.register(launcher, "com.example.zoo", "com.example.zoo.Main", "Zoo");
        GestureActionActivity activity = start();
        RecyclerView list = page(activity, AppFragment.class);
        assertEquals(Arrays.asList("Pie Launcher", "Zoo", "apple"), titles(list));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertNotNull(icon(row).getDrawable());
        row.performClick();
        assertEquals("Zoo", pref("swipeUpActionName"));
        assertEquals("com.example.zoo/.Main", pref("swipeUp"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shortcutsSortByLabelAndClickStoresFullComponent()
    {
        Intent create = new Intent(Intent.ACTION_CREATE_SHORTCUT);
        TestPackages.register(create, "com.example.dial", "com.other.DirectDial", "Direct dial");
        TestPackages.register(create, "com.example.web", "com.example.web.Bookmark", "bookmark");
        GestureActionActivity activity = start();
        RecyclerView list = page(activity, ShortcutFragment.class);
        assertEquals(Arrays.asList("bookmark", "Direct dial"), titles(list));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Direct dial", pref("swipeUpActionName"));
        assertEquals("com.example.dial/com.other.DirectDial", pref("swipeUp"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dividerIsDrawnUnderEveryRowButTheLast()
    {
        GestureActionActivity activity = start();
        CustomDividerItemDecoration decoration = new CustomDividerItemDecoration(activity);
        final List<Integer> tops = new ArrayList<>();
        ReflectionHelpers.setField(decoration, "divider", new ColorDrawable(Color.BLACK)
        {
            @Override
            public void draw(Canvas canvas)
            {
                tops.add(getBounds().top);
            }
        });
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        decoration.onDraw(new Canvas(), parent, new RecyclerView.State());
        // An empty list must draw no divider at all.
        assertTrue(tops.isEmpty());
        // Three 10-pixel rows are added and placed by hand at tops 0, 10 and 20, with no adapter
        // or layout manager pass.
        for (int i = 0; i < 3; i++)
        {
            View child = new View(activity);
            child.setLayoutParams(new RecyclerView.LayoutParams(100, 10));
            parent.addView(child);
            child.layout(0, i * 10, 100, i * 10 + 10);
        }
        decoration.onDraw(new Canvas(), parent, new RecyclerView.State());
        // Dividers start at 10 and 20, the bottoms of the first two rows; the last row, ending at
        // 30, gets none.
        assertEquals(Arrays.asList(10, 20), tops);
    }

}
