/*
 * Hosts the app's main screen: a single fragment container switched by the bottom navigation bar,
 * a toolbar of shared static views, and the start-up network calls. onCreate reads the "from" and
 * "notiSearchID" extras, starts the logo, follow-request and profile requests, and then lets setUI
 * choose the first fragment from "from". Every Retrofit call passes this activity as its callback,
 * and onResponse routes each body to a parser by its runtime type. The follow-request parser
 * starts the notification request, and the two list sizes together drive the badge. The logo
 * parser stores version bounds that drive the Play in-app update flow, and the profile parser
 * downloads a picture that becomes the profile tab icon.
 */
package com.telrivex.artproject.ui.activity.view;

import static com.telrivex.artproject.utility.AppConstants.USER_ACCESS_TOKEN;
import static com.telrivex.artproject.utility.AppConstants.USER_Email;
import static com.telrivex.artproject.utility.AppConstants.USER_ID;
import static com.telrivex.artproject.utility.AppConstants.fromPost;
import static com.telrivex.artproject.utility.AppConstants.max;
import static com.telrivex.artproject.utility.AppConstants.min;
import static com.telrivex.artproject.utility.AppConstants.user_Profile_Picture;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.FollowRequestList;
import com.telrivex.artproject.api.model.NotificationData;
import com.telrivex.artproject.api.model.UserProfile;
import com.telrivex.artproject.api.response.AppLogoResponse;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.FollowRequestListResponse;
import com.telrivex.artproject.api.response.NotificationResponse;
import com.telrivex.artproject.api.response.SelectedCategoryResponse;
import com.telrivex.artproject.api.response.UserProfileResponse;
import com.telrivex.artproject.ui.fragment.view.AddLocationFragment;
import com.telrivex.artproject.ui.fragment.view.BlockUnblockFragment;
import com.telrivex.artproject.ui.fragment.view.CommentsFragment;
import com.telrivex.artproject.ui.fragment.view.CreatePostFragment;
import com.telrivex.artproject.ui.fragment.view.HomeFragment;
import com.telrivex.artproject.ui.fragment.view.LikesFragment;
import com.telrivex.artproject.ui.fragment.view.MainCategoriesFragment;
import com.telrivex.artproject.ui.fragment.view.NewSubcategoriesFragment;
import com.telrivex.artproject.ui.fragment.view.PersonalComUserFragment;
import com.telrivex.artproject.ui.fragment.view.PersonalCommentFragment;
import com.telrivex.artproject.ui.fragment.view.PostDetailsFragment;
import com.telrivex.artproject.ui.fragment.view.PreviewFragment;
import com.telrivex.artproject.ui.fragment.view.PrivacyFragment;
import com.telrivex.artproject.ui.fragment.view.ProfileFragment;
import com.telrivex.artproject.ui.fragment.view.SavedPostFragment;
import com.telrivex.artproject.ui.fragment.view.SearchFragment;
import com.telrivex.artproject.ui.fragment.view.SearchProfileFragment;
import com.telrivex.artproject.ui.fragment.view.SettingFragment;
import com.telrivex.artproject.ui.fragment.view.TagPostFragment;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.SingleShotLocationProvider;
import com.telrivex.artproject.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing Callback<BaseResponse> lets one object answer every request; each call site casts
 * this to the raw Callback type so a Call of a BaseResponse subtype can be enqueued with it, and
 * onResponse uses instanceof to tell the replies apart.
 */
public class MainActivity extends AppCompatActivity implements Callback<BaseResponse> {
    /**
     * Not read or written anywhere in this class; location lookups store their results in
     * addressList and the three address-part fields instead.
     */
    private Location currentLocation;
    /**
     * Holds the fragment most recently built by setUI, the navigation listener or onBackPressed
     * just before it is passed to replaceFragment; each navigation overwrites it.
     */
    private Fragment fragment = null;
    ArtPreferences artPreferences;
    /**
     * Defaults to the empty string so the equals checks in setUI are safe and fall through to
     * HomeFragment when no "from" extra arrived.
     */
    public String from = "";
    /**
     * These toolbar views are static and reassigned in every setUI call, so they are shared by all
     * instances and point at the views of the most recently created MainActivity.
     */
    public static ImageView mImgMenu, mImgDropDown;
    public static ImageView mImgNotification;
    public static TextView mTxtProfileName;
    public static ImageView mImgChat;
    /**
     * User id carried by a notification; the "NotiPortfolio" branch of setUI calls equals on it,
     * so that branch needs this extra to be present.
     */
    public String notiSearchID;
    public static CircleImageView circleImageView;
    /**
     * Written by a download thread in parseUserProfileResponse and read on the UI thread in the
     * posted Runnable; a failed download leaves the previous value in place.
     */
    private Bitmap bit;
    /**
     * The three address parts are filled by the geocoding callbacks; sub-locality and locality
     * carry a trailing ", " so that joining the fields in order gives a comma-separated address,
     * and a part missing from a new lookup keeps its old value.
     */
    String subLocality = "";
    String locatity = "";
    String adminArea = "";

    /**
     * Last coordinates delivered by SingleShotLocationProvider in getLocations; null until the
     * first callback arrives.
     */
    SingleShotLocationProvider.GPSCoordinates location;
    LocationRequest locationRequest;

    public static FrameLayout main_frameLayout;
    public static LinearLayout layout_toolbar;
    public static AppCompatImageView mImgLogo;
    public static NavigationBarView navView;
    public ConstraintLayout rootlayout;
    FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Result of the most recent reverse geocode; both geocoding calls ask for at most one result,
     * so only index 0 is ever read.
     */
    List<Address> addressList;
    public static TextView notificationCount;
    private AppUpdateManager mAppUpdateManager;

    /**
     * Request code passed to every startUpdateFlowForResult call in this class, for both flexible
     * and immediate updates.
     */
    private static final int RC_APP_UPDATE = 11;

    /**
     * Both lists are kept because the badge shows the sum of their sizes; followRequestListList is
     * set first, since only its parser starts the notification request.
     */
    private List<NotificationData> notificationDataList;
    private List<FollowRequestList> followRequestListList;
    /**
     * Registered in onCreate for local broadcasts with the action "TokenReceiver" and unregistered
     * in onDestroy; on receipt it only writes a debug log line.
     */
    private BroadcastReceiver mTokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("receiver", "Got message");
        }

    };

    /**
     * The order matters: preferences are loaded before anything reads tokens, and getExtras must
     * run before setUI because setUI branches on from and notiSearchID.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        artPreferences = ArtPreferences.getInstance(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(mTokenReceiver, new IntentFilter("TokenReceiver"));
        String Email = artPreferences.getPreferencesBody(USER_Email);
        // The stored email is used as a preference key; the value found under it becomes the
        // fallback picture URL that parseUserProfileResponse uses when the server profile has no
        // image.
        AppConstants.user_Profile_Picture = artPreferences.getPreferencesBody(Email);
        getExtras();
        callGetAppLogoApi();
        // A successful reply to this request triggers the notification list request, so the badge
        // is computed only after both replies have arrived.
        callGetFollowRequestListApi();
        // setUI assigns mImgLogo, navView and notificationCount, which the response handlers use.
        // enqueue returns at once, so those handlers run only after onCreate has finished.
        setUI();
        // When from is "updateProfile", setUI has already sent a profile request, so that path
        // issues two; each reply is parsed on its own and the later one decides the tab icon.
        callGetUserProfileApi();
    }

    /**
     * Copies the launch extras into fields; when there are no extras it returns early, leaving
     * from as "" and notiSearchID as null.
     */
    private void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // Stop execution
            return;
        }

        if (extras.containsKey("from")) {
            // The value can be of any extra type; toString turns it into the string that setUI
            // compares against.
            this.from = extras.get("from").toString();
        }

        // Reads the same "from" key again through the Intent, so the result equals what the
        // containsKey branch already stored.
        if (getIntent().hasExtra("from")) {
            from = extras.get("from").toString();
        }

        if (getIntent().hasExtra("notiSearchID")) {
            notiSearchID = getIntent().getStringExtra("notiSearchID");
        }
    }

    /**
     * Called only from parseFollowRequestListResponse; without a connection it shows the
     * no-internet dialog and the badge is left unchanged.
     */
    private void callGetNotificationListApi() {
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }
        // The access token and user id are read fresh from preferences for each request, so a
        // token saved after start-up is picked up by the next call.
        String u_token = artPreferences.getPreferencesBody(USER_ACCESS_TOKEN);
        String u_id = artPreferences.getPreferencesBody(USER_ID);
        Call<NotificationResponse> call;
        call = ApiUtils.getRetrofit().getNotificationList(u_token, u_id);
        call.enqueue((Callback) this);
    }

    /**
     * Shows the combined count on the toolbar badge, capped for display; the null check covers a
     * reply that arrives when setUI has not assigned notificationCount.
     */
    private void setupBadge(int size) {
        if (notificationCount != null) {
            // A zero total hides the badge instead of showing "0"; the visibility checks skip
            // redundant setVisibility calls.
            if (size == 0) {
                if (notificationCount.getVisibility() != View.GONE) {
                    notificationCount.setVisibility(View.GONE);
                }
            } else {
                // The text is clamped at 99: for example 3 follow requests plus 120 notifications
                // gives 123, which is shown as "99".
                notificationCount.setText(String.valueOf(Math.min(size, 99)));
                if (notificationCount.getVisibility() != View.VISIBLE) {
                    notificationCount.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Binds the layout's views into the static fields, wires the bottom bar, and chooses the first
     * fragment from the launch extra; any unknown or empty value opens HomeFragment.
     */
    private void setUI() {
        main_frameLayout = findViewById(R.id.frameLayout);
        navView = findViewById(R.id.bottomNavigationView);
        rootlayout = findViewById(R.id.rootlayout);
        navView.setOnItemSelectedListener(mOnNavigationItemSelectedListener);
        layout_toolbar = findViewById(R.id.linearLayout_toolbar);
        mImgLogo = findViewById(R.id.app_logo);
        mTxtProfileName = findViewById(R.id.txt_profile_name);
        mImgNotification = findViewById(R.id.img_notification);
        notificationCount = findViewById(R.id.cart_badge);
        mImgChat = findViewById(R.id.img_chat);
        mImgDropDown = findViewById(R.id.img_white_drop_down);
        mImgMenu = findViewById(R.id.img_menu);
        circleImageView = findViewById(R.id.profile);
        // The code treats menu index 4 as the profile tab, 2 as search, 1 as categories and 0 as
        // home, so reordering the menu would break every setChecked call in this class.
        navView.getMenu().getItem(4).setIcon(R.drawable.ic_account_nw);
        // A null tint list makes the bar draw icons in their own colours, which the circular
        // profile photo set later depends on.
        navView.setItemIconTintList(null);
        // showLocation uses this client, so getLocation must not be called before setUI has run.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        if (from.equals("updateProfile")) {
            callGetUserProfileApi();
            replaceFragment(new ProfileFragment());
            navView.getMenu().getItem(4).setChecked(true);
        } else if (from.equals("mainCategoriesFragment")) {
            layout_toolbar.setVisibility(View.GONE);
            Fragment subCategoryFragment = new NewSubcategoriesFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("from", "mainCategoriesActivity");
            subCategoryFragment.setArguments(bundle2);
            replaceFragment(subCategoryFragment);
            navView.getMenu().getItem(1).setChecked(true);
        } else if (from.equals("subCategoriesFragment")) {
            layout_toolbar.setVisibility(View.GONE);
            fragment = new MainCategoriesFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("from", "mainActivity");
            fragment.setArguments(bundle2);
            replaceFragment(fragment);
            navView.getMenu().getItem(1).setChecked(true);
        } else if (from.equals("createPost")) {
            layout_toolbar.setVisibility(View.GONE);
            fragment = new AddLocationFragment();
            replaceFragment(fragment);
            navView.getMenu().getItem(0).setChecked(true);
        } else if (from.equals("NotiPortfolio")) {
            layout_toolbar.setVisibility(View.GONE);
            UserProfile userProfile = new UserProfile();
            userProfile.setUser_id(notiSearchID);
            AppConstants.fromPost = true;
            String u_id = artPreferences.getPreferencesBody(USER_ID);
            Fragment fragment = null;
            // The notification's user is compared with the signed-in user: a match opens the
            // user's own ProfileFragment, and any other id opens SearchProfileFragment for that
            // user.
            if (notiSearchID.equals(u_id)) {
                fragment = new ProfileFragment();
            } else {
                fragment = new SearchProfileFragment();
            }
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable("userData", userProfile);
            fragment.setArguments(bundle2);
            // This branch adds the fragment rather than replacing the container, unlike the other
            // branches.
            addFragment(fragment);
            navView.getMenu().getItem(4).setChecked(true);
        } else {
            replaceFragment(new HomeFragment());
        }
        // The notification icon always opens NotificationActivity, whichever fragment is showing.
        mImgNotification.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, NotificationActivity.class));
        });
    }

    /**
     * Entry point for a location lookup; with no connection it shows the no-internet dialog and
     * stops, because reverse geocoding needs the network.
     */
    public void getLocation() {
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }

        // Both fine and coarse permission must already be granted; otherwise it requests both with
        // request code 0 and returns without starting a lookup.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            showLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        }
    }

    private void showLocation() {
        // Checked again because getLastLocation requires it; the && means this returns only when
        // both permissions are denied, so either one alone lets the lookup continue.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The listener is added without an executor, so Play services runs it on the main thread,
        // which is why it can start activities and show results directly.
        fusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {

                // The last known location can be null, for example when no recent fix exists; that
                // case falls back to the settings screen and a single fresh update.
                Location location = task.getResult();
                if (location != null) {
                    Geocoder geocoder = new Geocoder(MainActivity.this, Locale.ENGLISH);
                    try {
                        // This geocoder uses English so the stored address parts come back in
                        // English, whereas getLocations uses the device locale.
                        addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        Log.d("Line1", addressList.get(0).getAddressLine(0));
                        Log.d("Line2", String.valueOf(addressList.get(0).getLocality()));
                        Log.d("Country", addressList.get(0).getCountryName());

                        // An empty result list throws on get(0) in the log lines above, so that
                        // case lands in the catch block and leaves the fields as they were.
                        if (addressList != null) {
                            if (!TextUtils.isEmpty(addressList.get(0).getSubLocality())) {
                                subLocality = addressList.get(0).getSubLocality() + ", ";
                            }

                            if (!TextUtils.isEmpty(addressList.get(0).getLocality())) {
                                locatity = addressList.get(0).getLocality() + ", ";
                            }

                            // The admin area is preferred and the sub-admin area is the fallback;
                            // with sub-locality "A", locality "B" and admin area "C" the fields
                            // become "A, ", "B, " and "C".
                            if (!TextUtils.isEmpty(addressList.get(0).getAdminArea())) {
                                adminArea = addressList.get(0).getAdminArea();
                            } else if (!TextUtils.isEmpty(addressList.get(0).getSubAdminArea())) {
                                adminArea = addressList.get(0).getSubAdminArea();
                            }

                        } else {
                            // When location services are off, the system settings screen is
                            // opened, and a single fresh update is requested whether or not the
                            // user turns them on.
                            if (!isLocationEnabled(getApplicationContext())) {
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getLocations(getApplicationContext());
                                }
                            });
                        }

                    } catch (Exception e) {
                        // Geocoder I/O failures and index errors are printed and swallowed, so the
                        // address fields keep their previous values and nothing is shown to the
                        // user.
                        e.printStackTrace();
                    }
                } else {
                    // Reached when the last known location was null; the recovery is the same as
                    // for a null address list.
                    if (!isLocationEnabled(getApplicationContext())) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getLocations(getApplicationContext());
                        }
                    });
                }
            }
        });
    }

    private boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return LocationManagerCompat.isLocationEnabled(locationManager);
    }

    /**
     * Asks SingleShotLocationProvider for one fix and geocodes it with the device locale; a null
     * fix is ignored and no toast is shown, so only a fully parsed address reports success.
     */
    public void getLocations(Context context) {

        SingleShotLocationProvider.requestSingleUpdate(context, new SingleShotLocationProvider.LocationCallback() {
            @Override
            public void onNewLocationAvailable(SingleShotLocationProvider.GPSCoordinates location) {
                // The coordinates are kept in the field before geocoding, so they remain available
                // even if the address lookup fails.
                MainActivity.this.location = location;
                if (MainActivity.this.location != null) {

                    Geocoder geocoder;
                    geocoder = new Geocoder(MainActivity.this, Locale.getDefault());

                    try {
                        addressList = geocoder.getFromLocation(MainActivity.this.location.latitude, MainActivity.this.location.longitude, 1);
                        Log.d("Line1", addressList.get(0).getAddressLine(0));
                        Log.d("Line2", String.valueOf(addressList.get(0).getLocality()));
                        Log.d("Country", addressList.get(0).getCountryName());

                        // The parsing rules match showLocation, with sub-locality and locality
                        // keeping their trailing separators.
                        if (addressList != null) {
                            if (!TextUtils.isEmpty(addressList.get(0).getSubLocality())) {
                                subLocality = addressList.get(0).getSubLocality() + ", ";
                            }

                            if (!TextUtils.isEmpty(addressList.get(0).getLocality())) {
                                locatity = addressList.get(0).getLocality() + ", ";
                            }

                            if (!TextUtils.isEmpty(addressList.get(0).getAdminArea())) {
                                adminArea = addressList.get(0).getAdminArea();
                            } else if (!TextUtils.isEmpty(addressList.get(0).getSubAdminArea())) {
                                adminArea = addressList.get(0).getSubAdminArea();
                            }

                            // Shown only after the fields have been updated from a non-null
                            // result.
                            Toast.makeText(MainActivity.this, "Location Set Successfully", Toast.LENGTH_SHORT).show();

                        } else {
                            // A null result starts another single update request through this same
                            // method, so the request repeats until a lookup yields an address or
                            // throws.
                            if (!isLocationEnabled(getApplicationContext())) {
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getLocations(getApplicationContext());
                                }
                            });
                        }

                    } catch (Exception e) {
                        // As in showLocation, failures are printed and the existing address fields
                        // are left unchanged.
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Returning true marks the tapped item as selected; returning false, for ids not listed here,
     * leaves the previous selection shown.
     */
    private final NavigationBarView.OnItemSelectedListener mOnNavigationItemSelectedListener = new NavigationBarView.OnItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Each tab builds a new fragment instance, so switching tabs never reuses an earlier
            // fragment's state.
            switch (item.getItemId()) {
                case R.id.nav_categories:
                    layout_toolbar.setVisibility(View.GONE);
                    fragment = new MainCategoriesFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("from", "mainActivity");
                    fragment.setArguments(bundle2);
                    replaceFragment(fragment);
                    return true;
                // The events tab is accepted as selected but leaves the current fragment and
                // toolbar exactly as they are.
                case R.id.nav_events:
                    return true;
                case R.id.nav_home:
                    layout_toolbar.setVisibility(View.VISIBLE);
                    fragment = new HomeFragment();
                    replaceFragment(fragment);
                    return true;
                case R.id.nav_search:
                    // Search shows the toolbar with only the logo and the notification icon; these
                    // visibility changes are not undone by the other tabs, except for the
                    // toolbar's own visibility.
                    circleImageView.setVisibility(View.GONE);
                    mTxtProfileName.setVisibility(View.GONE);
                    mImgDropDown.setVisibility(View.GONE);
                    mImgMenu.setVisibility(View.GONE);
                    mImgLogo.setVisibility(View.VISIBLE);
                    mImgNotification.setVisibility(View.VISIBLE);
                    mImgChat.setVisibility(View.GONE);
                    layout_toolbar.setVisibility(View.VISIBLE);
                    fragment = new SearchFragment();
                    replaceFragment(fragment);
                    return true;
                case R.id.nav_profile:
                    // Categories and profile hide the toolbar because they supply their own
                    // headers; home and search show it.
                    layout_toolbar.setVisibility(View.GONE);
                    fragment = new ProfileFragment();
                    replaceFragment(fragment);
                    return true;
            }
            return false;
        }
    };

    /**
     * Replaces whatever is in fragmentLayout and pushes a back-stack entry named after the
     * fragment's fully qualified class name; onBackPressed reads those names, so every navigation
     * made here grows the back stack.
     */
    public boolean replaceFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragmentLayout, fragment)
                    .addToBackStack(fragment.getClass().getName())
                    .commit();
            // A null fragment is ignored and reported by returning false, with no transaction
            // committed.
            return true;
        }
        return false;
    }

    /**
     * Adds on top of the current fragment, which stays attached underneath, and pushes a
     * back-stack entry named the same way as replaceFragment.
     */
    public boolean addFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragmentLayout, fragment)
                    .addToBackStack(fragment.getClass().getName())
                    .commit();
            return true;
        }
        return false;
    }


    private void callGetFollowRequestListApi() {
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }
        String u_token = artPreferences.getPreferencesBody(USER_ACCESS_TOKEN);
        String u_id = artPreferences.getPreferencesBody(USER_ID);

        Call<FollowRequestListResponse> call;
        // The reply comes back through onResponse as a FollowRequestListResponse.
        call = ApiUtils.getRetrofit().getFollowRequestList(u_token, u_id);
        call.enqueue((Callback) this);
    }

    private void callGetAppLogoApi() {
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }
        // This request sends neither token nor user id; its reply supplies the logo and the
        // version bounds.
        Call<AppLogoResponse> call = ApiUtils.getRetrofit().getAppLogo();
        call.enqueue((Callback) this);
    }

    /**
     * Only a successful reply with data stores the list and continues the chain; a failed or empty
     * reply shows no dialog, and the notification request is not sent.
     */
    private void parseFollowRequestListResponse(FollowRequestListResponse data) {
        if (data != null && data.isResponseStatus()) {
            if (data.getResponseData() != null) {
                followRequestListList = data.getResponseData().getGetFollowRequestUser();
                // Sending this request only from here guarantees that followRequestListList is set
                // when the notification reply is parsed.
                callGetNotificationListApi();
            }
        }
    }

    private void callGetUserProfileApi() {
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }
        String u_token = artPreferences.getPreferencesBody(USER_ACCESS_TOKEN);
        String u_id = artPreferences.getPreferencesBody(USER_ID);
        Call<UserProfileResponse> call;
        call = ApiUtils.getRetrofit().getUserProfile(u_token, u_id);
        call.enqueue((Callback) this);
    }

    /**
     * Stores the first profile entry globally and sets the profile tab icon; the server picture is
     * tried first, then the picture URL saved under the email in preferences, and the default icon
     * is used last.
     */
    private void parseUserProfileResponse(UserProfileResponse data) {
        if (data != null && data.isResponseStatus()) {
            if (data.getResponseData() != null) {
                // Only the first entry of the profile detail list is used; an empty list would
                // throw here.
                AppConstants.userProfile = data.getResponseData().getUserProfileDetails().get(0);
                if (!TextUtils.isEmpty(AppConstants.userProfile.getProfile_img_pic())) {
                    // Download the profile picture and show it as the profile tab icon
                    new Thread() {
                        @Override
                        public void run() {
                            // The download runs on its own thread because Android forbids network
                            // access on the main thread; the result is handed back through
                            // runOnUiThread, since views may only be changed there.
                            try {
                                URL url = new URL(AppConstants.userProfile.getProfile_img_pic());
                                URLConnection connection = url.openConnection();
                                try (InputStream inputStream = connection.getInputStream()) {
                                    // decodeStream returns null for data it cannot decode, and the
                                    // check on the UI thread then skips the icon change.
                                    bit = BitmapFactory.decodeStream(inputStream);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The menu icon must be changed on the UI thread, so the decoded
                            // bitmap is cropped and applied inside this Runnable.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (bit != null) {
                                        Bitmap icon = getCircularBitmap(bit);
                                        BitmapDrawable ob = new BitmapDrawable(getResources(), icon);
                                        navView.getMenu().getItem(4).setIcon(ob);
                                        navView.setItemIconTintList(null);
                                    }
                                }
                            });
                        }
                    }.start();

                } else if (user_Profile_Picture != null && !user_Profile_Picture.equals("")) {
                    // Same download and crop flow as above, using the picture URL that onCreate
                    // loaded from preferences.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                URL url = new URL(user_Profile_Picture);
                                URLConnection connection = url.openConnection();
                                try (InputStream inputStream = connection.getInputStream()) {
                                    bit = BitmapFactory.decodeStream(inputStream);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (bit != null) {
                                        Bitmap icon = getCircularBitmap(bit);
                                        BitmapDrawable ob = new BitmapDrawable(getResources(), icon);
                                        navView.getMenu().getItem(4).setIcon(ob);
                                        navView.setItemIconTintList(null);
                                    }
                                }
                            });
                        }
                    }.start();
                } else {
                    // With no picture from either source, the default account icon is restored,
                    // untinted so it keeps its own colours.
                    navView.getMenu().getItem(4).setIcon(R.drawable.ic_account_nw);
                    navView.setItemIconTintList(null);
                }
            }
        } else {
            // Passes the server's error text when a response body exists, or null when there is no
            // body or no data.
            DialogManager.showErrorMessageDialog(MainActivity.this, data != null && data.getResponseData() != null ? data.getResponseData().getErrormessage() : null);
        }
    }

    /**
     * Crops to a circle whose diameter is the shorter side. For a 300x200 image the output is
     * 200x200 with radius 100 centred at (100,100), and the source is drawn unscaled at the
     * origin, so the leftmost 200 pixels fill the circle and the rest falls outside.
     */
    public static Bitmap getCircularBitmap(Bitmap originalBitmap) {
        Bitmap output;
        Rect rect;
        if (originalBitmap.getWidth() > originalBitmap.getHeight()) {
            output = Bitmap.createBitmap(originalBitmap.getHeight(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            output = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getWidth(), Bitmap.Config.ARGB_8888);
        }
        final Canvas canvas = new Canvas(output);
        // Only this colour's alpha matters: with SRC_IN the later bitmap keeps its own colour
        // wherever the circle is opaque.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        // Source and destination rectangles are equal, so the bitmap is copied pixel for pixel and
        // anything past the square output is clipped.
        rect = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
        float mRadius;
        if (originalBitmap.getWidth() > originalBitmap.getHeight()) {
            // Integer division happens before the float conversion, so an odd side such as 201
            // gives a radius of 100.
            mRadius = originalBitmap.getHeight() / 2;
        } else {
            mRadius = originalBitmap.getWidth() / 2;
        }
        paint.setAntiAlias(true);
        // Clears the output to fully transparent so the corners outside the circle stay
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(mRadius, mRadius, mRadius, paint);
        // SRC_IN keeps the bitmap's pixels only where the circle was drawn, which produces the
        // round crop.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(originalBitmap, rect, rect, paint);
        return output;
    }

    /**
     * Compares the installed versionName with the bounds that parseAppLogoResponse stored: below
     * min asks for an immediate update, below max asks for a flexible one, and otherwise nothing
     * happens. For example, with min "1.2" and max "1.5", installed "1.3" gives flexible and "1.1"
     * gives immediate.
     */
    private void checkversion() {
        try {
            // A bound or installed version that is not a plain number throws
            // NumberFormatException, which the outer catch prints, so no update check is made.
            float minVersion = Float.parseFloat(min);
            float latestVersion = Float.parseFloat(max);
            float installedVersion = 0;
            PackageManager manager = getApplicationContext().getPackageManager();
            try {
                // If the package lookup fails, installedVersion stays 0, which is below any positive
                // min and so leads to the IMMEDIATE flow.
                installedVersion = Float.parseFloat(manager.getPackageInfo(getApplicationContext().getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (installedVersion < minVersion) {
                checkUpdate(false);
            } else if (installedVersion < latestVersion) {

                checkUpdate(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses mAppUpdateManager, which onStart and onResume create, and asks Play for update info
     * before choosing the flow; a flexible check also offers the install snackbar when an update
     * has already been downloaded.
     */
    private void checkUpdate(boolean flexible) {
        if (flexible) {

            mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                                AppUpdateType.FLEXIBLE, MainActivity.this, RC_APP_UPDATE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdate();
                }
            });

        } else {
            // The immediate flow is started only if Play reports an update as available and allows
            // the immediate type; otherwise nothing is shown.
            mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                                AppUpdateType.IMMEDIATE, MainActivity.this, RC_APP_UPDATE);

                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * A new update manager is created on each start, and the install listener is registered on it
     * so flexible downloads can report progress while the activity is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mAppUpdateManager = AppUpdateManagerFactory.create(this);
        mAppUpdateManager.registerListener(installStateUpdatedListener);
    }

    /**
     * Offers the install snackbar as soon as a flexible update finishes downloading, and detaches
     * itself once the update is installed.
     */
    InstallStateUpdatedListener installStateUpdatedListener = new
            InstallStateUpdatedListener() {
                @Override
                public void onStateUpdate(InstallState state) {
                    if (state.installStatus() == InstallStatus.DOWNLOADED) {
                        popupSnackbarForCompleteUpdate();
                    } else if (state.installStatus() == InstallStatus.INSTALLED) {
                        if (mAppUpdateManager != null) {
                            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                        }

                    }
                }
            };

    /**
     * The snackbar stays up until acted on; its Install action calls completeUpdate, which
     * installs the downloaded flexible update and restarts the app.
     */
    private void popupSnackbarForCompleteUpdate() {
        Snackbar snackbar =
                Snackbar.make(
                        findViewById(R.id.rootlayout),
                        "New app is ready!",
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", view -> {
            if (mAppUpdateManager != null) {
                mAppUpdateManager.completeUpdate();
            }
        });

        snackbar.setActionTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }

    /**
     * Paired with the registration in onStart so the listener is not called while the activity is
     * stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mAppUpdateManager != null) {
            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }

    /**
     * Runs after onStart, so the manager normally exists already; the null check creates it if it
     * does not.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAppUpdateManager == null) {
            mAppUpdateManager = AppUpdateManagerFactory.create(this);
        }
        mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // An immediate update that was started earlier and interrupted is resumed here; a
            // failure to start its screen is silently ignored.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    // If an in-app update is already running, resume the update.
                    mAppUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            MainActivity.this,
                            RC_APP_UPDATE);
                } catch (IntentSender.SendIntentException e) {

                }
            }
        });
    }

    /**
     * Unregisters the receiver that onCreate registered, once per activity instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mTokenReceiver);
    }

    /**
     * Chooses the back action from the type of the fragment in fragmentLayout; several cases push
     * a fresh tab fragment with replaceFragment instead of popping, so the back stack grows in
     * those cases, and unknown types fall through to the default behaviour.
     */
    @Override
    public void onBackPressed() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        // On the home fragment, back selects the home tab and asks whether to leave instead of
        // popping.
        if (currentFragment != null && currentFragment instanceof HomeFragment) {
            navView.getMenu().getItem(0).setChecked(true);
            showExitConfirmationDialog();
        } else if (currentFragment != null && currentFragment instanceof ProfileFragment) {
            // Profile and create-post go back to a new home fragment rather than to whatever sits
            // below them on the stack.
            fragment = new HomeFragment();
            replaceFragment(fragment);
            navView.getMenu().getItem(0).setChecked(true);
        } else if (currentFragment != null && currentFragment instanceof CreatePostFragment) {
            fragment = new HomeFragment();
            replaceFragment(fragment);
            navView.getMenu().getItem(0).setChecked(true);
        } else if (currentFragment != null && currentFragment instanceof PreviewFragment) {
            // Preview, tag and location screens simply pop their own entry.
            getSupportFragmentManager().popBackStack();
        } else if (currentFragment != null && currentFragment instanceof TagPostFragment) {
            getSupportFragmentManager().popBackStack();
        } else if (currentFragment != null && currentFragment instanceof AddLocationFragment) {
            getSupportFragmentManager().popBackStack();
        } else if (currentFragment != null && currentFragment instanceof SearchProfileFragment) {
            // The default pop happens first; after that, fromPost decides whether the whole
            // activity is rebuilt or the search tab is re-selected.
            super.onBackPressed();
            if (fromPost) {
                finish();
                // finish and recreate end and rebuild this activity; fromPost is then cleared so
                // the next back press from a search profile takes the other branch.
                recreate();
                navView.getMenu().getItem(0).setChecked(true);
                fromPost = false;
            } else {
                navView.getMenu().getItem(2).setChecked(true);
            }
        } else if (currentFragment != null && currentFragment instanceof PrivacyFragment) {
            // Privacy, block-list and settings screens all return to a new profile fragment and
            // select the profile tab.
            fragment = new ProfileFragment();
            replaceFragment(fragment);
            navView.getMenu().getItem(4).setChecked(true);
        } else if (currentFragment != null && currentFragment instanceof BlockUnblockFragment) {
            fragment = new ProfileFragment();
            replaceFragment(fragment);
            navView.getMenu().getItem(4).setChecked(true);
        } else if (currentFragment != null && currentFragment instanceof SettingFragment) {
            fragment = new ProfileFragment();
            replaceFragment(fragment);
            navView.getMenu().getItem(4).setChecked(true);
        } else if (currentFragment != null && currentFragment instanceof NewSubcategoriesFragment) {
            // Leaving subcategories opens the categories fragment with the same "from" argument
            // that the categories tab uses.
            fragment = new MainCategoriesFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("from", "mainActivity");
            fragment.setArguments(bundle2);
            replaceFragment(fragment);
        } else if (currentFragment != null && currentFragment instanceof CommentsFragment) {
            // Reads the back-stack entry just below the top, whose name is a class name recorded
            // by replaceFragment or addFragment; this needs at least two entries, since index
            // count-2 would be -1 otherwise. With stack [HomeFragment, CommentsFragment] it reads
            // index 0 and returns home.
            String fromfragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 2).getName();
            // A null name, meaning the entry was pushed without a name, also leads back to home.
            if (fromfragment == null) {
                fragment = new HomeFragment();
                replaceFragment(fragment);
                navView.getMenu().getItem(0).setChecked(true);
            } else {
                // The checks use contains on fully qualified names, so SearchProfileFragment does
                // not match ProfileFragment; a non-matching name pops one entry instead of opening
                // a fresh tab.
                if (fromfragment.contains(HomeFragment.class.getName())) {
                    fragment = new HomeFragment();
                    replaceFragment(fragment);
                    navView.getMenu().getItem(0).setChecked(true);
                } else if (fromfragment.contains(SearchFragment.class.getName())) {
                    fragment = new SearchFragment();
                    replaceFragment(fragment);
                    navView.getMenu().getItem(2).setChecked(true);
                } else if (fromfragment.contains(ProfileFragment.class.getName())) {
                    fragment = new ProfileFragment();
                    replaceFragment(fragment);
                    navView.getMenu().getItem(4).setChecked(true);
                } else {
                    getSupportFragmentManager().popBackStack();
                }
            }
        } else if (currentFragment != null && currentFragment instanceof LikesFragment) {
            // Likes follows the same rule as comments: the tab is chosen from the entry below the
            // top, with the same two-entry precondition.
            String fromfragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 2).getName();
            if (fromfragment == null) {
                fragment = new HomeFragment();
                replaceFragment(fragment);
                navView.getMenu().getItem(0).setChecked(true);
            } else {
                if (fromfragment.contains(HomeFragment.class.getName())) {
                    fragment = new HomeFragment();
                    replaceFragment(fragment);
                    navView.getMenu().getItem(0).setChecked(true);
                } else if (fromfragment.contains(SearchFragment.class.getName())) {
                    fragment = new SearchFragment();
                    replaceFragment(fragment);
                    navView.getMenu().getItem(2).setChecked(true);
                } else if (fromfragment.contains(ProfileFragment.class.getName())) {
                    fragment = new ProfileFragment();
                    replaceFragment(fragment);
                    navView.getMenu().getItem(4).setChecked(true);
                } else {
                    getSupportFragmentManager().popBackStack();
                }
            }
        } else if (currentFragment != null && currentFragment instanceof PostDetailsFragment) {
            // Post details uses the same lookup of the entry below the top to decide which tab to
            // reopen.
            String fromfragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 2).getName();
            if (fromfragment == null) {
                fragment = new HomeFragment();
                replaceFragment(fragment);
                navView.getMenu().getItem(0).setChecked(true);
            } else {
                if (fromfragment.contains(HomeFragment.class.getName())) {
                    fragment = new HomeFragment();
                    replaceFragment(fragment);
                    navView.getMenu().getItem(0).setChecked(true);
                } else if (fromfragment.contains(SearchFragment.class.getName())) {
                    fragment = new SearchFragment();
                    replaceFragment(fragment);
                    navView.getMenu().getItem(2).setChecked(true);
                } else if (fromfragment.contains(ProfileFragment.class.getName())) {
                    fragment = new ProfileFragment();
                    replaceFragment(fragment);
                    navView.getMenu().getItem(4).setChecked(true);
                } else {
                    getSupportFragmentManager().popBackStack();
                }
            }
        } else if (currentFragment != null && currentFragment instanceof SavedPostFragment) {
            // Saved posts uses the same lookup of the entry below the top.
            String fromfragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 2).getName();
            if (fromfragment == null) {
                fragment = new HomeFragment();
                replaceFragment(fragment);
                navView.getMenu().getItem(0).setChecked(true);
            } else {
                if (fromfragment.contains(HomeFragment.class.getName())) {
                    fragment = new HomeFragment();
                    replaceFragment(fragment);
                    navView.getMenu().getItem(0).setChecked(true);
                } else if (fromfragment.contains(SearchFragment.class.getName())) {
                    fragment = new SearchFragment();
                    replaceFragment(fragment);
                    navView.getMenu().getItem(2).setChecked(true);
                } else if (fromfragment.contains(ProfileFragment.class.getName())) {
                    fragment = new ProfileFragment();
                    replaceFragment(fragment);
                    navView.getMenu().getItem(4).setChecked(true);
                } else {
                    getSupportFragmentManager().popBackStack();
                }
            }
        } else if (currentFragment != null && currentFragment instanceof PersonalCommentFragment) {
            // This comment screen uses the same lookup of the entry below the top.
            String fromfragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 2).getName();
            if (fromfragment == null) {
                fragment = new HomeFragment();
                replaceFragment(fragment);
                navView.getMenu().getItem(0).setChecked(true);
            } else {
                if (fromfragment.contains(HomeFragment.class.getName())) {
                    fragment = new HomeFragment();
                    replaceFragment(fragment);
                    navView.getMenu().getItem(0).setChecked(true);
                } else if (fromfragment.contains(SearchFragment.class.getName())) {
                    fragment = new SearchFragment();
                    replaceFragment(fragment);
                    navView.getMenu().getItem(2).setChecked(true);
                } else if (fromfragment.contains(ProfileFragment.class.getName())) {
                    fragment = new ProfileFragment();
                    replaceFragment(fragment);
                    navView.getMenu().getItem(4).setChecked(true);
                } else {
                    getSupportFragmentManager().popBackStack();
                }
            }
        } else if (currentFragment != null && currentFragment instanceof PersonalComUserFragment) {
            // This user screen uses the same lookup of the entry below the top.
            String fromfragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 2).getName();
            if (fromfragment == null) {
                fragment = new HomeFragment();
                replaceFragment(fragment);
                navView.getMenu().getItem(0).setChecked(true);
            } else {
                if (fromfragment.contains(HomeFragment.class.getName())) {
                    fragment = new HomeFragment();
                    replaceFragment(fragment);
                    navView.getMenu().getItem(0).setChecked(true);
                } else if (fromfragment.contains(SearchFragment.class.getName())) {
                    fragment = new SearchFragment();
                    replaceFragment(fragment);
                    navView.getMenu().getItem(2).setChecked(true);
                } else if (fromfragment.contains(ProfileFragment.class.getName())) {
                    fragment = new ProfileFragment();
                    replaceFragment(fragment);
                    navView.getMenu().getItem(4).setChecked(true);
                } else {
                    getSupportFragmentManager().popBackStack();
                }
            }
        } else {
            // Any other fragment type, or an empty container, gets the default back handling.
            super.onBackPressed();
        }
    }

    /**
     * Stores the notification list and updates the badge only when both lists are non-null; a
     * failed reply shows the error dialog and leaves the badge as it was.
     */
    private void parseNotificationListResponse(NotificationResponse data) {
        if (data != null && data.isResponseStatus()) {
            if (data.getResponseData() != null) {
                notificationDataList = data.getResponseData().getUserNotificationList();
                if (followRequestListList != null && notificationDataList != null) {
                    // Follow requests and notifications are counted together, and setupBadge caps
                    // the displayed value at 99.
                    setupBadge(followRequestListList.size() + notificationDataList.size());
                }
            }
        } else {
            DialogManager.showErrorMessageDialog(MainActivity.this, data != null && data.getResponseData() != null ? data.getResponseData().getErrormessage() : null);
        }
    }

    /**
     * Asks before leaving; "Yes" sends the user to the home screen without calling finish, so this
     * activity stays in the background.
     */
    private void showExitConfirmationDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage("Do you want to exit?");

        builder1.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // ACTION_MAIN with CATEGORY_HOME opens the device launcher rather than
                        // closing the app.
                        Intent setIntent = new Intent(Intent.ACTION_MAIN);
                        setIntent.addCategory(Intent.CATEGORY_HOME);
                        startActivity(setIntent);

                    }
                });

        builder1.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder1.show();
    }

    /**
     * Unlike the other requests it shows a progress dialog, which onResponse or onFailure
     * dismisses when the call ends.
     */
    private void callGetSelectedCategoriesApi() {
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(MainActivity.this);
        String u_token = artPreferences.getPreferencesBody(USER_ACCESS_TOKEN);
        String u_id = artPreferences.getPreferencesBody(USER_ID);
        Call<SelectedCategoryResponse> call;
        call = ApiUtils.getRetrofit().getSelectedCategories(u_token, u_id);
        call.enqueue((Callback) this);
    }

    /**
     * The response data is fetched but nothing from it is stored in this activity.
     */
    private void parseSelectedCategoriesResponse(SelectedCategoryResponse data) {
        if (data != null && data.isResponseStatus()) {
            data.getResponseData();
        }
    }

    /**
     * The version bounds go into AppConstants before checkversion runs, because checkversion reads
     * min and max from there.
     */
    private void parseAppLogoResponse(AppLogoResponse data) {
        if (data != null && data.isResponseStatus()) {
            if (data.getResponseData() != null) {
                AppConstants.max = data.getResponseData().getMax_version();
                AppConstants.min = data.getResponseData().getMin_version();

                // Triggered on each successful logo reply, so an update prompt can appear whenever
                // this activity is created.
                checkversion();
                // The logo goes into mImgLogo, so setUI must already have assigned it.
                Glide.with(this).load(data.getResponseData().getLogo_url()).into(mImgLogo);

            }
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // The body is null for an unsuccessful HTTP status; instanceof is false for null, so no
        // parser receives it.
        BaseResponse baseResponse = response.body();
        // Dismissed for every reply, whether or not a progress dialog was shown for that request.
        DialogManager.dismissApiProgressDialog();
        // Non-2xx replies do nothing beyond dismissing the dialog; there is no error message for
        // them.
        if (response.isSuccessful()) {
            if (baseResponse instanceof AppLogoResponse) {
                parseAppLogoResponse((AppLogoResponse) baseResponse);
            } else if (baseResponse instanceof SelectedCategoryResponse) {
                parseSelectedCategoriesResponse((SelectedCategoryResponse) baseResponse);
            } else if (baseResponse instanceof UserProfileResponse) {
                parseUserProfileResponse((UserProfileResponse) baseResponse);
            } else if (baseResponse instanceof FollowRequestListResponse) {
                parseFollowRequestListResponse((FollowRequestListResponse) baseResponse);
            } else if (baseResponse instanceof NotificationResponse) {
                parseNotificationListResponse((NotificationResponse) baseResponse);
            } else {
                // A body of an unexpected type is passed to onFailure with a null throwable, which
                // only dismisses the progress dialog.
                onFailure(call, null);
            }
        }
    }

    /**
     * Network or conversion failures only close the progress dialog; no message is shown, and the
     * request is not retried.
     */
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }
}
