package com.qualara.shared.syntaxeditor;

import java.util.ArrayList;

/**
 * A command of the syntax: its id (its name without blanks), the names it may be written with
 * (each split in words), the text shown for it, its subcommands and keywords, whether its content
 * is free text (arbitrary, such as data lines), whether it must end with a closing command (END
 * DATA after BEGIN DATA) or opens a block that a closing command ends (DO IF ... END IF), and
 * whether it is licensed (supported).
 */
public class SyntaxCommand
{
	private final String mID;
	private final ArrayList<String[]> mCommandNameParts = new ArrayList<String[]>();
	private final String mDisplayText;
	private final boolean mArbitrary;
	private final boolean mEndCommandRequired;
	private final boolean mBlockEndRequired;
	private final ArrayList<String[]> mClosingCommandNameParts = new ArrayList<String[]>();
	private final ArrayList<SyntaxSubCommand> mSubCommands = new ArrayList<SyntaxSubCommand>();
	/**
	 * The keyword groups are unnamed subcommands, so they have no names to match.
	 */
	private final SyntaxSubCommand mSpecSubCommand = new SyntaxSubCommand("", false, false);
	private final SyntaxSubCommand mGlobalSubCommand = new SyntaxSubCommand("", false, false);
	/**
	 * Commands are supported until set otherwise.
	 */
	private boolean mSupported = true;

	/**
	 * @param name				The command's name (one or more words).
	 * @param displayText		The text shown for it; the name where null.
	 * @param arbitrary			Whether its content is free text.
	 * @param closingCommand	The command that ends it, or null.
	 * @param blockEndRequired	Whether it opens a block that the closing command ends.
	 */
	public SyntaxCommand(String name, String displayText, boolean arbitrary, String closingCommand, boolean blockEndRequired)
	{
		// The name is split on runs of blanks: " do   if " gives DO and IF. An empty name gives
		// one empty word.
		String[] parts = name.trim().split("\\s+");
		mCommandNameParts.add(parts);
		// The id joins the words and uppercases them: "do if" gives DOIF.
		mID = String.join("", parts).toUpperCase();
		// Without a display text, the words are shown joined by single blanks: " do   if " shows
		// as "do if".
		mDisplayText = (displayText == null || displayText.length() == 0) ? String.join(" ", parts) : displayText;
		mArbitrary = arbitrary;
		// A null or blank closing command leaves the command with no closing names.
		if (closingCommand != null && closingCommand.trim().length() > 0)
			mClosingCommandNameParts.add(closingCommand.trim().split("\\s+"));
		mBlockEndRequired = blockEndRequired;
		// The two flags are never both true. A block command (DO IF, block true) sets only the
		// block flag. A closing command without block (BEGIN DATA with END DATA) sets only the end
		// flag.
		mEndCommandRequired = !blockEndRequired && !mClosingCommandNameParts.isEmpty();
	}

	public String getID()
	{
		return mID;
	}

	void addAlias(String name)
	{
		// An alias is split like the name but does not change the id or display text.
		mCommandNameParts.add(name.trim().split("\\s+"));
	}

	/** The names the command may be written with, each split in words; the first is its name. */
	public ArrayList<String[]> getCommandNameParts()
	{
		return mCommandNameParts;
	}

	public String getDisplayText()
	{
		return mDisplayText;
	}

	public boolean isArbitrary()
	{
		return mArbitrary;
	}

	/** Whether the command's own text must end with its closing command. */
	public boolean isEndCommandRequired()
	{
		return mEndCommandRequired;
	}

	/** Whether the command opens a block that its closing command ends. */
	public boolean isBlockEndRequiredCommand()
	{
		return mBlockEndRequired;
	}

	/** The names of the closing command, each split in words. */
	public ArrayList<String[]> getClosingCommandNameParts()
	{
		return mClosingCommandNameParts;
	}

	void addSubCommand(SyntaxSubCommand subCommand)
	{
		mSubCommands.add(subCommand);
	}

	public ArrayList<SyntaxSubCommand> getSubCommands()
	{
		return mSubCommands;
	}

	/** The keywords of the command before its first subcommand. */
	public SyntaxSubCommand getSpecSubCommand()
	{
		return mSpecSubCommand;
	}

	/** The keywords valid anywhere in the command. */
	public SyntaxSubCommand getGlobalSubCommand()
	{
		return mGlobalSubCommand;
	}

	public boolean isSupported()
	{
		return mSupported;
	}

	public void setIsSupported(boolean supported)
	{
		mSupported = supported;
	}
}
