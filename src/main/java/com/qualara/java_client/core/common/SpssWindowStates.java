package com.qualara.java_client.core.common;

/**
 * The states of a client window, as the windows report them and scripts set them.
 */
public enum SpssWindowStates
{
	/**
	 * values() and ordinal() follow this order; reordering shifts every ordinal.
	 */
	SpssNormal,
	SpssMinimized,
	SpssMaximized
}
