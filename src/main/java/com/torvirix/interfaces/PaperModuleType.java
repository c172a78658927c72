/*
 * Enumerates six module-type constants with no fields or methods.
 */
package com.torvirix.interfaces;

public enum PaperModuleType {
    PREVIOUS_YEAR_PAPER,
    DASHBOARD_PAPER,
    RELATED_QUESTION,
    CUSTOM_PYP,
    CREATE_CUSTOM_TEST,
    PRACTICE_TEST
}
