/*
 * Shows art categories on a curved, snapping carousel and lets the user pick categories to send to
 * the server. The "from" argument picks the flow: "mainActivity" loads the user's saved selection
 * first, while any other value loads the full category list. All three Retrofit calls use this
 * fragment as their callback, and onResponse picks a parser by the body's type. The parsers mark
 * entries in the shared AppConstants.categoriesList, add marked ones to
 * AppConstants.userCategoriesList, and rebuild the carousel through callRecyclerData. The Continue
 * button either returns to MainActivity or posts the selection as a JSON array.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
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
import com.telrivex.artproject.ui.activity.view.LoginActivity;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.activity.view.SubCategoriesActivity;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.Category.CategoriesItemsRecyclerView;
import com.telrivex.artproject.utility.Category.Curve;
import com.telrivex.artproject.utility.Category.CurveLayoutManager;
import com.telrivex.artproject.utility.Category.RVAdapter;
import com.telrivex.artproject.utility.Category.SubCategoriesAdapter;
import com.telrivex.artproject.utility.Category.SubCategoriesItemsRecyclerView;
import com.telrivex.artproject.utility.Category.SubCurve;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import java.lang.reflect.Type;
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
 * Implementing Callback<BaseResponse> lets one instance receive the category, selected-category
 * and set-category responses; each enqueue casts this through the raw Callback type to fit the
 * call's own generic type.
 */
public class MainCategoriesFragment extends Fragment implements Callback<BaseResponse> {

    /**
     * Static, so the most recent RVAdapter can be reached without this fragment; callRecyclerData
     * replaces it each time it builds the carousel.
     */
    public static RVAdapter adapter;
    private Context mContext;
    private View rootView;
    private FrameLayout mainFrameLayout, subFrameLayout;
    private ImageButton back;
    private SubCategoriesAdapter subCategoriesAdapter;
    /**
     * Backing list of the carousel adapter; callRecyclerData rebuilds it, and the intro animation
     * may remove its first two entries in place.
     */
    private ArrayList<Categories> mArrayListMenus = new ArrayList<>();
    private Curve mCurve;
    private SubCurve subCurve;
    private CategoriesItemsRecyclerView recyclerView;
    private SubCategoriesItemsRecyclerView subCategoriesRecyclerView;
    ViewGroup view;
    /**
     * Snaps the category carousel to the nearest item; callRecyclerData attaches it and the back
     * button detaches it when closing the sub-category panel.
     */
    SnapHelper helper = new LinearSnapHelper();
    SnapHelper helper2 = new LinearSnapHelper();
    private AppCompatButton mContinue_Main;
    private ArtPreferences artPreferences;
    private AppCompatEditText mEdtMobileNumber;
    /**
     * Caller tag from the arguments; "mainActivity" means edit mode: the saved selection is
     * loaded, Continue returns to MainActivity, and tapping a category does not open its
     * sub-categories. The empty default selects the other flow.
     */
    String from = "";
    /**
     * Set when the saved selection arrives before AppConstants.categoriesList is filled, so
     * parseCategoriesResponse applies selectedCategories once the full list is fetched.
     */
    boolean dataNotPresent = false;
    /**
     * The user's saved selection from the server, kept so that parseCategoriesResponse can apply
     * it after a later categories fetch.
     */
    List<SelectedCategories> selectedCategories;

    public void displayFragment(Fragment fragment, String TYPE, String tag) {

    }

    /**
     * Order matters here: artPreferences must exist before getExtras reads the saved list, and
     * mContext must be set before setUI, whose dialogs and API calls use it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_main_categories, container, false);
        // Hides the host activity's static toolbar while this screen is shown.
        MainActivity.layout_toolbar.setVisibility(View.GONE);
        artPreferences = ArtPreferences.getInstance(getContext());
        getExtras();
        mContext = getContext();
        setUI();
        return rootView;
    }

    /**
     * This method will get extra info from the fragment arguments
     */
    private void getExtras() {
        // Without arguments, from stays empty and the shared selection is left untouched.
        if (null == getArguments()) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle.containsKey("from")) {
            from = bundle.get("from").toString();
        }

        // The shared selection is replaced from the JSON saved under "CategoryList" only when it
        // already holds entries and the saved data parses to a non-empty list, so a missing or
        // empty saved list keeps the current selection.
        if (AppConstants.userCategoriesList != null && AppConstants.userCategoriesList.size() > 0) {

            //Get data from shared preferences
            String json = artPreferences.getPreferencesBody("CategoryList");
            // Keep data in list
            Type type = new TypeToken<List<Categories>>() {
            }.getType();
            // Set arraylist from gson
            List<Categories> dataArrayList = new Gson().fromJson(json, type);
            if (dataArrayList != null && dataArrayList.size() > 0) {
                // Clearing and refilling keeps the same list object, so every holder of
                // AppConstants.userCategoriesList sees the restored entries.
                AppConstants.userCategoriesList.clear();
                AppConstants.userCategoriesList.addAll(dataArrayList);
            }
        }
    }

    /**
     * This method will set Categories items to Rotating Recycler variable
     */
    private void setUI() {
        // Views are looked up before any API call starts, because the response handlers use
        // recyclerView, mCurve and mContinue_Main.
        mCurve = rootView.findViewById(R.id.curv);
        subCurve = rootView.findViewById(R.id.subCurv);
        back = rootView.findViewById(R.id.menu);
        mContinue_Main = rootView.findViewById(R.id.btn_continue_main);
        recyclerView = rootView.findViewById(R.id.wrv);
        mainFrameLayout = rootView.findViewById(R.id.frameLayout);
        subFrameLayout = rootView.findViewById(R.id.subFrameLayout);
        subCategoriesRecyclerView = rootView.findViewById(R.id.subCategoriesRecycleview);

        if (from.equals("mainActivity")) {
            // The flag is stored right after the dialog is shown, so the guide dialog appears at
            // most once while the preference stays set.
            if (!artPreferences.getPreferencesBoolean(AppConstants.ONE_TIME)) {
                showDialog();
                artPreferences.setPreferencesBoolean(AppConstants.ONE_TIME, true);
            }
            callGetSelectedCategoriesApi();
        } else {
            callGetCategoriesApi();
        }

        // Continue is shown only when at least one category is selected; the same check runs again
        // in onResume, callListener and callRecyclerData because the shared list can change.
        if (AppConstants.userCategoriesList.size() > 0) {
            mContinue_Main.setVisibility(View.VISIBLE);
        } else {
            mContinue_Main.setVisibility(View.GONE);
        }
        /**
         * Listeners
         */

        mContinue_Main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In edit mode the selection is not posted here; MainActivity is opened with a tag
                // naming this fragment. Otherwise the selection is serialized and sent.
                if (from.equals("mainActivity")) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("from", "mainCategoriesFragment");
                    startActivity(intent);
                } else {
                    callParseSelectedCategoriesData();
                }
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the INVISIBLE state of the sub-category panel counts as closed and leads to
                // LoginActivity; any other state closes the panel, shows the main carousel again
                // and hides the back button.
                if (subFrameLayout.getVisibility() == View.INVISIBLE){
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginActivity.class);
                    startActivity(intent);
                }else {
                    helper.attachToRecyclerView(null);
                    mainFrameLayout.setVisibility(View.VISIBLE);
                    back.setVisibility(View.INVISIBLE);
                    subFrameLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Builds a full-screen dialog with a transparent background. Since it is not cancelable, back
     * presses and outside taps do nothing, and only btnstepsOk or imageView2 can dismiss it.
     */
    public void showDialog() {

        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.categories_selection_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.btnstepsOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.imageView2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The class that contains the callback interfaces for the category item to respond to up events.
     */
    private class CallListeners implements RVAdapter.CallListeners, SubCategoriesAdapter.CallSubCategoriesListeners {
        /**
         * Listener handed to RVAdapter in callRecyclerData. On a category tap it refreshes the
         * Continue button, and outside edit mode it opens SubCategoriesActivity with the category
         * id, but only for a category flagged selected that is also in the shared selection, which
         * contains checks with Categories' equals.
         */
        @Override
        public void callListener(Categories categories) {
            if (AppConstants.userCategoriesList.size() > 0) {
                mContinue_Main.setVisibility(View.VISIBLE);
            } else {
                mContinue_Main.setVisibility(View.GONE);
            }
            if (!from.equals("mainActivity")) {
                if (categories.getIsSelected() != 0) {
                    if (AppConstants.userCategoriesList != null && AppConstants.userCategoriesList.contains(categories)) {
                        Intent intent = new Intent();
                        intent.putExtra("selectedCat_Id", categories.getId());
                        intent.setClass(mContext, SubCategoriesActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }

        @Override
        public void callSubCategoriesListener(String id) {

        }
    }

    /**
     * For each selected category, collects the ids of its sub-categories flagged 1 and adds
     * {"cat_id": id, "sub_cat_id": [ids]} to values. For example, category "3" with sub-category
     * "7" flagged and "8" not gives {"cat_id":"3","sub_cat_id":["7"]}. Only values.toString() is
     * sent.
     */
    public void callParseSelectedCategoriesData() {
        ArrayList<Map<String, String[]>> selectedIDs = new ArrayList<>();
        Map<String, String[]> catsHashMap = new HashMap<String, String[]>();
        ArrayList<UserInterestedCategory> list = new ArrayList<>();
        JSONArray values = new JSONArray();

        for (int i = 0; i < AppConstants.userCategoriesList.size(); i++) {
            // Each category has its own try, so an exception for one category, such as a null
            // sub-category list, skips that entry and the loop goes on.
            try {
                List<String> subCatIds = new ArrayList<>();
                String subCatIdsArr[] = new String[AppConstants.userCategoriesList.get(i).getSubCat().size()];
                String subCategoriesArr[][] = new String[1][10];
                for (int j = 0; j < AppConstants.userCategoriesList.get(i).getSubCat().size(); j++) {
                    if (AppConstants.userCategoriesList.get(i).getSubCat().get(j).getIsSubCategorySelected() == 1) {
                        subCatIds.add(AppConstants.userCategoriesList.get(i).getSubCat().get(j).getId());

                        subCatIdsArr[j] = AppConstants.userCategoriesList.get(i).getSubCat().get(j).getId();
                    }
                }
                String[] subCatsId = subCatIds.toArray(new String[subCatIds.size()]);
                UserInterestedCategory interestedCategory = new UserInterestedCategory();
                interestedCategory.setCat_id(AppConstants.userCategoriesList.get(i).getId());
                interestedCategory.setSub_cat_id(subCatIdsArr);
                list.add(interestedCategory);

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("cat_id", AppConstants.userCategoriesList.get(i).getId());
                    // A category with no flagged sub-categories still goes out, with an empty
                    // array.
                    jsonObject.put("sub_cat_id", new JSONArray(subCatIds));
                    values.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                catsHashMap.put(AppConstants.userCategoriesList.get(i).getId(), subCatIdsArr);

                selectedIDs.add(catsHashMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The payload is built before this check; when offline, the method shows the no-internet
        // dialog and returns without a progress dialog or request.
        if (!Utility.isConnectedToInternet(mContext)) {
            Utility.showNoInternetDialog(getActivity(), getActivity().findViewById(android.R.id.content));
            return;
        }
        // The progress dialog is dismissed by onResponse or onFailure.
        DialogManager.showApiProgressDialog(mContext);

        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String val = values.toString().replace("%22", " ");

        // The whole JSON array goes as one string argument, together with the token and user id
        // read from preferences.
        Call<SetCategoryResponse> call = ApiUtils.getRetrofit().setUserInterestCategory(accessToken, userId, values.toString());
        call.enqueue((Callback<SetCategoryResponse>) (Callback) this);

    }

    /**
     * Checked again on resume because the shared selection may have changed while the fragment was
     * paused.
     */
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
     * Fetches the full category list; parseCategoriesResponse handles the result. When offline, it
     * shows the dialog and returns without calling.
     */
    private void callGetCategoriesApi() {
        if (!Utility.isConnectedToInternet(mContext)) {
            Utility.showNoInternetDialog(getActivity(), getActivity().findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(mContext);

        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);

        Call<CategoryResponse> call = ApiUtils.getRetrofit().getCategories(accessToken, userId);
        call.enqueue((Callback<CategoryResponse>) (Callback) this);
    }

    /**
     * Fetches the user's saved selection; parseSelectedCategoriesResponse handles the result and
     * may chain into callGetCategoriesApi.
     */
    private void callGetSelectedCategoriesApi() {
        if (!Utility.isConnectedToInternet(mContext)) {
            Utility.showNoInternetDialog(getActivity(), getActivity().findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(mContext);

        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);

        Call<SelectedCategoryResponse> call = ApiUtils.getRetrofit().getSelectedCategories(accessToken, userId);
        call.enqueue((Callback<SelectedCategoryResponse>) (Callback) this);
    }

    /**
     * This method will initialize the arraylist to pass it to adapter class for binding data.
     *
     * @param categoriesList
     */
    private void callRecyclerData(final List<Categories> categoriesList) {
        // Builds the carousel list. When fewer than eight categories are passed, filler entries
        // are added in front until there are eight; then come the real ones, and six fixed entries
        // are always appended. With 5 categories that is 3 + 5 + 6 = 14 items; with 10 it is 10 +
        // 6 = 16.
        mArrayListMenus = new ArrayList<>();

        if (from.equals("mainActivity")) {
            if (AppConstants.userCategoriesList.size() > 0) {
                mContinue_Main.setVisibility(View.VISIBLE);
            } else {
                mContinue_Main.setVisibility(View.GONE);
            }
        }

        List<Categories> list = new ArrayList<>();
        List<SubCategories> subCategoriesArrayList = new ArrayList<>();
        // One placeholder sub-category list, shared by every filler and appended entry.
        SubCategories subCategories = new SubCategories("", "", "", "", "", "", "", "", 1);
        subCategoriesArrayList.add(subCategories);
        if (categoriesList.size() >= 8) {
            mArrayListMenus.addAll(categoriesList);
        } else {
            int fillerCount = 8 - categoriesList.size();
            for (int i = 0; i < fillerCount; i++) {

                mArrayListMenus.add(new Categories("8", "Singing", "", "", "", "", "0", subCategoriesArrayList, 0));
            }
            mArrayListMenus.addAll(categoriesList);
        }
        mArrayListMenus.add(new Categories("8", "Singing", "", "", "", "", "0", subCategoriesArrayList, 0));
        mArrayListMenus.add(new Categories("10", "Paint", "", "", "", "", "0", subCategoriesArrayList, 0));
        mArrayListMenus.add(new Categories("9", "Dance", "", "", "", "", "0", subCategoriesArrayList, 0));
        mArrayListMenus.add(new Categories("11", "Cooking", "", "", "", "", "0", subCategoriesArrayList, 0));
        mArrayListMenus.add(new Categories("12", "Craft", "", "", "", "", "0", subCategoriesArrayList, 0));
        mArrayListMenus.add(new Categories("13", "Art", "", "", "", "", "0", subCategoriesArrayList, 0));

        // set adapter to recycler
        adapter = new RVAdapter(mContext, mArrayListMenus, 1);
        recyclerView.setAdapter(adapter);
        // The tap listener is installed right after the new adapter is set, so taps reach
        // CallListeners.
        adapter.setCallListeners(new CallListeners());
        helper.attachToRecyclerView(recyclerView);

        // set curved layout manager to recycler
        final CurveLayoutManager manager = new CurveLayoutManager(mContext, 2.0f, mCurve.getRadius());
        recyclerView.setLayoutManager(manager);

        // short intro scroll animation over the curved list
        final Handler handler = new Handler();
        // Traced from i = 0: the first run sets i to 6 and then steps to 7, and later runs step up
        // to 15, scrolling to 7 through 15. The tenth run sees 15, turns the direction down and
        // scrolls to 14. By then j has reached 10, so the eleventh run does nothing and the chain
        // ends.
        handler.postDelayed(new Runnable() {
            boolean mDirection = true;
            int i = 0;
            int j = 0;
            boolean isRemove = false;

            @Override
            public void run() {

                if (i < 30) {

                    if (i == 15) {

                        // Runs once, when the animation reaches position 15 and the passed list
                        // holds more than 17 entries. After 100 ms it removes the first two
                        // entries of the adapter's list; the passed list, in the shown callers
                        // AppConstants.categoriesList itself, stays whole. The view then scrolls
                        // back to position 0.
                        if (isRemove || categoriesList.size() <= 17) {
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (int k = 0; k < 2; k++) {

                                        mArrayListMenus.remove(0);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }, 100);
                            isRemove = true;
                            // In that same run the code goes on to scroll to 14, so this jump back
                            // to 0 is followed right away by another scroll.
                            manager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                        }
                        mDirection = false;
                    } else if (i == 0) {
                        i = 6;
                        mDirection = true;
                    }

                    if (mDirection) {
                        if (i < 25) {
                            i++;
                        }
                    } else {
                        i--;
                    }

                    if (j != 10) {
                        j++;
                        // The bound is the size of the passed list, not the adapter's list. When i
                        // reaches it, the scroll and the repost are skipped and the animation ends
                        // early; with 10 categories it scrolls only to 7, 8 and 9.
                        if (i < categoriesList.size()) {
                            manager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), i);
                            handler.postDelayed(this, 10);
                        }
                    }
                }
            }
        }, 10);
    }

    /**
     * The body is read before the dialog is dismissed. Unsuccessful HTTP responses only dismiss
     * it. A successful body of no known type, including a null body, since instanceof is false for
     * null, goes to onFailure with a null throwable.
     */
    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {
            if (baseResponse instanceof CategoryResponse) {
                parseCategoriesResponse((CategoryResponse) baseResponse);
            } else if (baseResponse instanceof SelectedCategoryResponse) {
                parseSelectedCategoriesResponse((SelectedCategoryResponse) baseResponse);
            } else if (baseResponse instanceof SetCategoryResponse) {
                parseSetCategoriesResponse((SetCategoryResponse) baseResponse);
            } else {
                onFailure(call, null);
            }
        }
    }

    /**
     * Only dismisses the progress dialog; no message is shown for network failures.
     */
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }

    /**
     * Replaces the shared category list with the server's. When a saved selection is waiting, main
     * ids matching main_cat_id are flagged selected, and sub-categories whose ids appear in the
     * comma-separated sub_cat_id are flagged as well; "4,9" splits into "4" and "9".
     */
    private void parseCategoriesResponse(CategoryResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            AppConstants.categoriesList = response.getResponseData().getCat();
            if (dataNotPresent) {
                for (int i = 0; i < AppConstants.categoriesList.size(); i++) {
                    for (SelectedCategories categories : selectedCategories) {
                        if (AppConstants.categoriesList.get(i).getId().equals(categories.getMain_cat_id())) {
                            AppConstants.categoriesList.get(i).setIsSelected(1);

                            String[] elements = categories.getSub_cat_id().split(",");
                            List<SubCategories> subCategoriesArrayList = AppConstants.categoriesList.get(i).getSubCat();
                            for (int p = 0; p < subCategoriesArrayList.size(); p++) {

                                for (String s : elements) {
                                    if (subCategoriesArrayList.get(p).getId().equals(s)) {
                                        AppConstants.categoriesList.get(i).getSubCat().get(p).setIsSubCategorySelected(1);
                                    }
                                }

                            }
                        }
                    }
                }
                // Flagged categories are added to the shared selection unless one with the same id
                // is already there, so repeated responses never add duplicates by id.
                for (Categories categories : AppConstants.categoriesList) {
                    if (categories.getIsSelected() == 1) {
                        if (AppConstants.userCategoriesList != null) {
                            List<String> list = new ArrayList<String>();
                            for (int s = 0; s < AppConstants.userCategoriesList.size(); s++) {
                                String st = AppConstants.userCategoriesList.get(s).getId();
                                list.add(st);
                            }
                            if (!list.contains(categories.getId())) {
                                AppConstants.userCategoriesList.add(categories);
                            }
                        }
                    }
                }
                callRecyclerData(AppConstants.categoriesList);
                // The flag is cleared after use, so a later categories response is shown without
                // applying the saved selection again.
                dataNotPresent = false;
            } else {
                callRecyclerData(AppConstants.categoriesList);
            }

        } else if (response != null && response.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(mContext, response.getResponseData().getErrormessage());
        }
    }

    /**
     * On success, shows the server message and opens MainActivity; otherwise it shows the error
     * text when there is data.
     */
    private void parseSetCategoriesResponse(SetCategoryResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            Toast.makeText(mContext, response.getResponseData().getMsg(), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(mContext, MainActivity.class));

        } else if (response != null && response.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(mContext, response.getResponseData().getErrorMessage());
        }
    }

    /**
     * Stores the saved selection. If the category list is already cached, it flags and adds
     * entries just as parseCategoriesResponse does and redraws. If not, it sets dataNotPresent and
     * fetches the categories, which then apply the selection.
     */
    private void parseSelectedCategoriesResponse(SelectedCategoryResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            selectedCategories = response.getResponseData().getUserSelectedCat();
            if (AppConstants.categoriesList != null && AppConstants.categoriesList.size() > 0) {
                for (int i = 0; i < AppConstants.categoriesList.size(); i++) {
                    for (SelectedCategories categories : selectedCategories) {
                        if (AppConstants.categoriesList.get(i).getId().equals(categories.getMain_cat_id())) {
                            AppConstants.categoriesList.get(i).setIsSelected(1);

                            // Sub-category ids come as one comma-separated string, and each split
                            // part must equal a sub-category id exactly to be flagged.
                            String[] elements = categories.getSub_cat_id().split(",");
                            List<SubCategories> subCategoriesArrayList = AppConstants.categoriesList.get(i).getSubCat();
                            for (int p = 0; p < subCategoriesArrayList.size(); p++) {

                                for (String s : elements) {
                                    if (subCategoriesArrayList.get(p).getId().equals(s)) {
                                        AppConstants.categoriesList.get(i).getSubCat().get(p).setIsSubCategorySelected(1);
                                    }
                                }

                            }
                        }
                    }
                }
                for (Categories categories : AppConstants.categoriesList) {
                    if (categories.getIsSelected() == 1) {
                        if (AppConstants.userCategoriesList != null) {
                            List<String> list = new ArrayList<String>();
                            for (int s = 0; s < AppConstants.userCategoriesList.size(); s++) {
                                String st = AppConstants.userCategoriesList.get(s).getId();
                                list.add(st);
                            }
                            if (!list.contains(categories.getId())) {
                                AppConstants.userCategoriesList.add(categories);
                            }
                        }
                    }
                }
                callRecyclerData(AppConstants.categoriesList);
            } else {
                dataNotPresent = true;
                callGetCategoriesApi();
            }
        } else {
            // On a failed status the error text is shown when there is data, and the full list is
            // still fetched, so the carousel appears without a saved selection; dataNotPresent
            // keeps its earlier value.
            if (response != null && response.getResponseData() != null)
                DialogManager.showErrorMessageDialog(mContext, response.getResponseData().getErrormessage());
            callGetCategoriesApi();
        }
    }
}
