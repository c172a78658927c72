// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no registry
// here serves. The player stands in plainly: it starts, and plays and shows nothing.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
