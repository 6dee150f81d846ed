/*
 * Concrete BaseItem that only passes its replacement string to the superclass constructor.
 */
package unnamed;

public final class TextBaseItem extends BaseItem {
    public TextBaseItem(String replacement) {
        super(replacement);
    }
}
