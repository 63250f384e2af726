/*
 * Supplies Traditional Chinese (zh_TW) texts and keyboard mnemonics for a set of missing-value
 * analysis dialogs through the standard ResourceBundle mechanism. Entries come in pairs. An IDS_
 * key maps to the label text, and the matching IDK_..._KEY maps to an Integer key code from
 * KeyEvent, usually the letter shown in parentheses at the end of that label. ListResourceBundle
 * reads the table through getContents on its first lookup and serves later lookups from what it
 * loaded. The two static helpers give out the base bundle name and the image folder without
 * needing a bundle instance.
 */
package com.qualara.java_client.ui.dialogs.missing_values.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Because the class name carries the _zh_TW suffix, ResourceBundle.getBundle resolves to this
 * class when given the base name from getDefaultResourceBundleName and a Traditional Chinese
 * (Taiwan) locale. Any key not listed here is looked up in parent bundles of the lookup chain. The
 * class must stay public with a public no-argument constructor, which it gets implicitly, so that
 * getBundle can create it by reflection.
 */
public class MissingValuesResBundle_zh_TW extends ListResourceBundle {
    
    /**
     * Return image folder from the default resource bundle
     * 
     * @return the image folder of the default resource bundle
     */
    public static String getImageFolder() {

        // Returns a compile-time constant declared at the bottom of the class, so it needs no
        // bundle instance. The path uses slashes and ends in a slash, so callers can append an
        // image file name directly and resolve it as a class-path resource.
        return IMAGES_DIR;

    }

    /**
     * Return resource bundle name the default resource bundle
     * 
     * @return the name of the default resource bundle
     */
    public static String getDefaultResourceBundleName() {

        // The returned base name has no locale suffix, which lets ResourceBundle.getBundle pick
        // the locale variant, such as this class, by appending the locale to it. The string must
        // match the package and base class name exactly, or the lookup fails with
        // MissingResourceException.
        return "com.qualara.java_client.ui.dialogs.missing_values.res.MissingValuesResBundle";

    }

    /**
     * Return the contents contained in the default resource bundle
     * 
     * @return a multi-dimensional array contained in the default resource
     *         bundle.
     */
    public Object[][] getContents() {
        // ListResourceBundle calls this on its first lookup and copies the pairs into an internal
        // map, so the same static array is returned on every call rather than being rebuilt. Every
        // key must be a non-null String and every value non-null, or that load throws
        // NullPointerException. Values stored as Integer must be fetched with getObject and cast,
        // because getString on an IDK_ key throws ClassCastException.
        return contents;
    }

    /**
     * Keys are grouped by prefix, and each group has its own _TITLE text. MVA covers the main
     * dialog plus the save-file entries, MVAD covers descriptives, MVAP patterns, MVAV the
     * variables for EM and regression, MVAE the EM options and MVAR the regression options. For
     * example, IDS_MVA_QUANTATIVE_VAR_LABEL ends in "(Q)" and its partner
     * IDK_MVA_QUANTATIVE_VAR_LABEL_KEY holds KeyEvent.VK_Q, so the letter shown and the key code
     * agree, and editing a label means updating its pair. Within each prefix group no key code
     * repeats, while letters such as S and T recur across groups.
     */
    private static final Object[][] contents = {
        { "IDS_MVA_SOURCE_LIST_LABEL", "" }, 
        { "IDK_MVA_SOURCE_LIST_LABEL_KEY", new Integer(KeyEvent.VK_END) }, 
        { "IDS_MVA_TITLE", "遺漏值分析" }, 
        { "IDS_MVA_QUANTATIVE_VAR_LABEL", "連續變數(Q)：" }, 
        { "IDK_MVA_QUANTATIVE_VAR_LABEL_KEY", new Integer(KeyEvent.VK_Q) }, 
        { "IDS_MVA_CATEGORICAL_VAR_LABEL", "種類變數(C)：" }, 
        { "IDK_MVA_CATEGORICAL_VAR_LABEL_KEY", new Integer(KeyEvent.VK_C) }, 
        { "IDS_MVA_MAX_CATEGORIES_LABEL", "種類數上限(X)：" }, 
        { "IDK_MVA_MAX_CATEGORIES_LABEL_KEY", new Integer(KeyEvent.VK_X) }, 
        { "IDS_MVA_CASE_LABELS", "觀察值標籤(B)：" }, 
        { "IDK_MVA_CASE_LABELS_KEY", new Integer(KeyEvent.VK_B) }, 
        { "IDS_MVA_USE_ALL_VARS_BUTTON", "使用所有變數(A)" }, 
        { "IDK_MVA_USE_ALL_VARS_BUTTON_KEY", new Integer(KeyEvent.VK_A) }, 
        { "IDS_MVA_PATTERNS_BUTTON", "型樣(T)..." }, 
        { "IDK_MVA_PATTERNS_BUTTON_KEY", new Integer(KeyEvent.VK_T) }, 
        { "IDS_MVA_DESCRIPTIVES_BUTTON", "敘述統計(D)..." }, 
        { "IDK_MVA_DESCRIPTIVES_BUTTON_KEY", new Integer(KeyEvent.VK_D) }, 
        { "IDS_MVA_ESTIMATION_PANEL", "估計" }, 
        { "IDS_MVA_LISTWISE_CHECK", "整批(L)" }, 
        { "IDK_MVA_LISTWISE_CHECK_KEY", new Integer(KeyEvent.VK_L) }, 
        { "IDS_MVA_PAIRWISE_CHECK", "配對(W)" }, 
        { "IDK_MVA_PAIRWISE_CHECK_KEY", new Integer(KeyEvent.VK_W) }, 
        { "IDS_MVA_EM_CHECK", "EM" }, 
        { "IDK_MVA_EM_CHECK_KEY", new Integer(KeyEvent.VK_E) }, 
        { "IDS_MVA_REGRESSION_CHECK", "迴歸(S)" }, 
        { "IDK_MVA_REGRESSION_CHECK_KEY", new Integer(KeyEvent.VK_S) }, 
        { "IDS_MVA_VARIABLES_BUTTON", "變數(V)..." }, 
        { "IDK_MVA_VARIABLES_BUTTON_KEY", new Integer(KeyEvent.VK_V) }, 
        { "IDS_MVA_EM_BUTTON", "EM..." }, 
        { "IDK_MVA_EM_BUTTON_KEY", new Integer(KeyEvent.VK_M) }, 
        { "IDS_MVA_REGRESSION_BUTTON", "迴歸(N)..." }, 
        { "IDK_MVA_REGRESSION_BUTTON_KEY", new Integer(KeyEvent.VK_N) }, 
        { "IDS_MVAD_DESC_TITLE", "遺漏值分析：敘述統計" }, 
        { "IDS_MVAD_UNIVAR_STATS_CHECK", "單變量統計量(U)" }, 
        { "IDK_MVAD_UNIVAR_STATS_CHECK_KEY", new Integer(KeyEvent.VK_U) }, 
        { "IDS_MVAD_PERC_MATCH_CHECK", "百分比不符(P)" }, 
        { "IDK_MVAD_PERC_MATCH_CHECK_KEY", new Integer(KeyEvent.VK_P) }, 
        { "IDS_MVAD_SORT_MISSING_VAL_CHECK", "依遺漏值型樣排序(S)" }, 
        { "IDK_MVAD_SORT_MISSING_VAL_CHECK_KEY", new Integer(KeyEvent.VK_S) }, 
        { "IDS_MVAD_TTEST_CHECK", "使用由指標變數形成的群組進行 T 檢定(T)" }, 
        { "IDK_MVAD_TTEST_CHECK_KEY", new Integer(KeyEvent.VK_T) }, 
        { "IDS_MVAD_INCLUDE_PROB_CHECK", "包括表格中的機率(B)" }, 
        { "IDK_MVAD_INCLUDE_PROB_CHECK_KEY", new Integer(KeyEvent.VK_B) }, 
        { "IDS_MVAD_CROSS_TAB_CHECK", "種類與指標變數的交叉列表(C)" }, 
        { "IDK_MVAD_CROSS_TAB_CHECK_KEY", new Integer(KeyEvent.VK_C) }, 
        { "IDS_MVAD_INDICATOR_VAR_STATS_PANEL", "指標變數統計量" }, 
        { "IDS_MVAD_OMIT_VAR_LABEL", "省略小於下列項目的變數遺漏(O)" }, 
        { "IDK_MVAD_OMIT_VAR_LABEL_KEY", new Integer(KeyEvent.VK_O) }, 
        { "IDS_MVAD_PERC_CASES_LABEL", "觀察值百分比" }, 
        { "IDS_MVAP_PATTERNS_TITLE", "遺漏值分析：型樣" }, 
        { "IDS_MVAP_DISPLAY_PANEL", "顯示" }, 
        { "IDS_MVAP_VARIABLES_PANEL", "變數" }, 
        { "IDS_MVAP_SORT_ORDER_PANEL", "排序順序" }, 
        { "IDS_MVAP_TABULATED_CASES_CHECK", "表格化觀察值，依遺漏值型樣分組(T)" }, 
        { "IDK_MVAP_TABULATED_CASES_CHECK_KEY", new Integer(KeyEvent.VK_T) }, 
        { "IDS_MVAP_TC_SORT_VARS_CHECK", "依遺漏值型樣對變數排序(B)" }, 
        { "IDK_MVAP_TC_SORT_VARS_CHECK_KEY", new Integer(KeyEvent.VK_B) }, 
        { "IDS_MVAP_CASES_MISSING_VAL_CHECK", "含遺漏值的觀察值，依遺漏值型樣排序(M)" }, 
        { "IDK_MVAP_CASES_MISSING_VAL_CHECK_KEY", new Integer(KeyEvent.VK_M) }, 
        { "IDS_MVAP_CMV_TC_SORT_VARS_CHECK", "依遺漏值型樣對變數排序(R)" }, 
        { "IDK_MVAP_CMV_TC_SORT_VARS_CHECK_KEY", new Integer(KeyEvent.VK_R) }, 
        { "IDS_MVAP_ALL_CASES_CHECK", "所有觀察值，選擇性地依選取的變數排序(A)" }, 
        { "IDK_MVAP_ALL_CASES_CHECK_KEY", new Integer(KeyEvent.VK_A) }, 
        { "IDS_MVAP_OMIT_VAR_LABEL", "省略小於下列項目的型樣(O)" }, 
        { "IDK_MVAP_OMIT_VAR_LABEL_KEY", new Integer(KeyEvent.VK_O) }, 
        { "IDS_MVAP_PERC_CASES_LABEL", "觀察值百分比" }, 
        { "IDS_MVAP_MISSING_PATTERN_LABEL", "遺漏型樣(P)：" }, 
        { "IDK_MVAP_MISSING_PATTERN_LABEL_KEY", new Integer(KeyEvent.VK_P) }, 
        { "IDS_MVAP_ADD_INFO_LABEL", "其他相關資訊(D)：" }, 
        { "IDK_MVAP_ADD_INFO_LABEL_KEY", new Integer(KeyEvent.VK_D) }, 
        { "IDS_MVAP_SORT_BY_LABEL", "排序方式(S)：" }, 
        { "IDK_MVAP_SORT_BY_LABEL_KEY", new Integer(KeyEvent.VK_S) }, 
        { "IDS_MVAP_ASC_RADIO", "升冪(C)" }, 
        { "IDK_MVAP_ASC_RADIO_KEY", new Integer(KeyEvent.VK_C) }, 
        { "IDS_MVAP_DESC_RADIO", "降冪(E)" }, 
        { "IDK_MVAP_DESC_RADIO_KEY", new Integer(KeyEvent.VK_E) }, 
        { "IDS_MVAV_VARIABLES_TITLE", "遺漏值分析：EM 與迴歸的變數" }, 
        { "IDS_MVAV_VARIABLES_PANEL", "變數" }, 
        { "IDS_MVAV_BOTH_PANEL", "兩者" }, 
        { "IDS_MVAV_QUANTATIVE_VAR_RADIO", "使用所有連續變數(A)" }, 
        { "IDK_MVAV_QUANTATIVE_VAR_RADIO_KEY", new Integer(KeyEvent.VK_A) }, 
        { "IDS_MVAV_SELECT_VAR_RADIO", "選取變數(S)" }, 
        { "IDK_MVAV_SELECT_VAR_RADIO_KEY", new Integer(KeyEvent.VK_S) }, 
        { "IDS_MVAV_QUANTATIVE_VAR_LABEL", "連續變數(Q)：" }, 
        { "IDK_MVAV_QUANTATIVE_VAR_LABEL_KEY", new Integer(KeyEvent.VK_Q) }, 
        { "IDS_MVAV_PREDICTED_VAR_LABEL", "目標變數(D)：" }, 
        { "IDK_MVAV_PREDICTED_VAR_LABEL_KEY", new Integer(KeyEvent.VK_D) }, 
        { "IDS_MVAV_PREDICTOR_VAR_LABEL", "解釋變數(R)" }, 
        { "IDK_MVAV_PREDICTOR_VAR_LABEL_KEY", new Integer(KeyEvent.VK_R) }, 
        { "IDS_MVAE_EM_TITLE", "遺漏值分析：EM" }, 
        { "IDS_MVAE_DISTRIBUTION_PANEL", "分佈" }, 
        { "IDS_MVAE_NORMAL_RADIO", "常態(N)" }, 
        { "IDK_MVAE_NORMAL_RADIO_KEY", new Integer(KeyEvent.VK_N) }, 
        { "IDS_MVAE_MIXED_NORMAL_RADIO", "混合常態(M)" }, 
        { "IDK_MVAE_MIXED_NORMAL_RADIO_KEY", new Integer(KeyEvent.VK_M) }, 
        { "IDS_MVAE_STUDENTS_RADIO", "Student t" }, 
        { "IDK_MVAE_STUDENTS_RADIO_KEY", new Integer(KeyEvent.VK_S) }, 
        { "IDS_MVAE_MIX_PROP_LABEL", "混合比例(X)：" }, 
        { "IDK_MVAE_MIX_PROP_LABEL_KEY", new Integer(KeyEvent.VK_X) }, 
        { "IDS_MVAE_STD_DEV_LABEL", "標準差比例(D)：" }, 
        { "IDK_MVAE_STD_DEV_LABEL_KEY", new Integer(KeyEvent.VK_D) }, 
        { "IDS_MVAE_DEGREE_FREEDOM_LABEL", "自由度(F)：" }, 
        { "IDK_MVAE_DEGREE_FREEDOM_LABEL_KEY", new Integer(KeyEvent.VK_F) }, 
        { "IDS_MVAE_MAX_ITERATION_LABEL", "反覆運算次數上限(I)：" }, 
        { "IDK_MVAE_MAX_ITERATION_LABEL_KEY", new Integer(KeyEvent.VK_I) }, 
        { "IDS_MVAE_SAVE_DATA_CHECK", "儲存已完成的資料(V)" }, 
        { "IDK_MVAE_SAVE_DATA_CHECK_KEY", new Integer(KeyEvent.VK_V) }, 
        { "IDS_MVAE_CREATE_DATASET_RADIO", "建立新資料集(T)" }, 
        { "IDK_MVAE_CREATE_DATASET_RADIO_KEY", new Integer(KeyEvent.VK_T) }, 
        { "IDS_MVAE_DATASET_NAME_LABEL", "資料集名稱(A)：" }, 
        { "IDK_MVAE_DATASET_NAME_LABEL_KEY", new Integer(KeyEvent.VK_A) }, 
        { "IDS_MVAE_WRITE_FILE_RADIO", "寫入新資料檔案(E)" }, 
        { "IDK_MVAE_WRITE_FILE_RADIO_KEY", new Integer(KeyEvent.VK_E) }, 
        { "IDS_MVAE_FILE_BUTTON", "檔案(L)..." }, 
        { "IDK_MVAE_FILE_BUTTON_KEY", new Integer(KeyEvent.VK_L) }, 
        { "IDS_MVAR_REGRESSION_TITLE", "遺漏值分析：迴歸" }, 
        { "IDS_MVAR_ESTIMATION_ADJ_PANEL", "估計調整" }, 
        { "IDS_MVAR_RESIDUALS_RADIO", "殘差(R)" }, 
        { "IDK_MVAR_RESIDUALS_RADIO_KEY", new Integer(KeyEvent.VK_R) }, 
        { "IDS_MVAR_NORMAL_VARIATES_RADIO", "常態變量(N)" }, 
        { "IDK_MVAR_NORMAL_VARIATES_RADIO_KEY", new Integer(KeyEvent.VK_N) }, 
        { "IDS_MVAR_STUDENTS_VARIATES_RADIO", "Student t 變量" }, 
        { "IDK_MVAR_STUDENTS_VARIATES_RADIO_KEY", new Integer(KeyEvent.VK_S) }, 
        { "IDS_MVAR_DEGREE_FREEDOM_LABEL", "自由度(D)：" }, 
        { "IDK_MVAR_DEGREE_FREEDOM_LABEL_KEY", new Integer(KeyEvent.VK_D) }, 
        { "IDS_MVAR_NONE_RADIO", "無(O)" }, 
        { "IDK_MVAR_NONE_RADIO_KEY", new Integer(KeyEvent.VK_O) }, 
        { "IDS_MVAR_MAX_PREDICTORS_CHECK", "解釋變數數上限(X)：" }, 
        { "IDK_MVAR_MAX_PREDICTORS_CHECK_KEY", new Integer(KeyEvent.VK_X) }, 
        { "IDS_MVAR_SAVE_DATA_CHECK", "儲存已完成的資料(V)" }, 
        { "IDK_MVAR_SAVE_DATA_CHECK_KEY", new Integer(KeyEvent.VK_V) }, 
        { "IDS_MVAR_CREATE_DATASET_RADIO", "建立新資料集(T)" }, 
        { "IDK_MVAR_CREATE_DATASET_RADIO_KEY", new Integer(KeyEvent.VK_T) }, 
        { "IDS_MVAR_DATASET_NAME_LABEL", "資料集名稱(A)：" }, 
        { "IDK_MVAR_DATASET_NAME_LABEL_KEY", new Integer(KeyEvent.VK_A) }, 
        { "IDS_MVAR_WRITE_FILE_RADIO", "寫入新資料檔案(E)" }, 
        { "IDK_MVAR_WRITE_FILE_RADIO_KEY", new Integer(KeyEvent.VK_E) }, 
        { "IDS_MVAR_FILE_BUTTON", "檔案(L)..." }, 
        { "IDK_MVAR_FILE_BUTTON_KEY", new Integer(KeyEvent.VK_L) }, 
        { "IDS_MVA_SAVE_FILE_TITLE", "遺漏值分析：儲存至檔案" }, 
        { "IDS_MVA_FILE_FILTER", "SPSS Statistics (*.sav)" }, 
        { "IDS_MVA_FILE_EXTENSION", ".sav" }, 
        { "IDS_MVA_SAVE_FILE_EXTENSION", ".sav" }, 
        { "ERR_MVA_OUTOFRANGE_WARNING", "文字框中的某個值超出範圍。" }
    };
    
    /**
     * It is declared after getImageFolder uses it, which is legal because that reference sits
     * inside a method body. As a static final String initialized with a literal, it is a
     * compile-time constant whose value is fixed before any static initialization runs. The path
     * mirrors this package with slashes and ends in a slash for appending file names.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/missing_values/res/images/";
}
