package com.qualara.java_client.core.script.base.options;

import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.uitools.util.IOptionConstants;

import java.util.prefs.Preferences;

/**
 * Static accessors for the custom currency formats CCA to CCE, kept in the preference nodes
 * options/currency/cca ... options/currency/cce that ProcessorPref and ExecStartupPreferences use.
 * The custom output format chosen last (CCA where none was) is the one whose prefixes, suffixes
 * and decimal separator the other accessors read and write. Setters take the script's string value
 * and throw IllegalArgumentException when it is not accepted, storing nothing.
 */
public class CurrencyOptions {

	/**
	 * Read once when the class loads. Every accessor reaches its node from here.
	 */
	static Preferences mOptionsPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options");

	/**
	 * The order matters: index 0, CCA, is the format worked on until another is chosen.
	 */
	static final String[] FORMATS = { "cca", "ccb", "ccc", "ccd", "cce" };

	/** The custom output format the other accessors work on. */
	static String sCurrentFormat = FORMATS[0];

	private static Preferences node() {
		// The node name is lower case, e.g. currency/ccb after setCustomOutputFormat("CCB").
		return mOptionsPrefs.node("currency/" + sCurrentFormat);
	}

	/** Prefixes and suffixes may not hold the characters that separate the parts of a format. */
	private static void putPart(String key, String sValue) throws IllegalArgumentException {
		// Null is refused, and so is any value holding a comma, period, apostrophe or double
		// quote. An empty string is accepted and stored.
		if (sValue == null || sValue.indexOf(',') >= 0 || sValue.indexOf('.') >= 0
				|| sValue.indexOf('\'') >= 0 || sValue.indexOf('"') >= 0) {
			throw new IllegalArgumentException();
		}
		node().put(key, sValue);
	}

	/** The custom output format worked on, in capitals: CCA to CCE. */
	public static String getCustomOutputFormat() {
		return sCurrentFormat.toUpperCase();
	}

	public static void setCustomOutputFormat(String sValue) throws IllegalArgumentException {
		// The match ignores case and keeps the lower-case name, so "ccc" and "CCC" both select
		// FORMATS[2]. The choice is held only in memory, not in the preferences.
		for (int i = 0; i < FORMATS.length; i++) {
			if (FORMATS[i].equalsIgnoreCase(sValue)) {
				sCurrentFormat = FORMATS[i];
				return;
			}
		}
		// An unknown name leaves the current format unchanged.
		throw new IllegalArgumentException();
	}

	public static String getAllValuesPrefix() {
		// Each format has its own node, so the default applies to each format that has nothing
		// stored.
		return node().get("all_val_prefix", PrefDefaults.DEF_CURRENCY_ALL_PREFIX);
	}

	public static void setAllValuesPrefix(String sValue) throws IllegalArgumentException {
		putPart("all_val_prefix", sValue);
	}

	public static String getAllValuesSuffix() {
		return node().get("all_val_suffix", PrefDefaults.DEF_CURRENCY_ALL_SUFFIX);
	}

	public static void setAllValuesSuffix(String sValue) throws IllegalArgumentException {
		putPart("all_val_suffix", sValue);
	}

	public static String getNegativeValuesPrefix() {
		return node().get("neg_val_prefix", PrefDefaults.DEF_CURRENCY_NEG_PREFIX);
	}

	public static void setNegativeValuesPrefix(String sValue) throws IllegalArgumentException {
		putPart("neg_val_prefix", sValue);
	}

	public static String getNegativeValuesSuffix() {
		return node().get("neg_val_suffix", PrefDefaults.DEF_CURRENCY_NEG_SUFFIX);
	}

	public static void setNegativeValuesSuffix(String sValue) throws IllegalArgumentException {
		putPart("neg_val_suffix", sValue);
	}

	/** One of CUSTOM_OUTPUT_FORMAT_SEPARATOR_VALUES. */
	public static String getDecimalSeparator() {
		return node().get("decimal_separator", PrefDefaults.DEF_CURRENCY_SEPARATOR);
	}

	public static void setDecimalSeparator(String sValue) throws IllegalArgumentException {
		for (int i = 0; i < IOptionConstants.CUSTOM_OUTPUT_FORMAT_SEPARATOR_VALUES.length; i++) {
			if (IOptionConstants.CUSTOM_OUTPUT_FORMAT_SEPARATOR_VALUES[i].equalsIgnoreCase(sValue)) {
				// The listed spelling is stored, not the script's, so reads return it exactly as
				// the list has it. A null value matches nothing.
				node().put("decimal_separator", IOptionConstants.CUSTOM_OUTPUT_FORMAT_SEPARATOR_VALUES[i]);
				return;
			}
		}
		throw new IllegalArgumentException();
	}
}
