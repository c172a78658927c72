package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The class lists show class numbers in Roman numerals ("Class 12" as "Class XII"). */
public class RomanNumberTest {

    @Test
    public void writesClassNumbersInRomanNumerals() {
        assertEquals("VI", RomanNumber.toRoman(6));
        assertEquals("IX", RomanNumber.toRoman(9));
        assertEquals("XI", RomanNumber.toRoman(11));
        assertEquals("XII", RomanNumber.toRoman(12));
        assertEquals("XIV", RomanNumber.toRoman(14));
        assertEquals("0", RomanNumber.toRoman(0));
    }
}
