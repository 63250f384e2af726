package com.qualara.uitools.help;

import java.io.File;

import org.apache.log4j.Logger;

/**
 * Shows help topics. A topic is a page named by its help ID under the help folder of a book:
 * the folder named by the system property "qualara.help.dir" (one sub-folder per book index, the
 * first book directly in it). Where no help is installed the request is logged.
 */
public class HelpLauncher
{
	private static final Logger LOGGER = Logger.getLogger(HelpLauncher.class);

	private static final String HELP_DIR_PROPERTY = "qualara.help.dir";

	/**
	 * Shows the topic helpID of book bookIndex. Returns whether the topic was found and opened.
	 */
	public static boolean showHelp(int bookIndex, String helpID)
	{
		File page = getTopicFile(bookIndex, helpID);
		// isFile is also false for a missing page or for a folder with that name.
		if (page == null || !page.isFile())
		{
			LOGGER.info("No help installed for topic " + helpID + " of book " + bookIndex);
			return false;
		}
		return BrowserLaunch.getBrowserLaunch().openURL(page.toURI().toString());
	}

	static File getTopicFile(int bookIndex, String helpID)
	{
		String dir = System.getProperty(HELP_DIR_PROPERTY);
		// Without the property or a help ID there is no page; showHelp then logs the request and
		// returns false.
		if (dir == null || helpID == null || helpID.length() == 0)
			return null;
		// Book 0 lies directly in the help folder, others in a sub-folder named by the index: dir
		// /help, book 2 and topic intro give /help/2/intro.htm.
		File book = bookIndex == 0 ? new File(dir) : new File(dir, String.valueOf(bookIndex));
		return new File(book, helpID + ".htm");
	}
}
