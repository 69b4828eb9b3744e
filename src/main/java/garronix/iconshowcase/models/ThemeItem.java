package garronix.iconshowcase.models;

/**
 * One entry of the theme or wallpaper grid. The name "null" marks the ad placeholder that
 * ThemesAdapter inserts.
 */
public class ThemeItem {

    private final String name;
    private final String packageName;
    private final String previewUrl;
    // Listed in the data file; no screen shows it.
    private final String author;

    public ThemeItem(String name, String packageName, String previewUrl, String author) {
        this.name = name;
        this.packageName = packageName;
        this.previewUrl = previewUrl;
        this.author = author;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

}
