/*
 * On a successful fetch, stores the result through the widget's layoutHelper and finishes the
 * refresh. On failure neither call is made, finishRefresh included.
 */
package unnamed;

import com.jalnezo.widget.constellation.CardConstellationWidget;
import com.jalnezo.widget.constellation.data.Constellation;

/**
 * Caches today's fortune the widget fetched and redraws it; a failed fetch keeps the old card.
 */
public final class ConstellationRefreshCallback implements CardConstellationWidget.ConstellationCallback {
    public final CardConstellationWidget widget;

    public ConstellationRefreshCallback(CardConstellationWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onResult(boolean success, Constellation cache) {
        if (success) {
            CardConstellationWidget.putConstellation(widget.layoutHelper, cache);
            widget.finishRefresh();
        }
    }
}
