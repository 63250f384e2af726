package com.qualara.uitools.dialogs;

/**
 * A progress window that long work (an export, for example) reports to: it shows a message, can
 * be cancelled by the user, which interrupts the working thread, and is closed when the work ends.
 */
public interface IProgressUIAgent
{
	/** The thread that the window interrupts when the user cancels. */
	public void setInterruptThread(Thread thread);

	public void setVisible(boolean visible);

	/** Shows what the work is doing now. */
	public void setMessage(String message);

	/** Whether the user has cancelled the work. */
	public boolean abort();

	/**
	 * Closes the window once the work has ended, finished or cancelled.
	 */
	public void dispose();
}
