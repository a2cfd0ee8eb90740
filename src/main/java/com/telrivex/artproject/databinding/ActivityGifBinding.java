/*
 * Holds typed references to four views of the activity_gif layout under a LinearLayoutCompat root:
 * two AppCompatImageViews, a GifImageView from the pl.droidsonroids.gif library and a
 * RelativeLayout. inflate creates the layout and passes its root to bind. bind looks up the four
 * IDs in order and throws a NullPointerException naming the first one absent, so a returned
 * binding never holds a null field.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityGifBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final AppCompatImageView imgLikeFill;

  /**
   * Declared as GifImageView, so the view with ID img_like_gif must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GifImageView imgLikeGif;

  @NonNull
  public final RelativeLayout relLike;

  private ActivityGifBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgLike, @NonNull AppCompatImageView imgLikeFill,
      @NonNull GifImageView imgLikeGif, @NonNull RelativeLayout relLike) {
    this.rootView = rootView;
    this.imgLike = imgLike;
    this.imgLikeFill = imgLikeFill;
    this.imgLikeGif = imgLikeGif;
    this.relLike = relLike;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the addView below attaches the root, so
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGifBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.img_like;
      AppCompatImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_like_fill;
      AppCompatImageView imgLikeFill = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeFill == null) {
        break missingId;
      }

      // If img_like and img_like_fill are found but img_like_gif is not, id holds
      // R.id.img_like_gif at the break and the message names it.
      id = R.id.img_like_gif;
      GifImageView imgLikeGif = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeGif == null) {
        break missingId;
      }

      id = R.id.rel_like;
      RelativeLayout relLike = ViewBindings.findChildViewById(rootView, id);
      if (relLike == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat throws ClassCastException at this cast.
      return new ActivityGifBinding((LinearLayoutCompat) rootView, imgLike, imgLikeFill, imgLikeGif,
          relLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
