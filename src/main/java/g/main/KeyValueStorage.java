/*
 * Each call looks the preferences file up again from the context it is given, so callers pass a
 * context every time; DeviceInfo keeps its generated ids here.
 */
package g.main;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's own key-value store: one SharedPreferences file, so values outlive the process. */
public final class KeyValueStorage {
    private static final String FILE_NAME = "gsdk_key_value";

    public static void put(String key, String value, Context context) {
        // apply() writes to disk in the background, but a get that follows in the same process
        // already sees the new value.
        preferences(context).edit().putString(key, value).apply();
    }

    public static String get(String key, Context context, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
