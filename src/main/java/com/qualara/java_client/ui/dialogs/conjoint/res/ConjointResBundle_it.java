/*
 * Supplies the Italian text and Integer values for the conjoint design dialogs, under the same
 * keys as ConjointResBundle_fr. ResourceBundle.getBundle selects this class by its _it suffix for
 * an Italian locale and falls back to the base bundle for any key it lacks. A static block fills
 * one table that all instances share, and getContents gives it to the library on first lookup. The
 * static helpers return the image path and base bundle name without loading the bundle.
 */
package com.qualara.java_client.ui.dialogs.conjoint.res;

import java.util.ListResourceBundle;

public class ConjointResBundle_it extends ListResourceBundle
{
  /**
   * Filled exactly once by the static initializer. Each row must be a non-null String key followed
   * by a non-null value, and a repeated key would be overwritten by the later row.
   */
  private static final Object[][] contents;
  
    /**
     * A slash-separated classpath path with a trailing slash, so a file name can be concatenated
     * straight onto it.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/conjoint/res/images/";
    
    // Path to the images for this locale.
    public static String getImageFolder() 
    {
        return IMAGES_DIR;
    }
    
    // Name of the bundle to fall back to when the needed locale
    // is not available.
    public static String getDefaultResourceBundleName() 
    {
        // Returns the base name with no locale suffix. ResourceBundle.getBundle uses it to find
        // this class or another locale's class.
        return "com.qualara.java_client.ui.dialogs.conjoint.res.ConjointResBundle";
    } 
 
  
	/**
	 * init the content
	 */
	static 
	{
		// An entry such as new Integer('1') widens the char literal to its numeric code, so
		// IDK_DEFINE_LABEL_ONE_KEY through IDK_DEFINE_LABEL_NINE_KEY hold 49 through 57, the same
		// numbers the French bundle writes in decimal. Other IDK_ numbers differ from locale to
		// locale, so callers must read them from the bundle with getObject instead of assuming a
		// value. Accented letters such as those in può and Piè are typed directly rather than
		// escaped, so the compiler must read this file in the encoding it was saved in. The %1$d
		// and %2$d placeholders need two integer arguments, in that order.
		contents = 
			new Object[][]
				{
					{"IDS_ORTHO_DESIGN_GENERATE_SYNTAX_TITLE","Genera disegno ortogonale"},
					{"IDS_ORTHO_DESIGN_GENERATE_TITLE","Genera disegno ortogonale"},
					{"IDS_ORTHO_NAME_LABEL","Nome fattore:"},
					{"IDK_ORTHO_NAME_LABEL_KEY",new Integer( 78)},					
					{"IDS_ORTHO_FACTOR_LABEL","Etichetta fattore:"},
					{"IDK_ORTHO_FACTOR_LABEL_KEY",new Integer( 69)},					
					{"IDS_ORTHO_DEFINE_BUTTON","Definisci valori..."},
					{"IDK_ORTHO_DEFINE_BUTTON_KEY",new Integer( 68)},
					{"IDS_ORTHO_CREATE_RATIO","Crea nuovo file di dati"},	
					{"IDK_ORTHO_CREATE_RATIO_KEY",new Integer( 84)},
					{"IDS_DATA_PANEL_TITLE","File di dati"},
					
					{"IDS_ORTHO_CREATE_DATASET_RATIO","Crea un nuovo dataset"},	
					{"IDK_ORTHO_CREATE_DATASET_RATIO_KEY",new Integer( 67)},
					{"IDS_ORTHO_DATASET_NAME_LABEL","Nome dataset:"},	
					{"IDK_ORTHO_DATASET_NAME_LABEL_KEY", new Integer(68)},
					{"IDS_ORTHO_FILE_BUTTON","File..."},
					{"IDK_ORTHO_FILE_BUTTON_KEY",new Integer( 70)},					
					
					
					{"IDS_ORTHO_RESET_RAN_CHECK","Reimposta il seme per numeri casuali su"},
					{"IDK_ORTHO_RESET_RAN_CHECK_KEY", new Integer(83)},
					{"ERR_ORTHO_GREATER_VALUE_ERROR1","Il valore per il numero minimo di casi non può essere superiore a %1$d per questo disegno. Anche il numero di casi di holdout non può essere superiore a %2$d."},
					{"ERR_ORTHO_DUPLICATE_WARNING","Il nome di questa variabile è uguale al nome di un'altra variabile che si sta creando."} ,
					{"IDS_ORTHO_FILTER_DESCRIPTION","SPSS Statistics (*.sav)"},		
					{"IDS_ORTHO_FILE_EXTENSION",".sav"},
					{"IDS_ORTHO_FILE_DIALOG_SAVE_TITLE","Genera disegno ortogonale: Specifica del file di output"},
					{"IDS_ORTHO_GENERATE_DEFAULT_FILE_PATH","\\ORTHO.sav"},
					{"ERR_ORTHO_GENERATE_EXISTINGERROR1", "Sostituire %s esistente?"} ,
					
					// define values sub group
					{"IDS_ORTHO_DEFINE_VAL_SUB_TITLE","Genera disegno: Definisci valori"}, 
					{"IDS_DEFINE_AUTO_FILL","Riempimento automatico"}, 
					{"IDS_DEFINE_AUTO_LABEL","Da 1 a"},
					{"IDK_DEFINE_AUTO_LABEL_KEY", new Integer(68)},
					{"IDS_DEFINE_FILL_BUTTON","Riempi"},	
					{"IDK_DEFINE_FILL_BUTTON_KEY", new Integer(82)},				
					{"IDS_DEFINE_LABEL_ONE","1:"},
					{"IDK_DEFINE_LABEL_ONE_KEY", new Integer('1')},	
					{"IDS_DEFINE_LABEL_TWO","2:"},	
					{"IDK_DEFINE_LABEL_TWO_KEY", new Integer('2')},	
					{"IDS_DEFINE_LABEL_THREE","3:"},	
					{"IDK_DEFINE_LABEL_THREE_KEY", new Integer('3')},	
					{"IDS_DEFINE_LABEL_FOUR","4:"},	
					{"IDK_DEFINE_LABEL_FOUR_KEY",new Integer( '4')},	
					{"IDS_DEFINE_LABEL_FIVE","5:"},	
					{"IDK_DEFINE_LABEL_FIVE_KEY",new Integer( '5')},							
					{"IDS_DEFINE_LABEL_SIX","6:"},	
					{"IDK_DEFINE_LABEL_SIX_KEY",new Integer('6')},							
					{"IDS_DEFINE_LABEL_SEVEN","7:"},	
					{"IDK_DEFINE_LABEL_SEVEN_KEY",new Integer('7')},							
					{"IDS_DEFINE_LABEL_EIGHT","8:"},	
					{"IDK_DEFINE_LABEL_EIGHT_KEY",new Integer('8')},				
					{"IDS_DEFINE_LABEL_NINE","9:"},	
					{"IDK_DEFINE_LABEL_NINE_KEY",new Integer('9')},	
					{"IDS_DEFINE_VALUE_LABEL","Valore"},	
					{"IDK_DEFINE_VALUE_LABEL_KEY", new Integer(86)},
					{"IDS_DEFINE_HEAD_LABEL","Valori ed etichette per"}, 
					{"IDS_DEFINE_LABEL","Etichetta"}, 
					{"ERR_DEFINE_CONFIRM_MESSAGE","Sostituire tutti i valori?"} ,
					{"ERR_DEFINE_DUPLICATE_ERROR","Valore duplicato."} ,
					{"ERR_DEFINE_NOT_KEY_ERROR","A un'etichetta è necessario associare un valore."} ,
					// define values sub group end
					
					// option sub goup
					{"IDS_ORTHO_OPTION_SUB_TITLE","Genera disegno ortogonale: Opzioni"}, 
					{"IDS_OPTION_HOLD_CASE_CHECK","Numero di casi di holdout:"}, 
					{"IDK_OPTION_HOLD_CASE_CHECK_KEY", new Integer(78)}, 
					{"IDS_OPTION_RANDOM_CHECK","Combina in modo casuale con altri casi"},	
					{"IDK_OPTION_RANDOM_CHECK_KEY", new Integer(82)}, 
					{"IDS_OPTION_HOLD_PANEL_TITLE","Casi di holdout"}, 
					{"IDS_OPTION_MIN_LABEL","Numero minimo di casi da generare:  "}, 
					{"IDK_OPTION_MIN_LABEL_KEY", new Integer(77)}, 			
					
					// display sub group
					{"IDS_DISPLAY_DESIGN_TITLE","Visualizza disegno"}, 
					{"IDS_BORDER","Formato"}, 
					{"IDS_LABEL_FACTORS","Fattori:"}, 	
					{"IDK_LABEL_FACTORS_KEY", new Integer(70)}, 
					{"IDS_LISTING_CHECK","Elenco per lo sperimentatore"}, 	
					{"IDK_LISTING_CHECK_KEY", new Integer(76)},
					{"IDS_PROFILES_CHECK","Profili per i soggetti"}, 	
					{"IDK_PROFILES_CHECK_KEY", new Integer(79)},	
					{"IDS_DISPLAY_DESIGN_SOURCE_LABEL", ""},	
					{"IDK_DISPLAY_DESIGN_SOURCE_LABEL_KEY", new Integer(35)},	
					
					{"IDS_DISPLAY_DESIGN_TITLES_TITLE","Visualizza disegno: Titoli"}, 
					{"IDS_LABEL_TITLE","Titolo del profilo:"},	
					{"IDK_LABEL_TITLE_KEY", new Integer(84)},	
					{"IDS_LABEL_FOOTER","Piè di pagina del profilo:"},	
					{"IDK_LABEL_FOOTER_KEY",new Integer( 70)},
					{"IDS_TITLE_AREA","Area titolo"}, 
					{"IDS_FOOTER_AREA","Area piè di pagina"}, 					
					
					{"ERR_GENERATE_DISCARD_CHANGE_WARNING", "Vi sono delle modifiche in sospeso. Eliminarle?"}
				};
	};
    
  
	/**
	 * get locale-specific content
	 * @return Object[][]
	 */
	public Object[][] getContents() 
	{
		// Hands back the static array itself rather than a copy. The library reads it once per
		// bundle instance to build its key lookup, and later changes to the array do not reach a
		// bundle that has already loaded.
		return contents;
	}
}
