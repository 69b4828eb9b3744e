package com.android.launcher3.welcome;

import agency.tango.materialintroscreen.MaterialIntroActivity;

import android.os.Bundle;

/**
 * The first-run intro: privacy, then wallpaper, then launcher style. The style slide reads the
 * wallpaper slide's choice, so this order is needed.
 */
public class WelcomeActivity extends MaterialIntroActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSlide(new CustomSlide());
        addSlide(new CustomSlideWallpaper());
        addSlide(new CustomSlideLauncherStyle());
    }
}
