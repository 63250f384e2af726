package com.qualara.shared.syntaxeditor;

import java.util.ArrayList;

/**
 * The command the parse found at the start of a command block: the command, the words of its name
 * as written, its line, and whether a subcommand has been met in it yet.
 */
public class CommandParseInfo extends SyntaxCommandParseBase
{
	private final SyntaxCommand mSyntaxCommand;
	private final ArrayList<String> mFoundParts;
	private final int mLineNum;
	private boolean mFirstSubCommandFound = false;

	CommandParseInfo(SyntaxCommand command, ArrayList<String> foundParts, int lineNum)
	{
		// The base gets an array of the name words; mFoundParts keeps the list itself for
		// getCommandText.
		super(foundParts.toArray(new String[foundParts.size()]));
		mSyntaxCommand = command;
		mFoundParts = foundParts;
		mLineNum = lineNum;
	}

	public SyntaxCommand getSyntaxCommand()
	{
		return mSyntaxCommand;
	}

	public String getCommandID()
	{
		return mSyntaxCommand.getID();
	}

	/** The command's name as written. */
	public String getCommandText()
	{
		// For example, the parts ["DATA", "LIST"] give "DATA LIST".
		return String.join(" ", mFoundParts);
	}

	int getLineNum()
	{
		return mLineNum;
	}

	boolean isCommentCommand()
	{
		return SyntaxCommandMaster.isCommentCommand(getCommandID());
	}

	boolean isEndCommandRequired()
	{
		return mSyntaxCommand.isEndCommandRequired();
	}

	boolean isBlockEndRequiredCommand()
	{
		return mSyntaxCommand.isBlockEndRequiredCommand();
	}

	ArrayList<String[]> getClosingCommandNameParts()
	{
		return mSyntaxCommand.getClosingCommandNameParts();
	}

	/** The name of the command that closes this one ("" for none). */
	String getClosingCommandText()
	{
		ArrayList<String[]> parts = getClosingCommandNameParts();
		// Only the first closing name is used. An empty list gives "", never null.
		return parts.isEmpty() ? "" : String.join(" ", parts.get(0));
	}

	boolean isFirstSubCommandFound()
	{
		return mFirstSubCommandFound;
	}

	void setFirstSubCommandFound()
	{
		// Set once: nothing here resets it to false.
		mFirstSubCommandFound = true;
	}
}
