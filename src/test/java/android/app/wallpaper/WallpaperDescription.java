package android.app.wallpaper;

/**
 * A class of SDK 36 that Robolectric 4.18.1's WallpaperManager shadow names; without it
 * WallpaperManager fails to initialise on SDK 35.
 */
public final class WallpaperDescription {
}
