/*
 * Gives typed access to the views of the activity_preview layout. Both inflate overloads turn the
 * layout into a view tree and pass its root to bind. bind looks up fourteen child views by
 * resource id and hands them, with the root, to the private constructor. A holder therefore exists
 * only when every required view was found; otherwise bind throws a NullPointerException naming the
 * first missing id. The holder keeps each view in a final field and exposes the root LinearLayout
 * through getRoot.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPreviewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout, the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once by the constructor from bind's lookups, so it is
   * non-null for the whole life of the holder.
   */
  @NonNull
  public final ImageView backPreview;

  @NonNull
  public final LinearLayout lytEdit;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final RelativeLayout relName;

  @NonNull
  public final RecyclerView rylPreviewPics;

  @NonNull
  public final TextView tittle;

  @NonNull
  public final AppCompatTextView txtAddMore;

  @NonNull
  public final AppCompatTextView txtDescriptionCreatePost;

  @NonNull
  public final AppCompatTextView txtEdit;

  @NonNull
  public final AppCompatTextView txtLocation;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtPortfoiloDate;

  @NonNull
  public final TextView txtPreviewDone;

  @NonNull
  public final AppCompatTextView txtSeeMore;

  /**
   * Private, so instances come only from bind, which has already rejected any null view; the
   * constructor just stores what it is given.
   */
  private ActivityPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backPreview,
      @NonNull LinearLayout lytEdit, @NonNull CircleImageView profilePic,
      @NonNull RelativeLayout relName, @NonNull RecyclerView rylPreviewPics,
      @NonNull TextView tittle, @NonNull AppCompatTextView txtAddMore,
      @NonNull AppCompatTextView txtDescriptionCreatePost, @NonNull AppCompatTextView txtEdit,
      @NonNull AppCompatTextView txtLocation, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtPortfoiloDate, @NonNull TextView txtPreviewDone,
      @NonNull AppCompatTextView txtSeeMore) {
    this.rootView = rootView;
    this.backPreview = backPreview;
    this.lytEdit = lytEdit;
    this.profilePic = profilePic;
    this.relName = relName;
    this.rylPreviewPics = rylPreviewPics;
    this.tittle = tittle;
    this.txtAddMore = txtAddMore;
    this.txtDescriptionCreatePost = txtDescriptionCreatePost;
    this.txtEdit = txtEdit;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.txtPortfoiloDate = txtPortfoiloDate;
    this.txtPreviewDone = txtPreviewDone;
    this.txtSeeMore = txtSeeMore;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with no attaching, so the inflater has no parent to build the root's layout
   * params against.
   */
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only shapes the root's layout params;
    // attaching happens in the separate step below.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view in lookup order with a NullPointerException, and with a
   * ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.back_preview;
      // findChildViewById searches rootView's descendants for the id and returns null when nothing
      // matches, which sends control past the block to the throw.
      ImageView backPreview = ViewBindings.findChildViewById(rootView, id);
      if (backPreview == null) {
        break missingId;
      }

      id = R.id.lyt_edit;
      LinearLayout lytEdit = ViewBindings.findChildViewById(rootView, id);
      if (lytEdit == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.rel_name;
      RelativeLayout relName = ViewBindings.findChildViewById(rootView, id);
      if (relName == null) {
        break missingId;
      }

      id = R.id.ryl_preview_pics;
      RecyclerView rylPreviewPics = ViewBindings.findChildViewById(rootView, id);
      if (rylPreviewPics == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.txt_add_more;
      AppCompatTextView txtAddMore = ViewBindings.findChildViewById(rootView, id);
      if (txtAddMore == null) {
        break missingId;
      }

      id = R.id.txt_description_create_post;
      AppCompatTextView txtDescriptionCreatePost = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionCreatePost == null) {
        break missingId;
      }

      id = R.id.txt_edit;
      AppCompatTextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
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

      id = R.id.txt_preview_done;
      TextView txtPreviewDone = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviewDone == null) {
        break missingId;
      }

      id = R.id.txt_see_more;
      AppCompatTextView txtSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeMore == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned a view; the cast requires the layout's
      // root element to be a LinearLayout.
      return new ActivityPreviewBinding((LinearLayout) rootView, backPreview, lytEdit, profilePic,
          relName, rylPreviewPics, tittle, txtAddMore, txtDescriptionCreatePost, txtEdit,
          txtLocation, txtName, txtPortfoiloDate, txtPreviewDone, txtSeeMore);
    }
    // The message uses the resource name, not the number, for example "Missing required view with
    // ID: com.telrivex.artproject:id/txt_see_more".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; any later ones surface one at a time as earlier
    // ones are fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
