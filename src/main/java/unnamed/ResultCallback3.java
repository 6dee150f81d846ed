/*
 * Callback that receives a permission request together with a list of strings.
 */
package unnamed;

import java.util.List;

public interface ResultCallback3 {
    void onResult(PermissionRequest request, List<String> list);
}
