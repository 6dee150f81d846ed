/*
 * Settings row with a seekbar for the background corner radius, stored as an int under
 * "bg_radius". bind shows the VIP or the plain title, applies the optional min and max, and routes
 * every seekbar event to applyRadius. refresh moves the seekbar to the saved radius, or to
 * defaultRadius when none is saved. For a VIP-only item and a non-VIP user, the seekbar is pushed
 * back to the saved value instead of being saved.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgRadiusBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.jni.RaccoonComm;

/**
 * 背景圆角大小设置
 */
public class FeatureBgRadiusItem extends BaseFeature2<CommViewFeatureBgRadiusBinding> {
    /**
     * Used when no radius is saved; it is 15 unless a constructor gives another value.
     */
    public final int defaultRadius;
    /**
     * A null bound leaves the seekbar's own minimum or maximum unchanged.
     */
    public Integer maxValue, minValue;
    /**
     * True by default, so every constructor except the boolean one makes a VIP-only item.
     */
    public boolean isVip = true;

    public FeatureBgRadiusItem() {
        this(15);
    }

    /**
     * Only this constructor can turn off the VIP flag; it fixes the default at 15 and leaves both
     * bounds unset.
     */
    public FeatureBgRadiusItem(boolean isVip) {
        super();
        this.isVip = isVip;
        this.defaultRadius = 15;
    }

    public FeatureBgRadiusItem(int defaultRadius) {
        this.defaultRadius = defaultRadius;
    }

    public FeatureBgRadiusItem(int defaultRadius, int minValue, int maxValue) {
        this.defaultRadius = defaultRadius;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * For example, a non-VIP user on a VIP item with 20 saved drags to 30: the bar snaps back to
     * 20 and nothing is written. In every other case, each event writes the new progress right
     * away.
     */
    public static void applyRadius(FeatureBgRadiusItem item, int progress) {
        if (item.isVip && !RaccoonComm.isVip()) {
            int radius = loadRadius(item.getSettings(), item.defaultRadius);
            ((CommViewFeatureBgRadiusBinding) item.binding).controlSeekbar.setProgress(radius);
        } else {
            item.setSetting("bg_radius", progress);
        }
    }

    public static void saveRadius(ExtrasJson y, int radius) {
        y.putInt("bg_radius", radius);
    }

    public static int loadRadius(ExtrasJson y, int defaultValue) {
        // A missing key gives defaultValue.
        int radius = y.get("bg_radius", int.class, defaultValue).intValue();
        return radius;
    }

    @Override
    public void refresh(PrefStore y) {
        int radius = loadRadius(y, defaultRadius);
        ((CommViewFeatureBgRadiusBinding) this.binding).controlSeekbar.setProgress(radius);
    }

    @Override
    public void bind(PrefStore y) {
        if (this.isVip) {
            ((CommViewFeatureBgRadiusBinding) this.binding).featureTitleTv.setVisibility(View.GONE);
            ((CommViewFeatureBgRadiusBinding) this.binding).featureTitleTvVip.setVisibility(View.VISIBLE);
        } else {
            ((CommViewFeatureBgRadiusBinding) this.binding).featureTitleTv.setVisibility(View.VISIBLE);
            ((CommViewFeatureBgRadiusBinding) this.binding).featureTitleTvVip.setVisibility(View.GONE);
        }
        if (minValue != null) {
            ((CommViewFeatureBgRadiusBinding) this.binding).controlSeekbar.setMin(minValue);
        }
        if (maxValue != null) {
            ((CommViewFeatureBgRadiusBinding) this.binding).controlSeekbar.setMax(maxValue);
        }
        ((CommViewFeatureBgRadiusBinding) this.binding).controlSeekbar.setOnListener(new ControlSeekbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                applyRadius(FeatureBgRadiusItem.this, progress);
            }

            @Override
            public void onStartTracking(int progress) {
                applyRadius(FeatureBgRadiusItem.this, progress);
            }

            @Override
            public void onStopTracking(int progress) {
                applyRadius(FeatureBgRadiusItem.this, progress);
            }
        });
    }
}
