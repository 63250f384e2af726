package com.qualara.java_client.ui.dialogs.common;

/**
 * The layout of the command syntax that the dialogs paste and run: the command and its
 * parameters on the first line, each subcommand on a line of its own, indented by two spaces
 * (the dialogs add the line breaks), and a period ending the command.
 */
public class SyntaxUtil
{
	private static final String SUBCOMMAND_INDENT = "  ";
	private static final String TERMINATOR = ".\n";

	/** An empty buffer for a command's syntax. */
	public static StringBuffer startSyntax()
	{
		return new StringBuffer();
	}

	/** The command's name, which opens its first line. */
	public static String getMainCommand(String command)
	{
		return command;
	}

	/** Parameters on the command's first line, after a space. */
	public static String getMainCommandParamters(String parameters)
	{
		// The leading space parts the parameters from the command: "X" followed by " a" gives "X
		// a".
		return " " + parameters;
	}

	/** A subcommand, indented. */
	public static String getSubCommand(String subCommand)
	{
		// For example "/TABLE " becomes "  /TABLE "; callers add the line break before it.
		return SUBCOMMAND_INDENT + subCommand;
	}

	/**
	 * A command in a buffer of its own, indented as a subcommand where indent is true.
	 */
	public static StringBuffer getCommand(String command, boolean indent)
	{
		StringBuffer buf = startSyntax();
		if (indent)
			buf.append(SUBCOMMAND_INDENT);
		return buf.append(command);
	}

	/** The end of a command: a period and a line break. */
	public static String terminateSyntax()
	{
		// Ends the last line as well, so callers add no line break after it.
		return TERMINATOR;
	}
}
