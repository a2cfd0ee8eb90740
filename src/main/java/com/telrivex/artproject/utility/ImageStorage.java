package com.telrivex.artproject.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Keeps images in the app's private storage.
 */
public class ImageStorage {

    private static final String TAG = "ImageStorage";
    /**
     * Folder under the app's private files, e.g. /data/data/&lt;package&gt;/app_imageDir.
     */
    static final String IMAGE_DIR = "imageDir";

    private ImageStorage() {
    }

    /**
     * Writes the bitmap to imageDir under the given name, replacing a file of that name. A name
     * ending in ".png" or ".webp" is written in that format, any other as JPEG; a name without an
     * extension gets ".jpg". A null bitmap writes nothing; a blank name gets a time-based one.
     */
    public static void saveInternalStorage(Context context, Bitmap bitmap, String imageName) {
        if (context == null || bitmap == null) {
            return;
        }
        String name = TextUtils.isEmpty(imageName) ? "image_" + System.currentTimeMillis() : imageName;
        // A name taken from a URI may carry path separators.
        name = name.replace(File.separatorChar, '_').replace(':', '_');

        String lower = name.toLowerCase(Locale.ROOT);
        Bitmap.CompressFormat format;
        if (lower.endsWith(".png")) {
            format = Bitmap.CompressFormat.PNG;
        } else if (lower.endsWith(".webp")) {
            format = Bitmap.CompressFormat.WEBP;
        } else {
            format = Bitmap.CompressFormat.JPEG;
            if (!lower.endsWith(".jpg") && !lower.endsWith(".jpeg")) {
                name = name + ".jpg";
            }
        }

        File directory = context.getDir(IMAGE_DIR, Context.MODE_PRIVATE);
        File file = new File(directory, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
            out.flush();
        } catch (IOException e) {
            Log.e(TAG, "could not save " + file, e);
        }
    }
}
