package unnamed;

public final class ErrorDispatcher implements Runnable {
   public final CallTask owner;
   public final Callback callback;
   public final Throwable error;

   public ErrorDispatcher(CallTask owner, Callback callback, Throwable error) {
      this.owner = owner;
      this.callback = callback;
      this.error = error;
   }

   /**
    * Passes the owner's outer call and the stored error to onFailure, on whatever thread runs this.
    */
   @Override
   public final void run() {
      this.callback.onFailure(this.owner.outer, this.error);
   }
}
