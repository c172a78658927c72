/*
 * Shows a search screen whose recent-search list is a fixed set of six entries built in memory;
 * loadJSON reads no data. initViews looks up the views, loadJSON attaches the adapter to a
 * vertical recycler, and prepareAlbums fills the shared list and refreshes the adapter.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.RecentSearchModel;

import java.util.ArrayList;
import java.util.List;

public class ToolbarSearchActivity extends AppCompatActivity {

    RecyclerView card_recycler_view;

    EditText edSerch;

    RecentSearchAdapter recentSearchAdapter;

    private List<RecentSearchModel> recentSearchModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);
        initViews();
        loadJSON();


    }

    private void initViews() {
        card_recycler_view = findViewById(R.id.card_recycler_view);
        edSerch = findViewById(R.id.edSerch);

    }

    /**
     * The adapter receives the list while it is still empty. The items added later in
     * prepareAlbums appear only if the adapter keeps this same list rather than a copy.
     */
    private void loadJSON() {

        recentSearchModelList = new ArrayList<>();
        recentSearchAdapter = new RecentSearchAdapter(this, recentSearchModelList);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        card_recycler_view.setLayoutManager(mLayoutManager);
        card_recycler_view.setItemAnimator(new DefaultItemAnimator());


        card_recycler_view.setAdapter(recentSearchAdapter);
        prepareAlbums();

    }

    /**
     * Adds six entries, each with "1" as its second value, and then notifies the adapter so it
     * redraws with the filled list.
     */
    private void prepareAlbums() {
        RecentSearchModel recentSearchModel = new RecentSearchModel("XI", "1");
        recentSearchModelList.add(recentSearchModel);

        recentSearchModel = new RecentSearchModel("Atoms and molecules", "1");
        recentSearchModelList.add(recentSearchModel);

        recentSearchModel = new RecentSearchModel("Atomic properties", "1");
        recentSearchModelList.add(recentSearchModel);

        recentSearchModel = new RecentSearchModel("Atomic Number", "1");
        recentSearchModelList.add(recentSearchModel);

        recentSearchModel = new RecentSearchModel("Atomic number defination", "1");
        recentSearchModelList.add(recentSearchModel);

        recentSearchModel = new RecentSearchModel("Atomic Value", "1");
        recentSearchModelList.add(recentSearchModel);

        // notify adapter about data set changes
        // so that it will render the list with new data
        recentSearchAdapter.notifyDataSetChanged();



    }

}
