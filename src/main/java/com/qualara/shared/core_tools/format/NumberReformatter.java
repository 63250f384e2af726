package com.qualara.shared.core_tools.format;

import java.util.prefs.Preferences;

/**
 * Reformats numbers for display as the user's options say. It keeps whether digit grouping is
 * used (the "digit_grouping" option under options/general of the UI preferences) until the option
 * changes and clearGroupingState is called.
 */
public class NumberReformatter
{
	// node of the UI user preferences that holds the option, and the option's key
	private static final String GENERAL_OPTIONS_NODE = "options/general";
	private static final String DIGIT_GROUPING_KEY = "digit_grouping";
	private static final String DEF_DIGIT_GROUPING = "No";

	// null until the option is read
	private static Boolean sDigitGrouping = null;

	/**
	 * Whether numbers are shown with digit grouping: the option as the UI user preferences
	 * hold it ("Yes" or "No"), read once and kept.
	 */
	public static synchronized boolean isDigitGroupingUsed(Preferences uiUserPrefs)
	{
		if (sDigitGrouping == null)
		{
			String value = DEF_DIGIT_GROUPING;
			// Without preferences the default "No" is read and kept, so later calls that pass
			// preferences see no change until clearGroupingState.
			if (uiUserPrefs != null)
			    value = uiUserPrefs.node(GENERAL_OPTIONS_NODE).get(DIGIT_GROUPING_KEY, DEF_DIGIT_GROUPING);
			// "Yes" or "true" in any case turn grouping on; any other value turns it off.
			sDigitGrouping = Boolean.valueOf("Yes".equalsIgnoreCase(value) || "true".equalsIgnoreCase(value));
		}
		return sDigitGrouping.booleanValue();
	}

	/**
	 * Forgets the kept grouping option, so that the next call reads it again.
	 */
	public static synchronized void clearGroupingState()
	{
		sDigitGrouping = null;
	}
}
