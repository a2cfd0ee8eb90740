package com.telrivex.artproject.settings;

import static com.telrivex.artproject.ServerUsers.fragment;
import static com.telrivex.artproject.ServerUsers.text;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ui.activity.view.MainActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** What only the settings tests need: the profile menu's screens and the dialogs they show. */
final class SettingsKit {

    private SettingsKit() {
    }

    /** Taps the profile's overflow button and picks a menu item; waits for the screen it opens (if a fragment). */
    static void menu(MainActivity main, int item) {
        fragment(main).getView().findViewById(R.id.menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        popup.getMenu().performIdentifierAction(item, 0);
        AppTestSupport.waitUntil("the menu's screen", () -> true);
    }

    /** The message of the newest dialog on screen, or null. */
    static String dialogText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        View message = dialog.findViewById(android.R.id.message);
        return message instanceof TextView ? text(message) : null;
    }
}
