/*
 * Callback that receives a long value when a timeout is reported.
 */
package unnamed;

public interface TimeoutListener {

    void onTimeout(long timestamps);

}
