/*
 * Shows one row per notification with the current user's name and picture, a read or unread
 * background, a date, and the notification text rendered from HTML with clickable links. Tapping
 * an unread row starts a ReadNotificationTask and passes this adapter as its callback.
 * notificationStatus then marks that model as read and rebinds the row, which turns its background
 * white. Tapping a row that is already read only shows a toast. The lastPosition field is shared
 * by onBindViewHolder and setAnimation to decide whether the bound row slides in.
 */
package com.Mivinex.neetaiimspreparation.notification.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.CircleImageView;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.notification.ReadNotificationTask;
import com.Mivinex.neetaiimspreparation.notification.UpdateNotificationStatusCallback;
import com.Mivinex.neetaiimspreparation.notification.model.Model_Notification_Emscc;
import com.Mivinex.neetaiimspreparation.utility.Singleton;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Implements UpdateNotificationStatusCallback so that the read task can report back by position;
 * the list passed to the constructor is changed in place when a row is marked read.
 */
public class Adapter_Notifaction  extends  RecyclerView.Adapter<Adapter_Notifaction.ViewHolder> implements UpdateNotificationStatusCallback{

    private Context mContext;
    private ArrayList<Model_Notification_Emscc> values;
    private SharedPreferences pref;
    /**
     * Holds the highest position that has been animated so far; -1 means none yet.
     */
    private int lastPosition = -1;

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView txt_date,txt_notifaction,user_name_txt;
        CircleImageView user_pic_img;
        CardView card_pager;
        RelativeLayout main_l;
        LinearLayout linearLayout;

        public ViewHolder(View layoutView)
        {
            super(layoutView);
            txt_date        =   (TextView) layoutView.findViewById(R.id.text_date);
            txt_notifaction =   (TextView) layoutView.findViewById(R.id.txt_notifaction);
            user_name_txt   =   (TextView) layoutView.findViewById(R.id.user_name_txt);
            user_pic_img    =   (CircleImageView) layoutView.findViewById(R.id.user_pic_img);
            card_pager      =   (CardView) layoutView.findViewById(R.id.card_pager);
            main_l          =   (RelativeLayout) layoutView.findViewById(R.id.main_l);
            linearLayout    =   (LinearLayout) layoutView.findViewById(R.id.linearLayout);
        }

        public void clearAnimation()
        {
            itemView.clearAnimation();
        }
    }

    public Adapter_Notifaction(Context mContext,ArrayList<Model_Notification_Emscc> values)
    {
        this.mContext =mContext;
        this.values=values;
        // These preferences supply the username and fallback image URL that every row displays.
        pref = SharedPrefrences.getPreferences(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_row, parent, false);
        layoutView.setTag(viewType);
        ViewHolder myViewHolder = new ViewHolder(layoutView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Model_Notification_Emscc model = values.get(position);
        // Resetting this to -1 before setAnimation makes position > lastPosition true for every
        // position from 0 up, so every bind slides its row in, including when the user scrolls
        // back up.
        lastPosition = -1;

        String newDate= "";

        // Only a read flag equal to "1", ignoring case, counts as read and gives a white
        // background; null, empty or any other value gives grey.
        if(model.getIs_read()!=null && !TextUtils.isEmpty(model.getIs_read()) && model.getIs_read().equalsIgnoreCase("1")) {
            holder.main_l.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else{
            holder.main_l.setBackgroundColor(Color.parseColor("#EBEBEB"));
        }

        // Keeps the first 11 characters of the created date; a 19-character value yields its first
        // 11 characters, while a value of 10 or fewer characters, or null, shows an empty string.
        newDate = (values.get(position).getCreated_date()!=null && values.get(position).getCreated_date().length()>10)?values.get(position).getCreated_date().substring(0,11):"";
        holder.txt_date.setText(newDate);

        // On API 24 and above the flagged fromHtml overload is used; older releases only have the
        // one-argument form, so the version check picks the call that exists.
        Spanned text = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)? Html.fromHtml( values.get(position).getNotification_text(),Html.FROM_HTML_MODE_LEGACY): Html.fromHtml( values.get(position).getNotification_text());
        holder.txt_notifaction.setText(text);
        // Without LinkMovementMethod, links produced by fromHtml would be drawn but would not
        // respond to taps.
        holder.txt_notifaction.setMovementMethod(LinkMovementMethod.getInstance());

        // The name comes from the signed-in user's preferences, not from the notification, so
        // every row shows the same name.
        holder.user_name_txt.setText(pref.getString(PPUConstants.USERNAME,""));

        // A non-empty profile_url is treated as a directory that holds profile.jpg; otherwise the
        // stored image URL is loaded over the network.
        if((Singleton.getInstance().profile_url!=null) && (Singleton.getInstance().profile_url).length()>0){
            loadImageFromStorage(Singleton.getInstance().profile_url,holder.user_pic_img);
        }else{
            setImage(pref.getString(PPUConstants.USER_IMAGE, ""),holder.user_pic_img);
        }

        // The row, its inner layout, the name, the date and the text each get this same handler,
        // so a tap anywhere on the row behaves the same way.
        holder.main_l.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(model!=null) {
                    if(!"1".equalsIgnoreCase(model.getIs_read())) {
                        // The task gets the model, its adapter position and this adapter, so that
                        // it can call notificationStatus for this row when it finishes.
                        ReadNotificationTask readNotificationTask = new ReadNotificationTask(mContext, model, position, Adapter_Notifaction.this);
                        readNotificationTask.execute();
                    }else{
                        // Already-read rows send no request; the user only sees the localized
                        // "already seen" message.
                        Toast.makeText(mContext, LanguageConstants.alreay_seen, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        holder.linearLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(model!=null) {
                    if(!"1".equalsIgnoreCase(model.getIs_read())) {
                        ReadNotificationTask readNotificationTask = new ReadNotificationTask(mContext, model, position, Adapter_Notifaction.this);
                        readNotificationTask.execute();
                    }else{
                        Toast.makeText(mContext, LanguageConstants.alreay_seen, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        holder.user_name_txt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(model!=null) {
                    if(!"1".equalsIgnoreCase(model.getIs_read())) {
                        ReadNotificationTask readNotificationTask = new ReadNotificationTask(mContext, model, position, Adapter_Notifaction.this);
                        readNotificationTask.execute();
                    }else{
                        Toast.makeText(mContext, LanguageConstants.alreay_seen, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        holder.txt_date.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(model!=null) {
                    if(!"1".equalsIgnoreCase(model.getIs_read())) {
                        ReadNotificationTask readNotificationTask = new ReadNotificationTask(mContext, model, position, Adapter_Notifaction.this);
                        readNotificationTask.execute();
                    }else{
                        Toast.makeText(mContext, LanguageConstants.alreay_seen, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        holder.txt_notifaction.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(model!=null) {
                    if(!"1".equalsIgnoreCase(model.getIs_read())) {
                        ReadNotificationTask readNotificationTask = new ReadNotificationTask(mContext, model, position, Adapter_Notifaction.this);
                        readNotificationTask.execute();
                    }else{
                        Toast.makeText(mContext, LanguageConstants.alreay_seen, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        setAnimation(holder.itemView,position);
        lastPosition = position;
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 for an empty list.
        return (values.size()>0) ? values.size() : 0 ;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        // Stops any slide-in that is still running so that a recycled view does not carry it into
        // its next position.
        holder.clearAnimation();
    }

    /**
     * Uses the platform slide_in_left animation; the position check works together with the reset
     * in onBindViewHolder.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext,
                    android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    private void loadImageFromStorage(String link , ImageView imageView) {
        // Reads a fixed file name inside the given directory; a missing file is only logged, and
        // the image view keeps whatever it showed before.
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
        // With a null or empty link nothing is loaded, so a recycled view keeps its previous
        // image; Picasso shows the profile mipmap while loading and if loading fails.
        if (imageLink!=null && (imageLink.length()>0)){
            Picasso.with(mContext).load(imageLink).placeholder(R.mipmap.profile).error(R.mipmap.profile).into(profile_img);
        }
    }

    @Override
    public void notificationStatus(int position, String status) {
        // Only a status equal to "1", ignoring case, updates the model; notifyItemChanged then
        // rebinds the row with the white read background, and any other status is ignored.
        if(status!=null && !TextUtils.isEmpty(status) && status.equalsIgnoreCase("1")){
            values.get(position).setIs_read(status);
            notifyItemChanged(position);
        }
    }
}
