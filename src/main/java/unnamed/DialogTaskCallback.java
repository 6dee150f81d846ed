/*
 * Links a network request to two dialogs: the loading dialog is shown on start. On result, the
 * message is toasted and the loading dialog hidden.
 */
package unnamed;

import android.widget.Toast;
import com.xxxlin.core.utils.ToastUtils;

public class DialogTaskCallback implements NetworkFragment.RequestCallback {
    public final BaseDialog dialog;
    public final LoadingDialog progressDialog;
    
    
        @Override
        public void onStart() {
            progressDialog.dialog.show();
        }
        
        @Override
        public void onResult(boolean success, Throwable error, String msg) {
            ToastUtils.show(msg, Toast.LENGTH_SHORT);
            progressDialog.dialog.dismiss();
            // The owning dialog is closed only on success; after a failure it stays open.
            if (success) {
                dialog.dismiss();
            }
        }
    
    
    public DialogTaskCallback(BaseDialog dialog, LoadingDialog progressDialog) {
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }
}
