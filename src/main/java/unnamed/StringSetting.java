/*
 * Setting item that hands its string value straight to BaseItem.
 */
package unnamed;

public final class StringSetting extends BaseItem {
    public StringSetting(String value) {
        super(value);
    }
}
