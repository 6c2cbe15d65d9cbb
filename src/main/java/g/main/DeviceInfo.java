package g.main;

import android.content.Context;

import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import java.util.UUID;

/**
 * The ids the SDK reports. The registration server that assigns them can't be had, so each is made
 * once on this device and kept in the SDK's store.
 */
public final class DeviceInfo {
    public static String getDeviceId() {
        return getOrCreate("device_id");
    }

    public static String getInstallId() {
        return getOrCreate("install_id");
    }

    private static synchronized String getOrCreate(String key) {
        Context context = SdkCoreData.getInstance().getAppContext();
        String id = KeyValueStorage.get(key, context, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            KeyValueStorage.put(key, id, context);
        }
        return id;
    }
}
