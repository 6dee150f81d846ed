/*
 * Plain list item that keeps only its text. The detail, checked and tag arguments are accepted but
 * not kept, and toString returns the text for views that display it.
 */
package unnamed;

public class TextItem {
    public final String text;

    public TextItem(String text) {
        this.text = text;
    }

    public TextItem(String text, String detail) {
        this.text = text;
    }

    public TextItem(String text, String detail, boolean checked) {
        this.text = text;
    }

    public TextItem(String text, String detail, boolean checked, String tag) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
