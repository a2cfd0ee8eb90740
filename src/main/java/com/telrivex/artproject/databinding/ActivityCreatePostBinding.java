/*
 * Holds typed references to the views of the activity_create_post layout, so callers reach them
 * through final fields instead of repeated lookups. An instance comes only from the static
 * factories: inflate creates the layout and hands its root to bind, and bind can also wrap a root
 * inflated elsewhere. bind looks up fifteen child IDs in a fixed order and throws a
 * NullPointerException naming the first one absent, so every field of a returned binding refers to
 * a view. The root itself must be a NestedScrollView.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class ActivityCreatePostBinding implements ViewBinding {
  /**
   * The view handed to bind, not one of the looked-up children; getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout attachmentType;

  @NonNull
  public final ImageView backPreview;

  @NonNull
  public final EditText edtPost;

  @NonNull
  public final ImageView leftScroll;

  @NonNull
  public final LinearLayout lytAddLocation;

  @NonNull
  public final LinearLayout lytAudio;

  @NonNull
  public final LinearLayout lytBackgroundColour;

  @NonNull
  public final LinearLayout lytCamera;

  @NonNull
  public final LinearLayout lytDocument;

  @NonNull
  public final LinearLayout lytImages;

  @NonNull
  public final LinearLayout lytTagPost;

  @NonNull
  public final RecyclerView postAttachmentRecycleview;

  @NonNull
  public final ImageView rightScroll;

  @NonNull
  public final TextView tittle;

  @NonNull
  public final TextView txtPreview;

  /**
   * Private so that only bind, after all fifteen lookups succeeded, can build an instance; that is
   * what keeps the non-null annotations true.
   */
  private ActivityCreatePostBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout attachmentType, @NonNull ImageView backPreview,
      @NonNull EditText edtPost, @NonNull ImageView leftScroll,
      @NonNull LinearLayout lytAddLocation, @NonNull LinearLayout lytAudio,
      @NonNull LinearLayout lytBackgroundColour, @NonNull LinearLayout lytCamera,
      @NonNull LinearLayout lytDocument, @NonNull LinearLayout lytImages,
      @NonNull LinearLayout lytTagPost, @NonNull RecyclerView postAttachmentRecycleview,
      @NonNull ImageView rightScroll, @NonNull TextView tittle, @NonNull TextView txtPreview) {
    this.rootView = rootView;
    this.attachmentType = attachmentType;
    this.backPreview = backPreview;
    this.edtPost = edtPost;
    this.leftScroll = leftScroll;
    this.lytAddLocation = lytAddLocation;
    this.lytAudio = lytAudio;
    this.lytBackgroundColour = lytBackgroundColour;
    this.lytCamera = lytCamera;
    this.lytDocument = lytDocument;
    this.lytImages = lytImages;
    this.lytTagPost = lytTagPost;
    this.postAttachmentRecycleview = postAttachmentRecycleview;
    this.rightScroll = rightScroll;
    this.tittle = tittle;
    this.txtPreview = txtPreview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters generated from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters for
    // that parent, and the root is then attached explicitly; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is searched for within the tree under rootView; nothing is cached, so calling bind
   * twice on one root returns two bindings over the same views.
   */
  @NonNull
  public static ActivityCreatePostBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still names the failing ID; if
      // edt_post is absent, for example, the two views found before it are discarded and id equals
      // R.id.edt_post.
      id = R.id.attachment_type;
      LinearLayout attachmentType = ViewBindings.findChildViewById(rootView, id);
      if (attachmentType == null) {
        break missingId;
      }

      id = R.id.back_preview;
      ImageView backPreview = ViewBindings.findChildViewById(rootView, id);
      if (backPreview == null) {
        break missingId;
      }

      id = R.id.edt_post;
      EditText edtPost = ViewBindings.findChildViewById(rootView, id);
      if (edtPost == null) {
        break missingId;
      }

      id = R.id.left_scroll;
      ImageView leftScroll = ViewBindings.findChildViewById(rootView, id);
      if (leftScroll == null) {
        break missingId;
      }

      id = R.id.lyt_add_location;
      LinearLayout lytAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (lytAddLocation == null) {
        break missingId;
      }

      id = R.id.lyt_audio;
      LinearLayout lytAudio = ViewBindings.findChildViewById(rootView, id);
      if (lytAudio == null) {
        break missingId;
      }

      id = R.id.lyt_background_colour;
      LinearLayout lytBackgroundColour = ViewBindings.findChildViewById(rootView, id);
      if (lytBackgroundColour == null) {
        break missingId;
      }

      id = R.id.lyt_camera;
      LinearLayout lytCamera = ViewBindings.findChildViewById(rootView, id);
      if (lytCamera == null) {
        break missingId;
      }

      id = R.id.lyt_document;
      LinearLayout lytDocument = ViewBindings.findChildViewById(rootView, id);
      if (lytDocument == null) {
        break missingId;
      }

      id = R.id.lyt_images;
      LinearLayout lytImages = ViewBindings.findChildViewById(rootView, id);
      if (lytImages == null) {
        break missingId;
      }

      id = R.id.lyt_tag_post;
      LinearLayout lytTagPost = ViewBindings.findChildViewById(rootView, id);
      if (lytTagPost == null) {
        break missingId;
      }

      id = R.id.postAttachmentRecycleview;
      RecyclerView postAttachmentRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (postAttachmentRecycleview == null) {
        break missingId;
      }

      id = R.id.right_Scroll;
      ImageView rightScroll = ViewBindings.findChildViewById(rootView, id);
      if (rightScroll == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.txt_preview;
      TextView txtPreview = ViewBindings.findChildViewById(rootView, id);
      if (txtPreview == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the cast throws ClassCastException
      // if the root is not a NestedScrollView.
      return new ActivityCreatePostBinding((NestedScrollView) rootView, attachmentType, backPreview,
          edtPost, leftScroll, lytAddLocation, lytAudio, lytBackgroundColour, lytCamera,
          lytDocument, lytImages, lytTagPost, postAttachmentRecycleview, rightScroll, tittle,
          txtPreview);
    }
    // The local missingId does not clash with the block label of the same name, because Java keeps
    // labels and variables in separate namespaces; getResourceName gives the full name in
    // package:type/entry form, such as one ending in id/edt_post.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of inflate as well, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
