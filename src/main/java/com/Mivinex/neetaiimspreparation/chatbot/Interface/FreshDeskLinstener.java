/*
 * Callback invoked with an int position when data is finished.
 */
package com.Mivinex.neetaiimspreparation.chatbot.Interface;

public interface FreshDeskLinstener {
    void onFinishData(int position);
}
