/*
 * Opens the background-image menu as a bottom sheet sized to the design preview's current height,
 * passing the setting's menu options. A selection is routed to BgImageSelectListener for the same
 * setting.
 */
package unnamed;

import android.view.View;

public final class PopupMenuClickListener implements View.OnClickListener {
    public final BackgroundImageSetting owner;

    public PopupMenuClickListener(BackgroundImageSetting owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        BackgroundImageSetting setting = this.owner;
        int height = setting.activity.binding.wrapDesign.getHeight();
        BgImageMenuDialog menuDialog = new BgImageMenuDialog(setting.getHostContext(), height, setting.menuOptions);
        menuDialog.onSelectListener = new BgImageSelectListener(setting);
        // The peek height equals the preview height, so the sheet opens to that height.
        menuDialog.getBehavior().setPeekHeight(height);
        menuDialog.show();
    }
}
