/*
 * Lists the followers of either the stored user or a user id passed in the arguments, filters them
 * by name as the user types, and removes a follower when the adapter reports a remove tap.
 * onCreateView reads the arguments, binds the views and starts the first load. Each request
 * replies into this one Callback, whose onResponse picks a parse method by the body's runtime
 * type. followersList holds the last fetched list and is shared by the search watcher, clearData
 * and the parse methods, while each load gives a fresh adapter a copy of it. A successful remove
 * drops followersList and loads the list again.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.FollowersData;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.ConfirmOrDeleteRequestResponse;
import com.telrivex.artproject.api.response.FollowersListRespons;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.adapter.FollowersAdapter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One Callback<BaseResponse> serves both the followers list and the remove call; FollowersAdapter
 * reports row taps through the FollowersResponse methods.
 */
public class FollowersFragment extends Fragment implements Callback<BaseResponse>, FollowersAdapter.FollowersResponse {

    private View rootView;
    private ArtPreferences artPreferences;
    private String current = "";
    /**
     * followersList is the last list from the server; followersSearchList is rebuilt on each
     * filtering keystroke.
     */
    private List<FollowersData> followersList, followersSearchList;
    private FollowersAdapter followersAdapter;
    private RecyclerView mRclFollower;
    private AppCompatEditText searchText;
    private AppCompatTextView no_followers;
    /**
     * When set and non-empty, this id replaces the stored user id in the list request.
     */
    private String searchUserId;
    /**
     * First two characters of the text at the last keystroke with three or more characters; it
     * lets a deletion back to two characters restore the full list without a new request.
     */
    private String previous = "";
    /**
     * Passed to each new FollowersAdapter.
     */
    private boolean isSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_followers, container, false);
        artPreferences = ArtPreferences.getInstance(getContext());
        if (getArguments() != null) {
            searchUserId = getArguments().getString("searchUserId"); // get search user Id
            // isSearch defaults to true when that key is missing (another user's list). With no
            // arguments at all, isSearch keeps its field default of false.
            isSearch = getArguments().getBoolean("isSearch", true);

        }
        setUI();
        callGetFollowersListApi();
        return rootView;
    }

    private void setUI() {
        mRclFollower = rootView.findViewById(R.id.recyler_followers);
        no_followers = rootView.findViewById(R.id.no_followers);
        searchText = rootView.findViewById(R.id.edt_search_followers);
        // All the work is done in onTextChanged and depends on the text length: 0 reloads
        // everything, 1 does nothing, 2 restores the list or reloads it, and 3 or more filters
        // locally.
        searchText.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (searchText.getText().length() > 0) {

                    // Example: typing "abc" sets previous to "ab"; deleting back to "ab" then
                    // matches previous, and the full loaded list is shown again with no request.
                    if (searchText.getText().length() == 2) {
                        if (previous.equals(searchText.getText().toString())) {
                            if (followersList != null && followersList.size() != 0) {
                                followersAdapter.setSearchList(new ArrayList<>(followersList));
                                followersAdapter.notifyDataSetChanged();
                                no_followers.setVisibility(View.GONE);
                            }
                        } else {
                            // Reaching two characters any other way, such as typing forward or
                            // editing the first two characters, reloads from the server, and the
                            // reply installs a new adapter with the full list.
                            callGetFollowersListApi();
                        }
                    } else if (searchText.getText().length() > 2) {
                        followersSearchList = new ArrayList<>();
                        // previous is taken from the untrimmed text, while the match term is
                        // trimmed and lowercased.
                        previous = searchText.getText().toString().substring(0, 2);
                        String search_term = searchText.getText().toString().trim().toLowerCase();
                        if (followersList == null || followersList.isEmpty() || followersList.size() == 0) {

                            if (previous.equals(searchText.getText().toString())) {

                                if (followersList.size() > 0) {
                                    followersAdapter.setSearchList(followersList);
                                    followersAdapter.notifyDataSetChanged();
                                    no_followers.setVisibility(View.GONE);
                                } else {

                                    no_followers.setVisibility(View.VISIBLE);
                                    clearData();
                                }

                            } else {
                                // Without a loaded list the data is cleared and fetched again; the
                                // reply shows the unfiltered list, and filtering applies from the
                                // next keystroke.
                                clearData();
                                callGetFollowersListApi();

                            }

                        } else {
                            for (int i = 0; i < followersList.size(); i++) {
                                // A substring match of the trimmed text against the full name,
                                // ignoring case, so getFullname must not return null.
                                if (followersList.get(i).getFullname().toLowerCase().contains(search_term)) {
                                    followersSearchList.add(followersList.get(i));
                                }
                            }
                            // Example: for followers "Alpha One" and "Beta Two", the term "alp"
                            // keeps one row, while "xyz" keeps none, which shows no_followers and
                            // empties the adapter.
                            if (followersSearchList.size() > 0) {
                                followersAdapter.setSearchList(followersSearchList);
                                followersAdapter.notifyDataSetChanged();
                                no_followers.setVisibility(View.GONE);
                            } else {
                                no_followers.setVisibility(View.VISIBLE);
                                if (followersAdapter != null)
                                    followersAdapter.clearAdapter();
                            }
                        }

                    }
                } else {
                    // Clearing the box resets previous, hides the empty label and reloads the
                    // whole list from the server.
                    previous = "";
                    no_followers.setVisibility(View.GONE);
                    clearData();
                    callGetFollowersListApi();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Empties followersList in place and tells the adapter to redraw; either may still be null
     * before the first load.
     */
    public void clearData() {
        if (followersList != null && !followersList.isEmpty()) {
            followersList.clear();
        }
        if (followersAdapter != null) {
            followersAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the followers of searchUserId when it is non-null and non-empty, otherwise those of
     * the stored user; offline it shows the no-internet dialog and sends nothing.
     */
    private void callGetFollowersListApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id = "";
        if (searchUserId != null && !searchUserId.equals("")) {
            user_id = searchUserId;
        } else {
            user_id = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        }
        // The cast through the raw Callback type lets this Callback<BaseResponse> take the typed
        // call; onResponse sorts replies by instanceof.
        ApiUtils.getRetrofit().getFollowersList(accessToken, user_id).enqueue((Callback<FollowersListRespons>) (Callback) this);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Only successful HTTP replies reach a parse method; other replies, and null or unmatched
        // bodies, just dismiss the progress dialog.
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {
            if (baseResponse instanceof FollowersListRespons) {
                parseFollowersListResponse((FollowersListRespons) baseResponse);
            } else if (baseResponse instanceof ConfirmOrDeleteRequestResponse) {
                parseConfirmOrDeleteResponse((ConfirmOrDeleteRequestResponse) baseResponse);
            } else {
                onFailure(call, null);
            }
        }
    }

    /**
     * After a successful remove, followersList is set to null before the reload, so until the
     * reply arrives the search watcher finds no list to filter.
     */
    private void parseConfirmOrDeleteResponse(ConfirmOrDeleteRequestResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            followersList = null;
            callGetFollowersListApi();
        } else if (response != null && response.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrormessage());
        }
    }

    /**
     * A non-empty list installs a new adapter; a null or empty one shows no_followers and clears
     * the current adapter if there is one.
     */
    private void parseFollowersListResponse(FollowersListRespons response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            followersList = response.getResponseData().getUserFollowerDetails();
            if (followersList != null && followersList.size() > 0) {
                // A fresh adapter on each load, over a copy of the fetched list, replaces any
                // filtered view that was showing.
                followersAdapter = new FollowersAdapter(getContext(), new ArrayList<>(followersList), isSearch, this);
                mRclFollower.setLayoutManager(new LinearLayoutManager(getContext()));
                mRclFollower.setAdapter(followersAdapter);
            } else {
                no_followers.setVisibility(View.VISIBLE);
                if (followersAdapter != null)
                    followersAdapter.clearAdapter();
            }
        } else if (response != null && response.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrorMessage());
        }
    }

    /**
     * This method takes is_confirm before is_delete, but the API call receives is_delete first, so
     * callers pass the flags in this method's order.
     */
    private void callConfirmOrDeleteRequestApi(String request_user_id, String is_confirm, String is_delete, String message) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        ApiUtils.getRetrofit().confirmOrDeleteRequest(accessToken, user_id, request_user_id, is_delete, is_confirm, message).enqueue((Callback<ConfirmOrDeleteRequestResponse>) (Callback) this);
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }

    @Override
    public void onRemoveClick(FollowersData data) {
        // Removing a follower uses the confirm-or-delete endpoint with is_confirm "0", is_delete
        // "1" and no message, for the follower's user id; a successful reply reloads the list.
        callConfirmOrDeleteRequestApi(data.getUser_id(), "0", "1", "");
    }

    @Override
    public void onFollowersUserClick(FollowersData data) {
        // Opens MainActivity with "from" set to "NotiPortfolio" and the follower's id under
        // "notiSearchID".
        Intent i = new Intent(getContext(), MainActivity.class);
        i.putExtra("from", "NotiPortfolio");
        i.putExtra("notiSearchID", data.getUser_id());
        startActivity(i);
    }
}
