/*
 * Shows the items of one playlist whose id and title arrive as intent extras. Each onResume starts
 * GetPlaylistitemTask for that id, with the activity as listener, and allPlaylistData binds the
 * first entry's first playlist content to a PlaylistItemAdapter. An empty result at any level
 * shows the empty-state image and text instead of the list.
 */
package com.Mivinex.neetaiimspreparation.playlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.playlist.Adapter.PlaylistItemAdapter;
import com.Mivinex.neetaiimspreparation.playlist.Model.AllPlaylistData;
import com.Mivinex.neetaiimspreparation.playlist.Task.GetPlaylistitemTask;
import com.Mivinex.neetaiimspreparation.playlist.interfaces.AllPlayListSuccessListener;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import java.util.ArrayList;

public class SinglePlaylistitem extends AppCompatActivity implements AllPlayListSuccessListener {
    private TextView txt_add_user_playlist;
    /**
     * Remains null when the "playlist_id" extra is absent, and is passed to the task as it is.
     */
    private String playlist_id;
    private String playlist_title;
    private RecyclerView recycler_singleplaylist_item;
    private ImageView img_add_user_playlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreventScreenCapture preventScreenCapture=new PreventScreenCapture(this);
        setContentView(R.layout.activity_single_plalistitem);
        recycler_singleplaylist_item=findViewById(R.id.recycler_singleplaylist_item);
        txt_add_user_playlist=findViewById(R.id.txt_add_user_playlist);
        img_add_user_playlist=findViewById(R.id.img_add_user_playlist);
        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        txt_add_user_playlist.setText(LanguageConstants.Noitemplaylist);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("playlist_category")) {
                String playlist_category = getIntent().getStringExtra("playlist_category");
            }
            if (intent.hasExtra("playlist_title")) {
                playlist_title = getIntent().getStringExtra("playlist_title");
            }
            if (intent.hasExtra("playlist_id")) {
                playlist_id = getIntent().getStringExtra("playlist_id");
            }

        }
        // When no title extra was sent, setText receives null and the title shows as empty text.
        tv_title.setText(playlist_title);
        // The empty-state image only closes this screen.
        img_add_user_playlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {
        // The task starts on every resume, so the list reloads each time the screen comes back to
        // the foreground, not only on first creation.
        GetPlaylistitemTask getPlaylistitemTask = new GetPlaylistitemTask(SinglePlaylistitem.this,playlist_id, SinglePlaylistitem.this);
        getPlaylistitemTask.execute(new String[0]);
        super.onResume();
    }
    @Override
    public void allPlaylistData(ArrayList<AllPlaylistData> allPlaylistData) {
        StaticUtilCommon.printLog("value","se"+String.valueOf(allPlaylistData != null ? allPlaylistData.size() : 0));

        if(allPlaylistData!=null&&allPlaylistData.size()>0) {
            if(allPlaylistData.get(0).getPlaylist_data().size()>0) {
                if(allPlaylistData.get(0).getPlaylist_data().get(0).getPlaylist_content_data().size()>0) {
                    recycler_singleplaylist_item.setLayoutManager(new LinearLayoutManager(SinglePlaylistitem.this, LinearLayoutManager.VERTICAL, false));
                    // The adapter receives the content list, that playlist's id and type, and the
                    // entry's category id; its last argument is passed as true.
                    PlaylistItemAdapter selectPlaylistAdapter = new PlaylistItemAdapter(SinglePlaylistitem.this, allPlaylistData.get(0).getPlaylist_data().get(0).getPlaylist_content_data(),allPlaylistData.get(0).getPlaylist_data().get(0).getPlaylist_id(),allPlaylistData.get(0).getPlaylist_data().get(0).getPlaylist_type(), allPlaylistData.get(0).getPlaylist_category_id(),true);
                    recycler_singleplaylist_item.setAdapter(selectPlaylistAdapter);
                    selectPlaylistAdapter.notifyDataSetChanged();
                    recycler_singleplaylist_item.setVisibility(View.VISIBLE);
                    img_add_user_playlist.setVisibility(View.GONE);
                    txt_add_user_playlist.setVisibility(View.GONE);
                }else{
                    img_add_user_playlist.setVisibility(View.VISIBLE);
                    txt_add_user_playlist.setVisibility(View.VISIBLE);
                    recycler_singleplaylist_item.setVisibility(View.GONE);
                }
            }else{
                img_add_user_playlist.setVisibility(View.VISIBLE);
                txt_add_user_playlist.setVisibility(View.VISIBLE);
                recycler_singleplaylist_item.setVisibility(View.GONE);
            }

        }else{
            img_add_user_playlist.setVisibility(View.VISIBLE);
            txt_add_user_playlist.setVisibility(View.VISIBLE);
            recycler_singleplaylist_item.setVisibility(View.GONE);
        }

    }
}
