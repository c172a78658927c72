package com.Mivinex.neetaiimspreparation.utility;

import androidx.appcompat.app.AppCompatActivity;

/** The common base of the test player, test report, homework reply and test schedule screens. */
public class BaseActivity extends AppCompatActivity {
}
