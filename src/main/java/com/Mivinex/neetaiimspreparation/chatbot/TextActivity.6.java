package com.Mivinex.neetaiimspreparation.chatbot;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.neetaiimspreparation.Practice_Test.ChangePrecticeTestFragment;
import com.Mivinex.neetaiimspreparation.Practice_Test.Tasks.Get_Practice_Test_Report_Data;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.SplashActivity;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.ChatBoatLinstener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.FreshDeskLinstener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.PYPListInterface;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.TextExtractionCompleteListener;
import com.Mivinex.neetaiimspreparation.chatbot.model.ChatViewModel;
import com.Mivinex.neetaiimspreparation.chatbot.model.ModelMcqOptionData;
import com.Mivinex.neetaiimspreparation.chatbot.model.Model_For_Adaptive_Question_Data;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.RequestDoubtSessionActivity;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.doubtsession.models.ChapterListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SubjectListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.models.TopicListModel;
import com.Mivinex.neetaiimspreparation.doubtsession.tasks.GetSubjectList;
import com.Mivinex.neetaiimspreparation.overallperformance.OverAllPerformanceActivity;
import com.Mivinex.neetaiimspreparation.overallperformance.models.PracticeTestReportModel;
import com.Mivinex.neetaiimspreparation.overallperformance.models.WeeklyTestReportModel;
import com.Mivinex.neetaiimspreparation.utility.ConvertHtml;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.facebook.login.LoginManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextActivity extends FragmentActivity implements View.OnClickListener, ChatBoatLinstener,
        TextExtractionCompleteListener, InternetConnectionReceiver.ConnectionReceiverListener, FreshDeskLinstener,
        PYPListInterface, ChangePrecticeTestFragment {

    public ChatViewModel chatViewModel;
    private Animation slide_up_new, slide_down;
    private CardView detail_card;
    private boolean flag_show = false;
    private WebView webview1;
    private boolean loadingFinished;
    private boolean redirect = false;
    ArrayList<Model_For_Adaptive_Question_Data> questionOfTheDayQuestionList;
    private boolean isFirstTimeQuestion = false;

    public static ArrayList<Model_For_Adaptive_Question_Data> questionsList = null;
    private Model_For_Adaptive_Question_Data current_ques_model;
    private TextView tvOK;
    Dialog progress_question;
    private BottomSheetDialog mBottomSheetDialog;


    private void PerformanceRedirection() {
        // With no network, only the pop-up is shown and no report request is made.
        if (CheckConnection.checkingMyNetworkConncetion(this)) {
            new Get_Practice_Test_Report_Data(TextActivity.this, "").execute();
        } else {
            Custom_Toast.sucess_pop_up(this, LanguageConstants.errtitle_internet_not_availablee, 2, 0);
        }
    }

    @Override
    public void changePracticeTestFragment(PracticeTestReportModel practiceTestReportModel, WeeklyTestReportModel weeklyTestReportModel) {
        StaticUtilCommon.setFireBaseEvents("performance_overview", "When user clicks on Performance Overview icon on Dashboard or Hamburger Menu", getClass().getSimpleName(), "");
        Intent intent = new Intent(TextActivity.this, OverAllPerformanceActivity.class);
        intent.putExtra("PRACTICE_REPORT", practiceTestReportModel);
        intent.putExtra("WEEKLY_REPORT", weeklyTestReportModel);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }


    /**
     * Both parameters shadow fields with the same names. This method uses only the parameters.
     */
    private void questionOfTheDayBottomSheet(final ArrayList<Model_For_Adaptive_Question_Data> questionOfTheDayQuestionList, boolean isFirstTimeQuestion) {
        // The loader is hidden only in onPageFinished. If the list is null or empty, no page is
        // loaded.
        progress_question = UtilCommon.showProgressLoader(TextActivity.this);
        final BottomSheetDialog mBottomSheetDialog1 = new BottomSheetDialog(TextActivity.this);
        mBottomSheetDialog = mBottomSheetDialog1;
        if (mBottomSheetDialog1.getWindow() != null) {
            mBottomSheetDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        @SuppressLint("InflateParams") View sheetView = getLayoutInflater().inflate(R.layout.dialog_question_of_the_day, null);
        mBottomSheetDialog1.setContentView(sheetView);

        try {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int height = size.y;
            // Both branches set the peek height to the full display height. getParent() is the
            // container created by setContentView, so this must run after setContentView.
            if (Device_info.isTablet(TextActivity.this)) {
                BottomSheetBehavior.from((View) sheetView.getParent()).setPeekHeight(height);
            } else {
                BottomSheetBehavior.from((View) sheetView.getParent()).setPeekHeight(height);
            }
            Window window = mBottomSheetDialog1.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.TOP;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        detail_card = sheetView.findViewById(R.id.detail_card);
        tvOK = sheetView.findViewById(R.id.tvOk);
        webview1 = sheetView.findViewById(R.id.webview11);

        webview1.setWebChromeClient(new WebChromeClient());
        webview1.getSettings().setJavaScriptEnabled(true);
        webview1.requestFocus();
        webview1.setClickable(true);
        webview1.setFocusableInTouchMode(true);
        webview1.setFocusable(true);
        webview1.setScrollbarFadingEnabled(true);
        webview1.setVerticalScrollBarEnabled(false);
        webview1.setHorizontalScrollBarEnabled(false);
        webview1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview1.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview1.setBackgroundColor(Color.WHITE);
        // Script in the page can call this object's @JavascriptInterface methods through the name
        // AndroidMsg.
        webview1.addJavascriptInterface(new WebAppInterface(TextActivity.this), "AndroidMsg");
        webview1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // A URL that arrives before the current page has finished loading counts as a
                // redirect. It is loaded in this same view, and returning true stops it from being
                // handed to another app.
                if (!loadingFinished) {
                    redirect = true;
                }

                loadingFinished = false;
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadingFinished = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Example: page A redirects to B. The override sets redirect. A's finish only
                // clears redirect, and B's finish sets loadingFinished and hides the loader. So
                // the loader stays up until the last page in the chain finishes.
                if (!redirect) {
                    loadingFinished = true;
                }

                if (loadingFinished && !redirect) {
                    if (progress_question != null) {
                        UtilCommon.hideProgressLoader(progress_question);
                    }
                } else {
                    redirect = false;
                }

            }
        });

        if (questionOfTheDayQuestionList != null && questionOfTheDayQuestionList.size() > 0) {
            loadDataOnWebView(questionOfTheDayQuestionList.get(0));
        }

        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
            }
        });

        // The sheet is not shown while the activity is finishing.
        if (!isFinishing()) {
            if (mBottomSheetDialog != null) {
                // The animation style is set before show() so that it applies to this showing.
                WindowManager.LayoutParams wmlp = mBottomSheetDialog.getWindow().getAttributes();
                wmlp.windowAnimations = R.style.DialogAnimationNew;  //style id
                mBottomSheetDialog.show();
            }
        }
    }


    public void loadDataOnWebView(Model_For_Adaptive_Question_Data list_bean) {
        current_ques_model = list_bean;
        // The static list is replaced by a new one-element list on every load, so it only ever
        // holds the question currently shown.
        questionsList = new ArrayList<>();
        questionsList.add(list_bean);
        // The question must have at least four options, and all four option ids and the answer id
        // must parse as int. Otherwise get() or parseInt throws before anything is loaded. Options
        // are passed in list order 0 to 3, which is the index space getvalue receives. This reads
        // the field isFirstTimeQuestion, not the parameter of questionOfTheDayBottomSheet.
        webview1.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(this), ConvertHtml.ChatBotQuiz(0, list_bean.getQuestion(), list_bean.getExplanatation(), Integer.parseInt(((ModelMcqOptionData) list_bean.getList_option_data().get(0)).getOptionid()), Integer.parseInt(((ModelMcqOptionData) list_bean.getList_option_data().get(1)).getOptionid()), Integer.parseInt(((ModelMcqOptionData) list_bean.getList_option_data().get(2)).getOptionid()), Integer.parseInt(((ModelMcqOptionData) list_bean.getList_option_data().get(3)).getOptionid()), Integer.parseInt(list_bean.getAnswerid()), ((ModelMcqOptionData) list_bean.getList_option_data().get(0)).getOptiontext(), ((ModelMcqOptionData) list_bean.getList_option_data().get(1)).getOptiontext(), ((ModelMcqOptionData) list_bean.getList_option_data().get(2)).getOptiontext(), ((ModelMcqOptionData) list_bean.getList_option_data().get(3)).getOptiontext(),isFirstTimeQuestion), "text/html", "UTF-8", "");
    }


    private void show_dialog_otp(final String coins_result) {
        // getvalue arrives off the UI thread, so all view work is posted here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                detail_card.setVisibility(View.VISIBLE);
                final TextView text_dialog = detail_card.findViewById(R.id.text_dialog);
                final TextView text_dialog2 = detail_card.findViewById(R.id.text_dialog2);
                LinearLayout lin_bottom = detail_card.findViewById(R.id.lin_bottom_quick);
                TextView txt_continue_test = detail_card.findViewById(R.id.txt_continue_test);
                final ImageView img_dialog = detail_card.findViewById(R.id.img_dialog);
                Animation anim_in = AnimationUtils.loadAnimation(TextActivity.this, R.anim.fade_in);
                AnimationUtils.loadAnimation(TextActivity.this, R.anim.fade_out);
                final Animation shake = AnimationUtils.loadAnimation(TextActivity.this, R.anim.shake);

                // Any result other than "incorrect", in any letter case, is shown as a win.
                if (coins_result.equalsIgnoreCase("incorrect")) {
                    lin_bottom.setVisibility(View.GONE);
                    text_dialog.setText(LanguageConstants.you_lose);
                    text_dialog2.setText(LanguageConstants.push_your_limits);
                    img_dialog.setImageDrawable(ContextCompat.getDrawable(TextActivity.this, R.drawable.lose));
                    img_dialog.setAnimation(shake);
                    flag_show = true;
                } else {
                    lin_bottom.setVisibility(View.GONE);
                    text_dialog.setText(LanguageConstants.well_done);
                    text_dialog2.setText(LanguageConstants.you_have_done_great_job);
                    img_dialog.setImageDrawable(ContextCompat.getDrawable(TextActivity.this, R.drawable.won));
                    img_dialog.setAnimation(shake);
                    flag_show = true;
                }

                txt_continue_test.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slideup_opp);
                                detail_card.startAnimation(slide_down);
                                detail_card.setVisibility(View.GONE);
                            }
                        }, 500);
                    }
                });


                slide_up_new = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_new);
                detail_card.startAnimation(slide_up_new);
                // flag_show is set in both branches above, so the card always slides away after
                // 2500 ms. Tapping continue hides it sooner, after 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (flag_show) {
                            img_dialog.setAnimation(anim_in);
                            slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slideup_opp);
                            detail_card.startAnimation(slide_down);
                            detail_card.setVisibility(View.GONE);
                        }
                    }
                }, 2500);
            }
        });
    }

    public class WebAppInterface {
        /**
         * The context argument is not kept.
         */
        public WebAppInterface(Context c) {
        }

        @JavascriptInterface
        public void getvalue(String value) {
            Log.d("MyLogs", "Message from JS: " + value);
            try {
                // This reads the activity field questionOfTheDayQuestionList, not the list passed
                // to questionOfTheDayBottomSheet.
                if (null != value && value.length() > 0 && questionOfTheDayQuestionList != null && questionOfTheDayQuestionList.size() > 0) {
                    int val = Integer.parseInt(value);
                    if (questionOfTheDayQuestionList.get(0).getList_option_data() != null && questionOfTheDayQuestionList.get(0).getList_option_data().size() > 0) {
                        String select_id = ((ModelMcqOptionData) questionOfTheDayQuestionList.get(0).getList_option_data().get(val)).getOptionid();
                        String answer_id = questionOfTheDayQuestionList.get(0).getAnswerid();
                        if (select_id.equalsIgnoreCase(answer_id)) {
                            show_dialog_otp("correct");
                        } else {
                            show_dialog_otp("incorrect");
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }


    private class DeleteVlaueAsyncTask extends AsyncTask<Void, Void, Integer> {

        private WeakReference<Activity> weakActivity;

        public DeleteVlaueAsyncTask(Activity activity) {
            weakActivity = new WeakReference<>(activity);
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            chatViewModel.deleteChatDB();
            DbManager databse_manager = new DbManager(TextActivity.this);
            databse_manager.ResetPreferenceStatus();
            databse_manager.getAllTestData();
            new DbManager(TextActivity.this).deleteOptionalSubjectTable();
            SharedPreferences ScoreSharedPrefrences = SharedPrefrences.getPreferences(TextActivity.this);
            ScoreSharedPrefrences.edit().clear().apply();
            // A second editor removes TimeCapturingData. commit() after apply() writes
            // synchronously and returns once the data is stored.
            SharedPreferences.Editor Ed = SharedPrefrences.setPreferences(TextActivity.this);
            Ed.remove("TimeCapturingData");
            Ed.apply();
            Ed.commit();
            Intent i0 = new Intent(TextActivity.this, SplashActivity.class);
            i0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i0.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // CLEAR_TASK together with NEW_TASK empties the current task, so Back from the splash
            // screen cannot return here.
            i0.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i0);
            finish();
            if (LoginManager.getInstance() != null) {
                LoginManager.getInstance().logOut();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            Activity activity = weakActivity.get();
            if (activity == null) {
                return;
            }
        }
    }

    private void Askdoubt_redirection() {
        // Builds a subject, chapter and topic tree from "list", where each level's children come
        // from "rack_childs".
        new GetSubjectList(TextActivity.this, new SuccessResponseDialog() {
            @Override
            public void onSuccess(String json_responce) {
                ArrayList<SubjectListModel> chapter_bundle_list = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(json_responce);
                    // Only status "1" is parsed. Any other status leaves the list empty and shows
                    // the no-subject toast.
                    if (jsonObject.optString("status").equalsIgnoreCase("1")) {
                        JSONArray jsonArray_subject_list = jsonObject.optJSONArray("list");
                        for (int i = 0; i < jsonArray_subject_list.length(); i++) {
                            JSONObject jsonObject_subject = jsonArray_subject_list.optJSONObject(i);
                            SubjectListModel subjectListModel = new SubjectListModel();
                            subjectListModel.setSubjectId(jsonObject_subject.getString("rack_id"));
                            subjectListModel.setRackTypeId(jsonObject_subject.getString("rack_type_id"));
                            subjectListModel.setRackTypeName(jsonObject_subject.getString("rack_type_name"));
                            subjectListModel.setSubjectName(jsonObject_subject.getString("rack_name"));
                            subjectListModel.setColorCode(jsonObject_subject.getString("color_code"));
                            subjectListModel.setSubjectIcon(jsonObject_subject.getString("icon"));
                            subjectListModel.setSubjectOrder(jsonObject_subject.getString("order"));
                            // Set Chapter List
                            JSONArray jsonArray_chapter_list = jsonObject_subject.optJSONArray("rack_childs");
                            ArrayList<ChapterListModel> chapterListModelArrayList = new ArrayList<>();
                            for (int j = 0; j < jsonArray_chapter_list.length(); j++) {
                                JSONObject jsonObject_chapter = jsonArray_chapter_list.optJSONObject(j);
                                ChapterListModel chapterListModel = new ChapterListModel();
                                chapterListModel.setChapterId(jsonObject_chapter.getString("rack_id"));
                                chapterListModel.setRackTypeId(jsonObject_chapter.getString("rack_type_id"));
                                chapterListModel.setRackTypeName(jsonObject_chapter.getString("rack_type_name"));
                                chapterListModel.setChapterName(jsonObject_chapter.getString("rack_name"));
                                chapterListModel.setColorCode(jsonObject_chapter.getString("color_code"));
                                chapterListModel.setChapterIcon(jsonObject_chapter.getString("icon"));
                                chapterListModel.setChapterOrder(jsonObject_chapter.getString("order"));
                                //Set Topic List
                                JSONArray jsonArray_topic_list = jsonObject_chapter.optJSONArray("rack_childs");
                                ArrayList<TopicListModel> topicListModelArrayList = new ArrayList<>();
                                for (int k = 0; k < jsonArray_topic_list.length(); k++) {
                                    JSONObject jsonObject_topic = jsonArray_topic_list.optJSONObject(k);
                                    // Topics carry only id, type id, type name and name; the other
                                    // fields are not read at this level.
                                    TopicListModel topicListModel = new TopicListModel();
                                    topicListModel.setTopicId(jsonObject_topic.getString("rack_id"));
                                    topicListModel.setRackTypeId(jsonObject_topic.getString("rack_type_id"));
                                    topicListModel.setRackTypeName(jsonObject_topic.getString("rack_type_name"));
                                    topicListModel.setTopicName(jsonObject_topic.getString("rack_name"));
                                    topicListModelArrayList.add(topicListModel);
                                }
                                chapterListModel.setTopicList(topicListModelArrayList);
                                chapterListModelArrayList.add(chapterListModel);
                            }
                            subjectListModel.setChapterList(chapterListModelArrayList);
                            chapter_bundle_list.add(subjectListModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (chapter_bundle_list.size() == 0) {
                    Toast.makeText(TextActivity.this, LanguageConstants.no_subject_available, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent1 = new Intent(TextActivity.this, RequestDoubtSessionActivity.class);
                    Bundle bundle1 = new Bundle();
                    // The receiving screen gets the tree as a Serializable list under these keys,
                    // so the key names must match on both sides.
                    bundle1.putSerializable("chapter_bundle_list_key", chapter_bundle_list);
                    intent1.putExtra("screen_key", "request_doubt_session");
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }
        }, false);
    }

}
