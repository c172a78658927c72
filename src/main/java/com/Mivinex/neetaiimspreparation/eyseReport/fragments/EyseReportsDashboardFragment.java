/*
 * Shows a student's test report dashboard: score, percentile, prize values, an optional reward
 * voucher with its dialog, a certificate download button, and two HighCharts charts. One chart
 * compares the student's score with the average and highest for a chosen question category, and
 * the other plots a per-subject percentage for the chosen category. Setup runs in lifecycle order:
 * onCreate reads the arguments, onViewCreated binds views and click listeners, and
 * onActivityCreated builds the fixed five-entry category list and starts GetEyseReportsDashboard
 * with this fragment as its callback. onSuccess parses the JSON into eyseReportsDashboardResponse
 * and fills each section. After that, dropdown clicks, subject checkboxes and category picks
 * redraw the charts from that stored response.
 */
package com.Mivinex.neetaiimspreparation.eyseReport.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.BuyPackageActivity;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SuccessResponseDialog;
import com.Mivinex.neetaiimspreparation.eyseReport.adapters.QuestionCategoryAdapter;
import com.Mivinex.neetaiimspreparation.eyseReport.adapters.SubjectiveAnalysisSubjectAdapter;
import com.Mivinex.neetaiimspreparation.eyseReport.listeners.EyseReportsListener;
import com.Mivinex.neetaiimspreparation.eyseReport.models.DescriptiveAnalysis;
import com.Mivinex.neetaiimspreparation.eyseReport.models.EyseReportsDashboardResponse;
import com.Mivinex.neetaiimspreparation.eyseReport.models.QuestionCategory;
import com.Mivinex.neetaiimspreparation.eyseReport.models.QuestionStatus;
import com.Mivinex.neetaiimspreparation.eyseReport.models.SubjectiveAnalysis;
import com.Mivinex.neetaiimspreparation.eyseReport.models.SubjectiveAnalysisChartModel;
import com.Mivinex.neetaiimspreparation.eyseReport.models.SubjectiveAnalysisSubjectModel;
import com.Mivinex.neetaiimspreparation.eyseReport.tasks.GetEyseReportsDashboard;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.core.MvpUtils;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.utility.HighChartsUtil;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.StringHandler;
import com.google.gson.Gson;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.core.HIChartView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements SuccessResponseDialog to receive the dashboard JSON and QuestionCategoryListener so
 * both category lists report picks back here. The type passed to each QuestionCategoryAdapter (1
 * for descriptive, 2 for subjective) is what onQuestionCategorySelected later branches on to
 * decide which chart to change.
 */
public class EyseReportsDashboardFragment extends Fragment implements
        SuccessResponseDialog, QuestionCategoryAdapter.QuestionCategoryListener {

    private TextView tvScoreLabel, tvPercentileLabel, tvScoreValue, tvPercentileValue, tvFirstPrizeValue,
            tvSecondPrizeValue, tvThirdPrizeValue,
            tvDescriptiveAnalysisHeading,
            tvSubjectiveAnalysisHeading, tvSubjectName, tvQuestionCategory,
            tvDescriptiveAnalysisQuesCat, tvReset, tvOk,
            tvDetailedSubjectAnalysis;

    private ImageView ivSubjectDropDown, ivQuestionCategoryDropDown,
            ivDescriptiveAnalysisQuesCatDropDown;

    private RelativeLayout price_layout,eyse_test_voucher_layout,
            rlSubjectDropDown,
            rlQuestionCategoryDropDown,
            rlDescriptiveAnalysisDropDown;

    private RecyclerView rvSubjects,
            rvSubjectiveAnalysisQuestionCategory,
            rvDescriptiveAnalysisQuestionCategory;
    private CardView cvDescriptiveAnalysisQuestionCategory,
            cvSubjectiveAnalysisSubjects,
            cvSubjectiveAnalysisQuestionCategory;

    /**
     * Each chart is first given freshly built options and is later updated in place through
     * HighChartsUtil when a filter or category changes.
     */
    private HIChartView hcDescriptiveAnalysis, hcSubjectiveAnalysis;

    private TextView winner_announced_soon_text,voucher_title,voucher_subtitle,view_voucher_code,buttonDownloadCertificate;

    /**
     * Filled from the fragment arguments in onCreate. cetrificatePDf is parsed as a URI when the
     * certificate is opened. rewardMessage and voucherCode decide whether the voucher card is
     * shown.
     */
    private String boardId, classId,cetrificatePDf,rewardMessage,voucherCode;

    private Context context;
    /**
     * One flag per dropdown, kept in step with its card's visibility and arrow rotation by the
     * click and hide methods, so a second click on the same header closes what the first opened.
     */
    private boolean isDescriptiveAnalysisQuesCatRecyclerViewVisible = false,
            isSubjectiveAnalysisSubjectRecyclerViewVisible = false,
            isSubjectiveAnalysisQuesCatRecyclerViewVisible = false;
    /**
     * Name from the most recent category pick in either section. It stays empty until the first
     * pick, so both initial charts are built with an empty category name.
     */
    private String categoryName= "";

    /**
     * Built once in onActivityCreated, before the request starts. onSuccess reads entry 0 for the
     * initial labels and getQuestionCategoryName searches it by id, so it must exist before the
     * response arrives.
     */
    private ArrayList<QuestionCategory> questionCategories;
    /**
     * The same list object is given to SubjectiveAnalysisSubjectAdapter. Checkbox state set
     * through the adapter is what prepareSubjectiveAnalysisChartModelList reads, and
     * resetSubjectsData edits it before asking the adapter to refresh.
     */
    private ArrayList<SubjectiveAnalysisSubjectModel> subjectiveAnalysisSubjectModelList;

    private QuestionCategoryAdapter subjectiveAnalysisQuestionCategoryAdapter,
            descriptiveAnalysisQuestionCategoryAdapter;
    private SubjectiveAnalysisSubjectAdapter subjectiveAnalysisSubjectAdapter;
    private EyseReportsListener eyseReportsListener;
    private EyseReportsDashboardResponse eyseReportsDashboardResponse;
    /**
     * One entry per checked subject, holding that subject's colour and its percentage for the
     * current subjective category. Rebuilt on load and on OK, and edited in place when the
     * category changes.
     */
    private List<SubjectiveAnalysisChartModel> subjectiveAnalysisChartModelList;

    /**
     * Id of the category shown in the subjective chart. It starts at "1", matching the first entry
     * of questionCategories, and is kept so that rebuilding the chart after a subject filter uses
     * the current category rather than the default.
     */
    private String subjectiveAnalysisQuestionCategoryId = "1";


    /**
     * The bundle should carry the keys read in onCreate: board_id, class_id, CERTIFICATE_KEY,
     * reward_message and voucher_code.
     */
    public static EyseReportsDashboardFragment newInstance(Bundle arguments) {
        EyseReportsDashboardFragment fragment = new EyseReportsDashboardFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Keeps the context for adapters, toasts and the request. The listener is set only when
        // the host activity implements EyseReportsListener; otherwise it stays null.
        super.onAttach(context);
        this.context = context;
        if (context instanceof EyseReportsListener) {
            eyseReportsListener = (EyseReportsListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any missing key leaves its field null, which initializeViews and setScoreAndRewardData
        // treat as no voucher or no certificate.
        if (getArguments() != null) {
            boardId = getArguments().getString("board_id");
            classId = getArguments().getString("class_id");
            cetrificatePDf = getArguments().getString("CERTIFICATE_KEY");
            rewardMessage =getArguments().getString("reward_message");
            voucherCode = getArguments().getString("voucher_code");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_eyse_reports_dashboard, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before setListeners, which attaches click handlers to those fields.
        initializeViews(view);
        setListeners();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The category list is built before the request so it is ready when onSuccess fills the
        // labels and adapters.
        questionCategories = prepareQuestionCategoryList();
        // Uses boardId and classId from the arguments and passes this fragment as the callback
        // that receives the response string.
        new GetEyseReportsDashboard(context, boardId, classId, this);
    }

    private void initializeViews(View view) {
        tvScoreLabel = view.findViewById(R.id.tvScoreLabel);
        tvPercentileLabel = view.findViewById(R.id.tvPercentileLabel);
        tvScoreValue = view.findViewById(R.id.tvScoreValue);
        tvPercentileValue = view.findViewById(R.id.tvPercentileValue);
        tvSecondPrizeValue = view.findViewById(R.id.tvSecondPrizeValue);
        tvFirstPrizeValue = view.findViewById(R.id.tvFirstPrizeValue);
        tvThirdPrizeValue = view.findViewById(R.id.tvThirdPrizeValue);
        tvDescriptiveAnalysisHeading = view.findViewById(R.id.tvDescriptiveAnalysisHeading);
        cvDescriptiveAnalysisQuestionCategory = view.findViewById(R.id.cvDescriptiveAnalysisQuestionCategory);
        hcDescriptiveAnalysis = view.findViewById(R.id.hcDescriptiveAnalysis);
        tvSubjectiveAnalysisHeading = view.findViewById(R.id.tvSubjectiveAnalysisHeading);
        rlSubjectDropDown = view.findViewById(R.id.rlSubjectDropDown);
        tvSubjectName = view.findViewById(R.id.tvSubjectName);
        ivSubjectDropDown = view.findViewById(R.id.ivSubjectDropDown);
        rlQuestionCategoryDropDown = view.findViewById(R.id.rlQuestionCategoryDropDown);
        tvQuestionCategory = view.findViewById(R.id.tvQuestionCategory);
        ivQuestionCategoryDropDown = view.findViewById(R.id.ivQuestionCategoryDropDown);
        tvDescriptiveAnalysisQuesCat = view.findViewById(R.id.tvDescriptiveAnalysisQuesCat);
        ivDescriptiveAnalysisQuesCatDropDown = view.findViewById(R.id.ivDescriptiveAnalysisQuesCatDropDown);
        cvSubjectiveAnalysisSubjects = view.findViewById(R.id.cvSubjectiveAnalysisSubjects);
        // The subject checkbox list lives under the rvCategoryHeader2 id in the layout.
        rvSubjects = view.findViewById(R.id.rvCategoryHeader2);
        tvReset = view.findViewById(R.id.tvReset);
        tvOk = view.findViewById(R.id.tvOk);
        cvSubjectiveAnalysisQuestionCategory = view.findViewById(R.id.cvSubjectiveAnalysisQuestionCategory);
        rvSubjectiveAnalysisQuestionCategory = view.findViewById(R.id.rvSubjectiveAnalysisQuestionCategory);
        hcSubjectiveAnalysis = view.findViewById(R.id.hcSubjectiveAnalysis);
        tvDetailedSubjectAnalysis = view.findViewById(R.id.tvDetailedSubjectAnalysis);
        rvDescriptiveAnalysisQuestionCategory = view.findViewById(R.id.rvDescriptiveAnalysisQuestionCategory);
        rlDescriptiveAnalysisDropDown = view.findViewById(R.id.rlDescriptiveAnalysisDropDown);
        price_layout = view.findViewById(R.id.price_layout);
        winner_announced_soon_text = view.findViewById(R.id.winner_announced_soon_text);
        eyse_test_voucher_layout = view.findViewById(R.id.eyse_test_voucher_layout);

        voucher_title = view.findViewById(R.id.voucher_title);
        voucher_subtitle = view.findViewById(R.id.voucher_subtitle);
        view_voucher_code = view.findViewById(R.id.view_voucher_code);
        buttonDownloadCertificate = view.findViewById(R.id.buttonDownloadCertificate);

        // The voucher card is shown only when a non-empty code and a message are both present. The
        // message is rendered as HTML. The prize layout and the winner text are hidden in both
        // branches.
        if(voucherCode != null && rewardMessage != null && voucherCode.length() > 0){
            eyse_test_voucher_layout.setVisibility(View.VISIBLE);
            voucher_subtitle.setText(Html.fromHtml(rewardMessage));
            price_layout.setVisibility(View.GONE);
            winner_announced_soon_text.setVisibility(View.GONE);
        }else{
            price_layout.setVisibility(View.GONE);
            winner_announced_soon_text.setVisibility(View.GONE);
            eyse_test_voucher_layout.setVisibility(View.GONE);
        }

    }

    private void setListeners() {
        // Each header toggles its own dropdown. OK and Reset act only on the subject checklist.
        // The voucher and certificate handlers read fields captured from the arguments.
        rlDescriptiveAnalysisDropDown.setOnClickListener(view -> onDescriptiveAnalysisLayoutClicked());

        rlSubjectDropDown.setOnClickListener(view -> onSubjectiveAnalysisSubjectLayoutClicked());

        rlQuestionCategoryDropDown.setOnClickListener(view -> onSubjectiveAnalysisQuesCatLayoutClicked());

        tvReset.setOnClickListener(view -> resetSubjectsData());

        tvOk.setOnClickListener(view -> onSubjectFilterApplied());

        tvDetailedSubjectAnalysis.setOnClickListener(view -> showDetailedSubjectAnalysis());

        view_voucher_code.setOnClickListener(view -> applyVoucherCode());

        buttonDownloadCertificate.setOnClickListener(view -> handleDownloadCertificate());
    }

    private void applyVoucherCode() {
        // Picks the tablet dialog style when Device_info reports a tablet. The transparent window
        // background lets the custom layout's own shape show.
        Dialog dialog;
        if (Device_info.isTablet(getActivity()))
            dialog = new Dialog(getActivity(), R.style.Instruction_Dialog_tab);
        else
            dialog = new Dialog(getActivity(), R.style.Instruction_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(dialog.getWindow()!= null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.eyse_test_voucher_dialog);
        dialog.setCanceledOnTouchOutside(true);
        TextView redeem_text = dialog.findViewById(R.id.redeem_text);
        TextView voucher_code_text = dialog.findViewById(R.id.voucher_code_text);
        TextView voucher_message_text = dialog.findViewById(R.id.voucher_message_text);
        ImageView cross_btn = dialog.findViewById(R.id.cross_btn);
        // The message line shows rewardMessage as plain text, while the voucher card in
        // initializeViews renders it as HTML.
        setVoucherText(voucher_code_text,voucherCode);

        voucher_message_text.setText(rewardMessage);

        // Redeeming hands the voucher code to BuyPackageActivity under the VOUCHER_CODE extra,
        // slides to it, and then closes the dialog. The close button only cancels.
        redeem_text.setOnClickListener(view -> {
            Intent start_buy_page = new Intent(getContext(), BuyPackageActivity.class);
            start_buy_page.putExtra("VOUCHER_CODE", voucherCode);
            startActivity(start_buy_page);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            dialog.cancel();
        });

        cross_btn.setOnClickListener(view -> {
            dialog.cancel();
        });

        dialog.show();
    }

    private void setVoucherText(TextView voucher_code_text, String voucherCode) {
        // Only the code part is bolded. For code "AB12", fullText is the 15-character prefix plus
        // 4 characters (19 in total), so the span runs from 19 − 4 = 15 to 19.
        String fullText = "Voucher Code:  " + voucherCode;

        SpannableString spannableString = new SpannableString(fullText);
        int l = voucherCode.length();
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), spannableString.length() - l, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Set SpannableString in TextView
        voucher_code_text.setText(spannableString);

    }

    private void showDetailedSubjectAnalysis() {
        // Does nothing until a response has been parsed. Otherwise it forwards the response's
        // auto-assign id to the host through eyseReportsListener.
        if (eyseReportsDashboardResponse != null) {
            String autoAssignId = eyseReportsDashboardResponse.getAutoAssignId();
            eyseReportsListener.showDetailedSubjectAnalysis(autoAssignId);
        }
    }

    private ArrayList<QuestionCategory> prepareQuestionCategoryList() {
        // The ids "1" to "5" here are the same strings that getQuestionStatusPercentage and
        // onQuestionCategorySelected match against, so changing an id or the order here changes
        // which value each chart plots.
        ArrayList<QuestionCategory> questionCategories = new ArrayList<>();
        QuestionCategory correctQuesCategory = new QuestionCategory("1", LanguageConstants.QUESTION_CATEGORY_NAME_CORRECT);
        QuestionCategory incorrectQuesCategory = new QuestionCategory("2", LanguageConstants.QUESTION_CATEGORY_NAME_INCORRECT);
        QuestionCategory skippedQuesCategory = new QuestionCategory("3", LanguageConstants.QUESTION_CATEGORY_NAME_SKIPPED);
        QuestionCategory accuracyQuesCategory = new QuestionCategory("4", LanguageConstants.QUESTION_CATEGORY_NAME_ACCURACY);
        QuestionCategory timeQuesCategory = new QuestionCategory("5", LanguageConstants.QUESTION_CATEGORY_NAME_TIME);

        questionCategories.add(correctQuesCategory);
        questionCategories.add(incorrectQuesCategory);
        questionCategories.add(skippedQuesCategory);
        questionCategories.add(accuracyQuesCategory);
        questionCategories.add(timeQuesCategory);

        return questionCategories;
    }

    @Override
    public void onSuccess(String response) {
        // Order matters: parseResponse sets eyseReportsDashboardResponse, which all three fill
        // methods read. The two analysis methods also build the adapters that later picks depend
        // on.
        parseResponse(response);
        setScoreAndRewardData();
        setDescriptiveAnalysisData();
        setSubjectiveAnalysisData();
    }

    private void parseResponse(String response) {
        Gson gson = new Gson();
        try {
            // The string is first parsed with JSONObject, so text that is not a JSON object throws
            // and is caught. On a first load this leaves the response null, and the fill methods
            // then skip everything that reads it.
            JSONObject jsonObject = new JSONObject(response);
            eyseReportsDashboardResponse = gson.fromJson(jsonObject.toString(), EyseReportsDashboardResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setScoreAndRewardData() {
        if (eyseReportsDashboardResponse != null) {
            String obtainedScore = eyseReportsDashboardResponse.getObtainedScore();
            String totalScore = eyseReportsDashboardResponse.getTotalScore();

            // The score is shown as obtained over total, for example "132/180", and only when both
            // parts have data. Otherwise the layout's text is left unchanged.
            if (StringHandler.doesStringContainData(obtainedScore) && StringHandler.doesStringContainData(totalScore)) {
                String sbScoreValueText = obtainedScore + "/" + totalScore;
                tvScoreValue.setText(sbScoreValueText);
            }

            String percentile = eyseReportsDashboardResponse.getPercentage();
            if (StringHandler.doesStringContainData(percentile)) {
                // The percentage is shown with a percent sign added, so "87.5" becomes "87.5%".
                String percentileValue = percentile + "%";
                tvPercentileValue.setText(percentileValue);
            }

            String fistPrize = eyseReportsDashboardResponse.getFistPrize();
            if (StringHandler.doesStringContainData(fistPrize))
                setPriceText(tvFirstPrizeValue, fistPrize);

            String secondPrize = eyseReportsDashboardResponse.getSecondPrize();
            if (StringHandler.doesStringContainData(secondPrize))
                setPriceText(tvSecondPrizeValue, secondPrize);

            String thirdPrize = eyseReportsDashboardResponse.getThirdPrize();
            if (StringHandler.doesStringContainData(thirdPrize))
                setPriceText(tvThirdPrizeValue, thirdPrize);

            // The certificate button appears only when the student has an obtained score and a
            // certificate link was passed in the arguments.
            if (!TextUtils.isEmpty(eyseReportsDashboardResponse.getObtainedScore()) && (!TextUtils.isEmpty(cetrificatePDf)))
                buttonDownloadCertificate.setVisibility(View.VISIBLE);
            else
                buttonDownloadCertificate.setVisibility(View.GONE);

        }
    }

    private void handleDownloadCertificate() {
        // Repeats the visibility check before opening cetrificatePDf with ACTION_VIEW, so the
        // system picks an app that can show that URI.
        if (!TextUtils.isEmpty(eyseReportsDashboardResponse.getObtainedScore()) && (!TextUtils.isEmpty(cetrificatePDf))) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(cetrificatePDf));
            startActivity(i);
        }
    }



    /**
     * Applies larger size, black colour and bold to every character except the last five. For a
     * 12-character value, the three spans cover indices 0 to 7 and the final five characters keep
     * the view's default style.
     */
    private void setPriceText(TextView priceTextView, String value) {
        SpannableString priceValueText = new SpannableString(value);
        priceValueText.setSpan(new RelativeSizeSpan(1.2f), 0, priceValueText.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// set size
        priceValueText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, priceValueText.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceValueText.setSpan(new StyleSpan(Typeface.BOLD), 0, priceValueText.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceTextView.setText(priceValueText);
    }

    private void setDescriptiveAnalysisData() {
        // The label and adapter are set even without a response. The chart, however, is drawn only
        // from the first descriptive entry, labelled with the first category's name, whatever
        // category id that entry holds.
        tvDescriptiveAnalysisQuesCat.setText(questionCategories.get(0).getQuestionCategoryName());
        setDescriptiveAnalysisQuestionCategoryAdapter();

        if (eyseReportsDashboardResponse != null) {
            List<DescriptiveAnalysis> descriptiveAnalysisList = eyseReportsDashboardResponse.getDescriptiveAnalysis();
            if (MvpUtils.doesCollectionContainData(descriptiveAnalysisList))
                setDescriptiveAnalysisHighChartsData(descriptiveAnalysisList.get(0), false, questionCategories.get(0).getQuestionCategoryName());
        }
    }

    private void onSubjectFilterApplied() {
        // Rebuilds the chart list from the currently checked subjects for the current subjective
        // category. It expects eyseReportsDashboardResponse to be already parsed.
        List<SubjectiveAnalysis> subjectiveAnalysisList = eyseReportsDashboardResponse.getSubjectiveAnalysis();

        if (MvpUtils.doesCollectionContainData(subjectiveAnalysisList)) {
            subjectiveAnalysisChartModelList = prepareSubjectiveAnalysisChartModelList(subjectiveAnalysisList);
            // If no subject is checked, the list is empty: the dropdown stays open, the chart
            // keeps its previous data and a toast asks for a selection. Otherwise the dropdown
            // closes and the chart is updated in place with categoryName.
            if (MvpUtils.doesCollectionContainData(subjectiveAnalysisChartModelList)) {
                hideSubjectiveAnalysisSubjectRecyclerView();
                setSubjectiveAnalysisHighChartsData(true, categoryName);
            } else
                Toast.makeText(context, "Please select at least one subject!", Toast.LENGTH_LONG).show();
        }
    }

    private void resetSubjectsData() {
        // Unchecks every subject and refreshes the checklist. The chart does not change until OK
        // rebuilds it.
        for (SubjectiveAnalysisSubjectModel subjectModel : subjectiveAnalysisSubjectModelList)
            subjectModel.setChecked(false);

        subjectiveAnalysisSubjectAdapter.updateSubjectModelArrayList(subjectiveAnalysisSubjectModelList);
    }

    private void onSubjectiveAnalysisQuesCatLayoutClicked() {
        // Opening rotates the arrow 180 degrees. The hide method sets it to 360, which looks the
        // same as the unrotated arrow.
        if (isSubjectiveAnalysisQuesCatRecyclerViewVisible)
            hideSubjectiveAnalysisQuesCatRecyclerView();
        else {
            isSubjectiveAnalysisQuesCatRecyclerViewVisible = true;
            cvSubjectiveAnalysisQuestionCategory.setVisibility(View.VISIBLE);
            ivQuestionCategoryDropDown.setRotation(180);
        }
    }

    private void onSubjectiveAnalysisSubjectLayoutClicked() {
        if (isSubjectiveAnalysisSubjectRecyclerViewVisible)
            hideSubjectiveAnalysisSubjectRecyclerView();
        else {
            isSubjectiveAnalysisSubjectRecyclerViewVisible = true;
            cvSubjectiveAnalysisSubjects.setVisibility(View.VISIBLE);
            ivSubjectDropDown.setRotation(180);
        }
    }

    private void onDescriptiveAnalysisLayoutClicked() {
        if (isDescriptiveAnalysisQuesCatRecyclerViewVisible)
            hideDescriptiveAnalysisQuesCatRecyclerView();
        else {
            isDescriptiveAnalysisQuesCatRecyclerViewVisible = true;
            cvDescriptiveAnalysisQuestionCategory.setVisibility(View.VISIBLE);
            ivDescriptiveAnalysisQuesCatDropDown.setRotation(180);
        }
    }

    /**
     * Uses GONE, so the descriptive card gives up its space when closed.
     */
    private void hideDescriptiveAnalysisQuesCatRecyclerView() {
        isDescriptiveAnalysisQuesCatRecyclerViewVisible = false;
        cvDescriptiveAnalysisQuestionCategory.setVisibility(View.GONE);
        ivDescriptiveAnalysisQuesCatDropDown.setRotation(360);
    }

    /**
     * Uses INVISIBLE, so the subject card keeps its space in the layout while hidden, unlike the
     * descriptive card.
     */
    private void hideSubjectiveAnalysisSubjectRecyclerView() {
        isSubjectiveAnalysisSubjectRecyclerViewVisible = false;
        cvSubjectiveAnalysisSubjects.setVisibility(View.INVISIBLE);
        ivSubjectDropDown.setRotation(360);
    }

    private void hideSubjectiveAnalysisQuesCatRecyclerView() {
        isSubjectiveAnalysisQuesCatRecyclerViewVisible = false;
        cvSubjectiveAnalysisQuestionCategory.setVisibility(View.INVISIBLE);
        ivQuestionCategoryDropDown.setRotation(360);
    }

    private void setSubjectiveAnalysisData() {
        // Labels the dropdown with the first category, which matches the default
        // subjectiveAnalysisQuestionCategoryId of "1".
        tvQuestionCategory.setText(questionCategories.get(0).getQuestionCategoryName());
        setSubjectiveAnalysisQuestionCategoryAdapter();

        if (eyseReportsDashboardResponse != null) {
            List<SubjectiveAnalysis> subjectiveAnalysisList = eyseReportsDashboardResponse.getSubjectiveAnalysis();
            if (MvpUtils.doesCollectionContainData(subjectiveAnalysisList)) {
                // The subject adapter must be set first: it fills
                // subjectiveAnalysisSubjectModelList with every subject checked, which
                // prepareSubjectiveAnalysisChartModelList then filters on. The initial chart
                // therefore includes all subjects.
                setSubjectiveAnalysisSubjectAdapter(subjectiveAnalysisList);
                subjectiveAnalysisChartModelList = prepareSubjectiveAnalysisChartModelList(subjectiveAnalysisList);
                setSubjectiveAnalysisHighChartsData(false, categoryName);
            }
        }
    }

    private void setSubjectiveAnalysisSubjectAdapter(List<SubjectiveAnalysis> subjectiveAnalysisList) {
        // Replaces both the list and the adapter, so checkbox state from an earlier load does not
        // carry over.
        subjectiveAnalysisSubjectModelList = prepareSubjectiveAnalysisSubjectList(subjectiveAnalysisList);
        subjectiveAnalysisSubjectAdapter = new SubjectiveAnalysisSubjectAdapter(context, subjectiveAnalysisSubjectModelList);
        rvSubjects.setLayoutManager(new LinearLayoutManager(context));
        rvSubjects.setAdapter(subjectiveAnalysisSubjectAdapter);
    }

    private ArrayList<SubjectiveAnalysisSubjectModel> prepareSubjectiveAnalysisSubjectList(List<SubjectiveAnalysis> subjectiveAnalysisList) {
        ArrayList<SubjectiveAnalysisSubjectModel> subjectiveAnalysisSubjectModelList = new ArrayList<>();

        for (SubjectiveAnalysis subjectiveAnalysis : subjectiveAnalysisList) {
            // Every subject starts checked, so the first chart and the first OK press include all
            // subjects until some are unchecked.
            SubjectiveAnalysisSubjectModel subjectiveAnalysisSubjectModel = new SubjectiveAnalysisSubjectModel();
            subjectiveAnalysisSubjectModel.setSubjectId(subjectiveAnalysis.getSubjectId());
            subjectiveAnalysisSubjectModel.setSubjectName(subjectiveAnalysis.getSubjectName());
            subjectiveAnalysisSubjectModel.setChecked(true);
            subjectiveAnalysisSubjectModelList.add(subjectiveAnalysisSubjectModel);
        }
        return subjectiveAnalysisSubjectModelList;
    }

    private void setSubjectiveAnalysisHighChartsData(boolean isChartToBeUpdated, String category_name) {
        // true updates the existing chart view in place. false builds new options, sets them, and
        // posts a redraw. That path is used for the first draw after a response.
        if (isChartToBeUpdated)
            HighChartsUtil.getInstance().updateSubjectiveAnalysisHighChartsOptions(hcSubjectiveAnalysis, subjectiveAnalysisChartModelList, category_name);
        else {
            HIOptions options = HighChartsUtil.getInstance().getSubjectiveAnalysisHighChartsOptions(subjectiveAnalysisChartModelList, category_name);
            hcSubjectiveAnalysis.setOptions(options);
            hcSubjectiveAnalysis.postInvalidate();
        }
    }

    private List<SubjectiveAnalysisChartModel> prepareSubjectiveAnalysisChartModelList(List<SubjectiveAnalysis> subjectiveAnalysisList) {
        List<SubjectiveAnalysisChartModel> subjectiveAnalysisChartModelList = new ArrayList<>();

        // Returns an empty list if the subject models have not been prepared yet or the response
        // has no subjects.
        if (MvpUtils.doesCollectionContainData(subjectiveAnalysisSubjectModelList) && MvpUtils.doesCollectionContainData(subjectiveAnalysisList)) {
            // The output follows the checklist order, not the response order. Each checked subject
            // gets one entry per response row with the same subject id. For example, with Physics
            // and Chemistry checked and Mathematics unchecked, two entries are produced.
            for (SubjectiveAnalysisSubjectModel subjectModel : subjectiveAnalysisSubjectModelList) {
                for (SubjectiveAnalysis subjectiveAnalysis : subjectiveAnalysisList) {
                    if (subjectModel.isChecked() && (subjectModel.getSubjectId().equals(subjectiveAnalysis.getSubjectId()))) {
                        SubjectiveAnalysisChartModel subjectiveAnalysisChartModel = new SubjectiveAnalysisChartModel();
                        subjectiveAnalysisChartModel.setSubjectId(subjectiveAnalysis.getSubjectId());
                        subjectiveAnalysisChartModel.setSubjectName(subjectiveAnalysis.getSubjectName());
                        subjectiveAnalysisChartModel.setSubjectColor(getColorCodeForSubject(subjectiveAnalysis.getSubjectName()));
                        // Reads the field rather than a parameter, so the percentage matches
                        // whichever category was last picked for the subjective chart.
                        subjectiveAnalysisChartModel.setQuestionStatusPercentage(getQuestionStatusPercentage(subjectiveAnalysisQuestionCategoryId, subjectiveAnalysis.getQuestionStatus()));
                        subjectiveAnalysisChartModelList.add(subjectiveAnalysisChartModel);
                    }
                }
            }
        }
        return subjectiveAnalysisChartModelList;
    }

    private void setDescriptiveAnalysisHighChartsData(DescriptiveAnalysis descriptiveAnalysis, boolean isChartToBeUpdated, String question_category_name) {
        String yourScore = descriptiveAnalysis.getYourScore();
        String averageScore = descriptiveAnalysis.getAverageScorePercentage();
        String topperScore = descriptiveAnalysis.getHighestScorePercentage();

        // A blank value is plotted as 0 instead of being parsed.
        double scoreForYour = 0;
        double scoreForAverage = 0;
        double scoreForTopper = 0;

        if (StringHandler.doesStringContainData(yourScore))
            scoreForYour = Double.parseDouble(yourScore);

        if (StringHandler.doesStringContainData(averageScore))
            scoreForAverage = Double.parseDouble(averageScore);

        if (StringHandler.doesStringContainData(topperScore))
            scoreForTopper = Double.parseDouble(topperScore);

        // The three parsed values and the category name go to HighChartsUtil, which either updates
        // the existing chart or returns options for a new one.
        if (isChartToBeUpdated)
            HighChartsUtil.getInstance().updateDescriptiveAnalysisHighChartsOptions(hcDescriptiveAnalysis, scoreForYour, scoreForAverage, scoreForTopper, question_category_name);
        else {
            HIOptions options = HighChartsUtil.getInstance().getDescriptiveAnalysisHighChartsOptions(scoreForYour, scoreForAverage, scoreForTopper,question_category_name);
            hcDescriptiveAnalysis.setOptions(options);
            hcDescriptiveAnalysis.postInvalidate();
        }
    }

    private void setDescriptiveAnalysisQuestionCategoryAdapter() {
        // Type 1 here and type 2 below are passed back by the adapter as questionCategoryType,
        // which is how a pick is routed to the correct chart.
        descriptiveAnalysisQuestionCategoryAdapter = new QuestionCategoryAdapter(context, questionCategories, this, 1);
        rvDescriptiveAnalysisQuestionCategory.setLayoutManager(new LinearLayoutManager(context));
        rvDescriptiveAnalysisQuestionCategory.setAdapter(descriptiveAnalysisQuestionCategoryAdapter);
    }

    private void setSubjectiveAnalysisQuestionCategoryAdapter() {
        subjectiveAnalysisQuestionCategoryAdapter = new QuestionCategoryAdapter(context, questionCategories, this, 2);
        rvSubjectiveAnalysisQuestionCategory.setLayoutManager(new LinearLayoutManager(context));
        rvSubjectiveAnalysisQuestionCategory.setAdapter(subjectiveAnalysisQuestionCategoryAdapter);
    }


    @Override
    public void onQuestionCategorySelected(String questionCategoryId, int questionCategoryType, String category_name) {
        // The name is stored whichever section the pick came from, and a later OK on the subject
        // filter reuses it for the subjective chart.
        categoryName = category_name;
        if (questionCategoryType == 1) {
            hideDescriptiveAnalysisQuesCatRecyclerView();
            tvDescriptiveAnalysisQuesCat.setText(getQuestionCategoryName(questionCategoryId));

            // Every descriptive entry whose category id equals the picked id updates the chart. If
            // none match, the chart keeps its previous values while the label already shows the
            // new category.
            List<DescriptiveAnalysis> descriptiveAnalysisList = eyseReportsDashboardResponse.getDescriptiveAnalysis();
            if (MvpUtils.doesCollectionContainData(descriptiveAnalysisList)) {
                for (DescriptiveAnalysis descriptiveAnalysis : descriptiveAnalysisList) {
                    if (questionCategoryId.equals(descriptiveAnalysis.getQuestionCategoryId()))
                        setDescriptiveAnalysisHighChartsData(descriptiveAnalysis, true, categoryName);
                }
            }

        } else {
            // The id is stored first so that later filter rebuilds in
            // prepareSubjectiveAnalysisChartModelList use the new category.
            subjectiveAnalysisQuestionCategoryId = questionCategoryId;
            hideSubjectiveAnalysisQuesCatRecyclerView();
            tvQuestionCategory.setText(getQuestionCategoryName(questionCategoryId));

            List<SubjectiveAnalysis> subjectiveAnalysisList = eyseReportsDashboardResponse.getSubjectiveAnalysis();
            // Only subjects already in the chart list are changed. Their percentages are replaced
            // in place, so unchecked subjects stay out of the chart.
            if (MvpUtils.doesCollectionContainData(subjectiveAnalysisChartModelList) && MvpUtils.doesCollectionContainData(subjectiveAnalysisList)) {
                for (SubjectiveAnalysisChartModel subjectiveAnalysisChartModel : subjectiveAnalysisChartModelList) {
                    for (SubjectiveAnalysis subjectiveAnalysis : subjectiveAnalysisList) {
                        if ((subjectiveAnalysisChartModel.getSubjectId().equals(subjectiveAnalysis.getSubjectId())))
                            subjectiveAnalysisChartModel.setQuestionStatusPercentage(getQuestionStatusPercentage(questionCategoryId, subjectiveAnalysis.getQuestionStatus()));
                    }
                }
            }
            // Redraws with the edited list even when it is empty or no entry changed.
            setSubjectiveAnalysisHighChartsData(true, category_name);
        }
    }

    private String getQuestionCategoryName(String categoryId) {
        // Looks up a category name by id and returns an empty string when the id is not in the
        // list.
        if (MvpUtils.doesCollectionContainData(questionCategories)) {
            for (QuestionCategory questionCategory : questionCategories) {
                if (categoryId.equals(questionCategory.getQuestionCategoryId()))
                    return questionCategory.getQuestionCategoryName();
            }
        }
        return "";
    }

    private String getColorCodeForSubject(String subjectName) {
        // The default is the same value as Physics. Any other subject name, including null, gets
        // that value. Names are compared ignoring case.
        String colorCode = "#BCE3C8";
        if ("Physics".equalsIgnoreCase(subjectName))
            colorCode = "#BCE3C8";
        else if ("Chemistry".equalsIgnoreCase(subjectName))
            colorCode = "#3743A7";
        else if ("Mathematics".equalsIgnoreCase(subjectName))
            colorCode = "#64A1F4";
        return colorCode;
    }

    private double getQuestionStatusPercentage(String questionCategoryId, QuestionStatus questionStatus) {
        // The id selects which QuestionStatus percentage to read, using the same ids "1" to "5" as
        // prepareQuestionCategoryList. For example, "3" reads the skipped percentage. An unknown
        // id or a blank value leaves the result at 0.
        double questionStatusPercentage = 0;

        if ("1".equals(questionCategoryId)) {
            if (StringHandler.doesStringContainData(questionStatus.getCorrectAnswersPercentage()))
                questionStatusPercentage = Double.parseDouble(questionStatus.getCorrectAnswersPercentage());
        } else if ("2".equals(questionCategoryId)) {
            if (StringHandler.doesStringContainData(questionStatus.getIncorrectAnswersPercentage()))
                questionStatusPercentage = Double.parseDouble(questionStatus.getIncorrectAnswersPercentage());
        } else if ("3".equals(questionCategoryId)) {
            if (StringHandler.doesStringContainData(questionStatus.getSkippedQuestionsPercentage()))
                questionStatusPercentage = Double.parseDouble(questionStatus.getSkippedQuestionsPercentage());
        } else if ("4".equals(questionCategoryId)) {
            if (StringHandler.doesStringContainData(questionStatus.getAccuracyPercentage()))
                questionStatusPercentage = Double.parseDouble(questionStatus.getAccuracyPercentage());
        } else if ("5".equals(questionCategoryId)) {
            if (StringHandler.doesStringContainData(questionStatus.getAverageTimePercentage()))
                questionStatusPercentage = Double.parseDouble(questionStatus.getAverageTimePercentage());
        }
        return questionStatusPercentage;
    }
}
