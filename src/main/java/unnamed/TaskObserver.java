package unnamed;

public interface TaskObserver<T> extends Observer<T>, Subscription {
}
