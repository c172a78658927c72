/*
 * Builds and shows a bottom-anchored dialog telling the user that a free-trial limit for a module
 * has been reached or that the module is locked. The dialog offers links to buy a package or open
 * previous-year papers. Both constructors store their arguments and call initializeUI at once, so
 * constructing the object shows the dialog; the context must be an Activity because it is cast to
 * one. In initializeUI, whichModule picks the header, sub-header, image and whether the
 * previous-year link is shown, while isFullLocked chooses between the locked wording and the
 * "attempted out of allowed" count wording.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.freemium;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.neetaiimspreparation.PYP.activity.PYPNewActivity;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.NewPackageActivity;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

public class FreemiumPopUp {
    private Context mContext;

    /**
     * Filled by the module switch before being set on the header view. It stays empty if no case
     * matches.
     */
    private String headerMsg = "";

    private String subHeaderMsg = "";
    private String whichModule = "";
    private String attempted = "";
    private String allowed = "";
    /**
     * True selects each module's locked text and image. False selects its count text built from
     * attempted and allowed.
     */
    private boolean isFullLocked;
    /**
     * Decides whether the previous-year papers link is visible. Each matched case sets it.
     */
    private boolean isPYPEnabled;
    private boolean isTremdomg;


    public FreemiumPopUp(Context mContext, String attempted, String allowed, String whichModule) {

        this.mContext = mContext;
        this.attempted = attempted;
        this.allowed = allowed;
        this.whichModule = whichModule;
        this.isFullLocked = false;

        initializeUI();
    }

    /**
     * Used for locked pop-ups. attempted and allowed keep their empty-string defaults, so only the
     * locked branches have no numbers to show.
     */
    public FreemiumPopUp(Context mContext, String whichModule, boolean isFullLocked) {
        this.mContext = mContext;
        this.isFullLocked = isFullLocked;
        this.whichModule = whichModule;
        initializeUI();
    }

    private void initializeUI() {

        // Both casts fail with ClassCastException if the context is not an Activity. The
        // soft-input mode is changed on the host activity's window, not the dialog's.
        final UtilCommon common = new UtilCommon((Activity) mContext);
        ((Activity) mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The content view is inflated with a null parent, and the no-title feature is requested
        // before setContentView, as Dialog requires.
        final Dialog dialog = new Dialog(mContext,R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A touch outside the dialog does not close it. The cancel icon closes it through the
        // shared UtilCommon helper.
        dialog.setCanceledOnTouchOutside(false);
        final View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_consumed_popup, null);
        dialog.setContentView(view);

        // On tablets the dialog fills the width with wrapped height. On phones it fills the whole
        // screen.
        if(Device_info.isTablet(mContext)) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }else{
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        final ImageView ivTrial = (ImageView) view.findViewById(R.id.ivTrial);
        final ImageView ivCancel = (ImageView) view.findViewById(R.id.ivCancel);

        TextView tvHeaderTitle = (TextView) view.findViewById(R.id.tvHeaderTitle);
        TextView tvSubHeader = (TextView) view.findViewById(R.id.tvSubHeader);
        TextView tvBuyPackage = (TextView) view.findViewById(R.id.tv_buy_package);
        TextView tvPreviousYear = (TextView) view.findViewById(R.id.tvPreviousYear);
        TextView tvTrendingVideo = (TextView) view.findViewById(R.id.tvTrendingVideo);

        // Switching on a String throws NullPointerException if whichModule is null. An unmatched
        // value leaves both messages empty, the image as the layout set it, and isPYPEnabled
        // false, which hides the previous-year link.
        switch (whichModule) {
            case "mock_test":
                if(isFullLocked){
                    headerMsg = "Oops! Your Free Trial to Mock Test is expired";
                    isPYPEnabled = false;
                    isTremdomg=false;
                    subHeaderMsg = "Mock Tests are highly exhaustive tests that help you to practice the entire syllabus on NEET pattern.To Try these, subscribe to our package.";
                    ivTrial.setImageResource(R.drawable.ic_mock_expired);
                }else{
                    // Non-locked case, for example attempted "2" and allowed "3" gives "2 out of 3
                    // Mock Test taken".
                    headerMsg = attempted + " out of " + allowed + " Mock Test taken";
                    isPYPEnabled = false;
                    isTremdomg=false;
                    subHeaderMsg = "Mock Test give you a good practice of the actual NEET Pattern Exam. Take more and more NEET Mock Tests by subscribing to the package.";
                    ivTrial.setImageResource(R.drawable.ic_mock_test_trial);
                }
                break;
            case "trending":
                if(isFullLocked){
                    headerMsg = "Trending Tests ! This one is locked";
                    isPYPEnabled = false;
                    isTremdomg=false;
                    subHeaderMsg = "Trending tests help you to explore what tests your peers are taking. Practice Previous Year papers or Subscribe now to get unlimited access to all tests made just for you.";
                    ivTrial.setImageResource(R.drawable.ic_trending_lock);
                }else{
                    headerMsg = "Oops! This test has been taken by you!";
                    isPYPEnabled = false;
                    isTremdomg=false;
                    subHeaderMsg = "Try attempting another one. Or practice Previous Year papers or Subscribe now to get unlimited access to all tests made just for you.";
                    ivTrial.setImageResource(R.drawable.ic_test_series);
                }
                break;
            case "recommended":
                if(isFullLocked){
                    headerMsg = "Hey! This one Locked";
                    // The recommended module shows the previous-year link in both branches.
                    isPYPEnabled = true;
                    isTremdomg=false;
                    subHeaderMsg = "These Tests are based on your scores and last tests taken to improve your performance. Try our subscription and take tests specially recommended for you";
                    ivTrial.setImageResource(R.drawable.ic_recommended_lock);
                }else{
                    headerMsg = attempted + " out of " + allowed + " Recommended Tests taken";
                    isPYPEnabled = true;
                    isTremdomg=false;
                    subHeaderMsg = "Recommended tests are the tests that are created especially for you based on your performance and the weightage of different topics in exams. Practice Previous Year papers or Subscribe now to get unlimited access to";
                    ivTrial.setImageResource(R.drawable.ic_recommended);
                }
                break;
            case "practice_test":
                if(isFullLocked){
                    isPYPEnabled = false;
                    isTremdomg=false;
                    headerMsg = "Dashboard Tests Full Locked";
                    subHeaderMsg = "Uh -Oh! Your Free Trial to take personalized & recommended tests is over.Try our Package and continue practicing unlimited personalized tests";
                    ivTrial.setImageResource(R.drawable.ic_practice_test_locked);

                }else{
                    // Both numbers come from allowed, so attempted is not used. For example,
                    // allowed "5" gives "5 out of 5 Personalized Tests for you taken".
                    headerMsg = allowed+" out of "+allowed + " Personalized Tests for you taken";
                    subHeaderMsg= "Practice Previous Year papers or Subscribe now to get unlimited access to all content";
                    isPYPEnabled = true;
                    isTremdomg=false;
                    ivTrial.setImageResource(R.drawable.ic_practice_test);
                }
                break;
            // isFullLocked is ignored for this module; it is the only case that sets isTremdomg
            // true. For example, attempted "10" and allowed "10" gives "10 out of 10 solutions
            // read for the day."
            case "dailyLimit":
                isPYPEnabled = true;
                isTremdomg=true;
                headerMsg = attempted+" out of "+ allowed + " solutions read for the day.";
                subHeaderMsg= "Come again tomorrow & continue learning, or get access to unlimited learning";
                ivTrial.setImageResource(R.drawable.ic_day_limit_trail);
                break;
            case "part_test_series":
                if(isFullLocked){
                    headerMsg = "Eager in Practicing Test series";
                    isPYPEnabled = false;
                    isTremdomg=false;
                    subHeaderMsg = "Test series are curated by best Mivinex experts to practice full syllabus.To practice chapter/ topic , half & full Syllabus test series, subscribe to the package.";
                    ivTrial.setImageResource(R.drawable.ic_test_series_locked);
                }else{
                    headerMsg = attempted + " out of " + allowed + " Part Test Taken";
                    isPYPEnabled = false;
                    isTremdomg=false;
                    subHeaderMsg = "Practice Different topics/chapters questions at your ease. " +
                            "Take more and more NEET Practice Tests by subscribing to the package.";
                    ivTrial.setImageResource(R.drawable.ic_test_series);
                }
                break;
            case "half_syllabus":
                if(isFullLocked){
                    headerMsg = "Eager in Practicing Test series";
                    isPYPEnabled = false;
                    isTremdomg=false;
                    subHeaderMsg = "Test series are curated by best Mivinex experts to practice full syllabus." +
                            "To practice chapter/ topic , half & full Syllabus test series, subscribe to the package.";
                    ivTrial.setImageResource(R.drawable.ic_test_series_locked);
                }else{
                    headerMsg = attempted + " out of " + allowed + " Half Syllabus Test taken";
                    isPYPEnabled = false;
                    isTremdomg=false;
                    subHeaderMsg = "Practice Half Syllabus Tests at your learning pace now. " +
                            "Take more and more NEET Half Syllabus Tests by subscribing to the package.";
                    ivTrial.setImageResource(R.drawable.ic_test_series);
                }
                break;
            case "full_syllabus":
                if(isFullLocked){
                    headerMsg = "Eager in Practicing Test series";
                    subHeaderMsg = "Test series are curated by best Mivinex experts to practice full syllabus.To practice chapter/ topic , half & full Syllabus test series, subscribe to the package.";
                    ivTrial.setImageResource(R.drawable.ic_test_series_locked);
                }else{
                    headerMsg = attempted + " out of " + allowed + " Full Syllabus Test taken";
                    subHeaderMsg = "Practice Full Syllabus Tests at your learning pace now. " +
                            "Take more and more NEET Full Syllabus Tests by subscribing to the package.";
                    ivTrial.setImageResource(R.drawable.ic_test_series);
                }
                // Set after the if/else, so both branches of this module hide the previous-year
                // link.
                isPYPEnabled = false;
                isTremdomg=false;
                break;
            case "custom_test":
                if(isFullLocked){
                    headerMsg = "Uh Oh! This one is locked for you!";
                    subHeaderMsg = "Continue creating more and more custom tests by subscribing to our package";
                    ivTrial.setImageResource(R.drawable.ic_custom_test_locked);
                }else{
                    // As with practice_test, allowed fills both numbers. For example, allowed "1"
                    // gives "1 out of 1 Free Custom Test Taken".
                    headerMsg = allowed+" out of "+allowed + " Free Custom Test Taken";
                    subHeaderMsg = "To try more customized tests, subscribe to the package.";
                    ivTrial.setImageResource(R.drawable.ic_custom_test_taken);
                }
                isPYPEnabled = false;
                isTremdomg=false;
                break;
        }

        tvHeaderTitle.setText(headerMsg);
        tvSubHeader.setText(subHeaderMsg);
        // The daily-limit pop-up gets longer link wording; every other module gets the short
        // label. The match ignores case, unlike the case-sensitive switch above.
        SpannableString content = null;
        if(whichModule.equalsIgnoreCase("dailyLimit"))
            content = new SpannableString("Continue Practicing Previous Year papers");
        else
            content = new SpannableString("Previous Year Papers");
        // The underline spans the whole string, from 0 to its length, so the label looks like a
        // link.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tvPreviousYear.setText(content);

        SpannableString content1 = new SpannableString("Watch Trending Videos");
        content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
        tvTrendingVideo.setText(content1);


        // Visibility follows the flag set by the matched case; the link is gone, not invisible, so
        // it takes no space.
        if (isPYPEnabled)
            tvPreviousYear.setVisibility(View.VISIBLE);
        else
            tvPreviousYear.setVisibility(View.GONE);


        // The trending link is hidden for every module, whatever isTremdomg holds, so its click
        // listener below only runs if something else makes it visible.
        tvTrendingVideo.setVisibility(View.GONE);


        // Looked up from the dialog after setContentView; before that it would not be found. The
        // same view is passed to both the show and cancel helpers.
        final RelativeLayout rel_bg = (RelativeLayout) dialog.findViewById(R.id.rel_bg);


        ivCancel.setOnClickListener(view1 -> common.cancelDialogFreemium(dialog, rel_bg));

        tvBuyPackage.setOnClickListener(view12 -> {

            // Checks connectivity before opening the package screen and shows a long toast instead
            // when offline. The dialog is not dismissed here, so it is still there when the user
            // comes back.
            if (CheckConnection.checkingMyNetworkConncetion(mContext)) {
                Intent mIntent = new Intent(mContext, NewPackageActivity.class);
                // The extra is passed as the string "1".
                mIntent.putExtra("isFromScreen", "1");
                mContext.startActivity(mIntent);
            } else {
                Toast.makeText(mContext, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
            }
        });

        tvPreviousYear.setOnClickListener(v -> {

            // Same connectivity gate as the buy link, leading to the previous-year papers screen
            // with no extras.
            if (CheckConnection.checkingMyNetworkConncetion(mContext)) {
                Intent mIntent = new Intent(mContext, PYPNewActivity.class);
                mContext.startActivity(mIntent);

            } else {
                Toast.makeText(mContext, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
            }
        });

        tvTrendingVideo.setOnClickListener(v -> {
            // Only reports being offline; when online, a click does nothing.
            if (!CheckConnection.checkingMyNetworkConncetion(mContext)) {
                Toast.makeText(mContext, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
            }
        });


        // Bottom gravity and the cleared dim flag are applied before showDialogFreemium, so they
        // are in effect when the dialog appears. Clearing FLAG_DIM_BEHIND leaves the activity
        // behind undimmed.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        common.showDialogFreemium(dialog, rel_bg);
    }

}
