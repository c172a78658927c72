/*
 * Holds payment gateway details and a coupon result. getPaymnet_Detail builds its gateway list
 * from literal values without making a request. getDiscount_Detail fetches a coupon response
 * through HttpConnector, keeps the discount and coupon id in instance fields, and returns them
 * packed into one comma-separated string.
 */
package com.Mivinex.neetaiimspreparation.models;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.connection.HttpConnector;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelpaymentGaetway
{

	private String id = "", gateway_name = "", gateway_order = "", status = "", added_by = "", added_date = "", modified_by = "", modified_date = "", currency = "", gateway_label = "";

	public String getId()
	{

		return id;
	}

	public void setId(String id)
	{

		this.id = id;
	}

	public String getGateway_name()
	{

		return gateway_name;
	}

	public void setGateway_name(String gateway_name)
	{

		this.gateway_name = gateway_name;
	}

	public String getGateway_order()
	{

		return gateway_order;
	}

	public void setGateway_order(String gateway_order)
	{

		this.gateway_order = gateway_order;
	}

	public String getStatus()
	{

		return status;
	}

	public void setStatus(String status)
	{

		this.status = status;
	}

	public String getAdded_by()
	{

		return added_by;
	}

	public void setAdded_by(String added_by)
	{

		this.added_by = added_by;
	}

	public String getAdded_date()
	{

		return added_date;
	}

	public void setAdded_date(String added_date)
	{

		this.added_date = added_date;
	}

	public String getModified_by()
	{

		return modified_by;
	}

	public void setModified_by(String modified_by)
	{

		this.modified_by = modified_by;
	}

	public String getModified_date()
	{

		return modified_date;
	}

	public void setModified_date(String modified_date)
	{

		this.modified_date = modified_date;
	}

	public String getCurrency()
	{

		return currency;
	}

	public void setCurrency(String currency)
	{

		this.currency = currency;
	}

	public String getGateway_label()
	{

		return gateway_label;
	}

	public void setGateway_label(String gateway_label)
	{

		this.gateway_label = gateway_label;
	}

	/**
	 * Replaced by a new list on each getPaymnet_Detail call, so a later call leaves a list
	 * returned earlier unchanged.
	 */
	private ArrayList<ModelpaymentGaetway> list_data = new ArrayList<ModelpaymentGaetway>();

	public ArrayList<ModelpaymentGaetway> getPaymnet_Detail(String url, Context ct)
	{

		try
		{
			list_data = new ArrayList<ModelpaymentGaetway>();
			// The loop runs once, so the returned list always holds exactly one gateway; the url
			// and ct arguments are not read.
			for (int i = 0; i < 1; i++)
			{
				ModelpaymentGaetway getwayList = new ModelpaymentGaetway();
				getwayList.setAdded_by("1");
				getwayList.setAdded_date("2014-08-20 00:00:00");
				getwayList.setCurrency("INR");
				getwayList.setGateway_label("Paytm");
				getwayList.setGateway_name("Paytm");
				getwayList.setGateway_order("5");
				getwayList.setId("7");
				getwayList.setModified_by("null");
				getwayList.setModified_date("2015-09-10 19:11:47");
				getwayList.setStatus("1");
				list_data.add(getwayList);

			}
		}
		catch (Exception e)
		{

			e.printStackTrace();
		}
		return list_data;

	}

	/**
	 * Filled only by a getDiscount_Detail call whose status is "1"; in every other case both keep
	 * their previous values.
	 */
	private String discount_data = "", coupun_id = "";

	public String getDiscount_Detail(String url, Context ct)
	{
		String final_data = "";

		HttpConnector conn = new HttpConnector(url.trim());
		String applycoupon_nw_type = "Profile Detail Page/Apply coupon";
		// The fetch sits outside the try, so the catch below handles only JSON parsing errors.
		String multipleAIR = conn.fetchData(ct, applycoupon_nw_type);

		try
		{
			JSONObject obj = new JSONObject(multipleAIR);
			String status = obj.optString("status");
			if (status.equalsIgnoreCase("1"))
			{
				this.discount_data = obj.optString("discounted_amount");
				this.coupun_id = obj.optString("coupon_id");

				// The four values are joined in a fixed order: discounted amount, coupon id,
				// coupon amount, coupon type. Example: 450, 9, 50 and flat give "450,9,50,flat". A
				// missing key contributes "", and any other status or a parse error makes the
				// whole result "".
				final_data = discount_data + "," + coupun_id + "," + obj.optString("coupon_amount") + "," + obj.optString("coupon_type");
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return final_data;
	}

}
