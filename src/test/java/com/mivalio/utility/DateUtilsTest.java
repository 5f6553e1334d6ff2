/*
 * Pins the default time zone to Asia/Kolkata before each test and restores the earlier zone after
 * it, so every conversion uses a fixed +5:30 offset. UTC strings from the server are shown in
 * local time, local picked times go out as UTC, unreadable or null input gives an empty string,
 * and a date that fails to parse gives null.
 */
package com.mivalio.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mivalio.AppTestBase;
import com.mivalio.appdata.Dependencies;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** On a device at UTC+5:30. */
public class DateUtilsTest extends AppTestBase {
  private static final String SERVER = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
  private final TimeZone deviceZone = TimeZone.getDefault();
  private final DateUtils dates = DateUtils.getInstance();

  @Before
  public void inIndia() {
    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
  }

  @After
  public void back() {
    TimeZone.setDefault(deviceZone);
  }

  /**
   * clear() zeroes seconds and milliseconds so that Dates compare equal; the month is zero-based
   * and the time is read in the current default zone.
   */
  private static Date local(int year, int month, int day, int hour, int minute) {
    Calendar c = Calendar.getInstance();
    c.clear();
    c.set(year, month, day, hour, minute);
    return c.getTime();
  }

  @Test
  public void serverTimesInUtcShowInLocalTimeAndPickedTimesGoOutAsAsked() {
    // 09:30 UTC plus 5:30 gives 15:00 local, shown as 03:00 PM.
    assertEquals("01 Mar 2024, 03:00 PM", dates.parseDateAs("2024-03-01T09:30:00.000Z", "dd MMM yyyy, hh:mm aa"));
    assertEquals("01 Mar, 2024", dates.parseDateAs("2024-03-01", "dd MMM, yyyy"));
    assertEquals("", dates.parseDateAs("soon", "hh:mm aa"));
    assertEquals("", dates.parseDateAs(null, "hh:mm aa"));
    assertEquals("01 Mar 2024, 03:00 PM", dates.convertToLocal("2024-03-01T09:30:00.000Z", SERVER));

    Date picked = local(2024, Calendar.MARCH, 1, 15, 0);
    assertEquals("2024-03-01 15:00:00", dates.getFormattedDate(picked, "yyyy-MM-dd HH:mm:ss"));
    // 15:00 local minus 5:30 gives 09:30 in UTC.
    assertEquals("2024-03-01T09:30:00.000Z", dates.formatDateAs(picked, SERVER));
    // 5 hours times 60 plus 30 gives 330 minutes.
    assertEquals(330, Dependencies.getTimeZoneInMinutes());
  }

  @Test
  public void repeatDatesAndPickerTimes() {
    assertEquals(local(2024, Calendar.MARCH, 1, 0, 0), dates.getDate("2024-03-01"));
    // Text that does not match yyyy-MM-dd gives null instead of throwing.
    assertNull(dates.getDate("1 March"));
    assertEquals("Friday", dates.getDayName(dates.getDate("2024-03-01")));
    // Hour 15 becomes 03 PM and the minute is padded to two digits.
    assertEquals("03:05 PM", dates.getTimeIn12Hours(15, 5));
  }
}
