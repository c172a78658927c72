/*
 * Lists notifications together with the current user's name and picture, and hides rows whose
 * model lacks a module key id or a created date. Visible rows get a grey or white background from
 * the read flag, the first ten characters of the date, and the text with angle-bracket characters
 * removed. Tapping a row that has a module key id starts a ReadEmsccNotificationTask with the
 * notification's type, key id and text. The task receives no reference back to the adapter, so the
 * row is not rebound here after the tap. The lastPosition field makes only rows at new, higher
 * positions slide in.
 */
package com.Mivinex.neetaiimspreparation.notification.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.CircleImageView;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.notification.ReadEmsccNotificationTask;
import com.Mivinex.neetaiimspreparation.notification.model.Model_Notification_Emscc;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Recycler view adapter to display notifications along with the user's image.
 */
public class Adapter_Notification_emscc  extends  RecyclerView.Adapter<Adapter_Notification_emscc.ViewHolder>
{
	/**
	 * This is never reset, so once a position has been animated, rows at that position or lower do
	 * not animate again when the user scrolls back.
	 */
	private int lastPosition = -1;
	private Context mContext;
	private ArrayList<Model_Notification_Emscc> values = null;
	private SharedPreferences pref;

	public class ViewHolder extends RecyclerView.ViewHolder
	{
		public  TextView  txt_date,txt_notifaction,user_name_txt;
		CircleImageView user_pic_img;
		CardView card_pager;
		RelativeLayout main_l;

		public ViewHolder(View layoutView)
		{
			super(layoutView);
			txt_date        =   (TextView) layoutView.findViewById(R.id.text_date);
			txt_notifaction =   (TextView) layoutView.findViewById(R.id.txt_notifaction);
			user_name_txt   =   (TextView) layoutView.findViewById(R.id.user_name_txt);
			user_pic_img    =   (CircleImageView) layoutView.findViewById(R.id.user_pic_img);
			card_pager      =   (CardView) layoutView.findViewById(R.id.card_pager);
			main_l      =   (RelativeLayout) layoutView.findViewById(R.id.main_l);
		}

		public void clearAnimation()
		{
			itemView.clearAnimation();
		}
	}

	public Adapter_Notification_emscc(Context mContext,ArrayList<Model_Notification_Emscc> values)
	{
		this.mContext =mContext;
		this.values=values;
		pref = SharedPrefrences.getPreferences(mContext);
	}
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View card_layout= LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_row, parent, false);;
		card_layout.setTag(viewType);
		ViewHolder myViewHolder = new ViewHolder(card_layout);
		return myViewHolder;
	}

	/** Render view data with the filled with value from the array list.
	 */
	@Override
	public void onBindViewHolder(ViewHolder holder, int position)
	{

		final Model_Notification_Emscc model = values.get(position);


		// A row that lacks either value is collapsed with GONE; its click listener is still
		// attached, but it only acts when a key id is present.
		if(!(model.getModule_key_id()==null) && !(model.getCreated_date()==null))
		{
			holder.card_pager.setVisibility(View.VISIBLE);
			holder.user_name_txt.setTextColor(Color.parseColor("#0066CC"));
			holder.txt_date.setTextColor(Color.parseColor("#969696"));

			String newDate= "";
			// The read flag must be non-null for a shown row; only "0", ignoring case, gets the
			// grey unread background, and any other value gets white.
			if(model.getIs_read().equalsIgnoreCase("0")) {
				holder.main_l.setBackgroundColor(Color.parseColor("#ededed"));
			}else{
				holder.main_l.setBackgroundColor(Color.parseColor("#FFFFFF"));
			}
			// Keeps the first 10 characters; for example, a 19-character value shows its first 10,
			// and a value of 9 characters or fewer shows an empty string.
			newDate = (values.get(position).getCreated_date()!=null && values.get(position).getCreated_date().length()>9)?values.get(position).getCreated_date().substring(0,10):"";
			holder.txt_date.setText(newDate);

			// Text that contains '<' has every '<' and '>' removed and is then trimmed, so
			// "<b>Hi</b>" becomes "bHi/b"; text with only '>' is shown unchanged.
			if(values.get(position).getNotification_text().contains("<")){
				String new_text = values.get(position).getNotification_text().replace("<", "");
				if(values.get(position).getNotification_text().contains(">")) {
					new_text = new_text.replace(">", "").trim();
				}
				if(values.get(position).getNotification_text().contains(" >")) {
					new_text = new_text.replace(" >","").trim();
				}
			    holder.txt_notifaction.setText(new_text);
			}else{
				holder.txt_notifaction.setText(values.get(position).getNotification_text());
			}

			holder.user_name_txt.setText(pref.getString(PPUConstants.USERNAME, ""));

			// The directory in profile_url takes priority; the stored image URL is used only when
			// it is null or empty.
			if((Singleton.getInstance().profile_url!=null) && (Singleton.getInstance().profile_url).length()>0){
				loadImageFromStorage(Singleton.getInstance().profile_url,holder.user_pic_img);
			}
			else
				setImage(pref.getString(PPUConstants.USER_IMAGE, ""),holder.user_pic_img);
		}else{
			holder.card_pager.setVisibility(View.GONE);
		}

		holder.main_l.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                // Notifications without a module key id do nothing when tapped; the read flag is
                // not checked, so rows that are already read still start the task.
                if(!(model.getModule_key_id()==null)) {
                    ReadEmsccNotificationTask readNotificationTask = new ReadEmsccNotificationTask(mContext, model.getType(), model.getModule_key_id(),model.getNotification_text());
                    readNotificationTask.execute();
                }

			}
		});

		//Applying animation
		setAnimation(holder.itemView,position);
	}

    @Override
	public int getItemCount() {
		// Returns the list size, which is 0 for an empty list.
		return (values.size()>0) ? values.size() : 0 ;
	}


	@Override
	public void onViewDetachedFromWindow(ViewHolder holder) {
		// Stops any running slide-in so that a recycled view starts its next bind without it.
		holder.clearAnimation();
	}

	private void setAnimation(View viewToAnimate, int position)
	{
		// If the bound view wasn't previously displayed on screen, it's animated
		if (position > lastPosition)
		{
			Animation animation = AnimationUtils.loadAnimation(mContext,
					android.R.anim.slide_in_left);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}

	private void loadImageFromStorage(String link , ImageView imageView)
	{

		// Expects link to be a directory that holds profile.jpg; if the file is missing or
		// unreadable, the error is only logged and the view keeps its previous image.
		File f=new File(link, "profile.jpg");
		try (FileInputStream in = new FileInputStream(f)) {
			Bitmap b = BitmapFactory.decodeStream(in);
			imageView.setImageBitmap(b);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void setImage(String imageLink, ImageView profile_img){
		// A null or empty link leaves the view unchanged; otherwise Picasso shows the profile
		// mipmap while loading and if loading fails.
		if (imageLink!=null && (!imageLink.isEmpty())){
			Picasso.with(mContext).load(imageLink).placeholder(R.mipmap.profile).error(R.mipmap.profile).into(profile_img);
		}
	}

}
