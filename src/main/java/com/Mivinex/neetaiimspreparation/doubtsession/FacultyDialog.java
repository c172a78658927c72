/*
 * Shows a faculty picker as a dialog that lists faculties in a two-column grid. chooseFaculty
 * stores the context, list and callback, and builds a new dialog on each call with a tablet or
 * phone style. It then inflates the layout and hands the list, the callback and the dialog itself
 * to FacultyListAdapter, which handles the items. The close control cancels the dialog, and
 * touches outside it do not dismiss it.
 */
package com.Mivinex.neetaiimspreparation.doubtsession;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.database.model.Faculty;
import com.Mivinex.neetaiimspreparation.doubtsession.adapters.FacultyListAdapter;
import com.Mivinex.neetaiimspreparation.doubtsession.interfaces.SendFaculty;
import com.Mivinex.neetaiimspreparation.utility.Device_info;

import java.util.ArrayList;

public class FacultyDialog {

    private Context context;
    private Dialog dialog;
    private RecyclerView recyclerView;
    private FacultyListAdapter facultyListAdapter;
    private ArrayList<Faculty> facultyList;
    private SendFaculty sendFacultyCallback;
    private LinearLayout closeDialog;
    private TextView txt_attach;

    public FacultyDialog() {
    }

    /**
     * Nothing is returned; the chosen faculty can only reach the caller through the adapter, which
     * receives both the callback and the dialog.
     */
    public void chooseFaculty(Context context, ArrayList<Faculty> faculties, SendFaculty sendFacultyCallback) {
        this.context = context;
        this.facultyList = faculties;
        this.sendFacultyCallback = sendFacultyCallback;

        // Tablets get a separate dialog style resource.
        if (Device_info.isTablet(this.context))
            dialog = new Dialog(this.context, R.style.Instruction_Dialog_tab2);
        else
            dialog = new Dialog(this.context, R.style.Instruction_Dialog);


        // The window background is made transparent so only the inflated layout's own background
        // shows.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }


        // Inflating with a null parent drops the root's layout params, and the annotation silences
        // the lint warning for it; setContentView then supplies the dialog's own params.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_faculty, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        // dialog.findViewById finds the control only because setContentView has already installed
        // the view; it searches the same hierarchy as view.findViewById.
        closeDialog = dialog.findViewById(R.id.close_dilog_att);
        recyclerView = view.findViewById(R.id.recycler_faculties);
        txt_attach = view.findViewById(R.id.txt_attach);
        txt_attach.setText(LanguageConstants.faculties);

        // Two columns, vertical scrolling, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, 2, GridLayoutManager.VERTICAL, false));
        // The dialog itself goes to the adapter so item handling can act on it along with the
        // callback.
        facultyListAdapter = new FacultyListAdapter(this.context, facultyList, sendFacultyCallback, dialog);
        recyclerView.setAdapter(facultyListAdapter);

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

}
