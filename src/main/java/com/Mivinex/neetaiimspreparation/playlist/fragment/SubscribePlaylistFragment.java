/*
 * Shows the user's subscribed playlists as a flat list of PlaylistModel entries, loaded by
 * GetSubscribelistTask and drawn with AllPlayListItemAdapter in mode "2". Each resume reloads the
 * list unless AllPlaylistActivity's static IS_FILTER_APPLY flag is set; in that case the flag is
 * cleared and the current list is kept. The host activity reaches this fragment through
 * ApplyActionListener, but only applyFilter does anything here. It marks videos in playlistData by
 * content type or subject name and rebuilds the adapter with true as its last argument.
 */
package com.Mivinex.neetaiimspreparation.playlist.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.playlist.Adapter.AllPlayListItemAdapter;
import com.Mivinex.neetaiimspreparation.playlist.AllPlaylistActivity;
import com.Mivinex.neetaiimspreparation.playlist.Model.PlaylistModel;
import com.Mivinex.neetaiimspreparation.playlist.Task.GetSubscribelistTask;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.PlayListSuccessListener;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;

import java.util.ArrayList;

public class SubscribePlaylistFragment extends Fragment implements PlayListSuccessListener, AllPlaylistActivity.ApplyActionListener {
    private RecyclerView recycler_subcsribe_playlist;
    private AllPlayListItemAdapter allPlayListAdapter;
    private ImageView img_add_user_playlist;
    private TextView txt_add_user_playlist;
    /**
     * Kept from onAttach for the task started in onResume.
     */
    private Context context;
    ArrayList<PlaylistModel> playlistData;

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_subscribe_playlist, container, false);
        ((AllPlaylistActivity) getActivity()).passVal(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // allPlaylistData and initFilter use these views. The load starts in onResume, which runs
        // after this method, so the views are bound before a result can arrive.
        recycler_subcsribe_playlist = (RecyclerView) view.findViewById(R.id.recycler_subcsribe_playlist);
        img_add_user_playlist = (ImageView) view.findViewById(R.id.img_add_user_playlist);
        txt_add_user_playlist = (TextView) view.findViewById(R.id.txt_add_user_playlist);
    }

    @Override
    public void allPlaylistData(final ArrayList<PlaylistModel> earningHistories) {
        if (earningHistories.size() > 0) {
            playlistData = earningHistories;
            // The adapter gets mode "2" and false here; initFilter rebuilds it with true.
            allPlayListAdapter = new AllPlayListItemAdapter(getContext(), earningHistories, "2", false);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recycler_subcsribe_playlist.setLayoutManager(mLayoutManager);
            recycler_subcsribe_playlist.setAdapter(allPlayListAdapter);
            img_add_user_playlist.setVisibility(View.GONE);
            txt_add_user_playlist.setVisibility(View.GONE);
        } else {
            playlistData = earningHistories;
            // Clearing the adapter removes rows left over from an earlier non-empty load.
            recycler_subcsribe_playlist.setAdapter(null);
            img_add_user_playlist.setVisibility(View.VISIBLE);
            txt_add_user_playlist.setText(LanguageConstants.Nosubscribed);
            txt_add_user_playlist.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // a pending filter consumes this resume instead of reloading the list
        if (AllPlaylistActivity.IS_FILTER_APPLY) {
            AllPlaylistActivity.IS_FILTER_APPLY = false;
        } else {
            // Uses the context stored in onAttach; the result arrives in allPlaylistData.
            new GetSubscribelistTask(context, this).execute();
        }
    }

    /**
     * Search is not handled in this tab; the call is accepted and ignored.
     */
    @Override
    public void onsearch(String name) {

    }

    @Override
    public void applyFilter(boolean isContent, String value) {

        initFilter(isContent, value);
    }

    @Override
    public void cancelSearch() {

    }

    /**
     * Uses the same matching as AllPlaylistFragment.initFilter, one nesting level shallower. Marks
     * from earlier calls are cleared first.
     */
    private void initFilter(boolean isContent, String value) {


        String[] values = value.split("_");

        // Before the first result arrives, playlistData is null, so the filter does nothing and no
        // toast is shown.
        if (playlistData != null) {
            for (int i = 0; i < playlistData.size(); i++) {
                PlaylistModel playlistModel = playlistData.get(i);

                if (playlistModel.getPlaylist_content_data() != null) {
                    for (int k = 0; k < playlistModel.getPlaylist_content_data().size(); k++) {

                        TopicVideo topicVideo = playlistModel.getPlaylist_content_data().get(k);
                        // Each video is reset just before it is tested, so one pass both clears
                        // old marks and sets the new ones.
                        topicVideo.setSelected(false);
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

            if (playlistData != null && playlistData.size() > 0) {
                allPlayListAdapter = new AllPlayListItemAdapter(getContext(), playlistData, "2", true);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                recycler_subcsribe_playlist.setLayoutManager(mLayoutManager);
                recycler_subcsribe_playlist.setAdapter(allPlayListAdapter);
            } else {
                Toast.makeText(getContext(), LanguageConstants.Noitemplaylist, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
