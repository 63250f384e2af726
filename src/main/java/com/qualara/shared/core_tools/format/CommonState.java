package com.qualara.shared.core_tools.format;

import java.util.prefs.Preferences;

/**
 * State the formatting code shares with the application hosting it: which application that is,
 * its user interface preferences, and its state callback.
 */
public class CommonState
{
	/** The applications the shared code runs in. */
	public enum AppType
	{
		/**
		 * The application kind is process-wide; every caller sees the last value set.
		 */
		STATISTICS, MODELER, MODELERCLOUD
	}

	/**
	 * Until the application sets it, the statistics application is assumed.
	 */
	private static AppType sApplicationType = AppType.STATISTICS;
	private static Preferences sUIUserPrefs = null;
	/**
	 * Null until the application registers its callback.
	 */
	private static Object sCallback = null;

	public static AppType getApplicationType()
	{
		return sApplicationType;
	}

	public static void setApplicationType(AppType type)
	{
		sApplicationType = type;
	}

	/** The user interface preferences of the application; the user root until it sets them. */
	public static Preferences getUIUserPrefs()
	{
		return (sUIUserPrefs != null) ? sUIUserPrefs : Preferences.userRoot();
	}

	public static void setUIUserPrefs(Preferences prefs)
	{
		sUIUserPrefs = prefs;
	}

	/** The application's state callback (the desktop client's or the table engine's). */
	public static Object getCallback()
	{
		return sCallback;
	}

	public static void setCallback(Object callback)
	{
		sCallback = callback;
	}
}
