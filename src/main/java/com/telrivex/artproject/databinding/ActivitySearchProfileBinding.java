/*
 * Wraps the activity_search_profile layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and passes its root
 * to bind. Bind finds each of twenty-two views by id, stops at the first one that is absent, and
 * otherwise hands all of them with the root to the private constructor. Since bind is the only
 * caller of that constructor, every field of a returned object refers to a view inside that tree.
 * The root must be a RelativeLayout, because bind casts it before construction.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrivex.artproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySearchProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the layout's top
   * view with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardDetails;

  @NonNull
  public final ImageView dropUp;

  @NonNull
  public final AppCompatTextView followers;

  @NonNull
  public final AppCompatTextView following;

  @NonNull
  public final LinearLayout layFollowMessage;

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
  public final RecyclerView rvPeopleSuggestion;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatTextView tvFollower;

  @NonNull
  public final AppCompatTextView txtFollow;

  @NonNull
  public final AppCompatTextView txtFollowing;

  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtOccupation;

  @NonNull
  public final AppCompatTextView txtRequestSent;

  @NonNull
  public final AppCompatTextView txtUploadSearchUser;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null; the fields are final, so a binding keeps pointing at the same views for its whole life.
   */
  private ActivitySearchProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardDetails, @NonNull ImageView dropUp, @NonNull AppCompatTextView followers,
      @NonNull AppCompatTextView following, @NonNull LinearLayout layFollowMessage,
      @NonNull LinearLayoutCompat lytDetails, @NonNull LinearLayoutCompat lytFollowers,
      @NonNull LinearLayoutCompat lytFollowing, @NonNull LinearLayoutCompat lytTopView,
      @NonNull ImageView menu, @NonNull CircleImageView profilePic,
      @NonNull RecyclerView rvPeopleSuggestion, @NonNull TabLayout tabs,
      @NonNull AppCompatTextView tvFollower, @NonNull AppCompatTextView txtFollow,
      @NonNull AppCompatTextView txtFollowing, @NonNull AppCompatTextView txtMessage,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtOccupation,
      @NonNull AppCompatTextView txtRequestSent,
      @NonNull AppCompatTextView txtUploadSearchUser, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.cardDetails = cardDetails;
    this.dropUp = dropUp;
    this.followers = followers;
    this.following = following;
    this.layFollowMessage = layFollowMessage;
    this.lytDetails = lytDetails;
    this.lytFollowers = lytFollowers;
    this.lytFollowing = lytFollowing;
    this.lytTopView = lytTopView;
    this.menu = menu;
    this.profilePic = profilePic;
    this.rvPeopleSuggestion = rvPeopleSuggestion;
    this.tabs = tabs;
    this.tvFollower = tvFollower;
    this.txtFollow = txtFollow;
    this.txtFollowing = txtFollowing;
    this.txtMessage = txtMessage;
    this.txtName = txtName;
    this.txtOccupation = txtOccupation;
    this.txtRequestSent = txtRequestSent;
    this.txtUploadSearchUser = txtUploadSearchUser;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that bind received; this is the view to pass to setContentView or add to a
    // container, and every bound field is one of its descendants.
    return rootView;
  }

  @NonNull
  public static ActivitySearchProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree gets no layout params from a container and stays
    // detached until the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. A non-null parent still
    // supplies layout params for the root, and the explicit addView below does the attach, so root
    // is the inflated view itself rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_search_profile, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required id is missing the exception is thrown with
    // the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    // Each lookup searches the descendants of rootView for one id and stores that id before the
    // check, so after a break id still holds the failing one. Checks run in field order: if both
    // drop_up and menu were absent, drop_up is reported and menu is never looked up.
    missingId: {
      id = R.id.card_details;
      // findChildViewById returns a generic type, so a view found under this id but of another
      // class makes this assignment throw ClassCastException instead of breaking out.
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

      id = R.id.lay_follow_message;
      LinearLayout layFollowMessage = ViewBindings.findChildViewById(rootView, id);
      if (layFollowMessage == null) {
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

      id = R.id.rvPeopleSuggestion;
      RecyclerView rvPeopleSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvPeopleSuggestion == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvFollower;
      AppCompatTextView tvFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvFollower == null) {
        break missingId;
      }

      id = R.id.txt_follow;
      AppCompatTextView txtFollow = ViewBindings.findChildViewById(rootView, id);
      if (txtFollow == null) {
        break missingId;
      }

      id = R.id.txt_following;
      AppCompatTextView txtFollowing = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowing == null) {
        break missingId;
      }

      id = R.id.txt_message;
      AppCompatTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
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

      id = R.id.txt_request_Sent;
      AppCompatTextView txtRequestSent = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestSent == null) {
        break missingId;
      }

      id = R.id.txt_upload_search_user;
      AppCompatTextView txtUploadSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadSearchUser == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivitySearchProfileBinding((RelativeLayout) rootView, cardDetails, dropUp,
          followers, following, layFollowMessage, lytDetails, lytFollowers, lytFollowing,
          lytTopView, menu, profilePic, rvPeopleSuggestion, tabs, tvFollower, txtFollow,
          txtFollowing, txtMessage, txtName, txtOccupation, txtRequestSent, txtUploadSearchUser,
          viewpager);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message names the
    // absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
