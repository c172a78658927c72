// Stand-in for Google Places (com.google.android.libraries.places.api.Places), a Google location service that
// can't be had here: the served places version lacks the members the app calls. It keeps whether it was
// initialised and hands out a client that finds no places.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static boolean initialized;

    private Places() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient();
    }
}
