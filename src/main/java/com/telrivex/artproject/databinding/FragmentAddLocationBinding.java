/*
 * Gives typed access to the fragment_add_location layout: a LinearLayout root with a search box,
 * image views, text views, nested LinearLayout rows and a recycler view. Either inflate overload
 * creates the tree and passes it to bind. bind resolves twelve children by id in order and takes
 * the thirteenth, relSearch, from the root itself. The constructor runs only after all lookups
 * succeed. The first missing id is turned into a NullPointerException carrying its resource name.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class FragmentAddLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backTagPeople;

  @NonNull
  public final AppCompatTextView edtGetCurrentLocation;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final LinearLayout lytCurrentLocation;

  @NonNull
  public final LinearLayout lytSearch;

  @NonNull
  public final RecyclerView recylerSearch;

  /**
   * Same object as rootView, not a separate child, so changes made through either field affect the
   * same view.
   */
  @NonNull
  public final LinearLayout relSearch;

  @NonNull
  public final TextView searchError;

  @NonNull
  public final TextView txtDone;

  @NonNull
  public final TextView txtTagPeople;

  /**
   * Private, and bind is its only caller, so every argument has already been checked non-null.
   */
  private FragmentAddLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backTagPeople, @NonNull AppCompatTextView edtGetCurrentLocation,
      @NonNull AppCompatEditText edtSearch, @NonNull ImageView imgLocation,
      @NonNull ImageView imgSearch, @NonNull TextView locationText,
      @NonNull LinearLayout lytCurrentLocation, @NonNull LinearLayout lytSearch,
      @NonNull RecyclerView recylerSearch, @NonNull LinearLayout relSearch,
      @NonNull TextView searchError, @NonNull TextView txtDone, @NonNull TextView txtTagPeople) {
    this.rootView = rootView;
    this.backTagPeople = backTagPeople;
    this.edtGetCurrentLocation = edtGetCurrentLocation;
    this.edtSearch = edtSearch;
    this.imgLocation = imgLocation;
    this.imgSearch = imgSearch;
    this.locationText = locationText;
    this.lytCurrentLocation = lytCurrentLocation;
    this.lytSearch = lytSearch;
    this.recylerSearch = recylerSearch;
    this.relSearch = relSearch;
    this.searchError = searchError;
    this.txtDone = txtDone;
    this.txtTagPeople = txtTagPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, and the manual addView below is the only
    // attach. That call needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_add_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. For example, with backTagPeople present but edtSearch and
      // txtDone both missing, the exception names edtSearch.
      id = R.id.back_tag_people;
      ImageView backTagPeople = ViewBindings.findChildViewById(rootView, id);
      if (backTagPeople == null) {
        break missingId;
      }

      id = R.id.edt_get_current_location;
      AppCompatTextView edtGetCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtGetCurrentLocation == null) {
        break missingId;
      }

      id = R.id.edt_search;
      // The AppCompatEditText type is inferred for findChildViewById's result. A view of another
      // class under this id throws ClassCastException at this assignment.
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.lyt_current_location;
      LinearLayout lytCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (lytCurrentLocation == null) {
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

      // No lookup or id update happens here: the root is cast directly, and the cast requires a
      // LinearLayout root. id still holds recylerSearch's id, which does no harm, because id is
      // reassigned before the next possible break.
      LinearLayout relSearch = (LinearLayout) rootView;

      id = R.id.search_error;
      TextView searchError = ViewBindings.findChildViewById(rootView, id);
      if (searchError == null) {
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

      return new FragmentAddLocationBinding((LinearLayout) rootView, backTagPeople,
          edtGetCurrentLocation, edtSearch, imgLocation, imgSearch, locationText,
          lytCurrentLocation, lytSearch, recylerSearch, relSearch, searchError, txtDone,
          txtTagPeople);
    }
    // id here is always the last one assigned before a break. It is never tied to relSearch, since
    // that step cannot break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
