/*
 * Binds the activity_login_new layout to typed references: inflate builds the tree from
 * R.layout.activity_login_new, optionally attaches it to a parent, and passes the root to bind.
 * bind looks up twenty-seven required descendants one after another, stops at the first absent one
 * and throws with its resource name, and only when all are found builds the holder through the
 * private constructor. The result is immutable: a ConstraintLayout root reached through getRoot
 * plus one final public field per view, none of them null.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.telrivex.artproject.R;

/**
 * Holds references only; any change made through these fields acts directly on the inflated views.
 */
public final class ActivityLoginNewBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the passed root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnVerifyOtp;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final LinearLayoutCompat cirGmailLoginButton;

  @NonNull
  public final AppCompatEditText editTextEmail;

  @NonNull
  public final AppCompatEditText editTextPassword;

  @NonNull
  public final AppCompatImageView imgLogin;

  /**
   * inputcode1 to inputcode6 are six separate required fields; each has its own lookup in bind, so
   * dropping any one from the layout makes bind throw.
   */
  @NonNull
  public final EditText inputcode1;

  @NonNull
  public final EditText inputcode2;

  @NonNull
  public final EditText inputcode3;

  @NonNull
  public final EditText inputcode4;

  @NonNull
  public final EditText inputcode5;

  @NonNull
  public final EditText inputcode6;

  @NonNull
  public final LinearLayoutCompat layEditMail;

  @NonNull
  public final LinearLayoutCompat laypass;

  @NonNull
  public final LinearLayoutCompat lytOtp;

  @NonNull
  public final ProgressBar progressbarSendingOtp;

  @NonNull
  public final RelativeLayout rylSignUp;

  @NonNull
  public final ImageView showPassBtn;

  @NonNull
  public final AppCompatTextView txtForgotPassword;

  @NonNull
  public final AppCompatTextView txtLogin;

  @NonNull
  public final AppCompatTextView txtOr;

  @NonNull
  public final AppCompatTextView txtResendOtp;

  @NonNull
  public final AppCompatTextView txtSingUp;

  @NonNull
  public final AppCompatTextView txtSingUpNow;

  /**
   * Typed as plain View, so the lookup for view_pass accepts any view class that carries that id.
   */
  @NonNull
  public final View viewPass;

  /**
   * Many parameters share a type (two AppCompatButtons, two AppCompatEditTexts, six EditTexts,
   * four LinearLayoutCompats, six AppCompatTextViews), so the argument order in bind must follow
   * this list exactly; a swapped pair still compiles but stores views in the wrong fields.
   */
  private ActivityLoginNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnVerifyOtp,
      @NonNull CountryCodePicker ccp, @NonNull LinearLayoutCompat cirGmailLoginButton,
      @NonNull AppCompatEditText editTextEmail, @NonNull AppCompatEditText editTextPassword,
      @NonNull AppCompatImageView imgLogin, @NonNull EditText inputcode1, @NonNull EditText inputcode2,
      @NonNull EditText inputcode3, @NonNull EditText inputcode4, @NonNull EditText inputcode5,
      @NonNull EditText inputcode6, @NonNull LinearLayoutCompat layEditMail,
      @NonNull LinearLayoutCompat laypass, @NonNull LinearLayoutCompat lytOtp,
      @NonNull ProgressBar progressbarSendingOtp, @NonNull RelativeLayout rylSignUp,
      @NonNull ImageView showPassBtn, @NonNull AppCompatTextView txtForgotPassword,
      @NonNull AppCompatTextView txtLogin, @NonNull AppCompatTextView txtOr,
      @NonNull AppCompatTextView txtResendOtp, @NonNull AppCompatTextView txtSingUp,
      @NonNull AppCompatTextView txtSingUpNow, @NonNull View viewPass) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnVerifyOtp = btnVerifyOtp;
    this.ccp = ccp;
    this.cirGmailLoginButton = cirGmailLoginButton;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.imgLogin = imgLogin;
    this.inputcode1 = inputcode1;
    this.inputcode2 = inputcode2;
    this.inputcode3 = inputcode3;
    this.inputcode4 = inputcode4;
    this.inputcode5 = inputcode5;
    this.inputcode6 = inputcode6;
    this.layEditMail = layEditMail;
    this.laypass = laypass;
    this.lytOtp = lytOtp;
    this.progressbarSendingOtp = progressbarSendingOtp;
    this.rylSignUp = rylSignUp;
    this.showPassBtn = showPassBtn;
    this.txtForgotPassword = txtForgotPassword;
    this.txtLogin = txtLogin;
    this.txtOr = txtOr;
    this.txtResendOtp = txtResendOtp;
    this.txtSingUp = txtSingUp;
    this.txtSingUpNow = txtSingUpNow;
    this.viewPass = viewPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not the parent; the parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The lookups run in a fixed order and id is reassigned before each one, so on a break it
    // names the first view not found and all checks after it are skipped.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_verify_otp;
      AppCompatButton btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.ccp;
      // Each lookup result is assigned straight to its declared type, so a view found under this
      // id but of a different class fails with ClassCastException, not with the missing-id
      // message.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.cirGmailLoginButton;
      LinearLayoutCompat cirGmailLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (cirGmailLoginButton == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      AppCompatEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      AppCompatEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.img_login;
      AppCompatImageView imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.inputcode1;
      // The six code fields are checked in numeric order, so if inputcode3 and inputcode5 are both
      // absent, the error reports inputcode3.
      EditText inputcode1 = ViewBindings.findChildViewById(rootView, id);
      if (inputcode1 == null) {
        break missingId;
      }

      id = R.id.inputcode2;
      EditText inputcode2 = ViewBindings.findChildViewById(rootView, id);
      if (inputcode2 == null) {
        break missingId;
      }

      id = R.id.inputcode3;
      EditText inputcode3 = ViewBindings.findChildViewById(rootView, id);
      if (inputcode3 == null) {
        break missingId;
      }

      id = R.id.inputcode4;
      EditText inputcode4 = ViewBindings.findChildViewById(rootView, id);
      if (inputcode4 == null) {
        break missingId;
      }

      id = R.id.inputcode5;
      EditText inputcode5 = ViewBindings.findChildViewById(rootView, id);
      if (inputcode5 == null) {
        break missingId;
      }

      id = R.id.inputcode6;
      EditText inputcode6 = ViewBindings.findChildViewById(rootView, id);
      if (inputcode6 == null) {
        break missingId;
      }

      id = R.id.layEditMail;
      LinearLayoutCompat layEditMail = ViewBindings.findChildViewById(rootView, id);
      if (layEditMail == null) {
        break missingId;
      }

      id = R.id.laypass;
      LinearLayoutCompat laypass = ViewBindings.findChildViewById(rootView, id);
      if (laypass == null) {
        break missingId;
      }

      id = R.id.lyt_otp;
      LinearLayoutCompat lytOtp = ViewBindings.findChildViewById(rootView, id);
      if (lytOtp == null) {
        break missingId;
      }

      id = R.id.progressbar_sending_otp;
      ProgressBar progressbarSendingOtp = ViewBindings.findChildViewById(rootView, id);
      if (progressbarSendingOtp == null) {
        break missingId;
      }

      id = R.id.ryl_sign_up;
      RelativeLayout rylSignUp = ViewBindings.findChildViewById(rootView, id);
      if (rylSignUp == null) {
        break missingId;
      }

      id = R.id.show_pass_btn;
      ImageView showPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (showPassBtn == null) {
        break missingId;
      }

      id = R.id.txt_forgot_password;
      AppCompatTextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.txtLogin;
      AppCompatTextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.txt_or;
      AppCompatTextView txtOr = ViewBindings.findChildViewById(rootView, id);
      if (txtOr == null) {
        break missingId;
      }

      id = R.id.txt_resend_otp;
      AppCompatTextView txtResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtResendOtp == null) {
        break missingId;
      }

      id = R.id.txt_sing_up;
      AppCompatTextView txtSingUp = ViewBindings.findChildViewById(rootView, id);
      if (txtSingUp == null) {
        break missingId;
      }

      id = R.id.txt_sing_up_now;
      AppCompatTextView txtSingUpNow = ViewBindings.findChildViewById(rootView, id);
      if (txtSingUpNow == null) {
        break missingId;
      }

      id = R.id.view_pass;
      // Last lookup; getting past it means all twenty-seven references are non-null.
      View viewPass = ViewBindings.findChildViewById(rootView, id);
      if (viewPass == null) {
        break missingId;
      }

      // Only this path creates an instance, which is why every field can be declared @NonNull.
      return new ActivityLoginNewBinding((ConstraintLayout) rootView, btnLogin, btnVerifyOtp, ccp,
          cirGmailLoginButton, editTextEmail, editTextPassword, imgLogin, inputcode1, inputcode2,
          inputcode3, inputcode4, inputcode5, inputcode6, layEditMail, laypass, lytOtp,
          progressbarSendingOtp, rylSignUp, showPassBtn, txtForgotPassword, txtLogin, txtOr,
          txtResendOtp, txtSingUp, txtSingUpNow, viewPass);
    }
    // Runs only after a break, since the success path returns inside the block; getResourceName
    // converts the stored int into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking txt_or fails here with txt_or's resource name, instead of
    // later at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
