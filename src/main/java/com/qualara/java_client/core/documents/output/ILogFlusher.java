package com.qualara.java_client.core.documents.output;

/**
 * Takes the log the back end writes while output is read (a block of log text at a time) and
 * keeps the settings of the log item it goes in.
 */
public interface ILogFlusher
{
	/** Adds a block of log text. */
	void flushLog(String logBlock);

	/**
	 * The log item's width, in pixels.
	 */
	void setLogItemWidth(int widthPixels);

	void setLogTitle(String title);

	void setLogVisible(boolean visible);

	/**
	 * Whether the log item is shown.
	 */
	boolean getLogVisible();
}
