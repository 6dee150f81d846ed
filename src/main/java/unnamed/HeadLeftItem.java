/*
 * An avatar file setting under "head_0" whose preview taps go to PreviewImageClickListener.
 */
package unnamed;

import java.io.File;

/**
 * 聊天左侧头像: the picture under "head_0" (ChatWidget reads it).
 */
public class HeadLeftItem extends FileHandler {

    public HeadLeftItem(String title) {
        super(title);
    }

    @Override
    public String getKey() {
        return "head_0";
    }

    @Override
    public ItemClickListener<File> previewListener() {
        return new PreviewImageClickListener(this);
    }
}
