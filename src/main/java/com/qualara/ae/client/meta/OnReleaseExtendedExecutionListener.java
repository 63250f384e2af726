package com.qualara.ae.client.meta;

/**
 * An extended listener that is told when the execution lets it go.
 */
public interface OnReleaseExtendedExecutionListener extends ExtendedExecutionListener {

	/**
	 * Called when the execution releases this listener.
	 */
	void onRelease();
}
