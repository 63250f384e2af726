package com.qualara.java_client.ui.controls;

import com.qualara.uitools.controls.SPSSTextField;

/**
 * Text field of the dialogs for free text (a name or a label), with the dialogs' context menu.
 */
public class StringTextField extends SPSSTextField
{
	private static final long serialVersionUID = 1L;

	/**
	 * It has no state of its own; the base field supplies the behaviour and the context menu.
	 */
	public StringTextField()
	{
		super();
	}
}
