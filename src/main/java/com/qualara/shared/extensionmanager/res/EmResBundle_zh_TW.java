package com.qualara.shared.extensionmanager.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * <code>EmResBundle_zh_TW</code> class provides locale specific resources for Extension Manager.
 * 
 */
public class EmResBundle_zh_TW extends ListResourceBundle {
	
	/**
	 * Classpath-relative folder for images, with no leading slash and with a trailing slash so
	 * callers can append a file name directly. For example, adding "x.png" gives
	 * "com/qualara/shared/extensionmanager/res/images/x.png".
	 */
	private static final String IMAGES_DIR = "com/qualara/shared/extensionmanager/res/images/"; //$NON-NLS-1$
	/**
	 * Subfolder name relative to the image folder, ending in a slash so it can be placed between
	 * IMAGES_DIR and a file name.
	 */
	private static final String TOOLBARS_DIR = "toolbars/"; //$NON-NLS-1$
	
    /**
     * Key/value table for the zh_TW locale. "IDS_" keys hold String text. "IDK_" keys mostly hold
     * Integer KeyEvent codes, which must be read with getObject, because getString throws
     * ClassCastException on a non-String value. The IDK_LAN_ entries are the exception and hold
     * Strings. Keys are matched exactly, so spaces and spelling in a key must match what the
     * caller looks up. A mnemonic letter shown in parentheses in a label, such as "(B)", is paired
     * with the matching VK_ code under the corresponding IDK_ key. If one is changed, the other
     * has to change with it. Entries containing {0}, {1} and so on are MessageFormat patterns, and
     * callers pass arguments in that order. The install summary entry, for example, takes four
     * counts, with {3} being the number of failures.
     */
    static Object[][] sContents = {
               
        // Toolbar menu items
        { "IDS_EXTENSION_MENU",  "\u5ef6\u4f38\u7d44\u5408(B)" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDK_EXTENSION_MENU_KEY", new Integer( KeyEvent.VK_B ) }, //$NON-NLS-1$
        { "IDS_MANAGE_MENU",  "\u7ba1\u7406\u5ef6\u4f38(M)..." }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDK_MANAGE_MENU_KEY", new Integer( KeyEvent.VK_M ) }, //$NON-NLS-1$
 
        { "IDS_INSTALL_MENU", "\u5b89\u88dd\u672c\u7aef\u5ef6\u4f38\u7d44\u5408(I)..." }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDK_INSTALL_MENU_KEY", new Integer( KeyEvent.VK_I ) }, //$NON-NLS-1$
 
        { "IDS_CREATE_MENU", "\u5efa\u7acb\u5ef6\u4f38\u7d44\u5408(C)..." }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDK_CREATE_MENU_KEY", new Integer( KeyEvent.VK_C ) }, //$NON-NLS-1$

        { "IDS_EDIT_MENU", "\u7de8\u8f2f\u5ef6\u4f38\u7d44\u5408(E)..." }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDK_EDIT_MENU_KEY", new Integer( KeyEvent.VK_E ) }, //$NON-NLS-1$				
    // "Extension Manager" dialog items
        { "IDS_BTN_CANCEL", "\u53d6\u6d88" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_BTN_OK", "\u78ba\u5b9a" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "IDS_PROGRESS_CONTENT", "\u6b63\u5728\u9023\u63a5\u81f3 GitHub \u4e0a\u7684 IBM SPSS Predictive Analytics\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$
        // title of the dialog
        {"IDS_MANAGE_EXTENSION", "\u5ef6\u4f38\u4e2d\u5fc3"}, 
        // shown in extension list when there is connection problem
        { "IDS_NO_INTERNET", "\u672a\u5075\u6e2c\u5230\u7db2\u969b\u7db2\u8def\u9023\u7dda\u3002\u50c5\u6703\u986f\u793a\u4e0d\u9700\u8981\u7db2\u969b\u7db2\u8def\u9023\u7dda\u7684\u529f\u80fd\u3002\n"}, //$NON-NLS-1$ //$NON-NLS-2$
        // "Explore", "Installed" and "Settings" buttons
        {"IDS_EXPLORE", "\u9810\u6aa2\u8cc7\u6599"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_INSTALLED", "\u5df2\u5b89\u88dd"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SETTINGS", "\u8a2d\u5b9a"}, //$NON-NLS-1$ //$NON-NLS-2$
        // Explore panel
        // sort by | name | most recent
        {"IDS_SORT_BY", "\u6392\u5e8f\u65b9\u5f0f(O)\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_SORT_BY_KEY", new Integer( KeyEvent.VK_O) }, //$NON-NLS-1$
        {"IDS_NAME", "\u540d\u7a31"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_MOST_RECENT", "\u6700\u8fd1"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SELECT_ALL", "\u5168\u9078(E)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_SELECT_ALL_KEY", new Integer( KeyEvent.VK_E) }, //$NON-NLS-1$
        // Refine by title
        {"IDS_REFINE_BY", "\u4fee\u6b63\u4f9d\u64da"}, //$NON-NLS-1$ //$NON-NLS-2$
        // search
        {"IDS_SEARCH", "\u641c\u5c0b(S)\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_SEARCH_KEY", new Integer( KeyEvent.VK_S) }, //$NON-NLS-1$
        // category filter
        {"IDS_CATEGORY", "\u7a2e\u985e"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_ANALYSIS", "\u5206\u6790"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DATA_MANIPULATION", "\u8cc7\u6599\u64cd\u4f5c"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_GEOSPATIAL", "\u5730\u7406\u7a7a\u9593"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_PRESENTATION", "\u5448\u73fe"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_UTILITY", "\u6548\u7528"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_VISUALIZATION", "\u8996\u89ba\u5316"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_WATSON", "Watson"}, //$NON-NLS-1$ //$NON-NLS-2$
        // Language filter
        {"IDS_LANGUAGE", "\u8a9e\u8a00"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_LAN_NATIVE", "\u539f\u751f\u7522\u54c1"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_STATS_SYNTAX", "SPSS Statistics \u8a9e\u6cd5"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_LAN_JAVA", "Java"}, //$NON-NLS-1$
        {"IDK_LAN_PY2", "Python 2"}, //$NON-NLS-1$
        {"IDK_LAN_PY3", "Python 3"}, //$NON-NLS-1$
        {"IDK_LAN_R", "R"}, //$NON-NLS-1$
        // Provider filter
        {"IDS_PROVIDER", "\u958b\u767c\u8005"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_BUSINESS_PARTNER", "\u4e8b\u696d\u5925\u4f34"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_COMMUNITY", "\u793e\u7fa4"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_IBM", "IBM"}, //$NON-NLS-1$
        // State filter
        {"IDS_STATE", "\u72c0\u614b"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_NOT_INSTALLED", "\u672a\u5b89\u88dd"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_UPDATE_AVAILABLE", "\u53ef\u7528\u7684\u66f4\u65b0\u9805\u76ee"}, //$NON-NLS-1$ //$NON-NLS-2$
        // extension details
        {"IDS_APPLY", "\u5957\u7528(A)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_LATEST_VERSION", "\u6700\u65b0\u7248\u672c\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DATE", "\u65e5\u671f\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_INSTALLED_VERSION", "\u5df2\u5b89\u88dd\u7684\u7248\u672c\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_PREREQUISITES", "\u5fc5\u5099\u9805\u76ee\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_MORE_INFO", "\u9032\u4e00\u6b65\u8cc7\u8a0a..."}, //$NON-NLS-1$ //$NON-NLS-2$
		// buttons
        {"IDS_GET", "\u53d6\u5f97\u5ef6\u4f38"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_GET_UPDATE", "\u53d6\u5f97\u66f4\u65b0\u9805\u76ee"}, //$NON-NLS-1$ //$NON-NLS-2$
        // From Install panel:
        {"IDS_EXTENSIONS_TO_GET", "\u8981\u53d6\u5f97\u7684\u5ef6\u4f38\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_UPDATES_TO_GET", "\u8981\u53d6\u5f97\u7684\u66f4\u65b0\u9805\u76ee\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSIONS_TO_REMOVE", "\u8981\u89e3\u9664\u5b89\u88dd\u7684\u5ef6\u4f38\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SELECT_ALL_UPDATES", "\u9078\u53d6\u6240\u6709\u66f4\u65b0\u9805\u76ee"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SELECT", "\u9078\u53d6"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_REMOVE", "\u89e3\u9664\u5b89\u88dd\u5ef6\u4f38"}, //$NON-NLS-1$ //$NON-NLS-2$
        // From Settings panel:
        {"IDS_SETTING_DOWNLOADS", "\u4e0b\u8f09\u7684\u8a2d\u5b9a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DOWNLOAD_INSTALL", "\u4e0b\u8f09\u4e26\u5b89\u88dd\u9078\u53d6\u7684\u5ef6\u4f38\u53ca\u66f4\u65b0\u9805\u76ee"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DOWNLOAD_NOT_INSTALL", "\u4e0b\u8f09\u4f46\u4e0d\u5b89\u88dd\u9078\u53d6\u7684\u5ef6\u4f38\u53ca\u66f4\u65b0\u9805\u76ee"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_TARGET_FOLDER", "\u76ee\u6a19\u8cc7\u6599\u593e\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_BROWSE", "\u700f\u89bd"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_PRIVATE_EXTENSION", "\u5c08\u7528\u5ef6\u4f38(P)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_PRIVATE_ALERT", "\u5df2\u9078\u53d6\u4e00\u6216\u591a\u500b\u8981\u79fb\u9664\u7684\u5c08\u7528\u5ef6\u4f38\u3002\u7121\u6cd5\u5f9e SPSS Predictive Analytics Community \u7db2\u7ad9\u9084\u539f\u5c08\u7528\u5ef6\u4f38\u3002\n\n\u8981\u7e7c\u7e8c\u55ce\uff1f"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_NOT_SHOW", "\u4e0d\u8981\u518d\u986f\u793a\u6b64\u8b66\u793a(D)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_NOT_SHOW_KEY", new Integer( KeyEvent.VK_D) }, //$NON-NLS-1$
        {"IDS_YES", "\u662f(Y)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_YES_KEY", new Integer( KeyEvent.VK_Y) }, //$NON-NLS-1$
        {"IDS_NO", "\u5426(N)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_NO_KEY", new Integer( KeyEvent.VK_N) }, //$NON-NLS-1$
        // R-Plugin required dialog:
        {"IDS_REQUIRED", "\u5fc5\u8981"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_GET_R", "\u82e5\u8981\u53d6\u5f97 Integration Plug-in for R\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_GET_PYTHON", "\u82e5\u8981\u53d6\u5f97 Integration Plug-in for Python\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CLOSE", "\u95dc\u9589"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_HELP", "\u8aaa\u660e"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_GET_R_DETAIL1", "\u5b89\u88dd Essentials for R\u3002Linux \u4f7f\u7528\u8005\u61c9\u8a72\u95b1\u8b80 Essentials for R"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_GET_R_DETAIL2", "\u95dc\u65bc\u5b89\u88dd R \u7684\u91cd\u8981\u8cc7\u8a0a\u7684\u5b89\u88dd\u6307\u793a\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_R_INSTALL", "Essentials for R \u5b89\u88dd\u6307\u793a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_R_DOWNLOAD", "\u5b89\u88dd Plug-in for R"}, //$NON-NLS-1$ //$NON-NLS-2$
        // Python-Plugin required dialog:
        {"IDS_GET_PYTHON_DETAIL", "\u91cd\u65b0\u57f7\u884c IBM SPSS Statistics \u5b89\u88dd\u7a0b\u5f0f\uff0c\u4e26\u9078\u64c7\u5b89\u88dd Essentials for Python\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
        // Modeler mode
        {"IDS_MODELER_R_INSTRUCTION", "* \u82e5\u8981\u57f7\u884c\u6b64\u5ef6\u4f38\uff0c\u60a8\u5fc5\u9808\u9023\u63a5\u81f3 Plug-in for R \u5b89\u88dd\u6240\u5728\u7684\u4f3a\u670d\u5668\uff0c\u6216\u5728\u672c\u7aef\u96fb\u8166\u4e0a\u5b89\u88dd Plug-in for R\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
				
		// "Create Extension Bundle Panel" items
        {"IDS_CREATE_EXTENSION", "\u5efa\u7acb\u5ef6\u4f38\u7d44\u5408"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OPTIONAL", "\u9078\u7528"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CREATE_MESSAGE","\u5ef6\u4f38\u7d44\u5408\u53ef\u8f15\u9b06\u5730\u5c07\u81ea\u8a02\u6210\u4efd\u5206\u4f48\u7d66\u5176\u4ed6\u4f7f\u7528\u8005\u3002\u6b64\u5c0d\u8a71\u6846\u53ef\u8b93\u60a8\u6307\u5b9a\u7d44\u5408\u7684\u540d\u7a31\u548c\n\u5167\u5bb9\u3002\u9700\u8981\u6b64\u6a19\u7c64\u4e0a\u7684\u503c\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_NAME_LABEL","\u540d\u7a31(N)\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_NAME_LABEL_KEY", new Integer( KeyEvent.VK_N)}, //$NON-NLS-1$
        {"IDS_FILES","\u6a94\u6848(F)\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_FILES_KEY", new Integer( KeyEvent.VK_F)}, //$NON-NLS-1$
        {"IDS_SUMMARY","\u6458\u8981(S)\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_SUMMARY_KEY", new Integer( KeyEvent.VK_S)}, //$NON-NLS-1$
        {"IDS_DESCRIPTION","\u8aaa\u660e(D)\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_DESCRITPION_KEY", new Integer( KeyEvent.VK_D)}, //$NON-NLS-1$
        {"IDS_AUTHOR","\u4f5c\u8005(U)\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_AUTHOR_KEY", new Integer( KeyEvent.VK_U)}, //$NON-NLS-1$
        {"IDS_VERSION","\u7248\u672c(V)\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_VERSION_KEY", new Integer( KeyEvent.VK_V)}, //$NON-NLS-1$
        {"IDS_MINI_VERSION","\u6700\u4f4e SPSS Statistics \u7248\u672c\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_MINI_VERSION_KEY", new Integer( KeyEvent.VK_P)}, //$NON-NLS-1$
        {"IDS_MAX_VERSION","SPSS Statistics \u6700\u9ad8\u7248\u672c\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_TARGET_FILE","\u5ef6\u4f38\u7d44\u5408\u7684\u76ee\u6a19\u6a94(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_TARGET_FILE_KEY", new Integer( KeyEvent.VK_T)}, //$NON-NLS-1$
        {"IDK_APPLY_KEY", new Integer( KeyEvent.VK_A)}, //$NON-NLS-1$
        // Reference fields
        {"IDS_INFO_FIELDS","\u53c3\u8003\u8cc7\u8a0a\u6b04\u4f4d"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DATE_LB","\u65e5\u671f(D)\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_DATE_LB_KEY", new Integer( KeyEvent.VK_D)}, //$NON-NLS-1$
        {"IDS_LINKS_LB","\u93c8\u7d50(L)\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_LINKS_LB_KEY", new Integer( KeyEvent.VK_L)}, //$NON-NLS-1$
        {"IDS_KEYWORDS_LB","\u95dc\u9375\u5b57(K)\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_KEYWORDS_LB_KEY", new Integer( KeyEvent.VK_K)}, //$NON-NLS-1$
        {"IDS_PLATFORMS_LB","\u5e73\u53f0\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_RESET","\u91cd\u8a2d(R)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_RESET_KEY", new Integer( KeyEvent.VK_R)}, //$NON-NLS-1$
        // Dependencies:
        {"IDS_DEPENDENCIES", "\u76f8\u4f9d\u95dc\u4fc2"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_PLUG_IN_PYTHON","\u9700\u8981 Integration Plug-In for Python"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_PLUG_IN_PYTHON_KEY", new Integer( KeyEvent.VK_P)}, //$NON-NLS-1$
        {"IDS_PLUG_IN_R","\u9700\u8981 Integration Plug-In for R"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_PLUG_IN_R_KEY", new Integer( KeyEvent.VK_R)}, //$NON-NLS-1$
        {"IDS_R_PACKAGES","\u6240\u9700\u7684 R \u5957\u4ef6(Q)\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_R_PACKAGES_KEY", new Integer( KeyEvent.VK_Q)}, //$NON-NLS-1$
        {"IDS_PYTHON_MODULES","\u6240\u9700\u7684 Python \u6a21\u7d44(M)\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_PYTHON_MODULES_KEY", new Integer( KeyEvent.VK_M)}, //$NON-NLS-1$
        {"IDS_REQUIRED_BUNDLES","\u5fc5\u8981\u5ef6\u4f38\u7d44\u5408\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CATALOG_FOLDER","\u7ffb\u8b6f\u578b\u9304\u8cc7\u6599\u593e\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
		
       //Extension details dialog
        {"IDS_EXTENSION_DETAILS", "\u5ef6\u4f38\u8a73\u7d30\u8cc7\u6599"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DETAILS", "\u8a73\u7d30\u8cc7\u6599"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_RELEASE_DATE", "\u767c\u884c\u65e5\u671f\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_COMPONENTS", "\u6210\u4efd"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CUSTOM_DIALOG", "\u81ea\u8a02\u5c0d\u8a71\u6846\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_MENU_LOCATION", "\u529f\u80fd\u8868\u4f4d\u7f6e"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_COMMANDS", "\u5ef6\u4f38\u6307\u4ee4\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_PYTHON_REQUIRED", "\u9700\u8981 Python \u5916\u639b\u7a0b\u5f0f\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_PYTHON_VERSION", "Python \u7248\u672c\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_R_REQUIRED", "\u9700\u8981 R Plug-in\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_R_PACKAGE_LB", "R \u5957\u4ef6\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_PYTHON_MODULES_LB", "Python \u6a21\u7d44\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDLES_LB", "\u5ef6\u4f38\u7d44\u5408\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        
        //Validation:
        {"IDS_ERR_1","\u5df2\u9078\u53d6\u4e00\u6216\u591a\u500b\u8981\u66f4\u65b0\u53ca\u79fb\u9664\u7684\u5ef6\u4f38\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_ERR_2","SPSS Statistics \u6700\u9ad8\u7248\u672c\u4e0d\u80fd\u4f4e\u65bc SPSS Statistics \u6700\u4f4e\u7248\u672c\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
        // File exist warning
        {"IDS_FILE_EXIST_WARNING_MESSAGE", "\u4e00\u6216\u591a\u500b\u6a94\u6848\u5df2\u5b58\u5728\u3002\u60a8\u8981\u53d6\u4ee3\u9019\u4e9b\u6a94\u6848\u55ce\uff1f"}, //$NON-NLS-1$ //$NON-NLS-2$

        
        
        
        /*
         * IDS_VIEW_README is the title of the ReadMe.html file within each Extension Bundle (*.spe) file.
         * It is not first displayed, but is on menu now, "View ReadMe" of "View Installed Extension 
         * Bundles" dialogs' File menu.
         */
        {"IDS_VIEW_README", "\u6aa2\u8996 Read Me..."}, //$NON-NLS-1$ //$NON-NLS-2$

        /*
         * IDS_TERM_USE_TITLE is the title of the terms of use file within each Extension Bundle (*.spe) file.
         * It is not first displayed, but is on menu now, "View Terms of Use" of "View Installed Extension Bundles"
         * dialogs' File menu. It is also the tilte of the authorization agreement dialog on TAB of "Install Local 
         * Extension Bundle..." dialog.
         */
        {"IDS_TERM_USE_TITLE", "developerWorks \u4f7f\u7528\u689d\u6b3e"}, //$NON-NLS-1$ //$NON-NLS-2$
        
        /*
         * IDS_LICENSE_TITLE is the title of the authorization agreement dialog's License button 
         * on TAB of "Install Local Extension Bundle..." dialog.
         * The other strings are in same language as product wording for that dialog.
         */
        {"IDS_LICENSE_TITLE", "\u6388\u6b0a"}, //$NON-NLS-1$ //$NON-NLS-2$

        /*
         * IDS_TERM_USE_INTRODUCTION is the introduction string being prepend to content of 
         * the terms of use file within each Extension Bundle (*.spe) file.
         */
        {"IDS_TERM_USE_INTRODUCTION", "\u4e0b\u5217\u4f7f\u7528\u689d\u6b3e\u5c0d\u6b64\u5ef6\u4f38\u7d44\u5408\u6709\u6548\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        
        /*
         * IDS_LICENSE_INTRODUCTION is the introduction string being prepend before content of 
         * the authorization agreement file within each Extension Bundle (*.spe) file.
         * The other strings are in same language as product wording for that dialog.
         */
        {"IDS_LICENSE_INTRODUCTION", "\u6b64\u5ef6\u4f38\u7d44\u5408\u7684\u6388\u6b0a\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        
        
        {" IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION", "\u4f7f\u7528\u5f9e IBM developerWorks \u4e2d\u7684 SPSS \u793e\u7fa4\u4e0b\u8f09\u7684\u5ef6\u4f38\u7d44\u5408\u6642\u6703\u56b4\u683c\u5957\u7528\u4e0a\u65b9\u7684\u4f7f\u7528\u689d\u6b3e\u3002"}, //$NON-NLS-1$
        {"IDS_README_TITLE", "\u5ef6\u4f38\u7d44\u5408\u8a73\u7d30\u8cc7\u6599\uff1aReadMe"}, //$NON-NLS-1$
        {"IDS_EXTENSION_README", "Read Me \u8cc7\u8a0a"}, //$NON-NLS-1$ //$NON-NLS-2$
        
        
                
        //1.
        /***************************************************************************************************/
        /****************************************** IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_XXX SERIES ******/
        // all items in IDS_VIEW_INSTALLED_EXTENSION_BUNDLES to translate to locale
        // Bundle level information tab labels
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS", "\u8a73\u7d30\u8cc7\u6599"}, //$NON-NLS-1$ //$NON-NLS-2$

        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY", "\u6458\u8981\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION", "\u8aaa\u660e\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR", "\u4f5c\u8005\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE", "\u767c\u884c\u65e5\u671f\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "\u7248\u672c\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION", "\u6700\u4f4e SPSS Statistics \u7248\u672c\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION", "\u6700\u4f4e SPSS Modeler \u7248\u672c\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX", "SPSS Modeler \u6700\u9ad8\u7248\u672c\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_CUSTOM_NODES", "\u81ea\u8a02\u7bc0\u9ede\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_MODELER_PALETTE", "\u9078\u7528\u5340"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS", "\u93c8\u7d50\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        
        
        // File menu of the Extension Bundle dialog    
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME", "\u6aa2\u8996 Read Me..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE", "\u6aa2\u8996\u4f7f\u7528\u689d\u6b3e..."}, //$NON-NLS-1$ //$NON-NLS-2$
        
        // Component level information tab & table labels
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS", "\u6210\u4efd"}, //$NON-NLS-1$ //$NON-NLS-2$
        // Table labels for component alphebatical
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME", "\u540d\u7a31"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC", "\u529f\u80fd\u8868\u4f4d\u7f6e"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG", "\u81ea\u8a02\u5c0d\u8a71\u6846\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS", "\u5ef6\u4f38\u6307\u4ee4\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES", "\u76f8\u4f9d\u95dc\u4fc2"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ", "\u9700\u8981 Python \u5916\u639b\u7a0b\u5f0f\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ", "\u9700\u8981 R Plug-in\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS", "R \u5957\u4ef6\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS", "Python \u6a21\u7d44\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES", "\u662f"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO", "\u5426"}, //$NON-NLS-1$ //$NON-NLS-2$
        //1.
        /****************************************** IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_XXX SERIES ******/
        /***************************************************************************************************/
                
        
        //2.
        /***************************************************************************************************/
        /****************************************** IDS_EXTENSION_BUNDELS_DLG_XXX SERIES ******/
        // items in "Download Mode" / "Install Local Extension Bundle" / "Select Extension Bundle Files..."
        // Requirements dialog    
        {"IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE", "\u5ef6\u4f38\u9700\u6c42"}, //$NON-NLS-1$ //$NON-NLS-2$
        
        // Introductions and Tips:
        {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO","\u60a8\u7684\u7cfb\u7d71\u4e0d\u7b26\u5408\u57f7\u884c {0} \u5ef6\u4f38\u7684\u9700\u6c42\u3002"}, // Your system does not meet the requirements for this extension bundle //$NON-NLS-1$
        {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT","\u60a8\u7684\u7cfb\u7d71\u53ef\u80fd\u4e0d\u7b26\u5408\u57f7\u884c {0} \u5ef6\u4f38\u7684\u9700\u6c42\u3002"}, // Your system might not meet the requirements for this extension bundle //$NON-NLS-1$
        {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES","\u60a8\u7684\u7cfb\u7d71\u7b26\u5408\u57f7\u884c {0} \u5ef6\u4f38\u7684\u9700\u6c42\u3002"}, // Your system meets the requirements for this extension bundle //$NON-NLS-1$
        // Table labels
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED", "\u5fc5\u8981"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed", "\u5df2\u5b89\u88dd"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION", "SPSS Statistics \u7248\u672c"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION", "SPSS Modeler \u7248\u672c"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_PYTHON_PLUGIN_REQUIRED","Integration Plug-in for Python"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED", "Integration Plug-in for R"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED", "Integration Plug-in for Java"}, //$NON-NLS-1$ //$NON-NLS-2$
        // Prerequisites Met table's value column labels.
        {"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES", "\u662f"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO", "\u5426"}, //$NON-NLS-1$ //$NON-NLS-2$
        //2.
        /****************************************** IDS_EXTENSION_BUNDELS_DLG_XXX SERIES ******/
        /***************************************************************************************************/
        // Bundle download

        
        {"IDS_EXTENSION_BUNDLES_DOWNLOADING", "\u6b63\u5728\u4e0b\u8f09 {0} \u5ef6\u4f38..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING", "\u6b63\u5728\u4e0b\u8f09\u548c\u5b89\u88dd {0} \u5ef6\u4f38..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDLES_REMOVING", "\u6b63\u5728\u89e3\u9664\u5b89\u88dd {0} \u5ef6\u4f38..."}, //$NON-NLS-1$ //$NON-NLS-2$
        
        // Note, {0} / {1} / {2} represent the # of extension; {3} means # of errors.
        {"IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE", "\u5df2\u5b89\u88dd {0} \u500b\u5ef6\u4f38\uff0c\u5df2\u66f4\u65b0 {1} \u500b\u5ef6\u4f38\uff0c\u5df2\u89e3\u9664\u5b89\u88dd {2} \u500b\u5ef6\u4f38\uff0c\u5931\u6557 {3} \u6b21\u3002" },  //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE", "\u5df2\u4e0b\u8f09 {0} \u500b\u5ef6\u4f38\uff0c\u5df2\u89e3\u9664\u5b89\u88dd {1} \u500b\u5ef6\u4f38\uff0c\u5931\u6557 {2} \u6b21\u3002" },  //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDLE_REMOVE", "\u5df2\u89e3\u9664\u5b89\u88dd {0} \u500b\u5ef6\u4f38\uff0c\u5931\u6557 {1} \u6b21\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE", "\u9032\u5ea6"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_NO_EXTENSION_MATCH", "\u6c92\u6709\u5ef6\u4f38\u7b26\u5408\u6307\u5b9a\u7684\u6e96\u5247\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
        //License Agreement Dialog
        {"IDS_LICENSE_AGREEMENT_TITLE", "\u6388\u6b0a\u5408\u7d04"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_LICENSE_AGREEMENT_TOP_NOTE", "\u5728\u4e0b\u8f09\u4ee5\u4e0b\u6240\u5217\u7684\u5ef6\u4f38\u4e4b\u524d\uff0c\u60a8\u5fc5\u9808\u5148\u6aa2\u95b1\u53ca\u63a5\u53d7\u4e0b\u5217\u6388\u6b0a\u5408\u7d04\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL", "\u5ef6\u4f38\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL", "\u6388\u6b0a\u5408\u7d04\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_LICENSE_AGREEMENT_BOTTOM_NOTE", "\u4e0a\u8ff0\u6388\u6b0a\u56b4\u683c\u5957\u7528\u65bc\u60a8\u4f7f\u7528\u7684\u4e0a\u8ff0\u5ef6\u4f38\uff08\u5f9e GitHub \u4e0a\u7684 IBM SPSS Predictive Analytics \u96c6\u5408\u4e0b\u8f09\uff09\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON", "\u6211\u63a5\u53d7\u6388\u6b0a\u5408\u7d04\u4e2d\u7684\u689d\u6b3e\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON", "\u6211\u4e0d\u63a5\u53d7\u6388\u6b0a\u5408\u7d04\u4e2d\u7684\u689d\u6b3e\u3002\u5c07\u4e0d\u6703\u4e0b\u8f09\u4e0a\u8ff0\u5ef6\u4f38\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL", "{0}/{1} \u500b\u6388\u6b0a\u7fa4\u7d44"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_LICENSE_AGREEMENT_BACK_BUTTON", "< \u4e0a\u4e00\u6b65"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_LICENSE_AGREEMENT_NEXT_BUTTON", "\u4e0b\u4e00\u6b65 >"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_LICENSE_AGREEMENT_FINISH_BUTTON", "\u5b8c\u6210"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_LICENSE_AGREEMENT_CANCEL_BUTTON", "\u53d6\u6d88"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE", ""}, //$NON-NLS-1$
        {"IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG", "\u78ba\u5b9a\u8981\u53d6\u6d88\u4e0b\u8f09\u6240\u6709\u9078\u53d6\u7684\u5ef6\u4f38\u55ce\uff1f"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_VIEW_LICENSE", "\u6aa2\u8996\u6388\u6b0a..."}, //$NON-NLS-1$ //$NON-NLS-2$
        // No extension installed
        {"IDS_NO_EXTENSION_INSTALLED", "\u672a\u5b89\u88dd\u4efb\u4f55\u5ef6\u4f38\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
        // Show Private Extension checkbox
        {"IDS_SHOW_PRIVATE_EXTENSIONS", "\u986f\u793a\u5c08\u7528\u5ef6\u4f38"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_PRIVATE_EXTENSION_KEY", new Integer( KeyEvent.VK_P)}, //$NON-NLS-1$
        // Warning message for private extension
        {"IDS_PRIVATE_NOTICE1","\u641c\u5c0b\u548c\u904e\u6ffe\u5668\u4e0d\u6703"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_PRIVATE_NOTICE2","\u5957\u7528\u81f3\u5c08\u7528\u5ef6\u4f38"}, //$NON-NLS-1$ //$NON-NLS-2$
        
        {"IDS_R_PACKAGE_NOTICE", "\u9644\u8a3b\uff1a\u53ef\u80fd\u7684\u8a71\uff0c\u5c07\u900f\u904e\u7db2\u969b\u7db2\u8def\u4e0b\u8f09\u6240\u9078\u5ef6\u4f38\u9700\u8981\u7684 R \u5957\u4ef6\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_MEET_TOOLTIP", "\u60a8\u7684\u7cfb\u7d71\u7b26\u5408\u57f7\u884c\u5ef6\u4f38\u7684\u9700\u6c42"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_NOT_MEET_TOOLTIP", "\u60a8\u7684\u7cfb\u7d71\u4e0d\u7b26\u5408\u57f7\u884c\u5ef6\u4f38\u7684\u9700\u6c42"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_MAYNOT_MEET_TOOLTIP", "\u60a8\u7684\u7cfb\u7d71\u53ef\u80fd\u4e0d\u7b26\u5408\u57f7\u884c\u5ef6\u4f38\u7684\u9700\u6c42"}, //$NON-NLS-1$ //$NON-NLS-2$

        {"IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD", "\u7121\u6cd5\u5f9e SPSS \u793e\u7fa4\u7db2\u7ad9\u4e0b\u8f09\u5ef6\u4f38\u7d44\u5408 {0}\u3002\u8acb\u7a0d\u5f8c\u91cd\u8a66\u3002"}, //$NON-NLS-1$//$NON-NLS-2$
        {"IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO", "{0} \u7d44\u5408\u5df2\u9806\u5229\u4e0b\u8f09\u81f3\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_DOWNLOADED_TO", "\u5ef6\u4f38\u6a94\u5df2\u4e0b\u8f09\u81f3\uff1a\n"}, //$NON-NLS-1$
        {"IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "\u7121\u6cd5\u5b89\u88dd {0} \u7d44\u5408\u3002\u7121\u6cd5\u5b89\u88dd\u5230\u6307\u5b9a\u4f4d\u7f6e\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EXTENSION_INSTALLED_TO", "\u5ef6\u4f38\u6a94\u5df2\u5b89\u88dd\u81f3\uff1a\n"}, //$NON-NLS-1$
    };

    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents() {
        // Returns the same static array on every call, not a copy, so a change made through the
        // returned array is seen by every user of this class. ListResourceBundle reads this table
        // once and builds its lookup map from it. If a key appears twice, the later entry replaces
        // the earlier one in that map.
        return sContents;
    }
    
    /**
     * Base name for ResourceBundle.getBundle. For the zh_TW locale the lookup appends "_zh_TW" to
     * find this class. Any key missing here is then looked up in the parent bundles, ending with
     * the base class itself.
     */
    public static String getDefaultResourceBundleName() {
        // Must stay the fully qualified name of the base bundle class. A mismatch makes getBundle
        // throw MissingResourceException.
        return "com.qualara.shared.extensionmanager.res.EmResBundle"; //$NON-NLS-1$
    }

    /**
     * Gives callers the image folder path so they can build classpath resource names from it.
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }
    
    /**
     * True only when the os.name system property starts with "mac os x", ignoring case.
     */
    static boolean isMacOS() {
        // Falls back to "Windows" when os.name is not set, so a missing property makes this method
        // return false rather than throw.
        String s = System.getProperty( "os.name", "Windows" ); //$NON-NLS-1$ //$NON-NLS-2$
        // Lowercasing first lets "Mac OS X" and any other capitalisation match. Because only the
        // prefix is checked, any trailing version text in the property is still accepted.
        return s.toLowerCase().startsWith( "mac os x" ); //$NON-NLS-1$
    }
}
