/*
 * Supplies Italian values for a table of UI texts through the standard ListResourceBundle
 * mechanism: ResourceBundle reads the key/value pairs from getContents and answers lookups by key.
 * Values come in three kinds: plain strings for titles, labels, messages and file extensions,
 * Integer objects built from one character under the IDK-prefixed keys, and String arrays for
 * combo and option lists. Some messages are java.util.Formatter patterns with %s or numbered %1$s
 * and %2$s placeholders that callers fill in. Two static helpers, separate from the table, return
 * a slash-separated classpath folder for images and the dotted base name of the bundle family.
 */
package com.qualara.java_client.ui.dialogs.base.view.res;

import java.util.ListResourceBundle;

/**
 * The _it suffix lets ResourceBundle.getBundle choose this class for an Italian locale under the
 * base name from getDefaultResourceBundleName. A key missing here is then looked up in the parent
 * bundle of the chain, if one was loaded, and MissingResourceException is thrown only when no
 * bundle in the chain has it. Entries whose key starts with IDK hold boxed characters, so
 * Integer.valueOf('E') is the Integer 69. Read them with getObject and cast to Integer, because
 * getString on them throws ClassCastException.
 */
public class ViewResBundle_it extends ListResourceBundle
{
   /**
    * Each row is a two-element pair of a String key and its value. ListResourceBundle copies all
    * rows into its own lookup map the first time any key is requested, and a null key or null
    * value in any row makes that load throw NullPointerException. A repeated key would not fail;
    * the later row would overwrite the earlier one in the map. Keys are matched exactly, so the
    * IDS_ or IDK_ prefix and suffixes such as _KEY must match what callers pass.
    */
   private static final Object [][] contents =
   {
      /*************************************
       * Menu Editor
       *************************************/
      { "IDS_MENU_EDITOR_TITLE",                          "Editor dei menu" },
      { "IDS_MENU_LABEL",                                 "Menu" },
      { "IDK_MENU_LABEL_KEY",                             Integer.valueOf('E') },
      { "IDS_APPLY_TO_LABEL",                             "Applica a:" },
      { "IDK_APPLY_TO_LABEL_KEY",                         Integer.valueOf('P') },
      { "IDS_APPLY_TO_COMBO_ITEMS",                       new String[] {"Editor dei dati", "Visualizzatore", "Sintassi"} },
      { "IDS_OK",                                         "OK" },
      { "IDK_OK_KEY",                                     Integer.valueOf('O') },
      { "IDS_CANCEL",                                     "Annulla" },
      { "IDK_CANCEL_KEY",                                 Integer.valueOf('O') },
      { "IDS_INSERT_ITEM",                                "Inserisci elemento" },
      { "IDK_INSERT_ITEM_KEY",                            Integer.valueOf('I') },
      { "IDS_INSERT_MENU",                                "Menu Inserisci" },
      { "IDK_INSERT_MENU_KEY",                            Integer.valueOf('M') },
      { "IDS_INSERT_SEPARATOR",                           "Inserisci separatore" },
      { "IDK_INSERT_SEPARATOR_KEY",                       Integer.valueOf('S') },
      { "IDS_DELETE",                                     "Elimina" },
      { "IDK_DELETE_KEY",                                 Integer.valueOf('E') },
      { "IDS_HELP",                                       "Guida" },
      { "IDK_HELP_KEY",                                   Integer.valueOf('G') },
      { "IDS_FILE_TYPE_PANEL_BORDER",                     "Tipo di file" },
      { "IDS_SEND_DATA_TYPE_LABEL",                       "Invia dati come tipo:" },
      { "IDK_SEND_DATA_TYPE_LABEL_KEY",                   Integer.valueOf('T') },
      { "IDS_DATA_TYPE_COMBO_ITEMS",                      new String[] {"Nessuno", "File di dati SPSS Statistics", "XLS - File Excel", 
                                                                        "SYLK", "Lotus 1-2-3 - Release 3", "Delimitato da tabulazione", "dBase - IV"} },
      
      { "IDS_APPLICATION",                      "Applicazione" },
      { "IDK_APPLICATION_KEY",                  Integer.valueOf('A') },
      { "IDS_SYNTAX",                           "Sintassi" },
      { "IDK_SYNTAX_KEY",                       Integer.valueOf('S') },
      { "IDS_SCRIPT",                           "Script" },
      { "IDK_SCRIPT_KEY",                       Integer.valueOf('C') },
      { "IDS_FILE_NAME_LABEL",                  "Nome file:" },
      { "IDK_FILE_NAME_LABEL_KEY",              Integer.valueOf('F') },
      { "IDS_BROWSE_BUTTON",                    "Sfoglia..." },
      { "IDK_BROWSE_BUTTON_KEY",                Integer.valueOf('S') },    

      /*************************************
       * Popup menu
       *************************************/
      { "IDS_POPUP_UNDO_MENU",                       "Annulla" },
      { "IDS_POPUP_CUT_MENU",                        "Taglia" },
      { "IDS_POPUP_COPY_MENU",                       "Copia" },
      { "IDS_POPUP_PASTE_MENU",                      "Incolla" },
      { "IDS_POPUP_DELETE_MENU",                     "Elimina" },
      { "IDS_POPUP_RENAME_MENU",                     "Ridenomina" },
      { "IDS_POPUP_SELECT_ALL_MENU",                 "Seleziona tutto" },
      { "IDS_POPUP_CLEAR_ERROR_TABLE_MENU",          "Cancella" },
      { "IDS_POPUP_RUN_ALL_MENU",                    "Esegui tutto" },
      { "IDS_POPUP_RUN_SELECTION_MENU",              "Esegui selezione" },
      { "IDS_POPUP_RUN_TO_END_MENU",                 "Esegui fino alla fine" },
      { "IDS_POPUP_RUN_STEP_THROUGH",                "Esegui" },
      { "IDS_POPUP_RUN_STEP_FROM_START",             "Dall'inizio" },
      { "IDS_POPUP_RUN_STEP_FROM_CURRENT",           "Dal corrente" },
      { "IDS_POPUP_SYNTAX_HELP_MENU",                "Guida" },
      { "IDS_POPUP_RUN_CONTINUE_MENU",               "Continua" },
      { "IDS_POPUP_SELECT_COMMAND_MENU",             "Seleziona comando" },

      { "IDS_POPUP_BREAKPOINT_MENU",                 "Attiva/disattiva punto di interruzione" },
      { "IDS_POPUP_BOOKMARK_MENU",                   "Attiva/Disattiva segnalibro" },
      { "IDS_POPUP_RENAME_BOOKMARK_MENU",            "Ridenomina segnalibro" },
      { "IDS_POPUP_SYNTAX_KEYBOARD_SHORTCUT_DLG",              "Collegamenti sintassi da tastiera..." },

      /*************************************
       * Messages
       *************************************/
      { "ERR_DELETE_MENUITEM_MESSAGE_FORMAT",             "Eliminare l'elemento '%s'?" },
      { "ERR_DELETE_MENU_MESSAGE_FORMAT",                 "Eliminare il menu '%s' e tutti i suoi elementi?" },
      { "IDS_APPLICATION_FILE",                           "Applicazioni (*.exe)" },
      { "IDS_APPLICATION_FILE_EXTENSION",                 ".exe" },
      { "IDS_SYNTAX_FILE",                                "File di sintassi (*.sps)" },
      { "IDS_SYNTAX_FILE_EXTENSION",                      ".sps" },
      { "ERR_NAME_CONFLICT_MESSAGE",                      "La didascalia del menu già utilizzata da un altro elemento." },
      { "ERR_NO_FILENAME_SPECIFIED_MESSAGE",              "Specificare un nome file da eseguire per '%s'." },
      { "ERR_NO_MENUITEM_IN_USER_MENU_MESSAGE",           "L'elemento '%1$s' nel menu %2$s deve contenere almeno un elemento di menu eseguibile." },
      { "ERR_FILE_NAME_DOESNOT_EXIST_MESSAGE",            "Il nome file specificato non esiste." },
                                                                                                
      { "ERR_BAD_MENU_TITLE",                             "Titolo di menu errato, il titolo non può contenere il carattere '>'." },
      { "IDS_MENU_EDITOR_NEW_MENU",                       "Nuovo menu" },
      { "IDS_MENU_EDITOR_NEW_MENU_ITEM",                  "Nuovo elemento di menu" },
      { "IDS_MENU_EDITOR_END_OF_MENU",                    "(Fine del Menu %s)" },
      
      /*************************************
       * Keyboard shortcuts in menu items
       *************************************/
      /* Title of message dialog. */
      { "IDS_MENU_EDITOR_ACCELERATOR_DUPLICATE_DIALOG_TITLE", "Tasto di scelta rapida duplicato" },
      /* The message shown when the accelerator is duplicated. */
      { "ERR_MENU_EDITOR_ACCELERATOR_DUPLICATE_MESSAGE",  "Il tasto di scelta rapida usato per questa didascalia è già in uso"   },
      /*************************************
       * Show toolbars dialog
       *************************************/
      { "IDS_TB_SHOW_TOOLBARS_TITLE",                       "Mostra barre degli strumenti" },
      { "IDS_TB_WINDOW",                                 "Finestra:" },
      { "IDK_TB_WINDOW_KEY",                             Integer.valueOf('F') },
      { "IDS_TB_WINDOW_OPTIONS",                         new String[] {"Tutto", "Editor dei dati", "Sintassi", "Output"} },
      { "IDS_TB_TOOLBARS",                               "Barre degli strumenti:" },
      { "IDK_TB_TOOLBARS_KEY",                           Integer.valueOf('T') },
      { "IDS_TB_TOOLBARS_SHOW_HEADER",                   "Mostra" },
      { "IDS_TB_TOOLBARS_NAME_HEADER",                   "Nome" },
      { "IDS_TB_SHOW_TOOLTIPS",                          "Mostra suggerimenti" },
      { "IDK_TB_SHOW_TOOLTIPS_KEY",                      Integer.valueOf('S') },
      { "IDS_TB_LARGE_BUTTONS",                          "Pulsanti grandi" },
      { "IDK_TB_LARGE_BUTTONS_KEY",                      Integer.valueOf('L') },
      { "IDS_TB_NEW",                                    "Nuovo..." },
      { "IDK_TB_NEW_KEY",                                Integer.valueOf('N') },
      { "IDS_TB_EDIT",                                   "Modifica..." },
      { "IDK_TB_EDIT_KEY",                               Integer.valueOf('M') },
      { "IDS_TB_DELETE",                                 "Elimina" },
      { "IDS_TB_DELETE_KEY",                             Integer.valueOf('L') },
      { "ERR_TB_WARNING_DELETE",                         "Eliminare la barra degli strumenti '%s'?" },

      /*************************************
       * Toolbar properties dialog
       *************************************/
      { "IDS_TOOLBAR_PROPERTIES_TITLE",                  "Proprietà della barra degli strumenti" },
      { "IDS_TOOLBAR_NAME_LABEL",                        "Nome della barra degli strumenti:" },
      { "IDK_TOOLBAR_NAME_LABEL_KEY",                    Integer.valueOf('T') },
      { "IDS_TOOLBAR_WINDOW_PANEL",                      "Visualizza nelle seguenti finestre" },
      { "IDS_TOOLBAR_DATA_EDITOR_CHECK",                 "Editor dei dati" },
      { "IDK_TOOLBAR_DATA_EDITOR_CHECK_KEY",             Integer.valueOf('D') },
      { "IDS_TOOLBAR_VIEWER_CHECK",                      "Visualizzatore" },
      { "IDK_TOOLBAR_VIEWER_CHECK_KEY",                  Integer.valueOf('V') },
      { "IDS_TOOLBAR_SYNTAX_CHECK",                      "Sintassi" },
      { "IDK_TOOLBAR_SYNTAX_CHECK_KEY",                  Integer.valueOf('S') },

      /*************************************
       * Edit toolbars dialog
       *************************************/
      { "IDS_EDIT_TOOLBAR_TITLE",                        "Barra degli strumenti di modifica" },
      { "IDS_TB_NEW_TOOL",                               "Nuovo strumento..." },
      { "IDK_TB_NEW_TOOL_KEY",                           Integer.valueOf('N') },
      { "IDS_TB_REMOVE_TOOL_BUTTON",                    "Rimuovi strumento" },
      { "IDK_TB_REMOVE_TOOL_BUTTON_KEY",                 Integer.valueOf('V') },
      { "IDS_TB_CATEGORIES_LABEL",                       "Categorie:" },
      { "IDK_TB_CATEGORIES_LABEL_KEY",                   Integer.valueOf('C') },
      { "IDS_TB_TOOLS_LABEL",                            "Strumenti:" },
      { "IDK_TB_TOOLS_LABEL_KEY",                        Integer.valueOf('T') },
      { "IDS_TB_CUSTOMIZE_TOOLBAR",                      "Personalizzazione della barra degli strumenti:" },

      { "ERR_TB_DUPLICATE_TB_NAME",                      "Una barra degli strumenti denominata '%s' esiste già." },
      { "ERR_TB_ITEM_ALREADY_EXISTS",                    "L'elemento esiste già in questa barra degli strumenti." },
      { "IDS_TB_CHANGE_IMAGE_BUTTON",                   "Modifica immagine..." },
      { "IDK_TB_CHANGE_IMAGE_BUTTON_KEY",               Integer.valueOf('C') },
      { "IDS_TB_RESET_TOOLBAR_BUTTON",                   "Reimposta barra degli strumenti" },
      { "IDK_TB_RESET_TOOLBAR_BUTTON_KEY",               Integer.valueOf('R') },
      { "IDS_TB_CLEAR_TOOLBAR_BUTTON",                   "Cancella barra degli strumenti" },
      { "IDK_TB_CLEAR_TOOLBAR_BUTTON_KEY",               Integer.valueOf('C') },
      { "IDS_TB_PROPERTIES_BUTTON",                      "Proprietà della barra degli strumenti..." },
      { "IDK_TB_PROPERTIES_BUTTON_KEY",                  Integer.valueOf('P') },

      { "IDS_TB_USER_DEFINED_TOOL_CAT",                  "Definito dall'utente" },
      { "IDS_TB_OTHERS_CAT",                             "Altri" },

      { "IDS_TB_COPY_TOOL",                              "Copia" },
      { "IDK_TB_COPY_TOOL_KEY",                          Integer.valueOf('C') },
      { "IDS_TB_ADD_TO_TOOLBAR",                         "Aggiungi a barra degli strumenti" },
      { "IDK_TB_ADD_TO_TOOLBAR_KEY",                     Integer.valueOf('A') },
      { "IDS_TB_CUT_TOOL",                               "Taglia" },
      { "IDK_TB_CUT_TOOL_KEY",                           Integer.valueOf('C') },
      { "IDS_TB_PASTE_TOOL",                             "Incolla" },
      { "IDK_TB_PASTE_TOOL_KEY",                         Integer.valueOf('P') },
      { "IDS_TB_DELETE_TOOL",                             "Elimina" },
      { "IDK_TB_DELETE_TOOL_KEY",                         Integer.valueOf('E') },
      { "IDS_TB_OPEN_IMAGE_FILE",                         "Apri file di immagine" },
      { "IDS_TB_BMP_FILE",                                "Bitmap (*.bmp)" },
      { "IDS_TB_BMP_FILE_EXTENSION",                      ".bmp" },
      { "IDS_TB_PNG_FILE",                                "Portable Network Graphics (*.png)" },
      { "IDS_TB_PNG_FILE_EXTENSION",                      ".png" },
      { "IDS_TB_GIF_FILE",                                "Graphics Interchange Format (*.gif)" },
      { "IDS_TB_GIF_FILE_EXTENSION",                      ".gif" },
      { "IDS_TB_JPEG_FILE",                               "JPEG (*.jpg, *.jpeg)" },
      { "IDS_TB_JPEG_FILE_EXTENSION",                     ".jpg,.jpeg" },
      { "ERR_TB_FILE_DOES_NOT_EXIST_WARNING",             "Il nome file specificato non esiste." },
      { "ERR_TB_FILE_ERROR_READING_FILE",                 "Impossibile aprire il file specificato." },
      
      { "IDS_TB_NEW_TOOL_TITLE",                            "Crea nuovo strumento" },
      { "IDS_TB_NEW_TOOL_DESCRIPTION_TITLE",                "Descrizione" },
      { "IDS_TB_NEW_TOOL_LABEL_LABEL",                      "Etichetta:" },
      { "IDK_TB_NEW_TOOL_LABEL_LABEL_KEY",                  Integer.valueOf('L') },
      { "IDS_TB_NEW_TOOL_ACTION_TITLE",                     "Azione" },      
      { "IDS_TB_NEW_TOOL_APPPLICATION_RADIO",               "Applicazione" },
      { "IDK_TB_NEW_TOOL_APPPLICATION_RADIO_KEY",           Integer.valueOf('A') },      
      { "IDS_TB_NEW_TOOL_SYNTAX_RADIO",                     "Sintassi" },
      { "IDK_TB_NEW_TOOL_SYNTAX_RADIO_KEY",                 Integer.valueOf('S') },
      { "IDS_TB_NEW_TOOL_SCRIPT_RADIO",                     "Script" },
      { "IDK_TB_NEW_TOOL_SCRIPT_RADIO_KEY",                 Integer.valueOf('S') },
      { "IDS_TB_NEW_TOOL_SEND_DATA_LABEL",                   "Invia dati come tipo:" },
      { "IDK_TB_NEW_TOOL_SEND_DATA_LABEL_KEY",               Integer.valueOf('T') },
      { "IDS_TB_NEW_TOOL_DATA_TYPE_COMBO_ITEMS",             new String[] {"Nessuno", "File di dati SPSS Statistics", 
                                                                           "XLS - File Excel", "SYLK", 
                                                                           "Lotus 1-2-3 - Release 3", "Delimitato da tabulazione", "dBase - IV"} },
      { "IDS_TB_NEW_TOOL_FILENAME_LABEL",                   "Nome file:" },
      { "IDK_TB_NEW_TOOL_FILENAME_LABEL_KEY",               Integer.valueOf('F') },
      
      { "IDS_TB_NEW_TOOL_BROWSE_BUTTON",                    "Sfoglia..." },
      { "IDK_TB_NEW_TOOL_BROWSE_BUTTON_KEY",                Integer.valueOf('S') },            
      { "IDS_TB_NEW_TOOL_APPLICATION_FILE",                 "Applicazione (*.exe)" },
      { "IDS_TB_NEW_TOOL_APPLICATION_FILE_EXTENSION",       ".exe" },      
      { "IDS_TB_NEW_TOOL_SYNTAX_FILE",                      "File di sintassi (*.sps)" },
      { "IDS_TB_NEW_TOOL_SYNTAX_FILE_EXTENSION",            ".sps" },      
      { "IDS_TB_NEW_TOOL_LANGUAGE_LABEL",                   "Lingua:" },
      { "IDK_TB_NEW_TOOL_LANGUAGE_LABEL_KEY",               Integer.valueOf('N') },      
   };

    /**
     * Called by ListResourceBundle, not by ordinary callers, when it builds its lookup map. Its
     * result therefore decides every key this bundle can answer. Each String[] value, such as the
     * four window options or the two seven-label data-type lists, must be read with
     * getStringArray. That method casts the stored object to String[], so plain-string rows fail
     * there the same way IDK rows fail in getString. The two data-type arrays hold the same seven
     * labels in the same order.
     */
    @Override
    public Object[][] getContents() {
        // Returns the one static array itself on every call rather than building a new one. Any
        // change made to it after ListResourceBundle has built its map would not show in lookups,
        // because the map is filled only once. The pattern rows are meant for String.format:
        // "Eliminare l'elemento '%s'?" with the argument Nuovo yields "Eliminare l'elemento
        // 'Nuovo'?". The numbered %1$s and %2$s in the user-menu message let a translation reorder
        // its two arguments without changing the caller.
        return contents;
    }

    /**
     * Classpath-style folder path with slashes, no leading slash and a trailing slash, so a plain
     * file name can be appended directly. This form suits ClassLoader.getResource, which resolves
     * names relative to the classpath root. Class.getResource would instead treat a name without a
     * leading slash as relative to this class's package. The value is fixed and does not depend on
     * the bundle contents or the locale.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/view/res/images/";

    /**
     * Static, so it can be called without loading the bundle. Callers build an image location by
     * appending a file name. For example, getImageFolder() plus "icon.png" gives the same folder
     * path ending in images/icon.png. Because the trailing slash is already present, adding
     * another one would produce a doubled separator in the resource name.
     */
    public static String getImageFolder()
    {
        // Returns the constant unchanged. Every caller therefore shares the same folder regardless
        // of which locale variant of the bundle it loaded. This differs from the table rows, which
        // vary per locale class.
        return IMAGES_DIR;
    }
    
   /**
    * Gives the dotted base name with no locale suffix, which is the form ResourceBundle.getBundle
    * expects as its first argument. Passing this name with Locale.ITALIAN makes getBundle try the
    * _it candidate first and so resolve to this class. Other locales resolve to their own suffixed
    * classes or fall back to the base bundle, if present. The JPEG row nearby stores ".jpg,.jpeg"
    * as one string, so a caller must split it on the comma to get both extensions.
    */
   public static String getDefaultResourceBundleName()
   {
      // Uses dots rather than the slashes of the image folder, because getBundle takes a
      // class-style name. Adding the _it suffix or a file extension here would stop getBundle from
      // applying its locale search. It would then look only for that exact name.
      return "com.qualara.java_client.ui.dialogs.base.view.res.ViewResBundle";
   }
}
