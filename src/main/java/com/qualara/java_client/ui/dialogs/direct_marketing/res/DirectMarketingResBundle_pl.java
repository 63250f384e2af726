/*
 * Holds the Polish strings for the direct-marketing dialogs and exposes them to ResourceBundle
 * lookups through ListResourceBundle. The table maps keys for the main technique chooser, the RFM
 * data-format step and the measurement-level notice to display text, image file names and one
 * mnemonic value. A caller resolves the bundle by the base name from getDefaultResourceBundleName,
 * and the Polish locale leads getBundle to this _pl class. Image names from the table are meant to
 * be combined with the folder from getImageFolder.
 */
package com.qualara.java_client.ui.dialogs.direct_marketing.res;

import java.util.ListResourceBundle;

public class DirectMarketingResBundle_pl extends ListResourceBundle {
	
	/**
	 * ListResourceBundle loads these pairs into its own lookup map the first time a key is
	 * requested, and every key must be a String or loading fails. The keys match the Korean
	 * bundle's keys one for one, so the same key resolves in either locale. Values are mostly
	 * String; the final entry is Integer.valueOf('D'), which is 68, and reading it through
	 * getString would fail with a ClassCastException, so it needs getObject.
	 */
	private static final Object[][] contents = new Object[][] {	
			{"IDS_DIRECT_MARETING_TITLE", "Marketing bezpośredni"},
			
			//Main Dialog Constants		
			{"IDS_DIRECT_MARETING_RFM_ANALYSIS_IMAGE", "RFMAnalysis.png"},
			{"IDS_DIRECT_MARETING_SEGMENT_CONTACT_IMAGE", "segmentContact.png"},
			{"IDS_DIRECT_MARETING_PROFILE_IMAGE", "profile.png"},
			{"IDS_DIRECT_MARETING_POSTAL_CODE_IMAGE", "postalcodes.png"},
			{"IDS_DIRECT_MARETING_PURCHASE_IMAGE", "puchase.png"},
			{"IDS_DIRECT_MARETING_CONTROL_PACKAGE_IMAGE", "controlPackage.png"},
			{"IDS_DIRECT_MARETING_SCORING_IMAGE", "scoring.png"},
			
			{"IDS_DIRECT_MARETING_RFM_ANALYSIS_LABEL", "Zidentyfikuj najlepsze kontakty (Analiza RFM)"},
			{"IDS_DIRECT_MARETING_SEGMENT_CONTACT_LABEL", "Dokonaj segmentacji klientów"},
			{"IDS_DIRECT_MARETING_PROFILE_LABEL", "Utwórz profile kontaktów odpowiadających na ofertę"},
			{"IDS_DIRECT_MARETING_POSTAL_CODE_LABEL", "Zidentyfikuj regiony najbardziej reaktywne"},
			{"IDS_DIRECT_MARETING_PURCHASE_LABEL", "Wybierz kontakty z największym prawdopodobieństwem zakupu"},
			{"IDS_DIRECT_MARETING_CONTROL_PACKAGE_LABEL", "Porównaj efektywność kampanii (Test pakietu kontrolnego)"},
			{"IDS_DIRECT_MARETING_SCORING_LABEL", "Zastosuj ocenianie bazujące na modelu"},
			
			{"IDS_DIRECT_MARETING_DESCRIPTION", "Wybierz jedną z poniższych technik:"},
			{"IDS_DIRECT_MARETING_SUB_TITLE1", "Zrozumienie kontaktów z klientami"},
			{"IDS_DIRECT_MARETING_SUB_TITLE2", "Usprawnienie kampanii marketingowych"},
			{"IDS_DIRECT_MARKETING_SUB_TITLE3", "Przeprowadzenie scoringu danych"},
			
			//RFM Analysis Constants
			{"IDS_DIRECT_MARETING_RFM_FORMAT_TITLE", "Analiza RFM: Format danych"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_MYDATA_LABEL", "Analizowane dane zawierają:"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_IMAGE", "RFMTransactionDataLarge.png"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_IMAGE", "RFMCustomerDataLarge.png"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA", "Dane transakcyjne"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA_DESC", "Każdy wiersz zawiera dane związane z pojedynczą transakcją. Dla potrzeb analizy informacje o transakcjach będą łączone według identyfikatorów klientów."},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA", "Dane o klientach"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA_DESC", "Każdy pojedynczy wiersz zawiera dane dotyczące jednego klienta. Dane o transakcjach zostały już połączone ze sobą na poziomie klienta."},
			
			//Measurement Level Dialog
			{"IDS_DIRECT_MARETING_MLEVEL_TITLE", "Poziom pomiaru"},
			{"IDS_DIRECT_MARETING_MLEVEL_NOMINAL_IMAGE", "nominalField.png"},
			{"IDS_DIRECT_MARETING_MLEVEL_ORDINAL_IMAGE", "ordinalField.png"},
			{"IDS_DIRECT_MARETING_MLEVEL_SCALE_IMAGE", "scaleField.png"},
			{"IDS_DIRECT_MARETING_MLEVEL_GENERAL_INFORMATION", "Zanim rozpoczniesz analizę zweryfikuj właściwe określenie poziomu pomiaru zmiennych. Prowadzi to do uzyskania optymalnych wyników."},
			{"IDS_DIRECT_MARETING_MLEVEL_NORMINAL_INFORMATION", "Nominalny poziom pomiaru jest odpowiedni dla zmiennych zawierających nierangowane kategorie, takie jak na przykład region lub kod pocztowy. Mogą być to zarówno zmienne łańcuchowe jak i numeryczne."},
			{"IDS_DIRECT_MARETING_MLEVEL_ORDIANL_INFORMATION", "Porządkowy poziom pomiaru jest odpowiedni dla zmiennych zawierających kategorie z rangami, na przykład stopień (1=niski, 2=średni, 3=wysoki). Powinny to być zmienne numeryczne."},
			{"IDS_DIRECT_MARETING_MLEVEL_SCALE_INFORMATION", "Ilościowy poziom pomiaru charakteryzuje zmienne, w których odległości pomiędzy ich wartościami są porównywalne, na przykład wiek wyrażony w latach lub przychody w kwotach pieniężnych. Są to zawsze zmienne numeryczne."},
			{"IDS_DIRECT_MARETING_MLEVEL_REMINDER_INFO", "Kliknij przycisk Pomoc, aby dowiedzieć się więcej na temat definiowania poziomu pomiaru zmiennych."},
			{"IDS_DONT_SHOW_DIALOG", "Nie pokazuj tego okna dialogowego w przyszłości"},
			{"IDS_DONT_SHOW_DIALOG_KEY", Integer.valueOf('D')}
	};
	
	/**
	 * Same relative folder as in the other locale bundles, so the image file names in the table
	 * are shared across locales.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/direct_marketing/res/images/";
	
	/**
	 * Returns the constant unchanged; the trailing slash lets a caller simply concatenate a file
	 * name such as scoring.png.
	 */
	public static String getImageFolder(){
		return IMAGES_DIR;
	}
	
	/**
	 * The returned name omits any locale suffix; passing it to ResourceBundle.getBundle with a
	 * Polish locale selects this class by adding _pl, and other locales fall back along their own
	 * candidate names.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.java_client.ui.dialogs.direct_marketing.res.DirectMarketingResBundle";
	}
	
	/**
	 * Called by ListResourceBundle to build its lookup table; the static array is returned
	 * directly.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}	
	
}
