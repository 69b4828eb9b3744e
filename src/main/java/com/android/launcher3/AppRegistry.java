package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The launchable apps, one AppInfo per activity answering ACTION_MAIN with CATEGORY_LAUNCHER.
 */
public class AppRegistry
{

    public static final List<AppInfo> apps = new ArrayList<>();

    /**
     * Refills apps from the package manager; call it before a screen lists them.
     */
    public static void loadApps(Context context)
    {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        apps.clear();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0))
        {
            apps.add(new AppInfo(info.loadLabel(pm).toString(),
                    new ComponentName(info.activityInfo.packageName, info.activityInfo.name)));
        }
    }

}
