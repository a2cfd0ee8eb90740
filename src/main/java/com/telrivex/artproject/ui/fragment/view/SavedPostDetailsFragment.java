/*
 * Shows one saved post in detail: the post arrives as JSON in the fragment arguments, and setUI
 * fills the header, the tagged names, a relative age, the like and comment counts, and a
 * horizontal media strip with a dot indicator. Each action (like, comment, unsave, follow,
 * unfollow) enqueues a Retrofit call with this fragment as a raw callback, and onResponse routes
 * the body to a parser by its runtime type. A successful like or comment triggers a refetch of the
 * home feed or the user timeline, depending on isHome, and the counts are refreshed from the entry
 * whose post id matches. The access_token and user_Id fields are filled in setUI, so setUI must
 * run before any API method. Navigation replaces R.id.fragmentLayout and pushes the transaction
 * onto the back stack, so Back returns here.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.telrivex.artproject.api.model.GetSavedPostData;
import com.telrivex.artproject.api.model.GetUserTimelineData;
import com.telrivex.artproject.api.model.PostImages;
import com.telrivex.artproject.api.model.TaggedPeople;
import com.telrivex.artproject.api.model.UserProfile;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.DoCommentResponse;
import com.telrivex.artproject.api.response.DoLikeUnLikeResponse;
import com.telrivex.artproject.api.response.FollowResponse;
import com.telrivex.artproject.api.response.GetPostDataResponse;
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
 * Acts as its own Retrofit callback, click listener and page-change listener. Every enqueued call
 * lands in onResponse or onFailure, whatever response class it was declared with.
 */
public class SavedPostDetailsFragment extends Fragment implements Callback<BaseResponse>, ViewPager.OnPageChangeListener, View.OnClickListener {
    private View rootView;
    /**
     * Deserialized once in getExtras from the "PostData" argument. Every label, id and media item
     * on the screen is read from it.
     */
    private GetSavedPostData postData;
    private CircleImageView profile_pic;
    private AppCompatTextView mTxtName;
    private AppCompatTextView mTxtSkill;
    private TextView mTxtDescription;
    private AppCompatTextView mTxtLikes;
    private AppCompatTextView mTxtShare;
    private AppCompatTextView mTxtView;
    private AppCompatTextView mTxtViewAllCmment;
    private AppCompatImageView mImgLike;
    private AppCompatImageView mImgLikeFill;
    private AppCompatImageView mImgComment;
    private ImageView mImgMenu;
    private AppCompatImageView mImgSave;
    private AppCompatImageView mImgUnSave;
    private TextView mTxtUnfollow;
    private AppCompatImageView mImgShare;
    private LinearLayoutCompat mLytComment;
    /**
     * Taken from the "isHome" argument. It shows or hides the follow text, and it picks which list
     * (home feed or user timeline) is refetched after a like or comment.
     */
    private boolean isHome = false;
    private EditText mEdtComment;
    private ImageView mImgPostComment;
    private AppCompatImageView mImgPersonalComment;
    ViewPager mViewPager;
    public CustomVideoPlayerAdapter customVideoPlayerAdapter;
    /**
     * Parallel to taggedPeopleList: slot i holds the full name of tag i and is used only to build
     * the "is with" header.
     */
    String[] taggedPeople;
    List<TaggedPeople> taggedPeopleList;
    private LinearLayout pager_indicator;
    /**
     * Set when the dots are first built and kept afterwards. Later indicator updates loop up to
     * this count, so an index passed in must be below it.
     */
    private int dotsCount;
    /**
     * Null until setPageViewIndicator first runs. That null check is what separates building the
     * dots from just recoloring them.
     */
    private ImageView[] dots;
    private LinearLayoutCompat mLytPostDetails;
    private CircleImageView mImgUserProfile;
    RecyclerView recyclerView;
    ArtPreferences artPreferences;
    private String access_token;
    private String user_Id;
    private RecyclerViewScrollListener scrollListener;
    int[] mResources = {
            R.drawable.background_img,
            R.drawable.avatar_7,
            R.drawable.avatar_10,
            R.drawable.avatar_1,
            R.drawable.avatar_9
    };
    public boolean isImage = true;
    String mStrUnfollow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.activity_post_details, container, false);
        // Hides the shared activity toolbar through a static field on MainActivity, so the
        // activity must already have set that field.
        MainActivity.layout_toolbar.setVisibility(View.GONE);
        artPreferences = ArtPreferences.getInstance(rootView.getContext());
        // getExtras has to run before setUI, because setUI reads postData and isHome right away.
        getExtras();
        setUI();
        return rootView;
    }

    private void getExtras() {
        Gson gson = new Gson();
        getActivity().getIntent();
        // Precondition: the arguments bundle exists and holds "PostData" as a JSON string of
        // GetSavedPostData. Without it, postData is not usable and setUI fails on its first
        // access.
        postData = gson.fromJson(getArguments().getString("PostData"), GetSavedPostData.class);
        isHome = getArguments().getBoolean("isHome", false);
    }

    private void setUI() {
        // Both values are cached in fields here. Most API methods below use these fields rather
        // than reading the preferences again.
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
        mImgSave = rootView.findViewById(R.id.img_save);
        mImgUnSave = rootView.findViewById(R.id.img_save_fill);
        mImgShare = rootView.findViewById(R.id.img_share);
        mImgPersonalComment = rootView.findViewById(R.id.img_comment_personal);
        mLytComment = rootView.findViewById(R.id.lyt_post_details_comment);
        mTxtViewAllCmment = rootView.findViewById(R.id.txt_view_all);
        mImgUserProfile = rootView.findViewById(R.id.profile_pic_comment);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        mViewPager = rootView.findViewById(R.id.viewpager);
        pager_indicator = rootView.findViewById(R.id.viewPagerCountDots);

        // The screen starts in the saved state: only the filled save icon shows, and tapping it
        // sends the save/unsave request.
        mImgSave.setVisibility(View.GONE);
        mImgUnSave.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.menu_dashboard_details).setOnClickListener(this::showCustomPopupMenu);
        rootView.findViewById(R.id.back_to_dashboard).setOnClickListener(v -> getActivity().onBackPressed());


        // The follow/unfollow text is offered only when the screen was opened with isHome set.
        if (isHome) {
            mTxtUnfollow.setVisibility(View.VISIBLE);
        } else {
            mTxtUnfollow.setVisibility(View.GONE);

        }
        // The avatar beside the comment box is picked in order: the current profile picture, then
        // the cached static picture, then a placeholder drawable. When a current picture exists it
        // is also written into the static cache for later screens.
        if (!TextUtils.isEmpty(AppConstants.userProfile.getProfile_img_pic())) {
            AppConstants.user_Profile_Picture = AppConstants.userProfile.getProfile_img_pic();
            Glide.with(this).load(AppConstants.userProfile.getProfile_img_pic()).into(mImgUserProfile);
        } else {
            if (!TextUtils.isEmpty(AppConstants.user_Profile_Picture)) {
                Glide.with(this).load(AppConstants.user_Profile_Picture).into(mImgUserProfile);
            } else {
                mImgUserProfile.setImageResource(R.drawable.ic_account_new);
            }
        }


        if (!TextUtils.isEmpty(postData.getProfile_img_pic())) {
            Picasso.get().load(postData.getProfile_img_pic()).into(profile_pic);
        }


        // The tag list is assumed non-null. An empty list leaves taggedPeople at length 0, which
        // selects the plain-name branch below.
        taggedPeopleList = postData.getTagPeolpeList();
        taggedPeople = new String[taggedPeopleList.size()];


        for (int i = 0; i < taggedPeopleList.size(); i++) {
            taggedPeople[i] = (taggedPeopleList.get(i).getTag_user_fullname());
        }


        if (taggedPeople.length > 0) {
            // Arrays.toString yields "[Ana, Ben]", and stripping the brackets leaves "Ana, Ben".
            // The header then reads "<owner> is with Ana, Ben", with both parts bold and black.
            // Any bracket inside a name is stripped too.
            String peoplestring = Arrays.toString(taggedPeople);
            peoplestring = peoplestring.replace("[", "");
            peoplestring = peoplestring.replace("]", "");
            peoplestring = "<font color=\"#000000\"><b>" + postData.getFullname() + "</b></font>" + " is with " + "<font color=\"#000000\"><b>" + peoplestring + "</b></font>";

            // The two-argument Html.fromHtml with a mode flag exists only from API 24 (N), so
            // older devices fall back to the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mTxtName.setText(Html.fromHtml(peoplestring, Html.FROM_HTML_MODE_LEGACY));
            } else {
                mTxtName.setText(Html.fromHtml(peoplestring));
            }

        } else {
            mTxtName.setText(postData.getFullname());
        }

        mTxtDescription.setText(postData.getContent());
        // Counts are shown as passed in. After a like or comment they are overwritten by the
        // refetch parsers.
        mTxtLikes.setText(postData.getPost_like_count() + " Likes");
        mTxtView.setText(postData.getPost_comment_count() + " Comment");

        mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "This feature is in Progress", Toast.LENGTH_SHORT).show();

            }
        });

        // The string "1" marks a post the viewer has liked. Any other value shows the empty heart.
        if (postData.getIs_liked().equals("1")) {
            mImgLike.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_like_fill_new));
        } else {
            mImgLike.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_like_new));
        }
        // Both like icons send the same request. The icon shown afterwards comes from the
        // refetched list, not from a local toggle.
        mImgLike.setOnClickListener(v -> {
            callDoLikeUnLikeApi();
        });
        mImgLikeFill.setOnClickListener(v -> callDoLikeUnLikeApi());

        // The comment box is hidden straight away, before the server answers. The text sent is
        // whatever is in mEdtComment at the time of the tap.
        mImgPostComment.setOnClickListener(v -> {
            callDoCommentApi();
            mLytComment.setVisibility(View.GONE);
        });

        // Opens the post owner's profile with a UserProfile that carries only the user id. The
        // static fromPost flag is set first so the profile screen can tell where it was opened
        // from.
        profile_pic.setOnClickListener(v -> {
            UserProfile userProfile = new UserProfile();
            userProfile.setUser_id(postData.getPost_user_id());
            AppConstants.fromPost = true;


            Fragment fragment = new SearchProfileFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("userData", userProfile);
            fragment.setArguments(bundle);

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragmentLayout, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

        });


        // Parsed with the device's default time zone, so the age is correct only if the server
        // timestamp uses the same zone.
        SimpleDateFormat inputformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date createDate = inputformat.parse(postData.getPost_created_at());
            Date now = new Date();

            // Each conversion truncates toward zero. A 90-second gap gives 90 s, 1 min, 0 h and 0
            // d, so the minutes band prints "1 minutes ago".
            long timeInSeconds = TimeUnit.MILLISECONDS.toSeconds(now.getTime() - createDate.getTime());
            long timeInMinutes = TimeUnit.MILLISECONDS.toMinutes(now.getTime() - createDate.getTime());
            long timeInHours = TimeUnit.MILLISECONDS.toHours(now.getTime() - createDate.getTime());
            long timeInDays = TimeUnit.MILLISECONDS.toDays(now.getTime() - createDate.getTime());
            // The bands are checked in order. 45 s gives "45 seconds ago" and 10 days gives "1
            // week ago". Days that no band matches, such as 3 or 200, fall through to "N
            // days ago".
            if (timeInSeconds < 60) {
                mTxtSkill.setText(timeInSeconds + " seconds ago");
            } else if (timeInMinutes < 60) {
                mTxtSkill.setText(timeInMinutes + " minutes ago");
            } else if (timeInHours < 24) {
                mTxtSkill.setText(timeInHours + " hours ago");
            } else if (timeInDays > 6 && timeInDays < 13) {
                mTxtSkill.setText("1 week ago");
            } else if (timeInDays >= 13 && timeInDays < 20) {
                mTxtSkill.setText("2 week ago");
            } else if (timeInDays >= 20 && timeInDays < 27) {
                mTxtSkill.setText("3 week ago");
            } else if (timeInDays >= 27 && timeInDays < 32) {
                mTxtSkill.setText("4 week ago");
            } else if (timeInDays >= 32 && timeInDays < 60) {
                mTxtSkill.setText("1 Month ago");
            } else if (timeInDays >= 60 && timeInDays < 91) {
                mTxtSkill.setText("2 Month ago");
            } else if (timeInDays >= 91 && timeInDays < 120) {
                mTxtSkill.setText("3 Month ago");
            } else if (timeInDays >= 120 && timeInDays < 150) {
                mTxtSkill.setText("4 Month ago");

            } else
                mTxtSkill.setText(timeInDays + " days ago");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The media strip stays hidden unless the post has at least one media item.
        recyclerView.setVisibility(View.GONE);
        if (postData.getPostImages() != null) {
            if (postData.getPostImages().size() != 0) {
                recyclerView.setVisibility(View.VISIBLE);
                // The adapter gets its own ArrayList built from the post's media list.
                ArrayList<PostImages> items = new ArrayList<>(postData.getPostImages());
                customVideoPlayerAdapter = new CustomVideoPlayerAdapter(requireActivity(), items);
                // PagerSnapHelper stops the horizontal list on whole items, so one swipe moves
                // exactly one media item, like a pager.
                PagerSnapHelper snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(customVideoPlayerAdapter);
                // When the first fully visible item changes, the player at that index starts and
                // the previous one pauses. The dots then follow the new index. If the item's media
                // URL is empty, this fragment's onPause is called, which releases every player.
                scrollListener = new RecyclerViewScrollListener() {
                    @Override
                    public void onItemIsFirstVisibleItem(int index) {
                        PlayerViewAdapter.Companion.playIndexThenPausePreviousPlayer(index);
                        // An index of -1 means no item is currently first-visible, so the
                        // indicator and the media lookup are skipped.
                        if (index != -1) {
                            setPageViewIndicator(index);

                            if (items.size() > 0) {

                                if (items.get(index).getMedia_url().equals("")) {
                                    onPause();
                                }
                            }

                        }
                    }
                };

                recyclerView.addOnScrollListener(scrollListener);
                customVideoPlayerAdapter.SetOnItemClickListener((view, viewModel, pos) -> {
                });
                // The scroll listener fires only on scrolling, so the first item and its dot are
                // set here by hand. This call also builds the dots.
                recyclerView.scrollToPosition(0);
                setPageViewIndicator(0);
            }


        }

        // Opens the list of likers for this post. Bottom-navigation item 0 is marked checked so
        // the tab bar matches the new screen.
        mTxtLikes.setOnClickListener(v -> {
            Fragment fragment = new LikesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("postId", postData.getPost_id());
            fragment.setArguments(bundle);
            FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager1.beginTransaction();
            fragmentTransaction.replace(R.id.fragmentLayout, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            MainActivity.navView.getMenu().getItem(0).setChecked(true);
        });


        // Tapping the comment count opens the full comment list for this post, the same as "view
        // all" below.
        mTxtView.setOnClickListener(v -> {
            Fragment fragment = new CommentsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("postId", postData.getPost_id());
            fragment.setArguments(bundle);
            FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager1.beginTransaction();
            fragmentTransaction.replace(R.id.fragmentLayout, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            MainActivity.navView.getMenu().getItem(0).setChecked(true);
        });

        // Reveals the inline comment box and the "view all" link. Nothing is sent until the post
        // icon is tapped.
        mImgComment.setOnClickListener(v -> {
            mLytComment.setVisibility(View.VISIBLE);
            mTxtViewAllCmment.setVisibility(View.VISIBLE);
        });
        // The owner of the post gets PersonalComUserFragment, and anyone else gets
        // PersonalCommentFragment. Both receive the post's id, owner name, picture, text and owner
        // id. This back-stack entry is named after the fragment class, unlike the other
        // transactions, which pass null.
        mImgPersonalComment.setOnClickListener(v -> {
            Fragment fragment;
            if (user_Id.equals(postData.getPost_user_id())) {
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
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragmentLayout, fragment);
            fragmentTransaction.addToBackStack(fragment.getClass().getName());
            fragmentTransaction.commit();
            MainActivity.navView.getMenu().getItem(0).setChecked(true);
        });

        mTxtViewAllCmment.setOnClickListener(v -> {
            Fragment fragment = new CommentsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("postId", postData.getPost_id());
            fragment.setArguments(bundle);
            FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager1.beginTransaction();
            fragmentTransaction.replace(R.id.fragmentLayout, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            MainActivity.navView.getMenu().getItem(0).setChecked(true);
        });


        // The label acts as a three-state switch. "Follow" sends a follow request and shows
        // "Requested", "Unfollow" sends an unfollow and shows "Follow", and "Requested" does
        // nothing. The label changes only when the connectivity check passes, and it changes
        // before the server replies.
        mTxtUnfollow.setOnClickListener(v -> {

            if (mTxtUnfollow.getText().equals("Follow")) {
                callFollowUserApi(postData.getPost_user_id());
                if (Utility.isConnectedToInternet(getContext())) {
                    mTxtUnfollow.setText("Requested");
                }
            } else if (mTxtUnfollow.getText().equals("Unfollow")) {
                callUnFollowUserApi(postData.getPost_user_id());
                if (Utility.isConnectedToInternet(getContext())) {
                    mTxtUnfollow.setText("Follow");
                }
            } else if (mTxtUnfollow.getText().equals("Requested")) {
            }
        });
        mImgSave.setOnClickListener(v -> {

        });

        // In this saved-post screen, tapping the filled save icon sends the toggle request. On
        // success the screen closes.
        mImgUnSave.setOnClickListener(v -> {

            callSaveUnsaveApi();

        });

    }

    /**
     * Stops with the no-internet dialog when offline. Otherwise it shows the progress dialog,
     * which onResponse or onFailure dismisses.
     */
    private void callSaveUnsaveApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }

        String post_id = postData.getPost_id();

        DialogManager.showApiProgressDialog(getActivity());
        APIInterface api = ApiUtils.getRetrofit();

        Call<SaveUnsavePostResponse> call = api.doSaveUnsaveApi(access_token, user_Id, post_id);
        // The raw Callback cast lets this fragment's single Callback<BaseResponse> take a typed
        // call. onResponse then tells the result apart with instanceof.
        call.enqueue((Callback) this);
    }

    /**
     * A failure shows the server's error message when the response data carries one, and null
     * otherwise. Success pops this fragment off the back stack, so the user returns to the saved
     * list.
     */
    private void parseSaveUnsavePostResponse(SaveUnsavePostResponse response) {
        if (response == null || !response.isResponseStatus() || response.getResponseData() == null) {
            DialogManager.showErrorMessageDialog(getContext(), response != null && response.getResponseData() != null ? response.getResponseData().getErrormessage() : null);

        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Same flow as the follow call: an offline check, then a progress dialog, then the request.
     * Only the error path in parseUserUnFollowResponse has any effect.
     */
    private void callUnFollowUserApi(String id) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getActivity().getApplicationContext(), rootView.findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(getContext());
        APIInterface api = ApiUtils.getRetrofit();
        Call<UnFollowResponse> call = api.unFollowUSer(access_token, user_Id, id);
        call.enqueue((Callback) this);
    }

    /**
     * Reads the token and user id from preferences into locals that shadow the fields. It builds
     * the notification text from the stored user name: "Ana" gives "Ana sent you friend request.".
     */
    private void callFollowUserApi(String id) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getActivity().getApplicationContext(), rootView.findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(getContext());
        String access_token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_Id = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String username = artPreferences.getPreferencesBody(AppConstants.USER_NAME);
        String message = username + " sent you friend request.";

        APIInterface api = ApiUtils.getRetrofit();

        Call<FollowResponse> call = api.followUSer(access_token, user_Id, id, message);
        call.enqueue((Callback) this);
    }


    /**
     * The progress dialog is dismissed first, whatever the outcome. A non-2xx response does
     * nothing more. A successful body of an unlisted type, or a null body, goes to onFailure,
     * which only dismisses the dialog again.
     */
    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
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
            } else {
                onFailure(call, null);
            }
        }
    }

    /**
     * Only failures are acted on: the error dialog shows. The label was already changed in the
     * click handler.
     */
    private void parseUserFollowResponse(FollowResponse response) {
        if (response == null || !response.isResponseStatus() || response.getResponseData() == null) {
            DialogManager.showErrorMessageDialog(getContext(), response != null && response.getResponseData() != null ? response.getResponseData().getErrormessage() : null);

        } else {
        }
    }

    /**
     * Finds the entry in the home feed whose post id equals this post's and copies its counts and
     * like state into the views. If no entry matches, the views stay unchanged. If several match,
     * the last one wins, because each match overwrites the previous.
     */
    private void parseGetPostDataResponse(GetPostDataResponse response) {
        if (response == null || !response.isResponseStatus() || response.getResponseData() == null) {
            DialogManager.dismissApiProgressDialog();
            DialogManager.showErrorMessageDialog(getContext(), response != null && response.getResponseData() != null ? response.getResponseData().getErrormessage() : null);
        } else {
            List<GetUserTimelineData> getTimelinePostList = response.getResponseData().getGetUserFeedDetails();

            for (int i = 0; i < getTimelinePostList.size(); i++) {
                if (postData.getPost_id().equals(getTimelinePostList.get(i).getPost_id())) {
                    mTxtLikes.setText(getTimelinePostList.get(i).getPost_like_count() + " Likes");
                    mTxtView.setText(getTimelinePostList.get(i).getPost_comment_count() + " Comment");

                    if (getTimelinePostList.get(i).getIs_liked().equals("1")) {
                        mImgLike.setImageDrawable(ContextCompat.getDrawable(mImgLike.getContext(), R.drawable.ic_like_fill_new));
                    } else {
                        mImgLike.setImageDrawable(ContextCompat.getDrawable(mImgLike.getContext(), R.drawable.ic_like_new));
                    }
                }
            }
        }
    }

    /**
     * Same lookup as parseGetPostDataResponse, but over the user timeline list. It is used when
     * the screen was not opened from home.
     */
    private void parseUserTimeLineListResponse(GetUserTimelinesDataResponse response) {
        if (response == null || !response.isResponseStatus() || response.getResponseData() == null) {
            DialogManager.showErrorMessageDialog(getContext(), response != null && response.getResponseData() != null ? response.getResponseData().getErrorMessage() : null);
        } else {
            List<GetUserTimelineData> getTimelinePostList = response.getResponseData().getGetUserTimelineDetails();
            for (int i = 0; i < getTimelinePostList.size(); i++) {
                if (postData.getPost_id().equals(getTimelinePostList.get(i).getPost_id())) {
                    mTxtLikes.setText(getTimelinePostList.get(i).getPost_like_count() + " Likes");
                    mTxtView.setText(getTimelinePostList.get(i).getPost_comment_count() + " Comment");

                    if (getTimelinePostList.get(i).getIs_liked().equals("1")) {
                        mImgLike.setImageDrawable(ContextCompat.getDrawable(mImgLike.getContext(), R.drawable.ic_like_fill_new));
                    } else {
                        mImgLike.setImageDrawable(ContextCompat.getDrawable(mImgLike.getContext(), R.drawable.ic_like_new));
                    }
                }
            }
        }
    }

    /**
     * As with follow, only the error path shows anything, and the optimistic label change is left
     * as it is.
     */
    private void parseUserUnFollowResponse(UnFollowResponse response) {
        if (response == null || !response.isResponseStatus() || response.getResponseData() == null) {
            DialogManager.showErrorMessageDialog(getContext(), response != null && response.getResponseData() != null ? response.getResponseData().getErrormessage() : null);
        } else {
        }
    }

    /**
     * Offline taps show the no-internet dialog and send nothing. Otherwise the progress dialog
     * stays up until the like response arrives.
     */
    private void callDoLikeUnLikeApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }

        String post_id = postData.getPost_id();

        DialogManager.showApiProgressDialog(getActivity());
        APIInterface api = ApiUtils.getRetrofit();

        // This request takes the post id before the user id, the reverse of the save and comment
        // calls.
        Call<DoLikeUnLikeResponse> call = api.doLikeUnLikeApi(access_token, post_id, user_Id);
        call.enqueue((Callback) this);
    }

    /**
     * A successful like does not change the icon directly. It enqueues a fresh feed or timeline
     * request, picked by isHome, and that parser redraws the counts and the heart. No progress
     * dialog is shown for this second request.
     */
    private void parseDoLikeUnlikeResponse(DoLikeUnLikeResponse response) {
        if (response == null || !response.isResponseStatus() || response.getResponseData() == null) {
            DialogManager.showErrorMessageDialog(getContext(), response != null && response.getResponseData() != null ? response.getResponseData().getErrormessage() : null);
        } else {
            APIInterface api = ApiUtils.getRetrofit();
            if (isHome) {
                Call<GetPostDataResponse> call = api.getPostDataApi(access_token, user_Id);
                call.enqueue((Callback) SavedPostDetailsFragment.this);
            } else {
                Call<GetUserTimelinesDataResponse> call1 = api.getUserTimelineDataApi(access_token, user_Id);
                call1.enqueue((Callback) SavedPostDetailsFragment.this);
            }

        }
    }

    /**
     * Sends the typed comment text without a progress dialog. On success the same isHome-based
     * refetch as for likes refreshes the comment count.
     */
    private void callDoCommentApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }

        String post_id = postData.getPost_id();
        String comment = mEdtComment.getText().toString();
        String post_user_id = postData.getPost_user_id();

        APIInterface api = ApiUtils.getRetrofit();

        Call<DoCommentResponse> call = api.doCommentsApi(access_token, user_Id, post_id, comment, "0", post_user_id);
        call.enqueue((Callback) this);
    }

    private void parseDoCommentResponse(DoCommentResponse response) {
        if (response == null || !response.isResponseStatus() || response.getResponseData() == null) {
            DialogManager.showErrorMessageDialog(getContext(), response != null && response.getResponseData() != null ? response.getResponseData().getErrormessage() : null);
        } else {
            APIInterface api = ApiUtils.getRetrofit();
            if (isHome) {
                Call<GetPostDataResponse> call = api.getPostDataApi(access_token, user_Id);
                call.enqueue((Callback) SavedPostDetailsFragment.this);
            } else {
                Call<GetUserTimelinesDataResponse> call1 = api.getUserTimelineDataApi(access_token, user_Id);
                call1.enqueue((Callback) SavedPostDetailsFragment.this);
            }
        }
    }

    /**
     * On the first call, creates one dot per adapter item, with 8-pixel side margins, and marks
     * the dot at index as selected. A touch on a dot scrolls the strip to that item and consumes
     * the event. Later calls only recolor: with 3 items and index 1, dots 0 and 2 get the
     * unselected drawable and dot 1 the selected one.
     */
    private void setPageViewIndicator(int index) {
        Log.d("###setPageViewIndicator", " : called");
        if (dots == null) {
            dotsCount = customVideoPlayerAdapter.getItemCount();
            dots = new ImageView[dotsCount];
            for (int i = 0; i < dotsCount; i++) {
                final int pos = i;
                dots[i] = new ImageView(getContext());
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(8, 0, 8, 0);
                dots[i].setOnTouchListener((view, motionEvent) -> {
                    recyclerView.scrollToPosition(pos);
                    return true;
                });
                pager_indicator.addView(dots[i], params);
            }
            dots[index].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));

        } else {
            for (int i = 0; i < dotsCount; i++) {
                if (i == index) {
                    dots[index].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
                } else {
                    dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
                }
            }
        }
    }


    /**
     * Public entry point used by the menu button's method reference in setUI.
     */
    public void showCustomPopupMenu(View v) {
        showPopupMenu(v);
    }

    private void showPopupMenu(View view) {
        PopupMenu menu;

        // The five-argument constructor applies gravity END and the popup style resource (with no
        // style attribute). Older devices use the plain two-argument constructor.
        if (Build.VERSION.SDK_INT >= 22) {
            menu = new PopupMenu(getContext(), view, Gravity.END, 0, R.style.MyPopupMenuPost);
        } else {
            menu = new PopupMenu(getContext(), view);
        }
        // Force the popup helper to show menu icons via reflection
        try {
            final Field[] fields = menu.getClass().getDeclaredFields();
            for (final Field field : fields) {
                // Looks for the private helper field "mPopup" inside PopupMenu and calls its
                // setForceShowIcon(true). If the field or method is absent, the loop ends or the
                // exception is printed, and the menu still shows without icons.
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    final Object menuPopupHelper = field.get(menu);
                    final Class<?> classPopupHelper = Class.forName(menuPopupHelper
                            .getClass().getName());
                    final Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The menu is inflated from R.menu.menu right before it is shown, so each tap builds a new
        // popup.
        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.menu, menu.getMenu());
        menu.show();


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Resets every dot and then selects the one at position, using the same dots array that
     * setPageViewIndicator builds.
     */
    @Override
    public void onPageSelected(int position) {
        Log.d("###onPageSelected, pos ", String.valueOf(position));
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
        }
        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    /**
     * Besides network errors, onResponse calls this with a null throwable for unknown bodies, so
     * it must not touch t.
     */
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }
    /**
     * Releases all media players through the adapter's companion. The scroll listener also calls
     * this directly when it reaches an item with an empty media URL.
     */
    @Override
    public void onPause() {
        super.onPause();
        PlayerViewAdapter.Companion.releaseAllPlayers();
    }

    /**
     * Restarts playback through the adapter's companion when the fragment comes back to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        PlayerViewAdapter.Companion.resumePlayer();
    }

    @Override
    public void onClick(View v) {

    }


}
