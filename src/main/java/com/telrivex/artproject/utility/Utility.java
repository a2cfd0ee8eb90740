package com.telrivex.artproject.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.view.View;

/**
 * Connectivity check, the no-connection dialog, and screen size.
 */
public class Utility {

    private static final String NO_INTERNET_MESSAGE = "Please check your internet connection and try again.";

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
     * Tells the user there is no connection, in the message dialog the server's errors use. The
     * view, which may be null, gives the screen when the context doesn't.
     */
    public static void showNoInternetDialog(Context context, View view) {
        DialogManager.showErrorMessageDialog(context == null && view != null ? view.getContext() : context,
                NO_INTERNET_MESSAGE);
    }

    /**
     * Width of the display in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
