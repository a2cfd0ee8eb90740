/*
 * Wraps the view tree of the single_portfolio_search_profile layout in one object whose final
 * fields hold typed references to its child views. A caller either inflates the layout through one
 * of the two inflate overloads, which both end in bind, or hands an already inflated tree straight
 * to bind. bind looks up each required child by id in a fixed order and constructs the object only
 * when every lookup succeeds; otherwise it throws at the first id it cannot find. The fields are
 * set once in the private constructor and never change, so a binding keeps pointing at the same
 * views for as long as it is held.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SinglePortfolioSearchProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object that bind received, not a
   * copy.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final AppCompatImageView imgLikeFill;

  @NonNull
  public final AppCompatImageView imgSave;

  @NonNull
  public final AppCompatImageView imgShare;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of searching for it by id.
   */
  @NonNull
  public final LinearLayoutCompat lytSinglePortfoiloSearch;

  @NonNull
  public final CircleImageView profilePic;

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

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private SinglePortfolioSearchProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgComment, @NonNull AppCompatImageView imgLike,
      @NonNull AppCompatImageView imgLikeFill, @NonNull AppCompatImageView imgSave,
      @NonNull AppCompatImageView imgShare, @NonNull LinearLayoutCompat lytSinglePortfoiloSearch,
      @NonNull CircleImageView profilePic, @NonNull RelativeLayout relLike,
      @NonNull RecyclerView rylPortfolioPics, @NonNull AppCompatTextView txtDescriptionPortfoilo,
      @NonNull AppCompatTextView txtLikes, @NonNull AppCompatTextView txtLocation,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtPortfoiloDate,
      @NonNull AppCompatTextView txtShare, @NonNull AppCompatTextView txtTags,
      @NonNull AppCompatTextView txtView) {
    this.rootView = rootView;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.imgLikeFill = imgLikeFill;
    this.imgSave = imgSave;
    this.imgShare = imgShare;
    this.lytSinglePortfoiloSearch = lytSinglePortfoiloSearch;
    this.profilePic = profilePic;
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
  }

  /**
   * Narrows the return type from View to LinearLayoutCompat, so callers can use layout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no layout params derived from a parent and is
   * not attached to anything.
   */
  @NonNull
  public static SinglePortfolioSearchProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePortfolioSearchProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from the parent's type while leaving the adding to the next step; the call returns the
    // layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.single_portfolio_search_profile, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView for the sixteen child ids in a fixed order and stops at the first one
   * it cannot find.
   */
  @NonNull
  public static SinglePortfolioSearchProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each break jumps past the return to the throw below, so the constructor runs only when every
    // lookup has found a view.
    missingId: {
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

      id = R.id.img_save;
      AppCompatImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.img_share;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // The root is cast, not found by id; a root of any other type throws ClassCastException
      // here, before the remaining ids are checked.
      LinearLayoutCompat lytSinglePortfoiloSearch = (LinearLayoutCompat) rootView;

      id = R.id.profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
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

      // Casting rootView again yields the same object already stored in lytSinglePortfoiloSearch,
      // so both fields refer to one view.
      return new SinglePortfolioSearchProfileBinding((LinearLayoutCompat) rootView, imgComment,
          imgLike, imgLikeFill, imgSave, imgShare, lytSinglePortfoiloSearch, profilePic, relLike,
          rylPortfolioPics, txtDescriptionPortfoilo, txtLikes, txtLocation, txtName,
          txtPortfoiloDate, txtShare, txtTags, txtView);
    }
    // id still holds the last id assigned, which is the one that failed; for example, if
    // img_comment and img_like are found but img_like_fill is not, the name returned is the
    // resource name of img_like_fill, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning a partial binding, so
    // callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
