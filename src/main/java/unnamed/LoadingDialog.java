/*
 * Builds a loading dialog whose progress image spins without end; the dialog is created here, but
 * nothing in this class shows or dismisses it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.jalnezo.comm.widget.global.databinding.DialogCommLoadingBinding;

// used for loading dialog
public class LoadingDialog {
  public final AlertDialog dialog;
  public LoadingDialog(Context context) {
    DialogCommLoadingBinding binding = DialogCommLoadingBinding.inflate(
            LayoutInflater.from(context));
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setView(binding.getRoot());

    // The pivot at 0.5 of the view's own width and height makes the image spin about its centre.
    RotateAnimation rotateAnimation = new RotateAnimation(0f,360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
    // One full turn takes 1000 ms, and INFINITE repeats it until the animation is stopped.
    rotateAnimation.setDuration(1000);
    rotateAnimation.setRepeatCount(Animation.INFINITE);

    binding.progressImg.setAnimation(rotateAnimation);
    binding.progressImg.startAnimation(rotateAnimation);

    // The dialog is only created, so the caller has to call show on it.
    dialog = builder.create();
    // A transparent window background leaves only the inflated layout visible.
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
  }
}
