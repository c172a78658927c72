/*
 * Binds topic rows, each with a start label whose tap launches a quiz activity for that topic. As
 * in the chapter adapter, the constructor picks the flow. The plain quiz flow opens
 * Load_Quiz_Assessment. The challenge flow checks connectivity and opens one of two challenge
 * start activities, passing on the subject, topic, friend and user points. Each row's topic name
 * and id come from the QuizTopicModel's rack fields.
 */
package com.Mivinex.neetaiimspreparation.quiz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.challengefriends.activity.StartChallengeActivity;
import com.Mivinex.neetaiimspreparation.challengefriends.activity.StartMultiplayerChallengeActivity;
import com.Mivinex.neetaiimspreparation.challengefriends.model.FriendModel;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizTopicModel;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.quiz.activity.Load_Quiz_Assessment;

import java.util.ArrayList;

public class QuizTopicListAdapter extends RecyclerView.Adapter<QuizTopicListAdapter.ViewHolder> {

    private ArrayList<QuizTopicModel> list;
    private Context context;
    private String subjectName;
    /**
     * Chooses between the challenge launch and the plain quiz launch on tap; subjectName, friend
     * and userPoints are only set by the challenge constructor.
     */
    private boolean fromChallengeScreen = false;
    private FriendModel friend;
    private String userPoints;

    public QuizTopicListAdapter(ArrayList<QuizTopicModel> list, Context context) {
        this.list = list;
        this.context = context;
        fromChallengeScreen = false;
    }

    //fromChallege Screen
    public QuizTopicListAdapter(ArrayList<QuizTopicModel> list, Context context, String subjectName, FriendModel friend, String userPoints) {
        this.list = list;
        this.context = context;
        this.subjectName = subjectName;
        this.friend = friend;
        this.userPoints = userPoints;
        fromChallengeScreen = true;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_quiz_chapter_list_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,final int position) {
        // A topic with a null rack name shows as an empty title.
        holder.titleTxtView.setText(list.get(position).getRackName() != null ? list.get(position).getRackName() : "");
        // Only the start label reacts to taps, not the whole row.
        holder.startQuizTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the challenge flow, a tap while offline shows a long toast and stops; online it
                // opens the challenge start screen (the multiplayer one when the friend list marked it "multiple").
                if (fromChallengeScreen) {
                    if (!CheckConnection.checkingMyNetworkConncetion(context)) {
                        Toast.makeText(context, LanguageConstants.check_internet, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The equals call is made on the literal, so a missing extra is safe and picks
                    // StartChallengeActivity; the context must be an Activity because its intent
                    // is read here.
                    Intent intent = new Intent(context, "multiple".equals(((Activity) context).getIntent().getStringExtra(PPUConstants.CHALLENGE_FRIEND_TYPE)) ? StartMultiplayerChallengeActivity.class : StartChallengeActivity.class);
                    intent.putExtra(PPUConstants.SUBJECT_TITLE, subjectName);
                    intent.putExtra(PPUConstants.CHAPTER_TITLE, list.get(position).getRackName());
                    intent.putExtra(PPUConstants.CHAPTER_ID, list.get(position).getRackId());
                    intent.putExtra(PPUConstants.FRIEND, friend);
                    intent.putExtra(PPUConstants.USER_TOTAL_POINTS, userPoints);
                    context.startActivity(intent);
                } else {// from quiz_panel rack/ topic list click
                    Intent intent = new Intent(context, Load_Quiz_Assessment.class);
                    // The plain flow sends the topic's own name under SUBJECT_TITLE together with
                    // its id, since no subject name is held in this mode.
                    intent.putExtra(PPUConstants.SUBJECT_TITLE, list.get(position).getRackName());
                    intent.putExtra(PPUConstants.CHAPTER_ID, list.get(position).getRackId());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as having no rows.
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleTxtView;
        TextView startQuizTxtView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTxtView = itemView.findViewById(R.id.chapter_title);
            startQuizTxtView = itemView.findViewById(R.id.start_quiz_text);
            // The label text is set once when the holder is created, so recycled holders keep it
            // without rebinding.
            startQuizTxtView.setText(LanguageConstants.start);
        }
    }

    public interface ChapterSelectionListener {
        void onChapterSelection(String subjectId, String chapterId, String chapterName);
    }
}
