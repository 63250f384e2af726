/*
 * Supplies the Polish texts and keyboard key codes for the orthogonal-design, define-values,
 * options and display-design dialogs of the conjoint screens, packaged as a ListResourceBundle.
 * ResourceBundle.getBundle finds this class by its _pl suffix when given the base name from
 * getDefaultResourceBundleName and a Polish locale. It then reads the static contents table
 * through getContents. Each row pairs a key with either a String (the IDS_ and ERR_ keys) or an
 * int KeyEvent code boxed as Integer (the IDK_ keys), so the IDK_ entries must be read with
 * getObject, since getString would fail its cast on them. The two static helpers return fixed
 * strings and touch no bundle state.
 */
package com.qualara.java_client.ui.dialogs.conjoint.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Because this class extends ListResourceBundle, getContents is the only lookup method it must
 * supply. A key missing here is looked up in the parent bundle that ResourceBundle.getBundle links
 * in, which is the base ConjointResBundle for this locale chain.
 */
public class ConjointResBundle_pl extends ListResourceBundle { // polish

	/**
	 * ListResourceBundle copies these key/value rows into its lookup map on first use. A null key
	 * or value in any row makes that load throw NullPointerException, and a repeated key keeps the
	 * later row. The minimum-cases error text uses positional %1$d and %2$d, so String.format with
	 * 16 and 4 prints 16 in the first sentence and 4 in the second, and both arguments must be
	 * integers. The replace-existing prompt takes one %s. The default path literal holds a single
	 * backslash before ORTHO.sav.
	 */
	private static final Object[][] contents = { // polish

		{"IDS_ORTHO_DESIGN_GENERATE_SYNTAX_TITLE", "Utwórz plan ortogonalny"}, //$NON-NLS-1$
		{"IDS_ORTHO_DESIGN_GENERATE_TITLE", "Utwórz plan ortogonalny"}, //$NON-NLS-1$
		{"IDS_ORTHO_NAME_LABEL", "Nazwa czynnika:"}, //$NON-NLS-1$
		{"IDK_ORTHO_NAME_LABEL_KEY", KeyEvent.VK_N}, //$NON-NLS-1$
		{"IDS_ORTHO_FACTOR_LABEL", "Etykieta czynnika:"}, //$NON-NLS-1$
		{"IDK_ORTHO_FACTOR_LABEL_KEY", KeyEvent.VK_E}, //$NON-NLS-1$
		{"IDS_ORTHO_DEFINE_BUTTON", "Definiuj wartości..."}, //$NON-NLS-1$
		{"IDK_ORTHO_DEFINE_BUTTON_KEY", KeyEvent.VK_D}, //$NON-NLS-1$
		
		{"IDS_ORTHO_CREATE_RATIO","Utwórz nowy plik danych"}, //$NON-NLS-1$
		{"IDK_ORTHO_CREATE_RATIO_KEY",KeyEvent.VK_T}, //$NON-NLS-1$
		{"IDS_DATA_PANEL_TITLE", "Plik z danymi"}, // $NON-NLS-1$
		
		
		{"IDS_ORTHO_CREATE_DATASET_RATIO","Utwórz nowy zbiór danych"}, //$NON-NLS-1$
		{"IDK_ORTHO_CREATE_DATASET_RATIO_KEY",KeyEvent.VK_Z}, //$NON-NLS-1$

		{"IDS_ORTHO_DATASET_NAME_LABEL", "Nazwa zbioru danych:"}, //$NON-NLS-1$
		{"IDK_ORTHO_DATASET_NAME_LABEL_KEY", KeyEvent.VK_A}, //$NON-NLS-1$
		

		{"IDS_ORTHO_FILE_BUTTON", "Plik..."}, //$NON-NLS-1$
		{"IDK_ORTHO_FILE_BUTTON_KEY", KeyEvent.VK_L}, //$NON-NLS-1$
		
		
		{"IDS_ORTHO_RESET_RAN_CHECK", "Ustaw wartość startową generatora liczb losowych"}, //$NON-NLS-1$
		{"IDK_ORTHO_RESET_RAN_CHECK_KEY", KeyEvent.VK_S}, //$NON-NLS-1$
		
		{"ERR_ORTHO_GREATER_VALUE_ERROR1", "Wartość minimalnej liczby obserwacji nie może przekroczyć %1$d dla tego planu."+ //$NON-NLS-1$
		                                                  " Liczba obserwacji podzbioru również nie może przekroczyć %2$d."}, //$NON-NLS-1$	
		{"ERR_ORTHO_DUPLICATE_WARNING", "Ta nazwa powiela nazwę innej, już tworzonej zmiennej."}, //$NON-NLS-1$
		 
		{"IDS_ORTHO_FILTER_DESCRIPTION", "SPSS Statistics (*.sav)"}, //$NON-NLS-1$
		{"IDS_ORTHO_FILE_EXTENSION", ".sav"}, //$NON-NLS-1$
		{"IDS_ORTHO_FILE_DIALOG_SAVE_TITLE", "Utwórz plan ortogonalny: Określenie pliku wynikowego"}, //$NON-NLS-1$
		{"IDS_ORTHO_GENERATE_DEFAULT_FILE_PATH", "\\ORTHO.sav"}, //$NON-NLS-1$
		{"ERR_ORTHO_GENERATE_EXISTINGERROR1", "Zastąpić istniejący %s?"}, //$NON-NLS-1$
		
		//begin
		{"IDS_ORTHO_DEFINE_VAL_SUB_TITLE", "Utwórz plan ortogonalny: Definiuj wartości"}, //$NON-NLS-1$
		{"IDS_DEFINE_AUTO_FILL", "Automatycznie"}, //$NON-NLS-1$
		{"IDS_DEFINE_AUTO_LABEL", "Od 1 do"}, //$NON-NLS-1$
		{"IDK_DEFINE_AUTO_LABEL_KEY", KeyEvent.VK_O}, //$NON-NLS-1$
		{"IDS_DEFINE_FILL_BUTTON", "Wypełnij"}, //$NON-NLS-1$
		{"IDK_DEFINE_FILL_BUTTON_KEY", KeyEvent.VK_W}, //$NON-NLS-1$
		
		{"IDS_DEFINE_LABEL_ONE", "1:"}, //$NON-NLS-1$
		{"IDK_DEFINE_LABEL_ONE_KEY", KeyEvent.VK_1}, //$NON-NLS-1$
		{"IDS_DEFINE_LABEL_TWO", "2:"}, //$NON-NLS-1$
		{"IDK_DEFINE_LABEL_TWO_KEY", KeyEvent.VK_2}, //$NON-NLS-1$
		{"IDS_DEFINE_LABEL_THREE", "3:"}, //$NON-NLS-1$
		{"IDK_DEFINE_LABEL_THREE_KEY", KeyEvent.VK_3}, //$NON-NLS-1$
		{"IDS_DEFINE_LABEL_FOUR", "4:"}, //$NON-NLS-1$
		{"IDK_DEFINE_LABEL_FOUR_KEY", KeyEvent.VK_4}, //$NON-NLS-1$
		{"IDS_DEFINE_LABEL_FIVE", "5:"}, //$NON-NLS-1$
		{"IDK_DEFINE_LABEL_FIVE_KEY", KeyEvent.VK_5}, //$NON-NLS-1$
		{"IDS_DEFINE_LABEL_SIX", "6:"}, //$NON-NLS-1$
		{"IDK_DEFINE_LABEL_SIX_KEY", KeyEvent.VK_6}, //$NON-NLS-1$
		{"IDS_DEFINE_LABEL_SEVEN", "7:"}, //$NON-NLS-1$
		{"IDK_DEFINE_LABEL_SEVEN_KEY", KeyEvent.VK_7}, //$NON-NLS-1$
		{"IDS_DEFINE_LABEL_EIGHT", "8:"}, //$NON-NLS-1$
		{"IDK_DEFINE_LABEL_EIGHT_KEY", KeyEvent.VK_8}, //$NON-NLS-1$
		{"IDS_DEFINE_LABEL_NINE", "9:"}, //$NON-NLS-1$
		{"IDK_DEFINE_LABEL_NINE_KEY", KeyEvent.VK_9}, //$NON-NLS-1$
		{"IDS_DEFINE_VALUE_LABEL", "Wartość"}, //$NON-NLS-1$
		{"IDK_DEFINE_VALUE_LABEL_KEY", KeyEvent.VK_W}, //$NON-NLS-1$
		{"IDS_DEFINE_HEAD_LABEL", "Wartości i etykiety dla"}, //$NON-NLS-1$ 
		{"IDS_DEFINE_LABEL", "Etykieta"}, //$NON-NLS-1$ 

		{"ERR_DEFINE_CONFIRM_MESSAGE", "Czy zastąpić wszystkie wartości?"},  //$NON-NLS-1$	
		{"ERR_DEFINE_DUPLICATE_ERROR", "Powtórzona wartość."},    //$NON-NLS-1$ 
		{"ERR_DEFINE_NOT_KEY_ERROR", "Etykieta musi posiadać przypisaną wartość ."},   //$NON-NLS-1$
		
		//ortho option dialog strings
		{"IDS_ORTHO_OPTION_SUB_TITLE", "Utwórz plan ortogonalny: Opcje"},  //$NON-NLS-1$
		{"IDS_OPTION_HOLD_CASE_CHECK", "Liczba wariantów kontrolnych:"}, //$NON-NLS-1$
		{"IDK_OPTION_HOLD_CASE_CHECK_KEY", KeyEvent.VK_L}, //$NON-NLS-1$
		{"IDS_OPTION_RANDOM_CHECK", "Tasuj z innymi wariantami"}, //$NON-NLS-1$
		{"IDK_OPTION_RANDOM_CHECK_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
		{"IDS_OPTION_HOLD_PANEL_TITLE", "Warianty kontrolne"}, //$NON-NLS-1$
		{"IDS_OPTION_MIN_LABEL", "Minimalna liczba wariantów:  "}, //$NON-NLS-1$
		{"IDK_OPTION_MIN_LABEL_KEY", KeyEvent.VK_M}, //$NON-NLS-1$
		
		//display design dialog strings
		{"IDS_DISPLAY_DESIGN_TITLE", "Przedstaw plan ortogonalny"}, //$NON-NLS-1$
		{"IDS_BORDER", "Format"}, //$NON-NLS-1$
		{"IDS_LABEL_FACTORS", "Czynniki:"}, //$NON-NLS-1$
		{"IDK_LABEL_FACTORS_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
		{"IDS_LISTING_CHECK", "Dla badacza"}, //$NON-NLS-1$
		{"IDK_LISTING_CHECK_KEY", KeyEvent.VK_L}, //$NON-NLS-1$
		{"IDS_PROFILES_CHECK", "Dla badanych obiektów"}, //$NON-NLS-1$
		{"IDK_PROFILES_CHECK_KEY", KeyEvent.VK_B}, //$NON-NLS-1$
		{"IDS_DISPLAY_DESIGN_SOURCE_LABEL", ""}, //$NON-NLS-1$
		{"IDK_DISPLAY_DESIGN_SOURCE_LABEL_KEY", KeyEvent.VK_END}, //$NON-NLS-1$

		{"IDS_DISPLAY_DESIGN_TITLES_TITLE", "Przedstaw plan ortogonalny: Tytuły"}, //$NON-NLS-1$
		{"IDS_LABEL_TITLE", "Tytuł profilu:"}, //$NON-NLS-1$
		{"IDK_LABEL_TITLE_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
		{"IDS_LABEL_FOOTER", "Stopka profilu:"}, //$NON-NLS-1$
		{"IDK_LABEL_FOOTER_KEY", KeyEvent.VK_S}, //$NON-NLS-1$

		{"IDS_TITLE_AREA", "Obszar tytułu"}, //$NON-NLS-1$
		{"IDS_FOOTER_AREA", "Obszar stopki"}, //$NON-NLS-1$
		{"ERR_GENERATE_DISCARD_CHANGE_WARNING", "Zmiany są zawieszone. Czy nie uwzględniać zmian?"} //$NON-NLS-1$
		
        //end
	};
	
	// Mandatory functions
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/conjoint/res/images/"; //$NON-NLS-1$
	/**
	 * Returns a slash-separated, classpath-style folder path that ends in a slash, so a file name
	 * can be appended directly. Being static, it is called on the class, not on the bundle
	 * instance that getBundle returns.
	 */
	public static String getImageFolder()                 { return IMAGES_DIR;  }
	/**
	 * Returns the base name without any locale suffix, which is the form ResourceBundle.getBundle
	 * expects. For a Polish locale the loader appends _pl to that name to reach this class.
	 */
	public static String getDefaultResourceBundleName()   { return "com.qualara.java_client.ui.dialogs.conjoint.res.ConjointResBundle"; } //$NON-NLS-1$
	/**
	 * Returns the static array itself rather than a copy. ListResourceBundle calls this when it
	 * first builds its lookup table for this instance.
	 */
	public Object[][] getContents() { return contents; }
}
