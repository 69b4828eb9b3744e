/*
 * Lazily creates one IconCache per process and hands it out; getInstance is synchronized so that
 * two threads calling it first at once still share one instance.
 */
package com.android.launcher3;

import android.content.Context;

/**
 * Holds the one icon cache of the process.
 */
public class IconCacheProvider
{

    private static IconCacheProvider instance;

    private final IconCache iconCache;

    private IconCacheProvider(Context context)
    {
        // Only the application context is used, so the static instance does not keep an activity
        // alive.
        iconCache = new IconCache(context.getApplicationContext());
    }

    public static synchronized IconCacheProvider getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new IconCacheProvider(context);
        }
        return instance;
    }

    public IconCache getIconCache()
    {
        return iconCache;
    }

}
