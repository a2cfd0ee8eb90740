/*
 * Holds typed references to the root RelativeLayout, an ImageView and a CustomVideoPlayer from the
 * preview_pager_item layout. Either inflate overload builds the view tree and passes it to bind,
 * which looks up each child by id under the root and throws if one is absent, so a returned
 * instance has all three fields set.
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
import com.telrivex.artproject.ui.adapter.CustomVideoPlayer;

public final class PreviewPagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomVideoPlayer vwVideo;

  private PreviewPagerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull CustomVideoPlayer vwVideo) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.vwVideo = vwVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // a non-null parent still supplies layout parameters; when attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.preview_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPagerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a null result breaks out with id still naming that
    // view; imageView is checked before vwVideo, and the exception reports whichever is missing
    // first.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.vwVideo;
      CustomVideoPlayer vwVideo = ViewBindings.findChildViewById(rootView, id);
      if (vwVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new PreviewPagerItemBinding((RelativeLayout) rootView, imageView, vwVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
