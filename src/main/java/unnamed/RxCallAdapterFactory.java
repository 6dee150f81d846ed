/*
 * Chooses an RxJava call adapter for a service method from the raw type of its return type.
 * Completable gets a fixed adapter with Void as the response type. Observable, Flowable, Single
 * and Maybe must be parameterized, and their type argument decides whether whole Response objects
 * or only bodies are emitted. Any other return type gets null, which declines the method.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * 接口方法返回 Observable/Flowable/Single/Maybe/Completable 时用 RxCallAdapter 适配。
 * Observable&lt;Response&lt;T&gt;&gt; 发出整个 Response；Observable&lt;T&gt; 只发出 body，非 2xx 作为错误。
 */
public final class RxCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public @Nullable CallAdapter<?, ?> createAdapter(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (rawType == Completable.class) {
            // Completable carries no value, so no type argument is read and Void serves as the
            // response type.
            return new RxCallAdapter<>(Void.class, null, false, false, false, false, false, true, false);
        }
        boolean isFlowable = rawType == Flowable.class;
        boolean isSingle = rawType == Single.class;
        boolean isMaybe = rawType == Maybe.class;
        if (rawType != Observable.class && !isFlowable && !isSingle && !isMaybe) {
            return null;
        }
        // A raw type such as plain Observable gives no element type to read, so the method fails
        // at adapter creation with a message naming the accepted forms.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(rawType.getSimpleName() + " return type must be parameterized as "
                    + rawType.getSimpleName() + "<Foo> or " + rawType.getSimpleName() + "<? extends Foo>");
        }
        // Taking the upper bound makes Observable<? extends Foo> resolve to Foo, just like
        // Observable<Foo>.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Type responseType;
        boolean isBody = false;
        // For example, Observable<Response<User>> yields the response type User with isBody false,
        // while Observable<User> yields User with isBody true.
        if (getRawType(observableType) == Response.class) {
            if (!(observableType instanceof ParameterizedType)) {
                throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
            }
            responseType = getParameterUpperBound(0, (ParameterizedType) observableType);
        } else {
            responseType = observableType;
            isBody = true;
        }
        return new RxCallAdapter<>(responseType, null, isBody, false, isBody, isFlowable, isSingle, false, isMaybe);
    }
}
