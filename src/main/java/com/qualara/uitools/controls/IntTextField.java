package com.qualara.uitools.controls;

import java.text.MessageFormat;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

import com.qualara.uitools.res.UIToolResUtil;

/**
 * Field for a whole number from min to max. When the field is left with a number out of range,
 * a warning tells the range and the field keeps the focus. An empty field is left alone.
 */
public class IntTextField extends SPSSTextField
{
	private static final long serialVersionUID = 1L;

	/**
	 * The bounds are kept as long so they compare directly with the value parsed as a long.
	 */
	private final long mMin;
	private final long mMax;

	public IntTextField()
	{
		// The defaults span the whole int range.
		this(Integer.MIN_VALUE, Integer.MAX_VALUE, false);
	}

	/**
	 * @param noNegative whether the minus sign is refused
	 */
	public IntTextField(int min, int max, boolean noNegative)
	{
		super();
		mMin = min;
		mMax = max;
		setDocument(new IntDocument(noNegative));
		setInputVerifier(new InputVerifier()
		{
			public boolean verify(JComponent input)
			{
				return getRangeError() == null;
			}

			public boolean shouldYieldFocus(JComponent input)
			{
				String error = getRangeError();
				if (error == null)
					return true;
				showWarningDialog(IntTextField.this, error, UIToolResUtil.getString("IDS_WARNING_TITLE"));
				selectAll();
				return false;
			}
		});
	}

	/**
	 * The warning for the field's value, or null where it is empty or in range.
	 */
	String getRangeError()
	{
		String text = getUnformattedText();
		// A lone minus is still being typed, so it is let pass.
		if (text == null || text.length() == 0 || text.equals("-") || !isEnabled())
			return null;
		long value;
		try
		{
			value = Long.parseLong(text);
		}
		catch (NumberFormatException e)
		{
			// Text too long for a long counts as the far end of its sign, so it fails the range
			// check. For example, "-99999999999999999999" is taken as Long.MIN_VALUE.
			value = text.startsWith("-") ? Long.MIN_VALUE : Long.MAX_VALUE;
		}
		if (value < mMin)
			return MessageFormat.format(UIToolResUtil.getString("ERR_WARNING_MSG_GREATER_EQUAL"), String.valueOf(mMin));
		if (value > mMax)
			return MessageFormat.format(UIToolResUtil.getString("ERR_WARNING_MSG_LESS_EQUAL"), String.valueOf(mMax));
		return null;
	}
}
