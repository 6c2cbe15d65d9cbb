/*
 * Exposes synchronous bridge methods that a caller invokes by name. Through them it reads device,
 * locale, app and user fields, logs events, registers and reads A/B experiments, and fetches
 * secure headers. Each method builds a JSONObject and wraps it in a BridgeResult, reading shared
 * state from GameSdkConfig, SdkCoreData, DeviceInfo and the ServiceManager registry rather than
 * keeping its own. getAppInfo is the one method here that consults PRIVILEGE_CHECKER, and it
 * delegates the field gathering to fillCommonParams, which subclasses can override. sendLogV3
 * forwards to sendEvent and reports its outcome as code 1 or 0.
 */
package g.main;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.applog.AppLogContext;
import com.bytedance.ttgame.framework.module.spi.ServiceManager;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.module.abtest.api.IABTestService;
import com.bytedance.ttgame.module.secure.api.ISecureService;
import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkInfoBridge extends AbstractBridgeModule {

    private static final String TAG = SdkInfoBridge.class.getSimpleName();

    /**
     * Lets subclasses supply their own bridge context; the public no-argument constructor passes
     * the default one.
     */
    protected SdkInfoBridge(@NotNull BridgeContext context) {
        super(context);
    }

    public SdkInfoBridge() {
        this(BridgeContexts.DEFAULT);
    }

    @BridgeMethod(value = "getAppInfo", mode = "SYNC", visibility = "public")
    public @NotNull BridgeResult getAppInfo(@BridgeRequestInject BridgeRequest request) {
        // Requests that fail the privilege check are refused with "noPrivilege" before any device
        // or user data is gathered.
        if (!PRIVILEGE_CHECKER.check(request)) {
            return BridgeResponses.permissionDenied("noPrivilege");
        }

        JSONObject json = new JSONObject();
        try {
            boolean privilengeValid = PRIVILEGE_CHECKER.check(request);
            // The request's activity serves as the context for the screen measurements. An
            // exception from any unguarded put inside fillCommonParams becomes a fail response
            // here rather than a partial result.
            fillCommonParams(request, json, privilengeValid, request.getActivity());
            return BridgeResponses.success(json);
        } catch (Exception e) {
            e.printStackTrace();
            return BridgeResponses.fail("get app info error");
        }
    }

    @BridgeMethod(value = "sendLogV3", mode = "SYNC")
    public BridgeResult sendLogV3(
            @BridgeRequestInject BridgeRequest request,
            @BridgeParam("__all_params__") JSONObject params
    ) {
        JSONObject result = new JSONObject();
        try {
            // With a non-null activity, sendEvent returns true only when "params" holds a JSON
            // object that parses, giving code 1; otherwise code 0. If params itself is null and
            // the activity isn't, the exception lands in the catch and the result is a failure.
            if (sendEvent(request.getActivity(), params)) {
                result.put("code", 1);
            } else {
                result.put("code", 0);
            }
        } catch (Exception e) {
            return BridgeResult.FACTORY.failure("error", result);
        }
        return BridgeResult.FACTORY.success(result, "success");
    }

    @BridgeMethod(value = "registerExperiments", mode = "SYNC")
    public BridgeResult registerExperiments(@BridgeParam("key") String key,
                                            @BridgeParam("owner") String owner,
                                            @BridgeParam("desc") String desc,
                                            @BridgeParam("defaultValue") Object value) {
        String defaultValue = "";
        // Only string defaults are kept; any other type, such as the number 5, a boolean or null,
        // registers with an empty default.
        if (value instanceof String) {
            defaultValue = (String) value;
        }
        ServiceManager.get().getService(IABTestService.class).registerExperiment(key, desc, owner, defaultValue);
        return BridgeResponses.success(new JSONObject());
    }

    @BridgeMethod(value = "getExperimentValue", mode = "SYNC")
    public BridgeResult getExperimentValue(@BridgeParam("key") String key,
                                           @BridgeParam("exposure") String exposure) {
        String value = ServiceManager.get().getService(IABTestService.class).getExperimentValue(key);
        JSONObject json = new JSONObject();
        try {
            // When the service returns null, org.json's put drops the key, so the response has no
            // "result" entry.
            json.put("result", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return BridgeResponses.success(json);
    }

    @BridgeMethod(value = "trackHeader", mode = "SYNC")
    public BridgeResult trackHeader() {
        // The secure headers come back from the service as one string and are returned unchanged
        // under "data".
        String secureHeaders = ServiceManager.get().getService(ISecureService.class).getSecureHeaders();
        JSONObject json = new JSONObject();
        try {
            json.put("data", secureHeaders);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return BridgeResponses.success(json);
    }

    /**
     * Writes OS, locale, channel, identity, SDK, user and screen fields into headers. The first
     * block is wrapped so that a failure there only drops its remaining keys, such as channel.
     * Every later put runs unguarded and can throw to the caller. Subclasses can override it to
     * change what getAppInfo returns.
     */
    protected void fillCommonParams(BridgeRequest request, JSONObject headers,
                                    boolean isPrivilegeValid, Context appContext) throws Exception {
        try {
            String os_version = Build.VERSION.RELEASE;
            // Caps the OS version at 10 characters, e.g. "13.0.0_r12345" becomes "13.0.0_r12";
            // null skips the cut.
            if (os_version != null && os_version.length() > 10) {
                os_version = os_version.substring(0, 10);
            }
            headers.put("os_version", os_version);
            // Joins language and country with a hyphen, e.g. "en" and "US" give "en-US";
            // app_region carries only the country part.
            headers.put("sdk_language", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
            headers.put("app_region", Locale.getDefault().getCountry());
            headers.put("device_type", Build.MODEL);

            // The channel key is only written when there is a request with an activity.
            if (request != null && request.getActivity() != null) {
                String channel = AppLogContext.getInstance().getPangoLinkChannel(request.getActivity());
                // When the link channel is empty, the fallback order is "bsdk" if SdkCoreData has
                // no config, then config.channel if channel_data is null, and otherwise
                // channel_data.
                if (TextUtils.isEmpty(channel)) {
                    if (SdkCoreData.getInstance().getConfig() == null) {
                        channel = "bsdk";
                    } else if (SdkCoreData.getInstance().getConfig().channel_data == null) {
                        channel = SdkCoreData.getInstance().getConfig().channel;
                    } else {
                        channel = SdkCoreData.getInstance().getConfig().channel_data;
                    }
                }
                headers.put("channel", channel);
            }
        } catch (Exception ignored) {
        }

        // From here on nothing is caught locally, so any failure propagates to getAppInfo.
        headers.put("platform", "0");
        headers.put("install_id", DeviceInfo.getInstallId());
        // req_id is the current time in milliseconds as a string, so two calls within the same
        // millisecond share a value.
        headers.put("req_id", String.valueOf(System.currentTimeMillis()));
        // Both keys carry the same unique id from GameSdkConfig, which is "" before a successful
        // setUniqueId or after resetUserInfo.
        headers.put("open_id", GameSdkConfig.getUniqueId());
        headers.put("openudid", GameSdkConfig.getUniqueId());

        headers.put("version_name", AppVersionUtils.getVersionName(SdkCoreData.getInstance().getAppContext()));
        headers.put("language", Locale.getDefault().getLanguage());
        headers.put("device_id", DeviceInfo.getDeviceId());
        headers.put("iid", DeviceInfo.getInstallId());
        headers.put("device_platform", "android");
        headers.put("access_token", GameSdkConfig.getAccessToken());
        // The flavor picks which of the two SDK version constants is sent as gsdk_version.
        if (FlavorUtilKt.isI18nFlavor()) {
            headers.put("gsdk_version", GameSdkConfig.GLOBAL_SDK_VERSION);
        } else {
            headers.put("gsdk_version", GameSdkConfig.SDK_VERSION);
        }
        // channel_op and aid are added only once SdkCoreData holds a config.
        if (SdkCoreData.getInstance().getConfig() != null) {
            headers.put("channel_op", SdkCoreData.getInstance().getConfig().getChannelOp());
        }
        if (SdkCoreData.getInstance().getConfig() != null) {
            headers.put("aid", SdkCoreData.getInstance().getConfig().appId);
        }

        UserInfo user = UserManagerHolder.INSTANCE.getCurrentUser();

        // userid_b and user_type appear only while UserManagerHolder has a current user.
        if (user != null) {
            headers.put("userid_b", user.getUserId());
            headers.put("user_type", user.getUserType());
        }

        // The status bar height is cast to int, which drops any fractional part.
        headers.put("status_bar_height", (int) ScreenUtils.getStatusBarHeight(appContext));
        headers.put("is_concave_screen", ScreenUtils.isConcaveScreen(appContext));
    }

    /**
     * Forwards a named event to AppLogNewUtils.onEventV3. It returns false for a null context, an
     * empty "params" value or one that does not parse as a JSON object. "params" may be a JSON
     * string or a nested object, because optString turns either into text. Example:
     * {"event":"open","params":"{\"k\":1}"} logs "open" with {"k":1} and returns true. An empty
     * event name is still sent if the params parse.
     */
    private boolean sendEvent(Context context, JSONObject params) {
        if (context == null) {
            return false;
        }
        String event = params.optString("event");
        String param = params.optString("params");
        if (!TextUtils.isEmpty(param)) {
            try {
                JSONObject jsonParams = new JSONObject(param);
                AppLogNewUtils.onEventV3(event, jsonParams);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }
}
