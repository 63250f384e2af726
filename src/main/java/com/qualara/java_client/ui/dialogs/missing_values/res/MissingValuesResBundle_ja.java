/*
 * Supplies Japanese text for the missing-values analysis dialogs and their sub-dialogs
 * (descriptives, patterns, variables, EM, regression, save to file) as a fixed key-to-value table.
 * When the base name from getDefaultResourceBundleName is requested for a Japanese locale, the
 * standard ResourceBundle lookup finds this class by its _ja suffix. It then calls getContents
 * once and caches the pairs in a map. Two kinds of value sit side by side: IDS_ and ERR_ keys hold
 * Strings, while IDK_ keys hold Integers. The two static helpers need no bundle instance and give
 * callers the base name and an image folder path.
 */
package com.qualara.java_client.ui.dialogs.missing_values.res;

import java.util.ListResourceBundle;

/**
 * Lookups for keys absent from this table fall through to whatever parent bundle
 * ResourceBundle.getBundle chained in. A MissingResourceException is thrown only when no bundle in
 * that chain has the key.
 */
public class MissingValuesResBundle_ja extends ListResourceBundle {

    /**
     * Returns a slash-separated path that ends in a slash, so a caller appends just the file name;
     * that form, with no leading slash, suits class-loader resource lookup.
     */
    public static String getImageFolder() {
        // IMAGES_DIR is declared further down, but as a static final String with a constant
        // initializer it is a compile-time constant, so reading it here is legal and always yields
        // the full path regardless of initialization order.
        return IMAGES_DIR;
    }

    /**
     * Returns the base name without a locale suffix; passing it to ResourceBundle.getBundle lets
     * the library pick this class for Japanese locales and another variant or the base for other
     * locales. Renaming the package or class means editing this string too, since nothing checks
     * it at compile time.
     */
    public static String getDefaultResourceBundleName() {
        return "com.qualara.java_client.ui.dialogs.missing_values.res.MissingValuesResBundle";
    }

    /**
     * Each row is a key followed by its value; ListResourceBundle throws NullPointerException
     * while building its map if either is null, and a repeated key would let one row silently
     * replace another. Each IDK_..._KEY row pairs with the IDS_ row of the same stem and holds an
     * autoboxed Integer, so it must be read with getObject, because getString on it fails with
     * ClassCastException. Text ending in a space, such as the first half of each omit-variables
     * phrase, keeps that space on purpose; trimming it changes the rendered label.
     */
    private static final Object[][] contents = {
        {"IDS_MVA_SOURCE_LIST_LABEL", ""},
        {"IDK_MVA_SOURCE_LIST_LABEL_KEY", 35},
        {"IDS_MVA_TITLE", "欠損値分析"},
        {"IDS_MVA_QUANTATIVE_VAR_LABEL", "量的変数(Q):"},
        {"IDK_MVA_QUANTATIVE_VAR_LABEL_KEY", 81},
        {"IDS_MVA_CATEGORICAL_VAR_LABEL", "カテゴリ変数(C):"},
        {"IDK_MVA_CATEGORICAL_VAR_LABEL_KEY", 67},
        {"IDS_MVA_MAX_CATEGORIES_LABEL", "最大カテゴリ数(X):"},
        {"IDK_MVA_MAX_CATEGORIES_LABEL_KEY", 88},
        {"IDS_MVA_CASE_LABELS", "ケースのラベル(B):"},
        {"IDK_MVA_CASE_LABELS_KEY", 66},
        {"IDS_MVA_USE_ALL_VARS_BUTTON", "すべての変数を使用(A)"},
        {"IDK_MVA_USE_ALL_VARS_BUTTON_KEY", 65},
        {"IDS_MVA_PATTERNS_BUTTON", "パターン(T)..."},
        {"IDK_MVA_PATTERNS_BUTTON_KEY", 84},
        {"IDS_MVA_DESCRIPTIVES_BUTTON", "記述統計(D)..."},
        {"IDK_MVA_DESCRIPTIVES_BUTTON_KEY", 68},
        {"IDS_MVA_ESTIMATION_PANEL", "推定"},
        {"IDS_MVA_LISTWISE_CHECK", "リストごと(L)"},
        {"IDK_MVA_LISTWISE_CHECK_KEY", 76},
        {"IDS_MVA_PAIRWISE_CHECK", "ペアごと(W)"},
        {"IDK_MVA_PAIRWISE_CHECK_KEY", 87},
        {"IDS_MVA_EM_CHECK", "EM(E)"},
        {"IDK_MVA_EM_CHECK_KEY", 69},
        {"IDS_MVA_REGRESSION_CHECK", "回帰(S)"},
        {"IDK_MVA_REGRESSION_CHECK_KEY", 83},
        {"IDS_MVA_VARIABLES_BUTTON", "変数(V)..."},
        {"IDK_MVA_VARIABLES_BUTTON_KEY", 86},
        {"IDS_MVA_EM_BUTTON", "EM(M)..."},
        {"IDK_MVA_EM_BUTTON_KEY", 77},
        {"IDS_MVA_REGRESSION_BUTTON", "回帰(N)..."},
        {"IDK_MVA_REGRESSION_BUTTON_KEY", 78},
        {"IDS_MVAD_DESC_TITLE", "欠損値分析: 記述統計"},
        {"IDS_MVAD_UNIVAR_STATS_CHECK", "1 変量統計(U)"},
        {"IDK_MVAD_UNIVAR_STATS_CHECK_KEY", 85},
        {"IDS_MVAD_PERC_MATCH_CHECK", "不一致のパーセント(P)"},
        {"IDK_MVAD_PERC_MATCH_CHECK_KEY", 80},
        {"IDS_MVAD_SORT_MISSING_VAL_CHECK", "欠損値のパターンで並べ替え(S)"},
        {"IDK_MVAD_SORT_MISSING_VAL_CHECK_KEY", 83},
        {"IDS_MVAD_TTEST_CHECK", "指示変数で作成したグループの t 検定(T)"},
        {"IDK_MVAD_TTEST_CHECK_KEY", 84},
        {"IDS_MVAD_INCLUDE_PROB_CHECK", "テーブル内に確率を含む(B)"},
        {"IDK_MVAD_INCLUDE_PROB_CHECK_KEY", 66},
        {"IDS_MVAD_CROSS_TAB_CHECK", "カテゴリ変数と指示変数のクロス表(C)"},
        {"IDK_MVAD_CROSS_TAB_CHECK_KEY", 67},
        {"IDS_MVAD_INDICATOR_VAR_STATS_PANEL", "指示変数統計"},
        {"IDS_MVAD_OMIT_VAR_LABEL", "欠損値を持つケースが "},
        {"IDK_MVAD_OMIT_VAR_LABEL_KEY", 79},
        {"IDS_MVAD_PERC_CASES_LABEL", "% 未満の変数を除去(O)"},
        {"IDS_MVAP_PATTERNS_TITLE", "欠損値分析: パターン"},
        {"IDS_MVAP_DISPLAY_PANEL", "表示"},
        {"IDS_MVAP_VARIABLES_PANEL", "変数"},
        {"IDS_MVAP_SORT_ORDER_PANEL", "ソート順"},
        {"IDS_MVAP_TABULATED_CASES_CHECK", "欠損値パターンでグループ化されたケースを作表(T)"},
        {"IDK_MVAP_TABULATED_CASES_CHECK_KEY", 84},
        {"IDS_MVAP_TC_SORT_VARS_CHECK", "欠損値のパターンで変数を並べ替え(B)"},
        {"IDK_MVAP_TC_SORT_VARS_CHECK_KEY", 66},
        {"IDS_MVAP_CASES_MISSING_VAL_CHECK", "欠損値パターンで並べ替えた欠損値のあるケース(M)"},
        {"IDK_MVAP_CASES_MISSING_VAL_CHECK_KEY", 77},
        {"IDS_MVAP_CMV_TC_SORT_VARS_CHECK", "欠損値のパターンで変数を並べ替え(R)"},
        {"IDK_MVAP_CMV_TC_SORT_VARS_CHECK_KEY", 82},
        {"IDS_MVAP_ALL_CASES_CHECK", "選択された変数で並べ替えた全てのケース(A)"},
        {"IDK_MVAP_ALL_CASES_CHECK_KEY", 65},
        {"IDS_MVAP_OMIT_VAR_LABEL", "欠損値を持つケースが(O) "},
        {"IDK_MVAP_OMIT_VAR_LABEL_KEY", 79},
        {"IDS_MVAP_PERC_CASES_LABEL", "% 未満の変数を除去"},
        {"IDS_MVAP_MISSING_PATTERN_LABEL", "欠損パターン(P):"},
        {"IDK_MVAP_MISSING_PATTERN_LABEL_KEY", 80},
        {"IDS_MVAP_ADD_INFO_LABEL", "追加情報(D):"},
        {"IDK_MVAP_ADD_INFO_LABEL_KEY", 68},
        {"IDS_MVAP_SORT_BY_LABEL", "並べ替え(S):"},
        {"IDK_MVAP_SORT_BY_LABEL_KEY", 83},
        {"IDS_MVAP_ASC_RADIO", "昇順(C)"},
        {"IDK_MVAP_ASC_RADIO_KEY", 67},
        {"IDS_MVAP_DESC_RADIO", "降順(E)"},
        {"IDK_MVAP_DESC_RADIO_KEY", 69},
        {"IDS_MVAV_VARIABLES_TITLE", "欠損値分析: EM と回帰の変数"},
        {"IDS_MVAV_VARIABLES_PANEL", "変数"},
        {"IDS_MVAV_BOTH_PANEL", "両方"},
        {"IDS_MVAV_QUANTATIVE_VAR_RADIO", "全ての量的変数を使用(A)"},
        {"IDK_MVAV_QUANTATIVE_VAR_RADIO_KEY", 65},
        {"IDS_MVAV_SELECT_VAR_RADIO", "変数を選択(S)"},
        {"IDK_MVAV_SELECT_VAR_RADIO_KEY", 83},
        {"IDS_MVAV_QUANTATIVE_VAR_LABEL", "量的変数(Q):"},
        {"IDK_MVAV_QUANTATIVE_VAR_LABEL_KEY", 81},
        {"IDS_MVAV_PREDICTED_VAR_LABEL", "予測される変数(D):"},
        {"IDK_MVAV_PREDICTED_VAR_LABEL_KEY", 68},
        {"IDS_MVAV_PREDICTOR_VAR_LABEL", "予測する変数(R):"},
        {"IDK_MVAV_PREDICTOR_VAR_LABEL_KEY", 82},
        {"IDS_MVAE_EM_TITLE", "欠損値分析: EM"},
        {"IDS_MVAE_DISTRIBUTION_PANEL", "分布"},
        {"IDS_MVAE_NORMAL_RADIO", "正規(N)"},
        {"IDK_MVAE_NORMAL_RADIO_KEY", 78},
        {"IDS_MVAE_MIXED_NORMAL_RADIO", "混合した正規(M)"},
        {"IDK_MVAE_MIXED_NORMAL_RADIO_KEY", 77},
        {"IDS_MVAE_STUDENTS_RADIO", "スチューデントの T(S)"},
        {"IDK_MVAE_STUDENTS_RADIO_KEY", 83},
        {"IDS_MVAE_MIX_PROP_LABEL", "混合比率(X):"},
        {"IDK_MVAE_MIX_PROP_LABEL_KEY", 88},
        {"IDS_MVAE_STD_DEV_LABEL", "標準偏差比(D):"},
        {"IDK_MVAE_STD_DEV_LABEL_KEY", 68},
        {"IDS_MVAE_DEGREE_FREEDOM_LABEL", "自由度(F):"},
        {"IDK_MVAE_DEGREE_FREEDOM_LABEL_KEY", 70},
        {"IDS_MVAE_MAX_ITERATION_LABEL", "最大反復回数(I):"},
        {"IDK_MVAE_MAX_ITERATION_LABEL_KEY", 73},
        {"IDS_MVAE_SAVE_DATA_CHECK", "完成したデータの保存(V)"},
        {"IDK_MVAE_SAVE_DATA_CHECK_KEY", 86},
        {"IDS_MVAE_CREATE_DATASET_RADIO", "新しいデータセットを作成(T)"},
        {"IDK_MVAE_CREATE_DATASET_RADIO_KEY", 84},
        {"IDS_MVAE_DATASET_NAME_LABEL", "データセット名(A):"},
        {"IDK_MVAE_DATASET_NAME_LABEL_KEY", 65},
        {"IDS_MVAE_WRITE_FILE_RADIO", "新しいデータ ファイルを保存(E)"},
        {"IDK_MVAE_WRITE_FILE_RADIO_KEY", 69},
        {"IDS_MVAE_FILE_BUTTON", "ファイル(L)..."},
        {"IDK_MVAE_FILE_BUTTON_KEY", 76},
        {"IDS_MVAR_REGRESSION_TITLE", "欠損値分析: 回帰"},
        {"IDS_MVAR_ESTIMATION_ADJ_PANEL", "推定調整"},
        {"IDS_MVAR_RESIDUALS_RADIO", "残差(R)"},
        {"IDK_MVAR_RESIDUALS_RADIO_KEY", 82},
        {"IDS_MVAR_NORMAL_VARIATES_RADIO", "正規変量(N)"},
        {"IDK_MVAR_NORMAL_VARIATES_RADIO_KEY", 78},
        {"IDS_MVAR_STUDENTS_VARIATES_RADIO", "スチューデントの T 変量(S)"},
        {"IDK_MVAR_STUDENTS_VARIATES_RADIO_KEY", 83},
        {"IDS_MVAR_DEGREE_FREEDOM_LABEL", "自由度(D):"},
        {"IDK_MVAR_DEGREE_FREEDOM_LABEL_KEY", 68},
        {"IDS_MVAR_NONE_RADIO", "なし(O)"},
        {"IDK_MVAR_NONE_RADIO_KEY", 79},
        {"IDS_MVAR_MAX_PREDICTORS_CHECK", "最大予測数(X):"},
        {"IDK_MVAR_MAX_PREDICTORS_CHECK_KEY", 88},
        {"IDS_MVAR_SAVE_DATA_CHECK", "完成したデータの保存(V)"},
        {"IDK_MVAR_SAVE_DATA_CHECK_KEY", 86},
        {"IDS_MVAR_CREATE_DATASET_RADIO", "新しいデータセットを作成(T)"},
        {"IDK_MVAR_CREATE_DATASET_RADIO_KEY", 84},
        {"IDS_MVAR_DATASET_NAME_LABEL", "データセット名(A):"},
        {"IDK_MVAR_DATASET_NAME_LABEL_KEY", 65},
        {"IDS_MVAR_WRITE_FILE_RADIO", "新しいデータ ファイルを保存(E)"},
        {"IDK_MVAR_WRITE_FILE_RADIO_KEY", 69},
        {"IDS_MVAR_FILE_BUTTON", "ファイル(L)..."},
        {"IDK_MVAR_FILE_BUTTON_KEY", 76},
        {"IDS_MVA_SAVE_FILE_TITLE", "欠損値分析: ファイルへ保存"},
        {"IDS_MVA_FILE_FILTER", "SPSS Statistics (*.sav)"},
        {"IDS_MVA_FILE_EXTENSION", ".sav"},
        {"IDS_MVA_SAVE_FILE_EXTENSION", ".sav"},
        {"ERR_MVA_OUTOFRANGE_WARNING", "テキスト ボックスの値が範囲外です。"},
    };

    /**
     * ListResourceBundle calls this the first time any key is looked up and copies the rows into
     * its own map, so changes made to the array after that point are not seen by later lookups.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Classpath-relative folder returned by getImageFolder; it matches this class's package path
     * with an images segment added, so images must be packaged under that directory to be found.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/missing_values/res/images/";

}
