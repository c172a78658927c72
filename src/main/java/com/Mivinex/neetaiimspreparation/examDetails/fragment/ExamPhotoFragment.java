/*
 * Takes a student photo through pick, check and upload: the chooser result lands in
 * onActivityResult, which stores photoUri, previews it and starts the face check, and isImageOk
 * enables the submit button only for a PERFECT result. submit then decodes photoUri again into a
 * JPEG Base64 string and hands it, with the current year and both arguments, to SavedExamDataTask,
 * whose reply either swaps in the success screen or shows the server message.
 */
package com.Mivinex.neetaiimspreparation.examDetails.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.examDetails.tasks.CheckImageFromMLKit;
import com.Mivinex.neetaiimspreparation.examDetails.tasks.SavedExamDataTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * Last exam-details step: a photo of the student, checked for one open-eyed face, then sent with
 * the application number and date of birth (SavedExamDataTask).
 */
public class ExamPhotoFragment extends Fragment implements CheckImageFromMLKit.ImageFeedbackListener {

    /**
     * Request code that marks the chooser result in onActivityResult.
     */
    private static final int PICK_PHOTO = 301;
    private static final String APPLICATION_NUMBER = "application_number";
    private static final String DOB = "dob";

    private ImageView imgPhoto;
    private Button btnSubmit;
    /**
     * Last picked photo; submit reads it, and submit is reachable only after the check on a picked
     * photo has enabled the button.
     */
    private Uri photoUri;

    public static ExamPhotoFragment newInstance(String applicationNumber, String dob) {
        ExamPhotoFragment fragment = new ExamPhotoFragment();
        Bundle args = new Bundle();
        args.putString(APPLICATION_NUMBER, applicationNumber);
        args.putString(DOB, dob);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_photo, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imgPhoto = view.findViewById(R.id.img_student_photo);
        btnSubmit = view.findViewById(R.id.btn_submit_photo);
        // Stays disabled until a picked photo passes the face check.
        btnSubmit.setEnabled(false);
        view.findViewById(R.id.btn_choose_photo).setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_PHOTO);
        });
        btnSubmit.setOnClickListener(v -> submit());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result is ignored, keeping the previous photo and button
        // state.
        if (requestCode == PICK_PHOTO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            photoUri = data.getData();
            imgPhoto.setImageURI(photoUri);
            // Disabled again so that an earlier photo which passed cannot let an unchecked new one
            // be submitted while the check runs.
            btnSubmit.setEnabled(false);
            new CheckImageFromMLKit(getContext(), this).firebaseMLKit(photoUri);
        }
    }

    @Override
    public void isImageOk(CheckImageFromMLKit.IMAGE_QUALITY image_quality) {
        if (image_quality == CheckImageFromMLKit.IMAGE_QUALITY.PERFECT) {
            btnSubmit.setEnabled(true);
        } else {
            // Any quality other than PERFECT leaves the button disabled.
            Toast.makeText(getContext(), "Please choose a clear photo of only your face with eyes open",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void submit() {
        String picBase64;
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(requireContext().getContentResolver(), photoUri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // JPEG at quality 80 of 100; NO_WRAP below keeps the Base64 text on one line.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            picBase64 = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The year sent is the device calendar's current year, as text.
        new SavedExamDataTask(getContext(), String.valueOf(Calendar.getInstance().get(Calendar.YEAR)),
                requireArguments().getString(DOB), requireArguments().getString(APPLICATION_NUMBER), picBase64,
                response -> {
                    // Starts as an empty object so an unparsable reply still flows on: optString
                    // then returns empty text for both keys, the status check fails and the toast
                    // is blank.
                    JSONObject reply = new JSONObject();
                    try {
                        reply = new JSONObject(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // isAdded guards against a reply that arrives after the fragment has left its
                    // activity.
                    if ("1".equals(reply.optString("status")) && isAdded()) {
                        // Replaces without a back-stack entry, and allows state loss so the commit
                        // still runs if state was already saved.
                        getParentFragmentManager().beginTransaction()
                                .replace(R.id.container_exam_detail, ExamYearSucessFragment.newInstance(reply.optString("message")))
                                .commitAllowingStateLoss();
                    } else if (isAdded()) {
                        Toast.makeText(getContext(), reply.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
