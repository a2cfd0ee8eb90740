/*
 * Binds the single_layout_search_list layout, a ConstraintLayout row with two image views, name
 * and occupation texts and an unblock text, to typed public fields. inflate creates the tree and
 * passes it to bind. bind resolves five required children in a fixed order, then either builds the
 * binding or throws with the first id it could not find.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SingleLayoutSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * searchListImage is a plain ImageView while searchListImageView is a CircleImageView; both are
   * required, and neither stands in for the other.
   */
  @NonNull
  public final ImageView searchListImage;

  @NonNull
  public final CircleImageView searchListImageView;

  @NonNull
  public final TextView searchListName;

  @NonNull
  public final TextView searchListOccupation;

  /**
   * Required like the rest, so a layout without txt_unblock fails in bind even if the caller never
   * touches this field.
   */
  @NonNull
  public final AppCompatTextView txtUnblock;

  /**
   * Private, so every instance comes from bind with all five views already checked for null.
   */
  private SingleLayoutSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchListImage, @NonNull CircleImageView searchListImageView,
      @NonNull TextView searchListName, @NonNull TextView searchListOccupation,
      @NonNull AppCompatTextView txtUnblock) {
    this.rootView = rootView;
    this.searchListImage = searchListImage;
    this.searchListImageView = searchListImageView;
    this.searchListName = searchListName;
    this.searchListOccupation = searchListOccupation;
    this.txtUnblock = txtUnblock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLayoutSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLayoutSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach; the explicit addView below
    // does the attaching, and it throws when parent is null.
    View root = inflater.inflate(R.layout.single_layout_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLayoutSearchListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if search_list_name is missing, the two image lookups succeed, id is set to
    // search_list_name's id, the lookup returns null and the break leaves the block with that id.
    missingId: {
      id = R.id.search_list_image;
      ImageView searchListImage = ViewBindings.findChildViewById(rootView, id);
      if (searchListImage == null) {
        break missingId;
      }

      id = R.id.search_list_imageView;
      CircleImageView searchListImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchListImageView == null) {
        break missingId;
      }

      id = R.id.search_list_name;
      TextView searchListName = ViewBindings.findChildViewById(rootView, id);
      if (searchListName == null) {
        break missingId;
      }

      id = R.id.search_list_occupation;
      TextView searchListOccupation = ViewBindings.findChildViewById(rootView, id);
      if (searchListOccupation == null) {
        break missingId;
      }

      id = R.id.txt_unblock;
      AppCompatTextView txtUnblock = ViewBindings.findChildViewById(rootView, id);
      if (txtUnblock == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all five lookups succeed.
      return new SingleLayoutSearchListBinding((ConstraintLayout) rootView, searchListImage,
          searchListImageView, searchListName, searchListOccupation, txtUnblock);
    }
    // getResourceName yields the package:type/name form, so a missing txt_unblock would read as
    // com.telrivex.artproject:id/txt_unblock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
