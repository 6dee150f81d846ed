/*
 * Handles the background menu choice: option 0 starts an image pick, any other opens the preset
 * pictures.
 */
package unnamed;

/**
 * 背景图片菜单的选择：0 从相册选择，1 预设背景
 */
public final class BgImageSelectListener implements ValueCallback<Integer> {
    public final BackgroundImageSetting setting;

    public BgImageSelectListener(BackgroundImageSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onValue(Integer index) {
        if (index == 0) {
            setting.pickImage();
        } else {
            // The presets dialog takes the design area's height and the setting's VIP flag, and a
            // chosen picture goes to setAssetImage.
            BgPictureMoreDialog dialog = new BgPictureMoreDialog(setting.getHostContext(),
                    setting.activity.binding.wrapDesign.getHeight(), setting.vip);
            dialog.callback = setting::setAssetImage;
            dialog.show();
        }
    }
}
