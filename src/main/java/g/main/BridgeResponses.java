/*
 * Shortcuts for building results: success always carries the message "success", fail carries no
 * data, and permissionDenied uses code -1 with no data.
 */
package g.main;

import org.json.JSONObject;

public final class BridgeResponses {
    public static BridgeResult success(JSONObject data) {
        return BridgeResult.FACTORY.success(data, "success");
    }

    public static BridgeResult fail(String message) {
        return BridgeResult.FACTORY.failure(message, null);
    }

    public static BridgeResult permissionDenied(String message) {
        return new BridgeResult(BridgeResult.CODE_NO_PRIVILEGE, message, null);
    }
}
