/*
 * Wraps the single_search_user_pics tree, whose root is a RelativeLayout, in an object with typed
 * references to three required children. inflate builds the tree and passes it to bind. bind finds
 * imageView, rlImages and tvCount in that order under the root and throws, naming the first id
 * that is absent.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class SingleSearchUserPicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Found by the id rlImages under the root; bind does not take this field from the root itself.
   */
  @NonNull
  public final RelativeLayout rlImages;

  @NonNull
  public final TextView tvCount;

  private SingleSearchUserPicsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull RelativeLayout rlImages, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rlImages = rlImages;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSearchUserPicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSearchUserPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root layout params that match
    // the parent, without adding it yet.
    View root = inflater.inflate(R.layout.single_search_user_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSearchUserPicsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A break leaves the block with id set to the lookup that failed, and the code after the block
    // turns that id into the exception.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rlImages;
      RelativeLayout rlImages = ViewBindings.findChildViewById(rootView, id);
      if (rlImages == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new SingleSearchUserPicsBinding((RelativeLayout) rootView, imageView, rlImages,
          tvCount);
    }
    // For a tree that has imageView but lacks rlImages, id is R.id.rlImages and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
