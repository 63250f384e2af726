package com.qualara.ae.helpers;

import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.GregorianCalendar;
import com.ibm.icu.util.TimeZone;

import java.sql.Time;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

/**
 * Parses and formats date, time and timestamp values. Date / time string
 * parsing follows ISO-8601 as closely as possible.
 * <p>
 * Year 0000 is rejected when parsing. A leading "-" on a date negates the
 * parsed year.
 */
public class DateTimeHelper {
	
	/*
     * The earliest date is 0001-01-01 and not 0000-01-01; 0001-01-01 is used
     * as the negative-positive boundary.
     */
    private static final String YEAR_ZERO = "^0000.*";

    /**
     * Inclusive on both ends; a NaN argument fails both comparisons and returns false.
     */
    public static boolean isInCFSecondsRange(double cfSeconds) {
        return (MAX_CF_SECONDS >= cfSeconds && MIN_CF_SECONDS <= cfSeconds);
    }

    /**
     * Inclusive on both ends; NaN returns false, so cfToDate gives an empty string for it.
     */
    public static boolean isInCFDaysRange(double cfDays) {
        return (MAX_CF_DAYS >= cfDays && MIN_CF_DAYS <= cfDays);
    }

    private SimpleDateFormat inputDateFormat;
    private SimpleDateFormat esriDateFormat;
    private SimpleDateFormat outputDateFormat;
    private SimpleDateFormat timeFormat;
    private SimpleDateFormat outputTimestampFormat;
    //SQL timestamp doesn't support "T" as date/time separator
    private SimpleDateFormat outputTimestampFormatForSql;

    private DecimalFormat timeNumberFormat;
    private DecimalFormat timestampNumberFormat;

    /**
     * Private so each thread gets its own instance through getInstance; the formatters below hold
     * parse state and must not be shared across threads.
     */
    private DateTimeHelper() {
    	inputDateFormat = createSimpleDateFormat("yy-MM-dd");
    	esriDateFormat = createSimpleDateFormat("yyyyMMdd");
    	outputDateFormat = createSimpleDateFormat("yyyy-MM-dd");
    	timeFormat = createSimpleDateFormat("HH':'mm':'ss");
    	outputTimestampFormat = createSimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    	outputTimestampFormatForSql = createSimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Must run after the date formats are built; it fills the two DecimalFormats used for
        // fractional seconds.
        initialize();
    }
    //One instance per thread, since the formatters are not thread-safe.
  private static final ThreadLocal<DateTimeHelper> threadSafeInstance = new ThreadLocal<DateTimeHelper>() {      
        @Override
        protected DateTimeHelper initialValue() {
      	  return new DateTimeHelper();
        }
    };
    
    /**
     * Returns the calling thread's own instance; never hand it to another thread.
     */
    public static DateTimeHelper getInstance() {
        return threadSafeInstance.get();
    }
    
   
    /**
     * Creates a new SimpleDateFormat configured to use as much of the ISO-8601
     * dateTime format as possible, but to use the Gregorian calendar even in
     * years before the Gregorian change.
     * <p>
     * IMPORTANT NOTE: Parsing is lenient by default for DateFormat, but we
     * should generally use this function to create a SimpleDateFormat
     * (collectively we don't always use this method for a variety of reasons).
     * In order to get proper errors from the IANode being imported due to
     * faulty date time values, strict parsing is used when making a
     * SimpleDateFormat from this function.
     */
    public static SimpleDateFormat createSimpleDateFormat(String pattern, Locale locale) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, locale);
        return standardizeFormat(formatter);
    }
    
    public static SimpleDateFormat createSimpleDateFormat(String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return standardizeFormat(formatter);
    }
    
    public static SimpleDateFormat createSimpleDateFormat() {
        SimpleDateFormat formatter = new SimpleDateFormat();
        return standardizeFormat(formatter);
    }
    
    /**
     * Every formatter gets a UTC proleptic Gregorian calendar and strict parsing, so a value such
     * as 2021-02-30 throws instead of rolling over.
     */
    private static SimpleDateFormat standardizeFormat(SimpleDateFormat formatter) {
        formatter.setCalendar(getGregorianCalendar());
        formatter.setLenient(false);
        return formatter;
    }
    
    private void initialize() {
        timeNumberFormat = getNumberFormat("00.###");
        timestampNumberFormat = getNumberFormat("###.###");
    }

    private DecimalFormat getNumberFormat(String pattern) {
        // The en-US locale is fixed so the decimal separator is always '.', whatever the default
        // locale.
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(new Locale("en", "US"));
        df.setDecimalSeparatorAlwaysShown(false);
        // applyLocalizedPattern reads the pattern with this locale's symbols, which for en-US
        // match the plain pattern characters.
        df.applyLocalizedPattern(pattern);
        // With no minimum integer digits, 0.25 formats as ".25", so the result can be appended
        // straight after "HH:mm:ss".
        df.setMinimumIntegerDigits(0);
        // An empty negative prefix drops the minus sign, so a negative fraction prints like a
        // positive one.
        df.setNegativePrefix("");
        return df;
    }

    /**
     * Returns the time portion of a "time" field value in ISO-8601 that might
     * have a timezone or fractional seconds included, as cf seconds.
     * <p>
     * If the string cannot be parsed as a time, it is taken as a numerical
     * value that is already in seconds and returned as-is, provided it is
     * within the range [0 - one day in seconds). Otherwise, a parsing exception
     * is thrown.
     */
    public double parseTime(String src) throws ParseException {
        // A timezone suffix can move the result outside one day; only the numeric fallback
        // enforces the [0, 86400) range.
        try {
            return convertToCFTimeTimestamp(parseTimeImpl(src));
        } catch (ParseException ex) {
            //  make sure it's a valid double
            double d = Double.parseDouble(src);
            // For example "3600" returns 3600.0 seconds, while "86400" is rejected. A non-numeric
            // string makes Double.parseDouble throw NumberFormatException, not ParseException.
            if (d >= 0.0d && d < secondsPerDay) {
                return d;
            } else {
                throw new ParseException("Could not parse string " + src + ": out of range", 0);
            }
        }
    }

    /**
     * Returns the time portion of a "time" field value in ISO-8601 that might
     * have a timezone or fractional seconds included, in milliseconds. Note
     * that 24:00:00 is not allowed in ISO-8601, but we allow it to be parsed
     * anyway.
     * <p>
     * If an invalid string value is passed in, a ParseException is thrown.
     */
    private double parseTimeImpl(String src) throws ParseException {
        double retVal;

        try {
            Date d = timeFormat.parse(src);
            // The strict parse reads only "HH:mm:ss" and ignores anything after it; the first '+',
            // '-' or '.' past index 0 marks the suffix that adjusts the result.
            int pos = endOfNormalTime(src);
            // For example "10:00:00+02:00" gives 36000000 - 7200000 = 28800000 ms (08:00 UTC). A
            // 'Z' suffix is not found by endOfNormalTime and is ignored.
            double adjust = (pos > 0) ? calculateAdjustment(src, pos, false) : 0;
            d.setTime((long) (d.getTime() + adjust));
            retVal = d.getTime();
        } catch (ParseException ex) {
            // Hour 24 fails strict parsing, so this branch handles it by hand; any other failure
            // is reported as a ParseException.
            if (!src.contains("24:00:00")) {
                throw new ParseException("Unable to parse " + src + " as time", 0);
            }

            int endPos = endOfNormalTime(src);
            if (endPos < 0) {
                // No suffix: 24:00:00 is exactly 86,400,000 ms.
                retVal = secondsPerDay * 1000.0;
            } else {
                // Epoch day 1 at midnight, which equals 86,400,000 ms; any suffix is then applied
                // the same way as in the normal branch.
                Date d = getDate(secondsPerDay * 1000.0);
                double adjust = (endPos > 0) ? calculateAdjustment(src, endPos, false) : 0;
                double dateTime = d.getTime() + adjust;
                retVal = dateTime;
            }
        }
        return retVal;
    }

    /**
     * Returns the date portion of a "date" field value in ISO-8601 as cf days.
     * <p>
     * If the string cannot be parsed as a date, it is taken as a numerical
     * value that is already in days and returned as-is, provided it is within
     * the valid range. Otherwise, a ParseException is thrown.
     */
    public double parseDate(String src) throws ParseException {
        try {
            // inputDateFormat uses "yy", and in strict mode a four-digit year such as "2020" is
            // kept as written.
            return convertToCFDate(parseDateImpl(src, inputDateFormat));
        } catch (ParseException ex) {
            // make sure it's a valid double
            double d = Double.parseDouble(src);
            // A non-numeric string makes Double.parseDouble throw NumberFormatException here,
            // which is not a ParseException.
            if (isInCFDaysRange(d)) {
                return d;
            } else {
                throw new ParseException("Not a valid number of days.", 0);
            }
        }
    }

    /**
     * Returns the date portion of a "date" field value formatted in yyyyMMdd
     * as cf days.
     * <p>
     * If the string cannot be parsed as a date, it is taken as a numerical
     * value of milliseconds and converted to days, provided it is within the
     * valid range. Otherwise, a ParseException is thrown.
     */
    public double parseEsriDate(String src) throws ParseException {
        double date = 0.0d;
        try {
            // parseDateImpl returns epoch milliseconds, and the numeric fallback is in
            // milliseconds too, so both paths share the conversion at the end.
            date = parseDateImpl(src, esriDateFormat);
        } catch (ParseException ex) {
            // make sure it's a valid double
            //handles number of milliseconds
            double milliseconds = Double.parseDouble(src);
            // The range check is done in days, but the stored value stays in milliseconds. For
            // example "86400000" yields 1.0 day.
            double d = milliseconds / msPerDay;
            if (isInCFDaysRange(d)) {
                date = milliseconds;
            } else {
                throw new ParseException("Not a valid number of days.", 0);
            }
        }
        return convertToCFDate(date);
    }

    /**
     * Creates a GregorianCalendar that has a Gregorian change date of -Infinity
     * milliseconds (so that the proleptic Gregorian calendar is used).
     */
    public static GregorianCalendar getGregorianCalendar() {
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // A change date of Long.MIN_VALUE ms means Julian rules are never applied, so early dates
        // use Gregorian leap years.
        c.setGregorianChange(new Date(Long.MIN_VALUE));
        c.setFirstDayOfWeek(Calendar.MONDAY);
        // Monday-first weeks with at least 4 days in the first week follow the ISO-8601 week
        // numbering.
        c.setMinimalDaysInFirstWeek(4);
        return c;
    }

    private double parseDateImpl(String src, SimpleDateFormat dateFormat) throws ParseException {
        // Checked before parsing, so year 0000 is rejected even with a leading minus, because the
        // pattern is matched against the whole string including the "-".
        if (src.matches(YEAR_ZERO)) {
            throw new ParseException("Cannot parse year 0000.", 0);
        }
        Date d = null;
        if (src.startsWith("-")) {
            String s = src.substring(1);
            d = dateFormat.parse(s);
            //a leading minus negates the parsed year
            Calendar c = getGregorianCalendar();
            c.setTime(d);
            // For example "-0044-03-15" parses year 44 and then sets YEAR to -44.
            c.set(Calendar.YEAR, -1 * c.get(Calendar.YEAR));
            // Forces the calendar to recompute its fields from the negated year before getTime.
            c.getTimeInMillis();

            d = c.getTime();
        } else {
            d = dateFormat.parse(src);
            Calendar c = getGregorianCalendar();
            c.setTime(d);
        }
        // Any instant before 0001-01-01 UTC is shifted back one more year by adjustNegativeDate.
        if (d.getTime() < GREGORIAN_ZERO_DATE) {
            d = adjustNegativeDate(d);
            Calendar c = getGregorianCalendar();
            c.setTime(d);
        }
        return d.getTime();
    }

    public Date adjustNegativeDateIfNeeded(Date originalDate) {
        if (originalDate.getTime() < GREGORIAN_ZERO_DATE) {
            originalDate = adjustNegativeDate(originalDate);
        }
        return originalDate;
    }

    /**
     * Returns the timestamp field value in ISO-8601 (date and time separated
     * by "T") as cf seconds. The time can possibly contain a trailing timezone
     * field.
     */
    public double parseTimestamp(String src) throws ParseException {
        try {
            // Only a "T" separator is handled; without it vals[1] throws ArrayIndexOutOfBounds,
            // which the catch below handles as the numeric fallback.
            String[] vals = src.split("T");
            // The date's epoch milliseconds plus the time of day in milliseconds, then converted
            // to seconds.
            return convertToCFTimeTimestamp(parseDateImpl(vals[0], inputDateFormat) + parseTimeImpl(vals[1]));
        } catch (Exception ex) {

            // Because the catch takes any Exception, a non-numeric input ends with a
            // NumberFormatException from this line.
            double d = Double.parseDouble(src);

            //otherwise the value is taken as seconds, if it is in range
            if (isInCFSecondsRange(d)) {
                return d;
            } else {
                throw new ParseException("Timestamp value is out of range.", 0);
            }
        }
    }

    // Returns the index of the first '+', '-' or '.' after the first
    // character, or -1 if there is none.
    private int endOfNormalTime(String str) {
        // The search starts at index 1 so that a leading sign is not taken as a suffix; 'Z' is not
        // a stop character.
        for (int i = 1; i < str.length(); ++i) {
            char c = str.charAt(i);
            if (c == '+' || c == '-' || c == '.') {
                return i;
            }
        }

        return -1;
    }

    public double getTime(double timestamp) {
        // Despite the name, the divisor is one day in milliseconds, so the input is read as epoch
        // milliseconds. Java's % keeps the sign, so negative input gives a negative result.
        return timestamp % (secondsPerDay * 1000);
    }

    public String cfToTime(double d) {
        if (isInCFSecondsRange(d)) {
            return doubleToTime(convertFromCFTimeTimestamp(d));
        }
        // An out-of-range or NaN value formats as an empty string rather than throwing.
        return "";
    }

    public String cfToDate(double d) {
        if (isInCFDaysRange(d)) {
            return doubleToDate(convertFromCFDate(d));
        }
        return "";
    }

    public String cfToTimestamp(double d) {
        if (isInCFSecondsRange(d)) {
            return doubleToTimestamp(convertFromCFTimeTimestamp(d));
        }
        return "";

    }

    /*
     * startPos points to always be earlier, so startPos+1 should be within the
     * string as we call this function after endOfNormalTime.
     */
    private double calculateAdjustment(String fromString, int startPos, boolean fractional) throws ParseException {
        try {
            // When startPos is past the end, charAt throws, and that is reported below as a
            // ParseException.
            switch (fromString.charAt(startPos)) {
                case 'Z':
                    return 0;
                case '.':
                    // After fractional seconds only a timezone may follow, so a second '.' is
                    // rejected.
                    if (fractional) {
                        throw new ParseException("Invalid format for " + fromString, startPos);
                    }
                    return calculateFractionalSeconds(fromString, startPos);
                case '+':
                    // '+' means local time is ahead of UTC, so the offset is subtracted to get
                    // UTC; '-' adds it.
                    return calculateTZDAdjustment(fromString, startPos, -1);
                case '-':
                    return calculateTZDAdjustment(fromString, startPos, 1);
                default:
                    throw new ParseException("Unable to parse " + fromString, startPos);
            }
        } catch (StringIndexOutOfBoundsException ex) {
            throw new ParseException("Unable to parse " + fromString, startPos);
        }
    }

    private double calculateTZDAdjustment(String origString, int startPos, int sign) throws ParseException {
        // The 'Z' check never matches when called from calculateAdjustment, because there the
        // character at startPos is '+' or '-'.
        if (startPos >= origString.length() || origString.charAt(startPos) == 'Z') {
            return 0;
        }

        int hrsStart = startPos + 1;
        startPos++;

        double hrs = 0;
        double mins = 0;
        int endPos = startPos;
        // Reads at most two hour digits, stopping early at ':'. For example "+5:30" gives hrs=5.
        for (; origString.charAt(endPos) != ':' && endPos - hrsStart < 2; ++endPos) {
            if (!Character.isDigit(origString.charAt(endPos))) {
                throw new ParseException("Invalid symbol " + origString.charAt(endPos) + " in input " + origString + " at " + endPos, endPos);
            }
        }

        hrs = Double.parseDouble(origString.substring(hrsStart, endPos));
        // Skips one character, the ':' or the character after two hour digits, so "+0530" also
        // reads minutes 30. When there are no minute digits, parseDouble("") throws
        // NumberFormatException.
        endPos++;
        startPos = endPos;

        for (; endPos < origString.length() && Character.isDigit(origString.charAt(endPos)); ++endPos) {
            if (!Character.isDigit(origString.charAt(endPos))) {
                throw new ParseException("Invalid symbol " + origString.charAt(endPos) + " in input " + origString + " at " + endPos, endPos);
            }
        }

        mins = Double.parseDouble(origString.substring(startPos, endPos));

        // Accepts offsets from 00:00 to 13:59 plus exactly 14:00; 14:30 is rejected.
        if ((hrs >= 0 && mins >= 0 && hrs < 14 && mins < 60) || (hrs == 14 && mins == 0)) {
            // For example "+05:30" gives -(5*3600000 + 30*60000) = -19800000 ms.
            return sign * (hrs * msPerHour + mins * msPerMin);
        } else {
            throw new ParseException("Hours or minutes in date time TZD field out of range.", startPos);
        }
    }

    private double calculateFractionalSeconds(String fromString, int startPos) throws ParseException {
        int endPos;
        for (endPos = startPos + 1; endPos < fromString.length() && Character.isDigit(fromString.charAt(endPos)); ++endPos);
        // The substring keeps the leading '.', so ".25" parses to 0.25 and gives 250 ms.
        double frac = (1000) * Double.parseDouble(fromString.substring(startPos, endPos));
        double rest = 0;
        if (endPos < fromString.length()) {
            // A timezone may follow the digits; passing fractional=true stops a second fraction
            // from being accepted.
            rest = calculateAdjustment(fromString, endPos, true);
        }
        return frac + rest;
    }

    /**
     * Any value passed into this function must be a valid epoch milliseconds
     * value and not a time string. For parsing date strings, use parseDate.
     */
    public String doubleToDate(double d) {
        //dates before year 1 get a leading minus sign
        if (d < GREGORIAN_ZERO_DATE) {
            // The year is formatted without its era, so the leading "-" is what marks dates before
            // year 1.
            return "-" + outputDateFormat.format(getDate(d));
        }
        return outputDateFormat.format(getDate(d));
    }

    private Date getDate(double d) {
        GregorianCalendar c = getGregorianCalendar();
        // The cast truncates toward zero, so sub-millisecond parts are dropped.
        c.setTimeInMillis((long) d);
        return c.getTime();
    }

    /**
     * Rounds to whole milliseconds and appends the fractional seconds, if any.
     */
    public String doubleToTime(double d) {
        StringBuilder s = new StringBuilder();
        // Rounds half up to whole milliseconds; for example 1500.6 becomes 1501.
        d = Math.floor(d + .5);

        s.append(timeFormat.format(getDate(d)));

        // For example 45296789 ms prints "12:34:56" and then the fraction 0.789 formats as ".789".
        double fractions = d % 1000;
        if (fractions != 0.0d) {
            if (fractions < 0)
            {
                // A negative remainder is turned into the positive fraction within its second; for
                // example -250 gives .75.
                s.append(timeNumberFormat.format(1 + fractions / 1000));
            } else {
                s.append(timeNumberFormat.format(fractions / 1000));
            }
        }
        return s.toString();
    }

    /**
     * Rounds to whole milliseconds and appends the fractional seconds, if any.
     */
    public String doubleToTimestamp(double d) {
        StringBuilder s = new StringBuilder();
        d = Math.floor(d + .5);
        // The same "-" marker for years before year 1 that doubleToDate uses.
        if (d < GREGORIAN_ZERO_DATE) {
            s.append("-");
        }

        // Formats through outputTimestampFormat's UTC calendar from the long value.
        s.append(outputTimestampFormat.format((long) d));

        if (d % 1000 != 0) {
            if (d < 0)
            {
                // For negative d the remainder is negative, so 1 + r/1000 gives the positive
                // fraction within its second.
                s.append(timestampNumberFormat.format(1 + d % 1000 / 1000));
            } else {
                s.append(timestampNumberFormat.format(d % 1000 / 1000));
            }
        }
        return s.toString();
    }

    public static double convertFromCFTimeTimestamp(double cfTimeTimestamp) {
        return cfTimeTimestamp * 1000.0;
    }

    public static double convertFromCFDate(double cfDate) {
        return cfDate * msPerDay;
    }

    public static double convertToCFTimeTimestamp(double epochMilliseconds) {
        return epochMilliseconds / 1000.0;
    }

    public static double convertToCFDate(double epochMilliseconds) {
        // For example 86400000 ms gives 1.0 cf day.
        return epochMilliseconds / (secondsPerDay * 1000.0);
    }

    /**
     * Converts milliseconds in EPOCH format to weeks.
     *
     * @param ms Milliseconds in EPOCH format.
     * @return Number of weeks in the given milliseconds.
     */
    public static double convertToWeeks(double ms) {
        return ms / msPerWeek;
    }

    /**
     * Converts milliseconds in EPOCH format to months.
     *
     * @param ms Milliseconds in EPOCH format.
     * @return Number of months in the given milliseconds.
     */
    public static double convertToMonths(double ms) {
        // A month is taken as 365.25/12 = 30.4375 days, so this is an average, not a calendar
        // month.
        return ms / msPerMonth;
    }

    /**
     * Converts milliseconds in EPOCH format to years.
     *
     * @param ms Milliseconds in EPOCH format.
     * @return Number of years in the given milliseconds.
     */
    public static double convertToYears(double ms) {
        // A year is taken as 365.25 days.
        return ms / msPerYear;
    }

    /**
     * Converts milliseconds in EPOCH format to hours.
     *
     * @param ep Milliseconds in EPOCH format.
     * @return Number of hours in the given milliseconds.
     */
    public static double convertToHours(double ep) {
        return ep / msPerHour;
    }

    /**
     * Converts milliseconds in EPOCH format to minutes.
     *
     * @param ep Milliseconds in EPOCH format.
     * @return Number of minutes in the given milliseconds.
     */
    public static double convertToMinutes(double ep) {
        return ep / msPerMin;
    }

    // There is no negative year in SPSS and negative year will cause exceptions.
    // Decreases the year by one; year 1 is set to era AD, year 1.
    public Date adjustNegativeDate(Date d) {
        Calendar gc = getGregorianCalendar();
        gc.setTime(d);
        // Year 1 stays at AD 1; every other year moves back by one. For example year 44 of a BC
        // instant becomes 43.
        if (gc.get(Calendar.YEAR) == 1) {
            gc.set(GregorianCalendar.ERA, GregorianCalendar.AD);
            gc.set(GregorianCalendar.YEAR, 1);
        } else {
            gc.set(GregorianCalendar.YEAR, gc.get(Calendar.YEAR) - 1);
        }
        return gc.getTime();
    }

    /**
     * Obtain the java date from a cf days value.
     *
     * @param cfDate days from the epoch
     */
    public Date fromCFDate(double cfDate) {
        Calendar c = getGregorianCalendar();
        // These field sets are overwritten by setTimeInMillis on the next line.
        c.set(1970, 0, 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        // longValue truncates toward zero, so a fraction of a millisecond is dropped.
        c.setTimeInMillis(Double.valueOf(DateTimeHelper.convertFromCFDate(cfDate)).longValue());
        return c.getTime();
    }

    /**
     * Obtain the java date from a cf seconds value.
     *
     * @param cfTime seconds from the epoch
     */
    public Date fromCFTimeTimestamp(double cfTime) {
        Calendar c = getGregorianCalendar();
        c.set(1970, 0, 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.setTimeInMillis(Double.valueOf(DateTimeHelper.convertFromCFTimeTimestamp(cfTime)).longValue());
        return c.getTime();
    }

    public double toCFDate(Date date) {
        return DateTimeHelper.convertToCFDate(Long.valueOf(date.getTime()).doubleValue());
    }

    public double toCFTimeTimestamp(Date date) {
        return DateTimeHelper.convertToCFTimeTimestamp(Long.valueOf(date.getTime()).doubleValue());
    }

    /**
     * Converts a given AEDateTime value to CFTimeTimestamp value into a JDBC
     * Timestamp object to inject into the database.
     *
     * @param value the java sql.object to get the value from.
     * @return YYYY-MM-dd hh:mm:ss (unused digits dropped).
     */
    public Timestamp convertToTimeStamp(String value) throws java.text.ParseException {
        // The input must match "yyyy-MM-dd'T'HH:mm:ss" strictly; fractional seconds are ignored
        // after the parsed prefix.
        Date date = outputTimestampFormat.parse(value);
        // reformat with a space instead of "T" between date and time
        final String time = outputTimestampFormatForSql.format(date);
        //Get the timestamp value to be set to the object
        Timestamp timeStampValue = Timestamp.valueOf(time);

        return timeStampValue;
    }

    /**
     * Converts a given AEDateTime value to CFTimeTimestamp value into a JDBC
     * Time object to inject into the database.
     *
     * @param value the java sql.object to get the value from.
     * @return HH:mm:ss (unused digits dropped).
     */
    public Time convertToTime(String value) throws java.text.ParseException {
        //Get the time value to be set to the object
        Time timeValue = Time.valueOf(value);

        return timeValue;
    }

    /**
     * Converts a given AEDateTime value to CFTimeTimestamp value into a JDBC
     * Date object to inject into the database.
     *
     * @param value the java sql.object to get the value from.
     * @return yyyy-mm-dd (unused digits dropped).
     */
    public java.sql.Date convertToDate(String value) throws java.text.ParseException {
        //Get the date value to be set to the object
        java.sql.Date dateValue = java.sql.Date.valueOf(value);

        return dateValue;
    }
    /**
     * The cf range limits. Out-of-range values make the cf formatters return "" and the numeric
     * fallbacks throw.
     */
    public static final double MAX_CF_SECONDS = 157722624424800.000d;
    public static final double MAX_CF_DAYS = 1825493338.25d;
    public static final double MIN_CF_SECONDS = -157850104212564.000d;
    public static final double MIN_CF_DAYS = -1826968798.7565277d;

    private static final double dPerMonth = 365.25 / 12d;
    private static final double dPerYear = 365.25;
    private static final double msPerDay = 1000.0 * 60 * 60 * 24;
    private static final double msPerHour = 1000.0 * 60 * 60;
    private static final double msPerMin = 1000.0 * 60;
    private static final double msPerSec = 1000.0;
    private static final double msPerWeek = msPerDay * 7;
    private static final double msPerMonth = msPerDay * dPerMonth;
    private static final double msPerYear = msPerDay * dPerYear;
    private static final double secondsPerDay = 24 * 60 * 60;
    
   
    /**
     * Gets the date from a cf format using the standarized timestamp.
     * @param date double
     * @return double
     */
    public static double getStandarizedCFDate(double date) {
        double dAEDate = date * (secondsPerDay * 1000.0d);
        double dResult;
        java.util.TimeZone localTimeZone = java.util.TimeZone.getDefault();
        // Subtracts the default zone's offset at that instant, so the result depends on the JVM's
        // default timezone and DST.
        dAEDate -=  (double)localTimeZone.getOffset((long)dAEDate) ;
        dResult = (dAEDate / (secondsPerDay * 1000.0d));
        return dResult;
    }
    
    /**
     * Gets the timestamp from a cf format using the standarized timestamp.
     * @param date double
     * @return double
     */
    public static double getStandarizedCFTimeStamp(double date) {
        double dAEDate = date * 1000.0d;
        double dResult;
        java.util.TimeZone localTimeZone = java.util.TimeZone.getDefault();
        // Same shift as the date version, in seconds instead of days.
        dAEDate -=  (double)localTimeZone.getOffset((long)dAEDate) ;
        dResult = (dAEDate / 1000.0d);
        return dResult;
    }


    // epoch milliseconds of 0001-01-01T00:00:00 UTC
    private static final double GREGORIAN_ZERO_DATE = -62135596800000.000d;}
