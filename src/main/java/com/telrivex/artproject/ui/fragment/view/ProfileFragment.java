/*
 * Shows the signed-in user's profile: name, occupation, follower, following and post counts and
 * picture from a profile request, plus five tabbed child pages. The fragment itself is the
 * Retrofit callback for its requests. Each request reads the access token and user id from
 * ArtPreferences, and the reply is dispatched by the body's class. It also drives MainActivity's
 * static header: collapsing the details card swaps in a compact toolbar with avatar and username,
 * while expanding the card or pausing the fragment restores the default header. An overflow menu
 * opens other screens, logs out or deletes the account; logout and account deletion both clear
 * stored data and restart at the login screen. Tapping the picture opens a full-screen preview
 * that can be dragged and pinch-zoomed.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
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
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.UserProfile;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.DeleteAccountResponse;
import com.telrivex.artproject.api.response.LogoutResponse;
import com.telrivex.artproject.api.response.UserAccountPrivacyResponse;
import com.telrivex.artproject.api.response.UserProfileResponse;
import com.telrivex.artproject.ui.activity.view.FollowersFollowingActivity;
import com.telrivex.artproject.ui.activity.view.HelpActivity;
import com.telrivex.artproject.ui.activity.view.LoginActivity;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.activity.view.NewPasswordActivity;
import com.telrivex.artproject.ui.activity.view.UpdateProfileActivity;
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
 * One instance serves as popup-menu handler, network callback and animation listener; all these
 * roles use the view fields bound in setUI, so their callbacks assume onCreateView has already
 * run.
 */
public class ProfileFragment extends Fragment implements PopupMenu.OnMenuItemClickListener, Callback<BaseResponse>, Animation.AnimationListener{
    private View view;
    private CardView cardView;
    private AppCompatTextView following, user_Name, followers, occupation, mTxtUpload;
    private TabLayout tabLayout;
    /**
     * Loaded in setUI; the animation listener tells the two apart by reference, so the same
     * instances must be the ones passed to startAnimation.
     */
    Animation slide_up;
    Animation slide_down;
    private ViewPager viewPager;
    /**
     * Touch modes for the preview gesture: NONE ignores moves, DRAG follows one finger, ZOOM
     * scales by the spacing of two.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    CircleImageView profileImage;
    /**
     * Set when the collapse or expand animation is started on click, not when it ends, and read in
     * onPause to decide whether the header must be restored.
     */
    boolean isSlideUp = false;
    ArtPreferences artPreferences;
    private LinearLayoutCompat mLytTopView, mLytFollowers, mLytFollowing;
    float[] lastEvent = null;
    private PopupMenu popup;
    float d = 0f;
    /**
     * Blocks ACTION_MOVE handling after a gesture ends, until the next ACTION_DOWN clears it.
     */
    private boolean isOutSide;
    private PointF start = new PointF();
    private PointF mid = new PointF();
    /**
     * Finger spacing from the last pinch step, in pixels cut to a whole number by spacing.
     */
    float oldDist = 1f;
    /**
     * Offset from the touch's raw screen position to the view's position, taken at ACTION_DOWN.
     */
    private float xCoOrdinate, yCoOrdinate;
    private int mode = NONE;
    /**
     * URL from the latest profile reply; first choice for the preview image.
     */
    private String profilePic;
    Bitmap image;
    /**
     * Visibility of MainActivity's notification badge, saved just before the collapsed header
     * hides it, so restoring the header shows the badge only if it was visible before; GONE until
     * the first collapse.
     */
    private int badgeVisibility = View.GONE;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_profile, container, false);
        // MainActivity's toolbar stays hidden while the expanded profile header is on screen.
        MainActivity.layout_toolbar.setVisibility(View.GONE);
        // The preferences instance must exist before setUI, because setUI already starts the
        // profile request, which reads the token and id from it.
        artPreferences = ArtPreferences.getInstance(view.getContext());
        setUI();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, e.g. on return from an activity started from the menu;
        // together with the call in setUI, the first display sends two requests.
        callGetUserProfileApi();
    }

    @Override
    public void onPause() {
        super.onPause();
        // When the card is collapsed, the same restore that slide_down's start performs runs here,
        // so the next screen sees MainActivity's default header with the badge at its saved
        // visibility.
        if (isSlideUp){
            cardView.setVisibility(View.VISIBLE);
            mLytTopView.setVisibility(View.VISIBLE);
            MainActivity.layout_toolbar.setVisibility(View.GONE);
            MainActivity.mImgLogo.setVisibility(View.VISIBLE);
            MainActivity.mImgNotification.setVisibility(View.VISIBLE);
            MainActivity.notificationCount.setVisibility(badgeVisibility);
            MainActivity.mImgChat.setVisibility(View.VISIBLE);
            MainActivity.circleImageView.setVisibility(View.GONE);
            MainActivity.mTxtProfileName.setVisibility(View.GONE);
            MainActivity.mImgDropDown.setVisibility(View.GONE);
            MainActivity.mImgMenu.setVisibility(View.GONE);
        }

    }

    // This fragment handles every API response type through its BaseResponse callback.
    private void callGetUserProfileApi() {

        // Without a connection the request is skipped silently and the shown values stay as they
        // are.
        if (!Utility.isConnectedToInternet(getContext()))
            return;
        // Token and id are read at call time, so each request uses whatever is stored in
        // preferences now.
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // The cast through the raw Callback type gets past generic checks; at run time the same
        // onResponse receives the body and sorts it by class.
        ApiUtils.getRetrofit().getUserProfile(accessToken,userId).enqueue((Callback<UserProfileResponse>) (Callback) this);

    }

    private void callSetUserAccountPrivacyApi(String status) {

        if (!Utility.isConnectedToInternet(getContext()))
            return;
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        ApiUtils.getRetrofit().setUserAccountPrivacy(accessToken,userId,status).enqueue((Callback<UserAccountPrivacyResponse>) (Callback) this);

    }
    private void callUserLogoutApi() {

        if (!Utility.isConnectedToInternet(getContext()))
            return;
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        ApiUtils.getRetrofit().logoutUSer(accessToken,userId).enqueue((Callback<LogoutResponse>) (Callback) this);

    }


    /**
     * Binds the views, wires the tab pager and every click handler, and starts the first profile
     * request; it runs once per view creation and needs view to be inflated already.
     */
    private void setUI() {

        user_Name = view.findViewById(R.id.txt_name);
        occupation = view.findViewById(R.id.txt_occupation);
        followers = view.findViewById(R.id.followers);
        mLytFollowers = view.findViewById(R.id.lyt_followers);
        mLytFollowing = view.findViewById(R.id.lyt_following);
        following = view.findViewById(R.id.following);
        profileImage = view.findViewById(R.id.profile_pic);
        slide_up = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        slide_down = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        viewPager = view.findViewById(R.id.viewpager);
        mTxtUpload = view.findViewById(R.id.txt_upload);
        // Both animations report to this fragment; the start and end handlers compare by reference
        // to decide what to change.
        slide_down.setAnimationListener(this);
        slide_up.setAnimationListener(this);
        tabLayout = view.findViewById(R.id.tabs);
        // The tabs are linked before the adapter exists; TabLayout picks up the adapter set in
        // setupViewPager and builds its tabs from the page titles.
        tabLayout.setupWithViewPager(viewPager);
        setupViewPager(viewPager);
        cardView = view.findViewById(R.id.card_details);
        mLytTopView = view.findViewById(R.id.lyt_topView);
        callGetUserProfileApi();
        // The card's own menu icon and the header's menu icon open the same popup.
        view.findViewById(R.id.menu).setOnClickListener(view -> {
            showMenu(view);
        });
        // This icon and the drop-down icon belong to MainActivity's static header, which
        // onAnimationEnd shows after the card collapses; registering them here makes their clicks
        // act on this fragment.
        MainActivity.mImgMenu.setOnClickListener(view -> {
            showMenu(view);
        });
        view.findViewById(R.id.drop_up).setOnClickListener(view -> {
            // Collapses the card; the header switch happens in onAnimationEnd once the animation
            // finishes.
            cardView.startAnimation(slide_up);
            isSlideUp = true;
        });
        MainActivity.mImgDropDown.setOnClickListener(view -> {
            // Expands the card; onAnimationStart makes the card visible first, so it is on screen
            // while it slides.
            cardView.startAnimation(slide_down);
            isSlideUp = false;
        });
        mLytFollowers.setOnClickListener(view -> {
            // Both count areas open the same activity; the isFollower extra picks which list is
            // shown, and isSearch is always false from here.
            Intent intent = new Intent(getContext(), FollowersFollowingActivity.class);
            intent.putExtra("isFollower", true);
            intent.putExtra("isSearch",false);
            startActivity(intent);
        });
        mLytFollowing.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), FollowersFollowingActivity.class);
            intent.putExtra("isFollower", false);
            intent.putExtra("isSearch",false);
            startActivity(intent);
        });
        profileImage.setOnClickListener(view -> showPreviewDialog());
    }

    /**
     * Builds a new popup on each call, anchored to the tapped view; on API 22 and above it uses
     * end gravity and the MyPopupMenu style.
     */
    public void showMenu(View v) {
        popup = new PopupMenu(getContext(), v);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            popup = new PopupMenu(getContext(), v, Gravity.END, 0, R.style.MyPopupMenu);
        } else
            popup = new PopupMenu(getContext(), v);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.overflow);
        popup.show();
        // When the profile's is_gmail_login flag is "1" the change-password item is hidden; before
        // any profile has loaded, the item stays visible.
        if (AppConstants.userProfile != null && AppConstants.userProfile.getIs_gmail_login().equals("1")) {
            popup.getMenu().findItem(R.id.nav_chPassword).setVisible(false);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Activities open on top of MainActivity. Each fragment case replaces this fragment in
        // fragmentLayout and adds the step to the back stack, so Back returns to the profile.
        switch (item.getItemId()) {
            case R.id.nav_chPassword:
                startActivity(new Intent(getContext(), NewPasswordActivity.class));
                return true;
            case R.id.nav_edit_profile:
                startActivity(new Intent(getContext(), UpdateProfileActivity.class));
                return true;

            case R.id.nav_privacy:
                PrivacyFragment myFragment = new PrivacyFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragmentLayout, myFragment);
                transaction.addToBackStack(myFragment.getClass().getName());
                transaction.commit();
                // Checks the navigation menu item at index 4 while the pushed screen shows.
                MainActivity.navView.getMenu().getItem(4).setChecked(true);
                return true;
            case R.id.nav_settings:
                SettingFragment myFragmentSetting = new SettingFragment();
                FragmentManager fragmentManagerSetting = getActivity().getSupportFragmentManager();
                FragmentTransaction transactionSetting = fragmentManagerSetting.beginTransaction();
                transactionSetting.replace(R.id.fragmentLayout, myFragmentSetting);
                transactionSetting.addToBackStack(myFragmentSetting.getClass().getName());
                transactionSetting.commit();
                MainActivity.navView.getMenu().getItem(4).setChecked(true);
                return true;
            case R.id.nav_block_list:
                BlockUnblockFragment myFragmentBlockUnblock = new BlockUnblockFragment();
                FragmentManager fragmentManagerBlockUnblock = getActivity().getSupportFragmentManager();
                FragmentTransaction transactionBlockUnblock = fragmentManagerBlockUnblock.beginTransaction();
                transactionBlockUnblock.replace(R.id.fragmentLayout, myFragmentBlockUnblock);
                transactionBlockUnblock.addToBackStack(myFragmentBlockUnblock.getClass().getName());
                transactionBlockUnblock.commit();
                MainActivity.navView.getMenu().getItem(4).setChecked(true);
                return true;
            case R.id.nav_saved_post:
                SavedPostFragment myFragmentSavedPost = new SavedPostFragment();
                FragmentManager fragmentManagerMySavedPost = getActivity().getSupportFragmentManager();
                FragmentTransaction transactionMySavedPost = fragmentManagerMySavedPost.beginTransaction();
                transactionMySavedPost.replace(R.id.fragmentLayout, myFragmentSavedPost);
                transactionMySavedPost.addToBackStack(fragmentManagerMySavedPost.getClass().getName());
                transactionMySavedPost.commit();
                MainActivity.navView.getMenu().getItem(4).setChecked(true);
                return true;
            case R.id.nav_help:
                startActivity(new Intent(getContext(), HelpActivity.class));
                return true;
            case R.id.nav_delete_account:
                showDeleteAccountDialog();
                return true;
            case R.id.nav_logout:
                logoutUser();
                return true;
            default:
                return false;

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    /**
     * Asks for confirmation; only Yes sends the delete request, and No just closes the dialog.
     */
    private void showDeleteAccountDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setMessage("Do you really want to delete your account?");
        builder.setPositiveButton("Yes", (dialog, which) -> {
            dialog.dismiss();
            callDeleteAccountApi();
        });
        builder.setNegativeButton("No", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    private void callDeleteAccountApi() {
        // Unlike the other requests, a missing connection here is reported to the user, with the
        // activity's content view passed along.
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(),getActivity().findViewById(android.R.id.content));
            return;
        }
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        ApiUtils.getRetrofit().deleteAccountApi(accessToken,userId).enqueue((Callback<DeleteAccountResponse>) (Callback) this);
    }

    /**
     * The logout request is queued before the stored data is cleared. The token and id strings are
     * already captured in the call, so clearing right after does not change what is sent.
     */
    private void logoutUser() {
        callUserLogoutApi();
        // Clears preferences and resets the static caches, so the next login starts without the
        // old user's picture or category lists.
        artPreferences.clearAllData();
        AppConstants.user_Profile_Picture="";
        AppConstants.userCategoriesList = new ArrayList<>();
        AppConstants.categoriesList = new ArrayList<>();
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // NEW_TASK with CLEAR_TASK starts login in a fresh task and removes the existing
        // activities, so Back cannot return to the signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getContext().startActivity(intent);
        getActivity().finish();
    }

    /**
     * Adds the five tab pages in display order; their titles become the tab labels through
     * getPageTitle.
     */
    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(new PortfolioFragment(), "Portfolio");
        adapter.addFrag(new AboutFragment(), "About");
        adapter.addFrag(new GalleryFragment(), "Gallery");
        adapter.addFrag(new DocumentsFragment(), "Documents");
        adapter.addFrag(new AchivementsFragment(), "Achivements");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps two parallel lists, pages and titles, which addFrag fills together so a position
     * indexes both. The pages are created up front, not on demand in getItem.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            // With this behavior only the page on screen is resumed; the other pages are held at
            // STARTED at most.
            super(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {

            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

        // The body is read before the status check; Retrofit gives null here for a non-2xx reply.
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {
            // The body's runtime type tells which request this answers. A null body matches none
            // of the branches and goes to onFailure, which reports an error.
            if (baseResponse instanceof UserProfileResponse) {

                parseUserProfileResponse((UserProfileResponse) baseResponse);

            } else if (baseResponse instanceof LogoutResponse) {

                parseUserLogoutResponse((LogoutResponse) baseResponse);

            } else if (baseResponse instanceof UserAccountPrivacyResponse) {

                parseUserAccountPrivacyResponse((UserAccountPrivacyResponse) baseResponse);

            }else if (baseResponse instanceof DeleteAccountResponse) {

                parseDeleteAccountResponse((DeleteAccountResponse) baseResponse);

            }else
                onFailure(call, null);

        }
    }

    /**
     * A failed status or missing data shows an error dialog, passing the server's error message
     * when data exists and null otherwise. Success repeats logoutUser's cleanup and restarts at
     * the login screen.
     */
    private void parseDeleteAccountResponse(DeleteAccountResponse response) {

        if (response == null || !response.isResponseStatus() || response.getResponseData() == null)
            DialogManager.showErrorMessageDialog(getContext(), response == null || response.getResponseData() == null ? null : response.getResponseData().getErrorMessage());
        else {
            // The application context lets the toast stay visible after the activity finishes
            // below.
            Toast.makeText(getActivity().getApplicationContext(), response.getResponseData().getMsg(), Toast.LENGTH_SHORT).show();
            artPreferences.clearAllData();
            AppConstants.user_Profile_Picture="";
            AppConstants.userCategoriesList = new ArrayList<>();
            AppConstants.categoriesList = new ArrayList<>();
            startActivity(new Intent(getContext(),LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            getActivity().finish();
        }
    }
    private void parseUserAccountPrivacyResponse(UserAccountPrivacyResponse response) {
        if (response == null || !response.isResponseStatus() || response.getResponseData() == null)
            DialogManager.showErrorMessageDialog(getContext(), response == null || response.getResponseData() == null ? null : response.getResponseData().getErrormessage());
        else {
            Toast.makeText(getActivity().getApplicationContext(), response.getResponseData().getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Also reached from onResponse with t null for an unmatched body; the context check skips the
     * dialog once the fragment is detached, e.g. after logout has finished the activity.
     */
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
        if (getContext() != null)
            DialogManager.showErrorMessageDialog(getContext(), null);
    }

    /**
     * Only a failed reply produces visible output; on success nothing more is done, because
     * logoutUser has already cleared the data and left the screen.
     */
    private void parseUserLogoutResponse(LogoutResponse response) {

        if (response == null || !response.isResponseStatus() || response.getResponseData() == null)
            DialogManager.showErrorMessageDialog(getContext(), response == null || response.getResponseData() == null ? null : response.getResponseData().getErrormessage());

    }

    /**
     * Fills the header from the profile reply and stores the profile in AppConstants.userProfile,
     * which showMenu and the collapsed toolbar read later.
     */
    private void parseUserProfileResponse(UserProfileResponse response) {

        if (response == null || !response.isResponseStatus() || response.getResponseData() == null)
            DialogManager.showErrorMessageDialog(getContext(), response == null || response.getResponseData() == null ? null : response.getResponseData().getErrormessage());
        else {

            // Only the first entry of the details list is used, so the list must hold at least one
            // entry.
            UserProfile userProfileDetails = response.getResponseData().getUserProfileDetails().get(0);
            AppConstants.userProfile = userProfileDetails;
            profilePic=userProfileDetails.getProfile_img_pic();
            user_Name.setText(userProfileDetails.getFullname());
            occupation.setText(userProfileDetails.getOccupation());
            followers.setText(userProfileDetails.getcount_of_user_followers());
            following.setText(userProfileDetails.getCount_of_user_following());
            mTxtUpload.setText(userProfileDetails.getPost_count());
            // Picture choice: the server URL, which is also cached in AppConstants; else the URL
            // cached earlier; else the default account icon. TextUtils.isEmpty treats null and
            // empty alike as missing.
            if (!TextUtils.isEmpty(userProfileDetails.getProfile_img_pic())){
                AppConstants.user_Profile_Picture=userProfileDetails.getProfile_img_pic();
                Glide.with(this).load(userProfileDetails.getProfile_img_pic()).into(profileImage);
            }else if (!TextUtils.isEmpty(AppConstants.user_Profile_Picture))
                Glide.with(this).load(AppConstants.user_Profile_Picture).into(profileImage);
            else
                profileImage.setImageResource(R.drawable.ic_account_new);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Runs as the expand animation begins, so the card and top layout are visible while they
        // slide. The activity header returns to its default icons, with the badge at its saved
        // visibility.
        if (animation==slide_down){
            cardView.setVisibility(View.VISIBLE);
            mLytTopView.setVisibility(View.VISIBLE);
            MainActivity.layout_toolbar.setVisibility(View.GONE);
            MainActivity.mImgLogo.setVisibility(View.VISIBLE);
            MainActivity.mImgNotification.setVisibility(View.VISIBLE);
            MainActivity.notificationCount.setVisibility(badgeVisibility);
            MainActivity.mImgChat.setVisibility(View.VISIBLE);
            MainActivity.circleImageView.setVisibility(View.GONE);
            MainActivity.mTxtProfileName.setVisibility(View.GONE);
            MainActivity.mImgDropDown.setVisibility(View.GONE);
            MainActivity.mImgMenu.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the collapse animation acts here, after it ends: the card and top layout go away,
        // and MainActivity's toolbar shows the user's picture, username, drop-down and menu icons.
        if (animation==slide_up){
            cardView.setVisibility(View.GONE);
            mLytTopView.setVisibility(View.GONE);
            MainActivity.layout_toolbar.setVisibility(View.VISIBLE);
            MainActivity.mImgLogo.setVisibility(View.GONE);
            MainActivity.mImgNotification.setVisibility(View.GONE);
            // Saved before hiding, so onAnimationStart and onPause can put the badge back as it
            // was.
            badgeVisibility = MainActivity.notificationCount.getVisibility();
            MainActivity.notificationCount.setVisibility(View.GONE);
            MainActivity.mImgChat.setVisibility(View.GONE);
            MainActivity.circleImageView.setVisibility(View.VISIBLE);
            // Same fallback order as the profile picture: the profile URL, then the cached URL,
            // then the default icon.
            if (AppConstants.userProfile != null && !TextUtils.isEmpty(AppConstants.userProfile.getProfile_img_pic()))
                Glide.with(this).load(AppConstants.userProfile.getProfile_img_pic()).into(MainActivity.circleImageView);
            else if (!TextUtils.isEmpty(AppConstants.user_Profile_Picture))
                Glide.with(this).load(AppConstants.user_Profile_Picture).into(MainActivity.circleImageView);
            else
                MainActivity.circleImageView.setImageResource(R.drawable.ic_account_new);
            MainActivity.mTxtProfileName.setVisibility(View.VISIBLE);
            MainActivity.mImgDropDown.setVisibility(View.VISIBLE);
            // Before the first profile reply, the name view keeps whatever text it already had.
            if (AppConstants.userProfile != null)
                MainActivity.mTxtProfileName.setText(AppConstants.userProfile.getUsername());
            MainActivity.mImgMenu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Opens a full-screen, cancelable dialog with the profile picture; the image responds to drag
     * and pinch through viewTransformation.
     */
    private void showPreviewDialog() {

        final Dialog slidingPreviewDialog;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View subView = getLayoutInflater().inflate(R.layout.dialog_profile_view, null);
        builder.setView(subView);
        builder.setCancelable(true);
        slidingPreviewDialog = builder.create();
        slidingPreviewDialog.show();
        ImageView preview = subView.findViewById(R.id.ivProfile);
        ImageView closePreview = subView.findViewById(R.id.img_back_post);
        closePreview.setOnClickListener(v -> slidingPreviewDialog.dismiss());
        // Returning true consumes each event, so the image keeps receiving the MOVE and UP events
        // of the gesture.
        preview.setOnTouchListener((v, event) -> {
            ImageView view = (ImageView) v;
            view.bringToFront();
            viewTransformation(view, event);
            return true;
        });
        // Prefers the URL from the last profile reply, then the cached URL, then the default icon.
        if (!TextUtils.isEmpty(profilePic))
            Glide.with(this).load(profilePic).into(preview);
        else if (!TextUtils.isEmpty(AppConstants.user_Profile_Picture))
            Glide.with(this).load(AppConstants.user_Profile_Picture).into(preview);
        else
            preview.setImageResource(R.drawable.ic_account_new);
    }

    // Drags the preview with one finger and scales it with a two-finger pinch.
    private void viewTransformation(View view, MotionEvent event) {

        // Masking drops the pointer-index bits, so POINTER_DOWN and POINTER_UP match whichever
        // finger triggers them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                // Raw coordinates are used because the view itself moves. For example, a view at x
                // 50 touched at raw x 200 gives an offset of -150, and a move to raw x 260 places
                // the view at 110.
                xCoOrdinate = view.getX() - event.getRawX();
                yCoOrdinate = view.getY() - event.getRawY();

                start.set(event.getX(), event.getY());
                isOutSide = false;
                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:

                oldDist = spacing(event);
                // Fingers closer than 10 px do not start a zoom, and the mode stays DRAG.
                if (oldDist > 10f) {

                    midPoint(mid, event);
                    mode = ZOOM;
                }

                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                // Angle between the two fingers in degrees, stored in d.
                d = rotation(event);
                break;
            // There is no break, so OUTSIDE falls through into the UP and POINTER_UP cases, which
            // also reset the mode.
            case MotionEvent.ACTION_OUTSIDE:
                isOutSide = true;
                mode = NONE;
                lastEvent = null;
            case MotionEvent.ACTION_UP:

                if (mode==DRAG){
                    float x = event.getX();
                    float y = event.getY();
                }
                // Setting isOutSide stops further moves until the next ACTION_DOWN resets it.
                isOutSide = true;
                mode = NONE;
                lastEvent = null;
            // Lifting any one finger ends both zoom and drag; the remaining finger does nothing
            // until a new gesture starts.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;
                break;

            case MotionEvent.ACTION_MOVE:

                if (!isOutSide) {

                    if (mode == DRAG) {

                        // A zero duration applies the new position at once.
                        view.animate().x(event.getRawX() + xCoOrdinate).y(event.getRawY() + yCoOrdinate).setDuration(0).start();
                    }
                    // Zoom runs only while exactly two fingers are down.
                    if (mode == ZOOM && event.getPointerCount() == 2) {
                        float newDist = spacing(event);
                        if (newDist > 10f) {

                            // The ratio is taken against the spacing of the previous zoom step
                            // (first the second finger's down event) and multiplied by the
                            // current scale. For
                            // example, an oldDist of 100, a newDist of 150 and a scaleX of 1 give
                            // 1.5.
                            float scale = (newDist / oldDist) * view.getScaleX();

                            // Both axes get the same factor, so the image keeps its aspect ratio.
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                            oldDist = newDist;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Angle of the line from the second pointer to the first, from atan2 in degrees between -180
     * and 180; e.g. dx 0 and dy 10 give 90.
     */
    private float rotation(MotionEvent event) {

        double cal = event.getX(0) - event.getX(1);
        double cal2 = event.getY(0) - event.getY(1);
        double radians = Math.atan2(cal2, cal);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Distance between the first two pointers, cut to a whole number by the int cast; e.g. offsets
     * 3 and 4 give 5, while offsets 1 and 1 give 1. Needs at least two pointers.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (int) Math.sqrt(x * x + y * y);
    }
    /**
     * Writes the average of the first two pointer positions into point; e.g. (100,200) and
     * (300,400) give (200,300).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

}
