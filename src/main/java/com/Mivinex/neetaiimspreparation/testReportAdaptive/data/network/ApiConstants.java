/*
 * Declares an empty interface with no constants or methods for implementers to inherit.
 */
package com.Mivinex.neetaiimspreparation.testReportAdaptive.data.network;

public interface ApiConstants {
}
