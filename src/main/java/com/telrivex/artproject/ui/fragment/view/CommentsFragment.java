/*
 * Shows the comments of one post, whose id arrives in the "postId" argument, and lets the user add
 * a comment, like or unlike one, and open a commenter's profile. Retrofit calls for listing,
 * posting and liking all share one callback, onResponse, which picks a parser by the runtime type
 * of the response body. A successful post or like discards the current list and calls the list API
 * again, so the screen always redraws from server data. Only the list call shows the progress
 * dialog, but every response or failure dismisses it.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.CommentData;
import com.telrivex.artproject.api.model.UserProfile;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.CommentListResponse;
import com.telrivex.artproject.api.response.DoCommentResponse;
import com.telrivex.artproject.api.response.LikeCommentResponse;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.adapter.CommentsAdapter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 *  Fragment: CommentsFragment
 *  Class to load the comment screen of the requested post
 */

public class CommentsFragment extends Fragment implements Callback<BaseResponse> ,
        CommentsAdapter.CommentResponse, CommentsAdapter.OnListItemClickListener{

    ArtPreferences artPreferences;
    private View rootView;
    private String mStrPostId;
    private EditText mEdtPostComment;
    private CommentsAdapter commentsAdapter;
    /**
     * Holds the list from the latest list response; it is set to null before each reload and
     * replaced when the new list arrives.
     */
    private List<CommentData> commentDataList;
    private RecyclerView mRylComments;
    private AppCompatTextView mTxtNoComments;
    private CircleImageView profileImage;
    private ImageView mImgBack, mImgCommnet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_comments, container, false);
        MainActivity.layout_toolbar.setVisibility(View.GONE);
        // Order matters: setUI creates artPreferences and getExtras sets mStrPostId, and
        // callCommentListApi needs both, so moving the call earlier would fail.
        getExtras();// Get arguments from previous fragment
        setUI();
        callCommentListApi();//Call api to get the contents of comments of the particular post
        return rootView;

    }

    /*
    Get fragment arguments
    params: null
    return : void
    */
    private void getExtras() {
        Bundle get_data = getArguments();
        // With no arguments, mStrPostId stays null and the list request is still made with it.
        if (get_data == null) {
            return;
        }
        if (get_data.containsKey("postId"))
            mStrPostId = get_data.getString("postId");
    }


    //Method: setUI
    //To set all the views associated with the class
    private void setUI() {
        artPreferences = ArtPreferences.getInstance(rootView.getContext());
        mRylComments = rootView.findViewById(R.id.ryl_comments);
        profileImage = rootView.findViewById(R.id.profile_pic);
        mImgBack = rootView.findViewById(R.id.back_comments);
        mImgCommnet = rootView.findViewById(R.id.img_post_comments);
        mEdtPostComment = rootView.findViewById(R.id.edt_comments);
        mTxtNoComments = rootView.findViewById(R.id.no_comments);

        // Picks the avatar in three steps: the current profile's picture, which is also cached in
        // AppConstants.user_Profile_Picture; else that cached value from earlier; else the default
        // account drawable.
        if (!TextUtils.isEmpty(AppConstants.userProfile.getProfile_img_pic())) {
            AppConstants.user_Profile_Picture = AppConstants.userProfile.getProfile_img_pic();
            Glide.with(this)
                    .load(AppConstants.userProfile.getProfile_img_pic())
                    .into(profileImage);
        } else if (!TextUtils.isEmpty(AppConstants.user_Profile_Picture)) {
            Glide.with(this)
                    .load(AppConstants.user_Profile_Picture)
                    .into(profileImage);
        } else {
            profileImage.setImageResource(R.drawable.ic_account_new);
        }
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the activity's back handling, which returns to the previous back-stack
                // entry.
                getActivity().onBackPressed();

            }
        });

        mImgCommnet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before the field is cleared. The field is cleared only when the
                // request was sent.
                String comment = mEdtPostComment.getText().toString();
                // A whitespace-only comment is not sent, but a non-blank comment is sent
                // untrimmed.
                if (TextUtils.isEmpty(comment.trim()))
                    return;
                callDoCommentApi(comment);
                // When offline, callDoCommentApi has already shown the no-internet dialog and
                // returned, so this check keeps the typed text for a retry.
                if (Utility.isConnectedToInternet(getContext()))
                    mEdtPostComment.getText().clear();

            }
        });
    }

    /*
        Method : callCommentListApi
        Call api to get all the comments of the post to show on comments page.
        params: null
        return : void
    */
    private void callCommentListApi() {
        // Returns before the progress dialog is shown, so no dismissal is needed on this path.
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(getContext());
        String mStrUserToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String mStrUserId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // The double cast through the raw Callback type compiles with an unchecked warning and
        // lets this fragment, a Callback<BaseResponse>, receive a typed response; the same applies
        // to the other two calls.
        ApiUtils.getRetrofit().getCommentsList(mStrUserToken,
                mStrUserId, mStrPostId, "0")
                .enqueue((Callback<CommentListResponse>) (Callback) CommentsFragment.this);
    }

    /*
       On api response
       params: Call<BaseResponse> call, Response<BaseResponse> response
       return : void
    */
    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // The body is read before the success check; for an unsuccessful HTTP response only the
        // dialog is dismissed and nothing is shown to the user.
        BaseResponse apiResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {
            // A successful response with a null body or an unknown type matches no branch and goes
            // to onFailure with a null Throwable.
            if (apiResponse instanceof CommentListResponse) {
                parseCommentListResponse((CommentListResponse) apiResponse);
            } else if (apiResponse instanceof LikeCommentResponse) {
                parseDoLikeUnlikeCommentResponse((LikeCommentResponse) apiResponse);
            } else if (apiResponse instanceof DoCommentResponse) {
                parseDoCommentResponse((DoCommentResponse) apiResponse);
            } else
                onFailure(call, null);
        }
    }
           /*
                  Parse the CommentListResponse
                  params: CommentListResponse response
                  return : void
           */


    private void parseCommentListResponse(CommentListResponse response) {
        // Success needs both a true status and non-null data; if only the data is present its
        // error message is shown, and a null response shows nothing.
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            commentDataList = response.getResponseData().getCommentData();
            if (commentDataList != null && commentDataList.size() > 0) {
                mTxtNoComments.setVisibility(View.GONE);
                // A new adapter is built on every load, with this fragment as both the comment
                // listener and the item-click listener.
                commentsAdapter = new CommentsAdapter(getContext(), commentDataList, this, this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                // With reverse layout, item 0 is drawn at the bottom and later items stack above
                // it.
                linearLayoutManager.setReverseLayout(true);
                linearLayoutManager.setStackFromEnd(true);
                mRylComments.setLayoutManager(linearLayoutManager);
                mRylComments.setAdapter(commentsAdapter);
            } else {
                // Shown for an empty or null list; hidden again once the list has comments.
                mTxtNoComments.setVisibility(View.VISIBLE);

            }
        } else if (response != null && response.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrorMessage());
        }

    }

    /*
         On api failure
         params: Call<BaseResponse> call, Throwable t
         return : void
    */

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Only dismisses the progress dialog; no error is shown, and t may be null when called
        // from onResponse.
        DialogManager.dismissApiProgressDialog();
    }
     /*
        Method : callDoCommentApi
        To hit the api to post comment on the post
        params: String mStrComments
        return : void
     */

    private void callDoCommentApi(String mStrComments) {
        // Same offline check as the list call; no progress dialog is shown for posting.
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String mStrUserToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String mStrUserId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        ApiUtils.getRetrofit().doCommentsApi(mStrUserToken,
                mStrUserId, mStrPostId, mStrComments, "0", "")
                .enqueue((Callback<DoCommentResponse>) (Callback) CommentsFragment.this);
    }
/*
  Parse the DoCommentResponse - clear the list and refresh the list
  params: DoCommentResponse response
  return : void
*/

    private void parseDoCommentResponse(DoCommentResponse response) {
        // On success, the new comment appears only after the whole list is fetched again; that
        // reload shows the progress dialog.
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            commentDataList = null;
            callCommentListApi();
        } else if (response != null && response.getResponseData() != null)
            DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrormessage());
    }

    /*
        Method : callDoLikeUnLikeCommentApi()
        call api to like/unlike comment
        params: String comment_id
        return : void
      */
    private void callDoLikeUnLikeCommentApi(String comment_id) {
        // No progress dialog here either; the refresh that follows a successful like shows one.
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String mStrUserToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String mStrUserId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        ApiUtils.getRetrofit().doLikeUnLikeCommentApi(mStrUserToken,
                mStrUserId, comment_id)
                .enqueue((Callback<LikeCommentResponse>) (Callback) CommentsFragment.this);
    }

    /*
    Method : parseDoLikeUnlikeCommentResponse
    Parses the response of do like/unlike comment response
    params : LikeCommentResponse response
    return : void
     */
    private void parseDoLikeUnlikeCommentResponse(LikeCommentResponse response) {

        // Same refresh pattern as posting, so the like state shown always comes from the server's
        // list.
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            commentDataList = null;
            callCommentListApi();
        } else if (response != null && response.getResponseData() != null)
            DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrormessage());
    }

    @Override
    public void onCommentLikeClick(CommentData commentData) {//to like/dislike clicked comment
        // Only the clicked comment's id is sent; the server decides whether it becomes a like or
        // an unlike.
        callDoLikeUnLikeCommentApi(commentData.getComment_id());
    }

    @Override
    public void onCommentUserClick(CommentData commentData) {// get profile of user who comment
        // Compares the stored user id with the commenter's id to choose between the user's own
        // profile and another user's profile.
        if (artPreferences.getPreferencesBody(AppConstants.USER_ID).equals(commentData.getComment_by_user_id())) {
            ProfileFragment nextFrag = new ProfileFragment();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentLayout, nextFrag);
            // Adding to the back stack lets back return to this comments screen.
            transaction.addToBackStack(nextFrag.getClass().getName());

            transaction.commit();
            // Checks bottom-navigation item 4 so the menu matches the profile screen just opened.
            MainActivity.navView.getMenu().getItem(4).setChecked(true);
        } else {
            // The profile passed on carries only the commenter's user id, under the "userData"
            // key.
            UserProfile userProfile = new UserProfile();
            userProfile.setUser_id(commentData.getComment_by_user_id());
            // Sets the shared AppConstants.fromPost flag before opening the other user's profile.
            AppConstants.fromPost = true;
            SearchProfileFragment searchProfileFragment = new SearchProfileFragment();
            Bundle fragInfo = new Bundle();
            fragInfo.putParcelable("userData", userProfile);
            searchProfileFragment.setArguments(fragInfo); //data being sent to SearchProfileFragment
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentLayout, searchProfileFragment);
            // A null back-stack name still lets back return here, just as the own-profile branch
            // does.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
