package com.qualara.uitools.ui_builder.definition;

/** A list the user moves variables into: one variable or several. */
public class TargetListDefinition extends VarListDefinition
{
	/**
	 * Defaults to several variables; false limits the list to one.
	 */
	private boolean mMultiItemList = true;

	public boolean isMultiItemList()
	{
		return mMultiItemList;
	}

	public void setMultiItemList(boolean multi)
	{
		mMultiItemList = multi;
	}
}
