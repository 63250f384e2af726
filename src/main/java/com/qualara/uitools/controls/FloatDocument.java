package com.qualara.uitools.controls;

import java.text.DecimalFormatSymbols;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import com.qualara.uitools.res.UIToolResUtil;

/**
 * Document of a number field: takes only text that can start or make a number in the SPSS
 * locale (digits, one decimal separator, a leading minus sign unless negatives are refused, an
 * exponent), with at most the given number of decimals.
 */
public class FloatDocument extends PlainDocument
{
	private static final long serialVersionUID = 1L;

	private final int mDecimals;
	private final boolean mNoNegative;

	public FloatDocument()
	{
		this(-1, false);
	}

	/**
	 * @param decimals the most digits after the decimal separator; negative for no limit
	 * @param noNegative whether the minus sign is refused
	 */
	public FloatDocument(int decimals, boolean noNegative)
	{
		mDecimals = decimals;
		mNoNegative = noNegative;
	}

	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
	{
		if (str == null)
			return;
		String current = getText(0, getLength());
		// The whole text after the insertion is checked, so a paste in the middle is judged in
		// context: inserting "." into "1.5" gives "1..5", which is refused.
		String result = current.substring(0, offs) + str + current.substring(offs);
		if (isPartialNumber(result))
			super.insertString(offs, str, a);
	}

	/**
	 * Whether text is a number or the start of one.
	 */
	boolean isPartialNumber(String text)
	{
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(UIToolResUtil.getSPSSLocale());
		char decimal = symbols.getDecimalSeparator();
		char minus = symbols.getMinusSign();
		boolean seenDecimal = false, seenExponent = false;
		int decimals = 0;
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			// A sign is taken after the first character only when it follows an exponent, as in
			// "1e-5".
			boolean afterExponent = i > 0 && (text.charAt(i - 1) == 'E' || text.charAt(i - 1) == 'e');
			if (Character.isDigit(c))
			{
				// Only decimals before the exponent count. With mDecimals 2, "1.25" passes and
				// "1.256" is refused. A negative mDecimals sets no limit.
				if (seenDecimal && !seenExponent && ++decimals > mDecimals && mDecimals >= 0)
					return false;
			}
			else if (c == decimal && !seenDecimal && !seenExponent)
				seenDecimal = true;
			else if ((c == minus || c == '-') && (i == 0 ? !mNoNegative : afterExponent))
				continue;
			else if (c == '+' && afterExponent)
				continue;
			else if ((c == 'E' || c == 'e') && !seenExponent && i > 0)
				seenExponent = true;
			else
				return false;
		}
		// Unfinished forms such as "-", "1." or "1e" pass, since they can still grow into a
		// number.
		return true;
	}
}
