/*
 * Shows a help screen: it fetches an FAQ list and a list of ticket categories, fills a
 * RecyclerView and a Spinner with them, and lets the user switch to a text box whose content is
 * sent as a support ticket under the chosen category. All three Retrofit calls enqueue this
 * activity as their callback, so one onResponse receives every reply and tells them apart by the
 * runtime type of the body. The category list is shared state that ticket submission indexes by
 * spinner position, so categories must load before a ticket can be sent.
 */
package com.telrivex.artproject.ui.activity.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.FAQCategoryData;
import com.telrivex.artproject.api.model.HelpFAQData;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.FAQCategoriesListResponse;
import com.telrivex.artproject.api.response.HelpResponse;
import com.telrivex.artproject.api.response.SubmitHelpTicketResponse;
import com.telrivex.artproject.ui.adapter.HelpAdapter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing one Callback type lets the same instance serve the FAQ, category and ticket calls;
 * the dispatch happens in onResponse.
 */
public class HelpActivity extends AppCompatActivity implements Callback<BaseResponse> {

    private RecyclerView mRclFAQ;
    private ImageView mImgBack;
    private TextView mTxtFAQ;
    private EditText mEdtTypeQuery;
    private TextView mTxtDontFind;
    private TextView mTxtSend;
    private GifImageView mGIFSuccess;
    private LinearLayout mLytHelpCenter;
    private Spinner mFAQSpinner;
    private TextView mTxtSelectCat;
    private ArtPreferences artPreferences;
    /**
     * Filled by parseFAQCategoriesResponse in the same order as the spinner items, which is what
     * lets a spinner position be used directly as an index here.
     */
    private List<FAQCategoryData> faqCategoryDataList;
    private List<HelpFAQData> helpFAQDataList;
    private HelpAdapter helpAdapter;
    private LinearLayout mLytHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        artPreferences = ArtPreferences.getInstance(this);
        // Views are bound before the calls are queued because the response handlers write into
        // them.
        setUI();
        /*Api Calling*/
        callHelpFAQListApi();
        callGetFAQCategoriesAPI();
    }

    private void setUI() {
        mRclFAQ = findViewById(R.id.ryl_faq);
        mImgBack = findViewById(R.id.back_help);
        mTxtFAQ = findViewById(R.id.txt_faq);
        mEdtTypeQuery = findViewById(R.id.edt_type_query);
        mTxtDontFind = findViewById(R.id.txt_submit_faq);
        mTxtSend = findViewById(R.id.txt_send);
        mGIFSuccess = findViewById(R.id.gif_sucess);
        mLytHelpCenter = findViewById(R.id.lyt_help_center);
        mTxtSelectCat = findViewById(R.id.txt_select_cat);
        mLytHelp = findViewById(R.id.lyt_help);
        mFAQSpinner = findViewById(R.id.spn_faq_categories);
        // Switches the screen from browsing to asking: the FAQ list, its title and this link are
        // hidden, and the query box and send button are shown.
        mTxtDontFind.setOnClickListener(v -> {
            mRclFAQ.setVisibility(View.GONE);
            mTxtFAQ.setVisibility(View.GONE);
            mTxtDontFind.setVisibility(View.GONE);
            mEdtTypeQuery.setVisibility(View.VISIBLE);
            mTxtSend.setVisibility(View.VISIBLE);
        });

        mImgBack.setOnClickListener(v -> onBackPressed());
        mTxtSend.setOnClickListener(v -> callSubmitHelpTicketAPI(mEdtTypeQuery.getText().toString()));
    }

    private void callHelpFAQListApi() {
        // When offline, a dialog is shown and nothing is queued; no retry is scheduled, so the
        // list stays empty until the screen is opened again.
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }
        String access_token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id = artPreferences.getPreferencesBody(AppConstants.USER_ID);

        Call<HelpResponse> helpResponseCall = ApiUtils.getRetrofitFAQ().getFAQHelpList(access_token, user_id);
        // The cast through the raw Callback type lets this activity, declared as
        // Callback<BaseResponse>, be passed where Callback<HelpResponse> is expected; generics are
        // erased at runtime, so the shared onResponse is invoked.
        helpResponseCall.enqueue((Callback<HelpResponse>) (Callback) this);
    }

    private void callGetFAQCategoriesAPI() {
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }
        String access_token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id = artPreferences.getPreferencesBody(AppConstants.USER_ID);

        // Unlike the FAQ list, which uses ApiUtils.getRetrofitFAQ, categories and tickets are
        // requested through ApiUtils.getRetrofit.
        Call<FAQCategoriesListResponse> getFAQCategoryList = ApiUtils.getRetrofit().getFAQCategoriesList(access_token, user_id);
        getFAQCategoryList.enqueue((Callback<FAQCategoriesListResponse>) (Callback) this);

    }

    private void callSubmitHelpTicketAPI(String message) {
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }
        // Without categories there is no id to send, so the user gets an error toast, the
        // categories are requested again, and the send must be tapped again once they arrive.
        if (faqCategoryDataList == null || faqCategoryDataList.isEmpty()) {
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            callGetFAQCategoriesAPI();
            return;
        }
        // Only this call shows the progress dialog, yet onResponse and onFailure dismiss it for
        // every call.
        DialogManager.showApiProgressDialog(this);
        String access_token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // The spinner position maps straight to the list; for example, selecting the third item
        // (position 2) sends the id of faqCategoryDataList.get(2).
        String category = faqCategoryDataList.get(mFAQSpinner.getSelectedItemPosition()).getId();
        String name = artPreferences.getPreferencesBody(AppConstants.USER_NAME);

        Call<SubmitHelpTicketResponse> submitHelpTicketResponseCall = ApiUtils.getRetrofit().submitHelpTicketApi(
                access_token, user_id, category, name, " ", message);

        submitHelpTicketResponseCall.enqueue((Callback<SubmitHelpTicketResponse>) (Callback) this);

    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

        // The body is read before the success check; for a non-2xx reply it is null.
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        // An unsuccessful HTTP reply skips every branch, so no message is shown beyond the
        // dismissed dialog.
        if (response.isSuccessful()) {
            if (baseResponse instanceof HelpResponse) {
                parseHelpFAQListResponse((HelpResponse) baseResponse);
            } else if (baseResponse instanceof FAQCategoriesListResponse) {
                parseFAQCategoriesResponse((FAQCategoriesListResponse) baseResponse);
            } else if (baseResponse instanceof SubmitHelpTicketResponse) {
                parseSubmitHelpTicketResponse((SubmitHelpTicketResponse) baseResponse);
            } else {
                // A body of any other type, including a null body on a 2xx reply, is reported
                // through onFailure with a null Throwable, which only shows the generic error
                // toast.
                onFailure(call, null);
            }
        }
    }

    private void parseSubmitHelpTicketResponse(SubmitHelpTicketResponse response) {
        if (response != null) {
            // On success the server's message is toasted and the help layout is swapped for the
            // success animation; a failed status with data shows the server's error text instead.
            if (response.isResponseStatus() && response.getResponseData() != null) {
                Toast.makeText(HelpActivity.this, response.getResponseData().getMsg(), Toast.LENGTH_SHORT).show();
                mGIFSuccess.setVisibility(View.VISIBLE);
                mLytHelp.setVisibility(View.GONE);
            } else if (response.getResponseData() != null) {
                DialogManager.showErrorMessageDialog(this, response.getResponseData().getErrorMessage());
            } else {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void parseFAQCategoriesResponse(FAQCategoriesListResponse baseResponse) {
        if (baseResponse != null) {
            if (baseResponse.isResponseStatus() && baseResponse.getResponseData() != null) {
                // Stored even when empty or null, so the guard in callSubmitHelpTicketAPI still
                // blocks submission in that case.
                faqCategoryDataList = baseResponse.getResponseData().getSupportTicketCategories();
                if (faqCategoryDataList != null && faqCategoryDataList.size() > 0) {
                    String[] items = new String[faqCategoryDataList.size()];
                    for (int i = 0; i < faqCategoryDataList.size(); i++) {
                        items[i] = faqCategoryDataList.get(i).getName();

                        // The adapter is rebuilt and set on every pass of the loop; the one set on
                        // the last pass, when every name is filled in, is what remains, so with 3
                        // categories three adapters are created and the third one stays.
                        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
                        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        mFAQSpinner.setAdapter(spinnerArrayAdapter);
                    }
                }
            } else if (baseResponse.getResponseData() != null) {
                DialogManager.showErrorMessageDialog(this, baseResponse.getResponseData().getErrorMessage());
            } else {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void parseHelpFAQListResponse(HelpResponse baseResponse) {
        if (baseResponse != null) {
            if (baseResponse.isResponseStatus() && baseResponse.getResponseData() != null) {
                helpFAQDataList = baseResponse.getResponseData().getData();
                if (helpFAQDataList != null && helpFAQDataList.size() > 0) {
                    helpAdapter = new HelpAdapter(this, helpFAQDataList);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    // With reverse layout, item 0 is placed at the far end, so the entries appear
                    // in the opposite order to the list returned by the server.
                    linearLayoutManager.setReverseLayout(true);
                    linearLayoutManager.setStackFromEnd(true);
                    mRclFAQ.setLayoutManager(linearLayoutManager);
                    mRclFAQ.setAdapter(helpAdapter);
                } else {
                    // The RecyclerView is left without an adapter, so the FAQ area stays blank
                    // apart from this toast.
                    Toast.makeText(this, "No FAQ'S available", Toast.LENGTH_SHORT).show();
                }

            } else if (baseResponse.getResponseData() != null) {
                DialogManager.showErrorMessageDialog(this, baseResponse.getResponseData().getErrorMessage());
            } else {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Network or conversion failures for any of the three calls end here, along with unknown
        // body types routed from onResponse.
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
        DialogManager.dismissApiProgressDialog();
    }

}
