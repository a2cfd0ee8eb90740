/*
 * Looks up every widget of the login layout once and holds it in a final field, so callers reach
 * the email and password inputs, six code boxes, OTP controls and buttons without calling
 * findViewById again. An instance comes either from inflate, which builds the view tree from
 * R.layout.layout_login and then calls bind, or from calling bind directly on a tree the caller
 * already has. bind checks each required id in a fixed order and throws at the first one that is
 * absent, so a constructed binding never holds a null view. The object keeps no other state and
 * does not change after construction.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.telrivex.artproject.R;

public final class LayoutLoginBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot; bind casts the view it receives to
   * CardView, so the layout's top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnGmail;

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

  /**
   * First of six EditText fields, inputcode1 to inputcode6, which bind looks up in numeric order
   * after the email and password inputs.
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
  public final AppCompatTextView txtVerifyOtp;

  /**
   * Typed as plain View, so any widget class can carry the view_pass id in the layout.
   */
  @NonNull
  public final View viewPass;

  /**
   * Only stores the references; it is private, so bind is the one way to build an instance, and
   * bind has already checked that no argument is null.
   */
  private LayoutLoginBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnGmail,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnVerifyOtp,
      @NonNull CountryCodePicker ccp, @NonNull LinearLayoutCompat cirGmailLoginButton,
      @NonNull AppCompatEditText editTextEmail, @NonNull AppCompatEditText editTextPassword,
      @NonNull EditText inputcode1, @NonNull EditText inputcode2, @NonNull EditText inputcode3,
      @NonNull EditText inputcode4, @NonNull EditText inputcode5, @NonNull EditText inputcode6,
      @NonNull LinearLayoutCompat layEditMail, @NonNull LinearLayoutCompat laypass,
      @NonNull LinearLayoutCompat lytOtp, @NonNull ProgressBar progressbarSendingOtp,
      @NonNull ImageView showPassBtn, @NonNull AppCompatTextView txtForgotPassword,
      @NonNull AppCompatTextView txtLogin, @NonNull AppCompatTextView txtOr,
      @NonNull AppCompatTextView txtResendOtp, @NonNull AppCompatTextView txtVerifyOtp,
      @NonNull View viewPass) {
    this.rootView = rootView;
    this.btnGmail = btnGmail;
    this.btnLogin = btnLogin;
    this.btnVerifyOtp = btnVerifyOtp;
    this.ccp = ccp;
    this.cirGmailLoginButton = cirGmailLoginButton;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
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
    this.showPassBtn = showPassBtn;
    this.txtForgotPassword = txtForgotPassword;
    this.txtLogin = txtLogin;
    this.txtOr = txtOr;
    this.txtResendOtp = txtResendOtp;
    this.txtVerifyOtp = txtVerifyOtp;
    this.viewPass = viewPass;
  }

  /**
   * Returns the same CardView given to the constructor, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand, because inflating with attach set to
   * true returns the parent instead of the new root, and bind needs the root. A non-null parent
   * still lets the inflater build layout params for the root. When attachToParent is true, parent
   * must be non-null, since addView is called on it.
   */
  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup that fails breaks out of the labeled block and jumps straight to the error code
   * after it, skipping the remaining lookups and the constructor call.
   */
  @NonNull
  public static LayoutLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_gmail;
      AppCompatButton btnGmail = ViewBindings.findChildViewById(rootView, id);
      if (btnGmail == null) {
        break missingId;
      }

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

      id = R.id.inputcode1;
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

      id = R.id.txt_login;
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

      id = R.id.txt_verify_otp;
      AppCompatTextView txtVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtVerifyOtp == null) {
        break missingId;
      }

      id = R.id.view_pass;
      View viewPass = ViewBindings.findChildViewById(rootView, id);
      if (viewPass == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded; a root that is not a CardView
      // fails here with ClassCastException rather than with the missing-id error.
      return new LayoutLoginBinding((CardView) rootView, btnGmail, btnLogin, btnVerifyOtp, ccp,
          cirGmailLoginButton, editTextEmail, editTextPassword, inputcode1, inputcode2, inputcode3,
          inputcode4, inputcode5, inputcode6, layEditMail, laypass, lytOtp, progressbarSendingOtp,
          showPassBtn, txtForgotPassword, txtLogin, txtOr, txtResendOtp, txtVerifyOtp, viewPass);
    }
    // If, say, editTextEmail is absent, id still equals R.id.editTextEmail when the break happens,
    // and getResourceName turns it into a package:type/entry string such as
    // com.telrivex.artproject:id/editTextEmail for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
