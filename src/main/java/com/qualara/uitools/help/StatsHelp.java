package com.qualara.uitools.help;

/**
 * The help of the statistics client, by book: each book is a help book of HelpLauncher.
 */
public class StatsHelp
{
	/** The help books of the client. */
	public enum Book
	{
		BASE
	}

	private static StatsHelp sInstance = null;

	public static synchronized StatsHelp getStatsHelp()
	{
		if (sInstance == null)
			sInstance = new StatsHelp();
		return sInstance;
	}

	/**
	 * Shows the topic helpID of the book. Returns whether it was found and opened.
	 */
	public boolean showHelp(Book book, String helpID)
	{
		// The enum ordinal is the book index, so reordering or inserting constants changes the
		// folder used; BASE is book 0.
		return HelpLauncher.showHelp(book.ordinal(), helpID);
	}
}
