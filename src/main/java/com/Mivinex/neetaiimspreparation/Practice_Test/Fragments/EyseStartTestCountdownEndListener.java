/*
 * Reacts to the end of the pre-test countdown by switching the dashboard card from its waiting
 * state to a Take Test state. The card belongs to the fragment held by the
 * AsyncTaskDownloadTestPrepDashBoard. It hides the start time, countdown, paper time,
 * registration, enroll and preparation views, and shows the take test text.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test.Fragments;

import android.view.View;

import cn.iwgang.countdownview.CountdownView;

/**
 * Holds the task plus the test's start and end time strings. onEnd reaches the fragment through
 * the task when it fires, so that fragment's views must still exist when the countdown ends.
 */
class EyseStartTestCountdownEndListener implements CountdownView.OnCountdownEndListener {
        final AsyncTaskDownloadTestPrepDashBoard board;
        final String startTime;
        final String endTime;

        EyseStartTestCountdownEndListener(AsyncTaskDownloadTestPrepDashBoard board, String startTime, String endTime) {
            this.board = board;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        @Override
        public void onEnd(CountdownView countdownView) {
            this.board.testPrepDashboardFragment.eyse_paper_time_text.setText(this.board.setEysePaperTime(this.startTime, this.endTime));
            this.board.testPrepDashboardFragment.eyse_test_start_time_text.setVisibility(View.GONE);
            this.board.testPrepDashboardFragment.eyse_start_test_countdown.setVisibility(View.GONE);
            this.board.testPrepDashboardFragment.eyse_paper_time_text.setVisibility(View.GONE);
            this.board.testPrepDashboardFragment.last_date_registration_text.setVisibility(View.GONE);
            this.board.testPrepDashboardFragment.enroll_text.setVisibility(View.GONE);
            this.board.testPrepDashboardFragment.take_test_text.setVisibility(View.VISIBLE);
            this.board.testPrepDashboardFragment.take_test_text.setText("Take Test");
            this.board.testPrepDashboardFragment.start_preparing.setVisibility(View.GONE);
            this.board.testPrepDashboardFragment.start_preparing_header_text.setVisibility(View.GONE);
            //once the exam start time has passed, the take test button opens the demo test dialog
            this.board.testPrepDashboardFragment.take_test_text.setOnClickListener((view) -> {
                this.board.testPrepDashboardFragment.eyseDemoTestDialog();
            });
        }

        }
