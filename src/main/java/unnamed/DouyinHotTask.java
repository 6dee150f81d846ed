/*
 * Captures the generic type List of HotSearchResp.HotWord for Gson; the widget argument is not
 * used.
 */
package unnamed;

import com.jalnezo.widget.news.CardDouyinHotWidget;

import java.util.List;

public class DouyinHotTask extends com.google.gson.reflect.TypeToken<List<HotSearchResp.HotWord>> {

  public DouyinHotTask(CardDouyinHotWidget host) {
  }

}
