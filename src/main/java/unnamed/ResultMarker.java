package unnamed;

/**
 * 结果标记
 */
public interface ResultMarker<R> {

}
