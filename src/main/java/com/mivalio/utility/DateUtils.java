package com.mivalio.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formats. A pattern ending in a quoted 'Z' is the server's UTC form: it is written and read
 * in UTC; every other pattern is the device's local time.
 */
public class DateUtils {
    private static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String DISPLAY_FORMAT = "dd MMM yyyy, hh:mm aa";
    /** Forms a server date takes (a time in UTC, or a plain local day), tried in order by parse. */
    private static final String[] SERVER_INPUTS = {SERVER_FORMAT, "yyyy-MM-dd"};
    private static DateUtils instance;

    public static DateUtils getInstance() {
        if (instance == null) {
            instance = new DateUtils();
        }
        return instance;
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setLenient(false);
        format.setTimeZone(pattern.endsWith("'Z'") ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault());
        return format;
    }

    public String getFormattedDate(Date date, String pattern) {
        return format(pattern).format(date);
    }

    public String getFormattedDate(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    public String formatDateAs(Date date, String pattern) {
        return getFormattedDate(date, pattern);
    }

    /**
     * The local midnight of a "yyyy-MM-dd" date; null when it does not parse.
     */
    public Date getDate(String date) {
        try {
            return format("yyyy-MM-dd").parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * A server date re-written in pattern (local time); "" when it is null or unreadable.
     */
    public String parseDateAs(String serverDate, String pattern) {
        Date date = parse(serverDate);
        return date == null ? "" : format(pattern).format(date);
    }

    /**
     * A UTC date in the given pattern, shown in local time as "dd MMM yyyy, hh:mm aa"; the input
     * itself when it does not match the pattern.
     */
    public String convertToLocal(String date, String pattern) {
        try {
            SimpleDateFormat utc = format(pattern);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format(DISPLAY_FORMAT).format(utc.parse(date));
        } catch (ParseException | NullPointerException e) {
            return date == null ? "" : date;
        }
    }

    public String getDayName(Date date) {
        return date == null ? "" : format("EEEE").format(date);
    }

    public String getTimeIn12Hours(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return format("hh:mm aa").format(calendar.getTime());
    }

    Date parse(String serverDate) {
        if (serverDate == null) {
            return null;
        }
        for (String pattern : SERVER_INPUTS) {
            try {
                return format(pattern).parse(serverDate.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
