/*
 * Supplies the Traditional Chinese (Taiwan) strings, string lists and mnemonic key codes for the
 * validate-data dialogs, their rule-definition dialogs and the identify-unusual-cases dialog, as a
 * java.util.ListResourceBundle. The single static contents table holds every key/value pair.
 * ListResourceBundle pulls that table through getContents and answers lookups by key from it. The
 * two static helpers do not touch the table: one gives the dotted bundle family name to pass to
 * ResourceBundle.getBundle, and the other gives a slash-separated classpath folder for images. No
 * method writes any state, so the methods can be called in any order.
 */
package com.qualara.java_client.ui.dialogs.validatedata.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its name: the base name from
 * getDefaultResourceBundleName plus the suffix _zh_TW, requested with a locale such as
 * Locale.TAIWAN (language zh, country TW). getBundle creates it through the implicit public
 * no-argument constructor. Adding a constructor with parameters, without also keeping a
 * no-argument one, would make loading fail. When the bundle is loaded that way, a key missing from
 * this table is looked up in any parent bundles getBundle chains behind it. If none of them has
 * the key, getObject throws MissingResourceException.
 */
public class ValidateDataResBundle_zh_TW extends ListResourceBundle
{
    /**
     * Classpath folder for images, written with slashes and no leading slash, which is the form
     * ClassLoader.getResource expects. Class.getResource would instead resolve such a name
     * relative to the class's package unless it starts with a slash. The path ends with a slash,
     * so a file name can be concatenated directly: appending icon.png gives
     * com/qualara/java_client/ui/dialogs/validatedata/res/images/icon.png. The path repeats this
     * class's package path plus images/, so moving the package means editing this string as well.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/validatedata/res/images/";

    /**
     * Static, so it can be called without loading the bundle; it returns the same constant on
     * every call and never returns null.
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }

    /**
     * ListResourceBundle calls this itself and reads each inner array as a pair: the first element
     * is the String key and the second is the value. It builds its key lookup from these pairs on
     * first access, so lookups should go through getObject, getString or getStringArray on the
     * bundle rather than by scanning this array. Keys and values must be non-null, or building the
     * lookup throws NullPointerException.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so callers must treat it as
        // read-only: a write into it or into one of its rows changes the table for every instance
        // of this class.
        return contents;
    }

    /**
     * Returns the bundle family's base name in the dotted form that ResourceBundle.getBundle
     * takes. Passing it with a locale lets getBundle pick this class for zh_TW, or a class with
     * another locale's suffix when one is present. It is static, so it can be called before any
     * bundle instance exists.
     */
    public static String getDefaultResourceBundleName()
    {
        // The string equals this class's fully qualified name without the _zh_TW suffix, so
        // renaming the package or the family means changing it together with IMAGES_DIR and the
        // class name.
        return "com.qualara.java_client.ui.dialogs.validatedata.res.ValidateDataResBundle";
    }

    /**
     * IDS_ and ERR_ keys map to Strings for getString, except the two IDS_*_COMBO_VALUES keys,
     * which hold String arrays for getStringArray. Two of the strings contain a %s, which
     * String.format fills with one argument. IDK_ keys hold the Integer code of a mnemonic letter,
     * mostly the letter shown in parentheses in the paired IDS_ label: Integer.valueOf('V') widens
     * the char to 86. Calling getString on such a key throws ClassCastException, so read it with
     * getObject. If the date patterns were passed to SimpleDateFormat, it would read their mm as
     * minutes.
     */
    private static final Object[][] contents =
    {

        /*
         ********* Date format strings *****
         */
        {"IDS_FORMAT_DATE_STRING1", "dd-mmm-yyyy"},
        {"IDS_FORMAT_DATE_STRING2", "dd-mmm-yy"},
        {"IDS_FORMAT_DATE_STRING3", "mm/dd/yyyy"},
        {"IDS_FORMAT_DATE_STRING4", "mm/dd/yy"},
        {"IDS_FORMAT_DATE_STRING5", "dd.mm.yyyy"},
        {"IDS_FORMAT_DATE_STRING6", "dd.mm.yy"},
        {"IDS_FORMAT_DATE_STRING7", "yyyy/mm/dd"},
        {"IDS_FORMAT_DATE_STRING8", "yy/mm/dd"},
        {"IDS_FORMAT_DATE_STRING9", "yyddd"},
        {"IDS_FORMAT_DATE_STRING10", "yyyyddd"},
        {"IDS_FORMAT_DATE_STRING11", "q Q yyyy"},
        {"IDS_FORMAT_DATE_STRING12", "q Q yy"},
        {"IDS_FORMAT_DATE_STRING13", "mmm yyyy"},
        {"IDS_FORMAT_DATE_STRING14", "mmm yy"},
        {"IDS_FORMAT_DATE_STRING15", "ww WK yyyy"},
        {"IDS_FORMAT_DATE_STRING16", "ww WK yy"},
        {"IDS_FORMAT_DATE_STRING17", "dd-mmm-yyyy hh:mm"},
        {"IDS_FORMAT_DATE_STRING18", "dd-mmm-yyyy hh:mm:ss"},
        {"IDS_FORMAT_DATE_STRING19", "dd-mmm-yyyy hh:mm:ss.ss"},
        {"IDS_FORMAT_DATE_STRING20", "yyyy-mm-dd hh:mm"},
        {"IDS_FORMAT_DATE_STRING21", "yyyy-mm-dd hh:mm:ss"},
        {"IDS_FORMAT_DATE_STRING22", "yyyy-mm-dd hh:mm:ss.ss"},
        {"IDS_FORMAT_DATE_STRING23", "mm:ss"},
        {"IDS_FORMAT_DATE_STRING24", "mm:ss.ss"},
        {"IDS_FORMAT_DATE_STRING25", "hh:mm"},
        {"IDS_FORMAT_DATE_STRING26", "hh:mm:ss"},
        {"IDS_FORMAT_DATE_STRING27", "hh:mm:ss.ss"},
        {"IDS_FORMAT_DATE_STRING28", "ddd hh:mm"},
        {"IDS_FORMAT_DATE_STRING29", "ddd hh:mm:ss"},
        {"IDS_FORMAT_DATE_STRING30", "ddd hh:mm:ss.ss"},
        {"IDS_FORMAT_DATE_STRING31", "星期一、星期二、..."},
        {"IDS_FORMAT_DATE_STRING32", "週一、週二、週三、..."},
        {"IDS_FORMAT_DATE_STRING33", "一月、二月、..."},
        {"IDS_FORMAT_DATE_STRING34", "1 月、2 月、3 月..."},


        ////////////////////////// Validate Data Dlg //////////////////////////////////////

        /************************* Validate data ********************************/
        {"IDS_VLD_CAPTION", "驗證資料"},
        {"IDS_VLD_VARIABLES_CAPTION", "變數"},
        {"IDS_VLD_VD_VARIABLES_COLON", "變數(V)："},
        {"IDK_VLD_VD_VARIABLES_COLON_KEY", Integer.valueOf('V')},
        {"IDS_VLD_VD_ANALYSIS_VARIABLES_COLON", "分析變數(A)："},
        {"IDK_VLD_VD_ANALYSIS_VARIABLES_COLON_KEY", Integer.valueOf('A')},
        {"IDS_VLD_VD_CASE_ID_VAR_COLON", "觀察值 ID 變數(C)："},
        {"IDK_VLD_VD_CASE_ID_VAR_COLON_KEY", Integer.valueOf('C')},
        {"ERR_VLD_VD_MIN_SPEC_ALERT", "選取一個以上分析變數、觀察值 ID 變數或規則，以套用至您的資料。"},
        /****************************Basic Checks **************************************/
        {"IDS_VLD_BC_CAPTION", "基本檢查"},
        {"IDS_VLD_BC_ANALYSIS_VARS_CAPTION", "分析變數"},
        {"IDS_VLD_BC_FLAG_VAR_CHECK", "標示未通過下列任一檢查的變數(F)"},
        {"IDK_VLD_BC_FLAG_VAR_CHECK_KEY", Integer.valueOf('F')},
        {"IDS_VLD_BC_MAX_MIS_VAL_COLON", "遺漏值的百分比上限(M)："},
        {"IDK_VLD_BC_MAX_MIS_VAL_COLON_KEY", Integer.valueOf('M')},
        {"IDS_VLD_BC_ALL_VARS", "（套用至所有變數）"},
        {"IDS_VLD_BC_MAX_CASES_SINGLE_CAT_COLON", "單一種類中的觀察值最大百分比(C)："},
        {"IDK_VLD_BC_MAX_CASES_SINGLE_CAT_COLON_KEY", Integer.valueOf('C')},
        {"IDS_VLD_BC_CAT_VARS_ONLY", "（僅套用至種類變數）"},
        {"IDS_VLD_BC_MAX_CAT_COUNTONE_COLON", "個數為 1 的種類最大百分比(T)："},
        {"IDK_VLD_BC_MAX_CAT_COUNTONE_COLON_KEY", Integer.valueOf('T')},
        {"IDS_VLD_BC_CAT_VARS_ONLY2", "（僅套用至種類變數）"},
        {"IDS_VLD_BC_MIN_COEF_VAR_COLON", "最小變異係數(V)："},
        {"IDK_VLD_BC_MIN_COEF_VAR_COLON_KEY", Integer.valueOf('V')},
        {"IDS_VLD_BC_SACALE_VARS_ONLY", "（僅套用至尺度變數）"},
        {"IDS_VLD_BC_MIN_STD_DEV_COLON", "最小標準差(S)："},
        {"IDK_VLD_BC_MIN_STD_DEV_COLON_KEY", Integer.valueOf('S')},
        {"IDS_VLD_BC_SACALE_VARS_ONLY2", "（僅套用至尺度變數）"},
        /*********************** Case ID *****************************************/
        {"IDS_VLD_BC_CASE_ID_CAPTION", "觀察值 ID"},
        {"IDS_VLD_BC_FLAG_INCOMLETE_CHECK", "標示不完整的 ID"},
        {"IDK_VLD_BC_FLAG_INCOMLETE_CHECK_KEY", Integer.valueOf('I')},
        {"IDS_VLD_BC_FLAG_EMPTY_CHECK", "標示空白觀察值(E)"},
        {"IDK_VLD_BC_FLAG_EMPTY_CHECK_KEY", Integer.valueOf('E')},
        {"IDS_VLD_BC_FLAG_DUPLICATE_CHECK", "標示重複的 ID(D)"},
        {"IDK_VLD_BC_FLAG_DUPLICATE_CHECK_KEY", Integer.valueOf('D')},
        /****************** Define Cases *********************************/
        {"IDS_VLD_BC_DEFINE_CASES_COLON", "定義觀察值依據(B)："},
        {"IDK_VLD_BC_DEFINE_CASES_COLON_KEY", Integer.valueOf('B')},
        {"ERR_VLD_BC_EMPTY_CASE", "如果所有相關的變數均遺失或空白，則將觀察值視為空白。"},
        {"ERR_VLD_BC_ENTER_VALUE", "輸入值。"},
        {"ERR_VLD_BC_ENTER_WITHIN_100_VALUE", "輸入不超過 100 的正數值。"},
        {"IDS_VLD_SVR_DEFINE_CASES_COMBO_VALUES", new String[]
            {
                "資料集中除了 ID 變數以外的所有變數",
                "所有分析變數"
            }
        },
        ////////////////////////// Single Variable Rules //////////////////////////////////////
        {"IDS_VLD_SVR_CAPTION", "單變數規則"},
        {"IDS_VLD_SVR_APPLY_RULES", "若要將規則套用至某個變數，請選取該變數，然後勾選一個以上規則。"},
        {"IDS_VLD_SVR_SHOWS", "「分析變數」清單根據資料掃描，顯示非遺漏值的分佈。「規則」清單顯示可套用至所選變數的所有規則。"},
        {"IDS_VLD_SVR_ANALYSIS_VARS_COLON", "分析變數(A)："},
        {"IDK_VLD_SVR_ANALYSIS_VARS_COLON_KEY", Integer.valueOf('A')},
        {"IDS_VLD_SVR_HEADER_VARIABLE", "變數"},
        {"IDS_VLD_SVR_HEADER_DISTRIBUTION", "分佈"},
        {"IDS_VLD_SVR_HEADER_MINIMUM", "最小值"},
        {"IDS_VLD_SVR_HEADER_MAXIMUM", "最大值"},
        {"IDS_VLD_SVR_HEADER_RULES", "規則"},
        {"IDS_VLD_SVR_RULES_COLON", "規則(U)："},
        {"IDK_VLD_SVR_RULES_COLON_KEY", Integer.valueOf('U')},
        {"IDS_VLD_SVR_HEADER_APPLY", "套用"},
        {"IDS_VLD_SVR_HEADER_NAME", "名稱"},
        {"IDS_VLD_SVR_DISPLAY_COLON", "顯示(D)："},
        {"IDK_VLD_SVR_DISPLAY_COLON_KEY", Integer.valueOf('D')},
        {"IDS_VLD_SVR_CASES_SCANNED", "已掃描觀察值：n"},
        {"IDS_VLD_SVR_DEFINE_RULES_3DOT", "定義規則(F)..."},
        {"IDK_VLD_SVR_DEFINE_RULES_3DOT_KEY", Integer.valueOf('F')},
        {"IDS_VLD_SVR_VAR_DISTRIBUTIONS", "變數分佈"},
        {"IDS_VLD_SVR_LIMIT_NUMBER", "限制掃描的觀察值數目(L)"},
        {"IDK_VLD_SVR_LIMIT_NUMBER_KEY", Integer.valueOf('L')},
        {"IDS_VLD_SVR_CASES_COLON", "觀察值(C)："},
        {"IDK_VLD_SVR_CASES_COLON_KEY", Integer.valueOf('C')},
        {"IDS_VLD_SVR_RESCAN", "重新掃描(S)"},
        {"IDK_VLD_SVR_RESCAN_KEY", Integer.valueOf('S')},
        {"IDS_VLD_SVR_LIMIT_SCANNED", "限制掃描的觀察值數目不會影響驗證觀察值的數量。"},
        {"IDS_VLD_SVR_DELETE_EXISTING_LINKS", "刪除變數與規則之間的現有鏈結"},
        {"IDS_VLD_SVR_REDEFINE_LINKS_COMMENT", "（重新）定義變數與規則之間的鏈結"},
        {"IDS_VLD_SVR_DELETE_SINGLE_VAR_RULES_COMMENT", "刪除現有的單一變數驗證規則"},
        {"IDS_VLD_SVR_REDIFINE_SINGLE_RULES_COMMENT", "（重新）定義單一變數驗證規則"},
        {"ERR_VLD_SVR_ENTER_POSITIVE", "輸入正數觀察值"},
        {"IDS_VLD_SVR_DISPLAY_COMBO_VALUES", new String[]
            {
                "所有變數",
                "數值變數",
                "字串變數",
                "日期變數"
            }
        },
        {"IDS_VLD_SVR_NO_RULES_SHOWN", "未顯示規則，因為所選取變數具有不同的資料類型"},
        {"ERR_VLD_SVR_ENTER_VALID_CASES_RANGE", "輸入的觀察值數目大於允許的最大值。將改用最大值 (9223372036854775807)。"},
        {"IDS_VLD_UNLABELED_VALUE_DESC", "由於長字串變數沒有數值標籤，因此對此類變數應一律勾選此選項。"},
        ////////////////////////// Cross Variable Rules //////////////////////////////////////
        {"IDS_VLD_CVR_CAPTION", "交叉變數規則"},
        {"IDS_VLD_CVR_RULES_COLON", "規則(U)："},
        {"IDK_VLD_CVR_RULES_COLON_KEY", Integer.valueOf('U')},
        {"IDS_VLD_CVR_HEADER_APPLY", "套用"},
        {"IDS_VLD_CVR_HEADER_NAME", "名稱"},
        {"IDS_VLD_CVR_HEADER_EXPRESSION", "表示式"},
        {"IDS_VLD_CVR_PRESS_DEFINE", "按一下「定義規則」按鈕以定義交叉變數規則。"},
        {"IDS_VLD_CVR_DEFINE_RULES_3DOT", "定義規則(D)..."},
        {"IDK_VLD_CVR_DEFINE_RULES_3DOT_KEY", Integer.valueOf('D')},
        {"IDS_VLD_CVR_EXISTING_CROSS_RULES_COMMENT", "刪除現有跨變數驗證規則"},
        {"IDS_VLD_CVR_REDEFINE_CROSS_RULES_COMMENT", "（重新）定義交叉變數驗證規則"},
        ////////////////////////// Output //////////////////////////////////////
        {"IDS_VLD_OUT_CAPTION", "輸出"},
        {"IDS_VLD_OUT_REPORT_CAPTION", "逐觀察值報告"},
        {"IDS_VLD_OUT_LISTALL_CHECK", "依觀察值列出驗證規則違規(L)"},
        {"IDK_VLD_OUT_LISTALL_CHECK_KEY", Integer.valueOf('L')},
        {"IDS_VLD_OUT_MIN_VIOL_COLON", "要包含的觀察值違規數目下限(M)："},
        {"IDK_VLD_OUT_MIN_VIOL_COLON_KEY", Integer.valueOf('M')},
        {"IDS_VLD_OUT_MAXCASES_COLON", "報告中觀察值數目上限(X)："},
        {"IDK_VLD_OUT_MAXCASES_COLON_KEY", Integer.valueOf('X')},
        {"IDS_VLD_OUT_SINGLE_VALIDATION_CAPTION", "單一變數驗證規則"},
        {"IDS_VLD_OUT_SUM_VIOL_VAR_CHECK", "依分析變數彙總違規(A)"},
        {"IDK_VLD_OUT_SUM_VIOL_VAR_CHECK_KEY", Integer.valueOf('A')},
        {"IDS_VLD_OUT_SUM_VIOL_RULE_CHECK", "依規則彙總違規(R)"},
        {"IDK_VLD_OUT_SUM_VIOL_RULE_CHECK_KEY", Integer.valueOf('R')},
        {"IDS_VLD_OUT_DISPLAY_CHECK", "顯示分析變數的敘述統計(D)"},
        {"IDK_VLD_OUT_DISPLAY_CHECK_KEY", Integer.valueOf('D')},
        {"IDS_VLD_OUT_MOVE_CHECK", "將違反驗證規則的觀察值移到作用中資料集頂端(V)"},
        {"IDK_VLD_OUT_MOVE_CHECK_KEY", Integer.valueOf('V')},
        {"IDS_VLD_MARK_RULE_OUT_COMMENT", "在 SPSS Statistics 資料字典中如此標示規則結果變數"},
        {"IDS_VLD_LABEL_INVALID", "無效"},
        {"IDS_VLD_LABEL_VALID", "有效"},
        {"IDS_VLD_VALDATA_SYN_COMMENT", "驗證資料"},
        {"IDS_VLD_SUMCAT_COMMENT", "種類分析變數摘要"},
        {"IDS_VLD_SUMSCALE_COMMENT", "比例分析變數摘要"},
        {"ERR_VLD_OUT_ENTER_POSITIVE_INT", "輸入正整數。"},
        {"ERR_VLD_OUT_ENTER_WITHIN_1000_VALUE", "輸入不超過 1000 的正整數。"},
        ////////////////////////// Save //////////////////////////////////////
        {"IDS_VLD_SAVE_CAPTION", "儲存"},
        {"IDS_VLD_SAVE_VARS_COLON", "摘要變數(S)："},
        {"IDK_VLD_SAVE_VARS_COLON_KEY", Integer.valueOf('S')},
        {"IDS_VLD_SAVE_HEADER_DESC", "說明"},
        {"IDS_VLD_SAVE_HEADER_SAVE", "儲存"},
        {"IDS_VLD_SAVE_HEADER_NAME", "名稱"},
        {"IDS_VLD_SAVE_REPLACE", "取代現有摘要變數(E)"},
        {"IDK_VLD_SAVE_REPLACE_KEY", Integer.valueOf('E')},
        {"IDS_VLD_SAVE_INDICATOR", "儲存記錄所有驗證規則違規的指標變數(I)"},
        {"IDK_VLD_SAVE_INDICATOR_KEY", Integer.valueOf('I')},
        {"IDS_VLD_SAVE_VARS_TELL", "變數會告訴您特定資料值或值組合是否違反驗證規則。"},
        {"IDS_VLD_SAVE_FACILITATE", "變數可能有助於清理或調查您的資料。但是，視套用的規則數目而定，此選項可能會將許多變數新增至作用中的資料集。"},
        {"IDS_VLD_SAVE_NUMBER_VARS", "將儲存的變數總數："},
        {"IDS_VLD_SAVE_EMPTYCASE_DESC", "空白觀察值指標"},
        {"IDS_VLD_SAVE_EMPTYCASE_NAME", "EmptyCase"},
        {"IDS_VLD_SAVE_DUP_ID_DESC", "重複的 ID 群組"},
        {"IDS_VLD_SAVE_DUP_ID_NAME", "DuplicateIDGroup"},
        {"IDS_VLD_SAVE_INCOMPL_ID_DESC", "不完整的 ID 指標"},
        {"IDS_VLD_SAVE_INCOMPL_ID_NAME", "IncompleteID"},
        {"IDS_VLD_SAVE_VIOLATIONS_DESC", "驗證規則違規（總數）"},
        {"IDS_VLD_SAVE_VIOLATIONS_NAME", "ValidationRuleViolations"},
        {"ERR_VLD_SAVE_REPLACE_VARS", "要取代現有摘要變數嗎？"},
        ////////////////////////// Validation Rules Definition /////////////////////////
        {"IDS_VLD_SVAR_RULE_TITLE", "驗證資料：定義驗證規則"},
        {"IDS_VLD_SVAR_SINGLE_RUES_TAB_CAPTION", "單變數規則"},
        {"IDS_VLD_CVAR_RULE_TITLE", "驗證資料：定義驗證規則"},
        {"IDS_VLD_CVAR_SINGLE_RUES_TAB_CAPTION", "交叉變數規則"},
        {"IDS_LOAD_PREDEF_VALID_RULES_TITLE", "載入預先定義的驗證規則(L)"},
        {"IDK_LOAD_PREDEF_VALID_RULES_TITLE_KEY", Integer.valueOf('L')},
        {"IDS_PREDEF_RULES_EXIST_MESG_TEXT", "驗證規則會從 SPSS Statistics 安裝目錄載入。\n\n檔案：%s\n\n您可以使用「驗證資料」對話框，將規則套用至資料，或使用它們作為定義您自己規則的起點。\n\n將會取代作用中資料集內的任何現有單一變數驗證規則。"},
        {"ERR_PREDEF_RULES_DO_NOT_EXIST_MESG", "無法載入預先定義的規則，因為 SPSS Statistics 安裝目錄中不存在包含預先定義規則的檔案。\n\n檔案：%s"},
        {"IDS_DEFINE_RULES_TITLE", "定義驗證規則"},
        {"IDS_DEFINE_RULES_COPY_OF_PART1", "複製"},
        {"IDS_DEFINE_RULES_COPY_OF_PART2", " /"},
        {"IDS_RULES_TABLE_TITLE", "規則(R)："},
        {"IDK_RULES_TABLE_TITLE_KEY", Integer.valueOf('R')},
        {"IDS_RULE_DEFINITION", "規則定義"},
        {"IDS_RULE_NAME", "名稱(M)："},
        {"IDK_RULE_NAME_KEY", Integer.valueOf('M')},
        {"IDS_RULE_TYPE", "類型(T)："},
        {"IDK_RULE_TYPE_KEY", Integer.valueOf('T')},
        {"IDS_RULE_DATE_FORMAT", "格式(F)："},
        {"IDK_RULE_DATE_FORMAT_KEY", Integer.valueOf('F')},
        {"IDS_RULE_VALID_VALUES", "有效值(V)："},
        {"IDK_RULE_VALID_VALUES_KEY", Integer.valueOf('V')},
        {"IDS_RULE_MINIMUM", "最小值(I)："},
        {"IDK_RULE_MINIMUM_KEY", Integer.valueOf('I')},
        {"IDS_RULE_MAXIMUM", "最大值(X)："},
        {"IDK_RULE_MAXIMUM_KEY", Integer.valueOf('X')},
        {"IDS_RULE_VALID_VALUES_MESSAGE_TEXT", "指定最小值、最大值，或兩者。如果兩者均未指定，則會將所有值視為範圍內。"},
        {"IDS_ALLOW_UNLABELED_VALUES", "允許範圍內有未標示的值(A)"},
        {"IDK_ALLOW_UNLABELED_VALUES_KEY", Integer.valueOf('A')},
        {"IDS_ALLOW_NONINTEGER_VALUES", "允許範圍內有非整數值(G)"},
        {"IDK_ALLOW_NONINTEGER_VALUES_KEY", Integer.valueOf('G')},
        {"IDS_VALID_VALUES_VALUES", "值(L)："},
        {"IDK_VALID_VALUES_VALUES_KEY", Integer.valueOf('L')},
        {"IDS_IGNORE_CASE_CHECKING_VALUES", "檢查值時忽略觀察值(I)"},
        {"IDK_IGNORE_CASE_CHECKING_VALUES_KEY", Integer.valueOf('I')},
        {"IDS_ALLOW_USER_MISSING_VALUES", "容許使用者遺漏值(W)"},
        {"IDK_ALLOW_USER_MISSING_VALUES_KEY", Integer.valueOf('W')},
        {"IDS_ALLOW_SYSTEM_MISSING_VALUES", "容許系統遺漏值(Y)"},
        {"IDK_ALLOW_SYSTEM_MISSING_VALUES_KEY", Integer.valueOf('Y')},
        {"IDS_ALLOW_BLANK_VALUES", "容許空白值(B)"},
        {"IDK_ALLOW_BLANK_VALUES_KEY", Integer.valueOf('B')},
        {"IDS_SINGLE_NEW_RULE", "新增(N)"},
        {"IDK_SINGLE_NEW_RULE_KEY", Integer.valueOf('N')},
        {"IDS_SINGLE_DUPLICATE_RULE", "複製(U)"},
        {"IDK_SINGLE_DUPLICATE_RULE_KEY", Integer.valueOf('U')},
        {"IDS_SINGLE_DELETE_RULE", "刪除(D)"},
        {"IDK_SINGLE_DELETE_RULE_KEY", Integer.valueOf('D')},
        {"IDS_SINGLE_VARIABLE_RULES_TAB_TITLE", "單變數規則"},
        {"IDS_SINGLE_VARIABLE_RULE_DEFAULT_NAME", "SingleVarRule "},
        {"IDS_SINGLE_VARIABLE_RULE_NUMERIC_TYPE", "數值"},
        {"IDS_SINGLE_VARIABLE_RULE_STRING_TYPE", "字串"},
        {"IDS_SINGLE_VARIABLE_RULE_DATE_TYPE", "日期"},
        {"IDS_VALID_VALUE_WITHIN_RANGE", "在範圍內"},
        {"IDS_VALID_VALUE_WITHIN_LIST", "清單中"},
        {"IDS_SINGLE_VARIABLE_RULE_DATE_TYPE", "日期"},
        {"IDS_RULE_NAME_COLOUMN", "名稱"},
        {"IDS_RULE_TYPE_COLOUMN", "類型"},
        {"ERR_RULE_NAME_ERROR", "輸入規則的唯一名稱。"},
        {"ERR_RULE_VALUE_ERROR", "值必須與規則的類型和格式一致。"},
        {"ERR_GRID_EMPTY_ERROR", "格線中必須定義至少一個值。"},
        {"ERR_MIN_MAX_ERROR", "最小值不能超過最大值。"},
        {"ERR_CLEAR_GRID_MESSAGE", "要清除格線資料格嗎？"},
        {"ERR_RULE_IS_LINKED", "規則鏈結至一個以上變數。涉及規則的所有鏈結都會被清除。"},
        {"IDS_DEFRULES_CVR_EXISTING_CROSS_RULES_COMMENT", "刪除現有跨變數驗證規則"},
        {"IDS_DEFRULES_CVR_REDEFINE_CROSS_RULES_COMMENT", "（重新）定義交叉變數驗證規則"},
        {"IDS_DEFRULES_SVR_DELETE_SINGLE_VAR_RULES_COMMENT", "刪除現有的單一變數驗證規則"},
        {"IDS_DEFRULES_SVR_REDIFINE_SINGLE_RULES_COMMENT", "（重新）定義單一變數驗證規則"},
        {"IDS_DEFRULES_SVR_DELETE_EXISTING_LINKS", "刪除變數與規則之間的現有鏈結"},
        {"IDS_DEFRULES_SVR_REDEFINE_LINKS_COMMENT", "（重新）定義變數與規則之間的鏈結"},
        ////////////////////////// Cross Variable Rules Definition /////////////////////////
        {"IDS_CROSS_NEW_RULE", "新建(N)"},
        {"IDK_CROSS_NEW_RULE_KEY", Integer.valueOf('N')},
        {"IDS_CROSS_DUPLICATE_RULE", "複製(P)"},
        {"IDK_CROSS_DUPLICATE_RULE_KEY", Integer.valueOf('P')},
        {"IDS_CROSS_DELETE_RULE", "刪除(D)"},
        {"IDK_CROSS_DELETE_RULE_KEY", Integer.valueOf('D')},
        {"IDS_CROSS_VARIABLE_RULES_TAB_TITLE", "交叉變數規則"},
        {"IDS_LOGICAL_EXPRESSION", "邏輯表示式(L)（對於無效的觀察值，應該等於 1）："},
        {"IDK_LOGICAL_EXPRESSION_KEY", Integer.valueOf('L')},
        {"IDS_SOURCE_VARIABLES", "變數(V)："},
        {"IDK_SOURCE_VARIABLES_KEY", Integer.valueOf('V')},
        {"IDS_INSERT_BUTTON_VARIABLES", "插入(S)"},
        {"IDK_INSERT_BUTTON_VARIABLES_KEY", Integer.valueOf('S')},
        {"IDS_INSERT_BUTTON_FUNCTIONS", "插入(T)"},
        {"IDK_INSERT_BUTTON_FUNCTIONS_KEY", Integer.valueOf('T')},
        {"IDS_FUNCTIONS_AND_SPECIAL_VARIABLES", "函數與特殊變數"},
        {"IDS_FUNCTIONS_TITLE", "函數(F)："},
        {"IDK_FUNCTIONS_TITLE_KEY", Integer.valueOf('F')},
        {"IDS_DISPLAY_GROUP", "顯示(Y)："},
        {"IDK_DISPLAY_GROUP_KEY", Integer.valueOf('Y')},
        {"IDS_DESCRIPTION_TITLE", "說明(C)："},
        {"IDK_DESCRIPTION_TITLE_KEY", Integer.valueOf('C')},
        {"IDS_CROSS_VARIABLE_RULE_DEFAULT_NAME", "CrossVarRule "},
        //
        // Identify Unusual Cases
        //
        {"IDS_IDENTIFY_UNUSUAL_CASES_SYNTAX_TITLE", "識別異常觀察值"},
        {"IDS_IDENTIFY_UNUSUAL_CASES", "識別異常觀察值"},
        {"IDS_IDENTIFY_UNUSUAL_VARIABLES_CAPTION", "變數"},
        {"IDS_IDENTIFY_UNUSUAL_OUTPUT_CAPTION", "輸出"},
        {"IDS_IDENTIFY_UNUSUAL_SAVE_CAPTION", "儲存"},
        {"IDS_IDENTIFY_UNUSUAL_MIS_VAL_CAPTION", "遺漏值"},
        {"IDS_IDENTIFY_UNUSUAL_OPTIONS_CAPTION", "選項"},
        {"IDS_ANALYSIS_VARIABLES", "分析變數(A)："},
        {"IDK_ANALYSIS_VARIABLES_KEY", Integer.valueOf('A')},
        {"IDS_VARIABLES", "變數(V)："},
        {"IDK_VARIABLES_KEY", Integer.valueOf('V')},
        {"IDS_CASE_IDENTIFIER_VARIABLES", "觀察值 ID 變數(C)："},
        {"IDK_CASE_IDENTIFIER_VARIABLES_KEY", Integer.valueOf('C')},
        {"IDS_MEASUREMENT_LABELS", "若要變更變數的測量層次，請在「變數」清單中用滑鼠右鍵按一下此層次。"},
        {"IDS_LIST_UNUSUAL_CHECK", "列出異常觀察值，以及被視為異常的原因(L)"},
        {"IDK_LIST_UNUSUAL_CHECK_KEY", Integer.valueOf('L')},
        {"IDS_SUMMARIES", "摘要"},
        {"IDS_PEER_GROUP_NORMS_CHECK", "對等群組規範(E)"},
        {"IDK_PEER_GROUP_NORMS_CHECK_KEY", Integer.valueOf('E')},
        {"IDS_ANOMALY_INDICES_CHECK", "異常指標(A)"},
        {"IDK_ANOMALY_INDICES_CHECK_KEY", Integer.valueOf('A')},
        {"IDS_REASON_OCCURENCE_CHECK", "依分析變數的原因次數(S)"},
        {"IDK_REASON_OCCURENCE_CHECK_KEY", Integer.valueOf('S')},
        {"IDS_CASE_PROCESSED_CHECK", "觀察值已處理(C)"},
        {"IDK_CASE_PROCESSED_CHECK_KEY", Integer.valueOf('C')},
        {"IDS_PEER_GROUP_NORMS_LABEL", "對等群組是分析變數具有相似值的觀察值群組。此選項會依對等群組顯示分析變數的分佈。"},
        {"IDS_ANOMALY_INDICES_LABEL", "異常指標測量某觀察值與其對等群組相比的異常程度。此選項會顯示異常觀察值中的異常指標分佈。"},
        {"IDS_REASON_OCCURENCE_LABEL", "報告每一個分析變數對視為異常的觀察值之回應頻率。"},
        {"IDS_CASE_PROCESSED_LABEL", "彙總分析所包含和排除的觀察值分佈。"},
        {"ERR_OUTPUT_ERROR", "未要求輸出，請在「輸出」或「儲存」標籤中選取一個以上項目"},
        {"IDS_SAVE_VARIABLES", "儲存變數"},
        {"IDS_ANOMALY_INDEX_CHECK", "異常指標(A)"},
        {"IDK_ANOMALY_INDEX_CHECK_KEY", Integer.valueOf('A')},
        {"IDS_PEER_GROUPS_CHECK", "對等群組(E)"},
        {"IDK_PEER_GROUPS_CHECK_KEY", Integer.valueOf('E')},
        {"IDS_REASONS_CHECK", "原因(S)"},
        {"IDK_REASONS_CHECK_KEY", Integer.valueOf('S')},
        {"IDS_REPLACE_CHECK", "取代具有相同名稱或根名稱的現有變數(C)"},
        {"IDK_REPLACE_CHECK_KEY", Integer.valueOf('C')},
        {"IDS_ANOMALY_INDEX_LABEL", "以其對等群組方面測量每個觀察值的異常性。"},
        {"IDS_PEER_GROUPS_LABEL", "每個對等群組會儲存三個變數：ID、觀察值計數，以及觀察值在分析中的百分比大小。"},
        {"IDS_REASONS_LABEL", "每個原因會儲存四個變數：原依變數名稱、原依變數值、對等群組規範和原依變數的槓桿值。"},
        {"IDS_EXPORT_MODEL_FILE", "匯出模型檔"},
        {"IDS_FILE_LABEL", "檔案(F)："},
        {"IDK_FILE_LABEL_KEY", Integer.valueOf('F')},
        {"IDS_BROWSE_BUTTON", "瀏覽(B)..."},
        {"IDK_BROWSE_BUTTON_KEY", Integer.valueOf('B')},
        {"IDS_ANOMALY_NAME_LABEL", "名稱(N)："},
        {"IDK_ANOMALY_NAME_LABEL_KEY", Integer.valueOf('N')},
        {"IDS_PEER_ROOT_NAME_LABEL", "根名稱(O)："},
        {"IDK_PEER_ROOT_NAME_LABEL_KEY", Integer.valueOf('O')},
        {"IDS_REASONS_ROOT_NAME_LABEL", "根名稱(T)："},
        {"IDK_REASONS_ROOT_NAME_LABEL_KEY", Integer.valueOf('T')},
        {"ERR_UNUSUAL_INVALID_SPSSNAME", "輸入有效的變數名稱。"},
        {"IDS_FILE_CHOOSER_TITLE", "指定模型檔"},
        {"IDS_FILE_CHOOSER_FILE_DESC", "可延伸標記語言 (*.xml)"},
        {"IDS_FILE_CHOOSER_FILE_EXT", "xml"},
        {"IDS_UNUSUAL_REPLACE_DUP_VAR_LABEL", "將取代下列變數："},
        {"IDS_EXCLUDE_MISSING_VAL", "從分析中排除遺漏值(E)"},
        {"IDK_EXCLUDE_MISSING_VAL_KEY", Integer.valueOf('E')},
        {"IDS_EXCLUDE_MISSING_VAL_LABEL", "已排除使用者和系統遺漏值。"},
        {"IDS_INCLUDE_MISSING_VAL", "將遺漏值併入分析中(I)"},
        {"IDK_INCLUDE_MISSING_VAL_KEY", Integer.valueOf('I')},
        {"IDS_INCLUDE_MISSING_VAL_LABEL", "對於尺度變數，會以變數的總平均值取代使用者和系統遺漏值。對於種類變數，會將使用者和系統遺漏值結合，且併入分析中成為一個種類。"},
        {"IDS_USE_PROPORTION_CHECK", "使用每個觀察值的遺漏值比例作為分析變數(U)"},
        {"IDK_USE_PROPORTION_CHECK_KEY", Integer.valueOf('U')},
        {"IDS_UNUSUAL_OPTIONS_CRITERIA_CAPTION", "識別異常觀察值的準則"},
        {"IDS_UNUSUAL_OPTIONS_PERCENT_CASES_RADIO", "具有最高異常指標的觀察值百分比(E)"},
        {"IDK_UNUSUAL_OPTIONS_PERCENT_CASES_RADIO_KEY", Integer.valueOf('E')},
        {"IDS_UNUSUAL_OPTIONS_PERCENT_COLON", "百分比(G)："},
        {"IDK_UNUSUAL_OPTIONS_PERCENT_COLON_KEY", Integer.valueOf('G')},
        {"IDS_UNUSUAL_OPTIONS_FIXED_RADIO", "具有最高異常指標值的固定觀察值數目(F)"},
        {"IDK_UNUSUAL_OPTIONS_FIXED_RADIO_KEY", Integer.valueOf('F')},
        {"IDS_UNUSUAL_OPTIONS_NUMBER", "數目(B)："},
        {"IDK_UNUSUAL_OPTIONS_NUMBER_KEY", Integer.valueOf('B')},
        {"IDS_UNUSUAL_OPTIONS_IDENTIFY_CHECK", "僅識別異常指標值符合或超過最小值的觀察值(I)"},
        {"IDK_UNUSUAL_OPTIONS_IDENTIFY_CHECK_KEY", Integer.valueOf('I')},
        {"IDS_UNUSUAL_OPTIONS_CUTOFF_COLON", "截斷值(T)："},
        {"IDK_UNUSUAL_OPTIONS_CUTOFF_COLON_KEY", Integer.valueOf('T')},
        {"IDS_UNUSUAL_OPTIONS_MAX_REASONS_COLON", "原因子目上限(X)："},
        {"IDK_UNUSUAL_OPTIONS_MAX_REASONS_COLON_KEY", Integer.valueOf('X')},
        {"IDS_UNUSUAL_OPTIONS_SPECIFY_TEXT", "指定輸出中報告的以及在儲存原應變數時新增至作用中資料集的原因子目。如果超出分析變數的數目，會向下調整此值。"},
        {"IDS_UNUSUAL_OPTIONS_NUMBER_CAPTION", "對等群組數目"},
        {"IDS_UNUSUAL_OPTIONS_MIN_COLON", "最小值(N)："},
        {"IDK_UNUSUAL_OPTIONS_MIN_COLON_KEY", Integer.valueOf('N')},
        {"IDS_UNUSUAL_OPTIONS_MAX_COLON", "最大值(M)："},
        {"IDK_UNUSUAL_OPTIONS_MAX_COLON_KEY", Integer.valueOf('M')},
        {"ERR_UNUSUAL_OPTIONS_PERCENTAGE_ERROR", "輸入不超過 100 的正數值。"},
        {"ERR_UNUSUAL_OPTIONS_INTEGER_ERROR", "輸入正整數。"},
        {"ERR_UNUSUAL_OPTIONS_MINMAX_ERROR", "最小值不能超過最大值。"},
        {"ERR_UNUSUAL_OPTIONS_MAX_REASON_ERROR", "輸入不超過 100 的值。"},
        {"ERR_UNUSUAL_OPTIONS_CUTOFF_ERROR", "輸入正數值。"},
        {"ERR_UNUSUAL_OPTIONS_REASON_ERROR", "輸入值。"}
    };
}
