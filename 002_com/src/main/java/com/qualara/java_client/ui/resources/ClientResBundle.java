package com.qualara.java_client.ui.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * The texts, access keys, shortcuts and image names of the client's windows (English).
 */
public class ClientResBundle extends SPSSResourceBundle
{
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/resources/images/";

	private static final int MENU_MASK = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();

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
		{ "IDS_NAME", "Name" },
		{ "IDS_TYPE", "Type" },
		{ "IDS_LABEL", "Label" },
		{ "IDS_MEASURE", "Measure" },
		{ "ERR_DATA_SAVE_QUERY", "Save contents of data editor to %s [%s]?" },
		{ "ERR_LABELS_ARE_ON", "Value labels are shown; enter the value itself or choose a label." },
		{ "IDS_STUDENT_TOO_MANY_CASES", "The student version is limited in the number of cases." },
		{ "IDS_STUDENT_TOO_MANY_VARS", "The student version is limited in the number of variables." },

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

	public Object[][] getContents()
	{
		return sContents;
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
