/*
 * Supplies the Spanish text for the direct marketing dialogs, keyed exactly like the default
 * DirectMarketingResBundle. When ResourceBundle.getBundle is called with the default base name and
 * a Spanish locale, it returns this class, with the default bundle as its parent for any key not
 * listed here. Image names, the image folder and the VK_D entry match the default bundle, so
 * switching to Spanish changes only the displayed strings.
 */
package com.qualara.java_client.ui.dialogs.direct_marketing.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * 
 * This class contains all labels used in Direct Marketing dialog Spanish version
 *
 */
public class DirectMarketingResBundle_es extends ListResourceBundle{
	/**
	 * Every key repeats the default bundle's spelling, including the MARETING prefix and the one
	 * SUB_TITLE3 key spelled MARKETING. A key that differs by a single character is not found
	 * here, and its English value from the parent is shown instead. IDS_DONT_SHOW_DIALOG_KEY holds
	 * an autoboxed Integer and must be read with getObject.
	 */
	private final static Object[][] contents = {
		{"IDS_DIRECT_MARETING_TITLE", "Marketing directo"},
		{"IDS_DIRECT_MARETING_RFM_ANALYSIS_IMAGE", "RFMAnalysis.png"},
		{"IDS_DIRECT_MARETING_SEGMENT_CONTACT_IMAGE", "segmentContact.png"},
		{"IDS_DIRECT_MARETING_PROFILE_IMAGE", "profile.png"},
		{"IDS_DIRECT_MARETING_POSTAL_CODE_IMAGE", "postalcodes.png"},
		{"IDS_DIRECT_MARETING_PURCHASE_IMAGE", "puchase.png"},
		{"IDS_DIRECT_MARETING_CONTROL_PACKAGE_IMAGE", "controlPackage.png"},
		{"IDS_DIRECT_MARETING_SCORING_IMAGE", "scoring.png"},
		
		{"IDS_DIRECT_MARETING_RFM_ANALYSIS_LABEL", "Ayudar a identificar mis mejores contactos (Análisis RFM)"},
		{"IDS_DIRECT_MARETING_SEGMENT_CONTACT_LABEL", "Segmentar mis contactos en clústeres"},
		{"IDS_DIRECT_MARETING_PROFILE_LABEL", "Generar perfiles de mis contactos que han respondido a una oferta"},
		{"IDS_DIRECT_MARETING_POSTAL_CODE_LABEL", "Identificar los códigos postales con mayor índice de respuesta"},
		{"IDS_DIRECT_MARETING_PURCHASE_LABEL", "Seleccionar los contactos con más posibilidades de compra"},
		{"IDS_DIRECT_MARETING_CONTROL_PACKAGE_LABEL", "Comparar la eficacia de las campañas (Prueba de paquete de control)"},
		{"IDS_DIRECT_MARETING_SCORING_LABEL", "Aplicar puntuaciones desde un archivo de modelo"},
		{"IDS_DIRECT_MARETING_DESCRIPTION", "Seleccione una de las siguientes técnicas:"},
		{"IDS_DIRECT_MARETING_SUB_TITLE1", "Comprender mis contactos"},
		{"IDS_DIRECT_MARETING_SUB_TITLE2", "Mejorar mis campañas de marketing"},
		{"IDS_DIRECT_MARKETING_SUB_TITLE3", "Puntuar mis datos"},
		
		{"IDS_DIRECT_MARETING_RFM_FORMAT_TITLE", "Análisis RFM: Formato de datos"},
		{"IDS_DIRECT_MARETING_RFM_FORMAT_MYDATA_LABEL", "Mis datos son:"},
		{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_IMAGE", "RFMTransactionDataLarge.png"},
		{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_IMAGE", "RFMCustomerDataLarge.png"},
		{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA", "Datos de transacción"},
		{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA_DESC", "Cada fila contiene datos de una transacción. Las transacciones se combinarán mediante identificadores de clientes para el análisis."},
		{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA", "Datos de cliente"},
		{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA_DESC", "Cada fila contiene datos de un cliente. Los datos ya se han combinado por el cliente en las transacciones."},
		
		{"IDS_DIRECT_MARETING_MLEVEL_TITLE", "Nivel de medición"},
		{"IDS_DIRECT_MARETING_MLEVEL_NOMINAL_IMAGE", "nominalField.png"},
		{"IDS_DIRECT_MARETING_MLEVEL_ORDINAL_IMAGE", "ordinalField.png"},
		{"IDS_DIRECT_MARETING_MLEVEL_SCALE_IMAGE", "scaleField.png"},
		{"IDS_DIRECT_MARETING_MLEVEL_GENERAL_INFORMATION", "Para obtener resultados óptimos, asegúrese de establecer el nivel de medición de cada campo en su análisis antes de utilizar este cuadro de diálogo."},
		{"IDS_DIRECT_MARETING_MLEVEL_NORMINAL_INFORMATION", "El nivel de medición nominal es para campos con categorías clasificar, por ejemplo región o código postal. Pueden ser campos de cadena o numéricos."},
		{"IDS_DIRECT_MARETING_MLEVEL_ORDIANL_INFORMATION", "El nivel de medición ordinal es para campos con categorías ordenadas, por ejemplo valoraciones (1=bajo, 2=medio, 3=alto). Deben ser numéricos."},
		{"IDS_DIRECT_MARETING_MLEVEL_SCALE_INFORMATION", "El nivel de medición continua es para campos en los que las comparaciones de distancia entre los valores son adecuadas, por ejemplo edad en años o ingresos en dólares. Son siempre numéricos."},
		{"IDS_DIRECT_MARETING_MLEVEL_REMINDER_INFO","Pulse en el botón Ayuda para conocer cómo establecer los niveles de medición."},
		{"IDS_DONT_SHOW_DIALOG", "No volver a mostrar este cuadro de diálogo."},
		{"IDS_DONT_SHOW_DIALOG_KEY", KeyEvent.VK_D}
	};

	/**
	 * The same path as in the default and German bundles, so all three locales share one image
	 * folder and the file names in the table resolve identically.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/direct_marketing/res/images/";

	/**
	 * A static accessor that does not depend on the loaded locale; it returns the same constant
	 * whichever bundle getBundle selected.
	 */
	public static String getImageFolder() {
		return IMAGES_DIR;
	}
	
	/**
	 * Returns the default bundle's name, not this class's, because it is the base name getBundle
	 * needs. Given that name and a Spanish locale, getBundle itself resolves to this _es class.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.java_client.ui.dialogs.direct_marketing.res.DirectMarketingResBundle";
	}

	/**
	 * ListResourceBundle calls this to fill its lookup table the first time a key is requested. It
	 * hands back the shared static array rather than a copy.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

}
