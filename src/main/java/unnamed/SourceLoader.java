/*
 * Adds no members: a TypedProvider of ProvidedValue with an extra type parameter V.
 */
package unnamed;

public interface SourceLoader<V> extends TypedProvider<ProvidedValue> {

}
