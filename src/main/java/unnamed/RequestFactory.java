/*
 * Turns one annotated interface method into a reusable request template, and then turns each call
 * into an OkHttp Request. Builder reads the method annotations once and requires exactly one HTTP
 * method annotation with an optional relative path. It then makes one ParameterHandler per
 * parameter while checking ordering and combination rules, and any violation throws through
 * Utils.methodError or Utils.parameterError. RequestFactory copies the Builder's results, and
 * create() lets each handler write its argument into a fresh RequestBuilder. A Builder works for
 * one build() only, because a second call finds httpMethod already set and throws.
 */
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
import okhttp3.Request;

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

    /**
     * Copies the Builder's parsed results; baseUrl is taken from the Retrofit instance.
     */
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

    /**
     * Parses the method's annotations once, so the returned factory can be reused for every call.
     */
    public static RequestFactory parseAnnotations(Retrofit retrofit, Method method) {
        return new Builder(retrofit, method).build();
    }

    /**
     * Builds the OkHttp request for one invocation; each handler writes its own argument.
     */
    @SuppressWarnings("unchecked")
    public Request create(Object[] args) throws java.io.IOException {
        ParameterHandler<Object>[] handlers = (ParameterHandler<Object>[]) parameterHandlers;
        // A null argument array counts as zero arguments, so a method without parameters may be
        // invoked with null.
        int argumentCount = args == null ? 0 : args.length;
        // For example, two handlers with three arguments throw here before any request is built.
        if (argumentCount != handlers.length) {
            throw new IllegalArgumentException("Argument count (" + argumentCount
                    + ") doesn't match expected count (" + handlers.length + ")");
        }
        // A new RequestBuilder is made for each call because the handlers write into it.
        RequestBuilder requestBuilder = new RequestBuilder(httpMethod, baseUrl, relativeUrl, headers, contentType, hasBody);
        for (int p = 0; p < argumentCount; p++) {
            // Handler p receives argument p, so handler order must match the declared parameter
            // order.
            handlers[p].apply(requestBuilder, args[p]);
        }
        return requestBuilder.get().build();
    }

    public static final class Builder {

        /**
         * Matches {name} placeholders whose name starts with a letter. Group 1 is the bare name,
         * so "/users/{id}" yields "id".
         */
        public static final Pattern PARAM_URL_PATTERN = Pattern.compile("\\{([a-zA-Z][a-zA-Z0-9_-]*)\\}");
        public static final Pattern PARAM_NAME_PATTERN = Pattern.compile("[a-zA-Z][a-zA-Z0-9_-]*");
        public final Retrofit retrofit;
        public final Method method;
        public final Annotation[] methodAnnotations;
        public final Annotation[][] parameterAnnotations;
        public final Type[] parameterTypes;

        public boolean isKotlinSuspend;

        /**
         * These flags record which parameter kinds have been seen so far. Later parameters are
         * checked against them for ordering and exclusivity.
         */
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
        /**
         * Holds the placeholder names found in relativeUrl. It stays null when the HTTP
         * annotation's value is empty.
         */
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
         * Maps a primitive class to its wrapper, for example int.class to Integer.class. Any other
         * class is returned unchanged.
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
            // A method may carry only one HTTP method annotation. For example, a GET tag together
            // with a POST tag fails here.
            if (this.httpMethod != null) {
                throw Utils.methodError(
                        method,
                        "Only one HTTP method is allowed. Found: %s and %s.",
                        this.httpMethod,
                        httpMethod);
            }
            this.httpMethod = httpMethod;
            this.hasBody = hasBody;
            // An empty value leaves relativeUrl null. build() then requires a @UrlParam parameter
            // to supply the URL.
            if (value.isEmpty()) {
                return;
            }
            // Get the relative URL path and existing query string, if present.
            int question = value.indexOf('?');
            // The query part is checked only when '?' is not the last character. "/a?b={c}"
            // throws, while "/a?" skips the check.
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

            // The whole value, query string included, is kept as the relative URL.
            this.relativeUrl = value;
            // Collect the {name} placeholders of the relative URL.
            Matcher matcher = PARAM_URL_PATTERN.matcher(value);
            // A LinkedHashSet keeps first-seen order and drops repeats, so "/a/{id}/{id}" yields
            // the single name "id".
            Set<String> patterns = new LinkedHashSet<>();
            while (matcher.find()) {
                patterns.add(matcher.group(1));
            }
            this.relativeUrlParamNames = patterns;
        }

        public RequestFactory build() {
            // Method annotations are parsed before parameters because the parameter checks read
            // httpMethod and relativeUrl.
            for (Annotation annotation : methodAnnotations) {
                parseMethodAnnotation(annotation);
            }
            if (httpMethod == null) {
                throw Utils.methodError(method, "HTTP method annotation is required (e.g., @MethodTag, @PostMethod, etc.).");
            }
            // Each parameter gets exactly one handler, and parseParameter throws rather than leave
            // a slot empty.
            int parameterCount = parameterAnnotations.length;
            parameterHandlers = new ParameterHandler<?>[parameterCount];
            for (int p = 0; p < parameterCount; p++) {
                parameterHandlers[p] = parseParameter(p, parameterTypes[p], parameterAnnotations[p]);
            }
            // This check runs after the parameters because gotUrl is only set while parsing them.
            if (relativeUrl == null && !gotUrl) {
                throw Utils.methodError(method, "Missing either @%s URL or @UrlParam URL.", httpMethod);
            }
            // A body parameter is rejected on a bodiless method, for example @BodyParam on a GET.
            if (!hasBody && gotBody) {
                throw Utils.methodError(method, "Non-body HTTP method cannot contain @BodyParam.");
            }
            return new RequestFactory(this);
        }

        public final void parseMethodAnnotation(Annotation annotation) {
            // MethodTag, HttpGet and GetRequest all stand for GET.
            if (annotation instanceof MethodTag) {
                parseHttpMethodAndPath("GET", ((MethodTag) annotation).value(), false);
            } else if (annotation instanceof HttpGet) {
                parseHttpMethodAndPath("GET", ((HttpGet) annotation).value(), false);
            } else if (annotation instanceof GetRequest) {
                parseHttpMethodAndPath("GET", ((GetRequest) annotation).value(), false);
            } else if (annotation instanceof PostMethod) {
                // Only POST and PUT set hasBody. Annotations not listed here are ignored.
                parseHttpMethodAndPath("POST", ((PostMethod) annotation).value(), true);
            } else if (annotation instanceof PutMethod) {
                parseHttpMethodAndPath("PUT", ((PutMethod) annotation).value(), true);
            }
        }

        /**
         * Unrecognised annotations produce null and are skipped. A parameter must end up with
         * exactly one recognised annotation, otherwise it throws: two such annotations fail as
         * multiple, and none fails as missing.
         */
        public final ParameterHandler<?> parseParameter(int p, Type type, Annotation[] annotations) {
            ParameterHandler<?> result = null;
            for (Annotation annotation : annotations) {
                ParameterHandler<?> handler = parseParameterAnnotation(p, type, annotation);
                if (handler == null) {
                    continue;
                }
                if (result != null) {
                    throw Utils.parameterError(method, p, "Multiple API annotations found, only one allowed.");
                }
                result = handler;
            }
            if (result == null) {
                throw Utils.parameterError(method, p, "No API annotation found.");
            }
            return result;
        }

        public final @Nullable ParameterHandler<?> parseParameterAnnotation(int p, Type type, Annotation annotation) {
            if (annotation instanceof UrlParam) {
                validateParameterType(p, type);
                // Only one parameter may supply the URL.
                if (gotUrl) {
                    throw Utils.parameterError(method, p, "Multiple @UrlParam method annotations found.");
                }
                // A URL parameter must precede every path and query parameter.
                if (gotPath || gotQuery) {
                    throw Utils.parameterError(method, p, "@UrlParam must come before any other parameter.");
                }
                // A URL parameter cannot be combined with a path given in the HTTP annotation.
                if (relativeUrl != null) {
                    throw Utils.parameterError(method, p, "@UrlParam cannot be used with @%s URL", httpMethod);
                }
                gotUrl = true;
                return new ParameterHandler.RelativeUrl(method, p);
            } else if (annotation instanceof PathParam) {
                validateParameterType(p, type);
                // Path parameters must come before query parameters and cannot be combined with
                // @UrlParam.
                if (gotQuery) {
                    throw Utils.parameterError(method, p, "A @PathParam parameter must not come after a @QueryParam.");
                }
                if (gotUrl) {
                    throw Utils.parameterError(method, p, "@PathParam parameters may not be used with @UrlParam.");
                }
                // A path parameter needs a relative URL. Once relativeUrl is non-null,
                // relativeUrlParamNames has also been set.
                if (relativeUrl == null) {
                    throw Utils.parameterError(method, p, "@PathParam can only be used with relative url on @%s", httpMethod);
                }
                gotPath = true;
                PathParam path = (PathParam) annotation;
                String name = path.value();
                // The name must be well-formed and appear as a placeholder. For example,
                // @PathParam("id") on "/users/{uid}" throws here.
                if (!PARAM_NAME_PATTERN.matcher(name).matches() || !relativeUrlParamNames.contains(name)) {
                    throw Utils.parameterError(method, p, "URL \"%s\" does not contain \"{%s}\".", relativeUrl, name);
                }
                return new ParameterHandler.Path(method, p, name, path.encoded());
            } else if (annotation instanceof QueryParam) {
                validateParameterType(p, type);
                // Query parameters have no ordering limits of their own. Setting gotQuery makes
                // any later @UrlParam or @PathParam fail.
                gotQuery = true;
                QueryParam query = (QueryParam) annotation;
                ParameterHandler.Query handler = new ParameterHandler.Query(query.value(), query.encoded());
                // An Iterable value adds the parameter once per element.
                return Iterable.class.isAssignableFrom(Utils.getRawType(type)) ? new IterableTypeAdapter(handler) : handler;
            } else if (annotation instanceof HeaderMapParam) {
                validateParameterType(p, type);
                // The raw type must be Map or a subtype of it.
                if (!java.util.Map.class.isAssignableFrom(Utils.getRawType(type))) {
                    throw Utils.parameterError(method, p, "@HeaderMapParam parameter type must be Map.");
                }
                return new ParameterHandler.HeaderMap(method, p);
            } else if (annotation instanceof BodyParam) {
                validateParameterType(p, type);
                // Only one body parameter is allowed.
                if (gotBody) {
                    throw Utils.parameterError(method, p, "Multiple @BodyParam method annotations found.");
                }
                Converter<?, okhttp3.RequestBody> converter;
                // A RuntimeException from converter lookup becomes a parameter error naming the
                // type. The original exception is not attached.
                try {
                    converter = retrofit.requestBodyConverter(type, parameterAnnotations[p], methodAnnotations);
                } catch (RuntimeException e) {
                    throw Utils.parameterError(method, p, "Unable to create @BodyParam converter for %s", type);
                }
                // gotBody is set only after a converter was found.
                gotBody = true;
                return new ParameterHandler.Body<>(method, p, converter);
            }
            // Null tells parseParameter this annotation is not one of the recognised API
            // annotations.
            return null;
        }

        public final void validateParameterType(int p, Type type) {
            // Types containing type variables or wildcards are rejected for every annotated
            // parameter kind.
            if (Utils.hasUnresolvableType(type)) {
                throw Utils.parameterError(method, p,
                        "Parameter type must not include a type variable or wildcard: %s", type);
            }
        }
    }

}
