package com.qualara.uitools.clipboard;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;

/**
 * The clipboard the client pastes from: the system clipboard, or a clipboard of its own where the
 * system gives none.
 */
public class AppClipboard
{
	private static AppClipboard sInstance = null;

	private final Clipboard mClipboard;

	private AppClipboard()
	{
		Clipboard clipboard = null;
		// In a headless environment the toolkit has no system clipboard to give, so it is not
		// asked.
		if (!GraphicsEnvironment.isHeadless())
		{
			try
			{
				clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			}
			catch (RuntimeException e)
			{
				clipboard = null;
			}
		}
		// Where the system gives none, a clipboard private to the client keeps cut and paste
		// working within it.
		mClipboard = clipboard != null ? clipboard : new Clipboard("client");
	}

	public static synchronized AppClipboard getAppClipboard()
	{
		if (sInstance == null)
			sInstance = new AppClipboard();
		return sInstance;
	}

	/** Whether the clipboard holds data of the flavor (so that Paste can be offered). */
	public boolean isFlavorAvailable(DataFlavor flavor)
	{
		try
		{
			return mClipboard.isDataFlavorAvailable(flavor);
		}
		catch (IllegalStateException e)
		{
			return false;
		}
	}
}
