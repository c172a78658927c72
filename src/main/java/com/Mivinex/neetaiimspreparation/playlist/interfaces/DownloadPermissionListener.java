/*
 * Single-method callback interface that receives one TopicVideo.
 */
package com.Mivinex.neetaiimspreparation.playlist.interfaces;

import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;

public interface DownloadPermissionListener {
    void itemListener(TopicVideo topicVideo);
}
