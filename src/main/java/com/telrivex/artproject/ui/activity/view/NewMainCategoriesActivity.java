/*
 * Shows the user's chosen art categories in a vertical list and saves them back to the server. On
 * creation it reads an optional "from" extra, attaches the list adapter, and requests either the
 * full category catalog or the user's saved selections. Replies arrive at one Retrofit callback
 * that picks a parser by the runtime type of the response body. Selections live in the static
 * AppConstants.userCategoriesList and AppConstants.categoriesList, which this activity reads, adds
 * to and marks. Continue turns the shared selection list into JSON and posts it, and a successful
 * save restarts the activity with its original intent.
 */
package com.telrivex.artproject.ui.activity.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.telrivex.artproject.ui.adapter.NewMainCategoriesAdapter;
import com.telrivex.artproject.ui.adapter.SubCategoriesAdapter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.Category.CategoriesItemsRecyclerView;
import com.telrivex.artproject.utility.Category.Curve;
import com.telrivex.artproject.utility.Category.RVAdapter;
import com.telrivex.artproject.utility.Category.SubCategoriesItemsRecyclerView;
import com.telrivex.artproject.utility.Category.SubCurve;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each request is typed for its own response class and cast through the raw Callback type to this
 * activity, so every reply reaches onResponse as a BaseResponse and is told apart with instanceof.
 */
public class NewMainCategoriesActivity extends AppCompatActivity implements
        Callback<BaseResponse>, NewMainCategoriesAdapter.New_Main_category,SubCategoriesAdapter.New_Sub_category {

    private ArtPreferences artPreferences;
    private RVAdapter adapter;
    /**
     * Static and set to the application context in onCreate, so it is shared by every instance of
     * this activity.
     */
    public static Context mContext;
    private Curve mCurve;
    private FrameLayout mainFrameLayout;
    private CategoriesItemsRecyclerView recyclerView;
    private SubCategoriesItemsRecyclerView subCategoriesRecyclerView;
    private com.telrivex.artproject.utility.Category.SubCategoriesAdapter subCategoriesAdapter;
    private SubCurve subCurve;
    private FrameLayout subFrameLayout;
    private ImageButton back;
    private ArrayList<Categories> mArrayListMenus = new ArrayList<>();
    List<SelectedCategories> selectedCategories;
    private AppCompatEditText mEdtMobileNumber;
    private AppCompatButton mContinue_Main;
    ViewGroup view;

    /**
     * setUI sets a new adapter on every onCreate.
     */
    NewMainCategoriesAdapter categoriesAdapter;
    RecyclerView mRclCategories;

    ImageButton imageButton;
    private View rootView;
    String[] categories = {"Music","Art","Dance","Theater","Photography","Literature","Culinary Art"
    ,"Photography","Literature","Culinary Art"};


    Spinner powerSpinnerView;
    SnapHelper helper = new LinearSnapHelper();
    SnapHelper helper2 = new LinearSnapHelper();

    /**
     * Defaults to an empty string so the equals check in setUI works when no extra was passed.
     */
    String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_categories);

        artPreferences = ArtPreferences.getInstance(this);
        mContext=getApplicationContext();
        getExtras();
        setUI();
    }
    /**
     * Returns at once when the intent has no extras; otherwise copies the "from" value only if the
     * key is present, leaving the empty default in place.
     */
    private void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("from")) {
            from = extras.get("from").toString();
        }

    }
    /**
     * The adapter is created and attached before any request is sent, because callRecyclerData
     * fills this same adapter when a reply comes back.
     */
    private void setUI() {

        imageButton=findViewById(R.id.back_main);
        mContinue_Main=findViewById(R.id.btn_continue_new_category);
        mRclCategories=findViewById(R.id.ryl_cateories);
        mRclCategories.setLayoutManager(new LinearLayoutManager(this));

        categoriesAdapter = new NewMainCategoriesAdapter();
        mRclCategories.setAdapter(categoriesAdapter);

        // Saved selections are fetched only when the caller passed "mainCategoriesActivity" and
        // the shared list already holds at least one category. For example, an empty shared list
        // loads the full catalog even when the caller matches.
        if (from.equals("mainCategoriesActivity")) {
            if (AppConstants.userCategoriesList.size()>0) {
                callGetSelectedCategoriesApi();
            } else {
                callGetCategoriesApi();
            }
        } else {
            callGetCategoriesApi();
        }

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mContinue_Main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while building or sending the request is caught and printed, so a
                // failed click shows nothing to the user.
                try {
                    callParseSelectedCategoriesData();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds one JSON object per category in the shared list, holding the category id and an array
     * of only the subcategory ids whose flag equals 1. For example, category "5" with
     * subcategories "7" (flag 1) and "8" (flag 0) becomes {"cat_id":"5","sub_cat_id":["7"]}. The
     * objects are then sent together as one JSON array string.
     */
    public void callParseSelectedCategoriesData() {

        ArrayList<Map<String, String[]>> mapArray = new ArrayList<>();
        Map<String, String[]> map = new HashMap<String, String[]>();
        String[] subCat;
        List<String> subCatList;

        ArrayList<UserInterestedCategory> userInterestedCategories = new ArrayList<>();
        String[][] subIds;
        JSONArray categoryJSONArray = null;
        JSONObject categoryJSONObject = null;
        categoryJSONArray= new JSONArray();

        for (int i = 0; i < AppConstants.userCategoriesList.size(); i++) {

            // Each category has its own try, so an exception on one category skips only that entry
            // and the loop continues with the rest.
            try {
                subCatList= new ArrayList<>();
                subCat = new String[AppConstants.userCategoriesList.get(i).getSubCat().size()];
                subIds = new String[1][10];

                // subCatList collects the selected ids in their original order, and it is the list
                // that goes into the JSON.
                for (int k = 0; k < AppConstants.userCategoriesList.get(i).getSubCat().size(); k++) {
                    if (AppConstants.userCategoriesList.get(i).getSubCat().get(k).getIsSubCategorySelected()
                            == 1){
                        subCatList.add(AppConstants.userCategoriesList.get(i).getSubCat().get(k).getId());
                        subCat[k] = AppConstants.userCategoriesList.get(i).getSubCat().get(k).getId();
                    }
                }

                String[] subCatNew = subCatList.toArray(new String[subCatList.size()]);

                UserInterestedCategory userInterestedCategory = new UserInterestedCategory();
                userInterestedCategory.setCat_id(AppConstants.userCategoriesList.get(i).getId());
                userInterestedCategory.setSub_cat_id(subCat);
                userInterestedCategories.add(userInterestedCategory);
                categoryJSONObject = new JSONObject();

                try {
                    categoryJSONObject.put("cat_id",AppConstants.userCategoriesList.get(i).getId());
                    categoryJSONObject.put("sub_cat_id",new JSONArray(subCatList));

                    categoryJSONArray.put(categoryJSONObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put(AppConstants.userCategoriesList.get(i).getId(), subCat);
                mapArray.add(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The connection check comes after the JSON is built and before the progress dialog, so
        // with no connection the user sees the no-internet dialog and nothing is sent.
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(this);

        // The token and user id are read from preferences on each save and sent with the JSON
        // string.
        String token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);

        String jsonInArray = categoryJSONArray.toString();
        jsonInArray.replace("%22"," ");

        Call<SetCategoryResponse> call = ApiUtils.getRetrofit()
                .setUserInterestCategory(token, userId, jsonInArray);
        // The reply returns to onResponse, where a SetCategoryResponse body goes to
        // parseSetCategoriesResponse.
        call.enqueue((Callback<SetCategoryResponse>) (Callback) NewMainCategoriesActivity.this);
    }



    /**
     * Resetting visibility on every resume keeps the continue button in step with the shared list,
     * which other screens can change. The button shows only while the list has at least one
     * category.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (AppConstants.userCategoriesList.size()>0) {
            mContinue_Main.setVisibility(View.VISIBLE);
        } else {
            mContinue_Main.setVisibility(View.GONE);
        }

    }

    /**
     * With no connection it shows the no-internet dialog and returns before the progress dialog
     * opens. Otherwise it requests the full catalog, whose reply is handled by
     * parseCategoriesResponse.
     */
    private void callGetCategoriesApi() {
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(this);

        String token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);

        Call<CategoryResponse> call = ApiUtils.getRetrofit().getCategories(token, userId);
        call.enqueue((Callback<CategoryResponse>) (Callback) NewMainCategoriesActivity.this);
    }

    /**
     * Uses the same connection check and credentials as callGetCategoriesApi, but its reply is a
     * SelectedCategoryResponse handled by parseSelectedCategoriesResponse.
     */
    private void callGetSelectedCategoriesApi() {
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(this);

        String token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);

        Call<SelectedCategoryResponse> call = ApiUtils.getRetrofit().getSelectedCategories(token, userId);
        call.enqueue((Callback<SelectedCategoryResponse>) (Callback) NewMainCategoriesActivity.this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only categories with isSelected equal to 1 reach the adapter, and they join
     * AppConstants.userCategoriesList, which the save sends. The click listeners are attached
     * after the data is set.
     */
    private void callRecyclerData(List<Categories> list) {

        List<Categories> viewCats = new ArrayList<>();
        for (Categories category : list) {
            if (category.getIsSelected()==1) {
                viewCats.add(category);
                // The contains check, which relies on Categories.equals, keeps a category from
                // being appended twice when several replies flag the same entry.
                if (!AppConstants.userCategoriesList.contains(category)) {
                    AppConstants.userCategoriesList.add(category);
                }
            }
        }
        categoriesAdapter.setmContext(this);
        categoriesAdapter.setArrayListMenuss(viewCats);
        categoriesAdapter.notifyDataSetChanged();
        categoriesAdapter.setNew_main_category(NewMainCategoriesActivity.this);
        categoriesAdapter.setNew_sub_category(NewMainCategoriesActivity.this);

    }

    /**
     * The body is read before the dialog is dismissed. A null body fails every instanceof test and
     * goes to onFailure, which only closes the dialog. For a non-successful HTTP status, nothing
     * happens beyond closing the dialog.
     */
    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        final BaseResponse res = response.body();
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {
            if (res instanceof CategoryResponse) {
                parseCategoriesResponse((CategoryResponse) res);
            } else if (res instanceof SelectedCategoryResponse) {
                parseSelectedCategoriesResponse((SelectedCategoryResponse) res);
            } else  if (res instanceof SetCategoryResponse) {
                parseSetCategoriesResponse((SetCategoryResponse) res);
            } else {
                onFailure(call, null);
            }

        }
    }

    /**
     * On success the whole catalog replaces AppConstants.categoriesList, and callRecyclerData then
     * keeps only the entries flagged 1. A failure with response data shows the server's error
     * message, while a null body shows nothing.
     */
    private void parseCategoriesResponse(CategoryResponse res) {
        if (res != null && res.isResponseStatus() && res.getResponseData() != null) {
            AppConstants.categoriesList = res.getResponseData().getCat();
            callRecyclerData(AppConstants.categoriesList);
        } else if (res != null && res.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(this, res.getResponseData().getErrormessage());
        }
    }

    /**
     * Finishing and then starting getIntent() reopens the screen with the same extras, so the new
     * instance makes the same choice in setUI between loading saved selections and loading the
     * catalog.
     */
    private void parseSetCategoriesResponse(SetCategoryResponse res) {
        if (res != null && res.isResponseStatus() && res.getResponseData() != null) {
            Toast.makeText(this, res.getResponseData().getMsg(), Toast.LENGTH_SHORT).show();

            NewMainCategoriesActivity.this.finish();
            startActivity(getIntent());

        } else {
            if (res != null && res.getResponseData() != null) {
                DialogManager.showErrorMessageDialog(this, res.getResponseData().getErrorMessage());
            }
        }
    }

    /**
     * Marks entries in the cached catalog as selected and then shows them. It depends on
     * AppConstants.categoriesList having been filled by an earlier catalog reply, and when that is
     * null nothing is shown. Marks are only ever set to 1 here and never cleared.
     */
    private void parseSelectedCategoriesResponse(SelectedCategoryResponse res) {
        if (res != null && res.isResponseStatus() && res.getResponseData() != null) {
            selectedCategories = res.getResponseData().getUserSelectedCat();

            if (AppConstants.categoriesList!=null) {
                for (int i = 0; i < AppConstants.categoriesList.size(); i++) {

                    // A non-empty shared list takes priority: catalog entries and subcategories
                    // are marked from the local selections, and the server's saved list is read
                    // only when the shared list is empty.
                    if (AppConstants.userCategoriesList.size()>0) {
                        for (Categories category : AppConstants.userCategoriesList) {
                            if (AppConstants.categoriesList.get(i).getId().equals(category.getId())) {
                                AppConstants.categoriesList.get(i).setIsSelected(1);
                            }
                            List<SubCategories> subCat = category.getSubCat();
                            List<SubCategories> compareSubCat = AppConstants.categoriesList.get(i).getSubCat();

                            // A catalog subcategory is marked only when the matching local
                            // subcategory has its flag at 1, matched by equal id strings.
                            for (int j = 0; j < compareSubCat.size(); j++) {
                                for (SubCategories subCategories : subCat) {
                                    if (subCategories.getIsSubCategorySelected() == 1
                                            && compareSubCat.get(j).getId().equals(subCategories.getId())) {
                                        AppConstants.categoriesList.get(i).getSubCat().get(j).setIsSubCategorySelected(1);
                                    }
                                }
                            }
                        }
                    } else {
                        for (SelectedCategories category : selectedCategories) {
                            if (AppConstants.categoriesList.get(i).getId().equals(category.getMain_cat_id())) {
                                AppConstants.categoriesList.get(i).setIsSelected(1);
                            }
                            // The server sends subcategory ids as one comma-separated string. For
                            // example, "3,9" splits into "3" and "9", and catalog subcategories
                            // with those exact ids get flag 1.
                            String[] subCat = category.getSub_cat_id().split(",");
                            List<SubCategories> compareSubCat = AppConstants.categoriesList.get(i).getSubCat();
                            for (int j = 0; j < compareSubCat.size(); j++) {
                                for (String subCategories : subCat) {
                                    if (compareSubCat.get(j).getId().equals(subCategories)) {
                                        AppConstants.categoriesList.get(i).getSubCat().get(j).setIsSubCategorySelected(1);
                                    }
                                }
                            }
                        }
                    }


                }


                if (AppConstants.userCategoriesList.size()>0) {
                    for (int i = 0; i < AppConstants.categoriesList.size(); i++) {

                        for (Categories category : AppConstants.userCategoriesList) {
                            if (AppConstants.categoriesList.get(i).getId().equals(category.getId())) {
                                AppConstants.categoriesList.get(i).setIsSelected(1);
                            }
                        }
                    }
                }

                // The marked catalog goes to callRecyclerData, which shows only the flagged
                // entries and adds them to the shared list.
                callRecyclerData(AppConstants.categoriesList);
            }

        } else {
            if (res != null && res.getResponseData() != null) {
                DialogManager.showErrorMessageDialog(this, res.getResponseData().getErrormessage());
            }
            // When the saved selections cannot be read, the full catalog is loaded instead, so the
            // screen still gets data.
            callGetCategoriesApi();
        }
    }

    /**
     * Only closes the progress dialog; network errors and unknown bodies show no message here.
     */
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }

    /**
     * The adapter calls this after a category click; the continue button shows only while the
     * shared list is non-empty.
     */
    @Override
    public void new_Main_Category_Clicked() {
        if (AppConstants.userCategoriesList.size()>0) {
            mContinue_Main.setVisibility(View.VISIBLE);
        } else {
            mContinue_Main.setVisibility(View.GONE);
        }
    }

    /**
     * Same visibility rule as the category click, applied after a subcategory click.
     */
    @Override
    public void new_Sub_Category_Clicked() {
        if (AppConstants.userCategoriesList.size()>0) {
            mContinue_Main.setVisibility(View.VISIBLE);
        } else {
            mContinue_Main.setVisibility(View.GONE);
        }
    }
}
