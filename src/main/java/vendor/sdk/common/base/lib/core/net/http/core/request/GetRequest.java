package vendor.sdk.common.base.lib.core.net.http.core.request;

/**
 * GET: the params go into the URL query.
 */
public class GetRequest extends JsonRequest {

    /**
     * form is never true for a GET, so own and common params all end up in the URL query.
     */
    public GetRequest(String url) {
        super(url, "GET");
    }
}
