/*
 * Stand-in for com.google.android.gms.location.places.ui.PlaceAutocompleteFragment
 * (play-services-places), which is not served here; only the members this app calls. The app
 * only declares a field of this type and never shows it.
 */
package com.google.android.gms.location.places.ui;

import android.app.Fragment;

/**
 * The search box for places; empty here, as nothing in the app adds it to a screen.
 */
@SuppressWarnings("deprecation")
public class PlaceAutocompleteFragment extends Fragment {
}
