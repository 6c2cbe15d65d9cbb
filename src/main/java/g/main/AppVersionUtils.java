/*
 * Reads the installed package's version name and returns an empty string instead of null when the
 * package can't be found or declares no version.
 */
package g.main;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersionUtils {
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
