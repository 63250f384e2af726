/*
 * Provides the Spanish texts for the conjoint dialog ids, and ResourceBundle.getBundle selects it
 * for locales whose language is Spanish. Keys found here are answered from this table; a key
 * absent here falls through to the parent base bundle. This bundle keeps every key code the
 * English bundle uses, so the IDK entries match the base ones while only the texts change. The
 * format placeholders %1$d, %2$d and %s appear in the same entries as in the base bundle, so one
 * call site formats all languages alike.
 */
package com.qualara.java_client.ui.dialogs.conjoint.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The _es suffix is the locale suffix getBundle appends to the base name for Spanish; the class
 * must stay in the base bundle's package for that lookup to find it.
 */
public class ConjointResBundle_es extends ListResourceBundle {
	/**
	 * Spanish key/value pairs, all non-null as ListResourceBundle requires. In the first error
	 * pattern, formatting with 16 and 4 gives "sobrepasar los 16" for the minimum cases and
	 * "sobrepasar 4" for the holdout cases, with each argument in its original position. The
	 * filter description, file extension and backslash-prefixed default path stay as in the base
	 * table.
	 */
	private static final Object[][] contents = {
		{"IDS_ORTHO_DESIGN_GENERATE_SYNTAX_TITLE", "Generar diseño ortogonal"},
		{"IDS_ORTHO_DESIGN_GENERATE_TITLE", "Generar diseño ortogonal"},
		{"IDS_ORTHO_NAME_LABEL", "Nombre del factor:"},
		{"IDK_ORTHO_NAME_LABEL_KEY", KeyEvent.VK_N},
		{"IDS_ORTHO_FACTOR_LABEL", "Etiqueta del factor:"},
		{"IDK_ORTHO_FACTOR_LABEL_KEY", KeyEvent.VK_L},
		{"IDS_ORTHO_DEFINE_BUTTON", "Definir valores..."},
		{"IDK_ORTHO_DEFINE_BUTTON_KEY", KeyEvent.VK_D},
		{"IDS_ORTHO_CREATE_RATIO", "Crear nuevo archivo de datos"},
		{"IDK_ORTHO_CREATE_RATIO_KEY", KeyEvent.VK_T},
		
		{"IDS_DATA_PANEL_TITLE", "Archivo de datos"},
		{"IDS_ORTHO_CREATE_DATASET_RATIO", "Crear un nuevo conjunto de datos"},
		{"IDK_ORTHO_CREATE_DATASET_RATIO_KEY", KeyEvent.VK_C},
		{"IDS_ORTHO_DATASET_NAME_LABEL", "Nombre de conjunto de datos:"},
		{"IDK_ORTHO_DATASET_NAME_LABEL_KEY", KeyEvent.VK_D},
		{"IDS_ORTHO_FILE_BUTTON", "Archivo..."},
		{"IDK_ORTHO_FILE_BUTTON_KEY", KeyEvent.VK_F},
		{"IDS_ORTHO_RESET_RAN_CHECK", "Restablecer semilla de aleatorización a"},
		{"IDK_ORTHO_RESET_RAN_CHECK_KEY", KeyEvent.VK_S},

		{"ERR_ORTHO_GREATER_VALUE_ERROR1", "El valor para el número de casos mínimo no puede sobrepasar los %1$d para este diseño. El número de casos reservados tampoco debe sobrepasar %2$d."},
		{"ERR_ORTHO_DUPLICATE_WARNING", "El nombre de esta variable es un duplicado de otra variable que se está creando."},
		{"IDS_ORTHO_FILTER_DESCRIPTION", "SPSS Statistics (*.sav)"},
		{"IDS_ORTHO_FILE_EXTENSION", ".sav"},
		{"IDS_ORTHO_FILE_DIALOG_SAVE_TITLE", "Generar diseño ortogonal: Especificación del archivo de resultados"},
		{"IDS_ORTHO_GENERATE_DEFAULT_FILE_PATH", "\\ORTHO.sav"}, 
		{"ERR_ORTHO_GENERATE_EXISTINGERROR1", "¿Reemplazar %s existente?"},
		
		// Define Values...
		{"IDS_ORTHO_DEFINE_VAL_SUB_TITLE", "Generar diseño: Definir valores"},
		{"IDS_DEFINE_AUTO_FILL", "Auto-relleno"},
		{"IDS_DEFINE_AUTO_LABEL", "De 1 a"},
		{"IDK_DEFINE_AUTO_LABEL_KEY", KeyEvent.VK_M},
		{"IDS_DEFINE_FILL_BUTTON", "Relleno"},
		{"IDK_DEFINE_FILL_BUTTON_KEY", KeyEvent.VK_F},
		{"IDS_DEFINE_LABEL_ONE", "1:"},
		{"IDK_DEFINE_LABEL_ONE_KEY", KeyEvent.VK_1},
		{"IDS_DEFINE_LABEL_TWO", "2:"},
		{"IDK_DEFINE_LABEL_TWO_KEY", KeyEvent.VK_2},
		{"IDS_DEFINE_LABEL_THREE", "3:"}, 
		{"IDK_DEFINE_LABEL_THREE_KEY", KeyEvent.VK_3},
		{"IDS_DEFINE_LABEL_FOUR", "4:"},
		{"IDK_DEFINE_LABEL_FOUR_KEY", KeyEvent.VK_4},
		{"IDS_DEFINE_LABEL_FIVE", "5:"},
		{"IDK_DEFINE_LABEL_FIVE_KEY", KeyEvent.VK_5},
		{"IDS_DEFINE_LABEL_SIX", "6:"},
		{"IDK_DEFINE_LABEL_SIX_KEY", KeyEvent.VK_6},
		{"IDS_DEFINE_LABEL_SEVEN", "7:"},
		{"IDK_DEFINE_LABEL_SEVEN_KEY", KeyEvent.VK_7},
		{"IDS_DEFINE_LABEL_EIGHT", "8:"}, 
		{"IDK_DEFINE_LABEL_EIGHT_KEY", KeyEvent.VK_8},
		{"IDS_DEFINE_LABEL_NINE", "9:"}, 
		{"IDK_DEFINE_LABEL_NINE_KEY", KeyEvent.VK_9},
		{"IDS_DEFINE_VALUE_LABEL", "Valor"},
		{"IDK_DEFINE_VALUE_LABEL_KEY", KeyEvent.VK_V},
		{"IDS_DEFINE_HEAD_LABEL", "Valores y etiquetas para"},
		{"IDS_DEFINE_LABEL", "Etiqueta"},
		
		{"ERR_DEFINE_CONFIRM_MESSAGE", "¿Desea reemplazar todos los valores?"}, 
		{"ERR_DEFINE_DUPLICATE_ERROR", "Valor duplicado."},
		{"ERR_DEFINE_NOT_KEY_ERROR", "Las etiquetas deben tener un valor asociado."},
		
		// Options
 		{"IDS_ORTHO_OPTION_SUB_TITLE", "Generar diseño ortogonal: Opciones"},
		{"IDS_OPTION_HOLD_CASE_CHECK", "Número de casos reservados:"},
		{"IDK_OPTION_HOLD_CASE_CHECK_KEY", KeyEvent.VK_N},
		{"IDS_OPTION_RANDOM_CHECK", "Combinar al azar con otros casos"},
		{"IDK_OPTION_RANDOM_CHECK_KEY", KeyEvent.VK_R},
		{"IDS_OPTION_HOLD_PANEL_TITLE", "Casos reservados"},
		{"IDS_OPTION_MIN_LABEL", "Generar como mínimo:  "},
		{"IDK_OPTION_MIN_LABEL_KEY", KeyEvent.VK_M},
		
		// Display Design
		{"IDS_DISPLAY_DESIGN_TITLE", "Mostrar el diseño"},
		{"IDS_BORDER", "Formato"},
		{"IDS_LABEL_FACTORS", "Factores:"},		
		{"IDK_LABEL_FACTORS_KEY", KeyEvent.VK_F},
		{"IDS_LISTING_CHECK", "Listado para el experimentador"},	
		{"IDK_LISTING_CHECK_KEY", KeyEvent.VK_L},
		{"IDS_PROFILES_CHECK", "Perfiles para los sujetos"},
		{"IDK_PROFILES_CHECK_KEY", KeyEvent.VK_O},
		{"IDS_DISPLAY_DESIGN_SOURCE_LABEL", ""},
		{"IDK_DISPLAY_DESIGN_SOURCE_LABEL_KEY", 35},
		
		{"IDS_DISPLAY_DESIGN_TITLES_TITLE", "Mostrar el diseño: Títulos"},
		{"IDS_LABEL_TITLE", "Título del perfil:"},		
		{"IDK_LABEL_TITLE_KEY", KeyEvent.VK_T},
		{"IDS_LABEL_FOOTER", "Pie del perfil:"},
		{"IDK_LABEL_FOOTER_KEY", KeyEvent.VK_F},
		{"IDS_TITLE_AREA", "Área de título"},		
		{"IDS_FOOTER_AREA", "Área de pie de página"},
		
		{"ERR_GENERATE_DISCARD_CHANGE_WARNING", "Los cambios están pendientes. ¿Desea descartarlos?"},		
	};
	
	/**
	 * Repeats the base image folder, so images are shared rather than looked up per language.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/conjoint/res/images/";

	/**
	 * Static and not tied to a bundle instance, so the result depends on the class named in the
	 * call, not on the locale in effect.
	 */
	public static String getImageFolder() {
		return IMAGES_DIR;
	}
	
	/**
	 * Gives getBundle the shared base name, so Spanish lookups still start from the
	 * locale-specific candidate and then fall back to the base bundle.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.java_client.ui.dialogs.conjoint.res.ConjointResBundle";
	}
	
	/**
	 * ListResourceBundle invokes this lazily the first time a key is looked up in this instance.
	 */
	@Override
	public Object[][] getContents() {
		// The returned static array is shared by all instances, and ListResourceBundle only reads
		// it when it builds its map.
		return contents;
	}
}
