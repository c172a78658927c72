// Stand-in for Firebase ML Kit vision (com.google.firebase.ml.vision), which no registry here serves.
// Recognition stands in plainly: it finds no text and no faces.
package com.google.firebase.ml.vision.face;

import android.graphics.Rect;

import java.util.Collections;

/** A face found in a picture; the stand-in detector finds none, so nothing here is ever filled. */
public class FirebaseVisionFace {

    public static final float UNCOMPUTED_PROBABILITY = -1.0f;
    public static final int INVALID_ID = -1;

    private final Rect boundingBox = new Rect();

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public float getHeadEulerAngleY() {
        return 0f;
    }

    public float getHeadEulerAngleZ() {
        return 0f;
    }

    public FirebaseVisionFaceLandmark getLandmark(int landmarkType) {
        return null;
    }

    public FirebaseVisionFaceContour getContour(int contourType) {
        return new FirebaseVisionFaceContour(Collections.emptyList());
    }

    public float getSmilingProbability() {
        return UNCOMPUTED_PROBABILITY;
    }

    public float getRightEyeOpenProbability() {
        return UNCOMPUTED_PROBABILITY;
    }

    public float getLeftEyeOpenProbability() {
        return UNCOMPUTED_PROBABILITY;
    }

    public int getTrackingId() {
        return INVALID_ID;
    }
}
