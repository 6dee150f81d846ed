/*
 * Function type for twelve arguments and a result of type R; it adds nothing to ResultMarker.
 */
package unnamed;

public interface ArgFunction12<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R>
    extends ResultMarker<R> {}
