/*
 * A final BaseStringHolder subtype that only passes its string value to the superclass.
 */
package unnamed;

public final class StringHolder extends BaseStringHolder {
    public StringHolder(String value) {
        super(value);
    }
}
