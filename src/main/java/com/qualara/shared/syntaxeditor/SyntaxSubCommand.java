package com.qualara.shared.syntaxeditor;

import java.util.ArrayList;

/**
 * A subcommand of a command (/NAME): its name, the other names it may be written with, whether
 * an '=' must or must not follow it, and its keywords. A command's keywords before its first
 * subcommand and those valid anywhere in it are held as unnamed subcommands too.
 */
public class SyntaxSubCommand implements ParamContainer
{
	private final String mName;
	private final ArrayList<String[]> mAllNames = new ArrayList<String[]>();
	private final boolean mEqualRequired;
	private final boolean mNoEqualRequired;
	private final ArrayList<SyntaxParameter> mParameters = new ArrayList<SyntaxParameter>();

	public SyntaxSubCommand(String name, boolean equalRequired, boolean noEqualRequired)
	{
		mName = name;
		// A null or blank name gives no names, though aliases may still be added. The name is
		// returned as given.
		if (name != null && name.trim().length() > 0)
			mAllNames.add(name.trim().split("\\s+"));
		mEqualRequired = equalRequired;
		mNoEqualRequired = noEqualRequired;
	}

	/** The subcommand's name (empty for the command's unnamed keyword groups). */
	public String getSubComandName()
	{
		return mName;
	}

	void addAlias(String name)
	{
		// An alias is split on runs of blanks like the name.
		mAllNames.add(name.trim().split("\\s+"));
	}

	/** The names it may be written with, each split in words. */
	public ArrayList<String[]> getAllNames()
	{
		return mAllNames;
	}

	public boolean isEqualRequired()
	{
		return mEqualRequired;
	}

	public boolean isNoEqualRequired()
	{
		return mNoEqualRequired;
	}

	void addParameter(SyntaxParameter parameter)
	{
		mParameters.add(parameter);
	}

	public ArrayList<SyntaxParameter> getParameters()
	{
		return mParameters;
	}
}
