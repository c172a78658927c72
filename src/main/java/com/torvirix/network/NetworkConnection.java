/*
 * Provides two static helpers. hitAPI POSTs a JSON string to a URL and returns the reply body as
 * text, or an empty string when a request fails. checkSumMD5 turns a string into a lowercase hex
 * MD5 digest. The task classes in this package call checkSumMD5 to build the checksum field they
 * put in their request bodies.
 */
package com.torvirix.network;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class NetworkConnection {

    /**
     * Returns the reply with a newline after every line. If connecting, writing or reading throws
     * an IOException, it returns an empty string instead. An HTTP status of 400 or above makes
     * getInputStream throw, so error replies also come back empty. The URL, the request body and
     * the final response are all logged at error level.
     */
    public static String hitAPI(String object, String url) {
        Log.e("DEBUG_API_URL", "url " + url);
        Log.e("DEBUG_API_PARAMETER", "object " + object);
        StringBuilder response = new StringBuilder();
        HttpURLConnection httpconn = null;
        InputStream is = null;
        BufferedReader br = null;
        try {
            // A malformed URL throws MalformedURLException, which is an IOException, so a bad url
            // also ends in the empty result.
            URL connectURL = new URL(url);
            httpconn = (HttpURLConnection) connectURL.openConnection();
            httpconn.setRequestMethod("POST");
            httpconn.addRequestProperty("Content-Type", "application/json");
            httpconn.addRequestProperty("Accept", "application/json");
            httpconn.setDoOutput(true);
            httpconn.setDoInput(true);
            httpconn.setUseCaches(false);
            httpconn.connect();
            // The body is encoded as UTF-8 and the writer is closed before the reply is requested.
            // Asking for the input stream is what waits for the server's answer to that body.
            BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(httpconn.getOutputStream(), StandardCharsets.UTF_8));
            wr.write(object);
            wr.flush();
            wr.close();
            if (httpconn.equals(null)) {

            } else {
                is = httpconn.getInputStream();
                if (is != null) {
                    br = new BufferedReader(new InputStreamReader(is));
                    String line = "";
                    // readLine strips line terminators, and the loop appends "\n" after each line.
                    // A non-empty reply therefore always ends with a newline.
                    while ((line = br.readLine()) != null) {
                        response.append(line);
                        response.append("\n");
                    }
                }
            }
        } catch (IOException e1) {
            e1.printStackTrace();
            // Clears any text already read, so a failure part way through reading yields an empty
            // string rather than a truncated body.
            response.setLength(0);
        } finally {
            // This cleanup runs only when a reader was created, which means the input stream was
            // obtained first.
            try {
                if (br != null) {
                    br.close();
                    if (is != null) {
                        is.close();
                    }
                    httpconn.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        Log.e("DEBUG_API_RESPONSE", response.toString());
        return response.toString();
    }

    /**
     * Hashes input.getBytes(), which uses the platform default charset, so the same text could
     * hash differently under another default. A null input throws NullPointerException. If the MD5
     * algorithm is unavailable, the method returns an empty string.
     */
    public static String checkSumMD5(String input) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
            md.update(input.getBytes());
            byte[] digest = md.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xff maps a negative byte into 0–255. For example, byte -1 becomes
                // "ff", and byte 10 becomes "a", which the loop pads to "0a". The 16 digest bytes
                // therefore always give 32 characters.
                String hex = Integer.toHexString(digest[i] & 0xff);

                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                sb.append(hex);
            }
            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


}
