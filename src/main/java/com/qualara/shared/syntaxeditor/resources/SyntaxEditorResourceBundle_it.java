package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * Italian Resource strings for the SyntaxEditor and its components.
 */
public class SyntaxEditorResourceBundle_it extends ListResourceBundle
{
    static Object[][] contents = {
        { "IDS_DOWN_ARROW_IMAGE", "smallDown.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_BOLD_IMAGE", "Bold.png" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_ITALIC_IMAGE", "Italic.png" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_UNDERLINE_IMAGE", "Underline.png" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_FONT_BOLD", "Grassetto" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_FONT_ITALIC", "Corsivo" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_FONT_UNDERLINE", "Sottolineato" }, //$NON-NLS-1$ //$NON-NLS-2$
		
        // ---------------Syntax Color Coding keys----------------------//
		{ "IDS_SYNTAX_COLOR_CODING_TITLE", "Codifica del colore della sintassi" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DISPLAY_SYNTAX_COLOR_CODING", "Visualizza codifica del colore della sintassi" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", Integer.valueOf( 'S') }, //$NON-NLS-1$
		{ "IDS_SYNTAX_COLOR_COMMANDS_TITLE", "Comandi" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", Integer.valueOf( 'C') }, //$NON-NLS-1$
		{ "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "Sottocomandi" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", Integer.valueOf( 'S') }, //$NON-NLS-1$
		{ "IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "Parole chiave" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", Integer.valueOf( 'P') }, //$NON-NLS-1$
		{ "IDS_SYNTAX_COLOR_VALUES_TITLE", "Valori" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", Integer.valueOf( 'V') }, //$NON-NLS-1$
		{ "IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Commenti" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", Integer.valueOf( 'O') }, //$NON-NLS-1$
		{ "IDS_SYNTAX_COLOR_QUOTES_TITLE", "Virgolette" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", Integer.valueOf( 'G') }, //$NON-NLS-1$
		{ "IDS_ERROR_COLOR_CODING_TITLE", "Codifica del colore dell'errore" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Visualizza codifica colore di convalida" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", Integer.valueOf( 'D') }, //$NON-NLS-1$
		{ "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Comandi" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", Integer.valueOf( 'M') }, //$NON-NLS-1$
		{ "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "All'interno dei comandi" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", Integer.valueOf( 'L') }, //$NON-NLS-1$
		
        // ---------------Auto Complete keys----------------------//
		{ "IDS_AUTO_COMPLETE_SETTINGS_TITLE", "Impostazioni autocompletamento" }, //$NON-NLS-1$ //$NON-NLS-2$ 
		{ "IDS_AUTO_DISPLAY_CONTROL", "Visualizza automaticamente il controllo di autocompletamento" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_AUTO_DISPLAY_CONTROL_KEY", Integer.valueOf( 'T') }, //$NON-NLS-1$
		
        // ---------------Indent Size keys----------------------//
		{ "IDS_INDENT_SIZE", "Dimensione rientro (spazi):" }, //$NON-NLS-1$ //$NON-NLS-2$ 
		{ "IDS_INDENT_SIZE_KEY", Integer.valueOf( 'I') }, //$NON-NLS-1$
		{ "IDS_INDENT_SIZE_MIN_MAX_WARNING", "La dimensione del rientro deve essere compresa tra 1 e 10"}, //$NON-NLS-1$ //$NON-NLS-2$  		
		{ "IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "La dimensione del rientro deve essere un intero (compreso tra 1 e 10)"}, //$NON-NLS-1$ //$NON-NLS-2$  
		
        // ---------------Gutter keys----------------------//    		
		{ "IDS_GUTTER_TITLE", "Margine di rilegatura" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DISPLAY_LINE_NUMS", "Visualizza numerazione riga" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DISPLAY_LINE_NUMS_KEY", Integer.valueOf( 'U') }, //$NON-NLS-1$
		{ "IDS_DISPLAY_COMMAND_SPANS", "Visualizza estensioni comandi" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_DISPLAY_COMMAND_SPANS_KEY", Integer.valueOf( 'S') }, //$NON-NLS-1$
		
        // ---------------Panels keys----------------------//    
        { "IDS_PANELS_TITLE", "Riquadri" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_DISPLAY_NAVIGATION_PANE", "Visualizza il riquadro di navigazione" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_DISPLAY_NAVIGATION_PANE_KEY", Integer.valueOf( 'N') }, //$NON-NLS-1$
        { "IDS_AUTO_DISLAY_ERRORPANE", "Apri automaticamente il riquadro di traccia degli errori quando vengono rilevati degli errori" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_AUTO_DISLAY_ERRORPANE_KEY", Integer.valueOf( 'E') }, //$NON-NLS-1$
		
        // Right-To-Left deployment options
		{ "IDS_OPTIMIZE_RTOL", "Ottimizza per lingue da destra a sinistra" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_OPTIMIZE_RTOL_KEY", Integer.valueOf( 'R') }, //$NON-NLS-1$
        
        // 'Paste at' options
        { "IDS_PASTE_AT_LABEL", "Incolla sintassi da finestre di dialogo" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_PASTE_AT_LABEL_KEY", Integer.valueOf( 'S') }, //$NON-NLS-1$
        { "IDS_PASTE_AFTER_LAST_COMMAND", "Dopo l'ultimo comando" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_PASTE_AT_CURSOR", "Al cursore o selezione" }, //$NON-NLS-1$ //$NON-NLS-2$
        
        // ---------------Error Pane keys----------------------//    
        { "IDS_ERRORPANE_LINE", "Linea" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_ERRORPANE_COMMAND", "Comando" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_ERRORPANE_INFO", "Informazioni" }, //$NON-NLS-1$ //$NON-NLS-2$
        
        { "IDS_ERRORPANE_EXCEED_WARN", "Sono stati trovati pi\u00f9 di 50 errori nel file di sintassi" }, //$NON-NLS-1$ //$NON-NLS-2$
        
        // ---------------Gutter menu keys----------------------//    
        { "IDS_GUTTER_LINENUMS_MENU", "Numeri di riga" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_GUTTER_COMMANDSPANS_MENU", "Estensioni comandi" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "Attiva/disattiva punto di interruzione" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "Cancella tutti i punti di interruzione" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "Attiva/Disattiva segnalibro" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "Cancella tutti i segnalibri" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_GUTTER_RENAME_BOOKMARK_MENU", "Ridenomina segnalibro" }, //$NON-NLS-1$ //$NON-NLS-2$
        
        { "IDS_HIDE_NAV_PANE", "Nascondi riquadro di navigazione" }, //$NON-NLS-1$ //$NON-NLS-2$
        
        { "IDS_SELECT_COMMAND", "Seleziona comando" }, //$NON-NLS-1$ //$NON-NLS-2$
        
        { "IDS_MAX_BOOKMARKS", "Un file di sintassi pu\u00f2 avere un massimo di nove (9) segnalibri." },         //$NON-NLS-1$ //$NON-NLS-2$ 
        
        // ---------------Validation-----------------------//    
        { "IDS_UNKNOWD_COMMAND", "Comando sconosciuto" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_EQUAL_REQUIRED", "Segno di uguale mancante" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_NOEQUAL_REQUIRED", "Segno di uguale non valido" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_MISSING_CLOSING_BRAKET", "Parentesi di chiusura mancante" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_MISSING_CLOSING_PERIOD", "Nel blocco di sintassi manca un punto di chiusura" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_COMMAND_REQUIRES_ENDCOMMAND", "Il comando {0} richiede la parola chiave {1}" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "Il comando {0} richiede un corrispondente {1}" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_COMMAND_REQUIRES_ENDCOMMAND", "Il comando {0} richiede un corrispondente {1}" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "Il comando {0} richiede il proprio comando di inizio corrispondente" }, //$NON-NLS-1$ //$NON-NLS-2$
        
        { "IDS_LINE_TOO_LONG", "Per una sintassi compatibile con tutte le modalit\u00e0 di esecuzione, limitare la lunghezza della riga a 251 byte." }, //$NON-NLS-1$ //$NON-NLS-2$
        
        { "IDS_MISSING_END_QUOTE", "Virgolette di chiusura mancanti" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_MISSING_END_BRAKET", "Parentesi di chiusura mancante" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_MISSING_OPENING_BRAKET", "Parentesi di apertura mancante" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_MISSING_END_BRAKET", "Parentesi di chiusura mancante" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_COMMAND_UNSUPPORTED", "Nessuna licenza trovata per il comando {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
        
        // ---------------Gutter ToolTips----------------------//    
        { "IDS_GUTTER_LINE_NUMS", "Numeri di riga" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_GUTTER_BREAKPOINT", "Punto di interruzione" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_GUTTER_BREAKPOINTCOLUMN", "Colonna punto di interruzione" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_GUTTER_BOOKMARK", "Segnalibro" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_GUTTER_BOOKMARKCOLUMN", "Colonna segnalibro" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_GUTTER_ARROW_COL", "Colonna freccia accento circonflesso" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_GUTTER_COMMAND_SPANS", "Estensioni comandi" }, //$NON-NLS-1$ //$NON-NLS-2$
       
        // ---------------Keystrokes------------------------//    
        { "IDS_SYNTAX_KEYSTROKE_NEW_LABEL", "Nuovi collegamenti:" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_KEYSTROKE_NEW_LABEL_KEY", Integer.valueOf('I') }, //$NON-NLS-1$
        { "IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL", "Collegamenti esistenti:" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL_KEY", Integer.valueOf('W') }, //$NON-NLS-1$
        { "IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "Battute" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_ACTION_COLUMN_NAME", "Azione" }, //$NON-NLS-1$ //$NON-NLS-2$
        
        { "IDS_SYNTAX_SHORTCUT_JOIN_LINES", "Unisci righe (rimuovi interruzioni e crea riga singola)" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "Duplica riga o selezione corrente" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_DELETE_LINES", "Elimina riga corrente o righe selezionate" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "Rimuovi righe vuote nella selezione" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "Attiva la modalit\u00e0 di modifica colonna sulle righe selezionate" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "Disattiva la modalit\u00e0 di modifica colonna" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_MOVE_UP", "Sposta su il testo selezionato" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "Sposta gi\u00f9 il testo selezionato" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "Elimina spazi iniziali" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "Elimina spazi finali" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "Elimina spazi iniziali e finali" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "Esegui selezione" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "Rientro automatico del testo selezionato" }, //$NON-NLS-1$ //$NON-NLS-2$  
        { "IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "Rientro del testo selezionato" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "Rientro negativo del testo selezionato" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "Vai all'errore successivo" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "Apri elenco di completamento automatico" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "Aggiungi numero collegamento segnalibro" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "Vai al numero collegamento segnalibro" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "Vai al segnalibro successivo" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "Vai al segnalibro precedente" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "Vai alla parte superiore del pannello dei contenuti" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "Attiva/disattiva modalit\u00e0 sovrascrittura" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_COPY", "Copia negli appunti"}, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_CUT", "Taglia negli appunti" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_SYNTAX_SHORTCUT_PASTE", "Incolla dagli appunti" } //$NON-NLS-1$ //$NON-NLS-2$
	};
    
    /**
     * Returns the classpath-style folder that the image names in contents, such as "Bold.png", are
     * resolved against. Callers join the two, so the folder keeps its trailing slash and the names
     * carry none at the front.
     */
    public static String getImageFolder()
    {
        // IMAGES_DIR is declared after this method but is a compile-time constant, so it is
        // already set before any call reaches here.
        return IMAGES_DIR;
    }
    
    /**
     * Gives the base name with no locale suffix, so ResourceBundle lookup can fall back from this
     * Italian bundle to the default one for keys missing here. The string has to match the package
     * and class name of that default bundle exactly, or the lookup throws
     * MissingResourceException.
     */
    public static String getDefaultResourceBundleName()
    {
        return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";   //$NON-NLS-1$
    }
    
    /**
     * Relative path with no leading slash and a trailing slash; the image names are appended to it
     * directly.
     */
    private static final String IMAGES_DIR	= "com/qualara/shared/syntaxeditor/resources/images/"; //$NON-NLS-1$
    
	/**
	 * Get resource contents.
	 * 
	 * @return The resource contents.
	 */
	@Override
	public Object[][] getContents() {
		// Hands out the shared static array itself, not a copy. ListResourceBundle reads it once
		// when it first builds its lookup table, so later changes to the array are not seen
		// through this bundle, but other code holding the array would see them.
		return contents;
	}
}
