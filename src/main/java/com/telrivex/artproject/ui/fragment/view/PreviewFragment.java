/*
 * Shows a preview of a post about to be published and sends it to the server. onCreateView reads
 * the tag lists and media attachments from the arguments, fills the header, text and media grid,
 * then requests the post categories and the user's interest categories, keeping each reply's list
 * in a field. Tapping done opens a full-screen dialog whose spinner and category list are filled
 * from those fields, so both requests must have answered before the dialog has choices to offer.
 * Posting builds a multipart or text-only request from the attachments. One callback on the
 * fragment handles all three kinds of reply by their body type, and a successful save clears
 * shared location and tag state and opens MainActivity.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.APIInterface;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.PostAttachment;
import com.telrivex.artproject.api.model.PostCategories;
import com.telrivex.artproject.api.model.UserCategories;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.GetUserMainCategoriesResponse;
import com.telrivex.artproject.api.response.PostCategoriesResponse;
import com.telrivex.artproject.api.response.SavePostResponse;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.adapter.PostCategoriesAdapter;
import com.telrivex.artproject.ui.adapter.PreviewPostPicsAdapter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.ImageFilePath;
import com.telrivex.artproject.utility.Utility;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the Retrofit callback for every request it enqueues, as the listener
 * PostCategoriesAdapter reports picks to, and as the listener of the spinner.
 */
public class PreviewFragment extends Fragment implements Callback<BaseResponse>, PostCategoriesAdapter.PostCategoriesInterface, AdapterView.OnItemSelectedListener {

    ArrayList images = new ArrayList(Arrays.asList(R.drawable.background_img, R.drawable.avatar_7, R.drawable.avatar_10, R.drawable.avatar_1, R.drawable.avatar_9));
    private View rootView;
    private AppCompatTextView post_content, name, location, date;
    private CircleImageView profile_pic;
    /**
     * Static, so its value is shared by every instance and outlives this one; onCreateView
     * replaces it with the "tagList" argument, and callSavePostAPI sends it as the tag parameter.
     */
    public static List<String> myTagListDone = new ArrayList<>();
    /**
     * Names shown in the header beside the author; setUI reads them only when myTagListDone is
     * also non-empty.
     */
    public static List<String> myTagNameList;
    String mStrTaggedPeoples;
    /**
     * Body text from the CREATE_POST_TEXT argument; it is sent as the title field and shown cut to
     * 200 characters until expanded.
     */
    String post_text;
    private TextView mTxtDone;
    ArtPreferences artPreferences;
    private RecyclerView recyclerView,recyclerView_post_type;
    /**
     * Filled by parseSelectCategoriesResponse; its titles fill the dialog spinner and the id of
     * the selected entry is sent as user_interest_id, so spinner positions must match list
     * indices.
     */
    private List<UserCategories> selectCategoriesList;
    /**
     * Filled by parsePostCategoriesResponse and handed to PostCategoriesAdapter in showDialog.
     */
    private List<PostCategories> postCategoriesList;
    boolean isUpdatePost;
    Spinner spinnernew, spinnerCategories;
    AppCompatTextView txt_description;
    AppCompatTextView txt_see_more;
    /**
     * True while post_content holds the full text; starts false to match the 200-character cut
     * made in setUI.
     */
    Boolean  isExpanded= false;
    PostCategoriesAdapter adapter;
    public String title="";
    public String content="";
    public String post_type="";
    /**
     * Changed only through postCategorySelected, so it stays empty until the adapter reports a
     * pick.
     */
    public String post_category="";
    public String user_interest_id="";
    public String tags="";
    /**
     * onCreateView replaces this with the ATTACH_MEDIA_FILES argument; Bundle returns null for a
     * missing key, and the size() calls in setAdapter's adapter and callSavePostAPI then depend on
     * it being non-null.
     */
    private ArrayList<PostAttachment> previewMediaFilesAttachment = new ArrayList<PostAttachment>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_preview, container, false);
        artPreferences = ArtPreferences.getInstance(getContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getStringArrayList returns null for a missing key, so either tag list may
            // become null here; setUI and callSavePostAPI check for that.
            myTagListDone = bundle.getStringArrayList("tagList");
            myTagNameList = bundle.getStringArrayList("tagListName");
            previewMediaFilesAttachment = bundle.getParcelableArrayList(AppConstants.ATTACH_MEDIA_FILES);
        }
        // setUI runs before the requests so the views exist before any reply arrives; the replies
        // themselves only fill the category lists that showDialog reads later.
        setUI();
        getExtras();

        callGetPostCategoriesAPI();
        callSelectCategoriesApi();
        return rootView;

    }

    /**
     * Requests the post categories; the reply reaches onResponse and then
     * parsePostCategoriesResponse. Without a connection it shows the no-internet dialog and
     * returns, leaving postCategoriesList null so the dialog's category list stays empty.
     */
    private void callGetPostCategoriesAPI() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), rootView.findViewById(android.R.id.content));
            return;
        }

        String token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);



        Call<PostCategoriesResponse> call = ApiUtils.getRetrofit().getPostCategoriesApi(token, userId);

        // The raw cast lets this Callback<BaseResponse> accept a call typed for
        // PostCategoriesResponse; onResponse then tells the bodies apart by runtime type.
        call.enqueue((Callback) this);
    }

    /**
     * Builds and sends the post from the attachments, the dialog choices and the shared location.
     * Everything runs inside one try, so any exception, such as one from an empty spinner or a
     * failed path lookup, prints its trace and shows the general error dialog instead of sending.
     */
    private void callSavePostAPI() {



        try{
            if (!Utility.isConnectedToInternet(getContext())) {
                Utility.showNoInternetDialog(getContext(), rootView.findViewById(android.R.id.content));
                return;
            }


            String strToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
            String strUserId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
            String title = post_text;
            String post_type = "1";
            String post_category = this.post_category;
            // Requires that showDialog has set spinnerCategories and that selectCategoriesList is
            // loaded. An empty spinner reports position -1 (AdapterView.INVALID_POSITION), so get
            // throws and control lands in the catch.
            String user_interest_id = selectCategoriesList.get(spinnerCategories.getSelectedItemPosition()).getId();
            String content = " ";

            // Location values come from shared AppConstants fields, which a successful save resets
            // to empty strings.
            String location = AppConstants.LOCATION;
            String lat = AppConstants.LOCATION_LAT;
            String lng = AppConstants.LOCATION_LONG;
            List<MultipartBody.Part> post_imgs = new ArrayList<>();
            // Each attachment becomes one multipart part whose field name follows its type: camera
            // and image go to post_images[], video and cameraVideo to post_video[], audio to
            // post_audio[], document to post_ducument[]. An attachment whose type matches no case
            // adds no part.
            for (int i = 0; i < previewMediaFilesAttachment.size(); i++) {

                switch (previewMediaFilesAttachment.get(i).getType()) {
                    case "camera":
                    {
                        post_imgs.add(prepareFilePart(previewMediaFilesAttachment.get(i).getUri(), "post_images[]",previewMediaFilesAttachment.get(i).getType()));

                        break;
                    }
                    case "image":
                    {
                        post_imgs.add(prepareFilePart(previewMediaFilesAttachment.get(i).getUri(), "post_images[]",previewMediaFilesAttachment.get(i).getType()));
                        break;
                    }

                    case "video":
                    {
                        post_imgs.add(prepareFilePart(previewMediaFilesAttachment.get(i).getUri(), "post_video[]",previewMediaFilesAttachment.get(i).getType()));
                        break;
                    }
                    case "cameraVideo":
                    {
                        post_imgs.add(prepareFilePart(previewMediaFilesAttachment.get(i).getUri(), "post_video[]",previewMediaFilesAttachment.get(i).getType()));
                        break;
                    }

                    case "audio":
                    {
                        post_imgs.add(prepareFilePart(previewMediaFilesAttachment.get(i).getUri(), "post_audio[]",previewMediaFilesAttachment.get(i).getType()));
                        break;
                    }

                    case "document":
                    {
                        post_imgs.add(prepareFilePart(previewMediaFilesAttachment.get(i).getUri(), "post_ducument[]",previewMediaFilesAttachment.get(i).getType()));
                        break;
                    }
                }

            }
            Call<String> call;
            APIInterface apiInterface = ApiUtils.getRetrofit();
            // Shown only after every part has been built, so a failure while reading files reaches
            // the catch before any progress dialog appears; onResponse or onFailure dismisses it.
            DialogManager.showApiProgressDialog(getContext());

            // With no tags an empty list is sent, created here when the argument was missing so
            // the API call never gets null.
            if (myTagListDone == null || myTagListDone.size() == 0) {
                if(myTagListDone == null)
                    myTagListDone = new ArrayList<>();

                // The attachment count picks the endpoint: savePostApi with parts when there is at
                // least one attachment, saveTextPostApi otherwise. If every attachment has an
                // unmatched type, post_imgs is empty but savePostApi is still used.
                if (previewMediaFilesAttachment.size() != 0 ) {

                    call = apiInterface.savePostApi(strToken, strUserId, "firstpost", title, post_type, post_category, user_interest_id, content, location, lat, lng, myTagListDone, post_imgs);
                    call.enqueue((Callback) this);

                }
                else
                {
                    Call<SavePostResponse> call2 = apiInterface.saveTextPostApi(strToken, strUserId, "firstpost", title,post_type, post_category, user_interest_id, content, location, lat, lng, myTagListDone);
                    call2.enqueue((Callback) this);
                }
            } else {
                if (previewMediaFilesAttachment.size() != 0) {
                    // All tag ids travel as a single list element: ["5","9"] becomes "[5, 9]"
                    // through Arrays.toString, and stripping the brackets leaves "5, 9".
                    call = apiInterface.savePostApi(strToken, strUserId, "firstpost", title, post_type, post_category, user_interest_id, content, location, lat, lng, Collections.singletonList(Arrays.toString(myTagListDone.toArray()).replace("[", "").replace("]", "")), post_imgs);
                    call.enqueue((Callback) this);
                } else {
                    Call<SavePostResponse> call2 = apiInterface.saveTextPostApi(strToken, strUserId, "firstpost", title, post_type, post_category, user_interest_id, content, location, lat, lng, Collections.singletonList(Arrays.toString(myTagListDone.toArray()).replace("[", "").replace("]", "")));
                    call2.enqueue((Callback) this);
                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            DialogManager.showErrorMessageDialog(getContext(), null);
        }

    }

    /**
     * Resolves the URI to a file path and wraps that file as a form part named ParamName, using
     * the file's own name: a path ending in /a.jpg sent under post_images[] carries the filename
     * a.jpg. A null path makes new File throw, which the catch in callSavePostAPI handles.
     */
    private MultipartBody.Part prepareFilePart(Uri file, String ParamName,String type) {
        String actualPath=getRealPathFromURIPath(file, getActivity(),type);

        File f = new File(actualPath);
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("/"),
                        f
                );

        // MultipartBody.Part is used to send also the actual file name

         return MultipartBody.Part.createFormData(ParamName, f.getName(), requestFile);
    }
    /**
     * Maps a content URI to a file path using a lookup chosen by type. camera, cameraVideo and
     * audio query the URI itself for its DATA column, image and every other unmatched type (such
     * as "video") look the document id up in MediaStore, and document goes through ImageFilePath.
     * When a query returns no cursor, the URI's own path is returned as it is.
     */
    private String getRealPathFromURIPath(Uri contentURI, Activity activity, String type) {
        Cursor cursor;

        if(type.equals("image"))
        {

            // getDocumentId needs a document URI, and the id must contain a colon, because the
            // part after the first colon is used as the MediaStore row id: "x:42" gives "42". An
            // id without a colon makes index 1 throw.
            String wholeID = DocumentsContract.getDocumentId(contentURI);
// Split at colon, use second item in the array
            String id = wholeID.split(":")[1];

            String[] column = { MediaStore.Images.Media.DATA };

// where id is equal to
            String sel = MediaStore.Images.Media._ID + "=?";

            // The _ID selection with a bound argument matches at most the one row with that id in
            // the external images table.
            Cursor cursorr = activity.getContentResolver().
                    query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            column, sel, new String[]{ id }, null);

            String filePath = "";




            if (cursorr != null) {


                try {
                    // With no matching row the cursor stays before the first position and
                    // getString throws; callSavePostAPI catches that.
                    cursorr.moveToFirst();

                    int columnIndex = cursorr.getColumnIndex(column[0]);

                    filePath = cursorr.getString(columnIndex);
                } finally {
                    // Closing in finally releases the cursor even when reading the column throws.
                    cursorr.close();
                }
            }
            else
            {
                filePath = contentURI.getPath();

            }
            return filePath;
        }



        if(type.equals("camera"))
        {
            // Queries the camera URI directly with every column, then takes DATA from its first
            // row.
            cursor = activity.getContentResolver().query(contentURI, null, null, null, null);
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    String picturePath = cursor.getString(idx);
                    return picturePath;
                } finally {
                    cursor.close();
                }
            }
            else
            {
                return contentURI.getPath();
            }
        }
        if(type.equals("cameraVideo"))
        {
            String[] proj = { MediaStore.Video.Media.DATA };
            cursor = activity.getContentResolver().query(contentURI,  proj, null, null, null);

            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    // getColumnIndexOrThrow raises IllegalArgumentException when the provider has
                    // no DATA column, instead of returning -1 as getColumnIndex does.
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    String filePath = cursor.getString(column_index);
                    return filePath;
                } finally {
                    cursor.close();
                }
            }
            else
            {
                return contentURI.getPath();
            }
        }
        if(type.equals("audio"))
        {
            String[] projection = { MediaStore.Audio.Media.DATA };
            cursor = activity.getContentResolver().query(contentURI, projection, null, null, null);
            if(cursor != null) {
                try {
                    // The column index is looked up before moving the cursor; that order is
                    // harmless because finding a column needs no current row.
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                    cursor.moveToFirst();
                    String filePath = cursor.getString(column_index);
                    return filePath;
                } finally {
                    cursor.close();
                }
            }
            else
            {
                return contentURI.getPath();
            }
        }
        if(type.equals("document"))
        {
            // Document URIs are resolved entirely by ImageFilePath, with no cursor handled here.
            ImageFilePath filePath = new ImageFilePath(activity);


            return filePath.getPath(contentURI);
        }

        // Reached for "video" and for every type not handled above; it repeats the image branch's
        // id lookup against the video table instead.
        String wholeID = DocumentsContract.getDocumentId(contentURI);
// Split at colon, use second item in the array
        String id = wholeID.split(":")[1];

        String[] column = { MediaStore.Video.Media.DATA };

// where id is equal to
        String sel = MediaStore.Video.Media._ID + "=?";

        Cursor cursorr = activity.getContentResolver().
                query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        column, sel, new String[]{ id }, null);

        String filePath = "";

        if (cursorr != null) {

            try {
                cursorr.moveToFirst();

                int columnIndex = cursorr.getColumnIndexOrThrow(column[0]);

                filePath = cursorr.getString(columnIndex);
            } finally {
                cursorr.close();
            }
        }
        else
        {
            filePath = contentURI.getPath();

        }
        return filePath;

    }

    /**
     * Reads the arguments again and wires the screen. With no arguments it returns at once,
     * leaving the view fields unset and no click listener or adapter attached.
     */
    private void setUI() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey(AppConstants.CREATE_POST_TEXT)) {
            post_text = bundle.get(AppConstants.CREATE_POST_TEXT).toString();
        }
        // getBoolean gives false when the key is absent.
        isUpdatePost = bundle.getBoolean("isUpdatePost");
        post_content = rootView.findViewById(R.id.txt_description_create_post);
        recyclerView = rootView.findViewById(R.id.ryl_preview_pics);
        name = rootView.findViewById(R.id.txt_name);
        location = rootView.findViewById(R.id.txt_location);
        date = rootView.findViewById(R.id.txt_portfoilo_date);
        profile_pic = rootView.findViewById(R.id.profile_pic);
        mTxtDone = rootView.findViewById(R.id.txt_preview_done);
        // Picture, author line and date are filled only when a profile is cached in
        // AppConstants.userProfile.
        if (AppConstants.userProfile != null) {
            if (!TextUtils.isEmpty(AppConstants.userProfile.getProfile_img_pic())) {
                Picasso.get().load(AppConstants.userProfile.getProfile_img_pic()).into(profile_pic);
            }
            // The author line becomes HTML with the author and the tagged names bold in black:
            // names ["A","B"] read "A, B" once the brackets are stripped. The null check is on
            // myTagNameList while the size check is on myTagListDone.
            if (myTagNameList != null && myTagListDone.size() != 0) {
                {
                    String authorName = "<font color=\"#000000\"><b>" + AppConstants.userProfile.getFullname() + "</b></font> is with <font color=\"#000000\"><b>" + Arrays.toString(myTagNameList.toArray()).replace("[", "").replace("]", "") + "</b></font>";

                    // API 24 and above need the overload with a mode flag; older versions use the
                    // single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        name.setText(Html.fromHtml(authorName,Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        name.setText(Html.fromHtml(authorName ));
                    }
                }
            } else {
                name.setText(AppConstants.userProfile.getFullname());
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String currentDateAndTime = sdf.format(Calendar.getInstance().getTime());
            Date date2 = new Date();
            // Date.toString() begins with weekday, month, day and time in its first 19 characters
            // (the "EEE MMM dd HH:mm:ss" part), so the substring drops the time zone and year.
            date.setText(date2.toString().substring(0, 19));

        }
        // Back, edit and add-more all return to the previous screen through the activity's
        // onBackPressed.
        rootView.findViewById(R.id.back_preview).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                getActivity().onBackPressed();

            }
        });
        // Done only opens the publish dialog; nothing is sent until its post button is tapped.
        rootView.findViewById(R.id.txt_preview_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
        rootView.findViewById(R.id.txt_edit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                getActivity().onBackPressed();

            }
        });


        rootView.findViewById(R.id.txt_add_more).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                getActivity().onBackPressed();

            }
        });
        // The location row is hidden when the shared location is null or empty.
        if (AppConstants.LOCATION != null && !AppConstants.LOCATION.equals("")) {
            location.setVisibility(View.VISIBLE);
            location.setText(AppConstants.LOCATION);
        } else {
            location.setVisibility(View.GONE);
        }
        setAdapter();
        txt_description =rootView.findViewById(R.id.txt_description_create_post);
        txt_see_more =rootView.findViewById(R.id.txt_see_more);
        if(post_text!=null){
            // Text over 200 characters shows its first 200 and makes the see-more link visible;
            // shorter text is shown whole and the link keeps whatever visibility the layout gave
            // it.
            if(post_text.length()>200){
                post_content.setText(getSafeSubstring(post_text,200));

                txt_see_more.setVisibility(View.VISIBLE);
            }else{
                post_content.setText(post_text);

            }
        }
        // When isExpanded is true, the tap collapses the text to 200 characters and offers "See
        // more". When false, it expands the text and offers "See less".
        txt_see_more.setOnClickListener(view -> {
            if(isExpanded){
                post_content.setText(getSafeSubstring(post_text,200));
                txt_see_more.setText("See more");
                isExpanded=false;
            }else{
                post_content.setText(post_text);
                txt_see_more.setText("See less");
                isExpanded=true;
            }




        });

    }
    /**
     * Returns s unchanged when it is empty or shorter than len, otherwise its first len
     * characters: a 250-character text with len 200 gives the first 200, while a 150-character
     * text comes back whole. A null s counts as empty under TextUtils.isEmpty and comes back as
     * null.
     */
    public String getSafeSubstring(String s, int len) {

        return TextUtils.isEmpty(s)||s.length()<len   ? s : s.substring(0, len);
    }
    /**
     * Builds a non-cancelable alert from dialog_preview in which the post button shows a toast and
     * discard returns to the previous screen.
     */
    private void showPreviewDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = this.getLayoutInflater();
        RadioGroup radioGroup;
        TextView txtDiscard, txtPost;
        View dialogView = inflater.inflate(R.layout.dialog_preview, null);
        txtDiscard = dialogView.findViewById(R.id.txtDiscard);
        txtPost = dialogView.findViewById(R.id.txtPost);
        radioGroup = rootView.findViewById(R.id.radioGroup);
        txtPost.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toast.makeText(getContext(),"Posted Successfully" ,Toast.LENGTH_SHORT).show();

            }
        });
        txtDiscard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                getActivity().onBackPressed();

            }
        });

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        dialogBuilder.create().show();


    }

    private void setAdapter() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position > 2 ? 1 : 2;
            }
        });
        // Lays the attachments out three to a row, one cell each, through PreviewPostPicsAdapter.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        PreviewPostPicsAdapter adapter = new PreviewPostPicsAdapter(getContext(), previewMediaFilesAttachment);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Opens a full-screen, non-cancelable dialog with a transparent background for the final
     * choices before posting. Its spinner and category list are filled from the fields set by the
     * two replies, so if those have not arrived both stay empty.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_preview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RadioGroup radioGroup;
        TextView txtDiscard, txtPost;
        txtDiscard = dialog.findViewById(R.id.txtDiscard);
        txtPost = dialog.findViewById(R.id.txtPost);

        spinnerCategories = dialog.findViewById(R.id.spinner_interest_categories);
        // The selection is read straight from the spinner at post time rather than through this
        // listener.
        spinnerCategories.setOnItemSelectedListener(this);
        if (selectCategoriesList != null && selectCategoriesList.size() > 0) {
            String[] spinnerItems = new String[selectCategoriesList.size()];
            for (int i = 0; i < selectCategoriesList.size(); i++) {
                // Titles are placed in list order, so spinner position i maps to entry i of
                // selectCategoriesList, which callSavePostAPI relies on.
                spinnerItems[i] = selectCategoriesList.get(i).getTitle();
                ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, spinnerItems);
                categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerCategories.setAdapter(categoryAdapter);
            }
        }



        //Post Categories
        recyclerView_post_type =(RecyclerView)dialog. findViewById(R.id.postCategory_Recycleview);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        // Reverse layout together with stacking from the end draws the first category at the
        // bottom and anchors the list to the bottom edge.
        lm.setReverseLayout(true);
        lm.setStackFromEnd(true);
        recyclerView_post_type.setLayoutManager(lm);

        if(postCategoriesList!=null&&postCategoriesList.size()>0)
        {
            int i;
            int selectedItem=0;
            // The loop does not stop at the first match, so the last "Normal Post" index is
            // preselected; with no match the first category, index 0, is preselected.
            for(i=0;i<postCategoriesList.size();i++)
            {
                if(postCategoriesList.get(i).getCategory().equals("Normal Post"))
                {
                    selectedItem=i;
                }

            }
            adapter = new PostCategoriesAdapter(getContext(), postCategoriesList,this,selectedItem);
            recyclerView_post_type.setAdapter(adapter);

        }

        radioGroup = dialog.findViewById(R.id.radioGroup);
        // The dialog closes right after the request is started; the outcome is shown later through
        // onResponse or onFailure.
        txtPost.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                callSavePostAPI();
                dialog.dismiss();

            }
        });
        txtDiscard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Requests the user's interest categories in the same way as the post categories; here the
     * no-internet dialog is anchored to the activity's content view.
     */
    private void callSelectCategoriesApi() {

        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getActivity(), getActivity().findViewById(android.R.id.content));
            return;
        }

        String token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        Call<GetUserMainCategoriesResponse> call = ApiUtils.getRetrofit().getUserCategoriesApi(token, userId);
        // Same raw cast as the other requests, so this reply is also sorted by runtime type in
        // onResponse.
        call.enqueue((Callback) this);

    }

    /**
     * One callback serves all three calls, so the body is told apart by its runtime type.
     * Responses outside 2xx dismiss the progress dialog and show the general error. A body of another type, or a null body, goes to
     * onFailure with a null throwable.
     */
    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.isSuccessful()) {
            try {
                BaseResponse baseResponse = response.body();
                // The progress dialog is dismissed before dispatching, for every body type,
                // including the two category replies whose requests never show it.
                DialogManager.dismissApiProgressDialog();
                if (baseResponse instanceof PostCategoriesResponse) {
                    parsePostCategoriesResponse((PostCategoriesResponse) baseResponse);
                }
                else if (baseResponse instanceof SavePostResponse) {
                    parseSavePostResponse((SavePostResponse) baseResponse);
                } else if (baseResponse instanceof GetUserMainCategoriesResponse) {
                    parseSelectCategoriesResponse((GetUserMainCategoriesResponse) baseResponse);
                } else {
                    onFailure(call, null);
                }
            } catch (Exception e) {
                // Exceptions thrown by the parse methods are only logged, with no dialog shown.
                e.printStackTrace();
            }

            return;
        }
        DialogManager.dismissApiProgressDialog();
        DialogManager.showErrorMessageDialog(getContext(), null);
    }

    /**
     * A failed status or missing data shows the server's error message when there is one,
     * otherwise the general error; on success the list is kept for showDialog and callSavePostAPI.
     */
    private void parseSelectCategoriesResponse(GetUserMainCategoriesResponse baseResponse) {
        if (baseResponse == null || !baseResponse.isResponseStatus() || baseResponse.getResponseData() == null) {
            DialogManager.showErrorMessageDialog(getContext(), baseResponse != null && baseResponse.getResponseData() != null ? baseResponse.getResponseData().getErrorMessage() : null);
            return;
        }
        selectCategoriesList = baseResponse.getResponseData().getData();
    }


    /**
     * On success it shows a toast, resets the shared location and tag state in AppConstants so the
     * next post starts empty, and opens MainActivity; on failure it shows the server's
     * errormessage or the general error.
     */
    private void parseSavePostResponse(SavePostResponse baseResponse) {
        if (baseResponse == null || !baseResponse.isResponseStatus() || baseResponse.getResponseData() == null) {
            DialogManager.showErrorMessageDialog(getContext(), baseResponse != null && baseResponse.getResponseData() != null ? baseResponse.getResponseData().getErrormessage() : null);
            return;
        }
        Toast.makeText(getContext(), "Post uploaded successfully", Toast.LENGTH_SHORT).show();
        AppConstants.LOCATION = "";
        AppConstants.LOCATION_LAT = "";
        AppConstants.LOCATION_LONG = "";
        AppConstants.tagList = new ArrayList<>();
        AppConstants.tagListName = new ArrayList<>();


        Intent goToHomeScreen = new Intent ();
        goToHomeScreen.setClass(getContext(),MainActivity.class);
        startActivity(goToHomeScreen);

    }


    /**
     * Keeps the post categories for showDialog, or shows the server's error message when the
     * status fails or data is missing.
     */
    private void parsePostCategoriesResponse(PostCategoriesResponse baseResponse) {
        if (baseResponse == null || !baseResponse.isResponseStatus() || baseResponse.getResponseData() == null) {
            DialogManager.showErrorMessageDialog(getContext(), baseResponse != null && baseResponse.getResponseData() != null ? baseResponse.getResponseData().getErrormessage() : null);
            return;
        }
        postCategoriesList = baseResponse.getResponseData().getPostCategories();

    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
        if (t == null) {
            DialogManager.showErrorMessageDialog(getContext(), null);
            return;
        }

        if (t.toString().contains("com.google.gson.stream.MalformedJsonException: Expected value at line") || t.toString().contains("com.google.gson.JsonSyntaxException: java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line") || t.toString().contains("java.lang.IllegalStateException: Expected a string but was BEGIN_OBJECT at line")) {
            Toast.makeText(getContext(), "Post uploaded successfully", Toast.LENGTH_SHORT).show();
            AppConstants.LOCATION = "";
            AppConstants.LOCATION_LAT = "";
            AppConstants.LOCATION_LONG = "";
            AppConstants.tagList = new ArrayList<>();
            AppConstants.tagListName = new ArrayList<>();
            Intent goToHomeScreen = new Intent ();
            goToHomeScreen.setClass(getContext(),MainActivity.class);
            startActivity(goToHomeScreen);

        }
    }

    @Override
    public void postCategorySelected(String s) {
        post_category= s;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void getExtras() {
    }
}
