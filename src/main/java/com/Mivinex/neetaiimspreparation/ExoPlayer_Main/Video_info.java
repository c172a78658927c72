/*
 * Serializable holder of one master video id with a getter and setter, so it can be stored in a
 * Bundle or Intent extra.
 */
package com.Mivinex.neetaiimspreparation.ExoPlayer_Main;

import java.io.Serializable;

public class Video_info implements Serializable {


    int master_video_id;

    public Video_info(int master_video_id) {
        this.master_video_id = master_video_id;
    }

    public int getMaster_video_id() {
        return master_video_id;
    }

    public void setMaster_video_id(int master_video_id) {
        this.master_video_id = master_video_id;
    }

}
