/*
 * Supplies Italian user-interface text for data validation and unusual-case screens as a
 * ListResourceBundle. The static contents table pairs string keys with values that are mostly
 * Italian strings, some Integer objects and a few String arrays. getContents hands that table to
 * the ResourceBundle machinery, which turns it into a lookup map the first time a key is
 * requested. Two static helpers return fixed names: getDefaultResourceBundleName returns the base
 * bundle name, and getImageFolder returns the resource path for images. Callers look up entries by
 * key. Every key and value here is a fixed constant, so no call order is required beyond obtaining
 * the bundle first.
 */
package com.qualara.java_client.ui.dialogs.validatedata.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding the "_it" suffix to the base name, for
 * example when given Locale.ITALIAN or it_IT. It then creates an instance through reflection. For
 * that to work the class must stay public and keep a public no-argument constructor. The implicit
 * default constructor provides it, so adding a constructor that takes parameters, without also
 * declaring a no-argument one, would stop the bundle from loading.
 */
public class ValidateDataResBundle_it extends ListResourceBundle {

	    /**
	     * Each row is a {key, value} pair, and the key must be a String. Values come in three
	     * types, and callers must read each with the matching accessor. Plain text uses getString.
	     * IDK_ entries hold Integer objects, so they need getObject and a cast, because getString
	     * on them throws ClassCastException. The *_COMBO_VALUES entries hold String[] and use
	     * getStringArray, with items in display order. A null key or value makes
	     * ListResourceBundle throw NullPointerException when it loads the table. If a key appears
	     * twice, the later row replaces the earlier one.
	     */
	    private static final Object[][] contents = {
	    	
	    	{"IDS_FORMAT_DATE_STRING1",	"gg-mmm-aaaa"},
	    	{"IDS_FORMAT_DATE_STRING2",	"gg-mmm-aa"},
	    	{"IDS_FORMAT_DATE_STRING3",	"mm/gg/aaaa"},
	    	{"IDS_FORMAT_DATE_STRING4",	"mm/gg/aa"},
	    	{"IDS_FORMAT_DATE_STRING5",	"gg.mm.aaaa"},
	    	{"IDS_FORMAT_DATE_STRING6",	"gg.mm.aa"},
	    	{"IDS_FORMAT_DATE_STRING7",	"aaaa/mm/gg"},
	    	{"IDS_FORMAT_DATE_STRING8",	"aa/mm/gg"},
	    	{"IDS_FORMAT_DATE_STRING9",	"aaggg"},
	    	{"IDS_FORMAT_DATE_STRING10",	"aaaaggg"},
	    	{"IDS_FORMAT_DATE_STRING11",	"q Q aaaa"},
	    	{"IDS_FORMAT_DATE_STRING12",	"q Q aa"},
	    	{"IDS_FORMAT_DATE_STRING13",	"mmm aaaa"},
	    	{"IDS_FORMAT_DATE_STRING14",	"mmm aa"},
	    	{"IDS_FORMAT_DATE_STRING15",	"ss ST aaaa"},
	    	{"IDS_FORMAT_DATE_STRING16",	"ss ST aa"},
	    	{"IDS_FORMAT_DATE_STRING17",	"gg-mmm-aaaa hh:mm"},
	    	{"IDS_FORMAT_DATE_STRING18",	"gg-mmm-aaaa hh:mm:ss"},
	    	{"IDS_FORMAT_DATE_STRING19",	"gg-mmm-aaaa hh:mm:ss.ss"},
	    	{"IDS_FORMAT_DATE_STRING20",	"aaaa-mm-gg hh:mm"},
	    	{"IDS_FORMAT_DATE_STRING21",	"aaaa-mm-gg hh:mm:ss"},
	    	{"IDS_FORMAT_DATE_STRING22",	"aaaa-mm-gg hh:mm:ss.ss"},
	    	{"IDS_FORMAT_DATE_STRING23",	"mm:ss"},
	    	{"IDS_FORMAT_DATE_STRING24",	"mm:ss.ss"},
	    	{"IDS_FORMAT_DATE_STRING25",	"hh:mm"},
	    	{"IDS_FORMAT_DATE_STRING26",	"hh:mm:ss"},
	    	{"IDS_FORMAT_DATE_STRING27",	"hh:mm:ss.ss"},    			
	    	
	    	{"IDS_FORMAT_DATE_STRING28",	"ggg hh:mm"},
 	    	{"IDS_FORMAT_DATE_STRING29",	"ggg hh:mm:ss"},
	    	{"IDS_FORMAT_DATE_STRING30",	"ggg hh:mm:ss.ss"},
	    	{"IDS_FORMAT_DATE_STRING31",	"Luned\u00ec, marted\u00ec,..."},
	    	{"IDS_FORMAT_DATE_STRING32",	"Lun, Mar, Mer,..."},
	    	{"IDS_FORMAT_DATE_STRING33",	"Gennaio, febbraio,..."},
	    	{"IDS_FORMAT_DATE_STRING34",	"Gen, Feb, Mar,..."},
	    		
	    	//main dialog
	    	{"IDS_VLD_CAPTION",	"Convalida dati"},
	    	{"IDS_VLD_VARIABLES_CAPTION",	"Variabili"},
	    	
	    	{"IDS_VLD_VD_VARIABLES_COLON",	"Variabili:"},
	    	{"IDK_VLD_VD_VARIABLES_COLON_KEY",	Integer.valueOf(86)},
	    	
	    	{"IDS_VLD_VD_ANALYSIS_VARIABLES_COLON",	"Variabili di analisi:"},
	    	{"IDK_VLD_VD_ANALYSIS_VARIABLES_COLON_KEY",	Integer.valueOf(65)},
	    	
	    	{"IDS_VLD_VD_CASE_ID_VAR_COLON",	"Variabili identificativo del caso:"},
	    	{"IDK_VLD_VD_CASE_ID_VAR_COLON_KEY",	Integer.valueOf(67)},
	    	
	    	{"ERR_VLD_VD_MIN_SPEC_ALERT",	"Selezionare una o pi\u00f9 variabili di analisi, variabili ID dei casi o regole da applicare ai dati."},
	    	{"IDS_VLD_BC_CAPTION",	"Controlli di base"},
	    	{"IDS_VLD_BC_ANALYSIS_VARS_CAPTION",	"Variabili di analisi"},
	    	
	    	{"IDS_VLD_BC_FLAG_VAR_CHECK",	"Contrassegna le variabili che non superano uno dei seguenti controlli"},
	    	{"IDK_VLD_BC_FLAG_VAR_CHECK_KEY",	Integer.valueOf(70)},
	    	
	    	{"IDS_VLD_BC_MAX_MIS_VAL_COLON",	"Percentuale massima di valori mancanti:"},
	    	{"IDK_VLD_BC_MAX_MIS_VAL_COLON_KEY",	Integer.valueOf(77)},
	    	
	    	{"IDS_VLD_BC_ALL_VARS",	"(Applicabile a tutte le variabili)"},
	    	
	    	{"IDS_VLD_BC_MAX_CASES_SINGLE_CAT_COLON",	"Percentuale massima di casi in una singola categoria:"},
	    	{"IDK_VLD_BC_MAX_CASES_SINGLE_CAT_COLON_KEY",	Integer.valueOf(67)},
	    	
	    	{"IDS_VLD_BC_CAT_VARS_ONLY",	"(Applicabile solo alle variabili categoriali)"},
	    	
	    	{"IDS_VLD_BC_MAX_CAT_COUNTONE_COLON",	"Percentuale massima di categorie con conteggio di 1:"},
	    	{"IDK_VLD_BC_MAX_CAT_COUNTONE_COLON_KEY",	Integer.valueOf(84)},
	    	
	    	
	    	{"IDS_VLD_BC_CAT_VARS_ONLY2",	"(Applicabile solo alle variabili categoriali)"},
	    	{"IDS_VLD_BC_MIN_COEF_VAR_COLON",	"Coefficiente di variazione minimo:"},
	    	{"IDK_VLD_BC_MIN_COEF_VAR_COLON_KEY",	Integer.valueOf(86)},
	    	
	    	
	    	{"IDS_VLD_BC_SACALE_VARS_ONLY",	"(Applicabile solo alle variabili di scala)"},
	    	{"IDS_VLD_BC_MIN_STD_DEV_COLON",	"Deviazione standard minima:"},
	    	{"IDK_VLD_BC_MIN_STD_DEV_COLON_KEY",	Integer.valueOf(83)},
	    	
	    	{"IDS_VLD_BC_SACALE_VARS_ONLY2",	"(Applicabile solo alle variabili di scala)"},
	    	{"IDS_VLD_BC_CASE_ID_CAPTION",	"Identificativi dei casi"},
	    	
	    	{"IDS_VLD_BC_FLAG_INCOMLETE_CHECK",	"Contrassegna ID non completi"},
	    	{"IDK_VLD_BC_FLAG_INCOMLETE_CHECK_KEY",	Integer.valueOf(73)},
	    	
	    	{"IDS_VLD_BC_FLAG_EMPTY_CHECK",	"Contrassegna casi vuoti"},
	    	{"IDK_VLD_BC_FLAG_EMPTY_CHECK_KEY",	Integer.valueOf(69)},
	    	
	    	{"IDS_VLD_BC_FLAG_DUPLICATE_CHECK",	"Contrassegna ID duplicati"},
	    	{"IDK_VLD_BC_FLAG_DUPLICATE_CHECK_KEY",	Integer.valueOf(68)},
	    	
	    	{"IDS_VLD_BC_DEFINE_CASES_COLON",	"Definisci casi per:"},
	    	{"IDK_VLD_BC_DEFINE_CASES_COLON_KEY",	Integer.valueOf(66)},
	    	
	    	{"ERR_VLD_BC_EMPTY_CASE",	"Un caso viene considerato vuoto se tutte le variabili significative sono mancanti o vuote."},
	    	
	    	{"ERR_VLD_BC_ENTER_VALUE",	"Immettere un valore."},
	    	{"ERR_VLD_BC_ENTER_WITHIN_100_VALUE",	"Immettere un valore positivo minore di 100."},
	    	
	    	{"IDS_VLD_SVR_DEFINE_CASES_COMBO_VALUES",	new String[] {"Tutte le variabili nel dataset tranne le variabili ID", "Tutte le variabili di analisi"}},

	    	{"IDS_VLD_SVR_CAPTION",	"Regole di variabile singola"},
	    	{"IDS_VLD_SVR_APPLY_RULES", 	"Per applicare le regole a una variabile, selezionare la variabile, quindi scegliere una o pi\u00f9 regole."},
	    	{"IDS_VLD_SVR_SHOWS",	"L'elenco di variabili di analisi mostra le distribuzioni dei valori non mancanti in base a una scansione dei dati. L'elenco Regole mostra tutte le regole che possono essere applicate alle variabili selezionate."},
	    	{"IDS_VLD_SVR_ANALYSIS_VARS_COLON",	"Variabili di analisi:"},
	    	{"IDK_VLD_SVR_ANALYSIS_VARS_COLON_KEY",	Integer.valueOf(65)},
	    	
	    	{"IDS_VLD_SVR_HEADER_VARIABLE",	"Variabile"},
	    	{"IDS_VLD_SVR_HEADER_DISTRIBUTION",	"Distribuzione"},
	    	{"IDS_VLD_SVR_HEADER_MINIMUM",	"Minimo"},
	    	{"IDS_VLD_SVR_HEADER_MAXIMUM",	"Massimo"},
	    	{"IDS_VLD_SVR_HEADER_RULES",	"Regole"},
	    	
	    	{"IDS_VLD_SVR_RULES_COLON",	"Regole:"},
	    	{"IDK_VLD_SVR_RULES_COLON_KEY",	Integer.valueOf(82)},
	    	
	    	{"IDS_VLD_SVR_HEADER_APPLY",	"Applica"},
	    	{"IDS_VLD_SVR_HEADER_NAME",	"Nome"},
	    	{"IDS_VLD_SVR_DISPLAY_COLON",	"Visualizza:"},
	    	{"IDK_VLD_SVR_DISPLAY_COLON_KEY",	Integer.valueOf(86)},
	    	
	    	{"IDS_VLD_SVR_CASES_SCANNED",	"Casi scansionati: n"},
	    	{"IDS_VLD_SVR_DEFINE_RULES_3DOT",	"Definisci regole..."},
	    	{"IDK_VLD_SVR_DEFINE_RULES_3DOT_KEY",	Integer.valueOf(70)},
	    	
	    	{"IDS_VLD_SVR_VAR_DISTRIBUTIONS",	"Distribuzioni delle variabili"},	    	
	    	{"IDS_VLD_SVR_LIMIT_NUMBER",	"Limita numero di casi scansionati"},
	    	{"IDK_VLD_SVR_LIMIT_NUMBER_KEY",	Integer.valueOf(76)},
	    	
	    	{"IDS_VLD_SVR_CASES_COLON",	"Casi:"},
	    	{"IDK_VLD_SVR_CASES_COLON_KEY",	Integer.valueOf(67)},

	    	{"IDS_VLD_SVR_RESCAN",	"Riesegui scansione"},
	    	{"IDK_VLD_SVR_RESCAN_KEY",	Integer.valueOf(83)},
	    	
	    	{"IDS_VLD_SVR_LIMIT_SCANNED",	"La limitazione del numero di casi scansionati non influisce sul numero di casi convalidati."},
	    	
	    	{"IDS_VLD_SVR_DELETE_EXISTING_LINKS",	"Elimina collegamenti esistenti tra variabili e regole"},
	    	{"IDS_VLD_SVR_REDEFINE_LINKS_COMMENT",	"Ridefinisci collegamenti tra variabili e regole"},
	    	{"IDS_VLD_SVR_DELETE_SINGLE_VAR_RULES_COMMENT",	"Elimina regole di convalida della variabile singola esistenti"},
	    	{"IDS_VLD_SVR_REDIFINE_SINGLE_RULES_COMMENT",	"Ridefinisci regole di convalida della variabile singola"},
	    	
	    	{"ERR_VLD_SVR_ENTER_POSITIVE",	"Immettere un numero positivo di casi"},
	    	
	    	{"IDS_VLD_SVR_DISPLAY_COMBO_VALUES",	new String[] {"Tutte le variabili", "Variabili numeriche", "Variabili stringa", "Variabili data" }},
	    	{"IDS_VLD_SVR_NO_RULES_SHOWN",	"Non viene visualizzata alcuna regola poich\u00e9 le variabili selezionate hanno tipi di dati diversi"},
	    	
	    	{"ERR_VLD_SVR_ENTER_VALID_CASES_RANGE",	"Il numero di casi immessi \u00e8 maggiore del numero massimo consentito. Verr\u00e0 utilizzato il valore massimo (9223372036854775807)."},
	    	
	    	{"IDS_VLD_UNLABELED_VALUE_DESC",	"Poich\u00e9 le variabili stringa lunghe non hanno etichette valori, selezionare sempre questa opzione per questo tipo di variabili."},
	    	{"IDS_VLD_CVR_CAPTION",	"Regole tra variabili"},
	    	{"IDS_VLD_CVR_RULES_COLON",	"Regole:"},
	    	{"IDK_VLD_CVR_RULES_COLON_KEY",	Integer.valueOf(82)},
	    	{"IDS_VLD_CVR_HEADER_APPLY",	"Applica"},
	    	{"IDS_VLD_CVR_HEADER_NAME",	"Nome"},
	    	{"IDS_VLD_CVR_HEADER_EXPRESSION",	"Espressione"},
	    	
	    	{"IDS_VLD_CVR_PRESS_DEFINE",	"Fare clic sul pulsante Definisci regole per definire le regole tra variabili."},
	    	{"IDS_VLD_CVR_DEFINE_RULES_3DOT",	"Definisci regole..."},
	    	{"IDK_VLD_CVR_DEFINE_RULES_3DOT_KEY",	Integer.valueOf(68)},
	    	
	    	{"IDS_VLD_CVR_EXISTING_CROSS_RULES_COMMENT",	"Elimina regole di convalida tra variabili esistenti"},
	    	{"IDS_VLD_CVR_REDEFINE_CROSS_RULES_COMMENT",	"Ridefinisci regole di convalida tra variabili"},
	    	{"IDS_VLD_OUT_CAPTION",	"Output"},
	    	{"IDS_VLD_OUT_REPORT_CAPTION",	"Report casewise"},
	    	
	    	{"IDS_VLD_OUT_LISTALL_CHECK",	"Elenca violazioni delle regole di convalida per caso"},
	    	{"IDK_VLD_OUT_LISTALL_CHECK_KEY",	Integer.valueOf(76)},
	    	
	    	{"IDS_VLD_OUT_MIN_VIOL_COLON",	"Numero minimo di violazioni per un caso da includere:"},
	    	{"IDK_VLD_OUT_MIN_VIOL_COLON_KEY",	Integer.valueOf(77)},
	    	
	    	{"IDS_VLD_OUT_MAXCASES_COLON",	"Numero massimo di casi nel report:"},
	    	{"IDK_VLD_OUT_MAXCASES_COLON_KEY",	Integer.valueOf(83)},
	    	{"IDS_VLD_OUT_SINGLE_VALIDATION_CAPTION",	"Regole di convalida della variabile singola"},
	    	{"IDS_VLD_OUT_SUM_VIOL_VAR_CHECK",	"Riepiloga violazioni per variabile di analisi"},
	    	{"IDK_VLD_OUT_SUM_VIOL_VAR_CHECK_KEY",	Integer.valueOf(65)},
	    	{"IDS_VLD_OUT_SUM_VIOL_RULE_CHECK",	"Riepiloga violazioni per regola"},
	    	{"IDK_VLD_OUT_SUM_VIOL_RULE_CHECK_KEY",	Integer.valueOf(82)},
	    	
	    	{"IDS_VLD_OUT_DISPLAY_CHECK",	"Visualizza le statistiche descrittive per le variabili di analisi"},
	    	{"IDK_VLD_OUT_DISPLAY_CHECK_KEY",	Integer.valueOf(68)},
	    	
	    	{"IDS_VLD_OUT_MOVE_CHECK",	"Sposta i casi con violazioni della regola di convalida all'inizio del dataset attivo"},
	    	{"IDK_VLD_OUT_MOVE_CHECK_KEY",	Integer.valueOf(86)},
	    	
	    	{"IDS_VLD_MARK_RULE_OUT_COMMENT",	"Contrassegna le variabili dei risultati delle regole come tali nel dizionario dati di SPSS Statistics"},
	    	{"IDS_VLD_LABEL_INVALID",	"Non valido"},
	    	{"IDS_VLD_LABEL_VALID",	"Valido"},
	    	{"IDS_VLD_VALDATA_SYN_COMMENT",	"Convalida dati"},
	    	{"IDS_VLD_SUMCAT_COMMENT",	"Riepiloghi delle variabili categoriali nell'analisi"},
	    	{"IDS_VLD_SUMSCALE_COMMENT",	"Riepiloghi delle variabili di scala nell'analisi"},
	    	{"ERR_VLD_OUT_ENTER_POSITIVE_INT",	"Immettere un intero positivo."},
	    	{"ERR_VLD_OUT_ENTER_WITHIN_1000_VALUE",	"Immettere un intero positivo minore di 1000."},
	    	
	    	{"IDS_VLD_SAVE_CAPTION",	"Salva"},
	    	{"IDS_VLD_SAVE_VARS_COLON",	"Variabili riepilogo:"},
	    	{"IDK_VLD_SAVE_VARS_COLON_KEY",	Integer.valueOf(83)},
	    	{"IDS_VLD_SAVE_HEADER_DESC",	"Descrizione"},
	    	{"IDS_VLD_SAVE_HEADER_SAVE",	"Salva"},
	    	{"IDS_VLD_SAVE_HEADER_NAME",	"Nome"},
	    	{"IDS_VLD_SAVE_REPLACE",	"Sostituisci le variabili di riepilogo esistenti"},
	    	{"IDK_VLD_SAVE_REPLACE_KEY",	Integer.valueOf(69)},
	    	{"IDS_VLD_SAVE_INDICATOR",	"Salva variabili indicatore che segnalano violazioni delle regole di convalida"},
	    	{"IDK_VLD_SAVE_INDICATOR_KEY",	Integer.valueOf(73)},
	    	{"IDS_VLD_SAVE_VARS_TELL",	"Le variabili indicano se un determinato valore dei dati o combinazione di valori ha violato una regola di convalida."},
	    	{"IDS_VLD_SAVE_FACILITATE",	"Le variabili possono semplificare il processo di pulitura e analisi dei dati. A seconda del numero di regole applicate, tuttavia, questa opzione potrebbe aggiungere molte variabili al dataset attivo."},
	    	{"IDS_VLD_SAVE_NUMBER_VARS",	"Numero totale di variabili che verranno salvate: "},
	    	{"IDS_VLD_SAVE_EMPTYCASE_DESC",	"Indicatore di caso vuoto"},
	    	{"IDS_VLD_SAVE_EMPTYCASE_NAME",	"CasoVuoto"},
	    	{"IDS_VLD_SAVE_DUP_ID_DESC",	"Gruppo ID duplicato"},
	    	{"IDS_VLD_SAVE_DUP_ID_NAME",	"GruppoIDDuplicato"},
	    	{"IDS_VLD_SAVE_INCOMPL_ID_DESC",	"Indicatore ID incompleto"},
	    	{"IDS_VLD_SAVE_INCOMPL_ID_NAME",	"IDIncompleto"},
	    	{"IDS_VLD_SAVE_VIOLATIONS_DESC",	"Violazioni delle regole di convalida (conteggio totale)"},
	    	{"IDS_VLD_SAVE_VIOLATIONS_NAME",	"ViolazioniRegoleDiConvalida"},
	    	{"ERR_VLD_SAVE_REPLACE_VARS",	"Sostituire le variabili riepilogo esistenti?"},
	    	
	    	//rules
	    	{"IDS_VLD_SVAR_RULE_TITLE",	"Convalida dati: Definisci regole di convalida"},    	
	    	{"IDS_VLD_SVAR_SINGLE_RUES_TAB_CAPTION",	"Regole di variabile singola"},
	    	{"IDS_VLD_CVAR_RULE_TITLE",	"Convalida dati: Definisci regole di convalida"},    	
	    	{"IDS_VLD_CVAR_SINGLE_RUES_TAB_CAPTION",	"Regole tra variabili"},
	    	
	    	{"IDS_LOAD_PREDEF_VALID_RULES_TITLE",	"Carica regole di convalida predefinite"},
	    	{"IDK_LOAD_PREDEF_VALID_RULES_TITLE_KEY",	Integer.valueOf(76)},

			{"IDS_PREDEF_RULES_EXIST_MESG_TEXT", 
				"Le regole di convalida saranno caricate dalla cartella di installazione di SPSS Statistics."
				+"\n\n"
				+"File:  %s"
				+"\n\n"
				+"\u00c8 possibile applicare le regole ai dati utilizzando la finestra di dialogo Convalida dati "
				+"oppure utilizzarle come punto di partenza per definire regole personalizzate."
				+"\n\n"
				+"Le regole di convalida di variabili singole esistenti nel dataset attivo "
				+"saranno sostituite."},

	    	{"ERR_PREDEF_RULES_DO_NOT_EXIST_MESG",
				"Impossibile caricare le regole predefinite poich\u00e9 il file che le contiene non esiste nella cartella di installazione di SPSS Statistics."
				+"\n\n"
				+"File:  %s" },	    		
	    	
	    	{"IDS_DEFINE_RULES_TITLE",	"Definisci regole di convalida"},
	    	{"IDS_DEFINE_RULES_COPY_OF_PART1",	"Copia"},
	    	{"IDS_DEFINE_RULES_COPY_OF_PART2",	" di "},

	    	{"IDS_RULES_TABLE_TITLE",	"Regole:"},
	    	{"IDK_RULES_TABLE_TITLE_KEY",	Integer.valueOf(82)},

	    	{"IDS_RULE_DEFINITION",	"Definizione di regola"},
	    	{"IDS_RULE_NAME",	"Nome:"},
	    	{"IDK_RULE_NAME_KEY",	Integer.valueOf(77)},


	    	{"IDS_RULE_TYPE",	"Tipo:"},
	    	{"IDK_RULE_TYPE_KEY",	Integer.valueOf(84)},
	    	{"IDS_RULE_DATE_FORMAT",	"Formato:"},
	    	{"IDK_RULE_DATE_FORMAT_KEY",	Integer.valueOf(70)},
	    	{"IDS_RULE_VALID_VALUES",	"Valori validi:"},
	    	{"IDK_RULE_VALID_VALUES_KEY",	Integer.valueOf(86)},
	    	{"IDS_RULE_MINIMUM",	"Minimo:"},
	    	{"IDK_RULE_MINIMUM_KEY",	Integer.valueOf(73)},
	    	{"IDS_RULE_MAXIMUM",	"Massimo:"},
	    	{"IDK_RULE_MAXIMUM_KEY",	Integer.valueOf(83)},
	    	{"IDS_RULE_VALID_VALUES_MESSAGE_TEXT",	"Specificare un valore minimo, un valore massimo o entrambi. Se non si specifica alcun valore, tutti i valori verranno considerati all'interno dell'intervallo."},
	    	{"IDS_ALLOW_UNLABELED_VALUES",	"Consenti valori senza etichetta nell'intervallo"},
	    	{"IDK_ALLOW_UNLABELED_VALUES_KEY",	Integer.valueOf(65)},
	    	{"IDS_ALLOW_NONINTEGER_VALUES",	"Consenti valori non interi nell'intervallo"},
	    	{"IDK_ALLOW_NONINTEGER_VALUES_KEY",	Integer.valueOf(71)},
	    	{"IDS_VALID_VALUES_VALUES",	"Valori:"},
	    	{"IDK_VALID_VALUES_VALUES_KEY",	Integer.valueOf(76)},
	    	{"IDS_IGNORE_CASE_CHECKING_VALUES",	"Ignora caso durante il controllo dei valori"},
			{"IDK_IGNORE_CASE_CHECKING_VALUES_KEY",	Integer.valueOf(73)},
	    	{"IDS_ALLOW_USER_MISSING_VALUES",	"Consenti valori mancanti definiti dall'utente"},
	    	{"IDK_ALLOW_USER_MISSING_VALUES_KEY",	Integer.valueOf(67)},
	    	{"IDS_ALLOW_SYSTEM_MISSING_VALUES",	"Consenti valori mancanti di sistema"},
	    	{"IDK_ALLOW_SYSTEM_MISSING_VALUES_KEY",	Integer.valueOf(67)},
	    	
	    	{"IDS_ALLOW_BLANK_VALUES",	"Consenti valori vuoti"},
	    	{"IDK_ALLOW_BLANK_VALUES_KEY",	Integer.valueOf(86)},
	    	
	    	
	    	{"IDS_SINGLE_NEW_RULE",	"Nuovo"},
	    	{"IDK_SINGLE_NEW_RULE_KEY",	Integer.valueOf(78)},
	    	{"IDS_SINGLE_DUPLICATE_RULE",	"Duplica"},
	    	{"IDK_SINGLE_DUPLICATE_RULE_KEY",	Integer.valueOf(82)},
	    	{"IDS_SINGLE_DELETE_RULE",	"Elimina"},
	    	{"IDK_SINGLE_DELETE_RULE_KEY",	Integer.valueOf(69)},

	    	{"IDS_SINGLE_VARIABLE_RULES_TAB_TITLE",	"Regole di variabile singola"},
	    	{"IDS_SINGLE_VARIABLE_RULE_DEFAULT_NAME",	"SingleVarRule "},
	    	{"IDS_SINGLE_VARIABLE_RULE_NUMERIC_TYPE",	"Numerico"},
	    	{"IDS_SINGLE_VARIABLE_RULE_STRING_TYPE",	"Stringa"},
	    	{"IDS_SINGLE_VARIABLE_RULE_DATE_TYPE",	"Data"},
	    	{"IDS_VALID_VALUE_WITHIN_RANGE",	"In un intervallo"},
	    	{"IDS_VALID_VALUE_WITHIN_LIST",	"In un elenco"},
	
	    	{"IDS_SINGLE_VARIABLE_RULE_DATE_TYPE",	"Data"},    
	    	
	    	{"IDS_RULE_NAME_COLOUMN",	"Nome"},
	    	{"IDS_RULE_TYPE_COLOUMN",	"Tipo"},
			
			{"ERR_RULE_NAME_ERROR",	"Immettere un nome univoco per la regola."},
			{"ERR_RULE_VALUE_ERROR",	"I valori devono corrispondere al tipo e al formato della regola."},
			{"ERR_GRID_EMPTY_ERROR",	"\u00c8 necessario definire almeno un valore nella griglia."},
			{"ERR_MIN_MAX_ERROR",	"Il valore minimo non pu\u00f2 superare il valore massimo."},
			{"ERR_CLEAR_GRID_MESSAGE",	"Cancellare le celle della griglia?"},
			{"ERR_RULE_IS_LINKED",	"La regola \u00e8 collegata a una o pi\u00f9 variabili. Tutti i collegamenti che implicano la regola verranno cancellati."},
	    	
			{"IDS_DEFRULES_CVR_EXISTING_CROSS_RULES_COMMENT",	"Elimina regole di convalida tra variabili esistenti"},
			{"IDS_DEFRULES_CVR_REDEFINE_CROSS_RULES_COMMENT",	"Ridefinisci regole di convalida tra variabili"},
			{"IDS_DEFRULES_SVR_DELETE_SINGLE_VAR_RULES_COMMENT",	"Elimina regole di convalida della variabile singola esistenti"},
			{"IDS_DEFRULES_SVR_REDIFINE_SINGLE_RULES_COMMENT",	"Ridefinisci regole di convalida della variabile singola"},
			{"IDS_DEFRULES_SVR_DELETE_EXISTING_LINKS",	"Elimina collegamenti esistenti tra variabili e regole"},
			{"IDS_DEFRULES_SVR_REDEFINE_LINKS_COMMENT",	"Ridefinisci collegamenti tra variabili e regole"},

			{"IDS_CROSS_NEW_RULE",	"Nuovo"},
	    	{"IDK_CROSS_NEW_RULE_KEY",	Integer.valueOf(78)},
	    	{"IDS_CROSS_DUPLICATE_RULE",	"Duplica"},	
	    	{"IDK_CROSS_DUPLICATE_RULE_KEY",	Integer.valueOf(80)},
	    	{"IDS_CROSS_DELETE_RULE",	"Elimina"},
	    	{"IDK_CROSS_DELETE_RULE_KEY",	Integer.valueOf(69)},
	    	{"IDS_CROSS_VARIABLE_RULES_TAB_TITLE",	"Regole tra variabili"},
	    	
	    	{"IDS_LOGICAL_EXPRESSION", "Espressione logica (deve essere pari a 1 per i casi non validi)"},
	    	{"IDK_LOGICAL_EXPRESSION_KEY",	Integer.valueOf(76)},
	    	
	    	{"IDS_SOURCE_VARIABLES", "Variabili:"},
	    	{"IDK_SOURCE_VARIABLES_KEY",	Integer.valueOf(86)},
	    	
	    	{"IDS_INSERT_BUTTON_VARIABLES", "Inserisci"},
	    	{"IDK_INSERT_BUTTON_VARIABLES_KEY",	Integer.valueOf(83)},
	    	
	    	{"IDS_INSERT_BUTTON_FUNCTIONS", "Inserisci"},
	    	{"IDK_INSERT_BUTTON_FUNCTIONS_KEY",	Integer.valueOf(84)},
	    	
	    	{"IDS_FUNCTIONS_AND_SPECIAL_VARIABLES", "Funzioni e variabili speciali"},
	   		{"IDS_FUNCTIONS_TITLE", "Funzione:"},
	    	{"IDK_FUNCTIONS_TITLE_KEY",	Integer.valueOf(70)},
	    	{"IDS_DISPLAY_GROUP", "Visualizza:"},
	    	{"IDK_DISPLAY_GROUP_KEY",	Integer.valueOf(89)},
	    	{"IDS_DESCRIPTION_TITLE", "Descrizione:"},
	    	{"IDK_DESCRIPTION_TITLE_KEY",	Integer.valueOf(67)},
	    		    	
	    	{"IDS_CROSS_VARIABLE_RULE_DEFAULT_NAME",	"CrossVarRule "},
	    	
	    	
	    	//identify unusual cases specific
	    	{"IDS_IDENTIFY_UNUSUAL_CASES_SYNTAX_TITLE",	"Identifica casi insoliti"},
	    	
	    	{"IDS_IDENTIFY_UNUSUAL_CASES",	"Identifica casi insoliti"},
	    	{"IDS_IDENTIFY_UNUSUAL_VARIABLES_CAPTION",	"Variabili"},
	    	{"IDS_IDENTIFY_UNUSUAL_OUTPUT_CAPTION",	"Output"},
	    	{"IDS_IDENTIFY_UNUSUAL_SAVE_CAPTION",	"Salva"},
	    	{"IDS_IDENTIFY_UNUSUAL_MIS_VAL_CAPTION",	"Valori mancanti"},
	    	{"IDS_IDENTIFY_UNUSUAL_OPTIONS_CAPTION",	"Opzioni"},
	    	
	    	{"IDS_ANALYSIS_VARIABLES",	"Variabili di analisi:"},
	    	{"IDK_ANALYSIS_VARIABLES_KEY",	Integer.valueOf(65)},
	    	{"IDS_VARIABLES",	"Variabili:"},
	    	{"IDK_VARIABLES_KEY",	Integer.valueOf(86)},
	    	{"IDS_CASE_IDENTIFIER_VARIABLES",	"Variabile identificativo del caso:"},
	    	{"IDK_CASE_IDENTIFIER_VARIABLES_KEY",	Integer.valueOf(67)},
	    	{"IDS_MEASUREMENT_LABELS",	"Per cambiare il livello di misurazione di una variabile, fare clic con il pulsante destro del mouse su di essa nell'elenco di variabili."},
	    	
	    	{"IDS_LIST_UNUSUAL_CHECK",	"Elenco dei casi insoliti e dei motivi per cui sono considerati tali"},
	    	{"IDK_LIST_UNUSUAL_CHECK_KEY",	Integer.valueOf(76)},
	    	{"IDS_SUMMARIES",	"Riepiloghi"},
	    	{"IDS_PEER_GROUP_NORMS_CHECK",	"Norme del gruppo di peer"},
	    	{"IDK_PEER_GROUP_NORMS_CHECK_KEY",	Integer.valueOf(69)},
	    	{"IDS_ANOMALY_INDICES_CHECK",	"Indici delle anomalie"},
	    	{"IDK_ANOMALY_INDICES_CHECK_KEY",	Integer.valueOf(65)},
	    	{"IDS_REASON_OCCURENCE_CHECK",	"Ricorrenza ragioni per variabili di analisi"},
	    	{"IDK_REASON_OCCURENCE_CHECK_KEY",	Integer.valueOf(83)},
	    	{"IDS_CASE_PROCESSED_CHECK",	"Caso elaborato"},
	    	{"IDK_CASE_PROCESSED_CHECK_KEY",	Integer.valueOf(67)},
	    	{"IDS_PEER_GROUP_NORMS_LABEL",	"I gruppi di peer sono gruppi di casi che hanno valori simili per le variabili di analisi. Questa opzione mostra le distribuzioni delle variabili di analisi per gruppo di peer."},
	    	{"IDS_ANOMALY_INDICES_LABEL",	"L'indice di anomalie indica in che misura un caso \u00e8 insolito rispetto al gruppo di peer. Questa opzione mostra la distribuzione dei valori dell'indice delle anomalie tra casi insoliti."},
	    	{"IDS_REASON_OCCURENCE_LABEL",	"Indica la frequenza con cui una variabile di analisi \u00e8 responsabile del fatto che un caso venga considerato insolito."},
	    	{"IDS_CASE_PROCESSED_LABEL",	"Riepiloga la distribuzione dei casi inclusi ed esclusi dall'analisi."},
	    	{"ERR_OUTPUT_ERROR",	"Nessun output richiesto. Selezionare uno o pi\u00f9 elementi nella scheda Output o Salva."},
	    	{"IDS_SAVE_VARIABLES",	"Salva variabili"},
	    	{"IDS_ANOMALY_INDEX_CHECK",	"Indice delle anomalie"},
	    	{"IDK_ANOMALY_INDEX_CHECK_KEY",	Integer.valueOf(65)},
	    	{"IDS_PEER_GROUPS_CHECK",	"Gruppi di peer"},
	    	{"IDK_PEER_GROUPS_CHECK_KEY",	Integer.valueOf(69)},
	    	{"IDS_REASONS_CHECK",	"Motivi"},
	    	{"IDK_REASONS_CHECK_KEY",	Integer.valueOf(83)},
	    	{"IDS_REPLACE_CHECK",	"Sostituisci variabili esistenti che hanno lo stesso nome o nome radice"},
	    	{"IDK_REPLACE_CHECK_KEY",	Integer.valueOf(67)},
	    	{"IDS_ANOMALY_INDEX_LABEL",	"Indica in che misura ciascun caso \u00e8 insolito rispetto al gruppo di peer."},
	    	{"IDS_PEER_GROUPS_LABEL",	"Vengono salvate tre variabili per gruppo di peer: ID, conteggio casi e dimensione come percentuale di casi nell'analisi."},
	    	{"IDS_REASONS_LABEL",	"Vengono salvate quattro variabili per motivo: nome della variabile motivo, valore della variabile motivo, norma del gruppo di peer e misurazione dell'impatto per la variabile motivo."},
	    	{"IDS_EXPORT_MODEL_FILE",	"Esporta file del modello"},
	    	{"IDS_FILE_LABEL",	"File:"},
	    	{"IDK_FILE_LABEL_KEY",	Integer.valueOf(70)},
	    	{"IDS_BROWSE_BUTTON",	"Sfoglia..."},
	    	{"IDK_BROWSE_BUTTON_KEY",	Integer.valueOf(83)},
	    	{"IDS_ANOMALY_NAME_LABEL",	"Nome:"},
	    	{"IDK_ANOMALY_NAME_LABEL_KEY",	Integer.valueOf(78)},
	    	{"IDS_PEER_ROOT_NAME_LABEL",	"Nome radice:"},
	    	{"IDK_PEER_ROOT_NAME_LABEL_KEY",	Integer.valueOf(84)},
	    	{"IDS_REASONS_ROOT_NAME_LABEL",	"Nome radice:"},
	    	{"IDK_REASONS_ROOT_NAME_LABEL_KEY",	Integer.valueOf(84)},
	    	{"ERR_UNUSUAL_INVALID_SPSSNAME",	"Immettere un nome di variabile valido."},
	    	{"IDS_FILE_CHOOSER_TITLE",	"Specifica file del modello"},
	    	{"IDS_FILE_CHOOSER_FILE_DESC",	"Extensible Markup Language (*.xml)"},
	    	{"IDS_FILE_CHOOSER_FILE_EXT",	"xml"},
	    	{"IDS_UNUSUAL_REPLACE_DUP_VAR_LABEL",	"Le seguenti variabili verranno sostituite:"},
	    	
	    	
	    	{"IDS_EXCLUDE_MISSING_VAL",	"Escludi valori mancanti dall'analisi"},
	    	{"IDK_EXCLUDE_MISSING_VAL_KEY",	Integer.valueOf(69)},
	    	{"IDS_EXCLUDE_MISSING_VAL_LABEL",	"I valori mancanti definiti dall'utente e di sistema verranno esclusi."},
	    	{"IDS_INCLUDE_MISSING_VAL",	"Includi valori mancanti nell'analisi"},
	    	{"IDK_INCLUDE_MISSING_VAL_KEY",	Integer.valueOf(73)},
	    	{"IDS_INCLUDE_MISSING_VAL_LABEL",	"Nel caso delle variabili di scala, i valori mancanti definiti dall'utente e dal sistema vengono sostituiti dalla media principale della variabile. Nel caso delle variabili categoriali, i valori mancanti definiti dall'utente e dal sistema vengano combinati e inclusi nell'analisi come una categoria."},
	    	{"IDS_USE_PROPORTION_CHECK",	"Usa proporzione dei valori mancanti per caso come variabile di analisi"},
	    	{"IDK_USE_PROPORTION_CHECK_KEY",	Integer.valueOf(82)},
	    	
	    	
	    	{"IDS_UNUSUAL_OPTIONS_CRITERIA_CAPTION",	"Criteri per l'identificazione dei casi insoliti"},
	    	{"IDS_UNUSUAL_OPTIONS_PERCENT_CASES_RADIO",	"Percentuale dei casi con i valori dell'indice delle anomalie pi\u00f9 alti"},
	    	{"IDK_UNUSUAL_OPTIONS_PERCENT_CASES_RADIO_KEY",	Integer.valueOf(69)},
	    	{"IDS_UNUSUAL_OPTIONS_PERCENT_COLON",	"Percentuale:"},
	    	{"IDK_UNUSUAL_OPTIONS_PERCENT_COLON_KEY",	Integer.valueOf(80)},
	    	{"IDS_UNUSUAL_OPTIONS_FIXED_RADIO",	"Numero fisso di casi con valori dell'indice delle anomalie pi\u00f9 alti"},
	    	{"IDK_UNUSUAL_OPTIONS_FIXED_RADIO_KEY",	Integer.valueOf(70)},
	    	{"IDS_UNUSUAL_OPTIONS_NUMBER",	"Numero:"},
	    	{"IDK_UNUSUAL_OPTIONS_NUMBER_KEY",	Integer.valueOf(85)},
	    	{"IDS_UNUSUAL_OPTIONS_IDENTIFY_CHECK",	"Identifica solo i casi il cui valore dell'indice delle anomalie soddisfa o supera un valore minimo"},
	    	{"IDK_UNUSUAL_OPTIONS_IDENTIFY_CHECK_KEY",	Integer.valueOf(73)},
	    	{"IDS_UNUSUAL_OPTIONS_CUTOFF_COLON",	"Interruzione:"},
	    	{"IDK_UNUSUAL_OPTIONS_CUTOFF_COLON_KEY",	Integer.valueOf(84)},
	    	{"IDS_UNUSUAL_OPTIONS_MAX_REASONS_COLON",	"Numero massimo di motivi:"},
	    	{"IDK_UNUSUAL_OPTIONS_MAX_REASONS_COLON_KEY",	Integer.valueOf(83)},
	    	{"IDS_UNUSUAL_OPTIONS_SPECIFY_TEXT",	"Specificare il numero di motivi da segnalare nell'output e da aggiungere nel dataset attivo se si salvano le variabili motivo. Il valore viene arrotondato per difetto se supera il numero di variabili di analisi."},
	    	{"IDS_UNUSUAL_OPTIONS_NUMBER_CAPTION",	"Numero di gruppi di peer"},
	    	{"IDS_UNUSUAL_OPTIONS_MIN_COLON",	"Minimo:"},
	    	{"IDK_UNUSUAL_OPTIONS_MIN_COLON_KEY",	Integer.valueOf(78)},
	    	{"IDS_UNUSUAL_OPTIONS_MAX_COLON",	"Massimo:"},
	    	{"IDK_UNUSUAL_OPTIONS_MAX_COLON_KEY",	Integer.valueOf(77)},
	    	{"ERR_UNUSUAL_OPTIONS_PERCENTAGE_ERROR",	"Immettere un valore positivo minore di 100."},
	    	{"ERR_UNUSUAL_OPTIONS_INTEGER_ERROR",	"Immettere un intero positivo."},
	    	{"ERR_UNUSUAL_OPTIONS_MINMAX_ERROR",	"Il valore minimo non pu\u00f2 superare il valore massimo."},
	    	{"ERR_UNUSUAL_OPTIONS_MAX_REASON_ERROR",	"Immettere un valore minore di 100."},
	    	{"ERR_UNUSUAL_OPTIONS_CUTOFF_ERROR",	"Immettere un valore positivo."},
	    	{"ERR_UNUSUAL_OPTIONS_REASON_ERROR",	"Immettere un valore."}
	    		    	
	    		    	
	    };    
	    
	    
		 /**
		  * The path is separated by slashes, has no leading slash and ends with a slash. Because
		  * of the trailing slash, a file name can be appended directly to form a full resource
		  * name. Without a leading slash, ClassLoader.getResource resolves it from the classpath
		  * root. Class.getResource would instead resolve it relative to the calling class's
		  * package, which would double the package part. Keeping this value in step with the real
		  * folder is required for any image lookup built from it.
		  */
		 private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/validatedata/res/images/";
		 
		 /**
		  * Returns the constant as is, with no copying or checks, so the result is never null.
		  * Callers build an image resource name by concatenation. For example, getImageFolder() +
		  * "rule.png" gives "com/qualara/java_client/ui/dialogs/validatedata/res/images/rule.png".
		  * The method is static, so no bundle instance or locale is involved, and every locale
		  * variant that refers to this method gets the same folder.
		  */
		 public static String getImageFolder() {
		       return IMAGES_DIR;
		    }

		/**
		 * Returns the dotted base name without any locale suffix, which is the form
		 * ResourceBundle.getBundle expects. Given this name and locale it_IT, getBundle first
		 * tries ValidateDataResBundle_it_IT and then ValidateDataResBundle_it, which is this
		 * class. It links any base-name bundle it finds as the parent. A key missing from this
		 * table is then looked up in that parent. If no bundle in the chain has the key,
		 * MissingResourceException is thrown. The string must match this class's package and base
		 * name exactly, or the lookup finds nothing.
		 */
		public static String getDefaultResourceBundleName() {

	        return "com.qualara.java_client.ui.dialogs.validatedata.res.ValidateDataResBundle";
	    }

	    /**
	     * ListResourceBundle calls this the first time any key is looked up. It copies the pairs
	     * into its own map, and later lookups read that map rather than the array. The static
	     * array is returned directly, not copied, so every instance and every caller of this
	     * public override shares the same table. Changing its rows would affect only bundles that
	     * load their map after the change.
	     */
	    @Override
	    public Object[][] getContents() {
	        return contents;
	    }
		    
}
