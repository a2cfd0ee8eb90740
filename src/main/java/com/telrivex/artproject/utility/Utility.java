package com.telrivex.artproject.utility;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

/**
 * Connectivity check, the no-connection dialog, and screen size.
 */
public class Utility {

    private static final String TAG = "Utility";
    private static final String NO_INTERNET_TITLE = "No internet connection";
    private static final String NO_INTERNET_MESSAGE = "Please check your internet connection and try again.";

    /**
     * The no-connection dialog on screen, so repeated failures show it only once.
     */
    private static WeakReference<AlertDialog> noInternetDialog = new WeakReference<>(null);

    private Utility() {
    }

    /**
     * True when the system has an active network that is connected. A null context counts as no
     * connection.
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnectedToInternet(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // The active network's state answers directly; the capabilities are the fallback when the
        // system hides it (e.g. for an app in the background).
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null) {
            return info.isConnected();
        }
        Network network = manager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Tells the user there is no connection. Over a live activity (found from the context, or else
     * from the view) it is a dialog whose Retry reloads the screen once the connection is back
     * (the screen's calls run again), and shows the dialog again while it is still missing; Close
     * just hides it. Without a live activity it is a toast. The view may be null.
     */
    public static void showNoInternetDialog(Context context, View view) {
        Activity activity = DialogManager.findActivity(context);
        if (!DialogManager.isAlive(activity) && view != null) {
            activity = DialogManager.findActivity(view.getContext());
        }
        if (!DialogManager.isAlive(activity)) {
            Context toastContext = context != null ? context : (view != null ? view.getContext() : null);
            if (toastContext != null) {
                Toast.makeText(toastContext.getApplicationContext(), NO_INTERNET_TITLE, Toast.LENGTH_LONG).show();
            }
            return;
        }
        AlertDialog showing = noInternetDialog.get();
        if (showing != null && showing.isShowing()) {
            return;
        }
        final Activity host = activity;
        try {
            AlertDialog dialog = new AlertDialog.Builder(host)
                    .setTitle(NO_INTERNET_TITLE)
                    .setMessage(NO_INTERNET_MESSAGE)
                    .setCancelable(true)
                    .setNegativeButton("Close", (d, which) -> d.dismiss())
                    .setPositiveButton("Retry", (d, which) -> {
                        d.dismiss();
                        if (!DialogManager.isAlive(host)) {
                            return;
                        }
                        if (isConnectedToInternet(host)) {
                            host.recreate();
                        } else {
                            host.getWindow().getDecorView().post(() -> showNoInternetDialog(host, null));
                        }
                    })
                    .create();
            dialog.show();
            noInternetDialog = new WeakReference<>(dialog);
        } catch (RuntimeException e) {
            Log.w(TAG, "no-internet dialog not shown", e);
        }
    }

    /**
     * Width of the display in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
