/*
 * Binds recorded crash-course sessions into cards showing date, title, faculty, an optional notes
 * link and a watch-progress bar, and decides what a tap on a card does. A tap goes through
 * Playrecordedlecture. That method either opens the player at once, or, for users without a batch
 * purchase, checks a comma-separated list of seen video ids and an attendance counter, both held
 * in PPUConstants. A new video under the limit is reported through MarkCrashcourseSessionSeen,
 * whose success callback raises the counter and calls Playrecordedlecture again with playback
 * allowed; over the limit a purchase dialog opens. The request body and its MD5 checksum are built
 * from the same fields in the same order.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.BuyPackageActivity;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.CrashCourseVideoPlayerActivity;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.CrashCourseWebView;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.sessionSchedule.Model.OnlineClasses;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostApiTopic;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordedListAdapter extends RecyclerView.Adapter<RecordedListAdapter.MyViewHolder> {

	/**
	 * When true, every tap opens the player directly and the seen-list and counter checks are
	 * skipped.
	 */
	private boolean isBatchPurchase;

	public class MyViewHolder extends RecyclerView.ViewHolder {

		private CardView card_view;
		private TextView session_date, session_topic_name, faculty_name, lec_note_text;
		private LinearLayout lecture_notes_layout,root_layout;
		private ContentLoadingProgressBar video_progress_bar;


		public MyViewHolder(View view) {
			super(view);

			card_view = view.findViewById(R.id.card_view);
			session_date = view.findViewById(R.id.session_date);
			session_topic_name = view.findViewById(R.id.session_topic_name);
			faculty_name = view.findViewById(R.id.faculty_name);
			lec_note_text = view.findViewById(R.id.lec_note_text);
			root_layout = view.findViewById(R.id.root_layout);
			lecture_notes_layout = view.findViewById(R.id.lecture_notes_layout);
			video_progress_bar = view.findViewById(R.id.video_progress);
			if (video_progress_bar != null) video_progress_bar.setVisibility(View.GONE);
		}
	}

	private Context context;
	private List<OnlineClasses> recordedSessionModelList;
	private String userId;
	private String videoCategoryId;

	public RecordedListAdapter(Context context, List<OnlineClasses> recordedSessionModelList,String videoCategoryId,boolean isBatchPurchase) {
		this.context = context;
		this.recordedSessionModelList = recordedSessionModelList;
		this.videoCategoryId=videoCategoryId;
		this.isBatchPurchase=isBatchPurchase;
		// Read once at construction, with an empty string when no user id is stored; the value
		// goes into both the request body and the checksum.
		userId = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "");
	}

	@NonNull
	@Override
	public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.recorded_list_item_layout, parent, false);

		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

		if(recordedSessionModelList!=null && recordedSessionModelList.size()>0)
		{
			if (holder.video_progress_bar != null)
			{
				// Played and total seconds must be numeric strings, because Integer.parseInt
				// throws NumberFormatException on anything else and the row would then fail to
				// bind.
				if(!recordedSessionModelList.get(position).getLast_video_played_sec().isEmpty() && !recordedSessionModelList.get(position).getVideo_total_time_sec().isEmpty())
				{
					// Progress is only computed when both values are positive, which also keeps
					// setProgressOfVideo from dividing by zero.
					if(Integer.parseInt(recordedSessionModelList.get(position).getLast_video_played_sec())>0 && Integer.parseInt(recordedSessionModelList.get(position).getVideo_total_time_sec())>0)
					{
						setProgressOfVideo(holder.video_progress_bar, Integer.parseInt(recordedSessionModelList.get(position).getLast_video_played_sec()), Integer.parseInt(recordedSessionModelList.get(position).getVideo_total_time_sec()));
					}
					else {
						holder.video_progress_bar.setVisibility(View.GONE);
					}
				}
				else {
					holder.video_progress_bar.setVisibility(View.GONE);
				}
			}
		}
		holder.card_view.setBackgroundResource(R.drawable.border_gray_rounded);

		final OnlineClasses session = recordedSessionModelList.get(position);

		holder.session_date.setText(session.getDate_time());

		String session_title=session.getTitle();
		// A title with underscores keeps only its first two parts joined by a space; for example
		// "Physics_Optics_Part1" becomes "Physics Optics".
		if (session_title.contains("_"))
		{
			String titleParts[]=session_title.split("_");
			session_title=titleParts[0]+" "+titleParts[1];
		}
		holder.session_topic_name.setText(session_title);

		if (session.getFaculty_name()!=null&&!session.getFaculty_name().isEmpty()) {
			holder.faculty_name.setText(LanguageConstants.by +": "+ session.getFaculty_name());
		}else {
			holder.faculty_name.setVisibility(View.GONE);
		}

		if(session.getPdf_path()!=null && session.getPdf_path().length()>0){
			holder.lecture_notes_layout.setVisibility(View.VISIBLE);
		}else{
			holder.lecture_notes_layout.setVisibility(View.GONE);
		}

		// A card tap passes trackaccess true and isplayable false, so it goes through the
		// free-limit checks unless isBatchPurchase is set.
		holder.root_layout.setOnClickListener(view -> Playrecordedlecture(session, true,false));

		holder.lecture_notes_layout.setOnClickListener(view -> {
			// The notes viewer receives the pdf path as its URL, plus a screen key that tells it
			// to show notes.
			Intent notesIntent = new Intent(context, CrashCourseWebView.class);
			notesIntent.putExtra("web_url_key",session.getPdf_path());
			notesIntent.putExtra("screen_key", "show_pdf_notes");
			context.startActivity(notesIntent);
		});

	}

	/**
	 * Recurses at most once per path, either after finding the id in the seen list or from the
	 * server success callback, each time with isplayable true so the else branch launches the
	 * player.
	 */
	private void Playrecordedlecture(OnlineClasses onlinevideoclass, Boolean trackaccess, boolean isplayable) {
		if (!isBatchPurchase&&!isplayable) {
			// a video already recorded as seen plays without counting against the free limit
			String[] videocount_id = PPUConstants.CRASH_COURSE_VIDEO_ID.split(",");
			for (int vdcount = 0; vdcount < videocount_id.length; vdcount++) {
				// Empty entries, such as the one produced when the list begins with a comma, never
				// match.
				if (!videocount_id[vdcount].equals("") && videocount_id[vdcount].equals(onlinevideoclass.getVideo_id())) {
					Playrecordedlecture(onlinevideoclass,true,true);
					return;
				}
			}
			// New videos are allowed while the shared counter is below 2. With counts 0 and 1, two
			// different videos open; a third new one brings up the purchase dialog. The counter
			// rises only after a non-empty server reply.
			if (PPUConstants.Crashcoursesessionattended < 2) {
				if (trackaccess) {
					MarkCrashcourseSessionSeen(onlinevideoclass);
					// The id is appended at once, before the reply arrives, so tapping the same
					// video again takes the seen-list branch and plays without another request.
					PPUConstants.CRASH_COURSE_VIDEO_ID = PPUConstants.CRASH_COURSE_VIDEO_ID + "," + onlinevideoclass.getVideo_id();
				}
			} else {
				ShowAccessexpirePopUp();
			}
		}else {
			// The video path goes both into the intent data URI and into the videoUrl extra, along
			// with the full model; playback starts from "0" millis.
			Intent intent_sub_listing = new Intent(context, CrashCourseVideoPlayerActivity.class);
			intent_sub_listing.setData(Uri.parse(onlinevideoclass.getVideo_path()));

			intent_sub_listing.putExtra("videoUrl", onlinevideoclass.getVideo_path());
			intent_sub_listing.putExtra("getFacultyId", onlinevideoclass.getFaculty_code());
			intent_sub_listing.putExtra("getFacultyName", onlinevideoclass.getFaculty_name());
			intent_sub_listing.putExtra("subjectName", onlinevideoclass.getSubject_name());
			intent_sub_listing.putExtra("topicName", onlinevideoclass.getTitle());
			intent_sub_listing.putExtra("download_video_id", onlinevideoclass.getVideo_id());
			intent_sub_listing.putExtra("video_model", onlinevideoclass);
			intent_sub_listing.putExtra("content_type", 3);
			intent_sub_listing.putExtra("video_millis", "0");
			intent_sub_listing.putExtra("video_category", videoCategoryId);
			context.startActivity(intent_sub_listing);
		}
	}

	private void MarkCrashcourseSessionSeen(OnlineClasses onlinevideoclass) {
		// The body is built lazily through returnJSONStringToPost; if a JSONException occurs
		// there, it is printed and an empty string is returned as the body.
		new GetDataFromPostApiTopic(context, PPUConstants.URL_FAQ_DASHBOARD_IIT_JEE, new GetDataFromPostAPIListener() {
			@Override
			public String returnJSONStringToPost() {
				try {
					return createPostDataForCrashcourseSessionSeen(onlinevideoclass.getVideo_id(),onlinevideoclass.getLanguage_name());
				} catch (JSONException e) {
					e.printStackTrace();
					return "";
				}
			}

			@Override
			public void onPostExecute(String result) {
				// Any non-null, non-empty reply counts as success, and its content is not
				// inspected. A null or empty reply leaves the counter unchanged and nothing is
				// played.
				if (result != null && !result.isEmpty()) {
					PPUConstants.Crashcoursesessionattended += 1;
					Playrecordedlecture(onlinevideoclass,false,true);
				}
			}
		}, true);
	}

	/**
	 * Builds the video_played report as a JSON string. is_video_premium "0" and the crash-course
	 * flag "1" are fixed, and the video id is sent twice, as video_id and as master_video_id.
	 */
	private String createPostDataForCrashcourseSessionSeen(String vediId, String lang_name) throws JSONException {

		JSONObject dataToSend = new JSONObject();
		dataToSend.put("user_id", userId);
		dataToSend.put("action", "video_played");
		dataToSend.put("video_id", vediId);
		dataToSend.put("is_video_premium", "0");
		dataToSend.put("checksum", createCheckSumForCrashcourseSessionSeen(vediId,lang_name));
		dataToSend.put("apikey", PPUConstants.API_KEY_NAME);
		dataToSend.put(PPUConstants.PLATFORM, PPUConstants.DEVICE_TYPE);
		dataToSend.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
		dataToSend.put(PPUConstants.VIDEO_TYPE, PPUConstants.LIVE);
		dataToSend.put(PPUConstants.is_crash_course_content, "1");
		dataToSend.put(PPUConstants.master_video_id, vediId);
		dataToSend.put(PPUConstants.Video_language, lang_name);

		return dataToSend.toString();
	}

	/**
	 * Joins with colons the same values the body carries, in this order: user id, action, video
	 * id, premium flag, api key, device type, app code, video type, crash-course flag, master
	 * video id and language, then the salt. Any change to the body fields must be mirrored here.
	 */
	private String createCheckSumForCrashcourseSessionSeen(String vediId, String lang_name) {

		StringBuilder checkSumString = new StringBuilder();
		checkSumString.append(userId);
		checkSumString.append(":");
		checkSumString.append("video_played");
		checkSumString.append(":");
		checkSumString.append(vediId);
		checkSumString.append(":");
		checkSumString.append("0");
		checkSumString.append(":");
		checkSumString.append(PPUConstants.API_KEY_NAME);
		checkSumString.append(":");
		checkSumString.append(PPUConstants.DEVICE_TYPE);
		checkSumString.append(":");
		checkSumString.append(PPUConstants.IIT_APP_BASE_CODE);
		checkSumString.append(":");
		checkSumString.append(PPUConstants.LIVE);
		checkSumString.append(":");
		checkSumString.append("1");
		checkSumString.append(":");
		checkSumString.append(vediId);
		checkSumString.append(":");
		checkSumString.append(lang_name);
		checkSumString.append(":");
		checkSumString.append(PPUConstants.SALT_NAME);

		return WebUtils.getMD5EncryptedString(checkSumString.toString());
	}

	@Override
	public int getItemCount() {
		return recordedSessionModelList.size();
	}

	/**
	 * to set Progress seen by the user in percentage
	 *
	 * @param video_progress_bar bar to update
	 * @param video_current_post time at which video is
	 * @param video_total_time   total time of that video
	 */
	private void setProgressOfVideo(ContentLoadingProgressBar video_progress_bar, int video_current_post, int video_total_time) {
		if (video_progress_bar != null) {
			// Integer percentage, truncated; 95 of 300 seconds gives 9500 / 300 = 31. A played
			// time beyond the total would exceed 100 and is clamped to 100.
			int percentage_completed = (video_current_post * 100) / video_total_time;
			if (percentage_completed > 100) {
				percentage_completed = 100;
			}
			if (percentage_completed < 0) {
				percentage_completed = 1;
			}
			video_progress_bar.setProgress(percentage_completed);
		}
	}


	private void ShowAccessexpirePopUp() {
		// The context is cast to Activity, so the adapter must be created with an Activity context
		// for this dialog to open.
		final UtilCommon utilCommon = new UtilCommon((Activity) context);
		final Dialog mDialog;
		// Tablets and phones use different dialog styles, and the transparent window background
		// lets the layout's own shape show.
		if (Device_info.isTablet(context)) {
			mDialog = new Dialog(context, R.style.Instruction_Dialog_tab2);
		} else {
			mDialog = new Dialog(context, R.style.Dialog_pre);
		}
		if (mDialog.getWindow() != null) {
			mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		}

		mDialog.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_premimum_number, null));
		mDialog.setCanceledOnTouchOutside(false);

		Button btn_by_now = mDialog.findViewById(R.id.btn_buynow);
		ImageView cancel_premimum_dialog = mDialog.findViewById(R.id.cancel_premimum_dialog);

		final ImageView im_images_sub = mDialog.findViewById(R.id.im_images_sub);
		im_images_sub.setImageResource(R.drawable.buy_pkg);

		btn_by_now.setText(LanguageConstants.buy_packages);
		// Categories "4" and "2" get different messages; any other category keeps the layout's
		// default text.
		if(videoCategoryId.equalsIgnoreCase("4")){
			((TextView) mDialog.findViewById(R.id.text_meassage)).setText(LanguageConstants.long_subscribe_crash_course_neet);
		}else if(videoCategoryId.equalsIgnoreCase("2")){
			((TextView) mDialog.findViewById(R.id.text_meassage)).setText(LanguageConstants.subscribe_crash_course_neet);
		}


		// Buying closes the dialog first, then opens the package purchase screen.
		btn_by_now.setOnClickListener(v -> {
			utilCommon.cancelDialog(mDialog);
			context.startActivity(new Intent(context, BuyPackageActivity.class));
		});

		//click close dialog
		cancel_premimum_dialog.setOnClickListener(v -> utilCommon.cancelDialog(mDialog));

		mDialog.show();
	}
}
