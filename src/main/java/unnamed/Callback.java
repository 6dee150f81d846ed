/*
 * Receives the outcome of an ApiCall, either a failure with its throwable or a response.
 */
package unnamed;

public interface Callback<T> {
    void onFailure(ApiCall<T> apiCall, Throwable throwable);

    void onResponse(ApiCall<T> apiCall, Response<T> response);
}
