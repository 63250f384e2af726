/*
 * Supplies the Simplified Chinese (zh_CN) text for the missing-value analysis dialogs as a Java
 * ListResourceBundle. A static key/value table is handed to the ResourceBundle machinery through
 * getContents; the machinery loads it once and then answers getString or getObject lookups by key.
 * Keys starting with IDS_ hold display strings: dialog titles, panel captions, checkbox, radio and
 * button labels, file filter text and an error message. Keys starting with IDK_ hold Integer AWT
 * virtual key codes. Two static helpers expose the classpath folder for the dialog images and the
 * dotted base name this bundle is found under, and both can be called without creating an
 * instance.
 */
package com.qualara.java_client.ui.dialogs.missing_values.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The _zh_CN suffix is what ResourceBundle.getBundle matches on. Asking for the base name with a
 * zh_CN locale resolves to this class, and keys not defined here fall through to the parent bundle
 * for that base name, if one exists.
 */
public class MissingValuesResBundle_zh_CN extends ListResourceBundle {

	/**
	 * The path is slash-separated with no leading slash and ends in a slash. That is the form
	 * ClassLoader resource lookups expect, and it lets a file name be appended directly without
	 * adding a separator.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/missing_values/res/images/";

	/**
	 * Being static, this returns the same folder whichever locale bundle is active, so the images
	 * are shared rather than localized through this table.
	 */
	public static String getImageFolder() {
		return IMAGES_DIR;
	}

	public static String getDefaultResourceBundleName() {
		// Keep this literal equal to the package plus this class name without the _zh_CN suffix.
		// It is not derived from the class, so renaming or moving the class leaves it stale, and
		// getBundle would then fail to find this bundle by that name.
		return "com.qualara.java_client.ui.dialogs.missing_values.res.MissingValuesResBundle";
	}

	/**
	 * Each row is a two-element pair of a String key and its value. Most IDK_ rows pair with the
	 * IDS_ row above them, and the letter in the label's parentheses names the KeyEvent constant;
	 * for example, "定量变量(Q)：" sits beside VK_Q. The same letter, such as VK_S, appears under
	 * several dialogs; this is harmless because each dialog uses distinct keys. ListResourceBundle
	 * throws NullPointerException on a null key or value, and when a key repeats, the later row
	 * wins. IDK_ values are Integers, so read them with getObject, because getString throws
	 * ClassCastException on them.
	 */
	private static final Object[][] contents = {

		//--------------------------------------------
		// Source list 
		//--------------------------------------------
		{"IDS_MVA_SOURCE_LIST_LABEL", ""},
		{"IDK_MVA_SOURCE_LIST_LABEL_KEY", Integer.valueOf(KeyEvent.VK_END)},

		//--------------------------------------------
		// Analyze main dialog
		//--------------------------------------------
		{"IDS_MVA_TITLE", "缺失值分析"},
		{"IDS_MVA_QUANTATIVE_VAR_LABEL", "定量变量(Q)："},
		{"IDK_MVA_QUANTATIVE_VAR_LABEL_KEY", Integer.valueOf(KeyEvent.VK_Q)},
		{"IDS_MVA_CATEGORICAL_VAR_LABEL", "分类变量(C)："},
		{"IDK_MVA_CATEGORICAL_VAR_LABEL_KEY", Integer.valueOf(KeyEvent.VK_C)},
		{"IDS_MVA_MAX_CATEGORIES_LABEL", "最大类别数(X)："},
		{"IDK_MVA_MAX_CATEGORIES_LABEL_KEY", Integer.valueOf(KeyEvent.VK_X)},
		{"IDS_MVA_CASE_LABELS", "个案标签(B)："},
		{"IDK_MVA_CASE_LABELS_KEY", Integer.valueOf(KeyEvent.VK_B)},
		{"IDS_MVA_USE_ALL_VARS_BUTTON", "使用所有变量(A)"},
		{"IDK_MVA_USE_ALL_VARS_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_A)},
		{"IDS_MVA_PATTERNS_BUTTON", "模式(T)..."},
		{"IDK_MVA_PATTERNS_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_T)},
		{"IDS_MVA_DESCRIPTIVES_BUTTON", "描述(D)..."},
		{"IDK_MVA_DESCRIPTIVES_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_D)},
		{"IDS_MVA_ESTIMATION_PANEL", "估算"},
		{"IDS_MVA_LISTWISE_CHECK", "成列(L)"},
		{"IDK_MVA_LISTWISE_CHECK_KEY", Integer.valueOf(KeyEvent.VK_L)},
		{"IDS_MVA_PAIRWISE_CHECK", "成对(W)"},
		{"IDK_MVA_PAIRWISE_CHECK_KEY", Integer.valueOf(KeyEvent.VK_W)},
		{"IDS_MVA_EM_CHECK", "EM"},
		{"IDK_MVA_EM_CHECK_KEY", Integer.valueOf(KeyEvent.VK_E)},
		{"IDS_MVA_REGRESSION_CHECK", "回归(S)"},
		{"IDK_MVA_REGRESSION_CHECK_KEY", Integer.valueOf(KeyEvent.VK_S)},
		{"IDS_MVA_VARIABLES_BUTTON", "变量(V)..."},
		{"IDK_MVA_VARIABLES_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_V)},
		{"IDS_MVA_EM_BUTTON", "EM..."},
		{"IDK_MVA_EM_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_M)},
		{"IDS_MVA_REGRESSION_BUTTON", "回归(N)..."},
		{"IDK_MVA_REGRESSION_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_N)},

		//--------------------------------------------
		// Describes dialog
		//--------------------------------------------
		{"IDS_MVAD_DESC_TITLE", "缺失值分析：描述"},
		{"IDS_MVAD_UNIVAR_STATS_CHECK", "单变量统计(U)"},
		{"IDK_MVAD_UNIVAR_STATS_CHECK_KEY", Integer.valueOf(KeyEvent.VK_U)},
		{"IDS_MVAD_PERC_MATCH_CHECK", "不匹配百分比(P)"},
		{"IDK_MVAD_PERC_MATCH_CHECK_KEY", Integer.valueOf(KeyEvent.VK_P)},
		{"IDS_MVAD_SORT_MISSING_VAL_CHECK", "按缺失值模式排序(S)"},
		{"IDK_MVAD_SORT_MISSING_VAL_CHECK_KEY", Integer.valueOf(KeyEvent.VK_S)},
		{"IDS_MVAD_TTEST_CHECK", "使用由指示符变量构成的组执行 t 检验"},
		{"IDK_MVAD_TTEST_CHECK_KEY", Integer.valueOf(KeyEvent.VK_T)},
		{"IDS_MVAD_INCLUDE_PROB_CHECK", "在表中包括概率(B)"},
		{"IDK_MVAD_INCLUDE_PROB_CHECK_KEY", Integer.valueOf(KeyEvent.VK_B)},
		{"IDS_MVAD_CROSS_TAB_CHECK", "生成分类变量和指示符变量的交叉表(C)"},
		{"IDK_MVAD_CROSS_TAB_CHECK_KEY", Integer.valueOf(KeyEvent.VK_C)},
		{"IDS_MVAD_INDICATOR_VAR_STATS_PANEL", "指示符变量统计"},
		{"IDS_MVAD_OMIT_VAR_LABEL", "省略缺失值占个案数的比例小于(O)"},
		{"IDK_MVAD_OMIT_VAR_LABEL_KEY", Integer.valueOf(KeyEvent.VK_O)},
		{"IDS_MVAD_PERC_CASES_LABEL", "% 的变量"},

		//--------------------------------------------
		// Look for patterns dialog
		//--------------------------------------------
		{"IDS_MVAP_PATTERNS_TITLE", "缺失值分析：模式"},
		{"IDS_MVAP_DISPLAY_PANEL", "显示"},
		{"IDS_MVAP_VARIABLES_PANEL", "变量"},
		{"IDS_MVAP_SORT_ORDER_PANEL", "排序顺序"},
		{"IDS_MVAP_TABULATED_CASES_CHECK", "个案表（按缺失值模式分组）(T)"},
		{"IDK_MVAP_TABULATED_CASES_CHECK_KEY", Integer.valueOf(KeyEvent.VK_T)},
		{"IDS_MVAP_TC_SORT_VARS_CHECK", "按缺失值模式将变量排序(B)"},
		{"IDK_MVAP_TC_SORT_VARS_CHECK_KEY", Integer.valueOf(KeyEvent.VK_B)},
		{"IDS_MVAP_CASES_MISSING_VAL_CHECK", "具有缺失值的个案（按缺失值模式排序）(M)"},
		{"IDK_MVAP_CASES_MISSING_VAL_CHECK_KEY", Integer.valueOf(KeyEvent.VK_M)},
		{"IDS_MVAP_CMV_TC_SORT_VARS_CHECK", "按缺失值模式将变量排序(R)"},
		{"IDK_MVAP_CMV_TC_SORT_VARS_CHECK_KEY", Integer.valueOf(KeyEvent.VK_R)},
		{"IDS_MVAP_ALL_CASES_CHECK", "所有个案（可以选择按选定变量排序）(A)"},
		{"IDK_MVAP_ALL_CASES_CHECK_KEY", Integer.valueOf(KeyEvent.VK_A)},
		{"IDS_MVAP_OMIT_VAR_LABEL", "省略个案数不足(O)"},
		{"IDK_MVAP_OMIT_VAR_LABEL_KEY", Integer.valueOf(KeyEvent.VK_O)},
		{"IDS_MVAP_PERC_CASES_LABEL", "% 的模式"},
		{"IDS_MVAP_MISSING_PATTERN_LABEL", "以下对象的缺失模式(P)："},
		{"IDK_MVAP_MISSING_PATTERN_LABEL_KEY", Integer.valueOf(KeyEvent.VK_P)},
		{"IDS_MVAP_ADD_INFO_LABEL", "以下对象的附加信息(D)："},
		{"IDK_MVAP_ADD_INFO_LABEL_KEY", Integer.valueOf(KeyEvent.VK_D)},
		{"IDS_MVAP_SORT_BY_LABEL", "排序依据(S)："},
		{"IDK_MVAP_SORT_BY_LABEL_KEY", Integer.valueOf(KeyEvent.VK_S)},
		{"IDS_MVAP_ASC_RADIO", "升序(C)"},
		{"IDK_MVAP_ASC_RADIO_KEY", Integer.valueOf(KeyEvent.VK_C)},
		{"IDS_MVAP_DESC_RADIO", "降序(E)"},
		{"IDK_MVAP_DESC_RADIO_KEY", Integer.valueOf(KeyEvent.VK_E)},

		//--------------------------------------------
		// EM/Regression - Variables dialog
		//--------------------------------------------
		{"IDS_MVAV_VARIABLES_TITLE", "缺失值分析：EM 的变量以及回归"},
		{"IDS_MVAV_VARIABLES_PANEL", "变量"},
		{"IDS_MVAV_BOTH_PANEL", "两者"},
		{"IDS_MVAV_QUANTATIVE_VAR_RADIO", "使用所有定量变量(A)"},
		{"IDK_MVAV_QUANTATIVE_VAR_RADIO_KEY", Integer.valueOf(KeyEvent.VK_A)},
		{"IDS_MVAV_SELECT_VAR_RADIO", "选择变量(S)"},
		{"IDK_MVAV_SELECT_VAR_RADIO_KEY", Integer.valueOf(KeyEvent.VK_S)},
		{"IDS_MVAV_QUANTATIVE_VAR_LABEL", "定量变量(Q)："},
		{"IDK_MVAV_QUANTATIVE_VAR_LABEL_KEY", Integer.valueOf(KeyEvent.VK_Q)},
		{"IDS_MVAV_PREDICTED_VAR_LABEL", "预测变量(D)："},
		{"IDK_MVAV_PREDICTED_VAR_LABEL_KEY", Integer.valueOf(KeyEvent.VK_D)},
		{"IDS_MVAV_PREDICTOR_VAR_LABEL", "预测变量(R)："},
		{"IDK_MVAV_PREDICTOR_VAR_LABEL_KEY", Integer.valueOf(KeyEvent.VK_R)},

		//--------------------------------------------
		// EM dialog
		//--------------------------------------------
		{"IDS_MVAE_EM_TITLE", "缺失值分析：EM"},
		{"IDS_MVAE_DISTRIBUTION_PANEL", "分布"},
		{"IDS_MVAE_NORMAL_RADIO", "正态(N)"},
		{"IDK_MVAE_NORMAL_RADIO_KEY", Integer.valueOf(KeyEvent.VK_N)},
		{"IDS_MVAE_MIXED_NORMAL_RADIO", "混合正态(M)"},
		{"IDK_MVAE_MIXED_NORMAL_RADIO_KEY", Integer.valueOf(KeyEvent.VK_M)},
		{"IDS_MVAE_STUDENTS_RADIO", "学生 t(S)"},
		{"IDK_MVAE_STUDENTS_RADIO_KEY", Integer.valueOf(KeyEvent.VK_S)},
		{"IDS_MVAE_MIX_PROP_LABEL", "混合比例(X)："},
		{"IDK_MVAE_MIX_PROP_LABEL_KEY", Integer.valueOf(KeyEvent.VK_X)},
		{"IDS_MVAE_STD_DEV_LABEL", "标准差比率(D)："},
		{"IDK_MVAE_STD_DEV_LABEL_KEY", Integer.valueOf(KeyEvent.VK_D)},
		{"IDS_MVAE_DEGREE_FREEDOM_LABEL", "自由度(F)："},
		{"IDK_MVAE_DEGREE_FREEDOM_LABEL_KEY", Integer.valueOf(KeyEvent.VK_F)},
		{"IDS_MVAE_MAX_ITERATION_LABEL", "最大迭代次数(I)："},
		{"IDK_MVAE_MAX_ITERATION_LABEL_KEY", Integer.valueOf(KeyEvent.VK_I)},
		{"IDS_MVAE_SAVE_DATA_CHECK", "保存完成的数据(V)"},
		{"IDK_MVAE_SAVE_DATA_CHECK_KEY", Integer.valueOf(KeyEvent.VK_V)},
		{"IDS_MVAE_CREATE_DATASET_RADIO", "创建新数据集(T)"},
		{"IDK_MVAE_CREATE_DATASET_RADIO_KEY", Integer.valueOf(KeyEvent.VK_T)},
		{"IDS_MVAE_DATASET_NAME_LABEL", "数据集名称(A)："},
		{"IDK_MVAE_DATASET_NAME_LABEL_KEY", Integer.valueOf(KeyEvent.VK_A)},
		{"IDS_MVAE_WRITE_FILE_RADIO", "写入新数据文件(E)"},
		{"IDK_MVAE_WRITE_FILE_RADIO_KEY", Integer.valueOf(KeyEvent.VK_E)},
		{"IDS_MVAE_FILE_BUTTON", "文件(L)..."},
		{"IDK_MVAE_FILE_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_L)},

		//--------------------------------------------
		// Regression dialog
		//--------------------------------------------
		{"IDS_MVAR_REGRESSION_TITLE", "缺失值分析：回归"},
		{"IDS_MVAR_ESTIMATION_ADJ_PANEL", "估算调整"},
		{"IDS_MVAR_RESIDUALS_RADIO", "残差(R)"},
		{"IDK_MVAR_RESIDUALS_RADIO_KEY", Integer.valueOf(KeyEvent.VK_R)},
		{"IDS_MVAR_NORMAL_VARIATES_RADIO", "普通变量(N)"},
		{"IDK_MVAR_NORMAL_VARIATES_RADIO_KEY", Integer.valueOf(KeyEvent.VK_N)},
		{"IDS_MVAR_STUDENTS_VARIATES_RADIO", "学生 t 变量(S)"},
		{"IDK_MVAR_STUDENTS_VARIATES_RADIO_KEY", Integer.valueOf(KeyEvent.VK_S)},
		{"IDS_MVAR_DEGREE_FREEDOM_LABEL", "自由度(D)："},
		{"IDK_MVAR_DEGREE_FREEDOM_LABEL_KEY", Integer.valueOf(KeyEvent.VK_D)},
		{"IDS_MVAR_NONE_RADIO", "无(O)"},
		{"IDK_MVAR_NONE_RADIO_KEY", Integer.valueOf(KeyEvent.VK_O)},
		{"IDS_MVAR_MAX_PREDICTORS_CHECK", "最大预测变量数(X)："},
		{"IDK_MVAR_MAX_PREDICTORS_CHECK_KEY", Integer.valueOf(KeyEvent.VK_X)},
		{"IDS_MVAR_SAVE_DATA_CHECK", "保存完成的数据(V)"},
		{"IDK_MVAR_SAVE_DATA_CHECK_KEY", Integer.valueOf(KeyEvent.VK_V)},
		{"IDS_MVAR_CREATE_DATASET_RADIO", "创建新数据集(T)"},
		{"IDK_MVAR_CREATE_DATASET_RADIO_KEY", Integer.valueOf(KeyEvent.VK_T)},
		{"IDS_MVAR_DATASET_NAME_LABEL", "数据集名称(A)："},
		{"IDK_MVAR_DATASET_NAME_LABEL_KEY", Integer.valueOf(KeyEvent.VK_A)},
		{"IDS_MVAR_WRITE_FILE_RADIO", "写入新数据文件(E)"},
		{"IDK_MVAR_WRITE_FILE_RADIO_KEY", Integer.valueOf(KeyEvent.VK_E)},
		{"IDS_MVAR_FILE_BUTTON", "文件(L)..."},
		{"IDK_MVAR_FILE_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_L)},

		//--------------------------------------------
		// File chooser dialog
		//--------------------------------------------
		{"IDS_MVA_SAVE_FILE_TITLE", "缺失值分析：保存到文件"},
		{"IDS_MVA_FILE_FILTER", "SPSS Statistics (*.sav)"},
		{"IDS_MVA_FILE_EXTENSION", ".sav"},
		{"IDS_MVA_SAVE_FILE_EXTENSION", ".sav"},
		//--------------------------------------------
		// Error messages
		//--------------------------------------------
		{"ERR_MVA_OUTOFRANGE_WARNING", "文本框中的值超出范围。"},
	};

	/**
	 * ListResourceBundle calls this lazily on the first key lookup and copies the rows into its
	 * own map. Edits made to the table after that lookup are not seen by the bundle.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself rather than a copy, so every instance of this
		// bundle reads the same rows.
		return contents;
	}
}
