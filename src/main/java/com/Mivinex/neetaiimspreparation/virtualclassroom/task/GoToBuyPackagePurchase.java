/*
 * Callback fired on a buy-package click, passing a case number and the view.
 */
package com.Mivinex.neetaiimspreparation.virtualclassroom.task;

import android.view.View;

public interface GoToBuyPackagePurchase {
    void clickOnBuyPackage(int batchForCase, View itemView);
}
