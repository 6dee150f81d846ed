/*
 * Generic interface with two type parameters and no methods declared here.
 */
package unnamed;

public interface TwoArgAction<T1, T2> {
}
