package com.qualara.ae.valueconverter;

import com.qualara.ae.helpers.DateTimeHelper;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;

/**
 * Reads text values as numbers, dates, times, timestamps or strings, with the separators and
 * formats of its properties. Dates are read as days and times and timestamps as seconds since
 * 1970-01-01.
 */
public class ValueConverter {

    /**
     * The properties a converter is set up with, by their names in the property bags.
     */
    public enum Property {
        LOCALE("locale"),
        HANDLE_DATETIME("handleDatetime"),
        TRIM_WHITESPACE("trimWhitespace"),
        GROUPING_SEPARATOR("groupingSeparator"),
        GROUPING_USED("groupingUsed"),
        DECIMAL_SEPARATOR("decimalSeparator"),
        TIME_ZONE("timeZone"),
        FORMATS("formats");

        private String value;

        Property(String value) {
            this.value = value;
        }

        /**
         * This property's value in the bag; a null bag gives null.
         */
        public Object from(Properties p) {
            return p == null ? null : p.get(value);
        }

        /**
         * Null bags and null values are ignored.
         */
        public void put(Properties p, Object o) {
            if (p != null && o != null) {
                p.put(value, o);
            }
        }

        @Override
        public String toString() {
            return value;
        }
    }

    protected final boolean handleDatetime;
    protected final String trimWhitespace;
    protected final String groupingSeparator;
    protected final boolean groupingUsed;
    protected final String decimalSeparator;
    protected final TimeZone timeZone;
    protected final List<String> formats = new ArrayList<String>();

    /**
     * The formats bag entry is cast to a list of strings unchecked.
     */
    @SuppressWarnings("unchecked")
    public ValueConverter(Properties properties) {
        Boolean hd = (Boolean) Property.HANDLE_DATETIME.from(properties);
        // Date and time reading is on unless it is explicitly turned off.
        handleDatetime = hd == null || hd;
        String tw = (String) Property.TRIM_WHITESPACE.from(properties);
        trimWhitespace = tw == null ? "both" : tw;
        groupingSeparator = (String) Property.GROUPING_SEPARATOR.from(properties);
        Boolean gu = (Boolean) Property.GROUPING_USED.from(properties);
        // Grouping separators are stripped only when grouping is explicitly turned on.
        groupingUsed = gu != null && gu;
        String ds = (String) Property.DECIMAL_SEPARATOR.from(properties);
        decimalSeparator = ds == null ? "." : ds;
        String tz = (String) Property.TIME_ZONE.from(properties);
        // Without a zone, formats are read in UTC. TimeZone.getTimeZone gives GMT for an ID it
        // does not know rather than failing.
        timeZone = TimeZone.getTimeZone(tz == null ? "UTC" : tz);
        List<String> f = (List<String>) Property.FORMATS.from(properties);
        // The entries are copied into this converter's own list, so later changes to the bag's
        // list do not affect it.
        if (f != null) {
            formats.addAll(f);
        }
    }

    /**
     * The value with white space trimmed as set: "both" (the default), "left", "right" or "none".
     */
    protected String trim(String value) {
        if (value == null) {
            return null;
        }
        // Any setting other than none, left or right trims both ends.
        if ("none".equalsIgnoreCase(trimWhitespace)) {
            return value;
        }
        int b = 0;
        int e = value.length();
        if (!"right".equalsIgnoreCase(trimWhitespace)) {
            // The b < e bound turns an all-white-space value into an empty string without running
            // past the end.
            while (b < e && Character.isWhitespace(value.charAt(b))) {
                b++;
            }
        }
        if (!"left".equalsIgnoreCase(trimWhitespace)) {
            while (e > b && Character.isWhitespace(value.charAt(e - 1))) {
                e--;
            }
        }
        return value.substring(b, e);
    }

    public ValueResult<String> toString(String value, ValueType type) {
        return ValueResult.ok(trim(value));
    }

    public ValueResult<Long> toLong(String value, ValueType type) {
        String v = trim(value);
        // A blank value converts to a null value, not an error.
        if (v == null || v.trim().isEmpty()) {
            return ValueResult.ok(null);
        }
        Double d = number(v);
        // The number must be whole and within the long range: "2.5" fails, while "2.0" and "1e3"
        // succeed.
        if (d == null || d != Math.rint(d) || Math.abs(d) > Long.MAX_VALUE) {
            return ValueResult.error(v);
        }
        return ValueResult.ok((long) d.doubleValue());
    }

    /**
     * A number, or for the date and time types the date or time the text gives.
     */
    public ValueResult<Double> toDouble(String value, ValueType type) {
        String v = trim(value);
        if (v == null || v.trim().isEmpty()) {
            return ValueResult.ok(null);
        }
        // Date types are fully trimmed here, whatever the trimming setting.
        if (type == ValueType.DATE || type == ValueType.TIME || type == ValueType.TIMESTAMP) {
            Double d = dateTime(v.trim(), type);
            return d == null ? ValueResult.<Double>error(v) : ValueResult.ok(d);
        }
        Double d = number(v);
        return d == null ? ValueResult.<Double>error(v) : ValueResult.ok(d);
    }

    /**
     * The number the text gives with the set separators, or null.
     */
    protected Double number(String v) {
        String s = v.trim();
        // With separator "," and grouping on, "1,234" becomes "1234".
        if (groupingUsed && groupingSeparator != null && !groupingSeparator.isEmpty()) {
            s = s.replace(groupingSeparator, "");
        }
        // With a decimal separator other than a dot, a literal dot is refused. With grouping "."
        // and decimal ",", the dots are already stripped, so "1.234,5" gives 1234.5.
        if (!".".equals(decimalSeparator)) {
            if (s.indexOf('.') >= 0) {
                return null;
            }
            s = s.replace(decimalSeparator, ".");
        }
        // Requiring a trailing digit or dot refuses text that Double.valueOf would accept, such as
        // "1d", "2f", "NaN" and "Infinity".
        char last = s.isEmpty() ? ' ' : s.charAt(s.length() - 1);
        if ((last < '0' || last > '9') && last != '.') {
            return null;
        }
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The date (in days) or time or timestamp (in seconds) the text gives, read with the set
     * formats first and else in ISO 8601 form; null when it is none.
     */
    protected Double dateTime(String v, ValueType type) {
        // When date handling is off, every date, time and timestamp read fails.
        if (!handleDatetime) {
            return null;
        }
        String pattern = matchingFormat(v);
        // The set formats take precedence over ISO 8601 reading.
        if (pattern != null) {
            // This parse already succeeded in matchingFormat, so d is not null here.
            Date d = parse(v, pattern);
            double ms = d.getTime();
            if (type == ValueType.DATE) {
                // Floor drops the time of day and keeps only the whole day.
                return Math.floor(DateTimeHelper.convertToCFDate(ms));
            }
            if (type == ValueType.TIME) {
                double s = DateTimeHelper.convertToCFTimeTimestamp(ms);
                // Only the seconds into the day are kept: 90061 gives 3661. Floor keeps the result
                // in 0 to 86399 even for negative input; -100 gives 86300.
                return s - Math.floor(s / 86400.0) * 86400.0;
            }
            return DateTimeHelper.convertToCFTimeTimestamp(ms);
        }
        try {
            DateTimeHelper h = DateTimeHelper.getInstance();
            switch (type) {
                case DATE:
                    return h.parseDate(v);
                case TIME:
                    return h.parseTime(v);
                default:
                    return h.parseTimestamp(v);
            }
        } catch (ParseException e) {
            return null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The first of the set formats that reads the whole text, or null.
     */
    protected String matchingFormat(String v) {
        // The formats are tried in list order, and the first one that reads the whole text wins.
        for (String f : formats) {
            if (parse(v, f) != null) {
                return f;
            }
        }
        return null;
    }

    private Date parse(String v, String pattern) {
        // A new formatter is made on each call, so no formatter state is shared between calls.
        SimpleDateFormat fmt = new SimpleDateFormat(pattern);
        // Strict parsing refuses an out-of-range field such as day 32 instead of rolling it over
        // into the next month.
        fmt.setLenient(false);
        fmt.setTimeZone(timeZone);
        ParsePosition pos = new ParsePosition(0);
        Date d = fmt.parse(v, pos);
        // Text left after the parsed part fails the match, so "dd/MM/yyyy" does not accept a value
        // that has a time after it.
        return d != null && pos.getIndex() == v.length() ? d : null;
    }
}
