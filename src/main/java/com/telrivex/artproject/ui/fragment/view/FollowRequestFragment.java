/*
 * Shows the follow requests sent to the stored user and a list of suggested people, and sends
 * confirm, delete, follow and delete-request calls when rows are tapped. onCreateView binds the
 * views and starts both list requests. Every request reads the access token and user id from
 * ArtPreferences and replies into this one Callback, whose onResponse picks a parse method by the
 * body's runtime type. Both adapters report taps through the listener methods at the end, which
 * either start another call or open MainActivity with a user's id. Follow and delete-request
 * replies reload the suggestions, while confirm or delete replies only show an error when the
 * server reports one.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.FollowRequestList;
import com.telrivex.artproject.api.model.PeopleMayKnowData;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.ConfirmOrDeleteRequestResponse;
import com.telrivex.artproject.api.response.DeleteFollowRequestResponse;
import com.telrivex.artproject.api.response.FollowRequestListResponse;
import com.telrivex.artproject.api.response.FollowResponse;
import com.telrivex.artproject.api.response.PeopleMayKnowListResponse;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.adapter.FollowRequestAdapter;
import com.telrivex.artproject.ui.adapter.PeopleMayKnowAdapter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A single Callback<BaseResponse> serves every endpoint used here, and the two adapter listener
 * interfaces send row taps back into this fragment.
 */
public class FollowRequestFragment extends Fragment implements Callback<BaseResponse>, FollowRequestAdapter.FollowRequestResponse, PeopleMayKnowAdapter.PeopleMayKnowResponse {

    private View rootView;
    private ArtPreferences artPreferences;
    /**
     * Suggestions from the last successful load, replaced on each reload and passed to the adapter
     * by reference rather than copied.
     */
    private List<PeopleMayKnowData> peopleMayKnowDataList;
    RecyclerView recyclerViewFollowRequest;
    RecyclerView mRclSuggestions;
    private FollowRequestAdapter followRequestAdapter;
    private AppCompatTextView no_requests, no_suggestions, tvViewAll;
    /**
     * Full request list from the last load; the collapsed view shows subList(0, 3) of it, which is
     * a view backed by this list rather than a copy.
     */
    private List<FollowRequestList> followRequestListList;
    String is_delete = "0", is_confirm = "0";
    private PeopleMayKnowAdapter peopleMayKnowAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_follow_request, container, false);
        artPreferences = ArtPreferences.getInstance(getContext());

        // setUI assigns the view fields that the parse methods write to when the replies arrive.
        setUI();
        callGetFollowRequestListApi();
        callGetPeopleMayKnowListApi();
        return rootView;
    }

    /**
     * Fetches the requests sent to the stored user; without a connection it shows the no-internet
     * dialog and sends nothing, so the list on screen stays as it was.
     */
    private void callGetFollowRequestListApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // The double cast through the raw Callback type lets this Callback<BaseResponse> receive a
        // call typed for FollowRequestListResponse; onResponse then tells the replies apart with
        // instanceof.
        ApiUtils.getRetrofit().getFollowRequestList(accessToken, user_id).enqueue((Callback<FollowRequestListResponse>) (Callback) this);
    }

    /**
     * Same pattern for the suggestions list; its reply is handled by parsePeopleMayKnowResponse.
     */
    private void callGetPeopleMayKnowListApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        ApiUtils.getRetrofit().getPeopleMayKnowList(accessToken, user_id).enqueue((Callback<PeopleMayKnowListResponse>) (Callback) this);
    }

    /**
     * This method takes is_confirm before is_delete, but the API call receives is_delete first, so
     * callers must pass the flags in this method's order: confirm uses ("1", "0"), delete uses
     * ("0", "1").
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

    private void callFollowUserApi(String followerUserId) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getActivity().getApplicationContext(), rootView.findViewById(android.R.id.content));
            return;
        }
        // Only this call opens the progress dialog, but onResponse and onFailure dismiss it for
        // every reply, whichever call it came from.
        DialogManager.showApiProgressDialog(getContext());
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);

        String userName = artPreferences.getPreferencesBody(AppConstants.USER_NAME);
        // The notice sent with the follow is the stored user name followed by the fixed text "
        // sent you friend request.".
        String followMsg = userName + " sent you friend request.";

        ApiUtils.getRetrofit().followUSer(accessToken, userId, followerUserId, followMsg).enqueue((Callback<FollowResponse>) (Callback) this);
    }

    /**
     * Asks the server to drop the pending follow request to followerUserId; a successful reply
     * reloads the suggestions.
     */
    private void callDeleteFollowRequestApi(String followerUserId) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getActivity().getApplicationContext(), rootView.findViewById(android.R.id.content));
            return;
        }
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        ApiUtils.getRetrofit().getDeleteRequest(accessToken, userId, followerUserId).enqueue((Callback<DeleteFollowRequestResponse>) (Callback) this);
    }

    /**
     * Binds the two lists and three labels; layout managers and adapters are attached only once
     * data arrives.
     */
    private void setUI() {
        recyclerViewFollowRequest = rootView.findViewById(R.id.recyler_follow_request);
        no_requests = rootView.findViewById(R.id.no_requests);
        no_suggestions = rootView.findViewById(R.id.no_suggestions);
        tvViewAll = rootView.findViewById(R.id.tvViewAll);

        mRclSuggestions = rootView.findViewById(R.id.recyler_suggestion);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // The body is read before the success check; for an unsuccessful HTTP status the method
        // only dismisses the dialog and shows nothing.
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {
            if (baseResponse instanceof FollowRequestListResponse) {
                parseFollowRequestListResponse((FollowRequestListResponse) baseResponse);
            } else if (baseResponse instanceof ConfirmOrDeleteRequestResponse) {
                parseConfirmOrDeleteResponse((ConfirmOrDeleteRequestResponse) baseResponse);
            } else if (baseResponse instanceof PeopleMayKnowListResponse) {
                parsePeopleMayKnowResponse((PeopleMayKnowListResponse) baseResponse);
            } else if (baseResponse instanceof FollowResponse) {
                parseUserFollowResponse((FollowResponse) baseResponse);
            } else if (baseResponse instanceof DeleteFollowRequestResponse) {
                parseDeleteFollowRequestResponse((DeleteFollowRequestResponse) baseResponse);
            } else {
                // A successful reply whose body matches none of the types, a null body included,
                // goes to onFailure, which only dismisses the progress dialog.
                onFailure(call, null);
            }
        }
    }

    /**
     * On success the suggestions are fetched again so the rows show the new follow state; when the
     * server reports failure its error message is shown.
     */
    private void parseDeleteFollowRequestResponse(DeleteFollowRequestResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            callGetPeopleMayKnowListApi();
        } else if (response != null && response.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrorMessage());
        }
    }

    /**
     * Same handling as a delete-request reply: reload the suggestions on success, show the
     * server's error message otherwise.
     */
    private void parseUserFollowResponse(FollowResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            callGetPeopleMayKnowListApi();
        } else if (response != null && response.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrormessage());
        }
    }

    /**
     * Fills the suggestions list, or shows no_suggestions when the server sends a null or empty
     * list.
     */
    private void parsePeopleMayKnowResponse(PeopleMayKnowListResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            if (response.getResponseData().getYouMayKnowUser() != null) {
                peopleMayKnowDataList = response.getResponseData().getYouMayKnowUser();
                if (peopleMayKnowDataList.size() > 0) {
                    // The adapter and its layout manager are created on the first non-empty load
                    // only; later loads hand the new list to the same adapter and redraw it.
                    if (peopleMayKnowAdapter == null) {
                        peopleMayKnowAdapter = new PeopleMayKnowAdapter(getContext(), peopleMayKnowDataList, this, "follow");
                        mRclSuggestions.setLayoutManager(new LinearLayoutManager(getContext()));
                        mRclSuggestions.setAdapter(peopleMayKnowAdapter);
                    } else {
                        peopleMayKnowAdapter.setList(peopleMayKnowDataList);
                        peopleMayKnowAdapter.notifyDataSetChanged();
                    }

                } else {
                    no_suggestions.setVisibility(View.VISIBLE);
                }
            } else {
                no_suggestions.setVisibility(View.VISIBLE);
            }
        } else if (response != null && response.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrorMessage());
        }
    }

    private void parseConfirmOrDeleteResponse(ConfirmOrDeleteRequestResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            // nothing to do on success
        } else if (response != null && response.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrormessage());
        }
    }

    /**
     * Fills the request list, collapsing it to three rows with a "see more" toggle when there are
     * more than three.
     */
    private void parseFollowRequestListResponse(FollowRequestListResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            if (response.getResponseData().getGetFollowRequestUser() != null) {
                followRequestListList = response.getResponseData().getGetFollowRequestUser();
                if (followRequestListList.size() > 0) {
                    // Example: with 5 requests the adapter first gets rows 0 to 2 and the label
                    // reads "see more"; exactly 3 requests fail this test and go to the else
                    // branch, where the toggle is hidden.
                    if (followRequestListList.size() > 3) {
                        tvViewAll.setText("see more");
                        tvViewAll.setVisibility(View.VISIBLE);
                        followRequestAdapter = new FollowRequestAdapter(getContext(), followRequestListList.subList(0, 3), this);
                        recyclerViewFollowRequest.setLayoutManager(new LinearLayoutManager(getContext()));
                        recyclerViewFollowRequest.setAdapter(followRequestAdapter);

                        // The toggle tells its state from its own label text, so the strings set
                        // here and inside the listener must match exactly: with 5 requests the
                        // first tap shows all 5 and sets "see less", and the next tap returns to
                        // rows 0 to 2.
                        tvViewAll.setOnClickListener(v -> {
                            if (tvViewAll.getText().toString().equals("see less")) {
                                tvViewAll.setText("see more");
                                followRequestAdapter = new FollowRequestAdapter(getContext(), followRequestListList.subList(0, 3), this);
                            } else {
                                tvViewAll.setText("see less");
                                followRequestAdapter = new FollowRequestAdapter(getContext(), followRequestListList, this);
                            }
                            // Each toggle builds a new adapter and layout manager rather than
                            // updating the existing ones.
                            recyclerViewFollowRequest.setLayoutManager(new LinearLayoutManager(getContext()));
                            recyclerViewFollowRequest.setAdapter(followRequestAdapter);
                        });
                    } else {
                        // Three or fewer requests are shown in full with the toggle hidden.
                        tvViewAll.setVisibility(View.GONE);
                        followRequestAdapter = new FollowRequestAdapter(getContext(), followRequestListList, this);
                        recyclerViewFollowRequest.setLayoutManager(new LinearLayoutManager(getContext()));
                        recyclerViewFollowRequest.setAdapter(followRequestAdapter);
                    }
                } else {
                    no_requests.setVisibility(View.VISIBLE);
                }
            } else {
                no_requests.setVisibility(View.VISIBLE);
            }
        } else if (response != null && response.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrorMessage());
        }
    }

    /**
     * Network and conversion failures, and the unmatched-type case in onResponse, only close the
     * progress dialog; no message is shown.
     */
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }

    /**
     * Confirms with is_confirm "1", is_delete "0" and a notice built from the stored user name
     * followed by " accepted your friend request.".
     */
    @Override
    public void onConfirmClick(FollowRequestList data) {
        String userName = artPreferences.getPreferencesBody(AppConstants.USER_NAME);
        String followMsg = userName + " accepted your friend request.";
        callConfirmOrDeleteRequestApi(data.getRequest_user_id(), "1", "0", followMsg);
    }

    /**
     * Deletes with is_confirm "0", is_delete "1" and an empty message.
     */
    @Override
    public void onDeleteClick(FollowRequestList data) {
        callConfirmOrDeleteRequestApi(data.getRequest_user_id(), "0", "1", "");
    }

    /**
     * Opens MainActivity with "from" set to "NotiPortfolio" and the requester's id under
     * "notiSearchID".
     */
    @Override
    public void onUserRequestClick(FollowRequestList data) {
        Intent i = new Intent(getContext(), MainActivity.class);
        i.putExtra("from", "NotiPortfolio");
        i.putExtra("notiSearchID", data.getRequest_user_id());
        startActivity(i);
    }

    /**
     * followType is compared case-sensitively: "Follow" sends a delete-request call and
     * "Requested" sends a follow call, each for the suggested user's id; any other value does
     * nothing.
     */
    @Override
    public void onFollowClick(PeopleMayKnowData data, String followType) {
        String user_id = data.getKonwn_user_id();
        if (followType.equals("Follow")) {
            callDeleteFollowRequestApi(user_id);
        } else if (followType.equals("Requested")) {
            callFollowUserApi(user_id);
        }

    }

    /**
     * Same navigation as onUserRequestClick, using the suggested user's id.
     */
    @Override
    public void onUserClick(PeopleMayKnowData data) {
        Intent i = new Intent(getContext(), MainActivity.class);
        i.putExtra("from", "NotiPortfolio");
        i.putExtra("notiSearchID", data.getKonwn_user_id());
        startActivity(i);
    }
}
