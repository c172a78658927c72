/*
 * Fetches EYSE preparation content and shows it as three horizontal lists: doubt-solving sessions,
 * tips-and-tricks videos, and previous-year papers. onCreate builds the views, then starts
 * GetEysePreparationList with this activity as its SuccessResponseDialog. onSuccess parses the
 * JSON reply into three model lists and counts how many arrays came back empty. It then either
 * shows a no-data toast or passes each list to its setAdapter method. Of the three section
 * headings, only the doubt-solving one is hidden when its list is empty.
 */
package com.Mivinex.neetaiimspreparation.eyseReport;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.eyseReport.adapters.EysePreparationDoubtSolvingAdapter;
import com.Mivinex.neetaiimspreparation.eyseReport.adapters.EysePreparationPreviousYearAdapter;
import com.Mivinex.neetaiimspreparation.eyseReport.adapters.EysePreparationTipsAdapter;
import com.Mivinex.neetaiimspreparation.eyseReport.models.DoubtSolvingSession;
import com.Mivinex.neetaiimspreparation.eyseReport.models.PreviousYearPaper;
import com.Mivinex.neetaiimspreparation.eyseReport.models.TipsTrick;
import com.Mivinex.neetaiimspreparation.eyseReport.tasks.GetEysePreparationList;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EysePreparationActivity extends AppCompatActivity implements SuccessResponseDialog, View.OnClickListener {
    private ImageView img_btn_back;
    private TextView no_data_found, txt_title, txt_doubt_solving, txt_tips_trick, txt_pre_year_papaer;
    CoordinatorLayout coordinate_layout;
    private RecyclerView tips_trick_recycler, doubt_solving_recycler, previous_year_paper_recycler;
    /**
     * Incremented once for each empty array in onSuccess; a value above 2 means all three were
     * empty.
     */
    int checkForDtaExist = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If any setup step throws, the exception is printed and the screen keeps whatever was
        // built before the failure.
        try {
            new PreventScreenCapture(this);
            setContentView(R.layout.eyse_preparation);
            initUi();
            // The activity is passed both as context and as the callback, so the raw reply arrives
            // in onSuccess.
            new GetEysePreparationList(this, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUi() {
        tips_trick_recycler = (RecyclerView) findViewById(R.id.tips_trick_recycler);
        doubt_solving_recycler = (RecyclerView) findViewById(R.id.doubt_solving_recycler);
        previous_year_paper_recycler = (RecyclerView) findViewById(R.id.previous_year_paper_recycler);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_doubt_solving = (TextView) findViewById(R.id.txt_doubt_solving);
        txt_tips_trick = (TextView) findViewById(R.id.txt_tips_trick);
        txt_pre_year_papaer = (TextView) findViewById(R.id.txt_pre_year_papaer);
        img_btn_back = (ImageView) findViewById(R.id.img_btn_back);
        img_btn_back.setOnClickListener(this);
        // Instances of LinearLayoutManager
        LinearLayoutManager tips_layoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager doubt_solving_layoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        LinearLayoutManager previous_year_paper_layoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // Each RecyclerView needs its own manager, because one LayoutManager instance can be
        // attached to only one RecyclerView.
        tips_trick_recycler.setLayoutManager(tips_layoutManager);
        doubt_solving_recycler.setLayoutManager(doubt_solving_layoutManager);
        previous_year_paper_recycler.setLayoutManager(previous_year_paper_layoutManager);

        // Section texts come from static fields in LanguageConstants, not from the layout.
        txt_title.setText(LanguageConstants.txt_eyse_title);
        txt_doubt_solving.setText(LanguageConstants.txt_doubt_solving_session);
        txt_tips_trick.setText(LanguageConstants.txt_tips_track);
        txt_pre_year_papaer.setText(LanguageConstants.txt_prev_paper);
    }


    @Override
    public void onSuccess(String responseStr) {
        Log.e("DEBUG_RESPONSE", responseStr);
        try {
            JSONObject response = new JSONObject(responseStr);
            String messge = response.optString("message");
            // Any message other than "success" (in any letter case) leaves the screen without
            // lists or a toast.
            if (messge.equalsIgnoreCase("success")) {
                // getJSONArray throws a JSONException when a key is missing or is not an array;
                // the catch below prints it, and no list is shown.
                JSONArray previous_year_papers = response.getJSONArray("previous_year_papers");
                JSONArray tips_tricks = response.getJSONArray("tips_tricks");
                JSONArray doubt_solving_sessions = response.getJSONArray("doubt_solving_sessions");
                List<PreviousYearPaper> previousYearPapers = new ArrayList<>();
                List<DoubtSolvingSession> doubtSolvingSessionList = new ArrayList<>();
                List<TipsTrick> tipsTrickList = new ArrayList<>();

                if (previous_year_papers != null) {
                    if (previous_year_papers.length() > 0) {
                        for (int i = 0; i < previous_year_papers.length(); i++) {
                            // optString yields an empty string for an absent field, so model
                            // fields are never null here.
                            JSONObject jsonObject = previous_year_papers.getJSONObject(i);
                            PreviousYearPaper previousYearPaper = new PreviousYearPaper();
                            previousYearPaper.setPaperUrl(jsonObject.optString("paper_url"));
                            previousYearPaper.setSolutionUrl(jsonObject.optString("solution_url"));
                            previousYearPaper.setSubjectName(jsonObject.optString("subject_name"));
                            previousYearPaper.setTitle(jsonObject.optString("title"));
                            previousYearPapers.add(previousYearPaper);
                        }
                    } else {
                        // Counts this section as empty; the same increment appears for tips and
                        // sessions.
                        checkForDtaExist++;
                    }

                }
                if (tips_tricks != null) {

                    if (tips_tricks.length() > 0) {
                        for (int j = 0; j < tips_tricks.length(); j++) {
                            JSONObject jsonObject = tips_tricks.getJSONObject(j);
                            TipsTrick tipsTrick = new TipsTrick();
                            tipsTrick.setVideoUrl(jsonObject.optString("video_url"));
                            tipsTrick.setVideoSource(jsonObject.optString("video_source"));
                            tipsTrick.setSubjectName(jsonObject.optString("subject_name"));
                            tipsTrick.setTitle(jsonObject.optString("title"));
                            tipsTrickList.add(tipsTrick);
                        }
                    } else {
                        checkForDtaExist++;
                    }

                }

                if (doubt_solving_sessions != null) {
                    if (doubt_solving_sessions.length() > 0) {
                        for (int k = 0; k < doubt_solving_sessions.length(); k++) {
                            JSONObject jsonObject = doubt_solving_sessions.getJSONObject(k);
                            DoubtSolvingSession doubtSolvingSession = new DoubtSolvingSession();
                            doubtSolvingSession.setVideoUrl(jsonObject.optString("video_url"));
                            doubtSolvingSession.setVideoSource(jsonObject.optString("video_source"));
                            doubtSolvingSession.setSubjectName(jsonObject.optString("subject_name"));
                            doubtSolvingSession.setTitle(jsonObject.optString("title"));
                            doubtSolvingSessionList.add(doubtSolvingSession);
                        }
                    } else {
                        checkForDtaExist++;
                    }
                }
                // Example: no papers, no tips and two sessions give a count of 2, so adapters are
                // set; the session list shows, and the other two recyclers are left without
                // adapters.
                if (checkForDtaExist > 2) {
                    Custom_Toast.showCustomAlert(LanguageConstants.no_data_available, coordinate_layout);

                } else {
                    // Each setter receives a non-null list here; an empty list leaves its recycler
                    // without an adapter.
                    setAdapterForDoubtSolving(doubtSolvingSessionList);
                    setAdapterFortipsTricks(tipsTrickList);
                    setAdapterForPreviousYearPaper(previousYearPapers);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The only section that toggles its heading; both the empty case and the null case hide it.
     */
    private void setAdapterForDoubtSolving(List<DoubtSolvingSession> doubtSolvingSessionList) {
        if (doubtSolvingSessionList != null) {
            if (doubtSolvingSessionList.size() > 0) {
                txt_doubt_solving.setVisibility(View.VISIBLE);
                EysePreparationDoubtSolvingAdapter adapter = new EysePreparationDoubtSolvingAdapter(this, doubtSolvingSessionList);
                doubt_solving_recycler.setAdapter(adapter);
            } else {
                txt_doubt_solving.setVisibility(View.GONE);
            }
        } else {
            txt_doubt_solving.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list leaves this recycler without an adapter, while its heading stays visible.
     */
    private void setAdapterFortipsTricks(List<TipsTrick> tipsTrickList) {
        if (tipsTrickList != null && tipsTrickList.size() > 0) {
            EysePreparationTipsAdapter adapter = new EysePreparationTipsAdapter(this, tipsTrickList);
            tips_trick_recycler.setAdapter(adapter);
        }
    }

    /**
     * As with tips, an empty list sets no adapter, and the heading is left as it is.
     */
    private void setAdapterForPreviousYearPaper(List<PreviousYearPaper> previousYearPaperList) {
        if (previousYearPaperList != null && previousYearPaperList.size() > 0) {
            EysePreparationPreviousYearAdapter adapter = new EysePreparationPreviousYearAdapter(this, previousYearPaperList);
            previous_year_paper_recycler.setAdapter(adapter);
        }
    }


    @Override
    public void onClick(View v) {
        // The back image is the only view registered with this listener.
        if (v.getId() == R.id.img_btn_back) {
            onBackPressed();
        }
    }
}
