package com.Mivinex.neetaiimspreparation.autosmsdetection;

/**
 * Receives the text of an SMS that the SMS Retriever delivered to this app.
 */
public interface SmsListener {
    void messageReceived(String messageText);
}
