package com.Mivinex.neetaiimspreparation.TakeTest.models;

/**
 * Element type of MockTestPO's language list; no member is read.
 */
public class Language {
}
