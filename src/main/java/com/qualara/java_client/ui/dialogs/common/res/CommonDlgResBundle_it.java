/*
 * Supplies the Italian display text, mnemonic key codes, Alt-key shortcuts, image and splash file
 * names, file-filter descriptions and extensions, and option arrays that shared dialogs look up by
 * key. A caller passes the name from getDefaultResourceBundleName to ResourceBundle.getBundle. For
 * an Italian locale the lookup resolves to this class, and ListResourceBundle then builds its key
 * map from what getContents returns. Image entries hold bare file names, and a caller joins each
 * one to the folder from getImageFolder to form a resource path. The table is a static final array
 * built once when the class loads, and nothing in this class writes to it afterwards.
 */
package com.qualara.java_client.ui.dialogs.common.res;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * Italian bundle for the shared dialog resources. ResourceBundle selects it by the "_it" suffix on
 * the base name, so the class name must keep that suffix. Any key not listed here is looked up in
 * the parent bundle chain instead.
 */
public class CommonDlgResBundle_it extends ListResourceBundle {
	/**
	 * Each row is {key, value}. Keys must be String, which ListResourceBundle requires. Values are
	 * mixed: IDS_ keys hold display text or image file names. IDK_ keys hold a boxed KeyEvent code
	 * used as a mnemonic. The _SHORTCUT keys hold KeyStrokes, and some keys hold String arrays for
	 * combo boxes or option lists. Callers must fetch each value with the matching cast, so
	 * changing a value's type breaks those callers. Texts with {0} or {1} placeholders are
	 * MessageFormat patterns, where a literal apostrophe must be written twice (''). Texts with
	 * %s, %d or %1$s are String.format patterns, where a single apostrophe is fine. Swapping one
	 * pattern style for the other without adjusting the apostrophes changes what is shown.
	 */
	private static final Object[][] contents = new Object[][] {
			/**
			 * General buttons shared by various dialogs
			 **/
			{"IDS_OK", "OK"},
			{"IDS_OPEN", "Apri"},
			{"IDS_EXIT", "Esci"},
			{"IDS_RUN", "Esegui"},
			{"IDS_PASTE", "Incolla"},
			{ "IDK_PASTE_KEY", new Integer(KeyEvent.VK_N)},
			{"IDS_RESET", "Reimposta"},
			{ "IDK_RESET_KEY", new Integer(KeyEvent.VK_R)},
			{"IDS_CANCEL", "Annulla"},
			{ "IDK_CANCEL_KEY", new Integer(KeyEvent.VK_END)}, 
			{"IDS_HELP", "Guida"},
			{ "IDK_HELP_KEY", new Integer(KeyEvent.VK_END)},
			{"IDS_CONTINUE", "Continua"},
			{ "IDK_CONTINUE_KEY", new Integer(KeyEvent.VK_N)},
			{"IDS_RETURN_TO_DIALOG", "Torna alla finestra di dialogo"},
			{"IDS_APPLY", "Applica"},
			{ "IDK_APPLY_KEY", new Integer(KeyEvent.VK_U)},
			{"IDS_CLOSE", "Chiudi"},
			{"IDS_BACK", "<  Indietro"},
			{"IDS_BACK_MAC", "Vai indietro"},
			{ "IDK_BACK_KEY", new Integer(KeyEvent.VK_V)},
			{"IDS_NEXT", "Avanti  >"},
			{"IDS_NEXT_MAC", "Continua"},
			{ "IDK_NEXT_KEY", new Integer(KeyEvent.VK_N)},
			{"IDS_FINISH", "Fine"},
			{"IDS_FINISH_MAC", "Fine"},
			{ "IDK_FINISH_KEY", new Integer(KeyEvent.VK_END)},
			{"IDS_STOP", "Arresta"},
			{ "IDK_STOP_KEY", new Integer(KeyEvent.VK_S)},
			{"IDS_DEFINE", "Definisci"},
			{"IDS_COPY", "Copia"},
			{"IDS_HOME_PAGE_BUTTON", "Home page..."},
			{ "IDK_HOME_PAGE_BUTTON_KEY", new Integer(KeyEvent.VK_H)},
			{"IDS_YES", "S\u00ec"},
			{ "IDK_YES_KEY", new Integer(KeyEvent.VK_S)},
			{"IDS_NO", "No"},
			{ "IDK_NO_KEY", new Integer(KeyEvent.VK_N)},
			{"IDS_ADDITIONAL_DETAILS", "Altri dettagli"},
			{"IDS_VALIDATE", "Convalida"},
			{ "IDK_VALIDATE_KEY", new Integer(KeyEvent.VK_V)},
			{"IDS_ASSOCIATION", "Associa..."},
			{ "IDK_ASSOCIATION_KEY", new Integer(KeyEvent.VK_C)},
			{"IDS_SOURCE_VARIABLE_LIST_LABEL", "Variabili di origine"},
			{"IDS_YES_TO_ALL", "S\u00ec a tutti"},
			{ "IDK_YES_TO_ALL_KEY", new Integer(KeyEvent.VK_U)},
			{"IDS_DONT_SHOW_DIALOG", "Non mostrare pi\u00f9 questa finestra di dialogo"},
			{"IDS_DEFINE_VAR_PROPERTIES", "Definisci propriet\u00e0 variabili..."},
			{ "IDK_DEFINE_VAR_PROPERTIES_KEY", new Integer(KeyEvent.VK_V)},
			


			/**************************
			 ** Common radio buttons, styles and labels for the new CNA Dialog
			 **************************/

			//Numeric options button
			{"IDS_COMMON_OPTIONS_3DOT", "Opzioni..."},
			{ "IDK_COMMON_OPTIONS_3DOT_KEY", new Integer(KeyEvent.VK_O)},
			
			// Report option dialog common options
			{"IDS_REPORT_COMMON_OPTIONS_3DOT", "Opzioni..."},
			{ "IDK_REPORT_COMMON_OPTIONS_3DOT_KEY", new Integer(KeyEvent.VK_N)},

			//Numeric Layout Button
			{"IDS_REPORT_COMMON_LAYOUT_3DOT", "Layout..."},
			{ "IDK_REPORT_COMMON_LAYOUT_3DOT_KEY", new Integer(KeyEvent.VK_L)},


			//Titles button
			{"IDS_REPORT_COMMON_TITLES_3DOT", "Titoli..."},
			{ "IDK_REPORT_COMMON_TITLES_3DOT_KEY", new Integer(KeyEvent.VK_T)},

			//Stats Button
			{"IDS_COMMON_STATS_3DOT", "Statistiche..."},
			{ "IDK_COMMON_STATS_3DOT_KEY", new Integer(KeyEvent.VK_S)},
			//Summary Button
			{"IDS_COMMON_SUMMARY_3DOT", "Riepilogo..."},
			{ "IDK_COMMON_SUMMARY_3DOT_KEY", new Integer(KeyEvent.VK_R)},
			//Format Button
			{"IDS_COMMON_FORMAT_3DOT", "Formato..."},
			{ "IDK_COMMON_FORMAT_3DOT_KEY", new Integer(KeyEvent.VK_F)},
			
			//Data Format Button
			{"IDS_COMMON_DATA_FORMAT_3DOT", "Formato..."},
			{ "IDK_COMMON_DATA_FORMAT_3DOT_KEY", new Integer(KeyEvent.VK_R)},
			
			// Model Button
			{"IDS_COMMON_MODEL_BUTTON", "Modello..."},
			{ "IDK_COMMON_MODEL_BUTTON_KEY", new Integer(KeyEvent.VK_R)},
			//Contrasts
			{"IDS_COMMON_CONTRASTS_BUTTON", "Contrasti..."},
			{ "IDK_COMMON_CONTRASTS_BUTTON_KEY", new Integer(KeyEvent.VK_N)},
			//Plots
			{"IDS_COMMON_PLOTS_BUTTON", "Grafici..."},
			{ "IDK_COMMON_PLOTS_BUTTON_KEY", new Integer(KeyEvent.VK_G)},
			//Post Hoc
			{"IDS_COMMON_POSTHOC_BUTTON", "Post Hoc..."},
			{ "IDK_COMMON_POSTHOC_BUTTON_KEY", new Integer(KeyEvent.VK_H)},
			
			//EM Means
			{"IDS_COMMON_EMMEANS_BUTTON", "Medie EM..."},
			{ "IDK_COMMON_EMMEANS_BUTTON_KEY", new Integer(KeyEvent.VK_L)},
			
			//Regularization
			{"IDS_COMMON_REGU_BUTTON", "Regolarizzazione..."},
			{ "IDK_COMMON_REGU_BUTTON_KEY", new Integer(KeyEvent.VK_A)},
			//Save
			{"IDS_COMMON_SAVE_BUTTON", "Salva..."},
			{ "IDK_COMMON_SAVE_BUTTON_KEY", new Integer(KeyEvent.VK_S)},
			{"IDS_COMMON_SAVE_DLG_BUTTON", "Salva"},
			
			
			//Output Button
			{"IDS_COMMON_OUTPUT_BUTTON", "Output..."},
			{ "IDK_COMMON_OUTPUT_BUTTON_KEY", new Integer(KeyEvent.VK_U)},
			
			// Restrict Cases
			{"IDS_COMMON_RESTRICT_BUTTON", "Limitazioni..."},
			{ "IDK_COMMON_RESTRICT_BUTTON_KEY", new Integer(KeyEvent.VK_E)},
			
			//Exact
			{"IDS_COMMON_EXACT_BUTTON", "Esatto..."},
			{ "IDK_COMMON_EXACT_BUTTON_KEY", new Integer(KeyEvent.VK_S)},

			//User Missing Values
			{"IDS_COMMON_MISS_VALUE_BUTTON", "Valori mancanti..."},
			{ "IDK_COMMON_MISS_VALUE_BUTTON_KEY", new Integer(KeyEvent.VK_R)},
			
			//If Button
			{"IDS_COMMON_IF_BUTTON", "Se..."},
			{ "IDK_COMMON_IF_BUTTON_KEY", new Integer(KeyEvent.VK_S)},
			
			//Change Button
			{"IDS_COMMON_CHANGE_BUTTON", "Modifica"},
			{ "IDK_COMMON_CHANGE_BUTTON_KEY", new Integer(KeyEvent.VK_M)},
			
			// Control Rules Button
			{"IDS_CONTROL_RULES_BUTTON", "Regole di controllo..."},
			{ "IDK_CONTROL_RULES_BUTTON_KEY", new Integer(KeyEvent.VK_E)},
			
			// CopSrvrSimpleDlg labels
			{"IDS_SRVR_LOGON_SETTINGS", "Impostazioni login al server"},
			{"IDS_SERVER_NAME_COLON", "Nome server:"},
			{"IDS_PORT_NUMBER_COLON", "Numero porta:"},
			// CopSrvrSimpleDlg description label
			{"IDS_DESCRIPTION_COLON", "Descrizione:"},
			{"IDS_ADV_CONNECTION_SETTINGS", "Impostazioni avanzate di connessione"},
			{"IDS_SSL_CONNECT", "Connetti con Secure Socket Layer"},

			//CopSearchDlg
			// Title for the Server Directory Search dialog box
			{"IDS_SRVR_SEARCH_DIALOG",                    "Cerca i server"},
			// Column headings used in CopSearchDlg
			{"IDS_SERVER_LOGIN", "Login server"},
			{"IDS_SERVER_NAME", "Nome server"},
			{"IDS_DESCRIPTION", "Descrizione"},
			{"IDS_PORT", "Porta"},
			
			// Resource String for Server Connect Dialog
			//Startup default

			{"IDS_STARTUP_DEFAULT",                            "La selezione indica la connessione all'avvio"},
			//Add button
			{"IDS_ADD_ELLIPSIS",                            "Aggiungi..."},
			//Edit button
			{"IDS_EDIT_ELLIPSIS",                          "Modifica..."},
			// Delete button
			{"IDS_DELETE",                                 "Elimina"},
			//Search button
			{"IDS_SEARCH",                                 "Cerca..."},
			// Resource String for Server Credentials Dialog
			// DialogBox Title for the credentials dialog box
			{"IDS_SET_CREDENTIALS",                      "Imposta credenziali"},
			// labels start from here
			{"IDS_USER_ID_COLON",                         "ID utente:"},
			{"IDS_PASSWORD_COLON",                        "Password:"},
			{"IDS_DOMAIN_COLON",                          "Dominio:"},
			// Check box label to retain the password
			{"IDS_RETAIN_PSWD",                           "Registra questa password"},
			// Radio button options
			{"IDS_NONE_PARENS",                           "(nessuno)"},
			{"IDS_DEFAULT",                               "Impostazione predefinita"},
			{"IDS_COP_ERROR_DIALOG",                      "COP: finestra di dialogo di ERRORE"},
			{"IDS_COP_CLUSTER_NAME",                      "Cluster"},

			//Error messages
			{"IDS_SERVER_NAME_REQUIRED_MSG",
					"Il nome del server \u00e8 obbligatorio. Immettere un nome server."},
					{"IDS_SERVER_NAME_WHITESPACE_MSG",
						"Il nome server inizia o termina con uno o pi\u00f9 spazi. Procedere con questo nome?" },

						{"IDS_PORT_REQUIRED_MSG",
							"Il numero di porta \u00e8 obbligatorio. Immettere un numero di porta (0-65535)." },

							{"IDS_PORT_OUT_OF_RANGE_MSG",
								"Il numero di porta non \u00e8 compreso nell'intervallo. Immettere un numero di porta (0-65535)." },

								{"IDS_LEFT_ARROW_IMAGE", "left_arrow.png"},
								{"IDS_UP_ARROW_IMAGE", "up_arrow.png"},
								{"IDS_RIGHT_ARROW_IMAGE", "right_arrow.png"},
								{"IDS_DOWN_ARROW_IMAGE", "down_arrow.png"},
								{"IDS_LEFT_ARROW_DISABLED_IMAGE", "left_arrow_disabled.png"},
								{"IDS_UP_ARROW_DISABLED_IMAGE", "up_arrow_disabled.png"},
								{"IDS_RIGHT_ARROW_DISABLED_IMAGE", "right_arrow_disabled.png"},
								{"IDS_DOWN_ARROW_DISABLED_IMAGE", "down_arrow_disabled.png"},
								{"IDS_SMALL_PLUS_IMAGE", "small_plus.png"},
								{"IDS_SMALL_UP_ARROW_IMAGE", "small_up_arrow.png"},
								{"IDS_SMALL_DOWN_ARROW_IMAGE", "small_down_arrow.png"},
								{"IDS_SMALL_DELETE_IMAGE", "small_delete.png"},
								{"IDS_SMALL_PLUS_DISABLED_IMAGE", "small_plus_disabled.png"},
								{"IDS_SMALL_UP_ARROW_DISABLED_IMAGE", "small_up_arrow_disabled.png"},
								{"IDS_SMALL_DOWN_ARROW_DISABLED_IMAGE", "small_down_arrow_disabled.png"},
								{"IDS_SMALL_DELETE_DISABLED_IMAGE", "small_delete_disabled.png"},
								{"IDS_EXCLUDE_IMAGE", "exclude.png"},
								{"IDS_EXCLUDE_DISABLED_IMAGE", "exclude_disabled.png"},
								{"IDS_INCLUDE_IMAGE", "include.png"},
								{"IDS_INCLUDE_DISABLED_IMAGE", "include_disabled.png"},
								{"IDS_SCALE_VAR_IMAGE", "scaleVar.png"},
								{"IDS_ORDINAL_VAR_IMAGE", "ordinalVar.png"},
								{"IDS_ORDINAL_STRING_VAR_IMAGE", "ordinalStringVar.png"},
								{"IDS_NOMINAL_VAR_IMAGE", "nominalVar.png"},
								{"IDS_NOMINAL_STRING_VAR_IMAGE", "nominalStringVar.png"},
								{"IDS_NOMINAL_ORDINAL_VAR_IMAGE", "nominalOrdinalVar.png"},
								{"IDS_SCALE_DATE_VAR_IMAGE", "scaleDateVar.png"},
								{"IDS_ORDINAL_DATE_VAR_IMAGE", "ordinalDateVar.png"},
								{"IDS_NOMINAL_DATE_VAR_IMAGE", "nominalDateVar.png"},
								{"IDS_SCALE_TIME_VAR_IMAGE", "scaleTimeVar.png"},
								{"IDS_ORDINAL_TIME_VAR_IMAGE", "ordinalTimeVar.png"},
								{"IDS_NOMINAL_TIME_VAR_IMAGE", "nominalTimeVar.png"},
								// Multiple response sets
								{"IDS_MC_SET_VAR_IMAGE", "MCSetVar.png"},
								{"IDS_MD_SET_VAR_IMAGE", "MDSetVar.png"},
								{"IDS_CALCULATED_SCALE_VAR_IMAGE", "calculatedScaleVar.png"},
								{"IDS_FACTOR_IMAGE", "factor.png"},
								{"IDS_COVARIATE_IMAGE", "covariate.png"},
								{"IDS_RANDOM_IMAGE", "random.png"},
								{"IDS_TIME_DEPENDENT_VAR_IMAGE", "timeDependentVar.png"},
								// Data Preparation Dependent Variable Roles
								{"IDS_ROLE_INPUT_IMAGE", "role_input.png"},
								{"IDS_ROLE_TARGET_IMAGE", "role_target.png"},
								{"IDS_ROLE_BOTH_IMAGE", "role_both.png"},
								{"IDS_ROLE_NONE_IMAGE", "role_none.png"},
								{"IDS_ROLE_PARTITION_IMAGE", "role_partition.png"},
								{"IDS_ROLE_SPLIT_IMAGE", "role_split.png"},
								
								// Object Explorer category icons 
								{"IDS_NORMAL_CAT_IMAGE", "normal_cat.png"},
								{"IDS_MISSING_CAT_IMAGE", "missing_cat.png"},
								{"IDS_SUB_TOTAL_CAT_IMAGE", "subtotal_cat.png"},
								
								{"IDS_SWAP_CURSOR_IMAGE", "SwapCursor.png"},
								{"IDS_ALIGN_LEFT_IMAGE", "AlignLeft.png"},
								{"IDS_ALIGN_RIGHT_IMAGE", "AlignRight.png"},
								{"IDS_ALIGN_CENTER_IMAGE", "AlignCenter.png"},
								{"IDS_MIXED_SELECTION", "Selezione mista"},
								// Used as the label for the variable list when
								//  no categories of the selected variables of the target list
								// match the categories to show for that target list category.
								{"IDS_NO_CATEGORIES", "Nessuna categoria"},
								{"IDS_SCALE_VARIABLE", "(variabile di scala)"},
								{"IDS_NO_SELECTIONS", "Nessuna variabile selezionata"},
								// Used in set builder when displaying more than one button
								// in the variable type categories target list
								{"IDS_CATEGORY_NUM", "Categoria %d"},
								{"IDS_NO_LABELED_CATEGORIES", "Nessuna categoria etichettata"},
								{"IDS_ADD", "Aggiungi"},
								{ "IDK_ADD_KEY", new Integer(KeyEvent.VK_U)},
								{"IDS_CHANGE", "Modifica"},
								{ "IDK_CHANGE_KEY", new Integer(KeyEvent.VK_N)},
								{"IDS_REMOVE", "Rimuovi"},
								{ "IDK_REMOVE_KEY", new Integer(KeyEvent.VK_R)},
								{"IDS_ADD_1", "Aggiungi"},
								{ "IDK_ADD_1_KEY", new Integer(KeyEvent.VK_A)},
								{"IDS_CHANGE_1", "Modifica"},
								{ "IDK_CHANGE_1_KEY", new Integer(KeyEvent.VK_O)},
								{"IDS_REMOVE_1", "Rimuovi"},
								{ "IDK_REMOVE_1_KEY", new Integer(KeyEvent.VK_V)},
								// Strings in the main dialog
								{"IDS_DEFINE_SETS_SET_NAME", "Nome dell'insieme:"},
								{ "IDK_DEFINE_SETS_SET_NAME_KEY", new Integer(KeyEvent.VK_N)},
								{"IDS_ADD_SET", "Aggiungi insieme"},
								{ "IDK_ADD_SET_KEY", new Integer(KeyEvent.VK_A)},
								{"IDS_CHANGE_SET", "Modificare insieme"},
								{ "IDK_CHANGE_SET_KEY", new Integer(KeyEvent.VK_N)},
								{"IDS_REMOVE_SET", "Rimuovi insieme"},
								{ "IDK_REMOVE_SET_KEY", new Integer(KeyEvent.VK_M)},			
								
								//Impute Missing Data
								{"IDS_MORE_ELLIPSIS", "Altro..."},
								{"IDS_BUTTON_EDIT_ACTION", "..."},
								{"IDK_BUTTON_EDIT_ACTION_KEY", new Integer(KeyEvent.VK_F2)},
								{"IDS_BUTTON_EDIT_ACTION_TOOLTIP", "Accede alle informazioni sulla cella"},
								{"IDS_BUTTON_EDIT_TYPE_TOOLTIP", "Imposta il tipo di variabile"},
								{"IDS_BUTTON_EDIT_VALUES_TOOLTIP", "Modifica le etichette dei valori"},
								{"IDS_BUTTON_EDIT_MISSING_TOOLTIP", "Modifica i valori mancanti"},
								//Display Data and Display variables
								//Variable Information
								{"IDS_VARIABLE_INFO", "Informazioni sulla variabile..."},
								{"IDK_VARIABLE_INFO_KEY", new Integer(KeyEvent.VK_V)},
								//Display Names
								{"IDS_DISPLAY_NAMES", "Visualizza nomi di variabili"},
								{"IDK_DISPLAY_NAMES_KEY", new Integer(KeyEvent.VK_A)},
								
								//Display Labels
								{"IDS_DISPLAY_LABELS", "Visualizza etichette di variabili"},
								{"IDK_DISPLAY_LABELS_KEY", new Integer(KeyEvent.VK_L)},
								
								//IDS_ALPHA_SORT
								{"IDS_ALPHA_SORT", "Ordina alfabeticamente"},
								{"IDK_ALPHA_SORT_KEY", new Integer(KeyEvent.VK_A)},
								//IDS_FILE_SORT
								{"IDS_FILE_SORT", "Ordina per posizione nel file"},
								{"IDK_FILE_SORT_KEY", new Integer(KeyEvent.VK_F)},
								//IDS_MEASUREMENT_SORT
								{"IDS_MEASUREMENT_SORT", "Ordina per livello di misurazione"},
								{"IDK_MEASUREMENT_SORT_KEY", new Integer(KeyEvent.VK_R)},
								
								
								
								
								// this is also used as an entry in variable info list
								{"IDS_NOMINAL", "Nominale"},
								// this is also used as an entry in variable info list
								{"IDS_ORDINAL", "Ordinale"},
								//another one for variable info list again
								{"IDS_SCALE", "Scala"},
								{"IDS_CATEGORICAL", "Categoriale"},
								{"IDK_CATEGORICAL_KEY", new Integer(KeyEvent.VK_N)},
								{"IDS_MEASUREMENT_UNKNOWN", "Sconosciuto"},
								
								{"IDS_ALIGNMENT_LEFT", "Sinistra"},
								{"IDS_ALIGNMENT_RIGHT", "Destra"},
								{"IDS_ALIGNMENT_CENTER", "Centro"},
								
								{"IDS_ROLE_INPUT", "Input"},
								{"IDS_ROLE_TARGET", "Obiettivo"},
								{"IDS_ROLE_BOTH", "Entrambi"},
								{"IDS_ROLE_NONE", "Nessuno"},
								{"IDS_ROLE_PARTITION", "Partizione"},
								{"IDS_ROLE_SPLIT", "Suddivisione"},
								
								//Combine
								{"IDS_COMBINE", "Combina..."},
								{"IDK_COMBINE_KEY", new Integer(KeyEvent.VK_B)},
								{"IDS_EDIT_COMBINE_SET", "Modifica combinazione..."},
								{"IDK_EDIT_COMBINE_SET_KEY", new Integer(KeyEvent.VK_M)},
								{"IDS_DELETE_COMBINE_SET", "Elimina combinazione"},
								{"IDK_DELETE_COMBINE_SET_KEY", new Integer(KeyEvent.VK_E)},
								{"ERR_IGRAPHS_DELETE_COMBINED_SET_MSG", "Eliminare categoria e valore?"},
								
								// *************** Variable Dialog Strings ****************
								//Labels for Variable Information Dialog
								{"IDS_VARIABLE_INFORMATION", "Informazioni sulla variabile"},
								//Labels for Variable Information Dialog
								{"IDS_NAME_COLON", "Nome:"},
								//Labels for Variable Information Dialog
								{"IDS_LABEL_COLON", "Etichetta:"},
								//Labels for Variable Information Dialog
								{"IDS_ATTRIBUTES_COLON", "Attributi personalizzati:"},
								{"IDK_ATTRIBUTES_COLON_KEY", new Integer(KeyEvent.VK_A)},
								//Labels for Variable Information Dialog
								{"IDS_VALUE_LABELS_COLON", "Etichette valori:"},
								{"IDK_VALUE_LABELS_COLON_KEY", new Integer(KeyEvent.VK_L)},
								//Labels for Variable Information Dialog
								{"IDS_MEASUREMENT_COLON", "Misurazione:"},
								//Labels for Variable Information Dialog
								{"IDS_MEASUREMENT_LEVEL_COLON", "Livello di misurazione:"},
								//Labels for Variable Information Dialog
								{"IDS_MISSING_VALUES_COLON", "Valori mancanti:"},
								//Labels for Variable Information Dialog
								{"IDS_TYPE_COLON", "Tipo:"},
								
								// for variable table
								{"IDS_VAR_DLG_NAME", "Nome"},
								{"IDS_VAR_DLG_LABEL", "Etichetta"},
								{"IDS_VAR_DLG_TYPE", "Tipo"},
								{"IDS_VAR_DLG_MEASUREMENT", "Misurazione"},
								{"IDS_VAR_DLG_MISSING_VALUES", "Valori mancanti"},
								{"IDS_VAR_DLG_VALUE", "Valore"},
								
								
								//for Copy Dialog Mnemonic only
								{"IDS_VAR_DLG_COPY", "Copia"},
								{"IDK_VAR_DLG_COPY_KEY", new Integer(KeyEvent.VK_N)} ,
								
								// *************** End of Variable Dialog Strings ****************
								
								// print preview dialog
								{"IDS_PREVIEW_PRINT", "Stampa"},
								{"IDK_PREVIEW_PRINT_KEY", new Integer(KeyEvent.VK_I)},
								{"IDS_PREVIEW_NEXT", "Pagina successiva"},
								{"IDK_PREVIEW_NEXT_KEY", new Integer(KeyEvent.VK_P)},
								{"IDS_PREVIEW_PREV", "Pagina precedente"},
								{"IDK_PREVIEW_PREV_KEY", new Integer(KeyEvent.VK_R)},
								{"IDS_PREVIEW_ONE_PAGE", "Una pagina"},
								{"IDK_PREVIEW_ONE_PAGE_KEY", new Integer(KeyEvent.VK_U)},
								{"IDS_PREVIEW_TWO_PAGE", "Due pagine"},
								{"IDK_PREVIEW_TWO_PAGE_KEY", new Integer(KeyEvent.VK_D)},
								{"IDS_PREVIEW_ZOOM_IN", "Ingrandisci"},
								{"IDK_PREVIEW_ZOOM_IN_KEY", new Integer(KeyEvent.VK_I)},
								{"IDS_PREVIEW_ZOOM_OUT", "Riduci"},
								{"IDK_PREVIEW_ZOOM_OUT_KEY", new Integer(KeyEvent.VK_O)},
								{"IDS_PREVIEW_PAGESETUP", "Imposta pagina"},
								{"IDS_PREVIEW_PAGESETUP_KEY", new Integer(KeyEvent.VK_S)},
								{"IDS_PREVIEW_CLOSE", "Chiudi"},
								{"IDK_PREVIEW_CLOSE_KEY", new Integer(KeyEvent.VK_N)},
								
								{"IDS_PREVIEW_PAGE", "Pagina "},
								{"IDS_PREVIEW_READY", "Processore SPSS Statistics pronto"},
								{"IDS_SPLASH_COPY", "Il numero di serie di questa copia di %s \u00e8: "},
								{"IDS_SPLASH_FILENAME", "splash.png"},
								{"IDS_SPLASH_FILENAME_CLOUD", "statisticssplash-02.png"},
								{"IDS_SPLASH_FILENAME_STUDENT", "splash-Student.png"},
								
								// DevelopR Splash Screen
 								{"IDS_SPLASH_FILENAME_DEVELOPR", "splash-DevelopR.png"},
 								// SmartReader splash
								{"IDS_SMARTREADER_ABOUT_IMAGE", "splash-Smartreader.png"},		
 																
								{"IDS_HELP_RELEASE_INFO", "Release %1$s"},
								{"IDS_HELP_BUILD_INFO", "Build %1$s"},
								{"IDS_HELP_CLIENT_INFO_64BIT", "Edizione a 64 bit"},
								{"IDS_HELP_CLIENT_INFO_32BIT", "Edizione a 32 bit"},			
								
								{"IDS_HELP_STATS_COPYRIGHT_STMT","Materiali su licenza - Propriet\u00e0 di IBM Corp. \u00a9 Copyright IBM Corporation e licenziatari 1989, 2018.   IBM, il logo IBM, ibm.com e SPSS sono marchi commerciali o marchi registrati di International Business Machines Corp. in numerose giurisdizioni di tutto il mondo.  Un elenco aggiornato dei marchi commerciali di IBM \u00e8 disponibile sul Web all'indirizzo www.ibm.com/legal/copytrade.shtml.  Altri nomi di prodotti e servizi possono essere marchi di IBM o di altre societ\u00e0. Il presente Programma viene concesso in licenza in base ai termini dell'accordo di licenza fornito con il Programma.  L'accordo di licenza pu\u00f2 trovarsi in una cartella del programma, in una libreria identificata come \"License\" o \"Non_IBM_License\", se applicabile, o fornito come accordo di licenza su carta. Leggere attentamente l'accordo prima di procedere all'utilizzo del Programma. Utilizzando il Programma, l'utente accetta tali termini."},
								{"IDS_HELP_STATS_VERSION_NUM", "Versione"},
								{"IDS_HELP_SMARTREADER_COPYRIGHT_STMT","Materiali su licenza - Propriet\u00e0 di IBM Corp. \u00a9 Copyright IBM Corporation e licenziatari 2007, 2018.   IBM, il logo IBM, ibm.com e SPSS sono marchi commerciali o marchi registrati di International Business Machines Corp. in numerose giurisdizioni di tutto il mondo.  Un elenco aggiornato dei marchi commerciali di IBM \u00e8 disponibile sul Web all'indirizzo www.ibm.com/legal/copytrade.shtml.  Altri nomi di prodotti e servizi possono essere marchi di IBM o di altre societ\u00e0. Il presente Programma viene concesso in licenza in base ai termini dell'accordo di licenza fornito con il Programma.  L'accordo di licenza pu\u00f2 trovarsi in una cartella del programma, in una libreria identificata come \"License\" o \"Non_IBM_License\", se applicabile, o fornito come accordo di licenza su carta. Leggere attentamente l'accordo prima di procedere all'utilizzo del Programma. Utilizzando il Programma, l'utente accetta tali termini."},
								
								{"IDS_FONT"                   , "Carattere:" },
								{"IDK_FONT_KEY"              , new Integer(KeyEvent.VK_F)}, 
								{"IDK_FONT_SHORTCUT"            , KeyStroke.getKeyStroke(KeyEvent.VK_F,ActionEvent.ALT_MASK)},
								{"IDS_FONT_STYLE"             , "Stile carattere:" },
								{"IDK_FONT_STYLE_KEY"        , new Integer(KeyEvent.VK_S)}, 
								{"IDK_FONT_STYLE_SHORTCUT"      , KeyStroke.getKeyStroke(KeyEvent.VK_Y,ActionEvent.ALT_MASK)}, 
								{"IDS_FONT_SIZE"	             , "Dimensione:" }, 
								{"IDK_FONT_SIZE_KEY"         , new Integer(KeyEvent.VK_S)}, 
								{"IDK_FONT_SIZE_SHORTCUT"       , KeyStroke.getKeyStroke(KeyEvent.VK_S,ActionEvent.ALT_MASK)}, 
								{"IDS_FONT_REGULAR"           , "Regolare" }, 
								{"IDS_FONT_ITALIC"            , "Corsivo" }, 
								{"IDS_FONT_BOLD"              , "Grassetto" },
								{"IDS_FONT_BOLD_ITALIC"       , "Grassetto corsivo"},
								{"IDS_FONT_SAMPLE"            , "Campione" },
								{"IDS_FONT_SAMPLE_MESG"	   , "Impossibile rappresentare alcuni caratteri con il tipo di carattere selezionato."},		
								
								{ "IDS_MORE_WINDOWS_TITLE", "Seleziona finestra"},
								{"IDS_DS_MSGS", "Messaggi di origine dati"},
								{"IDS_STOP_DS_WARNINGS" , "Non mostrare pi\u00f9 gli avvisi per questa origine dati"},
								// Recall message
								{"IDS_RECALL_MSG" , "Richiama %s"}, 
								
								// Medallia 
								{"IDS_MEDALLIA_PROVIDE_FEEDBACK" , "Lascia feedback"},
								{"IDS_MEDALLIA_NO_THANKYOU" , "Forse in seguito"},
								{"IDS_MEDALLIA_TITLE" , "Comunica a IBM la tua opinione"},
								{"IDS_MEDALLIA_CONTENT", "Permettici di conoscere la tua opinione su IBM SPSS Statistics. Con pochi minuti del tuo tempo, ci consentirai di migliorare il nostro servizio."},
								{"IDS_MEDALLIA_PRIVACY_POLICY", "Politica sulla privacy di IBM"},
								{"IDS_MEDALLIA_OPTION_OUT", "Fare clic qui per non partecipare a questo sondaggio"},
								
								
								
								
								
								{"ERR_OUT_OF_RANGE_ERROR_MSG" ,     "Un valore in una casella di testo non \u00e8 compreso nell'intervallo."},
								
								//			Resource strings for I-Graph, Case Summaries	
								
								// Messages for I-Graph dialogs
								{"ERR_NEED_DATA_MSG" , "Per completare questa azione \u00e8 necessario che l'Editor dei dati contenga dei dati."},
								
								// Simulation Messages
								
								{"ERR_NEED_DATA_MSG_SIMULATION" , "Per completare questa azione, \u00e8 necessario aprire un file di dati."},
								// Message for I-Graph dialogs
								{"IDS_OPEN_DATA_FILE" , "Apri file di dati..."},
								
								// Error Messages for variable name.
								// Messages used for variable names dialog, or name checking in I-didagrams
								// Resource strings for I-Graph, Variable Names
								
								// Variable Names dialog messages
								{"ERR_BADVAR_BAD_LENGTH_ERROR_MESSAGE" , "Il nome della variabile deve contenere da 1 a 64 byte."},
								{"ERR_BADVAR_FIRST_ERROR_MESSAGE" , "Il primo carattere del nome della variabile non \u00e8 valido."},
								{"ERR_BADVAR_MIDDLE_ERROR_MESSAGE" ,  "Il nome della variabile contiene un carattere non valido."},
								{"ERR_BADVAR_LAST_ERROR_MESSAGE" , "L'ultimo carattere del nome della variabile non \u00e8 valido."},
								{"ERR_BADVAR_SCRATCH_ERROR_MESSAGE" , "Il nome non pu\u00f2 essere il nome di una variabile scratch."},
								{"ERR_BADVAR_SYSTEM_ERROR_MESSAGE" , "Il nome non pu\u00f2 essere il nome di una variabile di sistema."},
								{"ERR_BADVAR_RESERVED_ERROR_MESSAGE" , "Il nome contiene una parola riservata."},
								{"ERR_BADVAR_DUPLICATE_ERROR_MESSAGE" , "Il nome di questa variabile \u00e8 uguale al nome di una variabile esistente."},
								{"ERR_BADVAR_MULTIPLE_PASTE_WARNING", "Se si incollano copie di un solo nome in pi\u00f9 variabili, alle variabili verranno assegnati nomi univoci. Continuare?"},
								// Used when the length of variable name is much longer than 
								// the maximum allowed
								{"ERR_BADVAR_LENGTH_ERROR_MESSAGE" , "Il nome della variabile \u00e8 troppo lungo. Ridurre la lunghezza."}, 
								
								//Bad Variable Name Dialog title
								{"ERR_BAD_VAR_NAME" , "Nome di variabile non valido."},
								{"ERR_TRAILING_UNDERSCORE_MESSAGE", "Alcuni nomi che terminano con un carattere di sottolineatura sono variabili speciali in SPSS Statistics. Si consiglia di non utilizzare questo carattere alla fine dei nomi di variabili utente."},
								{"ERR_ACR_CONTINUE_WARNING","L'ultima operazione di aggiunta o modifica non \u00e8 stata completata e verr\u00e0 eliminata. Fare clic su Annulla per ritornare alla finestra di dialogo e completare l'operazione."},
								
								// Type Mismatch
								{"ERR_TYPE_MISMATCH", "Esiste una discordanza del tipo. Impossibile eseguire l'operazione."},
								
								// Error message for Distributed Mode.
								{"ERR_DISTRIBUTE_EXTENSION_HELP_MSG", "Guida estensione disponibile solo in modalit\u00e0 locale, ora si \u00e8 in modalit\u00e0 distribuita. Per avere la guida per il comando di estensione, passare alla modalit\u00e0 locale e premere F1."},
								{"ERR_NO_EXTENSION_HELP_MSG", "Il file della guida per il comando di estensione non \u00e8 stato trovato."},
								
								// Messages used for dataset names dialog, or name checking in I-didagrams
								// Dataset Names dialog messages
								{"ERR_BAD_DATASET_BAD_LENGTH_ERROR_MESSAGE" , "Il nome del dataset deve contenere da 1 a 64 byte."},
								{"ERR_BAD_DATASET_FIRST_ERROR_MESSAGE" , "Il nome del dataset contiene un primo carattere non consentito."},
								{"ERR_BAD_DATASET_MIDDLE_ERROR_MESSAGE" , "Il nome del nuovo dataset non \u00e8 valido. I nomi dei dataset devono seguire le stesse regole dei nomi delle variabili."},
								{"ERR_BAD_DATASET_LAST_ERROR_MESSAGE" , "Il nome del dataset contiene un ultimo carattere non consentito."},
								{"ERR_BAD_DATASET_SCRATCH_ERROR_MESSAGE" , "Il nome non pu\u00f2 essere il nome di una variabile scratch."},
								{"ERR_BAD_DATASET_SYSTEM_ERROR_MESSAGE" , "Il nome non pu\u00f2 essere il nome di una variabile di sistema."},
								{"ERR_BAD_DATASET_RESERVED_ERROR_MESSAGE" , "Il nome contiene una parola riservata."},
								{"ERR_TEMP_XFORMS_MSG" , "Impossibile eseguire la funzione se sono attive trasformazioni temporanee."},
								
								{"ERR_LIST_MAX_LIMIT_EXCEEDED_WARNING" , "L'elenco accetta al massimo %d variabili."},
								{"ERR_SOURCE_LIST_EMPTY_WARNING" , "Tutte le variabili nel file di lavoro o negli insiemi di variabili in uso non sono appropriate per questa finestra di dialogo."},
								//COP
								{"ERR_BAD_TARGET_VARIABLE", "Una o pi\u00f9 variabili di destinazione non sono pi\u00f9 valide."},
								//COP
								{"IDS_COP_WS_NOTFOUND", "Servizio Web COP non trovato."},
								
								//COP. Date Dialog strings
								{"IDS_CYCLE", "Ciclo:"},
								{"IDS_YEARS", "Anno:"},
								{"IDS_QUARTERS", "Trimestre:"},
								{"IDS_MONTHS", "Mese:"},
								{"IDS_DAYS", "Giorno:"},
								{"IDS_WEEKS", "Settimana:"},
								{"IDS_HOURS", "Ora:"},
								{"IDS_MINUTES", "Minuto:"},
								{"IDS_SECONDS", "Secondo:"},
								{"IDS_OBSERVATIONS", "Osservazione:"},
								
								// DataEditorDlg
								{"ERR_SAVE_FIRST_MSG", "           Salva prima le modifiche?"},
								
								// Function groups for FuncPaste Dialog.
								// Group list:
								{"IDS_COMP_GROUP_ALL", "Tutto"},
								{"IDS_COMP_GROUP_ARITH", "Aritmetico"},
								{"IDS_COMP_GROUP_CDF", "CDF e CDF noncentrale"},
								{"IDS_COMP_GROUP_CONVERT", "Conversione"},
								{"IDS_COMP_GROUP_DATE_TIME", "Data/ora corrente"},
								{"IDS_COMP_GROUP_DATE_ARITH", "Aritmetica data"},
								{"IDS_COMP_GROUP_DATE_CREATE", "Creazione data"},
								{"IDS_COMP_GROUP_DATE_EXTRACT", "Estrazione data"},
								{"IDS_COMP_GROUP_INVERSE_DF", "Grado di libert\u00e0 inverso"},
								{"IDS_COMP_GROUP_PDF", "PDF e PDF noncentrale"},
								{"IDS_COMP_GROUP_MISC", "Varie"},
								{"IDS_COMP_GROUP_MISSING", "Valori mancanti"},
								{"IDS_COMP_GROUP_TIME_CREATE", "Creazione durata"},
								{"IDS_COMP_GROUP_TIME_EXTRACT", "Estrazione durata"},
								{"IDS_COMP_GROUP_RANDOM", "Numeri casuali"},
								{"IDS_COMP_GROUP_SEARCH", "Cerca"},
								{"IDS_COMP_GROUP_SERVER", "Calcolo del punteggio"},
								{"IDS_COMP_GROUP_SIG", "Significativit\u00e0"},
								{"IDS_COMP_GROUP_STATS", "Statistico"},
								{"IDS_COMP_GROUP_STRING", "Stringa"},
								{"IDS_CALENDAR_DATE_TIME_IMAGE","calendar.png"},
								{"IDS_INFO_DOT_IMAGE","infodot.png"},
								{"IDS_LAYER_WIDGET_PREVIOUS", "Indietro"},
								{"IDK_LAYER_WIDGET_PREVIOUS_KEY", new Integer(KeyEvent.VK_V)},
								{"IDS_LAYER_WIDGET_NEXT", "Avanti"},
								{"IDK_LAYER_WIDGET_NEXT_KEY", new Integer(KeyEvent.VK_N)},
								{"IDS_LAYER_WIDGET_INDEPENDENT_LAYER_TITLE1", "Strato "},
								{"IDS_LAYER_WIDGET_INDEPENDENT_LAYER_TITLE2", " di "},
								{"IDS_LAYER_WIDGET_PREVIOUS_BUTTON", "Indietro"},
								{"IDS_LAYER_WIDGET_NEXT_BUTTON", "Avanti"},
								
//								Use in scan data progress bar when got a click from ok button
								{"IDS_SCANNING_CASES_LABEL", "Scansione dei casi in corso. Attendere."}, 
								{"IDS_GO_TO", "Vai a"},					
								{"IDS_GO", "Vai"},					
								{"IDS_CASE","Caso"},
								{"IDS_VARIABLE","Variabile"},
								{"IDS_IMPUTATION", "Assegnazione"},
								{"IDS_GOTO_CASE_NUM", "Vai al numero caso:"},
								{"IDK_GOTO_CASE_NUM_KEY", new Integer(KeyEvent.VK_N)},
								{"IDS_GOTO_VARIABLE", "Vai alla variabile:"},
								{"IDK_GOTO_VARIABLE_KEY", new Integer(KeyEvent.VK_V)},
								{"IDS_GOTO_DATASET", "Vai all'assegnazione:"},
								{"IDK_GOTO_DATASET_KEY", new Integer(KeyEvent.VK_R)},						
								
								// Missing Values dialog
							  {"IDS_MISSING_VALUES", "Valori mancanti"},
							                    {"IDS_NO_MISS_RADIO", "Nessun valore mancante"},
							                    {"IDK_NO_MISS_RADIO_KEY", new Integer(KeyEvent.VK_N)},
								{"IDS_DISCM_RADIO", "Valori mancanti discreti"},	
							                    {"IDK_DISCM_RADIO_KEY", new Integer(KeyEvent.VK_A)},
								{"IDS_RNGM_RADIO", "Intervallo pi\u00f9 un valore mancante discreto facoltativo"},
								{"IDK_RNGM_RADIO_KEY", new Integer(KeyEvent.VK_R)},

							                    {"IDS_LOW_LABEL", "Basso:"},
							                    {"IDK_LOW_LABEL_KEY", new Integer(KeyEvent.VK_L)},
							                    {"IDS_HIGH_LABEL", "Alto:"},
								{"IDS_LOWEST_STRING_VALUE_FOR_LO", "Pi\u00f9 basso"},
								{"IDS_HIGHEST_STRING_VALUE_FOR_HI", "Pi\u00f9 alto"},
								{"IDK_HIGH_LABEL_KEY", new Integer(KeyEvent.VK_A)},
								{"IDS_DISCRETE_LABEL", "Valore discreto:"},
								{"IDK_DISCRETE_LABEL_KEY", new Integer(KeyEvent.VK_S)},
								{"ERR_MISSING_UNIQUE_ERROR", "I valori mancanti devono essere univoci."},						
								{"ERR_MISSING_RANGE_ERROR", "Specifica di intervallo non corretta."},						
								{"ERR_MISSING_TYPE_ERROR", "Valore non corretto per Tipo di variabile."},						
								{"ERR_MISSING_EMPTY_ERROR", "\u00c8 necessario immettere almeno un valore mancante discreto."},						
								{"ERR_MISSING_OVERFLOW_MSG", "Valore di testo mancante troppo lungo nella Locale del server corrente"},						
								{"ERR_MISSING_UNMAPPABLE_MSG", "Valore di testo mancante non mappabile nella Locale del server corrente"},
	
								// Value Labels dialog
								{"IDS_VALUE_LABELS", "Etichette valori"},
								{"IDS_VALUE", "Valore:"},
								{"IDK_VALUE_KEY", new Integer(KeyEvent.VK_V)},
								{"IDS_LABEL", "Etichetta:"},
								{"IDK_LABEL_KEY", new Integer(KeyEvent.VK_T)},
								{"ERR_DUP_VALUE_QUERY", "\u00c8 stata gi\u00e0 definita un'etichetta per questo valore. Sostituire l'etichetta esistente?"},												
							  {"IDS_SPELLING", "Controllo ortografico..."},
								{"IDK_SPELLING_KEY", new Integer(KeyEvent.VK_C)},
								{"IDS_LABEL_LIMIT_MSG", "Le etichette valori non possono contenere pi\u00f9 di 120 caratteri."},						
								
								// Variable Type Dialog
								{"IDS_VARIABLE_TYPE", "Tipo di variabile"},
								{"IDS_NUMERIC_RADIO", "Numerico"},
								{"IDK_NUMERIC_RADIO_KEY", new Integer(KeyEvent.VK_N)},
								{"IDS_COMMA_RADIO", "Virgola"},
								{"IDK_COMMA_RADIO_KEY", new Integer(KeyEvent.VK_N)},
								{"IDS_DOT_RADIO", "Punto"},
								{"IDK_DOT_RADIO_KEY", new Integer(KeyEvent.VK_A)},
								{"IDS_SCI_RADIO", "Notazione scientifica"},
								{"IDK_SCI_RADIO_KEY", new Integer(KeyEvent.VK_S)},
								{"IDS_DATE_RADIO", "Data"},
								{"IDK_DATE_RADIO_KEY", new Integer(KeyEvent.VK_A)},
								{"IDS_DOLLAR_RADIO", "Dollaro"},
								{"IDK_DOLLAR_RADIO_KEY", new Integer(KeyEvent.VK_L)},
								{"IDS_CUSTOM_RADIO", "Valuta personalizzata"},
								{"IDK_CUSTOM_RADIO_KEY", new Integer(KeyEvent.VK_P)},
								{"IDS_STRING_RADIO", "Stringa"},
								{"IDK_STRING_RADIO_KEY", new Integer(KeyEvent.VK_R)},
								{"IDS_RESTRICTED_NUMERIC_RADIO", "Valore numerico limitato (intero preceduto da zeri)"},
								{"IDK_RESTRICTED_NUMERIC_RADIO_KEY", new Integer(KeyEvent.VK_E)},
								{"IDS_WIDTH_COLON", "Larghezza:"},
								{"IDK_WIDTH_COLON_KEY", new Integer(KeyEvent.VK_L)},
								{"IDS_DECIMALS_COLON", "Posizioni decimali:"},
								{"IDK_DECIMALS_COLON_KEY", new Integer(KeyEvent.VK_I)},
								{"IDS_DATE11", "gg-mmm-aaaa"},
								{"IDS_DATE9", "gg-mmm-aa"},
								{"IDS_ADATE10", "mm/gg/aaaa"},
								{"IDS_ADATE8", "mm/gg/aa"},
								{"IDS_EDATE10", "gg.mm.aaaa"},
								{"IDS_EDATE8", "gg.mm.aa"},
								{"IDS_SDATE10", "aaaa/mm/gg"},
								{"IDS_SDATE8", "aa/mm/gg"},
								{"IDS_JDATE5", "aaggg"},
								{"IDS_JDATE7", "aaaaggg"},
								{"IDS_QYR8", "q Q aaaa"},
								{"IDS_QYR6", "q Q aa"},
								{"IDS_MOYR8", "mmm aaaa"},
								{"IDS_MOYR6", "mmm aa"},
								{"IDS_WKYR10", "ss ST aaaa"},
								{"IDS_WKYR8", "ss ST aa"},
								{"IDS_DATETIME17", "gg-mmm-aaaa hh:mm"},
								{"IDS_DATETIME20", "gg-mmm-aaaa hh:mm:ss"},
								{"IDS_DATETIME23_2", "gg-mmm-aaaa hh:mm:ss.ss"},
								{"IDS_YMDHMS16", "aaaa-mm-gg hh:mm"},
								{"IDS_YMDHMS19", "aaaa-mm-gg hh:mm:ss"},
								{"IDS_YMDHMS22_2", "aaaa-mm-gg hh:mm:ss.ss"},
								{"IDS_MTIME5", "mm:ss"},
								{"IDS_MTIME8_2", "mm:ss.ss"},
								{"IDS_TIME5", "hh:mm"},
								{"IDS_TIME8", "hh:mm:ss"},
								{"IDS_TIME11_2", "hh:mm:ss.ss"},
								{"IDS_DTIME9", "ggg hh:mm"},
								{"IDS_DTIME12", "ggg hh:mm:ss"},
								{"IDS_DTIME15_2", "ggg hh:mm:ss.ss"},
								{"IDS_DOLLAR2", "$#"},
								{"IDS_DOLLAR3", "$##"},
								{"IDS_DOLLAR4", "$###"},
								{"IDS_DOLLAR7_2", "$###.##"},
								{"IDS_DOLLAR6", "$#,###"},
								{"IDS_DOLLAR9_2", "$#,###.##"},
								{"IDS_DOLLAR8", "$###,###"},
								{"IDS_DOLLAR11_2", "$###,###.##"},
								{"IDS_DOLLAR12", "$###,###,###"},
								{"IDS_DOLLAR15_2", "$###,###,###.##"},
								{"IDS_DOLLAR16", "$###,###,###,###"},
								{"IDS_DOLLAR19_2", "$###,###,###,###.##"},
								{"IDS_CCA", "CCA"},
								{"IDS_CCB", "CCB"},
								{"IDS_CCC", "CCC"},
								{"IDS_CCD", "CCD"},
								{"IDS_CCE", "CCE"},
								{"IDS_SAMPLE", "Campione"},
								{"IDS_CHARS_COLON", "Caratteri:"},
								{"IDK_CHARS_COLON_KEY", new Integer(KeyEvent.VK_C)},
								{"ERR_ZERO_VAR_WIDTH_ERROR", "La larghezza della variabile deve essere di almeno 1 carattere."},
								{"ERR_SMALL_VAR_WIDTH_ERROR", "Troppe posizioni decimali per la larghezza del campo."},
								{"ERR_DOLLAR_VAR_WIDTH_ERROR", "La larghezza meno le posizioni decimali deve essere superiore o uguale a 2 per il tipo Dollaro."},
								{"ERR_STRING_WIDTH_ERROR", "La larghezza della variabile stringa non pu\u00f2 essere maggiore di 32767 caratteri."},
								{"VAR_TYPE_DLG_INFO_TEXT", "Il tipo di valore numerico rispetta l'impostazione di raggruppamento delle cifre, mentre il valore numerico limitato non utilizza mai il raggruppamento delle cifre."},
								{"ERR_INVALID_RESTRICTED_NUMERIC_WIDTH", "La variabile deve avere una larghezza compresa fra 1 e 40 caratteri."},
								
								// IGRAPH Error messages
								{"ERR_GRAPH_CONVERT_TO_SCALE_MESSAGE_SINGLE_ITEM_VAR_LIST", "Per questo obiettivo \u00e8 possibile utilizzare solo variabili di scala. Convertire la variabile categoriale %s in variabile di scala? A ciascuna categoria verr\u00e0 assegnato un valore univoco."},
								{"ERR_GRAPH_CONVERT_TO_SCALE_MESSAGE_NORMAL_VAR_LIST", "A questo obiettivo \u00e8 possibile assegnare solo variabili di scala. Convertire tutte le variabili categoriali in variabili di scala? A ciascuna categoria verr\u00e0 assegnato un valore univoco."},
								{"ERR_GRAPH_CONVERT_TO_CATEGORICAL_MESSAGE_SINGLE_ITEM_VAR_LIST", "Per questo obiettivo \u00e8 possibile utilizzare solo variabili categoriali. Convertire la variabile di scala %s in una categorizzazione? Ciascun valore univoco verr\u00e0 considerato come una categoria."},
								{"ERR_GRAPH_CONVERT_TO_CATEGORICAL_MESSAGE_NORMAL_VAR_LIST", "A questo obiettivo \u00e8 possibile assegnare solo variabili categoriali. Convertire tutte le variabili di scala in variabili categoriali? Ciascun valore univoco verr\u00e0 considerato come una categoria."},
								{"ERR_GRAPH_CONVERT_MESSAGE_CONVERT_BUTTON_TEXT", "Converti"},
								{"IDS_GRAPH_CANNOT_DROP_VARIABLE_POPUP_TITLE", "Impossibile rilasciare la variabile"},
								{"ERR_GRAPH_CANNOT_SWAP_BUILT_IN_VAR_WARNING", "Impossibile scambiare la variabile incorporata\nin questo punto.\u00c8 necessario spostarla prima nell'elenco origine."},
	
								// Customize Variable View dialog
								{"IDS_CVV_TITLE", "Personalizza vista Variabile"},
								{"IDS_CVV_TABLE_STATIC_TEXT", "Riordina e seleziona gli attributi da mostrare nella vista Variabile"},
								{"IDK_CVV_TABLE_STATIC_TEXT_KEY", new Integer(KeyEvent.VK_R)},
								{"IDS_CVV_RESTORE_DEFAULTS_BUTTON", "Ripristina le impostazioni predefinite"},
								{"IDK_CVV_RESTORE_DEFAULTS_BUTTON_KEY", new Integer(KeyEvent.VK_A)},
								{"IDS_CVV_SHOW_COLUMN", "Mostra"},
								{"IDS_CVV_NAME_COLUMN", "Nome"},
	
								// Data Labels palette move buttons
								{"DataLabelsPaletteMoveBtn0_SPEECH", "Sposta l'elemento selezionato in alto di una posizione"},
								{"DataLabelsPaletteMoveBtn1_SPEECH", "Sposta l'elemento selezionato in basso di una posizione"},
	
								// Sort Variables Dialog
								{"IDS_SORT_ASCENDING", "Ordinamento crescente..."},
								{"IDS_SORT_DESCENDING", "Ordinamento decrescente..."},
								{"IDS_SVV_TITLE", "Ordina le variabili"},
								{"IDS_VAR_VIEW_COLUMNS", "Colonne della vista Variabile"},
								{"IDK_VAR_VIEW_COLUMNS_KEY", new Integer(KeyEvent.VK_V)},
								{"IDS_SORT_ORDER", "Criterio di ordinamento"},
								{"IDS_ASCENDING", "Crescente"},
								{"IDK_ASCENDING_KEY", new Integer(KeyEvent.VK_C)},
								{"IDS_DESCENDING", "Decrescente"},
								{"IDK_DESCENDING_KEY", new Integer(KeyEvent.VK_A)},
								{"IDS_SAVE_PRE_SORTED", "Salva l'ordine della variabile corrente (pre-ordinata) in un nuovo attributo"},
								{"IDK_SAVE_PRE_SORTED_KEY", new Integer(KeyEvent.VK_S)},
								{"IDS_ATTR_NAME_PROMPT", "Nome attributo:"},
								{"IDK_ATTR_NAME_PROMPT_KEY", new Integer(KeyEvent.VK_N)},
								{"IDS_SAVE_CURRENT_ORDER", "Salvare l'ordine corrente?"},
								{"IDS_SAVE_ORDER_PROMPT", "Salvare l'ordine della variabile corrente (pre-ordinata) in un nuovo attributo?"},
								{"ERR_ATTR_IN_USE_QUERY", "%1$s \u00e8 gi\u00e0 in uso. Sovrascrivere %2$s con il nuovo attributo?"},
								{"ERR_INVALID_ATTR_NAME", "Nome attributo non valido"},
								{"ERR_CANNOT_ACCEPT_VARS_PRESENT_IN_OTHER_TARGET_LIST","L'elenco di destinazione accetta solo le variabili che non appaiono in un altro elenco di destinazione."},
								  {"ERR_CANNOT_SWAP_VAR_FROM_MOVE_COPY_LIST","Impossibile scambiare le variabili. Spostare (%s) nell'elenco origine e ripetere l'operazione."},
								  {"ERR_CANNOT_SWAP_VAR_WRONG_TYPE_MEASUREMENT","Impossibile scambiare le variabili perch\u00e9 (%s) non \u00e8 del tipo o del livello di misurazione corretto."},
								// Cursor for swapping elements
								{"IDS_CURSOR_NAME","Sostituisci elementi"},
								// Custom Attribute Array Buttons
								{"IDS_CUSTOM_ATTR_TITLE","Attributo personalizzato: Array"},
								{"IDS_CUSTOM_ATTR_ADD_BUTTON", "Aggiungi"},
								{"IDK_CUSTOM_ATTR_ADD_BUTTON_KEY", new Integer(KeyEvent.VK_A)},
								{"IDS_CUSTOM_ATTR_DELETE_BUTTON", "Elimina"},
								{"IDK_CUSTOM_ATTR_DELETE_BUTTON_KEY", new Integer(KeyEvent.VK_E)},
								{"IDS_CUSTOM_ATTR_NAME","Nome"},
								{"IDS_CUSTOM_ATTR_VALUE","Valore"},
								{"IDS_CUSTOM_ATTR_ARRAY_LABEL","Array: "},
								{"IDK_CUSTOM_ATTR_ARRAY_LABEL_KEY", new Integer(KeyEvent.VK_A)},
	
								// Object Explorer Mini icons 
								{"IDI_DE_WINDOW_INACTIVE_IMAGE","DE_icon_inactive.png"},
								{"IDI_SYNTAX_WINDOW_INACTIVE_IMAGE","Syntax_icon_inactive.png"},
								{"IDI_OUTPUT_WINDOW_INACTIVE_IMAGE","Output_icon_inactive.png"},
								
								// Welcome Dialog
								{"IDS_WELCOME_DIALOG_TITLE", "Benvenuti in IBM SPSS Statistics"},
								{"IDS_WELCOME_DIALOG_NEW_FILES", "Nuovi file:"},
								{"IDK_WELCOME_DIALOG_NEW_FILES_KEY", new Integer(KeyEvent.VK_N)},
								{"IDS_WELCOME_DIALOG_RECENT_FILES", "File recenti:"},
								{"IDK_WELCOME_DIALOG_RECENT_FILES_KEY", new Integer(KeyEvent.VK_R)},
								{"IDS_WELCOME_DIALOG_WHATSNEW", "Novit\u00e0:"},
								{"IDK_WELCOME_DIALOG_WHATSNEW_KEY", new Integer(KeyEvent.VK_N)},
								
								{"TXT_LEFT_ARROW_MESSAGE","Argomento precedente"},
								{"TXT_RIGHT_ARROW_MESSAGE","Argomento successivo"},
								
								{"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_1","Crea ottimi grafici con incredibile velocit\u00e0"},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_2","I grafici ora funzionano meglio con Microsoft Office"},
						  {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_3","Copia e incolla con nomi variabile"},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_4","Funzioni di statistica avanzate"},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_5","Statistiche bayesiane"},
						  {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_TITLE_6","Modalit\u00e0 di modifica colonna sintassi"},
								
								{"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_1","whats_new_new_chartbuilder.png"},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_2","whats_new_copy_mgo_object.png"},
						  {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_3","whats_new_copy_paste_varnames.png"},
						  {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_4","whats_new_profile_plots.png"},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_5","whats_new_bayes.png"},
								 {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_IMAGE_6","whats_new_sytnaxeditor.png"},
								
								{"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_1","Creare grafici eccellenti. Ora \u00e8 possibile personalizzare e modificare rapidamente i colori dei grafici senza uscire dall'interfaccia del builder di grafico."},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_2","Copiare i grafici come oggetti grafici Microsoft per poterli modificare in Microsoft Office."},
						  {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_3","Copiare e incollare i nomi variabile o le etichette nell'editor dei dati."},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_4","Funzioni e potenziamenti richiesti dagli utenti per GENLINMIXED e GLM/UNIANOVA."},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_5","Esplorare Regressione Bayessiana SPSS, Test T, ANOVA, Correlazione pairwise e altro."},
						  {"IDS_WELCOME_DIALOG_WHATS_NEW_ONPREM_DESCRIPTION_6","Modificare pi\u00f9 righe contemporaneamente e incollare righe di dati. "},
								
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_1","Gestisci su IBM.com"},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_2","Verifica disponibilit\u00e0 aggiornamenti"},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_3","Crea ottimi grafici con incredibile velocit\u00e0"},
						    {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_4","I grafici ora funzionano meglio con Microsoft Office"},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_5","Copia e incolla con nomi variabile"},
							  {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_6","Funzioni di statistica avanzate"},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_7","Statistiche bayesiane"},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_TITLE_8","Modalit\u00e0 di modifica colonna sintassi"},
								
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_1","whats_new_p_s.png"},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_2","whats_new_check_for_updates.png"},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_3","whats_new_new_chartbuilder.png"},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_4","whats_new_copy_mgo_object.png"},
							  {"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_5","whats_new_copy_paste_varnames.png"},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_6","whats_new_profile_plots.png"},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_7","whats_new_bayes.png"},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_IMAGE_8","whats_new_sytnaxeditor.png"},
								
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_1","Scaricare il software, aggiornare le funzioni e gestire gli utenti da un'unica ubicazione."},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_2","Applicare le nuove funzioni e correzioni di bug tramite un'opzione del menu Guida."},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_3","Creare grafici eccellenti. Ora \u00e8 possibile personalizzare e modificare rapidamente i colori dei grafici senza uscire dall'interfaccia del builder di grafico."},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_4","Copiare i grafici come oggetti grafici Microsoft per poterli modificare in Microsoft Office."},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_5","Copiare e incollare i nomi variabile o le etichette nell'editor dei dati."},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_6","Funzioni e potenziamenti richiesti dagli utenti per GENLINMIXED e GLM/UNIANOVA."},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_7","Esplorare Regressione Bayessiana SPSS, Test T, ANOVA, Correlazione pairwise e altro."},
								{"IDS_WELCOME_DIALOG_WHATS_NEW_SUBSCRIPTION_DESCRIPTION_8","Modificare pi\u00f9 righe contemporaneamente e incollare righe di dati. "},
								
								{"IDS_WELCOME_DIALOG_TITLE_EXTENSION_HUB", "Hub estensioni di IBM SPSS Statistics"},
								{"IDS_WELCOME_DIALOG_TITLE_CDB", "Creazione estensione semplificata"},
								{"IDS_WELCOME_DIALOG_TITLE_CTABLES", "Aggiornamento tabelle personalizzate"},
								{"IDS_WELCOME_DIALOG_TITLE_IMPORT_EXPORT", "Importazione ed esportazione intelligenti"},
								{"IDS_WELCOME_DIALOG_TITLE_EXTENSION_TLOOKS", "Tabelle eccellenti"},
								{"IDS_WELCOME_DIALOG_COMMUNITY_BIG_IMAGE", "welcome_in-product.png"},
								{"IDS_WELCOME_DIALOG_HELP_IMAGE", "welcome_help.png"},
								{"IDS_WELCOME_DIALOG_REGISTER_IMAGE", "welcome_register.png"},
								{"IDS_WELCOME_DIALOG_DOCUMENTS_IMAGE", "welcome_document.png"},
								{"IDS_WELCOME_DIALOG_COMMUNITY_IMAGE", "welcome_community.png"},
								{"IDS_WELCOME_DIALOG_MANAGE_ACCOUNT_IMAGE", "welcome_manage_account.png"},
								{"IDS_WELCOME_DIALOG_VISIT_MARKETPLACE_IMAGE", "welcome_visit_marketplace.png"},
								{"IDS_WELCOME_DIALOG_DESC_EXTENSION_HUB", "L'hub delle estensioni fornisce un metodo semplice per scaricare, aggiornare e rimuovere le estensioni. Prova qualcosa di nuovo."},
								{"IDS_WELCOME_DIALOG_DESC_CDB", "Ora \u00e8 pi\u00f9 semplice che mai creare e condividere le estensioni basate sulla sintassi R, Python o SPSS.  Provate il Builder di finestre di dialogo personalizzate per estensioni nel nuovo menu Estensioni."},
								{"IDS_WELCOME_DIALOG_DESC_CTABLES", "Nuove funzionalit\u00e0 statistiche e funzioni richieste dal cliente integrate in una delle nostre pi\u00f9 popolari procedure."},
								{"IDS_WELCOME_DIALOG_DESC_IMPORT_EXPORT", "Inserire i dati in IBM SPSS Statistics ed estrarli ora \u00e8 pi\u00f9 semplice che mai, basta un clic per importare ed esportare i formati file pi\u00f9 comuni."},
								{"IDS_WELCOME_DIALOG_DESC_TLOOKS", "Nuovi stili moderni per l'output tabella con ulteriori opzioni per l'aspetto delle tabelle tra cui scegliere."},
								
								{"IDS_WELCOME_DIALOG_MP", "Moduli e programmabilit\u00e0:"},
								{"IDK_WELCOME_DIALOG_MP_KEY", new Integer(KeyEvent.VK_R)},
								{"IDS_WELCOME_DIALOG_MP_TEXT", "Ulteriori informazioni sui moduli e sulle estensioni di programmabilit\u00e0"},
								{"IDS_WELCOME_DIALOG_MP_SHOW_LABEL", "Mostra:"},
								{"IDK_WELCOME_DIALOG_MP_SHOW_LABEL_KEY", new Integer(KeyEvent.VK_S)},
								{"IDS_WELCOME_DIALOG_MP_SHOW_VALUES", new String[] {"Installato", "Non installato", "Tutto" }},
								{"IDS_WELCOME_DIALOG_GETTING_STARTED", "Introduzione:"},
								{"IDK_WELCOME_DIALOG_TUTORIALS_KEY", new Integer(KeyEvent.VK_G)},
								{"IDS_WELCOME_DIALOG_SHOW_CHECKBOX", "Non mostrare pi\u00f9 questa finestra di dialogo"},
								{"IDK_WELCOME_DIALOG_SHOW_CHECKBOX_KEY", new Integer(KeyEvent.VK_A)},
								{"IDS_WELCOME_DIALOG_NEWFILES_1_ITEM", "Nuovo dataset"},
								{"IDS_WELCOME_DIALOG_NEWFILES_2_ITEM", "Nuova query su database..."},
								{"IDS_WELCOME_DIALOG_RECENTFILES_LAST_ITEM", "Apri un altro file..."},
								{"IDS_WELCOME_DIALOG_SAMPLE_FOLDER_ITEM", "Apri cartella di dati campione..."},
								{"IDS_WELCOME_DIALOG_RECENTFILES_REMOTE_DATA_ITEM", "Apri file di dati sul server remoto..."},
								{"IDS_WELCOME_DIALOG_REGISTERED_FOR_A_TRIAL_LABEL", "Registrato per la versione di prova?"},
								{"IDS_WELCOME_DIALOG_TO_START_YOUR_TRIAL_LABEL", "Per avviare la versione di prova, immettere l'indirizzo e-mail utilizzato per la registrazione."},
								{"IDS_WELCOME_DIALOG_EMAIL_ADDRESS_LABEL", "Indirizzo e-mail:"},
								{"IDK_WELCOME_DIALOG_EMAIL_ADDRESS_LABEL_KEY", new Integer(KeyEvent.VK_U)},
								{"IDS_WELCOME_DIALOG_START_TRIAL_BUTTON", "Avvia prova"},
								{"IDK_WELCOME_DIALOG_START_TRIAL_BUTTON_KEY", new Integer(KeyEvent.VK_E)},
								{"IDS_WELCOME_DIALOG_TRAIL_NO_INTERNET", "IBM SPSS Statistics non ha rilevato l'accesso a internet. Per continuare a utilizzare la prova, verificare\n di disporre dell'accesso a internet e riavviare IBM SPSS Statistics. Tenere presente che potrebbe essere necessario includere\n IBM SPSS Statistics nella whitelist del software firewall in modo che la prova possa essere autenticata. Consultare la documentazione del firewall\n per istruzioni su come includere un'applicazione nella whitelist. In alternativa, consultare\nl'amministratore di sistema (e comunicare porta\\URL)."},
								{"IDS_WELCOME_DIALOG_ALREADY_PURCHASE_NO_INTERNET", "\u00c8 necessario disporre dell'accesso a internet per iniziare a utilizzare la versione acquistata\nVerificare di disporre dell'accesso a internet e riavviare IBM SPSS Statistics\nPer maggiori informazioni sull'accesso a internet leggere la nota precedente."},
								{"IDS_WELCOME_DIALOG_INVALID_EMAIL_ADDRESS", "Indirizzo e-mail non valido"},
								{"IDS_WELCOME_DIALOG_ALREADY_PURCHASED_SPSS_LABEL", "IBM SPSS Statistics \u00e8 stato gi\u00e0 acquistato?"},
								{"IDS_WELCOME_DIALOG_LICENSE_PRODUCT", "Concedi in licenza il prodotto"},
								{"IDS_WELCOME_DIALOG_LICENSE_PRODUCT_TOOLTIP", "Fare clic qui per avviare il processo di concessione della licenza"},
								{"IDS_WELCOME_DIALOG_STARTING_LICENSE_WIZARD_WILL_CLOSE_APP_LABEL", "L'avvio della procedura guidata Licenza\nchiuder\u00e0 IBM SPSS Statistics."},
								{"IDS_WELCOME_DIALOG_LINUX_LAUNCH_LAW_FIRST_TIME_LABEL", "Se l'utente o l'organizzazione ha acquistato IBM SPSS Statistics,\nfare clic su Esci ed eseguire la procedura guidata Autorizzazione licenza."},
								{"IDS_WELCOME_DIALOG_LINUX_LAUNCH_LAW_TRIAL_LABEL", "Se l'utente o l'organizzazione ha acquistato\nIBM SPSS Statistics, chiudere\nIBM SPSS Statistics ed eseguire la procedura guidata\n Autorizzazione licenza."},
								{"IDS_WELCOME_DIALOG_STARTING_LICENSE_WIZARD_WILL_CLOSE_APP_FIRST_TIME_LABEL", "L'avvio della procedura guidata Licenza chiuder\u00e0 IBM SPSS Statistics."},
								{"IDS_WELCOME_DIALOG_STARTING_LICENSE_WIZARD_WILL_CLOSE_APP_TRIAL_LABEL", "L'avvio della procedura guidata Licenza\nchiuder\u00e0 IBM SPSS Statistics."},
								{"IDS_WELCOME_DIALOG_TO_START_TRIAL_CONTACT_SALES_REP", "Per avviare una prova contattare il rappresentante delle vendite per ottenere\nuna licenza di prova o ritentare quando si disporr\u00e0 dell'accesso a internet."},
								{"IDS_WELCOME_DIALOG_PLEASE_CONTACT_SALES_REP_TRIAL", "Per acquistare IBM SPSS Statistics, \ncontattare il rappresentante delle vendite o riprovare\nquando si disporr\u00e0 dell'accesso a internet."},
								{"IDS_WELCOME_DIALOG_PLEASE_CONTACT_SALES_REP_FIRST_TIME", "Per acquistare IBM SPSS Statistics, contattare il rappresentante delle vendite \no riprovare quando si disporr\u00e0 dell'accesso a internet."},
								{"IDS_WELCOME_DIALOG_INTERNET_IS_REQUIRED_TO_PURCHASE", "\u00c8 necessaria una connessione a internet per acquistare IBM SPSS Statistics."},
								{"IDS_WELCOME_DIALOG_INTERNET_IS_REQUIRED_TO_START_TRIAL", "\u00c8 necessaria una connessione a internet per avviare la prova."},
								{"IDK_WELCOME_DIALOG_LICENSE_PRODUCT_KEY", new Integer(KeyEvent.VK_S)},
								{"IDS_WELCOME_DIALOG_READY_TO_PURCHASE_SPSS_LABEL", "Pronti ad acquistare IBM SPSS Statistics?"},
								{"IDS_WELCOME_DIALOG_BUY_NOW", "Acquista ora"},
								{"IDK_WELCOME_DIALOG_BUY_NOW_KEY", new Integer(KeyEvent.VK_C)},
								{"IDS_STARTUP_DLG_BUY_NOW_LABEL","Le opzioni acquistate saranno\nattivate al prossimo riavvio\ndi IBM SPSS Statistics"},
								{"IDS_WELCOME_DIALOG_OFFLINE_WILL_EXPIRE_TEXT", "Il periodo di utilizzo offline scadr\u00e0 tra {0} giorni."},
								{"IDS_WELCOME_DIALOG_TRIAL_WILL_EXPIRE_TEXT","Sono disponibili ancora {0} giorni della versione di prova."},
								{"IDS_WELCOME_DIALOG_TRIAL_WILL_EXPIRE_ONE_DAY_TEXT","Si dispone ancora di 1 giorno della versione di prova."},
								{"IDS_WELCOME_DIALOG_DLG_TRIAL_EXPIRED_TEXT","La prova \u00e8 scaduta."},
								{"IDS_WELCOME_DIALOG_TRIAL_WILL_STOP_FUNCTIONING_SOON_TEXT","SPSS Statistics smetter\u00e0 di funzionare presto."},
								
								{"IDS_WELCOME_DIALOG_DLG_SPSS_EXPIRED_INFORMATION",
									"<br><br>Rinnovo contratto?<br><UL><LI>Contattare direttamente l''IBM account manager.<br><br><LI>Se non si conoscono le informazioni di contatto dell''IBM Account manager, visitare il <a href={0}>sito delle informazioni di contatto eCustomer care</a> per le informazioni sul responsabile delle vendite.</UL><br><br>Licenza<br><UL><LI>Richiamare il codice di autorizzazione da <a href={1}>License Key Center</a>:.<br><br><LI>Visitare i <a href={2}>forum sulle licenze di IBM SPSS</a> per assistenza con le licenze.</UL><br><br>Download<br><UL><LI>Visitare la <a href={3}>community Passport Advantage</a> per scaricare il software.<LI>Visitare il <a href={4}>sito delle informazioni di contatto eCustomer care</a> per assistenza con i download.</UL><br><br><font size=\"+2\">Per i clienti che hanno la titolarit\u00e0 per un contratto di assistenza: </font><br><br><font size=\"+1\">Apertura di una richiesta di assistenza online -</font><br><br><OL><LI><a href={5}>Aprire una richiesta di assistenza</a> (richiede il login con l''ID IBM. Se non si dispone di un account IBM, \u00e8 possibile <a href={6}>registrarsi</a> per un ID IBM.<br><br><LI>Selezionare il tipo di problema dall''elenco sulla schermata \u201cNew service request\u201d. Per creare una nuova richiesta di assistenza occorre l''ICN (IBM Customer Number). Gli ICN esistenti vengono rilevati automaticamente e sono di aiuto per determinare il tipo di assistenza per cui si dispone di titolarit\u00e0.<br><br><LI>Completare le informazioni richieste e inoltrare la richiesta.</OL><br><br><font size=\"+1\">Apertura di una richiesta di assistenza per telefono -</font><br><br><OL><LI>Reperire l''ICN (IBM Customer Number) dal documento Proof of Entitlement o richiedendolo all''IBM account manager.<br><br><LI>Utilizzare l''<a href={7}>elenco dei contatti internazionali</a>, per cercare le informazioni di contatto specifiche per la propria area e aprire una richiesta di assistenza.</OL><br><br><font size=\"+2\">Per tutti gli altri clienti:</font><br><br><UL><LI><a href={8}>dWAnswers Forum - Support</a><br><br></UL>"},
								{"IDS_WELCOME_DIALOG_DLG_SUPPORT_OPTIONS_LABEL","Occorre contattare il supporto IBM SPSS?"},
								{"IDS_WELCOME_DIALOG_DLG_SUPPORT_OPTIONS_BUTTON","Opzioni supporto"},
								{"IDK_WELCOME_DIALOG_DLG_SUPPORT_OPTIONS_BUTTON_KEY", new Integer(KeyEvent.VK_G)},
								{"IDS_WELCOME_DIALOG_DLG_SPSS_EXPIRED_TEXT","IBM SPSS Statistics \u00e8 scaduto."},
								{"IDS_WELCOME_DIALOG_SPSS_EXPIRED_STOP_FUNCTIONING_SOON_TEXT","IBM SPSS Statistics \u00e8 scaduto e smetter\u00e0 di funzionare presto."},
								{"IDS_WELCOME_DIALOG_REGISTER_SPSS_BUTTON","Registra SPSS Statistics"},
								{"IDS_WELCOME_DIALOG_REGISTER_SPSS_BUTTON_INFO","per rimanere aggiornato sulle ultime\ninformazioni, aggiornamenti e\nrelease "},
								{"IDS_WELCOME_DIALOG_GET_SUPPORT_BUTTON","Richiama guida e supporto per la prova."},
								{"IDS_WELCOME_DIALOG_GET_SUPPORT_LICENSED_BUTTON","Richiama guida e supporto."},
								{"IDS_WELCOME_DIALOG_VIEW_SPSS_TUTORIALS_BUTTON","Introduzione con esercitazioni"},
								{"IDS_WELCOME_DIALOG_VISIT_ANALYTICS_COMMUNITY_BUTTON", "Visita la community"},
								{"IDS_WELCOME_DIALOG_MANAGE_ACCOUNT_BUTTON", "Gestisci account"},
								{"IDS_WELCOME_DIALOG_IBM_MARKETPLACE", "IBM Marketplace"},
								{"IDS_WELCOME_DIALOG_VISIT_ANALYTICS_COMMUNITY_LONG_TEXT", "Visitare la community per supporto e risorse."},
								{"IDS_WELCOME_DIALOG_VISIT_ANALYTICS_COMMUNITY_ACCESIBLE_TEXT", "Visitare la community per supporto e risorse."},
								{"IDS_WELCOME_DIALOG_VISIT_ANALYTICS_COMMUNITY_LABEL", "per supporto e risorse."},
								{"IDS_WELCOME_DIALOG_VISIT_PRODUCTS_SERVICES_LABEL", "Visitare Prodotti e servizi\nper gestire utenti,\nacquistare add-on\ne annullare le sottoscrizioni."},
								{"IDS_STARTUP_DLG_UNABLE_TO_LAUNCH_LAW_WINDOWS","Non \u00e8 stato possibile avviare la procedura guidata Autorizzazione licenza.\nPer creare la licenza del prodotto, chiudere IBM SPSS Statistics e avviare la procedura guidata Autorizzazione licenza dal gruppo di programmi nel menu Start di Windows per IBM SPSS Statistics."},	
								{"IDS_STARTUP_DLG_UNABLE_TO_LAUNCH_LAW_MAC","Non \u00e8 stato possibile avviare la procedura guidata Autorizzazione licenza.\nPer creare la licenza del prodotto, chiudere IBM SPSS Statistics e avviare la procedura guidata Autorizzazione licenza dalla cartella dell'applicazione IBM SPSS Statistics."},
								{"IDS_STARTUP_DLG_STUDENT_VERSION_NO_SYNTAX_FILES","La versione studente non consente l'apertura dei file di sintassi."},
								{"IDS_WELCOME_DIALOG_IBM_MARKETPLACE_LABEL", "Visitare IBM Marketplace\nper maggiori informazioni sugli add-on\nper IBM SPSS Statistics\ne altri prodotti\nSPSS."},
								{"IDS_WELCOME_DIALOG_WIN", "Windows"},
								{"IDS_WELCOME_DIALOG_MAC", "Apple Macintosh"},
								{"IDS_WELCOME_DIALOG_LINUX", "Linux"},
								{"IDS_WELCOME_DIALOG_AIX", "AIX"},
								{"IDS_WELCOME_DIALOG_HPUX", "HPUX"},
								{"IDS_WELCOME_DIALOG_SOLARIS", "Solaris"},
								
								{"IDS_WELCOME_DIALOG_24_ExtensionHub_IMAGE","WhatsNew24ExtensionHub.png"},
								{"IDS_WELCOME_DIALOG_24_TableLooks_IMAGE", "WhatsNew24TableLooks.png"},
								{"IDS_WELCOME_DIALOG_24_CDB_IMAGE","WhatsNew24CDB.png"},
								{"IDS_WELCOME_DIALOG_24_Export_IMAGE","WhatsNew24Export.png"},
								{"IDS_WELCOME_DIALOG_24_CTablesIMAGE","WhatsNew24CTables.png"},
								{"IDS_WELCOME_DIALOG_RUN_TUTORIAL_IMAGE","tutorial.png"},
								{"IDS_WELCOME_DIALOG_ARROWL_IMAGE","arrowleft.png"},
								{"IDS_WELCOME_DIALOG_ARROWR_IMAGE","arrowright.png"},
								{"IDS_WELCOME_DIALOG_MODULE_IMAGE","module.png"},
							 {"IDS_WELCOME_DIALOG_BANNER_IMAGE","topBanner.png"},
								{"IDS_WELCOME_DIALOG_BANNER_MAC_IMAGE","topBanner_mac.png"},
								{"IDS_WELCOME_DIALOG_SAMPLE_FILES_LABEL","File di esempio:"},
								{"IDK_WELCOME_DIALOG_SAMPLE_FILES_LABEL_KEY", new Integer(KeyEvent.VK_C)},
								{"IDS_WELCOME_DIALOG_SAMPLE_FILES_TAB","File di esempio"},
								{"IDS_WELCOME_DIALOG_RECENT_FILES_TAB","File recenti"},
								{"IDS_WELCOME_DIALOG_SAMPLE_FILES_ALL","Tutte"},
								{"IDS_WELCOME_DIALOG_ENGLISH","Inglese"},
								{"IDS_WELCOME_DIALOG_FRENCH","Francese"},
								{"IDS_WELCOME_DIALOG_GERMAN","Tedesco"},
								{"IDS_WELCOME_DIALOG_ITALIAN","Italiano"},
								{"IDS_WELCOME_DIALOG_JAPANESE","Giapponese"},
								{"IDS_WELCOME_DIALOG_KOREAN","Coreano"},
								{"IDS_WELCOME_DIALOG_POLISH","Polacco"},
								{"IDS_WELCOME_DIALOG_PORTUGUESE_BRAZIL","Portoghese (brasiliano)"},
								{"IDS_WELCOME_DIALOG_RUSSIAN","Russo"},
								{"IDS_WELCOME_DIALOG_SIMPLIFILED_CHINESE","Cinese (semplificato)"},
								{"IDS_WELCOME_DIALOG_SPANISH","Spagnolo"},{"IDS_WELCOME_DIALOG_TRADITIONAL_CHINESE","Cinese (tradizionale)"},
								
								{"IDS_SPSS_NO_FILE_DROP_IMAGE","nodropfile.png"},
								{"IDS_SPSS_NO_FILE_DROP_SMALL_IMAGE","nodropfilesmall.png"},
								{"IDS_SPSS_TRANSPARENT_IMAGE","transparent_16.png"},
								
								
								{"IDS_WELCOME_OUTPUT_FILE_FILTER_EXTENSION",".spv"},
								{"IDS_WELCOME_SAV_FILE_FILTER_EXTENSION",".sav"},
								{"IDS_WELCOME_ZSAV_FILE_FILTER_EXTENSION",".zsav"},	
								{"IDS_WELCOME_SPS_FILE_FILTER_EXTENSION","sps"},	
								{"IDS_WELCOME_OPEN_SPSS_FILE_FILTER_DESC1","File SPSS Statistics (*.sav, *.zsav, *.sps, *.spsx, *.spv, *.spq)"},
								{"IDS_WELCOME_OPEN_SPSS_FILE_FILTER_DESC2","File SPSS Statistics (*.sps, *.spv, *.spq)"},
								{"IDS_WELCOME_OPEN_SPSS_DATA_FILE_FILTER_DESC", "File di dati SPSS Statistics (*.sav, *.zsav)"},
								{"IDS_WELCOME_OPEN_SPSS_OUT_FILE_FILTER_DESC", "File di output SPSS Statistics (*.spv)"},
								{"IDS_WELCOME_OPEN_SPSS_SYNTAX_FILE_FILTER_DESC", "File di sintassi SPSS Statistics (*.sps, *.spsx)"},
								{"IDS_WELCOME_OPEN_EXCELDATA_FILE_FILTER_DESC", "Dati Excel (*.xls, *.xlsx, *.xlsm)"},
	    					{"IDS_WELCOME_OPEN_SASDATA_FILE_FILTER_DESC", "Dati SAS (*.sas7bdat, *.sd7, *.sd2, *.ssd01, *.22d04, *.xpt)"},		
								{"IDS_WELCOME_OPEN_TEXTDATA_FILE_FILTER_DESC","Dati di testo (*.txt, *.dat, *.csv, *.tab)" },
								{"IDS_WELCOME_OPEN_OTERDATA_FILE_FILTER_DESC","Altri dati (*.por, *.w, *.slk, *dbf, *.dta)" },
								{"IDS_WELCOME_OPEN_SPSS_FILE_FILTER_EXT1","sav;zsav;sps;spsx;spv;spq" },
								{"IDS_WELCOME_OPEN_SPSS_FILE_FILTER_EXT2","sps;spv;spq" },
								{"IDS_WELCOME_OPEN_SPSS_DATA_FILE_FILTER_EXT","sav;zsav"},
								{"IDS_WELCOME_OPEN_SPSS_OUT_FILE_FILTER_EXT","spv"},
								{"IDS_WELCOME_OPEN_SPSS_SYNTAX_FILE_FILTER_EXT","sps;spsx"},
								{"IDS_WELCOME_OPEN_EXCELDATA_FILE_FILTER_EXT","xls;xlsx;xlsm"},
								{"IDS_WELCOME_OPEN_SASDATA_FILE_FILTER_EXT", "sas7bdat;sd7;sd2;ssd01;22d04;xpt"},
								{"IDS_WELCOME_OPEN_TEXTDATA_FILE_FILTER_EXT","txt;dat;csv;tab"},
								{"IDS_WELCOME_OPEN_OTERDATA_FILE_FILTER_EXT","por;w;slk;dbf;dta"},
								
								// SaveFileChooser Resources
								{"IDS_SAVE_FILE_VARIABLES_BUTTON","Variabili..."},
								{"IDK_SAVE_FILE_VARIABLES_BUTTON_KEY", new Integer(KeyEvent.VK_V)},
								{"IDS_SAVE_FILE_KEEPING_LABEL","Verranno mantenute {0} di {1} variabili."},
								{"IDS_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET", "Scrivi i nomi delle variabili nel file"},
								{"IDK_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_KEY", new Integer(KeyEvent.VK_S)},
								{"IDS_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_NAMES","Nomi"},
								{"IDK_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_NAMES_KEY", new Integer(KeyEvent.VK_R)},
								{"IDS_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_LABELS","Etichette"},
								{"IDK_SAVE_FILE_WRITE_VARIABLE_NAMES_TO_SPREADSHEET_LABELS_KEY", new Integer(KeyEvent.VK_S)},
								{"IDS_SAVE_FILE_SAVE_VALUE_LABELS","Salva le etichette valori se definite anzich\u00e9 i valori dei dati"},
								{"IDK_SAVE_FILE_SAVE_VALUE_LABELS_KEY", new Integer(KeyEvent.VK_A)},
								{"IDS_SAVE_FILE_SAVE_VALUE_LABELS_TO_FILE","Salva etichette valori in un file .sas"},
								{"IDK_SAVE_FILE_SAVE_VALUE_LABELS_TO_FILE_KEY", new Integer(KeyEvent.VK_E)},
								{"IDS_ENCRYPT_FILE_WITH_PASSWORD","Codifica file con password"},
								{"IDK_ENCRYPT_FILE_WITH_PASSWORD_KEY", new Integer(KeyEvent.VK_N)},
								{"IDS_SAVE_FILE_SHEET_NAME","Nome foglio:"},
								{"IDK_SAVE_FILE_SHEET_NAME_KEY", new Integer(KeyEvent.VK_U)},
								{"IDS_SAVE_APPEND_SHEET_TO_EXISTING_FILE","Accoda foglio a file esistente"},
								{"IDK_SAVE_APPEND_SHEET_TO_EXISTING_FILE_KEY", new Integer(KeyEvent.VK_S)},
								
								{"IDS_FILE_CHOOSER_SMARTREADER_LOCK","Blocca file per impedire modifiche in Smartreader"},		
								{"IDK_FILE_CHOOSER_SMARTREADER_LOCK_KEY", new Integer(KeyEvent.VK_L)},
								{"IDS_FILE_CHOOSER_STORE_MODEL_INFO","Alcuni elementi del visualizzatore modelli in questo documento di output richiedono informazioni ausiliarie per abilitare particolari funzioni interattive."},
								{"IDS_FILE_CHOOSER_STORE_MODEL_SYSTEM_FILE","Archivia informazioni modello richieste con documento di output"},
								{"IDK_FILE_CHOOSER_STORE_MODEL_SYSTEM_FILE_KEY", new Integer(KeyEvent.VK_O)},
								{"IDS_FILE_CHOOSER_STORE_MORE_INFO","Ulteriori informazioni..."},
								{"IDK_FILE_CHOOSER_STORE_MORE_INFO_KEY", new Integer(KeyEvent.VK_R)},
								
								{"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_TITLE","Visualizzatori modelli influenzati"},
								{"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_INFO","I seguenti elementi del visualizzatore modelli in questo documento di output richiedono informazioni ausiliarie per abilitare le funzioni interattive specificate. Archiviando queste informazioni con il documento di output si aumenta sostanzialmente la dimensione del documento."},
		            {"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_HEADER0","Procedura"},
		            {"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_HEADER1","Nome elemento"},
		            {"IDS_FILE_CHOOSER_AFFECTED_MODEL_VIEWER_HEADER2","Funzione"},
	
		            {"IDS_FILE_CHOOSER_FILE_PANE_VIEW","Visualizza"},
		            {"IDS_FILE_CHOOSER_FILE_PANE_LIST","Elenco"},
		            {"IDS_FILE_CHOOSER_FILE_PANE_DETAILS","Dettagli"},
		            {"IDS_FILE_CHOOSER_FILE_PANE_REFRESH","Aggiorna"},
		            {"IDS_FILE_CHOOSER_FILE_PANE_NEW_FOLDER","Nuova cartella"},
		            {"IDS_FILE_CHOOSER_FILE_PANE_NAME","Nome"},
		            {"IDS_FILE_CHOOSER_FILE_PANE_SIZE","Dimensione"},
		            {"IDS_FILE_CHOOSER_FILE_PANE_MODIFIED","Modificato"},

								// Chart template dialog
								{"IDS_CHART_TEMPLATE_FILE_DIALOG_TITLE","Utilizza modello da file"},
								{"IDS_CHART_TEMPLATE_FILE_FILTER_DESC","Modello di grafico (*.sgt)"},
								{"IDS_CHART_TEMPLATE_FILE_FILTER_EXTENSION",".sgt"},

								// Page Setup - Top level
								{"IDS_PAGESETUP_DIALOG_TITLE","Attributi pagina"},
								{"IDS_PAGESETUP_HEADER_TAB_TITLE","Intestazione/pi\u00e8 di pagina"},
								{"IDS_PAGESETUP_OPTIONS_TAB_TITLE","Opzioni"},

								// Page Setup - Header/Footer Tab
								{"IDS_PAGESETUP_HEADER_TAB_HEADER_LABEL","Intestazione"},
	                      {"IDS_PAGESETUP_HEADER_TAB_TOP_PAGE_MARGIN_LABEL","- - - - - - - - - - - - - - - - - - - - Margine di pagina superiore - - - - - - - - - - - - - - - - - - - -"},
	                      {"IDS_PAGESETUP_HEADER_TAB_FOOTER_LABEL","Pi\u00e8 di pagina"},
	                      {"IDS_PAGESETUP_HEADER_TAB_BOTTOM_PAGE_MARGIN_LABEL","- - - - - - - - - - - - - - - - - - - - Margine di pagina inferiore - - - - - - - - - - - - - - - - - - -"},
	                      {"IDS_PAGESETUP_MAKE_DEFAULT_BUTTON","Imposta come valori predefiniti"},

								// Page Setup, Options Tab
	                      {"IDS_PAGESETUP_OPTIONS_TAB_PRINTED_CHART_PANEL","Dimensione del grafico stampato"},
	                      {"IDS_PAGESETUP_OPTIONS_TAB_AS_IS_RADIOBUTTON","Cos\u00ec come \u00e8"},
	                      {"IDK_PAGESETUP_OPTIONS_TAB_AS_IS_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_C)},
	                      {"IDS_PAGESETUP_OPTIONS_TAB_FULL_PAGE_RADIOBUTTON","Altezza pagina intera"},
	                      {"IDK_PAGESETUP_OPTIONS_TAB_FULL_PAGE_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_I)},
	                      {"IDS_PAGESETUP_OPTIONS_TAB_HALF_PAGE_RADIOBUTTON","Altezza mezza pagina"},
	                      {"IDK_PAGESETUP_OPTIONS_TAB_HALF_PAGE_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_A)},
	                      {"IDS_PAGESETUP_OPTIONS_TAB_QUARTER_PAGE_RADIOBUTTON","Altezza un quarto di pagina"},
	                      {"IDK_PAGESETUP_OPTIONS_TAB_QUARTER_PAGE_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_Q)},
	                      {"IDS_PAGESETUP_OPTIONS_TAB_SPACE_BET_LABEL","Spaziatura fra gli elementi:"},
	                      {"IDK_PAGESETUP_OPTIONS_TAB_SPACE_BET_LABEL_KEY", new Integer(KeyEvent.VK_S)},
	                      {"IDS_PAGESETUP_OPTIONS_TAB_PTS_LABEL","pt"},
	                      {"IDS_PAGESETUP_OPTIONS_TAB_CMS_LABEL","cms"},
	                      {"IDS_PAGESETUP_OPTIONS_TAB_INS_LABEL","pollici"},
	                      {"IDS_PAGESETUP_OPTIONS_TAB_NUMBER_PAGES_LABEL","Numera le pagine iniziando da:"},
	                      {"IDK_PAGESETUP_OPTIONS_TAB_NUMBER_PAGES_LABEL_KEY", new Integer(KeyEvent.VK_N)},

								// Page Setup - Common Resources
	                      {"IDS_PAGESETUP_HEADER_TAB_DEFAULT_BUTTON","Imposta come valori predefiniti"},
	                      {"IDK_PAGESETUP_HEADER_TAB_DEFAULT_BUTTON_KEY", new Integer(KeyEvent.VK_A)},

	                      {"IDS_PAGESETUP_HEADER_TAB_REGISTRYENTRY_FILENAME","RegistryEntry.txt"},
	                      {"IDS_PAGESETUP_HEADER_TAB_DATE_IMAGE","Date.png"},
	                      {"IDS_PAGESETUP_HEADER_TAB_TIME_IMAGE","Time.png"},
	                      {"IDS_PAGESETUP_HEADER_TAB_PAGENUMBER_IMAGE","PageNumber.png"},
	                      {"IDS_PAGESETUP_HEADER_TAB_PAGETITLE_IMAGE","PageTitle.png"},
	                      {"IDS_PAGESETUP_HEADER_TAB_FILENAME_IMAGE","Filename.png"},
	                      {"IDS_PAGESETUP_HEADER_TAB_FONT_IMAGE","Font.png"},
	                      {"IDS_PAGESETUP_HEADER_TAB_HEADING1_IMAGE","Heading1.png"},
	                      {"IDS_PAGESETUP_HEADER_TAB_HEADING2_IMAGE","Heading2.png"},
	                      {"IDS_PAGESETUP_HEADER_TAB_HEADING3_IMAGE","Heading3.png"},
	                      {"IDS_PAGESETUP_HEADER_TAB_HEADING4_IMAGE","Heading4.png"},
	                      {"IDS_PAGESETUP_HEADER_TAB_ALIGN_LEFT_IMAGE","AlignLeft.png"},
	                      {"IDS_PAGESETUP_HEADER_TAB_ALIGN_CENTER_IMAGE","AlignCenter.png"},
	                      {"IDS_PAGESETUP_HEADER_TAB_ALIGN_RIGHT_IMAGE","AlignRight.png"},

	                      {"IDS_PAGESETUP_OPTIONS_TAB_AS_IS_IMAGE","AsIs.png"},
	                      {"IDS_PAGESETUP_OPTIONS_TAB_FULL_IMAGE","Full.png"},
	                      {"IDS_PAGESETUP_OPTIONS_TAB_HALF_IMAGE","Half.png"},
	                      {"IDS_PAGESETUP_OPTIONS_TAB_QUARTER_IMAGE","Quarter.png"},

	                      {"IDS_PAGESETUP_HEADER_TAB_DATE_TOOLTIP","Data"},
	                      {"IDS_PAGESETUP_HEADER_TAB_TIME_TOOLTIP","Ora"},
	                      {"IDS_PAGESETUP_HEADER_TAB_PAGENUMBER_TOOLTIP","Numero pagina"},
	                      {"IDS_PAGESETUP_HEADER_TAB_PAGETITLE_TOOLTIP","Titolo pagina"},
	                      {"IDS_PAGESETUP_HEADER_TAB_FILENAME_TOOLTIP","Nome file"},
	                      {"IDS_PAGESETUP_HEADER_TAB_FONT_TOOLTIP","Carattere"},
	                      {"IDS_PAGESETUP_HEADER_TAB_HEADING1_TOOLTIP","Intestazione livello 1"},
	                      {"IDS_PAGESETUP_HEADER_TAB_HEADING2_TOOLTIP","Intestazione livello 2"},
	                      {"IDS_PAGESETUP_HEADER_TAB_HEADING3_TOOLTIP","Intestazione livello 3"},
	                      {"IDS_PAGESETUP_HEADER_TAB_HEADING4_TOOLTIP","Intestazione livello 4"},
	                      {"IDS_PAGESETUP_HEADER_TAB_ALIGN_LEFT_TOOLTIP","Giustifica a sinistra"},
	                      {"IDS_PAGESETUP_HEADER_TAB_ALIGN_CENTER_TOOLTIP","Centro"},
	                      {"IDS_PAGESETUP_HEADER_TAB_ALIGN_RIGHT_TOOLTIP","Giustifica a destra"},
								
	                      {"IDS_PAGESETUP_HEADER_TAB_DATE_INSERT_STRING","&[Data]"},
	                      {"IDS_PAGESETUP_HEADER_TAB_TIME_INSERT_STRING","&[Ora]"},
	                      {"IDS_PAGESETUP_HEADER_TAB_PAGENUMBER_INSERT_STRING","&[Pagina]"},
	                      {"IDS_PAGESETUP_HEADER_TAB_FILENAME_INSERT_STRING","&[NomeFile]"},
	                      {"IDS_PAGESETUP_HEADER_TAB_PAGE_TITLE_INSERT_STRING","&[TitoloPagina]"},
	                      {"IDS_PAGESETUP_HEADER_TAB_HEADING1_INSERT_STRING","&[Intestazione1]"},
	                      {"IDS_PAGESETUP_HEADER_TAB_HEADING2_INSERT_STRING","&[Intestazione2]"},
	                      {"IDS_PAGESETUP_HEADER_TAB_HEADING3_INSERT_STRING","&[Intestazione3]"},
	                      {"IDS_PAGESETUP_HEADER_TAB_HEADING4_INSERT_STRING","&[Intestazione4]"},

	                      {"IDS_PAGESETUP_HEADER_TAB_DEFAULT_HEADER_TEXT","&[Titolo pagina]"},
	                      {"IDS_PAGESETUP_HEADER_TAB_DEFAULT_FOOTER_TEXT","Pagina &[Pagina]"},

								// Page Setup - Error Messages
	                      {"ERR_PAGESETUP_OPTIONS_TAB_SPACESPINNER_INVALID_NUMBER_MSG","Immettere un intero compreso tra 1 e 720."},
	                      {"ERR_PAGESETUP_OPTIONS_TAB_NUMBERSPINNER_INVALID_NUMBER_MSG","Immettere un intero compreso tra 1 e 1000."},

								//------------- Font Dialog ------------------
								{"IDS_FONT_CHOOSER_EFFECT_PANEL_TITLE", "Effetti"},
								{"IDS_FONT_CHOOSER_COLOR_LABEL", "Colore:"},
								{"IDK_FONT_CHOOSER_COLOR_LABEL_KEY", new Integer(KeyEvent.VK_N)},
								{"IDS_FONTCHOOSER_STRIKE_CHECK", "Barrato"},
								{"IDK_FONTCHOOSER_STRIKE_CHECK_KEY", new Integer(KeyEvent.VK_T)},
								{"IDS_FONTCHOOSER_UNDERLINE_CHECK", "Sottolineato"},
								{"IDK_FONTCHOOSER_UNDERLINE_CHECK_KEY", new Integer(KeyEvent.VK_S)},
								{"IDS_FONT_CHOOSER_COLOR_COMBO",new String[] {"Nero","Bordeaux","Verde","Verde oliva","Blu scuro","Viola","Verde acqua","Grigio","Argento","Rosso","Verde limone","Giallo","Blu","Fucsia","Azzurro","Bianco" }},
								{"IDS_FONT_STATIC_TEXT","Questo \u00e8 un carattere OpenType. Questo carattere verr\u00e0 utilizzato sia sulla stampante che sullo schermo."},
								{"IDS_FONT_CHOOSER_DIALOG_TITLE","Carattere"},

								// Openfiledialog
								{"IDS_OTHER","Altro"},
								{"ERR_CANNOT_START","Impossibile avviare \"%s\""},
								
								// Add customizable toolbar
								{"IDS_TOOLBARS_3DOT", "Barre degli strumenti..."},
								{"IDS_TOOLBARS_CUSTOMIZE_3DOT", "Personalizza..."},
								{"ERR_FILE_NOT_FOUND", "\"%s\" non trovato."},
								{"TXT_ADD_MESSAGE", "Aggiungi pulsante freccia a {0}"},
								{"TXT_REMOVE_MESSAGE", "Rimuovi pulsante freccia da {0}"},
								{"TXT_MOVE_UP_MESSAGE", "Pulsante freccia Sposta su"},
								{"TXT_MOVE_DOWN_MESSAGE", "Pulsante freccia Sposta gi\u00f9"},

								{"MOVE_UP_IMAGE_TOOLTIP","Sposta su"},
								{"MOVE_DOWN_IMAGE_TOOLTIP","Sposta gi\u00f9"},
						
								{"ERR_FILE_NOT_VALID_SAV", "Il file {0} non \u00e8 un file di dati SPSS Statistics"}, 
								// Restricted Filter variable dialogs
								{"ERR_FILTER_ORDINAL_MSG", "Le variabili ordinali non sono consentite nell'elenco."}, 
								{"ERR_FILTER_NOMINAL_MSG", "Le variabili nominali non sono consentite nell'elenco."}, 
								{"ERR_FILTER_SCALE_MSG", "Le variabili di scala non sono consentite nell'elenco."}, 
								{"ERR_FILTER_STRING_MSG", "Le variabili stringa non sono consentite nell'elenco."}, 
	
								{"ERR_FILTER_INTEGER_MSG", "Le variabili numeriche non sono consentite nell'elenco."}, 

								{"ERR_FILTER_DATE_MSG", "Le variabili data non sono consentite nell'elenco."}, 
								{"ERR_FILTER_TIME_MSG", "Le variabili ora non sono consentite nell'elenco."}, 
	
								{"ERR_FILTER_ORDINAL_STRING_MSG", "Le variabili stringa ordinali non sono consentite nell'elenco."}, 

		                      {"ERR_FILTER_ORDINAL_INTEGER_MSG", "Le variabili numeriche ordinali non sono consentite nell'elenco."},
	                      {"ERR_FILTER_ORDINAL_DATE_MSG", "Le variabili data ordinali non sono consentite nell'elenco."},
	                      {"ERR_FILTER_ORDINAL_TIME_MSG", "Le variabili ora ordinali non sono consentite nell'elenco."},
		
	                      {"ERR_FILTER_NOMINAL_STRING_MSG", "Le variabili stringa nominali non sono consentite nell'elenco."},
 
	                      {"ERR_FILTER_NOMINAL_INTEGER_MSG", "Le variabili numeriche nominali non sono consentite nell'elenco."},
	                      {"ERR_FILTER_NOMINAL_DATE_MSG", "Le variabili data nominali non sono consentite nell'elenco."},
	                      {"ERR_FILTER_NOMINAL_TIME_MSG", "Le variabili ora nominali non sono consentite nell'elenco."},
	

	                      {"ERR_FILTER_SCALE_STRING_MSG", "Le variabili stringa di scala non sono consentite nell'elenco."}, 

	                      {"ERR_FILTER_SCALE_INTEGER_MSG", "Le variabili numeriche di scala non sono consentite nell'elenco."}, 
	                      {"ERR_FILTER_SCALE_DATE_MSG", "Le variabili data di scala non sono consentite nell'elenco."}, 
	                      {"ERR_FILTER_SCALE_TIME_MSG", "Le variabili ora di scala non sono consentite nell'elenco."}, 
	

	                      {"ERR_FILTER_MR_VARS_MSG", "Le variabili a risposta multipla non sono consentite nell'elenco."}, 

	                      {"ERR_FILTER_ONLY_ORDINAL_MSG", "L'elenco accetta solo variabili ordinali."}, 
	                      {"ERR_FILTER_ONLY_NOMINAL_MSG", "L'elenco accetta solo variabili nominali."}, 
	                      {"ERR_FILTER_ONLY_SCALE_MSG", "L'elenco accetta solo variabili di scala."}, 
	                      {"ERR_FILTER_ONLY_STRING_MSG", "L'elenco accetta solo variabili stringa."}, 
	                      {"ERR_FILTER_ONLY_INTEGER_MSG", "L'elenco accetta solo variabili numeriche."}, 
	                      {"ERR_FILTER_ONLY_DATE_MSG", "L'elenco accetta solo variabili data."}, 
	
	                      {"ERR_FILTER_ONLY_TIME_MSG", "L'elenco accetta solo variabili ora."}, 
	                      {"ERR_FILTER_ONLY_DATE_DATETIME_MSG", "In questo campo \u00e8 possibile utilizzare solo variabili data o data/ora."}, 

	                      {"ERR_FILTER_ONLY_ORDINAL_STRING_MSG", "L'elenco accetta solo variabili stringa ordinali."}, 

	                      {"ERR_FILTER_ONLY_ORDINAL_INTEGER_MSG", "L'elenco accetta solo variabili numeriche ordinali."}, 
	                      {"ERR_FILTER_ONLY_ORDINAL_DATE_MSG", "L'elenco accetta solo variabili data ordinali."}, 
	                      {"ERR_FILTER_ONLY_ORDINAL_TIME_MSG", "L'elenco accetta solo variabili ora ordinali."}, 

	                      {"ERR_FILTER_ONLY_NOMINAL_STRING_MSG", "L'elenco accetta solo variabili stringa nominali."}, 

	                      {"ERR_FILTER_ONLY_NOMINAL_INTEGER_MSG", "L'elenco accetta solo variabili numeriche nominali."},
	                      {"ERR_FILTER_ONLY_NOMINAL_DATE_MSG", "L'elenco accetta solo variabili data nominali."}, 
	                      {"ERR_FILTER_ONLY_NOMINAL_TIME_MSG", "L'elenco accetta solo variabili ora nominali."}, 

	                      {"ERR_FILTER_ONLY_SCALE_STRING_MSG", "L'elenco accetta solo variabili stringa di scala."}, 
	
	                      {"ERR_FILTER_ONLY_SCALE_INTEGER_MSG", "L'elenco accetta solo variabili numeriche di scala."}, 

	                      {"ERR_FILTER_ONLY_SCALE_DATE_MSG", "L'elenco accetta solo variabili data di scala."}, 
	                      {"ERR_FILTER_ONLY_SCALE_TIME_MSG", "L'elenco accetta solo variabili ora di scala."}, 

	                      {"ERR_DUP_VARIABLE_IN_DATASET","Il nome di questa variabile \u00e8 uguale al nome di una variabile esistente."},

		// Variable Replace Dialog
		                      {"ERR_REPLACE_EXISITING_VARIABLE_IN_DATASET","Sostituire le variabili esistenti?"},

	                      {"ERR_VAR_NOT_PRESENT_IN_DATASET","L'elemento selezionato %s non \u00e8 una variabile nel file di dati di lavoro corrente."}, 


								{"IDS_FUNCTION_GROUP_LABEL","Gruppo di funzioni:"},
								{"IDK_FUNCTION_GROUP_LABEL_KEY", new Integer(KeyEvent.VK_G)},
								{"IDS_FUNCTION_SPECIAL_VARIABLES_LABEL","Funzioni e variabili speciali:"},
								{"IDK_FUNCTION_SPECIAL_VARIABLES_LABEL_KEY", new Integer(KeyEvent.VK_F)}, 

								{"ERR_PAIR_VARIABLE_DUPLICATE_PAIR_WARNING","La griglia contiene una coppia duplicata."},								
								{"ERR_PAIR_VARIABLE_TOO_SAME_VARS_WARNING","\u00c8 possibile inserire nella griglia solo una o due variabili contemporaneamente."},								

								{"IDS_PAIR_VARIABLE_SWAP_BUTTON_IMAGE","swap.png"},
								{"ERR_PAIR_VARIABLE_EMPTY_ROW_WARNING","Impossibile eliminare la riga vuota."},								
								{"ERR_PAIR_VARIABLE_DUPLICATE_CELL_WARNING","La coppia deve contenere due variabili differenti."},								

								// Publish to Web / Export Output

								{"IDS_PUBLISHTOWEB_DIALOG_TITLE","Pubblica sul Web"}, 
								{"IDS_PUBLISHTOWEB_OBJECT_EXPORT_PANEL_TITLE","Contenuto da pubblicare"}, 
								{"IDS_PUBLISHTOWEB_ALL_RADIO","Tutti gli oggetti"},
								{"IDK_PUBLISHTOWEB_ALL_RADIO_KEY", new Integer(KeyEvent.VK_O)},		
								{"IDS_PUBLISHTOWEB_ALL_VISIBLE_RADIO","Solo oggetti visibili"},
								{"IDK_PUBLISHTOWEB_ALL_VISIBLE_RADIO_KEY", new Integer(KeyEvent.VK_V)},		
								{"IDS_PUBLISHTOWEB_SELECTED_RADIO","Solo oggetti selezionati"},
								{"IDK_PUBLISHTOWEB_SELECTED_RADIO_KEY", new Integer(KeyEvent.VK_S)},		
								{"IDS_PUBLISHTOWEB_DOC_PANEL_TITLE","Pubblica le tabelle pivot come"}, 
								{"IDS_PUBLISHTOWEB_INTERACTIVE_RADIO","Interattivo"},
	                      {"IDK_PUBLISHTOWEB_INTERACTIVE_RADIO_KEY", new Integer(KeyEvent.VK_P)},
	                      {"IDS_PUBLISHTOWEB_STATIC_RADIO","Statico"},
	                      {"IDK_PUBLISHTOWEB_STATIC_RADIO_KEY", new Integer(KeyEvent.VK_T)},

								{"IDS_EXPORTOUTPUT_DIALOG_TITLE","Esporta output"},
								{"IDS_EXPORTOUTPUT_OBJECT_EXPORT_PANEL_TITLE","Oggetti da esportare"},
		                    	{"IDS_EXPORTOUTPUT_ALL_RADIO","Tutto"},
		                    	{"IDK_EXPORTOUTPUT_ALL_RADIO_KEY", new Integer(KeyEvent.VK_T)},
		                     	{"IDS_EXPORTOUTPUT_ALL_VISIBLE_RADIO","Tutti i visibili"},
		                    	{"IDK_EXPORTOUTPUT_ALL_VISIBLE_RADIO_KEY", new Integer(KeyEvent.VK_V)},
		                     	{"IDS_EXPORTOUTPUT_SELECTED_RADIO","Selezionato"},
		                    	{"IDK_EXPORTOUTPUT_SELECTED_RADIO_KEY", new Integer(KeyEvent.VK_A)},
								{"IDS_EXPORTOUTPUT_DOC_PANEL_TITLE","Documento"},
								{"IDS_EXPORTOUTPUT_DOC_TYPE_LABEL","Tipo:"},
								{"IDK_EXPORTOUTPUT_DOC_TYPE_LABEL_KEY", new Integer(KeyEvent.VK_T)},
								{"IDS_EXPORTOUTPUT_DOC_OPTIONS_LABEL","Opzioni:"},
								{"IDK_EXPORTOUTPUT_DOC_OPTIONS_LABEL_KEY", new Integer(KeyEvent.VK_O)},
								{"IDS_EXPORTOUTPUT_DOC_CHANGE_OPTIONS_BUTTON","Opzioni di modifica..."},
	                      {"IDK_EXPORTOUTPUT_DOC_CHANGE_OPTIONS_BUTTON_KEY", new Integer(KeyEvent.VK_N)},
	                      {"IDS_EXPORTOUTPUT_FILE_NAME_LABEL","Nome file:"},
	                      {"IDK_EXPORTOUTPUT_FILE_NAME_LABEL_KEY", new Integer(KeyEvent.VK_F)}, 
	                      {"IDS_EXPORTOUTPUT_DOC_BROWSE_BUTTON","Sfoglia..."},
	                      {"IDK_EXPORTOUTPUT_DOC_BROWSE_BUTTON_KEY", new Integer(KeyEvent.VK_S)},	
	              		      {"IDS_EXPORTOUTPUT_GRAPHICS_PANEL_TITLE","Grafici"},
	              		      {"IDS_EXPORTOUTPUT_GRAPHICS_TYPE_LABEL","Tipo:"},
	                      {"IDK_EXPORTOUTPUT_GRAPHICS_TYPE_LABEL_KEY", new Integer(KeyEvent.VK_T)},		
	              		      {"IDS_EXPORTOUTPUT_GRAPHICS_OPTIONS_LABEL","Opzioni:"},
	                      {"IDK_EXPORTOUTPUT_GRAPHICS_OPTIONS_LABEL_KEY", new Integer(KeyEvent.VK_Z)},		
	                      {"IDS_EXPORTOUTPUT_GRAPHICS_CHANGE_OPTIONS_BUTTON","Opzioni di modifica..."},
	                      {"IDK_EXPORTOUTPUT_GRAPHICS_CHANGE_OPTIONS_BUTTON_KEY", new Integer(KeyEvent.VK_O)},		
	                      {"IDS_EXPORTOUTPUT_ROOT_FILE_NAME_LABEL","Nome file radice:"},
	                      {"IDK_EXPORTOUTPUT_ROOT_FILE_NAME_LABEL_KEY", new Integer(KeyEvent.VK_N)},	
	                      {"IDS_EXPORTOUTPUT_GRAPHICS_BROWSE_BUTTON","Sfoglia..."},
	                      {"IDK_EXPORTOUTPUT_GRAPHICS_BROWSE_BUTTON_KEY", new Integer(KeyEvent.VK_S)},
	                      {"IDS_EXPORTOUTPUT_SAVE_FILE_DIALOG_TITLE","Salva file"},
	                      {"IDS_EXPORTOUTPUT_FILE_NAME_DEFAULT","OUTPUT"},
	                      {"IDS_EXPORTOUTPUT_NO_OPTIONS_AVAILABLE","Nessuna opzione disponibile"},
	                      {"IDS_EXPORTOUTPUT_OPEN_FOLDER_CHECK","Apri la cartella di contenimento"},
	                      {"IDK_EXPORTOUTPUT_OPEN_FOLDER_CHECK_KEY",new Integer(KeyEvent.VK_O)},	
	                      
	                      {"IDS_EXPORTOUTPUT_MHT_FILTER_EXTN","*.mht"},
	                      {"IDS_EXPORTOUTPUT_GRAPHICS_ONLY_EXT","Nessuno (solo grafica)"},
	                      {"IDS_EXPORTOUTPUT_DOC_FILTER_EXTN_MAC_LINUX", new String[]{"*.xls",    "*.xlsx",   "*.xlsm",  "*.htm",    "*.pdf",    "*.txt", "*.txt",     "*.txt", "*.doc",  "Nessuno (solo grafica)"			}},
							
	                      {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_XLS","Le tabelle, il testo e i grafici saranno esportati in una cartella di lavoro Excel 97-2004 nuova o esistente. I grafici saranno incorporati nella cartella di lavoro. Non \u00e8 disponibile alcuna opzione per i grafici."},
	                      {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_XLSX","Le tabelle, il testo e i grafici saranno esportati in una cartella di lavoro Excel 2007 nuova o esistente e in un formato file basato su XML pi\u00f9 elevato. I grafici saranno incorporati nella cartella di lavoro. Non \u00e8 disponibile alcuna opzione per i grafici."},
	                      {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_XLSM","Le tabelle, il testo e i grafici saranno esportati in una cartella di lavoro Excel 2007 nuova o esistente e in un formato file abilitato alle macro e basato su XML pi\u00f9 elevato. Tuttavia, le macro non vengono create. I grafici saranno incorporati nella cartella di lavoro. Non \u00e8 disponibile alcuna opzione per i grafici."},

	                      {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_HTML","Verr\u00e0 creato un file HTML contenente l'output di testo, le tabelle e i grafici incorporati."},
	                      {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_WEB","Un report Web \u00e8 un documento interattivo compatibile con la maggior parte dei browser. Questo tipo supporta anche i report attivi Cognos come un'opzione."},
	                      {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_PDF","Verr\u00e0 creato un documento PDF contenente sia testo che grafici. I grafici saranno incorporati nel documento. Non \u00e8 disponibile alcuna opzione per i grafici."},
	                      {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_PPT","Verr\u00e0 creata una presentazione PowerPoint contenente sia tabelle pivot che grafici.  I grafici saranno incorporati in formato TIF (Tagged Image File) nel documento. Gli elementi di testo diversi dalle tabelle pivot non saranno esportati."},
	                      {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_TXT","Verr\u00e0 creato un file di testo contenente l'output di testo e i percorsi a file grafici separati. Sono disponibili pi\u00f9 formati di file grafici."},
	          		      {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_TXT1","Verr\u00e0 creato un file di testo contenente l'output di testo Unicode e i percorsi a file grafici separati. Verr\u00e0 utilizzata la codifica UTF-8. Sono disponibili pi\u00f9 formati di file grafici."},
	          		      {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_TXT2","Verr\u00e0 creato un file di testo contenente l'output di testo Unicode e i percorsi a file grafici separati. Verr\u00e0 utilizzata la codifica UTF-16. Sono disponibili pi\u00f9 formati di file grafici."},
	          		      {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_DOC","Verr\u00e0 creato un documento rich text contenente sia testo che grafici. I grafici saranno incorporati nel documento. Non \u00e8 disponibile alcuna opzione per i grafici."},
	          		      {"IDS_EXPORTOUTPUT_DOC_TYPE_TEXT_ICON_NONE","Verranno esportati solo gli oggetti grafici. Sono disponibili pi\u00f9 formati di file grafici."},
	
	          		      {"IDS_EXPORTOUTPUT_GRAPHICS_TYPE_COMBO",new String[] {"Bitmap (*.bmp)","Enhanced Metafile (*.emf)","Encapsulated Postscript (*.eps)","File JPEG (*.jpg)","File PNG (*.png)","Tagged Image file (*.tif)","Portable Document Format (*.pdf)"}},
	          		      {"IDS_EXPORTOUTPUT_HTML_GRAPH_TYPE_COMBO",new String[] {"Bitmap (*.bmp)","File JPEG (*.jpg)","File PNG (*.png)"}},	
	                      
	                      {"IDS_EXPORTOUTPUT_GRAPHICS_FILTER_EXTN",new String[] {"*.bmp","*.emf", "*.eps","*.jpg", "*.png","*.tif",    "*.pdf"}},
	                      {"IDS_EXPORTOUTPUT_HTML_GRAAPH_FILTER_EXTN",new String[] {"*.bmp","*.jpg", "*.png"}},

	                      {"IDS_EXPORTOUTPUT_DOC_TXT_OPTIONS_NAMES",new String[] {"Formato tabella pivot","Larghezza colonna", "Numero di caratteri","Carattere di bordo riga", "Carattere di bordo colonna","Strati in tabelle pivot","Includi pi\u00e8 di pagina e didascalia"}},
	                      {"IDS_EXPORTOUTPUT_DOC_TXT_TABS_COLS_OPTIONS_NAMES",new String[] {"Formato tabella pivot", "Strati in tabelle pivot","Includi pi\u00e8 di pagina e didascalia", "Inserisci interruzioni di pagina tre le tabelle"}},
	                      {"IDS_EXPORTOUTPUT_DOC_COMMON_OPTIONS_NAMES",new String[] {"Strati in tabelle pivot", "Includi pi\u00e8 di pagina e didascalia"}},
	                      {"IDS_EXPORTOUTPUT_DOC_PPT_OPTIONS_NAMES",new String[] {"Strati in tabelle pivot", "Includi pi\u00e8 di pagina e didascalia", "Utilizza le voci dello schema Visualizzatore come titoli di presentazione"}},	
	                      {"IDS_EXPORTOUTPUT_DOC_PDF_OPTIONS_NAMES",new String[] {"Incorpora segnalibri","Incorpora caratteri","Strati in tabelle pivot"}},
	                      {"IDS_EXPORTOUTPUT_DEFAULT_DOC_OPTIONS_NAMES",new String[] {"Strati in tabelle pivot", "Includi pi\u00e8 di pagina e didascalia"}},
	                      {"IDS_EXPORTOUTPUT_PAGE_SETUP_OPTIONS",new String[] {"Orientamento pagina",    "Verticale","Orizzontale",   "Larghezza pagina", "Altezza pagina",  "Margine superiore pagina","Margine inferiore pagina",    "Margine sinistro pagina",  "Margine destro pagina"}},
	                      {"IDS_EXPORTOUTPUT_PAGE_MEASURE_UNITS",new String[] {"Unit\u00e0 di misura pagina", "Pollici", "Millimetri", "Centimetri","Sconosciuto"}}, 
	                      {"IDS_EXPORTOUTPUT_OPTION_SELECTED","S\u00ec"},
	                      {"IDS_EXPORTOUTPUT_OPTION_NOT_SELECTED","No"},
	                     	
	                      {"IDS_EXPORTOUTPUT_GRAPHICS_JPEG_OPTIONS_NAMES",new String[] {"Dimensione immagine (%)","Converti in gradazioni di grigio"}},
	                      {"IDS_EXPORTOUTPUT_GRAPHICS_PNG_OPTIONS_NAMES",new String[] {"Dimensione immagine (%)","Intensit\u00e0 colore"}},
	                      {"IDS_EXPORTOUTPUT_GRAPHICS_TIFF_OPTIONS_NAMES",new String[] {"Dimensione immagine (%)"}},
	                      {"IDS_EXPORTOUTPUT_GRAPHICS_EMF_OPTIONS_NAMES",new String[] {"Dimensione immagine (%)"}},
	                      {"IDS_EXPORTOUTPUT_GRAPHICS_BMP_OPTIONS_NAMES",new String[] {"Dimensione immagine (%)","Comprimi immagine per ridurre la dimensione del file"}}, 
	                      {"IDS_EXPORTOUTPUT_GRAPHICS_EPS_OPTIONS_NAMES",new String[] {"Tipo dimensione immagine","Dimensione in percentuale","Larghezza in {0}","Includi immagine di anteprima TIFF", "Caratteri"}}, 
	
	                      {"IDS_EXPORTOUTPUT_DOC_TYPE_NONE","Nessuno (solo grafica)"},
	                      {"IDS_EXPORTOUTPUT_DOC_TYPE_HTML","HTML (*.htm)"},
	                      {"IDS_EXPORTOUTPUT_DOC_TYPE_WREPORT_HTML","Report Web (*.htm o *.mht)"},
	                      {"IDS_EXPORTOUTPUT_DOC_TYPE_XLSX","Excel 2007 e versioni successive (*.xlsx)"},
	                      {"IDS_EXPORTOUTPUT_DOC_TYPE_XLSM","Excel 2007 e versioni successive con attivazione macro (*.xlsm)"},
	                      {"IDS_EXPORTOUTPUT_DOC_TYPE_XLS","Excel 97-2004 (*.xls)"},
	                      {"IDS_EXPORTOUTPUT_DOC_TYPE_PDF","Portable Document Format (*.pdf)"},
	                      {"IDS_EXPORTOUTPUT_DOC_TYPE_PPT","PowerPoint (*.ppt)"},
	                      {"IDS_EXPORTOUTPUT_DOC_TYPE_WORD_RTF","Word/RTF (*.doc)"},	
	                      {"IDS_EXPORTOUTPUT_DOC_TYPE_TXT_PLAIN","Testo - Normale (*.txt)"},	
	                      {"IDS_EXPORTOUTPUT_DOC_TYPE_TXT_UTF8","Testo - UTF8 (*.txt)"},
	                      {"IDS_EXPORTOUTPUT_DOC_TYPE_TXT_UTF16","Testo - UTF16 (*.txt)"},
	                      {"IDS_EXPORTOUTPUT_JPEG_OPTION","File JPEG (*.jpg)"},
	                      {"IDS_EXPORTOUTPUT_PNG_OPTION","File PNG (*.png)"},
	                      {"IDS_EXPORTOUTPUT_TIFF_OPTION","Tagged Image file (*.tif)"},
	                      {"IDS_EXPORTOUTPUT_BMP_OPTION","Bitmap (*.bmp)"},
	                      {"IDS_EXPORTOUTPUT_EPS_OPTION","Encapsulated Postscript (*.eps)"},
	                      {"IDS_EXPORTOUTPUT_EMF_OPTION","Enhanced Metafile (*.emf)"},
	                      {"IDS_EXPORTOUTPUT_GRAPHICS_PDF_OPTION","Portable Document Format (*.pdf)"},
	
	                      {"IDS_EXPORTOUTPUT_HTML_OPTIONS_TITLE","Esporta output: Opzioni HTML"},
	                      {"IDS_EXPORTOUTPUT_WORD_RTF_OPTIONS_TITLE","Esporta output: Opzioni Word/RTF"},
	                      {"IDS_EXPORTOUTPUT_EXCEL_OPTIONS_TITLE","Esporta output: Opzioni Excel"},
	                      {"IDS_EXPORTOUTPUT_PPT_OPTIONS_TITLE","Esporta output: Opzioni PowerPoint"},
	                      {"IDS_EXPORTOUTPUT_TEXT_OPTIONS_TITLE","Esporta output: Opzioni di testo"},
	                      {"IDS_EXPORTOUTPUT_TEXT_UTF8_OPTIONS_TITLE","Esporta output: Opzioni di testo UTF-8"},
	                      {"IDS_EXPORTOUTPUT_TEXT_UTF16_OPTIONS_TITLE","Esporta output: Opzioni di testo UTF-16"},
	                      {"IDS_EXPORTOUTPUT_PDF_OPTIONS_TITLE","Esporta output: Opzioni PDF"},
	                      {"IDS_EXPORTOUTPUT_GRAPH_OPTIONS_TITLE","Esporta output: Opzioni solo grafica"},	
	                      {"IDS_EXPORTOUTPUT_WEB_REPORT_OPTIONS_TITLE","Esporta output: Opzioni Report Web"},	
	                      {"IDS_EXPORTOUTPUT_JPEG_OPTIONS_TITLE","Esporta output: Opzioni JPEG"},
	                      {"IDS_EXPORTOUTPUT_PNG_OPTIONS_TITLE","Esporta output: Opzioni PNG"},
	                      {"IDS_EXPORTOUTPUT_TIFF_OPTIONS_TITLE","Esporta output: Opzioni TIFF"},
	                      {"IDS_EXPORTOUTPUT_EMF_OPTIONS_TITLE","Esporta output: Opzioni EMF"},
	                      {"IDS_EXPORTOUTPUT_BMP_OPTIONS_TITLE","Esporta output: Opzioni BMP"},
	                      {"IDS_EXPORTOUTPUT_EPS_OPTIONS_TITLE","Esporta output: Opzioni EPS"},
		
	                      {"IDS_EXPORTOUTPUT_DOC_COMMON_HONOR_PRINT_RADIO","Rispetta l'impostazione di stampa degli strati (impostato in Propriet\u00e0 tabella per ciascuna tabella)"},
	                      {"IDS_EXPORTOUTPUT_DOC_COMMON_EXPORT_ALL_RADIO","Esporta tutti gli strati"},
		                    	{"IDK_EXPORTOUTPUT_DOC_COMMON_EXPORT_ALL_RADIO_KEY", new Integer(KeyEvent.VK_S)},
	                     	{"IDS_EXPORTOUTPUT_DOC_COMMON_EXPORT_VISIBLE_RADIO","Esporta solo strato visibile"},
		                    	{"IDK_EXPORTOUTPUT_DOC_COMMON_EXPORT_VISIBLE_RADIO_KEY", new Integer(KeyEvent.VK_V)},
	                     	{"IDS_EXPORTOUTPUT_DOC_COMMON_EXPORT_INTERACTIVE_CHECK","Esporta tabelle a strati come interattive"},
		                    	{"IDK_EXPORTOUTPUT_DOC_COMMON_EXPORT_INTERACTIVE_CHECK_KEY", new Integer(KeyEvent.VK_L)},

	                     	{"IDS_EXPORTOUTPUT_DOC_COMMON_FOOTNOTE_CAPTION_CHECK","Includi pi\u00e8 di pagina e didascalie"},
		                    	{"IDK_EXPORTOUTPUT_DOC_COMMON_FOOTNOTE_CAPTION_CHECK_KEY", new Integer(KeyEvent.VK_I)},
	                     	{"IDS_EXPORTOUTPUT_DOC_COMMON_USE_VIEWER_OUTLINE_CHECK","Utilizza le voci dello schema Visualizzatore come titoli di presentazione"},
		                    	{"IDK_EXPORTOUTPUT_DOC_COMMON_USE_VIEWER_OUTLINE_CHECK_KEY", new Integer(KeyEvent.VK_P)},
	
	                     	{"IDS_EXPORTOUTPUT_DOC_COMMON_PIVOT_TABLE_PANEL_TITLE","Strati in tabelle pivot"},			
	                      {"IDS_EXPORTOUTPUT_PAGE_SETUP_BUTTON","Imposta pagina per esportazione..."},
	                      {"IDK_EXPORTOUTPUT_PAGE_SETUP_BUTTON_KEY", new Integer(KeyEvent.VK_P)},

	                      {"IDS_EXPORTOUTPUT_XLS_DO_GROUP_TITLE","Come si desidera procedere?"},
	                      {"IDS_EXPORTOUTPUT_XLS_DO_FILE_RADIO","Crea una cartella di lavoro"},
	                      {"IDS_EXPORTOUTPUT_XLS_DO_FILE_TXT","Se si specifica il nome di una cartella di lavoro esistente, questa verr\u00e0 completamente sovrascritta."},
	                      {"IDS_EXPORTOUTPUT_XLS_DO_SHEET_RADIO","Crea un foglio di lavoro"},
	                      {"IDS_EXPORTOUTPUT_XLS_DO_SHEET_TXT","Se si specifica il nome di un foglio di lavoro esistente, questo verr\u00e0 completamente sovrascritto."},
	                      {"IDS_EXPORTOUTPUT_XLS_DO_MODIFY_RADIO","Modifica un foglio di lavoro esistente"},
	                      {"IDK_EXPORTOUTPUT_XLS_DO_MODIFY_RADIO_KEY", new Integer(KeyEvent.VK_R)},
	                      {"IDS_EXPORTOUTPUT_XLS_DO_MODIFY_TXT","Solo gli elementi non grafici verranno esportati."},
	                      {"IDS_EXPORTOUTPUT_XLS_SHEET_NAME","Nome foglio di lavoro:"},
                     	       {"IDK_EXPORTOUTPUT_XLS_SHEET_NAME_KEY", new Integer(KeyEvent.VK_W)},
	                      {"IDS_EXPORTOUTPUT_XLS_LOC_GROUP_TITLE","Ubicazione in foglio di lavoro"},
	                      {"IDS_EXPORTOUTPUT_XLS_LOC_COLUMN_RADIO","Dopo l'ultima colonna"},
	                      {"IDS_EXPORTOUTPUT_XLS_LOC_ROW_RADIO","Dopo l'ultima riga"},
	                      {"IDK_EXPORTOUTPUT_XLS_LOC_ROW_RADIO_KEY", new Integer(KeyEvent.VK_R)},
	                      {"IDS_EXPORTOUTPUT_XLS_LOC_CELL_RADIO","Inizio in una cella specifica"},
	                      {"IDK_EXPORTOUTPUT_XLS_LOC_CELL_RADIO_KEY", new Integer(KeyEvent.VK_S)},
	                      {"IDS_EXPORTOUTPUT_XLS_LOC_START_TXT","Cella iniziale:"},
	                      {"IDK_EXPORTOUTPUT_XLS_LOC_START_TXT_KEY", new Integer(KeyEvent.VK_N)},
	                      {"IDS_EXPORTOUTPUT_XLS_LOC_DATA_TXT","I dati esistenti nell'ubicazione specificata verranno sovrascritti."},
		
	                      {"IDS_EXPORTOUTPUT_XLS_OPTIONS", new String[] {"Nome foglio di lavoro",      "Riferimento a cella iniziale",     	}},

	                      {"ERR_EXPORTOUTPUT_XLS_SHEET_ENTER_NAME","Immettere il nome del foglio di lavoro da modificare."},
	                      {"ERR_EXPORTOUTPUT_XLS_SHEET_LONG_NAME","Il nome del foglio di lavoro \u00e8 troppo lungo. Immettere un nome di lunghezza inferiore a 32 caratteri."},
	                      {"ERR_EXPORTOUTPUT_XLS_SHEET_BAD_NAME","Il nome del foglio di lavoro contiene uno dei seguenti caratteri non validi: / \\? * [ ]\n\nImmettere un nome del foglio di lavoro che non contenga questi caratteri."},
	                      {"ERR_EXPORTOUTPUT_XLS_CELL_ENTER_NAME","Immettere il riferimento alla cella iniziale."},
		
	                      {"IDS_EXPORTOUTPUT_MODEL_PRINT_SET_RADIO","Rispetta l'impostazione di stampa (impostato nelle propriet\u00e0 del Visualizzatore modelli per ciascun modello)"},
	                      {"IDS_EXPORTOUTPUT_MODEL_ALL_RADIO","Esporta tutte le viste"},
	                      {"IDK_EXPORTOUTPUT_MODEL_ALL_RADIO_KEY", new Integer(KeyEvent.VK_A)},
	                      {"IDS_EXPORTOUTPUT_MODEL_VISIBLE_RADIO","Esporta solo vista visibile"},
	                      {"IDK_EXPORTOUTPUT_MODEL_VISIBLE_RADIO_KEY", new Integer(KeyEvent.VK_S)},
	                      {"IDS_EXPORTOUTPUT_MODEL_GROUP_TITLE","Viste di modelli"},
	
	                      {"IDS_EXPORTOUTPUT_WIDETABLE_WRAP_RADIO","Testo a capo in tabella per rientrare nei margini della pagina"},
	                      {"IDK_EXPORTOUTPUT_WIDETABLE_WRAP_RADIO_KEY", new Integer(KeyEvent.VK_T)},
	                      {"IDS_EXPORTOUTPUT_WIDETABLE_SHRINK_RADIO","Riduci larghezza per rientrare nei margini della pagina"},
	                      {"IDK_EXPORTOUTPUT_WIDETABLE_SHRINK_RADIO_KEY", new Integer(KeyEvent.VK_S)},
	                      {"IDS_EXPORTOUTPUT_WIDETABLE_EXTEND_RADIO","Non adattare larghezza"},
	                      {"IDK_EXPORTOUTPUT_WIDETABLE_EXTEND_RADIO_KEY", new Integer(KeyEvent.VK_T)},
	                      {"IDS_EXPORTOUTPUT_WIDETABLE_GROUP_TITLE","Tabelle pivot grandi"},
	
	                      {"IDS_EXPORTOUTPUT_PDF_EMBED_BOOKMARK_CHECK","Incorpora segnalibri"},
	                      {"IDK_EXPORTOUTPUT_PDF_EMBED_BOOKMARK_CHECK_KEY", new Integer(KeyEvent.VK_I)},
	                      {"IDS_EXPORTOUTPUT_PDF_EMBED_BOOKMARK_STATIC_TEXT","I segnalibri corrispondono alle voci di Schema del Visualizzatore. L'incorporazione dei segnalibri pu\u00f2 facilitare la consultazione di documenti di grandi dimensioni."},
	     		    	{"IDS_EXPORTOUTPUT_PDF_EMBED_FONTS_CHECK","Incorpora caratteri"},
	                      {"IDK_EXPORTOUTPUT_PDF_EMBED_FONTS_CHECK_KEY", new Integer(KeyEvent.VK_I)},

		              {"IDS_EXPORTOUTPUT_PPT_VIEWER_OUTLINE_CHECK","Utilizza le voci dello schema Visualizzatore come titoli di presentazione"},
	                      {"IDK_EXPORTOUTPUT_PPT_VIEWER_OUTLINE_CHECK_KEY", new Integer(KeyEvent.VK_P)},

	                      {"IDS_EXPORTOUTPUT_TEXT_TABS_COLUMNS_RADIO","Usa i caratteri di tabulazione per separare le colonne"},
	                      {"IDK_EXPORTOUTPUT_TEXT_TABS_COLUMNS_RADIO_KEY", new Integer(KeyEvent.VK_T)},
	                      {"IDS_EXPORTOUTPUT_TEXT_SPACES_COLUMNS_RADIO","Usa gli spazi per separare le colonne"},
	                      {"IDK_EXPORTOUTPUT_TEXT_SPACES_COLUMNS_RADIO_KEY", new Integer(KeyEvent.VK_S)},
	
	                      {"IDS_EXPORTOUTPUT_TEXT_AUTOFIT_RADIO","Adattamento automatico"},
	                      {"IDK_EXPORTOUTPUT_TEXT_AUTOFIT_RADIO_KEY", new Integer(KeyEvent.VK_P)},
	                      {"IDS_EXPORTOUTPUT_TEXT_CUSTOM_RADIO","Personalizzato"},
	                      {"IDK_EXPORTOUTPUT_TEXT_CUSTOM_RADIO_KEY", new Integer(KeyEvent.VK_N)},
	                      {"IDS_EXPORTOUTPUT_TEXT_NO_OF_CHARACTERS_LABEL","Numero di caratteri:"},
	                      {"IDK_EXPORTOUTPUT_TEXT_NO_OF_CHARACTERS_LABEL_KEY", new Integer(KeyEvent.VK_N)},
	                      {"IDS_EXPORTOUTPUT_TEXT_ROW_BORDER_CHAR_LABEL","Carattere di bordo riga:"},
	                      {"IDK_EXPORTOUTPUT_TEXT_ROW_BORDER_CHAR_LABEL_KEY", new Integer(KeyEvent.VK_W)},
	                      {"IDS_EXPORTOUTPUT_TEXT_COL_BORDER_CHAR_LABEL","Carattere di bordo colonna:"},
	                      {"IDK_EXPORTOUTPUT_TEXT_COL_BORDER_CHAR_LABEL_KEY", new Integer(KeyEvent.VK_R)},
	                      {"IDS_EXPORTOUTPUT_TEXT_PAGE_BREAK_CHECK","Inserisci interruzioni di pagina tre le tabelle"},
	                      {"IDK_EXPORTOUTPUT_TEXT_PAGE_BREAK_CHECK_KEY", new Integer(KeyEvent.VK_I)},
	
	              		      {"IDS_EXPORTOUTPUT_TEXT_PIVOT_TABLE_PANEL_TITLE","Formato tabella pivot"},
	              		      {"IDS_EXPORTOUTPUT_TEXT_COLUMN_WIDTH_PANEL_TITLE","Larghezza colonna"},	
	
	              		      {"IDS_EXPORTOUTPUT_GRAPHICS_IMAGE_SIZE_LABEL","Dimensione immagine (%):"},
	                      {"IDK_EXPORTOUTPUT_GRAPHICS_IMAGE_SIZE_LABEL_KEY", new Integer(KeyEvent.VK_R)}, 
	                      {"IDS_EXPORTOUTPUT_GRAPHICS_INVERT_COLORS_CHECK","Inverti colori (simile a un negativo fotografico)"},
	                      {"IDK_EXPORTOUTPUT_GRAPHICS_INVERT_COLORS_CHECK_KEY", new Integer(KeyEvent.VK_P)}, 
	                      {"IDS_EXPORTOUTPUT_GRAPHICS_COMPRESS_IMAGE_CHECK","Comprimi immagine per ridurre la dimensione del file"},
	                      {"IDK_EXPORTOUTPUT_GRAPHICS_COMPRESS_IMAGE_CHECK_KEY", new Integer(KeyEvent.VK_N)}, 
	                      {"IDS_EXPORTOUTPUT_JPEG_GRAYSCALE_CHECK","Converti in gradazioni di grigio"},
	                      {"IDK_EXPORTOUTPUT_JPEG_GRAYSCALE_CHECK_KEY", new Integer(KeyEvent.VK_N)}, 
	                      {"IDS_EXPORTOUTPUT_PNG_COLOR_DEPTH_LABEL","Intensit\u00e0 colore:"},
	                      {"IDK_EXPORTOUTPUT_PNG_COLOR_DEPTH_LABEL_KEY", new Integer(KeyEvent.VK_N)},
	                      {"IDS_EXPORTOUTPUT_PNG_COLOR_DEPTH_COMBO", new String[] {"Profondit\u00e0 schermo corrente","Bianco e nero", "256 grigi",     "16 colori","256 colori",     "True color (24 bit)","True color (32 bit)"}},
	      
	                      {"IDS_EXPORTOUTPUT_EPS_CURRENT_SIZE_RADIO","Percentuale della dimensione corrente"},
	                      {"IDK_EXPORTOUTPUT_EPS_CURRENT_SIZE_RADIO_KEY", new Integer(KeyEvent.VK_I)},
	                      {"IDS_EXPORTOUTPUT_EPS_PERCENTAGE_LABEL","Percentuale:"},
	                      {"IDK_EXPORTOUTPUT_EPS_PERCENTAGE_LABEL_KEY", new Integer(KeyEvent.VK_N)},
	                      {"IDS_EXPORTOUTPUT_EPS_PHYSICAL_SIZE_RADIO","Dimensione fisica (stesso rapporto delle proporzioni)"},
	                      {"IDK_EXPORTOUTPUT_EPS_PHYSICAL_SIZE_RADIO_KEY", new Integer(KeyEvent.VK_D)},
	                      {"IDS_EXPORTOUTPUT_EPS_POINTS_WIDTH_LABEL","Larghezza in punti:"},
	                      {"IDK_EXPORTOUTPUT_EPS_POINTS_WIDTH_LABEL_KEY", new Integer(KeyEvent.VK_L)},
	                      {"IDS_EXPORTOUTPUT_EPS_CENTIMETER_WIDTH_LABEL","Larghezza in centimetri:"},
	                      {"IDK_EXPORTOUTPUT_EPS_CENTIMETER_WIDTH_LABEL_KEY", new Integer(KeyEvent.VK_L)},
	                      {"IDS_EXPORTOUTPUT_EPS_INCHES_WIDTH_LABEL","Larghezza in pollici:"},
	                      {"IDK_EXPORTOUTPUT_EPS_INCHES_WIDTH_LABEL_KEY", new Integer(KeyEvent.VK_P)},
	                      {"IDS_EXPORTOUTPUT_EPS_TIFF_PREVIEW_CHECK","Includi immagine di anteprima TIFF"},
	                      {"IDK_EXPORTOUTPUT_EPS_TIFF_PREVIEW_CHECK_KEY", new Integer(KeyEvent.VK_N)},
	                      {"IDS_EXPORTOUTPUT_EPS_USE_FONTS_RADIO","Usa riferimenti di carattere"},
	                      {"IDK_EXPORTOUTPUT_EPS_USE_FONTS_RADIO_KEY", new Integer(KeyEvent.VK_U)},
	                      {"IDS_EXPORTOUTPUT_EPS_REPLACE_FONTS_RADIO","Sostituisci caratteri con curve"},
	                      {"IDK_EXPORTOUTPUT_EPS_REPLACE_FONTS_RADIO_KEY", new Integer(KeyEvent.VK_E)},
	                     
	                      {"IDS_EXPORTOUTPUT_EPS_IMAGE_SIZE_PANEL_TITLE","Dimensione immagine"},
	                      {"IDS_EXPORTOUTPUT_EPS_FONTS_PANEL_TITLE","Caratteri"},
	
	              		      {"IDS_EXPORTOUTPUT_WREPORT_TITLE","Opzioni report Web"},
	                      {"IDS_EXPORTOUTPUT_WREPORT_REPORT_TITLE","Titolo report"},
	                      {"IDS_EXPORTOUTPUT_WREPORT_FILENAME_RADIO","Nome file"},
	                      {"IDK_EXPORTOUTPUT_WREPORT_FILENAME_RADIO_KEY", new Integer(KeyEvent.VK_F)},
	         		    	{"IDS_EXPORTOUTPUT_WREPORT_CUSTOM_RADIO","Personalizzato"},
	                      {"IDK_EXPORTOUTPUT_WREPORT_CUSTOM_RADIO_KEY", new Integer(KeyEvent.VK_N)},
		                    	{"IDS_EXPORTOUTPUT_WREPORT_TITLE_LABEL","Titolo:"},
		                  	{"IDK_EXPORTOUTPUT_WREPORT_TITLE_LABEL_KEY", new Integer(KeyEvent.VK_T)},	
	              		      {"IDS_EXPORTOUTPUT_WREPORT_FORMAT_TITLE","Formato report"},
	
	                      {"IDS_EXPORTOUTPUT_WREPORT_SPSS_RADIO","Report Web SPSS (HTML5)"},
	                      {"IDK_EXPORTOUTPUT_WREPORT_SPSS_RADIO_KEY", new Integer(KeyEvent.VK_S)},
	                      {"IDS_EXPORTOUTPUT_WREPORT_COGNO_RADIO","Report attivo Cognos (mht)"},
	                      {"IDK_EXPORTOUTPUT_WREPORT_COGNO_RADIO_KEY", new Integer(KeyEvent.VK_A)},
	
	              		      {"IDS_EXPORTOUTPUT_WREPORT_EXCLUDE_TITLE","Escludi oggetti"},
	      	              {"IDS_EXPORTOUTPUT_WREPORT_EXCLUDE_LABEL","Selezionare gli oggetti che non si desidera includere nel report"},
	      	              {"IDS_EXPORTOUTPUT_WREPORT_EXC_CHECK0","Testo"},
	                      {"IDK_EXPORTOUTPUT_WREPORT_EXC_CHECK0_KEY", new Integer(KeyEvent.VK_S)},
	      	              {"IDS_EXPORTOUTPUT_WREPORT_EXC_CHECK1","Log"},
	                      {"IDK_EXPORTOUTPUT_WREPORT_EXC_CHECK1_KEY", new Integer(KeyEvent.VK_L)},
	      	              {"IDS_EXPORTOUTPUT_WREPORT_EXC_CHECK2","Tabelle note"},
	                      {"IDK_EXPORTOUTPUT_WREPORT_EXC_CHECK2_KEY", new Integer(KeyEvent.VK_N)},
	      	              {"IDS_EXPORTOUTPUT_WREPORT_EXC_CHECK3","Avvisi e messaggi di errore"},
	                      {"IDK_EXPORTOUTPUT_WREPORT_EXC_CHECK3_KEY", new Integer(KeyEvent.VK_A)},
	
	              		      {"IDS_EXPORTOUTPUT_WREPORT_RESTYLE_CHECK","Modifica stile di tabelle e grafici per corrispondere a report web"},
	                      {"IDK_EXPORTOUTPUT_WREPORT_RESTYLE_CHECK_KEY", new Integer(KeyEvent.VK_R)},
	
	              		      {"IDS_EXPORTOUTPUT_WREPORT_RESTYLE_TITLE","Modifica stile oggetti"},		
	              		      {"IDS_EXPORTOUTPUT_WREPORT_SERVER_TITLE","Connessione server web"},
	              		      {"IDS_EXPORTOUTPUT_WREPORT_SERVERCONN_TITLE","Connessione server"},
	                    	{"IDK_EXPORTOUTPUT_WREPORT_URL_KEY", new Integer(KeyEvent.VK_P)},	
	                      {"IDS_EXPORTOUTPUT_WREPORT_SERVER_USE","Utilizza"},
	                      {"IDS_EXPORTOUTPUT_WREPORT_SERVER_LABEL","Etichetta"},
	                      {"IDS_EXPORTOUTPUT_WREPORT_SERVER_URL","URL"},
	   	                {"IDS_EXPORTOUTPUT_WREPORT_SERVER_UP","Su"},
	      	              {"IDK_EXPORTOUTPUT_WREPORT_SERVER_UP_KEY", new Integer(KeyEvent.VK_S)},
	   	                {"IDS_EXPORTOUTPUT_WREPORT_SERVER_DOWN","Gi\u00f9"},
	      	              {"IDK_EXPORTOUTPUT_WREPORT_SERVER_DOWN_KEY", new Integer(KeyEvent.VK_P)},
	   	                {"IDS_EXPORTOUTPUT_WREPORT_SERVER_VALIDATE","Convalida"},
	                      {"IDK_EXPORTOUTPUT_WREPORT_SERVER_VALIDATE_KEY", new Integer(KeyEvent.VK_I)},
	   	                {"IDS_EXPORTOUTPUT_WREPORT_SERVER_DELETE","Elimina"},
	                      {"IDK_EXPORTOUTPUT_WREPORT_SERVER_DELETE_KEY", new Integer(KeyEvent.VK_R)},
	      	              {"IDS_EXPORTOUTPUT_WREPORT_SERVER_SUB_TITLE","Aggiungi nuova connessione"},
	   	                {"IDS_EXPORTOUTPUT_WREPORT_SERVER_IGNORE","Ignora"},
	   	                {"IDS_EXPORTOUTPUT_WREPORT_SERVER_EDIT","Modifica"},		
	   	                {"IDS_EXPORTOUTPUT_WREPORT_SERVER_VALID_MSG","L'indirizzo \u00e8 valido."},
	   	                {"IDS_EXPORTOUTPUT_WREPORT_SERVER_INVALID_MSG1","Impossibile connettersi all'indirizzo."},
	   	                {"IDS_EXPORTOUTPUT_WREPORT_SERVER_INVALID_MSG2","Impossibile trovare i file report web SPSS sul server elencato."},
	
		                {"IDS_EXPORTOUTPUT_EPS_POINTS","punti"},
		                {"IDS_EXPORTOUTPUT_EPS_INCHES","pollici"},
		                {"IDS_EXPORTOUTPUT_EPS_CENTIMETERS","centimetri"},
	
		                {"ERR_EXPORTOUTPUT_NO_GRAPHIC_OBJECT_WARNING","Il tipo di documento selezionato \u00e8 \"Nessuno (solo grafica)\", ma non esiste alcun grafico tra gli oggetti scelti per l'esportazione.\n\nSelezionare un tipo di documento o oggetti da esportare differenti."},	
		                {"ERR_EXPORTOUTPUT_NO_OF_CHARS_EMPTY_ERROR_MSG","Immettere il numero di caratteri consentiti in una colonna."},
		                {"ERR_EXPORTOUTPUT_ROW_BORDER_EMPTY_ERROR_MSG","Immettere un carattere per il bordo di riga."},
		                {"ERR_EXPORTOUTPUT_COL_BORDER_EMPTY_ERROR_MSG","Immettere un carattere per il bordo di colonna."},
		                {"ERR_EXPORTOUTPUT_IMG_SIZE_EMPTY_ERROR_MSG","Immettere un valore per la dimensione delle immagini esportate.\n\nIl valore deve essere una percentuale della dimensione dell'immagine originale."},
		                {"ERR_EXPORTOUTPUT_IMG_SIZE_GREATER_ERROR_MSG","La dimensione massima dell'immagine \u00e8 il 200% della dimensione originale.\n\nImpostare il valore su 200?"},
		                {"ERR_EXPORTOUTPUT_INVALID_FILE_WARNING","Il nome file specificato non \u00e8 valido.\nSpecificare un nome file valido."},
		                {"ERR_EXPORTOUTPUT_MAX_COL_EXCEED_ERROR_MSG","Impossibile esportare in Excel pi\u00f9 di 255 colonne"},
		                {"ERR_EXPORTOUTPUT_GENERAL_FALURE","Si \u00e8 verificato un errore durante l'esportazione dell'output del visualizzatore. L'output potrebbe non essere esportato."},
		                {"ERR_EXPORTOUTPUT_VIEWER_EMPTY", "Il documento del Visualizzatore \u00e8 vuoto. Nessun elemento da esportare."},
	                    {"ERR_EXPORTOUTPUT_NO_VISIBLE_ITEMS", "\u00c8 stata richiesta l'esportazione di tutti gli elementi visibili, ma tutti gli elementi nel Visualizzatore sono nascosti."},
	                    {"ERR_EXPORTOUTPUT_PPT_NOT_INSTALLED", "Per eseguire l'esportazione in formato PPT (PowerPoint), \u00e8 necessario che PowerPoint sia installato."},
		
		                {"IDS_EXPORTOUTPUT_CHART_NOT_IN_EXCEL_MSG","I grafici non sono inclusi nell'esportazione Excel"},
		                {"IDS_EXPORTOUTPUT_DONT_SHOW_AGAIN_CHECK","Non mostrare pi\u00f9 questo messaggio"},
		                {"IDK_EXPORTOUTPUT_DONT_SHOW_AGAIN_CHECK_KEY", new Integer(KeyEvent.VK_A)},
		                {"IDS_ALERT_HIDE_MSG_CHECK","Nascondi questo messaggio per un mese"},
		                {"IDK_ALERT_HIDE_MSG_CHECK_KEY", new Integer(KeyEvent.VK_N)},	
		
								{"IDS_PAGE_ATTR_TITLE","Attributi pagina"},
	                      {"IDS_PRINT_TITLE","Stampa"},	
	                      {"IDS_PRINTER","Stampante:"},
	                      {"IDK_PRINTER_KEY", new Integer(KeyEvent.VK_S)},
	                      {"IDS_PRINT_RANGE","Intervallo di stampa"},
	                      {"IDS_PRINT_ALL","Tutto"},
	                      {"IDK_PRINT_ALL_KEY", new Integer(KeyEvent.VK_A)},
	                      
	                      {"IDS_PRINT_ALL_VISIBLE","Tutto l'output visibile"},
	                      {"IDK_PRINT_ALL_VISIBLE_KEY", new Integer(KeyEvent.VK_O)},
	          		      {"IDS_PRINT_SELECTION","Selezione"},
	          		      {"IDK_PRINT_SELECTION_KEY", new Integer(KeyEvent.VK_S)},
	          		      {"IDS_PRINT_SELECTED_OUTPUT","Output selezionato"},
	          		      {"IDK_PRINT_SELECTED_OUTPUT_KEY", new Integer(KeyEvent.VK_S)},
	          		      {"IDS_PRINT_NUM_COPY","Numero di copie:"},
	          		      {"IDK_PRINT_NUM_COPY_KEY", new Integer(KeyEvent.VK_N)},
	          		      {"IDS_PRINT_COLLATE","Fascicola"},
	          		      {"IDK_PRINT_COLLATE_KEY", new Integer(KeyEvent.VK_N)},
	          		      {"IDS_PRINT_SAVE_PAGESETUP_CHECK","Salva configurazione pagina come predefinita"},
	          		      {"IDK_PRINT_SAVE_PAGESETUP_CHECK_KEY", new Integer(KeyEvent.VK_A)},
	          		      
	          		      {"IDS_PRINT_OK","OK"},
	          		      {"IDS_PRINT_CANCEL","Annulla"},
	          		      
	          		      { "IDS_MODEL_PRINT_HONOR","Rispetta impostazione di stampa per ogni modello"},
	          		      { "IDS_MODEL_PRINT_HONOR_KEY", new Integer(KeyEvent.VK_R)},
	          		      { "IDS_PRINT_VIEWSMODELS","Viste di modelli"},
	          		      { "IDS_PRINT_SETTING_TITLE","Stampa vista"},
	          		      { "IDS_PRINT_SETTING","Impostazione stampa"},
	          		      { "IDS_PRINT_VISIBLE","Stampa solo vista visibile"},
	          		      { "IDS_PRINT_VISIBLE_KEY", new Integer(KeyEvent.VK_I)},
	          		      { "IDS_PRINT_ALL","Stampa tutte le viste"},
	          		      { "IDS_PRINT_ALL_KEY", new Integer(KeyEvent.VK_A)},
	          		      { "IDS_PRINT_NUM_VIEWS","Numero di viste: {0}"},
	
	          		      { "IDS_PRINT_NUM_ALERT","Questa opzione creer\u00e0 {0} diverse versioni dell''output quando si esegue la stampa o l''esportazione.\nStampare tutte le viste?"},
	
	          		      { "IDS_EXPORT_PDF_FOOTER_PAGE","Pagina"},
	
	                
	                      { "IDS_TOOLBAR_DEFAUT_DATA_EDITOR","Editor dei dati"},
	                      { "IDS_TOOLBAR_DEFAUT_VIEWER_STANDARD","Standard del Visualizzatore"},
	                      { "IDS_TOOLBAR_DEFAUT_VIEWER_OUTLINE","Schema del Visualizzatore"},
	                      { "IDS_TOOLBAR_DEFAUT_SYNTAX_EDITOR","Editor di sintassi"},
	                      { "IDS_TOOLBAR_DEFAUT_SYNTAX_TOOLS","Strumenti di sintassi"},
	
	          		    { "IDS_RENAME_BOOKMARK_TITLE","Ridenomina segnalibro"},                   
	                    { "IDS_RENAME_BOOKMARK_LABEL","Nome segnalibro:"},
	                    { "IDS_RENAME_BOOKMARK_LABEL_KEY", new Integer(KeyEvent.VK_B)},
	
						  { "IDS_DOC_VERSION_WARNING_IMAGE","warning.png"},
	                      { "IDS_EARLY_VERSION_WARNING","Questo documento del Visualizzatore \u00e8 stato creato con una versione precedente del software.  Se si utilizza la versione corrente per modificarlo, gli elementi modificati potrebbero non essere visualizzati correttamente nella versione precedente."},
	                      { "IDS_LATER_VERSION_WARNING","Questo documento del Visualizzatore \u00e8 stato creato in IBM SPSS Statistics versione {0} e alcuni oggetti potrebbero non essere visualizzabili nella versione in uso del software.\n\nSe si salva una copia di questo file utilizzando {1}, alcuni elementi potrebbero non essere visualizzati correttamente nelle versioni successive."},
	
	                      // this label is shared among common, bivariate, and cross tables dialog
	                      { "IDS_COMMON_BOOTSTRAPPING_TITLE","Bootstrap"},
	                      // bivariate button
	                      { "IDS_COMMON_BOOTSTRAPPING_BUTTON","Bootstrap..."},
	
	                      { "IDK_COMMON_BOOTSTRAPPING_BUTTON_KEY", new Integer(KeyEvent.VK_B)},
	                      // GLM button
	                      { "IDS_COMMON_BOOTSTRAPPING_GLM_BUTTON","Bootstrap..."},
	
	                      { "IDK_COMMON_BOOTSTRAPPING_GLM_BUTTON_KEY", new Integer(KeyEvent.VK_PERIOD)},
	                      // Cross table bootstrap button
	                      { "IDS_COMMON_BOOTSTRAPPING_BUTTON_CROSS_TABLE","Bootstrap..."},
	
	                      { "IDK_COMMON_BOOTSTRAPPING_BUTTON_CROSS_TABLE_KEY", new Integer(KeyEvent.VK_A)},
	                      // logistic regression Bootstrap button
	                      { "IDS_COMMON_BOOTSTRAPPING_BUTTON_LOGISTIC","Bootstrap..."},
	                      { "IDK_COMMON_BOOTSTRAPPING_BUTTON_LOGISTIC_KEY", new Integer(KeyEvent.VK_T)},
	
	                      // Table style button for the bivariate procedure
	                      { "IDS_TABLE_STYLE_BUTTON_BIVARIATE","Stile..."},
	                      { "IDK_TABLE_STYLE_BUTTON_BIVARIATE_KEY", new Integer(KeyEvent.VK_L)},
	
	                      // Table style button for the crosstables procedure
	                      { "IDS_TABLE_STYLE_BUTTON_CROSSTABS","Stile..."},
	                      { "IDK_TABLE_STYLE_BUTTON_CROSSTABS_KEY", new Integer(KeyEvent.VK_L)},
	
	                      // Table style button for the descriptives procedure
	                      { "IDS_TABLE_STYLE_BUTTON_DESCRIPTIVES","Stile..."},
	                      { "IDK_TABLE_STYLE_BUTTON_DESCRIPTIVES_KEY", new Integer(KeyEvent.VK_L)},
	
	                      // Table style button for the frequencies procedure
	                      { "IDS_TABLE_STYLE_BUTTON_FREQUENCIES","Stile..."},
	                      { "IDK_TABLE_STYLE_BUTTON_FREQUENCIES_KEY", new Integer(KeyEvent.VK_L)},
	
	                      { "IDS_TABLE_STYLE_BUTTON_BINARY_LOGISTIC_REGRESSION","Stile..."},
	                      { "IDK_TABLE_STYLE_BUTTON_BINARY_LOGISTIC_REGRESSION_KEY", new Integer(KeyEvent.VK_L)},
	
	                      // Table style button for the linear regression procedure
	                      { "IDS_TABLE_STYLE_BUTTON_LINEAR_REGRESSION","Stile..."},
	                      { "IDK_TABLE_STYLE_BUTTON_LINEAR_REGRESSION_KEY", new Integer(KeyEvent.VK_L)},
	
	                      // Table style button for the means
	                      { "IDS_TABLE_STYLE_BUTTON_MEANS","Stile..."},
	                      { "IDK_TABLE_STYLE_BUTTON_MEANS_KEY", new Integer(KeyEvent.VK_L)},
	
	                      // this label is shared among common, bivariate, and cross tables dialog
	                      { "IDS_COMMON_BOOTSTRAP_PERFORM_BOOTSTRAP","Esegui bootstrap"},
	                      { "IDK_COMMON_BOOTSTRAP_PERFORM_BOOTSTRAP_KEY", new Integer(KeyEvent.VK_I)},
	                      { "IDS_COMMON_BOOTSTRAP_NUM_SAMPLES_LABEL","Numero di campioni:"},
	                      { "IDK_COMMON_BOOTSTRAP_NUM_SAMPLES_LABEL_KEY", new Integer(KeyEvent.VK_N)},
	                      { "IDS_COMMON_BOOTSTRAP_SET_SEED_CHECK","Imposta seme per Mersenne Twister"},
	                      { "IDK_COMMON_BOOTSTRAP_SET_SEED_CHECK_KEY", new Integer(KeyEvent.VK_S)},
	                      { "IDS_COMMON_BOOTSTRAP_SEED_LABEL","Seme:"},
	                      { "IDK_COMMON_BOOTSTRAP_SEED_LABEL_KEY", new Integer(KeyEvent.VK_A)},
	                      // Confidence Interval Panel
	              		      { "IDS_COMMON_BOOTSTRAP_CONF_PANEL_TITLE","Intervalli di confidenza"},
	                      { "IDS_COMMON_BOOTSTRAP_CONF_LEVEL_LABEL","Livello (%):"},
	                      { "IDK_COMMON_BOOTSTRAP_CONF_LEVEL_LABEL_KEY", new Integer(KeyEvent.VK_T)},
	                      { "IDS_COMMON_BOOTSTRAP_PERCENTILE","Percentile"},
	                      { "IDK_COMMON_BOOTSTRAP_PERCENTILE_KEY", new Integer(KeyEvent.VK_N)},
	                      { "IDS_COMMON_BOOTSTRAP_BCA","BCa (Bias corrected accelerated)"},
	                      { "IDK_COMMON_BOOTSTRAP_BCA_KEY", new Integer(KeyEvent.VK_B)},
	                      // Sampling Panel
	              		      { "IDS_COMMON_BOOTSTRAP_SAMPLING_PANEL_TITLE","Campionamento"},
	                      { "IDS_COMMON_BOOTSTRAP_SIMPLE_METHOD","Semplice"},
	                      { "IDK_COMMON_BOOTSTRAP_SIMPLE_METHOD_KEY", new Integer(KeyEvent.VK_R)},
	                      { "IDS_COMMON_BOOTSTRAP_STRATIFIED_METHOD","Stratificato"},
	                      { "IDK_COMMON_BOOTSTRAP_STRATIFIED_METHOD_KEY", new Integer(KeyEvent.VK_T)},
	                      { "IDS_COMMON_BOOTSTRAP_VARIABLE_LABLE","Variabili:"},
	                      { "IDK_COMMON_BOOTSTRAP_VARIABLE_LABLE_KEY", new Integer(KeyEvent.VK_V)},
	                      { "IDS_COMMON_BOOTSTRAP_STRATA_VARIABLE_LABEL","Variabili strati:"},
	                      { "IDK_COMMON_BOOTSTRAP_STRATA_VARIABLE_LABEL_KEY", new Integer(KeyEvent.VK_R)},
	                      // Bootstrap main dialog error messages
	                      { "ERR_COMMON_BOOTSTRAP_NUM_SAMPLES","Immettere un intero positivo."},
	                      { "ERR_COMMON_BOOTSTRAP_RANDOM_SEED","Immettere un intero compreso tra 1 e 2000000000."},
	                      { "ERR_COMMON_BOOTSTRAP_CONF_LEVEL","Immettere un numero superiore o uguale a 50 e inferiore a 100."},
	                      { "ERR_COMMON_BOOTSTRAP_EMPTY_STRATA_LIST","\u00c8 necessario specificare almeno una variabile strati per poter eseguire il campionamento stratificato."},
	                      { "ERR_COMMON_BOOTSTRAP_EMPTY_STRATA_LIST_MESG2","\nFare clic su OK per aprire la finestra di dialogo secondaria Boostrap e specificare una variabile strati o selezionare il campionamento semplice."},
	                      { "ERR_COMMON_BOOTSTRAP_EMPTY_STRATA_LIST_MESG3","Per gli intervalli di confidenza %s sono necessari pi\u00f9 campioni."},
	
	                      // Measurement Level Dialog 
	                      { "ERR_INTERNAL_ERROR","Errore interno"},
	                      { "ERR_NO_XFORMS","La Preparazione interattiva dati non consiglia di eseguire trasformazioni"},
	                      { "IDS_MEASURELEVEL_TITLE","Livello di misurazione"},
	                      { "IDS_MEASURELEVEL_SCANDATA","Esegui scansione dati"},
	                      { "IDK_MEASURELEVEL_SCANDATA_KEY", new Integer(KeyEvent.VK_S)},
	                      { "IDS_MEASURELEVEL_ASSIGN","Assegna manualmente..."},
	                      { "IDK_MEASURELEVEL_ASSIGN_KEY", new Integer(KeyEvent.VK_A)},
	                      { "IDS_MEASURELEVEL_ALERT_MSG","Per questa procedura \u00e8 importante un livello di misurazione corretto. Il livello di misurazione \u00e8 sconosciuto per uno o pi\u00f9 campi nel dataset. Questi campi possono essere assegnati manualmente oppure automaticamente eseguendo la scansione dei dati."},
	                      { "IDS_STEM_PLAN_MODIFIED_SKIP_BUTTON","Ignora"},
	                      { "IDK_STEM_PLAN_MODIFIED_SKIP_BUTTON_KEY", new Integer(KeyEvent.VK_C)},	
	                      { "IDS_STEM_PLAN_MODIFIED_BROWSE_BUTTON","Sfoglia"},
	                      { "IDK_STEM_PLAN_MODIFIED_BROWSE_BUTTON_KEY", new Integer(KeyEvent.VK_B)},
	
	                      // Assign measure level dialog
	                      { "IDS_ASSIGN_MEASURELEVEL_TITLE","Imposta livello di misurazione per sconosciuto"}, 
	                      { "IDS_OVERALL_INFO","Questa finestra di dialogo visualizza solo i campi per i quali il livello di misurazione \u00e8 sconosciuto. Utilizzare la Vista Variabile nell'Editor dei dati per modificare il livello di misurazione per altri campi."},
	                      { "IDS_SOURCE_LABEL","Campi con livello di misurazione sconosciuto"},
	                      { "IDK_SOURCE_LABEL_KEY", new Integer(KeyEvent.VK_F)},
	                      { "IDS_TARGET_LABEL0","Nominale"},
	                      { "IDK_TARGET_LABEL0_KEY", new Integer(KeyEvent.VK_N)},
	                      { "IDS_TARGET_LABEL1","Ordinale"},
	                      { "IDK_TARGET_LABEL1_KEY", new Integer(KeyEvent.VK_O)},
	                      { "IDS_TARGET_LABEL2","Continuo"},
	                      { "IDK_TARGET_LABEL2_KEY", new Integer(KeyEvent.VK_N)},
	                      { "IDS_TARGET_EXPLAIN0","Utilizzati per le categorie non classificate, ad esempio regione o codice postale. Possono essere numerici o stringhe"},
	                      { "IDS_TARGET_EXPLAIN1","Utilizzati per le categorie classificate, ad esempio le valutazioni (1=scarso, 2=medio, 3=alto). Devono essere numerici."},
	                      { "IDS_TARGET_EXPLAIN2","Utilizzati quando i confronti delle distanze tra i valori sono appropriati, ad esempio l'et\u00e0 espressa in anni o il reddito espresso in dollari. Sono sempre numerici."},
	
	                      // Temporary transformations dialog
	                      { "IDS_TEMP_TRANSFORM_TITLE","Trasformazioni temporanee"}, 
	                      { "IDS_TEMP_TRANSFORM_INFO","Le trasformazioni temporanee sono attive e sono presenti campi con un livello di misurazione sconosciuto. Prima di continuare, \u00e8 necessario risolvere le trasformazioni temporanee."},
	
	                      // color chooser labels
	                      { "IDS_CELL_COLOR_DLG_TITLE","Colore cella"}, 
	                      { "IDS_BK_COLOR_LABEL","Colore di sfondo     "},
	                      { "IDK_BK_COLOR_LABEL_KEY", new Integer(KeyEvent.VK_C)},
	                      { "IDS_TEXT_COLOR_LABEL","Colore del testo"},
	                      { "IDK_TEXT_COLOR_LABEL_KEY", new Integer(KeyEvent.VK_T)},
	
	                      // Export Dialog, HTML options: HTML Style 
	                      {"IDS_EXPORTOUTPUT_DOC_COMMON_HTML_STYLE_RADIO","Esporta con impostazioni di stile e larghezze colonne fisse"},
	                      {"IDK_EXPORTOUTPUT_DOC_COMMON_HTML_STYLE_RADIO_KEY", new Integer(KeyEvent.VK_E)},
	                      {"IDS_EXPORTOUTPUT_DOC_COMMON_HTML_NOSTYLE_RADIO","Esporta senza impostazioni di stile"},
	                      {"IDK_EXPORTOUTPUT_DOC_COMMON_HTML_NOSTYLE_RADIO_KEY", new Integer(KeyEvent.VK_I)},
	
	                      {"IDS_EXPORTOUTPUT_DOC_COMMON_HTML_TABLES_AS_HTML","Tabelle come HTML"},
	
	                      // Breakpoint settings
	                      {"IDS_EXPORTOUTPUT_DOC_COMMON_PRESERVE_BREAKPOINT_CHECK","Conserva punti di interruzione"},
	                      {"IDK_EXPORTOUTPUT_DOC_COMMON_PRESERVE_BREAKPOINT_CHECK_KEY", new Integer(KeyEvent.VK_T)},
	
	                      // HTML export break points and groups
	                      {"IDS_EXPORTOUTPUT_DOC_COMMON_HTML_PRESERVE_BREAK_POINTS","Conserva punti di interruzione e gruppi"},
	
	                      // Warning for pivot tables with very long row labels
	                      { "IDS_LONG_TABLE_ROW_LABEL_WARNING","Le seguenti tabelle pivot contengono un'etichetta di riga molto lunga.  Non \u00e8 possibile riportare a capo il testo delle tabelle e sono state scalate per adattarle alla pagina. Si consiglia di modificare manualmente le tabelle per rendere le etichette di riga pi\u00f9 strette."},
	                      {"IDS_RECONNECT_ATTEMPT_CANCEL_TITLE", "Tentativo di riconnessione in corso"},
	                      {"IDS_RECONNECT_ATTEMPT_CLOSE", "Annulla riconnessione"},
	                      {"IDK_RECONNECT_ATTEMPT_CLOSE", new Integer(KeyEvent.VK_R)},
	                      {"IDS_RECONNECT_PROGRESS_TEXT", "%s rimanente"},
	                      {"IDS_RECONNECT_ATTEMPT_TEXT", "Connessione a SPSS Statistics Server interrotta.\n\nSPSS Statistics sta tentando di eseguire la riconnessione automaticamente.\nSe si annulla la riconnessione, si perder\u00e0 la sessione corrente."},
	                      {"IDS_STARTUP_DLG_SPSS_TITLE","IBM SPSS Statistics"},
	                      {"IDS_STARTUP_DLG_MODELER_TITLE","IBM SPSS Modeler"},
	                      {"IDS_STARTUP_DLG_SPSS_WELCOME_TEXT","Benvenuti in IBM SPSS Statistics!"},
	                      {"IDS_STARTUP_DLG_MODELER_WELCOME_TEXT","Benvenuti in IBM SPSS Modeler!"},
	                      {"IDS_STARTUP_DLG_CLICK_BUTTON_SIGN_IN_IBM_ID","Per avviare una prova, fare clic sul pulsante e accedere con l'ID IBM."},
	                      {"IDS_STARTUP_DLG_TRIAL_FIRST_TIME_NO_INTERNET","IBM SPSS Modeler non ha rilevato l'accesso a internet. Per abilitare la prova, verificare di disporre dell'accesso\n a internet e riavviare SPSS Modeler. Tenere presente che potrebbe essere necessario includere SPSS Modeler nella whitelist\ndel software firewall in modo che la prova possa essere autenticata. Consultare la documentazione del firewall per istruzioni su come\nincludere un'applicazione nella whitelist. In alternativa, consultare l'amministratore di sistema (e comunicare porta/URL)."},
	                      {"IDS_STARTUP_DLG_IN_TRIAL_NO_INTERNET","IBM SPSS Modeler non ha rilevato l'accesso a internet. Per continuare a utilizzare la prova, verificare di disporre dell'accesso\n a internet e riavviare SPSS Modeler. Tenere presente che potrebbe essere necessario includere SPSS Modeler nella whitelist\ndel software firewall in modo che la prova possa essere autenticata. Consultare la documentazione del firewall per istruzioni su come\nincludere un'applicazione nella whitelist. In alternativa, consultare l'amministratore di sistema (e comunicare porta/URL)."},
	                      {"IDS_STARTUP_DLG_IF_YOU_REGISTERED_FOR_TRIAL_TEXT","Per avviare una versione di prova, immettere l'indirizzo e-mail utilizzato per la registrazione."},
	                      {"IDS_STARTUP_DLG_IF_YOU_REGISTERED_FOR_TRIAL_NO_INTERNET_TEXT","Se vi siete registrati per una versione di prova, fate clic su Avvia prova."},
	                      {"IDS_STARTUP_DLG_IF_YOU_YOU_ALREADY_PURCHASED_SPSS_STATISTICS_TEXT","Se \u00e8 gi\u00e0 stato acquistato IBM SPSS Statistics, \n registrare la licenza."},
	                      {"IDS_STARTUP_DLG_IF_YOU_YOU_ALREADY_PURCHASED_SPSS_MODELER_TEXT","Se \u00e8 gi\u00e0 stato acquistato IBM SPSS Modeler, registrare la licenza."},
	                      {"IDS_STARTUP_DLG_IF_YOU_YOU_ALREADY_PURCHASED_SPSS_STATISTICS_LINUX_TEXT","Se \u00e8 gi\u00e0 stato acquistato IBM SPSS Statistics, \n chiudere IBM SPSS Statistics ed eseguire la procedura guidata Autorizzazione licenza."},
	                      {"IDS_STARTUP_DLG_IF_YOU_YOU_ALREADY_PURCHASED_SPSS_MODELER_LINUX_TEXT","Se \u00e8 gi\u00e0 stato acquistato IBM SPSS Modeler, \n chiudere IBM SPSS Modeler ed eseguire la procedura guidata Autorizzazione licenza."},
	                      {"IDS_STARTUP_DLG_PURCHASE_STATISTICS_SPSS_TEXT","Acquistare IBM SPSS Statistics."},
	                      {"IDS_STARTUP_DLG_PURCHASE_SPSS_MODELER_TEXT","Acquistare IBM SPSS Modeler."},
	                      {"IDS_STARTUP_DLG_LEARN_MORE_AND_PURCHASE","Ottenere maggiori informazioni e acquistare {0}."},
	                      {"IDS_STARTUP_DLG_CONNECT_TO_LEARN_MORE_AND_PURCHASE","Per acquistare IBM SPSS Modeler, contattare il rappresentante delle vendite \no riprovare quando si disporr\u00e0 dell'accesso a internet."},
	                      {"IDS_STARTUP_DLG_EMAIL_ADDRESS_LABEL","Indirizzo e-mail:"},
	                      {"IDK_STARTUP_DLG_EMAIL_ADDRESS_LABEL_KEY", new Integer(KeyEvent.VK_E)},
	                      {"IDS_STARTUP_DLG_INTERNET_CONNECTION_REQUIRED_LABEL","\u00c8 necessaria una connessione a internet per avviare una prova."},
	                      {"IDS_STARTUP_DLG_PLEASE_CONNECT_TO_INTERNET_SPSS_LABEL","Collegarsi a internet e riavviare IBM SPSS Statistics."},
	                      {"IDS_STARTUP_DLG_PLEASE_CONNECT_TO_INTERNET_MODELER_LABEL","Collegarsi a internet e riavviare IBM SPSS Modeler."},
	                      {"IDS_STARTUP_DLG_INVALID_EMAIL_ADDRESS","Indirizzo e-mail non valido"},
	                      {"IDS_STARTUP_DLG_UNABLE_TO_LAUNCH_LAW_WINDOWS","Non \u00e8 stato possibile avviare la procedura guidata Autorizzazione licenza.\nPer creare la licenza del prodotto, chiudere {0} e avviare la procedura guidata Autorizzazione licenza dal gruppo di programmi nel menu Start di Windows per {0}."},	
	                      {"IDS_STARTUP_DLG_UNABLE_TO_LAUNCH_LAW_MAC","Non \u00e8 stato possibile avviare la procedura guidata Autorizzazione licenza.\nPer creare la licenza del prodotto, chiudere {0} e avviare la procedura guidata Autorizzazione licenza dalla cartella dell''applicazione {0}."},
	                      {"IDS_STARTUP_DLG_BUY_NOW","Acquista ora"},
	                      {"IDK_STARTUP_DLG_BUY_NOW_KEY", new Integer(KeyEvent.VK_B)},
	                      {"IDS_STARTUP_DLG_LINKEDIN","Registra"},
	                      {"IDK_STARTUP_DLG_LINKEDIN_KEY", new Integer(KeyEvent.VK_T)},
	                      {"IDS_STARTUP_DLG_LINKEDIN_IMAGE","linkedin.png"},
	                      {"IDS_STARTUP_DLG_LICENSE_PRODUCT","Concedi in licenza il prodotto"},
	                      {"IDK_STARTUP_DLG_LICENSE_PRODUCT_KEY", new Integer(KeyEvent.VK_L)},
	                      {"IDS_STARTUP_DLG_LICENSE_PRODUCT_TOOLTIP","Fare clic qui per avviare il processo di concessione della licenza"},
	                      {"IDS_STARTUP_DLG_START_TRIAL","Avvia prova"},
	                      {"IDK_STARTUP_DLG_START_TRIAL_KEY", new Integer(KeyEvent.VK_G)},
	                      {"IDS_STARTUP_DLG_CONTINUE_TRIAL","Continua prova"},
	                      {"IDK_STARTUP_DLG_CONTINUE_TRIAL_KEY", new Integer(KeyEvent.VK_T)},
	                      {"IDS_STARTUP_DLG_CONTINUE_TRIAL_EXPIRED","Continua"},
	                      {"IDK_STARTUP_DLG_CONTINUE_TRIAL_EXPIRED_KEY", new Integer(KeyEvent.VK_T)},
	                      {"IDS_STARTUP_DLG_WIN","Windows"},
	                      {"IDS_STARTUP_DLG_MAC","Apple Macintosh"},
	                      {"IDS_STARTUP_DLG_LINUX","Linux"},
	                      {"IDS_STARTUP_DLG_AIX","AIX"},
	                      {"IDS_STARTUP_DLG_HPUX","HPUX"},
	                      {"IDS_STARTUP_DLG_SOLARIS","Solaris"},
	                      {"IDS_STARTUP_TRIAL_DLG_SPSS_TITLE","Versione di prova di IBM SPSS Statistics"},
	                      {"IDS_STARTUP_TRIAL_DLG_MODELER_TITLE","Versione di prova di IBM SPSS Modeler"},
	                      {"IDS_STARTUP_TRIAL_DLG_TRIAL_WILL_EXPIRE_TEXT","Sono disponibili ancora {1} giorni della versione di prova."},
	                      {"IDS_STARTUP_TRIAL_DLG_TRIAL_EXPIRED_TEXT","La prova di {0} \u00e8 scaduta."},
	                      {"IDS_STARTUP_TRIAL_DLG_TRIAL_EXPIRED_ONE_DAY_TEXT","La prova di {0} scadr\u00e0 tra 1 giorno."},
	                      {"IDS_STARTUP_TRIAL_DLG_TRIAL_WILL_STOP_FUNCTIONING_SOON_TEXT","{0} smetter\u00e0 di funzionare presto."},
	                      {"IDS_STARTUP_TRIAL_DLG_DO_NOT_SHOW_THIS_MESSAGE_AGAIN","Non mostrare pi\u00f9 questa finestra di dialogo"},
	                      {"IDS_STARTUP_TRIAL_DLG_GET_SUPPORT_BUTTON","Richiamare il supporto per la versione di prova."},
	                      {"IDS_STARTUP_TRIAL_DLG_GET_SUPPORT_BUTTON","Richiamare il supporto per la versione di prova."},
	                      {"IDS_STARTUP_TRIAL_DLG_VIEW_SPSS_TUTORIALS_BUTTON","Visualizzare le esercitazioni su IBM SPSS Statistics."},
	                      {"IDS_STARTUP_TRIAL_DLG_VIEW_MODELER_TUTORIALS_BUTTON","Visualizzare le esercitazioni su IBM SPSS Modeler."},
	                      {"IDS_STARTUP_TRIAL_DLG_VISIT_ANALYTICS_COMMUNITY_BUTTON","Visitare IBM SPSS Predictive Analytics Community per consigli, suggerimenti e FAQ."},
	                      {"IDS_STARTUP_TRIAL_DLG_LINUX_TO_LICENSE_SPSS_STATISTICS_LABEL","Per la concessione della licenza di SPSS Statistics, chiudere il client ed eseguire la procedura guidata Autorizzazione licenza."},
	                      {"IDS_STARTUP_TRIAL_DLG_LINUX_TO_LICENSE_SPSS_MODELER_LABEL","Per la concessione della licenza di SPSS Modeler, chiudere il client ed eseguire la procedura guidata Autorizzazione licenza."},
	                      {"IDS_SOURCE_MEASURE_ALL","Tutto"},
	                      {"IDK_SOURCE_MEASURE_ALL_KEY", new Integer(KeyEvent.VK_T)},
	                      {"IDS_SOURCE_SORT_LABEL","Ordina:"},
	                      {"IDS_SOURCE_SORT_COMBO_ARRY",new String[] {"Nessuno","Alfanumerico","Misurazione"}},
	                      {"IDS_SOURCE_MEASURE_READIO_NONE","Nessuno"},
	                      {"IDK_SOURCE_MEASURE_READIO_NONE_KEY", new Integer(KeyEvent.VK_P)},
	                      {"IDS_SOURCE_MEASURE_READIO_NAME","Alfanumerico"},
	                      {"IDK_SOURCE_MEASURE_READIO_NAME_KEY", new Integer(KeyEvent.VK_E)},
	                      {"IDS_SOURCE_MEASURE_READIO_MEASURE","Misurazione"},
	                      {"IDK_SOURCE_MEASURE_READIO_MEASURE_KEY", new Integer(KeyEvent.VK_R)},
	                      {"IDS_SOURCE_SORT_ASCENDING_IMAGE","ascending.png"},
	                      {"IDS_SOURCE_SORT_DESCENDING_IMAGE","descending.png"},
	                      {"IDS_SOURCE_SORT_SHOW_LABEL_IMAGE","showLabels.png"},
	                      {"IDS_SOURCE_SORT_ASCENDING_TOOLTIP","Utilizza ordine crescente"},
	                      {"IDS_SOURCE_SORT_DESCENDING_TOOLTIP","Utilizza ordine decrescente"},
	                      {"IDS_SOURCE_SORT_DISPLAY_NAME_TOOLTIP","Visualizza i nomi dei campi"},
	                      {"IDS_SOURCE_SORT_DISPLAY_LABEL_TOOLTIP","Visualizza le etichette dei campi"},
	                      {"IDS_SOURCE_MEASURE_SCALE_TOOLTIP","Seleziona tutti i campi continui"},
	                      {"IDS_SOURCE_MEASURE_NOMINAL_TOOLTIP","Seleziona tutti i campi nominali"},
	                      {"IDS_SOURCE_MEASURE_ORDINAL_TOOLTIP","Seleziona tutti i campi ordinali"},
	                      {"IDS_SOURCE_SELECT_NONE","Nessuno"},
	                      {"IDK_SOURCE_SELECT_NONE_KEY", new Integer(KeyEvent.VK_O)},
	                      {"IDS_SOURCE_SELECT_MULTI_FIELD_IMAGE","fieldChooser.png"},
	                      {"IDS_SOURCE_SELECT_DELETE_IMAGE","delete.png"},
	                      {"IDS_FORMAT_DATE_STRING1", "gg-mmm-aaaa"},
	                      {"IDS_FORMAT_DATE_STRING2", "gg-mmm-aa"},
	                      {"IDS_FORMAT_DATE_STRING3", "mm/gg/aaaa"},
	                      {"IDS_FORMAT_DATE_STRING4", "mm/gg/aa"},
	                      {"IDS_FORMAT_DATE_STRING5", "gg.mm.aaaa"},
	                      {"IDS_FORMAT_DATE_STRING6", "gg.mm.aa"},
	                      {"IDS_FORMAT_DATE_STRING7", "aaaa/mm/gg"},
	                      {"IDS_FORMAT_DATE_STRING8", "aa/mm/gg"},
	                      {"IDS_FORMAT_DATE_STRING9", "aaggg"},
	                      {"IDS_FORMAT_DATE_STRING10", "aaaaggg"},
	                      {"IDS_FORMAT_DATE_STRING11", "q Q aaaa"},
	                      {"IDS_FORMAT_DATE_STRING12", "q Q aa"},
	                      {"IDS_FORMAT_DATE_STRING13", "mmm aaaa"},
	                      {"IDS_FORMAT_DATE_STRING14", "mmm aa"},
	                      {"IDS_FORMAT_DATE_STRING15", "ss ST aaaa"},
	                      {"IDS_FORMAT_DATE_STRING16", "ss ST aa"},
	                      {"IDS_FORMAT_DATE_STRING17", "gg-mmm-aaaa hh:mm"},
	                      {"IDS_FORMAT_DATE_STRING18", "gg-mmm-aaaa hh:mm:ss"},
	                      {"IDS_FORMAT_DATE_STRING19", "gg-mmm-aaaa hh:mm:ss.ss"},
	                      {"IDS_FORMAT_DATE_STRING20", "hh:mm"},
	                      {"IDS_FORMAT_DATE_STRING21", "hh:mm:ss"},
	                      {"IDS_FORMAT_DATE_STRING22", "hh:mm:ss.ss"},
	                      {"IDS_FORMAT_DATE_STRING23", "ggg hh:mm"},
	                      {"IDS_FORMAT_DATE_STRING24", "ggg hh:mm:ss"},
	                      {"IDS_FORMAT_DATE_STRING25", "ggg hh:mm:ss.ss"},
	                      {"IDS_FORMAT_DATE_STRING26", "Luned\u00ec, marted\u00ec,..."},
	                      {"IDS_FORMAT_DATE_STRING27", "Lun, Mar, Mer,..."},
	                      {"IDS_FORMAT_DATE_STRING28", "Gennaio, febbraio,..."},
	                      {"IDS_FORMAT_DATE_STRING29", "Gen, Feb, Mar,..."},
	                      {"IDS_FORMAT_DATE_STRING30", "mm:ss"},
	                      {"IDS_FORMAT_DATE_STRING31", "mm:ss.ss"},
	                      {"IDS_FORMAT_DATE_STRING32", "aaaa-mm-gg hh:mm"},
	                      {"IDS_FORMAT_DATE_STRING33", "aaaa-mm-gg hh:mm:ss"},
	                      {"IDS_FORMAT_DATE_STRING34", "aaaa-mm-gg hh:mm:ss.ss"},
	                      {"eDEFAULT_ISO_DATETIME","aaaa-mm-gg hh:mm:ss"},
	                      {"eDEFAULT_ISO_DATE","aaaa-mm-gg"},
	                      {"eDEFAULT_ISO_TIME","hh:mm:ss"},
	                      {"IDS_TCM_GATING_DEFINE_DATES_BUTTON","Definisci date..."},
	                      {"IDK_TCM_GATING_DEFINE_DATES_BUTTON_KEY", new Integer(KeyEvent.VK_A)},
	                      {"IDS_HELP_MANUALLY_CHECK_UPDATE_NO_UPDATE_MSG","IBM SPSS Statistics Subscription \u00e8 completamente aggiornato."},
	                      {"IDS_HELP_MANUALLY_CHECK_UPDATE_NO_UPDATE_TITLE","Aggiorna"},
	                      {"FieldType.continuous.date_IMAGE","scaleDateField.png"},
	                      {"FieldType.continuous.time_IMAGE","scaleTimeField.png"},
	                      {"FieldType.continuous.timestamp_IMAGE","scaleTimestampField.png"},
	                      {"FieldType.ordinal.string_IMAGE","ordinalStringField.png"},
	                      {"FieldType.ordinal.date_IMAGE","ordinalDateField.png"},
	                      {"FieldType.ordinal.time_IMAGE","ordinalTimeField.png"},
	                      {"FieldType.ordinal.timestamp_IMAGE","ordinalTimestampField.png"},
	                      {"FieldType.nominal.string_IMAGE","nominalStringField.png"},
	                      {"FieldType.nominal.date_IMAGE","nominalDateField.png"},
	                      {"FieldType.nominal.time_IMAGE","nominalTimeField.png"},
	                      {"FieldType.nominal.timestamp_IMAGE","nominalTimestampField.png"},
	                      {"FieldType.discrete.string_IMAGE","discreteField.png"},
	                      {"FieldType.flag.string_IMAGE","flagStringField.png"},
	                      {"FieldType.flag.integer_IMAGE","measureFlag.png"},
	                      {"IDS_TERM_CONDITIONS_KEY","Termini e condizioni"}
	      
};

/**
 * Relative resource path for the image file names in the table above. It has no leading slash and
 * ends with a slash, so a file name can be appended directly, for example "images/" + "swap.png".
 */
private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/common/res/images/";


	/**
	 * Returns the folder that the *_IMAGE values are relative to. The same path is returned for
	 * every locale.
	 */
	public static String getImageFolder() {
		// The folder is a constant and does not come from the class or its package, so moving the
		// images or renaming the package means editing this literal as well. As a worked case,
		// IDS_PAIR_VARIABLE_SWAP_BUTTON_IMAGE maps to "swap.png", and joining the two gives
		// com/qualara/java_client/ui/dialogs/common/res/images/swap.png. That path is rooted at
		// the class path, so a ClassLoader resource lookup finds it. Class.getResource would
		// instead read a path without a leading slash as relative to this class's package and look
		// for the file under the package directories a second time.
		return IMAGES_DIR;
	}

	/**
	 * Base name without a locale suffix, so that a ResourceBundle lookup can resolve the
	 * locale-specific variant, such as this "_it" class.
	 */
	public static String getDefaultResourceBundleName() {
		// The name uses dots and has no locale suffix, which is the form ResourceBundle.getBundle
		// expects for a class-based bundle. For the locale it_IT, getBundle tries a
		// CommonDlgResBundle_it_IT class first, then this _it class, and the plain base class
		// becomes the parent that supplies missing keys. The literal is not derived from the
		// class, so renaming the package or the class means changing this string and IMAGES_DIR
		// together.
		return "com.qualara.java_client.ui.dialogs.common.res.CommonDlgResBundle";
	}

	/**
	 * ListResourceBundle calls this method on the first key lookup and loads each row into its own
	 * key map. Every row therefore needs exactly two elements, a String key first and a non-null
	 * value second. A null key or value makes that loading step throw a NullPointerException, and
	 * a key that is not a String fails its cast.
	 */
	@Override
	public Object[][] getContents() {
		// Hands out the static array itself, not a copy. Any caller that changes a row changes it
		// for every later lookup in this class.
		return contents;
	}

} // CommonDlgResBundle_it
