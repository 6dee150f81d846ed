/*
 * Converts an ApiCall into the return type an interface method declares. Factory.createAdapter
 * picks an adapter per return type, returning null to decline, and offers helpers that read a
 * parameterized type's generic argument and raw class.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

/**
 * 把 ApiCall 适配成接口方法声明的返回类型（ApiCall 本身、Observable 等）。
 */
public interface CallAdapter<R, T> {
    /** 响应体要转换成的类型，如 ApiCall&lt;Foo&gt; 的 Foo。 */
    Type responseType();

    T adapt(ApiCall<R> call);

    abstract class Factory {
        /** 不处理该返回类型时返回 null。 */
        public abstract @Nullable CallAdapter<?, ?> createAdapter(Type returnType, Annotation[] annotations, Retrofit retrofit);

        public static Type getParameterUpperBound(int index, ParameterizedType type) {
            return Utils.getParameterUpperBound(index, type);
        }

        public static Class<?> getRawType(Type type) {
            return Utils.getRawType(type);
        }
    }
}
