/*
 * Stand-in for com.github.dhaval2404.imagepicker.ImagePicker (imagepicker), which is not served
 * here; only the members this app calls. start() opens the system's image picker
 * (ACTION_GET_CONTENT for image/*, or ACTION_PICK from the gallery when no app takes that) with
 * startActivityForResult, so the activity's onActivityResult gets RESULT_OK with the picked image's
 * Uri in getData(), or RESULT_CANCELED. The picker has no crop or resize step: crop(), compress()
 * and maxResultSize() are kept on the builder but the image comes back as picked.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

public class ImagePicker {

    /**
     * Request code of start().
     */
    public static final int REQUEST_CODE = 2404;
    /**
     * Result code of a failed pick; the reason is read with getError.
     */
    public static final int RESULT_ERROR = 64;
    static final String EXTRA_ERROR = "extra.error";

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * @return the reason of a RESULT_ERROR result, or "Unknown Error!" when the result has none
     */
    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error != null ? error : "Unknown Error!";
    }

    public static class Builder {

        private final Activity activity;
        private boolean crop;
        private long maxSizeKb;
        private int maxWidth;
        private int maxHeight;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder crop() {
            this.crop = true;
            return this;
        }

        /**
         * @param maxSize wished largest size of the result in KB
         */
        public Builder compress(int maxSize) {
            this.maxSizeKb = maxSize;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            this.maxWidth = width;
            this.maxHeight = height;
            return this;
        }

        /**
         * Opens the picker; the result arrives in onActivityResult with REQUEST_CODE.
         */
        public void start() {
            Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
            getContent.setType("image/*");
            getContent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                activity.startActivityForResult(getContent, REQUEST_CODE);
                return;
            } catch (ActivityNotFoundException ignored) {
                // No document picker on this device: try the gallery.
            }
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setType("image/*");
            try {
                activity.startActivityForResult(pick, REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "No app found to pick an image", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
