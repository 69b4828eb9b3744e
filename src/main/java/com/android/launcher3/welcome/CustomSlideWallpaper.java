/*
 * Intro slide for choosing between the system wallpaper and the bundled one, shown in a rounded
 * phone-shaped preview. The choice is kept in the static selectedWallpaper, 0 for system and 1 for
 * the bundled wallpaper12, which CustomSlideLauncherStyle also reads. Clicking a label sets its
 * text bold and the other plain, stores the choice and redraws the preview through updatePreview.
 * onCreateView also calls updatePreview once with the stored value.
 */
package com.android.launcher3.welcome;

import agency.tango.materialintroscreen.SlideFragment;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.craftsapp.pielauncher.R;

public class CustomSlideWallpaper extends SlideFragment {

    private TextView systemThemeLabel;
    private TextView appThemeLabel;
    ImageView backgroundImage;
    ImageView iconsImage;

    public static int selectedWallpaper=0;

    @Override
    public int backgroundColor() {
        return R.color.third_slide_background;
    }

    @Override
    public boolean canMoveFurther() {
        // Either choice is valid, so this slide never blocks going on.
        return true;
    }

    @Override
    public String cantMoveFurtherErrorMessage() {
        return getString(R.string.error);
    }

    @Override
    public int buttonsColor() {
        return R.color.third_slide_buttons;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_custom_slide_wallpaper, container, false);

        systemThemeLabel=(TextView)view.findViewById(R.id.tv_system_theme);
        appThemeLabel=(TextView)view.findViewById(R.id.tv_piepie_theme);
        backgroundImage=(ImageView)view.findViewById(R.id.iv_phone_background);
        iconsImage=(ImageView)view.findViewById(R.id.iv_phone_icons);


        // The label of the stored choice starts selected; the bold typeface marks the choice only
        // after a click.
        systemThemeLabel.setSelected(selectedWallpaper==0);

        systemThemeLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typeface marks the choice: bold for the picked label, default for the other.
                systemThemeLabel.setTypeface(Typeface.DEFAULT_BOLD);
                appThemeLabel.setTypeface(Typeface.DEFAULT);
                selectedWallpaper=0;
                updatePreview(view,selectedWallpaper);
            }
        });

        appThemeLabel.setSelected(selectedWallpaper==1);

        appThemeLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                systemThemeLabel.setTypeface(Typeface.DEFAULT);
                appThemeLabel.setTypeface(Typeface.DEFAULT_BOLD);
                selectedWallpaper=1;
                updatePreview(view,selectedWallpaper);


            }
        });

        updatePreview(view,selectedWallpaper);
        return view;
    }

    public void updatePreview(View view, int selectedPosition)
    {
        // Values other than 0 and 1 match no case, so the preview is left as it was.
        switch (selectedPosition){

            case 0:
                // bitmap, metrics and roundedDrawable are declared in this case. A switch body is
                // one scope, so case 1 reuses these names but assigns each before use.
                Bitmap bitmap;
                try{
                    // If the current wallpaper's bitmap is recycled, or reading or casting it
                    // throws, the built-in system wallpaper's bitmap is used in its place.
                    bitmap=((BitmapDrawable) WallpaperManager.getInstance(getActivity()).getDrawable()).getBitmap();
                    if (bitmap.isRecycled())
                        bitmap=((BitmapDrawable) WallpaperManager.getInstance(getActivity()).getBuiltInDrawable()).getBitmap();
                }catch (Exception e){
                    e.printStackTrace();
                    bitmap=((BitmapDrawable) WallpaperManager.getInstance(getActivity()).getBuiltInDrawable()).getBitmap();
                }

                DisplayMetrics metrics = getResources().getDisplayMetrics();
                RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                // The corner radius is 12dp converted to pixels: at density 3.0 that is 36 px, and
                // at 1.5 it is 18 px.
                roundedDrawable.setCornerRadius(12 * metrics.density);
                backgroundImage.setImageDrawable(roundedDrawable);
                // Both cases lay the same icon overlay, config_system_theme, over the background
                // and make it visible.
                iconsImage.setImageResource(R.drawable.config_system_theme);
                iconsImage.setVisibility(View.VISIBLE);
                break;
            case 1:

                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 1 decodes at full resolution, with no downscaling.
                options.inSampleSize = 1;
                bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper12, options);
                metrics = getResources().getDisplayMetrics();
                roundedDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                roundedDrawable.setCornerRadius(12 * metrics.density);
                backgroundImage.setImageDrawable(roundedDrawable);
                iconsImage.setImageResource(R.drawable.config_system_theme);
                iconsImage.setVisibility(View.VISIBLE);
                break;
        }
    }

}
