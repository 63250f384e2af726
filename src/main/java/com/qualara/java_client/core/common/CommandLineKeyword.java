package com.qualara.java_client.core.common;

/**
 * The switches the client's command line knows. CommandLine creates one CommandLineSwitch for
 * each, in this order, and the first keyword whose text matches an argument wins.
 */
public enum CommandLineKeyword
{
	/**
	 * Order matters: CommandLine tries the keywords in this order and the first match wins.
	 */
	AUTOMATED("a"),
	SILENT("silent"),
	UNCONNECTED("unconnected"),
	EXTERNAL("external"),
	JAVASERVERPORT("javaserverport"),
	REACTSERVERPORT("reactserverport"),
	REACT_UI_PID("reactuipid"),
	JETTYSERVER("jettyserver"),
	HELP("help"),
	H("h"),
	QUESTIONMARK("?"),
	NOLOGO("nologo"),
	PASSWORD("password"),
	PRODUCTION("production"),
	REACTUIPRODUCTION("reactuiproduction"),
	SYMBOL("symbol"),
	BACKGROUND("background"),
	UNICODE("unicode"),
	RUNSYNTAX("i"),
	LOOK("look"),
	DOWNLOAD("download"),
	STATSSRV("statssrv"),
	SOURCE("source"),
	SERVER("server"),
	SINGLESEAT("singleseat"),
	SWITCHSERVER("switchserver"),
	USER("user"),
	FILEPASSWORD("filepassword"),
	CODEPAGESYNTAXFILES("codepagesyntaxfiles"),
	/**
	 * BAD has an empty value and never matches an argument.
	 */
	BAD("");

	private final String mValue;

	CommandLineKeyword(String value)
	{
		mValue = value;
	}

	public String value()
	{
		return mValue;
	}

	/**
	 * Matching ignores case, so "-HELP" and "-help" are the same switch. BAD matches no argument.
	 */
	public boolean compare(String value)
	{
		// The length test keeps BAD from matching even an empty argument. The value must not be
		// null.
		return mValue.length() != 0 && value.compareToIgnoreCase(mValue) == 0;
	}
}
