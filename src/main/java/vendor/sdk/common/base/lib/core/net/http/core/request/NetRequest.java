package vendor.sdk.common.base.lib.core.net.http.core.request;

/**
 * A request sent over HTTP.
 */
public abstract class NetRequest extends BaseRequest {

    /**
     * Passes url and method unchanged to BaseRequest.
     */
    protected NetRequest(String url, String method) {
        super(url, method);
    }
}
