/*
 * Callback that receives the timeout value, as a long, once a timeout happens.
 */
package unnamed;

public interface TimeoutCallback {

  void onTimeout(long timeout);
}
