/*
 * Wraps one inflated activity_help tree. inflate builds it from R.layout.activity_help, optionally
 * adds it to a parent, and passes the root to bind. bind looks up thirteen required descendants by
 * id and, only if all are found, stores them with the root in final public fields through the
 * private constructor; otherwise it throws, naming the first absent id. Callers reach views
 * through the fields and the root through getRoot.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityHelpBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout's top element must be a LinearLayout
   * or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backHelp;

  @NonNull
  public final LinearLayout bottonHeader;

  @NonNull
  public final EditText edtTypeQuery;

  @NonNull
  public final GifImageView gifSucess;

  @NonNull
  public final TextView help;

  @NonNull
  public final LinearLayout lytHelp;

  @NonNull
  public final LinearLayout lytHelpCenter;

  @NonNull
  public final RecyclerView rylFaq;

  @NonNull
  public final Spinner spnFaqCategories;

  @NonNull
  public final TextView txtFaq;

  @NonNull
  public final TextView txtSelectCat;

  @NonNull
  public final TextView txtSend;

  @NonNull
  public final TextView txtSubmitFaq;

  /**
   * Parameters share types (four LinearLayouts counting the root, five TextViews), so bind must
   * pass arguments in exactly this order; a swapped pair still compiles but stores views in the
   * wrong fields.
   */
  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView backHelp,
      @NonNull LinearLayout bottonHeader, @NonNull EditText edtTypeQuery,
      @NonNull GifImageView gifSucess, @NonNull TextView help, @NonNull LinearLayout lytHelp,
      @NonNull LinearLayout lytHelpCenter, @NonNull RecyclerView rylFaq,
      @NonNull Spinner spnFaqCategories, @NonNull TextView txtFaq, @NonNull TextView txtSelectCat,
      @NonNull TextView txtSend, @NonNull TextView txtSubmitFaq) {
    this.rootView = rootView;
    this.backHelp = backHelp;
    this.bottonHeader = bottonHeader;
    this.edtTypeQuery = edtTypeQuery;
    this.gifSucess = gifSucess;
    this.help = help;
    this.lytHelp = lytHelp;
    this.lytHelpCenter = lytHelpCenter;
    this.rylFaq = rylFaq;
    this.spnFaqCategories = spnFaqCategories;
    this.txtFaq = txtFaq;
    this.txtSelectCat = txtSelectCat;
    this.txtSend = txtSend;
    this.txtSubmitFaq = txtSubmitFaq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's own root, not the parent;
    // the parent only shapes the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // id is written before every lookup, so after a break it still holds the id that was not
    // found; the success path returns inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.back_help;
      ImageView backHelp = ViewBindings.findChildViewById(rootView, id);
      if (backHelp == null) {
        break missingId;
      }

      id = R.id.botton_header;
      LinearLayout bottonHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottonHeader == null) {
        break missingId;
      }

      id = R.id.edt_type_query;
      EditText edtTypeQuery = ViewBindings.findChildViewById(rootView, id);
      if (edtTypeQuery == null) {
        break missingId;
      }

      id = R.id.gif_sucess;
      GifImageView gifSucess = ViewBindings.findChildViewById(rootView, id);
      if (gifSucess == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.lyt_help;
      LinearLayout lytHelp = ViewBindings.findChildViewById(rootView, id);
      if (lytHelp == null) {
        break missingId;
      }

      id = R.id.lyt_help_center;
      LinearLayout lytHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (lytHelpCenter == null) {
        break missingId;
      }

      id = R.id.ryl_faq;
      RecyclerView rylFaq = ViewBindings.findChildViewById(rootView, id);
      if (rylFaq == null) {
        break missingId;
      }

      id = R.id.spn_faq_categories;
      Spinner spnFaqCategories = ViewBindings.findChildViewById(rootView, id);
      if (spnFaqCategories == null) {
        break missingId;
      }

      id = R.id.txt_faq;
      TextView txtFaq = ViewBindings.findChildViewById(rootView, id);
      if (txtFaq == null) {
        break missingId;
      }

      id = R.id.txt_select_cat;
      TextView txtSelectCat = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectCat == null) {
        break missingId;
      }

      id = R.id.txt_send;
      TextView txtSend = ViewBindings.findChildViewById(rootView, id);
      if (txtSend == null) {
        break missingId;
      }

      id = R.id.txt_submit_faq;
      TextView txtSubmitFaq = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitFaq == null) {
        break missingId;
      }

      // Only this path creates an instance, which is why every field can carry @NonNull.
      return new ActivityHelpBinding((LinearLayout) rootView, backHelp, bottonHeader, edtTypeQuery,
          gifSucess, help, lytHelp, lytHelpCenter, rylFaq, spnFaqCategories, txtFaq, txtSelectCat,
          txtSend, txtSubmitFaq);
    }
    // Example: if rylFaq is absent, id equals R.id.ryl_faq here and getResourceName turns it into
    // its full resource name for the message; ids checked earlier were found, later ones were
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
