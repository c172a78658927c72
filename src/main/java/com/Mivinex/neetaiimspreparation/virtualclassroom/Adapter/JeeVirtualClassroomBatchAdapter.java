/*
 * Shows batch rows with a name, a start message, days, a language line and a "filling fast"
 * marker, and offers two ways to pick a batch. When IsViewselect is set, a radio button marks the
 * row matching the given section and batch ids, or the row whose radio was tapped; that row is
 * coloured and passed to the listener. When fromMain is set, tapping a row or its arrow opens
 * VirtualClassroomBatchDetail. Otherwise a row tap records selected_pos and reports the model.
 * Both selections live in adapter fields read on every bind, so each tap calls
 * notifyDataSetChanged to repaint all rows.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;
import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.BatchModelForVirtualClass;
import com.Mivinex.neetaiimspreparation.virtualclassroom.VirtualClassroomBatchDetail;
import com.Mivinex.neetaiimspreparation.virtualclassroom.task.BatchSelectedListenerForVirtualClass;

import java.util.ArrayList;

public class JeeVirtualClassroomBatchAdapter extends RecyclerView.Adapter<JeeVirtualClassroomBatchAdapter.BatchViewHolder> {

    private ArrayList<BatchModelForVirtualClass> batchModelList;
    private Context context;
    /**
     * Together with batch_id, this names the preselected batch; "0" in either turns preselection
     * off, and a radio tap sets both to "0".
     */
    private String section_id;
    private String batch_id;

    /**
     * Controls whether the radio button is shown and the checked-row colouring runs.
     */
    private boolean IsViewselect;
    private BatchSelectedListenerForVirtualClass batchSelectedListener;
    /**
     * A value of 1 picks the teal checked colour and fills the language line; any other value
     * picks orange and leaves the language line as the layout has it.
     */
    private int batchForCase;
    /**
     * Adapter position of the radio-checked row, or -1 when none is checked.
     */
    private int mSelectedItem = -1;
    /**
     * Position highlighted by a row tap when fromMain is false; -1 means no row has the blue
     * background.
     */
    int selected_pos=-1;

    /**
     * True routes row and arrow taps to the detail screen and skips the days text.
     */
    private boolean fromMain=false;

    public JeeVirtualClassroomBatchAdapter(Context context, ArrayList<BatchModelForVirtualClass> batchModelList, String section_id, String batch_id, boolean IsViewselect, int batchForCase, BatchSelectedListenerForVirtualClass batchSelectedListener, boolean fromMain) {
        this.context = context;
        this.batchModelList = batchModelList;
        this.section_id = section_id;
        this.batch_id = batch_id;
        this.IsViewselect = IsViewselect;
        this.batchSelectedListener = batchSelectedListener;
        this.batchForCase = batchForCase;
        this.fromMain = fromMain;
    }


    @NonNull
    @Override
    public JeeVirtualClassroomBatchAdapter.BatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_virtual_class_batch, parent, false);
        return new JeeVirtualClassroomBatchAdapter.BatchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final @NonNull JeeVirtualClassroomBatchAdapter.BatchViewHolder viewholder, final int position) {

        try {
            final BatchModelForVirtualClass batchModel = batchModelList.get(position);
            if (batchModel != null) {

                if (IsViewselect) {
                    viewholder.radiobatch.setVisibility(View.VISIBLE);
                    // The scan runs on every bind and re-derives the checked row from the ids, so
                    // a radio tap only takes effect once the ids are cleared to "0". If several
                    // rows match, the last wins: matches at 2 and 5 leave mSelectedItem at 5.
                    if (!section_id.equalsIgnoreCase("0") && !batch_id.equalsIgnoreCase("0")) {
                        for (int i = 0; i < batchModelList.size(); i++) {
                            if (section_id.equalsIgnoreCase(batchModelList.get(i).getBatch_home_section_id())
                                    && batch_id.equalsIgnoreCase(batchModelList.get(i).getBatchID())) {
                                mSelectedItem = i;
                                Log.e("EM", "Selected at  pos" + mSelectedItem);
                            }
                        }
                    }


                    // Only the row at mSelectedItem is checked, so at most one radio is on at a
                    // time.
                    viewholder.radiobatch.setChecked(position == mSelectedItem ? true : false);
                    if (viewholder.radiobatch.isChecked()) {
                        if (position == mSelectedItem) {
                            if (batchForCase == 1)
                                viewholder.card_batchData.setCardBackgroundColor(Color.parseColor("#029EB2"));
                            else
                                viewholder.card_batchData.setCardBackgroundColor(Color.parseColor("#FFA600"));

                            Log.e("EM", "Checked at " + position + " pos" + mSelectedItem);
                            // This runs each time the checked row is bound, not only when the
                            // selection changes, so a redraw or scroll reports the same model
                            // again.
                            if (batchSelectedListener != null)
                                batchSelectedListener.batchitemListener(true, batchModel);
                        }
                    } else {
                        // Unchecked rows are reset to white because holders are reused and may
                        // still carry the colour of a checked row.
                        viewholder.card_batchData.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                        if (position == mSelectedItem) {
                            Log.e("EM", "UnChecked at " + position + " pos" + mSelectedItem);
                        }

                    }

                } else {
                    // Without the selection mode the card colour is not touched here; only the
                    // background block at the end of this method paints it.
                    viewholder.radiobatch.setVisibility(View.GONE);
                }


                // Missing names show as "NA".
                viewholder.tv_batchName.setText(retrunFinalString(batchModel.getBatch_home_section_name()));
                // the start line is only written when a message exists. If parsing throws, the
                // error is logged and the view stays empty.
                viewholder.tv_batchstartDate.setText("");
                if (batchModel.getBatch_start_msg() != null && !batchModel.getBatch_start_msg().isEmpty()) {
                    try {
                        viewholder.tv_batchstartDate.setText(LanguageConstants.starting_from_txt + " " + DateUtility.parseDateformate(batchModel.getBatch_start_msg()));
                    } catch (Exception e) {
                        Log.e("EM", e.getMessage());
                    }
                }
                // Only case 1 writes a language line.
                if (batchForCase == 1)
                    viewholder.tv_batchstartlangauge.setText("Language: " + retrunFinalString(batchModel.getBatch_language()));

                // When fromMain is true the days view keeps whatever the layout gives it.
                if(fromMain==false) {
                    viewholder.tv_batchstartdays.setText(batchModel.getBatch_days());
                }

                // The marker appears only when the flag is "1", compared without case; null, empty
                // or any other value hides it.
                if (batchModel.getIs_filling_fast() != null && !batchModel.getIs_filling_fast().isEmpty()) {
                    if (batchModel.getIs_filling_fast().equalsIgnoreCase("1")) {
                        viewholder.txt_foundation_indro.setVisibility(View.VISIBLE);

                    } else
                        viewholder.txt_foundation_indro.setVisibility(View.GONE);

                } else {
                    viewholder.txt_foundation_indro.setVisibility(View.GONE);
                }
            }




            // The listener captures this bind's batchModel and position, so a tap acts on the row
            // as it was last bound.
            viewholder.img_arrow_right_batch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                   if(fromMain){
                       if (batchModelList != null && batchModelList.size() > 0) {


                           // The model goes as an intent extra, so its type must be Serializable
                           // or Parcelable. The cast on the next line needs the adapter's context
                           // to be an Activity.
                           Intent intent = new Intent(context, VirtualClassroomBatchDetail.class);
                           intent.putExtra("batchForCase", batchForCase);
                           intent.putExtra("batchModel", batchModel);
                           context.startActivity(intent);
                           ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);


                       }
                   }
                   else{
                       // This blue highlight is not stored in selected_pos, so the next bind of
                       // this holder turns it grey again in the block at the end of this method.
                       viewholder.rel_virtual_class_main.setBackground(context.getResources().getDrawable(R.drawable.blue_rectangle_corner_virtual));
                       viewholder.card_batchData.setBackground(context.getResources().getDrawable(R.drawable.blue_rectangle_corner_virtual));
                   }


                }
            });


            viewholder.rel_main_foundation_batch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(fromMain){
                        if (batchModelList != null && batchModelList.size() > 0) {


                            Intent intent = new Intent(context, VirtualClassroomBatchDetail.class);
                            intent.putExtra("batchForCase", batchForCase);
                            intent.putExtra("batchModel", batchModel);
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);


                        }
                    }
                    else{
                        // After the full rebind, the block at the end of this method paints only
                        // this position blue and every other row grey.
                        selected_pos = position;
                        notifyDataSetChanged();
                        if (batchSelectedListener != null)
                            batchSelectedListener.batchitemListener(true, batchModel);

                    }

                }
            });

        } catch (Exception e) {
            // A failure anywhere in the bind is only printed, and the background step below still
            // runs for the row.
            e.printStackTrace();
        }
        // This sits outside the try so every bind sets a background, clearing any stale highlight
        // left on a reused holder.
        if(selected_pos == position){
            viewholder.rel_virtual_class_main.setBackground(context.getResources().getDrawable(R.drawable.blue_rectangle_corner_virtual));
            viewholder.card_batchData.setBackground(context.getResources().getDrawable(R.drawable.blue_rectangle_corner_virtual));

        } else{
            viewholder.rel_virtual_class_main.setBackground(context.getResources().getDrawable(R.drawable.grey_rectangle_corner_virtual));
            viewholder.card_batchData.setBackground(context.getResources().getDrawable(R.drawable.grey_rectangle_corner_virtual));


        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return batchModelList != null && batchModelList.size() > 0 ? batchModelList.size() : 0;
    }


    /**
     * Returns "NA" for null, empty or the literal text "null" in any case, and the input unchanged
     * otherwise.
     */
    private String retrunFinalString(String string) {

        if (string == null || string.isEmpty() || string.equalsIgnoreCase("null")) {
            return "NA";
        } else
            return string;
    }


    class BatchViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_batchName, txt_foundation_indro;
        private TextView tv_view_complete, tv_batchstartDate, tv_batchstartlangauge, tv_batchstartdays;
        private ImageView img_arrow_right_batch;

        private RadioButton radiobatch;

        private RelativeLayout rel_main_foundation_batch,rel_virtual_class_main;
        private CardView card_batchData;

        private BatchViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_batchName = itemView.findViewById(R.id.tv_batchName);
            txt_foundation_indro = itemView.findViewById(R.id.txt_foundation_indro);
            tv_batchstartDate = itemView.findViewById(R.id.tv_batchstartDate);
            tv_batchstartlangauge = itemView.findViewById(R.id.tv_batchstartlangauge);
            tv_view_complete = itemView.findViewById(R.id.tv_view_complete);
            radiobatch = itemView.findViewById(R.id.radiobatch_foundation);
            img_arrow_right_batch = itemView.findViewById(R.id.img_arrow_right_batch);
            rel_main_foundation_batch = itemView.findViewById(R.id.rel_main_foundation_batch);
            card_batchData = itemView.findViewById(R.id.card_batchData);
            tv_batchstartdays = itemView.findViewById(R.id.tv_batchstartdays);
            rel_virtual_class_main = itemView.findViewById(R.id.rel_virtual_class_main);

            // Clearing the ids stops the preselection scan from overriding this choice. For
            // example, if row 3 was preset and row 1 is tapped, the ids become "0", mSelectedItem
            // becomes 1, and the rebind checks only row 1.
            radiobatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    section_id = "0";
                    batch_id = "0";
                    // getAdapterPosition gives -1 while a layout update is pending; then no row
                    // ends up checked.
                    mSelectedItem = getAdapterPosition();
                    Log.e("Em", "radio selected");
                    notifyDataSetChanged();
                }
            });

        }

    }


}
