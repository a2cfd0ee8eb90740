/*
 * Shows either the followers list or the following list of a user in one fragment container, with
 * two tab views to switch between them. onCreate reads the intent extras (which list to start on,
 * plus an optional searched user's id, name and picture), then setUI binds the views, chooses the
 * first fragment and wires both tabs. Each tab tap builds a new fragment, passes the searched
 * user's id when there is one, swaps the fragment in through replaceFragment and swaps the two tab
 * backgrounds. The title and picture fall back to the logged-in profile held in AppConstants.
 */
package com.telrivex.artproject.ui.activity.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ui.fragment.view.FollowersFragment;
import com.telrivex.artproject.ui.fragment.view.FollowingFragment;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;

public class FollowersFollowingActivity extends AppCompatActivity {

    private RelativeLayout mRelFollowers;
    private TextView mTxtFollowing;
    /**
     * Holds the most recently created list fragment; every tab tap replaces it with a new
     * instance.
     */
    private Fragment fragment = null;
    private boolean isFollower;
    private ImageView mImgProfile;
    private TextView mTxtUserName;
    private boolean isSearch;
    private String searchUserId, searchUserName, searchUserPic;
    ArtPreferences artPreferences;
    private LinearLayoutCompat linearLayoutCompat, mLytHideTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followers_following);
        artPreferences = ArtPreferences.getInstance(this);
        // isFollower defaults to true, so an intent without this extra opens the followers list;
        // isSearch defaults to false.
        isFollower = getIntent().getBooleanExtra("isFollower", true);
        isSearch = getIntent().getBooleanExtra("isSearch", false);
        searchUserId = getIntent().getStringExtra("searchUserId");
        searchUserName = getIntent().getStringExtra("searchUserName");
        searchUserPic = getIntent().getStringExtra("searchUserPic");
        setUI();
    }


    private void setUI() {
        mRelFollowers = findViewById(R.id.rel_followers);
        mTxtFollowing = findViewById(R.id.txt_following);

        mTxtUserName = findViewById(R.id.tittle_following_followers);

        // A null or empty searchUserName falls back to the full name in AppConstants.userProfile,
        // which must already be set when this activity starts.
        if (searchUserName != null && !searchUserName.equals("")) {
            mTxtUserName.setText(searchUserName);
        } else {
            mTxtUserName.setText(AppConstants.userProfile.getFullname());
        }

        mImgProfile = findViewById(R.id.profile);
        linearLayoutCompat = findViewById(R.id.lyt_foll_hide);
        mLytHideTab = findViewById(R.id.lyt_foll_folr_hide);
        if (isFollower) {
            fragment = new FollowersFragment();
            // Arguments are attached only for a non-empty searchUserId; otherwise the fragment is
            // created with no arguments bundle at all.
            if (searchUserId != null && !searchUserId.equals("")) {
                Bundle bundle = new Bundle();
                bundle.putString("searchUserId", searchUserId);
                fragment.setArguments(bundle);
            }
            replaceFragment(fragment);
            // The active tab gets notification_bg and the other gets the black-border background;
            // both click listeners below repeat this same pairing.
            mRelFollowers.setBackgroundResource(R.drawable.notification_bg);
            mTxtFollowing.setBackgroundResource(R.drawable.button_background_black_border);
        } else {
            fragment = new FollowingFragment();
            if (searchUserId != null && !searchUserId.equals("")) {
                Bundle bundle = new Bundle();
                bundle.putString("searchUserId", searchUserId);
                fragment.setArguments(bundle);
            }
            replaceFragment(fragment);
            mTxtFollowing.setBackgroundResource(R.drawable.notification_bg);
            mRelFollowers.setBackgroundResource(R.drawable.button_background_black_border);
        }

        // searchUserPic, when non-empty, is shown whether or not the logged-in profile has a picture. That picture
        // is also copied into the shared AppConstants.user_Profile_Picture, which is the fallback
        // when the profile has none. With neither, the placeholder icon is shown.
        if (!TextUtils.isEmpty(AppConstants.userProfile.getProfile_img_pic())) {
            AppConstants.user_Profile_Picture = AppConstants.userProfile.getProfile_img_pic();

            if (searchUserPic != null && !searchUserPic.equals("")) {
                Glide.with(this).load(searchUserPic).into(mImgProfile);
            } else {
                Glide.with(this).load(AppConstants.userProfile.getProfile_img_pic()).into(mImgProfile);
            }

        } else if (searchUserPic != null && !searchUserPic.equals("")) {
            Glide.with(this).load(searchUserPic).into(mImgProfile);
        } else if (!TextUtils.isEmpty(AppConstants.user_Profile_Picture)) {
            Glide.with(this).load(AppConstants.user_Profile_Picture).into(mImgProfile);
        } else {
            mImgProfile.setImageResource(R.drawable.ic_account_new);
        }

        // A tap recreates the fragment even when the same tab is already showing, so each tap adds
        // another back-stack entry.
        mTxtFollowing.setOnClickListener((View v) -> {

            fragment = new FollowingFragment();
            if (searchUserId != null && !searchUserId.equals("")) {
                Bundle bundle = new Bundle();
                bundle.putString("searchUserId", searchUserId);
                // The tab taps forward isSearch as well, while the first fragment built in setUI
                // receives only the id.
                bundle.putBoolean("isSearch",isSearch);
                fragment.setArguments(bundle);
            }
            replaceFragment(fragment);
            mTxtFollowing.setBackgroundResource(R.drawable.notification_bg);
            mRelFollowers.setBackgroundResource(R.drawable.button_background_black_border);

        });

        mRelFollowers.setOnClickListener((View v) -> {

            fragment = new FollowersFragment();
            if (searchUserId != null && !searchUserId.equals("")) {
                Bundle bundle = new Bundle();
                bundle.putString("searchUserId", searchUserId);
                bundle.putBoolean("isSearch",isSearch);
                fragment.setArguments(bundle);
            }
            replaceFragment(fragment);
            mRelFollowers.setBackgroundResource(R.drawable.notification_bg);
            mTxtFollowing.setBackgroundResource(R.drawable.button_background_black_border);

        });
        findViewById(R.id.back_followers_following).setOnClickListener((View v) -> onBackPressed());
    }

    /**
     * Both layouts are set to GONE, so they stop taking layout space; nothing in this class makes
     * them visible again.
     */
    public void hideToolbar() {
        linearLayoutCompat.setVisibility(View.GONE);
        mLytHideTab.setVisibility(View.GONE);
    }


    /**
     * finish closes the whole activity, so the back-stack entries added by replaceFragment are
     * never popped one at a time by the back key.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Returns false without touching the FragmentManager when the fragment is null. Every caller
     * in this class passes a newly created fragment, so they all get true. commit schedules the
     * transaction rather than running it at once.
     */
    public boolean replaceFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.fragmentLayout_followers_following, fragment).addToBackStack(null).commit();
            return true;
        }
        return false;
    }

}
