/*
 * Robolectric tests of the first-run intro. They click the next button, the privacy tick box and
 * the slides' choices. They then check which slide shows, the static selections on
 * CustomSlideWallpaper and CustomSlideLauncherStyle, and which drawable each preview was built
 * from.
 */
package com.android.launcher3.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.ImageView;

import me.craftsapp.pielauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private WelcomeActivity activity;

    @Before
    public void setUp() {
        // Both selections are static and outlive an activity, so they are reset before every test
        // to keep one test's choice out of the next.
        CustomSlideWallpaper.selectedWallpaper = 0;
        CustomSlideLauncherStyle.selectedStyle = 0;
        activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    private Fragment slide() {
        // The current slide is the fragment in the container with id android.R.id.primary; next()
        // clicks the view with id android.R.id.button1.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.primary);
    }

    private void next() {
        activity.findViewById(android.R.id.button1).performClick();
    }

    private void passPrivacy() {
        activity.findViewById(R.id.checkBox).performClick();
        next();
    }

    private int previewRes(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void privacySlideRefusesUntilTicked() {
        // Pressing next before the box is ticked keeps the privacy slide and shows the policy text
        // as a toast.
        next();
        assertTrue(slide() instanceof CustomSlide);
        assertEquals(activity.getString(R.string.intro_privacy_policy_des), ShadowToast.getTextOfLatestToast());
        passPrivacy();
        assertTrue(slide() instanceof CustomSlideWallpaper);
    }

    @Test
    public void bundledWallpaperReachesStylePreviewAndLastSlideFinishes() {
        passPrivacy();
        // The piepie theme entry selects wallpaper 1, and the style slide then previews it as
        // drawable wallpaper12. Next on the last slide finishes the activity.
        activity.findViewById(R.id.tv_piepie_theme).performClick();
        assertEquals(1, CustomSlideWallpaper.selectedWallpaper);
        next();
        assertTrue(slide() instanceof CustomSlideLauncherStyle);
        assertEquals(R.drawable.wallpaper12, previewRes(R.id.preview_backgroud));
        next();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void styleBoxesClearEachOther() {
        passPrivacy();
        next();
        CheckBox defaultBox = (CheckBox) activity.findViewById(R.id.intro_style_default);
        CheckBox box9 = (CheckBox) activity.findViewById(R.id.intro_style_9);
        CheckBox box8 = (CheckBox) activity.findViewById(R.id.intro_style_8);
        // The style boxes act as one group: ticking a box records its number (9, then 8), unticks
        // the others and switches the preview to the matching stylea drawable.
        box9.performClick();
        assertEquals(9, CustomSlideLauncherStyle.selectedStyle);
        assertFalse(defaultBox.isChecked() || box8.isChecked());
        assertEquals(R.drawable.stylea9, previewRes(R.id.preview_laucher_style));
        box8.performClick();
        assertEquals(8, CustomSlideLauncherStyle.selectedStyle);
        assertTrue(box8.isChecked());
        assertFalse(defaultBox.isChecked() || box9.isChecked());
        assertEquals(R.drawable.stylea8, previewRes(R.id.preview_laucher_style));
    }
}
