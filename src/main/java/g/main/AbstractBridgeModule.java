package g.main;

import android.net.Uri;

public abstract class AbstractBridgeModule {
    /** Lets a page through only when its URL is on the SDK's own host or a subdomain of it. */
    protected static final PrivilegeChecker PRIVILEGE_CHECKER = request -> {
        String host = request == null || request.getUrl() == null ? null : Uri.parse(request.getUrl()).getHost();
        String sdkHost = Uri.parse(ModuleBuildConfig.BASE_URL).getHost();
        return host != null && (host.equals(sdkHost) || host.endsWith("." + sdkHost));
    };

    protected final BridgeContext context;

    protected AbstractBridgeModule(BridgeContext context) {
        this.context = context;
    }

    public interface PrivilegeChecker {
        boolean check(BridgeRequest request);
    }
}
