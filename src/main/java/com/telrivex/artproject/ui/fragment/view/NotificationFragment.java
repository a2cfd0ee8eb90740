/*
 * Shows the signed-in user's notifications in a list and marks one as read when it is tapped.
 * onCreateView inflates the layout, finds the views and requests the list. The list request and
 * the read request both report to the same onResponse, which picks a parser by the body's runtime
 * type. The list parser fills the RecyclerView or shows the empty-state text, and a tap sends the
 * read request for that notification's id, whose reply message is shown as a toast.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.NotificationData;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.NotificationReadResponse;
import com.telrivex.artproject.api.response.NotificationResponse;
import com.telrivex.artproject.ui.adapter.NotificationAdapter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends Fragment implements Callback<BaseResponse>, NotificationAdapter.Notification_List {

    private ArtPreferences artPreferences;
    private List<NotificationData> notificationDataList;
    private View rootView;
    private NotificationAdapter notificationAdapter;
    private AppCompatTextView no_notifications;
    /**
     * Id of the most recently tapped notification, set just before its read request is sent.
     */
    String mStrNotificationId;
    RecyclerView mRcyNotifications;

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_notification, viewGroup, false);
        artPreferences = ArtPreferences.getInstance(getContext());
        // The views must be found before the list request goes out, since the response parser
        // writes to them.
        setUI();
        callGetNotificationListApi();
        return rootView;
    }

    private void setUI() {
        no_notifications = rootView.findViewById(R.id.no_notifications);
        mRcyNotifications = rootView.findViewById(R.id.recyler_notification);




    }

    /**
     * Sends the list request with the stored access token and user id and without opening a
     * progress dialog.
     */
    private void callGetNotificationListApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }

        String userAccessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        Call<NotificationResponse> call = ApiUtils.getRetrofit()
                .getNotificationList(userAccessToken,user_id);
        // The raw Callback cast lets a Call<NotificationResponse> report to this
        // Callback<BaseResponse>.
        call.enqueue((Callback) this);

    }



    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        // Non-2xx responses go to onFailure, which shows a general error. A successful
        // body of any other type goes to onFailure.
        if (response.isSuccessful()) {
            if (baseResponse instanceof NotificationResponse) {
                NotificationResponse notificationResponse = (NotificationResponse) baseResponse;
                parseNotificationListResponse(notificationResponse);
            } else if (baseResponse instanceof NotificationReadResponse){
                NotificationReadResponse notificationReadResponse = (NotificationReadResponse) baseResponse;
                parseReadNotificationResponse(notificationReadResponse);
            }else {
                onFailure(call, null);
            }
        } else {
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, @Nullable Throwable t) {
        DialogManager.dismissApiProgressDialog();
        DialogManager.showErrorMessageDialog(getContext(), null);
    }

    private void parseNotificationListResponse(NotificationResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            notificationDataList = response.getResponseData().getUserNotificationList();
            // An empty list reveals the placeholder text and leaves the RecyclerView without an
            // adapter or layout manager.
            if(notificationDataList.size() > 0) {
                notificationAdapter = new NotificationAdapter(getContext(), notificationDataList,this);
                mRcyNotifications.setLayoutManager(new LinearLayoutManager(getContext()));
                mRcyNotifications.setAdapter(notificationAdapter);
            }else
            {
                no_notifications.setVisibility(View.VISIBLE);
            }
        } else {
            // Passes the server's error message when one exists and null otherwise, so a null
            // response still reaches the dialog.
            DialogManager.showErrorMessageDialog(getContext(), response != null && response.getResponseData() != null ? response.getResponseData().getErrormessage() : null);
        }
    }

    /**
     * Uses the same connectivity check and credentials as the list request, adding the
     * notification id and the fixed argument "1".
     */
    private void callReadNotificationApi(String notificationId) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }

        String userAccessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        Call<NotificationReadResponse> call = ApiUtils.getRetrofit()
                .readNotificationList(userAccessToken,user_id,notificationId,"1");
        call.enqueue((Callback) this);
    }

    /**
     * The toast appears only when the reply carries a message; the list is not reloaded here, so
     * the rows keep their current data.
     */
    private void parseReadNotificationResponse(NotificationReadResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {

            if(response.getResponseData() != null && response.getResponseData().getMsg()!=null){
                Toast.makeText(getContext(),response.getResponseData().getMsg(),Toast.LENGTH_SHORT).show();
            }
        } else {
            DialogManager.showErrorMessageDialog(getContext(), response != null && response.getResponseData() != null ? response.getResponseData().getErrorMessage() : null);
        }
    }

    @Override
    public void onNotificationClick(NotificationData data) {
        mStrNotificationId = data.getId();
        callReadNotificationApi(mStrNotificationId);
    }
}
