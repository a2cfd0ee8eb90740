/*
 * Holds typed references to the views of the activity_followers_following layout, whose root must
 * be a LinearLayout. The static inflate methods create the layout and pass its root to bind, and
 * bind may also be called on a root inflated elsewhere. bind looks up nine child IDs in order and
 * stops at the first absent one with a NullPointerException naming it, so a returned binding never
 * holds a null field. Each call builds a new binding over the same views.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityFollowersFollowingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backFollowersFollowing;

  @NonNull
  public final FrameLayout fragmentLayoutFollowersFollowing;

  @NonNull
  public final LinearLayoutCompat lytFollFolrHide;

  @NonNull
  public final LinearLayoutCompat lytFollHide;

  /**
   * Declared as a CircleImageView from the circleimageview library, so the view with ID profile
   * must be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView profile;

  @NonNull
  public final RelativeLayout relFollowers;

  @NonNull
  public final TextView tittleFollowingFollowers;

  @NonNull
  public final TextView txtFollowers;

  @NonNull
  public final TextView txtFollowing;

  /**
   * Private; only bind calls it, and only once every lookup has returned a view.
   */
  private ActivityFollowersFollowingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backFollowersFollowing,
      @NonNull FrameLayout fragmentLayoutFollowersFollowing,
      @NonNull LinearLayoutCompat lytFollFolrHide, @NonNull LinearLayoutCompat lytFollHide,
      @NonNull CircleImageView profile, @NonNull RelativeLayout relFollowers,
      @NonNull TextView tittleFollowingFollowers, @NonNull TextView txtFollowers,
      @NonNull TextView txtFollowing) {
    this.rootView = rootView;
    this.backFollowersFollowing = backFollowersFollowing;
    this.fragmentLayoutFollowersFollowing = fragmentLayoutFollowersFollowing;
    this.lytFollFolrHide = lytFollFolrHide;
    this.lytFollHide = lytFollHide;
    this.profile = profile;
    this.relFollowers = relFollowers;
    this.tittleFollowingFollowers = tittleFollowingFollowers;
    this.txtFollowers = txtFollowers;
    this.txtFollowing = txtFollowing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowersFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowersFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so a null parent
    // with attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_followers_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowersFollowingBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Order matters only for the error: if both txt_followers and txt_following were absent, id
      // would stop at R.id.txt_followers and only that name would appear in the message.
      id = R.id.back_followers_following;
      ImageView backFollowersFollowing = ViewBindings.findChildViewById(rootView, id);
      if (backFollowersFollowing == null) {
        break missingId;
      }

      id = R.id.fragmentLayout_followers_following;
      FrameLayout fragmentLayoutFollowersFollowing = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayoutFollowersFollowing == null) {
        break missingId;
      }

      id = R.id.lyt_foll_folr_hide;
      LinearLayoutCompat lytFollFolrHide = ViewBindings.findChildViewById(rootView, id);
      if (lytFollFolrHide == null) {
        break missingId;
      }

      id = R.id.lyt_foll_hide;
      LinearLayoutCompat lytFollHide = ViewBindings.findChildViewById(rootView, id);
      if (lytFollHide == null) {
        break missingId;
      }

      id = R.id.profile;
      CircleImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.rel_followers;
      RelativeLayout relFollowers = ViewBindings.findChildViewById(rootView, id);
      if (relFollowers == null) {
        break missingId;
      }

      id = R.id.tittle_following_followers;
      TextView tittleFollowingFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tittleFollowingFollowers == null) {
        break missingId;
      }

      id = R.id.txt_followers;
      TextView txtFollowers = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowers == null) {
        break missingId;
      }

      id = R.id.txt_following;
      TextView txtFollowing = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowing == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root of another type throws
      // ClassCastException at this cast.
      return new ActivityFollowersFollowingBinding((LinearLayout) rootView, backFollowersFollowing,
          fragmentLayoutFollowersFollowing, lytFollFolrHide, lytFollHide, profile, relFollowers,
          tittleFollowingFollowers, txtFollowers, txtFollowing);
    }
    // Turns the numeric ID into its package:type/entry resource name; the local missingId is
    // separate from the label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
