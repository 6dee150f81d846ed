/*
 * Holds the purchase screen's state for observers such as PayStateObserver.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.GoodsListRespBody;

/**
 * State of the purchase screen: the goods list the server offers (null until it arrives).
 */
public class PayViewModel extends BaseViewModel {
    /**
     * Starts as null, so observers see no goods until a value is set.
     */
    public final MutableData<GoodsListRespBody> resultLiveData = new MutableData<>(null);
}
