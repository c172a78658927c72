/*
 * Callback with no arguments; each implementer decides what sendVideoList does.
 */
package com.Mivinex.neetaiimspreparation.doubtsession.interfaces;

public interface UpdateVideoList {
    public void sendVideoList();
}
