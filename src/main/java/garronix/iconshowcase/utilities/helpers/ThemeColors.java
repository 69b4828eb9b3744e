package garronix.iconshowcase.utilities.helpers;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Chooses between a light and a dark variant by the app's theme, which is light.
 */
public class ThemeColors {

    private static boolean darkTheme = false;

    public static int getColorForTheme(Context context, int lightRes, int darkRes) {
        return ContextCompat.getColor(context, getResourceForTheme(darkRes, lightRes));
    }

    public static int getResourceForTheme(int darkRes, int lightRes) {
        return darkTheme ? darkRes : lightRes;
    }

}
