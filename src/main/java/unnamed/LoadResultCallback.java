/*
 * Three-way outcome callback for a load. Accept, reject and cancel each receive the
 * DisposableHandle and return a boolean.
 */
package unnamed;

public interface LoadResultCallback {
    boolean onAccept(DisposableHandle handle);

    boolean onReject(DisposableHandle handle);

    boolean onCancel(DisposableHandle handle);
}
