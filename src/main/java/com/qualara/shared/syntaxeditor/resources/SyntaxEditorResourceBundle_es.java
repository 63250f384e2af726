/*
 * Supplies the Spanish text for the syntax editor as a fixed table of key and value pairs, which
 * the standard ResourceBundle machinery reads through getContents. Most values are display strings
 * for preferences, the error pane, context menus, validation messages, gutter labels and keystroke
 * descriptions. Entries whose keys end in _KEY hold an Integer made from a character, and the
 * image entries hold only file names. Two static helpers give the classpath folder for those
 * images and the dotted base name under which the bundle family is looked up.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.util.ListResourceBundle;

/**
 * Because the class name ends in _es, ResourceBundle.getBundle with the base name from
 * getDefaultResourceBundleName and a Spanish locale selects this class, with any parent bundle
 * answering keys not listed here. Lookups return either a String or an Integer. Calling getString
 * on an _KEY entry throws ClassCastException, so those entries must be read with getObject and
 * cast; for example, the entry built from (int) 'O' yields Integer 79. Strings such as
 * IDS_COMMAND_UNSUPPORTED contain {0} and {1} in MessageFormat placeholder syntax and come back
 * with those markers still in place until arguments are substituted.
 */
public class SyntaxEditorResourceBundle_es extends ListResourceBundle
{
	
	/**
	 * Uses slashes rather than dots, the form ClassLoader.getResource expects. It ends with a
	 * slash, so a file name from the table such as Bold.png can be appended directly to give
	 * com/qualara/shared/syntaxeditor/resources/images/Bold.png.
	 */
	private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";
	
	/**
	 * Static, so the folder can be read without obtaining a bundle instance first. The image rows
	 * in the table hold bare file names, and this prefix is what turns them into full resource
	 * paths.
	 */
	public static String getImageFolder(){ return IMAGES_DIR; }
	/**
	 * Returns the locale-neutral base name in dotted form, without the _es suffix, which is the
	 * form ResourceBundle.getBundle takes. Passing this class's own suffixed name as the base name
	 * instead would make every locale resolve to the Spanish table, since getBundle would treat it
	 * as the root of the search.
	 */
	public static String getDefaultResourceBundleName(){ return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle"; }
	
	// ******************************************************
	// START OF SYNTAX EDITOR COMMON STRINGS AND MESSAGES
	// ******************************************************

	// Begin Common Resources ==================================
	
	static Object[][] contents =
	{
		// Begin Images ==================================
		
		{ "IDS_DOWN_ARROW_IMAGE", "smallDown.gif" }, 
		{ "IDS_BOLD_IMAGE", "Bold.png" }, 
		{ "IDS_ITALIC_IMAGE", "Italic.png" }, 
		{ "IDS_UNDERLINE_IMAGE", "Underline.png" },

		// End Images ==================================
		
		// Begin Font ==================================
		
		{ "IDS_FONT_BOLD", "Negrita" }, 
		{ "IDS_FONT_ITALIC", "Cursiva" }, 
		{ "IDS_FONT_UNDERLINE", "Subrayado" },
	
		// End Font ==================================
						
		// Begin Preferences ==================================
		
		{ "IDS_SYNTAX_COLOR_CODING_TITLE", "Codificación de color de sintaxis" },
		{ "IDS_DISPLAY_SYNTAX_COLOR_CODING", "Visualizar codificación de color de sintaxis" }, 
		{ "IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY", (int) 'O' }, 
		{ "IDS_SYNTAX_COLOR_COMMANDS_TITLE", "Comandos" }, 
		{ "IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY", (int) 'M' },
		{ "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE", "Subcomandos" }, 
		{ "IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY", (int) 'S' }, 
		{ "IDS_SYNTAX_COLOR_KEYWORDS_TITLE", "Palabras clave" }, 
		{ "IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY", (int) 'C' },
		{ "IDS_SYNTAX_COLOR_VALUES_TITLE", "Valores" }, 
		{ "IDS_SYNTAX_COLOR_VALUES_TITLE_KEY", (int) 'V' }, 
		{ "IDS_SYNTAX_COLOR_COMMENTS_TITLE", "Comentarios" }, 
		{ "IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY", (int) 'I' },
		{ "IDS_SYNTAX_COLOR_QUOTES_TITLE", "Presupuestos" }, 
		{ "IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY", (int) 'U' }, 
		{ "IDS_ERROR_COLOR_CODING_TITLE", "Error de codificación de color" }, 
		{ "IDS_DISPLAY_SYNTAX_VALIDATION_CODING", "Visualizar codificación de color de validación" }, 
		{ "IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY", (int) 'V' },
		{ "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE", "Comandos" }, 
		{ "IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY", (int) 'O' }, 
		{ "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE", "En comandos" },
		{ "IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY", (int) 'N' }, 
		{ "IDS_AUTO_COMPLETE_SETTINGS_TITLE", "Configuración de Autocompletar" }, 
		{ "IDS_AUTO_DISPLAY_CONTROL", "Muestra automáticamente el control de autocompletar" }, 
		{ "IDS_AUTO_DISPLAY_CONTROL_KEY", (int) 'T' },{ "IDS_INDENT_SIZE", "Tamaño de sangría (espacios):" }, 
		{ "IDS_INDENT_SIZE_KEY", (int) 'M' }, 
		{ "IDS_INDENT_SIZE_MIN_MAX_WARNING", "El tamaño de la sangría debe estar comprendido entre 1 y 10" }, 
		{ "IDS_INDENT_SIZE_MUST_BE_INT_WARNING", "El tamaño de la sangría debe ser un entero (entre 1 y 10)" }, 
		{ "IDS_GUTTER_TITLE", "Medianil" }, 
		{ "IDS_DISPLAY_LINE_NUMS", "Mostrar numeración de línea" }, 
		{ "IDS_DISPLAY_LINE_NUMS_KEY", (int) 'M' }, 
		{ "IDS_DISPLAY_COMMAND_SPANS", "Mostrar amplitudes de comandos" }, 
		{ "IDS_DISPLAY_COMMAND_SPANS_KEY", (int) 'M' }, 
		{ "IDS_PANELS_TITLE", "Paneles" }, 
		{ "IDS_DISPLAY_NAVIGATION_PANE", "Mostrar el panel de navegación" }, 
		{ "IDS_DISPLAY_NAVIGATION_PANE_KEY", (int) 'M' }, 
		{ "IDS_AUTO_DISLAY_ERRORPANE", "Abre automáticamente el panel Seguimiento de errores al detectar errores." },
		{ "IDS_AUTO_DISLAY_ERRORPANE_KEY", (int) 'B' }, 
		{ "IDS_OPTIMIZE_RTOL", "Optimizar para idiomas de derecha a izquierda" }, 
		{ "IDS_OPTIMIZE_RTOL_KEY", (int) 'O' }, 
		{ "IDS_PASTE_AT_LABEL", "Pegar sintaxis de cuadros de diálogo" }, 
		{ "IDS_PASTE_AT_LABEL_KEY", (int) 'G' }, { "IDS_PASTE_AFTER_LAST_COMMAND", "Después de último comando" },
		{ "IDS_PASTE_AT_CURSOR", "En el cursor o selección" },
		// End Preferences ==================================

		// Begin Error Pane Text ==================================
		
		{ "IDS_ERRORPANE_LINE", "Línea" }, 
		{ "IDS_ERRORPANE_COMMAND", "Comando" }, 
		{ "IDS_ERRORPANE_INFO", "Información" }, 
		{ "IDS_ERRORPANE_EXCEED_WARN", "Se han detectado más de 50 errores en el archivo de sintaxis." }, 
		
		// End Error Pane Text ==================================
		
		// Begin Common Context Menu Items ==================================
		
		{ "IDS_GUTTER_LINENUMS_MENU", "Números de línea" }, 
		{ "IDS_GUTTER_COMMANDSPANS_MENU", "Amplitudes de comando" }, 
		{ "IDS_GUTTER_TOGGLE_BREAKPOINT_MENU", "Alternar punto de corte" }, 
		{ "IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU", "Borrar todos los puntos de corte" }, 
		{ "IDS_GUTTER_TOGGLE_BOOKMARK_MENU", "Alternar marcador" }, 
		{ "IDS_GUTTER_CLEARALL_BOOKMARKS_MENU", "Borrar todos los marcadores" }, { "IDS_GUTTER_RENAME_BOOKMARK_MENU", "Cambiar nombre a marcador" }, 
		{ "IDS_HIDE_NAV_PANE", "Ocultar panel de navegación" }, 
		{ "IDS_SELECT_COMMAND", "Seleccionar comando" },
		
		// End Common Context Menu Items ==================================
		
		// Begin Common Bookmarking Messages ==================================
				
		{ "IDS_MAX_BOOKMARKS", "Sólo puede haber un máximo de nueve (9) marcadores den un archivo de sintaxis." },
		
		// End Common Bookmarking Messages ==================================
		// Begin Common Validation Messages ==================================
		
		{ "IDS_UNKNOWD_COMMAND", "Comando desconocido" }, 
		{ "IDS_EQUAL_REQUIRED", "Falta el signo igual" }, 
		{ "IDS_NOEQUAL_REQUIRED", "Signo igual no válido" }, 
		{ "IDS_MISSING_CLOSING_BRAKET", "Falta el paréntesis de cierre" }, 
		{ "IDS_MISSING_CLOSING_PERIOD", "Falta un punto de cierre en un bloque de sintaxis" },
		{ "IDS_COMMAND_REQUIRES_ENDCOMMAND", "El comando {0} requiere la palabra clave {1}" },
		{ "IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND", "El comando {0} requiere un {1} correspondiente" }, 
		{ "IDS_COMMAND_REQUIRES_ENDCOMMAND", "El comando {0} requiere un {1} correspondiente" },
		{ "IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND", "El comando {0} requiere su comando de inicio correspondiente" }, 
		{ "IDS_LINE_TOO_LONG", "Para la sintaxis compatible con todos los modos de ejecución, limite la longitud de líneas a 251 bytes." },
		
		{ "IDS_MISSING_END_QUOTE", "Faltan las comillas de cierre" }, 
		{ "IDS_MISSING_END_BRAKET", "Falta el paréntesis de cierre" }, 
		{ "IDS_MISSING_OPENING_BRAKET", "Falta el paréntesis de apertura" }, 
		{ "IDS_MISSING_END_BRAKET", "Falta el paréntesis de cierre" }, 
		{ "IDS_COMMAND_UNSUPPORTED", "No se ha encontrado ninguna licencia para el comando {0}." },
		
		// End Common Validation Messages ==================================
		// Begin Common Gutter Strings ==================================
		
		{ "IDS_GUTTER_LINE_NUMS", "Números de línea" }, 
		{ "IDS_GUTTER_BREAKPOINT", "Punto de corte" }, 
		{ "IDS_GUTTER_BREAKPOINTCOLUMN", "Columna de punto de corte" }, 
		{ "IDS_GUTTER_BOOKMARK", "Marcador" }, 
		{ "IDS_GUTTER_BOOKMARKCOLUMN", "Columna de marcador" }, 
		{ "IDS_GUTTER_ARROW_COL", "Columna de flecha de signo de intercalación" }, 
		{ "IDS_GUTTER_COMMAND_SPANS", "Amplitudes de comando" },
		
		// End Common Gutter Strings ==================================
		// Begin Common Syntax Keystroke Strings ==================================
		
		{ "IDS_SYNTAX_KEYSTROKE_NEW_LABEL", "Nuevos métodos abreviados de teclado:" },
		{ "IDS_SYNTAX_KEYSTROKE_NEW_LABEL_KEY", (int) 'N' }, 
		{ "IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL", "Métodos abreviados de teclado existentes:" },
		{ "IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL_KEY", (int) 'T' }, { "IDS_SYNTAX_KEYSTROKE_COLUMN_NAME", "Pulsación de teclas" },
		{ "IDS_SYNTAX_ACTION_COLUMN_NAME", "Acción" }, 
		{ "IDS_SYNTAX_SHORTCUT_JOIN_LINES", "Unir líneas (eliminar saltos de líneas, creando una sola línea)" },
		{ "IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES", "Duplicar la línea actual o la selección" }, 
		{ "IDS_SYNTAX_SHORTCUT_DELETE_LINES", "Suprimir la línea actual o las líneas seleccionadas" }, 
		{ "IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES", "Eliminar las líneas vacías de la selección" },
		{ "IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE", "Activar modalidad de edición de columna en líneas seleccionadas" },
		{ "IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "Desactivar modalidad de edición de columna" },
		{ "IDS_SYNTAX_SHORTCUT_MOVE_UP", "Mover el texto seleccionado hacia arriba" }, 
		{ "IDS_SYNTAX_SHORTCUT_MOVE_DOWN", "Mover el texto seleccionado hacia abajo" }, 
		{ "IDS_SYNTAX_SHORTCUT_TRIM_LEADING", "Recortar espacios iniciales" }, 
		{ "IDS_SYNTAX_SHORTCUT_TRIM_TRAILING", "Recortar espacios finales" }, 
		{ "IDS_SYNTAX_SHORTCUT_TRIM_BOTH", "Recortar espacios iniciales y finales" },
		{ "IDS_SYNTAX_SHORTCUT_RUN_SELECTION", "Ejecutar selección" }, 
		{ "IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT", "Sangría automática para el texto seleccionado" }, 
		{ "IDS_SYNTAX_SHORTCUT_CTRL_INDENT", "Sangrar hacia la derecha texto seleccionado" }, 
		{ "IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT", "Sangrar hacia la izquierda texto seleccionado" },
		{ "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR", "Ir al siguiente error" }, 
		{ "IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST", "Abrir la lista de autocompletar" }, 
		{ "IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK", "Añadir número de método abreviado de marcador" },
		{ "IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER", "Ir al número de método abreviado de marcador" },
		{ "IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK", "Ir al siguiente marcador" }, 
		{ "IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK", "Ir al marcador anterior" },
		{ "IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "Ir a la parte superior del panel de contenido" },
		{ "IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE", "Conmutar la modalidad de sobrescritura" }, 
		{ "IDS_SYNTAX_SHORTCUT_COPY", "Copiar al portapapeles" }, 
		{ "IDS_SYNTAX_SHORTCUT_CUT", "Cortar al portapapeles" }, 
		{ "IDS_SYNTAX_SHORTCUT_PASTE", "Pegar del portapapeles" },
		
		// End Common Syntax Keystroke Strings ==================================

	};
	
	/**
	 * ListResourceBundle calls this lazily on the first lookup for a bundle instance and copies
	 * the rows into a hash map. Each row must therefore be a two-element array with a String key
	 * first and a non-null value second: a non-String key causes a ClassCastException and a null
	 * key or value causes a NullPointerException while that map is built. The same static array is
	 * returned on every call rather than a copy.
	 */
	@Override public Object[][] getContents() {
		return contents;
	}
}
