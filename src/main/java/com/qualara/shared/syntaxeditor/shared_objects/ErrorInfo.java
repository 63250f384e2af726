package com.qualara.shared.syntaxeditor.shared_objects;

/**
 * A syntax error that the back end reports for a run: the line (as text, counted from 1), the
 * command and the message, as the editor's error table lists them.
 */
public class ErrorInfo
{
	/**
	 * All three values are kept as the text given. The line is not parsed into a number here.
	 */
	private final String mLine;
	private final String mCommand;
	private final String mMessage;

	public ErrorInfo(String line, String command, String message)
	{
		mLine = line;
		mCommand = command;
		mMessage = message;
	}

	public String getLine()
	{
		return mLine;
	}

	public String getCommand()
	{
		return mCommand;
	}

	public String getMessage()
	{
		return mMessage;
	}
}
