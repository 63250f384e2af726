package com.qualara.shared.core_tools.format;

import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Builds the Java format of a variable's print format, to show its values as the data editor
 * does and to read values typed that way: numeric formats (F, COMMA, DOT, DOLLAR, PCT, E, N and
 * the custom currencies) format numbers; date and time formats format the engine's date values
 * (seconds since 14 October 1582) and read typed dates as java.util.Date (taken as GMT).
 */
public class CellValueFormatter
{
	/** Patterns tried, in order, for a date typed in no particular format. */
	private static final String[] GENERIC_DATE_PATTERNS = { "dd-MMM-yy", "MM/dd/yy", "dd-MMM-yyyy", "MM/dd/yyyy",
		"dd.MM.yyyy", "yyyy/MM/dd", "yyyy-MM-dd" };

	/**
	 * The format of a print format; null for a string format.
	 */
	public Format buildFormatter(SPSS_Format format)
	{
		// A null type, a string type and NONE get no format, so callers show such values
		// unformatted.
		FormatType type = format.getFormatType();
		if (type == null || type.isStringFormat() || type == FormatType.NONE)
			return null;
		if (type.isDateOrTimeFormat())
			return new EngineDateFormat(datePattern(type, format.getWidth(), format.getDecimals()));
		return numberFormat(type, format.getWidth(), format.getDecimals());
	}

	/**
	 * The pattern tail for d decimals: 2 gives ".00"; zero or a negative count gives an empty
	 * tail.
	 */
	private static String decimals(int d)
	{
		StringBuilder sb = new StringBuilder();
		if (d > 0)
		{
			sb.append('.');
			for (int i = 0; i < d; i++)
				sb.append('0');
		}
		return sb.toString();
	}

	private static Format numberFormat(FormatType type, int width, int decimals)
	{
		// US symbols keep the decimal point and comma grouping whatever the default locale is;
		// only DOT changes them.
		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
		String d = decimals(decimals);
		switch (type)
		{
			case COMMA:
			case CCA:
			case CCB:
			case CCC:
			case CCD:
			case CCE:
				return new DecimalFormat("#,##0" + d, symbols);
			case DOT:
				// The separators are swapped, so 1234.5 with one decimal shows as "1.234,5".
				symbols.setDecimalSeparator(',');
				symbols.setGroupingSeparator('.');
				return new DecimalFormat("#,##0" + d, symbols);
			case DOLLAR:
				return new DecimalFormat("$#,##0" + d, symbols);
			case PERCENT:
				// The quoted '%' is a literal, so the value is not multiplied by 100: 12.5 with
				// one decimal shows as "12.5%".
				return new DecimalFormat("0" + d + "'%'", symbols);
			case E:
				return new DecimalFormat("0" + d + "E00", symbols);
			// Leading zeros to the full width and no decimals: width 5 shows 42 as "00042". A
			// width below 1 counts as 1.
			case N:
			{
				StringBuilder zeros = new StringBuilder();
				for (int i = 0; i < Math.max(width, 1); i++)
					zeros.append('0');
				return new DecimalFormat(zeros.toString(), symbols);
			}
			default:
				return new DecimalFormat("0" + d, symbols);
		}
	}

	/** The date pattern of a date or time format; a width short of the full one drops the century or seconds. */
	private static String datePattern(FormatType type, int width, int decimals)
	{
		// Seconds take at most three decimals, the milliseconds a date holds: 2 decimals give
		// ":ss.SS".
		String seconds = (decimals > 0) ? ":ss" + "." + "SSS".substring(0, Math.min(decimals, 3)) : ":ss";
		switch (type)
		{
			case DATE:
				return width >= 11 ? "dd-MMM-yyyy" : "dd-MMM-yy";
			case ADATE:
				return width >= 10 ? "MM/dd/yyyy" : "MM/dd/yy";
			case EDATE:
				return width >= 10 ? "dd.MM.yyyy" : "dd.MM.yy";
			case SDATE:
				return width >= 10 ? "yyyy/MM/dd" : "yy/MM/dd";
			case JDATE:
				return width >= 7 ? "yyyyDDD" : "yyDDD";
			case MOYR:
				return width >= 8 ? "MMM yyyy" : "MMM yy";
			case WKYR:
				return width >= 10 ? "ww 'WK' yyyy" : "ww 'WK' yy";
			case MONTH:
				return width >= 9 ? "MMMM" : "MMM";
			case WKDAY:
				return width >= 9 ? "EEEE" : "EEE";
			case DATETIME:
				return "dd-MMM-yyyy HH:mm" + (width >= 20 ? seconds : "");
			case YMDHMS:
				return "yyyy-MM-dd HH:mm" + (width >= 19 ? seconds : "");
			case TIME:
				return "HH:mm" + (width >= 8 ? seconds : "");
			case DTIME:
				return "dd HH:mm" + (width >= 11 ? seconds : "");
			case MTIME:
				return "mm" + seconds;
			// QYR and any other date or time type are shown as DATE.
			case QYR:
			default:
				return width >= 11 ? "dd-MMM-yyyy" : "dd-MMM-yy";
		}
	}

	/**
	 * A date typed in a print format.
	 * @return the date, or null where the text isn't one in that format.
	 */
	public static Object parseDate(SPSS_Format format, String text)
	{
		// A missing or non-date format gives null, just as unreadable text does.
		Format f = (format == null) ? null : new CellValueFormatter().buildFormatter(format);
		if (!(f instanceof EngineDateFormat) || text == null)
			return null;
		try
		{
			return f.parseObject(text.trim());
		}
		catch (ParseException e)
		{
			return null;
		}
	}

	/**
	 * A date typed in any of the usual date formats.
	 * @return the date, or null where the text is none.
	 */
	public static Object parseDate(String text)
	{
		if (text == null)
			return null;
		for (String pattern : GENERIC_DATE_PATTERNS)
		{
			EngineDateFormat f = new EngineDateFormat(pattern);
			ParsePosition pos = new ParsePosition(0);
			Object date = f.parseObject(text.trim(), pos);
			// The whole trimmed text must be read, and the first pattern that reads it wins, so
			// the order decides ambiguous text.
			if (date != null && pos.getIndex() == text.trim().length())
				return date;
		}
		return null;
	}

	/**
	 * A date pattern (GMT, proleptic Gregorian, strict) that formats engine date values (seconds since 1582) and
	 * dates, and reads dates.
	 */
	static class EngineDateFormat extends Format
	{
		private static final long serialVersionUID = 1L;

		private final SimpleDateFormat mDateFormat;

		private final int mFractionDigits;

		EngineDateFormat(String pattern)
		{
			// fractions of a second are shown to as many digits as the pattern has S letters
			mFractionDigits = pattern.length() - pattern.replace("S", "").length();
			// Milliseconds are always formatted to three digits; format then cuts them to the
			// digits asked for.
			mDateFormat = new SimpleDateFormat(pattern.replaceAll("S+", "SSS"), Locale.US);
			// the engine's calendar is Gregorian back to its day 0 (14 October 1582) and before
			GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT"), Locale.US);
			calendar.setGregorianChange(new Date(Long.MIN_VALUE));
			mDateFormat.setCalendar(calendar);
			// Strict, so "31.02.2020" is refused instead of being rolled into March.
			mDateFormat.setLenient(false);
		}

		public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos)
		{
			// A number is an engine date value in seconds; anything else goes to the date format
			// unchanged.
			Object date = (obj instanceof Number)
				? new Date(ValueFormatter.convertDoubleToJavaDateLong(((Number) obj).doubleValue())) : obj;
			if (mFractionDigits == 0 || mFractionDigits >= 3)
				return mDateFormat.format(date, toAppendTo, pos);
			// One or two digits: the three-digit milliseconds are cut, not rounded, so ".456" with
			// two digits shows as ".45".
			FieldPosition millis = new FieldPosition(DateFormat.MILLISECOND_FIELD);
			mDateFormat.format(date, toAppendTo, millis);
			return toAppendTo.delete(millis.getBeginIndex() + mFractionDigits, millis.getEndIndex());
		}

		public Object parseObject(String source, ParsePosition pos)
		{
			return mDateFormat.parseObject(source, pos);
		}
	}
}
