/*
 * Supplies the Japanese text, mnemonic key codes and option lists for the multiple imputation
 * dialogs: pattern analysis, the imputation launch tabs, constraints, output and the reset prompt.
 * All data sits in one static key/value table that ListResourceBundle reads through getContents,
 * so callers fetch entries by key through the ResourceBundle API instead of calling this class
 * directly. Two static helpers return fixed strings: a classpath folder for locale images and the
 * base bundle name. ResourceBundle.getBundle, given that base name and a Japanese locale, resolves
 * to this class by its _ja suffix.
 */
package com.qualara.java_client.ui.dialogs.multiple_imputation.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Locale specific resource bundle for multiple imputation plugin UI strings.
 *
 */

public class MultipleImputationResBundle_ja extends ListResourceBundle {
	/**
	 * Each row is a two-element pair: a String key, then its value. Values come in three kinds,
	 * and callers must read each with the matching getter. Plain strings are read with getString.
	 * KeyEvent.VK_* constants are ints boxed to Integer, so they must be read with getObject;
	 * getString on them throws ClassCastException. String[] values are read with getStringArray.
	 * The letter in parentheses in a label, such as the V in 変数(V):, matches the VK constant in
	 * the key that follows it. Two keys may share a letter when their labels sit in different
	 * dialogs or tabs. Whitespace at the start or end of some values is part of the text.
	 */
	private static final Object[][] contents = {

			// Patterns Analysis
			{"IDS_MI_AP_TITLE", 																		"パターン分析"},

			{"IDS_MI_AP_SOURCE_LIST_LABEL", 															"変数(V):"},
			{"IDK_MI_AP_SOURCE_LIST_LABEL_KEY", 														KeyEvent.VK_V},
			{"IDS_MI_AP_ANALYSIS_VAR_LABEL", 															"変数間の分析(A):"},
			{"IDK_MI_AP_ANALYSIS_VAR_LABEL_KEY", 														KeyEvent.VK_A},
			{"IDS_MI_AP_WEIGHT_VAR_LABEL", 																"分析重み付け(W):"},
			{"IDK_MI_AP_WEIGHT_VAR_LABEL_KEY", 															KeyEvent.VK_W},

			{"IDS_MI_AP_OUTPUT_TITLE", 																	"出力"},

			{"IDS_MI_AP_SUMMARY_LABEL", 																"欠損値の要約(S)"},
			{"IDK_MI_AP_SUMMARY_LABEL_KEY", 															KeyEvent.VK_S},
			{"IDS_MI_AP_PATTERNS_LABEL", 																"欠損値のパターン(N)"},
			{"IDK_MI_AP_PATTERNS_LABEL_KEY", 															KeyEvent.VK_N},
			{"IDS_MI_AP_VARIABLE_LABEL", 																"欠損値が最大度数である変数(H)"},
			{"IDK_MI_AP_VARIABLE_LABEL_KEY", 															KeyEvent.VK_H},
			{"IDS_MI_AP_MAX_TO_DISPLAY", 																"表示する変数の最大値(X):"},
			{"IDK_MI_AP_MAX_TO_DISPLAY_KEY", 															KeyEvent.VK_X},
			{"IDS_MI_AP_MIN_TO_DISPLAY", 																"表示する変数の欠損値の最小パーセント(N):"},
			{"IDK_MI_AP_MIN_TO_DISPLAY_KEY", 															KeyEvent.VK_N},

			{"ERR_MI_AP_ONE_TARGET_VAR_WARNING", 														"分析を完了するには少なくとも 2 つの変数が必要です。 別の分析変数を追加してください。"},
			{"ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING1", 													"表示する変数の最大数を入力してください。"},
			{"ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING2", 													"表示する変数の最大数は 0 よりも大きい値である必要があります。"},
			{"ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING3", 													"表示する変数の欠損値の最小パーセントを入力してください。"},
			{"ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING4", 													"表示する変数の欠損値の最小パーセントは、100 より小さい値である必要があります。"},

			// Imputation Launch Dialog
			{"IDS_MI_IMPUTE_MISSING_DATA_TITLE",                                                        "欠損データ値を代入"},

			{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_TITLE",                                                "変数"},
			{"IDS_MI_IMPUTE_MISSING_METHOD_TAB_TITLE",                                               	"方法"},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TAB_TITLE",                                         	"制約条件"},
			{"IDS_MI_IMPUTE_MISSING_OUTOUT_TAB_TITLE",                                            		"出力"},


			{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL",                                        "モデル内の変数(A)"},
			{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL_KEY",                                    KeyEvent.VK_A},
			{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION",                                           "代入(M):  "},
			{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION_KEY",                                       KeyEvent.VK_M},
			{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATA_LOCATION_TITLE",                                  "代入データの位置"},
			{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL",                                    "新しいデータセットを作成(C)"},
			{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL_KEY",                                KeyEvent.VK_C},
			{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL",                               "データセット名(D):"},
			{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL_KEY",                           KeyEvent.VK_D},
			{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL",                                       "新しいデータ ファイルに書き込み(N)"},
			{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL_KEY",                                   KeyEvent.VK_N},
			{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON",                                      "参照(B)..."},
			{"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON_KEY",                                  KeyEvent.VK_B},

			{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1",                                                "代入値を含むデータセットを生成すると、アイコンで印された通常の SPSS Statistics 分析手順を利用できます。 "},
			{"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2",                                                " データを分析できます。 サポートされる分析プロシージャについて詳しくは、ヘルプを参照してください。"},
			{"IDS_MI_IMPUTE_MISSING_SAVE_DIALOG_TITLE",                                                 "欠損データ値を代入: ファイルに保存"},
			{"IDS_MI_IMPUTE_MISSING_FILE_FILTER",                                                       "SPSS Statistics (*.sav)"},
			{"IDS_MI_IMPUTE_MISSING_FILE_FILTER_EXTN",                                                  ".sav"},

			{"ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1",                                                "代入数を入力してください。"},
			{"ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2",                                                "代入数はゼロより大きい必要があります。"},


			{"IDS_MI_IMPUTE_MISSING_METHOD_IMPUTATION_TITLE",                                           "代入法"},
			{"IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO",                                            "自動(A)"},
			{"IDK_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO_KEY",                                        KeyEvent.VK_A},
			{"IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_MESG",                                             "このオプションは、データのスキャンに基づいた代入法を自動的に選択します。"},
			{"IDS_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO",                                               "ユーザー指定(C)"},
			{"IDK_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO_KEY",                                           KeyEvent.VK_C},
			{"IDS_MI_IMPUTE_MISSING_METHOD_FCS_RADIO",                                                  "完全条件指定 (MCMC)(F)"},
			{"IDK_MI_IMPUTE_MISSING_METHOD_FCS_RADIO_KEY",                                              KeyEvent.VK_F},
			{"IDK_MI_IMPUTE_MISSING_METHOD_FCS_MESG",                                                   "この方法は、任意の欠損値パターンを持つデータに適しています。"},
			{"IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO",                                             "単調(M)"},
			{"IDK_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO_KEY",                                         KeyEvent.VK_M},
			{"IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_MESG",                                              "この方法は、データが単調な欠損値パターンを持つ場合に適しています。 「変数」タブで指定した変数の順序が、結果に影響を及ぼすことに注意してください。 "},
			{"IDS_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK",                                              "カテゴリ予測変数に 2 要因までの交互作用を含める(N)"},
			{"IDK_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK_KEY",                                          KeyEvent.VK_N},
			{"IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL",                                           "スケール変数のモデルの種類(D):"},
			{"IDK_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL_KEY",                                       KeyEvent.VK_D},
			{"IDS_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL",                                        "最大反復回数(X):"},
			{"IDK_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL_KEY",                                    KeyEvent.VK_X},
			{"IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL",                                            "特異性許容度(S):"},
			{"IDK_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL_KEY",                                        KeyEvent.VK_S},

			{"IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_ARRARY",                                          new String[]{
				"線型回帰",
				"予測平均照合 (PMM)",
			}},
			{"IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_ARRARY",                                           new String[]{
				"1E-007",
				"1E-008",
				"1E-009",
				"1E-010",
				"1E-011",
				"1E-012",
			}},
			{"ERR_MI_IMPUTE_MISSING_METHOD_MESG1",                                                      "代入の最大数を入力してください。"},
			{"ERR_MI_IMPUTE_MISSING_METHOD_MESG2",                                                      "代入の最大数はゼロより大きい必要があります。"},


			{"IDS_MI_IMPUTE_MISSING_OUTOUT_DISPLAY_PANEL",                                              "表示"},
			{"IDS_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK",                                                "代入モデル(M)"},
			{"IDK_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK_KEY",                                            KeyEvent.VK_M},
			{"IDS_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK",                                          "代入値を持つ変数の記述統計量(D)"},
			{"IDK_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK_KEY",                                      KeyEvent.VK_D},
			{"IDS_MI_IMPUTE_MISSING_OUTOUT_HISTORY_PANEL",                                              "反復の記述"},
			{"IDS_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK",                                               "反復の記述を作成(C)"},
			{"IDK_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK_KEY",                                           KeyEvent.VK_C},

			{"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL",										"新しいデータセットを作成(C)"},
			{"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL_KEY",									KeyEvent.VK_C},
			{"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL",									"データセット名(D):"},
			{"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL_KEY",								KeyEvent.VK_D},
			{"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL",											"新しいデータ ファイルに書き込み(N)"},
			{"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL_KEY",										KeyEvent.VK_N},
			{"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON",										"参照(B)..."},
			{"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON_KEY",									KeyEvent.VK_B},


			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_PANEL",                                       "変数の要約のデータをスキャン"},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON",                                      "データをスキャン(S)"},
			{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON_KEY",                                  KeyEvent.VK_S},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON",                                    "データを再スキャン(S)"},
			{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON_KEY",                                KeyEvent.VK_S},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK",                                    "スキャンするケースの数を制限する(L)"},
			{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK_KEY",                                KeyEvent.VK_L},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL",                                   "ケース(C):"},
			{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL_KEY",                               KeyEvent.VK_C},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL",                                "変数の要約(V):"},
			{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL_KEY",                            KeyEvent.VK_V},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASES_SCANNED_LABEL",                                   "スキャンされたケース:"},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL",                              "制約条件を定義(D):"},
			{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL_KEY",                          KeyEvent.VK_D},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK",                               "大量の欠損データを持つ変数を除外(E)"},
			{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK_KEY",                           KeyEvent.VK_E},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL",                             "欠損の最大パーセント(M):"},
			{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL_KEY",                         KeyEvent.VK_M},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL",                               "ケースの最大抽出数(A):"},
			{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL_KEY",                           KeyEvent.VK_A},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL",                                       "パラメータの最大抽出数(X):"},
			{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL_KEY",                                   KeyEvent.VK_X},
			{"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MESSAGE",                                               "パラメータの最大抽出数を増やすと、分析時間が有意に長くなります。"},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE",                                 "モデル内の変数"},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_PERCENT_MISSING",                          "欠損パーセント"},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MIN",                             "最小観測値"},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MAX",                             "最大観測値"},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE_ROLE",                            "役割"},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_ROLE_ARRARY",                                     new String[]{
				"予測変数として代入および使用する",
				"代入のみ",
				"予測変数としてのみ使用",
			}},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MIN",                                      "最小値"},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MAX",                                      "最大値"},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_ROUNDING",                                 "丸め"},
			{"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SUMMARY_TOOLTIP_TEXT",                                  "変数の要約を表示するためにデータをスキャン"},

			{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING1",                                              "最大パーセント欠損値を入力してください。"},
			{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING2",                                              "最大パーセント欠損値は、0 より大きく 100 より小さい値である必要があります。"},
			{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING3",                                              "代入する変数を選択してください。"},
			{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING4",                                              "最小値は、最大値より小さい値である必要があります。"},
			{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING5",                                              "ゼロより大きい数を入力してください。"},
			{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING6",                                              "0 より大きい整数を入力してください。"},
			{"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING7",                                              "変数の型に合わない不正な値です。"},

			{"ERR_MI_IMPUTE_MISSING_NO_FILE_WARNING1",                                                  "ファイルを指定してください。"},
			{"ERR_MI_IMPUTE_MISSING_NO_DATASET_WARNING2",                                               "データセットを指定してください。"},
			{"ERR_MI_IMPUTE_MISSING_DUPLICATE_DATASET_NAME_WARNING",                                    "ダイアログで指定する複数の新しいデータセットの名前を同一にはできません。"},
			{"ERR_MI_IMPUTE_MISSING_DUPLICATE_FILE_PATH_WARNING",                                       "ダイアログで指定する複数の新しいファイルの名前を同一にはできません。"},

			{"IDS_MI_IMPUTE_MISSING_RESET_BUTTON_LABELS",                                               new String []{
				"すべてのタブ",
				"現在のタブ",
				"キャンセル",
			}},
			{"ERR_MI_IMPUTE_MISSING_WARNING2",                                                          "このウィンドウのタブをすべてリセットしますか? それとも現在のタブのみをリセットしますか?"},


	};
	/**
	 * A slash-separated classpath path, not a file-system path, in the form used for class-loader
	 * resource lookups. It ends with a slash, so appending a file name gives a full resource path.
	 * For example, IMAGES_DIR + "icon.png" yields the folder path followed directly by icon.png.
	 * The path is a literal copy of this class's package with dots replaced by slashes and an
	 * images segment added, so moving or renaming the package means editing this string by hand.
	 * The value carries no locale part of its own.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/multiple_imputation/res/images/";

	/**
	 * @return String, the path to the image folder with locale specific resources
	 */
	public static String getImageFolder() {
		// Static, so it can be called without loading or creating the bundle through
		// ResourceBundle. It returns the shared constant unchanged on every call, and no locale
		// check or lookup takes place. Because the path is relative to the classpath root, the
		// images folder must be packaged with the classes for resource lookups built on it to find
		// anything. The string is immutable, so handing it out exposes no state that a caller
		// could change.
		return IMAGES_DIR;
	}

	/**
	 * @return String, the class name for locale specific resources
	 */
	public static String getDefaultResourceBundleName() {
		// Returns the dotted, fully qualified base name with no locale suffix.
		// ResourceBundle.getBundle appends locale suffixes to this name, so a Japanese locale
		// leads to this class, and other locales lead to the unsuffixed base class or to their own
		// suffixed classes. The string is a literal rather than derived from getClass, so it must
		// be kept in step with the package and class names by hand. A mismatch surfaces at run
		// time as MissingResourceException from getBundle, not as a compile error.
		return "com.qualara.java_client.ui.dialogs.multiple_imputation.res.MultipleImputationResBundle";
	}

	/*
	 * Provides an array of key/value pairs, one for each resource.
	 * 
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Hands back the static contents array itself, so every instance of this bundle shares one
		// table. ListResourceBundle calls this method when it first needs a lookup and copies the
		// pairs into its own key map. Edits to the array made after that first lookup therefore do
		// not change what the already loaded bundle returns. Because the reference is not copied,
		// a caller that writes into the returned rows changes the table for any bundle instance
		// that has not yet built its map.
		return contents;
	}


}
