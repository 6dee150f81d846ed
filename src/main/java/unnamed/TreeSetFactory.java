/*
 * Supplies a new, empty TreeSet on every get call; the ConstructorConstructor argument is accepted
 * but not stored.
 */
package unnamed;

import java.util.TreeSet;
import com.google.gson.internal.ConstructorConstructor;

public class TreeSetFactory implements ValueProvider {
    public TreeSetFactory(ConstructorConstructor builder) {
    }

    @Override
    public Object get() {
        return new TreeSet();
    }
}
