package unnamed;

/**
 * @param <T1> the first value type
 * @param <T2> the second value type
 * @param <T3> the third value type
 * @param <T4> the fourth value type
 * @param <T5> the fifth value type
 * @param <T6> the sixth value type
 * @param <T7> the seventh value type
 * @param <R> the result type
 */
public interface SevenParamFunction<T1, T2, T3, T4, T5, T6, T7, R> extends ResultMarker<R> {
}
