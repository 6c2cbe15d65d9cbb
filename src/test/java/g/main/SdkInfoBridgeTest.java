/*
 * Robolectric tests of SdkInfoBridge against an SDK started with the overseas app id, channel
 * google_play and channel op "op". They check that getAppInfo answers only pages on the SDK host
 * and what it reports. They check that sendLogV3 logs only when the request has an activity, how
 * registered experiment values come back, and that trackHeader carries the same ids getAppInfo
 * reports.
 */
package g.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkInfoBridgeTest {
    /**
     * A page on a subdomain, so its host ends with a dot plus the SDK host and passes the
     * privilege check.
     */
    private static final String PAGE = "https://events.sdk.example/page";
    private final SdkInfoBridge bridge = new SdkInfoBridge();

    @Before
    public void startSdk() {
        SdkCoreData.getInstance().init(RuntimeEnvironment.getApplication(),
                new SdkConfig(GameSdkConfig.OVERSEA_AID, "google_play", null, "op"));
    }

    /**
     * A null link gives an intent with no data, so the link channel is empty and the bridge
     * reports the configured channel instead.
     */
    private static BridgeRequest request(String link, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, link == null ? null : Uri.parse(link));
        return new BridgeRequest(Robolectric.buildActivity(Activity.class, intent).setup().get(), url);
    }

    @Test
    public void getAppInfoOnlyForPagesOnTheSdkHost() {
        // Both the exact SDK host and a subdomain page succeed with code 1.
        assertEquals(1, bridge.getAppInfo(request(null, "https://sdk.example/")).code);
        assertEquals(1, bridge.getAppInfo(request(null, PAGE)).code);
        // Rejected in turn: a different host, notsdk.example (ends with the host name but without
        // a dot before it), sdk.example.evil (only starts with it) and a null URL.
        for (String url : new String[]{"https://evil.example/", "https://notsdk.example/", "https://sdk.example.evil/", null}) {
            BridgeResult denied = bridge.getAppInfo(request(null, url));
            assertEquals(-1, denied.code);
            assertEquals("noPrivilege", denied.message);
            assertNull(denied.data);
        }
    }

    @Test
    public void getAppInfoReportsDeviceAppAndUser() throws Exception {
        GameSdkConfig.setUniqueId("u-1");
        GameSdkConfig.setAccessToken("token-1");
        UserManagerHolder.INSTANCE.setCurrentUser(new UserInfo(42, 3));
        Application app = RuntimeEnvironment.getApplication();
        // Sets the installed version so that version_name can be checked.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.4.2";
        JSONObject info = bridge.getAppInfo(request("game://open?channel=spring", PAGE)).data;
        assertEquals("spring", info.getString("channel"));
        assertEquals("u-1", info.getString("open_id"));
        assertEquals("token-1", info.getString("access_token"));
        assertEquals("1.4.2", info.getString("version_name"));
        assertEquals(42, info.getLong("userid_b"));
        assertEquals(3, info.getInt("user_type"));
        assertEquals(GameSdkConfig.OVERSEA_AID, info.getInt("aid"));
        assertEquals("op", info.getString("channel_op"));
        assertEquals(DeviceInfo.getDeviceId(), info.getString("device_id"));
        assertEquals(info.getString("install_id"), info.getString("iid"));
        // Robolectric's platform resources define status_bar_height, so the lookup finds a
        // positive size.
        assertTrue(info.getInt("status_bar_height") > 0);
        // The test activity's window has no display cutout, so the flag is false.
        assertFalse(info.getBoolean("is_concave_screen"));

        // Without a channel in the link, the channel comes from SdkConfig.
        assertEquals("google_play", bridge.getAppInfo(request(null, PAGE)).data.getString("channel"));
    }

    @Test
    public void sendLogV3LogsOnlyWithAnActivity() throws Exception {
        // The nested params are JSON text, and the log line must show them unchanged.
        JSONObject params = new JSONObject().put("event", "lottery_open").put("params", "{\"round\":3}");
        // The result's data carries its own code, 1 when the event was logged.
        assertEquals(1, bridge.sendLogV3(request(null, PAGE), params).data.getInt("code"));
        assertEquals(1, ShadowLog.getLogsForTag("AppLog").size());
        assertTrue(ShadowLog.getLogsForTag("AppLog").get(0).msg.contains("event=lottery_open params={\"round\":3}"));

        // With no activity the inner code is 0 and no log line is added, so the AppLog count stays
        // at 1.
        assertEquals(0, bridge.sendLogV3(new BridgeRequest(null, PAGE), params).data.getInt("code"));
        assertEquals(1, ShadowLog.getLogsForTag("AppLog").size());
    }

    @Test
    public void registeredExperimentsKeepTheirValues() throws Exception {
        bridge.registerExperiments("layout", "events", "grid or wheel", "grid");
        // A non-string default such as 3 comes back as an empty result, while the string default
        // "grid" comes back as it is.
        bridge.registerExperiments("rounds", "events", "a number", 3);
        assertEquals("grid", bridge.getExperimentValue("layout", null).data.getString("result"));
        assertEquals("", bridge.getExperimentValue("rounds", null).data.getString("result"));
        // An unregistered key gives data with no result key at all.
        assertFalse(bridge.getExperimentValue("unknown", null).data.has("result"));
    }

    @Test
    public void trackHeaderCarriesTheDeviceIds() throws Exception {
        JSONObject info = bridge.getAppInfo(request(null, PAGE)).data;
        // trackHeader wraps the secure headers as JSON text under "data", so they are parsed a
        // second time.
        JSONObject headers = new JSONObject(bridge.trackHeader().data.getString("data"));
        // The headers and getAppInfo read the same stored ids, so both values match.
        assertEquals(info.getString("device_id"), headers.getString("device_id"));
        assertEquals(info.getString("install_id"), headers.getString("install_id"));
    }
}
