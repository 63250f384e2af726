/*
 * Supplies the Traditional Chinese (zh_TW) text, mnemonic key codes, image file names and
 * string-array choices for the Edit menu, Options tabs, find/replace, copy/paste-special and chart
 * option dialogs. It does this as a ListResourceBundle. The static contents table pairs each
 * lookup key with its value, and getContents hands that table to the ResourceBundle machinery.
 * Labels with a mnemonic carry the letter in parentheses, and a matching IDK_ or _KEY entry holds
 * the key code: the label under IDS_FILE ends in "(F)" and IDK_FILE_KEY holds KeyEvent.VK_F, so
 * changing one of the pair means changing the other. The two static helpers give callers the image
 * folder and the base bundle name to load by, and neither depends on any bundle instance.
 */
package com.qualara.java_client.ui.dialogs.base.edit.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Resource bundle for all Edit menu strings for Traditional Chinese.
 */
public class EditResBundle_zh_TW extends ListResourceBundle {

    // the directory containing the images
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/edit/res/images/";

    /**
     * Returns directory containing images.
     */
    public static String getImageFolder() {
        // The path has no leading slash, which is the form ClassLoader.getResource expects for a
        // classpath-relative name. The trailing slash lets a caller append a file name stored in
        // this bundle directly. For example, the folder plus the value of IDS_BOLD_IMAGE gives
        // "com/qualara/java_client/ui/dialogs/base/edit/res/images/Bold.png". The value is a
        // constant, so every call returns the same String.
        return IMAGES_DIR;
    }
    /**
     * Returns String name of bundle.
     */
    public static String getDefaultResourceBundleName() {
        // Returns the base name with no locale suffix, and it must stay that way.
        // ResourceBundle.getBundle appends "_zh_TW" for a Traditional Chinese locale to reach this
        // class. Under the standard candidate order, it falls back to the bare base name for keys
        // or locales not covered. If a language suffix were added here, lookups for other locales
        // would no longer resolve. The package part must also match this class's package, or the
        // zh_TW class would not be found at all.
        return "com.qualara.java_client.ui.dialogs.base.edit.res.EditResBundle";
    }
    /**
     * Returns resource content for Traditional Chinese.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static table itself, not a copy, so every instance shares one array.
        // ListResourceBundle reads it once when it first builds its lookup map. Every key and
        // value must be non-null, or that load throws NullPointerException. Values are mixed:
        // Strings, Integers autoboxed from KeyEvent constants or int literals, and String arrays.
        // getString on an Integer or array entry throws ClassCastException, so those need
        // getObject or getStringArray. Placeholders differ too: some messages use {0} and {1},
        // which suit MessageFormat, while others use %s or %d, which suit String.format.
        return contents;
    }

    // strings for the Edit->Options menu items in the various Sections in Traditional Chinese
    private static final Object[][] contents = {
            {"IDS_TITLE", "\u9078\u9805"},  //$NON-NLS$
            // tabs
            {"IDS_TAB_GENERAL", "\u4e00\u822c"},  //$NON-NLS$
            {"IDS_TAB_LANGUAGE", "\u8a9e\u8a00"},  //$NON-NLS$
            {"IDS_TAB_VIEWER", "\u6aa2\u8996\u5668"},  //$NON-NLS$
            {"IDS_TAB_DATA", "\u8cc7\u6599"},  //$NON-NLS$
            {"IDS_TAB_CURRENCY", "\u8ca8\u5e63"},  //$NON-NLS$
            {"IDS_TAB_OUTPUT_LABELS", "\u8f38\u51fa"},  //$NON-NLS$
            {"IDS_TAB_CHARTS", "\u5716\u8868"},  //$NON-NLS$
            {"IDS_TAB_PIVOT_TABLES", "\u6a1e\u7d10\u8868"},  //$NON-NLS$
            {"IDS_TAB_FILE_LOCATIONS", "\u6a94\u6848\u4f4d\u7f6e"},  //$NON-NLS$
            {"IDS_TAB_SCRIPTS", "Script"},  //$NON-NLS$
            {"IDS_TAB_SYNTAX", "\u8a9e\u6cd5\u7de8\u8f2f\u5668"},  //$NON-NLS$
            {"IDS_TAB_MULTIPLE_IMPUTATIONS", "\u591a\u91cd\u63d2\u88dc"},  //$NON-NLS$
            // default messages that appear when some settings change
            {"ERR_VARIBLE_LIST_CHANGED", "\u8b8a\u66f4\u300c\u8b8a\u6578\u6e05\u55ae\u300d\u7fa4\u7d44\u4e2d\u7684\u4efb\u4f55\u9078\u9805\uff0c\u6703\u5c07\u6240\u6709\u5c0d\u8a71\u6846\u8a2d\u5b9a\u91cd\u8a2d\u70ba\u9810\u8a2d\u503c\uff0c\u4e26\u95dc\u9589\u6240\u6709\u958b\u555f\u7684\u5c0d\u8a71\u6846\u3002"},  //$NON-NLS$, $NON-NLS-1$
            {"ERR_COUNTER_CHANGED", "\u5c0d\u6700\u8fd1\u4f7f\u7528\u7684\u6a94\u6848\u6e05\u55ae\u6240\u505a\u7684\u4efb\u4f55\u8b8a\u66f4\uff0c\u76f4\u5230\u4e0b\u4e00\u500b\u968e\u6bb5\u4f5c\u696d\u624d\u6703\u751f\u6548\u3002"},  //$NON-NLS$
            {"ERR_CREATE_NEW_DIR", "\u8981\u5efa\u7acb\u65b0\u76ee\u9304\u55ce\uff1f"},  //$NON-NLS$
            {"ERR_DIR_INVALID_FOLDER", "\u70ba {0} \u6307\u5b9a\u7684\u8cc7\u6599\u593e\u7121\u6548\u3002"},  //$NON-NLS$
            {"ERR_DIR_NOT_EXISTS", "\u76ee\u9304\u4e0d\u5b58\u5728\u3002"},  //$NON-NLS$
            {"ERR_ACCESS_DENIED", "\u62d2\u7d55\u5b58\u53d6\u3002"},  //$NON-NLS$
            {"ERR_PYTHON_VERSION_NOT_MATCH", "\u5728\u6b64\u4f4d\u7f6e\u627e\u4e0d\u5230 {0}\uff1a{1}\u3002\u8acb\u9078\u53d6\u5176\u4ed6\u4f4d\u7f6e\uff0c\u6216\u5728\u6b64\u96fb\u8166\u4e0a\u5b89\u88dd {0}\uff0c\u7136\u5f8c\u518d\u6b21\u8a2d\u5b9a\u6b64\u8def\u5f91\u3002"},  //$NON-NLS$
            {"ERR_UI_LANG_CHANGED", "\u8b8a\u66f4\u4f7f\u7528\u8005\u4ecb\u9762\u8a9e\u8a00\uff0c\u6703\u5c07\u6240\u6709\u5c0d\u8a71\u6846\u8a2d\u5b9a\u91cd\u8a2d\u70ba\u9810\u8a2d\u503c\uff0c\u4e26\u95dc\u9589\u6240\u6709\u958b\u555f\u7684\u5c0d\u8a71\u6846\u3002"},  //$NON-NLS$, $NON-NLS-1$
            {"ERR_HELP_FILE_MSG", "\u5c1a\u672a\u5b89\u88dd\u6240\u9078\u4ecb\u9762\u8a9e\u8a00\u7684\u8aaa\u660e\u3002\u5728 Windows \u4e2d\uff0c\u60a8\u53ef\u4ee5\u4fee\u6539\u5b89\u88dd\uff0c\u4ee5\u65b0\u589e\u6b64\u8a9e\u8a00\u7684\u8aaa\u660e\u3002\u5728 Mac \u548c Linux \u4e2d\uff0c\u60a8\u5fc5\u9808\u5148\u89e3\u9664\u5b89\u88dd\uff0c\u7136\u5f8c\u91cd\u65b0\u5b89\u88dd\uff0c\u9019\u6a23\u624d\u80fd\u65b0\u589e\u5176\u4ed6\u8a9e\u8a00\u7684\u8aaa\u660e\u3002"},  //$NON-NLS$
            {"ERR_STUDENT_HELP_FILE_MSG", "\u672a\u63d0\u4f9b\u6240\u9078\u4ecb\u9762\u8a9e\u8a00\u7684\u8aaa\u660e\u3002\u5b78\u751f\u7248\u53ea\u63d0\u4f9b\u82f1\u6587\u8aaa\u660e\u3002"},  //$NON-NLS$

            // INFORAMTION MESSAGES
            {"INFO_ROLES_MSG", "\u70ba\u7bc0\u7701\u6642\u9593\uff0c\u90e8\u5206\u5c0d\u8a71\u6846\u53ef\u4f7f\u7528\u9810\u5148\u5b9a\u7fa9\u7684\u6b04\u4f4d\u89d2\u8272\uff0c\u81ea\u52d5\u5c07\u8b8a\u6578\uff08\u6b04\u4f4d\uff09\u6307\u6d3e\u7d66\u5c0d\u8a71\u6846\u4e2d\u7684\u6e05\u55ae\u3002"},  //$NON-NLS$

            {"IDS_VAR_LISTS", "\u8b8a\u6578\u6e05\u55ae"},  //$NON-NLS$
            {"IDS_DISPLAY_LBLS", "\u986f\u793a\u6a19\u7c64(B)"},  //$NON-NLS$
            {"IDK_DISPLAY_LBLS_KEY", KeyEvent.VK_B},  //$NON-NLS$
            {"IDS_DISPLAY_NAMES", "\u986f\u793a\u540d\u7a31(N)"},  //$NON-NLS$
            {"IDK_DISPLAY_NAMES_KEY", KeyEvent.VK_N},  //$NON-NLS$
            {"IDS_ALPHA", "\u6309\u5b57\u6bcd\u9806\u5e8f(H)"},  //$NON-NLS$
            {"IDK_ALPHA_KEY", KeyEvent.VK_H},  //$NON-NLS$
            {"IDS_MEASUREMENT_LEVEL", "\u6e2c\u91cf\u5c64\u6b21(T)"},  //$NON-NLS$
            {"IDK_MEASUREMENT_LEVEL_KEY", KeyEvent.VK_T},  //$NON-NLS$
            {"IDS_FILE", "\u6a94\u6848(F)"},  //$NON-NLS$
            {"IDK_FILE_KEY", KeyEvent.VK_F},  //$NON-NLS$
            {"IDS_ROLES", "\u89d2\u8272"},  //$NON-NLS$
            {"IDS_USE_ROLES", "\u4f7f\u7528\u9810\u5148\u5b9a\u7fa9\u7684\u89d2\u8272(P)"},    //$NON-NLS$
            {"IDK_USE_ROLES_KEY", KeyEvent.VK_P},    //$NON-NLS$
            {"IDS_DONT_USE_ROLES", "\u4f7f\u7528\u81ea\u8a02\u6307\u6d3e"},  //$NON-NLS$
            {"IDS_THREADS", "\u57f7\u884c\u7dd2\u6578\u76ee\u4e0a\u9650"},  //$NON-NLS$
            {"IDS_THREADS_AUTO", "\u81ea\u52d5"},  //$NON-NLS$
            {"IDS_THREADS_NUMBER", "\u57f7\u884c\u7dd2\u6578\u76ee\uff1a"},  //$NON-NLS$, $NON-NLS-1$
            {"IDS_THREADS_WARN_ZERO", "\u8f38\u5165\u6b63\u6574\u6578\u3002"},  //$NON-NLS$
            {"IDS_THREADS_WARN_ZERO1", "\u8acb\u5c0d\u57f7\u884c\u7dd2\u6578\u76ee\u8f38\u5165\u6b63\u6574\u6578\u3002"},  //$NON-NLS$
            {"IDS_THREADS_WARN_MAX", "\u503c\u8d85\u51fa\u53ef\u7528\u7684\u6838\u5fc3\u6578\u3002\u9019\u5c07\u6703\u5f71\u97ff\u6574\u9ad4\u6548\u80fd\u3002"},  //$NON-NLS$, $NON-NLS-1$
            {"IDS_THREADS_WARN_MAX1", "\u57f7\u884c\u7dd2\u6578\u76ee\u8d85\u904e\u53ef\u7528\u7684\u6838\u5fc3\u6578\u3002\u9019\u5c07\u6703\u5f71\u97ff\u6574\u9ad4\u6548\u80fd\u3002"},  //$NON-NLS$, $NON-NLS-1$

            {"IDS_JRNL_FILE_FILTER", "\u65e5\u8a8c\u767b\u8f09 (*.jnl)"},  //$NON-NLS$
            {"IDS_SESS_JRNL", "\u968e\u6bb5\u4f5c\u696d\u65e5\u8a8c\u767b\u8f09"},  //$NON-NLS$
            {"IDS_RECORD_SYNTAX", "\u5728\u65e5\u8a8c\u767b\u8f09\u4e2d\u8a18\u9304\u8a9e\u6cd5(Y)"},  //$NON-NLS$
            {"IDK_RECORD_SYNTAX_KEY", KeyEvent.VK_Y}, //$NON-NLS$, $NON-NLS-1$
            {"IDS_APPEND", "\u9644\u52a0(P)"},  //$NON-NLS$
            {"IDK_APPEND_KEY", KeyEvent.VK_P},  //$NON-NLS$
            {"IDS_OVERWRITE", "\u6539\u5beb(T)"},  //$NON-NLS$
            {"IDK_OVERWRITE_KEY", KeyEvent.VK_T},  //$NON-NLS$
            {"IDS_TEMPDIR", "java.io.tmpdir"},  //$NON-NLS$, $NON-NLS-1$
            {"IDS_SPSS_JRNL", "statistics.jnl"},  //$NON-NLS$, $NON-NLS-1$
            {"IDS_SESS_BROWSE", "\u700f\u89bd(W)..."},  //$NON-NLS$
            {"IDK_SESS_BROWSE_KEY", KeyEvent.VK_W},  //$NON-NLS$
            {"IDS_JNL", ".jnl"},  //$NON-NLS$, $NON-NLS-1$
            {"IDS_SAVE_AS_BUTTON", "\u5132\u5b58(S)"},  //$NON-NLS$
            {"IDK_SAVE_AS_BUTTON_KEY", KeyEvent.VK_S},  //$NON-NLS$
            {"IDS_SAVE_AS", "\u53e6\u5b58\u65b0\u6a94"},  //$NON-NLS$
            {"ERR_ENTER_DIRECTORY", "\u8acb\u8f38\u5165\u6709\u6548\u7684\u76ee\u9304\u540d\u7a31\u3002"},  //$NON-NLS$

            {"IDS_STARTUP_FOLDERS", "\u70ba\u958b\u555f\u548c\u5132\u5b58\u5c0d\u8a71\u6846\u555f\u52d5\u8cc7\u6599\u593e"},  //$NON-NLS$
            {"IDS_SPECIFIED_FOLDER", "\u6307\u5b9a\u7684\u8cc7\u6599\u593e(S)"},  //$NON-NLS$
            {"IDK_SPECIFIED_FOLDER_KEY", KeyEvent.VK_S},    //$NON-NLS$
            {"IDS_LAST_FOLDER", "\u4e0a\u6b21\u4f7f\u7528\u7684\u8cc7\u6599\u593e(L)"},  //$NON-NLS$
            {"IDK_LAST_FOLDER_KEY", KeyEvent.VK_L}, //$NON-NLS$
            {"IDS_DATA_FILES", "\u8cc7\u6599\u6a94\u6848(D)\uff1a"},  //$NON-NLS$
            {"IDK_DATA_FILES_KEY", KeyEvent.VK_D},  //$NON-NLS$
            {"IDS_OTHER_FILES", "\u5176\u4ed6\u6a94\u6848(O)\uff1a"},  //$NON-NLS$
            {"IDK_OTHER_FILES_KEY", KeyEvent.VK_O}, //$NON-NLS$
            {"IDS_DATA_BROWSE", "\u700f\u89bd(B)..."},  //$NON-NLS$
            {"IDK_DATA_BROWSE_KEY", KeyEvent.VK_B}, //$NON-NLS$
            {"IDS_OTHER_BROWSE", "\u700f\u89bd(R)..."},  //$NON-NLS$
            {"IDK_OTHER_BROWSE_KEY", KeyEvent.VK_R},    //$NON-NLS$
            {"IDS_TEMP_BROWSE", "\u700f\u89bd(E)..."},  //$NON-NLS$
            {"IDK_TEMP_BROWSE_KEY", KeyEvent.VK_E},     //$NON-NLS$
            {"IDS_PYTHON_BROWSE", "\u700f\u89bd..."},   //$NON-NLS$
            {"IDK_PYTHON_BROWSE_KEY", KeyEvent.VK_PERIOD},     //$NON-NLS$
            {"IDS_PYTHON3_BROWSE", "\u700f\u89bd..."},  //$NON-NLS$
            {"IDK_PYTHON3_BROWSE_KEY", KeyEvent.VK_PERIOD},    //$NON-NLS$

            {"IDS_JOURNAL_FILE", "\u65e5\u8a8c\u767b\u8f09\u6a94(J)\uff1a"},    //$NON-NLS$
            {"IDK_JOURNAL_FILE_KEY", KeyEvent.VK_J},    //$NON-NLS$

            {"IDS_DEFAULT_DATA_FOLDER_TITLE", "\u9810\u8a2d\u8cc7\u6599\u8cc7\u6599\u593e"},  //$NON-NLS$
            {"IDS_DEFAULT_FOLDER_TITLE", "\u9810\u8a2d\u8cc7\u6599\u593e"},                    //$NON-NLS$
            {"IDS_TEMPORARY_FOLDER_TITLE", "\u66ab\u5b58\u8cc7\u6599\u593e"},                  //$NON-NLS$
            {"IDS_PYTHON_FOLDER_TITLE", "Python 2.7 \u8d77\u59cb\u76ee\u9304"},                 //$NON-NLS$
            {"IDS_PYTHON3_FOLDER_TITLE", "Python 3 \u8d77\u59cb\u76ee\u9304"},                  //$NON-NLS$
            {"IDS_DIR_CHOOSER_APPROVE_BUTTON_TEXT", "\u8a2d\u5b9a"},    //$NON-NLS$

            {"IDS_CUSTOM_COMP_LOCATIONS", "\u81ea\u8a02\u5143\u4ef6\u7684\u5176\u4ed6\u4f4d\u7f6e"},          //$NON-NLS$
            {"IDS_IN_ADDITION_TO_LBL", "\u9664\u6b64\u4e4b\u5916\uff1a"},                                   //$NON-NLS$
            {"IDS_CUSTOM_DLG_SPEC_TITLE", "\u81ea\u8a02\u5c0d\u8a71\u6846\u898f\u683c\u8cc7\u6599\u593e"},    //$NON-NLS$
            {"IDS_EXTENSIONS_CMD_FILES_TITLE", "\u5ef6\u4f38\u6307\u4ee4\u6a94\u6848\u8cc7\u6599\u593e"},     //$NON-NLS$
            {"IDS_R_PKGS_TITLE", "R \u5957\u4ef6\u8cc7\u6599\u593e"},                                       //$NON-NLS$
            {"IDS_CUSTOM_DLG_SPEC_FOLDER", "\u81ea\u8a02\u5c0d\u8a71\u6846\u898f\u683c\u8cc7\u6599\u593e(C)\uff1a"}, //$NON-NLS$
            {"IDK_CUSTOM_DLG_SPEC_FOLDER_KEY", KeyEvent.VK_C},  //$NON-NLS$
            {"IDS_EXTENSIONS_CMD_FILES_FOLDER", "\u5ef6\u4f38\u6307\u4ee4\u6a94\u6848\u8cc7\u6599\u593e(X)\uff1a"},  //$NON-NLS$
            {"IDK_EXTENSIONS_CMD_FILES_FOLDER_KEY", KeyEvent.VK_X},  //$NON-NLS$
            {"IDS_R_PKGS_FOLDER", "R \u5957\u4ef6\u8cc7\u6599\u593e(F)\uff1a"}, //$NON-NLS$
            {"IDK_R_PKGS_FOLDER_KEY", KeyEvent.VK_F},                   //$NON-NLS$
            {"IDS_GENERIC_BROWSE", "\u700f\u89bd..."},  //$NON-NLS$

            {"IDS_OUTPUT", "\u8f38\u51fa"},  //$NON-NLS$
            {"IDS_NO_SCI_NTN", "\u8868\u683c\u4e2d\u7684\u8f03\u5c0f\u6578\u5b57\u6c92\u6709\u79d1\u5b78\u8a18\u865f\u8868\u793a\u6cd5(O)"},    //$NON-NLS$
            {"IDK_NO_SCI_NTN_KEY", KeyEvent.VK_O},  //$NON-NLS$
            {"IDS_DIGIT_GROUPING", "\u5957\u7528\u8a9e\u8a00\u74b0\u5883\u7684\u4f4d\u6578\u5206\u7d44\u683c\u5f0f\u81f3\u6578\u5b57\u503c(L)"}, //$NON-NLS$
            {"IDK_DIGIT_GROUPING_KEY", KeyEvent.VK_L},  //$NON-NLS$
            {"IDS_DISPLAY_LEAD_ZERO", "\u986f\u793a\u5341\u9032\u4f4d\u503c\u7684\u524d\u5c0e\u96f6(Z)"},   //$NON-NLS$
            {"IDK_DISPLAY_LEAD_ZERO_KEY", KeyEvent.VK_Z},   //$NON-NLS$
            {"IDS_VIWER_TYPE", "\u555f\u52d5\u6642\u7684\u6aa2\u8996\u5668\u985e\u578b(V)\uff1a"},    //$NON-NLS$
            {"IDK_VIWER_TYPE_KEY", KeyEvent.VK_V},  //$NON-NLS$
            {"IDS_REGULAR", "\u4e00\u822c"},  //$NON-NLS$
            {"IDK_REGULAR_KEY", 517}, //$NON-NLS$
            {"IDS_DRAFT", "\u8349\u7a3f(D)"},   //$NON-NLS$
            {"IDK_DRAFT_KEY", KeyEvent.VK_D},  //$NON-NLS$
            {"IDS_MEASURE_SYSTEM", "\u6e2c\u91cf\u7cfb\u7d71(M)\uff1a"},   //$NON-NLS$
            {"IDK_MEASURE_SYSTEM_KEY", KeyEvent.VK_M},  //$NON-NLS$
            {"IDS_MEASURE_POINTS", "\u9ede"},   //$NON-NLS$
            {"IDS_MEASURE_INCHES", "\u82f1\u540b"},  //$NON-NLS$
            {"IDS_MEASURE_CENTIMETERS", "\u516c\u5206"},   //$NON-NLS$
            {"IDS_NOTIFICATION", "\u901a\u77e5\uff1a"},   //$NON-NLS$
            {"IDK_NOTIFICATION_KEY", 517}, //$NON-NLS$
            {"IDS_RAISE_VIEW", "\u51fa\u73fe\u6aa2\u8996\u5668\u8996\u7a97(R)"},   //$NON-NLS$
            {"IDK_RAISE_VIEW_KEY", KeyEvent.VK_R},  //$NON-NLS$
            {"IDS_SCROLL_OUT", "\u6372\u52d5\u81f3\u65b0\u8f38\u51fa(C)"},   //$NON-NLS$
            {"IDK_SCROLL_OUT_KEY", KeyEvent.VK_C},  //$NON-NLS$
            {"IDS_SOUND", "\u8072\u97f3\uff1a"},   //$NON-NLS$
            {"IDK_SOUND_KEY", 517},  //$NON-NLS$
            {"IDS_NONE", "\u7121(E)"},   //$NON-NLS$
            {"IDK_NONE_KEY", KeyEvent.VK_E},  //$NON-NLS$
            {"IDS_SYSTEM_BEEP", "\u7cfb\u7d71\u55f6\u8072(S)"},   //$NON-NLS$
            {"IDK_SYSTEM_BEEP_KEY", KeyEvent.VK_S},  //$NON-NLS$
            {"IDS_SOUND_SELECTED", "\u8072\u97f3(U)"},   //$NON-NLS$
            {"IDK_SOUND_SELECTED_KEY", KeyEvent.VK_U},  //$NON-NLS$
            {"IDS_SOUND_BROWSE", "\u700f\u89bd(W)..."},   //$NON-NLS$
            {"IDK_SOUND_BROWSE_KEY", KeyEvent.VK_W},  //$NON-NLS$
            {"IDS_SOUND_FILE_FILTER", "\u97f3\u6548\u6a94 (*.wav)"},   //$NON-NLS$
            {"IDS_WAV", ".wav"},   //$NON-NLS$, $NON-NLS-1$
            {"IDS_AUTO_CHECK_UPDATE", "\u5982\u679c\u9078\u7528\u6027\u66f4\u65b0\u53ef\u7528\uff0c\u5247\u5728\u555f\u52d5\u6642\u901a\u77e5(T)"},   //$NON-NLS$
            {"IDK_AUTO_CHECK_UPDATE_KEY", KeyEvent.VK_T},   //$NON-NLS$
            {"IDS_TEMP_DIR", "\u66ab\u5b58\u8cc7\u6599\u593e(M)\uff1a"},   //$NON-NLS$
            {"IDK_TEMP_DIR_KEY", KeyEvent.VK_M},   //$NON-NLS$
            {"IDS_PYTHON_DIR", "Python 2.7 \u8d77\u59cb\u76ee\u9304\uff1a"},   //$NON-NLS$
            {"IDK_PYTHON_DIR_KEY", KeyEvent.VK_H},   //$NON-NLS$
            {"IDS_PYTHON3_DIR", "Python 3 \u8d77\u59cb\u76ee\u9304(C)\uff1a"},		    //$NON-NLS$
            {"IDK_PYTHON3_DIR_KEY", KeyEvent.VK_C},		//$NON-NLS$
            {"IDS_PYTHON_INSTALLED", "\u96a8 IBM SPSS Statistics \u5b89\u88dd(N)"},     //$NON-NLS$
            {"IDK_PYTHON_INSTALLED_KEY", KeyEvent.VK_N},    //$NON-NLS$
            {"IDS_PYTHON_OTHER", "Python 2.7 \u7684\u5176\u4ed6\u5b89\u88dd(F)"},   //$NON-NLS$
            {"IDK_PYTHON_OTHER_KEY", KeyEvent.VK_F},   //$NON-NLS$
            {"IDS_PYTHON3_OTHER", "Python 3 \u7684\u5176\u4ed6\u5b89\u88dd"},       //$NON-NLS$
            {"IDK_PYTHON3_OTHER_KEY", KeyEvent.VK_3},       //$NON-NLS$
            {"IDS_PYTHON_FOLDER", "Python 2.7 \u4f4d\u7f6e"},   //$NON-NLS$
            {"IDS_PYTHON3_FOLDER", "Python 3 \u4f4d\u7f6e"},    //$NON-NLS$
            {"IDS_CREATE_DIR", "\u8981\u5efa\u7acb\u65b0\u76ee\u9304\u55ce\uff1f"},   //$NON-NLS$
            {"IDS_DIR_DOESNOTEXIST", "\u76ee\u9304\u4e0d\u5b58\u5728\u3002"},   //$NON-NLS$
            {"IDS_ACCESS_DENIED", "\u62d2\u7d55\u5b58\u53d6\u3002"},   //$NON-NLS$
            {"IDS_FILE_LIST", "\u8981\u5217\u51fa\u7684\u6700\u8fd1\u4f7f\u7528\u7684\u6a94\u6848\u6578\u76ee(I)\uff1a"},   //$NON-NLS$
            {"IDK_FILE_LIST_KEY", KeyEvent.VK_I},   //$NON-NLS$
            {"ERR_FILE_LIST", "\u8acb\u8f38\u5165\u4ecb\u65bc 0 \u548c 9 \u4e4b\u9593\u7684\u6574\u6578"},   //$NON-NLS$

            {"IDS_WINDOWS_PANEL", "\u8996\u7a97"},  //$NON-NLS$
            {"IDS_SYNTAX_WIN", "\u555f\u52d5\u6642\u958b\u555f\u8a9e\u6cd5\u8996\u7a97(Y)"},  //$NON-NLS$
            {"IDK_SYNTAX_WIN_KEY", KeyEvent.VK_Y},//$NON-NLS$
            {"IDS_ONLY_ONE_DATASET", "\u4e00\u6b21\u53ea\u958b\u555f\u4e00\u500b\u8cc7\u6599\u96c6(D)"},  //$NON-NLS$
            {"IDK_ONLY_ONE_DATASET_KEY", KeyEvent.VK_D},   //$NON-NLS$
            {"IDS_LOOK_AND_FEEL", "\u5916\u89c0\u8207\u64cd\u4f5c\u65b9\u5f0f(K)\uff1a"},   //$NON-NLS$
            {"IDK_LOOK_AND_FEEL_KEY", KeyEvent.VK_K},   //$NON-NLS$
            {"IDS_LOOK_AND_FEEL_SPSSFASHION", "SPSS \u6a23\u5f0f"},   //$NON-NLS$
            {"IDS_LOOK_AND_FEEL_SPSS", "SPSS Standard"},   //$NON-NLS$
            {"IDS_LOOK_AND_FEEL_WINDOWS", "\u8996\u7a97"},   //$NON-NLS$
            {"IDS_LOOK_AND_FEEL_LINUX", "Linux"},   //$NON-NLS$
            {"IDS_LOOK_AND_FEEL_MACINTOSH", "Macintosh"},   //$NON-NLS$
            {"IDS_LOOK_AND_FEEL_PLASTIC", "SPSS Classic"},   //$NON-NLS$
            {"IDS_SORT_BY", "\u6392\u5e8f\u65b9\u5f0f\uff1a"},   //$NON-NLS$
            {"IDS_PYTHON_HOME_WARNING",  //$NON-NLS$
                     "\u5728\u5206\u6563\u6a21\u5f0f\u4e2d\uff0cPython \u4f4d\u7f6e\u7531 Statistics \u4f3a\u670d\u5668\u7ba1\u7406\u8005\u63a7\u5236\uff0c"
                    +"\u56e0\u6b64\u9019\u88e1\u986f\u793a\u7684\u4f4d\u7f6e\u8cc7\u8a0a\u4e0d\u9069\u7528\u3002"}, //$NON-NLS$

            {"IDS_LANGUAGE", "\u8a9e\u8a00"},   //$NON-NLS$
            {"IDS_OUTPUT_LANG", "\u8f38\u51fa\u8a9e\u8a00"},   //$NON-NLS$
            {"IDS_OUTPUT_LANG2", "\u8f38\u51fa\uff1a"},   //$NON-NLS$
            {"IDS_UI_LANG", "\u4f7f\u7528\u8005\u4ecb\u9762\u8a9e\u8a00\uff1a"},   //$NON-NLS$
            {"IDS_LANG", "\u8a9e\u8a00(G)\uff1a"},   //$NON-NLS$
            {"IDK_LANG_KEY", KeyEvent.VK_G},   //$NON-NLS$
            {"IDS_LANG_ENGLISH", "\u82f1\u6587"},   //$NON-NLS$
            {"IDS_LANG_FRENCH", "\u6cd5\u6587"},   //$NON-NLS$
            {"IDS_LANG_GERMAN", "\u5fb7\u6587"},   //$NON-NLS$
            {"IDS_LANG_ITALIAN", "\u7fa9\u5927\u5229\u6587"},   //$NON-NLS$
            {"IDS_LANG_JAPANESE", "\u65e5\u6587"},   //$NON-NLS$
            {"IDS_LANG_KOREAN", "\u97d3\u6587"},   //$NON-NLS$
            {"IDS_LANG_POLISH", "\u6ce2\u862d\u6587"},   //$NON-NLS$
            {"IDS_LANG_PORTUGUESE_BRAZIL","\u8461\u8404\u7259\u6587\uff08\u5df4\u897f\uff09"},   //$NON-NLS$
            {"IDS_LANG_RUSSIAN", "\u4fc4\u6587"},   //$NON-NLS$
            {"IDS_LANG_SIMPLIFILED_CHINESE", "\u4e2d\u6587\uff08\u7c21\u9ad4\uff09"},   //$NON-NLS$
            {"IDS_LANG_SPANISH", "\u897f\u73ed\u7259\u6587"},   //$NON-NLS$
            {"IDS_LANG_TRADITIONAL_CHINESE", "\u4e2d\u6587\uff08\u7e41\u9ad4\uff09"},   //$NON-NLS$

            {"IDS_CHAR_ENCODING_TITLE", "\u8cc7\u6599\u548c\u8a9e\u6cd5\u7684\u5b57\u5143\u7de8\u78bc"},   //$NON-NLS$
            {"IDS_CHAR_ENCODING_LOCALE", "\u8a9e\u8a00\u74b0\u5883\u7684\u66f8\u5beb\u7cfb\u7d71(I)"},   //$NON-NLS$
            {"IDK_CHAR_ENCODING_LOCALE_KEY", KeyEvent.VK_I},   //$NON-NLS$
            {"IDS_CHAR_ENCODING_UNICODE", "Unicode\uff08\u5ee3\u7528\u5b57\u96c6\uff09(V)"},   //$NON-NLS$
            {"IDK_CHAR_ENCODING_UNICODE_KEY", KeyEvent.VK_V},   //$NON-NLS$
            {"IDS_CHAR_ENCODING_MSG", "\u6709\u4efb\u4f55\u975e\u7a7a\u8cc7\u6599\u96c6\u958b\u555f\u6642\uff0c\u7121\u6cd5\u8b8a\u66f4\u5b57\u5143\u7de8\u78bc"},   //$NON-NLS$
            {"IDS_CHAR_ENCODING_LOCALE_LIST", "\u8a9e\u8a00\u74b0\u5883(C)\uff1a"},   //$NON-NLS$
            {"IDK_CHAR_ENCODING_LOCALE_LIST_KEY", KeyEvent.VK_C},   //$NON-NLS$
            {"IDS_CHAR_ENCODING_OS_WRITING_SYSTEM", "OS \u66f8\u5beb\u7cfb\u7d71"},   //$NON-NLS$

            {"IDS_USER_INTERFACE", "\u4f7f\u7528\u8005\u4ecb\u9762"},   //$NON-NLS$
            {"IDS_USER_INTERFACE2", "\u4f7f\u7528\u8005\u4ecb\u9762\uff1a"},   //$NON-NLS$
            {"IDS_BIDI_TEXT","\u96d9\u5411\u6587\u5b57"},   //$NON-NLS$
            {"IDS_BIDI_TEXT_DIRECTION", "\u57fa\u672c\u6587\u5b57\u65b9\u5411(B)\uff1a"},   //$NON-NLS$
            {"IDK_BIDI_TEXT_DIRECTION_KEY", KeyEvent.VK_B},   //$NON-NLS$
            {"IDS_CNTX_BTD","\u81ea\u52d5"},   //$NON-NLS$
            {"IDS_RTL_BTD","\u5f9e\u53f3\u5411\u5de6"},   //$NON-NLS$
            {"IDS_LTR_BTD","\u5f9e\u5de6\u5411\u53f3"},   //$NON-NLS$
            {"IDS_BTD_SEL_MSG", "\u5982\u679c\u60a8\u4f7f\u7528\u5f9e\u53f3\u5411\u5de6\u8a9e\u8a00\uff08\u4f8b\u5982\u963f\u62c9\u4f2f\u6587\u6216\u5e0c\u4f2f\u4f86\u6587\uff09"
                              + "\u548c\u5f9e\u5de6\u5411\u53f3\u8a9e\u8a00\uff08\u4f8b\u5982\u82f1\u6587\uff09\u7684\u7d44\u5408\uff0c\u8acb\u9078\u53d6\u6587\u5b57\u61c9\u9075\u5faa\u7684\u65b9\u5411\u3002"},   //$NON-NLS$
            {"IDS_BTD_CNTX_MSG","\u500b\u5225\u55ae\u5b57\u4ecd\u5c07\u8996\u5176\u8a9e\u8a00\u800c\u5b9a\uff0c\u9075\u5faa\u6b63\u78ba\u7684\u65b9\u5411\u3002"
                              + "\u6b64\u9078\u9805\u53ea\u5f71\u97ff\u6574\u9ad4\u6587\u5b57\u7684\u6392\u5217\u65b9\u5411\u3002"},   //$NON-NLS$
            {"IDS_BTD_RESTART_MSG","\u6b64\u8a2d\u5b9a\u5c07\u5728\u4e0b\u6b21\u555f\u52d5 Statistics \u6642\u751f\u6548\u3002"},   //$NON-NLS$
            {"IDS_BTD_SE_MSG", "\u5982\u679c\u5728\u300c\u8a9e\u6cd5\u7de8\u8f2f\u5668\u300d\u4e2d\u4f7f\u7528\u5f9e\u53f3\u5230\u5de6\u7684\u6587\u5b57"
                              + "\uff0c\u4e14\u300c\u57fa\u672c\u6587\u5b57\u65b9\u5411\u300d\u8a2d\u5b9a\u70ba\u300c\u81ea\u52d5\u300d"
                              + "\uff0c\u9084\u53ef\u4ee5\u5728\u300c\u8a9e\u6cd5\u7de8\u8f2f\u5668\u300d"
                              + "\u6a19\u7c64\u4e2d\u9078\u53d6\u300c\u91dd\u5c0d\u5f9e\u53f3\u5411\u5de6\u8a9e\u8a00\u6700\u4f73\u5316\u300d\u3002"
                              + "\u9019\u4e0d\u9700\u8981\u91cd\u65b0\u555f\u52d5\u3002"},   //$NON-NLS$

            {"IDS_SCRIPTS_DEFAULT_LANGUAGE_LABEL", "\u9810\u8a2d Script \u8a9e\u8a00(D)\uff1a"}, //$NON-NLS$
            {"IDK_SCRIPTS_DEFAULT_LANGUAGE_LABEL_KEY", KeyEvent.VK_D}, //$NON-NLS$
            {"IDS_SCRIPTS_DEFAULT_LANGUAGE_DESCRIPTION", "\u9078\u53d6\u5efa\u7acb\u65b0 Script \u6642\u8981\u4f7f\u7528\u7684\u8a9e\u8a00\u3002"}, //$NON-NLS$
            // Auto scripts
            {"IDS_SCRIPTS_GROUP_AUTOSCRIPTS_LABEL", "\u81ea\u52d5 Script"}, //$NON-NLS$
            {"IDS_AUTOSCRIPTS_ENABLE_LABEL", "\u555f\u7528\u81ea\u52d5 Script(E)"}, //$NON-NLS$
            {"IDK_AUTOSCRIPTS_ENABLE_LABEL_KEY", KeyEvent.VK_E}, //$NON-NLS$
            {"IDS_AUTOSCRIPTS_GROUP_BASE_LABEL", "\u57fa\u790e\u81ea\u52d5 Script"}, //$NON-NLS$
            {"IDS_AUTOSCRIPTS_FILE_LABEL", "\u6a94\u6848(F)\uff1a"}, //$NON-NLS$
            {"IDK_AUTOSCRIPTS_FILE_LABEL_KEY", KeyEvent.VK_F}, //$NON-NLS$
            {"IDS_AUTOSCRIPTS_BASE_BROWSE_LABEL", "\u700f\u89bd(B)..."}, //$NON-NLS$
            {"IDK_AUTOSCRIPTS_BASE_BROWSE_LABEL_KEY", KeyEvent.VK_B}, //$NON-NLS$
            {"IDS_AUTOSCRIPTS_LANGUAGE_LABEL", "\u8a9e\u8a00(L)\uff1a"}, //$NON-NLS$
            {"IDK_AUTOSCRIPTS_LANGUAGE_LABEL_KEY", KeyEvent.VK_L}, //$NON-NLS$
            {"IDS_AUTOSCRIPTS_BASE_DESCRIPTION", "\u5728\u5957\u7528\u4efb\u4f55\u5176\u4ed6\u7684\u81ea\u52d5 Script"	
            					  + " \u4e4b\u524d\uff0c\u6703\u5148\u5c07\u57fa\u790e Script \u5957\u7528\u81f3\u6240\u6709\u7269\u4ef6\u3002"}, //$NON-NLS$
            {"IDS_AUTOSCRIPTS_GROUP_AUTOSCRIPTS_LABEL", "\u500b\u5225\u7269\u4ef6\u7684\u81ea\u52d5 Script"}, //$NON-NLS$
            {"IDS_AUTOSCRIPTS_COMMAND_ID_LABEL", "\u6307\u4ee4 ID(C)\uff1a"}, //$NON-NLS$
            {"IDK_AUTOSCRIPTS_COMMAND_ID_LABEL_KEY", KeyEvent.VK_C}, //$NON-NLS$
            {"IDS_AUTOSCRIPTS_COMMAND_ID_HEADER", "ID"}, //$NON-NLS$
            {"IDS_AUTOSCRIPTS_COMMAND_SCRIPTS_HEADER", "Script"}, //$NON-NLS$
            {"IDS_AUTOSCRIPTS_OBJECTS_LABEL", "\u7269\u4ef6\u548c Script(O)\uff1a"}, //$NON-NLS$
            {"IDK_AUTOSCRIPTS_OBJECTS_LABEL_KEY", KeyEvent.VK_O}, //$NON-NLS$
            {"IDS_AUTOSCRIPTS_OBJECTS_HEADER", "\u7269\u4ef6"}, //$NON-NLS$
            {"IDS_AUTOSCRIPTS_SCRIPT_HEADER", "Script"}, //$NON-NLS$
            {"IDS_AUTOSCRIPTS_LANGUAGE_HEADER", "\u8a9e\u8a00"}, //$NON-NLS$
            {"IDS_AUTOSCRIPTS_SCRIPTS_APPLIED_LABEL", "\u5957\u7528\u7684 Script\uff1a"},  //$NON-NLS$
            {"IDS_AUTOSCRIPTS_OBJECTS_DESCRIPTION", "\u82e5\u8981\u5c07\u81ea\u52d5 Script \u5957\u7528\u81f3\u7269\u4ef6"
                              + "\uff0c\u8acb\u5148\u5728\u300c\u6307\u4ee4 ID\u300d\u6e05\u55ae\u4e2d\u9078\u53d6\u6307\u4ee4\u3002\u7136\u5f8c\u5728\u300c\u7269\u4ef6\u548c Script\u300d"
                              + "\u7db2\u683c\u4e2d\u8f38\u5165\u6216\u9078\u53d6 Script\u3002"}, //$NON-NLS$
            {"ERR_FILE_DOES_NOT_EXIST", "\u6a94\u540d\u7121\u6548\u6216\u627e\u4e0d\u5230\u6a94\u540d\u3002"}, //$NON-NLS$
            {"IDS_FILE_CHOOSER_SELECT_SCRIPT_TITLE", "\u9078\u53d6 Script"}, //$NON-NLS$

            {"IDS_TRANFORM_PANEL", "\u8f49\u63db\u8207\u5408\u4f75\u9078\u9805"},   //$NON-NLS$
            {"IDS_CALCULATE_LBLS", "\u7acb\u5373\u8a08\u7b97\u503c(M)"},   //$NON-NLS$
            {"IDK_CALCULATE_LBLS_KEY", KeyEvent.VK_M},   //$NON-NLS$
            {"IDS_CALCULATEB4_LBLS", "\u5728\u4f7f\u7528\u524d\u8a08\u7b97\u503c(B)"},   //$NON-NLS$
            {"IDK_CALCULATEB4_LBLS_KEY", KeyEvent.VK_B},    //$NON-NLS$
            {"IDS_RECORD_XFORMS_LABEL", "\u8a18\u9304\u5c6c\u6027\u4e2d\u7684\u8f49\u63db(R)"},  //$NON-NLS$
            {"IDK_RECORD_XFORMS_LABEL_KEY", KeyEvent.VK_R},  //$NON-NLS$

            {"IDS_SETCENTURY_PANEL", "\u8a2d\u5b9a 2 \u4f4d\u6578\u5e74\u4efd\u7684\u4e16\u7d00\u7bc4\u570d"},    //$NON-NLS$
            {"IDS_AUTOMATIC_LBLS", "\u81ea\u52d5(U)"},   //$NON-NLS$
            {"IDK_AUTOMATIC_LBLS_KEY", KeyEvent.VK_U},   //$NON-NLS$
            {"IDS_CUSTOM_LBLS", "\u81ea\u8a02(C)"},   //$NON-NLS$
            {"IDK_CUSTOM_LBLS_KEY", KeyEvent.VK_C},   //$NON-NLS$
            {"IDS_CUSTOM_BEGYEAR_LBLS", "\u958b\u59cb\u5e74\u4efd\uff1a"},   //$NON-NLS$
            {"IDK_CUSTOM_BEGYEAR_LBLS_KEY", 517},   //$NON-NLS$
            {"IDS_CUSTOM_ENDYEAR_LBLS", "\u7d50\u675f\u5e74\u4efd\uff1a"},   //$NON-NLS$
            {"IDK_CUSTOM_ENDYEAR_LBLS_KEY", 517},   //$NON-NLS$
            {"ERR_CUSTOM_BEGYEAR", "\u8acb\u8f38\u5165\u4ecb\u65bc 1582 \u548c 9900 \u4e4b\u9593\u7684\u6574\u6578\u3002"},   //$NON-NLS$
            {"ERR_NUMBERFORMAT", "\u8acb\u8f38\u5165\u6574\u6578\u3002"},   //$NON-NLS$
            {"IDS_AUTO_BEGYEAR_LBLS", "\u958b\u59cb\u5e74\u4efd\uff1a"},   //$NON-NLS$
            {"IDK_AUTO_BEGYEAR_LBLS_KEY", 517},   //$NON-NLS$
            {"IDS_AUTO_ENDYEAR_LBLS", "\u7d50\u675f\u5e74\u4efd\uff1a"},   //$NON-NLS$
            {"IDK_AUTO_ENDYEAR_LBLS_KEY", 517},   //$NON-NLS$

            {"IDS_RANDOM_PANEL", "\u4e82\u6578\u7522\u751f\u5668"},   //$NON-NLS$
            {"IDS_RANDOMCOMP_LBLS", "\u8207 SPSS 12 \u53ca\u4e4b\u524d\u7248\u672c\u76f8\u5bb9(O)"},   //$NON-NLS$
            {"IDK_RANDOMCOMP_LBLS_KEY", KeyEvent.VK_O},   //$NON-NLS$
            {"IDS_CUSTOMIZE_VAR_VIEW", "\u81ea\u8a02\u8b8a\u6578\u8996\u5716(V)..."},   //$NON-NLS$
            {"IDK_CUSTOMIZE_VAR_VIEW_KEY", KeyEvent.VK_V},   //$NON-NLS$
            {"IDS_SPELLING_OPTIONS", "\u8b8a\u66f4\u5b57\u5178(E)..."},   //$NON-NLS$
            {"IDK_SPELLING_OPTIONS_KEY", KeyEvent.VK_E},   //$NON-NLS$        
            {"IDS_RANDOMLONG_LBLS", "\u9577\u9031\u671f Mersenne Twister(L)"},   //$NON-NLS$
            {"IDK_RANDOMLONG_LBLS_KEY", KeyEvent.VK_L},   //$NON-NLS$

            {"IDS_DISPLAY_PANEL", "\u65b0\u6578\u503c\u8b8a\u6578\u7684\u986f\u793a\u683c\u5f0f"},   //$NON-NLS$
            {"IDS_DISPWIDTH_LBLS", "\u5bec\u5ea6(W)\uff1a"},   //$NON-NLS$
            {"IDK_DISPWIDTH_LBLS_KEY", KeyEvent.VK_W},   //$NON-NLS$
            {"ERR_DISPWIDTH", "\u8acb\u8f38\u5165\u4ecb\u65bc 1 \u548c 40 \u4e4b\u9593\u7684\u6574\u6578\u3002"},   //$NON-NLS$
            {"IDS_DISPDECIMAL_LBLS", "\u5c0f\u6578\u4f4d\u6578(D)\uff1a"},   //$NON-NLS$
            {"IDK_DISPDECIMAL_LBLS_KEY", KeyEvent.VK_D},   //$NON-NLS$
            {"ERR_DISPDECIMAL", "\u8acb\u8f38\u5165\u4ecb\u65bc 0 \u548c 15 \u4e4b\u9593\u7684\u6574\u6578\u3002"},   //$NON-NLS$
            {"IDS_EXAMPLE_LBLS", "\u7bc4\u4f8b\uff1a"},   //$NON-NLS$
            {"IDK_EXAMPLE_LBLS_KEY", 517},   //$NON-NLS$

            {"IDS_RND_TRUNC_PANEL", "\u6578\u503c\u7684\u56db\u6368\u4e94\u5165\u8207\u622a\u65b7"},   //$NON-NLS$
            {"IDS_RND_TRUNC_FUZZ_LBL", "RND \u548c TRUNC \u4e2d\u4f7f\u7528\u7684\u6a21\u7cca\u4f4d\u5143\u6578(Z)\uff1a"},   //$NON-NLS$
            {"IDK_RND_TRUNC_FUZZ_LBL_KEY", KeyEvent.VK_Z},   //$NON-NLS$
            {"ERR_RND_TRUNC_FUZZ_SPINNER", "\u8acb\u8f38\u5165\u4ecb\u65bc 0 \u548c 20 \u4e4b\u9593\u7684\u6574\u6578\u3002"},   //$NON-NLS$

            {"IDS_CURRENCY_FORMATS", "\u81ea\u8a02\u8f38\u51fa\u683c\u5f0f"},   //$NON-NLS$
            {"IDS_SAMPLE_OUTPUT_PANEL", "\u6a23\u672c\u8f38\u51fa"},   //$NON-NLS$
            {"IDS_SMPL_POS_LBLS", "\u6b63\u503c\uff1a"},   //$NON-NLS$
            {"IDK_SMPL_POS_LBLS_KEY", 517},   //$NON-NLS$
            {"IDS_SMPL_NEG_LBLS", "\u8ca0\u503c\uff1a"},   //$NON-NLS$
            {"IDK_SMPL_NEG_LBLS_KEY", 517},   //$NON-NLS$
            {"IDS_ALL_VALUES_PANEL", "\u6240\u6709\u503c"},   //$NON-NLS$
            {"IDS_ALLVAL_PREF_LBLS", "\u5b57\u9996(P)\uff1a"},   //$NON-NLS$
            {"IDK_ALLVAL_PREF_LBLS_KEY", KeyEvent.VK_P},   //$NON-NLS$
            {"IDS_ALLVAL_SUFF_LBLS", "\u5b57\u5c3e(S)\uff1a"},   //$NON-NLS$
            {"IDK_ALLVAL_SUFF_LBLS_KEY", KeyEvent.VK_S},   //$NON-NLS$
            {"IDS_DEC_SEPARATOR_PANEL", "\u5c0f\u6578\u9ede"},   //$NON-NLS$
            {"IDS_DECSEP_PERIOD_LBLS", "\u53e5\u9ede(D)"},   //$NON-NLS$
            {"IDK_DECSEP_PERIOD_LBLS_KEY", KeyEvent.VK_D},   //$NON-NLS$
            {"IDS_DECSEP_COMMA_LBLS", "\u9017\u9ede(C)"},   //$NON-NLS$
            {"IDK_DECSEP_COMMA_LBLS_KEY", KeyEvent.VK_C},   //$NON-NLS$
            {"IDS_NEG_VALUES_PANEL", "\u8ca0\u503c"},   //$NON-NLS$
            {"IDS_NEGVAL_PREF_LBLS", "\u5b57\u9996(R)\uff1a"},   //$NON-NLS$
            {"IDK_NEGVAL_PREF_LBLS_KEY", KeyEvent.VK_R},   //$NON-NLS$
            {"IDS_NEGVAL_SUFF_LBLS", "\u5b57\u5c3e(U)\uff1a"},   //$NON-NLS$
            {"IDK_NEGVAL_SUFF_LBLS_KEY", KeyEvent.VK_U},   //$NON-NLS$

            {"IDS_OUTLINE_PANEL", "\u5927\u7db1\u6a19\u8a3b"},   //$NON-NLS$
            {"IDS_OUTLINE_VARITEM", "\u9805\u76ee\u6a19\u7c64\u4e2d\u7684\u8b8a\u6578\u986f\u793a\u70ba(V)\uff1a"},   //$NON-NLS$
            {"IDK_OUTLINE_VARITEM_KEY", KeyEvent.VK_V},   //$NON-NLS$
            {"IDS_VAR_LABELS", "\u6a19\u7c64"},   //$NON-NLS$
            {"IDS_VAR_NAMES", "\u540d\u7a31"},   //$NON-NLS$
            {"IDS_VAR_NAMESLABELS", "\u540d\u7a31\u548c\u6a19\u7c64"},   //$NON-NLS$
            {"IDS_OUTLINE_VARVALITEM", "\u9805\u76ee\u6a19\u7c64\u4e2d\u7684\u8b8a\u6578\u503c\u986f\u793a\u70ba(A)\uff1a"},   //$NON-NLS$
            {"IDK_OUTLINE_VARVALITEM_KEY", KeyEvent.VK_A},   //$NON-NLS$
            {"IDS_VARVAL_LABELS", "\u6a19\u7c64"},   //$NON-NLS$
            {"IDS_VARVAL_NAMES", "\u503c"},   //$NON-NLS$
            {"IDS_VARVAL_NAMESLABELS", "\u503c\u548c\u6a19\u7c64"},   //$NON-NLS$

            {"IDS_PIVOT_PANEL", "\u6a1e\u7d10\u8868\u6a19\u8a3b"},   //$NON-NLS$
            {"IDS_PIVOT_VARITEM", "\u6a19\u7c64\u4e2d\u7684\u8b8a\u6578\u986f\u793a\u70ba(B)\uff1a"},   //$NON-NLS$
            {"IDK_PIVOT_VARITEM_KEY", KeyEvent.VK_B},   //$NON-NLS$
            {"IDS_PVAR_LABELS", "\u6a19\u7c64"},   //$NON-NLS$
            {"IDS_PVAR_NAMES", "\u540d\u7a31"},   //$NON-NLS$
            {"IDS_PVAR_NAMESLABELS", "\u540d\u7a31\u548c\u6a19\u7c64"},   //$NON-NLS$
            {"IDS_PIVOT_VARVALITEM", "\u6a19\u7c64\u4e2d\u7684\u8b8a\u6578\u503c\u986f\u793a\u70ba(E)\uff1a"},   //$NON-NLS$
            {"IDK_PIVOT_VARVALITEM_KEY", KeyEvent.VK_E},   //$NON-NLS$
            {"IDS_PVARVAL_LABELS", "\u6a19\u7c64"},   //$NON-NLS$
            {"IDS_PVARVAL_NAMES", "\u503c"},   //$NON-NLS$
            {"IDS_PVARVAL_NAMESLABELS", "\u503c\u548c\u6a19\u7c64"},   //$NON-NLS$

            {"IDS_DESCRIPTIVES", "\u6309\u4e00\u4e0b\u6558\u8ff0\u7d71\u8a08"},   //$NON-NLS$
            {"IDS_DESC_SUPRESS_TABLES", "\u66ab\u505c\u5177\u6709\u8a31\u591a\u7a2e\u985e\u7684\u8868\u683c(T)"},   //$NON-NLS$
            {"IDK_DESC_SUPRESS_TABLES_KEY", KeyEvent.VK_T},   //$NON-NLS$
            {"IDS_DESC_MAX_CATS", "\u7a2e\u985e\u6578\u4e0a\u9650(M)\uff1a"},   //$NON-NLS$
            {"IDK_DESC_MAX_CATS_KEY", KeyEvent.VK_M},   //$NON-NLS$
            {"IDS_DESC_INCLUDE_CHART", "\u5728\u8f38\u51fa\u4e2d\u5305\u542b\u5716\u8868(C)"},   //$NON-NLS$
            {"IDK_DESC_INCLUDE_CHART_KEY", KeyEvent.VK_C},   //$NON-NLS$

            {"IDS_READ_PANEL", "\u6307\u6d3e\u6e2c\u91cf\u5c64\u6b21"},   //$NON-NLS$
            {"IDS_READASSIGN_LBL", "\u552f\u4e00\u503c\u7684\u622a\u65b7\u6578\u5b57\uff0c\u7528\u65bc\u6c7a\u5b9a\u6578\u503c\u6b04\u4f4d"
                               +"\u7684\u6e2c\u91cf\u5c64\u7d1a(S)"},   //$NON-NLS$
            {"IDK_READASSIGN_LBL_KEY", KeyEvent.VK_S},   //$NON-NLS$
            {"IDS_READASSIGN_INFO_TEXT", "\u7121\u8ad6\u662f\u5728\u968e\u6bb5\u4f5c\u696d\u4e2d\u5efa\u7acb\u7684\u65b0\u8b8a\u6578\uff0c\u9084\u662f"
                                      +"\u5f9e\u5916\u90e8\u4f86\u6e90\u8b80\u53d6\u7684\u8cc7\u6599\uff0c\u622a\u65b7\u503c\u90fd\u6703\u5f71\u97ff\u70ba"
                                      +"\u5b83\u5011\u6307\u6d3e\u7684\u6e2c\u91cf\u5c64\u6b21\u3002\u5982\u679c\u672a\u5957\u7528\u8f03\u9ad8\u512a\u5148"
                                      +"\u9806\u5e8f\u898f\u5247\u689d\u4ef6\uff0c\u7cfb\u7d71\u6703\u5c07\u7b26\u5408\u6216\u8d85\u904e\u552f\u4e00\u503c"
                                      +"\u4e4b\u622a\u65b7\u6578\u5b57\u7684\u8b8a\u6578\u6307\u6d3e\u7d66\u6bd4\u4f8b\uff08\u9023\u7e8c\uff09\u6e2c\u91cf"
                                      +"\u5c64\u6b21\u3002\u4e0d\u7b26\u5408\u6216\u672a\u8d85\u904e\u552f\u4e00\u503c\u4e4b\u622a\u65b7\u6578\u5b57\u7684"
                                      +"\u8b8a\u6578\uff0c\u5c07\u88ab\u6307\u6d3e\u7d66\u540d\u7fa9\u6e2c\u91cf\u5c64\u6b21\u3002\u8acb\u53c3\u95b1\u300c"
                                      +"\u8aaa\u660e\u300d\u4ee5\u53d6\u5f97\u76f8\u95dc\u8cc7\u8a0a\u3002"},    //$NON-NLS$
            {"IDK_READASSIGN_LBL_KEY", KeyEvent.VK_S},   //$NON-NLS$
            {"ERR_READ_SPINNER", "\u8acb\u8f38\u5165\u4ecb\u65bc 1 \u548c 999 \u4e4b\u9593\u7684\u6574\u6578\u3002"},   //$NON-NLS$

            {"IDS_FIND", "\u5c0b\u627e(D)"},  //$NON-NLS$
            {"IDK_FIND_KEY", KeyEvent.VK_D},  //$NON-NLS$
            {"IDS_REPLACE", "\u53d6\u4ee3(E)"}, //$NON-NLS$
            {"IDK_REPLACE_KEY", KeyEvent.VK_E}, //$NON-NLS$
            {"IDS_FIND_WHAT", "\u5c0b\u627e\u76ee\u6a19(N)\uff1a"},  //$NON-NLS$
            {"IDK_FIND_WHAT_KEY", KeyEvent.VK_N}, //$NON-NLS$
            {"IDS_REPLACE_WITH", "\u53d6\u4ee3\u70ba(P)"},  //$NON-NLS$
            {"IDK_REPLACE_WITH_KEY", KeyEvent.VK_P}, //$NON-NLS$
            {"IDS_FIND_NEXT", "\u5c0b\u627e\u4e0b\u4e00\u500b(F)"},  //$NON-NLS$
            {"IDK_FIND_NEXT_KEY", KeyEvent.VK_F}, //$NON-NLS$
            {"IDS_REPLACE_BUTTON", "\u53d6\u4ee3(R)"}, //$NON-NLS$
            {"IDK_REPLACE_BUTTON_KEY", KeyEvent.VK_R}, //$NON-NLS$
            {"IDS_REPLACE_ALL", "\u5168\u90e8\u53d6\u4ee3(A)"},  //$NON-NLS$
            {"IDK_REPLACE_ALL_KEY", KeyEvent.VK_A}, //$NON-NLS$
            {"ERR_NOT_FOUND_MSG", "\u627e\u4e0d\u5230\u641c\u5c0b\u5b57\u4e32 '%s'\u3002"}, //$NON-NLS$
            {"ERR_NUM_REPLACED", "SPSS Statistics \u5df2\u5b8c\u6210\u641c\u5c0b\u3002\n\n\u53d6\u4ee3\u4e86 %d \u8655\u3002"}, //$NON-NLS$
            {"ERR_NUM_SKIPPED", "\n\n\u5df2\u8df3\u904e %d \u8655\u53d6\u4ee3\uff0c\u56e0\u70ba\u5b83\u5011\u8655\u65bc\u4e0d\u53ef\u7de8\u8f2f\u7684\u8868\u683c\u4e2d\u3002"},  //$NON-NLS$
            {"ERR_NOTHING_REPLACED", "SPSS Statistics \u5df2\u5b8c\u6210\u641c\u5c0b\u3002\n\n\u627e\u4e0d\u5230\u641c\u5c0b\u5b57\u4e32\uff0c\u672a\u9032\u884c\u4efb\u4f55\u53d6\u4ee3\u3002"}, //$NON-NLS$

            {"IDS_STOP", "\u505c\u6b62(S)"}, //$NON-NLS$
            {"IDK_STOP_KEY", KeyEvent.VK_S}, //$NON-NLS$
            {"IDS_FIND_PROMPT", "\u5c0b\u627e(N)\uff1a"}, //$NON-NLS$
            {"IDK_FIND_PROMPT_KEY", KeyEvent.VK_N}, //$NON-NLS$
            {"IDS_SHOW_OPTIONS", "\u986f\u793a\u9078\u9805(H)"}, //$NON-NLS$
            {"IDK_SHOW_OPTIONS_KEY", KeyEvent.VK_H}, //$NON-NLS$
            {"IDS_HIDE_OPTIONS", "\u96b1\u85cf\u9078\u9805(H)"}, //$NON-NLS$
            {"IDK_HIDE_OPTIONS_KEY", KeyEvent.VK_H}, //$NON-NLS$
            {"IDS_SEARCH_AREA", "\u641c\u5c0b\u5340\u57df"}, //$NON-NLS$
            {"IDS_ITEMS_TO_SEARCH", "\u8981\u641c\u5c0b\u7684\u9805\u76ee"}, //$NON-NLS$
            {"IDS_ALL", "\u5168\u90e8(L)"}, //$NON-NLS$
            {"IDK_ALL_KEY", KeyEvent.VK_L}, //$NON-NLS$
            {"IDS_SELECTED", "\u5df2\u9078\u53d6(S)"}, //$NON-NLS$
            {"IDK_SELECTED_KEY", KeyEvent.VK_S}, //$NON-NLS$
            {"IDS_DIRECTION", "\u65b9\u5411"}, //$NON-NLS$
            {"IDS_DOWN", "\u5411\u4e0b(D)"}, //$NON-NLS$
            {"IDK_DOWN_KEY", KeyEvent.VK_D}, //$NON-NLS$
            {"IDS_UP", "\u5411\u4e0a(U)"}, //$NON-NLS$
            {"IDK_UP_KEY", KeyEvent.VK_U}, //$NON-NLS$
            {"IDS_BOTH_PANES", "\u5169\u500b\u7a97\u683c(B)"}, //$NON-NLS$
            {"IDK_BOTH_PANES_KEY", KeyEvent.VK_B}, //$NON-NLS$
            {"IDS_CONTENTS_PANE", "\u5167\u5bb9\u7a97\u683c(T)"}, //$NON-NLS$
            {"IDK_CONTENTS_PANE_KEY", KeyEvent.VK_T}, //$NON-NLS$
            {"IDS_OUTLINE_PANE", "\u5927\u7db1\u7a97\u683c(O)"}, //$NON-NLS$
            {"IDK_OUTLINE_PANE_KEY", KeyEvent.VK_O}, //$NON-NLS$
            {"IDS_INCLUDE_HIDDEN", "\u5305\u542b\u96b1\u85cf\u7684\u9805\u76ee(I)"}, //$NON-NLS$
            {"IDK_INCLUDE_HIDDEN_KEY", KeyEvent.VK_I}, //$NON-NLS$
            {"IDS_CHARTS_WARNING", "\u5c07\u4e0d\u641c\u5c0b\u5716\u8868\u548c\u6a39\u72c0\u7d50\u69cb\u3002"}, //$NON-NLS$
            {"IDS_MATCH_CASE", "\u7b26\u5408\u5927\u5c0f\u5beb(C)"}, //$NON-NLS$
            {"IDK_MATCH_CASE_KEY", KeyEvent.VK_C}, //$NON-NLS$
            {"IDS_MATCH_CELLS", "\u6bd4\u5c0d\u8868\u683c\u4e2d\u7684\u5b8c\u6574\u8cc7\u6599\u683c(W)"}, //$NON-NLS$
            {"IDK_MATCH_CELLS_KEY", KeyEvent.VK_W}, //$NON-NLS$
            {"IDS_FIND_AND_REPLACE", "\u5c0b\u627e/\u53d6\u4ee3"}, //$NON-NLS$
            {"IDS_TREAT_NEWLINE", "\u8996 \\n \u70ba\u63db\u884c(T)"}, //$NON-NLS$
            {"IDK_TREAT_NEWLINE_KEY", KeyEvent.VK_T}, //$NON-NLS$
            {"IDS_VIEWER_PANES", "\u6aa2\u8996\u5668\u7a97\u683c"},  //$NON-NLS$
            {"ERR_NOT_SEARCHABLE_MSG", "\u641c\u5c0b\u5340\u57df\u6c92\u6709\u53ef\u641c\u5c0b\u7684\u9805\u76ee\u3002"},  //$NON-NLS$
            {"ERR_EXPAND_SEARCH", "\u8981\u64f4\u5927\u641c\u5c0b\u7bc4\u570d\u55ce\uff1f"},  //$NON-NLS$
            {"IDS_MATCH_TO", "\u6bd4\u5c0d\u5c0d\u8c61"}, //$NON-NLS$
            {"IDS_CONTAINS", "\u5305\u542b(O)"}, //$NON-NLS$
            {"IDK_CONTAINS_KEY", KeyEvent.VK_O}, //$NON-NLS$
            {"IDS_EXACT", "\u6574\u500b\u8cc7\u6599\u683c(L)"}, //$NON-NLS$
            {"IDK_EXACT_KEY", KeyEvent.VK_L}, //$NON-NLS$
            {"IDS_BEGINS_WITH", "\u958b\u982d\u662f(B)"}, //$NON-NLS$
            {"IDK_BEGINS_WITH_KEY", KeyEvent.VK_B}, //$NON-NLS$
            {"IDS_ENDS_WITH", "\u7d50\u5c3e\u662f(W)"}, //$NON-NLS$
            {"IDK_ENDS_WITH_KEY", KeyEvent.VK_W}, //$NON-NLS$
            {"IDS_COLUMN", "\u884c\uff1a"}, //$NON-NLS$

            {"IDS_CHART_TEMPLATE_PANEL", "\u5716\u8868\u7bc4\u672c"}, //$NON-NLS$
            {"IDS_USE_CURRENT", "\u4f7f\u7528\u76ee\u524d\u8a2d\u5b9a(U)"},  //$NON-NLS$
            {"IDK_USE_CURRENT_KEY", KeyEvent.VK_U}, //$NON-NLS$
            {"IDS_USE_CHART", "\u4f7f\u7528\u5716\u8868\u7bc4\u672c\u6a94\u6848(E)"},  //$NON-NLS$
            {"IDK_USE_CHART_KEY", KeyEvent.VK_E}, //$NON-NLS$
            {"IDS_USE_BROWSE_3DOT", "\u700f\u89bd(B)..."},  //$NON-NLS$
            {"IDK_USE_BROWSE_KEY", KeyEvent.VK_B}, //$NON-NLS$
            {"IDS_TEMPLATE_PATH", "     \u7121"},  //$NON-NLS$
            {"IDK_TEMPLATE_PATH_KEY", 35}, //$NON-NLS$
            {"IDS_CHARTS_FILE_FILTER", "\u5716\u8868\u7bc4\u672c (*.sgt)"},  //$NON-NLS$
            {"IDS_CHARTS_EXT", "sgt"},    //$NON-NLS$
            {"IDS_CHART_ASPECT_RATIO_PANEL", "\u5716\u8868\u9577\u5bec\u6bd4(H)\uff1a"}, //$NON-NLS$
            {"IDK_CHART_ASPECT_RATIO_PANEL_KEY", KeyEvent.VK_H}, //$NON-NLS$
            {"ERR_ASPECT_RATIO_MSG", "\u8acb\u8f38\u5165\u4ecb\u65bc 0.1 \u548c 10 \u4e4b\u9593\u7684\u6578\u5b57\u3002"}, //$NON-NLS$
            {"ERR_ASPECT_RATIO_NUMBERFORMAT_MSG", "\u8acb\u8f38\u5165\u6578\u5b57\u3002"}, //$NON-NLS$
            {"IDS_CURRENT_SETTINGS_PANEL", "\u76ee\u524d\u8a2d\u5b9a"},  //$NON-NLS$
            {"IDS_CS_FONT_PANEL", "\u5b57\u578b(F)\uff1a"},  //$NON-NLS$
            {"IDK_CS_FONT_PANEL_KEY", KeyEvent.VK_F},  //$NON-NLS$
            {"IDS_FRAME_PANEL", "\u9801\u6846"},  //$NON-NLS$
            {"IDS_STYLE_CYCLE_PREF_PANEL", "\u6a23\u5f0f\u5faa\u74b0\u559c\u597d\u8a2d\u5b9a(T)\uff1a"}, //$NON-NLS$
            {"IDK_STYLE_CYCLE_PREF_PANEL_KEY", KeyEvent.VK_T},  //$NON-NLS$
            {"IDS_GRID_LINES_PANEL", "\u7db2\u683c\u7dda"},  //$NON-NLS$
            {"IDS_OUTER", "\u5916\u90e8(O)"},  //$NON-NLS$
            {"IDK_OUTER_KEY", KeyEvent.VK_O},  //$NON-NLS$
            {"IDS_INNER", "\u5167\u90e8(I)"},  //$NON-NLS$
            {"IDK_INNER_KEY", KeyEvent.VK_I},  //$NON-NLS$
            {"IDS_SCALE_AXIS", "\u6bd4\u4f8b\u8ef8(S)"},  //$NON-NLS$
            {"IDK_SCALE_AXIS_KEY", KeyEvent.VK_S},  //$NON-NLS$
            {"IDS_CATEG_AXIS", "\u7a2e\u985e\u8ef8(C)"},  //$NON-NLS$
            {"IDK_CATEG_AXIS_KEY", KeyEvent.VK_C},  //$NON-NLS$
            {"IDS_CYCLE_COLORS", "\u50c5\u900f\u904e\u984f\u8272\u5faa\u74b0"}, //$NON-NLS$
            {"IDS_CYCLE_PATTERNS", "\u50c5\u900f\u904e\u578b\u6a23\u5faa\u74b0"}, //$NON-NLS$
            {"IDS_STYLE_CYCLES_PANEL", "\u6a23\u5f0f\u5faa\u74b0"},  //$NON-NLS$
            {"IDS_COLORS", "\u984f\u8272(R)..."},  //$NON-NLS$
            {"IDK_COLORS_KEY", KeyEvent.VK_R},  //$NON-NLS$
            {"IDS_LINES", "\u7dda\u689d(N)..."}, //$NON-NLS$
            {"IDK_LINES_KEY", KeyEvent.VK_N}, //$NON-NLS$
            {"IDS_MARKERS", "\u6a19\u8a18(M)..."}, //$NON-NLS$
            {"IDK_MARKERS_KEY", KeyEvent.VK_M}, //$NON-NLS$
            {"IDS_FILLS", "\u586b\u5165(L)..."}, //$NON-NLS$
            {"IDK_FILLS_KEY", KeyEvent.VK_L}, //$NON-NLS$
            {"IDS_CHARTS_COLORS_TITLE", "\u8cc7\u6599\u5143\u7d20\u984f\u8272"}, //$NON-NLS$
            {"IDS_CHARTS_LINES_TITLE", "\u8cc7\u6599\u5143\u7d20\u7dda\u689d"}, //$NON-NLS$
            {"IDS_CHARTS_MARKERS_TITLE", "\u8cc7\u6599\u5143\u7d20\u6a19\u8a18"}, //$NON-NLS$
            {"IDS_CHARTS_FILLS_TITLE", "\u8cc7\u6599\u5143\u7d20\u586b\u5165"}, //$NON-NLS$
            {"IDS_CHARTS_STYLES_EDIT", "\u8981\u7de8\u8f2f\u7684\u6a23\u5f0f"}, //$NON-NLS$
            {"IDS_CHARTS_STYLES_SIMPLE", "\u7c21\u5f0f\u5716\u8868(M)"}, //$NON-NLS$
            {"IDK_CHARTS_STYLES_SIMPLE_KEY", KeyEvent.VK_M},  //$NON-NLS$
            {"IDS_CHARTS_STYLES_GROUP", "\u5df2\u5206\u7d44\u7684\u5716\u8868(G)"}, //$NON-NLS$
            {"IDK_CHARTS_STYLES_GROUP_KEY", KeyEvent.VK_G},  //$NON-NLS$
            {"IDS_CHARTS_STYLES_INSERT", "\u63d2\u5165(I)"}, //$NON-NLS$
            {"IDK_CHARTS_STYLES_INSERT_KEY", KeyEvent.VK_I}, //$NON-NLS$
            {"IDS_CHARTS_STYLES_REMOVE", "\u79fb\u9664(V)"}, //$NON-NLS$
            {"IDK_CHARTS_STYLES_REMOVE_KEY", KeyEvent.VK_V}, //$NON-NLS$
            {"IDS_CHARTS_STYLES_RESET_SEQ", "\u91cd\u8a2d\u9806\u5e8f(S)"}, //$NON-NLS$
            {"IDK_CHARTS_STYLES_RESET_SEQ_KEY", KeyEvent.VK_S}, //$NON-NLS$
            {"IDS_CHARTS_AVAIL_EDIT", "\u7de8\u8f2f(D)"}, //$NON-NLS$
            {"IDK_CHARTS_AVAIL_EDIT_KEY", KeyEvent.VK_D}, //$NON-NLS$
            {"IDS_CHARTS_AVAIL_RESET", "\u91cd\u8a2d(E)"}, //$NON-NLS$
            {"IDK_CHARTS_AVAIL_RESET_KEY", KeyEvent.VK_E}, //$NON-NLS$
            {"IDS_CHARTS_AVAILABLE_COLORS", "\u53ef\u7528\u984f\u8272(A)\uff1a"}, //$NON-NLS$
            {"IDK_CHARTS_AVAILABLE_COLORS_KEY", KeyEvent.VK_A}, //$NON-NLS$
            {"IDS_CHARTS_AVAILABLE_LINES", "\u53ef\u7528\u7dda\u689d\uff1a"}, //$NON-NLS$
            {"IDS_CHARTS_AVAILABLE_MARKERS", "\u53ef\u7528\u6a19\u8a18\uff1a"}, //$NON-NLS$
            {"IDS_CHARTS_AVAILABLE_FILLS", "\u53ef\u7528\u586b\u5165\uff1a"}, //$NON-NLS$
            {"IDS_CHARTS_TWO_ITEMS_WARNING", "\u9806\u5e8f\u4e2d\u7684\u9805\u76ee\u6578\u4e0b\u9650\u662f\u4e8c"}, //$NON-NLS$
            {"IDS_CHARTS_ALL_DATA", "\u6240\u6709\u8cc7\u6599\u5143\u7d20"}, //$NON-NLS$
            {"IDS_CHARTS_CAT", "\u7a2e\u985e"}, //$NON-NLS$
            {"ERR_CHARTS_RESET_DEFAULT_WARN", "\u91cd\u8a2d\u70ba\u9810\u8a2d\u9806\u5e8f\uff1f"}, //$NON-NLS$

            // storing the strings for the keys used for the image icons in the NavTree
            {"IDS_NAV_TREE_LOG_OPEN32_IMAGE",           "NavTreeLogOpen32.png"},
            {"IDS_NAV_TREE_LOG_CLOSED32_IMAGE",         "NavTreeLogClosed32.png"},
            {"IDS_NAV_TREE_WARNING_OPEN32_IMAGE",        "NavTreeWarningOpen32.png"},
            {"IDS_NAV_TREE_WARNING_CLOSED32_IMAGE",      "NavTreeWarningClosed32.png"},
            {"IDS_NAV_TREE_NOTES_OPEN32_IMAGE",          "NavTreeNotesOpen32.png"},
            {"IDS_NAV_TREE_NOTES_CLOSED32_IMAGE",        "NavTreeNotesClosed32.png"},
            {"IDS_NAV_TREE_TITLE_OPEN32_IMAGE",          "NavTreeTitleOpen32.png"},
            {"IDS_NAV_TREE_TITLE_CLOSED32_IMAGE",        "NavTreeTitleClosed32.png"},
            {"IDS_NAV_TREE_PAGE_TITLE_OPEN32_IMAGE",    "NavTreePageTitleOpen32.png"},
            {"IDS_NAV_TREE_PAGE_TITLE_CLOSED32_IMAGE",  "NavTreePageTitleClosed32.png"},
            {"IDS_NAV_TREE_TABLE_OPEN32_IMAGE",         "NavTreeTableOpen32.png"},
            {"IDS_NAV_TREE_TABLE_CLOSED32_IMAGE",       "NavTreeTableClosed32.png"},
            {"IDS_NAV_TREE_CHART_OPEN32_IMAGE",         "NavTreeChartOpen32.png"},
            {"IDS_NAV_TREE_CHART_CLOSED32_IMAGE",       "NavTreeChartClosed32.png"},
            {"IDS_NAV_TREE_TEXT_OPEN32_IMAGE",          "NavTreeTextOpen32.png"},
            {"IDS_NAV_TREE_TEXT_CLOSED32_IMAGE",        "NavTreeTextClosed32.png"},
            {"IDS_NAV_TREE_GRAPH_OPEN32_IMAGE",         "NavTreeGraphOpen.png"},
            {"IDS_NAV_TREE_GRAPH_CLOSED32_IMAGE",       "NavTreeGraphClosed.png"},
            {"IDS_NAV_TREE_TREE_MODEL_OPEN32_IMAGE",    "NavTreeTreeModelOpen32.png"},
            {"IDS_NAV_TREE_TREE_MODEL_CLOSED32_IMAGE",  "NavTreeTreeModelClosed32.png"},
            {"IDS_NAV_TREE_MODELVIEWER_OPEN32_IMAGE",   "NavTreeModelViewerOpen32.png"},
            {"IDS_NAV_TREE_MODELVIEWER_CLOSED32_IMAGE", "NavTreeModelViewerClosed32.png"},
            {"IDS_NAV_TREE_UNKNOWN_OPEN32_IMAGE",           "NavTreeUnknownOpen32.png"},
            {"IDS_NAV_TREE_UNKNOWN_CLOSED32_IMAGE",         "NavTreeUnknownClosed32.png"},
            {"IDS_BOLD_IMAGE",          "Bold.png"},
            {"IDS_ITALIC_IMAGE",        "Italic.png"},
            {"IDS_UNDERLINE_IMAGE",     "Underline.png"},

           // stings for viewer panel
           {"IDS_VIEWER_INITIAL_OUTPUT_STATE_PANEL_TITLE", "\u8d77\u59cb\u8f38\u51fa\u72c0\u614b"}, //$NON-NLS$
           {"IDS_VIEWER_TEXT_OUTPUT_FONT_PANEL_TITLE", "\u6587\u5b57\u8f38\u51fa(O)"}, //$NON-NLS$
           {"IDK_VIEWER_TEXT_OUTPUT_FONT_PANEL_TITLE_KEY", KeyEvent.VK_O}, //$NON-NLS$
           {"IDS_VIEWER_OUTPUT_DISPLAY_PANEL_TITLE", "\u8f38\u51fa\u986f\u793a"}, //$NON-NLS$
           {"IDS_VIEWER_METHOD_LABEL", "\u986f\u793a\u65b9\u6cd5\uff1a"}, //$NON-NLS$
           {"IDS_VIEWER_MODELVIEWER_RADIO", "\u6a21\u578b\u6aa2\u8996\u5668(V)"}, //$NON-NLS$
           {"IDK_VIEWER_MODELVIEWER_RADIO_KEY", KeyEvent.VK_V}, //$NON-NLS$
           {"IDS_VIEWER_STAT_RADIO", "\u6a1e\u7d10\u8868\u548c\u5716\u8868(P)"}, //$NON-NLS$
           {"IDK_VIEWER_STAT_RADIO_KEY", KeyEvent.VK_P}, //$NON-NLS$
           {"IDS_VIEWER_INFO_KEY", "\u8f38\u51fa\u986f\u793a\u65b9\u6cd5\u9069\u7528\u65bc\uff1a\n\u5ee3\u7fa9\u6df7\u5408\u7dda\u6027\u6a21\u578b\n\u7121\u6bcd\u6578\u6aa2\u5b9a"}, //$NON-NLS$
           {"IDS_VIEWER_ACCESSIBILITY_PANEL_TITLE", "\u87a2\u5e55\u95b1\u8b80\u5668\u5354\u52a9\u5de5\u5177"}, //$NON-NLS$
           {"IDS_VIEWER_ACCESSIBILITY_VERBOSITY_ON_RADIO", "\u95b1\u8b80\u6a1e\u7d10\u8868\u4e2d\u6bcf\u4e00\u500b\u8cc7\u6599\u683c\u7684\u5b8c\u6574\u5217\u548c\u6b04\u6a19\u7c64(R)"}, //$NON-NLS$
           {"IDK_VIEWER_ACCESSIBILITY_VERBOSITY_ON_RADIO_KEY", KeyEvent.VK_R}, //$NON-NLS$
           {"IDS_VIEWER_ACCESSIBILITY_VERBOSITY_OFF_RADIO", "\u50c5\u95b1\u8b80\u5728\u60a8\u79fb\u81f3\u4e0d\u540c\u8cc7\u6599\u683c\u6642\u767c\u751f\u8b8a\u66f4\u7684\u5217\u6216\u6b04\u6a19\u7c64(O)"}, //$NON-NLS$
           {"IDK_VIEWER_ACCESSIBILITY_VERBOSITY_OFF_RADIO_KEY", KeyEvent.VK_O}, //$NON-NLS$
           {"IDS_VIEWER_ITEM_NAMES_WIN_OS", new String[] { //$NON-NLS$
                           "\u65e5\u8a8c", //$NON-NLS$
                           "\u8b66\u544a", //$NON-NLS$
                           "\u9644\u8a3b", //$NON-NLS$
                           "\u6a19\u984c", //$NON-NLS$
                           "\u9801\u9762\u6a19\u984c", //$NON-NLS$
                           "\u6a1e\u7d10\u8868", //$NON-NLS$
                           "\u5716\u8868", //$NON-NLS$
                           "\u6587\u5b57\u8f38\u51fa", //$NON-NLS$
                           "\u6a39\u72c0\u7d50\u69cb\u6a21\u578b", //$NON-NLS$
                           "\u6a21\u578b\u6aa2\u8996\u5668", //$NON-NLS$
                           "\u4e0d\u660e\u7269\u4ef6\u985e\u578b"  //$NON-NLS$
            }},
            {"IDS_VIEWER_ITEM_NAMES_OTHER_OS", new String[] { //$NON-NLS$
                           "\u65e5\u8a8c", //$NON-NLS$
                           "\u8b66\u544a", //$NON-NLS$
                           "\u9644\u8a3b", //$NON-NLS$
                           "\u6a19\u984c", //$NON-NLS$
                           "\u9801\u9762\u6a19\u984c", //$NON-NLS$
                           "\u6a1e\u7d10\u8868", //$NON-NLS$
                           "\u5716\u8868", //$NON-NLS$
                           "\u6587\u5b57\u8f38\u51fa", //$NON-NLS$
                           "\u6a39\u72c0\u7d50\u69cb\u6a21\u578b", //$NON-NLS$
                           "\u6a21\u578b\u6aa2\u8996\u5668", //$NON-NLS$
                           "\u4e0d\u660e\u7269\u4ef6\u985e\u578b"  //$NON-NLS$
            }},
            {"IDS_VIEWER_ITEM_LABEL", "\u9805\u76ee(T)\uff1a"}, //$NON-NLS$
            {"IDK_VIEWER_ITEM_LABEL_KEY", KeyEvent.VK_T}, //$NON-NLS$
            {"IDS_VIEWER_FONT_LABEL", "\u5b57\u578b(F)\uff1a"}, //$NON-NLS$
            {"IDK_VIEWER_FONT_LABEL_KEY", KeyEvent.VK_F}, //$NON-NLS$
            {"IDK_VIEWER_PAGE_TITLE_FONT_LABEL_KEY", KeyEvent.VK_O}, //$NON-NLS$
            {"IDK_VIEWER_TEXT_OUTPUT_FONT_LABEL_KEY", KeyEvent.VK_N}, //$NON-NLS$
            {"IDS_VIEWER_SIZE_LABEL", "\u5927\u5c0f(I)\uff1a"}, //$NON-NLS$
            {"IDK_VIEWER_SIZE_LABEL_KEY", KeyEvent.VK_I}, //$NON-NLS$
            {"IDK_VIEWER_PAGE_TITLE_SIZE_LABEL_KEY", KeyEvent.VK_Z}, //$NON-NLS$
            {"IDK_VIEWER_TEXT_OUTPUT_SIZE_LABEL_KEY", KeyEvent.VK_E}, //$NON-NLS$
            {"IDS_VIEWER_CONTENTS_LABEL", "\u5167\u5bb9\u6700\u521d\u70ba\uff1a"}, //$NON-NLS$
            {"IDS_VIEWER_ITEM_ICON_LABEL", "\u9805\u76ee\u5716\u793a(M)\uff1a"}, //$NON-NLS$
            {"IDK_VIEWER_ITEM_ICON_LABEL_KEY", KeyEvent.VK_M}, //$NON-NLS$
            {"IDS_VIEWER_SHOWN_RADIO", "\u986f\u793a(S)"}, //$NON-NLS$
            {"IDK_VIEWER_SHOWN_RADIO_KEY", KeyEvent.VK_S}, //$NON-NLS$
            {"IDS_VIEWER_HIDDEN_RADIO", "\u96b1\u85cf(H)"}, //$NON-NLS$
            {"IDK_VIEWER_HIDDEN_RADIO_KEY", KeyEvent.VK_H}, //$NON-NLS$
            {"IDS_VIEWER_JUSTIFICATION_LABEL", "\u5c0d\u9f4a\uff1a"}, //$NON-NLS$
            {"IDS_VIEWER_ALIGN_LEFT_RADIO", "\u9760\u5de6\u5c0d\u9f4a(G)"}, //$NON-NLS$
            {"IDK_VIEWER_ALIGN_LEFT_RADIO_KEY", KeyEvent.VK_G}, //$NON-NLS$
            {"IDS_VIEWER_ALIGN_CENTER_RADIO", "\u7f6e\u4e2d(C)"}, //$NON-NLS$
            {"IDK_VIEWER_ALIGN_CENTER_RADIO_KEY", KeyEvent.VK_C}, //$NON-NLS$
            {"IDS_VIEWER_ALIGN_RIGHT_RADIO", "\u9760\u53f3\u5c0d\u9f4a(R)"}, //$NON-NLS$
            {"IDK_VIEWER_ALIGN_RIGHT_RADIO_KEY", KeyEvent.VK_R}, //$NON-NLS$
            {"IDS_VIEWER_DISPLAY_CMD_CHECK_BOX", "\u986f\u793a\u65e5\u8a8c\u4e2d\u7684\u6307\u4ee4(D)"}, //$NON-NLS$
            {"IDK_VIEWER_DISPLAY_CMD_CHECK_BOX_KEY", KeyEvent.VK_D}, //$NON-NLS$
            {"IDS_VIEWER_FONT_TYPES_TITLE", "\u6a19\u984c"},    //$NON-NLS$
            {"IDS_VIEWER_FONT_TYPES_PAGE_TITLE", "\u9801\u9762\u6a19\u984c"},    //$NON-NLS$
            {"IDS_VIEWER_WIDTH_LABEL", "\u5bec\u5ea6(W)\uff1a"}, //$NON-NLS$
            {"IDK_VIEWER_WIDTH_LABEL_KEY", KeyEvent.VK_W}, //$NON-NLS$
            {"IDS_VIEWER_LENGTH_LABEL", "\u9577\u5ea6(L)\uff1a"}, //$NON-NLS$
            {"IDK_VIEWER_LENGTH_LABEL_KEY", KeyEvent.VK_L}, //$NON-NLS$
            {"IDS_VIEWER_STD_WIDTH_RADIO", "\u6a19\u6e96\uff0880 \u500b\u5b57\u5143\uff09"}, //$NON-NLS$
            {"IDK_VIEWER_STD_WIDTH_RADIO_KEY", 35}, //$NON-NLS$
            {"IDS_VIEWER_WIDE_WIDTH_RADIO", "\u5bec\uff08132 \u500b\u5b57\u5143\uff09"}, //$NON-NLS$
            {"IDK_VIEWER_WIDE_WIDTH_RADIO_KEY", 35}, //$NON-NLS$
            {"IDS_VIEWER_CUSTOM_WIDTH_RADIO", "\u81ea\u8a02\uff1a"}, //$NON-NLS$
            {"IDK_VIEWER_CUSTOM_WIDTH_RADIO_KEY", 35}, //$NON-NLS$
            {"IDS_VIEWER_STD_LENGTH_RADIO", "\u6a19\u6e96\uff0859 \u884c\uff09"}, //$NON-NLS$
            {"IDK_VIEWER_STD_LENGTH_RADIO_KEY", 35}, //$NON-NLS$
            {"IDS_VIEWER_INFINITE_LENGTH_RADIO", "\u7121\u9650"}, //$NON-NLS$
            {"IDK_VIEWER_INFINITE_LENGTH_RADIO_KEY", 35}, //$NON-NLS$
            {"IDS_VIEWER_CUSTOM_LENGTH_RADIO", "\u81ea\u8a02\uff1a"}, //$NON-NLS$
            {"IDK_VIEWER_CUSTOM_LENGTH_RADIO_KEY", 35}, //$NON-NLS$
            {"IDS_VIEWER_COLOR_CHOOSER_TITLE", "\u9854\u8272"}, //$NON-NLS$
            {"IDS_VIEWER_COLOR_CHOOSER_OTHER_BUTTON", "\u5176\u4ed6"}, //$NON-NLS$
            {"IDS_VIEWER_PAGE_SETUP_PANEL_TITLE", "\u9810\u8a2d\u9801\u9762\u8a2d\u5b9a"}, //$NON-NLS$
            {"IDS_VIEWER_PAGE_SETUP_ORIENTATION_PANEL_TITLE", "\u65b9\u5411"}, //$NON-NLS$
            {"IDS_VIEWER_PAGE_ORIENTATION_PORTRAIT_RADIO", "\u76f4\u5411(P)"}, //$NON-NLS$
            {"IDK_VIEWER_PAGE_ORIENTATION_PORTRAIT_RADIO_KEY", KeyEvent.VK_P}, //$NON-NLS$
            {"IDS_VIEWER_PAGE_ORIENTATION_LANDSCAPE_RADIO", "\u6a6b\u5411(N)"}, //$NON-NLS$
            {"IDK_VIEWER_PAGE_ORIENTATION_LANDSCAPE_RADIO_KEY", KeyEvent.VK_N}, //$NON-NLS$
            {"IDS_VIEWER_PAGE_SETUP_MARGINS_PANEL_TITLE", "\u908a\u8ddd"}, //$NON-NLS$
            {"IDS_VIEWER_PAGE_MARGIN_LEFT_LABEL", "\u9760\u5de6(L)\uff1a"}, //$NON-NLS$
            {"IDK_VIEWER_PAGE_MARGIN_LEFT_LABEL_KEY", KeyEvent.VK_L}, //$NON-NLS$
            {"IDS_VIEWER_PAGE_MARGIN_RIGHT_LABEL", "\u9760\u53f3(H)\uff1a"}, //$NON-NLS$
            {"IDK_VIEWER_PAGE_MARGIN_RIGHT_LABEL_KEY", KeyEvent.VK_H}, //$NON-NLS$
            {"IDS_VIEWER_PAGE_MARGIN_TOP_LABEL", "\u9802\u7aef\uff1a"}, //$NON-NLS$
            {"IDS_VIEWER_PAGE_MARGIN_BOTTOM_LABEL", "\u5e95\u7aef(B)\uff1a"}, //$NON-NLS$
            {"IDK_VIEWER_PAGE_MARGIN_BOTTOM_LABEL_KEY", KeyEvent.VK_B}, //$NON-NLS$
            {"ERR_VIEWER_INVALID_FONT_VALUE_ERROR_MSG", "\u8acb\u8f38\u5165\u4ecb\u65bc 1 \u548c 99 \u4e4b\u9593\u7684\u6574\u6578\u3002"}, //$NON-NLS$
            {"ERR_VIEWER_EMPTY_VALUE_ERROR_MSG", "\u8acb\u8f38\u5165\u6574\u6578\u3002"}, //$NON-NLS$
            {"ERR_VIEWER_INVALID_LENGTH_ERROR_MSG", "\u8acb\u8f38\u5165\u4ecb\u65bc 24 \u548c 9999 \u4e4b\u9593\u7684\u6574\u6578\u3002"}, //$NON-NLS$
            {"ERR_VIEWER_INVALID_WIDTH_ERROR_MSG", "\u8acb\u8f38\u5165\u4ecb\u65bc 79 \u548c 255 \u4e4b\u9593\u7684\u6574\u6578\u3002"}, //$NON-NLS$

            // strings for the Edit Pivot Table Options panel
            {"IDS_PIVOT_ADJUST_WIDTHS_PANEL", "\u6b04\u5bec"},  //$NON-NLS$
            {"IDS_PIVOT_LABELS_LBLS", "\u50c5\u8abf\u6574\u6a19\u7c64(A)"}, //$NON-NLS$
            {"IDK_PIVOT_LABELS_LBLS_KEY", KeyEvent.VK_A}, //$NON-NLS$
            {"IDS_PIVOT_LABELS_DATA_LBLS", "\u8abf\u6574\u6240\u6709\u8868\u683c\u7684\u6a19\u7c64\u548c\u8cc7\u6599(U)"}, //$NON-NLS$
            {"IDK_PIVOT_LABELS_DATA_LBLS_KEY", KeyEvent.VK_U}, //$NON-NLS$
            {"IDS_PIVOT_TABLELOOK_FILE_FILTER", "\u8868\u683c\u5916\u89c0 (*.stt)"}, //$NON-NLS$
            {"IDS_PIVOT_TABLES_OPEN_FILE_TITLE", "\u958b\u555f"}, //$NON-NLS$
            {"IDS_TABLELOOK_FILES", ".stt"}, //$NON-NLS$
            {"IDS_PIVOT_DEFAULT_EDITING_MODE_PANEL", "\u9810\u8a2d\u7de8\u8f2f\u6a21\u5f0f(M)\uff1a"}, //$NON-NLS$
            {"IDK_PIVOT_DEFAULT_EDITING_MODE_PANEL_KEY", KeyEvent.VK_M}, //$NON-NLS$
            {"IDS_PIVOT_EDITING_MODE_COMBO_ITEMS", new String[] { //$NON-NLS$
                                "\u5728\u6aa2\u8996\u5668\u4e2d\u7de8\u8f2f\u6240\u6709\u8868\u683c", //$NON-NLS$
                                "\u5728\u6aa2\u8996\u5668\u4e2d\u7de8\u8f2f\u9664\u6975\u5927\u8868\u683c\u4e4b\u5916\u7684\u6240\u6709\u8868\u683c", //$NON-NLS$
                                "\u5728\u500b\u5225\u8996\u7a97\u4e2d\u958b\u555f\u6240\u6709\u8868\u683c" //$NON-NLS$
            }},
            {"IDS_PIVOT_WTABLES_LBL", "\u4ee5 Rich Text \u683c\u5f0f\u5c07\u5bec\u8868\u683c\u8907\u88fd\u5230\u526a\u8cbc\u7c3f(W)\uff1a"}, //$NON-NLS$
            {"IDK_PIVOT_WTABLES_LBL_KEY", KeyEvent.VK_W}, //$NON-NLS$
            {"IDS_PIVOT_WTABLES_COMBO_ITEMS", new String[] { //$NON-NLS$
                                "\u4e0d\u8abf\u6574\u5bec\u5ea6", //$NON-NLS$
                                "\u6536\u7e2e\u5230\u5408\u9069\u5bec\u5ea6", //$NON-NLS$
                                "\u6298\u8fd4\u8868\u683c" //$NON-NLS$
            }},
            {"IDS_PIVOT_SAMPLE_PANEL", "\u6a23\u672c"}, //$NON-NLS$
            {"IDS_PIVOT_TABLE_LOOK_PANEL", "\u8868\u683c\u5916\u89c0(T)"},
            {"IDK_PIVOT_TABLE_LOOK_PANEL_KEY", KeyEvent.VK_T},
            {"IDS_PIVOT_TABLE_LOOK_SYSTEM_DEFAULT", "<\u7cfb\u7d71\u9810\u8a2d\u503c>"},
            {"IDS_PIVOT_TABLE_LOOK_CLASSIC_DEFAULT", "<\u5178\u578b\u9810\u8a2d\u503c>"},
            {"IDS_PIVOT_TABLE_LOOK_SYSTEM_NONE", "\u7121"},
            {"IDS_PIVOT_TABLE_LOOK_BROWSE", "\u700f\u89bd(B)..."},
            {"IDK_PIVOT_TABLE_LOOK_BROWSE_KEY", KeyEvent.VK_B},
            {"IDS_PIVOT_TABLE_LOOK_SET_DIRECTORY", "\u8a2d\u5b9a\u8868\u683c\u5916\u89c0\u76ee\u9304(S)"},
            {"IDK_PIVOT_TABLE_LOOK_SET_DIRECTORY_KEY", KeyEvent.VK_S},
            {"IDS_PIVOT_TABLE_TABLE_COMMENT", "\u8868\u683c\u8a3b\u89e3"}, //$NON-NLS$
            {"IDS_PIVOT_TABLE_INCLUDE_COMMENT", "\u5305\u542b\u6240\u6709\u8868\u683c\u7684\u8a3b\u89e3(C)"}, //$NON-NLS$
            {"IDK_PIVOT_TABLE_INCLUDE_COMMENT_KEY", KeyEvent.VK_C}, //$NON-NLS$
            {"IDS_PIVOT_TABLE_COMMENT_TEXT", "\u8a3b\u89e3\u6587\u5b57(O)"}, //$NON-NLS$
            {"IDK_PIVOT_TABLE_COMMENT_TEXT_KEY", KeyEvent.VK_O}, //$NON-NLS$
            {"IDS_PIVOT_TABLE_TITLE", "\u6a19\u984c(L)"}, //$NON-NLS$
            {"IDK_PIVOT_TABLE_TITLE_KEY", KeyEvent.VK_L}, //$NON-NLS$
            {"IDS_PIVOT_TABLE_PROCEDURE", "\u7a0b\u5e8f(P)"}, //$NON-NLS$
            {"IDK_PIVOT_TABLE_PROCEDURE_KEY", KeyEvent.VK_P}, //$NON-NLS$
            {"IDS_PIVOT_TABLE_DATE", "\u65e5\u671f(D)"},  //$NON-NLS$
            {"IDS_PIVOT_TABLE_DATE_KEY", KeyEvent.VK_D},  //$NON-NLS$
            {"IDS_PIVOT_TABLE_DATASET", "\u8cc7\u6599\u96c6(E)"},  //$NON-NLS$
            {"IDS_PIVOT_TABLE_DATASET_KEY", KeyEvent.VK_E},  //$NON-NLS$
            {"IDS_PIVOT_TABLE_DATE_CREATED", "\u5efa\u7acb\u65e5\u671f"}, //$NON-NLS$
            {"IDS_PIVOT_TABLE_TITLE_UI", "&[\u76ee\u524d\u7684\u6a19\u984c]"}, //$NON-NLS$
            {"IDS_PIVOT_TABLE_PROCEDURE_UI", "&[\u76ee\u524d\u7684\u7a0b\u5e8f]"}, //$NON-NLS$
            {"IDS_PIVOT_TABLE_DATE_UI", "&[\u76ee\u524d\u7684\u65e5\u671f]"}, //$NON-NLS$
            {"IDS_PIVOT_TABLE_DATASET_UI", "&[\u76ee\u524d\u7684\u8cc7\u6599\u96c6]"}, //$NON-NLS$
            // Paste variables
            {"IDS_PASTE_VARIABLES_TITLE",  "\u8cbc\u4e0a\u8b8a\u6578"},  //$NON-NLS$
            {"IDS_PASTE_VARIABLES_NO_OF_VARIABLES",  "\u65b0\u8b8a\u6578\u6578\u76ee(N)\uff1a"},  //$NON-NLS$
            {"IDK_PASTE_VARIABLES_NO_OF_VARIABLES_KEY",  KeyEvent.VK_N},  //$NON-NLS$
            {"IDS_PASTE_VARIABLES_VARIABLE_NAME",  "\u65b0\u8b8a\u6578\u540d\u7a31(V)\uff1a"},  //$NON-NLS$
            {"IDK_PASTE_VARIABLES_VARIABLE_NAME_KEY",  KeyEvent.VK_V},  //$NON-NLS$
            // Paste special
            {"IDS_PST_SPECIAL_TITLE",  "\u9078\u64c7\u6027\u8cbc\u4e0a"}, //$NON-NLS$
            {"IDS_PST_SPECIAL_PASTE_AS",  "\u8cbc\u6210(A)"},  //$NON-NLS$
            {"IDK_PST_SPECIAL_PASTE_AS_KEY",  KeyEvent.VK_A}, //$NON-NLS$
            {"IDS_PST_SPECIAL_RESULT_TITLE",  "\u7d50\u679c"},  //$NON-NLS$
            {"IDS_PST_SPECIAL_INSERT_NATIVE",    "\u5c07\u526a\u8cbc\u7c3f\u7684\u5167\u5bb9\u4ee5 SPSS Statistics \u6aa2\u8996\u5668\u7269\u4ef6\u5f62\u5f0f\u63d2\u5165\u6587\u4ef6"},  //$NON-NLS$
            {"IDS_PST_SPECIAL_INSERT_HTML",    "\u5c07\u526a\u8cbc\u7c3f\u7684\u5167\u5bb9\u4ee5 HTML \u5f62\u5f0f\u63d2\u5165\u6587\u4ef6"},  //$NON-NLS$
            {"IDS_PST_SPECIAL_INSERT_TEXT",    "\u5c07\u526a\u8cbc\u7c3f\u7684\u5167\u5bb9\u4ee5\u6587\u5b57\u5f62\u5f0f\u63d2\u5165\u6587\u4ef6"},  //$NON-NLS$
            {"IDS_PST_SPECIAL_INSERT_IMAGE",    "\u5c07\u526a\u8cbc\u7c3f\u7684\u5167\u5bb9\u4ee5\u5f71\u50cf\u5f62\u5f0f\u63d2\u5165\u6587\u4ef6"},  //$NON-NLS$
            {"IDS_PST_SPECIAL_INSERT_NATIVE_IMG",    "SPSSOutput.png"},  //$NON-NLS$
            {"IDS_PST_SPECIAL_INSERT_HTML_IMG",    "HTML.png"},  //$NON-NLS$
            {"IDS_PST_SPECIAL_INSERT_TEXT_IMG",    "Text.png"},  //$NON-NLS$
            {"IDS_PST_SPECIAL_INSERT_IMAGE_IMG",   "Image.png"},  //$NON-NLS$
            {"IDS_PST_SPECIAL_INSERT_RTF_IMG",     "RTF.png"},  //$NON-NLS$
            {"IDS_PST_SPECIAL_INSERT_RTF",     "\u5c07\u526a\u8cbc\u7c3f\u7684\u5167\u5bb9\u4ee5 RTF \u5f62\u5f0f\u63d2\u5165\u6587\u4ef6"}, //$NON-NLS$

            {"IDS_COPY_SPECIAL_TITLE",     "\u9078\u64c7\u6027\u8907\u88fd"}, //$NON-NLS$
            {"IDS_COPY_PROMPT", "\u8981\u8907\u88fd\u7684\u683c\u5f0f(F)\uff1a"}, //$NON-NLS$
            {"IDK_COPY_PROMPT_KEY", KeyEvent.VK_F},  //$NON-NLS$
            {"IDS_PLAIN_TEXT", "\u7d14\u6587\u5b57"},  //$NON-NLS$
            {"IDS_RICH_TEXT",  "Rich Text (RTF)"},  //$NON-NLS$
            {"IDS_IMAGE",  "\u5f71\u50cf\uff08JPG\u3001PNG\uff09"},  //$NON-NLS$
            {"IDS_METAFILE",  "Meta \u6a94\uff08WMF\u3001EMF\uff09"},  //$NON-NLS$
            {"IDS_BIFF",  "Excel \u5de5\u4f5c\u8868 (BIFF)"},  //$NON-NLS$
            {"IDS_MGO",  "Microsoft Office \u5716\u5f62\u7269\u4ef6"},  //$NON-NLS$
            {"IDS_MGO_NEEDS_OFFICE_16_OR_HIGHER",  "*\u9700\u8981 Office 16 \u6216\u66f4\u65b0\u7248\u672c"},  //$NON-NLS$
            {"IDS_MAKE_DEFAULT",  "\u53e6\u5b58\u70ba\u9810\u8a2d(S)"}, //$NON-NLS$
            {"IDK_MAKE_DEFAULT_KEY", KeyEvent.VK_S},  //$NON-NLS$
            {"IDS_BOLD_IMAGE",  "Bold.png"},  //$NON-NLS$
            {"IDS_ITALIC_IMAGE",  "Italic.png"},  //$NON-NLS$
            {"IDS_UNDERLINE_IMAGE",  "Underline.png"},  //$NON-NLS$


            // Multiple imputations
            {"IDS_MI_APPEARANCE_OF_IMPUTED_DATA_PANEL_TITLE", "\u6a19\u793a\u63d2\u88dc\u8cc7\u6599"}, //$NON-NLS$
            {"IDS_MI_ANALYIS_IS_OUTPUT_PANEL_TITLE", "\u5206\u6790\u8f38\u51fa"}, //$NON-NLS$
            {"IDS_MI_COLOR_CHOOSER_LABEL", "\u8cc7\u6599\u683c\u80cc\u666f\u984f\u8272(C)\uff1a"}, //$NON-NLS$
            {"IDK_MI_COLOR_CHOOSER_LABEL_KEY", KeyEvent.VK_C}, //$NON-NLS$
            {"IDS_MI_FONT_LABEL", "\u5b57\u578b(F)\uff1a"}, //$NON-NLS$
            {"IDK_MI_FONT_LABEL_KEY", KeyEvent.VK_F}, //$NON-NLS$
            {"IDS_MI_RESULTS_BOTH_RADIO", "\u89c0\u5bdf\u8cc7\u6599\u8207\u63d2\u88dc\u8cc7\u6599\u7684\u7d50\u679c(B)"}, //$NON-NLS$
            {"IDK_MI_RESULTS_BOTH_RADIO_KEY", KeyEvent.VK_B}, //$NON-NLS$
            {"IDS_MI_RESULTS_OBSERVED_RADIO", "\u50c5\u89c0\u5bdf\u8cc7\u6599\u7684\u7d50\u679c(O)"}, //$NON-NLS$
            {"IDK_MI_RESULTS_OBSERVED_RADIO_KEY", KeyEvent.VK_O}, //$NON-NLS$
            {"IDS_MI_RESULTS_IMPUTED_RADIO", "\u50c5\u63d2\u88dc\u8cc7\u6599\u7684\u7d50\u679c(M)"}, //$NON-NLS$
            {"IDK_MI_RESULTS_IMPUTED_RADIO_KEY", KeyEvent.VK_M}, //$NON-NLS$
            {"IDS_MI_POOLED_RESULTS_CHECK_BOX", "\u806f\u5408\u6392\u5b58\u7684\u7d50\u679c(P)"}, //$NON-NLS$
            {"IDK_MI_POOLED_RESULTS_CHECK_BOX_KEY", KeyEvent.VK_P}, //$NON-NLS$
            {"IDS_MI_DIAGNOSTIC_STATISTICS_CHECK_BOX", "\u8a3a\u65b7\u7d71\u8a08\u8cc7\u6599(D)"}, //$NON-NLS$
            {"IDK_MI_DIAGNOSTIC_STATISTICS_CHECK_BOX_KEY", KeyEvent.VK_D}, //$NON-NLS$

            {"IDS_GROUP_PES", "\u5132\u5b58\u5eab"}, //$NON-NLS$
            {"IDS_SHOW_PES_ON_OPEN", "\u958b\u555f\u6a94\u6848\u6642\u986f\u793a\u64f7\u53d6\u9078\u9805(S)"}, //$NON-NLS$
            {"IDK_SHOW_PES_ON_OPEN_KEY", KeyEvent.VK_S}, //$NON-NLS$

            {"IDS_CUT",     "\u526a\u4e0b(T)"},     //$NON-NLS$
            {"IDS_CUT_KEY", KeyEvent.VK_T},          //$NON-NLS$
            {"IDS_COPY",     "\u8907\u88fd(C)"},     //$NON-NLS$
            {"IDS_COPY_KEY", KeyEvent.VK_C},         //$NON-NLS$
            {"IDS_PASTE",     "\u8cbc\u4e0a(P)"},    //$NON-NLS$
            {"IDS_PASTE_KEY", KeyEvent.VK_P},         //$NON-NLS$
            {"IDS_DELETE", "\u522a\u9664(D)"},       //$NON-NLS$
            {"IDS_DELETE_KEY", KeyEvent.VK_D},       //$NON-NLS$
            {"IDS_EDIT_FIND",      "\u5c0b\u627e"},             //$NON-NLS$
            {"IDS_EDIT_REPLACE",   "\u53d6\u4ee3"},             //$NON-NLS$
            {"IDS_EDIT_RANGE",     "\u7bc4\u570d"},             //$NON-NLS$

            // For Find Replace Extras
            {"IDS_FIND_FOOTNOTE_MARKERS",      "\u50c5\u8868\u683c\u4e2d\u7684\u8a3b\u8173\u6a19\u8a18(T)"},  //$NON-NLS$
            {"IDK_FIND_FOOTNOTE_MARKERS_KEY",   KeyEvent.VK_T},  //$NON-NLS$
            {"IDS_FIND_VALUES",      "\u5c0b\u627e\u503c(N)\uff1a"},    //$NON-NLS$
            {"IDK_FIND_VALUES_KEY",   KeyEvent.VK_N},  //$NON-NLS$
            {"IDS_VALUE_ONE",      "\u503c 1(V)\uff1a"},  //$NON-NLS$
            {"IDK_VALUE_ONE_KEY",   KeyEvent.VK_V},       //$NON-NLS$
            {"IDS_VALUE_TWO",      "\u503c 2(U)\uff1a"},  //$NON-NLS$
            {"IDK_VALUE_TWO_KEY",   KeyEvent.VK_U},       //$NON-NLS$
            {"IDK_FIND_VALUES_COMBO",      new String[] {"\u4ecb\u65bc", "\u5927\u65bc\u6216\u7b49\u65bc", "\u5c0f\u65bc\u6216\u7b49\u65bc"}}, //$NON-NLS$
            {"ERR_RANGE_NOT_FOUND_MSG",       "\u627e\u4e0d\u5230\u641c\u5c0b\u503c %s\u3002"},             //$NON-NLS$
            {"IDS_RANGE_MSG",             new String[] {"\u4ecb\u65bc", "\u548c"}},                        //$NON-NLS$

            {"IDS_PERCENT",      "\u767e\u5206\u6bd4"},    //$NON-NLS$
            {"IDS_UPPER",      "\u4e0a\u9650"},    //$NON-NLS$
            {"IDS_LOWER",      "\u4e0b\u9650"},    //$NON-NLS$

            // Cluster Annoations
            {"IDS_CLUSTER_ON", "\u6b64\u5c0d\u8c61\u4e0a\u7684\u96c6\u7fa4\uff1a"},            //$NON-NLS$
            {"IDS_CLUSTER_ITERATION", "\u53cd\u8986\u904b\u7b97 "},            //$NON-NLS$
            {"IDS_CLUSTER_CLUSTER_NUMBER", "\u96c6\u7fa4\u6578\u76ee"},            //$NON-NLS$
            {"IDS_CLUSTER_CATEGORY", "\u7a2e\u985e"},            //$NON-NLS$
            {"IDS_CLUSTER_TARGET", "\u76ee\u6a19"},                //$NON-NLS$


            // Chart Options
            {"IDS_CHART_OPTIONS",            "\u5716\u8868\u9078\u9805"},         //$NON-NLS$
            {"IDS_INFINITY",                 "\u7121\u9650"},           //$NON-NLS$
            {"IDS_MEAN",                     "\u5e73\u5747\u503c"},           //$NON-NLS$
            {"IDS_MEDIAN",                   "\u4e2d\u4f4d\u6578"},       //$NON-NLS$
            {"IDS_SIGMAS",                   "\u6a19\u6e96\u5dee\uff1a"},     //$NON-NLS$
            {"IDS_PERCENTILES",              "\u767e\u5206\u4f4d\u6578"},      //$NON-NLS$
            {"IDS_CUSTOM_POSITIONS",         "\u81ea\u8a02\u4f4d\u7f6e"},      //$NON-NLS$
            {"IDS_CURVE",                    "\u66f2\u7dda"},           //$NON-NLS$
            {"IDS_HISTOGRAM",                "\u76f4\u65b9\u5716"},       //$NON-NLS$
            {"IDS_BOTTOM",                   "\u5e95\u7aef\uff1a"},         //$NON-NLS$
            {"IDS_TOP",                      "\u9802\u7aef\uff1a"},            //$NON-NLS$
            {"IDS_VIEW",                     "\u6aa2\u8996"},           //$NON-NLS$
            {"IDS_SLIDER_POSITIONS",         "\u8abf\u7bc0\u5668\u4f4d\u7f6e"},   //$NON-NLS$
            {"IDS_REFERENCE_LINES",          "\u53c3\u8003\u7dda"},     //$NON-NLS$
            {"IDS_CONTINUE",                 "\u7e7c\u7e8c"},           //$NON-NLS$
            {"IDS_MEAN",                     "\u5e73\u5747\u503c"},           //$NON-NLS$
            {"IDS_MEDIAN",                   "\u4e2d\u4f4d\u6578"},       //$NON-NLS$
            {"IDS_SIGMA",                     "\u6a19\u6e96\u5dee"},            //$NON-NLS$
            {"IDS_LOEWER_TEXT_WARNING",      "\u300c\u4e0b\u9650\u300d\u6587\u5b57\u6846\u4e2d\u7684\u503c\u5fc5\u9808\u5c0f\u65bc\u300c\u4e0a\u9650\u300d\u6587\u5b57\u6846\u4e2d\u7684\u503c\u3002"},       //$NON-NLS$
            {"IDS_UPPER_TEXT_WARNING",      "\u300c\u4e0a\u9650\u300d\u6587\u5b57\u6846\u4e2d\u7684\u503c\u5fc5\u9808\u5927\u65bc\u300c\u4e0b\u9650\u300d\u6587\u5b57\u6846\u4e2d\u7684\u503c\u3002"},       //$NON-NLS$
            {"IDS_BOTTOM_PERCENT_WARNING",      "\u503c\u5fc5\u9808\u5c0f\u65bc 50\u3002"},       //$NON-NLS$
            {"IDS_NUMBER_WARNING", "\u503c\u5fc5\u9808\u662f\u6578\u5b57\u3002"},

            {"IDS_ORDER", "\u9806\u5e8f"},
            {"IDS_ASCENDING", "\u905e\u589e"},            //$NON-NLS$
            {"IDS_DESCENDING", "\u905e\u6e1b"},            //$NON-NLS$
            {"IDS_LABEL_REF_LINES", "\u6a19\u7c64\u53c3\u8003\u7dda"},            //$NON-NLS$
            {"IDS_APPLY_LINES_TO_ITERATIONS", "\u5c07\u53c3\u8003\u7dda\u5957\u7528\u81f3\u9078\u53d6\u7684\u53cd\u8986\u904b\u7b97\uff1a"},            //$NON-NLS$
            {"IDS_APPLY_LINES_TO_TARGETS", "\u5c07\u53c3\u8003\u7dda\u5957\u7528\u81f3\u9078\u53d6\u7684\u76ee\u6a19\uff1a"},            //$NON-NLS$
            {"IDS_SELECT_LINES_TO_APPLY", "\u9078\u53d6\u8981\u5957\u7528\u7684\u53c3\u8003\u7dda\uff1a"},            //$NON-NLS$
            {"IDS_APPLY", "\u5957\u7528"},            //$NON-NLS$
            {"IDS_ITERATION", "\u53cd\u8986\u904b\u7b97 "},            //$NON-NLS$
            {"IDS_TARGET", "\u76ee\u6a19"},                //$NON-NLS$

    };
}
