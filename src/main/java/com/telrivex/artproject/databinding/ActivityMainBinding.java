/*
 * Binds the activity_main layout, whose root is a ConstraintLayout. inflate builds the tree from
 * R.layout.activity_main, and bind makes six required lookups by id, wraps one result in a nested
 * ToolbarLayoutBinding, and stores everything in final fields. The root is kept twice: as the
 * private rootView returned by getRoot and as the public rootlayout field. Any absent id makes
 * bind throw with that id's resource name.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telrivex.artproject.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final CardView cardBpttom;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final LinearLayout linearLayoutToolbar;

  /**
   * Same object as getRoot(); bind fills it by casting rootView, with no lookup.
   */
  @NonNull
  public final ConstraintLayout rootlayout;

  @NonNull
  public final ConstraintLayout subLayout;

  /**
   * Holds the ToolbarLayoutBinding built from the view with id toolbarLayout, not that view
   * itself.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull CardView cardBpttom,
      @NonNull FrameLayout fragmentLayout, @NonNull LinearLayout linearLayoutToolbar,
      @NonNull ConstraintLayout rootlayout, @NonNull ConstraintLayout subLayout,
      @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.cardBpttom = cardBpttom;
    this.fragmentLayout = fragmentLayout;
    this.linearLayoutToolbar = linearLayoutToolbar;
    this.rootlayout = rootlayout;
    this.subLayout = subLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not the parent, is returned and bound; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.card_bpttom;
      CardView cardBpttom = ViewBindings.findChildViewById(rootView, id);
      if (cardBpttom == null) {
        break missingId;
      }

      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout_toolbar;
      LinearLayout linearLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutToolbar == null) {
        break missingId;
      }

      // rootlayout needs no lookup because it is the root itself, cast directly, so it cannot take
      // the missing-id path; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootlayout = (ConstraintLayout) rootView;

      id = R.id.subLayout;
      ConstraintLayout subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Looked up as a plain View first, so its absence is reported through the missing-id path
      // before the nested bind runs.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The found view becomes the root passed to ToolbarLayoutBinding.bind; anything that call
      // throws leaves this method unchanged.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView, cardBpttom,
          fragmentLayout, linearLayoutToolbar, rootlayout, subLayout, binding_toolbarLayout);
    }
    // Example: with no subLayout in the tree, id holds R.id.subLayout at the break, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
