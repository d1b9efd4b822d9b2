package cat.ccma.news.domain.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date utils
 */
public class DateUtils {

  /**
   * Parse the String date with the parsePattern specified and transform it in the String output
   * pattern.
   *
   * @param date String date
   * @param parsePattern String parse pattern
   * @param outputPattern String output pattern
   *
   * @return date formatted in String output
   */
  public static String format(String date, String parsePattern, String outputPattern) {
    // Returns null when parsing fails. Only ParseException is swallowed; a null date or a bad
    // pattern still throws.
    String formatted = null;
    try {
      formatted = format(parse(date, parsePattern), outputPattern);
    } catch (ParseException ignored) {
    }
    return formatted;
  }

  /**
   * Format the Date date in the String output pattern.
   *
   * @param date Date
   * @param outputPattern String output pattern
   *
   * @return date formatted in String output
   */
  public static String format(Date date, String outputPattern) {
    // Locale.ENGLISH keeps month and day names the same on every device. A new formatter per call
    // avoids sharing SimpleDateFormat across threads, since it is not thread-safe.
    return new SimpleDateFormat(outputPattern, Locale.ENGLISH).format(date);
  }

  /**
   * Parse the String date with the pattern specified.
   *
   * @param date String date
   * @param pattern String pattern
   *
   * @return parsed date
   */
  private static Date parse(String date, String pattern) throws ParseException {
    SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
    return sdf.parse(date);
  }

  /**
   * Gets the time progress.
   *
   * @param startDate Start date
   * @param endDate End date
   * @param pattern Date format
   *
   * @return the time progress between startDate and endDate
   */
  public static int getTimeProgress(String startDate, String endDate, String pattern) {
    // Stays 0 on parse failure and whenever now is not strictly between start and end, so results
    // run from 0 to 99.
    int progress = 0;
    try {
      long start = parse(startDate, pattern).getTime();
      long end = parse(endDate, pattern).getTime();
      long current = System.currentTimeMillis();
      if (end > current && current > start) {
        // Long division truncates before rounding: start 0, end 400, now 150 gives 15000 / 400 =
        // 37, not 38.
        progress = Math.round(((current - start) * 100) / (end - start));
      }
    } catch (ParseException ignored) {
    }
    return progress;
  }
}
