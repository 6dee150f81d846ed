/*
 * Turns one reflected interface method into a handler. parseAnnotations builds the RequestFactory,
 * checks the return type, and picks a CallAdapter and a response body Converter from the Retrofit
 * instance. It then joins them with the call factory in a ServiceMethod.CallAdapted, whose invoke
 * produces the method's return value from the call's arguments.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

/**
 * 一个接口方法解析后的形态：invoke 以调用参数生成返回值。
 */
public abstract class MethodHandler<T> {

    @SuppressWarnings("unchecked")
    public static <T> MethodHandler<T> parseAnnotations(Retrofit retrofit, Method method) {
        RequestFactory requestFactory = RequestFactory.parseAnnotations(retrofit, method);
        Type returnType = method.getGenericReturnType();
        // These checks run before any lookup, so a return type with a type variable or wildcard,
        // or a void method, fails fast with the method named in the error.
        if (Utils.hasUnresolvableType(returnType)) {
            throw Utils.methodError(method, "Method return type must not include a type variable or wildcard: %s", returnType);
        }
        if (returnType == void.class) {
            throw Utils.methodError(method, "Service methods cannot return void.");
        }
        Annotation[] annotations = method.getAnnotations();
        CallAdapter<Object, T> callAdapter;
        try {
            // A lookup failure is rewrapped by methodError so the message names the method; the
            // cast is unchecked because adapters are found at run time.
            callAdapter = (CallAdapter<Object, T>) retrofit.callAdapter(returnType, annotations);
        } catch (RuntimeException e) {
            throw Utils.methodError(method, e, "Unable to create call adapter for %s", returnType);
        }
        // The body type comes from the adapter, not from the return type: a Call<User> return type
        // gives User here.
        Type responseType = callAdapter.responseType();
        if (responseType == okhttp3.Response.class) {
            throw Utils.methodError(method, "'okhttp3.Response' is not a valid response body type. Did you mean ResponseBody?");
        }
        Converter<ResponseBody, Object> responseConverter;
        try {
            responseConverter = retrofit.responseBodyConverter(responseType, annotations);
        } catch (RuntimeException e) {
            throw Utils.methodError(method, e, "Unable to create converter for %s", responseType);
        }
        return new ServiceMethod.CallAdapted<>(requestFactory, retrofit.callFactory, responseConverter, callAdapter);
    }

    public abstract @Nullable T invoke(Object[] args);
}
