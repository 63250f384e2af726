package com.qualara.shared.export;

/**
 * One result of an export (a warning or an error), naming the command and label of the item it
 * concerns and a result code.
 */
public interface IExportOutputResultItem
{
	public String getCommandName();

	public void setCommandName(String commandName);

	public String getLabel();

	public void setLabel(String label);

	public short getResultCode();

	public void setResultCode(short resultCode);
}
