/*
 * Shows the current user's block list and lets the user send a block-unblock request for an entry
 * or open search to add one. onCreateView wires the views in setUI and fetches the list. A row tap
 * arrives at onBlockClick, which sends the block-unblock request, and a successful reply fetches
 * the list again so the screen follows the server. Both Retrofit calls report to this one
 * callback, and onResponse tells the replies apart by their response class. The access token and
 * user id for each request come from ArtPreferences.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.BlockUnblockData;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.BlockUnblockListResponse;
import com.telrivex.artproject.api.response.BlockUnblockResponse;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.adapter.BlockUnblockAdapter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's BlockSResponse so row taps come back to onBlockClick.
 */
public class BlockUnblockFragment extends Fragment implements Callback<BaseResponse>, BlockUnblockAdapter.BlockSResponse {

    private RecyclerView mRylBlockUnBlockList;
    private View rootView;
    private ImageView mImgBack;
    private AppCompatTextView mTxtAddBlockList, mTxtNoBlockList;
    ArtPreferences artPreferences;
    private List<BlockUnblockData> blockUnblockData;
    private BlockUnblockAdapter blockUnblockAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_block_unblock, container, false);
        artPreferences = ArtPreferences.getInstance(getContext());
        setUI();
        callGetBlockUserList();
        return rootView;
    }

    private void setUI() {
        artPreferences = ArtPreferences.getInstance(rootView.getContext());
        mRylBlockUnBlockList = rootView.findViewById(R.id.ryl_block_list);
        mImgBack = rootView.findViewById(R.id.back_block_list);
        mTxtNoBlockList = rootView.findViewById(R.id.no_blocks);
        mTxtAddBlockList = rootView.findViewById(R.id.txt_add_to_block_list);

        mImgBack.setOnClickListener(v -> getActivity().onBackPressed());

        mTxtAddBlockList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // SearchFragment replaces the content of fragmentLayout and is put on the back
                // stack, so Back returns to this list. Bottom navigation item index 2 is then
                // marked checked.
                bundle.putBoolean("isBlock", true);
                Fragment fragment = new SearchFragment();
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragmentLayout, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                MainActivity.navView.getMenu().getItem(2).setChecked(true);
            }
        });
    }

    /**
     * With no connection it shows the dialog and returns, leaving the list as it was.
     */
    private void callGetBlockUserList() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // The raw cast lets this Callback<BaseResponse> take the typed call. onResponse then sorts
        // replies by instanceof, so each new response class needs a branch there.
        ApiUtils.getRetrofit().getBlockListApi(accessToken, userId)
                .enqueue((Callback<BlockUnblockListResponse>) (Callback) this);
    }

    private void callBlockUnblockUserApi(String isBlockId) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getActivity().getApplicationContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // A user cannot block themselves
        if (!userId.equals(isBlockId)) {
            ApiUtils.getRetrofit().getBlockUnblockApi(accessToken, userId, isBlockId)
                    .enqueue((Callback<BlockUnblockResponse>) (Callback) this);
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // For an unsuccessful HTTP response nothing is done beyond closing the dialog.
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {
            if (baseResponse instanceof BlockUnblockListResponse) {
                parseBlockUserListResponse((BlockUnblockListResponse) baseResponse);
            } else if (baseResponse instanceof BlockUnblockResponse) {
                parseBlockUnblockResponse((BlockUnblockResponse) baseResponse);
            } else {
                onFailure(call, null);
            }
        }
    }

    private void parseBlockUnblockResponse(BlockUnblockResponse baseResponse) {
        // Only a success status with data reloads the list. A failure that carries data shows its
        // error message, and a null body or null data shows nothing.
        if (baseResponse != null && baseResponse.isResponseStatus() && baseResponse.getResponseData() != null) {
            callGetBlockUserList();
        } else if (baseResponse != null && baseResponse.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), baseResponse.getResponseData().getErrorMessage());
        }
    }

    private void parseBlockUserListResponse(BlockUnblockListResponse baseResponse) {
        if (baseResponse != null && baseResponse.isResponseStatus() && baseResponse.getResponseData() != null) {
            blockUnblockData = baseResponse.getResponseData().getBlockedUserProfileDetails();
            if (blockUnblockData != null && blockUnblockData.size() > 0) {
                // Each load builds a new adapter over the returned list rather than updating the
                // old one.
                blockUnblockAdapter = new BlockUnblockAdapter(getContext(), blockUnblockData, this);
                mRylBlockUnBlockList.setLayoutManager(new LinearLayoutManager(getContext()));
                mRylBlockUnBlockList.setAdapter(blockUnblockAdapter);
            } else {
                // The rows of the previous load go as well.
                mRylBlockUnBlockList.setAdapter(null);
                mTxtNoBlockList.setVisibility(View.VISIBLE);
            }
        } else if (baseResponse != null && baseResponse.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), baseResponse.getResponseData().getErrorMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }

    @Override
    public void onBlockClick(BlockUnblockData blockUnblockData) {
        // The row's user_id is the target of the request; the result is handled in
        // parseBlockUnblockResponse.
        callBlockUnblockUserApi(blockUnblockData.getUser_id());
    }
}
