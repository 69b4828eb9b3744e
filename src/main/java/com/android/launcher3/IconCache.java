/*
 * Turns an AppInfo's component into a bitmap icon. updateIcon asks the package manager for the
 * activity's icon and falls back to the platform's default activity icon. toBitmap then turns
 * whatever drawable comes back into the bitmap stored in appInfo.iconBitmap. IconCacheProvider
 * builds the process's instance from the application context.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Fills an AppInfo's icon with its activity's icon from the package manager.
 */
public class IconCache
{

    private final PackageManager packageManager;

    IconCache(Context context)
    {
        packageManager = context.getPackageManager();
    }

    /**
     * This cache keeps icons at one size only, so useLowResIcon changes nothing.
     */
    public void updateIcon(AppInfo appInfo, boolean useLowResIcon)
    {
        Drawable icon;
        try
        {
            // A component whose package is not installed raises NameNotFoundException; the default
            // icon then keeps iconBitmap non-null.
            icon = packageManager.getActivityIcon(appInfo.componentName);
        } catch (PackageManager.NameNotFoundException e)
        {
            icon = packageManager.getDefaultActivityIcon();
        }
        appInfo.iconBitmap = toBitmap(icon);
    }

    private static Bitmap toBitmap(Drawable icon)
    {
        // A BitmapDrawable's own bitmap is returned as it is, not copied; any other drawable, such
        // as a vector or adaptive icon, is drawn into a new bitmap below.
        if (icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap() != null)
        {
            return ((BitmapDrawable) icon).getBitmap();
        }
        // A drawable with no intrinsic size, such as a ColorDrawable, reports -1; clamping to 1
        // gives a 1×1 bitmap, since createBitmap rejects a zero or negative size.
        int width = Math.max(icon.getIntrinsicWidth(), 1);
        int height = Math.max(icon.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        return bitmap;
    }

}
