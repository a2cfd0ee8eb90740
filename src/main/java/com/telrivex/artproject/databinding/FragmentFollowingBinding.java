/*
 * Binds the following layout to an edit text, an image view, a LinearLayout, an AppCompatTextView
 * and a RecyclerView under a RelativeLayout root, matching the followers binding. Either inflate
 * overload inflates R.layout.fragment_following and passes it to bind. bind checks the five
 * children in order and builds the instance only when each is found.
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

public final class FragmentFollowingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatEditText edtSearchFollowing;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final LinearLayout lytSearch;

    @NonNull
    public final AppCompatTextView noFollowings;

    @NonNull
    public final RecyclerView recylerFollowing;

    /**
     * Private, so no instance can hold a null view: bind calls it only after every lookup
     * succeeded.
     */
    private FragmentFollowingBinding(@NonNull RelativeLayout rootView,
                                     @NonNull AppCompatEditText edtSearchFollowing,
                                     @NonNull ImageView imgSearch, @NonNull LinearLayout lytSearch,
                                     @NonNull AppCompatTextView noFollowings,
                                     @NonNull RecyclerView recylerFollowing) {
        this.rootView = rootView;
        this.edtSearchFollowing = edtSearchFollowing;
        this.imgSearch = imgSearch;
        this.lytSearch = lytSearch;
        this.noFollowings = noFollowings;
        this.recylerFollowing = recylerFollowing;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates without a parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The inflater never attaches here; if attachToParent is true, addView adds the root
        // afterwards, and parent must then be non-null or a NullPointerException is thrown.
        View root = inflater.inflate(R.layout.fragment_following, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFollowingBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every search, so breaking out leaves it equal to the first
        // missing view's ID. With edt_search_following and recyler_following both absent,
        // edt_search_following is reported.
        missingId:
        {
            id = R.id.edt_search_following;
            AppCompatEditText edtSearchFollowing = ViewBindings.findChildViewById(rootView, id);
            if (edtSearchFollowing == null) {
                break missingId;
            }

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

            id = R.id.no_followings;
            AppCompatTextView noFollowings = ViewBindings.findChildViewById(rootView, id);
            if (noFollowings == null) {
                break missingId;
            }

            id = R.id.recyler_following;
            RecyclerView recylerFollowing = ViewBindings.findChildViewById(rootView, id);
            if (recylerFollowing == null) {
                break missingId;
            }

            return new FragmentFollowingBinding((RelativeLayout) rootView, edtSearchFollowing,
                    imgSearch, lytSearch, noFollowings, recylerFollowing);
        }
        // Builds the message from the resource name, a string of the form package:id/name, and
        // throws NullPointerException rather than returning a partly bound object.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
