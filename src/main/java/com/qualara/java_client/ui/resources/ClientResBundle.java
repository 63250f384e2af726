/*
 * Holds the English texts, access keys, shortcuts and image names of the client's windows as a
 * resource bundle, and adds a generated label for each action id that has no entry of its own.
 * getContents builds the merged table once under the class lock: it reads the public String
 * constants of IActionConstants through reflection, turns each into a label with labelOf, then
 * lays the fixed entries over them so the written texts win. The merged array sits in a static
 * field shared by every instance of the bundle.
 */
package com.qualara.java_client.ui.resources;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * The texts, access keys, shortcuts and image names of the client's windows (English).
 */
public class ClientResBundle extends SPSSResourceBundle
{
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/resources/images/";

	/**
	 * A headless environment can't be asked for the menu shortcut modifier, so Ctrl is used there;
	 * otherwise the platform's own menu modifier is used.
	 */
	private static final int MENU_MASK = GraphicsEnvironment.isHeadless() ? InputEvent.CTRL_DOWN_MASK
		: Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();

	/**
	 * Each row pairs a key with a String text, an Integer access key under a "_KEY" name, or a
	 * KeyStroke under a "_SHORTCUT" name; ResUtil picks a value by that suffix and checks its
	 * type.
	 */
	static final Object[][] sContents = {
		// menus
		{ "File", "File" },
		{ "File_KEY", KeyEvent.VK_F },
		{ "Analyze", "Analyze" },
		{ "Analyze_KEY", KeyEvent.VK_A },
		{ "Utilities", "Utilities" },
		{ "Utilities_KEY", KeyEvent.VK_U },
		{ "Add-ons", "Add-ons" },
		{ "Add-ons_KEY", KeyEvent.VK_O },
		{ "file_new_script", "Script" },
		{ "file_new_script_KEY", KeyEvent.VK_C },
		{ "IDK_NEW_WINDOW_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_N, MENU_MASK) },
		{ "IDK_OPEN_WINDOW_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_O, MENU_MASK) },
		{ "IDS_MENU_PATH_NOT_EXIST", "The menu location of this item no longer exists." },
		{ "ERR_ACTION_CREATE_ERROR", "The menu action could not be created." },

		// data editor
		{ "IDS_SPSS_DATA_EDITOR", "Data Editor" },
		{ "IDS_DATASET_UNNAMED", "Untitled" },
		{ "IDS_DATA_VIEW", "Data View" },
		{ "IDS_VARIABLE_VIEW", "Variable View" },
		{ "IDS_NAME", "Name" },
		{ "IDS_TYPE", "Type" },
		{ "IDS_LABEL", "Label" },
		{ "IDS_MEASURE", "Measure" },
		{ "ERR_DATA_SAVE_QUERY", "Save contents of data editor to %s [%s]?" },
		{ "ERR_LABELS_ARE_ON", "Value labels are shown; enter the value itself or choose a label." },
		{ "IDS_STUDENT_TOO_MANY_CASES", "The student version is limited in the number of cases." },
		{ "IDS_STUDENT_TOO_MANY_VARS", "The student version is limited in the number of variables." },

		// windows, processor state, dialogs and messages of the desktop
		{ "IDS_SPSS_SYNTAX_EDITOR", "Syntax Editor" },
		{ "IDS_SPSS_VIEWER", "Viewer" },
		{ "IDS_PROCESSOR_READY", "Processor is ready" },
		{ "IDS_PROCESSOR_BUSY", "Running..." },
		{ "IDS_PROCESSOR_UNAVAILABLE", "Processor is unavailable" },
		{ "IDS_STAT_CASES", "Cases" },
		{ "IDS_STAT_ITERATION", "Iteration" },
		{ "IDS_NO_DATA_OPEN", "There is no open data set." },
		{ "IDS_NO_BOOKMARKS", "(no bookmarks)" },
		{ "IDS_LOGON_SERVER", "Server (host:port):" },
		{ "IDS_RECONNECTING", "The connection to the server was lost. Reconnecting" },
		{ "IDS_DOCUMENT_OTHER_VERSION", "This output document was written by another version:" },
		{ "IDS_EXPORT_TO_DB_TABLE", "Table name:" },
		{ "ERR_DIALOG_CREATE_ERROR", "The dialog could not be opened." },
		{ "ERR_EXTENSION_NOT_AVAILABLE", "The dialog of this extension command is not available." },
		{ "IDS_FIND_WHAT", "Find:" },
		{ "IDS_REPLACE_WITH", "Replace with:" },
		{ "IDS_FIND_MATCH_CASE", "Match case" },
		{ "IDS_FIND_SEARCH_UP", "Search up" },
		{ "IDS_FIND_IN_SELECTION", "Only in selection" },
		{ "IDS_FIND_TREAT_NEWLINE", "\\n as a new line" },
		{ "IDS_FIND_NEXT", "Find Next" },
		{ "IDS_REPLACE", "Replace" },
		{ "IDS_REPLACE_ALL", "Replace All" },
		{ "IDS_FIND_NOT_FOUND", "The text was not found." },

		{ "IDS_LAST_DATA_WINDOW_EXIT", "Closing the last data window ends the session. Close it?" },
		{ "IDS_FIND_WHOLE_CELL", "Whole cell" },
		{ "IDS_FIND_IN_COLUMN", "Only in this column" },
		{ "IDS_GOTO_CASE_TAB", "Case" },
		{ "IDS_GOTO_CASE_NUMBER", "Case number:" },
		{ "IDS_GOTO_VARIABLE_TAB", "Variable" },
		{ "IDS_GOTO_VARIABLE", "Variable:" },
		{ "IDS_GOTO_IMPUTATION_TAB", "Imputation" },
		{ "IDS_GOTO_IMPUTATION", "Imputation number:" },
		{ "IDS_GOTO_GO", "Go" },
		{ "IDS_SPELL_CHANGE", "Change" },
		{ "IDS_SPELL_IGNORE", "Ignore" },
		{ "IDS_SPELL_ADD", "Add to Words" },
		{ "IDS_SPELL_DONE", "The spell check is complete." },

		// status bar
		{ "IDS_OMS", "OMS" },
		{ "IDS_STAT_TRANS_PENDING", "Transformations pending" },
		{ "IDS_FILTERTEXT", "Filter On" },
		{ "IDS_WEIGHTTEXT", "Weight On" },
		{ "IDS_SPLITTEXT", "Split by" },
		{ "IDS_DEFAULT_SPLIT_FILE_PANE_MESSAGE", "Split File On" },
		{ "IDS_USETEXT", "Use On" },

		// window images
		{ "IDI_OUTPUT_WINDOW_ACTIVE_IMAGE", "output_window_active.png" },
	};

	/** The prefixes of the action ids that name their menu (left out of the label made from the id). */
	private static final String[] MENU_PREFIXES = { "context_output_", "context_data_", "context_", "file_", "edit_",
		"view_", "data_", "transform_", "analyze_", "graphs_", "utilities_", "window_", "help_", "syntax_", "run_",
		"insert_", "format_", "addon_", "extension_", "application_", "model_", "output_", "tools_" };

	private static Object[][] sAllContents = null;

	/**
	 * The texts above, and a label for every action id (of IActionConstants) that has none here:
	 * the id without its menu's prefix, its words separated ("file_open_data" gives "Open data").
	 */
	public Object[][] getContents()
	{
		// The cache is static, so locking the class rather than the instance keeps two bundle
		// instances from building it at the same time.
		synchronized (ClientResBundle.class)
		{
			if (sAllContents == null)
			{
				// A LinkedHashMap keeps first-insertion order, and a later put with the same key
				// replaces the value in place, which lets a fixed entry override a generated
				// label.
				java.util.LinkedHashMap<String, Object> all = new java.util.LinkedHashMap<String, Object>();
				for (java.lang.reflect.Field f : com.qualara.java_client.ui.doc_types.IActionConstants.class.getFields())
				{
					try
					{
						// A static field is read with a null target; only non-empty String
						// constants become ids, and constants of other types are skipped.
						Object id = f.get(null);
						if (id instanceof String && ((String) id).length() > 0)
							all.put((String) id, labelOf((String) id));
					}
					catch (IllegalAccessException e)
					{
						// public constants are always readable
					}
				}
				// Added after the generated labels so the fixed texts replace them:
				// "file_new_script" gets "Script" instead of the generated "New script".
				for (Object[] entry : sContents)
					all.put((String) entry[0], entry[1]);
				sAllContents = new Object[all.size()][];
				int i = 0;
				for (java.util.Map.Entry<String, Object> e : all.entrySet())
					sAllContents[i++] = new Object[] { e.getKey(), e.getValue() };
			}
			// The same array is returned to every caller.
			return sAllContents;
		}
	}

	/** The label made from an action id: without its menu prefix, underscores as blanks, first letter upper case. */
	static String labelOf(String id)
	{
		String rest = id;
		// Prefixes are tried in array order and only the first match is removed, so the longer
		// "context_output_" must precede "context_": "context_output_copy" then gives "Copy"
		// rather than "Output copy".
		for (String prefix : MENU_PREFIXES)
		{
			// The length check stops an id that equals a prefix from being stripped to nothing;
			// "file_" keeps its prefix and gives "File".
			if (rest.startsWith(prefix) && rest.length() > prefix.length())
			{
				rest = rest.substring(prefix.length());
				break;
			}
		}
		rest = rest.replace('_', ' ').trim();
		// An id made only of underscores trims to an empty string, so the id itself is used as its
		// label.
		return rest.isEmpty() ? id : Character.toUpperCase(rest.charAt(0)) + rest.substring(1);
	}

	public String getImagePath()
	{
		return IMAGES_DIR;
	}

	public String getResourceBundleName()
	{
		return getDefaultResourceBundleName();
	}

	public static String getDefaultResourceBundleName()
	{
		return "com.qualara.java_client.ui.resources.ClientResBundle";
	}

	public static String getImageFolder()
	{
		return IMAGES_DIR;
	}
}
