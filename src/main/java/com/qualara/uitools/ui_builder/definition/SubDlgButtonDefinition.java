package com.qualara.uitools.ui_builder.definition;

/** A button that opens a subdialog, with the subdialog's own definition. */
public class SubDlgButtonDefinition extends PanelElementDefinition
{
	private final DialogDefinition mDialogDefinition;

	public SubDlgButtonDefinition(DialogDefinition parent)
	{
		// Each button owns a fresh subdialog definition, linked back to the dialog that holds the
		// button.
		mDialogDefinition = new DialogDefinition();
		mDialogDefinition.setParentDefinition(parent);
	}

	public DialogDefinition getDialogDefinition()
	{
		return mDialogDefinition;
	}
}
