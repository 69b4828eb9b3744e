package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The launcher's own preferences file, shared by every screen that stores a setting.
 */
public class LauncherPrefs
{

    private static final String PREFS_NAME = "me.craftsapp.pielauncher.prefs";

    public static SharedPreferences getPrefs(Context context)
    {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

}
