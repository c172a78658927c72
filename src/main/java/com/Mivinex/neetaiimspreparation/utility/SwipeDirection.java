/*
 * Four swipe direction values: all, left, right, none.
 */
package com.Mivinex.neetaiimspreparation.utility;

public enum SwipeDirection {
    all, left, right, none;
}
