/*
 * Wraps one inflated portfolio-post layout and exposes its child views as typed final fields, so
 * callers can set text, images and listeners without their own id lookups. Both inflate overloads
 * end in bind, which searches for each required id in a fixed order, stops at the first one
 * missing, and otherwise passes everything to the private constructor. The root view is needed
 * twice, as the value getRoot returns and as the lytSinglePortfoilo field, so bind also requires
 * that root to be a LinearLayoutCompat. No state is shared between instances; each call to bind
 * builds a fresh object over the given views.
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

/**
 * Every public field is non-null once built, since bind returns only after all twenty-eight child
 * lookups succeed; holding this object keeps the root and its children referenced.
 */
public final class SingleLayoutPortfoiloBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText edtComments;

  /**
   * Typed as FrameLayout, so the view under image_logo must be a FrameLayout or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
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
   * Filled with the root itself rather than a child, so it and getRoot() return one object;
   * setting properties through either affects the same view.
   */
  @NonNull
  public final LinearLayoutCompat lytSinglePortfoilo;

  @NonNull
  public final ImageView menuPost;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final CircleImageView profilePicComment;

  @NonNull
  public final RelativeLayout relAchivement;

  @NonNull
  public final RelativeLayout relLike;

  /**
   * Only located here; bind sets no adapter or layout manager, so whoever uses this binding must
   * supply both before the list shows any items.
   */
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
  public final AppCompatTextView txtSeeMore;

  @NonNull
  public final AppCompatTextView txtShare;

  @NonNull
  public final AppCompatTextView txtTags;

  @NonNull
  public final AppCompatTextView txtView;

  @NonNull
  public final AppCompatTextView txtViewAll;

  /**
   * Private so that instances come only from bind, which has already resolved each argument; the
   * constructor just stores the thirty references without checking them.
   */
  private SingleLayoutPortfoiloBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText edtComments, @NonNull FrameLayout imageLogo,
      @NonNull AppCompatImageView imgComment, @NonNull AppCompatImageView imgCommentPersonal,
      @NonNull AppCompatImageView imgLike, @NonNull AppCompatImageView imgLikeFill,
      @NonNull ImageView imgPost, @NonNull AppCompatImageView imgSave,
      @NonNull AppCompatImageView imgSaveFill, @NonNull AppCompatImageView imgShare,
      @NonNull ImageView ivAchivements, @NonNull LinearLayoutCompat lytPostComment,
      @NonNull LinearLayoutCompat lytSinglePortfoilo, @NonNull ImageView menuPost,
      @NonNull CircleImageView profilePic, @NonNull CircleImageView profilePicComment,
      @NonNull RelativeLayout relAchivement, @NonNull RelativeLayout relLike,
      @NonNull RecyclerView rylPortfolioPics, @NonNull AppCompatTextView txtDescriptionPortfoilo,
      @NonNull AppCompatTextView txtLikes, @NonNull AppCompatTextView txtLocation,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtPortfoiloDate,
      @NonNull AppCompatTextView txtSeeMore, @NonNull AppCompatTextView txtShare,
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
    this.lytSinglePortfoilo = lytSinglePortfoilo;
    this.menuPost = menuPost;
    this.profilePic = profilePic;
    this.profilePicComment = profilePicComment;
    this.relAchivement = relAchivement;
    this.relLike = relLike;
    this.rylPortfolioPics = rylPortfolioPics;
    this.txtDescriptionPortfoilo = txtDescriptionPortfoilo;
    this.txtLikes = txtLikes;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.txtPortfoiloDate = txtPortfoiloDate;
    this.txtSeeMore = txtSeeMore;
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
  public static SingleLayoutPortfoiloBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container; when the post goes into a list or other parent, the three-argument form lets the
    // inflater size it for that parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLayoutPortfoiloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than the
    // parent; bind needs that root to find the children.
    View root = inflater.inflate(R.layout.single_layout_portfoilo, parent, false);
    // Requires a non-null parent when true, as addView is called on it directly; the view is
    // attached before bind runs, so a missing child still leaves the view in the parent when the
    // exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLayoutPortfoiloBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is assigned just before each search, so the break carries it out of the block. With
    // edt_comments, image_logo and img_comment present but img_comment_personal absent, the block
    // exits with id equal to R.id.img_comment_personal, and no later id such as img_like is
    // searched.
    missingId: {
      id = R.id.edt_comments;
      // findChildViewById hands back whatever type the variable declares, so a child with this id
      // but a different widget class causes a ClassCastException on this assignment rather than a
      // null and a break.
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

      // Cast instead of looked up: a root that is not a LinearLayoutCompat fails here with
      // ClassCastException, after the twelve lookups above have already run.
      LinearLayoutCompat lytSinglePortfoilo = (LinearLayoutCompat) rootView;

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

      id = R.id.rel_achivement;
      RelativeLayout relAchivement = ViewBindings.findChildViewById(rootView, id);
      if (relAchivement == null) {
        break missingId;
      }

      // R.id constants are shared across the app, so rel_like here is the same id the comment-row
      // binding searches for; which view it finds depends only on the root being searched.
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

      id = R.id.txt_see_more;
      AppCompatTextView txtSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeMore == null) {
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

      // Reached only when all twenty-eight searches returned a view; rootView is cast once more
      // for the root field and passed again as lytSinglePortfoilo.
      return new SingleLayoutPortfoiloBinding((LinearLayoutCompat) rootView, edtComments, imageLogo,
          imgComment, imgCommentPersonal, imgLike, imgLikeFill, imgPost, imgSave, imgSaveFill,
          imgShare, ivAchivements, lytPostComment, lytSinglePortfoilo, menuPost, profilePic,
          profilePicComment, relAchivement, relLike, rylPortfolioPics, txtDescriptionPortfoilo,
          txtLikes, txtLocation, txtName, txtPortfoiloDate, txtSeeMore, txtShare, txtTags, txtView,
          txtViewAll);
    }
    // Reached only through a break; getResourceName turns the stored id into its full resource
    // name, so the message names the absent child rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames any required id therefore fails on the first bind instead of
    // leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
