/*
 * Fragment for one design tab. onCreateView stacks each feature's view in a ScrollView, and
 * onViewCreated binds and refreshes the features against the owning TabbedDesignFragment's style,
 * then observes its StateHolderBase state. save republishes the style to every feature, and
 * saveLocal stores it without that. Activity results go to the startForResult callback and to
 * every feature.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;

import androidx.fragment.app.Fragment;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

/**
 * One tab of a design page: its features, one under the other. Each feature is bound once to the
 * style, then shown again on every change of it.
 */
public class TabInfo extends Fragment {
    public TabbedDesignFragment fragment;
    public int systemWidgetId = -1;
    public String serialId;
    public Drawable icon;
    public CharSequence title;
    /**
     * Must be set before the view is created, because onCreateView only iterates this array; left
     * empty, the tab shows an empty scroll view.
     */
    public BaseFeature[] features = new BaseFeature[0];
    public ResultCallback2<Integer, Intent> resultCallback;

    /**
     * Starts an activity whose result goes to callback (result code, data).
     */
    public void startForResult(Intent intent, ResultCallback2 callback) {
        // Only one callback can be pending: a second call before the first result replaces it, and
        // the callback stays set after it has run.
        resultCallback = callback;
        // 0x5C1 is the code that onActivityResult checks before handing the result to
        // resultCallback.
        startActivityForResult(intent, 0x5C1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (BaseFeature feature : features) {
            feature.fragment = this;
            list.addView(feature.createView(inflater, list));
        }
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an owning TabbedDesignFragment, the features are shown but never bound or
        // refreshed.
        if (fragment == null) {
            return;
        }
        PrefStore store = getStore();
        for (BaseFeature feature : features) {
            feature.bind(store);
            feature.refresh(store);
        }
        // Tied to the view's lifecycle, so the observer ends with the view. LiveData also delivers
        // its current value once the view is started, which refreshes every feature a second time.
        fragment.getViewModel(StateHolderBase.class).state.observe(getViewLifecycleOwner(), newStore -> {
            for (BaseFeature feature : features) {
                feature.refresh(newStore);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x5C1 && resultCallback != null) {
            resultCallback.onResult(resultCode, data);
        }
        // Every feature sees every result, including a 0x5C1 result already sent to
        // resultCallback.
        for (BaseFeature feature : features) {
            feature.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 组件自己的文件目录 <files>/.widget/<serialId>
     */
    public File getWidgetFilesDir() {
        // For example, serialId abc gives <files root>/.widget/abc; a null serialId gives a folder
        // named null.
        return new File(AppStorage.getFilesRoot(), ".widget" + File.separator + serialId);
    }

    public File getWidgetDir() {
        return getWidgetFilesDir();
    }

    /**
     * The style being designed.
     */
    public PrefStore getStore() {
        return fragment.getTabState();
    }

    /**
     * Publishes the changed style: the design page stores it, redraws the widget and every
     * feature shows it.
     */
    public void save(PrefStore store) {
        // setValue must run on the main thread, as LiveData requires.
        fragment.getViewModel(StateHolderBase.class).state.setValue(store);
    }

    /**
     * Stores the style and redraws the widget without showing it again in the features (the view
     * that changed it already shows it).
     */
    public void saveLocal(PrefStore store) {
        AppWidgetCenter center = AppWidgetCenter.instance;
        // Writes and redraws by fragment.serialId but doesn't touch the state LiveData, so no
        // feature refresh is triggered.
        center.widgetTableStore.save(fragment.serialId, store);
        center.refreshWidgetBySerialId(fragment.serialId);
    }
}
