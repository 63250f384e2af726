package com.qualara.pushback;

/**
 * interface for push back progress callback - this will be called periodically allowing user to know the push back is still running
 */
public interface PushBackProgress
{
	/**
	 * called on progress
	 * @param progress fraction (between 0 and 1, inclusive) for the state of the processing
	 */
	public void onProgress(float progress);
}
