/*
 * Binds the row_rv_text layout: a RelativeLayout root plus two TextViews, an ImageView, a
 * LinearLayout, a ConstraintLayout and an inner RelativeLayout. The static inflate methods build
 * the tree, and bind resolves all six children under the root in declaration order before calling
 * the private constructor, so each public field is non-null for the life of the binding. The
 * lookup result is assigned to the field's declared type, so a widget of a different type in the
 * layout fails with ClassCastException at that assignment.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class RowRvTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView couponCount;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llHomeIcons;

  @NonNull
  public final ConstraintLayout llNotificationCount;

  /**
   * rlIcons is found by id below the root, so it is a separate view from the RelativeLayout
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlIcons;

  @NonNull
  public final TextView tvText;

  private RowRvTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView couponCount,
      @NonNull ImageView img, @NonNull LinearLayout llHomeIcons,
      @NonNull ConstraintLayout llNotificationCount, @NonNull RelativeLayout rlIcons,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.couponCount = couponCount;
    this.img = img;
    this.llHomeIcons = llHomeIcons;
    this.llNotificationCount = llNotificationCount;
    this.rlIcons = rlIcons;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRvTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRvTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root instead of the parent, with parent used only for
    // layout parameters; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_rv_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRvTextBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break reports the first missing view
    // in order: for example, if ll_notification_count is missing, coupon_count, img and
    // ll_home_icons were found and the message names ll_notification_count.
    missingId: {
      id = R.id.coupon_count;
      TextView couponCount = ViewBindings.findChildViewById(rootView, id);
      if (couponCount == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_home_icons;
      LinearLayout llHomeIcons = ViewBindings.findChildViewById(rootView, id);
      if (llHomeIcons == null) {
        break missingId;
      }

      id = R.id.ll_notification_count;
      ConstraintLayout llNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationCount == null) {
        break missingId;
      }

      id = R.id.rl_icons;
      RelativeLayout rlIcons = ViewBindings.findChildViewById(rootView, id);
      if (rlIcons == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException on this cast.
      return new RowRvTextBinding((RelativeLayout) rootView, couponCount, img, llHomeIcons,
          llNotificationCount, rlIcons, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
