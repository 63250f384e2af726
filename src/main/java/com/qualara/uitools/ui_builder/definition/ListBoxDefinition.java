package com.qualara.uitools.ui_builder.definition;

/** A list box: a list whose items are picked one, several or by check boxes. */
public class ListBoxDefinition extends ListDefinition
{
	public enum SelectionType
	{
		single_select,
		multi_select,
		checkbox_select
	}

	/**
	 * Single selection unless set.
	 */
	private SelectionType mSelectionType = SelectionType.single_select;

	public SelectionType getSelectionType()
	{
		return mSelectionType;
	}

	public void setSelectionType(SelectionType selectionType)
	{
		mSelectionType = selectionType;
	}
}
