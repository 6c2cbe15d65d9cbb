/*
 * Holds one shared, empty BridgeContext that callers can pass to bridge modules.
 */
package g.main;

public final class BridgeContexts {
    public static final BridgeContext DEFAULT = new BridgeContext() {
    };
}
