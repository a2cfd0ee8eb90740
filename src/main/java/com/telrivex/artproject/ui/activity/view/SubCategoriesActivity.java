/*
 * Shows the sub-categories of one category, picked by an id passed in the intent, on a curved,
 * snapping RecyclerView, and sends the user's chosen sub-categories to the server. onCreate reads
 * the extra and finds the matching Categories object in AppConstants.categoriesList. It pads that
 * object's sub-category list with blank entries, hands it to SubCategoriesAdapter and runs a short
 * timed scroll animation. The Continue button builds a JSON payload from
 * AppConstants.userCategoriesList and enqueues it with this activity as callback; onResponse sorts
 * replies by type and, on success, opens MainActivity. The padded list replaces the shared
 * category's own list until onDestroy puts the unpadded one back.
 */
package com.telrivex.artproject.ui.activity.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.Categories;
import com.telrivex.artproject.api.model.SubCategories;
import com.telrivex.artproject.api.model.UserInterestedCategory;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.CategoryResponse;
import com.telrivex.artproject.api.response.SetCategoryResponse;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.Category.CategoriesItemsRecyclerView;
import com.telrivex.artproject.utility.Category.Curve;
import com.telrivex.artproject.utility.Category.CurveLayoutManager;
import com.telrivex.artproject.utility.Category.RVAdapter;
import com.telrivex.artproject.utility.Category.SubCategoriesAdapter;
import com.telrivex.artproject.utility.Category.SubCategoriesItemsRecyclerView;
import com.telrivex.artproject.utility.Category.SubCurve;
import com.telrivex.artproject.utility.Category.SubCurveLayoutManager;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the Retrofit callback for both requests it makes. Those calls are typed for concrete
 * response classes, so they are enqueued through a raw Callback cast, and onResponse tells them
 * apart with instanceof.
 */
public class SubCategoriesActivity extends AppCompatActivity implements Callback<BaseResponse> {

    ArtPreferences artPreferences;
    /**
     * The list actually shown on the curve: the category's sub-categories plus blank entries. Each
     * recycler setup method replaces it with a new list.
     */
    private ArrayList<SubCategories> mArrayListMenus = new ArrayList<>();

    private CircleImageView imageView;

    private AppCompatButton mContinue;
    private AppCompatEditText mEdtMobileNumber;
    private ImageButton back;

    private RVAdapter adapter;
    private CategoriesItemsRecyclerView recyclerView;

    private SubCategoriesAdapter subCategoriesAdapter;
    private SubCategoriesItemsRecyclerView subCategoriesRecyclerView;

    private FrameLayout mainFrameLayout, subFrameLayout;
    private Curve mCurve;
    private SubCurve subCurve;

    /**
     * One snap helper per curved list, so each RecyclerView settles on the item nearest its centre
     * after a scroll or fling.
     */
    SnapHelper helper = new LinearSnapHelper();
    SnapHelper helper2 = new LinearSnapHelper();
    Categories categories;
    /**
     * Filled from a successful CategoryResponse in parseCategoriesResponse.
     */
    private List<Categories> categoriesList;
    /**
     * The category's own, unpadded sub-category list, kept so onDestroy can put it back.
     */
    private List<SubCategories> originalSubCat;
    /**
     * Id from the "selectedCat_Id" extra, matched against each Categories id in getExtras.
     */
    String selectedCat_Id;
    ConstraintLayout back_to_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_categories);

        artPreferences = ArtPreferences.getInstance(this);
        // mContext must be set before setUI runs, because callSubRecyclerData passes it to
        // SubCurveLayoutManager.
        mContext = this;
        view = findViewById(android.R.id.content);
        getExtras();
        setUI();
    }

    /**
     * Resolves the category to show. The loop checks every category and keeps the last one whose
     * id equals selectedCat_Id. With no bundle or no match, categories stays null, while setUI
     * needs it to be set.
     */
    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("selectedCat_Id")) {
            // toString() accepts the extra whether it was stored as a string or as a number.
            selectedCat_Id = bundle.get("selectedCat_Id").toString();
        }
        for (Categories categories : AppConstants.categoriesList) {
            if (categories.getId().equals(selectedCat_Id)) {
                this.categories = categories;
            }
        }


    }

    private void setUI() {
        back_to_main = findViewById(R.id.back_to_main);
        mCurve = findViewById(R.id.curv);
        subCurve = findViewById(R.id.subCurv);
        mContinue = findViewById(R.id.btn_continue);
        back = findViewById(R.id.menu);
        imageView = findViewById(R.id.img_subcat);
        recyclerView = findViewById(R.id.wrv);
        mainFrameLayout = findViewById(R.id.frameLayout);
        subFrameLayout = findViewById(R.id.subFrameLayout);
        subCategoriesRecyclerView = findViewById(R.id.subCategoriesRecycleview);

        // The padded sub-category list is built before the header image loads, and both read the
        // resolved categories object.
        callSubRecyclerData(categories);
        Glide.with(SubCategoriesActivity.this)
                .load(categories.getCat_image())
                .into(imageView);

        back.setOnClickListener(view -> onBackPressed());
        back_to_main.setOnClickListener(view -> onBackPressed());
        // Continue sends the current selections; the checked UnsupportedEncodingException is only
        // logged.
        mContinue.setOnClickListener(v -> {
            try {
                callParseSelectedCategoriesData();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Builds one JSON object per entry of AppConstants.userCategoriesList and posts the array with
     * the stored access token and user id. Say category "3" has sub-categories "11", "12" and "14"
     * with selection flags 1, 0 and 1. Its payload entry is then
     * {"cat_id":"3","sub_cat_id":["11","14"]}. The progress dialog shown here is dismissed in
     * onResponse or onFailure.
     */
    public void callParseSelectedCategoriesData() throws UnsupportedEncodingException {


        ArrayList<HashMap<String, String[]>> arrayList_field_data = new ArrayList<>();
        HashMap<String, String[]> field_data = new HashMap<>();

        List<UserInterestedCategory> userInterestedCategories_list = new ArrayList<>();
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < AppConstants.userCategoriesList.size(); i++) {
            // An exception for one category is logged and that category is skipped; the loop goes
            // on with the next one.
            try {
                List<String> SelectedSubCategoriesId_list = new ArrayList<>();
                // Sized to all sub-categories and filled by index. In the example above it holds
                // "11", null, "14", while SelectedSubCategoriesId_list holds only the selected
                // ids.
                String[] SelectedSubCategoriesId_array = new String[AppConstants.userCategoriesList.get(i).getSubCat().size()];
                String[][] fields_data = new String[1][10];

                for (int k = 0; k < AppConstants.userCategoriesList.get(i).getSubCat().size(); k++) {
                    // A flag of 1 marks a selected sub-category; any other value is left out.
                    if (AppConstants.userCategoriesList.get(i).getSubCat().get(k).getIsSubCategorySelected() == 1) {
                        SelectedSubCategoriesId_list.add(AppConstants.userCategoriesList.get(i).getSubCat().get(k).getId());
                        SelectedSubCategoriesId_array[k] = AppConstants.userCategoriesList.get(i).getSubCat().get(k).getId();

                    }
                }

                String[] selectedSubCategoriesIds = SelectedSubCategoriesId_list.toArray(new String[SelectedSubCategoriesId_list.size()]);
                UserInterestedCategory userInterestedCategory = new UserInterestedCategory();
                userInterestedCategory.setCat_id(AppConstants.userCategoriesList.get(i).getId());
                userInterestedCategory.setSub_cat_id(SelectedSubCategoriesId_array);
                userInterestedCategories_list.add(userInterestedCategory);

                JSONObject initialObject = new JSONObject();

                try {
                    initialObject.put("cat_id", AppConstants.userCategoriesList.get(i).getId());
                    // The JSON uses the compact list, not the index-aligned array, so unselected
                    // entries never appear in the payload.
                    initialObject.put("sub_cat_id", new JSONArray(SelectedSubCategoriesId_list));
                    jsonArray.put(initialObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                field_data.put(AppConstants.userCategoriesList.get(i).getId(), SelectedSubCategoriesId_array);
                arrayList_field_data.add(field_data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The connectivity check comes after the payload is built. When offline, a dialog is shown
        // and nothing is sent.
        if (!Utility.isConnectedToInternet(SubCategoriesActivity.this)) {
            Utility.showNoInternetDialog(SubCategoriesActivity.this, findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(this);
        String user_token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        // The whole JSON array travels as a single string argument.
        Call<SetCategoryResponse> call = ApiUtils.getRetrofit().setUserInterestCategory(user_token, user_id, jsonArray.toString().trim());
        call.enqueue((Callback) this);
    }

    /**
     * Receives adapter events. Only the sub-category event has an effect: it shows the Continue
     * button each time it fires, whatever title it carries.
     */
    private class CallListeners implements RVAdapter.CallListeners, SubCategoriesAdapter.CallSubCategoriesListeners {

        @Override
        public void callListener(Categories categories) {
        }

        @Override
        public void callSubCategoriesListener(String title) {
            mContinue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the category list with fixed arguments. The reply reaches onResponse as a
     * CategoryResponse and is stored by parseCategoriesResponse.
     */
    private void callGetCategoriesApi() {
        if (!Utility.isConnectedToInternet(SubCategoriesActivity.this)) {
            Utility.showNoInternetDialog(SubCategoriesActivity.this, findViewById(android.R.id.content));
            return;
        }
        Call<CategoryResponse> call = ApiUtils.getRetrofit().getCategories("YOUR_ACCESS_TOKEN",
                "3");
        call.enqueue((Callback) this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // callSubRecyclerData replaced the shared category's list with the padded one. Putting the
        // original back here means the Categories object held in AppConstants.categoriesList no
        // longer carries the blank entries once this screen is destroyed.
        if (categories != null && originalSubCat != null) {
            categories.setSubCat(originalSubCat);
        }
        super.onDestroy();
    }


    /**
     * Curved setup for the top-level category list, using the adapter field, which must already be
     * assigned. Its timed runnable steps count the same way as the one in callSubRecyclerData. Its
     * only scroll is back to position 0 at step 15, and it removes entries only while
     * mArrayListMenus holds more than 17 items.
     */
    private void callRecyclerData() {
        mArrayListMenus = new ArrayList<>();

        recyclerView.setAdapter(adapter);
        adapter.setCallListeners(new CallListeners());
        helper.attachToRecyclerView(recyclerView);
        CurveLayoutManager layoutManager = new CurveLayoutManager(mContext, 2f, mCurve.getRadius());
        recyclerView.setLayoutManager(layoutManager);


        final Handler handler = new Handler();

        // Short intro animation: steps the position forward, then back after reaching 15
        handler.postDelayed(new Runnable() {
            int count = 0;
            int mainCount = 0;
            boolean flag = true;
            boolean isRemove = false;

            @Override
            public void run() {
                if (count < 30) {
                    if (count == 15) {
                        if (!isRemove && mArrayListMenus.size() > 17) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < 2; i++) {
                                        mArrayListMenus.remove(0);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }, 100);
                            isRemove = true;
                            layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                        }
                        flag = false;
                    } else if (count == 0) {
                        count = 6;
                        flag = true;
                    }

                    if (flag) {
                        if (count < 25) {
                            count++;
                        }
                    } else {
                        count--;
                    }

                    if (mainCount != 10) {

                        mainCount++;
                        if (count < mArrayListMenus.size()) {
                            handler.postDelayed(this, 10);
                        }
                    }
                }
            }
        }, 10);
        getSupportFragmentManager().getBackStackEntryCount();
    }

    /**
     * Builds the padded list and wires it to the curve. With n real sub-categories the list holds
     * max(n, 8) + 6 entries. For n = 3 that is 5 blanks, the 3 entries and 6 blanks (14); for n =
     * 10 it is the 10 entries and 6 blanks (16).
     */
    private void callSubRecyclerData(Categories categories) {
        mArrayListMenus = new ArrayList<>();
        List<SubCategories> subCategoriesList = categories.getSubCat();
        // The same list object the category held, not a copy; onDestroy restores it.
        originalSubCat = subCategoriesList;
        // Pad with empty entries so the curved list always has enough items
        if (subCategoriesList.size() >= 8) {
            mArrayListMenus.addAll(categories.getSubCat());
        } else {
            int size = subCategoriesList.size();
            int fillerCount = 8 - size;
            for (int p = 0; p < fillerCount; p++) {
                mArrayListMenus.add(
                        new SubCategories("",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "0",
                                0));
            }
            mArrayListMenus.addAll(categories.getSubCat());
        }
        // Six blank entries go at the end in every case, after the real ones.
        mArrayListMenus.add(
                new SubCategories("",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "0",
                        0));
        mArrayListMenus.add(
                new SubCategories("",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "0",
                        0));
        mArrayListMenus.add(
                new SubCategories("",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "0",
                        0));
        mArrayListMenus.add(
                new SubCategories("",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "0",
                        0));
        mArrayListMenus.add(
                new SubCategories("",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "0",
                        0));
        mArrayListMenus.add(
                new SubCategories("",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "0",
                        0));
        // From here the category itself carries the padded list. SubCategoriesAdapter reads it
        // through the categories object, and the animation measures it.
        categories.setSubCat(mArrayListMenus);

        subCategoriesAdapter = new SubCategoriesAdapter(this, categories);
        subCategoriesRecyclerView.setAdapter(subCategoriesAdapter);
        subCategoriesAdapter.setCallListeners(new CallListeners());
        helper2.attachToRecyclerView(subCategoriesRecyclerView);
        // The radius is read from the SubCurve view so the layout manager follows the same arc.
        SubCurveLayoutManager layoutManager2 = new SubCurveLayoutManager(mContext, 2f, subCurve.getRadius());
        subCategoriesRecyclerView.setLayoutManager(layoutManager2);


        // A Handler built with no arguments binds to the current thread's looper, here the main
        // thread, so each animation step runs on the UI thread.
        final Handler handler = new Handler();

        // Short intro animation: scrolls the curve forward, then back after reaching 15
        handler.postDelayed(new Runnable() {
            int count = 0;
            int mainCount = 0;
            boolean flag = true;
            boolean isRemove = false;

            // Each run moves count by one and scrolls to it. The first run turns 0 into 6 and
            // steps to 7; later runs step up to 15, where flag turns false, and after that count
            // decrements. With 20 entries the targets are 7 through 15, then 14. Step 15 also
            // schedules the removal and scrolls to 0, since 20 is above 17. The next run finds
            // mainCount at 10 and posts nothing more.
            @Override
            public void run() {
                if (count < 30) {
                    if (count == 15) {
                        // Up to two leading entries are removed, and only while more than six
                        // blank entries were added to the real subcategories, so real entries are
                        // never dropped. isRemove limits this to a single pass.
                        if (!isRemove && categories.getSubCat().size() > 17) {
                            // The removal runs 100 ms later on a new main-thread Handler, after
                            // the scroll to position 0 has started.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < 2 && categories.getSubCat().size() - originalSubCat.size() > 6; i++) {
                                        categories.getSubCat().remove(0);
                                        subCategoriesAdapter.notifyDataSetChanged();
                                    }
                                }
                            }, 100);
                            // isRemove is set as soon as the removal is scheduled, so step 15
                            // schedules it at most once per animation.
                            isRemove = true;
                            layoutManager2.smoothScrollToPosition(subCategoriesRecyclerView, new RecyclerView.State(), 0);
                        }
                        flag = false;
                    } else if (count == 0) {
                        count = 6;
                        flag = true;
                    }

                    if (flag) {
                        if (count < 25) {
                            count++;
                        }
                    } else {
                        count--;
                    }

                    if (mainCount != 10) {

                        mainCount++;
                        // The chain also stops once count is no longer below the list size. With
                        // the minimum of 14 entries the last target is 13.
                        if (count < categories.getSubCat().size()) {
                            layoutManager2.smoothScrollToPosition(subCategoriesRecyclerView, new RecyclerView.State(), count);
                            handler.postDelayed(this, 10);
                        }
                    }
                }
            }
        }, 10);
        getSupportFragmentManager().getBackStackEntryCount();
    }

    ViewGroup view;
    private Context mContext;

    public void displayFragment(Fragment mFragment, String mFragmentTag, String value) {
    }

    /**
     * Both requests land here. A successful HTTP response is routed by the body's type. A body of
     * neither type, including a null body, falls to onFailure, which only dismisses the progress
     * dialog. An unsuccessful HTTP status gets nothing beyond that dismissal.
     */
    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {
            if (baseResponse instanceof CategoryResponse) {
                parseCategoriesResponse((CategoryResponse) baseResponse);
            } else if (baseResponse instanceof SetCategoryResponse) {
                parseSetCategoriesResponse((SetCategoryResponse) baseResponse);
            } else {
                onFailure(call, null);
            }
        }
    }

    /**
     * On success, shows the server message and starts MainActivity without finishing this one. If
     * the status is false but data is present, the error message is shown. A null body or null
     * data ends silently.
     */
    private void parseSetCategoriesResponse(SetCategoryResponse baseResponse) {
        if (baseResponse != null && baseResponse.isResponseStatus() && baseResponse.getResponseData() != null) {
            Toast.makeText(this, baseResponse.getResponseData().getMsg(), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, MainActivity.class));
            return;
        }
        if (baseResponse == null || baseResponse.getResponseData() == null) {
            return;
        }
        DialogManager.showErrorMessageDialog(this, baseResponse.getResponseData().getErrorMessage());
    }

    private void parseCategoriesResponse(CategoryResponse categoryResponse) {
        if (categoryResponse != null && categoryResponse.isResponseStatus() && categoryResponse.getResponseData() != null) {
            categoriesList = categoryResponse.getResponseData().getCat();
            return;
        }
        // When the body or its data is null, the dialog is still shown, with a null message.
        DialogManager.showErrorMessageDialog(this, categoryResponse != null && categoryResponse.getResponseData() != null ? categoryResponse.getResponseData().getErrormessage() : null);
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }

}
