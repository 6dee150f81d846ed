/*
 * Wraps a string so that toString gives that same string back.
 */
package unnamed;

public class TextValue {
    public final String text;

    public TextValue(String text) {
        this.text = text;
    }

    public TextValue(String text, String name) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
