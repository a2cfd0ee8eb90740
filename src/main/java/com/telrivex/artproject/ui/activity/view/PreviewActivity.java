/*
 * Shows a read-only preview of a post being composed: the author's avatar, their name with any
 * tagged people, the current time, the post text and a fixed grid of sample images. The user then
 * confirms through a full-screen category dialog. onCreate reads the tag lists and post text from
 * the launching intent and requests post categories. The Retrofit callback stores those categories
 * in postCategoriesList, which the dialog opened from the Done label reads later. The activity is
 * itself the response Callback, routing each body to a parser by its runtime type, and the
 * category adapter's listener, recording the chosen category in post_category.
 */
package com.telrivex.artproject.ui.activity.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.PostCategories;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.PostCategoriesResponse;
import com.telrivex.artproject.api.response.SavePostResponse;
import com.telrivex.artproject.ui.adapter.PostCategoriesAdapter;
import com.telrivex.artproject.ui.adapter.PostPicsAdpter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviewActivity extends AppCompatActivity implements Callback<BaseResponse>, PostCategoriesAdapter.PostCategoriesInterface {

    private AppCompatTextView name, location, date, post_content;
    private RecyclerView recyclerView;
    private CircleImageView profile_pic;
    private TextView mTxtDone;
    ArtPreferences artPreferences;
    AppCompatTextView txt_description;
    AppCompatTextView txt_see_more;
    RecyclerView recyclerView_post_type;
    String post_text;
    String mStrTaggedPeoples;
    /**
     * Static, so the list outlives this activity instance and is visible to other code as
     * PreviewActivity.myTagListDone; it is replaced whenever the activity starts with extras.
     */
    public static List<String> myTagListDone = new ArrayList<>();
    Boolean isExpanded = false;
    public static List<String> myTagNameList;
    /**
     * Drawable resource ids handed to PostPicsAdpter for the preview grid; the span rule in
     * setAdapter lays these five out in two rows.
     */
    ArrayList images = new ArrayList<>(Arrays.asList(
            R.drawable.background_img,
            R.drawable.avatar_7,
            R.drawable.avatar_10,
            R.drawable.avatar_1,
            R.drawable.avatar_9));

    public String title = "";
    public String content = "";
    public String post_type = "";
    public String post_category = "";
    public String user_interest_id = "";
    public String tags = "";
    PostCategoriesAdapter adapter;
    /**
     * Stays null until a categories request succeeds; showDialog builds no category list while it
     * is null or empty.
     */
    private List<PostCategories> postCategoriesList;
    /**
     * Read from the "isUpdatePost" extra; false when that extra is missing.
     */
    boolean isUpdatePost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        artPreferences = ArtPreferences.getInstance(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            // getStringArrayList returns null for an absent key, so both static lists can become
            // null here; setUI checks myTagNameList before building the tagged header.
            myTagListDone = bundle.getStringArrayList("tagList");
            myTagNameList = bundle.getStringArrayList("tagListName");
        }


        // setUI must run before getExtras, because getExtras writes the post text into
        // post_content, which setUI looks up.
        setUI();
        getExtras();
        callGetPostCategoriesAPI();

    }

    private void getExtras() {
        Bundle args = getIntent().getExtras();
        if(args == null)
            return;
        if(args.containsKey(AppConstants.CREATE_POST_TEXT)) {
            // Uses toString on whatever object is stored, so a CharSequence extra works as well as
            // a String.
            post_text=args.get(AppConstants.CREATE_POST_TEXT).toString();
            post_content.setText(post_text);
        }

        isUpdatePost = args.getBoolean("isUpdatePost");
    }

    private void callGetPostCategoriesAPI() {

        // Without a connection no request is made, so postCategoriesList stays null and the dialog
        // later shows no categories.
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }

        String token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id = artPreferences.getPreferencesBody(AppConstants.USER_ID);

        // The double cast through the raw Callback type lets this activity, declared as
        // Callback<BaseResponse>, receive the PostCategoriesResponse call; onResponse then tells
        // body types apart with instanceof.
        ApiUtils.getRetrofit().getPostCategoriesApi(token,user_id).enqueue((Callback<PostCategoriesResponse>) (Callback) this);
    }

    private void callSavePostAPI() {

        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }

        String token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String user_id = artPreferences.getPreferencesBody(AppConstants.USER_ID);

        String title = post_content.getText().toString().trim();
        String content = AppConstants.LOCATION;
        String latitude = AppConstants.LOCATION_LAT;
        String longitude = AppConstants.LOCATION_LONG;

        ApiUtils.getRetrofit();


    }

    private void setUI() {

        post_content = findViewById(R.id.txt_description_create_post);
        recyclerView = findViewById(R.id.ryl_preview_pics);
        name = findViewById(R.id.txt_name);
        location = findViewById(R.id.txt_location);
        date = findViewById(R.id.txt_portfoilo_date);
        profile_pic = findViewById(R.id.profile_pic);
        mTxtDone = findViewById(R.id.txt_preview_done);

        // Avatar, name and date are filled only when a profile is cached in
        // AppConstants.userProfile; otherwise they keep their layout defaults.
        if (AppConstants.userProfile!=null){
            if (!TextUtils.isEmpty(AppConstants.userProfile.getProfile_img_pic())){
                Picasso.get().load(AppConstants.userProfile.getProfile_img_pic()).into(profile_pic);
            }
            if (myTagNameList!=null && myTagListDone.size()!=0){

                // Arrays.toString gives "[A, B]" and the two replaces leave "A, B", so the label
                // reads the full name in bold black, then " is with ", then the tagged names in
                // bold black.
                String styledText = "<font color=\"#000000\"><b>"+AppConstants.userProfile.getFullname()+"</b></font>"+
                        " is with "+"<font color=\"#000000\"><b>"+
                        Arrays.toString(myTagNameList.toArray()).replace("[", "").replace("]", "")+
                        "</b></font>";

                // The two-argument Html.fromHtml exists only from API 24 (N); older devices use
                // the single-argument form.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                   name.setText(Html.fromHtml(styledText, 0));
                }else {
                    name.setText(Html.fromHtml(styledText));
                };

            }else {
                name.setText(AppConstants.userProfile.getFullname());
            };

            // Shows the current device time through Date.toString, not a stored post date.
            date.setText(Calendar.getInstance().getTime().toString());
        }

        findViewById(R.id.back_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.txt_preview_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           showDialog();
            }
        });

        findViewById(R.id.txt_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreviewActivity.this,CreatePostActivity.class);
                startActivity(intent);
            }
        });



        setAdapter();


        //Read More

        txt_description = findViewById(R.id.txt_description_create_post);
        // Starts collapsed at three lines; the See more label toggles between 3 and 10 lines and
        // tracks the state in isExpanded.
        txt_description.setMaxLines(3);
        txt_see_more = findViewById(R.id.txt_see_more);
        txt_see_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isExpanded){
                    txt_description.setMaxLines(3);
                    txt_see_more.setText("See more");
                    isExpanded=false;
                }else {
                    txt_description.setMaxLines(10);
                    txt_see_more.setText("See less");
                    isExpanded=true;
                }

            }
        });
    }

    private void showPreviewDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(PreviewActivity.this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_preview, null);

        TextView mTxtDiscard = dialogView.findViewById(R.id.txtDiscard);
        TextView mTxtPost = dialogView.findViewById(R.id.txtPost);
        RadioGroup radioGroup = findViewById(R.id.radioGroup);

        mTxtPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Toast.makeText(PreviewActivity.this, "Posted Successfully", Toast.LENGTH_SHORT).show();



            }
        });

        mTxtDiscard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        AlertDialog b = dialogBuilder.create();
        b.show();

    }

    private void setAdapter() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);

        // Four spans per row: positions 0 to 2 take two spans each and later ones one each. Five
        // images therefore lay out as 0 and 1 filling row one (2+2), then 2, 3 and 4 filling row
        // two (2+1+1).
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position > 2) {
                    return 1;
                } else {
                    return 2;
                }

            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        PostPicsAdpter adpter = new PostPicsAdpter(this, images);
        recyclerView.setAdapter(adpter);
    }

    public void showDialog() {

        // Full-screen, untitled, non-cancelable dialog with a transparent window background, so
        // only the layout's content shows and only its two labels close it.
        final Dialog mDialog = new Dialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.dialog_preview);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView mTxtDiscard = mDialog.findViewById(R.id.txtDiscard);
        TextView mTxtPost = mDialog.findViewById(R.id.txtPost);
        recyclerView_post_type = mDialog.findViewById(R.id.postCategory_Recycleview);
        recyclerView_post_type.setLayoutManager(new LinearLayoutManager(this));

        // Categories arrive asynchronously; if Done is tapped before they do, the list in the
        // dialog is left empty.
        if (postCategoriesList!=null && postCategoriesList.size()>0) {
            int index = 0;
            // Keeps the last position whose category is exactly "Normal Post", or 0 if none
            // matches, and passes it to the adapter as its fourth argument. For example,
            // categories [Event, Normal Post, Sale] give index 1.
            for (int i = 0; i<postCategoriesList.size(); i++){
                if (postCategoriesList.get(i).getCategory().equals("Normal Post")){
                    index = i;
                }
            }


            adapter = new PostCategoriesAdapter(this, postCategoriesList,this,index);
            recyclerView_post_type.setAdapter(adapter);
        }

        RadioGroup radioGroup = mDialog.findViewById(R.id.radioGroup);

        mTxtPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Post runs the save routine and then dismisses the dialog; Discard only
                 // dismisses it, leaving the preview open.
                 callSavePostAPI();
                mDialog.dismiss();
            }
        });

        mTxtDiscard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();

    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // The body is read before the success check; for an unsuccessful response only the
        // progress dialog is dismissed.
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        if(response.isSuccessful()) {
            if (baseResponse instanceof PostCategoriesResponse)
            {
                parsePostCategoriesResponse((PostCategoriesResponse) baseResponse);
            }
            else if (baseResponse instanceof SavePostResponse){
                parseSavePostResponse((SavePostResponse) baseResponse);
            }
                else{
                // onFailure shows an error only for a non-null Throwable, so passing null here
                // only dismisses the progress dialog.
                onFailure(call,null);
            }
        }
    }

    private void parseSavePostResponse(SavePostResponse savePostResponse) {
        // Success needs a non-null body, a true status and non-null data; the returned message is
        // toasted and MainActivity started, with this activity left on the back stack.
        if(savePostResponse != null && savePostResponse.isResponseStatus() && savePostResponse.getResponseData() != null) {

            Toast.makeText(PreviewActivity.this, savePostResponse.getResponseData().getMsg(), Toast.LENGTH_SHORT).show();
            Intent nextIntent = new Intent();
            nextIntent.setClass(PreviewActivity.this, MainActivity.class);
            startActivity(nextIntent);

        }else{
            // Passes the server's error message when response data exists, otherwise null.
            DialogManager.showErrorMessageDialog(this,savePostResponse != null && savePostResponse.getResponseData() != null
                    ? savePostResponse.getResponseData().getErrormessage() : null);
        }
    }

    private void parsePostCategoriesResponse(PostCategoriesResponse postCategoriesResponse) {

        if (postCategoriesResponse != null && postCategoriesResponse.isResponseStatus() && postCategoriesResponse.getResponseData() != null)
        {
            // Only stores the list for showDialog; a dialog already showing is not refreshed and
            // keeps its contents.
            postCategoriesList = postCategoriesResponse.getResponseData().getPostCategories();

        }else{
            DialogManager.showErrorMessageDialog(this, postCategoriesResponse != null && postCategoriesResponse.getResponseData() != null
                    ? postCategoriesResponse.getResponseData().getErrormessage() : null);
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
        // A real network failure shows the error dialog with a null message.
        if (t != null) {
            DialogManager.showErrorMessageDialog(this, null);
        }
    }

    @Override
    public void postCategorySelected(String postCategory) {
        // Called by PostCategoriesAdapter when a category is picked; the value is only stored
        // here.
        post_category = postCategory;
    }



}
