package com.qualara.shared.syntaxeditor;

import com.qualara.shared.syntaxeditor.shared_objects.BookmarkInfo;

import javax.swing.text.Document;

/**
 * The state the syntax editor keeps on the view of each line: bookmark, breakpoint, highlight,
 * the line's place in its command block and its nesting level, folding, errors, the command
 * found on it and column editing.
 */
interface ViewInterface
{
	/**
	 * The line's span of offsets in the document.
	 */
	int getStartOffset();

	int getEndOffset();

	void clearBookMark();

	boolean hasBookmark();

	/** The line's bookmark number; -1 for none. */
	int getBookmarkNum();

	BookmarkInfo getBookmarkInfo();

	void setBookmarkID(int num);

	void setBookmarkInfo(BookmarkInfo info);

	void setHighlighted(boolean highlighted);

	boolean hasBeenHighlighted();

	void setType(SyntaxHighlightDocument.LINE_TYPE type);

	SyntaxHighlightDocument.LINE_TYPE getLineType();

	void clearLineType();

	void setBlockID(double blockID);

	double getBlockID();

	/**
	 * Whether the block starting on the line is folded.
	 */
	boolean isCollpased();

	void removeCollapsed();

	void setBreakpoint(boolean value);

	void toggleBreakpoint();

	boolean hasBreakPoint();

	void clearBreakpoint();

	/** Folds the block that starts on the line: the text shown for it and its number of lines. */
	void collapse(String collapsedText, int blockLength);

	int getNumLinesCollapsed();

	String getCollapsedText();

	void clearErrors();

	/**
	 * Drops only the secondary errors of the line.
	 */
	void clearSecondaryErrors();

	void setLineErrorInfo(LineErrorInfo info);

	void addErrors(LineErrorInfo info);

	LineErrorInfo getLineErrorInfo();

	String getCommandName();

	/**
	 * Null while no command was found on the line.
	 */
	String getCommandID();

	boolean hasError();

	boolean hasNormalErrors();

	void setLevel(int level);

	int getLevel();

	void setStartLevel(boolean value);

	boolean isStartLevel();

	CommandParseInfo getCommandParseInfo();

	boolean isCommentCommand();

	void setCommandParseInfo(CommandParseInfo info);

	/** The line's text in the document. */
	String getText(Document doc);

	void setColumnEditing(boolean value);

	boolean isColumnEditingLine();
}
