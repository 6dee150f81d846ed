/*
 * A converter factory for Optional<T> response types. It asks the client for the body converter of
 * T and wraps it, so each converted body becomes Optional.ofNullable of the delegate's result.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

public final class OptionalAdapterFactory extends Converter.ConverterFactory {

    public static final Converter.ConverterFactory FACTORY = new OptionalAdapterFactory();

    @Override
    public @Nullable Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit client) {
        // Returning null means this factory does not handle the type.
        if (Utils.getRawType(type) != Optional.class) {
            return null;
        }

        // The upper bound of the first type argument is used, so Optional<? extends Foo> resolves
        // to Foo.
        Type innerType = Utils.getParameterUpperBound(0, (ParameterizedType) type);
        Converter<ResponseBody, Object> delegate =
                client.responseBodyConverter(innerType, annotations);
        return new OptionalBodyConverter<>(delegate);
    }

    public static final class OptionalBodyConverter<T>
            implements Converter {
        public final Converter<ResponseBody, T> delegate;

        public OptionalBodyConverter(Converter<ResponseBody, T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Object convert(Object o) throws IOException {
            // A null result from the delegate yields an empty Optional instead of null.
            return Optional.ofNullable(delegate.convert((ResponseBody) o));
        }
    }
}
