/*
 * Intro slide that blocks moving on until its checkbox is ticked. canMoveFurther returns the box's
 * state, and the intro_privacy_policy_des text is given as the reason when it is unticked.
 * onCreateView must run first, since it finds the checkbox.
 */
package com.android.launcher3.welcome;

import agency.tango.materialintroscreen.SlideFragment;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import me.craftsapp.pielauncher.R;

public class CustomSlide extends SlideFragment {

    private CheckBox checkBox;
    private TextView privacyText;


    @Override
    public int backgroundColor() {
        return R.color.first_slide_background ;
    }

    @Override
    public boolean canMoveFurther() {
        return checkBox.isChecked();
    }

    @Override
    public String cantMoveFurtherErrorMessage() {
        return getString(R.string.intro_privacy_policy_des);
    }

    @Override
    public int buttonsColor() {
        return R.color.first_slide_buttons;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_custom_slide, container, false);
        checkBox = (CheckBox)view.findViewById(R.id.checkBox);
        privacyText= (TextView) view.findViewById(R.id.intro_privicy_textview);
        // LinkMovementMethod lets taps on links inside the privacy text be followed.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }
}
