/*
 * Binds the single_layout_post_category layout to typed fields: a ConstraintLayout root that holds
 * one required RadioButton. Both inflate overloads build the view tree and pass it to bind. bind
 * looks the button up once, then either returns a binding holding the root and the button or
 * throws with the missing id's name.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class SingleLayoutPostCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButtonPost;

  private SingleLayoutPostCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButtonPost) {
    this.rootView = rootView;
    this.radioButtonPost = radioButtonPost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLayoutPostCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLayoutPostCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when a parent is given, so the parent only supplies
    // layout parameters. Attaching is done on the next step, which throws if attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.single_layout_post_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLayoutPostCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.radioButtonPost;
      RadioButton radioButtonPost = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPost == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root type makes bind
      // throw ClassCastException instead of the missing-view exception.
      return new SingleLayoutPostCategoryBinding((ConstraintLayout) rootView, radioButtonPost);
    }
    // Reached only through the break, with id still holding radioButtonPost's id, so the message
    // ends in com.telrivex.artproject:id/radioButtonPost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
