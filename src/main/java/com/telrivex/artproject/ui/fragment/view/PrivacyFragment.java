/*
 * Shows the user's privacy settings and block list, and sends changes to the server. Two switches
 * start from the cached AppConstants.userProfile flags and, when toggled, post "1" or "0" to the
 * account or contact privacy endpoint. The block list is fetched when the view is created, and
 * again after each successful block/unblock request started from an adapter row. Every request is
 * enqueued with this fragment as its callback, so onResponse tells them apart by the runtime type
 * of the body. Requests read the access token and user id from ArtPreferences and are skipped when
 * offline.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.BlockUnblockData;
import com.telrivex.artproject.api.response.AccountContactPrivacyResopnse;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.BlockUnblockListResponse;
import com.telrivex.artproject.api.response.BlockUnblockResponse;
import com.telrivex.artproject.api.response.UserAccountPrivacyResponse;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.adapter.BlockUnblockAdapter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's BlockSResponse so that row clicks in the block list reach onBlockClick.
 */
public class PrivacyFragment extends Fragment implements Callback<BaseResponse>, BlockUnblockAdapter.BlockSResponse {

    /**
     * Root of the inflated layout, kept so setUI can find child views after onCreateView assigns
     * it.
     */
    private View view;
    ArtPreferences artPreferences;
    private Switch privacy_switch, privacy_contact;
    private ImageView back;
    private RecyclerView mRylBlockUnBlockList;
    private AppCompatTextView mTxtNoBlockList, mTxtAddBlockList;
    private BlockUnblockAdapter blockUnblockAdapter;
    private List<BlockUnblockData> blockUnblockData;
    /**
     * Last value sent to each privacy endpoint: "1" for checked and "0" for unchecked. Each stays
     * empty until its switch is first toggled.
     */
    private String isPrivacySet = "", isPrivacyContactSet = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_privacy_account, container, false);
        // Hides the activity's shared toolbar while this screen is shown; the back_preview image
        // handles going back instead.
        MainActivity.layout_toolbar.setVisibility(View.GONE);
        artPreferences = ArtPreferences.getInstance(view.getContext());
        // setUI binds views and listeners first; the list request then fills mRylBlockUnBlockList
        // once its response arrives.
        setUI();
        callGetBlockUserList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void callSetUserAccountPrivacyApi(String isVisible) {
        // When offline, a toggle returns silently without showing a dialog, and the switch keeps
        // its new position.
        if (!Utility.isConnectedToInternet(getContext()))
            return;
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // All API calls report back to this fragment's single BaseResponse callback
        ApiUtils.getRetrofit().setUserAccountPrivacy(accessToken, userId, isVisible)
                .enqueue((Callback<UserAccountPrivacyResponse>) (Callback) this);
    }

    private void callSetAccountContactPrivacyApi(String isVisible) {
        if (!Utility.isConnectedToInternet(getContext()))
            return;
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // The double cast through the raw Callback type lets the BaseResponse callback accept a
        // call typed for a subclass. Generics are erased at runtime, so onResponse receives the
        // subclass instance.
        ApiUtils.getRetrofit().setAccountContactPrivacy(accessToken, userId, isVisible)
                .enqueue((Callback<AccountContactPrivacyResopnse>) (Callback) this);
    }

    private void setUI() {
        privacy_switch = view.findViewById(R.id.privacy_switch);
        privacy_contact = view.findViewById(R.id.privacy_profile);
        back = view.findViewById(R.id.back_preview);
        mRylBlockUnBlockList = view.findViewById(R.id.ryl_block_list);
        mTxtNoBlockList = view.findViewById(R.id.no_blocks);
        mTxtAddBlockList = view.findViewById(R.id.txt_add_to_block_list);
        back.setOnClickListener((v) -> getActivity().onBackPressed());

        // A null cached profile leaves both switches untouched.
        if (AppConstants.userProfile != null) {
            // Only the exact string "1" counts as private; null or any other value unchecks the
            // switch.
            if (AppConstants.userProfile.getIs_private() != null &&
                    AppConstants.userProfile.getIs_private().equals("1")) {
                privacy_switch.setChecked(true);
            } else {
                privacy_switch.setChecked(false);
            }
        }
        if (AppConstants.userProfile != null) {
            if (AppConstants.userProfile.getIs_contact_private() != null &&
                    AppConstants.userProfile.getIs_contact_private().equals("1")) {
                privacy_contact.setChecked(true);
            } else {
                privacy_contact.setChecked(false);
            }
        }

        // Listeners are attached only after the initial setChecked calls above, so loading the
        // cached state does not send a request.
        privacy_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isPrivacySet = "1";
            } else {
                isPrivacySet = "0";
            }
            callSetUserAccountPrivacyApi(isPrivacySet);
        });

        privacy_contact.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isPrivacyContactSet = "1";
            } else {
                isPrivacyContactSet = "0";
            }
            callSetAccountContactPrivacyApi(isPrivacyContactSet);
        });

        // Opens SearchFragment with isBlock set to true in place of this screen in fragmentLayout.
        // Adding it to the back stack lets back navigation return here.
        mTxtAddBlockList.setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isBlock", true);
            Fragment selectedScreen = new SearchFragment();
            selectedScreen.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragmentLayout, selectedScreen);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            // Marks the bottom navigation item at index 2 as checked.
            MainActivity.navView.getMenu().getItem(2).setChecked(true);
        });
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        // The progress dialog is dismissed for every reply before any parsing.
        DialogManager.dismissApiProgressDialog();
        // A non-2xx response ends here after the dismiss, and no error is shown.
        if (response.isSuccessful()) {
            if (baseResponse instanceof UserAccountPrivacyResponse) {
                parseUserAccountPrivacyResponse((UserAccountPrivacyResponse) baseResponse);
            } else if (baseResponse instanceof AccountContactPrivacyResopnse) {
                parseAccountContactPrivacyResponse((AccountContactPrivacyResopnse) baseResponse);
            }
            // This second chain also runs after the privacy checks. A privacy response or a null
            // body therefore falls to the final else and calls onFailure, which only dismisses the
            // dialog again.
            if (baseResponse instanceof BlockUnblockListResponse) {
                parseBlockUserListResponse((BlockUnblockListResponse) baseResponse);
            } else if (baseResponse instanceof BlockUnblockResponse) {
                parseBlockUnblockResponse((BlockUnblockResponse) baseResponse);
            } else {
                onFailure(call, null);
            }
        }
    }

    private void parseAccountContactPrivacyResponse(AccountContactPrivacyResopnse baseResponse) {
        // A successful reply needs no further action, because the switch already shows the new
        // state. A failed one shows the server's error message, while a null body or missing
        // response data is ignored.
        if (baseResponse != null && baseResponse.isResponseStatus() && baseResponse.getResponseData() != null) {
        } else if (baseResponse != null && baseResponse.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), baseResponse.getResponseData().getErrorMessage());
        }
    }

    private void parseUserAccountPrivacyResponse(UserAccountPrivacyResponse baseResponse) {
        if (baseResponse != null && baseResponse.isResponseStatus() && baseResponse.getResponseData() != null) {
        } else if (baseResponse != null && baseResponse.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), baseResponse.getResponseData().getErrormessage());
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }

    private void callGetBlockUserList() {
        if (!Utility.isConnectedToInternet(getContext())) {
            // Unlike the privacy calls, being offline here shows the no-internet dialog, anchored
            // to the activity's content view.
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userID = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        ApiUtils.getRetrofit().getBlockListApi(accessToken, userID)
                .enqueue((Callback<BlockUnblockListResponse>) (Callback) this);
    }

    private void callBlockUnblockUserApi(String blocked_user_id) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getActivity().getApplicationContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userID = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // A request naming the user's own id is dropped before any network call. For example, if
        // the stored USER_ID and the row's user_id are both "42", nothing is sent.
        if (userID.equals(blocked_user_id))
            return;
        ApiUtils.getRetrofit().getBlockUnblockApi(accessToken, userID, blocked_user_id)
                .enqueue((Callback<BlockUnblockResponse>) (Callback) this);
    }

    private void parseBlockUnblockResponse(BlockUnblockResponse baseResponse) {
        if (baseResponse != null && baseResponse.isResponseStatus() && baseResponse.getResponseData() != null) {
            // After a successful block or unblock, the whole list is fetched again instead of
            // being edited locally, so the rows shown follow the server.
            callGetBlockUserList();
        } else if (baseResponse != null && baseResponse.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), baseResponse.getResponseData().getErrorMessage());
        }
    }

    private void parseBlockUserListResponse(BlockUnblockListResponse baseResponse) {
        if (baseResponse != null && baseResponse.isResponseStatus() && baseResponse.getResponseData() != null) {
            blockUnblockData = baseResponse.getResponseData().getBlockedUserProfileDetails();
            if (blockUnblockData != null && blockUnblockData.size() > 0) {
                // Each non-empty reply builds a fresh adapter and layout manager, replacing
                // whatever list was shown before.
                blockUnblockAdapter = new BlockUnblockAdapter(getContext(), blockUnblockData, this);
                mRylBlockUnBlockList.setLayoutManager(new LinearLayoutManager(getContext()));
                mRylBlockUnBlockList.setAdapter(blockUnblockAdapter);
            } else {
                // On an empty or null list, any earlier adapter is cleared so that removed users
                // disappear, and the empty-state text is shown.
                if (blockUnblockAdapter != null)
                    blockUnblockAdapter.clearAdapter();
                mTxtNoBlockList.setVisibility(View.VISIBLE);
            }
        } else if (baseResponse != null && baseResponse.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), baseResponse.getResponseData().getErrorMessage());
        }
    }

    @Override
    public void onBlockClick(BlockUnblockData blockUnblockData) {
        // The adapter calls this when a row reports a block click; the row's user id is passed to
        // the block/unblock request.
        callBlockUnblockUserApi(blockUnblockData.getUser_id());
    }
}
