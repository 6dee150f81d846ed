package unnamed;

import java.util.TreeSet;

public class TreeSetFactory implements ValueProvider {
    public TreeSetFactory(Config builder) {
    }

    @Override
    public Object get() {
        return new TreeSet();
    }
}
