/*
 * Wraps one inflated single_layout_achivements view tree so callers reach 24 typed view fields
 * instead of repeating lookups. Both inflate overloads end in bind. bind looks up 23 ids under the
 * root in a fixed order, uses the root itself for lytSingleAchivement, and passes everything to
 * the private constructor. Instances come only from inflate or bind, so a binding that exists has
 * every field set. A missing id ends in a NullPointerException that names it. Fields never change
 * after construction, and the binding holds no other state.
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

public final class SingleLayoutAchivementsBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the same object as lytSingleAchivement, because bind passes the
   * one cast root into both constructor parameters.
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

  /**
   * Typed as plain ImageView, unlike the AppCompat image fields, so the cast on assignment in bind
   * accepts any ImageView subclass found under img_post.
   */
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
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot() return the
   * same instance.
   */
  @NonNull
  public final LinearLayoutCompat lytSingleAchivement;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final CircleImageView profilePicComment;

  @NonNull
  public final RelativeLayout relLike;

  @NonNull
  public final RecyclerView rylAchievementPics;

  @NonNull
  public final AppCompatTextView txtAchivementDate;

  @NonNull
  public final AppCompatTextView txtDescriptionAchivements;

  @NonNull
  public final AppCompatTextView txtLikes;

  @NonNull
  public final AppCompatTextView txtLocation;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtShare;

  @NonNull
  public final AppCompatTextView txtTagsAchivements;

  @NonNull
  public final AppCompatTextView txtView;

  @NonNull
  public final AppCompatTextView txtViewAll;

  /**
   * Private, so the only caller is bind, which reaches this point only after every lookup returned
   * non-null; it stores references and checks nothing itself.
   */
  private SingleLayoutAchivementsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText edtComments, @NonNull AppCompatImageView imgComment,
      @NonNull AppCompatImageView imgCommentPersonal, @NonNull AppCompatImageView imgLike,
      @NonNull AppCompatImageView imgLikeFill, @NonNull ImageView imgPost,
      @NonNull AppCompatImageView imgSave, @NonNull AppCompatImageView imgSaveFill,
      @NonNull AppCompatImageView imgShare, @NonNull LinearLayoutCompat lytPostComment,
      @NonNull LinearLayoutCompat lytSingleAchivement, @NonNull CircleImageView profilePic,
      @NonNull CircleImageView profilePicComment, @NonNull RelativeLayout relLike,
      @NonNull RecyclerView rylAchievementPics, @NonNull AppCompatTextView txtAchivementDate,
      @NonNull AppCompatTextView txtDescriptionAchivements, @NonNull AppCompatTextView txtLikes,
      @NonNull AppCompatTextView txtLocation, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtShare, @NonNull AppCompatTextView txtTagsAchivements,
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
    this.lytSingleAchivement = lytSingleAchivement;
    this.profilePic = profilePic;
    this.profilePicComment = profilePicComment;
    this.relLike = relLike;
    this.rylAchievementPics = rylAchievementPics;
    this.txtAchivementDate = txtAchivementDate;
    this.txtDescriptionAchivements = txtDescriptionAchivements;
    this.txtLikes = txtLikes;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.txtShare = txtShare;
    this.txtTagsAchivements = txtTagsAchivements;
    this.txtView = txtView;
    this.txtViewAll = txtViewAll;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayoutCompat, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against a container
   * and nothing is attached; the caller must place getRoot() in a view tree itself.
   */
  @NonNull
  public static SingleLayoutAchivementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only supplies layout params, then adds
   * the root by hand when attachToParent is true; that case needs a non-null parent, since addView
   * is called on it.
   */
  @NonNull
  public static SingleLayoutAchivementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_layout_achivements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree; rootView must be a LinearLayoutCompat, or the cast for
   * lytSingleAchivement throws ClassCastException.
   */
  @NonNull
  public static SingleLayoutAchivementsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    // Only the first missing id is reported. For example, if both img_like and txt_name are
    // missing, the break after img_like leaves id at R.id.img_like, and txt_name is never checked.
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

      // Cast, not searched for. A root of another type fails here with ClassCastException once the
      // first ten lookups have passed, and the remaining lookups never run.
      LinearLayoutCompat lytSingleAchivement = (LinearLayoutCompat) rootView;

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

      id = R.id.ryl_achievement_pics;
      RecyclerView rylAchievementPics = ViewBindings.findChildViewById(rootView, id);
      if (rylAchievementPics == null) {
        break missingId;
      }

      id = R.id.txt_achivement_date;
      AppCompatTextView txtAchivementDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAchivementDate == null) {
        break missingId;
      }

      id = R.id.txt_description_achivements;
      AppCompatTextView txtDescriptionAchivements = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionAchivements == null) {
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

      id = R.id.txt_share;
      AppCompatTextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txt_tags_achivements;
      AppCompatTextView txtTagsAchivements = ViewBindings.findChildViewById(rootView, id);
      if (txtTagsAchivements == null) {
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

      // The root goes in twice, as rootView and, via lytSingleAchivement, as the layout field; the
      // second cast of the same object cannot fail once the first has passed.
      return new SingleLayoutAchivementsBinding((LinearLayoutCompat) rootView, edtComments,
          imgComment, imgCommentPersonal, imgLike, imgLikeFill, imgPost, imgSave, imgSaveFill,
          imgShare, lytPostComment, lytSingleAchivement, profilePic, profilePicComment, relLike,
          rylAchievementPics, txtAchivementDate, txtDescriptionAchivements, txtLikes, txtLocation,
          txtName, txtShare, txtTagsAchivements, txtView, txtViewAll);
    }
    // Only reached through a break, so id names the missing view. For example, if only the last
    // lookup fails, this gives "com.telrivex.artproject:id/txt_view_all".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller gets either a fully filled binding or an
    // exception, never a partly bound one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
