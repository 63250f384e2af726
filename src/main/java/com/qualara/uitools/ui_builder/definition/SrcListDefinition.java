package com.qualara.uitools.ui_builder.definition;

/** The list of the data set's variables that the dialog's target lists take them from. */
public class SrcListDefinition extends VarListDefinition
{
	/** Whether a variable moved to a target list leaves the source list or stays in it too. */
	public enum TransferOp
	{
		move,
		copy
	}

	/**
	 * Starts as move; the setter stores whatever it is given, null included.
	 */
	private TransferOp mTransferOp = TransferOp.move;

	public TransferOp getTransferOp()
	{
		return mTransferOp;
	}

	public void setTransferOp(TransferOp transferOp)
	{
		mTransferOp = transferOp;
	}
}
