package vendor.sdk.common.base.lib.core.net.http.core.request;

/**
 * POST: the params are sent form-encoded, unless a JSON body is set.
 */
public class PostRequest extends JsonRequest {

    /**
     * Without a body the own params form the body, and the common params stay in the URL.
     */
    public PostRequest(String url) {
        super(url, "POST");
    }
}
