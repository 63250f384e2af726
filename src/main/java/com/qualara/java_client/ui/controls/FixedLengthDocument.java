package com.qualara.java_client.ui.controls;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document of a text field that takes at most a given number of characters; text beyond it is
 * cut off.
 */
public class FixedLengthDocument extends PlainDocument
{
	private static final long serialVersionUID = 1L;

	private final int mMaxLength;

	public FixedLengthDocument(int maxLength)
	{
		mMaxLength = maxLength;
	}

	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
	{
		if (str == null)
			return;
		// Room is counted from the document's whole length, wherever the insertion falls: with a
		// limit of 8 and 5 characters present, pasting "abcdef" inserts "abc".
		int room = mMaxLength - getLength();
		// Once the document is full, further input is dropped without notice.
		if (room <= 0)
			return;
		super.insertString(offs, str.length() > room ? str.substring(0, room) : str, a);
	}
}
