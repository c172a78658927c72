/*
 * Hosts the challenge flow in one container, starting on the subject list and moving to the
 * chapter list once a subject is chosen. Fragments set the title through onInitView. Back closes
 * the activity from the subject list and otherwise pops the fragment back stack.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.challengefriends.fragment.Challenge_SelectChapterFragment;
import com.Mivinex.neetaiimspreparation.challengefriends.fragment.Challenge_SelectSubjectFragment;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.quiz.interfaces.QuizFragmentListener;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

public class ChallengeActivity extends AppCompatActivity implements Challenge_SelectSubjectFragment.ChallengeSelectSubjectListener, QuizFragmentListener, View.OnClickListener
{
	ImageView		mBackButton;
	TextView		txt_title;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Runs before setContentView, so the screen-capture guard applies before any content is
		// shown.
		new PreventScreenCapture(this);
		setContentView(R.layout.activity_challenge_layout);
		StaticUtilCommon.setFullSatusBarNewGradiantAndNav(this);
		mBackButton		=(ImageView)findViewById(R.id.img_btn_back);
		txt_title	=(TextView)findViewById(R.id.txt_title);
		txt_title.setText(LanguageConstants.select_subject);

		// The first fragment is not put on the back stack, so back on the subject list has nothing
		// to pop and onBackPressed finishes instead.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, new Challenge_SelectSubjectFragment())
				.commit();

		mBackButton.setOnClickListener(this);
	}

	@Override
	public void onSelectingSubject(String subjectId, String subjectName)
	{
		// With no connection only a toast is shown and the subject list stays.
		if (CheckConnection.checkingMyNetworkConncetion(this))
		{
			Bundle bundle = new Bundle();
			bundle.putString(PPUConstants.USER_SUBJECT_ID, subjectId);
			bundle.putString(PPUConstants.USER_SUBJECT_NAME, subjectName);
			Challenge_SelectChapterFragment chapterFragment=new Challenge_SelectChapterFragment();
			chapterFragment.setArguments(bundle);
			// Added to the back stack so back returns to the subject list.
			getSupportFragmentManager().beginTransaction()
					.addToBackStack(null)
					.setCustomAnimations(R.anim.slide_in, R.anim.slide_out)
					.replace(R.id.container, chapterFragment).commit();
		}
		else
			Custom_Toast.sucess_pop_up(this, LanguageConstants.check_internet, 5, 0);
	}

	@Override
	public void onBackPressed()
	{
		// Decided by which fragment is in the container at the moment back is pressed.
		if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof Challenge_SelectSubjectFragment)
			finish();
		else
			super.onBackPressed();

		// The slide-out animation runs both when the activity finishes and when a fragment is
		// popped.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}


	@Override
	public void onInitView(String RightText, String shortAnswerTitle) {
		// Only the first argument is used; shortAnswerTitle is ignored.
		txt_title.setText(RightText);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.img_btn_back:
				onBackPressed();
		}
	}
}
