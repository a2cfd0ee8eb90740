/*
 * Screen for composing a post: a text field, a horizontal strip of picked image or video
 * attachments, and rows that open the camera, pickers, tag screen or main screen. The activity
 * owns postAttachmentList and hands it to PostAttachmentAdapter after every change, followed by
 * notifyDataSetChanged. The adapter reports removals back through removeImage. The preview button
 * shows only while the text or the attachment list is non-empty, and this rule is checked again
 * after text edits, picker results and clicks. The preview and tag screens receive the trimmed
 * post text under AppConstants.CREATE_POST_TEXT.
 */
package com.telrivex.artproject.ui.activity.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.PostAttachment;
import com.telrivex.artproject.ui.adapter.PostAttachmentAdapter;
import com.telrivex.artproject.utility.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class CreatePostActivity extends AppCompatActivity implements View.OnClickListener, PostAttachmentAdapter.RemoveMedia{

    private static final int SELECT_PICTURE = 1;
    /**
     * Has the same value as SELECT_PICTURE, so the request code alone cannot tell the image picker
     * from the document picker.
     */
    private static final int PICKFILE_RESULT_CODE = 1;
    private LinearLayout mLytCamera;
    private LinearLayout mLytImages;
    private LinearLayout mLytAudio;
    private LinearLayout mLytDocument;
    private LinearLayout mLytTagPost;
    private LinearLayout mLytAddLocation;
    EditText editText;
    private RecyclerView postAttachmentRecycleview;
    private PostAttachmentAdapter postAttachmentAdapter;
    /**
     * The activity's own attachment list. Every add or remove is followed by passing it to the
     * adapter again.
     */
    private List<PostAttachment> postAttachmentList = new ArrayList<>();
    private ImageView rightScroll;
    private ImageView leftScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_post);
        setUI();
    }

    private void setUI() {

        // When the scroll state changes, reaching the right end (no scroll possible toward
        // positive x) shows leftScroll. Otherwise, being at the left end shows rightScroll.
        // Neither arrow is hidden here; removeImage hides both once the list is empty.
        RecyclerView.OnScrollListener onScrollListener=new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollHorizontally(1)){
                    leftScroll.setVisibility(View.VISIBLE);
                }
                else if (!recyclerView.canScrollHorizontally(-1)){
                    rightScroll.setVisibility(View.VISIBLE);
                }
            }
        };

        leftScroll=findViewById(R.id.left_scroll);
        rightScroll=findViewById(R.id.right_Scroll);
        editText = findViewById(R.id.edt_post);
        mLytCamera = findViewById(R.id.lyt_camera);
        postAttachmentRecycleview=findViewById(R.id.postAttachmentRecycleview);
        // Horizontal and not reversed, so attachments appear left to right in the order they were
        // added.
        postAttachmentRecycleview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        postAttachmentAdapter=new PostAttachmentAdapter();
        // The context is given to the adapter before setAdapter, ahead of any binding.
        postAttachmentAdapter.setmContext(this);
        postAttachmentRecycleview.setAdapter(postAttachmentAdapter);
        postAttachmentRecycleview.setOnScrollListener(onScrollListener);
        postAttachmentAdapter.setRemoveMedia(this);
        mLytImages = findViewById(R.id.lyt_images);
        mLytAudio = findViewById(R.id.lyt_audio);
        mLytDocument = findViewById(R.id.lyt_document);
        mLytTagPost = findViewById(R.id.lyt_tag_post);
        mLytAddLocation = findViewById(R.id.lyt_add_location);
        // Grows the text field from zero to full size in both axes, with the pivot at its top-left
        // corner, over 500 ms. fillAfter keeps the final full size once the animation ends.
        final ScaleAnimation scale = new ScaleAnimation(0f, 1.0f, 0f, 1.0f, 0f, 0f);
        scale.setDuration(500);
        scale.setFillAfter(true);
        editText.startAnimation(scale);

        // Action Listeners
        findViewById(R.id.back_preview).setOnClickListener(view -> onBackPressed());

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the new text s. For example, clearing all text while one attachment remains
                // keeps the preview visible.
                if ((s.length()==0)&&(postAttachmentList.size()<=0))
                    findViewById(R.id.txt_preview).setVisibility(View.GONE);
                else
                    findViewById(R.id.txt_preview).setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.txt_preview).setOnClickListener(view -> {
            Intent intent = new Intent(this, PreviewActivity.class);
            // The text is trimmed, so "  hi " is sent as "hi".
            intent.putExtra(AppConstants.CREATE_POST_TEXT, editText.getText().toString().trim());
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });

        mLytCamera.setOnClickListener(this);
        mLytImages.setOnClickListener(this);
        mLytAudio.setOnClickListener(this);
        mLytDocument.setOnClickListener(this);
        mLytTagPost.setOnClickListener(this);
        mLytAddLocation.setOnClickListener(this);
    }

    public void selectImage(){
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        // If no app can handle the intent, nothing is launched and no result will come back.
        if (galleryIntent.resolveActivity(getPackageManager()) != null)
            startActivityForResult(galleryIntent, SELECT_PICTURE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. A cancelled pick leaves the list and the preview
        // visibility unchanged.
        if (resultCode == RESULT_OK){
            // With RESULT_OK, both the result intent and its URI are dereferenced directly, so
            // both must be non-null.
            Uri uri = data.getData();
            if (uri.toString().contains("image")){
                PostAttachment postAttachment=new PostAttachment();
                postAttachment.setType("image");
                postAttachment.setUri(uri);
                postAttachmentList.add(postAttachment);
                postAttachmentAdapter.setAttachmentList(postAttachmentList);
                postAttachmentAdapter.notifyDataSetChanged();
            }
            else if (uri.toString().contains("video")){
                PostAttachment postAttachment=new PostAttachment();
                postAttachment.setType("video");
                postAttachment.setUri(uri);
                postAttachmentList.add(postAttachment);
                postAttachmentAdapter.setAttachmentList(postAttachmentList);
                postAttachmentAdapter.notifyDataSetChanged();
            }
            // Same visibility rule as the text watcher, applied after the list may have grown.
            if ((postAttachmentList.size()>0)||(editText.length()>0))
                findViewById(R.id.txt_preview).setVisibility(View.VISIBLE);
            else
                findViewById(R.id.txt_preview).setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        if (view == mLytCamera) {
            // Started with startActivity, so a photo taken here does not return through
            // onActivityResult and is not added as an attachment.
            startActivity(new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA));
        } else if (view == mLytImages) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*");
            startActivityForResult(intent, SELECT_PICTURE);
        } else if (view == mLytAudio) {
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);

            // The audio result comes back with request code 1001, but it is handled by the same
            // URI-text check as every other result.
            startActivityForResult(pickIntent, 1001);
        } else if (view == mLytDocument) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("file/*");

            startActivityForResult(intent, PICKFILE_RESULT_CODE);

        } else if (view == mLytTagPost) {
            Intent intent = new Intent(this, TagPostActivity.class);
            intent.putExtra(AppConstants.CREATE_POST_TEXT, editText.getText().toString().trim());
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

        else if (view == mLytAddLocation) {

            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("from", "createPost");
            startActivity(intent);
        }

        // Runs after every click, whichever row was tapped.
        if ((postAttachmentList.size()>0)||(editText.length()>0))
            findViewById(R.id.txt_preview).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.txt_preview).setVisibility(View.GONE);
    }

    @Override
    public void removeImage(PostAttachment postAttachement) {
        // Attachments are matched by URI. The break after removal matters because changing the
        // list and then continuing this for-each would throw a ConcurrentModificationException.
        for (PostAttachment attachment:postAttachmentList)
            if (attachment.getUri().equals(postAttachement.getUri())) {
                postAttachmentList.remove(postAttachement);
                postAttachmentAdapter.setAttachmentList(postAttachmentList);
                postAttachmentAdapter.notifyDataSetChanged();
                // stop iterating: the list was modified
                break;
            }
        // Both scroll arrows are hidden once no attachments remain.
        if (postAttachmentList.size() == 0){
            leftScroll.setVisibility(View.GONE);
            rightScroll.setVisibility(View.GONE);
        }
    }
}
