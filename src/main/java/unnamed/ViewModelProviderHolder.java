/*
 * Builds a ViewModelProvider in one of two ways: from a store owner with the plain no-argument
 * factory, or from a bare store with the factory held in ViewModelStoreOwnerInfo. getViewModel
 * returns the single instance the store keeps for each class, creating it on first use.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Wraps a ViewModelProvider over one view model store (an activity's or the application's).
 */
public class ViewModelProviderHolder {
    public final ViewModelProvider provider;

    public ViewModelProviderHolder(ViewModelStoreOwner owner) {
        // NewInstanceFactory calls the no-argument constructor, so view models made this way take
        // no arguments.
        this.provider = new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory());
    }

    public ViewModelProviderHolder(ViewModelStore store, ViewModelStoreOwnerInfo ownerInfo) {
        this.provider = new ViewModelProvider(store, ownerInfo.factory);
    }

    public <T extends BaseViewModel> T getViewModel(Class<T> modelClass) {
        return provider.get(modelClass);
    }

    /**
     * The factory that builds view models for an application-wide store.
     */
    public static class ViewModelStoreOwnerInfo {
        public final ViewModelProvider.Factory factory;

        public ViewModelStoreOwnerInfo(ViewModelProvider.Factory factory) {
            this.factory = factory;
        }

        public static ViewModelStoreOwnerInfo of(Application application) {
            // The shared application factory can also build AndroidViewModel subclasses, which
            // receive the Application.
            return new ViewModelStoreOwnerInfo(ViewModelProvider.AndroidViewModelFactory.getInstance(application));
        }
    }
}
