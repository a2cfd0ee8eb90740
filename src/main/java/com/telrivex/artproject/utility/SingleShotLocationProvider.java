package com.telrivex.artproject.utility;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * Asks the system LocationManager for one fresh fix and reports it once, on the main thread.
 * The network provider is used when it is on (quick, coarse permission is enough); otherwise GPS
 * when it is on and fine permission is granted. When neither can be used the callback gets null.
 */
public class SingleShotLocationProvider {

    private static final String TAG = "SingleShotLocation";

    private SingleShotLocationProvider() {
    }

    public interface LocationCallback {
        /**
         * @param location the fix, or null when no provider could be asked
         */
        void onNewLocationAvailable(GPSCoordinates location);
    }

    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static void requestSingleUpdate(final Context context, final LocationCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        LocationManager locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);

        boolean fineGranted = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarseGranted = fineGranted || ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        String provider = null;
        if (locationManager != null) {
            if (coarseGranted && isEnabled(locationManager, LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else if (fineGranted && isEnabled(locationManager, LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            }
        }
        if (provider == null) {
            mainHandler.post(() -> callback.onNewLocationAvailable(null));
            return;
        }

        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onNewLocationAvailable(
                        new GPSCoordinates(location.getLatitude(), location.getLongitude()));
            }
        };
        try {
            locationManager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            Log.w(TAG, "single update refused by " + provider, e);
            mainHandler.post(() -> callback.onNewLocationAvailable(null));
        }
    }

    private static boolean isEnabled(LocationManager locationManager, String provider) {
        try {
            return locationManager.isProviderEnabled(provider);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * A position in degrees.
     */
    public static class GPSCoordinates {
        public double latitude;
        public double longitude;

        public GPSCoordinates(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
