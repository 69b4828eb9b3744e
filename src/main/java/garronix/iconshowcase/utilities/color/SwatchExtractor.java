package garronix.iconshowcase.utilities.color;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

public class SwatchExtractor {

    /**
     * The bitmap's dominant swatch, or null for no bitmap or no swatch.
     */
    public static Palette.Swatch getSwatch(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return Palette.from(bitmap).generate().getDominantSwatch();
    }

}
