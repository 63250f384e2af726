/*
 * Supplies the French strings, integer values and image file names for the Custom Tables dialogs
 * through Java's ListResourceBundle lookup, where a key maps to one stored object. By their
 * values, the IDS and ERR entries are display and message text, the IDK entries are Integer values
 * and the IDI entries are PNG file names. Two static helpers return the image directory and the
 * locale-free base bundle name. With these, callers can turn an IDI value into a resource path and
 * load this bundle family.
 */
package com.qualara.java_client.ui.dialogs.ctables.res;

import java.util.ListResourceBundle;

/**
 * French resource bundle for the Custom Tables dialogs
 */
public class CTablesResBundle_fr extends ListResourceBundle 
{
	/**
	 * Each row is a {key, value} pair; ListResourceBundle copies the rows into its lookup map and
	 * throws NullPointerException if any key or value is null. When a key repeats, as
	 * IDK_CATSTOTALS_LABEL_KEY does with 76 both times, the later row overwrites the earlier one.
	 * IDK values are autoboxed Integers, so they must be read with getObject and cast, because
	 * getString on them throws ClassCastException. Placeholders come in two styles, %1$s %2$s for
	 * String.format and {0} for MessageFormat, and under MessageFormat any apostrophe added to
	 * such a text would have to be doubled.
	 */
	private static final Object[][] contents = 
	{			
			{"IDS_ROWS", "Lignes"},
			{"IDK_ROWS_KEY", 71},
			{"IDS_COLUMNS", "Colonnes"},
			{"IDK_COLUMNS_KEY", 79},
			{"IDS_LAYERS_HEADER", "Couches"},
			{"IDK_LAYERS_HEADER_KEY", 67},			
			{"IDS_CATEGORICAL", "Catégoriel"},
			{"IDS_SCALE", "Echelle"},
			{"IDS_LARGE_TABLE_TITLE", "Grand tableau"},
			{"IDS_LARGE_TABLE_MSG", "<HTML>Cette option génère un très grand tableau en mode d'affichage normal.<BR>Le mode compact est recommandé.<BR><BR>Voulez-vous passer en mode compact ?</HTML>"},
			{"IDS_DONT_SHOW_AGAIN", "Ne plus afficher cette boîte de dialogue"},
			{"IDK_DONT_SHOW_AGAIN_KEY", 68},
			{"IDS_YES", "Oui"},
			{"IDK_YES_KEY", 89},
			{"IDS_NO", "Non"},
			{"IDK_NO_KEY", 78},
			{"IDS_DESCRIPTION", "Pour une utilisation optimale de cette boîte de dialogue, des libellés de valeurs doivent être définis pour toutes les variables catégorielles, et leurs niveaux de mesures doivent être configurés correctement."},
			{"IDS_DEFINE_DESCRIPTION", "\n\nLa fonction Définir les propriétés de variables vous aide à le faire."},
			{"IDS_DONT_SHOW_DIALOG", "Ne plus afficher cette boîte de dialogue"},
			// Main Window
			{"IDS_CTABLES_WINDOW_TITLE", "Tableaux personnalisés"},
			//tabs
			{"IDS_ASSIGN_VARS_TAB_TITLE", "Tableau"},
			{"IDS_TITLES_TAB_TITLE", "Titres"},
			{"IDS_TEST_STATS_TAB_TITLE", "Tests statistiques"},
			{"IDS_OPTIONS_TAB_TITLE", "Options"},
			// LABELS AND SUCH
			{"IDS_VAR_LABEL", "Variables :"},
			{"IDK_VAR_LABEL_KEY", 86},
			{"IDS_CATEGORIES_LABEL", "Catégories :"},
			{"IDS_DEFINE_GROUP", "Définir"},
			{"IDS_SUM_STATS_GROUP", "Statistiques récapitulatives"},
			// TABLE SIZE				
			{"IDS_NORMAL", "Normal"},
			{"IDK_NORMAL_KEY", 65},
			{"IDI_NORMAL_VIEW_ENABLED_IMAGE", "normal_view_enabled.png"},
			{"IDI_NORMAL_VIEW_DISABLED_IMAGE", "normal_view_disabled.png"},
			{"IDS_COMPACT", "Compacte"},
			{"IDK_COMPACT_KEY", 77},
			{"IDI_COMPACT_VIEW_ENABLED_IMAGE", "compact_view_enabled.png"},
			{"IDI_COMPACT_VIEW_DISABLED_IMAGE", "compact_view_disabled.png"},
			{"IDS_LAYERS", "Couches"},
			{"IDK_LAYERS_KEY", 72},
			{"IDI_LAYERS_VIEW_ENABLED_IMAGE", "layers_view_enabled.png"},
			{"IDI_LAYERS_VIEW_DISABLED_IMAGE", "layers_view_disabled.png"},
			{"IDI_LAYERS_VIEW_CHECKED_IMAGE", "layers_view_checked.png"},			
			// STATS && SUCH
			{"IDS_SUMM_DLG_LABEL", "Statistiques récapitulatives..."},
			{"IDK_SUMM_DLG_LABEL_KEY", 83},
			{"IDI_SUMM_DLG_ENABLED_IMAGE", "summary_dlg_enabled.png"},
			{"IDI_SUMM_DLG_DISABLED_IMAGE", "summary_dlg_disabled.png"},
			{"IDS_CATS_DLG_LABEL", "Catégories et totaux..."},
			{"IDK_CATS_DLG_LABEL_KEY", 84},
			{"IDI_CATS_DLG_ENABLED_IMAGE", "cats_dlg_enabled.png"},
			{"IDI_CATS_DLG_DISABLED_IMAGE", "cats_dlg_disabled.png"},
			{"IDS_STAT_POS_LABEL", "Position :"},
			{"IDK_STAT_POS_LABEL_KEY", 73},
			{"IDS_STAT_SRC_LABEL", "Source :"},
			{"IDK_STAT_SRC_LABEL_KEY", 85},
			{"IDS_HIDE", "Masquer"},
			{"IDS_HIDE_TIP", "Masquer les libellés de statistiques"},
			{"IDK_HIDE_KEY", 81},
			{"IDS_CAT_POS_LABEL", "Position de catégorie :"},
			{"IDS_CAT_POS_DEFAULT", "Par défaut"},
			{"IDS_CAT_POS_ROW", "Libellés de lignes dans les colonnes"},
			{"IDS_CAT_POS_COL", "Libellés de colonnes dans les lignes"},
			{"IDK_CAT_POS_LABEL_KEY", 69},
			{"IDS_LAYER_GROUP", "Sortie sous forme de couches"},
			{"IDS_LAYER_EACH", "Afficher chaque catégorie en tant que couche"},
			{"IDK_LAYER_EACH_KEY", 70},
			{"IDS_LAYER_COMB", "Afficher chaque combinaison de catégories en tant que couche"},
			{"IDK_LAYER_COMB_KEY", 78},
			{"IDS_ROW_VARIABLES", "Variables de lignes"},
			{"IDS_COLUMN_VARIABLES", "Variables de colonnes"},
			{"IDS_LAYER_VARIABLES", "Variables de couches"}, 		
			// Date time and such	
			{"IDS_DATE_LABEL", "Date"}, 
			{"IDK_DATE_LABEL_KEY", 68}, 
			{"IDI_DATE_ENABLED_IMAGE", "date_enabled.png"},
			{"IDS_TIME_LABEL", "Heure"}, 
			{"IDK_TIME_LABEL_KEY", 72}, 
			{"IDI_TIME_ENABLED_IMAGE", "time_enabled.png"},			
			{"IDS_TABLE_EX_LABEL", "Expression de table"}, 
			{"IDK_TABLE_EX_LABEL_KEY", 69}, 
			{"IDI_TABLE_EX_ENABLED_IMAGE", "table_ex_enabled.png"},			
			// Titles
			{"IDS_TITLE", "Titre :"},
			{"IDK_TITLE_KEY", 84},
			{"IDI_TITLE_IMAGE", "title.png"},
			{"IDS_CAPTION", "Légende :"},
			{"IDK_CAPTION_KEY", 71},
			{"IDI_CAPTION_IMAGE", "caption.png"},
			{"IDS_CORNER", "Coin :"},
			{"IDK_CORNER_KEY", 79},
			{"IDI_CORNER_IMAGE", "corner.png"},
			{"IDS_DATE_INSERTION", "&[Date actuelle]"},
			{"IDS_TABLE_EX_INSERTION", "&[Expression de table]"},
			{"IDS_TIME_INSERTION", "&[Heure actuelle]"},
			// CHI-SQUARE
			{"IDS_COLUMN_TITLE", "Moyennes des colonnes et proportions des colonnes"},
			{"IDS_COLUMN_TESTS_TITLE", "Tests"},
			{"IDS_CHI_SQUARE_CHECK", "Tests d'indépendance (Khi-carré)"},
			{"IDK_CHI_SQUARE_CHECK_KEY", 84},
			{"IDS_SIG_LEVEL", "Niveau d'importance :"},
			{"IDK_SIG_LEVEL_KEY0", 79},
			{"IDK_SIG_LEVEL_KEY1", 72},
			// MEANS
			{"IDS_T_TESTS_CHECK", "Comparer les moyennes de colonne"},
			{"IDK_T_TESTS_CHECK_KEY", 71},
			{"IDS_T_TESTS_ADJUST_CHECK", "Ajuster les valeurs p pour des comparaisons multiples"},
			{"IDK_T_TESTS_ADJUST_CHECK_KEY", 74},
			{"IDS_TESTS_ESTIMATE_CHECK", "Estimer la variance uniquement à partir des catégories comparées (ceci est toujours effectué pour les variables multiréponses)"},
			{"IDK_TESTS_ESTIMATE_CHECK_KEY", 69},
			// PROPORTIONS
			{"IDS_Z_TESTS_CHECK", "Comparer les proportions de colonne"},
			{"IDK_Z_TESTS_CHECK_KEY", 79},
			{"IDS_Z_TESTS_ADJUST_CHECK", "Ajuster les valeurs p pour des comparaisons multiples (méthode Bonferroni)"},
			{"IDK_Z_TESTS_ADJUST_CHECK_KEY", 74},
			{"IDS_COLUMN_ADJUST_BONF", "Bonferroni"},
			{"IDK_COLUMN_ADJUST_BONF_KEY", 86},
			{"IDS_COLUMN_ADJUST_BENJ", "Benjamini-Hochberg"},
			{"IDK_COLUMN_ADJUST_BENJ_KEY", 81},
			// OTHER
			{"IDS_USE_SUBTOTALS_CHECK", "Utiliser les sous-totaux à la place des catégories de sous-totaux"},
			{"IDK_USE_SUBTOTALS_CHECK_KEY", 85},
			{"IDS_INCLUDE_MULTI_CHECK", "Inclure les variables multiréponses dans les tests"},
			{"IDK_INCLUDE_MULTI_CHECK_KEY", 73},
			// INFO
			{"IDS_TEST_INFO", "Les tests Khi-carré et de proportions de colonnes s'appliquent aux tableaux dans lesquels des variables catégorielles existent à la fois dans les lignes et dans les colonnes.\nLes tests de moyennes de colonnes s'appliquent aux tableaux dans lesquels des variables d'échelle existent dans les lignes et des variables catégorielles dans les colonnes.\nLes tests ne sont pas réalisés pour les tableaux dans lesquels les libellés de catégorie sont extraits de leur dimension de tableau par défaut.\nLes totaux sont exclus de tous les tests. Les sous-totaux ne sont utilisés que si les catégories auxquelles ils s'appliquent sont masquées ou spécifiées au-dessus.\nLes catégories calculées sont exclues des tests de signification."},						
			// SIGNIFICANCE DISPLAY AND OPTIONS
			{"IDS_SIG_TITLE", "Identifier les différences significatives"},
			{"IDS_SIG_SEP_TBL_RADIO", "Dans un tableau séparé"},
			{"IDK_SIG_SEP_TBL_RADIO_KEY", 83},
			{"IDS_SIG_MAIN_TBL_RADIO", "Dans le tableau principal"},
			{"IDK_SIG_MAIN_TBL_RADIO_KEY", 89},
			{"IDS_SIG_SEP_TBL_CHECK", "Afficher les valeurs de signification"},
			{"IDK_SIG_SEP_TBL_CHECK_KEY", 85},
			{"IDS_SIG_USE_APA_CHECK", "Utiliser les indices APA"},
			{"IDK_SIG_USE_APA_CHECK_KEY", 65},
			{"IDS_SIG_TWO_VALUES_ALERT", "Les deux valeurs de signification ne peuvent pas être identiques."},
			{"IDS_DATA_CELL_GROUP", "Apparence des cellules de données"},
			{"IDS_DATA_COLUMN_GROUP", "Largeur des colonnes de données"},
			{"IDS_MISSING_VALUES_GROUP", "Valeurs manquantes pour les variables d'échelle"},
			{"IDS_EMPTY_CELLS", "Cellules vides :"},
			{"IDS_ZERO_RADIO", "Zéro"},
			{"IDK_ZERO_RADIO_KEY", 90},
			{"IDS_BLANK_RADIO", "Vide"},
			{"IDK_BLANK_RADIO_KEY", 86},
			{"IDS_TEXT_RADIO", "Texte"},
			{"IDK_TEXT_RADIO_KEY", 84},
			{"IDS_TABLELOOK_RADIO", "Paramètres du modèle de tableau"},
			{"IDK_TABLELOOK_RADIO_KEY", 76},
			{"IDS_CUSTOM_RADIO", "Personnalisé"},
			{"IDK_CUSTOM_RADIO_KEY", 80},
			{"IDS_MIN_LABEL", "Minimum :"},
			{"IDK_MIN_LABEL_KEY", 78},
			{"IDS_MAX_LABEL", "Maximum :"},
			{"IDK_MAX_LABEL_KEY", 88},
			{"IDS_UNITS_LABEL", "Unités :"},
			{"IDK_UNITS_LABEL_KEY", 85},
			{"IDS_POINTS", "Points"},
			{"IDS_INCHES", "Pouces"},
			{"IDS_CENTIMETERS", "Centimètres"},
			{"IDS_VAR_BY_VAR_RADIO", "Optimiser l'utilisation des données disponibles (suppression variable par variable)"},
			{"IDK_VAR_BY_VAR_RADIO_KEY", 77},
			{"IDS_LISTWISE_RADIO", "Utiliser une base d'observations cohérente d'une variable d'échelle à l'autre (suppression liste par liste)"},
			{"IDK_LISTWISE_RADIO_KEY", 79},
			{"IDS_EFFECTIVE_BASE_GROUP", "Base effective"},
			{"IDS_USE_EFF_VAR_CHECK", "Utiliser la variable de pondération de base effective"},
			{"IDK_USE_EFF_VAR_CHECK_KEY", 85},
			{"IDS_USE_EFF_SRCVAR_LABEL", "Variables"},
			{"IDK_USE_EFF_SRCVAR_LABEL_KEY", 86},
			{"IDS_USE_EFF_TARGETVAR_LABEL", "Variable de pondération"},
			{"IDK_USE_EFF_TARGETVAR_LABEL_KEY", 80},
			{"IDS_STATS_NOT_COMP", "Statistiques n'ayant pas pu être calculées :"},
			{"IDK_STATS_NOT_COMP_KEY", 83},
			{"IDS_COUNT_DUP_CHECK", "Dénombrer les réponses en double pour les jeux de catégories multiples"},
			{"IDK_COUNT_DUP_CHECK_KEY", 68},
			{"IDS_HIDE_SMALL", "Masquer les petits effectifs"},
			{"IDK_HIDE_SMALL_KEY", 81},
			{"IDS_LESS_THAN", "Moins de"},

			

			
			// ERRORS
			{"ERR_MIN_MAX_VALID", "Le minimum ne peut pas être supérieur au maximum."},
			{"ERR_MIN_TOO_LOW", "Le minimum ne peut pas être inférieur à %1$s %2$s."},
			{"ERR_MAX_TOO_HIGH", "La valeur maximale ne peut pas être supérieure à %1$s %2$s."},
			{"ERR_MIN_EMPTY", "Le champ Minimum est vide. Veuillez entrer un nombre"},
			{"ERR_MAX_EMPTY", "Veuillez entrer un nombre"},
			{"ERR_LESS_THAN_EMPTY", "Veuillez entrer un entier positif"},
			{"ERR_WEIGHT_VAR_EMPTY", "Sélectionnez une variable de pondération ou désélectionnez (décochez) Utiliser la variable de pondération effective."},
			
			{"IDS_TABLE_STYLE_BUTTON_CTABLES", "Style de tableau..."},	
			{"IDK_TABLE_STYLE_BUTTON_CTABLES_KEY", 89},

			//
			// Summary and Statistics Dialog
			//
			{"IDS_SUMMARY_STAT_TITLE","Statistiques récapitulatives : "},
			{"IDS_SELECTED_VAR_LABEL", "Variable sélectionnée : {0}"},
			{"IDS_MULTIPLE_VARS", "(Variables multiples)"},
			{"IDS_STAT_LIST","Statistiques :"},
			{"IDK_STAT_LIST_KEY",84},
			{"IDK_STAT_LIST_TOTAL_KEY", 73},
			{"IDS_DISPLAY","Afficher :"},
			{"IDK_DISPLAY_KEY",70},
			{"IDK_DISPLAY_TOTAL_KEY", 72},
			{"IDS_STAT_NAME","Statistiques"},
			{"IDS_STAT_LABEL","Libellé"},			
			{"IDS_STAT_FORMAT","Format"},
			{"IDS_STAT_DECIMALS","Décimales"},			
			{"IDS_TOTAL_CHECK","Statistiques récapitulatives personnalisées pour les totaux et les sous-totaux"},
			{"IDK_TOTAL_CHECK_KEY",67},
			{"IDS_APPLY_SELECTION","Appliquer à la sélection"},
			{"IDK_APPLY_SELECTION_KEY",83},
			{"IDS_APPLY_ALL", "Appliquer à tout"},
			{"IDK_APPLY_ALL_KEY", 65},
			{"IDS_CLOSE", "Fermer"},
			{"IDS_CONFI_INTERVALS_GROUP", "Intervalles de confiance"},
			{"IDS_CONFI_INTERVALS_LEVEL", "Niveau (%) :"},
			{"IDK_CONFI_INTERVALS_LEVEL_KEY",68},
			{"IDS_NOT_APPLY_ALERT_MSG","Les modifications des statistiques récapitulatives n'ont pas été appliquées. Cliquez sur Annuler pour appliquer les modifications, puis cliquez sur Appliquer à la sélection ou Appliquer à tout."},
			//
			// Categories and Totals Dialog
			//
			{"IDS_CATSTOTALS_TITLE", "Catégories et totaux"},
			{"IDS_CATSTOTALS_MULCAT_SET", "(Jeu de catégories multiples)"},
			{"IDS_CATSTOTALS_MULDICH_SET", "(Jeu de dichotomies multiples)"},
			{"IDS_CATSTOTALS_MULTIVAR", "Les paramètres sont affichés pour la première variable sélectionnée ({0})"},
			{"IDS_CATSTOTALS_DISPLAY", "Affichage"},
			{"IDS_CATSTOTALS_VALUES", "Valeur(s)"},
			{"IDS_CATSTOTALS_VALUE_LABEL", "Valeurs"},
			{"IDK_CATSTOTALS_VALUE_LABEL_KEY", 85},
			{"IDS_CATSTOTALS_COL_LABEL", "Libellé"},
			
			{"IDS_DEFINE_SUBTOTAL_TITLE", "Définir le sous-total"},
			{"IDS_CATSTOTALS_SUBTOTAL", "Nouveau sous-total"},
			{"IDS_CATSTOTALS_SUBTOTAL_CC", "Catégories calculées et de sous-totaux"},
			{"IDS_CATSTOTALS_LABEL", "Libellé :"},
			{"IDK_CATSTOTALS_LABEL_KEY", 76},
			{"IDK_CATSTOTALS_TOTAL_LABEL_KEY", 69},
			{"IDK_CATSTOTALS_LABEL_KEY", 76},
			{"IDS_CATSTOTALS_HIDECAT_CHECK", "Masquer les catégories"},
			{"IDK_CATSTOTALS_HIDECAT_CHECK_KEY", 67},
			{"IDS_CATSTOTALS_HIDECAT_CHECK1", "Masquer les catégories des sous-totaux dans le tableau"},
			{"IDK_CATSTOTALS_HIDECAT_CHECK1_KEY", 72},
			{"IDS_CATSTOTALS_INSERT", "Insérer"},
			{"IDK_CATSTOTALS_INSERT_KEY", 73},
			{"IDS_CATSTOTALS_ADDSUBTOTAL", "Ajouter un sous-total..."},
			{"IDK_CATSTOTALS_ADDSUBTOTAL_KEY", 83},
			{"IDS_CATSTOTALS_ADDCATEGORY", "Ajouter une catégorie..."},
			{"IDK_CATSTOTALS_ADDCATEGORY_KEY", 67},
			{"IDS_CATSTOTALS_EDIT", "Modifier..."},
			{"IDK_CATSTOTALS_EDIT_KEY", 73},
			{"IDS_CATSTOTALS_CATOMIT", "Catégories omises de tous les sous-totaux : {0}"},
			{"IDS_CATSTOTALS_DELETE", "Effacer le sous-total"},
			{"IDK_CATSTOTALS_DELETE_KEY", 85},
			{"IDS_CATSTOTALS_DELETE1", "Suppr"},
			{"IDK_CATSTOTALS_DELETE1_KEY", 85},
			{"IDS_CATSTOTALS_SORT", "Tri des catégories"},
			{"IDS_CATSTOTALS_BY", "Par :"},
			{"IDK_CATSTOTALS_BY_KEY", 80},
			{"IDS_CATSTOTALS_BY_VALUE", "Valeur"},
			{"IDS_CATSTOTALS_BY_LABEL", "Libellé"},
			{"IDS_CATSTOTALS_BY_COUNT", "Effectif"},
			{"IDS_CATSTOTALS_BY_SET", "<Définir un ordre>"},
			{"IDS_CATSTOTALS_ORDER", "Ordre :"},
			{"IDK_CATSTOTALS_ORDER_KEY", 79},
			{"IDS_CATSTOTALS_ASCENDING", "Croissant"},
			{"IDS_CATSTOTALS_DESCENDING", "Décroissant"},
			{"IDS_CATSTOTALS_BY_COUNT_INFO", "La grille ne reflète peut-être pas l'ordre dans lequel les catégories apparaîtront dans le tableau"},
			{"IDS_CATSTOTALS_SHOW", "Afficher"},
			{"IDS_CATSTOTALS_TOTAL", "Total"},
			{"IDK_CATSTOTALS_TOTAL_KEY", 84},
			{"IDS_CATSTOTALS_MISS", "Valeurs manquantes"},
			{"IDK_CATSTOTALS_MISS_KEY", 77},
			{"IDS_CATSTOTALS_EMPTY", "Catégories vides"},
			{"IDK_CATSTOTALS_EMPTY_KEY", 86},
			{"IDS_CATSTOTALS_OTHER", "Autres valeurs trouvées lorsque les données sont analysées"},
			{"IDK_CATSTOTALS_OTHER_KEY", 89},
			{"IDS_CATSTOTALS_EXCLUDE", "Exclure :"},
			{"IDK_CATSTOTALS_EXCLUDE_KEY", 88},
			{"IDS_CATSTOTALS_APPEAR", "Totaux et sous-totaux apparaissent"},
			{"IDS_CATSTOTALS_ABOVE", "Au-dessus des catégories auxquelles ils s'appliquent"},
			{"IDK_CATSTOTALS_ABOVE_KEY", 68},
			{"IDS_CATSTOTALS_BELOW", "En dessous des catégories auxquelles ils s'appliquent"},
			{"IDK_CATSTOTALS_BELOW_KEY", 67},
			{"IDS_CATSTOTALS_HIDECAT", "(Aucun)"},
			{"IDI_CATSTOTALS_SUBTOTAL_HIDE_IMAGE", "totals_hid.png"},
			{"IDI_CATSTOTALS_SUBTOTAL_IMAGE", "totals_c.png"},
			{"IDI_CATSTOTALS_COMPCAT_IMAGE", "comp_cat.png"},
			{"IDI_CATSTOTALS_COMPCAT_HIDE_IMAGE", "comp_cat_hid.png"},
			{"IDS_CATSTOTALS_APPLY", "Appliquer"},
			{"IDK_CATSTOTALS_APPLY_KEY", 65},
			{"ERR_CATSTOTALS_DELETE_MSG", "Supprimer {0} éléments ?"},
			{"ERR_EMPTY_SUBTOTALS", "La grille contient un ou plusieurs sous-totaux vides."},
			{"ERR_EMPTY_SUBTOTALS_FORCOMP", "Impossible de créer une catégorie calculée lorsque la grille contient un ou plusieurs sous-totaux vides."},
			{"ERR_EMPTY_SUBTOTALS_COMPCAT", "Un libellé doit être défini pour chaque sous-total/catégorie."},
			{"ERR_VALUES_SCANNED_MSG", "Les autres valeurs trouvées lors de l'analyse des données ne seront pas comprises dans le tableau."},
			{"ERR_EXCLUDE_AFFECT_MSG", "{0} catégories calculées seront non valides. Voulez-vous les ignorer ?"},
			//
			// Compute Category Dialog
			//
			{"IDS_DEFINE_COMPCAT_TITLE", "Définir la catégorie calculée"},
			{"IDS_EXPRESS_TAB_TITLE", "Expression"},
			{"IDS_FORMATS_TAB_TITLE", "Afficher les formats"},
			{"IDS_EXPRESS_TAB_COMPCAT_LABEL", "Libellé de la catégorie calculée :"},
			{"IDK_EXPRESS_TAB_COMPCAT_LABEL_KEY", 76},
			{"IDS_EXPRESS_TAB_CAT_LABEL", "Catégories :"},
			{"IDK_EXPRESS_TAB_CAT_LABEL_KEY", 67},
			{"IDS_EXPRESS_TAB_TOTALS_LABEL", "Totaux et sous-totaux :"},
			{"IDK_EXPRESS_TAB_TOTALS_LABEL_KEY", 84},
			{"IDS_EXPRESS_TAB_EXPRESS_LABEL", "Expression pour la catégorie calculée :"},
			{"IDK_EXPRESS_TAB_EXPRESS_LABEL_KEY", 69},
			{"IDS_EXPRESS_TAB_OPERATOR", "Opérateurs"},
			{"IDS_EXPRESS_TAB_HIDE_CAT", "Masquer les catégories utilisées dans l'expression dans le tableau"},
			{"IDK_EXPRESS_TAB_HIDE_CAT_KEY", 72},
			{"IDI_EXPRESS_TAB_TOTAL_IMAGE", "total.png"},
			{"IDI_EXPRESS_TAB_OTHER_IMAGE", "other.png"},
			{"ERR_EXPRESS_TAB_MSG", "L'expression n'est pas valide."},
			{"ERR_EXPRESS_TAB_NOEXCLUDED", "Il existe au moins une catégorie exclue dans l'expression."},
			{"ERR_EXPRESS_TAB_NOTQuoted", "La valeur de la catégorie d'une variable de chaîne doit être placée entre guillemets."},
			{"IDS_FORMAT_TAB_FORMAT_LABEL", "Afficher les formats :"},
			//
			// Reset Query Dialog
			//
			{"IDS_RESET_QUERY_TITLE", "Restaurer les tableaux personnalisés"},
			{"IDS_ALL_TABS", "Tous les onglets"},
			{"IDK_ALL_TABS_KEY", 65},
			{"IDS_CURRENT_TAB", "Onglet actuel"},
			{"IDK_CURRENT_TAB_KEY", 67},
			{"IDS_RESET_QUERY_TEXT", "Voulez-vous restaurer tous les tableaux dans cette fenêtre, ou restaurer uniquement le tableau en cours ?"},
			{"IDS_CANCEL", "Annuler"}
	};
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.ListResourceBundle#getContents()
	 */	
	@Override
	public Object[][] getContents() 
	{
		// Returns the shared static array itself, not a copy, so every instance hands out the same
		// table. ListResourceBundle calls this once per bundle instance to fill its key map, and
		// later getObject and getString calls are answered from that map. A key absent from this
		// table resolves through whatever parent bundle ResourceBundle.getBundle linked in. If
		// that chain has no match either, a MissingResourceException is thrown.
		return contents;
	}	

	/**
	 * The names of the subdirectory containing the image resource files
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/ctables/res/images/";

	/**
	 * Static, so a caller can build image paths without loading the bundle. It returns the same
	 * constant for every locale, so all language bundles share one image directory unless their
	 * own helper says otherwise.
	 */
	public static String getImageFolder() {
		// The path uses forward slashes, has no leading slash and ends with a separator, so an IDI
		// file name is appended directly. For example, getImageFolder() + "title.png" gives
		// "com/qualara/java_client/ui/dialogs/ctables/res/images/title.png". Dropping the trailing
		// slash would merge the folder and file names into one wrong path.
		return (IMAGES_DIR);
	}

	/**
	 * The name of the default resource bundle
	 */
	public static String getDefaultResourceBundleName() {
		// The name carries no locale suffix. ResourceBundle.getBundle with this name and a French
		// locale loads CTablesResBundle_fr through the standard suffix search and links the base
		// bundle as its parent, so French entries win and keys missing here fall back. The string
		// is spelled out rather than derived from a class, so it must be kept equal to the package
		// declared above plus the base class name whenever either is renamed.
		return ("com.qualara.java_client.ui.dialogs.ctables.res.CTablesResBundle");
	}

}
