package com.android.launcher3.gesture;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.android.launcher3.AppRegistry;

import me.craftsapp.pielauncher.R;

/**
 * Picks the action for the gesture named by the intent extra "key": built-in actions, apps and
 * shortcuts, one tab each. The chosen page writes the preferences and finishes this activity.
 */
public class GestureActionActivity extends AppCompatActivity
{

    private static final int[] TITLES = {R.string.gesture_tab_actions, R.string.gesture_tab_apps,
            R.string.gesture_tab_shortcuts};

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_action);
        String key = getIntent().getStringExtra("key");
        // The apps page lists AppRegistry.apps, so it is filled before the pages are built.
        AppRegistry.loadApps(this);

        PieActionFragment actionFragment = new PieActionFragment();
        actionFragment.setKey(key);
        AppFragment appFragment = new AppFragment();
        appFragment.setKey(key);
        ShortcutFragment shortcutFragment = new ShortcutFragment();
        shortcutFragment.setKey(key);
        final Fragment[] pages = {actionFragment, appFragment, shortcutFragment};

        ViewPager viewPager = (ViewPager) findViewById(R.id.gesture_view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager())
        {
            @Override
            public int getCount()
            {
                return pages.length;
            }

            @Override
            public Fragment getItem(int position)
            {
                return pages[position];
            }

            @Override
            public CharSequence getPageTitle(int position)
            {
                return getString(TITLES[position]);
            }
        });
        viewPager.setOffscreenPageLimit(2);
        ((TabLayout) findViewById(R.id.gesture_tab_layout)).setupWithViewPager(viewPager);
    }

}
