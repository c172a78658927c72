/*
 * Runs on-device text recognition on one bitmap with Firebase ML Vision and hands the full
 * recognized text to a TextExtractionCompleteListener. Callers construct it with a context, the
 * bitmap and the listener, then call extractText. Recognition is asynchronous, so extractText
 * returns at once and the outcome arrives later in the success or failure callback. The progress
 * dialog field is shared: extractText opens it and both callbacks close it.
 */
package com.Mivinex.neetaiimspreparation.OCR;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;

import com.Mivinex.neetaiimspreparation.chatbot.Interface.TextExtractionCompleteListener;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionText;

public class ImageTextExtractor {
    private Bitmap source;
    private Context mContext;
    private TextExtractionCompleteListener extractionCompleteListener;
    /**
     * Set only when extractText ran with a non-null context; both callbacks check it for null
     * before dismissing.
     */
    private Dialog progress;

    public ImageTextExtractor(Context context, Bitmap source,
                              TextExtractionCompleteListener extractionCompleteListener) {
        this.source = source;
        mContext = context;
        this.extractionCompleteListener = extractionCompleteListener;
    }

    /**
     * Shows a loader only when a context is present, then submits the bitmap to the on-device
     * recognizer.
     */
    public void extractText() {
        if(mContext != null){
            progress = UtilCommon.showProgressLoader(mContext);
        }
        StaticUtilCommon.printLog("EM", "ImageTextExtractor extractText called");
        FirebaseVisionImage image = FirebaseVisionImage.fromBitmap(source);
        FirebaseVision.getInstance().getOnDeviceTextRecognizer().processImage(image)
                .addOnSuccessListener(new OnSuccessListener<FirebaseVisionText>() {
                    @Override
                    public void onSuccess(FirebaseVisionText result) {
                        StaticUtilCommon.printLog("EM", "ImageTextExtractor extractText  onSuccess called");
                        // The full text of the whole image is taken here, before the loop; the
                        // loop below only logs each block, line and element with its confidence
                        // and does not change what the listener receives.
                        String resultText = result.getText();
                        for (FirebaseVisionText.TextBlock block : result.getTextBlocks()) {
                            String blockText = block.getText();
                            Float blockConfidence = block.getConfidence();
                            block.getRecognizedLanguages();
                            block.getCornerPoints();
                            block.getBoundingBox();
                            Log.e("Block Text", "Text: " + blockText + ", Confidence: " + blockConfidence);
                            for (FirebaseVisionText.Line line : block.getLines()) {
                                String lineText = line.getText();
                                Float lineConfidence = line.getConfidence();
                                line.getRecognizedLanguages();
                                line.getCornerPoints();
                                line.getBoundingBox();
                                Log.e("Line Text", "Text: " + lineText + ", Confidence: " + lineConfidence);
                                for (FirebaseVisionText.Element element : line.getElements()) {
                                    String elementText = element.getText();
                                    Float elementConfidence = element.getConfidence();
                                    element.getRecognizedLanguages();
                                    element.getCornerPoints();
                                    element.getBoundingBox();
                                    Log.e("Element Text", "Text: " + elementText + ", Confidence: " + elementConfidence);
                                }
                            }
                        }
                        // The loader is closed before the listener runs, so anything the listener
                        // opens next is not covered by it.
                        if(progress != null && progress.isShowing()){
                            UtilCommon.hideProgressLoader(progress);
                        }
                        extractionCompleteListener.onTextExtracted(resultText);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        if(progress != null && progress.isShowing()){
                            UtilCommon.hideProgressLoader(progress);
                        }
                        StaticUtilCommon.printLog("EM", "ImageTextExtractor extractText  onFailure called");
                        e.printStackTrace();
                    }
                });
    }

}
