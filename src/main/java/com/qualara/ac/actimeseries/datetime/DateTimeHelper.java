package com.qualara.ac.actimeseries.datetime;

import java.sql.Time;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/** 
 * 
 * <p>
 * Helper class to parse and format ISO dates.  Note that this class is <b>not</b> thread-safe when used statically.  Rather, it 
 * can be retrieved using {@link #getInstance()} as a thread-local singleton instance. 
 * Calls {@link DateTimeHelper#getInstance()} to use thread-local instances of this class.
 * </p>
 * <p>
 * All dates and times are stored and represented based on the following conversion.  Dates 
 * are internally represented as measures of time in seconds (specifically, a value of "1"
 * corresponds to one second since the beginning of the CF era).  Days have been 
 * converted to seconds according to the formula days * 86400.  In a datetime 
 * variable, all timestamps have been converted to CF form by dividing by 1000 to 
 * yield a measure of seconds since the CF era - many of the arguments to 
 * functions in this class are stated as being "CF seconds" or "CF days."  It is important to always know whether the
 * value being processed is in CF form or a value in java millisecond form.
 * </p>
 */
public class DateTimeHelper {
    /**
     * Months and years use the average Julian year of 365.25 days. convertToMonths and
     * convertToYears are approximate; one month is 30.4375 days.
     */
    private static final double dPerMonth = 365.25 / 12;
    private static final double dPerYear = 365.25;
    private static final double msPerSec = 1000.0;
    private static final double msPerMin = 1000.0 * 60;
    private static final double msPerHour = 1000.0 * 60 * 60;
    private static final double msPerDay = 1000.0 * 60 * 60 * 24;
    private static final double msPerWeek = 1000.0 * 60 * 60 * 24 * 7;
    private static final double msPerMonth = 1000.0 * 60 * 60 * 24 * dPerMonth;
    private static final double msPerYear = 1000.0 * 60 * 60 * 24 * dPerYear;
    // for speed: cfseconds per day, etc
    private static final double secondsPerDay = 60.0 * 60 * 24;
    private static final String YEAR_ZERO = "^0000.*";
    
    /** 
     * The maximum value expressable as cfSeconds.  The initial value represents
     * the maximum date expressable as cfSeconds.  This value is set by the formula 
     * (maximum date) * 86400 = maximum cfSeconds.
     */
    public static final double MAX_CF_SECONDS = 1.577226244248E14;
    /** 
     * The maximum value expressable as CF Days. The initial value is equiavlent to the
     * maximum date expressable as a CFDay.  This value is set by the formula 
     * (maximum date) = maximum cfDays.
     */    
    public static final double MAX_CF_DAYS = 1825493338.25;
    /** 
     * The minimum value expressable as cfSeconds.  The initial value represents the
     * minimum date expressable as cfSeconds.  This value is set by the formula 
     * (minimum date) * 86400 = minimum cfSeconds.
     */    
    public static final double MIN_CF_SECONDS = -1.57850104212564E14;
    /** 
     * The minimum value expressable as CF Days. The initial value is equiavlent to the
     * minimum date expressable as a CFDay.  This value is set by the formula 
     * (minimum date) = minimum cfDays.
     */    
    public static final double MIN_CF_DAYS = -1826968798.7565277;
    
    /*
     *  TODO: Deprecate this and use calculations dependent on the above constants
     */
    public static boolean isInCFSecondsRange(double cfSeconds) {
        // Both bounds are inclusive. NaN fails both comparisons and so is out of range.
        return MAX_CF_SECONDS >= cfSeconds && MIN_CF_SECONDS <= cfSeconds;
    }
    
    /*
     *  TODO: Deprecate this and use calculations dependent on the above constants
     */    
    public static boolean isInCFDaysRange(double cfDays) {
        return MAX_CF_DAYS >= cfDays && MIN_CF_DAYS <= cfDays;
    }    
    
    /**
     * Each instance holds its own SimpleDateFormat objects, which are not thread-safe. Use
     * getInstance for a per-thread copy.
     */
    private SimpleDateFormat inputDateFormat = createSimpleDateFormat("yy-MM-dd");
    private SimpleDateFormat esriDateFormat = createSimpleDateFormat("yyyyMMdd");
    private SimpleDateFormat outputDateFormat = createSimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat timeFormat = createSimpleDateFormat("HH':'mm':'ss");

    private SimpleDateFormat outputTimestampFormat = createSimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat outputTimestampFormatForSql = createSimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** Converter for times: decimal separator is ., up to 3 decimals*/
    private DecimalFormat timeNumberFormat;

    /** Converter for timestamps: decimal separator is ., up to 3 decimals*/
    private DecimalFormat timestampNumberFormat;

    /* 
     * Milliseconds since the epoch of 0001-01-01T00:00:00 UTC in the proleptic
     * Gregorian calendar; earlier values are dates before year 1.
     */
    private static final double GREGORIAN_ZERO_DATE = -62135596800000.0;
     
    private DateTimeHelper(){
        initialize();
     }

    /** Thread-safe access to helper */
    private static final ThreadLocal<DateTimeHelper> threadSafeInstance = new ThreadLocal<DateTimeHelper>() {
        protected DateTimeHelper initialValue() {
            return new DateTimeHelper();
        }
    };

    public static DateTimeHelper getInstance() {
        return threadSafeInstance.get();
    }
    
    public static SimpleDateFormat createSimpleDateFormat(String pattern, Locale locale) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        return standardizeFormat(format);
    }    

    public static SimpleDateFormat createSimpleDateFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return standardizeFormat(format);
    }  
    
    public static SimpleDateFormat createSimpleDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat();
        return standardizeFormat(format);
    }
    
    
    private static SimpleDateFormat standardizeFormat(SimpleDateFormat formatter){
        formatter.setCalendar(DateTimeHelper.getGregorianCalendar());
        // Non-lenient parsing rejects out-of-range fields such as 24:00:00 or month 13. That is
        // why parseTimeImpl handles 24:00:00 specially.
        formatter.setLenient(false);
        
        return formatter;
    }


     private void initialize() {
        
        timeNumberFormat = getNumberFormat("00.###");
        timestampNumberFormat = getNumberFormat("###.###");
    }
     
    /** Creates an en_US number format for the given pattern without a minus sign */
    private DecimalFormat getNumberFormat(String pattern) {
        DecimalFormat format = (DecimalFormat) NumberFormat
                .getInstance(new Locale("en", "US"));
        format.setDecimalSeparatorAlwaysShown(false);
        format.applyLocalizedPattern(pattern);
        format.setMinimumIntegerDigits(0);
        // An empty negative prefix means negative values format with no minus sign. The fraction
        // formatters depend on this, adding 1 to negative remainders.
        format.setNegativePrefix("");
        return format;
    }    

    /** Parse a string of format HH:mm:ss or a numeric string
     * 
     *  @throws ParseException
     */
    public double parseTime(String s) throws ParseException {
        double d;
        try {
            // A parsed time is in ms from the start of the day, so dividing by 1000 gives CF
            // seconds. For example, 01:00:00 gives 3600000 ms, which is 3600.
            d = convertToCFTimeTimestamp(parseTimeImpl(s));
        } catch (ParseException pe) {
            // The fallback accepts a plain number of seconds only in [0, 86400). A non-numeric
            // string throws NumberFormatException instead of ParseException.
            d = Double.parseDouble(s);
            if (!(d >= 0 && d < 86400)) {
                throw new ParseException("Could not parse string " + s+ ": out of range", 0);
            }
        }
        return d;
    }

    private double parseTimeImpl(String s) throws ParseException {
        double retVal;
        try {
            Date d = timeFormat.parse(s);
            
            // The scan starts at index 1, so a leading sign is never taken as an offset. It
            // returns the first '+', '-' or '.', which marks a fraction or zone offset after
            // HH:mm:ss.
            int pos = endOfNormalTime(s);
            double adjust = 0;
            if (pos > 0) {
                adjust = calculateAdjustment(s, pos, false);
            }
            d.setTime((long) (d.getTime() + adjust));
            retVal = d.getTime();
        } catch (ParseException pe) {
            // Only strings containing 24:00:00 are retried. Anything else the strict time format
            // rejects fails here, and parseTime then tries it as a number.
            if (!s.contains("24:00:00")) {
                throw new ParseException("Unable to parse " + s + " as time", 0);
            }
            // 24:00:00 is rejected by the non-lenient format;
            // it stands for the end of the day (msPerDay).
            else {
                // With no suffix the result is exactly one day, 86400000 ms. A fraction or offset
                // after 24:00:00 is added on top of that.
                int endPos = endOfNormalTime(s);
                if (endPos < 0) {
                    retVal = msPerDay;
                } else {
                    Date d = getDate(msPerDay);
                    double adjust = 0;
                    if (endPos > 0) {
                        adjust = calculateAdjustment(s, endPos, false);
                    }
                    retVal = d.getTime() + adjust;
                }
            }
        }
        return retVal;
    }

    /** Parse a string of format yyyy-MM-dd or a numeric string
     *  Cannot parse dates with year 0000.
     * @throws ParseException
     */
    public double parseDate(String s) throws ParseException {
        try {
            return convertToCFDate(parseDateImpl(s, inputDateFormat));
        } catch (ParseException pe) {
            // A plain numeric string is taken as CF days as it stands. A non-numeric one throws
            // NumberFormatException.
            double cfDays = Double.parseDouble(s);
            if (!isInCFDaysRange(cfDays)) {
                throw new ParseException("Not a valid number of days.", 0);
            }
            return cfDays;
        }
    }

    /** Parse a string of format yyyymmdd or a numeric string
     *  Cannot parse dates with year 0000.
     *  @throws ParseException
     */
    public double parseEsriDate(String s) throws ParseException {
        try {
            return convertToCFDate(parseDateImpl(s, esriDateFormat));
        } catch (ParseException pe) {
            // A numeric string is taken as milliseconds since the epoch.
            double d = Double.parseDouble(s);
            if (!isInCFDaysRange(d / msPerDay)) {
                throw new ParseException("Not a valid number of days.", 0);
            }
            // For this format a numeric string is milliseconds and is divided into CF days. For
            // example, 86400000 gives 1.0.
            return d / msPerDay;
        }
    }
    
    /**
     * Get a gregorian calendars as the Factory method for a GregorianCalendar.
     * The calendar is initialized with UTC as timezone defined and the
     * gregorian change date set to {@link Long#MIN_VALUE}
     * 
     * @return a gregorian calendar
     */
    public static GregorianCalendar getGregorianCalendar() {
        // UTC, with the Gregorian change set at Long.MIN_VALUE, makes the calendar proleptic
        // Gregorian for all dates. No zone shift and no Julian switch affect conversions.
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.setGregorianChange(new Date(Long.MIN_VALUE));
        return c;
    }

    /* Parse a string of given format, optionally preceded by a minus sign
     *  @param s - String to be parsed
     *  @return The value given by the string s in ms
     *  Cannot parse dates with year 0000.
     *  @throws ParseException
     * 
     * */
    private double parseDateImpl(String s, SimpleDateFormat dateFormat) throws ParseException {
        Date d = null;
        Calendar c = null;
        // Year 0000 is rejected up front. A caller taking this ParseException may then try the
        // string as a plain number.
        if (s.matches(YEAR_ZERO)) {
            throw new ParseException("Cannot parse year 0000.", 0);
        }
        // A leading minus marks a year before year 1. The rest is parsed as a positive date, and
        // the year is then negated on a UTC proleptic Gregorian calendar.
        if (s.startsWith("-")) {
            String s2 = s.substring(1);
            d = dateFormat.parse(s2);
            c = getGregorianCalendar();
            c.setTime(d);
            c.set(Calendar.YEAR, -1 * c.get(Calendar.YEAR));
            // Reading the millis forces the calendar to recompute its fields after the year is
            // negated, before the Date is taken.
            c.getTimeInMillis();
            d = c.getTime();
        } else {
            d = dateFormat.parse(s);
            c = getGregorianCalendar();
            c.setTime(d);
        }
        // Dates before 0001-01-01 are shifted back one more year by adjustNegativeDate, so the
        // result lines up with the leading minus that doubleToDate and doubleToTimestamp print for
        // such dates.
        if (d.getTime() < GREGORIAN_ZERO_DATE) {
            d = adjustNegativeDate(d);
            c = getGregorianCalendar();
            // The calendar re-read after the shift is not used; only the adjusted Date's
            // millisecond value is returned.
            c.setTime(d);
        }

        return d.getTime();
    }

    public Date adjustNegativeDateIfNeeded(Date originalDate) {
        if (originalDate.getTime() < GREGORIAN_ZERO_DATE) {
            return adjustNegativeDate(originalDate);
        } else {
            return originalDate;
        }
    }

    /** Parse an ISO8601 extended format string or a numeric string
     * 
     *  The time may carry fractional seconds and a time zone offset given
     *  in + or - HH : MM.
     *  @param s The string to be parsed
     *  @return the CF representation of the timestamp (seconds since the era)
     *  @throws ParseException
     */
    public double parseTimestamp(String s) throws ParseException  {
        double  cfSeconds;
    	try {
    		// The string must contain a 'T'. If it does not, split[1] throws, and this catch-all
    		// handler falls through to reading the whole string as CF seconds.
    		String[] split = s.split("T");
    		double datePart = parseDateImpl(split[0], inputDateFormat);
    		double timePart = parseTimeImpl(split[1]);
    		
    		cfSeconds = convertToCFTimeTimestamp(datePart + timePart);
    	} catch (Exception pe) {        
            cfSeconds =Double.parseDouble(s);
            if (!isInCFSecondsRange(cfSeconds)) {
                throw new ParseException("Timestamp value is out of range.", 0);
            }
        }
        return cfSeconds;
    }
    
    /** Scans a date/time string looking for the end of the time prefix
     */
    private int endOfNormalTime(String str) {
        for (int i = 1; i < str.length(); i++) {
            char current = str.charAt(i);
            if (current == '+' || current == '-' || current == '.'){
                return i;
            }
        }
        return -1;
    }
    
    /** Returns the time (ms since the day's start) of a timestamp in ms
     * @param dateTimeTimestamp
     * @return the ms since the start of the day
     */
    public double getTime(double dateTimeTimestamp) {
        // The Java % operator keeps the sign of the dividend. Timestamps before 1970 therefore
        // give a negative time of day.
        return dateTimeTimestamp % msPerDay;
    }
    
    /** Converts a cf seconds to a time string
     * 
     * @param cfSeconds
     * @return the string representiation of the time component of this entity.
     */
    public  String cfToTime(double cfSeconds) {
        // Out-of-range values format as an empty string rather than throwing.
        return isInCFSecondsRange(cfSeconds) ? doubleToTime(convertFromCFTimeTimestamp(cfSeconds)) : "";
    }
    
    /** Convert a cf days entity to a date string
     * 
     * @param cfDays
     * @return the string representiation of the date component of this entity.
     */
    public  String cfToDate(double cfDays) {
        return isInCFDaysRange(cfDays) ? doubleToDate(convertFromCFDate(cfDays)) : "";        
    }
    
    /** Convert a numeric datetime timestamp (cf seconds) to a date/time string.
     *  
     * @param cfSeconds
     * @return the formatted date/time string.
     * @pre The double is in cf seconds form.
     *  */
    public  String cfToTimestamp(double cfSeconds) {
        return isInCFSecondsRange(cfSeconds) ? doubleToTimestamp(convertFromCFTimeTimestamp(cfSeconds)) : "";       
    }
    
    /** Calculates an offset adjustment from a time zone designator (starting from 
     *  a '+' or '-' character if present) or an adjustment from a fractional seconds field.
     * @param coercible true if fractional seconds have already been read
     * @return the number of ms that should be added to the parsed value to calculate the 
     * represented moment in time
     */
    private double calculateAdjustment(String source, int start, boolean coercible) throws ParseException {
        try {
            switch(source.charAt(start)) {
            case '+':
                // A '+' offset is subtracted and a '-' offset is added, which turns local time
                // into UTC. For example, +02:00 gives -7200000 ms.
                return calculateTZDAdjustment(source, start, -1);
            case '-':
                return calculateTZDAdjustment(source, start, 1);
            case '.':
                // After fractional seconds only a zone designator may follow. A second '.' is
                // rejected here.
                if (coercible) {
                    throw new ParseException("Invalid format for " + source, start);
                }
                return calculateFractionalSeconds(source, start);
            case 'Z':
                return 0;
            default:
                throw new ParseException("Unable to parse " + source, start);
            }
        } catch (StringIndexOutOfBoundsException e) {
            throw new ParseException("Unable to parse " + source, start);
        }
        
    }

    /*
     * Calculates the time zone designator adjustment from a valid time zone designator.
     * 
     * @param pos
     * The position within the source string that this adjustment begins.
     * 
     * @param twiddle
     * A fudge factor representing a negative or positive applied to the adjustment.
     */
    private double calculateTZDAdjustment(String source, int pos, int twiddle) throws ParseException {
        if (pos >= source.length() || source.charAt(pos) == 'Z') {
            return 0.0d;
        }
        int start = pos + 1;
        double hrs =0;
        double mins=0;
        while(true) {
            ++pos;
            // At most two hour digits are read, stopping at ':'. For example, "+0530" gives hours
            // from "05" and minutes from "30".
            if (source.charAt(pos) == ':' || pos-start >= 2) {
                break;
            } else if (!Character.isDigit(source.charAt(pos))) {
                throw new ParseException("Invalid symbol " + source.charAt(pos) + " in input " + source + " at " + pos, pos);
            }
        }
        hrs = Double.parseDouble(source.substring(start, pos));
        if (source.charAt(pos) == ':') {
            ++pos;
        }
        start = pos;
        while (pos < source.length()) {
            if (!Character.isDigit(source.charAt(pos))) {
                break;
            } else if (!Character.isDigit(source.charAt(pos))) {
                throw new ParseException("Invalid symbol " + source.charAt(pos) + " in input " + source + " at " + pos, pos);
            }
            ++pos;
        }
        mins = Double.parseDouble(source.substring(start, pos));
        
        // Offsets are allowed up to 13:59, plus exactly 14:00.
        if (!((hrs >= 0 && mins >= 0 && hrs < 14d && mins < 60d)
                || (hrs == 14d && mins == 0d))) {
            throw new ParseException("Hours or minutes in date time TZD field out of range.", start);
        }
        return twiddle * (hrs * msPerHour + mins * msPerMin);
    }
    
    /*
     * Calculates the fractional seconds and any time zone designator
     * adjustment that follows them.
     * 
     * It returns how many milliseconds to add to the current calculation.
     * 
     * @param start
     * Index of the starting position of the fractional-seconds information.
     * 
     */
    private double calculateFractionalSeconds(String source, int start) throws ParseException {
        double rv;

        int pos = start + 1;
        while (pos < source.length() && Character.isDigit(source.charAt(pos))) {
            ++pos;
        }
        
        //  Digits starting at start and no farther than pos represent fractional seconds.
        //  After this point, pos will refer to any trailing time zone designator.
        double frac = msPerSec * Double.parseDouble(source.substring( start, pos ));
        rv = frac;
        if (pos < source.length()) {
            rv += calculateAdjustment(source, pos, true);
        }
        return rv;
    }

    /** 
     * Convert a java date in milliseconds to a string to 
     * fit the format YYYY-MM-DD
     * 
     * @param java dateValue ms
     * @return String date YYYY-MM-DD
     **/
    public String doubleToDate(double d) {
        if (d < GREGORIAN_ZERO_DATE) {
            return "-" + outputDateFormat.format(getDate(d));
        } else {
            return outputDateFormat.format(getDate(d));
       } 
    }

    private Date getDate(double d) {
        GregorianCalendar c = getGregorianCalendar();
        c.setTimeInMillis((long)d);
        return c.getTime();
    }

    /** Convert a java datetime in milliseconds to a string to 
     * fit the format HH:MM:SS
     **/
    public String doubleToTime(double d) {
        StringBuilder sb = new StringBuilder();
        
        //  Round to nearest millisecond
        d = Math.floor(d + 0.5);
        
        //  Add the formatted time portion
        sb.append(timeFormat.format(getDate(d)));
        
        //  Add fractional seconds.
        d%= 1000;
        // The decimal part could still be negative (for the range below round)
        if (d != 0) {
            if (d < 0) {
                // Before 1970 the remainder is negative. For example, -250 gives 1 - 0.25 = 0.75,
                // which is the fraction the formatted seconds field expects.
                sb.append(timeNumberFormat.format(1 + d/1000));
            } else {
                sb.append(timeNumberFormat.format(d/1000));
            }
        }

        return sb.toString();
    }
    
    /** 
     * Convert a java datetime timestamp to a string to fit the format 
     * YYYY-MM-DDTHH:MM:SS.fff
     * @param java timestamp
     * @return String timestamp
     */
    public String doubleToTimestamp(double d){
        StringBuilder sb = new StringBuilder();
        
        //  Round to nearest millisecond
        d = Math.floor(d + 0.5);
        
        //  Add the formatted date portion; dates before year 1 get a
        //  leading minus sign
        if (d < GREGORIAN_ZERO_DATE) {
            sb.append("-");
        }
        sb.append(outputTimestampFormat.format(Long.valueOf((long) d)));

        
        //  Add fractional seconds, if non-zero
        if ( d%1000 != 0 ) {
            //decimal part could still be negative (for the range below round)
            if (d < 0) {
                sb.append(timestampNumberFormat.format(1 + (d % 1000) / 1000));
            } else {
                sb.append(timestampNumberFormat.format((d % 1000) / 1000));
            }
        }
        
        return sb.toString();
    }

    
    
    /** converts a CF time timestamp to 
     * time in milliseconds
     */
    public double convertFromCFTimeTimestamp(double cfSeconds) {
        return cfSeconds * msPerSec;
    }

    /** converts a date from CF days to ms */
    public double convertFromCFDate(double cfDays) {
        return cfDays * msPerDay;
    }

    /** converts ms to a cftime timestamp */ 
    public double convertToCFTimeTimestamp(double ms) {
        return ms / msPerSec;
    }
    
    /** converts ms time to cf date */
    public double convertToCFDate(double ms) {
        return ms / msPerDay;
    }
    
    public double convertToWeeks(double ms) {
        return ms / msPerWeek;
    }
    
    public double convertToMonths(double ms) {
        return ms / msPerMonth;
    }
    
    public double convertToYears(double ms) {
        return ms / msPerYear;
    }

    public double convertToHours(double ms) {
        return ms / msPerHour;
    }

    public double convertToMinutes(double ms) {
        return ms / msPerMin;
    }

    /** 
     * Shifts a date before year 1 by one year within the BC era;
     * a date in year 1 stays in year 1 of the BC era.
     */
    public Date adjustNegativeDate(Date d) {
        // A result still in year 1 is moved to the BC era, keeping year 1. Any other year is
        // lowered by one within its current era.
        Calendar gc = getGregorianCalendar();
        gc.setTime(d);         
        if (gc.get(Calendar.YEAR) == 1) {
           gc.set(Calendar.ERA, GregorianCalendar.BC);
           gc.set(Calendar.YEAR, 1);
        } else {
           gc.set(Calendar.YEAR, gc.get(Calendar.YEAR) - 1);
        }
        return gc.getTime();
    }

    /**
     * The inverse of {@link #toCFDate(Date)}
     * @param cfDate cf days
     * @return java date
     */
    public Date fromCFDate(double cfDate) {
        Calendar c = getGregorianCalendar();
        // This set is overridden by the setTimeInMillis that follows. The double-to-long
        // conversion truncates toward zero.
        c.set(1970, 0, 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.setTimeInMillis(Double.valueOf(convertFromCFDate(cfDate)).longValue());
        return c.getTime();
    }

    /**
     * The inverse of {@link #toCFTimeTimestamp(Date)}
     * @param cfTime cf timespan
     * @return Java date
     */
    public Date fromCFTimeTimestamp(double cfTime) {
        Calendar c = getGregorianCalendar();
        c.set(1970, 0, 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.setTimeInMillis(Double.valueOf(convertFromCFTimeTimestamp(cfTime)).longValue());
        return c.getTime();
    }

    /**
     * Tranform the JAVA date back to the CF days.
     * @param date Java date
     * @return cf days
     */
    public double toCFDate(Date date) {
        return convertToCFDate(Long.valueOf(date.getTime()).doubleValue());
    }

    /**
     * Transform a java date to cf timespan.
     * @param date Java date
     * @return cf timespan
     */
    public double toCFTimeTimestamp(Date date) {
        return convertToCFTimeTimestamp(Long.valueOf(date.getTime()).doubleValue());
    }

    /** 
     * Get a timestamp java.sql object
     * 
     * @param value
     * @return Timestamp the formatted timestamp.
     * @throws ParseException
     */
    public Timestamp convertToTimeStamp(String value) throws ParseException {
        // The text must match yyyy-MM-dd'T'HH:mm:ss. It is reformatted with a space so
        // Timestamp.valueOf accepts it.
        Date date = outputTimestampFormat.parse(value);
        String time = outputTimestampFormatForSql.format(date);
        Timestamp timeStampValue = Timestamp.valueOf(time);
        return timeStampValue;
    }
    
    /** 
     * Get a time java.sql object
     * 
     * @param value
     * @return Time the formatted time.
     * @throws ParseException
     */
    public Time convertToTime(String value) throws ParseException {
        Time timeValue = Time.valueOf(value);

        return timeValue;
    }
    
    /** 
     * Get a date java.sql object
     * 
     * @param value
     * @return Date the formatted date.
     * @throws ParseException
     */  
    public java.sql.Date convertToDate(String value) throws ParseException {
        java.sql.Date dateValue = java.sql.Date.valueOf(value);

        return dateValue;
    }
    
    
}
