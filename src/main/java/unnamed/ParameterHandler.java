/*
 * Writes one interface-method argument into a RequestBuilder. Each nested handler keeps the Method
 * and parameter index p that it reports in its errors. Null handling differs by kind: a relative
 * URL, path value, header map or body must not be null, while a null query value is skipped.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import javax.annotation.Nullable;

import okhttp3.RequestBody;

/**
 * 把接口方法的一个参数值写进 RequestBuilder。
 */
public abstract class ParameterHandler<T> {
    /**
     * value is the argument as passed to the interface method and may be null; each subclass
     * decides whether null is an error.
     */
    public abstract void apply(RequestBuilder builder, @Nullable T value) throws IOException;

    static final class RelativeUrl extends ParameterHandler<Object> {
        final Method method;
        final int p;

        RelativeUrl(Method method, int p) {
            this.method = method;
            this.p = p;
        }

        @Override
        public void apply(RequestBuilder builder, @Nullable Object value) {
            // A null relative URL stops the request with a parameterError naming this method and
            // parameter.
            if (value == null) {
                throw Utils.parameterError(method, p, "@UrlParam parameter is null.");
            }
            builder.setRelativeUrl(value);
        }
    }

    static final class Path extends ParameterHandler<Object> {
        final Method method;
        final int p;
        final String name;
        final boolean encoded;

        Path(Method method, int p, String name, boolean encoded) {
            this.method = method;
            this.p = p;
            this.name = name;
            this.encoded = encoded;
        }

        @Override
        public void apply(RequestBuilder builder, @Nullable Object value) {
            if (value == null) {
                throw Utils.parameterError(method, p, "Path parameter \"" + name + "\" value must not be null.");
            }
            // The value is turned into text with toString; encoded is passed on so the builder
            // knows whether it is already encoded.
            builder.addPathParam(name, value.toString(), encoded);
        }
    }

    static final class Query extends ParameterHandler<Object> {
        final String name;
        final boolean encoded;

        Query(String name, boolean encoded) {
            this.name = name;
            this.encoded = encoded;
        }

        @Override
        public void apply(RequestBuilder builder, @Nullable Object value) {
            if (value == null) {
                // A null query value adds nothing, so the parameter is simply left out of the URL.
                return;
            }
            builder.addQueryParam(name, value.toString(), encoded);
        }
    }

    static final class HeaderMap extends ParameterHandler<Map<?, ?>> {
        final Method method;
        final int p;

        HeaderMap(Method method, int p) {
            this.method = method;
            this.p = p;
        }

        @Override
        public void apply(RequestBuilder builder, @Nullable Map<?, ?> value) {
            if (value == null) {
                throw Utils.parameterError(method, p, "Header map was null.");
            }
            // Headers are added in the map's iteration order. If an entry with a null key or value
            // is met, the entries before it have already been added to the builder when the error
            // is thrown.
            for (Map.Entry<?, ?> entry : value.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    throw Utils.parameterError(method, p, "Header map contained null entry.");
                }
                builder.addHeader(entry.getKey().toString(), entry.getValue().toString());
            }
        }
    }

    static final class Body<T> extends ParameterHandler<T> {
        final Method method;
        final int p;
        final Converter<T, RequestBody> converter;

        Body(Method method, int p, Converter<T, RequestBody> converter) {
            this.method = method;
            this.p = p;
            this.converter = converter;
        }

        @Override
        public void apply(RequestBuilder builder, @Nullable T value) {
            if (value == null) {
                throw Utils.parameterError(method, p, "Body parameter value must not be null.");
            }
            try {
                // The converter turns the value into the okhttp RequestBody. An IOException from
                // it becomes a methodError whose parameter number is one-based, so p = 0 is
                // reported as "parameter #1".
                builder.setBody(converter.convert(value));
            } catch (IOException e) {
                throw Utils.methodError(method, e, "Unable to convert " + value + " to RequestBody (parameter #" + (p + 1) + ")");
            }
        }
    }
}
