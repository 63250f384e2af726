package com.qualara.java_client.core.script.base.options;

import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.uitools.util.IOptionConstants;

import java.util.prefs.Preferences;

/**
 * Static accessors for the "tables" preference node under the user's "options" node: the fitting of
 * column widths (TFIT), where tables are edited and how they are rendered (TABLERENDER). Setters
 * take the script's string value and throw IllegalArgumentException when it is not accepted,
 * storing nothing.
 */
public class PivotTableOptions {

	/**
	 * Resolved once, when the class is first used. "tables" is created under it the first time it
	 * is asked for.
	 */
	static Preferences mOptionsPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options");

	/** The table renderings: light tables, or the full tables of older releases. */
	static final String[] TABLE_RENDER_VALUES = { "light", "full" };

	private static Preferences node() {
		return mOptionsPrefs.node("tables");
	}

	/** Stores the listed value that matches sValue, ignoring case; anything else is refused. */
	private static void putValue(String key, String[] values, String sValue) throws IllegalArgumentException {
		for (int i = 0; i < values.length; i++) {
			// A null sValue matches nothing and is refused with IllegalArgumentException. On a
			// match, the list's own spelling is stored.
			if (values[i].equalsIgnoreCase(sValue)) {
				node().put(key, values[i]);
				return;
			}
		}
		throw new IllegalArgumentException();
	}

	/** One of TABLES_COL_WIDTH_ADJUST_VALUES. */
	public static String getColumnWidth() {
		return node().get("adj_col_widths", PrefDefaults.DEF_COL_WIDTH_ADJUST);
	}

	public static void setColumnWidth(String sValue) throws IllegalArgumentException {
		putValue("adj_col_widths", IOptionConstants.TABLES_COL_WIDTH_ADJUST_VALUES, sValue);
	}

	/** One of TABLES_EDITING_MODE_VALUES. */
	public static String getEditingMode() {
		return node().get("editing_mode", PrefDefaults.DEF_EDITING_MODE);
	}

	public static void setEditingMode(String sValue) throws IllegalArgumentException {
		putValue("editing_mode", IOptionConstants.TABLES_EDITING_MODE_VALUES, sValue);
	}

	public static String getTableRender() {
		// The default comes from PrefDefaults, while setTableRender accepts only the
		// TABLE_RENDER_VALUES. Any case of either word is stored in lower case, so "Full" reads
		// back as "full".
		return node().get("table_render", PrefDefaults.DEF_FAST_TABLES);
	}

	public static void setTableRender(String sValue) throws IllegalArgumentException {
		putValue("table_render", TABLE_RENDER_VALUES, sValue);
	}
}
