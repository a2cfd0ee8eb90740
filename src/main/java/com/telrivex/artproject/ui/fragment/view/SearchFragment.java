/*
 * Shows a user search screen. Typing in the search box drives onTextChanged, which either sends a
 * search request, reuses the last server result, or filters that result locally. The reply comes
 * back through onResponse into parseSearchResultResponse, which drops blocked profiles and
 * installs a new SearchListAdapter. The adapter calls back into onSearchClick to open a profile
 * and into onBLockClick to block or unblock a user; that reply also passes through onResponse and
 * starts a fresh search. The fields current, previous and searchResultList are state shared by the
 * text watcher, the request and the parser.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.UserProfile;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.BlockUnblockResponse;
import com.telrivex.artproject.api.response.SearchResultResponse;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.adapter.SearchListAdapter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One callback object serves both the search and the block requests, and onResponse tells them
 * apart by the runtime type of the body.
 */
public class SearchFragment extends Fragment implements Callback<BaseResponse>, SearchListAdapter.Search_List {

    private View rootView;
    private ImageView imageView;
    private RelativeLayout relativeLayoutHome;
    private RecyclerView recyclerView_searchList;
    private SearchListAdapter searchListAdapter;
    private ArtPreferences artPreferences;
    /**
     * Trimmed text of the last search request sent; it is set only in callGetSearchResultApi and
     * is compared with the box text to decide whether the cached list still fits.
     */
    private String current = "";
    /**
     * First three characters of the box text, recorded once the text grows past three characters
     * and reset to empty when the box is emptied.
     */
    private String previous = "";
    private AppCompatEditText searchText;
    /**
     * Last server result with blocked profiles removed; it is replaced on each search reply and
     * emptied in place by clearData.
     */
    private List<UserProfile> searchResultList;
    private TextView error;
    /**
     * Read from the "isBlock" argument and handed to each new SearchListAdapter.
     */
    private boolean isBlock = false;
    /**
     * Signed-in user's id, compared in onSearchClick so that a tap on one's own entry opens
     * ProfileFragment.
     */
    private String user_Id;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search,
                container, false);
        artPreferences = ArtPreferences.getInstance(getContext());
        user_Id = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // The toolbar is a static view on MainActivity shared across fragments, so this screen
        // turns it back on; SettingFragment, for one, hides it.
        MainActivity.layout_toolbar.setVisibility(View.VISIBLE);
        setUI();
        return rootView;
    }

    /**
     * Binds the views and sets up their listeners.
     */
    private void setUI() {

        if (getArguments() != null) {
            isBlock = getArguments().getBoolean("isBlock", false);
        }
        imageView = rootView.findViewById(R.id.img_search);
        relativeLayoutHome = rootView.findViewById(R.id.rel_search);
        recyclerView_searchList = rootView.findViewById(R.id.recyler_search);
        error = rootView.findViewById(R.id.search_error);
        imageView.setColorFilter(getContext().getResources().getColor(R.color.white)); // White Tint
        searchText = rootView.findViewById(R.id.edt_search);

        // Focus starts in the search box so the user can type at once.
        searchText.requestFocus();
        // Tapping the empty-result message closes the soft keyboard.
        error.setOnClickListener(v -> {
            InputMethodManager inputManager = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        });
        // The search icon sends the current trimmed text straight to the server, whatever its
        // length, without the length rules of onTextChanged.
        imageView.setOnClickListener(v -> {
            callGetSearchResultApi();
        });


        searchText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // One or two characters do nothing. Exactly three either reuse the cached list, when
            // the last query sent was that text, or call the server. Longer text is filtered
            // locally from the cached list when it starts with the last query sent. Empty text
            // resets everything.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Example: typing "ann" sends a request and sets current to "ann". Typing "anna"
                // sets previous to "ann" and, since "anna" starts with "ann", filters the cache.
                // Deleting back to "ann" finds previous and current both "ann" and shows the whole
                // cache again without a request.
                if (searchText.getText().length() > 0) {

                    if (searchText.getText().length()==3) {
                        // Both checks are needed: previous shows a longer text with this prefix
                        // was just cut back, and current shows the cache came from this very
                        // three-letter query.
                        if(previous.equals(searchText.getText().toString()) && current.equals(previous)){
                            if(searchResultList!=null&&searchResultList.size()!=0) {
                                searchListAdapter.setSearchList(searchResultList);
                                searchListAdapter.notifyDataSetChanged();
                                error.setVisibility(View.GONE);
                            }

                        }else{
                            // Reached on first typing three characters, and when the cache came
                            // from another query, for instance after the search icon sent a longer
                            // text.
                            callGetSearchResultApi();
                        }
                    } else if (searchText.getText().length() > 3) {
                        // Recorded on every change past three characters so that shortening back
                        // to three can recognise the prefix.
                        previous = searchText.getText().toString().substring(0, 3);
                        String word = searchText.getText().toString().trim().toLowerCase();

                        // Local filtering holds only while the text extends the query that filled
                        // the cache: with current "ann", "anne" is filtered locally, but pasting
                        // "benn" sends a request.
                        if (searchResultList != null && !searchResultList.isEmpty() && word.startsWith(current.toLowerCase())) {
                            int size = searchResultList.size();
                            List<UserProfile> modelList = new ArrayList<>();
                            for (int i = 0; i < size; i++) {
                                // Matching ignores case, as the server's search does, and each
                                // profile needs a non-null full name, email and username here.
                                if (searchResultList.get(i).getFullname().toLowerCase().contains(word)
                                        || (searchResultList.get(i).getEmail().toLowerCase().contains(word))
                                        || searchResultList.get(i).getUsername().toLowerCase().contains(word)) {
                                    modelList.add(searchResultList.get(i));
                                }
                            }
                            // When nothing matches, the adapter is emptied and the error text
                            // shown, but searchResultList is kept so backspacing can match again.
                            if (modelList.size() > 0) {
                                searchListAdapter.setSearchList(modelList);
                                searchListAdapter.notifyDataSetChanged();
                                error.setVisibility(View.GONE);
                            } else {
                                error.setVisibility(View.VISIBLE);
                                if (searchListAdapter != null) {
                                    searchListAdapter.clearAdapter();

                                }
                            }
                        } else {

                            if (previous.equals(searchText.getText().toString())){

                                if(searchResultList.size() > 0) {
                                    searchListAdapter.setSearchList(searchResultList);
                                    searchListAdapter.notifyDataSetChanged();
                                    error.setVisibility(View.GONE);
                                }
                                else {
                                    error.setVisibility(View.VISIBLE);
                                    clearData();
                                }
                            }else{

                                // The cache does not cover this text, so it is emptied and the
                                // full text is sent, which makes it the new current.
                                clearData();
                                callGetSearchResultApi();
                            }
                        }

                    }
                } else {
                    // Clearing previous means the next three-letter text always triggers a
                    // request.
                    previous = "";
                    error.setVisibility(View.GONE);
                    clearData();
                }

            }

        });

    }




    /**
     * Empties the cached result in place and asks the adapter, if one exists, to redraw; on a null
     * or empty list only the redraw runs.
     */
    public void clearData() {
        if (searchResultList != null && !searchResultList.isEmpty()) {
            // Clear the data in list
            searchResultList.clear();
        }
        if(searchListAdapter!=null)
            searchListAdapter.notifyDataSetChanged();

    }

    /**
     * this method used for call search result api
     */
    private void callGetSearchResultApi() {
        // With no connection a dialog is shown and no request is made, so current keeps its old
        // value.
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String userAccessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String searchStr = searchText.getText().toString().trim();
        // current is updated when the request is sent, not when the reply arrives, so the text
        // watcher compares against the query in flight.
        current = searchText.getText().toString().trim();
        searchStr = searchStr.isEmpty() ? current : searchStr;
        // The double cast through the raw Callback type lets this Callback<BaseResponse> be passed
        // where a Callback<SearchResultResponse> is expected; onResponse then sorts the reply by
        // type.
        ApiUtils.getRetrofit().getSearchResult(userAccessToken, userId, searchStr)
                .enqueue((Callback<SearchResultResponse>) (Callback) this);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // A null body, or a body of another type, falls to onFailure, which only dismisses the
        // progress dialog; an unsuccessful HTTP response gets nothing beyond that dismissal.
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        // A reply that arrives after the user left this screen has nothing left to update.
        if (getActivity() == null) return;
        if (response.isSuccessful()) {
            if (baseResponse instanceof SearchResultResponse) {
                parseSearchResultResponse((SearchResultResponse) baseResponse);
            } else if (baseResponse instanceof BlockUnblockResponse) {
                parseBlockUnblockResponse((BlockUnblockResponse) baseResponse);
            } else {
                onFailure(call, null);
            }
        }
    }


    private void parseBlockUnblockResponse(BlockUnblockResponse blockUnblockResponse) {
        // On success the search is re-run with the box text so the list reflects the new block
        // state, and the server's message is shown as a toast.
        if (blockUnblockResponse != null && blockUnblockResponse.isResponseStatus() && blockUnblockResponse.getResponseData() != null) {
            callGetSearchResultApi();
            Toast.makeText(getActivity(), blockUnblockResponse.getResponseData().getMsg(), Toast.LENGTH_SHORT).show();
        } else if (blockUnblockResponse != null && blockUnblockResponse.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), blockUnblockResponse.getResponseData().getErrorMessage());
        }
    }


    private void parseSearchResultResponse(SearchResultResponse searchResultResponse) {

        // Profiles whose isSearch_user_is_blocked() is anything but 0 are dropped before caching,
        // so local filtering never shows them either.
        if (searchResultResponse != null && searchResultResponse.isResponseStatus() && searchResultResponse.getResponseData() != null) {
            searchResultList = searchResultResponse.getResponseData().getUserProfileDetails();
            int i = 0;
            List<UserProfile> content_to_display = new ArrayList<>();
            for (i = 0; i < searchResultList.size(); i++) {
                if (searchResultResponse.getResponseData().getUserProfileDetails().get(i).isSearch_user_is_blocked()==0) {
                    content_to_display.add(searchResultResponse.getResponseData().getUserProfileDetails().get(i));
                }
            }
            searchResultList=content_to_display;

            if (searchResultList!= null&&searchResultList.size()>0) {
                // A fresh adapter is built and attached for each non-empty reply, carrying isBlock
                // and the signed-in user id.
                searchListAdapter = new SearchListAdapter(getContext(), searchResultList, this, isBlock,user_Id);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                recyclerView_searchList.setLayoutManager(linearLayoutManager);
                recyclerView_searchList.setAdapter(searchListAdapter);
                error.setVisibility(View.GONE);
            } else {
                // With no visible profiles the old adapter is emptied and the error text shown;
                // clearData here only redraws, because the list is already empty.
                if(searchListAdapter!=null)
                searchListAdapter.clearAdapter();
                error.setVisibility(View.VISIBLE);
                clearData();
            }

        } else {
            // A failed status or missing data also clears the list and shows the error text.
            DialogManager.dismissApiProgressDialog();
            error.setVisibility(View.VISIBLE);
            clearData();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }

    @Override
    public void onSearchClick(UserProfile searchResultData) {
        // One's own entry opens ProfileFragment and checks the bottom-navigation item at index 4.
        // Any other user opens SearchProfileFragment with the profile stored under the "userData"
        // key.
        if (user_Id.equals(searchResultData.getUser_id())) {
            Fragment fragment = new ProfileFragment();
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragmentLayout, fragment);
            // Added to the back stack so that Back returns to this search screen; the same holds
            // for the other branch.
            fragmentTransaction.addToBackStack(fragment.getClass().getName());
            fragmentTransaction.commit();
            MainActivity.navView.getMenu().getItem(4).setChecked(true);
        } else {
            AppConstants.fromPost=false;
            Fragment searchProfileFragment = new SearchProfileFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("userData", searchResultData);
            searchProfileFragment.setArguments(bundle);
            FragmentManager manager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fragmentLayout, searchProfileFragment);
            transaction.addToBackStack(searchProfileFragment.getClass().getName());
            transaction.commit();
        }

    }

    /**
     * Call api to block unblock a user
     */
    @Override
    public void onBLockClick(UserProfile searchResultData) {
        callBlockUnblockUserApi(searchResultData.getUser_id());
    }

    /**
     * Sends a block-or-unblock request for the given user and skips it when the id is the
     * signed-in user's own; the reply reaches parseBlockUnblockResponse through onResponse.
     */
    private void callBlockUnblockUserApi(String blockUserId) {
        if (!Utility.isConnectedToInternet(getContext())) {
            // Unlike the search request, the offline dialog here is given the application context.
            Utility.showNoInternetDialog(getActivity().getApplicationContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String userAccessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        if (!userId.equals(blockUserId)) {
            ApiUtils.getRetrofit().getBlockUnblockApi(userAccessToken, userId, blockUserId)
                    .enqueue((Callback<BlockUnblockResponse>) (Callback) this);
        }
    }
}
