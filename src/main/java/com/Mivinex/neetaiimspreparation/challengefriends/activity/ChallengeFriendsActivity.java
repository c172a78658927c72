/*
 * Shows two swipeable tabs, friends and challenge history, with a back button and an invite icon
 * that opens the refer-a-friend screen. An analytics event is logged each time the screen is
 * created. Pages are held by a small adapter that keeps fragments and tab titles in two lists side
 * by side.
 */
package com.Mivinex.neetaiimspreparation.challengefriends.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.challengefriends.fragment.ChallengeHistoryFragment;
import com.Mivinex.neetaiimspreparation.challengefriends.fragment.MyFriendsFragment;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.referfriend.ReferFriendActivity;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ChallengeFriendsActivity extends AppCompatActivity implements View.OnClickListener
{
	ViewPager		mViewPager;
	TabLayout		mTabLayout;
	ImageView		mBackButton;
	TextView		txt_title;
	ImageView invite_friend_button;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		new PreventScreenCapture(this);
		setContentView(R.layout.activity_challenge_friends_layout);
		// Logged on every onCreate, so a rebuilt activity logs the event again.
		StaticUtilCommon.setFireBaseEvents("challenge_friends", "when user land on Challenge Screen", this.getClass().getSimpleName(), "");
		initView();
	}

	private void initView()
	{
		mTabLayout=(TabLayout) findViewById(R.id.tabs_layout);
		mViewPager=(ViewPager)findViewById(R.id.view_pager_challenge_friends);
		mBackButton		= findViewById(R.id.img_btn_back);
		invite_friend_button	= findViewById(R.id.invite_friend_icon);
		txt_title	= findViewById(R.id.txt_title);
		txt_title.setText(LanguageConstants.challenge_friend);
		// Both pages are added before setAdapter, so the pager sees its full count of two from the
		// start.
		ChallengeFriendsActivity.ViewPagerAdapter adapter=new ChallengeFriendsActivity.ViewPagerAdapter(getSupportFragmentManager());
		adapter.addFragment(new MyFriendsFragment(), LanguageConstants.friends);
		adapter.addFragment(new ChallengeHistoryFragment(),LanguageConstants.history);
		mViewPager.setAdapter(adapter);
		mViewPager.setCurrentItem(0);
		// Tab labels come from getPageTitle, so tab order follows the order in which addFragment
		// was called.
		mTabLayout.setupWithViewPager(mViewPager);
		mBackButton.setOnClickListener(this);
		invite_friend_button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.img_btn_back:
				onBackPressed();
				break;
			case R.id.invite_friend_icon:
				startActivity(new Intent(this, ReferFriendActivity.class));
				break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Fragment and title lists grow together through addFragment, so index i in each refers to the
	 * same page; getItem and getPageTitle rely on this.
	 */
	class ViewPagerAdapter extends FragmentPagerAdapter
	{
		private final List<Fragment> mFragmentList = new ArrayList<Fragment>();
		private final List<String> mFragmentTitleList = new ArrayList<String>();

		private ViewPagerAdapter(FragmentManager manager)
		{
			super(manager);
		}

		@Override
		public Fragment getItem(int position)
		{
			return mFragmentList.get(position);
		}

		@Override
		public int getCount()
		{
			return mFragmentList.size();
		}

		private void addFragment(Fragment f, String title)
		{
			mFragmentList.add(f);
			mFragmentTitleList.add(title);
		}

		@Override
		public CharSequence getPageTitle(int position)
		{
			return mFragmentTitleList.get(position);
		}

	}
}
