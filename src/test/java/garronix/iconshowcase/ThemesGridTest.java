/*
 * Robolectric tests for the theme shop's online theme and wallpaper pages. Each test calls
 * start(), gets a page through its fragment's getInstance() and then reads the grid adapter, a
 * laid-out cell or the page's views. The expected counts and names come from the pages' data
 * source: three themes with Ocean first, and two wallpapers with Night second. Any
 * shared-preferences flag or shadowed connectivity state is set before start(), so the pages read
 * it while they are built. tearDown then winds down the same controller.
 */
package garronix.iconshowcase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.launcher3.TestPackages;

import garronix.iconshowcase.adapters.ThemesAdapter;
import garronix.iconshowcase.models.ThemeItem;

import java.util.ArrayList;
import java.util.Arrays;

import me.moreapps.library.theme.activities.BaseThemeActivity;
import me.moreapps.library.theme.fragments.OnlineThemeFragment;
import me.moreapps.library.theme.fragments.OnlineWallpaperFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThemesGridTest {

    /**
     * Tests compare this as a parsed Uri against the started intents' data, so the query,
     * including the percent-encoded referrer, must match exactly as written.
     */
    private static final String STORE_URL =
            "https://play.google.com/store/apps/details?id=com.example.theme.ocean&referrer=utm_source%3DPieLauncher";

    /**
     * Set by start(). tearDown uses it without a null check, so every test here must call start().
     */
    private ActivityController<BaseThemeActivity> controller;

    private BaseThemeActivity start() {
        // setup() drives the activity through create, start, resume and visible, so its fragments'
        // views exist when start() returns.
        controller = Robolectric.buildActivity(BaseThemeActivity.class).setup();
        return controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private static RecyclerView grid(Fragment page) {
        // Valid only after start(), because Fragment.getView() is null until the fragment's view
        // is created.
        return (RecyclerView) page.getView().findViewById(R.id.wallsGrid);
    }

    private static View cell(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // tests only ask for cells at the top of a grid (0 or 1).
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsDataSourceThemesWithAdPlaceholderAtPosition2() {
        start();
        RecyclerView grid = grid(OnlineThemeFragment.getInstance());
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Three themes plus one ad placeholder: 3 + 1 = 4.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("Ocean", ((TextView) cell(grid, 0).findViewById(R.id.name)).getText().toString());
        // View type 1 marks the placeholder at index 2, which pushes the third theme (type 0) to
        // index 3.
        assertEquals(1, grid.getAdapter().getItemViewType(2));
        assertEquals(0, grid.getAdapter().getItemViewType(3));
    }

    @Test
    public void compactFlagLeavesNoPlaceholder() {
        // Written before start() so the pages read it while they are built. BaseThemeActivityTest
        // uses the same file and key to turn off the banner.
        RuntimeEnvironment.getApplication().getSharedPreferences("pro.version.activity", Context.MODE_PRIVATE)
                .edit().putBoolean("name", true).commit();
        start();
        RecyclerView grid = grid(OnlineThemeFragment.getInstance());
        // With the flag set, the three themes stand alone: there is no placeholder, and index 2
        // holds a theme (type 0).
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(0, grid.getAdapter().getItemViewType(2));
    }

    @Test
    public void placeholderNeedsMoreThanTwoItemsAndIsNotStacked() {
        BaseThemeActivity activity = start();
        ArrayList<ThemeItem> two = new ArrayList<>(Arrays.asList(new ThemeItem("a", "p.a", "u", ""),
                new ThemeItem("b", "p.b", "u", "")));
        // Two items get no placeholder, so the count stays 2.
        assertEquals(2, new ThemesAdapter(activity, two, false).getItemCount());
        two.add(new ThemeItem("c", "p.c", "u", ""));
        // Builds and drops a first adapter over the same three items. The next assertion then
        // shows that a second adapter still counts 3 + 1 = 4: one placeholder, not two.
        new ThemesAdapter(activity, two, false);
        assertEquals(4, new ThemesAdapter(activity, two, false).getItemCount());
    }

    @Test
    public void offlineShowsOnlyNoConnectionIcon() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network puts the device offline for these tests. It must be set before
        // start() builds the page.
        shadowOf(manager).setActiveNetworkInfo(null);
        start();
        View page = OnlineThemeFragment.getInstance().getView();
        // Offline, the page keeps only the no-connection icon, with an image set; the grid,
        // spinner and fast scroller are all gone.
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_connected_icon).getVisibility());
        assertNotNull(((android.widget.ImageView) page.findViewById(R.id.no_connected_icon)).getDrawable());
        assertEquals(View.GONE, page.findViewById(R.id.wallsGrid).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.progress).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rvFastScroller).getVisibility());
    }

    @Test
    public void tapOpensStorePageThenFallsBackToAnyApp() {
        BaseThemeActivity activity = start();
        View ocean = cell(grid(OnlineThemeFragment.getInstance()), 0);
        // The first tap goes to the store app, using an explicit component with the store URL as
        // data.
        ocean.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(STORE_URL), store.getData());
        assertEquals(new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity"),
                store.getComponent());

        // From here on, Robolectric throws ActivityNotFoundException for any intent that no
        // registered activity resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ocean.performClick();
        // Neither the store component nor any viewer resolves, so the tap starts nothing. The test
        // still goes on, so the failure does not escape the click.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Registers a handler for ACTION_VIEW of the store URL, so only the implicit fallback can
        // resolve now.
        TestPackages.register(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL)), "com.example.browser",
                "com.example.browser.Main", "Browser");
        ocean.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(STORE_URL), browser.getData());
        // No component is set: the fallback is a plain implicit view intent, left to whichever app
        // handles the URL.
        assertNull(browser.getComponent());
    }

    @Test
    public void wallpapersPageListsItsItemsAndTapSetsWallpaper() {
        BaseThemeActivity activity = start();
        RecyclerView grid = grid(OnlineWallpaperFragment.getInstance());
        // Two wallpapers, with "Night" at index 1.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Night", ((TextView) cell(grid, 1).findViewById(R.id.name)).getText().toString());
        cell(grid, 1).performClick();
        // The tap sets the system wallpaper. The shadowed WallpaperManager keeps the bitmap, and
        // the test checks its width.
        assertEquals(90, shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }
}
