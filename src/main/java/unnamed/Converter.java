package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 在HTTP和Java对象之间转换载体的转换。
 */
public interface Converter<F, T> {
    /**
     * May return null.
     */
    @Nullable
    T convert(F value) throws IOException;

    /** 创建{@link Converter}实例。 */
    abstract class ConverterFactory {
        /**
         * Returns a {@link Converter} for converting an HTTP response body to {@code type}, or null if
         * {@code type} cannot be handled by this factory.
         */
        public @Nullable Converter<ResponseBody, ?> responseBodyConverter(
                Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null means this factory declines the type. Subclasses override only the
            // directions they support.
            return null;
        }

        /**
         * Returns a {@link Converter} for converting {@code type} to an HTTP request body, or null if
         * {@code type} cannot be handled by this factory.
         */
        public @Nullable Converter<?, RequestBody> requestBodyConverter(
                Type type,
                Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations,
                Retrofit retrofit) {
            // Null here likewise declines, leaving the request body to other factories.
            return null;
        }
    }
}
