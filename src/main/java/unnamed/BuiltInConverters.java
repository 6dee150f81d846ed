/*
 * Supplies the built-in converters. A RequestBody parameter passes through unchanged, and a
 * ResponseBody result is either buffered or streamed. Void or kotlin.Unit results close the body
 * and return an empty value. Every other type gets null from these methods, meaning this factory
 * offers no converter for it. The only shared state is kotlinSupported, which turns off the
 * kotlin.Unit check once the Kotlin runtime proves absent; the nested converters are stateless
 * singletons.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class BuiltInConverters extends Converter.ConverterFactory {

    /**
     * Starts true and is only set to false, in the catch below.
     */
    public boolean kotlinSupported = true;

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit restClient) {
        // Tests the raw type with isAssignableFrom, so any RequestBody subclass matches as well as
        // RequestBody itself.
        if (RequestBody.class.isAssignableFrom(Utils.getRawType(type))) {
            return RequestBodyPassthrough.INSTANCE;
        }
        return null;
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                                    Annotation[] annotations,
                                                                    Retrofit restClient) {
        // Exact identity check: a ResponseBody subclass does not match here and ends with null.
        if (type == ResponseBody.class) {
            // With StreamingResponse the body is returned open and the caller must close it.
            // Otherwise it is read fully into a buffered body and the original is closed.
            return Utils.isAnnotationPresent(annotations, StreamingResponse.class)
                    ? ResponseBodyPassthrough.INSTANCE
                    : ResponseBodyReader.INSTANCE;
        }
        if (type == Void.class) {
            return VoidConverter.INSTANCE;
        }

        // If kotlin.Unit cannot load, the flag stays false, so later calls skip the check and the
        // NoClassDefFoundError.
        if (kotlinSupported) {
            try {
                // Touching kotlin.Unit.class is what loads the class, so this comparison is where
                // the error surfaces.
                if (type == kotlin.Unit.class) {
                    return UnitConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError ignored) {
                kotlinSupported = false;
            }
        }
        return null;
    }

    public static final class VoidConverter
            implements Converter<ResponseBody, Void> {
        public static final VoidConverter INSTANCE =
                new VoidConverter();

        @Override
        public Void convert(ResponseBody value) throws IOException {
            // The body is closed unread, and the result is always null.
            value.close();
            return null;
        }
    }

    public static final class RequestBodyPassthrough implements Converter<RequestBody, RequestBody> {
        public static final RequestBodyPassthrough INSTANCE = new RequestBodyPassthrough();

        @Override
        public RequestBody convert(RequestBody value) {
            return value;
        }
    }

    public static final class ResponseBodyReader implements Converter<ResponseBody, ResponseBody> {
        public static final ResponseBodyReader INSTANCE = new ResponseBodyReader();

        @Override
        public ResponseBody convert(ResponseBody value) throws IOException {
            // finally closes the source even when Utils.readBody throws.
            try {
                return Utils.readBody(value);
            } finally {
                value.close();
            }
        }
    }

    public static final class ToStringConverter
            implements Converter<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public String convert(Object value) {
            // A null value throws NullPointerException here.
            return value.toString();
        }
    }

    public static final class ResponseBodyPassthrough
            implements Converter<ResponseBody, ResponseBody> {
        public static final ResponseBodyPassthrough INSTANCE = new ResponseBodyPassthrough();

        @Override
        public ResponseBody convert(ResponseBody value) {
            // Chosen only for StreamingResponse in this factory.
            return value;
        }
    }

    public static final class UnitConverter
            implements Converter<ResponseBody, kotlin.Unit> {
        public static final UnitConverter INSTANCE = new UnitConverter();

        @Override
        public kotlin.Unit convert(ResponseBody value) throws IOException {
            // Same as VoidConverter except that it returns the Unit singleton rather than null.
            value.close();
            return kotlin.Unit.INSTANCE;
        }
    }
}
