/*
 * Wraps one inflated post-style layout and holds direct, typed references to its views, so callers
 * read fields instead of searching the view tree each time. Both inflate overloads end in bind.
 * bind looks up each required child by id in a fixed order. It then either builds the holder
 * through the private constructor or throws, naming the first id it could not find. The holder
 * keeps no state beyond these final references, which are set once at construction.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class SingleLayoutSearchuserPortfoiloBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as LinearLayoutCompat; it is the
   * same object as lytSingleSearchuserPortfoilo.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText edtComments;

  @NonNull
  public final FrameLayout imageLogo;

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
  public final ImageView ivAchivements;

  @NonNull
  public final LinearLayoutCompat lytPostComment;

  /**
   * Not a child lookup: bind fills this with the root view itself, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayoutCompat lytSingleSearchuserPortfoilo;

  @NonNull
  public final ImageView menuPost;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final CircleImageView profilePicComment;

  @NonNull
  public final RelativeLayout relLike;

  @NonNull
  public final RecyclerView rylPortfolioPics;

  @NonNull
  public final AppCompatTextView txtDescriptionPortfoilo;

  @NonNull
  public final AppCompatTextView txtLikes;

  @NonNull
  public final AppCompatTextView txtLocation;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtPortfoiloDate;

  @NonNull
  public final AppCompatTextView txtShare;

  @NonNull
  public final AppCompatTextView txtTags;

  @NonNull
  public final AppCompatTextView txtView;

  @NonNull
  public final AppCompatTextView txtViewAll;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate, which
   * has already checked that every argument was found and is non-null.
   */
  private SingleLayoutSearchuserPortfoiloBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText edtComments, @NonNull FrameLayout imageLogo,
      @NonNull AppCompatImageView imgComment, @NonNull AppCompatImageView imgCommentPersonal,
      @NonNull AppCompatImageView imgLike, @NonNull AppCompatImageView imgLikeFill,
      @NonNull ImageView imgPost, @NonNull AppCompatImageView imgSave,
      @NonNull AppCompatImageView imgSaveFill, @NonNull AppCompatImageView imgShare,
      @NonNull ImageView ivAchivements, @NonNull LinearLayoutCompat lytPostComment,
      @NonNull LinearLayoutCompat lytSingleSearchuserPortfoilo, @NonNull ImageView menuPost,
      @NonNull CircleImageView profilePic, @NonNull CircleImageView profilePicComment,
      @NonNull RelativeLayout relLike, @NonNull RecyclerView rylPortfolioPics,
      @NonNull AppCompatTextView txtDescriptionPortfoilo, @NonNull AppCompatTextView txtLikes,
      @NonNull AppCompatTextView txtLocation, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtPortfoiloDate, @NonNull AppCompatTextView txtShare,
      @NonNull AppCompatTextView txtTags, @NonNull AppCompatTextView txtView,
      @NonNull AppCompatTextView txtViewAll) {
    this.rootView = rootView;
    this.edtComments = edtComments;
    this.imageLogo = imageLogo;
    this.imgComment = imgComment;
    this.imgCommentPersonal = imgCommentPersonal;
    this.imgLike = imgLike;
    this.imgLikeFill = imgLikeFill;
    this.imgPost = imgPost;
    this.imgSave = imgSave;
    this.imgSaveFill = imgSaveFill;
    this.imgShare = imgShare;
    this.ivAchivements = ivAchivements;
    this.lytPostComment = lytPostComment;
    this.lytSingleSearchuserPortfoilo = lytSingleSearchuserPortfoilo;
    this.menuPost = menuPost;
    this.profilePic = profilePic;
    this.profilePicComment = profilePicComment;
    this.relLike = relLike;
    this.rylPortfolioPics = rylPortfolioPics;
    this.txtDescriptionPortfoilo = txtDescriptionPortfoilo;
    this.txtLikes = txtLikes;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.txtPortfoiloDate = txtPortfoiloDate;
    this.txtShare = txtShare;
    this.txtTags = txtTags;
    this.txtView = txtView;
    this.txtViewAll = txtViewAll;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLayoutSearchuserPortfoiloBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes and gives it no
    // layout params, so a caller that later adds the root to a container gets that container's
    // defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLayoutSearchuserPortfoiloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching, because inflate with true would return parent
    // rather than the new root and bind would search the wrong view; parent is still passed so the
    // root's layout_ attributes become params suited to it.
    View root = inflater.inflate(R.layout.single_layout_searchuser_portfoilo, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the view is added before binding, so if bind then throws, the view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example one being reused; the root
   * must be a LinearLayoutCompat or the casts below throw ClassCastException.
   */
  @NonNull
  public static SingleLayoutSearchuserPortfoiloBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before looking it up, so when a break leaves this labeled block, id
    // still names the view that was missing; views are checked in the listed order and only the
    // first absent one is reported.
    missingId: {
      id = R.id.edt_comments;
      // findChildViewById searches below rootView and returns null when no view has that id; a
      // view with the right id but a different class fails at this assignment with
      // ClassCastException instead.
      AppCompatEditText edtComments = ViewBindings.findChildViewById(rootView, id);
      if (edtComments == null) {
        break missingId;
      }

      id = R.id.image_logo;
      FrameLayout imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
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

      id = R.id.iv_achivements;
      ImageView ivAchivements = ViewBindings.findChildViewById(rootView, id);
      if (ivAchivements == null) {
        break missingId;
      }

      id = R.id.lyt_post_comment;
      LinearLayoutCompat lytPostComment = ViewBindings.findChildViewById(rootView, id);
      if (lytPostComment == null) {
        break missingId;
      }

      // The root itself serves as this view, so it is cast rather than searched for, and it needs
      // no null check because rootView is non-null.
      LinearLayoutCompat lytSingleSearchuserPortfoilo = (LinearLayoutCompat) rootView;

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

      id = R.id.ryl_portfolio_pics;
      RecyclerView rylPortfolioPics = ViewBindings.findChildViewById(rootView, id);
      if (rylPortfolioPics == null) {
        break missingId;
      }

      id = R.id.txt_description_portfoilo;
      AppCompatTextView txtDescriptionPortfoilo = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionPortfoilo == null) {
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

      id = R.id.txt_portfoilo_date;
      AppCompatTextView txtPortfoiloDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPortfoiloDate == null) {
        break missingId;
      }

      id = R.id.txt_share;
      AppCompatTextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txt_tags;
      AppCompatTextView txtTags = ViewBindings.findChildViewById(rootView, id);
      if (txtTags == null) {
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

      // Reached only when all 26 lookups succeeded; rootView is passed twice in effect, once as
      // the root and once as lytSingleSearchuserPortfoilo.
      return new SingleLayoutSearchuserPortfoiloBinding((LinearLayoutCompat) rootView, edtComments,
          imageLogo, imgComment, imgCommentPersonal, imgLike, imgLikeFill, imgPost, imgSave,
          imgSaveFill, imgShare, ivAchivements, lytPostComment, lytSingleSearchuserPortfoilo,
          menuPost, profilePic, profilePicComment, relLike, rylPortfolioPics,
          txtDescriptionPortfoilo, txtLikes, txtLocation, txtName, txtPortfoiloDate, txtShare,
          txtTags, txtView, txtViewAll);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form; for
    // example, a layout lacking txt_likes breaks out with id equal to R.id.txt_likes, and the
    // message ends with id/txt_likes.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at bind time instead of through a null field later,
    // which the NonNull fields promise never happens.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
