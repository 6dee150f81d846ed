/*
 * Listener for a Task's completion that also offers a cancel operation.
 */
package unnamed;

import com.huawei.hmf.tasks.Task;

public interface CancellableTaskListener<TResult> {
  void cancel();
  
  void onComplete(Task<TResult> task);
}
