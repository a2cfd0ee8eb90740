/*
 * Binds the single_layout_help_faq layout, a LinearLayout root with a question text and an answer
 * text, to two typed fields. Both inflate overloads end in bind. bind looks up the answer first
 * and then the question, and either returns a binding with both set or throws naming the missing
 * one.
 */
package com.telrivex.artproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivex.artproject.R;

public final class SingleLayoutHelpFaqBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView txtAnswer;

    @NonNull
    public final AppCompatTextView txtQuestion;

    private SingleLayoutHelpFaqBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView txtAnswer, @NonNull AppCompatTextView txtQuestion) {
        this.rootView = rootView;
        this.txtAnswer = txtAnswer;
        this.txtQuestion = txtQuestion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleLayoutHelpFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleLayoutHelpFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build the root's layout params from it
        // without attaching; the addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.single_layout_help_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleLayoutHelpFaqBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Lookup order decides which id is reported. If both views are absent, the message names
        // txt_answer, because the search stops at the first failure.
        missingId: {
            id = R.id.txt_answer;
            AppCompatTextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
            if (txtAnswer == null) {
                break missingId;
            }

            id = R.id.txt_question;
            AppCompatTextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
            if (txtQuestion == null) {
                break missingId;
            }

            return new SingleLayoutHelpFaqBinding((LinearLayout) rootView, txtAnswer, txtQuestion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
