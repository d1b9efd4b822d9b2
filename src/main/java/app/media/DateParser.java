/*
 * Tries each date pattern in order, all read as UTC, and returns the first match. Separately,
 * hasMethod checks a class by reflection.
 */
package app.media;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses the API's UTC dates, and tells whether a class has a method.
 */
public final class DateParser {
    private static final String[] FORMATS = {"yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy HH:mm:ss"};

    public static Date parse(String text) throws ParseException {
        for (String format : FORMATS) {
            // A fresh parser per attempt shares no state, since SimpleDateFormat keeps mutable
            // state.
            SimpleDateFormat parser = new SimpleDateFormat(format, Locale.ROOT);
            parser.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Strict mode rejects out-of-range fields, such as month 13, rather than rolling them
            // into the next year.
            parser.setLenient(false);
            try {
                return parser.parse(text);
            } catch (ParseException e) {
                // next format
            }
        }
        // Reached only when no pattern fits. The exception carries the text and error offset 0.
        throw new ParseException(text, 0);
    }

    /**
     * getMethod sees only public methods, inherited ones included, so a private method yields
     * false.
     */
    public static boolean hasMethod(Class<?> type, String name, Class<?>... parameterTypes) {
        try {
            type.getMethod(name, parameterTypes);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
