/*
 * Holds typed references to the five required children of a suggestion row plus its LinearLayout
 * root, built either by inflating the layout or by binding an existing view. Both inflate
 * overloads end in bind, which finds the children in a fixed order and throws, naming the first
 * missing id, if any is absent.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SingleLayoutSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat lytName;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final AppCompatTextView txtFollow;

  @NonNull
  public final AppCompatTextView txtFollowName;

  @NonNull
  public final AppCompatTextView txtSuggestionName;

  /**
   * Private; only bind calls it, and only after all five lookups returned non-null views.
   */
  private SingleLayoutSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat lytName, @NonNull CircleImageView profilePic,
      @NonNull AppCompatTextView txtFollow, @NonNull AppCompatTextView txtFollowName,
      @NonNull AppCompatTextView txtSuggestionName) {
    this.rootView = rootView;
    this.lytName = lytName;
    this.profilePic = profilePic;
    this.txtFollow = txtFollow;
    this.txtFollowName = txtFollowName;
    this.txtSuggestionName = txtSuggestionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLayoutSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLayoutSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives this layout's own root rather than
    // parent; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.single_layout_suggestion, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLayoutSuggestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so after a break it identifies the missing view; with
    // profile_pic absent, for instance, lyt_name passes, the second check breaks, and the message
    // names profile_pic.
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

      id = R.id.txt_follow;
      AppCompatTextView txtFollow = ViewBindings.findChildViewById(rootView, id);
      if (txtFollow == null) {
        break missingId;
      }

      id = R.id.txt_follow_name;
      AppCompatTextView txtFollowName = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowName == null) {
        break missingId;
      }

      id = R.id.txt_suggestion_name;
      AppCompatTextView txtSuggestionName = ViewBindings.findChildViewById(rootView, id);
      if (txtSuggestionName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SingleLayoutSuggestionBinding((LinearLayout) rootView, lytName, profilePic,
          txtFollow, txtFollowName, txtSuggestionName);
    }
    // Converts the numeric id to its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
