/*
 * Shows a preview row for each attachment in a list and lets the user remove it. onBindViewHolder
 * switches on the attachment's type string: "video" and "cameraVideo" resolve the URI to a file
 * path and draw a video thumbnail, "audio" and "document" show a fixed icon, and any other type is
 * decoded as an image bitmap. The getRealPath helpers each resolve a URI to a file path through
 * the MediaStore data column in a different way. Removal goes to the RemoveMedia callback; the
 * adapter never changes attachmentList itself.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.PostAttachment;

import java.io.IOException;
import java.util.List;

public class PostAttachmentAdapter extends RecyclerView.Adapter<PostAttachmentAdapter.PostAttachmentViewHolder> {

    private Context mContext;
    /**
     * Read at bind time and again on each remove tap; it stays null after the no-arg constructor,
     * which getItemCount treats as an empty list.
     */
    List<PostAttachment> attachmentList;
    /**
     * Receives the attachment whose remove icon was tapped; the adapter does not drop the item
     * from its list.
     */
    private RemoveMedia removeMedia;

    public Context getmContext() {
        return mContext;
    }

    public RemoveMedia getRemoveMedia() {
        return removeMedia;
    }

    public void setRemoveMedia(RemoveMedia removeMedia) {
        this.removeMedia = removeMedia;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public List<PostAttachment> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<PostAttachment> attachmentList) {
        this.attachmentList = attachmentList;
    }


    public PostAttachmentAdapter(Context mContext, List<PostAttachment> attachment, RemoveMedia removeMedia) {
        this.mContext = mContext;
        this.attachmentList = attachment;
        this.removeMedia = removeMedia;
    }

    /**
     * Leaves context, list and callback null; binding uses mContext and removal calls removeMedia,
     * so the setters must supply them before rows bind or are tapped.
     */
    public PostAttachmentAdapter() {
    }

    public interface RemoveMedia {
        void removeImage(PostAttachment attachment);
    }

    @NonNull
    @Override
    public PostAttachmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.single_layout_post_attachment, parent, false);

        return new PostAttachmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PostAttachmentViewHolder holder, int position) {
        // Any exception during bind is printed, and the row's preview is cleared. This
        // includes a null type, a bad URI or a failed query.
        try {
            PostAttachment currentObj = attachmentList.get(position);
            // Types are matched as exact, case-sensitive strings, and any type not listed falls
            // through to the image branch.
            if (currentObj.getType().equals("video")) {
                holder.post_attachment_image.setVisibility(View.VISIBLE);
                holder.post_attachment_video.setVisibility(View.GONE);
                // getRealPathFromUri parses a documents-provider ID, so this branch handles
                // document-picker video URIs; MINI_KIND asks for a small thumbnail.
                Bitmap mbit = ThumbnailUtils.createVideoThumbnail(getRealPathFromUri(currentObj.getUri()), MediaStore.Video.Thumbnails.MINI_KIND);
                holder.post_attachment_image.setImageBitmap(mbit);
            } else if (currentObj.getType().equals("cameraVideo")) {
                holder.post_attachment_image.setVisibility(View.VISIBLE);
                holder.post_attachment_video.setVisibility(View.GONE);
                Uri uri = attachmentList.get(position).getUri();
                // Camera captures are looked up by querying their own URI rather than by document
                // ID.
                Bitmap mbit = ThumbnailUtils.createVideoThumbnail(getRealPathFromUriException(uri), MediaStore.Video.Thumbnails.MINI_KIND);
                holder.post_attachment_image.setImageBitmap(mbit);
            } else if (currentObj.getType().equals("audio")) {
                holder.post_attachment_image.setVisibility(View.VISIBLE);
                // Audio attachments always show the fixed waveform drawable, loaded through Glide.
                Glide.with(mContext).load(R.drawable.ic_wave).into(holder.post_attachment_image);
                holder.post_attachment_video.setVisibility(View.GONE);

                Uri uri = attachmentList.get(position).getUri();
                String path = getRealPathFromUriAudio(uri);
            } else if (currentObj.getType().equals("document")) {
                holder.post_attachment_image.setVisibility(View.VISIBLE);
                // Every document shows the fixed PDF icon; getRealPathFromUriDocument catches its
                // own errors, so a failed lookup still leaves the icon in place.
                Glide.with(mContext).load(R.drawable.ic_pdf).into(holder.post_attachment_image);
                Uri uri = attachmentList.get(position).getUri();
                String path = getRealPathFromUriDocument(uri);
                holder.post_attachment_video.setVisibility(View.GONE);

            } else {
                // Images are decoded at full size through the content resolver; an IOException
                // leaves bitmap null, and setting null clears the view.
                holder.post_attachment_image.setVisibility(View.VISIBLE);
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getmContext().getContentResolver(), currentObj.getUri());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                holder.post_attachment_image.setImageBitmap(bitmap);
            }


            // The lambda keeps the bind-time position, so after attachmentList shrinks the rows
            // must be rebound before a tap reads the matching item.
            holder.remove.setOnClickListener(view -> {
                removeMedia.removeImage(attachmentList.get(position));
            });
        }catch (Exception e){
            e.printStackTrace();
            holder.post_attachment_image.setImageDrawable(null);
            // Set again in the catch so a row whose preview failed can still be removed.
            holder.remove.setOnClickListener(view -> {
                removeMedia.removeImage(attachmentList.get(position));
            });
        }

    }



    /**
     * Reads the first row's data column for the given URI itself; the cursor is closed in finally
     * even when the read throws.
     */
    public String getRealPathFromUriException(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = mContext.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            try {
                cursor.moveToFirst();
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                return cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        } else {
            // No cursor from the resolver: fall back to the URI's own path.
            return contentUri.getPath();
        }
    }
    /**
     * Same lookup as getRealPathFromUriException, but with the audio projection.
     */
    public String getRealPathFromUriAudio(Uri contentUri) {
        String[] proj = {MediaStore.Audio.Media.DATA};
        Cursor cursor = mContext.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            try {
                cursor.moveToFirst();
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                return cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        } else {
            // No cursor from the resolver: fall back to the URI's own path.
            return contentUri.getPath();
        }
    }
    /**
     * Only content and file schemes resolve: content URIs read the data column of the first row,
     * file URIs return their path, and any other scheme, an empty result or a query exception
     * yields null.
     */
    public String getRealPathFromUriDocument(Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] proj = {MediaStore.MediaColumns.DATA};
            Cursor cursor = null;
            try {
                cursor = mContext.getContentResolver().query(uri, proj, null, null, null);
                // A null cursor throws here and is caught below, so the method returns null.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }
    /**
     * Turns a documents-provider URI into a MediaStore video lookup: the document ID is split on
     * ':' and its second part is used as the video _ID, so an ID of "video:42" queries _ID=42 in
     * external video storage. An ID without a colon throws ArrayIndexOutOfBoundsException.
     */
    public String getRealPathFromUri(Uri contentUri) {
        String documentId = DocumentsContract.getDocumentId(contentUri);
        String id = documentId.split(":")[1];
        String[] column = {MediaStore.Video.Media.DATA};
        String selection = MediaStore.Video.Media._ID + "=?";
        String[] selectionArgs = {id};
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, column, selection, selectionArgs, null);
        if (cursor != null) {
            try {
                cursor.moveToFirst();
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                return cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        } else {
            // No cursor from the resolver: fall back to the URI's own path.
            return contentUri.getPath();
        }
    }

    @Override
    public int getItemCount() {
        if (attachmentList != null) {
            return attachmentList.size();
        }
        return 0;
    }

    /**
     * Holds the preview image, the remove icon and a video view that the video, audio and document
     * branches hide.
     */
    class PostAttachmentViewHolder extends RecyclerView.ViewHolder {

        private ImageView post_attachment_image, remove;
        private VideoView post_attachment_video;

        public PostAttachmentViewHolder(@NonNull View itemView) {
            super(itemView);
            post_attachment_video = itemView.findViewById(R.id.videoView);
            post_attachment_image = itemView.findViewById(R.id.imageView);
            remove = itemView.findViewById(R.id.remove);
        }
    }

}
