/*
 * Gives typed access to the views of the activity_seaech_user_profile_pics layout. inflate builds
 * the tree and passes its root to bind. bind resolves five child views by id and takes
 * relSearchUserPics directly from the root. It builds the holder only if every lookup succeeds and
 * otherwise throws with the missing view's resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telrivex.artproject.R;

public final class ActivitySeaechUserProfilePicsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as relSearchUserPics because bind uses the root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardPostPic;

  @NonNull
  public final ImageView imgBackPost;

  @NonNull
  public final RelativeLayout relSearchUserPics;

  @NonNull
  public final LinearLayout viewPagerCountDots;

  @NonNull
  public final RelativeLayout viewPagerIndicator;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so holders are created only by bind once every view is known to be non-null.
   */
  private ActivitySeaechUserProfilePicsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardPostPic, @NonNull ImageView imgBackPost,
      @NonNull RelativeLayout relSearchUserPics, @NonNull LinearLayout viewPagerCountDots,
      @NonNull RelativeLayout viewPagerIndicator, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.cardPostPic = cardPostPic;
    this.imgBackPost = imgBackPost;
    this.relSearchUserPics = relSearchUserPics;
    this.viewPagerCountDots = viewPagerCountDots;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewpager = viewpager;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeaechUserProfilePicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeaechUserProfilePicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so attaching is left to the explicit addView step below.
    View root = inflater.inflate(R.layout.activity_seaech_user_profile_pics, parent, false);
    // Requires a non-null parent whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeaechUserProfilePicsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.card_post_pic;
      CardView cardPostPic = ViewBindings.findChildViewById(rootView, id);
      if (cardPostPic == null) {
        break missingId;
      }

      id = R.id.img_back_post;
      ImageView imgBackPost = ViewBindings.findChildViewById(rootView, id);
      if (imgBackPost == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it cannot trigger the missing-view
      // path, and it fails with a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relSearchUserPics = (RelativeLayout) rootView;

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

      return new ActivitySeaechUserProfilePicsBinding((RelativeLayout) rootView, cardPostPic,
          imgBackPost, relSearchUserPics, viewPagerCountDots, viewPagerIndicator, viewpager);
    }
    // Turns the numeric id left by the break into its full resource name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
