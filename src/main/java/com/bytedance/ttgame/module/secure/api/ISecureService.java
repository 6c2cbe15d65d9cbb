/*
 * Supplies, as one string, the identity headers that the SDK's requests carry.
 */
package com.bytedance.ttgame.module.secure.api;

public interface ISecureService {
    String getSecureHeaders();
}
