/*
 * Shows the signed-in user's saved posts in a list and sends the list's save, like and comment
 * actions to the server, reloading the list after each one succeeds. The fragment itself is the
 * single Retrofit callback for all four requests: each call is cast to a raw Callback so it can
 * register this object, and onResponse picks the handler by the runtime type of the response body.
 * The view is inflated, the user id is read, the UI is bound and the list is fetched in that
 * order, because the fetch needs the views and the id. Taps that open comments, likes, personal
 * comments or post details replace the main fragment container, keep this screen on the back stack
 * and check item 4 of the bottom navigation menu.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.GetSavedPostData;
import com.telrivex.artproject.api.model.TaggedPeople;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.DoCommentResponse;
import com.telrivex.artproject.api.response.DoLikeUnLikeResponse;
import com.telrivex.artproject.api.response.GetSavedPostDataResponse;
import com.telrivex.artproject.api.response.SaveUnsavePostResponse;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.adapter.SavedPostAdapter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SavedPostFragment extends Fragment implements SavedPostAdapter.OnListItemClickListener, Callback<BaseResponse> {


    private RecyclerView mRylSavedPost;
    private ImageView mImgBack;
    private AppCompatTextView mTxtNoSavedPosts;
    /**
     * Inflated layout, kept so that setUI and the parse methods can look up views after
     * onCreateView returns.
     */
    private View rootView;
    /**
     * Built on the first non-empty result and cleared in onDestroyView, so a recreated view gets a
     * new adapter on its new RecyclerView.
     */
    private SavedPostAdapter savedPostAdapter;
    /**
     * Read once from preferences in onCreateView; later used to fetch the list and to decide who
     * owns a post.
     */
    private String user_Id;
    ArtPreferences artPreferences;
    /**
     * Handed to the adapter constructor as it stands; nothing in this class assigns it.
     */
    List<TaggedPeople> taggedPeopleList;
    /**
     * Latest list from the server, which the adapter is given on first build and on each refresh.
     */
    private List<GetSavedPostData> getSavedPostData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_saved_post, container, false);
        // Hides the activity's shared toolbar, since this screen has its own back button.
        MainActivity.layout_toolbar.setVisibility(View.GONE);

        artPreferences = ArtPreferences.getInstance(rootView.getContext());
        user_Id = artPreferences.getPreferencesBody(AppConstants.USER_ID);

        setUI();
        callGetSavedPostList();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setUI() {
        mRylSavedPost = rootView.findViewById(R.id.ryl_saved_post);
        mImgBack = rootView.findViewById(R.id.back_saved_post);
        mTxtNoSavedPosts = rootView.findViewById(R.id.no_saved_post);
        rootView.findViewById(R.id.back_saved_post).setOnClickListener(v -> getActivity().onBackPressed());
    }

    /**
     * Does nothing beyond showing the no-internet dialog when offline; otherwise shows the
     * progress dialog, which onResponse or onFailure dismisses.
     */
    private void callGetSavedPostList() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(getContext());

        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        // The double cast lets this Callback<BaseResponse> receive a typed call; the body type
        // later routes it to parseSavedPostResponse.
        ApiUtils.getRetrofit().getSavedPostDataApi(accessToken, user_Id).enqueue((Callback<GetSavedPostDataResponse>) (Callback) this);

    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Read before the success check, so it is null for error responses; those only dismiss the
        // progress dialog and do nothing else.
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {
            // Since instanceof is false for null, each parse method below always receives a
            // non-null body; a null body falls through to the final else.
            if (baseResponse instanceof GetSavedPostDataResponse) {
                parseSavedPostResponse((GetSavedPostDataResponse) baseResponse);
            } else if (baseResponse instanceof SaveUnsavePostResponse) {
                parseSaveUnsavePostResponse((SaveUnsavePostResponse) baseResponse);
            } else if (baseResponse instanceof DoLikeUnLikeResponse) {
                parseDoLikeUnlikeResponse((DoLikeUnLikeResponse) baseResponse);
            } else if (baseResponse instanceof DoCommentResponse) {
                parseDoCommentResponse((DoCommentResponse) baseResponse);
            } else {
                // A body of any other type is treated like a network failure, which only dismisses
                // the progress dialog.
                this.onFailure(call, null);
            }
        }
    }

    private void parseSavedPostResponse(GetSavedPostDataResponse baseResponse) {

        // Both a true status and non-null response data are needed; any other case shows the
        // server's error message, or a dialog with null text when there is no data.
        if (baseResponse != null && baseResponse.isResponseStatus() && baseResponse.getResponseData() != null) {
            getSavedPostData = baseResponse.getResponseData().getGetUserFeedDetails();
            if (getSavedPostData != null && getSavedPostData.size() > 0) {
                mTxtNoSavedPosts.setVisibility(View.GONE);
                // First result: the layout manager and adapter are attached once; later reloads
                // only swap the data and redraw the whole list.
                if (savedPostAdapter == null) {
                    savedPostAdapter = new SavedPostAdapter(getContext(), getSavedPostData, this, taggedPeopleList);
                    mRylSavedPost.setLayoutManager(new LinearLayoutManager(getContext()));
                    mRylSavedPost.setAdapter(savedPostAdapter);
                } else {
                    savedPostAdapter.setData(getSavedPostData);
                    savedPostAdapter.notifyDataSetChanged();
                }
            } else {
                if (savedPostAdapter != null) {
                    savedPostAdapter.clearAdapter();
                }
                mTxtNoSavedPosts.setVisibility(View.VISIBLE);
            }
        } else {
            String errorMessage = baseResponse.getResponseData() != null ? baseResponse.getResponseData().getErrorMessage() : null;
            DialogManager.showErrorMessageDialog(getContext(), errorMessage);
        }

    }


    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Called both by Retrofit on network errors and by onResponse for unknown body types, with
        // a null throwable in that case.
        DialogManager.dismissApiProgressDialog();
    }

    /**
     * The server decides whether this call saves or unsaves the post; on success the whole list is
     * fetched again, so an unsaved post drops out.
     */
    private void callSaveUnsaveApi(GetSavedPostData getSavedPostData) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String post_id = getSavedPostData.getPost_id();
        // Arguments go as token, user id, then post id; the like call below passes post id before
        // user id.
        ApiUtils.getRetrofit().doSaveUnsaveApi(accessToken, userId, post_id).enqueue((Callback<SaveUnsavePostResponse>) (Callback) this);
    }

    private void parseSaveUnsavePostResponse(SaveUnsavePostResponse baseResponse) {
        if (baseResponse != null && baseResponse.isResponseStatus() && baseResponse.getResponseData() != null) {
            // Refreshing from the server, rather than editing the local list, keeps the screen in
            // line with the saved state on the server.
            callGetSavedPostList();
        } else {
            String errorMessage = baseResponse.getResponseData() != null ? baseResponse.getResponseData().getErrormessage() : null;
            DialogManager.showErrorMessageDialog(getContext(), errorMessage);
        }

    }

    @Override
    public void onListItemSavePostClick(GetSavedPostData getSavedPostData) {
        callSaveUnsaveApi(getSavedPostData);
    }

    /**
     * Opens the comments screen for the tapped post, passing only its id under "postId".
     */
    @Override
    public void onListItemCommentsClick(int position, View view, GetSavedPostData getSavedPostData) {
        CommentsFragment commentsFragment = new CommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("postId", getSavedPostData.getPost_id());
        commentsFragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentLayout, commentsFragment);
        // A null back stack name still lets the back button return to this list.
        transaction.addToBackStack(null);
        transaction.commit();
        MainActivity.navView.getMenu().getItem(4).setChecked(true);

    }

    @Override
    public void onListPersonalCommentClick(int position, View view, GetSavedPostData getSavedPostData) {
        Fragment fragment;
        // The post owner gets PersonalComUserFragment; any other user gets
        // PersonalCommentFragment, and both receive the same five bundle values.
        if (user_Id.equals(getSavedPostData.getPost_user_id())) {
            fragment = new PersonalComUserFragment();
        } else {
            fragment = new PersonalCommentFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("postId", getSavedPostData.getPost_id());
        bundle.putString("postUserName", getSavedPostData.getFullname());
        bundle.putString("postUserPic", getSavedPostData.getProfile_img_pic());
        bundle.putString("postDescription", getSavedPostData.getContent());
        bundle.putString("postUserId", getSavedPostData.getPost_user_id());
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentLayout, fragment);
        // The back stack entry is named after the chosen fragment's class, for example
        // PersonalCommentFragment's full class name.
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.commit();
        MainActivity.navView.getMenu().getItem(4).setChecked(true);
    }

    /**
     * Opens the likes screen for the tapped post, passing its id under "postId".
     */
    @Override
    public void onListItemLikesClick(int position, View view, GetSavedPostData getSavedPostData) {
        LikesFragment likesFragment = new LikesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("postId", getSavedPostData.getPost_id());
        likesFragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentLayout, likesFragment);
        transaction.addToBackStack(null);
        transaction.commit();
        MainActivity.navView.getMenu().getItem(4).setChecked(true);

    }

    /**
     * Toggles the like on the server without a progress dialog; the reload that follows success
     * shows one.
     */
    private void callDoLikeUnLikeApi(GetSavedPostData getSavedPostData) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String post_id = getSavedPostData.getPost_id();
        ApiUtils.getRetrofit().doLikeUnLikeApi(accessToken, post_id, userId).enqueue((Callback<DoLikeUnLikeResponse>) (Callback) this);

    }

    private void parseDoLikeUnlikeResponse(DoLikeUnLikeResponse baseResponse) {
        if (baseResponse != null && baseResponse.isResponseStatus() && baseResponse.getResponseData() != null) {
            // The stored list is dropped before the reload, which replaces it with a fresh one.
            getSavedPostData = null;
            callGetSavedPostList();
        } else {
            String errorMessage = baseResponse.getResponseData() != null ? baseResponse.getResponseData().getErrormessage() : null;
            DialogManager.showErrorMessageDialog(getContext(), errorMessage);
        }

    }

    @Override
    public void onListItemDoLikeClick(GetSavedPostData getSavedPostData) {
        callDoLikeUnLikeApi(getSavedPostData);
    }

    /**
     * Posts the typed text as a comment, sending a fixed "0" and the post owner's id along with
     * the token, user id and post id.
     */
    private void callDoCommentApi(GetSavedPostData getSavedPostData, String content) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String post_id = getSavedPostData.getPost_id();
        ApiUtils.getRetrofit().doCommentsApi(accessToken, userId, post_id, content, "0", getSavedPostData.getPost_user_id()).enqueue((Callback<DoCommentResponse>) (Callback) this);
    }

    private void parseDoCommentResponse(DoCommentResponse baseResponse) {
        if (baseResponse != null && baseResponse.isResponseStatus() && baseResponse.getResponseData() != null) {
            // A successful comment reloads the list so counts and contents come from the server.
            callGetSavedPostList();
        } else {
            String errorMessage = baseResponse.getResponseData() != null ? baseResponse.getResponseData().getErrormessage() : null;
            DialogManager.showErrorMessageDialog(getContext(), errorMessage);
        }
    }

    @Override
    public void onListItemDoCommentClick(GetSavedPostData getSavedPostData, String content) {
        callDoCommentApi(getSavedPostData, content);
    }

    @Override
    public void setProfilePic(CircleImageView imgProfile) {
        if (!TextUtils.isEmpty(AppConstants.userProfile.getProfile_img_pic())) {
            AppConstants.user_Profile_Picture = AppConstants.userProfile.getProfile_img_pic();
            Glide.with(this)
                    .load(AppConstants.userProfile.getProfile_img_pic())
                    .into(imgProfile);
        } else if (!TextUtils.isEmpty(AppConstants.user_Profile_Picture)) {
            Glide.with(this)
                    .load(AppConstants.user_Profile_Picture)
                    .into(imgProfile);
        } else {
            imgProfile.setImageResource(R.drawable.ic_account_new);
        }
    }

    /**
     * Opens the post details screen, passing the whole post as JSON built by Gson under "PostData"
     * together with isHome set to true.
     */
    @Override
    public void onListItemClick(int position, View view, GetSavedPostData getSavedPostData) {
        SavedPostDetailsFragment savedPostsFragment = new SavedPostDetailsFragment();
        Gson gson = new Gson();
        String strPostData = gson.toJson(getSavedPostData);

        Bundle bundle = new Bundle();
        bundle.putString("PostData", strPostData);
        bundle.putBoolean("isHome", true);
        savedPostsFragment.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragmentLayout, savedPostsFragment);
        // The back stack entry here is named after the FragmentManager's class, not the
        // fragment's.
        transaction.addToBackStack(fragmentManager.getClass().getName());
        transaction.commit();
        MainActivity.navView.getMenu().getItem(4).setChecked(true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter makes the next view start with a fresh one instead of refreshing an
        // adapter bound to a destroyed RecyclerView.
        savedPostAdapter = null;
    }
}
