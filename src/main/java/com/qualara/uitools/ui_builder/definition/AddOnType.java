package com.qualara.uitools.ui_builder.definition;

/**
 * The programmability plug-ins that a custom dialog or an extension can require.
 */
public enum AddOnType
{
	/**
	 * An EnumSet of these iterates in this declaration order.
	 */
	R,
	Python
}
