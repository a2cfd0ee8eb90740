/*
 * Binds the single_subcategories_layout_2 layout, whose root is a ScrollView, to typed fields for
 * three required children and the root. Its ids, field types and lookup order match
 * SinglePostSelectCategoryLayoutBinding, so only the layout resource passed to the inflater
 * differs. bind stops at the first id it cannot find and throws an exception naming it, so a
 * returned binding always has every field set.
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

public final class SingleSubcategoriesLayout2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayoutCompat linerSingleNewSubCategories;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ScrollView singleCategoryScrollview;

  @NonNull
  public final AppCompatTextView subCategories;

  @NonNull
  public final ImageView subDropCategories;

  private SingleSubcategoriesLayout2Binding(@NonNull ScrollView rootView,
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
  public static SingleSubcategoriesLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSubcategoriesLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching is left to the step
    // after.
    View root = inflater.inflate(R.layout.single_subcategories_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSubcategoriesLayout2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.liner_single_newSubCategories;
      LinearLayoutCompat linerSingleNewSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (linerSingleNewSubCategories == null) {
        break missingId;
      }

      // Casting here means a root that is not a ScrollView throws ClassCastException before
      // sub_categories is looked up, but only once the first child has been found.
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

      // The first two constructor arguments are the same object.
      return new SingleSubcategoriesLayout2Binding((ScrollView) rootView,
          linerSingleNewSubCategories, singleCategoryScrollview, subCategories, subDropCategories);
    }
    // id holds the id of the failed lookup, for example R.id.sub_drop_categories when only that
    // child is missing, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
