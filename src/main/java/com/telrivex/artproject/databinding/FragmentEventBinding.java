/*
 * Wraps the event layout, whose only bound view is its LinearLayout root; no child views are
 * looked up. Both inflate overloads inflate R.layout.fragment_event and hand the root to bind,
 * which null-checks it and casts it.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivex.artproject.R;

public final class FragmentEventBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentEventBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEventBinding bind(@NonNull View rootView) {
        // With no child lookups, this check is the only guard: a null root throws
        // NullPointerException with the message rootView instead of failing at the cast, and a
        // root that is not a LinearLayout throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentEventBinding((LinearLayout) rootView);
    }
}
