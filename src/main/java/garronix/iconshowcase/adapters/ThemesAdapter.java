/*
 * Feeds a RecyclerView grid of ThemeItem entries and can reserve the third slot for a native ad.
 * When ads are not hidden, the constructor inserts a placeholder item at index 2 of the list it is
 * given. getItemViewType reports that same index as the ad view type. onCreateViewHolder then
 * inflates either an ad row or a theme row, and a tap on a theme row ends in openInPlayStore. The
 * list is changed in place during construction, so the count and binding see the placeholder as a
 * normal row.
 */
package garronix.iconshowcase.adapters;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import garronix.iconshowcase.R;

import garronix.iconshowcase.holders.NativeAdHolder;
import garronix.iconshowcase.holders.ThemeHolder;
import garronix.iconshowcase.models.ThemeItem;

import java.util.ArrayList;

public class ThemesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<ThemeItem> themes;
    private final FragmentActivity activity;
    private boolean hideNativeAd = false;

    /**
     * View type for the ad row; theme rows use 0.
     */
    private static final int NATIVE_AD = 1;

    public ThemesAdapter(FragmentActivity activity,
                         ArrayList<ThemeItem> themes, boolean hideNativeAd) {
        this.activity = activity;
        this.themes = themes;
        this.hideNativeAd = hideNativeAd;
        if (!hideNativeAd) {
            // Only lists with more than two items get an ad slot. For example, five themes become
            // six rows with the placeholder at index 2; shorter lists have no position 2 for
            // getItemViewType to mark.
            if (themes != null && themes.size() > 2) {
                ThemeItem item = themes.get(2);
                // A name of "null" marks the placeholder, so building a second adapter over the
                // same list does not insert another one.
                if (item != null && !item.getName().equals("null")) {
                    ThemeItem adItem = new ThemeItem("null", "null", "null", "null");
                    themes.add(2, adItem);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid rather than failing.
        return themes != null ? themes.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (!hideNativeAd && position == 2) {
            return NATIVE_AD;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // The theme is looked up by the holder's current adapter position, not by the position
        // argument.
        if (vh instanceof ThemeHolder) {
            ((ThemeHolder) vh).bindTheme(themes.get(vh.getAdapterPosition()));
        } else if (vh instanceof NativeAdHolder) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NATIVE_AD) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_native_ad, parent, false);
            // The ad unit id is written to a static field shared by every NativeAdHolder, before
            // this holder is built.
            NativeAdHolder.adUnitId = "ca-app-pub-0000000000000000/0000000000";
            return new NativeAdHolder(view);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_theme, parent, false);
            // Taps go to openTheme, which a subclass may override to change what a tap does.
            return new ThemeHolder(v, new ThemeHolder.ThemeActionListener() {
                @Override
                public void onThemeClick(ImageView iconView, ThemeItem item) {
                    openTheme(iconView, item);
                }

                @Override
                public void onThemeLongClick(Context context, ThemeItem item) {
                }
            });
        }
    }

    /**
     * What a tap on a theme does: open its store page.
     */
    protected void openTheme(ImageView iconView, ThemeItem theme) {
        openInPlayStore(iconView, theme);
    }

    private void openInPlayStore(final ImageView iconView, ThemeItem theme) {
        // For example, package com.example.theme gives a details URL ending in
        // id=com.example.theme, then the referrer parameter, where %3D is an encoded equals sign.
        String url = "https://play.google.com/store/apps/details?id=" + theme.getPackageName()
                + "&referrer=utm_source%3DPieLauncher";
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // This targets the Play Store app's activity directly. startActivity throws if that
            // component is absent, which sends control to the plain ACTION_VIEW fallback that any
            // handler of the URL, such as a browser, may open.
            intent.setComponent(new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity"));
            activity.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception e2) {
            }
        }
    }

}
