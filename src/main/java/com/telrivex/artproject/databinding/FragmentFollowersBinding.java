/*
 * Binds the followers layout to an edit text, an image view, a LinearLayout, an AppCompatTextView
 * and a RecyclerView under a RelativeLayout root. The inflate overloads inflate
 * R.layout.fragment_followers and call bind. bind finds all five children by ID in a fixed order
 * and constructs the instance only when none is missing.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class FragmentFollowersBinding implements ViewBinding {
    /**
     * Kept private; getRoot is the only way out and returns it as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is final and set once in the constructor, and bind never passes null to
     * it, so these references stay valid for the instance's lifetime.
     */
    @NonNull
    public final AppCompatEditText edtSearchFollowers;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final LinearLayout lytSearch;

    @NonNull
    public final AppCompatTextView noFollowers;

    @NonNull
    public final RecyclerView recylerFollowers;

    private FragmentFollowersBinding(@NonNull RelativeLayout rootView,
                                     @NonNull AppCompatEditText edtSearchFollowers,
                                     @NonNull ImageView imgSearch, @NonNull LinearLayout lytSearch,
                                     @NonNull AppCompatTextView noFollowers,
                                     @NonNull RecyclerView recylerFollowers) {
        this.rootView = rootView;
        this.edtSearchFollowers = edtSearchFollowers;
        this.imgSearch = imgSearch;
        this.lytSearch = lytSearch;
        this.noFollowers = noFollowers;
        this.recylerFollowers = recylerFollowers;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither sized by nor added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent only supplies layout params during inflation; attaching happens through
        // addView and requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_followers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFollowersBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error code with id still holding
        // that lookup's ID, since id is reassigned just before each search.
        missingId:
        {
            id = R.id.edt_search_followers;
            AppCompatEditText edtSearchFollowers = ViewBindings.findChildViewById(rootView, id);
            if (edtSearchFollowers == null) {
                break missingId;
            }

            // img_search and lyt_search also appear in the following layout; R.id values are
            // app-wide, so both layouts resolve these names to the same integers.
            id = R.id.img_search;
            ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgSearch == null) {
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

            id = R.id.recyler_followers;
            RecyclerView recylerFollowers = ViewBindings.findChildViewById(rootView, id);
            if (recylerFollowers == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new FragmentFollowersBinding((RelativeLayout) rootView, edtSearchFollowers,
                    imgSearch, lytSearch, noFollowers, recylerFollowers);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
