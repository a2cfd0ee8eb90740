/*
 * Holds typed references to eighteen views of the activity_sig_up layout so callers reach them
 * without id lookups. The inflate overloads build the tree and pass its root to bind. Bind looks
 * up each id in turn, throws for the first one that is absent, and otherwise hands the found views
 * to the private constructor. A returned binding therefore has every field set, and its root is
 * the RelativeLayout that bind cast.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.telrivex.artproject.R;

public final class ActivitySigUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSignUp;

  @NonNull
  public final Switch btnSwitch;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final AppCompatEditText edtAddress;

  @NonNull
  public final AppCompatEditText edtBirthDate;

  @NonNull
  public final AppCompatEditText edtConfirmPassword;

  @NonNull
  public final AppCompatEditText edtEmail;

  /**
   * Bound as a LinearLayout rather than an AppCompatEditText like the other edt fields, so
   * edit-text methods are not available on it.
   */
  @NonNull
  public final LinearLayout edtGender;

  @NonNull
  public final AppCompatEditText edtMobileNo;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatEditText edtUsername;

  @NonNull
  public final LinearLayout laypass;

  @NonNull
  public final ImageView showConfPassBtn;

  @NonNull
  public final ImageView showPassBtn;

  @NonNull
  public final LinearLayoutCompat spinnerCountry;

  @NonNull
  public final AppCompatSpinner spnGender;

  /**
   * Declared as plain View, so bind accepts whatever view class the layout places under
   * view_spinner without a cast failure.
   */
  @NonNull
  public final View viewSpinner;

  /**
   * Only bind calls this, after checking each argument against null; all fields are final, so the
   * references never change.
   */
  private ActivitySigUpBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSignUp, @NonNull Switch btnSwitch,
      @NonNull CountryCodePicker ccp, @NonNull AppCompatEditText edtAddress,
      @NonNull AppCompatEditText edtBirthDate, @NonNull AppCompatEditText edtConfirmPassword,
      @NonNull AppCompatEditText edtEmail, @NonNull LinearLayout edtGender,
      @NonNull AppCompatEditText edtMobileNo, @NonNull AppCompatEditText edtName,
      @NonNull AppCompatEditText edtPassword, @NonNull AppCompatEditText edtUsername,
      @NonNull LinearLayout laypass, @NonNull ImageView showConfPassBtn,
      @NonNull ImageView showPassBtn, @NonNull LinearLayoutCompat spinnerCountry,
      @NonNull AppCompatSpinner spnGender, @NonNull View viewSpinner) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.btnSwitch = btnSwitch;
    this.ccp = ccp;
    this.edtAddress = edtAddress;
    this.edtBirthDate = edtBirthDate;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtEmail = edtEmail;
    this.edtGender = edtGender;
    this.edtMobileNo = edtMobileNo;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
    this.laypass = laypass;
    this.showConfPassBtn = showConfPassBtn;
    this.showPassBtn = showPassBtn;
    this.spinnerCountry = spinnerCountry;
    this.spnGender = spnGender;
    this.viewSpinner = viewSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received; every bound field lies inside it.
    return rootView;
  }

  @NonNull
  public static ActivitySigUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so inflate returns the layout's own root
    // instead of the parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_sig_up, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the view is attached before
      // bind runs, so a bind failure leaves it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigUpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    // The id variable is set before each lookup so that after a break it names the failing view.
    // Lookups go in field order and stop at the first miss, so a layout lacking both edt_email and
    // spn_gender reports only edt_email.
    missingId: {
      id = R.id.btn_sign_up;
      AppCompatButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      // Assigning the generic result throws ClassCastException, not a break, if a view with this
      // id exists but is not a Switch.
      Switch btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.edt_address;
      AppCompatEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_birth_date;
      AppCompatEditText edtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthDate == null) {
        break missingId;
      }

      id = R.id.edt_confirm_password;
      AppCompatEditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_email;
      AppCompatEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_gender;
      LinearLayout edtGender = ViewBindings.findChildViewById(rootView, id);
      if (edtGender == null) {
        break missingId;
      }

      id = R.id.edt_mobile_no;
      AppCompatEditText edtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNo == null) {
        break missingId;
      }

      id = R.id.edt_name;
      AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_password;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_username;
      AppCompatEditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.laypass;
      LinearLayout laypass = ViewBindings.findChildViewById(rootView, id);
      if (laypass == null) {
        break missingId;
      }

      id = R.id.show_conf_pass_btn;
      ImageView showConfPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (showConfPassBtn == null) {
        break missingId;
      }

      id = R.id.show_pass_btn;
      ImageView showPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (showPassBtn == null) {
        break missingId;
      }

      id = R.id.spinner_country;
      LinearLayoutCompat spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.spn_gender;
      AppCompatSpinner spnGender = ViewBindings.findChildViewById(rootView, id);
      if (spnGender == null) {
        break missingId;
      }

      id = R.id.view_spinner;
      View viewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewSpinner == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the layout root to be
      // a RelativeLayout.
      return new ActivitySigUpBinding((RelativeLayout) rootView, btnSignUp, btnSwitch, ccp,
          edtAddress, edtBirthDate, edtConfirmPassword, edtEmail, edtGender, edtMobileNo, edtName,
          edtPassword, edtUsername, laypass, showConfPassBtn, showPassBtn, spinnerCountry,
          spnGender, viewSpinner);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
