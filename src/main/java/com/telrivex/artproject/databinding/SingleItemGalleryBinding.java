/*
 * Binds the single_item_gallery tree: a CardView root and two ImageViews, imgGallery and ivPlay,
 * found below it. inflate builds the tree and calls bind, which returns an instance only when both
 * children exist and otherwise throws naming the missing id.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class SingleItemGalleryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgGallery;

  @NonNull
  public final ImageView ivPlay;

  private SingleItemGalleryBinding(@NonNull CardView rootView, @NonNull ImageView imgGallery,
      @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.imgGallery = imgGallery;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the CardView root rather than parent; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.single_item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemGalleryBinding bind(@NonNull View rootView) {
    int id;
    // img_gallery is checked first, so a layout missing both ids reports img_gallery; id holds the
    // failing lookup's id when the block is left.
    missingId: {
      id = R.id.img_gallery;
      ImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      return new SingleItemGalleryBinding((CardView) rootView, imgGallery, ivPlay);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
