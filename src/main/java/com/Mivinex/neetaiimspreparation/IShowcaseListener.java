package com.Mivinex.neetaiimspreparation;

/**
 * IShowcaseListener provides a mechanism of listening for when a showcase has been dismissed
 */
public interface IShowcaseListener {
    /**
     * Called when the showcase is dismissed
     * @param materialShowcaseView the showcase view that was dismissed
     * @param dismissedType how the showcase was dismissed
     */
    public void onShowcaseDismissed(MaterialShowcaseView materialShowcaseView, MaterialShowcaseView.DismissedType dismissedType);

    /**
     * Called when the showcase is being displayed
     * @param materialShowcaseView the showcase view being displayed
     */
    public void onShowcaseDisplayed(MaterialShowcaseView materialShowcaseView);
}
