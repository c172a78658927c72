/*
 * Static helpers that pad a digit string, reparse and reformat date strings, shift dates by whole
 * months, render a second count as minutes and seconds, and share a practice question. The date
 * helpers build a new SimpleDateFormat on each call, and parse failures print a stack trace
 * instead of throwing. shareQuestion reads the user and class ids from shared preferences,
 * Base64-encodes them with the question id into a link, then opens a plain-text send chooser.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.task.ShareQuestionTask;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.java_websocket.util.Base64;

public class Util {
	private static Date date;

	public static String addZeroInString(String value) {

		if (value == null) {
			return "";
		}
		// Only one-character values get padded: "7" becomes "07", while "" and "123" come back
		// unchanged.
		if (value.length() == 1) {
			value = "0" + value;
		}

		return value;
	}

	public static String doStringDateChangeDateFormater(String startTime,
			String inputeTimeFormat, String outPutTimeFormat) {

		Date date = null;
		SimpleDateFormat outFormatter = null;
		try {
			SimpleDateFormat inFormatter = new SimpleDateFormat(inputeTimeFormat);

			// you can change format of date
			outFormatter = new SimpleDateFormat(outPutTimeFormat);

			date = inFormatter.parse(startTime);

			System.out.println();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// The output formatter is created before parsing, so it exists whenever date was set; a
		// failed parse yields "".
		return date == null ? "" : outFormatter.format(date);

	}

	public static Date doStaticDatetoDateConversion(String inputDate,
			String inputFormate) {

		DateFormat formatter = new SimpleDateFormat(inputFormate,
				Locale.ENGLISH);
		Date date = null;
		try {
			date = formatter.parse(inputDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Returns null when the input does not match the pattern; English locale keeps month and
		// day names parsing the same on any device.
		return date;

	}

	public static String getTimeWithFormate(long mMiliTime) {

		// The argument is read as seconds: 125 gives 2 minutes and 125 - 120 = 5 seconds, so
		// "02:05"; minutes are not capped, so 3600 gives "60:00".
		String hms = String.format(
				"%02d:%02d",
				TimeUnit.SECONDS.toMinutes(mMiliTime),
				TimeUnit.SECONDS.toSeconds(mMiliTime)
						- TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS
								.toMinutes(mMiliTime)));

		return hms;
	}

	public static Date getFuturMonthDate(int month) {
		Date futurDate;

		Calendar c = Calendar.getInstance();

		// A negative count moves backwards, and Calendar clamps the day, so Jan 31 plus one month
		// lands on the last day of February.
		c.add(Calendar.MONTH, month);
		futurDate = c.getTime();

		return futurDate;
	}
	
	public static String getPreviousOneMonthDateFromCurrentDate(Date date,String insertDateFormate){
		
		SimpleDateFormat forMatter = new SimpleDateFormat(insertDateFormate);
		

		  Calendar c = Calendar.getInstance(); 
		  
		  c.setTime(date); 
		  
		  // The same clamping applies here: Mar 31 becomes the last day of February.
		  c.add(Calendar.MONTH,-1);
		  
		  String pdate = forMatter.format(c.getTime());
		  
		  Log.d("predate", "======="+ pdate);
		  
		  return forMatter.format(c.getTime());

		 
	}
	
	public static String getStringDateFromDate(Date date,String insertDateFormate){
		SimpleDateFormat forMatter = new SimpleDateFormat(insertDateFormate);
		return forMatter.format(date);
	}
	
	
	public static void shareQuestion(Context context, String quesid,
			String subjectName) {
		SharedPreferences spref = SharedPrefrences.getPreferences(context);
		String userid = spref.getString(PPUConstants.USERID, "");
		String classid = spref.getString(PPUConstants.USER_CLASS_ID, "");
		// Payload is quesid/classid/DEVICE_TYPE/userid; missing preferences leave empty segments.
		String sharePracticeTestString = quesid + "/" + classid + "/"
				+ PPUConstants.DEVICE_TYPE + "/" + userid;
		// getBytes uses the platform default charset before encoding.
		String encodedSharePracticeTestString = Base64.encodeBytes(sharePracticeTestString .getBytes());
		new ShareQuestionTask(context, userid, quesid, classid);

		Intent i = new Intent();
		i.setAction(Intent.ACTION_SEND);
		i.putExtra(Intent.EXTRA_TEXT, "");
		if(!TextUtils.isEmpty(subjectName)){
			i.putExtra(Intent.EXTRA_SUBJECT, subjectName+" NEET Practice Question\n");
		}else{
			i.putExtra(Intent.EXTRA_SUBJECT, "NEET Practice Question\n");
		}
		i.putExtra(Intent.EXTRA_TEXT,PPUConstants.prefix_txt
				+ PPUConstants.DOMAIN_NAME + "/testprep/share-question-neet/"
				+ (encodedSharePracticeTestString));

		i.setType("text/plain");

		context.startActivity(i);

	}

}
