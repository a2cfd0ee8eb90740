/*
 * Shows a portfolio list in a RecyclerView whose adapter is given a fixed array of two
 * default-built PostData objects; it makes no request and reads no arguments.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.PostData;
import com.telrivex.artproject.ui.adapter.PortfolioSearchProfileAdapter;

public class PortfolioSearchProfileFragment extends Fragment {
    private View rootView;
    private AppCompatTextView mTxtNoPortPosts;
    private PortfolioSearchProfileAdapter portfolioSearchProfileAdapter;
    private ImageView imageView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_protfolio_search,container,false);
        setUI();
        return rootView;
    }

    private void setUI() {
        mTxtNoPortPosts=rootView.findViewById(R.id.no_portfolio_post);

        // Two default-constructed entries give the adapter exactly two items.
        PostData[] postData=new PostData[]{
                new PostData(),
                new PostData()
        };

        // Kept as a local because only the adapter is stored on the fragment.
        RecyclerView mRylPortfolio=rootView.findViewById(R.id.recyler_portfolio_search);
        portfolioSearchProfileAdapter=new PortfolioSearchProfileAdapter(getContext(),postData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRylPortfolio.setLayoutManager(layoutManager);
        mRylPortfolio.setAdapter(portfolioSearchProfileAdapter);
    }


}
