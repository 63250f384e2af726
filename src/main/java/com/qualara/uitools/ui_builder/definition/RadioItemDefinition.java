package com.qualara.uitools.ui_builder.definition;

/** A radio button of a radio group, with the controls it switches on when chosen (its subgroup). */
public class RadioItemDefinition extends PanelDefinition
{
	private boolean mDefault;

	/**
	 * An item has a subgroup exactly when its panel holds at least one control.
	 */
	public boolean getHasSubGroup()
	{
		return getElementCount() > 0;
	}

	public boolean isDefault()
	{
		return mDefault;
	}

	public void setDefault(boolean isDefault)
	{
		mDefault = isDefault;
	}
}
