/*
 * Binds the activity_login layout: inflate builds it from R.layout.activity_login and passes the
 * root to bind, which requires three descendants by id and returns an immutable holder for them
 * plus the ConstraintLayout root; any absent id makes bind throw instead of returning.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rylSignUp;

  @NonNull
  public final AppCompatTextView txtSingUp;

  @NonNull
  public final AppCompatTextView txtSingUpNow;

  /**
   * txtSingUp and txtSingUpNow share a type, so bind must pass them in this order; swapped, they
   * still compile but end up in each other's fields.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rylSignUp, @NonNull AppCompatTextView txtSingUp,
      @NonNull AppCompatTextView txtSingUpNow) {
    this.rootView = rootView;
    this.rylSignUp = rylSignUp;
    this.txtSingUp = txtSingUp;
    this.txtSingUpNow = txtSingUpNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only supplies layout params, and attaching is done
    // separately so the layout's own root reaches bind.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.ryl_sign_up;
      RelativeLayout rylSignUp = ViewBindings.findChildViewById(rootView, id);
      if (rylSignUp == null) {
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

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, rylSignUp, txtSingUp,
          txtSingUpNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
