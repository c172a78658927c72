/*
 * Receives the raw response string of a finished GET request.
 */
package com.Mivinex.neetaiimspreparation.utility;

public interface GetDataFromGetAPIListener {

    void onPostExecute(String result);
}
