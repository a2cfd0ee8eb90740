/*
 * Inflates the fragment_event layout into rootView, then calls setUI once rootView is assigned so
 * that setUI can look up views inside it, and returns rootView as this fragment's view.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrivex.artproject.R;

public class EventFragment extends Fragment {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_event, container, false);

        setUI();

        return rootView;
    }

    private void setUI() {
    }

}
