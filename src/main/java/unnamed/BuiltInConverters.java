package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * A null return from a factory method means the type is not handled here.
 */
public final class BuiltInConverters extends ResponseConverter.ConverterFactory {

    public boolean kotlinSupported = true;

    @Nullable
    @Override
    public ResponseConverter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, RestClient restClient) {
        // Checks the raw type, so RequestBody subclasses also pass through unchanged.
        if (RequestBody.class.isAssignableFrom(Utils.getRawType(type))) {
            return RequestBodyPassthrough.INSTANCE;
        }
        return null;
    }

    @Nullable
    @Override
    public ResponseConverter<ResponseBody, ?> responseBodyConverter(Type type,
                                                                    Annotation[] annotations,
                                                                    RestClient restClient) {
        if (type == ResponseBody.class) {
            // With StreamingAnnotation the body is returned open and the caller must close it.
            // Otherwise it is read fully into a String and closed.
            return Utils.isAnnotationPresent(annotations, StreamingAnnotation.class)
                    ? ResponseBodyPassthrough.INSTANCE
                    : ResponseBodyReader.INSTANCE;
        }
        if (type == Void.class) {
            return VoidResponseConverter.INSTANCE;
        }

        // If KotlinUnit cannot load, the flag stays false, so later calls skip the check and the
        // NoClassDefFoundError.
        if (kotlinSupported) {
            try {
                if (type == KotlinUnit.class) {
                    return UnitResponseConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError ignored) {
                kotlinSupported = false;
            }
        }
        return null;
    }

    public static final class VoidResponseConverter
            implements ResponseConverter<ResponseBody, Void> {
        public static final VoidResponseConverter INSTANCE =
                new VoidResponseConverter();

        @Override
        public Void convert(ResponseBody value) throws IOException {
            // Closed to release the response; the content is discarded.
            value.close();
            return null;
        }
    }

    public static final class RequestBodyPassthrough implements ResponseConverter<RequestBody, RequestBody> {
        public static final RequestBodyPassthrough INSTANCE = new RequestBodyPassthrough();

        @Override
        public RequestBody convert(RequestBody value) {
            return value;
        }
    }

    public static final class ResponseBodyReader implements ResponseConverter<ResponseBody, String> {
        public static final ResponseBodyReader INSTANCE = new ResponseBodyReader();

        @Override
        public String convert(ResponseBody value) throws IOException {
            try {
                return Utils.readBody(value);
            } finally {
                value.close();
            }
        }
    }

    public static final class ToStringConverter
            implements ResponseConverter<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public String convert(Object value) {
            // value must be non-null.
            return value.toString();
        }
    }

    public static final class ResponseBodyPassthrough
            implements ResponseConverter<ResponseBody, ResponseBody> {
        public static final ResponseBodyPassthrough INSTANCE = new ResponseBodyPassthrough();

        @Override
        public ResponseBody convert(ResponseBody value) {
            return value;
        }
    }

    public static final class UnitResponseConverter
            implements ResponseConverter<ResponseBody, KotlinUnit> {
        public static final UnitResponseConverter INSTANCE = new UnitResponseConverter();

        @Override
        public KotlinUnit convert(ResponseBody value) throws IOException {
            value.close();
            return KotlinUnit.INSTANCE;
        }
    }
}
