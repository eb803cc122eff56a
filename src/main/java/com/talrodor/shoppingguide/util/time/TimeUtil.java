package com.talrodor.shoppingguide.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** Reads the server's times ("yyyy-MM-dd HH:mm:ss" in Asia/Shanghai, seconds) as epoch seconds. */
public final class TimeUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final TimeZone SERVER_ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    private TimeUtil() {
    }

    /** "yyyy-MM-dd HH:mm:ss" in the server's zone to epoch seconds; 0 on a bad value. */
    public static long parseStartTime(String time) {
        if (time == null || time.trim().length() == 0) {
            return 0L;
        }
        // A new format on each call, because SimpleDateFormat is not thread-safe. Locale.US keeps
        // parsing independent of the device locale.
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.US);
        format.setTimeZone(SERVER_ZONE);
        try {
            // Milliseconds to seconds. For example, "1970-01-01 08:00:01" in Asia/Shanghai gives
            // 1.
            return format.parse(time.trim()).getTime() / 1000L;
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** Same as parseStartTime. */
    public static long toTimestamp(String time) {
        return parseStartTime(time);
    }

    /** Seconds as "hh:mm:ss". */
    public static String formatCountdown(long seconds) {
        // Hours are not capped at 24: 90061 gives "25:01:01". A negative input gives fields such
        // as "-1".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** A rush's length in seconds, given as a string; 0 on a bad value. */
    public static long parseQiangSort(String seconds) {
        if (seconds == null || seconds.trim().length() == 0) {
            return 0L;
        }
        String value = seconds.trim();
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            try {
                // A decimal string is truncated toward zero: "3600.9" gives 3600.
                return (long) Double.parseDouble(value);
            } catch (NumberFormatException e2) {
                return 0L;
            }
        }
    }
}
