package com.qualara.cftool;

/**
 * Holds one switch's keyword, its parameter array and whether it appeared; arrays are cloned on
 * the way in and out, so a caller must pass changed values back through setParameters to keep
 * them.
 */
public class CommandLineSwitch {
	private CommandLineKeyword mKeyword;
	private String[] mParameters;
	private boolean mSet;

	public CommandLineSwitch(CommandLineKeyword key, String[] params, boolean value) {
		mKeyword = key;
		mParameters = params.clone();
		mSet = value;
	}

	public String[] getParameters() {
		return mParameters.clone();
	}

	public void setParameters(String[] params) {
		mParameters = params.clone();
	}

	public CommandLineKeyword getKeyword() {
		return mKeyword;
	}

	public boolean isSet() {
		return mSet;
	}

	public void set(boolean value) {
		mSet = value;
	}

	public boolean hasParameters() {
		return (mParameters.length != 0);
	}
}
