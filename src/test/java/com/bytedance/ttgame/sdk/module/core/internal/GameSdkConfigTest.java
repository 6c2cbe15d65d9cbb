/*
 * Tests GameSdkConfig's session fields under Robolectric. Setting a unique id must reach the
 * analytics log. The last unique id and the advertising id must come back from the store after
 * restart clears their static fields. resetUserInfo must clear the live user fields but keep the
 * last id.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.android.common.lib.AppLogNewUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameSdkConfigTest {
    @Before
    public void startSdk() {
        // Only the application context matters here, so the config is left null.
        SdkCoreData.getInstance().init(RuntimeEnvironment.getApplication(), null);
    }

    /** What a fresh process has: nothing but the store. */
    private static void restart() throws Exception {
        // Nulling the static copies means the asserts that follow can only pass if the getters
        // read back what was stored, as they would after a process restart.
        for (String field : new String[]{"uniqueIdLast", "adid"}) {
            java.lang.reflect.Field f = GameSdkConfig.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Test
    public void signedInUserSession() throws Exception {
        assertTrue(GameSdkConfig.setUniqueId("u-1"));
        AppLogNewUtils.onEventV3("login", null);
        // The first AppLog line must end with the id just set, which shows that setUniqueId passed
        // it on to the analytics log.
        assertTrue(ShadowLog.getLogsForTag("AppLog").get(0).msg.endsWith("user_unique_id=u-1"));
        // Empty and null ids are both rejected with false.
        assertFalse(GameSdkConfig.setUniqueId(""));
        assertFalse(GameSdkConfig.setUniqueId(null));
        restart();
        assertEquals("u-1", GameSdkConfig.getsUniqueIdLast());

        GameSdkConfig.setUniqueId("u-2");
        GameSdkConfig.setAccessToken("token");
        GameSdkConfig.setsUserId(7);
        GameSdkConfig.setLoginWay("guest");
        GameSdkConfig.setsIsVerify(true);
        // The reset clears the live session, but the last unique id survives it, so "u-2" is still
        // reported afterwards.
        GameSdkConfig.resetUserInfo();
        assertEquals("", GameSdkConfig.getUniqueId());
        assertEquals("", GameSdkConfig.getAccessToken());
        assertEquals(0, GameSdkConfig.getsUserId());
        assertNull(GameSdkConfig.getLoginWay());
        assertFalse(GameSdkConfig.getsIsVerify());
        assertEquals("u-2", GameSdkConfig.getsUniqueIdLast());
    }

    @Test
    public void advertisingIdOutlivesARestart() throws Exception {
        GameSdkConfig.setAdid("ad-1");
        restart();
        assertEquals("ad-1", GameSdkConfig.getAdid());
    }
}
