package com.qualara.java_client.core.documents.output;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.PrefMsg;
import com.qualara.shared.core_tools.format.NumberReformatter;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.util.CharacterUtil;
import com.qualara.uitools.util.IOptionConstants;

import java.util.prefs.Preferences;

/** Handles preference messages from the backend.
 */
public class ProcessorPref {

	/**
	 * In portal mode both preference nodes stay null. Every handler that uses them is reached only
	 * through processPrefChangeMsgBody, which returns early in that mode.
	 */
	public ProcessorPref() {
		if (DataServerProxy.isStatisticsPortal()) {
			return;
		}
		// Hold on to the preference nodes that are used often.

		// These store the options preferences of the user.
		mOptionsPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options");

		// This stores the main set of preferences. We use the server preferences store so that they can be shared
		// with the back end.
		mSetPrefs = PrefsMgr.getPrefsMgr().getCoreSetServerPrefs();

		// This runs after both nodes are assigned, because publishing reads mSetPrefs.
		publishPrefs();
	}

	/**
	 * Entry point for one backend preference message. The message is applied to the client options
	 * node and to the shared server SET node.
	 */
	public void processPrefChangeMsg(PrefMsg aPrefMsg) {
		// Exceptions here should not normally occur and the action is to just log the fact.
		try {
			// Preferences methods throw IllegalStateException when a node has been removed. That
			// failure is logged here rather than passed to the caller.
			processPrefChangeMsgBody(aPrefMsg);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Key matching ignores case, so "THREADS" and "threads" go to the same handler. A null or
	 * empty data field drops the message before the key is read.
	 */
	public void processPrefChangeMsgBody(PrefMsg prefsMsg) {
		String key = null;
		String value = null;

		// Get and verify that the Msg has at least one element.
		if (prefsMsg.getData() == null) {
			return;
		}
		if (prefsMsg.getData().length() < 1) {
			return;
		}

		// This check has to stay before any handler runs, since the preference nodes are null in
		// portal mode.
		if (DataServerProxy.isStatisticsPortal()) {
			return;
		}

		key = prefsMsg.getKeyName();
		value = prefsMsg.getData();

		// Each branch writes one preference. Unrecognised keys are only traced and change nothing.
		if (key.equalsIgnoreCase("cca")) {
			// Custom currency cca
			setCustomCurrencyPref("cca", prefsMsg.getData());
		} else if (key.equalsIgnoreCase("ccb")) {
			// Custom currency ccb
			setCustomCurrencyPref("ccb", prefsMsg.getData());
		} else if (key.equalsIgnoreCase("ccc")) {
			// Custom currency ccc
			setCustomCurrencyPref("ccc", prefsMsg.getData());
		} else if (key.equalsIgnoreCase("ccd")) {
			// Custom currency ccd
			setCustomCurrencyPref("ccd", prefsMsg.getData());
		} else if (key.equalsIgnoreCase("cce")) {
			// Custom currency cce
			setCustomCurrencyPref("cce", prefsMsg.getData());
		} else if (key.equalsIgnoreCase("epoch")) {
			// Epoch
			setEpochPref(prefsMsg.getData());
		} else if (key.equalsIgnoreCase("workspace")) {
			// Workspace size
			setWorkspacePref(value);
		} else if (key.equalsIgnoreCase("ovars")) {
			// Outline Label Variables preference
			setOVarsPref(value);
		} else if (key.equalsIgnoreCase("tvars")) {
			// Pivot Label Variables preference
			setTVarsPref(value);
		} else if (key.equalsIgnoreCase("onumbers")) {
			// Outline Label Variable Values preference
			setONumbersPref(value);
		} else if (key.equalsIgnoreCase("tnumbers")) {
			// Pivot Label Variable Values preference
			setTNumbersPref(value);
		} else if (key.equalsIgnoreCase("tlook")) {
			// Table Look preference.
			setTLookPref(value);
		} else if (key.equalsIgnoreCase("ctemplate")) {
			// Chart Template file preference.
			setCTemplatePref(value);
		} else if (key.equalsIgnoreCase("_otemplate")) {
			// Client-side Table Template preference.
			setOTemplatePref(value);
		} else if (key.equalsIgnoreCase("_dtemplate")) {
			// UI-side Table Template preference for the current document.
			setDTemplatePref(value);
		} else if (key.equalsIgnoreCase("_stemplate")) {
			// Server-side Table Template preference for the current document.
			setSTemplatePref(value);
		} else if (key.equalsIgnoreCase("outappearance")) {
			// This is the name of the document output template with variable substitution provided;
			// e.g., '<SPSS Statistics esdir>\\windows\\oms\\templates\\ext\\output\\default.tex'
			setOutAppearancePref(value);
		} else if (key.equalsIgnoreCase("rng")) {
			// Pseudo-random number generator switch.
			setRNGPref(value);
		} else if (key.equalsIgnoreCase("printback")) {
			// Printback keyword.
			setPrintBackPref(value);
		} else if (key.equalsIgnoreCase("format")) {
			// Display format.
			setFormatPref(value);
		} else if (key.equalsIgnoreCase("small")) {
			// The minimum value for not displaying small numbers in scientific format.
			setSmallPref(value);
		} else if (key.equalsIgnoreCase("olang")) {
			// Output Text Language Preference.
			setOLangPref(value);
		} else if (key.equalsIgnoreCase("scalemin")) {
			// Reading pre-8 data files
			setScaleMinPref(value);
		} else if (key.equalsIgnoreCase("tfit")) {
			// Adjust column widths
			setTFitPref(value);
		} else if (key.equalsIgnoreCase("locale")) {
			// Locale name
			setLocalePref(value);
		} else if (key.equalsIgnoreCase("unicode")) {
			// Unicode mode
			setUnicodePref(value);
		} else if (key.equalsIgnoreCase("FuzzBits")) {
			// Fuzz bits used for rounding and truncation.
			setFuzzBitsPref(value);
		} else if (key.equalsIgnoreCase("THREADS")) {
			// Number of threads
			setThreadsPref(value);
		} else if (key.equalsIgnoreCase("MIOUTPUT")) {
			// Imputations output format
			setMIOutputPref(value);
		} else if (key.equalsIgnoreCase("rowsbreak")) {
			// Rows to display
			setRowsBreakPref(value);
		} else if (key.equalsIgnoreCase("cellsbreak")) {
			// Maximum cells in one table
			setCellsBreakPref(value);
		} else if (key.equalsIgnoreCase("tolerance")) {
			// Orphan Tolerance - Number of lines
			setTolerancePref(value);
		} else if (key.equalsIgnoreCase("TableRender")) {
			// Table Render
			setFastTablesPref(value);
		} else if (key.equalsIgnoreCase("DigitGrouping")) {
			// Digit Grouping
			setDigitGroupingPref(value);
		} else if (key.equalsIgnoreCase("LeadZero")) {
			// Leading zeroes
			setLeadZeroPref(value);
		} else if (key.equalsIgnoreCase("displayMV")) {
			// Show Extension Modelviewer Labels
			setDisplayModelViewerPref(value);
		} else if (key.equalsIgnoreCase("BASETXTD")) {
			// Output text direction - bi-directional language support
			setTextDirectionPref(value);
		} else if (key.equalsIgnoreCase("TABLESUMMARY")) {
			// Show Table Summary
			String commentText = prefsMsg.getData();
			// An empty TABLESUMMARY value leaves the stored summary untouched.
			if (commentText != null && commentText.length() > 0) {
				setCommentTextPref(prefsMsg.getData());
			}
		} else if (key.equalsIgnoreCase("PDFLANG")) {
			// PDF Language
			setPdfLangPref(value);
		} else {
			// An unknown key is traced at level 512 and otherwise ignored.
			ComponentState.trace1("Unhandled PrefMsg Key: " + key, 512);
		}
	}

	/**
	 * The caller sets this flag. It decides whether the next LOCALE message is only used to clear
	 * an empty locale; see setLocalePref.
	 */
	public void setFirstRun(boolean isFirstRun) {
		mFirstRun = isFirstRun;
	}

	// Applies stored preferences that take effect on the client.
	private void publishPrefs() {
		// Only the text direction needs pushing out at construction time. The other preferences
		// are read from the nodes when they are needed.
		publishTextDirectionPref();
	}

	/** Applies the stored base text direction preference (AUTOMATIC, RIGHTTOLEFT or LEFTTORIGHT)
	    to the system property and the component state.
	 */
	private void publishTextDirectionPref() {
		// Defaults to AUTOMATIC when nothing is stored.
		String btd = mSetPrefs.get("BASETXTD", "AUTOMATIC");

		// Only the first three letters are compared, so "AUTO" and "AUTOMATIC" both match. The
		// system property and ComponentState always get the same code: 0, 1 or 2.
		if (btd.startsWith("AUT")) {
			System.setProperty("SPSS_BIDI_BTD", "0");
			ComponentState.setBTD(0);
		} else if (btd.startsWith("RIG")) {
			System.setProperty("SPSS_BIDI_BTD", "1");
			ComponentState.setBTD(1);
		} else if (btd.startsWith("LEF")) {
			System.setProperty("SPSS_BIDI_BTD", "2");
			ComponentState.setBTD(2);
		} else {
			// Unknown text direction. Log this and fall back to the same direction as
			// the AUTO case above.
			ComponentState.trace1("Unknown bidirectional text direction: " + btd,
					15);
			// Any unrecognised stored value is published as code 0, the same as AUTOMATIC.
			System.setProperty("SPSS_BIDI_BTD", "0");
			ComponentState.setBTD(0);
		}
	}

	/** Processes the unicode preferences message.
	 @param value "on" or "yes" turns on UNICODE indicator
	 */
	private void setUnicodePref(String value) {
		// Only "yes" and "on" turn Unicode on, ignoring case. Any other non-empty value, such as
		// "off" or "no", turns it off.
		if (value != null && value.length() != 0) {
			// The options are on, yes, off, no
			boolean unicodeActive = ((0 == value.compareToIgnoreCase("yes")) || (0 == value
					.compareToIgnoreCase("on")));
			// Index 1 of the encoding values is used for Unicode and index 0 otherwise.
			String charEncodingValue = unicodeActive ? IOptionConstants.CHAR_ENCODING_VALUES[1]
					: IOptionConstants.CHAR_ENCODING_VALUES[0];

			// The raw message text is stored in the SET node, while the options node gets the
			// mapped encoding constant.
			Preferences prefs = mOptionsPrefs.node("general");
			prefs.put("char_encoding", charEncodingValue);

			// Make the same change to the set server prefs.
			mSetPrefs.put("Unicode", value);

			// Also update ComponentState in case it makes a difference
			// prior to reading data.
			ComponentState.setUnicodeServer(unicodeActive);
		} else {
			assert false;
		}
	}

	/** Processes the FUZZBITS preferences message.
	 * @param value the number of fuzz (precision ) bits
	 */
	private void setFuzzBitsPref(String value) {
		Preferences prefs = mOptionsPrefs.node("data");
		prefs.put("rnd_trunc_numeric_values_num_fuzz_bits", value);

		// Make the same change to the set server prefs.
		mSetPrefs.put("FUZZBITS", value);
	}

	/** Processes the THREADS preferences message.
	 * @param value the THREADS preference value
	 */
	private void setThreadsPref(String value) {
		// This writes only the server SET node; THREADS has no client options entry.
		Preferences prefsSSNode = PrefsMgr.getPrefsMgr().getCoreSetServerPrefs();
		prefsSSNode.put("THREADS", value);
	}

	/** Processes the Imputations Output preferences message.
	 * @param value the imputations output preference value
	 */
	private void setMIOutputPref(String value) {
		Preferences prefs = mOptionsPrefs.node("multiple_imputations");
		prefs.put("MIOUTPUT", value);

		// Make the same change to the set server prefs.
		mSetPrefs.put("MIOUTPUT", value);
	}

	/** Processes the LOCALE preferences message.
	 * @param value e.g., ROMANIA
	 */
	private void setLocalePref(String value) {
		// The first LOCALE message after start-up is consumed here. It can only remove the locale
		// and never stores a new one.
		if (value != null && value.length() != 0) {
			// On start-up, only clear an empty locale; otherwise ignore the value.
			if (mFirstRun) {
				mFirstRun = false;
				// The value "''", two single quotes, stands for an empty locale, which is why the
				// key is removed instead of being stored.
				if (value.contentEquals("''")) {
					mSetPrefs.remove("Locale");
				}
				// The first-run flag is cleared before returning, so every later message takes the
				// full path below.
				return; // First time short-cut.
			}

			// Smart quotes may be around the value name. Make sure we don't have them.
			String localeValue = CharacterUtil.unSmartQuote(value);

			// If the value is a well known NLV tag, convert to the proper name.
			if (ComponentState.nlvTagToNLV(localeValue) != ComponentState.NLV.DEFAULT) {
				// A tag recognised by ComponentState is replaced by its full name before the
				// Chinese names are adjusted.
				localeValue = ComponentState.nlvTagToName(localeValue);
			}

			// Adjust some names - in this case Chinese
			if (localeValue.equalsIgnoreCase("SChinese")) {
				localeValue = "Chinese-PRC";
			} else if (localeValue.equalsIgnoreCase("TChinese")) {
				localeValue = "Chinese-Taiwan";
			}

			// An empty locale may also arrive after the quotes are removed. In that case the key
			// is removed rather than stored as "''".
			if (localeValue.contentEquals("''")) {
				mSetPrefs.remove("Locale");
			} else {
				mSetPrefs.put("Locale", localeValue);
			}
		} else {
			assert false;
		}
	}

	/** Processes the 'table fit' preferences message.
	 * @param value the 'table fit' preference value
	 */
	private void setTFitPref(String value) {
		Preferences prefs = mOptionsPrefs.node("tables");
		prefs.put("adj_col_widths", value);

		// Make the same change to the set server prefs.
		mSetPrefs.put("TFit", value);
	}

	/** Processes the 'scalemin' preferences message.
	 * @param value the 'scalemin' preference value
	 */
	private void setScaleMinPref(String value) {
		Preferences prefs = mOptionsPrefs.node("data");
		prefs.put("reading_pre_8_data_files", value);

		// Make the same change to the set server prefs.
		mSetPrefs.put("Scalemin", value);
	}

	/** Processes the Output Language preferences message.
	 * @param value e.g., Romania
	 */
	private void setOLangPref(String value) {
		// Save the OLANG preference.
		Preferences prefs = mOptionsPrefs.node("general");
		// Both the options node and the SET node are written before the output locale is pushed to
		// UIToolResUtil.
		prefs.put("language", value);

		// Set the server preference as well.
		mSetPrefs.put("OLang", value);

		// Set the OLANG Locale
		UIToolResUtil.setOLangLocale(ComponentState.getOLangLocale());
	}

	/** Processes the Output PDF Language preference message.
	 * @param value e.g., Romania
	 */
	private void setPdfLangPref(String value) {
		// Save the PDFLANG preference.
		Preferences prefs = mOptionsPrefs.node("general");
		// The PDF language is stored under its own keys. The locale passed on comes from
		// ComponentState.
		prefs.put("pdf_language", value);

		// Set the server preference as well.
		mSetPrefs.put("PdfLang", value);

		// Set the PDF Locale
		UIToolResUtil.setPdfLangLocale(ComponentState.getOLangLocale());
	}

	/** Processes the 'small' preferences message. Sometimes there is no value.
	 * Note that we store the value away as a string.
	 * @param value the 'small' preference value
	 *            The minimum value for not displaying small numbers
	 *            in scientific format.
	 */
	private void setSmallPref(String value) {
		// A missing, empty or zero value turns off scientific notation (no_sci_notation is
		// "true"). Any non-zero number leaves it "false".
		String noSciNotationValue = "false";
		double dval = 0.;
		if (value != null && value.length() > 0) {
			// A non-numeric value throws NumberFormatException before anything is stored.
			Double d = Double.valueOf(value);
			dval = d.doubleValue();
		}
		if (dval == 0.) {
			noSciNotationValue = "true";
		}
		Preferences prefs = mOptionsPrefs.node("general");
		prefs.put("no_sci_notation", noSciNotationValue);
		// The message text is stored as received, even when it is empty.
		mSetPrefs.put("Small", value);
	}

	/** Processes the 'format' preferences message. The value looks something like
	 * CUSTOM or F20.5. Try to find the dot for the width and precision fields those stored as preferences.
	 * Don't update the preferences for other than the -F format.
	 *
	 * @param value for format for all format numeric values
	 */
	private void setFormatPref(String value) {

		// look for '.'. An assert tells use who the culprit was if it isn't there.
		int dotIndex = value != null ? value.indexOf('.') : -1;

		// Only an upper-case 'F' format with a dot after the first character is stored. For
		// example, "F20.5" stores width "20" and decimal "5", while "CUSTOM" stores nothing.
		if (value != null && value.length() > 0 && value.charAt(0) == 'F' && dotIndex > 0) {
			String width = value.substring(1, dotIndex);
			String precision = value.substring(dotIndex + 1);
			Preferences prefs = mOptionsPrefs.node("data");
			prefs.put("display_format_width", width);
			prefs.put("display_format_decimal", precision);

			// Set the server preference as well.
			mSetPrefs.put("Format", value);
		} else {
			assert false;
		}
	}

	/** Processes the 'printback' preferences message.
	 *
	 * @param value the incoming value
	 */
	private void setPrintBackPref(String value) {
		// Printback is off unless the value is ON, "Listing", "Both" or "Yes", ignoring case.
		String printbackSet = IOptionConstants.VIEWER_PRINTBACK_OFF;

		if (value == null || value.equalsIgnoreCase(IOptionConstants.VIEWER_PRINTBACK_ON)
				|| value.equalsIgnoreCase("Listing")
				|| value.equalsIgnoreCase("Both")
				|| value.equalsIgnoreCase("Yes")) {

			printbackSet = IOptionConstants.VIEWER_PRINTBACK_ON;

			// A null value counts as on, and the ON constant is stored in the SET node in its
			// place.
			if (value == null) {
				value = printbackSet;
			}
		}

		Preferences prefs = mOptionsPrefs.node("viewer");
		prefs.put("printback", printbackSet);

		// Set the server preference as well.
		mSetPrefs.put("Printback", value);
	}

	/** Processes the 'RNG' preference.
	 * @param value the preference value
	 */
	private void setRNGPref(String value) {
		Preferences prefs = mOptionsPrefs.node("data");
		prefs.put("random_number_gen", value);

		// Make the same change to the set server prefs.
		mSetPrefs.put("RNG", value);
	}

	/**
	 * Processes the Chart Template preference.
	 *
	 * @param value the preference value. Might be the string constant "None"
	 */
	private void setCTemplatePref(String value) {
		// If called, the value should not be null or empty.
		if (value != null && value.length() != 0) {
			// Save the CTEMPLATE preference. Both in the optionsPrefs and the core SET prefs.
			Preferences chartsOptionsPrefs = mOptionsPrefs.node("charts");

			// "None", ignoring case, selects the default template and clears the path. The SET
			// node still receives "None".
			if ("None".equalsIgnoreCase(value)) {
				// No custom template; use the default.
				chartsOptionsPrefs.put("use_custom_template",
						IOptionConstants.CHART_USE_CUSTOM_TEMPLATE_VALUES[1]);
				chartsOptionsPrefs.put("custom_template_path", "");
			} else {
				chartsOptionsPrefs.put("use_custom_template",
						IOptionConstants.CHART_USE_CUSTOM_TEMPLATE_VALUES[0]);
				// Strip quotes from a quoted file name.
				char firstChar = value.charAt(0);
				// Only a value that starts with a quote is unquoted. The unquoted path is stored
				// in both nodes.
				if (firstChar == '\'' || firstChar == '"') {
					value = CharacterUtil.unSmartQuote(value);
				}
				chartsOptionsPrefs.put("custom_template_path", value);
			}

			// Set the set SS preference as well.
			mSetPrefs.put("CTemplate", value);
		} else {
			assert false;
		}
	}

	/** Processes the Client-side Table Template (TTO) preference.
	 * @param value the preference value
	 */
	private void setOTemplatePref(String value) {
		// Traced at level 512 and then stored only in the SET node.
		ComponentState.trace1("_otemplate pref: '" + value + "'", 512);
		mSetPrefs.put("_OTemplate", value);
	}

	/** Processes the UI-Side Table Template (TTO) preference for the active document.
	 * @param value the preference value
	 */
	private void setDTemplatePref(String value) {

		ComponentState.trace1("_dtemplate pref: '" + value + "'", 512);
		mSetPrefs.put("_DTemplate", value);
	}

	/** Processes the Server-side Table Template (TTO) preference for the active document.
	 @param value the preference value
	 */
	private void setSTemplatePref(String value) {

		mSetPrefs.put("_STemplate", value);
	}

	/** Processes the 'outappearance' (FILE) preference.
	 * @param value the name of the document output template.
	 */
	private void setOutAppearancePref(String value) {

		mSetPrefs.put("OutAppearance", value);
	}

	/**
	 * Processes the Table Look Preference.
	 * @param value the TLOOK preference value
	 */
	private void setTLookPref(String value) {

		if (value != null && value.length() != 0) {
			// Save the TLOOK preference. Both in the optionsPrefs and the core SET prefs.
			Preferences thePrefs = mOptionsPrefs.node("tables");
			// Any look other than "None" is stored wrapped in single quotes. For example, Look1
			// becomes 'Look1', while 'Look1' is left as it is. The "None" test here is case
			// sensitive.
			if (!value.equals("None") && value.charAt(0) != '\'') {
				value = "'" + value + "'";
			}
			thePrefs.put("table_look_path", value);
			mSetPrefs.put("TLook", value);
		} else {
			assert false;
		}
	}

	/** Processes the 'outline label variables' preference.
	 * @param value the OVARS preference value
	 */
	private void setOVarsPref(String value) {
		Preferences prefs = mOptionsPrefs.node("output_labels");
		prefs.put("outline_labeling_variables", value);

		// Make the same change to the set server prefs.
		mSetPrefs.put("OVars", value);
	}

	/** Processes the 'Pivot labeling variables' preference.
	 * @param value the TVARS preference value
	 */
	private void setTVarsPref(String value) {
		Preferences prefs = mOptionsPrefs.node("output_labels");
		prefs.put("pivot_labeling_variables", value);

		// Make the same change to the set server prefs.
		mSetPrefs.put("TVars", value);
	}

	/** Processes the Output Label Variable Values preference.
	 * @param value the ONUMBERS  preference value
	 */
	private void setONumbersPref(String value) {
		Preferences prefs = mOptionsPrefs.node("output_labels");
		prefs.put("outline_labeling_variable_values", value);

		// Make the same change to the set server prefs.
		mSetPrefs.put("ONumbers", value);
	}

	/** Processes the Pivot Label Variable Values preference.
	 * @param value the TNUMBERS  preference value
	 */
	private void setTNumbersPref(String value) {
		Preferences prefs = mOptionsPrefs.node("output_labels");
		prefs.put("pivot_labeling_variable_values", value);

		// Make the same change to the set server prefs.
		mSetPrefs.put("TNumbers", value);
	}

	/** Processes the Workspace preference.
	 * @param value the workspace preference value
	 */
	private void setWorkspacePref(String value) {
		// Make the same change to the set server prefs.
		mSetPrefs.put("WorkSpace", value);
	}

	/** Processes the Epoch preference.
	 * @param value the Epoch preference value
	 */
	private void setEpochPref(String value) {
		Preferences prefs = mOptionsPrefs.node("data");

		// A value equal to the first century-range constant is stored as the range itself. Any
		// other value, such as a year, selects the second range mode and is stored as the begin
		// year.
		if (IOptionConstants.CENTURY_RANGE_VALUES[0].equalsIgnoreCase(value)) {
			prefs.put("century_range", value);
		} else {
			prefs.put("century_range", IOptionConstants.CENTURY_RANGE_VALUES[1]);
			prefs.put("begin_year", value);
		}

		// Make the same change to the set server prefs.
		mSetPrefs.put("Epoch", value);
	}

	/** Processes the Table Rows to Display ("breaking") preference.
	 * @param value the Rows Break preference value
	 */
	private void setRowsBreakPref(String value) {
		Preferences prefs = mOptionsPrefs.node("tables");

		// "None", ignoring case, turns pagination off and leaves rows_to_display as it was. Any
		// other value turns pagination on and becomes the row count.
		if ("None".equalsIgnoreCase(value)) {
			prefs.put("display_pagination", "false");
		} else {
			prefs.put("display_pagination", "true");
			prefs.put("rows_to_display", value);
		}

		// Make the same change to the set server prefs.
		mSetPrefs.put("ROWSBREAK", value);
	}

	/** Processes the cellsBreaks preference.
	 * @param value the Cells Break preference value
	 */
	private void setCellsBreakPref(String value) {
		Preferences prefs = mOptionsPrefs.node("tables");
		prefs.put("maximum_cells", value);

		// Make the same change to the set server prefs.
		mSetPrefs.put("CELLSBREAK", value);
	}

	/** Processes the orphan tolerance preference.
	 * @param value the orphan tolerance value
	 */
	private void setTolerancePref(String value) {
		Preferences prefs = mOptionsPrefs.node("tables");
		prefs.put("orphan_tolerance", value);

		// Make the same change to the set server prefs.
		mSetPrefs.put("TOLERANCE", value);
	}

	/** Processes the fast tables preference.
	 * @param value the fast table preference value
	 */
	private void setFastTablesPref(String value) {
		Preferences prefs = mOptionsPrefs.node("tables");
		prefs.put("table_render", value);

		// Make the same change to the set server prefs.
		mSetPrefs.put("TABLERENDER", value);
	}

	/** Processes the digit grouping preference.
	 * @param value the digit grouping preference value
	 */
	private void setDigitGroupingPref(String value) {
		Preferences prefs = mOptionsPrefs.node("general");
		// The key and value are the same ones passed to the data manager below.
		prefs.put("digit_grouping", value);

		// Make the same change to the set server prefs.
		mSetPrefs.put("DIGITGROUPING", value);
		
		// Notify the data manager of the change
		DataMgr.getDataMgr().dataPreferenceChange("digit_grouping", value);
		
		// Clear internal grouping state kept by the NumberReformatter
		NumberReformatter.clearGroupingState();
	}

	/** Processes the leading zero preference.
	 * @param value the leading zero value
	 */
	private void setLeadZeroPref(String value) {
		Preferences prefs = mOptionsPrefs.node("general");
		prefs.put("lead_zero", value);

		// Make the same change to the set server prefs.
		mSetPrefs.put("LEADZERO", value);
		
        // Notify the data manager of the change
        DataMgr.getDataMgr().dataPreferenceChange("lead_zero", value);
 	}

	/** Processes the Show Extension Modelviewer Labels preference.
	 * @param value the Display ModelViewer Labels value
	 */
	private void setDisplayModelViewerPref(String value) {

		Preferences prefs = mOptionsPrefs.node("output_labels");
		prefs.put("display_modelviewer", value);

		// Make the same change to the set server prefs.
		// set ODISPLAY is different.
		String setODisplayValue = value.equalsIgnoreCase(IOptionConstants.VIEWER_DISPLAY_MODELVIEWER_VALUES[0]) ? IOptionConstants.VIEWER_DISPLAY_MODELVIEWER_SETVALUES[0]
				: IOptionConstants.VIEWER_DISPLAY_MODELVIEWER_SETVALUES[1];

		mSetPrefs.put("ODISPLAY", setODisplayValue);
	}

	/** Processes all aspects of a custom currency preference with a string value.
	 * @param currency one of cca, ccb, ccc, ccd, cce
	 * @param ccfText the value for a currency ccf
	 */
	private void setCustomCurrencyPref(String currency, String ccfText) {

		// Save the user's custom currency preferences
		// Get the UI user prefs and translate accordingly.
		Preferences theOptionPrefs = mOptionsPrefs.node("currency/" + currency);

		// Save to client side core user options prefs. Specified currencyStr is like cca, ccb, ...
		String unquotedCCF = CharacterUtil.unSmartQuote(ccfText);

		// A fresh bag starts every field empty and the separator unset, so the results of one
		// currency never carry over to the next.
		CCFBag theBag = new CCFBag();

		// The parse uses the unquoted text, while the SET node keeps the text exactly as received.
		parse_ccf(unquotedCCF, theBag);

		theOptionPrefs.put("all_val_prefix", theBag.mAllPrefix);
		theOptionPrefs.put("all_val_suffix", theBag.mAllSuffix);
		theOptionPrefs.put("neg_val_prefix", theBag.mNegPrefix);
		theOptionPrefs.put("neg_val_suffix", theBag.mNegSuffix);
		// A comma separator maps to index 0 of the separator values, and anything else maps to
		// index 1.
		theOptionPrefs.put(
				"decimal_separator",
				theBag.mSeparator == ',' ? IOptionConstants.CUSTOM_OUTPUT_FORMAT_SEPARATOR_VALUES[0]
						: IOptionConstants.CUSTOM_OUTPUT_FORMAT_SEPARATOR_VALUES[1]);

		// Make similar changes to the set server prefs.
		mSetPrefs.put(currency, ccfText);
	}

	/** Processes the Output text direction preference.
	 * @param value the text direction value for the output
	 */
	private void setTextDirectionPref(String value) {
		// The value is normalised to one of three full names. For example, "RIG" is stored as
		// RIGHTTOLEFT, and anything unrecognised is stored as AUTOMATIC.
		if (value.startsWith("AUT")) {
			mSetPrefs.put("BASETEXTDIRECTION", "AUTOMATIC");
		} else if (value.startsWith("RIG")) {
			mSetPrefs.put("BASETEXTDIRECTION", "RIGHTTOLEFT");
		} else if (value.startsWith("LEF")) {
			mSetPrefs.put("BASETEXTDIRECTION", "LEFTTORIGHT");
		} else {
			// Unknown text direction. Log this and anything else we do here should result in the same direction as
			// the AUTO case above (Automatic)
			ComponentState.trace1("Unknown bidirectional text direction: " + value,
					15);
			mSetPrefs.put("BASETEXTDIRECTION", "AUTOMATIC");
		}
		// Apply the stored text direction.

		publishTextDirectionPref();
	}

	// Deal with the table summary value

	/** Processes the Comment Text Preference (TABLESUMMARY).
	 * @param value the table summary preference value
	 */
	private void setCommentTextPref(String value) {

		Preferences prefs = mOptionsPrefs.node("tables");
		// "None", ignoring case, turns the comment off. Any other value turns it on, with each
		// literal backslash-n sequence replaced by a newline.
		if ("None".equalsIgnoreCase(value)) {
			prefs.put("include_comment", "false");
		} else if (value != null) {
			prefs.put("include_comment", "true");
			prefs.put("comment_text", value.replace("\\n", "\n"));
		}

		// Make the same change to the set server prefs.
		mSetPrefs.put("SUMMARY", value);
	}

	/** Given a client side core user preference ccf string, break it apart.
	 * @param ccf the ccf string that is to be broken apart
	 * @param bag the CCFBag that is populated with the parsed values
	 */
	void parse_ccf(String ccf, CCFBag bag) {
		// The parts are read in this order: negative prefix, prefix, suffix, negative suffix. Each
		// part ends at the separator. For example, "-,$,," gives negative prefix "-", prefix "$",
		// both suffixes empty and separator ','.
		int firstPos = 0;
		int nextPos = get_ccf(ccf, firstPos, bag, CCFPart.negPrefix);
		// A separator at the very first scanned position makes get_ccf return 0, and the remaining
		// parts are still parsed.
		if (nextPos >= 0) {
			firstPos = nextPos + 1;
			nextPos = get_ccf(ccf, firstPos, bag, CCFPart.allPrefix);
			if (nextPos > 0) {
				firstPos = nextPos + 1;
				nextPos = get_ccf(ccf, firstPos, bag, CCFPart.allSuffix);
				if (nextPos > 0) {
					firstPos = nextPos + 1;
					nextPos = get_ccf(ccf, firstPos, bag, CCFPart.negSuffix);
				}
			}
		}
		// If we didn't get a separator value in the above scans, then we default to a comma.

		if (bag.mSeparator == '\000') {
			bag.mSeparator = ',';
		}
	}

	/** Parse the next custom currency fragment out of the ccf text
	 * @param text to be scanned
	 * @param start of the scan
	 * @param bag where the separator goes where it needs to
	 * @param part of the ccf being scanned for
	 * @return the position where the scan stopped.
	 */
	int get_ccf(String text, int start, CCFBag bag, CCFPart part) {
		// The scan runs from start to the end of the text. It returns the index of the separator,
		// or the text length if no separator is found.
		int pos = start;
		boolean done = false;
		char thisChar;
		// A start past the end of the text makes count zero or negative, so the loop does not run
		// and start is returned.
		int count = text.length() - start;

		while (count > 0 && !done) {
			thisChar = text.charAt(pos);
			switch (thisChar) {
			case '\'':
			case '"':
				// Step past a quote unless it is the last character.
				if (count > 1) {
					pos++;
					count--;
				}
				break;
			case '.':
			case ',':
				// The first '.' or ',' seen fixes the separator for the whole string. After that,
				// the other character is treated as ordinary part text.
				if (bag.mSeparator == '\000') {
					bag.mSeparator = thisChar;
				}
				// The scan stops only on the chosen separator.
				done = thisChar == bag.mSeparator;
				break;
			}

			// If we are still not done, save the character in the correct bag.

			if (!done) {
				if (part.equals(CCFPart.allPrefix)) {
					bag.mAllPrefix += thisChar;
				} else if (part.equals(CCFPart.negPrefix)) {
					bag.mNegPrefix += thisChar;
				} else if (part.equals(CCFPart.negSuffix)) {
					bag.mNegSuffix += thisChar;
				} else if (part.equals(CCFPart.allSuffix)) {
					bag.mAllSuffix += thisChar;
				}

				// Only characters that do not end the part are added to it, so the separator
				// itself is never stored.
				pos++;
				count--;
			}
		}
		// count hit zero or we are done
		return pos;
	}

	// A custom currency has four parts, parsed in the order negative prefix,
	// prefix, suffix and negative suffix.
	enum CCFPart {
		/**
		 * The declaration order here differs from the parse order. Parts are identified by name,
		 * never by ordinal.
		 */
		allPrefix, allSuffix, negPrefix, negSuffix;
	}

	class CCFBag {
		/**
		 * A value of '\000' means no separator has been seen yet. parse_ccf always replaces it
		 * with ',' or '.'.
		 */
		public char mSeparator = '\000'; // Has to be a comma or a period.
		public String mAllPrefix = "";
		public String mAllSuffix = "";
		public String mNegPrefix = "";
		public String mNegSuffix = "";
	}

	private Preferences mOptionsPrefs = null;
	private Preferences mSetPrefs = null;

	/**
	 * This starts true, so the first LOCALE message is handled differently until setFirstRun or
	 * setLocalePref clears it.
	 */
	private boolean mFirstRun = true;
}
