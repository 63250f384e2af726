/*
 * Holds one line view's editor state in plain fields, each changed only through its setter or
 * clear method. A few getters derive their answer rather than return a field: the bookmark number
 * falls back to -1, folding is judged by whether collapsed text is set, and the command name and
 * id are read from the parse info. Error state merges into one LineErrorInfo, created on first use
 * and dropped when emptied.
 */
package com.qualara.shared.syntaxeditor;

import com.qualara.shared.syntaxeditor.shared_objects.BookmarkInfo;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Holds the state of a line's view for the views that implement ViewInterface.
 */
class SyntaxViewHelper
{
	private BookmarkInfo mBookmarkInfo;
	private boolean mHighlighted = false;
	private SyntaxHighlightDocument.LINE_TYPE mLineType;
	/**
	 * -1 until a block id is set.
	 */
	private double mBlockID = -1;
	private boolean mBreakpoint = false;
	private String mCollapsedText;
	private int mNumLinesCollapsed = 0;
	private LineErrorInfo mLineErrorInfo;
	/**
	 * -1 until a level is set.
	 */
	private int mLevel = -1;
	private boolean mStartLevel = false;
	private CommandParseInfo mCommandParseInfo;
	private boolean mColumnEditing = false;

	void clearBookMark()
	{
		mBookmarkInfo = null;
	}

	boolean hasBookmark()
	{
		return mBookmarkInfo != null;
	}

	int getBookmarkNum()
	{
		return (mBookmarkInfo == null) ? -1 : mBookmarkInfo.getBookmarkID();
	}

	BookmarkInfo getBookmarkInfo()
	{
		return mBookmarkInfo;
	}

	/**
	 * Keeps the current bookmark's name and replaces only its number, so a bookmark named "intro"
	 * numbered 2 becomes "intro" numbered 5 after setBookmarkID(5). With no bookmark, or one
	 * without a name, a bookmark holding only the number is made.
	 */
	void setBookmarkID(int num)
	{
		String name = (mBookmarkInfo == null) ? null : mBookmarkInfo.getBookMarkName();
		mBookmarkInfo = (name == null) ? new BookmarkInfo(num) : new BookmarkInfo(name, num);
	}

	void setBookmarkInfo(BookmarkInfo info)
	{
		mBookmarkInfo = info;
	}

	void setHighlighted(boolean highlighted)
	{
		mHighlighted = highlighted;
	}

	boolean hasBeenHighlighted()
	{
		return mHighlighted;
	}

	void setType(SyntaxHighlightDocument.LINE_TYPE type)
	{
		mLineType = type;
	}

	SyntaxHighlightDocument.LINE_TYPE getLineType()
	{
		return mLineType;
	}

	void clearLineType()
	{
		mLineType = null;
	}

	void setBlockID(double blockID)
	{
		mBlockID = blockID;
	}

	double getBlockID()
	{
		return mBlockID;
	}

	/**
	 * Folding rests on the collapsed text alone, so collapse(null, 4) still reads as unfolded even
	 * though the line count is stored.
	 */
	boolean isCollpased()
	{
		return mCollapsedText != null;
	}

	void removeCollapsed()
	{
		mCollapsedText = null;
		mNumLinesCollapsed = 0;
	}

	void setBreakpoint(boolean value)
	{
		mBreakpoint = value;
	}

	void toggleBreakpoint()
	{
		mBreakpoint = !mBreakpoint;
	}

	boolean hasBreakPoint()
	{
		return mBreakpoint;
	}

	void clearBreakpoint()
	{
		mBreakpoint = false;
	}

	void collapse(String collapsedText, int blockLength)
	{
		mCollapsedText = collapsedText;
		mNumLinesCollapsed = blockLength;
	}

	int getNumLinesCollapsed()
	{
		return mNumLinesCollapsed;
	}

	String getCollapsedText()
	{
		return mCollapsedText;
	}

	void clearErrors()
	{
		mLineErrorInfo = null;
	}

	/**
	 * Dropping an emptied info makes getLineErrorInfo return null again, as if the line never had
	 * errors.
	 */
	void clearSecondaryErrors()
	{
		if (mLineErrorInfo != null)
		{
			mLineErrorInfo.clearSecondaryErrors();
			if (mLineErrorInfo.isEmpty())
				mLineErrorInfo = null;
		}
	}

	void setLineErrorInfo(LineErrorInfo info)
	{
		mLineErrorInfo = info;
	}

	/**
	 * Creates an empty info first, so errors can be merged into a line that had none.
	 */
	void addErrors(LineErrorInfo info)
	{
		if (mLineErrorInfo == null)
			mLineErrorInfo = new LineErrorInfo();
		mLineErrorInfo.addErrors(info);
	}

	LineErrorInfo getLineErrorInfo()
	{
		return mLineErrorInfo;
	}

	/**
	 * Null when no command was parsed on this line; getCommandID below works the same way.
	 */
	String getCommandName()
	{
		return (mCommandParseInfo == null) ? null : mCommandParseInfo.getCommandText();
	}

	String getCommandID()
	{
		return (mCommandParseInfo == null) ? null : mCommandParseInfo.getCommandID();
	}

	/**
	 * An info that exists but holds no errors counts as no error.
	 */
	boolean hasError()
	{
		return mLineErrorInfo != null && !mLineErrorInfo.isEmpty();
	}

	boolean hasNormalErrors()
	{
		return mLineErrorInfo != null && mLineErrorInfo.hasNormalErrors();
	}

	void setLevel(int level)
	{
		mLevel = level;
	}

	int getLevel()
	{
		return mLevel;
	}

	void setStartLevel(boolean value)
	{
		mStartLevel = value;
	}

	boolean isStartLevel()
	{
		return mStartLevel;
	}

	CommandParseInfo getCommandParseInfo()
	{
		return mCommandParseInfo;
	}

	boolean isCommentCommand()
	{
		return mCommandParseInfo != null && mCommandParseInfo.isCommentCommand();
	}

	void setCommandParseInfo(CommandParseInfo info)
	{
		mCommandParseInfo = info;
	}

	/** The text of the view's line as the document holds it, with its line end. */
	String getText(Document doc, SyntaxParagraphView view)
	{
		// The length runs from start to end offset, so the line end is included. A bad offset
		// gives an empty string rather than throwing.
		try
		{
			return doc.getText(view.getStartOffset(), view.getEndOffset() - view.getStartOffset());
		}
		catch (BadLocationException e)
		{
			return "";
		}
	}

	void setColumnEditing(boolean value)
	{
		mColumnEditing = value;
	}

	boolean getColumnEditing()
	{
		return mColumnEditing;
	}
}
