package com.Mivinex.neetaiimspreparation.jeejuvetus.activity;

/** Writes class numbers in Roman numerals, as the class lists show them ("Class 12" as "Class XII"). */
public class RomanNumber {

    private static final int[] VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] SYMBOLS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

    /** The Roman numeral of a number from 1 up; 0 or less gives the number as written. */
    public static String toRoman(int number) {
        if (number <= 0) {
            return String.valueOf(number);
        }
        StringBuilder roman = new StringBuilder();
        for (int i = 0; i < VALUES.length; i++) {
            while (number >= VALUES[i]) {
                roman.append(SYMBOLS[i]);
                number -= VALUES[i];
            }
        }
        return roman.toString();
    }
}
