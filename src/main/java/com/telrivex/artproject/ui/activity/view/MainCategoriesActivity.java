/*
 * Lets the user browse art categories on a curved, snapping carousel and send the chosen
 * categories and subcategories to the server. The "from" extra picks the flow. With "mainActivity"
 * the screen first fetches the user's saved selection, and then the full list if none is cached;
 * any other value fetches the full list directly. All three Retrofit calls are enqueued with this
 * activity as a raw-cast callback, so one onResponse routes them by body type. Selection state
 * lives in static AppConstants lists shared with other screens, and the Continue button shows only
 * while AppConstants.userCategoriesList is non-empty.
 */
package com.telrivex.artproject.ui.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.Categories;
import com.telrivex.artproject.api.model.SelectedCategories;
import com.telrivex.artproject.api.model.SubCategories;
import com.telrivex.artproject.api.model.UserInterestedCategory;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.CategoryResponse;
import com.telrivex.artproject.api.response.SelectedCategoryResponse;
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
 * Serves as the callback for three request types through raw casts. onResponse tells them apart
 * with instanceof on the body, and a body of any other type falls through to onFailure.
 */
public class MainCategoriesActivity extends AppCompatActivity implements Callback<BaseResponse> {

    private Context mContext;
    private ImageButton back;
    /**
     * Items shown by the main carousel. callRecyclerData rebuilds this list from scratch and the
     * adapter is built on it, so removals here appear after notifyDataSetChanged.
     */
    private ArrayList<Categories> mArrayListMenus = new ArrayList<>();
    /**
     * helper snaps the main carousel and is detached again when back closes the sub view; helper2
     * snaps the subcategory carousel.
     */
    SnapHelper helper = new LinearSnapHelper();
    SnapHelper helper2 = new LinearSnapHelper();
    private Curve mCurve;
    private AppCompatEditText mEdtMobileNumber;
    private AppCompatButton mContinue_Main;
    private ArtPreferences artPreferences;
    private CategoriesItemsRecyclerView recyclerView;
    ViewGroup view;
    /**
     * Taken from the "from" extra. It stays empty when the extra is absent, which sends every
     * comparison below down its non-mainActivity branch.
     */
    String from = "";
    /**
     * Static, so it holds the last adapter built by callRecyclerData beyond this instance; each
     * call replaces it.
     */
    public static RVAdapter adapter;
    private SubCurve subCurve;
    private FrameLayout mainFrameLayout, subFrameLayout;
    private SubCategoriesAdapter subCategoriesAdapter;
    private SubCategoriesItemsRecyclerView subCategoriesRecyclerView;
    /**
     * Saved-selection entries from the last selected-categories response. They are kept so
     * parseCategoriesResponse can apply them when the full list arrives later.
     */
    List<SelectedCategories> selectedCategories;
    /**
     * Set when a selected-categories response finds no cached category list. The following
     * categories response consumes it, merges the saved selection, and clears it.
     */
    boolean dataNotPresent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_categories);
        // Preferences are loaded before setUI, which reads the ONE_TIME flag and the access token
        // from them.
        artPreferences = ArtPreferences.getInstance(this);
        // getExtras must run before setUI, because setUI branches on from.
        getExtras();
        // The back listener and callRecyclerData use mContext, so it is set before setUI wires
        // them.
        mContext = this;
        setUI();
    }

    /**
     * Copies the "from" extra through toString. With no extras, or no such key, from keeps its
     * empty default.
     */
    private void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null)
            return;


        if (extras.containsKey("from"))
            from = extras.get("from").toString();
    }

    /**
     * Binds the views, starts the fetch that matches the flow, and wires the Continue and back
     * buttons.
     */
    private void setUI() {
        mCurve = findViewById(R.id.curv);
        subCurve = findViewById(R.id.subCurv);
        back = findViewById(R.id.menu);
        mContinue_Main = findViewById(R.id.btn_continue_main);
        recyclerView = findViewById(R.id.wrv);
        mainFrameLayout = findViewById(R.id.frameLayout);
        subFrameLayout = findViewById(R.id.subFrameLayout);
        subCategoriesRecyclerView = findViewById(R.id.subCategoriesRecycleview);
        if (from.equals("mainActivity")) {

            // ONE_TIME gates the intro dialog. Saving the flag right after showing it means the
            // dialog appears only on the first mainActivity visit while the preference stays true.
            if (!artPreferences.getPreferencesBoolean(AppConstants.ONE_TIME)) {
                showDialog();
                artPreferences.setPreferencesBoolean(AppConstants.ONE_TIME, true);
            }
            callGetSelectedCategoriesApi();
        }
        else
            callGetCategoriesApi();

        // Sets the first Continue state from the shared selection list. It is checked again in
        // onResume, in callRecyclerData and on each carousel tap, because that list changes
        // elsewhere.
        if (AppConstants.userCategoriesList.size() > 0)
            mContinue_Main.setVisibility(View.VISIBLE);
        else
            mContinue_Main.setVisibility(View.GONE);


        mContinue_Main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // From the main screen, Continue moves on to NewMainCategoriesActivity tagged
                // "mainCategoriesActivity"; in every other flow it uploads the current selection.
                if (from.equals("mainActivity")) {
                    Intent intent = new Intent(MainCategoriesActivity.this, NewMainCategoriesActivity.class);
                    intent.putExtra("from", "mainCategoriesActivity");
                    startActivity(intent);

                }
                else
                    callParseSelectedCategoriesData();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // An invisible sub frame means the main carousel is showing, so back opens
                // LoginActivity. Otherwise back closes the sub view, hides itself and detaches
                // helper from the main carousel.
                if (subFrameLayout.getVisibility() == View.INVISIBLE) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                else{
                    helper.attachToRecyclerView(null);
                    mainFrameLayout.setVisibility(View.VISIBLE);
                    back.setVisibility(View.INVISIBLE);
                    subFrameLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Builds a full-screen, non-cancelable dialog with a transparent window background, so only
     * btnstepsOk and imageView2 dismiss it. requestWindowFeature comes before setContentView
     * because window features must be requested before content is added.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.categories_selection_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.btnstepsOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.imageView2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Turns the shared selection into the body for setUserInterestCategory: one object per
     * category in AppConstants.userCategoriesList, holding its id and the ids of subcategories
     * flagged 1. For example, category "3" with subcategories s1, s2, s3 flagged 1, 0, 1 gives
     * {"cat_id":"3","sub_cat_id":["s1","s3"]}, while subCatIdsByPosition holds [s1, null, s3]. The
     * reply reaches parseSetCategoriesResponse through onResponse.
     */
    public void callParseSelectedCategoriesData() {

        List<HashMap<String, String[]>> newCategoryList = new ArrayList<HashMap<String, String[]>>();
        HashMap<String, String[]> newSubCategoryList = new HashMap<String, String[]>();
        List<UserInterestedCategory> userInterestedCategoryList = new ArrayList<>();
        UserInterestedCategory interestedCategory;
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < AppConstants.userCategoriesList.size(); i++) {
            // Exceptions are caught per category and printed. An exception raised before this
            // category's JSON object is added leaves the category out, and the loop goes on with
            // the next one.
            try {

                List<String> subCatId = new ArrayList<String>();
                // subCatIdsByPosition keeps each selected id at its subcategory position, so
                // unselected slots stay null.
                String[] subCatIdsByPosition = new String[AppConstants.userCategoriesList.get(i).getSubCat().size()];
                String selectedSubCat[][] = new String[1][10];
                for (int z = 0; z < AppConstants.userCategoriesList.get(i).getSubCat().size(); z++) {

                    // Only a flag of exactly 1 counts as selected; any other value leaves the id
                    // out.
                    if (AppConstants.userCategoriesList.get(i).getSubCat().get(z).getIsSubCategorySelected() == 1) {
                        subCatId.add(AppConstants.userCategoriesList.get(i).getSubCat().get(z).getId());
                        subCatIdsByPosition[z] = AppConstants.userCategoriesList.get(i).getSubCat().get(z).getId();
                    }
                }
                String array[] = subCatId.toArray(new String[subCatId.size()]);

                interestedCategory = new UserInterestedCategory();
                interestedCategory.setCat_id(AppConstants.userCategoriesList.get(i).getId());
                interestedCategory.setSub_cat_id(subCatIdsByPosition);
                userInterestedCategoryList.add(interestedCategory);

                JSONObject obj = new JSONObject();
                // A JSONException here drops only this category's object; the positional array is
                // still stored in the map below.
                try {
                    obj.put("cat_id", AppConstants.userCategoriesList.get(i).getId());
                    obj.put("sub_cat_id", new JSONArray(subCatId));
                    jsonArray.put(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                newSubCategoryList.put(AppConstants.userCategoriesList.get(i).getId(), subCatIdsByPosition);


                newCategoryList.add(newSubCategoryList);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Without a connection nothing is sent and the no-internet dialog is shown. The progress
        // dialog opens only when a request is actually queued.
        if (Utility.isConnectedToInternet(this)) {

            DialogManager.showApiProgressDialog(this);
            String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
            String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);

            String userCategories = jsonArray.toString().replace("%22"," ");
            // The body is the JSON array as a string, such as
            // [{"cat_id":"3","sub_cat_id":["s1","s3"]}].
            final Call<SetCategoryResponse> categoryCall = ApiUtils.
                    getRetrofit().setUserInterestCategory(accessToken, userId, jsonArray.toString());

            // The double cast lets the BaseResponse callback accept this typed call; onResponse
            // routes the reply by its body type.
            categoryCall.enqueue((Callback<SetCategoryResponse>) (Callback) this);
        } else {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks Continue on return, since another screen may have changed the static
        // AppConstants.userCategoriesList in the meantime.
        if (AppConstants.userCategoriesList.size() > 0)
            mContinue_Main.setVisibility(View.VISIBLE);
        else
            mContinue_Main.setVisibility(View.GONE);
    }

    /**
     * Fetches the full category tree for parseCategoriesResponse. The progress dialog opened here
     * is closed in onResponse or onFailure.
     */
    private void callGetCategoriesApi() {
        if (Utility.isConnectedToInternet(this)) {
            String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
            String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
            DialogManager.showApiProgressDialog(this);
            final Call<CategoryResponse> categoryCall = ApiUtils.getRetrofit().getCategories(accessToken, userId);

            categoryCall.enqueue((Callback<CategoryResponse>) (Callback) this);

        } else {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
        }
    }

    /**
     * Fetches the user's saved selection. parseSelectedCategoriesResponse then applies it to the
     * cached list or chains into callGetCategoriesApi.
     */
    private void callGetSelectedCategoriesApi() {
        if (Utility.isConnectedToInternet(this)) {
            String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
            String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
            DialogManager.showApiProgressDialog(this);
            final Call<SelectedCategoryResponse> categoryCall = ApiUtils.getRetrofit().getSelectedCategories(accessToken, userId);
            categoryCall.enqueue((Callback<SelectedCategoryResponse>) (Callback) this);
        } else {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
        }

    }

    @Override
    public void onBackPressed() {
        // Only the mainActivity flow handles back, by opening MainActivity with a fade.
        // super.onBackPressed is not called, so in any other flow the back key does nothing here.
        if (from.equals("mainActivity")) {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

    }

    /**
     * Builds the carousel list and starts the opening scroll. A list shorter than 8 is padded at
     * the front with 8 - n "Singing" entries, and six fixed entries are added at the end. For 5
     * categories that gives 3 + 5 + 6 = 14 items; for 20 it gives 20 + 6 = 26.
     */
    private void callRecyclerData(List<Categories> categoriesList) {
        mArrayListMenus = new ArrayList<>();

        // Continue is refreshed here only in the mainActivity flow, where the saved selection has
        // just been merged into the shared list.
        if (from.equals("mainActivity")) {
            if (AppConstants.userCategoriesList.size() > 0)
                mContinue_Main.setVisibility(View.VISIBLE);
            else
                mContinue_Main.setVisibility(View.GONE);
        }
        // A single-item subcategory list is shared by every padding entry and every fixed entry
        // below.
        List<SubCategories> subCategoriesList = new ArrayList<>();
        subCategoriesList.add(new SubCategories("", "", "", "", "", "", "", "", 1));
        if (categoriesList.size() >= 8)
            mArrayListMenus.addAll(categoriesList);
        else {
            int fillerCount = 8 - categoriesList.size();
            for (int i = 0; i < fillerCount; i++) {
                mArrayListMenus.add(new Categories("8", "Singing", "", "", "", "", "0", subCategoriesList, 0));
            }
            mArrayListMenus.addAll(categoriesList);
        }

        mArrayListMenus.add(new Categories("8", "Singing", "", "", "", "", "0", subCategoriesList, 0));

        mArrayListMenus.add(new Categories("10", "Paint", "", "", "", "", "0", subCategoriesList, 0));
        mArrayListMenus.add(new Categories("9", "Dance", "", "", "", "", "0", subCategoriesList, 0));
        mArrayListMenus.add(new Categories("11", "Cooking", "", "", "", "", "0", subCategoriesList, 0));
        mArrayListMenus.add(new Categories("12", "Craft", "", "", "", "", "0", subCategoriesList, 0));
        mArrayListMenus.add(new Categories("13", "Art", "", "", "", "", "0", subCategoriesList, 0));
        adapter = new RVAdapter(this, mArrayListMenus, 0);
        recyclerView.setAdapter(adapter);
        // Carousel taps arrive at CallListeners.callListener.
        adapter.setCallListeners(new CallListeners());
        // LinearSnapHelper settles the item closest to the center once a scroll ends.
        helper.attachToRecyclerView(recyclerView);

        CurveLayoutManager manager = new CurveLayoutManager(mContext, 2, mCurve.getRadius());
        recyclerView.setLayoutManager(manager);
        Handler handler = new Handler();

        // scroll animation: step the position forward, then back down from 15
        handler.postDelayed(new Runnable() {
            // Trace of the timer: the first run sees count 0, resets it to 6 and steps to 7, and
            // each later run adds 1, so run 9 ends at 15. Run 10 hits the count == 15 branch,
            // turns the direction around and ends at 14. That run brings mainCount to 10, so run
            // 11 only steps count to 13 and posts nothing more. Each run scrolls to count and
            // reposts after 10 ms only while count < categoriesList.size(), so with 7 or fewer
            // categories the chain stops after the first run.
            int count = 0;
            int mainCount = 0;
            boolean flag = true;
            boolean isRemove = false;

            public void run() {
                if (count < 30) {

                    if (count == 15) {

                        // On the first pass through 15 with more than 17 categories, this queues
                        // removal of the first two carousel items 100 ms later and scrolls to
                        // position 0. isRemove keeps it to one time, and the same run still
                        // scrolls to 14 below.
                        if (!isRemove) {
                            // Removes from mArrayListMenus, which the adapter holds; the list
                            // passed in (the shared categoriesList) stays whole.
                            if (categoriesList.size() > 17) {
                                // remove the first 2 elements and scroll to 0 again

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < 2; i++) {
                                            mArrayListMenus.remove(0);     // remove the first two item form the arraylist
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }, 100);

                                isRemove = true;

                                manager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);

                            }
                        }

                        // From 15 onward the counter steps down instead of up.
                        flag = false;
                    } else if (count == 0) {

                        // count is 0 only on the very first run, so scrolling starts at position 7
                        // rather than 1.
                        count = 6;

                        flag = true;
                    }

                    // to fill the item on the screen
                    if (flag) {
                        if (count < 25)
                            count++;
                    } else {
                        count--;
                    }
                    // mainCount caps the counted runs at ten; once it reaches 10 the runnable
                    // stops reposting.
                    if (mainCount != 10) {
                        mainCount++;
                        if (count < categoriesList.size()) {
                            manager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), count);
                            handler.postDelayed(this, 10);
                        }

                    }
                }
            }
        }, 10);
        getSupportFragmentManager().getBackStackEntryCount();

    }

    /**
     * Sets up the subcategory carousel with the subCategoriesAdapter field, helper2 and
     * SubCurveLayoutManager. mArrayListMenus is first replaced by a new empty list. The timer
     * follows the same counter schedule as callRecyclerData but makes no scroll calls, and it
     * reposts only while count < mArrayListMenus.size().
     */
    private void callSubRecyclerData() {

        mArrayListMenus = new ArrayList<>();
        subCategoriesRecyclerView.setAdapter(subCategoriesAdapter);
        subCategoriesAdapter.setCallListeners(new CallListeners());
        helper2.attachToRecyclerView(subCategoriesRecyclerView);

        SubCurveLayoutManager manager = new SubCurveLayoutManager(mContext, 2, subCurve.getRadius());
        subCategoriesRecyclerView.setLayoutManager(manager);
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            int count = 0;
            int mainCount = 0;
            boolean flag = true;
            boolean isRemove = false;

            public void run() {
                if (count < 30) {

                    if (count == 15) {

                        if (!isRemove) {
                            // Unlike callRecyclerData, this size check reads mArrayListMenus
                            // itself, the same list the removal edits.
                            if (mArrayListMenus.size() > 17) {
                                // remove the first 2 elements and scroll to 0 again

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < 2; i++) {
                                            mArrayListMenus.remove(0);
                                            subCategoriesAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }, 100);

                                isRemove = true;

                                manager.smoothScrollToPosition(subCategoriesRecyclerView, new RecyclerView.State(), 0);

                            }
                        }

                        flag = false;
                    } else if (count == 0) {

                        count = 6;

                        flag = true;
                    }

                    if (flag) {
                        if (count < 25)
                            count++;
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

    /***************************************************
     *    RecyclerView callback
     ***************************************************/
    private class CallListeners implements RVAdapter.CallListeners, SubCategoriesAdapter.CallSubCategoriesListeners {
        /**
         * Each carousel tap refreshes Continue from the shared list. Outside the mainActivity
         * flow, a tapped category with a non-zero isSelected that is also in
         * AppConstants.userCategoriesList opens SubCategoriesActivity, passing its id as
         * "selectedCat_Id".
         */
        @Override
        public void callListener(Categories categories) {
            if (AppConstants.userCategoriesList.size() > 0)
                mContinue_Main.setVisibility(View.VISIBLE);
            else
                mContinue_Main.setVisibility(View.GONE);
            if (!from.equals("mainActivity")) {
                if (categories.getIsSelected() != 0) {
                    if (AppConstants.userCategoriesList != null && AppConstants.userCategoriesList.contains(categories)) {
                        Intent intent = new Intent();
                        intent.putExtra("selectedCat_Id", categories.getId());
                        intent.setClass(MainCategoriesActivity.this, SubCategoriesActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }
            }

        }

        @Override
        public void callSubCategoriesListener(String id) {

        }

    }

    public void displayFragment(Fragment mFragment, String tag, String id) {}

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Any HTTP reply first closes the progress dialog. An unsuccessful status ends there. A
        // successful reply with a null or unrecognized body goes to onFailure, which only
        // dismisses the dialog again.
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {
            if (baseResponse instanceof CategoryResponse)
                parseCategoriesResponse((CategoryResponse) baseResponse);
            else if (baseResponse instanceof SelectedCategoryResponse)
                parseSelectedCategoriesResponse((SelectedCategoryResponse) baseResponse);
            else if (baseResponse instanceof SetCategoryResponse)
                parseSetCategoriesResponse((SetCategoryResponse) baseResponse);
            else
                onFailure(call, null);
        }

    }

    /**
     * Stores the category tree in the static AppConstants.categoriesList and draws the carousel
     * from it. When dataNotPresent is set, the saved selection from the earlier call is merged in
     * first, as in parseSelectedCategoriesResponse. On failure the server's error text is shown,
     * or null when there is none.
     */
    private void parseCategoriesResponse(CategoryResponse categoryResponse) {
        if (categoryResponse != null && categoryResponse.isResponseStatus() && categoryResponse.getResponseData() != null) {
            AppConstants.categoriesList = categoryResponse.getResponseData().getCat();
            if (dataNotPresent) {
                for (int i = 0; i < AppConstants.categoriesList.size(); i++) {
                    for (SelectedCategories selectedCategory : selectedCategories) {
                        if (AppConstants.categoriesList.get(i).getId().equals(selectedCategory.getMain_cat_id()))
                            AppConstants.categoriesList.get(i).setIsSelected(1);

                        // sub_cat_id is a comma-separated id string, so "4,7" splits into
                        // ["4","7"]; each subcategory whose id equals one of these is flagged 1.
                        String subCategoryArray[] = selectedCategory.getSub_cat_id().split(",");
                        List<SubCategories> subCategoriesList = AppConstants.categoriesList.get(i).getSubCat();

                        for (int j = 0; j < subCategoriesList.size(); j++) {
                            for (String subValue : subCategoryArray) {
                                if (subCategoriesList.get(j).getId().equals(subValue))
                                    AppConstants.categoriesList.get(i).getSubCat().get(j).setIsSubCategorySelected(1);
                            }
                        }
                    }
                }

                // A selected category joins the shared list only if contains finds no equal entry,
                // so repeated responses do not duplicate it.
                for (Categories categories : AppConstants.categoriesList) {
                    if (categories.getIsSelected() == 1) {
                        if (AppConstants.userCategoriesList != null && !AppConstants.userCategoriesList.contains(categories))
                            AppConstants.userCategoriesList.add(categories);
                    }
                }
                callRecyclerData(AppConstants.categoriesList);
                // Cleared so that later categories responses draw the list without merging again.
                dataNotPresent = false;
            } else
                callRecyclerData(AppConstants.categoriesList);
        } else {
            DialogManager.showErrorMessageDialog(this, categoryResponse != null && categoryResponse.getResponseData() != null ? categoryResponse.getResponseData().getErrormessage() : null);
        }
    }

    /**
     * On success, shows the server message in a toast and opens MainActivity; otherwise shows the
     * server's error text.
     */
    private void parseSetCategoriesResponse(SetCategoryResponse setCategoryResponse) {
        if (setCategoryResponse != null && setCategoryResponse.isResponseStatus() && setCategoryResponse.getResponseData() != null) {
            Toast.makeText(this, setCategoryResponse.getResponseData().getMsg(), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, MainActivity.class));
        } else {
            DialogManager.showErrorMessageDialog(this, setCategoryResponse != null && setCategoryResponse.getResponseData() != null ? setCategoryResponse.getResponseData().getErrorMessage() : null);
        }
    }

    /**
     * Keeps the saved selection in selectedCategories. With a cached, non-empty category list, it
     * merges the selection at once. Categories whose id equals a main_cat_id get isSelected 1,
     * matching subcategories are flagged 1, and flagged categories join
     * AppConstants.userCategoriesList before the carousel is drawn. With no cached list, it sets
     * dataNotPresent and fetches the full list, so the merge happens in parseCategoriesResponse.
     */
    private void parseSelectedCategoriesResponse(SelectedCategoryResponse categoryResponse) {
        if (categoryResponse != null && categoryResponse.isResponseStatus() && categoryResponse.getResponseData() != null) {
            selectedCategories = categoryResponse.getResponseData().getUserSelectedCat();
            if (AppConstants.categoriesList != null && AppConstants.categoriesList.size() > 0) {
                for (int i = 0; i < AppConstants.categoriesList.size(); i++) {
                    for (SelectedCategories selectedCategory : selectedCategories) {

                        if (AppConstants.categoriesList.get(i).getId().equals(selectedCategory.getMain_cat_id()))
                            AppConstants.categoriesList.get(i).setIsSelected(1);

                        String subCategoryArray[] = selectedCategory.getSub_cat_id().split(",");
                        List<SubCategories> subCategoriesList = AppConstants.categoriesList.get(i).getSubCat();

                        for (int j = 0; j < subCategoriesList.size(); j++) {
                            for (String subValue : subCategoryArray) {
                                if (subCategoriesList.get(j).getId().equals(subValue))
                                    AppConstants.categoriesList.get(i).getSubCat().get(j).setIsSubCategorySelected(1);
                            }
                        }
                    }
                }

                for (Categories categories : AppConstants.categoriesList) {
                    if (categories.getIsSelected() == 1) {
                        if (AppConstants.userCategoriesList != null && !AppConstants.userCategoriesList.contains(categories))
                            AppConstants.userCategoriesList.add(categories);
                    }
                }
                callRecyclerData(AppConstants.categoriesList);
            } else {
                dataNotPresent = true;
                callGetCategoriesApi();
            }
        } else {
            // A failed selection response still shows the error and then fetches the full list, so
            // the carousel can be drawn without the saved selection.
            DialogManager.showErrorMessageDialog(this, categoryResponse != null && categoryResponse.getResponseData() != null ? categoryResponse.getResponseData().getErrormessage() : null);
            callGetCategoriesApi();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // A network failure only closes the progress dialog; no message is shown and the request
        // is not retried.
        DialogManager.dismissApiProgressDialog();

    }

}
