/*
 * Enum with one constant marking a player start from the chatbot.
 */
package com.Mivinex.neetaiimspreparation.ExoPlayer_Main;

public enum  FromExoPlayerStart {
    FROM_CHATBOT
}
