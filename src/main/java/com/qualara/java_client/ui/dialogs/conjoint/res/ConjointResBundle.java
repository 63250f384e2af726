/*
 * Supplies the default English texts and keyboard key codes for the orthogonal design, define
 * values, options and display design dialogs, as a ListResourceBundle keyed by string ids. IDS and
 * ERR entries hold display or message strings, some of them java.util.Formatter patterns. IDK
 * entries hold KeyEvent key codes boxed to Integer, so callers must read them with getObject;
 * getString would throw ClassCastException on them. ResourceBundle.getBundle finds locale
 * subclasses such as the German and Spanish bundles from the base name this class reports, and any
 * key a subclass lacks falls back to these entries as its parent.
 */
package com.qualara.java_client.ui.dialogs.conjoint.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Resource bundle for Conjoint dialogs.
 */
public class ConjointResBundle extends ListResourceBundle {
	/**
	 * ListResourceBundle reads these pairs into a map on the first lookup, and every key and value
	 * must be non-null. If a key appeared twice, the later pair would replace the earlier one. The
	 * first error pattern takes two int arguments by position, so formatting it with 16 and 4
	 * reports a limit of 16 minimum cases and 4 holdout cases. The replace prompt takes one string
	 * for %s. The default path is one backslash followed by ORTHO.sav, because the Java literal
	 * escapes the backslash.
	 */
	private static final Object[][] contents = {
		// LOCALIZE THIS
		// Generate Orthogonal Design...
		{"IDS_ORTHO_DESIGN_GENERATE_SYNTAX_TITLE", "Generate Orthogonal Design"},
		{"IDS_ORTHO_DESIGN_GENERATE_TITLE", "Generate Orthogonal Design"},
		{"IDS_ORTHO_NAME_LABEL", "Factor Name:"},
		{"IDK_ORTHO_NAME_LABEL_KEY", KeyEvent.VK_N},
		{"IDS_ORTHO_FACTOR_LABEL", "Factor Label:"},
		{"IDK_ORTHO_FACTOR_LABEL_KEY", KeyEvent.VK_L},
		{"IDS_ORTHO_DEFINE_BUTTON", "Define Values..."},
		{"IDK_ORTHO_DEFINE_BUTTON_KEY", KeyEvent.VK_D},
		{"IDS_ORTHO_CREATE_RATIO", "Create new data file"},
		{"IDK_ORTHO_CREATE_RATIO_KEY", KeyEvent.VK_T},
		
		{"IDS_DATA_PANEL_TITLE", "Data File"},
		{"IDS_ORTHO_CREATE_DATASET_RATIO", "Create a new dataset"},
		{"IDK_ORTHO_CREATE_DATASET_RATIO_KEY", KeyEvent.VK_C},
		{"IDS_ORTHO_DATASET_NAME_LABEL", "Dataset name:"},
		{"IDK_ORTHO_DATASET_NAME_LABEL_KEY", KeyEvent.VK_D},
		{"IDS_ORTHO_FILE_BUTTON", "File..."},
		{"IDK_ORTHO_FILE_BUTTON_KEY", KeyEvent.VK_F},
		{"IDS_ORTHO_RESET_RAN_CHECK", "Reset random number seed to"},
		{"IDK_ORTHO_RESET_RAN_CHECK_KEY", KeyEvent.VK_S},

		{"ERR_ORTHO_GREATER_VALUE_ERROR1", "The value for the minimum number of cases cannot exceed %1$d for this design. The number of holdout cases also cannot exceed %2$d."},
		{"ERR_ORTHO_DUPLICATE_WARNING", "This variable name duplicates another variable being created."},
		{"IDS_ORTHO_FILTER_DESCRIPTION", "SPSS Statistics (*.sav)"},
		{"IDS_ORTHO_FILE_EXTENSION", ".sav"},
		{"IDS_ORTHO_FILE_DIALOG_SAVE_TITLE", "Generate Orthogonal Design: Output File Specification"},
		{"IDS_ORTHO_GENERATE_DEFAULT_FILE_PATH", "\\ORTHO.sav"},
		{"ERR_ORTHO_GENERATE_EXISTINGERROR1", "Replace existing %s?"},
		
		// Define Values...
		{"IDS_ORTHO_DEFINE_VAL_SUB_TITLE", "Generate Design: Define Values"},
		{"IDS_DEFINE_AUTO_FILL", "Auto-Fill"},
		{"IDS_DEFINE_AUTO_LABEL", "From 1 to"},
		{"IDK_DEFINE_AUTO_LABEL_KEY", KeyEvent.VK_M},
		{"IDS_DEFINE_FILL_BUTTON", "Fill"},
		{"IDK_DEFINE_FILL_BUTTON_KEY", KeyEvent.VK_F},
		{"IDS_DEFINE_LABEL_ONE", "1:"},
		{"IDK_DEFINE_LABEL_ONE_KEY", KeyEvent.VK_1},
		{"IDS_DEFINE_LABEL_TWO", "2:"},
		{"IDK_DEFINE_LABEL_TWO_KEY", KeyEvent.VK_2},
		{"IDS_DEFINE_LABEL_THREE", "3:"}, 
		{"IDK_DEFINE_LABEL_THREE_KEY", KeyEvent.VK_3},
		{"IDS_DEFINE_LABEL_FOUR", "4:"},
		{"IDK_DEFINE_LABEL_FOUR_KEY", KeyEvent.VK_4},
		{"IDS_DEFINE_LABEL_FIVE", "5:"},
		{"IDK_DEFINE_LABEL_FIVE_KEY", KeyEvent.VK_5},
		{"IDS_DEFINE_LABEL_SIX", "6:"},
		{"IDK_DEFINE_LABEL_SIX_KEY", KeyEvent.VK_6},
		{"IDS_DEFINE_LABEL_SEVEN", "7:"},
		{"IDK_DEFINE_LABEL_SEVEN_KEY", KeyEvent.VK_7},
		{"IDS_DEFINE_LABEL_EIGHT", "8:"}, 
		{"IDK_DEFINE_LABEL_EIGHT_KEY", KeyEvent.VK_8},
		{"IDS_DEFINE_LABEL_NINE", "9:"}, 
		{"IDK_DEFINE_LABEL_NINE_KEY", KeyEvent.VK_9},
		{"IDS_DEFINE_VALUE_LABEL", "Value"},
		{"IDK_DEFINE_VALUE_LABEL_KEY", KeyEvent.VK_V},
		{"IDS_DEFINE_HEAD_LABEL", "Values and Labels for"},
		{"IDS_DEFINE_LABEL", "Label"},
		
		{"ERR_DEFINE_CONFIRM_MESSAGE", "OK to replace all values?"}, 
		{"ERR_DEFINE_DUPLICATE_ERROR", "Duplicate value."},
		{"ERR_DEFINE_NOT_KEY_ERROR", "A label must have a value associated with it ."},
		
		// Options
		{"IDS_ORTHO_OPTION_SUB_TITLE", "Generate Orthogonal Design: Options"},
		{"IDS_OPTION_HOLD_CASE_CHECK", "Number of holdout cases:"},
		{"IDK_OPTION_HOLD_CASE_CHECK_KEY", KeyEvent.VK_N},
		{"IDS_OPTION_RANDOM_CHECK", "Randomly mix with other cases"},
		{"IDK_OPTION_RANDOM_CHECK_KEY", KeyEvent.VK_R},
		{"IDS_OPTION_HOLD_PANEL_TITLE", "Holdout Cases"},
		{"IDS_OPTION_MIN_LABEL", "Minimum number of cases to generate:  "},
		{"IDK_OPTION_MIN_LABEL_KEY", KeyEvent.VK_M},
		
		// Display Design
		{"IDS_DISPLAY_DESIGN_TITLE", "Display Design"},
		{"IDS_BORDER", "Format"},
		{"IDS_LABEL_FACTORS", "Factors:"},		
		{"IDK_LABEL_FACTORS_KEY", KeyEvent.VK_F},
		{"IDS_LISTING_CHECK", "Listing for experimenter"},	
		{"IDK_LISTING_CHECK_KEY", KeyEvent.VK_L},
		{"IDS_PROFILES_CHECK", "Profiles for subjects"},
		{"IDK_PROFILES_CHECK_KEY", KeyEvent.VK_O},
		{"IDS_DISPLAY_DESIGN_SOURCE_LABEL", ""},
		{"IDK_DISPLAY_DESIGN_SOURCE_LABEL_KEY", 35},
		
		{"IDS_DISPLAY_DESIGN_TITLES_TITLE", "Display Design: Titles"},
		{"IDS_LABEL_TITLE", "Profile Title:"},		
		{"IDK_LABEL_TITLE_KEY", KeyEvent.VK_T},
		{"IDS_LABEL_FOOTER", "Profile Footer:"},
		{"IDK_LABEL_FOOTER_KEY", KeyEvent.VK_F},
		{"IDS_TITLE_AREA", "Title Area"},		
		{"IDS_FOOTER_AREA", "Footer Area"},
		
		{"ERR_GENERATE_DISCARD_CHANGE_WARNING", "Changes are pending. OK to discard them?"},		
	};
	
	/**
	 * A slash-separated, classpath-style folder that ends in a slash, so a caller can append an
	 * image file name directly; the German and Spanish bundles hold the identical string.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/conjoint/res/images/";

	/**
	 * Static, so it is called on the class rather than on a bundle instance returned by getBundle,
	 * and it returns the constant unchanged.
	 */
	public static String getImageFolder() {
		return IMAGES_DIR;
	}
	
	/**
	 * Base name for ResourceBundle.getBundle; with a German locale that call loads the _de
	 * subclass and chains this class behind it for keys the subclass lacks.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.java_client.ui.dialogs.conjoint.res.ConjointResBundle";
	}
	
	/**
	 * Called by ListResourceBundle when it first builds its lookup map, not on every getObject
	 * call.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself rather than a copy, so a caller that changed its
		// rows would change what later instances of this class load.
		return contents;
	}
}
