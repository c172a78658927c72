/*
 * Holds one subject of a package, and getSubjectList fetches the package's subject list through
 * HttpConnector, building one object per entry of subject_details.
 */
package com.Mivinex.neetaiimspreparation.models;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelpackageSubject
{

	private String subject_id = "", subject_name = "", subject_added = "";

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

	public String getSubject_added()
	{

		return subject_added;
	}

	public void setSubject_added(String subject_added)
	{

		this.subject_added = subject_added;
	}

	public ArrayList<ModelpackageSubject> getSubjectList(String url, Context ct)
	{
		// The result stays null, not empty, when subject_details is missing or empty or the
		// response fails to parse, so callers must check for null.
		ArrayList<ModelpackageSubject> list_data = null;
		try
		{
			HttpConnector conn = new HttpConnector(url.trim());
			String response_type = "Buy Detail page";
			String result = conn.fetchData(ct, response_type);
			JSONObject obj = new JSONObject(result);
			JSONArray array = obj.optJSONArray("subject_details");
			if (array != null && array.length() > 0)
			{
				list_data = new ArrayList<ModelpackageSubject>();
				for (int i = 0; i < array.length(); i++)
				{
					// getJSONObject throws on a non-object entry, and the catch then discards the
					// whole list, including subjects already added.
					JSONObject subject_obj = array.getJSONObject(i);
					ModelpackageSubject subject_detail_list = new ModelpackageSubject();
					// subject_added is read from the top-level response, not from the subject
					// entry, so every item in the list gets the same value.
					subject_detail_list.setSubject_added(obj.optString("subject_added"));
					subject_detail_list.setSubject_id(subject_obj.optString("subject_id"));
					subject_detail_list.setSubject_name(subject_obj.optString("subject_name"));
					list_data.add(subject_detail_list);

				}
			}
		}
		catch (JSONException e)
		{
			list_data = null;
		}
		return list_data;
	}
}
