/*
 * Gives the German texts and key codes for the same dialog ids as the base conjoint bundle, and
 * ResourceBundle.getBundle picks it when the requested locale's language is German. Lookups of any
 * key present here are answered from this table; an absent key is resolved through the parent base
 * bundle. Some key codes differ from the English ones and each is a letter of the German text, for
 * example VK_B for the factor label, VK_E for the dataset option and VK_I for the file button.
 * Message patterns keep the same %1$d, %2$d and %s placeholders, so callers pass identical
 * arguments whatever the locale.
 */
package com.qualara.java_client.ui.dialogs.conjoint.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The _de suffix is what getBundle appends to the base name for German, so renaming the class
 * would stop this table from being found and send lookups on to another candidate bundle.
 */
public class ConjointResBundle_de extends ListResourceBundle {
	/**
	 * German key/value pairs in the same grouping as the base table. In the first error pattern
	 * %1$d still takes the minimum-case limit and %2$d the holdout limit, so formatting with 16
	 * and 4 puts 16 after "Stichprobendesign" and 4 before the second "nicht überschreiten". The
	 * file extension, filter description and default path entries keep the base values unchanged.
	 */
	private static final Object[][] contents = {
		{"IDS_ORTHO_DESIGN_GENERATE_SYNTAX_TITLE", "Orth. Design erzeugen"},
		{"IDS_ORTHO_DESIGN_GENERATE_TITLE", "Orth. Design erzeugen"},
		{"IDS_ORTHO_NAME_LABEL", "Faktorname:"},
		{"IDK_ORTHO_NAME_LABEL_KEY", KeyEvent.VK_N},
		{"IDS_ORTHO_FACTOR_LABEL", "Faktorbeschriftung:"},
		{"IDK_ORTHO_FACTOR_LABEL_KEY", KeyEvent.VK_B},
		{"IDS_ORTHO_DEFINE_BUTTON", "Werte definieren..."},
		{"IDK_ORTHO_DEFINE_BUTTON_KEY", KeyEvent.VK_D},
		{"IDS_ORTHO_CREATE_RATIO", "Neue Datendatei erstellen"},
		{"IDK_ORTHO_CREATE_RATIO_KEY", KeyEvent.VK_T},
		
		{"IDS_DATA_PANEL_TITLE", "Datendatei"},
		{"IDS_ORTHO_CREATE_DATASET_RATIO", "Neues Dataset erstellen"},
		{"IDK_ORTHO_CREATE_DATASET_RATIO_KEY", KeyEvent.VK_E},
		{"IDS_ORTHO_DATASET_NAME_LABEL", "Datasetname:"},
		{"IDK_ORTHO_DATASET_NAME_LABEL_KEY", KeyEvent.VK_D},
		{"IDS_ORTHO_FILE_BUTTON", "Datei..."},
		{"IDK_ORTHO_FILE_BUTTON_KEY", KeyEvent.VK_I},
		{"IDS_ORTHO_RESET_RAN_CHECK", "Startwert für Zufallszahlen zurücksetzen auf"},
		{"IDK_ORTHO_RESET_RAN_CHECK_KEY", KeyEvent.VK_S},

		{"ERR_ORTHO_GREATER_VALUE_ERROR1", "Der Wert der kleinsten Fallanzahl darf in diesem Stichprobendesign %1$d nicht überschreiten. Auch die Anzahl der Holdout-Fälle darf %2$d nicht überschreiten."},
		{"ERR_ORTHO_DUPLICATE_WARNING", "Dieser Variablenname wird bereits für eine andere zu erzeugende Variable verwendet."},
		{"IDS_ORTHO_FILTER_DESCRIPTION", "SPSS Statistics (*.sav)"},
		{"IDS_ORTHO_FILE_EXTENSION", ".sav"},
		{"IDS_ORTHO_FILE_DIALOG_SAVE_TITLE", "Orthogonales Design erzeugen: Ausgabedatei"},
		{"IDS_ORTHO_GENERATE_DEFAULT_FILE_PATH", "\\ORTHO.sav"}, 
		{"ERR_ORTHO_GENERATE_EXISTINGERROR1", "Vorhandene %s ersetzen?"},
		
		// Define Values...
		{"IDS_ORTHO_DEFINE_VAL_SUB_TITLE", "Design erzeugen: Werte definieren"},
		{"IDS_DEFINE_AUTO_FILL", "Ausfüllen"},
		{"IDS_DEFINE_AUTO_LABEL", "Von 1 bis"},
		{"IDK_DEFINE_AUTO_LABEL_KEY", KeyEvent.VK_O},
		{"IDS_DEFINE_FILL_BUTTON", "Füllen"},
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
		{"IDS_DEFINE_VALUE_LABEL", "Wert"},
		{"IDK_DEFINE_VALUE_LABEL_KEY", KeyEvent.VK_W},
		{"IDS_DEFINE_HEAD_LABEL", "Werte und Beschriftungen für"},
		{"IDS_DEFINE_LABEL", "Beschriftung"},
		
		{"ERR_DEFINE_CONFIRM_MESSAGE", "Sollen alle Werte ersetzt werden?"}, 
		{"ERR_DEFINE_DUPLICATE_ERROR", "Wert duplizieren."},
		{"ERR_DEFINE_NOT_KEY_ERROR", "Einer Beschriftung muss ein Wert zugeordnet sein."},
		
		// Options
 		{"IDS_ORTHO_OPTION_SUB_TITLE", "Orthogonales Design erzeugen: Optionen"},
		{"IDS_OPTION_HOLD_CASE_CHECK", "Anzahl der Holdout-Fälle:"},
		{"IDK_OPTION_HOLD_CASE_CHECK_KEY", KeyEvent.VK_N},
		{"IDS_OPTION_RANDOM_CHECK", "Zufallsmischung mit anderen Fällen"},
		{"IDK_OPTION_RANDOM_CHECK_KEY", KeyEvent.VK_R},
		{"IDS_OPTION_HOLD_PANEL_TITLE", "Holdout-Fälle"},
		{"IDS_OPTION_MIN_LABEL", "Mindestanzahl von Fällen:  "},
		{"IDK_OPTION_MIN_LABEL_KEY", KeyEvent.VK_M},
		
		// Display Design
		{"IDS_DISPLAY_DESIGN_TITLE", "Design anzeigen"},
		{"IDS_BORDER", "Format"},
		{"IDS_LABEL_FACTORS", "Faktoren:"},		
		{"IDK_LABEL_FACTORS_KEY", KeyEvent.VK_F},
		{"IDS_LISTING_CHECK", "Liste für den Experimentator"},	
		{"IDK_LISTING_CHECK_KEY", KeyEvent.VK_L},
		{"IDS_PROFILES_CHECK", "Profile für Subjekte"},
		{"IDK_PROFILES_CHECK_KEY", KeyEvent.VK_O},
		{"IDS_DISPLAY_DESIGN_SOURCE_LABEL", ""},
		{"IDK_DISPLAY_DESIGN_SOURCE_LABEL_KEY", 35},
		
		{"IDS_DISPLAY_DESIGN_TITLES_TITLE", "Design anzeigen: Titel"},
		{"IDS_LABEL_TITLE", "Titel für Profil:"},		
		{"IDK_LABEL_TITLE_KEY", KeyEvent.VK_T},
		{"IDS_LABEL_FOOTER", "Fußzeile für Profil:"},
		{"IDK_LABEL_FOOTER_KEY", KeyEvent.VK_F},
		{"IDS_TITLE_AREA", "Titelbereich"},		
		{"IDS_FOOTER_AREA", "Fußzeilenbereich"},
		
		{"ERR_GENERATE_DISCARD_CHANGE_WARNING", "Änderungen anstehend. Jetzt verwerfen?"},		
	};
	
	/**
	 * Same folder as the base bundle, so every language loads the same images; only texts and key
	 * codes vary between the bundles.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/conjoint/res/images/";

	/**
	 * Being static, this hides rather than overrides the base method of the same name, and a call
	 * resolves by the class named at compile time, not by the bundle that getBundle returned.
	 */
	public static String getImageFolder() {
		return IMAGES_DIR;
	}
	
	/**
	 * Returns the base name rather than this subclass's own name, so passing it to getBundle still
	 * selects a bundle by locale instead of always loading the German table.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.java_client.ui.dialogs.conjoint.res.ConjointResBundle";
	}
	
	/**
	 * ListResourceBundle calls this lazily, once per instance, to fill its lookup map.
	 */
	@Override
	public Object[][] getContents() {
		// Hands back the static German array directly; every instance of this class reads the same
		// rows.
		return contents;
	}
}
