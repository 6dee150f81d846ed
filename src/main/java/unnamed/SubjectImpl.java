package unnamed;

/**
 * Declares no members of its own. All behaviour comes from the base class.
 */
public final class SubjectImpl<T> extends FlowableBase<T> implements BackpressureSubscriber<T>, DisposableHandle {
}
