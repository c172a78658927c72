/*
 * Shows one homework item to the user: onCreate reads the homework id and subject title from the
 * launching intent, falls back to static values on ReplyActivity, and loads the user id and auth
 * token from shared preferences. It then starts a GetRemarkDetail background task that posts those
 * values to the remark-details API. When a parsed StudentHomeworkAll comes back, setupView works
 * out how far the homework has progressed and reveals one, two or three stacked sections: the
 * teacher's assignment, the student's submission and the teacher's remark, each filled by its own
 * method. Attachment URLs are gathered into two shared lists that the click handler passes to
 * ShowAttachments, and a successful submission relaunches the screen so the data is fetched again.
 */
package com.Mivinex.neetaiimspreparation.homework.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.CircleImageView;
import com.Mivinex.neetaiimspreparation.customView.CustomPieChart.Utils;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.homework.ShowAttachments;
import com.Mivinex.neetaiimspreparation.homework.models.StudentHomeworkAll;
import com.Mivinex.neetaiimspreparation.homework.models.SubmitRemarkDetail;
import com.Mivinex.neetaiimspreparation.homework.models.TeacherHomeworkDetail;
import com.Mivinex.neetaiimspreparation.homework.view.fragment.HomeworkReply;
import com.Mivinex.neetaiimspreparation.utility.ExpandableTextView;
import com.Mivinex.neetaiimspreparation.utility.FilePermission;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.TimeAgo;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Acts as its own click listener for the back button and both attachment icons, and as the
 * callback the HomeworkReply fragment uses to report a finished submission.
 */
public class HomeworkDetailActivity extends AppCompatActivity implements View.OnClickListener, HomeworkReply.HomeworkSubmissionInterface {
    TextView Replybody;
    RelativeLayout container;
    TextView expand_txt;
    /**
     * Full URLs for the attachment icon above the submission section. Both fillCreateView and
     * fillSubmitView write to it; the list written last is the one shown.
     */
    ArrayList<String> finalAttach;
    /**
     * Full URLs of the teacher's attachments, filled only by setupView and opened from
     * im_attachment.
     */
    ArrayList<String> finalattachteachers;
    View id_view;
    View id_view_create;
    View id_view_remark;
    ImageView im_attachment;
    ImageView img_arrow_series_reply;
    private String mEmUserId;
    ImageView mBackButton;
    CircleImageView mProfilePicCreate;
    public ImageView mSendMailIcon;
    private SharedPreferences sharedPreferences;
    TextView tviReply;
    TextView tviTimeAgo;
    HtmlTextView txtRemarkContent;
    ExpandableTextView txtSumnmar;
    TextView txt_remark_date;
    public ImageView mAttachmentIcon = null;
    private final String TAG = "DetailedHomework";
    private String mToken;
    LinearLayout rl_submit = null;
    LinearLayout rl_create = null;
    LinearLayout rl_reply = null;
    TextView old_txt_to_name = null;
    TextView old_txt_From_name = null;
    TextView old_txt_to_name2 = null;
    TextView old_txt_From_name2 = null;
    TextView old_tvi_submission_date = null;
    TextView old_tvi_submission_date2 = null;
    TextView old_tvi_assignememt_date = null;
    TextView old_txt_subject_name = null;
    TextView old_txt_title = null;
    TextView txt_to_name = null;
    TextView txt_From_name = null;
    TextView tvi_submission_date = null;
    CircleImageView mProfilePicSubmit = null;
    CircleImageView mProfilePicReply = null;
    /**
     * Never null: onCreate replaces a missing intent extra with "", so the isEmpty check and the
     * request body can use it directly.
     */
    private String mHomeworkId = "";
    TextView mTitle = null;
    private String mSubjectTitle = "";
    /**
     * Loader dialog created in the task's onPreExecute and dismissed in onPostExecute, so it lives
     * only while a request is in flight.
     */
    Dialog progress = null;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.detailed_homework_layout);
        StaticUtilCommon.setFullSatusBarNewGradiantAndNav(this);
        this.container = (RelativeLayout) findViewById(R.id.container);
        this.im_attachment = (ImageView) findViewById(R.id.im_attachment);
        this.expand_txt = (TextView) findViewById(R.id.expand_txt);
        this.mProfilePicCreate = (CircleImageView) findViewById(R.id.profile_teacher);
        this.mProfilePicSubmit = (CircleImageView) findViewById(R.id.profile_teacher2);
        this.mProfilePicReply = (CircleImageView) findViewById(R.id.profile_teacher_img);
        this.id_view_create = findViewById(R.id.id_view_create);
        this.id_view_remark = findViewById(R.id.id_view_remark);
        this.id_view = findViewById(R.id.id_view);
        this.txtRemarkContent = (HtmlTextView) findViewById(R.id.txtRemarkContent);
        this.mBackButton = (ImageView) findViewById(R.id.back_img_btn);
        this.tviTimeAgo = (TextView) findViewById(R.id.tviTimeAgo);
        this.mTitle = (TextView) findViewById(R.id.txt_title);
        this.tviReply = (TextView) findViewById(R.id.tviReply);
        this.txt_remark_date = (TextView) findViewById(R.id.txt_remark_date);
        this.Replybody = (TextView) findViewById(R.id.txtsummary_body2);
        this.txtSumnmar = (ExpandableTextView) findViewById(R.id.txtsummary_body);
        this.txt_to_name = (TextView) findViewById(R.id.txt_to_name);
        this.txt_From_name = (TextView) findViewById(R.id.txt_From_name);
        this.tvi_submission_date = (TextView) findViewById(R.id.tvi_submission_date);
        this.old_txt_to_name2 = (TextView) findViewById(R.id.old_txt_to_name2);
        this.old_txt_From_name2 = (TextView) findViewById(R.id.old_txt_From_name2);
        this.old_tvi_submission_date2 = (TextView) findViewById(R.id.old_tvi_submission_date2);
        this.mAttachmentIcon = (ImageView) findViewById(R.id.attachment);
        this.mSendMailIcon = (ImageView) findViewById(R.id.send_mail);
        this.rl_create = (LinearLayout) findViewById(R.id.rl_create);
        this.rl_submit = (LinearLayout) findViewById(R.id.rl_submit);
        this.rl_reply = (LinearLayout) findViewById(R.id.rl_reply);
        this.img_arrow_series_reply = (ImageView) findViewById(R.id.img_arrow_series_reply);
        this.old_txt_subject_name = (TextView) findViewById(R.id.old_txt_subject_name);
        this.old_txt_title = (TextView) findViewById(R.id.old_txt_title);
        this.old_tvi_assignememt_date = (TextView) findViewById(R.id.old_tvi_assignememt_date);
        this.old_tvi_submission_date = (TextView) findViewById(R.id.old_tvi_submission_date);
        this.old_txt_From_name = (TextView) findViewById(R.id.old_txt_From_name);
        this.old_txt_to_name = (TextView) findViewById(R.id.old_txt_to_name);
        // Both extras use "" when absent, which keeps mHomeworkId and mSubjectTitle non-null for
        // the isEmpty check below.
        if (getIntent() != null) {
            Intent intent = getIntent();
            this.mHomeworkId = intent.getStringExtra(PPUConstants.HOMEWORK_ID) != null ? intent.getStringExtra(PPUConstants.HOMEWORK_ID) : "";
            this.mSubjectTitle = intent.getStringExtra(PPUConstants.SUBJECT_TITLE) != null ? intent.getStringExtra(PPUConstants.SUBJECT_TITLE) : "";
        }
        // Only when the intent gave no id does the screen use the id and subject name stored
        // statically on ReplyActivity; a non-empty intent id always wins.
        if (this.mHomeworkId.isEmpty() && !ReplyActivity.homeworkIds.isEmpty()) {
            this.mHomeworkId = ReplyActivity.homeworkIds;
            this.mSubjectTitle = ReplyActivity.homeworkSubjectName;
        }
        // The user id and token must be read before initializeViews, because that call starts the
        // background task, which reads both fields when it builds the request.
        this.sharedPreferences = SharedPrefrences.getPreferences(this);
        this.mEmUserId = this.sharedPreferences.getString(PPUConstants.SP_EMSCC_USER_ID, "");
        this.mToken = this.sharedPreferences.getString("auth_access_token", "");
        initializeViews();
        FilePermission.checkPermissionWriteStorage(this);
    }

    /**
     * Creates the attachment lists, wires the click listeners and the expand toggle, then starts
     * the network load. Any exception here is only printed, so a failure leaves the bare layout on
     * screen.
     */
    private void initializeViews() {
        try {
            this.finalAttach = new ArrayList<>();
            this.finalattachteachers = new ArrayList<>();
            this.mTitle.setText(this.mSubjectTitle != null ? this.mSubjectTitle : "");
            this.mBackButton.setOnClickListener(this);
            this.img_arrow_series_reply.setOnClickListener(this);
            this.im_attachment.setOnClickListener(this);
            // Lets the summary scroll inside its bounds; the 1000 ms duration sets how long expand
            // and collapse take.
            this.txtSumnmar.setMovementMethod(new ScrollingMovementMethod());
            this.txtSumnmar.setAnimationDuration(1000L);
            // Toggles the summary: when expanded it collapses and shows the down arrow with the
            // view-more label; otherwise it expands and shows the up arrow with the view-less
            // label. The early return keeps the two branches apart.
            this.expand_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (HomeworkDetailActivity.this.txtSumnmar.isExpanded()) {
                        HomeworkDetailActivity.this.txtSumnmar.collapse();
                        HomeworkDetailActivity.this.expand_txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                        HomeworkDetailActivity.this.expand_txt.setText(LanguageConstants.view_more);
                        return;
                    }
                    HomeworkDetailActivity.this.txtSumnmar.expand();
                    HomeworkDetailActivity.this.expand_txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0);
                    HomeworkDetailActivity.this.expand_txt.setText(LanguageConstants.view_less);
                }
            });
            // Asynchronous: setupView runs later on the main thread, and only if the task returns
            // a non-null result.
            new GetRemarkDetail().execute(new Void[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches by view id: the back button goes to onBackPressed, im_attachment opens the
     * teacher list, img_arrow_series_reply opens finalAttach, and any other id does nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.back_img_btn) {
            if (id != R.id.im_attachment) {
                if (id == R.id.img_arrow_series_reply) {
                    showattachmentdilogstudent();
                    return;
                }
                return;
            }
            showattachmentdilogteacher();
            return;
        }
        onBackPressed();
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss". A timestamp older than one hour returns only its clock part;
     * a newer one is formatted by TimeAgo. If parsing fails, the result is "".
     */
    private String getTimeAgoDate(String creationDate) {
        String timeAgoText = "";
        try {
            Date createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(creationDate);
            long time = createdAt.getTime();
            // 3600000 ms is one hour. For "yyyy-MM-dd 14:35:20" created two hours ago, splitting
            // on the space gives "14:35:20" and substring(0, 5) gives "14:35". A timestamp 20
            // minutes old goes to TimeAgo instead.
            timeAgoText = System.currentTimeMillis() - time > 3600000 ? creationDate.split(" ")[1].substring(0, 5) : new TimeAgo().getTimeAgo(createdAt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeAgoText;
    }

    /**
     * Called by the HomeworkReply fragment. Finishing and restarting with the same intent keeps
     * the original extras, so the new instance fetches the homework again and shows the submitted
     * state.
     */
    @Override
    public void onSuccessfullySubmittedHomework() {
        finish();
        startActivity(getIntent());
    }

    /**
     * Everything is inside one try, so an exception at any step stops the rest of the layout from
     * being filled and is only printed.
     */
    private void setupView(StudentHomeworkAll studentHomeworkAll) {
        try {
            // Reads the teacher detail directly before the null check below, so a missing teacher
            // detail throws here and setupView does nothing further.
            this.tviTimeAgo.setText(getTimeAgoDate(studentHomeworkAll.getTeacherHomeworkDetail().getCreationDate()));
            this.tviTimeAgo.setVisibility(View.VISIBLE);
            TeacherHomeworkDetail teacherHomeworkDetail = studentHomeworkAll.getTeacherHomeworkDetail();
            SubmitRemarkDetail submitRemarkDetail = studentHomeworkAll.getSubmitRemarkDetail();
            if (teacherHomeworkDetail != null) {
                // The teacher attachment icon is shown only when there is at least one attachment.
                // Each name gets IMAGE_PREFIX added to form its URL, replacing anything left from
                // an earlier call.
                if (teacherHomeworkDetail.getAttachments().size() > 0) {
                    this.im_attachment.setVisibility(View.VISIBLE);
                    List<String> attachments = teacherHomeworkDetail.getAttachments();
                    if (attachments != null && attachments.size() > 0) {
                        this.finalattachteachers.clear();
                        String attachmentUrl = "";
                        for (int i = 0; i < attachments.size(); i++) {
                            attachmentUrl = PPUConstants.IMAGE_PREFIX + attachments.get(i);
                            this.finalattachteachers.add(attachmentUrl);
                        }
                    }
                } else {
                    this.im_attachment.setVisibility(View.GONE);
                }
            }
            // Level 1 = only created, 2 = submitted, 3 = submitted and remarked
            int homeworkLevel;
            // With no submit/remark detail the homework counts as level 1. Otherwise an empty or
            // null submitted date means level 1, a submitted date without a remark date means
            // level 2, and both dates mean level 3. For example, submittedDate "x" with remarkDate
            // "" gives 2.
            if (submitRemarkDetail != null) {
                String submittedDate = submitRemarkDetail.getSubmittedDate();
                String remarkDate = submitRemarkDetail.getRemarkDate();
                String subjectName = studentHomeworkAll.getTeacherHomeworkDetail().getSubjectName();
                if (subjectName == null) {
                    subjectName = "";
                }
                this.mTitle.setText(subjectName);
                // An empty string counts the same as null, so a submission record that is present
                // but blank still counts as not submitted.
                if (submittedDate == null || submittedDate.equals("")) {
                    homeworkLevel = 1;
                } else if (remarkDate == null || remarkDate.equals("")) {
                    homeworkLevel = 2;
                } else {
                    homeworkLevel = 3;
                }
                Log.d("DetailedHomework", "homeworkLevel Level = " + homeworkLevel);
            } else {
                homeworkLevel = 1;
            }
            // Each level adds one section on top of the lower ones. Only level 1 passes
            // replyAllowed true, so the reply action is offered only before anything has been
            // submitted.
            if (homeworkLevel == 1) {
                this.rl_create.setVisibility(View.VISIBLE);
                this.rl_submit.setVisibility(View.GONE);
                this.rl_reply.setVisibility(View.GONE);
                fillCreateView(true, teacherHomeworkDetail, homeworkLevel);
            } else if (homeworkLevel == 2) {
                this.rl_create.setVisibility(View.VISIBLE);
                this.rl_submit.setVisibility(View.VISIBLE);
                this.rl_reply.setVisibility(View.GONE);
                fillCreateView(false, teacherHomeworkDetail, homeworkLevel);
                fillSubmitView(submitRemarkDetail, studentHomeworkAll);
            } else if (homeworkLevel == 3) {
                this.rl_create.setVisibility(View.VISIBLE);
                this.rl_submit.setVisibility(View.VISIBLE);
                this.rl_reply.setVisibility(View.VISIBLE);
                fillCreateView(false, teacherHomeworkDetail, homeworkLevel);
                fillSubmitView(submitRemarkDetail, studentHomeworkAll);
                fillReplyView(submitRemarkDetail, teacherHomeworkDetail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the assignment section: dates, sender, summary text, reply button and attachments. The
     * homeworkLevel argument decides whether the subject line, title, divider and container stay
     * visible or are hidden because later sections follow.
     */
    private void fillCreateView(boolean replyAllowed, final TeacherHomeworkDetail teacherHomeworkDetail, int homeworkLevel) {
        try {
            // At level 1 the subject name is shown with " : " appended before the title. At higher
            // levels these views and the container are collapsed to GONE.
            if (homeworkLevel == 1) {
                this.old_txt_subject_name.setText(teacherHomeworkDetail.getSubjectName() + " : ");
                this.old_txt_title.setText(teacherHomeworkDetail.getTitle());
                this.id_view_create.setVisibility(View.VISIBLE);
                this.container.setVisibility(View.VISIBLE);
            } else {
                this.old_txt_subject_name.setVisibility(View.GONE);
                this.old_txt_title.setVisibility(View.GONE);
                this.id_view_create.setVisibility(View.GONE);
                this.container.setVisibility(View.GONE);
            }
            // Both dates go through Utils.formatDate, and each label is joined to its value with
            // one space.
            this.old_tvi_assignememt_date.setText(LanguageConstants.assign_date + " " + Utils.formatDate(teacherHomeworkDetail.getCreationDate()));
            this.old_tvi_submission_date.setText(LanguageConstants.submission_date + " " + Utils.formatDate(teacherHomeworkDetail.getTargetDate()));
            this.old_txt_From_name.setText(teacherHomeworkDetail.getTeacherName());
            this.old_txt_to_name.setText(LanguageConstants.to_me);
            String profileType = this.sharedPreferences.getString(PPUConstants.TLE_PROFILETYPE, "");
            // The reply button appears only when replyAllowed is true and the stored profile type
            // is "Student", compared ignoring case. Any other profile, or a missing one (""),
            // hides it.
            if (replyAllowed && profileType.equalsIgnoreCase("Student")) {
                this.tviReply.setVisibility(View.VISIBLE);
                this.tviReply.setVisibility(View.VISIBLE);
                this.tviReply.setText(LanguageConstants.reply);
            } else {
                this.tviReply.setVisibility(View.GONE);
                this.tviReply.setVisibility(View.GONE);
            }
            // The listener is attached even when the button is hidden. It opens ReplyActivity with
            // the teacher detail as a Parcelable and the current homework id.
            this.tviReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(HomeworkDetailActivity.this, ReplyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(PPUConstants.HOMEWORK, teacherHomeworkDetail);
                    bundle.putString(PPUConstants.HOMEWORK_ID, HomeworkDetailActivity.this.mHomeworkId);
                    intent.putExtras(bundle);
                    HomeworkDetailActivity.this.startActivity(intent);
                }
            });
            // Prefixing "" turns a null content into the text "null" instead of passing null to
            // Html.fromHtml.
            this.txtSumnmar.setText(Html.fromHtml("" + teacherHomeworkDetail.getContent()));
            // The threshold counts characters of the rendered text, not of the HTML source. A
            // 101-character summary shows the view-more toggle; a summary of 100 characters or
            // fewer hides it.
            if (this.txtSumnmar.getText().length() > 100) {
                this.expand_txt.setVisibility(View.VISIBLE);
            } else {
                this.expand_txt.setVisibility(View.GONE);
            }
            // Fills finalAttach with the teacher's attachment URLs and shows the arrow icon. When
            // the list is null or empty, finalAttach and the arrow keep their earlier state.
            List<String> attachments = teacherHomeworkDetail.getAttachments();
            if (attachments != null && attachments.size() > 0) {
                this.finalAttach.clear();
                String attachmentUrl = "";
                for (int i = 0; i < attachments.size(); i++) {
                    attachmentUrl = PPUConstants.IMAGE_PREFIX + attachments.get(i);
                    this.finalAttach.add(attachmentUrl);
                }
                if (this.finalAttach.size() > 0) {
                    this.img_arrow_series_reply.setVisibility(View.VISIBLE);
                } else {
                    this.img_arrow_series_reply.setVisibility(View.GONE);
                }
            }
            if (teacherHomeworkDetail.getTeacherImage() != null && !teacherHomeworkDetail.getTeacherImage().isEmpty()) {
                Picasso.with(this).load(PPUConstants.IMAGE_PREFIX + teacherHomeworkDetail.getTeacherImage()).into(this.mProfilePicCreate);
            }
            animateView(this.rl_create);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the student's submission section with the submit date, sender label, addressee and
     * body, then replaces the attachment list with the student's own files when there are any.
     */
    private void fillSubmitView(SubmitRemarkDetail submitRemarkDetail, StudentHomeworkAll studentHomeworkAll) {
        try {
            // Uses the same label-plus-space-plus-formatDate pattern as the assignment dates.
            this.old_tvi_submission_date2.setText(LanguageConstants.submit_date + " " + Utils.formatDate(submitRemarkDetail.getSubmittedDate()));
            this.old_txt_From_name2.setText(LanguageConstants.user_name);
            this.old_txt_to_name2.setText(LanguageConstants.to + studentHomeworkAll.getTeacherHomeworkDetail().getTeacherName());
            this.Replybody.setText(Html.fromHtml("" + submitRemarkDetail.getSubmittedContent()));
            List<String> submittedAttachment = submitRemarkDetail.getSubmittedAttachment();
            // With submitted attachments, finalAttach is cleared and refilled, so the arrow icon
            // now opens the student's files instead of the teacher's. Without them the arrow is
            // hidden, but finalAttach still holds whatever fillCreateView put there.
            if (submittedAttachment != null && submittedAttachment.size() > 0) {
                this.img_arrow_series_reply.setVisibility(View.VISIBLE);
                this.finalAttach.clear();
                String attachmentUrl = "";
                for (int i = 0; i < submittedAttachment.size(); i++) {
                    attachmentUrl = PPUConstants.IMAGE_PREFIX + submittedAttachment.get(i);
                    this.finalAttach.add(attachmentUrl);
                }
                if (this.finalAttach.size() > 0) {
                    this.img_arrow_series_reply.setVisibility(View.VISIBLE);
                } else {
                    this.img_arrow_series_reply.setVisibility(View.GONE);
                }
            } else {
                this.img_arrow_series_reply.setVisibility(View.GONE);
            }
            // The student picture loads only for a non-null, non-empty name, which is appended to
            // IMAGE_PREFIX; otherwise the view keeps its layout default.
            if (studentHomeworkAll.getStudent_image() != null && !studentHomeworkAll.getStudent_image().isEmpty()) {
                Picasso.with(this).load(PPUConstants.IMAGE_PREFIX + studentHomeworkAll.getStudent_image()).into(this.mProfilePicSubmit);
            }
            animateView(this.rl_submit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the teacher's remark section, shown only at level 3, with the teacher name ("" when
     * null), the remark text, the checked and submitted dates and the teacher picture.
     */
    private void fillReplyView(SubmitRemarkDetail submitRemarkDetail, TeacherHomeworkDetail teacherHomeworkDetail) {
        try {
            String teacherName = "";
            if (teacherHomeworkDetail.getTeacherName() != null) {
                teacherName = teacherHomeworkDetail.getTeacherName();
            }
            this.txt_From_name.setText(teacherName);
            this.txt_to_name.setText(LanguageConstants.to_me);
            // The remark HTML is rendered to Spanned and then joined to "", so the HtmlTextView
            // receives plain text with the markup already removed.
            this.txtRemarkContent.setText("" + Html.fromHtml(submitRemarkDetail.getRemarkContent()));
            this.id_view_remark.setVisibility(View.VISIBLE);
            // Unlike the other date labels, no space is added between the checked-date label and
            // the formatted date.
            this.txt_remark_date.setText(LanguageConstants.checked_date + Utils.formatDate(submitRemarkDetail.getRemarkDate()));
            this.tvi_submission_date.setText(LanguageConstants.submit_date + " " + Utils.formatDate(submitRemarkDetail.getSubmittedDate()));
            if (teacherHomeworkDetail.getTeacherImage() != null && !teacherHomeworkDetail.getTeacherImage().isEmpty()) {
                Picasso.with(this).load(PPUConstants.IMAGE_PREFIX + teacherHomeworkDetail.getTeacherImage()).into(this.mProfilePicReply);
            }
            animateView(this.rl_reply);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the attachment and send-mail icons before the default back handling finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        this.mAttachmentIcon.setVisibility(View.GONE);
        this.mSendMailIcon.setVisibility(View.GONE);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Makes the section visible before starting the slide-in-from-right animation, so sections
     * revealed after loading slide into view.
     */
    private void animateView(View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_right));
    }

    /**
     * Passes the teacher attachment list as it stands; before setupView runs it is still empty.
     */
    private void showattachmentdilogteacher() {
        new ShowAttachments(this, this.finalattachteachers);
    }

    /**
     * Passes finalAttach, which holds either the teacher's or the student's attachments depending
     * on what fillSubmitView found.
     */
    private void showattachmentdilogstudent() {
        new ShowAttachments(this, this.finalAttach);
    }

    /**
     * Loads the homework detail in three steps: show a loader, post the request off the main
     * thread, then hide the loader and fill the views on the main thread.
     */
    private class GetRemarkDetail extends AsyncTask<Void, Void, StudentHomeworkAll> {

        /**
         * Stores the loader dialog in the activity's progress field so onPostExecute can dismiss
         * the same instance.
         */
        @Override
        protected void onPreExecute() {
            HomeworkDetailActivity.this.progress = UtilCommon.showProgressLoader(HomeworkDetailActivity.this);
            super.onPreExecute();
        }

        @Override
        protected StudentHomeworkAll doInBackground(Void... voidArr) {
            String url;
            try {
                url = PPUConstants.HOMEWORK_REMARK_DETAILS_API;
                JSONObject requestJson = new JSONObject();
                requestJson.put("user_id", HomeworkDetailActivity.this.mEmUserId);
                requestJson.put("homework_id", HomeworkDetailActivity.this.mHomeworkId);
                requestJson.put("token", HomeworkDetailActivity.this.mToken);
                String postResponce = WebUtils.getPostResponce(requestJson.toString(), url);
                // A null response from WebUtils skips parsing altogether and returns null.
                if (postResponce != null) {
                    JSONObject responseJson = new JSONObject(postResponce);
                    String status = responseJson.optJSONObject("response_status").optString("status");
                    // Status is read from the nested response_status object and compared as text
                    // ignoring case, so only "200" counts as success.
                    if (status != null && status.equalsIgnoreCase("200")) {
                        JSONObject response = responseJson.optJSONObject("response");
                        // Gson maps the nested "response" object onto StudentHomeworkAll; a
                        // missing "response" object throws, which the catch turns into null.
                        return Utils.getGson().fromJson(response.toString(), StudentHomeworkAll.class);
                    }
                    return null;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Runs on the main thread after doInBackground finishes.
         */
        @Override
        protected void onPostExecute(StudentHomeworkAll studentHomeworkAll) {
            super.onPostExecute(studentHomeworkAll);
            UtilCommon.hideProgressLoader(HomeworkDetailActivity.this.progress);
            // On a null result the loader is still hidden, but no section is filled, so the screen
            // stays as initializeViews left it.
            if (studentHomeworkAll != null) {
                HomeworkDetailActivity.this.setupView(studentHomeworkAll);
            }
        }
    }
}
