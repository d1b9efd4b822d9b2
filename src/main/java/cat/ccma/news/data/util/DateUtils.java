/*
 * Date and time string helpers built on SimpleDateFormat: reformatting between patterns, splitting
 * a "date time" string, formatting the current time, and parsing into Date. Each call creates its
 * own formatter, so no formatter instance is shared between threads.
 */
package cat.ccma.news.data.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logging.Logger;

public final class DateUtils {

    private static final String TAG = DateUtils.class.getSimpleName();

    public static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String ISSUE_DATE_PATTERN_NEW = "dd/MM/yyyy";
    public static final String ISSUE_DATE_PATTERN_ORIGINAL = "dd/MM/yy";
    private static final String FORMAT_ASC = "hh:mm aaa|EEEE";
    private static final Locale catalanLocale = new Locale("ca", "ES");

    private DateUtils() {
    }


    /**
     * Parses and formats with the English locale; returns null for empty input or when the input
     * does not match formatInput, e.g. "05/03/21" from ISSUE_DATE_PATTERN_ORIGINAL to
     * ISSUE_DATE_PATTERN_NEW gives "05/03/2021".
     */
    public static String changeDateFormat(String inputDate, String formatInput, String formatOutput) {
        if (!TextUtils.isEmpty(inputDate)) {
            SimpleDateFormat formatter = new SimpleDateFormat(formatInput, Locale.ENGLISH);
            SimpleDateFormat output = new SimpleDateFormat(formatOutput, Locale.ENGLISH);

            try {
                return output.format(formatter.parse(inputDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;

    }

    /**
     * Splits on runs of whitespace and returns the first token, e.g. "05/03/2021 10:30" gives
     * "05/03/2021"; null gives "".
     */
    public static String formatStrDate(String dateWithTime) {
        if (dateWithTime != null) {
            String[] split = dateWithTime.split("\\s+");
            return split[0];
        } else {
            return "";
        }
    }

    /**
     * Returns the second whitespace-separated token, or "" when there is none or the input is
     * null.
     */
    public static String formatStrTime(String dateWithTime) {
        if (dateWithTime != null) {
            String[] split = dateWithTime.split("\\s+");
            if (split.length > 1) {
                return split[1];
            }
        }
        return "";
    }

    public static String getCurrentTime() {
        return getCurrentTime(DATE_PATTERN);
    }

    /**
     * @param pattern desired output pattern
     * @return current time parsed to wanted pattern
     */
    public static String getCurrentTime(String pattern) {
        DateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Returns the current date/time in a specific format. First part is the time, followed by the day
     */
    public static String getCurrentTimeASC() {
        // Formats as time, marker and weekday in Catalan, with the markers forced to "AM" and
        // "PM"; a weekday starting with lower-case d gets it capitalised, e.g. "09:15 AM|dimarts"
        // becomes "09:15 AM|Dimarts".
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_ASC, catalanLocale);
        DateFormatSymbols symbols = new DateFormatSymbols(catalanLocale);
        symbols.setAmPmStrings(new String[] {"AM", "PM"});
        sdf.setDateFormatSymbols(symbols);
        String value = sdf.format(date);
        return value.contains("|d")? value.replace("|d", "|D") : value;
    }

    public static Date getDateFromString(String date, String format) {
        // Uses the default locale; if parsing fails the error is logged and the current date-time,
        // created beforehand, is returned.
        java.text.DateFormat format1 = new java.text.SimpleDateFormat(format);
        Date convertedDate = new Date();
        try {
            convertedDate = format1.parse(date);
        } catch (ParseException e) {
            Logger.error(TAG, e);
        }
        return convertedDate;
    }

    public static String parseDate(Date date) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(date);
    }

    public static String parseDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

}
