/*
 * Gives typed access to the views of the activity_profile layout, whose root is a RelativeLayout.
 * inflate builds the view tree and forwards its root to bind. bind checks fifteen required child
 * views in a fixed order and only then calls the private constructor. A missing view stops the
 * lookups at once and ends in a NullPointerException carrying that view's resource name. Callers
 * reach every view through the public final fields and the root through getRoot.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrivex.artproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout; it is the same view passed to bind, not a lookup
   * result.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public view fields are final and filled once from bind, so they stay non-null as long as
   * the holder exists.
   */
  @NonNull
  public final CardView cardDetails;

  @NonNull
  public final ImageView dropUp;

  @NonNull
  public final AppCompatTextView followers;

  @NonNull
  public final AppCompatTextView following;

  @NonNull
  public final LinearLayoutCompat lytDetails;

  @NonNull
  public final LinearLayoutCompat lytFollowers;

  @NonNull
  public final LinearLayoutCompat lytFollowing;

  @NonNull
  public final LinearLayoutCompat lytTopView;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtOccupation;

  @NonNull
  public final AppCompatTextView txtUpload;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, after every argument has been null-checked, so no validation is repeated
   * here.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardDetails, @NonNull ImageView dropUp,
      @NonNull AppCompatTextView followers, @NonNull AppCompatTextView following,
      @NonNull LinearLayoutCompat lytDetails, @NonNull LinearLayoutCompat lytFollowers,
      @NonNull LinearLayoutCompat lytFollowing, @NonNull LinearLayoutCompat lytTopView,
      @NonNull ImageView menu, @NonNull CircleImageView profilePic, @NonNull TabLayout tabs,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtOccupation,
      @NonNull AppCompatTextView txtUpload, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.cardDetails = cardDetails;
    this.dropUp = dropUp;
    this.followers = followers;
    this.following = following;
    this.lytDetails = lytDetails;
    this.lytFollowers = lytFollowers;
    this.lytFollowing = lytFollowing;
    this.lytTopView = lytTopView;
    this.menu = menu;
    this.profilePic = profilePic;
    this.tabs = tabs;
    this.txtName = txtName;
    this.txtOccupation = txtOccupation;
    this.txtUpload = txtUpload;
    this.viewpager = viewpager;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the tree is built detached and without a parent
   * for layout params.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater never adds the view itself; parent still
    // supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // With attachToParent true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first required view not found and ClassCastException when
   * rootView is not a RelativeLayout.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.card_details;
      // Lookups run in the order written, and the first null wins; for example, if both tabs and
      // viewpager were missing, id would still hold R.id.tabs at the break, so the message names
      // tabs.
      CardView cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.drop_up;
      ImageView dropUp = ViewBindings.findChildViewById(rootView, id);
      if (dropUp == null) {
        break missingId;
      }

      id = R.id.followers;
      AppCompatTextView followers = ViewBindings.findChildViewById(rootView, id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.following;
      AppCompatTextView following = ViewBindings.findChildViewById(rootView, id);
      if (following == null) {
        break missingId;
      }

      id = R.id.lyt_details;
      LinearLayoutCompat lytDetails = ViewBindings.findChildViewById(rootView, id);
      if (lytDetails == null) {
        break missingId;
      }

      id = R.id.lyt_followers;
      LinearLayoutCompat lytFollowers = ViewBindings.findChildViewById(rootView, id);
      if (lytFollowers == null) {
        break missingId;
      }

      id = R.id.lyt_following;
      LinearLayoutCompat lytFollowing = ViewBindings.findChildViewById(rootView, id);
      if (lytFollowing == null) {
        break missingId;
      }

      id = R.id.lyt_topView;
      LinearLayoutCompat lytTopView = ViewBindings.findChildViewById(rootView, id);
      if (lytTopView == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_occupation;
      AppCompatTextView txtOccupation = ViewBindings.findChildViewById(rootView, id);
      if (txtOccupation == null) {
        break missingId;
      }

      id = R.id.txt_upload;
      AppCompatTextView txtUpload = ViewBindings.findChildViewById(rootView, id);
      if (txtUpload == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast fixes the root type to
      // RelativeLayout.
      return new ActivityProfileBinding((RelativeLayout) rootView, cardDetails, dropUp, followers,
          following, lytDetails, lytFollowers, lytFollowing, lytTopView, menu, profilePic, tabs,
          txtName, txtOccupation, txtUpload, viewpager);
    }
    // The message carries the full name, such as "com.telrivex.artproject:id/viewpager", which is
    // easier to trace than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
