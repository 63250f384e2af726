/*
 * Supplies Traditional Chinese labels, messages, file-filter text, mnemonic key codes and small
 * string lists for a set of dialogs. One static two-column table holds all key/value pairs.
 * getContents hands that table to ListResourceBundle, which builds its lookup map from it the
 * first time a key is requested. The two static helpers return the base bundle name and the image
 * folder; neither reads the table. A caller loads an image by joining getImageFolder with a file
 * name taken from the table.
 */
package com.qualara.java_client.ui.dialogs.base.utilities.res;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese (zh_TW) resource bundle for the utility dialogs. ResourceBundle picks this
 * class when the requested locale is zh_TW, because its name is the base name plus the "_zh_TW"
 * suffix. Renaming the class or moving its package breaks that lookup, and the bundle silently
 * falls back to a parent locale. Entry values come in three kinds: String labels and messages,
 * String[] lists, and Integer mnemonic codes. Callers must fetch each key with the matching
 * accessor. getString on an Integer or String[] entry throws ClassCastException, so an Integer
 * entry has to be read with getObject. Strings containing {0}, {1} are MessageFormat patterns, and
 * inside them a doubled apostrophe ('') prints as one apostrophe. Strings containing %s, %d or
 * %1$s are java.util.Formatter patterns. A translated value has to keep the same placeholders as
 * the base bundle, or formatting drops or misplaces arguments.
 */
public class UtilitiesResBundle_zh_TW extends ListResourceBundle{
    
	/**
	 * Returns the base bundle name: the fully qualified name without the locale suffix. It is
	 * static, so a caller can pass it to ResourceBundle.getBundle with any locale without first
	 * loading this class. It must stay equal to this class's package plus the base class name, or
	 * locale resolution will not reach this file.
	 */
	public static String getDefaultResourceBundleName(){
		// This literal must match this class's package and the base class name exactly. It is
		// plain text, so renaming the package or class does not update it.
		return "com.qualara.java_client.ui.dialogs.base.utilities.res.UtilitiesResBundle";
	}

	/**
	 * This is a classpath-relative resource path. It has no leading slash and uses forward slashes
	 * on every platform. The trailing slash lets a file name be appended directly. For example,
	 * appending the IDS_OMS_COLUMN_IMAGE_PATH value "ImageColumn.png" gives
	 * "com/qualara/java_client/ui/dialogs/base/utilities/res/images/ImageColumn.png". Removing the
	 * trailing slash would merge the folder and file names.
	 */
	private final static String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/utilities/res/images/";
	/**
	 * Returns the same folder constant for every locale, so image lookups do not depend on which
	 * translated bundle was loaded.
	 */
	public static String getImageFolder(){
        // The path has no leading slash, which is the form ClassLoader.getResource expects.
        // Class.getResource would instead treat it as relative to this class's package, search a
        // path with the package folders repeated, and find nothing unless a slash is put in front.
        // The value is a compile-time constant, so each call returns the same interned String.
        return IMAGES_DIR;
    }

	/**
	 * ListResourceBundle reads only row[0] as the key and row[1] as the value, and throws
	 * NullPointerException when either is null. Keys are matched exactly, spaces included, so a
	 * key written with an inner or trailing space is found only when requested with that same
	 * space. A key listed twice, such as IDS_CLOSE, ends up with the later row's value.
	 * Integer.valueOf("67") parses the decimal text to 67, the upper-case 'C' code. In
	 * ERR_WORD_NOT_IN_DICTIONARY, MessageFormat given "teh" prints 'teh' wrapped in single quotes.
	 */
	private static final Object[][] contents = { 

        // OMS tree from "Under Utilities"
	{"IDS_OMS_IDENTIFIERS_TITLE", 
        		"OMS ID"},
	
	{"IDS_DIALOG_DESCRIPTION", 
         		"此對話框顯示在建立 OMS 語法時使用的指令與輸出表子類型的 OMS ID。"},
		
	{"IDS_OMS_IDENTIFIERS_OMSEND_SYNTAX_TITLE", 
         		"OMSEND"},
	
	{"IDS_OMS_IDENTIFIERS_OMS_SYNTAX_TITLE", 
         		"OMS"},
         		
	{"IDS_COMMAND_IDENTIFIERS", 
         		"指令 ID(C)："},
	
	{"IDK_COMMAND_IDENTIFIERS_KEY",
         		Integer.valueOf("67")}, // 'c'
		
    {"IDS_TABLE_SUBTYPE_IDENTIFIERS", 
         		"表格子類型 ID(T)："},
		
    {"IDK_TABLE_SUBTYPE_IDENTIFIERS_KEY",
         		Integer.valueOf("84")}, // 't'
		
	{"IDS_TABLE_COLUMN1", 
         		"語法"},
		
	{"IDS_TABLE_COLUMN2", 
         		"ID"},

	{"IDS_PASTE_COMMANDS", 
         		"貼上指令(P)"},
		
	{"IDK_PASTE_COMMANDS_KEY",
         		Integer.valueOf("80")}, // 'p'

	{"IDS_PASTE_SUBTYPES", 
         		"貼上子類型(S)"},
		
	{"IDK_PASTE_SUBTYPES_KEY",
         		Integer.valueOf("83")}, // 's'

    {"IDS_CLOSE", 
         		"關閉"},
		
    {"IDS_CANCEL_DESC", 
         		"關閉視窗"},

    {"IDS_CYCLE",
         		"循環："},

    {"IDS_YEARS",
         		"年份："},

    {"IDS_QUARTERS",
         		"季度："},

    {"IDS_MONTHS",
         		"月份："},

    {"IDS_DAYS",
         		"日期："},

    {"IDS_WEEKS",
         		"週："},

    {"IDS_HOURS",
         		"小時："},

    {"IDS_MINUTES",
         		"分鐘："},

    {"IDS_SECONDS",
         		"秒："},

    {"IDS_OBSERVATIONS",
         		"觀察："},
		
        // Variables

	{"IDS_UTILITIES_VARIABLES_TITLE",
         		"變數"},

	{"IDS_UTILITIES_VARIABLES_SOURCE_LIST_LABEL",
         		""},

  	{"IDK_UTILITIES_VARIABLES_SOURCE_LIST_LABEL _KEY",
         		Integer.valueOf("35")}, // '#'

	{"IDS_UTILITIES_VARIABLES_INFO_LABEL",
         		"變數資訊："},

	{"IDS_UTILITIES_VARIABLES_CLOSE_BUTTON",
         		"關閉"},

	{"IDS_UTILITIES_VARIABLES_CLOSE_BUTTON_DESC",
         		"關閉視窗"},

	{"IDS_UTILITIES_VARIABLES_GOTO_BUTTON",
         		"跳至(G)"},

	{"IDS_UTILITIES_VARIABLES_GOTO_BUTTON_DESC", 
        		"在「SPSS Statistics 資料編輯器」的「資料視圖」中強調顯示選取的變數"},
         		
    {"IDK_UTILITIES_VARIABLES_GOTO_BUTTON_KEY",
         		Integer.valueOf("71")}, // 'g'      		

	{"IDS_UTILITIES_VARIABLES_VARINFO_CONTEXT_MSG", 
        		"目前所選取變數的變數定義資訊。您可以使用「資料」功能表上的「定義變數」，定義敘述性變數和值標籤以及代表遺漏資料的代碼。"},

	{"IDS_UTILITIES_VARIABLES_VISIBLE_COL",
         		"可見"},
         		
	{"IDS_UTILITIES_VARIABLES_VARIABLE_COL",
         		"變數"},

	{"IDS_UTILITIES_VARIABLES_SOURCE_CONTEXT_MSG",
         		"在資料檔中顯示數值與字串變數。"},

	{"IDS_UTILITIES_VARIABLES_VARINFO_NONE",
         		"無"},
         		
	{"IDS_DATA_FILE_COMMENTS_TITLE",
         		"資料檔註解"},
         		
	{"IDS_DATA_FILE_COMMENTS_DISPLAY",
         		"在輸出中顯示備註(D)"},

	{"IDK_DATA_FILE_COMMENTS_DISPLAY_KEY",
         		Integer.valueOf("68")}, // 'd'

	{"IDS_DATA_FILE_COMMENTS_LABEL",
         		"註解(C)："},

	{"IDK_DATA_FILE_COMMENTS_LABEL_KEY",
         		Integer.valueOf("67")}, // 'c'

	{"IDS_DATA_FILE_COMMENTS_COL_NUM_LABEL",
         		"欄號："},

	{"ERR_DATA_FILE_COMMENTS_WARNING_MSG",
         		"將刪除所有現有資料檔註解。"},

        // OMSLOG tree from "Under Utilities"
		
	{"IDS_OMS_IDENTIFIERS_SYNTAX_TITLE", 
         		"OMSLOG"},

 // OMS Control Panel
           		
	{"IDS_OMS_CONTROL_TITLE",
         		"輸出管理系統控制台"},

	{"IDS_OMS_OUTPUT_TYPES",
         		"輸出類型(S)："},

	{"IDK_OMS_OUTPUT_TYPES_KEY",
         		Integer.valueOf("83")}, // 's'

	{"IDS_OMS_REQUEST_LABEL_COLON",
         		"要求(U)："},

	{"IDK_OMS_REQUEST_LABEL_COLON_KEY",
         		Integer.valueOf("85")}, // 'u'

	{"IDS_OMS_TOOLTIP_LIST",
          		new String[] {
         			"",
				"狀態",
				"ID",
				"輸出類型",
				"指令 ID",
				"表格子類型",
				"表格標籤",
				"輸出目的地",
				"輸出格式",
				"表樞紐",
				"在檢視器中顯示",
				"數目表格",
				"影像包括狀態",
				"影像目的地"}},

	{"IDS_OMS_COMMAND_IDENTIFIERS",
         		"指令 ID(C)："},

	{"IDK_OMS_COMMAND_IDENTIFIERS_KEY",
         		Integer.valueOf("67")}, // 'c'

	{"IDS_OMS_TABLE_SUBTYPE",
         		"選取指令的表格子類型(T)："},

	{"IDK_OMS_TABLE_SUBTYPE_KEY",
         		Integer.valueOf("84")}, // 't'

	{"IDS_OMS_ID",
         		"ID："},

	{"IDK_OMS_ID_KEY",
         		Integer.valueOf("73")}, // 'i'

	{"IDS_LABELS_BUTTON",
         		"標籤(L)..."},

	{"IDK_LABELS_BUTTON_KEY",
         		Integer.valueOf("76")}, // 'l'

	{"IDS_OMS_LABEL_TITLE",
         		"OMS：標籤"},

	{"IDS_OMS_OUTPUT_DESTINATION",
         		"輸出目的地："},

	{"IDS_OMS_NONE_RADIO",
         		"無"},

	{"IDS_OMS_FILE_RADIO",
         		"檔案(F)："},

	{"IDK_OMS_FILE_RADIO_KEY",
         		Integer.valueOf("70")}, // 'f'

	{"IDS_OMS_OBJECT_NAME_RADIO",
         		"基於物件名稱(J)"},

	{"IDK_OMS_OBJECT_NAME_RADIO_KEY",
         		Integer.valueOf("74")}, // 'j'

	{"IDS_OMS_DATASET_RADIO",
         		"新資料集(W)："},

	{"IDK_OMS_DATASET_RADIO_KEY",
         		Integer.valueOf("87")}, // 'w'

	{"IDS_OMS_FOLDER",
         		"資料夾："},

	{"IDS_OMS_EXCLUDE_VIEWER_CHECK",
         		"從檢視器中排除(X)"},

	{"IDK_OMS_EXCLUDE_VIEWER_CHECK_KEY",
         		Integer.valueOf("88")}, // 'x'

	{"IDS_OMS_FOLDER_BROWSE_BUTTON",
         		"瀏覽(B)..."},

	{"IDK_OMS_FOLDER_BROWSE_BUTTON_KEY",
         		Integer.valueOf("66")}, // 'b'

	{"IDS_OMS_FOLDER_FILTER",
         		"僅顯示資料夾"},

	{"IDS_OMS_FILE_BROWSE_BUTTON",
         		"瀏覽(B)..."},

	{"IDK_OMS_FILE_BROWSE_BUTTON_KEY",
         		Integer.valueOf("66")}, // 'b'

	{"IDS_OMS_FILE_BROWSE_TITLE",
         		"OMS：瀏覽以尋找輸出檔"},

	{"IDS_OMS_FOLDER_BROWSE_TITLE",
         		"OMS：瀏覽以尋找輸出資料夾"},

	{"IDS_OMS_ADD_BUTTON",
         		"新增(A)"},

	{"IDK_OMS_ADD_BUTTON_KEY",
         		Integer.valueOf("65")}, // 'a'

	{"IDS_OMS_SUMMARY_BUTTON",
         		"摘要(S)"},

	{"IDK_OMS_SUMMARY_BUTTON_KEY",
         		Integer.valueOf("83")}, // 's'

	{"IDS_OMS_COLUMN_IMAGE_PATH",
         		"ImageColumn.png"},

	{"IDS_OMS_BROWSE_FOLDER_APPROVE_BUTTON_TEXT",
         		"選取(L)"},

	{"IDK_OMS_BROWSE_FOLDER_APPROVE_BUTTON_KEY",
         		Integer.valueOf("76")}, // 'l'

	{"IDS_OMS_TABLE_HEADER_STATUS",
         		"狀態"},

	{"IDS_OMS_TABLE_HEADER_ID",
         		"ID"},

	{"IDS_OMS_TABLE_HEADER_TYPES",
         		"類型"},

	{"IDS_OMS_TABLE_HEADER_COMMANDS",
         		"指令"},

	{"IDS_OMS_TABLE_HEADER_SUBTYPES",
         		"子類型"},

	{"IDS_OMS_TABLE_HEADER_LABELS",
         		"標籤"},

	{"IDS_OMS_TABLE_HEADER_DEST",
         		"目的地"},

	{"IDS_OMS_TABLE_HEADER_FORMAT",
         		"格式"},

	{"IDS_OMS_TABLE_HEADER_COLUMN",
         		"欄"},

	{"IDS_OMS_TABLE_HEADER_VIEWER",
         		"檢視器"},

	{"IDS_OMS_TABLE_HEADER_NUMBER",
         		"數字"},

	{"IDS_OMS_TABLE_HEADER_IMAGES",
         		"影像"},

	{"IDS_OMS_TABLE_HEADER_IMAGEDE",
         		"影像目的地"},

	{"IDS_OMS_OUTPUT_CHART",
         		"圖表"},

	{"IDS_OMS_OUTPUT_LOG",
         		"日誌"},

	{"IDS_OMS_OUTPUT_TABLE",
         		"表格"},

	{"IDS_OMS_OUTPUT_TEXT",
         		"文字"},

	{"IDS_OMS_OUTPUT_HEADING",
         		"標題"},

	{"IDS_OMS_OUTPUT_WARNING",
         		"警告"},

	{"IDS_OMS_OUTPUT_TREE",
         		"樹狀結構"},

	{"IDS_OMS_OUTPUT_MODEL",
         		"模型"},

	{"IDS_OMS_OUTPUT_ALL",
         		"全部"},

	{"IDS_OMS_NEW_REQUEST",
        		"新要求"},

	{"IDS_OMS_REQUEST_LABEL",
         		"若要新增要求，請從下面清單中選取一個或多個項目，以及所需的任何其他屬性，然後按「新增」。表格子類型僅顯示至少其中一個所選取程序可用的子類型。"},

	{"IDS_OMS_REQUEST_TIP",
         		"提示：您可以使用 Ctrl+A 選取清單中所有的項目。"},

	{"IDS_OMS_REQUEST_TIP_MAC",
         		"提示：您可以使用 Command+A 選取清單中所有的項目。"},

	{"IDS_OMS_LABELS_LABEL_COLON",
         		"標籤(L)："},

	{"IDK_OMS_LABELS_LABEL_COLON_KEY",
         		Integer.valueOf("76")}, // 'l'

	{"IDS_OMS_LABELS_SELECTED_LABELS_COLON",
         		"選取的標籤(S)："},

	{"IDK_OMS_LABELS_SELECTED_LABELS_COLON_KEY",
         		Integer.valueOf("83")}, // 's'

	{"IDS_OMS_LABELS_NOTE",
          		"提示：您可以從「檢視器」複製標籤，方法是在表格上按一下滑鼠右鍵，並從蹦現功能表中選擇「複製 OMS 標籤」。"},

	{"IDS_OMS_LOGGING_BUTTON",
         		"正在記載(G)..."},

	{"IDK_OMS_LOGGING_BUTTON_KEY",
         		Integer.valueOf("71")}, // 'g'

	{"IDS_OMS_DELETE_BUTTON",
         		"刪除(D)"},

	{"IDK_OMS_DELETE_BUTTON_KEY",
         		Integer.valueOf("68")}, // 'd'

	{"IDS_OMS_END_ALL_BUTTON",
         		"全部結束(N)"},

	{"IDK_OMS_END_ALL_BUTTON_KEY",
         		Integer.valueOf("78")}, // 'n'

	{"IDS_OMS_END_BUTTON",
         		"結束(E)"},

	{"IDK_OMS_END_BUTTON_KEY",
         		Integer.valueOf("69")}, // 'e'

	{"IDS_OMS_RESTORE_BUTTON",
         		"還原"},

	{"IDS_OMS_OPTION_BUTTON",
         		"選項(S)..."},

	{"IDK_OMS_OPTION_BUTTON_KEY",
         		Integer.valueOf("83")}, // 's'

	{"ERR_OMS_ID",
         		"該要求 ID 已經在使用，請選擇不同的 ID。"},

	{"IDS_ACTIVE",
         		"作用中"},

	{"IDS_NEW",
         		"新建"},

	{"IDS_END",
         		"結束"},

	{"IDS_OMS_OXML_FILE_FILTER",
         		"輸出 XML (*.xml)"},

	{"IDS_OMS_OXML_FILE_EXTENSION",
         		".xml"},

	{"IDS_OMS_TAB_FILE_FILTER",
         		"已加上標籤的文字 (*.txt)"},

	{"IDS_OMS_TAB_FILE_EXTENSION",
         		".txt"},

	{"IDS_OMS_HTML_FILE_FILTER",
         		"HTML (*.html；*.htm)"},

	{"IDS_OMS_HTML_FILE_EXTENSION",
         		".html"},

	{"IDS_OMS_HTML_SAVE_FILE_EXTENSION",
         		".html"},

	{"IDS_OMS_TEXT_FILE_FILTER",
         		"TEXT (*.txt；*.csv)"},

	{"IDS_OMS_TEXT_FILE_EXTENSION",
         		".txt"},

	{"IDS_OMS_TEXT_SAVE_FILE_EXTENSION",
         		".txt"},

	{"IDS_OMS_SAV_FILE_FILTER",
         		"SPSS Statistics (*.sav)"},

	{"IDS_OMS_SAV_FILE_EXTENSION",
         		".sav"},

	{"IDS_OMS_ALL_FILES_FILTER",
         		"所有檔案 (*.*)"},

	{"IDS_OMS_ALL_FILES_EXTENSION",
         		""},

	{"IDS_OMS_XLS_FILES_FILTER",
         		"Excel 97-2004 (*.xls)"},

	{"IDS_OMS_XLS_FILES_EXTENSION",
         		".xls"},

	{"IDS_OMS_XLSX_FILES_FILTER",
         		"Excel 2007 與更新版本 (*.xlsx)"},

	{"IDS_OMS_XLSX_FILES_EXTENSION",
         		".xlsx"},

	{"IDS_OMS_XLSM_FILES_FILTER",
         		"啟用巨集的 Excel 2007 與更新版本 (*.xlsm)"},

	{"IDS_OMS_XLSM_FILES_EXTENSION",
         		".xlsm"},

	{"IDS_OMS_PDF_FILES_FILTER",
         		"PDF (*.pdf)"},

	{"IDS_OMS_PDF_FILES_EXTENSION",
         		".pdf"},

	{"IDS_OMS_REPORTHTML_FILES_FILTER",
         		"SPSS Statistics Web 報告 (*.htm)"},

	{"IDS_OMS_REPORTHTML_FILES_EXTENSION",
         		".htm"},

	{"IDS_OMS_DOC_FILES_FILTER",
         		"Word/RTF (*.doc)"},

	{"IDS_OMS_DOC_FILES_EXTENSION",
         		".doc"},

	{"IDS_OMS_REPORTMHT_FILES_FILTER",
         		"Cognos 作用中報告 (*.mht)"},

	{"IDS_OMS_REPORTMHT_FILES_EXTENSION",
         		".mht"},

	{"IDS_OMS_SPW_FILES_FILTER",
         		"SPSS Collaboration and Deployment Services 報告 (*.spw)"},

	{"IDS_OMS_SPW_FILES_EXTENSION",
         		".spw"},

	{"IDS_OMS_OPTIONS_TITLE",
         		"OMS：選項"},

	{"IDS_OMS_FORMAT_COMBO",
         		"格式(F)："},

	{"IDK_OMS_FORMAT_COMBO_KEY",
         		Integer.valueOf("70")}, // 'f'

	{"IDS_OMS_FORMAT_OXML",
         		"輸出 XML"},

	{"IDS_OMS_FORMAT_HTML",
         		"HTML"},

	{"IDS_OMS_FORMAT_SPSS",
         		"SPSS Statistics 資料檔"},

	{"IDS_OMS_FORMAT_TXT",
         		"文字"},

	{"IDS_OMS_FORMAT_TAB",
         		"已加上標籤的文字"},

	{"IDS_OMS_FORMAT_SPV",
         		"SPSS Statistics 檢視器檔案"},

	{"IDS_OMS_FORMAT_XLSX",
         		"Excel 2007 與更新版本 (*.xlsx)"},

 	{"IDS_OMS_FORMAT_XLSM",
         		"啟用巨集的 Excel 2007 與更新版本 (*.xlsm)"},

	{"IDS_OMS_FORMAT_XLS",
         		"Excel 97-2004 (*.xls)"},

	{"IDS_OMS_FORMAT_PDF",
         		"PDF"},

	{"IDS_OMS_FORMAT_REPORTHTML",
         		"SPSS Statistics Web 報告"},

 	{"IDS_OMS_FORMAT_REPORTMHT",
         		"Cogno 作用中報告"},

	{"IDS_OMS_FORMAT_SPW",
         		"SPSS Collaboration and Deploym"},

 	{"IDS_OMS_FORMAT_DOC",
         		"Word/RTF"},

	{"IDS_OMS_GRAPHICS_IMAGES_TITLE",
         		"圖形影像"},

	{"IDS_OMS_IMAGE_FORMAT",
         		"格式(O)："},

	{"IDK_OMS_IMAGE_FORMAT_KEY",
         		Integer.valueOf("79")}, // 'o'

	{"IDS_OMS_IMAGE_FORMAT_COMBO_ITEMS",
         		new String[] {"JPG", "PNG", "BMP"}},

	{"IDS_OMS_INCLUDE_IMAGES_CHECK",
         		"包括影像(I)"},

	{"IDK_OMS_INCLUDE_IMAGES_CHECK_KEY",
         		Integer.valueOf("73")}, // 'i'

	{"IDS_OMS_INCLUDE_IMAGEMAPS_CHECK",
         		"包括影像對映(M)"},

	{"IDK_OMS_INCLUDE_IMAGEMAPS_CHECK_KEY",
         		Integer.valueOf("77")}, // 'm'

	{"IDS_OMS_STATIC_TABLES_CHECK",
         		"靜態表格(C)"},

	{"IDK_OMS_STATIC_TABLES_CHECK_KEY",
         		Integer.valueOf("67")}, // 'c'

	{"IDS_OMS_SIZE",
         		"大小(Z)："},

	{"IDK_OMS_SIZE_KEY",
         		Integer.valueOf("90")}, // 'z'

	{"IDS_OMS_TABLE_PIVOTS_TITLE",
         		"表樞紐"},

	{"IDS_OMS_TABLE_NONE_RADIO",
         		"無(N)"},

	{"IDK_OMS_TABLE_NONE_RADIO_KEY",
         		Integer.valueOf("78")}, // 'n'

	{"IDS_OMS_ALL_DIMENSION_RADIO",
         		"單一列中的所有維度(A)"},

	{"IDK_OMS_ALL_DIMENSION_RADIO_KEY",
         		Integer.valueOf("65")}, // 'a'

	{"IDS_OMS_LIST_POSITION_RADIO",
         		"位置清單(L)"},

	{"IDK_OMS_LIST_POSITION_RADIO_KEY",
         		Integer.valueOf("76")}, // 'l'

	{"IDS_OMS_LIST_DIMENSION_RADIO",
         		"維度名稱清單(D)"},

	{"IDK_OMS_LIST_DIMENSION_RADIO_KEY",
         		Integer.valueOf("68")}, // 'd'

	{"IDS_OMS_LIST_POSITION",
         		"清單(S)："},

	{"IDK_OMS_LIST_POSITION_KEY",
         		Integer.valueOf("83")}, // 's'

	{"IDS_OMS_LIST_DIMENSION",
         		"清單(T)："},

	{"IDK_OMS_LIST_DIMENSION_KEY",
         		Integer.valueOf("84")}, // 't'

	{"IDS_OMS_PERCENT_LABEL",
         		"%"},

	{"IDS_OMS_TABLE_NUBER_VARIABLE",
         		"表格數字變數(V)："},

	{"IDK_OMS_TABLE_NUBER_VARIABLE_KEY",
         		Integer.valueOf("86")}, // 'v'

	{"ERR_OMS_IMAGE_SIZE",
         		"影像大小值必須介於 10 和 200 之間。"},

	{"ERR_OMS_TABLE_NUBER",
         		"無效的表格數字變數名稱"},

	{"ERR_OMS_LIST_COLUMN",
         		"位置格式無效。輸入 Rn、Cn 與 Ln 格式的空格或逗點區隔清單。"},

	{"ERR_OMS_LABEL_PENDING",
         		"上一次「新增」或「變更」作業尚未完成，將被捨棄。按一下「取消」回到對話框來完成作業。"},

	{"IDS_OMS_LOGGING_TITLE",
         		"OMS：日誌檔"},

	{"IDS_OMS_LOG_ACTIVITY_CHECK",
         		"記載 OMS 活動(L)"},

	{"IDK_OMS_LOG_ACTIVITY_CHECK_KEY",
         		Integer.valueOf("76")}, // 'l'

	{"IDS_OMS_FILE",
         		"檔案(F)："},

	{"IDK_OMS_FILE_KEY",
         		Integer.valueOf("70")}, // 'f'

	{"IDS_OMS_LOGGING_FILE_BROWSE_BUTTON",
         		"瀏覽(B)..."},

	{"IDK_OMS_LOGGING_FILE_BROWSE_BUTTON_KEY",
         		Integer.valueOf("66")}, // 'b'

	{"IDS_OMS_FORMAT_TITLE",
         		"格式"},

	{"IDS_OMS_LOGGING_XML_RADIO",
         		"XML"},

	{"IDK_OMS_LOGGING_XML_RADIO_KEY",
         		Integer.valueOf("88")}, // 'x'

	{"IDS_OMS_LOGGING_TEXT_RADIO",
         		"文字(T)"},

	{"IDK_OMS_LOGGING_TEXT_RADIO_KEY",
         		Integer.valueOf("84")}, // 't'

	{"IDS_OMS_SAVE_FILE_TITLE",
         		"OMS：瀏覽以尋找日誌檔輸出"},

	{"ERR_OMS_DATASET",
         		"「SPSS Statistics 資料檔」格式僅能與 TABLES 輸出類型搭配使用。請變更格式或在輸出類型中包括 TABLES。"},

	{"ERR_OMS_COMBINATION",
         		"無法新增要求，因為指定的輸出類型和格式組合永遠無法建立輸出。"},

	// OMS summary
	{"IDS_OMS_SUMMARY_OK",
				"確定"},

	{"IDS_OMS_SUMMARY_CANCEL",
				"取消"},

	{"IDS_OMS_SUMMARY_TITLE",
				"OMS 控制台：摘要"},

	{"IDS_OMS_SUMMARY_LABEL",
				"OMS 要求摘要"},

	{"IDS_OMS_ACTIVE_SUMMARY_LABEL",
				"目前作用中要求數： "},

	{"IDS_OMS_END_SUMMARY_LABEL",
				"要結束的要求數："},

	{"IDS_OMS_CREATE_SUMMARY_LABEL",
				"要建立的要求數： "},

	{"IDS_OMS_LOGGING_SUMMARY_LABEL",
				"OMS 記載："},

	{"IDS_OMS_LOGGING_ENABLED",
				" 啟用"},

	{"IDS_OMS_LOGGING_DISABLED",
				" 停用"},

	{"IDS_OMS_SUMMARY_NOTE_LABEL",
				"提示：在結束 OMS 要求或結束階段作業之前，OMS 要求會保持作用中狀態。您必須先結束要求，然後才能為其產生檔案輸出。"},
				
 		
 	//Scoring Wizard
	{"IDS_SCORING_WIZARD_TITLE",
				"評分精靈"},

	{"ERR_SCORING_WIZARD_FINISH_WARNING",
				"原始資料中的集仍會用在重組後的資料中。開啟「使用集」對話框，以調整使用的集。"},

	// Model Types
	{"IDS_SCORING_WIZARD_MODEL_TYPE_UNKNOWN",
				"不明"},

	{"IDS_SCORING_WIZARD_MODEL_TYPE_MLR",
				"多項式 Logistic 迴歸"},

	{"IDS_SCORING_WIZARD_MODEL_TYPE_CLR",
				"條件式 Logistic 迴歸"},

	{"IDS_SCORING_WIZARD_MODEL_TYPE_LR",
				"線性迴歸"},

	{"IDS_SCORING_WIZARD_MODEL_TYPE_BLR",
				"二元 Logistic 迴歸"},

	{"IDS_SCORING_WIZARD_MODEL_TYPE_GLR",
				"一般線性模型"},

	{"IDS_SCORING_WIZARD_MODEL_TYPE_GZLR",
				"廣義線性迴歸模型"},
				
	{"IDS_SCORING_WIZARD_MODEL_TYPE_OR",
				"序數多項式迴歸"},
				
	{"IDS_SCORING_WIZARD_MODEL_TYPE_DA",
				"判別"},
				
	{"IDS_SCORING_WIZARD_MODEL_TYPE_CLUSTER_TWOSTEP",
				"TwoStep 集群"},
				
	{"IDS_SCORING_WIZARD_MODEL_TYPE_CLUSTER_KMEANS",
				"K 平均值集群"},
				
	{"IDS_SCORING_WIZARD_MODEL_TYPE_CLUSTER_KOHONEN",
				"Kohonen"},
				
	{"IDS_SCORING_WIZARD_MODEL_TYPE_ASSOCIATION",
				"關聯斜格紋模型"},

	{"IDS_SCORING_WIZARD_MODEL_TYPE_ASSOCIATIONRULE",
				"關聯規則模型"},
				
	{"IDS_SCORING_WIZARD_MODEL_TYPE_SEQUENTIAL",
				"循序模型"},
				
	{"IDS_SCORING_WIZARD_MODEL_TYPE_TREE_PMML",
				"樹狀結構"},
				
	{"IDS_SCORING_WIZARD_MODEL_TYPE_TREE_RULESET",
				"樹狀結構 -- 規則集"},

	{"IDS_SCORING_WIZARD_MODEL_TYPE_TREE_BOOSTED",
				"擴大的樹狀結構(C5.0)"},

	{"IDS_SCORING_WIZARD_MODEL_TYPE_NNETWORK_MLP",
				"類神經網路 MLP"},

	{"IDS_SCORING_WIZARD_MODEL_TYPE_NNETWORK_RBF",
				"類神經網路 RBF"},

	{"IDS_SCORING_WIZARD_MODEL_TYPE_NNETWORK_SOM",
				"類神經網路 SOM"},
				
	{"IDS_SCORING_WIZARD_MODEL_TYPE_NAIVE_BAYES",
				"Bayes 法"},
				
	{"IDS_SCORING_WIZARD_MODEL_TYPE_ANOMALYDETECTION",
				"異常偵測"},

	{"IDS_SCORING_WIZARD_MODEL_TYPE_RULESET",
				"規則集"},

	{"IDS_SCORING_WIZARD_MODEL_TYPE_RULESET_DL",
				"從 DecisionList 匯出的規則集模型"},
				
	{"IDS_SCORING_WIZARD_MODEL_TYPE_SELF_LEARNING",
				"自學習模型"},

	{"IDS_SCORING_WIZARD_MODEL_TYPE_COXREG",
				"Cox 迴歸"},
				
	{"IDS_SCORING_WIZARD_MODEL_TYPE_CSCOXREG",
				"CS Cox 迴歸模型"},

	{"IDS_SCORING_WIZARD_MODEL_TYPE_SVM_CSVC",
				"支援向量機型 -- C-SVC"},
				
	{"IDS_SCORING_WIZARD_MODEL_TYPE_BAYESNET",
				"Bayesian 網路模型"},
				
	{"IDS_SCORING_WIZARD_MODEL_TYPE_SVM_EPSILONSVR",
				"支援向量機型 -- Epsilon-SVR"},
				
	{"IDS_SCORING_WIZARD_MODEL_TYPE_KNN_CLS",
				"最近鄰接項模型 -- 分類"},

	{"IDS_SCORING_WIZARD_MODEL_TYPE_KNN_REG",
				"最近鄰接項模型 -- 迴歸"},
				
	{"IDS_SCORING_WIZARD_MODEL_TYPE_KNN_MULRES",
				"最近鄰接項模型 --  複選題"},
				
	{"IDS_SCORING_WIZARD_MODEL_TYPE_KNN_NORESP",
				"最近鄰接項模型 -- 沒有回應"},
				
	{"IDS_SCORING_WIZARD_MODEL_TYPE_MINING_CLS",
				"採礦模型 -- 分類"},

	{"IDS_SCORING_WIZARD_MODEL_TYPE_MINING_REG",
				"採礦模型 -- 迴歸"},
	
	{"IDS_SCORING_WIZARD_MODEL_TYPE_EXTENDED",
				"延伸"},
	
	// modeling roles
	{"IDS_SCORING_WIZARD_ROLE_PREDICTOR",
				"解釋變數"},

	{"IDS_SCORING_WIZARD_ROLE_RECORD_ID",
				"記錄 ID"},

	{"IDS_SCORING_WIZARD_ROLE_SPLIT",
				"分割"},

	{"IDS_SCORING_WIZARD_ROLE_UNSUPPORTED",
				"在 SPSS 中不支援"},
				
	// scoring types
	{"IDS_SCORING_WIZARD_SCORING_TYPE_DATE",
				"日期"},
				
	{"IDS_SCORING_WIZARD_SCORING_TYPE_NUMERIC",
				"數值"},
				
	{"IDS_SCORING_WIZARD_SCORING_TYPE_STRING",
				"字串"},
				
	{"IDS_SCORING_WIZARD_SCORING_TYPE_TIME",
				"時間"},
				
	{"IDS_SCORING_WIZARD_SCORING_TYPE_TIMESTAMP",
				"時間戳記"},
				
	{"IDS_SCORING_WIZARD_SCORING_TYPE_UNKNOWN",
				"不明"},
				
	// measurement types
	{"IDS_SCORING_WIZARD_MEASURMENT_TYPE_FLAG",
				"旗標"},
				
	{"IDS_SCORING_WIZARD_MEASURMENT_TYPE_CONTINUOUS",
				"連續"},
				
	{"IDS_SCORING_WIZARD_MEASURMENT_TYPE_NOMINAL",
				"名義"},
				
	{"IDS_SCORING_WIZARD_MEASURMENT_TYPE_ORDINAL",
				"序數"},
				
	{"IDS_SCORING_WIZARD_MEASURMENT_TYPE_TYPELESS",
				"無類型"},
				
	{"IDS_SCORING_WIZARD_MEASURMENT_TYPE_UNKNOWN",
				"不明"},
	
	// page 1
	{"IDS_SCORING_WIZARD_P1_SELECT_MODEL_LIST_LABEL",
				"選取評分模型(S)："},

	{"IDK_SCORING_WIZARD_P1_SELECT_MODEL_LIST_LABEL_KEY",
				Integer.valueOf("83")}, // 's'

	{"IDS_SCORING_WIZARD_P1_MODEL_DETAILS_LIST_LABEL",
				"模型詳細資料(M)："},
				
	{"IDK_SCORING_WIZARD_P1_MODEL_DETAILS_LIST_LABEL_KEY",
				Integer.valueOf("77")}, // 'm'

	{"IDS_SCORING_WIZARD_P1_BROWSE_BUTTON",
				"瀏覽(R)..."},

	{"IDK_SCORING_WIZARD_P1_BROWSE_BUTTON_KEY",
				Integer.valueOf("82")}, // 'r'
				
	{"IDS_SCORING_WIZARD_P1_CHANGE_DIRECTORY_TITLE",
				"瀏覽以尋找評分模型"},
				
	{"IDS_SCORING_WIZARD_P1_CHANGE_DIRECTORY_FILTER",
				"評分模型（*.xml、*.zip）"},
				
	{"IDS_SCORING_WIZARD_P1_CHANGE_DIRECTORY_APPROVE_BUTTON_TEXT",
				"選取(L)"},
				
	{"IDK_SCORING_WIZARD_P1_CHANGE_DIRECTORY_APPROVE_BUTTON_TEXT_KEY",
				Integer.valueOf("76")}, // 'l'

	{"IDS_SCORING_WIZARD_P1_READ_ONLY_EDIT_STRING",
				"唯讀編輯"},
				
 	// page 2
	{"IDS_SCORING_WIZARD_P2_TABLE_LABEL",
				"將模型欄位匹配至資料集(M)："},
				
	{"IDK_SCORING_WIZARD_P2_TABLE_LABEL_KEY",
				Integer.valueOf("77")}, // 'm'

	{"IDS_SCORING_WIZARD_P2_MODEL_NAME_LABEL",
				"模型名稱：{0}"},

	{"IDS_SCORING_WIZARD_P2_MODEL_TYPE_LABEL",
				"模型類型：{0}"},

	{"IDS_SCORING_WIZARD_P2_TABLE_COL1_LABEL",
				"資料集欄位"},
				
	{"IDS_SCORING_WIZARD_P2_TABLE_COL2_LABEL",
				"模型欄位"},
				
	{"IDS_SCORING_WIZARD_P2_TABLE_COL3_LABEL",
				"角色"},
				
	{"IDS_SCORING_WIZARD_P2_TABLE_COL4_LABEL",
				"測量"},
				
	{"IDS_SCORING_WIZARD_P2_TABLE_COL5_LABEL",
				"類型"},

	{"IDS_SCORING_WIZARD_P2_MISSING_VALUES_RADIO_GROUP_LABEL",
				"遺漏值"},
				
	{"IDS_SCORING_WIZARD_P2_USE_VALUE_SUBSTITUTION_RADIO",
				"使用值替代(V)"},

	{"IDK_SCORING_WIZARD_P2_USE_VALUE_SUBSTITUTION_RADIO_KEY",
				Integer.valueOf("86")}, // 'v'

	{"IDS_SCORING_WIZARD_P2_USE_SYSTEM_MISSING_RADIO",
				"使用系統遺漏(S)"},

	{"IDK_SCORING_WIZARD_P2_USE_SYSTEM_MISSING_RADIO_KEY",
				Integer.valueOf("83")}, // 's'

	{"IDS_VAR_FIELD_TYPE_MISMATCH",
				"相符的模型欄位和資料集欄位必須具有相同的類型。"},

	{"IDS_VARIABLE_ALREADY_ASSIGNED",
				"欄位 {0} 已指派給 {1}。\n要將相符項移至此欄位嗎？"},

	{"IDS_NOT_A_VALID_MODEL",
				"此模型無效或者不受 SPSS Statistics 支援。"},
				
	{"IDS_MODEL_MISSING_REQUIRED_INFO",
				"模型遺漏必要資訊。"},
				
	{"IDS_MODEL_DETAILS",
				"ModelMethod：{0}\n\n整體方法：{1}\n\n應用程式：{2}\n\n目標：{3}\n\n分割：{4}\n\n解釋變數：{5}\n\n"},

	// page 3

	{"IDS_SCORING_WIZARD_P3_TABLE_SAVE_COL",
				"函數"},
				
	{"IDS_SCORING_WIZARD_P3_TABLE_VALUE_COL",
				"值"},
				
	{"IDS_SCORING_WIZARD_P3_TABLE_NAME_COL",
				"欄位名稱"},
				
	{"IDS_SCORING_WIZARD_P3_HEAD",
				"選取評分函數(S)："},
				
	{"IDK_SCORING_WIZARD_P3_HEAD_KEY",
				Integer.valueOf("83")}, // 's'

	{"IDS_SCORING_WIZARD_P3_SUBHEAD",
				"每個選取的函數都會在資料集中建立新欄位。"},
				
	{"IDS_SCORING_WIZARD_P3_VARIABLE_NAME_INVALID",
				"名稱必須是有效的變數名稱。"},

	{"IDS_SCORING_WIZARD_P3_FIELD_NAME_INVALID",
				"定義的欄位名稱重複，請建立唯一名稱。"},

	{"IDS_SCORING_WIZARD_P3_DUPLICATE_VARIABLE_NAMES",
				"下列欄位已在資料集中：\n\n{0}\n\n要使用新的評分函數值改寫欄位嗎？"},

	// scoring functions
	{"IDS_SCORING_WIZARD_ROLE_SCORE_PRED_PROBABLITY",
				"預測種類的機率"},

	{"IDS_SCORING_WIZARD_ROLE_SCORE_SEL_PROBABLITY",
				"選取種類的機率"},

	{"IDS_SCORING_WIZARD_ROLE_SCORE_PREDICTED_VALUE",
				"預測值"},

	{"IDS_SCORING_WIZARD_ROLE_SCORE_CONFIDENCE",
				"信賴"},

	{"IDS_SCORING_WIZARD_ROLE_SCORE_CUM_HAZARD",
				"累積故障"},

	{"IDS_SCORING_WIZARD_ROLE_SCORE_NODE_NUMBER",
				"節點號碼"},

	{"IDS_SCORING_WIZARD_ROLE_SCORE_STD_ERROR",
				"標準誤"},

	{"IDS_SCORING_WIZARD_ROLE_SCORE_DISTANCE_NN",
				"與最近鄰接項的距離"},

	{"IDS_SCORING_WIZARD_ROLE_SCORE_DISTANCE_KNN",
				"與第 K 個最近鄰接項的距離"},

	{"IDS_SCORING_WIZARD_ROLE_SCORE_NEAREST_KNEIGHBOR",
				"第 K 個最近鄰接項"},

	{"IDS_SCORING_WIZARD_ROLE_SCORE_NEAREST_NEIGHBOR",
				"最近鄰接項"},

	{"IDS_SCORING_WIZARD_ROLE_SCORE_NOISE_RESIDUALS",
				"雜訊殘差"},

	{"IDS_SCORING_WIZARD_ROLE_SCORE_UPPER_CONFIDENCE_LIMITS",
				"信賴上限"},

	{"IDS_SCORING_WIZARD_ROLE_SCORE_LOWER_CONFIDENCE_LIMITS",
				"信賴下限"},

	// page 4
	{"IDS_SCORING_WIZARD_P4_FINISH_RADIO_LABEL",
				"完成"},

	{"IDS_SCORING_WIZARD_P4_FINISH_RADIO_LABEL_MAC",
				"完成"},

	{"IDS_SCORING_WIZARD_P4_SCORE_RADIO",
				"為作用中資料集評分(S)"},

	{"IDK_SCORING_WIZARD_P4_SCORE_RADIO_KEY",
				Integer.valueOf("83")}, // 's'

	{"IDS_SCORING_WIZARD_P4_PASTE_RADIO",
				"將語法貼到「語法編輯器」中(P)"},

	{"IDK_SCORING_WIZARD_P4_PASTE_RADIO_KEY",
				Integer.valueOf("80")}, // 'p'

	 {"IDS_VALUE_CORRELATION", 
					"相關性"},
		 	 		 	    		    	 	
	 {"IDS_VALUE_COUNT", 
					"計數"},
		 	 		 	    		    	 	
	 {"IDS_VALUE_MEAN", 
					"平均值"},
		 	 		 	    		    	 	
	 {"IDS_VALUE_MEDIAN", 
					"中位數"},
		 	 		 	    		    	 	
	 {"IDS_VALUE_PERCENT", 
					"百分比"},
		 	 		 	    		    	 	
	 {"IDS_VALUE_SIGNIFICANCE", 
					"顯著性"},
		 	 		 	    		    	 	
	 {"IDS_VALUE_RESIDUALS", 
					"殘差"},
		 	 		 	    		    	 	
	 {"IDS_VALUE_All_DATA_CELLS", 
					"所有資料格"},
		 	 		 	    		    	 	
	 {"IDS_CF_APPLY_TO_CELLS_ONLY", 
					"僅限資料格"},
		 	 		 	    		    	 	
	 {"IDS_CF_APPLY_TO_ENTIRE_COLUMN", 
					"整欄"},
		 	 		 	    		    	 	
	 {"IDS_CF_APPLY_TO_ENTIRE_ROW", 
					"整列"},
		 	 		 	    		    	 	
	 {"IDS_DIMENSION_COLUMN", 
					"欄"},
		 	 		 	    		    	 	
	 {"IDS_DIMENSION_ROW", 
					"列"},
		 	 		 	    		    	 	
	 {"IDS_DIMENSION_BOTH", 
					"兩者"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_ALL_TABLES", 
					"所有適用的表格"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_DESCRIPTIVE_STATS", 
					"敘述統計"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_CORRELATIONS", 
					"相關性"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_CASE_PROCESSING_SUMMARY", 
					"觀察值處理摘要"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_CHI_SQUARE", 
					"卡方檢定"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_CROSS_TABS", 
					"交叉列表"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_DIRECTIONAL_MEASURE", 
					"有方向性的測量"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_BOOTSTRAP", 
					"重複取樣"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_MANTEL_HAENZEL", 
					"Mantel-Haenszel 共同 Odds 比率估計"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_OUTPUT_FILE_SUMMARY", 
					"輸出檔摘要"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_RISK_ESTIMATE", 
					"風險估計"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_SYMMETRIC", 
					"對稱的測量"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_TESTS_CONDITIONAL_INDEPENDENCE", 
					"條件式獨立性檢定"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_TETS_HOMOGENEITY", 
					"Odds 比率的同質性檢定"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_ZERO_ORDER", 
					"零階及局部 Gamma"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_COMPARISON_MEANS", 
					"平均值比較"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_COMPARISON_PROPORTIONS", 
					"比例比較"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_CUSTOM_TABLE", 
					"自訂表格"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_PEARSON_CHI_SQUARE", 
					"Pearson 卡方檢定"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_FREQUENCIES", 
					"次數分配表"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_STATISTICS", 
					"統計資料"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_CASEWISE", 
					"逐觀察值清單"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_CAT_VAR_CODINGS", 
					"種類變數編碼"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_CLASSIFICATION_TABLES", 
					"分類表"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_CONTINGENCY_TABLE", 
					"列聯表"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_CORRELATION_MATRIX", 
					"相關性矩陣"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_DEPENDENT_VAR_ENCODING", 
					"依變數編碼"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_HOMMER_LELESHOW_TEST", 
					"Hosmer 與 Lemeshow 檢定"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_ITERATION_HISTORY", 
					"反覆運算歷程"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_MODEL_TERM_REMOVED", 
					"項目移除時的模型"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_MODEL_SUMMARY", 
					"模型摘要"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_OMNIBUS_TESTS_MODEL_COEF", 
					"模型係數的 Omnibus 檢定"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_STEP_SUMMARY", 
					"步驟摘要"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_VAR_IN_EQUATION", 
					"方程式中的變數"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_VAR_NOT_IN_EQUATION", 
					"不在方程式中的變數"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_ANOVE", 
					"ANOVA"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_CASEWISE_DIAGNOSTICS", 
					"逐觀察值診斷程式"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_COEFFICIENT_CORRELATIOSN", 
					"係數相關性"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_COEFFICIENTS", 
					"係數"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_COLLINEARITY_DIAGNOSTICS", 
					"共線性診斷程式"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_EXCLUDED_VARIABLES", 
					"已排除的變數"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_OUTLIER_STATISTICS", 
					"離群值統計資料"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_RESIDUAL_STATISTICS", 
					"殘差統計資料"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_SWPET_CORRELATION_MATRIX", 
					"已清理的相關性矩陣"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_MEASURES_OF_ASSOCIATION", 
					"關聯的測量值"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_VARIABLES_ENTERED_REMOVED", 
					"輸入的變數已移除"},
		 	 		 	    		    	 	
	 {"IDS_TABLE_REPORT", 
					"報告"},
		 	 		 	    		    	 	
	 {"CONDITIONAL_FORMATTING_TEXT_1", 
					"根據資料格的值，有條件地格式化表格中的資料格背景及文字。請注意，如果表格或表格中的值都不符合指定的條件，則在輸出表格中可能沒有條件式格式化。"},
		 	 		 	    		    	 	
	 {"CONDITIONAL_FORMATTING_TEXT_2", 
					"以由上而下的順序套用格式化。稍後，條件式格式化可以復原或變更前一個。"},
		 	 		 	    		    	 	
	 {"IDS_CONDITIONAL_TABLE_TITLE", 
					"條件(N)"},
		 	 		 	    		    	 	
	 {"IDK_CONDITIONAL_TABLE_TITLE_KEY", 
					Integer.valueOf("78")}, // 'n'
	 	 		 	    		    	 	
	 {"IDS_CONDITIONAL_REPORT_CHECKBOX", 
					"建立條件式樣式報告(R)"},
		 	 		 	    		    	 	
	 {"IDK_CONDITIONAL_REPORT_CHECKBOX_KEY", 
					Integer.valueOf("82")}, // 'r'
	 	 		 	    		    	 	
	 {"IDS_CONDITIONAL_FORMATTING_ADD", 
					"新增"},
		 	 		 	    		    	 	
	 {"IDS_CONDITION_APPLY_TO_ALL", 
					"全部套用"},
		 	 		 	    		    	 	
	 {"IDS_CONDITION_EXACTLY", 
					"精確"},
		 	 		 	    		    	 	
	 {"IDS_CONDITION_LESS_THAN", 
					"小於"},
		 	 		 	    		    	 	
	 {"IDS_CONDITION_LESS_THAN_OR_EQUALTO", 
					"小於或等於"},
		 	 		 	    		    	 	
	 {"IDS_CONDITION_GREATER_THAN", 
					"大於"},
		 	 		 	    		    	 	
	 {"IDS_CONDITION_GREATER_THAN_OR_EQUALTO", 
					"大於或等於"},
		 	 		 	    		    	 	
	 {"IDS_CONDITION_BETWEEN", 
					"中間值 (<x<)"},
		 	 		 	    		    	 	
	 {"IDS_CONDITION_BETWEEN_INCLUSIVE", 
					"中間值（內含）(<=x<=)"},
		 	 		 	    		    	 	
	 {"IDS_CONDITION_BETWEEN_HIGHER_INCLUSIVE", 
					"中間值（內含高值）(<x<=)"},
		 	 		 	    		    	 	
	 {"IDS_CONDITION_BETWEEN_LOWER_INCLUSIVE", 
					"中間值（內含低值）(<=x<)"},
		 	 		 	    		    	 	
	 {"IDS_CONDITION_TOP", 
					"頂端"},
		 	 		 	    		    	 	
	 {"IDS_CONDITION_BOTTOM", 
					"底端"},
		 	 		 	    		    	 	
	 {"IDS_CONDITION_SYSMIS", 
					"系統遺漏"},
		 	 		 	    		    	 	
	 {"IDS_CONTINUE", 
					"繼續"},
		 	 		 	    		    	 	
	 {"IDS_CONDITIONAL_DLG_ADD", 
					"新增(A)"},
	 	 		 	    		    	 	
	 {"IDK_CONDITIONAL_DLG_ADD_KEY", 
					Integer.valueOf("65")}, // 'a'
	 	 		 	    		    	 	
	 {"IDS_CONDITIONAL_DLG_DUPLICATE", 
					"複製(L)"},
		 	 		 	    		    	 	
	 {"IDK_CONDITIONAL_DLG_DUPLICATE_KEY", 
					Integer.valueOf("76")}, // 'l'
		 	 		 	    		    	 	
	 {"IDS_CONDITIONAL_DLG_MOVE_UP", 
					"上移(U)"},
		 	 		 	    		    	 	
	 {"IDK_CONDITIONAL_DLG_MOVE_UP_KEY", 
					Integer.valueOf("85")}, // 'u'
	 	 		 	    		    	 	
	 {"IDS_CONDITIONAL_DLG_MOVE_DOWN", 
					"下移(D)"},
		 	 		 	    		    	 	
	 {"IDK_CONDITIONAL_DLG_MOVE_DOWN_KEY", 
					Integer.valueOf("68")}, // 'd'
	 	 		 	    		    	 	
	 {"IDS_CONDITIONAL_DLG_DELETE", 
					"刪除"},
		 	 		 	    		    	 	
	 {"IDS_CF_CONDITION_DLG_TITLE", 
					"表格樣式：條件"},
		 	 		 	    		    	 	
	 {"IDS_CF_CONDITION_VALUE_USED_FOR_CONDITION", 
					"條件使用的值：{0}"},
		 	 		 	    		    	 	
	 {"IDS_CF_CONDITION_APPLY_FORMATTING", 
					"套用格式化"},
		 	 		 	    		    	 	
	 {"IDS_CF_CONDITION_TO_ALL_VALUES_OF_THIS_TYPE", 
					"至此類型的所有值(A)"},
		 	 		 	    		    	 	
	 {"IDK_CF_CONDITION_TO_ALL_VALUES_OF_THIS_TYPE_KEY", 
					Integer.valueOf("65")}, // 'a'
	 	 		 	    		    	 	
	 {"IDS_CF_CONDITION_BASED_ON_THE_FOLLOWING_CONDITIONS", 
					"根據下列條件(B)"},
		 	 		 	    		    	 	
	 {"IDK_CF_CONDITION_BASED_ON_THE_FOLLOWING_CONDITIONS_KEY", 
					Integer.valueOf("66")}, // 'b'
	 	 		 	    		    	 	
	 {"IDS_CF_CONDITION_VALUES", 
					"值(V)："},
		 	 		 	    		    	 	
	 {"IDK_CF_CONDITION_VALUES_KEY", 
					Integer.valueOf("86")}, // 'v'
	 	 		 	    		    	 	
	 {"IDS_CF_CONDITION_VALUE_ONE", 
					"值 1(O)："},
		 	 		 	    		    	 	
	 {"IDK_CF_CONDITION_VALUE_ONE_KEY", 
					Integer.valueOf("79")}, // 'o'
	 	 		 	    		    	 	
	 {"IDS_CF_CONDITION_VALUE_TWO", 
					"值 2(T)："},
		 	 		 	    		    	 	
	 {"IDK_CF_CONDITION_VALUE_TWO_KEY", 
					Integer.valueOf("84")}, // 't'
	 	 		 	    		    	 	
	 {"IDS_CF_CONDITION_ABSOLUTE_VALUE", 
					"絕對值(S)"},
		 	 		 	    		    	 	
	 {"IDK_CF_CONDITION_ABSOLUTE_VALUE_KEY", 
					Integer.valueOf("83")}, // 's'
	 	 		 	    		    	 	
	 {"IDS_CF_CONDITION_NUMBER", 
					"數目(N)："},
		 	 		 	    		    	 	
	 {"IDK_CF_CONDITION_NUMBER_KEY", 
					Integer.valueOf("78")}, // 'n'
	 	 		 	    		    	 	
	 {"IDS_CONDITION_COL_ALL", 
					"全部"},
		 	 		 	    		    	 	
	 {"IDS_CONDITION_COL_ABS_NUMBER", 
					"Abs(x)"},
		 	 		 	    		    	 	
	 {"IDS_CONDITION_COL_TOP_N", 
					"頂端 ({0})"},
		 	 		 	    		    	 	
	 {"IDS_CONDITION_COL_BOTTOM_N", 
					"底端 ({0})"},
		 	 		 	    		    	 	
	 {"IDS_CONDITION_COL_SYSMIS", 
					"系統遺漏"},
		 	 		 	    		    	 	
	 {"IDS_CF_FORMAT_DLG_TITLE", 
					"表格樣式：格式"},
		 	 		 	    		    	 	
	 {"IDS_CF_NO_FORMAT_RB", 
					"使用表格外觀預設值(U)"},
		 	 		 	    		    	 	
	 {"IDK_CF_NO_FORMAT_RB_KEY", 
					Integer.valueOf("85")}, // 'u'
	 	 		 	    		    	 	
	 {"IDS_CF_DO_FORMAT_RB", 
					"套用新的格式化(A)"},
		 	 		 	    		    	 	
	 {"IDK_CF_DO_FORMAT_RB_KEY", 
					Integer.valueOf("65")}, // 'a'
	 	 		 	    		    	 	
	 {"IDS_CF_FONT_BOLD", 
					"粗體"},
		 	 		 	    		    	 	
	 {"IDS_CF_FONT_ITALIC", 
					"斜體"},
		 	 		 	    		    	 	
	 {"IDS_CF_FONT_UNDERLINE", 
					"底線"},
		 	 		 	    		    	 	
	 {"IDS_CF_TEXT_COLOR", 
					"文字顏色"},
		 	 		 	    		    	 	
	 {"IDS_CF_FILL_COLOR", 
					"填入顔色"},
		 	 		 	    		    	 	
	 {"IDS_CF_FORMAT", 
					"格式 ({0})"},
		 	 		 	    		    	 	
	 {"IDS_CF_DECIMALS", 
					"小數 ({0})"},
		 	 		 	    		    	 	
	 {"IDS_CF_TEXT", 
					"文字"},
		 	 		 	    		    	 	
	 {"IDS_CF_BACKGROUND", 
					"背景"},
		 	 		 	    		    	 	
	 {"IDS_CF_NO_FORMATTING", 
					"無格式化"},
		 	 		 	    		    	 	
	 {"IDS_CF_REPLACE_TEXT", 
					"取代 (\"{0}\")"},
		 	 		 	    		    	 	
	 {"IDS_CF_FORMAT_CB_LABEL", 
					"格式(F)："},
		 	 		 	    		    	 	
	 {"IDK_CF_FORMAT_CB_LABEL_KEY", 
					Integer.valueOf("70")}, // 'f'
	 	 		 	    		    	 	
	 {"IDS_CF_DECIMALS_SPINNER_LABEL", 
					"小數(D)"},
		 	 		 	    		    	 	
	 {"IDK_CF_DECIMALS_SPINNER_LABEL_KEY", 
					Integer.valueOf("68")}, // 'd'
	 	 		 	    		    	 	
	 {"IDS_CF_DECIMALS_CHECKBOX", 
					"變更小數位數(C)"},
		 	 		 	    		    	 	
	 {"IDK_CF_DECIMALS_CHECKBOX_KEY", 
					Integer.valueOf("67")}, // 'c'
	 	 		 	    		    	 	
	 {"IDS_CF_APPLY_TO_CB_LABEL", 
					"套用至(P)："},
		 	 		 	    		    	 	
	 {"IDK_CF_APPLY_TO_CB_LABEL_KEY", 
					Integer.valueOf("80")}, // 'p'
	 	 		 	    		    	 	
	 {"IDS_CF_REPLACE_VALUE_CHECKBOX", 
					"取代值(R)"},
		 	 		 	    		    	 	
	 {"IDK_CF_REPLACE_VALUE_CHECKBOX_KEY", 
					Integer.valueOf("82")}, // 'r'
	 	 		 	    		    	 	
	 {"IDS_CF_NEW_VALUE_LABEL", 
					"新值(N)："},
		 	 		 	    		    	 	
	 {"IDK_CF_NEW_VALUE_LABEL_KEY", 
					Integer.valueOf("78")}, // 'n'
	 	 		 	    		    	 	
	 {"IDS_CF_NUMBER_MUST_BE_GREATER_ZERO", 
					"數字必須大於 0"},
		 	 		 	    		    	 	
	 {"IDS_CF_AS_IS", 
					"依現狀"},

	// Style output
	 {"IDS_MODIFY_OUTPUT_AS_IS", 
		"-依現狀"},
		
	 {"IDS_MODIFY_OUTPUT_DLG_TITLE", 
		"樣式輸出"},

	 {"IDS_MODIFY_OUTPUT_TEXT_1", 
		"修改輸出文件中個別物件或物件群組的內容。以由上而下的順序套用內容設定。稍後對內容設定所做的變更可能會置換前一個內容設定。"},
	
	 {"IDS_MODIFY_OUTPUT_TEXT_2", 
		"這些變更無法復原。如果要將文件還原到其原始狀態，則應該在套用變更之前儲存副本。"},

	 {"IDS_SELECTION_PROPERTIES_TABLE_TITLE", 
		"選取項目與內容"},
	
	 {"IDS_SELECTION_PROPERTIES_TABLE_COL1_LABEL", 
		"選取項目"},
		
	 {"IDS_SELECTION_PROPERTIES_TABLE_COL2_LABEL", 
		"類型"},

	 {"IDS_SELECTION_PROPERTIES_TABLE_COL3_LABEL", 
		"刪除"},

	 {"IDS_SELECTION_PROPERTIES_TABLE_COL4_LABEL", 
		"可見"},

	 {"IDS_SELECTION_PROPERTIES_TABLE_COL5_LABEL", 
		"內容"},
	
	 {"IDS_SAVE_COPY_BUTTON", 
		"建立輸出的備份(S)..."},
	
	 {"IDK_SAVE_COPY_BUTTON_KEY", 
		Integer.valueOf("83")}, // 's'
		
	 {"IDS_CREATE_REPORT_CHECKBOX", 
		"建立內容變更的報告(C)"},
	
	 {"IDK_CREATE_REPORT_CHECKBOX_KEY", 
		Integer.valueOf("67")}, // 'c'
		
	 {"IDS_OBJECT_PROPERTIES_TABLE_TITLE", 
		"物件內容"},
	
	 {"IDS_PROPERTIES_TABLE_COL1_LABEL", 
		"內容"},
		
	 {"IDS_PROPERTIES_TABLE_COL2_LABEL", 
		"值"},

	 {"IDS_MODIFY_OUTPUT_COLUMN", 
		"欄"},

	 {"IDS_ROW_COMMAND", 
		"指令"},
		
	 {"IDS_ROW_TYPE", 
		"類型"},
		
	 {"IDS_ROW_SUBTYPE", 
		"子類型"},
		
	 {"IDS_ROW_OUTLINE_LABLEL", 
		"大綱標籤"},

	 {"IDS_ROW_SIZE", 
		"大小"},
		
	 {"IDS_ROW_TABLE_TITLE", 
		"表格標題"},
		
	 {"IDS_ROW_TABLE_COMMENT", 
		"表格註解"},

	 {"IDS_ROW_TABLE_LOOK", 
		"表格外觀"},
		
	 {"IDS_ROW_TRANSPOSE", 
		"轉置"},
		
	 {"IDS_ROW_TOP_LAYER", 
		"頂層"},
		
	 {"IDS_ROW_CONDITIONAL_STYLING", 
		"條件式樣式"},
		
	 {"IDS_ROW_SORT", 
		"排序"},
		
	 {"IDS_ROW_SORT_DIRECTION", 
		"排序方向"},
		
	 {"IDS_ROW_CHART_TEMPLATE", 
		"圖表範本"},
		
	 {"IDS_ROW_GRPAHBOARD_STYLESHEET", 
		"圖板樣式表"},
		
	 {"IDS_ROW_FONT", 
		"字型"},
		
	 {"IDS_ROW_FONT_SIZE", 
		"字型大小"},
		
	 {"IDS_ROW_TEXT_COLOR", 
		"文字顏色"},
		
	 {"IDS_ROW_CONTENTS", 
		"內容"},
		
	 {"IDS_ROW_INDEXING", 
		"編製索引格式"},

	 {"IDS_SORT_DIRECTION_ASCENDING", 
		"遞增"},
		
	 {"IDS_SORT_DIRECTION_DESCENDING", 
		"遞減"},
		
	 {"IDS_MODIFY_OUTPUT_YES", 
		"是"},
		
	 {"IDS_MODIFY_OUTPUT_NO", 
		"否"},

	 {"IDS_MODIFY_OUTPUT_ASIS", 
		"依現狀"},
		
	 {"IDS_SORT_NO_SORT", 
		"不排序"},
		
	 {"IDS_SELECTION_TYPE_TABLE_SUBTYPE", 
		"表格 ({0})"},

	 {"IDS_SELECTION_TYPE_MIXED", 
		"混合"},

	 {"IDS_SELECTION_TYPE_TABLES_MIXED", 
		"表格（混合）"},
			
	 {"IDS_SELECTION_TYPE_TABLES", 
		"表格"},
			
	 {"IDS_SELECTION_TYPE_TABLE", 
		"表格"},

	 {"IDS_PROPERTY_COMMAND_NAME", 
		"指令"},
		
	 {"IDS_PROPERTY_TYPE_NAME", 
		"類型"},
		
	 {"IDS_PROPERTY_SUBTYPE_NAME", 
		"子類型"},
		
	 {"IDS_MODIFY_ALL_OBJECTS_OF_THIS_SUBTYPE", 
		"{0}({1})"},
	
	 {"IDS_MODIFY_ALL_OBJECTS_WITH_SIMILAR_NAME", 
		"{0}({1})"},

	 {"IDS_MODIFY_CHART_TYPE", 
		"圖表"},

	 {"IDS_MODIFY_HEADING_TYPE", 
		"標題"},

	 {"IDS_MODIFY_LOG_TYPE", 
		"日誌"},

	 {"IDS_MODIFY_MIXED_TYPE", 
		"混合"},

	 {"IDS_MODIFY_MODEL_TYPE", 
		"模型"},

	 {"IDS_MODIFY_NOTE_TYPE", 
		"附註"},

	 {"IDS_MODIFY_OTHER_TYPE", 
		"其他"},

	 {"IDS_MODIFY_OUTLINEHEADER_TYPE", 
		"大綱標頭"},

	 {"IDS_MODIFY_PAGETITLE_TYPE", 
		"頁面標題"},

	 {"IDS_MODIFY_TABLE_TYPE", 
		"表格"},

	 {"IDS_MODIFY_TEXT_TYPE", 
		"文字"},

	 {"IDS_MODIFY_TREE_TYPE", 
		"樹狀結構"},

	 {"IDS_MODIFY_UNKNOWN_TYPE", 
		"不明"},

	 {"IDS_MODIFY_WARNINGS_TYPE", 
		"警告"},

	 {"IDS_MODIFY_ALL_CHART_TYPE", 
		"所有圖表"},

	 {"IDS_MODIFY_ALL_HEADING_TYPE", 
		"所有標題"},

	 {"IDS_MODIFY_ALL_LOG_TYPE", 
		"所有日誌"},

	 {"IDS_MODIFY_ALL_MIXED_TYPE", 
		"所有混合"},

	 {"IDS_MODIFY_ALL_MODEL_TYPE", 
		"所有模型"},

	 {"IDS_MODIFY_ALL_NOTE_TYPE", 
		"所有附註"},

	 {"IDS_MODIFY_ALL_OTHER_TYPE", 
		"所有其他項目"},

	 {"IDS_MODIFY_ALL_OUTLINEHEADER_TYPE", 
		"所有大綱標頭"},

	 {"IDS_MODIFY_ALL_PAGETITLE_TYPE", 
		"所有頁面標題"},

	 {"IDS_MODIFY_ALL_TABLE_TYPE", 
		"所有表格"},

	 {"IDS_MODIFY_ALL_TEXT_TYPE", 
		"所有文字"},

	 {"IDS_MODIFY_ALL_TREE_TYPE", 
		"所有樹狀結構"},

	 {"IDS_MODIFY_ALL_UNKNOWN_TYPE", 
		"所有不明項目"},

	 {"IDS_MODIFY_ALL_WARNINGS_TYPE", 
		"所有警告"},

	 {"IDS_MODIFY_LABELS_TEXT_DLG_TITLE", 
		"樣式輸出：標籤與文字"},

	 {"IDS_MODIFY_LABELS_TEXT_INFO", 
		"修改大綱標籤中的文字，以及輸出中物件的文字內容。"},

	 {"IDS_MODIFY_LABELS_TEXT_ADD_TEXT_CHECKBOX_LABEL", 
		"將文字新增至標籤或文字物件(A)"},

	 {"IDK_MODIFY_LABELS_TEXT_ADD_TEXT_CHECKBOX_LABEL_KEY", 
		Integer.valueOf("65")}, // 'a'
	
	 {"IDS_MODIFY_LABELS_TEXT_TEXT", 
		"文字(X)："},

	 {"IDK_MODIFY_LABELS_TEXT_TEXT_KEY", 
		Integer.valueOf("88")}, // 'x'
	
	 {"IDS_MODIFY_LABELS_TEXT_ADD_TEXT_PLACEMENT_COMBO_LABEL", 
		"放置(C)"},

	 {"IDK_MODIFY_LABELS_TEXT_ADD_TEXT_PLACEMENT_COMBO_LABEL_KEY", 
		Integer.valueOf("67")}, // 'c'	

	 {"IDS_MODIFY_LABELS_TEXT_ADD_INDEXING_CHECKBOX_LABEL", 
		"新增索引(I)"},

	 {"IDK_MODIFY_LABELS_TEXT_ADD_INDEXING_CHECKBOX_LABEL_KEY", 
		Integer.valueOf("73")}, // 'i'	

	 {"IDS_MODIFY_LABELS_TEXT_PLACEMENT_REPLACE", 
		"取代"},

	 {"IDS_MODIFY_LABELS_TEXT_PLACEMENT_ADD_BEFORE", 
		"新增至前面"},

	 {"IDS_MODIFY_LABELS_TEXT_PLACEMENT_ADD_AFTER", 
		"新增至後面"},

	 {"IDS_MODIFY_LABELS_TEXT_ADD_INDEXING_PLACEMENT_COMBO_LABEL", 
		"放置(M)"},

	 {"IDK_MODIFY_LABELS_TEXT_ADD_INDEXING_PLACEMENT_COMBO_LABEL_KEY", 
		Integer.valueOf("77")}, // 'm'	

	 {"IDS_MODIFY_LABELS_TEXT_PLACEMENT_BEFORE", 
		"之前"},

	 {"IDS_MODIFY_LABELS_TEXT_PLACEMENT_AFTER", 
		"之後"},

	 {"IDS_MODIFY_LABELS_TEXT_SEPERATOR_LABEL", 
		"分隔字元(P)："},

	 {"IDK_MODIFY_LABELS_TEXT_SEPERATOR_LABEL_KEY", 
		Integer.valueOf("80")}, // 'p'	

	 {"IDS_MODIFY_LABELS_TEXT_TYPE_START_MUST_MATCH", 
		"類型與起始值必須相符"},

	 {"IDS_TABLELOOK_FILES", 
		".stt"},

	 {"IDS_MODIFY_LABELS_TEXT_FIND_TEMPLATE_FILES", 
		"尋找範本檔"},

	 {"IDS_MODIFY_LABELS_TEXT_INDEXING_BUTTON", 
		"編製索引(I)... "},

	 {"IDK_MODIFY_LABELS_TEXT_INDEXING_BUTTON_KEY", 
		Integer.valueOf("73")}, // 'i'

	 {"IDS_MODIFY_LABELS_TEXT_INDEX_SAMPLE", 
		"現行索引：{0}({1})"},

	 {"IDS_MODIFY_LABELS_TEXT_INDEX_AS_IS", 
		"現行索引：依現狀"},

	 {"IDS_MODIFY_LABELS_TEXT_PROPERTY_TEXT", 
		"文字："},

	 {"IDS_MODIFY_LABELS_TEXT_PROPERTY_INDEX", 
		"索引："},

	 {"IDS_MODIFY_INDEXING_DLG_TITLE", 
		"樣式輸出：索引"},

	 {"IDS_MODIFY_INDEXING_TEXT_INFO", 
		"「編製索引」內容將相同的索引類型與起始值套用至現行選取項目的「大綱標籤」、「表格標題」與「文字」內容。"},

	 {"IDS_MODIFY_INDEXING_ERROR_TITLE", 
		"編製索引錯誤"},

	 {"IDS_MODIFY_INDEXING_START_MUST_MATCH", 
		"類型與起始值必須相符。"},

	 {"IDS_MODIFY_INDEXING_COMBOBOX_LABEL", 
		"類型(T)"},

	 {"IDK_MODIFY_INDEXING_COMBOBOX_LABEL_KEY", 
		Integer.valueOf("84")}, // 't'
	
	 {"IDS_MODIFY_INDEXING_NUMBERS", 
		"數字"},

	 {"IDS_MODIFY_INDEXING_LOWERCASE_LETTERS", 
		"小寫字母"},

	 {"IDS_MODIFY_INDEXING_UPPERCASE_LETTERS", 
		"大寫字母"},

	 {"IDS_MODIFY_INDEXING_LOWERCASE_ROMAN", 
		"小寫羅馬字"},

	 {"IDS_MODIFY_INDEXING_UPPERCASE_ROMAN", 
		"大寫羅馬字"},

	 {"IDS_MODIFY_INDEXING_STARTING_VALUE_LABEL", 
		"起始值(V)："},

	 {"IDK_MODIFY_INDEXING_STARTING_VALUE_LABEL_KEY", 
		Integer.valueOf("86")}, // 'v'
	
	 {"IDS_MODIFY_INDEXING_PROPERTY_TEXT", 
		"{0}({1})"},	

	 {"IDS_MODIFY_COLOR_OTHER_BUTTON", 
		"其他(O)..."},	

	 {"IDK_MODIFY_COLOR_OTHER_BUTTON_KEY", 
		Integer.valueOf("79")}, // 'o'

	 {"IDS_MODIFY_OUTPUT_SELECT_DLG_TITLE", 
		"樣式輸出：選取"},

	 {"IDS_MODIFY_OUTPUT_SELECT_INFO_TEXT", 
		"選取輸出檢視器中的物件。使用下列選項來修改選擇。"},
		
	 {"IDS_MODIFY_OUTPUT_SELECT_SELECT_ONLY_RB", 
		"僅選取項目(S)"},
		
	 {"IDK_MODIFY_OUTPUT_SELECT_SELECT_ONLY_RB_KEY", 
		Integer.valueOf("83")}, // 's'
	
	 {"IDS_MODIFY_OUTPUT_SELECT_SELECT_ONLY_INFO", 
		"類型：{0}"},
		
	 {"IDS_MODIFY_OUTPUT_SELECT_LAST_COMMAND_CHECKBOX", 
		"選取作為「最後一個」指令(L)"},
		
	 {"IDK_MODIFY_OUTPUT_SELECT_LAST_COMMAND_CHECKBOX_KEY", 
		Integer.valueOf("76")}, // 'l'
	
	 {"IDS_MODIFY_OUTPUT_SELECT_AS_GROUP_CHECKBOX", 
		"選取作為群組(G)"},
		
	 {"IDK_MODIFY_OUTPUT_SELECT_AS_GROUP_CHECKBOX_KEY", 
		Integer.valueOf("71")}, // 'g'
	
	 {"IDS_MODIFY_OUTPUT_SELECT_ALL_OBJECTS_OF_THIS_TYPE_RB", 
		"此類型的所有物件(A)"},
		
	 {"IDK_MODIFY_OUTPUT_SELECT_ALL_OBJECTS_OF_THIS_TYPE_RB_KEY", 
		Integer.valueOf("65")}, // 'a'
	
	 {"IDS_MODIFY_OUTPUT_SELECT_ALL_OBJECTS_OF_THIS_TYPE_RB_INFO", 
		"類型：{0}"},
	
	 {"IDS_MODIFY_OUTPUT_SELECT_ALL_OBJECTS_OF_THIS_SUB_TYPE_RB", 
		"此子類型的所有物件(S)"},
	
	 {"IDK_MODIFY_OUTPUT_SELECT_ALL_OBJECTS_OF_THIS_SUB_TYPE_RB_KEY", 
		Integer.valueOf("83")}, // 's'
	
	 {"IDS_MODIFY_OUTPUT_SELECT_ALL_OBJECTS_OF_THIS_SUB_TYPE_RB_INFO", 
		"子類型：{0}"},
	
	 {"IDS_MODIFY_OUTPUT_SELECT_ALL_OBJECTS_OF_SIMILAR_NAME_RB", 
		"具有相似名稱的物件(N)"},
	
	 {"IDK_MODIFY_OUTPUT_SELECT_ALL_OBJECTS_OF_SIMILAR_NAME_RB_KEY", 
		Integer.valueOf("78")}, // 'n'
	
	 {"IDS_MODIFY_OUTPUT_SELECT_ALL_OBJECTS_OF_THIS_SUB_TYPE_RB_INFO", 
		"子類型：{0}"},
	
	 {"IDS_MODIFY_OUTPUT_SELECT_CRITERIA_CB_LABEL", 
		"準則(R)："},
		
	 {"IDK_MODIFY_OUTPUT_SELECT_CRITERIA_CB_LABEL_KEY", 
		Integer.valueOf("82")}, // 'r'
	
	 {"IDS_MODIFY_OUTPUT_SELECT_VALUE_EDIT_LABEL", 
		"值(V)："},
		
	 {"IDK_MODIFY_OUTPUT_SELECT_VALUE_EDIT_LABEL_KEY", 
		Integer.valueOf("86")}, // 'v'
	
	 {"IDS_MODIFY_OUTPUT_SELECT_UPDATE_BUTTON", 
		"更新(U)"},
		
	 {"IDK_MODIFY_OUTPUT_SELECT_UPDATE_BUTTON_KEY", 
		Integer.valueOf("85")}, // 'u'

	 {"IDS_MODIFY_OUTPUT_CRITERIA_CONTAINS", 
		"包含"},	
	
	 {"IDS_MODIFY_OUTPUT_CRITERIA_EXACTLY", 
		"精確"},	
	
	 {"IDS_MODIFY_OUTPUT_CRITERIA_BEGINS_WITH", 
		"開頭為"},	
	
	 {"IDS_MODIFY_OUTPUT_CRITERIA_ENDS_WITH", 
		"結尾為"},	
	
	 {"IDS_MODIFY_OUTPUT_SET_PROPERTY_ITEMS_BELOW", 
		"（設定下列內容值）"},	
	
	 {"IDS_MODIFY_SIZE_DLG_TITLE", 
		"樣式輸出：大小"},	

	 {"IDS_MODIFY_SIZE_PERCENT", 
		"百分比"},	

	 {"IDS_MODIFY_SIZE_CENTIMETERS", 
		"公分"},	

	 {"IDS_MODIFY_SIZE_INCHES", 
		"英吋"},	

	 {"IDS_MODIFY_SIZE_POINTS", 
		"點"},	

	 {"IDS_MODIFY_SIZE_MEASUREMENT_COMBO", 
		"測量："},	

	 {"IDS_MODIFY_SIZE_HEIGHT", 
		"高度(H)："},	

	 {"IDS_MODIFY_SIZE_HEIGHT_KEY", 
		Integer.valueOf("72")}, // 'h'

	 {"IDS_MODIFY_SIZE_WIDTH", 
		"寬度(W)："},	

	 {"IDS_MODIFY_SIZE_WIDTH_KEY", 
		Integer.valueOf("87")}, // 'w'
	
	 {"IDS_MODIFY_SIZE_LOCK_ASPECT_RATIO", 
		"鎖定長寬比"},	

	 {"IDS_MODIFY_SIZE_SYNTAX", 
		"{0}({1},{2})"},

	 {"IDS_SYNTAX_KEYBOARD_SHORTCUTS_DIALOG_TITLE", 
		"設定鍵盤快速鍵語法"},

      // Merge XML
	 {"IDS_MERGE_XML_FILE_CHOOSE_TITLE", 
		"選擇 XML 檔"},

	 {"IDS_MERGE_XML_FILE_FILTER", 
		"XML 檔 (*.xml)"},

	 {"IDS_MERGE_XML_FILE_EXTENSION", 
		"xml"},

	 {"IDS_MERGE_XML_OR_ZIP_FILE_CHOOSE_TITLE", 
		"選擇 XML 或 ZIP 檔"},

	 {"IDS_MERGE_XML_OR_ZIP_FILE_FILTER", 
		"XML 或 ZIP 檔（*.xml、*.zip）"},

	 {"IDS_MERGE_XML_OR_ZIP_FILE_EXTENSION", 
		"xml:zip"},

	 {"IDS_MERGE_XML_FILE_SAVE_TITLE", 
		"儲存合併的 XML 檔"},

	 {"ERR_MERGE_XML_INVALID_FILE_PATH", 
		"檔案位置無效。"},

	 {"ERR_MERGE_XML_INVALID_SAVE_FILE_PATH", 
		"您不能在指定的資料夾中儲存檔案。請選擇其他位置。"},

	 {"ERR_MERGE_XML_ZIP_FILE_IS_NOT_SUPPORTED", 
		"不支援所選取的 ZIP 檔。"},

	 {"ERR_MERGE_XML_INVALID_FILE_SPECIFICATION", 
		"檔案規格無效。"},

	 {"ERR_MERGE_XML_XML_OR_ZIP_FILE_NOT_FOUND_MESSAGE", 
		"找不到 XML 或 ZIP 檔：\n%s\n"},

	 {"IDS_MERGE_XML_TITLE", 
		"合併 XML"},

	 {"IDS_MERGE_MESSAGE_LABEL", 
		"將模型 XML 檔與轉換 XML 檔合併為單一 XML 檔。"},

	 {"IDS_MERGE_XML_IMPUT_XML_GROUPBOX_LABEL", 
		"輸入 XML 檔"},

	 {"IDS_MERGE_XML_MODEL_LABEL", 
		"模型 XML 或 ZIP 檔："},

	 {"IDK_MERGE_XML_MODEL_LABEL_KEY",
		Integer.valueOf("77")},// 'm'

	 {"IDS_MERGE_XML_MODEL_BROWSE_BUTTON", 
		"瀏覽(B)"},

	 {"IDK_MERGE_XML_MODEL_BROWSE_BUTTON_KEY",
		Integer.valueOf("66")},// 'b'

	 {"IDS_MERGE_XML_TRANSFORMATION_LABEL", 
		"轉換 XML 檔(T)："},

	 {"IDK_MERGE_XML_TRANSFORMATION_LABEL_KEY",
		Integer.valueOf("84")},// 't'

	 {"IDS_MERGE_XML_TRANSFORMATION_BROWSE_BUTTON", 
		"瀏覽(W)"},

	 {"IDK_MERGE_XML_TRANSFORMATION_BROWSE_BUTTON_KEY",
		Integer.valueOf("87")},// 'w'

	 {"IDS_MERGE_XML_SAVED_MERGE_LABEL", 
		"儲存的合併 XML 檔(S)："},

	 {"IDK_MERGE_XML_SAVED_MERGE_LABEL_KEY",
		Integer.valueOf("83")},// 's'

	 {"IDS_MERGE_XML_SAVED_BROWSE_BUTTON", 
		"瀏覽(O)"},

	 {"IDK_MERGE_XML_SAVED_BROWSE_BUTTON_KEY",
		Integer.valueOf("79")},// 'o'

      // Define Variable Sets
	 {"IDS_DEFINE_SETS_TITLE", 
		"定義變數集"},

	 {"IDS_DEFINE_SETS_SRCLIST_LABEL", 
		""},

	 {"IDK_DEFINE_SETS_SRCLIST_LABEL_KEY",
		Integer.valueOf("35")},// '#'

	 {"IDS_DEFINE_SETS_VARIABLES_SET", 
		"集內的變數(V)："},

	 {"IDK_DEFINE_SETS_VARIABLES_SET_KEY",
		Integer.valueOf("86")},// 'v'

	 {"IDS_DEFINE_SETS_VARIABLE_SET_IDENTIFIER", 
		"VariableSetIdentifier"},

	 {"ERR_DEFINE_SETS_ERR_MESSAGE_PENDING_OPERATIONS_WILL_BE_LOST", 
		"上一次「新增」或「變更」作業尚未完成，將被捨棄。按一下「取消」回到對話框來完成作業。"},

	 {"IDS_CLOSE", 
		"關閉"},

	 {"IDK_CLOSE_KEY",
		Integer.valueOf("35")},// '#'

	 {"IDS_CLOSE_DESC", 
		"關閉視窗"},

      // Use Variable Sets
	 {"IDS_USE_VAR_SETS_TITLE", 
		"使用變數集"},

	 {"IDS_USE_VAR_SETS_SELECT_VAR_LABEL", 
		"選擇要套用的變數集(S)"},

	 {"IDK_USE_VAR_SETS_SELECT_VAR_LABEL_KEY",
		Integer.valueOf("83")},// 's'

	 {"IDS_USE_VAR_SETS_CHECK_ALL_BUTTON", 
		"全選(A)"},

	 {"IDK_USE_VAR_SETS_CHECK_ALL_BUTTON_KEY",
		Integer.valueOf("65")},// 'a'

	 {"IDS_USE_VAR_SETS_CHECK_ALL_BUTTON_DESC", 
		"勾選清單中的所有勾選框"},

	 {"IDS_USE_VAR_SETS_UNCHECK_ALL_BUTTON", 
		"取消全選(U)"},

	 {"IDK_USE_VAR_SETS_UNCHECK_ALL_BUTTON_KEY",
		Integer.valueOf("85")},// 'u'

	 {"IDS_USE_VAR_SETS_UNCHECK_ALL_BUTTON_DESC", 
		"取消勾選清單中的所有勾選框"},

	 {"IDS_USE_VAR_SETS_MULTILINE_LABEL", 
		"僅所選取集內的變數會出現在「資料編輯器」和對話框中。"},

	 {"IDS_USE_VAR_SETS_OK_BUTTON", 
		"確定"},

	 {"IDS_USE_VAR_SETS_OK_BUTTON_DESC", 
		"儲存選擇並關閉視窗"},

	 {"IDS_USE_VAR_SETS_CANCEL_BUTTON", 
		"取消"},

	 {"IDS_USE_VAR_SETS_CANCEL_BUTTON_DESC", 
		"取消並關閉視窗"},

      // Extension Bundles
	 {"IDS_EXTENSION_BUNDLE_TITLE", 
		"建立延伸組合"},
                                                            
	 {"IDS_EXTENSION_BUNDLE_EDIT_TITLE", 
		"編輯延伸組合"},
                                                            
	 {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TITLE", 
		"選用項目"},
                                                            
	 {"IDS_EXTENSION_BUNDLE_RUN", 
		"執行工作(J)"},
                                                         
	 {"IDK_EXTENSION_BUNDLE_RUN_KEY",
		Integer.valueOf("74")},// 'j'

	 {"IDS_SAVE", 
		"儲存"},

	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_TITLE", 
		"必要"},

	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_INFO_TEXT", 
		"延伸組合可輕鬆地將自訂成份分佈給其他使用者。此對話框可讓您指定組合的名稱和內容。需要此標籤上的值。"},

	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_NAME", 
		"名稱(N)："},

	 {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_NAME_KEY",
		Integer.valueOf("78")},// 'n'

	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_FILES", 
		"檔案(F)："},
                                                            
	 {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_FILES_KEY",
		Integer.valueOf("70")},// 'f'

	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_ADD", 
		"新增(A)..."},
                                                            
	 {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_ADD_KEY",
		Integer.valueOf("65")},// 'a'

	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_REMOVE", 
		"移除(M)"},
                                                            
	 {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_REMOVE_KEY",
		Integer.valueOf("77")},// 'm'

	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY", 
		"摘要(S)："},
                                                            
	 {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY_KEY",
		Integer.valueOf("83")},// 's'

	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION", 
		"說明(D)："},
                                                            
	 {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION_KEY",
		Integer.valueOf("68")},// 'd'

	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR", 
		"作者(U)："},
                                                            
	 {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR_KEY",
		Integer.valueOf("85")},// 'u'

	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", 
		"版本(V)："},
                                                            
	 {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION_KEY",
		Integer.valueOf("86")},// 'v'

	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION", 
		"最低 SPSS Statistics 版本："},
                                                            
	 {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION_KEY",
		Integer.valueOf("80")},// 'p'

	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_TARGET_FILE", 
		"延伸組合的目標檔(T)"},
                                                            
	 {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_TARGET_FILE_KEY",
		Integer.valueOf("84")},// 't'

	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_BROWSE", 
		"瀏覽(B)..."},
                                                            
	 {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_BROWSE_KEY",
		Integer.valueOf("66")},// 'b'

	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_CATEGORIES", 
		"種類(C)："},
                                                            
	 {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_CATEGORIES_KEY",
		Integer.valueOf("67")},// 'c'

	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION_NUMBERS", 
		"18,19,20,21,22,23"},

	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_FILTER", 
		"所有檔案 (*.*)"},

	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_EXTENSION", 
		""},
		
	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_TITLE", 
		"選取檔案"},
		
	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_FILTER", 
		"延伸組合檔案 (*.spe)"},

	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_EXTENSION", 
		".spe"},
		
	 {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_TITLE", 
		"儲存延伸組合"},
		
	 {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_NAME_THREE_WORDS_LIMIT", 
		"名稱限定為 7 位元 ascii 字元組成的三個單字。"},
	
	 {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_SPD_FILE_DUPLICATION", 
		"組合只能包括一個自訂對話框規格 (.spd) 檔。"},
	 	 		    		    	 	
	 {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_FILE_DUPLICATION", 
		"指定的檔案已新增至組合。"},
	
	 {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_REQUIRED_FILES", 
		"組合必須包含自訂對話框規格 (.spd) 檔案、\n延伸指令的 XML 規格檔，或兩者皆包含。"},
	 	 		    		    	 	
	 {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_REQUIRED_SUB_FILES", 
		"包括 XML 規格檔的組合還必須包括\n至少一個 .py、.pyc、.pyp .class、.jar 或 .R 類型的檔案。"},
	 	 		    		    	 	
	 {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", 
		"版本格式必須為 x、x.x、或 x.x.x。"},

	 {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_FILE_NOT_FOUND_MSG", 
		"找不到檔案。"},
		
	 {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_ACCESS_DENIED", 
		"拒絕存取。"},
		
	 {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_ENTER_FILE", 
		"目標位置無效。"},

	 {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TITLE", 
		"選用項目"},
	
	 {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_INFORMATIONAL_FIELDS", 
		"參考資訊欄位"},

	 {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE", 
		"發行日期(D)："},

	 {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE_KEY",
		Integer.valueOf("68")},// 'd'
 
	 {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS", 
		"鏈結(L)："},

	 {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS_KEY",
		Integer.valueOf("76")},// 'l'
 
	 {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_CATEGORIES", 
		"種類(C)："},

	 {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_CATEGORIES_KEY",
		Integer.valueOf("67")},// 'c'
 
	 {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES", 
		"相依關係"},

	 {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_CHECKBOX", 
		"需要 Integration Plug-In for Python"},

	 {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_CHECKBOX_KEY",
		Integer.valueOf("80")},// 'p'
 
	 {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_CHECKBOX", 
		"需要 Integration Plug-In for R"},

	 {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_R_CHECKBOX_KEY",
		Integer.valueOf("85")},// 'u'
 
	 {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_PACKAGES_LIST", 
		"所需的 R 套件(Q)："},

	 {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_R_PACKAGES_LIST_KEY",
		Integer.valueOf("81")},// 'q'
 
	 {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_MODULES_LIST", 
		"所需的 Python 模組(M)："},

	 {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_MODULES_LIST_KEY",
		Integer.valueOf("77")},// 'm'
 
	 {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TRANSLATION_CATALOGUES_FOLDER", 
		"轉換型錄資料夾(F)："},

	 {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_TRANSLATION_CATALOGUES_FOLDER_KEY",
		Integer.valueOf("70")},// 'f'
 
	 {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_BROWSE", 
		"瀏覽(B)..."},

	 {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_BROWSE_KEY",
		Integer.valueOf("66")},// 'b'
 
	 {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_FILTER", 
		"僅顯示資料夾"},

	 {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_EXTENSION", 
		""},
		
	 {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_TITLE", 
		"瀏覽以尋找轉換型錄資料夾"},

	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_TITLE", 
		"已安裝的延伸組合"},

	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT1", 
		"已安裝下列延伸組合："},
	 	 		    		    	 	
	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT2", 
		"系統不會顯示未安裝為延伸組合一部分的自訂對話框與延伸指令。"},
	 	 		    		    	 	
	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT3", 
		"如需可以免費下載的其他或更新延伸組合，請造訪 IBM developerWorks 上的 SPSS 社群。您可以透過「說明」>「SPSS 社群」，或直接從 www.ibm.com/developerworks/spssdevcentral 存取該社群。"},
	 	 		    		    	 	
	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DAILOG2_TITLE", 
		"延伸組合詳細資料"},

	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME", 
		"名稱"},

	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_SUMMARY", 
		"摘要"},

	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_RESTART_REQ", 
		"（重新啟動 SPSS Statistics 以進行檢視）"},

	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS", 
		"詳細資料"},

	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS", 
		"成份"},

	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG", 
		"自訂對話框："},

	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS", 
		"延伸指令："},

	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC", 
		"功能表位置"},

	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ", 
		"需要 Python 外掛程式："},

	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ", 
		"需要 R Plug-in："},

	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS", 
		"Python 模組："},

	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS", 
		"R 套件："},

	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME", 
		"檢視 Read Me..."},

	 {"IDK_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME_KEY",
		Integer.valueOf("82")},// 'r'
 
	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES", 
		"是"},

	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO", 
		"否"},

	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DAILOG3_TITLE", 
		"：Read Me"},

	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_README", 
		"Read Me 資訊"},

	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE", 
		"檢視使用條款..."},

	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_TERMSOFUSE_INTRODUCTION", 
		"下列使用條款對此延伸組合有效："},
	
	 {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_TERMSOFUSE_CLOSE_BUTTON", 
		"關閉"},

	 {"IDS_EDIT_INSTALLED_EXTENSION_BUNDLES_DIALOG_TITLE", 
		"編輯延伸組合"},

	 {"IDS_INSTALL_EXTENSION_BUNDLE_CANNOT_CONNECT_TO_SPSS_COMMUNITY", 
		"未偵測到網際網路連線。僅會顯示不需要網際網路連線的功能。\n"},

	 {"IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DLG_TITLE", 
		"下載延伸組合"},

	 {"IDS_DOWNLOAD_EXTENSION_DLG_INTRODUCTION", 
		"IBM developerWorks 上的 SPSS 社群提供的延伸組合"},

	 {"IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_INTRODUCTION", 
		"下載選取的延伸組合之前，您必須先檢閱並接受 IBM developerWorks 中的下列使用條款："},

	 {"IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION", 
		"使用從 IBM developerWorks 中的 SPSS 社群下載的延伸組合時會嚴格套用上方的使用條款。"},

	 {"IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_INFOLABEL_FILTER", 
		"依搜尋詞彙過濾(S)："},

	 {"IDK_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_INFOLABEL_FILTER_KEY",
		Integer.valueOf("83")},// 's'

	 {"IDS_EXTENSION_BUNDLE_LIST_FILTER_BUTTON", 
		"過濾器(F)"},
		 
	 {"IDK_EXTENSION_BUNDLE_LIST_FILTER_BUTTON_KEY",
		Integer.valueOf("70")},// 'f'
		 
	 {"IDS_EXTENSION_BUNDLE_LIST_SELECT_ALL_BUTTON", 
		"選取所有更新項目(U)"},

	 {"IDK_EXTENSION_BUNDLE_LIST_SELECT_ALL_BUTTON_KEY",
		Integer.valueOf("85")},// 'u'
 
	 {"IDS_EXTENSION_BUNDLE_LIST_CLEAR_ALL_BUTTON", 
		"全部清除(C)"},

	 {"IDK_EXTENSION_BUNDLE_LIST_CLEAR_ALL_BUTTON_KEY",
		Integer.valueOf("67")},// 'c'
 
	 {"IDS_EXTENSION_BUNDELS_DLG_TABLE_NAME", 
		"名稱"},

	 {"IDS_EXTENSION_BUNDELS_DLG_TABLE_NAME_SUMMARY", 
		"摘要"},

	 {"IDS_EXTENSION_BUNDELS_DLG_TABLE_LATEST_VERSION", 
		"最新版本"},

	 {"IDS_EXTENSION_BUNDELS_DLG_TABLE_INSTALLED_VERSION", 
		"已安裝的版本"},

	 {"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES", 
		"必備項目"},

	 {"IDS_EXTENSION_BUNDELS_DLG_TABLE_NAME_SELECT", 
		"選取"},
	 	 		    		    	 	
	 {"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES", 
		"是"},

	 {"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO", 
		"否"},

	 {"IDS_EXTENSION_BUNDLE_NON_IBM_COMMENS", 
		"*非 IBM 開發的延伸"},

	 {"IDS_EXTENSION_BUNDLE_DOWNLOAD_AND_INSTALL", 
		"下載並安裝選取的延伸組合(I)"},

	 {"IDK_EXTENSION_BUNDLE_DOWNLOAD_AND_INSTALL_KEY",
		Integer.valueOf("73")},// 'i'
 
	 {"IDS_EXTENSION_BUNDLE_DOWNLOAD_ONLY", 
		"下載但不安裝選取的延伸組合(D)"},

	 {"IDK_EXTENSION_BUNDLE_DOWNLOAD_ONLY_KEY",
		Integer.valueOf("68")},// 'd'
 
	 {"IDS_EXTENSION_BUNDLE_DOWNLOAD_FOLDER", 
		"目標資料夾(T)："},

	 {"IDK_EXTENSION_BUNDLE_DOWNLOAD_FOLDER_KEY",
		Integer.valueOf("84")},// 't'
 
	 {"IDS_EXTENSION_BUNDLE_DOWNLOAD_FOLDER_BROWSER", 
		"瀏覽(B)"},

	 {"IDK_EXTENSION_BUNDLE_DOWNLOAD_FOLDER_BROWSER_KEY",
		Integer.valueOf("66")},// 'b'
 
	 {"IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE", 
		"延伸組合需求"},

	 {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION", 
		"您的系統不符合執行 {0} 延伸的需求。"},

	 {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED", 
		"必要"},

	 {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed", 
		"已安裝"},

	 {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_SPSS_VERSION", 
		"SPSS Statistics 版本"},

	 {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_PYTHON_PLUGIN_REQUIRED", 
		"Integration Plug-in for Python"},

	 {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED", 
		"Integration Plug-In for R"},

	 {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED", 
		"Integration Plug-in for Java"},

	 {"IDS_IBM_DEVELOPWORKS_TERM_OF_USE_ACCEPT", 
		"我接受使用條款"},

	 {"IDS_IBM_DEVELOPWORKS_TERM_OF_USE_NOT_ACCEPT", 
		"我不接受使用條款"},
		
	 {"IDS_DEVELOPERWORKS_TERM_OF_USE_DLG_TITLE", 
		"developerWorks 使用條款"},

	 {"IDS_EXTENSION_BUNDELS_BROWSER_FOLDER_FILTER", 
		"僅顯示資料夾"},

	 {"IDS_EXTENSION_BUNDELS_BROWSER_FOLDER_TITLE", 
		"儲存延伸組合"},

	 {"IDS_EXTENSION_BUNDELS_BROWSER_FOLDER_EXTENSION", 
		""},

	 {"IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE", 
		"進度"},

	 {"IDS_EXTENSION_BUNDLES_DOWNLOADING", 
		"正在下載選取的延伸組合..."},

	 {"IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING", 
		"正在下載並安裝 {0} 延伸組合..."},

	{"IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", 
		"無法安裝 {0} 組合。無法安裝到指定位置。"},

	{"IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD", 
		"無法從 SPSS 社群網站下載延伸組合 {0}。請稍後重試。"},

	{"IDS_EXTENSION_BUNDLE_SUCCESSFULLY_INSTALLED", 
		"已順利安裝延伸組合。"},

	{"IDS_EXTENSION_BUNDLE_FAILED_INSTALLED", 
		"無法安裝一或多個延伸組合。\n請參閱「檢視器」以取得詳細資料。"},

	{"IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED", 
		"已順利下載延伸組合。"},

	{"IDS_EXTENSION_BUNDLE_FAILED_DOWNLOADED", 
		"無法下載一或多個延伸組合。\n請參閱「檢視器」以取得詳細資料。"},
		
	{"IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO", 
		"{0} 組合已順利下載至："},

	{"IDS_EXTENSION_BUNDLE_SUCCESSFULLY_INSTALLED_TO", 
		"{0} 組合已順利安裝至："},

	{"IDS_EXTENSION_DOWNLOADED_TO", 
		"延伸檔已下載至：\n"},

	{"IDS_EXTENSION_INSTALLED_TO", 
		"延伸檔已安裝至：\n"},

	{"IDS_EXTENSION_BUNDLE_CONNECTING_SPSS_COMMUNITY", 
		"正在連接 SPSS 社群網站。"},

	{"IDS_EXTENSION_BUNDLE_OUTPUT_ITEM_DESCRIPITION", 
		"延伸組合下載日誌"},

	{"IDS_PROGRESS_CONTENT", 
		"正在連接至 GitHub 上的 IBM SPSS Predictive Analytics。"},

	{"IDS_MISSING_ADD_ONS_TITLE", 
		"遺漏需要的附加程式"},

	{"IDS_MISSING_ADD_ONS_MSG1", 
		"需要下列附加程式，但目前尚未安裝："},

	{"IDS_MISSING_ADD_ONS_MSG2", 
		"按「繼續」仍繼續執行現行作業。"},

	{"IDS_PRODUCTION_MODE_CONSOLE_TITLE", 
		"生產設備"},

	{"IDS_PRODUCTION_MODE_CONSOLE_FILENAME_TITLE", 
		"生產設備"},

	{"IDS_PRODUCTION_GENERAL_TAB_TITLE", 
		"我的工作"},

	{"IDS_PRODUCTION_BK_JOB_STATUS", 
		"背景工作狀態"},

	{"IDS_PRODUCTION_RUN", 
		"執行工作(J)"},
                                             
	{"IDK_PRODUCTION_RUN_KEY",
		Integer.valueOf("74")},// 'j'
 
	{"IDS_PRODUCTION_STOP", 
		"取消(C)"},
                                             
	{"IDK_PRODUCTION_STOP_KEY",
		Integer.valueOf("67")},// 'c'
 
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_LOCATION_DIALOG_FILTER", 
		"僅顯示資料夾"},

	{"IDS_PRODUCTION_JOB_GENERAL_TAB_LOCATION_DIALOG_EXTENSION", 
		""},
		
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_LOCATION_DIALOG_TITLE", 
		"瀏覽以尋找生產工作"},

	{"IDS_PRODUCTION_JOB_GENERAL_TAB_CLICK_NEW_MSG", 
		""},

	{"IDS_PRODUCTION_JOB_GENERAL_TAB_FILE_COLUMN_TITLE", 
		"檔案"},

	{"IDS_PRODUCTION_JOB_GENERAL_TAB_SYNTAX_FILES_GROUP", 
		"語法檔案"},

	{"IDK_PRODUCTION_JOB_GENERAL_TAB_BROWSE_BUTTON_LABEL_KEY",
		Integer.valueOf("66")},// 'b'
 
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_RELATIVE_PATH_NOTE", 
		"系統會解譯相對於伺服器的相對檔案路徑。"},

	{"IDS_PRODUCTION_JOB_GENERAL_TAB_SYNTAX_FORMAT_COMBO_LABEL", 
		"語法格式(Y)："},
                                                            
	{"IDK_PRODUCTION_JOB_GENERAL_TAB_SYNTAX_FORMAT_COMBO_LABEL_KEY",
		Integer.valueOf("89")},// 'y'

	{"IDS_PRODUCTION_JOB_GENERAL_TAB_SYNTAX_FORMAT_COMBO_OPTION_0", 
		"互動式"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_SYNTAX_FORMAT_COMBO_OPTION_1", 
		"批次"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_ERROR_PROCESSING_COMBO_LABEL", 
		"處理時發生錯誤(R)："},
                                                            
	{"IDK_PRODUCTION_JOB_GENERAL_TAB_ERROR_PROCESSING_COMBO_LABEL_KEY",
		Integer.valueOf("82")},// 'r'

	{"IDS_PRODUCTION_JOB_GENERAL_TAB_ERROR_PROCESSING_COMBO_OPTION_0", 
		"發生錯誤後繼續處理"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_ERROR_PROCESSING_COMBO_OPTION_1", 
		"立即停止處理"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_LOCATION_FIELD_LABEL", 
		"正式作業工作檔的位置(L)："},
                                                            
	{"IDK_PRODUCTION_JOB_GENERAL_TAB_LOCATION_FIELD_LABEL_KEY",
		Integer.valueOf("76")},// 'l'

	{"IDS_PRODUCTION_JOB_GENERAL_TAB_OUTPUT_GROUP", 
		"輸出"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_FILE_NAME_LABEL", 
		"名稱(N)："},
                                                            
	{"IDK_PRODUCTION_JOB_GENERAL_TAB_FILE_NAME_KEY",
		Integer.valueOf("78")},// 'n'

	{"IDK_PRODUCTION_JOB_GENERAL_TAB_FILE_NAME_BROWSE_KEY",
		Integer.valueOf("87")},// 'w'

	{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_LABEL", 
		"格式(F)："},
                                                            
	{"IDK_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_LABEL_KEY",
		Integer.valueOf("70")},// 'f'

	{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_VIEWER", 
		"SPSS Statistics 檢視器檔案 (*.spv)"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_WEB_REPORTS", 
		"SPSS Statistics Web 報告檔案 (*.spw)"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_WORD", 
		"Word/RTF (*.doc)"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_EXCEL", 
		"Excel 97-2004 (*.xls)"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_EXCELX", 
		"Excel 2007 與更新版本 (*.xlsx)"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_EXCELM", 
		"啟用巨集的 Excel 2007 與更新版本 (*.xlsm)"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_HTML", 
		"HTML (*.htm)"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_PDF", 
		"可攜式文件格式 (*.pdf)"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_POWER_POINT", 
		"PowerPoint (*.ppt)"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_TEXT_CODEPAGE", 
		"文字 - 純文字 (*.txt)"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_TEXT_UTF8", 
		"文字 - UTF8 (*.txt)"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_FORMAT_COMBO_OPTION_TEXT_UTF16", 
		"文字 - UTF16 (*.txt)"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_PRINT_NOTE", 
		"注意：當在伺服器上的背景中執行工作時，無法使用列印選項。"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_PRINT_ON_COMPLETION_CHECK_BOX", 
		"完成時列印 SPSS Statistics 檢視器檔案(V)"},
                                                            
	{"IDK_PRODUCTION_JOB_GENERAL_TAB_PRINT_ON_COMPLETION_CHECK_BOX_KEY",
		Integer.valueOf("86")},// 'v' 

	{"IDS_PRODUCTION_JOB_GENERAL_TAB_JOB_LIST_LABEL", 
		"選取工作或建立新的工作(C)："},
                                                            
	{"IDK_PRODUCTION_JOB_GENERAL_TAB_JOB_LIST_LABEL_KEY",
		Integer.valueOf("67")},// 'c'

	{"IDS_PRODUCTION_JOB_GENERAL_TAB_BROWSE_BUTTON_LABEL", 
		"瀏覽(B)..."},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_OPTIONS_BUTTON_LABEL", 
		"選項(T)..."},
                                                            
	{"IDK_PRODUCTION_JOB_GENERAL_TAB_OPTIONS_BUTTON_LABEL_KEY",
		Integer.valueOf("84")},// 't'

	{"IDS_PRODUCTION_JOB_GENERAL_TAB_RUNTIME_VALUES_GROUP", 
		"執行時期值"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_NEW_BUTTON", 
		"新建(E)"},
                                                            
	{"IDK_PRODUCTION_JOB_GENERAL_TAB_NEW_BUTTON_KEY",
		Integer.valueOf("69")},// 'e'

	{"IDS_PRODUCTION_JOB_GENERAL_TAB_OPEN_BUTTON", 
		"開啟(O)..."},
                                                            
	{"IDK_PRODUCTION_JOB_GENERAL_TAB_OPEN_BUTTON_LABEL_KEY",
		Integer.valueOf("79")},// 'o'

	{"IDS_PRODUCTION_JOB_GENERAL_TAB_SAVE_BUTTON", 
		"儲存(S)"},
                                                            
	{"IDK_PRODUCTION_JOB_GENERAL_TAB_SAVE_BUTTON_KEY",
		Integer.valueOf("83")},// 's'

	{"IDS_PRODUCTION_JOB_GENERAL_TAB_SAVE_AS_BUTTON", 
		"另存新檔(A)..."},
                                                            
	{"IDK_PRODUCTION_JOB_GENERAL_TAB_SAVE_AS_BUTTON_KEY",
		Integer.valueOf("65")},// 'a'

	{"IDS_PRODUCTION_JOB_GENERAL_TAB_RUN_BUTTON", 
		"執行(U)..."},
                                                            
	{"IDK_PRODUCTION_JOB_GENERAL_TAB_RUN_BUTTON_KEY",
		Integer.valueOf("85")},// 'u'

	{"IDS_PRODUCTION_JOB_GENERAL_TAB_SAVE_AS_SPJ_DIALOG_TITLE", 
		"將正式作業工作儲存為"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_OPEN_SPJ_DIALOG_TITLE", 
		"開啟正式作業工作"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_SELECT_DIALOG_TITLE", 
		"選取檔案"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_SAVE_CHANGES_MSG", 
		"儲存對 %s 的變更嗎？"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_NEW_JOB", 
		"新工作"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_DISCARD_CHANGES_MSG", 
		"捨棄 %s 嗎？"},
                                                            
	{"IDS_PRODUCTION_GENERAL_TAB_NEW_FILENAME", 
		"StatisticsJob%d"},
		
	{"IDS_PRODUCTION_JOB_GENRAL_TAB_HTM_EXTN", 
		".htm"},
		
	{"IDS_PRODUCTION_JOB_GENRAL_TAB_PPT_EXTN", 
		".ppt"},
		
	{"IDS_PRODUCTION_JOB_GENRAL_TAB_SPV_EXTN", 
		".spv"},
		
	{"IDS_PRODUCTION_JOB_GENRAL_TAB_SPW_EXTN", 
		".spw"},
		
	{"IDS_PRODUCTION_JOB_GENRAL_TAB_XLS_EXTN", 
		".xls"},
		
	{"IDS_PRODUCTION_JOB_GENRAL_TAB_XLSX_EXTN", 
		".xlsx"},
		
	{"IDS_PRODUCTION_JOB_GENRAL_TAB_XLSM_EXTN", 
		".xlsm"},
		
	{"IDS_PRODUCTION_JOB_GENRAL_TAB_DOC_EXTN", 
		".doc"},
		
	{"IDS_PRODUCTION_JOB_GENRAL_TAB_PDF_EXTN", 
		".pdf"},
		
	{"IDS_PRODUCTION_JOB_GENRAL_TAB_TXT_EXTN", 
		".txt"},
		
	{"IDS_PRODUCTION_JOB_GENRAL_TAB_SPJ_EXTN", 
		".spj"},
		
	{"ERR_PRODUCTION_JOB_GENERAL_TAB_LEGACY_PRODUCTION_JOB_MSG", 
		"不支援較舊格式的正式作業工作。使用 prodconvert 進行轉換。"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_TITLE", 
		"執行時期值"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_NOTE", 
		"執行時期值會替代語法中使用的符號。符號以 @ 符號開頭，且不得包含任何特殊字元或空格。若未指定預設值，則從指令行執行工作時請勿使用 'silent' 指令行關鍵字。"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_TABLE_COLUMN_HEADER_1", 
		"符號"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_TABLE_COLUMN_HEADER_2", 
		"預設值"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_TABLE_COLUMN_HEADER_3", 
		"使用者提示"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_TABLE_COLUMN_HEADER_4", 
		"引用值"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_UNICODE_GROUP_BOX", 
		"預設編碼"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_UNICODE_ON_RADIO", 
		"Unicode (UTF-8)"},

	{"IDK_PRODUCTION_JOB_GENERAL_TAB_UNICODE_ON_RADIO_KEY",
		Integer.valueOf("73")},// 'i'

	{"IDS_PRODUCTION_JOB_GENERAL_TAB_UNICODE_OFF_RADIO", 
		"本端編碼(O)"},
                                                            
	{"IDK_PRODUCTION_JOB_GENERAL_TAB_UNICODE_OFF_RADIO_KEY",
		Integer.valueOf("79")},// 'o'

	{"IDS_PRODUCTION_JOB_GENERAL_TAB_CODEPAGESYNTAX_CHECK", 
		"語法檔案的本端編碼(Y)\u3000"},
                                                            
	{"IDS_PRODUCTION_JOB_GENERAL_TAB_CODEPAGESYNTAX_CHECK_KEY",
		Integer.valueOf("89")},// 'y'

	{"ERR_PRODUCTION_JOB_GENERAL_TAB_SYMBOL_ERROR", 
		"符號無效。符號必須以 @ 開頭，且不包含任何特殊字元或空格。"},

	{"IDS_PRODUCTION_JOB_SPS_FILE_EXTENSION", 
		".sps"},

	{"IDS_PRODUCTION_JOB_SPS_FILE_FILTER", 
		"語法 (*.sps)"},

	{"IDS_PRODUCTION_JOB_SPJ_FILE_EXTENSION", 
		".spj"},

	{"IDS_PRODUCTION_JOB_SPJ_FILE_FILTER", 
		"SPSS Statistics 正式作業工作 (*.spj)"},

	{"IDS_RUN_OPTIONS_TITLE", 
		"執行選項"},
                                                            
	{"IDS_RUN_OPTIONS_TOP_LABEL", 
		"選擇執行正式作業工作的方式："},
                                                            
	{"IDS_RUN_OPTIONS_INTERACTIVELY", 
		"以互動方式(I)"},
                                                            
	{"IDK_RUN_OPTIONS_INTERACTIVELY_KEY",
		Integer.valueOf("73")},// 'i'

	{"IDS_RUN_OPTIONS_INTERACTIVELY_HELP_MSG", 
		"使用此選項可在工作執行時監視工作，並立即取得輸出。"},
                                                            
	{"IDS_RUN_OPTIONS_BACKGROUND", 
		"在伺服器上的背景中(B)"},
                                                            
	{"IDK_RUN_OPTIONS_BACKGROUND_KEY",
		Integer.valueOf("66")},// 'b'

	{"IDS_RUN_OPTIONS_BACKGROUND_HELP_MSG", 
		"使用此選項可將工作提交到 SPSS Statistics 伺服器並中斷連線。您可以從「生產設備」的「背景工作狀態」標籤中存取工作狀態與輸出。"},
                                                            
	{"IDS_RUN_OPTIONS_STATISTICS_SERVER_LABEL", 
		"Statistics 伺服器："},
                                                            
	{"IDK_RUN_OPTIONS_STATISTICS_SERVER_LABEL_KEY",
		Integer.valueOf("83")},// 's'

	{"IDS_RUN_OPTIONS_SELECT_SERVER_BUTTON", 
		"選取伺服器(S)..."},
                                                            
	{"IDK_RUN_OPTIONS_SELECT_SERVER_BUTTON_KEY",
		Integer.valueOf("83")},// 's'

	{"IDS_RUN_OPTIONS_BACKGROUND_PROGRESS_TITLE", 
		"提交工作"},
                                                            
	{"IDS_RUN_OPTIONS_BACKGROUND_PROGRESS_SUBMITTED", 
		"正嘗試連接至 {1}..."},
                                                            
	{"IDS_RUN_OPTIONS_BACKGROUND_PROGRESS_END_MSG", 
		"提交工作 {0}"},
                                                            
	{"IDS_RUN_OPTIONS_BACKGROUND_PROGRESS_SUCCESS_CONNECT", 
		"{0} 已提交到 {1}。\n\n請選擇「生產設備」中的「背景工作狀態」標籤以查看工作進度。"},
                                                            
	{"ERR_RUN_OPTIONS_BACKGROUND_PROGRESS_FAILED_CONNECT", 
		"嘗試連接至 {0} 失敗。"},
                                                            
	{"IDS_RUN_OPTIONS_BACKGROUND_PROGRESS_CLOSE", 
		"關閉"},
                                                            
	{"IDS_PRODUCTION_BK_JOB_STATUS_SERVER_NAME", 
		"伺服器名稱(N)："},
                                                            
	{"IDK_PRODUCTION_BK_JOB_STATUS_SERVER_NAME_KEY",
		Integer.valueOf("78")},// 'n'

	{"IDS_PRODUCTION_BK_JOB_SELECT_SERVER_BUTTON", 
		"選取伺服器(S)..."},
                                                            
	{"IDK_PRODUCTION_BK_JOB_SELECT_SERVER_BUTTON_KEY",
		Integer.valueOf("83")},// 's'

	{"IDS_PRODUCTION_BK_JOB_STATUS_LAST_UPDATED", 
		"前次更新："},
                                                            
	{"IDS_PRODUCTION_BK_JOB_STATUS_OUTPUT_FILE_EXISTS", 
		"{0} 已存在。\n\n要取代它嗎？"},
                                                            
	{"IDS_PRODUCTION_BK_JOB_STATUS_OUTPUT_FOLDER_DOES_NOT_EXIST", 
		"您不能在指定的資料夾中儲存檔案。\n\n請選擇其他位置。"},
                                                            
	{"IDS_PRODUCTION_BK_JOB_STATUS_REMOVE_ARE_YOU_SURE", 
		"確定要從清單中移除此工作嗎？\n\n如果此工作已順利完成，您將無法擷取其輸出。"},
                                                            
	{"IDS_DELETE_PRODUCTIONJOB_ERROR_4", 
		"嘗試移除正式作業工作時發生錯誤。\n\n如果在反覆嘗試後，仍無法移除工作，請與管理者聯絡尋求協助。"},
                                                            
	{"IDS_PRODUCTIONJOBDIR_NOTFOUND_ERROR_5 ", 
		"找不到為此正式作業工作指定的目錄位置。\n\n請確定伺服器可存取，且目錄存在。"},
                                                            
	{"IDS_PRODUCTIONJOBFILE_NOTFOUND_ERROR_6", 
		"找不到正式作業工作檔。\n\n請確定伺服器可存取，且工作檔存在。"},
                                                            
	{"IDS_OUTPUTFILE_NOTFOUND_ERROR_7", 
		"找不到此正式作業工作的輸出檔。\n\n請確定伺服器可存取、工作已順利完成且輸出檔存在。"},
                                                            
	{"IDS_PRODUCTIONJOBSYNTAX_NOTFOUND_ERROR_8 ", 
		"找不到此正式作業工作的語法。\n\n請與管理者聯絡以尋求協助，或嘗試重新提交正式作業工作。"},
                                                            
	{"IDS_CANCEL_PRODUCTIONJOB_ERROR_9", 
		"無法取消正式作業工作。\n\n您可以再次嘗試取消工作，嘗試改為移除正式作業工作，或與管理者聯絡以尋求協助。"},
                                                            
	{"IDS_PRODUCTION_BK_JOBS_COMPLETED_TEXT", 
		"{0} 已經完成 {1} 件工作。"},
                                                            
	{"IDS_PRODUCTION_BK_PROGRESS_TITLE", 
		"重新整理集群上的工作"},
                                                            
	{"IDS_PRODUCTION_BK_PROGRESS_CLOSE", 
		"關閉"},
                                                            
	{"IDS_PRODUCTION_BK_PROGRESS_AUTOCLOSE", 
		"重新整理工作之後自動關閉視窗(A)。"},
                                                            
	{"IDK_PRODUCTION_BK_PROGRESS_AUTOCLOSE_KEY",
		Integer.valueOf("65")},// 'a'

	{"IDS_GET_JOB_OUTPUT_PROGRESS_SAVING_TO", 
		"正在將輸出儲存至 {0}..."},
                                                            
	{"IDS_GET_JOB_OUTPUT_PROGRESS_TITLE", 
		"取得 {0} 的輸出"},
                                                            
	{"IDS_GET_JOB_OUTPUT_PROGRESS_COMPLETE_TITLE", 
		"已擷取 {0} 的輸出"},
                                                            
	{"IDS_GET_JOB_OUTPUT_PROGRESS_CLOSE", 
		"關閉"},
                                                            
	{"IDS_GET_JOB_OUTPUT_PROGRESS_CLOSE_AUTOCLOSE", 
		"下載完成後自動關閉此視窗(A)。"},
                                                            
	{"IDK_GET_JOB_OUTPUT_PROGRESS_CLOSE_AUTOCLOSE_KEY",
		Integer.valueOf("65")},// 'a'

	{"IDS_GET_JOB_OUTPUT_ERROR_INFO", 
		"下載輸出時發生錯誤：{0}"},
                                                            
	{"IDS_GET_JOB_OUTPUT_SUCCESS", 
		"已順利下載輸出。"},
                                                            
	{"IDS_PRODUCTION_BK_JOBS_ERR_CONNECTING_TO_ALL_SERVERS_IN_CLUSTER", 
		"與集群中所有伺服器連線時發生錯誤。\n只顯示伺服器上我們可存取的工作的狀態。"},
                                                            
	{"IDS_PRODUCTION_BK_JOB_SPV", 
		"檢視器檔案"},
                                                            
	{"IDS_PRODUCTION_BK_JOB_SPW", 
		"Web 報告"},
                                                            
	{"IDS_PRODUCTION_BK_JOB_HTM", 
		"HTML"},
                                                            
	{"IDS_PRODUCTION_BK_JOB_XLS", 
		"Excel"},
                                                            
	{"IDS_PRODUCTION_BK_JOB_DOC", 
		"Word/RTF"},
                                                            
	{"IDS_PRODUCTION_BK_JOB_PPF", 
		"PowerPoint"},
                                                            
	{"IDS_PRODUCTION_BK_JOB_PDF", 
		"可攜式文件格式"},

	{"IDS_PRODUCTION_BK_JOB_TXT", 
		"純文字"},
                                                            
   {"IDS_JOB_STATUS_TABLE.Sort_MENU", 
		"排序(S)"},

	{"IDK_JOB_STATUS_TABLE.Sort_MENU_KEY", Integer.valueOf("83")},// 's'

	{"IDS_JOB_STATUS_TABLE.SortAscending", 
		"遞增(A)"},

	{"IDK_JOB_STATUS_TABLE.SortAscending_KEY", Integer.valueOf("65")},// 'a'

	{"IDS_JOB_STATUS_TABLE.SortDescending", 
		"遞減(D)"},

	{"IDK_JOB_STATUS_TABLE.SortDescending_KEY", Integer.valueOf("68")},// 'd'

	{"IDS_JOB_STATUS_TABLE.SortOriginal", 
		"原始(O)"},
    
	{"IDK_JOB_STATUS_TABLE.SortOriginal_KEY", Integer.valueOf("79")},// 'o'

	{"IDS_JOB_STATUS_TABLE.Refresh_MENU", 
		"重新整理(R)"},

	{"IDK_JOB_STATUS_TABLE.Refresh_MENU_KEY", Integer.valueOf("82")},// 'r'

	{"IDS_JOB_STATUS_TABLE.GetJobOutput_MENU", 
		"取得工作輸出(G)"},

	{"IDK_JOB_STATUS_TABLE.GetJobOutput_MENU_KEY", Integer.valueOf("71")},// 'g'
		
	{"IDS_JOB_STATUS_TABLE.CancelJob_MENU", 
		"取消工作(C)"},

	{"IDK_JOB_STATUS_TABLE.CancelJob_MENU_KEY", Integer.valueOf("67")},// 'c'

	{"IDS_JOB_STATUS_TABLE.RemoveJob_MENU", 
		"移除工作(J)"},

	{"IDK_JOB_STATUS_TABLE.RemoveJob_MENU_KEY", Integer.valueOf("74")},// 'j'

	{"IDS_BK_JOB_STATUS_REFRESH", 
		"重新整理(R)"},
		
	{"IDK_BK_JOB_STATUS_REFRESH_KEY",
		Integer.valueOf("82")},// 'r'
	
	{"IDS_BK_JOB_STATUS_GET_OUTPUT", 
		"取得工作輸出(G)"},
		
	{"IDK_BK_JOB_STATUS_GET_OUTPUT_KEY",
		Integer.valueOf("71")},// 'g'
	
	{"IDS_BK_JOB_STATUS_CANCEL_JOB", 
		"取消工作(C)"},
		
	{"IDK_BK_JOB_STATUS_CANCEL_JOB_KEY",
		Integer.valueOf("67")},// 'c'
	
	{"IDS_BK_JOB_STATUS_REMOVE_JOB", 
		"移除工作(J)"},
		
	{"IDK_BK_JOB_STATUS_REMOVE_JOB_KEY",
		Integer.valueOf("74")},// 'j'
		
    {"IDS_JOB_STATUS_TAB_TABLE_COLUMN_HEADER_1", 
    	"工作 ID"},
        
    {"IDS_JOB_STATUS_TAB_TABLE_COLUMN_HEADER_2", 
    	"正式作業工作"},
        
    {"IDS_JOB_STATUS_TAB_TABLE_COLUMN_HEADER_3", 
    	"狀態"},
        
    {"IDS_JOB_STATUS_TAB_TABLE_COLUMN_HEADER_4", 
    	"開始時間"},
        
    {"IDS_JOB_STATUS_TAB_TABLE_COLUMN_HEADER_5", 
    	"結束時間"},
        
	{"ERR_PRODUCTION_JOB_RUNTIME_VALUES_TAB_SYMBOL_ERROR", 
		"符號無效。符號必須以 @ 開頭，且不包含任何特殊字元或空格。"},
                                                        
	{"IDS_PRODUCTION_TABLE_OPTIONS_TITLE", 
		"表格選項"},
                                                        
	{"IDS_PRODUCTION_IMAGE_OPTIONS_TITLE", 
		"影像選項"},
                                                        
	{"IDS_PRODUCTION_IMAGE_TYPE", 
		"類型(T)："},
                                                        
	{"IDK_PRODUCTION_IMAGE_TYPE_KEY",
		Integer.valueOf("84")},// 't'
		
	{"IDS_PRODUCTION_IMAGE_SIZE", 
		"大小 (%)(S)："},
                                                        
	{"IDK_PRODUCTION_IMAGE_SIZE_KEY",
		Integer.valueOf("83")},// 's'
		
	{"IDS_PRODUCTION_HTML_OPTIONS_TITLE", 
		"HTML 格式的輸出選項"},
                                                        
	{"ERR_PRODUCTION_HTML_TABLE_OPTION_MESG", 
		"此輸出格式沒有可用的選項。"},
                                                        
	{"IDS_PRODUCTION_PPT_OPTIONS_TITLE", 
		"PowerPoint 格式的輸出選項"},
                                                        
	{"IDS_PRODUCTION_SLIDE_TITLE", 
		"使用「檢視器」大綱項目作為投影片標題(U)"},
                                                        
	{"IDK_PRODUCTION_SLIDE_TITLE_KEY",
		Integer.valueOf("85")},// 'u'
		
	{"IDS_PRODUCTION_PDF_OPTIONS_TITLE", 
		"PDF 格式的輸出選項"},
                                                        
	{"IDS_PRODUCTION_PDF_EMBED_BOOKMARKS", 
		"內嵌書籤(E)"},
                                                        
	{"IDK_PRODUCTION_PDF_EMBED_BOOKMARKS_KEY",
		Integer.valueOf("69")},// 'e'
		
	{"IDS_PRODUCTION_PDF_EMBED_FONTS", 
		"內嵌字型(F)"},
                                                        
	{"IDK_PRODUCTION_PDF_EMBED_FONTS_KEY",
		Integer.valueOf("70")},// 'f'
		
	{"IDS_PRODUCTION_PDF_TABLE_OPTIONS_MESG", 
		"書籤對應於「檢視器」大綱項目。\n內嵌書籤可幫助使用者導覽\n大型文件。"},
                                                        
	{"ERR_PRODUCTION_PDF_IMAGE_OPTION_MESG", 
		"因為已在輸出檔中內嵌影像，所以沒有可用的選項。"},
                                                        
	{"IDS_PRODUCTION_TEXT_OPTIONS_TITLE", 
		"文字格式的輸出選項"},
                                                        
	{"IDS_PRODUCTION_TEXT_COLUMN_SEP", 
		"欄分隔字元(C)："},
                                                        
	{"IDK_PRODUCTION_TEXT_COLUMN_SEP_KEY",
		Integer.valueOf("67")},// 'c'
		
	{"IDS_PRODUCTION_TEXT_ROW_BORDER_CHAR", 
		"列邊框字元(R)："},
                                                        
	{"IDK_PRODUCTION_TEXT_ROW_BORDER_CHAR_KEY",
		Integer.valueOf("82")},// 'r'
		
	{"IDS_PRODUCTION_TEXT_COLUMN_BORDER_CHAR", 
		"欄邊框字元(B)："},
                                                        
	{"IDK_PRODUCTION_TEXT_COLUMN_BORDER_CHAR_KEY",
		Integer.valueOf("66")},// 'b'
		
	{"IDS_PRODUCTION_TEXT_COLUMN_WIDTH", 
		"欄寬(W)："},
                                                        
	{"IDK_PRODUCTION_TEXT_COLUMN_WIDTH_KEY",
		Integer.valueOf("87")},// 'w'
		
	{"IDS_PRODUCTION_TEXT_COLUMN_AUTOFIT", 
		"自動配適(A)"},
                                                        
	{"IDK_PRODUCTION_TEXT_COLUMN_AUTOFIT_KEY",
		Integer.valueOf("65")},// 'a'
		
	{"IDS_PRODUCTION_TEXT_COLUMN_CUSTOM", 
		"自訂(U)"},
                                                        
	{"IDK_PRODUCTION_TEXT_COLUMN_CUSTOM_KEY",
		Integer.valueOf("85")},// 'u'
		
	{"IDS_PRODUCTION_TEXT_COLUMN_NUM_CHARS", 
		"字元數(N)："},
                                                        
	{"IDK_PRODUCTION_TEXT_COLUMN_NUM_CHARS_KEY",
		Integer.valueOf("78")},// 'n'
		
	{"IDS_PRODUCTION_TEXT_COLUMN_SEPARATORS",
		new String[] {"空格", "Tab"}},
                                                        
	{"IDS_PRODUCTION_USER_PROMPTS_TITLE", 
		"%s 的使用者提示"},
                                                        
	{"IDS_PRODUCTION_RUN_JOB_START", 
		"在新的階段作業中開始工作 %s。"},
                                                        
	{"IDS_PRODUCTION_RUN_JOB_FINISH", 
		"已完成工作 %s。"},
                                                        
	{"IDS_PRODUCTION_RUN_JOB_TERMINATED",  
		"工作 %1$s 終止，結束碼為 %2$d。"},
                                                             
	// Properties Spelling Dialog
	{"IDS_SPELLING_TITLE",   
		"拼字"},

	{"IDS_NOT_IN_DICTIONARY",
		"不在字典中："},

	{"IDS_CHANGE_TO",
		"變更為(H)： "},

	{"IDK_CHANGE_TO_KEY",
		Integer.valueOf("72")}, // 'h'

	{"IDS_SUGGESTIONS",
		"建議(S)："},

	{"IDK_SUGGESTIONS",
		Integer.valueOf("83")}, // 's'

	{"IDS_BADWORD_SEARCH",
		"正在搜尋拼字錯誤的項目..."},

	{"ERR_WORD_NOT_IN_DICTIONARY",
		"單字 ''{0}'' 未出現在字典中。要將它新增至字典中嗎？"},

	{"IDS_ADD_TO_DICTIONARY",
		"新增至字典(A)"},

	{"IDK_ADD_TO_DICTIONARY_KEY",
		Integer.valueOf("65")}, // 'a'

	{"IDS_SPELLING_OPTIONS",
		"變更字典(D)"},

	{"IDK_SPELLING_OPTIONS_KEY",
		Integer.valueOf("68")}, // 'd'

	{"IDS_CHANGE",
		"變更(C)"},

	{"IDK_CHANGE_KEY",
		Integer.valueOf("67")}, // 'c'

	{"IDS_IGNORE",
		"忽略(I)"},

	{"IDK_IGNORE_KEY",
		Integer.valueOf("73")}, // 'i'

	{"IDS_IGNOREALL",
		"全部忽略(G)"},

	{"IDK_IGNOREALL_KEY",
		Integer.valueOf("71")}, // 'g'

	{"IDS_SPELLING_OPTIONS_TITLE",
		"變更字典"},

	{"IDS_DICTIONARY",
		"字典(D)："},

	{"IDK_DICTIONARY_KEY",
		Integer.valueOf("68")}, // 'd'

	{"IDS_US_ENGLISH",
		"美國英文"},

	{"IDS_UK_ENGLISH",
		"英國英文"},

	{"IDS_US_UK_ENGLISH",
		"美國英文與英國英文"},

	{"IDS_GERMAN",
		"德文"},

	{"IDS_SPANISH",
		"西班牙文"},

	{"IDS_FRENCH",
		"法文"},

	{"IDS_ITALIAN",
		"義大利文"},

	{"IDS_DUTCH",
		"荷蘭文"},

	{"IDS_SWISS_GERMAN",
		"瑞士德文"},

	{"IDS_PORTUGUESE",
		"葡萄牙文"},

	{"IDS_BRAZIL_PORTUGUESE",
		"巴西葡萄牙文"},
        
	{"IDS_TABLE_STYLE_DLG_TITLE",
		"表格樣式"},
        
	{"IDS_CONDITIONAL_TABLE_COL1_LABEL",
		"表格"},
        
	{"IDS_CONDITIONAL_TABLE_COL2_LABEL",
		"值"},
        
	{"IDS_CONDITIONAL_TABLE_COL3_LABEL",
		"維度"},
        
	{"IDS_CONDITIONAL_TABLE_COL4_LABEL",
		"條件"},
        
	{"IDS_CONDITIONAL_TABLE_COL5_LABEL",
		"格式"},
        };

	/**
	 * ListResourceBundle calls this once and caches the result, so it is not re-read on every
	 * lookup.
	 */
	@Override
	public Object[][] getContents(){
		// Returns the shared static array itself, not a copy. Any caller that writes into it
		// changes the entries for every later use of this class.
		return contents;
	}
}
