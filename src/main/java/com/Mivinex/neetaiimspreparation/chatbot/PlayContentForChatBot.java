/*
 * Opens a chatbot-supplied content link in a viewer chosen by a substring of its URL. Links
 * containing .swf go to one named external browser package, links containing .mp4 or .MP4 go to
 * the app's own video player activity, and links containing .pdf go to whatever activity the
 * system resolves for a plain view intent. The checks run in that order, so a URL matching several
 * patterns takes the first matching branch, and a null, empty or unmatched URL opens nothing.
 */
package com.Mivinex.neetaiimspreparation.chatbot;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.FromExoPlayerStart;
import com.Mivinex.neetaiimspreparation.ExoPlayer_Main.VideoPlayerActivity;

public class PlayContentForChatBot {
    /**
     * Package-private constructor for a class with no fields, so an instance only serves as a
     * receiver for PlayContent within this package.
     */
    PlayContentForChatBot() {
    }

    void PlayContent(Context context, String internetURL, String resourceName) {

        if (internetURL != null && !internetURL.isEmpty()) {
            // The test uses contains, not endsWith, so a URL such as a.swf?x=1 still matches.
            // Matching is case-sensitive except in the video branch, which checks both .MP4 and
            // .mp4.
            if (internetURL.contains(".swf")) {
                // Flash content is handed to the Gecko browser app, if installed
                PackageManager packageManager = context.getPackageManager();
                try {
                    // getPackageInfo throws NameNotFoundException when the package is not
                    // installed, and the catch below absorbs it, so nothing opens in that case.
                    PackageInfo info = packageManager.getPackageInfo("com.starkravingfinkle.geckobrowser", PackageManager.GET_ACTIVITIES);
                    if (info != null) {
                        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.starkravingfinkle.geckobrowser");
                        if (intent != null) {
                            // The context passed in may not be an activity, and this flag is
                            // needed to start an activity from a non-activity context.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("file_url", internetURL);
                            context.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (internetURL.contains(".MP4") || internetURL.contains(".mp4")) {
                Intent startVideoPlayerIntent = new Intent(context, VideoPlayerActivity.class);
                // The URL travels as the intent data. The extras tell the player the content type,
                // that the launch came from the chatbot, the title to show, and that it is not a
                // recorded live session.
                startVideoPlayerIntent.setData(Uri.parse(internetURL));
                startVideoPlayerIntent.putExtra("content_type", 3);
                startVideoPlayerIntent.putExtra("from_exoplayer_start_key", FromExoPlayerStart.FROM_CHATBOT);
                startVideoPlayerIntent.putExtra("video_title", resourceName);
                startVideoPlayerIntent.putExtra("from_screen_to_player", "PlayContentForChatBot");
                startVideoPlayerIntent.putExtra("IS_RECORDED_LIVE", false);
                context.startActivity(startVideoPlayerIntent);
            } else if (internetURL.contains(".pdf")) {
                // The system resolves this to whichever installed app handles viewing the URI.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(internetURL));
                context.startActivity(intent);
            }
        }
    }
}
