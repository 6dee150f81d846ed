/*
 * A mutable list of immutable string pairs; the list reference is final but entries can be added
 * or removed freely.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class KeyValueList {
    public final List<Pair> list = new ArrayList<>();

    public static class Pair {
        public final String first;
        public final String second;

        public Pair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
