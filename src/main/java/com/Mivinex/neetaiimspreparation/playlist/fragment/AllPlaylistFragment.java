/*
 * Shows the user's playlists as a tree of AllPlaylistData items, each holding PlaylistModel
 * entries, each holding TopicVideo entries, loaded by GetAllPlayListTask and drawn by
 * AllPlayListAdapter. The fragment hands itself to its host AllPlaylistActivity, and the host then
 * calls onsearch, applyFilter and cancelSearch on it. Search and filter both clear every video's
 * selected flag, mark the videos that match, and rebuild the adapter with true as its last
 * argument. Cancelling rebuilds the adapter with false. All of these walk the one list stored in
 * allPlaylistData, which stays null until the first non-empty result arrives, so a search or
 * filter before then only shows a toast.
 */
package com.Mivinex.neetaiimspreparation.playlist.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.playlist.Adapter.AllPlayListAdapter;
import com.Mivinex.neetaiimspreparation.playlist.AllPlaylistActivity;
import com.Mivinex.neetaiimspreparation.playlist.Model.AllPlaylistData;
import com.Mivinex.neetaiimspreparation.playlist.Model.PlaylistModel;
import com.Mivinex.neetaiimspreparation.playlist.Task.GetAllPlayListTask;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.AllPlayListSuccessListener;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.WatchListItemListener;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;

import java.util.ArrayList;

public class AllPlaylistFragment extends Fragment implements AllPlayListSuccessListener, AllPlaylistActivity.ApplyActionListener,
        WatchListItemListener {
    private RecyclerView recycler_all_playlist;
    private AllPlayListAdapter allPlayListAdapter;
    /**
     * Result of the last non-empty load; search, filter and cancelFilter_Search all read and
     * change the selected flags on this same list, and each adapter is built over it.
     */
    private ArrayList<AllPlaylistData> allPlaylistData;
    private ImageView img_add_user_playlist;
    private TextView txt_add_user_playlist;
    private NestedScrollView scroll_view;
    private String playlistInfo;


    /**
     * Stores playlist_info under the PLAYLIST_INFO argument key, which onCreateView reads back;
     * arguments are kept when the system recreates the fragment, unlike a constructor parameter.
     */
    public static AllPlaylistFragment getInstance(String playlist_info) {
        AllPlaylistFragment allPlaylistFragment = new AllPlaylistFragment();

        Bundle bundle = new Bundle();
        bundle.putString("PLAYLIST_INFO", playlist_info);
        allPlaylistFragment.setArguments(bundle);
        return allPlaylistFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all_playlist, container, false);
        ((AllPlaylistActivity) getActivity()).passVal(this);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            playlistInfo = bundle.getString("PLAYLIST_INFO");
        }
        return rootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // The load below starts only after these views are bound, so allPlaylistData, which
        // touches them, does not run against unset fields.
        if (view != null) {
            recycler_all_playlist = (RecyclerView) view.findViewById(R.id.recycler_all_playlist);
            img_add_user_playlist = (ImageView) view.findViewById(R.id.img_add_user_playlist);
            txt_add_user_playlist = (TextView) view.findViewById(R.id.txt_add_user_playlist);
            scroll_view = (NestedScrollView) view.findViewById(R.id.scroll_view);
            // The empty-state icon and its text both open BaseActivityDashboard, so a tap on
            // either gives the same action.
            img_add_user_playlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), BaseActivityDashboard.class);
                    startActivity(intent);
                }
            });

            txt_add_user_playlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), BaseActivityDashboard.class);
                    startActivity(intent);
                }
            });
        }


        // First load; the task reports back to allPlaylistData on this fragment, which it takes as
        // its listener.
        new GetAllPlayListTask(getContext(), this).execute();

    }

    /**
     * A null or empty result switches to the empty state and leaves allPlaylistData as it was, so
     * an earlier non-empty list stays available to search and filter.
     */
    @Override
    public void allPlaylistData(ArrayList<AllPlaylistData> data) {
        if (data != null && data.size() > 0) {
            this.allPlaylistData = data;
            setAdapter();
        } else {
            img_add_user_playlist.setVisibility(View.VISIBLE);
            txt_add_user_playlist.setVisibility(View.VISIBLE);
            recycler_all_playlist.setVisibility(View.GONE);
            txt_add_user_playlist.setText(LanguageConstants.NoPlaylist);
        }
    }


    /**
     * Shows the full list with false as the adapter's last argument, where onsearch and initFilter
     * pass true. A new adapter and layout manager are made on each call rather than the old ones
     * being updated. Scrolling the outer NestedScrollView to 0,0 returns the screen to the top
     * after a rebuild, for example after cancelSearch.
     */
    private void setAdapter() {
        if (allPlaylistData != null && allPlaylistData.size() > 0) {
            allPlayListAdapter = new AllPlayListAdapter(getContext(), allPlaylistData, this, false);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recycler_all_playlist.setLayoutManager(mLayoutManager);
            recycler_all_playlist.setAdapter(allPlayListAdapter);
            scroll_view.scrollTo(0, 0);

        } else {
            img_add_user_playlist.setVisibility(View.VISIBLE);
            txt_add_user_playlist.setVisibility(View.VISIBLE);
            recycler_all_playlist.setVisibility(View.GONE);
            txt_add_user_playlist.setText(LanguageConstants.NoPlaylist);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Marks every video where the lowercased query is a substring of its topic name, topic id,
     * chapter name, content type name or faculty name, then redraws. Example: "Cell" becomes
     * "cell" and matches a topic named "Cell Division". An empty query matches every video, since
     * every string contains the empty string. Each of those five fields must be non-null, because
     * toLowerCase is called on each.
     */
    @Override
    public void onsearch(String name) {
        Log.d("debug_filter33", "data " + name);

        name = name.toLowerCase();
        // Clears marks left by an earlier search or filter, so only the matches of this query stay
        // selected.
        cancelFilter_Search();

        if (allPlaylistData != null) {
            for (int i = 0; i < allPlaylistData.size(); i++) {

                AllPlaylistData allPlaylistData_item = allPlaylistData.get(i);

                // A null list at any level is skipped rather than treated as an error.
                if (allPlaylistData_item.getPlaylist_data() != null) {
                    for (int j = 0; j < allPlaylistData_item.getPlaylist_data().size(); j++) {

                        PlaylistModel playlistModel = allPlaylistData_item.getPlaylist_data().get(j);

                        if (playlistModel.getPlaylist_content_data() != null) {
                            for (int k = 0; k < playlistModel.getPlaylist_content_data().size(); k++) {

                                TopicVideo topicVideo = playlistModel.getPlaylist_content_data().get(k);
                                String topicMatch = topicVideo.getTopic_name().toLowerCase();
                                String topicIdMatch = topicVideo.getTopic_id().toLowerCase();
                                String chapterMatch = topicVideo.getChapter_name().toLowerCase();
                                String contentMatch = topicVideo.getContent_type_name().toLowerCase();
                                String facultyMatch = topicVideo.getFacultyName().toLowerCase();

                                Log.d("debug_filter:", topicMatch + "\n" + contentMatch);
                                if (topicMatch.contains(name) || contentMatch.contains(name) || topicIdMatch.contains(name)
                                || chapterMatch.contains(name) || facultyMatch.contains(name)) {
                                    Log.d("debug_filter44", "data " + name);
                                    topicVideo.setSelected(true);
                                }

                            }
                        }
                    }
                }
            }

        }
        // The adapter is rebuilt with true rather than the false used in setAdapter; when nothing
        // has loaded yet, the user only gets a toast.
        if (allPlaylistData != null && allPlaylistData.size() > 0) {
            allPlayListAdapter = new AllPlayListAdapter(getContext(), allPlaylistData, this, true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recycler_all_playlist.setLayoutManager(mLayoutManager);
            recycler_all_playlist.setAdapter(allPlayListAdapter);
        } else {
            Toast.makeText(getContext(), LanguageConstants.Noitemplaylist, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void applyFilter(boolean isContent, String value) {
        initFilter(isContent, value);

    }

    /**
     * Restores the full view by rebuilding with false; selected flags from the last search or
     * filter stay set on the videos until the next search or filter clears them.
     */
    @Override
    public void cancelSearch() {
        setAdapter();
    }

    /**
     * value holds names joined by underscores, so "a_b" splits into {"a", "b"}. A video is marked
     * when its content type (isContent true) or its subject name equals any of them, ignoring
     * case. As in onsearch, marks from earlier calls are cleared first.
     */
    private void initFilter(boolean isContent, String value) {
        // A value with no underscore yields a one-element array, so a single name works unchanged.
        String[] values = value.split("_");
        cancelFilter_Search();
        if (allPlaylistData != null) {
            for (int i = 0; i < allPlaylistData.size(); i++) {

                AllPlaylistData allPlaylistData_item = allPlaylistData.get(i);
                if (allPlaylistData_item.getPlaylist_data() != null) {
                    for (int j = 0; j < allPlaylistData_item.getPlaylist_data().size(); j++) {

                        PlaylistModel playlistModel = allPlaylistData_item.getPlaylist_data().get(j);
                        if (playlistModel.getPlaylist_content_data() != null) {
                            for (int k = 0; k < playlistModel.getPlaylist_content_data().size(); k++) {

                                TopicVideo topicVideo = playlistModel.getPlaylist_content_data().get(k);
                                // A video that matches more than one name is just set selected
                                // again. Matching here is exact apart from case, unlike the
                                // substring test in onsearch.
                                for (int l = 0; l < values.length; l++) {
                                    if (isContent) {
                                        if (topicVideo.getContent_type_name().equalsIgnoreCase(values[l])) {
                                            topicVideo.setSelected(true);
                                        }

                                    } else {
                                        if (topicVideo.getSubject_name().equalsIgnoreCase(values[l])) {
                                            topicVideo.setSelected(true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Redraws with the same true flag as onsearch, or shows a toast when no list has loaded.
        if (allPlaylistData != null && allPlaylistData.size() > 0) {
            allPlayListAdapter = new AllPlayListAdapter(getContext(), allPlaylistData, this, true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recycler_all_playlist.setLayoutManager(mLayoutManager);
            recycler_all_playlist.setAdapter(allPlayListAdapter);
        } else {
            Toast.makeText(getContext(), LanguageConstants.Noitemplaylist, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Only true triggers anything; false is ignored. IS_FILTER_APPLY is a static field on
     * AllPlaylistActivity that SubscribePlaylistFragment.onResume also reads and clears, so
     * whichever of the two checks it first consumes it.
     */
    @Override
    public void itemListener(boolean value) {
        if (value) {
            // a pending filter consumes this refresh instead of reloading the list
            if (AllPlaylistActivity.IS_FILTER_APPLY) {
                AllPlaylistActivity.IS_FILTER_APPLY = false;
            } else {
                // Reloads the whole list; the result comes back through allPlaylistData and
                // replaces the stored list only if it is non-empty.
                new GetAllPlayListTask(getContext(), this).execute();
            }
        }

    }

    /**
     * Sets selected to false on every video in allPlaylistData, using the same three-level walk as
     * onsearch; it does nothing when no list has loaded.
     */
    private void cancelFilter_Search() {
        if (allPlaylistData != null) {
            for (int i = 0; i < allPlaylistData.size(); i++) {

                AllPlaylistData allPlaylistData_item = allPlaylistData.get(i);

                if (allPlaylistData_item.getPlaylist_data() != null) {
                    for (int j = 0; j < allPlaylistData_item.getPlaylist_data().size(); j++) {

                        PlaylistModel playlistModel = allPlaylistData_item.getPlaylist_data().get(j);

                        if (playlistModel.getPlaylist_content_data() != null) {
                            for (int k = 0; k < playlistModel.getPlaylist_content_data().size(); k++) {

                                TopicVideo topicVideo = playlistModel.getPlaylist_content_data().get(k);
                                topicVideo.setSelected(false);
                            }
                        }

                    }
                }

            }

        }
    }
}
