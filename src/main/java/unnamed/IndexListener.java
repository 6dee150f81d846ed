package unnamed;

/**
 * Listener interface for observing index updates.
 */
public interface IndexListener {
    /**
     * This method will be invoked when the index has changed.
     *
     * @param index The index which has been moved to.
     */
    void onIndexChanged(int index);
}
