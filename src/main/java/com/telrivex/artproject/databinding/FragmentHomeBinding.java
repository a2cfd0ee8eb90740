/*
 * Holds the root RelativeLayout of R.layout.fragment_home and six required child views as typed
 * final fields. Both inflate overloads load that layout and pass the new root to bind. bind looks
 * up each child by id in a fixed order and builds the instance only when all of them are found.
 * Callers that already hold an inflated tree can call bind directly.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edtPostSearch;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final LinearLayout lytFlot;

  @NonNull
  public final AppCompatTextView noPosts;

  @NonNull
  public final RecyclerView recylerAttachement;

  @NonNull
  public final RecyclerView recylerPosts;

  @NonNull
  public final RelativeLayout relHome;

  /**
   * Private, so every instance comes from bind, which passes views in only after each of their
   * null checks has passed.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edtPostSearch, @NonNull ImageView imgPost,
      @NonNull LinearLayout lytFlot, @NonNull AppCompatTextView noPosts,
      @NonNull RecyclerView recylerAttachement, @NonNull RecyclerView recylerPosts,
      @NonNull RelativeLayout relHome) {
    this.rootView = rootView;
    this.edtPostSearch = edtPostSearch;
    this.imgPost = imgPost;
    this.lytFlot = lytFlot;
    this.noPosts = noPosts;
    this.recylerAttachement = recylerAttachement;
    this.recylerPosts = recylerPosts;
    this.relHome = relHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because inflating with true would
    // return parent instead of the layout's own root, and bind needs that root; parent still
    // supplies layout params. A true attachToParent needs a non-null parent, or addView below
    // throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported below.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that failed; e.g.
    // with only no_posts absent, three checks pass and id is R.id.no_posts when the block is left.
    missingId: {
      id = R.id.edt_post_search;
      AppCompatEditText edtPostSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtPostSearch == null) {
        break missingId;
      }

      id = R.id.img_post;
      ImageView imgPost = ViewBindings.findChildViewById(rootView, id);
      if (imgPost == null) {
        break missingId;
      }

      id = R.id.lyt_flot;
      LinearLayout lytFlot = ViewBindings.findChildViewById(rootView, id);
      if (lytFlot == null) {
        break missingId;
      }

      id = R.id.no_posts;
      AppCompatTextView noPosts = ViewBindings.findChildViewById(rootView, id);
      if (noPosts == null) {
        break missingId;
      }

      id = R.id.recyler_attachement;
      RecyclerView recylerAttachement = ViewBindings.findChildViewById(rootView, id);
      if (recylerAttachement == null) {
        break missingId;
      }

      id = R.id.recyler_posts;
      RecyclerView recylerPosts = ViewBindings.findChildViewById(rootView, id);
      if (recylerPosts == null) {
        break missingId;
      }

      // relHome is rootView cast again, so relHome and getRoot() return one object; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout relHome = (RelativeLayout) rootView;

      return new FragmentHomeBinding((RelativeLayout) rootView, edtPostSearch, imgPost, lytFlot,
          noPosts, recylerAttachement, recylerPosts, relHome);
    }
    // Turns the failing id into its full resource name, e.g. one ending in id/no_posts, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
