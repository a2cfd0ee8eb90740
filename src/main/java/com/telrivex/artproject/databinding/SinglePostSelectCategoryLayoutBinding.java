/*
 * Wraps the single_post_select_category_layout tree, whose root is a ScrollView, in an object
 * holding typed references to three required children plus the root. inflate creates the tree,
 * optionally adds it to a parent, and hands it to bind. bind checks the child ids in order, casts
 * the root into a second field, and throws at the first id it cannot find.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class SinglePostSelectCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayoutCompat linerSingleNewSubCategories;

  /**
   * Same object as rootView: bind casts the root into this field and does not look it up by id.
   */
  @NonNull
  public final ScrollView singleCategoryScrollview;

  @NonNull
  public final AppCompatTextView subCategories;

  @NonNull
  public final ImageView subDropCategories;

  private SinglePostSelectCategoryLayoutBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayoutCompat linerSingleNewSubCategories,
      @NonNull ScrollView singleCategoryScrollview, @NonNull AppCompatTextView subCategories,
      @NonNull ImageView subDropCategories) {
    this.rootView = rootView;
    this.linerSingleNewSubCategories = linerSingleNewSubCategories;
    this.singleCategoryScrollview = singleCategoryScrollview;
    this.subCategories = subCategories;
    this.subDropCategories = subDropCategories;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePostSelectCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePostSelectCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; adding to the parent happens
    // separately when attachToParent is true.
    View root = inflater.inflate(R.layout.single_post_select_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePostSelectCategoryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.liner_single_newSubCategories;
      LinearLayoutCompat linerSingleNewSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (linerSingleNewSubCategories == null) {
        break missingId;
      }

      // This cast comes after the first lookup, so a root that is not a ScrollView throws
      // ClassCastException only once liner_single_newSubCategories has been found.
      ScrollView singleCategoryScrollview = (ScrollView) rootView;

      id = R.id.sub_categories;
      AppCompatTextView subCategories = ViewBindings.findChildViewById(rootView, id);
      if (subCategories == null) {
        break missingId;
      }

      id = R.id.sub_drop_categories;
      ImageView subDropCategories = ViewBindings.findChildViewById(rootView, id);
      if (subDropCategories == null) {
        break missingId;
      }

      // rootView and singleCategoryScrollview are passed as the same object.
      return new SinglePostSelectCategoryLayoutBinding((ScrollView) rootView,
          linerSingleNewSubCategories, singleCategoryScrollview, subCategories, subDropCategories);
    }
    // If sub_categories is absent, id still equals R.id.sub_categories, so the exception message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
