/*
 * Formats and parses numbers from the locale's default DecimalFormat pattern, but format builds
 * its own output from BigDecimal instead of using the inherited formatting. It applies the
 * multiplier and rounds HALF_UP to the maximum fraction digits. It then swaps in the locale's
 * decimal separator, strips zeros, inserts grouping, and adds the prefix and suffix, in that
 * order, reading separators from the cached mSymbols. In restricted mode, negative or fractional
 * values are written with Double.toString, and parseObject returns null for text that contains a
 * minus or a dot. parse accepts only input it consumes in full, and it retries with a plain space
 * when grouping uses a no-break space.
 */
package com.qualara.shared.core_tools.format;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

public class GeneralNumberFormat extends DecimalFormat
{
	private static final long serialVersionUID = 262144001L;

	/**
	 * getDecimalFormatSymbols returns a copy, so this cache is refreshed whenever the symbols are
	 * set.
	 */
	private DecimalFormatSymbols mSymbols;
	/**
	 * When false (the default), format drops the zero before the separator for values strictly
	 * between -1 and 1, e.g. 0.5 gives .5 and -0.5 gives -.5.
	 */
	private boolean              mLeadZero;
	private boolean              mIsRestricted;

	public GeneralNumberFormat(Locale locale, boolean isRestricted)
	{
		// The cast assumes the locale's default NumberFormat is a DecimalFormat.
		super(((DecimalFormat) NumberFormat.getInstance(locale)).toPattern(), new DecimalFormatSymbols(locale));
		mSymbols = getDecimalFormatSymbols();
		// Only the cached copy changes, so format writes plain spaces between groups while the
		// inherited parser still expects the no-break space.
		if (mSymbols.getGroupingSeparator() == (char) 160)
			mSymbols.setGroupingSeparator((char) 32);
		mIsRestricted = isRestricted;
	}

	public void setLeadZero(boolean flag)
	{
		mLeadZero = flag;
	}

	public GeneralNumberFormat(Locale locale)
	{
		this(locale, false);
	}

	@Override
	public void setDecimalFormatSymbols(DecimalFormatSymbols symbols)
	{
		super.setDecimalFormatSymbols(symbols);
		mSymbols = getDecimalFormatSymbols();
	}

	@Override
	public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos)
	{
		if (isInvalidRestrictedNumeric(number))
			toAppendTo.append(Double.toString(number));
		else
		{
			// BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1 instead of its
			// binary expansion; the multiplier, e.g. 100 for percent, is applied here.
			BigDecimal valueDecimal = BigDecimal.valueOf(number).multiply(BigDecimal.valueOf(getMultiplier()));

			// Gives -1, which skips rounding, only when the maximum is zero and the minimum
			// differs from it.
			int maxFractDigits = getMinimumFractionDigits() == getMaximumFractionDigits() || getMaximumFractionDigits() > 0 ? getMaximumFractionDigits() : -1;
			if (maxFractDigits > -1)
				if (number != 0 || getMinimumFractionDigits() == getMaximumFractionDigits())
					valueDecimal = valueDecimal.setScale(maxFractDigits, RoundingMode.HALF_UP);

			toAppendTo.append(valueDecimal.toPlainString());
			// toPlainString always uses '.', so in a comma locale 1.5 becomes 1,5.
			if (mSymbols.getDecimalSeparator() != '.')
			{
				int decimalPointIndex = toAppendTo.indexOf(".");
				if (decimalPointIndex > -1)
					toAppendTo.setCharAt(decimalPointIndex, mSymbols.getDecimalSeparator());
			}

			double scaled = number * getMultiplier();
			if (mLeadZero == false && ((scaled < 1 && scaled > 0) || (scaled > -1 && scaled < 0) || (scaled == 0 && maxFractDigits > 0)))
				stripLeadingZeros(toAppendTo);

			stripTrailingZeros(toAppendTo);

			if (isGroupingUsed())
			{
				if (valueDecimal.doubleValue() >= 0)
					addGrouping(toAppendTo);
				else
				{
					// The minus sign comes off before grouping; otherwise -123456 would become
					// -,123,456 instead of -123,456.
					if (toAppendTo.indexOf("-") == 0)
					{
						toAppendTo.delete(0, 1);
						addGrouping(toAppendTo);
						toAppendTo.insert(0, "-");
					}
					else
						addGrouping(toAppendTo);
				}
			}
			else
			{	//lead with zeros if the min int digits test require it
				// Zero padding applies only without grouping and with no fraction digits; e.g. a
				// minimum of 3 turns 7 into 007.
				if (getMaximumFractionDigits() == 0)
					while (getMinimumIntegerDigits() > toAppendTo.length())
						toAppendTo.insert(0, "0");
			}

			if (getPositivePrefix().length() > 0 || getPositiveSuffix().length() > 0 || getNegativePrefix().length() > 0 || getNegativeSuffix().length() > 0)
			{
				if (valueDecimal.doubleValue() >= 0)
				{
					toAppendTo.insert(0, getPositivePrefix());
					toAppendTo.append(getPositiveSuffix());
				}
				else
				{
					// The minus sign at index 0 is replaced by the negative prefix.
					if (getNegativePrefix().length() > 0)
						toAppendTo.replace(0, 1, getNegativePrefix());
					toAppendTo.append(getNegativeSuffix());
				}
			}

			// The field position spans the whole buffer, not one field.
			pos.setBeginIndex(0);
			pos.setEndIndex(toAppendTo.length());
		}
		return toAppendTo;
	}

	/**
	 * Removes the first zero only when it sits right before the separator, so 0.05 gives .05 and
	 * 10.5 stays unchanged.
	 */
	private void stripLeadingZeros(StringBuffer toAppendTo)
	{
		int point = toAppendTo.indexOf(mSymbols.getDecimalSeparator() + "");
		int grouping = toAppendTo.indexOf("0");

		if (point != -1 && grouping != -1 && point > grouping && (point - grouping) == 1) //remove the zero directly before the decimal separator
			toAppendTo.deleteCharAt(grouping);
	}

	/**
	 * Keeps at least the minimum fraction digits: with min 1 and max 3, 2.500 gives 2.5; with min
	 * 0, 2.000 gives 2, and the bare separator is removed too.
	 */
	private void stripTrailingZeros(StringBuffer toAppendTo)
	{
		if (toAppendTo.indexOf("E+") > -1 || toAppendTo.indexOf("E-") > -1)
			return;

		int len = toAppendTo.length();
		int point = toAppendTo.indexOf(mSymbols.getDecimalSeparator() + "");
		int max = getMaximumFractionDigits();
		int min = getMinimumFractionDigits();

		if(max != min || (min == 0 && max == 0))
		{
			if (len > 0 && point != -1)
			{
				int possMin = point + min;
				if (possMin < len)
				{
					for (int j = len-1; j > possMin && toAppendTo.charAt(j) == '0'; --j)
						toAppendTo = toAppendTo.deleteCharAt(j);

					if (toAppendTo.charAt(toAppendTo.length() - 1) == mSymbols.getDecimalSeparator())
						toAppendTo = toAppendTo.deleteCharAt(toAppendTo.length() - 1);

					// A buffer emptied by stripping, as from .0, gets a single 0.
					if (toAppendTo.length() == 0)
						toAppendTo.append("0");
				}
			}
		}
	}

	//Simple Round HALF_UP
	public static String formatUsingRoundHalfUp(double number, int maxFractDigits, boolean allowScientific)
	{
		// A negative maxFractDigits skips rounding; 2.345 with 2 digits gives 2.35, and 1e-7
		// unrounded prints 1.0E-7 in scientific form or 0.00000010 in plain form.
		String result = null;
		BigDecimal valueDecimal = BigDecimal.valueOf(number);
		if (maxFractDigits > -1)
			valueDecimal = valueDecimal.setScale(maxFractDigits, RoundingMode.HALF_UP);
		if (allowScientific)
			result = valueDecimal.toString();
		else
			result = valueDecimal.toPlainString();
		return result;
	}

	@Override
	public Object parseObject(String source) throws ParseException
	{
		Object result = null;
		if (true != isInvalidRestrictedNumeric(source))
		{
			// A leading plus is dropped; any other plus is read as an exponent sign, so 1.5+3
			// becomes 1.5E+3 and then 1.5E3.
			if (source.indexOf("+") == 0)
				source = source.substring(1);

			if (source.indexOf("+") > -1)
			{
				if (source.indexOf("E+") == -1)
					source = source.replace("+", "E+");
				int idx1=0;
				int idx2 = 2;
				source = source.replace("E+".subSequence(idx1, idx2), ("E".subSequence(idx1, idx1+1)));
			}
			// The multiplier is forced to 1 so parsed values are not divided by it, e.g. a percent
			// multiplier; finally restores it, and a ParseException yields null.
			int saveMultiplier = getMultiplier();
			try
			{
				setMultiplier(1);
				result = super.parseObject(source);
			}
			catch (ParseException e)
			{
				result = null;
			}
			finally
			{
				setMultiplier(saveMultiplier);
			}
		}
		return result;
	}

	/**
	 * Rejects negatives and values with a fractional part: 3.0 passes, while 3.5 and -2 do not.
	 */
	private boolean isInvalidRestrictedNumeric(double number)
	{
		boolean invalid = false;
		int isDouble = ((number % 1.0) == 0.0 ? 0 : 1);

		if (mIsRestricted)
		{
			if (number < 0 || isDouble != 0)
				invalid = true;
		}

		return invalid;
	}

	private boolean isInvalidRestrictedNumeric(String number)
	{
		boolean invalid = false;

		// Checks for literal '-' and '.' characters, not the locale's symbols.
		if (mIsRestricted)
		{
			int neg = number.indexOf("-");
			int dec = number.indexOf(".");
			if (dec != -1 || neg != -1)
				invalid = true;
		}

		return invalid;
	}

	/**
	 * Synchronized because it changes the grouping flag and symbols of this shared instance for
	 * the duration of the call; grouping is forced on so grouped input parses.
	 */
	@Override
	public synchronized Number parse(String text, ParsePosition pos)
	{
		Number result = null;
		boolean grouping = isGroupingUsed();
		try
		{
			setGroupingUsed(true);
			int start = pos.getIndex();
			result = super.parse(text, pos);
			// partial parses are rejected, so ensure the entire text was processed
			if (pos.getIndex() < text.length())
			{
				DecimalFormatSymbols parseSymbols = getDecimalFormatSymbols();
				Character character = parseSymbols.getGroupingSeparator();
				// Input typed with an ordinary space stops early under a no-break-space locale, so
				// parsing is retried from the same start with a plain space, then the symbol is
				// restored.
				if (Character.compare(character, (char) 160) == 0)
				{
					parseSymbols.setGroupingSeparator((char) 32);   //alternate space
					super.setDecimalFormatSymbols(parseSymbols);
					pos.setIndex(start);
					result = super.parse(text, pos);
					parseSymbols.setGroupingSeparator(character);   //reset
					super.setDecimalFormatSymbols(parseSymbols);
				}
				if (pos.getIndex() < text.length())	//full parse?
					result = null;
			}
		}
		finally
		{
			setGroupingUsed(grouping);
		}
		return result;
	}

	/**
	 * Walks left from the separator, or from the end, inserting a separator every group size; with
	 * a group size of 3, 1234567.5 gives 1,234,567.5, and the idx > 0 check keeps a separator from
	 * leading.
	 */
	private void addGrouping(StringBuffer toAppendTo)
	{
		int dec = toAppendTo.indexOf("" + mSymbols.getDecimalSeparator());
		if (dec == -1)
			dec = toAppendTo.length();
		if (dec > -1)
		{
			int idx = dec - getGroupingSize();
			while (idx > 0)
			{
				toAppendTo.insert(idx, mSymbols.getGroupingSeparator());
				idx = idx - getGroupingSize();
			}
		}
	}
}
