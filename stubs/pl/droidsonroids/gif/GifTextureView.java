// Stand-in for pl.droidsonroids.gif.GifTextureView of android-gif-drawable 1.2.28 (its native part cannot
// load on the JVM): only the placeholder listener type the app implements.
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.view.TextureView;

/**
 * Draws nothing itself, unlike the library's view.
 */
public class GifTextureView extends TextureView {

    public GifTextureView(Context context) {
        super(context);
    }

    public interface PlaceholderDrawListener {
        void onDrawPlaceholder(Canvas canvas);
    }
}
