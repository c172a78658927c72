// Stand-in for Firebase ML Kit vision (com.google.firebase.ml.vision), which no registry here serves.
// Recognition stands in plainly: it finds no text and no faces.
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.Collections;

public class FirebaseVisionTextRecognizer {

    /** Succeeds with no text found. */
    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        return Tasks.forResult(new FirebaseVisionText("", Collections.<FirebaseVisionText.TextBlock>emptyList()));
    }
}
