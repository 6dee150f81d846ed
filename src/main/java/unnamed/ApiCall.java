/*
 * Wraps an OkHttp request as a cancellable, cloneable call that runs blocking through execute or
 * with a callback through enqueue.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;

public interface ApiCall<T> extends Cloneable {
    void cancel();

    ApiCall<T> clone();

    Response<T> execute() throws IOException;

    boolean isCanceled();

    Request request();

    void enqueue(Callback<T> callback);
}
