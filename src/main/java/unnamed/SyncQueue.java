package unnamed;

public interface SyncQueue<T> extends OfferPollQueue<T> {
    @Override
    T poll();
}
