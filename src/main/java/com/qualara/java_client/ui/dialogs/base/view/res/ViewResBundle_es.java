/*
 * Spanish-language resource table for the menu editor, toolbar and new-tool dialogs and for editor
 * popup menus, served through the standard ResourceBundle lookup. Keys starting with IDS_ or ERR_
 * map to display strings or String arrays, and keys starting with IDK_ map to Integer values. When
 * a caller asks ResourceBundle.getBundle for the base name with a Spanish locale, it picks this
 * class by its _es suffix. The library then reads getContents once to build its key table. Two
 * static helpers expose the image folder path and the base bundle name for callers that locate
 * resources themselves.
 */
package com.qualara.java_client.ui.dialogs.base.view.res;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means this class only supplies the key/value array. The parent
 * class handles lookup and falls back to the parent bundle in the locale chain when a key is
 * absent here.
 */
public class ViewResBundle_es extends ListResourceBundle {

    /**
     * Each row is a {key, value} pair, and neither part may be null, or the library throws
     * NullPointerException when it builds its lookup table. If a key appears twice, the later row
     * replaces the earlier one in that table. Values differ in type: plain strings suit getString,
     * the new String[] rows suit getStringArray, and the IDK_ numbers are boxed Integers that must
     * be read with getObject, since getString would throw ClassCastException. ERR_ texts with %s
     * or %1$s and %2$s are java.util.Formatter patterns. For example,
     * ERR_NO_MENUITEM_IN_USER_MENU_MESSAGE takes the item name first and the menu name second,
     * whatever order they appear in the Spanish sentence. The IDS_DATA_TYPE_COMBO_ITEMS and
     * IDS_TB_NEW_TOOL_DATA_TYPE_COMBO_ITEMS arrays hold the same seven entries in the same order.
     * IDS_TB_JPEG_FILE_EXTENSION packs two extensions into one comma-separated string, unlike the
     * other *_EXTENSION keys, which hold a single extension each.
     */
    private static final Object[][] contents = {
        // Add the string resources for this bundle

        {"IDS_MENU_EDITOR_TITLE", "Editor de menús"},

        {"IDS_MENU_LABEL", "Menú"},
        {"IDK_MENU_LABEL_KEY", 69},
        {"IDS_APPLY_TO_LABEL", "Aplicar a:"},
        {"IDK_APPLY_TO_LABEL_KEY", 80},
        {"IDS_APPLY_TO_COMBO_ITEMS",new String[] {"Editor de datos", "Visor", "Sintaxis"}},

        {"IDS_OK", "Aceptar"},
        {"IDK_OK_KEY", 67},
        {"IDS_CANCEL", "Cancelar"},
        {"IDK_CANCEL_KEY", 78},
        {"IDS_INSERT_ITEM", "Insertar elemento"},
        {"IDK_INSERT_ITEM_KEY", 73},
        {"IDS_INSERT_MENU", "Insertar menú"},
        {"IDK_INSERT_MENU_KEY", 77},
        {"IDS_INSERT_SEPARATOR", "Insertar separador"},
        {"IDK_INSERT_SEPARATOR_KEY", 83},
        {"IDS_DELETE", "Suprimir"},
        {"IDK_DELETE_KEY", 77},
        {"IDS_HELP", "Ayuda"},
        {"IDK_HELP_KEY", 85},

        {"IDS_FILE_TYPE_PANEL_BORDER", "Tipo de archivo"},
        {"IDS_SEND_DATA_TYPE_LABEL", "Enviar los datos con el tipo:"},
        {"IDK_SEND_DATA_TYPE_LABEL_KEY", 84},
        {"IDS_DATA_TYPE_COMBO_ITEMS",new String[] {
            "Ninguna",
            "Archivo de datos de SPSS Statistics",
            "XLS - Archivos Excel",
            "SYLK",
            "Lotus 1-2-3 - Release 3",
            "Delimitado por tabuladores",
            "dBase - IV"
        }},

        {"IDS_APPLICATION", "Aplicación"},
        {"IDK_APPLICATION_KEY", 65},
        {"IDS_SYNTAX", "Sintaxis"},
        {"IDK_SYNTAX_KEY", 88},
        {"IDS_SCRIPT", "Script"},
        {"IDK_SCRIPT_KEY", 67},
        {"IDS_FILE_NAME_LABEL", "Nombre de archivo:"},
        {"IDK_FILE_NAME_LABEL_KEY", 78},
        {"IDS_BROWSE_BUTTON", "Examinar..."},
        {"IDK_BROWSE_BUTTON_KEY", 77},

        {"IDS_POPUP_UNDO_MENU", "Deshacer"},
        {"IDS_POPUP_CUT_MENU", "Cortar"},
        {"IDS_POPUP_COPY_MENU", "Copiar"},
        {"IDS_POPUP_PASTE_MENU", "Pegar"},
        {"IDS_POPUP_DELETE_MENU", "Suprimir"},
        {"IDS_POPUP_RENAME_MENU", "Cambiar nombre"},
        {"IDS_POPUP_SELECT_ALL_MENU", "Seleccionar todo"},
        {"IDS_POPUP_CLEAR_ERROR_TABLE_MENU", "Borrar"},
        {"IDS_POPUP_RUN_ALL_MENU", "Ejecutar todo"},
        {"IDS_POPUP_RUN_SELECTION_MENU", "Ejecutar selección"},
        {"IDS_POPUP_RUN_TO_END_MENU", "Ejecutar hasta el final"},
        {"IDS_POPUP_RUN_STEP_THROUGH", "Paso a paso"},
        {"IDS_POPUP_RUN_STEP_FROM_START", "Desde el inicio"},
        {"IDS_POPUP_RUN_STEP_FROM_CURRENT", "Desde actual"},
        {"IDS_POPUP_SYNTAX_HELP_MENU", "Ayuda"},
        {"IDS_POPUP_RUN_CONTINUE_MENU", "Continuar"},
        {"IDS_POPUP_SELECT_COMMAND_MENU", "Seleccionar comando"},
        {"IDS_POPUP_BREAKPOINT_MENU", "Alternar punto de corte"},
        {"IDS_POPUP_BOOKMARK_MENU", "Alternar marcador"},
        {"IDS_POPUP_RENAME_BOOKMARK_MENU", "Cambiar nombre a marcador"},
        {"IDS_POPUP_SYNTAX_KEYBOARD_SHORTCUT_DLG", "Métodos abreviados de teclado de sintaxis..."},

        {"ERR_DELETE_MENUITEM_MESSAGE_FORMAT", "¿Desea eliminar el elemento '%s'?"},
        {"ERR_DELETE_MENU_MESSAGE_FORMAT", "¿Desea eliminar el menú '%s' y todos sus elementos?"},

        {"IDS_APPLICATION_FILE", "Aplicaciones (*.exe)"},
        {"IDS_APPLICATION_FILE_EXTENSION", ".exe"},
        {"IDS_SYNTAX_FILE", "Archivos de sintaxis (*.sps)"},
        {"IDS_SYNTAX_FILE_EXTENSION", ".sps"},

        {"ERR_NAME_CONFLICT_MESSAGE", "Este texto al pie del menú ya lo está utilizando otro elemento."},
        {"ERR_NO_FILENAME_SPECIFIED_MESSAGE", "Especifique un nombre de archivo que se ejecute para '%s'."},
        {"ERR_NO_MENUITEM_IN_USER_MENU_MESSAGE", "El elemento '%1$s' del menú %2$s debe contener al menos un elemento de menú ejecutable."},
        {"ERR_FILE_NAME_DOESNOT_EXIST_MESSAGE", "El nombre de archivo indicado no existe."},
        {"ERR_BAD_MENU_TITLE", "Título de menú incorrecto, el título no puede contener el carácter '>'."},

        {"IDS_MENU_EDITOR_NEW_MENU", "Nuevo menú"},
        {"IDS_MENU_EDITOR_NEW_MENU_ITEM", "Nuevo elemento de menú"},
        {"IDS_MENU_EDITOR_END_OF_MENU", "(Fin del menú %s)"},
        {"IDS_MENU_EDITOR_ACCELERATOR_DUPLICATE_DIALOG_TITLE", "Tecla de activación duplicada"},
        { "ERR_MENU_EDITOR_ACCELERATOR_DUPLICATE_MESSAGE", "La tecla de activación de este texto al pie está siendo utilizada" },

        {"IDS_TB_SHOW_TOOLBARS_TITLE", "Mostrar barras de herramientas"},
        {"IDS_TB_WINDOW", "Ventana:"},
        {"IDK_TB_WINDOW_KEY", 87},
        {"IDS_TB_WINDOW_OPTIONS", new String[] {"Todo", "Editor de datos", "Sintaxis", "Resultado"}},
        {"IDS_TB_TOOLBARS", "Barras de herramientas:"},
        {"IDK_TB_TOOLBARS_KEY", 84},
        {"IDS_TB_TOOLBARS_SHOW_HEADER", "Mostrar"},
        {"IDS_TB_TOOLBARS_NAME_HEADER", "Nombre"},
        {"IDS_TB_SHOW_TOOLTIPS", "Mostrar la ayuda contextual"},
        {"IDK_TB_SHOW_TOOLTIPS_KEY", 83},
        {"IDS_TB_LARGE_BUTTONS", "Botones grandes"},
        {"IDK_TB_LARGE_BUTTONS_KEY", 76},
        {"IDS_TB_NEW", "Nuevo..."},
        {"IDK_TB_NEW_KEY", 78},
        {"IDS_TB_EDIT", "Editar..."},
        {"IDK_TB_EDIT_KEY", 69},
        {"IDS_TB_DELETE", "Suprimir"},
        {"IDS_TB_DELETE_KEY", 76},
        {"ERR_TB_WARNING_DELETE", "¿Está seguro de que desea eliminar la barra de herramientas '%s'?"},

        {"IDS_TOOLBAR_PROPERTIES_TITLE", "Propiedades de la barra de herramientas"},
        {"IDS_TOOLBAR_NAME_LABEL", "Nombre de la barra de herramientas:"},
        {"IDK_TOOLBAR_NAME_LABEL_KEY", 84},
        {"IDS_TOOLBAR_WINDOW_PANEL", "Mostrar en las ventanas siguientes"},
        {"IDS_TOOLBAR_DATA_EDITOR_CHECK", "Editor de datos"},
        {"IDK_TOOLBAR_DATA_EDITOR_CHECK_KEY", 68},
        {"IDS_TOOLBAR_VIEWER_CHECK", "Visor"},
        {"IDK_TOOLBAR_VIEWER_CHECK_KEY", 86},
        {"IDS_TOOLBAR_SYNTAX_CHECK", "Sintaxis"},
        {"IDK_TOOLBAR_SYNTAX_CHECK_KEY", 83},

        {"IDS_EDIT_TOOLBAR_TITLE", "Barra de herramientas de edición"},
        {"IDS_TB_NEW_TOOL", "Nueva herramienta..."},
        {"IDK_TB_NEW_TOOL_KEY", 78},
        {"IDS_TB_REMOVE_TOOL_BUTTON", "Eliminar herramienta"},
        {"IDK_TB_REMOVE_TOOL_BUTTON_KEY", 72},
        {"IDS_TB_CATEGORIES_LABEL", "Categorías:"},
        {"IDK_TB_CATEGORIES_LABEL_KEY", 67},
        {"IDS_TB_TOOLS_LABEL", "Herramientas:"},
        {"IDK_TB_TOOLS_LABEL_KEY", 84},
        {"IDS_TB_CUSTOMIZE_TOOLBAR", "Personalizando la barra de herramientas:"},
        {"ERR_TB_DUPLICATE_TB_NAME", "Ya existe una barra de herramientas con el nombre '%s'."},
        {"ERR_TB_ITEM_ALREADY_EXISTS", "El elemento ya existe en esta barra de herramientas."},
        {"IDS_TB_CHANGE_IMAGE_BUTTON", "Cambiar imagen..."},
        {"IDK_TB_CHANGE_IMAGE_BUTTON_KEY", 72},
        {"IDS_TB_RESET_TOOLBAR_BUTTON", "Restablecer barra"},
        {"IDK_TB_RESET_TOOLBAR_BUTTON_KEY", 82},
        {"IDS_TB_CLEAR_TOOLBAR_BUTTON", "Eliminar barra"},
        {"IDK_TB_CLEAR_TOOLBAR_BUTTON_KEY", 83},
        {"IDS_TB_PROPERTIES_BUTTON", "Propiedades de la barra de herramientas..."},
        {"IDK_TB_PROPERTIES_BUTTON_KEY", 80},
        {"IDS_TB_USER_DEFINED_TOOL_CAT", "Definidos por el usuario"},
        {"IDS_TB_OTHERS_CAT", "Otros"},

        {"IDS_TB_COPY_TOOL", "Copiar"},
        {"IDK_TB_COPY_TOOL_KEY", 67},
        {"IDS_TB_ADD_TO_TOOLBAR", "Añadir a la barra de herramientas"},
        {"IDK_TB_ADD_TO_TOOLBAR_KEY", 65},
        {"IDS_TB_CUT_TOOL", "Cortar"},
        {"IDK_TB_CUT_TOOL_KEY", 67},
        {"IDS_TB_PASTE_TOOL", "Pegar"},
        {"IDK_TB_PASTE_TOOL_KEY", 80},
        {"IDS_TB_DELETE_TOOL", "Suprimir"},
        {"IDK_TB_DELETE_TOOL_KEY", 77},
        {"IDS_TB_OPEN_IMAGE_FILE", "Abrir archivo de imagen"},
        {"IDS_TB_BMP_FILE", "Mapa de bits (*.bmp)"},
        {"IDS_TB_BMP_FILE_EXTENSION", ".bmp"},
        {"IDS_TB_PNG_FILE", "Gráficos de red portátiles (*.png)"},
        {"IDS_TB_PNG_FILE_EXTENSION", ".png"},
        {"IDS_TB_GIF_FILE", "Formato de intercambio de gráficos (*.gif)"},
        {"IDS_TB_GIF_FILE_EXTENSION", ".gif"},
        {"IDS_TB_JPEG_FILE", "JPEG (*.jpg, *.jpeg)"},
        {"IDS_TB_JPEG_FILE_EXTENSION", ".jpg,.jpeg"},
        { "ERR_TB_FILE_DOES_NOT_EXIST_WARNING", "El nombre de archivo indicado no existe."},
        { "ERR_TB_FILE_ERROR_READING_FILE", "No es posible abrir el archivo especificado."},

        {"IDS_TB_NEW_TOOL_TITLE", "Crear nueva herramienta"},
        {"IDS_TB_NEW_TOOL_DESCRIPTION_TITLE", "Descripción"},
        {"IDS_TB_NEW_TOOL_LABEL_LABEL", "Etiqueta:"},
        {"IDK_TB_NEW_TOOL_LABEL_LABEL_KEY", 69},
        {"IDS_TB_NEW_TOOL_ACTION_TITLE", "Acción"},
        {"IDS_TB_NEW_TOOL_APPPLICATION_RADIO", "Aplicación"},
        {"IDK_TB_NEW_TOOL_APPPLICATION_RADIO_KEY", 65},
        {"IDS_TB_NEW_TOOL_SYNTAX_RADIO", "Sintaxis"},
        {"IDK_TB_NEW_TOOL_SYNTAX_RADIO_KEY", 88},
        {"IDS_TB_NEW_TOOL_SCRIPT_RADIO", "Script"},
        {"IDK_TB_NEW_TOOL_SCRIPT_RADIO_KEY", 83},
        {"IDS_TB_NEW_TOOL_SEND_DATA_LABEL", "Enviar los datos con el tipo:"},
        {"IDK_TB_NEW_TOOL_SEND_DATA_LABEL_KEY", 84},
        {"IDS_TB_NEW_TOOL_DATA_TYPE_COMBO_ITEMS",new String[] {
            "Ninguna",
            "Archivo de datos de SPSS Statistics",
            "XLS - Archivos Excel",
            "SYLK",
            "Lotus 1-2-3 - Release 3",
            "Delimitado por tabuladores",
            "dBase - IV"
        }},
        {"IDS_TB_NEW_TOOL_FILENAME_LABEL", "Nombre de archivo:"},
        {"IDK_TB_NEW_TOOL_FILENAME_LABEL_KEY", 78},
        {"IDS_TB_NEW_TOOL_BROWSE_BUTTON", "Examinar..."},
        {"IDK_TB_NEW_TOOL_BROWSE_BUTTON_KEY", 77},
        {"IDS_TB_NEW_TOOL_APPLICATION_FILE", "Aplicación (*.exe)"},
        {"IDS_TB_NEW_TOOL_APPLICATION_FILE_EXTENSION", ".exe"},
        {"IDS_TB_NEW_TOOL_SYNTAX_FILE", "Archivos de sintaxis (*.sps)"},
        {"IDS_TB_NEW_TOOL_SYNTAX_FILE_EXTENSION", ".sps"},
        {"IDS_TB_NEW_TOOL_LANGUAGE_LABEL", "Idioma:"},
        {"IDK_TB_NEW_TOOL_LANGUAGE_LABEL_KEY", 73}
    };

    /**
     * The folder is written as a slash-separated relative path with a trailing slash. A caller can
     * append an image file name directly, for example IMAGES_DIR + "x.png", without adding a
     * separator.
     */
    static private final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/view/res/images/";

  /**
    * Return the path to the directory containing the images of this bundle.
    */
    static public String getImageFolder() {
        // The value is shared by all locales rather than held in the contents table. So it is a
        // plain static constant, not a bundle entry, and callers need no bundle instance to reach
        // it.
        return IMAGES_DIR;
    }

    /**
     * Callers use this base name when they load the bundle through ResourceBundle.getBundle,
     * rather than naming this Spanish class directly.
     */
    static public String getDefaultResourceBundleName() {
        // The name omits the _es suffix on purpose. ResourceBundle.getBundle appends locale
        // suffixes to this base name when it searches, so a Spanish locale resolves to this class
        // and other locales resolve to their own variants or to the base.
        return "com.qualara.java_client.ui.dialogs.base.view.res.ViewResBundle";
    }

    /**
     * ListResourceBundle calls this lazily, on the first key lookup or key enumeration, and copies
     * the rows into its own map.
     */
    @Override
    public Object[][] getContents() {
        // The static array itself is returned, not a copy. The bundle's map is built from it only
        // once, so any change to the translations has to be made in the table above rather than at
        // runtime.
        return contents;
    }
}
