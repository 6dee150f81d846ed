/*
 * Delivers a finished call's response to its callback, or reports a failure instead if the call
 * has been canceled by then.
 */
package unnamed;

import java.io.IOException;

public final class DeliverResponseRunnable implements Runnable {
   public final Callback callback;
   public final Response response;
   public final CallTask call;

   public DeliverResponseRunnable(CallTask call, Callback callback, Response response) {
      super();
      this.call = call;
      this.callback = callback;
      this.response = response;
   }

   @Override
   public final void run() {
      CallTask task = this.call;
      // Cancellation is checked when this runs, not when it is built. A cancel that lands between
      // scheduling and running turns the response into an IOException "Canceled".
      if (task.outer.delegate.isCanceled()) {
         callback.onFailure(task.outer, new IOException("Canceled"));
      } else {
         callback.onResponse(task.outer, this.response);
      }
   }
}
