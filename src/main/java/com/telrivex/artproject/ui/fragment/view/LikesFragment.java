/*
 * Shows who liked one post and opens a liker's profile on tap. onCreateView reads the post id
 * through getExtras and binds the views in setUI. Only then does it call callGetLikeListApi, which
 * needs both the no-likes view and the post id. The request shows a progress dialog and reports
 * back to the fragment as its callback. onResponse closes the dialog, ignores replies once the
 * fragment is detached and hands a LikeListResponse to parseLikeListResponse. Taps on rows come
 * back through onLikeUserClick, which replaces the fragment in R.id.fragmentLayout and records the
 * change on the back stack.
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
import com.telrivex.artproject.api.model.LikeListData;
import com.telrivex.artproject.api.model.UserProfile;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.LikeListResponse;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.adapter.LikesAdapter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the users who liked the post given under "postId". Tapping a user opens their profile:
 * the own profile tab for the signed-in user, SearchProfileFragment for anyone else.
 */
public class LikesFragment extends Fragment implements Callback<BaseResponse>, LikesAdapter.OnListItemClickListener {

    private View rootView;
    private ImageView mImgBack;
    private RecyclerView mRylLikes;
    private AppCompatTextView mTxtNoLikes;
    private String mStrPostId;
    private List<LikeListData> likeListData;
    private LikesAdapter likesAdapter;
    private ArtPreferences artPreferences;

    public LikesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager inserts the view into the container.
        rootView = inflater.inflate(R.layout.fragment_likes, container, false);
        // This screen has its own header with a back button, so MainActivity's toolbar is hidden.
        MainActivity.layout_toolbar.setVisibility(View.GONE);
        artPreferences = ArtPreferences.getInstance(getContext());

        getExtras();
        setUI();
        // Runs after setUI because the missing-id path writes to mTxtNoLikes.
        callGetLikeListApi();
        return rootView;
    }

    /**
     * A missing bundle or key leaves the post id null, and the request is then not sent.
     */
    private void getExtras() {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        // Plain getString returns null if the key holds null or a non-string value.
        if (bundle.containsKey("postId"))
            mStrPostId = bundle.getString("postId");
    }

    private void setUI() {
        mImgBack = rootView.findViewById(R.id.back_likes);
        mRylLikes = rootView.findViewById(R.id.ryl_likes);
        mTxtNoLikes = rootView.findViewById(R.id.no_likes);
        mRylLikes.setLayoutManager(new LinearLayoutManager(getContext()));

        // MainActivity.onBackPressed decides where a likes screen returns to.
        mImgBack.setOnClickListener(v -> getActivity().onBackPressed());
    }

    private void callGetLikeListApi() {
        // Only null stops the call; an empty string id is still sent to the server.
        if (mStrPostId == null) {
            mTxtNoLikes.setVisibility(View.VISIBLE);
            return;
        }
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        // Shown before the request; both onResponse and onFailure close it.
        DialogManager.showApiProgressDialog(getContext());
        String token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // The fragment receives every response through its Callback<BaseResponse>.
        ApiUtils.getRetrofit().getLikeList(token, userId, mStrPostId)
                .enqueue((Callback<LikeListResponse>) (Callback) this);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        // Closed before the attachment check so the dialog does not outlive a screen the user has
        // left.
        DialogManager.dismissApiProgressDialog();
        // The reply may arrive after the user left the screen.
        if (!isAdded() || rootView == null)
            return;
        if (response.isSuccessful()) {
            if (baseResponse instanceof LikeListResponse) {
                parseLikeListResponse((LikeListResponse) baseResponse);
            } else {
                // A null or unexpected body goes to onFailure, which only closes the dialog.
                onFailure(call, null);
            }
        }
    }

    private void parseLikeListResponse(LikeListResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            likeListData = response.getResponseData().getGetUserPostLikeDetails();
            if (likeListData != null && likeListData.size() > 0) {
                mTxtNoLikes.setVisibility(View.GONE);
                // The fragment itself is the adapter's click listener, which is how taps reach
                // onLikeUserClick.
                likesAdapter = new LikesAdapter(getContext(), likeListData, this);
                mRylLikes.setAdapter(likesAdapter);
            } else {
                // The list keeps whatever adapter it had; only the notice is made visible.
                mTxtNoLikes.setVisibility(View.VISIBLE);
            }
        } else if (response != null && response.getResponseData() != null) {
            // A false status with data shows the server's error text; a reply without data is
            // dropped.
            DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrorMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }

    @Override
    public void onLikeUserClick(LikeListData likeListItem) {
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // A null stored id never equals the liker, so it takes the other-user branch. With a
        // stored id of "7", a liker "7" opens ProfileFragment and a liker "9" opens
        // SearchProfileFragment.
        if (userId != null && userId.equals(likeListItem.getLiked_by_user_id())) {
            ProfileFragment profileFragment = new ProfileFragment();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentLayout, profileFragment);
            // Added to the back stack under the class name, so popping it brings back the likes
            // screen.
            transaction.addToBackStack(profileFragment.getClass().getName());
            transaction.commit();
            // Keeps the bottom navigation in step: index 4 is the profile tab.
            MainActivity.navView.getMenu().getItem(4).setChecked(true);
        } else {
            // Only the user id is known here; SearchProfileFragment fetches the rest.
            UserProfile userProfile = new UserProfile();
            userProfile.setUser_id(likeListItem.getLiked_by_user_id());
            // A static flag that stays true until other code resets it.
            AppConstants.fromPost = true;
            SearchProfileFragment searchProfileFragment = new SearchProfileFragment();
            Bundle fragInfo = new Bundle();
            // The profile screen receives the id-only UserProfile under the "userData" key.
            fragInfo.putParcelable("userData", userProfile);
            searchProfileFragment.setArguments(fragInfo);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentLayout, searchProfileFragment);
            // Added to the back stack without a name; popping it restores the likes screen.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
