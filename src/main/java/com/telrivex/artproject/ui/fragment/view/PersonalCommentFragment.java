/*
 * Shows the comments exchanged between the signed-in user and one chosen user on a post, and lets
 * the signed-in user add a comment to that thread. On creation it reads the signed-in user id,
 * then the post and chosen-user fields from the arguments, binds the views and loads the post's
 * comment list. The fragment is its own Retrofit callback for both the list request and the
 * post-comment request, and onResponse tells them apart by the runtime type of the body. A
 * successful post clears commentDataList and requests the whole list again, so the thread is
 * redrawn from the server's reply.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.CommentData;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.CommentListResponse;
import com.telrivex.artproject.api.response.DoCommentResponse;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.adapter.PersonalComAdapter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalCommentFragment extends Fragment implements Callback<BaseResponse>, PersonalComAdapter.PersonalCommentResponse{
private View rootView;
    private RecyclerView mRylPersonalComments;
    private EditText mEdtPostComment;
    private AppCompatTextView mTxtNoComments;
    private ImageView mImgBack;
    private ImageView mImgCommnet;
    private TextView mTxtTitle,mTxtPostDescription;
    private CircleImageView profileImage;
  private ImageView profile_pic;
    private View mView;
    /**
     * Set from the arguments; mStrUserId is the chosen user, used both to filter the list and as
     * the last argument when posting a comment.
     */
    private String mStrPostId,mStrUserName,mStrProfilePic,mStrPostDescription,mStrUserId;
    private PersonalComAdapter personalComAdapter;
    /**
     * Holds the server's list until it is replaced by the filtered thread that is handed to the
     * adapter.
     */
    private List<CommentData>commentDataList;
    ArtPreferences artPreferences;
    private String user_Id;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
   rootView=inflater.inflate(R.layout.fragment_personal_comment,container,false);
   MainActivity.layout_toolbar.setVisibility(View.GONE);

   // Read before the list request, since both the filter and every request use user_Id.
   artPreferences=ArtPreferences.getInstance(rootView.getContext());
        user_Id=artPreferences.getPreferencesBody(AppConstants.USER_ID);
   getExtras();
   setUI();
   callPersonalCommentListApi();
        return rootView;
    }

    private void getExtras() {
    Bundle bundle=getArguments();
    if(bundle==null)
        return;

    if(bundle.containsKey("postId"))
        mStrPostId=bundle.getString("postId");
        if(bundle.containsKey("postUserName"))
            mStrUserName=bundle.getString("postUserName");

        if(bundle.containsKey("postUserPic"))
            mStrProfilePic=bundle.getString("postUserPic");

        if(bundle.containsKey("postDescription"))
            mStrPostDescription=bundle.getString("postDescription");

        if(bundle.containsKey("postUserId"))
            mStrUserId=bundle.getString("postUserId");
    }



    private void setUI() {

        mRylPersonalComments=rootView.findViewById(R.id.ryl_personal_comments);
        profileImage=rootView.findViewById(R.id.profile_pic);
        mImgBack=rootView.findViewById(R.id.back_personal_comments);
        mEdtPostComment=rootView.findViewById(R.id.edt_comments);
        mImgCommnet=rootView.findViewById(R.id.img_post_comments);
        mTxtNoComments=rootView.findViewById(R.id.no_personal_comments);
        mTxtTitle=rootView.findViewById(R.id.tittle);
        mTxtPostDescription=rootView.findViewById(R.id.txt_details);
        profile_pic=rootView.findViewById(R.id.comment_profile_pic);
        mView=rootView.findViewById(R.id.viewPersonalComm);


        // An empty description hides the description text together with its divider view.
        if(mStrPostDescription.equals("")){
            mView.setVisibility(View.GONE);
            mTxtPostDescription.setVisibility(View.GONE);
        }else{
            mView.setVisibility(View.VISIBLE);
            mTxtPostDescription.setVisibility(View.VISIBLE);
        }

        // The signed-in user's picture comes from the shared profile first, which also caches it
        // in user_Profile_Picture; the cached value is the fallback, then a default icon.
        if (!TextUtils.isEmpty(AppConstants.userProfile.getProfile_img_pic())) {
            AppConstants.user_Profile_Picture = AppConstants.userProfile.getProfile_img_pic();
            Glide.with(this).load(AppConstants.userProfile.getProfile_img_pic()).into(profileImage);
        } else if (!TextUtils.isEmpty(AppConstants.user_Profile_Picture)) {
            Glide.with(this).load(AppConstants.user_Profile_Picture).into(profileImage);
        } else {
            profileImage.setImageResource(R.drawable.ic_account_new);
        }

        // The chosen user's picture, passed in as postUserPic, or a default avatar when it is
        // empty or null.
        if(!TextUtils.isEmpty(mStrProfilePic)){
            Glide.with(this).load(mStrProfilePic).into(profile_pic);
        }else{
            profile_pic.setImageResource(R.drawable.avatar_1);
        }



        mTxtTitle.setText(mStrUserName);

        mTxtPostDescription.setText(mStrPostDescription);
        mImgBack.setOnClickListener(view-> getActivity().onBackPressed());
        // The text is read before the field is cleared. The field is cleared only when the
        // request was sent.
        mImgCommnet.setOnClickListener(view->{
            String comment=mEdtPostComment.getText().toString();
            // Whitespace-only text is ignored, but the text that is sent is not trimmed.
            if(TextUtils.isEmpty(comment.trim()))
                return;
            callDoCommentApi(comment);
            // Repeats the connectivity check made inside callDoCommentApi, because that method
            // does not report whether it sent anything.
            if(Utility.isConnectedToInternet(getContext()))
                mEdtPostComment.getText().clear();
        });

    }


    private void callPersonalCommentListApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
        } else {
            // The progress dialog opened here is closed in onResponse or onFailure.
            DialogManager.showApiProgressDialog(getContext());
            String token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
            Call<CommentListResponse> call = ApiUtils.getRetrofit().getCommentsList(token,user_Id,mStrPostId,"1");
            // this fragment receives all responses through its Callback<BaseResponse>
            call.enqueue((Callback<CommentListResponse>) (Callback) this);
        }
    }
    private void callDoCommentApi(String comment) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
        } else {
            String token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
            // Sends the signed-in user, the post, the raw comment text and the chosen user's id;
            // the reply reaches onResponse as a DoCommentResponse.
            Call<DoCommentResponse> call = ApiUtils.getRetrofit().doCommentsApi(token,user_Id,mStrPostId,comment,"1",mStrUserId);
            call.enqueue((Callback<DoCommentResponse>) (Callback) this);
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();

        // Closed first so that every outcome, including an error dialog below, leaves no progress
        // dialog on screen.
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {

            if (baseResponse instanceof CommentListResponse) {
                CommentListResponse commentListResponse = (CommentListResponse) baseResponse;
                parseCommentListResponse(commentListResponse);

            }else if (baseResponse instanceof DoCommentResponse) {
                DoCommentResponse doCommentResponse = (DoCommentResponse) baseResponse;
                parseDoCommentResponse(doCommentResponse);

            }



            else {

                // Any other body type goes to onFailure with a null Throwable, which only closes
                // the progress dialog, so nothing is shown.
                onFailure(call, null);
            }
        } else {
            // For a non-2xx reply the HTTP status message is shown.
            DialogManager.showErrorMessageDialog(getContext(), response.message());
        }

    }

    private void parseCommentListResponse(CommentListResponse commentListResponse) {
        try {

            if (commentListResponse != null && commentListResponse.isResponseStatus() && commentListResponse.getResponseData() != null) {
              commentDataList=commentListResponse.getResponseData().getCommentData();
                List<CommentData> data=new ArrayList<>();
                // keep only the comments exchanged between the viewed user and the current user
                for(int i=0;i<commentDataList.size();i++){
                    // && binds tighter than ||, so a comment is kept when it goes from the chosen
                    // user to the signed-in user or the reverse. Example with chosen user U and
                    // signed-in user M: U to M and M to U are kept, while U to X and M to M are
                    // dropped.
                    if(mStrUserId.equals(commentDataList.get(i).getComment_by_user_id())
                            && user_Id.equals(commentDataList.get(i).getComment_to_user_id())||
                            user_Id.equals(commentDataList.get(i).getComment_by_user_id())
                                    && mStrUserId.equals(commentDataList.get(i).getComment_to_user_id()))
                    data.add(commentDataList.get(i));
                }

                commentDataList=data;

                if(data.size()>0){
                    mTxtNoComments.setVisibility(View.GONE);
                    // The adapter receives user_Id as well, and this fragment as its
                    // PersonalCommentResponse listener.
                    personalComAdapter=new PersonalComAdapter(getContext(),user_Id,commentDataList,PersonalCommentFragment.this);

                    LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
                    mRylPersonalComments.setLayoutManager(layoutManager);
                    mRylPersonalComments.setAdapter(personalComAdapter);

                      // Scrolls toward the end of the thread once the adapter is set.
                      mRylPersonalComments.smoothScrollToPosition(personalComAdapter.getItemCount());
                }
                else{
                    // Shown when the post has comments but none belong to this pair, as well as
                    // when it has none.
                    mTxtNoComments.setVisibility(View.VISIBLE);
                }

            }else{
                // Reached when the status is false or the data is null; the error text is taken
                // from the response data.
                String message=commentListResponse.getResponseData().getErrorMessage();
                DialogManager.showErrorMessageDialog(getContext(),message);
            }

        } catch (Exception e) {
            // Any exception while parsing is printed and then ignored, so the screen keeps
            // whatever it showed before.
            e.printStackTrace();
        }

    }
    private void parseDoCommentResponse(DoCommentResponse doCommentResponse) {

        if (doCommentResponse != null && doCommentResponse.isResponseStatus() && doCommentResponse.getResponseData() != null) {
            // The old list is dropped and the full list fetched again, so the new comment appears
            // through the same filter and scroll.
            commentDataList=null;
            callPersonalCommentListApi();
        } else if (doCommentResponse != null && doCommentResponse.getResponseData() != null) {
            String errorMessage = doCommentResponse.getResponseData().getErrormessage();
            DialogManager.showErrorMessageDialog(getContext(), errorMessage);
        }


    }


    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Only closes the progress dialog; a network failure shows no message.
        DialogManager.dismissApiProgressDialog();
    }

}
