/*
 * Mutable entry-set view over a Kotlin MapBuilder. Reads, removal and clearing go straight to the
 * backing builder, so changes through the view show in the map and the other way round. Adding
 * entries is refused. Bulk removal and retention first have the builder check that it is mutable,
 * then use the inherited element-by-element path.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;
import kotlin.collections.AbstractMutableSet;
import kotlin.jvm.internal.Intrinsics;

public final class MapEntrySet extends AbstractMutableSet {
    public final MapBuilder backing;

    public MapEntrySet(MapBuilder backing) {
        super();
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    /**
     * Entries cannot be added through the view. The argument is checked first, so a null fails the
     * null check rather than throwing UnsupportedOperationException.
     */
    @Override
    public boolean add(Object entry) {
        Intrinsics.checkNotNullParameter((Map.Entry) entry, "element");
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object element) {
        // An argument that is not an entry, including null, gives false instead of a cast error.
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) element;
        Intrinsics.checkNotNullParameter(entry, "element");
        Intrinsics.checkNotNullParameter(entry, "element");
        return this.backing.containsEntry$kotlin_stdlib(entry);
    }

    @Override
    public boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return this.backing.containsAllEntries$kotlin_stdlib(elements);
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public Iterator iterator() {
        // Iteration comes from the builder, so it follows the map's current contents.
        return this.backing.entriesIterator$kotlin_stdlib();
    }

    @Override
    public int getSize() {
        return this.backing.size();
    }

    @Override
    public final boolean remove(Object element) {
        // Uses the same type guard as contains, so an argument that is not an entry is reported as
        // not removed.
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) element;
        Intrinsics.checkNotNullParameter(entry, "element");
        return this.backing.removeEntry$kotlin_stdlib(entry);
    }

    @Override
    public boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The mutability check runs before any element is looked at, so a read-only builder
        // rejects the call even when nothing would match.
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.retainAll(elements);
    }
}
