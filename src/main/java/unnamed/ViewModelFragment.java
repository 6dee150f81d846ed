/*
 * Fragment that stores its host AppCompatActivity in onAttach and lazily builds two
 * ViewModelProviderHolders. One is scoped to the activity. The other is backed by the
 * application's appViewModelStore, so its view models are shared across activities. Both getters
 * read the activity field, so they must not be called before onAttach.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.xxxlin.core.BaseApplication;
import com.xxxlin.core.utils.ToastUtils;

@SuppressLint("ValidFragment")
public class ViewModelFragment extends Fragment {

    public AppCompatActivity activity;

    public ViewModelProviderHolder fragmentProvider;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity; any other context throws ClassCastException here.
        activity = (AppCompatActivity) context;
    }

    // 获取Activity范围内共享的ViewModel
    public ViewModelProviderHolder activityProvider;

    public <T extends BaseViewModel> T getActivityViewModel(Class<T> modelClass) {
        // Created on the first call and reused afterwards, so repeated requests for one class go
        // through the same provider.
        if(activityProvider == null) {
            activityProvider = new ViewModelProviderHolder(activity);
        }
        return activityProvider.getViewModel(modelClass);
    }

    // 获取Application范围内共享的ViewModel
    public ViewModelProviderHolder applicationProvider;
    public <T extends BaseViewModel> T getApplicationViewModel(Class<T> modelClass) {
        if(applicationProvider == null) {
            // The application context must be a BaseApplication, since its appViewModelStore backs
            // this provider.
            BaseApplication app = (BaseApplication) activity.getApplicationContext();
            // This local shadows the activity field for the rest of the block.
            Activity activity = this.activity;
            Fragment fragment = this;
            if (fragment.getActivity() == null) {
                throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
            }
            Application application = activity.getApplication();
            if (application == null) {
                throw new IllegalStateException("Your activity/fragment is not yet attached to Application. "
                        + "You can't request ViewModel before onCreate call.");
            }
            ViewModelProviderHolder.ViewModelStoreOwnerInfo ownerInfo = ViewModelProviderHolder.ViewModelStoreOwnerInfo.of(application);
            // Built once and cached, like activityProvider; the owner info comes from the
            // application.
            applicationProvider = new ViewModelProviderHolder(app.appViewModelStore, ownerInfo);
        }
        return applicationProvider.getViewModel(modelClass);
    }

    public void showToast(int resId) {
        // The resource id is resolved to a string first, then shown as a short toast.
        ToastUtils.show(getString(resId), Toast.LENGTH_SHORT);
    }

}
