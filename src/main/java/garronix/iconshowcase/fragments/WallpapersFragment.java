/*
 * Reuses ThemesFragment's grid for wallpapers. getItems supplies the shared wallpapers list.
 * createAdapter overrides the adapter's openTheme so that a tap opens the item's preview URI and
 * streams it into WallpaperManager, rather than opening a theme.
 */
package garronix.iconshowcase.fragments;

import android.app.WallpaperManager;
import android.net.Uri;
import android.widget.ImageView;

import garronix.iconshowcase.adapters.ThemesAdapter;
import garronix.iconshowcase.holders.lists.ThemesDataSource;
import garronix.iconshowcase.models.ThemeItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The wallpapers grid: ThemesFragment's grid and states over the data source's wallpapers. A tap on
 * one sets its image as the device wallpaper.
 */
public class WallpapersFragment extends ThemesFragment {

    @Override
    protected ArrayList<ThemeItem> getItems() {
        // Returns the shared list itself, so anything the adapter inserts into it appears in
        // ThemesDataSource too.
        return ThemesDataSource.getInstance().getWallpapersList().getList();
    }

    @Override
    protected ThemesAdapter createAdapter(ArrayList<ThemeItem> items, boolean hideNativeAd) {
        return new ThemesAdapter(getActivity(), items, hideNativeAd) {
            @Override
            protected void openTheme(ImageView iconView, ThemeItem wallpaper) {
                setWallpaper(wallpaper);
            }
        };
    }

    private void setWallpaper(ThemeItem wallpaper) {
        // The preview string is parsed as a URI and opened through the content resolver, so it
        // must name something the resolver can open. The stream closes after setStream, and a
        // failure to open or set is only logged.
        try (InputStream in = getActivity().getContentResolver()
                .openInputStream(Uri.parse(wallpaper.getPreviewUrl()))) {
            WallpaperManager.getInstance(getActivity()).setStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
