/*
 * Binds the six child views of an inflated single_layout_followers tree, which has a LinearLayout
 * root, to final fields. The inflate overloads build the tree, add it to a parent when
 * attachToParent is true, and hand the root to bind. bind looks up lyt_name, profile_pic,
 * rel_followers_user, txt_followers_name, txt_occupation_name and txt_remove in that order. It
 * returns a binding only if all six are found, and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SingleLayoutFollowersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayoutCompat under a LinearLayout root; the cast on assignment in bind needs the
   * lyt_name view to be of that type.
   */
  @NonNull
  public final LinearLayoutCompat lytName;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final RelativeLayout relFollowersUser;

  @NonNull
  public final AppCompatTextView txtFollowersName;

  @NonNull
  public final AppCompatTextView txtOccupationName;

  @NonNull
  public final AppCompatTextView txtRemove;

  /**
   * Private and called only from bind after all six lookups succeed, so no field of a built
   * binding is null.
   */
  private SingleLayoutFollowersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat lytName, @NonNull CircleImageView profilePic,
      @NonNull RelativeLayout relFollowersUser, @NonNull AppCompatTextView txtFollowersName,
      @NonNull AppCompatTextView txtOccupationName, @NonNull AppCompatTextView txtRemove) {
    this.rootView = rootView;
    this.lytName = lytName;
    this.profilePic = profilePic;
    this.relFollowersUser = relFollowersUser;
    this.txtFollowersName = txtFollowersName;
    this.txtOccupationName = txtOccupationName;
    this.txtRemove = txtRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLayoutFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false during inflation, so the root is added to parent only by the
   * explicit addView, which needs parent non-null when attachToParent is true.
   */
  @NonNull
  public static SingleLayoutFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_layout_followers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLayoutFollowersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    // Each id is written before its lookup, so after a break it names the failing view; if
    // lyt_name is missing, the other five are never looked up.
    missingId: {
      id = R.id.lyt_name;
      LinearLayoutCompat lytName = ViewBindings.findChildViewById(rootView, id);
      if (lytName == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.rel_followers_user;
      RelativeLayout relFollowersUser = ViewBindings.findChildViewById(rootView, id);
      if (relFollowersUser == null) {
        break missingId;
      }

      id = R.id.txt_followers_name;
      AppCompatTextView txtFollowersName = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowersName == null) {
        break missingId;
      }

      id = R.id.txt_occupation_name;
      AppCompatTextView txtOccupationName = ViewBindings.findChildViewById(rootView, id);
      if (txtOccupationName == null) {
        break missingId;
      }

      id = R.id.txt_remove;
      AppCompatTextView txtRemove = ViewBindings.findChildViewById(rootView, id);
      if (txtRemove == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child is found; a root of another
      // type with all children present throws ClassCastException.
      return new SingleLayoutFollowersBinding((LinearLayout) rootView, lytName, profilePic,
          relFollowersUser, txtFollowersName, txtOccupationName, txtRemove);
    }
    // For example, if only txt_remove is missing, this gives a name ending in "id/txt_remove" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
