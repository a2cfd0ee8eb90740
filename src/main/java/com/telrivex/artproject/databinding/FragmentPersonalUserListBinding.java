/*
 * Binds R.layout.fragment_personal_user_list, holding a root RelativeLayout plus five required
 * children as final fields. Its field names and the ids back_likes, llcHeader and tittle match
 * those of FragmentLikesBinding. Here, though, the RecyclerView and text view use
 * recyler_personal_comm_user and no_comments. The inflate overloads load the layout and pass the
 * root to bind, which checks each child by id before constructing.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class FragmentPersonalUserListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backLikes;

  @NonNull
  public final LinearLayoutCompat llcHeader;

  @NonNull
  public final AppCompatTextView noComments;

  @NonNull
  public final RecyclerView recylerPersonalCommUser;

  @NonNull
  public final TextView tittle;

  /**
   * Private; bind is the only caller, and it passes each child in only after that child's null
   * check.
   */
  private FragmentPersonalUserListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backLikes, @NonNull LinearLayoutCompat llcHeader,
      @NonNull AppCompatTextView noComments,
      @NonNull RecyclerView recylerPersonalCommUser, @NonNull TextView tittle) {
    this.rootView = rootView;
    this.backLikes = backLikes;
    this.llcHeader = llcHeader;
    this.noComments = noComments;
    this.recylerPersonalCommUser = recylerPersonalCommUser;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root stays the layout's own view because attach is false; passing true to inflate would
    // return parent, and bind would search the wrong tree. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_personal_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalUserListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported below.
    int id;
    // Because the lookups run top to bottom, a layout missing back_likes reports that id even if
    // every other child is also absent.
    missingId: {
      id = R.id.back_likes;
      ImageView backLikes = ViewBindings.findChildViewById(rootView, id);
      if (backLikes == null) {
        break missingId;
      }

      id = R.id.llcHeader;
      LinearLayoutCompat llcHeader = ViewBindings.findChildViewById(rootView, id);
      if (llcHeader == null) {
        break missingId;
      }

      id = R.id.no_comments;
      AppCompatTextView noComments = ViewBindings.findChildViewById(rootView, id);
      if (noComments == null) {
        break missingId;
      }

      id = R.id.recyler_personal_comm_user;
      RecyclerView recylerPersonalCommUser = ViewBindings.findChildViewById(rootView, id);
      if (recylerPersonalCommUser == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      return new FragmentPersonalUserListBinding((RelativeLayout) rootView, backLikes,
          llcHeader, noComments, recylerPersonalCommUser, tittle);
    }
    // The message joins the fixed prefix with the resolved resource name, e.g. one ending in
    // id/no_comments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
