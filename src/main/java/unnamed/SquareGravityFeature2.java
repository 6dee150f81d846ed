package unnamed;

import android.view.Gravity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureAndroidSquareGravityBinding;

// Gravity setting for square content
public class SquareGravityFeature2 extends BaseFeature2<CommViewFeatureAndroidSquareGravityBinding> {

  /**
   * The extras key that holds the gravity as an int. It is shared by the readers and by refresh.
   */
  static final String KEY_GRAVITY = "android_square_gravity";

  public int gravity = Gravity.CENTER;

  public SquareGravityFeature2() {
  }

  // Creates the feature with a custom default gravity
  public SquareGravityFeature2(int gravity) {
    this.gravity = gravity;
    checkGravity(gravity);
  }

  // Reads the stored gravity, centered by default
  public static int readGravity(ExtrasJson extras) {
    // The stored value is returned without checkGravity, so it is not validated.
    return extras.get(KEY_GRAVITY, int.class, Gravity.CENTER);
  }

  public static int readGravityOr(ExtrasJson extras, int defaultValue) {
    checkGravity(defaultValue);
    return extras.get(KEY_GRAVITY, int.class, defaultValue);
  }

  /**
   * Only CENTER, TOP|LEFT and BOTTOM|RIGHT pass. Any other value, Gravity.TOP alone for example,
   * throws.
   */
  public static void checkGravity(int gravity) {
    if (gravity != Gravity.CENTER && gravity != (Gravity.TOP | Gravity.LEFT)
        && gravity != (Gravity.BOTTOM | Gravity.RIGHT)) {
      throw new RuntimeException("gravity value invalid");
    }
  }

  @Override
  public void refresh(PrefStore extras) {
    // Any stored value other than the two corners, valid or not, shows as center.
    int gravity = extras.get(KEY_GRAVITY, int.class, this.gravity);
    if (gravity == (Gravity.TOP | Gravity.LEFT)) {
      binding.androidSquareGravityToggleGroup.check(R.id.android_top_let_rb);
    } else if (gravity == (Gravity.BOTTOM | Gravity.RIGHT)) {
      binding.androidSquareGravityToggleGroup.check(R.id.android_bottom_right_rb);
    } else {
      binding.androidSquareGravityToggleGroup.check(R.id.android_center_rb);
    }
  }

  @Override
  public void bind(PrefStore extras) {
    // The listener is detached during rebinding, so check() does not report a user change.
    binding.androidSquareGravityToggleGroup.setOnCheckedChangeListener(null);
    refresh(extras);
    binding.androidSquareGravityToggleGroup.setOnCheckedChangeListener(new GravityRadioListener(this));
  }
}
