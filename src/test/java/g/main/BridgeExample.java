/*
 * Reads a JSON description of a game and a list of page calls, sets up the SDK, the signed-in user
 * and a launched activity from it, then sends each call to the SdkInfoBridge method whose
 * @BridgeMethod value matches the call's name. The arguments method fills each call's arguments by
 * reflection from parameter annotations. Each call prints one JSON line with code, message and
 * data, and analytics log lines appear on standard output between them.
 */
package g.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's example: plays the game that loads the SDK and the web-view bridge host that routes a page's
 * calls to SdkInfoBridge. Run it with: mvn -q test -Dtest=BridgeExample -Dcalls=example/calls.json
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeExample {
    @Test
    public void run() throws Exception {
        JSONObject input = new JSONObject(Files.readString(Paths.get(System.getProperty("calls", "example/calls.json"))));

        // The game: its installed version, the SDK's init and the signed-in user.
        Application app = RuntimeEnvironment.getApplication();
        // Sets the version name in Robolectric's package manager so the bridge's version lookup
        // sees it; a missing version_name becomes "".
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName =
                input.optString("version_name");
        JSONObject config = input.getJSONObject("config");
        // text keeps a JSON null as Java null, so channel_data and the other strings can be null;
        // aid is required, and getInt throws when it is missing.
        SdkCoreData.getInstance().init(app, new SdkConfig(config.getInt("aid"), text(config, "channel"),
                text(config, "channel_data"), text(config, "channel_op")));
        JSONObject user = input.optJSONObject("user");
        // Without a user object, no session is set up and the user fields keep whatever they
        // already held.
        if (user != null) {
            GameSdkConfig.setUniqueId(user.optString("unique_id"));
            GameSdkConfig.setAccessToken(user.optString("access_token"));
            GameSdkConfig.setsUserId(user.optLong("user_id"));
            UserManagerHolder.INSTANCE.setCurrentUser(new UserInfo(user.optLong("user_id"), user.optInt("user_type")));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(input.optString("link")));
        // setup() takes the activity through create, start, resume and visible, so it has an
        // attached window for the cutout check.
        Activity activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        // Sends Android log output, including each analytics event line, to standard output so it
        // interleaves with the printed results.
        ShadowLog.stream = System.out; // the analytics log's lines

        // The bridge host: each call goes to the @BridgeMethod of that name.
        BridgeRequest request = new BridgeRequest(activity, text(input, "page_url"));
        SdkInfoBridge bridge = new SdkInfoBridge();
        JSONArray calls = input.getJSONArray("calls");
        for (int i = 0; i < calls.length(); i++) {
            JSONObject call = calls.getJSONObject(i);
            // A call without params gets an empty object, so every named param reads as missing
            // instead of failing.
            JSONObject params = call.optJSONObject("params") == null ? new JSONObject() : call.getJSONObject("params");
            BridgeResult result = null;
            // getMethods lists only public methods; every method whose name matches is invoked,
            // and the result of the last one is kept.
            for (Method method : SdkInfoBridge.class.getMethods()) {
                BridgeMethod bridgeMethod = method.getAnnotation(BridgeMethod.class);
                if (bridgeMethod != null && bridgeMethod.value().equals(call.getString("method"))) {
                    result = (BridgeResult) method.invoke(bridge, arguments(method, request, params));
                }
            }
            // An unknown method name still produces a line, with code 0 as for an ordinary failure
            // and a message naming the call.
            System.out.println(result == null
                    ? new JSONObject().put("code", 0).put("message", "no such method: " + call.getString("method"))
                    : new JSONObject().put("code", result.code).put("message", result.message).put("data", result.data));
        }
    }

    /**
     * isNull is true both for a missing key and for a JSON null, and either one gives Java null
     * instead of an empty or literal string.
     */
    private static String text(JSONObject json, String name) {
        return json.isNull(name) ? null : json.optString(name);
    }

    /**
     * Builds one argument slot per declared parameter; a parameter without a recognised annotation
     * stays null.
     */
    private static Object[] arguments(Method method, BridgeRequest request, JSONObject params) {
        Annotation[][] annotations = method.getParameterAnnotations();
        Object[] arguments = new Object[annotations.length];
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof BridgeRequestInject) {
                    arguments[i] = request;
                } else if (annotation instanceof BridgeParam) {
                    String name = ((BridgeParam) annotation).value();
                    // "__all_params__" passes the whole params object; any other name takes that
                    // key's value, or null when the key is absent.
                    Object value = "__all_params__".equals(name) ? params : params.opt(name);
                    boolean text = method.getParameterTypes()[i] == String.class;
                    // A String parameter gets the value's text even if the JSON held an object, so
                    // {"round":3} arrives as the string {"round":3}; parameters of other types
                    // receive the raw JSON value.
                    arguments[i] = text && value != null ? value.toString() : value;
                }
            }
        }
        return arguments;
    }
}
