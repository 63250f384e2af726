package com.qualara.shared.syntaxeditor;

import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorEnums.AUTO_COMPLETE_LEVEL;

/**
 * Where auto-completion stands at the caret: the text typed so far of the item and where it
 * starts, the command, subcommand and keyword around it, and so what kind of item it is (a
 * command name; a subcommand or keyword of the command; a value of the keyword).
 */
public class AutoCompleteInfo
{
	/**
	 * Never null, since the setter turns null into "", so callers can take its length.
	 */
	private String mPartialText = "";
	/**
	 * -1 until setPartialTextInfo is called.
	 */
	private int mStartDocOffset = -1;
	private AUTO_COMPLETE_LEVEL mLevel = null;
	private String mCommandID;
	private String mSubCommandID;
	private String mParameterID;
	private boolean mDoCursorAllForType = false;
	private boolean mFirstSubCommandFound = false;

	/** The text typed so far and the document offset it starts at. */
	void setPartialTextInfo(String partialText, int startDocOffset)
	{
		mPartialText = (partialText == null) ? "" : partialText;
		mStartDocOffset = startDocOffset;
	}

	public String getPartialText()
	{
		return mPartialText;
	}

	public int getStartDocOffset()
	{
		return mStartDocOffset;
	}

	void setAutoCompleteLevel(AUTO_COMPLETE_LEVEL level)
	{
		mLevel = level;
	}

	/**
	 * The kind of item at the caret: as set, else a value after a keyword, a keyword after a
	 * subcommand, a subcommand in a command, else nothing known.
	 */
	public AUTO_COMPLETE_LEVEL getAutoCompleteLevel()
	{
		// A level that was set wins over the one the IDs imply; setting null brings the derived
		// level back.
		if (mLevel != null)
			return mLevel;
		// The most specific ID is checked first, keyword before subcommand before command, so this
		// order matters.
		if (mParameterID != null)
			return AUTO_COMPLETE_LEVEL.value;
		if (mSubCommandID != null)
			return AUTO_COMPLETE_LEVEL.parameter;
		// Within a command, a subcommand found gives the subcommand level, else the keyword level.
		if (mCommandID != null)
			return mFirstSubCommandFound ? AUTO_COMPLETE_LEVEL.subcommand : AUTO_COMPLETE_LEVEL.parameter;
		return AUTO_COMPLETE_LEVEL.undefined;
	}

	void setCommandID(String commandID)
	{
		mCommandID = commandID;
	}

	public String getCommandID()
	{
		return mCommandID;
	}

	void setSubCommandID(String subCommandID)
	{
		mSubCommandID = subCommandID;
	}

	public String getSubCommandID()
	{
		return mSubCommandID;
	}

	void setParameterID(String parameterID)
	{
		mParameterID = parameterID;
	}

	public String getParameterID()
	{
		return mParameterID;
	}

	/** Whether every item of the kind is offered (the caret is at a blank, nothing typed). */
	boolean isDoCursorAllForType()
	{
		return mDoCursorAllForType;
	}

	void setDoCursorAllForType(boolean all)
	{
		mDoCursorAllForType = all;
	}

	boolean isFirstSubCommandFound()
	{
		return mFirstSubCommandFound;
	}

	void setFirstSubCommandFound(boolean found)
	{
		mFirstSubCommandFound = found;
	}
}
