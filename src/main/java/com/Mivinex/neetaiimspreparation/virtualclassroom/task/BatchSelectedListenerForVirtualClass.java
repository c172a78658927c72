/*
 * Callback that passes a batch item with a boolean status and its BatchModelForVirtualClass data.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.task;

import com.Mivinex.neetaiimspreparation.virtualclassroom.Model.BatchModelForVirtualClass;

public interface BatchSelectedListenerForVirtualClass {
    void batchitemListener(boolean status, BatchModelForVirtualClass datumModel);
}
