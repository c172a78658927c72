/*
 * Loads the previous-year paper list for the dashboard through a helper object that owns both the
 * request body and the response handling. The constructor shows a loader and, when the network is
 * up, posts to the dashboard endpoint. The raw reply is parsed to JSON and passed to the helper,
 * and then the loader is hidden. Without a connection only an internet-problem toast is shown.
 */
package com.Mivinex.neetaiimspreparation.Dashboard.tasks;

import android.app.Dialog;
import android.content.Context;

import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.Custom_Toast;
import com.Mivinex.neetaiimspreparation.tasks.GetPreviousYearPapers_Practice_TestAdvance_chatbot;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPI;
import com.Mivinex.neetaiimspreparation.utility.GetDataFromPostAPIListener;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPreviousYearpaperTest {
    private Context context;
    private Dialog progress;
    private int flag;

    /**
     * flag is only passed on to the helper created in getAdvancePreviousPaperListAPI.
     */
    public GetPreviousYearpaperTest(Context context, int flag) {
        this.context = context;
        this.flag = flag;
        progress = UtilCommon.showProgressLoader(context);
        submitRequest();

    }

    private void submitRequest() {

        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            getAdvancePreviousPaperListAPI();
        } else
            Custom_Toast.sucess_pop_up(context, LanguageConstants.internet_problem, 4, 0);
    }

    private void getAdvancePreviousPaperListAPI() {
        if (CheckConnection.checkingMyNetworkConncetion(context)) {
            // Made once and captured by the listener, so the body it builds and the reply it
            // handles come from the same instance.
            final GetPreviousYearPapers_Practice_TestAdvance_chatbot get_previous_year_papers =
                    new GetPreviousYearPapers_Practice_TestAdvance_chatbot(context, flag);
            new GetDataFromPostAPI(context, PPUConstants.DASHBOARD_IIT_JEE_ADVANCE, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return get_previous_year_papers.returnJSONObjectToPost().toString();
                }

                @Override
                public void onPostExecute(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        get_previous_year_papers.onPostExecuteWork(object);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs after a JSON parse failure too, so a malformed reply still closes the
                    // loader.
                    UtilCommon.hideProgressLoader(progress);
                }
            });
        } else
            Custom_Toast.sucess_pop_up(context, LanguageConstants.internet_problem, 4, 0);
    }
}
