package com.qualara.shared.syntaxeditor;

/**
 * A command block of the document: the lines of one command (first and last line) and its span
 * of document offsets.
 */
public class SyntaxBlock
{
	/**
	 * The offsets change as text before the block changes. The lines are fixed for the block's
	 * life.
	 */
	private int mStartDocOffset;
	private int mEndDocOffset;
	private final int mStartLine;
	private final int mEndLine;

	public SyntaxBlock(int startDocOffset, int endDocOffset, int startLine, int endLine)
	{
		mStartDocOffset = startDocOffset;
		mEndDocOffset = endDocOffset;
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

	public int getStartDocOffset()
	{
		return mStartDocOffset;
	}

	public int getEndDocOffset()
	{
		return mEndDocOffset;
	}

	public int getNumLines()
	{
		return mEndLine - mStartLine + 1;
	}

	/** Moves the block's span of offsets (after the text before it changed). */
	void updateStartEndPos(int startDocOffset, int endDocOffset)
	{
		mStartDocOffset = startDocOffset;
		mEndDocOffset = endDocOffset;
	}

	public boolean containsLineNumber(int lineNum)
	{
		// The first and last lines both belong to the block.
		return lineNum >= mStartLine && lineNum <= mEndLine;
	}
}
