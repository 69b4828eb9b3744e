/*
 * Test helper that makes Robolectric's shadow package manager resolve an intent to a made-up
 * activity. Code calling queryIntentActivities with an equal intent then sees it, with the given
 * package, class and label.
 */
package com.android.launcher3;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

/**
 * Registers an activity that answers an intent with Robolectric's package manager.
 */
public final class TestPackages
{

    public static void register(Intent intent, String packageName, String className, String label)
    {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = className;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        // ResolveInfo.loadLabel returns nonLocalizedLabel first, so AppRegistry's title for this
        // entry is exactly label.
        info.nonLocalizedLabel = label;
        // The entry stays registered for the rest of the test; Robolectric builds a fresh
        // application for each test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

}
