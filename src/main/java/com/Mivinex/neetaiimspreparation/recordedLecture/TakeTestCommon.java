/*
 * Static helpers for the test and recorded-lecture screens, holding no state of their own. The
 * instruction dialogs show a paper's question count, time and HTML instructions, and on Start they
 * hand off to GetQuestionsData with a mode string and paper id. The faculty dialog shows a
 * profile, and the rate-us dialog posts a star rating and feedback to the dashboard endpoint. The
 * mock-test builders make request JSON signed with an MD5 checksum over user fields read from
 * shared preferences. Each dialog method picks its style through isTablet and must run where its
 * Context can host a Dialog.
 */
package com.Mivinex.neetaiimspreparation.recordedLecture;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TakeTest.GetQuestionsData;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.Mivinex.neetaiimspreparation.widgets.CircleImageView;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TakeTestCommon {
    // the third argument is accepted but not used
    public static void instructionDialogIitChapterTest(Context context, String totalQuestions, String ignored, String minutes, String title, String instructions, String subSubject, String paperId, String topic, Boolean liveItr) {
        // Large screens get the tablet dialog style, and others get the default one. The window
        // background is then made transparent so the layout's own shapes show instead of the
        // theme's panel.
        Dialog dialog = isTablet(context) ? new Dialog(context, R.style.Instruction_Dialog_tab2) : new Dialog(context, R.style.Instruction_Dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View dialogView = LayoutInflater.from(context).inflate(R.layout.instruction_dialog_iit_chapter_test_layout, null);
        TextView titleTxt = (TextView) dialogView.findViewById(R.id.txt_title);
        TextView subSubjectTxt = (TextView) dialogView.findViewById(R.id.txt_sub_subject);
        TextView minTxt = (TextView) dialogView.findViewById(R.id.txt_min);
        TextView totalQuestionsTxt = (TextView) dialogView.findViewById(R.id.txt_total_questions);
        HtmlTextView htmlTextView = (HtmlTextView) dialogView.findViewById(R.id.tx_instructions);
        TextView skippedTxt = (TextView) dialogView.findViewById(R.id.txt_skipped);
        TextView attemptedTxt = (TextView) dialogView.findViewById(R.id.txt_attempted);
        TextView activeTxt = (TextView) dialogView.findViewById(R.id.txt_active);
        TextView notVisitedTxt = (TextView) dialogView.findViewById(R.id.txt_not_visited);
        TextView markForReviewTxt = (TextView) dialogView.findViewById(R.id.txt_txt_mark_for_review);
        TextView saveForReviewTxt = (TextView) dialogView.findViewById(R.id.txt_save_mark_for_review);
        // These legend labels (skipped, attempted, active and so on) come from LanguageConstants,
        // so the dialog follows whatever language those fields hold when it is built.
        skippedTxt.setText(LanguageConstants.skipped);
        attemptedTxt.setText(LanguageConstants.attempted);
        activeTxt.setText(LanguageConstants.active);
        notVisitedTxt.setText(LanguageConstants.not_visited);
        markForReviewTxt.setText(LanguageConstants.mark_for_review);
        saveForReviewTxt.setText(LanguageConstants.save_for_for_review);
        final TextView startTestTxt = (TextView) dialogView.findViewById(R.id.start_test);
        final TextView cancelTxt = (TextView) dialogView.findViewById(R.id.cancel);
        TextView questionTxt = (TextView) dialogView.findViewById(R.id.txt_question);
        TextView minutesTxt = (TextView) dialogView.findViewById(R.id.txt_minutes);
        questionTxt.setText(LanguageConstants.question_text);
        minutesTxt.setText(LanguageConstants.minutes_text);
        htmlTextView.setText(LanguageConstants.instruction_text);
        cancelTxt.setText(LanguageConstants.cancel);
        startTestTxt.setText(LanguageConstants.start);
        ((TextView) dialogView.findViewById(R.id.instruction_text)).setText(LanguageConstants.instruction_text);
        // The caller's values are shown as given, with no parsing or formatting. For example,
        // totalQuestions "30" and minutes "45" appear verbatim next to the localized "question"
        // and "minutes" labels.
        totalQuestionsTxt.setText(totalQuestions);
        minTxt.setText(minutes);
        titleTxt.setText(title);
        subSubjectTxt.setText(subSubject);
        // setHtml renders the instruction markup into the HtmlTextView and replaces the plain text
        // set earlier.
        htmlTextView.setHtml(instructions);
        // Back presses cannot close this dialog, so it only closes through the Cancel or Start
        // buttons below.
        dialog.setCancelable(false);
        dialog.setContentView(dialogView);
        dialog.show();
        // Cancel plays the zoom animation on the button and dismisses the dialog without starting
        // anything. The isShowing check keeps a second tap from dismissing an already closed
        // dialog.
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out);
                cancelTxt.startAnimation(loadAnimation);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // Start dismisses the dialog first, logs the start_chapter_test analytics event, and then
        // launches the question loader. Any exception thrown along the way is caught and printed,
        // so a failed start leaves the user on the underlying screen with the dialog gone.
        startTestTxt.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                try {
                    final Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out);
                    startTestTxt.startAnimation(loadAnimation);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    StaticUtilCommon.setFireBaseEvents("start_chapter_test","When User click on Start Test on Topic Test (Instruction Pop Up)",context.getClass().getSimpleName(),"");
                    // liveItr selects the loader mode: true sends "topic_live_lec_itr" and false
                    // sends "topic_live_lec". The same topic and paperId go through either way.
                    if(liveItr) new GetQuestionsData(context, topic, "topic_live_lec_itr", paperId).execute(new String[0]);
                    else new GetQuestionsData(context, topic, "topic_live_lec", paperId).execute(new String[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Masks the screen-size bits out of screenLayout and compares them with the size buckets.
     * SCREENLAYOUT_SIZE_LARGE or SIZE_XLARGE returns true, while SIZE_NORMAL or SIZE_SMALL, as on
     * a typical phone, returns false. Every dialog in this class uses the result to choose its
     * style.
     */
    public static boolean isTablet(Context context) {
        boolean isXLarge = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
        boolean isLarge = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (isXLarge || isLarge) {
            return true;
        }
        return false;
    }
    /**
     * Shows a faculty profile card with name, HTML description, star rating and photo. Each field
     * is optional: missing values either leave the layout default in place or hide the view.
     */
    public static void dialogFacultyDetail(final Context context, String facultyName, String expRating, String expDescription, String facultyImage) {
        final Dialog dialog;
        if (isTablet(context)) {
            dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
        } else {
            dialog = new Dialog(context, R.style.Instruction_Dialog);
        }

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Outside touches are ignored, but setCancelable(true) further down still lets the back
        // button close the card, alongside the close icon.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.faulty_detail, null));
        TextView headingTxt = dialog.findViewById(R.id.txt_heading);
        headingTxt.setText(LanguageConstants.faculty_details);
        TextView nameFaculty = dialog.findViewById(R.id.txt_faculty_name);
        TextView descriptionfaculty = dialog.findViewById(R.id.txt_faculty_detail);
        headingTxt.setText(LanguageConstants.faculty_details);
        CircleImageView imgFaculty = dialog.findViewById(R.id.img_faculty);

        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);

        ImageView closebtn = dialog.findViewById(R.id.close_button);

        // A null name leaves whatever text the layout defines in the name view.
        if (facultyName != null)
            nameFaculty.setText(facultyName);

        // The description is parsed as HTML and shown only when it is non-empty. Otherwise the
        // view is GONE, so it takes no space in the card.
        if (expDescription != null && !expDescription.isEmpty()) {
            descriptionfaculty.setVisibility(View.VISIBLE);
            descriptionfaculty.setText(Html.fromHtml(expDescription));
        } else {
            descriptionfaculty.setVisibility(View.GONE);
        }

        // The rating string is parsed as a float. For example, "4.5" shows four and a half stars,
        // while a null or empty value shows zero stars.
        if (expRating != null && !expRating.isEmpty())
            ratingBar.setRating(Float.parseFloat(expRating));
        else
            ratingBar.setRating(0);
        // Picasso loads the photo asynchronously. The faculty_pro drawable shows while loading and
        // also replaces the image if the load fails.
        Picasso.with(context).load(facultyImage).placeholder(R.drawable.faculty_pro).error(R.drawable.faculty_pro).into(imgFaculty);
        closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();


        // After showing, the window is sized to wrap its content and centred, so the card sizes to
        // its content and sits in the middle of the screen.
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setGravity(Gravity.CENTER);

    }
    /**
     * Rating dialog for a video. Picking any star reveals the feedback box, Submit posts the
     * rating, and the reply decides whether a thank-you panel appears. When flag is 1 the context
     * must be an Activity, because every exit path then casts it and calls finish.
     */
    public static void dialogRateUsVideo(final Context context, final String facultyid, final String userID, final String videoId, final int flag) {
        final Dialog dialog;

        if (isTablet(context)) {
            dialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
        } else {
            dialog = new Dialog(context, R.style.Instruction_Dialog);
        }

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.dialograteus, null));

        // Three panels inside the layout: rel_sec is hidden once a rating is picked, rel_feedback
        // holds the form, and rel_thankyou is revealed after a successful submit.
        final RelativeLayout rel_sec = dialog.findViewById(R.id.rel_sec);
        final RelativeLayout rel_feedback = dialog.findViewById(R.id.rel_feedback);
        final RelativeLayout rel_thankyou = dialog.findViewById(R.id.rel_thankyou);
        TextView not_now = dialog.findViewById(R.id.tv_notNow);
        TextView heading = dialog.findViewById(R.id.tv_heading);
        TextView txt_info = dialog.findViewById(R.id.txt_info);
        TextView txt_thanks = dialog.findViewById(R.id.tv_heading_thanks);
        TextView txt_rateus = dialog.findViewById(R.id.tv_sub_rateus);
        txt_thanks.setText(LanguageConstants.thank_you);
        txt_rateus.setText(LanguageConstants.thanks_you_feedback);
        final EditText ed_feedback = dialog.findViewById(R.id.ed_feedback);
        ed_feedback.setHint(LanguageConstants.enter_feedback);
        TextView tv_submit = dialog.findViewById(R.id.tv_submit);
        final RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        not_now.setText(LanguageConstants.not_now);
        tv_submit.setText(LanguageConstants.submit);
        heading.setText(LanguageConstants.experience_matter);
        txt_info.setText(LanguageConstants.session_helpful);
        // Any rating change, including the first tap, shows the feedback field and hides rel_sec.
        // The chosen value itself is read only at submit time.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                ed_feedback.setVisibility(View.VISIBLE);
                rel_sec.setVisibility(View.GONE);
            }
        });
        // Not now closes the dialog without posting. With flag 1 it also finishes the hosting
        // screen.
        not_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (flag == 1)
                    ((Activity) context).finish();
            }
        });
        // The rating and feedback are captured when Submit is tapped, not when the request body is
        // built. The rating is the RatingBar float as text, for example "4.0" for four stars.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String ratingFinal = String.valueOf(ratingBar.getRating());
                final String feedbackFinal = ed_feedback.getText().toString();
                // The endpoint is the domain prefix from PPUConstants plus the dashboard path. The
                // listener supplies the POST body through returnJSONStringToPost and receives the
                // raw reply in onPostExecute.
                new GetDataFromPostAPI(context, PPUConstants.fetchPrefixDomainName(context) + "api/v1.0/getdashboarddata", new GetDataFromPostAPIListener() {
                    @Override
                    public String returnJSONStringToPost() {
                        return createJsonToPostVideo("submit_video_user_rating", facultyid, ratingFinal, feedbackFinal, userID, videoId).toString();
                    }

                    @Override
                    public void onPostExecute(String returnJSONObject) {
                        // A null or empty reply skips the analytics event and closes the dialog
                        // straight away. A non-empty reply logs rate_lecture before its status is
                        // checked.
                        if (returnJSONObject != null && !returnJSONObject.equals("")) {
                            StaticUtilCommon.setFireBaseEvents("rate_lecture","When user rates the lecture",context.getClass().getSimpleName(),"");
                            try {
                                // Status "1" swaps the form for the thank-you panel, then
                                // dismisses it 3000 ms later, finishing the screen when flag is 1.
                                // Any other status closes at once, in the same way.
                                if(new JSONObject(returnJSONObject).optString("status").equals("1")){
                                    rel_thankyou.setVisibility(View.VISIBLE);
                                    rel_feedback.setVisibility(View.GONE);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            if (flag == 1) {
                                                ((Activity) context).finish();
                                            }
                                        }
                                    }, 3000);
                                }else{
                                    rel_thankyou.setVisibility(View.GONE);
                                    rel_feedback.setVisibility(View.GONE);
                                    dialog.dismiss();
                                    if (flag == 1) {
                                        ((Activity) context).finish();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            rel_thankyou.setVisibility(View.GONE);
                            rel_feedback.setVisibility(View.GONE);
                            dialog.dismiss();
                            if (flag == 1) {
                                ((Activity) context).finish();
                            }
                        }
                    }
                });

            }
        });
        dialog.setCancelable(true);
        dialog.show();

    }
    /**
     * Builds the rating POST body. The checksum is the MD5 of the colon-joined action, facultyid,
     * useridFinal, ratingFinal, videoId, feedbackFinal, API key name and salt name, in that order.
     * The receiver presumably recomputes it from the same fields, so changing the order or any
     * value on one side alone would break the match.
     */
    private static JSONObject createJsonToPostVideo(String action, String facultyid, String ratingFinal, String feedbackFinal, String useridFinal,String videoId) {
        JSONObject jsonObject = new JSONObject();
        String checksum = WebUtils.getMD5EncryptedString(action + ":" + facultyid + ":" + useridFinal + ":" + ratingFinal + ":" + videoId + ":" + feedbackFinal + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
        try {
            // Keys are filled straight from the arguments. If a put throws JSONException, the
            // trace is printed and the partly filled object is still returned.
            jsonObject.put("action", action);
            jsonObject.put("video_id", facultyid);
            jsonObject.put("user_id", useridFinal);
            jsonObject.put("rating", ratingFinal);
            jsonObject.put("container_id", videoId);
            jsonObject.put("faculty_feedback", feedbackFinal);
            jsonObject.put("checksum", checksum);
            jsonObject.put("apikey", PPUConstants.API_KEY_NAME);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * The checksum input for the Mains mock test joins the stored user id, student type, board id,
     * class id, action, the fixed paper type 13, course, salt and API key with colons. The input
     * is upper-cased before hashing. For example, user "u7", board "2", class "11", action
     * "get_paper" and course 1 give "U7:<TYPE>:2:11:GET_PAPER:13:1:..." before MD5.
     */
    private static String createChecksumMockTestMains(Context context, String action, int course) {

        // Missing preference entries fall back to empty strings, so a logged-out user still gets a
        // checksum with empty fields between the colons.
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        String checksumInput = preferences.getString(PPUConstants.USERID, "") + ":" + PPUConstants.student_type + ":"
                + preferences.getString(PPUConstants.USER_BOARD_ID, "")
                + ":" + preferences.getString(PPUConstants.USER_CLASS_ID, "") + ":" + action + ":13" +
                ":" + course + ":" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC;

        return WebUtils.getMD5EncryptedString(checksumInput.toUpperCase());
    }
    /**
     * Same as the Mains checksum, except that serviceId is inserted between the paper type 13 and
     * the course, for example "...:13:<serviceId>:1:...". The whole input is upper-cased here too.
     */
    private static String createChecksumMockTestAdvance(Context context, String action, int course, String serviceId) {

        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        String checksumInput = preferences.getString(PPUConstants.USERID, "") + ":" + PPUConstants.student_type + ":"
                + preferences.getString(PPUConstants.USER_BOARD_ID, "")
                + ":" + preferences.getString(PPUConstants.USER_CLASS_ID, "") + ":" + action + ":13" +
                ":"+serviceId+":" + course + ":" + PPUConstants.SALT_EMSCC + ":" + PPUConstants.API_KEY_EMSCC;

        return WebUtils.getMD5EncryptedString(checksumInput.toUpperCase());
    }
    /**
     * Request body for the Mains mock test. Its user, board and class fields are read from the
     * same preferences as the checksum, so both stay consistent within one call. paper_type is the
     * integer 13, matching the ":13" used in the checksum.
     */
    public static JSONObject createJsonMockTestMains(Context context, String action, int course) {
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        JSONObject jsonObject = new JSONObject();
        String checksumMockTestMains = createChecksumMockTestMains(context, action, course);
        try {
            jsonObject.put("user_id", preferences.getString(PPUConstants.USERID, ""));
            jsonObject.put("student_type", PPUConstants.student_type);
            jsonObject.put("board_id", preferences.getString(PPUConstants.USER_BOARD_ID, ""));
            jsonObject.put("class_id", preferences.getString(PPUConstants.USER_CLASS_ID, ""));
            jsonObject.put("course_flag", course);
            // Only this builder adds app_version and app_name. They are sent in the body but are
            // not part of the checksum input.
            jsonObject.put("app_version", UtilCommon.getPackageName(context));
            jsonObject.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
            jsonObject.put("action", action);
            jsonObject.put("paper_type", 13);
            jsonObject.put("checksum", checksumMockTestMains);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * Advance variant of the mock-test body. It adds paper_service_id, which is also hashed into
     * its checksum, and omits the app_version and app_name fields.
     */
    public static JSONObject createJsonMockTestAdvance(Context context, String action, int course,String serviceId) {
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        JSONObject jsonObject = new JSONObject();
        String checksumMockTestMains = createChecksumMockTestAdvance(context, action, course,serviceId);
        try {
            jsonObject.put("user_id", preferences.getString(PPUConstants.USERID, ""));
            jsonObject.put("student_type", PPUConstants.student_type);
            jsonObject.put("board_id", preferences.getString(PPUConstants.USER_BOARD_ID, ""));
            jsonObject.put("class_id", preferences.getString(PPUConstants.USER_CLASS_ID, ""));
            jsonObject.put("course_flag", course);
            jsonObject.put("action", action);
            jsonObject.put("paper_type", 13);
            jsonObject.put("paper_service_id",serviceId);
            jsonObject.put("checksum", checksumMockTestMains);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * Instruction dialog for a mock test, reusing the chapter-test layout with a mock-test banner
     * icon and a blank sub-subject line. Unlike the chapter dialog, it uses the
     * Instruction_Dialog_tab style on large screens.
     */
    public static void mockTestDialog(Context context, String paperId, String totalQuestions, String minutes, String instructions,String isAdaptive,int mockType) {
        Dialog dialog = isTablet(context) ? new Dialog(context, R.style.Instruction_Dialog_tab) : new Dialog(context, R.style.Instruction_Dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View dialogView = LayoutInflater.from(context).inflate(R.layout.instruction_dialog_iit_chapter_test_layout, null);
        ((ImageView)dialogView.findViewById(R.id.banner_icon)).setImageResource(R.drawable.nd_ic_mock_test);
        TextView titleTxt = (TextView) dialogView.findViewById(R.id.txt_title);
        TextView subSubjectTxt = (TextView) dialogView.findViewById(R.id.txt_sub_subject);
        TextView minTxt = (TextView) dialogView.findViewById(R.id.txt_min);
        TextView totalQuestionsTxt = (TextView) dialogView.findViewById(R.id.txt_total_questions);
        HtmlTextView htmlTextView = dialogView.findViewById(R.id.tx_instructions);
        TextView instructions_text = dialogView.findViewById(R.id.instruction_text);
        instructions_text.setText(LanguageConstants.instruction_text);
        final TextView startTestTxt = (TextView) dialogView.findViewById(R.id.start_test);
        final TextView cancelTxt = (TextView) dialogView.findViewById(R.id.cancel);
        final TextView questionTxt = (TextView) dialogView.findViewById(R.id.txt_question);
        final TextView minutesTxt = (TextView) dialogView.findViewById(R.id.txt_minutes);
        TextView textView_skip = (TextView) dialogView.findViewById(R.id.txt_skipped);
        TextView textView_attempted = (TextView) dialogView.findViewById(R.id.txt_attempted);
        TextView textView_active = (TextView) dialogView.findViewById(R.id.txt_active);
        TextView textView_not_visited = (TextView) dialogView.findViewById(R.id.txt_not_visited);
        TextView textView_mark_for_review = (TextView) dialogView.findViewById(R.id.txt_txt_mark_for_review);
        TextView textView_save_for_review = (TextView) dialogView.findViewById(R.id.txt_save_mark_for_review);
        textView_skip.setText(LanguageConstants.skipped);
        textView_attempted.setText(LanguageConstants.attempted);
        textView_active.setText(LanguageConstants.active);
        textView_not_visited.setText(LanguageConstants.not_visited);
        textView_mark_for_review.setText(LanguageConstants.mark_for_review);
        textView_save_for_review.setText(LanguageConstants.save_for_for_review);
        cancelTxt.setText(LanguageConstants.cancel);
        startTestTxt.setText(LanguageConstants.start);
        questionTxt.setText(LanguageConstants.question_text);
        minutesTxt.setText(LanguageConstants.minutes_text);
        htmlTextView.setText(LanguageConstants.instruction_text);
        minTxt.setText(minutes);
        totalQuestionsTxt.setText(totalQuestions);
        // HtmlResImageGetter lets image tags in the instructions be resolved for display inside
        // the text view.
        htmlTextView.setHtml(instructions, new HtmlResImageGetter(htmlTextView));
        // A mockType of 1 shows the Mains title, and any other value shows the Advance title.
        if(mockType==1){
            titleTxt.setText(LanguageConstants.mock_test_main);
        }else{
            titleTxt.setText(LanguageConstants.mock_test_advance);
        }

        // The sub-subject line is cleared, since a mock test has no single sub-subject.
        subSubjectTxt.setText("");
        dialog.setCancelable(false);
        dialog.setContentView(dialogView);
        dialog.show();
        // The onClickListener local is reused for both buttons. Reassigning it after the first
        // setOnClickListener does not change the Cancel handler, because the button keeps the
        // object it was given.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public void onClick(final View view) {
                Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out);
                cancelTxt.startAnimation(loadAnimation);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };
        cancelTxt.setOnClickListener(onClickListener);

        onClickListener = new View.OnClickListener() {
            public void onClick(final View view) {
                try {
                    Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out);
                    startTestTxt.startAnimation(loadAnimation);

                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // isAdaptive "1", compared case-insensitively, loads the paper in adaptive
                    // mode, and any other value loads it in the normal mode. Both use the
                    // "mock_test" type with the same paperId.
                    if(isAdaptive.equalsIgnoreCase("1")){
                        new GetQuestionsData(context, "mock_test", paperId,true).execute(new String[0]);
                    }else{
                        new GetQuestionsData(context, "mock_test", paperId,false).execute(new String[0]);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        startTestTxt.setOnClickListener(onClickListener);

    }
}
