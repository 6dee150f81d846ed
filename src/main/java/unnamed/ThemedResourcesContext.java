/*
 * A ContextThemeWrapper that answers resource, asset and class-loader lookups with the objects
 * given to its constructor instead of the base context's.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

/**
 * A themed context with its own Resources (so it can hold its own density) and its own class
 * loader (which layouts inflate their views with).
 */
public class ThemedResourcesContext extends ContextThemeWrapper {
    public final Resources resources;
    public final ClassLoader classLoader;

    public ThemedResourcesContext(Context base, int themeResId, ClassLoader classLoader, Resources resources) {
        super(base, themeResId);
        this.classLoader = classLoader;
        this.resources = resources;
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public AssetManager getAssets() {
        // Assets come from the supplied Resources, so asset lookups match the resources this
        // context returns rather than the base context's.
        return resources.getAssets();
    }

    @Override
    public ClassLoader getClassLoader() {
        return classLoader;
    }
}
