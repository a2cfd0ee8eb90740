/*
 * Shows a single post in full and lets the user like, comment on, save it and follow its author
 * from one screen. The post arrives as a JSON argument, and setUI fills the header, tagged names,
 * relative time, counts, icons and an optional horizontal media carousel with dot indicators, then
 * wires every tap. Every network request uses the fragment itself as its Retrofit callback, so
 * onResponse sends each body, by its runtime class, to a parse method that updates the views. A
 * successful like or comment starts a second request for a list of posts, chosen by where the
 * screen was opened from. The post's counts and heart are then redrawn from the matching entry in
 * that list.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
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
import com.telrivex.artproject.api.model.GetSearchUserTimelineData;
import com.telrivex.artproject.api.model.GetUserTimelineData;
import com.telrivex.artproject.api.model.PostImages;
import com.telrivex.artproject.api.model.TaggedPeople;
import com.telrivex.artproject.api.model.UserProfile;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.DoCommentResponse;
import com.telrivex.artproject.api.response.DoLikeUnLikeResponse;
import com.telrivex.artproject.api.response.FollowResponse;
import com.telrivex.artproject.api.response.GetPostDataResponse;
import com.telrivex.artproject.api.response.GetSearchUserTimelineResponse;
import com.telrivex.artproject.api.response.GetUserTimelinesDataResponse;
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

import java.lang.reflect.Field;
import java.lang.reflect.Method;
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
 * The fragment is declared as a callback for BaseResponse, yet every request enqueues it through a
 * raw cast. So one onResponse and one onFailure serve all calls and must tell the replies apart by
 * class. The ViewPager listener methods drive the dot strip, and onClick is left empty.
 */
public class PostDetailsFragment extends Fragment implements Callback<BaseResponse>, ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Full names of the people tagged in the post, in list order; rebuilt in setUI and joined into
     * the header text.
     */
    String[] taggedPeople;
    private View rootView;
    /**
     * Id of the searched user's profile this post came from, or null. When set and non-empty it
     * makes the searched user's timeline the refresh source after a like or comment. When isHome
     * is also true it lets the searched profile's flags pick the follow label.
     */
    private String searchUserId;
    private CircleImageView profile_pic;
    private TextView mTxtDescription;
    private TextView mTxtUnfollow;
    private AppCompatTextView mTxtLikes;
    private AppCompatTextView mTxtView;
    private AppCompatTextView mTxtName;
    private AppCompatTextView mTxtSkill;
    private AppCompatTextView mTxtShare;
    private AppCompatImageView mImgLike;
    private AppCompatImageView mImgLikeFill;
    private AppCompatImageView mImgPersonalComment;
    private AppCompatTextView mTxtViewAllCmment;
    private EditText mEdtComment;
    private ImageView mImgPostComment;
    private CircleImageView mImgUserProfile;
    private AppCompatImageView mImgComment;
    private AppCompatImageView mImgShare;
    private AppCompatImageView mImgSave;
    private AppCompatImageView mImgUnSave;
    private LinearLayoutCompat mLytPostDetails;
    private LinearLayoutCompat mLytComment;
    private ImageView mImgMenu;
    int[] mResources = {
            R.drawable.background_img,
            R.drawable.avatar_7,
            R.drawable.avatar_10,
            R.drawable.avatar_1,
            R.drawable.avatar_9

    };
    String mStrUnfollow;
    /**
     * Read from preferences in setUI and sent with the like, save, comment and unfollow requests
     * and the refresh calls; follow reads them from preferences again.
     */
    private String user_Id;
    private String access_token;
    /**
     * True when opened from the home feed. It shows the follow button and makes the post feed the
     * refresh source after a like or comment, unless a searched user id is set.
     */
    private boolean isHome = false;
    /**
     * Chooses which personal-comment screen the personal comment icon opens.
     */
    private boolean isPortfolio = false;
    /**
     * The post being shown, decoded from the "PostData" argument. Its ids go with the like, save,
     * comment and follow requests and are used to find this post in refreshed lists.
     */
    private GetUserTimelineData postData;
    List<TaggedPeople> taggedPeopleList;
    public boolean isImage = true;

    /**
     * Stays null when the post has no media, in which case the carousel and the dot strip are
     * never built.
     */
    public CustomVideoPlayerAdapter customVideoPlayerAdapter;
    private RecyclerViewScrollListener scrollListener;
    ArtPreferences artPreferences;

    /**
     * The framework recreates fragments through this public no-argument constructor, so all input
     * has to come through the arguments bundle read in getExtras.
     */
    public PostDetailsFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getExtras has to run before setUI, because setUI reads postData and the origin flags as
        // soon as it starts. The shared toolbar of MainActivity is hidden while this screen is
        // built.
        rootView = inflater.inflate(R.layout.activity_post_details, container, false);
        MainActivity.layout_toolbar.setVisibility(View.GONE);
        getExtras();
        setUI();
        return rootView;
    }

    /**
     * Requires an arguments bundle holding a "PostData" JSON string that Gson maps onto
     * GetUserTimelineData; without a bundle the first read throws. A missing flag falls back to
     * false, and a missing search id falls back to null.
     */
    private void getExtras() {
        Gson gson = new Gson();
        Intent intent = getActivity().getIntent();
        postData = gson.fromJson(getArguments().getString("PostData"), GetUserTimelineData.class);
        isHome = getArguments().getBoolean("isHome", false);
        isPortfolio = getArguments().getBoolean("isPortfolio", false);
        searchUserId = getArguments().getString("searchUserId", null);
    }

    /**
     * Fills every view from postData and wires all listeners in one pass. The token and user id
     * that later requests send are read from preferences here.
     */
    private void setUI() {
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
        rootView.findViewById(R.id.menu_dashboard_details).setOnClickListener(this::showCustomPopupMenu);
        // The back arrow runs the activity's own back press handling.
        rootView.findViewById(R.id.back_to_dashboard).setOnClickListener(view1 -> getActivity().onBackPressed());
        // Hidden by default, and only the home origin shows it. The label starts as "UnFollow",
        // and a searched profile's flags override it in this order: followed, then request sent,
        // else "Follow".
        mTxtUnfollow.setVisibility(View.GONE);
        if (isHome) {
            mTxtUnfollow.setVisibility(View.VISIBLE);
            mTxtUnfollow.setText("UnFollow");
            if (searchUserId != null) {
                if (AppConstants.searchedUserProfileDetails.getIs_follwed().equals("1")) {
                    mTxtUnfollow.setText("UnFollow");
                } else if (AppConstants.searchedUserProfileDetails.getRequest_is_sent().equals("1")) {
                    mTxtUnfollow.setText("Requested");
                } else {
                    mTxtUnfollow.setText("Follow");
                }
            }
        }

        // Avatar beside the comment box. The profile picture wins and is also cached in
        // user_Profile_Picture; otherwise the cached picture is used, and otherwise a default
        // icon.
        if (!TextUtils.isEmpty(AppConstants.userProfile.getProfile_img_pic())) {
            AppConstants.user_Profile_Picture = AppConstants.userProfile.getProfile_img_pic();
            Glide.with(PostDetailsFragment.this).load(AppConstants.userProfile.getProfile_img_pic()).into(mImgUserProfile);
        } else if (!TextUtils.isEmpty(AppConstants.user_Profile_Picture)) {
            Glide.with(PostDetailsFragment.this).load(AppConstants.user_Profile_Picture).into(mImgUserProfile);
        } else {
            mImgUserProfile.setImageResource(R.drawable.ic_account_new);
        }

        // The author avatar is loaded only when a URL exists; otherwise the image from the layout
        // stays.
        if (!TextUtils.isEmpty(postData.getProfile_img_pic())) {
            Picasso.get().load(postData.getProfile_img_pic()).into(profile_pic);
        }

        // The tag list has to be non-null; its names fill taggedPeople index by index, so the
        // array length equals the number of tags.
        taggedPeopleList = postData.getTagPeolpeList();
        taggedPeople = new String[taggedPeopleList.size()];

        for (int i = 0; i < taggedPeopleList.size(); i++) {
            taggedPeople[i] = taggedPeopleList.get(i).getTag_user_fullname();
        }
        if (taggedPeople.length > 0) {
            // Arrays.toString gives "[A, B]" for two names. Stripping the brackets leaves "A, B",
            // which is placed in bold after the author's name as "<author> is with A, B".
            String tags = Arrays.toString(taggedPeople);
            String tags1 = tags.replace("[", "").replace("]", "");
            String htmlText = "<font color=\"#000000\"><b>" + postData.getFullname() + "</b></font> is with <font color=\"#000000\"><b>" + tags1 + "</b></font>";
            // FROM_HTML_MODE_LEGACY exists only from API 24; older devices use the single-argument
            // form on the same markup.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                mTxtName.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                mTxtName.setText(Html.fromHtml(htmlText));
            }
        } else {
            mTxtName.setText(postData.getFullname());
        }
        mTxtDescription.setText(postData.getContent());
        // A count of 12 shows as "12 Likes". Both texts are redrawn only when a refreshed list
        // comes back after a like or comment.
        mTxtLikes.setText(postData.getPost_like_count() + " Likes");
        mTxtView.setText(postData.getPost_comment_count() + " Comment");
        // Sharing only shows a toast.
        mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "This feature is in Progress", Toast.LENGTH_SHORT).show();
            }
        });
        // The flag is compared with the string "1" and must not be null. A filled heart marks a
        // post the user already liked.
        if (postData.getIs_liked().equals("1")) {
            mImgLike.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_like_fill_new));
        } else {
            mImgLike.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_like_new));
        }
        // Exactly one of the two save icons shows, the one that matches the saved flag. The swap
        // after a confirmed save or unsave keeps that rule.
        if (postData.getIs_savedPost().equals("1")) {
            mImgSave.setVisibility(View.GONE);
            mImgUnSave.setVisibility(View.VISIBLE);
            mImgUnSave.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_new_save_fill_icon));
        } else {
            mImgSave.setVisibility(View.VISIBLE);
            mImgSave.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_new_save_icon));
        }
        // Both heart views send the same request, which carries no like or unlike direction. The
        // heart changes only once the refreshed list comes back.
        mImgLike.setOnClickListener(v -> {
            callDoLikeUnLikeApi();
        });
        mImgLikeFill.setOnClickListener(v -> {

            callDoLikeUnLikeApi();
        });
        // The comment row is hidden as soon as the request is queued, before any answer arrives;
        // the typed text stays in the field.
        mImgPostComment.setOnClickListener(v -> {
            callDoCommentApi();
            mLytComment.setVisibility(View.GONE);
        });
        // Opens the author's profile. The UserProfile passed along carries only the author's user
        // id, and AppConstants.fromPost is set to true before the profile screen is created.
        profile_pic.setOnClickListener(v -> {
            UserProfile userProfile = new UserProfile();
            userProfile.setUser_id(postData.getPost_user_id());
            AppConstants.fromPost = true;
            Fragment fragment = new SearchProfileFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("userData", userProfile);
            fragment.setArguments(bundle);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragmentLayout, fragment);
            ft.addToBackStack(null);
            ft.commit();
        });
        // The creation time is parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time zone
        // and compared with now, and the first matching rule wins. For example, 90 seconds gives
        // diffSeconds 90 and diffMinutes 1, so "1 minutes ago"; 10 days gives "1 week ago"; 45
        // days gives "1 Month ago". If parsing fails, the label keeps what the layout set.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date post_date;
        try {
            post_date = simpleDateFormat.parse(postData.getPost_created_at());
            Date current_date = new Date();
            long time_difference = current_date.getTime() - post_date.getTime();
            long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(time_difference);
            long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(time_difference);
            long diffHours = TimeUnit.MILLISECONDS.toHours(time_difference);
            long days = TimeUnit.MILLISECONDS.toDays(time_difference);
            if (diffSeconds < 60) {
                mTxtSkill.setText(diffSeconds + " seconds ago");
            } else if (diffMinutes < 60) {
                mTxtSkill.setText(diffMinutes + " minutes ago");
            } else if (diffHours < 24) {
                mTxtSkill.setText(diffHours + " hours ago");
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
            } else if (days >= 91 && days < 120) {
                mTxtSkill.setText("3 Month ago");
            } else if (days >= 120 && days < 150) {
                mTxtSkill.setText("4 Month ago");
            } else {
                // Reached for 1 to 6 days and for 150 days or more, for example "3 days ago" or
                // "200 days ago".
                mTxtSkill.setText(days + " days ago");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // The media list is hidden unless the post has at least one image or video. The copy made
        // below is the one list that the adapter and the scroll listener both read.
        recyclerView.setVisibility(View.GONE);
        if (postData.getPostImages() != null && postData.getPostImages().size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            ArrayList<PostImages> postImages = new ArrayList<>(postData.getPostImages());
            customVideoPlayerAdapter = new CustomVideoPlayerAdapter(requireActivity(), postImages);
            // PagerSnapHelper stops each horizontal swipe on a single item, so the first visible
            // item is the one filling the screen.
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(customVideoPlayerAdapter);
            scrollListener = new RecyclerViewScrollListener() {
                @Override
                public void onItemIsFirstVisibleItem(int index) {
                    PlayerViewAdapter.Companion.playIndexThenPausePreviousPlayer(index);
                    if (index != -1) {
                        setPageViewIndicator(index);
                        if (postImages.size() > 0) {
                            if (postImages.get(index).getMedia_url().equals("")) {
                                onPause();
                            }
                        }
                    }
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
            customVideoPlayerAdapter.SetOnItemClickListener((v, pos, post) -> {

            });
            // Starts at the first item and highlights its dot; this first call also creates the
            // dot views.
            recyclerView.scrollToPosition(0);
            setPageViewIndicator(0);
        }
        // The likes and comment texts open the likers list and the full comments list for this
        // post id. Each is pushed onto the back stack so Back returns here, and the first bottom
        // navigation item is marked as checked.
        mTxtLikes.setOnClickListener(v -> {
            Fragment fragment = new LikesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("postId", postData.getPost_id());
            fragment.setArguments(bundle);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragmentLayout, fragment);
            ft.addToBackStack(null);
            ft.commit();
            MainActivity.navView.getMenu().getItem(0).setChecked(true);
        });
        mTxtView.setOnClickListener(v -> {
            Fragment fragment = new CommentsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("postId", postData.getPost_id());
            fragment.setArguments(bundle);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragmentLayout, fragment);
            ft.addToBackStack(null);
            ft.commit();
            MainActivity.navView.getMenu().getItem(0).setChecked(true);
        });
        // Reveals the comment entry row and the View all link; focus is requested on the row just
        // before it is shown.
        mImgComment.setOnClickListener(v -> {
            mLytComment.requestFocus();
            mLytComment.setVisibility(View.VISIBLE);
            mTxtViewAllCmment.setVisibility(View.VISIBLE);
        });
        mTxtViewAllCmment.setOnClickListener(v -> {
            Fragment fragment = new CommentsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("postId", postData.getPost_id());
            fragment.setArguments(bundle);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragmentLayout, fragment);
            ft.addToBackStack(null);
            ft.commit();
            MainActivity.navView.getMenu().getItem(0).setChecked(true);

        });
        // The portfolio origin opens PersonalComUserFragment and any other origin opens
        // PersonalCommentFragment. Both receive the post id, the author's name, picture and id,
        // and the post content. The back stack entry is named after the fragment class.
        mImgPersonalComment.setOnClickListener(v -> {
            Fragment fragment;
            if (isPortfolio) {
                fragment = new PersonalComUserFragment();
            } else {
                fragment = new PersonalCommentFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putString("postId", postData.getPost_id());
            bundle.putString("postUserName", postData.getFullname());
            bundle.putString("postUserPic", postData.getProfile_img_pic());
            bundle.putString("postDescription", postData.getContent());
            bundle.putString("postUserId", postData.getPost_user_id());
            fragment.setArguments(bundle);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragmentLayout, fragment);
            ft.addToBackStack(fragment.getClass().getName());
            ft.commit();
            MainActivity.navView.getMenu().getItem(0).setChecked(true);
        });
        // The button's own label is the follow state. The text compared here must stay identical
        // to the strings set when the screen is built. Both an unfollow and a follow set it from
        // the server's answer. Tapping "Requested" sends an unfollow, and its success resets the
        // label to "Follow".
        mTxtUnfollow.setOnClickListener(v -> {
            if (mTxtUnfollow.getText().equals("Follow")) {
                callFollowUserApi(postData.getPost_user_id());
            } else if (mTxtUnfollow.getText().equals("UnFollow") || mTxtUnfollow.getText().equals("Requested")) {
                callUnFollowUserApi(postData.getPost_user_id());
            }
        });
        // Both icons call the same endpoint, which receives only the post id and user. The visible
        // icon is swapped once the server confirms, so exactly one of the two stays shown.
        mImgSave.setOnClickListener(v -> {
            callSaveUnsaveApi();
        });
        mImgUnSave.setOnClickListener(v -> {
            callSaveUnsaveApi();
        });

    }

    /**
     * Without a connection a dialog is shown and nothing is sent. The request carries only the
     * post and user ids, and no progress dialog is opened, although onResponse still dismisses
     * one.
     */
    private void callSaveUnsaveApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String strUser_Post_ID = postData.getPost_id();

        APIInterface apiInterface = ApiUtils.getRetrofit();

        Call<SaveUnsavePostResponse> call = apiInterface.doSaveUnsaveApi(access_token, user_Id, strUser_Post_ID);
        // The double cast through the raw Callback type lets this fragment, declared for
        // BaseResponse, receive a SaveUnsavePostResponse. Every request in this class is enqueued
        // the same way.
        call.enqueue((Callback<SaveUnsavePostResponse>) (Callback) this);

    }

    /**
     * Success needs a true status and non-null data. The swap reads the current icon: if the
     * outline save icon was visible the post was unsaved, so that icon is hidden and the filled
     * one shown, and the reverse for a saved post. On failure the server's error text is shown, or
     * null when the body or its data is missing.
     */
    private void parseSaveUnsavePostResponse(SaveUnsavePostResponse saveUnsavePostResponse) {
        if (saveUnsavePostResponse != null && saveUnsavePostResponse.isResponseStatus() && saveUnsavePostResponse.getResponseData() != null) {
            boolean wasUnsaved = mImgSave.getVisibility() == View.VISIBLE;
            mImgSave.setVisibility(wasUnsaved ? View.GONE : View.VISIBLE);
            mImgUnSave.setVisibility(wasUnsaved ? View.VISIBLE : View.GONE);
        } else {
            DialogManager.showErrorMessageDialog(getContext(), saveUnsavePostResponse != null && saveUnsavePostResponse.getResponseData() != null ? saveUnsavePostResponse.getResponseData().getErrormessage() : null);
        }
    }

    //UnFollow User..
    private void callUnFollowUserApi(String followersUserId) {
        // Opens a progress dialog that onResponse or onFailure closes. The target id is the post
        // author's, passed in by the follow button.
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getActivity().getApplicationContext(), rootView.findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(getContext());

        APIInterface apiInterface = ApiUtils.getRetrofit();

        Call<UnFollowResponse> call = apiInterface.unFollowUSer(access_token, user_Id, followersUserId);
        call.enqueue((Callback<UnFollowResponse>) (Callback) this);
    }

    //Follow User..
    private void callFollowUserApi(String followersUserId) {
        // Same connection check and progress dialog as unfollow. The token and user id are read
        // fresh from preferences rather than taken from the fields filled in setUI.
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getActivity().getApplicationContext(), rootView.findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(getContext());

        String mStrAccessKey = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String mStrUserID = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String mFollowerName = artPreferences.getPreferencesBody(AppConstants.USER_NAME);
        // Notification text sent with the request: the stored user name followed by " sent you
        // friend request.".
        String MSG = mFollowerName + " sent you friend request.";

        APIInterface apiInterface = ApiUtils.getRetrofit();

        Call<FollowResponse> call = apiInterface.followUSer(mStrAccessKey, mStrUserID, followersUserId, MSG);
        call.enqueue((Callback<FollowResponse>) (Callback) this);
    }

    /**
     * Invoked for a received HTTP response.
     * <p>
     * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
     * Call {@link Response#isSuccessful()} to determine if the response indicates success.
     *
     * @param call
     * @param response
     */
    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // The progress dialog is closed first, whatever the outcome, and a non-2xx reply does
        // nothing more. A 2xx body is routed by runtime class to its parse method, so each
        // response type handled here has to extend BaseResponse. A body of any other class, or a
        // null body, goes to onFailure with a null throwable, which also only closes the dialog.
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {
            if (baseResponse instanceof FollowResponse) {
                parseUserFollowResponse((FollowResponse) baseResponse);
            } else if (baseResponse instanceof UnFollowResponse) {
                parseUserUnFollowResponse((UnFollowResponse) baseResponse);
            } else if (baseResponse instanceof SaveUnsavePostResponse) {
                parseSaveUnsavePostResponse((SaveUnsavePostResponse) baseResponse);
            } else if (baseResponse instanceof DoLikeUnLikeResponse) {
                parseDoLikeUnlikeResponse((DoLikeUnLikeResponse) baseResponse);
            } else if (baseResponse instanceof DoCommentResponse) {
                parseDoCommentResponse((DoCommentResponse) baseResponse);
            } else if (baseResponse instanceof GetPostDataResponse) {
                parseGetPostDataResponse((GetPostDataResponse) baseResponse);
            } else if (baseResponse instanceof GetUserTimelinesDataResponse) {
                parseUserTimeLineListResponse((GetUserTimelinesDataResponse) baseResponse);
            } else if (baseResponse instanceof GetSearchUserTimelineResponse) {
                parseSearchedUserTimelineDataResponse((GetSearchUserTimelineResponse) baseResponse);
            } else {
                onFailure(call, null);
            }

        }

    }

    /**
     * On failure the label stays as it was and the server's error text is shown.
     */
    private void parseUserFollowResponse(FollowResponse followResponse) {
        if (followResponse != null && followResponse.isResponseStatus() && followResponse.getResponseData() != null) {
            // A public author is followed at once; a private one gets a request.
            mTxtUnfollow.setText("1".equals(followResponse.getResponseData().getIs_follwed()) ? "UnFollow" : "Requested");
        } else {
            DialogManager.showErrorMessageDialog(getContext(), followResponse != null && followResponse.getResponseData() != null ? followResponse.getResponseData().getErrormessage() : null);
        }
    }

    /**
     * Scans the home feed for the entry whose post id equals this post's and redraws the likes
     * text, the comment text and the heart from it. If no entry matches, nothing changes. On
     * failure it also closes the progress dialog before showing the error.
     */
    private void parseGetPostDataResponse(GetPostDataResponse getPostDataResponse) {
        if (getPostDataResponse != null && getPostDataResponse.isResponseStatus() && getPostDataResponse.getResponseData() != null) {
            List<GetUserTimelineData> getUserTimelineDataList = getPostDataResponse.getResponseData().getGetUserFeedDetails();
            for (int i = 0; i < getUserTimelineDataList.size(); i++) {
                if (postData.getPost_id().equals(getUserTimelineDataList.get(i).getPost_id())) {
                    mTxtLikes.setText(getUserTimelineDataList.get(i).getPost_like_count() + " Likes");
                    mTxtView.setText(getUserTimelineDataList.get(i).getPost_comment_count() + " Comment");
                    if (getUserTimelineDataList.get(i).getIs_liked().equals("1")) {
                        mImgLike.setImageDrawable(ContextCompat.getDrawable(mImgLike.getContext(), R.drawable.ic_like_fill_new));
                    } else {
                        mImgLike.setImageDrawable(ContextCompat.getDrawable(mImgLike.getContext(), R.drawable.ic_like_new));
                    }
                }
            }

        } else {
            DialogManager.dismissApiProgressDialog();
            DialogManager.showErrorMessageDialog(getContext(), getPostDataResponse != null && getPostDataResponse.getResponseData() != null ? getPostDataResponse.getResponseData().getErrormessage() : null);
        }
    }

    /**
     * Same refresh as the home feed version, but it reads the user's own timeline list and takes
     * its error text from getErrorMessage rather than getErrormessage.
     */
    private void parseUserTimeLineListResponse(GetUserTimelinesDataResponse getUserTimelinesDataResponse) {
        if (getUserTimelinesDataResponse != null && getUserTimelinesDataResponse.isResponseStatus() && getUserTimelinesDataResponse.getResponseData() != null) {
            List<GetUserTimelineData> getUserTimelineDataList = getUserTimelinesDataResponse.getResponseData().getGetUserTimelineDetails();
            for (int i = 0; i < getUserTimelineDataList.size(); i++) {
                if (postData.getPost_id().equals(getUserTimelineDataList.get(i).getPost_id())) {
                    mTxtLikes.setText(getUserTimelineDataList.get(i).getPost_like_count() + " Likes");
                    mTxtView.setText(getUserTimelineDataList.get(i).getPost_comment_count() + " Comment");
                    if (getUserTimelineDataList.get(i).getIs_liked().equals("1")) {
                        mImgLike.setImageDrawable(ContextCompat.getDrawable(mImgLike.getContext(), R.drawable.ic_like_fill_new));
                    } else {
                        mImgLike.setImageDrawable(ContextCompat.getDrawable(mImgLike.getContext(), R.drawable.ic_like_new));
                    }
                }
            }

        } else {
            DialogManager.showErrorMessageDialog(getContext(), getUserTimelinesDataResponse != null && getUserTimelinesDataResponse.getResponseData() != null ? getUserTimelinesDataResponse.getResponseData().getErrorMessage() : null);
        }
    }


    /**
     * Same refresh again, run over the searched user's timeline, which is fetched after a like or
     * comment made from that profile.
     */
    private void parseSearchedUserTimelineDataResponse(GetSearchUserTimelineResponse getSearchUserTimelineResponse) {

        if (getSearchUserTimelineResponse != null && getSearchUserTimelineResponse.isResponseStatus() && getSearchUserTimelineResponse.getResponseData() != null) {
            List<GetSearchUserTimelineData> getSearchUserTimelineDataList = getSearchUserTimelineResponse.getResponseData().getGetSearchUserTimelineDetails();
            for (int i = 0; i < getSearchUserTimelineDataList.size(); i++) {
                if (postData.getPost_id().equals(getSearchUserTimelineDataList.get(i).getPost_id())) {
                    mTxtLikes.setText(getSearchUserTimelineDataList.get(i).getPost_like_count() + " Likes");
                    mTxtView.setText(getSearchUserTimelineDataList.get(i).getPost_comment_count() + " Comment");
                    if (getSearchUserTimelineDataList.get(i).getIs_liked().equals("1")) {
                        mImgLike.setImageDrawable(ContextCompat.getDrawable(mImgLike.getContext(), R.drawable.ic_like_fill_new));
                    } else {
                        mImgLike.setImageDrawable(ContextCompat.getDrawable(mImgLike.getContext(), R.drawable.ic_like_new));
                    }
                }
            }

        } else {
            DialogManager.showErrorMessageDialog(getContext(), getSearchUserTimelineResponse != null && getSearchUserTimelineResponse.getResponseData() != null ? getSearchUserTimelineResponse.getResponseData().getErrorMessage() : null);
        }
    }

    /**
     * The label is set without reading any field of the reply data.
     */
    private void parseUserUnFollowResponse(UnFollowResponse unFollowResponse) {
        if (unFollowResponse != null && unFollowResponse.isResponseStatus() && unFollowResponse.getResponseData() != null) {
            mTxtUnfollow.setText("Follow");
        } else {
            DialogManager.showErrorMessageDialog(getContext(), unFollowResponse != null && unFollowResponse.getResponseData() != null ? unFollowResponse.getResponseData().getErrormessage() : null);
        }
    }

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected
     * exception occurred creating the request or processing the response.
     *
     * @param call
     * @param t
     */
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Only the progress dialog is closed; the views keep their state and no message is shown,
        // whether the network failed or onResponse forwarded an unknown body.
        DialogManager.dismissApiProgressDialog();
    }

    /**
     * Sends the post id before the user id, the reverse of the save request's order. No progress
     * dialog is opened.
     */
    private void callDoLikeUnLikeApi() {
        if (!Utility.isConnectedToInternet(getContext())) {

            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String strPost_ID = postData.getPost_id();

        APIInterface apiInterface = ApiUtils.getRetrofit();

        Call<DoLikeUnLikeResponse> call = apiInterface.doLikeUnLikeApi(access_token, strPost_ID, user_Id);
        call.enqueue((Callback<DoLikeUnLikeResponse>) (Callback) this);

    }


    /**
     * After a confirmed like or unlike, the reply itself is not read. A fresh list is fetched
     * instead, chosen by origin: a non-empty searched user id first, then the home feed, else the
     * user's own timeline. That reply comes back through onResponse to its parse method, which
     * redraws the counts and heart.
     */
    private void parseDoLikeUnlikeResponse(DoLikeUnLikeResponse doLikeUnLikeResponse) {
        if (doLikeUnLikeResponse != null && doLikeUnLikeResponse.isResponseStatus() && doLikeUnLikeResponse.getResponseData() != null) {
            APIInterface apiInterface = ApiUtils.getRetrofit();

            if (searchUserId != null && !searchUserId.equals("")) {
                Call<GetSearchUserTimelineResponse> userTimelineResponseCall = apiInterface.getSearchUserData(access_token, user_Id, searchUserId);
                userTimelineResponseCall.enqueue((Callback<GetSearchUserTimelineResponse>) (Callback) this);

            } else if (isHome) {
                Call<GetPostDataResponse> getPostDataResponseCall = apiInterface.getPostDataApi(access_token, user_Id);
                getPostDataResponseCall.enqueue((Callback<GetPostDataResponse>) (Callback) this);
            } else {
                Call<GetUserTimelinesDataResponse> userTimelinesDataResponseCall = apiInterface.getUserTimelineDataApi(access_token, user_Id);
                userTimelinesDataResponseCall.enqueue((Callback<GetUserTimelinesDataResponse>) (Callback) this);
            }

        } else {
            DialogManager.showErrorMessageDialog(getContext(), doLikeUnLikeResponse != null && doLikeUnLikeResponse.getResponseData() != null ? doLikeUnLikeResponse.getResponseData().getErrormessage() : null);
        }
    }


    /**
     * Posts a public comment from the current user on this post, addressed to the post's author.
     * On success, parseDoCommentResponse refreshes the counts.
     */
    private void callDoCommentApi() {

        if (!Utility.isConnectedToInternet(getContext())) {

            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String str_post_id = postData.getPost_id();
        // The text is sent as typed. isPersonal "0" and the post owner's id go with it to the
        // comment endpoint.
        String str_comment_data = mEdtComment.getText().toString();
        String strToUserID = postData.getPost_user_id();
        String isPersonal = "0";
        APIInterface apiInterface = ApiUtils.getRetrofit();

        Call<DoCommentResponse> call = apiInterface.doCommentsApi(access_token, user_Id, str_post_id, str_comment_data, isPersonal, strToUserID);
        call.enqueue((Callback<DoCommentResponse>) (Callback) this);
    }


    /**
     * Refreshes with the same origin rules as a like, so the comment count shown here comes from
     * the server after posting.
     */
    private void parseDoCommentResponse(DoCommentResponse doCommentResponse) {
        if (doCommentResponse != null && doCommentResponse.isResponseStatus() && doCommentResponse.getResponseData() != null) {
            APIInterface apiInterface = ApiUtils.getRetrofit();
            if (searchUserId != null && !searchUserId.equals("")) {
                Call<GetSearchUserTimelineResponse> userTimelineResponseCall = apiInterface.getSearchUserData(access_token, user_Id, searchUserId);
                userTimelineResponseCall.enqueue((Callback<GetSearchUserTimelineResponse>) (Callback) this);

            } else if (isHome) {
                Call<GetPostDataResponse> getPostDataResponseCall = apiInterface.getPostDataApi(access_token, user_Id);
                getPostDataResponseCall.enqueue((Callback<GetPostDataResponse>) (Callback) this);
            } else {
                Call<GetUserTimelinesDataResponse> userTimelinesDataResponseCall = apiInterface.getUserTimelineDataApi(access_token, user_Id);
                userTimelinesDataResponseCall.enqueue((Callback<GetUserTimelinesDataResponse>) (Callback) this);
            }
        } else {
            DialogManager.showErrorMessageDialog(getContext(), doCommentResponse != null && doCommentResponse.getResponseData() != null ? doCommentResponse.getResponseData().getErrormessage() : null);
        }
    }

    /**
     * Horizontal strip that holds one dot per media item; setPageViewIndicator fills it.
     */
    private LinearLayout pager_indicator;
    /**
     * Number of dots built, taken from the adapter's item count on first use.
     */
    private int dotsCount;
    /**
     * Null until the first indicator call and again after onDestroyView, which makes the next call
     * rebuild the dots.
     */
    private ImageView[] dots;
    /**
     * Horizontal list of the post's media, paged one item at a time.
     */
    RecyclerView recyclerView;
    ViewPager mViewPager;


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Clears every dot and fills the one at the selected page. It needs the dots already built and
     * i below dotsCount.
     */
    @Override
    public void onPageSelected(int i) {
        Log.d("###onPageSelected, pos ", String.valueOf(i));
        for (int j = 0; j < dotsCount; j++) {
            dots[j].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
        }
        dots[i].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the array ties the dots to the view that made them, so a recreated view builds
        // its own set.
        dots = null;
    }

    /**
     * Leaving the screen releases every player PlayerViewAdapter holds, and onResume resumes
     * playback.
     */
    @Override
    public void onPause() {
        super.onPause();
        PlayerViewAdapter.Companion.releaseAllPlayers();
    }

    @Override
    public void onResume() {
        super.onResume();
        PlayerViewAdapter.Companion.resumePlayer();
    }

    /**
     * The first call builds one dot per adapter item, adds each to the strip with 8-pixel side
     * margins and highlights currentPosition; later calls only move the highlight. With three
     * items and position 1, the second dot is filled and the other two are not. The adapter must
     * exist and currentPosition must be below the item count.
     */
    private void setPageViewIndicator(int currentPosition) {
        Log.d("###setPageViewIndicator", " : called");
        if (dots == null) {
            dotsCount = customVideoPlayerAdapter.getItemCount();
            dots = new ImageView[dotsCount];

            for (int i = 0; i < dotsCount; i++) {
                dots[i] = new ImageView(getContext());
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );

                params.setMargins(8, 0, 8, 0);
                // A copy per iteration, since the lambda can capture only an effectively final
                // value.
                int finalI = i;
                // Touching a dot jumps the list to that item without animation. Returning true
                // consumes the touch.
                dots[i].setOnTouchListener((view, motionEvent) -> {
                    recyclerView.scrollToPosition(finalI);
                    return true;
                });

                pager_indicator.addView(dots[i], params);
            }
            dots[currentPosition].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
        } else {
            for (int j = 0; j < dotsCount; j++) {
                if (j == currentPosition) {
                    dots[currentPosition].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
                } else {
                    dots[j].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * From API 22 the popup is anchored at the end with the MyPopupMenuPost style; earlier
     * versions use the plain constructor.
     */
    private void showPopupMenu(View view) {
        PopupMenu popupMenu;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            popupMenu = new PopupMenu(getContext(), view, Gravity.END, 0, R.style.MyPopupMenuPost);
        } else {
            popupMenu = new PopupMenu(getContext(), view);
        }
        // Force menu icons to show through the popup's internal helper
        try {
            // Finds the popup's helper field by its name and calls setForceShowIcon(true) on it
            // through reflection. If no field has that name, the loop ends quietly. Any reflection
            // error is printed, and the menu still opens without forced icons.
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The items are inflated after the icon setting is applied, then the popup is shown.
        popupMenu.getMenuInflater().inflate(R.menu.menu, popupMenu.getMenu());
        popupMenu.show();
    }

    /**
     * Public entry used as the method reference for the details menu button.
     */
    public void showCustomPopupMenu(View view) {
        showPopupMenu(view);
    }

}
