/*
 * Shows the account settings layout with the shared toolbar hidden and a back button that hands
 * control to the activity. It also acts as a Retrofit callback whose handlers only dismiss the
 * shared progress dialog.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.UserAccountPrivacyResponse;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingFragment extends Fragment implements Callback<BaseResponse> {
    private View view;
    private ImageView back;
    private Switch privacy_switch;
    ArtPreferences artPreferences;
    private String isPrivacySet = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_setting_account, container, false);
        // The toolbar is a static view on MainActivity, so hiding it here lasts until another
        // screen, such as SearchFragment, shows it again.
        MainActivity.layout_toolbar.setVisibility(View.GONE);
        artPreferences = ArtPreferences.getInstance(view.getContext());
        setUI();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Binds the back button and its click listener.
     */
    private void setUI() {
        back = view.findViewById(R.id.back_preview);

         // Delegates to the activity's back handling, the same path the system Back key takes.
         back.setOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        // A successful body of any type other than UserAccountPrivacyResponse goes to onFailure,
        // which dismisses the dialog again; a failed HTTP response stops after the first
        // dismissal.
        if (response.isSuccessful() && !(baseResponse instanceof UserAccountPrivacyResponse)) {
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }
}
