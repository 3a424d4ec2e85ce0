package vendor.sdk.common.base.lib.core.net.http.core.request;

import vendor.sdk.common.base.lib.core.net.http.core.response.NetResponse;

/**
 * Receives the result of a request on the main thread. Both methods are no-ops, so subclasses may
 * call super first.
 */
public abstract class NetCallback<T, R extends BaseRequest> {

    /**
     * Called when response.code is 0; every other code goes to onNetError.
     */
    public void onNetSuccess(R request, NetResponse<T, R> response) {
    }

    public void onNetError(R request, NetResponse<T, R> response) {
    }
}
