/*
 * Shows a test's instruction HTML and makes the user accept terms before moving on to
 * TestEngineActivity. The test model comes either from a parcelable intent extra or from a JSON
 * file in app storage. Student, paper and mode extras are copied into fields in onCreate and
 * passed on unchanged by startTest. The proceed button starts the test only when the checkbox is
 * ticked, and otherwise shows a terms dialog.
 */
package com.torvirix;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirix.interfaces.PaperModuleType;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.models.TestEngineModel;
import com.torvirix.tasks.ParseTestData;
import com.torvirix.utils.UtilsFunction;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;

public class InstructionActivity extends BaseActivity {

    private WebView instructionWebView;
    private TestEngineModel testEngineModel;
    private String paperId;
    private String studentId;
    private String studentName;
    private String studentType;
    private String assignAutoId;
    private String leafRackTypeId;
    private String leafRackId;
    private String similarTestPaperId;
    private String paperType;
    private CheckBox termConditionCheckbox;
    private TextView termConditionText,proceedBtn;
    private ImageView backArrowBtn;
    /**
     * Records whether the model arrived as an extra, which decides whether startTest passes it
     * forward.
     */
    private boolean isSendToModelParceable = false;
    private TestEngineMode engineMode;
    private PaperModuleType paperModuleType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWhiteStatusBar();
        }
        setContentView(R.layout.activity_instruction);

        String jsonData;

        // An extra takes priority. Only without one is the saved response file read and parsed.
        if (getIntent().hasExtra("data_model_key")) {
            testEngineModel = getIntent().getParcelableExtra("data_model_key");
            isSendToModelParceable = true;

        } else {
            isSendToModelParceable = false;

            // get data from file
            jsonData = readFromFile();

            if (jsonData != null) {
                try {
                    // On a JSONException, testEngineModel stays null.
                    testEngineModel = ParseTestData.parseJeeNormaMode(this, jsonData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        try {

            studentId = getIntent().getStringExtra("student_id_key");
            studentName = getIntent().getStringExtra("student_name_key");
            studentType = getIntent().getStringExtra("student_type_key");
            paperType = getIntent().getStringExtra("paper_type_key");
            paperId = getIntent().getStringExtra("paper_id_key");
            similarTestPaperId = getIntent().getStringExtra("similar_test_paper_id_key");
            leafRackId = getIntent().getStringExtra("leaf_rack_id_key");
            leafRackTypeId = getIntent().getStringExtra("leaf_rack_type_id_key");
            paperModuleType = (PaperModuleType) getIntent().getSerializableExtra("paper_module_type_key");
            engineMode = (TestEngineMode) getIntent().getSerializableExtra("engine_mode_key");
            // If no model was obtained, this line throws. The catch below then skips all view
            // lookup and listener wiring.
            assignAutoId = testEngineModel.getAssign_auto_id();

            backArrowBtn = findViewById(R.id.back_arrow);
            termConditionCheckbox = findViewById(R.id.term_condition_checkbox);
            termConditionText = findViewById(R.id.term_condition_text);
            instructionWebView = findViewById(R.id.instruction_web_view);
            proceedBtn = findViewById(R.id.proceed_btn);

            backArrowBtn.setOnClickListener(onClickListener);
            proceedBtn.setOnClickListener(onClickListener);

            // The instruction HTML is base64-encoded so that loadData does not read characters
            // such as '#' or '%' in the markup as URL syntax.
            String instruction = Base64.encodeToString(testEngineModel.getPaperJsonModel().getInstruction().getBytes(), Base64.NO_PADDING);
            instructionWebView.loadData(instruction, "text/html", "base64");

            // The checkbox only swaps the button background between blue and gray. Whether the
            // test may start is decided again in the click listener.
            termConditionCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(isChecked){
                    proceedBtn.setBackground(getResources().getDrawable(R.drawable.rectangle_blue_gradient));
                }else{
                    proceedBtn.setBackground(getResources().getDrawable(R.drawable.rectangle_gray));
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void setwebViewSetting(WebView instructionWebView) {
        instructionWebView.setWebChromeClient(new WebChromeClient());
        instructionWebView.getSettings().setJavaScriptEnabled(true);
        instructionWebView.requestFocus();
        instructionWebView.setClickable(true);
        instructionWebView.setFocusableInTouchMode(true);
        instructionWebView.setFocusable(true);
        instructionWebView.setScrollbarFadingEnabled(true);
        instructionWebView.setVerticalScrollBarEnabled(false);
        instructionWebView.setHorizontalScrollBarEnabled(false);
        instructionWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        instructionWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        instructionWebView.setBackgroundColor(Color.WHITE);

        // Wide viewport with overview mode lays the page out at its declared width and zooms out
        // to fit. Built-in zoom with hidden controls allows pinch zoom without on-screen buttons.
        instructionWebView.getSettings().setLoadWithOverviewMode(true);
        instructionWebView.getSettings().setUseWideViewPort(true);
        instructionWebView.getSettings().setBuiltInZoomControls(true);
        instructionWebView.getSettings().setDisplayZoomControls(false);

        // These calls override the false values set above, so both scrollbars end up enabled.
        instructionWebView.setVerticalScrollBarEnabled(true);
        instructionWebView.setHorizontalScrollBarEnabled(true);
    }

    /**
     * One listener serves both buttons and tells them apart by view id. Proceed with the checkbox
     * unticked shows the terms popup instead of starting.
     */
    private View.OnClickListener onClickListener = view -> {
        if(view.getId()==R.id.back_arrow){
            onBackPressed();
        }else if(view.getId()==R.id.proceed_btn){
            if (termConditionCheckbox.isChecked() ) {
                startTest(testEngineModel);
            } else {
                showDialogTermCondition();
            }
        }
    };

    private void startTest(TestEngineModel model) {

        Intent intent = new Intent(InstructionActivity.this, TestEngineActivity.class);
        // When the model was loaded from the file, no model extra is added and only the
        // identifiers are forwarded.
        if (isSendToModelParceable) {
            intent.putExtra("data_model_key", model);
        }
        intent.putExtra("auto_assign_id_Key", assignAutoId);
        intent.putExtra("student_id_key", studentId);
        intent.putExtra("student_name_key", studentName);
        intent.putExtra("student_type_key", studentType);
        intent.putExtra("paper_type_key", paperType);
        intent.putExtra("paper_id_key", paperId);
        intent.putExtra("similar_test_paper_id_key", similarTestPaperId);
        intent.putExtra("leaf_rack_id_key", leafRackId);
        intent.putExtra("leaf_rack_type_id_key", leafRackTypeId);
        intent.putExtra("engine_mode_key", engineMode);
        intent.putExtra("paper_module_type_key", paperModuleType);
        startActivity(intent);
        // Finishing removes the instruction screen from the back stack, so backing out of the test
        // does not return here.
        finish();

    }

    /**
     * Reads "response.txt" from app-private storage and returns an empty string, not null, when it
     * is missing or unreadable. Each line is prefixed with a newline, so a file holding "a" and
     * "b" yields "\na\nb".
     */
    private String readFromFile() {

        String ret = "";

        try {
            InputStream inputStream = openFileInput("response.txt");

            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

                String receiveString = "";

                StringBuilder stringBuilder = new StringBuilder();

                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append("\n").append(receiveString);
                }

                // The stream is closed only on the success path. An IOException thrown mid-read
                // goes to the catch without closing it.
                inputStream.close();
                ret = stringBuilder.toString();
            }
        } catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }

        return ret;
    }

    // Show Popup of Term and condition
    private void showDialogTermCondition() {

        Dialog dialog;
        // The dialog style is chosen by device class, the tablet style on large screens and the
        // mobile style otherwise.
        if (UtilsFunction.isTabletDevice(InstructionActivity.this))
            dialog = new Dialog(InstructionActivity.this, R.style.TabLayoutDialog);
        else
            dialog = new Dialog(InstructionActivity.this, R.style.MobileDialog);

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View v = getLayoutInflater().inflate(R.layout.term_cond_dialog, null);
        dialog.setContentView(v);
        // Being non-cancelable, the popup ignores back and outside taps and closes only through
        // its OK button.
        dialog.setCancelable(false);
        dialog.show();
        // The lambda needs an effectively final reference, and the dialog variable was assigned in
        // two branches.
        Dialog finalDialog = dialog;
        v.findViewById(R.id.ok_btn).setOnClickListener(v1 -> {
            finalDialog.dismiss();
        });

    }
}
