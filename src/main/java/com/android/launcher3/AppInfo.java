package com.android.launcher3;

import android.content.ComponentName;
import android.graphics.Bitmap;

/**
 * One launchable activity: its title, its component and, once the icon cache has filled it, its
 * icon.
 */
public class AppInfo
{

    /**
     * Always holds a String; the app picker casts it to sort by title.
     */
    public CharSequence title;

    public ComponentName componentName;

    public Bitmap iconBitmap;

    public AppInfo(String title, ComponentName componentName)
    {
        this.title = title;
        this.componentName = componentName;
    }

}
