/*
 * Shows a closable dialog with a title, up to three instruction lines, three explanations and
 * three images, all taken from an EducativeDialogModel. newInstance packs the model into the
 * fragment arguments and onCreate unpacks it, so the model survives the fragment being recreated.
 * onViewCreated looks up the views and wires the close icon. onActivityCreated runs afterwards,
 * sets the window animation and copies the model's values into those views. Any value the model
 * leaves empty, or at -1 for images, keeps what the inflated layout already shows.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.testReportAdaptive.model.EducativeDialogModel;
import com.Mivinex.neetaiimspreparation.utility.StringHandler;

public class AdaptiveReportsEducativeDialogFragment extends DialogFragment {
    private TextView textView1, textView2, textView3, tv_title;
    private ImageView imageView1, imageView2, imageView3, iv_cancel;
    private TextView one_ins, second_ins, third_ins;
    private LinearLayout containerLayout3;
    private EducativeDialogModel educativeDialogModel;

    public static AdaptiveReportsEducativeDialogFragment newInstance(EducativeDialogModel educativeDialogModel) {
        AdaptiveReportsEducativeDialogFragment fragment = new AdaptiveReportsEducativeDialogFragment();
        Bundle args = new Bundle();
        // The model is stored as a Parcelable, and this key must match the one read back in
        // onCreate.
        args.putParcelable("EducativeDialogModel", educativeDialogModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the model stays null, and onActivityCreated then leaves every view as
        // inflated.
        if (getArguments() != null) {
            educativeDialogModel = getArguments().getParcelable("EducativeDialogModel");
        }
    }

    /**
     * The framework rebuilds fragments through this no-argument constructor. That is why the model
     * travels in the arguments rather than as a constructor parameter.
     */
    public AdaptiveReportsEducativeDialogFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_adaptive_reports_educative_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound here, before onActivityCreated writes into them; otherwise those
        // writes would hit null fields.
        initializeViews(view);
        setTextsAndListeners();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Sets the window animation style for this dialog. It is skipped when getDialog or its
            // window is null.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Report;
        }
        if (educativeDialogModel != null) {
            String headerText = educativeDialogModel.getHeaderText();
            String instruction1 = educativeDialogModel.getInstruction1();
            String instruction2 = educativeDialogModel.getInstruction2();
            String instruction3 = educativeDialogModel.getInstruction3();
            String explanation1 = educativeDialogModel.getExplanation1();
            String explanation2 = educativeDialogModel.getExplanation2();
            String explanation3 = educativeDialogModel.getExplanation3();

            int imageResource1 = educativeDialogModel.getImageResource1();
            int imageResource2 = educativeDialogModel.getImageResource2();
            int imageResource3 = educativeDialogModel.getImageResource3();

            // Each text is written only when StringHandler.doesStringContainData accepts it;
            // otherwise the view keeps its layout text.
            if (StringHandler.doesStringContainData(headerText))
                tv_title.setText(headerText);
            if (StringHandler.doesStringContainData(instruction1))
                one_ins.setText(instruction1);
            if (StringHandler.doesStringContainData(instruction2))
                second_ins.setText(instruction2);
            // The third instruction alone decides whether containerLayout3 is shown: without data
            // the container is set to GONE and takes no space. explanation3 and imageResource3 are
            // still applied below either way.
            if (StringHandler.doesStringContainData(instruction3))
                third_ins.setText(instruction3);
            else {
                containerLayout3.setVisibility(View.GONE);
            }
            if (StringHandler.doesStringContainData(explanation1))
                textView1.setText(explanation1);
            if (StringHandler.doesStringContainData(explanation2))
                textView2.setText(explanation2);
            if (StringHandler.doesStringContainData(explanation3))
                textView3.setText(explanation3);
            // -1 marks "no image". For example, imageResource2 == -1 leaves imageView2 with
            // whatever drawable the layout gave it.
            if (imageResource1!=-1)
                imageView1.setImageResource(imageResource1);
            if (imageResource2!=-1)
                imageView2.setImageResource(imageResource2);
            if (imageResource3!=-1)
                imageView3.setImageResource(imageResource3);

        }
    }

    private void setTextsAndListeners() {
        // Selecting the title is what lets a TextView with marquee ellipsizing scroll its text.
        tv_title.setSelected(true);
        // The close icon just dismisses the dialog.
        iv_cancel.setOnClickListener(v -> AdaptiveReportsEducativeDialogFragment.this.dismiss());
    }

    private void initializeViews(@NonNull View view) {
        tv_title = view.findViewById(R.id.tv_title);
        one_ins = view.findViewById(R.id.one_ins);
        second_ins = view.findViewById(R.id.second_ins);
        third_ins = view.findViewById(R.id.third_ins);
        textView1 = view.findViewById(R.id.sma_intro_textview1);
        textView2 = view.findViewById(R.id.sma_intro_textview2);
        textView3 = view.findViewById(R.id.sma_intro_textview3);
        imageView1 = view.findViewById(R.id.sma_intro_imageview1);
        imageView2 = view.findViewById(R.id.sma_intro_imageview2);
        imageView3 = view.findViewById(R.id.sma_intro_imageview3);
        iv_cancel = view.findViewById(R.id.iv_cancel);
        containerLayout3 = view.findViewById(R.id.containerLayout3);
    }
}
