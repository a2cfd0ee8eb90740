/*
 * Shows one achievement post that arrives as JSON in the fragment arguments. It renders the author
 * and tagged names, the description, a relative age, like and comment counts, and a horizontally
 * snapping media list with dot indicators, and it wires buttons for liking, saving, commenting and
 * opening the likes, comments and personal-comment screens. Every request made here (save,
 * unfollow, like, comment and the two refresh calls) enqueues this fragment as its callback, and
 * onResponse routes each body by its runtime subtype to a matching parser. After a successful like
 * or comment, the achievement list and the feed are both fetched again, and any entry with the
 * same post id rewrites the counters and the like icon. Video players are paused and released in
 * onPause and resumed in onResume through PlayerViewAdapter's companion.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.APIInterface;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.AchivementListData;
import com.telrivex.artproject.api.model.GetUserTimelineData;
import com.telrivex.artproject.api.model.PostImages;
import com.telrivex.artproject.api.model.TaggedPeople;
import com.telrivex.artproject.api.response.AchivementResponse;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.DoCommentResponse;
import com.telrivex.artproject.api.response.DoLikeUnLikeResponse;
import com.telrivex.artproject.api.response.GetPostDataResponse;
import com.telrivex.artproject.api.response.SaveUnsavePostResponse;
import com.telrivex.artproject.api.response.UnFollowResponse;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.adapter.CustomVideoPlayerAdapter;
import com.telrivex.artproject.ui.adapter.PlayerViewAdapter;
import com.telrivex.artproject.ui.adapter.RecyclerViewScrollListener;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing Callback<BaseResponse> lets one instance take every Retrofit response; the request
 * sites cast this through the raw Callback type so it fits each typed call.
 */
public class AchivementDetailsFragment extends Fragment implements Callback<BaseResponse>, ViewPager.OnPageChangeListener {
    /**
     * Access token and user id are read from preferences in setUI and sent with every request
     * below.
     */
    ArtPreferences artPreferences;
    private String access_token, user_Id;
    private View rootView;
    private CircleImageView profile_pic;
    private AppCompatTextView mTxtName, mTxtSkill;
    private AppCompatImageView mImgLike, mImgLikeFill, mImgComment, mImgSave, mImgUnSave, mImgPersonalComment, mImgShare;
    private EditText mEdtComment;
    private LinearLayoutCompat mLytComment;
    private ImageView mImgPostComment, mImgMenu;
    private CircleImageView mImgUserProfile;
    private RecyclerView recyclerView;
    private AppCompatTextView mTxtLikes, mTxtShare, mTxtView;
    private RecyclerViewScrollListener scrollListener;
    /**
     * The post being shown, deserialized in getExtras; its post id keys every request and is
     * matched against the refreshed lists.
     */
    private AchivementListData achivementListData;
    private AppCompatTextView mTxtViewAllCmment;
    private TextView mTxtDescription;
    String[] taggedPeople;
    List<TaggedPeople> taggedPeopleList;
    private TextView mTxtUnfollow;
    /**
     * Taken from the "search_userId" argument and passed only to the achievement refresh request.
     */
    private String search_UserId;

    int[] mResources =
            {
                    R.drawable.background_img,
                    R.drawable.avatar_7,
                    R.drawable.avatar_10,
                    R.drawable.avatar_1,
                    R.drawable.avatar_9
            };
    private ViewPager mViewPager;
    private LinearLayout pager_indicator;
    /**
     * Built on the first call to setPageViewIndicator and reused after that; dotsCount is fixed to
     * the adapter's item count at that moment.
     */
    private ImageView[] dots;
    private int dotsCount;
    /**
     * Assigned only when the post has at least one media item; setPageViewIndicator reads its item
     * count, so it must be set before the dots are built.
     */
    public CustomVideoPlayerAdapter customVideoPlayerAdapter;
    public boolean isImage = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // activity's static toolbar is hidden while this screen shows.
        rootView = inflater.inflate(R.layout.activity_post_details, container, false);
        MainActivity.layout_toolbar.setVisibility(View.GONE);
        // getExtras must run before setUI, because setUI dereferences achivementListData straight
        // away.
        getExtras();
        setUI();
        return rootView;
    }

    private void getExtras() {
        // The arguments bundle must hold the post JSON under "AchivementPostData"; setUI uses the
        // parsed object without a null check.
        achivementListData = new Gson().fromJson(getArguments().getString("AchivementPostData"), AchivementListData.class);
        search_UserId = getArguments().getString("search_userId");
    }

    private void setUI() {
        // Credentials come from the shared preferences singleton and are stored in fields for the
        // API calls.
        artPreferences = ArtPreferences.getInstance(rootView.getContext());
        access_token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        user_Id = artPreferences.getPreferencesBody(AppConstants.USER_ID);

        profile_pic = rootView.findViewById(R.id.profile_pic);
        mTxtName = rootView.findViewById(R.id.txt_name);
        mTxtUnfollow = rootView.findViewById(R.id.txt_unfollow_details);
        mTxtSkill = rootView.findViewById(R.id.txt_skill);
        mTxtDescription = rootView.findViewById(R.id.txt_details);
        mTxtLikes = rootView.findViewById(R.id.txt_likes);
        mTxtShare = rootView.findViewById(R.id.txt_share);
        mTxtView = rootView.findViewById(R.id.txt_view);
        mImgLikeFill = rootView.findViewById(R.id.img_like_fill);
        mImgLike = rootView.findViewById(R.id.img_like);
        mEdtComment = rootView.findViewById(R.id.edt_comments);
        mImgComment = rootView.findViewById(R.id.img_comment);
        mImgPostComment = rootView.findViewById(R.id.img_post);
        mImgPersonalComment = rootView.findViewById(R.id.img_comment_personal);
        mImgSave = rootView.findViewById(R.id.img_save);
        mImgUnSave = rootView.findViewById(R.id.img_save_fill);
        mImgShare = rootView.findViewById(R.id.img_share);
        mLytComment = rootView.findViewById(R.id.lyt_post_details_comment);
        mTxtViewAllCmment = rootView.findViewById(R.id.txt_view_all);
        mImgUserProfile = rootView.findViewById(R.id.profile_pic_comment);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        mViewPager = rootView.findViewById(R.id.viewpager);
        pager_indicator = rootView.findViewById(R.id.viewPagerCountDots);
        mTxtUnfollow.setVisibility(View.GONE);

        // This avatar sits beside the comment box and shows the current user. The live profile
        // picture wins and is also cached in AppConstants.user_Profile_Picture; the cached value
        // is the fallback, and the default account icon is used when both are empty.
        if (!TextUtils.isEmpty(AppConstants.userProfile.getProfile_img_pic())) {
            AppConstants.user_Profile_Picture = AppConstants.userProfile.getProfile_img_pic();

            Glide.with(AchivementDetailsFragment.this).load(AppConstants.userProfile.getProfile_img_pic()).into(mImgUserProfile);
        } else if (!TextUtils.isEmpty(AppConstants.user_Profile_Picture)) {
            Glide.with(AchivementDetailsFragment.this).load(AppConstants.user_Profile_Picture).into(mImgUserProfile);
        } else {
            mImgUserProfile.setImageResource(R.drawable.ic_account_new);
        }

        // The author's picture is loaded with Picasso only when a URL is present; otherwise the
        // layout's default image stays.
        if (!TextUtils.isEmpty(achivementListData.getProfile_img_pic()))
            Picasso.get().load(achivementListData.getProfile_img_pic()).into(profile_pic);

        // The tag list must be non-null, because its size is read directly.
        taggedPeopleList = achivementListData.getTagPeolpeList();

        taggedPeople = new String[taggedPeopleList.size()];

        for (int i = 0; i < taggedPeopleList.size(); i++) {
            taggedPeople[i] = taggedPeopleList.get(i).getTag_user_fullname();
        }

        if (taggedPeople.length > 0) {
            // Arrays.toString gives "[Bob, Cy]" and stripping the brackets leaves "Bob, Cy", so
            // author Ann becomes "Ann is with Bob, Cy" with both parts bold black. The replace
            // also removes any bracket characters inside the names.
            String taggedNames = Arrays.toString(taggedPeople).replace("[", "").replace("]", "");
            String authorWithTagsHtml = "<font color=\"#000000\"><b>" + achivementListData.getFullname() + "</b></font> is with <font color=\"#000000\"><b>" + taggedNames + "</b></font>";

            // API 24 and later take the mode flag; older releases use the single-argument
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mTxtName.setText(Html.fromHtml(authorWithTagsHtml, Html.FROM_HTML_MODE_LEGACY));
            } else {
                mTxtName.setText(Html.fromHtml(authorWithTagsHtml));
            }
        } else {
            mTxtName.setText(achivementListData.getFullname());
        }

        mTxtDescription.setText(achivementListData.getContent());

        // Counts are appended as they come, so 5 likes shows as "5 Likes".
        mTxtLikes.setText(achivementListData.getPost_like_count() + " Likes");
        mTxtView.setText(achivementListData.getPost_comment_count() + " Comment");

        // The liked flag is compared as the string "1"; any other value shows the empty heart, and
        // the flag must be non-null.
        if (achivementListData.getIs_liked().equals("1")) {
            mImgLike.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_like_fill_new));
        } else {
            mImgLike.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_like_new));
        }

        // Exactly one of the two save icons shows, the one that matches the saved flag.
        if (achivementListData.getIs_savedPost().equals("1")) {
            mImgSave.setVisibility(View.GONE);
            mImgUnSave.setVisibility(View.VISIBLE);
            mImgUnSave.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_new_save_fill_icon));
        } else {
            // The unsave icon's visibility is not set in this branch, so its layout default
            // applies.
            mImgSave.setVisibility(View.VISIBLE);
            mImgSave.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_new_save_icon));
        }

        rootView.findViewById(R.id.back_to_dashboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation is left to the activity, which pops the fragment back stack.
                getActivity().onBackPressed();
            }
        });

        // Both heart icons send the same toggle request, and the icon only changes once a refresh
        // response arrives.
        mImgLike.setOnClickListener(v -> callDoLikeUnLikeApi());
        mImgLikeFill.setOnClickListener(v -> callDoLikeUnLikeApi());

        // The input row is hidden as soon as the request is queued, without waiting for the
        // result; the text field is not cleared.
        mImgPostComment.setOnClickListener(v -> {
            callDoCommentApi();

            mLytComment.setVisibility(View.GONE);
        });

        // The creation time is parsed in the device's default time zone; on a ParseException the
        // age text is left as the layout set it.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = simpleDateFormat.parse(achivementListData.getAchievement_created_at());
            Date d2 = new Date();

            // All four units are truncated from the same millisecond difference. A timestamp ahead
            // of the device clock gives a negative difference, which lands in the seconds bucket,
            // for example "-5 seconds ago".
            long seconds = TimeUnit.MILLISECONDS.toSeconds(d2.getTime() - d1.getTime());
            long minutes = TimeUnit.MILLISECONDS.toMinutes(d2.getTime() - d1.getTime());
            long hours = TimeUnit.MILLISECONDS.toHours(d2.getTime() - d1.getTime());
            long days = TimeUnit.MILLISECONDS.toDays(d2.getTime() - d1.getTime());

            // The buckets are checked in order on whole truncated units. For example, a 90 s
            // difference gives 90 seconds and 1 minute, so the text is "1 minutes ago". Ages of 1
            // to 6 days match no bucket and fall through to "N days ago". A 45-day age shows "1 Month ago".
            if (seconds < 60) {
                mTxtSkill.setText(seconds + " seconds ago");
            } else if (minutes < 60) {
                mTxtSkill.setText(minutes + " minutes ago");
            } else if (hours < 24) {
                mTxtSkill.setText(hours + " hours ago");
            } else if (days > 6 && days < 13) {
                mTxtSkill.setText("1 week ago");
            } else if (days >= 13 && days < 20) {
                mTxtSkill.setText("2 week ago");
            } else if (days >= 20 && days < 27) {
                mTxtSkill.setText("3 week ago");
            } else if (days >= 27 && days < 32) {
                mTxtSkill.setText("4 week ago");
            } else if (days >= 32 && days < 60) {
                mTxtSkill.setText("1 Month ago");
            } else if (days >= 60 && days < 91) {
                mTxtSkill.setText("2 Month ago");
            } else {
                // Ages of 91 days and more also land here, for example "120 days ago".
                mTxtSkill.setText(days + " days ago");
            }

        } catch (ParseException e) {
            // A parse failure is only printed; nothing is shown to the user.
            e.printStackTrace();
        }

        // The media list stays hidden unless the post carries at least one media item.
        recyclerView.setVisibility(View.GONE);

        if (achivementListData.getPostImages() != null && achivementListData.getPostImages().size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);

            // The media is copied into an ArrayList for the adapter constructor, and the scroll
            // listener below reads the same list.
            ArrayList<PostImages> postImages = new ArrayList<>(achivementListData.getPostImages());
            customVideoPlayerAdapter = new CustomVideoPlayerAdapter(requireActivity(), postImages);
            // The snap helper makes the horizontal list settle on one item at a time, like a
            // pager.
            PagerSnapHelper pageSnapHelper = new PagerSnapHelper();
            pageSnapHelper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(customVideoPlayerAdapter);
            // The listener reports the first visible index, or -1. A valid index plays that item's
            // player and pauses the previous one, then moves the selected dot. An item whose
            // media_url is the empty string calls this fragment's onPause, which releases every
            // player.
            scrollListener = new RecyclerViewScrollListener() {
                @Override
                public void onItemIsFirstVisibleItem(int index) {
                    PlayerViewAdapter.Companion.playIndexThenPausePreviousPlayer(index);
                    if (index != -1) {
                        setPageViewIndicator(index);
                        if (postImages.size() > 0 && postImages.get(index).getMedia_url().equals(""))
                            AchivementDetailsFragment.this.onPause();
                    }
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
            // Item clicks are registered with an empty handler, so they do nothing.
            customVideoPlayerAdapter.SetOnItemClickListener((v, position, ob) -> {
            });

            // The list starts at the first item; with dots still null, setPageViewIndicator(0)
            // builds the dots and marks the first one.
            recyclerView.scrollToPosition(0);

            setPageViewIndicator(0);
        }

        // Opens the likes list for this post in the shared fragmentLayout container. The back
        // stack entry brings this screen back on Back, and the first bottom-nav item is checked.
        mTxtLikes.setOnClickListener(v -> {
            LikesFragment likesFragment = new LikesFragment();
            Bundle bundleLikes = new Bundle();
            bundleLikes.putString("postId", achivementListData.getPost_id());
            likesFragment.setArguments(bundleLikes);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentLayout, likesFragment);
            transaction.addToBackStack(null);
            transaction.commit();

            MainActivity.navView.getMenu().getItem(0).setChecked(true);
        });

        // The comment count opens the full comments screen for this post, with the same container,
        // back stack and nav handling as the likes link.
        mTxtView.setOnClickListener(v -> {
            CommentsFragment commentsFragment = new CommentsFragment();
            Bundle bundleComments = new Bundle();
            bundleComments.putString("postId", achivementListData.getPost_id());
            commentsFragment.setArguments(bundleComments);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentLayout, commentsFragment);
            transaction.addToBackStack(null);
            transaction.commit();
            MainActivity.navView.getMenu().getItem(0).setChecked(true);
        });

        // The comment icon reveals the input row and the "view all" link; posting hides the row
        // again.
        mImgComment.setOnClickListener(v -> {
            mLytComment.setVisibility(View.VISIBLE);
            mTxtViewAllCmment.setVisibility(View.VISIBLE);
        });

        // Same comments screen as the count link, reached from the revealed "view all" text.
        mTxtViewAllCmment.setOnClickListener(v -> {
            CommentsFragment commentsFragment = new CommentsFragment();

            Bundle bundleComments = new Bundle();
            bundleComments.putString("postId", achivementListData.getPost_id());
            commentsFragment.setArguments(bundleComments);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentLayout, commentsFragment);
            transaction.addToBackStack(null);
            transaction.commit();
            MainActivity.navView.getMenu().getItem(0).setChecked(true);
        });

        // The personal-comment screen gets the post id plus the author's name, picture and
        // description. Its back stack entry is named after its class so it can be popped by name.
        mImgPersonalComment.setOnClickListener(v -> {
            PersonalComUserFragment personalComUserFragment = new PersonalComUserFragment();

            Bundle bundleUser = new Bundle();
            bundleUser.putString("postId", achivementListData.getPost_id());
            bundleUser.putString("postUserName", achivementListData.getFullname());
            bundleUser.putString("postUserPic", achivementListData.getProfile_img_pic());
            bundleUser.putString("postDescription", achivementListData.getContent());

            personalComUserFragment.setArguments(bundleUser);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentLayout, personalComUserFragment);
            transaction.addToBackStack(personalComUserFragment.getClass().getName());
            transaction.commit();
            MainActivity.navView.getMenu().getItem(0).setChecked(true);
        });

        // The save icons are swapped before the server answers; a failed response shows an error
        // but leaves the swapped icons in place.
        mImgSave.setOnClickListener(v -> {
            callSaveUnsaveApi();

            mImgUnSave.setVisibility(View.VISIBLE);
            mImgSave.setVisibility(View.GONE);
        });

        mImgUnSave.setOnClickListener(v -> {
            callSaveUnsaveApi();

            mImgUnSave.setVisibility(View.GONE);
            mImgSave.setVisibility(View.VISIBLE);
        });
    }


    //*******************************Save Unsave API***********************
    private void callSaveUnsaveApi() {
        // The no-internet dialog is anchored to the activity's content view.
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
        } else {
            String postId = achivementListData.getPost_id();

            DialogManager.showApiProgressDialog(getActivity());

            // The double cast compiles because the raw Callback drops the type argument; at
            // runtime onResponse receives a SaveUnsavePostResponse body and routes it by
            // instanceof.
            ApiUtils.getRetrofit().doSaveUnsaveApi(access_token, user_Id, postId).
                    enqueue((Callback<SaveUnsavePostResponse>) (Callback) this);
        }
    }

    private void parseSaveUnsavePostResponse(SaveUnsavePostResponse response) {
        // On failure the dialog shows the server's message when response data exists, and a null
        // message otherwise.
        if (response == null || !response.isResponseStatus() || response.getResponseData() == null)
            DialogManager.showErrorMessageDialog(getContext(), response != null && response.getResponseData() != null ? response.getResponseData().getErrormessage() : null);
    }

    //*******************************UnFollow API***********************
    private void callUnFollowUserApi(String followingUserId) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getActivity().getApplicationContext(), rootView.findViewById(android.R.id.content));
        } else {
            DialogManager.showApiProgressDialog(getContext());
            ApiUtils.getRetrofit().unFollowUSer(access_token, user_Id, followingUserId).
                    enqueue((Callback<UnFollowResponse>) (Callback) this);
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // The body is read before the success check, and the progress dialog is dismissed for
        // every response, successful or not.
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();

        // Non-2xx responses are dropped silently. A 2xx body of none of the listed types goes to
        // onFailure with a null throwable, which only dismisses the dialog.
        if (response.isSuccessful()) {
            if (baseResponse instanceof UnFollowResponse) {
                parseUserUnFollowResponse((UnFollowResponse) baseResponse);
            } else if (baseResponse instanceof SaveUnsavePostResponse) {
                parseSaveUnsavePostResponse((SaveUnsavePostResponse) baseResponse);
            } else if (baseResponse instanceof DoLikeUnLikeResponse) {
                parseDoLikeUnlikeResponse((DoLikeUnLikeResponse) baseResponse);
            } else if (baseResponse instanceof DoCommentResponse) {
                parseDoCommentResponse((DoCommentResponse) baseResponse);
            } else if (baseResponse instanceof GetPostDataResponse) {
                parseGetPostDataResponse((GetPostDataResponse) baseResponse);
            } else if (baseResponse instanceof AchivementResponse) {
                parseAchievementResponse((AchivementResponse) baseResponse);
            } else
                onFailure(call, null);
        }
    }

    /**
     * Scans the feed for the shown post's id and rewrites the counts and heart for each match.
     * With no match the screen is unchanged, and the list must be non-null.
     */
    private void parseGetPostDataResponse(GetPostDataResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            final List<GetUserTimelineData> timelineData = response.getResponseData().getGetUserFeedDetails();

            for (int i = 0; i < timelineData.size(); i++) {
                if (achivementListData.getPost_id().equals(timelineData.get(i).getPost_id())) {
                    mTxtLikes.setText(timelineData.get(i).getPost_like_count() + " Likes");
                    mTxtView.setText(timelineData.get(i).getPost_comment_count() + " Comment");

                    if (timelineData.get(i).getIs_liked().equals("1")) {
                        mImgLike.setImageDrawable(ContextCompat.getDrawable(mImgLike.getContext(), R.drawable.ic_like_fill_new));

                    } else {
                        mImgLike.setImageDrawable(ContextCompat.getDrawable(mImgLike.getContext(), R.drawable.ic_like_new));
                    }
                }
            }
        } else {
            // The dialog is dismissed here as well as in onResponse before the error is shown.
            DialogManager.dismissApiProgressDialog();
            DialogManager.showErrorMessageDialog(getContext(), response != null && response.getResponseData() != null ? response.getResponseData().getErrormessage() : null);
        }
    }

    /**
     * Mirrors the feed parser for the achievement list. The error dialog appears only when
     * response data exists and uses its getErrorMessage getter; a null response or null data shows
     * nothing.
     */
    private void parseAchievementResponse(AchivementResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            final List<AchivementListData> achivementListDataList = response.getResponseData().getGetUserAchievements();

            for (int i = 0; i < achivementListDataList.size(); i++) {
                if (achivementListData.getPost_id().equals(achivementListDataList.get(i).getPost_id())) {
                    mTxtLikes.setText(achivementListDataList.get(i).getPost_like_count() + " Likes");
                    mTxtView.setText(achivementListDataList.get(i).getPost_comment_count() + " Comment");

                    if (achivementListDataList.get(i).getIs_liked().equals("1")) {
                        mImgLike.setImageDrawable(ContextCompat.getDrawable(mImgLike.getContext(), R.drawable.ic_like_fill_new));

                    } else {
                        mImgLike.setImageDrawable(ContextCompat.getDrawable(mImgLike.getContext(), R.drawable.ic_like_new));
                    }
                }
            }
        } else if (response != null && response.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrorMessage());
        }
    }

    /**
     * A successful unfollow shows the server's message as a short toast.
     */
    private void parseUserUnFollowResponse(UnFollowResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            Toast.makeText(getActivity(), response.getResponseData().getMsg(), Toast.LENGTH_SHORT).show();
        } else
            DialogManager.showErrorMessageDialog(getContext(), response != null && response.getResponseData() != null ? response.getResponseData().getErrormessage() : null);
    }

    //*********************************Do Like and Unlike API************************
    private void callDoLikeUnLikeApi() {
        // The progress dialog opened here is closed in onResponse or onFailure.
        if (Utility.isConnectedToInternet(getContext())) {
            String postId = achivementListData.getPost_id();
            DialogManager.showApiProgressDialog(getActivity());

            // This endpoint takes the post id before the user id, unlike the save and unfollow
            // calls.
            ApiUtils.getRetrofit().doLikeUnLikeApi(access_token, postId, user_Id).
                    enqueue((Callback<DoLikeUnLikeResponse>) (Callback) this);
        } else {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
        }
    }

    private void parseDoLikeUnlikeResponse(DoLikeUnLikeResponse response) {
        // Both refresh requests run in parallel without a progress dialog. Each can update the
        // counters, so the one that answers last decides what shows.
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            // reload the counters so the screen shows the new like state
            APIInterface apiInterface = ApiUtils.getRetrofit();
            apiInterface.getUserAchievementData(access_token, user_Id, search_UserId).enqueue((Callback<AchivementResponse>) (Callback) this);
            apiInterface.getPostDataApi(access_token, user_Id).enqueue((Callback<GetPostDataResponse>) (Callback) this);
        } else
            DialogManager.showErrorMessageDialog(getContext(), response != null && response.getResponseData() != null ? response.getResponseData().getErrormessage() : null);
    }

    //*************************************Do Comment API********************************
    private void callDoCommentApi() {
        // No progress dialog is shown for comments, and the text is sent as typed, including an
        // empty string.
        if (Utility.isConnectedToInternet(getContext())) {
            String postId = achivementListData.getPost_id();
            String content = mEdtComment.getText().toString();
            // isPersonal is fixed at "0" for comments made here. The post owner's id is sent as
            // commentTo.
            String isPersonal = "0";
            String commentTo = achivementListData.getPost_user_id();

            ApiUtils.getRetrofit().doCommentsApi(access_token, user_Id, postId, content, isPersonal, commentTo).
                    enqueue((Callback<DoCommentResponse>) (Callback) this);
        } else {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
        }
    }

    /**
     * A successful comment triggers the same pair of refresh requests as a like, so the comment
     * count updates from the server.
     */
    private void parseDoCommentResponse(DoCommentResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            APIInterface apiInterface = ApiUtils.getRetrofit();
            apiInterface.getUserAchievementData(access_token, user_Id, search_UserId).enqueue((Callback<AchivementResponse>) (Callback) this);
            apiInterface.getPostDataApi(access_token, user_Id).enqueue((Callback<GetPostDataResponse>) (Callback) this);
        } else
            DialogManager.showErrorMessageDialog(getContext(), response != null && response.getResponseData() != null ? response.getResponseData().getErrormessage() : null);
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Network failures only dismiss the progress dialog; no message is shown.
        DialogManager.dismissApiProgressDialog();
    }


    /**
     * The first call creates one dot per adapter item with 8-pixel side margins and marks the
     * given index. Later calls only repaint: for example, with 3 items and index 2, dots 0 and 1
     * get the plain drawable and dot 2 the selected one.
     */
    private void setPageViewIndicator(int current_page_position) {
        Log.d("###setPageViewIndicator", " : called");

        if (dots == null) {
            // create dotCount dots
            dotsCount = customVideoPlayerAdapter.getItemCount();
            dots = new ImageView[dotsCount];
            for (int i = 0; i < dotsCount; i++) {
                dots[i] = new ImageView(getContext());
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(8, 0, 8, 0);
                int finalI = i;
                // Touching a dot scrolls the list straight to that item and consumes the touch
                // event.
                dots[i].setOnTouchListener((v, event) -> {
                    recyclerView.scrollToPosition(finalI);
                    return true;
                });
                pager_indicator.addView(dots[i], params);
            }
            // The index must be below dotsCount, or the array access throws.
            dots[current_page_position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
        } else {
            for (int i = 0; i < dotsCount; i++) {
                if (i == current_page_position)
                    dots[current_page_position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
                else
                    dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Resets every dot to the plain drawable and then marks the selected position; it expects the
     * dots to exist already.
     */
    public void onPageSelected(int position) {
        Log.d("###onPageSelected, pos ", String.valueOf(position));
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
        }
        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every player when the fragment pauses; the scroll listener also calls this when
        // an item has an empty media URL.
        PlayerViewAdapter.Companion.releaseAllPlayers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback through the adapter's companion when the fragment returns to the
        // foreground.
        PlayerViewAdapter.Companion.resumePlayer();
    }
}
