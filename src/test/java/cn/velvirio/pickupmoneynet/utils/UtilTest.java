package cn.velvirio.pickupmoneynet.utils;

import org.junit.Test;

import java.text.ParseException;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** md5 and the date helpers, as the screens use them. */
public class UtilTest {

    @Test
    public void md5GivesLowerCaseHexOfTheUtf8Bytes() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Util.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Util.md5("abc"));
        // The IM password that the sign-in screens make from a user id.
        assertEquals("d89f3a35931c386956c1a402a8e09941", Util.md5("10001"));
        assertEquals("521a81d1fce8c8008d19137df9a65d2c", Util.md5("捡财网"));
    }

    @Test
    public void stampsFormatAndParseInLocalTime() throws Exception {
        long stamp = new GregorianCalendar(2024, 1, 29, 7, 5, 9).getTimeInMillis();
        assertEquals("2024-02-29 07:05:09", Util.stampToDate1(stamp));
        assertEquals("07:05", Util.stampToDate2(stamp));
        assertEquals("2024-02-29", Util.stampToDate3(stamp));
        assertEquals(stamp, Util.dateToStamp(Util.stampToDate1(stamp)));
        // ReleaseTaskActivity builds the end time without leading zeros.
        assertEquals(new GregorianCalendar(2024, 1, 3, 7, 0, 0).getTimeInMillis(), Util.dateToStamp("2024-2-3 7:00:00"));
        for (String bad : new String[]{null, "2024-2-3", ""}) {
            try {
                Util.dateToStamp(bad);
                fail("parsed " + bad);
            } catch (ParseException expected) {
                // the screen then shows its end-time message
            }
        }
    }
}
