/*
 * Binds the activity_tag_post layout to typed fields. inflate turns the resource into a detached
 * tree, adds it to a parent when asked, and hands its RelativeLayout root to bind, which finds
 * nine views by id in a fixed order. Only when all nine exist does bind call the private
 * constructor. Otherwise it throws a NullPointerException naming the first missing id, so a
 * returned binding never holds a null view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class ActivityTagPostBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot; the nine public fields are all found among
   * its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backTagPeople;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayoutCompat llFirst;

  @NonNull
  public final LinearLayout lytSearch;

  @NonNull
  public final AppCompatTextView noFollowers;

  @NonNull
  public final RecyclerView rylTagList;

  @NonNull
  public final TextView txtDone;

  @NonNull
  public final TextView txtTagPeople;

  /**
   * Only bind reaches this constructor, after every lookup has succeeded, so the fields need no
   * null checks later.
   */
  private ActivityTagPostBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backTagPeople, @NonNull AppCompatEditText edtSearch,
      @NonNull ImageView imgSearch, @NonNull LinearLayoutCompat llFirst,
      @NonNull LinearLayout lytSearch, @NonNull AppCompatTextView noFollowers,
      @NonNull RecyclerView rylTagList, @NonNull TextView txtDone,
      @NonNull TextView txtTagPeople) {
    this.rootView = rootView;
    this.backTagPeople = backTagPeople;
    this.edtSearch = edtSearch;
    this.imgSearch = imgSearch;
    this.llFirst = llFirst;
    this.lytSearch = lytSearch;
    this.noFollowers = noFollowers;
    this.rylTagList = rylTagList;
    this.txtDone = txtDone;
    this.txtTagPeople = txtTagPeople;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree with no parent against which to resolve the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself, which bind
    // can cast; attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_tag_post, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts the root of any tree built from activity_tag_post; R.id.txt_Done is matched exactly as
   * written, with its capital letter, so a layout that declares txt_done instead would fail here.
   */
  @NonNull
  public static ActivityTagPostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back_tag_people;
      ImageView backTagPeople = ViewBindings.findChildViewById(rootView, id);
      if (backTagPeople == null) {
        break missingId;
      }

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

      id = R.id.llFirst;
      LinearLayoutCompat llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.lyt_search;
      LinearLayout lytSearch = ViewBindings.findChildViewById(rootView, id);
      if (lytSearch == null) {
        break missingId;
      }

      id = R.id.no_followers;
      AppCompatTextView noFollowers = ViewBindings.findChildViewById(rootView, id);
      if (noFollowers == null) {
        break missingId;
      }

      id = R.id.ryl_tag_list;
      // rylTagList is looked up as a plain RecyclerView; if the view under ryl_tag_list is not
      // one, the cast on assignment throws ClassCastException rather than taking the missing-view
      // path.
      RecyclerView rylTagList = ViewBindings.findChildViewById(rootView, id);
      if (rylTagList == null) {
        break missingId;
      }

      id = R.id.txt_Done;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.txt_tag_people;
      TextView txtTagPeople = ViewBindings.findChildViewById(rootView, id);
      if (txtTagPeople == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout, matching the return type of getRoot.
      return new ActivityTagPostBinding((RelativeLayout) rootView, backTagPeople, edtSearch,
          imgSearch, llFirst, lytSearch, noFollowers, rylTagList, txtDone, txtTagPeople);
    }
    // id still holds the first lookup that failed, so the message names that view; for example, it
    // ends in id/no_followers when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
