/*
 * Category screen. On creation it hides the header views that MainActivity holds in static fields,
 * then looks up the categories RecyclerView.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.ui.activity.view.MainActivity;

public class CategoriesFragment extends Fragment {

    private View rootView;
    RecyclerView mRclCategories;
    /**
     * Seven category names fixed in code.
     */
    String[] categories = {"Music", "Art", "Dance", "Theater", "Photography", "Literature", "Culinary Art"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.fragment_categories, container, false);

        // These are MainActivity's views. Nothing in this fragment makes them visible again.
        MainActivity.layout_toolbar.setVisibility(View.GONE);
        MainActivity.mImgDropDown.setVisibility(View.GONE);
        MainActivity.circleImageView.setVisibility(View.GONE);
        MainActivity.mTxtProfileName.setVisibility(View.GONE);
        MainActivity.mImgMenu.setVisibility(View.GONE);
        MainActivity.mImgLogo.setVisibility(View.GONE);
        MainActivity.mImgNotification.setVisibility(View.GONE);
        MainActivity.mImgChat.setVisibility(View.GONE);
        setUI();
        return rootView;
    }

    private void setUI(){
        mRclCategories = rootView.findViewById(R.id.ryl_cateories);
    }
}
