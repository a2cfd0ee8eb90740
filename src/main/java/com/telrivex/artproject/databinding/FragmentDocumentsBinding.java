/*
 * Binds the documents layout to an AppCompatTextView and a RecyclerView. The inflate overloads
 * inflate R.layout.fragment_documents and delegate to bind, which looks up both children by ID.
 * bind returns an instance only when both exist; otherwise it throws a NullPointerException that
 * names the absent ID.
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

public final class FragmentDocumentsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView noDocuments;

    @NonNull
    public final RecyclerView reylDocuments;

    private FragmentDocumentsBinding(@NonNull RelativeLayout rootView,
                                     @NonNull AppCompatTextView noDocuments,
                                     @NonNull RecyclerView reylDocuments) {
        this.rootView = rootView;
        this.noDocuments = noDocuments;
        this.reylDocuments = reylDocuments;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent, if any, is used for layout params only; addView does the attaching and needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_documents, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDocumentsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that a break leaves the ID of the view not found;
        // no_documents is checked before reyl_documents, so it is the one named when both are
        // absent.
        missingId:
        {
            id = R.id.no_documents;
            AppCompatTextView noDocuments = ViewBindings.findChildViewById(rootView, id);
            if (noDocuments == null) {
                break missingId;
            }

            id = R.id.reyl_documents;
            RecyclerView reylDocuments = ViewBindings.findChildViewById(rootView, id);
            if (reylDocuments == null) {
                break missingId;
            }

            return new FragmentDocumentsBinding((RelativeLayout) rootView, noDocuments, reylDocuments);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
