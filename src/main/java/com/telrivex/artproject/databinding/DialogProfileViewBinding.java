/*
 * Binds the dialog_profile_view layout, a RelativeLayout root holding two image views, to typed
 * fields. The inflate overloads create the tree and hand it to bind. bind looks up both images by
 * id and throws, naming the first one not found.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class DialogProfileViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackPost;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final RelativeLayout relPostPics;

  private DialogProfileViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBackPost, @NonNull ImageView ivProfile,
      @NonNull RelativeLayout relPostPics) {
    this.rootView = rootView;
    this.imgBackPost = imgBackPost;
    this.ivProfile = ivProfile;
    this.relPostPics = relPostPics;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, not by the inflater, so with attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.dialog_profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_back_post;
      ImageView imgBackPost = ViewBindings.findChildViewById(rootView, id);
      if (imgBackPost == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // relPostPics is the root itself, taken by a cast rather than searched for, so it and
      // rootView refer to the same object. No id check can fail at this step.
      RelativeLayout relPostPics = (RelativeLayout) rootView;

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogProfileViewBinding((RelativeLayout) rootView, imgBackPost, ivProfile,
          relPostPics);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
