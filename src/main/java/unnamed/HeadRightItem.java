package unnamed;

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
}
