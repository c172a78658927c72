/*
 * RecyclerView adapter for expert advice rows, each showing a title and an expert comment rendered
 * from HTML. The title passed to the constructor decides, for every holder, whether the chapter
 * text view is shown. Each bound row stores its position as the layout's tag, and the row click
 * handler reads that tag back.
 */
package com.Mivinex.neetaiimspreparation.overallperformance.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.overallperformance.models.ModelExpertAdvice;

import java.util.ArrayList;

public class ExpertAdviceAdapter extends RecyclerView.Adapter<ExpertAdviceAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ModelExpertAdvice> modelExpertAdviceList;
    /**
     * Compared, ignoring case, with "Subjectwise_report" when each holder is made. Only that value
     * shows chapter_txt1.
     */
    private String title="";

	
	/*CONSTRUCTOR*/
    public ExpertAdviceAdapter(Context context, ArrayList<ModelExpertAdvice> modelExpertAdviceList,String title) {

        this.context=context;
        this.modelExpertAdviceList=modelExpertAdviceList;
        this.title=title;

    }

   /*INNER CLASS*/
    public class MyViewHolder extends RecyclerView.ViewHolder {
        
        TextView expert_txt1,chapter_txt1,header_txt;
        LinearLayout main_layout;
        View view;
        public MyViewHolder(View itemView) {
            super(itemView);
            expert_txt1 =  itemView.findViewById(R.id.expert_txt1);
            chapter_txt1 =  itemView.findViewById(R.id.chapter_txt1);
            header_txt =  itemView.findViewById(R.id.header_txt);
            view =  itemView.findViewById(R.id.view);
            // Visibility is set once per holder rather than on each bind, so it is the same for
            // every row.
            if (title.equalsIgnoreCase("Subjectwise_report")) {
                chapter_txt1.setVisibility(View.VISIBLE);
            } else {
                chapter_txt1.setVisibility(View.GONE);
            }
            main_layout =  itemView.findViewById(R.id.main_layout);
            main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position comes from the tag set in onBindViewHolder, so a click relies
                    // on that bind having run. The tag holds an Integer, which toString and
                    // parseInt turn back into an int.
                    int pos=Integer.parseInt(v.getTag().toString());
                }
            });
        }

    }

   /*OVERRIDE METHOD*/
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.expert_advice_layout, viewGroup, false);
        return  new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {

        myViewHolder.header_txt.setText(modelExpertAdviceList.get(position).getTitle());
        // Html.fromHtml turns the markup into styled text, so tags such as <b> show as formatting
        // rather than literal text.
        myViewHolder.expert_txt1.setText(Html.fromHtml(modelExpertAdviceList.get(position).getExpert_comment()));
        if(modelExpertAdviceList.get(position).getSubject_name()!=null)
        {
            if(modelExpertAdviceList.get(position).getSubject_name().length()>0)
            {
                // Subject names and colour codes are comma-separated strings paired by index. For
                // example, "Physics,Chemistry" with "#ff0000,#00ff00" pairs Physics with #ff0000.
                // Each pair with a non-empty name and colour is printed to standard output.
                String[]SUBJECT_ARRAY=modelExpertAdviceList.get(position).getSubject_name().split(",");
                String[]COLOR_ARRAY=modelExpertAdviceList.get(position).getColor_code().split(",");
                for (int j=0;j<SUBJECT_ARRAY.length;j++)
                {
                    if(SUBJECT_ARRAY[j]!=null)
                    {
                        if(SUBJECT_ARRAY[j].length()>0)
                        {
                            if(COLOR_ARRAY[j]!=null) {
                                if (COLOR_ARRAY[j].length() > 0) {
                                    System.out.println("SUBJECT_ ARRAY "+SUBJECT_ARRAY[j]);
                                    System.out.println("SUBJECT_ ARRAY "+COLOR_ARRAY[j]);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Set on every bind, so a reused holder's tag always matches the row it now shows.
        myViewHolder.main_layout.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Returns the list size, so an empty list gives zero rows.
        return  modelExpertAdviceList.size()>0?modelExpertAdviceList.size():0;
    }
}
