/*
 * Shows a notifications screen as a fragment with two tabs, follow requests and notifications,
 * each of which swaps a child fragment into the notification container. On creation it sends two
 * Retrofit requests, for the follow request list and the notification list. Both replies come back
 * to this fragment's single Callback<BaseResponse>, and onResponse tells them apart by the runtime
 * type of the body. The size of each returned list sets a count badge, shown up to 99 and hidden
 * at zero. The badge views are kept in static fields, which the fragment clears when its view is
 * destroyed.
 */
package com.telrivex.artproject.ui.activity.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * Implements Callback<BaseResponse> once for both requests, so every reply arrives here typed as
 * BaseResponse and is routed by instanceof.
 */
public class NotiFragment extends Fragment implements Callback<BaseResponse> {
    /**
     * The badge fields are static, so they are shared by every instance and may point at another
     * instance's views; they are null before setUI runs and after onDestroyView clears them.
     */
    public static TextView notificationCount;
    public static TextView notificationCountRequest;
    ArtPreferences artPreferences;
    private View rootView;
    private TextView mRelFolowRequest;
    private TextView mTxtNotification;
    private LinearLayoutCompat mLytNotToolbar,mLytTabs;
    private List<FollowRequestList> followRequestListList;
    private List<NotificationData> notificationDataList;
    /**
     * Holds the tab fragment most recently chosen by a click; it is only written, then passed
     * straight to replaceFragment.
     */
    private Fragment fragment = null;
    /**
     * Kept so that onResponse and onFailure can tell, by reference equality, whether a callback
     * belongs to the notification request, the only one that opened the progress dialog.
     */
    private Call<?> notificationCall;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.activity_notification, container, false);
        artPreferences = ArtPreferences.getInstance(getContext());

        // The requests are enqueued before setUI binds the badges, but Retrofit delivers callbacks
        // later on the main thread, after this method has returned, so the badge fields are set by
        // the time a reply is handled.
        callGetFollowRequestListApi();
        callGetNotificationListApi();
        setUI();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clears a static badge only while it still refers to this fragment's own view, so a newer
        // instance that has already rebound the field is left alone.
        if (notificationCount == rootView.findViewById(R.id.notification_badge)) {
            notificationCount = null;
        }
        if (notificationCountRequest == rootView.findViewById(R.id.requests_badge)) {
            notificationCountRequest = null;
        }
        super.onDestroyView();
    }


    private void setUI() {

        // Opens on the follow request tab; each later tab click adds another back-stack entry
        // through replaceFragment.
        replaceFragment(new FollowRequestFragment());
        mRelFolowRequest = rootView.findViewById(R.id.rel_follow_request);
        mTxtNotification = rootView.findViewById(R.id.txt_notification_view);
        notificationCount = rootView.findViewById(R.id.notification_badge);
        notificationCountRequest = rootView.findViewById(R.id.requests_badge);
        mLytNotToolbar = rootView.findViewById(R.id.lyt_notification);
        mLytTabs = rootView.findViewById(R.id.lyt_foll_req);
        // Switching tabs swaps the child fragment and moves the black-bordered background onto the
        // chosen tab, giving the other tab the plain notification background.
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
        // The back button sits in the host activity's layout, so it is looked up there; it pops
        // the most recent entry of the activity's back stack.
        getActivity().findViewById(R.id.back_notification).setOnClickListener(view -> {
            getActivity().getSupportFragmentManager().popBackStack();
        });
    }

    /**
     * Hides both the toolbar row and the tab row; nothing in this class calls it.
     */
    public void hideData(){

        mLytNotToolbar.setVisibility(View.GONE);
        mLytTabs.setVisibility(View.GONE);
    }

    private void callGetFollowRequestListApi() {
        // Offline, the request is skipped and a no-internet dialog is anchored to the activity's
        // content view, so the request badge keeps its current state.
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }

        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        Call<FollowRequestListResponse> call = ApiUtils.getRetrofit().getFollowRequestList(accessToken, userId);
        // The double cast goes through the raw Callback type to hand this Callback<BaseResponse>
        // to a Call<FollowRequestListResponse>; it works because generics are erased at runtime.
        call.enqueue((Callback<FollowRequestListResponse>) (Callback) this);
    }

    private void callGetNotificationListApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        // Only this request shows the progress dialog, so only its reply dismisses it.
        DialogManager.showApiProgressDialog(getContext());
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        Call<NotificationResponse> call = ApiUtils.getRetrofit().getNotificationList(accessToken, userId);
        // Stores this exact Call object, because callbacks compare the call they receive against
        // it by reference.
        notificationCall = call;
        call.enqueue((Callback<NotificationResponse>) (Callback) this);
    }

    /**
     * Updates the notification badge only if it is bound: 0 hides it, and 7 shows "7". Visibility
     * is changed only when it differs from the current value.
     */
    private void setupBadge(int mCartItemCount) {
        if (notificationCount != null) {
            if (mCartItemCount == 0) {
                if (notificationCount.getVisibility() != View.GONE) {
                    notificationCount.setVisibility(View.GONE);
                }
            } else {
                // Caps the shown number at two digits, so a count of 150 is displayed as "99".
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
     * Replaces whatever is in the notification container through the activity's fragment manager
     * and pushes the change onto the back stack; returns false and does nothing for null.
     */
    public boolean replaceFragment(Fragment fragment) {

        if (fragment != null) {
            getActivity().getSupportFragmentManager()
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
        // body() is null for an unsuccessful HTTP response. Such replies are otherwise ignored.
        BaseResponse baseResponse = response.body();
        // A follow request reply leaves the dialog open, because that request never showed one.
        if (call == notificationCall) {
            DialogManager.dismissApiProgressDialog();
        }
        if (response.isSuccessful()) {
            if (baseResponse instanceof FollowRequestListResponse) {
                parseFollowRequestListResponse((FollowRequestListResponse) baseResponse);
            } else if (baseResponse instanceof NotificationResponse) {
                parseNotificationListResponse((NotificationResponse) baseResponse);
            } else {
                // A successful reply whose body is neither expected type, including a null body,
                // is passed to onFailure with a null Throwable, which can only dismiss the dialog.
                onFailure(call, null);
            }
        }
    }

    private void parseNotificationListResponse(NotificationResponse response) {
        // Sets the badge only when the server reports success and includes data; a reply marked
        // unsuccessful that still has data shows the server's error message instead.
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            notificationDataList = response.getResponseData().getUserNotificationList();
            setupBadge(notificationDataList.size());
        } else if (response != null && response.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrormessage());
        }
    }

    private void parseFollowRequestListResponse(FollowRequestListResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            // A follow request reply marked unsuccessful is ignored without any message, unlike
            // the notification reply.
            followRequestListList = response.getResponseData().getGetFollowRequestUser();
            setupBadgeForRequests(followRequestListList.size());
        }
    }

    /**
     * Reached both from Retrofit and from onResponse with a null Throwable; its only effect is to
     * close the progress dialog for the notification request.
     */
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (call == notificationCall) {
            DialogManager.dismissApiProgressDialog();
        }
    }

}
