/*
 * Supplies Traditional Chinese (Taiwan) text for a family of decision-tree dialogs through the
 * standard ResourceBundle lookup. Each key maps to a label, a message, a mnemonic character code,
 * an image file name, a file filter or a list of choices. The ResourceBundle machinery calls
 * getContents to get the key-value table and builds its own lookup from it, so code reads entries
 * with getString, getObject or getStringArray on the loaded bundle rather than from the array. Two
 * static helpers expose an image folder path and the base bundle name. Neither helper depends on
 * the locale or on a loaded instance.
 */
package com.qualara.java_client.ui.dialogs.trees.res;

import java.util.ListResourceBundle;

/**
 * The zh_TW suffix after the base name is what lets ResourceBundle.getBundle choose this class for
 * the Chinese-language, Taiwan locale. Keys missing here are looked up in the parent bundles that
 * getBundle chains behind it. getBundle creates bundle classes reflectively, so the class needs an
 * accessible no-argument constructor, here the implicit one. The class name and package must stay
 * in step with the base name returned by getDefaultResourceBundleName, or this bundle will not be
 * found for that locale.
 */
public class TreeResBundle_zh_TW extends ListResourceBundle {

	/**
	 * Slash-separated resource path with a trailing slash and no leading one. Joining it directly
	 * with an image entry from the table, such as normal_cat.png, gives
	 * com/qualara/java_client/ui/dialogs/trees/res/images/normal_cat.png. A path without a leading
	 * slash is the form ClassLoader.getResource expects. Class.getResource would instead resolve
	 * it relative to the calling class's package.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/trees/res/images/"; //$NON-NLS-1$
	/**
	 * Static and outside the key table, so it returns the same folder whatever locale was
	 * requested. The image file names themselves sit in the table under the two
	 * IDS_TREE_CATEGORIES_TABLW keys, so a locale's bundle can change a file name but not the
	 * folder it is read from.
	 */
	public static String getImageFolder() { return IMAGES_DIR;}
	/**
	 * Gives the base name without any locale suffix, which is the form getBundle takes. For
	 * example, getBundle with this name and Locale.TAIWAN, whose language and country are zh and
	 * TW, resolves to this TreeResBundle_zh_TW class. The name is dot-separated like a fully
	 * qualified class name, unlike the slash-separated image folder path.
	 */
	public static String getDefaultResourceBundleName() { return "com.qualara.java_client.ui.dialogs.trees.res.TreeResBundle";} //$NON-NLS-1$

	/**
	 * Each row is a String key followed by its value, and ListResourceBundle rejects a null key or
	 * value with an exception when it builds its lookup. Values come in three kinds: Strings for
	 * labels and messages, Integer character codes for mnemonics, and String arrays for combo
	 * lists. A letter in parentheses in a label is usually paired with an IDK entry ending in _KEY
	 * that holds that letter's code. For example, 依變數(D)： pairs with Integer.valueOf('D'), which
	 * is 68. Calling getString on an Integer or array entry throws ClassCastException, so those
	 * entries are read with getObject or getStringArray.
	 */
	private static final Object[][] contents =
	{
			{"IDS_TREE_DESCRIPTION", "使用此對話框之前，應適當地設定分析中每個變數的測量水準。此外，如果您的依變數是種類變數，則應為每一個種類定義值標籤。"},
			{"IDS_TREE_DEFINE_DESCRIPTION", "\n\n按下「定義變數內容」來為模型變數設定測量水準或定義標籤。"}, //$NON-NLS-1$
			{"IDS_TREE_OK_DESCRIPTION", "\n\n按下「確定」來定義樹狀結構模型。"},
			{"IDS_DONT_SHOW_DIALOG", "不再顯示此對話框"},
			{"IDK_TREE_DONT_SHOW_DIALOG_KEY", Integer.valueOf('D')},
			{"IDK_TREE_DEFINE_VAR_PROPERTIES_KEY", Integer.valueOf('V')},
			{"IDS_TREE_CATEGORIES_TABLW_IMAGE", "normal_cat.png"},
			{"IDS_TREE_CATEGORIES_TABLW_MISSING_IMAGE", "missing_cat.png"}, 
			{"IDS_TREE_TITLE", "決策樹狀結構"}, 
			{"IDS_TREE_VARIABLES", "變數(V)："}, 
			{"IDK_TREE_VARIABLES_KEY", Integer.valueOf('V')}, 
			{"IDS_TREE_DEPENDENT_VARIABLES", "依變數(D)："}, 
			{"IDK_TREE_DEPENDENT_VARIABLES_KEY", Integer.valueOf('D')}, 
			{"IDS_TREE_INDEPENDENT_VARIABLES", "自變數(I)："}, 
			{"IDK_TREE_INDEPENDENT_VARIABLES_KEY", Integer.valueOf('I')}, 
			{"IDS_TREE_CATEGORIES", "種類(C)..."},
			{"IDK_TREE_CATEGORIES_KEY", Integer.valueOf('C')}, 
			{"IDS_TREE_FORCE_FIRST_VARIABLE", "強制執行第一個變數(F)"},
			{"IDK_TREE_FORCE_FIRST_VARIABLE_KEY", Integer.valueOf('F')}, 
			{"IDS_TREE_INFLUENCE_VARIABLES", "影響變數(N)："},
			{"IDK_TREE_INFLUENCE_VARIABLES_KEY", Integer.valueOf('N')}, 
			{"IDS_TREE_GROWING_METHOD", "成長方法(W)："},
			{"IDK_TREE_GROWING_METHOD_KEY", Integer.valueOf('W')}, 
			{"IDS_TREE_SYNTAX_TITLE", "決策樹狀結構"},
			{"IDS_TREE_VALIDATION_BUTTON", "驗證(L)..."},
			{"IDK_TREE_VALIDATION_BUTTON_KEY", Integer.valueOf('L')}, 
			{"IDS_TREE_CRITERIA_BUTTON", "準則(T)..."},
			{"IDK_TREE_CRITERIA_BUTTON_KEY", Integer.valueOf('T')}, 
			{"IDS_TREE_GROWING_METHOD_CHAID_ITEM", "CHAID"},
			{"IDS_TREE_GROWING_METHOD_ECHAID_ITEM", "Exhaustive CHAID"}, 
			{"IDS_TREE_GROWING_METHOD_CRT_ITEM", "CRT"}, 
			{"IDS_TREE_GROWING_METHOD_QUEST_ITEM", "QUEST"},
			{"IDS_TREE_VAILDATION_CASES_LABEL", "將值為 1 的觀察值指派給訓練樣本。其他所有值都用在檢定樣本中。"},
			{"IDS_TREE_SAVE_TITLE", "決策樹狀結構：儲存"}, 
			{"ERR_TREE_SAVE_WRNING_MSG", "訓練及檢定模型的檔名必須是唯一的。"},
			{"IDS_TREE_SAVE_FILE_TRAINING", "檔案(F)："},
			{"IDK_TREE_SAVE_FILE_TRAINING_KEY", Integer.valueOf('F')},
			{"IDS_TREE_SAVE_FILE_TEST", "檔案(I)："},
			{"IDK_TREE_SAVE_FILE_TEST_KEY", Integer.valueOf('I')},
			{"IDS_TREE_SAVE_SAVED_VARIABLE", "已儲存變數"},
			{"IDS_TREE_SAVE_EXPORT_TREE_MODEL_XML", "將樹狀結構模型匯出為 XML"},
			{"IDS_TREE_SAVE_TERMINAL_NODE", "終端節點數(T)"},
			{"IDK_TREE_SAVE_TERMINAL_NODE_KEY", Integer.valueOf('T')},
			{"IDS_TREE_SAVE_PREDICTED_VALUE", "預測值(P)"},
			{"IDK_TREE_SAVE_PREDICTED_VALUE_KEY", Integer.valueOf('P')},
			{"IDS_TREE_SAVE_PREDICTED_PROBABILITIES", "預測機率(R)"},
			{"IDK_TREE_SAVE_PREDICTED_PROBABILITIES_KEY", Integer.valueOf('R')},
			{"IDS_TREE_SAVE_SAMPLE_ASSIGNMENT", "樣本指派（訓練/檢定）(S)"},
			{"IDK_TREE_SAVE_SAMPLE_ASSIGNMENT_KEY", Integer.valueOf('S')},
			{"IDS_TREE_SAVE_TRAINING_SAMPLE", "訓練樣本(A)"},
			{"IDK_TREE_SAVE_TRAINING_SAMPLE_KEY", Integer.valueOf('A')},
			{"IDS_TREE_SAVE_IDS_TEST_SAMPLE", "測試樣本(M)"},
			{"IDK_TREE_SAVE_IDS_TEST_SAMPLE_KEY", Integer.valueOf('M')},
			{"IDS_TREE_SAVE_XML_FILE_FILTER", "可延伸標記語言 (*.xml)"},
			{"IDS_TREE_VALIDATION_INFORMATION", "如果選取刪改，則無法使用 CRT 和 Quest 方法的交叉驗證"},
			{"IDS_TREE_VALIDATION_TITLE", "決策樹狀結構：驗證"},
			{"IDS_TREE_VALIDATION_CASE_ALLOCATION", "觀察值配置"},
			{"IDS_TREE_VALIDATION_NONE_RADIO", "無(N)"},
			{"IDK_TREE_VALIDATION_NONE_RADIO_KEY", Integer.valueOf('N')},
			{"IDS_TREE_VALIDATION_CROSSVALIDATION_RADIO", "交叉驗證(C)"},
			{"IDK_TREE_VALIDATION_CROSSVALIDATION_RADIO_KEY", Integer.valueOf('C')},
			{"IDS_TREE_VALIDATION_SPLIT_SAMPLE_RADIO", "分割樣本驗證(S)"},
			{"IDK_TREE_VALIDATION_SPLIT_SAMPLE_RADIO_KEY", Integer.valueOf('S')},
			{"IDS_TREE_VALIDATION_USE_RANDOM_RADIO", "使用隨機指派(R)"},
			{"IDK_TREE_VALIDATION_USE_RANDOM_RADIO_KEY", Integer.valueOf('R')},
			{"IDS_TREE_VALIDATION_USE_VARIABLE_RADIO", "使用變數(V)"},
			{"IDK_TREE_VALIDATION_USE_VARIABLE_RADIO_KEY", Integer.valueOf('V')},
			{"IDS_TREE_VALIDATION_TRAINING_TEST_RADIO", "訓練及檢定樣本(A)"},
			{"IDK_TREE_VALIDATION_TRAINING_TEST_RADIO_KEY", Integer.valueOf('A')},
			{"IDS_TREE_VALIDATIONTEST_SAMPLE_RADIO", "僅檢定樣本(E)"},
			{"IDK_TREE_VALIDATIONTEST_SAMPLE_RADIO_KEY", Integer.valueOf('E')},
			{"IDS_TREE_VAILDATION_NUMBER_SAMPLE", "樣本摺疊次數(U)："},
			{"IDK_TREE_VAILDATION_NUMBER_SAMPLE_KEY", Integer.valueOf('U')},
			{"IDS_TREE_VAILDATION_TRAINING_SAMPLE", "訓練樣本 (%)："},
			{"IDS_TREE_VAILDATION_VARIABLE", "變數(B)："},
			{"IDK_TREE_VAILDATION_VARIABLE_KEY", Integer.valueOf('B')},
			{"IDS_TREE_VAILDATION_TEST_SAMPLE", "檢定樣本：%s"},
			{"IDS_TREE_VAILDATION_SPLIT_SAMPLE", "分割樣本依據(P)："},
			{"IDK_TREE_VAILDATION_SPLIT_SAMPLE_KEY", Integer.valueOf('P')},
			{"IDS_TREE_VALIDATION_DISPLAY_RESULT", "顯示結果"},
			{"ERR_TREE_VALIDATION_WARNNING_MESSAGE", "請輸入小於 100 的正數值。"}, //$NON-NLS-1$
			{"ERR_TREE_VALIDATION_SPLIT_WARNNING_MSG", "請選取用來分割樣本的變數。"},
			{"ERR_TREE_VALIDATION_SAMPLE_FOLD_WARNNING_MSG", "請輸入介於 2 到 25 之間的值。"}, //$NON-NLS-1$
			{"IDS_TREE_CATE_TITLE", "決策樹狀結構：種類"}, 
			{"IDS_TREE_CATE_DEP_VAR_CATE", "依變數種類"}, 
			{"IDS_TREE_CATE_VAR", "變數："}, 
			{"IDS_TREE_CATE_USE_IN", "在分析中使用(U)："}, 
			{"IDK_TREE_CATE_USE_IN_KEY", Integer.valueOf('U')}, 
			{"IDS_TREE_CATE_CATEGORY", "種類"}, 
			{"IDS_TREE_CATE_TARGET", "目標"}, 
			{"IDS_TREE_CATE_EXCLUDE", "排除(E)："}, 
			{"IDK_TREE_CATE_EXCLUDE_KEY", Integer.valueOf('E')}, 
			{"IDS_CRI_GLTAB_TITLE", "成長限制"}, 
			{"IDS_TREE_CRI_VARIABLE", "變數"},
			{"IDS_TREE_CRI_INTERVALS", "區間"},
			{"IDS_TREE_CRI_TITLE", "決策樹狀結構：準則"},
			{"IDS_TREE_CRI_GL_MAX_DEPTH", "樹狀結構深度上限"},
			{"IDS_TREE_CRI_GL_MIN_CASES", "觀察值數下限"},
			{"IDS_TREE_CRI_GL_VALUE", "值(V)："},
			{"IDK_TREE_CRI_GL_VALUE_KEY", Integer.valueOf('V')},
			{"IDS_TREE_CRI_GL_PARENT_NODE", "母節點(P)："},
			{"IDK_TREE_CRI_GL_PARENT_NODE_KEY", Integer.valueOf('P')},
			{"IDS_TREE_CRI_GL_CHILD_NODE", "子節點(H)："},
			{"IDK_TREE_CRI_GL_CHILD_NODE_KEY", Integer.valueOf('H')},
			{"IDS_TREE_CRI_GL_AUTOMATIC", "自動(A)"},
			{"IDK_TREE_CRI_GL_AUTOMATIC_KEY", Integer.valueOf('A')},
			{"IDS_TREE_CRI_GL_CUSTOM", "自訂(C)"},
			{"IDK_TREE_CRI_GL_CUSTOM_KEY", Integer.valueOf('C')},
			{"IDS_TREE_CRI_GL_MAX_CASES", "觀察值數下限"},
			{"IDS_TREE_CRI_GL_MAX_NO", "CHAID 的水準數上限為 3；CRT 及 QUEST 的水準數上限為 5。"},
			{"ERR_TREE_CRI_GL_WRNING_MSG", "請輸入正整數。"}, //$NON-NLS-1$
			{"ERR_TREE_CRI_GL_PARENT_CHILD_MSG", "母節點的觀察值數下限不能小於子節點的觀察值數下限。"},
			{"IDS_CRI_CHAIDTAB_TITLE", "CHAID"},
			{"ERR_TREE_CRI_CHAID_SPLIT_WRNING_MSG", "請輸入大於零且小於一的值。"}, //$NON-NLS-1$
			{"ERR_TREE_CRI_CHAID_MERG_WRNING_MSG", "請輸入大於零且小於或等於一的值。"}, //$NON-NLS-1$
			{"ERR_TREE_CRI_GL_MAX_NO_WRN_MSG", "請輸入大於零的整數。"}, //$NON-NLS-1$
			{"IDS_TREE_CRI_CHAID_SIGN_LEVEL", "顯著性水準"},
			{"IDS_TREE_CRI_CHAID_SPLIT_NODE", "分割節點(S)："},
			{"IDK_TREE_CRI_CHAID_SPLIT_NODE_KEY", Integer.valueOf('S')},
			{"IDS_TREE_CRI_CHAID_MERG_CATE", "合併種類(M)："},
			{"IDK_TREE_CRI_CHAID_MERG_CATE_KEY", Integer.valueOf('M')},
			{"IDS_TREE_CRI_CHAID_CHI_SQUARE", "卡方檢定統計資料"},
			{"IDS_TREE_CATE_LABEL", "使用勾選框來選取主要目標的一個以上種類。例如，如果您嘗試識別可能回應郵件的個人性質，則「回應」將是目標種類。"},
			{"IDS_TREE_CRI_CHAID_PEARSON", "皮爾森(P)"},
			{"IDK_TREE_CRI_CHAID_PEARSON_KEY", Integer.valueOf('P')},
			{"IDS_TREE_CRI_CHAID_LIKELIHOOD", "概似比(L)"},
			{"IDK_TREE_CRI_CHAID_LIKELIHOOD_KEY", Integer.valueOf('L')},
			{"IDS_TREE_CRI_CHAID_MAX_NO_ITERATION1", "反覆運算次數上限(X)："},
			{"IDK_TREE_CRI_CHAID_MAX_NO_ITERATION1_KEY", Integer.valueOf('X')},
			{"IDS_TREE_CRI_CHAID_MIN_CHANGES1", "預期單元次數的最小變更(N)："},
			{"IDK_TREE_CRI_CHAID_MIN_CHANGES1_KEY", Integer.valueOf('N')},
			{"IDS_TREE_CRI_CHAID_MODEL_ESTIMATION", "模型估計值"},
			{"IDS_TREE_CRI_CHAID_ADJUST_CHECK", "使用 Bonferroni 方法調整顯著性值(A)"},
			{"IDK_TREE_CRI_CHAID_ADJUST_CHECK_KEY", Integer.valueOf('A')},
			{"IDS_TREE_CRI_CHAID_ALLOW_CHECK", "允許在節點內重新分割合併的種類(W)"},
			{"IDK_TREE_CRI_CHAID_ALLOW_CHECK_KEY", Integer.valueOf('W')},
			{"IDS_CRI_SGATETAB_TITLE", "代理"},
			{"IDS_TREE_CRI_SGATES_MAX_SGATES", "代理數上限"},
			{"IDS_TREE_CRI_SGATES_VALUE_LABEL", "值(V)："},
			{"IDK_TREE_CRI_SGATES_VALUE_LABEL_KEY", Integer.valueOf('V')},
			{"IDS_TREE_CRI_SGATES_AUTOMATIC_RADIO", "自動（比自變數的數目少一個）(A)"},
			{"IDK_TREE_CRI_SGATES_AUTOMATIC_RADIO_KEY", Integer.valueOf('A')},
			{"IDS_TREE_CRI_SGATES_CUSTOM_RADIO", "自訂(C)："},
			{"IDK_TREE_CRI_SGATES_CUSTOM_RADIO_KEY", Integer.valueOf('C')},
			{"IDS_TREE_CRI_SGATES_ARE_USED_LABEL", "代理用來對在自變數（在樹狀結構中使用）上具有遺漏值的觀察值進行分類。請指定要為每一個分割計算的代理數上限。"},
			{"IDS_CRI_QUESTTAB_TITLE", "QUEST"},
			{"IDS_TREE_CRI_QUEST_SIGN_LABEL", "用於分割節點的顯著性水準(S)："},
			{"IDK_TREE_CRI_QUEST_SIGN_LABEL_KEY", Integer.valueOf('S')},
			{"IDS_CRI_PRUNETAB_TITLE", "刪改"},
			{"ERR_TREE_CRI_PRUN_MAX_DIFF_WRNING_MSG", "請在標準誤中輸入值。"},
			{"IDS_TREE_CRI_PRUN_MAX_DIFF_LABEL", "風險的最大差異（在標準誤中）(M)："},
			{"IDK_TREE_CRI_PRUN_MAX_DIFF_LABEL_KEY", Integer.valueOf('M')},
			{"IDS_TREE_CRI_PRUN_PRUNE_TREE_CHECK", "刪改樹狀結構以避免過度配適(P)"},
			{"IDK_TREE_CRI_PRUN_PRUNE_TREE_CHECK_KEY", Integer.valueOf('P')},
			{"IDS_TREE_CRI_PRUN_TEXT", "在樹狀結構成長到其完整深度之後，刪改會將樹狀結構向下修除到具有可接受風險值的最小子樹狀結構。\n\n請輸入所刪改樹狀結構與具有最小風險之子樹狀結構之間的風險可接受差異上限。\n\n若要產生更簡單的樹狀結構，請增加差異上限。若要選取具有最小風險的子樹狀結構，輸入 0。"},
			{"IDS_CRI_CRTTAB_TITLE", "CRT"},
			{"ERR_TREE_CRI_CRT_MIN_CHNG_WRNING_MSG", "請輸入大於零的值。"},
			{"IDS_TREE_CRI_CRT_GINI_RADIO", "Gini"},
			{"IDK_TREE_CRI_CRT_GINI_RADIO_KEY", Integer.valueOf('G')},
			{"IDS_TREE_CRI_CRT_TWOING_RADIO", "Twoing"},
			{"IDK_TREE_CRI_CRT_TWOING_RADIO_KEY", Integer.valueOf('T')},
			{"IDS_TREE_CRI_CRT_SPLIT_LABEL", "找到能最大化子節點關於目標變數值的同質性的分割。"},
			{"IDS_TREE_CRI_CRT_CATE_LABEL", "依變數的種類分組到兩個子類別中。找到能最好地分隔兩個群組的分割。"},
			{"IDS_TREE_CRI_CRT_SIMIALR_LABEL", "與 Twoing 類似，例外之處是只能分組相鄰的種類。此測量僅可用於序數依變數。"},
			{"IDS_TREE_CRI_ORDER_RADIO", "依序 Twoing"},
			{"IDK_TREE_CRI_ORDER_RADIO_KEY", Integer.valueOf('O')},
			{"IDS_TREE_CRI_CRT_IMPURITY_TITLE", "雜質測量"},
			{"IDS_TREE_CRI_CRT_MIN_CHANGE", "改良變更下限(M)："},
			{"IDK_TREE_CRI_CRT_MIN_CHANGE_KEY", Integer.valueOf('M')},
			{"IDS_TREE_CRI_CRT_LARGE_VAL", "較大值容易產生較小的樹狀結構。"},
			{"IDS_CRI_INVALS_TAB_TITLE", "區間"},
			{"ERR_TREE_CRI_INVALS_RANGE_WRNING_MSG", "區間數必須介於 2 到 64 之間。"},
			{"IDS_TREE_CRI_INVALS_FIXED", "固定數目(F)"},
			{"IDK_TREE_CRI_INVALS_FIXED_KEY", Integer.valueOf('F')},
			{"IDS_TREE_CRI_INVALS_CUSTOM", "自訂(C)"},
			{"IDK_TREE_CRI_INVALS_CUSTOM_KEY", Integer.valueOf('C')},
			{"IDS_TREE_CRI_INVALS_VALUE", "值(V)："},
			{"IDK_TREE_CRI_INVALS_VALUE_KEY", Integer.valueOf('V')},
			{"IDS_TREE_CRI_INVALS_INTERVALS_TITLE", "尺度自變數的區間"},
			{"IDS_TREE_CRI_INVALS_INTERVALS", "區間(I)"},
			{"IDK_TREE_CRI_INVALS_INTERVALS_KEY", Integer.valueOf('I')},
			{"IDS_TREE_CRI_QUEST_AN_INDEPENDENT", "自變數不能用來分割節點，除非其顯著性值小於或等於您所指定的水準。"},
			{"IDS_TREE_OPT_TITLE", "決策樹狀結構：選項"},
			{"IDS_TREE_OPT_USER_MISSING_TITLE", "名義自變數的使用者遺漏值"},
			{"IDS_TREE_OPT_TREAT_AS_MISSING", "當作遺漏值處理(M)"},
			{"IDK_TREE_OPT_TREAT_AS_MISSING_KEY", Integer.valueOf('M')},
			{"IDS_TREE_OPT_TREAT_AS_VALID", "當作有效值處理(V)"},
			{"IDK_TREE_OPT_TREAT_AS_VALID_KEY", Integer.valueOf('V')},
			{"IDS_TREE_OPT_TREATMENT", "如何處理具有自變數遺漏值的觀察值視成長方法而定。\n\n若為 CHAID，遺漏值會作為浮動種類包括在樹狀結構成長過程中，該種類容許與樹狀結構節點中的其他種類合併。\n\n若為 CRT 及 QUEST，遺漏值會從樹狀結構成長過程中排除，但可使用代理進行分類。"},
			{"IDS_TREE_OPT_MIS_PREDICT", "預測種類："},
			{"IDS_TREE_OPT_MIS_ACTUAL", "實際(A)"},
			{"IDS_TREE_OPT_MIS_CATEGORY", "種類："},
			{"IDS_TREE_OPT_EQUAL", "各種類都相等(E)"},
			{"IDK_TREE_OPT_EQUAL_KEY", Integer.valueOf('E')},
			{"IDS_TREE_OPT_DUP_LOWER", "複製下半三角形(L)"},
			{"IDK_TREE_OPT_DUP_LOWER_KEY", Integer.valueOf('L')},
			{"IDS_TREE_OPT_DUP_UPPER", "複製上半三角形(U)"},
			{"IDK_TREE_OPT_DUP_UPPER_KEY", Integer.valueOf('U')},
			{"IDS_TREE_OPT_USE_USE", "使用平均單元值(S)"},
			{"IDK_TREE_OPT_USE_USE_KEY", Integer.valueOf('S')},
			{"ERR_TREE_OPT_REPLACE_VALS_UPPER_TRIANGLE", "是否取代上半三角形中的值？"},
			{"ERR_TREE_OPT_REPLACE_VALS_LOWER_TRIANGLE", "是否取代下半三角形中的值？"},
			{"ERR_TREE_OPT_REPLACE_EXISTING_VALS", "是否取代現有值？"},
			{"IS_TREE_OPT_FILL_MATRIX_TITLE", "填入矩陣"},
			{"IDS_TREE_OPT_PROFIT_ENTER", "請輸入每一個種類的收入和開銷值。利潤會自動計算"},
			{"IDS_TREE_OPT_PROFIT_CUSTOM", "自訂(C)"},
			{"IDK_TREE_OPT_PROFIT_CUSTOM_KEY", Integer.valueOf('C')},
			{"IDS_TREE_OPT_PROFIT_NONE", "無(N)"},
			{"IDK_TREE_OPT_PROFIT_NONE_KEY", Integer.valueOf('N')},
			{"IDS_TREE_OPT_MIS_REVENUE", "收入和開銷值(R)："},
			{"IDK_TREE_OPT_MIS_REVENUE_KEY", Integer.valueOf('R')},
			{"IDS_TREE_OPT_PROFIT_REVENUE", "收入"},
			{"IDS_TREE_OPT_PROFIT_EXPENSE", "開銷"},
			{"IDS_TREE_OPT_PROFIT", "利潤"},
			{"IDS_TREE_OPT_SCR_USE_ORDINAL", "對每一個種類使用序數等級(U)"},
			{"IDK_TREE_OPT_SCR_USE_ORDINAL_KEY", Integer.valueOf('U')},
			{"IDS_TREE_OPT_SCR_CATEGORY", "種類評分(S)"},
			{"IDK_TREE_OPT_SCR_CATEGORY_KEY", Integer.valueOf('S')},
			{"IDS_TREE_OPT_PP_OBTAIN", "從訓練樣本取得（事前經驗）(O)"},
			{"IDK_TREE_OPT_PP_OBTAIN_KEY", Integer.valueOf('O')},
			{"IDS_TREE_OPT_PP_EQUAL", "各種類都相等(E)"},
			{"IDK_TREE_OPT_PP_EQUAL_KEY", Integer.valueOf('E')},
			{"IDS_TREE_OPT_PP_CUSTOM", "自訂(C)"},
			{"IDK_TREE_OPT_PP_CUSTOM_KEY", Integer.valueOf('C')},
			{"IDS_TREE_OPT_PP_ADJUST", "使用錯誤分類成本調整事前(A)"},
			{"IDK_TREE_OPT_PP_ADJUST_KEY", Integer.valueOf('A')},
			{"IDS_TREE_OPT_MISSINGVAL_TITLE", "遺漏值"},
			{"IDS_TREE_OPT_MISSCLASS_TITLE", "錯誤分類成本"},
			{"IDS_TREE_OPT_PROFITS_TITLE", "利潤"},
			{"IDS_TREE_OPT_SCORES_TITLE", "評分"},
			{"IDS_TREE_OPT_PPT_TITLE", "事前機率"},
			{"IDS_TREE_OPT_SCORES_VALUE", "值"},
			{"IDS_TREE_OPT_SCORES_LABEL", "各種類的評分必須是唯一的。"},
			{"IDS_BROWSE_3DOT", "瀏覽(O)..."},
			{"IDK_BROWSE_3DOT_KEY", Integer.valueOf('O')},
			{"IDS_BROWSE_3_DOT", "瀏覽(B)..."},
			{"IDK_BROWSE_3_DOT_KEY", Integer.valueOf('B')},
			{"IDS_TREE_OPT_PPT_PRIORS", "事前(P)："},
			{"IDK_TREE_OPT_PPT_PRIORS_KEY", Integer.valueOf('P')},
			{"IDS_TREE_OPT_PPT_SUM", "值總和："},
			{"IDS_TREE_OPT_PPT_VALUES", "值會自動正規化"},
			{"IDS_TREE_POT_CUSTOM", "自訂(C)"},
			{"IDK_TREE_POT_CUSTOM_KEY", Integer.valueOf('C')},
			{"IDS_TREE_OUTPUT_TITLE", "決策樹狀結構：輸出"}, 
			{"ERR_TREE_WRNING_MSG", "QUEST 方法僅接受名義依變數。"}, //$NON-NLS-1$
			{"IDS_TREE_GROWING_METHOD_ARRAY",new String[] { "CHAID", "Exhaustive CHAID", "CRT", "QUEST" }},
			{"ERR_TREE_CRI_SGATE_WRNING_MSG", "代理數上限比自變數數目少 1。在現行觀察值中，允許的最大值是 %s"},
			{"ERR_TREE_OPUT_TREE_WRNING_MSG", "請輸入介於 10 到 200 之間的百分比。"}, //$NON-NLS-1$
			{"ERR_TREE_OPUT_RULES_NODES_MSG", "請輸入正整數。"}, //$NON-NLS-1$
			{"ERR_TREE_OPUT_RULES_PTAGE_MSG", "請輸入小於 100 的正數值。"}, //$NON-NLS-1$
			{"ERR_TREE_OPUT_RULES_INDEX_MSG", "請輸入非負值。"}, //$NON-NLS-1$
			{"ERR_TREE_CRI_QUEST_WRNING_MSG", "請輸入大於零且小於一的值。"},
			{"ERR_TREE_QUEST_WRNING_MSG", "QUEST 方法不接受影響變數。是否移除影響變數？"},
			{"IDK_TREE_OPT_MIS_ACTUAL_KEY", Integer.valueOf('A')},
			{"IDS_TREE_OPT_SCR_CUSTOM", "自訂(C)"},
			{"IDK_TREE_OPT_SCR_CUSTOM_KEY", Integer.valueOf('C')},
			{"ERR_TREE_ENTER_NUMBER_MSG", "請輸入數字。"}, //$NON-NLS-1$
			{"ERR_TREE_NON_NEGATE_MSG", "請輸入非負值。"},//$NON-NLS-1$
			{"ERR_TREE_UNIQUE_MSG", "評分必須是唯一的。"}, //$NON-NLS-1$ 
			{"IDS_TREE_OUTPUT_STATISTICS", "統計資料"}, //$NON-NLS-1$ 
			{"IDS_TREE_OUTPUT_MODEL", "模型"}, //$NON-NLS-1$
			{"IDS_TREE_OUTPUT_SUMMARY", "摘要(S)"}, //$NON-NLS-1$
			{"IDK_TREE_OUTPUT_SUMMARY_KEY",Integer.valueOf('S')}, //$NON-NLS-1$
			{"IDS_TREE_OUTPUT_RISK", "風險(R)"}, //$NON-NLS-1$
			{"IDK_TREE_OUTPUT_RISK_KEY",Integer.valueOf('R')}, //$NON-NLS-1$
			{"IDS_TREE_OUTPUT_CLASSIFICATION_TABLE", "分類表(C)"}, //$NON-NLS-1$
			{"IDK_TREE_OUTPUT_CLASSIFICATION_TABLE_KEY",Integer.valueOf('C')}, //$NON-NLS-1$
			{"IDS_TREE_OUTPUT_COST_PRIOR_PROBABILITY_SCORE_AND_PROFIT_VALUES", "成本、事前機率、評分及利潤值(O)"}, //$NON-NLS-1$ 
			{"IDK_TREE_OUTPUT_COST_PRIOR_PROBABILITY_SCORE_AND_PROFIT_VALUES_KEY",Integer.valueOf('O')}, //$NON-NLS-1$
			{"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLES", "自變數"}, //$NON-NLS-1$
			{"IDS_TREE_OUTPUT_IMPORTANCE_TO_MODEL", "對模型的重要性(I)"}, //$NON-NLS-1$
			{"IDK_TREE_OUTPUT_IMPORTANCE_TO_MODEL_KEY",Integer.valueOf('I')}, //$NON-NLS-1$
			{"IDS_TREE_OUTPUT_SURROGATES_BY_SPLIT", "依分割列出代理(U)"},  //$NON-NLS-1$
			{"IDK_TREE_OUTPUT_SURROGATES_BY_SPLIT_KEY",Integer.valueOf('U')}, //$NON-NLS-1$
			{"IDS_TREE_OUTPUT_SUMMARY_NP", "摘要(M)"}, //$NON-NLS-1$
			{"IDK_TREE_OUTPUT_SUMMARY_NP_KEY",Integer.valueOf('M')}, //$NON-NLS-1$
			{"IDS_TREE_OUTPUT_BY_TARGET_CATEGORY", "依目標種類(B)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_BY_TARGET_CATEGORY_KEY",Integer.valueOf('B')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_ROWS", "列(W)："},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_ROWS_KEY",Integer.valueOf('W')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_SORT_ORDER", "排序(T)："},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_SORT_ORDER_KEY",Integer.valueOf('T')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_PERCENTILE_INCREMENT", "百分位數增量(P)："},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_PERCENTILE_INCREMENT_KEY",Integer.valueOf('P')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_DISPLAY_CUMULATIVE_STATISTICS", "顯示累積統計量(D)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_DISPLAY_CUMULATIVE_STATISTICS_KEY",Integer.valueOf('D')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_ROWS_COMBO_ITEMS", new String[] { "終端節點", "百分位數", "兩者" }},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_SORT_ORDER_COMBO_ITEMS", new String[] { "遞減", "遞增" }},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_TREE", "樹狀結構(T)"}, //$NON-NLS-1$
			{"IDK_TREE_OUTPUT_TREE_KEY",Integer.valueOf('T')}, //$NON-NLS-1$
			{"IDS_TREE_OUTPUT_DISPLAY", "顯示"},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_ORIENTATION", "方向："},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_TOP_DOWN", "由上而下(D)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_TOP_DOWN_KEY",Integer.valueOf('D')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_LEFT_TO_RIGHT", "從左到右(L)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_LEFT_TO_RIGHT_KEY",Integer.valueOf('L')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_RIGHT_TO_LEFT", "從右到左(R)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_RIGHT_TO_LEFT_KEY",Integer.valueOf('R')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_NODE_CONTENTS", "節點內容："}, //$NON-NLS-1$
			{"IDS_TREE_OUTPUT_TABLE", "表格(B)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_TABLE_KEY",Integer.valueOf('B')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_CHART", "圖表(C)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_CHART_KEY",Integer.valueOf('C')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_TABLE_AND_CHART", "表格和圖表(A)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_TABLE_AND_CHART_KEY",Integer.valueOf('A')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_SCALE", "尺度："},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_AUTOMATIC_REDUCES_SCALE_FOR_LARGE_TREES", "自動（縮小大型樹狀結構的比例）(O)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_AUTOMATIC_REDUCES_SCALE_FOR_LARGE_TREES_KEY",Integer.valueOf('O')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_CUSTOM", "自訂(U)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_CUSTOM_KEY",Integer.valueOf('U')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_PERCENT", "百分比(P)："},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_PERCENT_KEY",Integer.valueOf('P')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLE_STATISTICS", "自變數統計量(S)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_INDEPENDENT_VARIABLE_STATISTICS_KEY",Integer.valueOf('S')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_NODE_DEFINITIONS", "節點定義(N)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_NODE_DEFINITIONS_KEY",Integer.valueOf('N')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_TREE_IN_TABLE_FORMAT", "表格格式的樹狀結構(F)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_TREE_IN_TABLE_FORMAT_KEY",Integer.valueOf('F')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_PLOTS", "圖形"},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLE_IMPORTANCE_TO_MODEL", "自變數對模型的重要性(I)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_INDEPENDENT_VARIABLE_IMPORTANCE_TO_MODEL_KEY",Integer.valueOf('I')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_NODE_PERFORMANCE", "節點效能"},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_GAIN", "增益(G)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_GAIN_KEY",Integer.valueOf('G')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_INDEX", "索引(N)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_INDEX_KEY",Integer.valueOf('N')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_RESPONSE", "回應(E)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_RESPONSE_KEY",Integer.valueOf('E')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_MEAN", "平均值(M)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_MEAN_KEY",Integer.valueOf('M')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_AVERAGE_PROFIT", "平均利潤(V)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_AVERAGE_PROFIT_KEY",Integer.valueOf('V')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_RETURN_ON_INVESTMENT_(ROI)", "投資報酬率(ROI)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_RETURN_ON_INVESTMENT_(ROI)_KEY",Integer.valueOf('R')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_PLOTS_PERCENTILE_INCREMENT", "百分位數增量(P)："},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_PLOTS_PERCENTILE_INCREMENT_KEY",Integer.valueOf('P')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_RULES", "規則"}, //$NON-NLS-1$
			{"IDS_TREE_OUTPUT_GENERATE_CLASSIFICATION_RULES", "產生分類規則(G)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_GENERATE_CLASSIFICATION_RULES_KEY",Integer.valueOf('G')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_SYNTAX", "語法"},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_SPSS", "SPSS Statistics"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_SPSS_KEY",Integer.valueOf('S')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_SQL",  "SQL"}, //$NON-NLS-1$
			{"IDK_TREE_OUTPUT_SQL_KEY",Integer.valueOf('Q')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_SIMPLE_TEXT", "簡式文字(M)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_SIMPLE_TEXT_KEY",Integer.valueOf('M')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_USE_VARIABLE_AND_VALUE_LABELS", "使用變數和值標籤(U)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_USE_VARIABLE_AND_VALUE_LABELS_KEY",Integer.valueOf('U')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_TYPE", "類型"},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_ASSIGN_VALUES_TO_CASES", "指派值給觀察值(A)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_ASSIGN_VALUES_TO_CASES_KEY",Integer.valueOf('A')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_SELECT_CASES", "選取觀察值(L)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_SELECT_CASES_KEY",Integer.valueOf('L')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_INCLUDE_SURROGATES_IN_SPSS_AND_SQL_RULES", "在 SPSS Statistics 和 SQL 規則中包括代理"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_INCLUDE_SURROGATES_IN_SPSS_AND_SQL_RULES_KEY",Integer.valueOf('I')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_NODES", "節點"},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_ALL_TERMINAL_NODES", "所有終端節點(T)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_ALL_TERMINAL_NODES_KEY",Integer.valueOf('T')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_BEST_TERMINAL_NODES", "最佳終端節點(B)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_BEST_TERMINAL_NODES_KEY",Integer.valueOf('B')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_BEST_TERMINAL_NODES_UP_TO_A_SPECIFIED_PERCENTAGE_OF_CASES", "多達指定觀察值百分比的最佳終端節點(E)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_BEST_TERMINAL_NODES_UP_TO_A_SPECIFIED_PERCENTAGE_OF_CASES_KEY",Integer.valueOf('E')}, //$NON-NLS-1$
			{"IDS_TREE_OUTPUT_TERMINAL_NODES_WHOSE_INDEX_VALUE_MEETS_OR_EXCEEDS_A_CUTOFF_VALUE", "其指標值符合或超過分割值的終端機節點數(R)"},//$NON-NLS-1$ 
			{"IDK_TREE_OUTPUT_TERMINAL_NODES_WHOSE_INDEX_VALUE_MEETS_OR_EXCEEDS_A_CUTOFF_VALUE_KEY",Integer.valueOf('R')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_ALL_NODES", "所有節點(O)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_ALL_NODES_KEY",Integer.valueOf('O')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_NUMBER_OF_NODES", "節點數目(N)："},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_NUMBER_OF_NODES_KEY",Integer.valueOf('N')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_PERCENTAGE", "百分比(P)："},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_PERCENTAGE_KEY",Integer.valueOf('P')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_MINIMUM_INDEX_VALUE", "指標值下限(V)："},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_MINIMUM_INDEX_VALUE_KEY",Integer.valueOf('V')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_EXPORT_RULES_TO_A_FILE", "將規則匯出至檔案(X)"},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_EXPORT_RULES_TO_A_FILE_KEY",Integer.valueOf('X')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_FILE", "檔案(F)："},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_FILE_KEY",Integer.valueOf('F')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_BROWSE", "瀏覽(W)..."},//$NON-NLS-1$
			{"IDK_TREE_OUTPUT_BROWSE_KEY",Integer.valueOf('W')},//$NON-NLS-1$
			{"IDS_TREE_OUTPUT_RULES_FILE_DLG_TITLE","指定分類規則檔案"},
			{"IDS_TREE_OUTPUT_SYNTAX_FILTER","語法檔案 (*.sps)"},
			{"IDS_TREE_OUTPUT_SYNTAX_FILTER_EXTN",".sps"},
			{"IDS_TREE_OUTPUT_SQL_FILTER","SQL 檔 (*.sql)"},
			{"IDS_TREE_OUTPUT_SQL_FILTER_EXTN",".sql"},
			{"IDS_TREE_OUTPUT_TEXT_FILE_FILTER","文字檔 (*.txt)"},
			{"IDS_TREE_OUTPUT_TEXT_FILE_FILTER_EXTN",".txt"},
			{"ERR_TREE_CATEGORIES_WRNING_MSG","在分析中最多可使用 64 個種類。排除部分種類。"},
			{"ERR_TREE_CRI_SGATE_WRNING_MSG1","代理數上限比自變數數目少 1。在現行觀察值中，沒有自變數。(G)"},
			{"IDK_TREE_VAILDATION_TRAINING_SAMPLE_KEY",Integer.valueOf('G')},
			{"IDS_TREE_CONTEXT_MENU_DESC_LABEL", "用滑鼠右鍵按一下變數以變更其在「變數」清單中的測量水準"},
			{"IDS_TREE_ORDINAL_STRING_NOT_ACCEPTED_WRNING_MSG", "序數字串變數可能無法在模型中使用。"},
			{"IDS_TREE_CATE_MAX_TITLE", "依變數種類數目上限"},
			{"ERR_TREE_CATE_MAX_MESSAGE", "分析容許依變數最多有 64 個種類。\n\n按「定義種類」以排除部分種類。\n\n按「取消」以回到主要對話框。\n"},
			{"IDS_TREE_CATE_MAX_DEFINE_CATEGORIES", "定義種類(D)"},
			{"IDK_TREE_CATE_MAX_DEFINE_CATEGORIES_KEY",Integer.valueOf('D')},
			{"IDS_TREE_CATE_MAX_DEFINE_CATEGORIES_CANCEL", "取消"},
			{"IDK_TREE_CATE_MAX_DEFINE_CATEGORIES_CANCEL_KEY",Integer.valueOf('#')},
			{"ERR_TREE_CATE_MESSAGE", "如果您在分析中包括種類，則 %s 規格將不完整。"},
			{"IDS_TREE_CATE_MESSAGE_PART_COST", "成本"},
			{"IDS_TREE_CATE_MESSAGE_PART_PROFIT", "利潤"},
			{"IDS_TREE_CATE_MESSAGE_PART_PPT", "事前機率"},
			{"IDS_TREE_CATE_MESSAGE_PART_SCORE", "評分"},
			{"IDS_TREE_CATE_MESSAGE_PART_AND", "和"},
			{"ERR_TREE_CUSTOM_CATE_DEP_VAR_LOST_MSG", "將丟失依變數的自訂種類規格。這將會包括任何自訂成本、事前項目、評分及利潤。是否移除此變數？"},
			{"IDS_TREE_CRI_CHAID_BONFE_LABEL", "Bonferroni 方法"},
			{"IDS_TREE_CRI_CHAID_CATE_LABEL", "節點內的種類"},
			{"IDS_TREE_SAVE_FILE_TITLE", "指定模型檔"},
			{"ERR_TREE_RESET", "樹狀結構分析中使用的下列變數已不再存在，或是其內容已變更。從樹狀結構中移除這些變數，或按「重設」並重新指定樹狀結構分析。\n%s"},
			{"ERR_DIR_MISSING", "目錄 %s 不存在。應建立它嗎？"},
			{"ERR_FILE_OVERWRITE", "檔案 %s 已存在。\n要取代它嗎？"},
			{"ERR_FORCE_VARIABLE_CHECK", "在模型中強制執行預報子時，無法使用交叉驗證。是否要關閉交叉驗證？"}
	};
	
	/**
	 * This is the one abstract method of ListResourceBundle. The superclass calls it the first
	 * time it needs a key, puts the rows into a hash map in array order, and then answers every
	 * later lookup from that map. Because of that order, if a key appears twice the later row
	 * replaces the earlier one. Array entries follow their own indexes: index 2 of
	 * IDS_TREE_GROWING_METHOD_ARRAY is CRT, the same text as IDS_TREE_GROWING_METHOD_CRT_ITEM. The
	 * output rows array has three choices and the sort-order array two, so valid indexes run 0 to
	 * 2 and 0 to 1.
	 */
	@Override
	public Object[][] getContents(){
		// Returns the shared static array itself rather than a copy, so every instance of this
		// bundle builds its lookup from the same rows. Entries containing %s hold a slot for one
		// argument when passed to a formatter such as String.format. The cancel mnemonic entry
		// holds '#', code 35, rather than a letter taken from its label.
		return contents;
	}
}
