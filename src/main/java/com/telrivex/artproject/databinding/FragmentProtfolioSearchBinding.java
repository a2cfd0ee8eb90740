/*
 * Binds the fragment_protfolio_search layout, whose LinearLayout root must contain a text view
 * with ID no_portfolio_post and a RecyclerView with ID recyler_portfolio_search. inflate builds
 * the tree and calls bind. bind finds both views and wraps them with the root in a new instance,
 * or throws NullPointerException naming the first ID it cannot find.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class FragmentProtfolioSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView noPortfolioPost;

  @NonNull
  public final RecyclerView recylerPortfolioSearch;

  private FragmentProtfolioSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView noPortfolioPost,
      @NonNull RecyclerView recylerPortfolioSearch) {
    this.rootView = rootView;
    this.noPortfolioPost = noPortfolioPost;
    this.recylerPortfolioSearch = recylerPortfolioSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProtfolioSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProtfolioSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; the root is added by addView below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_protfolio_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProtfolioSearchBinding bind(@NonNull View rootView) {
    int id;
    // If no_portfolio_post is absent, the block exits with id still holding that ID, so
    // recyler_portfolio_search is never looked up and the message names no_portfolio_post.
    missingId: {
      id = R.id.no_portfolio_post;
      AppCompatTextView noPortfolioPost = ViewBindings.findChildViewById(rootView, id);
      if (noPortfolioPost == null) {
        break missingId;
      }

      id = R.id.recyler_portfolio_search;
      RecyclerView recylerPortfolioSearch = ViewBindings.findChildViewById(rootView, id);
      if (recylerPortfolioSearch == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, or ClassCastException is thrown.
      return new FragmentProtfolioSearchBinding((LinearLayout) rootView, noPortfolioPost,
          recylerPortfolioSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
