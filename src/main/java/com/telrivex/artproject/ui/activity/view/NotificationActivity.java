/*
 * Presents the same two-tab notifications screen as a full activity: a follow request tab and a
 * notification tab that swap fragments into the notification container. onCreate sends the follow
 * request list and notification list requests, then binds the views. Both replies arrive through
 * the activity's single Callback<BaseResponse> and are told apart by the body's runtime type. The
 * list sizes drive two count badges held in static fields, which are capped at 99 and hidden at
 * zero. The back button and the system back key both start MainActivity.
 */
package com.telrivex.artproject.ui.activity.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.FollowRequestList;
import com.telrivex.artproject.api.model.NotificationData;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.FollowRequestListResponse;
import com.telrivex.artproject.api.response.NotificationResponse;
import com.telrivex.artproject.ui.fragment.view.FollowRequestFragment;
import com.telrivex.artproject.ui.fragment.view.NotificationFragment;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One Callback<BaseResponse> serves both requests, so onResponse and onFailure cannot tell which
 * request a plain failure belongs to.
 */
public class NotificationActivity extends AppCompatActivity implements Callback<BaseResponse> {
    ArtPreferences artPreferences;
    /**
     * The static badge fields are shared with any other instance of this activity, and each
     * instance clears them on destroy only if they still hold its own views.
     */
    public static TextView notificationCount;
    public static TextView notificationCountRequest;

    private TextView mRelFolowRequest;
    private TextView mTxtNotification;
    private LinearLayoutCompat mLytNotToolbar,mLytTabs;
    private List<FollowRequestList> followRequestListList;
    private List<NotificationData> notificationDataList;

    /**
     * Records the last tab fragment chosen by a click; it is only assigned, then passed on to
     * replaceFragment.
     */
    private Fragment fragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        artPreferences = ArtPreferences.getInstance(NotificationActivity.this);

        // Both calls are enqueued before setUI runs, and their callbacks are posted to the main
        // thread afterwards, so the badges are already bound when replies are handled.
        callGetFollowRequestListApi();
        callGetNotificationListApi();
        setUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference check keeps a newer instance's badge binding from being cleared by an
        // older activity being destroyed.
        if (notificationCount != null && notificationCount == findViewById(R.id.notification_badge)) {
            notificationCount = null;
        }
        if (notificationCountRequest != null && notificationCountRequest == findViewById(R.id.requests_badge)) {
            notificationCountRequest = null;
        }
    }


    private void setUI() {

        // Starts on the follow request tab, and every tab tap after this adds one more back-stack
        // entry.
        replaceFragment(new FollowRequestFragment());
        mRelFolowRequest = findViewById(R.id.rel_follow_request);
        mTxtNotification = findViewById(R.id.txt_notification_view);
        notificationCount = findViewById(R.id.notification_badge);
        notificationCountRequest = findViewById(R.id.requests_badge);
        mLytNotToolbar = findViewById(R.id.lyt_notification);
        mLytTabs = findViewById(R.id.lyt_foll_req);
        // Tapping a tab shows its fragment and gives that tab the black-bordered background while
        // the other tab returns to the plain one.
        mTxtNotification.setOnClickListener(view -> {
            fragment = new NotificationFragment();
            replaceFragment(fragment);
            mTxtNotification.setBackgroundResource(R.drawable.button_background_black_border);
            mRelFolowRequest.setBackgroundResource(R.drawable.notification_bg);
        });
        mRelFolowRequest.setOnClickListener(view -> {
            fragment = new FollowRequestFragment();
            replaceFragment(fragment);
            mRelFolowRequest.setBackgroundResource(R.drawable.button_background_black_border);
            mTxtNotification.setBackgroundResource(R.drawable.notification_bg);
        });
        // The on-screen back button opens MainActivity with a new intent rather than finishing
        // this activity.
        findViewById(R.id.back_notification).setOnClickListener(view -> {
            Intent intent = new Intent(NotificationActivity.this, MainActivity.class);
            startActivity(intent);
        });

    }

    /**
     * Hides both the notification toolbar row and the tab row; nothing in this class calls it.
     */
    public void hideData(){

        mLytNotToolbar.setVisibility(View.GONE);
        mLytTabs.setVisibility(View.GONE);
    }

    /**
     * The system back key opens MainActivity instead of popping the fragment back stack or
     * finishing, so it never pops the tab entries added by replaceFragment.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(NotificationActivity.this, MainActivity.class);
        startActivity(intent);
    }

    private void callGetFollowRequestListApi() {
        // Without a connection, no request is sent and a no-internet dialog is shown over the
        // content view.
        if (!Utility.isConnectedToInternet(NotificationActivity.this)) {
            Utility.showNoInternetDialog(NotificationActivity.this, findViewById(android.R.id.content));
            return;
        }

        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        Call<FollowRequestListResponse> call = ApiUtils.getRetrofit().getFollowRequestList(accessToken, userId);
        // The raw Callback cast lets this Callback<BaseResponse> be enqueued on a
        // Call<FollowRequestListResponse>, which erasure allows at runtime.
        call.enqueue((Callback<FollowRequestListResponse>) (Callback) this);
    }

    private void callGetNotificationListApi() {
        if (!Utility.isConnectedToInternet(NotificationActivity.this)) {
            Utility.showNoInternetDialog(NotificationActivity.this, findViewById(android.R.id.content));
            return;
        }
        // Only the notification request opens the progress dialog, but any reply or failure closes
        // it, so the first callback to arrive dismisses it.
        DialogManager.showApiProgressDialog(NotificationActivity.this);
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        Call<NotificationResponse> call = ApiUtils.getRetrofit().getNotificationList(accessToken, userId);
        call.enqueue((Callback<NotificationResponse>) (Callback) this);
    }

    /**
     * Shows the notification count when the badge is bound: 0 hides the badge, and 42 displays
     * "42". Visibility is set only when it changes.
     */
    private void setupBadge(int mCartItemCount) {
        if (notificationCount != null) {
            if (mCartItemCount == 0) {
                if (notificationCount.getVisibility() != View.GONE) {
                    notificationCount.setVisibility(View.GONE);
                }
            } else {
                // Counts above 99 are shown as "99", so 120 notifications display "99".
                notificationCount.setText(String.valueOf(Math.min(mCartItemCount, 99)));
                if (notificationCount.getVisibility() != View.VISIBLE) {
                    notificationCount.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Works like setupBadge, but for the follow request badge.
     */
    private void setupBadgeForRequests(int mCartItemCount) {
        if (notificationCountRequest != null) {
            if (mCartItemCount == 0) {
                if (notificationCountRequest.getVisibility() != View.GONE) {
                    notificationCountRequest.setVisibility(View.GONE);
                }
            } else {
                notificationCountRequest.setText(String.valueOf(Math.min(mCartItemCount, 99)));
                if (notificationCountRequest.getVisibility() != View.VISIBLE) {
                    notificationCountRequest.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Swaps the given fragment into the notification container and adds the swap to the back
     * stack; returns false without doing anything for null.
     */
    public boolean replaceFragment(Fragment fragment) {

        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragmentLayout_notification, fragment)
                    .addToBackStack(null)
                    .commit();

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        // The dialog is dismissed for every reply, including a follow request reply that may
        // arrive before the notification reply.
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {
            if (baseResponse instanceof FollowRequestListResponse) {
                parseFollowRequestListResponse((FollowRequestListResponse) baseResponse);
            } else if (baseResponse instanceof NotificationResponse) {
                parseNotificationListResponse((NotificationResponse) baseResponse);
            } else {
                // A successful reply with a null or unexpected body is treated as a failure, which
                // here only closes the dialog again.
                onFailure(call, null);
            }
        }
    }

    private void parseNotificationListResponse(NotificationResponse response) {
        // Sets the badge on a reply marked successful with data; a reply with data but a false
        // status shows the server's error message.
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            notificationDataList = response.getResponseData().getUserNotificationList();
            setupBadge(notificationDataList.size());
        } else if (response != null && response.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(NotificationActivity.this, response.getResponseData().getErrormessage());
        }
    }

    private void parseFollowRequestListResponse(FollowRequestListResponse response) {
        // A follow request reply with a false status or no data is dropped silently.
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            followRequestListList = response.getResponseData().getGetFollowRequestUser();
            setupBadgeForRequests(followRequestListList.size());
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Called by Retrofit and by onResponse with a null Throwable; in both cases it only closes
        // the progress dialog.
        DialogManager.dismissApiProgressDialog();
    }

}
