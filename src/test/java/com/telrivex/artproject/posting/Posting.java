package com.telrivex.artproject.posting;

import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.ServerUsers;
import com.telrivex.artproject.ServerUsers.User;
import com.telrivex.artproject.api.APIClient;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.GetUserTimelineData;
import com.telrivex.artproject.utility.AppConstants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

/** What only the posting tests need: their users' names and feeds, the device's media store, waits. */
final class Posting {

    private static final AtomicInteger COUNT = new AtomicInteger();

    private Posting() {
    }

    /** A signed-up, verified and logged-in user named "<first> Artist<4 digits>". */
    static User newUser(String first) {
        String n = System.nanoTime() + "" + COUNT.incrementAndGet();
        return ServerUsers.newUser(first + " Artist" + n.substring(n.length() - 4));
    }

    /** Stores what the login screen stores, and starts each post with clean shared state. */
    static void signIn(User u) {
        ServerUsers.signIn(u);
        AppConstants.LOCATION = "";
        AppConstants.LOCATION_LAT = "";
        AppConstants.LOCATION_LONG = "";
        AppConstants.tagList = new java.util.ArrayList<>();
        AppConstants.tagListName = new java.util.ArrayList<>();
        com.telrivex.artproject.ui.adapter.TagPostAdapter.myTagList.clear();
        com.telrivex.artproject.ui.adapter.TagPostAdapter.myTagListName.clear();
    }

    /** The user's feed as the server answers it, newest first. */
    static java.util.List<GetUserTimelineData> feed(User u) throws Exception {
        return ApiUtils.getRetrofit().getPostDataApi(u.token, u.id).execute().body().getResponseData().getGetUserFeedDetails();
    }

    /** Runs the main looper until no API call is in flight and their answers have been handled. */
    static void settle() {
        OkHttpClient client = (OkHttpClient) APIClient.getClient().callFactory();
        int[] quiet = {0};
        AppTestSupport.waitUntil("the API calls", () -> {
            boolean idle = client.dispatcher().runningCallsCount() == 0 && client.dispatcher().queuedCallsCount() == 0;
            quiet[0] = idle ? quiet[0] + 1 : 0;
            return quiet[0] >= 5;
        });
    }

    /** The fragment in MainActivity's container, once it is of the given type. */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        T f = ServerUsers.waitForFragment(activity, type);
        settle();
        return f;
    }

    static void click(Fragment f, int id) {
        View v = f.requireView().findViewById(id);
        assertTrue("clickable " + v, v.performClick());
        settle();
    }

    /** Lays the list out on a phone-sized screen and hands back its rows. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        return list;
    }

    static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Registers the device's media store (authority "media") for the whole test. */
    static void installMediaStore() {
        MediaStore.files.clear();
        Robolectric.setupContentProvider(MediaStore.class, "media");
    }

    /** A file on the "device", listed in the media store under a new id. */
    static long deviceFile(String name, String content) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "device" + System.nanoTime());
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        long id = 1000 + COUNT.incrementAndGet();
        MediaStore.files.put(id, file);
        return id;
    }

    /** The picture picker's answer for a media-store picture: a documents-provider URI. */
    static Uri pictureUri(long id) {
        return Uri.parse("content://com.android.providers.media.documents/document/image%3A" + id);
    }

    /** The file picker's answer for a media-store file. */
    static Uri fileUri(long id) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/file"), id);
    }

    /** The host's media store: "_data" and "_display_name" of a file by its id (in the URI or "_id=?"). */
    public static class MediaStore extends ContentProvider {
        static final Map<Long, File> files = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        private static File file(Uri uri, String[] args) {
            String last = uri.getLastPathSegment();
            long id = args != null && args.length > 0 ? Long.parseLong(args[0])
                    : last != null && last.matches("\\d+") ? Long.parseLong(last) : -1;
            return files.get(id);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            File f = file(uri, args);
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "_display_name"});
            if (f != null) {
                cursor.addRow(new Object[]{f.getAbsolutePath(), f.getName()});
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File f = file(uri, null);
            if (f == null) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
