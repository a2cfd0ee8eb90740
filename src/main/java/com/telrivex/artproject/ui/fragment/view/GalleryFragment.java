/*
 * Requests the media of one user's posts and shows them in a three-column grid, or the no_images
 * notice when the user has none. Setup runs in a fixed order from onCreateView: preferences first,
 * then getExtras reads the mode arguments, then setUI binds the views and sends the request for
 * the chosen user. The fragment is its own Retrofit callback. onResponse closes the progress
 * dialog, drops replies that arrive after the tab is detached, and passes a
 * GallaryListDataResponse to parseGalleryResponse, which decides between grid, notice and error
 * dialog.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.GalleryPhotos;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.GallaryListDataResponse;
import com.telrivex.artproject.ui.adapter.GalleryAdapter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gallery tab of a profile: a grid of the pictures, videos and audio of a user's posts. With
 * "fromSearchUser" = "SearchUserPostData" it shows the user given under "galleryUserId"
 * (SearchProfileFragment); without arguments it shows the signed-in user's own (ProfileFragment).
 */
public class GalleryFragment extends Fragment implements Callback<BaseResponse> {

    private View rootView;
    private RecyclerView mRylGallery;
    private AppCompatTextView mTxtNoImages;
    private AppCompatTextView mTxtNoDocuments;
    private GalleryAdapter galleryAdapter;
    private List<GalleryPhotos> galleryPhotosList;
    private ArtPreferences artPreferences;
    private String fromSearchUser = "";
    private String mStrGalleryUserId = "";

    public GalleryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_gallery, container, false);
        artPreferences = ArtPreferences.getInstance(getContext());
        // Has to precede setUI, which reads fromSearchUser and mStrGalleryUserId to choose the
        // user.
        getExtras();
        setUI();
        return rootView;
    }

    /**
     * Absent keys keep the empty defaults, which select the signed-in user's gallery.
     */
    private void getExtras() {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        // With a default argument, getString returns "" even for a key stored with null, so
        // neither field becomes null.
        if (bundle.containsKey("fromSearchUser"))
            fromSearchUser = bundle.getString("fromSearchUser", "");
        if (bundle.containsKey("galleryUserId"))
            mStrGalleryUserId = bundle.getString("galleryUserId", "");
    }

    private void setUI() {
        mRylGallery = rootView.findViewById(R.id.reyl_gallery_images);
        mTxtNoImages = rootView.findViewById(R.id.no_images);
        mTxtNoDocuments = rootView.findViewById(R.id.no_documents);
        // The documents notice belongs to the Documents tab; this tab only uses no_images.
        mTxtNoDocuments.setVisibility(View.GONE);
        mRylGallery.setLayoutManager(new GridLayoutManager(getContext(), 3));

        String ownUserId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // For example, "SearchUserPostData" with id "42" requests user 42's gallery; any other
        // flag value, or an empty id, requests the signed-in user's gallery.
        if ("SearchUserPostData".equals(fromSearchUser) && mStrGalleryUserId != null && !mStrGalleryUserId.equals("")) {
            callGetGalleryApi(mStrGalleryUserId);
        } else {
            callGetGalleryApi(ownUserId);
        }
    }

    private void callGetGalleryApi(String galleryUserId) {
        // Without a connection the dialog is shown and nothing is requested; setUI is the only
        // caller, so no retry happens while this view exists.
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        // The caller is always the signed-in user; galleryUserId names whose media are listed.
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // The cast through raw Callback lets one Callback<BaseResponse> receive a
        // Call<GallaryListDataResponse>; type arguments are erased at run time.
        ApiUtils.getRetrofit().getGalleryData(token, userId, galleryUserId)
                .enqueue((Callback<GallaryListDataResponse>) (Callback) this);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // body() is null when the status is not 2xx, and the instanceof test below is false for
        // null.
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        // The tab may already be gone when the reply arrives.
        if (!isAdded() || rootView == null)
            return;
        if (response.isSuccessful()) {
            if (baseResponse instanceof GallaryListDataResponse) {
                parseGalleryResponse((GallaryListDataResponse) baseResponse);
            } else {
                // Reached for a null or unexpected body; onFailure only closes the dialog.
                onFailure(call, null);
            }
        }
    }

    private void parseGalleryResponse(GallaryListDataResponse response) {
        // Success needs a true status and response data; a false status with data shows the
        // server's error instead.
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            galleryPhotosList = response.getResponseData().getGetUserGalleryDetails();
            if (galleryPhotosList != null && galleryPhotosList.size() > 0) {
                mTxtNoImages.setVisibility(View.GONE);
                mRylGallery.setVisibility(View.VISIBLE);
                // A new adapter is built over the fetched list on each successful reply.
                galleryAdapter = new GalleryAdapter(getContext(), galleryPhotosList, true);
                mRylGallery.setAdapter(galleryAdapter);
            } else {
                // Both null and empty lists hide the grid behind the notice.
                mRylGallery.setVisibility(View.GONE);
                mTxtNoImages.setVisibility(View.VISIBLE);
            }
        } else if (response != null && response.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrorMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Network or conversion failures close the dialog and show nothing else.
        DialogManager.dismissApiProgressDialog();
    }
}
