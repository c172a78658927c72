/*
 * Hosts the playlist screens in one frame, with a bottom navigation bar and a toolbar offering
 * search and filter. The playlist and subscribed tabs each replace the frame with a fragment,
 * while the more tab only toggles a card of shortcuts to downloads, watch later and liked videos.
 * Search text and filter results are not handled here. They are forwarded to whichever fragment
 * registered itself through passVal as ApplyActionListener, so that registration must happen
 * before the user searches or filters. isBackpress and IS_SEARCH_APPLY together decide what Back
 * does.
 */
package com.Mivinex.neetaiimspreparation.playlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.download.DownloadActivity;
import com.Mivinex.neetaiimspreparation.playlist.Model.AllPlaylistData;
import com.Mivinex.neetaiimspreparation.playlist.fragment.AllPlaylistFragment;
import com.Mivinex.neetaiimspreparation.playlist.fragment.SubscribePlaylistFragment;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

public class AllPlaylistActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * Extra keys read from the filter result Intent in onActivityResult.
     */
    public static final String FILTER_DATA_KEY = "filter_data_key";
    public static final String IS_TEST_FILTER_KEY = "is_test_filter_key";
    /**
     * True while the search field is open; Back then closes search instead of finishing.
     */
    public boolean IS_SEARCH_APPLY = false;
    public static final int FILTER_REQUEST_CODE = 116;
    /**
     * Static, so it outlives this activity instance; this class only ever sets it to true, after a
     * non-cancelled filter result.
     */
    public static boolean IS_FILTER_APPLY = false;

    private BottomNavigationView navigation;
    private TextView tv_title;
    private CardView card_playeroption;
    private EditText search_text;
    private ImageView playlist_search;
    /**
     * True on the subscribed and more tabs; Back then returns to the playlist tab instead of
     * leaving.
     */
    private boolean isBackpress;
    private String playlistInfo;
    public ArrayList<AllPlaylistData> allPlaylistData;
    /**
     * Set by a fragment through passVal; search, cancel and filter actions call it directly, so a
     * fragment must have registered before any of them.
     */
    private ApplyActionListener applyActionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_all_playlist);

        ImageView btn_back = findViewById(R.id.btn_back);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(LanguageConstants.playlist);

        // May be null when the caller passes no extra; it is handed unchanged to every
        // AllPlaylistFragment created here.
        playlistInfo = getIntent().getStringExtra("PLAYLIST_INFO");

        card_playeroption = findViewById(R.id.card_playeroption);
        ImageView plalist_filter_icon = findViewById(R.id.playlist_filter);

        navigation = findViewById(R.id.navigation);

        LinearLayout linear_playlist_downloads = findViewById(R.id.linear_playlist_downloads);
        LinearLayout linear_playlist_watchlater = findViewById(R.id.linear_playlist_watchlater);
        LinearLayout linear_playlist_likedvideos = findViewById(R.id.linear_playlist_likedvideos);
        LinearLayout linear_playlist_share = findViewById(R.id.linear_playlist_share);

        playlist_search = findViewById(R.id.playlist_search);
        search_text = findViewById(R.id.search_text);

        TextView btn_my_download = findViewById(R.id.btn_my_download);
        TextView watch_later = findViewById(R.id.watch_later);
        TextView like_video = findViewById(R.id.like_video);
        TextView share_content = findViewById(R.id.share_content);

        btn_my_download.setText(LanguageConstants.my_downloads);
        watch_later.setText(LanguageConstants.watch_later);
        like_video.setText(LanguageConstants.like_video);
        share_content.setText(LanguageConstants.share_content);

        // A null tint list lets the menu icons keep their own drawable colours instead of the
        // default tint.
        navigation.setItemIconTintList(null);
        navigation.setOnNavigationItemSelectedListener(this);
        // Tab titles come from LanguageConstants at runtime, replacing the menu resource titles.
        navigation.getMenu().findItem(R.id.navigation_playlist).setTitle(LanguageConstants.playlist);
        navigation.getMenu().findItem(R.id.navigation_subscribed).setTitle(LanguageConstants.subscribed);
        navigation.getMenu().findItem(R.id.navigation_more).setTitle(LanguageConstants.more);

        linear_playlist_downloads.setOnClickListener(this);
        linear_playlist_watchlater.setOnClickListener(this);
        linear_playlist_likedvideos.setOnClickListener(this);
        linear_playlist_share.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        plalist_filter_icon.setOnClickListener(this);
        playlist_search.setOnClickListener(this);

        // The search key is consumed even for empty text, so nothing is searched and the field
        // stays open; other editor actions return false and get default handling.
        search_text.setOnEditorActionListener((v, actionId, event) ->
        {
            if (actionId == EditorInfo.IME_ACTION_SEARCH)
            {
                if (search_text.getText().toString().length() > 0)
                {
                    performSearch(search_text.getText().toString());
                }
                return true;
            }
            return false;
        });

        // Starts on the playlist tab; this transaction goes onto the back stack like every later
        // one.
        loadFragment(AllPlaylistFragment.getInstance(playlistInfo));
    }

    /**
     * Hides the keyboard and drops focus before forwarding, so the results are not covered; the
     * query is passed exactly as typed, without trimming.
     */
    private void performSearch(String text)
    {
        ShowHideKeyborad(false);
        search_text.clearFocus();
        applyActionListener.onsearch(text);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Log.e("DEBUD_BOTTOM_NAVIGATION", getSelectedItem(navigation) + "");
    }

    /**
     * Returns the id of the first checked item, or 0 when none is checked; here it only feeds the
     * log in onResume.
     */
    private int getSelectedItem(BottomNavigationView bottomNavigationView)
    {
        Menu menu = bottomNavigationView.getMenu();
        for (int i = 0; i < bottomNavigationView.getMenu().size(); i++)
        {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.isChecked())
            {
                return menuItem.getItemId();
            }
        }
        return 0;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item)
    {
        // Returning true marks the tapped item as selected, so the more tab becomes the checked
        // item even though it only toggles the card.
        switch (item.getItemId())
        {

            case R.id.navigation_playlist:
                isBackpress = false;
                card_playeroption.setVisibility(View.GONE);
                loadFragment(AllPlaylistFragment.getInstance(playlistInfo));
                return true;
            case R.id.navigation_subscribed:
                isBackpress = true;
                card_playeroption.setVisibility(View.GONE);
                loadFragment(new SubscribePlaylistFragment());
                return true;
            case R.id.navigation_more:
                isBackpress = true;
                // Tapping more again while the card is shown hides it.
                if (card_playeroption.getVisibility() == View.GONE)
                {
                    if (Device_info.isTablet(AllPlaylistActivity.this))
                    {
                        // On tablets the card gets a fixed 550 by 360 pixel size pinned to the
                        // bottom-right corner; on phones the layout file's params are kept.
                        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(550, 360);
                        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        card_playeroption.setLayoutParams(relativeParams);
                    }
                    card_playeroption.setVisibility(View.VISIBLE);
                }
                else
                {
                    card_playeroption.setVisibility(View.GONE);
                }
                return true;
        }
        return false;
    }

    /**
     * Each call replaces the frame's fragment and pushes a back-stack entry. onBackPressed never
     * calls super, so Back does not pop these entries, and finish ends the activity however many
     * there are.
     */
    private void loadFragment(Fragment fragment)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed()
    {
        Log.d("debug_back_stack", getSupportFragmentManager().getBackStackEntryCount() + "");
        // Order matters: the tab check comes before search, so on the subscribed or more tab Back
        // returns to the playlist tab even while search is open.
        if (isBackpress)
        {
            // setSelectedItemId runs the listener above, which resets isBackpress to false and
            // hides the card, so the next Back moves on to the search or finish branch.
            navigation.setSelectedItemId(R.id.navigation_playlist);
            card_playeroption.setVisibility(View.GONE);
            loadFragment(AllPlaylistFragment.getInstance(playlistInfo));
        }
        else if (IS_SEARCH_APPLY)
        {
            // Closing search restores the title and search icon and tells the fragment to drop the
            // query.
            IS_SEARCH_APPLY = false;
            applyActionListener.cancelSearch();
            playlist_search.setImageResource(R.drawable.search);
            search_text.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
        }
        else
        {
            isBackpress = false;
            finish();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_back:
                // The toolbar back button shares the same three-step Back logic.
                onBackPressed();
                break;
            case R.id.linear_playlist_downloads:
                startActivity(new Intent(AllPlaylistActivity.this, DownloadActivity.class));
                break;
            case R.id.linear_playlist_watchlater:
                Intent intentWatchLater = new Intent(AllPlaylistActivity.this, WatchLaterActivity.class);
                // The watch later and liked video screens receive play_list_activity_task values 1
                // and 2 respectively.
                intentWatchLater.putExtra("play_list_activity_task", 1);
                startActivity(intentWatchLater);
                break;
            case R.id.linear_playlist_likedvideos:
                Intent intentLikedVideos = new Intent(AllPlaylistActivity.this, LikedVideoActivity.class);
                intentLikedVideos.putExtra("play_list_activity_task", 2);
                startActivity(intentLikedVideos);
                break;
            case R.id.playlist_filter:
                // Hides the more card before opening the filter screen; the result arrives in
                // onActivityResult under FILTER_REQUEST_CODE.
                card_playeroption.setVisibility(View.GONE);
                startActivityForResult(new Intent(AllPlaylistActivity.this, FilterPlaylistActivity.class), FILTER_REQUEST_CODE);
                break;
            case R.id.playlist_search:
                // The field's visibility, not IS_SEARCH_APPLY, decides whether this tap opens or
                // closes search.
                if (search_text.getVisibility() == View.GONE)
                {
                    playlist_search.setImageResource(R.drawable.cross_white);
                    IS_SEARCH_APPLY = true;
                    tv_title.setVisibility(View.GONE);
                    search_text.setVisibility(View.VISIBLE);
                    search_text.setText("");
                    // Focus is requested before the keyboard is shown because showSoftInput acts
                    // on the focused view.
                    search_text.setFocusable(true);
                    search_text.requestFocus();
                    tv_title.setVisibility(View.GONE);
                    ShowHideKeyborad(true);
                }
                else
                {
                    ShowHideKeyborad(false);
                    playlist_search.setImageResource(R.drawable.search);
                    IS_SEARCH_APPLY = false;
                    search_text.setVisibility(View.GONE);
                    tv_title.setVisibility(View.VISIBLE);
                    applyActionListener.cancelSearch();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen leaves the current filters unchanged; any other result code
        // counts as applied, and data must then be non-null.
        if (resultCode == RESULT_CANCELED)
        {
            return;
        }
        if (requestCode == FILTER_REQUEST_CODE)
        {
            // isTestFilter defaults to false when the extra is absent; filterData may be null and
            // is forwarded as is.
            boolean isTestFilter = data.getBooleanExtra(IS_TEST_FILTER_KEY, false);
            String filterData = data.getStringExtra(FILTER_DATA_KEY);
            Log.d("debug_filter", isTestFilter + "");
            Log.d("debug_filter", "data " + filterData);
            applyActionListener.applyFilter(isTestFilter, filterData);
            IS_FILTER_APPLY = true;
        }
    }

    /**
     * Called by a fragment to become the target of search, cancel and filter events; a later call
     * replaces the earlier listener.
     */
    public void passVal(ApplyActionListener applyActionListener)
    {
        this.applyActionListener = applyActionListener;
    }

    /**
     * Implemented by the hosted fragment; filterUlr receives the FILTER_DATA_KEY string from the
     * filter result.
     */
    public interface ApplyActionListener
    {
        void applyFilter(boolean isTestFilter, String filterUlr);

        void onsearch(String query);

        void cancelSearch();
    }

    /**
     * Showing needs the field to hold focus, while hiding uses the field's window token, so it
     * closes the keyboard whichever view in that window has focus.
     */
    private void ShowHideKeyborad(boolean isShow)
    {
        if (isShow)
        {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(search_text, 0);
        }
        else
        {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(search_text.getWindowToken(), 0);
        }
    }
}
