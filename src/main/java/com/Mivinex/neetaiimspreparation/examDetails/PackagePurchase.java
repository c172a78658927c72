/*
 * Callback through which a package row reports a buy tap, giving the row position, the tapped view
 * and a buy flag.
 */
package com.Mivinex.neetaiimspreparation.examDetails;

import android.view.View;

public interface PackagePurchase {
    void clickOnBuyPackage(int position, View view, boolean buy);
}
