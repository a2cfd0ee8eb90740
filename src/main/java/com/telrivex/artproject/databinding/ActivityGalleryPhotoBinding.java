/*
 * Holds typed references to the views of the activity_gallery_photo layout under a RelativeLayout
 * root. inflate creates the layout and passes its root to bind, which looks up five child IDs in
 * order and throws a NullPointerException naming the first absent one. The sixth field,
 * relGalleryImg, is not looked up: it is the root itself, so it and getRoot return the same
 * object. Each bind call builds a new binding over the same views.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telrivex.artproject.R;

public final class ActivityGalleryPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackPost;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, assigned from the root cast rather than found by ID.
   */
  @NonNull
  public final RelativeLayout relGalleryImg;

  @NonNull
  public final LinearLayout viewPagerCountDots;

  @NonNull
  public final RelativeLayout viewPagerIndicator;

  @NonNull
  public final ViewPager viewpager;

  private ActivityGalleryPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBackPost, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relGalleryImg, @NonNull LinearLayout viewPagerCountDots,
      @NonNull RelativeLayout viewPagerIndicator, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imgBackPost = imgBackPost;
    this.recyclerView = recyclerView;
    this.relGalleryImg = relGalleryImg;
    this.viewPagerCountDots = viewPagerCountDots;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_gallery_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryPhotoBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.img_back_post;
      ImageView imgBackPost = ViewBindings.findChildViewById(rootView, id);
      if (imgBackPost == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so this step cannot fail a missing-ID check and leaves
      // id at R.id.recycler_view; the next assignment overwrites it before it could be reported.
      RelativeLayout relGalleryImg = (RelativeLayout) rootView;

      id = R.id.viewPagerCountDots;
      LinearLayout viewPagerCountDots = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCountDots == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      RelativeLayout viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; rootView is cast a second time here, to the
      // same type as relGalleryImg.
      return new ActivityGalleryPhotoBinding((RelativeLayout) rootView, imgBackPost, recyclerView,
          relGalleryImg, viewPagerCountDots, viewPagerIndicator, viewpager);
    }
    // Gives the resource name of the failing ID in package:type/entry form; for a missing
    // viewpager it ends in id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
