// Stand-in for Firebase ML Kit vision (com.google.firebase.ml.vision), which no registry here serves.
// Recognition stands in plainly: it finds no text and no faces.
package com.google.firebase.ml.vision.face;

import com.google.firebase.ml.vision.common.FirebaseVisionPoint;

public class FirebaseVisionFaceLandmark {

    private final FirebaseVisionPoint position;

    public FirebaseVisionFaceLandmark(FirebaseVisionPoint position) {
        this.position = position;
    }

    public FirebaseVisionPoint getPosition() {
        return position;
    }
}
