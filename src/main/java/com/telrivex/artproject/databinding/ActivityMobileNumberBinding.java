/*
 * Binds layout activity_mobile_number: inflate builds the view tree and hands its root to bind,
 * which finds btn_sign_up, edt_mobile_number and spinner_country in that order. The binding is
 * built only when all three are present. A missing id ends in a NullPointerException naming it,
 * and a root that is not a RelativeLayout ends in a ClassCastException.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

@SuppressWarnings("UnusedDeclaration")
public final class ActivityMobileNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSignUp;

  @NonNull
  public final AppCompatEditText edtMobileNumber;

  @NonNull
  public final LinearLayoutCompat spinnerCountry;

  private ActivityMobileNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSignUp, @NonNull AppCompatEditText edtMobileNumber,
      @NonNull LinearLayoutCompat spinnerCountry) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.edtMobileNumber = edtMobileNumber;
    this.spinnerCountry = spinnerCountry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; attaching is left to the
    // check below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_sign_up;
      AppCompatButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      // If edt_mobile_number is absent, the break happens at this second lookup and
      // spinner_country is never searched.
      id = R.id.edt_mobile_number;
      AppCompatEditText edtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.spinner_country;
      LinearLayoutCompat spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      return new ActivityMobileNumberBinding((RelativeLayout) rootView, btnSignUp, edtMobileNumber,
          spinnerCountry);
    }
    // getResourceName turns the int id back into a package:type/name string, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
