/*
 * Supplies the body for a POST, then receives the server's raw response.
 */
package com.Mivinex.neetaiimspreparation.utility;

public interface GetDataFromPostAPIListener {

    void onPostExecute(String result);

    String returnJSONStringToPost();
}
