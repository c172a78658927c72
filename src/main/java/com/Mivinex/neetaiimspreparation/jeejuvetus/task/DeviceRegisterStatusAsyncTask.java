/*
 * Fetches the nested "rack_info" hierarchy for one board from the server, turns it into a tree of
 * Filter_MOdel objects, hands that tree to a caller-supplied listener and keeps a JSON copy in the
 * local database. doInBackground builds a checksummed JSON body and posts it to the
 * "/get_rack_info" endpoint off the main thread. onPostExecute then reads the reply as a JSON
 * array and calls parseDataFilter once for each element that carries a non-empty "status".
 * parseDataFilter both returns the tree and starts saveDataOnDb, which upserts the serialized tree
 * on its own background thread.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.task;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.jeejuvetus.Filter_MOdel;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance runs one request, since an AsyncTask can only be executed once; the listener
 * receives one list per qualifying element of the response array, not one list per task.
 */
public class DeviceRegisterStatusAsyncTask extends AsyncTask<Void, Void, String> {

    private Context context;
    /**
     * Board id sent in the request body and mixed into its checksum; the database row is keyed by
     * a different value (see saveDataOnDb).
     */
    private String boardId;
    private GetClassList listener;
    /**
     * Loaded once in the constructor and read later on the database thread to find the stored
     * board id.
     */
    private SharedPreferences pref;

    public DeviceRegisterStatusAsyncTask(Context context, String boardId, GetClassList listener) {
        this.boardId = boardId;
        this.context = context;
        this.listener = listener;
        pref = SharedPrefrences.getPreferences(context);
    }


    @Override
    protected String doInBackground(Void... voids) {
        // The checksum is built from the board id alone. The combined string is uppercased before
        // MD5 hashing, so the board id's letter case does not change the hash.
        String checksum = boardId + ":YOUR_CHECKSUM_SALT";
        String myChecksum = WebUtils.getMD5EncryptedString(checksum.toUpperCase());
        JSONObject loginUserWithPasswordPostData = createLoginWithPasswordPostData(myChecksum, boardId);
        // Runs on the worker thread. Whatever string the helper returns, including null, is passed
        // unchanged to onPostExecute.
        String newResult = WebUtils.getPostResponce(loginUserWithPasswordPostData.toString(),
                PPUConstants.JUVETUS_BASE_URL + "/get_rack_info");
        return newResult;
    }

    @Override
    protected void onPostExecute(final String result) {

        super.onPostExecute(result);
        System.out.println("APII check_device_register_status_task");
        // A null or empty reply, such as from a failed request, ends here without any listener
        // call or database write.
        if (result != null && result.length() > 0) {
            Log.e("RESULTTTTb ", result);
            try {
                // The reply must be a top-level JSON array. A bare object makes this constructor
                // throw, and that is handled by the catch below.
                JSONArray data_array = new JSONArray(result);
                for (int i = 0; i < data_array.length(); i++) {
                    JSONObject jsonObject = data_array.optJSONObject(i);
                    // optString returns "" rather than null for a missing key, so only the length
                    // check actually filters. An element without "status" is skipped entirely,
                    // even if it has "rack_info".
                    String status = jsonObject.optString("status");
                    String patch_version = jsonObject.optString("patch_version");
                    if (status != null && status.length() > 0) {
                        if (listener != null) {
                            // The listener check guards parsing as well. With a null listener
                            // nothing is parsed, so nothing is saved to the database either.
                            ArrayList<Filter_MOdel> parseDataFilter = parseDataFilter(jsonObject, patch_version);
                            listener.getClassList(parseDataFilter);
                        }
                    }
                }
            } catch (JSONException e) {
                // A parse failure part-way through stops the loop. Elements already delivered to
                // the listener stay delivered, and later ones are dropped.
                e.printStackTrace();
            }
        }
    }

    // Reads up to five nested "rack_info" levels into a Filter_MOdel tree.
    private ArrayList<Filter_MOdel> parseDataFilter(JSONObject instanceJson, String patch_version) {
        // Starts empty and is returned as-is when there is no top-level "rack_info", so callers
        // get an empty list rather than null.
        ArrayList<Filter_MOdel> filter_moduleArray = new ArrayList<>();
        if (instanceJson != null) {
            JSONArray arr_jsonArray = instanceJson.optJSONArray("rack_info");
            // Both a missing and an empty "rack_info" skip the loop and the database save. For
            // example, {"status":"1","rack_info":[]} yields an empty list and no write.
            if (arr_jsonArray != null && arr_jsonArray.length() > 0) {
                for (int k = 0; k < arr_jsonArray.length(); k++) {
                    JSONObject jsonObject_key = arr_jsonArray.optJSONObject(k);
                    Filter_MOdel filter_model = new Filter_MOdel();
                    filter_model.setCode(jsonObject_key.optString("code"));
                    filter_model.setIcon(jsonObject_key.optString("icon"));
                    filter_model.setRack_container_id(jsonObject_key.optString("rack_container_id"));
                    filter_model.setRack_id(jsonObject_key.optString("rack_id"));
                    filter_model.setRack_type_id(jsonObject_key.optString("rack_type_id"));
                    filter_model.setRack_name(jsonObject_key.optString("rack_name"));
                    filter_model.setRack_type_name(jsonObject_key.optString("rack_type_name"));
                    ArrayList<Filter_MOdel> filterNode_module = new ArrayList<>();
                    // The child list is attached only when the key is present. A node without
                    // "rack_info" keeps whatever arr_filter Filter_MOdel has by default and does
                    // not get an empty list.
                    if (jsonObject_key.has("rack_info")) {
                        JSONArray filter_jsonArray = jsonObject_key.optJSONArray("rack_info");
                        for (int j = 0; j < filter_jsonArray.length(); j++) {
                            JSONObject jsonObject_filter = filter_jsonArray.optJSONObject(j);
                            Filter_MOdel filterNode_model = new Filter_MOdel();
                            filterNode_model.setCode(jsonObject_filter.optString("code"));
                            filterNode_model.setIcon(jsonObject_filter.optString("icon"));
                            filterNode_model.setRack_container_id(jsonObject_filter.optString("rack_container_id"));
                            filterNode_model.setRack_id(jsonObject_filter.optString("rack_id"));
                            filterNode_model.setRack_type_id(jsonObject_filter.optString("rack_type_id"));
                            filterNode_model.setRack_name(jsonObject_filter.optString("rack_name"));
                            filterNode_model.setRack_type_name(jsonObject_filter.optString("rack_type_name"));
                            ArrayList<Filter_MOdel> filterNode_moduleChild = new ArrayList<>();
                            if (jsonObject_filter.has("rack_info")) {
                                JSONArray filter_jsonArrayChild = jsonObject_filter.optJSONArray("rack_info");
                                for (int l = 0; l < filter_jsonArrayChild.length(); l++) {
                                    JSONObject jsonObject_filterChild = filter_jsonArrayChild.optJSONObject(l);
                                    Filter_MOdel filterNode_modelChild = new Filter_MOdel();
                                    filterNode_modelChild.setCode(jsonObject_filterChild.optString("code"));
                                    filterNode_modelChild.setIcon(jsonObject_filterChild.optString("icon"));
                                    filterNode_modelChild.setRack_container_id(jsonObject_filterChild.optString("rack_container_id"));
                                    filterNode_modelChild.setRack_id(jsonObject_filterChild.optString("rack_id"));
                                    filterNode_modelChild.setRack_type_id(jsonObject_filterChild.optString("rack_type_id"));
                                    filterNode_modelChild.setRack_name(jsonObject_filterChild.optString("rack_name"));
                                    filterNode_modelChild.setRack_type_name(jsonObject_filterChild.optString("rack_type_name"));
                                    ArrayList<Filter_MOdel> filterNode_moduleChild2 = new ArrayList<>();
                                    if (jsonObject_filterChild.has("rack_info")) {
                                        JSONArray filter_jsonArrayChild2 = jsonObject_filterChild.optJSONArray("rack_info");
                                        for (int p = 0; p < filter_jsonArrayChild2.length(); p++) {
                                            JSONObject jsonObject_filterChild2 = filter_jsonArrayChild2.optJSONObject(p);
                                            Filter_MOdel filterNode_modelChild2 = new Filter_MOdel();
                                            filterNode_modelChild2.setCode(jsonObject_filterChild2.optString("code"));
                                            filterNode_modelChild2.setIcon(jsonObject_filterChild2.optString("icon"));
                                            filterNode_modelChild2.setRack_container_id(jsonObject_filterChild2.optString("rack_container_id"));
                                            filterNode_modelChild2.setRack_id(jsonObject_filterChild2.optString("rack_id"));
                                            filterNode_modelChild2.setRack_type_id(jsonObject_filterChild2.optString("rack_type_id"));
                                            filterNode_modelChild2.setRack_name(jsonObject_filterChild2.optString("rack_name"));
                                            filterNode_modelChild2.setRack_type_name(jsonObject_filterChild2.optString("rack_type_name"));
                                            ArrayList<Filter_MOdel> filterNode_moduleChild3 = new ArrayList<>();
                                            // Fifth and last level handled. These leaf nodes never
                                            // get arr_filter set, so any "rack_info" below this
                                            // depth is ignored.
                                            if (jsonObject_filterChild2.has("rack_info")) {
                                                JSONArray filter_jsonArrayChild3 = jsonObject_filterChild2.optJSONArray("rack_info");
                                                for (int q = 0; q < filter_jsonArrayChild3.length(); q++) {
                                                    JSONObject jsonObject_filterChild3 = filter_jsonArrayChild3.optJSONObject(q);
                                                    Filter_MOdel filterNode_modelChild3 = new Filter_MOdel();
                                                    filterNode_modelChild3.setCode(jsonObject_filterChild3.optString("code"));
                                                    filterNode_modelChild3.setIcon(jsonObject_filterChild3.optString("icon"));
                                                    filterNode_modelChild3.setRack_container_id(jsonObject_filterChild3.optString("rack_container_id"));
                                                    filterNode_modelChild3.setRack_id(jsonObject_filterChild3.optString("rack_id"));
                                                    filterNode_modelChild3.setRack_type_id(jsonObject_filterChild3.optString("rack_type_id"));
                                                    filterNode_modelChild3.setRack_name(jsonObject_filterChild3.optString("rack_name"));
                                                    filterNode_modelChild3.setRack_type_name(jsonObject_filterChild3.optString("rack_type_name"));
                                                    // Nodes are appended in response order at every
                                                    // level, so sibling order in the tree matches the
                                                    // JSON arrays.
                                                    filterNode_moduleChild3.add(filterNode_modelChild3);
                                                }
                                                filterNode_modelChild2.setArr_filter(filterNode_moduleChild3);
                                            }
                                            filterNode_moduleChild2.add(filterNode_modelChild2);
                                        }
                                        filterNode_modelChild.setArr_filter(filterNode_moduleChild2);
                                    }


                                    filterNode_moduleChild.add(filterNode_modelChild);

                                }
                                filterNode_model.setArr_filter(filterNode_moduleChild);
                            }
                            filterNode_module.add(filterNode_model);
                        }
                        filter_model.setArr_filter(filterNode_module);
                    }

                    filter_moduleArray.add(filter_model);
                }
                // The save starts only when at least one top-level node exists. Any exception
                // thrown while starting it is caught, so the returned list still reaches the
                // listener.
                try {
                    saveDataOnDb(patch_version, filter_moduleArray);
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }
        }
        // The list is returned while saveDataOnDb may still be serializing it on another thread;
        // both share the same list and node objects.
        return filter_moduleArray;
    }

    /**
     * Callback for the parsed tree; it is invoked on the main thread from onPostExecute.
     */
    public interface GetClassList {
        public void getClassList(ArrayList<Filter_MOdel> filter_moduleArrayList);
    }

    /**
     * Request body with the board id, a fixed action name and the checksum. A JSONException from
     * put is only printed, so a partly filled object would still be sent.
     */
    private JSONObject createLoginWithPasswordPostData(String checksum, String boardId) {
        JSONObject loginUsingPassword_postData = new JSONObject();
        try {
            loginUsingPassword_postData.put("board_id", boardId);
            loginUsingPassword_postData.put("action", "get_rack_info");
            loginUsingPassword_postData.put("checksum", checksum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginUsingPassword_postData;
    }

    /**
     * Upsert keyed by the board id stored in preferences under USER_BOARD_ID, not the boardId
     * field used for the request. The row holds the Gson JSON of the whole tree and the response's
     * patch_version.
     */
    private void saveDataOnDb(final String patch_version, final ArrayList<Filter_MOdel> filter_moduleArray) {
        new Thread(() -> {
            // Repeats the non-empty check on the worker thread, so a null or empty list writes
            // nothing.
            if(filter_moduleArray!=null&&filter_moduleArray.size()>0) {
                final String nodeId = pref.getString(PPUConstants.USER_BOARD_ID, "");
                final String jsonNodeData = new Gson().toJson(filter_moduleArray);
                ContentValues contentValues = new ContentValues();
                contentValues.put("board_id", nodeId);
                contentValues.put("lpt_data_learn", jsonNodeData);
                contentValues.put("patch_version", patch_version);
                // Existence is checked first and the write follows as a separate call. If a row
                // for this board id already exists it is updated in place; otherwise a new one is
                // inserted.
                boolean isAlreadyAvail = new DbManager(context).isAvailableLPTOFFline(pref.getString(PPUConstants.USER_BOARD_ID, ""));
                if (isAlreadyAvail) {
                    new DbManager(context).updateFilterOfflineData(contentValues, nodeId);
                    Log.e("bl", "update in Db");
                } else {
                    new DbManager(context).insertFilterOffline(contentValues);
                    Log.e("bl", "insert in Db");
                }

            }
        }).start();

    }
}
