/*
 * Posts a paged question request for one container to an endpoint named by the action argument.
 * The raw response goes back through MoreItemDashboard.onSuccess, together with the caller's
 * adapter position, adapter and RecyclerView. The constructor collects the paging range, the
 * excluded question ids, the paper type and an optional difficulty label, reads the user id from
 * shared preferences and sends the request at once. createJsonToPost builds the body, maps the
 * difficulty label to a number and adds a checksum over the identifying fields.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Interface.MoreItemDashboard;
import com.Mivinex.neetaiimspreparation.jeejuvetus.adapter.PaginationAdapter;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a page of category-wise questions and hands the response to the listener.
 */
public class GetCategWiseQueTask {

    private String containerId;
    private int adapterPos = 0;
    private String containerType;
    private String userId;
    private String classId;
    /**
     * These defaults of 0 and 5 are always replaced by the constructor arguments.
     */
    private int start_index = 0;
    private int end_index = 5;
    private Context context;
    private MoreItemDashboard successResponseDialog;
    private String paperType;
    private String boardId;
    private String difficultyId;
    private String question_ids_not_in;
    private String action;
    private String categoryName = "";
    private PaginationAdapter paginationAdapter;
    private RecyclerView recyclerView;

    /**
     * Sending the request is the constructor's last step, so every field must be assigned before
     * submitRequest is called.
     */
    public GetCategWiseQueTask(Context context, String containerId, String containerType,
                               String paperType, int startIndex, int endIndex, String question_ids_not_in,
                               MoreItemDashboard successResponseDialog,
                               String action, String category, int adapterPos, PaginationAdapter paginationAdapter
            , RecyclerView recyclerView, String difficultyId) {
        this.context = context;

        SharedPreferences sharedpreferences =
                SharedPrefrences.getPreferences(context);
        this.userId = sharedpreferences.getString(PPUConstants.USERID, "");
        this.containerId = containerId;
        this.containerType = containerType;
        this.recyclerView = recyclerView;
        this.paginationAdapter = paginationAdapter;

        this.paperType = paperType;
        this.start_index = startIndex;
        this.adapterPos = adapterPos;
        this.end_index = endIndex;
        this.action = action;
        this.categoryName = category;
        this.question_ids_not_in = question_ids_not_in;
        this.successResponseDialog = successResponseDialog;

        this.boardId = PPUConstants.JUVETUS_BOARD_ID;

        this.classId = PPUConstants.JUVETUS_CLASS_ID;

        this.difficultyId = difficultyId;

        submitRequest();
    }

    private void submitRequest() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            new GetDataFromPostAPI(context,
                    PPUConstants.JUVETUS_HIGH_BASE_URL + "/" + action, new GetDataFromPostAPIListener() {

                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost(action).toString();

                }

                // The adapter position, adapter and RecyclerView are handed back unchanged so the
                // caller can place the page where it asked for it. The listener is not
                // null-checked. Offline, it is never called.
                @Override
                public void onPostExecute(String result) {
                    successResponseDialog.onSuccess(result, adapterPos, paginationAdapter
                            , recyclerView);
                }
            }, false);
        } else {
            Toast.makeText(
                    context,
                    LanguageConstants.internet_problem,
                    Toast.LENGTH_LONG).show();

        }
    }

    private JSONObject createJsonToPost(String action) {
        JSONObject object = new JSONObject();
        try {
            object.put(context.getString(R.string.student_id), userId);
            object.put(context.getString(R.string.student_type), PPUConstants.student_type);
            object.put(context.getString(R.string.board_id), boardId);
            object.put(context.getString(R.string.class_id), classId);
            object.put(context.getString(R.string.container_id), containerId);
            object.put(context.getString(R.string.container_type), containerType);
            object.put(context.getString(R.string.action), action);
            object.put(context.getString(R.string.paper_type), paperType);
            // The ids to exclude are sent under the question_used resource key.
            object.put(context.getString(R.string.question_used), question_ids_not_in);
            object.put(context.getString(R.string.start_index), "" + start_index);
            object.put(context.getString(R.string.end_index), "" + end_index);

            // Difficulty is sent only for a non-empty label. TextUtils.isEmpty also covers null,
            // which keeps getDifficultyValue from being called with a null label.
            if(!TextUtils.isEmpty(difficultyId)) {
                object.put("difficulty", getDifficultyValue());
            }

            object.put(context.getString(R.string.checksum), createChecksum(action));

            StaticUtilCommon.printLog("HighValue::", object + "");
            StaticUtilCommon.printLog("HighValue::", PPUConstants.JUVETUS_HIGH_BASE_URL + "/" + action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Maps a case-sensitive difficulty label to its numeric code. For example, "Medium" gives 4
     * and "Very Easy" gives 15, while any other label, such as "medium", gives 0.
     */
    private int getDifficultyValue() {
        return difficultyId.equals("Easy") ? 1:
                difficultyId.equals("Difficult") ? 2:
                        difficultyId.equals("Medium") ? 4:
                                difficultyId.equals("Very Easy") ? 15:
                                        difficultyId.equals("Very Difficult") ? 16: 0;
    }

    /**
     * Joins the user id, student type, board, class, paper type and container id with colons, then
     * appends two constant segments. It upper-cases the result and passes it to
     * WebUtils.getMD5EncryptedString. The action argument, indexes, excluded ids and difficulty
     * are not included.
     */
    private String createChecksum(String action) {

        String checksum_modal =
                userId +
                        ":" + PPUConstants.student_type +
                        ":" + boardId +
                        ":" + classId +
                        ":" + paperType +
                        ":" + containerId +
                        ":ACCESS_KEY_PLACEHOLDER:SECRET_KEY_PLACEHOLDER";
        String md5EncodedPasscode =
                WebUtils.getMD5EncryptedString(checksum_modal.toUpperCase());
        return md5EncodedPasscode;
    }
}
