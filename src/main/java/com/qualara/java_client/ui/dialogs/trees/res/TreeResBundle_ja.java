/*
 * Supplies the Japanese texts, keyboard mnemonics, image file names and combo-box item lists for a
 * set of decision-tree dialogs, as a java.util.ListResourceBundle. Each entry pairs a String key
 * with one of three kinds of value: a String, an Integer key code from java.awt.event.KeyEvent, or
 * a String array. ResourceBundle.getBundle reaches this class when it is given the base name from
 * getDefaultResourceBundleName under a Japanese locale, and it then reads the entries through
 * getContents. Image entries are bare file names that go with the folder path from getImageFolder.
 */
package com.qualara.java_client.ui.dialogs.trees.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * All lookup behaviour, including handleGetObject, getKeys and fallback to a parent bundle, comes
 * from ListResourceBundle; this class adds only two static helpers. Lookups go through a hash
 * table built from the pairs, so an entry's position in the array does not matter. That is why
 * IDK_TREE_VAILDATION_TRAINING_SAMPLE_KEY can sit far from its label. A key missing here is
 * searched in the parent chain that getBundle sets up. A key found nowhere makes getObject throw
 * MissingResourceException. Texts that begin with "\n\n", such as IDS_TREE_DEFINE_DESCRIPTION,
 * read as a separate paragraph when appended to IDS_TREE_DESCRIPTION.
 */
public class TreeResBundle_ja extends ListResourceBundle {
	/**
	 * At runtime the values are plain Strings, KeyEvent.VK_ constants autoboxed to Integer, or
	 * String arrays. Calling getString on an IDK_ key therefore throws ClassCastException. Those
	 * codes must be read with getObject and cast to Integer, and array entries must be read with
	 * getStringArray. The letter in a label's parentheses usually matches its code, for example
	 * "変数(V):" with VK_V, but not always: the cancel entry maps to VK_END. Entries containing %s,
	 * such as ERR_FILE_OVERWRITE, need one argument filled in before display. The limits named in
	 * messages, such as 2 to 25 folds or 64 categories, appear here only as text; nothing in this
	 * class checks them.
	 */
	private static final Object[][] contents = {
		// Instructions labels resources
		{"IDS_TREE_DESCRIPTION", "このダイアログを使用する前に、分析する各変数に対して、測定の尺度を正しく設定する必要があります。 さらに、従属変数がカテゴリ変数である場合、各カテゴリに対して値ラベルを定義する必要があります。"},
		{"IDS_TREE_DEFINE_DESCRIPTION", "\n\n「変数のプロパティを定義」をクリックし、モデル変数の測定の尺度を設定するかラベルを定義します。"},			
		{"IDS_TREE_OK_DESCRIPTION", "\n\nツリー モデルを定義するには、「OK」をクリックします。"},
		{"IDS_DONT_SHOW_DIALOG", "今後このダイアログを表示しない"},
		{"IDK_TREE_DONT_SHOW_DIALOG_KEY", KeyEvent.VK_D},
		
		{"IDK_TREE_DEFINE_VAR_PROPERTIES_KEY", KeyEvent.VK_V},
		{"IDS_TREE_CATEGORIES_TABLW_IMAGE", "normal_cat.png"},
		{"IDS_TREE_CATEGORIES_TABLW_MISSING_IMAGE", "missing_cat.png"},
		
		// main dialog
		{"IDS_TREE_TITLE", "デシジョン ツリー"},

		// DependentVariable component
		{"IDS_TREE_VARIABLES", "変数(V):"},
		{"IDK_TREE_VARIABLES_KEY", KeyEvent.VK_V},
		
		{"IDS_TREE_DEPENDENT_VARIABLES", "従属変数(D):"},
		{"IDK_TREE_DEPENDENT_VARIABLES_KEY", KeyEvent.VK_D},

		{"IDS_TREE_INDEPENDENT_VARIABLES", "独立変数(I):"},
		{"IDK_TREE_INDEPENDENT_VARIABLES_KEY",KeyEvent.VK_I},

		{"IDS_TREE_CATEGORIES", "カテゴリ(C)..."},
		{"IDK_TREE_CATEGORIES_KEY", KeyEvent.VK_C},

		{"IDS_TREE_FORCE_FIRST_VARIABLE", "最初の変数を適用(F)"},
		{"IDK_TREE_FORCE_FIRST_VARIABLE_KEY", KeyEvent.VK_F},

		{"IDS_TREE_INFLUENCE_VARIABLES", "影響度変数(N):"},
		{"IDK_TREE_INFLUENCE_VARIABLES_KEY", KeyEvent.VK_N},
		
		{"IDS_TREE_GROWING_METHOD", "成長手法(W):"},
		{"IDK_TREE_GROWING_METHOD_KEY", KeyEvent.VK_W},
		
		// Syntax body
		{"IDS_TREE_SYNTAX_TITLE", "デシジョン ツリー"},
		
		// InputTabSet component
		{"IDS_TREE_VALIDATION_BUTTON", "検証(L)..."},
		{"IDK_TREE_VALIDATION_BUTTON_KEY", KeyEvent.VK_L},

		// Criteria Tab
		{"IDS_TREE_CRITERIA_BUTTON", "基準(T)..."},
		{"IDK_TREE_CRITERIA_BUTTON_KEY", KeyEvent.VK_T},
		{"IDS_TREE_GROWING_METHOD_CHAID_ITEM", "CHAID"},
		{"IDS_TREE_GROWING_METHOD_ECHAID_ITEM", "Exhaustive CHAID"},
		{"IDS_TREE_GROWING_METHOD_CRT_ITEM", "CRT"},
		{"IDS_TREE_GROWING_METHOD_QUEST_ITEM", "QUEST"},
		
		// Validatation Tab
		{"IDS_TREE_VAILDATION_CASES_LABEL", "値が 1 のケースは学習サンプルに割り当てられます。 その他のすべてのケースは検証サンプルで使用されます。"},
		
		// Save dialog
		{"IDS_TREE_SAVE_TITLE", "デシジョン ツリー: 保存"},
		{"ERR_TREE_SAVE_WRNING_MSG", "学習モデルと検定モデルのファイル名は一意である必要があります。"},
		{"IDS_TREE_SAVE_FILE_TRAINING", "ファイル(F):"},
		{"IDK_TREE_SAVE_FILE_TRAINING_KEY", KeyEvent.VK_F},
		{"IDS_TREE_SAVE_FILE_TEST", "ファイル(I):"},
		{"IDK_TREE_SAVE_FILE_TEST_KEY", KeyEvent.VK_I},
		{"IDS_TREE_SAVE_SAVED_VARIABLE", "保存変数"},
		{"IDS_TREE_SAVE_EXPORT_TREE_MODEL_XML", "XML としてツリー モデルをエクスポート"},
		{"IDS_TREE_SAVE_TERMINAL_NODE", "ターミナル ノード番号(T)"},
		{"IDK_TREE_SAVE_TERMINAL_NODE_KEY", KeyEvent.VK_T},
		{"IDS_TREE_SAVE_PREDICTED_VALUE", "予測値(P)"},
		{"IDK_TREE_SAVE_PREDICTED_VALUE_KEY", KeyEvent.VK_P},
		{"IDS_TREE_SAVE_PREDICTED_PROBABILITIES", "予測された確率(R)"},
		{"IDK_TREE_SAVE_PREDICTED_PROBABILITIES_KEY", KeyEvent.VK_R},
		{"IDS_TREE_SAVE_SAMPLE_ASSIGNMENT", "サンプルの割り当て (学習/検証用)(S)"},
		{"IDK_TREE_SAVE_SAMPLE_ASSIGNMENT_KEY", KeyEvent.VK_S},
		{"IDS_TREE_SAVE_TRAINING_SAMPLE", "学習サンプル(A)"},
		{"IDK_TREE_SAVE_TRAINING_SAMPLE_KEY", KeyEvent.VK_A},
		{"IDS_TREE_SAVE_IDS_TEST_SAMPLE", "検証サンプル(M)"},
		{"IDK_TREE_SAVE_IDS_TEST_SAMPLE_KEY", KeyEvent.VK_M},
		{"IDS_TREE_SAVE_XML_FILE_FILTER", "拡張マークアップ言語 (*.xml)"},

		// Validation dialog
		{"IDS_TREE_VALIDATION_INFORMATION", "剪定が選択されている場合、CRT 方法および Quest 方法では交差検証を使用できません。"},
		{"IDS_TREE_VALIDATION_TITLE", "デシジョン ツリー: 検証"},
		{"IDS_TREE_VALIDATION_CASE_ALLOCATION", "ケース割り当て"},
		{"IDS_TREE_VALIDATION_NONE_RADIO", "なし(N)"},
		{"IDK_TREE_VALIDATION_NONE_RADIO_KEY", KeyEvent.VK_N},
		{"IDS_TREE_VALIDATION_CROSSVALIDATION_RADIO", "交差検証(C)"},
		{"IDK_TREE_VALIDATION_CROSSVALIDATION_RADIO_KEY", KeyEvent.VK_C},
		{"IDS_TREE_VALIDATION_SPLIT_SAMPLE_RADIO", "分割サンプル検証(S)"},
		{"IDK_TREE_VALIDATION_SPLIT_SAMPLE_RADIO_KEY", KeyEvent.VK_S},
		{"IDS_TREE_VALIDATION_USE_RANDOM_RADIO", "無作為割り当ての使用(R)"},
		{"IDK_TREE_VALIDATION_USE_RANDOM_RADIO_KEY", KeyEvent.VK_R},
		{"IDS_TREE_VALIDATION_USE_VARIABLE_RADIO", "変数の使用(V)"},
		{"IDK_TREE_VALIDATION_USE_VARIABLE_RADIO_KEY", KeyEvent.VK_V},
		{"IDS_TREE_VALIDATION_TRAINING_TEST_RADIO", "学習および検証サンプル(A)"},
		{"IDK_TREE_VALIDATION_TRAINING_TEST_RADIO_KEY", KeyEvent.VK_A},
		{"IDS_TREE_VALIDATIONTEST_SAMPLE_RADIO", "検証サンプルのみ(E)"},
		{"IDK_TREE_VALIDATIONTEST_SAMPLE_RADIO_KEY", KeyEvent.VK_E},
		{"IDS_TREE_VAILDATION_NUMBER_SAMPLE", "サンプルの分割数(U):"},
		{"IDK_TREE_VAILDATION_NUMBER_SAMPLE_KEY", KeyEvent.VK_U},
		{"IDS_TREE_VAILDATION_TRAINING_SAMPLE", "学習サンプル (%)(G):"},
		{"IDS_TREE_VAILDATION_VARIABLE", "変数(B):"},
		{"IDK_TREE_VAILDATION_VARIABLE_KEY", KeyEvent.VK_B},
		{"IDS_TREE_VAILDATION_TEST_SAMPLE", "検証サンプル: %s"},
		{"IDS_TREE_VAILDATION_SPLIT_SAMPLE", "サンプルの分割単位(P):"},
		{"IDK_TREE_VAILDATION_SPLIT_SAMPLE_KEY", KeyEvent.VK_P},
		{"IDS_TREE_VALIDATION_DISPLAY_RESULT", "結果を表示"},
		{"ERR_TREE_VALIDATION_WARNNING_MESSAGE", "100 未満の正の整数を入力してください。"},
		{"ERR_TREE_VALIDATION_SPLIT_WARNNING_MSG", "変数を選択し、サンプルを分割します。"},
		{"ERR_TREE_VALIDATION_SAMPLE_FOLD_WARNNING_MSG", "2 から 25 までの値を入力してください。"},
		
		// Criteria dialog
		// Categories
			// general
		{"IDS_TREE_CATE_TITLE", "デシジョン ツリー: カテゴリ"},
		{"IDS_TREE_CATE_DEP_VAR_CATE", "従属変数カテゴリ"},
		{"IDS_TREE_CATE_VAR", "変数:"},
		{"IDS_TREE_CATE_USE_IN", "分析で使用(U):"},
		{"IDK_TREE_CATE_USE_IN_KEY", KeyEvent.VK_U},
		{"IDS_TREE_CATE_CATEGORY", "カテゴリ"},
		{"IDS_TREE_CATE_TARGET", "対象"},
		{"IDS_TREE_CATE_EXCLUDE", "除外(E):"},
		{"IDK_TREE_CATE_EXCLUDE_KEY", KeyEvent.VK_E},
			// max categories dialog
		{"IDS_TREE_CATE_MAX_TITLE", "従属カテゴリの最大数"},
		{"ERR_TREE_CATE_MAX_MESSAGE",
				"分析では、従属変数に対して最大 64 個のカテゴリを使用できます。" +
				"\n\nいくつかのカテゴリを除外するには、「カテゴリの定義」をクリックします。\n\nメイン ダイアログに戻るには、「キャンセル」をクリックします。\n" },
		{"IDS_TREE_CATE_MAX_DEFINE_CATEGORIES", "カテゴリの定義(D)"},
		{"IDK_TREE_CATE_MAX_DEFINE_CATEGORIES_KEY", KeyEvent.VK_D},
		{"IDS_TREE_CATE_MAX_DEFINE_CATEGORIES_CANCEL", "キャンセル"},
		{"IDK_TREE_CATE_MAX_DEFINE_CATEGORIES_CANCEL_KEY", KeyEvent.VK_END},
	
			// message to use category in analisis
		{"ERR_TREE_CATE_MESSAGE",
				"分析にカテゴリを含めると、%s の指定が不完全になります。"},
		{"IDS_TREE_CATE_MESSAGE_PART_COST", "コスト"},
		{"IDS_TREE_CATE_MESSAGE_PART_PROFIT", "利益"},
		{"IDS_TREE_CATE_MESSAGE_PART_PPT", "事前確率"},
		{"IDS_TREE_CATE_MESSAGE_PART_SCORE", "スコア"},
		{"IDS_TREE_CATE_MESSAGE_PART_AND", "および"},
		
		// Criteria dialog
		// Growing limits
		{"IDS_CRI_GLTAB_TITLE", "成長の制限"},
		{"IDS_TREE_CRI_VARIABLE", "変数"},
		{"IDS_TREE_CRI_INTERVALS", "間隔"},
		{"IDS_TREE_CRI_TITLE", "デシジョン ツリー: 基準"},
		{"IDS_TREE_CRI_GL_MAX_DEPTH", "最大ツリーの深さ"},
		{"IDS_TREE_CRI_GL_MIN_CASES", "ケースの最小数"},
		{"IDS_TREE_CRI_GL_VALUE", "値(V):"},
		{"IDK_TREE_CRI_GL_VALUE_KEY", KeyEvent.VK_V},
		{"IDS_TREE_CRI_GL_PARENT_NODE", "親ノード(P):"},
		{"IDK_TREE_CRI_GL_PARENT_NODE_KEY", KeyEvent.VK_P},
		{"IDS_TREE_CRI_GL_CHILD_NODE", "子ノード(H):"},
		{"IDK_TREE_CRI_GL_CHILD_NODE_KEY", KeyEvent.VK_H},
		{"IDS_TREE_CRI_GL_AUTOMATIC", "自動(A)"},
		{"IDK_TREE_CRI_GL_AUTOMATIC_KEY", KeyEvent.VK_A},
		{"IDS_TREE_CRI_GL_CUSTOM", "ユーザー指定(C)"},
		{"IDK_TREE_CRI_GL_CUSTOM_KEY", KeyEvent.VK_C},
		{"IDS_TREE_CRI_GL_MAX_CASES", "ケースの最小数"},
		{"IDS_TREE_CRI_GL_MAX_NO", "CHAID の最大水準数は 3 です。CRT と QUEST の最大水準数は 5 です。"},
		{"ERR_TREE_CRI_GL_WRNING_MSG", "正の整数を入力してください。"},
		{"ERR_TREE_CRI_GL_PARENT_CHILD_MSG", "親ノードのケースの最小数を子ノードの最小数より小さくすることはできません。"},
		
		// CHAID tab
		{"IDS_CRI_CHAIDTAB_TITLE", "CHAID"},
		{"ERR_TREE_CRI_CHAID_SPLIT_WRNING_MSG", "0 より大きく 1 より小さい値を入力してください。"},
		{"ERR_TREE_CRI_CHAID_MERG_WRNING_MSG", "0 より大きく 1 以下の値を入力してください。"},
		{"ERR_TREE_CRI_GL_MAX_NO_WRN_MSG", "0 より大きな整数を入力してください。"},
		{"IDS_TREE_CRI_CHAID_SIGN_LEVEL", "有意水準"},
		{"IDS_TREE_CRI_CHAID_SPLIT_NODE", "分割ノード(S):"},
		{"IDK_TREE_CRI_CHAID_SPLIT_NODE_KEY", KeyEvent.VK_S},
		{"IDS_TREE_CRI_CHAID_MERG_CATE", "結合するカテゴリ(M):"},
		{"IDK_TREE_CRI_CHAID_MERG_CATE_KEY", KeyEvent.VK_M},
		{"IDS_TREE_CRI_CHAID_CHI_SQUARE", "カイ 2 乗統計量"},
		{"IDS_TREE_CATE_LABEL", "チェックボックスを使用して、最初に興味のあるカテゴリを 1 つ以上選択します。 " +
			"たとえば、送信されたメールに応答する可能性が高いユーザーの特徴を識別しようとしている場合は、'応答' が目標カテゴリになります。"},
		{"IDS_TREE_CRI_CHAID_PEARSON", "Pearson(P)"},
		{"IDK_TREE_CRI_CHAID_PEARSON_KEY", KeyEvent.VK_P},
		{"IDS_TREE_CRI_CHAID_LIKELIHOOD", "尤度比(L)"},
		{"IDK_TREE_CRI_CHAID_LIKELIHOOD_KEY", KeyEvent.VK_L},		
		{"IDS_TREE_CRI_CHAID_MAX_NO_ITERATION1", "最大反復回数(X):"},
		{"IDK_TREE_CRI_CHAID_MAX_NO_ITERATION1_KEY", KeyEvent.VK_X},
		{"IDS_TREE_CRI_CHAID_MIN_CHANGES1", "期待されるセル度数の最小変化量(N):"},
		{"IDK_TREE_CRI_CHAID_MIN_CHANGES1_KEY", KeyEvent.VK_N},
		{"IDS_TREE_CRI_CHAID_MODEL_ESTIMATION", "モデルの推定"},
		{"IDS_TREE_CRI_CHAID_ADJUST_CHECK", "Bonferroni 法を使用した 有意確率の調整(A)"},
		{"IDK_TREE_CRI_CHAID_ADJUST_CHECK_KEY", KeyEvent.VK_A},
		{"IDS_TREE_CRI_CHAID_ALLOW_CHECK", "ノード内で結合したカテゴリの再分割を許可(W)"},
		{"IDK_TREE_CRI_CHAID_ALLOW_CHECK_KEY", KeyEvent.VK_W},

		// Surrogate Tab
		{"IDS_CRI_SGATETAB_TITLE", "代理変数"},
		{"IDS_TREE_CRI_SGATES_MAX_SGATES", "代理変数の最大数"},
		{"IDS_TREE_CRI_SGATES_VALUE_LABEL", "値(V):"},
		{"IDK_TREE_CRI_SGATES_VALUE_LABEL_KEY", KeyEvent.VK_V},
		{"IDS_TREE_CRI_SGATES_AUTOMATIC_RADIO", "自動 (独立変数より代理変数の数を少なくする)(A)"},
		{"IDK_TREE_CRI_SGATES_AUTOMATIC_RADIO_KEY", KeyEvent.VK_A},
		{"IDS_TREE_CRI_SGATES_CUSTOM_RADIO", "ユーザーの指定(C):"},
		{"IDK_TREE_CRI_SGATES_CUSTOM_RADIO_KEY", KeyEvent.VK_C},
		{"IDS_TREE_CRI_SGATES_ARE_USED_LABEL",
			"代理変数は、ツリーで使用される独立変数に欠損値が含まれたケースの分類に使用されます。 " +
			"分割ごとに計算する代理変数の最大数を指定します。"},
	
		// QUEST tab
		{"IDS_CRI_QUESTTAB_TITLE", "QUEST"},
		{"IDS_TREE_CRI_QUEST_SIGN_LABEL", "ノード分割の有意水準(S):"},
		{"IDK_TREE_CRI_QUEST_SIGN_LABEL_KEY", KeyEvent.VK_S},
		
		// Prune tab
		{"IDS_CRI_PRUNETAB_TITLE", "剪定"},
		{"ERR_TREE_CRI_PRUN_MAX_DIFF_WRNING_MSG", "標準誤差の値を入力してください。"},
		{"IDS_TREE_CRI_PRUN_MAX_DIFF_LABEL", "リスク (標準誤差) の最大差(M):"},
		{"IDK_TREE_CRI_PRUN_MAX_DIFF_LABEL_KEY", KeyEvent.VK_M},
		{"IDS_TREE_CRI_PRUN_PRUNE_TREE_CHECK", "過剰適合を回避するためにツリーを剪定(P)"},
		{"IDK_TREE_CRI_PRUN_PRUNE_TREE_CHECK_KEY", KeyEvent.VK_P},
		{"IDS_TREE_CRI_PRUN_TEXT", 
			"ツリーの深さが最大になったら、剪定して、利用可能なリスクの値を持つ最小のサブツリーにまでツリーを切り詰めます。\n\n" +
			"剪定ツリーと最小リスクのサブツリーとの間での許容可能なリスク差の最大値を入力してください。\n\n" +
			"より単純なツリーを作成するには、最大差分を増やします。 最小リスクのサブツリーを選択するには、「0」と入力します。"},
		
		//CRT tab
		{"IDS_CRI_CRTTAB_TITLE", "CRT"},
		{"ERR_TREE_CRI_CRT_MIN_CHNG_WRNING_MSG", "0 より大きな値を入力してください。"},
		{"IDS_TREE_CRI_CRT_GINI_RADIO", "Gini(G)"},
		{"IDK_TREE_CRI_CRT_GINI_RADIO_KEY", KeyEvent.VK_G},
		{"IDS_TREE_CRI_CRT_TWOING_RADIO", "Twoing(T)"},
		{"IDK_TREE_CRI_CRT_TWOING_RADIO_KEY", KeyEvent.VK_T},
		{"IDS_TREE_CRI_CRT_SPLIT_LABEL", "従属(目標)変数の値に関して子ノードの等質性を最大化する分割を見つけます。"},
		{"IDS_TREE_CRI_CRT_CATE_LABEL", "従属変数のカテゴリは 2 つのサブクラスにグループ化されます。2 つのグループを最適に分ける分割を見つけます。"},
		{"IDS_TREE_CRI_CRT_SIMIALR_LABEL", "隣接するカテゴリだけをグループ化できることを除いて、Twoing に似ています。 この測定方法は、順序従属変数にのみ使用できます。"},
		{"IDS_TREE_CRI_ORDER_RADIO", "順序尺度の Twoing(O)"},
		{"IDK_TREE_CRI_ORDER_RADIO_KEY", KeyEvent.VK_O},
		{"IDS_TREE_CRI_CRT_IMPURITY_TITLE", "不純度の測定"},
		{"IDS_TREE_CRI_CRT_MIN_CHANGE", "改善度の最小変化量(M):"},
		{"IDK_TREE_CRI_CRT_MIN_CHANGE_KEY", KeyEvent.VK_M},
		{"IDS_TREE_CRI_CRT_LARGE_VAL", "大きい値はより小さいツリーになる傾向があります。"},
		
		// Intervals Tab
		{"IDS_CRI_INVALS_TAB_TITLE", "間隔"},
		{"ERR_TREE_CRI_INVALS_RANGE_WRNING_MSG", "区間の数は、2 から 64 の間にする必要があります。"},
		{"IDS_TREE_CRI_INVALS_FIXED", "固定数(F)"},
		{"IDK_TREE_CRI_INVALS_FIXED_KEY", KeyEvent.VK_F},
		{"IDS_TREE_CRI_INVALS_CUSTOM", "ユーザー指定(C)"},
		{"IDK_TREE_CRI_INVALS_CUSTOM_KEY", KeyEvent.VK_C},
		{"IDS_TREE_CRI_INVALS_VALUE", "値(V):"},
		{"IDK_TREE_CRI_INVALS_VALUE_KEY", KeyEvent.VK_V},
		{"IDS_TREE_CRI_INVALS_INTERVALS_TITLE", "スケール独立変数の区間"},
		{"IDS_TREE_CRI_INVALS_INTERVALS", "間隔(I)"},
		{"IDK_TREE_CRI_INVALS_INTERVALS_KEY", KeyEvent.VK_I},
		
		{"IDS_TREE_CRI_QUEST_AN_INDEPENDENT", "独立変数の有意確率が指定したレベル以下にならない限り、ノードの分割には独立変数を使用できません。"},

		
		// Options dialog 
		// Info
		{"IDS_TREE_OPT_TITLE", "デシジョン ツリー: オプション"},
		
		// UserMissing
		{"IDS_TREE_OPT_USER_MISSING_TITLE", "名義独立変数のユーザー欠損値"},
		{"IDS_TREE_OPT_TREAT_AS_MISSING", "欠損値として扱う(M)"},
		{"IDK_TREE_OPT_TREAT_AS_MISSING_KEY", KeyEvent.VK_M},
		{"IDS_TREE_OPT_TREAT_AS_VALID", "有効値として扱う(V)"},
		{"IDK_TREE_OPT_TREAT_AS_VALID_KEY", KeyEvent.VK_V},
		{"IDS_TREE_OPT_TREATMENT", 
			"独立変数の欠損値を使用したケースの処理は、成長手法によって異なります。\n\n" +
			"CHAID では、ツリー ノードのその他のカテゴリと結合できる浮動カテゴリとして、欠損値がツリーの成長過程に含まれます。\n\n" +
			"CRT と QUEST では、欠損値はツリーの成長過程から除外されますが、代理変数を使用して分類されます。"},
		
		// Misclassification Cost 
		{"IDS_TREE_OPT_MIS_PREDICT", "予測カテゴリ:"},
		{"IDS_TREE_OPT_MIS_ACTUAL", "実際(A)"},
		{"IDK_TREE_OPT_MIS_ACTUAL_KEY", KeyEvent.VK_A},
		{"IDS_TREE_OPT_MIS_CATEGORY", "カテゴリ:"},
		{"IDS_TREE_OPT_EQUAL", "カテゴリ間で同じ(E)"},
		{"IDK_TREE_OPT_EQUAL_KEY", KeyEvent.VK_E},
		{"IDS_TREE_OPT_DUP_LOWER", "下段の三角形の複製(L)"},
		{"IDK_TREE_OPT_DUP_LOWER_KEY", KeyEvent.VK_L},
		{"IDS_TREE_OPT_DUP_UPPER", "上段の三角形の複製(U)"},
		{"IDK_TREE_OPT_DUP_UPPER_KEY", KeyEvent.VK_U},
		{"IDS_TREE_OPT_USE_USE", "セルの平均値を使用(S)"},
		{"IDK_TREE_OPT_USE_USE_KEY", KeyEvent.VK_S},
		{"ERR_TREE_OPT_REPLACE_VALS_UPPER_TRIANGLE", "上段の三角形の値を置き換えますか?"},
		{"ERR_TREE_OPT_REPLACE_VALS_LOWER_TRIANGLE", "下段の三角形の値を置き換えますか?"},
		{"ERR_TREE_OPT_REPLACE_EXISTING_VALS", "既存の値を置き換えますか?"},
		
		// Fill Set 
		{"IS_TREE_OPT_FILL_MATRIX_TITLE", "行列の追加"},
		{"IDS_TREE_OPT_PROFIT_ENTER", "各カテゴリの収益と費用の値を入力してください。 利益が自動的に計算されます。"},
		{"IDS_TREE_OPT_PROFIT_CUSTOM", "ユーザー指定(C)"},
		{"IDK_TREE_OPT_PROFIT_CUSTOM_KEY", KeyEvent.VK_C},
		{"IDS_TREE_OPT_PROFIT_NONE", "なし(N)"},
		{"IDK_TREE_OPT_PROFIT_NONE_KEY", KeyEvent.VK_N},
		{"IDS_TREE_OPT_MIS_REVENUE", "収益と費用の値(R):"},
		{"IDK_TREE_OPT_MIS_REVENUE_KEY", KeyEvent.VK_R},
		{"IDS_TREE_OPT_PROFIT_REVENUE", "収益"},
		{"IDS_TREE_OPT_PROFIT_EXPENSE", "費用"},
		{"IDS_TREE_OPT_PROFIT", "利益"},
		
		// Scores 
		{"IDS_TREE_OPT_SCR_USE_ORDINAL", "各カテゴリに一般的な順位を使用(U)"},
		{"IDK_TREE_OPT_SCR_USE_ORDINAL_KEY", KeyEvent.VK_U},
		{"IDS_TREE_OPT_SCR_CATEGORY", "カテゴリの得点(S)"},
		{"IDK_TREE_OPT_SCR_CATEGORY_KEY", KeyEvent.VK_S},
		{"IDS_TREE_OPT_SCR_CUSTOM", "ユーザー指定(C)"},
		{"IDK_TREE_OPT_SCR_CUSTOM_KEY", KeyEvent.VK_C},

		// Prior Probability 
		{"IDS_TREE_OPT_PP_OBTAIN", "学習サンプルから取得(O) (経験的事前確率)(O)"},
		{"IDK_TREE_OPT_PP_OBTAIN_KEY", KeyEvent.VK_O},
		{"IDS_TREE_OPT_PP_EQUAL", "カテゴリ間で同じ(E)"},
		{"IDK_TREE_OPT_PP_EQUAL_KEY", KeyEvent.VK_E},
		{"IDS_TREE_OPT_PP_CUSTOM", "ユーザー指定(C)"},
		{"IDK_TREE_OPT_PP_CUSTOM_KEY", KeyEvent.VK_C},
		{"IDS_TREE_OPT_PP_ADJUST", "誤分類コストを使用して事前確率を調整(A)"},
		{"IDK_TREE_OPT_PP_ADJUST_KEY", KeyEvent.VK_A},
		
		// splitted dialog components
			// missing values
		{"IDS_TREE_OPT_MISSINGVAL_TITLE", "欠損値"},
			// misclassification costs
		{"IDS_TREE_OPT_MISSCLASS_TITLE", "誤分類コスト"},
			// profits
		{"IDS_TREE_OPT_PROFITS_TITLE", "利益"},
			// scores
		{"IDS_TREE_OPT_SCORES_TITLE", "得点"},
		{"IDS_TREE_OPT_PPT_TITLE", "事前確率"},
		{"IDS_TREE_OPT_SCORES_VALUE", "値"},
		{"IDS_TREE_OPT_SCORES_LABEL", "得点は、複数のカテゴリ間で一意である必要があります。"},
		{"IDS_BROWSE_3DOT", "参照(O)..."},
		{"IDK_BROWSE_3DOT_KEY", KeyEvent.VK_O},
		{"IDS_BROWSE_3_DOT", "参照(B)..."},
		{"IDK_BROWSE_3_DOT_KEY", KeyEvent.VK_B},
			// prior probabilities
		{"IDS_TREE_OPT_PPT_PRIORS", "事前確率(P):"},
		{"IDK_TREE_OPT_PPT_PRIORS_KEY", KeyEvent.VK_P},
		{"IDS_TREE_OPT_PPT_SUM", "合計値:"},
		{"IDS_TREE_OPT_PPT_VALUES", "値は自動的に正規化されます。"},
		{"IDS_TREE_POT_CUSTOM", "ユーザー指定(C)"},
		{"IDK_TREE_POT_CUSTOM_KEY", KeyEvent.VK_C},

		
		// Output dialog
		{"IDS_TREE_OUTPUT_TITLE", "デシジョン ツリー: 出力"},
		{"ERR_TREE_WRNING_MSG", "QUEST 方法では、名義従属変数だけを使用できます。"},

		// array
		{"IDS_TREE_GROWING_METHOD_ARRAY", new String[]{"CHAID","Exhaustive CHAID","CRT","QUEST"}},
		// messages
		{"ERR_TREE_CRI_SGATE_WRNING_MSG1", "最大代理変数は独立変数より少ない。 現在のケースには独立変数はありません。"},
		{"ERR_TREE_CRI_SGATE_WRNING_MSG", "独立変数の個数から 1 を引いた個数が代理変数の上限です。 現在のケースで許容される最大値は %s です"},
		{"ERR_TREE_OPUT_TREE_WRNING_MSG", "10 から 200 までのパーセントを入力してください。"},
		{"ERR_TREE_OPUT_RULES_NODES_MSG", "正の整数を入力してください。"},
		{"ERR_TREE_OPUT_RULES_PTAGE_MSG", "100 未満の正の整数を入力してください。"},
		{"ERR_TREE_OPUT_RULES_INDEX_MSG", "負でない値を入力してください。"},
		{"ERR_TREE_CRI_QUEST_WRNING_MSG", "0 より大きく 1 より小さい値を入力してください。"},
		{"ERR_TREE_QUEST_WRNING_MSG", "QUEST 方法では、影響度変数を使用できません。 影響力変数を削除しますか?"},
		
		{"ERR_TREE_ENTER_NUMBER_MSG",		"数値を入力してください。"},
		{"ERR_TREE_NON_NEGATE_MSG",		"負でない値を入力してください。"},
		{"ERR_TREE_UNIQUE_MSG",			"得点は一意である必要があります。"},
		// groups
		{"IDS_TREE_OUTPUT_STATISTICS", "統計"},
		{"IDS_TREE_OUTPUT_MODEL", "モデル"},
		{"IDS_TREE_OUTPUT_SUMMARY", "要約(S)"},
		{"IDK_TREE_OUTPUT_SUMMARY_KEY", KeyEvent.VK_S},

		// checkboxes
		{"IDS_TREE_OUTPUT_RISK", "相対リスク(R)"},
		{"IDK_TREE_OUTPUT_RISK_KEY", KeyEvent.VK_R},
		{"IDS_TREE_OUTPUT_CLASSIFICATION_TABLE", "分類表(C)"},
		{"IDK_TREE_OUTPUT_CLASSIFICATION_TABLE_KEY", KeyEvent.VK_C},
		{"IDS_TREE_OUTPUT_COST_PRIOR_PROBABILITY_SCORE_AND_PROFIT_VALUES", "コスト、事前確率、得点、利益の値(O)"},
		{"IDK_TREE_OUTPUT_COST_PRIOR_PROBABILITY_SCORE_AND_PROFIT_VALUES_KEY", KeyEvent.VK_O},
		{"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLES", "独立変数"},
		{"IDS_TREE_OUTPUT_IMPORTANCE_TO_MODEL", "モデルへの重要度(I)"},
		{"IDK_TREE_OUTPUT_IMPORTANCE_TO_MODEL_KEY", KeyEvent.VK_I},
		{"IDS_TREE_OUTPUT_SURROGATES_BY_SPLIT", "分割による代理変数(U)"},
		{"IDK_TREE_OUTPUT_SURROGATES_BY_SPLIT_KEY", KeyEvent.VK_U},
		{"IDS_TREE_OUTPUT_SUMMARY_NP", "要約(M)"},
		{"IDK_TREE_OUTPUT_SUMMARY_NP_KEY", KeyEvent.VK_M},
		{"IDS_TREE_OUTPUT_BY_TARGET_CATEGORY", "目標カテゴリ順(B)"},
		{"IDK_TREE_OUTPUT_BY_TARGET_CATEGORY_KEY", KeyEvent.VK_B},

		{"IDS_TREE_OUTPUT_ROWS", "行(W):"},
		{"IDK_TREE_OUTPUT_ROWS_KEY", KeyEvent.VK_W},
		{"IDS_TREE_OUTPUT_SORT_ORDER", "並び順(T):"},
		{"IDK_TREE_OUTPUT_SORT_ORDER_KEY", KeyEvent.VK_T},
		{"IDS_TREE_OUTPUT_PERCENTILE_INCREMENT", "パーセンタイルの増分(P):"},
		{"IDK_TREE_OUTPUT_PERCENTILE_INCREMENT_KEY", KeyEvent.VK_P},
		{"IDS_TREE_OUTPUT_DISPLAY_CUMULATIVE_STATISTICS", "累積統計の表示(D)"},
		{"IDK_TREE_OUTPUT_DISPLAY_CUMULATIVE_STATISTICS_KEY", KeyEvent.VK_D},
		{"IDS_TREE_OUTPUT_ROWS_COMBO_ITEMS",
			new String[]{"ターミナル ノード","パーセンタイル","両方"}
		},
		{"IDS_TREE_OUTPUT_SORT_ORDER_COMBO_ITEMS", new String[]{"降順","昇順"}},
		{"IDS_TREE_OUTPUT_TREE", "ツリー(T)"},
		{"IDK_TREE_OUTPUT_TREE_KEY", KeyEvent.VK_T},
		{"IDS_TREE_OUTPUT_DISPLAY", "表示"},
		{"IDS_TREE_OUTPUT_ORIENTATION", "方向:"},
		{"IDS_TREE_OUTPUT_TOP_DOWN", "上から下(D)"},
		{"IDK_TREE_OUTPUT_TOP_DOWN_KEY", KeyEvent.VK_D},
		{"IDS_TREE_OUTPUT_LEFT_TO_RIGHT", "左から右(L)"},
		{"IDK_TREE_OUTPUT_LEFT_TO_RIGHT_KEY", KeyEvent.VK_L},
		{"IDS_TREE_OUTPUT_RIGHT_TO_LEFT", "右から左(R)"},
		{"IDK_TREE_OUTPUT_RIGHT_TO_LEFT_KEY", KeyEvent.VK_R},
		{"IDS_TREE_OUTPUT_NODE_CONTENTS", "ノードの内容:"},
		{"IDS_TREE_OUTPUT_TABLE", "テーブル(B)"},
		{"IDK_TREE_OUTPUT_TABLE_KEY", KeyEvent.VK_B},
		{"IDS_TREE_OUTPUT_CHART", "図表(C)"},
		{"IDK_TREE_OUTPUT_CHART_KEY", KeyEvent.VK_C},
		{"IDS_TREE_OUTPUT_TABLE_AND_CHART", "テーブルと図表(A)"},
		{"IDK_TREE_OUTPUT_TABLE_AND_CHART_KEY", KeyEvent.VK_A},
		{"IDS_TREE_OUTPUT_SCALE", "尺度:"},
		{"IDS_TREE_OUTPUT_AUTOMATIC_REDUCES_SCALE_FOR_LARGE_TREES", "自動 (大きいツリーの尺度の縮小)(O)"},
		{"IDK_TREE_OUTPUT_AUTOMATIC_REDUCES_SCALE_FOR_LARGE_TREES_KEY", KeyEvent.VK_O},
		{"IDS_TREE_OUTPUT_CUSTOM", "ユーザー指定(U)"},
		{"IDK_TREE_OUTPUT_CUSTOM_KEY", KeyEvent.VK_U},
		{"IDS_TREE_OUTPUT_PERCENT", "パーセント(P):"},
		{"IDK_TREE_OUTPUT_PERCENT_KEY", KeyEvent.VK_P},

		{"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLE_STATISTICS", "独立変数の統計量(S)"},
		{"IDK_TREE_OUTPUT_INDEPENDENT_VARIABLE_STATISTICS_KEY", KeyEvent.VK_S},
		{"IDS_TREE_OUTPUT_NODE_DEFINITIONS", "ノードの定義(N)"},
		{"IDK_TREE_OUTPUT_NODE_DEFINITIONS_KEY", KeyEvent.VK_N},
		{"IDS_TREE_OUTPUT_TREE_IN_TABLE_FORMAT", "表形式のツリー(F)"},
		{"IDK_TREE_OUTPUT_TREE_IN_TABLE_FORMAT_KEY", KeyEvent.VK_F},

		{"IDS_TREE_OUTPUT_PLOTS", "作図"},
		{"IDS_TREE_OUTPUT_INDEPENDENT_VARIABLE_IMPORTANCE_TO_MODEL", "モデルに対する独立変数の重要度(I)"},
		{"IDK_TREE_OUTPUT_INDEPENDENT_VARIABLE_IMPORTANCE_TO_MODEL_KEY", KeyEvent.VK_I},
		{"IDS_TREE_OUTPUT_NODE_PERFORMANCE", "ノードのパフォーマンス"},
		{"IDS_TREE_OUTPUT_GAIN", "ゲイン(G)"},
		{"IDK_TREE_OUTPUT_GAIN_KEY", KeyEvent.VK_G},
		{"IDS_TREE_OUTPUT_INDEX", "インデックス(N)"},
		{"IDK_TREE_OUTPUT_INDEX_KEY", KeyEvent.VK_N},
		{"IDS_TREE_OUTPUT_RESPONSE", "回答(E)"},
		{"IDK_TREE_OUTPUT_RESPONSE_KEY", KeyEvent.VK_E},
		{"IDS_TREE_OUTPUT_MEAN", "平均(M)"},
		{"IDK_TREE_OUTPUT_MEAN_KEY", KeyEvent.VK_M},
		{"IDS_TREE_OUTPUT_AVERAGE_PROFIT", "平均利益(V)"},
		{"IDK_TREE_OUTPUT_AVERAGE_PROFIT_KEY", KeyEvent.VK_V},
		{"IDS_TREE_OUTPUT_RETURN_ON_INVESTMENT_(ROI)", "投資収益率 (ROI)(R)"},
		{"IDK_TREE_OUTPUT_RETURN_ON_INVESTMENT_(ROI)_KEY", KeyEvent.VK_R},
		{"IDS_TREE_OUTPUT_PLOTS_PERCENTILE_INCREMENT", "パーセンタイルの増分(P):"},
		{"IDK_TREE_OUTPUT_PLOTS_PERCENTILE_INCREMENT_KEY", KeyEvent.VK_P},
		
		{"IDS_TREE_OUTPUT_RULES", "規則"},
		{"IDS_TREE_OUTPUT_GENERATE_CLASSIFICATION_RULES", "分類規則の生成(G)"},
		{"IDK_TREE_OUTPUT_GENERATE_CLASSIFICATION_RULES_KEY", KeyEvent.VK_G},
		{"IDS_TREE_OUTPUT_SYNTAX", "シンタックス"},
		{"IDS_TREE_OUTPUT_SPSS", "SPSS Statistics(S)"},
		{"IDK_TREE_OUTPUT_SPSS_KEY", KeyEvent.VK_S},
		{"IDS_TREE_OUTPUT_SQL", "SQL(Q)"},
		{"IDK_TREE_OUTPUT_SQL_KEY", KeyEvent.VK_Q},
		{"IDS_TREE_OUTPUT_SIMPLE_TEXT", "シンプル テキスト(M)"},
		{"IDK_TREE_OUTPUT_SIMPLE_TEXT_KEY", KeyEvent.VK_M},
		
		{"IDS_TREE_OUTPUT_USE_VARIABLE_AND_VALUE_LABELS", "変数ラベルと値ラベルを使用(U)"},
		{"IDK_TREE_OUTPUT_USE_VARIABLE_AND_VALUE_LABELS_KEY", KeyEvent.VK_U},
		{"IDS_TREE_OUTPUT_TYPE", "タイプ"},
		{"IDS_TREE_OUTPUT_ASSIGN_VALUES_TO_CASES", "ケースに値を割り当てる(A)"},
		{"IDK_TREE_OUTPUT_ASSIGN_VALUES_TO_CASES_KEY", KeyEvent.VK_A},
		{"IDS_TREE_OUTPUT_SELECT_CASES", "ケースの選択(L)"},
		{"IDK_TREE_OUTPUT_SELECT_CASES_KEY", KeyEvent.VK_L},
		{"IDS_TREE_OUTPUT_INCLUDE_SURROGATES_IN_SPSS_AND_SQL_RULES", "SPSS Statistics および SQL 規則に代理変数を含める(I)"},
		{"IDK_TREE_OUTPUT_INCLUDE_SURROGATES_IN_SPSS_AND_SQL_RULES_KEY", KeyEvent.VK_I},

		{"IDS_TREE_OUTPUT_NODES", "ノード"},
		{"IDS_TREE_OUTPUT_ALL_TERMINAL_NODES", "すべてのターミナル ノード(T)"},
		{"IDK_TREE_OUTPUT_ALL_TERMINAL_NODES_KEY", KeyEvent.VK_T},
		{"IDS_TREE_OUTPUT_BEST_TERMINAL_NODES", "最適なターミナル ノード数(B)"},
		{"IDK_TREE_OUTPUT_BEST_TERMINAL_NODES_KEY", KeyEvent.VK_B},
		{"IDS_TREE_OUTPUT_BEST_TERMINAL_NODES_UP_TO_A_SPECIFIED_PERCENTAGE_OF_CASES", "ケースの指定されたパーセントまでの最適なターミナル ノード数(E)"},
		{"IDK_TREE_OUTPUT_BEST_TERMINAL_NODES_UP_TO_A_SPECIFIED_PERCENTAGE_OF_CASES_KEY", KeyEvent.VK_E},
		{"IDS_TREE_OUTPUT_TERMINAL_NODES_WHOSE_INDEX_VALUE_MEETS_OR_EXCEEDS_A_CUTOFF_VALUE", "インデックス値が分割値と一致するかその値を超えるターミナル ノード数(R)"},
		{"IDK_TREE_OUTPUT_TERMINAL_NODES_WHOSE_INDEX_VALUE_MEETS_OR_EXCEEDS_A_CUTOFF_VALUE_KEY", KeyEvent.VK_R},
		{"IDS_TREE_OUTPUT_ALL_NODES", "すべてのノード(O)"},
		{"IDK_TREE_OUTPUT_ALL_NODES_KEY", KeyEvent.VK_O},
		{"IDS_TREE_OUTPUT_NUMBER_OF_NODES", "ノードの数(N):"},
		{"IDK_TREE_OUTPUT_NUMBER_OF_NODES_KEY", KeyEvent.VK_N},
		{"IDS_TREE_OUTPUT_PERCENTAGE", "パーセント(P):"},
		{"IDK_TREE_OUTPUT_PERCENTAGE_KEY", KeyEvent.VK_P},
		{"IDS_TREE_OUTPUT_MINIMUM_INDEX_VALUE", "最小のインデックス値(V):"},
		{"IDK_TREE_OUTPUT_MINIMUM_INDEX_VALUE_KEY", KeyEvent.VK_V},
		{"IDS_TREE_OUTPUT_EXPORT_RULES_TO_A_FILE", "規則をファイルにエクスポート(X)"},
		{"IDK_TREE_OUTPUT_EXPORT_RULES_TO_A_FILE_KEY", KeyEvent.VK_X},
		{"IDS_TREE_OUTPUT_FILE", "ファイル(F):"},
		{"IDK_TREE_OUTPUT_FILE_KEY", KeyEvent.VK_F},
		{"IDS_TREE_OUTPUT_BROWSE", "参照(W)..."},
		{"IDK_TREE_OUTPUT_BROWSE_KEY", KeyEvent.VK_W},
		{"IDS_TREE_OUTPUT_RULES_FILE_DLG_TITLE", "分類規則ファイルの指定"},
		{"IDS_TREE_OUTPUT_SYNTAX_FILTER", "シンタックス ファイル (*.sps)"},
		{"IDS_TREE_OUTPUT_SYNTAX_FILTER_EXTN", ".sps"},
		{"IDS_TREE_OUTPUT_SQL_FILTER", "SQL ファイル (*.sql)"},
		{"IDS_TREE_OUTPUT_SQL_FILTER_EXTN", ".sql"},
		{"IDS_TREE_OUTPUT_TEXT_FILE_FILTER", "テキスト ファイル (*.txt)"},
		{"IDS_TREE_OUTPUT_TEXT_FILE_FILTER_EXTN", ".txt"},
		{"ERR_TREE_CATEGORIES_WRNING_MSG", "分析には最大 64 個のカテゴリを使用できます。 いくつかのカテゴリは除外されます。"},
		{"ERR_TREE_CUSTOM_CATE_DEP_VAR_LOST_MSG",
			"従属変数用のユーザー指定のカテゴリの指定が失われます。 " +
			"これには、ユーザー指定のコスト、先行、得点、および利益が含まれます。 変数を削除しますか?"},
		{"IDS_TREE_CRI_CHAID_BONFE_LABEL", "Bonferroni 法"},
		{"IDS_TREE_CRI_CHAID_CATE_LABEL", "ノード内のカテゴリ"},
		{"IDS_TREE_SAVE_FILE_TITLE", "モデル ファイルの指定"},
		
		// reset message dialog
		{"ERR_TREE_RESET", 
			"ツリー分析で使用される次の変数は、存在しないかプロパティが変更されています。 " +
			"これらの変数をツリーから削除するか、または「リセット」を押してツリー分析を再指定してください。\n%s"},
		// directory absents
		{"ERR_DIR_MISSING", "ディレクトリ %s は存在しません。 作成しますか?"},
		// file overwrite
		{"ERR_FILE_OVERWRITE", "ファイル %s はすでに存在します。置き換えますか?"},
		{"ERR_FORCE_VARIABLE_CHECK", "このモデルに予測変数が強制される場合、交差検証は使用できません。 交差検証をオフにしますか?"},
		{"IDK_TREE_VAILDATION_TRAINING_SAMPLE_KEY", KeyEvent.VK_G},
		{"IDS_TREE_CONTEXT_MENU_DESC_LABEL", "変数リスト内の変数を右クリックし、その変数の測定の尺度を変更します。"},
		{"IDS_TREE_ORDINAL_STRING_NOT_ACCEPTED_WRNING_MSG", "順序の文字型変数はモデルでは使用できません。"},


};

	/**
	 * Classpath-style folder for the images named in the table. It is written with slashes and
	 * already ends in one, so a file name can be appended directly: joining it with the
	 * IDS_TREE_CATEGORIES_TABLW_IMAGE value gives this folder followed by normal_cat.png. It has
	 * no leading slash, which is the form ClassLoader.getResource expects. Class.getResource would
	 * read the same string as relative to the calling class's package instead. The folder sits
	 * under this bundle's own package path.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/trees/res/images/";
	
	/**
	 * Returns path to image folder
	 */	
	public static String getImageFolder(){
		// Static, so callers can build image paths without first loading the bundle through
		// getBundle. It returns the same constant for every locale, so this bundle does not choose
		// a Japanese-specific image folder. Callers add the file name themselves; because the
		// constant already ends in a slash, no separator is needed between the two parts.
		return IMAGES_DIR;
	}

	/**
	 * Returns name of standard resource bundle 
	 */	
	public static String getDefaultResourceBundleName(){
		// Dotted base name in the form ResourceBundle.getBundle takes. It differs from this
		// class's own name only by the missing "_ja" suffix. For a Japanese locale, getBundle
		// forms a candidate by appending "_ja" to this base and so loads this class. Other locales
		// lead to other candidate names, with the bare base name tried last. Unlike the image
		// folder, this string uses dots rather than slashes, so the two returned values cannot be
		// swapped. Being static, it can be called before any bundle instance exists.
		return "com.qualara.java_client.ui.dialogs.trees.res.TreeResBundle";
	}

	/**
	 * Called by ListResourceBundle rather than by dialog code, when the bundle first needs any
	 * key. The base class walks the pairs once, treating each first element as the String key, and
	 * caches them in its own map. Later getObject calls read that map and do not scan this array
	 * again. Because only key lookups reach the table, adding an entry here requires nothing else
	 * in this class; code that reads the new key must use the matching getter for its value type.
	 */
	@Override
	public Object[][] getContents() {

		// Returns the static array itself rather than a copy, so every instance of this class
		// shares one table. A row with a null key or null value would make the base class throw
		// NullPointerException while building its map. If two rows shared a key, the later row
		// would win. String arrays keep their element order for whatever list is filled from them.
		// IDS_TREE_GROWING_METHOD_ARRAY lists CHAID, Exhaustive CHAID, CRT and QUEST at indexes 0
		// to 3, the same texts as the four separate _ITEM entries.
		// IDS_TREE_OUTPUT_SORT_ORDER_COMBO_ITEMS puts descending at index 0 and ascending at index
		// 1.
		return contents;
	}
}
