/*
 * Builds and immediately shows an attachment dialog from its constructor: a horizontal
 * RecyclerView backed by HomeworkDetailAdapter over the given attachment names, a close button and
 * a download-all button. Download-all starts one DownloadHomeworkFile task per name, shows a
 * success toast and closes the dialog. The dialog style depends on whether Device_info reports a
 * tablet, and nothing is built or shown when the context is null.
 */
package com.Mivinex.neetaiimspreparation.homework;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.homework.adapter.HomeworkDetailAdapter;
import com.Mivinex.neetaiimspreparation.utility.Device_info;

import java.util.ArrayList;

public class ShowAttachments {


    private ArrayList<String> finalAttach;
    private Context context;
    private Dialog dialog;

    public ShowAttachments(Context context, ArrayList<String> attachment) {
        this.context = context;

        // The caller's list is stored by reference and shared with the adapter below.
        finalAttach = attachment;
        if (context != null) {
            if (Device_info.isTablet(context)) {
                dialog = new Dialog(context, R.style.Instruction_Dialog_tab);
            } else {
                dialog = new Dialog(context, R.style.Instruction_Dialog);
            }
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);

            View view = LayoutInflater.from(context).inflate(R.layout.dialog_attachment, null);

            // The title feature has to be requested before setContentView, because Android rejects
            // window feature requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            // Taps outside the dialog do not close it; only the close icon and download-all do.
            dialog.setCanceledOnTouchOutside(false);
            ImageView closedialog = dialog.findViewById(R.id.close_dilog_att);
            RecyclerView recyclerView_display_attachment = dialog.findViewById(R.id.recycler_display_attachment);
            TextView downloadall = dialog.findViewById(R.id.txtdownloadall);
            downloadall.setText(LanguageConstants.download_all);
            TextView txtattach = dialog.findViewById(R.id.txt_attach);
            txtattach.setText(LanguageConstants.attachment);
            closedialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (dialog.isShowing() && dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView_display_attachment.setLayoutManager(layoutManager);
            // The adapter gets the same list, so its rows and the download-all loop cover the same
            // names.
            HomeworkDetailAdapter adapter = new HomeworkDetailAdapter(context, finalAttach);
            recyclerView_display_attachment.setAdapter(adapter);
            downloadall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadallfile();
                }
            });
            dialog.show();
        }


    }

    /**
     * With a null or empty list it only closes the dialog, without the toast. Otherwise each name
     * gets its own task started with execute, and the success toast appears as soon as all tasks
     * are started, not when they finish. For example, three names start three tasks, and then the
     * toast and dismiss follow at once.
     */
    private void downloadallfile() {
        if (finalAttach != null && finalAttach.size() > 0) {
            for (int k = 0; k < finalAttach.size(); k++) {
                String name = finalAttach.get(k);
                DownloadHomeworkFile download = new DownloadHomeworkFile(context, false, 1);
                download.execute(name);
            }
            Custom_Toast.sucess_pop_up(context, LanguageConstants.all_file_downloaded, Toast.LENGTH_LONG, 0);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }
}
