/*
 * Shows the current nickname in the title of a settings row and hands taps to
 * NicknameClickListener.
 */
package unnamed;

import android.content.Context;

import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.widget.chat.databinding.AppwidgetFeatureChatUpdateNickBinding;

/**
 * 修改昵称: shows the account's nick; a tap opens the nick dialog (NicknameClickListener).
 */
public class FriendSortItem extends BaseFeature2<AppwidgetFeatureChatUpdateNickBinding> {

    @Override
    public void bind(PrefStore store) {
        binding.updateNickLayout.setOnClickListener(new NicknameClickListener(this));
    }

    @Override
    public void refresh(PrefStore store) {
        // The nickname falls back to empty text when BaseApp has no config. The title is rebuilt
        // on every refresh, so it reflects the latest config.
        String nick = BaseApp.instance.hasConfig() ? BaseApp.instance.getFirstConfig() : "";
        binding.featureTitleTv.setText("修改昵称（当前昵称：" + nick + "）");
    }

    /**
     * Public accessor for the host context.
     */
    public Context getContext() {
        return getHostContext();
    }
}
