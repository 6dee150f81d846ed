/*
 * Base for slider settings: subclasses supply the style key and default title, and may map stored
 * values to slider positions. bind sets the titles and range and routes every slider callback to
 * applyProgress, which stores fromProgress(progress) under getKey(). refresh moves the slider to
 * toProgress of the stored value.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.databinding.CommViewFeatureSeekbarBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.jni.RaccoonComm;

/**
 * A number of the style set with a slider between minValue and maxValue. A VIP slider stores
 * nothing for other users: it snaps back to the stored value.
 */
public abstract class SliderFeature extends BaseFeature2<CommViewFeatureSeekbarBinding> {
    public boolean isVip;
    public String title;
    /**
     * readValue returns defValue while the key is unset.
     */
    public int defValue;
    public int minValue;
    public int maxValue;

    public SliderFeature(boolean isVip, String title, int defValue, int minValue, int maxValue) {
        this.isVip = isVip;
        this.title = title;
        this.defValue = defValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * The style key the value is stored under.
     */
    public abstract String getKey();

    /**
     * Title used when none is given.
     */
    public abstract int getDefaultTitle();

    /**
     * The slider position for a stored value.
     */
    public int toProgress(int value) {
        // Identity by default. A subclass that overrides one of toProgress and fromProgress must
        // override the other, so that a stored value survives the round trip.
        return value;
    }

    /**
     * The stored value for a slider position.
     */
    public int fromProgress(int progress) {
        return progress;
    }

    public int readValue(ExtrasJson store) {
        return store.get(getKey(), int.class, defValue);
    }

    @Override
    public void refresh(PrefStore store) {
        binding.controlSeekbar.setProgress(toProgress(readValue(store)));
    }

    @Override
    public void bind(PrefStore store) {
        // A null or empty title falls back to the subclass's string resource.
        String text = TextUtils.isEmpty(title) ? getHostContext().getString(getDefaultTitle()) : title;
        binding.featureTitleTv.setText(text);
        binding.featureTitleTvVip.setText(text);
        // Only one of the two title views is visible: the VIP one when isVip is set, the plain one
        // otherwise.
        binding.featureTitleTv.setVisibility(isVip ? View.GONE : View.VISIBLE);
        binding.featureTitleTvVip.setVisibility(isVip ? View.VISIBLE : View.GONE);
        binding.controlSeekbar.setMax(maxValue);
        binding.controlSeekbar.setMin(minValue);
        // Start, stop and every change of the slider all store the value, so a drag writes the
        // setting many times, not only at its end.
        binding.controlSeekbar.setOnListener(new ControlSeekbar.OnProgressListener() {
            @Override
            public void onStartTracking(int progress) {
                applyProgress(progress);
            }

            @Override
            public void onStopTracking(int progress) {
                applyProgress(progress);
            }

            @Override
            public void onProgressChanged(int progress) {
                applyProgress(progress);
            }
        });
    }

    public final void applyProgress(int progress) {
        if (isVip && !RaccoonComm.isVip()) {
            // 无权限时恢复为已保存的状态
            refresh(getSettings());
        } else {
            // Stores the converted value; with the identity mapping, a slider at 35 saves 35 under
            // getKey().
            setSetting(getKey(), fromProgress(progress));
        }
    }
}
