/*
 * An avatar file setting under "head_1" whose preview opens the file with a dialog listener that
 * can delete it.
 */
package unnamed;

import java.io.File;

/**
 * 聊天右侧头像: the picture under "head_1" (ChatWidget reads it).
 */
public class HeadRightItem extends FileHandler {

    public HeadRightItem(String title) {
        super(title);
    }

    @Override
    public String getKey() {
        return "head_1";
    }

    @Override
    public ItemClickListener<File> previewListener() {
        // The lambda ignores view and action and uses only the tapped file.
        return (view, file, action) -> showPreview(file, new DeleteFileDialogListener2(this, file));
    }
}
