/*
 * MutableLiveData with an update method that picks setValue or postValue by the calling thread, so
 * callers need not know which thread they run on.
 */
package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData that can be written from any thread.
 */
public class MutableData<T> extends MutableLiveData<T> {
    public MutableData() {
        super();
    }

    public MutableData(T value) {
        super(value);
    }

    /**
     * Sets the value at once on the main thread, otherwise posts it there.
     */
    public void update(T value) {
        // setValue throws off the main thread, while postValue on the main thread would only apply
        // the change later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
