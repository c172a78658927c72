// Stand-in for Firebase ML Kit vision (com.google.firebase.ml.vision), which no registry here serves.
// Recognition stands in plainly: it finds no text and no faces.
package com.google.firebase.ml.vision.common;

public class FirebaseVisionPoint {

    private final Float x;
    private final Float y;

    public FirebaseVisionPoint(Float x, Float y) {
        this.x = x;
        this.y = y;
    }

    public Float getX() {
        return x;
    }

    public Float getY() {
        return y;
    }
}
