/*
 * Lists test categories, each row showing a title, a subtitle, a screen-size-specific thumbnail
 * and its own horizontal strip of paper cards. Every bind builds a fresh PracticeTestAdapter over
 * the category's papers, sharing this adapter's click listener. It also attaches a scroll listener
 * that fetches more papers for that category. Fetched papers are appended to the category's paper
 * list and the strip is refreshed, with the row's loader shown while the request runs. The class
 * id for those fetches is set at construction and can be changed with updateClassId.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.practice_test_models.TestModel;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.GetCategoryWiseTestData;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PracticeTestDashboardAdapter extends RecyclerView.Adapter<PracticeTestDashboardAdapter.MyViewHolder> {
    private Context context;
    private List<TestModel> mockTestList;
    private String classId;
    /**
     * Forwarded unchanged to every inner PracticeTestAdapter, so card clicks in all rows reach the
     * same handler.
     */
    private PracticeTestAdapter.ItemClickListener listener;

    public PracticeTestDashboardAdapter(Context context, List<TestModel> mockTestList, PracticeTestAdapter.ItemClickListener listener, String Classid) {
        this.context = context;
        this.mockTestList = mockTestList;
        this.listener = listener;
        this.classId = Classid;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_practice_test_dashboard_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TestModel tes = mockTestList.get(position);
        holder.tvMockTestHeader.setText(tes.getCategory_name());
        holder.tvMockTestSubHeader.setText(tes.getCategory_subtitle());

        if (tes.getEvaluation_category_thumb() != null) {

            // The URL is rebuilt with the screen size as an extra folder:
            // ".../evaluation_cat_thumbs/a.png" splits into ".../" and "/a.png", and with size S
            // becomes ".../evaluation_cat_thumbs/S/a.png". Only the first two pieces of the split
            // are used.
            String[] split = tes.getEvaluation_category_thumb().split("evaluation_cat_thumbs");

            String url_to_load = "";
            // When the screen size contains "unknown", the URL stays empty and no sized path is
            // built.
            if (!PPUConstants.SCREEN_SIZE.contains("unknown")) {
                url_to_load = split[0] + "evaluation_cat_thumbs/" + PPUConstants.SCREEN_SIZE + split[1];
            }


            // Picasso loads the image asynchronously and shows the trophy mipmap if loading fails.
            Picasso.with(context).load(url_to_load).error(R.mipmap.ic_trophy_pyp).into(holder.testIcon);
        }

        // The scroll listener appends to tes.getPapers() and then refreshes this adapter, so it
        // relies on this adapter reading that same list.
        PracticeTestAdapter adapter = new PracticeTestAdapter(context, tes.getPapers(), tes.getEvaluation_category_id(), tes.getCategory_name(), listener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

        // The listener captures the current classId, so a later updateClassId affects only rows
        // bound after the change.
        holder.test_recycler_view.addOnScrollListener(new MyEndlessRecyclerViewScrollListener(linearLayoutManager, context, holder, tes, adapter, classId));


        holder.test_recycler_view.setLayoutManager(linearLayoutManager);
        holder.test_recycler_view.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return mockTestList.size();
    }

    /**
     * Replaces the list reference rather than copying it, then rebinds every row, which rebuilds
     * all inner strips.
     */
    public void updateList(List<TestModel> filteredTestList) {
        this.mockTestList = filteredTestList;
        notifyDataSetChanged();
    }

    public void updateClassId(String Classid) {
        this.classId = Classid;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMockTestHeader, tvMockTestSubHeader, testCount;
        private ImageView testIcon;
        private RecyclerView test_recycler_view;

        private LinearLayout li_loader;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMockTestHeader = itemView.findViewById(R.id.tvMockTestHeader);
            tvMockTestSubHeader = itemView.findViewById(R.id.tvMockTestSubHeader);
            testCount = itemView.findViewById(R.id.testCount);
            li_loader = itemView.findViewById(R.id.li_loader);
            test_recycler_view = itemView.findViewById(R.id.test_recycler_view);
            testIcon = itemView.findViewById(R.id.ivTrophy);
        }
    }

    private static class MyEndlessRecyclerViewScrollListener extends EndlessRecyclerViewScrollListener {
        private final Context context;
        private final MyViewHolder holder;
        private final TestModel testModel;
        private final PracticeTestAdapter adapter;
        private final String classId;

        public MyEndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager, Context context, MyViewHolder holder, TestModel testModel, PracticeTestAdapter adapter, String classId) {
            super(layoutManager);
            this.context = context;
            this.holder = holder;
            this.testModel = testModel;
            this.adapter = adapter;
            this.classId = classId;
        }

        @Override
        public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            holder.li_loader.setVisibility(View.VISIBLE);
            // Asks for the next window after what is already loaded: with 10 papers the bounds are
            // 11 and 15.
            int starLimit = testModel.getPapers().size() + 1;
            int tillLimit = testModel.getPapers().size() + 5;

            new GetCategoryWiseTestData(context, classId, testModel.getEvaluation_category_id(), starLimit, tillLimit, objects -> {

                // A null or empty result leaves the strip unchanged; the loader is hidden in
                // either case.
                if (objects != null && objects.size() > 0) {
                    testModel.getPapers().addAll(objects);
                    adapter.notifyDataSetChanged();
                }

                holder.li_loader.setVisibility(View.GONE);
            });

        }
    }
}
