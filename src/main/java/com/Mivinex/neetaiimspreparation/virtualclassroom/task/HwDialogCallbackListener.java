/*
 * Callback that passes an upload outcome as a Boolean plus an integer code.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.task;

public interface HwDialogCallbackListener {

    void proceedtoupload(Boolean isUploaded, int code);
}
