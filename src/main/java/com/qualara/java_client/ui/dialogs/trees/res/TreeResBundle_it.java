/*
 * Supplies Italian display text, integer character codes, image file names and option lists for
 * the decision tree dialogs through Java's ResourceBundle lookup. ResourceBundle.getBundle, given
 * the base name from getDefaultResourceBundleName and an Italian locale, picks this class by its
 * _it suffix. ListResourceBundle then calls getContents once and caches the key/value rows in a
 * map that later lookups read. The image rows hold bare file names without the folder that
 * getImageFolder returns. The two static helpers need no instance, so the base name and folder are
 * available before any bundle is loaded.
 */
package com.qualara.java_client.ui.dialogs.trees.res;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so only getContents has to be supplied; getObject, getString,
 * getStringArray and getKeys come from the superclass. A key absent from the table is next sought
 * in the parent bundle that getBundle attaches, and if no bundle in that chain has it,
 * MissingResourceException is thrown. Values here have three runtime types: String, Integer (the
 * int casts are autoboxed) and String[]. getString only suits String rows and getStringArray only
 * String[] rows; calling either on an Integer row throws ClassCastException, so those rows must be
 * read with getObject and cast to Integer.
 */
public class TreeResBundle_it extends ListResourceBundle {
	
	/**
	 * Classpath resource path with '/' separators, no leading slash and a trailing slash.
	 * Appending a value such as "normal_cat.png" from the IDS_TREE_CATEGORIES_TABLW_IMAGE row
	 * gives com/qualara/java_client/ui/dialogs/trees/res/images/normal_cat.png. A path in this
	 * form resolves from the classpath root with ClassLoader.getResource, while Class.getResource
	 * would read it relative to the calling class's package unless a '/' were put in front.
	 * Dropping the trailing slash would glue the file name straight onto "images" and the resource
	 * would not be found.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/trees/res/images/";

	/**
	 * Being static, it is reached through the class name rather than through a bundle returned by
	 * getBundle, so it works before or without any bundle lookup and gives the same answer
	 * whatever locale is current. It is not part of the ResourceBundle contract, so code holding
	 * only a ResourceBundle reference cannot call it without naming this class.
	 */
	public static String getImageFolder(){
		// Returns the shared constant; Strings are immutable, so no caller can alter the folder
		// through the returned reference. Every call yields the same value ending in '/', so a
		// caller concatenates a file name directly and must not add another separator.
		return IMAGES_DIR;
	}
	
	/**
	 * Gives the base name to hand to ResourceBundle.getBundle. It uses dots as package separators,
	 * as getBundle expects for class-based bundles, unlike the slash form of IMAGES_DIR used for
	 * image resources. With a locale whose language is "it", getBundle appends "_it" to this name
	 * and loads this class; other locales produce other candidate class names.
	 */
	public static String getDefaultResourceBundleName()
	{
		// The literal equals this class's fully qualified name minus the "_it" suffix:
		// "com.qualara.java_client.ui.dialogs.trees.res.TreeResBundle" plus "_it" gives this
		// class. It is written out, not derived from the class, so renaming the package or class
		// without editing this string leaves getBundle looking for a family it can no longer find.
		return "com.qualara.java_client.ui.dialogs.trees.res.TreeResBundle";
	}
	
	/**
	 * Required override of ListResourceBundle. The superclass calls it lazily, on the first lookup
	 * through an instance, and builds a HashMap from the rows; later lookups read that map and do
	 * not call this method again. During the build each row's first element is cast to String, and
	 * a null key or null value throws NullPointerException. If a key appears twice, the row later
	 * in the array replaces the earlier one. Keys are matched exactly and case-sensitively as
	 * written, so a key such as IDS_TREE_VAILDATION_TEST_SAMPLE must be requested with that exact
	 * spelling.
	 */
	public Object[][] getContents()
	{
		// Hands back the static array itself, so all instances share one set of rows and no copy
		// is made here. Rows come back exactly as written: strings containing %s, such as
		// ERR_FILE_OVERWRITE or ERR_TREE_RESET, keep the placeholder, which a java.util.Formatter
		// call with one argument fills, and embedded \n sequences stay as line breaks. Because
		// each instance builds its map from this array only once, entries are changed in the
		// initializer below; altering the returned array at run time would not reach a map already
		// built.
		return contents;
	}
	
	/**
	 * Each inner array is one row of exactly two elements, key then value. The IDK_ rows hold
	 * Integer character codes: IDK_TREE_VARIABLES_KEY yields Integer 86, the code of 'V', and
	 * IDK_TREE_DONT_SHOW_DIALOG_KEY yields 68 for 'D'. Three IDS_ rows hold String[]:
	 * IDS_TREE_GROWING_METHOD_ARRAY with four items in the same order as the four
	 * IDS_TREE_GROWING_METHOD_*_ITEM strings, IDS_TREE_OUTPUT_ROWS_COMBO_ITEMS with three, and
	 * IDS_TREE_OUTPUT_SORT_ORDER_COMBO_ITEMS with two. Row order does not affect lookup, so a pair
	 * such as IDK_TREE_VAILDATION_TRAINING_SAMPLE_KEY may sit far from its label row.
	 */
	private static final Object[][] contents = 
	{
	/* REGION - Tree Dialog Box - Localize this string */
	{"IDS_TREE_DESCRIPTION", "Prima di utilizzare questa finestra di dialogo, impostare correttamente il livello di misurazione per ogni variabile dell'analisi. Inoltre, se la variabile dipendente è categoriale, è necessario definire le etichette valori per ogni categoria."},
	{"IDS_TREE_DEFINE_DESCRIPTION", "\n\nFare clic su Definisci proprietà variabili per impostare il livello di misurazione o definire le etichette per le variabili del modello."},
	{"IDS_TREE_OK_DESCRIPTION", "\n\nPremere OK per definire il modello ad albero."},
	{"IDS_DONT_SHOW_DIALOG", "Non mostrare più questa finestra di dialogo"},
			{"IDK_TREE_DONT_SHOW_DIALOG_KEY", (int)'D'},
	{"IDK_TREE_DEFINE_VAR_PROPERTIES_KEY", (int)'V'},
	{"IDS_TREE_CATEGORIES_TABLW_IMAGE", "normal_cat.png"},
	{"IDS_TREE_CATEGORIES_TABLW_MISSING_IMAGE", "missing_cat.png"},	
	{"IDS_TREE_TITLE", "Albero decisionale"},

	{"IDS_TREE_VARIABLES", "Variabili:"},
			{"IDK_TREE_VARIABLES_KEY", (int)'V'},

	{"IDS_TREE_DEPENDENT_VARIABLES", "Variabile dipendente:"},
			{"IDK_TREE_DEPENDENT_VARIABLES_KEY", (int)'D'},

	{"IDS_TREE_INDEPENDENT_VARIABLES", "Variabili indipendenti:"},
			{"IDK_TREE_INDEPENDENT_VARIABLES_KEY", (int)'I'},

	{"IDS_TREE_CATEGORIES", "Categorie..."},
			{"IDK_TREE_CATEGORIES_KEY",	(int)'C'},

	{"IDS_TREE_FORCE_FIRST_VARIABLE", "Forza prima variabile"},
			{"IDK_TREE_FORCE_FIRST_VARIABLE_KEY", (int)'F'},

	{"IDS_TREE_INFLUENCE_VARIABLES", "Variabile influenza:"},
			{"IDK_TREE_INFLUENCE_VARIABLES_KEY", (int)'N'},

	{"IDS_TREE_GROWING_METHOD", "Metodo di crescita:"},
			{"IDK_TREE_GROWING_METHOD_KEY",	(int)'M'},

	{"IDS_TREE_SYNTAX_TITLE", "Albero decisionale"},

	{"IDS_TREE_VALIDATION_BUTTON", "Convalida..."},
			{"IDK_TREE_VALIDATION_BUTTON_KEY", (int)'L'},

	{"IDS_TREE_CRITERIA_BUTTON", "Criteri..."},
			{"IDK_TREE_CRITERIA_BUTTON_KEY", (int)'T'},

	{"IDS_TREE_GROWING_METHOD_CHAID_ITEM", "CHAID"},
	{"IDS_TREE_GROWING_METHOD_ECHAID_ITEM", "CHAID esaustivo"},
	{"IDS_TREE_GROWING_METHOD_CRT_ITEM", "CRT"},
	{"IDS_TREE_GROWING_METHOD_QUEST_ITEM", "QUEST"},

	{"IDS_TREE_VAILDATION_CASES_LABEL",	"I casi con valore 1 vengono assegnati al campione di addestramento. Tutti gli altri vengono utilizzati nel campione di test."},

	/* ENDREGION */

	/* REGION - Tree Save Dialog Box - Localize this string */
	{"IDS_TREE_SAVE_TITLE",	"Albero decisionale: Salva"},

	{"ERR_TREE_SAVE_WRNING_MSG", "I nomi dei file per i modelli di addestramento e test devono essere univoci."},

	{"IDS_TREE_SAVE_FILE_TRAINING",	"File:"},
			{"IDK_TREE_SAVE_FILE_TRAINING_KEY",	(int)'F'},

	{"IDS_TREE_SAVE_FILE_TEST",	"File:"},
			{"IDK_TREE_SAVE_FILE_TEST_KEY",	(int)'I'},

	{"IDS_TREE_SAVE_SAVED_VARIABLE", "Variabili salvate"},
	{"IDS_TREE_SAVE_EXPORT_TREE_MODEL_XML", "Esporta modello ad albero come XML"},
	{"IDS_TREE_SAVE_TERMINAL_NODE", "Numero nodo terminale"},
			{"IDK_TREE_SAVE_TERMINAL_NODE_KEY", (int)'T'},

	{"IDS_TREE_SAVE_PREDICTED_VALUE", "Valore previsto"},
			{"IDK_TREE_SAVE_PREDICTED_VALUE_KEY", (int)'P'},

	{"IDS_TREE_SAVE_PREDICTED_PROBABILITIES", "Probabilità previste"},
			{"IDK_TREE_SAVE_PREDICTED_PROBABILITIES_KEY", (int)'R'},

	{"IDS_TREE_SAVE_SAMPLE_ASSIGNMENT", "Assegnazione campione (addestramento/test)"},
			{"IDK_TREE_SAVE_SAMPLE_ASSIGNMENT_KEY", (int)'S'},

	{"IDS_TREE_SAVE_TRAINING_SAMPLE", "Campione di addestramento"},
			{"IDK_TREE_SAVE_TRAINING_SAMPLE_KEY", (int)'A'},

	{"IDS_TREE_SAVE_IDS_TEST_SAMPLE", "Campione di test"},
			{"IDK_TREE_SAVE_IDS_TEST_SAMPLE_KEY", (int)'M'},

	{"IDS_TREE_SAVE_XML_FILE_FILTER", "Extensible Markup Language (*.xml)"},
	/* ENDREGION */

	/* REGION -Tree Validation Dialog Box - Localize this string */
	{"IDS_TREE_VALIDATION_INFORMATION",	"La convalida incrociata non è disponibile per i metodi CRT e Quest se è selezionata la riduzione"},

	{"IDS_TREE_VALIDATION_TITLE", "Albero decisionale: Convalida"},
	{"IDS_TREE_VALIDATION_CASE_ALLOCATION", "Allocazione casi"},
	{"IDS_TREE_VALIDATION_NONE_RADIO", "Nessuno"},
			{"IDK_TREE_VALIDATION_NONE_RADIO_KEY", (int)'N'},

	{"IDS_TREE_VALIDATION_CROSSVALIDATION_RADIO", "Convalida incrociata"},
			{"IDK_TREE_VALIDATION_CROSSVALIDATION_RADIO_KEY", (int)'C'},

	{"IDS_TREE_VALIDATION_SPLIT_SAMPLE_RADIO", "Convalida del campione suddiviso"},
			{"IDK_TREE_VALIDATION_SPLIT_SAMPLE_RADIO_KEY", (int)'S'},

	{"IDS_TREE_VALIDATION_USE_RANDOM_RADIO", "Utilizza assegnazione casuale"},
			{"IDK_TREE_VALIDATION_USE_RANDOM_RADIO_KEY", (int)'U'},

	{"IDS_TREE_VALIDATION_USE_VARIABLE_RADIO", "Utilizza variabile"},
			{"IDK_TREE_VALIDATION_USE_VARIABLE_RADIO_KEY", (int)'V'},

	{"IDS_TREE_VALIDATION_TRAINING_TEST_RADIO", "Campioni di addestramento e test"},
			{"IDK_TREE_VALIDATION_TRAINING_TEST_RADIO_KEY", (int)'A'},

	{"IDS_TREE_VALIDATIONTEST_SAMPLE_RADIO", "Solo campione di test"},
			{"IDK_TREE_VALIDATIONTEST_SAMPLE_RADIO_KEY", (int)'E'},

	{"IDS_TREE_VAILDATION_NUMBER_SAMPLE", "Numero di occorrenze campioni:"},
			{"IDK_TREE_VAILDATION_NUMBER_SAMPLE_KEY", (int)'U'},

	{"IDS_TREE_VAILDATION_TRAINING_SAMPLE",	"Campione di addestramento (%):"},

	{"IDS_TREE_VAILDATION_VARIABLE", "Variabili:"},
			{"IDK_TREE_VAILDATION_VARIABLE_KEY", (int)'B'},

	{"IDS_TREE_VAILDATION_TEST_SAMPLE", "Campione di test: %s"},

	{"IDS_TREE_VAILDATION_SPLIT_SAMPLE", "Campione suddiviso per:"},
			{"IDK_TREE_VAILDATION_SPLIT_SAMPLE_KEY", (int)'P'},

	{"IDS_TREE_VALIDATION_DISPLAY_RESULT", "Visualizza risultati per"},

	{"ERR_TREE_VALIDATION_WARNNING_MESSAGE", "Immettere un valore positivo minore di 100."},
	{"ERR_TREE_VALIDATION_SPLIT_WARNNING_MSG", "Selezionare una variabile per suddividere il campione."},
	{"ERR_TREE_VALIDATION_SAMPLE_FOLD_WARNNING_MSG", "Immettere un valore compreso tra 2 e 25."},
	/* ENDREGION */

	/* REGION - Categories Dialog Box - Localize this string */
	{"IDS_TREE_CATE_TITLE", "Albero decisionale: Categorie"},
	{"IDS_TREE_CATE_DEP_VAR_CATE", "Categorie variabile dipendente"},
	{"IDS_TREE_CATE_VAR", "Variabile:"},
	{"IDS_TREE_CATE_USE_IN", "Utilizza nell'analisi:"},
			{"IDK_TREE_CATE_USE_IN_KEY", (int)'U'},

	{"IDS_TREE_CATE_CATEGORY", "Categoria"},
	{"IDS_TREE_CATE_TARGET", "Obiettivo"},
	{"IDS_TREE_CATE_EXCLUDE", "Escludi:"},
			{"IDK_TREE_CATE_EXCLUDE_KEY", (int)'E'},
	
	/* ENDREGION */

	/* REGION - Criteria Dialog Box - Localize this string */
	{"IDS_CRI_GLTAB_TITLE",	"Limiti di crescita:"},
	{"IDS_TREE_CRI_VARIABLE", "Variabile"},
	{"IDS_TREE_CRI_INTERVALS", "Intervalli"},
	{"IDS_TREE_CRI_TITLE",	"Albero decisionale: Criteri"},
	{"IDS_TREE_CRI_GL_MAX_DEPTH",	"Profondità massima dell'albero"},
	{"IDS_TREE_CRI_GL_MIN_CASES",	"Numero minimo di casi"},

	{"IDS_TREE_CRI_GL_VALUE", "Valore:"},
			{"IDK_TREE_CRI_GL_VALUE_KEY", (int)'V'},

	{"IDS_TREE_CRI_GL_PARENT_NODE",	"Nodo padre:"},
			{"IDK_TREE_CRI_GL_PARENT_NODE_KEY",	(int)'P'},

	{"IDS_TREE_CRI_GL_CHILD_NODE",	"Nodo figlio:"},
			{"IDK_TREE_CRI_GL_CHILD_NODE_KEY",	(int)'N'},

	{"IDS_TREE_CRI_GL_AUTOMATIC", "Automatico"},
			{"IDK_TREE_CRI_GL_AUTOMATIC_KEY", (int)'A'},

	{"IDS_TREE_CRI_GL_CUSTOM",	"Personalizzato"},
			{"IDK_TREE_CRI_GL_CUSTOM_KEY",	(int)'P'},

	{"IDS_TREE_CRI_GL_MAX_CASES", "Numero minimo di casi"},
	{"IDS_TREE_CRI_GL_MAX_NO", "Il numero massimo di livelli è 3 per CHAID; 5 per CRT e QUEST."},
	{"ERR_TREE_CRI_GL_WRNING_MSG", "Immettere un intero positivo."},
	{"ERR_TREE_CRI_GL_PARENT_CHILD_MSG", "Il numero minimo di casi per il nodo padre non può essere inferiore al numero minimo per i nodi figlio."},

	{"IDS_CRI_CHAIDTAB_TITLE", "CHAID"},
	{"ERR_TREE_CRI_CHAID_SPLIT_WRNING_MSG", "Immettere un valore superiore a zero e inferiore a uno."},
	{"ERR_TREE_CRI_CHAID_MERG_WRNING_MSG", "Immettere un valore superiore a zero e inferiore o uguale a uno."},
	{"ERR_TREE_CRI_GL_MAX_NO_WRN_MSG", "Immettere un intero maggiore di zero."},
	{"IDS_TREE_CRI_CHAID_SIGN_LEVEL", "Livello di significatività per"},
	{"IDS_TREE_CRI_CHAID_SPLIT_NODE", "Nodi di suddivisione:"},
			{"IDK_TREE_CRI_CHAID_SPLIT_NODE_KEY", (int)'S'},

	{"IDS_TREE_CRI_CHAID_MERG_CATE", "Categorie di unione:"},
			{"IDK_TREE_CRI_CHAID_MERG_CATE_KEY", (int)'M'},

	{"IDS_TREE_CRI_CHAID_CHI_SQUARE", "Statistica chi-quadrato"},
	{"IDS_TREE_CATE_LABEL",	"Utilizzare le caselle di controllo per selezionare una categoria (o più categorie) d'interesse primario. Ad esempio, se si cerca di identificare le caratteristiche delle persone che hanno maggiori probabilità di rispondere a un invio postale, la categoria obiettivo deve essere 'risposta'."},
	{"IDS_TREE_CRI_CHAID_PEARSON", "Pearson"},
			{"IDK_TREE_CRI_CHAID_PEARSON_KEY", (int)'P'},

	{"IDS_TREE_CRI_CHAID_LIKELIHOOD", "Rapporto di verosimiglianza"},
			{"IDK_TREE_CRI_CHAID_LIKELIHOOD_KEY", (int)'L'},

	{"IDS_TREE_CRI_CHAID_MAX_NO_ITERATION1", "Numero massimo di iterazioni:"},
			{"IDK_TREE_CRI_CHAID_MAX_NO_ITERATION1_KEY", (int)'S'},

	{"IDS_TREE_CRI_CHAID_MIN_CHANGES1",	"Modifica minima nelle frequenze di cella previste:"},
			{"IDK_TREE_CRI_CHAID_MIN_CHANGES1_KEY",	(int)'N'},
	{"IDS_TREE_CRI_CHAID_MODEL_ESTIMATION", "Stima del modello"},

	{"IDS_TREE_CRI_CHAID_ADJUST_CHECK", "Adatta i valori di significatività utilizzando il metodo Bonferroni"},
			{"IDK_TREE_CRI_CHAID_ADJUST_CHECK_KEY",	(int)'A'},

	{"IDS_TREE_CRI_CHAID_ALLOW_CHECK", "Consenti la risuddivisione delle categorie unite all'interno di un nodo"},
			{"IDK_TREE_CRI_CHAID_ALLOW_CHECK_KEY", (int)'C'},

	{"IDS_CRI_SGATETAB_TITLE", "Surrogati"},
	{"IDS_TREE_CRI_SGATES_MAX_SGATES", "Numero massimo di surrogati"},
	{"IDS_TREE_CRI_SGATES_VALUE_LABEL", "Valore:"},
			{"IDK_TREE_CRI_SGATES_VALUE_LABEL_KEY", (int)'V'},

	{"IDS_TREE_CRI_SGATES_AUTOMATIC_RADIO",	"Automatico (uno in meno rispetto al numero di variabili indipendenti)"},
			{"IDK_TREE_CRI_SGATES_AUTOMATIC_RADIO_KEY", (int)'A'},

	{"IDS_TREE_CRI_SGATES_CUSTOM_RADIO", "Personalizzato:"},
			{"IDK_TREE_CRI_SGATES_CUSTOM_RADIO_KEY", (int)'P'},

	{"IDS_TREE_CRI_SGATES_ARE_USED_LABEL", "I surrogati vengono utilizzati per classificare i casi con valori mancanti sulle variabili indipendenti utilizzate nell'albero. Specificare il numero massimo di surrogati da calcolare per ogni suddivisione."},
	{"IDS_CRI_QUESTTAB_TITLE", "QUEST"},
	{"IDS_TREE_CRI_QUEST_SIGN_LABEL", "Livello di significatività per i nodi di suddivisione:"},
			{"IDK_TREE_CRI_QUEST_SIGN_LABEL_KEY", (int)'S'},

	{"IDS_CRI_PRUNETAB_TITLE", "Riduzione"},
	{"ERR_TREE_CRI_PRUN_MAX_DIFF_WRNING_MSG", "Immettere un valore negli errori standard."},
	{"IDS_TREE_CRI_PRUN_MAX_DIFF_LABEL", "Differenza massima in rischio (in errori standard):"},
			{"IDK_TREE_CRI_PRUN_MAX_DIFF_LABEL_KEY", (int)'M'},

	{"IDS_TREE_CRI_PRUN_PRUNE_TREE_CHECK", "Riduci albero per evitare il sovradattamento"},
			{"IDK_TREE_CRI_PRUN_PRUNE_TREE_CHECK_KEY", (int)'P'},

	{"IDS_TREE_CRI_PRUN_TEXT", "Quando l'albero ha raggiunto la profondità massima, la riduzione consente di ritagliare le dimensioni del sottoalbero in modo che abbia un valore di rischio accettabile.\n\nImmettere la differenza di rischio massima accettabile tra l'albero ridotto e il sottoalbero con il rischio più basso.\n\nPer produrre un albero più semplice, aumentare la differenza massima. Per selezionare il sottoalbero con il rischio più basso, immettere 0."},
	{"IDS_CRI_CRTTAB_TITLE", "CRT"},
	{"ERR_TREE_CRI_CRT_MIN_CHNG_WRNING_MSG", "Immettere un valore maggiore di zero."},
	{"IDS_TREE_CRI_CRT_GINI_RADIO", "Gini"},
			{"IDK_TREE_CRI_CRT_GINI_RADIO_KEY", (int)'G'},

	{"IDS_TREE_CRI_CRT_TWOING_RADIO", "Twoing"},
			{"IDK_TREE_CRI_CRT_TWOING_RADIO_KEY", (int)'T'},

	{"IDS_TREE_CRI_CRT_SPLIT_LABEL", "È stato rilevato che le suddivisioni massimizzano l'omogeneità dei nodi figlio rispetto al valore della variabile di destinazione."},
	{"IDS_TREE_CRI_CRT_CATE_LABEL", "Le categorie della variabile dipendente sono raggruppate in due sottoclassi. È stato rilevato che le suddivisioni separano meglio i due gruppi."},
	{"IDS_TREE_CRI_CRT_SIMIALR_LABEL", "Simile a Twoing, con la differenza che è possibile raggruppare solo le categorie adiacenti. Questa misura è disponibile solo per le variabili dipendenti ordinali."},
	{"IDS_TREE_CRI_ORDER_RADIO", "Twoing ordinato"},
			{"IDK_TREE_CRI_ORDER_RADIO_KEY", (int)'O'},

	{"IDS_TREE_CRI_CRT_IMPURITY_TITLE", "Misura dell'impurità"},
	{"IDS_TREE_CRI_CRT_MIN_CHANGE", "Variazione minima in miglioramento:"},
			{"IDK_TREE_CRI_CRT_MIN_CHANGE_KEY",	(int)'M'},
	{"IDS_TREE_CRI_CRT_LARGE_VAL", "Valori alti generano alberi più piccoli."},
	{"IDS_CRI_INVALS_TAB_TITLE", "Intervalli"},
	{"ERR_TREE_CRI_INVALS_RANGE_WRNING_MSG", "Il numero di intervalli deve essere compreso tra 2 e 64."},
	{"IDS_TREE_CRI_INVALS_FIXED", "Numero fisso"},
			{"IDK_TREE_CRI_INVALS_FIXED_KEY", (int)'F'},

	{"IDS_TREE_CRI_INVALS_CUSTOM", "Personalizzato"},
			{"IDK_TREE_CRI_INVALS_CUSTOM_KEY", (int)'P'},

	{"IDS_TREE_CRI_INVALS_VALUE", "Valore:"},
			{"IDK_TREE_CRI_INVALS_VALUE_KEY", (int)'V'},

	{"IDS_TREE_CRI_INVALS_INTERVALS_TITLE", "intervalli per variabili indipendenti dalla scala"},
	{"IDS_TREE_CRI_INVALS_INTERVALS", "Intervalli"},
			{"IDK_TREE_CRI_INVALS_INTERVALS_KEY", (int)'I'},

	{"IDS_TREE_CRI_QUEST_AN_INDEPENDENT", "Non è possibile utilizzare una variabile indipendente per separare un nodo, a meno che il suo valore di significatività non sia inferiore o uguale al livello specificato."},
	/* ENDREGION */

	/* REGION - Option Dialog Box - Localize this string */
	{"IDS_TREE_OPT_TITLE", "Albero decisionale: Opzioni"},
	{"IDS_TREE_OPT_USER_MISSING_TITLE",	"Valori mancanti definiti dall'utente di variabili nominali indipendenti"},
	{"IDS_TREE_OPT_TREAT_AS_MISSING", "Considera come valori mancanti"},
			{"IDK_TREE_OPT_TREAT_AS_MISSING_KEY", (int)'M'},

	{"IDS_TREE_OPT_TREAT_AS_VALID",	"Considera come valori validi"},
			{"IDK_TREE_OPT_TREAT_AS_VALID_KEY",	(int)'V'},

	{"IDS_TREE_OPT_TREATMENT", "Il trattamento dei casi con valori mancanti di variabili indipendenti dipende dal metodo di crescita.\n\nPer CHAID i valori mancanti sono inclusi nel processo di crescita dell'albero come categoria mobile, che può unirsi ad altre categorie nei nodi dell'albero.\n\nPer CRT e QUEST i valori mancanti sono esclusi dal processo di crescita dell'albero, ma sono classificati utilizzando i surrogati."},
	{"IDS_TREE_OPT_MIS_PREDICT", "Categoria prevista:"},
	{"IDS_TREE_OPT_MIS_ACTUAL", "Effettivo"},
	{"IDS_TREE_OPT_MIS_CATEGORY", "Categoria:"},
	{"IDS_TREE_OPT_EQUAL", "Uguale tra categorie"},
			{"IDK_TREE_OPT_EQUAL_KEY", (int)'E'},

	{"IDS_TREE_OPT_DUP_LOWER", "Duplica triangolo inferiore"},
			{"IDK_TREE_OPT_DUP_LOWER_KEY", (int)'L'},

	{"IDS_TREE_OPT_DUP_UPPER", "Duplica triangolo superiore"},
			{"IDK_TREE_OPT_DUP_UPPER_KEY", (int)'U'},

	{"IDS_TREE_OPT_USE_USE", "Usa valori medi di cella"},
			{"IDK_TREE_OPT_USE_USE_KEY", (int)'S'},

	{"ERR_TREE_OPT_REPLACE_VALS_UPPER_TRIANGLE", "Sostituire i valori nel triangolo superiore?"},
	{"ERR_TREE_OPT_REPLACE_VALS_LOWER_TRIANGLE", "Sostituire i valori nel triangolo inferiore?"},
	{"ERR_TREE_OPT_REPLACE_EXISTING_VALS", "Sostituire il valori esistenti?"},
	{"IS_TREE_OPT_FILL_MATRIX_TITLE", "Matrice riempimento"},
	{"IDS_TREE_OPT_PROFIT_ENTER", "Immettere i valori di ricavi e di spesa per ogni categoria. I profitti vengono calcolati automaticamente"},
	{"IDS_TREE_OPT_PROFIT_CUSTOM", "Personalizzato"},
			{"IDK_TREE_OPT_PROFIT_CUSTOM_KEY", (int)'C'},

	{"IDS_TREE_OPT_PROFIT_NONE", "Nessuno"},
			{"IDK_TREE_OPT_PROFIT_NONE_KEY", (int)'N'},

	{"IDS_TREE_OPT_MIS_REVENUE", "Valori di ricavi e spese:"},
			{"IDK_TREE_OPT_MIS_REVENUE_KEY", (int)'R'},

	{"IDS_TREE_OPT_PROFIT_REVENUE", "Ricavo"},
	{"IDS_TREE_OPT_PROFIT_EXPENSE", "Spesa"},
	{"IDS_TREE_OPT_PROFIT", "Profitto"},
	{"IDS_TREE_OPT_SCR_USE_ORDINAL", "Utilizza rango ordinale per ogni categoria"},
			{"IDK_TREE_OPT_SCR_USE_ORDINAL_KEY", (int)'U'},

	{"IDS_TREE_OPT_SCR_CATEGORY", "Punteggi categoria"},
			{"IDK_TREE_OPT_SCR_CATEGORY_KEY", (int)'S'},

	{"IDS_TREE_OPT_PP_OBTAIN", "Ottieni da campione di addestramento (probabilità a priori empirica)"},
			{"IDK_TREE_OPT_PP_OBTAIN_KEY", (int)'O'},

	{"IDS_TREE_OPT_PP_EQUAL", "Uguale tra categorie"},
			{"IDK_TREE_OPT_PP_EQUAL_KEY", (int)'E'},

	{"IDS_TREE_OPT_PP_CUSTOM", "Personalizzato"},
			{"IDK_TREE_OPT_PP_CUSTOM_KEY", (int)'C'},

	{"IDS_TREE_OPT_PP_ADJUST",	"Adatta le probabilità a priori utilizzando i costi di errata classificazione"},
			{"IDK_TREE_OPT_PP_ADJUST_KEY", (int)'A'},

	{"IDS_TREE_OPT_MISSINGVAL_TITLE", "Valori mancanti"},
	{"IDS_TREE_OPT_MISSCLASS_TITLE", "Costi di errata classificazione"},
	{"IDS_TREE_OPT_PROFITS_TITLE", "Profitti"},
	{"IDS_TREE_OPT_SCORES_TITLE", "Punteggi"},
	{"IDS_TREE_OPT_PPT_TITLE", "Probabilità a priori"},
	{"IDS_TREE_OPT_SCORES_VALUE", "Valore"},
	{"IDS_TREE_OPT_SCORES_LABEL", "I punteggi devono essere univoci nelle categorie."},
	{"IDS_BROWSE_3DOT",	"Sfoglia..."},
			{"IDK_BROWSE_3DOT_KEY",	(int)'O'},

	{"IDS_BROWSE_3_DOT", "Sfoglia..."},
			{"IDK_BROWSE_3_DOT_KEY", (int)'S'},

	{"IDS_TREE_OPT_PPT_PRIORS", "Probabilità a priori:"},
			{"IDK_TREE_OPT_PPT_PRIORS_KEY",	(int)'P'},

	{"IDS_TREE_OPT_PPT_SUM", "Somma di valori:"},
	{"IDS_TREE_OPT_PPT_VALUES",	"I valori vengono normalizzati automaticamente"},
	{"IDS_TREE_POT_CUSTOM",	"Personalizzato"},
			{"IDK_TREE_POT_CUSTOM_KEY",	(int)'P'},

	/* ENDREGION */

	/* REGION - Output Dialog Box - Localize this string */
	{"IDS_TREE_OUTPUT_TITLE", "Albero decisionale: Output"},
	{"ERR_TREE_WRNING_MSG",	"Il metodo QUEST accetta solo variabili dipendenti nominali."},
	{"IDS_TREE_GROWING_METHOD_ARRAY", new String[]{"CHAID", "CHAID esaustivo", "CRT", "QUEST"}},
	{"ERR_TREE_CRI_SGATE_WRNING_MSG", "Il numero massimo di surrogati è uno meno il numero di variabili indipendenti. Nel caso corrente il valore massimo consentito è %s"},
	{"ERR_TREE_OPUT_TREE_WRNING_MSG", "Immettere una percentuale compresa tra 10 e 200."},
	{"ERR_TREE_OPUT_RULES_NODES_MSG", "Immettere un intero positivo."},
	{"ERR_TREE_OPUT_RULES_PTAGE_MSG", "Immettere un valore positivo minore di 100."},
	{"ERR_TREE_OPUT_RULES_INDEX_MSG", "Immettere un valore non negativo."},
	{"ERR_TREE_CRI_QUEST_WRNING_MSG", "Immettere un valore superiore a zero e inferiore a uno."},
	{"ERR_TREE_QUEST_WRNING_MSG", "Il metodo QUEST non accetta le variabili influenza. Rimuovi la variabile influenza?"},
			{"IDK_TREE_OPT_MIS_ACTUAL_KEY", (int)'A'},

	{"IDS_TREE_OPT_SCR_CUSTOM",	"Personalizzato"},
			{"IDK_TREE_OPT_SCR_CUSTOM_KEY", (int)'C'},

	{"ERR_TREE_ENTER_NUMBER_MSG", "Immettere un numero."},
	{"ERR_TREE_NON_NEGATE_MSG", "Immettere un valore non negativo."},
	{"ERR_TREE_UNIQUE_MSG", "I punteggi devono essere univoci."},
	{"IDS_TREE_OUTPUT_STATISTICS", "Statistiche"},
	{"IDS_TREE_OUTPUT_MODEL", "Modello"},
	{"IDS_TREE_OUTPUT_SUMMARY",	"Riepilogo"},
			{"IDK_TREE_OUTPUT_SUMMARY_KEY",	(int)'S'},

	{"IDS_TREE_OUTPUT_RISK", "Rischio"},
			{"IDK_TREE_OUTPUT_RISK_KEY", (int)'R'},

	{"IDS_TREE_OUTPUT_CLASSIFICATION_TABLE", "Tabella di classificazione"},
			{"IDK_TREE_OUTPUT_CLASSIFICATION_TABLE_KEY", (int)'C'},

	{"IDS_TREE_OUTPUT_COST_PRIOR_PROBABILITY_SCORE_AND_PROFIT_VALUES", "Valori di costo, probabilità a priori, punteggio e profitto"},
			{"IDK_TREE_OUTPUT_COST_PRIOR_PROBABILITY_SCORE_AND_PROFIT_VALUES_KEY",	(int)'O'},

	{"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLES", "Variabili indipendenti"},
	{"IDS_TREE_OUTPUT_IMPORTANCE_TO_MODEL",	"Importanza per il modello"},
			{"IDK_TREE_OUTPUT_IMPORTANCE_TO_MODEL_KEY", (int)'I'},

	{"IDS_TREE_OUTPUT_SURROGATES_BY_SPLIT", "Surrogati per suddivisione"},
			{"IDK_TREE_OUTPUT_SURROGATES_BY_SPLIT_KEY",	(int)'U'},

	{"IDS_TREE_OUTPUT_SUMMARY_NP",	"Riepilogo"},
			{"IDK_TREE_OUTPUT_SUMMARY_NP_KEY", (int)'P'},

	{"IDS_TREE_OUTPUT_BY_TARGET_CATEGORY", "Per categoria obiettivo"},
			{"IDK_TREE_OUTPUT_BY_TARGET_CATEGORY_KEY",	(int)'P'},

	{"IDS_TREE_OUTPUT_ROWS", "Righe:"},
			{"IDK_TREE_OUTPUT_ROWS_KEY", (int)'R'},

	{"IDS_TREE_OUTPUT_SORT_ORDER", "Criterio di ordinamento:"},
			{"IDK_TREE_OUTPUT_SORT_ORDER_KEY", (int)'T'},

	{"IDS_TREE_OUTPUT_PERCENTILE_INCREMENT", "Incremento percentile:"},
			{"IDK_TREE_OUTPUT_PERCENTILE_INCREMENT_KEY", (int)'P'},

	{"IDS_TREE_OUTPUT_DISPLAY_CUMULATIVE_STATISTICS", "Visualizza statistiche cumulative"},
			{"IDK_TREE_OUTPUT_DISPLAY_CUMULATIVE_STATISTICS_KEY", (int)'V'},

	{"IDS_TREE_OUTPUT_ROWS_COMBO_ITEMS", new String[]{"Nodi terminali", "Percentili", "Entrambi"}},
	{"IDS_TREE_OUTPUT_SORT_ORDER_COMBO_ITEMS", new String[]{"Decrescente", "Crescente"}},
	{"IDS_TREE_OUTPUT_TREE", "Albero"},
			{"IDK_TREE_OUTPUT_TREE_KEY", (int)'A'},

	{"IDS_TREE_OUTPUT_DISPLAY", "Visualizza"},
	{"IDS_TREE_OUTPUT_ORIENTATION",	"Orientamento:"},
	{"IDS_TREE_OUTPUT_TOP_DOWN", "Dall'alto in basso"},
			{"IDK_TREE_OUTPUT_TOP_DOWN_KEY", (int)'S'},

	{"IDS_TREE_OUTPUT_LEFT_TO_RIGHT", "Da sinistra a destra"},
			{"IDK_TREE_OUTPUT_LEFT_TO_RIGHT_KEY", (int)'S'},

	{"IDS_TREE_OUTPUT_RIGHT_TO_LEFT", "Da destra a sinistra"},
			{"IDK_TREE_OUTPUT_RIGHT_TO_LEFT_KEY",(int)'R'},

	{"IDS_TREE_OUTPUT_NODE_CONTENTS", "Contenuto del nodo:"},
	{"IDS_TREE_OUTPUT_TABLE", "Tabella"},
			{"IDK_TREE_OUTPUT_TABLE_KEY", (int)'S'},

	{"IDS_TREE_OUTPUT_CHART", "Grafico"},
			{"IDK_TREE_OUTPUT_CHART_KEY", (int)'G'},

	{"IDS_TREE_OUTPUT_TABLE_AND_CHART", "Tabella e grafico"},
			{"IDK_TREE_OUTPUT_TABLE_AND_CHART_KEY", (int)'A'},

	{"IDS_TREE_OUTPUT_SCALE", "Scala:"},
	{"IDS_TREE_OUTPUT_AUTOMATIC_REDUCES_SCALE_FOR_LARGE_TREES", "Automatica (riduce la scala per alberi grandi)"},
			{"IDK_TREE_OUTPUT_AUTOMATIC_REDUCES_SCALE_FOR_LARGE_TREES_KEY",	(int)'O'},

	{"IDS_TREE_OUTPUT_CUSTOM",	"Personalizzato"},
			{"IDK_TREE_OUTPUT_CUSTOM_KEY",	(int)'P'},

	{"IDS_TREE_OUTPUT_PERCENT", "Percentuale:"},
			{"IDK_TREE_OUTPUT_PERCENT_KEY", (int)'P'},

	{"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLE_STATISTICS", "Statistiche variabile indipendente"},
			{"IDK_TREE_OUTPUT_INDEPENDENT_VARIABLE_STATISTICS_KEY",	(int)'S'},

	{"IDS_TREE_OUTPUT_NODE_DEFINITIONS", "Definizioni di nodo"},
			{"IDK_TREE_OUTPUT_NODE_DEFINITIONS_KEY", (int)'N'},

	{"IDS_TREE_OUTPUT_TREE_IN_TABLE_FORMAT", "Albero in formato tabella"},
			{"IDK_TREE_OUTPUT_TREE_IN_TABLE_FORMAT_KEY", (int)'F'},

	{"IDS_TREE_OUTPUT_PLOTS", "Grafici"},
	{"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLE_IMPORTANCE_TO_MODEL", "Importanza della variabile indipendente per il modello"},
			{"IDK_TREE_OUTPUT_INDEPENDENT_VARIABLE_IMPORTANCE_TO_MODEL_KEY", (int)'I'},

	{"IDS_TREE_OUTPUT_NODE_PERFORMANCE", "Prestazione del nodo"},
	{"IDS_TREE_OUTPUT_GAIN", "Guadagno"},
			{"IDK_TREE_OUTPUT_GAIN_KEY", (int)'G'},

	{"IDS_TREE_OUTPUT_INDEX", "Indice"},
			{"IDK_TREE_OUTPUT_INDEX_KEY", (int)'N'},

	{"IDS_TREE_OUTPUT_RESPONSE", "Risposta"},
			{"IDK_TREE_OUTPUT_RESPONSE_KEY", (int)'E'},

	{"IDS_TREE_OUTPUT_MEAN", "Media"},
			{"IDK_TREE_OUTPUT_MEAN_KEY", (int)'M'},

	{"IDS_TREE_OUTPUT_AVERAGE_PROFIT", "Profitto medio"},
			{"IDK_TREE_OUTPUT_AVERAGE_PROFIT_KEY", (int)'P'},

	{"IDS_TREE_OUTPUT_RETURN_ON_INVESTMENT_(ROI)", "Ritorno dell'investimento (ROI)"},
			{"IDK_TREE_OUTPUT_RETURN_ON_INVESTMENT_(ROI)_KEY", (int)'R'},

	{"IDS_TREE_OUTPUT_PLOTS_PERCENTILE_INCREMENT",	"Incremento percentile:"},
			{"IDK_TREE_OUTPUT_PLOTS_PERCENTILE_INCREMENT_KEY", (int)'P'},

	{"IDS_TREE_OUTPUT_RULES", "Regole"},
	{"IDS_TREE_OUTPUT_GENERATE_CLASSIFICATION_RULES",	"Genera regole di classificazione"},
			{"IDK_TREE_OUTPUT_GENERATE_CLASSIFICATION_RULES_KEY", (int)'G'},

	{"IDS_TREE_OUTPUT_SYNTAX", "Sintassi"},
	{"IDS_TREE_OUTPUT_SPSS", "SPSS Statistics"},
			{"IDK_TREE_OUTPUT_SPSS_KEY", (int)'S'},

	{"IDS_TREE_OUTPUT_SQL",	"SQL"},
			{"IDK_TREE_OUTPUT_SQL_KEY", (int)'Q'},

	{"IDS_TREE_OUTPUT_SIMPLE_TEXT",	"Testo semplice"},
			{"IDK_TREE_OUTPUT_SIMPLE_TEXT_KEY",	(int)'M'},

	{"IDS_TREE_OUTPUT_USE_VARIABLE_AND_VALUE_LABELS", "Usa etichette di variabili e di valori"},
			{"IDK_TREE_OUTPUT_USE_VARIABLE_AND_VALUE_LABELS_KEY", (int)'U'},

	{"IDS_TREE_OUTPUT_TYPE", "Tipo"},

	{"IDS_TREE_OUTPUT_ASSIGN_VALUES_TO_CASES", "Assegna valori ai casi"},
			{"IDK_TREE_OUTPUT_ASSIGN_VALUES_TO_CASES_KEY",	(int)'A'},

	{"IDS_TREE_OUTPUT_SELECT_CASES", "Seleziona casi"},
			{"IDK_TREE_OUTPUT_SELECT_CASES_KEY", (int)'L'},

	{"IDS_TREE_OUTPUT_INCLUDE_SURROGATES_IN_SPSS_AND_SQL_RULES", "Includi surrogati in regole SPSS Statistics e SQL"},
			{"IDK_TREE_OUTPUT_INCLUDE_SURROGATES_IN_SPSS_AND_SQL_RULES_KEY", (int)'I'},

	{"IDS_TREE_OUTPUT_NODES", "Nodi"},
	{"IDS_TREE_OUTPUT_ALL_TERMINAL_NODES", "Tutti i nodi terminali"},
			{"IDK_TREE_OUTPUT_ALL_TERMINAL_NODES_KEY", (int)'T'},

	{"IDS_TREE_OUTPUT_BEST_TERMINAL_NODES", "Nodi terminali migliori"},
			{"IDK_TREE_OUTPUT_BEST_TERMINAL_NODES_KEY",	(int)'S'},

	{"IDS_TREE_OUTPUT_BEST_TERMINAL_NODES_UP_TO_A_SPECIFIED_PERCENTAGE_OF_CASES", "Nodi terminali migliori fino a una percentuale specificata di casi"},
			{"IDK_TREE_OUTPUT_BEST_TERMINAL_NODES_UP_TO_A_SPECIFIED_PERCENTAGE_OF_CASES_KEY", (int)'E'},

	{"IDS_TREE_OUTPUT_TERMINAL_NODES_WHOSE_INDEX_VALUE_MEETS_OR_EXCEEDS_A_CUTOFF_VALUE",
				"Nodi terminali il cui valore di indice soddisfa o supera un valore di interruzione"},
			{"IDK_TREE_OUTPUT_TERMINAL_NODES_WHOSE_INDEX_VALUE_MEETS_OR_EXCEEDS_A_CUTOFF_VALUE_KEY", (int)'R'},

	{"IDS_TREE_OUTPUT_ALL_NODES", "Tutti i nodi"},
			{"IDK_TREE_OUTPUT_ALL_NODES_KEY", (int)'O'},

	{"IDS_TREE_OUTPUT_NUMBER_OF_NODES", "Numero di nodi:"},
			{"IDK_TREE_OUTPUT_NUMBER_OF_NODES_KEY", (int)'N'},

	{"IDS_TREE_OUTPUT_PERCENTAGE", "Percentuale:"},
			{"IDK_TREE_OUTPUT_PERCENTAGE_KEY", (int)'P'},

	{"IDS_TREE_OUTPUT_MINIMUM_INDEX_VALUE", "Valore di indice minimo:"},
			{"IDK_TREE_OUTPUT_MINIMUM_INDEX_VALUE_KEY", (int)'V'},

	{"IDS_TREE_OUTPUT_EXPORT_RULES_TO_A_FILE", "Esporta regole in un file"},
			{"IDK_TREE_OUTPUT_EXPORT_RULES_TO_A_FILE_KEY", (int)'S'},
	{"IDS_TREE_OUTPUT_FILE", "File:"},
			{"IDK_TREE_OUTPUT_FILE_KEY", (int)'F'},

	{"IDS_TREE_OUTPUT_BROWSE",	"Sfoglia..."},
			{"IDK_TREE_OUTPUT_BROWSE_KEY", (int)'S'},

	{"IDS_TREE_OUTPUT_RULES_FILE_DLG_TITLE", "Specifica file di regole di classificazione"},
	{"IDS_TREE_OUTPUT_SYNTAX_FILTER", "File di sintassi (*.sps)"},
	{"IDS_TREE_OUTPUT_SYNTAX_FILTER_EXTN", ".sps"},
	{"IDS_TREE_OUTPUT_SQL_FILTER", "File SQL (*.sql)"},
	{"IDS_TREE_OUTPUT_SQL_FILTER_EXTN", ".sql"},
	{"IDS_TREE_OUTPUT_TEXT_FILE_FILTER", "File di testo (*.txt)"},
	{"IDS_TREE_OUTPUT_TEXT_FILE_FILTER_EXTN", ".txt"},
	/**  ENDREGION */

	{"ERR_TREE_CATEGORIES_WRNING_MSG", "Nell'analisi è possibile utilizzare un massimo di 64 categorie. Escludere alcune categorie."},
	{"ERR_TREE_CRI_SGATE_WRNING_MSG1", "Il numero massimo di surrogati è uno meno il numero di variabili indipendenti. Nel caso corrente non vi sono variabili indipendenti."},
			{"IDK_TREE_VAILDATION_TRAINING_SAMPLE_KEY",	(int)'G'},

	{"IDS_TREE_CONTEXT_MENU_DESC_LABEL", "Fare clic con il pulsante destro del mouse su una variabile per modificarne il livello di misurazione nell'elenco delle variabili"},
	{"IDS_TREE_ORDINAL_STRING_NOT_ACCEPTED_WRNING_MSG",	"Impossibile utilizzare una variabile stringa ordinale nel modello."},
	/* REGION - Tree Category Max Dialog Box - Localize this string */
	{"IDS_TREE_CATE_MAX_TITLE",	"Numero massimo di categorie dipendenti"},
	{"ERR_TREE_CATE_MAX_MESSAGE", "L'analisi ammette un massimo di 64 categorie per la variabile dipendente.\n\nScegliere Definisci categorie per escludere alcune categorie.\n\nScegliere Annulla per tornare alla finestra principale.\n"},
	{"IDS_TREE_CATE_MAX_DEFINE_CATEGORIES", "Definisci categorie"},
			{"IDK_TREE_CATE_MAX_DEFINE_CATEGORIES_KEY", (int)'D'},

	{"IDS_TREE_CATE_MAX_DEFINE_CATEGORIES_CANCEL", "Annulla"},
			{"IDK_TREE_CATE_MAX_DEFINE_CATEGORIES_CANCEL_KEY", (int)'#'},

	/* ENDREGION */

	/* REGION - Tree Category Information Dialog Box - Localize this string */
	{"ERR_TREE_CATE_MESSAGE", "Se si includono le categorie nell'analisi, le specifiche %s saranno incomplete."},
	{"IDS_TREE_CATE_MESSAGE_PART_COST",	"Costo"},
	{"IDS_TREE_CATE_MESSAGE_PART_PROFIT", "Profitto"},
	{"IDS_TREE_CATE_MESSAGE_PART_PPT", "Probabilità a priori"},
	{"IDS_TREE_CATE_MESSAGE_PART_SCORE", "Punteggio"},
	{"IDS_TREE_CATE_MESSAGE_PART_AND", "e"},
	/* ENDREGION */

	{"ERR_TREE_CUSTOM_CATE_DEP_VAR_LOST_MSG", "Le specifiche di categoria personalizzate per la variabile dipendente andranno perse. Sono inclusi gli eventuali costi, le probabilità a priori, i punteggi e i profitti. Rimuovere la variabile?"},
	{"IDS_TREE_CRI_CHAID_BONFE_LABEL", "Metodo Bonferroni"},
	{"IDS_TREE_CRI_CHAID_CATE_LABEL", "categorie in un nodo"},
	{"IDS_TREE_SAVE_FILE_TITLE", "Specifica file del modello"},
	{"ERR_TREE_RESET", "Le seguenti variabili utilizzate nell'analisi dell'albero non esistono più oppure ne sono state modificate le proprietà. Rimuovere queste variabili dall'albero oppure premere Reimposta e specificare nuovamente l'analisi dell'albero.\n%s"},
	{"ERR_DIR_MISSING", "La cartella %s non esiste. Crearla?"},
	{"ERR_FILE_OVERWRITE", "Il file %s esiste già.\nSostituirlo?"},
	{"ERR_FORCE_VARIABLE_CHECK", "La convalida incrociata non è disponibile se viene forzato un predittore nel modello. Disattivare la convalida incrociata?"},
	};
}
