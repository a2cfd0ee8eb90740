/*
 * Shows a user's posts as a vertical list and lets the user like, comment on, save, edit, delete
 * and open them. The arguments choose between two modes: the signed-in user's own timeline or a
 * searched user's timeline. Every Retrofit call is enqueued with the fragment itself as the
 * callback, so all replies arrive in one onResponse, which picks a parser by the runtime type of
 * the body. Each successful like, comment, save or delete is followed by a fresh timeline request
 * instead of an in-place change to the list. Fields such as mStrPostId and mStrPostDescription
 * carry the chosen post from the menu tap to the menu item handler.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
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
import com.telrivex.artproject.api.model.GetSearchUserTimelineData;
import com.telrivex.artproject.api.model.GetUserTimelineData;
import com.telrivex.artproject.api.model.TaggedPeople;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.DeletePostResponse;
import com.telrivex.artproject.api.response.DoCommentResponse;
import com.telrivex.artproject.api.response.DoLikeUnLikeResponse;
import com.telrivex.artproject.api.response.GetSearchUserTimelineResponse;
import com.telrivex.artproject.api.response.GetUserTimelinesDataResponse;
import com.telrivex.artproject.api.response.SaveUnsavePostResponse;
import com.telrivex.artproject.ui.adapter.PortfolioAdapter;
import com.telrivex.artproject.ui.adapter.SearchUserPortfoiloAdapter;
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
 * Implements the listener interfaces of both list adapters, so one instance serves rows of either
 * list, and it also serves as the item listener of the post menu built in showMenu.
 */
public class PortfolioFragment extends Fragment implements Callback<BaseResponse>,
        PortfolioAdapter.OnListItemClickListener,
        PopupMenu.OnMenuItemClickListener,
SearchUserPortfoiloAdapter.OnListItemClickListener {
    private View rootView;
    private RecyclerView mRclUserTimeline;
    private ImageView imageView;
    /**
     * Mode switch read from the "fromSearchUser" argument. Only the exact value
     * "SearchUserPostData" selects the searched user's timeline; the empty default and any other
     * value select the own timeline.
     */
    String fromSearchUser="";
    /**
     * Id of the user whose posts are listed in search mode. It is sent as the third argument of
     * getSearchUserData and passed on to post details, and it stays empty when the argument is
     * absent.
     */
    String searchUserId="";

    private ArtPreferences artPreferences;
    private PortfolioAdapter portfolioAdapter;
    private SearchUserPortfoiloAdapter searchUserPortfoiloAdapter;
    /**
     * Gson JSON of the post whose menu was opened last. It is built in onListItemMenuClick and
     * handed to CreatePostFragment when Edit is chosen.
     */
    String mStrPostDescription = "";
    /**
     * Own-timeline rows from the last successful load. Each refetch triggered by a like, comment,
     * save or delete sets this to null first, and the new response then reassigns it.
     */
    private List<GetUserTimelineData> getUserTimelineDataDataList;
    private List<GetSearchUserTimelineData> getSearchUserTimelineDataList;
    /**
     * Post id captured in showMenu and read later by callDeletePost, so Delete acts on the post
     * whose menu was opened most recently.
     */
    private String mStrPostId;
    /**
     * Set false by an own-list like and true by a searched-user like. While it is true, onResponse
     * skips the own-timeline parser; onDestroyView resets it to false.
     */
    private boolean isSearch=false;
    private AppCompatTextView mTxtNoPortPosts;
    List<TaggedPeople> taggedPeopleList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // getExtras must run before setUI, because setUI reads fromSearchUser to choose which
        // timeline to request. The preferences instance must exist before any API call, since
        // every call reads the token and user id from it.
        rootView = inflater.inflate(R.layout.fragment_portfolio, container, false);
        artPreferences = ArtPreferences.getInstance(getContext());
        getExtras();
        setUI();
        return rootView;
    }

    /**
     * Copies the two optional arguments into fields. With no Bundle, or with a missing key, the
     * fields keep their empty-string defaults and the fragment behaves as the own-timeline view.
     */
    private void getExtras() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        if (args.containsKey("fromSearchUser")) {
            fromSearchUser = args.getString("fromSearchUser");
        }
        if (args.containsKey("searchUserId")) {
            searchUserId = args.getString("searchUserId");
        }
    }

    /**
     * Binds the list and the empty-state text, then starts exactly one of the two timeline
     * requests. The RecyclerView gets its layout manager and adapter only when the first non-empty
     * reply is parsed.
     */
    private void setUI() {
        mTxtNoPortPosts = rootView.findViewById(R.id.no_portfolio_post);
        mRclUserTimeline = rootView.findViewById(R.id.recyler_portfolio);
        if(fromSearchUser.equals("SearchUserPostData")) {
            callGetSearchedUserPostDetailsApi();
        }else {
            callGetUserPostDataApi();
        }
    }

    /**
     * Loads the signed-in user's own posts using the stored access token and user id. Without a
     * connection it shows the no-internet dialog and sends nothing. This is the only request here
     * that shows the progress dialog, which onResponse or onFailure later dismisses.
     */
    private void callGetUserPostDataApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(),
                    getActivity().findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(getContext());
        String strAccessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String strUserId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        Call<GetUserTimelinesDataResponse> userTimelineDataDataCall =
                ApiUtils.getRetrofit().getUserTimelineDataApi(strAccessToken, strUserId);
        // The double cast through the raw Callback type lets this fragment, declared as
        // Callback<BaseResponse>, receive a differently typed call. The real type of the body is
        // recovered in onResponse with instanceof.
        userTimelineDataDataCall.enqueue((Callback<GetUserTimelinesDataResponse>) (Callback) this);
    }

    /**
     * Loads the searched user's posts, sending the signed-in user's token and id together with
     * searchUserId. Unlike the own-timeline request, it shows no progress dialog.
     */
    private void callGetSearchedUserPostDetailsApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getActivity().getApplicationContext(),
                    getActivity().findViewById(android.R.id.content));
            return;
        }
        String strAccessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String strUserId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        Call<GetSearchUserTimelineResponse> userTimelineDataDataCall =
                ApiUtils.getRetrofit().getSearchUserData(strAccessToken,strUserId,searchUserId);
        userTimelineDataDataCall.enqueue((Callback<GetSearchUserTimelineResponse>) (Callback) this);
    }

    /**
     * Central handler for every call enqueued here. The progress dialog is dismissed first,
     * whatever the outcome. An unsuccessful HTTP status ends there. A successful one is routed by
     * body type, and a body of no listed type, including a null body, goes to onFailure. For
     * example, a GetUserTimelinesDataResponse arriving while isSearch is true matches no branch
     * and ends in onFailure.
     */
    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        BaseResponse body = response.body();
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {
            if (body instanceof GetUserTimelinesDataResponse && !isSearch) {
                parseUserTimeLineListResponse((GetUserTimelinesDataResponse) body);
            } else if (body instanceof DoLikeUnLikeResponse) {
                // Only the timeline this tab shows is fetched again.
                if (fromSearchUser.equals("SearchUserPostData"))
                    parseDoSearchUserLikeUnlikeResponse((DoLikeUnLikeResponse) body);
                else
                    parseDoLikeUnlikeResponse((DoLikeUnLikeResponse) body);
            } else if (body instanceof DoCommentResponse) {
                // Comment replies, like like replies, refresh the timeline chosen by the
                // fromSearchUser mode.
                if (fromSearchUser.equals("SearchUserPostData"))
                    parseSerarchUserDoCommentResponse((DoCommentResponse) body);
                else
                    parseDoCommentResponse((DoCommentResponse) body);
            } else if (body instanceof DeletePostResponse) {
                // Delete replies, and save replies below, always refresh the own timeline,
                // whatever the mode.
                parseDeletePostResponse((DeletePostResponse) body);
            } else if (body instanceof GetSearchUserTimelineResponse) {
                parseSearchedUserTimelineDataResponse((GetSearchUserTimelineResponse) body);
            } else if (body instanceof SaveUnsavePostResponse) {
                    parseSaveUnsavePostResponse((SaveUnsavePostResponse) body);
                }else
                onFailure(call, null);
        }
    }

    /**
     * Also reached from onResponse with a null Throwable. It only dismisses the progress dialog
     * and shows the user nothing.
     */
    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }

    /**
     * Fills the searched-user list from a reply. The first non-empty reply creates the adapter and
     * attaches it with a vertical LinearLayoutManager; later replies pass the new list to the
     * existing adapter and redraw all rows. An empty or null list shows the no-posts text, and any
     * attached adapter is left as it is. A reply with a false status but with response data shows
     * the server's error message. A null reply, or one with null data, shows nothing.
     */
    private void parseSearchedUserTimelineDataResponse(
            GetSearchUserTimelineResponse getUserTimelinesDataResponse) {
        if (getUserTimelinesDataResponse != null && getUserTimelinesDataResponse.isResponseStatus()
                && getUserTimelinesDataResponse.getResponseData() != null) {
            getSearchUserTimelineDataList = getUserTimelinesDataResponse.getResponseData().
                    getGetSearchUserTimelineDetails();
            if (getSearchUserTimelineDataList != null && getSearchUserTimelineDataList.size() > 0) {
                // The adapter is null on first load and again after onDestroyView, so a recreated
                // view gets a new adapter bound to its new RecyclerView.
                if (searchUserPortfoiloAdapter == null) {
                    mTxtNoPortPosts.setVisibility(View.GONE);
                    searchUserPortfoiloAdapter = new SearchUserPortfoiloAdapter(
                            getContext(), getSearchUserTimelineDataList, this,taggedPeopleList);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    mRclUserTimeline.setLayoutManager(linearLayoutManager);
                    mRclUserTimeline.setAdapter(searchUserPortfoiloAdapter);
                } else {
                    mTxtNoPortPosts.setVisibility(View.GONE);
                    searchUserPortfoiloAdapter.setData(getSearchUserTimelineDataList);
                    searchUserPortfoiloAdapter.notifyDataSetChanged();
                }
            } else
                mTxtNoPortPosts.setVisibility(View.VISIBLE);
        } else if (getUserTimelinesDataResponse != null
                && getUserTimelinesDataResponse.getResponseData() != null)
            DialogManager.showErrorMessageDialog(getContext(),
                getUserTimelinesDataResponse.getResponseData().getErrorMessage());
    }
    /**
     * Same flow as the searched-user parser, applied to the own timeline. The one difference is on
     * empty data: an existing adapter is told to clear through clearAdapter before the no-posts
     * text is shown.
     */
    private void parseUserTimeLineListResponse(
            GetUserTimelinesDataResponse getUserTimelinesDataResponse) {
        if (getUserTimelinesDataResponse != null && getUserTimelinesDataResponse.isResponseStatus()
                && getUserTimelinesDataResponse.getResponseData() != null) {
            getUserTimelineDataDataList = getUserTimelinesDataResponse.getResponseData().
                    getGetUserTimelineDetails();
            if (getUserTimelineDataDataList != null && getUserTimelineDataDataList.size() > 0) {
                if (portfolioAdapter == null) {
                    mTxtNoPortPosts.setVisibility(View.GONE);
                    portfolioAdapter = new PortfolioAdapter(getContext(), getUserTimelineDataDataList,
                            this,taggedPeopleList,false);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    mRclUserTimeline.setLayoutManager(linearLayoutManager);
                    mRclUserTimeline.setAdapter(portfolioAdapter);
                } else {
                    mTxtNoPortPosts.setVisibility(View.GONE);
                    portfolioAdapter.setData(getUserTimelineDataDataList);
                    portfolioAdapter.notifyDataSetChanged();
                }
            } else {
                if (portfolioAdapter != null) {
                    portfolioAdapter.clearAdapter();
                }
                mTxtNoPortPosts.setVisibility(View.VISIBLE);
            }
        } else if (getUserTimelinesDataResponse != null
                && getUserTimelinesDataResponse.getResponseData() != null)
            DialogManager.showErrorMessageDialog(getContext(), getUserTimelinesDataResponse.getResponseData().
                    getErrorMessage());
    }

    /**
     * Taps on a row's poster are ignored by this fragment.
     */
    @Override
    public void onPostUserClick(GetUserTimelineData data) {
    }

    /**
     * Toggles the like on one own-list post. This API takes the post id before the user id,
     * whereas the comment, save and delete calls take the user id first. The reply arrives in
     * onResponse as a DoLikeUnLikeResponse.
     */
    private void callDoLikeUnLikeApi(GetUserTimelineData data) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(),
                    getActivity().findViewById(android.R.id.content));
            return;
        }
        String strAccessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String strUserId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String strPostId = data.getPost_id();
        Call<DoLikeUnLikeResponse> likeCall =
                ApiUtils.getRetrofit().doLikeUnLikeApi(strAccessToken, strPostId, strUserId);
        likeCall.enqueue((Callback<DoLikeUnLikeResponse>) (Callback) this);
    }

    /**
     * On success it drops the cached list and requests the own timeline again, so the like state
     * shown comes from the server. A false status with data shows the error message; a null reply
     * is ignored.
     */
    private void parseDoLikeUnlikeResponse(DoLikeUnLikeResponse doLikeUnLikeResponse) {
        if (doLikeUnLikeResponse != null && doLikeUnLikeResponse.isResponseStatus()
                && doLikeUnLikeResponse.getResponseData() != null) {
            getUserTimelineDataDataList = null;
            callGetUserPostDataApi();
        } else if (doLikeUnLikeResponse != null && doLikeUnLikeResponse.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(),
                    doLikeUnLikeResponse.getResponseData().getErrormessage());
        }
    }

    /**
     * Posts a comment typed in a row. The fixed string "0" and the post owner's id are sent after
     * the comment text, in that order.
     */
    private void callDoCommentApi(GetUserTimelineData data,String mStrComment) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(),
                    getActivity().findViewById(android.R.id.content));
            return;
        }

        String strUserId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String strAccessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String strPostId = data.getPost_id();
        Call<DoCommentResponse> doCommentResponseCall = ApiUtils.getRetrofit().doCommentsApi(
                strAccessToken,strUserId,  strPostId,mStrComment, "0",
                data.getPost_user_id());
        doCommentResponseCall.enqueue((Callback<DoCommentResponse>) (Callback) this);
    }

    /**
     * Mirrors the like parser: success refetches the own timeline, and a false status with data
     * shows its error message.
     */
    private void parseDoCommentResponse(DoCommentResponse doCommentResponse) {
        if (doCommentResponse != null && doCommentResponse.isResponseStatus()
                && doCommentResponse.getResponseData() != null) {
            getUserTimelineDataDataList = null;
            callGetUserPostDataApi();
        } else if (doCommentResponse != null && doCommentResponse.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(),
                    doCommentResponse.getResponseData().getErrormessage());
        }
    }

    /**
     * Opens the likes list for the post in the shared fragmentLayout container. Adding the
     * transaction to the back stack lets Back return to this portfolio.
     */
    @Override
    public void onListItemLikesClick(int position, View view,
                                     GetUserTimelineData getUserTimelineData) {
        Fragment mFragment = new LikesFragment();
        Bundle mArgs = new Bundle();
        mArgs.putString("postId", getUserTimelineData.getPost_id());
        mFragment.setArguments(mArgs);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentLayout, mFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Same navigation as the likes screen, but opens the comments list for the post.
     */
    @Override
    public void onListItemCommentClick(int position, View view, GetUserTimelineData getHomeTimelineData) {
        Fragment mFragment = new CommentsFragment();
        Bundle mArgs = new Bundle();
        mArgs.putString("postId", getHomeTimelineData.getPost_id());
        mFragment.setArguments(mArgs);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentLayout, mFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Opens PersonalComUserFragment with the post id, owner name, owner picture and post text. Its
     * back-stack entry is named after the fragment class, while the likes and comments entries
     * have no name.
     */
    @Override
    public void onListPersonalCommentClick(int position, View view,
                                           GetUserTimelineData getUserTimelineData) {
        Fragment mFragment = new PersonalComUserFragment();
        Bundle mArgs = new Bundle();
        mArgs.putString("postId", getUserTimelineData.getPost_id());
        mArgs.putString("postUserName", getUserTimelineData.getFullname());
        mArgs.putString("postUserPic", getUserTimelineData.getProfile_img_pic());
        mArgs.putString("postDescription", getUserTimelineData.getContent());
        mFragment.setArguments(mArgs);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentLayout, mFragment);
        transaction.addToBackStack(mFragment.getClass().getName());
        transaction.commit();
    }


    @Override
    public void onListItemDoLikeClick(GetUserTimelineData data) {
        // The flag is cleared before the call so the own-timeline reply that follows this like
        // gets parsed.
        isSearch = false;
        callDoLikeUnLikeApi(data);
    }

    @Override
    public void onListItemDoCommentClick(GetUserTimelineData data,String mStrComment) {
        callDoCommentApi(data, mStrComment);
    }

    @Override
    public void onListItemMenuClick(int position, View view, GetUserTimelineData data) {
        // showMenu records the post id for Delete, and the JSON stored right after is what Edit
        // passes on. Both values are read only when a menu item is tapped, which happens after
        // this method returns.
        showMenu(position, view, data);
        Gson gson = new Gson();
        mStrPostDescription = gson.toJson(data);
    }

    @Override
    public void onListItemSavePostClick(GetUserTimelineData data) {
        callSaveUnsaveApi(data);
    }

    @Override
    public void setProfilePic(CircleImageView imageView) {
        // Loads an avatar from shared static state rather than from the row's post. The order is
        // the picture of AppConstants.userProfile (also copied into
        // AppConstants.user_Profile_Picture), then that stored copy, then the default account
        // drawable.
        if (!TextUtils.isEmpty(AppConstants.userProfile.getProfile_img_pic())) {
            AppConstants.user_Profile_Picture = AppConstants.userProfile.getProfile_img_pic();
            Glide.with(this).load(AppConstants.userProfile.getProfile_img_pic()).into(imageView);
        } else if (!TextUtils.isEmpty(AppConstants.user_Profile_Picture)) {
            Glide.with(this).load(AppConstants.user_Profile_Picture).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_account_new);
        }
    }

    @Override
    public void onListItemClick(int position, View view, GetUserTimelineData postData) {
        // Only taps on the row layout open post details. The post is sent as Gson JSON under
        // "PostData", with isHome false and isPortfolio true.
        if (view.getId() == R.id.lyt_single_portfoilo) {
            Intent intent = new Intent(getContext(), PostDetailsFragment.class);
            PostDetailsFragment fragment = new PostDetailsFragment();
            Gson gson = new Gson();
            String mStrJson = gson.toJson(postData);
            Bundle mArgs = new Bundle();
            mArgs.putString("PostData", mStrJson);
            mArgs.putBoolean("isHome",false);
            mArgs.putBoolean("isPortfolio",true);
            fragment.setArguments(mArgs);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentLayout, fragment);
            transaction.addToBackStack(fragment.getClass().getName());
            transaction.commit();
        }
    }

    /**
     * Lists a post's tagged people vertically in a bottom sheet that Back or a tap outside closes.
     * requireActivity throws if the fragment is not attached.
     */
    @Override
    public void openBottomSheet(List<TaggedPeople> taggedPeopleList) {
        BottomSheetDialog dialogBottomsheet = new BottomSheetDialog(requireActivity());
        View v = getLayoutInflater().inflate(R.layout.bottom_sheet_tagpeople, null);
        dialogBottomsheet.setContentView(v);
        dialogBottomsheet.setCancelable(true);
        dialogBottomsheet.setCanceledOnTouchOutside(true);
        RecyclerView rvTagPeople = v.findViewById(R.id.rvTagPeople);
        rvTagPeople.setAdapter(new TagPeopleAdapter(getContext(),taggedPeopleList));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvTagPeople.setLayoutManager(layoutManager);
        dialogBottomsheet.show();
    }

    /**
     * Toggles the saved state of a post. The reply reaches parseSaveUnsavePostResponse through
     * onResponse.
     */
    private void callSaveUnsaveApi(GetUserTimelineData data) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(),
                    getActivity().findViewById(android.R.id.content));
            return;
        }
        String strAccessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String strUserId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String strPostId = data.getPost_id();
        Call<SaveUnsavePostResponse> saveCall =
                ApiUtils.getRetrofit().doSaveUnsaveApi(strAccessToken, strUserId, strPostId);
        saveCall.enqueue((Callback<SaveUnsavePostResponse>) (Callback) this);
    }

    /**
     * Success refetches the own timeline; a false status with data shows the error message.
     */
    private void parseSaveUnsavePostResponse(SaveUnsavePostResponse doLikeUnLikeResponse) {
        if (doLikeUnLikeResponse != null && doLikeUnLikeResponse.isResponseStatus()
                && doLikeUnLikeResponse.getResponseData() != null) {
            getUserTimelineDataDataList = null;
            callGetUserPostDataApi();
        } else if (doLikeUnLikeResponse != null && doLikeUnLikeResponse.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(),
                    doLikeUnLikeResponse.getResponseData().getErrormessage());
        }
    }

    /**
     * Builds the post menu anchored to the tapped view, with this fragment as the item listener.
     * On API 22 and above the popup aligns to the end edge and uses the MyPopupMenu style; below
     * that it uses the plain constructor.
     */
    public void showMenu(int position, View v, GetUserTimelineData data) {
        PopupMenu popup = new PopupMenu(getContext(), v);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
            popup = new PopupMenu(getContext(), v, Gravity.END,0,R.style.MyPopupMenu);
        else
            popup = new PopupMenu(getContext(),v);
        mStrPostId = data.getPost_id();
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.menu_post);
        popup.show();
    }

    /**
     * Edit replaces the container with CreatePostFragment, passing the JSON saved by
     * onListItemMenuClick under "postDetails". Delete sends the delete request for mStrPostId.
     * Returning true marks the item as handled, and any other id returns false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_edit:
                Fragment fragment = new CreatePostFragment();
                Bundle mArgs = new Bundle();
                mArgs.putString("postDetails", mStrPostDescription);
                fragment.setArguments(mArgs);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragmentLayout, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
                return true;
            case R.id.menu_delete:
                callDeletePost();
                return true;
            default:
                return false;
        }
    }

    /**
     * Sends the delete request for mStrPostId as soon as Delete is tapped, with no confirmation
     * step in this method. The reply is handled by parseDeletePostResponse.
     */
    private void callDeletePost() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(),
                    getActivity().findViewById(android.R.id.content));
            return;
        }
        String strAccessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String strUserId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        Call<DeletePostResponse> deleteCall =
                ApiUtils.getRetrofit().deletePostApi(strAccessToken, strUserId, mStrPostId);
        deleteCall.enqueue((Callback<DeletePostResponse>) (Callback) this);
    }

    /**
     * Success refetches the own timeline, so the list is rebuilt from the server's current posts.
     * A false status with data shows the error message.
     */
    private void parseDeletePostResponse(DeletePostResponse doLikeUnLikeResponse) {
        if (doLikeUnLikeResponse != null && doLikeUnLikeResponse.isResponseStatus()
                && doLikeUnLikeResponse.getResponseData() != null) {
            getUserTimelineDataDataList = null;
            callGetUserPostDataApi();
        } else if (doLikeUnLikeResponse != null && doLikeUnLikeResponse.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(),
                    doLikeUnLikeResponse.getResponseData().getErrormessage());
        }
    }

    /**
     * Search-list counterpart of the likes navigation, with the same target screen and "postId"
     * argument.
     */
    @Override
    public void onSearchUserListItemLikesClick(int position, View view, GetSearchUserTimelineData getUserTimelineData) {
        Fragment mFragment = new LikesFragment();
        Bundle mArgs = new Bundle();
        mArgs.putString("postId", getUserTimelineData.getPost_id());
        mFragment.setArguments(mArgs);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentLayout, mFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onSearchUserListItemCommentClick(int position, View view, GetSearchUserTimelineData getHomeTimelineData) {
        Fragment mFragment = new CommentsFragment();
        Bundle mArgs = new Bundle();
        mArgs.putString("postId", getHomeTimelineData.getPost_id());
        mFragment.setArguments(mArgs);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentLayout, mFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Opens PersonalCommentFragment, a different screen from the own-list one, and also passes the
     * post owner's id under "postUserId".
     */
    @Override
    public void onSearchUserListPersonalCommentClick(int position, View view, GetSearchUserTimelineData getUserTimelineData) {
        Fragment mFragment = new PersonalCommentFragment();
        Bundle mArgs = new Bundle();
        mArgs.putString("postId", getUserTimelineData.getPost_id());
        mArgs.putString("postUserName", getUserTimelineData.getFullname());
        mArgs.putString("postUserPic", getUserTimelineData.getProfile_img_pic());
        mArgs.putString("postDescription", getUserTimelineData.getContent());
        mArgs.putString("postUserId", getUserTimelineData.getPost_user_id());
        mFragment.setArguments(mArgs);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentLayout, mFragment);
        transaction.addToBackStack(mFragment.getClass().getName());
        transaction.commit();
    }

    @Override
    public void onSearchUserListItemDoLikeClick(GetSearchUserTimelineData data) {
        // Setting isSearch true makes onResponse skip own-timeline replies until an own-list like
        // clears it. The like reply itself refreshes the timeline chosen by fromSearchUser.
        isSearch = true;
        callSerarchUserDoLikeUnLikeApi(data);
    }

    @Override
    public void onSearchUserListItemDoCommentClick(GetSearchUserTimelineData data,String mStrComment) {
        callSerarchUserDoCommentApi(data, mStrComment);
    }

    @Override
    public void onListSearchUserItemClick(int position, View view, GetSearchUserTimelineData getUserTimelineData) {
        // Same details navigation as the own list, but with isHome true and the searched user's id
        // added under "searchUserId".
        if (view.getId() == R.id.lyt_single_searchuser_portfoilo) {
            PostDetailsFragment fragment = new PostDetailsFragment();
            Gson gson = new Gson();
            String mStrJson = gson.toJson(getUserTimelineData);
            Bundle mArgs = new Bundle();
            mArgs.putString("PostData", mStrJson);
            mArgs.putBoolean("isHome",true);
            mArgs.putBoolean("isPortfolio",true);
            mArgs.putString("searchUserId",searchUserId);
            fragment.setArguments(mArgs);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentLayout, fragment);
            transaction.addToBackStack(fragment.getClass().getName());
            transaction.commit();
        }
    }

    /**
     * Same tagged-people bottom sheet, opened from rows of the searched-user list.
     */
    @Override
    public void openBottomSheetSearch(List<TaggedPeople> taggedPeopleList) {
        BottomSheetDialog dialogBottomsheet = new BottomSheetDialog(requireActivity());
        View v = getLayoutInflater().inflate(R.layout.bottom_sheet_tagpeople, null);
        dialogBottomsheet.setContentView(v);
        dialogBottomsheet.setCancelable(true);
        dialogBottomsheet.setCanceledOnTouchOutside(true);
        RecyclerView rvTagPeople = v.findViewById(R.id.rvTagPeople);
        rvTagPeople.setAdapter(new TagPeopleAdapter(getContext(),taggedPeopleList));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvTagPeople.setLayoutManager(layoutManager);
        dialogBottomsheet.show();
    }

    /**
     * Uses the same sources in the same order as setProfilePic, so it also reads
     * AppConstants.userProfile and not the searched row's data.
     */
    @Override
    public void setSearchProfilePic(CircleImageView imageView) {
        if (!TextUtils.isEmpty(AppConstants.userProfile.getProfile_img_pic())) {
            AppConstants.user_Profile_Picture = AppConstants.userProfile.getProfile_img_pic();
            Glide.with(this).load(AppConstants.userProfile.getProfile_img_pic()).into(imageView);
        } else if (!TextUtils.isEmpty(AppConstants.user_Profile_Picture)) {
            Glide.with(this).load(AppConstants.user_Profile_Picture).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_account_new);
        }
    }

    /**
     * Same like request as the own list. Because the reply is dispatched by fromSearchUser, in
     * search mode it reaches parseDoSearchUserLikeUnlikeResponse.
     */
    private void callSerarchUserDoLikeUnLikeApi(GetSearchUserTimelineData data) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(),
                    getActivity().findViewById(android.R.id.content));
            return;
        }
        String strAccessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String strUserId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String strPostId = data.getPost_id();
        Call<DoLikeUnLikeResponse> likeCall =
                ApiUtils.getRetrofit().doLikeUnLikeApi(strAccessToken, strPostId, strUserId);
        likeCall.enqueue((Callback<DoLikeUnLikeResponse>) (Callback) this);
    }

    /**
     * Success drops the cached searched list and reloads that user's posts; otherwise the error
     * message from the reply data is shown.
     */
    private void parseDoSearchUserLikeUnlikeResponse(DoLikeUnLikeResponse doLikeUnLikeResponse) {
        if (doLikeUnLikeResponse != null && doLikeUnLikeResponse.isResponseStatus()
                && doLikeUnLikeResponse.getResponseData() != null) {
            getSearchUserTimelineDataList = null;
            callGetSearchedUserPostDetailsApi();
        } else {
            DialogManager.showErrorMessageDialog(getContext(),
                    doLikeUnLikeResponse.getResponseData().getErrormessage());
        }
    }

    /**
     * Same comment request as the own list, sent for a post in the searched user's list.
     */
    private void callSerarchUserDoCommentApi(GetSearchUserTimelineData data,String mStrComment) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(),
                    getActivity().findViewById(android.R.id.content));
            return;
        }

        String strUserId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String strAccessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String strPostId = data.getPost_id();
        Call<DoCommentResponse> doCommentResponseCall = ApiUtils.getRetrofit().doCommentsApi(
                strAccessToken,strUserId,  strPostId,mStrComment, "0",
                data.getPost_user_id());
        doCommentResponseCall.enqueue((Callback<DoCommentResponse>) (Callback) this);
    }

    /**
     * Success reloads the searched user's posts; otherwise the error message from the reply data
     * is shown.
     */
    private void parseSerarchUserDoCommentResponse(DoCommentResponse doCommentResponse) {
        if (doCommentResponse != null && doCommentResponse.isResponseStatus()
                && doCommentResponse.getResponseData() != null) {
            getSearchUserTimelineDataList = null;
            callGetSearchedUserPostDetailsApi();
        } else {
            DialogManager.showErrorMessageDialog(getContext(),
                    doCommentResponse.getResponseData().getErrormessage());
        }
    }

    /**
     * Both adapters were attached to the destroyed view's RecyclerView. Nulling them makes the
     * next parse build new ones for the new view, and resetting isSearch lets own-timeline replies
     * be parsed again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        portfolioAdapter = null;
        searchUserPortfoiloAdapter = null;
        isSearch = false;
    }
}
