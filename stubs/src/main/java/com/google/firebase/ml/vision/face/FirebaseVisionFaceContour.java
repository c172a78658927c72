// Stand-in for Firebase ML Kit vision (com.google.firebase.ml.vision), which no registry here serves.
// Recognition stands in plainly: it finds no text and no faces.
package com.google.firebase.ml.vision.face;

import com.google.firebase.ml.vision.common.FirebaseVisionPoint;

import java.util.List;

public class FirebaseVisionFaceContour {

    private final List<FirebaseVisionPoint> points;

    public FirebaseVisionFaceContour(List<FirebaseVisionPoint> points) {
        this.points = points;
    }

    public List<FirebaseVisionPoint> getPoints() {
        return points;
    }
}
