/*
 * Supplies Simplified Chinese UI text and image file names for the direct marketing dialogs as a
 * ListResourceBundle keyed by IDS_ strings. ResourceBundle.getBundle, given the base name from
 * getDefaultResourceBundleName and a zh_CN locale, resolves to this class and reads its key/value
 * pairs through getContents. Most values are Strings, either translated labels or bare PNG file
 * names, and one is an Integer. The static helpers expose the image directory and the base bundle
 * name, so callers can find images and load the bundle without holding an instance.
 */
package com.qualara.java_client.ui.dialogs.direct_marketing.res;

import java.util.ListResourceBundle;

/** 
 * Resource Bundle for Direct Marketing plug-in UI.
 */
public class DirectMarketingResBundle_zh_CN extends ListResourceBundle {

	/**
	 * Slash-separated, classpath-style directory that ends in a slash, so a bare file name from
	 * the table can be appended directly; for example this value plus scoring.png gives
	 * com/qualara/java_client/ui/dialogs/direct_marketing/res/images/scoring.png.
	 */
	final private static String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/direct_marketing/res/images/";

	/**
	 * Each row is a {key, value} pair and lookup matches keys exactly, so callers must use the
	 * IDS_DIRECT_MARETING prefix for every entry except IDS_DIRECT_MARKETING_SUB_TITLE3. The
	 * IDS_DONT_SHOW_DIALOG_KEY value is an autoboxed Integer, so ResourceBundle.getString on that
	 * key throws ClassCastException and it has to be read with getObject and cast. Image rows hold
	 * only file names with no directory part.
	 */
	private static final Object[][] contents = {	 
			
			/**
			 * resources for DirectMarketing Dialogs
			 */		
			{"IDS_DIRECT_MARETING_TITLE", "\u76F4\u9500"},
			
			{"IDS_DIRECT_MARETING_RFM_ANALYSIS_IMAGE","RFMAnalysis.png"},
			{"IDS_DIRECT_MARETING_SEGMENT_CONTACT_IMAGE","segmentContact.png"},
			{"IDS_DIRECT_MARETING_PROFILE_IMAGE","profile.png"},
			{"IDS_DIRECT_MARETING_POSTAL_CODE_IMAGE","postalcodes.png"},
			{"IDS_DIRECT_MARETING_PURCHASE_IMAGE","puchase.png"},
			{"IDS_DIRECT_MARETING_CONTROL_PACKAGE_IMAGE","controlPackage.png"},
			{"IDS_DIRECT_MARETING_SCORING_IMAGE","scoring.png"},

			{"IDS_DIRECT_MARETING_RFM_ANALYSIS_LABEL","\u5E2E\u52A9\u786E\u5B9A\u6211\u7684\u6700\u4F73\u8054\u7CFB\u4EBA\uFF08RFM \u5206\u6790\uFF09"},
			{"IDS_DIRECT_MARETING_SEGMENT_CONTACT_LABEL","\u5C06\u6211\u7684\u8054\u7CFB\u4EBA\u5206\u4E3A\u591A\u4E2A\u96C6\u7FA4"},
			{"IDS_DIRECT_MARETING_PROFILE_LABEL","\u751F\u6210\u5BF9\u4EA7\u54C1\u4F5C\u51FA\u4E86\u56DE\u5E94\u7684\u8054\u7CFB\u4EBA\u7684\u6982\u8981"},
			{"IDS_DIRECT_MARETING_POSTAL_CODE_LABEL","\u786E\u5B9A\u56DE\u5E94\u6700\u591A\u7684\u90AE\u653F\u7F16\u7801"},
			{"IDS_DIRECT_MARETING_PURCHASE_LABEL","\u9009\u62E9\u6700\u6709\u53EF\u80FD\u8FDB\u884C\u91C7\u8D2D\u7684\u8054\u7CFB\u4EBA"},
			{"IDS_DIRECT_MARETING_CONTROL_PACKAGE_LABEL","\u5BF9\u6BD4\u7ADE\u9500\u6D3B\u52A8\u7684\u6548\u679C\uFF08\u63A7\u5236\u5305\u88F9\u68C0\u9A8C\uFF09"},
			{"IDS_DIRECT_MARETING_SCORING_LABEL","\u5E94\u7528\u6765\u81EA\u6A21\u578B\u6587\u4EF6\u7684\u5F97\u5206"},
			{"IDS_DIRECT_MARETING_DESCRIPTION","\u9009\u62E9\u4E0B\u5217\u5176\u4E2D\u4E00\u79CD\u6280\u672F\uFF1A"},
			{"IDS_DIRECT_MARETING_SUB_TITLE1","\u4E86\u89E3\u6211\u7684\u8054\u7CFB\u4EBA"},
			{"IDS_DIRECT_MARETING_SUB_TITLE2","\u6539\u5584\u6211\u7684\u5E02\u573A\u8425\u9500\u6D3B\u52A8"},
			{"IDS_DIRECT_MARKETING_SUB_TITLE3","\u5BF9\u6211\u7684\u6570\u636E\u8FDB\u884C\u8BC4\u5206"},
			
			{"IDS_DIRECT_MARETING_RFM_FORMAT_TITLE","RFM \u5206\u6790\uFF1A\u6570\u636E\u683C\u5F0F"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_MYDATA_LABEL","\u6211\u7684\u6570\u636E\u4E3A\uFF1A"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_IMAGE","RFMTransactionDataLarge.png"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_IMAGE","RFMCustomerDataLarge.png"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA","\u4EA4\u6613\u6570\u636E"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA_DESC","\u6BCF\u4E00\u884C\u90FD\u5305\u542B\u4E00\u6B21\u4EA4\u6613\u7684\u6570\u636E\u3002\u4E3A\u4E86\u8FDB\u884C\u5206\u6790\uFF0C\u8FD9\u4E9B\u4EA4\u6613\u5C06\u6309\u5BA2\u6237\u6807\u8BC6\u8FDB\u884C\u7EC4\u5408\u3002"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA","\u5BA2\u6237\u6570\u636E"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA_DESC","\u6BCF\u4E00\u884C\u90FD\u5305\u542B\u4E00\u4E2A\u5BA2\u6237\u7684\u6570\u636E\u3002\u8FD9\u4E9B\u6570\u636E\u5DF2\u6309\u4EA4\u6613\u4E2D\u7684\u5BA2\u6237\u8FDB\u884C\u7EC4\u5408\u3002"},
			
			{"IDS_DIRECT_MARETING_MLEVEL_TITLE","\u6D4B\u91CF\u7EA7\u522B"},
			{"IDS_DIRECT_MARETING_MLEVEL_NOMINAL_IMAGE","nominalField.png"},
			{"IDS_DIRECT_MARETING_MLEVEL_ORDINAL_IMAGE","ordinalField.png"},
			{"IDS_DIRECT_MARETING_MLEVEL_SCALE_IMAGE","scaleField.png"},
			{"IDS_DIRECT_MARETING_MLEVEL_GENERAL_INFORMATION","\u4E3A\u4E86\u83B7\u5F97\u6700\u4F73\u7ED3\u679C\uFF0C\u8BF7\u786E\u4FDD\u5148\u8BBE\u7F6E\u5206\u6790\u4E2D\u6BCF\u4E2A\u5B57\u6BB5\u7684\u6D4B\u91CF\u7EA7\u522B\uFF0C\u7136\u540E\u518D\u4F7F\u7528\u6B64\u5BF9\u8BDD\u6846\u3002"},
			{"IDS_DIRECT_MARETING_MLEVEL_NORMINAL_INFORMATION","\u540D\u4E49\u6D4B\u91CF\u7EA7\u522B\u9002\u7528\u4E8E\u5305\u542B\u5730\u533A\u6216\u90AE\u653F\u7F16\u7801\u4E4B\u7C7B\u7684\u672A\u6392\u79E9\u7C7B\u522B\u7684\u5B57\u6BB5\u3002\u5B83\u4EEC\u53EF\u4EE5\u662F\u5B57\u7B26\u4E32\u6216\u6570\u5B57\u3002"},
			{"IDS_DIRECT_MARETING_MLEVEL_ORDIANL_INFORMATION","\u6709\u5E8F\u6D4B\u91CF\u7EA7\u522B\u9002\u7528\u4E8E\u5305\u542B\u8BC4\u4EF7\uFF081=\u4F4E\uFF0C2=\u4E2D\uFF0C3=\u9AD8\uFF09\u4E4B\u7C7B\u7684\u5DF2\u6392\u79E9\u7C7B\u522B\u7684\u5B57\u6BB5\u3002\u5B83\u4EEC\u5E94\u8BE5\u662F\u6570\u5B57\u3002"},
			{"IDS_DIRECT_MARETING_MLEVEL_SCALE_INFORMATION","\u8FDE\u7EED\u6D4B\u91CF\u7EA7\u522B\u9002\u7528\u4E8E\u5404\u4E2A\u503C\u4E4B\u95F4\u9002\u5408\u8FDB\u884C\u8DDD\u79BB\u6BD4\u8F83\u7684\u5B57\u6BB5\uFF0C\u4F8B\u5982\u4EE5\u5E74\u4E3A\u5355\u4F4D\u7684\u5E74\u9F84\u6216\u8005\u4EE5\u7F8E\u5143\u4E3A\u5355\u4F4D\u7684\u6536\u5165\u3002\u5B83\u4EEC\u59CB\u7EC8\u4E3A\u6570\u5B57\u3002"},
			{"IDS_DIRECT_MARETING_MLEVEL_REMINDER_INFO","\u5355\u51FB\u201C\u5E2E\u52A9\u201D\u6309\u94AE\u53EF\u4EE5\u4E86\u89E3\u5982\u4F55\u8BBE\u7F6E\u6D4B\u91CF\u7EA7\u522B\u3002"},
			
			
			{"IDS_DONT_SHOW_DIALOG", "\u4E0D\u518D\u663E\u793A\u6B64\u5BF9\u8BDD\u6846(D)\u3002"},
			{"IDS_DONT_SHOW_DIALOG_KEY", 68}	
	};

	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself rather than a copy, so any change a caller makes
		// to it is seen by every instance; ListResourceBundle builds its lookup map from this
		// array the first time the bundle is queried.
		return contents;
	}
	
	
	// ######## Utility methods #########
	/**
	 * @return the image folder
	 */
	public static String getImageFolder(){
		// Static, so it can be called without loading the bundle, and it returns the IMAGES_DIR
		// constant with its trailing slash intact.
		return IMAGES_DIR;
	}

	/**
	 * @return the default resoure bundle name. 
	 */
	public static String getDefaultResourceBundleName(){
		// Returns the base name without a locale suffix, the form ResourceBundle.getBundle
		// expects; with a zh_CN locale that lookup resolves to this class, and a key missing here
		// is then looked for in the parent bundles of the chain, if such bundles exist.
		return "com.qualara.java_client.ui.dialogs.direct_marketing.res.DirectMarketingResBundle";
	}
}
