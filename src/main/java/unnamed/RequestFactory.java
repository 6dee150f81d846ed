package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;

/**
 * Snapshot of what the Builder parsed from one service method.
 */
public final class RequestFactory {
    public final Method method;
    public final HttpUrl baseUrl;
    public final String httpMethod;
    public final @Nullable String relativeUrl;
    public final @Nullable Headers headers;
    public final @Nullable MediaType contentType;
    public final boolean hasBody;
    public final boolean isFormEncoded;
    public final boolean isMultipart;
    public final ParameterHandler<?>[] parameterHandlers;
    public final boolean isKotlinSuspend;

    public RequestFactory(Builder builder) {
        method = builder.method;
        baseUrl = builder.retrofit.baseUrl;
        httpMethod = builder.httpMethod;
        relativeUrl = builder.relativeUrl;
        headers = builder.headers;
        contentType = builder.contentType;
        hasBody = builder.hasBody;
        isFormEncoded = builder.isFormEncoded;
        isMultipart = builder.isMultipart;
        parameterHandlers = builder.parameterHandlers;
        isKotlinSuspend = builder.isKotlinSuspend;
    }

    public static final class Builder {

        /**
         * Matches {name} placeholders. The name starts with a letter, then letters, digits, '_' or
         * '-'; "{user_id}" captures "user_id".
         */
        public static final Pattern PARAM_URL_PATTERN = Pattern.compile("\\{([a-zA-Z][a-zA-Z0-9_-]*)\\}");
        /**
         * Same name rule as above, without the braces.
         */
        public static final Pattern PARAM_NAME_PATTERN = Pattern.compile("[a-zA-Z][a-zA-Z0-9_-]*");
        public final Retrofit retrofit;
        public final Method method;
        public final Annotation[] methodAnnotations;
        public final Annotation[][] parameterAnnotations;
        public final Type[] parameterTypes;

        public boolean isKotlinSuspend;

        public boolean gotField;
        public boolean gotPart;
        public boolean gotBody;
        public boolean gotPath;
        public boolean gotQuery;
        public boolean gotQueryName;
        public boolean gotQueryMap;
        public boolean gotUrl;

        public @Nullable String httpMethod;
        public boolean hasBody;
        public boolean isFormEncoded;
        public boolean isMultipart;
        public @Nullable String relativeUrl;
        public @Nullable Headers headers;
        public @Nullable MediaType contentType;
        public @Nullable Set<String> relativeUrlParamNames;

        public @Nullable ParameterHandler<?>[] parameterHandlers;

        public Builder(Retrofit retrofit, Method method) {
            this.retrofit = retrofit;
            this.method = method;
            this.methodAnnotations = method.getAnnotations();
            this.parameterTypes = method.getGenericParameterTypes();
            this.parameterAnnotations = method.getParameterAnnotations();
        }

        /**
         * Maps primitives to their wrapper classes. Any other type, including void.class, comes
         * back unchanged.
         */
        public static Class<?> boxIfPrimitive(Class<?> type) {
            if (boolean.class == type) return Boolean.class;
            if (byte.class == type) return Byte.class;
            if (char.class == type) return Character.class;
            if (double.class == type) return Double.class;
            if (float.class == type) return Float.class;
            if (int.class == type) return Integer.class;
            if (long.class == type) return Long.class;
            if (short.class == type) return Short.class;
            return type;
        }

        public final void parseHttpMethodAndPath(String httpMethod, String value, boolean hasBody) {
            // A method may carry only one HTTP method annotation; a second call throws.
            if (this.httpMethod != null) {
                throw Utils.methodError(
                        method,
                        "Only one HTTP method is allowed. Found: %s and %s.",
                        this.httpMethod,
                        httpMethod);
            }
            this.httpMethod = httpMethod;
            this.hasBody = hasBody;
            // An empty path leaves relativeUrl and relativeUrlParamNames null.
            if (value.isEmpty()) {
                return;
            }
            // Get the relative URL path and existing query string, if present.
            int question = value.indexOf('?');
            // The query part must be static, so "users?sort={order}" throws. A trailing '?' with
            // nothing after it skips the check.
            if (question != -1 && question < value.length() - 1) {
                String queryParams = value.substring(question + 1);
                Matcher queryParamMatcher;
                queryParamMatcher = PARAM_URL_PATTERN.matcher(queryParams);
                if (queryParamMatcher.find()) {
                    throw Utils.methodError(method,
                            "URL query string \"%s\" must not have replace block. "
                                    + "For dynamic query parameters use @Query.",
                            queryParams);
                }
            }

            this.relativeUrl = value;
            // Collect the {name} placeholders of the relative URL.
            Matcher matcher = PARAM_URL_PATTERN.matcher(value);
            // Keeps first-seen order and drops repeats: "a/{id}/b/{id}" yields just {id}.
            Set<String> patterns = new LinkedHashSet<>();
            while (matcher.find()) {
                patterns.add(matcher.group(1));
            }
            this.relativeUrlParamNames = patterns;
        }

        /**
         * Rejects types that contain type variables or wildcards; p is the parameter index used in
         * the error.
         */
        public final void validateParameterType(int p, Type type) {
            if (Utils.hasUnresolvableType(type)) {
                throw Utils.parameterError(method, p,
                        "Parameter type must not include a type variable or wildcard: %s", type);
            }
        }
    }

}
