/*
 * Runs face detection on a picked image and reports a single quality verdict through
 * ImageFeedbackListener. firebaseMLKit loads the image from its Uri, draws it onto a white-backed
 * mutable copy, and starts an asynchronous detector on the same Uri. Its success callback hands
 * the face list and that copy to processFaceList, which checks face count, then eye openness, then
 * tracking id, drawing each face's box onto the copy. The verdict arrives later on the listener,
 * not as a return value, and some paths (setup exceptions, a face with a valid tracking id) report
 * nothing.
 */
package com.Mivinex.neetaiimspreparation.examDetails.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.FirebaseVisionPoint;
import com.google.firebase.ml.vision.face.FirebaseVisionFace;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceLandmark;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class CheckImageFromMLKit {

    /**
     * Used to resolve the Uri into a bitmap, to build the vision image, and to show the toast.
     */
    private Context context;
    private ImageFeedbackListener listener;

    public enum IMAGE_QUALITY {
        RETAKE,
        MANY_FACES,
        NOT_SMILEY,
        EYES_CLOSE,
        PERFECT
    }

    public interface ImageFeedbackListener {
        void isImageOk(IMAGE_QUALITY image_quality);
    }

    /**
     * Only stores its arguments; no detection runs until firebaseMLKit is called.
     */
    public CheckImageFromMLKit(Context context, ImageFeedbackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void firebaseMLKit(Uri uri) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(),uri);
            // The copy has the source's size and config; filling it white before drawing turns
            // transparent pixels white and gives processFaceList a mutable bitmap to draw boxes
            // on.
            Bitmap mutableBitmap = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(),bitmap.getConfig());
            Canvas canvas = new Canvas(mutableBitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap,0,0,null);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            mutableBitmap.compress(Bitmap.CompressFormat.JPEG,50,baos);

            // Detection reads the image again from the Uri rather than from the copy, so boxes
            // drawn on the copy never affect what is detected.
            FirebaseVisionImage visionImage = FirebaseVisionImage.fromFilePath(context,uri);


            // Classification must be on for the eye-open probabilities checked in processFaceList;
            // without it they come back uncomputed and that check is skipped.
            FirebaseVisionFaceDetectorOptions options = new FirebaseVisionFaceDetectorOptions.Builder()
                    .setPerformanceMode(FirebaseVisionFaceDetectorOptions.ACCURATE)
                    .setLandmarkMode(FirebaseVisionFaceDetectorOptions.ALL_LANDMARKS)
                    .setClassificationMode(FirebaseVisionFaceDetectorOptions.ALL_CLASSIFICATIONS)
                    .build();

            FirebaseVisionFaceDetectorOptions highAccuracyOpts =
                    new FirebaseVisionFaceDetectorOptions.Builder()
                            .setContourMode(FirebaseVisionFaceDetectorOptions.ALL_CONTOURS)
                            .build();

            FirebaseVisionFaceDetector detector = FirebaseVision.getInstance().getVisionFaceDetector(options);


            // Detection is asynchronous: this method returns at once and the verdict is delivered
            // from one of the two callbacks.
            Task<List<FirebaseVisionFace>> task = detector.detectInImage(visionImage)
                    .addOnSuccessListener(list -> {
                        processFaceList(list,mutableBitmap);
                    })
                    .addOnFailureListener(e -> {
                        listener.isImageOk(IMAGE_QUALITY.RETAKE);
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed order and the first failing one ends the method: no faces, then more
     * than one face, then closed eyes, then the tracking id.
     */
    public void processFaceList(List<FirebaseVisionFace> firebaseVisionFaces,Bitmap mutableBitmap) {
        if(firebaseVisionFaces.size()==0) {
            listener.isImageOk(IMAGE_QUALITY.RETAKE);
            return;
        }

        // Because two or more faces return here, the loop below only ever sees a single face.
        if(firebaseVisionFaces.size()>1) {
            listener.isImageOk(IMAGE_QUALITY.MANY_FACES);
            return;
        }

        for (FirebaseVisionFace face:firebaseVisionFaces) {
            // The yellow outline is drawn onto the shared mutable copy, so it stays in that bitmap
            // after this method returns.
            Rect rect = face.getBoundingBox();
            Canvas canvas = new Canvas(mutableBitmap);
            Paint paint = new Paint();
            paint.setColor(Color.YELLOW);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect,paint);

            float rotY = face.getHeadEulerAngleY();
            float rotZ = face.getHeadEulerAngleZ();

            // If landmark detection was enabled (mouth, ears, eyes, cheeks, and
            // nose available):
            FirebaseVisionFaceLandmark leftEar = face.getLandmark(3);
            if (leftEar != null) {
                FirebaseVisionPoint leftEarPos = leftEar.getPosition();
            }

            // If contour detection was enabled:
            List<FirebaseVisionPoint> leftEyeContour =
                    face.getContour(7).getPoints();
            List<FirebaseVisionPoint> upperLipBottomContour =
                    face.getContour(10).getPoints();

            // If classification was enabled:
            if (face.getSmilingProbability() != FirebaseVisionFace.UNCOMPUTED_PROBABILITY) {
                float smileProb = face.getSmilingProbability();
            }
            // If the eye probabilities were not computed, the eye check is skipped and the face
            // goes straight to the tracking id test.
            if (face.getRightEyeOpenProbability() != FirebaseVisionFace.UNCOMPUTED_PROBABILITY) {
                float rightEyeOpenProb = face.getRightEyeOpenProbability();
                float leftEyeOpenProb = face.getLeftEyeOpenProbability();

                // Either eye below 0.3 fails: for example right 0.8 and left 0.25 gives
                // EYES_CLOSE, while 0.35 and 0.4 passes on.
                if(rightEyeOpenProb<0.3 || leftEyeOpenProb<0.3) {
                    listener.isImageOk(IMAGE_QUALITY.EYES_CLOSE);
                    return;
                }
            }

            // Tracking is not enabled, so an untracked face counts as a good picture
            if (face.getTrackingId() == FirebaseVisionFace.INVALID_ID) {
                int id = face.getTrackingId();
                listener.isImageOk(IMAGE_QUALITY.PERFECT);
                Log.d("FACE_DETECT------","find"+id);
            } else {
                // This branch only shows a toast; the listener is not called, so no verdict
                // reaches the caller.
                Toast.makeText(context,"Retake",Toast.LENGTH_SHORT).show();
                Log.d("FACE_DETECT------","not find");
            }
        }
    }
}
