/*
 * Gives typed access to a row layout's checkbox, circular profile image and name text, under a
 * LinearLayout root. Callers get an instance from inflate or bind. bind finds the three children
 * in order and throws a NullPointerException naming the first one missing.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SingleLayoutTagPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxTag;

  @NonNull
  public final CircleImageView tagProfilePic;

  @NonNull
  public final TextView txtTagPersonName;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private SingleLayoutTagPostBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxTag, @NonNull CircleImageView tagProfilePic,
      @NonNull TextView txtTagPersonName) {
    this.rootView = rootView;
    this.checkboxTag = checkboxTag;
    this.tagProfilePic = tagProfilePic;
    this.txtTagPersonName = txtTagPersonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLayoutTagPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLayoutTagPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind sees this layout's root and not parent; parent must
    // be non-null if attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.single_layout_tag_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLayoutTagPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If checkbox_tag and tag_profile_pic exist but txt_tag_person_name does not, the third check
    // breaks with id equal to R.id.txt_tag_person_name, and that name appears in the exception.
    missingId: {
      id = R.id.checkbox_tag;
      CheckBox checkboxTag = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTag == null) {
        break missingId;
      }

      id = R.id.tag_profile_pic;
      CircleImageView tagProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (tagProfilePic == null) {
        break missingId;
      }

      id = R.id.txt_tag_person_name;
      TextView txtTagPersonName = ViewBindings.findChildViewById(rootView, id);
      if (txtTagPersonName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new SingleLayoutTagPostBinding((LinearLayout) rootView, checkboxTag, tagProfilePic,
          txtTagPersonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
