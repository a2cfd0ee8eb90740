/*
 * Fetches a following list for one user, keeps it in followingList and lets the user narrow it by
 * name without another request. Loading runs from onCreateView through callGetFollowingListApi to
 * onResponse. Both requests share this one callback, so onResponse routes a FollowingListResponse
 * to parseFollowingListResponse and an UnFollowResponse to parseUnFollowResponse. Unfollowing is a
 * chain: onUnFollowClick asks for confirmation and callUnFollowUserApi sends the request. A
 * successful reply starts a fresh list load, which rebuilds the adapter and reapplies the typed
 * filter. filterList does nothing until both followingList and followingAdapter exist.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.FollowingListData;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.FollowingListResponse;
import com.telrivex.artproject.api.response.UnFollowResponse;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.adapter.FollowingAdapter;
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
 * Lists the users that searchUserId follows when one is given, otherwise those the signed-in user
 * follows, and filters them by name as the user types. On the own list each row can unfollow.
 */
public class FollowingFragment extends Fragment implements Callback<BaseResponse>, FollowingAdapter.FollowingResponse {

    private View rootView;
    private ArtPreferences artPreferences;
    /**
     * The full list as last fetched. The adapter only ever gets copies of it, because
     * FollowingAdapter.clearAdapter empties the list it holds.
     */
    private List<FollowingListData> followingList;
    private FollowingAdapter followingAdapter;
    private RecyclerView mRclFollowing;
    private AppCompatEditText searchText;
    private ImageView mImgSearch;
    private AppCompatTextView no_followings;
    /**
     * Id of the user whose list is shown; null when no argument was given.
     */
    private String searchUserId;
    /**
     * Read-only mode handed to FollowingAdapter; onCreateView recomputes it from searchUserId
     * instead of trusting the argument alone.
     */
    private boolean isSearch;

    public FollowingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_following, container, false);
        artPreferences = ArtPreferences.getInstance(getContext());
        if (getArguments() != null) {
            // getString without a default gives null when the key is absent.
            searchUserId = getArguments().getString("searchUserId"); // get search user Id
            isSearch = getArguments().getBoolean("isSearch", false);
        }
        // Another user's list is read-only whatever "isSearch" says: FollowersFollowingActivity
        // does not always pass that flag, but it always passes the id of the other user.
        String ownId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        if (searchUserId != null && !searchUserId.equals("")) {
            // With a signed-in id of "7", a searchUserId of "7" yields false and the rows can
            // unfollow, while "9" yields true.
            isSearch = !searchUserId.equals(ownId);
        } else {
            isSearch = false;
        }
        setUI();
        // Sent after setUI, since the reply handlers use the views and listeners set up there.
        callGetFollowingListApi();
        return rootView;
    }

    private void setUI() {
        mRclFollowing = rootView.findViewById(R.id.recyler_following);
        no_followings = rootView.findViewById(R.id.no_followings);
        searchText = rootView.findViewById(R.id.edt_search_following);
        mImgSearch = rootView.findViewById(R.id.img_search);
        mRclFollowing.setLayoutManager(new LinearLayoutManager(getContext()));

        // The API has no search term, so typing only filters the loaded list.
        searchText.addTextChangedListener(new TextWatcher() {
            // Runs on every keystroke; before the first list arrives, filterList returns at once.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterList(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // The search icon reruns the same filter on the current text, treating a null Editable as
        // empty.
        mImgSearch.setOnClickListener(v -> filterList(searchText.getText() == null ? "" : searchText.getText().toString()));
    }

    /**
     * Shows the rows whose full name contains the trimmed text, ignoring case. Empty text shows the
     * whole list again.
     */
    private void filterList(String text) {
        if (followingList == null || followingAdapter == null) {
            return;
        }
        // Trimming and lower-casing first means "  Ann " becomes "ann", which matches a full name
        // of "Joanna Smith".
        String search_term = text.trim().toLowerCase();
        List<FollowingListData> followingSearchList = new ArrayList<>();
        for (FollowingListData data : followingList) {
            // A row with no full name appears only when the term is empty.
            if (search_term.isEmpty()
                    || (data.getFullname() != null && data.getFullname().toLowerCase().contains(search_term))) {
                followingSearchList.add(data);
            }
        }
        if (followingSearchList.size() > 0) {
            // Each filter pass hands the adapter a new list, so filtering never changes
            // followingList itself.
            followingAdapter.setSearchList(followingSearchList);
            followingAdapter.notifyDataSetChanged();
            no_followings.setVisibility(View.GONE);
        } else {
            // With no match the rows are cleared and the notice shown; the next filter call
            // refills the adapter from followingList.
            followingAdapter.clearAdapter();
            no_followings.setVisibility(View.VISIBLE);
        }
    }

    private void callGetFollowingListApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id = "";
        // A null or empty searchUserId means the signed-in user's own list.
        if (searchUserId != null && !searchUserId.equals("")) {
            user_id = searchUserId;
        } else {
            user_id = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        }
        // The raw cast lets this Callback<BaseResponse> take the Call<FollowingListResponse>;
        // erased generics let onResponse sort replies with instanceof.
        ApiUtils.getRetrofit().getFollowingList(accessToken, user_id).enqueue((Callback<FollowingListResponse>) (Callback) this);
    }

    private void callUnFollowUserApi(String unfollowUserId) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        // Closed again in onResponse or onFailure, whichever ends the call.
        DialogManager.showApiProgressDialog(getContext());
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        // The request is always made as the signed-in user, whatever list is on screen.
        String user_id = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        ApiUtils.getRetrofit().unFollowUSer(accessToken, user_id, unfollowUserId).enqueue((Callback<UnFollowResponse>) (Callback) this);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        // Dismissed before the success check, so the dialog also closes on an HTTP error status.
        DialogManager.dismissApiProgressDialog();
        if (!isAdded() || rootView == null)
            return;
        // On an HTTP error status nothing else happens, and the list stays as it was.
        if (response.isSuccessful()) {
            if (baseResponse instanceof FollowingListResponse) {
                parseFollowingListResponse((FollowingListResponse) baseResponse);
            } else if (baseResponse instanceof UnFollowResponse) {
                parseUnFollowResponse((UnFollowResponse) baseResponse);
            } else {
                // Covers a null body too; onFailure only closes the dialog.
                onFailure(call, null);
            }
        }
    }

    private void parseFollowingListResponse(FollowingListResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            followingList = response.getResponseData().getUserFollowerDetails();
            if (followingList != null && followingList.size() > 0) {
                no_followings.setVisibility(View.GONE);
                // A fresh adapter on each load, over a copy of the fetched list.
                followingAdapter = new FollowingAdapter(getContext(), new ArrayList<>(followingList), isSearch, this);
                mRclFollowing.setAdapter(followingAdapter);
                // Keeps the filter the user has already typed.
                if (searchText.getText() != null && searchText.getText().length() > 0) {
                    filterList(searchText.getText().toString());
                }
            } else {
                // Clearing the adapter reference turns later filterList calls into no-ops.
                // Detaching it from the RecyclerView removes rows left from an earlier load.
                followingAdapter = null;
                mRclFollowing.setAdapter(null);
                no_followings.setVisibility(View.VISIBLE);
            }
        } else if (response != null && response.getResponseData() != null) {
            // A false status with data shows the server's error text; without data the reply is
            // dropped.
            DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrorMessage());
        }
    }

    private void parseUnFollowResponse(UnFollowResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            // A success message is toasted only when the server sent one.
            if (response.getResponseData().getMsg() != null) {
                Toast.makeText(getContext(), response.getResponseData().getMsg(), Toast.LENGTH_SHORT).show();
            }
            // The list is fetched again, so the unfollowed user disappears.
            callGetFollowingListApi();
        } else if (response != null && response.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrormessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }

    /**
     * Asks first, as the profile screen does; only Yes sends the request.
     */
    @Override
    public void onUnFollowClick(FollowingListData followedUser) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setMessage("Do you really want to unfollow this user?");
        alertDialog.setPositiveButton("Yes", (dialog, which) -> {
            dialog.dismiss();
            // Sends the id of the row's user; the list refresh follows from the reply.
            callUnFollowUserApi(followedUser.getUser_id());
        });
        alertDialog.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }

    @Override
    public void onFollowingUserClick(FollowingListData followingUser) {
        // Hands the tapped user's id to a new MainActivity under "notiSearchID", with
        // "NotiPortfolio" as the "from" extra.
        Intent i = new Intent(getContext(), MainActivity.class);
        i.putExtra("from", "NotiPortfolio");
        i.putExtra("notiSearchID", followingUser.getUser_id());
        startActivity(i);
    }
}
