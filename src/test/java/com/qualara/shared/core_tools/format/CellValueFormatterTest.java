/*
 * Parses dates in three spellings and formats numbers and times through formatters built from a
 * format type, a width and a number of decimals.
 */
package com.qualara.shared.core_tools.format;

import static org.junit.Assert.assertEquals;

import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

/** Values shown and read in a variable's print format. */
public class CellValueFormatterTest {

	@Test
	public void readsADateWithATwoDigitYear() throws Exception {
		// The two-digit year 24 and the year 2024 must give the same day, and the slash form is
		// read month first, 03 then 05.
		assertEquals("2024-03-05", day(CellValueFormatter.parseDate("05-Mar-24")));
		assertEquals("2024-03-05", day(CellValueFormatter.parseDate("03/05/24")));
		assertEquals("2024-03-05", day(CellValueFormatter.parseDate("05-Mar-2024")));
	}

	@Test
	public void showsTheScientificFormat() throws Exception {
		// 12345.678 is 1.2345678 times 10 to the fourth, so two decimals round it to 1.23 and the
		// exponent shows as 04.
		assertEquals("1.23E04", new CellValueFormatter().buildFormatter(new SPSS_Format(FormatType.E, (short) 10, (byte) 2)).format(12345.678));
	}

	@Test
	public void showsFractionsOfASecondToTheFormatsDecimals() throws Exception {
		SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
		gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
		Date d = gmt.parse("1970-01-01 12:30:45.500");
		// Width 10 fits 12:30:45.5 exactly with one decimal, and width 11 fits 12:30:45.50 with
		// two.
		assertEquals("12:30:45.5", new CellValueFormatter().buildFormatter(new SPSS_Format(FormatType.TIME, (short) 10, (byte) 1)).format(d));
		assertEquals("12:30:45.50", new CellValueFormatter().buildFormatter(new SPSS_Format(FormatType.TIME, (short) 11, (byte) 2)).format(d));
	}

	/**
	 * Prints the day in GMT with a US locale, so the text does not depend on the machine's default
	 * zone.
	 */
	private static String day(Object date) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		f.setTimeZone(TimeZone.getTimeZone("GMT"));
		return f.format((Date) date);
	}
}
