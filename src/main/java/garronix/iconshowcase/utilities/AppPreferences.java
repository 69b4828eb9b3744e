/*
 * Wraps the showcase's private preferences file. Each getter reads its key with a default, so a
 * fresh install sees two grid columns and animations on.
 */
package garronix.iconshowcase.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The showcase's settings: grid columns (two unless set) and animations (on unless set).
 */
public class AppPreferences {

    private static final String PREFS_NAME = "iconshowcase_preferences";
    private static final String GRID_COLUMNS = "grid_columns";
    private static final String ANIMATIONS_ENABLED = "animations_enabled";

    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getGridColumns() {
        return prefs.getInt(GRID_COLUMNS, 2);
    }

    public void setGridColumns(int columns) {
        // apply returns before the write reaches disk, but the in-memory value, and so the next
        // getGridColumns, already holds the new count.
        prefs.edit().putInt(GRID_COLUMNS, columns).apply();
    }

    public boolean getAnimationsEnabled() {
        return prefs.getBoolean(ANIMATIONS_ENABLED, true);
    }

}
