package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's view models; created by ViewModelProviderHolder.
 */
public class BaseViewModel extends ViewModel {
}
