/*
 * Lists the users who commented on a post, leaving out the signed-in user, and opens a one-to-one
 * comment thread with whichever user is tapped. On creation it hides the host toolbar, reads the
 * signed-in user id from preferences, reads the post fields from its arguments, binds the views
 * and only then sends the request, because the request needs both user_Id and mStrPostId. The
 * fragment is its own Retrofit callback, so the reply arrives in onResponse, is checked by its
 * runtime type and is parsed into the adapter. Row taps come back through onListItemClick, which
 * hands the post and the chosen commenter to PersonalCommentFragment.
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
import com.telrivex.artproject.api.model.PersonalCommListData;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.PersonalCommListRespons;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.adapter.PersonalCommUserAdapter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalComUserFragment extends Fragment implements Callback<BaseResponse>, PersonalCommUserAdapter.OnListItemClickListener {
    private View rootView;
    private ImageView mImgBack;
    private RecyclerView mRclUserList;
    /**
     * Post fields read from the arguments in getExtras; each stays null when its key is absent.
     */
    private String mStrPostId, mStrUserName, mStrProfilePic, mStrPostDescription;
    private AppCompatTextView no_comments;
    private PersonalCommUserAdapter personalCommUserAdapter;
    /**
     * Rebuilt on each successful reply with one entry per comment not written by the signed-in
     * user, so a user who commented twice appears twice.
     */
    private List<PersonalCommListData> userList;
    private ArtPreferences artPreferences;
    private String user_Id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_personal_user_list, container, false);
        MainActivity.layout_toolbar.setVisibility(View.GONE);

        artPreferences = ArtPreferences.getInstance(getContext());
        // Read before the request is built; the filter in parseUserListResponse compares every
        // comment author against this id.
        user_Id = artPreferences.getPreferencesBody(AppConstants.USER_ID);

        getExtras();
        setUI();
        callGetUserListApi();

        return rootView;
    }

    /**
     * A missing bundle or key leaves the matching field null rather than failing here.
     */
    private void getExtras() {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;

        if (bundle.containsKey("postId"))
            mStrPostId = bundle.getString("postId");

        if (bundle.containsKey("postUserName"))
            mStrUserName = bundle.getString("postUserName");

        if (bundle.containsKey("postUserPic"))
            mStrProfilePic = bundle.getString("postUserPic");

        if (bundle.containsKey("postDescription"))
            mStrPostDescription = bundle.getString("postDescription");

    }

    private void setUI() {
        mRclUserList = rootView.findViewById(R.id.recyler_personal_comm_user);
        no_comments = rootView.findViewById(R.id.no_comments);
        mImgBack = rootView.findViewById(R.id.back_likes);

        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }


    /**
     * With no connection only the dialog is shown and no request is sent, so the list stays empty
     * until the view is created again.
     */
    private void callGetUserListApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
        } else {
            String token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);

            Call<PersonalCommListRespons> call = ApiUtils.getRetrofit().getPersonalCommUser(token, user_Id, mStrPostId);
            // this fragment receives all responses through its Callback<BaseResponse>
            call.enqueue((Callback<PersonalCommListRespons>) (Callback) this);
        }

    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

        // Read before the status check; Retrofit gives a null body on a non-2xx reply, and in that
        // case nothing further is shown.
        BaseResponse baseResponse = response.body();

        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {

            if (baseResponse instanceof PersonalCommListRespons) {
                PersonalCommListRespons personalCommListRespons = (PersonalCommListRespons) baseResponse;
                parseUserListResponse(personalCommListRespons);
            } else {
                // A body of any other type goes to onFailure with a null Throwable, which shows
                // the generic error dialog.
                onFailure(call, null);
            }
        }

    }

    private void parseUserListResponse(PersonalCommListRespons response) {
        // Needs a true status and non-null data; a false status that still carries data shows the
        // server's error message, and a null response shows nothing.
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {

            userList = new ArrayList<>();
            List<PersonalCommListData> data = response.getResponseData().getGetUserPostCommentDetails();

            // Example: comments by A, B and the signed-in user C give a list of A and B; comments
            // only by C leave it empty and show the no-comments text.
            for (int i = 0; i < data.size(); i++) {
                if (!user_Id.equals(data.get(i).getComment_by_user_id())) {
                    userList.add(data.get(i));
                }
            }

            if (userList != null && userList.size() > 0) {
                // The adapter and layout manager are created fresh on each reply, and this
                // fragment is passed in to receive row taps.
                personalCommUserAdapter = new PersonalCommUserAdapter(getContext(), userList, PersonalComUserFragment.this);

                mRclUserList.setLayoutManager(new LinearLayoutManager(getContext()));
                mRclUserList.setAdapter(personalCommUserAdapter);
            } else {
                no_comments.setVisibility(View.VISIBLE);
            }

        } else if (response != null && response.getResponseData() != null) {
            String errorMessage = response.getResponseData().getErrorMessage();
            DialogManager.showErrorMessageDialog(getContext(), errorMessage);
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
        DialogManager.showErrorMessageDialog(getContext(), null);
    }

    @Override
    public void onListItemClick(int position, View view, PersonalCommListData data) {
        PersonalCommentFragment personalCommentFragment = new PersonalCommentFragment();

        Bundle bundle = new Bundle();
        // Keys match those read by PersonalCommentFragment.getExtras; postUserName, postUserPic
        // and postUserId now describe the tapped commenter, not the post author.
        bundle.putString("postId", mStrPostId);
        bundle.putString("postUserName", data.getComment_by_user_name());
        bundle.putString("postUserPic", data.getProfile_img_pic());
        bundle.putString("postDescription", mStrPostDescription);
        bundle.putString("postUserId", data.getComment_by_user_id());
        personalCommentFragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Replacing and adding to the back stack lets back return here, which recreates this view
        // and fetches the list again.
        fragmentTransaction.replace(R.id.fragmentLayout, personalCommentFragment);
        fragmentTransaction.addToBackStack(personalCommentFragment.getClass().getName());
        fragmentTransaction.commit();

    }


}
