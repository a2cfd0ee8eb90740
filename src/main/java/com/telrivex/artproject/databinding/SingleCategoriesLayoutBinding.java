/*
 * Binds the single_categories_layout tree, whose root is a ScrollView, exposing two ImageViews, a
 * LinearLayoutCompat, a RecyclerView and an AppCompatTextView found below it. inflate builds the
 * tree and calls bind; bind resolves the children in a fixed order and either returns a fully
 * populated instance or throws naming the first absent id. The root is exposed twice, as getRoot
 * and as singleCategoryScrollview, and both give the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class SingleCategoriesLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView dropCategories;

  @NonNull
  public final ImageView imgCategories;

  @NonNull
  public final LinearLayoutCompat newCategoryLinear;

  @NonNull
  public final RecyclerView newSubCategoriesRecycleview;

  /**
   * Refers to the same ScrollView object as rootView, so changes made through either field affect
   * one view.
   */
  @NonNull
  public final ScrollView singleCategoryScrollview;

  @NonNull
  public final AppCompatTextView spnCategories;

  private SingleCategoriesLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ImageView dropCategories, @NonNull ImageView imgCategories,
      @NonNull LinearLayoutCompat newCategoryLinear,
      @NonNull RecyclerView newSubCategoriesRecycleview,
      @NonNull ScrollView singleCategoryScrollview, @NonNull AppCompatTextView spnCategories) {
    this.rootView = rootView;
    this.dropCategories = dropCategories;
    this.imgCategories = imgCategories;
    this.newCategoryLinear = newCategoryLinear;
    this.newSubCategoriesRecycleview = newSubCategoriesRecycleview;
    this.singleCategoryScrollview = singleCategoryScrollview;
    this.spnCategories = spnCategories;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCategoriesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCategoriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the returned view is the layout root; attaching, if
    // asked, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.single_categories_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCategoriesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id, so when one returns null the break leaves id naming it; for
    // example, a layout without spn_categories passes the first four checks and the exception
    // names spn_categories.
    missingId: {
      id = R.id.drop_categories;
      ImageView dropCategories = ViewBindings.findChildViewById(rootView, id);
      if (dropCategories == null) {
        break missingId;
      }

      id = R.id.img_categories;
      ImageView imgCategories = ViewBindings.findChildViewById(rootView, id);
      if (imgCategories == null) {
        break missingId;
      }

      id = R.id.newCategoryLinear;
      LinearLayoutCompat newCategoryLinear = ViewBindings.findChildViewById(rootView, id);
      if (newCategoryLinear == null) {
        break missingId;
      }

      id = R.id.newSubCategories_Recycleview;
      RecyclerView newSubCategoriesRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (newSubCategoriesRecycleview == null) {
        break missingId;
      }

      // Taken from the root directly instead of a lookup, since the lookup searches below the
      // root; id is not changed here, so this step can never reach the missing-view exception.
      ScrollView singleCategoryScrollview = (ScrollView) rootView;

      id = R.id.spn_categories;
      AppCompatTextView spnCategories = ViewBindings.findChildViewById(rootView, id);
      if (spnCategories == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the layout root has another type.
      return new SingleCategoriesLayoutBinding((ScrollView) rootView, dropCategories, imgCategories,
          newCategoryLinear, newSubCategoriesRecycleview, singleCategoryScrollview, spnCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
