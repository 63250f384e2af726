/*
 * Supplies the Brazilian Portuguese texts and keyboard key codes for the same conjoint dialogs,
 * with the same keys and row layout as the Polish bundle beside it. ResourceBundle.getBundle
 * reaches this class for a pt_BR locale by appending _pt_BR to the base name that
 * getDefaultResourceBundleName returns. Values under IDS_ and ERR_ keys are Strings. Values under
 * IDK_ keys are KeyEvent virtual key codes autoboxed to Integer, so a caller reading them with
 * getString gets a ClassCastException and must use getObject and cast instead. Both static helpers
 * return constants and are independent of the bundle instance.
 */
package com.qualara.java_client.ui.dialogs.conjoint.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass, it only has to provide getContents. Keys absent here are
 * resolved through the parent chain that getBundle builds for pt_BR, which goes through any pt
 * bundle to the base ConjointResBundle.
 */
public class ConjointResBundle_pt_BR extends ListResourceBundle { // brazilian

	/**
	 * The rows are loaded lazily into ListResourceBundle's map, where a null key or value raises
	 * NullPointerException and a repeated key keeps the later row. The minimum-cases error expects
	 * two integer arguments in the positional slots %1$d and %2$d, so formatting it with 16 and 4
	 * shows 16 as the case limit and 4 as the validation-case limit. The replace-existing prompt
	 * takes a single %s. The literal for the default path contains one backslash before ORTHO.sav.
	 */
	private static final Object[][] contents = { // portuguese-brazilian

		{"IDS_ORTHO_DESIGN_GENERATE_SYNTAX_TITLE", "Gerar desenho ortogonal"}, //$NON-NLS-1$
		{"IDS_ORTHO_DESIGN_GENERATE_TITLE", "Gerar desenho ortogonal"}, //$NON-NLS-1$
		{"IDS_ORTHO_NAME_LABEL", "Nome do fator:"}, //$NON-NLS-1$
		{"IDK_ORTHO_NAME_LABEL_KEY", KeyEvent.VK_N}, //$NON-NLS-1$
		{"IDS_ORTHO_FACTOR_LABEL", "Rótulo de fator:"}, //$NON-NLS-1$
		{"IDK_ORTHO_FACTOR_LABEL_KEY", KeyEvent.VK_L}, //$NON-NLS-1$
		{"IDS_ORTHO_DEFINE_BUTTON", "Definir valores..."}, //$NON-NLS-1$
		{"IDK_ORTHO_DEFINE_BUTTON_KEY", KeyEvent.VK_D}, //$NON-NLS-1$
		
		{"IDS_ORTHO_CREATE_RATIO","Criar um novo arquivo de dados"}, //$NON-NLS-1$
		{"IDK_ORTHO_CREATE_RATIO_KEY",KeyEvent.VK_T}, //$NON-NLS-1$
		{"IDS_DATA_PANEL_TITLE", "Arquivo de dados"}, // $NON-NLS-1$
		
		
		{"IDS_ORTHO_CREATE_DATASET_RATIO","Criar novo conjunto de dados"}, //$NON-NLS-1$
		{"IDK_ORTHO_CREATE_DATASET_RATIO_KEY",KeyEvent.VK_C}, //$NON-NLS-1$

		{"IDS_ORTHO_DATASET_NAME_LABEL", "Nome do conjunto de dados:"}, //$NON-NLS-1$
		{"IDK_ORTHO_DATASET_NAME_LABEL_KEY", KeyEvent.VK_D}, //$NON-NLS-1$
		

		{"IDS_ORTHO_FILE_BUTTON", "Arquivo..."}, //$NON-NLS-1$
		{"IDK_ORTHO_FILE_BUTTON_KEY", KeyEvent.VK_F}, //$NON-NLS-1$
		{"IDS_ORTHO_RESET_RAN_CHECK", "Redefinir semente de número aleatório para"}, //$NON-NLS-1$
		{"IDK_ORTHO_RESET_RAN_CHECK_KEY", KeyEvent.VK_S}, //$NON-NLS-1$
		
		
		{"ERR_ORTHO_GREATER_VALUE_ERROR1", "O valor para o número mínimo de casos não pode exceder %1$d para este design."+ //$NON-NLS-1$
		" O número de casos de validação também não pode exceder %2$d."}, //$NON-NLS-1$		
		{"ERR_ORTHO_DUPLICATE_WARNING", "Esse nome de variável duplica a outra variável que está sendo criada."}, //$NON-NLS-1$
		
		{"IDS_ORTHO_FILTER_DESCRIPTION", "SPSS Statistics (*.sav)"}, //$NON-NLS-1$
		{"IDS_ORTHO_FILE_EXTENSION", ".sav"}, //$NON-NLS-1$
		{"IDS_ORTHO_FILE_DIALOG_SAVE_TITLE", "Gerar desenho ortogonal: especificação do arquivo de saída"}, //$NON-NLS-1$
		{"IDS_ORTHO_GENERATE_DEFAULT_FILE_PATH", "\\ORTHO.sav"}, //$NON-NLS-1$
		{"ERR_ORTHO_GENERATE_EXISTINGERROR1", "Substituir %s existente?"}, //$NON-NLS-1$

		//begin
		{"IDS_ORTHO_DEFINE_VAL_SUB_TITLE", "Gerar design: definir valores"}, //$NON-NLS-1$
		{"IDS_DEFINE_AUTO_FILL", "Preenchimento automático"}, //$NON-NLS-1$
		{"IDS_DEFINE_AUTO_LABEL", "De 1 até"}, //$NON-NLS-1$
		{"IDK_DEFINE_AUTO_LABEL_KEY", KeyEvent.VK_M}, //$NON-NLS-1$
		{"IDS_DEFINE_FILL_BUTTON", "Preenchimento"}, //$NON-NLS-1$
		{"IDK_DEFINE_FILL_BUTTON_KEY", KeyEvent.VK_F}, //$NON-NLS-1$
		{"IDS_DEFINE_LABEL_ONE", "1:"}, //$NON-NLS-1$
		{"IDK_DEFINE_LABEL_ONE_KEY", KeyEvent.VK_1}, //$NON-NLS-1$
		{"IDS_DEFINE_LABEL_TWO", "2:"}, //$NON-NLS-1$
		{"IDK_DEFINE_LABEL_TWO_KEY", KeyEvent.VK_2}, //$NON-NLS-1$
		{"IDS_DEFINE_LABEL_THREE", "3:"}, //$NON-NLS-1$
		{"IDK_DEFINE_LABEL_THREE_KEY", KeyEvent.VK_3}, //$NON-NLS-1$
		{"IDS_DEFINE_LABEL_FOUR", "4:"}, //$NON-NLS-1$
		{"IDK_DEFINE_LABEL_FOUR_KEY", KeyEvent.VK_4}, //$NON-NLS-1$
		{"IDS_DEFINE_LABEL_FIVE", "5:"}, //$NON-NLS-1$
		{"IDK_DEFINE_LABEL_FIVE_KEY", KeyEvent.VK_5}, //$NON-NLS-1$
		{"IDS_DEFINE_LABEL_SIX", "6:"}, //$NON-NLS-1$
		{"IDK_DEFINE_LABEL_SIX_KEY", KeyEvent.VK_6}, //$NON-NLS-1$
		{"IDS_DEFINE_LABEL_SEVEN", "7:"}, //$NON-NLS-1$
		{"IDK_DEFINE_LABEL_SEVEN_KEY", KeyEvent.VK_7}, //$NON-NLS-1$
		{"IDS_DEFINE_LABEL_EIGHT", "8:"}, //$NON-NLS-1$
		{"IDK_DEFINE_LABEL_EIGHT_KEY", KeyEvent.VK_8}, //$NON-NLS-1$
		{"IDS_DEFINE_LABEL_NINE", "9:"}, //$NON-NLS-1$
		{"IDK_DEFINE_LABEL_NINE_KEY", KeyEvent.VK_9}, //$NON-NLS-1$
		{"IDS_DEFINE_VALUE_LABEL", "Valor"}, //$NON-NLS-1$
		{"IDK_DEFINE_VALUE_LABEL_KEY", KeyEvent.VK_V}, //$NON-NLS-1$
		{"IDS_DEFINE_HEAD_LABEL", "Valores e rótulos para"}, //$NON-NLS-1$ 
		{"IDS_DEFINE_LABEL", "Rótulo"}, //$NON-NLS-1$ 

		{"ERR_DEFINE_CONFIRM_MESSAGE", "Deseja substituir todos os valores?"},  //$NON-NLS-1$
		{"ERR_DEFINE_DUPLICATE_ERROR", "Valor duplicado."}, //$NON-NLS-1$ 
		{"ERR_DEFINE_NOT_KEY_ERROR", "Um rótulo deve ter um valor associado a ele."},  //$NON-NLS-1$

		{"IDS_ORTHO_OPTION_SUB_TITLE", "Gerar desenho ortogonal: opções"},  //$NON-NLS-1$
		{"IDS_OPTION_HOLD_CASE_CHECK", "Número de casos de validação:"}, //$NON-NLS-1$
		{"IDK_OPTION_HOLD_CASE_CHECK_KEY", KeyEvent.VK_N}, //$NON-NLS-1$
		{"IDS_OPTION_RANDOM_CHECK", "Combinar aleatoriamente com outros casos"}, //$NON-NLS-1$
		{"IDK_OPTION_RANDOM_CHECK_KEY", KeyEvent.VK_R}, //$NON-NLS-1$
		{"IDS_OPTION_HOLD_PANEL_TITLE", "Casos de validação"}, //$NON-NLS-1$
		{"IDS_OPTION_MIN_LABEL", "Número mínimo de casos para gerar:  "}, //$NON-NLS-1$
		{"IDK_OPTION_MIN_LABEL_KEY", KeyEvent.VK_M}, //$NON-NLS-1$
		
		//display design dialog strings
		{"IDS_DISPLAY_DESIGN_TITLE", "Exibir design"}, //$NON-NLS-1$
		{"IDS_BORDER", "Formato"}, //$NON-NLS-1$
		{"IDS_LABEL_FACTORS", "Fatores:"}, //$NON-NLS-1$
		{"IDK_LABEL_FACTORS_KEY", KeyEvent.VK_F}, //$NON-NLS-1$
		{"IDS_LISTING_CHECK", "Listagem para experimentador"}, //$NON-NLS-1$
		{"IDK_LISTING_CHECK_KEY", KeyEvent.VK_L}, //$NON-NLS-1$
		{"IDS_PROFILES_CHECK", "Perfis para assuntos"}, //$NON-NLS-1$
		{"IDK_PROFILES_CHECK_KEY", KeyEvent.VK_O}, //$NON-NLS-1$
		{"IDS_DISPLAY_DESIGN_SOURCE_LABEL", ""}, //$NON-NLS-1$
		{"IDK_DISPLAY_DESIGN_SOURCE_LABEL_KEY", KeyEvent.VK_END}, //$NON-NLS-1$

		{"IDS_DISPLAY_DESIGN_TITLES_TITLE", "Exibir design: títulos"}, //$NON-NLS-1$
		{"IDS_LABEL_TITLE", "Título do perfil:"}, //$NON-NLS-1$
		{"IDK_LABEL_TITLE_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
		{"IDS_LABEL_FOOTER", "Rodapé do perfil:"}, //$NON-NLS-1$
		{"IDK_LABEL_FOOTER_KEY", KeyEvent.VK_F}, //$NON-NLS-1$

		{"IDS_TITLE_AREA", "Área de título"}, //$NON-NLS-1$
		{"IDS_FOOTER_AREA", "Área de rodapé"}, //$NON-NLS-1$
		{"ERR_GENERATE_DISCARD_CHANGE_WARNING", "As alterações estão pendentes. Deseja descartá-las?"} //$NON-NLS-1$
		
      //end
	};
	
	// Mandatory functions
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/conjoint/res/images/"; //$NON-NLS-1$
	/**
	 * Returns the same slash-terminated image folder path as the Polish bundle. It is static, so
	 * callers invoke it on the class, and the result does not depend on which locale bundle
	 * getBundle picked.
	 */
	public static String getImageFolder()                 { return IMAGES_DIR;  }
	/**
	 * Returns the locale-free base name, the form ResourceBundle.getBundle needs. Passing a Polish
	 * locale instead resolves that same name to the Polish class.
	 */
	public static String getDefaultResourceBundleName()   { return "com.qualara.java_client.ui.dialogs.conjoint.res.ConjointResBundle"; } //$NON-NLS-1$
	/**
	 * Returns the static contents array directly, without a copy. ListResourceBundle builds its
	 * lookup map from this array the first time a key is requested.
	 */
	public Object[][] getContents() { return contents; }
}
