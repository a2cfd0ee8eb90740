package com.telrivex.artproject.utility;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telrivex.artproject.dialog.CustomProgressDialog;

import java.lang.ref.WeakReference;

/**
 * The dialogs shown around server calls: one progress dialog at a time while a call runs, and a
 * plain message dialog for the server's error text.
 */
public class DialogManager {

    private static final String TAG = "DialogManager";
    private static final String DEFAULT_ERROR = "Something went wrong. Please try again.";

    /**
     * The progress dialog on screen, if any. Weak, so a destroyed screen is not kept alive.
     */
    private static WeakReference<CustomProgressDialog> progressDialog = new WeakReference<>(null);

    private DialogManager() {
    }

    /**
     * Shows the progress dialog over the screen behind the given context. A second call while it
     * is showing on the same screen keeps the one dialog; a call from another screen moves it
     * there. Nothing is shown when the context belongs to no live activity.
     */
    public static void showApiProgressDialog(Context context) {
        Activity activity = findActivity(context);
        if (!isAlive(activity)) {
            return;
        }
        CustomProgressDialog current = progressDialog.get();
        if (current != null && current.isShowing()) {
            if (findActivity(current.getContext()) == activity) {
                return;
            }
            dismissApiProgressDialog();
        }
        try {
            CustomProgressDialog dialog = new CustomProgressDialog(activity);
            dialog.show();
            progressDialog = new WeakReference<>(dialog);
        } catch (RuntimeException e) {
            // The window may already be gone (e.g. the screen finished meanwhile).
            Log.w(TAG, "progress dialog not shown", e);
            progressDialog = new WeakReference<>(null);
        }
    }

    /**
     * Hides the progress dialog. Safe to call when none is showing.
     */
    public static void dismissApiProgressDialog() {
        CustomProgressDialog dialog = progressDialog.get();
        progressDialog = new WeakReference<>(null);
        if (dialog == null) {
            return;
        }
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (RuntimeException e) {
            // The screen's window was already removed; nothing left to hide.
            Log.w(TAG, "progress dialog not dismissed", e);
        }
    }

    /**
     * Shows the message in a dialog with an OK button. A null or blank message shows a general
     * error text. Without a live activity the message is shown as a toast instead.
     */
    public static void showErrorMessageDialog(Context context, String message) {
        String text = TextUtils.isEmpty(message == null ? null : message.trim()) ? DEFAULT_ERROR : message;
        Activity activity = findActivity(context);
        if (!isAlive(activity)) {
            if (context != null) {
                Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG).show();
            }
            return;
        }
        try {
            new AlertDialog.Builder(activity)
                    .setMessage(text)
                    .setCancelable(true)
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .show();
        } catch (RuntimeException e) {
            Log.w(TAG, "error dialog not shown: " + text, e);
        }
    }

    /**
     * The activity behind a context, unwrapping ContextWrappers; null for an application context.
     */
    static Activity findActivity(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                return null;
            }
            current = base;
        }
        return null;
    }

    static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
