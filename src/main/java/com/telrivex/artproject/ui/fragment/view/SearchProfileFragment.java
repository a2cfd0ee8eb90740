/*
 * Shows another user's profile, reached from search, and lets the signed-in user follow, unfollow,
 * cancel a request or block that user. On creation it reads the searched user from the fragment
 * arguments and fetches that user's profile details. The fragment is the single Retrofit callback
 * for all its requests, and onResponse routes each body by its runtime type to a parse method. The
 * details parse decides what is shown from the blocked, private, followed and request-sent flags:
 * the follow buttons, the tab pager, the follower links and the suggestions grid. Two slide
 * animations swap the profile card with a compact header in MainActivity's shared toolbar, and
 * tapping the picture opens a full-screen preview that can be dragged and pinch-zoomed.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.PeopleMayKnowData;
import com.telrivex.artproject.api.model.SearchedUserProfileDetails;
import com.telrivex.artproject.api.model.UserProfile;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.BlockUnblockResponse;
import com.telrivex.artproject.api.response.DeleteFollowRequestResponse;
import com.telrivex.artproject.api.response.FollowResponse;
import com.telrivex.artproject.api.response.GetSearchUserTimelineResponse;
import com.telrivex.artproject.api.response.PeopleMayKnowListResponse;
import com.telrivex.artproject.api.response.SearchedUserProfileDetailsResponse;
import com.telrivex.artproject.api.response.UnFollowResponse;
import com.telrivex.artproject.ui.activity.view.FollowersFollowingActivity;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.adapter.PeopleMayKnowAdapter;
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

/**
 * The fragment is its own Retrofit callback for every request it sends, and also the listener for
 * the popup menu, both slide animations and the suggestion adapter, so every result comes back
 * into methods of this class.
 */
public class SearchProfileFragment extends Fragment implements PopupMenu.OnMenuItemClickListener, Callback<BaseResponse>, Animation.AnimationListener, PeopleMayKnowAdapter.PeopleMayKnowResponse {
    /**
     * A new popup is built on each showMenu call and stored here, replacing the previous one.
     */
    PopupMenu popup;
    private View view;
    ImageView menu;
    Bitmap image;
    CircleImageView profileImage;
    ArtPreferences artPreferences;
    /**
     * slide_up collapses the profile card into the toolbar header, and slide_down brings the card
     * back.
     */
    Animation slide_up, slide_down;
    LinearLayout lay_follow_message;
    private AppCompatTextView user_Name, occupation, followers, following, mTxtFollow, mTxtFollowing, mTxtRequest, mMessage, mTxtUplods, tvFollower;
    private LinearLayoutCompat mLytFollowers, mLytFollowing, mLytTopView;
    private RecyclerView rvSuggestions;
    private PeopleMayKnowAdapter peopleMayKnowAdapter;
    /**
     * Holds the latest suggestion list after the searched user has been filtered out of it.
     */
    private List<PeopleMayKnowData> peopleMayKnowDataList;
    /**
     * Read from the "userData" argument. Its user id is used by the details, follow, unfollow and
     * block calls and by the tab arguments, so it must be present before any of them run.
     */
    private UserProfile userData;
    /**
     * First entry of the last successful details response, and null until that response arrives.
     * The follower link listeners and onAnimationEnd both read it.
     */
    private SearchedUserProfileDetails searchedUserProfileDetails;
    /**
     * Set only when the details branch that loads the picture runs, so the preview falls back to
     * the default icon in every other case.
     */
    private String profilePic;

    /**
     * Gesture modes for the preview image. DRAG follows one finger and ZOOM scales with two.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int mode = NONE;
    /**
     * Set on ACTION_UP or ACTION_OUTSIDE so that the move handling reached by fall-through does
     * nothing until the next ACTION_DOWN clears it.
     */
    private boolean isOutSide;
    /**
     * Offset from the raw touch point to the view's position, stored at ACTION_DOWN so the image
     * keeps the same grab point while it is dragged.
     */
    private float xCoOrdinate, yCoOrdinate;
    private PointF start = new PointF(), mid = new PointF();

    /**
     * Distance between the two fingers at the previous zoom step. Each new scale is computed as a
     * ratio against this value.
     */
    float oldDist = 1f;
    /**
     * Holds both pointers' coordinates as {x0, x1, y0, y1} when a second finger goes down, and is
     * cleared on the first down and on every up.
     */
    float[] lastEvent = null;
    /**
     * Angle between the two fingers at the moment the second finger goes down.
     */
    float rotationDegrees = 0;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CardView cardView;

    /**
     * Inflates the layout and hides the main toolbar so that the profile card is the header. It
     * then loads arguments, wires the views and starts the details request whose response fills
     * everything else.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_search_profile, container, false);

        MainActivity.layout_toolbar.setVisibility(View.GONE);
        artPreferences = ArtPreferences.getInstance(view.getContext());

        // Must run before setUI and the details call, because both of them read userData.
        getExtras();

        setUI();
        callGetSearchedUserProfileDetailsApi();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * If there are no arguments or the "userData" key is absent, userData stays null. Every later
     * read of its id needs the key to be supplied.
     */
    private void getExtras() {
        Bundle arguments = getArguments();
        if (null == arguments) {
            return;
        }

        if (arguments.containsKey("userData")) {
            userData = arguments.getParcelable("userData");
        }
    }

    /**
     * Finds the views, loads both animations and attaches the click handlers. The tab adapter is
     * not set here and waits for the details response.
     */
    private void setUI() {
        rvSuggestions = view.findViewById(R.id.rvPeopleSuggestion);
        user_Name = view.findViewById(R.id.txt_name);
        lay_follow_message = view.findViewById(R.id.lay_follow_message);
        menu = view.findViewById(R.id.menu);
        occupation = view.findViewById(R.id.txt_occupation);
        followers = view.findViewById(R.id.followers);
        following = view.findViewById(R.id.following);
        mTxtUplods = view.findViewById(R.id.txt_upload_search_user);
        profileImage = view.findViewById(R.id.profile_pic);
        mTxtFollow = view.findViewById(R.id.txt_follow);
        mTxtFollowing = view.findViewById(R.id.txt_following);
        mTxtRequest = view.findViewById(R.id.txt_request_Sent);
        tvFollower = view.findViewById(R.id.tvFollower);
        mMessage = view.findViewById(R.id.txt_message);
        slide_up = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        slide_down = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        mLytFollowers = view.findViewById(R.id.lyt_followers);
        mLytFollowing = view.findViewById(R.id.lyt_following);
        viewPager = view.findViewById(R.id.viewpager);

        // Both animations report to this fragment, and onAnimationStart and onAnimationEnd tell
        // them apart by identity.
        slide_down.setAnimationListener(this);
        slide_up.setAnimationListener(this);
        tabLayout = view.findViewById(R.id.tabs);
        // Ties the tabs to the pager now. The pager's pages appear once setupViewPager assigns an
        // adapter.
        tabLayout.setupWithViewPager(viewPager);

        cardView = view.findViewById(R.id.card_details);
        mLytTopView = view.findViewById(R.id.lyt_topView);

        view.findViewById(R.id.menu).setOnClickListener(this::showMenu);

        // The same popup menu is opened from the in-card icon and from MainActivity's toolbar
        // icon, which is shown while the card is collapsed.
        MainActivity.mImgMenu.setOnClickListener(this::showMenu);


        // The in-card arrow collapses the card. The toolbar's drop-down icon later reverses this
        // with slide_down.
        view.findViewById(R.id.drop_up).setOnClickListener(view -> cardView.startAnimation(slide_up));
        MainActivity.mImgDropDown.setOnClickListener(view -> {
            cardView.startAnimation(slide_down);
        });

        // Follows the searched user, and the follow response then refetches the details to reset
        // the buttons.
        mTxtFollow.setOnClickListener(view -> {
            callFollowUserApi(userData.getUser_id());
        });

        // The "request sent" button goes through the unfollow endpoint for the searched user.
        mTxtRequest.setOnClickListener(view -> {
            callUnFollowUserApi();
        });

        mTxtFollowing.setOnClickListener(view -> {
            showUnfollowConfirmationDialog();
        });

        profileImage.setOnClickListener(view -> showPreviewDialog());

    }

    /**
     * Sends a follow request for the given id, which is either the searched user or a suggestion.
     * If the device is offline it shows the no-internet dialog and sends nothing.
     */
    private void callFollowUserApi(String followUserId) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getActivity().getApplicationContext(),
                    view.findViewById(android.R.id.content));
            return;
        }

        // Shown here and dismissed by onResponse or onFailure, whichever fires.
        DialogManager.showApiProgressDialog(getContext());

        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // Built from the stored user name, so a stored name N gives "N sent you friend request."
        String notificationMsg = artPreferences.getPreferencesBody(AppConstants.USER_NAME) + " sent you friend request.";

        ApiUtils.getRetrofit()
                .followUSer(accessToken, userId, followUserId, notificationMsg)
                .enqueue((Callback<FollowResponse>) (Callback) this);
    }

    /**
     * Used by the suggestion adapter. Unlike the other calls, it shows no progress dialog,
     * although onResponse still calls dismiss.
     */
    private void callDeleteFollowRequestApi(String followUserId) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getActivity().getApplicationContext(),
                    view.findViewById(android.R.id.content));
            return;
        }

        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);

        ApiUtils.getRetrofit()
                .getDeleteRequest(accessToken, userId, followUserId)
                .enqueue((Callback<DeleteFollowRequestResponse>) (Callback) this);
    }

    /**
     * Fetches the searched user's profile as seen by the signed-in user. Its response drives the
     * visible state of the whole screen.
     */
    private void callGetSearchedUserProfileDetailsApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getActivity().getApplicationContext(),
                    view.findViewById(android.R.id.content));
            return;
        }

        DialogManager.showApiProgressDialog(getContext());

        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);

        String SearchId = userData.getUser_id();

        ApiUtils.getRetrofit()
                .getSearchedUserProfileDetails(accessToken, userId, SearchId)
                .enqueue((Callback<SearchedUserProfileDetailsResponse>) (Callback) this);
    }

    /**
     * Unfollows the searched user. It is reached from the confirmation dialog and directly from
     * the request-sent button.
     */
    private void callUnFollowUserApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getActivity().getApplicationContext(),
                    view.findViewById(android.R.id.content));
            return;
        }

        DialogManager.showApiProgressDialog(getContext());

        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String SearchId = userData.getUser_id();

        ApiUtils.getRetrofit()
                .unFollowUSer(accessToken, userId, SearchId)
                .enqueue((Callback<UnFollowResponse>) (Callback) this);
    }

    /**
     * Toggles block for the searched user. It shows no progress dialog and no confirmation.
     */
    private void callBlockUnblockUserApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getActivity().getApplicationContext(),
                    view.findViewById(android.R.id.content));
            return;
        }
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String SearchId = userData.getUser_id();

        // No request is sent when the searched id matches the signed-in user's own id.
        if (!userId.equals(SearchId)) {
            ApiUtils.getRetrofit()
                    .getBlockUnblockApi(accessToken, userId, SearchId)
                    .enqueue((Callback<BlockUnblockResponse>) (Callback) this);
        }
    }

    /**
     * Builds and shows the follow menu anchored to the tapped view, whether that is the card icon
     * or the toolbar icon.
     */
    public void showMenu(View view) {
        // The five-argument constructor, with gravity and a style, needs API 22, so older devices
        // use the plain form.
        if (Build.VERSION.SDK_INT >= 22) {
            popup = new PopupMenu(getContext(), view, Gravity.END, 0, R.style.MyPopupMenu);
        } else {
            popup = new PopupMenu(getContext(), view);
        }
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.menu_follow_user);

        // Reads the static copy set by the details parse. Before that copy exists, or when the
        // user is not followed, the unfollow item stays hidden.
        if (AppConstants.searchedUserProfileDetails != null && "1".equals(AppConstants.searchedUserProfileDetails.getIs_follwed())) {
            popup.getMenu().findItem(R.id.nav_unfollow).setVisible(true);
        } else {
            popup.getMenu().findItem(R.id.nav_unfollow).setVisible(false);
        }
        popup.show();
    }

    /**
     * Only unfollow and block start any work. Unfollow asks for confirmation first, while block
     * calls the API at once.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_unfollow:
                showUnfollowConfirmationDialog();
                return true;
            case R.id.nav_share:
                return true;
            case R.id.nav_reprt:
                return true;
            case R.id.nav_block:
                callBlockUnblockUserApi();
                return true;
            case R.id.nav_copy_url:
                return true;
        }
        // Ids not handled above return false so the menu's default handling applies.
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Supplies the profile tabs. Page i is mFragmentList[i] and its title is
     * mFragmentTitleList[i].
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * The two lists are only ever appended together in addFrag, which keeps fragments and
         * titles at matching indexes.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Must be called before the adapter is set on a pager. The add order is the tab order.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


    /**
     * Builds five tabs in this order: Portfolio, About, Gallery, Documents, Achivements. Each call
     * creates a new adapter and replaces the pager's previous one, and that happens on every
     * details parse that reaches it.
     */
    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager makes the tab fragments children of this fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        PortfolioFragment portfolioFragment = new PortfolioFragment();
        Bundle bundle = new Bundle();
        // The "fromSearchUser" marker and the user id tell the portfolio to load the searched
        // user's posts.
        bundle.putString("fromSearchUser", "SearchUserPostData");
        bundle.putString("searchUserId", userData.getUser_id());
        portfolioFragment.setArguments(bundle);
        adapter.addFrag(portfolioFragment, "Portfolio");


        // The About tab gets only a source marker and no user id.
        AboutFragment aboutFragment = new AboutFragment();
        Bundle aboutArgs = new Bundle();
        aboutArgs.putString("from", "SearchProfileFrgment");
        aboutFragment.setArguments(aboutArgs);
        adapter.addFrag(aboutFragment, "About");

        GalleryFragment gallery = new GalleryFragment();
        Bundle galleryArgs = new Bundle();
        galleryArgs.putString("fromSearchUser", "SearchUserPostData");
        galleryArgs.putString("galleryUserId", userData.getUser_id());
        gallery.setArguments(galleryArgs);
        adapter.addFrag(gallery, "Gallery");


        DocumentsFragment document = new DocumentsFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putString("fromSearchUser", "SearchUserPostData");
        bundle5.putString("galleryUserId", userData.getUser_id());
        document.setArguments(galleryArgs);
        adapter.addFrag(document, "Documents");

        // Same marker and "searchUserId" key as the portfolio tab.
        AchivementsFragment achivementspage = new AchivementsFragment();
        Bundle achievementArgs = new Bundle();
        achievementArgs.putString("fromSearchUser", "SearchUserPostData");
        achievementArgs.putString("searchUserId", userData.getUser_id());
        achivementspage.setArguments(achievementArgs);
        adapter.addFrag(achivementspage, "Achivements");

        viewPager.setAdapter(adapter);
    }


    /**
     * Single handler for every request here. It dismisses the progress dialog, then routes a
     * successful body to the parse method for its concrete type.
     */
    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        // A non-2xx reply does nothing beyond dismissing the dialog.
        if (response.isSuccessful()) {
            if (baseResponse instanceof FollowResponse) {
                parseUserFollowResponse((FollowResponse) baseResponse);
            } else if (baseResponse instanceof UnFollowResponse) {
                parseUserUnFollowResponse((UnFollowResponse) baseResponse);
            } else if (baseResponse instanceof DeleteFollowRequestResponse) {
                parseDeleteFollowRequestResponse((DeleteFollowRequestResponse) baseResponse);
            } else if (baseResponse instanceof SearchedUserProfileDetailsResponse) {
                parseSearchedUserProfileDetailsResponse((SearchedUserProfileDetailsResponse) baseResponse);
            } else if (baseResponse instanceof PeopleMayKnowListResponse) {
                parsePeopleMayKnowResponse((PeopleMayKnowListResponse) baseResponse);
            } else if (baseResponse instanceof BlockUnblockResponse) {
                parseBlockUnblockResponse((BlockUnblockResponse) baseResponse);
            } else {
                // A successful body of any other type, or a null body, goes to onFailure with a
                // null throwable, which only dismisses the dialog again.
                onFailure(call, null);
            }
        }
    }

    /**
     * Follows the same pattern as the other parse methods. A null body, or a body with no response
     * data, returns silently. An error dialog appears only when the status is false and data is
     * present.
     */
    private void parseBlockUnblockResponse(BlockUnblockResponse response) {
        if (null == response || !response.isResponseStatus() || null == response.getResponseData()) {
            if (null != response && null != response.getResponseData()) {
                DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrorMessage());
            }
            return;
        }
        // Shows only the server message and changes no views.
        Toast.makeText(getActivity().getApplicationContext(), response.getResponseData().getMsg(), Toast.LENGTH_SHORT).show();

    }

    /**
     * Fills the "people you may know" grid. A null list, or an empty one, leaves whatever the grid
     * already shows.
     */
    private void parsePeopleMayKnowResponse(PeopleMayKnowListResponse peopleMayKnowListResponse) {
        if (null == peopleMayKnowListResponse || !peopleMayKnowListResponse.isResponseStatus() || null == peopleMayKnowListResponse.getResponseData()) {
            if (null != peopleMayKnowListResponse && null != peopleMayKnowListResponse.getResponseData()) {
                DialogManager.showErrorMessageDialog(getContext(), peopleMayKnowListResponse.getResponseData().getErrorMessage());
            }
            return;
        }

        if (peopleMayKnowListResponse.getResponseData().getYouMayKnowUser() != null) {
            peopleMayKnowDataList = peopleMayKnowListResponse.getResponseData().getYouMayKnowUser();
            if (peopleMayKnowDataList.size() > 0) {
                // Leave the searched user out of the suggestions
                ArrayList<PeopleMayKnowData> pmkList = new ArrayList<>();
                for (int i = 0; i < peopleMayKnowDataList.size(); i++) {
                    if (!userData.getUser_id().equals(peopleMayKnowDataList.get(i).getKonwn_user_id())) {
                        pmkList.add(peopleMayKnowDataList.get(i));
                    }
                }
                peopleMayKnowDataList = pmkList;
                // The adapter is created once, with a two-column grid and the "search" source tag.
                // Later responses swap in the filtered list and redraw.
                if (peopleMayKnowAdapter == null) {
                    peopleMayKnowAdapter = new PeopleMayKnowAdapter(getContext(), peopleMayKnowDataList, this, "search");
                    rvSuggestions.setAdapter(peopleMayKnowAdapter);
                    rvSuggestions.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                } else {
                    peopleMayKnowAdapter.setList(pmkList);
                    peopleMayKnowAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    private void parseSearchedUserTimelineDataResponse(GetSearchUserTimelineResponse getSearchUserTimelineResponse) {

    }

    /**
     * Sets the whole screen from the first profile entry. The branches are: blocked; private and
     * followed; private and not followed; and otherwise, including a null private flag. Only the
     * second and last branches load the picture, set up the tabs and show the collapse arrow.
     */
    private void parseSearchedUserProfileDetailsResponse(SearchedUserProfileDetailsResponse searchedUserProfileDetailsResponse) {
        if (null == searchedUserProfileDetailsResponse || !searchedUserProfileDetailsResponse.isResponseStatus() || null == searchedUserProfileDetailsResponse.getResponseData()) {
            if (null != searchedUserProfileDetailsResponse && null != searchedUserProfileDetailsResponse.getResponseData()) {
                DialogManager.showErrorMessageDialog(getContext(), searchedUserProfileDetailsResponse.getResponseData().getErrormessage());
            }
            return;
        }
        // A response with an empty profile list throws here. Example: [] has no index 0.
        searchedUserProfileDetails = searchedUserProfileDetailsResponse.getResponseData().getUserProfileDetails().get(0);
        // Kept in a static as well so that showMenu can read the follow state.
        AppConstants.searchedUserProfileDetails = searchedUserProfileDetailsResponse.getResponseData().getUserProfileDetails().get(0);

        // A blocked profile hides the follow/message row and the menu, shows only the name and
        // counts with the default icon, and hides the collapse arrow. No tabs are set up in this
        // branch.
        if (searchedUserProfileDetails.getIs_blocked_by_client() != null && searchedUserProfileDetails.getIs_blocked_by_client().equals("1")) {
            lay_follow_message.setVisibility(View.GONE);
            menu.setVisibility(View.GONE);

            user_Name.setText(searchedUserProfileDetails.getFullname());
            occupation.setText(searchedUserProfileDetails.getOccupation());
            followers.setText(searchedUserProfileDetails.getCount_of_user_followers());
            following.setText(searchedUserProfileDetails.getCount_of_user_following());
            mTxtUplods.setText(searchedUserProfileDetails.getPost_count());

            if (!TextUtils.isEmpty(searchedUserProfileDetails.getProfile_img_pic())) {
                profileImage.setImageResource(R.drawable.ic_account_new);
            } else {
                profileImage.setImageResource(R.drawable.ic_account_new);
            }
            view.findViewById(R.id.drop_up).setVisibility(View.INVISIBLE);
        } else {
            // Content of a private account is shown only if the signed-in user follows it.
            if (searchedUserProfileDetails.getAccount_is_private() != null && searchedUserProfileDetails.getAccount_is_private().equals("1")) {
                if (searchedUserProfileDetails.getIs_follwed() != null && searchedUserProfileDetails.getIs_follwed().equals("1")) {

                    // The follower and following links become tappable only for a followed private
                    // profile, or for a profile whose private flag is "0".
                    callFollowerClick();
                    if (searchedUserProfileDetails.getIs_follwed().equals("1")) {
                        mTxtFollowing.setVisibility(View.VISIBLE);
                        mTxtFollow.setVisibility(View.GONE);
                        mTxtRequest.setVisibility(View.GONE);
                        mMessage.setVisibility(View.GONE);
                    } else {
                        if (searchedUserProfileDetails.getRequest_is_sent() != null && searchedUserProfileDetails.getRequest_is_sent().equals("1")) {
                            mTxtFollowing.setVisibility(View.GONE);
                            mTxtFollow.setVisibility(View.GONE);
                            mTxtRequest.setVisibility(View.VISIBLE);
                            mMessage.setVisibility(View.GONE);
                        } else {
                            mTxtFollowing.setVisibility(View.GONE);
                            mTxtFollow.setVisibility(View.VISIBLE);
                            mTxtRequest.setVisibility(View.GONE);
                            mMessage.setVisibility(View.GONE);
                        }
                    }
                    // Tabs are built only in the branches that may show the user's content.
                    setupViewPager(viewPager);
                    user_Name.setText(searchedUserProfileDetails.getFullname());
                    occupation.setText(searchedUserProfileDetails.getOccupation());
                    followers.setText(searchedUserProfileDetails.getCount_of_user_followers());
                    following.setText(searchedUserProfileDetails.getCount_of_user_following());
                    mTxtUplods.setText(searchedUserProfileDetails.getPost_count());


                    // The URL is kept in profilePic so that the full-screen preview can load it.
                    if (!TextUtils.isEmpty(searchedUserProfileDetails.getProfile_img_pic())) {
                        profilePic = searchedUserProfileDetails.getProfile_img_pic();
                        Glide.with(this).load(searchedUserProfileDetails.getProfile_img_pic()).into(profileImage);
                    } else {
                        profileImage.setImageResource(R.drawable.ic_account_new);
                    }
                    view.findViewById(R.id.drop_up).setVisibility(View.VISIBLE);
                } else {
                    if (!"1".equals(searchedUserProfileDetails.getIs_follwed())) {
                        callGetPeopleMayKnowListApi();
                    }

                    user_Name.setText(searchedUserProfileDetails.getFullname());
                    occupation.setText(searchedUserProfileDetails.getOccupation());
                    followers.setText(searchedUserProfileDetails.getCount_of_user_followers());
                    following.setText(searchedUserProfileDetails.getCount_of_user_following());
                    mTxtUplods.setText(searchedUserProfileDetails.getPost_count());

                    // Exactly one of Following, Requested or Follow is shown, checked in that
                    // priority order. The message button stays hidden in every case.
                    if ("1".equals(searchedUserProfileDetails.getIs_follwed())) {
                        mTxtFollowing.setVisibility(View.VISIBLE);
                        mTxtFollow.setVisibility(View.GONE);
                        mTxtRequest.setVisibility(View.GONE);
                        mMessage.setVisibility(View.GONE);
                    } else {
                        if ("1".equals(searchedUserProfileDetails.getRequest_is_sent())) {
                            mTxtFollowing.setVisibility(View.GONE);
                            mTxtFollow.setVisibility(View.GONE);
                            mTxtRequest.setVisibility(View.VISIBLE);
                            mMessage.setVisibility(View.GONE);
                        } else {
                            mTxtFollowing.setVisibility(View.GONE);
                            mTxtFollow.setVisibility(View.VISIBLE);
                            mTxtRequest.setVisibility(View.GONE);
                            mMessage.setVisibility(View.GONE);
                        }
                    }
                    if (!TextUtils.isEmpty(searchedUserProfileDetails.getProfile_img_pic())) {
                        Glide.with(this).load(searchedUserProfileDetails.getProfile_img_pic()).into(profileImage);
                    } else {
                        profileImage.setImageResource(R.drawable.ic_account_new);
                    }
                    view.findViewById(R.id.drop_up).setVisibility(View.INVISIBLE);
                }

            } else {
                if (searchedUserProfileDetails.getIs_follwed() != null && searchedUserProfileDetails.getIs_follwed().equals("1")) {
                    mTxtFollowing.setVisibility(View.VISIBLE);
                    mTxtFollow.setVisibility(View.GONE);
                    mTxtRequest.setVisibility(View.GONE);
                    mMessage.setVisibility(View.GONE);
                } else {
                    if (searchedUserProfileDetails.getRequest_is_sent() != null && searchedUserProfileDetails.getRequest_is_sent().equals("1")) {
                        mTxtFollowing.setVisibility(View.GONE);
                        mTxtFollow.setVisibility(View.GONE);
                        mTxtRequest.setVisibility(View.VISIBLE);
                        mMessage.setVisibility(View.GONE);
                    } else {
                        mTxtFollowing.setVisibility(View.GONE);
                        mTxtFollow.setVisibility(View.VISIBLE);
                        mTxtRequest.setVisibility(View.GONE);
                        mMessage.setVisibility(View.GONE);
                    }
                }
                setupViewPager(viewPager);

                user_Name.setText(searchedUserProfileDetails.getFullname());
                occupation.setText(searchedUserProfileDetails.getOccupation());
                followers.setText(searchedUserProfileDetails.getCount_of_user_followers());
                following.setText(searchedUserProfileDetails.getCount_of_user_following());
                mTxtUplods.setText(searchedUserProfileDetails.getPost_count());

                if (!TextUtils.isEmpty(searchedUserProfileDetails.getProfile_img_pic())) {
                    profilePic = searchedUserProfileDetails.getProfile_img_pic();
                    Glide.with(this).load(searchedUserProfileDetails.getProfile_img_pic()).into(profileImage);
                } else {
                    profileImage.setImageResource(R.drawable.ic_account_new);
                }
                view.findViewById(R.id.drop_up).setVisibility(View.VISIBLE);
            }
        }
        // Only an explicit "0" attaches the follower links here, so a null private flag leaves
        // them without a listener.
        if (searchedUserProfileDetails.getAccount_is_private() != null && searchedUserProfileDetails.getAccount_is_private().equals("0")) {
            callFollowerClick();
        }
    }

    /**
     * The extras for both lists come from the fetched details, since the argument profile may carry
     * only the user id. Calling this again only replaces the two listeners.
     */
    public void callFollowerClick() {
        mLytFollowers.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), FollowersFollowingActivity.class);
            intent.putExtra("isFollower", true);
            intent.putExtra("isSearch", true);
            intent.putExtra("searchUserId", userData.getUser_id());
            intent.putExtra("searchUserName", searchedUserProfileDetails.getUsername());
            intent.putExtra("searchUserPic", searchedUserProfileDetails.getProfile_img_pic());
            startActivity(intent);
        });

        mLytFollowing.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), FollowersFollowingActivity.class);
            intent.putExtra("isFollower", false);
            intent.putExtra("isSearch", true);
            intent.putExtra("searchUserId", userData.getUser_id());
            intent.putExtra("searchUserName", searchedUserProfileDetails.getUsername());
            intent.putExtra("searchUserPic", searchedUserProfileDetails.getProfile_img_pic());
            startActivity(intent);
        });
    }

    /**
     * Fetches suggestions for the signed-in user. It shows no progress dialog and is filtered on
     * arrival by parsePeopleMayKnowResponse.
     */
    private void callGetPeopleMayKnowListApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }

        String access_token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id = artPreferences.getPreferencesBody(AppConstants.USER_ID);


        ApiUtils.getRetrofit()
                .getPeopleMayKnowList(access_token, user_id)
                .enqueue((Callback<PeopleMayKnowListResponse>) (Callback) this);
    }

    /**
     * On success it shows the server message and switches to the Follow button at once. It then
     * refetches the details, whose parse sets the buttons again from the server state.
     */
    private void parseUserUnFollowResponse(UnFollowResponse response) {
        if (null == response || !response.isResponseStatus() || null == response.getResponseData()) {
            if (null != response && null != response.getResponseData()) {
                DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrormessage());
            }
            return;
        }
        Toast.makeText(getActivity().getApplicationContext(), response.getResponseData().getMsg(), Toast.LENGTH_SHORT).show();
        mTxtFollowing.setVisibility(View.GONE);
        mTxtFollow.setVisibility(View.VISIBLE);
        mTxtRequest.setVisibility(View.GONE);
        callGetSearchedUserProfileDetailsApi();
    }

    /**
     * On success it refreshes only the suggestions grid and leaves the profile as it is.
     */
    private void parseDeleteFollowRequestResponse(DeleteFollowRequestResponse response) {
        if (null == response || !response.isResponseStatus() || null == response.getResponseData()) {
            if (null != response && null != response.getResponseData()) {
                DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrorMessage());
            }
            return;
        }
        callGetPeopleMayKnowListApi();
    }

    /**
     * The follow may be for the profile's user or for a suggestion, so the profile is fetched
     * again. Its branches set the buttons from the server state and, for a private profile not
     * followed, refresh the suggestions.
     */
    private void parseUserFollowResponse(FollowResponse response) {
        if (null == response || !response.isResponseStatus() || null == response.getResponseData()) {
            if (null != response && null != response.getResponseData()) {
                DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrormessage());
            }
            return;
        }
        callGetSearchedUserProfileDetailsApi();
    }

    /**
     * Shows no error message. It only closes the dialog, and it also runs for unrecognised
     * successful bodies.
     */
    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }

    /**
     * slide_down is handled at its start, so the card is visible while it slides in. The toolbar
     * goes back to the logo, notification and chat icons, and the compact profile header is
     * hidden.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        if (animation == slide_down) {
            cardView.setVisibility(View.VISIBLE);
            mLytTopView.setVisibility(View.VISIBLE);
            MainActivity.layout_toolbar.setVisibility(View.GONE);
            MainActivity.mImgLogo.setVisibility(View.VISIBLE);
            MainActivity.mImgNotification.setVisibility(View.VISIBLE);
            MainActivity.mImgChat.setVisibility(View.VISIBLE);
            MainActivity.circleImageView.setVisibility(View.GONE);
            MainActivity.mTxtProfileName.setVisibility(View.GONE);
            MainActivity.mImgDropDown.setVisibility(View.GONE);
            MainActivity.mImgMenu.setVisibility(View.GONE);
        }
    }


    /**
     * slide_up is handled at its end, so the card finishes sliding before it is hidden. The
     * toolbar then shows the searched user's picture, username, drop-down and menu. This reads
     * searchedUserProfileDetails, which the details response must already have filled.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation == slide_up) {
            cardView.setVisibility(View.GONE);
            mLytTopView.setVisibility(View.GONE);
            MainActivity.layout_toolbar.setVisibility(View.VISIBLE);
            MainActivity.mImgLogo.setVisibility(View.GONE);
            MainActivity.mImgNotification.setVisibility(View.GONE);
            MainActivity.notificationCount.setVisibility(View.GONE);
            MainActivity.mImgChat.setVisibility(View.GONE);
            MainActivity.circleImageView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(searchedUserProfileDetails.getProfile_img_pic())) {
                Glide.with(this).load(searchedUserProfileDetails.getProfile_img_pic()).into(MainActivity.circleImageView);
            } else {
                MainActivity.circleImageView.setImageResource(R.drawable.ic_account_new);
            }
            MainActivity.mTxtProfileName.setVisibility(View.VISIBLE);
            MainActivity.mImgDropDown.setVisibility(View.VISIBLE);
            MainActivity.mTxtProfileName.setText(searchedUserProfileDetails.getUsername());
            MainActivity.mImgMenu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * The adapter passes a status string. "Follow" sends the delete-request call, "Requested"
     * sends the follow call, and any other string sends nothing.
     */
    @Override
    public void onFollowClick(PeopleMayKnowData user, String followStatus) {
        String userId = user.getKonwn_user_id();
        if (followStatus.equals("Follow")) {
            callDeleteFollowRequestApi(userId);
        } else if (followStatus.equals("Requested")) {
            callFollowUserApi(userId);
        }
    }

    /**
     * Opens MainActivity with the "NotiPortfolio" marker and the suggestion's id, so that it can
     * open that user's profile.
     */
    @Override
    public void onUserClick(PeopleMayKnowData user) {
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("from", "NotiPortfolio");
        intent.putExtra("notiSearchID", user.getKonwn_user_id());
        startActivity(intent);
    }

    /**
     * Opens a full-screen dialog with the profile picture. The image can be dragged and
     * pinch-zoomed, and the back icon closes the dialog.
     */
    private void showPreviewDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LayoutInflater inflater = getLayoutInflater();
        View fullImageView = inflater.inflate(R.layout.dialog_profile_view, null);
        dialogBuilder.setView(fullImageView);
        dialogBuilder.setCancelable(true);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        ImageView mImg = fullImageView.findViewById(R.id.ivProfile);

        ImageView back = fullImageView.findViewById(R.id.img_back_post);
        back.setOnClickListener(view -> alertDialog.dismiss());
        // Returning true consumes ACTION_DOWN, so the image keeps receiving the move and up events
        // that viewTransformation needs.
        mImg.setOnTouchListener((view, event) -> {
            ImageView view1 = (ImageView) view;
            view1.bringToFront();
            viewTransformation(view1, event);
            return true;
        });
        if (!TextUtils.isEmpty(profilePic)) {
            Glide.with(this).load(profilePic).into(mImg);
        } else {
            mImg.setImageResource(R.drawable.ic_account_new);
        }
    }

    /**
     * A small state machine over touch actions. The first finger starts DRAG, a second finger far
     * enough away starts ZOOM, and moves apply whichever mode is current.
     */
    private void viewTransformation(View view, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Example: with the view at x=100 and the finger at raw x=150, the offset is -50.
                // A move to raw x=200 then places the view at x=150.
                xCoOrdinate = view.getX() - event.getRawX();
                yCoOrdinate = view.getY() - event.getRawY();

                start.set(event.getX(), event.getY());
                isOutSide = false;
                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Fingers 10 px or less apart do not switch to zoom, which avoids a near-zero
                // divisor in the scale ratio.
                if (oldDist > 10f) {
                    midPoint(mid, event);
                    mode = ZOOM;
                }

                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                rotationDegrees = rotation(event);
                break;
            // These cases fall through on purpose. Setting isOutSide here makes the move code
            // below skip.
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                isOutSide = true;
                mode = NONE;
                lastEvent = null;
            // Lifting one finger of two ends zoom. Falling through does nothing, because mode is
            // NONE.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;
            case MotionEvent.ACTION_MOVE:
                if (!isOutSide) {
                    if (mode == DRAG) {
                        float x = event.getRawX();
                        float y = event.getRawY();
                        view.animate().x(x + xCoOrdinate).y(y + yCoOrdinate).setDuration(0).start();
                    }
                    // Zoom is applied only while exactly two pointers are down.
                    if (mode == ZOOM && event.getPointerCount() == 2) {
                        float newDist1 = spacing(event);

                        if (newDist1 > 10f) {
                            // Scaling is cumulative. Example: oldDist 100, new distance 120 and
                            // current scale 1.0 give 1.2, and oldDist becomes 120 for the next
                            // step.
                            float scale = (newDist1 / oldDist) * view.getScaleX();
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                            oldDist = newDist1;
                        }
                    }
                }
                break;

        }
    }

    /**
     * Angle of the line from pointer 1 to pointer 0 in degrees, from -180 to 180, computed with
     * atan2.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Euclidean distance between the first two pointers, truncated to whole pixels. Example: dx 3
     * and dy 4 give 5.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (int) Math.sqrt(x * x + y * y);
    }


    /**
     * Writes the average of the first two pointers' coordinates into the given point.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Asks for confirmation before unfollowing. "Yes" sends the unfollow call, and "No" only
     * closes the dialog.
     */
    private void showUnfollowConfirmationDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setMessage("Do you really want to unfollow this user?");
        alertDialog.setPositiveButton("Yes", (dialog, which) -> {
            dialog.dismiss();
            callUnFollowUserApi();
        });
        alertDialog.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }
}
