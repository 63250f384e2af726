/*
 * Supplies Traditional Chinese UI text and image file names for the direct marketing dialogs as a
 * ListResourceBundle keyed by IDS_ strings. ResourceBundle.getBundle, given the base name from
 * getDefaultResourceBundleName and a zh_TW locale, resolves to this class and reads its pairs
 * through getContents. Its keys match those of the zh_CN bundle, so the same lookup code works for
 * either locale. Most values are Strings, either translated labels or bare PNG file names, and one
 * is an Integer; the static helpers give the image directory and base bundle name without an
 * instance.
 */
package com.qualara.java_client.ui.dialogs.direct_marketing.res;

import java.util.ListResourceBundle;

/** 
 * Resource Bundle for Direct Marketing plug-in UI.
 */
public class DirectMarketingResBundle_zh_TW extends ListResourceBundle {

	/**
	 * Classpath-style directory ending in a slash, so a table file name is appended as is; this
	 * value plus profile.png gives
	 * com/qualara/java_client/ui/dialogs/direct_marketing/res/images/profile.png.
	 */
	final private static String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/direct_marketing/res/images/";

	/**
	 * Rows are {key, value} pairs looked up by exact key, so every entry uses the
	 * IDS_DIRECT_MARETING prefix except IDS_DIRECT_MARKETING_SUB_TITLE3, and callers must spell
	 * each one that way. The last row holds an autoboxed Integer, which makes
	 * ResourceBundle.getString on IDS_DONT_SHOW_DIALOG_KEY throw ClassCastException, so that key
	 * needs getObject and a cast. Image rows carry file names only.
	 */
	private static final Object[][] contents = {	 
			
			/**
			 * resources for DirectMarketing Dialogs
			 */		
			{"IDS_DIRECT_MARETING_TITLE", "\u76F4\u63A5\u884C\u92B7"},
			
			{"IDS_DIRECT_MARETING_RFM_ANALYSIS_IMAGE","RFMAnalysis.png"},
			{"IDS_DIRECT_MARETING_SEGMENT_CONTACT_IMAGE","segmentContact.png"},
			{"IDS_DIRECT_MARETING_PROFILE_IMAGE","profile.png"},
			{"IDS_DIRECT_MARETING_POSTAL_CODE_IMAGE","postalcodes.png"},
			{"IDS_DIRECT_MARETING_PURCHASE_IMAGE","puchase.png"},
			{"IDS_DIRECT_MARETING_CONTROL_PACKAGE_IMAGE","controlPackage.png"},
			{"IDS_DIRECT_MARETING_SCORING_IMAGE","scoring.png"},

			{"IDS_DIRECT_MARETING_RFM_ANALYSIS_LABEL","\u5354\u52A9\u627E\u51FA\u6211\u7684\u6700\u4F73\u806F\u7D61\u4EBA\uFF08RFM \u5206\u6790\uFF09"},
			{"IDS_DIRECT_MARETING_SEGMENT_CONTACT_LABEL","\u5C07\u6211\u7684\u806F\u7D61\u4EBA\u5206\u9694\u5230\u96C6\u7FA4\u4E2D"},
			{"IDS_DIRECT_MARETING_PROFILE_LABEL","\u91DD\u5C0D\u6709\u56DE\u61C9\u6240\u63D0\u4F9B\u9805\u76EE\u7684\u806F\u7D61\u4EBA\u7522\u751F\u8A2D\u5B9A\u6A94"},
			{"IDS_DIRECT_MARETING_POSTAL_CODE_LABEL","\u627E\u51FA\u9AD8\u5EA6\u56DE\u61C9\u7387\u7684\u90F5\u905E\u5340\u865F"},
			{"IDS_DIRECT_MARETING_PURCHASE_LABEL","\u9078\u53D6\u6700\u6709\u53EF\u80FD\u8CFC\u8CB7\u7684\u806F\u7D61\u4EBA"},
			{"IDS_DIRECT_MARETING_CONTROL_PACKAGE_LABEL","\u6BD4\u8F03\u884C\u92B7\u6D3B\u52D5\u6709\u6548\u6027\uFF08\u63A7\u5236\u5957\u4EF6\u6AA2\u5B9A\uFF09"},
			{"IDS_DIRECT_MARETING_SCORING_LABEL","\u5F9E\u6A21\u578B\u6A94\u5957\u7528\u8A55\u5206"},
			{"IDS_DIRECT_MARETING_DESCRIPTION","\u9078\u64C7\u4E0B\u5217\u5176\u4E2D\u4E00\u9805\u6280\u8853\uFF1A"},
			{"IDS_DIRECT_MARETING_SUB_TITLE1","\u77AD\u89E3\u6211\u7684\u806F\u7D61\u4EBA"},
			{"IDS_DIRECT_MARETING_SUB_TITLE2","\u6539\u826F\u6211\u7684\u5E02\u5834\u884C\u92B7\u6D3B\u52D5"},
			{"IDS_DIRECT_MARKETING_SUB_TITLE3","\u5C0D\u6211\u7684\u8CC7\u6599\u8A55\u5206"},
			
			{"IDS_DIRECT_MARETING_RFM_FORMAT_TITLE","RFM \u5206\u6790\uFF1A\u8CC7\u6599\u683C\u5F0F"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_MYDATA_LABEL","\u6211\u7684\u8CC7\u6599\u662F\uFF1A"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_IMAGE","RFMTransactionDataLarge.png"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_IMAGE","RFMCustomerDataLarge.png"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA","\u4EA4\u6613\u8CC7\u6599"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA_DESC","\u6BCF\u4E00\u5217\u5305\u542B\u95DC\u65BC\u4E00\u7B46\u4EA4\u6613\u7684\u8CC7\u6599\u3002\u70BA\u4E86\u4FBF\u65BC\u5206\u6790\uFF0C\u6703\u4F9D\u5BA2\u6236 ID \u5C07\u4EA4\u6613\u7D44\u5408\u5728\u4E00\u8D77\u3002"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA","\u5BA2\u6236\u8CC7\u6599"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA_DESC","\u6BCF\u4E00\u5217\u5305\u542B\u4E00\u500B\u5BA2\u6236\u7684\u8CC7\u6599\u3002\u5BA2\u6236\u5DF2\u900F\u904E\u4EA4\u6613\u5C07\u8CC7\u6599\u7D44\u5408\u5728\u4E00\u8D77\u3002"},
			
			{"IDS_DIRECT_MARETING_MLEVEL_TITLE","\u6E2C\u91CF\u5C64\u6B21"},
			{"IDS_DIRECT_MARETING_MLEVEL_NOMINAL_IMAGE","nominalField.png"},
			{"IDS_DIRECT_MARETING_MLEVEL_ORDINAL_IMAGE","ordinalField.png"},
			{"IDS_DIRECT_MARETING_MLEVEL_SCALE_IMAGE","scaleField.png"},
			{"IDS_DIRECT_MARETING_MLEVEL_GENERAL_INFORMATION","\u70BA\u4E86\u53D6\u5F97\u6700\u4F73\u7D50\u679C\uFF0C\u8ACB\u52D9\u5FC5\u5728\u4F7F\u7528\u672C\u5C0D\u8A71\u6846\u524D\u8A2D\u5B9A\u5206\u6790\u4E2D\u6BCF\u500B\u6B04\u4F4D\u7684\u6E2C\u91CF\u5C64\u6B21\u3002"},
			{"IDS_DIRECT_MARETING_MLEVEL_NORMINAL_INFORMATION","\u540D\u7FA9\u6E2C\u91CF\u5C64\u6B21\u9069\u7528\u65BC\u5305\u542B\u4E0D\u5206\u7B49\u7D1A\u7A2E\u985E\u7684\u6B04\u4F4D\uFF0C\u4F8B\u5982\uFF0C\u5730\u5340\u6216\u90F5\u905E\u5340\u865F\u3002\u5B83\u5011\u53EF\u4EE5\u662F\u5B57\u4E32\u6216\u6578\u503C\u3002"},
			{"IDS_DIRECT_MARETING_MLEVEL_ORDIANL_INFORMATION","\u6B21\u5E8F\u6E2C\u91CF\u5C64\u6B21\u9069\u7528\u65BC\u5305\u542B\u5206\u7B49\u7D1A\u7A2E\u985E\u7684\u6B04\u4F4D\uFF0C\u4F8B\u5982\uFF0C\u7B49\u7D1A\uFF081=\u4F4E\u30012=\u4E2D\u30013=\u9AD8\uFF09\u3002\u5B83\u5011\u61C9\u8A72\u662F\u6578\u503C\u3002"},
			{"IDS_DIRECT_MARETING_MLEVEL_SCALE_INFORMATION","\u9023\u7E8C\u6E2C\u91CF\u5C64\u6B21\u9069\u7528\u65BC\u503C\u4E4B\u9593\u7684\u8DDD\u96E2\u6BD4\u8F03\u9069\u7576\u7684\u6B04\u4F4D\uFF0C\u4F8B\u5982\uFF0C\u5E74\u9F61\uFF08\u6B72\u6578\uFF09\u6216\u6536\u5165\uFF08\u7F8E\u5143\uFF09\u3002\u5B83\u5011\u4E00\u5F8B\u662F\u6578\u503C\u3002"},
			{"IDS_DIRECT_MARETING_MLEVEL_REMINDER_INFO","\u6309\u4E00\u4E0B\u300C\u8AAA\u660E\u300D\u6309\u9215\u53EF\u77AD\u89E3\u5982\u4F55\u8A2D\u5B9A\u6E2C\u91CF\u5C64\u6B21\u3002"},
			
			
			{"IDS_DONT_SHOW_DIALOG", "\u4E0D\u518D\u986F\u793A\u6B64\u5C0D\u8A71\u6846(D)\u3002"},
			{"IDS_DONT_SHOW_DIALOG_KEY", 68}	
	};

	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Hands back the static array itself, not a copy, so a caller that alters it alters it for
		// every instance; ListResourceBundle reads it into a lookup map on the first query.
		return contents;
	}
	
	
	// ######## Utility methods #########
	/**
	 * @return the image folder
	 */
	public static String getImageFolder(){
		// Static, so it needs no loaded bundle, and it returns IMAGES_DIR unchanged, trailing
		// slash included.
		return IMAGES_DIR;
	}

	/**
	 * @return the default resoure bundle name. 
	 */
	public static String getDefaultResourceBundleName(){
		// Gives the base name with no locale suffix, as ResourceBundle.getBundle requires; for a
		// zh_TW locale the lookup picks this class, and keys not found here are looked up in
		// parent bundles of the chain, if any exist.
		return "com.qualara.java_client.ui.dialogs.direct_marketing.res.DirectMarketingResBundle";
	}
}
