/*
 * Enumerates five engine-mode constants with no fields or methods.
 */
package com.torvirix.interfaces;

public enum TestEngineMode {
    NORMAL_MODE,
    FIRST_ATTEMPT_ADAPTIVE_MODE,
    SECOND_ATTEMPT_ADAPTIVE_MODE,
    FIRST_ATTEMPT_RESUME_MODE,
    SECOND_ATTEMPT_RESUME_MODE
}
