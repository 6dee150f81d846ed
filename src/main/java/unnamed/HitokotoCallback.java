package unnamed;

import com.jalnezo.widget.sentence.Hitokoto;
import com.jalnezo.widget.sentence.miui.MiuiSentence2x2Widget$1;

public final class HitokotoCallback implements ValueCallback {
  public final MiuiSentence2x2Widget$1 host;

  public HitokotoCallback(MiuiSentence2x2Widget$1 marsRunnable) {
    this.host = marsRunnable;
  }

  @Override
  public final void onResult(Object obj) {
    MiuiSentence2x2Widget$1 marsRunnable = this.host;
    Hitokoto hitokoto = (Hitokoto) obj;
    // Both fields are stored before updateWidget, so the refresh renders the text and its source
    // together.
    marsRunnable.owner.store.put("hitokoto", hitokoto.getHitokoto());
    marsRunnable.owner.store.put("from", hitokoto.getFrom());
    marsRunnable.owner.updateWidget();
  }
}
