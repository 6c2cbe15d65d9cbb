package g.main;

import com.bytedance.ttgame.module.secure.api.ISecureService;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stands in for the security SDK that signs the SDK's requests (outside code, not rebuilt here):
 * it returns the identity headers that the SDK's requests carry.
 */
public class SecureServiceImpl implements ISecureService {
    @Override
    public String getSecureHeaders() {
        return new JSONObject(Map.of("device_id", DeviceInfo.getDeviceId(),
                "install_id", DeviceInfo.getInstallId())).toString();
    }
}
