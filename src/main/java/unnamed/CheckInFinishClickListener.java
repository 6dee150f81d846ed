/*
 * Opens the check-in finish screen from the host's context when the view is clicked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalnezo.widget.check.in.activity.CheckInFinishActivity;

public final class CheckInFinishClickListener implements View.OnClickListener {
   public final CheckInFinishFeature owner;

   public CheckInFinishClickListener(CheckInFinishFeature owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View v) {
      Context context = this.owner.getHostContext();
      int state = CheckInFinishActivity.DEFAULT_STATE;
      Intent intent = new Intent(context, CheckInFinishActivity.class);
      // The host context is a plain Context and may not be an Activity, and starting an activity
      // from a non-Activity context requires the new-task flag.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
   }
}
