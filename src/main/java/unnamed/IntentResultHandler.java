/*
 * Result callback for the sort button page; on any result it passes null to the host's
 * setSettings.
 */
package unnamed;

import android.content.Intent;

public final class IntentResultHandler implements ResultCallback2 {
	public final SortButtonPage host;

	public IntentResultHandler(SortButtonPage host) {
		this.host = host;
	}

	@Override
	public final void onResult(Object i, Object d) {
		Integer mResID = (Integer) i;
		Intent mIntent = (Intent) d;
		host.setSettings(null);
	}
}
