package com.qualara.uitools.ui_builder.definition;

/** A check box: the syntax it gives when checked and when not, and whether it starts checked. */
public class CheckBoxDefinition extends PanelElementDefinition
{
	/**
	 * Neither syntax is ever null; the setters store null as the empty string.
	 */
	private String mCheckedSyntax = "";
	private String mUncheckedSyntax = "";
	/**
	 * false unless set, so a check box starts unchecked.
	 */
	private boolean mDefaultState;

	public String getCheckedSyntax()
	{
		return mCheckedSyntax;
	}

	public void setCheckedSyntax(String syntax)
	{
		mCheckedSyntax = (syntax == null) ? "" : syntax;
	}

	public String getUncheckedSyntax()
	{
		return mUncheckedSyntax;
	}

	public void setUncheckedSyntax(String syntax)
	{
		mUncheckedSyntax = (syntax == null) ? "" : syntax;
	}

	public boolean getDefaultState()
	{
		return mDefaultState;
	}

	public void setDefaultState(boolean checked)
	{
		mDefaultState = checked;
	}
}
