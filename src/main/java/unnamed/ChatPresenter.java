/*
 * Binds the chat feature's pick-user panel: shows the nickname stored under chat_left_nick, or a
 * placeholder when none is saved, and attaches a click listener built around this presenter.
 */
package unnamed;

import com.jalnezo.widget.chat.ChatWidget;
import com.launchdarkly.eventsource.background.BackgroundEventSource;
import com.jalnezo.widget.chat.databinding.AppwidgetFeatureChatPickUserBinding;

public class ChatPresenter extends BaseFeature2<AppwidgetFeatureChatPickUserBinding> {

    @Override
    public void bind(PrefStore prefStore) {
        DatabaseSettings config = buildWidgetInfo();
        BackgroundEventSource eventSource = ChatWidget.eventSource;
        String friendName = config.getString("chat_left_nick", "尚未选取");
        binding.friendNickTv.setText(friendName);
        binding.pickUserLayout.setOnClickListener(new PickUserClickListener(this));
    }
}
