/*
 * Wraps one inflated comment-row layout and holds typed references to its child views, so callers
 * reach them as fields instead of repeating id lookups. Both inflate overloads end in bind, which
 * looks up every required child by id in a fixed order and then hands them all to the private
 * constructor. The layout carries two parallel sets of views, one plain-named and one with an r
 * suffix, and bind demands both sets, so a layout missing either half fails to bind. Once built,
 * the object only exposes references, and every field is final.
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

/**
 * Every field is non-null once built, since bind returns an instance only after all nineteen child
 * lookups succeed.
 */
public final class SingleLayoutPersonlCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView commentProfilePic;

  @NonNull
  public final CircleImageView commentProfilePicr;

  @NonNull
  public final AppCompatImageView imgLikeComments;

  @NonNull
  public final AppCompatImageView imgLikeCommentsr;

  @NonNull
  public final AppCompatImageView imgLikeFillComments;

  @NonNull
  public final AppCompatImageView imgLikeFillCommentsr;

  /**
   * Not looked up by id: bind fills it with the root view cast to LinearLayout, so it and
   * getRoot() are one object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout relLike;

  @NonNull
  public final RelativeLayout relLiker;

  @NonNull
  public final RelativeLayout rlReceiver;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlSender;

  @NonNull
  public final AppCompatTextView txtCommentDetail;

  @NonNull
  public final AppCompatTextView txtCommentDetailr;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtNamer;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView txtTimer;

  @NonNull
  public final View view;

  @NonNull
  public final View viewr;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * was found; the constructor does no checks and only stores references.
   */
  private SingleLayoutPersonlCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView commentProfilePic, @NonNull CircleImageView commentProfilePicr,
      @NonNull AppCompatImageView imgLikeComments, @NonNull AppCompatImageView imgLikeCommentsr,
      @NonNull AppCompatImageView imgLikeFillComments,
      @NonNull AppCompatImageView imgLikeFillCommentsr, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout relLike, @NonNull RelativeLayout relLiker,
      @NonNull RelativeLayout rlReceiver, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlSender, @NonNull AppCompatTextView txtCommentDetail,
      @NonNull AppCompatTextView txtCommentDetailr, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtNamer, @NonNull AppCompatTextView txtTime,
      @NonNull AppCompatTextView txtTimer, @NonNull View view, @NonNull View viewr) {
    this.rootView = rootView;
    this.commentProfilePic = commentProfilePic;
    this.commentProfilePicr = commentProfilePicr;
    this.imgLikeComments = imgLikeComments;
    this.imgLikeCommentsr = imgLikeCommentsr;
    this.imgLikeFillComments = imgLikeFillComments;
    this.imgLikeFillCommentsr = imgLikeFillCommentsr;
    this.llRoot = llRoot;
    this.relLike = relLike;
    this.relLiker = relLiker;
    this.rlReceiver = rlReceiver;
    this.rlRoot = rlRoot;
    this.rlSender = rlSender;
    this.txtCommentDetail = txtCommentDetail;
    this.txtCommentDetailr = txtCommentDetailr;
    this.txtName = txtName;
    this.txtNamer = txtNamer;
    this.txtTime = txtTime;
    this.txtTimer = txtTimer;
    this.view = view;
    this.viewr = viewr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLayoutPersonlCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached; use the three-argument form when the row will sit in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLayoutPersonlCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the inflater returns the layout's own root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.single_layout_personl_comment, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly; the view is added before binding, so a bind failure still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLayoutPersonlCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup stores its id before searching, so a null result breaks out with that id. For
    // example, if comment_profile_pic is found but comment_profile_picr is not, the block exits
    // with id equal to R.id.comment_profile_picr, the exception below names it, and later ids are
    // never searched.
    missingId: {
      id = R.id.comment_profile_pic;
      CircleImageView commentProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (commentProfilePic == null) {
        break missingId;
      }

      id = R.id.comment_profile_picr;
      CircleImageView commentProfilePicr = ViewBindings.findChildViewById(rootView, id);
      if (commentProfilePicr == null) {
        break missingId;
      }

      id = R.id.img_like_comments;
      AppCompatImageView imgLikeComments = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeComments == null) {
        break missingId;
      }

      id = R.id.img_like_commentsr;
      AppCompatImageView imgLikeCommentsr = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeCommentsr == null) {
        break missingId;
      }

      id = R.id.img_like_fill_comments;
      AppCompatImageView imgLikeFillComments = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeFillComments == null) {
        break missingId;
      }

      id = R.id.img_like_fill_commentsr;
      AppCompatImageView imgLikeFillCommentsr = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeFillCommentsr == null) {
        break missingId;
      }

      // The root is cast rather than searched, so bind requires it to be a LinearLayout; any other
      // type throws ClassCastException here, after the six lookups above have already succeeded.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rel_like;
      RelativeLayout relLike = ViewBindings.findChildViewById(rootView, id);
      if (relLike == null) {
        break missingId;
      }

      id = R.id.rel_liker;
      RelativeLayout relLiker = ViewBindings.findChildViewById(rootView, id);
      if (relLiker == null) {
        break missingId;
      }

      id = R.id.rlReceiver;
      RelativeLayout rlReceiver = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiver == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rlSender;
      RelativeLayout rlSender = ViewBindings.findChildViewById(rootView, id);
      if (rlSender == null) {
        break missingId;
      }

      id = R.id.txt_comment_detail;
      AppCompatTextView txtCommentDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentDetail == null) {
        break missingId;
      }

      id = R.id.txt_comment_detailr;
      AppCompatTextView txtCommentDetailr = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentDetailr == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_namer;
      AppCompatTextView txtNamer = ViewBindings.findChildViewById(rootView, id);
      if (txtNamer == null) {
        break missingId;
      }

      id = R.id.txt_time;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      AppCompatTextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewr;
      View viewr = ViewBindings.findChildViewById(rootView, id);
      if (viewr == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view; rootView is cast again for the
      // root field and also passed as llRoot.
      return new SingleLayoutPersonlCommentBinding((LinearLayout) rootView, commentProfilePic,
          commentProfilePicr, imgLikeComments, imgLikeCommentsr, imgLikeFillComments,
          imgLikeFillCommentsr, llRoot, relLike, relLiker, rlReceiver, rlRoot, rlSender,
          txtCommentDetail, txtCommentDetailr, txtName, txtNamer, txtTime, txtTimer, view, viewr);
    }
    // Reached only through a break; the numeric id is turned into its full resource name, so the
    // message names the absent child rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames any required id therefore fails on the first bind instead of
    // leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
