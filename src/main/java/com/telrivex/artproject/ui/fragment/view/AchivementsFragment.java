/*
 * Loads a list of achievement posts from the server and shows it, either for the signed-in user or
 * for a user reached from search. Each row can be liked, commented on or saved, or can open a
 * details, likes, comments or personal-comment screen. onCreateView reads the arguments, then
 * setUI picks whose list to load. callGetAchievementApi and the like, comment and save calls all
 * enqueue with this fragment as the callback. onResponse then picks a parser from the body's
 * runtime type, and each successful action reloads the whole list for the same user.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.AchivementListData;
import com.telrivex.artproject.api.model.TaggedPeople;
import com.telrivex.artproject.api.response.AchivementResponse;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.DoCommentResponse;
import com.telrivex.artproject.api.response.DoLikeUnLikeResponse;
import com.telrivex.artproject.api.response.SaveUnsavePostResponse;
import com.telrivex.artproject.ui.adapter.AchivementsAdapter;
import com.telrivex.artproject.ui.adapter.TagPeopleAdapter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Declaring Callback<BaseResponse> lets one instance receive all four response types. Each enqueue
 * uses a raw cast because the calls are typed with the concrete response classes.
 */
public class AchivementsFragment extends Fragment implements Callback<BaseResponse>, AchivementsAdapter.OnListItemClickListener {
    private   ArtPreferences artPreferences;

    private View rootView;
    private RecyclerView mRclAchievement;
    private AchivementsAdapter achivementsAdapter;
    private List<AchivementListData> achivementListData;
    private AppCompatTextView mTxtNoAchivements;
    /**
     * Defaults to an empty string so the equals checks work when the arguments lack this key.
     */
    String fromSearchUser="";
    /**
     * Target user id from the arguments, used only when fromSearchUser equals
     * "SearchUserPostData".
     */
    String mStrAchievementUserId="";
    /**
     * Set in setUI to the signed-in user's id from preferences, despite its name. It is the target
     * of every load when the screen was not opened from search.
     */
    String search_user_id;
    private  ImageView imageView;
    List<TaggedPeople> taggedPeopleList;

    public AchivementsFragment() {
        // Required empty public constructor
    }

    /**
     * Holds the last id passed to callGetAchievementApi, so the details screen knows whose list
     * the tapped item came from.
     */
    private String bundleString="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_achivements, container, false);

        // Must run before getExtras and setUI, because setUI and the API calls read the user id
        // and token from these preferences.
        artPreferences = ArtPreferences.getInstance(getContext());
        // Runs before setUI, whose branch depends on fromSearchUser.
        getExtras();
        setUI();
        return rootView;
    }

    private void getExtras() {

        Bundle bundle = getArguments();
        // With no arguments, both fields keep "" and setUI falls through to the signed-in user.
        if (bundle == null)
            return;
        if (bundle.containsKey("fromSearchUser")) {

            fromSearchUser = bundle.getString("fromSearchUser");
        }
        if (bundle.containsKey("searchUserId")) {

            mStrAchievementUserId = bundle.getString("searchUserId");
        }
    }

    private void setUI() {

        mTxtNoAchivements = rootView.findViewById(R.id.no_achivements);
        mRclAchievement = rootView.findViewById(R.id.recyler_achivements);
        search_user_id=artPreferences.getPreferencesBody(AppConstants.USER_ID);


        // Example: arguments fromSearchUser="SearchUserPostData" and searchUserId="42" load user
        // 42's list. Any other value, or none, loads the signed-in user's list.
        if (fromSearchUser.equals("SearchUserPostData")) {
            callGetAchievementApi(mStrAchievementUserId);

        }else {
            callGetAchievementApi(search_user_id);
        }


    }

    private void callGetAchievementApi(String search_user_id) {
        // Recorded before the connectivity check, so it changes even when no request is sent.
        bundleString=search_user_id;
        if (!Utility.isConnectedToInternet(getContext())) {
            // When offline, a dialog is shown and the list on screen stays as it was.
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }


        String authToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // The signed-in user id and the target id are both sent; when viewing your own list they
        // are the same value.
        Call<AchivementResponse> call = ApiUtils.getRetrofit().getUserAchievementData(authToken, user_id,search_user_id);
        // The result comes back through onResponse as an AchivementResponse body.
        call.enqueue((Callback) this);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        try {
            // Read before the success check; for a non-2xx response nothing else happens apart
            // from closing the progress dialog.
            BaseResponse body = response.body();

            // The progress dialog is closed for every response, successful or not.
            DialogManager.dismissApiProgressDialog();
            if (response.isSuccessful()) {

                // The body's runtime class, set by the Call that produced it, selects the parser.
                if (body instanceof AchivementResponse) {

                    parseAchievementResponse((AchivementResponse) body);
                }  else if (body instanceof DoLikeUnLikeResponse) {
                    parseDoLikeUnlikeResponse((DoLikeUnLikeResponse) body);
                } else if (body instanceof DoCommentResponse) {
                    parseDoCommentResponse((DoCommentResponse) body);

                } else if (body instanceof SaveUnsavePostResponse) {

                    parseSaveUnsavePostResponse((SaveUnsavePostResponse) body);
                }
            else {
                    // A 2xx response with a null or unmatched body lands here. instanceof is false
                    // for null, and onFailure with a null throwable only closes the dialog.
                    onFailure(call, null);
                }
            }
        } catch (Exception e) {
            // Any exception thrown while parsing or updating views is printed and swallowed, so
            // the screen is left as it was.
            e.printStackTrace();
        }
    }

    private void parseAchievementResponse(AchivementResponse response) {
        // There are three outcomes. Status true with data shows the list or the empty text. Status
        // false with data shows the server's error message. A null response or null data shows the
        // empty text.
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            achivementListData = response.getResponseData().getGetUserAchievements();
            if (achivementListData != null && achivementListData.size() > 0) {
                // A new adapter is built on every load and replaces the previous one, so a reload
                // redraws every row.
                achivementsAdapter = new AchivementsAdapter(getContext(), achivementListData,this,taggedPeopleList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                mRclAchievement.setLayoutManager(layoutManager);
                // With reverse layout, item 0 sits at the bottom and the last item of the server
                // list appears at the top.
                layoutManager.setReverseLayout(true);
                layoutManager.setStackFromEnd(true);
                mRclAchievement.setAdapter(achivementsAdapter);
            } else {
                // Both a null list and an empty list show the empty-state text.
                mTxtNoAchivements.setVisibility(View.VISIBLE);
            }

        } else if (response != null && response.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(),response.getResponseData().getErrorMessage());
        } else {
            mTxtNoAchivements.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sends the post id with the signed-in user's id. The result arrives as a
     * DoLikeUnLikeResponse.
     */
    private void callDoLikeUnLikeApi(AchivementListData postDataData) {

        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }


        String authToken=artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id=artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String post_id=postDataData.getPost_id();
        // Here post_id comes before user_id, while the comment and save calls pass user_id first.
        Call<DoLikeUnLikeResponse> call = ApiUtils.getRetrofit().doLikeUnLikeApi(authToken,post_id, user_id);
        call.enqueue((Callback) this);
    }
    private void parseDoLikeUnlikeResponse(DoLikeUnLikeResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            // On success the list is not patched: the cached data is dropped and the whole list is
            // fetched again for the same target as setUI.
            achivementListData = null;
            if (fromSearchUser.equals("SearchUserPostData")) {
                callGetAchievementApi(mStrAchievementUserId);

            }else {
                callGetAchievementApi(search_user_id);
            }

        } else {

            // A failed status without response data shows nothing.
            if (response != null && response.getResponseData() != null) {
                DialogManager.showErrorMessageDialog(getContext(),response.getResponseData().getErrormessage());
            }
        }
    }


    private void callDoCommentApi(  AchivementListData postDataData,String comment) {

        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }

        String authToken=artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id=artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String post_id=postDataData.getPost_id();

        // Also sends the post owner's id from the item and a fixed "0" argument.
        Call<DoCommentResponse> call = ApiUtils.getRetrofit().doCommentsApi(authToken,user_id,post_id,comment,"0",postDataData.getPost_user_id());
        call.enqueue((Callback) this);
    }
    private void parseDoCommentResponse(DoCommentResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            // Reloads the whole list, the same way as after a like.
            achivementListData = null;
            if (fromSearchUser.equals("SearchUserPostData")) {
                callGetAchievementApi(mStrAchievementUserId);

            }else {
                callGetAchievementApi(search_user_id);

            }

        } else {

            if (response != null && response.getResponseData() != null) {
                DialogManager.showErrorMessageDialog(getContext(),response.getResponseData().getErrormessage());
            }
        }
    }


    private void callSaveUnsaveApi(  AchivementListData postDataData) {

        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }

        String authToken=artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id=artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String post_id=postDataData.getPost_id();
        // The result arrives as a SaveUnsavePostResponse.
        Call<SaveUnsavePostResponse> call = ApiUtils.getRetrofit().doSaveUnsaveApi(authToken,user_id,post_id);
        call.enqueue((Callback) this);
    }
    private void parseSaveUnsavePostResponse(SaveUnsavePostResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            // Reloads the whole list, the same way as after a like.
            achivementListData = null;
            if (fromSearchUser.equals("SearchUserPostData")) {
                callGetAchievementApi(mStrAchievementUserId);

            }else {
                callGetAchievementApi(search_user_id);

            }

        } else {

            if (response != null && response.getResponseData() != null) {
                DialogManager.showErrorMessageDialog(getContext(),response.getResponseData().getErrormessage());
            }
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Network failures and unmatched bodies only close the progress dialog; the user sees no
        // message.
        DialogManager.dismissApiProgressDialog();
    }

    @Override
    public void onListItemDoLikeClick(AchivementListData postdata) {
        callDoLikeUnLikeApi(postdata);

    }


    @Override
    public void onListItemLikesClick(int position, View v, AchivementListData postdata) {
        // The likes screen, like the comments screen, gets only the post id under "postId".
        Fragment fragment = new LikesFragment();
        Bundle args = new Bundle();
        args.putString("postId",postdata.getPost_id());
        fragment.setArguments(args);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentLayout, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onListItemCommentClick(int position, View v, AchivementListData postdata) {

        Fragment fragment = new CommentsFragment();
        Bundle args = new Bundle();
        args.putString("postId",postdata.getPost_id());
        fragment.setArguments(args);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentLayout, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onListPersonalCommentClick(int position, View v, AchivementListData postdata) {
        // Besides the post id, the author's name, picture and post text are passed so the screen
        // can show them directly.
        Fragment fragment = new PersonalComUserFragment();
        Bundle args = new Bundle();
        args.putString("postId",postdata.getPost_id());
        args.putString("postUserName",postdata.getFullname());
        args.putString("postUserPic",postdata.getProfile_img_pic());
        args.putString("postDescription",postdata.getContent());
        fragment.setArguments(args);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentLayout, fragment);
        // Named with the fragment's class name, unlike the other transitions here that pass null,
        // so this entry can be popped by name.
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.commit();
    }

    @Override
    public void onListItemDoCommentClick(AchivementListData data, String comment) {
        callDoCommentApi(data,comment);

    }

    @Override
    public void onListItemSavePostClick(AchivementListData postdata) {
        callSaveUnsaveApi(postdata);

    }

    @Override
    public void onListItemClick(int position, View v, AchivementListData postdata) {

        // Only clicks on the whole row are handled; clicks from any other view id are ignored.
        switch (v.getId()) {

            case R.id.lyt_single_achivement:
                Fragment fragment = new AchivementDetailsFragment();
                Gson gson = new Gson();
                // The whole item is serialized with Gson, so the details screen must parse it back
                // into the same class.
                String json = gson.toJson(postdata);
                Bundle bundle = new Bundle();
                bundle.putString("AchivementPostData", json);
                bundle.putString("search_userId", bundleString);


                fragment.setArguments(bundle);

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragmentLayout, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
                break;

        }

    }


    @Override
    public void setProfilePic(CircleImageView tabProfieImg) {
        // The picture is chosen in order: the current profile's picture, which is also cached in
        // user_Profile_Picture, then the cached value, then the default drawable. For example, an
        // empty profile picture with an earlier cached URL loads that URL.
        // AppConstants.userProfile must be non-null here.
        if (!TextUtils.isEmpty(AppConstants.userProfile.getProfile_img_pic())) {
            AppConstants.user_Profile_Picture=AppConstants.userProfile.getProfile_img_pic();
            Glide.with(this).load(AppConstants.userProfile.getProfile_img_pic()).into(tabProfieImg);

        } else if(!TextUtils.isEmpty(AppConstants.user_Profile_Picture)){
            Glide.with(this).load(AppConstants.user_Profile_Picture).into(tabProfieImg);
        }
        else  tabProfieImg.setImageResource(R.drawable.ic_account_new);

    }

    @Override
    public void openBottomSheet(List<TaggedPeople> tagPeoplelist) {

        // requireActivity throws if the fragment is not attached when the sheet is requested.
        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity());
        // Inflated with a null parent because the dialog supplies the container.
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_tagpeople, null);
        dialog.setContentView(sheetView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        RecyclerView rvPeopleList;
        rvPeopleList = sheetView.findViewById(R.id.rvTagPeople);
        // Each call builds a new dialog and adapter showing the given list as passed.
        TagPeopleAdapter peopleAdapter = new TagPeopleAdapter(getContext(), tagPeoplelist);
        rvPeopleList.setAdapter(peopleAdapter);
        rvPeopleList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        dialog.show();

    }

}
