/*
 * Shows the topics of one chapter using data passed entirely through the arguments, with no
 * network call. The instance factory attaches the bundle. onCreateView takes the host activity as
 * the listener and reuses the chapter-list layout. onActivityCreated reads the topics, chapter
 * name, subject name, points and friend from the bundle, sets the title through the listener, and
 * chooses one of two adapter constructors. A non-empty subject name marks the challenge flow,
 * which also passes the subject, friend and points to the adapter.
 */
package com.Mivinex.neetaiimspreparation.quiz.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.challengefriends.model.FriendModel;
import com.Mivinex.neetaiimspreparation.challengefriends.model.QuizTopicModel;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.quiz.adapter.QuizTopicListAdapter;
import com.Mivinex.neetaiimspreparation.quiz.interfaces.QuizFragmentListener;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link QuizTopicListFragment#instance} factory method to
 * create an instance of this fragment.
 */
public class QuizTopicListFragment extends Fragment {
    private RecyclerView chapter_list_view;
    private QuizTopicListAdapter adapter;
    private QuizFragmentListener mListener;
    private String chapterName;
    private String subjectName;
    private String userPoints;
    private FriendModel friend;
    private ArrayList<QuizTopicModel> quizTopicModelList;
    private boolean fromChallengeScreen;
    /**
     * Bundle keys that callers must use when they build the arguments for instance;
     * onActivityCreated reads each value back under the same key.
     */
    public static final String TOPIC_LIST_DATA_KEY = "topic_list_data_key";
    public static final String CHAPTER_NAME_KEY = "chapter_name_key";
    public static final String SUBJECT_NAME_KEY = "subject_name_key";
    public static final String USER_POINT_KEY = "user_point_key";
    public static final String FRIEND_MODEL_KEY = "friend_model_key";

    public QuizTopicListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment QuizTopicListFragment.
     */
    public static QuizTopicListFragment instance(Bundle bundle) {
        QuizTopicListFragment fragment = new QuizTopicListFragment();
        // Values passed through setArguments are kept by the framework when the fragment is
        // recreated, unlike constructor parameters.
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host activity must implement QuizFragmentListener, or this cast throws
        // ClassCastException.
        mListener = (QuizFragmentListener) getActivity();
        return inflater.inflate(R.layout.fragment_quiz_select_chapter, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            quizTopicModelList = getArguments().getParcelableArrayList(TOPIC_LIST_DATA_KEY);
            chapterName = getArguments().getString(CHAPTER_NAME_KEY);
            subjectName = getArguments().getString(SUBJECT_NAME_KEY);
            userPoints = getArguments().getString(USER_POINT_KEY);
            friend = getArguments().getParcelable(FRIEND_MODEL_KEY);
            // A null or empty subject name keeps the plain topic list, and the friend and points
            // values are then ignored.
            if (subjectName != null && !subjectName.equalsIgnoreCase("")) {
                fromChallengeScreen = true;
            }
        }
        // chapterName is null here when no arguments were supplied.
        mListener.onInitView(chapterName, LanguageConstants.select_topic);
        // getView is non-null at this point because onCreateView has already returned the inflated
        // layout.
        chapter_list_view = getView().findViewById(R.id.chapter_list_view);
        chapter_list_view.setLayoutManager(new LinearLayoutManager(getContext()));

        if (fromChallengeScreen) {
            adapter = new QuizTopicListAdapter(quizTopicModelList, getActivity(), subjectName, friend, userPoints);
        } else {
            adapter = new QuizTopicListAdapter(quizTopicModelList, getContext());
        }
        chapter_list_view.setAdapter(adapter);
    }


}
