/*
 * Checks the two null-safety helpers directly, with no Android runtime. A string is accepted as
 * "5" and refused when it is null, empty, blank or the literal text "null". A JSON object is
 * accepted with one key and refused when it is empty or null.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

/** The new dashboard reads freemium limits and replies only when these null-safe checks pass. */
public class ScreenUtilsTest {

    @Test
    public void acceptsOnlyTextAndObjectsThatHoldSomething() throws Exception {
        assertTrue(ScreenUtils.checkStringNullSafety("5"));
        assertFalse(ScreenUtils.checkStringNullSafety(null));
        assertFalse(ScreenUtils.checkStringNullSafety(""));
        assertFalse(ScreenUtils.checkStringNullSafety("  "));
        assertFalse(ScreenUtils.checkStringNullSafety("null"));

        assertTrue(ScreenUtils.checkJsonObjectNullSafety(new JSONObject("{\"status\":1}")));
        assertFalse(ScreenUtils.checkJsonObjectNullSafety(new JSONObject()));
        assertFalse(ScreenUtils.checkJsonObjectNullSafety(null));
    }
}
