/*
 * Wraps one inflated single_layout_attachment_menu_list tree, whose root is a ConstraintLayout,
 * and exposes four child views as final fields. Both inflate overloads build the tree and defer to
 * bind. bind looks each id up under the root and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class SingleLayoutAttachmentMenuListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView edtAttach;

  @NonNull
  public final ImageView imgAttach;

  /**
   * Both llBackIcons and lytAttach are plain LinearLayout, so a view of an unrelated type under
   * either id makes the cast on assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llBackIcons;

  @NonNull
  public final LinearLayout lytAttach;

  private SingleLayoutAttachmentMenuListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView edtAttach, @NonNull ImageView imgAttach,
      @NonNull LinearLayout llBackIcons, @NonNull LinearLayout lytAttach) {
    this.rootView = rootView;
    this.edtAttach = edtAttach;
    this.imgAttach = imgAttach;
    this.llBackIcons = llBackIcons;
    this.lytAttach = lytAttach;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLayoutAttachmentMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation; the root joins the parent only
   * through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static SingleLayoutAttachmentMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_layout_attachment_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLayoutAttachmentMenuListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    // Checks edt_attach, img_attach, ll_back_icons and lyt_attach in that order, and a break skips
    // the rest.
    missingId: {
      id = R.id.edt_attach;
      AppCompatTextView edtAttach = ViewBindings.findChildViewById(rootView, id);
      if (edtAttach == null) {
        break missingId;
      }

      id = R.id.img_attach;
      ImageView imgAttach = ViewBindings.findChildViewById(rootView, id);
      if (imgAttach == null) {
        break missingId;
      }

      id = R.id.ll_back_icons;
      LinearLayout llBackIcons = ViewBindings.findChildViewById(rootView, id);
      if (llBackIcons == null) {
        break missingId;
      }

      id = R.id.lyt_attach;
      LinearLayout lytAttach = ViewBindings.findChildViewById(rootView, id);
      if (lytAttach == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed. A non-ConstraintLayout root
      // that also lacks a child therefore reports the missing id, not a ClassCastException.
      return new SingleLayoutAttachmentMenuListBinding((ConstraintLayout) rootView, edtAttach,
          imgAttach, llBackIcons, lytAttach);
    }
    // For example, with edt_attach present and img_attach missing, id still holds R.id.img_attach,
    // so the message ends in "com.telrivex.artproject:id/img_attach".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
