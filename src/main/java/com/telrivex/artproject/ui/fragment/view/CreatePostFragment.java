package com.telrivex.artproject.ui.fragment.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.GetUserTimelineData;
import com.telrivex.artproject.api.model.PostAttachment;
import com.telrivex.artproject.api.model.TaggedPeople;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.adapter.PostAttachmentAdapter;
import com.telrivex.artproject.ui.adapter.TagPostAdapter;
import com.telrivex.artproject.utility.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Compose screen for a post, inside MainActivity: text plus up to five attachments (picture,
 * video, audio, document) in a horizontal list. Tag people opens TagPostFragment, Add location
 * opens AddLocationFragment; both publish their result in AppConstants and pop back here. Preview
 * opens PreviewFragment, which uploads the post. Preview is visible only while there is text or at
 * least one attachment.
 *
 * Arguments: AppConstants.ATTACH_MEDIA_FILES (ArrayList<PostAttachment> picked on the home screen)
 * and "postDetails" (a GetUserTimelineData as JSON, when an own post is edited).
 */
public class CreatePostFragment extends Fragment implements View.OnClickListener, PostAttachmentAdapter.RemoveMedia {

    /**
     * The most attachments one post may carry, the same cap as on the home screen.
     */
    private static final int MAX_ATTACHMENTS = 5;
    private static final int REQUEST_IMAGES = 111;
    private static final int REQUEST_CAMERA = 1111;
    private static final int REQUEST_AUDIO = 1112;
    private static final int REQUEST_DOCUMENT = 1113;
    private static final String STATE_ATTACHMENTS = "createPostAttachments";
    private static final String STATE_PHOTO_PATH = "createPostPhotoPath";
    private static final String STATE_POST_TEXT = "createPostText";
    private static final String STATE_UPDATE_POST = "createPostIsUpdate";

    private View rootView;
    private LinearLayout mLytCamera;
    private LinearLayout mLytImages;
    private LinearLayout mLytAudio;
    private LinearLayout mLytDocument;
    private LinearLayout mLytTagPost;
    private LinearLayout mLytAddLocation;
    private EditText editText;
    private TextView mTxtPreview;
    private TextView mTxtTitle;
    private RecyclerView postAttachmentRecycleview;
    private PostAttachmentAdapter postAttachmentAdapter;
    private ImageView rightScroll;
    private ImageView leftScroll;

    /**
     * Fields, not views, hold the post while the user visits the tag, location and preview
     * screens: this fragment's view is destroyed and rebuilt around each visit.
     */
    private ArrayList<PostAttachment> postAttachmentList = new ArrayList<>();
    private String postText = "";
    private boolean isUpdatePost = false;
    private boolean argumentsRead = false;
    private String currentPhotoPath;

    public CreatePostFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ATTACHMENTS)) {
            ArrayList<PostAttachment> saved = savedInstanceState.getParcelableArrayList(STATE_ATTACHMENTS);
            postAttachmentList = saved != null ? saved : new ArrayList<>();
            currentPhotoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
            postText = savedInstanceState.getString(STATE_POST_TEXT, "");
            isUpdatePost = savedInstanceState.getBoolean(STATE_UPDATE_POST);
            argumentsRead = true;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(STATE_ATTACHMENTS, new ArrayList<>(postAttachmentList));
        outState.putString(STATE_PHOTO_PATH, currentPhotoPath);
        outState.putString(STATE_POST_TEXT, postText);
        outState.putBoolean(STATE_UPDATE_POST, isUpdatePost);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_create_post, container, false);
        // The compose screen has its own header with a back button.
        MainActivity.layout_toolbar.setVisibility(View.GONE);
        if (!argumentsRead) {
            argumentsRead = true;
            getExtras();
        }
        setUI();
        return rootView;
    }

    /**
     * Read once per fragment instance. A new post starts with no tags and no location; an edited
     * post starts with its own text, tags and location.
     */
    private void getExtras() {
        Bundle bundle = getArguments();
        String postDetails = bundle == null ? null : bundle.getString("postDetails");
        TagPostAdapter.myTagList.clear();
        TagPostAdapter.myTagListName.clear();

        if (!TextUtils.isEmpty(postDetails)) {
            isUpdatePost = true;
            GetUserTimelineData postData = null;
            try {
                postData = new Gson().fromJson(postDetails, GetUserTimelineData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (postData != null) {
                fillFromPost(postData);
            }
        } else {
            AppConstants.tagList = new ArrayList<>();
            AppConstants.tagListName = new ArrayList<>();
            AppConstants.LOCATION = "";
            AppConstants.LOCATION_LAT = "";
            AppConstants.LOCATION_LONG = "";
        }

        if (bundle != null && bundle.containsKey(AppConstants.ATTACH_MEDIA_FILES)) {
            ArrayList<PostAttachment> picked = bundle.getParcelableArrayList(AppConstants.ATTACH_MEDIA_FILES);
            if (picked != null) {
                // Copied one by one: the bundle may hold the home screen's own list.
                for (PostAttachment attachment : picked) {
                    if (attachment == null || attachment.getUri() == null) {
                        continue;
                    }
                    String type = attachment.getType();
                    if (TextUtils.isEmpty(type)) {
                        type = resolveMediaType(attachment.getUri(), "image");
                    }
                    if (!addAttachment(type, attachment.getUri())) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * The post text (shown from "content", "title" when that is empty), the tagged people and the
     * location of the post being edited. Its media stay on the server and are not re-sent.
     */
    private void fillFromPost(GetUserTimelineData postData) {
        if (!TextUtils.isEmpty(postData.getContent()) && !TextUtils.isEmpty(postData.getContent().trim())) {
            postText = postData.getContent().trim();
        } else if (!TextUtils.isEmpty(postData.getTitle())) {
            postText = postData.getTitle().trim();
        }

        List<String> tagIds = new ArrayList<>();
        List<String> tagNames = new ArrayList<>();
        if (postData.getTagPeolpeList() != null) {
            for (TaggedPeople taggedPeople : postData.getTagPeolpeList()) {
                if (taggedPeople != null && !TextUtils.isEmpty(taggedPeople.getTag_user_id())) {
                    tagIds.add(taggedPeople.getTag_user_id());
                    tagNames.add(taggedPeople.getTag_user_fullname());
                }
            }
        }
        AppConstants.tagList = tagIds;
        AppConstants.tagListName = tagNames;

        AppConstants.LOCATION = postData.getPost_location() == null ? "" : postData.getPost_location();
        AppConstants.LOCATION_LAT = "";
        AppConstants.LOCATION_LONG = "";
    }

    private void setUI() {
        leftScroll = rootView.findViewById(R.id.left_scroll);
        rightScroll = rootView.findViewById(R.id.right_Scroll);
        editText = rootView.findViewById(R.id.edt_post);
        mTxtPreview = rootView.findViewById(R.id.txt_preview);
        mTxtTitle = rootView.findViewById(R.id.tittle);
        mLytCamera = rootView.findViewById(R.id.lyt_camera);
        mLytImages = rootView.findViewById(R.id.lyt_images);
        mLytAudio = rootView.findViewById(R.id.lyt_audio);
        mLytDocument = rootView.findViewById(R.id.lyt_document);
        mLytTagPost = rootView.findViewById(R.id.lyt_tag_post);
        mLytAddLocation = rootView.findViewById(R.id.lyt_add_location);

        if (isUpdatePost) {
            mTxtTitle.setText("Edit Post");
        }

        postAttachmentRecycleview = rootView.findViewById(R.id.postAttachmentRecycleview);
        postAttachmentRecycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        postAttachmentAdapter = new PostAttachmentAdapter();
        postAttachmentAdapter.setmContext(getContext());
        postAttachmentAdapter.setRemoveMedia(this);
        postAttachmentAdapter.setAttachmentList(postAttachmentList);
        postAttachmentRecycleview.setAdapter(postAttachmentAdapter);
        postAttachmentRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateScrollArrows();
            }
        });
        // The arrows show that more attachments lie off screen, and scroll towards them.
        leftScroll.setOnClickListener(v -> postAttachmentRecycleview.smoothScrollBy(-postAttachmentRecycleview.getWidth() / 2, 0));
        rightScroll.setOnClickListener(v -> postAttachmentRecycleview.smoothScrollBy(postAttachmentRecycleview.getWidth() / 2, 0));

        editText.setText(postText);
        editText.setSelection(editText.getText().length());
        // Grows from zero to full size, pivoting on the top-left corner, over 500 ms.
        final ScaleAnimation scale = new ScaleAnimation(0f, 1.0f, 0f, 1.0f, 0f, 0f);
        scale.setDuration(500);
        scale.setFillAfter(true);
        editText.startAnimation(scale);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                postText = s.toString();
                updatePreviewVisibility();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // MainActivity.onBackPressed takes a compose screen back to the home feed.
        rootView.findViewById(R.id.back_preview).setOnClickListener(view -> getActivity().onBackPressed());
        mTxtPreview.setOnClickListener(view -> openPreview());

        mLytCamera.setOnClickListener(this);
        mLytImages.setOnClickListener(this);
        mLytAudio.setOnClickListener(this);
        mLytDocument.setOnClickListener(this);
        mLytTagPost.setOnClickListener(this);
        mLytAddLocation.setOnClickListener(this);

        updatePreviewVisibility();
        updateScrollArrows();
    }

    /**
     * Preview is hidden only when the text is blank and there are no attachments.
     */
    private void updatePreviewVisibility() {
        if (mTxtPreview == null) {
            return;
        }
        if (postText.trim().length() == 0 && postAttachmentList.size() == 0)
            mTxtPreview.setVisibility(View.GONE);
        else
            mTxtPreview.setVisibility(View.VISIBLE);
    }

    /**
     * Each arrow shows while the list can still scroll that way. Checked after layout, since the
     * list only knows its extent then.
     */
    private void updateScrollArrows() {
        if (postAttachmentRecycleview == null) {
            return;
        }
        postAttachmentRecycleview.post(() -> {
            if (leftScroll == null || rightScroll == null) {
                return;
            }
            if (postAttachmentList.size() == 0) {
                leftScroll.setVisibility(View.GONE);
                rightScroll.setVisibility(View.GONE);
                return;
            }
            leftScroll.setVisibility(postAttachmentRecycleview.canScrollHorizontally(-1) ? View.VISIBLE : View.GONE);
            rightScroll.setVisibility(postAttachmentRecycleview.canScrollHorizontally(1) ? View.VISIBLE : View.GONE);
        });
    }

    private void refreshAttachments() {
        if (postAttachmentAdapter != null) {
            postAttachmentAdapter.setAttachmentList(postAttachmentList);
            postAttachmentAdapter.notifyDataSetChanged();
        }
        updatePreviewVisibility();
        updateScrollArrows();
    }

    /**
     * Adds one attachment unless the post already has MAX_ATTACHMENTS; then the user is told and
     * false is returned.
     */
    private boolean addAttachment(String type, Uri uri) {
        if (uri == null) {
            return true;
        }
        if (postAttachmentList.size() >= MAX_ATTACHMENTS) {
            if (getContext() != null) {
                Toast.makeText(getContext(), "Please upload " + MAX_ATTACHMENTS + " items", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        PostAttachment postAttachment = new PostAttachment();
        postAttachment.setType(type);
        postAttachment.setUri(uri);
        postAttachmentList.add(postAttachment);
        return true;
    }

    /**
     * "video" for video content, otherwise "image" or the given fallback. The MIME type from the
     * content resolver decides; the URI text is the backup.
     */
    private String resolveMediaType(Uri uri, String fallback) {
        String mimeType = null;
        try {
            if (getContext() != null) {
                mimeType = getContext().getContentResolver().getType(uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String text = uri.toString().toLowerCase();
        if ((mimeType != null && mimeType.startsWith("video")) || (mimeType == null && text.contains("video"))) {
            return "video";
        }
        if ((mimeType != null && mimeType.startsWith("image")) || (mimeType == null && text.contains("image"))) {
            return "image";
        }
        return fallback;
    }

    private void openPreview() {
        PreviewFragment previewFragment = new PreviewFragment();
        Bundle bundle = new Bundle();
        // PreviewFragment reads the tags as string array lists and needs a non-null attachment list.
        bundle.putStringArrayList("tagList", AppConstants.tagList == null ? new ArrayList<>() : new ArrayList<>(AppConstants.tagList));
        bundle.putStringArrayList("tagListName", AppConstants.tagListName == null ? new ArrayList<>() : new ArrayList<>(AppConstants.tagListName));
        bundle.putParcelableArrayList(AppConstants.ATTACH_MEDIA_FILES, new ArrayList<>(postAttachmentList));
        bundle.putString(AppConstants.CREATE_POST_TEXT, postText.trim());
        bundle.putBoolean("isUpdatePost", isUpdatePost);
        previewFragment.setArguments(bundle);
        openFragment(previewFragment);
    }

    private void openTagPeople() {
        TagPostFragment tagPostFragment = new TagPostFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.CREATE_POST_TEXT, postText.trim());
        bundle.putParcelableArrayList(AppConstants.ATTACH_MEDIA_FILES, new ArrayList<>(postAttachmentList));
        tagPostFragment.setArguments(bundle);
        openFragment(tagPostFragment);
    }

    /**
     * Stacks the screen over this one; MainActivity pops it on Back, and so do its own buttons.
     */
    private void openFragment(Fragment fragment) {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.fragmentLayout, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    @Override
    public void onClick(View view) {
        boolean isPicker = view == mLytCamera || view == mLytImages || view == mLytAudio || view == mLytDocument;
        if (isPicker && postAttachmentList.size() >= MAX_ATTACHMENTS) {
            Toast.makeText(getContext(), "Please upload " + MAX_ATTACHMENTS + " items", Toast.LENGTH_SHORT).show();
            return;
        }
        if (view == mLytCamera) {
            openCamera();
        } else if (view == mLytImages) {
            // Pictures and videos, several at a time.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startPicker(Intent.createChooser(intent, "Select Picture"), REQUEST_IMAGES);
        } else if (view == mLytAudio) {
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
            startPicker(pickIntent, REQUEST_AUDIO);
        } else if (view == mLytDocument) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startPicker(intent, REQUEST_DOCUMENT);
        } else if (view == mLytTagPost) {
            openTagPeople();
        } else if (view == mLytAddLocation) {
            openFragment(new AddLocationFragment());
        }
    }

    private void startPicker(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            deleteEmptyPhotoFile();
            Toast.makeText(getContext(), "No app found to pick this file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Offers the camera for a photo or a video. A photo is written to a file of this app, handed
     * to the camera through the FileProvider; if no file can be made, the camera's thumbnail is
     * used instead.
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        currentPhotoPath = null;
        try {
            File photoFile = createImageFile();
            Uri photoURI = FileProvider.getUriForFile(getContext(),
                    "com.telrivex.artproject.fileprovider",
                    photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (Exception e) {
            // No file or no FileProvider path for it: the camera then returns only a thumbnail.
            e.printStackTrace();
            deleteEmptyPhotoFile();
        }
        Intent chooserIntent = Intent.createChooser(takePictureIntent, "Choose an action");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{takeVideoIntent});
        startPicker(chooserIntent, REQUEST_CAMERA);
    }

    /**
     * "JPEG_" + yyyyMMdd_HHmmss + "_" + a generated number + ".jpg" in the app's pictures folder.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            storageDir = new File(getContext().getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            deleteEmptyPhotoFile();
            return;
        }
        Uri uri = (data != null) ? data.getData() : null;

        switch (requestCode) {
            case REQUEST_CAMERA:
                addCameraResult(data, uri);
                break;
            case REQUEST_AUDIO:
                addAttachment("audio", uri);
                break;
            case REQUEST_DOCUMENT:
                addAttachment("document", uri);
                break;
            case REQUEST_IMAGES:
                if (data != null && data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    for (int i = 0; i < count; i++) {
                        Uri itemUri = data.getClipData().getItemAt(i).getUri();
                        if (itemUri != null && !addAttachment(resolveMediaType(itemUri, "image"), itemUri)) {
                            break;
                        }
                    }
                } else if (uri != null) {
                    addAttachment(resolveMediaType(uri, "image"), uri);
                }
                break;
            default:
                return;
        }
        refreshAttachments();
    }

    /**
     * A photo written to currentPhotoPath is taken as a file ("camera"); a video the camera
     * returns by URI is "cameraVideo"; a bare thumbnail is saved to a file first.
     */
    private void addCameraResult(@Nullable Intent data, @Nullable Uri uri) {
        File photoFile = currentPhotoPath == null ? null : new File(currentPhotoPath);
        if (photoFile != null && photoFile.exists() && photoFile.length() > 0) {
            addAttachment("camera", Uri.fromFile(photoFile));
            return;
        }
        deleteEmptyPhotoFile();
        if (uri != null) {
            String type = resolveMediaType(uri, "image");
            addAttachment(type.equals("video") ? "cameraVideo" : "camera", uri);
            return;
        }
        if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            try {
                File thumbFile = File.createTempFile("JPEG_thumb_", ".jpg", getContext().getCacheDir());
                OutputStream outputStream = new FileOutputStream(thumbFile);
                try {
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                } finally {
                    outputStream.close();
                }
                addAttachment("camera", Uri.fromFile(thumbFile));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void deleteEmptyPhotoFile() {
        if (currentPhotoPath != null) {
            File file = new File(currentPhotoPath);
            if (file.exists() && file.length() == 0) {
                file.delete();
            }
            currentPhotoPath = null;
        }
    }

    @Override
    public void removeImage(PostAttachment postAttachement) {
        // Attachments are matched by URI, and only the first match is removed.
        for (int i = 0; i < postAttachmentList.size(); i++) {
            Uri uri = postAttachmentList.get(i).getUri();
            if (uri != null && uri.equals(postAttachement.getUri())) {
                postAttachmentList.remove(i);
                break;
            }
        }
        refreshAttachments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views go; the post in the fields stays for when this screen comes back.
        postAttachmentAdapter = null;
        postAttachmentRecycleview = null;
        mTxtPreview = null;
        leftScroll = null;
        rightScroll = null;
    }
}
