/*
 * Gives typed access to the six child views of the dialog_preview layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass it to bind, and bind also
 * accepts a tree that already exists. bind looks up every child by id and calls the private
 * constructor only when all six were found, so a binding never holds a null field. If any view is
 * absent, bind throws instead, naming the missing id.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class DialogPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxSell;

  @NonNull
  public final RecyclerView postCategoryRecycleview;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Spinner spinnerInterestCategories;

  @NonNull
  public final TextView txtDiscard;

  @NonNull
  public final TextView txtPost;

  /**
   * Private, so bind is the only way to create an instance, and its null checks always run before
   * a field is stored.
   */
  private DialogPreviewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBoxSell,
      @NonNull RecyclerView postCategoryRecycleview, @NonNull RadioGroup radioGroup,
      @NonNull Spinner spinnerInterestCategories, @NonNull TextView txtDiscard,
      @NonNull TextView txtPost) {
    this.rootView = rootView;
    this.checkBoxSell = checkBoxSell;
    this.postCategoryRecycleview = postCategoryRecycleview;
    this.radioGroup = radioGroup;
    this.spinnerInterestCategories = spinnerInterestCategories;
    this.txtDiscard = txtDiscard;
    this.txtPost = txtPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach is done by hand below. If
    // attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each search, so a break leaves it holding the id of the view just found
      // missing. No later view is checked once one lookup fails.
      id = R.id.checkBoxSell;
      CheckBox checkBoxSell = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSell == null) {
        break missingId;
      }

      id = R.id.postCategory_Recycleview;
      RecyclerView postCategoryRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (postCategoryRecycleview == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.spinner_interest_categories;
      Spinner spinnerInterestCategories = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInterestCategories == null) {
        break missingId;
      }

      id = R.id.txtDiscard;
      TextView txtDiscard = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscard == null) {
        break missingId;
      }

      id = R.id.txtPost;
      TextView txtPost = ViewBindings.findChildViewById(rootView, id);
      if (txtPost == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogPreviewBinding((LinearLayout) rootView, checkBoxSell, postCategoryRecycleview,
          radioGroup, spinnerInterestCategories, txtDiscard, txtPost);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the
    // layout's id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
