/*
 * Subclasses ud2a and overrides its chainable methods so each returns its result cast to
 * ImageRequestOptions, which lets a chain of calls keep this type. Nearly every override only
 * calls the parent version and casts. The exceptions are ϧ, which sets the inherited ϯ flag itself
 * and returns this, and Ԙ, which routes through ԙ with a second argument of true. Each cast throws
 * ClassCastException if the parent call returns an object of another type.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * 自定义可继续链式调用
 */
@SuppressWarnings("unused")
public final class ImageRequestOptions extends ud2a implements Cloneable {

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Builds the copy through the parent's Ϣ_2 rather than Object.clone, then casts it back so
        // callers get this type.
        return (ImageRequestOptions) super.Ϣ_2();
    }

    /**
     * Does the same as the Ͳ override below but keeps a typed parameter and return type, so
     * callers need no cast.
     */
    public ImageRequestOptions applyCompatible(u3cc<?> other) {
        return (ImageRequestOptions) super.Ͳ(other);
    }

    @Override
    public u3cc Ͳ(u3cc other) {
        return (ImageRequestOptions) super.Ͳ(other);
    }

    @Override
    public u3cc ͷ() {
        return (ImageRequestOptions) super.ͷ();
    }

    @Override
    public u3cc Ϣ_2() {
        return (ImageRequestOptions) super.Ϣ_2();
    }

    @Override
    public u3cc ϣ(Class resourceClass) {
        return (ImageRequestOptions) super.ϣ(resourceClass);
    }

    @Override
    public u3cc Ϥ(u1dc strategy) {
        return (ImageRequestOptions) super.Ϥ(strategy);
    }

    @Override
    public u3cc ϥ(DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.ϥ(strategy);
    }

    @Override
    public u3cc ϧ() {
        // Sets the inherited flag and returns this object directly rather than calling the
        // parent's ϧ.
        this.ϯ = true;
        return this;
    }

    @Override
    public u3cc Ϩ() {
        return (ImageRequestOptions) super.Ϩ();
    }

    @Override
    public u3cc ϩ() {
        return (ImageRequestOptions) super.ϩ();
    }

    @Override
    public u3cc Ϫ() {
        return (ImageRequestOptions) super.Ϫ();
    }

    @Override
    public u3cc Ϯ(int width, int height) {
        return (ImageRequestOptions) super.Ϯ(width, height);
    }

    @Override
    public u3cc ϯ(int resourceId) {
        return (ImageRequestOptions) super.ϯ(resourceId);
    }

    @Override
    public u3cc Ӻ(Drawable drawable) {
        return (ImageRequestOptions) super.Ӻ(drawable);
    }

    @Override
    public u3cc ӻ(Priority priority) {
        return (ImageRequestOptions) super.ӻ(priority);
    }

    @Override
    public u3cc ӽ(ue84 option, Object arg) {
        return (ImageRequestOptions) super.ӽ(option, arg);
    }

    @Override
    public u3cc Ԕ(u4df signature) {
        return (ImageRequestOptions) super.Ԕ(signature);
    }

    @Override
    public u3cc ԕ(float sizeMultiplier) {
        return (ImageRequestOptions) super.ԕ(sizeMultiplier);
    }

    @Override
    public u3cc Ԗ(boolean skip) {
        return (ImageRequestOptions) super.Ԗ(skip);
    }

    @Override
    public u3cc Ԙ(u16f transformation) {
        // Calls ԙ with true as its second argument instead of super.Ԙ. The cast assumes ԙ returns
        // an object of this type.
        return (ImageRequestOptions) ԙ(transformation, true);
    }

    @Override
    public u3cc Ԣ(boolean retrieveOnly) {
        return (ImageRequestOptions) super.Ԣ(retrieveOnly);
    }

}
