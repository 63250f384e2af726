package com.qualara.uitools.ui_builder.definition;

/** A group of controls switched on and off by the check box that heads it. */
public class CheckBoxGroupDefinition extends PanelDefinition
{
	/**
	 * Made with the group and never replaced; it is changed in place.
	 */
	private final CheckBoxDefinition mControllerCheckBox = new CheckBoxDefinition();

	public CheckBoxDefinition getControllerCheckBox()
	{
		return mControllerCheckBox;
	}
}
