/*
 * Holds the SDK's session state in static fields shared across the process: the logged-in unique
 * id, access token, user details, role fields, login id and a UI flag. Two values are also
 * persisted through KeyValueStorage. These are the adid and the last non-empty unique id; they are
 * written when set and read back from storage whenever the in-memory copy is empty. setUniqueId
 * also triggers IdentityRefresher. resetUserInfo clears the per-login fields but leaves the
 * persisted values and the other fields as they are.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.util.StringUtil;

import g.main.IdentityRefresher;
import g.main.KeyValueStorage;

import java.util.UUID;

public class GameSdkConfig {
    public final static int DOMESTIC_AID = 1781;
    public final static int OVERSEA_AID = 1782;

    //app id
    public final static int DOMESTIC_SDK_APP_ID = 2292;
    public final static int OVERSEA_SDK_APP_ID = 2293;

    public static final String SDK_VERSION = "2.6.0-alpha43";
    
    public static final String GLOBAL_SDK_VERSION = "2.6.0-alpha43";

    /**
     * uniqueId starts as an empty string. uniqueIdLast starts as null, so getsUniqueIdLast reads
     * from storage until the first successful setUniqueId.
     */
    private static String uniqueId = "";
    private static String uniqueIdLast;

    private static String accessToken = "";

    public static String serverID = "";
    public static String roleId = "";
    public static String roleName = "";

    private static String adid = "";

    private static long userId;
    private static String loginWay;
    private static String userCreateTime = "";
    private static boolean isVerify = false;

    private static String gmPatchVersion = "";

    /**
     * A non-empty id is stored, saved as the last id, and triggers an identity refresh; the method
     * then returns true. An empty or null id is still stored in memory but leaves the saved last
     * id unchanged, and the method returns false.
     */
    public static boolean setUniqueId(String uniqueId) {
        if (!TextUtils.isEmpty(uniqueId)) {
            GameSdkConfig.uniqueId = uniqueId;
            saveUniqueIdLast(uniqueId);
            IdentityRefresher.refresh();
            return true;
        }
        
        GameSdkConfig.uniqueId = uniqueId;
        return false;
    }

    public static String getUniqueId() {
        return uniqueId;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String accessToken) {
        GameSdkConfig.accessToken = accessToken;
    }


    public static void setAdid(String a_Adid) {
        adid = a_Adid;
        KeyValueStorage.put("adid", adid, SdkCoreData.getInstance().getAppContext());
    }

    public static String getAdid() {
        // Reads memory first; when the field is null or empty, it falls back to the stored "adid",
        // with "" as the default, so a value set in an earlier run is still returned.
        if (!StringUtil.isNullOrEmpty(adid)) {
            return adid;
        }
        return KeyValueStorage.get("adid", SdkCoreData.getInstance().getAppContext(), "");
    }

    public static String getsUniqueIdLast() {
        // Uses the same memory-then-storage fallback under the key "unique_id_last", which only
        // setUniqueId writes, through saveUniqueIdLast.
        if (!StringUtil.isNullOrEmpty(uniqueIdLast)) {
            return uniqueIdLast;
        }
        return KeyValueStorage.get("unique_id_last", SdkCoreData.getInstance().getAppContext(), "");
    }

    private static void saveUniqueIdLast(String newUniqueId) {
        uniqueIdLast = newUniqueId;
        KeyValueStorage.put("unique_id_last", newUniqueId, SdkCoreData.getInstance().getAppContext());
    }

    public static long getsUserId() {
        return userId;
    }

    public static void setsUserId(long sUserId) {
        userId = sUserId;
    }
    
    public static String getLoginWay() {
        return loginWay;
    }
    
    public static void setLoginWay(String loginWay) {
        GameSdkConfig.loginWay = loginWay;
    }

    public static String getUserCreateTime() {
        return userCreateTime;
    }

    public static void setUserCreateTime(String create) {
        GameSdkConfig.userCreateTime = create;
    }

    public static boolean getsIsVerify() {
        return isVerify;
    }
    public static void setsIsVerify(boolean verify) {
        isVerify = verify;
    }

    public static void setGMPatchVersion(String patchVer) {
        gmPatchVersion = patchVer;
    }

    public static String getGMPatchVersion() {
        return gmPatchVersion;
    }

    private static String loginId = "";

    public static String getLoginId() {
        return loginId;
    }

    /**
     * Each call replaces loginId with a fresh random UUID; until the first call it is "".
     */
    public static void setLoginId() {
        GameSdkConfig.loginId = UUID.randomUUID().toString();
    }

    private static int uiFlag = 0;

    public static int getUiFlag() {
        return uiFlag;
    }

    public static void setUiFlag(int uiFlag) {
        GameSdkConfig.uiFlag = uiFlag;
    }

    /**
     * Clears only uniqueId, userId, accessToken, loginWay and isVerify. uniqueIdLast, adid, the
     * role fields, loginId, userCreateTime, uiFlag and gmPatchVersion keep their values, so
     * getsUniqueIdLast still returns the previous id after this call.
     */
    public static void resetUserInfo(){
        uniqueId = "";
        userId = 0;
        accessToken = "";
        loginWay = null;
        isVerify = false;
    }
}
