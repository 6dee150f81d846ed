/*
 * Restarts a GIF: resets the drawable's native decoder while holding the handle's lock, then
 * starts the drawable again only if the native reset reported success.
 */
package unnamed;

import pl.droidsonroids.gif.GifInfoHandle;

public class GifRestartTask extends GifTaskBase {
   public final GifDrawable drawable;

   public GifRestartTask(GifDrawable drawable, GifDrawable owner) {
      super(owner);
      this.drawable = drawable;
   }

   @Override
   public void restartGif() {
      GifInfoHandle handle = this.drawable.mNativeInfoHandle;
      boolean reset;
      synchronized (handle) {
         reset = GifInfoHandle.reset(handle.gifInfoPtr);
      }

      if (reset) {
         this.drawable.start();
      }

   }
}
