package com.Mivinex.neetaiimspreparation.chatbot.model;

import android.util.Log;

import com.Mivinex.neetaiimspreparation.chatbot.TextActivity;
import com.Mivinex.neetaiimspreparation.connection.HttpConnector;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Keyword search of the chat suggestions. Runs the search GET on the caller's (worker) thread
 * and turns each result {title, group_name} into a suggestion with that title and keyword, as
 * the ticket call's top_searches are read.
 */
public class Model_for_search {

    public ArrayList<ChatAutoSuggestion> getSuggestionsSolar(String url, TextActivity activity) {
        ArrayList<ChatAutoSuggestion> suggestions = new ArrayList<>();
        try {
            String response = HttpConnector.fetchData(url);
            if (response == null || response.length() <= 0) {
                return suggestions;
            }
            JSONArray results = new JSONObject(response).optJSONArray("results");
            for (int i = 0; results != null && i < results.length(); i++) {
                JSONObject resultJson = results.getJSONObject(i);
                suggestions.add(new ChatAutoSuggestion("", "", "", "", "", resultJson.optString("title"), resultJson.optString("group_name")));
            }
        } catch (Exception e) {
            Log.e("Model_for_search", "" + e.getMessage());
        }
        return suggestions;
    }
}
