/*
 * Binds a post pictures layout rooted in a RelativeLayout to a back image, a RecyclerView, and a
 * ViewPager with its indicator views. Both inflate overloads end in bind, which resolves every
 * child or throws an error naming the first one that is absent.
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

public final class ActivityPostPicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackPost;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as the root, because bind fills it by casting rather than by searching.
   */
  @NonNull
  public final RelativeLayout relPostPics;

  @NonNull
  public final LinearLayout viewPagerCountDots;

  @NonNull
  public final RelativeLayout viewPagerIndicator;

  @NonNull
  public final ViewPager viewpager;

  private ActivityPostPicsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBackPost,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relPostPics,
      @NonNull LinearLayout viewPagerCountDots, @NonNull RelativeLayout viewPagerIndicator,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imgBackPost = imgBackPost;
    this.recyclerView = recyclerView;
    this.relPostPics = relPostPics;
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
  public static ActivityPostPicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false for attachment, so the inflater returns the layout's own root for bind rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_post_pics, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostPicsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      // A cast rather than a lookup, because this field is the root itself; a root of another
      // class throws ClassCastException here, before the pager views are checked.
      RelativeLayout relPostPics = (RelativeLayout) rootView;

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

      return new ActivityPostPicsBinding((RelativeLayout) rootView, imgBackPost, recyclerView,
          relPostPics, viewPagerCountDots, viewPagerIndicator, viewpager);
    }
    // If, for example, viewpager is the only absent view, id still holds R.id.viewpager, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
