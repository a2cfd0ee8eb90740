/*
 * Binds the follow-request layout to four AppCompatTextViews and two RecyclerViews under a
 * LinearLayout root. Both inflate overloads inflate R.layout.fragment_follow_request and feed the
 * root to bind, which resolves the six children by ID in declaration order. An instance exists
 * only after every lookup has returned non-null. The first absent child aborts binding with a
 * NullPointerException that names it.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class FragmentFollowRequestBinding implements ViewBinding {
    /**
     * Private root, exposed by getRoot with its concrete LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView noRequests;

    @NonNull
    public final AppCompatTextView noSuggestions;

    @NonNull
    public final RecyclerView recylerFollowRequest;

    @NonNull
    public final RecyclerView recylerSuggestion;

    @NonNull
    public final AppCompatTextView tvViewAll;

    @NonNull
    public final AppCompatTextView txtSeeAll;

    /**
     * Private constructor: only bind creates instances, after all six references have been checked
     * for null.
     */
    private FragmentFollowRequestBinding(@NonNull LinearLayout rootView,
                                         @NonNull AppCompatTextView noRequests,
                                         @NonNull AppCompatTextView noSuggestions,
                                         @NonNull RecyclerView recylerFollowRequest,
                                         @NonNull RecyclerView recylerSuggestion,
                                         @NonNull AppCompatTextView tvViewAll,
                                         @NonNull AppCompatTextView txtSeeAll) {
        this.rootView = rootView;
        this.noRequests = noRequests;
        this.noSuggestions = noSuggestions;
        this.recylerFollowRequest = recylerFollowRequest;
        this.recylerSuggestion = recylerSuggestion;
        this.tvViewAll = tvViewAll;
        this.txtSeeAll = txtSeeAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFollowRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFollowRequestBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing the parent without attaching lets the inflater size the root from the parent's
        // layout params; addView then attaches it, and a null parent with attachToParent true
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_follow_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFollowRequestBinding bind(@NonNull View rootView) {
        int id;
        // Each step overwrites id before its lookup, so on break id names the missing view.
        // Example: if tvViewAll and txt_see_all are both absent, tvViewAll is checked first and
        // its name is reported.
        missingId:
        {
            id = R.id.no_requests;
            AppCompatTextView noRequests = ViewBindings.findChildViewById(rootView, id);
            if (noRequests == null) {
                break missingId;
            }

            id = R.id.no_suggestions;
            AppCompatTextView noSuggestions = ViewBindings.findChildViewById(rootView, id);
            if (noSuggestions == null) {
                break missingId;
            }

            id = R.id.recyler_follow_request;
            RecyclerView recylerFollowRequest = ViewBindings.findChildViewById(rootView, id);
            if (recylerFollowRequest == null) {
                break missingId;
            }

            id = R.id.recyler_suggestion;
            RecyclerView recylerSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (recylerSuggestion == null) {
                break missingId;
            }

            id = R.id.tvViewAll;
            AppCompatTextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAll == null) {
                break missingId;
            }

            id = R.id.txt_see_all;
            AppCompatTextView txtSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (txtSeeAll == null) {
                break missingId;
            }

            return new FragmentFollowRequestBinding((LinearLayout) rootView, noRequests,
                    noSuggestions, recylerFollowRequest, recylerSuggestion, tvViewAll, txtSeeAll);
        }
        // Converts the integer ID to its resource name so the exception message is readable rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
