/*
 * Saves and restores the playback state of GIF drawables along with a view's saved state, keeping
 * one long array per drawable slot. The Drawable constructor captures native state for each
 * GifDrawable and stores null for any other drawable. writeToParcel writes a count followed by
 * each array, and the Parcel constructor reads them back in that same order. restoreFrame then
 * pushes one slot's state back into a matching GifDrawable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import pl.droidsonroids.gif.GifInfoHandle;

public class GifSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<GifSavedState> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new GifSavedState(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return new GifSavedState[size];
        }
    };
    /**
     * Uses the same indexes as the drawables it was built from. A null entry means that slot held
     * no GifDrawable and has nothing to restore.
     */
    public final long[][] savedStates;

    public GifSavedState(Parcel parcel) {
        super(parcel);
        // The count written first by writeToParcel sizes the array. Each slot is then read with
        // createLongArray in the same order, and a slot written as null reads back as null.
        this.savedStates = new long[parcel.readInt()][];
        int i = 0;
        while (true) {
            long[][] states = this.savedStates;
            if (i >= states.length) {
                return;
            }
            states[i] = parcel.createLongArray();
            i++;
        }
    }

    /**
     * Single-slot form for a caller that already holds the raw state, which is stored at index 0.
     */
    public GifSavedState(Parcelable parcelable, long[] state) {
        super(parcelable);
        this.savedStates = new long[1][];
        this.savedStates[0] = state;
    }

    public GifSavedState(Parcelable parcelable, Drawable... drawables) {
        super(parcelable);
        this.savedStates = new long[drawables.length][];
        for (int i = 0; i < drawables.length; i++) {
            Drawable drawable = drawables[i];
            if (drawable instanceof GifDrawable) {
                long[][] states = this.savedStates;
                GifInfoHandle gifInfoHandle = ((GifDrawable) drawable).infoHandle;
                // Native state is read while holding the info handle's lock, the same lock
                // restoreFrame takes before writing it back.
                synchronized (gifInfoHandle) {
                    states[i] = GifInfoHandle.getSavedState(gifInfoHandle.gifInfoPtr);
                }
            } else {
                this.savedStates[i] = null;
            }
        }
    }

    @Override // android.os.Parcelable, android.view.View.BaseSavedState
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.savedStates.length);
        for (long[] state : this.savedStates) {
            parcel.writeLongArray(state);
        }
    }

    public void restoreFrame(Drawable drawable, int index) {
        int restoreSavedState;
        long[][] states = this.savedStates;
        // Returns with no change when the slot has no saved state or the drawable is not a
        // GifDrawable. The index must be within the number of saved slots.
        if (states[index] == null || !(drawable instanceof GifDrawable)) {
            return;
        }
        GifDrawable gifDrawable = (GifDrawable) drawable;
        GifInfoHandle gifInfoHandle = gifDrawable.infoHandle;
        long[] state = states[index];
        Bitmap bitmap = gifDrawable.buffer;
        // The native restore receives the saved array and the drawable's buffer bitmap under the
        // handle lock, and its int result is then passed to applyRestoredState.
        synchronized (gifInfoHandle) {
            restoreSavedState = GifInfoHandle.restoreSavedState(gifInfoHandle.gifInfoPtr, state, bitmap);
        }
        gifDrawable.applyRestoredState(restoreSavedState);
    }
}
