/*
 * Passes an id, two bytes and default bytes straight to BinarySettingBase.
 */
package unnamed;

public class BinarySetting extends BinarySettingBase {
    public BinarySetting(int id, byte pl, byte pm, byte[] def) {
        super(id, pl, pm, def);
    }
}
