/*
 * Abstract callback that reports either a retrieved Typeface with a boolean flag or a failed
 * request with an int code.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class TypefaceCallback {
    public abstract void onFontRetrieved(Typeface typeface, boolean z);

    public abstract void onRequestFailed(int i);
}
