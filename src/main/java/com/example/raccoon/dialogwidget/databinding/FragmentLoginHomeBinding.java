/*
 * Binds the login home fragment layout, whose root is a FrameLayout, to nine typed child fields.
 * inflate builds the tree from R.layout.fragment_login_home and passes it to bind. bind finds each
 * child by ID and builds the binding only if none is missing; otherwise it throws with the name of
 * the first absent ID. getRoot returns the FrameLayout root.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class FragmentLoginHomeBinding implements BindingHolder {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final LinearLayout areaWrap;

  @NonNull
  public final ImageView clearPhoneBtn;

  @NonNull
  public final ImageView huaweiLoginImg;

  @NonNull
  public final Button nextStepBtn;

  /**
   * Typed as EditText, so the view at R.id.phone_et must be an EditText or subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final Button testBtn;

  @NonNull
  public final LinearLayout thirdPartyLayout;

  @NonNull
  public final ImageView wxLoginImg;

  private FragmentLoginHomeBinding(@NonNull FrameLayout rootView, @NonNull TextView areaTv,
      @NonNull LinearLayout areaWrap, @NonNull ImageView clearPhoneBtn,
      @NonNull ImageView huaweiLoginImg, @NonNull Button nextStepBtn, @NonNull EditText phoneEt,
      @NonNull Button testBtn, @NonNull LinearLayout thirdPartyLayout,
      @NonNull ImageView wxLoginImg) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.areaWrap = areaWrap;
    this.clearPhoneBtn = clearPhoneBtn;
    this.huaweiLoginImg = huaweiLoginImg;
    this.nextStepBtn = nextStepBtn;
    this.phoneEt = phoneEt;
    this.testBtn = testBtn;
    this.thirdPartyLayout = thirdPartyLayout;
    this.wxLoginImg = wxLoginImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; addView runs only when attachToParent is true, which needs
   * a non-null parent. A null parent also leaves the root without layout params from a container.
   */
  @NonNull
  public static FragmentLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break skips the constructor call with id still set to the failing lookup's ID, which
    // the code after the block turns into the error message.
    missingId: {
      id = R.id.area_tv;
      TextView areaTv = rootView.findViewById(id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.area_wrap;
      LinearLayout areaWrap = rootView.findViewById(id);
      if (areaWrap == null) {
        break missingId;
      }

      // clear_phone_btn is looked up as an ImageView, not a Button; the declared type here must
      // match the layout's element.
      id = R.id.clear_phone_btn;
      ImageView clearPhoneBtn = rootView.findViewById(id);
      if (clearPhoneBtn == null) {
        break missingId;
      }

      id = R.id.huawei_login_img;
      ImageView huaweiLoginImg = rootView.findViewById(id);
      if (huaweiLoginImg == null) {
        break missingId;
      }

      id = R.id.next_step_btn;
      Button nextStepBtn = rootView.findViewById(id);
      if (nextStepBtn == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.test_btn;
      Button testBtn = rootView.findViewById(id);
      if (testBtn == null) {
        break missingId;
      }

      id = R.id.third_party_layout;
      LinearLayout thirdPartyLayout = rootView.findViewById(id);
      if (thirdPartyLayout == null) {
        break missingId;
      }

      id = R.id.wx_login_img;
      ImageView wxLoginImg = rootView.findViewById(id);
      if (wxLoginImg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout, and it is reached only once all nine
      // children were found.
      return new FragmentLoginHomeBinding((FrameLayout) rootView, areaTv, areaWrap, clearPhoneBtn,
          huaweiLoginImg, nextStepBtn, phoneEt, testBtn, thirdPartyLayout, wxLoginImg);
    }
    // For example, if only wx_login_img is missing, the eight earlier checks pass, the last one
    // breaks out, and the message ends in id/wx_login_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
