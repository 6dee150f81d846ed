package unnamed;

/**
 * Holds a title and a content string. The constructor also accepts block and simpleContent, but
 * keeps neither.
 */
public class TextPair {

    public TextPair(String block, String title, String content, String simpleContent) {
        this.title = title;
        this.content = content;
    }

    public String title;

    public String content;
}
