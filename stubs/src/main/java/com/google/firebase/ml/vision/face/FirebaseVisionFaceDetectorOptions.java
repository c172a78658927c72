// Stand-in for Firebase ML Kit vision (com.google.firebase.ml.vision), which no registry here serves.
// Recognition stands in plainly: it finds no text and no faces.
package com.google.firebase.ml.vision.face;

public class FirebaseVisionFaceDetectorOptions {

    public static final int FAST = 1;
    public static final int ACCURATE = 2;
    public static final int NO_LANDMARKS = 1;
    public static final int ALL_LANDMARKS = 2;
    public static final int NO_CLASSIFICATIONS = 1;
    public static final int ALL_CLASSIFICATIONS = 2;
    public static final int NO_CONTOURS = 1;
    public static final int ALL_CONTOURS = 2;

    private FirebaseVisionFaceDetectorOptions() {
    }

    public static class Builder {

        public Builder setPerformanceMode(int mode) {
            return this;
        }

        public Builder setLandmarkMode(int mode) {
            return this;
        }

        public Builder setClassificationMode(int mode) {
            return this;
        }

        public Builder setContourMode(int mode) {
            return this;
        }

        public FirebaseVisionFaceDetectorOptions build() {
            return new FirebaseVisionFaceDetectorOptions();
        }
    }
}
