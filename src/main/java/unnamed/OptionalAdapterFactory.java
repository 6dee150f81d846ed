package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@IgnoreJRERequirement
public final class OptionalAdapterFactory extends ResponseConverter.ConverterFactory {

    public static final ResponseConverter.ConverterFactory FACTORY = new OptionalAdapterFactory();

    @Override
    public @Nullable ResponseConverter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, RestClient client) {
        // Returning null leaves non-Optional types to other factories.
        if (TypeUtils.getRawType(type) != Optional.class) {
            return null;
        }

        // The cast assumes a parameterized Optional<T>. A raw Optional would throw
        // ClassCastException.
        Type innerType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) type);
        ResponseConverter<ResponseBody, Object> delegate =
                client.responseBodyConverter(innerType, annotations);
        return new OptionalBodyConverter<>(delegate);
    }

    @IgnoreJRERequirement
    public static final class OptionalBodyConverter<T>
            implements ResponseConverter {
        public final ResponseConverter<ResponseBody, T> delegate;

        public OptionalBodyConverter(ResponseConverter<ResponseBody, T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Object convert(Object o) throws IOException {
            // A null result from the delegate becomes Optional.empty().
            return Optional.ofNullable(delegate.convert((ResponseBody) o));
        }
    }
}
