/*
 * Shows the user's home feed and starts new posts from picked media. onCreateView adjusts
 * MainActivity's shared toolbar, requests permissions and enqueues Retrofit calls for the feed,
 * follow requests, notifications and the user profile. Every call uses this fragment as its
 * callback, and onResponse routes each body by its runtime class to a parse method. The feed is
 * drawn by a PortfolioAdapter whose item callbacks either open other fragments or call the like,
 * comment and save APIs, and a successful reply to those calls refetches the feed. The attachment
 * popup launches system pickers, and onActivityResult turns the result into PostAttachment entries
 * handed to CreatePostFragment. State shared with other screens lives in static AppConstants and
 * MainActivity fields, and background download threads fill the profile bitmap field.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.AttachmentList;
import com.telrivex.artproject.api.model.Categories;
import com.telrivex.artproject.api.model.FollowRequestList;
import com.telrivex.artproject.api.model.GetPostData;
import com.telrivex.artproject.api.model.GetUserTimelineData;
import com.telrivex.artproject.api.model.NotificationData;
import com.telrivex.artproject.api.model.PostAttachment;
import com.telrivex.artproject.api.model.SelectedCategories;
import com.telrivex.artproject.api.model.SubCategories;
import com.telrivex.artproject.api.model.TaggedPeople;
import com.telrivex.artproject.api.model.UserProfile;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.CategoryResponse;
import com.telrivex.artproject.api.response.DoCommentResponse;
import com.telrivex.artproject.api.response.DoLikeUnLikeResponse;
import com.telrivex.artproject.api.response.FollowRequestListResponse;
import com.telrivex.artproject.api.response.GetPostDataResponse;
import com.telrivex.artproject.api.response.NotificationResponse;
import com.telrivex.artproject.api.response.SaveUnsavePostResponse;
import com.telrivex.artproject.api.response.SelectedCategoryResponse;
import com.telrivex.artproject.api.response.UserProfilePictureResponse;
import com.telrivex.artproject.api.response.UserProfileResponse;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.adapter.AttachmentMenuListAdapter;
import com.telrivex.artproject.ui.adapter.PortfolioAdapter;
import com.telrivex.artproject.ui.adapter.PostAdapter;
import com.telrivex.artproject.ui.adapter.TagPeopleAdapter;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter, popup and Retrofit callback interfaces itself, so the same instance is
 * passed as the listener to PortfolioAdapter, to the popup menus and to every enqueued API call.
 */
public class HomeFragment extends Fragment implements PostAdapter.OnListItemClickListener, PopupMenu.OnMenuItemClickListener,
        Callback<BaseResponse>, PopupMenu.OnDismissListener, View.OnClickListener, PortfolioAdapter.OnListItemClickListener {

    /**
     * Inflated view; setUI and every findViewById lookup in this class read from it, so it must be
     * assigned before setUI runs.
     */
    private View rootView;
    private static final int SELECT_PICTURE = 1;
    private static final int PICKFILE_RESULT_CODE = 1;
    List<TaggedPeople> taggedPeopleList;
    List<SelectedCategories> selectedCategories;
    /**
     * Absolute path of the last file made by createImageFile; onActivityResult reads it when the
     * camera returns neither a Uri, a thumbnail nor clip data.
     */
    String currentPhotoPath;
    private ArtPreferences artPreferences;
    /**
     * Latest feed list from the server; the like and save parsers null it just before refetching,
     * and parseGetPostDataResponse reassigns it from the new reply.
     */
    private List<GetUserTimelineData> getPostDataList;
    private PostAdapter postAdapter;
    private PortfolioAdapter portfolioAdapter;
    RecyclerView recyclerView, recyclerView_attachment;
    /**
     * Written by the profile-picture download threads and read on the UI thread in their posted
     * Runnable; as a field it keeps its last decoded value between downloads.
     */
    Bitmap bit;
    private ImageView imageView;
    private AppCompatTextView mTxtNoPosts;
    private RelativeLayout relativeLayoutHome;

    private List<FollowRequestList> followRequestListList;
    private List<NotificationData> notificationDataList;
    List<AttachmentList> attachmentLists;
    /**
     * Set when selected categories arrive before the full category list, so
     * parseCategoriesResponse knows to apply the selection once the list comes back; cleared there
     * after use.
     */
    boolean dataNotPresent = false;
    FloatingActionButton mAddPersonFab, mAddAlarmFab, mAddFab;
    TextView addAlarmActionText, addPersonActionText;
    LinearLayout linearLayout;
    /**
     * One-way latch for onClick: once true, the attachment list stays hidden for the life of this
     * instance.
     */
    private boolean attachmentListHidden = false;
    private AttachmentMenuListAdapter attachmentMenuListAdapter;
    Boolean isAllFabsVisible;
    /**
     * Request codes that onActivityResult tests by value; the image and video pickers use 111,
     * which matches none of these three and so falls into the generic media branches.
     */
    private static final int REQUEST_AUDIO = 1112;
    private static final int REQUEST_CAMERA = 1111;
    private static final int REQUEST_DOCUMENT = 1113;

    /**
     * Rebuilt on each successful pick and passed as parcelable arguments to CreatePostFragment;
     * holds at most five entries when forwarded.
     */
    private ArrayList<PostAttachment> postAttachmentList = new ArrayList<>();

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Sets up the toolbar, resets shared per-screen state and starts the initial API calls.
     * parseGetPostDataResponse uses recyclerView and mTxtNoPosts, which setUI assigns further
     * down, so those views must exist before that reply is handled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        //layout_toolbar
        MainActivity.layout_toolbar.setVisibility(View.VISIBLE);
        // Toolbar widgets are static fields on MainActivity shared by all screens; on the home
        // screen only the notification icon stays visible.
        MainActivity.mImgDropDown.setVisibility(View.GONE);
        MainActivity.circleImageView.setVisibility(View.GONE);
        MainActivity.mTxtProfileName.setVisibility(View.GONE);
        MainActivity.mImgMenu.setVisibility(View.GONE);
        MainActivity.mImgNotification.setVisibility(View.VISIBLE);
        MainActivity.mImgChat.setVisibility(View.GONE);
        // Must run while attached; the method itself returns early if getActivity is null.
        checkAndRequestPermissions();
        artPreferences = ArtPreferences.getInstance(getContext());
        // Fresh lists on every view creation, so tags chosen on an earlier visit do not carry into
        // the next post.
        AppConstants.tagList = new ArrayList<>();
        AppConstants.tagListName = new ArrayList<>();
        // The feed, follow-request and notification calls are independent; their replies can
        // arrive in any order and are matched up in onResponse.
        callGetPostDataApi();
        callGetFollowRequestListApi();
        callGetNotificationListApi();
        //set initial data to blank on entering home screen
        AppConstants.LOCATION_LONG = "";
        AppConstants.LOCATION_LAT = "";
        AppConstants.LOCATION = "";
        setUI();
        if (AppConstants.userCategoriesList.size() <= 0) {
            selectedCategories.isEmpty();
        }
        callGetUserProfileApi();

        return rootView;
    }

    /**
     * Permission request code passed to ActivityCompat.requestPermissions; the results are
     * delivered to the activity's permission callback, a channel separate from onActivityResult.
     */
    public static final int MULTIPLE_PERMISSIONS = 1;

    /**
     * Builds the list of permissions not yet granted and asks for them in one request. For
     * example, if only CAMERA and RECORD_AUDIO are missing, a two-element array is requested; if
     * every permission is granted, no request is made at all.
     */
    private void checkAndRequestPermissions() {

        if (getActivity() == null) return;
        // Check which permissions are granted
        String[] PERMISSIONS = {
                android.Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_NETWORK_STATE,
                android.Manifest.permission.ACCESS_WIFI_STATE,
                android.Manifest.permission.CHANGE_WIFI_STATE,
                android.Manifest.permission.MODIFY_AUDIO_SETTINGS,
                android.Manifest.permission.RECORD_AUDIO

        };

        // Only permissions whose current check is not PERMISSION_GRANTED are collected, so already
        // granted ones are never asked for again.
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : PERMISSIONS) {
            int result = ContextCompat.checkSelfPermission(getActivity(), p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }

        // Check for permissions
        if (!listPermissionsNeeded.isEmpty()) {

            // Request permissions
            ActivityCompat.requestPermissions(getActivity(),
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    MULTIPLE_PERMISSIONS);
        }
    }

    /**
     * Like every call method here, it returns with a no-internet dialog when offline, reads the
     * token and user id from ArtPreferences, and enqueues with this as the callback. The raw
     * Callback cast lets the fragment, typed for BaseResponse, receive a UserProfileResponse,
     * which onResponse recognises by instanceof.
     */
    private void callGetUserProfileApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String user_token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        ApiUtils.getRetrofit().getUserProfile(user_token, userId).enqueue((Callback<UserProfileResponse>) (Callback) this);
    }

    /**
     * The reply is handled by parseSelectedCategoriesResponse, which marks the matching categories
     * or fetches the full category list first.
     */
    private void callGetSelectedCategoriesApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String user_token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        ApiUtils.getRetrofit().getSelectedCategories(user_token, userId).enqueue((Callback<SelectedCategoryResponse>) (Callback) this);
    }

    /**
     * The only call that shows the progress dialog; onResponse and onFailure dismiss it. When
     * offline it returns before showing the dialog, so no dialog is left open.
     */
    private void callGetPostDataApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(getContext());
        String user_token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        ApiUtils.getRetrofit().getPostDataApi(user_token, userId).enqueue((Callback<GetPostDataResponse>) (Callback) this);
    }

    /**
     * Sends the post id and the current user id; this method changes no local state, and the feed
     * shows the new like state only after the refetch triggered by the reply.
     */
    private void callDoLikeUnLikeApi(GetUserTimelineData getPostData) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }

        String user_token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String postId = getPostData.getPost_id();
        ApiUtils.getRetrofit().doLikeUnLikeApi(user_token, postId, userId).enqueue((Callback<DoLikeUnLikeResponse>) (Callback) this);
    }

    /**
     * On a successful reply with data the list is dropped and the feed refetched. A failed reply
     * with data shows the server's error message; a null reply or null data does nothing.
     */
    private void parseDoLikeUnlikeResponse(DoLikeUnLikeResponse doLikeUnLikeResponse) {
        if (doLikeUnLikeResponse != null && doLikeUnLikeResponse.isResponseStatus() && doLikeUnLikeResponse.getResponseData() != null) {
            getPostDataList = null;
            callGetPostDataApi();
        } else if (doLikeUnLikeResponse != null && doLikeUnLikeResponse.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), doLikeUnLikeResponse.getResponseData().getErrormessage());
        }
    }

    /**
     * Besides the comment text it sends the post owner's id taken from the post, and a fixed "0"
     * argument.
     */
    private void callDoCommentApi(GetUserTimelineData getPostData, String comment) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String user_token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String postId = getPostData.getPost_id();
        String postUserId = getPostData.getPost_user_id();
        ApiUtils.getRetrofit().doCommentsApi(user_token, userId, postId, comment, "0", postUserId).enqueue((Callback<DoCommentResponse>) (Callback) this);
    }

    /**
     * Same pattern as the like parser, except getPostDataList is not nulled before the refetch.
     */
    private void parseDoCommentResponse(DoCommentResponse doCommentResponse) {
        if (doCommentResponse != null && doCommentResponse.isResponseStatus() && doCommentResponse.getResponseData() != null) {
            callGetPostDataApi();
        } else if (doCommentResponse != null && doCommentResponse.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), doCommentResponse.getResponseData().getErrormessage());
        }
    }

    private void callGetFollowRequestListApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String user_token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        ApiUtils.getRetrofit().getFollowRequestList(user_token, userId).enqueue((Callback<FollowRequestListResponse>) (Callback) this);
    }

    /**
     * Only stores the list; the badge is drawn in parseNotificationListResponse, which needs this
     * list to be non-null by then.
     */
    private void parseFollowRequestListResponse(FollowRequestListResponse followRequestListResponse) {
        if (followRequestListResponse != null && followRequestListResponse.isResponseStatus() && followRequestListResponse.getResponseData() != null) {
            followRequestListList = followRequestListResponse.getResponseData().getGetFollowRequestUser();
        }
    }

    private void callGetNotificationListApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String user_token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        ApiUtils.getRetrofit().getNotificationList(user_token, userId).enqueue((Callback<NotificationResponse>) (Callback) this);
    }

    /**
     * Hides the badge for zero, otherwise shows the count capped at 99. For example 3 follow
     * requests and 120 notifications give 123, shown as "99". Nothing happens if MainActivity has
     * no badge view.
     */
    private void setupBadge(int size) {
        if (MainActivity.notificationCount != null) {
            if (size == 0) {
                // Visibility is only changed when it differs, avoiding a redundant relayout
                // request on every refresh.
                if (MainActivity.notificationCount.getVisibility() != View.GONE) {
                    MainActivity.notificationCount.setVisibility(View.GONE);
                }
            } else {
                MainActivity.notificationCount.setText(String.valueOf(Math.min(size, 99)));

                if (MainActivity.notificationCount.getVisibility() != View.VISIBLE) {
                    MainActivity.notificationCount.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * The badge total is follow requests plus notifications, so it is set only when the
     * follow-request reply has already arrived; if the notification reply comes first,
     * followRequestListList is still null and the badge is left unchanged.
     */
    private void parseNotificationListResponse(NotificationResponse notificationResponse) {
        if (notificationResponse != null && notificationResponse.isResponseStatus() && notificationResponse.getResponseData() != null) {
            notificationDataList = notificationResponse.getResponseData().getUserNotificationList();
            if (followRequestListList != null && notificationDataList != null) {
                setupBadge(followRequestListList.size() + notificationDataList.size());
            }

        }
    }

    /**
     * Looks up views from rootView, fills the attachment menu list, and wires the post image and
     * search field clicks.
     */
    private void setUI() {
        imageView = rootView.findViewById(R.id.img_post);
        relativeLayoutHome = rootView.findViewById(R.id.rel_home);
        // Initial empty selection; parseSelectedCategoriesResponse replaces it with the server's
        // list.
        selectedCategories = new ArrayList<SelectedCategories>();
        linearLayout = rootView.findViewById(R.id.lyt_flot);

        mTxtNoPosts = rootView.findViewById(R.id.no_posts);
        attachmentLists = new ArrayList<>();

        // Five rows appear in this order in the attachment list; each pairs a label with a
        // drawable resource.
        AttachmentList attachmentList = new AttachmentList("Camera", R.drawable.ic_camera1);
        AttachmentList attachmentList1 = new AttachmentList("Images", R.drawable.ic_camera1);
        AttachmentList attachmentList2 = new AttachmentList("Video", R.drawable.avatar_1);
        AttachmentList attachmentList3 = new AttachmentList("Document", R.drawable.avatar_1);
        AttachmentList attachmentList4 = new AttachmentList("Audio", R.drawable.avatar_1);
        attachmentLists.add(attachmentList);
        attachmentLists.add(attachmentList1);
        attachmentLists.add(attachmentList2);
        attachmentLists.add(attachmentList3);
        attachmentLists.add(attachmentList4);

        recyclerView_attachment = rootView.findViewById(R.id.recyler_attachement);
        recyclerView_attachment.setLayoutManager(new LinearLayoutManager(getContext()));
        attachmentMenuListAdapter = new AttachmentMenuListAdapter(getContext(), attachmentLists);
        recyclerView_attachment.setAdapter(attachmentMenuListAdapter);

        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showAttachmentsPopupMenu(v);
                // Dims the home layout while the popup is open; onDismiss and the picker branches
                // in onMenuItemClick set it back to 1.
                relativeLayoutHome.setAlpha(0.5f);
            }
        });


        recyclerView = rootView.findViewById(R.id.recyler_posts);

        // Placeholder manager; parseGetPostDataResponse sets a new one when it first attaches the
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        rootView.findViewById(R.id.edt_post_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar is hidden before opening CreatePostFragment without arguments; the
                // attachment path in onActivityResult hides it the same way but passes the picked
                // media.
                MainActivity.layout_toolbar.setVisibility(View.GONE);
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragmentLayout, new CreatePostFragment())
                        .addToBackStack(null)
                        .commit();
            }
        });

    }

    /**
     * Public entry used by the post-image click; it only delegates to showAttaPopupMenu.
     */
    public void showAttachmentsPopupMenu(View view) {
        showAttaPopupMenu(view);


    }

    /**
     * Builds the attachment menu anchored at the given view. From API 22 the five-argument
     * constructor applies end gravity and the post popup style. Reflection then finds the private
     * mPopup helper and calls setForceShowIcon(true) so menu icons are drawn; if any step throws,
     * the exception is logged and the menu is shown without forced icons.
     */
    private void showAttaPopupMenu(View mViewNeedOffset) {

        PopupMenu attachmentMenu;
        if (Build.VERSION.SDK_INT >= 22) {
            attachmentMenu = new PopupMenu(getContext(), mViewNeedOffset, Gravity.END, 0, R.style.MyPopupMenuPost);
        } else {
            attachmentMenu = new PopupMenu(getContext(), mViewNeedOffset);
        }
        try {
            Field[] fields = attachmentMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(attachmentMenu);
                    // Class.forName on the helper's own class name yields the same class as
                    // getClass(); getMethod then finds the public setForceShowIcon(boolean).
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Item clicks go to onMenuItemClick and dismissal to onDismiss, which restores the alpha
        // dimmed when the menu opened.
        attachmentMenu.setOnMenuItemClickListener(this);
        attachmentMenu.setOnDismissListener(this);
        MenuInflater inflater = attachmentMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_attachment, attachmentMenu.getMenu());
        attachmentMenu.show();
    }

    /**
     * Called from onListItemMenuClick for a post's menu button.
     */
    public void showCustomPopupMenu(View mViewNeedOffset) {
        showPopupMenu(mViewNeedOffset);


    }

    /**
     * Same construction and reflective icon forcing as showAttaPopupMenu, but inflates
     * R.menu.menu.
     */
    private void showPopupMenu(View mViewNeedOffset) {

        PopupMenu menu;
        if (Build.VERSION.SDK_INT >= 22) {
            menu = new PopupMenu(getContext(), mViewNeedOffset, Gravity.END, 0, R.style.MyPopupMenuPost);
        } else {
            menu = new PopupMenu(getContext(), mViewNeedOffset);
        }
        try {

            Field[] fields = menu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(menu);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.menu, menu.getMenu());
        menu.show();
    }

    /**
     * Names the file with a "JPEG_" prefix, a yyyyMMdd_HHmmss timestamp and an underscore, and
     * createTempFile adds a unique part before ".jpg", so two shots in the same second get
     * different files. The path is saved for onActivityResult.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The shared public Pictures directory; createTempFile throws IOException if the file
        // cannot be created there.
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Launches the picker matching the tapped attachment item and returns true when it consumed
     * the click. menu_images, and a camera branch that throws, leave the switch and reach the
     * image picker after it.
     */
    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_audio:

                // The chooser's main intent is a GET_CONTENT for openable content, and
                // EXTRA_INITIAL_INTENTS adds a pick from the audio library and the sound recorder
                // as extra entries. Only the library pick asks for multiple selection.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                Intent recordSoundIntent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);

                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

                getIntent.addCategory(Intent.CATEGORY_OPENABLE);

                Intent[] intentArray = new Intent[]{intent, recordSoundIntent};
                chooserIntent.putExtra(Intent.EXTRA_INTENT, getIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Choose an action");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                startActivityForResult(chooserIntent, REQUEST_AUDIO);
                return true;

            case R.id.menu_camera:

                try {

                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

                    Intent cameraChooser = new Intent(Intent.ACTION_CHOOSER);
                    Intent cameraGetContent = new Intent(Intent.ACTION_GET_CONTENT);

                    // Create the File where the photo should go
                    File photoFile = null;
                    // If the file cannot be created, the photo intent goes out without
                    // EXTRA_OUTPUT, and the camera app then returns a small thumbnail bitmap in
                    // the "data" extra instead of writing a file.
                    try {
                        photoFile = createImageFile();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Error occurred while creating the File
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // The authority string must match the FileProvider declared in the
                        // manifest; getUriForFile throws if the file lies outside that provider's
                        // configured paths, and the outer catch then falls back to the image
                        // picker.
                        Uri photoURI = FileProvider.getUriForFile(getContext(),
                                "com.telrivex.artproject.fileprovider",
                                photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    }

                    cameraGetContent.addCategory(Intent.CATEGORY_OPENABLE);
                    cameraGetContent.setType("*/*");

                    Intent[] cameraIntents = new Intent[]{takePictureIntent, takeVideoIntent};
                    cameraChooser.putExtra(Intent.EXTRA_INTENT, cameraGetContent);
                    cameraChooser.putExtra(Intent.EXTRA_TITLE, "Choose an action");
                    cameraChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents);
                    startActivityForResult(cameraChooser, REQUEST_CAMERA);
                    relativeLayoutHome.setAlpha(1);
                    return true;
                } catch (Exception e) {
                    // Logs the failure; the break leads to the image picker below the switch.
                    e.printStackTrace();
                    break;
                }

            case R.id.menu_document:

                // Generic content picker limited to application types; onActivityResult keeps only
                // the single returned Uri and types it "document".
                Intent documentchooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
                documentchooserIntent.setType("application/*");
                startActivityForResult(documentchooserIntent, REQUEST_DOCUMENT);
                relativeLayoutHome.setAlpha(1);
                return true;

            case R.id.menu_videos:

                // Multi-select video picker; with several picks the Uris come back in ClipData and
                // getData can be null, a case handled in onActivityResult. It shares request code
                // 111 with the image picker.
                Intent videoIntent = new Intent();
                videoIntent.setType("video/*");
                videoIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                videoIntent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(videoIntent, "Select Video"), 111);
                relativeLayoutHome.setAlpha(1);

                return true;
            case R.id.menu_images:
                break;

            // Only shows a toast; no follow API is called here.
            case R.id.menu_follow:
                Toast.makeText(getActivity(), "Following Successfully.", Toast.LENGTH_SHORT).show();

                return true;
            // Unknown ids return false so the click is not consumed; the dimmed layout is restored
            // first.
            default:
                relativeLayoutHome.setAlpha(1);
                return false;
        }
        // Image picker, also used when the camera chooser could not be started
        Intent imagePickIntent = new Intent();
        imagePickIntent.setType("image/*");
        imagePickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        imagePickIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(imagePickIntent, "Select Picture"), 111);
        relativeLayoutHome.setAlpha(1);
        return true;
    }

    /**
     * Only RESULT_OK is handled; a cancelled pick leaves the list and screen unchanged. Audio and
     * document are decided by request code, and every other code is classified by whether the
     * result carries a single Uri, a thumbnail, clip data or nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Each pick starts a new post, so earlier picks are not sent again.
            postAttachmentList.clear();
            // Stays null for multi-select results and for a camera that wrote straight to its
            // EXTRA_OUTPUT file, which are the cases handled in the uri == null branch.
            Uri uri = null;
            if (data != null && data.getData() != null) {
                uri = data.getData();
            }
            // Only the single data Uri is taken, so an audio result that carries several items in
            // ClipData still yields one entry, and a result with no data yields one entry with a
            // null Uri.
            if (requestCode == REQUEST_AUDIO) {
                PostAttachment postAttachment = new PostAttachment();
                postAttachment.setType("audio");
                postAttachment.setUri(uri);
                postAttachmentList.add(postAttachment);
            } else if (requestCode == REQUEST_DOCUMENT) {
                PostAttachment postAttachment = new PostAttachment();
                postAttachment.setType("document");
                postAttachment.setUri(uri);
                postAttachmentList.add(postAttachment);
            } else if (uri == null) {
                if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");

                    // CALL THIS METHOD TO GET THE URI FROM THE BITMAP
                    Uri tempUri = getImageUri(getActivity(), photo);
                    PostAttachment postAttachment = new PostAttachment();
                    // The type comes from a lowercase substring test on the stored Uri: containing
                    // "image" gives "camera", anything else "video".
                    if (tempUri.toString().toLowerCase().contains("image")) {
                        postAttachment.setType("camera");
                    } else {
                        postAttachment.setType("video");
                    }
                    postAttachment.setUri(tempUri);
                    postAttachmentList.add(postAttachment);

                } else if (data != null && data.getClipData() != null) {
                    // Each clip item becomes one entry, typed "image" if its lowercased Uri
                    // contains "image" and "video" otherwise; three picks give three entries, and
                    // more than five are rejected by the cap below.
                    int count = data.getClipData().getItemCount();
                    int currentItem = 0;
                    while (currentItem < count) {
                        Uri imageUri = data.getClipData().getItemAt(currentItem).getUri();
                        PostAttachment postAttachment = new PostAttachment();
                        if (imageUri.toString().toLowerCase().contains("image")) {
                            postAttachment.setType("image");
                        } else {
                            postAttachment.setType("video");
                        }
                        postAttachment.setUri(imageUri);
                        postAttachmentList.add(postAttachment);
                        currentItem = currentItem + 1;
                    }
                } else {
                    // currentPhotoPath comes from createImageFile, so the name starts with
                    // "JPEG_"; lowercased, a path such as ".../JPEG_..._123.jpg" contains "jpeg"
                    // and is typed "camera".
                    File file = new File(currentPhotoPath);
                    Uri imageUri = Uri.fromFile(file);
                    PostAttachment postAttachment = new PostAttachment();
                    if (imageUri.toString().toLowerCase().contains("jpeg")) {
                        postAttachment.setType("camera");
                    } else {
                        postAttachment.setType("video");
                    }
                    postAttachment.setUri(imageUri);
                    postAttachmentList.add(postAttachment);
                }

            } else {
                // Case-sensitive tests on the raw Uri string: "image" wins over "video"; a video
                // from the camera chooser is typed "cameraVideo". A Uri containing neither word
                // adds nothing, and the empty list is still forwarded.
                if (uri.toString().contains("image")) {
                    PostAttachment postAttachment = new PostAttachment();
                    postAttachment.setType("image");
                    postAttachment.setUri(uri);
                    postAttachmentList.add(postAttachment);
                } else if (uri.toString().contains("video")) {
                    PostAttachment postAttachment = new PostAttachment();
                    if (requestCode == REQUEST_CAMERA) {
                        postAttachment.setType("cameraVideo");
                    } else {
                        postAttachment.setType("video");
                    }
                    postAttachment.setUri(uri);
                    postAttachmentList.add(postAttachment);
                }
            }
            // The cap is checked after adding: with 6 picked, the toast shows, the picks are taken
            // out again and nothing is forwarded. Exactly 5 still opens the post screen.
            if (postAttachmentList.size() > 5) {
                postAttachmentList.clear();
                Toast.makeText(getContext(), "Please upload 5 items", Toast.LENGTH_SHORT).show();
                return;
            }
            // The toolbar is hidden before the post screen opens, matching the search-field path
            // in setUI.
            MainActivity.layout_toolbar.setVisibility(View.GONE);

            Fragment fragment = new CreatePostFragment();
            Bundle bundle = new Bundle();
            // putParcelableArrayList requires PostAttachment to be Parcelable; CreatePostFragment
            // reads the list under AppConstants.ATTACH_MEDIA_FILES.
            bundle.putParcelableArrayList(AppConstants.ATTACH_MEDIA_FILES, postAttachmentList);
            fragment.setArguments(bundle);

            getActivity().getSupportFragmentManager().
                    beginTransaction().
                    replace(R.id.fragmentLayout, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * Saves the bitmap into the device's shared image collection titled "Title" and returns the
     * Uri string that insertImage reports, parsed into a Uri.
     */
    public Uri getImageUri(Activity inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Single callback for all enqueued calls. The progress dialog is dismissed on every reply,
     * even for calls that never showed it. A non-2xx reply returns silently. A null body fails
     * every instanceof test and goes to onFailure, as does any unlisted type; when two listed
     * types are related, the first match in this chain wins.
     */
    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();

        if (!response.isSuccessful())
            return;

        if (baseResponse instanceof CategoryResponse) {
            parseCategoriesResponse((CategoryResponse) baseResponse);
        } else if (baseResponse instanceof SelectedCategoryResponse) {
            parseSelectedCategoriesResponse((SelectedCategoryResponse) baseResponse);
        } else if (baseResponse instanceof UserProfilePictureResponse) {
            parseUserProfilePictureResponse((UserProfilePictureResponse) baseResponse);
        } else if (baseResponse instanceof FollowRequestListResponse) {
            parseFollowRequestListResponse((FollowRequestListResponse) baseResponse);
        } else if (baseResponse instanceof NotificationResponse) {
            parseNotificationListResponse((NotificationResponse) baseResponse);
        } else if (baseResponse instanceof GetPostDataResponse) {
            parseGetPostDataResponse((GetPostDataResponse) baseResponse);
        } else if (baseResponse instanceof UserProfileResponse) {
            parseUserProfileResponse((UserProfileResponse) baseResponse);
        } else if (baseResponse instanceof DoLikeUnLikeResponse) {
            parseDoLikeUnlikeResponse((DoLikeUnLikeResponse) baseResponse);
        } else if (baseResponse instanceof DoCommentResponse) {
            parseDoCommentResponse((DoCommentResponse) baseResponse);
        } else if (baseResponse instanceof SaveUnsavePostResponse) {
            parseSaveUnsavePostResponse((SaveUnsavePostResponse) baseResponse);
        } else {
            onFailure(call, null);
        }
    }

    /**
     * Takes the first profile entry as the app-wide profile. The nav icon at index 4 then uses the
     * profile's own picture URL, else the stored user_Profile_Picture URL, else a default
     * drawable. URLs are downloaded on a new thread, because network I/O on the main thread
     * throws, and the result is applied on the UI thread.
     */
    private void parseUserProfileResponse(UserProfileResponse userProfileResponse) {
        if (userProfileResponse != null && userProfileResponse.isResponseStatus() && userProfileResponse.getResponseData() != null) {
            AppConstants.userProfile = userProfileResponse.getResponseData().getUserProfileDetails().get(0);
            if (!TextUtils.isEmpty(AppConstants.userProfile.getProfile_img_pic())) {
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            URL newurl = new URL(AppConstants.userProfile.getProfile_img_pic());
                            // decodeStream returns null for data it cannot decode, and an
                            // IOException is only logged; either way bit keeps whatever an earlier
                            // download left, which is then shown.
                            bit = BitmapFactory.decodeStream(newurl.openConnection().getInputStream());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The fragment can be detached while the download runs; getActivity is
                        // then null and the icon update is skipped.
                        Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (bit != null) {
                                    Bitmap bitmapImage = getCircularBitmap(bit);
                                    BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(), bitmapImage);
                                    MainActivity.navView.getMenu().getItem(4).setIcon(bitmapDrawable);
                                    // Clearing the tint list lets the circular photo show its own
                                    // colours instead of the navigation view's tint.
                                    MainActivity.navView.setItemIconTintList(null);
                                }
                            }
                        });
                    }
                };
                thread.start();
            } else if (AppConstants.user_Profile_Picture != null && !AppConstants.user_Profile_Picture.equals("")) {
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            URL newurl = new URL(AppConstants.user_Profile_Picture);
                            bit = BitmapFactory.decodeStream(newurl.openConnection().getInputStream());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (bit != null) {
                                    Bitmap bitmapImage = getCircularBitmap(bit);
                                    BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(), bitmapImage);
                                    MainActivity.navView.getMenu().getItem(4).setIcon(bitmapDrawable);
                                    MainActivity.navView.setItemIconTintList(null);
                                }
                            }
                        });
                    }
                };
                thread.start();
            } else {
                MainActivity.navView.getMenu().getItem(4).setIcon(R.drawable.ic_account_nw);
                MainActivity.navView.setItemIconTintList(null);
            }
        } else if (userProfileResponse != null && userProfileResponse.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), userProfileResponse.getResponseData().getErrormessage());
        }
    }

    /**
     * Stores the returned URL in AppConstants.user_Profile_Picture, where parseUserProfileResponse
     * and setProfilePic use it as a fallback, then downloads and sets the nav icon the same way;
     * an empty URL selects the camera drawable instead.
     */
    private void parseUserProfilePictureResponse(UserProfilePictureResponse userProfilePictureResponse) {
        if (userProfilePictureResponse != null && userProfilePictureResponse.isResponseStatus() && userProfilePictureResponse.getResponseData() != null) {
            AppConstants.user_Profile_Picture = userProfilePictureResponse.getResponseData().getUserProfile();
            if (!TextUtils.isEmpty(AppConstants.user_Profile_Picture)) {
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            URL newurl = new URL(AppConstants.user_Profile_Picture);
                            bit = BitmapFactory.decodeStream(newurl.openConnection().getInputStream());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (bit != null) {
                                    Bitmap bitmapImage = getCircularBitmap(bit);
                                    BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(), bitmapImage);
                                    MainActivity.navView.getMenu().getItem(4).setIcon(bitmapDrawable);
                                    MainActivity.navView.setItemIconTintList(null);

                                }
                            }
                        });
                    }
                };
                thread.start();
            } else {
                MainActivity.navView.getMenu().getItem(4).setIcon(R.drawable.ic_camera_colour);
                MainActivity.navView.setItemIconTintList(null);
            }
        } else if (userProfilePictureResponse != null && userProfilePictureResponse.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), userProfilePictureResponse.getResponseData().getErrormessage());
        }
    }


    /**
     * Returns a square ARGB bitmap whose side is the smaller dimension, keeping only a circle of
     * the source. The source is drawn at its full size from the top-left, so for 400x300 the
     * output is 300x300 and shows columns 0 to 299, uncentred.
     */
    public static Bitmap getCircularBitmap(Bitmap bitmap) {
        Bitmap output;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            output = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        float r = 0;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            // Integer division happens before the float assignment: a 201-pixel side gives r =
            // 100, so the circle's 200-pixel diameter leaves the last row or column transparent.
            r = bitmap.getHeight() / 2;
        } else {
            r = bitmap.getWidth() / 2;
        }
        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent so everything outside the circle stays clear.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(r, r, r, paint);
        // SRC_IN keeps source pixels only where the circle already has alpha, scaled by that
        // alpha; the circle's grey colour therefore never shows, only its opaque shape matters.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * A successful reply with posts fills the list; a successful but empty feed shows the no-posts
     * text; a failed reply with data shows the server error. A null reply or null data changes
     * nothing.
     */
    private void parseGetPostDataResponse(GetPostDataResponse getPostDataResponse) {
        if (getPostDataResponse != null && getPostDataResponse.isResponseStatus() && getPostDataResponse.getResponseData() != null) {
            getPostDataList = getPostDataResponse.getResponseData().getGetUserFeedDetails();
            if (getPostDataList != null && getPostDataList.size() > 0) {
                // The adapter is created once per view, on its first non-empty feed. Later feeds
                // reuse it through setData and notifyDataSetChanged, so scroll state and listeners
                // survive a refresh.
                if (recyclerView.getAdapter() == null) {
                    portfolioAdapter = new PortfolioAdapter(getContext(), getPostDataList, this, taggedPeopleList, true);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(portfolioAdapter);
                } else {
                    portfolioAdapter.setData(getPostDataList);
                    portfolioAdapter.notifyDataSetChanged();
                }
            } else {
                mTxtNoPosts.setVisibility(View.VISIBLE);
            }
        } else if (getPostDataResponse != null && getPostDataResponse.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), getPostDataResponse.getResponseData().getErrormessage());
        }
    }

    /**
     * Stores the user's chosen categories and marks them in the shared category list. If that list
     * is missing or empty, the marking is deferred: dataNotPresent is set and the full list is
     * fetched, and parseCategoriesResponse applies the same marking. A failed reply still triggers
     * the category fetch.
     */
    private void parseSelectedCategoriesResponse
            (SelectedCategoryResponse selectedCategoryResponse) {
        if (selectedCategoryResponse != null && selectedCategoryResponse.isResponseStatus() && selectedCategoryResponse.getResponseData() != null) {
            selectedCategories = selectedCategoryResponse.getResponseData().getUserSelectedCat();
            if (AppConstants.categoriesList == null || AppConstants.categoriesList.size() <= 0) {
                dataNotPresent = true;
                callGetCategoriesApi();
            } else {
                // Every category is compared with every selection. The main category is marked
                // when its id equals the selection's main id. The sub-category ids are
                // comma-separated, so "4,7" splits into "4" and "7", and any sub-category with
                // either id is marked. Marks are only ever set to 1 here, so earlier marks on the
                // static list remain.
                for (int i = 0; i < AppConstants.categoriesList.size(); i++) {
                    for (SelectedCategories selectedCat : selectedCategories) {
                        if (AppConstants.categoriesList.get(i).getId().equals(selectedCat.getMain_cat_id())) {
                            AppConstants.categoriesList.get(i).setIsSelected(1);
                        }
                        String[] idKeys = selectedCat.getSub_cat_id().split(",");
                        List<SubCategories> subCategoryList = AppConstants.categoriesList.get(i).getSubCat();
                        for (int j = 0; j < subCategoryList.size(); j++) {
                            for (String idKey : idKeys) {
                                if (subCategoryList.get(j).getId().equals(idKey)) {
                                    AppConstants.categoriesList.get(i).getSubCat().get(j).setIsSubCategorySelected(1);
                                }
                            }
                        }
                    }
                }
                // Copies marked categories into userCategoriesList, skipping ones already present
                // by equals; nothing is copied if that list is null.
                for (Categories category : AppConstants.categoriesList) {
                    if (category.getIsSelected() == 1 && AppConstants.userCategoriesList != null && !AppConstants.userCategoriesList.contains(category)) {
                        AppConstants.userCategoriesList.add(category);
                    }
                }
            }
        } else {
            if (selectedCategoryResponse != null && selectedCategoryResponse.getResponseData() != null)
                DialogManager.showErrorMessageDialog(getContext(), selectedCategoryResponse.getResponseData().getErrormessage());
            callGetCategoriesApi();
        }
    }

    private void callGetCategoriesApi() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String user_token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        ApiUtils.getRetrofit().getCategories(user_token, userId).enqueue((Callback<CategoryResponse>) (Callback) this);
    }

    /**
     * Replaces the shared category list. The selection is applied only when dataNotPresent says a
     * selected-categories reply arrived first, and the flag is then cleared so a later category
     * reply on its own does not reapply it.
     */
    private void parseCategoriesResponse(CategoryResponse categoryResponse) {
        if (categoryResponse != null && categoryResponse.isResponseStatus() && categoryResponse.getResponseData() != null) {
            AppConstants.categoriesList = categoryResponse.getResponseData().getCat();
            if (dataNotPresent) {
                for (int i = 0; i < AppConstants.categoriesList.size(); i++) {
                    for (SelectedCategories selectedCat : selectedCategories) {
                        if (AppConstants.categoriesList.get(i).getId().equals(selectedCat.getMain_cat_id())) {
                            AppConstants.categoriesList.get(i).setIsSelected(1);
                        }
                        String[] idKeys = selectedCat.getSub_cat_id().split(",");
                        List<SubCategories> subCategoryList = AppConstants.categoriesList.get(i).getSubCat();
                        for (int j = 0; j < subCategoryList.size(); j++) {
                            for (String idKey : idKeys) {
                                if (subCategoryList.get(j).getId().equals(idKey)) {
                                    AppConstants.categoriesList.get(i).getSubCat().get(j).setIsSubCategorySelected(1);
                                }
                            }
                        }
                    }
                }
                for (Categories category : AppConstants.categoriesList) {
                    if (category.getIsSelected() == 1 && AppConstants.userCategoriesList != null && !AppConstants.userCategoriesList.contains(category)) {
                        AppConstants.userCategoriesList.add(category);
                    }
                }
                dataNotPresent = false;
            }
        } else if (categoryResponse != null && categoryResponse.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), categoryResponse.getResponseData().getErrormessage());
        }
    }

    /**
     * Also reached from onResponse with a null Throwable; it only dismisses the progress dialog
     * and shows no message.
     */
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }

    /**
     * Restores the alpha set to 0.5 when the attachment popup opened.
     */
    @Override
    public void onDismiss(PopupMenu menu) {
        relativeLayoutHome.setAlpha(1);
    }

    /**
     * This works as a one-way latch. The first click hides the attachment list and restores full
     * alpha, and once attachmentListHidden is true, later clicks do nothing.
     */
    @Override
    public void onClick(View v) {

        if (attachmentListHidden == false) {

            recyclerView_attachment.setVisibility(View.GONE);
            linearLayout.setAlpha(1f);
            recyclerView.setAlpha(1f);
            attachmentListHidden = true;
        }
    }

    /**
     * Only the post's menu button, id menu_post, opens the popup; other views are ignored.
     */
    @Override
    public void onListItemMenuClick(int position, View v) {

        if (v.getId() == R.id.menu_post) {
            showCustomPopupMenu(v);
        }
    }


    @Override
    public void onListItemMenuClick(int position, View v, GetUserTimelineData getPostData) {
    }


    /**
     * Opens the comments screen for the post id, leaving home on the back stack.
     */
    @Override
    public void onListItemCommentsClick(int position, View v, GetPostData getPostData) {
        Fragment fragment = new CommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("postId", getPostData.getPost_id());
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentLayout, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        // Keeps the first bottom-navigation item, home, checked while a screen opened from the
        // feed is shown.
        MainActivity.navView.getMenu().getItem(0).setChecked(true);
    }

    /**
     * Reacts only to the single-post container. The post is serialised to JSON with Gson under
     * "PostData", and the flags tell PostDetailsFragment it came from home, not from a portfolio.
     * The back stack entry is named after the fragment class, so it can be popped by that name.
     */
    @Override
    public void onListItemClick(int position, View v, GetPostData getPostData) {
        if (v.getId() == R.id.lyt_single_post) {
            Fragment fragment = new PostDetailsFragment();
            String postJson = new Gson().toJson(getPostData);

            Bundle bundle = new Bundle();
            bundle.putString("PostData", postJson);
            bundle.putBoolean("isHome", true);
            bundle.putBoolean("isPortfolio", false);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentLayout, fragment);
            transaction.addToBackStack(fragment.getClass().getName());
            transaction.commit();
            MainActivity.navView.getMenu().getItem(0).setChecked(true);

        }
    }

    /**
     * Passes a UserProfile holding only the post owner's id, and sets the static fromPost flag
     * that SearchProfileFragment can read.
     */
    @Override
    public void onPostUserClick(GetPostData getPostData) {
        UserProfile userProfile = new UserProfile();
        userProfile.setUser_id(getPostData.getPost_user_id());
        AppConstants.fromPost = true;
        Fragment fragment = new SearchProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userData", userProfile);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragmentLayout, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * The GetPostData overloads for likes, like, comment and save are empty; the feed's actions
     * arrive through the GetUserTimelineData overloads below.
     */
    @Override
    public void onListItemLikesClick(int position, View v, GetPostData getPostData) {
    }

    @Override
    public void onListItemDoLikeClick(GetPostData getPostData) {
    }

    @Override
    public void onListItemDoCommentClick(GetPostData getPostData, String comment) {
    }

    @Override
    public void onListItemSavePostClick(GetPostData getPostData) {
    }

    /**
     * Each of these three forwards the tapped post to its API call; the matching parser refetches
     * the feed on success.
     */
    @Override
    public void onListItemDoLikeClick(GetUserTimelineData getPostData) {
        callDoLikeUnLikeApi(getPostData);
    }

    @Override
    public void onListItemDoCommentClick(GetUserTimelineData getPostData, String comment) {
        callDoCommentApi(getPostData, comment);
    }

    @Override
    public void onListItemSavePostClick(GetUserTimelineData getPostData) {
        callSaveUnsaveApi(getPostData);
    }

    /**
     * Loads the current user's picture into the given view. The profile's own URL wins and is also
     * saved as user_Profile_Picture; otherwise the saved URL is used, and if both are empty or no
     * profile is loaded the default account drawable is set. Glide.with(this) ties the load to
     * this fragment's lifecycle.
     */
    @Override
    public void setProfilePic(CircleImageView circleImageView) {
        if (AppConstants.userProfile != null && AppConstants.userProfile.getProfile_img_pic() != null) {
            if (!TextUtils.isEmpty(AppConstants.userProfile.getProfile_img_pic())) {
                AppConstants.user_Profile_Picture = AppConstants.userProfile.getProfile_img_pic();
                Glide.with(this)
                        .load(AppConstants.userProfile.getProfile_img_pic())
                        .into(circleImageView);
            } else if (!TextUtils.isEmpty(AppConstants.user_Profile_Picture)) {
                Glide.with(this)
                        .load(AppConstants.user_Profile_Picture)
                        .into(circleImageView);
            } else {
                circleImageView.setImageResource(R.drawable.ic_account_new);
            }
        } else {
            circleImageView.setImageResource(R.drawable.ic_account_new);
        }
    }

    /**
     * Same navigation as the GetPostData overload, but without the view-id check, so every click
     * on a timeline item opens the details.
     */
    @Override
    public void onListItemClick(int position, View v, GetUserTimelineData getPostData) {
        Fragment fragment = new PostDetailsFragment();
        String postJson = new Gson().toJson(getPostData);

        Bundle bundle = new Bundle();
        bundle.putString("PostData", postJson);
        bundle.putBoolean("isHome", true);
        bundle.putBoolean("isPortfolio", false);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentLayout, fragment);
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.commit();
        MainActivity.navView.getMenu().getItem(0).setChecked(true);
    }

    @Override
    public void onPostUserClick(GetUserTimelineData getPostData) {
        UserProfile userProfile = new UserProfile();
        userProfile.setUser_id(getPostData.getPost_user_id());
        AppConstants.fromPost = true;
        Fragment fragment = new SearchProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userData", userProfile);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragmentLayout, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Shows the post's tagged people in a cancelable bottom sheet. requireActivity throws if the
     * fragment is detached; the layout is inflated with a null parent and then set as the dialog
     * content.
     */
    @Override
    public void openBottomSheet(List<TaggedPeople> taggedPeople) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(
                requireActivity());
        View bottomsheetview = getLayoutInflater().inflate(R.layout.bottom_sheet_tagpeople, null);
        bottomSheetDialog.setContentView(bottomsheetview);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        RecyclerView rvTagPeople = bottomsheetview.findViewById(R.id.rvTagPeople);
        TagPeopleAdapter tagPeopleAdapter = new TagPeopleAdapter(getContext(), taggedPeople);
        rvTagPeople.setAdapter(tagPeopleAdapter);
        rvTagPeople.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        bottomSheetDialog.show();
    }

    @Override
    public void onListItemLikesClick(int position, View v, GetUserTimelineData getPostData) {
        // Opens the likes list for the post id, keeping home on the back stack and checked in the
        // bottom navigation.
        Fragment fragment = new LikesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("postId", getPostData.getPost_id());
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragmentLayout, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        MainActivity.navView.getMenu().getItem(0).setChecked(true);
    }

    @Override
    public void onListItemCommentClick(int position, View v, GetUserTimelineData getPostData) {
        Fragment fragment = new CommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("postId", getPostData.getPost_id());
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragmentLayout, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        MainActivity.navView.getMenu().getItem(0).setChecked(true);

    }

    /**
     * Hands the post id, owner name, owner picture, post text and owner id to
     * PersonalCommentFragment as strings; the back stack entry is named after its class, as in
     * onListItemClick.
     */
    @Override
    public void onListPersonalCommentClick(int position, View v, GetUserTimelineData getPostData) {
        Fragment fragment = new PersonalCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("postId", getPostData.getPost_id());
        bundle.putString("postUserName", getPostData.getFullname());
        bundle.putString("postUserPic", getPostData.getProfile_img_pic());
        bundle.putString("postDescription", getPostData.getContent());
        bundle.putString("postUserId", getPostData.getPost_user_id());
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragmentLayout, fragment);
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commit();
        MainActivity.navView.getMenu().getItem(0).setChecked(true);
    }

    /**
     * Sends the current user id and the post id; the reply is handled by
     * parseSaveUnsavePostResponse.
     */
    private void callSaveUnsaveApi(GetUserTimelineData getPostData) {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), getActivity().findViewById(android.R.id.content));
            return;
        }
        String user_token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        String postId = getPostData.getPost_id();
        ApiUtils.getRetrofit().doSaveUnsaveApi(user_token, userId, postId).enqueue((Callback<SaveUnsavePostResponse>) (Callback) this);
    }

    /**
     * Same outcome as the like parser: success drops the list and refetches the feed, a failure
     * with data shows the server message, and a null reply does nothing.
     */
    private void parseSaveUnsavePostResponse(SaveUnsavePostResponse postSaveUnsaveResponse) {
        if (postSaveUnsaveResponse != null && postSaveUnsaveResponse.isResponseStatus() && postSaveUnsaveResponse.getResponseData() != null) {
            getPostDataList = null;
            callGetPostDataApi();
        } else if (postSaveUnsaveResponse != null && postSaveUnsaveResponse.getResponseData() != null) {
            DialogManager.showErrorMessageDialog(getContext(), postSaveUnsaveResponse.getResponseData().getErrormessage());
        }
    }
}
