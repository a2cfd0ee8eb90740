/*
 * Binds R.layout.fragment_portfolio, exposing its AppCompatTextView and RecyclerView as final
 * fields over a RelativeLayout root. The inflate overloads load the layout and delegate to bind.
 * bind requires both children and otherwise throws NullPointerException naming the absent id.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class FragmentPortfolioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView noPortfolioPost;

  @NonNull
  public final RecyclerView recylerPortfolio;

  private FragmentPortfolioBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView noPortfolioPost, @NonNull RecyclerView recylerPortfolio) {
    this.rootView = rootView;
    this.noPortfolioPost = noPortfolioPost;
    this.recylerPortfolio = recylerPortfolio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent without attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the layout root handed to bind; addView then attaches it,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortfolioBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported below.
    int id;
    // no_portfolio_post is checked first, so when both children are absent the message names it
    // and not recyler_portfolio.
    missingId: {
      id = R.id.no_portfolio_post;
      AppCompatTextView noPortfolioPost = ViewBindings.findChildViewById(rootView, id);
      if (noPortfolioPost == null) {
        break missingId;
      }

      id = R.id.recyler_portfolio;
      RecyclerView recylerPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (recylerPortfolio == null) {
        break missingId;
      }

      // This runs only after both lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentPortfolioBinding((RelativeLayout) rootView, noPortfolioPost,
          recylerPortfolio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
