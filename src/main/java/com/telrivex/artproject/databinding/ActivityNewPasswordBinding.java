/*
 * Binds layout activity_new_password, exposing back, three AppCompatEditText inputs, three
 * LinearLayoutCompat containers and three ImageViews named showPassBtnOld, showPassBtnNew and
 * showPassBtnConfirm. inflate hands the inflated root to bind, which resolves the 11 ids in the
 * order written and gives them all to the constructor at once. The first id that cannot be found
 * aborts the bind with a NullPointerException naming it, so no partly filled binding ever reaches
 * a caller.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

/**
 * All view fields are public and final, so callers read them directly; nothing here replaces them,
 * so binding a different tree needs a new instance from bind or inflate.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ActivityNewPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton btnChangePassword;

  @NonNull
  public final AppCompatEditText edtConfirmPassword;

  @NonNull
  public final AppCompatEditText edtNewPassword;

  @NonNull
  public final AppCompatEditText edtOldPassword;

  @NonNull
  public final LinearLayoutCompat layconfirmpass;

  @NonNull
  public final LinearLayoutCompat laynewpass;

  @NonNull
  public final LinearLayoutCompat layoldpass;

  @NonNull
  public final ImageView showPassBtnConfirm;

  @NonNull
  public final ImageView showPassBtnNew;

  @NonNull
  public final ImageView showPassBtnOld;

  /**
   * Private and called from a single place, at the end of bind, after each of the 11 views is
   * known to be non-null; the parameter order matches the lookup order.
   */
  private ActivityNewPasswordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatButton btnChangePassword, @NonNull AppCompatEditText edtConfirmPassword,
      @NonNull AppCompatEditText edtNewPassword, @NonNull AppCompatEditText edtOldPassword,
      @NonNull LinearLayoutCompat layconfirmpass, @NonNull LinearLayoutCompat laynewpass,
      @NonNull LinearLayoutCompat layoldpass, @NonNull ImageView showPassBtnConfirm,
      @NonNull ImageView showPassBtnNew, @NonNull ImageView showPassBtnOld) {
    this.rootView = rootView;
    this.back = back;
    this.btnChangePassword = btnChangePassword;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtOldPassword = edtOldPassword;
    this.layconfirmpass = layconfirmpass;
    this.laynewpass = laynewpass;
    this.layoldpass = layoldpass;
    this.showPassBtnConfirm = showPassBtnConfirm;
    this.showPassBtnNew = showPassBtnNew;
    this.showPassBtnOld = showPassBtnOld;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case and adds the view manually below, so the
    // parent is used only for layout params during inflation.
    View root = inflater.inflate(R.layout.activity_new_password, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, before bind ever
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      // A view with this id that is not an ImageView throws ClassCastException at this assignment,
      // because the lookup's result type is taken from the variable it is assigned to.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_change_password;
      AppCompatButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.edt_confirm_password;
      AppCompatEditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      // The three edit texts are looked up confirm, new, old; if edt_new_password is missing, the
      // already found edt_confirm_password is discarded and the message names edt_new_password,
      // while edt_old_password is never searched.
      id = R.id.edt_new_password;
      AppCompatEditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_old_password;
      AppCompatEditText edtOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPassword == null) {
        break missingId;
      }

      id = R.id.layconfirmpass;
      LinearLayoutCompat layconfirmpass = ViewBindings.findChildViewById(rootView, id);
      if (layconfirmpass == null) {
        break missingId;
      }

      id = R.id.laynewpass;
      LinearLayoutCompat laynewpass = ViewBindings.findChildViewById(rootView, id);
      if (laynewpass == null) {
        break missingId;
      }

      id = R.id.layoldpass;
      LinearLayoutCompat layoldpass = ViewBindings.findChildViewById(rootView, id);
      if (layoldpass == null) {
        break missingId;
      }

      id = R.id.show_pass_btn_confirm;
      ImageView showPassBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (showPassBtnConfirm == null) {
        break missingId;
      }

      id = R.id.show_pass_btn_new;
      ImageView showPassBtnNew = ViewBindings.findChildViewById(rootView, id);
      if (showPassBtnNew == null) {
        break missingId;
      }

      id = R.id.show_pass_btn_old;
      ImageView showPassBtnOld = ViewBindings.findChildViewById(rootView, id);
      if (showPassBtnOld == null) {
        break missingId;
      }

      // Casting requires the root of activity_new_password to be a RelativeLayout; otherwise
      // ClassCastException is thrown even though every child was found.
      return new ActivityNewPasswordBinding((RelativeLayout) rootView, back, btnChangePassword,
          edtConfirmPassword, edtNewPassword, edtOldPassword, layconfirmpass, laynewpass,
          layoldpass, showPassBtnConfirm, showPassBtnNew, showPassBtnOld);
    }
    // Example message: "Missing required view with ID: com.telrivex.artproject:id/back".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and leaves through inflate as well, so a layout that lacks any of
    // the 11 ids fails at the first inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
