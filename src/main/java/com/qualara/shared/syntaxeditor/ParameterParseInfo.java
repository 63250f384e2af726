package com.qualara.shared.syntaxeditor;

/**
 * A keyword the parse found, and what may follow it: a value (of the keyword's values), a value
 * that must come (after its required '='), or no keyword (right after the '=').
 */
class ParameterParseInfo extends SyntaxCommandParseBase
{
	private final SyntaxParameter mParameter;
	/**
	 * All three flags start false and change only through their setters. They describe the token
	 * after this keyword.
	 */
	private boolean mNextMustBeEnum = false;
	private boolean mNextCanBeEnum = false;
	private boolean mNextMustNotBeParameter = false;

	ParameterParseInfo(SyntaxParameter parameter)
	{
		// The base holds the keyword's name words, as CommandParseInfo's base holds the command's.
		super(parameter.getNameParts());
		mParameter = parameter;
	}

	SyntaxParameter getParameter()
	{
		return mParameter;
	}

	boolean isEqualRequired()
	{
		return mParameter.isEqualRequired();
	}

	boolean isNoEqualRequired()
	{
		return mParameter.isNoEqualRequired();
	}

	boolean isNextMustBeEnum()
	{
		return mNextMustBeEnum;
	}

	void setNextMustBeEnum(boolean value)
	{
		mNextMustBeEnum = value;
	}

	boolean isNextCanBeEnum()
	{
		return mNextCanBeEnum;
	}

	void setNextCanBeEnum(boolean value)
	{
		mNextCanBeEnum = value;
	}

	boolean isNextMustNotBeParameter()
	{
		return mNextMustNotBeParameter;
	}

	void setNextMustNotBeParameter(boolean value)
	{
		mNextMustNotBeParameter = value;
	}
}
