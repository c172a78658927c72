/*
 * Clicks a popup-menu item by id in Robolectric tests. It takes the popup window Robolectric
 * recorded last, searches its content view depth-first for the ListView the menu is drawn in, and
 * clicks the row whose MenuItem has the requested id. If no row matches, the test fails with an
 * AssertionError.
 */
package com.Mivinex.neetaiimspreparation.download;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;


/** Picks an item of the (androidx) popup menu shown last. */
public final class Menus {

    private Menus() {
    }

    public static void pick(int itemId) {
        PopupWindow window = org.robolectric.Shadows.shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        ListView list = listIn(window.getContentView());
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each adapter entry is cast to MenuItem, so this works only on popups whose list
            // adapter returns MenuItem objects, as popup menus do.
            if (((MenuItem) adapter.getItem(i)).getItemId() == itemId) {
                // performItemClick with a null view and the adapter's row id calls the list's
                // item-click listener as a tap on that row would; the loop stops at the first
                // matching id.
                list.performItemClick(null, i, adapter.getItemId(i));
                return;
            }
        }
        throw new AssertionError("no such menu item");
    }

    /**
     * Returns the first ListView found depth-first under v, or null when there is none.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
