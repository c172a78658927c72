/*
 * Binds chapter rows for two flows, the plain quiz flow and the challenge-a-friend flow, chosen by
 * which constructor is used. Tapping a row packs that chapter's topic list and name into a Bundle,
 * adding the friend, subject name and user points in the challenge flow. It then replaces the
 * host's R.id.container with a QuizTopicListFragment built from that Bundle, on the back stack so
 * back returns to the chapter list.
 */
package com.Mivinex.neetaiimspreparation.quiz.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.challengefriends.model.FriendModel;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizChapterModel;
import com.Mivinex.neetaiimspreparation.quiz.Fragment.QuizTopicListFragment;

import java.util.ArrayList;

public class QuizChapterListAdapter extends RecyclerView.Adapter<QuizChapterListAdapter.ViewHolder> {

    private ArrayList<QuizChapterModel> list_data;
    private Context context;
    private String subjectName;
    /**
     * Decides which extra keys go into the Bundle on tap; friend and userPoints are only set by
     * the challenge constructor and stay null otherwise.
     */
    private boolean fromChallengeScreen = false;
    private FriendModel friend;
    private String userPoints;

    //fromsubjectSelectionScreen
    public QuizChapterListAdapter(ArrayList<QuizChapterModel> list_data, String subjectName, Context context) {
        this.list_data = list_data;
        this.subjectName = subjectName;
        this.context = context;
        fromChallengeScreen = false;
    }

    //fromChallege Screen
    public QuizChapterListAdapter(ArrayList<QuizChapterModel> list_data, Context context, String subjectName, FriendModel friend, String userPoints) {
        this.list_data = list_data;
        this.context = context;
        this.subjectName = subjectName;
        this.friend = friend;
        this.userPoints = userPoints;
        fromChallengeScreen = true;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_chapter_list_layout, parent, false);
        return new QuizChapterListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuizChapterListAdapter.ViewHolder holder, final int position) {

        // A chapter with a null rack name shows as an empty title instead of failing.
        holder.titleTxtView.setText(list_data.get(position).getRackName() != null ? list_data.get(position).getRackName() : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The topic list travels as a parcelable list, so the fragment gets its topics
                // without another lookup.
                bundle.putParcelableArrayList("topic_list_data_key", list_data.get(position).getQuizTopicModelList());
                bundle.putString("chapter_name_key", list_data.get(position).getRackName());
                if (fromChallengeScreen) {
                    //from challege screen
                    bundle.putParcelable("friend_model_key", friend);
                    bundle.putString("subject_name_key", subjectName);
                    bundle.putString("user_point_key", userPoints);
                }
                QuizTopicListFragment fragment = QuizTopicListFragment.instance(bundle);
                ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().addToBackStack(null)
                        .setCustomAnimations(R.anim.slide_in, R.anim.slide_out)
                        .replace(R.id.container, fragment).commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as having no rows.
        return list_data != null ? list_data.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleTxtView;
        TextView startQuizTxtView;

        public ViewHolder(View itemView) {
            super(itemView);

            titleTxtView = itemView.findViewById(R.id.chapter_title);
            startQuizTxtView = itemView.findViewById(R.id.start_quiz_text);
        }
    }

    public interface ChapterSelectionListener {
        void onChapterSelection(String subjectId, String chapterId, String chapterName);
    }
}
