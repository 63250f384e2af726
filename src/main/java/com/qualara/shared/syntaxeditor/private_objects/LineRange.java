package com.qualara.shared.syntaxeditor.private_objects;

/**
 * A range of editor lines, first to last.
 */
public class LineRange
{
	private final int mStartLine;
	private final int mEndLine;

	/**
	 * Both lines are kept as given, with no check of their order.
	 */
	public LineRange(int startLine, int endLine)
	{
		mStartLine = startLine;
		mEndLine = endLine;
	}

	public int getStartLine()
	{
		return mStartLine;
	}

	public int getEndLine()
	{
		return mEndLine;
	}
}
