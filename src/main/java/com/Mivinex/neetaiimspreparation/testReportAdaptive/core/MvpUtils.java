/*
 * Static null-safe checks on any collection: null counts as empty, and the second check returns
 * the exact opposite of the first.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.core;

import java.util.Collection;

public class MvpUtils {

    public static boolean isCollectionNullOrEmpty(Collection<?> collection) {

        return collection == null || collection.isEmpty();
    }


    public static boolean doesCollectionContainData(Collection<?> collection) {
        return !isCollectionNullOrEmpty(collection);
    }
}
