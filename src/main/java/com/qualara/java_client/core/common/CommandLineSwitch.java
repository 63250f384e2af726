package com.qualara.java_client.core.common;

/**
 * One switch of the client's command line: its keyword, whether it was given, and the values
 * that followed it.
 */
public class CommandLineSwitch
{
	private CommandLineKeyword mKeyword;
	private String[] mParameters;
	private boolean mSet;

	/**
	 * The parameter array is kept as given: CommandLine fills the slots of the array that
	 * getParameters returns and stores it back with setParameters.
	 */
	public CommandLineSwitch(CommandLineKeyword key, String[] params, boolean value)
	{
		mKeyword = key;
		// The array is stored, not copied, so changes made through getParameters show here.
		mParameters = params;
		mSet = value;
	}

	public String[] getParameters()
	{
		return mParameters;
	}

	public void setParameters(String[] params)
	{
		mParameters = params;
	}

	public CommandLineKeyword getKeyword()
	{
		return mKeyword;
	}

	public boolean isSet()
	{
		return mSet;
	}

	public void set(boolean value)
	{
		mSet = value;
	}

	public boolean hasParameters()
	{
		// The parameter array must not be null.
		return (mParameters.length != 0);
	}
}
