package vendor.sdk.common.base.lib.core.net.http.core.request;

/**
 * A request whose response body is a JSON object.
 */
public abstract class JsonRequest extends NetRequest {

    /**
     * The HTTP method is fixed by the subclass, GetRequest or PostRequest.
     */
    protected JsonRequest(String url, String method) {
        super(url, method);
    }
}
