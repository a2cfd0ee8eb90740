/*
 * Binds the single_follow_request_layout tree: a LinearLayout root with a LinearLayoutCompat, a
 * CircleImageView and four AppCompatTextViews found below it. Both inflate overloads create the
 * tree and delegate to bind, which resolves the six children in declaration order and throws on
 * the first id it cannot find. An instance therefore exists only when every child was found, and
 * its fields never change after construction.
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

public final class SingleFollowRequestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat lytName;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final AppCompatTextView txtConfirm;

  @NonNull
  public final AppCompatTextView txtDelete;

  @NonNull
  public final AppCompatTextView txtFollowName;

  @NonNull
  public final AppCompatTextView txtRespond;

  private SingleFollowRequestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat lytName, @NonNull CircleImageView profilePic,
      @NonNull AppCompatTextView txtConfirm, @NonNull AppCompatTextView txtDelete,
      @NonNull AppCompatTextView txtFollowName, @NonNull AppCompatTextView txtRespond) {
    this.rootView = rootView;
    this.lytName = lytName;
    this.profilePic = profilePic;
    this.txtConfirm = txtConfirm;
    this.txtDelete = txtDelete;
    this.txtFollowName = txtFollowName;
    this.txtRespond = txtRespond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleFollowRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleFollowRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout root, with parent only giving layout parameters;
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.single_follow_request_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleFollowRequestLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated ahead of every lookup, so after a null result it still holds that step's id:
    // for example, if txt_delete is missing, lyt_name, profile_pic and txt_confirm were found and
    // the message names txt_delete.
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

      id = R.id.txt_confirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      AppCompatTextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_follow_name;
      AppCompatTextView txtFollowName = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowName == null) {
        break missingId;
      }

      id = R.id.txt_respond;
      AppCompatTextView txtRespond = ViewBindings.findChildViewById(rootView, id);
      if (txtRespond == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new SingleFollowRequestLayoutBinding((LinearLayout) rootView, lytName, profilePic,
          txtConfirm, txtDelete, txtFollowName, txtRespond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
