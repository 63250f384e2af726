package com.qualara.uitools.util;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

import com.qualara.uitools.res.UIToolResUtil;

/**
 * What the client does when it runs out of memory: frees what it can and tells the user.
 */
public class OutOfMemoryErrorHandler
{
	private static final Logger LOGGER = Logger.getLogger(OutOfMemoryErrorHandler.class);

	/**
	 * Asks the virtual machine to collect garbage.
	 */
	public static void runGC()
	{
		System.gc();
	}

	/**
	 * Collects garbage and tells the user (on the event thread) that the client ran out of memory.
	 */
	public static void showErrorMessage()
	{
		// Collecting first may free enough memory to load the message and build the dialog.
		runGC();
		final String message = UIToolResUtil.getString("ERR_OUT_OF_MEMORY_MSG");
		LOGGER.error(message);
		// Without a display, only the log gets the message.
		if (GraphicsEnvironment.isHeadless())
			return;
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				JOptionPane.showMessageDialog(null, message, UIToolResUtil.getString("IDS_ERROR_TITLE"), JOptionPane.ERROR_MESSAGE);
			}
		});
	}
}
