/*
 * Seekbar feature for the head_size setting. bind sets the range and the listener, and refresh
 * moves the bar to the stored value or to defaultSize. Every seekbar event goes through
 * saveHeadSize, which writes the value only when isVip() is true; otherwise it reloads the
 * settings and resets the bar, which undoes the drag.
 */
package unnamed;

import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeadSizeBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.jni.RaccoonComm;

public class HeadSizeFeature extends BaseFeature2<CommViewFeatureHeadSizeBinding> {
	/**
	 * The constructor replaces these initial values.
	 */
	public int minSize = 0;
	public int maxSize = 40;
	public int defaultSize = 14;

	@Override
	public void refresh(PrefStore prefStore) {
		final int headSize = prefStore.get("head_size", int.class, defaultSize);
		binding.commHeadSizeSeekbar.setProgress(headSize);
	}

	@Override
	public void bind(PrefStore prefStore) {
		binding.commHeadSizeSeekbar.setMax(maxSize);
		binding.commHeadSizeSeekbar.setMin(minSize);

		binding.commHeadSizeSeekbar.setOnListener(new ControlSeekbar.OnProgressListener() {
			@Override
			public void onStartTracking(int progress) {
				// Starting, stopping and every change all save, so a drag without VIP status is
				// reverted at each step.
				saveHeadSize(HeadSizeFeature.this, progress);
			}

			@Override
			public void onStopTracking(int progress) {
				saveHeadSize(HeadSizeFeature.this, progress);
			}

			@Override
			public void onProgressChanged(int progress) {
				saveHeadSize(HeadSizeFeature.this, progress);
			}
		});
	}

	public HeadSizeFeature(int minSize, int maxSize, int defaultSize) {
		this.minSize = minSize;
		this.maxSize = maxSize;
		this.defaultSize = defaultSize;
	}

	public static void saveHeadSize(HeadSizeFeature feature, int progress) {
		// For example, a drag to 20 without VIP status while 14 is stored writes nothing, and
		// refresh puts the bar back at 14.
		if (RaccoonComm.isVip()) {
			feature.setSetting("head_size", progress);
		} else {
			final PrefStore prefStore = feature.getSettings();
			feature.refresh(prefStore);
		}
	}

	/**
	 * Reads the same key as refresh, but with a default supplied by the caller.
	 */
	public static int loadHeadSize(ExtrasJson prefStore,int defaultSize) {
		return prefStore.get("head_size", int.class, defaultSize);
	}
}
