package g.main;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.ss.android.common.lib.AppLogNewUtils;

/** Hands the signed-in user's unique id on to the analytics log, so that later events carry it. */
public final class IdentityRefresher {
    public static void refresh() {
        AppLogNewUtils.setUserUniqueId(GameSdkConfig.getUniqueId());
    }
}
