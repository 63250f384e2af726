package com.qualara.shared.syntaxeditor.shared_objects;

/**
 * The syntax that a run sends: its text and the first and last editor lines it comes from (-1
 * where nothing is run).
 */
public class RunInfo
{
	private static final String HELP_SUBCOMMAND = "/HELP";

	private String mText;
	private final int mStartLineNum;
	private final int mEndLineNum;

	public RunInfo(String text, int startLineNum, int endLineNum)
	{
		// Null text becomes "", so appendHelpCommandToText can trim it without a null check.
		mText = text == null ? "" : text;
		mStartLineNum = startLineNum;
		mEndLineNum = endLineNum;
	}

	public String getText()
	{
		return mText;
	}

	public int getStartLineNum()
	{
		return mStartLineNum;
	}

	public int getEndLineNum()
	{
		return mEndLineNum;
	}

	/**
	 * Adds the /HELP subcommand to the command, before its ending period.
	 */
	public void appendHelpCommandToText()
	{
		// The text is trimmed first, so "A B. " becomes "A B /HELP." with the period kept last. An
		// empty text becomes " /HELP".
		String text = mText.trim();
		if (text.endsWith("."))
			mText = text.substring(0, text.length() - 1) + " " + HELP_SUBCOMMAND + ".";
		else
			mText = text + " " + HELP_SUBCOMMAND;
	}
}
