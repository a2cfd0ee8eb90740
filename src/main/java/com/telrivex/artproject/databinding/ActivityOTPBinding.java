/*
 * Binds the OTP entry screen's layout to typed view references, so callers never look up views by
 * ID themselves. A caller either inflates the layout through one of the inflate overloads or
 * passes an already inflated tree to bind. Both paths end in bind, which finds every required
 * child, stops at the first one that is absent, and otherwise passes them all to the private
 * constructor. The result holds thirteen public references in final fields, one of which is the
 * root itself, so it stays tied to a single inflated tree for its whole life.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class ActivityOTPBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it was given to ConstraintLayout, so this is
   * the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText otpEditBox1;

  @NonNull
  public final AppCompatEditText otpEditBox2;

  @NonNull
  public final AppCompatEditText otpEditBox3;

  @NonNull
  public final AppCompatEditText otpEditBox4;

  @NonNull
  public final AppCompatEditText otpEditBox5;

  /**
   * Not found by a child lookup: bind fills this with the root view itself, so it and getRoot
   * always return the same object.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final LinearLayoutCompat rootOtpLayout;

  @NonNull
  public final AppCompatTextView txtEnterOtp;

  @NonNull
  public final AppCompatTextView txtNotReceiveOtp;

  @NonNull
  public final AppCompatTextView txtPleaseEnterOtp;

  @NonNull
  public final AppCompatTextView txtResendOtp;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, which is what
   * keeps the NonNull annotations on the fields true.
   */
  private ActivityOTPBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatEditText otpEditBox1, @NonNull AppCompatEditText otpEditBox2,
      @NonNull AppCompatEditText otpEditBox3, @NonNull AppCompatEditText otpEditBox4,
      @NonNull AppCompatEditText otpEditBox5, @NonNull ConstraintLayout parent,
      @NonNull LinearLayoutCompat rootOtpLayout, @NonNull AppCompatTextView txtEnterOtp,
      @NonNull AppCompatTextView txtNotReceiveOtp, @NonNull AppCompatTextView txtPleaseEnterOtp,
      @NonNull AppCompatTextView txtResendOtp, @NonNull View view) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.otpEditBox1 = otpEditBox1;
    this.otpEditBox2 = otpEditBox2;
    this.otpEditBox3 = otpEditBox3;
    this.otpEditBox4 = otpEditBox4;
    this.otpEditBox5 = otpEditBox5;
    this.parent = parent;
    this.rootOtpLayout = rootOtpLayout;
    this.txtEnterOtp = txtEnterOtp;
    this.txtNotReceiveOtp = txtNotReceiveOtp;
    this.txtPleaseEnterOtp = txtPleaseEnterOtp;
    this.txtResendOtp = txtResendOtp;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOTPBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container is used to resolve the root's layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so layout parameters can be resolved, but always false for attachment:
    // attaching here would make the inflater return parent instead of the layout's own root, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.activity_o_t_p, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and stops at the first one that is absent; that view's ID
   * stays in id for the error message at the end.
   */
  @NonNull
  public static ActivityOTPBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out of this labeled block instead of returning, so control falls
    // through to the single error path after it.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById is generic, so a view found under this ID but of another class fails
      // with ClassCastException at this assignment, not with the missing-view error.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.otp_edit_box1;
      AppCompatEditText otpEditBox1 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditBox1 == null) {
        break missingId;
      }

      id = R.id.otp_edit_box2;
      AppCompatEditText otpEditBox2 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditBox2 == null) {
        break missingId;
      }

      id = R.id.otp_edit_box3;
      AppCompatEditText otpEditBox3 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditBox3 == null) {
        break missingId;
      }

      id = R.id.otp_edit_box4;
      AppCompatEditText otpEditBox4 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditBox4 == null) {
        break missingId;
      }

      id = R.id.otp_edit_box5;
      AppCompatEditText otpEditBox5 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditBox5 == null) {
        break missingId;
      }

      // Filled by a cast rather than a lookup, and id is left unchanged, because this field is the
      // root itself; a root of any other class throws ClassCastException here.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.root_otp_layout;
      LinearLayoutCompat rootOtpLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootOtpLayout == null) {
        break missingId;
      }

      id = R.id.txt_enter_otp;
      AppCompatTextView txtEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterOtp == null) {
        break missingId;
      }

      id = R.id.txt_not_receive_otp;
      AppCompatTextView txtNotReceiveOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtNotReceiveOtp == null) {
        break missingId;
      }

      id = R.id.txt_please_enter_otp;
      AppCompatTextView txtPleaseEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtPleaseEnterOtp == null) {
        break missingId;
      }

      id = R.id.txt_resend_otp;
      AppCompatTextView txtResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtResendOtp == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityOTPBinding((ConstraintLayout) rootView, btnSubmit, otpEditBox1,
          otpEditBox2, otpEditBox3, otpEditBox4, otpEditBox5, parent, rootOtpLayout, txtEnterOtp,
          txtNotReceiveOtp, txtPleaseEnterOtp, txtResendOtp, view);
    }
    // Reached only when a lookup failed. For example, if otp_edit_box3 is absent, id still holds
    // R.id.otp_edit_box3, and the message ends with its full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
