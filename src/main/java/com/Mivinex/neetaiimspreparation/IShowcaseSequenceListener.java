package com.Mivinex.neetaiimspreparation;

/**
 * Adds a skip callback to the display and dismiss events inherited from IShowcaseListener.
 */
public interface IShowcaseSequenceListener extends IShowcaseListener {
    /**
     * Called when the skip button is being clicked
     * @param materialShowcaseView The showcase view currently being shown
     */
    public void onShowcaseSkipClicked(MaterialShowcaseView materialShowcaseView);
}
