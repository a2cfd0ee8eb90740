/*
 * Shows the followers of the user stored under USER_ID. onCreate reads the access token and user
 * id from ArtPreferences and asks for the list once through Retrofit. With no connection, it shows
 * a no-internet dialog and sends no request. The activity is its own Retrofit callback. A
 * non-empty list gets a new FollowersAdapter with a vertical LinearLayoutManager, and an empty or
 * null list shows the no_followers text instead. The adapter's two click callbacks arrive at empty
 * methods.
 */
package com.telrivex.artproject.ui.activity.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.FollowersData;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.FollowersListRespons;
import com.telrivex.artproject.ui.adapter.FollowersAdapter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowersActivity extends AppCompatActivity implements Callback<BaseResponse>, FollowersAdapter.FollowersResponse {

    private RecyclerView mRclFollower;

    private List<FollowersData> followersList;

   private ArtPreferences artPreferences;
   private FollowersAdapter followersAdapter;
   private AppCompatTextView no_followers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_followers);
        // Must be set before callGetFollowersListApi, which reads the token and user id from it.
        artPreferences = ArtPreferences.getInstance(this);
        setUI();
        callGetFollowersListApi();
    }

    private void setUI() {
        mRclFollower = findViewById(R.id.recyler_followers);
        no_followers = findViewById(R.id.no_followers);
    }

    private void callGetFollowersListApi() {

        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }

        String userToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);

        Call<FollowersListRespons> getFollowersList = ApiUtils.getRetrofit().getFollowersList(userToken, userId);
        // The cast through the raw Callback type compiles because generics are erased. The
        // activity's Callback<BaseResponse> methods then receive the FollowersListRespons, and
        // onResponse checks its real type with instanceof.
        getFollowersList.enqueue((Callback<FollowersListRespons>) (Callback) this);

    }



    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // The body is read before the success check and can be null, for example on an error
        // status.
        BaseResponse respons = response.body();
        // The progress dialog is dismissed for every response, whether or not it succeeded.
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()){
            // A null body or a body of another type fails instanceof and is routed to onFailure
            // with a null throwable.
            if (respons instanceof FollowersListRespons)
                parseFollowersListResponse((FollowersListRespons) respons);
            else
                onFailure(call,null);
        }

    }

    private void parseFollowersListResponse(FollowersListRespons respons) {

        // A null response or null data returns without any message. A false status that still has
        // data shows the server's error message from that data.
        if (respons == null || !respons.isResponseStatus() || respons.getResponseData() == null) {

            if (respons != null && respons.getResponseData() != null)
                DialogManager.showErrorMessageDialog(this,respons.getResponseData().getErrorMessage());
            return;
        }

        followersList=respons.getResponseData().getUserFollowerDetails();
        if (followersList != null && followersList.size() > 0){
            // A new adapter is built for every successful response, replacing any earlier one.
            followersAdapter=new FollowersAdapter(this,followersList,false,this);
            mRclFollower.setLayoutManager(new LinearLayoutManager(this));
            mRclFollower.setAdapter(followersAdapter);
        }
        else {
            no_followers.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Shows the error dialog with no message of its own. Both network failures and unexpected
        // bodies reach this path.
        DialogManager.showErrorMessageDialog(this, null);
    }

    @Override
    public void onFollowersUserClick(FollowersData followerUserDetails) {

    }

    @Override
    public void onRemoveClick(FollowersData followersData) {

    }
}
