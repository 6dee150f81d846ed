/*
 * Design-page feature that opens the sort screen; bind caches the tab and its design page so the
 * click listener can reach them.
 */
package unnamed;

import android.content.Context;

import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTextBinding;

/**
 * 设计页"打卡项排序"：打开排序界面，排好后刷新这个小部件
 */
public class CheckPage extends BaseFeature2<CommViewFeatureTextBinding> {
    public TabInfo feature;
    public DesignPage host;

    public Context getContext() {
        return getHostContext();
    }

    @Override
    public void bind(PrefStore store) {
        // These fields are set only here, so they stay null until bind runs.
        feature = fragment;
        host = fragment.fragment;
        binding.featureTitleTv.setText("打卡项排序");
        binding.contentTv.setText("拖动调整顺序");
        binding.contentTv.setOnClickListener(new CheckSortClickListener(this));
    }
}
