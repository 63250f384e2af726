/*
 * Supplies the Traditional Chinese (Taiwan) labels, warnings, mnemonic key codes and option lists
 * for two multiple-imputation dialogs: an analyze-patterns dialog and a tabbed impute-missing-data
 * dialog with variable, method, constraints and output tabs. All values sit in one static
 * key/value table, which ListResourceBundle reads through getContents when a lookup first needs
 * it. Two static helpers return the image folder path and the base bundle name. Passing that base
 * name to ResourceBundle.getBundle lets the _zh_TW suffix of this class be picked for that locale.
 * Values come in three kinds (String, Integer key codes and String arrays), so each must be
 * fetched with the matching accessor.
 */
package com.qualara.java_client.ui.dialogs.multiple_imputation.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Locale variant of the base bundle. The class name must keep the base name plus the _zh_TW suffix
 * for getBundle to find it. Keys not found here are looked up in the parent bundles that getBundle
 * chains behind it.
 */
public class MultipleImputationResBundle_zh_TW extends ListResourceBundle { 

	/**
	 * Slash-separated classpath-style path with no leading slash and a trailing slash, so a file
	 * name can be appended directly, as in IMAGES_DIR + "icon.png".
	 */
	private static final String IMAGES_DIR =
		"com/qualara/java_client/ui/dialogs/multiple_imputation/res/images/";
	/**
	 * Returns the constant directly; no bundle lookup happens, so the result is the same whatever
	 * locale is active.
	 */
	public static String getImageFolder(){
		return IMAGES_DIR;
	}

	/**
	 * Base name without any locale suffix. Given this name and a Taiwan Chinese locale,
	 * ResourceBundle.getBundle resolves to this class; other locales get their own variant or the
	 * base bundle.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.java_client.ui.dialogs.multiple_imputation.res.MultipleImputationResBundle";
	}

	/**
	 * Each row is {key, value}. IDS_ keys hold display strings and ERR_ keys hold validation
	 * warnings. Most IDK_ keys hold a KeyEvent.VK_ constant autoboxed to Integer, matching the
	 * letter in parentheses of the label before it: "變數(V)：" pairs with VK_V. Those must be read
	 * with getObject, since getString would fail with ClassCastException. The _ARRARY keys and the
	 * reset-button key hold String arrays for getStringArray, and callers index them by position,
	 * so entry order matters. The tolerance entries are text: Double.parseDouble("1E-007") yields
	 * 1.0E-7. A null key or value makes the bundle throw NullPointerException when it loads.
	 */
	private static final Object[][] contents = {

		//============== Start Analyze Patterns Dailog
		{"IDS_MI_AP_TITLE"							, "分析型樣"	},
		{"IDS_MI_AP_SOURCE_LIST_LABEL"				, "變數(V)："	},
		{"IDK_MI_AP_SOURCE_LIST_LABEL_KEY"			, KeyEvent.VK_V	},
		{"IDS_MI_AP_ANALYSIS_VAR_LABEL"				, "透過變數分析(A)："},
		{"IDK_MI_AP_ANALYSIS_VAR_LABEL_KEY"			, KeyEvent.VK_A	},
		{"IDS_MI_AP_WEIGHT_VAR_LABEL"				, "分析加權(W)："},	
		{"IDK_MI_AP_WEIGHT_VAR_LABEL_KEY"			, KeyEvent.VK_W	},
		{"IDS_MI_AP_OUTPUT_TITLE"					, "輸出"	},
		{"IDS_MI_AP_SUMMARY_LABEL"					, "遺漏值摘要(S)"	},
		{"IDK_MI_AP_SUMMARY_LABEL_KEY"				, KeyEvent.VK_S	},
		{"IDS_MI_AP_PATTERNS_LABEL"					, "遺漏值的型樣(N)"	},
		{"IDK_MI_AP_PATTERNS_LABEL_KEY"				, KeyEvent.VK_N	},
		{"IDS_MI_AP_VARIABLE_LABEL"					, "含有最高遺漏值次數的變數(H)"	},
		{"IDK_MI_AP_VARIABLE_LABEL_KEY"				, KeyEvent.VK_H	},
		{"IDS_MI_AP_MAX_TO_DISPLAY"					, "顯示的變數數目上限(X)："	},
		{"IDK_MI_AP_MAX_TO_DISPLAY_KEY"				, KeyEvent.VK_X	},
		{"IDS_MI_AP_MIN_TO_DISPLAY"					, "要顯示的變數最小百分比遺漏(N)："	},
		{"IDK_MI_AP_MIN_TO_DISPLAY_KEY"				, KeyEvent.VK_N	},
		
		// Warnings
		{"ERR_MI_AP_ONE_TARGET_VAR_WARNING"			, "至少需要 2 個變數，才能完成分析。新增其他分析變數。"},
		{"ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING1"	, "輸入要顯示的變數數目上限。"},
		{"ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING2"	, "要顯示的變數數目上限必須大於零。"},
		{"ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING3"	, "輸入要顯示的變數最小百分比遺漏。"},
		{"ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING4"	, "要顯示的變數最小百分比遺漏必須小於 100。"},

		
// ==================== Start Impute Missing Data Values Dialog
		
		{"IDS_MI_IMPUTE_MISSING_DATA_TITLE"					,"插補遺漏資料值"	},

		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_TITLE"			,"變數"	},
		{"IDS_MI_IMPUTE_MISSING_METHOD_TAB_TITLE"			,"方法"	},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TAB_TITLE"		,"限制"	},
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_TAB_TITLE"			,"輸出"	},
		
		// Variable Tab
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL"			,"模型中的變數(A)"	},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL_KEY"		,KeyEvent.VK_A	},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION"			,"插補(M)："	},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION_KEY"		,KeyEvent.VK_M	},
		
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATA_LOCATION_TITLE"	,
										"插補資料位置"		},
		
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL"		,"建立新資料集(C)"	},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL_KEY"	,KeyEvent.VK_C	},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL",	"資料集名稱(D)："	},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL_KEY",	KeyEvent.VK_D	},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL"		,"寫入至新資料檔(N)"	},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL_KEY"	,KeyEvent.VK_N	},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON"		,"瀏覽(B)..."	},
		{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON_KEY"	,KeyEvent.VK_B	},

		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1"					,"產生含有插補值的資料集之後，您可以使用一般 SPSS Statistics 分析程序，其以圖示"},
		{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2"					," 標記，可用來分析資料。如需受支援分析程序的完整清單，請參閱「說明」。"},

		{"IDS_MI_IMPUTE_MISSING_SAVE_DIALOG_TITLE"					,"插補遺漏資料值：儲存至檔案"	},
		{"IDS_MI_IMPUTE_MISSING_FILE_FILTER"						,"SPSS Statistics (*.sav)"},
		{"IDS_MI_IMPUTE_MISSING_FILE_FILTER_EXTN"					,".sav"	},

		{"ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1"					,"輸入插補數目。"	},
		{"ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2"					,"插補數目必須大於零。"	},

		// Method Tab
		
		{"IDS_MI_IMPUTE_MISSING_METHOD_IMPUTATION_TITLE"			,"插補方法"			},	
		{"IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO"				,"自動(A)"			},
		{"IDK_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO_KEY"			,KeyEvent.VK_A		},		
		{"IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_MESG"				,"此選項會根據您資料的掃描自動選擇插補方法。"},
		{"IDS_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO"				,"自訂(C)"			},
		{"IDK_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO_KEY"			,KeyEvent.VK_C		},
		{"IDS_MI_IMPUTE_MISSING_METHOD_FCS_RADIO"					,"完全條件規格 (MCMC)(F)"	},
		{"IDK_MI_IMPUTE_MISSING_METHOD_FCS_RADIO_KEY"				,KeyEvent.VK_F		},
		{"IDK_MI_IMPUTE_MISSING_METHOD_FCS_MESG"					,"此方法適用於含有遺漏值任意型樣的資料。"},
		{"IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO"				,"單調(M)"			},
		{"IDK_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO_KEY"			,KeyEvent.VK_M		},
		{"IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_MESG"				,"此方法適用的時機在於資料含有單調型樣的遺漏值。請注意，「變數」標籤中指定的變數順序會影響結果。"},
		{"IDS_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK"				,"包含種類解釋變數中的雙向交互作用(N)"},
		{"IDK_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK_KEY"			,KeyEvent.VK_N		},
		{"IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL"			,"尺度變數的模型類型(D)："},
		{"IDK_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL_KEY"		,KeyEvent.VK_D		},
		{"IDS_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL"			,"反覆運算次數上限(X)："},
		{"IDK_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL_KEY"		,KeyEvent.VK_X		},
		{"IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL"				,"特異性容差(S)："	},
		{"IDK_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL_KEY"			,KeyEvent.VK_S		},
				
		{"IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_ARRARY"			,	
									new String[] { 	
										"線性迴歸",
										"預測平均數相符 (PMM)"
									}
		},

		{"IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_ARRARY"			,	
									new String[] { 	
										"1E-007",
										"1E-008",
										"1E-009",
										"1E-010",
										"1E-011",
										"1E-012"
									}
		},

		{"ERR_MI_IMPUTE_MISSING_METHOD_MESG1"						,"輸入最大交互作用數目。"	},
		{"ERR_MI_IMPUTE_MISSING_METHOD_MESG2"						,"最大交互作用數目必須大於零。"	},

		// Output Tab

		{"IDS_MI_IMPUTE_MISSING_OUTOUT_DISPLAY_PANEL"				,"顯示"		},
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK"					,"插補模型(M)"		},
		{"IDK_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK_KEY"				,KeyEvent.VK_M		},
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK"			,"含有插補值變數的敘述統計(D)"	},
		{"IDK_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK_KEY"		,KeyEvent.VK_D		},
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_HISTORY_PANEL"				,"反覆運算歷程"	},
		{"IDS_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK"				,"建立反覆運算歷程(C)"	},
		{"IDK_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK_KEY"			,KeyEvent.VK_C		},

		{"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL"		,"建立新資料集(C)"	},
		{"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL_KEY"	,KeyEvent.VK_C	},
		{"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL"	,"資料集名稱(D)："	},
		{"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL_KEY",KeyEvent.VK_D	},
		{"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL"			,"寫入至新資料檔(N)"	},
		{"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL_KEY"		,KeyEvent.VK_N	},
		{"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON"			,"瀏覽(B)..."	},
		{"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON_KEY"		,KeyEvent.VK_B	},
		
		// Constraints Tab

		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_PANEL"		,"變數摘要的資料掃描"	},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON"		,"掃描資料(S)"	},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON_KEY"	,KeyEvent.VK_S	},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON"		,"重新掃描資料(S)"	},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON_KEY"	,KeyEvent.VK_S	},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK"		,"限制掃描的觀察值數目(L)"	},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK_KEY"	,KeyEvent.VK_L	},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL"	,"觀察值(C)："	},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL_KEY",KeyEvent.VK_C	},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL"		,"變數摘要(V)："	},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL_KEY",KeyEvent.VK_V	},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASES_SCANNED_LABEL"	,"掃描的觀察值："	},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL"	,"定義限制(D)："	},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL_KEY",KeyEvent.VK_D	},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK"	,"排除含有大量遺漏資料的變數(E)"},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK_KEY",KeyEvent.VK_E},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL"	,"最大百分比遺漏(M)："	},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL_KEY",KeyEvent.VK_M	},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL"	,"最大觀察值取樣(A)："	},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL_KEY",KeyEvent.VK_A	},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL"		,"最大參數取樣(X)："	},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL_KEY"	,KeyEvent.VK_X	},
		{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MESSAGE"				,
								"增加最大參數取樣可明顯增加分析時間。"},
		
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE"		, "模型中的變數"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_PERCENT_MISSING"	, "百分比遺漏"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MIN"		, "觀察到的最小值"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MAX"		, "觀察到的最大值"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE_ROLE"		, "角色"},

		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_ROLE_ARRARY"	,
									new String[] { 	
												"插補及用作解釋變數",	
												"僅插補",
												"僅用作解釋變數"	
									}	},

		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MIN"		, "最小值"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MAX"		, "最大值"},
		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_ROUNDING"	, "捨入"},

		{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SUMMARY_TOOLTIP_TEXT"	, 
												"掃描資料以檢視變數摘要"},

		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING1"				,"輸入遺漏的最大百分比值。"},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING2"				,"遺漏值最大百分比必須大於零而小於 100。"},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING3"				,"選取要插補的變數。"},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING4"				,"最小值必須小於最大值。"},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING5"				,"請輸入大於零的數字。"},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING6"				,"請輸入大於零的整數。"},
		{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING7"				,"變數類型值不正確。"},


		{"ERR_MI_IMPUTE_MISSING_NO_FILE_WARNING1"					,"指定檔案。"	},
		{"ERR_MI_IMPUTE_MISSING_NO_DATASET_WARNING2"				,"指定資料集。"},
		
		{"ERR_MI_IMPUTE_MISSING_DUPLICATE_DATASET_NAME_WARNING"		, 
				"在對話框中指定之新資料集的兩個以上名稱不能相同。"} ,
		{"ERR_MI_IMPUTE_MISSING_DUPLICATE_FILE_PATH_WARNING"		, 
				"在對話框中指定之新檔案的兩個以上名稱不能相同。"} ,
		
		{"IDS_MI_IMPUTE_MISSING_RESET_BUTTON_LABELS"				, new String[]{
												"所有標籤" ,"現行標籤" ,"取消"	   }},
		{"ERR_MI_IMPUTE_MISSING_WARNING2"			, 
					"您要重設此視窗中的所有標籤，還是只重設現行標籤？"		} ,
										
	}; // End of array contents

	/**
	 * Called by ListResourceBundle, not by dialog code, to fill its key lookup. Keys are matched
	 * exactly, so a renamed key here silently stops being found and falls back to a parent bundle
	 * or throws MissingResourceException.
	 */
	@Override
	public Object[][] getContents() 
	{
		// Hands back the same static array reference on every call; no copy is made in this
		// method.
		return contents;
	}
}
