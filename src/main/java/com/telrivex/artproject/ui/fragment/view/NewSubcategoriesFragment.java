/*
 * Lets the user review and submit interests as main categories with chosen subcategories. It
 * relies on two shared static lists: AppConstants.userCategoriesList holds the working selection
 * and AppConstants.categoriesList holds the server catalogue. On creation it reads the "from"
 * argument and requests either the user's saved selection or the plain category list. Every
 * Retrofit call reports back to the single onResponse, which picks a parser by the runtime type of
 * the body, and both parsers end in callRecyclerData, which fills NewMainCategoriesAdapter. The
 * continue button serializes the working selection to JSON and posts it; on success the working
 * list is cleared and MainActivity is started.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.telrivex.artproject.ui.activity.view.MainActivity;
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

import java.lang.reflect.Type;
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
 * Acts as the callback for every API call it makes and as the click listener for both adapter
 * levels, so the continue button's visibility can follow the size of the shared selection list.
 */
public class NewSubcategoriesFragment extends Fragment implements Callback<BaseResponse>, NewMainCategoriesAdapter.New_Main_category, SubCategoriesAdapter.New_Sub_category {

    private com.telrivex.artproject.utility.Category.SubCategoriesAdapter subCategoriesAdapter;
    private RVAdapter adapter;
    private ArtPreferences artPreferences;
    private AppCompatEditText mEdtMobileNumber;
    private List<Categories> mArrayListTemp;
    private FrameLayout mainFrameLayout;
    private FrameLayout subFrameLayout;
    private Curve mCurve;
    private CategoriesItemsRecyclerView recyclerView;
    private SubCategoriesItemsRecyclerView subCategoriesRecyclerView;
    private SubCurve subCurve;
    private View rootView;
    private AppCompatButton mContinue_Main;
    private ImageButton back;
    /**
     * Static, so it is shared across instances and holds the context of the most recently created
     * view; onCreateView sets it before any API helper, dialog or adapter reads it.
     */
    public  static Context mContext;
    String [] categories = {"Music","Art","Dance","Theater","Photography","Literature","Culinary Art","Photography","Literature","Culinary Art"};
    ViewGroup view;
    RecyclerView mRclCategories;
    ImageButton imageButton;
    NewMainCategoriesAdapter categoriesAdapter;
    Spinner powerSpinnerView;
    SnapHelper helper = new LinearSnapHelper();
    SnapHelper helper2 = new LinearSnapHelper();

    /**
     * Filled by parseSelectedCategoriesResponse with the server's saved selection, where each
     * entry carries a main category id and a comma-separated string of subcategory ids.
     */
    List<SelectedCategories> selectedCategories;

    /**
     * Name of the opening screen, taken from the "from" argument; it stays empty without that
     * argument, which sends setUI down the plain category request.
     */
    String from = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_categories, container, false);
        artPreferences = ArtPreferences.getInstance(getContext());
        mContext = getContext();
        // Must run before setUI, because setUI chooses which API to call from the value of from.
        getExtras();
        setUI();
        return rootView;
    }

    /**
     * Reads only the "from" key; with no arguments or no such key, from keeps its empty default.
     */
    private void getExtras() {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;

        if(bundle.containsKey("from")){
            from = bundle.get("from").toString();
        }
    }

    private void setUI() {
        imageButton  = rootView.findViewById(R.id.back_main);
        mContinue_Main = rootView.findViewById(R.id.btn_continue_new_category);
        mRclCategories = rootView.findViewById(R.id.ryl_cateories);
        mRclCategories.setLayoutManager(new LinearLayoutManager(mContext));
        categoriesAdapter = new NewMainCategoriesAdapter();
        mRclCategories.setAdapter(categoriesAdapter);
        // The saved selection is fetched only when the screen was opened from the main categories
        // screen and a working selection already exists. For example, from
        // "mainCategoriesActivity" with two chosen categories calls the selected-categories API,
        // while any other source or an empty list loads the full catalogue.
        if(from.equals("mainCategoriesActivity")){
            if(AppConstants.userCategoriesList.size() > 0){
                callGetSelectedCategoriesApi();
            }else{
                callGetCategoriesApi();
            }
        }else {
            callGetCategoriesApi();
        }
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restore the saved selection before going back
                if(AppConstants.userCategoriesList !=null && AppConstants.userCategoriesList.size() >0){
                    // Reads the JSON snapshot that callRecyclerData stored when the list was last
                    // filled, so replacing the working list with it drops the changes made on this
                    // screen.
                    String categoryList = artPreferences.getPreferencesBody("CategoryList");
                    // The anonymous TypeToken subclass keeps the generic List<Categories> type,
                    // which Gson needs to build Categories objects instead of plain maps.
                    Type type = new TypeToken<List<Categories>>() {}.getType();
                    List<Categories> savedSelection = new Gson().fromJson(categoryList, type);
                    // A missing snapshot gives null from Gson and an empty one gives no entries;
                    // both leave the working list as it is.
                    if(savedSelection!=null && savedSelection.size() >0){
                        AppConstants.userCategoriesList.clear();
                        AppConstants.userCategoriesList.addAll(savedSelection);
                    }

                }

                getActivity().onBackPressed();

            }
        });

        mContinue_Main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while building or sending the request is only printed, so the user
                // gets no message and no request is made.
                try {

                    callParseSelectedCategoriesData();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the request body from the working selection as one JSON object per category, holding
     * its id as cat_id and the ids of its subcategories whose flag is 1 as sub_cat_id. For
     * example, category "5" with subcategory "7" selected and "8" not becomes
     * {"cat_id":"5","sub_cat_id":["7"]}.
     */
    public void callParseSelectedCategoriesData(){
        ArrayList<HashMap<String , String[]>> mapList = new ArrayList<>();
        HashMap<String , String[]> map = new HashMap<>();
        List<UserInterestedCategory> interestedCategoryList = new ArrayList<>();
        JSONArray categoryArray = new JSONArray();
        // Each category has its own try block, so an exception in one entry skips that entry and
        // the loop goes on with the next.
        for(int i = 0; i< AppConstants.userCategoriesList.size(); i++){
            try {
                List<String> subCategoriesList = new ArrayList<>();
                // Sized to every subcategory of the category and filled at the same index as each
                // selected one, so unselected positions stay null.
                String [] subCategoryIdArray = new String[AppConstants.userCategoriesList.get(i).getSubCat().size()];
                String [][] subCategoryArraye = new String[1][10];
                for(int j = 0; j< AppConstants.userCategoriesList.get(i).getSubCat().size(); j++){
                    // A flag of 1 marks a subcategory as selected; any other value leaves it out.
                    if(AppConstants.userCategoriesList.get(i).getSubCat().get(j).getIsSubCategorySelected() == 1){
                        subCategoriesList.add(AppConstants.userCategoriesList.get(i).getSubCat().get(j).getId());
                        subCategoryIdArray[j] = AppConstants.userCategoriesList.get(i).getSubCat().get(j).getId();
                    }
                }
                String [] subCategoryId = subCategoriesList.toArray(new String[subCategoriesList.size()]);
                UserInterestedCategory interestedCategory = new UserInterestedCategory();
                interestedCategory.setCat_id(AppConstants.userCategoriesList.get(i).getId());
                interestedCategory.setSub_cat_id(subCategoryIdArray);
                interestedCategoryList.add(interestedCategory);
                JSONObject object = new JSONObject();
                try {
                    object.put("cat_id", AppConstants.userCategoriesList.get(i).getId());
                    // JSONArray built from the collection, so the ids go out as a JSON array of
                    // strings in selection order.
                    object.put("sub_cat_id", new JSONArray(subCategoriesList));

                    categoryArray.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Keyed by category id, so a repeated id keeps only the last array.
                map.put(AppConstants.userCategoriesList.get(i).getId(), subCategoryIdArray);
                mapList.add(map);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // The connectivity check comes after the body is built; when offline, no request is sent
        // and no progress dialog is opened.
        if (!Utility.isConnectedToInternet(mContext)) {
            Utility.showNoInternetDialog(getActivity(), getActivity().findViewById(android.R.id.content));
            return;
        }

        // Opened here and closed in onResponse or onFailure when the call completes.
        DialogManager.showApiProgressDialog(mContext);
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String data = categoryArray.toString().replace("%22"," ");
        Call<SetCategoryResponse> call = ApiUtils.getRetrofit()
                .setUserInterestCategory(accessToken, user_id, categoryArray.toString());
        // The raw Callback cast lets this Callback<BaseResponse> receive a
        // Call<SetCategoryResponse>; onResponse then tells the response types apart with
        // instanceof.
        call.enqueue((Callback) this);

    }
    @Override
    public void onResume() {
        super.onResume();
        if (AppConstants.userCategoriesList.size() > 0) {
            mContinue_Main.setVisibility(View.VISIBLE);
        } else {
            mContinue_Main.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the full category catalogue with the stored access token and user id; the result
     * arrives in onResponse as a CategoryResponse.
     */
    private void callGetCategoriesApi() {
        if (!Utility.isConnectedToInternet(mContext)) {
            Utility.showNoInternetDialog(getActivity(), getActivity().findViewById(android.R.id.content));
            return;
        }

        DialogManager.showApiProgressDialog(mContext);
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        Call<CategoryResponse> call = ApiUtils.getRetrofit()
                .getCategories(accessToken,user_id);
        call.enqueue((Callback) this);
    }

    /**
     * Requests the user's saved selection with the same credentials; the result arrives as a
     * SelectedCategoryResponse and is merged into the catalogue.
     */
    private void callGetSelectedCategoriesApi() {
        if (!Utility.isConnectedToInternet(mContext)) {
            Utility.showNoInternetDialog(getActivity(), getActivity().findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(mContext);
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        Call<SelectedCategoryResponse> call = ApiUtils.getRetrofit()
                .getSelectedCategories(accessToken,user_id);
        call.enqueue((Callback) this);
    }

    /**
     * Saves the current working selection as JSON under "CategoryList" and then builds the list to
     * show. When the working list is empty, it shows the catalogue categories flagged as selected.
     * Otherwise, for each working entry in order, it shows the catalogue category with the same
     * id, carrying a copy of that entry's subcategory list.
     */
    private void callRecyclerData(List<Categories> arrayListMain) {


        // A snapshot is written only for a non-empty working list, so an earlier snapshot survives
        // when nothing is selected.
        if(AppConstants.userCategoriesList != null && AppConstants.userCategoriesList.size()>0) {
            List<Categories> savedSelection = new ArrayList<>();
            savedSelection.addAll(AppConstants.userCategoriesList);
            String json = new Gson().toJson(savedSelection);

            artPreferences.setPreferencesBody("CategoryList",json);
        }

        List<Categories> categoriesList = new ArrayList<>();
        // For example, with an empty working list and catalogue flags 1, 0, 1, the first and third
        // categories are shown.
        if(AppConstants.userCategoriesList.size() == 0){
            for (Categories categories : arrayListMain){
                if(categories.getIsSelected() == 1){
                    categoriesList.add(categories);
                }
            }
        }else {
            for (int i = 0; i < AppConstants.userCategoriesList.size(); i++) {
                for (Categories categories : arrayListMain) {
                    // Matching is by id, and the catalogue object itself gets the new subcategory
                    // list. Both callers pass AppConstants.categoriesList, so the change is also
                    // seen through that shared list.
                    if (categories.getId().equals(AppConstants.userCategoriesList.get(i).getId())) {
                        List<SubCategories> subCategoriesList = categories.getSubCat();
                        List<SubCategories> subCategoriesInnerList = AppConstants.userCategoriesList.get(i).getSubCat();
                        List<SubCategories> subCategoriesInnerList1 = new ArrayList<>();
                        // A new list holding the same elements, so later adds or removes on one
                        // list do not change the other, while edits to a shared SubCategories
                        // object show in both.
                        subCategoriesInnerList1.addAll(subCategoriesInnerList);
                        categories.setSubCat(subCategoriesInnerList1);
                        categoriesList.add(categories);

                    }
                }
            }
        }



        // The context and data are set before the click listeners, and notifyDataSetChanged
        // redraws the rows from the new list.
        categoriesAdapter.setmContext(getContext());
        categoriesAdapter.setArrayListMenuss(categoriesList);
        categoriesAdapter.notifyDataSetChanged();
        categoriesAdapter.setNew_main_category(this);
        categoriesAdapter.setNew_sub_category(this);

    }
    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {
            if (baseResponse instanceof CategoryResponse) {
                CategoryResponse categoryResponse = (CategoryResponse) baseResponse;
                parseCategoriesResponse(categoryResponse);
            } else if(baseResponse instanceof SelectedCategoryResponse) {
                SelectedCategoryResponse selectedCategoryResponse = (SelectedCategoryResponse) baseResponse;
                parseSelectedCategoriesResponse(selectedCategoryResponse);
            }else if (baseResponse instanceof SetCategoryResponse){
                SetCategoryResponse categoryResponse = (SetCategoryResponse) baseResponse;
                parseSetCategoriesResponse(categoryResponse);
            } else {
                onFailure(call, null);
            }
        } else {
            DialogManager.showErrorMessageDialog(mContext, response.message());
        }
    }

    /**
     * Stores the catalogue in the shared static list so that parseSelectedCategoriesResponse and
     * callRecyclerData can use it. A failed status with data shows the server's error message, and
     * a null response does nothing.
     */
    private void parseCategoriesResponse(CategoryResponse categoryResponse) {
        if (categoryResponse != null && categoryResponse.isResponseStatus() && categoryResponse.getResponseData() != null) {
            AppConstants.categoriesList = categoryResponse.getResponseData().getCat();
            callRecyclerData(AppConstants.categoriesList);


        } else if (categoryResponse != null && categoryResponse.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(mContext, categoryResponse.getResponseData().getErrormessage());
        }
    }

    /**
     * On success the working selection is cleared before MainActivity is started with from set to
     * "subCategoriesFragment", so a later visit to this screen begins without the submitted
     * selection.
     */
    private void parseSetCategoriesResponse(SetCategoryResponse selectedCategoryResponse) {
        if (selectedCategoryResponse != null && selectedCategoryResponse.isResponseStatus() && selectedCategoryResponse.getResponseData() != null) {
            Toast.makeText(mContext,"Your interest is saved successfully",Toast.LENGTH_SHORT).show();
            AppConstants.userCategoriesList.clear();
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("from","subCategoriesFragment");
            startActivity(intent);

        } else if (selectedCategoryResponse != null && selectedCategoryResponse.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(mContext, selectedCategoryResponse.getResponseData().getErrorMessage());
        }
    }

    /**
     * Marks catalogue categories and subcategories as selected and then redraws the list. A
     * non-empty working list drives the marking; otherwise the server's saved selection does.
     */
    private void parseSelectedCategoriesResponse(SelectedCategoryResponse selectedCategoryResponse) {
        if (selectedCategoryResponse != null && selectedCategoryResponse.isResponseStatus() && selectedCategoryResponse.getResponseData() != null) {
            selectedCategories = selectedCategoryResponse.getResponseData().getUserSelectedCat();
            // If the catalogue has never been loaded, nothing is marked and the list is not drawn.
            if (AppConstants.categoriesList != null) {
                for (int j = 0; j<AppConstants.categoriesList.size(); j++){
                    if(AppConstants.userCategoriesList.size() > 0){
                        for(Categories categories : AppConstants.userCategoriesList) {
                            if (AppConstants.categoriesList.get(j).getId().equals(categories.getId())) {
                                AppConstants.categoriesList.get(j).setIsSelected(1);
                                List<SubCategories> subCategoriesList = categories.getSubCat();
                                List<SubCategories> subCategoriesList1 = AppConstants.categoriesList.get(j).getSubCat();
                                for(int k=0; k<subCategoriesList1.size(); k++ ) {
                                    for (SubCategories subCategories1 : subCategoriesList) {
                                        if (subCategoriesList1.get(k).getId().equals(subCategories1)) {
                                            AppConstants.categoriesList.get(j).getSubCat().get(k).setIsSubCategorySelected(1);
                                        }
                                    }
                                }
                            }
                        }
                    }else {
                        // For example, an entry with main_cat_id "3" and sub_cat_id "4,9" sets
                        // isSelected on category 3 and isSubCategorySelected on its subcategories
                        // 4 and 9.
                        for (SelectedCategories selectedCategories : selectedCategories) {

                            if (AppConstants.categoriesList.get(j).getId().equals(selectedCategories.getMain_cat_id())) {
                                AppConstants.categoriesList.get(j).setIsSelected(1);
                                // Split on commas only, so ids are compared exactly as they appear
                                // between the commas.
                                String[] subCatIds = selectedCategories.getSub_cat_id().split(",");
                                List<SubCategories> subCategoriesList = AppConstants.categoriesList.get(j).getSubCat();
                                for (int s = 0; s < subCategoriesList.size(); s++) {
                                    for (String ids : subCatIds) {
                                        if (subCategoriesList.get(s).getId().equals(ids)) {
                                            AppConstants.categoriesList.get(j).getSubCat().get(s).setIsSubCategorySelected(1);
                                        }
                                    }

                                }

                            }
                        }
                    }
                }
                // Sets the selected flag on every catalogue category whose id appears in the
                // working list.
                if(AppConstants.userCategoriesList.size() > 0 && AppConstants.categoriesList.size() > 0) {
                    for (int i = 0; i < AppConstants.categoriesList.size(); i++) {
                        for(Categories categories : AppConstants.userCategoriesList) {
                            if (AppConstants.categoriesList.get(i).getId().equals(categories.getId())) {
                                AppConstants.categoriesList.get(i).setIsSelected(1);
                            }
                        }
                    }
                }
                callRecyclerData(AppConstants.categoriesList);
            }


        } else {
            if (selectedCategoryResponse != null && selectedCategoryResponse.getResponseData() != null)
                DialogManager.showErrorMessageDialog(mContext, selectedCategoryResponse.getResponseData().getErrormessage());
            // Falls back to the full catalogue request after a failed or empty selection reply, so
            // the screen is still filled.
            callGetCategoriesApi();
        }
    }


    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, @Nullable Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }


    @Override
    public void new_Main_Category_Clicked() {

        if(AppConstants.userCategoriesList.size()>0)
        {
            mContinue_Main.setVisibility(View.VISIBLE);
        }else
        {
            mContinue_Main.setVisibility(View.GONE);
        }
    }

    @Override
    public void new_Sub_Category_Clicked() {

        if(AppConstants.userCategoriesList.size()>0)
        {
            mContinue_Main.setVisibility(View.VISIBLE);
        }else
        {
            mContinue_Main.setVisibility(View.GONE);
        }
    }
}
