package com.torvirix.utils;

/**
 * Callbacks of a ServerConnector call: the body to post (asked on the worker thread) and the reply
 * (handed over on the main thread; "" when the call failed).
 */
public abstract class ApiInteractorListener {

    public abstract String returnJSONStringToPost();

    public abstract void onPostExecute(String response);
}
