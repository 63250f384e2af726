package com.qualara.uitools.help;

import java.awt.Desktop;
import java.net.URI;

import org.apache.log4j.Logger;

/**
 * Opens web pages in the system's browser.
 */
public class BrowserLaunch
{
	private static final Logger LOGGER = Logger.getLogger(BrowserLaunch.class);

	private static BrowserLaunch sInstance = null;

	/**
	 * Made on first use; synchronized so that two threads get the same instance.
	 */
	public static synchronized BrowserLaunch getBrowserLaunch()
	{
		if (sInstance == null)
			sInstance = new BrowserLaunch();
		return sInstance;
	}

	/**
	 * Opens url in the browser. Returns whether a browser took it; an empty URL, a system without
	 * a browser or a failure open nothing and are logged.
	 */
	public boolean openURL(String url)
	{
		if (url == null || url.trim().length() == 0)
		{
			LOGGER.warn("No URL to open");
			return false;
		}
		try
		{
			// Checked first because browse throws where the desktop or the BROWSE action is not
			// supported.
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
			{
				// The trimmed URL is parsed; a malformed one throws and is logged below.
				Desktop.getDesktop().browse(new URI(url.trim()));
				return true;
			}
			LOGGER.warn("No browser to open " + url);
		}
		catch (Exception e)
		{
			LOGGER.error("Cannot open " + url, e);
		}
		return false;
	}
}
