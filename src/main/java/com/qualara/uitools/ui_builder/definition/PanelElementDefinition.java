package com.qualara.uitools.ui_builder.definition;

/**
 * A control of a custom dialog as its definition keeps it: its identifier (the name syntax
 * templates refer to it by), title, tool tip, syntax, access key and whether the dialog needs a
 * value in it before it runs.
 */
public abstract class PanelElementDefinition
{
	private String mControlId = "";
	private String mTitle = "";
	private String mToolTip = "";
	private String mSyntax = "";
	/**
	 * Unlike the string fields, which the setters keep non-null, this may be null.
	 */
	private Integer mMnemonicKey;
	private boolean mRequired;

	public String getControlId()
	{
		return mControlId;
	}

	public void setControlId(String controlId)
	{
		// A null identifier is kept as the empty string, so getControlId never returns null; the
		// title, tool tip and syntax setters keep the same rule.
		mControlId = (controlId == null) ? "" : controlId;
	}

	public String getTitle()
	{
		return mTitle;
	}

	public void setTitle(String title)
	{
		mTitle = (title == null) ? "" : title;
	}

	public String getToolTip()
	{
		return mToolTip;
	}

	public void setToolTip(String toolTip)
	{
		mToolTip = (toolTip == null) ? "" : toolTip;
	}

	/** The syntax the control adds to the dialog's command; %%ThisValue%% stands for its value. */
	public String getSyntax()
	{
		return mSyntax;
	}

	public void setSyntax(String syntax)
	{
		mSyntax = (syntax == null) ? "" : syntax;
	}

	/** The access key (a key code); null where the control has none. */
	public Integer getMnemonicKey()
	{
		return mMnemonicKey;
	}

	public void setMnemonicKey(Integer mnemonicKey)
	{
		mMnemonicKey = mnemonicKey;
	}

	public boolean isRequired()
	{
		return mRequired;
	}

	public void setRequired(boolean required)
	{
		mRequired = required;
	}
}
