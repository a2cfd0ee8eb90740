/*
 * Lets the user pick people from their following list to tag in a post. onCreateView requests the
 * following list, binds the views and reads the post text and attachments from the arguments. The
 * reply reaches onResponse, which passes it to parseFollowersListResponse to cache the list and
 * attach a TagPostAdapter. The adapter reports the current picks through onTagPersonClick into the
 * static lists, and the search box filters or refetches the cache. Done publishes the picks to
 * AppConstants before popping the back stack, while Back pops without publishing.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.FollowingListData;
import com.telrivex.artproject.api.model.PostAttachment;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.FollowersListRespons;
import com.telrivex.artproject.api.response.FollowingListResponse;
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

/**
 * This is a fragment for picking people from the user's following list to tag in a post.
 * Holds reference to {@link TagPostAdapter}, {@link ArtPreferences}.
 */

public class TagPostFragment extends Fragment implements Callback<BaseResponse>,
        TagPostAdapter.TagPostResponse {

    private View rootView;

    private RecyclerView mRylTagPostPeople;

    private ImageView mImgBack;

    private TextView mTxtDone;

    private TagPostAdapter tagPostAdapter;

    /**
     * Following list cached from the latest reply. The search box filters it into
     * followingSearchList without changing it, but clearData empties it in place.
     */
    private List<FollowingListData> followingList;

    private ArtPreferences artPreferences;

    /**
     * Static, so the selection outlives this fragment. They are cleared in onCreateView and
     * published to AppConstants only when Done is pressed.
     */
    public static List<String> myTagListDone;
    public static List<String> myTagNameList;

    private AppCompatEditText searchText;

    private AppCompatTextView no_followers;

    private AppCompatTextView name, date, post_content, location;

    private String current = "";

    /**
     * First three characters of the search text once it grows past three, reset when the box is
     * emptied; no query is tracked, since the following-list request carries none.
     */
    private String previous = "";

    private LinearLayout lyt_search;

    /**
     * Post text from the arguments, set only when the CREATE_POST_TEXT key is present.
     */
    String post_text;

    /**
     * Replaced in getExtras by the argument list, which is null when ATTACH_MEDIA_FILES is absent.
     */
    private ArrayList<PostAttachment> postAttachmentList = new ArrayList<>();

    /**
     * Rebuilt on each change past three characters from the full names that contain the typed
     * text.
     */
    private List<FollowingListData> followingSearchList;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_tag_post,
                container, false);
        artPreferences = ArtPreferences.getInstance(getContext());
        myTagListDone = null;
        myTagNameList = null;
        // The request is only enqueued here; its reply is handled later through onResponse, after
        // setUI below has bound the list and the no-followers text.
        callGetFollowingListApi();
        setUI();
        getExtras();
        return rootView;
    }


    /**
     * This method used for getting the extra.
     */
    private void getExtras() {
        Bundle extras = getArguments();
        if (extras == null) {
            return;
        }
        // The value is read with toString, so any stored type is turned into text.
        if (extras.containsKey(AppConstants.CREATE_POST_TEXT)) {
            post_text = extras.get(AppConstants.CREATE_POST_TEXT).toString();
        }
        postAttachmentList = extras.getParcelableArrayList(AppConstants.ATTACH_MEDIA_FILES);
    }

    /**
     * Binds the views and sets up their listeners.
     */
    private void setUI() {
        mRylTagPostPeople = rootView.findViewById(R.id.ryl_tag_list);
        no_followers = rootView.findViewById(R.id.no_followers);
        mImgBack = rootView.findViewById(R.id.back_tag_people);
        mTxtDone = rootView.findViewById(R.id.txt_Done);
        searchText = rootView.findViewById(R.id.edt_search);
        // Back pops this screen without touching AppConstants, so tags published earlier stay as
        // they were.
        mImgBack.setOnClickListener(v -> {
            getActivity().getSupportFragmentManager().popBackStack();
        });
        mTxtDone.setOnClickListener(v -> {
            getActivity().getSupportFragmentManager().popBackStack();
            // If nothing was tapped in this visit, null is published.
            AppConstants.tagList = myTagListDone;
            AppConstants.tagListName = myTagNameList;
        });

        searchText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Three characters show the cache again when they are the prefix of a longer text just
            // cut back, and refetch otherwise. Longer text filters the cache by full name, and
            // empty text resets and refetches. Example: "Ann" fetches; "Anna" sets previous to
            // "Ann" and keeps the names containing "Anna"; deleting back to "Ann" shows the whole
            // cache again.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                if (searchText.getText().length() > 0) {

                    if (searchText.getText().length()==3) {
                        if(previous.equals(searchText.getText().toString())){
                            if(followingList!=null&&followingList.size()!=0) {
                                tagPostAdapter.setSearchList(followingList);
                                tagPostAdapter.notifyDataSetChanged();
                            }

                        }else{
                            // The following-list request takes no search text, so this reloads the
                            // entire list, which later longer text is filtered from.
                            callGetFollowingListApi();
                        }

                    } else if (searchText.getText().length() > 3) {
                        followingSearchList = new ArrayList<>();
                        previous = searchText.getText().toString().substring(0, 3);
                        String word = searchText.getText().toString().trim();

                        if (followingList != null && !followingList.isEmpty()) {
                            int size = followingList.size();
                            for (int i = 0; i < size; i++) {
                                // Matching is case-sensitive and on full name only, unlike the
                                // search screen, which also checks email and username ignoring
                                // case.
                                if (followingList.get(i).getFullname().contains(word))
                                    followingSearchList.add(followingList.get(i));
                            }
                            if (followingSearchList.size() > 0) {
                                tagPostAdapter.setSearchList(followingSearchList);
                                tagPostAdapter.notifyDataSetChanged();
                                no_followers.setVisibility(View.GONE);
                            } else {
                                // With no match the no-followers text is shown and the adapter
                                // emptied, while followingList stays whole for the next keystroke.
                                no_followers.setVisibility(View.VISIBLE);
                                if (tagPostAdapter != null)
                                    tagPostAdapter.clearAdapter();
                            }
                        } else {

                            if (previous.equals(searchText.getText().toString())) {
                                if (followingList.size() > 0) {
                                    tagPostAdapter.setSearchList(followingList);
                                    tagPostAdapter.notifyDataSetChanged();
                                    no_followers.setVisibility(View.GONE);
                                } else {
                                    no_followers.setVisibility(View.VISIBLE);
                                    clearData();
                                }
                            } else {
                                // With no cache to filter, it is cleared and the whole list is
                                // requested again.
                                clearData();
                                callGetFollowingListApi();
                            }


                        }

                    }
                } else {
                    // An emptied box reloads the whole following list so every followed user is
                    // listed again.
                    previous = "";
                    no_followers.setVisibility(View.GONE);
                    clearData();
                    callGetFollowingListApi();
                }
            }

        });

    }

    /**
     * Empties the cached following list in place and asks the adapter, when one exists, to redraw.
     */
    public void clearData() {
        if (followingList != null && !followingList.isEmpty()) {
            // Clear the data in list
            followingList.clear();
        }
        if (tagPostAdapter != null)
            tagPostAdapter.notifyDataSetChanged();

    }

    /**
     * This method used for call the followers list api
     */
    private void callGetFollowersListApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), rootView.findViewById(android.R.id.content));
            return;
        }
        String userAccessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // Sends the follower-list request; onResponse recognises this reply type but takes nothing
        // from it.
        ApiUtils.getRetrofit().getFollowersList(userAccessToken, userId)
                .enqueue((Callback<FollowersListRespons>) (Callback) this);
    }

    private void callGetFollowingListApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String userAccessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // The double cast through the raw Callback lets this Callback<BaseResponse> receive the
        // typed reply, which onResponse then sorts by body type.
        ApiUtils.getRetrofit().getFollowingList(userAccessToken, userId)
                .enqueue((Callback<FollowingListResponse>) (Callback) this);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // A null body or an unknown type goes to onFailure, which only dismisses the progress
        // dialog.
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {
            if (baseResponse instanceof FollowersListRespons) {
                FollowersListRespons followersListRespons = (FollowersListRespons) baseResponse;
            } else if (baseResponse instanceof FollowingListResponse) {
                parseFollowersListResponse((FollowingListResponse) baseResponse);
            } else {
                onFailure(call, null);
            }
        }
    }

    /**
     * This is a method used for parsing the response of the following list
     *
     * @param followersListRespons, this is a param contains Default Response of Following List Api
     *                              call.
     */
    private void parseFollowersListResponse(FollowingListResponse followersListRespons) {
        if (followersListRespons != null && followersListRespons.isResponseStatus() && followersListRespons.getResponseData() != null) {
            // The list from getUserFollowerDetails becomes the cache, and each successful
            // non-empty reply builds and attaches a new TagPostAdapter.
            followingList = followersListRespons.getResponseData().getUserFollowerDetails();
            if (followingList != null && followingList.size() > 0) {
                tagPostAdapter = new TagPostAdapter(getContext(), followingList,
                        this);
                mRylTagPostPeople.setLayoutManager(new LinearLayoutManager(getContext()));
                mRylTagPostPeople.setAdapter(tagPostAdapter);
            } else {
                // An empty list shows the no-followers text and leaves any earlier adapter in
                // place.
                no_followers.setVisibility(View.VISIBLE);
            }

        } else if (followersListRespons != null && followersListRespons.getResponseData() != null) {
            // A failed status that still carries data shows the server's error text; a null body
            // or null data shows nothing.
            DialogManager.showErrorMessageDialog(getContext(), followersListRespons.getResponseData().getErrorMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }

    @Override
    public void onFollowersUserClick(FollowingListData followingListData) {
    }

    @Override
    public void onTagPersonClick(List<String> mTagList, List<String> mTagListName) {
        // The adapter passes its current selections here, and they are kept only until Done copies
        // them to AppConstants.
        myTagListDone = mTagList;
        myTagNameList = mTagListName;
    }

}
