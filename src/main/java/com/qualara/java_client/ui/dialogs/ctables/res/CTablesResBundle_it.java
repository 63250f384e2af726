/*
 * Supplies the Italian text, mnemonic key codes and image file names for the custom tables
 * dialogs, as a ListResourceBundle. getContents hands a fixed table of key and value pairs to the
 * ResourceBundle machinery, which builds its own lookup from that table the first time the bundle
 * is asked for a key. The two static helpers need no bundle instance. One gives the base name to
 * pass to ResourceBundle.getBundle, and the other gives the class-path folder against which the
 * IDI_ file names in the table are resolved. The table and the folder are static final references
 * set once when the class is initialized, so every instance of this bundle reads the same data.
 */
package com.qualara.java_client.ui.dialogs.ctables.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

//
// Resource bundles define localized strings so they can be written in isolation from other code
//

public class CTablesResBundle_it extends ListResourceBundle 
{
	/**
	 * Returns the base name of the bundle family without the locale suffix, so callers never
	 * hard-code it. ResourceBundle.getBundle appends locale suffixes to the name it is given.
	 * Passing this name with an Italian locale therefore selects this class through its _it
	 * suffix. Any key absent from this table is then looked up in the parent bundle of the chain
	 * that getBundle builds. Because the method is static, it can be called before any bundle is
	 * loaded.
	 */
	public static String getDefaultResourceBundleName()
	{		
		// The string must equal this class's fully qualified name minus the _it suffix. If the
		// package or the base class is renamed without updating it, getBundle can no longer find
		// the family and throws MissingResourceException.
		return "com.qualara.java_client.ui.dialogs.ctables.res.CTablesResBundle";
	}

	/**
	 * Gives the folder shared by every IDI_ file name in the table, for example the compact view,
	 * subtotal and title images. A caller builds the full resource path by appending the looked-up
	 * file name to this value. The folder is a single constant in this class, so it does not
	 * depend on the locale that selected the bundle.
	 */
	public static String getImageFolder()
	{
		// IMAGES_DIR is a compile-time constant, so it is already set here even though its
		// declaration comes after contents. It ends with a slash, so an IDI_ value is joined by
		// plain concatenation: "title.png" becomes
		// "com/qualara/java_client/ui/dialogs/ctables/res/images/title.png". The path has no leading
		// slash, which fits lookups resolved from the class-path root, such as
		// ClassLoader.getResource. Class.getResource would treat it as relative to this class's
		// package.
		return IMAGES_DIR;
	}

	/**
	 * ListResourceBundle calls this method, not the bundle's users, and loads the rows into its
	 * lookup map once, on first access. Each row must be a two-element array: a String key
	 * followed by a non-null value. A null key or value makes that loading throw
	 * NullPointerException. Keys are matched exactly and are case-sensitive, so a key added here
	 * must be spelled the same way as at the lookup site. Lookups for keys missing from this table
	 * fall through to the parent bundle, if one exists, and otherwise throw
	 * MissingResourceException.
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the static array itself, not a copy, so writing into it would change values seen
		// by every lookup of this class. Values are not all Strings. The IDK_ rows hold int
		// KeyEvent codes boxed as Integer, so reading them with getString throws
		// ClassCastException; they must be read with getObject and cast to Integer. ERR_ rows hold
		// plain strings even though that prefix is not in the listed patterns. Two placeholder
		// styles appear in the strings. Some use {0}, which is MessageFormat syntax, where a lone
		// apostrophe starts a quoted section and must be doubled in new text. Others use %1$s and
		// %2$s, which is Formatter syntax and is filled positionally through String.format.
		// Strings starting with <HTML> are rendered as HTML by Swing labels and option panes, so
		// <BR> breaks lines there, whereas other strings rely on the \n escapes.
		return contents;
	}

	/* The actual array of contents: The first argument is actually an ID. This ID is used to map
	* the corresponding value (the second argument) and should follow the following patterns
	*   IDS_<NAME> -> <NAME> string key
	*   IDK_<NAME> -> <NAME> keyboard shortcut key
	*   IDI_<NAME> -> <NAME> image filename
	*/
	private static final Object[][] contents =
	{
		{"IDS_ROWS", "Righe"},
		{"IDK_ROWS_KEY", KeyEvent.VK_B},

		{"IDS_COLUMNS", "Colonne"},
		{"IDK_COLUMNS_KEY", KeyEvent.VK_O},

		{"IDS_LAYERS_HEADER", "Strati"},
		{"IDK_LAYERS_HEADER_KEY", KeyEvent.VK_S},

		{"IDS_CATEGORICAL", "Categoriale"},
		{"IDS_SCALE", "Scala"},
		
		{"IDS_LARGE_TABLE_TITLE", "Tabella grande"},
		{"IDS_LARGE_TABLE_MSG", "<HTML>Questa opzione generer\u00e0 una tabella molto grande nella vista normale.<BR>Si consiglia la vista compatta.<BR><BR>Passare alla modalit\u00e0 vista compatta?</HTML>"},
		{"IDS_DONT_SHOW_AGAIN", "Non mostrare pi\u00f9 questa finestra di dialogo"},
		{"IDK_DONT_SHOW_AGAIN_KEY", KeyEvent.VK_M},
		
		{"IDS_YES", "S\u00ec"},
		{"IDK_YES_KEY", KeyEvent.VK_S},

		{"IDS_NO", "No"},
		{"IDK_NO_KEY", KeyEvent.VK_N},
		
		{"IDS_DESCRIPTION", "Per un uso ottimale di questa finestra di dialogo, \u00e8 necessario definire le etichette valori per tutte le variabili categoriali e impostare correttamente i livelli di misurazione corrispondenti"},
		{"IDS_DEFINE_DESCRIPTION", "\n\nA tale scopo pu\u00f2 essere utile definire le propriet\u00e0 delle variabili."},
		
		{"IDS_DONT_SHOW_DIALOG", "Non mostrare pi\u00f9 questa finestra di dialogo"},

		
		{"IDS_CTABLES_WINDOW_TITLE", "Tabelle personalizzate"},
		
		{"IDS_ASSIGN_VARS_TAB_TITLE", "Tabella"},
		{"IDS_TITLES_TAB_TITLE", "Titoli"},
		{"IDS_TEST_STATS_TAB_TITLE", "Statistiche del test"},
		{"IDS_OPTIONS_TAB_TITLE", "Opzioni"},

		{"IDS_VAR_LABEL", "Variabili:"},
		{"IDK_VAR_LABEL_KEY", KeyEvent.VK_V},

		{"IDS_CATEGORIES_LABEL", "Categorie:"},
		{"IDS_DEFINE_GROUP", "Definisci"},
		{"IDS_SUM_STATS_GROUP", "Statistiche di riepilogo"},

		{"IDS_NORMAL", "Normale"},
		{"IDK_NORMAL_KEY", KeyEvent.VK_A},
		{"IDI_NORMAL_VIEW_ENABLED_IMAGE", "normal_view_enabled.png"},
		{"IDI_NORMAL_VIEW_DISABLED_IMAGE", "normal_view_disabled.png"},

		{"IDS_COMPACT", "Compatto"},
		{"IDK_COMPACT_KEY", KeyEvent.VK_M},
		{"IDI_COMPACT_VIEW_ENABLED_IMAGE", "compact_view_enabled.png"},
		{"IDI_COMPACT_VIEW_DISABLED_IMAGE", "compact_view_disabled.png"},

		{"IDS_LAYERS", "Strati"},
		{"IDK_LAYERS_KEY", KeyEvent.VK_S},
		{"IDI_LAYERS_VIEW_ENABLED_IMAGE", "layers_view_enabled.png"},
		{"IDI_LAYERS_VIEW_DISABLED_IMAGE", "layers_view_disabled.png"},
		{"IDI_LAYERS_VIEW_CHECKED_IMAGE", "layers_view_checked.png"},

		{"IDS_SUMM_DLG_LABEL", "Statistica di riepilogo..."},
		{"IDK_SUMM_DLG_LABEL_KEY", KeyEvent.VK_S},
		{"IDI_SUMM_DLG_ENABLED_IMAGE", "summary_dlg_enabled.png"},
		{"IDI_SUMM_DLG_DISABLED_IMAGE", "summary_dlg_disabled.png"},

		{"IDS_CATS_DLG_LABEL", "Categorie e totali..."},
		{"IDK_CATS_DLG_LABEL_KEY", KeyEvent.VK_C},
		{"IDI_CATS_DLG_ENABLED_IMAGE", "cats_dlg_enabled.png"},
		{"IDI_CATS_DLG_DISABLED_IMAGE", "cats_dlg_disabled.png"},

		{"IDS_STAT_POS_LABEL", "Posizione:"},
		{"IDK_STAT_POS_LABEL_KEY", KeyEvent.VK_I},
		{"IDS_STAT_SRC_LABEL", "Origine:"},
		{"IDK_STAT_SRC_LABEL_KEY", KeyEvent.VK_U},

		{"IDS_HIDE", "Nascondi"},
		{"IDS_HIDE_TIP", "Nascondi etichette delle statistiche"},
		{"IDK_HIDE_KEY", KeyEvent.VK_N},
		
		{"IDS_CAT_POS_LABEL", "Posizione categoria:"},
		{"IDS_CAT_POS_DEFAULT", "Impostazione predefinita"},
		{"IDS_CAT_POS_ROW", "Etichette di riga nelle colonne"},
		{"IDS_CAT_POS_COL", "Etichette di colonna nelle righe"},
		{"IDK_CAT_POS_LABEL_KEY", KeyEvent.VK_E},
		
		{"IDS_LAYER_GROUP", "Output strato"},
		{"IDS_LAYER_EACH", "Mostra ogni categoria come uno strato"},
		{"IDK_LAYER_EACH_KEY", KeyEvent.VK_T},
		{"IDS_LAYER_COMB", "Mostra ogni combinazione di categorie come uno strato"},
		{"IDK_LAYER_COMB_KEY", KeyEvent.VK_N},

		{"IDS_ROW_VARIABLES", "Variabili di riga"},
		{"IDS_COLUMN_VARIABLES", "Variabili di colonna"},
		{"IDS_LAYER_VARIABLES", "Variabili di strato"},

		{"IDS_DATE_LABEL", "Data"},
		{"IDK_DATE_LABEL_KEY", KeyEvent.VK_T},
		{"IDI_DATE_ENABLED_IMAGE", "date_enabled.png"},
		{"IDS_TIME_LABEL", "Ora"},
		{"IDK_TIME_LABEL_KEY", KeyEvent.VK_O},
		{"IDI_TIME_ENABLED_IMAGE", "time_enabled.png"},
		{"IDS_TABLE_EX_LABEL", "Espressione di tabella"},
		{"IDK_TABLE_EX_LABEL_KEY", KeyEvent.VK_E},
		{"IDI_TABLE_EX_ENABLED_IMAGE", "table_ex_enabled.png"},

		{"IDS_TITLE", "Titolo:"},
		{"IDK_TITLE_KEY", KeyEvent.VK_T},
		{"IDI_TITLE_IMAGE", "title.png"},
		{"IDS_CAPTION", "Didascalia:"},
		{"IDK_CAPTION_KEY", KeyEvent.VK_C},
		{"IDI_CAPTION_IMAGE", "caption.png"},
		{"IDS_CORNER", "Angolo:"},
		{"IDK_CORNER_KEY", KeyEvent.VK_O},
		{"IDI_CORNER_IMAGE", "corner.png"},

		{"IDS_DATE_INSERTION", "&[Data corrente]"},
		{"IDS_TABLE_EX_INSERTION", "&[Espressione di tabella]"},
		{"IDS_TIME_INSERTION", "&[Ora corrente]"},

		{"IDS_COLUMN_TITLE", "Medie di colonna e proporzioni di colonna"},

		{"IDS_COLUMN_TESTS_TITLE", "Test"},

		{"IDS_CHI_SQUARE_CHECK", "Test di indipendenza (Chi-quadrato)"},
		{"IDK_CHI_SQUARE_CHECK_KEY", KeyEvent.VK_T},
		{"IDS_SIG_LEVEL", "Livello di significativit\u00e0:"},
		{"IDK_SIG_LEVEL_KEY0", KeyEvent.VK_T},
		{"IDK_SIG_LEVEL_KEY1", KeyEvent.VK_S},

		{"IDS_T_TESTS_CHECK", "Confronta medie di colonna"},
		{"IDK_T_TESTS_CHECK_KEY", KeyEvent.VK_C},
		{"IDS_T_TESTS_ADJUST_CHECK", "Adatta valori P per confronti multipli"},
		{"IDK_T_TESTS_ADJUST_CHECK_KEY", KeyEvent.VK_D},
		{"IDS_TESTS_ESTIMATE_CHECK", "Stima varianza solo dalle categorie confrontate (sempre per le variabili a risposta multipla)"},
		{"IDK_TESTS_ESTIMATE_CHECK_KEY", KeyEvent.VK_E},

		{"IDS_Z_TESTS_CHECK", "Confronta proporzioni di colonna"},
		{"IDK_Z_TESTS_CHECK_KEY", KeyEvent.VK_O},
		{"IDS_Z_TESTS_ADJUST_CHECK", "Adatta valori P per confronti multipli (metodo Bonferroni)"},
		{"IDK_Z_TESTS_ADJUST_CHECK_KEY", KeyEvent.VK_D},

		{"IDS_COLUMN_ADJUST_BONF", "Bonferroni"},
		{"IDK_COLUMN_ADJUST_BONF_KEY", KeyEvent.VK_V},
		{"IDS_COLUMN_ADJUST_BENJ", "Benjamini-Hochberg"},
		{"IDK_COLUMN_ADJUST_BENJ_KEY", KeyEvent.VK_P},

		{"IDS_USE_SUBTOTALS_CHECK", "Usa i totali parziali anzich\u00e9 le categorie subtotalizzate"},
		{"IDK_USE_SUBTOTALS_CHECK_KEY", KeyEvent.VK_U},
		{"IDS_INCLUDE_MULTI_CHECK", "Includi variabili a risposta multipla nei test"},
		{"IDK_INCLUDE_MULTI_CHECK_KEY", KeyEvent.VK_I},

		{"IDS_TEST_INFO", "I test del chi-quadrato e delle proporzioni di colonna si applicano alle tabelle in cui le variabili categoriali esistono sia nelle righe che nelle colonne.\nI test delle medie di colonna si applicano alle tabelle in cui le variabili di scala esistono nelle righe e le variabili categoriali esistono nelle colonne.\nI test non vengono eseguiti per le tabelle in cui le etichette delle categorie vengono spostate dalla relativa dimensione di tabella predefinita.\nI totali sono esclusi da tutti i test. I totali parziali vengono utilizzati solo se le categorie a cui si applicano sono nascoste o se specificati in precedenza.\nLe categorie calcolate sono escluse dai test di significativit\u00e0."},

		{"IDS_SIG_TITLE", "Identifica differenze significative"},
		{"IDS_SIG_SEP_TBL_RADIO", "In una tabella separata"},
		{"IDK_SIG_SEP_TBL_RADIO_KEY", KeyEvent.VK_S},
		{"IDS_SIG_MAIN_TBL_RADIO", "Nella tabella principale"},
		{"IDK_SIG_MAIN_TBL_RADIO_KEY", KeyEvent.VK_N},
		{"IDS_SIG_SEP_TBL_CHECK", "Visualizza valori di significativit\u00e0"},
		{"IDK_SIG_SEP_TBL_CHECK_KEY", KeyEvent.VK_T},

		{"IDS_SIG_USE_APA_CHECK", "Utilizza indici stile APA"},
		{"IDK_SIG_USE_APA_CHECK_KEY", KeyEvent.VK_A},

		{"IDS_SIG_TWO_VALUES_ALERT", "I due valori di significativit\u00e0 devono coincidere."},

		{"IDS_DATA_CELL_GROUP", "Aspetto cella dati"},
		{"IDS_DATA_COLUMN_GROUP", "Larghezza delle colonne dati"},
		{"IDS_MISSING_VALUES_GROUP", "Valori mancanti per le variabili di scala"},

		{"IDS_EMPTY_CELLS", "Celle vuote:"},
		{"IDS_ZERO_RADIO", "Zero"},
		{"IDK_ZERO_RADIO_KEY", KeyEvent.VK_Z},
		{"IDS_BLANK_RADIO", "Vuoto"},
		{"IDK_BLANK_RADIO_KEY", KeyEvent.VK_V},
		{"IDS_TEXT_RADIO", "Testo"},
		{"IDK_TEXT_RADIO_KEY", KeyEvent.VK_T},

		{"IDS_TABLELOOK_RADIO", "Impostazioni TableLook"},
		{"IDK_TABLELOOK_RADIO_KEY", KeyEvent.VK_L},
		{"IDS_CUSTOM_RADIO", "Personalizzato"},
		{"IDK_CUSTOM_RADIO_KEY", KeyEvent.VK_C},

		{"IDS_MIN_LABEL", "Minimo:"},
		{"IDK_MIN_LABEL_KEY", KeyEvent.VK_N},
		{"IDS_MAX_LABEL", "Massimo:"},
		{"IDK_MAX_LABEL_KEY", KeyEvent.VK_S},
		{"IDS_UNITS_LABEL", "Unit\u00e0:"},
		{"IDK_UNITS_LABEL_KEY", KeyEvent.VK_U},

		{"IDS_POINTS", "Punti"},
		{"IDS_INCHES", "Pollici"},
		{"IDS_CENTIMETERS", "Centimetri"},

		{"IDS_VAR_BY_VAR_RADIO", "Massimizza l'uso dei dati disponibili (eliminazione variabile per variabile)"},
		{"IDK_VAR_BY_VAR_RADIO_KEY", KeyEvent.VK_M},
		{"IDS_LISTWISE_RADIO", "Usa base dei casi congruente nelle variabili di scala (eliminazione listwise)"},
		{"IDK_LISTWISE_RADIO_KEY", KeyEvent.VK_O},

		{"IDS_EFFECTIVE_BASE_GROUP", "Base effettiva"},
		{"IDS_USE_EFF_VAR_CHECK", "Utilizzare la variabile peso base effettiva"},
		{"IDK_USE_EFF_VAR_CHECK_KEY", KeyEvent.VK_U},
		{"IDS_USE_EFF_SRCVAR_LABEL", "Variabili"},
		{"IDK_USE_EFF_SRCVAR_LABEL_KEY", KeyEvent.VK_P},
		{"IDS_USE_EFF_TARGETVAR_LABEL", "Variabile peso"},
		{"IDK_USE_EFF_TARGETVAR_LABEL_KEY", KeyEvent.VK_B},
		
		{"IDS_STATS_NOT_COMP", "Impossibile calcolare le statistiche:"},
		{"IDK_STATS_NOT_COMP_KEY", KeyEvent.VK_S},
		
		{"IDS_COUNT_DUP_CHECK", "Conta risposte duplicate per gli insiemi a categorie multiple"},
		{"IDK_COUNT_DUP_CHECK_KEY", KeyEvent.VK_M},

		{"IDS_HIDE_SMALL", "Nascondi conteggi piccoli"},
		{"IDK_HIDE_SMALL_KEY", KeyEvent.VK_N},
		{"IDS_LESS_THAN", "Minore di"},

		{"ERR_MIN_MAX_VALID", "Il minimo non pu\u00f2 essere superiore al massimo."},
		{"ERR_MIN_TOO_LOW", "Il minimo non pu\u00f2 essere inferiore a %1$s %2$s."},
		{"ERR_MAX_TOO_HIGH", "Il valore massimo non pu\u00f2 essere superiore a %1$s %2$s."},
		{"ERR_MIN_EMPTY", "Il campo Minimo \u00e8 vuoto. Immettere un numero."},
		{"ERR_MAX_EMPTY", "Immettere un numero."},
		{"ERR_LESS_THAN_EMPTY", "Immettere un intero positivo"},
		{"ERR_WEIGHT_VAR_EMPTY", "Selezionare una variabile peso o deselezionare la variabile peso Base effettiva."},
		
		{"IDS_TABLE_STYLE_BUTTON_CTABLES", "Stile tabella..."},
		{"IDK_TABLE_STYLE_BUTTON_CTABLES_KEY", KeyEvent.VK_S},
		
		{"IDS_SUMMARY_STAT_TITLE", "Statistiche di riepilogo: "},
		
		{"IDS_SELECTED_VAR_LABEL", "Variabile selezionata: {0}"},
		{"IDS_MULTIPLE_VARS", "(Variabili multiple)"},
		
		{"IDS_STAT_LIST", "Statistiche:"},
		{"IDK_STAT_LIST_KEY", KeyEvent.VK_T},
		{"IDK_STAT_LIST_TOTAL_KEY", KeyEvent.VK_I},
		{"IDS_DISPLAY", "Visualizza:"},
		{"IDK_DISPLAY_KEY", KeyEvent.VK_M},
		{"IDK_DISPLAY_TOTAL_KEY", KeyEvent.VK_C},
		
		{"IDS_STAT_NAME", "Statistiche"},
		{"IDS_STAT_LABEL", "Etichetta"},
		{"IDS_STAT_FORMAT", "Formato"},
		{"IDS_STAT_DECIMALS", "Decimali"},
		
		{"IDS_TOTAL_CHECK", "Statistiche di riepilogo personalizzate per totali e totali parziali"},
		{"IDK_TOTAL_CHECK_KEY", KeyEvent.VK_C},
		
		{"IDS_APPLY_SELECTION", "Applica a selezione"},
		{"IDK_APPLY_SELECTION_KEY", KeyEvent.VK_S},
		{"IDS_APPLY_ALL", "Applica a tutto"},
		{"IDK_APPLY_ALL_KEY", KeyEvent.VK_A},
		
		{"IDS_CLOSE", "Chiudi"},
		
		{"IDS_CONFI_INTERVALS_GROUP", "Intervalli di confidenza"},
		{"IDS_CONFI_INTERVALS_LEVEL", "Livello (%):"},
		{"IDK_CONFI_INTERVALS_LEVEL_KEY", KeyEvent.VK_P},
		
		{"IDS_NOT_APPLY_ALERT_MSG", "Le modifiche alle statistiche di riepilogo non sono state applicate. Fare clic su Annulla per applicare le modifiche e poi su Applica alla selezione o su Applica a tutto."},
		
		// Categories and total tab related...
		
		{"IDS_CATSTOTALS_TITLE", "Categorie e totali"},
		{"IDS_CATSTOTALS_MULCAT_SET", "(Insieme a categorie multiple)"},
		{"IDS_CATSTOTALS_MULDICH_SET", "(Insieme di dicotomie multiple)"},
		{"IDS_CATSTOTALS_MULTIVAR", "Le impostazioni vengono mostrate per la prima variabile selezionata ({0})"},
		{"IDS_CATSTOTALS_DISPLAY", "Visualizza"},
		{"IDS_CATSTOTALS_VALUES", "Valori"},
		{"IDS_CATSTOTALS_VALUE_LABEL", "Valori"},
		{"IDK_CATSTOTALS_VALUE_LABEL_KEY", KeyEvent.VK_U},
		{"IDS_CATSTOTALS_COL_LABEL", "Etichetta"},

		{"IDS_DEFINE_SUBTOTAL_TITLE", "Definisci totale parziale"},

		{"IDS_CATSTOTALS_SUBTOTAL", "Nuovo totale parziale"},
		{"IDS_CATSTOTALS_SUBTOTAL_CC", "Totali parziali e categorie calcolate"},
		{"IDS_CATSTOTALS_LABEL", "Etichetta:"},
		{"IDK_CATSTOTALS_LABEL_KEY", KeyEvent.VK_L},
		{"IDK_CATSTOTALS_TOTAL_LABEL_KEY", KeyEvent.VK_E},
		{"IDK_CATSTOTALS_LABEL_KEY", KeyEvent.VK_L},
		{"IDS_CATSTOTALS_HIDECAT_CHECK", "Nascondi categorie"},
		{"IDK_CATSTOTALS_HIDECAT_CHECK_KEY", KeyEvent.VK_C},
		{"IDS_CATSTOTALS_HIDECAT_CHECK1", "Nascondi categorie subtotalizzate dalla tabella"},
		{"IDK_CATSTOTALS_HIDECAT_CHECK1_KEY", KeyEvent.VK_N},

		{"IDS_CATSTOTALS_INSERT", "Inserisci"},
		{"IDK_CATSTOTALS_INSERT_KEY", KeyEvent.VK_I},
		{"IDS_CATSTOTALS_ADDSUBTOTAL", "Aggiungi totale parziale..."},
		{"IDK_CATSTOTALS_ADDSUBTOTAL_KEY", KeyEvent.VK_A},
		{"IDS_CATSTOTALS_ADDCATEGORY", "Aggiungi categoria..."},
		{"IDK_CATSTOTALS_ADDCATEGORY_KEY", KeyEvent.VK_C},
		{"IDS_CATSTOTALS_EDIT", "Modifica..."},
		{"IDK_CATSTOTALS_EDIT_KEY", KeyEvent.VK_I},
		{"IDS_CATSTOTALS_CATOMIT", "Categorie omesse da tutti i totali parziali: {0}"},

		{"IDS_CATSTOTALS_DELETE", "Elimina totale parziale"},
		{"IDK_CATSTOTALS_DELETE_KEY", KeyEvent.VK_M},
		{"IDS_CATSTOTALS_DELETE1", "Elimina"},
		{"IDK_CATSTOTALS_DELETE1_KEY", KeyEvent.VK_M},

		{"IDS_CATSTOTALS_SORT", "Ordina categorie"},
		{"IDS_CATSTOTALS_BY", "Per:"},
		{"IDK_CATSTOTALS_BY_KEY", KeyEvent.VK_V},
		{"IDS_CATSTOTALS_BY_VALUE", "Valore"},
		{"IDS_CATSTOTALS_BY_LABEL", "Etichetta"},
		{"IDS_CATSTOTALS_BY_COUNT", "Conteggio"},
		{"IDS_CATSTOTALS_BY_SET", "<Imposta ordine>"},
		{"IDS_CATSTOTALS_ORDER", "Ordina:"},
		{"IDK_CATSTOTALS_ORDER_KEY", KeyEvent.VK_O},
		{"IDS_CATSTOTALS_ASCENDING", "Crescente"},
		{"IDS_CATSTOTALS_DESCENDING", "Decrescente"},
		{"IDS_CATSTOTALS_BY_COUNT_INFO", "La griglia non pu\u00f2 riflettere l'ordine di visualizzazione delle categorie nella tabella"},

		{"IDS_CATSTOTALS_SHOW", "Mostra"},
		{"IDS_CATSTOTALS_TOTAL", "Totale"},
		{"IDK_CATSTOTALS_TOTAL_KEY", KeyEvent.VK_T},
		{"IDS_CATSTOTALS_MISS", "Valori mancanti"},
		{"IDK_CATSTOTALS_MISS_KEY", KeyEvent.VK_M},

		{"IDS_CATSTOTALS_EMPTY", "Categorie vuote"},
		{"IDK_CATSTOTALS_EMPTY_KEY", KeyEvent.VK_C},
		{"IDS_CATSTOTALS_OTHER", "Altri valori rilevati durante la scansione dei dati"},
		{"IDK_CATSTOTALS_OTHER_KEY", KeyEvent.VK_S},
		{"IDS_CATSTOTALS_EXCLUDE", "Escludi:"},
		{"IDK_CATSTOTALS_EXCLUDE_KEY", KeyEvent.VK_S},

		{"IDS_CATSTOTALS_APPEAR", "Visualizza totali e totali parziali"},
		{"IDS_CATSTOTALS_ABOVE", "Categorie precedenti alle quali si applicano"},
		{"IDK_CATSTOTALS_ABOVE_KEY", KeyEvent.VK_P},
		{"IDS_CATSTOTALS_BELOW", "Categorie successive alle quali si applicano"},
		{"IDK_CATSTOTALS_BELOW_KEY", KeyEvent.VK_S},
		{"IDS_CATSTOTALS_HIDECAT", "(Nessuno)"},

		{"IDI_CATSTOTALS_SUBTOTAL_HIDE_IMAGE", "totals_hid.png"},
		{"IDI_CATSTOTALS_SUBTOTAL_IMAGE", "totals_c.png"},
		{"IDI_CATSTOTALS_COMPCAT_IMAGE", "comp_cat.png"},
		{"IDI_CATSTOTALS_COMPCAT_HIDE_IMAGE", "comp_cat_hid.png"},

        {"IDS_CATSTOTALS_APPLY", "Applica"},
        {"IDK_CATSTOTALS_APPLY_KEY", KeyEvent.VK_A},

		{"ERR_CATSTOTALS_DELETE_MSG", "Eliminare {0} elementi?"},

		{"ERR_EMPTY_SUBTOTALS", "La griglia contiene uno o pi\u00f9 totali parziali vuoti."},
		{"ERR_EMPTY_SUBTOTALS_FORCOMP", "Impossibile creare una categoria calcolata quando la griglia contiene uno o pi\u00f9 totali parziali vuoti"},
		{"ERR_EMPTY_SUBTOTALS_COMPCAT", "Per ogni totale parziale/categoria deve essere definita un'etichetta."},
		{"ERR_VALUES_SCANNED_MSG", "Gli altri valori trovati durante la scansione dei dati non verranno inclusi nella tabella."},
		{"ERR_EXCLUDE_AFFECT_MSG", "{0} categorie calcolate diventeranno non valide. Eliminarle?"},

		{"IDS_DEFINE_COMPCAT_TITLE", "Definisci categoria calcolata"},

		{"IDS_EXPRESS_TAB_TITLE", "Espressione"},
		{"IDS_FORMATS_TAB_TITLE", "Visualizza formati"},

		{"IDS_EXPRESS_TAB_COMPCAT_LABEL", "Etichetta per categoria calcolata:"},
		{"IDK_EXPRESS_TAB_COMPCAT_LABEL_KEY", KeyEvent.VK_E},
		{"IDS_EXPRESS_TAB_CAT_LABEL", "Categorie:"},
		{"IDK_EXPRESS_TAB_CAT_LABEL_KEY", KeyEvent.VK_C},
		{"IDS_EXPRESS_TAB_TOTALS_LABEL", "Totali e totali parziali:"},
		{"IDK_EXPRESS_TAB_TOTALS_LABEL_KEY", KeyEvent.VK_T},
		{"IDS_EXPRESS_TAB_EXPRESS_LABEL", "Espressione per categoria calcolata:"},
		{"IDK_EXPRESS_TAB_EXPRESS_LABEL_KEY", KeyEvent.VK_E},
		{"IDS_EXPRESS_TAB_OPERATOR", "Operatori"},
		{"IDS_EXPRESS_TAB_HIDE_CAT", "Nascondi dalla tabella le categorie utilizzate nell'espressione"},
		{"IDK_EXPRESS_TAB_HIDE_CAT_KEY", KeyEvent.VK_N},
		{"IDI_EXPRESS_TAB_TOTAL_IMAGE", "total.png"},
		{"IDI_EXPRESS_TAB_OTHER_IMAGE", "other.png"},

		{"ERR_EXPRESS_TAB_MSG", "L'espressione non \u00e8 valida."},
		{"ERR_EXPRESS_TAB_NOEXCLUDED", "Nell'espressione \u00e8 presente almeno una categoria esclusa."},
		{"ERR_EXPRESS_TAB_NOTQuoted", "Il valore di categoria della variabile stringa deve essere tra apici."},

		{"IDS_FORMAT_TAB_FORMAT_LABEL", "Visualizza formati:"},

		{"IDS_RESET_QUERY_TITLE", "Reimposta per tabelle personalizzate"},
		{"IDS_ALL_TABS", "Tutte le schede"},
		{"IDK_ALL_TABS_KEY", KeyEvent.VK_A},
		{"IDS_CURRENT_TAB", "Scheda corrente"},
		{"IDK_CURRENT_TAB_KEY", KeyEvent.VK_C},
		{"IDS_RESET_QUERY_TEXT", "Si desidera reimpostare tutte le schede di questa finestra o solo la scheda corrente?"},
		
		{"IDS_CANCEL", "Annulla"},
	};

	/**
 	* The name of the folder containing all of the image files
	*/
	private static final String IMAGES_DIR =
			"com/qualara/java_client/ui/dialogs/ctables/res/images/";
}
