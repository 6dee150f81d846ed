package unnamed;

import com.jalnezo.widget.sentence.Hitokoto;
import com.jalnezo.widget.sentence.miui.MiuiSentence2x2Widget;

public final class HitokotoCallback implements ValueCallback {
  public final MiuiSentence2x2Widget host;

  public HitokotoCallback(MiuiSentence2x2Widget widget) {
    this.host = widget;
  }

  @Override
  public final void onValue(Object obj) {
    MiuiSentence2x2Widget widget = this.host;
    Hitokoto hitokoto = (Hitokoto) obj;
    // Both fields are stored before the refresh, so the refresh renders the text and its source
    // together.
    widget.layoutHelper.putString("hitokoto", hitokoto.getHitokoto());
    widget.layoutHelper.putString("from", hitokoto.getFrom());
    widget.finishRefresh();
  }
}
