package garronix.iconshowcase.holders.lists;

import garronix.iconshowcase.models.ThemeItem;

import java.util.ArrayList;

/**
 * The process-wide lists the theme and wallpaper grids show. The theme shop's start fills them.
 */
public class ThemesDataSource {

    private static final ThemesDataSource instance = new ThemesDataSource();

    private final ItemList themesList = new ItemList();
    private final ItemList wallpapersList = new ItemList();

    public static ThemesDataSource getInstance() {
        return instance;
    }

    public ItemList getThemesList() {
        return themesList;
    }

    public ItemList getWallpapersList() {
        return wallpapersList;
    }

    public static class ItemList {

        private final ArrayList<ThemeItem> list = new ArrayList<>();

        /**
         * The list itself, not a copy: the grid's adapter inserts its ad placeholder into it.
         */
        public ArrayList<ThemeItem> getList() {
            return list;
        }
    }

}
