package com.qualara.shared.syntaxeditor;

import java.util.ArrayList;

/**
 * A keyword of a command or subcommand (or a value of a keyword): its id, its name (one or more
 * words), whether an '=' must or must not follow it, and the values it takes.
 */
public class SyntaxParameter implements ParamContainer
{
	private final String mID;
	private final String[] mNameParts;
	private final boolean mEqualRequired;
	private final boolean mNoEqualRequired;
	private final ArrayList<SyntaxParameter> mValues = new ArrayList<SyntaxParameter>();

	public SyntaxParameter(String id, String name, boolean equalRequired, boolean noEqualRequired)
	{
		// The name is split on runs of blanks. A name must not be null.
		mNameParts = name.trim().split("\\s+");
		// Without an id, the id is the name with its blanks removed, case kept: "MISSING VALUES"
		// gives MISSINGVALUES.
		mID = (id == null || id.length() == 0) ? name.replaceAll("\\s+", "") : id;
		mEqualRequired = equalRequired;
		mNoEqualRequired = noEqualRequired;
	}

	public String getID()
	{
		return mID;
	}

	public String[] getNameParts()
	{
		return mNameParts;
	}

	public String getNamePart(int index)
	{
		// The index must be below the number of words of the name.
		return mNameParts[index];
	}

	/** The name as written: its words separated by blanks. */
	public String getName()
	{
		// Runs of blanks in the given name come back as single blanks.
		return String.join(" ", mNameParts);
	}

	public boolean isEqualRequired()
	{
		return mEqualRequired;
	}

	public boolean isNoEqualRequired()
	{
		return mNoEqualRequired;
	}

	void addValue(SyntaxParameter value)
	{
		mValues.add(value);
	}

	/** The values the keyword takes. */
	public ArrayList<SyntaxParameter> getParameters()
	{
		return mValues;
	}

	/** The names of the values the keyword takes. */
	public ArrayList<String> getParameterNames()
	{
		ArrayList<String> names = new ArrayList<String>();
		for (SyntaxParameter value : mValues)
			names.add(value.getName());
		return names;
	}
}
