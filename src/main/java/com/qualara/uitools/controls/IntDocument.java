/*
 * Filters typed or pasted text of a whole number field, letting a string in only when every
 * character of it passes.
 */
package com.qualara.uitools.controls;

import java.text.DecimalFormatSymbols;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import com.qualara.uitools.res.UIToolResUtil;

/**
 * Document of a whole number field: takes digits and, unless negatives are refused, a leading
 * minus sign.
 */
public class IntDocument extends PlainDocument
{
	private static final long serialVersionUID = 1L;

	private final boolean mNoNegative;

	public IntDocument()
	{
		this(false);
	}

	public IntDocument(boolean noNegative)
	{
		mNoNegative = noNegative;
	}

	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
	{
		if (str == null)
			return;
		char minus = new DecimalFormatSymbols(UIToolResUtil.getSPSSLocale()).getMinusSign();
		for (int i = 0; i < str.length(); i++)
		{
			char c = str.charAt(i);
			// Leading means the character lands at offset 0, so "-5" inserted at offset 0 passes,
			// while "5-" fails at its second character.
			boolean leading = offs + i == 0;
			// One bad character drops the whole insert, so none of the string goes in.
			if (!Character.isDigit(c) && !((c == '-' || c == minus) && leading && !mNoNegative))
				return;
		}
		super.insertString(offs, str, a);
	}
}
