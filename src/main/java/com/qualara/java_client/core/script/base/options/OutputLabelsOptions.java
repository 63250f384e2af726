package com.qualara.java_client.core.script.base.options;

import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.uitools.util.IOptionConstants;

import java.util.prefs.Preferences;

/**
 * Static accessors for the "output_labels" preference node under the user's "options" node: how
 * variables and their values are named in the outline and in pivot tables (OVARS, ONUMBERS, TVARS,
 * TNUMBERS) and whether model output is displayed as model viewer or pivot tables (ODISPLAY).
 * Setters take the script's string value and throw IllegalArgumentException when it is not
 * accepted, storing nothing.
 */
public class OutputLabelsOptions {

	/**
	 * Resolved once, when the class is first used. The node below is looked up from it on every
	 * call and is created the first time it is asked for.
	 */
	static Preferences mOptionsPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options");

	private static Preferences node() {
		return mOptionsPrefs.node("output_labels");
	}

	/** Stores the listed value that matches sValue, ignoring case; anything else is refused. */
	private static void putValue(String key, String[] values, String sValue) throws IllegalArgumentException {
		for (int i = 0; i < values.length; i++) {
			// A null sValue matches nothing and is refused. The listed spelling is stored, not the
			// caller's, so input in any case reads back in the list's own case.
			if (values[i].equalsIgnoreCase(sValue)) {
				node().put(key, values[i]);
				return;
			}
		}
		// Reached only when no listed value matched, and the node is left as it was.
		throw new IllegalArgumentException();
	}

	public static String getOutlineVariables() {
		// Getters return what is stored without checking it against the list. Where nothing is
		// stored, they return the PrefDefaults value.
		return node().get("outline_labeling_variables", PrefDefaults.DEF_OUTLINE_VARS);
	}

	public static void setOutlineVariables(String sValue) throws IllegalArgumentException {
		putValue("outline_labeling_variables", IOptionConstants.OUTLINE_LABELING_VARIABLES_VALUES, sValue);
	}

	public static String getOutlineVariableValues() {
		return node().get("outline_labeling_variable_values", PrefDefaults.DEF_OUTLINE_VALUES);
	}

	public static void setOutlineVariableValues(String sValue) throws IllegalArgumentException {
		putValue("outline_labeling_variable_values", IOptionConstants.OUTLINE_LABELING_VARIABLE_VALUES_VALUES, sValue);
	}

	public static String getPivotTableVariables() {
		return node().get("pivot_labeling_variables", PrefDefaults.DEF_TABLE_VARS);
	}

	public static void setPivotTableVariables(String sValue) throws IllegalArgumentException {
		putValue("pivot_labeling_variables", IOptionConstants.PIVOT_LABELING_VARIABLES_VALUES, sValue);
	}

	public static String getPivotTableVariableValues() {
		return node().get("pivot_labeling_variable_values", PrefDefaults.DEF_TABLE_VALUES);
	}

	public static void setPivotTableVariableValues(String sValue) throws IllegalArgumentException {
		putValue("pivot_labeling_variable_values", IOptionConstants.PIVOT_LABELING_VARIABLE_VALUES_VALUES, sValue);
	}

	/** Model viewer or pivot tables: one of VIEWER_DISPLAY_MODELVIEWER_VALUES. */
	public static String getOutputDisplay() {
		return node().get("display_modelviewer", PrefDefaults.DEF_VIEWER_DISPLAY_MODELVIEWER);
	}

	public static void setOutputDisplay(String sValue) throws IllegalArgumentException {
		putValue("display_modelviewer", IOptionConstants.VIEWER_DISPLAY_MODELVIEWER_VALUES, sValue);
	}
}
