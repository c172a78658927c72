/*
 * Posts one get_test_data request off the main thread. On a usable reply it stores the raw text
 * and opens the next screen, passing the request's identifiers as intent extras. The constructors
 * chain into the second one and then add leaf-rack or custom-test fields, and createJsonToPost
 * sends those groups only when they are set. onPreExecute checks connectivity and shows a blocking
 * progress dialog, doInBackground makes the network call, and onPostExecute dismisses the dialog,
 * validates the parsed model and chooses between the instruction screen and the start dialog.
 */
package com.torvirix.tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.torvirix.InstructionActivity;
import com.torvirix.StartTestDialog;
import com.torvirix.TestEngineActivity;
import com.torvirix.interfaces.PaperModuleType;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.models.TestEngineModel;
import com.torvirix.network.NetworkConnection;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.UtilsFunction;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a paper (a category's practice questions, a previous-year or practice paper, a mix of
 * papers, a leaf rack's related questions or a custom test) and opens it: the reply is kept in the
 * app-private response.txt, which the instruction and test screens read, and the paper's
 * instructions come first (or the start dialog when the paper has none).
 */
public class GetTestData extends AsyncTask<Void, Void, String> {

    /**
     * Public so the screens that read the reply open the same name. MODE_PRIVATE writes truncate,
     * so each run replaces the whole file.
     */
    public static final String RESPONSE_FILE = "response.txt";

    private final Context context;
    private String userId, userName, studentType, boardId, classId;
    /**
     * Empty-string defaults keep these keys present, with empty values, in both the request and
     * the extras, even for paper kinds that do not use them.
     */
    private String paperType = "", paperId = "", similarPaperId = "", leafRackId = "", leafRackTypeId = "";
    private TestEngineMode engineMode;
    private PaperModuleType paperModuleType;
    // custom test
    private String serviceId = "", customizeTime = "", difficultyIds = "";
    /**
     * Set only by the custom-test constructor; createJsonToPost sends the custom-test keys only
     * when it is non-null.
     */
    private JSONArray rackInfo;
    private boolean isRandom, isCustomDifficulty;
    private int courseTypeId;
    private ProgressDialog progressDialog;

    // category practice, previous-year paper, mix of papers, similar test
    public GetTestData(Context context, int serverFlavour, String userId, String userName, String studentType,
                       String boardId, String classId, String paperType, String paperId,
                       TestEngineMode engineMode, PaperModuleType paperModuleType) {
        // Delegates with an empty similar-paper id.
        this(context, serverFlavour, userId, userName, studentType, boardId, classId, paperType, paperId, "",
                engineMode, paperModuleType);
    }

    // practice-test paper with the paper to offer as the similar test afterwards
    public GetTestData(Context context, int serverFlavour, String userId, String userName, String studentType,
                       String boardId, String classId, String paperType, String paperId, String similarPaperId,
                       TestEngineMode engineMode, PaperModuleType paperModuleType) {
        this.context = context;
        this.userId = userId;
        this.userName = userName;
        this.studentType = studentType;
        this.boardId = boardId;
        this.classId = classId;
        this.paperType = paperType;
        this.paperId = paperId;
        this.similarPaperId = similarPaperId;
        this.engineMode = engineMode;
        this.paperModuleType = paperModuleType;
    }

    // related questions of a leaf rack
    public GetTestData(Context context, int serverFlavour, String userId, String userName, String boardId,
                       String classId, String leafRackId, String leafRackTypeId, TestEngineMode engineMode,
                       PaperModuleType paperModuleType, String studentType) {
        // Leaf-rack requests carry an empty paper type and paper id, so their checksum input ends
        // in two empty parts, as in "get_test_data:u1:b2:c3::".
        this(context, serverFlavour, userId, userName, studentType, boardId, classId, "", "", "",
                engineMode, paperModuleType);
        this.leafRackId = leafRackId;
        this.leafRackTypeId = leafRackTypeId;
    }

    // custom test from chosen racks, difficulty and time
    public GetTestData(Context context, int serverFlavour, String userId, String userName, String boardId,
                       String classId, String serviceId, TestEngineMode engineMode, PaperModuleType paperModuleType,
                       String customizeTime, JSONArray rackInfo, boolean isRandom, boolean isCustomDifficulty,
                       int courseTypeId, String difficultyIds, String studentType, String paperId, String paperType) {
        // If rackInfo is null, the request is sent without any of the custom-test keys.
        this(context, serverFlavour, userId, userName, studentType, boardId, classId, paperType, paperId, "",
                engineMode, paperModuleType);
        this.serviceId = serviceId;
        this.customizeTime = customizeTime;
        this.rackInfo = rackInfo;
        this.isRandom = isRandom;
        this.isCustomDifficulty = isCustomDifficulty;
        this.courseTypeId = courseTypeId;
        this.difficultyIds = difficultyIds;
    }

    @Override
    protected void onPreExecute() {
        // Without a connection the task is cancelled; cancel(false) makes AsyncTask call
        // onCancelled instead of onPostExecute, so no error toast from there follows this one.
        if (!UtilsFunction.checkInternetConnection(context)) {
            Toast.makeText(context, TestEngineConstants.internetNotAvailable, Toast.LENGTH_LONG).show();
            cancel(false);
            return;
        }
        // Showing the dialog can throw, for example when the context is not an activity window;
        // the load then goes on without a dialog.
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            progressDialog = null;
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        // doInBackground still runs after a cancel from onPreExecute, so this check keeps the
        // request from being sent.
        if (isCancelled()) return "";
        try {
            // Building the request throws only JSONException; the empty result then leads
            // onPostExecute to the generic error toast.
            return NetworkConnection.hitAPI(createJsonToPost().toString(), TestEngineConstants.TEST_ENGINE_URL);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onPostExecute(String response) {
        // The dismiss is guarded because the dialog's window may already be gone when the reply
        // arrives.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
        // An empty or null reply gets the generic failure toast, and nothing is stored or opened.
        if (TextUtils.isEmpty(response)) {
            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
            return;
        }
        TestEngineModel model;
        try {
            // a "0" status shows the server's message here
            model = ParseTestData.parseJeeNormaMode(context, response);
        } catch (JSONException e) {
            // A reply that cannot be parsed is handled like a missing model.
            model = null;
        }
        // Goes on only with a parsed model whose status is not "0" and whose paper holds at least
        // one question.
        if (model == null || "0".equals(model.getStatus()) || model.getPaperJsonModel() == null
                || model.getPaperJsonModel().getDataList() == null || model.getPaperJsonModel().getDataList().isEmpty()) {
            // The toast is skipped for status "0", which already produced a message during
            // parsing, so the user never sees two messages.
            if (model == null || !"0".equals(model.getStatus())) {
                Toast.makeText(context, "No questions found!", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The file is written before any screen starts, because the next screens read it. If
        // writing fails, nothing is opened. try-with-resources closes the stream on both paths.
        try (FileOutputStream out = context.openFileOutput(RESPONSE_FILE, Context.MODE_PRIVATE)) {
            out.write(response.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("GetTestData", "response.txt not written", e);
            return;
        }

        // A non-empty instruction opens the instruction screen first. Otherwise the start dialog
        // is shown, and its callback opens the test screen with the assignment id added.
        String instruction = model.getPaperJsonModel().getInstruction();
        if (!TextUtils.isEmpty(instruction)) {
            context.startActivity(fillExtras(new Intent(context, InstructionActivity.class)));
        } else {
            // This copy exists for the lambda, because model is assigned in both the try and the
            // catch, which makes it not effectively final.
            final TestEngineModel paper = model;
            new StartTestDialog().showStartTestDialog(context, model, engineMode, () -> {
                Intent intent = fillExtras(new Intent(context, TestEngineActivity.class));
                intent.putExtra(TestEngineActivity.AUTO_ASSIGN_ID_KEY, paper.getAssign_auto_id());
                context.startActivity(intent);
            });
        }
        // The listener is told as soon as a screen or the start dialog has been launched, not when
        // the test itself begins.
        if (context instanceof GetTestDataListener) {
            ((GetTestDataListener) context).onSuccess();
        }
    }

    private Intent fillExtras(Intent intent) {
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(TestEngineActivity.STUDENT_ID_KEY, userId);
        intent.putExtra(TestEngineActivity.STUDENT_NAME_KEY, userName);
        intent.putExtra(TestEngineActivity.STUDENT_TYPE_KEY, studentType);
        intent.putExtra(TestEngineActivity.PAPER_TYPE_KEY, paperType);
        intent.putExtra(TestEngineActivity.PAPER_ID_KEY, paperId);
        intent.putExtra(TestEngineActivity.SIMILAR_TEST_PAPER_ID_KEY, similarPaperId);
        intent.putExtra(TestEngineActivity.LEAF_RACK_ID_KEY, leafRackId);
        intent.putExtra(TestEngineActivity.LEAF_RACK_TYPE_ID_KEY, leafRackTypeId);
        // Enum values go into the intent as Serializable extras.
        intent.putExtra(TestEngineActivity.ENGINE_MODE_KEY, engineMode);
        intent.putExtra(TestEngineActivity.PAPER_MODULE_TYPE_KEY, paperModuleType);
        return intent;
    }

    private JSONObject createJsonToPost() throws JSONException {
        String action = "get_test_data";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", action);
        jsonObject.put("user_id", userId);
        jsonObject.put("user_name", userName);
        jsonObject.put("student_type", studentType);
        jsonObject.put("board_id", boardId);
        jsonObject.put("class_id", classId);
        jsonObject.put("paper_type", paperType);
        jsonObject.put("paper_id", paperId);
        // Enums are sent by constant name, or as an empty string when unset.
        jsonObject.put("paper_module_type", paperModuleType == null ? "" : paperModuleType.name());
        jsonObject.put("engine_mode", engineMode == null ? "" : engineMode.name());
        // Leaf-rack keys are sent only when a non-empty leaf rack id was given.
        if (!TextUtils.isEmpty(leafRackId)) {
            jsonObject.put("leaf_rack_id", leafRackId);
            jsonObject.put("leaf_rack_type_id", leafRackTypeId);
        }
        if (rackInfo != null) {
            jsonObject.put("service_id", serviceId);
            jsonObject.put("course_flag", courseTypeId);
            jsonObject.put("rack_info", rackInfo);
            jsonObject.put("test_time", customizeTime);
            jsonObject.put("difficulty_master_id", difficultyIds);
            // These flags are sent as 1 when on and omitted when off.
            if (isRandom) jsonObject.put("random_ques_flag", 1);
            if (isCustomDifficulty) jsonObject.put("custom_difficulty_flag", 1);
        }
        // The checksum input joins action, user, board, class, paper type and paper id with
        // colons, such as "get_test_data:u1:b2:c3:P:45", and checkSumMD5 turns it into the
        // checksum value.
        jsonObject.put("checksum", NetworkConnection.checkSumMD5(action + ":" + userId + ":" + boardId + ":"
                + classId + ":" + paperType + ":" + paperId));
        return jsonObject;
    }

    /**
     * Implemented by the calling context; it is found with instanceof after a screen or dialog is
     * launched.
     */
    public interface GetTestDataListener {
        void onSuccess();
    }

    public interface ServerResponseListener {
        void resumeTestResponse(String response);
    }
}
