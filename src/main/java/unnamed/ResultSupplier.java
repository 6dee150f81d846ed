/*
 * A ResultMarker that produces its result of type R when invoke is called.
 */
package unnamed;

/**
 * 提供一个结果
 */
public interface ResultSupplier<R> extends ResultMarker<R> {

    R invoke();

}
