/*
 * Shows one rank card inside a pager: the user's rank, the total and the rounded percentile, all
 * taken from the fragment arguments. The FRAGMENT_POSITION argument picks the card title. 0 means
 * overall, 1 shows the batch name and 2 shows the class name, and both names are read from shared
 * preferences before the title is set. A total rank of "0" blanks the figures, shows the info
 * layout and disables the info icon. Otherwise, tapping the icon opens a popup anchored below it
 * that explains how ranks are generated.
 */
package com.Mivinex.neetaiimspreparation.TestReports.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;

public class OverallRankPagerFragment extends Fragment {

    /**
     * Argument keys that callers put in the bundle passed to instanceOf. The three values are read
     * as strings and the position as an int.
     */
    public static final String FRAGMENT_POSITION = "fragment_position";
    public static final String USER_RANK = "user_rank";
    public static final String TOTAL_RANK = "total_rank";
    public static final String USER_PERCENTILE = "user_percentile";

    private TextView userRankTextView, totalRankTextView, percentileValueTextView, rankCardTitle, tv_info;
    private ImageView rankInfoIcon;
    private LinearLayout infoLayout;

    private String userRank, totalRank, percentileValue;
    private String batchName, className;

    private int position = 0;

    private boolean isInfoshow=false;

    /**
     * The bundle is attached with setArguments, so the values are kept when the system re-creates
     * the fragment.
     */
    public static OverallRankPagerFragment instanceOf(Bundle bundle) {
        OverallRankPagerFragment overallRankPagerFragment = new OverallRankPagerFragment();
        overallRankPagerFragment.setArguments(bundle);
        return overallRankPagerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_overall_rank_pager, container, false);
    }

    /**
     * Everything is wired here, after onCreateView, because getView() must return the inflated
     * layout. If it returns null, only the arguments and preferences are read.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // Runs before the title is chosen so that batchName and className are set. A missing
        // preference gives "", which produces a title like "Batch ()".
        preferences();

        Bundle bundle = getArguments();
        if (bundle != null) {
            userRank = bundle.getString(USER_RANK);
            totalRank = bundle.getString(TOTAL_RANK);
            percentileValue = bundle.getString(USER_PERCENTILE);
            position = bundle.getInt(FRAGMENT_POSITION);
        }

        if (view != null) {
            userRankTextView = view.findViewById(R.id.user_rank);
            totalRankTextView = view.findViewById(R.id.total_rank);
            percentileValueTextView = view.findViewById(R.id.percentile_value);
            rankCardTitle = view.findViewById(R.id.rank_card_title);
            rankInfoIcon = view.findViewById(R.id.rank_info_icon);
            infoLayout = view.findViewById(R.id.info_layout);
            tv_info = view.findViewById(R.id.tv_info);

            TextView rankTxtView = view.findViewById(R.id.rank_txt);
            TextView pertilevaltxt = view.findViewById(R.id.user_percentile);

            rankTxtView.setText(LanguageConstants.rank);
            pertilevaltxt.setText(LanguageConstants.percentile);

            rankInfoIcon.setOnClickListener(onClickListener);
            tv_info.setText(LanguageConstants.your_rank_and_percentile_will_be_generated_at_the_end_of_the_test);

            // Positions other than 0, 1 or 2 leave the title at its layout default.
            if (position == 0) {
                rankCardTitle.setText(LanguageConstants.overall);
            }else if (position == 1){
                rankCardTitle.setText("Batch"+" "+"("+batchName+")");
            }else if (position == 2){
                rankCardTitle.setText("Class"+" "+"("+className+")");
            }
            userRankTextView.setText(userRank);
            // For a rank "12" out of "500", this shows "12" and "/500".
            totalRankTextView.setText("/" + totalRank);
            // The percentile must be a numeric string: "87.6" rounds to 88, while null or text
            // throws. It is parsed even when the total is "0".
            percentileValueTextView.setText(String.valueOf(Math.round(Double.parseDouble(percentileValue))));

              // totalRank must be non-null. "0" means no ranking exists yet, so the figures are
              // cleared and the explanation is shown in white text.
              if(totalRank.equalsIgnoreCase("0"))
              {
                  userRankTextView.setText("");
                  totalRankTextView.setText("/");
                  percentileValueTextView.setText("");
                     isInfoshow = true;
                  infoLayout.setVisibility(View.VISIBLE);
                  totalRankTextView.setVisibility(View.GONE);
                  tv_info.setTextColor(getResources().getColor(R.color.white));
                  // Removing the listener keeps the popup from opening while the explanation is
                  // already on screen.
                  rankInfoIcon.setOnClickListener(null);
              }else{

                  // When a ranking exists, the info text is dark on white. The visibility of
                  // infoLayout is left as the layout defines it.
                  tv_info.setTextColor(getResources().getColor(R.color.black));
                  tv_info.setBackgroundColor(getResources().getColor(R.color.white));
              }

        }

    }

    private void preferences() {
        SharedPreferences preferences = SharedPrefrences.getPreferences(getContext());
        className = preferences.getString(PPUConstants.USER_CLASS_NAME, "");
        batchName = preferences.getString(PPUConstants.BATCH_NAME, "");

    }

    /**
     * Dispatches on view id, and only the rank info icon is handled. Other ids fall through to the
     * default case and do nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rank_info_icon:
                    PopUpWindow(rankInfoIcon);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Inflates the popup layout, fills in the rank explanation text and sizes the window to its
     * content. Any exception, including a null activity, is printed and swallowed, so no popup
     * appears.
     */
    public void PopUpWindow(ImageView v) {

        try {
            final PopupWindow pw = new PopupWindow(getActivity());
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View inflatedView = inflater.inflate(R.layout.popupwindow, null);
            pw.setContentView(inflatedView);
            TextView textView = (TextView) inflatedView.findViewById(R.id.txt_popupwindow_content);
            textView.setText(LanguageConstants.rank_info_detail_after_complete_test);
            pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Making the window outside-touchable and focusable with a background drawable lets a
            // touch outside it or the back key dismiss it.
            try {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    pw.setOutsideTouchable(true);
                    pw.setFocusable(true);
                    pw.setBackgroundDrawable(new BitmapDrawable());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Anchors the popup directly below the icon, with no offset.
            pw.showAsDropDown(v, 0, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
