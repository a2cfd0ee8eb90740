/*
 * Binds the activity_update_profile layout, rooted in a RelativeLayout, to twenty-one typed view
 * fields. These include plain and AppCompat text inputs, a CountryCodePicker, an AppCompatSpinner
 * and a CircleImageView. The two inflate overloads build the tree without attaching it through the
 * inflater, add it to a parent when asked, and pass the root to bind. bind checks each id in turn
 * and either returns a fully populated binding through the private constructor or throws a
 * NullPointerException for the first id it cannot find.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.telrivex.artproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are immutable holders: each field is set once in the constructor, and none can be null
 * because bind stops before construction at the first missing view.
 */
public final class ActivityUpdateProfileBinding implements ViewBinding {
  /**
   * The whole inflated tree; getRoot hands it out, and bind searches beneath it rather than
   * looking it up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText edtAboutMe;

  @NonNull
  public final EditText edtEmailId;

  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final FrameLayout imageLogo;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgEditOld;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final EditText mOccupation;

  @NonNull
  public final AppCompatEditText mdob;

  @NonNull
  public final LinearLayout mgender;

  @NonNull
  public final LinearLayout mgenderNew;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final AppCompatSpinner spnGender;

  @NonNull
  public final TextView tittle;

  @NonNull
  public final TextView txtDone;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final AppCompatTextView txtSeeMore;

  @NonNull
  public final EditText txtUsername;

  /**
   * Stores the views without checking them; the non-null guarantee comes entirely from bind, its
   * only caller.
   */
  private ActivityUpdateProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull CountryCodePicker ccp, @NonNull EditText edtAboutMe, @NonNull EditText edtEmailId,
      @NonNull EditText edtLocation, @NonNull EditText edtMobile, @NonNull FrameLayout imageLogo,
      @NonNull ImageView imgEdit, @NonNull ImageView imgEditOld, @NonNull ImageView ivCamera,
      @NonNull EditText mOccupation, @NonNull AppCompatEditText mdob, @NonNull LinearLayout mgender,
      @NonNull LinearLayout mgenderNew, @NonNull CircleImageView profilePic,
      @NonNull AppCompatSpinner spnGender, @NonNull TextView tittle, @NonNull TextView txtDone,
      @NonNull TextView txtGender, @NonNull AppCompatTextView txtSeeMore,
      @NonNull EditText txtUsername) {
    this.rootView = rootView;
    this.back = back;
    this.ccp = ccp;
    this.edtAboutMe = edtAboutMe;
    this.edtEmailId = edtEmailId;
    this.edtLocation = edtLocation;
    this.edtMobile = edtMobile;
    this.imageLogo = imageLogo;
    this.imgEdit = imgEdit;
    this.imgEditOld = imgEditOld;
    this.ivCamera = ivCamera;
    this.mOccupation = mOccupation;
    this.mdob = mdob;
    this.mgender = mgender;
    this.mgenderNew = mgenderNew;
    this.profilePic = profilePic;
    this.spnGender = spnGender;
    this.tittle = tittle;
    this.txtDone = txtDone;
    this.txtGender = txtGender;
    this.txtSeeMore = txtSeeMore;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout_ attributes stay unresolved
    // and the caller decides where to put the tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because LayoutInflater would otherwise
    // return the parent, and bind must receive the layout's RelativeLayout root.
    View root = inflater.inflate(R.layout.activity_update_profile, parent, false);
    // Requires a non-null parent when true; addView places the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow a fixed order from back to txt_username; a tree missing several views reports
   * only the earliest of them in that order.
   */
  @NonNull
  public static ActivityUpdateProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ccp;
      // The generic lookup result is cast to CountryCodePicker on assignment, so a different view
      // class under ccp throws ClassCastException, while an absent view takes the break path.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.edt_about_me;
      EditText edtAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (edtAboutMe == null) {
        break missingId;
      }

      id = R.id.edt_email_id;
      EditText edtEmailId = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailId == null) {
        break missingId;
      }

      id = R.id.edt_location;
      EditText edtLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.image_logo;
      FrameLayout imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_edit_old;
      ImageView imgEditOld = ViewBindings.findChildViewById(rootView, id);
      if (imgEditOld == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.mOccupation;
      EditText mOccupation = ViewBindings.findChildViewById(rootView, id);
      if (mOccupation == null) {
        break missingId;
      }

      id = R.id.mdob;
      AppCompatEditText mdob = ViewBindings.findChildViewById(rootView, id);
      if (mdob == null) {
        break missingId;
      }

      id = R.id.mgender;
      LinearLayout mgender = ViewBindings.findChildViewById(rootView, id);
      if (mgender == null) {
        break missingId;
      }

      id = R.id.mgender_new;
      LinearLayout mgenderNew = ViewBindings.findChildViewById(rootView, id);
      if (mgenderNew == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.spn_gender;
      // The same rule holds for the spinner: the view under spn_gender must be an AppCompatSpinner
      // or a subclass of it.
      AppCompatSpinner spnGender = ViewBindings.findChildViewById(rootView, id);
      if (spnGender == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.txt_done;
      // This screen's txtDone comes from R.id.txt_done, not the txt_Done id of the tag-post
      // layout; the two are distinct fields of R.id.
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.txt_gender;
      TextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txt_see_more;
      AppCompatTextView txtSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeMore == null) {
        break missingId;
      }

      id = R.id.txt_username;
      EditText txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have succeeded; the cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityUpdateProfileBinding((RelativeLayout) rootView, back, ccp, edtAboutMe,
          edtEmailId, edtLocation, edtMobile, imageLogo, imgEdit, imgEditOld, ivCamera, mOccupation,
          mdob, mgender, mgenderNew, profilePic, spnGender, tittle, txtDone, txtGender, txtSeeMore,
          txtUsername);
    }
    // id is the one that caused the break; getResourceName renders it as package:id/entry, so a
    // missing profile picture gives a name ending in id/profile_pic.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
