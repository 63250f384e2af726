/*
 * Supplies Korean display strings and keyboard mnemonics for the missing-value analysis dialogs
 * through the standard ListResourceBundle mechanism. The table pairs text keys prefixed IDS_ with
 * strings, and mnemonic keys prefixed IDK_ with Integer character codes. The key stems group the
 * entries by dialog: MVA for the main dialog, then MVAD, MVAP, MVAV, MVAE and MVAR. ResourceBundle
 * reads the table once through getContents and then answers lookups by key. Two static helpers
 * expose the bundle's base name and the classpath folder where its images live.
 */
package com.qualara.java_client.ui.dialogs.missing_values.res;

import java.util.ListResourceBundle;

/**
 * Korean resource bundle for the Missing Values dialogs.
 */
public class MissingValuesResBundle_ko extends ListResourceBundle {
    /**
     * Each row is a key and value pair, and every key must be a String. Text values are
     * Unicode-escaped strings, while each mnemonic value is written as a char cast to int and
     * autoboxed into an Integer; for example, (int)'Q' stores the Integer 81. A caller therefore
     * has to read an IDK_ entry with getObject and cast the result to Integer, because
     * ResourceBundle.getString casts the stored value to String and would throw ClassCastException
     * on these entries. Many IDS_ labels end with a letter in parentheses that matches the
     * character stored under the corresponding IDK_ key, so the visible hint and the mnemonic stay
     * in step.
     */
    private static final Object[][] contents =
    {
        {"IDS_MVA_SOURCE_LIST_LABEL", ""},
        {"IDK_MVA_SOURCE_LIST_LABEL_KEY", (int)'#'},

        {"IDS_MVA_TITLE", "\uacb0\uce21\uac12 \ubd84\uc11d"},
        {"IDS_MVA_QUANTATIVE_VAR_LABEL", "\uc591\uc801 \ubcc0\uc218(Q):"},
        {"IDK_MVA_QUANTATIVE_VAR_LABEL_KEY", (int)'Q'},
        {"IDS_MVA_CATEGORICAL_VAR_LABEL", "\ubc94\uc8fc\ud615 \ubcc0\uc218(C):"},
        {"IDK_MVA_CATEGORICAL_VAR_LABEL_KEY", (int)'C'},
        {"IDS_MVA_MAX_CATEGORIES_LABEL", "\ucd5c\ub300 \ubc94\uc8fc(X):"},
        {"IDK_MVA_MAX_CATEGORIES_LABEL_KEY", (int)'X'},
        {"IDS_MVA_CASE_LABELS", "\ucf00\uc774\uc2a4 \ub808\uc774\ube14(B):"},
        {"IDK_MVA_CASE_LABELS_KEY", (int)'B'},

        {"IDS_MVA_USE_ALL_VARS_BUTTON", "\ubaa8\ub4e0 \ubcc0\uc218 \uc0ac\uc6a9(A)"},
        {"IDK_MVA_USE_ALL_VARS_BUTTON_KEY", (int)'A'},

        {"IDS_MVA_PATTERNS_BUTTON", "\ud328\ud134(T)..."},
        {"IDK_MVA_PATTERNS_BUTTON_KEY", (int)'T'},
        {"IDS_MVA_DESCRIPTIVES_BUTTON", "\uae30\uc220\ud1b5\uacc4(D)..."},
        {"IDK_MVA_DESCRIPTIVES_BUTTON_KEY", (int)'D'},
        {"IDS_MVA_ESTIMATION_PANEL", "\ucd94\uc815"},
        {"IDS_MVA_LISTWISE_CHECK", "\ubaa9\ub85d\ubcc4(L)"},
        {"IDK_MVA_LISTWISE_CHECK_KEY", (int)'L'},
        {"IDS_MVA_PAIRWISE_CHECK", "\ub300\uc751\ubcc4(W)"},
        {"IDK_MVA_PAIRWISE_CHECK_KEY", (int)'W'},
        {"IDS_MVA_EM_CHECK", "EM"},
        {"IDK_MVA_EM_CHECK_KEY", (int)'E'},
        {"IDS_MVA_REGRESSION_CHECK", "\ud68c\uadc0(S)"},
        {"IDK_MVA_REGRESSION_CHECK_KEY", (int)'S'},
        {"IDS_MVA_VARIABLES_BUTTON", "\ubcc0\uc218(V)..."},
        {"IDK_MVA_VARIABLES_BUTTON_KEY", (int)'V'},
        {"IDS_MVA_EM_BUTTON", "EM..."},
        {"IDK_MVA_EM_BUTTON_KEY", (int)'M'},
        {"IDS_MVA_REGRESSION_BUTTON", "\ud68c\uadc0(N)..."},
        {"IDK_MVA_REGRESSION_BUTTON_KEY", (int)'N'},

        {"IDS_MVAD_DESC_TITLE", "\uacb0\uce21\uac12 \ubd84\uc11d: \uae30\uc220\ud1b5\uacc4"},
        {"IDS_MVAD_UNIVAR_STATS_CHECK", "\uc77c\ubcc0\ub7c9 \ud1b5\uacc4\ub7c9(U)"},
        {"IDK_MVAD_UNIVAR_STATS_CHECK_KEY", (int)'U'},
        {"IDS_MVAD_PERC_MATCH_CHECK", "\ud37c\uc13c\ud2b8 \ubbf8\uc2a4\ub9e4\uce58(P)"},
        {"IDK_MVAD_PERC_MATCH_CHECK_KEY", (int)'P'},
        {"IDS_MVAD_SORT_MISSING_VAL_CHECK", "\uacb0\uce21\uac12 \ud328\ud134\uc5d0 \ub530\ub77c \uc815\ub82c(S)"},
        {"IDK_MVAD_SORT_MISSING_VAL_CHECK_KEY", (int)'S'},
        {"IDS_MVAD_TTEST_CHECK", "\ud45c\uc2dc\uc790 \ubcc0\uc218\ub4e4\uc5d0 \uc758\ud574 \ud615\uc131\ub41c \uc9d1\ub2e8\ub4e4\uc758 T \uac80\uc815"},
        {"IDK_MVAD_TTEST_CHECK_KEY", (int)'T'},
        {"IDS_MVAD_INCLUDE_PROB_CHECK", "\ud45c\uc5d0 \ud655\ub960\uac12 \ud3ec\ud568(B)"},
        {"IDK_MVAD_INCLUDE_PROB_CHECK_KEY", (int)'B'},
        {"IDS_MVAD_CROSS_TAB_CHECK", "\ubc94\uc8fc\ud615 \ubc0f \ud45c\uc2dc\uc790 \ubcc0\uc218\ub4e4\uc758 \uad50\ucc28\ud45c(C)"},
        {"IDK_MVAD_CROSS_TAB_CHECK_KEY", (int)'C'},
        {"IDS_MVAD_INDICATOR_VAR_STATS_PANEL", "\ud45c\uc2dc\uc790 \ubcc0\uc218 \ud1b5\uacc4\ub7c9"},
        {"IDS_MVAD_OMIT_VAR_LABEL", "\uc804\uccb4 \ucf00\uc774\uc2a4 \uc911(O)"},
        {"IDK_MVAD_OMIT_VAR_LABEL_KEY", (int)'O'},
        {"IDS_MVAD_PERC_CASES_LABEL", "% \ubbf8\ub9cc\uc73c\ub85c \uacb0\uce21\ub41c \ubcc0\uc218\ub97c \uc0dd\ub7b5"},

        {"IDS_MVAP_PATTERNS_TITLE", "\uacb0\uce21\uac12 \ubd84\uc11d: \ud328\ud134"},
        {"IDS_MVAP_DISPLAY_PANEL", "\ud45c\uc2dc"},
        {"IDS_MVAP_VARIABLES_PANEL", "\ubcc0\uc218"},
        {"IDS_MVAP_SORT_ORDER_PANEL", "\uc815\ub82c \uc21c\uc11c"},
        {"IDS_MVAP_TABULATED_CASES_CHECK", "\ucf00\uc774\uc2a4 \uc77c\ub78c\ud45c, \uacb0\uce21\uac12 \ud328\ud134\uc5d0 \ub530\ub77c \uc9d1\ub2e8\ud654\ub41c \ucf00\uc774\uc2a4(T)"},
        {"IDK_MVAP_TABULATED_CASES_CHECK_KEY", (int)'T'},
        {"IDS_MVAP_TC_SORT_VARS_CHECK", "\uacb0\uce21\uac12 \ud328\ud134\uc5d0 \ub530\ub77c \ubcc0\uc218\ub4e4 \uc815\ub82c(B)"},
        {"IDK_MVAP_TC_SORT_VARS_CHECK_KEY", (int)'B'},
        {"IDS_MVAP_CASES_MISSING_VAL_CHECK", "\uacb0\uce21\uac12\uc774 \uc788\ub294 \ucf00\uc774\uc2a4, \uacb0\uce21\uac12 \ud328\ud134\uc5d0 \ub530\ub77c \uc815\ub82c\ub41c \ucf00\uc774\uc2a4(M)"},
        {"IDK_MVAP_CASES_MISSING_VAL_CHECK_KEY", (int)'M'},
        {"IDS_MVAP_CMV_TC_SORT_VARS_CHECK", "\uacb0\uce21\uac12 \ud328\ud134\uc5d0 \ub530\ub77c \ubcc0\uc218\ub4e4 \uc815\ub82c(R)"},
        {"IDK_MVAP_CMV_TC_SORT_VARS_CHECK_KEY", (int)'R'},
        {"IDS_MVAP_ALL_CASES_CHECK", "\ubaa8\ub4e0 \ucf00\uc774\uc2a4, \uc120\ud0dd\ud55c \ubcc0\uc218\ub97c \uae30\uc900\uc73c\ub85c \uc815\ub82c\ub41c \ucf00\uc774\uc2a4(A)"},
        {"IDK_MVAP_ALL_CASES_CHECK_KEY", (int)'A'},
        {"IDS_MVAP_OMIT_VAR_LABEL", "\uc804\uccb4 \ucf00\uc774\uc2a4 \uc911(O)"},
        {"IDK_MVAP_OMIT_VAR_LABEL_KEY", (int)'O'},
        {"IDS_MVAP_PERC_CASES_LABEL", "\uac1c \ubbf8\ub9cc\uc778 \ud328\ud134\uc744 \uc0dd\ub7b5"},
        {"IDS_MVAP_MISSING_PATTERN_LABEL", "\uacb0\uce21 \ud328\ud134(P):"},
        {"IDK_MVAP_MISSING_PATTERN_LABEL_KEY", (int)'P'},
        {"IDS_MVAP_ADD_INFO_LABEL", "\ucd94\uac00 \uc815\ubcf4(D):"},
        {"IDK_MVAP_ADD_INFO_LABEL_KEY", (int)'D'},
        {"IDS_MVAP_SORT_BY_LABEL", "\uc815\ub82c\uae30\uc900(S):"},
        {"IDK_MVAP_SORT_BY_LABEL_KEY", (int)'S'},
        {"IDS_MVAP_ASC_RADIO", "\uc624\ub984\ucc28\uc21c(C)"},
        {"IDK_MVAP_ASC_RADIO_KEY", (int)'C'},
        {"IDS_MVAP_DESC_RADIO", "\ub0b4\ub9bc\ucc28\uc21c(E)"},
        {"IDK_MVAP_DESC_RADIO_KEY", (int)'E'},

        {"IDS_MVAV_VARIABLES_TITLE", "\uacb0\uce21\uac12 \ubd84\uc11d: EM \ubc0f \ud68c\uadc0\uc5d0 \ub300\ud55c \ubcc0\uc218"},
        {"IDS_MVAV_VARIABLES_PANEL", "\ubcc0\uc218"},
        {"IDS_MVAV_BOTH_PANEL", "\ubaa8\ub450"},
        {"IDS_MVAV_QUANTATIVE_VAR_RADIO", "\ubaa8\ub4e0 \uc591\uc801 \ubcc0\uc218 \uc0ac\uc6a9(A)"},
        {"IDK_MVAV_QUANTATIVE_VAR_RADIO_KEY", (int)'A'},
        {"IDS_MVAV_SELECT_VAR_RADIO", "\ubcc0\uc218 \uc120\ud0dd(S)"},
        {"IDK_MVAV_SELECT_VAR_RADIO_KEY", (int)'S'},
        {"IDS_MVAV_QUANTATIVE_VAR_LABEL", "\uc591\uc801 \ubcc0\uc218(Q):"},
        {"IDK_MVAV_QUANTATIVE_VAR_LABEL_KEY", (int)'Q'},
        {"IDS_MVAV_PREDICTED_VAR_LABEL", "\uc608\uce21\ud560 \ubcc0\uc218(D):"},
        {"IDK_MVAV_PREDICTED_VAR_LABEL_KEY", (int)'D'},
        {"IDS_MVAV_PREDICTOR_VAR_LABEL", "\uc608\uce21\uc790 \ubcc0\uc218(R):"},
        {"IDK_MVAV_PREDICTOR_VAR_LABEL_KEY", (int)'R'},

        {"IDS_MVAE_EM_TITLE", "\uacb0\uce21\uac12 \ubd84\uc11d: EM"},
        {"IDS_MVAE_DISTRIBUTION_PANEL", "\ubd84\ud3ec"},
        {"IDS_MVAE_NORMAL_RADIO", "\uc815\uaddc(N)"},
        {"IDK_MVAE_NORMAL_RADIO_KEY", (int)'N'},
        {"IDS_MVAE_MIXED_NORMAL_RADIO", "\ud63c\ud569 \uc815\uaddc(M)"},
        {"IDK_MVAE_MIXED_NORMAL_RADIO_KEY", (int)'M'},
        {"IDS_MVAE_STUDENTS_RADIO", "\uc2a4\ud29c\ub358\ud2b8 T(S)"},
        {"IDK_MVAE_STUDENTS_RADIO_KEY", (int)'S'},
        {"IDS_MVAE_MIX_PROP_LABEL", "\ud63c\ud569\ube44\uc728(X):"},
        {"IDK_MVAE_MIX_PROP_LABEL_KEY", (int)'X'},
        {"IDS_MVAE_STD_DEV_LABEL", "\ud45c\uc900\ud3b8\ucc28 \ube44\uc728(D):"},
        {"IDK_MVAE_STD_DEV_LABEL_KEY", (int)'D'},
        {"IDS_MVAE_DEGREE_FREEDOM_LABEL", "\uc790\uc720\ub3c4(F):"},
        {"IDK_MVAE_DEGREE_FREEDOM_LABEL_KEY", (int)'F'},
        {"IDS_MVAE_MAX_ITERATION_LABEL", "\ucd5c\ub300\ubc18\ubcf5\uacc4\uc0b0(I):"},
        {"IDK_MVAE_MAX_ITERATION_LABEL_KEY", (int)'I'},
        {"IDS_MVAE_SAVE_DATA_CHECK", "\uc0dd\uc131 \ub370\uc774\ud130 \uc800\uc7a5(V)"},
        {"IDK_MVAE_SAVE_DATA_CHECK_KEY", (int)'V'},
        {"IDS_MVAE_CREATE_DATASET_RADIO", "\uc0c8 \ub370\uc774\ud130 \uc138\ud2b8 \ub9cc\ub4e4\uae30(T)"},
        {"IDK_MVAE_CREATE_DATASET_RADIO_KEY", (int)'T'},
        {"IDS_MVAE_DATASET_NAME_LABEL", "\ub370\uc774\ud130 \uc138\ud2b8 \uc774\ub984(A):"},
        {"IDK_MVAE_DATASET_NAME_LABEL_KEY", (int)'A'},
        {"IDS_MVAE_WRITE_FILE_RADIO", "\uc0c8 \ub370\uc774\ud130 \ud30c\uc77c \uc4f0\uae30(E)"},
        {"IDK_MVAE_WRITE_FILE_RADIO_KEY", (int)'E'},
        {"IDS_MVAE_FILE_BUTTON", "\ud30c\uc77c(L)..."},
        {"IDK_MVAE_FILE_BUTTON_KEY", (int)'L'},
        {"IDS_MVAR_REGRESSION_TITLE", "\uacb0\uce21\uac12 \ubd84\uc11d: \ud68c\uadc0\ubd84\uc11d"},
        {"IDS_MVAR_ESTIMATION_ADJ_PANEL", "\ucd94\uc815 \uc218\uc815"},
        {"IDS_MVAR_RESIDUALS_RADIO", "\uc794\ucc28(R)"},
        {"IDK_MVAR_RESIDUALS_RADIO_KEY", (int)'R'},
        {"IDS_MVAR_NORMAL_VARIATES_RADIO", "\uc815\uaddc\ubcc0\ub7c9(N)"},
        {"IDK_MVAR_NORMAL_VARIATES_RADIO_KEY", (int)'N'},
        {"IDS_MVAR_STUDENTS_VARIATES_RADIO", "\uc2a4\ud29c\ub358\ud2b8 T \ubcc0\ub7c9(S)"},
        {"IDK_MVAR_STUDENTS_VARIATES_RADIO_KEY", (int)'S'},
        {"IDS_MVAR_DEGREE_FREEDOM_LABEL", "\uc790\uc720\ub3c4(D):"},
        {"IDK_MVAR_DEGREE_FREEDOM_LABEL_KEY", (int)'D'},
        {"IDS_MVAR_NONE_RADIO", "\uc5c6\uc74c(O)"},
        {"IDK_MVAR_NONE_RADIO_KEY", (int)'O'},
        {"IDS_MVAR_MAX_PREDICTORS_CHECK", "\uc608\uce21\uc790\uc758 \ucd5c\ub300\uc218(X):"},
        {"IDK_MVAR_MAX_PREDICTORS_CHECK_KEY", (int)'X'},
        {"IDS_MVAR_SAVE_DATA_CHECK", "\uc0dd\uc131 \ub370\uc774\ud130 \uc800\uc7a5(V)"},
        {"IDK_MVAR_SAVE_DATA_CHECK_KEY", (int)'V'},
        {"IDS_MVAR_CREATE_DATASET_RADIO", "\uc0c8 \ub370\uc774\ud130 \uc138\ud2b8 \ub9cc\ub4e4\uae30(T)"},
        {"IDK_MVAR_CREATE_DATASET_RADIO_KEY", (int)'T'},
        {"IDS_MVAR_DATASET_NAME_LABEL", "\ub370\uc774\ud130 \uc138\ud2b8 \uc774\ub984(A):"},
        {"IDK_MVAR_DATASET_NAME_LABEL_KEY", (int)'A'},
        {"IDS_MVAR_WRITE_FILE_RADIO", "\uc0c8 \ub370\uc774\ud130 \ud30c\uc77c \uc4f0\uae30(E)"},
        {"IDK_MVAR_WRITE_FILE_RADIO_KEY", (int)'E'},
        {"IDS_MVAR_FILE_BUTTON", "\ud30c\uc77c(L)..."},
        {"IDK_MVAR_FILE_BUTTON_KEY", (int)'L'},
        {"IDS_MVA_SAVE_FILE_TITLE", "\uacb0\uce21\uac12 \ubd84\uc11d: \ud30c\uc77c\ub85c \uc800\uc7a5"},

        {"IDS_MVA_FILE_FILTER", "SPSS Statistics(*.sav)"}, 
        {"IDS_MVA_FILE_EXTENSION", ".sav"},
        {"IDS_MVA_SAVE_FILE_EXTENSION", ".sav"},
        {"ERR_MVA_OUTOFRANGE_WARNING", "입력란의 값이 범위를 벗어났습니다."}, 
        
    };

    /**
     * ListResourceBundle calls this method when it builds its key lookup, so every key and value
     * in the table has to be non-null for the bundle to load.
     */
    @Override
    public Object[][] getContents()
    {
       // Returns the static array itself rather than a copy, so every call hands back the same
       // object that the bundle loaded from.
       return contents;
    }

    /**
     * The path uses slashes and has no leading slash, which is the form ClassLoader resource
     * lookups expect for paths relative to the classpath root. The trailing slash lets a file name
     * be appended directly; for example, appending "x.png" yields
     * com/qualara/java_client/ui/dialogs/missing_values/res/images/x.png.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/missing_values/res/images/";
    /**
     * Being static, this method can be called without loading the bundle, and it returns the same
     * folder constant on every call.
     */
    public static String getImageFolder()
    {
      // The folder sits next to this class in the same package path, so images placed there are
      // packaged alongside the bundle classes.
      return IMAGES_DIR;
    }

    /**
     * Returns the fully qualified base name with no locale suffix, which is the form
     * ResourceBundle.getBundle expects. Given that name and a Korean locale, the standard lookup
     * appends the _ko suffix and resolves to this class. For other locales it tries other
     * suffixes, and it falls back to the base bundle when no localized class is found.
     */
    public static String getDefaultResourceBundleName() {
        // The string must stay in step with the package and the shared class-name prefix of the
        // bundle family. If it drifts, getBundle fails with MissingResourceException instead of
        // selecting this class.
        return "com.qualara.java_client.ui.dialogs.missing_values.res.MissingValuesResBundle";
    }
}
