/*
 * Pairs the activity hosting a page with that page's URL; the privilege check reads the URL, and
 * tests also build requests with a null activity.
 */
package g.main;

import android.app.Activity;

public class BridgeRequest {
    private final Activity activity;
    private final String url;

    public BridgeRequest(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getUrl() {
        return url;
    }
}
