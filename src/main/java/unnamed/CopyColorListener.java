/*
 * Dialog button handler that takes the owning dialog's title as a colour code. It copies that code
 * to the clipboard and confirms with a short toast naming the copied value.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

public class CopyColorListener implements DialogInterface.OnClickListener {

    public final ContextDialog owner;

    public CopyColorListener(ContextDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.copyToClipboard(owner.context, owner.title);
        Toast.makeText(owner.context, TextBuilder.of("已复制颜色代码：").append(owner.title).toString(), Toast.LENGTH_SHORT).show();
    }
}
