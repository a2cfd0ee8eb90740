/*
 * Binds an inflated single_layout_comments tree, which has a LinearLayout root, to eight typed
 * view fields. bind fills seven of them through id lookups under the root. It sets lytComments to
 * the root itself, so lytComments and getRoot() are the same instance. The inflate overloads only
 * create the tree and defer to bind. A missing id ends in a NullPointerException naming it, and a
 * root of another type in a ClassCastException.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SingleLayoutCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView commentProfilePic;

  @NonNull
  public final AppCompatImageView imgLikeComments;

  @NonNull
  public final AppCompatImageView imgLikeFillComments;

  /**
   * Holds the root view, not a child; layout changes made through this field act on the whole row
   * returned by getRoot().
   */
  @NonNull
  public final LinearLayout lytComments;

  @NonNull
  public final RelativeLayout relLike;

  @NonNull
  public final AppCompatTextView txtCommentDetail;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtTime;

  /**
   * Only bind calls this, and only once each lookup has succeeded; rootView and lytComments arrive
   * as the same object.
   */
  private SingleLayoutCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView commentProfilePic, @NonNull AppCompatImageView imgLikeComments,
      @NonNull AppCompatImageView imgLikeFillComments, @NonNull LinearLayout lytComments,
      @NonNull RelativeLayout relLike, @NonNull AppCompatTextView txtCommentDetail,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtTime) {
    this.rootView = rootView;
    this.commentProfilePic = commentProfilePic;
    this.imgLikeComments = imgLikeComments;
    this.imgLikeFillComments = imgLikeFillComments;
    this.lytComments = lytComments;
    this.relLike = relLike;
    this.txtCommentDetail = txtCommentDetail;
    this.txtName = txtName;
    this.txtTime = txtTime;
  }

  /**
   * Returns the root typed as LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLayoutCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation. The root is added only when attachToParent
   * is true, and then parent must not be null.
   */
  @NonNull
  public static SingleLayoutCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_layout_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLayoutCommentsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    // Lookups run in declaration order and stop at the first miss, so with both img_like_comments
    // and txt_time missing only img_like_comments is reported.
    missingId: {
      id = R.id.comment_profile_pic;
      CircleImageView commentProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (commentProfilePic == null) {
        break missingId;
      }

      id = R.id.img_like_comments;
      AppCompatImageView imgLikeComments = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeComments == null) {
        break missingId;
      }

      id = R.id.img_like_fill_comments;
      AppCompatImageView imgLikeFillComments = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeFillComments == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root of the wrong type throws ClassCastException
      // here once the first three lookups have passed, before rel_like, txt_comment_detail,
      // txt_name or txt_time are checked.
      LinearLayout lytComments = (LinearLayout) rootView;

      id = R.id.rel_like;
      RelativeLayout relLike = ViewBindings.findChildViewById(rootView, id);
      if (relLike == null) {
        break missingId;
      }

      id = R.id.txt_comment_detail;
      AppCompatTextView txtCommentDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentDetail == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_time;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; this cannot fail, since the same object
      // already passed the cast for lytComments.
      return new SingleLayoutCommentsBinding((LinearLayout) rootView, commentProfilePic,
          imgLikeComments, imgLikeFillComments, lytComments, relLike, txtCommentDetail, txtName,
          txtTime);
    }
    // For example, if only txt_time is missing, id holds R.id.txt_time and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
