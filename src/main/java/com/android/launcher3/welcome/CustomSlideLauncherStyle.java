/*
 * Intro slide for picking a launcher style and previewing it over the wallpaper. The choice lives
 * in the static selectedStyle, so it outlasts this fragment and can be read elsewhere. Three
 * checkboxes act as a one-of-three group for 0, 9 and 8: each click clears the other two and
 * redraws the preview through applyStyle. The background preview follows
 * CustomSlideWallpaper.selectedWallpaper, so it shows the wallpaper picked on that slide.
 */
package com.android.launcher3.welcome;

import agency.tango.materialintroscreen.SlideFragment;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import me.craftsapp.pielauncher.R;

public class CustomSlideLauncherStyle extends SlideFragment {

    private CheckBox style9Box;
    private CheckBox style8Box;
    private CheckBox defaultStyleBox;
    private ImageView backgroundPreview;

    private ImageView stylePreview;

    /**
     * 0 is the default style; 8 and 9 are set by the checkboxes below.
     */
    public static int selectedStyle=0;

    @Override
    public int backgroundColor() {
        return R.color.fourth_slide_background;
    }

    @Override
    public boolean canMoveFurther() {
        // No condition gates this slide, so the user can always go on.
        return true;
    }



    private void updateWallpaperPreview()
    {

        try
        {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getContext());
            // The current system wallpaper is shown first, then replaced by the bundled
            // wallpaper12 when the wallpaper slide's choice is 1.
            Drawable drawable = wallpaperManager.getDrawable();
            backgroundPreview.setImageDrawable(drawable);
            if (CustomSlideWallpaper.selectedWallpaper==1){
                backgroundPreview.setImageResource(R.drawable.wallpaper12);
            }

        } catch (Exception e)
        {
            // Any failure, such as an error while reading the wallpaper, falls back to a stretched
            // default background.
            backgroundPreview.setScaleType(ImageView.ScaleType.FIT_XY);
            backgroundPreview.setImageResource(R.drawable.icon_preview_default_bg);
            e.printStackTrace();
        }
    }

    @Override
    public String cantMoveFurtherErrorMessage() {
        return getString(R.string.intro_privacy_policy_des);
    }

    @Override
    public int buttonsColor() {
        return R.color.fourth_slide_buttons;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_custom_slide_launcher_style, container, false);
        LinearLayout icons = (LinearLayout)view.findViewById(R.id.preview_icons);
        backgroundPreview=(ImageView)view.findViewById(R.id.preview_backgroud);
        stylePreview=(ImageView)view.findViewById(R.id.preview_laucher_style);
        defaultStyleBox=(CheckBox)view.findViewById(R.id.intro_style_default);
        style9Box= (CheckBox)view.findViewById(R.id.intro_style_9);
        style8Box= (CheckBox)view.findViewById(R.id.intro_style_8);


        // Needs backgroundPreview, so it runs only after the view lookups above.
        updateWallpaperPreview();
        // The preview and boxes start on the stored style, which may still be 8 or 9 from an earlier
        // visit.
        defaultStyleBox.setChecked(selectedStyle==0);
        style9Box.setChecked(selectedStyle==9);
        style8Box.setChecked(selectedStyle==8);
        applyStyle(selectedStyle);

        defaultStyleBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting all three boxes by hand keeps exactly one ticked; otherwise a click
                // would only toggle the tapped box.
                selectedStyle=0;
                defaultStyleBox.setChecked(true);
                style9Box.setChecked(false);
                style8Box.setChecked(false);
                applyStyle(selectedStyle);
            }
        });

        style9Box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedStyle=9;
                defaultStyleBox.setChecked(false);
                style9Box.setChecked(true);
                style8Box.setChecked(false);
                applyStyle(selectedStyle);
            }
        });

        style8Box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedStyle=8;
                defaultStyleBox.setChecked(false);
                style9Box.setChecked(false);
                style8Box.setChecked(true);
                applyStyle(selectedStyle);
            }
        });

        return view;
    }

    public void applyStyle(int style){
        // Before onCreateView has found the preview, there is nothing to update.
        if (stylePreview==null) return;
        if (style==0){
            stylePreview.setImageResource(R.drawable.styledefault);
        }else{
            // Styles 9, 8, 7 and 6 each map to their own preview image, and any other nonzero
            // value leaves the current image unchanged. Only 0, 8 and 9 can be chosen on this
            // slide.
            switch (style){
                case 9:
                    stylePreview.setImageResource(R.drawable.stylea9);
                    break;
                case 8:
                    stylePreview.setImageResource(R.drawable.stylea8);
                    break;
                case 7:
                    stylePreview.setImageResource(R.drawable.stylea7);
                    break;
                case 6:
                    stylePreview.setImageResource(R.drawable.stylea6);
                    break;
            }
        }
    }
}
