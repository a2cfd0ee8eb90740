/*
 * Binds the gallery layout to two AppCompatTextViews and a RecyclerView under a RelativeLayout
 * root. The inflate overloads inflate R.layout.fragment_gallery and delegate to bind. bind looks
 * up the three children by ID and returns an instance only when all are found.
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

public final class FragmentGalleryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * no_documents is also an ID in the documents layout; since R.id constants are app-wide, both
     * bindings look it up with the same integer.
     */
    @NonNull
    public final AppCompatTextView noDocuments;

    @NonNull
    public final AppCompatTextView noImages;

    @NonNull
    public final RecyclerView reylGalleryImages;

    private FragmentGalleryBinding(@NonNull RelativeLayout rootView,
                                   @NonNull AppCompatTextView noDocuments,
                                   @NonNull AppCompatTextView noImages,
                                   @NonNull RecyclerView reylGalleryImages) {
        this.rootView = rootView;
        this.noDocuments = noDocuments;
        this.noImages = noImages;
        this.reylGalleryImages = reylGalleryImages;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params only; addView attaches the root and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGalleryBinding bind(@NonNull View rootView) {
        int id;
        // Each check sets id first, so a break carries the failing ID to the error path. When
        // several views are absent, the earliest in the order no_documents, no_images,
        // reyl_gallery_images is named.
        missingId:
        {
            id = R.id.no_documents;
            AppCompatTextView noDocuments = ViewBindings.findChildViewById(rootView, id);
            if (noDocuments == null) {
                break missingId;
            }

            id = R.id.no_images;
            AppCompatTextView noImages = ViewBindings.findChildViewById(rootView, id);
            if (noImages == null) {
                break missingId;
            }

            id = R.id.reyl_gallery_images;
            RecyclerView reylGalleryImages = ViewBindings.findChildViewById(rootView, id);
            if (reylGalleryImages == null) {
                break missingId;
            }

            return new FragmentGalleryBinding((RelativeLayout) rootView, noDocuments, noImages,
                    reylGalleryImages);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
