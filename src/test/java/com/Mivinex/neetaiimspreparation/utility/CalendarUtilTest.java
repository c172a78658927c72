package com.Mivinex.neetaiimspreparation.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The school calendar names months and week days and colours its schedule rows through CalendarUtil. */
public class CalendarUtilTest {

    @Test
    public void namesMonthsDaysAndRowColours() {
        // Month names take java.util.Calendar's 0-based month; the reply's month index is 1-based.
        assertEquals("Jan", CalendarUtil.getMonthName(0));
        assertEquals("Dec", CalendarUtil.getMonthName(11));
        assertEquals("Jan", CalendarUtil.getMonthName(12));
        assertEquals("03", CalendarUtil.getMonthIndex(3));
        assertEquals("12", CalendarUtil.getMonthIndex(12));
        // Week days: 1 = Sunday ... 7 = Saturday; anything else is blank.
        assertEquals("Sun", CalendarUtil.getDay("1"));
        assertEquals("Sat", CalendarUtil.getDay("7"));
        assertEquals("", CalendarUtil.getDay("8"));
        assertEquals("", CalendarUtil.getDay(null));
        // Row colours go round the list: row 1 and row 9 share a colour, row 2 differs.
        assertEquals(CalendarUtil.getColorCode(1), CalendarUtil.getColorCode(9));
        assertEquals(false, CalendarUtil.getColorCode(1).equals(CalendarUtil.getColorCode(2)));
    }
}
