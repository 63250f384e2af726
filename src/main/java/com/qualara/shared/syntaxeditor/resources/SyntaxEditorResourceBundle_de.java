/*
 * Supplies German text for the syntax editor through the standard ListResourceBundle lookup, in
 * which ResourceBundle reads the key/value pairs from getContents and serves them by key. Most
 * values are display strings for settings dialogs, gutter menus, error messages and shortcut
 * descriptions. Entries whose keys end in _KEY hold Integer character codes instead of strings,
 * and image entries hold bare file names. Two static helpers expose the image folder path and the
 * dotted base name from which ResourceBundle derives this class's name by appending _de.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * German resource bundle.
 */
public class SyntaxEditorResourceBundle_de extends ListResourceBundle {
	/**
	 * Slash-separated and ending in a slash, so appending an image file name such as Bold.png
	 * directly yields com/qualara/shared/syntaxeditor/resources/images/Bold.png. Slashes rather
	 * than dots are the form that class-loader resource names use.
	 */
	private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";

	/**
	 * Static, so a caller can get the folder without loading or instantiating the bundle, and the
	 * returned value does not depend on anything in contents.
	 */
	public static String getImageFolder()	{
		return IMAGES_DIR;
	}
	
	/**
	 * Returns the base name of the default resource bundle.
	 * 
	 * @return base name of the default resource bundle.
	 */
	public static String  getDefaultResourceBundleName() {
		// ResourceBundle.getBundle with this base name and a German locale builds the candidate
		// class name by appending _de, which resolves to this class. If a class with the plain
		// base name exists, it becomes the parent bundle, so a key missing here is then looked up
		// there.
		return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";

	}

	/**
	 * Return <code>Object[][] contents</code>.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself, not a copy. ListResourceBundle reads it on the first
		// key lookup and builds its own map from the pairs. Each row must therefore hold a
		// non-null String key at index 0 and a non-null value at index 1, or loading the bundle
		// fails with an exception.
		return contents;
	}
   
	/**
	 * Each row pairs a key with its value. For keys ending in _KEY the value is the Integer code
	 * of a character: new Integer('Y') stores 89 and new Integer('C') stores 67, so a caller
	 * reading these must cast to Integer rather than String. Texts containing {0} and {1} keep the
	 * braces literally, because the bundle does no formatting and filling the placeholders is up
	 * to whoever reads the string. Numbers inside messages, such as 1 to 10 for the indent size or
	 * 50 errors, are text only, and nothing here enforces them.
	 */
	static Object[][] contents = {
		{"IDS_DOWN_ARROW_IMAGE", "smallDown.gif"},
		{"IDS_BOLD_IMAGE", "Bold.png"},
		{"IDS_ITALIC_IMAGE", "Italic.png"},
		{"IDS_UNDERLINE_IMAGE", "Underline.png"},
		{"IDS_FONT_BOLD", "Fett"},
		{"IDS_FONT_ITALIC", "Kursiv"},
		{"IDS_FONT_UNDERLINE", "Unterstrichen"},
		{"IDS_SYNTAX_COLOR_CODING_TITLE", "Syntaxfarbcodierung"},
		{"IDS_DISPLAY_SYNTAX_COLOR_CODING", "Syntaxfarbcodierung anzeigen"},
		{"IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", new Integer('Y')},
		{"IDS_SYNTAX_COLOR_COMMANDS_TITLE", "Befehle"},
		{"IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", new Integer('C')},
		{"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "Unterbefehle"},
		{"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", new Integer('S')},
		{"IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "Schlüsselwörter"},
		{"IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", new Integer('K')},
		{"IDS_SYNTAX_COLOR_VALUES_TITLE", "Werte"},
		{"IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", new Integer('V')},
		{"IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Kommentare"},
		{"IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", new Integer('O')},
		{"IDS_SYNTAX_COLOR_QUOTES_TITLE", "Anführungszeichen"},
		{"IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", new Integer('Q')},
		
		{"IDS_ERROR_COLOR_CODING_TITLE", "Fehlerfarbcodierung"},
		{"IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Vergleichsfarbcodierung anzeigen"},
		{"IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", new Integer('D')},
		{"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Befehle"},
		{"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", new Integer('M')},
		{"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "Innerhalb der Befehle"},	
		{"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", new Integer('W')},
		
		{"IDS_AUTO_COMPLETE_SETTINGS_TITLE",	"Einstellungen automatisch vervollständigen"},
		{"IDS_AUTO_DISPLAY_CONTROL", "Steuerung für die automatische Vervollständigung automatisch anzeigen"},
		{"IDS_AUTO_DISPLAY_CONTROL_KEY", new Integer('T')},
		{"IDS_INDENT_SIZE", "Einrückungsgröße (Leerzeichen):"},
		{"IDS_INDENT_SIZE_KEY", new Integer('I')},	
		{"IDS_INDENT_SIZE_MIN_MAX_WARNING", "Einrückungsgröße muss zwischen 1 und 10 liegen"},
		{"IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "Einrückungsgröße muss eine ganze Zahl (zwischen 1 und 10) sein"},
			
		// panels  	
		{"IDS_GUTTER_TITLE", "Info"},
		{"IDS_DISPLAY_LINE_NUMS", "Zeilennummerierung anzeigen"},
		{"IDS_DISPLAY_LINE_NUMS_KEY", new Integer('U')},
		{"IDS_DISPLAY_COMMAND_SPANS", "Befehlsspannen anzeigen"},
		{"IDS_DISPLAY_COMMAND_SPANS_KEY", new Integer('P')},
		{"IDS_PANELS_TITLE", "Fenster"},
		{"IDS_DISPLAY_NAVIGATION_PANE", "Navigationsbereich anzeigen"},
		{"IDS_DISPLAY_NAVIGATION_PANE_KEY", new Integer('N')},
		{"IDS_AUTO_DISLAY_ERRORPANE", "Bei Fehlern automatisch Fehlerverfolgungsbereich öffnen"},
		{"IDS_AUTO_DISLAY_ERRORPANE_KEY", new Integer('E')},
		{"IDS_OPTIMIZE_RTOL", "Für Rechts-nach-links-Sprachen optimieren"},
		{"IDS_OPTIMIZE_RTOL_KEY", new Integer('R')},
		
		{"IDS_PASTE_AT_LABEL",	"Syntax aus Dialogfeldern einfügen"},
		{"IDS_PASTE_AT_LABEL_KEY",	new Integer('X')},
		{"IDS_PASTE_AFTER_LAST_COMMAND", "Nach dem letzten Befehl"},
		{"IDS_PASTE_AT_CURSOR", "An Cursorposition bzw. Auswahl"},
		
		{"IDS_ERRORPANE_LINE", "Linie"},
		{"IDS_ERRORPANE_COMMAND", "Befehl"},
		{"IDS_ERRORPANE_INFO", "Informationen"},
		{"IDS_ERRORPANE_EXCEED_WARN", "Mehr als 50 Fehler in der Syntaxdatei gefunden"},
		
		{"IDS_GUTTER_LINENUMS_MENU", "Zeilennummern"},
		{"IDS_GUTTER_COMMANDSPANS_MENU", "Befehlsspannen"},
		{"IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "Haltepunkt wechseln"},
		{"IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "Alle Haltepunkte löschen"},
		{"IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "Lesezeichen wechseln"},
		{"IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "Alle Lesezeichen löschen"},
		{"IDS_GUTTER_RENAME_BOOKMARK_MENU", "Lesezeichen umbenennen"},
		{"IDS_HIDE_NAV_PANE", "Navigationsbereich ausblenden"},
		
		{"IDS_SELECT_COMMAND", "Befehl wählen"},
		{"IDS_MAX_BOOKMARKS", "In einer Syntaxdatei können sich maximal neun (9) Lesezeichen befinden."},
		
		{"IDS_UNKNOWD_COMMAND", "Unbekannter Befehl"},
		{"IDS_EQUAL_REQUIRED", "Gleichheitszeichen fehlt"},
		{"IDS_NOEQUAL_REQUIRED", "Unzulässiges Gleichheitszeichen"},
		{"IDS_MISSING_CLOSING_BRAKET", "Fehlende schließende eckige Klammer"},
		{"IDS_MISSING_CLOSING_PERIOD", "Einem Syntaxblock fehlt ein abschließender Punkt."},
		{"IDS_COMMAND_REQUIRES_ENDCOMMAND", "Der Befehl {0} erfordert das Schlüsselwort {1}."},
		{"IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "Der Befehl {0} erfordert ein entsprechendes {1}."},
		{"IDS_COMMAND_REQUIRES_ENDCOMMAND", "Der Befehl {0} erfordert ein entsprechendes {1}."},
		{"IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "Der Befehl {0} erfordert seinen entsprechenden Startbefehl."},
		{"IDS_LINE_TOO_LONG", "Schränken Sie bei Syntax, die mit allen Ausführungsmodi kompatibel ist,"
				+ "die Zeilenlänge auf 251 Byte ein."},
		{"IDS_MISSING_END_QUOTE", "Fehlendes schließendes Anführungszeichen"},
		{"IDS_MISSING_END_BRAKET", "Fehlende schließende eckige Klammer"},
		{"IDS_MISSING_OPENING_BRAKET", "Fehlende öffnende eckige Klammer"},
		{"IDS_MISSING_END_BRAKET", "Fehlende schließende eckige Klammer"},
		{"IDS_COMMAND_UNSUPPORTED", "Für den Befehl {0} wurde keine Lizenz gefunden."},
	
		// strings for gutter context menu
		{"IDS_GUTTER_LINE_NUMS", "Zeilennummern"},
		{"IDS_GUTTER_BREAKPOINT", "Haltepunkt"},
		{"IDS_GUTTER_BREAKPOINTCOLUMN", "Haltepunktspalte"},
		{"IDS_GUTTER_BOOKMARK", "Lesezeichen"},
		{"IDS_GUTTER_BOOKMARKCOLUMN", "Lesezeichenspalte"},
		{"IDS_GUTTER_ARROW_COL", "Caret-Pfeil-Spalte"},
		{"IDS_GUTTER_COMMAND_SPANS", "Befehlsspannen"},
		
		/*
		 * keyboard shortcut
		 */
		{"IDS_SYNTAX_KEYSTROKE_NEW_LABEL", "Neue Verknüpfungen"},
		{"IDS_SYNTAX_KEYSTROKE_NEW_LABEL_KEY", new Integer('N')},
		{"IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL", "Vorhandene Verknüpfungen:"},
		{"IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL_KEY", new Integer('E')},
		{"IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "Tastenkombination"},
		{"IDS_SYNTAX_ACTION_COLUMN_NAME", "Aktion"},
	
		{"IDS_SYNTAX_SHORTCUT_JOIN_LINES", "Zeilen verbinden (Zeilenumbrüche entfernen und einzelne Zeile erstellen)"},
		{"IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "Aktuelle Zeile oder Auswahl duplizieren"}, 
		{"IDS_SYNTAX_SHORTCUT_DELETE_LINES", "Aktuelle Zeile oder ausgewählte Zeilen löschen"}, 
		{"IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "Leere Zeilen in Auswahl entfernen"}, 
		{"IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "Spaltenbearbeitungsmodus für ausgewählte Zeilen aktivieren"}, 
		{"IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "Spaltenbearbeitungsmodus inaktivieren"}, 
		{"IDS_SYNTAX_SHORTCUT_MOVE_UP", "Ausgewählten Text nach oben verschieben"}, 
		{"IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "Ausgewählten Text nach unten verschieben"}, 
		{"IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "Führende Leerzeichen trimmen"}, 
		{"IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "Nachfolgende Leerzeichen trimmen"}, 
		{"IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "Führende und nachfolgende Leerzeichen trimmen"}, 
		{"IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "Auswahl ausführen"}, 
		{"IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "Ausgewählten Text automatisch einrücken"}, 
		{"IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "Ausgewählten Text einrücken"},
		{"IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "Ausgewählten Text ausrücken"},
		{"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "Zu nächstem Fehler wechseln"},
		{"IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "Automatisch vervollständigte Liste öffnen"},
		{"IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "Lesezeichendirektaufrufnummer hinzufügen"},
		{"IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "Zu Lesezeichendirektaufrufnummer wechseln"},
		{"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "Zu nächstem Lesezeichen wechseln"},
		{"IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "Zu vorherigem Lesezeichen wechseln"},
		{"IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "Gehe zum Anfang des Inhaltsbereichs"},
		{"IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "Überschreibmodus ein-/ausschalten"},			
		{"IDS_SYNTAX_SHORTCUT_COPY", "In Zwischenablage kopieren"},
		{"IDS_SYNTAX_SHORTCUT_CUT", "Für Zwischenablage ausschneiden"},
		{"IDS_SYNTAX_SHORTCUT_PASTE", "Aus Zwischenablage einfügen"},	
		
	};
}
