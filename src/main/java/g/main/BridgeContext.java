/*
 * Marker type given to each bridge module's constructor; it declares no members.
 */
package g.main;

public interface BridgeContext {
}
