package com.qualara.shared.export;

/**
 * A warning raised while exporting an item, such as a table cut to fit the sheet.
 */
public class ExportOutputResultWarningItem extends ExportOutputResultItem
{
	public ExportOutputResultWarningItem(String commandName, String label, short code) {
		super(commandName, label, code);
	}
}
