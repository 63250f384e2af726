/*
 * Supplies the Polish-locale text and keyboard data for the dialogs that edit menus and toolbars,
 * as a fixed key-to-value table that the standard ResourceBundle lookup reads through getContents.
 * Values come in three shapes: plain strings for labels, titles, messages and file filters;
 * Integer key codes from KeyEvent under the IDK_ keys; and String arrays under the keys that list
 * combo box items. Several messages carry format specifiers, either a plain %s or the positional
 * %1$s and %2$s, so they have to be passed through a formatter before they are shown. Two static
 * helpers return the image folder path and the base bundle name, and neither one reads the table
 * or needs an instance.
 */
package com.qualara.java_client.ui.dialogs.base.view.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Because this extends ListResourceBundle, the base class builds and caches the lookup map from
 * the array that getContents returns when a key is first requested. Keys missing here are looked
 * up in the parent bundle, if getBundle set one. The value types matter to callers: getString
 * casts to String, so calling it on an IDK_ entry, which holds an Integer, throws
 * ClassCastException. Those entries must be read with getObject, and the combo item entries with
 * getStringArray or with getObject and a String[] cast.
 */
public class ViewResBundle_pl extends ListResourceBundle
{
	/************************************************/
	/*constants-the image folder inside the JAR file*/
	/************************************************/
    private final static String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/view/res/images/";

    /************************************************/
	/*public function to obtain the image folder	*/
	/*to be used inside the program					*/
	/************************************************/
    public static String getImageFolder() 
    { 
    	// The path uses forward slashes, has no leading slash and ends in a slash. A caller can
    	// therefore append an image file name directly and use the result as a class loader
    	// resource name, which is resolved from the classpath root. The value is a compile-time
    	// constant, so it is the same whichever locale bundle was resolved.
    	return IMAGES_DIR;
    }
	
    /********************************************/
	/*function to get the resource bundle name 	*/
	/********************************************/
	public static String getDefaultResourceBundleName() 
	{ 
		// The name is the dotted base name without the _pl suffix, which is the form
		// ResourceBundle.getBundle expects. Given this base name and a Polish locale, getBundle
		// builds candidate class names by appending the language code, and so reaches this class.
		// For other locales it tries other candidates and ends at the base bundle if none of them
		// exists. Passing this class's own suffixed name instead would make the Polish table the
		// base for every locale.
		return "com.qualara.java_client.ui.dialogs.base.view.res.ViewResBundle"; 
	}
	
	/**
	 * The override is required because getContents is abstract in ListResourceBundle. It is also
	 * the only data source the base class consults when it builds its lookup map.
	 */
	@Override
	public Object[][] getContents()
   	{
   		// Each row pairs a String key with its value. ListResourceBundle throws
   		// NullPointerException while building its map if a key or a value is null, and if a key
   		// appeared twice, the later row would replace the earlier one. As a worked case,
   		// formatting ERR_NO_MENUITEM_IN_USER_MENU_MESSAGE with String.format and the arguments
   		// "Run" and "Tools" puts "Run" at %1$s and "Tools" at %2$s, whatever order the Polish
   		// sentence uses. Formatting ERR_DELETE_MENU_MESSAGE_FORMAT with no argument throws
   		// MissingFormatArgumentException. IDS_TB_JPEG_FILE_EXTENSION holds two extensions in one
   		// comma-separated string, unlike the single-extension entries around it. The two data-type
   		// combo arrays hold the same seven items in the same order, so an index chosen in one
   		// names the same format in the other.
   		return contents;
   	}
	
	/************************************************/
	/*				private variables				*/
	/************************************************/
	private static final Object[][] contents =  {
			{"IDS_MENU_EDITOR_TITLE",							"Edytor menu"},
			{"IDS_MENU_LABEL",									"Menu"},
			{"IDK_MENU_LABEL_KEY",								new Integer(KeyEvent.VK_E)},
			{"IDS_APPLY_TO_LABEL", 								"Zastosuj do okna programu:"},
			{"IDK_APPLY_TO_LABEL_KEY",							new Integer(KeyEvent.VK_Z)},
			{"IDS_APPLY_TO_COMBO_ITEMS", 						new String[]{"Okno edytora danych","Okno raportów","Okno edytora komend"}},
			{"IDS_OK",											"OK"},	
			{"IDK_OK_KEY",										new Integer(KeyEvent.VK_I)},
			{"IDS_CANCEL",										"Anuluj"},
			{"IDK_CANCEL_KEY",									new Integer(KeyEvent.VK_I)},
			{"IDS_INSERT_ITEM",									"Wstaw pozycję"},
			{"IDK_INSERT_ITEM_KEY",								new Integer(KeyEvent.VK_W)},
			{"IDS_INSERT_MENU",									"Wstaw menu"},
			{"IDK_INSERT_MENU_KEY",								new Integer(KeyEvent.VK_M)},
			{"IDS_INSERT_SEPARATOR",							"Separator"},
			{"IDK_INSERT_SEPARATOR_KEY",						new Integer(KeyEvent.VK_S)},
			{"IDS_DELETE",										"Usuń"},
			{"IDK_DELETE_KEY",									new Integer(KeyEvent.VK_U)},
			{"IDS_HELP",										"Pomoc"},
			{"IDK_HELP_KEY",									new Integer(KeyEvent.VK_C)},
			{"IDS_FILE_TYPE_PANEL_BORDER",						"Przypisane działanie"},
			{"IDS_SEND_DATA_TYPE_LABEL",						"Pobierz dane w formacie:"},
			{"IDK_SEND_DATA_TYPE_LABEL_KEY", 					new Integer(KeyEvent.VK_B)},
			{"IDS_DATA_TYPE_COMBO_ITEMS", 						new String[]{"Brak", "Plik danych SPSS Statistics" ,"XLS - pliki Excela", "SYLK", "Lotus 1-2-3 - Wersja 3", "Separowany tabulatorami", "dBase - IV"}},
			{"IDS_APPLICATION", 								"Aplikacja"},
			{"IDK_APPLICATION_KEY", 							new Integer(KeyEvent.VK_A)},
			{"IDS_SYNTAX", 										"Komendy"},
			{"IDK_SYNTAX_KEY", 									new Integer(KeyEvent.VK_S)},
			{"IDS_SCRIPT", 										"Skrypt"},
			{"IDK_SCRIPT_KEY", 									new Integer(KeyEvent.VK_K)},
			{"IDS_FILE_NAME_LABEL", 							"Nazwa pliku:"},
			{"IDK_FILE_NAME_LABEL_KEY", 						new Integer(KeyEvent.VK_N)},
			{"IDS_BROWSE_BUTTON", 								"Przeglądaj..."},
			{"IDK_BROWSE_BUTTON_KEY", 							new Integer(KeyEvent.VK_Z)},
			{"IDS_POPUP_UNDO_MENU",								"Cofnij"},
			{"IDS_POPUP_CUT_MENU",								"Wytnij"},
			{"IDS_POPUP_COPY_MENU",								"Kopiuj"},
			{"IDS_POPUP_PASTE_MENU",							"Wklej"},
			{"IDS_POPUP_DELETE_MENU",							"Usuń"},
			{"IDS_POPUP_RENAME_MENU",							"Zmień nazwę zmiennej"},
			{"IDS_POPUP_SELECT_ALL_MENU",						"Wybierz wszystkie"},
			{"IDS_POPUP_CLEAR_ERROR_TABLE_MENU",				"Wyczyść"},
			{"IDS_POPUP_RUN_ALL_MENU",							"Uruchom wszystkie"},
			{"IDS_POPUP_RUN_SELECTION_MENU",					"Uruchom wybrane"},
			{"IDS_POPUP_RUN_TO_END_MENU",						"Uruchom do końca"},
			{"IDS_POPUP_RUN_STEP_THROUGH",						"Krokowo"},
			{"IDS_POPUP_RUN_STEP_FROM_START",					"Od początku"},
			{"IDS_POPUP_RUN_STEP_FROM_CURRENT",		 			"Od bieżącego"},
			{"IDS_POPUP_SYNTAX_HELP_MENU", 						"Pomoc"},
			{"IDS_POPUP_RUN_CONTINUE_MENU",		  			 	"Dalej"},
			{"IDS_POPUP_SELECT_COMMAND_MENU",		  			"Wybierz komendę"},
			{"IDS_POPUP_BREAKPOINT_MENU",		  			 	"Ustaw punkt zatrzymania"},
			{"IDS_POPUP_BOOKMARK_MENU",							"Ustaw zakładkę"},
			{"IDS_POPUP_RENAME_BOOKMARK_MENU",		  		 	"Zmień nazwę zakładki"},
			{"IDS_POPUP_SYNTAX_KEYBOARD_SHORTCUT_DLG", 			"Skróty klawiaturowe edytora komend..."},
	
			{"ERR_DELETE_MENUITEM_MESSAGE_FORMAT",				"Usunąć element '%s'?"},
			{"ERR_DELETE_MENU_MESSAGE_FORMAT",					"Usunąć menu '%s' i wszystkie jego elementy?"},
			{"IDS_APPLICATION_FILE",							"Aplikacje (*.exe)"},
			{"IDS_APPLICATION_FILE_EXTENSION",					".exe"},
			{"IDS_SYNTAX_FILE",									"Pliki komend (*.sps)"},
			{"IDS_SYNTAX_FILE_EXTENSION",						".sps"},
			{"ERR_NAME_CONFLICT_MESSAGE",						"Pozycja menu jest już używana w innym elemencie."},
			{"ERR_NO_FILENAME_SPECIFIED_MESSAGE",				"Określ plik wykonywalny przez komendę '%s'."},
			{"ERR_NO_MENUITEM_IN_USER_MENU_MESSAGE",			"Element '%1$s' w menu %2$s musi zawierać przynajmniej jedną pozycję, którą można wykonać."},
			{"ERR_FILE_NAME_DOESNOT_EXIST_MESSAGE",				"Podana nazwa pliku nie istnieje."},
			{"ERR_BAD_MENU_TITLE",								"Niepoprawny tytuł menu, ponieważ nie może zawierać znaku '>'."},
			{"IDS_MENU_EDITOR_NEW_MENU",						"Nowe menu"},
			{"IDS_MENU_EDITOR_NEW_MENU_ITEM",					"Nowa pozycja menu"},
			{"IDS_MENU_EDITOR_END_OF_MENU",						"(Koniec menu %s)"},
			{"IDS_MENU_EDITOR_ACCELERATOR_DUPLICATE_DIALOG_TITLE",	"Podwójny klawisz skrótu"},
			{"ERR_MENU_EDITOR_ACCELERATOR_DUPLICATE_MESSAGE",	"Zastosowany w tym elemencie skrót klawiaturowy jest już używany"},
			//Toolbars
			{"IDS_TB_SHOW_TOOLBARS_TITLE",						"Dostosuj paski narzędzi"},
			{"IDS_TB_WINDOW",									"Okno:"},
			{"IDK_TB_WINDOW_KEY",								new Integer(KeyEvent.VK_O)},
			{"IDS_TB_WINDOW_OPTIONS",							new String[]{"Wszystkie","Okno edytora danych","Okno edytora komend","Okno wyników"}},
			{"IDS_TB_TOOLBARS",									"Paski narzędzi:"},
			{"IDK_TB_TOOLBARS_KEY",								new Integer(KeyEvent.VK_P)},
			{"IDS_TB_TOOLBARS_SHOW_HEADER",						"Pokaż"},
			{"IDS_TB_TOOLBARS_NAME_HEADER",						"Nazwa"},
			{"IDS_TB_SHOW_TOOLTIPS",							"Pokazuj etykietki na paskach narzędzi"},
			{"IDK_TB_SHOW_TOOLTIPS_KEY",						new Integer(KeyEvent.VK_O)},
			{"IDS_TB_LARGE_BUTTONS",							"Duże przyciski"},
			{"IDK_TB_LARGE_BUTTONS_KEY",						new Integer(KeyEvent.VK_D)},
			{"IDS_TB_NEW",										"Nowy..."},
			{"IDK_TB_NEW_KEY",									new Integer(KeyEvent.VK_N)},
			{"IDS_TB_EDIT",										"Edytuj..."},
			{"IDK_TB_EDIT_KEY",									new Integer(KeyEvent.VK_E)},
			{"IDS_TB_DELETE",									"Usuń"},
			{"IDS_TB_DELETE_KEY",								new Integer(KeyEvent.VK_U)},
			{"ERR_TB_WARNING_DELETE",							"Czy na pewno chcesz usunąć pasek narzędzi '%s'?"},
			{"IDS_TOOLBAR_PROPERTIES_TITLE",					"Właściwości paska narzędzi"},
			{"IDS_TOOLBAR_NAME_LABEL",							"Nazwa paska:"},
			{"IDK_TOOLBAR_NAME_LABEL_KEY",						new Integer(KeyEvent.VK_S)},
			{"IDS_TOOLBAR_WINDOW_PANEL",						"Wyświetl w następujących oknach"},
			{"IDS_TOOLBAR_DATA_EDITOR_CHECK",					"Okno edytora danych"},
			{"IDK_TOOLBAR_DATA_EDITOR_CHECK_KEY",				new Integer(KeyEvent.VK_D)},
			{"IDS_TOOLBAR_VIEWER_CHECK",						"Okno raportów"},
			{"IDK_TOOLBAR_VIEWER_CHECK_KEY",					new Integer(KeyEvent.VK_R)},
			{"IDS_TOOLBAR_SYNTAX_CHECK",						"Okno edytora komend"},
			{"IDK_TOOLBAR_SYNTAX_CHECK_KEY",					new Integer(KeyEvent.VK_S)},
			{"IDS_EDIT_TOOLBAR_TITLE",							"Edytuj pasek narzędzi"},
			{"IDS_TB_NEW_TOOL",									"Nowe..."},
			{"IDK_TB_NEW_TOOL_KEY",								new Integer(KeyEvent.VK_N)},
			{"IDS_TB_REMOVE_TOOL_BUTTON", 						"Usuń narzędzie"},
			{"IDK_TB_REMOVE_TOOL_BUTTON_KEY", 					new Integer(KeyEvent.VK_N)},
			{"IDS_TB_CATEGORIES_LABEL",							"Kategorie:"},
			{"IDK_TB_CATEGORIES_LABEL_KEY",						new Integer(KeyEvent.VK_E)},
			{"IDS_TB_TOOLS_LABEL",								"Narzędzia:"},
			{"IDK_TB_TOOLS_LABEL_KEY",							new Integer(KeyEvent.VK_D)},
			{"IDS_TB_CUSTOMIZE_TOOLBAR",						"Definiowany pasek narzędzi:"},
			{"ERR_TB_DUPLICATE_TB_NAME",						"Istnieje już pasek narzędzi o nazwie '%s'.."},
			{"ERR_TB_ITEM_ALREADY_EXISTS",						"Taki element już istnieje w tym pasku narzędzi."},
			{"IDS_TB_CHANGE_IMAGE_BUTTON", 						"Zmień obraz..."},
			{"IDK_TB_CHANGE_IMAGE_BUTTON_KEY", 					new Integer(KeyEvent.VK_Z)},
			{"IDS_TB_RESET_TOOLBAR_BUTTON", 					"Resetuj"},
			{"IDK_TB_RESET_TOOLBAR_BUTTON_KEY", 				new Integer(KeyEvent.VK_R)},
			{"IDS_TB_CLEAR_TOOLBAR_BUTTON",						"Wyczyść pasek narzędzi"},
			{"IDK_TB_CLEAR_TOOLBAR_BUTTON_KEY", 				new Integer(KeyEvent.VK_C)},
			{"IDS_TB_PROPERTIES_BUTTON", 						"Właściwości paska narzędzi..."},
			{"IDK_TB_PROPERTIES_BUTTON_KEY", 					new Integer(KeyEvent.VK_P)},
			{"IDS_TB_USER_DEFINED_TOOL_CAT", 					"Użytkownika"},
			{"IDS_TB_OTHERS_CAT", 								"Inne"},
			{"IDS_TB_COPY_TOOL", 								"Kopiuj"},
			{"IDK_TB_COPY_TOOL_KEY", 							new Integer(KeyEvent.VK_K)},
			{"IDS_TB_ADD_TO_TOOLBAR", 							"Dodaj do paska narzędzi"},
			{"IDK_TB_ADD_TO_TOOLBAR_KEY", 						new Integer(KeyEvent.VK_A)},
			{"IDS_TB_CUT_TOOL", 								"Wytnij"},
			{"IDK_TB_CUT_TOOL_KEY", 							new Integer(KeyEvent.VK_W)},
			{"IDS_TB_PASTE_TOOL", 								"Wklej"},
			{"IDK_TB_PASTE_TOOL_KEY", 							new Integer(KeyEvent.VK_E)},
			{"IDS_TB_DELETE_TOOL", 								"Usuń"},
			{"IDK_TB_DELETE_TOOL_KEY", 							new Integer(KeyEvent.VK_U)},
			{"IDS_TB_OPEN_IMAGE_FILE", 							"Otwórz plik z obrazem"},
			{"IDS_TB_BMP_FILE", 								"Mapa bitowa (*.bmp)"},
			{"IDS_TB_BMP_FILE_EXTENSION", 						".bmp"},
			{"IDS_TB_PNG_FILE", 								"Portable Network Graphics (*.png)"},
			{"IDS_TB_PNG_FILE_EXTENSION", 						".png"},
			{"IDS_TB_GIF_FILE", 								"Graphics Interchange Format (*.gif)"},
			{"IDS_TB_GIF_FILE_EXTENSION", 						".gif"},
			{"IDS_TB_JPEG_FILE", 								"JPEG (*.jpg, *.jpeg)"},
			{"IDS_TB_JPEG_FILE_EXTENSION", 						".jpg,.jpeg"},
			{"ERR_TB_FILE_DOES_NOT_EXIST_WARNING", 				"Podana nazwa pliku nie istnieje."},
			{"ERR_TB_FILE_ERROR_READING_FILE", 					"Nie można otworzyć wybranego pliku."},
			{"IDS_TB_NEW_TOOL_TITLE", 							"Utwórz nowe narzędzie"},
			{"IDS_TB_NEW_TOOL_DESCRIPTION_TITLE", 				"Opis"},
			{"IDS_TB_NEW_TOOL_LABEL_LABEL", 					"Etykieta:"},
			{"IDK_TB_NEW_TOOL_LABEL_LABEL_KEY", 				new Integer(KeyEvent.VK_E)},
			{"IDS_TB_NEW_TOOL_ACTION_TITLE", 					"Przypisane działanie"},
			{"IDS_TB_NEW_TOOL_APPPLICATION_RADIO", 				"Aplikacja"},
			{"IDK_TB_NEW_TOOL_APPPLICATION_RADIO_KEY", 			new Integer(KeyEvent.VK_A)},
			{"IDS_TB_NEW_TOOL_SYNTAX_RADIO", 					"Komendy"},
			{"IDK_TB_NEW_TOOL_SYNTAX_RADIO_KEY", 				new Integer(KeyEvent.VK_K)},
			{"IDS_TB_NEW_TOOL_SCRIPT_RADIO", 					"Skrypt"},
			{"IDK_TB_NEW_TOOL_SCRIPT_RADIO_KEY", 				new Integer(KeyEvent.VK_S)},
			{"IDS_TB_NEW_TOOL_SEND_DATA_LABEL", 				"Ustaw typ wysyłanych danych:"},
			{"IDK_TB_NEW_TOOL_SEND_DATA_LABEL_KEY", 			new Integer(KeyEvent.VK_T)},
			{"IDS_TB_NEW_TOOL_DATA_TYPE_COMBO_ITEMS", 			new String[]{"Brak", "Plik danych SPSS Statistics" ,"XLS - pliki Excela", "SYLK", "Lotus 1-2-3 - Wersja 3", "Separowany tabulatorami", "dBase - IV"}},
			{"IDS_TB_NEW_TOOL_FILENAME_LABEL", 					"Nazwa pliku:"},
			{"IDK_TB_NEW_TOOL_FILENAME_LABEL_KEY", 				new Integer(KeyEvent.VK_N)},
			{"IDS_TB_NEW_TOOL_BROWSE_BUTTON", 					"Przeglądaj..."},
			{"IDK_TB_NEW_TOOL_BROWSE_BUTTON_KEY", 				new Integer(KeyEvent.VK_E)},
			{"IDS_TB_NEW_TOOL_APPLICATION_FILE",				"Aplikacja (*.exe)"},
			{"IDS_TB_NEW_TOOL_APPLICATION_FILE_EXTENSION",		".exe"},
			{"IDS_TB_NEW_TOOL_SYNTAX_FILE",						"Pliki komend (*.sps)"},
			{"IDS_TB_NEW_TOOL_SYNTAX_FILE_EXTENSION",			".sps"},
			{"IDS_TB_NEW_TOOL_LANGUAGE_LABEL", 					"Język:"},
			{"IDK_TB_NEW_TOOL_LANGUAGE_LABEL_KEY", 				new Integer(KeyEvent.VK_Z)}
  						};
}
