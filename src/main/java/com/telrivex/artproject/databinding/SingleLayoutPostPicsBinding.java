/*
 * Binds the single_layout_post_pics layout to typed fields: a RelativeLayout root holding an
 * ImageView, a nested RelativeLayout, a TextView and a VideoView, all required. The inflate
 * overloads create the view tree and hand it to bind. bind checks the four children in a fixed
 * order, then either builds the binding or throws with the first missing id.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class SingleLayoutPostPicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout rlImages;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final VideoView videoView;

  private SingleLayoutPostPicsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull RelativeLayout rlImages, @NonNull TextView tvCount,
      @NonNull VideoView videoView) {
    // The constructor is private, so every instance comes from bind, which has already checked
    // that each of the four children is non-null.
    this.rootView = rootView;
    this.imageView = imageView;
    this.rlImages = rlImages;
    this.tvCount = tvCount;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLayoutPostPicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLayoutPostPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the root take layout parameters from it
    // without being added to it. Attaching happens on the next step, which throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.single_layout_post_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLayoutPostPicsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order imageView, rlImages, tvCount, videoView. If both tvCount and
    // videoView were missing, id would still hold tvCount's id when the block is left, so only
    // tvCount is reported.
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

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise bind throws
      // ClassCastException after all four lookups have passed.
      return new SingleLayoutPostPicsBinding((RelativeLayout) rootView, imageView, rlImages,
          tvCount, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
