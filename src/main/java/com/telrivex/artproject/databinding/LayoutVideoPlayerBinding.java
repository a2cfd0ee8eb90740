/*
 * Binds the video player layout: its root ConstraintLayout, a volume image, a progress bar and an
 * ExoPlayer view. Callers get it from inflate, which builds R.layout.layout_video_player and calls
 * bind, or from bind on an existing tree. bind throws as soon as one of the three child ids is
 * missing, naming that id.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.telrivex.artproject.R;

public final class LayoutVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutParent;

  @NonNull
  public final ImageView imageViewVolume;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SimpleExoPlayerView simpleExoPlayerView;

  private LayoutVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutParent, @NonNull ImageView imageViewVolume,
      @NonNull ProgressBar progressBar, @NonNull SimpleExoPlayerView simpleExoPlayerView) {
    this.rootView = rootView;
    this.constraintLayoutParent = constraintLayoutParent;
    this.imageViewVolume = imageViewVolume;
    this.progressBar = progressBar;
    this.simpleExoPlayerView = simpleExoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the new root, not the parent, goes to bind; the parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast from the root instead of searched for, so a root that is not a ConstraintLayout
      // throws ClassCastException before any child lookup runs.
      ConstraintLayout constraintLayoutParent = (ConstraintLayout) rootView;

      id = R.id.imageViewVolume;
      ImageView imageViewVolume = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVolume == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.simpleExoPlayerView;
      SimpleExoPlayerView simpleExoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (simpleExoPlayerView == null) {
        break missingId;
      }

      return new LayoutVideoPlayerBinding((ConstraintLayout) rootView, constraintLayoutParent,
          imageViewVolume, progressBar, simpleExoPlayerView);
    }
    // id still holds the last id tried, so the message names the first missing view, for example
    // the simpleExoPlayerView entry when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
