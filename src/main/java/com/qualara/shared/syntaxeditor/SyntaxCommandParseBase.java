package com.qualara.shared.syntaxeditor;

/**
 * What the parse found of a name (of a command, subcommand or keyword) on a line: the words it
 * was matched with, and where it stands in the document (start offset and length).
 */
abstract class SyntaxCommandParseBase
{
	private final String[] mMasterCmdParts;
	/**
	 * Offset and length are 0 until setInfo is called.
	 */
	private int mStartDocOffset;
	private int mLength;

	SyntaxCommandParseBase(String[] masterCmdParts)
	{
		mMasterCmdParts = masterCmdParts;
	}

	/** The words of the name as matched. */
	String[] getMasterCmdParts()
	{
		return mMasterCmdParts;
	}

	/** Where the name stands: its start offset in the document and its length. */
	void setInfo(int startDocOffset, int length)
	{
		mStartDocOffset = startDocOffset;
		mLength = length;
	}

	int getStartDocOffset()
	{
		return mStartDocOffset;
	}

	int getLength()
	{
		return mLength;
	}

	int getEndDocOffset()
	{
		// The end is one past the name: start 10 and length 4 give 14.
		return mStartDocOffset + mLength;
	}
}
