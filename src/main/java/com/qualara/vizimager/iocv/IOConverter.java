/*
 * Turns an SPSS numeric value into display text, chosen by its print format's type code. Plain
 * numbers are rounded to the format's decimals. TIME and DTIME values are split into hours,
 * minutes and seconds, with DTIME also showing days. The date types add whole seconds to a fixed
 * epoch and print parts of the resulting date. The decimal separator comes from the IOCVSettings
 * passed in.
 */
package com.qualara.vizimager.iocv;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

/**
 * Converts SPSS values to text by print format. Date values are seconds since the start of the
 * Gregorian calendar (14 October 1582); TIME and DTIME values are elapsed seconds.
 */
public class IOConverter {

    /**
     * Day zero of the seconds count; LocalDateTime uses the proleptic ISO calendar, so adding
     * seconds steps through Gregorian days.
     */
    private static final LocalDateTime EPOCH = LocalDateTime.of(1582, 10, 14, 0, 0);

    private IOCVSettings fSettings;

    public IOConverter(IOCVSettings settings) {
	fSettings = settings;
    }

    public IOCVSettings getSettings() {
	return fSettings;
    }

    public String asString(IOutputConverterSpec spec) throws IOCVException {
	IFormat fmt = spec.getFormat();
	double value = spec.getValue();
	// NaN and infinities have no text form in any format, so they are rejected up front, with the
	// value in the message.
	if (Double.isNaN(value) || Double.isInfinite(value)) {
	    Object args[] = {String.valueOf(value)};
	    throw new IOCVException(this, "Invalid_Internal_Date", args);
	}
	// Without a format, the value prints as a plain number (type 5) with no decimals.
	int type = fmt == null ? 5 : fmt.getType();
	int decimals = fmt == null ? 0 : fmt.getDecimals();

	switch (type) {
	case 21:
	    return elapsed(value, decimals, false);
	case 25:
	    return elapsed(value, decimals, true);
	// Date types fall through to the date code below, and every other code, F included, prints as
	// a number.
	case 20: case 22: case 23: case 24: case 26: case 27: case 28: case 29: case 30: case 38: case 39:
	    break;
	default:
	    return number(value, decimals);
	}

	// Dates before the epoch are rejected, while the elapsed TIME and DTIME values above may be
	// negative.
	if (value < 0) {
	    Object args[] = {String.valueOf(value)};
	    throw new IOCVException(this, "Invalid_Internal_Date", args);
	}
	// Only whole seconds pick the date; the fraction matters only to the time part of DATETIME.
	long whole = (long) Math.floor(value);
	LocalDateTime d = EPOCH.plus(whole, ChronoUnit.SECONDS);
	String mon = d.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH).toUpperCase(Locale.ENGLISH);
	switch (type) {
	case 20:
	    return twoDigits(d.getDayOfMonth()) + "-" + mon + "-" + d.getYear();
	case 22:
	    return twoDigits(d.getDayOfMonth()) + "-" + mon + "-" + d.getYear() + " "
		+ elapsed(value - (whole - whole % 86400), decimals, false);
	case 23:
	    return twoDigits(d.getMonthValue()) + "/" + twoDigits(d.getDayOfMonth()) + "/" + d.getYear();
	case 24:
	    return d.getYear() + String.format("%03d", d.getDayOfYear());
	case 26:
	    return d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH).toUpperCase(Locale.ENGLISH);
	case 27:
	    return d.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH).toUpperCase(Locale.ENGLISH);
	case 28:
	    return mon + " " + d.getYear();
	case 29:
	    // The quarter comes from the month: May (5) gives 4/3 + 1 = 2.
	    return ((d.getMonthValue() - 1) / 3 + 1) + " Q " + d.getYear();
	case 30:
	    // Weeks are seven-day blocks counted from 1 January: day 8 gives 7/7 + 1 = 2, printed as
	    // "02".
	    return twoDigits((d.getDayOfYear() - 1) / 7 + 1) + " WK " + d.getYear();
	case 38:
	    return twoDigits(d.getDayOfMonth()) + "." + twoDigits(d.getMonthValue()) + "." + d.getYear();
	default:
	    // Only type 39 reaches this case, giving year/month/day.
	    return d.getYear() + "/" + twoDigits(d.getMonthValue()) + "/" + twoDigits(d.getDayOfMonth());
	}
    }

    private String elapsed(double value, int decimals, boolean days) {
	StringBuilder sb = new StringBuilder();
	// The sign is printed first and the magnitude formatted, so -90 gives "-00:01:30".
	if (value < 0) {
	    sb.append('-');
	    value = -value;
	}
	// Rounding happens before splitting: 3725.46 at one decimal becomes 3725.5, which is 1 hour, 2
	// minutes, 5 seconds and fraction 0.5, giving "01:02:05", the separator and 5. With days set,
	// 90000 seconds give "01 01:00:00".
	BigDecimal v = BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP);
	long secs = v.longValue();
	BigDecimal fraction = v.subtract(BigDecimal.valueOf(secs));
	long hours = secs / 3600;
	if (days) {
	    sb.append(twoDigits(hours / 24)).append(' ');
	    hours = hours % 24;
	}
	sb.append(twoDigits(hours)).append(':').append(twoDigits((secs / 60) % 60)).append(':').append(twoDigits(secs % 60));
	if (decimals > 0) {
	    // The fraction keeps the scale, so 0.40 at two decimals prints "40" after the separator,
	    // not "4".
	    String f = fraction.toPlainString();
	    sb.append(fSettings.getDecimal()).append(f.substring(f.indexOf('.') + 1));
	}
	return sb.toString();
    }

    private String number(double value, int decimals) {
	// Rounds half up and swaps '.' for the settings' separator: 3.14159 at two decimals with ','
	// gives "3,14". toPlainString keeps exponent notation out.
	String s = BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
	return s.replace('.', fSettings.getDecimal());
    }

    private static String twoDigits(long n) {
	// Pads only to two digits; 100 or more, such as long elapsed hours, prints in full.
	return n < 10 ? "0" + n : String.valueOf(n);
    }

}
