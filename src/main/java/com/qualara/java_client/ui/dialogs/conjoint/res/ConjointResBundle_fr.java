/*
 * Supplies the French text and Integer values for the conjoint design dialogs as a
 * ListResourceBundle keyed by String. ResourceBundle.getBundle picks this class by its _fr suffix
 * for a French locale, and any key missing here is looked up in the parent bundle, whose base name
 * getDefaultResourceBundleName returns. The static block builds one key/value table that every
 * instance shares, and getContents hands that table to the library. The two static helpers give
 * callers the image path and the base bundle name without loading a bundle.
 */
package com.qualara.java_client.ui.dialogs.conjoint.res;

import java.util.ListResourceBundle;

public class ConjointResBundle_fr extends ListResourceBundle {
	/**
	 * Rows of {String key, value}, assigned once in the static block below, so the table exists
	 * before getContents can run. Keys and values must be non-null, because the library throws
	 * NullPointerException on either. If a key appears twice, the later row wins when the rows are
	 * put into the lookup map.
	 */
	private static final Object[][] contents;

	/**
	 * Has no leading slash and ends in a slash, so an image file name can be appended directly, as
	 * in IMAGES_DIR + "name.gif".
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/conjoint/res/images/";

	// Path to the images for this locale.
	public static String getImageFolder() {
		return IMAGES_DIR;
	}

	// Name of the bundle to fall back to when the needed locale
	// is not available.
	public static String getDefaultResourceBundleName() {
		// Returns the base name without a locale suffix rather than looking anything up. Passing
		// it to ResourceBundle.getBundle with a French locale resolves back to this class.
		return "com.qualara.java_client.ui.dialogs.conjoint.res.ConjointResBundle";
	}

	/**
	 * init the content
	 */
	static {
		// IDS_ and ERR_ keys map to display text, while IDK_ keys map to Integer objects, so read
		// IDK_ values with getObject and cast them, because getString throws ClassCastException on
		// them. ERR_ORTHO_GREATER_VALUE_ERROR1 takes two integer arguments by position, so
		// String.format(text, 8, 4) puts 8 in its first sentence and 4 in its second.
		// ERR_ORTHO_GENERATE_EXISTINGERROR1 takes one %s argument. Accented letters are written as
		// backslash-u escapes that the compiler turns into the letters, which keeps the source
		// ASCII. The doubled backslash in the default file path yields a single backslash.
		contents = new Object[][] { { "IDS_ORTHO_DESIGN_GENERATE_SYNTAX_TITLE", "G\u00e9n\u00e9rer plan orthogonal" },
				{ "IDS_ORTHO_DESIGN_GENERATE_TITLE", "G\u00e9n\u00e9rer plan orthogonal" },
				{ "IDS_ORTHO_NAME_LABEL", "Nom du facteur :" }, { "IDK_ORTHO_NAME_LABEL_KEY", new Integer(73) },
				{ "IDS_ORTHO_FACTOR_LABEL", "Libell\u00E9 du facteur :" },
				{ "IDK_ORTHO_FACTOR_LABEL_KEY", new Integer(70) },
				{ "IDS_ORTHO_DEFINE_BUTTON", "D\u00E9finir des valeurs..." },
				{ "IDK_ORTHO_DEFINE_BUTTON_KEY", new Integer(86) },
				{ "IDS_ORTHO_CREATE_RATIO", "Cr\u00E9er un nouveau fichier de donn\u00E9es" },
				{ "IDK_ORTHO_CREATE_RATIO_KEY", new Integer(73) },
				{ "IDS_DATA_PANEL_TITLE", "Fichier de donn\u00E9es" },

				{ "IDS_ORTHO_CREATE_DATASET_RATIO", "Cr\u00E9er un jeu de donn\u00E9es" },
				{ "IDK_ORTHO_CREATE_DATASET_RATIO_KEY", new Integer(88) },
				{ "IDS_ORTHO_DATASET_NAME_LABEL", "Nom du jeu de donn\u00E9es :" },
				{ "IDK_ORTHO_DATASET_NAME_LABEL_KEY", new Integer(86) }, { "IDS_ORTHO_FILE_BUTTON", "Fichier..." },
				{ "IDK_ORTHO_FILE_BUTTON_KEY", new Integer(78) },
				{ "IDS_ORTHO_RESET_RAN_CHECK", "R\u00E9initialiser la valeur de d\u00E9part du nombre al\u00E9atoire sur" },
				{ "IDK_ORTHO_RESET_RAN_CHECK_KEY", new Integer(69) },
				{
						"ERR_ORTHO_GREATER_VALUE_ERROR1",
						"Le nombre minimal d'observations ne peut pas d\u00E9passer %1$d pour ce plan. Le nombre d'observations restantes ne peut pas d\u00E9passer %2$d." },
				{ "ERR_ORTHO_DUPLICATE_WARNING", "Ce nom de variable duplique une autre variable cr\u00E9\u00E9e." },
				{ "IDS_ORTHO_FILTER_DESCRIPTION", "SPSS Statistics (*.sav)" },
				{ "IDS_ORTHO_FILE_EXTENSION", ".sav" },
				{ "IDS_ORTHO_FILE_DIALOG_SAVE_TITLE",
						"G\u00E9n\u00E9rer plan orthogonal : Sp\u00E9cification de fichiers de sortie" },
				{ "IDS_ORTHO_GENERATE_DEFAULT_FILE_PATH", "\\ORTHO.sav" },
				{ "ERR_ORTHO_GENERATE_EXISTINGERROR1", "Remplacer les %s existants ?" },

				// define values sub group
				{ "IDS_ORTHO_DEFINE_VAL_SUB_TITLE", "G\u00E9n\u00E9rer plan : D\u00E9finir des valeurs" },
				{ "IDS_DEFINE_AUTO_FILL", "Remplissage auto" },
				{ "IDS_DEFINE_AUTO_LABEL", "De 1 \u00e0" },
				{ "IDK_DEFINE_AUTO_LABEL_KEY", new Integer(83) },
				{ "IDS_DEFINE_FILL_BUTTON", "Remplissage" },
				{ "IDK_DEFINE_FILL_BUTTON_KEY", new Integer(78) }, { "IDS_DEFINE_LABEL_ONE", "1:" },
				{ "IDK_DEFINE_LABEL_ONE_KEY", new Integer(49) }, { "IDS_DEFINE_LABEL_TWO", "2 :" },
				{ "IDK_DEFINE_LABEL_TWO_KEY", new Integer(50) }, { "IDS_DEFINE_LABEL_THREE", "3 :" },
				{ "IDK_DEFINE_LABEL_THREE_KEY", new Integer(51) }, { "IDS_DEFINE_LABEL_FOUR", "4 :" },
				{ "IDK_DEFINE_LABEL_FOUR_KEY", new Integer(52) }, { "IDS_DEFINE_LABEL_FIVE", "5 :" },
				{ "IDK_DEFINE_LABEL_FIVE_KEY", new Integer(53) }, { "IDS_DEFINE_LABEL_SIX", "6 :" },
				{ "IDK_DEFINE_LABEL_SIX_KEY", new Integer(54) }, { "IDS_DEFINE_LABEL_SEVEN", "7 :" },
				{ "IDK_DEFINE_LABEL_SEVEN_KEY", new Integer(55) }, { "IDS_DEFINE_LABEL_EIGHT", "8 :" },
				{ "IDK_DEFINE_LABEL_EIGHT_KEY", new Integer(56) }, { "IDS_DEFINE_LABEL_NINE", "9 :" },
				{ "IDK_DEFINE_LABEL_NINE_KEY", new Integer(57) }, { "IDS_DEFINE_VALUE_LABEL", "Valeur" },
				{ "IDK_DEFINE_VALUE_LABEL_KEY", new Integer(69) },
				{ "IDS_DEFINE_HEAD_LABEL", "Valeurs et libell\u00E9s pour" }, { "IDS_DEFINE_LABEL", "Libell\u00E9" },
				{ "ERR_DEFINE_CONFIRM_MESSAGE", "Voulez-vous remplacer toutes les valeurs ?" },
				{ "ERR_DEFINE_DUPLICATE_ERROR", "Valeur dupliqu\u00E9e." },
				{ "ERR_DEFINE_NOT_KEY_ERROR", "Un libell\u00E9 doit avoir une valeur associ\u00E9e." },
				// define values sub group end

				// option sub goup
				{ "IDS_ORTHO_OPTION_SUB_TITLE", "G\u00E9n\u00E9rer plan orthogonal : Options" },
				{ "IDS_OPTION_HOLD_CASE_CHECK", "Nombre d'observations restantes :" },
				{ "IDK_OPTION_HOLD_CASE_CHECK_KEY", new Integer(73) },
				{ "IDS_OPTION_RANDOM_CHECK", "M\u00E9langer de fa\u00E7on al\u00E9atoire" },
				{ "IDK_OPTION_RANDOM_CHECK_KEY", new Integer(84) },
				{ "IDS_OPTION_HOLD_PANEL_TITLE", "Observations restantes" },
				{ "IDS_OPTION_MIN_LABEL", "Nombre minimum d'observations \u00e0 g\u00e9n\u00e9rer :  " },
				{ "IDK_OPTION_MIN_LABEL_KEY", new Integer(83) },

				// display sub group
				{ "IDS_DISPLAY_DESIGN_TITLE", "Afficher plan orthogonal" }, { "IDS_BORDER", "Format" },
				{ "IDS_LABEL_FACTORS", "Facteurs :" }, { "IDK_LABEL_FACTORS_KEY", new Integer(78) },
				{ "IDS_LISTING_CHECK", "Liste pour l'exp\u00E9rimentateur" },
				{ "IDK_LISTING_CHECK_KEY", new Integer(70) },
				{ "IDS_PROFILES_CHECK", "Profils exp\u00E9rimentaux appliqu\u00E9s aux sujets" },
				{ "IDK_PROFILES_CHECK_KEY", new Integer(70) },

				{ "IDS_DISPLAY_DESIGN_SOURCE_LABEL", "" },

				{ "IDK_DISPLAY_DESIGN_SOURCE_LABEL_KEY", new Integer(35) },
				{ "IDS_DISPLAY_DESIGN_TITLES_TITLE", "Afficher plan orthogonal : Titres" },
				{ "IDS_LABEL_TITLE", "Titre du profil :" }, { "IDK_LABEL_TITLE_KEY", new Integer(73) },
				{ "IDS_LABEL_FOOTER", "Pied de page du profil :" }, { "IDK_LABEL_FOOTER_KEY", new Integer(78) },
				{ "IDS_TITLE_AREA", "Zone de titre" }, { "IDS_FOOTER_AREA", "Zone de pied de page" },

				{
						"ERR_GENERATE_DISCARD_CHANGE_WARNING",
						"Les modifications sont en attente. Voulez-vous les ignorer ?" } };

	};

	/**
	 * get locale-specific content
	 * 
	 * @return Object[][]
	 */
	public Object[][] getContents() {
		// Returns the shared static array itself. ListResourceBundle calls this on its first
		// lookup and copies the rows into its own map, so edits made to the array afterwards are
		// not seen by a bundle that has already loaded.
		return contents;
	}
}
