/*
 * Binds the single_layout_saved_post layout, a LinearLayoutCompat row with post image, like, save,
 * share, comment and profile views, to 24 public view fields. inflate builds the tree from the
 * layout resource and passes it to bind. bind resolves 23 required children in a fixed order and
 * reuses the root itself for the remaining field. The first lookup that returns null leaves the
 * labeled block, and the id recorded at that moment becomes the resource name in the thrown
 * exception, so a binding exists only when every view was found.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SingleLayoutSavedPostBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as lytSinglePost, so these two fields always
   * refer to one view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText edtComments;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final AppCompatImageView imgCommentPersonal;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final AppCompatImageView imgLikeFill;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final AppCompatImageView imgSave;

  @NonNull
  public final AppCompatImageView imgSaveFill;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final LinearLayoutCompat lytPostComment;

  /**
   * Never searched for: bind fills this with the root view, so it can't be missing in the way the
   * other fields can.
   */
  @NonNull
  public final LinearLayoutCompat lytSinglePost;

  @NonNull
  public final ImageView menuPost;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final CircleImageView profilePicComment;

  @NonNull
  public final RelativeLayout relLike;

  /**
   * The binding only stores this RecyclerView; nothing here sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rylPostPics;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtLikes;

  @NonNull
  public final AppCompatTextView txtLocation;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtOccupation;

  @NonNull
  public final AppCompatTextView txtShare;

  @NonNull
  public final AppCompatTextView txtView;

  @NonNull
  public final AppCompatTextView txtViewAll;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private SingleLayoutSavedPostBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText edtComments, @NonNull AppCompatImageView imgComment,
      @NonNull AppCompatImageView imgCommentPersonal, @NonNull AppCompatImageView imgLike,
      @NonNull AppCompatImageView imgLikeFill, @NonNull ImageView imgPost,
      @NonNull AppCompatImageView imgSave, @NonNull AppCompatImageView imgSaveFill,
      @NonNull AppCompatImageView imgShare, @NonNull LinearLayoutCompat lytPostComment,
      @NonNull LinearLayoutCompat lytSinglePost, @NonNull ImageView menuPost,
      @NonNull CircleImageView profilePic, @NonNull CircleImageView profilePicComment,
      @NonNull RelativeLayout relLike, @NonNull RecyclerView rylPostPics,
      @NonNull AppCompatTextView txtDescription, @NonNull AppCompatTextView txtLikes,
      @NonNull AppCompatTextView txtLocation, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtOccupation, @NonNull AppCompatTextView txtShare,
      @NonNull AppCompatTextView txtView, @NonNull AppCompatTextView txtViewAll) {
    this.rootView = rootView;
    this.edtComments = edtComments;
    this.imgComment = imgComment;
    this.imgCommentPersonal = imgCommentPersonal;
    this.imgLike = imgLike;
    this.imgLikeFill = imgLikeFill;
    this.imgPost = imgPost;
    this.imgSave = imgSave;
    this.imgSaveFill = imgSaveFill;
    this.imgShare = imgShare;
    this.lytPostComment = lytPostComment;
    this.lytSinglePost = lytSinglePost;
    this.menuPost = menuPost;
    this.profilePic = profilePic;
    this.profilePicComment = profilePicComment;
    this.relLike = relLike;
    this.rylPostPics = rylPostPics;
    this.txtDescription = txtDescription;
    this.txtLikes = txtLikes;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.txtOccupation = txtOccupation;
    this.txtShare = txtShare;
    this.txtView = txtView;
    this.txtViewAll = txtViewAll;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLayoutSavedPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLayoutSavedPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters here; attaching is left to the next step
    // so it happens exactly once.
    View root = inflater.inflate(R.layout.single_layout_saved_post, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLayoutSavedPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break missingId skips the return, so the code after this block runs only when a lookup has
    // failed.
    missingId: {
      id = R.id.edt_comments;
      AppCompatEditText edtComments = ViewBindings.findChildViewById(rootView, id);
      if (edtComments == null) {
        break missingId;
      }

      id = R.id.img_comment;
      AppCompatImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_comment_personal;
      AppCompatImageView imgCommentPersonal = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentPersonal == null) {
        break missingId;
      }

      id = R.id.img_like;
      AppCompatImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_like_fill;
      AppCompatImageView imgLikeFill = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeFill == null) {
        break missingId;
      }

      id = R.id.img_post;
      ImageView imgPost = ViewBindings.findChildViewById(rootView, id);
      if (imgPost == null) {
        break missingId;
      }

      id = R.id.img_save;
      AppCompatImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.img_save_fill;
      AppCompatImageView imgSaveFill = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveFill == null) {
        break missingId;
      }

      id = R.id.img_share;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.lyt_post_comment;
      LinearLayoutCompat lytPostComment = ViewBindings.findChildViewById(rootView, id);
      if (lytPostComment == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this field has no id and no null check. If the
      // root is not a LinearLayoutCompat, bind throws ClassCastException here. That happens only
      // after the first ten lookups have passed; a missing edt_comments, for example, is reported
      // first.
      LinearLayoutCompat lytSinglePost = (LinearLayoutCompat) rootView;

      id = R.id.menu_post;
      ImageView menuPost = ViewBindings.findChildViewById(rootView, id);
      if (menuPost == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.profile_pic_comment;
      CircleImageView profilePicComment = ViewBindings.findChildViewById(rootView, id);
      if (profilePicComment == null) {
        break missingId;
      }

      id = R.id.rel_like;
      RelativeLayout relLike = ViewBindings.findChildViewById(rootView, id);
      if (relLike == null) {
        break missingId;
      }

      id = R.id.ryl_post_pics;
      RecyclerView rylPostPics = ViewBindings.findChildViewById(rootView, id);
      if (rylPostPics == null) {
        break missingId;
      }

      id = R.id.txt_description;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_likes;
      AppCompatTextView txtLikes = ViewBindings.findChildViewById(rootView, id);
      if (txtLikes == null) {
        break missingId;
      }

      id = R.id.txt_location;
      AppCompatTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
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

      id = R.id.txt_share;
      AppCompatTextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txt_view;
      AppCompatTextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      id = R.id.txt_view_all;
      AppCompatTextView txtViewAll = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAll == null) {
        break missingId;
      }

      // The same root is passed both as rootView and as lytSinglePost, which keeps the two fields
      // identical.
      return new SingleLayoutSavedPostBinding((LinearLayoutCompat) rootView, edtComments, imgComment,
          imgCommentPersonal, imgLike, imgLikeFill, imgPost, imgSave, imgSaveFill, imgShare,
          lytPostComment, lytSinglePost, menuPost, profilePic, profilePicComment, relLike,
          rylPostPics, txtDescription, txtLikes, txtLocation, txtName, txtOccupation, txtShare,
          txtView, txtViewAll);
    }
    // getResourceName returns the full package:type/name form, so a missing edt_comments would
    // read as com.telrivex.artproject:id/edt_comments.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, bind never returns null: a caller gets a full binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
