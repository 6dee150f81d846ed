/*
 * Turns annotated interface methods into HTTP calls. create returns a dynamic proxy that routes
 * each call to a MethodHandler, parsed once per Method and cached. Handlers get converters and
 * call adapters from the ordered factory lists held here, and the first non-null result wins.
 * createService is the ready-made path: it reuses one shared OkHttpClient with the server-redirect
 * interceptor, can add a per-request header interceptor, and wires in Gson, RxCallAdapterFactory
 * and main-thread callbacks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import com.google.gson.Gson;

import java.util.Collections;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 接口方法到 HTTP 调用的客户端：create 为接口生成代理，每个方法按其注解解析一次（缓存）。
 * 转换器与调用适配器按加入的顺序查找，第一个接受该类型的生效。
 */
public final class Retrofit {
    /**
     * A concurrent map lets loadServiceMethod read without locking while writes happen under the
     * lock.
     */
    public final Map<Method, MethodHandler<?>> serviceMethodCache = new ConcurrentHashMap<>();
    public final Call.Factory callFactory;
    public final HttpUrl baseUrl;
    public final List<Converter.ConverterFactory> converterFactories;
    public final List<CallAdapter.Factory> callAdapterFactories;
    public final @Nullable Executor callbackExecutor;

    public Retrofit(Call.Factory callFactory, String baseUrl, List<Converter.ConverterFactory> converterFactories,
                    List<CallAdapter.Factory> callAdapterFactories, @Nullable Executor callbackExecutor) {
        this.callFactory = callFactory;
        // HttpUrl.get throws IllegalArgumentException on a malformed base URL, so a bad address
        // fails at construction.
        this.baseUrl = HttpUrl.get(baseUrl);
        this.callbackExecutor = callbackExecutor;
        // 内置转换器在前，Optional 在后
        this.converterFactories = new ArrayList<>();
        this.converterFactories.add(new BuiltInConverters());
        // Because lookup takes the first match, BuiltInConverters can claim a type before the
        // caller's factories, and OptionalAdapterFactory only sees types nothing earlier accepted.
        this.converterFactories.addAll(converterFactories);
        this.converterFactories.add(OptionalAdapterFactory.FACTORY);
        this.callAdapterFactories = new ArrayList<>(callAdapterFactories);
        // Added last, so CallExecutorAdapterFactory is the fallback after the caller's adapters,
        // e.g. after RxCallAdapterFactory in createService.
        this.callAdapterFactories.add(new CallExecutorAdapterFactory(callbackExecutor));
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        // java.lang.reflect.Proxy can only implement interfaces.
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public @Nullable Object invoke(Object proxy, Method method, @Nullable Object[] args) throws Throwable {
                        // Object methods such as toString and hashCode are answered by the
                        // InvocationHandler itself instead of becoming HTTP calls.
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        // Reflection passes null args for parameterless methods; an empty array is
                        // substituted so handlers always get an array.
                        return loadServiceMethod(method).invoke(args != null ? args : new Object[0]);
                    }
                });
    }

    public MethodHandler<?> loadServiceMethod(Method method) {
        // Fast path without locking; the second lookup under the lock means two threads racing on
        // a new method parse it only once.
        MethodHandler<?> result = serviceMethodCache.get(method);
        if (result != null) {
            return result;
        }
        synchronized (serviceMethodCache) {
            result = serviceMethodCache.get(method);
            if (result == null) {
                result = MethodHandler.parseAnnotations(this, method);
                serviceMethodCache.put(method, result);
            }
        }
        return result;
    }

    public CallAdapter<?, ?> callAdapter(Type returnType, Annotation[] annotations) {
        for (CallAdapter.Factory factory : callAdapterFactories) {
            CallAdapter<?, ?> adapter = factory.createAdapter(returnType, annotations, this);
            if (adapter != null) {
                return adapter;
            }
        }
        // Reached only when every factory, including the built-in fallback, declined the type.
        throw new IllegalArgumentException("Could not locate call adapter for " + returnType + ".");
    }

    @SuppressWarnings("unchecked")
    public <T> Converter<T, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations) {
        for (Converter.ConverterFactory factory : converterFactories) {
            Converter<?, RequestBody> converter = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) {
                return (Converter<T, RequestBody>) converter;
            }
        }
        throw new IllegalArgumentException("Could not locate RequestBody converter for " + type + ".");
    }

    @SuppressWarnings("unchecked")
    public <T> Converter<ResponseBody, T> responseBodyConverter(Type type, Annotation[] annotations) {
        for (Converter.ConverterFactory factory : converterFactories) {
            Converter<ResponseBody, ?> converter = factory.responseBodyConverter(type, annotations, this);
            if (converter != null) {
                return (Converter<ResponseBody, T>) converter;
            }
        }
        throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type + ".");
    }

    /** 设置后（本机的替身服务器地址，如 http://127.0.0.1:port），所有请求都发往该地址。 */
    public static final String SERVER_PROPERTY = "dialogwidget.server";
    /** 改发到替身服务器的请求带上原来的 host。 */
    public static final String ORIGINAL_HOST_HEADER = "X-Stand-In-Host";

    private static volatile OkHttpClient sharedClient;

    /**
     * 接口服务：Gson 解析 JSON，返回 ApiCall 或 Observable，ApiCall 回调在主线程。
     * headers 非空时每个请求都加上它给出的请求头。
     */
    public static <T> T createService(Class<T> service, String baseUrl, @Nullable final HeaderSource headers) {
        OkHttpClient client = sharedClient();
        if (headers != null) {
            // newBuilder keeps the shared client's connection pool and dispatcher, and this
            // interceptor runs after StandInRedirect because application interceptors run in the
            // order added.
            client = client.newBuilder().addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    // headers() is called for every request, so its map may change between calls;
                    // null values are skipped, and header replaces an existing header of the same
                    // name.
                    for (Map.Entry<String, String> header : headers.headers().entrySet()) {
                        if (header.getValue() != null) {
                            builder.header(header.getKey(), header.getValue());
                        }
                    }
                    return chain.proceed(builder.build());
                }
            }).build();
        }
        // Each call builds a new Retrofit, so the per-method handler cache is not shared between
        // services.
        return new Retrofit(client, baseUrl,
                Collections.<Converter.ConverterFactory>singletonList(new GsonConverterFactory(new Gson())),
                Collections.<CallAdapter.Factory>singletonList(new RxCallAdapterFactory()),
                new MainThreadExecutor()).create(service);
    }

    public static OkHttpClient sharedClient() {
        // Double-checked lazy initialisation on a volatile field creates one client for the whole
        // process.
        if (sharedClient == null) {
            synchronized (Retrofit.class) {
                if (sharedClient == null) {
                    sharedClient = new OkHttpClient.Builder().addInterceptor(new StandInRedirect()).build();
                }
            }
        }
        return sharedClient;
    }

    public interface HeaderSource {
        Map<String, String> headers();
    }

    /** SERVER_PROPERTY 设置时把请求改发到替身服务器（保留路径与查询）。 */
    public static final class StandInRedirect implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
            Request request = chain.request();
            // Read on every request, so changing the property affects the next call without
            // rebuilding the client.
            String server = System.getProperty(SERVER_PROPERTY);
            // An unset, empty or unparsable property leaves requests unchanged.
            HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
            HttpUrl url = request.url();
            // Requests already aimed at the target host and port pass through, so a request is
            // never rewritten twice.
            if (target == null || (url.host().equals(target.host()) && url.port() == target.port())) {
                return chain.proceed(request);
            }
            // Only scheme, host and port change; path, query, method, body and other headers are
            // kept, and the original host travels in ORIGINAL_HOST_HEADER.
            HttpUrl redirected = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
            return chain.proceed(request.newBuilder().url(redirected).header(ORIGINAL_HOST_HEADER, url.host()).build());
        }
    }

    /**
     * ApiCall.enqueue 的回调在主线程执行。
     */
    public static final class MainThreadExecutor implements Executor {
        /**
         * Posts to the main looper, so callbacks run later on the main thread even when execute is
         * called from it.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            handler.post(r);
        }
    }
}
