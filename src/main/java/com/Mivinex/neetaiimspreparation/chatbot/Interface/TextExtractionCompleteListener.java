/*
 * Callback receiving a single string of extracted text once extraction completes.
 */
package com.Mivinex.neetaiimspreparation.chatbot.Interface;

public interface TextExtractionCompleteListener {
    void onTextExtracted(String extractedText);
}
