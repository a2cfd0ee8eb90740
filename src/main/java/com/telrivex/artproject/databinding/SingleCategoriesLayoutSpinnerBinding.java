/*
 * Binds the single_categories_layout_spinner tree: a ScrollView root, exposed both as getRoot and
 * as singleCategoryScrollview, and a Spinner found below it. inflate creates the tree and calls
 * bind, which needs only one lookup and throws naming mainSpinner if that id is absent.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class SingleCategoriesLayoutSpinnerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Spinner mainSpinner;

  @NonNull
  public final ScrollView singleCategoryScrollview;

  private SingleCategoriesLayoutSpinnerBinding(@NonNull ScrollView rootView,
      @NonNull Spinner mainSpinner, @NonNull ScrollView singleCategoryScrollview) {
    this.rootView = rootView;
    this.mainSpinner = mainSpinner;
    this.singleCategoryScrollview = singleCategoryScrollview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCategoriesLayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCategoriesLayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout root instead of the parent; with attachToParent true a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.single_categories_layout_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCategoriesLayoutSpinnerBinding bind(@NonNull View rootView) {
    Spinner mainSpinner = ViewBindings.findChildViewById(rootView, R.id.mainSpinner);
    if (mainSpinner == null) {
      String missingId = rootView.getResources().getResourceName(R.id.mainSpinner);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself fills this field, not a lookup by id, so it is the same object as rootView;
    // a non-ScrollView root throws ClassCastException here before the constructor runs.
    ScrollView singleCategoryScrollview = (ScrollView) rootView;

    return new SingleCategoriesLayoutSpinnerBinding((ScrollView) rootView, mainSpinner,
        singleCategoryScrollview);
  }
}
