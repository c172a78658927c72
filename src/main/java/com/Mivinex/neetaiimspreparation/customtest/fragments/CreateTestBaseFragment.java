/*
 * Base for screens hosted by CustomTestActivity: it takes the host once in onCreate and asks it to
 * refresh its indicator each time a screen resumes, so any other host makes the cast throw.
 */
package com.Mivinex.neetaiimspreparation.customtest.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.Mivinex.neetaiimspreparation.customtest.CustomTestActivity;

public abstract class CreateTestBaseFragment extends Fragment {

    private CustomTestActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (activity == null) {
            activity = (CustomTestActivity) getActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.setIndicator();
    }
}
