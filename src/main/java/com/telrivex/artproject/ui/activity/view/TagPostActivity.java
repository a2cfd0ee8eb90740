/*
 * Lets the user tag followers on a post being created and passes the tags on to the preview
 * screen. onCreate clears the static tag lists, requests the user's followers and wires the views.
 * The reply is turned into FollowingListData rows for TagPostAdapter, which reports taps back
 * through onTagPersonClick. Done sends the tagged ids, their names and the post text received in
 * the intent to PreviewActivity.
 */
package com.telrivex.artproject.ui.activity.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.FollowersData;
import com.telrivex.artproject.api.model.FollowingListData;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.FollowersListRespons;
import com.telrivex.artproject.ui.adapter.TagPostAdapter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TagPostActivity extends AppCompatActivity implements Callback<BaseResponse>, TagPostAdapter.TagPostResponse {
    private TagPostAdapter tagPostAdapter;
    private TextView mTxtDone;
    private ImageView mImgBack;
    private RecyclerView mRylTagPostPeople;
    private ArtPreferences artPreferences;
    /**
     * Followers from the last successful reply; the adapter receives FollowingListData rows built
     * from it, not this list itself.
     */
    private List<FollowersData> followersList;
    /**
     * These are static, so they live beyond this activity for the whole process. They are cleared
     * in onCreate and set through onTagPersonClick.
     */
    public static List<String> myTagListDone;
    public static List<String> myTagNameList;
    /**
     * Post text from the CREATE_POST_TEXT extra, forwarded unchanged to PreviewActivity; it stays
     * null when the extra is absent.
     */
    String post_text;

    private AppCompatTextView name, date, location, post_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_post);
        artPreferences = ArtPreferences.getInstance(this);
        // The lists are static, so clearing them first stops tags from an earlier visit from
        // reaching this preview.
        myTagListDone = null;
        myTagNameList = null;
        // The request is asynchronous, so its reply is handled after setUI has found the
        // RecyclerView, even though it is enqueued first.
        callGetFollowersListApi();
        setUI();
        getExtras();
    }


    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey(AppConstants.CREATE_POST_TEXT)) {

            post_text = bundle.get(AppConstants.CREATE_POST_TEXT).toString();
        }
    }


    private void setUI() {
        mRylTagPostPeople = findViewById(R.id.ryl_tag_list);
        mImgBack = findViewById(R.id.back_tag_people);
        mTxtDone = findViewById(R.id.txt_Done);

        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTxtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done can be pressed before any tag is chosen or before the followers load; the
                // preview then receives null tag lists.
                Intent iPreview = new Intent(TagPostActivity.this, PreviewActivity.class);
                Bundle bundle = new Bundle();
                // The cast needs myTagListDone to be an ArrayList or null. If no one was tapped,
                // it is null.
                bundle.putStringArrayList("tagList", (ArrayList<String>) myTagListDone);
                bundle.putStringArrayList("tagListName", (ArrayList<String>) myTagNameList);
                iPreview.putExtra(AppConstants.CREATE_POST_TEXT, post_text);
                iPreview.putExtras(bundle);
                startActivity(iPreview);
            }
        });
    }

    private void callGetFollowersListApi() {
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }
        String user_token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // The reply comes back to onResponse through the raw Callback cast.
        Call<FollowersListRespons> call = ApiUtils.getRetrofit().getFollowersList(user_token, user_id);
        call.enqueue((Callback) this);
    }

    /**
     * A successful reply of another type, or with no body, goes to onFailure, which only dismisses
     * the progress dialog. An unsuccessful status gets nothing beyond that dismissal.
     */
    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();

        if (response.isSuccessful()) {
            if (baseResponse instanceof FollowersListRespons) {
                parseFollowersListResponse((FollowersListRespons) baseResponse);
            } else {
                onFailure(call, null);
            }
        }
    }

    /**
     * On a false status the server's error message is shown if data is present; with no body or no
     * data, nothing is shown.
     */
    private void parseFollowersListResponse(FollowersListRespons followersListRespons) {
        if (followersListRespons != null && followersListRespons.isResponseStatus() && followersListRespons.getResponseData() != null) {
            followersList = followersListRespons.getResponseData().getUserFollowerDetails();

            // If the follower list is null or empty, the RecyclerView gets no layout manager or
            // adapter, so nothing is shown. The adapter lists the followers as tag rows.
            if (followersList != null && followersList.size() > 0) {
                List<FollowingListData> people = new ArrayList<>();
                for (FollowersData follower : followersList) {
                    // Each follower becomes a row of user id, full name and profile image, in the
                    // order the server sent them.
                    people.add(new FollowingListData(follower.getUser_id(), follower.getFullname(), follower.getProfile_img_pic()));
                }
                tagPostAdapter = new TagPostAdapter(this, people, this);
                mRylTagPostPeople.setLayoutManager(new LinearLayoutManager(this));
                mRylTagPostPeople.setAdapter(tagPostAdapter);
            }
            return;
        }
        if (followersListRespons != null && followersListRespons.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(this, followersListRespons.getResponseData().getErrorMessage());
        }
    }


    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }

    /**
     * Called by the adapter with the current tagged ids and names. Each call replaces both static
     * references, so Done sends the latest lists.
     */
    @Override
    public void onTagPersonClick(List<String> taggedIds, List<String> nameList) {
        myTagListDone = taggedIds;
        myTagNameList = nameList;
    }

    @Override
    public void onFollowersUserClick(FollowingListData followingList) {

    }

}
