/*
 * Callback pair reporting a chosen class id and a chosen board id.
 */
package com.Mivinex.neetaiimspreparation.Interface;

public interface ClassSelectionInterface {
   void onClassSelected(int selectedClassId);
   void onBoardSelected(int selectedBoardId);
}
