package com.qualara.uitools.controls;

import java.text.MessageFormat;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

import com.qualara.uitools.res.UIToolResUtil;

/**
 * Field for a number within a range. NaN leaves a bound open; each bound is included unless set
 * otherwise. When the field is left with a number out of range (or text that is not a number), a
 * warning tells the range and the field keeps the focus. An empty field is left alone.
 */
public class FloatTextField extends SPSSTextField
{
	private static final long serialVersionUID = 1L;

	private final double mMin;
	private final double mMax;
	private boolean mIncludeMin = true;
	private boolean mIncludeMax = true;

	public FloatTextField()
	{
		// NaN bounds leave the range open at both ends; -1 sets no limit on decimals.
		this(Double.NaN, Double.NaN, -1, false);
	}

	/**
	 * @param min the lowest value; NaN for none
	 * @param max the highest value; NaN for none
	 * @param decimals the most digits after the decimal separator
	 * @param noNegative whether the minus sign is refused
	 */
	public FloatTextField(double min, double max, int decimals, boolean noNegative)
	{
		super();
		mMin = min;
		mMax = max;
		// The document filters what is typed; the verifier checks the range when the field is
		// left.
		setDocument(new FloatDocument(decimals, noNegative));
		setInputVerifier(new InputVerifier()
		{
			public boolean verify(JComponent input)
			{
				// This has no side effects; the warning is shown only in shouldYieldFocus.
				return getRangeError() == null;
			}

			public boolean shouldYieldFocus(JComponent input)
			{
				String error = getRangeError();
				if (error == null)
					return true;
				showWarningDialog(FloatTextField.this, error, UIToolResUtil.getString("IDS_WARNING_TITLE"));
				// The text is selected so the user can retype the value at once.
				selectAll();
				return false;
			}
		});
	}

	public void setIncludeMinRange(boolean include)
	{
		mIncludeMin = include;
	}

	public void setIncludeMaxRange(boolean include)
	{
		mIncludeMax = include;
	}

	/**
	 * Sets whether the lowest and the highest value themselves are allowed.
	 */
	public void setAllowMinMax(boolean allowMin, boolean allowMax)
	{
		mIncludeMin = allowMin;
		mIncludeMax = allowMax;
	}

	/**
	 * The warning for the field's value, or null where it is empty or in range.
	 */
	String getRangeError()
	{
		String text = getUnformattedText();
		// A disabled field never holds the focus back.
		if (text == null || text.length() == 0 || !isEnabled())
			return null;
		double value;
		try
		{
			// Unfinished forms the document lets through, such as "-" or "1e", fail here and get
			// the not-a-number warning.
			value = Double.parseDouble(text);
		}
		catch (NumberFormatException e)
		{
			return UIToolResUtil.getString("ERR_WARNING_MSG_NOT_NUMBER");
		}
		// With min 0 included, 0 passes; with min 0 excluded, 0 is refused.
		if (!Double.isNaN(mMin) && (mIncludeMin ? value < mMin : value <= mMin))
			return MessageFormat.format(UIToolResUtil.getString(mIncludeMin ? "ERR_WARNING_MSG_GREATER_EQUAL" : "ERR_WARNING_MSG_GREATER_THAN"),
				UIToolResUtil.addLocale(Double.toString(mMin)));
		if (!Double.isNaN(mMax) && (mIncludeMax ? value > mMax : value >= mMax))
			return MessageFormat.format(UIToolResUtil.getString(mIncludeMax ? "ERR_WARNING_MSG_LESS_EQUAL" : "ERR_WARNING_MSG_LESS_THAN"),
				UIToolResUtil.addLocale(Double.toString(mMax)));
		return null;
	}
}
