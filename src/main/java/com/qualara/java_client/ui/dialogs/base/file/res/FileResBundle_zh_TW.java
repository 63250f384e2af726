/*
 * Holds the zh_TW locale's lookup table of user-interface resources and hands it to the
 * ResourceBundle machinery through getContents. The table in contents pairs string keys with
 * values of three kinds. Most are display strings such as labels, titles, messages, file-filter
 * descriptions and extensions, image file names and date-format patterns. Keys prefixed IDK_ hold
 * Integer mnemonic codes, and a few keys hold String arrays for table headers, combo items and
 * tooltips. ListResourceBundle calls getContents on first lookup and copies the pairs into its own
 * map, and callers then read values with getString, getObject or getStringArray. Two static
 * helpers report the image resource folder and the family base name that ResourceBundle.getBundle
 * needs to reach this class.
 */
package com.qualara.java_client.ui.dialogs.base.file.res;

import java.util.ListResourceBundle;

/**
 * The _zh_TW suffix binds this class to the zh_TW locale under ResourceBundle's naming convention.
 * ResourceBundle.getBundle with the base name from getDefaultResourceBundleName and Locale zh_TW
 * instantiates it reflectively through the implicit public no-argument constructor. A key missing
 * here is then looked up in the parent bundles for zh and for the bare base name, when those
 * exist. Message rows use two placeholder styles. Rows with %s or %d must be filled with
 * String.format. Rows with {0} or {1} must be filled with MessageFormat, where a doubled
 * apostrophe prints one, so ''{0}'' with argument abc shows 'abc'. Formatting a row with the other
 * tool leaves its placeholders as literal text.
 */
public class FileResBundle_zh_TW extends ListResourceBundle
{

    /**
     * Each row must be a two-element array of a String key and a non-null value. When
     * ListResourceBundle builds its lookup, a null key or value throws NullPointerException and a
     * non-String key throws ClassCastException. If a key is listed twice, the later row overwrites
     * the earlier one in that map. IDK_ rows box a char as its code point, so Integer.valueOf('D')
     * stores 68, and they must be read with getObject and cast, because getString would throw
     * ClassCastException. Array rows such as IDS_TABLE_HEADER_NAMES_ARRAY are read with
     * getStringArray. Java escapes resolve at compile time, so "\\" yields one backslash and "\n"
     * a line break inside a dialog message.
     */
    static private final Object[][] contents =
	{	
        // ************************ Common *******************************************
        { "IDS_RENAME_DATASET",            "\u91CD\u65B0\u547D\u540D\u8CC7\u6599\u96C6" },
        { "ERR_RENAME_DATASET_ERROR",      "\u5176\u4ED6\u8CC7\u6599\u96C6\u5DF2\u4F7F\u7528 %s \u540D\u7A31\u3002\u8ACB\u9078\u64C7\u5176\u4ED6\u540D\u7A31\u3002" },
        { "IDS_DATASET_NAME_COLON",        "\u8CC7\u6599\u96C6\u540D\u7A31(D)\uFF1A" },
        { "IDK_DATASET_NAME_COLON_KEY",    Integer.valueOf('D') },

        //************************** OpenDimensionsDataDlg **************************

        { "IDS_OPEN_DIMENSIONS_DATA_TITLE",                             "\u8CC7\u6599\u6536\u96C6\u8CC7\u6599\u532F\u5165" },
        { "IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_TITLE",             "\u9078\u53D6\u8B8A\u6578" },
        { "IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_TABLE_HEADING_COL0","\u532F\u5165" }, 
        { "IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_TABLE_HEADING_COL1","\u540D\u7A31" }, 
        { "IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_TABLE_HEADING_COL2","\u985E\u578B" },
        { "IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SELECT_ALL_BUTTON", "\u5168\u9078(S)" },
        { "IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SELECT_ALL_BUTTON_KEY", Integer.valueOf('S') },
        { "IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_DESELECT_ALL_BUTTON", "\u53D6\u6D88\u5168\u9078(D)" },
        { "IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_DESELECT_ALL_BUTTON_KEY", Integer.valueOf('D') },
        { "IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SYSTEM_VARS_CHECK", "\u986F\u793A\u7CFB\u7D71\u8B8A\u6578(Y)" },
        { "IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SYSTEM_VARS_CHECK_KEY", Integer.valueOf('Y') },
        { "IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_CASE_VARS_CHECK",   "\u986F\u793A\u4EE3\u78BC\u8B8A\u6578(C)" },
        { "IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_CASE_VARS_CHECK_KEY", Integer.valueOf('C') },
        { "IDS_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SOURCEFILE_VARS_CHECK", "\u986F\u793A\u4F86\u6E90\u6A94\u8B8A\u6578(F)" },
        { "IDK_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_SOURCEFILE_VARS_CHECK_KEY", Integer.valueOf('F') },
        { "ERR_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_NO_DATA_FOUND_MESSAGE", "\u8F09\u5165\u8B8A\u6578\u6642\u767C\u751F\u932F\u8AA4\u3002\n%s\n\n\u60A8\u8981\u91CD\u65B0\u5B9A\u7FA9\u9023\u7DDA\u5B57\u4E32\u55CE\uFF1F" },
        { "ERR_OPEN_DIMENSIONS_DATA_SELECT_VARS_TAB_NO_VARS_SELECTED_MESSAGE",  "\u5FC5\u9808\u81F3\u5C11\u9078\u53D6\u4E00\u500B\u8B8A\u6578\u3002" },
        { "ERR_OPEN_DIMENSIONS_DATA_SELECT_TOO_LONG_MESSAGE",  "\u76EE\u524D\u7684 Select \u9673\u8FF0\u5F0F\u8D85\u904E 32767 \u500B\u5B57\u5143\u7684\u9650\u5236\u3002\n\n\u82E5\u8981\u5C07\u5176\u8B8A\u66F4\u70BA 'Select *'\uFF0C\u8ACB\u6309\u300C\u78BA\u5B9A\u300D\u3002\u82E5\u8981\u624B\u52D5\u6E1B\u5C11 Select \u9673\u8FF0\u5F0F\u7684\u5B57\u5143\u6578\uFF0C\u8ACB\u6309\u300C\u53D6\u6D88\u300D\u56DE\u5230\u8B8A\u6578\u9078\u64C7\u5C0D\u8A71\u6846\u3002" },

        { "IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_TITLE", "\u89C0\u5BDF\u503C\u9078\u64C7" },
        { "IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_STATUS_GROUP", "\u8CC7\u6599\u6536\u96C6\u72C0\u614B" },
        { "IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_SELECT_LABEL", "\u9078\u53D6\uFF1A" },
        { "IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_RESPONDENT_RADIO", "\u50C5\u61C9\u7B54\u8005\u8CC7\u6599(F)" },
        { "IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_RESPONDENT_RADIO_KEY", Integer.valueOf('F') },
        { "IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_TEST_RADIO", "\u50C5\u6AA2\u5B9A\u8CC7\u6599(F)" },
        { "IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_TEST_RADIO_KEY", Integer.valueOf('F') },
        { "IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_BOTH_RADIO", "\u5169\u8005(F)" },
        { "IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_BOTH_RADIO_KEY", Integer.valueOf('F') },
        { "IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_STATUS_LABEL", "\u8A2A\u554F\u72C0\u614B\uff1A" },
        { "IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_COMPLETED_CHECK", "\u9806\u5229\u5B8C\u6210(F)" },
        { "IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_COMPLETED_CHECK_KEY", Integer.valueOf('F') },
        { "IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_ACTIVE_CHECK", "\u4F5C\u7528\u4E2D/\u9032\u884C\u4E2D(F)" },
        { "IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_ACTIVE_CHECK_KEY", Integer.valueOf('F') },
        { "IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_TIMEED_OUT_CHECK", "\u903E\u6642(F)" },
        { "IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_TIMEED_OUT_CHECK_KEY", Integer.valueOf('F') },
        { "IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_STOPPED_BY_SCRIPT_CHECK", "\u7531 Script \u505C\u6B62(F)" },
        { "IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_STOPPED_BY_SCRIPT_CHECK_KEY", Integer.valueOf('F') },
        { "IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_STOPPED_BY_RESPONDENT_CHECK", "\u7531\u61C9\u7B54\u8005\u505C\u6B62(F)" },
        { "IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_STOPPED_BY_RESPONDENT_CHECK_KEY", Integer.valueOf('F') },
        { "IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_INTERVIEW_SYSTEM_SHUTDOWN_CHECK", "\u8A2A\u554F\u7CFB\u7D71\u95DC\u9589(F)" },
        { "IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_INTERVIEW_SYSTEM_SHUTDOWN_CHECK_KEY", Integer.valueOf('F') },
        { "IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_SIGNAL_CHECK", "\u4FE1\u865F(F)" },
        { "IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_SIGNAL_CHECK_KEY", Integer.valueOf('F') },
        { "IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_FINISH_DATE_GROUP", "\u8CC7\u6599\u6536\u96C6\u5B8C\u6210\u65E5\u671F" },
        { "IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_START_DATE_CHECK", "\u958B\u59CB\u65E5\u671F(F)" },
        { "IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_START_DATE_CHECK_KEY", Integer.valueOf('F') },
        { "IDS_OPEN_DIMENSIONS_DATA_CASE_TAB_END_DATE_CHECK", "\u7D50\u675F\u65E5\u671F(F)" },
        { "IDK_OPEN_DIMENSIONS_DATA_CASE_TAB_END_DATE_CHECK_KEY", Integer.valueOf('F') },
        { "ERR_OPEN_DIMENSIONS_DATA_CASE_TAB_NO_STATUS_SELECTED_MESSAGE",  "\u5FC5\u9808\u81F3\u5C11\u52FE\u9078\u4E00\u500B\u8A2A\u554F\u72C0\u614B\u3002" },

        //************************** ExportToDimensionDlg **************************
        { "IDS_EXPORT_TO_DIMENSION_TITLE",         "\u532F\u51FA\u81F3\u8CC7\u6599\u6536\u96C6" },
        { "IDS_EXPORT_DIMENSION_DESCRIPTION",      "\u532F\u51FA\u81F3\u8CC7\u6599\u6536\u96C6\u6703\u5C07\u4F5C\u7528\u4E2D\u8CC7\u6599\u96C6\u5132\u5B58\u70BA SPSS Statistics \u8CC7\u6599\u6A94\u6848\uFF0C\u4E26\u5EFA\u7ACB\u8CC7\u6599\u6536\u96C6 meta \u8CC7\u6599\u6A94\u6848\u3002" },
        { "IDS_DATA_FILE_3DOT",                    "\u8CC7\u6599\u6A94\u6848(D)..." },
        { "IDK_DATA_FILE_3DOT_KEY",                Integer.valueOf('D') },
        { "IDS_METADATA_FILE_3DOT",                "Meta \u8CC7\u6599\u6A94\u6848..." },
        { "IDK_METADATA_FILE_3DOT_KEY",            Integer.valueOf('M') },
        { "IDS_EXPORT_TO_DIMENSION_INFORMATION",   "\u5982\u679C\u5DF2\u70BA\u67D0\u500B\u8B8A\u6578\u7684\u4EFB\u4F55\u975E\u907A\u6F0F\u503C\u5B9A\u7FA9\u4E86\u503C\u6A19\u7C64\uFF0C\u5FC5\u9808\u70BA\u8A72\u8B8A\u6578\u7684\u6240\u6709\u975E\u907A\u6F0F\u503C\u5B9A\u7FA9\u503C\u6A19\u7C64\u3002\u5426\u5247\uFF0C\u5728\u8CC7\u6599\u6536\u96C6\u8B80\u53D6\u8CC7\u6599\u6642\uFF0C\u5C07\u6703\u6368\u68C4\u6C92\u6709\u6A19\u7C64\u7684\u503C\u3002" },
        { "IDS_EXPORT_TO_DIMENSION_DATA_FILE_TYPE", "SPSS Statistics (*.sav)" },
        { "IDS_EXPORT_TO_DIMENSION_DATA_FILE_EXTENSION", ".sav" },
        { "IDS_EXPORT_TO_DIMENSION_FILE_TYPE",     "\u8CC7\u6599\u6536\u96C6 meta \u8CC7\u6599 (*.mdd)" },
        { "IDS_EXPORT_TO_DIMENSION_FILE_EXTENSION", ".mdd" },
        { "IDS_EXPORT_TO_DIMENSIONS_DATA_FILE_CHOOSER_TITLE", "\u5C07\u8CC7\u6599\u53E6\u5B58\u70BA" },
        { "IDS_EXPORT_TO_DIMENSIONS_METADATA_FILE_CHOOSER_TITLE", "\u53E6\u5B58\u65B0\u6A94" },

        //*********************** SaveDataAsVarDlg *********************************
        { "IDS_SAVE_DATA_AS_VARIABLES_TITLE",      "\u5C07\u8CC7\u6599\u53E6\u5B58\u70BA\uFF1A\u8B8A\u6578" },
        { "IDS_MARKED_VARIABLES_NOTE",             "\u53EA\u6703\u5C07\u9078\u53D6\u7684\u8B8A\u6578\u5132\u5B58\u5230\u6307\u5B9A\u7684\u8CC7\u6599\u6A94\u6848\u4E2D\u3002" },
        { "IDS_TABLE_HEADER_NAMES_ARRAY",          new String[]{ "\u4FDD\u7559", "\u540D\u7A31", "\u6A19\u7C64", "\u9806\u5E8F" } },
        { "IDS_KEEP_ALL",                          "\u5168\u90E8\u4FDD\u7559(K)" },
        { "IDK_KEEP_ALL_KEY",                      Integer.valueOf('K') },
        { "IDS_VISIBLE_ONLY",                      "\u50C5\u4FDD\u7559\u53EF\u898B\u5167\u5BB9(V)" },
        { "IDK_VISIBLE_ONLY_KEY",                  Integer.valueOf('V') },
        { "IDS_DROP_ALL",                          "\u5168\u90E8\u6368\u68C4(D)" },
        { "IDK_DROP_ALL_KEY",                      Integer.valueOf('D') },
        { "IDS_SELECTED_LABEL",                    "\u5DF2\u9078\u53D6\uFF1A{0} \u500B\u8B8A\u6578\uFF08\u5171 {1} \u500B\uFF09\u3002" },
        { "IDS_ALLVARIABLES_CHECK",                "ALLVARIABLES" },
        { "ERR_MAX_VARS_WARNING",                  "\u53EA\u6709\u9078\u53D6\u7684\u524D %d \u500B\u8B8A\u6578\u6703\u4EE5\u6B64\u683C\u5F0F\u5132\u5B58\u3002" },

        //*********************** DBOdbcLoginDlg *********************************
        { "IDS_ODBC_DRIVER_LOGIN",                "ODBC \u9A45\u52D5\u7A0B\u5F0F\u767B\u5165" },
        { "IDS_ODBC_DRIVER_LOGIN_DATASOURCE",     "\u8CC7\u6599\u4F86\u6E90\uFF1A" },
        { "IDS_ODBC_DRIVER_LOGIN_ID",             "\u767B\u5165 ID\uFF1A" },
        { "IDS_ODBC_DRIVER_LOGIN_PASSWORD",       "\u5BC6\u78BC\uFF1A" },
        { "IDS_ODBC_DRIVER_LOGIN_FILENAME",       "\u8CC7\u6599\u5EAB\uFF1A" },
        { "IDS_BROWSE_BUTTON",                    "\u700F\u89BD..." },
        { "IDS_ODBC_DRIVER_LOGIN_OPEN_DB",        "\u958B\u555F\u8CC7\u6599\u5EAB" },
        { "IDS_ODBC_LOGIN_FILE_FILTER_EXCEL",     "Excel (*.xls)" },
        { "IDS_ODBC_LOGIN_FILE_FILTER_EXCEL_EXT", "xls" },
        { "IDS_ODBC_LOGIN_FILE_FILTER_ACCESS",    "Access (*.mdb\u3001*.accdb)" },
        { "IDS_ODBC_LOGIN_FILE_FILTER_ACCESSL_EXT", "mdb\u3001accdb" },
        { "IDS_ODBC_LOGIN_FILE_FILTER_FOXPRO",    "Visual FoxPro (*.dbc)" },
        { "IDS_ODBC_LOGIN_FILE_FILTER_FOXPRL_EXT","dbc" },
        { "ERR_ODBC_LOGIN_DRIVER_CONFIG_ERROR",   "\u8CC7\u6599\u5EAB\u9023\u7DDA\u5931\u6557\u3002\n\u9A45\u52D5\u7A0B\u5F0F\u53EF\u80FD\u672A\u9069\u7576\u5730\u914D\u7F6E\u3002" },


        //*********************** DBOleDbConnectionInfoDlg *********************************
        { "IDS_OLEDB_INFO_TITLE",            "\u53E6\u5B58 OLE DB \u9023\u63A5\u8CC7\u8A0A\u70BA" },
        { "ERR_OLEDB_INVALID_CHAR",          "\u9023\u7DDA\u540D\u7A31\u4E0D\u80FD\u5305\u542B\u4E0B\u5217\u4EFB\u4F55\u5B57\u5143\uFF1A\n    \\ / : * ? \" < > |" },
        { "ERR_OLEDB_DUPLICATE",             "\u5177\u6709 '%s' \u540D\u7A31\u7684 OLE DB \u9023\u7DDA\u5DF2\u5B58\u5728\u3002\u8ACB\u9078\u64C7\u5176\u4ED6\u540D\u7A31\u3002" },

        //************************* DBWelcomePanel *************************

        { "IDS_DB_WEL_TITLE",                   "\u8CC7\u6599\u5EAB\u7CBE\u9748" },   
        { "IDS_DB_WEL_WELCOME",                 "\u6B61\u8FCE\u4F7F\u7528\u300C\u8CC7\u6599\u5EAB\u300D\u7CBE\u9748\uFF01" }, 
        { "IDS_DB_WEL_WELCOME_IMG",             "banner2.png" },
        { "IDS_DB_WEL_WELCOME_DB_IMG",        "database.png" },
        { "IDS_DB_WEL_WELCOME_1",               "\u6B64\u7CBE\u9748\u6703\u5354\u52A9\u60A8\u5F9E\u975E SPSS Statistics \u8CC7\u6599\u4F86\u6E90\u53D6\u5F97\u8CC7\u6599\u3002" },
        { "IDS_DB_WEL_WELCOME_2",               "\u60A8\u53EF\u4EE5\u5728\u9019\u88E1\u9078\u64C7\u8CC7\u6599\u4F86\u6E90\uFF0C\u6307\u5B9A\u8981\u64F7\u53D6\u7684\u89C0\u5BDF\u503C\uFF0C\u5728\u64F7\u53D6\u4E4B\u524D\u805A\u96C6\u8CC7\u6599\u4E26\u9032\u884C\u6392\u5E8F\uFF0C\u4EE5\u53CA\u6307\u5B9A\u8B8A\u6578\u540D\u7A31\u548C\u5167\u5BB9\u3002\u90E8\u5206\u529F\u80FD\u53EA\u5728\u9023\u63A5\u5230 SPSS Statistics \u4F3A\u670D\u5668\u6642\u53EF\u7528\u3002" },
        { "IDS_DB_WEL_WELCOME_3",               "\u60A8\u60F3\u5F9E\u54EA\u500B\u8CC7\u6599\u4F86\u6E90\u64F7\u53D6\u8CC7\u6599\uFF1F" },
        { "IDS_DB_WEL_WELCOME_DATA_SOURCE_LABEL", "ODBC \u8CC7\u6599\u4F86\u6E90" },
        { "IDK_DB_WEL_WELCOME_DATA_SOURCE_LABEL_KEY", Integer.valueOf('O') },
        { "IDS_DB_ADD_DATA_SOURCE_BUTTON",      "\u65B0\u589E ODBC \u8CC7\u6599\u4F86\u6E90(A)..." },
        { "IDK_DB_ADD_DATA_SOURCE_BUTTON_KEY",  Integer.valueOf('A') },
        { "IDS_DB_WEL_WELCOME_OLE_DATA_SOURCE_LABEL", "OLE DB \u8CC7\u6599\u4F86\u6E90" },
        { "IDK_DB_WEL_WELCOME_OLE_DATA_SOURCE_LABEL_KEY", Integer.valueOf('L') },
        { "IDS_DB_ADD_OLEDB_DATA_SOURCE_BUTTON",       "\u65B0\u589E OLE DB \u8CC7\u6599\u4F86\u6E90..." },
        { "IDK_DB_ADD_OLEDB_DATA_SOURCE_BUTTON_KEY",   Integer.valueOf('D') },
        { "IDS_DB_ODBC_EXE_PATH",                "\\system32\\odbcad32.exe" },
        { "IDS_DB_WELCOME_PROGRESS_LABEL",         "\u6B63\u5728\u8F09\u5165\u8CC7\u6599\u4F86\u6E90 '%s'\uFF0C\u8ACB\u7A0D\u5019..." },
        { "ERR_DB_WELCOME_NO_ODBC_PRESENT",                             "\u82E5\u8981\u4F7F\u7528\u300C\u532F\u51FA\u81F3\u8CC7\u6599\u5EAB\u300D\u7CBE\u9748\uFF0C\u5FC5\u9808\u81F3\u5C11\u5B9A\u7FA9\u4E00\u500B ODBC \u8CC7\u6599\u4F86\u6E90\u3002\u672A\u5B9A\u7FA9\u4EFB\u4F55\u8CC7\u6599\u4F86\u6E90\u3002\u300C\u532F\u51FA\u81F3\u8CC7\u6599\u5EAB\u300D\u7CBE\u9748\u5C07\u95DC\u9589\u3002" },
        { "ERR_DB_WELCOME_NO_ODBC_PRESENT_DW",                           "\u82E5\u8981\u4F7F\u7528\u300C\u8CC7\u6599\u5EAB\u300D\u7CBE\u9748\uFF0C\u5FC5\u9808\u81F3\u5C11\u5B9A\u7FA9\u4E00\u500B ODBC \u8CC7\u6599\u4F86\u6E90\u3002\u672A\u5B9A\u7FA9\u4EFB\u4F55\u8CC7\u6599\u4F86\u6E90\u3002\u300C\u8CC7\u6599\u5EAB\u300D\u7CBE\u9748\u5C07\u95DC\u9589\u3002" },
        { "ERR_DB_ODBC_ADMIN_LAUNCH",                                   "Windows \u7684\u300C\u4F7F\u7528\u8005\u5E33\u6236\u63A7\u5236\u300D\u529F\u80FD\u5DF2\u5C01\u9396\n\u5F9E SPSS Statistics \u555F\u52D5\u300CODBC \u7BA1\u7406\u8005\u300D\u3002\n\u8ACB\u5F9E\u300C\u63A7\u5236\u53F0\u300D>\u300C\u7CFB\u7D71\u7BA1\u7406\u5DE5\u5177\u300D>\u300C\u8CC7\u6599\u4F86\u6E90 (ODBC)\u300D\n\u555F\u52D5\u300CODBC \u7BA1\u7406\u8005\u300D\u3002" },
        { "IDS_DB_WELCOME_MAC_ODBC_PROMPT",                             "\u9078\u53D6\u300COBDC \u7BA1\u7406\u8005\u300D\u61C9\u7528\u7A0B\u5F0F" },
        { "IDS_DB_WEL_TABLE_TYPES_LABEL",       "\u9078\u53D6\u8868\u683C\u985E\u578B\u3002" },   
        { "IDS_DB_WEL_TABLE_CHECK_LABEL",       "\u8868\u683C(T)" },              
        { "IDK_DB_WEL_TABLE_CHECK_LABEL_KEY",   Integer.valueOf('T') },          
        { "IDS_DB_WEL_VIEWS_CHECK_LABEL",       "\u8996\u5716(V)" },      
        { "IDK_DB_WEL_VIEWS_CHECK_LABEL_KEY",   Integer.valueOf('V') },   
        { "IDS_DB_WEL_SYNONYMS_CHECK_LABEL",    "\u540C\u7FA9\u5B57(S)" },          
        { "IDK_DB_WEL_SYNONYMS_CHECK_LABEL_KEY",Integer.valueOf('S') },         
        { "IDS_DB_WEL_SYSTEM_TABLES_CHECK_LABEL", "\u7CFB\u7D71\u8868\u683C(Y)" },    
        { "IDK_DB_WEL_SYSTEM_TABLES_CHECK_LABEL_KEY",Integer.valueOf('Y') },  
        { "ERR_DB_FIELDS_UNKNOWN_TYPE",         "\u4E0B\u5217\u6B04\u4F4D\u7684\u8CC7\u6599\u985E\u578B\u7121\u6CD5\u8FA8\u8B58\uFF0C\u56E0\u6B64\u5C07\u4E0D\u6703\u64F7\u53D6\uFF1A\n%s" },

        //************** DBWizardConfirmNewFieldsPanel *******************************

        { "IDS_DB_CNF_HEADING1",                  "\u8A08\u7B97\u65B0\u6B04\u4F4D" },                                
        { "IDS_DB_CNF_HEADING2",                  "\u6307\u5B9A\u8A08\u7B97\u3001\u904B\u7B97\u5B50\u53CA\u51FD\u6578\u4F86\u8A08\u7B97\u65B0\u6B04\u4F4D\u3002" },       
        { "IDS_DB_CNF_HEADING3",                  "\u9644\u8A3B\uFF1A\u65B0\u6B04\u4F4D\u540D\u7A31\u61C9\u7B26\u5408 SPSS Statistics \u8B8A\u6578\u540D\u7A31\u898F\u5247\u3002" },    
        { "IDS_DB_CNF_FIELDS_LABEL",              "\u6B04\u4F4D(I)\uFF1A" },                                                                        
        { "IDK_DB_CNF_FIELDS_LABEL_KEY",          Integer.valueOf('I') },                              
        { "IDS_DB_CNF_OPERATORS_LABEL",           "\u904B\u7B97\u5B50(O)\uFF1A" },                                                                 
        { "IDK_DB_CNF_OPERATORS_LABEL_KEY",       Integer.valueOf('O') },                          
        { "IDS_DB_CNF_FUNCTIONS_LABEL",           "\u51FD\u6578(F)\uFF1A" },                                                                        
        { "IDK_DB_CNF_FUNCTIONS_LABEL_KEY",       Integer.valueOf('F') },                              
        { "IDS_DB_CNF_TABLE_LABEL",               "\u8F49\u63DB\u8868\u793A\u5F0F(R)\uFF1A" },                                                                 
        { "IDK_DB_CNF_TABLE_LABEL_KEY",           Integer.valueOf('R') },                             
        { "IDS_DB_CNF_TABLE_LABEL_FIELD",               "\u65B0\u6B04\u4F4D\u540D\u7A31" },                                                       
        { "IDS_DB_CNF_TABLE_LABEL_EXPRESSION",     "\u8868\u793A\u5F0F" },                                                                     

        { "ERR_INCOMPLETE_EXPRESSION",        "\u8F38\u5165\u4E86\u4E0D\u5B8C\u6574\u7684\u8868\u793A\u5F0F\u3002\u8ACB\u5148\u5B8C\u6210\u6216\u522A\u9664\u8868\u793A\u5F0F\uFF0C\u7136\u5F8C\u518D\u7E7C\u7E8C\u3002" },
        {"ERR_FIELDNAME_INVALID_CHARACTER", "\u6B04\u4F4D\u540D\u7A31 ''{0}'' \u5305\u542B\u7121\u6548\u5B57\u5143\u3002"},
        {"ERR_FIELDNAME_RESERVED_WORD", "\u6B04\u4F4D\u540D\u7A31 ''{0}'' \u662F\u4FDD\u7559\u5B57\u3002"},
        {"ERR_FIELDNAME_USED", "\u6B04\u4F4D\u540D\u7A31 ''{0}'' \u5DF2\u4F7F\u7528\u3002"},
        {"ERR_FIELDNAME_LONG", "\u6B04\u4F4D\u540D\u7A31\u5FC5\u9808\u70BA 1 \u81F3 64 \u500B\u4F4D\u5143\u7D44\u3002"},
        {"ERR_FIELDNAME_SCRATCH", "\u6B04\u4F4D\u540D\u7A31 ''{0}'' \u5FC5\u9808\u4EE5\u5B57\u6BCD\u958B\u982D\u3002"},
        {"ERR_FIELDNAME_SYSTEM", "\u6B04\u4F4D\u540D\u7A31 ''{0}'' \u5FC5\u9808\u4EE5\u5B57\u6BCD\u958B\u982D\u3002"},
        {"ERR_FIELDNAME_IVD_FIRST", "\u6B04\u4F4D\u540D\u7A31 ''{0}'' \u5FC5\u9808\u4EE5\u5B57\u6BCD\u958B\u982D\u3002"},
        {"ERR_FIELDNAME_IVD_LAST", "\u6B04\u4F4D\u540D\u7A31 ''{0}'' \u4E0D\u80FD\u4EE5\u53E5\u9EDE\u7D50\u5C3E\u3002"},
        
        //**************** DBWizardLimitRecordsPanel *********************************

        { "IDS_DB_LRC_HEADING1",                  "\u9650\u5236\u64F7\u53D6\u7684\u89C0\u5BDF\u503C" },                                
        { "IDS_DB_LRC_HEADING2",                  "\u900F\u904E\u6307\u5B9A\u9078\u53D6\u6E96\u5247\u4F86\u9650\u5236\u64F7\u53D6\u7684\u89C0\u5BDF\u503C\u3002" },
        { "IDS_DB_LRC_HEADING3",                  "\u63D0\u793A\uFF1A\u53EF\u4EE5\u4F7F\u7528\u62D6\u653E\u5230\u8CC7\u6599\u683C\u7684\u65B9\u5F0F\uFF0C\u5C07\u300C\u6B04\u4F4D\u300D\u548C\u300C\u51FD\u6578\u300D\u65B0\u589E\u81F3\u8868\u793A\u5F0F\u3002" },
        { "IDS_DB_LRC_HEADING4",                  "\u8ACB\u53C3\u95B1\u8AAA\u660E\uFF0C\u4EE5\u77AD\u89E3\u5982\u4F55\u8868\u793A\u65E5\u671F\u548C\u6642\u9593\u503C\u3002" },
        { "IDS_DB_LRC_FIELDS_LABEL",              "\u6B04\u4F4D(I)\uFF1A" },                                                                        
        { "IDK_DB_LRC_FIELDS_LABEL_KEY",          Integer.valueOf('I') },                              
        { "IDS_DB_LRC_FIELDS_NEW_FIELDS_NODE",	      "\u65B0\u6B04\u4F4D" },                                                                          
        { "IDS_DB_LRC_FUNCTIONS_LABEL",	          "\u51FD\u6578(F)" },                                                                              
        { "IDK_DB_LRC_FUNCTIONS_LABEL_KEY",           Integer.valueOf('F') },                              
        { "IDS_DB_LRC_CRITERIA_LABEL",                "\u6E96\u5247(C)\uFF1A" },                                                                 
        { "IDK_DB_LRC_CRITERIA_LABEL_KEY",        Integer.valueOf('C') },                              
        { "IDS_DB_LRC_TIP_RANDOM_SAMPLING_LABEL",  "\u63D0\u793A\uFF1A\u5982\u679C\u5728 SPSS Statistics \u4E2D\u64F7\u53D6\u4E26\u9078\u53D6\u89C0\u5BDF\u503C\uFF0C\u8CC7\u6599\u5EAB\u805A\u96C6\u5C07\u7121\u6CD5\u4F7F\u7528\u3002" },        
        { "IDS_DB_LRC_CONNECTOR",                 "\u9023\u63A5\u5668" },                                                                           
        { "IDS_DB_LRC_EXPRESSION1",               "\u8868\u793A\u5F0F 1" },                                                                         
        { "IDS_DB_LRC_EXPRESSION2",               "\u8868\u793A\u5F0F 2" },                                                                         
        { "IDS_DB_LRC_RELATION",                  "\u95DC\u4FC2" },                                                                                
        { "IDS_DB_LRC_USE_RANDOM_SAMPLING_CHECK", "\u96A8\u6A5F\u6A23\u672C\u89C0\u5BDF\u503C(R)" },  
        { "IDK_DB_LRC_USE_RANDOM_SAMPLING_CHECK_KEY", Integer.valueOf('R') },                                  
        { "IDS_DB_LRC_NATIVE_RANDOM_SAMPLING_RADIO",     "\u5728\u8CC7\u6599\u5EAB\u4E2D\u96A8\u6A5F\u9078\u53D6\uFF0C\u4E26\u64F7\u53D6\u5230 SPSS Statistics \u4E2D(D)" },           
        { "IDK_DB_LRC_NATIVE_RANDOM_SAMPLING_RADIO_KEY",   Integer.valueOf('D') },                                 
        { "IDS_DB_LRC_SPSS_RANDOM_SAMPLING_RADIO", "\u5728 SPSS Statistics \u4E2D\u64F7\u53D6\u4E26\u96A8\u6A5F\u9078\u53D6\u89C0\u5BDF\u503C(V)" },   
        { "IDK_DB_LRC_SPSS_RANDOM_SAMPLING_RADIO_KEY", Integer.valueOf('V') },                             
        { "IDS_DB_LRC_APPROXIMATLY_RADIO",        "\u6240\u6709\u89C0\u5BDF\u503C\u7684\u8FD1\u4F3C\u767E\u5206\u6BD4(A)" },                              
        { "IDK_DB_LRC_APPROXIMATLY_RADIO_KEY",    Integer.valueOf('A') },                              
        { "IDS_DB_LRC_EXACTLY_RADIO",             "\u78BA\u5207\u7684\u89C0\u5BDF\u503C\u6578\u76EE(X)" },                                 
        { "IDK_DB_LRC_EXACTLY_RADIO_KEY",         Integer.valueOf('X') },                              
        { "IDS_DB_LRC_NUMBER_CASES_LABEL",        "\u89C0\u5BDF\u503C\u6578\u76EE(M)\uFF1A" },                                                                
        { "IDK_DB_LRC_NUMBER_CASES_LABEL_KEY",    Integer.valueOf('M') },                              
        { "IDS_DB_LRC_CASES_FROM_FIRST_LABEL",    "\u5F9E\u7B2C\u4E00\u500B(O)\uFF1A" },                                                               
        { "IDK_DB_LRC_CASES_FROM_FIRST_LABEL_KEY", Integer.valueOf('O') },                              
        { "IDS_DB_LRC_CASES_LABEL",               "\u89C0\u5BDF\u503C" },                                                                           
        { "IDS_DB_LRC_PROMPT_VALUE_BUTTON",       "\u63D0\u793A\u8F38\u5165\u503C(P)..." },                                                                
        { "IDK_DB_LRC_PROMPT_VALUE_BUTTON_KEY",   Integer.valueOf('P') },                              
        { "IDS_DB_LRC_RELATION_EQUAL",            "=" },                                                                                            
        { "IDS_DB_LRC_RELATION_NOT_EQUAL",        "<>" },                                                                                           
        { "IDS_DB_LRC_RELATION_LESS_THAN",        "<" },                                                                                            
        { "IDS_DB_LRC_RELATION_LESSTHAN_EQUALTO", "<=" },                                                                                           
        { "IDS_DB_LRC_RELATION_GREATER_THAN",     ">" },                                                                                            
        { "IDS_DB_LRC_RELATION_GREATERTHAN_EQUALTO",">=" },                                                                                         
        { "IDS_DBWIZARD_LRC_PROMPT",              "PROMPT" },                                                                                       
        { "IDS_DBWIZARD_LRC_LIST",                "LIST" },                                                                                         
        { "IDS_DB_LRC_PERCENTAGE_SPINNER",        "\u767E\u5206\u6BD4(E)\uFF1A" },                                                                        
        { "IDK_DB_LRC_PERCENTAGE_SPINNER_KEY",    Integer.valueOf('E') },                              
        { "IDS_DB_LRC_CASES",                     "\u89C0\u5BDF\u503C" },                                                                            
        { "IDS_DB_LRC_SAMPLING_METHOD_PANEL",     "\u53D6\u6A23\u65B9\u6CD5" },                                                                                               
        { "IDS_DB_LRC_SAMPLE_SIZE_PANEL",         "\u6A23\u672C\u5927\u5C0F" },                                                                                
        { "IDS_DB_LRC_RANDOM_SAMPLING_LABEL",     "\u6B63\u5728\u67E5\u8A62\u7684\u8CC7\u6599\u5EAB\u652F\u63F4\u96A8\u6A5F\u53D6\u6A23\u3002" },
        { "ERR_DB_LRC_INCOMPLETE_EXPRESSION",     "\u8F38\u5165\u4E86\u4E0D\u5B8C\u6574\u7684\u8868\u793A\u5F0F\u3002\u8ACB\u5148\u5B8C\u6210\u6216\u522A\u9664\u8868\u793A\u5F0F\uFF0C\u7136\u5F8C\u518D\u7E7C\u7E8C\u3002" },
        { "ERR_DB_LRC_GREATER_THAN_ZERO",     "\u5C0D\u65BC\u53D6\u6A23\u7684\u89C0\u5BDF\u503C\u6578\u76EE\uFF0C\u5FC5\u9808\u8F38\u5165\u5927\u65BC\u96F6\u7684\u6574\u6578\u3002" },
        { "ERR_DB_LRC_LESS_THAN_BASE",            "\u53D6\u6A23\u7684\u89C0\u5BDF\u503C\u6578\u76EE\u5FC5\u9808\u5C0F\u65BC\u53D6\u6A23\u57FA\u790E\u3002" },
        { "ERR_DB_LRC_LOOKS_LIKE_STRING_CONSTANT","\u8868\u793A\u5F0F %d \u7684\u503C\u672A\u88AB\u8FA8\u8B58\u70BA\u6709\u6548\u7684\u6B04\u4F4D\u540D\u7A31\u6216\u51FD\u6578\u3002\u5982\u679C\u503C\u662F\u5B57\u4E32\u6587\u5B57\uFF0C\u800C\u4E0D\u662F\u6B04\u4F4D\u540D\u7A31\uFF0C\u8ACB\u7528\u55AE\u5F15\u865F\u62EC\u4F4F\u503C\u3002" },
        { "ERR_DB_LRC_INVALID_COMPARISON",        "\u7121\u6CD5\u6BD4\u8F03\u4E0D\u76F8\u5BB9\u7684\u8868\u793A\u5F0F\u3002" },

        // *********************** DiceAnimation ********************************
        { "IDS_DBWIZARD_DICE_IMAGE",          "Dice.png" },

        //*********************** DBPromptValueDlg *********************************
        { "IDS_DB_PRV_TITLE",                    "\u63D0\u793A\u8F38\u5165\u503C" },   
        { "IDS_DB_PRV_PROMPT_STRING_LABEL",    "\u63D0\u793A\u5B57\u4E32(P)\uFF1A" },           
        { "IDK_DB_PRV_PROMPT_STRING_LABEL_KEY", Integer.valueOf('P') },             
        { "IDS_DB_PRV_DEFAULT_VALUE_LABEL",    "\u9810\u8A2D\u503C(V)\uFF1A" },            
        { "IDK_DB_PRV_DEFAULT_VALUE_LABEL_KEY", Integer.valueOf('V') },             
        { "IDS_DB_PRV_DATA_TYPE_LABEL",          "\u8CC7\u6599\u985E\u578B(D)\uFF1A" },              	     
        { "IDK_DB_PRV_DATA_TYPE_LABEL_KEY",      Integer.valueOf('D') },      
        { "IDS_DB_PRV_ALLOW_SELECTION_CHECK",    "\u5141\u8A31\u4F7F\u7528\u8005\u5F9E\u6E05\u55AE\u4E2D\u9078\u53D6\u503C(A)" },         
        { "IDK_DB_PRV_ALLOW_SELECTION_CHECK_KEY",Integer.valueOf('A') },            
        { "IDS_DB_PRV_INFO_ENTERED_LABEL",       "\u8981\u8F38\u5165\u4E4B\u8CC7\u6599\u7684\u76F8\u95DC\u8CC7\u8A0A" },          
        { "IDS_DB_PRV_ENTER_VALUE",              "\u8F38\u5165\u503C\uFF1A" },              
        { "IDS_DB_PRV_DATA_TYPE_ARRAY",          new String[] { "\u65E5\u671F", "\u6578\u5B57", "\u5B57\u4E32" } },                        
        { "ERR_DB_PRV_ONE_CHARACTER_WARNING",    "\u5FC5\u9808\u5728\u6B64\u6B04\u4F4D\u4E2D\u81F3\u5C11\u8F38\u5165 1 \u500B\u5B57\u5143\u3002" },          
        { "ERR_DB_PRV_VALUE_NOTIN_LIST_WARNING", "\u70BA\u9810\u8A2D\u503C\u8F38\u5165\u7684\u503C ''{0}'' \u4E0D\u5728\u6E05\u55AE\u4E2D\u3002" },  
        { "ERR_DB_PRV_INVALID_DATE_WARNING",     "\u63D0\u4F9B\u7684\u65E5\u671F\u503C\u7121\u6548" },            
        { "ERR_DB_PRV_INVALID_NUMBER_WARNING",   "\u63D0\u4F9B\u7684\u6578\u503C\u7121\u6548" },         
        { "IDS_DBWIZARD_WARNING_TITLE",          "ODBC" },              

        { "IDS_DB_PRV_DATA_TYPE_NUMBER",         "\u6578\u5B57" },     

        //*********************** DBAggregateDataPanel *********************************
        { "IDS_DB_AD_AGGREGATE_DATA_HEADING1",  "\u805A\u96C6\u8CC7\u6599" }, 
        { "IDS_DB_AD_AGGREGATE_DATA_HEADING2",  "\u60A8\u53EF\u4EE5\u5728\u64F7\u53D6\u8CC7\u6599\u4E4B\u524D\u6309\u7167\u5206\u6BB5\u8B8A\u6578\u5B9A\u7FA9\u7684\u7FA4\u7D44\u4F86\u805A\u96C6\u8CC7\u6599\uFF0C\u4E5F\u53EF\u4EE5\u6309\u300C\u4E0B\u4E00\u6B65\u300D\u4F86\u64F7\u53D6\u539F\u59CB\u89C0\u5BDF\u503C\u3002\u53EF\u5728\u4E0B\u4E00\u500B\u756B\u9762\u4E2D\u91CD\u65B0\u547D\u540D\u8F38\u51FA\u8B8A\u6578\u3002" },
        { "IDS_DB_AD_BREAK_VARS_LABEL",         "\u5206\u6BB5\u8B8A\u6578(R)" },        
        { "IDK_DB_AD_BREAK_VARS_LABEL_KEY",     Integer.valueOf('R') },    
        { "IDS_DB_AD_AGGREGATED_VARS",          "\u805A\u96C6\u8B8A\u6578" },           
        { "IDS_DB_AD_SUMMARIES_VARS_LABEL",     "\u8B8A\u6578\u6458\u8981(S)" },         
        { "IDK_DB_AD_SUMMARIES_VARS_LABEL_KEY", Integer.valueOf('S') },     
        { "IDS_DB_AD_NAME",                     "\u540D\u7A31" },                  
        { "IDS_DB_AD_FUNCTION",                 "\u51FD\u6578" },              
        { "IDS_DB_AD_NUMBER_CASES_CHECK",       "\u89C0\u5BDF\u503C\u6578\u76EE(C)" },
        { "IDK_DB_AD_NUMBER_CASES_CHECK_KEY",   Integer.valueOf('C') },   
        { "IDS_DB_AD_AGGREGATION_NOTE",         "\u548C\u53CA\u5E73\u5747\u503C\u51FD\u6578\u4E0D\u9069\u5408\u5177\u6709\u5B57\u4E32\u53CA\u65E5\u671F\u8CC7\u6599\u985E\u578B\u7684\u65B0\u8A08\u7B97\u6B04\u4F4D\u3002" },
        { "IDS_DB_AD_AGGREGATION_AVAILABLE_LABEL", "\u805A\u96C6\u529F\u80FD\u53EA\u5728\u9023\u63A5\u5230 SPSS Statistics \u4F3A\u670D\u5668\u6642\u53EF\u7528\u3002" },
        { "IDS_DB_AD_FUNCTION_MAX",             "\u6700\u5927\u503C" },           
        { "IDS_DB_AD_FUNCTION_MIN",             "\u6700\u5C0F\u503C" },           
        { "IDS_DB_AD_FUNCTION_MEAN",            "\u5E73\u5747\u503C" },          
        { "IDS_DB_AD_FUNCTION_SUM",             "\u548C" },           
        { "IDS_DB_AD_FUNCTION_COUNT",           "\u975E\u7A7A\u503C\u8A08\u6578" },         
        { "IDS_DB_AD_FUNCTION_MAX_SUFFIX",      "max" },    
        { "IDS_DB_AD_FUNCTION_MIN_SUFFIX",      "min" },    
        { "IDS_DB_AD_FUNCTION_MEAN_SUFFIX",     "mean" },    
        { "IDS_DB_AD_FUNCTION_SUM_SUFFIX",      "sum" },    
        { "IDS_DB_AD_FUNCTION_COUNT_SUFFIX",    "count" },    
        { "IDS_DB_AD_N_BREAK",                  "N_BREAK" },         
        { "ERR_DB_AD_VARIABLE_SUMMARIZED",      "\u4E0D\u80FD\u5728\u8B8A\u6578\u6458\u8981\u4E2D\u4F7F\u7528\u8B8A\u6578\u9577\u5EA6\u5B57\u4E32\u548C\u67D0\u4E9B\u5176\u4ED6\u8B8A\u6578\u985E\u578B\u3002''{0}'' \u7121\u6CD5\u5F59\u7E3D\u3002" },    // NOI18N

        //************************ DBSpecifyRelationsPanel *****************************
        { "IDS_SPECIFY_RELATION_LABEL",         "\u6307\u5B9A\u95DC\u4FC2" },       
        { "IDS_SPECIFY_RELATION_LABEL2",        "\u82E5\u8981\u5F9E\u591A\u500B\u8868\u683C\u4E2D\u64F7\u53D6\u8CC7\u6599\uFF0C\u5FC5\u9808\u6307\u5B9A\u5982\u4F55\u7D50\u5408\u8CC7\u6599\u3002\u82E5\u8981\u6307\u793A\u7D50\u5408\uFF0C\u8ACB\u5148\u9078\u53D6\u6240\u9700\u7684\u7D50\u5408\u985E\u578B\u3002\u7136\u5F8C\u5C07\u4E00\u500B\u8868\u683C\u4E2D\u7684\u6B04\u4F4D\u62D6\u66F3\u5230\u53E6\u4E00\u500B\u8868\u683C\u4E2D\u7684\u5C0D\u61C9\u6B04\u4F4D\u4E0A\u3002\u6216\u8005\uFF0C\u4E5F\u53EF\u4EE5\u9078\u53D6\u5169\u500B\u6B04\u4F4D\uFF0C\u7136\u5F8C\u6309\u300C\u7D50\u5408\u300D\u6309\u9215\u3002" },    
        { "IDS_AUTO_JOIN_TABLE_CHECK_BOX",      "\u81EA\u52D5\u7D50\u5408\u8868\u683C(A)" },                
        { "IDK_AUTO_JOIN_TABLE_CHECK_BOX_KEY",  Integer.valueOf('A') },    
        { "IDS_AUTO_JOIN_COMBOBOX_ITEMS",  new String[] { "\u5167\u90E8", "\u53F3\u5074\u5916\u90E8", "\u5DE6\u5074\u5916\u90E8" } },                
        { "IDS_JOIN_BUTTON",                    "\u7D50\u5408(J)" },           
        { "IDK_JOIN_BUTTON_KEY",                Integer.valueOf('J') },     
        { "IDS_JOIN_TYPE_LABEL",                "\u7D50\u5408\u985E\u578B(T)\uFF1A" },       
        { "IDK_JOIN_TYPE_LABEL_KEY",            Integer.valueOf('T') },     
        { "ERR_FIELDS_DO_NOT_MATCH_MSG",        "\u7121\u6CD5\u7D50\u5408\u6307\u5B9A\u7684\u6B04\u4F4D\uFF0C\u56E0\u70BA\u5B83\u5011\u7684\u8CC7\u6599\u985E\u578B\u4E0D\u540C\u3002" },     
        { "IDS_ERR_DLG_TITLE",                  "ODBC" },           
        { "ERR_NO_JOINS_SPECIFIED",            "\u82E5\u8981\u7D50\u5408\u5169\u500B\u6216\u591A\u500B\u8868\u683C\uFF0C\u5FC5\u9808\u6307\u5B9A\u5B83\u5011\u4E4B\u9593\u7684\u95DC\u4FC2\u3002" },    
        { "ERR_HAS_OUTER_JOIN_CONVERT_JOIN",   "\u6B64\u67E5\u8A62\u4E2D\u5DF2\u5B58\u5728\u5916\u90E8\u7D50\u5408\u3002\u8981\u5C07\u5176\u8F49\u63DB\u70BA\u5167\u90E8\u7D50\u5408\u4E26\u7E7C\u7E8C\u55CE\uFF1F" },    
        { "ERR_HAS_MORE_THAN_TWO_TABLES",       "\u5728\u5305\u542B\u5169\u500B\u4EE5\u4E0A\u8868\u683C\u7684\u67E5\u8A62\u4E2D\uFF0C\u4E0D\u5141\u8A31\u9032\u884C\u5916\u90E8\u7D50\u5408\u3002" },
        { "ERR_INNER_AND_OUTER_NOT_ALLOWED",    "\u9019\u500B\u8CC7\u6599\u4F86\u6E90\u4E0D\u5141\u8A31\u5728\u5DF2\u5B9A\u7FA9\u5167\u90E8\u7D50\u5408\u7684\u60C5\u6CC1\u4E0B\u9032\u884C\u5916\u90E8\u7D50\u5408\u3002" },
        { "ERR_ONLY_ONE_OUTER_JOIN_ALLOWED",    "\u53EA\u5141\u8A31\u4E00\u500B\u5916\u90E8\u7D50\u5408\u3002" },
        { "INNER_JOIN_TOOL_TIP",    				"\u5167\u90E8\u7D50\u5408\uFF1A\u5F9E\u5169\u500B\u8868\u683C\u4E2D\u64F7\u53D6\u5728\u7D50\u5408\u6B04\u4F4D\u4E2D\u76F8\u7B26\u7684\u8A18\u9304" },
        { "RIGHT_OUTER_JOIN_TOOL_TIP",			"\u53F3\u5074\u5916\u90E8\u7D50\u5408\uFF1A\u5F9E\u53F3\u5074\u8868\u683C\u4E2D\u64F7\u53D6\u6240\u6709\u8A18\u9304\uFF0C\u4E26\u5F9E\u5DE6\u5074\u8868\u683C\u4E2D\u64F7\u53D6\u76F8\u7B26\u7684\u8A18\u9304" },
        { "LEFT_OUTER_JOIN_TOOL_TIP",   "\u5DE6\u5074\u5916\u90E8\u7D50\u5408\uFF1A\u5F9E\u5DE6\u5074\u8868\u683C\u4E2D\u64F7\u53D6\u6240\u6709\u8A18\u9304\uFF0C\u4E26\u5F9E\u53F3\u5074\u8868\u683C\u4E2D\u64F7\u53D6\u76F8\u7B26\u7684\u8A18\u9304" },

        //*****************  DBSpecifyRelationPanelConfigureRelationDlg ******************//
        { "IDS_REALTION_PROP_TITLE",            "\u95DC\u4FC2\u5167\u5BB9" },        
        { "IDS_SPECIFY_REALTION_INNER_JOIN_LABEL",  "\u53EA\u5305\u542B\u76F8\u95DC\u6B04\u4F4D\u76F8\u7B49\u7684\u5217\u3002" }, 
        { "IDS_SPECIFY_REALTION_INNER_JOIN_IMG",        "InnerJoin.png" },
        { "IDS_SPECIFY_REALTION_LEFT_JOIN_IMG",     "joinleft.png"},
        { "IDS_SPECIFY_REALTION_RIGHT_JOIN_IMG",    "joinright.png"},     


        //******************** DB Wizard Main dialog ********************************//
        {  "IDS_WIZARD_TITLE","\u8CC7\u6599\u5EAB\u7CBE\u9748" },
        
        
        //************************* DefineVariable Panel ******************************//
          
        {  "IDS_DEFINE_VARIABLE_LABEL","\u5B9A\u7FA9\u8B8A\u6578" },
        {  "IDS_DEFINE_VARIABLE_NOTE1","\u7DE8\u8F2F\u8B8A\u6578\u540D\u7A31\u548C\u5167\u5BB9\u3002" },
        {  "IDS_DEFINE_VARIABLE_NOTE2","\u5982\u679C\u4FDD\u7559\u70BA\u7A7A\u767D\uFF0C\u5C07\u6703\u81EA\u52D5\u7522\u751F\u540D\u7A31\u3002" },
        {  "IDS_DEFINE_VARIABLE_NOTE3","\u82E5\u8981\u4F7F\u7528\u539F\u59CB\u503C\u4F5C\u70BA\u503C\u6A19\u7C64\uFF0C\u5C07\u5B57\u4E32\u8B8A\u6578\u8F49\u63DB\u70BA\u6578\u503C\uFF0C\u8ACB\u52FE\u9078\u300C\u91CD\u65B0\u7DE8\u78BC\u70BA\u6578\u503C\u300D\u3002" },
        {  "IDS_DEFINE_VARIABLE_NOTE4", "\u65B0\u8A08\u7B97\u6B04\u4F4D\u7684\u540D\u7A31\u53EA\u80FD\u5728\u300C\u8A08\u7B97\u65B0\u6B04\u4F4D\u300D\u6B65\u9A5F\u4E2D\u8B8A\u66F4\u3002\uFF08\u9644\u8A3B\uFF1A\u53EA\u80FD\u4F7F\u7528\u5206\u6563\u6A21\u5F0F\u7684\u300C\u8A08\u7B97\u65B0\u6B04\u4F4D\u300D\u6B65\u9A5F\u3002\uFF09"},        
        {  "IDS_DEFINE_VARIABLE_COMPUTED_FIELD_LABEL","\u65B0\u8A08\u7B97\u6B04\u4F4D\u540D\u7A31" },
        {  "IDS_DEFINE_VARIABLE_TEXTFIELD_LABEL", "\u8B8A\u6578\u5BEC\u5EA6\u5B57\u4E32\u6B04\u4F4D\u7684\u5BEC\u5EA6(W)\uFF1A" },
        {  "IDK_DEFINE_VARIABLE_TEXTFIELD_LABEL_KEY", Integer.valueOf('W') },
        {  "IDS_MIN_STRING_WIDTHS", "\u6839\u64DA\u89C0\u5BDF\u5230\u7684\u503C\u5C07\u5B57\u4E32\u5BEC\u5EA6\u7E2E\u81F3\u6700\u5C0F(M)" },
        {  "IDK_MIN_STRING_WIDTHS_KEY", Integer.valueOf('M') },
        
        {  "IDS_DEFINE_VAR_TABLE_COLUMN1","\u7D50\u679C\u8B8A\u6578\u540D\u7A31" },
        {  "IDS_DEFINE_VAR_TABLE_COLUMN2","\u8CC7\u6599\u985E\u578B" },
        {  "IDS_DEFINE_VAR_TABLE_COLUMN3","\u91CD\u65B0\u7DE8\u78BC\u70BA<BR>\u6578\u503C" },
        {  "ERR_VAR_NAME_INVALID_CHARACTER", "\u8B8A\u6578\u540D\u7A31 ''{0}'' \u5305\u542B\u7121\u6548\u7684\u5B57\u5143\uFF0C\u6216\u5728 SPSS Statistics \u4E2D\u4E0D\u5141\u8A31\u4F7F\u7528\u3002"},
        {  "ERR_VAR_NAME_NOT_VALID",       "\u8B8A\u6578\u540D\u7A31 ''{0}'' \u7121\u6548\u3002" },
        {  "ERR_SAME_VARNAME",         "\u8B8A\u6578\u540D\u7A31 ''{0}'' \u5DF2\u4F7F\u7528\u3002"},
        {  "ERR_LONG_VARNAME",             "\u8B8A\u6578\u540D\u7A31 ''{0}'' \u592A\u9577\u3002"},
        
        //************************ Sort cases dialog panel ****************************//
        
        {  "IDS_SORT_CASES_WIZARD_TITLE","\u8CC7\u6599\u5EAB\u7CBE\u9748 - \u5206\u6563\u6A21\u5F0F" },
        {  "IDS_SORT_CASES_LABEL","\u5C0D\u89C0\u5BDF\u503C\u6392\u5E8F" },
        {  "IDS_SORT_CASES_NOTE1"," \u60A8\u53EF\u4EE5\u5148\u5C0D\u8CC7\u6599\u6392\u5E8F\uFF0C\u7136\u5F8C\u518D\u8B93\u7CFB\u7D71\u5C07\u8CC7\u6599\u8B80\u5165 SPSS Statistics \u4E2D\uFF0C\u4E5F\u53EF\u4EE5\u6309\u300C\u4E0B\u4E00\u6B65\u300D\u4F86\u53D6\u5F97\u672A\u6392\u5E8F\u7684\u8CC7\u6599\u3002" },
        {  "IDS_SORT_CASES_NOTE2"," \u6392\u5E8F\u529F\u80FD\u53EA\u5728\u9023\u63A5\u5230 SPSS Statistics \u4F3A\u670D\u5668\u6642\u53EF\u7528\u3002\u5728\u524D\u4E00\u500B\u756B\u9762\u4E2D\u672A\u6307\u5B9A\u540D\u7A31\u7684\u4EFB\u4F55\u8B8A\u6578\u90FD\u4E0D\u6703\u51FA\u73FE\u5728\u6B64\u8B8A\u6578\u6E05\u55AE\u4E2D\uFF0C\u4F46\u7CFB\u7D71\u6703\u70BA\u5176\u81EA\u52D5\u7522\u751F\u540D\u7A31\u3002"},
        {  "IDS_SORT_BEFORE_RETRIEVAL_LABEL","\u64F7\u53D6\u4E4B\u524D\u7684\u6392\u5E8F\u65B9\u5F0F(S)\uFF1A" },
        {  "IDK_SORT_BEFORE_RETRIEVAL_LABEL_KEY", Integer.valueOf('S') },

        {  "IDS_LIST_ICON_IMG","missing_cat.png" },
        
        {  "IDS_SORT_CASES_TABLE_COLUMN1", "\u8B8A\u6578" },
        {  "IDS_SORT_CASES_TABLE_COLUMN2", "\u65B9\u5411" },
        
        {  "IDS_SORT_CASES_COMBO_VALUE1", "\u905E\u589E" },
        {  "IDS_SORT_CASES_COMBO_VALUE2", "\u905E\u6E1B" },
        
        {  "IDS_SORT_CASES_ASC" , "ASC" },
        {  "IDS_SORT_CASES_DESC", "DESC" },
        {  "IDS_SORT_CASES_UP_ARROW", "\u5411\u4E0A" },
        {  "IDS_SORT_CASES_DOWN_ARROW", "\u5411\u4E0B" },
        
        
        //********************* Results Panel *************************************
        {  "IDS_DB_RESULTS_TITLE", "\u7D50\u679C\u9801\u9762" },
        {  "IDS_DB_RESULTS_OPTION_PANE_TITLE", "ODBC" },
        {  "IDS_DB_RESULTS_FILE_CHOOSER_TITLE", "\u53E6\u5B58\u65B0\u6A94" },

        {  "IDS_DB_RESULT_RETRIEVE", "\u64F7\u53D6\u5DF2\u9078\u53D6\u7684\u8CC7\u6599(R)\u3002" },
        {  "IDK_DB_RESULT_RETRIEVE_KEY", Integer.valueOf('R')},
        
        {  "IDS_DB_RESULT_PASTE", "\u5C07\u5176\u8CBC\u5230\u8A9E\u6CD5\u7DE8\u8F2F\u5668\u4E2D\uFF0C\u4EE5\u4FBF\u9032\u4E00\u6B65\u4FEE\u6539(P)" },
        {  "IDK_DB_RESULT_PASTE_KEY", Integer.valueOf('P')},
        
        {  "IDS_DB_RESULT_BROWSE", "\u700F\u89BD(W)..." },
        {  "IDK_DB_RESULT_BROWSE_KEY", Integer.valueOf('W')},
        
        {  "IDS_DB_RESULTS_LABEL", "\u7D50\u679C" },
        {  "IDS_DB_RESULT_SELECTION_LABEL", "\u60A8\u7684\u9078\u64C7\u5DF2\u7522\u751F\u4EE5\u4E0B SQL \u67E5\u8A62\uFF1A" },
        
        {  "IDS_DB_RESULT_QUERY_TITLE",  "\u60A8\u8981\u5C0D\u6B64\u67E5\u8A62\u57F7\u884C\u4EC0\u9EBC\u52D5\u4F5C\uFF1F" },
        
        {  "IDS_DB_RESULT_SAVE_TITLE", "\u5C07\u67E5\u8A62\u5132\u5B58\u81F3\u6A94\u6848" },
        {  "IDS_DB_RESULT_FILE_FILTER_ETN", ".spq" },
        {  "IDS_DB_RESULT_FILE_FILTER_DESC", "SPSS Statistics \u67E5\u8A62\u6A94\u6848 (*.spq)" },
        {  "ERR_DB_RESULT_BACK_WARNING_MSG",  "\u8B66\u544A\uFF1A\u5982\u679C\u7E7C\u7E8C\uFF0C\u60A8\u5C07\u907A\u5931\u5C0D\u8A72\u67E5\u8A62\u6240\u505A\u7684\u6240\u6709\u8B8A\u66F4\u3002\u6309\u300C\u78BA\u5B9A\u300D\u7E7C\u7E8C\u3002"},

        
        {  "ERR_DB_FILE_EXISTS_WARNING",  "\u60A8\u8981\u5132\u5B58\u7684\u6A94\u6848\u5DF2\u5B58\u5728\u3002\u4ECD\u8981\u5132\u5B58\u55CE\uFF1F" },
        {  "IDS_DB_SELECT_VALUE_DLG",  "\u70BA\u67E5\u8A62\u9078\u53D6\u503C" },
        {  "IDS_DB_ENTER_VALUE_DLG",    "\u70BA\u67E5\u8A62\u8F38\u5165\u503C" },
    
        
        {  "IDS_DB_SELECT_DATA_TITLE", "\u9078\u53D6\u8CC7\u6599" },
        {  "IDS_DB_SELECT_DATA_HEAD_LABEL", "\u9078\u53D6\u8CC7\u6599" },
        {  "IDS_DB_SELECT_DATA_LABEL", "\u9078\u53D6\u8981\u64F7\u53D6\u7684\u6B04\u4F4D\u3002\u7136\u5F8C\u6309\u4E00\u4E0B\u65B9\u5411\u9215\uFF0C\u6216\u5C07\u6B04\u4F4D\u62D6\u66F3\u5230\u300C\u64F7\u53D6\u6B04\u4F4D\u300D\u6E05\u55AE\u4E2D\u3002" },
        {  "IDS_DB_SELECT_DATA_TIP_LABEL", "\u63D0\u793A\uFF1A\u9078\u53D6\u8868\u683C\u5373\u6703\u9078\u53D6\u5176\u4E2D\u7684\u6240\u6709\u6B04\u4F4D\u3002" },
        {  "IDS_DB_SELECT_DATA_AVAILABEL_LABEL", "\u53EF\u7528\u7684\u8868\u683C(A)\uFF1A" },
        {  "IDK_DB_SELECT_DATA_AVAILABEL_LABEL_KEY", Integer.valueOf('A')},
        {  "IDS_DB_SELECT_DATA_FIELD_ORDER_LABEL", "\u6309\u6B64\u9806\u5E8F\u64F7\u53D6\u6B04\u4F4D(E)\uFF1A" },
        {  "IDK_DB_SELECT_DATA_FIELD_ORDER_LABEL_KEY", Integer.valueOf('E')},
        {  "IDS_DB_SELECT_DATA_SHOW_LABEL", "\u986F\u793A\uFF1A" },
        {  "IDS_DB_SELECT_DATA_SORT_FIELD_NAME_CHECK", "\u5C0D\u6B04\u4F4D\u540D\u7A31\u6392\u5E8F(R)" },
        {  "IDK_DB_SELECT_DATA_SORT_FIELD_NAME_CHECK_KEY", Integer.valueOf('R')},
        {  "IDS_DB_SELECT_DATA_TABLE_CHECK", "\u8868\u683C(T)" },
        {  "IDK_DB_SELECT_DATA_TABLE_CHECK_KEY", Integer.valueOf('T')},
        {  "IDS_DB_SELECT_DATA_VIEWS_CHECK", "\u8996\u5716(V)" },
        {  "IDK_DB_SELECT_DATA_VIEWS_CHECK_KEY", Integer.valueOf('V')},
        {  "IDS_DB_SELECT_DATA_SYNONYMS_CHECK", "\u540C\u7FA9\u5B57(S)" },
        {  "IDK_DB_SELECT_DATA_SYNONYMS_CHECK_KEY", Integer.valueOf('S')},
        
        {  "IDS_DB_SELECT_DATA_SYSTEM_TABLES_CHECK", "\u7CFB\u7D71\u8868\u683C(Y)" },
        {  "IDK_DB_SELECT_DATA_SYSTEM_TABLES_CHECK_KEY", Integer.valueOf('Y')},
        
        {  "IDS_DB_SELECT_DATA_TABLES_IMG", "tables.png" },
        {  "IDS_DB_SELECT_DATA_COLUMNS_IMG", "columns.png" },
        
        {  "ERR_DB_SELECT_DATA_TABLE_HAS_NO_CHILDRENS_MSG", "\u8868\u683C '%s' \u6C92\u6709\u6B04\uFF0C\u5C07\u4E0D\u6703\u986F\u793A\u3002" },
        {  "IDS_DB_SELECT_DATA_WARNING_TITLE", "ODBC" },
        
        {  "IDS_DB_SELECT_DATA_SERVER_BOTTOM_TIP1", "\u63D0\u793A\uFF1A\u5728\u300C\u64F7\u53D6\u6B04\u4F4D\u300D\u6E05\u55AE\u4E2D\u9032\u884C\u64F7\u53D6\u4E4B\u524D\uFF0C\u8ACB\u5148\u5305\u542B\u805A\u96C6\u6216\u6392\u5E8F\u6240\u9700\u7684\u4EFB\u4F55\u6B04\u4F4D\u3002" },
        {  "IDS_DB_SELECT_DATA_SERVER_BOTTOM_TIP2", "\uFF08\u805A\u96C6\u548C\u6392\u5E8F\u529F\u80FD\u53EA\u5728\u9023\u63A5\u5230 SPSS Statistics \u4F3A\u670D\u5668\u6642\u53EF\u7528\uFF09\u3002"},
        {  "ERR_DB_SELECT_DATA_BAD_TRANSCODE", "\u5728\u76EE\u524D\u7684\u4F3A\u670D\u5668\u8A9E\u8A00\u74B0\u5883\u4E2D\u7121\u6CD5\u5C0D\u6620\u8868\u683C\u6216\u6B04\u540D\u7A31\u3002\u8ACB\u8B8A\u66F4\u70BA Unicode \u6A21\u5F0F\uFF0C\u4EE5\u652F\u63F4\u591A\u500B\u8A9E\u8A00\u74B0\u5883\u3002" },

        
        
        {  "IDS_DB_COMMON_STRING", "\u5B57\u4E32" },
        {  "IDS_DB_COMMON_NUMERIC", "\u6578\u503C" },
        {  "IDS_DB_COMMON_DATE", "\u65E5\u671F" }, 
        
        {  "IDS_DB_COMMON_DATABASE_QUERY", "\u8CC7\u6599\u5EAB\u67E5\u8A62 (*.spq)" },
        {  "IDS_DB_COMMON_SPQ", ".spq" },
        {  "ERR_DB_COMMON_INCOMPITIBLE_FORMAT", "\u7121\u6CD5\u958B\u555F\u67E5\u8A62\u6A94\u6848 {0}\u3002\u6A94\u6848\u683C\u5F0F\u53EF\u80FD\u8207\u5B89\u88DD\u7684 SPSS Statistics \u7248\u672C\u4E0D\u76F8\u5BB9\u3002"},
        {  "ERR_DB_COMMON_REMOTE_CONNECTION", "\u5177\u6709\u8CC7\u6599\u4F86\u6E90 {1} \u7684\u67E5\u8A62 {0} \u4F7F\u7528 SPSS Statistics \u4F3A\u670D\u5668\u529F\u80FD\u3002\u5FC5\u9808\u5148\u9023\u63A5\u5230 SPSS Statistics \u4F3A\u670D\u5668\uFF0C\u624D\u80FD\u7DE8\u8F2F\u6216\u57F7\u884C\u6B64\u67E5\u8A62\u3002" },
        {  "ERR_DB_COMMON_CONNECTION_FAILED", "\u5DF2\u6210\u529F\u8B80\u53D6\u67E5\u8A62\u6A94\u6848 {0}\uFF0C\u4F46\u7121\u6CD5\u5EFA\u7ACB\u8207\u8cc7\u6599\u4F86\u6E90 {1} \u7684\u9023\u7DDA\u3002" },        
        {  "ERR_DB_COMMON_FILE_NOT_FOUND", "\u627E\u4E0D\u5230\u67E5\u8A62\u6A94\u6848 {0}\u3002" },


        //**************************** DBWizard cards ****************************************

        { "IDS_DBWIZARD_DISTRIBUTED_MODE_PAGE_TITLE", "\u8CC7\u6599\u5EAB\u7CBE\u9748 - \u5206\u6563\u6A21\u5F0F" },
        
        { "IDS_DBWIZARD_PAGE_TITLE", "\u8CC7\u6599\u5EAB\u7CBE\u9748" },
        { "ERR_DB_TOO_MANY_TABLES", "\u8868\u683C\u8A08\u6578\u7121\u6548\u3002" },
        { "ERR_DB_TOO_MANY_COLUMNS", "\u6B04\u8A08\u6578\u7121\u6548\u3002" },
        { "ERR_DB_MFC_CONNECTION_FAILED", "\u7121\u6CD5\u5EFA\u7ACB\u8207\u8CC7\u6599\u4F86\u6E90 ''{0}'' \u7684\u9023\u7DDA\u3002" },
        { "IDS_RTD_PLEASE_WAIT", "\u6B63\u5728\u5F9E\u6A94\u6848\u7522\u751F\u9810\u89BD\u8CC7\u6599\uFF1A" },
        { "IDS_RTD_STEP_ONE", "\u300C\u6587\u5B57\u532F\u5165\u300D\u7CBE\u9748 - \u7B2C 1 \u6B65\uFF08\u5171 6 \u6B65\uFF09" },
        { "IDS_RTD_STEP_TWO", "\u300C\u6587\u5B57\u532F\u5165\u300D\u7CBE\u9748 - \u7B2C 2 \u6B65\uFF08\u5171 6 \u6B65\uFF09" },
        { "IDS_RTD_FIXED_WIDTH_STEP_TREE", "\u300C\u6587\u5B57\u532F\u5165\u300D\u7CBE\u9748 - \u56FA\u5B9A\u5BEC\u5EA6\uFF0C\u7B2C 3 \u6B65\uFF08\u5171 6 \u6B65\uFF09" },
        { "IDS_RTD_FIXED_WIDTH_STEP_FOUR", "\u300C\u6587\u5B57\u532F\u5165\u300D\u7CBE\u9748 - \u56FA\u5B9A\u5BEC\u5EA6\uFF0C\u7B2C 4 \u6B65\uFF08\u5171 6 \u6B65\uFF09" },
        { "IDS_RTD_DELIMITED_STEP_THREE", "\u300C\u6587\u5B57\u532F\u5165\u300D\u7CBE\u9748 - \u5DF2\u5B9A\u754C\uFF0C\u7B2C 3 \u6B65\uFF08\u5171 6 \u6B65\uFF09" },
        { "IDS_RTD_DELIMITED_STEP_FOUR", "\u300C\u6587\u5B57\u532F\u5165\u300D\u7CBE\u9748 - \u5DF2\u5B9A\u754C\uFF0C\u7B2C 4 \u6B65\uFF08\u5171 6 \u6B65\uFF09" },
        { "IDS_RTD_STEP_FIVE", "\u300C\u6587\u5B57\u532F\u5165\u300D\u7CBE\u9748 - \u7B2C 5 \u6B65\uFF08\u5171 6 \u6B65\uFF09" },
        { "IDS_RTD_STEP_SIX", "\u300C\u6587\u5B57\u532F\u5165\u300D\u7CBE\u9748 - \u7B2C 6 \u6B65\uFF08\u5171 6 \u6B65\uFF09" },
        { "IDS_RTD_STEP_WELCOME", "\u6B61\u8FCE\u4F7F\u7528\u300C\u6587\u5B57\u532F\u5165\u300D\u7CBE\u9748\uFF01" },
        { "IDS_RTD_WELCOME_LABEL", "\u6B64\u7CBE\u9748\u5C07\u5354\u52A9\u60A8\u5F9E\u6587\u5B57\u6A94\u4E2D\u8B80\u53D6\u8CC7\u6599\uFF0C\u4E26\u6307\u5B9A\u8B8A\u6578\u7684\u76F8\u95DC\u8CC7\u8A0A\u3002" },

        { "IDS_RTD_TEXTFILE_MATCH_QUES", "\u60A8\u7684\u6587\u5B57\u6A94\u7B26\u5408\u9810\u5148\u5B9A\u7FA9\u7684\u683C\u5F0F\u55CE\uFF1F" },
        { "IDS_RTD_YES_RADIO", "\u662F(Y)" },
        { "IDK_RTD_YES_RADIO_KEY",  Integer.valueOf('Y') },        
        { "IDS_RTD_NO_RADIO", "\u5426(O)" },
        { "IDK_RTD_NO_RADIO_KEY",  Integer.valueOf('O') },                
        
        { "IDS_RTD_BROWSE", "\u700F\u89BD(B)..." },
        { "IDK_RTD_BROWSE_KEY",  Integer.valueOf('B') },        
        { "IDS_RTD_TEXT_FILE", "\u6587\u5B57\u6A94\uFF1A" },

        { "IDS_RTD_TPF_FILTER", "\u6587\u5B57\u7CBE\u9748\u9810\u5148\u5B9A\u7FA9\u7684\u683C\u5F0F (*.tpf)" },
        { "IDS_RTD_TPF_EXT", "tpf" },
        { "IDS_RTD_TPF_OPEN", "\u958B\u555F" },

        { "IDS_PFA_OPEN_FILE", "\u958B\u555F\u6A94\u6848" },

        { "IDS_RTD_HOW_VARS_ARRANGED", "\u60A8\u7684\u8B8A\u6578\u5982\u4F55\u6392\u5217\uFF1F" },

        { "IDS_RTD_DELIMITED_RADIO", "\u5DF2\u5B9A\u754C(D)" },
        { "IDK_RTD_DELIMITED_RADIO_KEY",  Integer.valueOf('D') },                
        { "IDS_RTD_FIXED_WIDTH_RADIO", "\u56FA\u5B9A\u5BEC\u5EA6(F)" },
        { "IDK_RTD_FIXED_WIDTH_RADIO_KEY",  Integer.valueOf('F') },

        { "IDS_RTD_DELIMITED_LABEL","- \u8B8A\u6578\u6703\u4EE5\u7279\u5B9A\u5B57\u5143\uFF08\u5982\u9017\u9EDE\u3001\u5B9A\u4F4D\u9EDE\uFF09\u5B9A\u754C\u3002" },
        { "IDS_RTD_FIXED_WIDTH_LABEL", "- \u8B8A\u6578\u6703\u5728\u56FA\u5B9A\u5BEC\u5EA6\u7684\u6B04\u4E2D\u5C0D\u9F4A\u3002" },

        { "IDS_RTD_ARE_VAR_NAMES_AT_TOP", "\u8B8A\u6578\u540D\u7A31\u5305\u542B\u5728\u6A94\u6848\u7684\u9802\u7AEF\u55CE\uFF1F" },
        { "IDS_RTD_WHAT_IS_THE_DECIMAL_SYMBOL", "\u5C0F\u6578\u9EDE\u7B26\u865F\u662F\u4EC0\u9EBC\uFF1F" },

        { "IDS_RTD_DELIMITED_PERIOD_RADIO", "\u53E5\u9EDE(P)" },
        { "IDK_RTD_DELIMITED_PERIOD_RADIO_KEY",  Integer.valueOf('P') },

        { "IDS_RTD_DELIMITED_COMMA_RADIO", "\u9017\u9EDE(C)" },
        { "IDK_RTD_DELIMITED_COMMA_RADIO",  Integer.valueOf('C') },

        { "IDS_RTD_LINE_NUM_THAT_CONTAINS_VARS_LABEL", "\u5305\u542B\u8B8A\u6578\u540D\u7A31\u7684\u884C\u865F(L)\uFF1A" },
        { "IDK_RTD_LINE_NUM_THAT_CONTAINS_VARS_LABEL_KEY",  Integer.valueOf('L') },

        { "IDS_RTD_FIRST_CASE_DATA_BEG", "\u8CC7\u6599\u7684\u7B2C\u4E00\u500B\u89C0\u5BDF\u503C\u5F9E\u54EA\u4E00\u884C\u958B\u59CB(F)\uFF1F" },
        { "IDK_RTD_FIRST_CASE_DATA_BEG_KEY",  Integer.valueOf('F') },

        { "IDS_RTD_HOW_CASES_REPRESENTED", "\u60A8\u7684\u89C0\u5BDF\u503C\u8981\u5982\u4F55\u8868\u793A\uFF1F" },
        
        { "IDS_RTD_EACH_LINE_CASE_RADIO", "\u6BCF\u4E00\u884C\u4EE3\u8868\u4E00\u500B\u89C0\u5BDF\u503C(L)" },
        { "IDK_RTD_EACH_LINE_CASE_RADIO_KEY",  Integer.valueOf('L') },


        { "IDS_RTD_SPEC_NO_OF_VAR_CASE_RADIO", "\u7279\u5B9A\u6578\u91CF\u7684\u8B8A\u6578\u4EE3\u8868\u4E00\u500B\u89C0\u5BDF\u503C(V)\uFF1A" },
        { "IDK_RTD_SPEC_NO_OF_VAR_CASE_RADIO_KEY",  Integer.valueOf('V') },

        { "IDS_RTD_HOW_MANY_CASES_TO_IMPORT", "\u60A8\u8981\u532F\u5165\u591A\u5C11\u500B\u89C0\u5BDF\u503C\uFF1F" },
        { "IDS_RTD_ALL_CASES_RADIO", "\u6240\u6709\u89C0\u5BDF\u503C(A)" },
        { "IDK_RTD_ALL_CASES_RADIO_KEY", Integer.valueOf('A')},

        { "IDS_RTD_FIRST_NO_CASES_RADIO", "\u524D(T)" },
        { "IDK_RTD_FIRST_NO_CASES_RADIO_KEY", Integer.valueOf('T')},

        { "IDS_RTD_CASES_DOT_LABEL", "\u500B\u89C0\u5BDF\u503C\u3002" },
        { "IDS_RTD_RANDOM_PERCENT_CASES_RADIO", "\u89C0\u5BDF\u503C\u7684\u96A8\u6A5F\u767E\u5206\u6BD4\uFF08\u8FD1\u4F3C\uFF09(P)\uFF1A" },
        { "IDK_RTD_RANDOM_PERCENT_CASES_RADIO_KEY", Integer.valueOf('P')},
        { "IDS_RTD_PERCENT_LABEL", "%" },

        { "IDS_RTD_DATA_PREVIEW", "\u8CC7\u6599\u9810\u89BD" },
        { "IDS_RTD_WHICH_DELIMITERS_BET_VARS", "\u8B8A\u6578\u4E4B\u9593\u51FA\u73FE\u54EA\u4E9B\u5B9A\u754C\u5B57\u5143\uFF1F" },
        { "IDS_RTD_TAB_CHECK", "\u5B9A\u4F4D\u9EDE(T)" },
        { "IDK_RTD_TAB_CHECK_KEY",  Integer.valueOf('T') },        
        { "IDS_RTD_COMMA_CHECK", "\u9017\u9EDE(C)" },
        { "IDK_RTD_COMMA_CHECK_KEY",  Integer.valueOf('C') },                
        { "IDS_RTD_OTHER_CHECK", "\u5176\u4ED6(R)\uFF1A" },
        { "IDK_RTD_OTHER_CHECK_KEY",  Integer.valueOf('R') },
        { "IDS_RTD_SPACE_CHECK", "\u7A7A\u683C(S)" },
        { "IDK_RTD_SPACE_CHECK_KEY",  Integer.valueOf('S') },  
        { "IDS_RTD_SEMICOLON_CHECK", "\u5206\u865F(E)" },
        { "IDK_RTD_SEMICOLON_CHECK_KEY",  Integer.valueOf('E') },                

        
        { "IDS_RTD_WHICH_TEXT_QUALIFIER", "\u6587\u5B57\u9650\u5B9A\u5143\u662F\u4EC0\u9EBC\uFF1F" },
        { "IDS_RTD_NONE_RADIO", "\u7121(O)" },
        { "IDK_RTD_NONE_RADIO_KEY",  Integer.valueOf('O') },
        { "IDS_RTD_SINGLE_QUOTE_RADIO", "\u55AE\u5F15\u865F(Q)" },
        { "IDK_RTD_SINGLE_QUOTE_RADIO_KEY",  Integer.valueOf('Q') },
        { "IDS_RTD_DOUBLE_QUOTE_RADIO", "\u96D9\u5F15\u865F(D)" },
        { "IDK_RTD_DOUBLE_QUOTE_RADIO_KEY",  Integer.valueOf('D') },
        { "IDS_RTD_OTHER_RADIO", "\u5176\u4ED6(H)\uFF1A" },
        { "IDK_RTD_OTHER_RADIO_KEY",  Integer.valueOf('H') },

        { "IDS_RTD_SELECTED_COMMA_AS_BOTH_DECIMAL_AND_DELIMETER_ERROR","\u60A8\u5DF2\u9078\u53D6\u9017\u9EDE\u4F5C\u70BA\u5B9A\u754C\u5B57\u5143\u53CA\u5C0F\u6578\u9EDE\u7B26\u865F\u3002\u6309\u4E00\u4E0B\u300C\u53D6\u6D88\u300D\u4EE5\u8B8A\u66F4\u9078\u9805\uFF0C\u6216\u8005\u6309\u4E00\u4E0B\u300C\u78BA\u5B9A\u300D\u4EE5\u7E7C\u7E8C\u3002"},

        { "IDS_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_LEADING_TRAILING_SPACES_GRPBX", "\u524D\u5C0E\u548C\u5C3E\u7AEF\u7A7A\u683C" },
        { "IDS_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_LEADING_SPACES_CHECKBOX", "\u5F9E\u5B57\u4E32\u503C\u79FB\u9664\u524D\u5C0E\u7A7A\u683C(M)" },
        { "IDK_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_LEADING_SPACES_CHECKBOX_KEY",  Integer.valueOf('M') },        
        
        { "IDS_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_TRAILING_SPACES_CHECKBOX", "\u5F9E\u5B57\u4E32\u503C\u79FB\u9664\u5C3E\u7AEF\u7A7A\u683C(V)" },
        { "IDK_TEXT_IMPORT_WIZARD_STEP_4_REMOVE_TRAILING_SPACES_CHECKBOX_KEY",  Integer.valueOf('V') },

        { "IDS_RTD_HOW_MANY_LINES_REPRESENT_CASE", "\u591A\u5C11\u884C\u4EE3\u8868\u4E00\u500B\u89C0\u5BDF\u503C(L)\uFF1F" },
        { "IDK_RTD_HOW_MANY_LINES_REPRESENT_CASE_KEY",  Integer.valueOf('L') },                

        { "IDS_RTD_PERCENT_OF_CASES_RADIO", "\u89C0\u5BDF\u503C\u7684\u767E\u5206\u6BD4(P)\uFF1A" },
        { "IDK_RTD_PERCENT_OF_CASES_RADIO_KEY",  Integer.valueOf('P') },                

        { "IDS_RTD_VERT_LINES_REPRESENT_BREAK_PTS", "\u8CC7\u6599\u9810\u89BD\u4E2D\u7684\u5782\u76F4\u7DDA\u4EE3\u8868\u8B8A\u6578\u4E4B\u9593\u7684\u5206\u6BB5\u9EDE\u3002" },

        { "IDS_RTD_SPECIFY_EACH_VAR", "\u6307\u5B9A\u6BCF\u4E00\u500B\u8B8A\u6578\u5F9E\u4F55\u8655\u958B\u59CB\u3002\u7B2C\u4E00\u6B04\u662F\u6B04 0\u3002" },
        { "IDS_RTD_TO_INSERT", "\u82E5\u8981\u63D2\u5165\u8B8A\u6578\u5206\u6BB5\u884C\uFF0C\u8ACB\u6309\u4E00\u4E0B\u5C3A\u898F\u6216\u8CC7\u6599\u5340\u4E2D\u7684\u6240\u9700\u4F4D\u7F6E\u3002\u6216\u8005\uFF0C\u4F7F\u7528\u65B9\u5411\u9375\u6216\u9375\u5165\u6B04\u865F\u79FB\u81F3\u8A72\u4F4D\u7F6E\uFF1B\u7136\u5F8C\u6309\u300C\u63D2\u5165\u5206\u6BB5\u300D\u6309\u9215\u3002" },
        { "IDS_RTD_TO_MOVE", "\u82E5\u8981\u79FB\u52D5\u8B8A\u6578\u5206\u6BB5\u884C\uFF0C\u8ACB\u5C07\u5176\u62D6\u66F3\u81F3\u65B0\u4F4D\u7F6E\u3002" },
        { "IDS_RTD_TO_DELETE", "\u82E5\u8981\u522A\u9664\u8B8A\u6578\u5206\u6BB5\u884C\uFF0C\u8ACB\u9078\u53D6\u5B83\uFF0C\u6216\u9375\u5165\u5176\u4F4D\u7F6E\u3002\u7136\u5F8C\u6309 Delete \u9375\u6216\u300C\u522A\u9664\u5206\u6BB5\u300D\u6309\u9215\u3002" },

        { "IDS_RTD_COLUMN_NUMBER", "\u6B04\u865F(C)\uFF1A" },
        { "IDK_RTD_COLUMN_NUMBER_KEY",  Integer.valueOf('C') },
        
        { "IDS_RTD_INSERT_BREAK", "\u63D2\u5165\u5206\u6BB5(S)" },
        { "IDK_RTD_INSERT_BREAK_KEY",  Integer.valueOf('S') },
        { "IDS_RTD_DELETE_BREAK", "\u522A\u9664\u5206\u6BB5(D)" },
        { "IDK_RTD_DELETE_BREAK_KEY",  Integer.valueOf('D') },
        { "IDS_RTD_CURR_VAR_WIDTH", "\u76EE\u524D\u7684\u8B8A\u6578\u5BEC\u5EA6(V)\uFF1A " },
        { "IDK_RTD_CURR_VAR_WIDTH_KEY",  Integer.valueOf('V') },

        { "IDS_RTD_RULER_LABEL", "\u5C3A\u898F(R)\uFF1A" },
        { "IDK_RTD_RULER_LABEL_KEY",  Integer.valueOf('R') },

        { "IDS_RTD_SPEC_FOR_SELECTED_VARS", "\u5728\u8CC7\u6599\u9810\u89BD\u4E2D\u6240\u9078\u53D6\u8B8A\u6578\u7684\u898F\u683C" },

        { "IDS_RTD_VAR_NAME", "\u8B8A\u6578\u540D\u7A31(V)\uFF1A" },
        { "IDK_RTD_VAR_NAME_KEY",  Integer.valueOf('V') },

        { "IDS_RTD_DATA_FORMAT", "\u8CC7\u6599\u683C\u5F0F(D)\uFF1A" },
        { "IDK_RTD_DATA_FORMAT_KEY",  Integer.valueOf('D') },
        { "IDS_RTD_CHARACTERS", "\u5B57\u5143(H)\uFF1A" },        
        { "IDK_RTD_CHARACTERS_KEY",  Integer.valueOf('H') },        
        { "IDS_RTD_ORIGINAL_NAME", "\u539F\u59CB\u540D\u7A31\uFF1A" },
        
        { "IDS_RTD_DATA_FORMAT_COMBO_DO_NOT_IMPORT", "\u4E0D\u532F\u5165" },
        { "IDS_RTD_DATA_FORMAT_COMBO_AUTO", "\u81EA\u52D5" },
        { "IDS_RTD_DATA_FORMAT_COMBO_NUMERIC", "\u6578\u503C" },
        { "IDS_RTD_DATA_FORMAT_COMBO_STRING", "\u5B57\u4E32" },
        { "IDS_RTD_DATA_FORMAT_COMBO_DATE", "\u65E5\u671F/\u6642\u9593" },
        { "IDS_RTD_DATA_FORMAT_COMBO_DOLLAR", "\u7F8E\u5143" },
        { "IDS_RTD_DATA_FORMAT_COMBO_COMA", "\u9017\u9EDE" },
        { "IDS_RTD_DATA_FORMAT_COMBO_DOT", "\u9EDE" },
        { "IDS_RTD_DATA_FORMAT_COMBO_BLANK", "                      " },
        { "IDS_RTD_DATA_FORMAT_COMBO_ACTION", "COMBO ACTION" },

		{ "IDS_DATE11", "dd-mmm-yyyy" },
		{ "IDS_DATE9", "dd-mmm-yy" },
		{ "IDS_ADATE10", "mm/dd/yyyy" },
		{ "IDS_ADATE8", "mm/dd/yy" },
		{ "IDS_EDATE10", "dd.mm.yyyy" },
		{ "IDS_EDATE8", "dd.mm.yy" },
		{ "IDS_JDATE5", "yyddd" },
		{ "IDS_JDATE7", "yyyyddd" },
		{ "IDS_SDATE8", "yy/mm/dd" },
		{ "IDS_SDATE10", "yyyy/mm/dd" },
		{ "IDS_QYR6", "q Q yy" },
		{ "IDS_QYR8", "q Q yyyy" },
		{ "IDS_MOYR6", "mmm yy" },
		{ "IDS_MOYR8", "mmm yyyy" },
		{ "IDS_WKYR8", "ww WK yy" },
		{ "IDS_WKYR10", "ww WK yyyy" },
		{ "IDS_DAY_OF_WEEK", "\u661F\u671F\u5E7E" },
		{ "IDS_MONTH_OF_YEAR", "\u4E00\u5E74\u4E2D\u7684\u6708\u4EFD" },
		{ "IDS_TIME5", "hh:mm" },
		{ "IDS_MTIME5", "mm:ss" },
		{ "IDS_MTIME8_2", "mm:ss.ss" },
		{ "IDS_TIME8", "hh:mm:ss" },
		{ "IDS_TIME11_2", "hh:mm:ss.ss" },
		{ "IDS_DTIME9", "dd hh:mm" },
		{ "IDS_DTIME12", "dd hh:mm:ss" },
		{ "IDS_DATETIME17", "dd-mmm-yyyy hh:mm" },
		{ "IDS_DATETIME20", "dd-mmm-yyyy hh:mm:ss" },
		{ "IDS_DATETIME23_2", "dd-mmm-yyyy hh:mm:ss.ss" },
		{ "IDS_YMDHMS16", "yyyy-mm-dd hh:mm" },
		{ "IDS_YMDHMS19", "yyyy-mm-dd hh:mm:ss" },
		{ "IDS_YMDHMS22_2", "yyyy-mm-dd hh:mm:ss.ss" },

        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_DLG_TITLE","\u81EA\u52D5\u5075\u6E2C\u898F\u5247"},
        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_LINES_TO_SCAN_SPINNER_LABEL","\u8981\u6383\u63CF\u8CC7\u6599\u985E\u578B\u7684\u884C(L)\uFF1A"},
        {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_LINES_TO_SCAN_SPINNER_LABEL_KEY",Integer.valueOf('L')},
        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_PERCENT_VALUES_DETERMINE_DATA_TYPE_SPINNER_LABEL", "\u5224\u5B9A\u81EA\u52D5\u8CC7\u6599\u683C\u5F0F\u7684\u503C\u767E\u5206\u6BD4(P)"},
        {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_PERCENT_VALUES_DETERMINE_DATA_TYPE_SPINNER_LABEL_KEY",Integer.valueOf('P')},
        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_AUTOMATICALLY_RECOGNIZE_DATES_TIMES_CHECKBOX", "\u81EA\u52D5\u8FA8\u8B58\u65E5\u671F\u8207\u6642\u9593(A)"},
        {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_AUTOMATICALLY_RECOGNIZE_DATES_TIMES_CHECKBOX_KEY",Integer.valueOf('A')},
        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_PRESERVE_USER_SETTINGS_CHECKBOX", "\u4FDD\u7559\u4F7F\u7528\u8005\u6307\u5B9A\u683C\u5F0F(U)"},
        {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_PRESERVE_USER_SETTINGS_CHECKBOX_KEY",Integer.valueOf('U')},
        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_AUTO_DETECTION_RULES_BUTTON", "\u81EA\u52D5\u5075\u6E2C\u898F\u5247(U)..."},
        {"IDK_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_AUTO_DETECTION_RULES_BUTTON_KEY",Integer.valueOf('U')},
        {"IDS_TEXT_IMPORT_WIZARD_AUTO_FORMAT_TYPES_INFO_TEXT", "\u81EA\u52D5\u5075\u6E2C\u6703\u5206\u6790\u8CC7\u6599\uFF0C\u4E26\u7522\u751F\u6BCF\u4E00\u500B\u8B8A\u6578\u7684\u65B0\u8CC7\u6599\u985E\u578B\u3002\u8ACB\u6AA2\u67E5\u300C\u4FDD\u7559\u4F7F\u7528\u8005\u6307\u5B9A\u683C\u5F0F\u300D\uFF0C\u4EE5\u5132\u5B58\u60A8\u5148\u524D\u8A2D\u5B9A\u7684\u4EFB\u4F55\u683C\u5F0F\u3002"},


        { "IDS_TEXT_IMPORT_WIZARD_NAME_ROW_HEADER", "\u540D\u7A31" },

        { "IDS_RTD_DEFINED_THE_FORMAT", "\u60A8\u5DF2\u6210\u529F\u5B9A\u7FA9\u4E86\u6587\u5B57\u6A94\u7684\u683C\u5F0F\u3002" },
        { "IDS_RTD_SAVE_FILE_QUES", "\u60A8\u8981\u5132\u5B58\u6B64\u6A94\u6848\u683C\u5F0F\u4EE5\u4FBF\u5C07\u4F86\u4F7F\u7528\u55CE\uFF1F" },
        { "IDS_RTD_SAVE_AS", "\u53E6\u5B58\u65B0\u6A94(S)..." },
        { "IDK_RTD_SAVE_AS_KEY",  Integer.valueOf('S') },
        
        { "IDS_RTD_PASTE_SYNTAX_QUES", "\u60A8\u8981\u8CBC\u4E0A\u8A9E\u6CD5\u55CE\uFF1F" },
        { "IDS_RTD_CACHE_DATA_CHECK", "\u672C\u7AEF\u5FEB\u53D6\u8CC7\u6599(C)" },
        { "IDK_RTD_CACHE_DATA_CHECK_KEY",  Integer.valueOf('C') },
        { "IDS_RTD_PRESS_FINISH", "\u6309\u300C\u5B8C\u6210\u300D\u6309\u9215\u4EE5\u5B8C\u6210\u300C\u6587\u5B57\u532F\u5165\u300D\u7CBE\u9748\u3002" },
        { "IDS_RTD_PRESS_DONE", "\u6309\u300C\u5B8C\u6210\u300D\u6309\u9215\u4EE5\u5B8C\u6210\u300C\u6587\u5B57\u532F\u5165\u300D\u7CBE\u9748\u3002" },
        
        { "IDS_RTD_PASTE_YES_RADIO", "\u662F(E)                                                     " },
        { "IDK_RTD_PASTE_YES_RADIO_KEY",  Integer.valueOf('E') },
        { "IDS_RTD_PASTE_NO_RADIO", "\u5426(N)                                                       " },
        { "IDK_RTD_PASTE_NO_RADIO_KEY",  Integer.valueOf('N') },

        { "IDS_TEXT_WIZ_ACCESSIBLE_BREAK_LINE_SELECTED", "\u9078\u53D6\u7684\u5206\u6BB5\u884C" },
        { "IDS_TEXT_WIZ_ACCESSIBLE_DATA_AREA", "\u8CC7\u6599\u5340\u57DF" },
        { "IDS_TEXT_WIZ_ACCESSIBLE_COLUMN_NAME", "\u6B04" },
        { "IDS_TEXT_WIZ_INVALID_COL_NUMBER", "\u6B04\u6578\u4E0A\u9650\u70BA {0}\u3002\u8ACB\u8F38\u5165\u5C0F\u65BC\u6216\u7B49\u65BC {1} \u7684\u6B04\u6578\u3002" },

        { "IDS_RTD_WARNING_TITLE","\u6587\u5B57\u7CBE\u9748"},
        {"ERR_RTD_REMOVE_VAR_NAMES_DATA_FORMAT_WARNING","\u9019\u5C07\u6703\u79FB\u9664\u60A8\u5728\u7B2C 5 \u6B65\u4E2D\u6307\u5B9A\u7684\u4EFB\u4F55\u8B8A\u6578\u540D\u7A31\u6216\u8CC7\u6599\u683C\u5F0F\u3002\u60A8\u8981\u7E7C\u7E8C\u55CE\uFF1F"},
        {"ERR_RTD_TAB_DELIMITER_WARNING","\u6A94\u6848\u5305\u542B\u5B9A\u4F4D\u9EDE\u5B57\u5143\uFF0C\u9019\u53EF\u80FD\u6703\u5C0E\u81F4\u932F\u8AA4\u5730\u8B80\u53D6\u300C\u56FA\u5B9A\u5BEC\u5EA6\u300D\u683C\u5F0F\u7684\u8CC7\u6599\u503C\u3002\u8ACB\u8003\u91CF\u4E0D\u4F7F\u7528\u300C\u56FA\u5B9A\u5BEC\u5EA6\u300D\u683C\u5F0F\uFF0C\u6539\u7528\u300C\u5DF2\u5B9A\u754C\u300D\u683C\u5F0F\uFF0C\u4E26\u9078\u53D6\u300C\u5B9A\u4F4D\u9EDE\u300D\u4F5C\u70BA\u5B9A\u754C\u5B57\u5143\u3002"},
        {"ERR_RTD_INVALID_VAR_NAMES_WARNING","\u767C\u73FE\u4E86\u6B64\u61C9\u7528\u7A0B\u5F0F\u7684\u7121\u6548\u8B8A\u6578\u540D\u7A31\uFF0C\u4E26\u4E14\u5DF2\u5C07\u5176\u8B8A\u66F4\u3002"},
        {"ERR_RTD_FIXED_WIDTH_UNICODE_WARNING","\u300C\u6587\u5B57\u300D\u7CBE\u9748\u4E0D\u652F\u63F4\u56FA\u5B9A\u5BEC\u5EA6\u7684 Unicode \u6A94\u6848\u3002\u60A8\u53EF\u4EE5\u4F7F\u7528 GET DATA \u6307\u4EE4\u6216 DATA LIST \u6307\u4EE4\u4F86\u8B80\u53D6\u56FA\u5B9A\u5BEC\u5EA6\u7684 Unicode \u6587\u5B57\u8CC7\u6599\u6A94\u6848\u3002"},

        {"ERR_RTD_ONLY_ONE_DELIMITER_WARNING", "\u5728\u300C\u5176\u4ED6\u300D\u65B9\u6846\u4E2D\u53EA\u5141\u8A31\u4E00\u500B\u5B9A\u754C\u5B57\u5143\u3002"},
        {"ERR_RTD_ONLY_ONE_QUALIFIER_WARNING","\u5728\u300C\u5176\u4ED6\u300D\u65B9\u6846\u4E2D\u53EA\u5141\u8A31\u4E00\u500B\u6587\u5B57\u9650\u5B9A\u5143\u3002"},
        {"ERR_RTD_USED_DELIMITER_WARNING","\u6587\u5B57\u9650\u5B9A\u5143\u4E0D\u80FD\u662F\u6307\u5B9A\u7684\u5B9A\u754C\u5B57\u5143\u4E4B\u4E00\u3002"},
        {"ERR_RTD_NO_VARS_WARNING","\u672A\u5728\u8F38\u5165\u4E2D\u5B9A\u7FA9\u4EFB\u4F55\u8B8A\u6578\uFF0C\u81F3\u5C11\u9700\u8981\u4E00\u500B\u8B8A\u6578\u3002"},
        {"ERR_RTD_EMPTY_CASES_TO_IMPORT_WARNING","\u8981\u532F\u5165\u7684\u89C0\u5BDF\u503C\u6578\u76EE\u5FC5\u9808\u4ECB\u65BC 1 \u548C 999,999,999 \u4E4B\u9593\u3002"},
        {"ERR_RTD_EMPTY_PERCENT_CASES_WARNING","\u8981\u532F\u5165\u7684\u89C0\u5BDF\u503C\u767E\u5206\u6BD4\u5FC5\u9808\u4ECB\u65BC 1 \u548C 99 \u4E4B\u9593\u3002"},
        {"ERR_RTD_EMPTY_FIRST_LINE_DATA_WARNING","\u5982\u679C\u5B58\u5728\u8B8A\u6578\u540D\u7A31\uFF0C\u5247\u8CC7\u6599\u7684\u7B2C\u4E00\u884C\u5FC5\u9808\u81F3\u5C11\u70BA 1\uFF0C\u6216\u8005\u6BD4\u91DD\u5C0D\u5305\u542B\u8B8A\u6578\u540D\u7A31\u4E4B\u884C\u865F\u6240\u6307\u5B9A\u7684\u503C\u5927 1\u3002"},
        {"ERR_RTD_LOW_FIRST_LINE_DATA_WARNING","\u7B2C\u4E00\u500B\u89C0\u5BDF\u503C\u8D77\u59CB\u7684\u884C\u865F\u5FC5\u9808\u5927\u65BC\u6BCF\u500B\u89C0\u5BDF\u503C\u7684\u884C\u6578\u3002"},
        {"ERR_RTD_EMPTY_LINES_PER_CASE_WARNING","\u6BCF\u500B\u89C0\u5BDF\u503C\u7684\u884C\u6578\u5FC5\u9808\u81F3\u5C11\u70BA\u4E00\u3002"},
        {"ERR_RTD_POSITIVE_INTEGER_WARNING","\u70BA\u884C\u865F\u8F38\u5165\u6B63\u6574\u6578\u3002"},
        {"ERR_RTD_EMPTY_DELIM_WARNING","\u5DF2\u52FE\u9078\u300C\u5176\u4ED6\u300D\u65B9\u6846\uFF0C\u4F46\u6C92\u6709\u5176\u4ED6\u5B9A\u754C\u5B57\u5143\u3002"},
        {"ERR_RTD_EMPTY_QUAL_WARNING","\u5DF2\u52FE\u9078\u300C\u5176\u4ED6\u6587\u5B57\u9650\u5B9A\u5143\u300D\u6309\u9215\uFF0C\u4F46\u6C92\u6709\u6307\u5B9A\u4EFB\u4F55\u5B57\u5143\u3002"},
        {"ERR_RTD_MAX_FIRST_LINE_DATA_WARNING","\u8CC7\u6599\u7684\u7B2C\u4E00\u884C\u4E0D\u5F97\u5927\u65BC 200 \u6216\u8CC7\u6599\u6A94\u6848\u4E2D\u7684\u884C\u6578\u3002"},
        {"ERR_RTD_MAX_VAR_FIRST_LINE_DATA_WARNING","\u8B8A\u6578\u540D\u7A31\u7684\u884C\u865F\u4E0D\u5F97\u5927\u65BC 200 \u6216\u8CC7\u6599\u6A94\u6848\u4E2D\u7684\u884C\u6578\u3002"},
        {"ERR_RTD_INVALID_VAR_NAME_WARNING","\u6B64\u540D\u7A31\u5C0D\u6B64\u61C9\u7528\u7A0B\u5F0F\u7121\u6548\uFF0C\u8ACB\u8F38\u5165\u6709\u6548\u7684\u8B8A\u6578\u540D\u7A31\u3002"},
        {"ERR_RTD_DUPLICAATE_VAR_NAME_WARNING","\u6B64\u540D\u7A31\u5DF2\u7528\u65BC\u5176\u4ED6\u8B8A\u6578\uFF0C\u8ACB\u8F38\u5165\u552F\u4E00\u7684\u8B8A\u6578\u540D\u7A31\u3002"},
        {"ERR_RTD_BLANK_FILE_WARNING","\u6307\u5B9A\u7684\u6A94\u6848\u662F\u7A7A\u7684\u3002\u8ACB\u9078\u53D6\u5176\u4ED6\u6587\u5B57\u6A94\u3002"},
        
        {"ERR_RTD_TOOBIG_WARNING","\u6A94\u6848\u4E2D\u81F3\u5C11\u6709\u4E00\u884C\u8D85\u904E 200,000 \u500B\u4F4D\u5143\u7D44\uFF0C\u7121\u6CD5\u5728\u9810\u89BD\u4E2D\u6E96\u78BA\u986F\u793A\u3002\n\u8ACB\u91CD\u65B0\u8A2D\u5B9A\u6A94\u6848\u683C\u5F0F\uFF0C\u6216\u8005\u5728\u8A9E\u6CD5\u8996\u7A97\u4E2D\u4F7F\u7528 GET DATA /TYPE=TXT \u6307\u4EE4\u8A9E\u6CD5\uFF0C\u4F86\u5B9A\u7FA9\u6A94\u6848\u3002" },

        { "ERR_ENTER_COLUMN_NUMBER", "\u8ACB\u8F38\u5165\u6B04\u6578\u3002" },
        
        { "ERR_NOT_VALID_FILE", "\u6A94\u6848\u4E0D\u662F\u6709\u6548\u7684\u9810\u5148\u5B9A\u7FA9\u7684\u6587\u5B57\u683C\u5F0F\u6A94\u6848\u3002" },
        { "ERR_TEXT_WIZ_INVALID_NUM_COLS", "\u55AE\u4E00\u884C\u4E0A\u7684\u6B04\u6578\u4E0D\u5F97\u5927\u65BC 100,000\u3002" },
        
        { "IDS_RTD_STEP_ONE_IMAGE", "mwiz1.png" },
        { "IDS_RTD_STEP_SIX_IMAGE", "mwiz2.png" },


        /************************ Export To Database Wizard ****************************/
        
        // -- Common
        { "IDS_EXPORT_TO_DATABASE_WIZARD_TITLE", "\u532F\u51FA\u81F3\u8CC7\u6599\u5EAB\u7CBE\u9748" },

        // -- Welcome Page
        { "IDS_EX2DB_WELCOME_PAGE_HEADING", "\u6B61\u8FCE\u4F7F\u7528\u300C\u532F\u51FA\u81F3\u8CC7\u6599\u5EAB\u300D\u7CBE\u9748\uFF01" },
        { "IDS_EX2DB_WELCOME_PAGE_NOTE", "\u300C\u532F\u51FA\u81F3\u8CC7\u6599\u5EAB\u300D\u7CBE\u9748\u53EF\u5354\u52A9\u60A8\u5C07\u8CC7\u6599\u5F9E\u4F5C\u7528\u4E2D SPSS Statistics \u8CC7\u6599\u96C6\u532F\u51FA\u81F3\u8CC7\u6599\u5EAB\u4E2D\u3002\u82E5\u8981\u958B\u59CB\uFF0C\u8ACB\u9078\u53D6\u8CC7\u6599\u4F86\u6E90\u3002" },
        { "IDS_EX2DB_WELCOME_PAGE_DSN_LIST_LABEL", "ODBC \u8CC7\u6599\u4F86\u6E90" },
        { "IDK_EX2DB_WELCOME_PAGE_DSN_LIST_LABEL_KEY", Integer.valueOf('O') },
        { "IDS_EX2DB_ADD_DATA_SOURCE_BUTTON", "\u65B0\u589E ODBC \u8CC7\u6599\u4F86\u6E90(A)..." },
        { "IDK_EX2DB_ADD_DATA_SOURCE_BUTTON_KEY", Integer.valueOf('A') },
        { "ERR_EX2DB_WELCOME_NO_TABLES_PRESENT", "\u5728\u9078\u53D6\u7684\u8CC7\u6599\u4F86\u6E90\u4E2D\u627E\u4E0D\u5230\u8868\u683C\u3002\n\u6A94\u540D\u53EF\u80FD\u7121\u6548\u3002" },

        { "IDS_EX2DB_RESULTS_OPTION_PANE_TITLE", "ODBC" },
        { "IDS_EX2DB_ODBC_EXE_PATH", "\\system32\\odbcad32.exe" },
        { "IDS_EX2DB_WEL_WELCOME_IMG", "banner.png" },
        { "IDS_EX2DB_WELCOME_MAC_ODBC_PROMPT", "\u9078\u53D6\u300COBDC \u7BA1\u7406\u8005\u300D\u61C9\u7528\u7A0B\u5F0F" },

        { "IDS_EX2DB_HOW_TO_EXPORT_PAGE_HEADING", "\u9078\u64C7\u5982\u4F55\u532F\u51FA\u8CC7\u6599" },
        { "IDS_EX2DB_CONNECT_TO_DATABASE", "\u5DF2\u9023\u63A5\u5230\u8CC7\u6599\u5EAB\uFF1A" },
        { "IDS_EX2DB_CONNECT_TO_DATABASE_OPTION_TITLE_BORDER", "\u532F\u51FA\u65B9\u6CD5" },
        { "IDS_REPLACE_VAL_IN_EXISTING_FIELDS_IMG", "ReplaceCols_lg.png" },
        { "IDS_REPLACE_VAL_IN_EXISTING_FIELDS_RADIO", "\u53D6\u4EE3\u73FE\u6709\u6B04\u4F4D\u4E2D\u7684\u503C(E)" },
        { "IDK_REPLACE_VAL_IN_EXISTING_FIELDS_RADIO_KEY", Integer.valueOf('E') },
        { "IDS_REPLACE_VAL_IN_EXISTING_FIELDS_RADIO_NOTE", "\u82E5\u8981\u4F7F\u7528\u6B64\u9078\u9805\uFF0C\u60A8\u53EF\u80FD\u9700\u8981\u77E5\u9053\u54EA\u4E9B\u8B8A\u6578\u662F\u4E3B\u8981\u7D22\u5F15\u9375\u3002" },
        { "IDS_ADD_NEW_FIELD_TO_EXISTING_TABLE_IMG", "AddCols_lg.png" },
        { "IDS_ADD_NEW_FIELD_TO_EXISTING_TABLE_RADIO", "\u5C07\u6B04\u4F4D\u65B0\u589E\u81F3\u73FE\u6709\u8868\u683C(D)" },
        { "IDK_ADD_NEW_FIELD_TO_EXISTING_TABLE_RADIO_KEY", Integer.valueOf('D') },
        { "IDS_ADD_NEW_FIELD_TO_EXISTING_TABLE_RADIO_NOTE", "\u82E5\u8981\u4F7F\u7528\u6B64\u9078\u9805\uFF0C\u60A8\u53EF\u80FD\u9700\u8981\u77E5\u9053\u54EA\u4E9B\u8B8A\u6578\u662F\u4E3B\u8981\u7D22\u5F15\u9375\u3002" },
        { "IDS_APPEND_NEW_RECORDS_TO_EXISTING_TABLE_IMG", "AppendRows_lg.png" },
        { "IDS_APPEND_NEW_RECORDS_TO_EXISTING_TABLE_RADIO", "\u5C07\u65B0\u8A18\u9304\u9644\u52A0\u81F3\u73FE\u6709\u8868\u683C(A)" },
        { "IDK_APPEND_NEW_RECORDS_TO_EXISTING_TABLE_RADIO_KEY", Integer.valueOf('A') },
        { "IDS_DROP_AND_CREATE_NEW_TABLE_IMG", "ReplaceTable_lg.png" },
        { "IDS_DROP_AND_CREATE_NEW_TABLE_RADIO", "\u6368\u68C4\u73FE\u6709\u8868\u683C\uFF0C\u4E26\u5EFA\u7ACB\u5177\u6709\u76F8\u540C\u540D\u7A31\u7684\u65B0\u8868\u683C(O)" },
        { "IDK_DROP_AND_CREATE_NEW_TABLE_RADIO_KEY", Integer.valueOf('O') },
        { "IDS_CREATE_NEW_TABLE_IMG", "CreateTable_lg.png" },
        { "IDS_CREATE_NEW_TABLE_RADIO", "\u5EFA\u7ACB\u65B0\u8868\u683C(C)" },
        { "IDK_CREATE_NEW_TABLE_RADIO_KEY", Integer.valueOf('C') },
        { "IDS_CREATE_NEW_TABLE_NAME_LABEL", "\u540D\u7A31(M)\uFF1A" },
        { "IDK_CREATE_NEW_TABLE_NAME_LABEL_KEY", Integer.valueOf('M') },
        { "ERR_TABLE_ALREADY_EXISTS", "\u8CC7\u6599\u5EAB\u5DF2\u5305\u542B\u540D\u7A31\u70BA '%s' \u7684\u8868\u683C\u3002\n\u8981\u6539\u5BEB\u6B64\u8868\u683C\u55CE\uFF1F" },
        { "ERR_ENTER_THE_NAME_OF_NEW_TABLE", "\u8F38\u5165\u65B0\u8868\u683C\u7684\u540D\u7A31\u3002" },
        { "ERR_WANT_TO_GO_BACK", "\u60A8\u5373\u5C07\u8FD4\u56DE\u5230\u7CBE\u9748\u4E2D\u7684\u7B2C\u4E00\u500B\u756B\u9762\u3002\u5982\u679C\u8FD4\u56DE\u5230\u6B64\u756B\u9762\uFF0C\u60A8\u5728\u9023\u63A5\u5230\u8CC7\u6599\u5EAB\u4E4B\u5F8C\u8A2D\u5B9A\u7684\u6240\u6709\u898F\u683C\u90FD\u6703\u907A\u5931\uFF0C\u60A8\u5FC5\u9808\u91CD\u65B0\u9023\u63A5\u3002\u8981\u8FD4\u56DE\u5230\u7CBE\u9748\u4E2D\u7684\u7B2C\u4E00\u500B\u756B\u9762\u55CE\uFF1F" },

        // -- Select Databasess and Database Table page  
        { "IDS_EX2DB_SELECT_TABLE_OR_VIEW_HEADING", "\u9078\u53D6\u8868\u683C\u6216\u8996\u5716" },
        { "IDS_EX2DB_CONNECT_TO_DATABASE", "\u5DF2\u9023\u63A5\u5230\u8CC7\u6599\u5EAB\uFF1A" },
        { "IDS_EX2DB_TABLES_AND_VIEW_LIST_LABEL", "\u8868\u683C\u548C\u8996\u5716(T)\uFF1A" },
        { "IDK_EX2DB_TABLES_AND_VIEW_LIST_LABEL_KEY", Integer.valueOf('T') },
        { "IDS_EX2DB_SHOW_LABEL", "\u986F\u793A\uFF1A" },
        { "IDS_EX2DB_TABLE_CHECK", "\u8868\u683C(A)" },
        { "IDK_EX2DB_TABLE_CHECK_KEY", Integer.valueOf('A') },
        { "IDS_EX2DB_VIEWS_CHECK", "\u8996\u5716(V)" },
        { "IDK_EX2DB_VIEWS_CHECK_KEY", Integer.valueOf('V') },
        { "IDS_EX2DB_SYNONYMS_CHECK", "\u540C\u7FA9\u5B57(S)" },
        { "IDK_EX2DB_SYNONYMS_CHECK_KEY", Integer.valueOf('S') },
        { "IDS_EX2DB_SYSTEM_TABLES_CHECK", "\u7CFB\u7D71\u8868\u683C(M)" },
        { "IDK_EX2DB_SYSTEM_TABLES_CHECK_KEY", Integer.valueOf('M') },
        { "ERR_TABLE_HAS_NO_COLUMN", "\u9078\u53D6\u7684\u8868\u683C '%s' \u4E0D\u5305\u542B\u4EFB\u4F55\u6B04\u4F4D\u3002\n\u8ACB\u9078\u53D6\u5176\u4ED6\u8868\u683C\u3002" },

        // -- Select Records and Fields panel
        // -- Select Records section
        { "IDS_EX2DB_SELECT_CASES_TO_EXPORT_HEADING", "\u9078\u53D6\u8981\u532F\u51FA\u7684\u89C0\u5BDF\u503C" },
        { "IDS_EX2DB_SELECT_CASES_TO_EXPORT_NOTE", "\u532F\u51FA\u6240\u6709\u89C0\u5BDF\u503C\uFF0C\u6216\u4F7F\u7528\u73FE\u6709\u904E\u6FFE\u689D\u4EF6\u4F86\u532F\u51FA\u89C0\u5BDF\u503C\u7684\u5B50\u96C6\u3002" },
        { "IDS_EX2DB_SELECT_CASES_TO_EXPORT_TITLE_BORDER", "\u8981\u532F\u51FA\u54EA\u4E9B\u89C0\u5BDF\u503C\uFF1F" },
        { "IDS_EX2DB_SELECT_CASES_ALL_CASES_RADIO", "\u6240\u6709\u89C0\u5BDF\u503C(A)" },
        { "IDK_EX2DB_SELECT_CASES_ALL_CASES_RADIO_KEY", Integer.valueOf('A') },
        { "IDS_EX2DB_SELECT_CASES_ALL_CASES_IMG", "nofilteredcases.png" },
        { "IDS_EX2DB_SELECT_CASES_FILTERED_CASES_RADIO", "\u904E\u6FFE\u51FA\u7684\u89C0\u5BDF\u503C(F)" },
        { "IDK_EX2DB_SELECT_CASES_FILTERED_CASES_RADIO_KEY", Integer.valueOf('F') },
        { "IDS_EX2DB_SELECT_CASES_FILTERED_CASES_IMG", "filteredcases.png" },

        // -- Match Cases To Records section
        { "IDS_EX2DB_MATCH_CASES_TO_RECORDS_HEADING", "\u5C07\u89C0\u5BDF\u503C\u8207\u8A18\u9304\u9032\u884C\u6BD4\u5C0D" },
        { "IDS_EX2DB_MATCH_CASES_TO_RECORDS_NOTE1", "\u61C9\u4F7F\u7528\u54EA\u4E9B\u8B8A\u6578\u548C\u6B04\u4F4D\u4F86\u5C07\u8CC7\u6599\u96C6\u4E2D\u7684\u89C0\u5BDF\u503C\u8207\u8868\u683C\u6216\u8996\u5716\u4E2D\u7684\u8A18\u9304\u9032\u884C\u6BD4\u5C0D\uFF1F\u5C07\u50C5\u8B8A\u66F4\u76F8\u7B26\u7684\u8A18\u9304\u3002" },
        { "IDS_EX2DB_MATCH_CASES_TO_RECORDS_NOTE2", "\u82E5\u8981\u6307\u51FA\u8CC7\u6599\u96C6\u4E2D\u7684\u8B8A\u6578\u5C0D\u61C9\u65BC\u8868\u683C\u6216\u8996\u5716\u4E2D\u7684\u6B04\u4F4D\uFF0C\u8ACB\u9078\u53D6\u8B8A\u6578\u548C\u6B04\u4F4D\uFF0C\u7136\u5F8C\u6309\u4E00\u4E0B\u300C\u9023\u63A5\u300D\u6309\u9215\u3002\u5C07\u7E6A\u88FD\u4E00\u500B\u7DDA\u689D\uFF0C\u5C07\u8B8A\u6578\u9023\u63A5\u5230\u6B04\u4F4D\u3002\u6216\u8005\uFF0C\u4E5F\u53EF\u4EE5\u5C07\u8B8A\u6578\u62D6\u653E\u81F3\u6B04\u4F4D\u3002" },
        { "IDS_EX2DB_MATCH_CASES_TO_RECORDS_NOTE3", "\u82E5\u8981\u79FB\u9664\u7DDA\u689D\uFF0C\u8ACB\u9078\u53D6\u5B83\uFF0C\u4E26\u6309 Delete \u9375\u3002" },
        { "IDS_EX2DB_MATCH_CASES_TO_RECORDS_SRC_LIST_LABEL", "SPSS Statistics\uFF1A" },
        { "IDK_EX2DB_MATCH_CASES_TO_RECORDS_SRC_LIST_LABEL_KEY", Integer.valueOf('S') },
        { "IDS_EX2DB_MATCH_CASES_TO_RECORDS_TARGET_TABLE_LABEL", "\u8868\u683C(T)\uFF1A" },
        { "IDK_EX2DB_MATCH_CASES_TO_RECORDS_TARGET_TABLE_LABEL_KEY", Integer.valueOf('T') },
        { "IDS_EX2DB_MATCH_CASES_TO_RECORDS_CONNECT_BUTTON", "\u9023\u63A5(C)" },
        { "IDK_EX2DB_MATCH_CASES_TO_RECORDS_CONNECT_BUTTON_KEY", Integer.valueOf('C') },

        { "IDS_EX2DB_MATCH_CASES_TO_RECORDS_INFO_NOTE", "\u7528\u6ED1\u9F20\u53F3\u9375\u6309\u4E00\u4E0B\u8B8A\u6578\uFF0C\u4EE5\u53D6\u5F97\u76F8\u95DC\u8CC7\u8A0A\u3002" },
        { "IDS_EX2DB_EXPORT_VALUE_LABLES_INFO_NOTE", "\u503C\u6A19\u7C64\u532F\u51FA\u503C\u6A19\u7C64\u6587\u5B57\u800C\u975E\u8CC7\u6599\u503C\u3002\u5C0D\u65BC\u6C92\u6709\u5DF2\u5B9A\u7FA9\u503C\u6A19\u7C64\u7684\u503C\uFF0C\u8CC7\u6599\u503C\u6703\u4F5C\u70BA\u5B57\u4E32\u532F\u51FA\u3002" },
        { "IDS_EX2DB_MATCH_CASES_TO_RECORDS_INFO_IMG", "infodot.png" },
        { "ERR_DELETE_JOIN_LINE", "\u60A8\u5DF2\u6307\u5B9A\u61C9\u4F7F\u7528\u8CC7\u6599\u96C6\u4E2D\u7684\u6240\u6709\u8B8A\u6578\uFF0C\u5C07\u89C0\u5BDF\u503C\u8207\u8A18\u9304\u9032\u884C\u6BD4\u5C0D\u3002\u56E0\u70BA\u7121\u6CD5\u532F\u51FA\u7528\u65BC\u6BD4\u5C0D\u7684\u89C0\u5BDF\u503C\uFF0C\u6240\u4EE5\u6C92\u6709\u5269\u9918\u7684\u8B8A\u6578\u53EF\u4EE5\u532F\u51FA\u3002\u8ACB\u79FB\u9664\u9644\u52A0\u5230\u8981\u532F\u51FA\u4E4B\u8B8A\u6578\u7684\u7D50\u5408\u7DDA\u689D\u3002" },

        // -- Select Variables to Export panel
        { "IDS_EX2DB_VAR_TO_STORE_IN_EXISTING_FIELDS_HEADING", "\u9078\u53D6\u8981\u5132\u5B58\u5728\u73FE\u6709\u6B04\u4F4D\u4E2D\u7684\u8B8A\u6578" },
        { "IDS_EX2DB_VAR_TO_STORE_IN_NEW_FIELD_HEADING", "\u9078\u53D6\u8981\u5132\u5B58\u5728\u65B0\u6B04\u4F4D\u4E2D\u7684\u8B8A\u6578" },
        { "IDS_EX2DB_REPLACE_TO_DATABASE", "\u82E5\u8981\u5C07\u8868\u683C\u6B04\u4F4D\u4E2D\u7684\u503C\u53D6\u4EE3\u70BA\u8CC7\u6599\u96C6\u8B8A\u6578\u7684\u503C\uFF0C\u8ACB\u5C07\u8B8A\u6578\u653E\u5728\u6B04\u4F4D\u540D\u7A31\u65C1\u908A\u7684\u8CC7\u6599\u683C\u4E2D\u3002\u4F7F\u7528\u65B9\u5411\u9215\u6216\u62D6\u653E\u3002" },
        { "IDS_EX2DB_VAR_TO_STORE_IN_NEW_FIELDS_NOTE1", "\u82E5\u8981\u5C07\u8B8A\u6578\u5132\u5B58\u5728\u65B0\u6B04\u4F4D\u4E2D\uFF0C\u8ACB\u5C07\u5176\u653E\u5728\u7DB2\u683C\u5167\u7684\u300C\u503C\u4F86\u6E90\u300D\u6B04\u4E2D\u3002\u4F7F\u7528\u65B9\u5411\u9375\u6216\u62D6\u653E\u3002\u6309\u4E00\u4E0B\u65B0\u6B04\u4F4D\u540D\u7A31\u3001\u985E\u578B\u6216\u5BEC\u5EA6\u4F86\u7DE8\u8F2F\u5B83\u3002" },
        { "IDS_EX2DB_VAR_TO_STORE_IN_NEW_FIELDS_NOTE2", "\u5C07\u89C0\u5BDF\u503C\u8207\u8A18\u9304\u9032\u884C\u6BD4\u5C0D(M)\uFF1A" },
        { "IDK_EX2DB_VAR_TO_STORE_IN_NEW_FIELDS_NOTE2_KEY", Integer.valueOf('M') },

        { "IDS_EX2DB_SHOW_EXISTING_FIELDS_CHECK", "\u986F\u793A\u73FE\u6709\u6B04\u4F4D(H)" },
        { "IDK_EX2DB_SHOW_EXISTING_FIELDS_CHECK_KEY", Integer.valueOf('H') },
        { "IDS_EX2DB_EXPORT_USER_MISSING_VALUES_TITLE_BORDER", "\u4F7F\u7528\u8005\u907A\u6F0F\u503C" },
        { "IDS_EX2DB_EXPORT_MISSING_VALUES_AS_VALID_RADIO", "\u532F\u51FA\u70BA\u6709\u6548\u503C(E)" },
        { "IDS_EX2DB_EXPORT_MISSING_VALUES_AS_VALID_TEXT", "\u532F\u51FA\u70BA\u6709\u6548\u503C" },
        { "IDK_EX2DB_EXPORT_MISSING_VALUES_AS_VALID_RADIO_KEY", Integer.valueOf('E') },
        { "IDS_EX2DB_EXPORT_MISSING_VALUES_AS_NULL_BLANK_RADIO", "\u5C07\u6578\u503C\u4F7F\u7528\u8005\u907A\u6F0F\u503C\u532F\u51FA\u70BA\u7A7A\u503C\uFF0C\u5C07\u5B57\u4E32\u4F7F\u7528\u8005\u907A\u6F0F\u503C\u532F\u51FA\u70BA\u7A7A\u683C(X)" },
        { "IDS_EX2DB_EXPORT_MISSING_VALUES_AS_NULL_BLANK_TEXT", "\u5C07\u6578\u503C\u4F7F\u7528\u8005\u907A\u6F0F\u503C\u532F\u51FA\u70BA\u7A7A\u503C\uFF0C\u5C07\u5B57\u4E32\u4F7F\u7528\u8005\u907A\u6F0F\u503C\u532F\u51FA\u70BA\u7A7A\u683C" },
        { "IDK_EX2DB_EXPORT_MISSING_VALUES_AS_NULL_BLANK_RADIO_KEY", Integer.valueOf('X') },
        { "IDS_EX2DB_SOURCE_OF_VAL_COLUMN", "\u503C\u4F86\u6E90" },
        { "IDS_EX2DB_TABLE_FIELDS_COLUMN", "\u8868\u683C\u6B04\u4F4D" },

        // -- Select Variables to Save panel
        // -- Save Variables in New Records section
        { "IDS_EX2DB_VAR_TO_STORE_IN_NEW_RECORDS_HEADING", "\u9078\u53D6\u8981\u5132\u5B58\u5728\u65B0\u8A18\u9304\u4E2D\u7684\u8B8A\u6578" },
        { "IDS_EX2DB_VAR_TO_STORE_IN_NEW_RECORDS_NOTE", "\u82E5\u8981\u5C07\u8B8A\u6578\u7684\u503C\u5132\u5B58\u5728\u65B0\u8A18\u9304\u4E2D\uFF0C\u8ACB\u5C07\u8B8A\u6578\u653E\u5728\u6B04\u4F4D\u540D\u7A31\u65C1\u908A\u7684\u8CC7\u6599\u683C\u4E2D\u3002\u4F7F\u7528\u65B9\u5411\u9215\u6216\u62D6\u653E\u3002" },

        // -- Save Variables in New Table section
        { "IDS_EX2DB_VAR_TO_STORE_IN_NEW_TABLE_HEADING", "\u9078\u53D6\u8981\u5132\u5B58\u5728\u65B0\u8868\u683C\u4E2D\u7684\u8B8A\u6578" },
        { "IDS_EX2DB_VAR_TO_STORE_IN_NEW_TABLE_NOTE1", "\u82E5\u8981\u5C07\u8B8A\u6578\u5132\u5B58\u5728\u6B04\u4F4D\u4E2D\uFF0C\u8ACB\u5C07\u5176\u653E\u5728\u300C\u8981\u5132\u5B58\u7684\u8B8A\u6578\u300D\u6B04\u4E2D\u3002\u4F7F\u7528\u65B9\u5411\u9215\u6216\u62D6\u653E\u3002" },
        { "IDS_EX2DB_VAR_TO_STORE_IN_NEW_TABLE_NOTE2", "\u6309\u4E00\u4E0B\u65B0\u6B04\u4F4D\u540D\u7A31\u3001\u985E\u578B\u6216\u5BEC\u5EA6\u4EE5\u9032\u884C\u7DE8\u8F2F\u3002\u52FE\u9078\u6B04\u4F4D\u65C1\u908A\u7684\u65B9\u6846\uFF0C\u5C07\u5176\u6307\u5B9A\u70BA\u4E3B\u8981\u7D22\u5F15\u9375\u6B04\u4F4D\u3002" },
        { "IDS_EX2DB_VAR_TO_SAVE_COLUMN", "\u8981\u5132\u5B58\u7684\u8B8A\u6578" },
        { "IDS_EX2DB_FIELD_NAME_COLUMN", "\u6B04\u4F4D\u540D\u7A31" },
        { "IDS_EX2DB_TYPE_COLUMN", "\u985E\u578B" },
        { "IDS_EX2DB_WIDTH_COLUMN", "\u5BEC\u5EA6" },
        { "IDS_EX2DB_LABEL_COLUMN", "\u503C\u6A19\u7C64" },

        { "IDS_EX2DB_PRIMARY_KEY_IMG", "key.png" },
        
        { "ERR_EX2DB_DUPLICATE_FIELD_NAME", "\u6B04\u4F4D\u540D\u7A31\u5FC5\u9808\u662F\u552F\u4E00\u7684\u3002\u6709\u591A\u500B\u6B04\u4F4D\u540D\u7A31\u70BA ''{0}''\uFF0C\u6216\u8868\u683C\u4E2D\u5DF2\u5B58\u5728\u5177\u6709\u8A72\u540D\u7A31\u7684\u6B04\u4F4D\u3002\n\u5728\u9019\u4E9B\u5177\u6709\u76F8\u540C\u540D\u7A31\u7684\u6B04\u4F4D\u4E2D\uFF0C\u8ACB\u50C5\u4FDD\u7559\u5176\u4E2D\u4E00\u500B\u5177\u6709\u8A72\u540D\u7A31\u7684\u6B04\u4F4D\uFF0C\u7136\u5F8C\u91CD\u65B0\u547D\u540D\u6240\u6709\u5176\u4ED6\u6B04\u4F4D\uFF0C\u4E26\u78BA\u4FDD\u8868\u683C\u4E2D\u5C1A\u7121\u5176\u6B04\u4F4D\u540D\u7A31\u3002" },   // NOI18N
        { "ERR_EX2DB_FIELD_SAME_NAME_DIFFER_IN_CASE", "\u4E0B\u5217\u6B04\u4F4D\u540D\u7A31\u50C5\u5927\u5C0F\u5BEB\u4E0D\u540C\uFF1A\n{0}\n{1}\n\u90E8\u5206\u8CC7\u6599\u5EAB\u6703\u5C07\u50C5\u5927\u5C0F\u5BEB\u4E0D\u540C\u7684\u6B04\u4F4D\u540D\u7A31\u8996\u70BA\u91CD\u8907\u7684\u540D\u7A31\uFF0C\u56E0\u6B64\u6703\u5C0E\u81F4\u932F\u8AA4\u3002\n\u6309\u4E00\u4E0B\u300C\u78BA\u5B9A\u300D\u7E7C\u7E8C\uFF0C\u6216\u6309\u4E00\u4E0B\u300C\u53D6\u6D88\u300D\u4F86\u7DE8\u8F2F\u6B04\u4F4D\u540D\u7A31\u3002" },   // NOI18N
        { "ERR_EX2DB_VAR_TO_SAVE_NOT_SPECIFIED", "\u60A8\u5C1A\u672A\u6307\u5B9A\u8981\u5132\u5B58\u5728 ''{0}'' \u4E2D\u7684\u8B8A\u6578\u3002\u5C07\u4E0D\u6703\u5EFA\u7ACB\u6B64\u6B04\u4F4D\u3002\n\u6309\u4E00\u4E0B\u300C\u78BA\u5B9A\u300D\u7E7C\u7E8C\uFF0C\u6216\u6309\u4E00\u4E0B\u300C\u53D6\u6D88\u300D\u5C07\u8B8A\u6578\u653E\u5728\u6B04\u4F4D\u4E2D\u3002" },   // NOI18N
        { "ERR_EX2DB_ENTER_FIELD_NAME", "\u8F38\u5165\u6B04\u4F4D\u540D\u7A31\uFF0C\u7CFB\u7D71\u6703\u5C07 ''{0}'' \u532F\u51FA\u81F3\u8A72\u6B04\u4F4D\u3002" },   // NOI18N
        { "ERR_EX2DB_WIDTH_MUST_BE_POSITIVE", "\u6B04\u4F4D\u5BEC\u5EA6\u5FC5\u9808\u662F\u6B63\u6574\u6578\u3002\n\u8F38\u5165\u6B63\u6574\u6578\u4F5C\u70BA\u6B04\u4F4D\u5BEC\u5EA6\uFF0C\u7CFB\u7D71\u6703\u5C07 ''{0}'' \u532F\u51FA\u81F3\u8A72\u6B04\u4F4D\u3002" },
        { "ERR_EX2DB_WIDTH_GREATER_THAN_SPECIFIED", "\u8981\u5132\u5B58\u5728 ''{0}'' \u4E2D\u7684\u5B57\u4E32\u8B8A\u6578\u7684\u5B9A\u7FA9\u5BEC\u5EA6\uFF0C\u5927\u65BC\u6B04\u4F4D\u7684\u5B9A\u7FA9\u5BEC\u5EA6\u3002\n\u8D85\u51FA\u6B04\u4F4D\u5BEC\u5EA6\u7684\u5B57\u4E32\u5C07\u88AB\u622A\u65B7\u3002\n\u6309\u4E00\u4E0B\u300C\u78BA\u5B9A\u300D\u7E7C\u7E8C\uFF0C\u6216\u6309\u4E00\u4E0B\u300C\u53D6\u6D88\u300D\u4F86\u79FB\u9664\u8B8A\u6578\u3002" },   // NOI18N
        { "ERR_EX2DB_NUMERIC_WIDTH_GREATER_THAN_SPECIFIED", "\u8981\u5132\u5B58\u5728 ''{0}'' \u4E2D\u7684\u6578\u503C\u8B8A\u6578\u7684\u5B9A\u7FA9\u5BEC\u5EA6\uFF0C\u5927\u65BC\u6B04\u4F4D\u7684\u5B9A\u7FA9\u5BEC\u5EA6\u3002\n\u53EF\u80FD\u6703\u5C07\u503C\u56DB\u6368\u4E94\u5165\u3002\n\u6309\u4E00\u4E0B\u300C\u78BA\u5B9A\u300D\u7E7C\u7E8C\uFF0C\u6216\u6309\u4E00\u4E0B\u300C\u53D6\u6D88\u300D\u4F86\u79FB\u9664\u8B8A\u6578\u3002" },   // NOI18N

        // -- Finish Panel
        { "IDS_EX2DB_FINISH_PAGE_HEADING", "\u5B8C\u6210" },
        { "IDS_EX2DB_FINISH_PAGE_HEADING_MAC", "\u5B8C\u6210" },
        { "IDS_EX2DB_FINISH_PAGE_NOTE", "\u898F\u683C\u5C07\u5F59\u7E3D\u5728\u4E0B\u65B9\u3002\u60A8\u73FE\u5728\u53EF\u4EE5\u532F\u51FA\u8CC7\u6599\u6216\u8CBC\u4E0A\u8A9E\u6CD5\u3002" },
        { "IDS_EX2DB_FINISH_PAGE_SUMMARY_TITLE_BORDER", "\u6458\u8981" },
        { "IDS_EX2DB_FINISH_PAGE_BULKLOADING_TITLE_BORDER", "\u5927\u91CF\u8F09\u5165" },
        { "IDS_EX2DB_FINISH_PAGE_WHAT_TO_DO_TITLE_BORDER", "\u60A8\u60F3\u57F7\u884C\u4EC0\u9EBC\u52D5\u4F5C\uFF1F" },
        { "IDS_EX2DB_FINISH_PAGE_DATASET_LABEL", "\u8CC7\u6599\u96C6\uFF1A" },
        { "IDS_EX2DB_FINISH_PAGE_TABLE_LABEL", "\u8868\u683C\uFF1A" },
        { "IDS_EX2DB_FINISH_PAGE_CASES_TO_EXPORT_LABEL", "\u8981\u532F\u51FA\u7684\u89C0\u5BDF\u503C\uFF1A" },
        { "IDS_EX2DB_FINISH_PAGE_ACTION_LABEL", "\u52D5\u4F5C\uFF1A" },
        { "IDS_EX2DB_FINISH_PAGE_USER_MISSING_VALUES_LABEL", "\u4F7F\u7528\u8005\u907A\u6F0F\u503C\uFF1A" },
        { "IDS_EX2DB_FINISH_PAGE_BATCH_SIZE_LABEL", "\u6279\u6B21\u5927\u5C0F(S)\uFF1A" },
        { "IDK_EX2DB_FINISH_PAGE_BATCH_SIZE_LABEL_KEY", Integer.valueOf('S') },
        { "IDS_EX2DB_FINISH_PAGE_BULK_LOAD_CHECK", "\u5927\u91CF\u8F09\u5165(U)" },
        { "IDK_EX2DB_FINISH_PAGE_BULK_LOAD_CHECK_KEY", Integer.valueOf('U') },
        { "IDS_EX2DB_FINISH_PAGE_BATCH_COMMIT_RADIO", "\u6279\u6B21\u78BA\u5B9A(C)" },
        { "IDK_EX2DB_FINISH_PAGE_BATCH_COMMIT_RADIO_KEY", Integer.valueOf('C') },
        { "IDS_EX2DB_FINISH_PAGE_ODBC_RADIO", "ODBC" },
        { "IDK_EX2DB_FINISH_PAGE_ODBC_RADIO_KEY", Integer.valueOf('D') },
        { "IDS_EX2DB_FINISH_PAGE_ROW_WISE_BINDING_RADIO", "\u5217\u5F0F\u9023\u7D50(R)" },
        { "IDK_EX2DB_FINISH_PAGE_ROW_WISE_BINDING_RADIO_KEY", Integer.valueOf('R') },
        { "IDS_EX2DB_FINISH_PAGE_COLUMN_WISE_BINDING_RADIO", "\u76F4\u6B04\u5F0F\u9023\u7D50(M)" },
        { "IDK_EX2DB_FINISH_PAGE_COLUMN_WISE_BINDING_RADIO_KEY", Integer.valueOf('M') },
        { "IDS_EX2DB_FINISH_PAGE_EXPORT_DATA_RADIO", "\u532F\u51FA\u8CC7\u6599(E)" },
        { "IDK_EX2DB_FINISH_PAGE_EXPORT_DATA_RADIO_KEY", Integer.valueOf('E') },
        { "IDS_EX2DB_FINISH_PAGE_PASTE_SYNTAX_RADIO", "\u8CBC\u4E0A\u8A9E\u6CD5(P)" },
        { "IDK_EX2DB_FINISH_PAGE_PASTE_SYNTAX_RADIO_KEY", Integer.valueOf('P') },
        { "IDS_ALL_CASES_TO_EXPORT_LABEL", "\u5168\u90E8" },
        { "IDS_FILTERED_CASES_TO_EXPORT_LABEL", "\u904E\u6FFE\u51FA\u7684" },
        { "IDS_FINISH_ACTION_1", "\u53D6\u4EE3 {0} \u500B\u6B04\u4F4D\u4E2D\u7684\u503C" },
        { "IDS_FINISH_ACTION_2", "\u65B0\u589E {0} \u500B\u65B0\u6B04\u4F4D" },
        { "IDS_FINISH_ACTION_3", "\u9644\u52A0\u65B0\u8A18\u9304" },
        { "IDS_FINISH_ACTION_4", "\u6368\u68C4\u8868\u683C\u4E26\u5EFA\u7ACB\u65B0\u8868\u683C" },
        { "IDS_FINISH_ACTION_5", "\u5EFA\u7ACB\u65B0\u8868\u683C" },

        { "IDS_EX2DB_EXPORT_OPTION_1_SMALL_IMG", "ReplaceCols_sm.png" },
        { "IDS_EX2DB_EXPORT_OPTION_2_SMALL_IMG", "AddCols_sm.png" },
        { "IDS_EX2DB_EXPORT_OPTION_3_SMALL_IMG", "AppendRows_sm.png" },
        { "IDS_EX2DB_EXPORT_OPTION_4_SMALL_IMG", "ReplaceTable_sm.png" },
        { "IDS_EX2DB_EXPORT_OPTION_5_SMALL_IMG", "CreateTable_sm.png" },

        { "IDS_EX2DB_ARROW_LEFT_IMG", "arrow_le.png" },
        { "IDS_EX2DB_ARROW_RIGHT_GRAY_IMG", "arrow_ri_gray.png" },
        
        { "IDS_EX2DB_ARROW_RIGHT_IMG", "arrow_ri.png" },

        {"IDS_EXISTING_FIELD_TOOLTIP_LIST", new String[] {"", "\u503C\u4F86\u6E90", "\u8868\u683C\u6B04\u4F4D", "\u985E\u578B", "\u5BEC\u5EA6"}},
        {"IDS_NEW_TABLE_TOOLTIP_LIST", new String [] {"", "\u8981\u5132\u5B58\u7684\u8B8A\u6578", "", "\u6B04\u4F4D\u540D\u7A31", "\u985E\u578B", "\u5BEC\u5EA6", "\u503C\u6A19\u7C64"}},


        /************************ Encryption **************************************************/
        
        { "IDS_SAVE_WITH_PASSWORD_TITLE_LABEL", "\u4F7F\u7528\u5BC6\u78BC\u5132\u5B58" },
        { "IDS_SAVE_WITH_PASSWORD_PASSWORD_LABEL", "\u5BC6\u78BC\uFF1A"},
        { "IDS_SAVE_WITH_PASSWORD_REENTER_PASSWORD_LABEL", "\u91CD\u65B0\u8F38\u5165\u5BC6\u78BC\uFF1A"},
        { "IDS_SAVE_WITH_PASSWORD_OEM_CODE_LABEL", "OEM \u78BC\uFF1A" },
        { "IDS_SAVE_WITH_PASSWORD_CAUTION_LABEL", "\u6CE8\u610F\uFF1A\u5982\u679C\u907A\u5931\u6216\u5FD8\u8A18\u5BC6\u78BC\uFF0C\u5C07\u7121\u6CD5\u56DE\u5FA9\u3002\u5EFA\u8B70\u5C07\u5BC6\u78BC\u53CA\u5176\u5C0D\u61C9\u6587\u4EF6\u540D\u7A31\u7684\u6E05\u55AE\u4FDD\u7559\u5728\u5B89\u5168\u4F4D\u7F6E\u3002\uFF08\u8ACB\u8A18\u4F4F\uFF0C\u5BC6\u78BC\u662F\u5340\u5206\u5927\u5C0F\u5BEB\u7684\u3002\uFF09" },
        { "IDS_ENCRYPT_DIALGO_TITLE", "\u52A0\u5BC6\u6A94\u6848" },
        { "IDS_ENCRYPT_FILE_PASSWORD_GROUP_BOX", "\u6A94\u6848\u5BC6\u78BC" },
        { "IDS_ENCRYPT_SPECIFY_PASSWORD_LABEL", "\u6307\u5B9A\u7528\u65BC\u958B\u555F\u6A94\u6848\u7684\u5BC6\u78BC(S)\uFF1A" },
        { "IDK_ENCRYPT_SPECIFY_PASSWORD_LABEL_KEY", Integer.valueOf('S') },
        { "IDS_ENCRYPT_CONFIRM_PASSWORD_LABEL", "\u78BA\u8A8D\u5BC6\u78BC(C)\uFF1A" },
        { "IDK_ENCRYPT_CONFIRM_PASSWORD_LABEL_KEY", Integer.valueOf('C') },
        { "IDS_ENCRYPT_PASSWORD_CAUTION_TEXT", "\u6CE8\u610F\uFF1A\u5982\u679C\u907A\u5931\u6216\u5FD8\u8A18\u6B64\u5BC6\u78BC\uFF0C\u5C07\u7121\u6CD5\u56DE\u5FA9\u3002\n\u5FC5\u9808\u8F38\u5165\u6B63\u78BA\u7684\u5BC6\u78BC\uFF0C\u624D\u80FD\u958B\u555F\u6A94\u6848\u3002\nSPSS Statistics 20 \u548C\u66F4\u65E9\u7684\u7248\u672C\u7121\u6CD5\u958B\u555F\u9019\u4E9B\u6A94\u6848\u3002\n\uFF08\u5BC6\u78BC\u662F\u5340\u5206\u5927\u5C0F\u5BEB\u7684\u3002\uFF09" },
        { "IDS_ENCRYPT_SYNTAX_PASSWORD_CAUTION_TEXT", "\u6CE8\u610F\uFF1A\u5982\u679C\u907A\u5931\u6216\u5FD8\u8A18\u6B64\u5BC6\u78BC\uFF0C\u5C07\u7121\u6CD5\u56DE\u5FA9\u3002\n\u5FC5\u9808\u8F38\u5165\u6B63\u78BA\u7684\u5BC6\u78BC\uFF0C\u624D\u80FD\u958B\u555F\u6A94\u6848\u3002\nSPSS Statistics 21 \u548C\u66F4\u65E9\u7684\u7248\u672C\u7121\u6CD5\u958B\u555F\u9019\u4E9B\u6A94\u6848\u3002\n\uFF08\u5BC6\u78BC\u662F\u5340\u5206\u5927\u5C0F\u5BEB\u7684\u3002\uFF09" },
        { "IDS_ENCRYPT_PASSWORD_MISMATCH", "\u8F38\u5165\u7684\u5BC6\u78BC\u4E0D\u76F8\u7B26\u3002\u8ACB\u5728\u5169\u500B\u6587\u5B57\u6846\u4E2D\u8F38\u5165\u76F8\u540C\u7684\u5BC6\u78BC\u3002" },
        { "IDS_ENCRYPT_PASSWORD_BLANK", "\u5BC6\u78BC\u9577\u5EA6\u5FC5\u9808\u81F3\u5C11\u70BA 1 \u500B\u5B57\u5143\u3002" },
        { "IDS_ENCRYPT_PASSWORD_INVALID", "\u8F38\u5165\u7684\u5BC6\u78BC\u4E0D\u6B63\u78BA\u3002\u8ACB\u78BA\u4FDD\u5927\u5C0F\u5BEB\u5207\u63DB\u9396\u5B9A\u9375\u5DF2\u95DC\u9589\uFF0C\u4E26\u4F7F\u7528\u6B63\u78BA\u7684\u5927\u5BEB\u3002" },
        { "IDS_ENCRYPT_PASSWORD_INVALID_SHORT", "\u6307\u4EE4\u884C\u4E0A\u7684 -filepassword <password> \u4E0D\u6B63\u78BA\u3002" },
        { "IDS_ENCRYPT_ENTER_PASSWORD_DIALOG_TITLE", "\u8F38\u5165\u5BC6\u78BC" },
        { "IDS_ENCRYPT_IS_PASSWORD_PROTECTED_LABEL", "{0} \u53D7\u5BC6\u78BC\u4FDD\u8B77\u3002" },
        { "IDS_ENCRYPT_ENTER_PASSWORD_PASSWORD_LABEL", "\u5BC6\u78BC(P)\uFF1A" },
        { "IDK_ENCRYPT_ENTER_PASSWORD_PASSWORD_LABEL_KEY", Integer.valueOf('P') },


        /******************************* CSV Import *************************************************************/
         { "IDS_READ_CSV_DATA_DIALOG_TITLE","\u8B80\u53D6 CSV \u6A94\u6848"},
         { "IDS_READ_CSV_DATA_TEXT_AREA_LABEL", "\u6A94\u6848\uFF1A" },
         { "IDS_READ_CSV_DATA_FIRST_LINE_CONTAINS_VAR_NAMES_CHECKBOX", "\u7B2C\u4E00\u884C\u5305\u542B\u8B8A\u6578\u540D\u7A31(V)" },
         { "IDK_READ_CSV_DATA_FIRST_LINE_CONTAINS_VAR_NAMES_CHECKBOX_KEY", Integer.valueOf('V') },
         { "IDS_READ_CSV_DATA_AUTO_RECOGNIZE_DATE_TIMES_CHECKBOX", "\u81EA\u52D5\u8FA8\u8B58\u65E5\u671F\u8207\u6642\u9593(A)" },
         { "IDK_READ_CSV_DATA_AUTO_RECOGNIZE_DATE_TIMES_CHECKBOX_KEY", Integer.valueOf('A') },
         { "IDS_READ_CSV_DATA_REMOVE_LEADING_SPACES_CHECKBOX", "\u5F9E\u5B57\u4E32\u503C\u79FB\u9664\u524D\u5C0E\u7A7A\u683C(M)" },
         { "IDK_READ_CSV_DATA_REMOVE_LEADING_SPACES_CHECKBOX_KEY", Integer.valueOf('M') },
         { "IDS_READ_CSV_DATA_REMOVE_TRAILING_SPACES_CHECKBOX", "\u5F9E\u5B57\u4E32\u503C\u79FB\u9664\u5C3E\u7AEF\u7A7A\u683C(G)" },
         { "IDK_READ_CSV_DATA_REMOVE_TRAILING_SPACES_CHECKBOX_KEY", Integer.valueOf('G') },
         { "IDS_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_CB", "\u503C\u4E4B\u9593\u7684\u5B9A\u754C\u5B57\u5143(D)\uFF1A" },
         { "IDK_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_CB_KEY", Integer.valueOf('D') },
         { "IDS_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_COMMA", "\u9017\u9EDE" },
         { "IDS_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_SEMICOLON", "\u5206\u865F" },
         { "IDS_READ_CSV_DATA_DELIMETER_BETWEEN_VALUES_TAB", "\u5B9A\u4F4D\u9EDE" },
         { "IDS_READ_CSV_DATA_DECIMAL_SYMBOL_CB", "\u5C0F\u6578\u9EDE\u7B26\u865F(S)\uFF1A" },
         { "IDK_READ_CSV_DATA_DECIMAL_SYMBOL_CB_KEY", Integer.valueOf('S') },
         { "IDS_READ_CSV_DATA_DECIMAL_SYMBOL_PERIOD", "\u53E5\u9EDE" },
         { "IDS_READ_CSV_DATA_DECIMAL_SYMBOL_COMMA", "\u9017\u9EDE" },
         { "IDS_READ_CSV_DATA_TEXT_QUALIFIER_CB", "\u6587\u5B57\u9650\u5B9A\u5143(T)\uFF1A" },
         { "IDK_READ_CSV_DATA_TEXT_QUALIFIER_CB_KEY", Integer.valueOf('T') },
         { "IDS_READ_CSV_DATA_TEXT_QUALIFIER_DOUBLE_QUOTE", "\u96D9\u5F15\u865F" },
         { "IDS_READ_CSV_DATA_TEXT_QUALIFIER_SINGLE_QUOTE", "\u55AE\u5F15\u865F" },
         { "IDS_READ_CSV_DATA_TEXT_QUALIFIER_NONE", "\u7121" },
         { "IDS_READ_CSV_DATA_LINES_TO_SCAN_SPINNER", "\u8981\u6383\u63CF\u8CC7\u6599\u985E\u578B\u7684\u884C(L)\uFF1A" },
         { "IDK_READ_CSV_DATA_LINES_TO_SCAN_SPINNER_KEY", Integer.valueOf('L') },
         { "IDS_READ_CSV_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER", "\u5224\u5B9A\u8CC7\u6599\u985E\u578B\u7684\u503C\u767E\u5206\u6BD4(L)\uFF1A" },
         { "IDK_READ_CSV_DATA_PERCENT_OF_LINES_DETERMINE_DATA_TYPE_SPINNER_KEY", Integer.valueOf('L') },
         { "IDS_READ_CSV_DATA_CACHE_DATA_CHECKBOX","\u672C\u7AEF\u5FEB\u53D6\u8CC7\u6599(C)"},
         { "IDK_READ_CSV_DATA_CACHE_DATA_CHECKBOX_KEY", Integer.valueOf('C') },
         { "IDS_READ_CSV_DATA_ADVANCED_OPTIONS_CB", "\u9032\u968E\u9078\u9805\uFF08\u6587\u5B57\u7CBE\u9748\uFF09(O)" },
         { "IDK_READ_CSV_DATA_ADVANCED_OPTIONS_CB_KEY", Integer.valueOf('O') },
         
         { "IDS_READ_CSV_WARNING_DLG_TITLE","\u8B80\u53D6 CSV"},
         { "IDS_READ_CSV_DATA_COMMA_AS_BOTH_DECIMAL_AND_DELIMETER_ERROR","\u60A8\u5DF2\u9078\u53D6\u9017\u9EDE\u4F5C\u70BA\u5B9A\u754C\u5B57\u5143\u53CA\u5C0F\u6578\u9EDE\u7B26\u865F\u3002\u6309\u4E00\u4E0B\u300C\u53D6\u6D88\u300D\u4EE5\u8B8A\u66F4\u9078\u9805\uFF0C\u6216\u8005\u6309\u4E00\u4E0B\u300C\u78BA\u5B9A\u300D\u4EE5\u7E7C\u7E8C\u3002"},
         { "IDS_READ_CSV_PERCENTAGE_OF_VALUES_EMPTY_WARNING",
                                                 "\u8F38\u5165\u503C\u5FC5\u9808\u662F\u5927\u65BC 50 \u4E14\u5C0F\u65BC\u6216\u7B49\u65BC 100 \u7684\u6578\u5B57\u3002"},
         };

    /**
     * Slash-separated resource path with no leading slash and a trailing slash, so a file name can
     * be appended directly. For example, IMAGES_DIR + "Dice.png" gives
     * com/qualara/java_client/ui/dialogs/base/file/res/images/Dice.png. Without a leading slash
     * the path suits ClassLoader.getResource, which resolves from the classpath root. Passed as is
     * to Class.getResource, it would instead be resolved relative to the calling class's package
     * and would not find the image.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/file/res/images/";      // NOI18N

    /**
     * Static, so callers can locate images without obtaining a bundle instance. It returns the
     * same folder whatever locale is active, which means image entries in contents are plain file
     * names resolved against one shared directory rather than per-locale paths.
     */
    public static String getImageFolder()
	{
        // Returns the constant itself. Because it is a compile-time constant, code that references
        // IMAGES_DIR directly rather than calling this method has the value inlined into its own
        // class at compile time.
        return IMAGES_DIR;
    }

    /**
     * Gives the bundle family's base name, which is this class's fully qualified name with the
     * _zh_TW locale suffix removed. Passing it to ResourceBundle.getBundle together with a Locale
     * makes the lookup choose the matching locale class and fall back through its parents. Being
     * static, it is available before any bundle is loaded.
     */
    public static String getDefaultResourceBundleName()
	{
		// The name uses dots rather than slashes because getBundle expects a fully qualified
		// class-style base name. It maps that form both to a class like this one and to a
		// .properties file of the same base name, so a changed package must be reflected in this
		// string or the lookup throws MissingResourceException.
		return "com.qualara.java_client.ui.dialogs.base.file.res.FileResBundle";
	}

	/**
	 * ListResourceBundle calls this lazily, the first time the bundle has to answer
	 * handleGetObject or list its keys. It builds its internal map from the rows once per bundle
	 * instance under synchronization. Since getBundle caches instances, the rows are normally read
	 * only once per class loader and locale, and later edits to contents are not seen by an
	 * already-loaded instance.
	 */
	@Override
	protected Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy. Any caller that alters a row before
		// a bundle instance loads changes what every such instance sees. The String[] values are
		// also stored by reference, and getStringArray hands out those same arrays, so writing
		// into one returned array changes it for every later reader.
		return contents;
	}
}
