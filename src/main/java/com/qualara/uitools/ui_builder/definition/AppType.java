package com.qualara.uitools.ui_builder.definition;

/**
 * The host application that a custom dialog or an extension is made for.
 */
public enum AppType
{
	STATS,
	MODELER,
	MODELERSUB
}
