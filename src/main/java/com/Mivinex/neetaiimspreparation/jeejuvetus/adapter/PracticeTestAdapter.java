/*
 * Fills horizontal test cards from a list of category papers and routes their buttons to an
 * ItemClickListener. The category name given at construction shapes every card: it decides whether
 * the syllabus button, rounded background, card header and class/subject row appear. Each paper's
 * status then adjusts the labels, with status 1 offering a first attempt and status 2 offering a
 * retest plus an analysis link. Clicks send back either the whole list with the row's current
 * adapter position, or the category and paper ids.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.jeejuvetus.activity.RomanNumber;
import com.Mivinex.neetaiimspreparation.jeejuvetus.model.practice_test_models.CategoryWiseTestModel;
import com.Mivinex.neetaiimspreparation.utility.StringHandler;

import java.util.List;

public class PracticeTestAdapter extends RecyclerView.Adapter<PracticeTestAdapter.MyViewHolder> {
    private Context context;
    private String evaluationCategoryId, category_name;
    /**
     * Shared by all holders and overwritten on each bind that parses a class; it only holds the
     * numeral while the class label is built.
     */
    String roman_no = "";
    private List<CategoryWiseTestModel> list;
    private ItemClickListener listener;

    /**
     * onItemClickAction serves both starting a test and opening the analysis of a finished one;
     * the holder picks between them by paper status.
     */
    public interface ItemClickListener {
        void onItemClickAction(List<CategoryWiseTestModel> list, int pos);

        void retakeTest(List<CategoryWiseTestModel> list, int position);

        void viewSyllabus(String evaluation_category_id, String paper_id);
    }

    public PracticeTestAdapter(Context context, List<CategoryWiseTestModel> list, String evaluationCategoryId, String category_name, ItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.evaluationCategoryId = evaluationCategoryId;
        this.category_name = category_name;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_practice_test_series_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.onBind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvStartPractice, tvSyllabus, test_name, test_name_full, class_text, sub_text, test_total_quest, test_total_min, test_type, test_status;
        private LinearLayout layout_main;
        private LinearLayout class_sub_text, layoutCardHeader, layoutSubjects;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            test_type = itemView.findViewById(R.id.test_type);
            class_sub_text = itemView.findViewById(R.id.class_sub_text);
            test_name = itemView.findViewById(R.id.test_name);
            test_name_full = itemView.findViewById(R.id.test_name_full);
            class_text = itemView.findViewById(R.id.class_text);
            sub_text = itemView.findViewById(R.id.sub_text);
            test_total_quest = itemView.findViewById(R.id.test_total_quest);
            test_total_min = itemView.findViewById(R.id.test_total_min);
            tvStartPractice = itemView.findViewById(R.id.tvStartPractice);
            tvSyllabus = itemView.findViewById(R.id.tvSyllabus);
            test_status = itemView.findViewById(R.id.test_status);
            layoutCardHeader = itemView.findViewById(R.id.layoutCardHeader);
            layout_main = itemView.findViewById(R.id.layout_main);
            layoutSubjects = itemView.findViewById(R.id.layoutSubjects);
            test_name.setSelected(true);
        }

        public void onBind(CategoryWiseTestModel categoryWiseTestModel) {
            test_name.setText(categoryWiseTestModel.getPaper_name());
            test_name_full.setText(categoryWiseTestModel.getPaper_name());


            // Both comparisons ignore case. The two named categories hide the syllabus button on a
            // plain white background; all others show it on the rounded background. test_type is
            // hidden in both branches.
            if (!("Trending Tests").equalsIgnoreCase(category_name) && !"Recommended Question Test".equalsIgnoreCase(category_name)) {
                tvSyllabus.setVisibility(View.VISIBLE);
                test_type.setVisibility(View.GONE);
                layout_main.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_practice_test_bg));
            } else {
                tvSyllabus.setVisibility(View.GONE);
                test_type.setVisibility(View.GONE);
                layout_main.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            // This comparison is case-sensitive, unlike the others; for "Mock Test" the
            // class/subject row is always hidden.
            if (!category_name.equals("Mock Test")) {
                // The row shows if either the class or the subject has text; the subject part is
                // then toggled on its own below.
                if (!StringHandler.isStringEmptyOrNull(categoryWiseTestModel.getUserClass()) || !StringHandler.isStringEmptyOrNull(categoryWiseTestModel.getSubject())) {
                    class_sub_text.setVisibility(View.VISIBLE);
                    class_text.setText(categoryWiseTestModel.getUserClass());
                    // Splits on runs of whitespace, so a class such as "Class 12" puts the number
                    // in the second word.
                    String[] str_class = categoryWiseTestModel.getUserClass().split("\\s+");

                    try {
                        // A trailing plus is kept: for "Class 12+" the second word splits on '+'
                        // to "12", which is converted and then suffixed with "+".
                        if (str_class[1].contains("+")) {
                            String[] class_array = str_class[1].split("\\+");

                            roman_no = RomanNumber.toRoman(Integer.parseInt(class_array[0])) + "" + "+";
                            class_text.setText("Class " + roman_no);
                        } else {
                            roman_no = RomanNumber.toRoman(Integer.parseInt(str_class[1]));
                            class_text.setText("Class " + roman_no);
                        }

                    } catch (Exception e) {
                        // Any parse problem, such as a one-word class (index out of range) or a
                        // non-numeric second word (NumberFormatException), keeps the raw class
                        // text.
                        class_text.setText(categoryWiseTestModel.getUserClass());
                        e.printStackTrace();
                    }

                    if (StringHandler.doesStringContainData(categoryWiseTestModel.getSubject())) {
                        layoutSubjects.setVisibility(View.VISIBLE);
                        sub_text.setText(categoryWiseTestModel.getSubject());
                    } else {
                        layoutSubjects.setVisibility(View.GONE);
                    }

                } else {
                    class_sub_text.setVisibility(View.GONE);
                }
            } else {
                class_sub_text.setVisibility(View.GONE);
            }

            // Status 2 makes the syllabus button visible even in categories that hid it above, and
            // relabels it for analysis; any other status leaves both labels unchanged.
            if (categoryWiseTestModel.getPaper_status() == 1) {
                tvStartPractice.setText("Start Test");
            } else if (categoryWiseTestModel.getPaper_status() == 2) {
                tvSyllabus.setVisibility(View.VISIBLE);
                tvStartPractice.setText("Take Retest ");
                tvSyllabus.setText("View Analysis");
            }
            test_total_quest.setText(categoryWiseTestModel.getTotal_ques() + " Ques");
            test_total_min.setText(categoryWiseTestModel.getPaper_duration_mins() + " Mins");

            // A later setOnClickListener call in this method replaces this listener, so syllabus
            // taps are handled by viewSyllabus below.
            tvSyllabus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.viewSyllabus(evaluationCategoryId, categoryWiseTestModel.getPaper_id());
                }
            });

            // Only "Trending Tests", compared without case, hides the header.
            if (category_name.equalsIgnoreCase("Trending Tests")) {
                layoutCardHeader.setVisibility(View.GONE);
            } else {
                layoutCardHeader.setVisibility(View.VISIBLE);
            }


            // TextUtils.isEmpty treats null and "" alike, so either one hides the status label.
            if (!TextUtils.isEmpty(categoryWiseTestModel.getStatus())) {
                test_status.setVisibility(View.VISIBLE);
                test_status.setText(categoryWiseTestModel.getStatus());
            } else {
                test_status.setVisibility(View.GONE);
            }


            tvStartPractice.setOnClickListener(view -> {
                onStartTestClicked(categoryWiseTestModel);
            });

            tvSyllabus.setOnClickListener(v -> viewSyllabus(categoryWiseTestModel));
        }

        /**
         * The same button means analysis for an attempted paper (status 2) and syllabus otherwise,
         * matching the label set in onBind.
         */
        private void viewSyllabus(CategoryWiseTestModel data) {
            if (data.getPaper_status() == 2) {
                listener.onItemClickAction(list, getAdapterPosition()); //View Analysis if Test is already given
            } else {
                listener.viewSyllabus(evaluationCategoryId, data.getPaper_id());
            }
        }

        /**
         * Without braces, the null check guards the whole if/else, so a null listener makes the
         * tap do nothing. Status 2 starts a retest; any other status starts the test.
         */
        private void onStartTestClicked(CategoryWiseTestModel data) {
            if (listener != null)

                if (data.getPaper_status() == 2) {
                    listener.retakeTest(list, getAdapterPosition());
                } else {
                    listener.onItemClickAction(list, getAdapterPosition());
                }
        }


    }
}
