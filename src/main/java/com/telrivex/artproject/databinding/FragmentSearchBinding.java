/*
 * Binds the fragment_search layout: a RelativeLayout root holding an edit text, a search icon, a
 * search container, a RecyclerView and an error text view. inflate builds the tree and calls bind,
 * which fetches each child by ID. The relSearch field is the root itself rather than a child. Any
 * missing child makes bind throw a NullPointerException that names the first absent ID, so the
 * fields are never null.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout lytSearch;

  @NonNull
  public final RecyclerView recylerSearch;

  /**
   * Refers to the same object as the root returned by getRoot, so changes made through either
   * affect the same view.
   */
  @NonNull
  public final RelativeLayout relSearch;

  @NonNull
  public final TextView searchError;

  private FragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull ImageView imgSearch,
      @NonNull LinearLayout lytSearch, @NonNull RecyclerView recylerSearch,
      @NonNull RelativeLayout relSearch, @NonNull TextView searchError) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgSearch = imgSearch;
    this.lytSearch = lytSearch;
    this.recylerSearch = recylerSearch;
    this.relSearch = relSearch;
    this.searchError = searchError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to addView below, and happens only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the written order; the first view not found ends the block, and id then holds
    // its ID for the message below.
    missingId: {
      id = R.id.edt_search;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.lyt_search;
      LinearLayout lytSearch = ViewBindings.findChildViewById(rootView, id);
      if (lytSearch == null) {
        break missingId;
      }

      id = R.id.recyler_search;
      RecyclerView recylerSearch = ViewBindings.findChildViewById(rootView, id);
      if (recylerSearch == null) {
        break missingId;
      }

      // The root layout itself is the rel_search view
      RelativeLayout relSearch = (RelativeLayout) rootView;

      // If the root is not a RelativeLayout, the cast above throws ClassCastException before this
      // lookup, so a missing search_error is reported only for RelativeLayout roots.
      id = R.id.search_error;
      TextView searchError = ViewBindings.findChildViewById(rootView, id);
      if (searchError == null) {
        break missingId;
      }

      // relSearch and the first argument are the same root object, passed twice so that both
      // getRoot and the public field can reach it.
      return new FragmentSearchBinding((RelativeLayout) rootView, edtSearch, imgSearch, lytSearch,
          recylerSearch, relSearch, searchError);
    }
    // The exception message gives the full resource name, e.g.
    // com.telrivex.artproject:id/edt_search, rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
