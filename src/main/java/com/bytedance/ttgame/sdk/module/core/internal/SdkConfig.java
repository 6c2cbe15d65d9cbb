/*
 * Immutable holder of the app id and channel values passed to SdkCoreData.init; only channelOp is
 * private and is read through getChannelOp.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

/** What the game hands the SDK at init. */
public class SdkConfig {
    public final int appId;
    public final String channel;
    public final String channel_data;
    private final String channelOp;

    public SdkConfig(int appId, String channel, String channel_data, String channelOp) {
        this.appId = appId;
        this.channel = channel;
        this.channel_data = channel_data;
        this.channelOp = channelOp;
    }

    public String getChannelOp() {
        return channelOp;
    }
}
