/*
 * Exposes the views of the fragment_about layout under a RelativeLayout root: many text views,
 * several layout containers, two recycler views and a country code picker from the com.hbb20
 * library. Either inflate overload builds the tree and passes it to bind. bind searches for all
 * sixteen children in a fixed order and constructs the binding only when every search succeeds.
 * The first failed search ends binding with a NullPointerException naming that id, so a caller
 * never receives a partly filled object.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.telrivex.artproject.R;

/**
 * Holds view references and no other state. Calling bind twice on the same tree therefore yields
 * two bindings whose fields point at the same view objects.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final AppCompatTextView edtEmailId;

  @NonNull
  public final AppCompatTextView edtMobile;

  @NonNull
  public final LinearLayoutCompat llContact;

  @NonNull
  public final LinearLayout llEmailId;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final AppCompatTextView mOccupation;

  @NonNull
  public final AppCompatTextView mdob;

  @NonNull
  public final AppCompatTextView mgender;

  @NonNull
  public final RecyclerView recyclerViewInterest;

  @NonNull
  public final RecyclerView recyclerViewSkills;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView txtAboutMe;

  @NonNull
  public final AppCompatTextView txtLocation;

  @NonNull
  public final AppCompatTextView txtMemberSince;

  @NonNull
  public final AppCompatTextView txtSeeMore;

  /**
   * Stores the views exactly as bind found them. Nothing is checked again here, because bind has
   * already rejected nulls.
   */
  private FragmentAboutBinding(@NonNull RelativeLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull AppCompatTextView edtEmailId, @NonNull AppCompatTextView edtMobile,
      @NonNull LinearLayoutCompat llContact, @NonNull LinearLayout llEmailId,
      @NonNull LinearLayout llMobileNumber, @NonNull AppCompatTextView mOccupation,
      @NonNull AppCompatTextView mdob, @NonNull AppCompatTextView mgender,
      @NonNull RecyclerView recyclerViewInterest, @NonNull RecyclerView recyclerViewSkills,
      @NonNull AppCompatTextView tvContact, @NonNull AppCompatTextView txtAboutMe,
      @NonNull AppCompatTextView txtLocation, @NonNull AppCompatTextView txtMemberSince,
      @NonNull AppCompatTextView txtSeeMore) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.edtEmailId = edtEmailId;
    this.edtMobile = edtMobile;
    this.llContact = llContact;
    this.llEmailId = llEmailId;
    this.llMobileNumber = llMobileNumber;
    this.mOccupation = mOccupation;
    this.mdob = mdob;
    this.mgender = mgender;
    this.recyclerViewInterest = recyclerViewInterest;
    this.recyclerViewSkills = recyclerViewSkills;
    this.tvContact = tvContact;
    this.txtAboutMe = txtAboutMe;
    this.txtLocation = txtLocation;
    this.txtMemberSince = txtMemberSince;
    this.txtSeeMore = txtSeeMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and does not attach, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the addView below is the only attach.
    // That call needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The search order, from ccp first to txtSeeMore last, decides which id is reported when
      // several views are missing. For example, if both llContact and mgender were absent, the
      // message would name llContact, and mgender would never be looked up.
      id = R.id.ccp;
      // findChildViewById takes its return type from this variable. A view of another class under
      // this id would therefore fail with ClassCastException at this assignment, not return null.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.edt_email_id;
      AppCompatTextView edtEmailId = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailId == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      AppCompatTextView edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayoutCompat llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.llEmailId;
      LinearLayout llEmailId = ViewBindings.findChildViewById(rootView, id);
      if (llEmailId == null) {
        break missingId;
      }

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.mOccupation;
      AppCompatTextView mOccupation = ViewBindings.findChildViewById(rootView, id);
      if (mOccupation == null) {
        break missingId;
      }

      id = R.id.mdob;
      AppCompatTextView mdob = ViewBindings.findChildViewById(rootView, id);
      if (mdob == null) {
        break missingId;
      }

      id = R.id.mgender;
      AppCompatTextView mgender = ViewBindings.findChildViewById(rootView, id);
      if (mgender == null) {
        break missingId;
      }

      // The two recycler views are only looked up here. No adapter or layout manager is set on
      // them by this class.
      id = R.id.recycler_view_interest;
      RecyclerView recyclerViewInterest = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInterest == null) {
        break missingId;
      }

      id = R.id.recycler_view_skills;
      RecyclerView recyclerViewSkills = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSkills == null) {
        break missingId;
      }

      id = R.id.tvContact;
      AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.txt_about_me;
      AppCompatTextView txtAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutMe == null) {
        break missingId;
      }

      id = R.id.txt_location;
      AppCompatTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_member_since;
      AppCompatTextView txtMemberSince = ViewBindings.findChildViewById(rootView, id);
      if (txtMemberSince == null) {
        break missingId;
      }

      id = R.id.txt_see_more;
      AppCompatTextView txtSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeMore == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a RelativeLayout; otherwise
      // ClassCastException is thrown.
      return new FragmentAboutBinding((RelativeLayout) rootView, ccp, edtEmailId, edtMobile,
          llContact, llEmailId, llMobileNumber, mOccupation, mdob, mgender, recyclerViewInterest,
          recyclerViewSkills, tvContact, txtAboutMe, txtLocation, txtMemberSince, txtSeeMore);
    }
    // Only reachable through a break, when id holds the id of the failed lookup. getResourceName
    // renders it as a package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
