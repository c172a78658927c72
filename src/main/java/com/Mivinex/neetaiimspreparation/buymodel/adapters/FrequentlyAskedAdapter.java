/*
 * Lists package FAQ questions as expandable rows. Each row shows its question, and tapping the row
 * toggles the answer text below it. The visibility of the add and subtract icons is the only
 * record of whether a row is open. The answer text is set only when a row opens; closing just
 * hides it.
 */
package com.Mivinex.neetaiimspreparation.buymodel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.models.PackageFaq;

import java.util.List;

public class FrequentlyAskedAdapter extends RecyclerView.Adapter<FrequentlyAskedAdapter.MyViewHolder> {

    private List<PackageFaq> faq_list_data;
    private Context context;

    public FrequentlyAskedAdapter(Context context, List<PackageFaq> faq_list_data) {
        this.context = context;
        this.faq_list_data = faq_list_data;

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_asked_questions, tv_asked_questions_detail;
        private RelativeLayout relFeatureList;
        private ImageView add_sign,sub_sign;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_asked_questions = itemView.findViewById(R.id.tv_asked_questions);
            add_sign = itemView.findViewById(R.id.add_sign);

            tv_asked_questions_detail = itemView.findViewById(R.id.tv_asked_questions_detail);
            sub_sign = itemView.findViewById(R.id.sub_sign);
            relFeatureList = itemView.findViewById(R.id.relFeatureList);
        }

    }

    @NonNull
    @Override
    public FrequentlyAskedAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.frequently_asked_question, parent, false);
        v.setTag(viewType);
        return new FrequentlyAskedAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FrequentlyAskedAdapter.MyViewHolder holder, int position) {

        try {
            holder.tv_asked_questions.setText(faq_list_data.get(position).getQuestion());

            holder.relFeatureList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A visible add icon means the row is closed, so the tap opens it; otherwise
                    // the tap closes it and restores the add icon.
                    if (holder.add_sign.getVisibility() == View.VISIBLE) {
                        holder.tv_asked_questions_detail.setVisibility(View.VISIBLE);
                        // position is captured when the row is bound, so the answer comes from the
                        // item bound to the row at that time.
                        holder.tv_asked_questions_detail.setText(faq_list_data.get(position).getAnswer());
                        holder.sub_sign.setVisibility(View.VISIBLE);
                        holder.add_sign.setVisibility(View.GONE);
                    } else {
                        holder.tv_asked_questions_detail.setVisibility(View.GONE);
                        holder.sub_sign.setVisibility(View.GONE);
                        holder.add_sign.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 for an empty list.
        return (faq_list_data.size() > 0 ? faq_list_data.size() : 0);
    }

    @Override
    public long getItemId(int position) {
        // Uses the adapter position itself as the item id.
        return position;
    }
}
