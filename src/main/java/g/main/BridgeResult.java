/*
 * Immutable outcome of one bridge call: a numeric code, a message and optional JSON data, which
 * the example host copies into its printed reply.
 */
package g.main;

import org.json.JSONObject;

public class BridgeResult {
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_FAILURE = 0;
    public static final int CODE_NO_PRIVILEGE = -1;

    public static final Factory FACTORY = new Factory();

    public final int code;
    public final String message;
    public final JSONObject data;

    /**
     * Package-private, so code outside g.main has to build results through Factory or
     * BridgeResponses.
     */
    BridgeResult(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static final class Factory {
        public BridgeResult success(JSONObject data, String message) {
            return new BridgeResult(CODE_SUCCESS, message, data);
        }

        public BridgeResult failure(String message, JSONObject data) {
            return new BridgeResult(CODE_FAILURE, message, data);
        }
    }
}
