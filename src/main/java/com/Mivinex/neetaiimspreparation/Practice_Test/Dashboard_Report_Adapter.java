/*
 * RecyclerView adapter for per-subject progress rows, each showing a name, a percentage, a
 * progress bar tinted with the subject colour and an icon. With a non-empty list each row comes
 * from one DashboardSubjectPerformanceInfo. With an empty list the constructor builds four
 * placeholder rows (physics, chemistry, botany, zoology) with local drawables, and getItemCount
 * and onBindViewHolder fall back to them. Each row stores its position as a tag on the item view
 * and on the main layout.
 */
package com.Mivinex.neetaiimspreparation.Practice_Test;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.Practice_Test.Models.DashboardSubjectPerformanceInfo;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.widgets.CircleImage_ZeroBorder;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Dashboard_Report_Adapter extends RecyclerView.Adapter<Dashboard_Report_Adapter.MyViewHolder> {
    private Context context;
    /**
     * Must be non-null: the constructor, binding and getItemCount all call size() on it directly.
     */
    private ArrayList<DashboardSubjectPerformanceInfo> modelSubjectPerformanceInfoArrayList;
    private ArrayList<String> subject_name_list;
    private ArrayList<Integer> subjectColorList;
    /**
     * Material palette; getColor maps a key to one palette colour, so the same key gives the same
     * colour.
     */
    private ColorGenerator generator;

    public Dashboard_Report_Adapter(Context context, ArrayList<DashboardSubjectPerformanceInfo> modelSubjectPerformanceInfoArrayList) {
        this.context = context;
        this.modelSubjectPerformanceInfoArrayList = modelSubjectPerformanceInfoArrayList;

        generator = ColorGenerator.MATERIAL;
        // The placeholder lists exist only if the list was empty at construction; the fallback
        // binding and getItemCount rely on them, so an adapter built with data must keep its list
        // non-empty.
        if (this.modelSubjectPerformanceInfoArrayList.size() == 0) {
            subject_name_list = new ArrayList<>();
            subject_name_list.add(LanguageConstants.physicss);
            subject_name_list.add(LanguageConstants.chemistryy);
            subject_name_list.add(LanguageConstants.botany);
            subject_name_list.add(LanguageConstants.zoology);

            subjectColorList = new ArrayList<>();
            // Drawable ids line up index for index with the names above.
            subjectColorList.add(R.drawable.ic_physics_new_design);
            subjectColorList.add(R.drawable.ic_chemistry_new_design);
            subjectColorList.add(R.drawable.ic_botany);
            subjectColorList.add(R.drawable.ic_zoology);

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.progress_subject_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Data mode or placeholder mode is chosen on each bind from the list's current size.
        if (this.modelSubjectPerformanceInfoArrayList.size() > 0) {

            holder.subject_name_txt.setText(this.modelSubjectPerformanceInfoArrayList.get(position).getSubject_name());
            int subjectColor;
            int current_progress = 0;
            // A percentage is used only if it is non-null, non-empty, not the text "null" and not
            // starting with "-"; "72.5" passes, while "-3" or "null" takes the else branch and the
            // row shows 0%.
            if (this.modelSubjectPerformanceInfoArrayList.get(position).getSubject_Percentage() != null &&
                    (this.modelSubjectPerformanceInfoArrayList.get(position).getSubject_Percentage().length() > 0 &&
                            !this.modelSubjectPerformanceInfoArrayList.get(position).getSubject_Percentage().equalsIgnoreCase("null")
                            && !this.modelSubjectPerformanceInfoArrayList.get(position).getSubject_Percentage().startsWith("-"))) {

                subjectColor = generator.getColor(this.modelSubjectPerformanceInfoArrayList.get(position).getSubject_color());
                TextDrawable subjectIcon = TextDrawable.builder().buildRound("", subjectColor);
                // Color.parseColor expects a string such as "#4CAF50"; an invalid one throws
                // NumberFormatException, which is caught so the bar keeps its current tint.
                if (this.modelSubjectPerformanceInfoArrayList.get(position).getSubject_color() != null && !this.modelSubjectPerformanceInfoArrayList.get(position).getSubject_color().isEmpty()) {
                    // Lollipop and later tint through setProgressTintList; older releases mutate
                    // the progress drawable first so the colour filter does not spread to other
                    // bars that share its state.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        try {
                            holder.progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(this.modelSubjectPerformanceInfoArrayList.get(position).getSubject_color())));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            Drawable drawable = holder.progressBar.getProgressDrawable().mutate();
                            drawable.setColorFilter(Color.parseColor(this.modelSubjectPerformanceInfoArrayList.get(position).getSubject_color()), PorterDuff.Mode.SRC_IN);
                            holder.progressBar.setProgressDrawable(drawable);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }


                holder.progressBar.setScaleY(1f);
                try {
                    // Parsed as float, then truncated: "72.9" becomes 72; a parse failure leaves
                    // 0.
                    current_progress = (int) Float.parseFloat(this.modelSubjectPerformanceInfoArrayList.get(position).getSubject_Percentage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if ((modelSubjectPerformanceInfoArrayList == null || modelSubjectPerformanceInfoArrayList.size() <= 0)
                        && !this.modelSubjectPerformanceInfoArrayList.get(position).getSubject_color().isEmpty()) {
                    subjectColor = generator.getColor(this.modelSubjectPerformanceInfoArrayList.get(position).getSubject_color());
                    TextDrawable subjectIcon = TextDrawable.builder().buildRound("", subjectColor);
                    holder.sub_img.setImageDrawable(subjectIcon);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(this.modelSubjectPerformanceInfoArrayList.get(position).getSubject_color())));
                    } else {
                        Drawable drawable = holder.progressBar.getProgressDrawable().mutate();
                        drawable.setColorFilter(Color.parseColor(this.modelSubjectPerformanceInfoArrayList.get(position).getSubject_color()), PorterDuff.Mode.SRC_IN);
                        holder.progressBar.setProgressDrawable(drawable);
                    }
                }
                holder.progressBar.setScaleY(1f);
            }
            // The text and the bar use the same truncated value, so they always agree.
            holder.subject_percent_txt.setText(String.valueOf(current_progress) + "%");
            if (!(this.modelSubjectPerformanceInfoArrayList.get(position).getSubject_icon().isEmpty())) {
                holder.img_layout.setVisibility(View.VISIBLE);
            }
            holder.progressBar.setProgress(current_progress);
            try {
                //parsing and downloading image
                if ((this.modelSubjectPerformanceInfoArrayList.get(position).getSubject_icon() != null) && (this.modelSubjectPerformanceInfoArrayList.get(position).getSubject_icon().length() > 0)) {
                    holder.img_icon.setVisibility(View.VISIBLE);
                    holder.img_layout.setVisibility(View.VISIBLE);
                    Picasso.with(context).load(this.modelSubjectPerformanceInfoArrayList.get(position).getSubject_icon()).placeholder(R.drawable.background).error(R.drawable.background).into(holder.img_icon);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //When No data available, show default data having icon.
            holder.subject_name_txt.setText(subject_name_list.get(position));
            holder.img_layout.setVisibility(View.VISIBLE);
            Picasso.with(context).load(subjectColorList.get(position)).placeholder(R.drawable.background).error(R.drawable.background).into(holder.img_icon);
        }
        // Both tags hold the row position; the click listener reads the one on main_layout.
        holder.itemView.setTag(position);
        holder.main_layout.setTag(position);
    }

    @Override
    public int getItemCount() {
        // An empty data list yields the four placeholder rows.
        return modelSubjectPerformanceInfoArrayList.size() > 0 ? modelSubjectPerformanceInfoArrayList.size() : subjectColorList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView sub_img;
        TextView subject_percent_txt;
        TextView subject_name_txt;
        CircleImage_ZeroBorder img_icon;
        ProgressBar progressBar;
        LinearLayout main_layout;
        RelativeLayout img_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            sub_img = itemView.findViewById(R.id.sub_img);
            subject_percent_txt = itemView.findViewById(R.id.subject_percent_txt);
            subject_name_txt = (TextView) itemView.findViewById(R.id.subject_name_txt);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            main_layout = (LinearLayout) itemView.findViewById(R.id.main_layout);
            img_icon = (CircleImage_ZeroBorder) itemView.findViewById(R.id.user_pic_editor);
            img_layout = (RelativeLayout) itemView.findViewById(R.id.img_layout);

            // Attached once per holder; it relies on the tag written in onBindViewHolder.
            main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recovers the row position stored at bind time.
                    int tag = Integer.parseInt(v.getTag().toString());
                }

            });
        }
    }
}
