package unnamed;

import com.jalnezo.widget.gif.databinding.AppwidgetGifViewFeatureGifImgBinding;

/**
 * Gif小组件Fragment
 * <p>
 * 布局文件：appwidget_gif_view_feature_gif_img.xml
 */
public class GifImageFeature extends BaseFeature2<AppwidgetGifViewFeatureGifImgBinding> {

    /**
     * Each bind replaces the chooseLayout click listener with a new GifChooseListener.
     */
    @Override
    public void onBind(PrefStore prefs) {
        binding.chooseLayout.setOnClickListener(new GifChooseListener(this));
    }
}
