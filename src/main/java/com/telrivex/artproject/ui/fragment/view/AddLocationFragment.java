/*
 * Lets the user fill a location field from the device position and hand it back to the previous
 * screen. Tapping the current-location row runs getLocation, which checks connectivity and
 * permissions. showLocation then tries the last known fix and falls back to getLocations for a
 * single fresh fix when there is no fix or no address. Both paths reverse geocode one address with
 * an English Geocoder, store the coordinates as strings and build the shown text from shared
 * fields. Tapping Done copies that text and the coordinates into static AppConstants fields and
 * pops the back stack.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.SearchResultResponse;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.SingleShotLocationProvider;
import com.telrivex.artproject.utility.Utility;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Retrofit's Callback and the map ready callback, but the only work done on a network
 * reply is closing the progress dialog.
 */
public class AddLocationFragment extends Fragment implements Callback<BaseResponse>, OnMapReadyCallback {

    TextView add_location, location_text;
    LinearLayout lyout_location;
    private ArtPreferences artPreferences;
    private View rootView;
    ImageView back_button;
    FusedLocationProviderClient fusedLocationProviderClient;
    private Location currentLocation;
    List<Address> addressList;
    PlaceAutocompleteFragment placeAutoComplete;
    LocationRequest locationRequest;
    SingleShotLocationProvider.GPSCoordinates location;
    /**
     * Address parts are kept between lookups. Each is overwritten only when the new address has
     * that part, so a part missing from a later result keeps its earlier value. The ", " separator
     * is stored with the first two parts so the display text is a plain concatenation.
     */
    String subLocality = "";
    String locatity = "";
    String adminArea = "";
    private GoogleMap mMap;

    /**
     * Coordinates of the last fix as decimal strings, set by both lookup paths. They stay empty
     * until a fix arrives and are what Done publishes with the text.
     */
    String location_lat = "";
    String location_long = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_add_location, container, false);

        artPreferences = ArtPreferences.getInstance(getContext());
        lyout_location = rootView.findViewById(R.id.lyt_current_location);
        location_text = rootView.findViewById(R.id.location_text);

        add_location = rootView.findViewById(R.id.txt_Done);
        back_button = rootView.findViewById(R.id.back_tag_people);

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getContext());

        // The current-location row is the only trigger for a lookup in this fragment.
        lyout_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLocation();
            }
        });

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared MainActivity toolbar is set to GONE before this screen is popped.
                MainActivity.layout_toolbar.setVisibility(View.GONE);
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        add_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done acts only once a lookup has put non-blank text in location_text; until then
                // the tap does nothing and no value is published. Only the geocoding code writes
                // that text.
                if (!TextUtils.isEmpty(location_text.getText().toString().trim())) {
                    AppConstants.LOCATION_LONG = "";
                    AppConstants.LOCATION_LAT = "";
                    AppConstants.LOCATION = "";
                    // AppConstants fields are static, so these values outlive this fragment after
                    // the pop below.
                    AppConstants.LOCATION = location_text.getText().toString().trim();
                    AppConstants.LOCATION_LAT = location_lat;
                    AppConstants.LOCATION_LONG = location_long;
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        });
        return rootView;
    }

    /**
     * Without a connection it shows the no-internet dialog and stops. If either location
     * permission is missing it asks for both with request code 0 and hides the row. Only when both
     * are already granted does it go on to showLocation.
     */
    public void getLocation() {
        if (!Utility.isConnectedToInternet(getContext())) {
            Utility.showNoInternetDialog(getContext(), rootView.findViewById(android.R.id.content));
            return;
        }
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            lyout_location.setVisibility(View.GONE);
        } else {
            showLocation();
        }
    }

    private void showLocation() {

        // getLastLocation needs a location permission, so the check runs again here; this guard
        // returns only when neither permission is held.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) 
        {
            return;
        }

        // getLastLocation gives a cached fix, which can be null when the device has none; the
        // listener then turns to getLocations for a new one.
        fusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                // A failed task (no Play services) has no result; it is handled like no fix.
                Location location = task.isSuccessful() ? task.getResult() : null;
                if (location != null) {
                    // Locale.ENGLISH asks for address parts in English whatever the device
                    // language; maxResults 1 gives at most one address, read as index 0.
                    Geocoder geocoder = new Geocoder(getContext(), Locale.ENGLISH);
                    try {
                        addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(),
                                1);
                        // Coordinates are stored before the address check, so they change even
                        // when no address is found.
                        location_lat = String.valueOf(location.getLatitude());
                        location_long = String.valueOf(location.getLongitude());
                        // A null or empty result has no address to show: the else branch below
                        // asks for a fresh fix.
                        if (addressList != null && !addressList.isEmpty()) {
                            Log.d("Line1", String.valueOf(addressList.get(0).getAddressLine(0)));
                            Log.d("Line2", String.valueOf(addressList.get(0).getLocality()));
                            Log.d("Country", String.valueOf(addressList.get(0).getCountryName()));

                            // Example: sub-locality Soho, locality London and admin area England
                            // give "Soho, London, England". With no admin area the sub-admin area
                            // is used; with neither, adminArea keeps its earlier value.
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

                            location_text.setText(subLocality + locatity + adminArea);
                        } else {
                            // When location is off, system location settings are opened, and a
                            // fresh fix is still requested at once without waiting for the user to
                            // return.
                            if (!isLocationEnabled(getContext())) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getLocations(getContext());

                                }
                            });
                        }
                    } catch (Exception e) {
                        // Geocoder errors, such as the IOException getFromLocation can throw, end
                        // the lookup here with the shown text unchanged.
                        e.printStackTrace();
                    }
                } else {
                    // No last known location: ask to enable location if needed and request a fresh fix
                    if (!isLocationEnabled(getContext())) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getLocations(getContext());
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks the system LocationManager whether location is switched on; showLocation uses it to
     * decide whether to open settings.
     */
    private boolean isLocationEnabled(Context mContext) {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return LocationManagerCompat.isLocationEnabled(locationManager);
    }

    /**
     * Requests one fresh fix. Unlike showLocation, a successful result here also shows a toast.
     */
    public void getLocations(Context context) {
        // SingleShotLocationProvider passes one GPSCoordinates result to the lambda. The lambda
        // parameter shadows the field, so it is copied into this.location and read from there.
        SingleShotLocationProvider.requestSingleUpdate(context,
                location -> {

                    this.location = location;
                    if (this.location != null) {
                        Geocoder geocoder = new Geocoder(getContext(), Locale.ENGLISH);
                        try {
                            addressList = geocoder.getFromLocation(this.location.latitude, this.location.longitude,
                                    1);
                            // String.valueOf on the double, so a latitude of 51.5 is stored as
                            // "51.5".
                            location_lat = String.valueOf(this.location.latitude);
                            location_long = String.valueOf(this.location.longitude);
                            Log.d("Line1", String.valueOf(addressList.get(0).getAddressLine(0)));
                            Log.d("Line2", String.valueOf(addressList.get(0).getLocality()));
                            Log.d("Country", String.valueOf(addressList.get(0).getCountryName()));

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

                                // Same concatenation as in showLocation, built from the shared
                                // fields; the toast follows only on this path.
                                location_text.setText(subLocality + locatity + adminArea);
                                Toast.makeText(getContext(),"Location Set Successfully",Toast.LENGTH_SHORT).show();
                            } else {
                                if (!isLocationEnabled(getContext())) {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(intent);
                                }
                                // This branch asks for yet another single fix, so the request
                                // repeats until an address list comes back.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getLocations(getContext());

                                    }
                                });
                            }
                        } catch (Exception e) {
                            // On any exception the lookup ends here with no toast and no text
                            // change.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * A body that is not a SearchResultResponse goes to onFailure, which likewise only closes the
     * progress dialog.
     */
    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {
            if (baseResponse instanceof SearchResultResponse) {
                SearchResultResponse searchResultResponse = (SearchResultResponse) baseResponse;
            } else {
                onFailure(call, null);
            }
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
    }
}
