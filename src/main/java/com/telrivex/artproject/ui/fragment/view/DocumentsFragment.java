/*
 * Loads one user's post documents from the server and shows them in a three-column grid, or a
 * notice when there are none. onCreateView runs setup in a fixed order: preferences first, then
 * getExtras fills fromSearchUser and mStrGalleryUserId, then setUI binds the views and picks whose
 * documents to request. The reply comes back to the fragment itself as its Callback. onResponse
 * closes any progress dialog, checks the fragment is still attached and hands a
 * DocumentsListResponse to parseDocumentsResponse, which switches between grid and notice or shows
 * the server's error.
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
import com.telrivex.artproject.api.response.DocumentsListResponse;
import com.telrivex.artproject.ui.adapter.DocumentsAdapter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Documents tab of a profile: the documents attached to a user's posts, each with its file name.
 * With "fromSearchUser" = "SearchUserPostData" it shows the user given under "galleryUserId"
 * (SearchProfileFragment); without arguments it shows the signed-in user's own (ProfileFragment).
 */
public class DocumentsFragment extends Fragment implements Callback<BaseResponse> {

    private View rootView;
    private RecyclerView mRylDocuments;
    private AppCompatTextView mTxtNoDocuments;
    private DocumentsAdapter documentsAdapter;
    private List<GalleryPhotos> documentsList;
    private ArtPreferences artPreferences;
    private String fromSearchUser = "";
    private String mStrGalleryUserId = "";

    public DocumentsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_documents, container, false);
        artPreferences = ArtPreferences.getInstance(getContext());
        // Must run before setUI, which reads the two fields getExtras sets; if the order were
        // reversed, every tab would load the signed-in user's documents.
        getExtras();
        setUI();
        return rootView;
    }

    /**
     * Absent keys keep the empty defaults, which select the signed-in user's documents.
     */
    private void getExtras() {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        // Bundle.getString with a default also returns "" when the key maps to null, so neither
        // field becomes null here.
        if (bundle.containsKey("fromSearchUser"))
            fromSearchUser = bundle.getString("fromSearchUser", "");
        if (bundle.containsKey("galleryUserId"))
            mStrGalleryUserId = bundle.getString("galleryUserId", "");
    }

    private void setUI() {
        mRylDocuments = rootView.findViewById(R.id.reyl_documents);
        mTxtNoDocuments = rootView.findViewById(R.id.no_documents);
        mRylDocuments.setLayoutManager(new GridLayoutManager(getContext(), 3));

        String ownUserId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // Both conditions are needed. With fromSearchUser "SearchUserPostData" and galleryUserId
        // "42" the request is for "42", but the same flag with an empty id falls back to the
        // signed-in user.
        if ("SearchUserPostData".equals(fromSearchUser) && mStrGalleryUserId != null && !mStrGalleryUserId.equals("")) {
            callGetDocumentsApi(mStrGalleryUserId);
        } else {
            callGetDocumentsApi(ownUserId);
        }
    }

    private void callGetDocumentsApi(String galleryUserId) {
        // Offline, only the no-internet dialog appears and no request is sent, so the grid stays
        // empty until the tab is created again.
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        // The caller is always the signed-in user; galleryUserId names whose documents are listed.
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // The raw cast lets this Callback<BaseResponse> accept a Call<DocumentsListResponse>;
        // generics are erased at run time, so onResponse receives the subtype and tells it apart
        // with instanceof.
        ApiUtils.getRetrofit().getDocumentsData(token, userId, galleryUserId)
                .enqueue((Callback<DocumentsListResponse>) (Callback) this);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Retrofit leaves body() null for an unsuccessful reply and can do so for an empty
        // successful one; the instanceof test below fails on null.
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        // The tab may already be gone when the reply arrives.
        if (!isAdded() || rootView == null)
            return;
        if (response.isSuccessful()) {
            if (baseResponse instanceof DocumentsListResponse) {
                parseDocumentsResponse((DocumentsListResponse) baseResponse);
            } else {
                // onFailure only closes the dialog, so an unexpected body leaves the views
                // untouched.
                onFailure(call, null);
            }
        }
    }

    private void parseDocumentsResponse(DocumentsListResponse response) {
        // A false status with data shows the server's message; a missing response or missing data
        // is dropped without any message.
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            documentsList = response.getResponseData().getGetUserDocumentDetails();
            if (documentsList != null && documentsList.size() > 0) {
                mTxtNoDocuments.setVisibility(View.GONE);
                mRylDocuments.setVisibility(View.VISIBLE);
                // A new adapter is built on each reply, over the fetched list itself.
                documentsAdapter = new DocumentsAdapter(getContext(), documentsList);
                mRylDocuments.setAdapter(documentsAdapter);
            } else {
                // A null or empty list hides the grid and shows the notice instead.
                mRylDocuments.setVisibility(View.GONE);
                mTxtNoDocuments.setVisibility(View.VISIBLE);
            }
        } else if (response != null && response.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), response.getResponseData().getErrorMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }
}
