/*
 * Turns the dashboard JSON returned by HttpConnector.fetchData into a list of subject rows, and
 * while doing so rewrites several stores: optional-subject and most-watched-video rows through
 * DbManager, the watched-video list on the Singleton, and PPUConstants.lptDyanamicVal. The first
 * getSubjectData walks each content entry, then that entry's subjects, its most_watched_video
 * array and its user_selected_subject block, and finally reads the top-level lpt_sequence. The
 * second getSubjectData reads a flat allSubjects array and marks each subject with
 * CheckSubscriptionStatus, which reads stored subscriptions from DbManager. The static flag is
 * shared by all instances and is set when the first overload hits a JSONException.
 */
package com.Mivinex.neetaiimspreparation.models;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.utility.Singleton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelSubjectList
{
	/**
	 * Every field starts as an empty string, and optString also yields "" for a missing key, so a
	 * getter returns "" for anything the response lacked.
	 */
	private String subject_id = "", subject_name = "", color = "", icon = "", class_id = "", total_video = "",
			total_progress = "", icon_lpt = "", is_mcq_available = "", is_subscribed = "";

	/**
	 * Set to true only in the first getSubjectData's catch; nothing in this class clears it, so it
	 * stays true until setFlag(false) is called or the field is assigned directly.
	 */
	public static boolean flag;
	private DbManager dbhlpr;

	public static boolean isFlag() {
		return flag;
	}

	public static void setFlag(boolean flag) {
		ModelSubjectList.flag = flag;
	}

	public void setIs_subscribed(String is_subscribed)
	{
		this.is_subscribed = is_subscribed;
	}

	public ArrayList<ModelSubjectList> getSubjectData(String url, Context context, String class_id, String uid)
	{
		// Returned even on failure, holding the subjects added before the exception; it stays
		// empty when the fetch returns null or the status is not "1".
		ArrayList<ModelSubjectList> list= new ArrayList<>();
		ArrayList<ModelMostWatchedVideos> most_watched_list = new ArrayList<>();
		dbhlpr = new DbManager(context);
		try
		{

			HttpConnector conn = new HttpConnector(url.trim());
			String nw_type = "Dashboard";
			String subject_list = conn.fetchData(context, nw_type);
			if (subject_list != null)
			{
				JSONObject responseJson = new JSONObject(subject_list);
				String status = responseJson.optString("status");
				String message = responseJson.optString("message");

				// Only a status of "1" (case-insensitive) is parsed; any other status returns an
				// empty list and leaves the database, the Singleton and the LPT order list
				// untouched.
				if (status.equalsIgnoreCase("1"))
				{
					JSONArray array = responseJson.optJSONArray("content");

					if (array != null && array.length() > 0)
					{
						boolean optional_cleared = false;
						for (int i = 0; i < array.length(); i++)
						{
							JSONObject object = array.optJSONObject(i);

							String title = object.optString("title");

							String id = object.optString("id");

							JSONArray subject = object.optJSONArray("subjects");

							if (subject != null && subject.length() > 0)
							{
								// This clear runs once per response, at the first content entry
								// that has subjects, so rows written for earlier entries are kept.
								if (!optional_cleared)
								{
									dbhlpr.deleteOptionalSubjectTable();
									optional_cleared = true;
								}
								for (int sub = 0; sub < subject.length(); sub++)
								{
									ModelSubjectList modelSubjectList = new ModelSubjectList();
									JSONObject obj_sub = subject.optJSONObject(sub);

									modelSubjectList.setSubject_id(obj_sub.optString("subject_id"));
									modelSubjectList.setSubject_name(obj_sub.optString("subject_name"));
									modelSubjectList.setColor(obj_sub.optString("color"));
									modelSubjectList.setIcon(obj_sub.optString("icon"));
									modelSubjectList.setIcon_lpt(obj_sub.optString("icon_lpt"));
									modelSubjectList.setTotal_progress(obj_sub.optString("total_progress"));
									modelSubjectList.setTotal_video(obj_sub.optString("total_video"));
									// For an optional subject, the first occurrence of an
									// optional_id inserts a row holding it as subject one, and a
									// later occurrence updates that row with subject two. Example:
									// subjects A and B both with optional_id "4" give an insert
									// for A, then count 1 for B and an update. The table clear
									// above runs before any insert in this response.
									if (obj_sub.optString("is_optional").equalsIgnoreCase("1"))
									{
										int count = 0;
										// The lookup runs twice, once to test for a first row and
										// again to read the row count, so count stays 0 when no
										// row matches.
										if (dbhlpr.getOptionalSubjectDataById(obj_sub.optString("optional_id")).moveToFirst())
										{
											count = dbhlpr.getOptionalSubjectDataById(obj_sub.optString("optional_id")).getCount();
										}

										System.out.println("count" + count);
										if (count == 0)
										{
											ModelOptionalSubject modelOptionalSubject = new ModelOptionalSubject();
											modelOptionalSubject.setClass_id(class_id);
											modelOptionalSubject.setOptional_id(obj_sub.optString("optional_id"));
											modelOptionalSubject.setSubject_selection_is_updated("false");
											try
											{
												// Single quotes are stripped from the chapter list
												// before it is stored; a failure here is only logged
												// and the insert below still happens.
												modelOptionalSubject.setSubject_selection_subject_chapter_one(obj_sub.optString("chapter_list").replaceAll("'", ""));
											}
											catch (Exception ew)
											{
												ew.printStackTrace();
											}
											modelOptionalSubject.setSubject_selection_subject_one(obj_sub.optString("subject_name"));
											modelOptionalSubject.setSubject_selection_subject_id_one(obj_sub.optString("subject_id"));
											modelOptionalSubject.setUser_id(uid);
											dbhlpr.insertOptionSubjectData(modelOptionalSubject);
										}
										else
										{
											ModelOptionalSubject modelOptionalSubject = new ModelOptionalSubject();
											modelOptionalSubject.setSubject_selection_subject_chapter_two(obj_sub.optString("chapter_list").replaceAll("'", ""));
											modelOptionalSubject.setSubject_selection_subject_two(obj_sub.optString("subject_name"));
											modelOptionalSubject.setSubject_selection_subject_id_two(obj_sub.optString("subject_id"));
											dbhlpr.update_OptionalSelectionData(obj_sub.optString("optional_id"), modelOptionalSubject);
										}

									}
									list.add(modelSubjectList);
								}
							}

							// Errors in the most-watched block are caught here, so they do not
							// stop the remaining entries or the lpt_sequence step.
							try {
								JSONArray most_watched_array = object.optJSONArray("most_watched_video");

								if (most_watched_array != null && most_watched_array.length() > 0)
								{
									// Stored videos for class_id are deleted and the Singleton
									// list is replaced each time an entry has a non-empty array,
									// so after the loop the Singleton holds only the videos of the
									// last such entry.
									dbhlpr.deleteMWV(class_id);
									Singleton.getInstance().dashboard_watched_video_list = new ArrayList<ModelMostWatchedVideos>();
									for (int watch = 0; watch < most_watched_array.length(); watch++)
									{
										ModelMostWatchedVideos modelMostWatchedVideos = new ModelMostWatchedVideos();
										JSONObject obj_sub = most_watched_array.optJSONObject(watch);

										modelMostWatchedVideos.setUrl(obj_sub.optString("url"));

										modelMostWatchedVideos.setIcon_path(obj_sub.optString("icon_path"));
										modelMostWatchedVideos.setSubject_name(obj_sub.optString("subject_name"));
										modelMostWatchedVideos.setChapter_name(obj_sub.optString("chapter_name"));
										modelMostWatchedVideos.setSubject_id(obj_sub.optString("subject_id"));
										modelMostWatchedVideos.setChapter_id(obj_sub.optString("chapter_id"));
										modelMostWatchedVideos.setClass_id(obj_sub.optString("class_id"));
										modelMostWatchedVideos.setService_id(obj_sub.optString("service_id"));
										modelMostWatchedVideos.setContent_id(obj_sub.optString("content_id"));
										modelMostWatchedVideos.setLpt_status(obj_sub.optString("lpt_status"));
										Singleton.getInstance().dashboard_watched_video_list.add(modelMostWatchedVideos);
										most_watched_list.add(modelMostWatchedVideos);

										dbhlpr.insertMWV(modelMostWatchedVideos);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

							JSONObject notification_obj = object.optJSONObject("user_selected_subject");

							if (notification_obj != null && notification_obj.toString().length()>0)
							{


								String stream_name=notification_obj.optString("stream_name");

								JSONArray notification_list = notification_obj.optJSONArray("data");

								if (notification_list != null)
								{
									for (int not_cnt = 0; not_cnt < notification_list.length(); not_cnt++)
									{

										UserSelectedStream selectedStream=new UserSelectedStream();

										JSONObject not_obj = notification_list.optJSONObject(not_cnt);
										selectedStream.setSubject_name(not_obj.optString("subject_name"));
										selectedStream.setSubject_id(not_obj.optString("subject_id"));
										selectedStream.setStream_name(stream_name);

										System.out.println("notifai_view adp list stream "+not_obj.optString("subject_name")+"   "+not_obj.optString("subject_id"));
									}
								}

							}

						}

					}

					JSONArray lptSequence = responseJson.optJSONArray("lpt_sequence");

					// With PLTSTATUS "CBSE" the LPT order list is always reset to empty; otherwise
					// it is rebuilt only when lpt_sequence is non-empty, so a missing or empty
					// array keeps the previous list.
					if (PPUConstants.PLTSTATUS.equalsIgnoreCase("CBSE")) {
						PPUConstants.lptDyanamicVal = new ArrayList<LptOrders>();
					} else {
						if (!(lptSequence == null || lptSequence.length() <= 0)) {
							PPUConstants.lptDyanamicVal = new ArrayList<LptOrders>();
							for (int i = 0; i < lptSequence.length(); i++) {
								LptOrders lptOrders = new LptOrders();
								// getInt and getString throw on a missing or mistyped key; the
								// catch below then sets flag, and lptDyanamicVal keeps the orders
								// added before the bad entry, for example two of three.
								JSONObject jsonObject = lptSequence.getJSONObject(i);
								lptOrders.setLptOrder(jsonObject.getInt("order"));
								lptOrders.setLptName(jsonObject.getString("group_name"));
								lptOrders.setLptGroupColor(jsonObject.getString("group_color"));
								lptOrders.setProductBoardId(jsonObject.getInt("product_board_id"));
								PPUConstants.lptDyanamicVal.add(lptOrders);
							}
						}
					}
				}
			}
		}

		catch (JSONException e) {
			// Only JSONException is caught here: a parse error sets flag and returns the partial
			// list, while other exception types raised outside the most-watched block reach the
			// caller.
			flag = true;
			e.printStackTrace();
		}

		return list;
	}

	// Returns 1 when the stored subscriptions cover the subject, otherwise 0.
	private static int CheckSubscriptionStatus(Context context, String subject_id, DbManager dbhlpr, String cat_id, String board_id, String class_id)
	{
		// Subscriptions are read again from DbManager on every call, so the second getSubjectData
		// queries them once per subject.
		ArrayList<ModelUserSubscription> subscription_list = DbManager.getUserSubscriptionData(context);
		System.out.println("subscription_list" + subscription_list.size());
		boolean  all=false;
		if (subscription_list != null && subscription_list.size() > 0)
		{
			for (int subs = 0; subs < subscription_list.size(); subs++)
			{
				// An entry whose board, class and subject ids are all "all" sets the result to 1,
				// but any later entry that is not such a wildcard sets it back to 0. The outcome
				// therefore depends on order when no specific match returns first: [wildcard,
				// other] gives 0 while [other, wildcard] gives 1.
				if (subscription_list.get(subs).getBoard_id().equalsIgnoreCase("all") && subscription_list.get(subs).getClass_id().equalsIgnoreCase("all") && subscription_list.get(subs).getSubject_ids().equalsIgnoreCase("all"))
				{
					all=true;
				}
				else
				{
					// A specific match needs board_id and class_id equal ignoring case;
					// subject_ids is then tested with contains on the raw string, so subject "1"
					// matches a list such as "12,15".
					if (board_id.equalsIgnoreCase(subscription_list.get(subs).getBoard_id()) && class_id.equalsIgnoreCase(subscription_list.get(subs).getClass_id()))
					{
						if (subscription_list.get(subs).getSubject_ids().contains(subject_id))
						{
							return 1;
						}

					}
					all=false;
				}

			}
		}

		return all==true?1:0;
	}

	/**
	 * Unlike the first overload, this checks no status field, takes rack_id and rack_name as id
	 * and name, and catches every exception, returning the subjects built before it.
	 * total_progress is not set here, so it stays "".
	 */
	public ArrayList<ModelSubjectList> getSubjectData(String url, Context context, String class_id, String cat_id, String board_id)
	{
		ArrayList<ModelSubjectList> list= new ArrayList<>();
		try
		{

			HttpConnector conn = new HttpConnector(url.trim());
			String nw_type = "Dashboard";
			String subject_list = conn.fetchData(context, nw_type);
			JSONObject obj = new JSONObject(subject_list);
			// getJSONArray throws when allSubjects is missing, and the catch below then returns an
			// empty list.
			JSONArray subject = obj.getJSONArray("allSubjects");
			for (int sub = 0; sub < subject.length(); sub++)
			{
				ModelSubjectList modelSubjectList = new ModelSubjectList();
				JSONObject obj_sub = subject.optJSONObject(sub);

				modelSubjectList.setSubject_id(obj_sub.optString("rack_id"));
				modelSubjectList.setIs_subscribed("" + CheckSubscriptionStatus(context, obj_sub.optString("rack_id"), dbhlpr, cat_id, board_id, class_id));
				modelSubjectList.setSubject_name(obj_sub.optString("rack_name"));
				modelSubjectList.setColor(obj_sub.optString("color"));
				modelSubjectList.setIcon(obj_sub.optString("icon"));
				modelSubjectList.setIcon_lpt(obj_sub.optString("icon_lpt"));
				modelSubjectList.setTotal_video(obj_sub.optString("total_video"));
				list.add(modelSubjectList);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return list;
	}

	public DbManager getDbhlpr()
	{
		return dbhlpr;
	}

	public void setDbhlpr(DbManager dbhlpr)
	{
		this.dbhlpr = dbhlpr;
	}

	public String getSubject_id()
	{

		return subject_id;
	}

	public void setSubject_id(String subject_id)
	{

		this.subject_id = subject_id;
	}

	public String getSubject_name()
	{

		return subject_name;
	}

	public void setSubject_name(String subject_name)
	{

		this.subject_name = subject_name;
	}

	public String getColor()
	{

		return color;
	}

	public void setColor(String color)
	{

		this.color = color;
	}

	public String getIcon()
	{

		return icon;
	}

	public void setIcon(String icon)
	{

		this.icon = icon;
	}

	public String getClass_id()
	{

		return class_id;
	}

	public void setClass_id(String class_id)
	{

		this.class_id = class_id;
	}

	public String getTotal_video()
	{

		return total_video;
	}

	public void setTotal_video(String total_video)
	{

		this.total_video = total_video;
	}

	public String getTotal_progress()
	{

		return total_progress;
	}

	public void setTotal_progress(String total_progress)
	{

		this.total_progress = total_progress;
	}

	public String getIcon_lpt()
	{

		return icon_lpt;
	}

	public void setIcon_lpt(String icon_lpt)
	{

		this.icon_lpt = icon_lpt;
	}
}
