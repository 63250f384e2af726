/*
 * Supplies the Polish strings for the syntax editor, covering setting labels, gutter and menu
 * items, validation messages and shortcut descriptions, along with image file names and
 * whole-number values. The static contents table reaches ListResourceBundle through getContents,
 * and lookups then go through the inherited getObject and getString. Two static helpers return a
 * slash-separated image folder path and the dot-separated base bundle name. Neither helper reads
 * the table, so the class holds no state beyond that one array.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * The class name is the base name from getDefaultResourceBundleName plus "_pl", so
 * ResourceBundle.getBundle with that base and a Polish locale picks this class. A key it lacks is
 * then looked up in the parent bundle.
 */
public class SyntaxEditorResourceBundle_pl extends ListResourceBundle {

    /**
     * Each row is a two-element {key, value} pair. Values are Strings, except the rows whose keys
     * end in _KEY, which hold Integer objects boxed from int literals. getString casts to String
     * and throws ClassCastException on those rows, so read them with getObject and cast to
     * Integer. The table is loaded into a map on first lookup, so a key listed twice resolves to
     * its last row. Texts holding {0} or {1}, such as IDS_COMMAND_UNSUPPORTED, carry those markers
     * as plain characters, and any substitution is left to whoever reads them.
     */
    static Object [][] contents = {
        {"IDS_DOWN_ARROW_IMAGE", "smallDown.gif"},
        {"IDS_BOLD_IMAGE", "Bold.png"},
        {"IDS_ITALIC_IMAGE", "Italic.png"},
        {"IDS_UNDERLINE_IMAGE", "Underline.png"},
        {"IDS_FONT_BOLD", "Pogrubienie"},
        {"IDS_FONT_ITALIC", "Kursywa"},
        {"IDS_FONT_UNDERLINE", "Podkreślenie"},
        {"IDS_SYNTAX_COLOR_CODING_TITLE", "Kolorowanie składni"},
        {"IDS_DISPLAY_SYNTAX_COLOR_CODING", "Wyświetl kolorowanie składni"},
        {"IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", 89},
        {"IDS_SYNTAX_COLOR_COMMANDS_TITLE", "Komendy"},
        {"IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", 90},
        {"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "Opcje komend"},
        {"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", 72},
        {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "Słowa kluczowe"},
        {"IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", 75},
        {"IDS_SYNTAX_COLOR_VALUES_TITLE", "Wartości"},
        {"IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", 73},
        {"IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Komentarze"},
        {"IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", 79},
        {"IDS_SYNTAX_COLOR_QUOTES_TITLE", "Cudzysłów"},
        {"IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", 67},
        {"IDS_ERROR_COLOR_CODING_TITLE", "Kolorowanie błędów w kodzie"},
        {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Wyświetl oznaczanie walidacji kolorami"},
        {"IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", 71},
        {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Komendy"},
        {"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", 89},
        {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "W obrębie komend"},
        {"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", 87},
        {"IDS_AUTO_COMPLETE_SETTINGS_TITLE", "Ustawienia autouzupełniania"},
        {"IDS_AUTO_DISPLAY_CONTROL", "Automatycznie wyświetlaj podpowiedź autouzupełniania"},
        {"IDS_AUTO_DISPLAY_CONTROL_KEY", 80},
        {"IDS_INDENT_SIZE", "Rozmiar akapitu (spacje):"},
        {"IDS_INDENT_SIZE_KEY", 73},
        {"IDS_INDENT_SIZE_MIN_MAX_WARNING", "Wielkość wcięcia musi być liczbą całkowitą 1 a 10"},
        {"IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "Wielkość wcięcia musi być liczbą całkowitą (pomiędzy 1 a 10)"},
        {"IDS_GUTTER_TITLE", "Ułatwienia identyfikacji komend"},    
        {"IDS_DISPLAY_LINE_NUMS", "Wyświetl numerowanie wierszy"},
        {"IDS_DISPLAY_LINE_NUMS_KEY", 85},
        {"IDS_DISPLAY_COMMAND_SPANS", "Wyświetl zasięg komend"},
        {"IDS_DISPLAY_COMMAND_SPANS_KEY", 68},
        {"IDS_PANELS_TITLE", "Panele"},
        {"IDS_DISPLAY_NAVIGATION_PANE", "Wyświetl panel nawigacyjny"},
        {"IDS_DISPLAY_NAVIGATION_PANE_KEY", 78},
        {"IDS_AUTO_DISLAY_ERRORPANE", "Otwórz panel śledzenia błędów po ich wystąpieniu"},
        {"IDS_AUTO_DISLAY_ERRORPANE_KEY", 71},
        {"IDS_OPTIMIZE_RTOL", "Optymalizuj dla języków od prawej do lewej"},
        {"IDS_OPTIMIZE_RTOL_KEY", 69},
        {"IDS_PASTE_AT_LABEL", "Wklejaj komendy z okien dialogowych"},
        {"IDS_PASTE_AT_LABEL_KEY", 74},
        {"IDS_PASTE_AFTER_LAST_COMMAND", "Po ostatniej komendzie"},
        {"IDS_PASTE_AT_CURSOR", "W miejscu kursora lub zaznaczenia"},
        {"IDS_ERRORPANE_LINE", "Wiersz"},
        {"IDS_ERRORPANE_COMMAND", "Komenda"},
        {"IDS_ERRORPANE_INFO", "Informacje"},
        {"IDS_ERRORPANE_EXCEED_WARN", "W pliku komend znaleziono ponad 50 błędów."},
        {"IDS_GUTTER_LINENUMS_MENU", "Numery wierszy"},
        {"IDS_GUTTER_COMMANDSPANS_MENU", "Zakresy komend"},
        {"IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "Przełącz punkt przerywający"},
        {"IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "Usuń wszystkie punkty przerywające"},
        {"IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "Przełącz zakładki"},
        {"IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "Usuń wszystkie zakładki"},
        {"IDS_GUTTER_RENAME_BOOKMARK_MENU", "Zmień nazwę zakładki"},
        {"IDS_HIDE_NAV_PANE", "Ukryj panel nawigacyjny"},
        {"IDS_SELECT_COMMAND", "Wybór komendy"},
        {"IDS_MAX_BOOKMARKS", "W pliku komend może być maksymalnie dziewięć (9) zakładek."},
        {"IDS_UNKNOWD_COMMAND", "Nieznana komenda"},
        {"IDS_EQUAL_REQUIRED", "Brak znaku równości"},
        {"IDS_NOEQUAL_REQUIRED", "Niedozwolony znak równości"},
        {"IDS_MISSING_CLOSING_BRAKET", "Brak nawiasu zamykającego"},
        {"IDS_MISSING_CLOSING_PERIOD", "Blok komend nie zawiera kropki zamykającej"},
        {"IDS_COMMAND_REQUIRES_ENDCOMMAND", "Komenda {0} wymaga słowa kluczowego {1}."},
        {"IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "Komenda {0} wymaga odpowiedniego {1}."},
        {"IDS_COMMAND_REQUIRES_ENDCOMMAND", "Komenda {0} wymaga odpowiedniego {1}."},
        {"IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "Komenda {0} wymaga odpowiedniej komendy inicjującej"},
        {"IDS_LINE_TOO_LONG", "Dla komend, które mają być zgodne ze wszystkimi trybami uruchomienia, należy ograniczyć długości wierszy do 251 bajtów."},
        {"IDS_MISSING_END_QUOTE", "Brak cudzysłowu zamykającego"},
        {"IDS_MISSING_END_BRAKET", "Brak nawiasu zamykającego."},
        {"IDS_MISSING_OPENING_BRAKET", "Brak nawiasu otwierającego."},
        {"IDS_MISSING_END_BRAKET", "Brak nawiasu zamykającego."},
        {"IDS_COMMAND_UNSUPPORTED", "Nie odnaleziono licencji modułu odpowiedniego dla komendy {0}."},
        {"IDS_GUTTER_LINE_NUMS", "Numery wierszy"},
        {"IDS_GUTTER_BREAKPOINT", "Punkt przerywający"},
        {"IDS_GUTTER_BREAKPOINTCOLUMN", "Kolumna punktów przerywających"},
        {"IDS_GUTTER_BOOKMARK", "Zakładka"},
        {"IDS_GUTTER_BOOKMARKCOLUMN", "Kolumna zakładek"},
        {"IDS_GUTTER_ARROW_COL", "Kolumna wskaźnika kursora"},
        {"IDS_GUTTER_COMMAND_SPANS", "Zakresy komend"},
        {"IDS_SYNTAX_KEYSTROKE_NEW_LABEL", "Nowe skróty:"},
        {"IDS_SYNTAX_KEYSTROKE_NEW_LABEL_KEY", 78},
        {"IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL", "Istniejące skróty:"},
        {"IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL_KEY", 71},
        {"IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "Klawisz"},
        {"IDS_SYNTAX_ACTION_COLUMN_NAME", "Działanie"},
        {"IDS_SYNTAX_SHORTCUT_JOIN_LINES", "Połącz wiersze (usuń podziały wierszy, tworząc jeden wiersz)"},
        {"IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "Zduplikuj bieżący wiersz lub zaznaczenie"},
        {"IDS_SYNTAX_SHORTCUT_DELETE_LINES", "Usuń bieżący wiersz lub zaznaczone wiersze"},
        {"IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "Usuń wszelkie puste wiersze w obrębie zaznaczenia"},
        {"IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "Włącz tryb edytowania kolumn w wybranych wierszach"},
        {"IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "Wyłącz tryb edytowania kolumn"},
        {"IDS_SYNTAX_SHORTCUT_MOVE_UP", "Przenieś zaznaczony tekst w górę"},
        {"IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "Przenieś zaznaczony tekst w dół"},
        {"IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "Usuń spacje początkowe"},
        {"IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "Usuń spacje końcowe"},
        {"IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "Usuń spacje początkowe i końcowe"},
        {"IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "Uruchom zaznaczony tekst"},
        {"IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "Utwórz automatyczne wcięcie zaznaczonego tekstu"},
        {"IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "Utwórz wcięcie zaznaczonego tekstu"},
        {"IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "Cofnij wcięcie zaznaczonego tekstu"},
        {"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "Przejdź do następnego błędu"},
        {"IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "Otwórz listę autouzupełniania"},
        {"IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "Dodaj zakładkę z numerem"},
        {"IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "Przejdź do zakładki o wybranym numerze"},
        {"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "Przejdź do następnej zakładki"},
        {"IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "Przejdź do poprzedniej zakładki"},
        {"IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "Przejdź na górę panelu treści"},
        {"IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "Włącz/wyłącz tryb nadpisywania"},
        {"IDS_SYNTAX_SHORTCUT_COPY", "Skopiuj do schowka"},
        {"IDS_SYNTAX_SHORTCUT_CUT", "Wytnij do schowka"},
        {"IDS_SYNTAX_SHORTCUT_PASTE", "Wklej ze schowka"}
    };


    /**
     * Holds the same literal that getImageFolder returns. The image rows in contents store bare
     * file names with no folder part, so finding the files needs a base such as this one.
     */
    private static final String IMAGES_DIR = 
            "com/qualara/shared/syntaxeditor/resources/images/";

    
    /**
     * Returns a literal equal to IMAGES_DIR rather than the field itself, so editing one does not
     * change the other. The path uses slashes and has a trailing slash, the form for classpath
     * resource lookups. Appending an entry such as "Bold.png" gives
     * "com/qualara/shared/syntaxeditor/resources/images/Bold.png".
     */
    public static String getImageFolder() {
        return "com/qualara/shared/syntaxeditor/resources/images/";
    }
    /**
     * Returns the fully qualified base name with dots and no locale suffix, the form
     * ResourceBundle.getBundle takes. With a Polish locale, getBundle appends "_pl" and resolves
     * to this class. With a locale that has no matching class, it falls back to the base bundle
     * itself.
     */
    public static String getDefaultResourceBundleName() {
        return 
            "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
    }


    /**
     * ListResourceBundle calls this once, when it first builds its lookup map. It requires every
     * row to be a two-element array with a non-null String key and a non-null value.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the shared static array itself, not a copy. Any change made to contents
        // before the first lookup shows up in the loaded bundle.
        return contents;
    }

}
