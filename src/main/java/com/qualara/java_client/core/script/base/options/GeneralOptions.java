/*
 * Serves scripts that read and change the general options: each getter reads one key of the
 * general node and returns it as text, falling back to a PrefDefaults value (or "" for the sound
 * file) where nothing is stored, and each setter checks the script's text before writing it. Every
 * accessor reaches the store through node() under the shared mOptionsPrefs, so no call order is
 * needed. Most true/false options are written with putBoolean and read back with getBoolean;
 * no_sci_notation is kept as plain text instead.
 */
package com.qualara.java_client.core.script.base.options;

import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.uitools.util.IOptionConstants;

import java.util.prefs.Preferences;

/**
 * Static accessors for the "general" preference node under the user's "options" node. Setters take
 * the script's string value and throw IllegalArgumentException when it is not accepted, storing
 * nothing.
 */
public class GeneralOptions {

	/**
	 * Taken once when the class is initialised; node() looks up its child beneath it again on
	 * every call.
	 */
	static Preferences mOptionsPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options");

	private static Preferences node() {
		// Preferences.node creates the child where it does not yet exist, so a getter works before
		// any setter has run and then answers with its default.
		return mOptionsPrefs.node("general");
	}

	/** Stores the listed value that matches sValue, ignoring case; anything else is refused. */
	private static void putValue(String key, String[] values, String sValue) throws IllegalArgumentException {
		// A null sValue matches nothing, since equalsIgnoreCase(null) is false, and so ends in
		// IllegalArgumentException. A match is stored in the list's own spelling, so a value that
		// differs only in case is normalised before it is stored.
		for (int i = 0; i < values.length; i++) {
			if (values[i].equalsIgnoreCase(sValue)) {
				node().put(key, values[i]);
				return;
			}
		}
		throw new IllegalArgumentException();
	}

	/** Only "true" or "false" in any case are accepted. */
	private static void putBoolean(String key, String sValue) throws IllegalArgumentException {
		// A null sValue throws NullPointerException here rather than IllegalArgumentException. The
		// value is written with putBoolean, so the matching getters must read these keys with
		// getBoolean.
		if (sValue.equalsIgnoreCase(Boolean.TRUE.toString()) || sValue.equalsIgnoreCase(Boolean.FALSE.toString())) {
			node().putBoolean(key, sValue.equalsIgnoreCase(Boolean.TRUE.toString()));
		} else {
			throw new IllegalArgumentException();
		}
	}

	/** Only "Yes" or "No" in any case are accepted; stored as "Yes" or "No", as the back end sends them. */
	private static void putYesNo(String key, String sValue) throws IllegalArgumentException {
		// For example "YES" is stored as "Yes"; a null sValue throws NullPointerException.
		if (sValue.equalsIgnoreCase("Yes")) {
			node().put(key, "Yes");
		} else if (sValue.equalsIgnoreCase("No")) {
			node().put(key, "No");
		} else {
			throw new IllegalArgumentException();
		}
	}

	public static String getMeasurementSystem() {
		return node().get("measurement_system", PrefDefaults.DEF_MEASUREMENT_UNITS);
	}

	public static void setMeasurementSystem(String sValue) throws IllegalArgumentException {
		// The accepted spellings come from OUTPUT_MEASUREMENT_SYSTEM_VALUES; the getter returns
		// whatever is stored, or DEF_MEASUREMENT_UNITS.
		putValue("measurement_system", IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES, sValue);
	}

	/** The output language (OLANG). */
	public static String getLanguage() {
		return node().get("language", PrefDefaults.DEF_DEFAULT_OLANG);
	}

	public static void setLanguage(String sValue) throws IllegalArgumentException {
		// Null and blank text are refused; otherwise surrounding spaces are dropped, so " x " is
		// stored as "x". No list of languages is consulted here.
		if (sValue == null || sValue.trim().length() == 0) {
			throw new IllegalArgumentException();
		}
		node().put("language", sValue.trim());
	}

	public static String getAutoRaise() {
		// getBoolean falls back to the default when the stored text is not "true" or "false" in
		// any case, so the result is always one of those two words.
		return Boolean.toString(node().getBoolean("raise_viewer", PrefDefaults.DEF_OUTPUT_RAISE_VIEWER));
	}

	public static void setAutoRaise(String sValue) throws IllegalArgumentException {
		putBoolean("raise_viewer", sValue);
	}

	public static String getOutputScroll() {
		return Boolean.toString(node().getBoolean("scroll_to_new_output", PrefDefaults.DEF_OUTPUT_SCROLL_TO_NEW));
	}

	public static void setOutputScroll(String sValue) throws IllegalArgumentException {
		putBoolean("scroll_to_new_output", sValue);
	}

	public static String getOutputSound() {
		return node().get("output_sound", PrefDefaults.DEF_OUTPUT_SOUND);
	}

	public static void setOutputSound(String sValue) throws IllegalArgumentException {
		putValue("output_sound", IOptionConstants.OUTPUT_SOUND_VALUES, sValue);
	}

	public static String getOutputSoundFile() {
		// The empty string where no file has been chosen.
		return node().get("output_sound_file", "");
	}

	public static void setOutputSoundFile(String sValue) throws IllegalArgumentException {
		// Unlike the other text setters, this one neither trims nor refuses an empty string, so
		// passing "" clears the stored file.
		if (sValue == null) {
			throw new IllegalArgumentException();
		}
		node().put("output_sound_file", sValue);
	}

	/** "true" where scientific notation is suppressed for small numbers. */
	public static String getScientificNotation() {
		// Kept as text, not as a preference boolean, so the stored string is returned as it is.
		return node().get("no_sci_notation", PrefDefaults.DEF_NO_SCI_NOTATION);
	}

	public static void setScientificNotation(String sValue) throws IllegalArgumentException {
		if (sValue.equalsIgnoreCase(Boolean.TRUE.toString()) || sValue.equalsIgnoreCase(Boolean.FALSE.toString())) {
			// Lower-cased, so "TRUE" is stored as "true"; a null sValue throws
			// NullPointerException.
			node().put("no_sci_notation", sValue.toLowerCase());
		} else {
			throw new IllegalArgumentException();
		}
	}

	public static String getOpenSyntaxAtStartup() {
		return Boolean.toString(node().getBoolean("open_syntax_window", PrefDefaults.DEF_GENERAL_OPEN_SYNTAX_WINDOW));
	}

	public static void setOpenSyntaxAtStartup(String sValue) throws IllegalArgumentException {
		putBoolean("open_syntax_window", sValue);
	}

	/** Read by DataDocument when it names a new data set. */
	public static String getOnlyOneDataset() {
		return Boolean.toString(node().getBoolean("only_one_dataset", PrefDefaults.DEF_GENERAL_ONLY_ONE_DATASET));
	}

	public static void setOnlyOneDataset(String sValue) throws IllegalArgumentException {
		putBoolean("only_one_dataset", sValue);
	}

	public static String getDigitGrouping() {
		// Stored as "Yes" or "No" text by putYesNo, so it is read with get, not getBoolean.
		return node().get("digit_grouping", PrefDefaults.DEF_DIGIT_GROUPING);
	}

	public static void setDigitGrouping(String sValue) throws IllegalArgumentException {
		putYesNo("digit_grouping", sValue);
	}

	public static String getLeadZero() {
		return node().get("lead_zero", PrefDefaults.DEF_LEAD_ZERO);
	}

	public static void setLeadZero(String sValue) throws IllegalArgumentException {
		putYesNo("lead_zero", sValue);
	}

	public static String getOXMLVersion() {
		return node().get("oxml_version", PrefDefaults.DEF_OXML_VERSION);
	}

	public static void setOXMLVersion(String sValue) throws IllegalArgumentException {
		// Same rule as setLanguage: blank text is refused and surrounding spaces are trimmed.
		if (sValue == null || sValue.trim().length() == 0) {
			throw new IllegalArgumentException();
		}
		node().put("oxml_version", sValue.trim());
	}

	public static String getOutputAttributes() {
		return node().get("output_attributes", PrefDefaults.DEF_OUTPUT_ATTRIBUTES);
	}

	public static void setOutputAttributes(String sValue) throws IllegalArgumentException {
		// Blank text is refused; the trimmed value is stored without any check against a list.
		if (sValue == null || sValue.trim().length() == 0) {
			throw new IllegalArgumentException();
		}
		node().put("output_attributes", sValue.trim());
	}

	/** Labels or names in the variable lists of the dialogs. */
	public static String getDisplayList() {
		return node().get("var_list_display", PrefDefaults.DEF_VAR_LIST_DISPLAY_LABELS);
	}

	public static void setDisplayList(String sValue) throws IllegalArgumentException {
		// Like the other listed options, a match is stored in the spelling of
		// VAR_LIST_DISPLAY_VALUES.
		putValue("var_list_display", IOptionConstants.VAR_LIST_DISPLAY_VALUES, sValue);
	}

	/** The order of the variable lists of the dialogs. */
	public static String getListOrder() {
		return node().get("var_list_sort", PrefDefaults.DEF_VAR_LIST_SORT_ORDER_FILE);
	}

	public static void setListOrder(String sValue) throws IllegalArgumentException {
		putValue("var_list_sort", IOptionConstants.VAR_LIST_SORT_VALUES, sValue);
	}
}
