/*
 * Supplies the German text for the direct marketing dialogs under the same keys as the default
 * DirectMarketingResBundle. ResourceBundle.getBundle loads this class when it is given the base
 * name with a German locale. Any key missing here is then looked up in the default bundle, which
 * becomes its parent. The image entries, the image folder and the VK_D entry repeat the default
 * values, so only the shown text changes with the language.
 */
package com.qualara.java_client.ui.dialogs.direct_marketing.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * This class is the German version of the Direct Marketing dialogs resource bundle
 */
public class DirectMarketingResBundle_de extends ListResourceBundle{
	/**
	 * Keys must match the default bundle's spelling character for character, including the
	 * MARETING prefix; otherwise a lookup falls through to the English text from the parent
	 * bundle. The image names are the same files the default bundle uses. The final entry is an
	 * Integer, not a String, so callers read it with getObject as they do for English.
	 */
	private final static Object[][] contents = {
		{"IDS_DIRECT_MARETING_TITLE", "Direktmarketing"},
		{"IDS_DIRECT_MARETING_RFM_ANALYSIS_IMAGE", "RFMAnalysis.png"},
		{"IDS_DIRECT_MARETING_SEGMENT_CONTACT_IMAGE", "segmentContact.png"},
		{"IDS_DIRECT_MARETING_PROFILE_IMAGE", "profile.png"},
		{"IDS_DIRECT_MARETING_POSTAL_CODE_IMAGE", "postalcodes.png"},
		{"IDS_DIRECT_MARETING_PURCHASE_IMAGE", "puchase.png"},
		{"IDS_DIRECT_MARETING_CONTROL_PACKAGE_IMAGE", "controlPackage.png"},
		{"IDS_DIRECT_MARETING_SCORING_IMAGE", "scoring.png"},
		
		{"IDS_DIRECT_MARETING_RFM_ANALYSIS_LABEL", "Hilfe bei Identifizierung der besten Kontakte (RFM-Analyse)"},
		{"IDS_DIRECT_MARETING_SEGMENT_CONTACT_LABEL", "Kontakte in Cluster segmentieren"},
		{"IDS_DIRECT_MARETING_PROFILE_LABEL", "Profile der Kontakte erzeugen, die auf ein Angebot reagieren"},
		{"IDS_DIRECT_MARETING_POSTAL_CODE_LABEL", "Am häufigsten reagierende Postleitzahlen identifizieren"},
		{"IDS_DIRECT_MARETING_PURCHASE_LABEL", "Kontakte auswählen, für die ein Kauf am wahrscheinlichsten ist"}, 
		{"IDS_DIRECT_MARETING_CONTROL_PACKAGE_LABEL", "Kampagnenwirksamkeit vergleichen (Kontrollpakettest)"},
		{"IDS_DIRECT_MARETING_SCORING_LABEL", "Scores aus einer Modelldatei anwenden"}, 
		{"IDS_DIRECT_MARETING_DESCRIPTION", "Wählen Sie eines der folgenden Verfahren:"},
		{"IDS_DIRECT_MARETING_SUB_TITLE1", "Kontakte verstehen"},
		{"IDS_DIRECT_MARETING_SUB_TITLE2", "Marketingkampagnen verbessern"},
		{"IDS_DIRECT_MARKETING_SUB_TITLE3", "Meine Daten bewerten"},
		
		{"IDS_DIRECT_MARETING_RFM_FORMAT_TITLE", "RFM-Analyse: Datenformat"},
		{"IDS_DIRECT_MARETING_RFM_FORMAT_MYDATA_LABEL", "Meine Daten:"},
		{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_IMAGE", "RFMTransactionDataLarge.png"},
		{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_IMAGE", "RFMCustomerDataLarge.png"},
		{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA", "Transaktionsdaten"},
		{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA_DESC", "Jede Zeile enthält Daten für eine Transaktion. Transaktionen werden für die Analyse nach Kunden-ID kombiniert."},
		{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA", "Kundendaten"}, 
		{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA_DESC", "Jede Zeile enthält Daten für einen Kunden. Die Daten wurden über Transaktionen bereits nach Kunden kombiniert."},
		
		{"IDS_DIRECT_MARETING_MLEVEL_TITLE", "Messniveau"},
		{"IDS_DIRECT_MARETING_MLEVEL_NOMINAL_IMAGE", "nominalField.png"}, 
		{"IDS_DIRECT_MARETING_MLEVEL_ORDINAL_IMAGE", "ordinalField.png"},
		{"IDS_DIRECT_MARETING_MLEVEL_SCALE_IMAGE", "scaleField.png"},
		{"IDS_DIRECT_MARETING_MLEVEL_GENERAL_INFORMATION", "Stellen Sie für ein optimales Ergebnis sicher, dass Sie die Messebene für jedes Feld in Ihrer Analyse einstellen, bevor Sie dieses Dialogfeld verwenden."},
		{"IDS_DIRECT_MARETING_MLEVEL_NORMINAL_INFORMATION", "Nominale Messniveaus werden für Felder mit nicht geordneten Kategorien verwendet, beispielsweise für Postleitzahlen. Diese Werte können Zeichenfolgen oder numerisch sein."}, 
		{"IDS_DIRECT_MARETING_MLEVEL_ORDIANL_INFORMATION", "Ordinale Messniveaus werden für Felder mit geordneten Kategorien verwendet, beispielsweise Einstufungen (1 = niedrig, 2 = mittel, 3 = hoch). Diese Werte sollten numerisch sein."},
		{"IDS_DIRECT_MARETING_MLEVEL_SCALE_INFORMATION", "Stetige Messniveaus werden für Felder verwendet, bei denen Abstandsvergleiche der Werte durchgeführt werden, beispielsweise für Altersangaben in Jahren oder Einkommensangaben in Euro. Diese Werte sind immer numerisch."},
		{"IDS_DIRECT_MARETING_MLEVEL_REMINDER_INFO", "Klicken Sie auf die Hilfeschaltfläche, um Informationen zur Einstellung der Messebenen zu erhalten."},
		{"IDS_DONT_SHOW_DIALOG", "Dieses Dialogfeld nicht mehr anzeigen."},
		{"IDS_DONT_SHOW_DIALOG_KEY", KeyEvent.VK_D}
	};

	/**
	 * Identical to the default bundle's folder, so German and English dialogs load their images
	 * from one place.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/direct_marketing/res/images/";

	/**
	 * This is static, so it is reached through the class name rather than through the bundle
	 * instance that getBundle returns. It gives the same folder for every locale.
	 */
	public static String getImageFolder() {
		return IMAGES_DIR;
	}
	
	/**
	 * Names the base class rather than this one, because getBundle appends the locale suffix
	 * itself and returns this class when the locale is German.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.java_client.ui.dialogs.direct_marketing.res.DirectMarketingResBundle";
	}

	/**
	 * Same contract as in the default bundle: ListResourceBundle reads this array into its lookup
	 * table on first use. A null key or value in it would make that load throw a
	 * NullPointerException.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
