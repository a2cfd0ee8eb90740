/*
 * Holds typed references to the views of R.layout.adapter_posts so that callers read named fields
 * instead of searching by ID. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child once, in a fixed order, and returns a binding only when
 * every lookup succeeds. A view missing from the layout stops the process with a
 * NullPointerException naming its resource ID. The finished object keeps no other state and reads
 * nothing back from the views.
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

public final class AdapterPostsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind stores this same object in lytSinglePost as well, so the two
   * fields always point at one view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText edtComments;

  @NonNull
  public final AppCompatImageView imgComment;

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
   * Not found by ID: bind fills it by casting the root itself, so a non-LinearLayoutCompat root
   * fails there with a ClassCastException.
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

  @NonNull
  public final RecyclerView rylPostPics;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtLikes;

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
   * Only bind calls this, and only after every lookup returned a view, so every public field is
   * non-null for the life of the binding.
   */
  private AdapterPostsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText edtComments, @NonNull AppCompatImageView imgComment,
      @NonNull AppCompatImageView imgLike, @NonNull AppCompatImageView imgLikeFill,
      @NonNull ImageView imgPost, @NonNull AppCompatImageView imgSave,
      @NonNull AppCompatImageView imgSaveFill, @NonNull AppCompatImageView imgShare,
      @NonNull LinearLayoutCompat lytPostComment, @NonNull LinearLayoutCompat lytSinglePost,
      @NonNull ImageView menuPost, @NonNull CircleImageView profilePic,
      @NonNull CircleImageView profilePicComment, @NonNull RelativeLayout relLike,
      @NonNull RecyclerView rylPostPics, @NonNull AppCompatTextView txtDescription,
      @NonNull AppCompatTextView txtLikes, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtOccupation, @NonNull AppCompatTextView txtShare,
      @NonNull AppCompatTextView txtView, @NonNull AppCompatTextView txtViewAll) {
    this.rootView = rootView;
    this.edtComments = edtComments;
    this.imgComment = imgComment;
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
  public static AdapterPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false. A non-null parent then serves only to turn the root's
    // layout_ attributes into params. Attaching is done by hand so bind receives the layout's own
    // root and not the parent. attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPostsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that when a lookup fails, the code after the
    // block reports that exact view.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return, so only a complete
    // set reaches the constructor. Lookups run in the order written and the first missing view is
    // the one reported. For example, if img_like and txt_name are both absent, edt_comments and
    // img_comment are found, id is set to R.id.img_like, that lookup returns null, and the error
    // names img_like.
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

      // Placed between lookups but needs no ID, so it has no failure branch and leaves id
      // unchanged.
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

      // The root is cast a second time for the rootView field, giving the same object as
      // lytSinglePost.
      return new AdapterPostsBinding((LinearLayoutCompat) rootView, edtComments, imgComment,
          imgLike, imgLikeFill, imgPost, imgSave, imgSaveFill, imgShare, lytPostComment,
          lytSinglePost, menuPost, profilePic, profilePicComment, relLike, rylPostPics,
          txtDescription, txtLikes, txtName, txtOccupation, txtShare, txtView, txtViewAll);
    }
    // getResourceName gives the package:type/entry form of the ID, for example
    // com.telrivex.artproject:id/img_like, so the message names the view directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
