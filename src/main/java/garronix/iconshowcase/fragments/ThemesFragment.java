/*
 * Shows the theme list as a grid inside a swipe-refresh layout and switches between a loading
 * spinner, the grid and a no-connection icon. onCreateView finds the views and calls setupGrid to
 * install the layout manager and spacing. It then calls loadThemes, which builds the adapter
 * through getItems and createAdapter once the device is online and the list is non-empty. One
 * boolean in a private preferences file, read by isCompactLayout, decides both whether the adapter
 * hides its ad slot and whether the grid widens position 2. Swipe refresh stays disabled in every
 * state set here.
 */
package garronix.iconshowcase.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.ArrayList;

import garronix.iconshowcase.R;

import com.pluscubed.recyclerfastscroll.RecyclerFastScroller;

import garronix.iconshowcase.adapters.ThemesAdapter;
import garronix.iconshowcase.holders.lists.ThemesDataSource;
import garronix.iconshowcase.models.ThemeItem;
import garronix.iconshowcase.utilities.AppPreferences;
import garronix.iconshowcase.utilities.helpers.ConnectionUtils;
import garronix.iconshowcase.utilities.helpers.DrawableLoader;
import garronix.iconshowcase.utilities.helpers.ThemeColors;
import garronix.iconshowcase.views.GridSpacingItemDecoration;

public class ThemesFragment extends Fragment {

    private RecyclerView wallsRecycler;
    private RecyclerFastScroller fastScroller;
    private SwipeRefreshLayout swipeRefresh;
    private ImageView noConnectionIcon;
    private Activity hostActivity;

    private GridSpacingItemDecoration spacingDecoration;

    private ProgressBar progressBar;

    private static String getSeparator() {
        return ".";
    }

    /**
     * Builds the preferences file name "pro.version.activity" from three words joined by
     * getSeparator.
     */
    private static String getPrefsName() {
        return "pro" + getSeparator() + "version" + getSeparator() + "activity";
    }

    /**
     * Leaves only the no-connection icon visible.
     */
    private void showNoConnectionState() {
        noConnectionIcon.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        wallsRecycler.setVisibility(View.GONE);
        fastScroller.setVisibility(View.GONE);
        swipeRefresh.setEnabled(false);
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Leaves only the spinner visible. loadThemes hides it again once it has items, so with an
     * empty list the spinner stays up.
     */
    private void showLoadingState() {
        noConnectionIcon.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        wallsRecycler.setVisibility(View.GONE);
        fastScroller.setVisibility(View.GONE);
        swipeRefresh.setEnabled(false);
        swipeRefresh.setRefreshing(false);
    }

    public void loadThemes() {
        // Needs onCreateView to have run first, since this uses hostActivity and the views found
        // there; before that they are null.
        if (ConnectionUtils.isConnected(hostActivity)) {
            showLoadingState();
            // getItems is called again for each use, and each call goes back to the data source.
            if (getItems() != null
                    && !getItems().isEmpty()) {
                // The compact-layout flag is passed as the adapter's hideNativeAd, so compact mode
                // drops the ad placeholder.
                ThemesAdapter adapter = createAdapter(
                        getItems(),
                        isCompactLayout(getActivity()));
                wallsRecycler.setAdapter(adapter);
                // The fast scroller is attached here because setupGrid skips it while the recycler
                // has no adapter.
                fastScroller.attachRecyclerView(wallsRecycler);
                wallsRecycler.setVisibility(View.VISIBLE);
                fastScroller.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            noConnectionIcon.setImageDrawable(
                    DrawableLoader.getDrawable(hostActivity, "ic_no_connection"));
            showNoConnectionState();
        }
    }

    /**
     * The items this grid shows: the data source's themes.
     */
    protected ArrayList<ThemeItem> getItems() {
        return ThemesDataSource.getInstance().getThemesList().getList();
    }

    /**
     * A tap on one of its themes opens the theme's store page.
     */
    protected ThemesAdapter createAdapter(ArrayList<ThemeItem> items, boolean hideNativeAd) {
        return new ThemesAdapter(getActivity(), items, hideNativeAd);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.wallpapers, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the wallpapers menu is not added.
        setHasOptionsMenu(true);

        // Cached once; setupGrid, loadThemes and the color lookups below use this field as their
        // context.
        hostActivity = getActivity();

        // Inflate the layout for this fragment
        View layout = inflater.inflate(R.layout.wallpapers_section, container, false);

        noConnectionIcon = (ImageView) layout.findViewById(R.id.no_connected_icon);
        wallsRecycler = (RecyclerView) layout.findViewById(R.id.wallsGrid);
        fastScroller = (RecyclerFastScroller) layout.findViewById(R.id.rvFastScroller);
        swipeRefresh = (SwipeRefreshLayout) layout.findViewById(R.id.swipeRefreshLayout);
        progressBar = (ProgressBar) layout.findViewById(R.id.progress);

        noConnectionIcon.setImageDrawable(
                DrawableLoader.getDrawable(hostActivity, "ic_no_connection"));
        // Installs the layout manager before loadThemes sets an adapter. With refresh false, no
        // column count is written to preferences.
        setupGrid(false, 0);

        swipeRefresh.setProgressBackgroundColorSchemeColor(
                ThemeColors.getColorForTheme(hostActivity, R.color.drawable_tint_light, R.color.drawable_tint_dark));
        int accentColor = ThemeColors.getResourceForTheme(R.color.dark_theme_accent, R.color.light_theme_accent);
        swipeRefresh.setColorSchemeResources(accentColor);
        swipeRefresh.setEnabled(false);

        loadThemes();

        return layout;
    }

    private void setupGrid(boolean refresh, int selectedCols) {
        // Returns early if called before onCreateView has found the recycler.
        if (wallsRecycler == null) {
            return;
        }
        AppPreferences preferences = new AppPreferences(hostActivity);
        // On refresh, the new column count is saved and the old decoration is removed first, so
        // the old spacing is not applied on top of the new one.
        if (refresh && spacingDecoration != null) {
            preferences.setGridColumns(selectedCols);
            wallsRecycler.removeItemDecoration(spacingDecoration);
        }
        int columnsToUse = preferences.getGridColumns();
        // Landscape adds two columns; for example, a stored count of 3 becomes 5.
        if (hostActivity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            columnsToUse += 2;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(
                hostActivity, columnsToUse);
        // Only the non-compact grid, where the adapter keeps its ad slot, gives position 2 two
        // columns; every other position takes one.
        if (!isCompactLayout(getActivity())) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The native ad item at position 2 takes two columns
                    switch (position) {
                        case 2:
                            return 2;
                        default:
                            return 1;
                    }
                }
            });
        }
        wallsRecycler.setLayoutManager(layoutManager);
        // The decoration is built with the same column count as the layout manager and the
        // lists_padding dimension.
        spacingDecoration = new GridSpacingItemDecoration(columnsToUse,
                hostActivity.getResources().getDimensionPixelSize(R.dimen.lists_padding), true);
        wallsRecycler.addItemDecoration(spacingDecoration);
        wallsRecycler.setHasFixedSize(true);
        if (wallsRecycler.getVisibility() != View.VISIBLE) {
            wallsRecycler.setVisibility(View.VISIBLE);
        }
        // On the first call from onCreateView there is no adapter yet, so attaching the fast
        // scroller is left to loadThemes.
        if (wallsRecycler.getAdapter() != null && fastScroller != null) {
            fastScroller.attachRecyclerView(wallsRecycler);
            if (fastScroller.getVisibility() != View.VISIBLE) {
                fastScroller.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads the boolean under key "name" from the file named by getPrefsName, with false as the
     * default. A null context, as getActivity returns once the fragment is detached, also gives
     * false.
     */
    private static boolean isCompactLayout(Context context) {
        if (context == null) {
            return false;
        } else {
            SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
            return sp.getBoolean("name", false);
        }
    }

}
