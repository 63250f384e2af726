package com.qualara.shared.syntaxeditor;

/**
 * Text helpers of the syntax editor: blanks, indentation and the terminating period.
 */
class TextHelper
{
	/** A line's text after indenting or outdenting, and the blanks added (negative: removed). */
	static class IndentInfo
	{
		String text;
		int spacesAdded;

		IndentInfo(String text, int spacesAdded)
		{
			this.text = text;
			this.spacesAdded = spacesAdded;
		}
	}

	/** Blanks: white space and the no-break space. */
	static boolean isBlankSpaceChar(char c)
	{
		// Character.isWhitespace does not count the no-break space, so it is added.
		return Character.isWhitespace(c) || c == '\u00A0';
	}

	/** The blanks a tab of the given size inserts. */
	static String getTabString(int size)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < size; i++)
			sb.append(' ');
		return sb.toString();
	}

	/** The text without the period that ends it (blanks after it are dropped with it). */
	static String trimTrailingDot(String text)
	{
		String s = stripEnd(text);
		// "X. " gives "X" and "X . " gives "X ". Text without a final period is returned
		// unchanged, trailing blanks included.
		return s.endsWith(".") ? s.substring(0, s.length() - 1) : text;
	}

	private static String stripEnd(String text)
	{
		return text.substring(0, text.length() - getNumEmptyCharsAtEnd(text));
	}

	static int getNumEmptyCharsAtStart(String text)
	{
		int n = 0;
		while (n < text.length() && isBlankSpaceChar(text.charAt(n)))
			n++;
		return n;
	}

	static int getNumEmptyCharsAtEnd(String text)
	{
		int n = 0;
		// Counts from the end. An all-blank text counts its whole length, so stripEnd gives "".
		while (n < text.length() && isBlankSpaceChar(text.charAt(text.length() - 1 - n)))
			n++;
		return n;
	}

	/**
	 * Indents a line by one step (the indent size in blanks), or outdents it by up to one step
	 * of its leading blanks.
	 */
	static IndentInfo doIndent(String lineText, boolean doOutdent, int indentSize)
	{
		// Indenting always adds a full step. Outdenting removes what leading blanks there are, up
		// to a step: "  x" with size 4 loses 2 and reports -2.
		if (!doOutdent)
			return new IndentInfo(getTabString(indentSize) + lineText, indentSize);
		int blanks = getNumEmptyCharsAtStart(lineText);
		int removed = Math.min(blanks, indentSize);
		return new IndentInfo(lineText.substring(removed), -removed);
	}

	/**
	 * A line indented for its nesting level: its leading blanks replaced by level steps of the
	 * indent size; an empty line stays empty.
	 */
	static String indentBasedOnLevel(String lineText, int level, SyntaxHighlightDocument.LINE_TYPE lineType, int indentSize)
	{
		// A tab or no-break space counts as one blank here.
		String text = lineText.substring(getNumEmptyCharsAtStart(lineText));
		if (text.length() == 0 || lineType == SyntaxHighlightDocument.LINE_TYPE.EMPTY_VIEW)
			return text;
		// A negative level counts as 0. Level 2 with size 4 gives 8 blanks before the text.
		return getTabString(Math.max(level, 0) * indentSize) + text;
	}
}
