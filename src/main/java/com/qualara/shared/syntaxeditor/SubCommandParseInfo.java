package com.qualara.shared.syntaxeditor;

/**
 * A subcommand the parse found, and whether a closing parenthesis is being read as one of its
 * keywords.
 */
class SubCommandParseInfo extends SyntaxCommandParseBase
{
	private final SyntaxSubCommand mSyntaxSubCommand;
	private boolean mParsingParensParam = false;

	SubCommandParseInfo(SyntaxSubCommand subCommand)
	{
		// The base holds the first name the subcommand may be written with. A subcommand without
		// names, as the command's unnamed keyword groups are, gets a single empty word.
		super(subCommand.getAllNames().isEmpty() ? new String[] { "" } : subCommand.getAllNames().get(0));
		mSyntaxSubCommand = subCommand;
	}

	SyntaxSubCommand getSyntaxSubCommand()
	{
		return mSyntaxSubCommand;
	}

	boolean isParsingParensParam()
	{
		return mParsingParensParam;
	}

	void setParsingParensParam(boolean parsing)
	{
		mParsingParensParam = parsing;
	}
}
