/*
 * Binds R.layout.categories_selection_dialog, whose root is a ConstraintLayout, to seven typed
 * child views: a button, an image, a LinearLayout, three TextViews and a plain View. inflate
 * builds the tree and hands its root to bind. bind looks up each child by ID in a fixed order and
 * constructs the binding only when all seven are present. Otherwise it throws NullPointerException
 * naming the first missing ID.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class CategoriesSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnstepsOk;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout layoutPaymentModeOptions;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView textView2;

  /**
   * Typed as a plain View, so any widget carrying the ID view2 satisfies the lookup. Callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View view2;

  private CategoriesSelectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnstepsOk, @NonNull ImageView imageView2,
      @NonNull LinearLayout layoutPaymentModeOptions, @NonNull TextView step1,
      @NonNull TextView step2, @NonNull TextView textView2, @NonNull View view2) {
    this.rootView = rootView;
    this.btnstepsOk = btnstepsOk;
    this.imageView2 = imageView2;
    this.layoutPaymentModeOptions = layoutPaymentModeOptions;
    this.step1 = step1;
    this.step2 = step2;
    this.textView2 = textView2;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A non-null parent only supplies layout params, and addView below
    // does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.categories_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesSelectionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step first records its ID in id, then breaks out on a null result. For example, a
      // layout without step2 passes the first four lookups, leaves id as R.id.step2, and the error
      // names step2 even if textView2 or view2 are also missing.
      id = R.id.btnstepsOk;
      AppCompatButton btnstepsOk = ViewBindings.findChildViewById(rootView, id);
      if (btnstepsOk == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.layout_payment_mode_options;
      LinearLayout layoutPaymentModeOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentModeOptions == null) {
        break missingId;
      }

      id = R.id.step1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast to ConstraintLayout is what fixes
      // the root type; any other root throws ClassCastException here.
      return new CategoriesSelectionDialogBinding((ConstraintLayout) rootView, btnstepsOk,
          imageView2, layoutPaymentModeOptions, step1, step2, textView2, view2);
    }
    // The name is the package:type/entry form of the last ID attempted, which is the one that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
