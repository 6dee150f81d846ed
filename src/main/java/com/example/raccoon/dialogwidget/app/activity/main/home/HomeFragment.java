/*
 * Builds the home screen: a six-column grid RecyclerView filled by HomeItemAdapter, with logo and
 * search-box click handlers. initView wires the adapter, span lookup and spacing decoration.
 * observeViewModel sends config LiveData updates to HomeConfigObserver and sets the header
 * margins. The fragment is also the adapter's HomeCallback. Through it, an issued widget opens the
 * design screen, and an index selects one of four help dialogs.
 */
package com.example.raccoon.dialogwidget.app.activity.main.home;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeBinding;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.IssuedWidgetBean;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import unnamed.AppUpdateChecker;
import unnamed.BaseBindingFragment;
import unnamed.CancelBrowserListener;
import unnamed.CancelCopyListener;
import unnamed.CancelFaqListener;
import unnamed.CancelListener;
import unnamed.CancelQqListener;
import unnamed.CheckUpdateListener;
import unnamed.ConfigConsumer;
import unnamed.CopyAccountListener;
import unnamed.FaqListener;
import unnamed.HomeConfigObserver;
import unnamed.HomeItemAdapter;
import unnamed.HomeSearchClickListener;
import unnamed.HomeSpanSizeLookup;
import unnamed.Item;
import unnamed.JoinQqListener;
import unnamed.LogoClickListener;
import unnamed.Logger;
import unnamed.Refreshable;
import unnamed.TextBuilder;
import unnamed.TutorialListener;

public class HomeFragment extends BaseBindingFragment<FragmentMainHomeBinding> implements Refreshable, HomeItemAdapter.HomeCallback {

    /**
     * Created in initView. The span lookup and the spacing decoration both read from this same
     * instance, so replacing it later would leave them pointing at the old adapter.
     */
    public HomeItemAdapter adapter;

    @Override
    public void scrollToTop() {
        // Called through Refreshable. It animates the list back to its first item rather than
        // jumping there.
        binding.recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void initView() {
        binding.logo.setOnClickListener(new LogoClickListener(this));
        binding.searchBox.setOnClickListener(new HomeSearchClickListener(this));

        // The host activity must be a BaseAppActivity, or this cast throws ClassCastException.
        // Both of its density contexts go to the adapter, and the narrow one also becomes the
        // RecyclerView's UI context.
        BaseAppActivity activity = (BaseAppActivity) getActivity();

        adapter = new HomeItemAdapter(activity, activity.narrowDensityContext, activity.wideDensityContext, this);
        binding.recyclerView.setUiContext(activity.narrowDensityContext);

        // The grid has six spans per row. HomeSpanSizeLookup asks the adapter how many of the six
        // each position takes; for example, an item given 3 spans fills half a row and one given 6
        // fills a whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(UsageStatsUtils.getAppContext(), 6);
        layoutManager.setSpanSizeLookup(new HomeSpanSizeLookup(adapter));
        binding.recyclerView.setLayoutManager(layoutManager);

        // Existing decorations are removed from the last index down, so removals do not shift the
        // indexes still to visit. This also stops a repeated initView from stacking a second
        // spacing decoration and doubling the gaps.
        for (int i = binding.recyclerView.getItemDecorationCount() - 1 ; i >=0; i--){
            binding.recyclerView.removeItemDecorationAt(i);
        }
        // The decoration is an inner class of the adapter, so it is created through the adapter
        // instance and can read that adapter's state.
        binding.recyclerView.addItemDecoration(adapter.new ItemSpacingDecoration());

        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void observeViewModel() {
        ConfigConsumer viewModel = getViewModel(ConfigConsumer.class);
        // Binding the observer to the view lifecycle stops updates once the view is destroyed,
        // even though the fragment itself may live on.
        viewModel.liveData.observe(getViewLifecycleOwner(), new HomeConfigObserver(this));

        // The padding is read from the narrow density context's resources, so it scales with that
        // context and not the fragment's own. It becomes the logo's start margin and the search
        // box's end margin. Both parents must be LinearLayouts for these casts, and
        // setLayoutParams is what makes the new margins take effect.
        int margin = ((BaseAppActivity) this.getActivity()).narrowDensityContext.getResources().getDimensionPixelOffset(R.dimen.home_fragment_padding);
        LinearLayout.LayoutParams logoLayoutParam = (LinearLayout.LayoutParams) binding.logo.getLayoutParams();
        logoLayoutParam.setMarginStart(margin);
        binding.logo.setLayoutParams(logoLayoutParam);

        LinearLayout.LayoutParams searchParam = (LinearLayout.LayoutParams) binding.searchBox.getLayoutParams();
        searchParam.setMarginEnd(margin);
        binding.searchBox.setLayoutParams(searchParam);

    }

    /**
     * Logs the bean as JSON, then looks up the widget by its id and opens WidgetDesignActivity
     * with the found item's id under "_widgetId". Any exception in that path leads to the update
     * prompt instead, including a lookup that returns nothing so that reading its fields fails.
     */
    public void onPicIssuedWidget(IssuedWidgetBean issuedWidgetBean) {
        Logger.info(TextBuilder.of("onPicIssuedWidget ").append(new Gson().toJson(issuedWidgetBean)).toString());

        try {
            Item item = AppWidgetCenter.instance.findWidgetInfoById(issuedWidgetBean.widgetId);
            Logger.info("pic widget " + item.widgetName);
            Intent intent = new Intent(getContext(), WidgetDesignActivity.class);
            intent.putExtra("_widgetId", item.widgetId);
            this.startActivity(intent);
        }catch (Exception ex) {
            //搜索不到，判断为版本过低，提示升级
            CommAlertDialog dialog = new CommAlertDialog(getActivity());
            dialog.setMessage2(R.string.version_is_too_low_tip);
            dialog.setFirstButtonText(R.string.cancel);
            dialog.setFirstButtonListener(CancelListener.INSTANCE);
            dialog.setSecondButtonText(R.string.check_update);
            dialog.setSecondButtonListener(new CheckUpdateListener(this));
            dialog.alertDialog.show();
        }
    }

    /**
     * Indexes 0 to 3 open the copy-account, QQ-group, tutorial and FAQ dialogs; any other value
     * does nothing. Each dialog can be cancelled. Its first button uses a shared singleton
     * listener, and its second uses a listener holding this fragment so it can act on it.
     */
    public void showHelpDialog(int index) {
        if (index == 0) {
            CommAlertDialog dialog = new CommAlertDialog(getContext());
            dialog.setMessage2(getString(R.string.home_fragment_dialog_msg_copied_official_account));
            dialog.alertDialog.setCancelable(true);
            dialog.setFirstButtonText(getString(R.string.cancel));
            dialog.setFirstButtonListener(CancelCopyListener.INSTANCE);
            dialog.setSecondButtonText(getString(R.string.home_fragment_copy_official_account_name));
            dialog.setSecondButtonListener(new CopyAccountListener(this));
            dialog.alertDialog.show();
        } else if (index == 1) {
            CommAlertDialog dialog = new CommAlertDialog(getContext());
            dialog.setMessage2("加入反馈QQ群，我们将为你答疑解惑。");
            dialog.alertDialog.setCancelable(true);
            dialog.setFirstButtonText(getString(R.string.cancel));
            dialog.setFirstButtonListener(CancelQqListener.INSTANCE);
            dialog.setSecondButtonText("跳转到QQ");
            dialog.setSecondButtonListener(new JoinQqListener(this));
            dialog.alertDialog.show();
        } else if (index == 2) {
            CommAlertDialog dialog = new CommAlertDialog(getContext());
            dialog.setMessage2("初次使用，建议阅读使用教程，一分钟即可上手。");
            dialog.alertDialog.setCancelable(true);
            dialog.setFirstButtonText(getString(R.string.cancel));
            dialog.setFirstButtonListener(CancelBrowserListener.INSTANCE);
            dialog.setSecondButtonText("跳转到浏览器");
            dialog.setSecondButtonListener(new TutorialListener(this));
            dialog.alertDialog.show();
        } else if (index == 3) {
            CommAlertDialog dialog = new CommAlertDialog(getContext());
            dialog.setMessage2("这里归纳了用户常遇到的问题，快速自助解决小问题。");
            dialog.alertDialog.setCancelable(true);
            dialog.setFirstButtonText(getString(R.string.cancel));
            dialog.setFirstButtonListener(CancelFaqListener.INSTANCE);
            dialog.setSecondButtonText("跳转到浏览器");
            dialog.setSecondButtonListener(new FaqListener(this));
            dialog.alertDialog.show();
        }
    }

    public static final int ZERO_INDEX = 0;

    public final AppUpdateChecker itemDecorationHolder = new AppUpdateChecker();
}
