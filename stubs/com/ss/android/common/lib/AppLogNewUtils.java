/*
 * Stand-in for the analytics SDK's AppLog (outside code that no registry serves, whose server can't be had):
 * each event is recorded as one log line, tag "AppLog", with its params and the signed-in user's unique id.
 */
package com.ss.android.common.lib;

import android.util.Log;

import org.json.JSONObject;

public class AppLogNewUtils {
    private static volatile String userUniqueId;

    public static void setUserUniqueId(String uniqueId) {
        userUniqueId = uniqueId;
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i("AppLog", "event=" + event + " params=" + params + " user_unique_id=" + userUniqueId);
    }
}
