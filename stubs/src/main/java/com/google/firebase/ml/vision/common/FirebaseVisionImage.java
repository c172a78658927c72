// Stand-in for Firebase ML Kit vision (com.google.firebase.ml.vision), which no registry here serves.
// Recognition stands in plainly: it finds no text and no faces.
package com.google.firebase.ml.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

public class FirebaseVisionImage {

    private FirebaseVisionImage() {
    }

    public static FirebaseVisionImage fromBitmap(Bitmap bitmap) {
        return new FirebaseVisionImage();
    }

    public static FirebaseVisionImage fromFilePath(Context context, Uri uri) throws IOException {
        return new FirebaseVisionImage();
    }
}
