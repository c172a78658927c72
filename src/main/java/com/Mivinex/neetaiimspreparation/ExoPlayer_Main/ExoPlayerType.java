/*
 * Enum naming the two player view layouts: horizontal and vertical.
 */
package com.Mivinex.neetaiimspreparation.ExoPlayer_Main;

public enum ExoPlayerType {
    HORIZONTAL_VIEW,
    VERTICAL_VIEW,
}
