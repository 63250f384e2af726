/*
 * Supplies the English default text and image file names for the direct marketing dialogs. Java's
 * ResourceBundle machinery calls getContents to build its key lookup table. For German and Spanish
 * locales, getBundle picks the _de and _es bundles in this package instead, and they fall back to
 * this one for any key they lack. The two static helpers give the base name to pass to
 * ResourceBundle.getBundle and the classpath folder that holds the images.
 */
package com.qualara.java_client.ui.dialogs.direct_marketing.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 *This class is default class for Direct Marketing dialogs resource bundle
 * 
 */
public class DirectMarketingResBundle extends ListResourceBundle{
	/**
	 * Each row is a key and its value. A lookup must use a key exactly as spelled here, so the
	 * IDS_DIRECT_MARETING prefix and the single IDS_DIRECT_MARKETING_SUB_TITLE3 key are not
	 * interchangeable. Image entries are bare file names with no folder. The last value is
	 * KeyEvent.VK_D autoboxed to an Integer, so it must be read with getObject, because getString
	 * would throw a ClassCastException.
	 */
	private final static Object[][] contents = {
		{"IDS_DIRECT_MARETING_TITLE", "Direct Marketing"},
		{"IDS_DIRECT_MARETING_RFM_ANALYSIS_IMAGE", "RFMAnalysis.png"},
		{"IDS_DIRECT_MARETING_SEGMENT_CONTACT_IMAGE", "segmentContact.png"},
		{"IDS_DIRECT_MARETING_PROFILE_IMAGE", "profile.png"},
		{"IDS_DIRECT_MARETING_POSTAL_CODE_IMAGE", "postalcodes.png"},
		{"IDS_DIRECT_MARETING_PURCHASE_IMAGE", "puchase.png"},
		{"IDS_DIRECT_MARETING_CONTROL_PACKAGE_IMAGE", "controlPackage.png"},
		{"IDS_DIRECT_MARETING_SCORING_IMAGE", "scoring.png"},
		{"IDS_DIRECT_MARETING_RFM_ANALYSIS_LABEL", "Help identify my best contacts (RFM Analysis)"},
		{"IDS_DIRECT_MARETING_SEGMENT_CONTACT_LABEL", "Segment my contacts into clusters"},
		{"IDS_DIRECT_MARETING_PROFILE_LABEL", "Generate profiles of my contacts who responded to an offer"},
		{"IDS_DIRECT_MARETING_POSTAL_CODE_LABEL", "Identify the top responding postal codes"},
		{"IDS_DIRECT_MARETING_PURCHASE_LABEL", "Select contacts most likely to purchase"}, 
		{"IDS_DIRECT_MARETING_CONTROL_PACKAGE_LABEL", "Compare effectiveness of campaigns (Control Package Test)"}, 
		{"IDS_DIRECT_MARETING_SCORING_LABEL", "Apply scores from a model file"}, 
		{"IDS_DIRECT_MARETING_DESCRIPTION", "Choose one of the following techniques:"},
		{"IDS_DIRECT_MARETING_SUB_TITLE1", "Understand My Contacts"},
		{"IDS_DIRECT_MARETING_SUB_TITLE2", "Improve My Marketing Campaigns"},
		{"IDS_DIRECT_MARKETING_SUB_TITLE3", "Score My Data"},
		
		{"IDS_DIRECT_MARETING_RFM_FORMAT_TITLE", "RFM Analysis: Data Format"},
		{"IDS_DIRECT_MARETING_RFM_FORMAT_MYDATA_LABEL", "My data are:"},
		{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_IMAGE", "RFMTransactionDataLarge.png"}, 
		{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_IMAGE", "RFMCustomerDataLarge.png"},
		{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA", "Transaction data"},
		{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA_DESC", "Each row contains data for one transaction. For the analysis, transactions will be combined by customer identifiers."},
		{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA", "Customer data"}, 
		{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA_DESC", "Each row contains data for one customer.The data have already been combined by customer over transactions."},
		
		{"IDS_DIRECT_MARETING_MLEVEL_TITLE", "Measurement Level"},
		{"IDS_DIRECT_MARETING_MLEVEL_NOMINAL_IMAGE", "nominalField.png"}, 
		{"IDS_DIRECT_MARETING_MLEVEL_ORDINAL_IMAGE", "ordinalField.png"},
		{"IDS_DIRECT_MARETING_MLEVEL_SCALE_IMAGE", "scaleField.png"},
		{"IDS_DIRECT_MARETING_MLEVEL_GENERAL_INFORMATION", "For optimal results, be sure to set the measurement level of each field in your analysis before using this dialog."},
		{"IDS_DIRECT_MARETING_MLEVEL_NORMINAL_INFORMATION", "Nominal measurement level is for fields containing unranked categories, for example region or postal code. They can be either string or numeric."}, 
		{"IDS_DIRECT_MARETING_MLEVEL_ORDIANL_INFORMATION", "Ordinal measurement level is for fields containing ranked categories, for example ratings (1=low, 2=medium, 3=high). They should be numeric."},
		{"IDS_DIRECT_MARETING_MLEVEL_SCALE_INFORMATION", "Continuous measurement level is for fields where distance comparisons between values are appropriate, for example age in years or income in dollars. They are always numeric."},
		{"IDS_DIRECT_MARETING_MLEVEL_REMINDER_INFO","Click the Help button to learn how to set measurement levels."},
		{"IDS_DONT_SHOW_DIALOG", "Don't show this dialog again."},
		{"IDS_DONT_SHOW_DIALOG_KEY", KeyEvent.VK_D}
	};
	/**
	 * Slash-separated, with no leading slash and with a trailing slash, so an image file name from
	 * the table can be appended directly to form a classpath resource path.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/direct_marketing/res/images/";

	public static String getImageFolder() {
		return IMAGES_DIR;
	}
	
	/**
	 * Returns the dotted, fully qualified name of this base class, which is the form
	 * ResourceBundle.getBundle takes as its base name; getBundle adds a locale suffix such as _de
	 * itself.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.java_client.ui.dialogs.direct_marketing.res.DirectMarketingResBundle";
	}

	/**
	 * ListResourceBundle calls this when a key is first looked up. It returns the static array
	 * itself, so every instance shares the same pairs.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
