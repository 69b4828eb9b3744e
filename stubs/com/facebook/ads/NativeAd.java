/*
 * Stand-in for the Facebook audience network SDK, which no registry here serves. It serves no ad:
 * only the members this project calls, and NativeAdsManager reports an error unless a test hands
 * it the ads to deliver.
 */
package com.facebook.ads;

import android.view.View;
import android.widget.ImageView;

public class NativeAd {

    public enum MediaCacheFlag { ALL }

    public static class Image {
        private final int width;
        private final int height;

        public Image(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private final String title;
    private final String body;
    private final String callToAction;
    private final Image icon;
    private final Image coverImage;

    public NativeAd(String title, String body, String callToAction, Image icon, Image coverImage) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.coverImage = coverImage;
    }

    /** Downloads nothing: the image view is left as it is. */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdBody() {
        return body;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public Image getAdIcon() {
        return icon;
    }

    public Image getAdCoverImage() {
        return coverImage;
    }

    /** Tracks nothing. */
    public void registerViewForInteraction(View view) {
    }
}
