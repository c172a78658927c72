/*
 * Lists FAQ questions from featuresList, one text row each, and opens ActivityFAQFeedBack when a
 * row is tapped. The row count and the displayed text come from featuresList. The tap instead
 * passes the whole modelQuestionListResponse list, the question at the tapped position in that
 * list, the callOn string and the position as intent extras. Only the row at position 0 gets a
 * blue text colour and a light grey background. Any animation on a row's view is cleared when the
 * row is detached from the window.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.models.PackageModel;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.faq.ActivityFAQFeedBack;
import com.Mivinex.neetaiimspreparation.faq.model.ModelQuestionListResponse;
import com.Mivinex.neetaiimspreparation.utility.SetImage;

import java.util.ArrayList;

public class Faq_List_Adapter extends RecyclerView.Adapter<Faq_List_Adapter.MyViewHolder> {

    /**
     * Static, so it holds the context of the most recently constructed adapter and is shared by
     * every instance. It is used both to read preferences and to start the FAQ activity.
     */
    private static Context mContext;

    public static ArrayList<PackageModel> list_data;

    SetImage setAssest;
    SharedPreferences pref;
    private String callOn = "";
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    int lastPosition = -1;
    public static int item_pos;
    String currency_type="";
    private int lastCheckedPosition = -1;
    RadioGroup radioGroup;
    int tab_pos;
    private ArrayList<ModelQuestionListResponse> modelQuestionListResponse=new ArrayList<>();

    ArrayList<ModelQuestionListResponse> featuresList=new ArrayList<>();

    /**
     * f_list is a raw ArrayList assigned to featuresList. Its elements must be
     * ModelQuestionListResponse, or the cast made when binding calls getQuestion throws
     * ClassCastException, which the try block there catches and prints.
     */
    public Faq_List_Adapter(Context context,  ArrayList f_list, int tab_pos, String callon, ArrayList<ModelQuestionListResponse> data) {
        mContext = context;
        pref = SharedPrefrences.getPreferences(mContext);
        featuresList = f_list;
        this.tab_pos = tab_pos;
        callOn=callon;
        modelQuestionListResponse = data;
        currency_type = "₹ ";
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows instead of throwing.
        return (featuresList != null && featuresList.size() > 0 ? featuresList.size() : 0);
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        // Cancels any view animation still running on a row as it leaves the window, so it does
        // not carry over when the holder is reused.
        holder.clearAnimation();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            // Always true for positions RecyclerView requests, because the item count equals
            // featuresList's size.
            if (position <= featuresList.size() - 1) {

                    holder.tv_faq_detail.setText(featuresList.get(position).getQuestion());


                // Only the first row is recoloured; this method sets no colours for any other
                // position.
                if(position ==0){
                    holder.tv_faq_detail.setTextColor(Color.parseColor("#4681E2"));
                    holder.lnr_parent.setBackgroundColor(Color.parseColor("#F6F6F6"));
                }
            }

                // The listener captures position and uses it to index modelQuestionListResponse.
                // If that list is shorter, get throws, the inner catch prints the trace, and no
                // activity starts.
                holder.lnr_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            Intent intent=new Intent(mContext, ActivityFAQFeedBack.class);
                            // An ArrayList goes through putExtra's Serializable overload, so each
                            // element in it must be serializable too, or putting the intent
                            // together for the new activity fails.
                            intent.putExtra("modelQuestionListResponses",modelQuestionListResponse);
                            intent.putExtra("title",modelQuestionListResponse.get(position).getQuestion());
                            intent.putExtra("callOn",callOn);
                            intent.putExtra("position",position);
                            mContext.startActivity(intent);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_rv_faq_detail, viewGroup, false);
        // getItemViewType is not overridden, so the tag is always the default view type 0.
        view.setTag(viewType);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_faq_detail;
        LinearLayout lnr_parent;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_faq_detail = (TextView) itemView.findViewById(R.id.tv_faq_detail);
            lnr_parent = (LinearLayout) itemView.findViewById(R.id.lnr_parent);
        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }
    }

}
