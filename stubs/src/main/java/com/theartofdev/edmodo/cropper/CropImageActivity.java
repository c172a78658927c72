// Stand-in for Android Image Cropper's crop screen (com.theartofdev.edmodo.cropper), which no registry
// here serves: it returns the picture it was given, uncropped, at once.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().setData(getIntent().getData()));
        finish();
    }
}
