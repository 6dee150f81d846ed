/*
 * Base class for string-keyed values. equals, hashCode and toString all use key(), so two
 * subclasses with the same key are equal even when their types differ.
 */
package unnamed;

public abstract class TextKey {
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TextKey) {
            return ((TextKey) obj).key().equals(key());
        } else return false;
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    public abstract String key();

    @Override
    public String toString() {
        return key();
    }
}
