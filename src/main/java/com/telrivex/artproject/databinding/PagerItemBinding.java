/*
 * Binds the pager_item layout: a RelativeLayout root holding an ImageView and a CustomVideoPlayer.
 * inflate builds the layout and passes the root to bind, which looks up imageView first and then
 * vwVideo, throwing with the first missing id's resource name.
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

public final class PagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Declared as the app's CustomVideoPlayer, so the layout element with id vwVideo must be of that
   * class; bind passes on whatever view findChildViewById returns for that id.
   */
  @NonNull
  public final CustomVideoPlayer vwVideo;

  private PagerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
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
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemBinding bind(@NonNull View rootView) {
    int id;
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

      // The root is cast only after both lookups have succeeded; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new PagerItemBinding((RelativeLayout) rootView, imageView, vwVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
