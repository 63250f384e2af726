/*
 * Supplies the Traditional Chinese (zh_TW) texts, mnemonic numbers, file-dialog filters and image
 * file names used by the data dialogs, as one static key/value table served through
 * ListResourceBundle. ResourceBundle.getBundle, given the base name returned by
 * getDefaultResourceBundleName and a zh_TW locale, resolves to this class. It then calls
 * getContents to fill its lookup map. Keys starting with IDS_ or ERR_ map to Strings, and keys
 * starting with IDK_ map to Integers. Image names in the table are relative to the folder returned
 * by getImageFolder, so callers join the two before loading a picture.
 */
package com.qualara.java_client.ui.dialogs.base.data.res;

import java.util.ListResourceBundle;

/**
 * The Class DataResBundle_zh_TW, Traditional Chinese (zh_TW)
 * Resource bundle has pairs for different languages, when user language matches locale file
 * programmatically will fetch corresponding value and will use those texts.
 */

public class DataResBundle_zh_TW extends ListResourceBundle {

	/**
	 * The returned folder is slash-separated and ends in "/", so an image file name from the table
	 * can be appended to it directly. For example, getImageFolder() + "checked.png" gives
	 * "com/qualara/java_client/ui/dialogs/base/data/res/images/checked.png".
	 */
	public static String getImageFolder() {
		// The path has no leading slash. A class-loader resource lookup therefore reads it from
		// the classpath root, while Class.getResource would resolve it relative to the calling
		// class's package.
		return IMAGES_DIR;
	}
	
	/**
	 * Returns the family name shared by all locale variants of this table.
	 * ResourceBundle.getBundle appends locale suffixes to it, so with a zh_TW locale the candidate
	 * "...DataResBundle_zh_TW" is this class. When a key is missing here, lookup continues in the
	 * parent bundles that getBundle chains for the same base name, such as "...DataResBundle_zh"
	 * or the plain "...DataResBundle", if those classes or property files exist.
	 */
	public static String getDefaultResourceBundleName() {
		// This literal must stay equal to this class's fully qualified name minus the "_zh_TW"
		// suffix. It is not derived from the class, so moving or renaming the package leaves it
		// pointing at the old location.
		return "com.qualara.java_client.ui.dialogs.base.data.res.DataResBundle";
	}

	/**
	 * ListResourceBundle calls this the first time a key is looked up or the key set is requested.
	 * It loads every pair into a map, and later lookups are served from that map. It throws
	 * NullPointerException if any row has a null key or value. If a key occurs in more than one
	 * row, the map keeps the value of the row that comes last.
	 */
	@Override
	protected Object[][] getContents() {
		// Hands back the static array itself, so the same table serves every lookup. Editing a row
		// in the source is the only intended way to change a text.
		return contents;
	}

	/**
	 * The folder mirrors this class's package path with "images/" added. Image names such as
	 * "welcome_V2C.png" or "unchecked.png" in the table are joined to it to form a classpath
	 * resource path.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/data/res/images/";
	/**
	 * Each row is a two-element array: a String key, then either a String or an autoboxed Integer
	 * value. Because of the Integer values, callers must read the IDK_ keys with getObject and
	 * cast the result; calling getString on one of them throws ClassCastException. Texts with {0}
	 * or {1} placeholders are meant for MessageFormat, so MessageFormat.format of "約為觀察值的 {0}%"
	 * with 25 gives "約為觀察值的 25%". Texts with %s, %d or %1$d placeholders are meant for
	 * String.format, so the matching-names label formatted with 12 and 5 fills in both counts in
	 * that order. Some list-label keys map to "" or " ", and texts joined with + are still single
	 * constants.
	 */
	private static final Object[][] contents = {

		// IDK_SORT_CASES
		{"IDS_SORT_CASES", "對觀察值排序"},
		{"IDS_SORT_CASES_SRCLIST_LABEL", ""},
		{"IDK_SORT_CASES_SRCLIST_LABEL_KEY", 35},
		{"IDS_SORT_BY", "排序方式(S)："},
		{"IDK_SORT_BY_KEY", 83},
		{"IDS_SORT_ORDER", "排序順序"},
		{"IDS_ASCENDING", "遞增(A)"},
		{"IDK_ASCENDING_KEY", 65},
		{"IDS_DESCENDING", "遞減(D)"},
		{"IDK_DESCENDING_KEY", 68},
		{"IDS_SORT_EXCEEDS_MAX_VARS", "清單最多可接受 64 個變數。"},
		{"IDS_SORT_SAVE_SORTED_DATA_PANEL_TITLE", "儲存已排序的資料"},
		{"IDS_SORT_SAVE_SORTED_DATA_CHECK", "儲存含已排序資料的檔案(V)"},
		{"IDK_SORT_SAVE_SORTED_DATA_CHECK_KEY", 86},
		{"IDS_SORT_SAVE_SORTED_DATA_BROWSE_BUTTON", "檔案(L)..."},
		{"IDK_SORT_SAVE_SORTED_DATA_BROWSE_BUTTON_KEY", 76},
		{"IDS_SORT_SAVE_SORTED_DATA_DIALOG_TITLE", "將已排序資料另存為"},
		{"IDS_SORT_SAVE_SORTED_DATA_FILE_FILTER", "SPSS Statistics (*.sav)"},
		{"IDS_SORT_SAVE_SORTED_DATA_FILE_FILTER_EXTN", ".sav"},
		{"IDS_SORT_INDEX_PANEL_TITLE", "指數大小"},
		{"IDS_SORT_INDEX_CREATE_CHECK", "建立指數(C)"},
		{"IDK_SORT_INDEX_CREATE_CHECK_KEY", 67},
		{"IDS_SORT_INDEX_AUTOMATIC_RADIO", "自動(U)"},
		{"IDK_SORT_INDEX_AUTOMATIC_RADIO_KEY", 85},
		{"IDS_SORT_INDEX_CUSTOM_RADIO", "自訂(T)"},
		{"IDK_SORT_INDEX_CUSTOM_RADIO_KEY", 84},
		{"IDS_SORT_INDEX_SIZE", "大小 (MB)(Z)："},
		{"IDK_SORT_INDEX_SIZE_KEY", 90},

		// IDS_TRANSPOSE
		{"IDS_TRANSPOSE", "轉置"},
		{"IDS_VARIABLES_COLON", "變數(V)："},
		{"IDK_VARIABLES_COLON_KEY", 86},
		{"IDS_NAME_VARIABLE_COLON", "指定變數(N)："},
		{"IDK_NAME_VARIABLE_COLON_KEY", 78},
		{"ERR_TRANSPOSE_OKPASTE_WARNING", "沒有為轉置選取部分變數。未轉置的變數將會遺失。"},
		{"IDS_TRANSPOSE_WARNING_TITLE", "轉置警告"},
		{"IDS_TRANSPOSE_SOURCE_LIST_LABEL", ""},
		{"IDK_TRANSPOSE_SOURCE_LIST_LABEL _KEY", 35},

		// IDS_SELECT_CASES
		{"IDS_SELECT_CASES_SOURCE_LIST_LABEL", " "},
		{"IDK_SELECT_CASES_SOURCE_LIST_LABEL_KEY", 35},
		{"IDS_SELECT_CASES", "選取觀察值"},
		{"IDS_SELECT", "選取"},
		{"IDS_OUTPUT", "輸出"},
		{"IDS_ALL_RADIO", "所有觀察值(A)"},
		{"IDK_ALL_RADIO_KEY", 65},
		{"IDS_IF_CONDITION_RADIO", "如果滿足條件(C)"},
		{"IDK_IF_CONDITION_RADIO_KEY", 67},
		{"IDS_RANDOM_SAMPLE_RADIO", "觀察值的隨機樣本(D)"},
		{"IDK_RANDOM_SAMPLE_RADIO_KEY", 68},
		{"IDS_RANDOM_3DOT", "樣本(S)..."},
		{"IDK_RANDOM_3DOT_KEY", 83},
		{"IDS_BASED_RADIO", "基於時間或觀察值範圍(B)"},
		{"IDK_BASED_RADIO_KEY", 66},
		{"IDS_RANGE_3DOT", "範圍(N)..."},
		{"IDK_RANGE_3DOT_KEY", 78},
		{"IDS_FILTER_RADIO", "使用過濾變數(U)："},
		{"IDK_FILTER_RADIO_KEY", 85},
		{"IDS_FILTER_OUT_RADIO", "過濾掉未選取的觀察值(F)"},
		{"IDK_FILTER_OUT_RADIO_KEY", 70},
		{"IDS_COPY_RADIO", "複製已選取的觀察值至新資料集(O)"},
		{"IDK_COPY_RADIO_KEY", 79},
		{"IDS_DELETE_RADIO", "刪除未選取的觀察值(L)"},
		{"IDK_DELETE_RADIO_KEY", 76},
		{"IDS_DATASET_LABEL", "資料集名稱(S)："},
		{"IDK_DATASET_LABEL_KEY", 83},
		{"IDS_STATUS_LABEL", "目前狀態：不過濾觀察值"},
		{"IDS_CUR_STATUS_LABEL", "目前狀態："},
		{"IDS_FILTER_CASES_BY_VALUES_OF_LABEL", "依此項目的值過濾觀察值："},

		// IDS_SELECT_CASES_IF
		{"IDS_SELECT_CASES_IF_SOURCE_LIST_LABEL", " "},
		{"IDK_SELECT_CASES_IF_SOURCE_LIST_LABEL_KEY", 35},
		{"IDS_SELECT_CASES_IF", "選取觀察值：If"},
		{"IDS_SELECT_CASES_IF_FUNC_LABEL", "函數(F)："},
		{"IDK_SELECT_CASES_IF_FUNC_LABEL_KEY", 70},

		// IDS_SELECT_CASES_SAMPLE
		{"IDS_SELECT_CASES_SAMPLE", "選取觀察值：隨機樣本"},
		{"IDS_SELECT_CASES_SAMPLE_SIZE", "樣本大小"},
		{"IDS_SELECT_CASES_APPROXIMATELY", "近似(A)"},
		{"IDK_SELECT_CASES_APPROXIMATELY_KEY", 65},
		{"IDS_SELECT_CASES_EXACTLY", "精確(E)"},
		{"IDK_SELECT_CASES_EXACTLY_KEY", 69},
		{"IDS_SELECT_CASES_EXACT_LABEL_FIRST", "觀察值來自第一個(F)"},
		{"IDK_SELECT_CASES_EXACT_LABEL_FIRST_KEY", 70},
		{"IDS_SELECT_CASES_EXACT_LABEL_LAST", "觀察值"},
		{"IDS_SELECT_CASES_APPROXIMATE_PERCENT", "所有觀察值的 %"},
		{"ERR_SELECT_CASES_ERROR_MESSAGE", "文字框中的值必須小於與其相關聯之文字框中的值。"},
		{"ERR_SELECT_CASES_ERROR_MESSAGE_OUT_OF_RANGE", "文字框中的某個值超出範圍。"},

		// IDS_SELECT_CASES_RANGE
		{"IDS_SELECT_CASES_RANGE", "選取觀察值：範圍"},
		{"IDS_SELECT_CASES_RANGE_FIRST_LABEL", "第一個觀察值"},
		{"IDS_SELECT_CASES_RANGE_LAST_LABEL", "最後一個觀察值"},
		{"IDS_SELECT_CASES_RANGE_OBSERVATION", "觀察"},
		{"IDS_SELECT_CASES_RANGE_FIRST", "第一個"},
		{"IDS_SELECT_CASES_RANGE_LAST", "最後一個"},
		{"ERR_SELECT_CASES_RANGE_ERROR_MESSAGE",
			"第一個觀察值必須小於最後一個觀察值。"},
		{"ERR_HIGHERDATE_EMPTY_WARNING", "層次比非空白日期編輯更高的所有欄位都是必要的。"},
		{"ERR_EXCEED_PERIODICITY_WARNING", "起始值不能超過週期值。小時、分鐘和秒的起始值上限為週期-1。"},
		{"IDS_SELECT_CASES_APP_FORMAT", "約為觀察值的 {0}%"},
		{"IDS_SELECT_CASES_EXACT_FORMAT", "前 {1} 個觀察值中的 {0}"},

		{"IDS_DEFINE_MULT_RESP_SOURCE_LIST_LABEL", " "},
		{"IDK_DEFINE_MULT_RESP_SOURCE_LIST_LABEL_KEY", 35},
		{"IDS_DEFINE_MULT_RESP_SETS_TITLE", "定義複選題分析集"},
		{"IDS_DEFINE_MULT_RESP_SETS_SYNTAX_TITLE", "定義複選題分析集"},
		{"IDS_SET_DEFINATION_BORDER", "集定義"},
		{"IDS_VARIABLES_IN_SET", "集內的變數(V)："},
		{"IDK_VARIABLES_IN_SET_KEY", 86},
		{"IDS_VARIABLE_CODING", "變數編碼"},
		{"IDS_DICHOTOMIES", "二分法(D)"},
		{"IDK_DICHOTOMIES_KEY", 68},
		{"IDS_CATEGORIES", "種類(O)"},
		{"IDK_CATEGORIES_KEY", 79},
		{"IDS_COUNTED_VALUE", "計數值(U)："},
		{"IDK_COUNTED_VALUE_KEY", 85},
		{"IDS_CATEGORY_LABELS_SOURCE", "種類標籤來源"},
		{"IDS_VARIABLE_LABELS", "變數標籤(B)"},
		{"IDS_LABELS_COUNTED_VALUE", "計數值的標籤(C)"},
		{"IDK_LABELS_COUNTED_VALUE_KEY", 67},
		{"IDS_USE_VAR_LABEL_AS", "使用變數標籤作為集標籤(A)"},
		{"IDS_SET_NAME", "集名稱(N)："},
		{"IDK_SET_NAME_KEY", 78},
		{"IDS_SET_LABEL", "集標籤(L)："},
		{"IDK_SET_LABEL_KEY", 76},
		{"IDS_SETS_DEFINED_NOT_AVAILABLE_MESG",
			"在這裡定義的集無法用在「複選題次數」和「交叉資料表」程序中。"},
		{"IDS_MULT_RESP_SET", "複選題分析集(S)："},
		{"ERR_DISCARD_CHANGES_MESSAGE", "變更已擱置。確定要捨棄它們嗎？"},
		{"ERR_VAR_TYPE_MESSAGE", "兩或多個集變數有不同的基本類型。"},
		{"ERR_DUPLICATE_LABEL_MESG",
			"已為 MR 集種類標籤指定了計數值，但有重複或遺漏的標籤。"},
		{"ERR_APPLY_CHANGES_TO_ALL_MESG",
			"兩或多個集變數針對計數值使用了不同的標籤，或部分變數有針對該值的標籤，而部分變數卻沒有。要立即將值標籤從有標籤的第一個變數套用至所有其他集變數嗎？ "},
		{"IDK_MULT_RESP_SET_KEY", 83},
		{"IDK_USE_VAR_LABEL_AS_KEY", 65},
		{"IDK_VARIABLE_LABELS_KEY", 66},
		{"ERR_COUNTED_VALUE_WIDER_MESSAGE", "計數值範圍至少大於一個集變數。"},
		{"ERR_SET_NAME_ALREADY_EXIST_MESSAGE", "已存在具有給定名稱的集。請選取其他集名稱。"},
		{"ERR_CATEGORIES_APPLY_CHANGES_TO_ALL_MESSAGE",
			"兩或多個集變數針對相同資料值使用了不同的標籤。要將第一個變數的值標籤套用至所有其他集變數嗎？"},

		// IDS_WEIGHT_CASES
		{"IDS_WC_WEIGHT_CASES", "加權觀察值"},
		{"IDS_WC_SRCLIST_LABEL", " "},
		{"IDK_WC_SRCLIST_LABEL_KEY", 35},
		{"IDS_WC_DO_NOT_WEIGHT_CASES", "不加權觀察值(D)"},
		{"IDK_WC_DO_NOT_WEIGHT_CASES_KEY", 68},
		{"IDS_WC_WEIGHT_CASES_BY", "加權觀察值方式(W)"},
		{"IDK_WC_WEIGHT_CASES_BY_KEY", 87},
		{"IDS_WC_FREQUENCY_VARIABLE_LABEL", "次數變數(F)："},
		{"IDK_WC_FREQUENCY_VARIABLE_LABEL_KEY", 70},
		{"IDS_WC_CURRENT_STATUS_LABEL", "目前狀態："},
		{"IDS_WC_STATUS_DO_NOT_WEIGHT_CASES", "不加權觀察值"},
		{"IDS_WC_STATUS_WEIGHT_CASES_BY", "加權觀察值方式"},
		// end IDS_WEIGHT_CASES

		// IDS_ADD_CASES
		{"IDS_ADD_CASES_BASE_TITLE", "新增觀察值至"},
		{"IDS_ADD_CASES_DLG_TITLE", "新增觀察值來源"},
		{"IDS_ADD_CASES_OPEN_FILE_TITLE", "新增觀察值：讀取檔案"},
		{"IDS_ADD_CASES_RENAME", "重新命名(E)..."},
		{"IDK_ADD_CASES_RENAME_KEY", 69},
		{"IDS_ADD_RENAME_TITLE", "重新命名 %s"},
		{"IDS_ADD_CASES_TITLE", "新增觀察值"},
		{"IDS_ADD_CASES_PAIR", "配對(A)"},
		{"IDK_ADD_CASES_PAIR_KEY", 65},
		{"IDS_ADD_CASES_BROWSE", "瀏覽(B)..."},
		{"IDK_ADD_CASES_BROWSE_KEY", 66},
		{"IDS_ADD_CASES_EXTERNAL_RADIO", "外部 SPSS Statistics 資料檔案"},
		{"IDK_ADD_CASES_EXTERNAL_RADIO_KEY", 65},
		{"IDS_ADD_CASES_OPEN_DATASET_RADIO", "開啟的資料集(O)"},
		{"IDK_ADD_CASES_OPEN_DATASET_RADIO_KEY", 79},
		{"IDS_ADD_CASES_CONTINUE", "繼續(C)"},
		{"IDK_ADD_CASE_CONTINUE_KEY", 67},
		{"IDS_ADD_CASES_CANCEL", "取消(C)"},
		{"IDK_ADD_CASE_CANCEL_KEY", 67},
		{"IDS_ADD_CASES_HELP", "說明(H)"},
		{"IDK_ADD_CASE_HELP_KEY", 72},
		{"IDS_ADD_CASES_BASE_TOP_LABEL",
			"從開啟的資料集清單中或從檔案中選取資料集，與作用中資料集合併。"},
		{"IDS_ADD_CASES_BASE_BOTTOM_LABEL",
			"必須先在 SPSS Statistics 中開啟非 SPSS Statistics 資料檔案，才能將其用作合併部分。"},

		//IDS_ADD_CASES_COMMON
		{"IDS_ADD_CASES_SOURCE_LIST_LABEL", "未配對的變數(U)："},
		{"IDK_ADD_CASES_SOURCE_LIST_LABEL_KEY", 85},
		{"IDS_ADD_CASES_TARGET_LIST_LABEL", "新作用中資料集中的變數(V)："},
		{"IDK_ADD_CASES_TARGET_LIST_LABEL_KEY", 86},
		{"ERR_ADD_CASES_SAME_FILE_VARIABLE", "配對中的變數必須來自不同的檔案。"},
		{"ERR_ADD_CASES_INDICATE_SOURCE_TEXT_EMPTY",
			"變數名稱必須為 1 至 64 個位元組。"},
		{"ERR_ADD_CASES_NAME_EXIST", "新名稱已經存在。"},
		{"ERR_ADD_CASES_NAME_EXIST_UNPAIRED_LIST", "無法移動變數，因為名稱已出現在「未配對的變數」清單中。"},
		{"ERR_ADD_CASES_NAME_EXIST_WORKING_DATA_FILE", "名稱已出現在新工作資料檔案中。"},
		{"ERR_ADD_CASES_NAME_USE_PAIR_BUTTON", "新工作資料檔案不能包含具有相同名稱的兩個變數。請使用「配對」按鈕來組合變數。"},
		{"ERR_ADD_CASES_NAME_VAR_PAIR_LENGTH_TYPE", "配對中的兩個變數必須具有相同的類型和長度。"},

		{"IDS_ADD_CASES_SOURCE_ACTIVE_DATASET_LABEL", "(*)=作用中資料集"},
		{"IDS_ADD_CASES_SOURCE_FILE_DATASET_LABEL", "(+)="},
		{"IDS_ADD_CASES_SOURCE_CHECK", "指示觀察值來源為變數(I)："},
		{"IDK_ADD_CASES_SOURCE_CHECK_KEY", 73},
		{"IDS_ADD_CASES_SOURCE_RENAME_LABEL", "新名稱："},
		{"IDS_ADD_CASES_BASE_FILE_EXT", ".sav"},
		{"IDS_ADD_CASES_BASE_FILE_DESC", "SPSS Statistics (*.sav)"},
		{"IDS_ADD_CASES_INITIAL_INDICATE_TEXT", "來源 01"},
		{"ERR_ADD_CASES_RENAME_INVALID_FILENAME_ERROR",
			"在磁碟上找不到檔案。"},
		// end IDS_ADD_CASES

		// IDS_IDENTIFY DUPLICATE CASES
		{"IDS_IDUPC_IDENTIFY_DUPLICATE_CASES_SYNTAX_TITLE", "識別重複觀察值"},
		{"IDS_IDUPC_SRCLIST_LABEL", ""},
		{"IDK_IDUPC_SRCLIST_LABEL_KEY", 35},
		{"IDS_IDUPC_IDENTIFY_DUPLICATE_CASES", "識別重複觀察值"},
		{"IDS_IDUPC_DEFINE_MATCHING_CASES_BY_COLON", "定義相符觀察值的方式(D)："},
		{"IDK_IDUPC_DEFINE_MATCHING_CASES_BY_COLON_KEY", 68},
		{"IDS_IDUPC_SORT_WITHIN_MATCHING_GROUPS_BY_COLON", "在相符群組中的排序方式(O)："},
		{"IDK_IDUPC_SORT_WITHIN_MATCHING_GROUPS_BY_COLON_KEY", 79},
		{"IDS_IDUPC_SORT", "排序"},
		{"IDS_IDUPC_ASCENDING_RADIO", "升冪(C)"},
		{"IDK_IDUPC_ASCENDING_RADIO_KEY", 67},
		{"IDS_IDUPC_DESCENDING_RADIO", "降冪(E)"},
		{"IDK_IDUPC_DESCENDING_RADIO_KEY", 69},
		{"IDS_IDUPC_VARIABLES_TO_CREATE", "要建立的變數"},
		{"IDS_IDUPC_LAST_CASE_IN_EACH_GROUP_IS_PRIMARY_RADIO",
			"以每個群組中的最後一個觀察值為主(L)"},
		{"IDK_IDUPC_LAST_CASE_IN_EACH_GROUP_IS_PRIMARY_RADIO_KEY", 76},
		{"IDS_IDUPC_FIRST_CASE_IN_EACH_GROUP_IS_PRIMARY_RADIO",
			"以每個群組中的第一個觀察值為主(H)"},
		{"IDK_IDUPC_FIRST_CASE_IN_EACH_GROUP_IS_PRIMARY_RADIO_KEY", 72},
		{"IDS_IDUPC_PRI_NAME_COLON", "名稱(N)："},
		{"IDK_IDUPC_PRI_NAME_COLON_KEY", 78},
		{"IDS_IDUPC_SEQ_NAME_COLON", "名稱(M)："},
		{"IDK_IDUPC_SEQ_NAME_COLON_KEY", 77},
		{"IDS_IDUPC_FILTER_BY_INDICATOR_VALUES", "依指標值過濾(F)"},
		{"IDK_IDUPC_FILTER_BY_INDICATOR_VALUES_KEY", 70},
		{"IDS_IDUPC_SEQUENTIAL_COUNT_OF_MATCHING_CASE", "每一個群組中的相符觀察值的循序計數（0=非相符觀察值）(S)"},
		{"IDK_IDUPC_SEQUENTIAL_COUNT_OF_MATCHING_CASE_KEY", 83},
		{"IDS_IDUPC_MOVE_MATCHING_CASES_TO_TOP", "將相符觀察值移至檔案頂端(A)"},
		{"IDK_IDUPC_MOVE_MATCHING_CASES_TO_TOP_KEY", 65},
		{"IDS_IDUPC_DISPLAY_FREQUENCIES_FOR_CREATED_VARIABLES", "顯示已建立變數的次數(V)"},
		{"IDK_IDUPC_DISPLAY_FREQUENCIES_FOR_CREATED_VARIABLES_KEY", 86},
		{"IDS_IDUPC_PRIMARY_CASES_INDICATOR_CHECK", "主要觀察值的指標（1=唯一或主要，0=重複）(I)"},
		{"IDK_IDUPC_PRIMARY_CASES_INDICATOR_CHECK_KEY", 73},
		{"IDS_IDUPC_MATCH_SORT_VAR_NUMBER_COLON", "相符變數與排序變數的數目："},
		{"IDS_IDUPC_PRIMARY_CASE", "主要觀察值"},
		{"IDS_IDUPC_DUPLICATE_CASE", "重複觀察值"},
		{"IDS_IDUPC_FIRST_MATCH_CASE", "將所有第一個相符觀察值標為「主要」指標"},
		{"IDS_IDUPC_LAST_MATCH_CASE", "將所有最後一個相符觀察值標為「主要」指標"},
		{"IDS_IDUPC_SEQ_COUNT", "相符觀察值的循序計數"},

		{"IDS_IDUPC_PRIMARY_LAST_DEFAULT_TEXT", "PrimaryLast"},
		{"IDS_IDUPC_PRIMARY_FIRST_DEFAULT_TEXT", "PrimaryFirst"},
		{"IDS_IDUPC_MATCH_SEQUENCE_DEFAULT_TEXT", "MatchSequence"},
		{"IDS_IDUPC_DESC_SUFFIX_LABEL_ON_TEXT", "降冪"},
		{"IDS_IDUPC_ASC_SUFFIX_LABEL_ON_TEXT", "升冪"},
		{"IDS_IDUPC_ASC_SUFFIX_CHAR", " (A)"},
		{"IDS_IDUPC_DESC_SUFFIX_CHAR", " (D)"},
		{"ERR_IDUPC_ALERT_PRI_CASE_REPLACE_MSG", "確定要取代現有變數嗎？"},
		{"ERR_IDUPC_ALERT_FILTER_RESET_MSG",
			"此功能將關閉目前的「過濾」設定，以識別重複的觀察值。"},
		{"ERR_IDUPC_ALERT_SPLIT_FILE_RESET_MSG",
			"此功能將關閉目前的「分割檔案」設定，以識別重複的觀察值。"},
		{"ERR_IDUPC_ALERT_USE_CASES_RESET_MSG",
			"此功能將關閉目前的「使用」設定，以識別重複的觀察值。"},
		{"ERR_IDUPC_ALERT_MAX_LIMIT", "不得使用 64 個以上的變數來定義相符觀察值或排序。"},

		// end IDS_IDENTIFY DUPLICATE CASES

		// CompareDatasets
		// Dialog title
		{"IDS_COMPARE_DATASETS_TITLE", "比較資料集"},

		// Tab titles
		{"IDS_COMPARE_TAB_TITLE", "比較"},
		{"IDS_ATTRIBUTES_TAB_TITLE", "屬性"},
		{"IDS_OUTPUT_TAB_TITLE", "輸出"},

		// Gating scene
		{"IDS_COMPARE_DATASETS_GATING_TITLE", "比較"},
		{"IDS_COMPARE_DATASETS_GATING_TOP_LABEL",
			"從開啟的資料集清單中或從檔案中選取資料集，與作用中資料集比較。"},
		{"IDS_COMPARE_DATASETS_GATING_BOTTOM_LABEL",
			"必須先在 SPSS Statistics 中開啟非 SPSS Statistics 資料檔案，才能對其進行比較。"},
		{"ERR_COMPARE_DATASETS_RENAME_INVALID_FILENAME_ERROR", "{0} 不是 SPSS 資料檔案。"},

		{"IDS_COMPARE_DATASETS_BASE_FILE_EXT", ".sav"},
		{"IDS_COMPARE_DATASETS_BASE_FILE_DESC", "SPSS Statistics (*.sav)"},
		{"IDS_COMPARE_DATASETS_OPEN_FILE_TITLE", "比較資料集：讀取檔案"},

		// Compare gating scene
		{"IDS_CDS_COMPARE_SRC_LABEL", "相符的欄位(F)："},
		{"IDK_CDS_COMPARE_SRC_LABEL_KEY", 70},
		{"IDS_CDS_UNMATCHED_FIELDS_BUTTON", "不符的欄位(U)..."},
		{"IDK_CDS_UNMATCHED_FIELDS_BUTTON_KEY", 85},
		{"IDS_CDS_UNMATCHED_ACTIVE_LABEL", "不符（作用中）：{0}"},
		{"IDS_CDS_UNMATCHED_COMPARE_LABEL", "不符（比較）：{0}"},
		{"IDS_CDS_FIELDS_TO_COMPARE_LIST_LABEL", "要比較的欄位(C)："},
		{"IDK_CDS_FIELDS_TO_COMPARE_LIST_LABEL_KEY", 67},
		{"IDS_CDS_CASE_ID_LIST_LABEL", "觀察值 ID："},
		{"IDK_CDS_CASE_ID_LIST_LABEL_KEY", 68},
		{"IDS_CDS_SORT_CASES_CHECKBOX_LABEL", "對觀察值排序(S)"},
		{"IDK_CDS_SORT_CASES_CHECKBOX_LABEL_KEY", 83},

		// Unmatched fields dialog
		{"IDS_COMPARE_DATASETS_UNMATCHED_FIELDS_TITLE", "比較資料集：不符的欄位"},
		{"IDS_UNMATCHED_FIELDS_DLG_ACTIVE_LABEL", "作用中資料集(A)"},
		{"IDK_UNMATCHED_FIELDS_DLG_ACTIVE_LABEL_KEY", 65},
		{"IDS_UNMATCHED_FIELDS_DLG_COMPARE_LABEL", "比較資料集(O)"},
		{"IDK_UNMATCHED_FIELDS_DLG_COMPARE_LABEL_KEY", 79},

		// Dataset error messages
		{"IDS_COMPARE_DATASETS_GATING_NOTHING_TO_COMPARE_MSG",
			"選取的資料集沒有共同的欄位，因此無法比較"},

		// Attributes tab
		{"IDS_ATTR_INFO_LABEL", "一律比較名稱和類型。"},
		{"IDS_ATTR_DONT_COMPARE_RADIO", "不比較資料字典(D)"},
		{"IDK_ATTR_DONT_COMPARE_RADIO_KEY", 68},
		{"IDS_ATTR_COMPARE_RADIO", "比較資料字典(C)"},
		{"IDK_ATTR_COMPARE_RADIO_KEY", 67},
		{"IDS_ATTR_LIST_LABEL", "要比較的屬性(A)"},
		{"IDK_ATTR_LIST_LABEL_KEY", 65},
		{"IDS_ATTR_VALUELABELS", "值標籤"},
		{"IDS_ATTR_CUSTOM", "自訂屬性"},

		// Compare output dialog
		{"IDS_OUTPUT_SVD_TITLE", "已儲存的變數和資料集"},
		{"IDS_FLAG_MISMATCH_CHECK", "新欄位中的旗標不符(F)"},
		{"IDK_FLAG_MISMATCH_CHECK_KEY", 70},

		{"IDS_OUTPUT_NAME_LABEL", "名稱(N)"},
		{"IDK_OUTPUT_NAME_LABEL_KEY0", 78},
		{"IDK_OUTPUT_NAME_LABEL_KEY1", 65},
		{"IDK_OUTPUT_NAME_LABEL_KEY2", 77},

		{"IDS_MATCH_DATASET_CHECK", "將相符的觀察值複製到新資料集(Y)"},
		{"IDK_MATCH_DATASET_CHECK_KEY", 89},
		{"IDS_MISMATCH_DATASET_CHECK", "將不符的觀察值複製到新資料集(S)"},
		{"IDK_MISMATCH_DATASET_CHECK_KEY", 83},

		{"IDS_TABLE_LIMIT_CHECK", "限制逐觀察值表格(L)"},
		{"IDK_TABLE_LIMIT_CHECK_KEY", 76},
		{"IDS_MAX_NUM_MISMATCH_LABEL", "報告的不符數目上限(X)："},
		{"IDK_MAX_NUM_MISMATCH_LABEL_KEY", 88},

		{"IDS_OUTPUT_VAR_IS_SELECTED_MSG",
			"新變數不能是用來執行比較的變數。請為新變數選擇其他名稱。"},
		{"IDS_OUTPUT_VAR_IS_USED_MSG",
			"已存在具有該名稱的變數。新變數將具有相同的名稱，並含有附加的索引。"},
		{"IDS_OUTPUT_DATASET_IS_SELECTED_MSG",
			"新資料集不能與作用中或比較資料集名稱相同。請為新資料集選擇其他名稱。"},

		// SplitFile dialog
		{"IDS_SPLITFILE_DIALOG_TITLE", "分割檔案"},
		{"IDS_SPLITFILE_ANALYZE_RADIOBUTTON", "分析所有觀察值，不建立群組(A)"},
		{"IDK_SPLITFILE_ANALYZE_RADIOBUTTON_KEY", 65},
		{"IDS_SPLITFILE_COMPARE_RADIOBUTTON", "比較群組(C)"},
		{"IDK_SPLITFILE_COMPARE_RADIOBUTTON_KEY", 67},
		{"IDS_SPLITFILE_ORGANIZE_RADIOBUTTON", "依群組組織輸出(O)"},
		{"IDK_SPLITFILE_ORGANIZE_RADIOBUTTON_KEY", 79},
		{"IDS_SPLITFILE_GROUPS_BASED_ON_LABEL", "群組基於(G)："},
		{"IDK_SPLITFILE_GROUPS_BASED_ON_LABEL_KEY", 71},
		{"IDS_SPLITFILE_SORT_FILE_RADIOBUTTON", "依分組變數對檔案排序(S)"},
		{"IDK_SPLITFILE_SORT_FILE_RADIOBUTTON_KEY", 83},
		{"IDS_SPLITFILE_FILE_SORTED_RADIOBUTTON", "檔案已排序(F)"},
		{"IDK_SPLITFILE_FILE_SORTED_RADIOBUTTON_KEY", 70},
		{"IDS_SPLITFILE_CURRENT_STATUS_LABEL", "目前狀態：依群組分析已關閉。"},
		{"IDS_SPLITFILE_COMPARE_CURRENT_STATUS_LABEL", "目前狀態：比較："},
		{"IDS_SPLITFILE_ORGANIZE_CURRENT_STATUS_LABEL", "目前狀態：組織輸出方式："},

		{"ERR_SPLITFILE_ALERT_MI_YES_GROUP_NOT_SELECTED",
			"如果要將資料集作為多重插補資料集進行分析，\n必須透過 Imputation_ 變數分割資料集，並且必須選取「比較群組」圓鈕。\n\n要繼續還是要回到對話框？"},
		{"ERR_SPLITFILE_ALERT_MI_NO_GROUP_NOT_SELECTED",
			"如果要將資料集作為多重插補資料集進行分析，\n必須選取「比較群組」圓鈕。\n\n要繼續還是要回到對話框？"},
		{"ERR_SPLITFILE_ALERT_MI_ANALYZE_ALL",
			"如果要將資料集作為多重插補資料集進行分析，\n必須透過 Imputation_ 變數分割資料，並且必須選取「比較群組」圓鈕。\n\n確定要關閉所有分割嗎？"},

		// Aggregate dialog
		{"IDS_AD_AGGREGATE_DATA", "聚集資料"},
		{"IDS_AD_SRCLIST_LABEL", " "},
		{"IDK_AD_SRCLIST_LABEL_KEY", 35},

		// Aggregate function dialog
		{"IDS_AD_FUNCTION_TITLE", "聚集資料：聚集函數"},
		{"IDS_AD_FUNCTION", "函數(F)..."},
		{"IDK_AD_FUNCTION_KEY", 70},

		// Name & Label dialog
		{"IDS_AD_NAME_LABEL", "名稱和標籤(N)..."},
		{"IDK_AD_NAME_LABEL_KEY", 78},

		{"IDS_AD_BREAK_VARIABLE", "分段變數(B)："},
		{"IDK_AD_BREAK_VARIABLE_KEY", 66},

		{"IDS_AD_SUMMARIES_VARIABLE", "變數摘要(S)："},
		{"IDK_AD_SUMMARIES_VARIABLE_KEY", 83},

		{"IDS_AD_NO_OF_CASES", "觀察值數目(C)"},
		{"IDK_AD_NO_OF_CASES_KEY", 67},

		{"IDS_AD_NAME", "名稱(M)："},
		{"IDK_AD_NAME_KEY", 77},
		{"IDS_AD_NAME_DEFAULT_TXT", "N_BREAK"},

		{"IDS_AD_MEAN", "平均值(M)"},
		{"IDK_AD_MEAN_KEY", 77},
		{"IDS_AD_MEDIAN", "中位數(N)"},
		{"IDK_AD_MEDIAN_KEY", 78},
		{"IDS_AD_SUM", "總和(S)"},
		{"IDK_AD_SUM_KEY", 83},
		{"IDS_AD_DEVIATION", "標準差(R)"},
		{"IDK_AD_DEVIATION_KEY", 82},
		{"IDS_AD_SUMMARY", "摘要統計量"},
		{"IDS_AD_FIRST", "第一個(F)"},
		{"IDK_AD_FIRST_KEY", 70},
		{"IDS_AD_LAST", "最後一個(L)"},
		{"IDK_AD_LAST_KEY", 76},
		{"IDS_AD_MINIMUM", "最小值(U)"},
		{"IDK_AD_MINIMUM_KEY", 85},
		{"IDS_AD_MAXIMUM", "最大值(X)"},
		{"IDK_AD_MAXIMUM_KEY", 88},
		{"IDS_AD_SPECIFIC", "特定值"},
		{"IDS_AD_WEIGHTED", "已加權(E)"},
		{"IDK_AD_WEIGHTED_KEY", 69},
		{"IDS_AD_WEIGHTEDMISSING", "已加權的遺漏(G)"},
		{"IDK_AD_WEIGHTEDMISSING_KEY", 71},
		{"IDS_AD_UNWEIGHTED", "未加權"},
		{"IDK_AD_UNWEIGHTED_KEY", 35},
		{"IDS_AD_UNWEIGHTEDMISSING", "未加權的遺漏(H)"},
		{"IDK_AD_UNWEIGHTEDMISSING_KEY", 72},

		{"IDS_AD_NUMBER_OF_CASES", "觀察值數目"},
		{"IDS_AD_PFC", "百分比、分數、計數"},
		{"IDS_AD_PERCENTAGES", "百分比(P)"},
		{"IDK_AD_PERCENTAGES_KEY", 80},
		{"IDS_AD_FRACTIONS", "分數(T)"},
		{"IDK_AD_FRACTIONS_KEY", 84},
		{"IDS_AD_COUNTS", "計數(C)"},
		{"IDK_AD_COUNTS_KEY", 67},
		{"IDS_AD_PFC_ABOVE", "上方(A)"},
		{"IDK_AD_PFC_ABOVE_KEY", 65},
		{"IDS_AD_PFC_BELOW", "下方(B)"},
		{"IDK_AD_PFC_BELOW_KEY", 66},
		{"IDS_AD_PFC_INSIDE", "內部(D)"},
		{"IDK_AD_PFC_INSIDE_KEY", 68},
		{"IDS_AD_PFC_OUTSIDE", "外部(O)"},
		{"IDK_AD_PFC_OUTSIDE_KEY", 79},
		{"IDS_AD_PFC_VALUE", "值："},
		{"IDS_AD_PFC_LOW", "低："},
		{"IDS_AD_PFC_HIGH", "高："},

		// Aggregate Named variables dialog
		{"IDS_AD_NAMELABEL_TITLE", "聚集資料：變數名稱和標籤"},
		{"IDS_AD_VARIABLE_NAME", "名稱(N)："},
		{"IDK_AD_VARIABLE_NAME_KEY", 78},
		{"IDS_AD_VARIABLE_LABEL", "標籤(L)："},
		{"IDK_AD_VARIABLE_LABEL_KEY", 76},

		// Save panel
		// New dataset:
		{"IDS_AD_ADD_VARIABLES", "新增聚集變數至作用中資料集(D)"},
		{"IDK_AD_ADD_VARIABLES_KEY", 68},
		{"IDS_AD_CREATE_DATASET", "建立僅包含聚集變數的新資料集(E)"},
		{"IDK_AD_CREATE_DATASET_KEY", 69},
		{"IDS_AD_WRITE_DATAFILE", "寫入僅包含聚集變數的新資料檔案(W)"},
		{"IDK_AD_WRITE_DATAFILE_KEY", 87},
		// Replace variables
		{"ERR_AD_REPLACE_EXISTING_FILE", "取代現有的 %s？"},
		{"IDS_AD_REPLACE_EXISTING_FILE_QUESTION_YES_OPTION", "是"},
		{"IDS_AD_REPLACE_EXISTING_FILE_QUESTION_NO_OPTION", "否"},
		// Indicate larger datasets
		{"IDS_AD_FILE_SORTED", "檔案已根據分段變數排序(A)"},
		{"IDK_AD_FILE_SORTED_KEY", 65},
		{"IDS_AD_SORT_FILE", "聚集之前先對檔案排序(G)"},
		{"IDK_AD_SORT_FILE_KEY", 71},

		// File save dialog
		{"IDS_AD_DATASET_NAME", "資料集名稱(D)："},
		{"IDK_AD_DATASET_NAME_KEY", 68},
		{"IDS_AD_FILE", "檔案(L)..."},
		{"IDK_AD_FILE_KEY", 76},

		{"IDS_AD_FILE_DIALOG_TITLE", "聚集資料：輸出檔規格"},
		{"IDS_AD_FILTER_DESCRIPTION", "SPSS Statistics (*.sav)"},
		{"IDS_AD_FILE_EXTENSION", ".sav"},
		{"IDS_AD_DEFAULT_FILE", "aggr.sav"},


		// end Save panel

		// Aggregate variables created dialog
		{"IDS_AD_AGGREGATED_VARS_TITLE", "聚集變數"},

		// Save Options dialog
		{"IDS_AD_SAVE_TITLE", "儲存"},
		{"IDS_AD_OPTIONS_TITLE", "很大資料集的選項"},

		// Error messages
		{"ERR_AD_ERR_MESSAGE_SWITCH_VALUES",
			"「低」欄位中的值高於「高」欄位中的值。\n要切換它們嗎？"},
		{"IDS_AD_MATCHING_NAMES_ALERT_TITLE", "聚集資料：相符名稱警示"},
		{"IDS_AD_MATCHING_NAMES_LABEL",
			"聚集變數的 %1$d 個名稱與作用中檔案內的變數相符。前 %2$d 個相符名稱："},
		{"IDS_AD_MAKE_NAMES_UNIQUE", "使名稱唯一"},
		{"IDS_AD_OVERWRITE", "改寫"},


		// Grid View
		// New define variable properties main dialog
		{"IDS_DEFINE_VAR_PROPERTIES_SYNTAX_TITLE", "定義變數內容"},
		{"IDS_DEFINE_VAR_PROPERTIES_TITLE", "定義變數內容"},
		{"IDS_MEASURE_NOMINAL", "名義(N)"},
		{"IDK_MEASURE_NOMINAL_KEY", 78},
		{"IDS_MEASURE_ORDINAL", "序數(O)"},
		{"IDK_MEASURE_ORDINAL_KEY", 79},
		{"IDS_MEASURE_ORDINAL_OR_NOMINAL", "次序或名義"},
		{"IDS_MEASURE_SCALE", "尺度"},

		// New - helper strings for VarType enum
		{"IDS_TYPE_NUMERIC", "數值"},
		{"IDS_TYPE_COMMA", "逗點"},
		{"IDS_TYPE_DOT", "點狀圖"},
		{"IDS_TYPE_SCIENTIFIC", "科學"},
		{"IDS_TYPE_DATE", "日期"},
		{"IDS_TYPE_DOLLAR", "美元"},
		{"IDS_TYPE_CURRENCY", "貨幣"},
		{"IDS_TYPE_PERCENT", "百分比"},
		{"IDS_TYPE_STRING", "字串"},
		{"IDS_TYPE_RETRICTED_NUMERIC", "受限的數值"},
        {"IDS_SUBTYPE_CCA", "CCA"},
        {"IDS_SUBTYPE_CCB", "CCB"},
        {"IDS_SUBTYPE_CCC", "CCC"},
        {"IDS_SUBTYPE_CCD", "CCD"},
        {"IDS_SUBTYPE_CCE", "CCE"},

		//IDS_SUGGEST
		{"IDS_DVP_SUGGEST", "建議(S)"},
		{"IDK_DVP_SUGGEST_KEY", 83},

		//IDS_COPY_FROM_ANTHR_VAR
		{"IDS_DVP_COPY_FROM_ANTHR_VAR", "從其他變數(F)..."},
		{"IDK_DVP_COPY_FROM_ANTHR_VAR_KEY", 70},

		//IDS_COPY_TO_OTHER_VARS
		{"IDS_DVP_COPY_TO_OTHER_VARS", "至其他變數(O)..."},
		{"IDK_DVP_COPY_TO_OTHER_VARS_KEY", 79},

		//IDS_AUTO_LABEL
		{"IDS_DVP_AUTO_LABEL", "自動標籤(A)"},
		{"IDK_DVP_AUTO_LABEL_KEY", 65},

		{"IDS_CHECKED_BOX_IMAGE", "checked.png"},
		{"IDS_UNCHECKED_BOX_IMAGE", "unchecked.png"},

		//IDS_CHECKED_VARLIST
		{"IDS_DVP_SCANNED_VARLIST", "已掃描的變數清單(C)"},
		//IDS_MIN_WIDTH
		{"IDS_DVP_MINIMIZE_WIDTH", "將寬度縮至最小(I)"},
		{"IDK_DVP_MINIMIZE_WIDTH_KEY", 73},


		//IDK_CHECKED_VARLIST_KEY
		{"IDK_DVP_SCANNED_VARLIST_KEY", 67},

		//IDS_CURRENT_VARIABLES_COLON
		{"IDS_DVP_CURRENT_VARIABLES_COLON", "目前變數："},

		//IDS_LABEL_COLON
		{"IDS_DVP_LABEL_COLON", "標籤(L)："},
		{"IDK_DVP_LABEL_COLON_KEY", 76},

		//IDS_MEASUREMENT_LEVEL_COLON
		{"IDS_DVP_MEASUREMENT_LEVEL_COLON", "測量層次(M)："},
		{"IDK_DVP_MEASUREMENT_LEVEL_COLON_KEY", 77},

		//IDS_ROLE_COLON
		{"IDS_DVP_ROLE_COLON", "角色(E)："},
		{"IDK_DVP_ROLE_COLON_KEY", 69},

		//IDS_UNLABELED_VALS_COLON
		{"IDS_DVP_UNLABELED_VALS_COLON", "未標註的值："},

		//IDS_CASES_SCANNED_COLON
		{"IDS_DVP_CASES_SCANNED_COLON", "掃描的觀察值："},

		//IDS_VAL_LIMIT_COLON
		{"IDS_DVP_VAL_LIMIT_COLON", "值清單限制："},

		//IDS_VALUE_LABEL_GRID_COLON
		{"IDS_DVP_VALUE_LABEL_GRID_COLON", "值標籤網格(V)："},
		{"IDK_DVP_VALUE_LABEL_GRID_COLON_KEY", 86},

		//IDS_VALUE_LABEL_INFO
		{"IDS_DVP_VALUE_LABEL_INFO",
		    "在網格中輸入或編輯標籤。您可以在底端輸入其他值。"},

		//IDS_TYPE_COLON
		{"IDS_DVP_TYPE_COLON", "類型(T)："},
		{"IDK_DVP_TYPE_COLON_KEY", 84},

		//IDS_WIDTH_COLON
		{"IDS_DVP_WIDTH_COLON", "寬度(W)："},
		{"IDK_DVP_WIDTH_COLON_KEY", 87},

		//IDS_DECIMALS_COLON
		{"IDS_DVP_DECIMALS_COLON", "小數(D)："},
		{"IDK_DVP_DECIMALS_COLON_KEY", 68},

		{"ERR_DVP_MIN_WIDTH_WARNING",
		    "將根據已掃描的觀察值的子集來計算寬度下限，並且僅顯示值。"},

		//IDS_UNLABELED_VALS
		{"IDS_DVP_UNLABELED_VALS_TITLE", "未標註的值"},

		//IDS_COPY_PROPERTIES
		{"IDS_DVP_COPY_PROPERTIES_TITLE", "複製內容"},


		{"ERR_DVP_MISSING_COUNT_ERROR_MSG", "只能指定三個遺漏值。"},
		{"ERR_DVP_DISTINCT_VALUES_MSG", "所有值必須不同。"},

		// Value Label Grid Column Names
		{"IDS_DVP_VALUE_LABEL_GRID_COLUMN1", "已變更"},
		{"IDS_DVP_VALUE_LABEL_GRID_COLUMN2", "遺漏"},
		{"IDS_DVP_VALUE_LABEL_GRID_COLUMN3", "計數"},
		{"IDS_DVP_VALUE_LABEL_GRID_COLUMN4", "值"},
		{"IDS_DVP_VALUE_LABEL_GRID_COLUMN5", "標籤"},

		//Suggest Level Of Measurement
		{"IDS_DVP_SUGGEST_TITLE", "定義變數內容：建議測量層次"},
		{"IDS_VAR_IS_A_STRING", " 為字串。"},
		{"IDS_VAR_HAS_CURRENCY", " 有貨幣格式。"},
		{"IDS_VAR_HAS_1_OR_2_VALS", " 只有 1 或 2 個值。"},
		{"IDS_VAR_HAS_SOME_NON_INT_VALS", " 有部分非整數值。"},
		{"IDS_VAR_HAS_NEGATIVE_VALS", " 有部分負值。"},
		{"IDS_VAR_HAS_SOME_LARGE_VALS", " 有部分大值。"},
		{"IDS_VAR_HAS_NO_SMALL_VALS", " 沒有小值。"},
		{"IDS_VAR_HAS_MANY_VALS", " 有許多不同的值。"},
		{"IDS_VAR_HAS_SMALL_NONNEG_INT_VAL",
		    " 只有小值、非負值和整數值，且沒有大量不同的值。"},
		{"IDS_DVP_SUGGEST_VARIABLE_COLON", "變數："},
		{"IDS_DVP_SUGGEST_CURR_LEVEL_COLON", "目前測量層次："},
		{"IDS_DVP_SUGGEST_SUGGESTED_LEVEL_COLON", "建議的層次："},
		{"IDS_DVP_EXPLANATION_COLON", "說明："},
		{"IDS_DVP_SUGGEST_DETAILS",
		    "名義層次是變數值沒有自然等級的層次，例如，國家/地區的名稱。\n\n次序層次是變數值有自然順序，但值之間的差異無意義的層次，例如，編碼為「低」、「中」及「高」的政治立場重要性。\n\n比例層次是變數值之間的差異具有可比性的層次，例如，年齡。\n\n建議的測量層次基於經驗規則，不能代替使用者的判斷。\n\n在部分情況下，SPSS Statistics 會使用測量層次來判斷變數是定義表格或圖形中的種類，還是要對變數進行彙總。"
		},
		{"IDS_DVP_SCANNER_MSG", "正在掃描觀察值。請稍候。"},
		{"IDS_DVP_SCANNER_STOP", "停止"},
		{"IDS_DVP_VAR_HEADERS_UNLABELED", "未標註"},
		{"IDS_DVP_VAR_HEADERS_MEASUREMENT", "測量"},
		{"IDS_DVP_VAR_HEADERS_ROLE", "角色"},
		{"IDS_DVP_VAR_HEADERS_VARIABLE", "變數"},

		//Gating Scene
		{"IDS_DVP_GATING_USE",
		    "掃描資料之後，使用此機能來標註變數值，並設定其他內容。\n\n"
		    + "選取要掃描的變數。它們應該是種類變數（名義或次序），以取得最佳結果。您可以在下一個畫面中變更測量層次設定。"
		    ,
		},
		{"IDS_DVP_GATING_VARIABLES_COLON", "變數(V)："},
		{"IDK_DVP_GATING_VARIABLES_COLON_KEY", 86},
		{"IDS_DVP_GATING_VARS_TO_SCAN_COLON", "要掃描的變數(S)："},
		{"IDK_DVP_GATING_VARS_TO_SCAN_COLON_KEY", 83},
		{"IDS_DVP_GATING_CASES_LIMIT", "限制掃描的觀察值數目為(L)："},
		{"IDK_DVP_GATING_CASES_LIMIT_KEY", 76},
		{"IDS_DVP_GATING_VALUES_LIMIT", "限制顯示的值數目為(N)："},
		{"IDK_DVP_GATING_VALUES_LIMIT_KEY", 78},

		//Copy scene
		{"IDS_DVP_COPY", "複製"},
		{"IDS_DVP_COPY_TO_TITLE", "套用標籤和層次至"},
		{"IDS_DVP_COPY_FROM_TITLE", "套用標籤和層次來源"},
		{"IDS_DVP_COPY_VARIABLES_COLON", "變數(V)："},
		{"IDK_DVP_COPY_VARIABLES_COLON_KEY", 86},
		{"IDS_DVP_COPY_TO_DESC",
			"選取變數，用於將目前變數的值標籤、測量層次、角色、遺漏值定義和格式複製到該變數。（變數標籤和遺漏值將會合併。）"},
		{"IDS_DVP_COPY_FROM_DESC",
			"選取變數，其值標籤、測量層次、角色、遺漏值定義和格式將複製到目前的變數。（變數標籤和遺漏值將會合併。）"},
		{"IDS_DVP_MISSING_LABEL_SUFFIX", " （遺漏）"},

		//Value grid dropdowns
		{"IDS_DVP_NONE", "無"},

		{"IDS_DVP_DISCARD_CHANGES", "捨棄對所有變數的變更嗎？"},
		{"ERR_DVP_DECIMAL_TOO_LONG_ERR_MSG",
		    "小數位數對欄位寬度來說太寬。"},

		{"ERR_DVP_DECIMAL_DEC_PLACES_GREATER_ERR_MSG",
		    "寬度減小數位數必須大於或等於 2，這樣才能用來表示貨幣。"},

		{"IDS_DVP_ATTRIBUTES_BUTTON", "屬性(B)..."},
		{"IDK_DVP_ATTRIBUTES_BUTTON_KEY", 66},
		// New custom attributes
		{"ERR_INCORRECT_VAL_FOR_VAR_TYPE", "變數類型值錯誤。"},
		{"IDS_DVP_ATTRIBUTES_TITLE", "自訂變數屬性"},
		{"IDS_DVP_ATTRIBUTES_CUSTOM_ATTRIBUTES_LABEL", "自訂此項目的屬性(U)："},
		{"IDK_DVP_ATTRIBUTES_CUSTOM_ATTRIBUTES_LABEL_KEY", 85},
		{"IDS_DVP_ATTRIBUTES_NAME", "名稱"},
		{"IDS_DVP_ATTRIBUTES_VALUE", "值"},
		{"IDS_DVP_ATTRIBUTES_ADD_BUTTON", "新增(A)"},
		{"IDK_DVP_ATTRIBUTES_ADD_BUTTON_KEY", 65},
		{"IDS_DVP_ATTRIBUTES_DELETE_BUTTON", "刪除(D)"},
		{"IDK_DVP_ATTRIBUTES_DELETE_BUTTON_KEY", 68},
		{"IDS_DVP_ATTRIBUTES_ARRAY", "陣列..."},
		{"ERR_DVP_ATTRIBUTES_SAME_VARNAME",
			"變數的其他自訂屬性已在使用名稱 {0}。請為新自訂屬性選擇其他名稱。"},
		{"ERR_DVP_ATTRIBUTES_ILLEGAL_CHARACTER", "屬性名稱包含無效字元。"},
		{"ERR_DVP_ATTRIBUTES_INVALID_VARNAME",
			"自訂屬性的名稱必須遵循變數命名規則。請參閱關於給變數命名的文件，並為新自訂屬性選擇其他名稱。"},
		{"ERR_DVP_ATTRIBUTES_SYSTEM_VARNAME",
			"$ 字元是為定義的屬性保留的。請選擇不以 $ 字元開頭的其他名稱。"},
		{"ERR_DVP_ATTRIBUTES_DELETE_BUTTON_WARNING", "從 {1} 刪除 {0} 自訂屬性。"},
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
		{"IDS_FORMAT_DATE_STRING19", "dd-mmm-yyyy hh:mm:ss:ss"},
		{"IDS_FORMAT_DATE_STRING20", "yyyy-mm-dd hh:mm"},
		{"IDS_FORMAT_DATE_STRING21", "yyyy-mm-dd hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING22", "yyyy-mm-dd hh:mm:ss.ss"},
		{"IDS_FORMAT_DATE_STRING23", "mm:ss"},
		{"IDS_FORMAT_DATE_STRING24", "mm:ss.ss"},
		{"IDS_FORMAT_DATE_STRING25", "hh:mm"},
		{"IDS_FORMAT_DATE_STRING26", "hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING27", "hh:mm:ss:ss"},
		{"IDS_FORMAT_DATE_STRING28", "ddd hh:mm"},
		{"IDS_FORMAT_DATE_STRING29", "ddd hh:mm:ss"},
		{"IDS_FORMAT_DATE_STRING30", "ddd hh:mm:ss:ss"},
		{"IDS_FORMAT_DATE_STRING31", "星期一、星期二、..."},
		{"IDS_FORMAT_DATE_STRING32", "週一、週二、週三、..."},
		{"IDS_FORMAT_DATE_STRING33", "一月、二月、..."},
		{"IDS_FORMAT_DATE_STRING34", "1 月、2 月、3 月..."},

		// Apply Data Properties dialog
		{"IDS_COPY_DATA_PROPERTRIES_TITLE", "複製資料內容"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP1_TITLE", "複製資料內容 - 第 1 步（共 5 步）"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP1_WELCOME",
			"歡迎使用「複製資料內容」精靈。"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP1_MESSAGE",
			"「複製資料內容」可從開啟的資料集或外部 SPSS Statistics 資料檔案中，將選取的變數和資料集內容複製到作用中資料集。\n\n"
			+ "您也可以將一個變數的內容複製到作用中資料集內的另一個變數。\n\n"
			+ "系統會複製資料內容，而非資料值。"
		},
		// Copy variable properties - choose source panel
		{"IDS_CHOOSE_SOURCE", "選擇內容來源"},
		{"IDS_OPEN_DATASET", "開啟的資料集(D)"},
		{"IDK_OPEN_DATASET_KEY", 68},
		{"IDS_OPEN_EXTERNAL_DATASET", "外部 SPSS Statistics 資料檔案"},
		{"IDK_OPEN_EXTERNAL_DATASET_KEY", 65},
		{"IDS_ACTIVE_DATASET", "作用中資料集(T)"},
		{"IDK_ACTIVE_DATASET_KEY", 84},
		{"IDS_BROWSE_BUTTON", "瀏覽(B)..."},
		{"IDK_BROWSE_BUTTON_KEY", 66},
		{"IDS_SPSS_DATAFILE_FILTER", "SPSS Statistics (*.sav)"},
		{"IDS_SPSS_DATAFILE_EXT", "sav"},
		{"IDS_SPSS_DATAFILE_OPEN", "開啟"},
		{"ERR_FILE_OPENING_ERROR_MSG",
			"檔案 %s\n不存在，或不是 SPSS Statistics 資料檔案。"
		},
		//Apply data properties - choose source and target variables
		{"IDS_COPY_DATA_PROPERTRIES_STEP2_TITLE", "複製資料內容 - 第 2 步（共 5 步）"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP2_WELCOME",
			"複製資料內容 - 選擇來源和目標變數"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP2_MESSAGE",
			"如果名稱與基本類型（數值或字串及字串長度）相同，則變數相符。"
			+ "要套用的特定內容將在後續畫面上指定。"
			+ "在變數上按一下滑鼠右鍵可查看其內容。"
			},
		{"IDS_APPLY_TO_MATCHING_RADIO",
			"將所選來源資料集變數的內容套用至相符的作用中資料集變數(A)。"},
		{"IDK_APPLY_TO_MATCHING_RADIO_KEY", 65},
		{"IDS_APPLY_TO_MATCHING_RADIO_MESSAGE",
			"在來源清單中選取變數，其內容將複製到作用中資料集內的相符變數。"},

		{"IDS_CREATE_NEW_IF_NOT_EXIST_CHECKBOX",
			"如果尚不存在相符變數，請在作用中資料集內建立這些變數(C)。"},
		{"IDK_CREATE_NEW_IF_NOT_EXIST_CHECKBOX_KEY", 67},
		{"IDS_CREATE_NEW_IF_NOT_EXIST_CHECKBOX_MESSAGE",
			"在來源清單中選取變數，其內容將複製到作用中資料集內的相符變數，"
			+ "如果尚不存在相符變數，則應在作用中資料集內建立這些變數。"
		},
		{"IDS_APPLY_FROM_SINGLE_RADIO",
			"將單一來源變數的內容套用至所選取之相同類型的作用中資料集變數(R)。"
		},
		{"IDK_APPLY_FROM_SINGLE_RADIO_KEY", 82},
		{"IDS_APPLY_FROM_SINGLE_MESSAGE",
			"在來源清單中選取一個變數並複製其內容，然後在目標清單中選取一"
			+ "或多個變數，再將來源清單中所選變數的內容套用至目標清單中的所選變數。"},
		{"IDS_APPLY_DATASET_PROPERTIES_ONLY_RADIO",
			"只套用資料集內容 - 沒有選擇變數(O)。"},
		{"IDK_APPLY_DATASET_PROPERTIES_ONLY_RADIO_KEY", 79},
		{"IDS_APPLY_DATASET_PROPERTIES_ONLY_MESSAGE", "按「下一步」，選取資料集內容。"},
		{"IDS_COPY_DATA_SOURCE_VARIABLES", "來源資料集變數(S)："},
		{"IDK_COPY_DATA_SOURCE_VARIABLES_KEY", 83},
		{"IDS_ACTIVE_VARIABLES", "作用中資料集變數(D)："},
		{"IDK_MATCHING_ACTIVE_DATASET_KEY", 68},
		{"IDS_SELECTED_VARIABLES", "選取的變數："},
		{"IDS_MATHCING_VARIABLES", "相符變數："},
		{"IDS_VARIABLES_TO_CREATE", "要建立的變數："},
		{"IDS_MATCHING_ACTIVE_DATASET", "相符的作用中資料集"},
		{"ERR_NO_VARIABLES_SELECTED_ERROR_MSG", "未選取變數。"},
		{"ERR_NO_VARIABLES_SELECTED_APPLY_DATASET_PROPERTIES_ERROR",
			"未選取變數。按「確定」，僅套用資料集內容。"
		},
		// Apply dataset properties - choosing properties
		{"IDS_COPY_DATA_PROPERTRIES_STEP3_TITLE",
			"複製資料內容 - 第 3 步（共 5 步）"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP3_WELCOME",
			"複製資料內容 - 選擇要複製的變數內容"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP3_WELCOME2",
			"選取要複製到作用中資料集的變數內容。"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP3_MESSAGE",
			"對於值標籤，您可以選擇取代現有值，或盡量將現有值與作用中資料集內容合併。合併時，作用中資料集具有優先順序。\n\n"
			+ "來源變數中的空內容永不會取代目標變數內容。\n\n"
			+ "對於要建立的任何變數，將複製所有內容。"
		},

		{"IDS_VARIABLE_PROPERTIES_TO_COPY", "要為目前選取的變數複製的變數內容"},
		{"IDS_REPLACE_RADIO", "取代(R)"},
		{"IDK_REPLACE_RADIO_KEY", 82},
		{"IDS_MERGE_RADIO", "合併(M)"},
		{"IDK_MERGE_RADIO_KEY", 77},
		{"IDS_VALUE_LABELS", "值標籤(V)"},
		{"IDK_VALUE_LABELS_KEY", 86},
		{"IDS_CUSTOM_ATTRIBUTES", "自訂屬性(U)"},
		{"IDK_CUSTOM_ATTRIBUTES_KEY", 85},
		{"IDS_MISSING_VALUES", "遺漏值(S)"},
		{"IDK_MISSING_VALUES_KEY", 83},
		{"IDS_VARIABLE_LABEL", "變數標籤(L)"},
		{"IDK_VARIABLE_LABEL_KEY", 76},
		{"IDS_MEASUREMENT_LEVEL", "測量層級(E)"},
		{"IDK_MEASUREMENT_LEVEL_KEY", 69},
		{"IDS_ROLE", "角色(L)"},
		{"IDK_ROLE_KEY", 76},
		{"IDS_VARIABLE_FORMATS", "格式(O)"},
		{"IDK_VARIABLE_FORMATS_KEY", 79},
		{"IDS_VARIABLE_ALIGNMENT", "對齊方式(A)"},
		{"IDK_VARIABLE_ALIGNMENT_KEY", 65},
		{"IDS_DATA_EDITOR_COLUMN_WIDTH", "資料編輯器欄寬(C)"},
		{"IDK_DATA_EDITOR_COLUMN_WIDTH_KEY", 67},
		// Apply dataset properties - choose dataset properties
		{"IDS_COPY_DATA_PROPERTRIES_STEP4_TITLE",
			"複製資料內容 - 第 4 步（共 5 步）"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP4_WELCOME",
			"複製資料內容 - 選擇要複製的資料集內容"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP4_WELCOME2",
			"選取要複製到作用中資料集的資料集內容。"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP4_MESSAGE",
			"對於部分內容，您可以選擇取代現有值，或盡量將現有值與來源內容合併。合併時，作用中資料集具有優先順序。"
			+ "\n\n系統將忽略作用中資料集中無效的「複選題分析集」和「變數集」。"
		},
		{"IDS_DATASET_PROPERTIES_TO_COPY", "要複製的資料集內容"},
		{"IDS_MULTIPLE_RESPONSE_SETS", "複選題分析集(U)"},
		{"IDK_MULTIPLE_RESPONSE_SETS_KEY", 85},
		{"IDS_VARIABLE_SETS", "變數集(E)"},
		{"IDK_VARIABLE_SETS_KEY", 69},
		{"IDS_DATASET_DOCUMENTS", "文件(D)"},
		{"IDK_DATASET_DOCUMENTS_KEY", 68},
		{"IDS_DATASET_CUSTOM_ATTRIBUTES", "自訂屬性(C)"},
		{"IDK_DATASET_CUSTOM_ATTRIBUTES_KEY", 67},
		{"IDS_WEIGHT_SPECIFICATION", "加權規格(H)"},
		{"IDK_WEIGHT_SPECIFICATION_KEY", 72},
		{"IDS_FILE_LABEL", "檔案標籤(F)"},
		{"IDK_FILE_LABEL_KEY", 70},
		// Finished copy data properties
		{"IDS_COPY_DATA_PROPERTRIES_STEP5_TITLE",
			"複製資料內容 - 第 5 步（共 5 步）"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP5_WELCOME", "完成"},
		{"IDS_COPY_DATA_PROPERTRIES_STEP5_WELCOME_MAC", "完成"},
		{"IDS_VARIABLE_PROPERTIES", "要對其套用內容的變數："},
		{"IDS_VARIABLE_TO_COPY", "要複製的變數："},
		{"IDS_DATASET_PROPERTIES", "要複製的資料集內容："},
		{"IDS_EXECUTE_SYNTAX", "執行指令(E)"},
		{"IDK_EXECUTE_SYNTAX_KEY", 69},
		{"IDS_PASTE_SYNTAX", "將指令貼到語法視窗中(P)"},
		{"IDK_PASTE_SYNTAX_KEY", 80},
		// Add variables menu dialog
		{"IDS_ADD_VARS_TITLE", "新增變數"},
		{"IDS_ADD_VARIABLES_BASE_TITLE", "新增變數至"},
		{"IDS_ADD_VARIABLES_TITLE", "新增變數來源"},
		{"IDS_RENAME", "重新命名(A)..."},
		{"IDK_RENAME_KEY", 65},
		{"IDS_ADD_VARIABLES_BROWSE", "瀏覽(B)..."},
		{"IDK_ADD_VARIABLES_BROWSE_KEY", 66},
		{"IDS_ADD_VARIABLES_EXTERNAL_RADIO", "外部 SPSS Statistics 資料檔案"},
		{"IDK_ADD_VARIABLES_EXTERNAL_RADIO_KEY", 65},
		{"IDS_ADD_VARIABLES_OPEN_DATASET_RADIO", "開啟的資料集(O)"},
		{"IDK_ADD_VARIABLES_OPEN_DATASET_RADIO_KEY", 79},
		{"IDS_CONTINUE", "繼續(C)"},
		{"IDK_CONTINUE_KEY", 67},
		{"IDS_CANCEL", "取消(C)"},
		{"IDK_CANCEL_KEY", 67},
		{"IDS_OK", "確定(O)"},
		{"IDK_OK_KEY", 79},
		{"IDS_ADD_VARIABLES_HELP", "說明"},
		{"IDK_ADD_CASE_HELP_KEY", 72},
		{"IDS_ADD_VARIABLES_BASE_TOP_LABEL",
			"從開啟的資料集清單中或從檔案中選取資料集，與作用中資料集合併。"},
		{"IDS_ADD_VARIABLES_BASE_BOTTOM_LABEL",
			"必須先在 SPSS Statistics 中開啟非 SPSS Statistics 資料檔案，才能將其用作合併部分。"},
		{"IDS_ADD_EXCLUDE_VARIABLES_LABEL", "排除的變數(E)："},
		{"IDK_ADD_EXCLUDE_VARIABLES_LABEL_KEY", 69},
		{"IDS_ADD_VARIABLES_ACTIVE_DATA_SET_LABEL", "新作用中資料集(N)："},
		{"IDK_ADD_VARIABLES_ACTIVE_DATA_SET_LABEL_KEY", 78},
		{"IDS_ADD_VARIABLES_KEY_VAR_LABEL", "主要變數(K)："},
		{"IDK_ADD_VARIABLES_KEY_VAR_LABEL_KEY", 75},
		{"IDS_ADD_VARIABLES_CASES_SORTED_CHECK",
			"在兩個資料集中，都以主要變數的順序對觀察值排序(C)"},
		{"IDK_ADD_VARIABLES_CASES_SORTED_CHECK_KEY", 67},
		{"IDS_ADD_VARIABLES_MATCH_CASES_CHECK",
			"根據主要變數比對觀察值(M)"},
		{"IDK_ADD_VARIABLES_MATCH_CASES_CHECK_KEY", 77},
		{"IDS_ADD_VARIABLES_BOTH_FILES_RADIO", "兩個檔案皆提供觀察值(B)"},
		{"IDK_ADD_VARIABLES_BOTH_FILES_RADIO_KEY", 66},
		{"IDS_ADD_VARIABLES_NON_ACTIVE_RADIO",
			"非作用中資料集是含索引鍵的表格(K)"},
		{"IDK_ADD_VARIABLES_NON_ACTIVE_RADIO_KEY", 75},
		{"IDS_ADD_VARIABLES_ACTIVE_RADIO", "作用中資料集是含索引鍵的表格(A)"},
		{"IDK_ADD_VARIABLES_ACTIVE_RADIO_KEY", 65},
		{"IDS_ADD_VARIABLES_SOURCE_CHECK", "指示觀察值來源為變數(I)："},
		{"IDK_ADD_VARIABLES_SOURCE_CHECK_KEY", 73},
		{"IDS_ADD_VARIABLES_INITIAL_INDICATE_TEXT", "來源 01"},
		{"ERR_ADD_VARIABLES_BOTH_FILE_VARIABLE",
			"主要變數必須同時出現在兩個檔案中。"},
		{"ERR_ADD_VARIABLES_BOTH_VAR_LENGTH_TYPE",
			"變數的類型不同。"},
		{"ERR_ADD_VARIABLES_RENAME_INVALID_FILENAME_ERROR",
			"在磁碟上找不到檔案。"},
		{"IDS_ADD_VARIABLES_SOURCE_RENAME_LABEL", "新名稱："},
		{"ERR_ADD_VARIABLES_INDICATE_SOURCE_TEXT_EMPTY",
			"變數名稱長度必須為 1 至 64 個位元組。"
		},
		{"ERR_ADD_VARIABLES_NAME_EXIST", "新名稱已經存在。"},
		{"ERR_ADD_VARIABLES_NAME_EXIST_WORKING_DATA_FILE",
			"名稱已出現在新工作資料檔案中。"},
		{"ERR_ADD_VARIABLES_NAME_USE_PAIR_BUTTON",
			"新工作資料檔案不能包含具有相同名稱的兩個變數。請使用「配對」按鈕來組合變數。"},
		{"ERR_ADD_CASES_NAME_VAR_PAIR_LENGTH_TYPE",
			"配對中的兩個變數必須具有相同的類型和長度。"},
		{"IDS_ADD_VARIABLES_SOURCE_ACTIVE_DATASET_LABEL",
			"(*)=作用中資料集"},
		{"IDS_ADD_VARIABLES_SOURCE_FILE_DATASET_LABEL", "(+)="},
		{"IDS_ADD_VARIABLES_BASE_FILE_EXT", ".sav"},
		{"IDS_ADD_VARIABLES_BASE_FILE_DESC", "SPSS Statistics (*.sav)"},
		{"ERR_ADD_VARIABLES_KEYED_MATCH_WARNING",
			" 警告：若「主要變數」中的資料未以升冪排序，含索引鍵的比對將會失敗。"
		},
		{"IDS_ADD_VARIABLES_OPEN_FILE_TITLE", "新增變數：讀取檔案"},
		{"ERR_ADD_VARIABLES_RENAME_NAME_EXIST_WARNING", "新名稱已經存在"},
		{"ERR_ADD_VARIABLES_PASSWORD_PROTECT_WARNING",
			"此程序無法讀取受密碼保護的檔案。\n "
			+ "您需要在開始程序之前使用密碼開啟此檔案，或不使用密碼儲存檔案。"
		},
		{"ERR_INDICATE_NAME_IN_USE",
			"「指示觀察值來源變數」名稱已包含在新工作資料檔案清單中。"
		},
		// Add Variables - Merge method tab
		{"IDS_ADD_VARIABLES_MERGEMETHOD_TAB_TITLE", "合併方法"},
		{"IDS_ADD_VARIABLES_VARIABLES_TAB_TITLE", "變數"},
		{"IDS_ADD_VARIABLES_VARIABLES_TAB_ACTIVE_DATASET_LABEL", "(*)="},
		{"IDS_ADD_VARIABLES_ONE_TO_ONE_FILE_ORDER_RADIO",
			"基於檔案順序的一對一合併(O)"},
		{"IDK_ADD_VARIABLES_ONE_TO_ONE_FILE_ORDER_RADIO_KEY", 79},
		{"IDS_ADD_VARIABLES_ONE_TO_ONE_KEY_VALUE_RADIO",
			"基於索引鍵值的一對一合併(N)"},
		{"IDK_ADD_VARIABLES_ONE_TO_ONE_KEY_VALUE_RADIO_KEY", 78},
		{"IDS_ADD_VARIABLES_ONE_TO_MANY_KEY_VALUE_RADIO",
			"基於索引鍵值的一對多合併(M)"},
		{"IDK_ADD_VARIABLES_ONE_TO_MANY_KEY_VALUE_RADIO_KEY", 77},
		{"IDS_ADD_VARIABLES_LOOKUP_PANEL", "選取參考表"},
		{"IDS_ADD_VARIABLES_LOOKUP_ACTIVE_DATASET_LABEL", "*作用中資料集"},
		{"IDS_ADD_VARIABLES_SORT_INFO",
			"若是基於索引鍵值的合併，必須依索引鍵值的順序來排序檔案"
		},
		{"IDS_ADD_VARIABLES_SORT_CHECK",
			"在合併之前依索引鍵值來排序檔案(S)"},
		{"IDK_ADD_VARIABLES_SORT_CHECK_KEY", 83},
		{"IDS_ADD_VARIABLES_VARIABLE_INFO",
			"使用「變數」標籤來新增或移除主要變數"
		},
		{"IDS_ADD_VARIABLES_INCLUDE_VARS_LABEL", "包括的變數(I)："},
		{"IDK_ADD_VARIABLES_INCLUDE_VARS_LABEL_KEY", 73},
		{"IDS_ADD_VARIABLES_VAR_TYPE_INFO",
			"兩個檔案中的主要變數名稱及資料類型必須相同。若為非主要變數，則兩個檔案中的變數名稱不得相同。請使用「重新命名」來變更變數名稱。"
		},
		{"ERR_ADD_VARIABLES_CHANGE_OPTION_WARNING",
			"變更合併選項將會在「變數」標籤上重設變數選項。"},
		{"IDS_REST_WEL_TITLE", "重組資料精靈"},
		{"IDS_REST_WEL_HEAD1", "歡迎使用「重組資料」精靈！"},
		{"IDS_REST_WEL_HEAD2",
			"這個精靈可幫助您將單一觀察值中的多重變數（欄）的資料，重組為相關觀察值（列）的群組，反之亦然。"
			+ "或者，您也可以選擇將資料轉置。"},
		{"IDS_REST_WEL_HEAD3",
			"精靈會將現行資料集取代為重組的資料。請注意，資料重組無法復原。"},
		{"IDS_REST_WEL_BODY1", "您要執行什麼動作？"},
		{"ERR_REST_WEL_WARN",
			"「過濾器」對現行資料檔案為作用中狀態。請注意，所有觀察值都將包含在資料重組中，並且在重組後的檔案中，過濾器設定將處於作用中狀態。"
		},
		{"IDS_REST_WEL_VAR2CASES_RADIO",
			"將選取的變數重組到觀察值中(C)"},
		{"IDK_REST_WEL_VAR2CASES_RADIO_KEY", 67},
		{"IDS_REST_WEL_CASES2VAR_RADIO",
			"將選取的觀察值重組到變數(V)"},
		{"IDK_REST_WEL_CASES2VAR_RADIO_KEY", 86},
		{"IDS_REST_WEL_TRASPOSE_RADIO", "轉置所有資料(T)"},
		{"IDK_REST_WEL_TRASPOSE_RADIO_KEY", 84},
		{"IDS_REST_WEL_VAR2CASES_TEXT",
			"若現行資料的每一個觀察值中，都有部分變數要重新排列為新資料集中的相關觀察值群組，請使用此選項。"
		},
		{"IDS_REST_WEL_CASES2VAR_TEXT",
			"若要重新排列相關觀察值群組，以便讓每一個群組中的資料都表示為新資料集中的單一觀察值，請使用此選項。"
		},
		{"IDS_REST_WEL_TRASPOSE_TEXT",
			"所有觀察值都將成為變數，而選取的變數將成為新資料集中的觀察值。（選擇此選項將會結束精靈，並且會出現「轉置」對話框。）"
		},
		//Cases to variables dialog
		{"IDS_REST_C2V_SELVAR_TITLE",
			"重組資料精靈 - 第 2 步（共 5 步）"},
		{"IDS_REST_C2V_SELVAR_HEAD1", "變數觀察值：選取變數"},
		{"IDS_REST_C2V_SELVAR_HEAD2",
			"現行檔案中的觀察值群組中的資料，將被重組為新檔案中的單一觀察值。"},
		{"IDS_REST_C2V_SELVAR_HEAD3",
			"透過將這些變數移至「ID 變數」清單中，來選擇識別觀察值群組的變數。或者，您也可以選擇「索引變數」。"},
		{"IDS_REST_C2V_SELVAR_HEAD4",
			"現行檔案的「變數」清單中保留的變數包含在觀察值群組中有所改變的資料或不會改變的資料。"},
		{"IDS_REST_C2V_SELVAR_HEAD5",
			"若變數含有會改變的資料，在重組後的檔案中，該變數將成為一組新變數。若變數含有不會改變的資料，則系統會將該變數複製到新檔案中。"},

		{"IDS_VAR_CURR_FILE_LABEL", "現行檔案中的變數(C)："},
		{"IDK_VAR_CURR_FILE_LABEL_KEY", 67},
		{"IDS_IDENTIFIER_VAR_LABEL", "ID 變數："},
		{"IDK_IDENTIFIER_VAR_LABEL_KEY", 68},
		{"IDS_INDEX_VAR_LABEL", "索引變數(X)："},
		{"IDK_INDEX_VAR_LABEL_KEY", 88},
		//sort data
		{"IDS_REST_C2V_SORTDATA_TITLE",
			"重組資料精靈 - 第 3 步（共 5 步）"},
		{"IDS_REST_C2V_SORTDATA_HEAD1", "變數觀察值：對資料排序"},
		{"IDS_REST_C2V_SORTDATA_HEAD2",
			"需要先對用來識別現行檔案中的觀察值群組的變數排序，然後才能重組檔案。如果對資料不確定，請選取「是」。"},
		{"IDS_REST_C2V_SORTDATA_BODY1", "要對現行資料排序嗎？"},
		{"IDS_REST_C2V_SORTDATA_YES_RADIO", "是(Y) - 資料將依 ID 和索引變數排序"},
		{"IDK_REST_C2V_SORTDATA_YES_RADIO_KEY", 89},
		{"IDS_REST_C2V_SORTDATA_NO_RADIO", "否(O) - 按目前的排序方式使用資料"},
		{"IDK_REST_C2V_SORTDATA_NO_RADIO_KEY", 79},

		//Options
		{"IDS_REST_C2V_OPTIONS_TITLE",
			"重組資料精靈 - 第 4 步（共 5 步）"},
		{"IDS_REST_C2V_OPTIONS_HEAD1", "變數觀察值：選項"},
		{"IDS_REST_C2V_OPTIONS_HEAD2", "在這個步驟中，您可以設定要套用至重組後的資料檔案的選項。"},
		{"IDS_ORDER_VAR_GROUP_TITLE", "新變數群組的順序"},
		{"IDS_INDICATOR_VAR_TITLE", "指標變數"},
		{"IDS_CREATE_INDICATOR_VAR_RADIO", "建立指標變數(E)"},
		{"IDK_CREATE_INDICATOR_VAR_RADIO_KEY", 69},
		{"IDS_ROOT_NAME_VAR_LABEL", "根名稱(R)："},
		{"IDK_ROOT_NAME_VAR_LABEL_KEY", 82},
		{"IDS_ROOT_NAME_VAR_TEXT", "ind"},

		{"IDS_GRP_ORIGINAL_VAR_RADIO",
			"依原始變數分組（例如：w1 w2 w3、h1 h2 h3）(G)"},
		{"IDK_GRP_ORIGINAL_VAR_RADIO_KEY", 71},
		{"IDS_GRP_INDEX_RADIO",
			"依索引分組（例如：w1 h1、w2 h2、w3 h3）(O)"},
		{"IDK_GRP_INDEX_RADIO_KEY", 79},

		//Variable to cases dialog
		{"IDS_REST_V2C_SELVAR_TITLE",
			"重組資料精靈 - 第 3 步（共 7 步）"},
		{"IDS_REST_V2C_SELVAR_HEAD1", "觀察值變數：選取變數"},
		{"IDS_REST_V2C_SELVAR_HEAD2",
			"對於現行資料中的每一個變數群組，重組後的檔案將有一個目標變數。"},
		{"IDS_REST_V2C_SELVAR_HEAD3",
			"在這個步驟中，選擇如何在重組後的資料中識別觀察值群組，並針對每一個目標變數，選擇屬於該變數的變數。"},
		{"IDS_REST_V2C_SELVAR_HEAD4",
			"您也可以選擇變數並將其複製到新檔案，作為固定變數。"},
		{"IDS_VAR_CURRFILE_LABEL", "現行檔案中的變數(K)：" },
		{"IDK_VAR_CURRFILE_LABEL_KEY", 75},
		{"IDS_CASE_GRP_ID_TITLE", "觀察值群組識別(G)" },
		{"IDK_CASE_GRP_ID_TITLE_KEY", 71},
		{"IDS_VAR_TO_TRASPOSE_TITLE", "要轉置的變數" },
		{"IDS_TARGET_VAR_LABEL", "目標變數(T)："},
		{"IDK_TARGET_VAR_LABEL_KEY", 84},
		{"IDS_FIXED_VAR_LABEL", "固定變數(F)："},
		{"IDK_FIXED_VAR_LABEL_KEY", 70},
		{"IDS_REST_V2C_SELVAR_CASEGRPCB1", "使用觀察值數目"},
		{"IDS_REST_V2C_SELVAR_CASEGRPCB2", "使用選取的變數"},
		{"IDS_REST_V2C_SELVAR_CASEGRPCB3", "無"},
		{"IDS_REST_V2C_SELVAR_ID", "id"},
		{"IDS_REST_V2C_SELVAR_LABEL3DOT", "標籤(L)..."},
		{"IDK_REST_V2C_SELVAR_LABEL3DOT_KEY", 76},
		{"IDS_REST_V2C_SELVAR_TARGETVARCB", "trans"},
		{"IDS_REST_V2C_SELVAR_VARCOLON", "變數(R)："},
		{"IDK_REST_V2C_SELVAR_VARCOLON_KEY", 82},
		{"ERR_REST_VAR_EXIST_WARNING", "目標清單只接受不出現在其他目標清單中的變數。"},

		// Subdialog of case group identification dialog
		{"IDS_REST_CASEGRP_SUBDLG_TITLE", "變數名稱和標籤"},

		{"ERR_REST_EMPTY_VARNAME_WARNING", "需要提供變數名稱。"},
		{"ERR_REST_UNEQUAL_VARNAME_WARNING",
			"每一個目標變數需要有相同數目的來源變數。"},
		{"ERR_REST_SAMETYPE_VARNAME_WARNING",
			"每一個變數群組中的資料類型必須相同。"},

		//Variable to cases dialog
		{"IDS_REST_V2C_VARGRP_TITLE",
			"重組資料精靈 - 第 2 步（共 7 步）"},
		{"IDS_REST_V2C_VARGRP_HEAD1",
			"觀察值變數：變數群組數目"},
		{"IDS_REST_V2C_VARGRP_HEAD2",
			"您已選擇將選取的變數重組到新檔案中的相關觀察值群組中。"},
		{"IDS_REST_V2C_VARGRP_HEAD3",
			"一組相關變數（稱為變數群組）代表關於一個變數的測量值。"},
		{"IDS_REST_V2C_VARGRP_HEAD4",
			"例如，變數可以是寬度。如果它是記錄在三個獨立的測量值中，且每個測量值代表不同的時間點 -- w1、w2 和 w3，則資料會以一組變數的方式進行排列。"},
		{"IDS_REST_V2C_VARGRP_HEAD5",
			"如果檔案中有多個變數，它們經常會同時記錄在變數群組中，例如，高度，以 h1、h2 和 h3 進行記錄。"},
		{"IDS_REST_V2C_VARGRP_BODY1",
			"要重組多少個變數群組？"},
		{"IDS_REST_V2C_VARGRP_ONE_RADIO",
			"一個（例如，w1、w2 和 w3）(O)"},
		{"IDK_REST_V2C_VARGRP_ONE_RADIO_KEY", 79},
		{"IDS_REST_V2C_VARGRP_MANY_RADIO",
			"多個（例如，w1、w2、w3 以及 h1、h2、h3 等）(M)"},
		{"IDK_REST_V2C_VARGRP_MANY_RADIO_KEY", 77},
		{"IDS_REST_V2C_VARGRP_MANY_LABEL",
			"多少個(H)？"},
		{"IDK_REST_V2C_VARGRP_MANY_LABEL_KEY", 72},

		//Index variable for variable to cases
		{"IDS_REST_V2C_INDEXVAR_TITLE",
			"重組資料精靈 - 第 4 步（共 7 步）"},
		{"IDS_REST_V2C_INDEXVAR_HEAD1",
			"觀察值變數：建立索引變數"},
		{"IDS_REST_V2C_INDEXVAR_HEAD2",
			"在現行資料中，變數群組的值會以多重變數的形式出現在單一觀察值中。例如，某個單一觀察值包含 w1、w2 和 w3 的值。"},
		{"IDS_REST_V2C_INDEXVAR_HEAD3",
			"在新資料中，變數群組的值會以單一變數的形式出現在多種觀察值中。例如，將有三個觀察值，分別對應於 w1、w2 和 w3。"},
		{"IDS_REST_V2C_INDEXVAR_HEAD4",
			"索引是新變數，用來識別從原始觀察值建立的新觀察值群組。例如，名稱為 \"w\" 的索引將有值 1、2 和 3。"},
		{"IDS_REST_V2C_INDEXVAR_BODY1",
			"要建立多少個索引變數？"},
		{"IDS_REST_V2C_INDEXVAR_ONE_RADIO", "一個(O)"},
		{"IDK_REST_V2C_INDEXVAR_ONE_RADIO_KEY", 79},
		{"IDS_REST_V2C_INDEXVAR_MORE_RADIO", "多個(M)"},
		{"IDK_REST_V2C_INDEXVAR_MORE_RADIO_KEY", 77},
		{"IDS_REST_V2C_INDEXVAR_MORE_LABEL",
			"多少個(H)？"},
		{"IDK_REST_V2C_INDEXVAR_MORE_LABEL_KEY", 72},
		{"IDS_REST_V2C_INDEXVAR_NONE_RADIO", "無(E)"},
		{"IDK_REST_V2C_INDEXVAR_NONE_RADIO_KEY", 69},
		{"IDS_REST_V2C_INDEXVAR_BODY2",
			"當變數群組記錄單一因子、處理方式或條件的效應時，請使用此選項。"},
		{"IDS_REST_V2C_INDEXVAR_BODY3",
			"當變數群組記錄多個因子、處理方式或條件的效應時，請使用此選項。"},
		{"IDS_REST_V2C_INDEXVAR_BODY4",
			"若索引資訊儲存在要轉置的其中一個變數集中，請使用此選項。"},
		{"ERR_REST_V2C_INVALIDCHAR_WARNING", "對這個方案唯一有效的數字是 2。"},

		//Create multiple index variables for variable to cases
		{"IDS_REST_V2C_MULTIVAR_TITLE",
			"重組資料精靈 - 第 5 步（共 7 步）"},
		{"IDS_REST_V2C_MULTIVAR_HEAD1",
			"觀察值變數：建立多重索引變數"},
		{"IDS_REST_V2C_MULTIVAR_HEAD2",
			"您已選擇在新資料檔案中建立多重索引變數。表格中的第一個變數是主要索引。所有後續的索引會在此索引的每一個層次中循環使用。"},
		{"IDS_REST_V2C_MULTIVAR_HEAD3",
			"在下方的表格中，輸入每一個索引變數的層次數。您還可以編輯每一個索引變數的名稱和標籤。"},

		//Create a single index variable for variable to cases
		{"IDS_REST_V2C_ONEVAR_HEAD1",
			"觀察值變數：建立一個索引變數"},
		{"IDS_REST_V2C_ONEVAR_HEAD2",
			"您已選擇建立一個索引變數。變數的值可以是群組中的變數序號或名稱。"},
		{"IDS_REST_V2C_ONEVAR_HEAD3",
			"您可以在表格中指定索引變數的名稱和標籤。"},

		{"IDS_REST_V2C_MULTIVAR_HEADER",
			"索引變數名稱、標籤和層次數："},
		{"IDS_REST_V2C_SINGLEVAR_HEADER",
			"編輯索引變數名稱和標籤："},
		{"IDK_REST_V2C_TABLEHEADER_KEY", 88},
		{"IDS_REST_V2C_MULTIVAR_BODY2",
			"組合層次的總數（乘積）："},
		{"IDS_REST_V2C_MULTIVAR_BODY3",
			"請注意，所有索引變數層次數的乘積必須等於表格下方顯示的「總計」數字。該數字等於要轉置的變數的數目。"
		},
		{"IDS_REST_V2C_MULTIVAR_NAME", "名稱"},
		{"IDS_REST_V2C_MULTIVAR_LABEL", "標籤"},
		{"IDS_REST_V2C_MULTIVAR_LEVELS", "層次"},
		{"IDS_REST_V2C_MULTIVAR_IDXVALUES", "索引值(D)："},
		{"IDK_REST_V2C_MULTIVAR_IDXVALUES_KEY", 68},
		{"IDS_REST_V2C_MULTIVAR_INDEX", "索引"},
		{"IDS_REST_V2C_MULTIVAR_IDXVAL_TITLE",
			"索引值是什麼類型？"},
		{"IDS_REST_V2C_MULTIVAR_SEQNUM_RADIO", "序號(S)"},
		{"IDK_REST_V2C_MULTIVAR_SEQNUM_RADIO_KEY", 83},
		{"IDS_REST_V2C_MULTIVAR_VARNAME_RADIO", "變數名稱(A)"},
		{"IDK_REST_V2C_MULTIVAR_VARNAME_RADIO_KEY", 65},
		{"ERR_REST_V2C_MULTIVAR_EMPTYVAR_WARNING", "輸入的變數名稱是空的。"},
		{"ERR_REST_V2C_MULTIVAR_INVALIDLEVEL_WARNING",
			"輸入的層次數無效。各個數字的乘積必須等於表格下方顯示的總計數字。"
		},
		{"IDS_REST_V2C_MULTIVAR_COLUMN1", " "},
		{"IDS_REST_V2C_MULTIVAR_COLUMN2", "名稱"},
		{"IDS_REST_V2C_MULTIVAR_COLUMN3", "標籤"},
		{"IDS_REST_V2C_MULTIVAR_COLUMN4", "層次"},
		{"IDS_REST_V2C_MULTIVAR_COLUMN5", "索引值"},
		{"IDS_REST_V2C_TOO_MANY_LEVELS", "要顯示的層次太多"},

		//Options
		{"IDS_REST_V2C_OPTIONS_TITLE",
			"重組資料精靈 - 第 6 步（共 7 步）"},
		{"IDS_REST_V2C_OPTIONS_HEAD1",
			"觀察值變數：選項"},
		{"IDS_REST_V2C_OPTIONS_HEAD2",
			"在這個步驟中，您可以設定要套用至重組後的資料檔案的選項。"},
		{"IDS_REST_V2C_OPT_HANDLEVAR_TITLE",
			"處理未選取的變數"},
		{"IDS_REST_V2C_OPT_MISSINGVAR_TITLE",
			"所有轉置變數中的系統遺漏值或空白值。"},
		{"IDS_REST_V2C_OPT_DROPVAR_RADIO",
			"捨棄新資料檔案中的變數(D)"},
		{"IDK_REST_V2C_OPT_DROPVAR_RADIO_KEY", 68},
		{"IDS_REST_V2C_OPT_KEEPVAR_RADIO",
			"保留並處理為固定變數(K)"},
		{"IDK_REST_V2C_OPT_KEEPVAR_RADIO_KEY", 75},
		{"IDS_REST_V2C_OPT_CREATECASE_RADIO",
			"在新檔案中建立觀察值(E)"},
		{"IDK_REST_V2C_OPT_CREATECASE_RADIO_KEY", 69},
		{"IDS_REST_V2C_OPT_DISCARD_RADIO",
			"捨棄資料(S)"},
		{"IDK_REST_V2C_OPT_DISCARD_RADIO_KEY", 83},
		{"IDS_REST_FINISH_TITLE",
			"重組資料精靈 - 完成"},
		{"IDS_REST_FINISH_TITLE_MAC",
			"重組資料精靈 - 完成"},
		{"IDS_REST_FINISH_HEAD1",
			"完成"},
		{"IDS_REST_FINISH_HEAD1_MAC",
			"完成"},
		{"IDS_REST_FINISH_BODY1",
			"您想要執行什麼動作？"},
		{"IDS_REST_FINISH_RESTDATA_RADIO", "立即重組資料(R)"},
		{"IDK_REST_FINISH_RESTDATA_RADIO_KEY", 82},
		{"IDS_REST_FINISH_RESTDATA_TEXT",
			"若要立即取代現行檔案，請使用此選項。"},
		{"IDS_REST_FINISH_PASTE_RADIO",
			"將精靈產生的語法貼到語法視窗中(P)"},
		{"IDK_REST_FINISH_PASTE_RADIO_KEY", 80},
		{"IDS_REST_FINISH_PASTE_TEXT",
			"若要在重組資料之前儲存或修改語法，請使用此選項。"},
		{"IDS_RESTDATA_WEL_V2C_IMAGE", "welcome_V2C.png"},
		{"IDS_RESTDATA_WEL_C2V_IMAGE", "welcome_C2V.png"},
		{"IDS_RESTDATA_WEL_TRANS_IMAGE", "welcome_Transpose.png"},
		{"IDS_RESTDATA_C2V_SORT_IMAGE", "C2V_Sort.png"},
		{"IDS_RESTDATA_FIN_REST_IMAGE", "Finish_Restructure.png"},
		{"IDS_RESTDATA_FIN_SYNTAX_IMAGE", "Finish_Syntax.png"},
		{"IDS_RESTDATA_V2C_ONETRANS_IMAGE", "OneTransposed.png"},
		{"IDS_RESTDATA_V2C_MULTITRANS_IMAGE", "MultiTransposed.png"},
		{"IDS_RESTDATA_V2C_INDEX_NONE_IMAGE", "V2C_Index_None.png"},
		{"IDS_RESTDATA_V2C_INDEX_ONE_IMAGE", "V2C_Index_One.png"},
		{"IDS_RESTDATA_V2C_INDEX_MULTI_IMAGE", "V2C_Index_Multi.png"},

		// End of Variables to Cases dialog

		// Count cases dialog
		{"IDS_REST_CASE_COUNT_TITLE", "觀察值計數變數"},
		{"IDS_REST_COUNT_CASE_CHECK",
			"計算由現行資料中的觀察值建立的新觀察值的數目(C)"},
		{"IDK_REST_COUNT_CASE_CHECK_KEY", 67},
		{"IDS_REST_C2V_COUNT_CASE_CHECK",
			"計算現行資料中用於建立新觀察值的觀察值數目(C)"},
		{"IDK_REST_C2V_COUNT_CASE_CHECK_KEY", 67},
		{"IDS_REST_NAME_LABEL", "名稱(A)："},
		{"IDK_REST_NAME_LABEL_KEY", 65},
		{"IDS_REST_LABEL", "標籤(L)："},
		{"IDK_REST_LABEL_KEY", 76},
		{"ERR_TEXTFIELD_EMPTY_WARNING", "必須輸入變數名稱。"},
		{"ERR_TEXTFIELD_EMPTY_WARNING2",
			"輸入的變數名稱是空的。"},
		{"ERR_REST_MAX_WARNING",
			"輸入介於 2 與 %d 之間的有效數字。"},
		{"IDS_REST_CANCEL", "取消"},
		{"IDS_REST_CONTINUE", "繼續"},
		{"ERR_REST_FINISH_WARNING",
			"原始資料中的集仍會用在重組後的資料中。開啟「使用集」對話框，以調整使用的集。"
		},
		{"ERR_CANNOT_USE_SRCVAR_WARNING",
			"無法在目的地中使用來源變數名稱。"},
		// end common between varcase and casevar

		// Define Dates dialog
		{"IDS_DEFINE_DATES_TITLE", "定義日期"},
		{"IDS_CASES_ARE", "觀察值為(C)："},
		{"IDK_CASES_ARE_KEY", 67},
		{"IDS_FIRST_CASE_IS", "第一個觀察值為(F)："},
		{"IDK_FIRST_CASE_IS_KEY", 70},
		{"IDS_HIGH_PERIOD_LABEL", "較高層次上的週期性"},
		{"IDS_CURRENT_DATES_LABEL", "目前的日期："},
		{"IDS_YEARS", "年"},
		{"IDS_YEARS_QUARTERS", "年份，季度"},
		{"IDS_YEARS_MONTH", "年份，月份"},
		{"IDS_YEARS_QUARTERS_MONTHS", "年份，季度，月份"},
		{"IDS_DAYS", "天"},
		{"IDS_WEEKS_DAYS", "週，日期"},
		{"IDS_WEEKS_WORKDAYS_5", "週，工作日(5)"},
		{"IDS_WEEKS_WORKDAYS_6", "週，工作日(6)"},
		{"IDS_HOURS", "小時"},
		{"IDS_DAYS_HOURS", "日期，小時"},
		{"IDS_DAYS_WORKHOURS_8", "日期，工作小時(8)"},
		{"IDS_WEEK_DAYS_HOURS", "週，日期，小時"},
		{"IDS_WEEK_WORKDAYS_HOURS", "週，工作日，小時"},
		{"IDS_MINUTES", "分鐘"},
		{"IDS_HOURS_MINUTES", "小時，分鐘"},
		{"IDS_DAYS_HOURS_MINUTES", "日期，小時，分鐘"},
		{"IDS_SECONDS", "秒鐘"},
		{"IDS_MINUTES_SECONDS", "分鐘，秒"},
		{"IDS_HOURS_MINUTES_SECONDS", "小時，分鐘，秒"},
		{"IDS_NOT_DATED", "無日期"},
		{"IDS_CUSTOM", "自訂"},
		{"IDS_YEAR_LABEL", "年份："},
		{"IDS_QUARTER_LABEL", "季度："},
		{"IDS_MONTH_LABEL", "月份："},
		{"IDS_WEEK_LABEL", "週："},
		{"IDS_DAY_LABEL", "日期："},
		{"IDS_HOUR_LABEL", "小時："},
		{"IDS_MINUTE_LABEL", "分鐘："},
		{"IDS_SECOND_LABEL", "秒："},
		{"IDS_OBSERVATION_LABEL", "觀察："},
		{"IDS_CYCLE_LABEL", "循環："},
		{"IDS_NONE_LABEL", "無"},
		{"IDS_YEAR", "年份"},
		{"IDS_QUARTER", "季度"},
		{"IDS_MONTH", "月份"},
		{"IDS_WEEK", "週"},
		{"IDS_DAY", "日"},
		{"IDS_HOUR", "小時"},
		{"IDS_MINUTE", "分鐘"},
		{"IDS_SECOND", "秒"},
		{"ERR_INVALID_FIRST_CASE", "{0} 的起始值無效。"},
		{"ERR_MONTH_QUARTER_MSG",
			"「月份」的起始日期與「季度」的起始日期不一致。"},
		// end Define Dates dialog

		//Create new custom attributes
		{"IDS_NEW_CUST_ATTRIB_TITLE", "新建自訂屬性"},
		{"IDS_NEW_CUST_ATTRIB_SELECT_LABEL",
			"為新自訂屬性選取變數。"},
		{"IDS_NEW_CUST_ATTRIB_VARLIST_LABEL", "變數(V)："},
		{"IDK_NEW_CUST_ATTRIB_VARLIST_LABEL_KEY", 86},
		{"IDS_NEW_CUST_ATTRIB_TARGETLIST_LABEL", "選取的變數(S)："},
		{"IDK_NEW_CUST_ATTRIB_TARGETLIST_LABEL_KEY", 83},
		{"IDS_NEW_CUST_ATTRIB_NAME", "屬性名稱(N)："},
		{"IDK_NEW_CUST_ATTRIB_NAME_KEY", 78},
		{"IDS_NEW_CUST_ATTRIB_VALUE", "屬性值(A)："},
		{"IDK_NEW_CUST_ATTRIB_VALUE_KEY", 65},
		{"IDS_NEW_CUST_ATTRIB_DISPLAY_CHECK", "在「資料編輯器」中顯示屬性(D)"},
		{"IDK_NEW_CUST_ATTRIB_DISPLAY_CHECK_KEY", 68},
		{"IDS_NEW_CUST_ATTRIB_DISPLAY", "顯示定義的屬性清單(L) >>"},
		{"IDK_NEW_CUST_ATTRIB_DISPLAY_KEY", 76},
		{"IDS_NEW_CUST_ATTRIB_HIDE", "<< 隱藏屬性清單(H)"},
		{"IDK_NEW_CUST_ATTRIB_HIDE_KEY", 72},
		{"ERR_NEW_CUST_ATTRIB_ILLEGAL_CHARACTER", "屬性名稱包含無效字元。"},
		{"ERR_NEW_CUST_ATTRIB_INVALID_VARNAME",
			"自訂屬性的名稱必須遵循變數命名規則。請參閱關於給變數命名的文件，並為新自訂屬性選擇其他名稱。"
		},
		{"ERR_NEW_CUST_ATTRIB_SYSTEM_VARNAME",
			"$ 字元是為定義的屬性保留的。請選擇不以 $ 字元開頭的其他名稱。"
		},
		{"ERR_NEW_CUST_ATTRIB_SAME_VARNAME",
			"變數的其他自訂屬性已在使用名稱 {0}。請為新自訂屬性選擇其他名稱。"
		},
		// end New Custom Attributes


		//IDS_SELECT_A_DATASET
		{"IDS_CD_SELECT_A_DATASET_LABEL", "（此精靈尚無法用於主要時間）   請選取要與目前作用中資料集比較的資料集或資料檔案"
		},

		//IDS_OPEN_DATASETS_RADIO
		{"IDS_CD_OPEN_DATASETS_RADIO", "開啟資料集"},

		//IDS_EXTERNAL_DATAFILE_RADIO
		{"IDS_CD_EXTERNAL_DATAFILE_RADIO", "外部資料檔"},

		//IDS_BROWSE_BUTTON
		{"IDS_CD_BROWSE_BUTTON", "瀏覽"},

		//IDS_RepsCredentialsPanel_Title
		{"IDS_REPS_CRED_DIALOG_TITLE", "選取儲存庫認證"},

		//IDS_RepsCredentialsPanel_Table_Label
		{"IDS_REPS_CRED_DIALOG_TABLE_LABEL", "選取儲存庫認證(S)："},
		{"IDK_REPS_CRED_DIALOG_TABLE_LABEL_KEY", 83},

		//IDS_RepsCredentialsPanel_Filter_Text
		{"IDS_REPS_CRED_DIALOG_FILTER_TEXT", "過濾器"},

		//IDS_RepsCredentialsPanel_Filter_Label
		{"IDS_REPS_CRED_DIALOG_FILTER_LABEL", "認證(R)："},
		{"IDK_REPS_CRED_DIALOG_FILTER_LABEL_KEY", 82}

	};
}
