/*
 * Supplies the Spanish-language table of dialog texts and integer key codes for the missing-value
 * analysis dialogs through the standard ListResourceBundle lookup. The static contents array holds
 * all the data: getContents hands it to ListResourceBundle, which answers getObject and getString
 * by key. Two static helpers return the family's base name and the image folder path, so callers
 * can load the matching bundle and images without an instance. Keys with the IDS prefix map to
 * Strings, while keys with the IDK prefix map to Integers, so the two kinds must be read with
 * different accessors.
 */
package com.qualara.java_client.ui.dialogs.missing_values.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * <b>Descripcion breve:</b> Clase que implementa los literales correspondientes a la configuración ES de que
 * dependera la aplicación.
 */
public class MissingValuesResBundle_es extends ListResourceBundle {
	/**
	 * Each row is a two-element pair of key and value, and ListResourceBundle throws a
	 * NullPointerException for a null key or value when it builds its lookup. IDS rows hold
	 * Strings and can be read with getString. IDK rows hold ints autoboxed to Integer, so
	 * getString on them throws ClassCastException and they must be read with getObject and cast.
	 * For example, getObject("IDK_MVA_EM_CHECK_KEY") yields an Integer equal to KeyEvent.VK_E.
	 * Each IDK key here comes right after the IDS key of the same name, with a _KEY suffix added.
	 * The first IDK value is a plain literal rather than a KeyEvent constant, but it is boxed and
	 * read the same way.
	 */
	private static final Object[][] contents = {

			{ "IDS_MVA_SOURCE_LIST_LABEL", "" },
			{ "IDK_MVA_SOURCE_LIST_LABEL_KEY", 35 },
			{ "IDS_MVA_TITLE", "Análisis de valores perdidos" },
			{ "IDS_MVA_QUANTATIVE_VAR_LABEL", "Variables cuantitativas:" },
			{ "IDK_MVA_QUANTATIVE_VAR_LABEL_KEY", KeyEvent.VK_V },
			{ "IDS_MVA_CATEGORICAL_VAR_LABEL", "Variables categóricas:" },
			{ "IDK_MVA_CATEGORICAL_VAR_LABEL_KEY", KeyEvent.VK_C },
			{ "IDS_MVA_MAX_CATEGORIES_LABEL", "Categorías máximas:" },
			{ "IDK_MVA_MAX_CATEGORIES_LABEL_KEY", KeyEvent.VK_X },
			{ "IDS_MVA_CASE_LABELS", "Etiquetas de caso:" },
			{ "IDK_MVA_CASE_LABELS_KEY", KeyEvent.VK_Q },
			{ "IDS_MVA_USE_ALL_VARS_BUTTON", "Utilizar todas las variables" },
			{ "IDK_MVA_USE_ALL_VARS_BUTTON_KEY", KeyEvent.VK_A },
			{ "IDS_MVA_PATTERNS_BUTTON", "Patrones..." },
			{ "IDK_MVA_PATTERNS_BUTTON_KEY", KeyEvent.VK_T },
			{ "IDS_MVA_DESCRIPTIVES_BUTTON", "Descriptivos..." },
			{ "IDK_MVA_DESCRIPTIVES_BUTTON_KEY", KeyEvent.VK_D },
			{ "IDS_MVA_ESTIMATION_PANEL", "Estimación" },
			{ "IDS_MVA_LISTWISE_CHECK", "Por lista" },
			{ "IDK_MVA_LISTWISE_CHECK_KEY", KeyEvent.VK_L },
			{ "IDS_MVA_PAIRWISE_CHECK", "Por parejas" },
			{ "IDK_MVA_PAIRWISE_CHECK_KEY", KeyEvent.VK_P },
			{ "IDS_MVA_EM_CHECK", "EM" },
			{ "IDK_MVA_EM_CHECK_KEY", KeyEvent.VK_E },
			{ "IDS_MVA_REGRESSION_CHECK", "Regresión" },
			{ "IDK_MVA_REGRESSION_CHECK_KEY", KeyEvent.VK_S },
			{ "IDS_MVA_VARIABLES_BUTTON", "Variables..." },
			{ "IDK_MVA_VARIABLES_BUTTON_KEY", KeyEvent.VK_B },
			{ "IDS_MVA_EM_BUTTON", "EM..." },
			{ "IDK_MVA_EM_BUTTON_KEY", KeyEvent.VK_M },
			{ "IDS_MVA_REGRESSION_BUTTON", "Regresión..." },
			{ "IDK_MVA_REGRESSION_BUTTON_KEY", KeyEvent.VK_N },
			{ "IDS_MVAD_DESC_TITLE", "Análisis de valores perdidos: Descriptivos" },
			{ "IDS_MVAD_UNIVAR_STATS_CHECK", "Estadísticos univariados" },
			{ "IDK_MVAD_UNIVAR_STATS_CHECK_KEY", KeyEvent.VK_U },
			{ "IDS_MVAD_PERC_MATCH_CHECK", "Porcentaje de discordancia" },
			{ "IDK_MVAD_PERC_MATCH_CHECK_KEY", KeyEvent.VK_P },
			{ "IDS_MVAD_SORT_MISSING_VAL_CHECK", "Ordenar por patrones de valores perdidos" },
			{ "IDK_MVAD_SORT_MISSING_VAL_CHECK_KEY", KeyEvent.VK_S },
			{ "IDS_MVAD_TTEST_CHECK", "Pruebas t con los grupos formados por las variables indicadoras" },
			{ "IDK_MVAD_TTEST_CHECK_KEY", KeyEvent.VK_T },
			{ "IDS_MVAD_INCLUDE_PROB_CHECK", "Incluir probabilidades en la tabla" },
			{ "IDK_MVAD_INCLUDE_PROB_CHECK_KEY", KeyEvent.VK_B },
			{ "IDS_MVAD_CROSS_TAB_CHECK", "Tablas cruzadas de variables categóricas e indicadoras" },
			{ "IDK_MVAD_CROSS_TAB_CHECK_KEY", KeyEvent.VK_C },
			{ "IDS_MVAD_INDICATOR_VAR_STATS_PANEL", "Estadísticos para las variables indicadoras" },
			{ "IDS_MVAD_OMIT_VAR_LABEL", "Omitir variables que pierden menos del " },
			{ "IDK_MVAD_OMIT_VAR_LABEL_KEY", KeyEvent.VK_O },
			{ "IDS_MVAD_PERC_CASES_LABEL", "% de casos" },
			{ "IDS_MVAP_PATTERNS_TITLE", "Análisis de valores perdidos: Patrones" },
			{ "IDS_MVAP_DISPLAY_PANEL", "Visualización" },
			{ "IDS_MVAP_VARIABLES_PANEL", "Variables" },
			{ "IDS_MVAP_SORT_ORDER_PANEL", "Ordenación" },
			{ "IDS_MVAP_TABULATED_CASES_CHECK", "Casos tabulados, agrupados por patrones de valores perdidos" },
			{ "IDK_MVAP_TABULATED_CASES_CHECK_KEY", KeyEvent.VK_T },
			{ "IDS_MVAP_TC_SORT_VARS_CHECK", "Ordenar variables por patrones de valores perdidos" },
			{ "IDK_MVAP_TC_SORT_VARS_CHECK_KEY", KeyEvent.VK_B },
			{ "IDS_MVAP_CASES_MISSING_VAL_CHECK", "Casos con valores perdidos, ordenados por patrones de valores perdidos" },
			{ "IDK_MVAP_CASES_MISSING_VAL_CHECK_KEY", KeyEvent.VK_M },
			{ "IDS_MVAP_CMV_TC_SORT_VARS_CHECK", "Ordenar variables por patrones de valores perdidos" },
			{ "IDK_MVAP_CMV_TC_SORT_VARS_CHECK_KEY", KeyEvent.VK_R },
			{ "IDS_MVAP_ALL_CASES_CHECK", "Todos los casos, ordenados opcionalmente según la variable seleccionada" },
			{ "IDK_MVAP_ALL_CASES_CHECK_KEY", KeyEvent.VK_A },
			{ "IDS_MVAP_OMIT_VAR_LABEL", "Omitir patrones con menos del " },
			{ "IDK_MVAP_OMIT_VAR_LABEL_KEY", KeyEvent.VK_O },
			{ "IDS_MVAP_PERC_CASES_LABEL", "% de casos" },
			{ "IDS_MVAP_MISSING_PATTERN_LABEL", "Patrones perdidos para:" },
			{ "IDK_MVAP_MISSING_PATTERN_LABEL_KEY", KeyEvent.VK_P },
			{ "IDS_MVAP_ADD_INFO_LABEL", "Información adicional acerca de:" },
			{ "IDK_MVAP_ADD_INFO_LABEL_KEY", KeyEvent.VK_D },
			{ "IDS_MVAP_SORT_BY_LABEL", "Ordenar por:" },
			{ "IDK_MVAP_SORT_BY_LABEL_KEY", KeyEvent.VK_S },
			{ "IDS_MVAP_ASC_RADIO", "Ascendente" },
			{ "IDK_MVAP_ASC_RADIO_KEY", KeyEvent.VK_C },
			{ "IDS_MVAP_DESC_RADIO", "Descendente" },
			{ "IDK_MVAP_DESC_RADIO_KEY", KeyEvent.VK_E },
			{ "IDS_MVAV_VARIABLES_TITLE", "Análisis de valores perdidos: Variables para estimaciones de regresión y EM" },
			{ "IDS_MVAV_VARIABLES_PANEL", "Variables" },
			{ "IDS_MVAV_BOTH_PANEL", "Ambas" },
			{ "IDS_MVAV_QUANTATIVE_VAR_RADIO", "Utilizar todas las variables cuantitativas" },
			{ "IDK_MVAV_QUANTATIVE_VAR_RADIO_KEY", KeyEvent.VK_A },
			{ "IDS_MVAV_SELECT_VAR_RADIO", "Seleccionar variables" },
			{ "IDK_MVAV_SELECT_VAR_RADIO_KEY", KeyEvent.VK_S },
			{ "IDS_MVAV_QUANTATIVE_VAR_LABEL", "Variables cuantitativas:" },
			{ "IDK_MVAV_QUANTATIVE_VAR_LABEL_KEY", KeyEvent.VK_V },
			{ "IDS_MVAV_PREDICTED_VAR_LABEL", "Variables pronosticadas:" },
			{ "IDK_MVAV_PREDICTED_VAR_LABEL_KEY", KeyEvent.VK_D },
			{ "IDS_MVAV_PREDICTOR_VAR_LABEL", "Variables predictoras:" },
			{ "IDK_MVAV_PREDICTOR_VAR_LABEL_KEY", KeyEvent.VK_R },
			{ "IDS_MVAE_EM_TITLE", "Análisis de valores perdidos: EM" },
			{ "IDS_MVAE_DISTRIBUTION_PANEL", "Distribución" },
			{ "IDS_MVAE_NORMAL_RADIO", "Normal" },
			{ "IDK_MVAE_NORMAL_RADIO_KEY", KeyEvent.VK_N },
			{ "IDS_MVAE_MIXED_NORMAL_RADIO", "Normal mixta" },
			{ "IDK_MVAE_MIXED_NORMAL_RADIO_KEY", KeyEvent.VK_X },
			{ "IDS_MVAE_STUDENTS_RADIO", "t de Student" },
			{ "IDK_MVAE_STUDENTS_RADIO_KEY", KeyEvent.VK_S },
			{ "IDS_MVAE_MIX_PROP_LABEL", "Proporción de mezcla:" },
			{ "IDK_MVAE_MIX_PROP_LABEL_KEY", KeyEvent.VK_Z },
			{ "IDS_MVAE_STD_DEV_LABEL", "Razón entre las desviaciones estándar:" },
			{ "IDK_MVAE_STD_DEV_LABEL_KEY", KeyEvent.VK_D },
			{ "IDS_MVAE_DEGREE_FREEDOM_LABEL", "Grados de libertad:" },
			{ "IDK_MVAE_DEGREE_FREEDOM_LABEL_KEY", KeyEvent.VK_L },
			{ "IDS_MVAE_MAX_ITERATION_LABEL", "Iteraciones máximas:" },
			{ "IDK_MVAE_MAX_ITERATION_LABEL_KEY", KeyEvent.VK_I },
			{ "IDS_MVAE_SAVE_DATA_CHECK", "Guardar datos completados" },
			{ "IDK_MVAE_SAVE_DATA_CHECK_KEY", KeyEvent.VK_G },
			{ "IDS_MVAE_CREATE_DATASET_RADIO", "Crear un nuevo conjunto de datos" },
			{ "IDK_MVAE_CREATE_DATASET_RADIO_KEY", KeyEvent.VK_T },
			{ "IDS_MVAE_DATASET_NAME_LABEL", "Nombre de conjunto de datos:" },
			{ "IDK_MVAE_DATASET_NAME_LABEL_KEY", KeyEvent.VK_A },
			{ "IDS_MVAE_WRITE_FILE_RADIO", "Escribir un nuevo archivo de datos" },
			{ "IDK_MVAE_WRITE_FILE_RADIO_KEY", KeyEvent.VK_E },
			{ "IDS_MVAE_FILE_BUTTON", "Archivo..." },
			{ "IDK_MVAE_FILE_BUTTON_KEY", KeyEvent.VK_H },
			{ "IDS_MVAR_REGRESSION_TITLE", "Análisis de valores perdidos: Regresión" },
			{ "IDS_MVAR_ESTIMATION_ADJ_PANEL", "Corrección de la estimación" },
			{ "IDS_MVAR_RESIDUALS_RADIO", "Residuos" },
			{ "IDK_MVAR_RESIDUALS_RADIO_KEY", KeyEvent.VK_R },
			{ "IDS_MVAR_NORMAL_VARIATES_RADIO", "Variantes normales" },
			{ "IDK_MVAR_NORMAL_VARIATES_RADIO_KEY", KeyEvent.VK_V },
			{ "IDS_MVAR_STUDENTS_VARIATES_RADIO", "Variantes t de Student" },
			{ "IDK_MVAR_STUDENTS_VARIATES_RADIO_KEY", KeyEvent.VK_S },
			{ "IDS_MVAR_DEGREE_FREEDOM_LABEL", "Grados de libertad:" },
			{ "IDK_MVAR_DEGREE_FREEDOM_LABEL_KEY", KeyEvent.VK_D },
			{ "IDS_MVAR_NONE_RADIO", "Ninguna" },
			{ "IDK_MVAR_NONE_RADIO_KEY", KeyEvent.VK_N },
			{ "IDS_MVAR_MAX_PREDICTORS_CHECK", "Número máximo de predictores:" },
			{ "IDK_MVAR_MAX_PREDICTORS_CHECK_KEY", KeyEvent.VK_X },
			{ "IDS_MVAR_SAVE_DATA_CHECK", "Guardar datos completados" },
			{ "IDK_MVAR_SAVE_DATA_CHECK_KEY", KeyEvent.VK_G },
			{ "IDS_MVAR_CREATE_DATASET_RADIO", "Crear un nuevo conjunto de datos" },
			{ "IDK_MVAR_CREATE_DATASET_RADIO_KEY", KeyEvent.VK_T },
			{ "IDS_MVAR_DATASET_NAME_LABEL", "Nombre de conjunto de datos:" },
			{ "IDK_MVAR_DATASET_NAME_LABEL_KEY", KeyEvent.VK_A },
			{ "IDS_MVAR_WRITE_FILE_RADIO", "Escribir un nuevo archivo de datos" },
			{ "IDK_MVAR_WRITE_FILE_RADIO_KEY", KeyEvent.VK_E },
			{ "IDS_MVAR_FILE_BUTTON", "Archivo..." },
			{ "IDK_MVAR_FILE_BUTTON_KEY", KeyEvent.VK_H },
			{ "IDS_MVA_SAVE_FILE_TITLE", "Análisis de valores perdidos: Guardar en archivo" },
			{ "IDS_MVA_FILE_FILTER", "SPSS Statistics (*.sav)" },
			{ "IDS_MVA_FILE_EXTENSION", ".sav" },
			{ "IDS_MVA_SAVE_FILE_EXTENSION", ".sav" },
			{ "ERR_MVA_OUTOFRANGE_WARNING", "El valor del cuadro de texto está fuera de rango.." }

	};

	/**
	 * Slash-separated classpath path with no leading slash and with a trailing slash, so a bare
	 * file name can be appended directly. For example, IMAGES_DIR + "x.png" ends in
	 * ".../res/images/x.png". It is not among the contents rows, so getObject cannot reach it, and
	 * only getImageFolder exposes it.
	 */
	static private final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/missing_values/res/images/";

	/**
	 * ResourceBundle.getBundle creates class-based bundles by reflection, which needs a public
	 * no-argument constructor. Removing it or making it non-public would keep getBundle from
	 * loading this Spanish class.
	 */
	public MissingValuesResBundle_es() {
	}

	/** {@inheritDoc} */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself rather than a copy, so every instance shares the same
		// rows. ListResourceBundle reads these rows to build its key lookup. A caller that writes
		// into the returned array changes the rows seen by every instance of this class.
		return contents;
	}

	/**
	 * Returns the default resource file name.
	 * 
	 * @return The name of default resource file.
	 */
	static public String getDefaultResourceBundleName() {
		// Gives the family base name without the _es suffix, in the dotted class-name form that
		// ResourceBundle.getBundle expects. When a Spanish locale is requested, getBundle appends
		// _es to this name to find this class. The method is static, so it can be called before
		// any bundle is loaded.
		return "com.qualara.java_client.ui.dialogs.missing_values.res.MissingValuesResBundle";
	}

	/**
	 * Returns partial name of folder with images. Name contains last slash.
	 * 
	 * @return Partial name of folder with images.
	 */
	static public String getImageFolder() {
		// Returns the constant unchanged. Because the value already ends in a slash, callers
		// should append only a bare file name; adding another slash would put a double separator
		// in the resource path.
		return IMAGES_DIR;
	}
}
