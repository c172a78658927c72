// Stand-in for Firebase ML Kit vision (com.google.firebase.ml.vision), which no registry here serves.
// Recognition stands in plainly: it finds no text and no faces.
package com.google.firebase.ml.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.Collections;
import java.util.List;

public class FirebaseVisionFaceDetector {

    /** Succeeds with no faces found. */
    public Task<List<FirebaseVisionFace>> detectInImage(FirebaseVisionImage image) {
        return Tasks.forResult(Collections.<FirebaseVisionFace>emptyList());
    }
}
