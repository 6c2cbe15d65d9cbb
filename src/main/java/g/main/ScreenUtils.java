/*
 * Reports screen facts: the status bar height taken from the platform's dimension resource, and
 * whether the window has a display cutout.
 */
package g.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.WindowInsets;

public final class ScreenUtils {
    public static float getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, which gives a height of 0 pixels.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static boolean isConcaveScreen(Context context) {
        // Only an Activity has a window to inspect, so an application context reports false.
        if (!(context instanceof Activity)) {
            return false;
        }
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        // Insets are null while the view is not attached, so a window that hasn't been shown yet
        // also reports false.
        return insets != null && insets.getDisplayCutout() != null;
    }
}
