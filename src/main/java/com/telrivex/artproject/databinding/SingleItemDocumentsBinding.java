/*
 * Binds the single_item_documents tree, whose root is a LinearLayoutCompat, exposing an ImageView,
 * a RoundedImageView and a TextView found below it. inflate builds the tree and calls bind, which
 * either returns an instance with all three fields set or throws naming the first missing id.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telrivex.artproject.R;

public final class SingleItemDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgDocument;

  /**
   * Separate from imgDocument despite the similar name: it is found through img_documents and
   * typed as RoundedImageView.
   */
  @NonNull
  public final RoundedImageView imgDocuments;

  @NonNull
  public final TextView txtDocument;

  private SingleItemDocumentsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgDocument, @NonNull RoundedImageView imgDocuments,
      @NonNull TextView txtDocument) {
    this.rootView = rootView;
    this.imgDocument = imgDocument;
    this.imgDocuments = imgDocuments;
    this.txtDocument = txtDocument;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.single_item_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, the exception names the first absent view among
    // img_document, img_documents and txt_document, in that order.
    missingId: {
      id = R.id.img_document;
      ImageView imgDocument = ViewBindings.findChildViewById(rootView, id);
      if (imgDocument == null) {
        break missingId;
      }

      id = R.id.img_documents;
      RoundedImageView imgDocuments = ViewBindings.findChildViewById(rootView, id);
      if (imgDocuments == null) {
        break missingId;
      }

      id = R.id.txt_document;
      TextView txtDocument = ViewBindings.findChildViewById(rootView, id);
      if (txtDocument == null) {
        break missingId;
      }

      return new SingleItemDocumentsBinding((LinearLayoutCompat) rootView, imgDocument, imgDocuments,
          txtDocument);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
