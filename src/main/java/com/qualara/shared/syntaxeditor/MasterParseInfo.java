package com.qualara.shared.syntaxeditor;

import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorEnums.AUTO_COMPLETE_LEVEL;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * What a parse of command blocks found: the lines parsed, the command at the start of each block,
 * the errors by line (those of the lines themselves, and the secondary ones of blocks left open
 * or closed without opening), the nesting level of each line, and where auto-completion stands.
 */
class MasterParseInfo
{
	/**
	 * Sorted and duplicate-free, so the iterator gives each parsed line once, in ascending order.
	 */
	private final TreeSet<Integer> mParsedLines = new TreeSet<Integer>();
	private final HashMap<Integer, CommandParseInfo> mCommandNameMap = new HashMap<Integer, CommandParseInfo>();
	/**
	 * Sorted by line, so doesBlockHaveError can take a range of lines.
	 */
	private final TreeMap<Integer, LineErrorInfo> mErrors = new TreeMap<Integer, LineErrorInfo>();
	private final TreeMap<Integer, Integer> mLevels = new TreeMap<Integer, Integer>();
	private final HashMap<Integer, Boolean> mStartLevels = new HashMap<Integer, Boolean>();
	private final AutoCompleteInfo mAutoCompleteInfo = new AutoCompleteInfo();

	void addParsedLine(int lineNum)
	{
		mParsedLines.add(lineNum);
	}

	Iterator<Integer> getParsedLinesIterator()
	{
		return mParsedLines.iterator();
	}

	void addCommandBlock(int lineNum, CommandParseInfo info)
	{
		// One command per line; a later block on the same line replaces the earlier one.
		mCommandNameMap.put(lineNum, info);
	}

	HashMap<Integer, CommandParseInfo> getCommandNameMap()
	{
		return mCommandNameMap;
	}

	private void addError(int lineNum, int startOffset, int endOffset, String errorMsg, boolean secondary)
	{
		LineErrorInfo info = mErrors.get(lineNum);
		// Created on a line's first error, so a line with no errors has no entry.
		if (info == null)
		{
			info = new LineErrorInfo();
			mErrors.put(lineNum, info);
		}
		info.addError(startOffset, endOffset, errorMsg, secondary);
	}

	/** An error of the line itself (offsets within the line). */
	void addError(int lineNum, int startOffset, int endOffset, String errorMsg)
	{
		addError(lineNum, startOffset, endOffset, errorMsg, false);
	}

	/** A secondary error: a block left open, or closed without being opened. */
	void addLoopError(int lineNum, int startOffset, int endOffset, String errorMsg)
	{
		addError(lineNum, startOffset, endOffset, errorMsg, true);
	}

	Set<Integer> getErrorKeySet()
	{
		return mErrors.keySet();
	}

	LineErrorInfo getErrorLineInfo(Integer lineNum)
	{
		return mErrors.get(lineNum);
	}

	/** Whether an error was found on a line of the block. */
	boolean doesBlockHaveError(SyntaxBlock block)
	{
		return !mErrors.subMap(block.getStartLine(), true, block.getEndLine(), true).isEmpty();
	}

	/**
	 * The nesting level of a line; levelForItem tells a line inside a block from a line that
	 * opens, continues or closes it (its start level).
	 */
	void setLevel(int lineNum, int level, boolean levelForItem)
	{
		mLevels.put(lineNum, level);
		// Stored inverted: true marks a start level, that is, levelForItem was false.
		mStartLevels.put(lineNum, !levelForItem);
	}

	Set<Integer> getLevelKeySet()
	{
		return mLevels.keySet();
	}

	int getLevel(Integer lineNum)
	{
		Integer level = mLevels.get(lineNum);
		// A line with no level set counts as level 0.
		return (level == null) ? 0 : level;
	}

	boolean isStartLevel(Integer lineNum)
	{
		// A line with no level set is not a start level.
		return Boolean.TRUE.equals(mStartLevels.get(lineNum));
	}

	AutoCompleteInfo getAutoCompleteInfo()
	{
		return mAutoCompleteInfo;
	}

	/** The caret is on the command name being typed. */
	void setAutoCompleteCommandName()
	{
		mAutoCompleteInfo.setAutoCompleteLevel(AUTO_COMPLETE_LEVEL.command);
	}
}
