/*
 * Supplies Japanese text, mnemonic key codes and option lists for the nonlinear regression,
 * probit, multinomial logistic, two-stage least squares, weight estimation and linear regression
 * dialogs through the standard ListResourceBundle lookup. A single contents table pairs each key
 * with its value. ListResourceBundle reads that table through getContents on the first lookup and
 * answers later getString, getStringArray and getObject calls from it. ERR_ keys and most IDS_
 * keys map to display strings, IDK_ keys map to boxed key codes, and a few IDS_ keys map to String
 * arrays. The two static helpers give the image folder path and the base bundle name without
 * needing a bundle instance.
 */
package com.qualara.java_client.ui.dialogs.pro_stats.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Japanese version of the resource bundle for the pro stats dialogs.
 */
public class ProStatsResBundle_ja extends ListResourceBundle {

    /**
     * Classpath resource path for the images folder under this package. It uses slashes, has no
     * leading slash and ends with a slash, so a file name can be appended directly, as in
     * IMAGES_DIR + "x.png". Resolved through ClassLoader.getResource it is read from the classpath
     * root. Passed to Class.getResource without a leading slash, it would instead be resolved
     * relative to the calling class's package.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/pro_stats/res/images/";

    /**
     * Static, so callers can build image paths without loading the bundle. It returns the shared
     * constant, which callers cannot alter because String is immutable.
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }

    /**
     * Returns the base name to pass to ResourceBundle.getBundle. Under the standard naming rule,
     * this base name plus the "_ja" suffix is exactly this class's fully qualified name, so a
     * request for a Japanese locale resolves to this class. Keys missing from this table are then
     * looked up in the parent bundle for that base name, if one exists. Nothing ties this string
     * to the package or class name at compile time, so it must be changed by hand if either is
     * renamed.
     */
    public static String getDefaultResourceBundleName()
    {
        return "com.qualara.java_client.ui.dialogs.pro_stats.res.ProStatsResBundle";
    }

    /**
     * Each row is a key and its value. ListResourceBundle copies the rows into a map on the first
     * lookup, so row order does not affect lookup, a repeated key keeps the value from its later
     * row, and a null key or value makes the load throw NullPointerException. Values come in three
     * types. Strings are read with getString. String arrays, such as IDS_PROBIT_MODEL_VALUES, are
     * read with getStringArray. IDK_ codes autobox to Integer, or to Character for a char literal
     * such as '#', and must be read with getObject, because getString casts and throws
     * ClassCastException on them.
     */
    private static final Object contents[][] = {
    
        //IDK_ entries are accelerator keys
        //Nonlinear
        {"IDS_NONLINEAR_REGRESSION_SOURCE_LIST_LABEL", " "},
        {"IDK_NONLINEAR_REGRESSION_SOURCE_LIST_LABEL_KEY", 35},
        {"IDS_NONLINEAR_REGRESSION", "非線型回帰"},
        
        {"IDS_NONLINEAR_PARAMETERS_3DOT", "パラメータ(A)..."},
        {"IDK_NONLINEAR_PARAMETERS_3DOT_KEY", KeyEvent.VK_A},
        
        {"IDS_NONLINEAR_DEPENDENT_COLON", "従属変数(D):"},
        {"IDK_NONLINEAR_DEPENDENT_COLON_KEY", KeyEvent.VK_D},
        
        {"IDS_NONLINEAR_MODEL_EXP_COLON", "モデル式(M):"},
        {"IDK_NONLINEAR_MODEL_EXP_COLON_KEY", KeyEvent.VK_M},
        
        {"IDS_NONLINEAR_MODEL_FUNCTIONS_COLON", "関数(F):"},
        {"IDK_NONLINEAR_MODEL_FUNCTIONS_COLON_KEY", KeyEvent.VK_F},
        
        {"IDS_NONLINEAR_REGRESSION_SYNTAX_TITLE", "非線型回帰分析"},
        
            //Nonlinear Loss
        {"IDS_NONLINEAR_LOSS_SOURCE_LIST_LABEL", " "},
        {"IDK_NONLINEAR_LOSS_SOURCE_LIST_LABEL_KEY", 35},
        
        {"IDS_NONLINEAR_LOSS_3DOT", "損失(L)..."},
        {"IDK_NONLINEAR_LOSS_3DOT_KEY", KeyEvent.VK_L},
        
        //Nonlinear Constraints
   	{"IDS_NONLINEAR_CONSTRAINTS_3DOT", "制約条件(C)..."},
        {"IDK_NONLINEAR_CONSTRAINTS_3DOT_KEY", KeyEvent.VK_C},
   	{"IDS_NONLINEAR_PARAM_CONS_TITLE", "非線型回帰分析: パラメータの制約"},
   	{"IDS_NONLINEAR_PARAM_CONS_PARAMETERS_COLON", "パラメータ(P):"},
   	{"IDK_NONLINEAR_PARAM_CONS_PARAMETERS_COLON_KEY", KeyEvent.VK_P},
   	{"IDS_NONLINEAR_PARAM_CONS_UNCONSTRAINED_RADIO", "制約条件なし(U)" },
   	{"IDK_NONLINEAR_PARAM_CONS_UNCONSTRAINED_RADIO_KEY", KeyEvent.VK_U},
   	{"IDS_NONLINEAR_PARAM_CONS_DEFINE_CONS_RADIO", "パラメータ制約条件の定義(D):"},
   	{"IDK_NONLINEAR_PARAM_CONS_DEFINE_CONS_RADIO_KEY", KeyEvent.VK_D},
   	{"ERR_NO_PARAM_INVOLVED_WARNING", "この制約に関係するパラメータはありません。"},
   	{"ERR_NOT_DEFINED_PARAM_WARNING", "このパラメータは定義されていません。"},
   	
   	//Nonlinear Save
   	{"IDS_NONLINEAR_SAVE_TITLE", "非線型回帰分析: 新変数の保存"},
   	{"IDS_NONLINEAR_SAVE_PREDICTED_CHECK", "予測値(P)"},
   	{"IDK_NONLINEAR_SAVE_PREDICTED_CHECK_KEY", KeyEvent.VK_P},
   	{"IDS_NONLINEAR_SAVE_RESIDUALS_CHECK", "残差(R)"},
   	{"IDK_NONLINEAR_SAVE_RESIDUALS_CHECK_KEY", KeyEvent.VK_R},
   	{"IDS_NONLINEAR_SAVE_DERIVATIVES_CHECK", "微分係数(D)"},
   	{"IDK_NONLINEAR_SAVE_DERIVATIVES_CHECK_KEY", KeyEvent.VK_D},
   	{"IDS_NONLINEAR_SAVE_LOSS_CHECK", "損失関数値(L)"},
   	{"IDK_NONLINEAR_SAVE_LOSS_CHECK_KEY", KeyEvent.VK_L},
   	
   	//Nonlinear Options
   	{"IDS_NONLINEAR_OPTIONS_TITLE", "非線型回帰分析: オプション"},
    {"IDS_NONLINEAR_OPTIONS_BOOTSTRAP_CHECK", "標準誤差のブートストラップ推定値(B)"},
    {"IDK_NONLINEAR_OPTIONS_BOOTSTRAP_CHECK_KEY", KeyEvent.VK_B},
    {"IDS_NONLINEAR_OPTIONS_EST_METHOD", "推定方法"},
    {"IDS_NONLINEAR_OPTIONS_SEQ_PROGRA_RADIO", "逐次 2 次計画法(S)"},
    {"IDK_NONLINEAR_OPTIONS_SEQ_PROGRA_RADIO_KEY", KeyEvent.VK_S},
    {"IDS_NONLINEAR_OPTIONS_LEVEN_MARQ_RADIO", "Levenberg-Marquardt 法(L)"},
    {"IDK_NONLINEAR_OPTIONS_LEVEN_MARQ_RADIO_KEY", KeyEvent.VK_L},
    {"IDS_NONLINEAR_OPTIONS_SEQ_PROGRA", "逐次 2 次計画法"},
    {"IDS_NONLINEAR_OPTIONS_LEVEN_MARQ", "Levenberg-Marquardt 法"},
    {"IDS_NONLINEAR_OPTIONS_SEQ_MAX_ITER_COLON_LABEL", "最大反復回数(M):"},
    {"IDK_NONLINEAR_OPTIONS_SEQ_MAX_ITER_COLON_LABEL_KEY", KeyEvent.VK_M},
    {"IDS_NONLINEAR_OPTIONS_STEP_LIMIT_COLON_LABEL", "ステップの限界(T):"},
    {"IDK_NONLINEAR_OPTIONS_STEP_LIMIT_COLON_LABEL_KEY", KeyEvent.VK_T},
    {"IDS_NONLINEAR_OPTIONS_OPT_TOL_COLON_LABEL", "最適性許容度(O):"},
    {"IDK_NONLINEAR_OPTIONS_OPT_TOL_COLON_LABEL_KEY", KeyEvent.VK_O},
    {"IDS_NONLINEAR_OPTIONS_FUNCT_PREC_COLON_LABEL", "関数精度(F):"},
    {"IDK_NONLINEAR_OPTIONS_FUNCT_PREC_COLON_LABEL_KEY", KeyEvent.VK_F},
    {"IDS_NONLINEAR_OPTIONS_INFINITE_STEP_COLON_LABEL", "無限ステップサイズ(I):"},
    {"IDK_NONLINEAR_OPTIONS_INFINITE_STEP_COLON_LABEL_KEY", KeyEvent.VK_I},
    
    {"IDS_NONLINEAR_OPTIONS_LEVEN_MAX_ITER_COLON_LABEL", "最大反復回数(X):"},
    {"IDK_NONLINEAR_OPTIONS_LEVEN_MAX_ITER_COLON_LABEL_KEY", KeyEvent.VK_X},
    {"IDS_NONLINEAR_OPTIONS_SUM_SQR_COLON_LABEL", "平方和の収束基準(Q):"},
    {"IDK_NONLINEAR_OPTIONS_SUM_SQR_COLON_LABEL_KEY", KeyEvent.VK_Q},
    {"IDS_NONLINEAR_OPTIONS_PARAM_CONV_COLON_LABEL", "パラメータ収束(C):"},
    {"IDK_NONLINEAR_OPTIONS_PARAM_CONV_COLON_LABEL_KEY", KeyEvent.VK_C},

    {"IDS_NONLINEAR_OPTIONS_SSC+1", "1E-2"},
    {"IDS_NONLINEAR_OPTIONS_SSC+2", "1E-3"},
    {"IDS_NONLINEAR_OPTIONS_SSC+3", "1E-4"},
    {"IDS_NONLINEAR_OPTIONS_SSC+4", "1E-5"},
    {"IDS_NONLINEAR_OPTIONS_SSC+5", "1E-6"},
    {"IDS_NONLINEAR_OPTIONS_SSC+6", "1E-7"},
    {"IDS_NONLINEAR_OPTIONS_SSC+7", "1E-8"},
    {"IDS_NONLINEAR_OPTIONS_SSC+8", "1E-9"},
    {"IDS_NONLINEAR_OPTIONS_SSC+9", "1E-10"},
    {"IDS_NONLINEAR_OPTIONS_SSC+10", "無効"},
    {"IDS_NONLINEAR_OPTIONS_PARC+1", "1E-2"},
    {"IDS_NONLINEAR_OPTIONS_PARC+2", "1E-3"},
    {"IDS_NONLINEAR_OPTIONS_PARC+3", "1E-4"},
    {"IDS_NONLINEAR_OPTIONS_PARC+4", "1E-5"},
    {"IDS_NONLINEAR_OPTIONS_PARC+5", "1E-6"},
    {"IDS_NONLINEAR_OPTIONS_PARC+6", "1E-7"},
    {"IDS_NONLINEAR_OPTIONS_PARC+7", "1E-8"},
    {"IDS_NONLINEAR_OPTIONS_PARC+8", "1E-9"},
    {"IDS_NONLINEAR_OPTIONS_PARC+9", "1E-10"},
    {"IDS_NONLINEAR_OPTIONS_PARC+10", "無効"},
    
    {"IDS_NONLINEAR_OPTIONS_OPT+1", "デフォルト"},
    {"IDS_NONLINEAR_OPTIONS_OPT+2", "1"},
    {"IDS_NONLINEAR_OPTIONS_OPT+3", "1E-1"},
    {"IDS_NONLINEAR_OPTIONS_OPT+4", "1E-2"},
    {"IDS_NONLINEAR_OPTIONS_OPT+5", "1E-3"},
    {"IDS_NONLINEAR_OPTIONS_OPT+6", "1E-4"},
    {"IDS_NONLINEAR_OPTIONS_OPT+7", "1E-5"},
    {"IDS_NONLINEAR_OPTIONS_OPT+8", "1E-6"},
    {"IDS_NONLINEAR_OPTIONS_OPT+9", "1E-7"},
    {"IDS_NONLINEAR_OPTIONS_OPT+10", "1E-8"},
    {"IDS_NONLINEAR_OPTIONS_OPT+11", "1E-9"},
    {"IDS_NONLINEAR_OPTIONS_OPT+12", "1E-10"},
    {"IDS_NONLINEAR_OPTIONS_OPT+13", "1E-11"},
    {"IDS_NONLINEAR_OPTIONS_OPT+14", "1E-12"},
    {"IDS_NONLINEAR_OPTIONS_OPT+15", "1E-13"},
    {"IDS_NONLINEAR_OPTIONS_OPT+16", "1E-14"},
    {"IDS_NONLINEAR_OPTIONS_OPT+17", "1E-15"},
    
    {"IDS_NONLINEAR_OPTIONS_FUN+1", "デフォルト"},
    {"IDS_NONLINEAR_OPTIONS_FUN+2", "1E-1"},
    {"IDS_NONLINEAR_OPTIONS_FUN+3", "1E-2"},
    {"IDS_NONLINEAR_OPTIONS_FUN+4", "1E-3"},
    {"IDS_NONLINEAR_OPTIONS_FUN+5", "1E-4"},
    {"IDS_NONLINEAR_OPTIONS_FUN+6", "1E-5"},
    {"IDS_NONLINEAR_OPTIONS_FUN+7", "1E-6"},
    {"IDS_NONLINEAR_OPTIONS_FUN+8", "1E-7"},
    {"IDS_NONLINEAR_OPTIONS_FUN+9", "1E-8"},
    {"IDS_NONLINEAR_OPTIONS_FUN+10", "1E-9"},
    {"IDS_NONLINEAR_OPTIONS_FUN+11", "1E-10"},
    {"IDS_NONLINEAR_OPTIONS_FUN+12", "1E-11"},
    {"IDS_NONLINEAR_OPTIONS_FUN+13", "1E-12"},
    {"IDS_NONLINEAR_OPTIONS_FUN+14", "1E-13"},
    {"IDS_NONLINEAR_OPTIONS_FUN+15", "1E-14"},
    {"IDS_NONLINEAR_OPTIONS_FUN+16", "1E-15"},
    {"IDS_NONLINEAR_OPTIONS_FUN+17", "無効"},
    
    {"IDS_NONLINEAR_OPTIONS_ISTEP+1", "1E+20"},
    {"IDS_NONLINEAR_OPTIONS_ISTEP+2", "1E+19"},
    {"IDS_NONLINEAR_OPTIONS_ISTEP+3", "1E+18"},
    {"IDS_NONLINEAR_OPTIONS_ISTEP+4", "1E+17"},
    {"IDS_NONLINEAR_OPTIONS_ISTEP+5", "1E+16"},
    {"IDS_NONLINEAR_OPTIONS_ISTEP+6", "1E+15"},
    {"IDS_NONLINEAR_OPTIONS_ISTEP+7", "1E+14"},
    {"IDS_NONLINEAR_OPTIONS_ISTEP+8", "1E+13"},
    {"IDS_NONLINEAR_OPTIONS_ISTEP+9", "1E+12"},
    {"IDS_NONLINEAR_OPTIONS_ISTEP+10", "1E+11"},
    {"IDS_NONLINEAR_OPTIONS_ISTEP+11", "1E+10"},
    
    //Nonlinear Parameter
    {"IDS_NONLINEAR_PARAM_TITLE", "非線型回帰分析: パラメータ"},
    {"IDS_NONLINEAR_PARAM_NAME_COLON", "名前(N):  "},
    {"IDK_NONLINEAR_PARAM_NAME_COLON_KEY", KeyEvent.VK_N},
    {"IDS_NONLINEAR_PARAM_VALUE_COLON", "初期値(S):"},
    {"IDK_NONLINEAR_PARAM_VALUE_COLON_KEY", KeyEvent.VK_S},
    {"IDS_NONLINEAR_PARAM_USE_START_VALUE_PREV_ANA_CHECK", "前回の分析結果を初期値として使用(U)"},
    {"IDK_NONLINEAR_PARAM_USE_START_VALUE_PREV_ANA_CHECK_KEY", KeyEvent.VK_U},
    {"ERR_NONLINEAR_PARAM_DELETE_CONS_OPTION", "このパラメータに関係する制約を削除しますか?"},
    {"ERR_NONLINEAR_PARAM_DELETE_LOSS_OPTION", "このパラメータはユーザー定義の損失関数で使用されています。 この関数を削除しますか?"},
    {"ERR_NONLINEAR_PARAM_NAME_INVALID", "パラメータ名が無効です。"},
    
    //Nonlinear Loss
    {"IDS_NONLINEAR_LOSS_TITLE", "非線型回帰分析: 損失関数"},
    {"IDS_NONLINEAR_LOSS_PARAMETERS_COLON", "パラメータ(P):"},
    {"IDK_NONLINEAR_LOSS_PARAMETERS_COLON_KEY", KeyEvent.VK_P},
    {"IDS_NONLINEAR_LOSS_SUM_SQRD_RES_RADIO", "残差平方和(S)"},
    {"IDK_NONLINEAR_LOSS_SUM_SQRD_RES_RADIO_KEY", KeyEvent.VK_S},
    {"IDS_NONLINEAR_LOSS_FUNCTION_COLON_RADIO", "ユーザーの定義した損失関数(U):"},
    {"IDK_NONLINEAR_LOSS_FUNCTION_COLON_RADIO_KEY", KeyEvent.VK_U},
    {"IDS_NONLINEAR_LOSS_FUNCTIONS_COLON", "関数(F):"},
    {"IDK_NONLINEAR_LOSS_FUNCTIONS_COLON_KEY", KeyEvent.VK_F},
    {"ERR_NONLINEAR_USE_SEQUENTIAL_QUA_PROG_OPTION", "パラメータの制約か損失関数が指定されています。 これらのオプションでは Levenberg-Marquardt 法を使用することができません。 代替として逐次二次計画法を使用しますか?"},
    {"ERR_NONLINEAR_DUPLICATE_NAME", "この変数名は作成中の他の変数名と重複しています。"},
    
    
    {"ERR_NONLINEAR_PARAM_CHANGES_PENDING", "変更は保留中です。"},
    
    // Probit analysis
    {"IDS_PROBIT_RES_FREQ", "応答度数変数(S):"},
    {"IDK_PROBIT_RES_FREQ_KEY", KeyEvent.VK_S},
    {"IDS_PROBIT_TOTAL", "総観測度数変数(T):"},
    {"IDK_PROBIT_TOTAL_KEY", KeyEvent.VK_T},
    {"IDS_PROBIT_FACTOR", "因子(F):"},
    {"IDK_PROBIT_FACTOR_KEY", KeyEvent.VK_F},
    {"IDS_PROBIT_DEFINE", "範囲の定義(E)..."},
    {"IDK_PROBIT_DEFINE_KEY", KeyEvent.VK_E},
    {"IDS_PROBIT_COVARIATE", "共変量(C)"},
    {"IDK_PROBIT_COVARIATE_KEY", KeyEvent.VK_C},
    {"IDS_PROBIT_TRANSFORM", "変換(N):"},
    {"IDK_PROBIT_TRANSFORM_KEY", KeyEvent.VK_N},
    {"IDS_PROBIT_PROBIT", "プロビット(B)"},
    {"IDK_PROBIT_PROBIT_KEY", KeyEvent.VK_B},
    {"IDS_PROBIT_LOGIT", "ロジット(L)"},
    {"IDK_PROBIT_LOGIT_KEY", KeyEvent.VK_L},
    {"IDS_PROBIT_MODEL", "モデル"},
    {"IDS_PROBIT_ANALYSIS", "プロビット分析"},
    {"IDS_PROBIT_MODEL_VALUES", new String[] {"なし", "底 10 対数", "自然対数"} },
    {"IDS_PROBIT_DEFINE_RANGE", "プロビット分析: 範囲の定義"},
    
    {"IDS_PROBIT_OPT_TITLE", "プロビット分析: オプション"},
    {"IDS_PROBIT_STATISTICS", "統計"},
    {"IDS_PROBIT_NATURAL_RESPONSE", "自然応答比"},
    {"IDS_PROBIT_CRITERIA", "基準"},
    {"IDS_PROBIT_FREQUECIES", "度数(F)"},
    {"IDK_PROBIT_FREQUECIES_KEY", KeyEvent.VK_F},
    {"IDS_PROBIT_MEDIAN", "相対メディアン潜在性(R)"},
    {"IDK_PROBIT_MEDIAN_KEY", KeyEvent.VK_R},
    {"IDS_PROBIT_PARALLELISM", "平行性の検定(P)"},
    {"IDK_PROBIT_PARALLELISM_KEY", KeyEvent.VK_P},
    {"IDS_PROBIT_FIDUCIAL", "フィデューシアル信頼区間(D)"},
    {"IDK_PROBIT_FIDUCIAL_KEY", KeyEvent.VK_D},
    {"IDS_PROBIT_SIGNIFICANCE", "異質性因子使用の際の有意水準(L):"},
    {"IDK_PROBIT_SIGNIFICANCE_KEY", KeyEvent.VK_L},
    {"IDS_PROBIT_NONE", "なし(N)"},
    {"IDK_PROBIT_NONE_KEY", KeyEvent.VK_N},
    {"IDS_PROBIT_CAL_DATA", "データから計算(C)"},
    {"IDK_PROBIT_CAL_DATA_KEY", KeyEvent.VK_C},
    {"IDS_PROBIT_VALUE", "値(V):"},
    {"IDK_PROBIT_VALUE_KEY", KeyEvent.VK_V},
    
    {"IDS_PROBIT_MAX_ITERATIONS", "最大反復回数(M):"},
    {"IDK_PROBIT_MAX_ITERATIONS_KEY", KeyEvent.VK_M},
    {"IDS_PROBIT_STEP_LIMIT", "ステップの限界(S):"},
    {"IDK_PROBIT_STEP_LIMIT_KEY", KeyEvent.VK_S},
    {"IDS_PROBIT_OPTIMALITY", "最適性許容度(O):"},
    {"IDK_PROBIT_OPTIMALITY_KEY", KeyEvent.VK_O},
    
    {"IDS_PROBIT_OPT_TOLERANCE_VALUES", new String[] {"デフォルト", "1",  "1E-1", "1E-2", "1E-3", "1E-4", "1E-5", "1E-6", "1E-7", "1E-8", "1E-9", "1E-10", "1E-11", "1E-12", "1E-13", "1E-14", "1E-15"} },
    
    {"IDS_PROBIT_SOURCE_LABEL", ""},
    {"IDK_PROBIT_SOURCE_LABEL_KEY", 35},
    
    // Multinomial logistic regression
    {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_TITLE", "多項ロジスティック回帰"},
    {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_SOURCE_LIST_LABEL", ""},
    {"IDK_MULTINOMIAL_LOGISTIC_REGRESSION_SOURCE_LIST_LABEL_KEY", 35},
    
    {"IDS_CRITERIA_3DOT", "基準(E)..."},
    {"IDK_CRITERIA_3DOT_KEY", KeyEvent.VK_E},
    
    {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_SAVE_3DOT", "保存(V)..."},
    {"IDK_MULTINOMIAL_LOGISTIC_REGRESSION_SAVE_3DOT_KEY", KeyEvent.VK_V},
 
    {"IDS_DEPENDENT", "従属変数(D):"},
    {"IDK_DEPENDENT_KEY", KeyEvent.VK_D},
    
    {"IDS_REFERENCE_CATEGORY_3DOT", "参照カテゴリ(N)..."},
    {"IDK_REFERENCE_CATEGORY_3DOT_KEY", KeyEvent.VK_N},
    
    {"IDS_REFERENCE_CATEGORY_LAST", "最後"},
    {"IDS_REFERENCE_CATEGORY_FIRST", "最初"},
    {"IDS_REFERENCE_CATEGORY_CUSTOM", "ユーザー指定"},
    
    {"IDS_FACTORS", "因子(F):"},
    {"IDK_FACTORS_KEY", KeyEvent.VK_F},
    {"IDK_COVARIATE_KEY", KeyEvent.VK_C},
    {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_COVARIATE", "共変量(C):"},
    {"IDK_MULTINOMIAL_LOGISTIC_REGRESSION_COVARIATE_KEY", KeyEvent.VK_C},
    
    {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_TITLE", "多項ロジスティック回帰: モデル"},
    {"IDS_SPECIFY_MODEL", "モデルの指定"},
    {"IDS_MAIN_EFFECTS", "主効果(M)"},
    {"IDK_MAIN_EFFECTS_KEY", KeyEvent.VK_M},
    {"IDS_FULL_FACTORIAL", "すべての因子による(A)"},
    {"IDK_FULL_FACTORIAL_KEY", KeyEvent.VK_A},
    {"IDS_CUSTOM_STEPWISE", "ユーザー指定/ステップワイズ(C)"},
    {"IDK_CUSTOM_STEPWISE_KEY", KeyEvent.VK_C},
    
    {"IDS_FACTORS_AND_COVARIATES", "因子と共変量(F):"},
    {"IDK_FACTORS_AND_COVARIATES_KEY", KeyEvent.VK_F},
    {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS", "項の構築"},
    {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION1", "交互作用"},
    {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION2", "主効果"},
    {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION3", "2 次まで"},
    {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION4", "3 次まで"},
    {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION5", "4 次まで"},
    {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION6", "5 次まで"},
    
    {"IDS_FORCED_ENTRY_TERMS", "強制投入の項(O):"},
    {"IDK_FORCED_ENTRY_TERMS_KEY", KeyEvent.VK_O},
    
    {"IDS_STEPWISE_TERMS", "ステップワイズの項(S):"},
    {"IDK_STEPWISE_TERMS_KEY", KeyEvent.VK_S},
    
    {"IDS_STEPWISE_METHOD", "ステップワイズ法(W):"},
    {"IDK_STEPWISE_METHOD_KEY", KeyEvent.VK_W},
    {"IDS_STEPWISE_METHOD_OPTION1", "変数増加法投入"},
    {"IDS_STEPWISE_METHOD_OPTION2", "変数減少法"},
    {"IDS_STEPWISE_METHOD_OPTION3", "変数増加ステップワイズ法"},
    {"IDS_STEPWISE_METHOD_OPTION4", "変数減少ステップワイズ法"},
    
    {"IDS_INSTERCEPT_IN_MODEL", "モデルに切片を含む(N)"},
    {"IDK_INSTERCEPT_IN_MODEL_KEY", KeyEvent.VK_N},
    
    {"ERR_UNIQUE_TERMS_ERROR", "追加された 1 つ以上の項は、モデル内の別の場所ですでに指定されています。 強制投入法およびステップワイズ法で投入される項は一意である必要があります。"},
 
    {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_STATISTICS_TITLE", "多項ロジスティック回帰: 統計"},
    {"IDS_CASE_PROCESSING_SUMMARY", "ケース処理要約(S)"},
    {"IDK_CASE_PROCESSING_SUMMARY_KEY", KeyEvent.VK_S},
    {"IDS_MULTINOMIAL_LOGISTIC_MODEL", "モデル"},
    {"IDS_PSEUDO_R_SQUARE", "擬 R2 乗値(P)" },
    {"IDK_PSEUDO_R_SQUARE_KEY", KeyEvent.VK_P},
    {"IDS_STEP_SUMMARY", "ステップの要約(M)"},
    {"IDK_STEP_SUMMARY_KEY", KeyEvent.VK_M},
    {"IDS_MODEL_FITTING_INFORMATION", "モデル当てはめ情報(D)"},
    {"IDK_MODEL_FITTING_INFORMATION_KEY", KeyEvent.VK_D},
    {"IDS_INFORMATION_CRITERIA", "情報基準(I):"},
    {"IDK_INFORMATION_CRITERIA_KEY", KeyEvent.VK_I},
    {"IDS_CELL_PROBABLITIES", "セル確率(B)"},
    {"IDK_CELL_PROBABLITIES_KEY", KeyEvent.VK_B},
    {"IDS_CLASSIFICATION_TABLE", "分類表(T)"},
    {"IDK_CLASSIFICATION_TABLE_KEY", KeyEvent.VK_T},
    {"IDS_GOODNESS_OF_FIT", "適合度(G)"},
    {"IDK_GOODNESS_OF_FIT_KEY", KeyEvent.VK_G},
    {"IDS_MONOTONICITY_MEASURE", "単調性測定(O)"},
    {"IDK_MONOTONICITY_MEASURE_KEY", KeyEvent.VK_O},
    {"IDS_MULTINOMIAL_LOGISTIC_PARAMETERS", "パラメータ"},
    {"IDS_PARAMETER_ESTIMATES", "推定値(E)"},
    {"IDK_PARAMETER_ESTIMATES_KEY", KeyEvent.VK_E},
    {"IDS_LIKELIHOOD_RATIO_TESTS", "尤度比検定(L)"},
    {"IDK_LIKELIHOOD_RATIO_TESTS_KEY", KeyEvent.VK_L},
    {"IDS_ASMPTOTIC_CORRELATIONS", "漸近相関(A)"},
    {"IDK_ASMPTOTIC_CORRELATIONS_KEY", KeyEvent.VK_A},
    {"IDS_ASMPTOTIC_COVARIANCES", "漸近共分散(C)"},
    {"IDK_ASMPTOTIC_COVARIANCES_KEY", KeyEvent.VK_C},
    {"IDS_PARAMETER_CONFIDENCE_INTERVAL", "信頼区間 (%)(N):"},
    {"IDK_PARAMETER_CONFIDENCE_INTERVAL_KEY", KeyEvent.VK_N},
    
    {"IDS_DEFINE_SUBPOPULATIONS", "部分母集団の定義"},
    {"IDS_PATTERNS_BY_FACTORS", "因子と共変量で定義された共変量パターン(F)"},
    {"IDK_PATTERNS_BY_FACTORS_KEY", KeyEvent.VK_F},
    {"IDS_PATTERNS_BY_GIVEN_LIST", "以下の変数リストによって定義された共変量パターン(V)"},
    {"IDK_PATTERNS_BY_GIVEN_LIST_KEY", KeyEvent.VK_V},
    {"IDS_SUBPOPULATIONS", "部分母集団(U):"},
    {"IDK_SUBPOPULATIONS_KEY", KeyEvent.VK_U},
    
    {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_CRITERIA_TITLE", "多項ロジスティック回帰: 収束基準"},
    {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_ITERATIONS", "反復回数"},
    {"IDS_MAXIMUM_ITERATIONS", "最大反復回数(M):"},
    {"IDK_MAXIMUM_ITERATIONS_KEY", KeyEvent.VK_M},
    {"IDS_MAXIMUM_STEP_HALVING", "最大段階 2 分(X):"},
    {"IDK_MAXIMUM_STEP_HALVING_KEY", KeyEvent.VK_X},
    {"IDS_LOG_LIKELIHOOD_CONVERGENCE", "対数尤度収束(L):"},
    {"IDK_LOG_LIKELIHOOD_CONVERGENCE_KEY", KeyEvent.VK_L},
    {"IDS_PARAMETER_CONVERGENCE", "パラメータ収束(P):"},
    {"IDK_PARAMETER_CONVERGENCE_KEY", KeyEvent.VK_P},
    {"IDS_ITERATION_HISTORY", "反復の記述(H)"},
    {"IDK_ITERATION_HISTORY_KEY", KeyEvent.VK_H},
    {"IDS_ITERATION_HISTORY_STEPS", "段階数"},
    {"IDS_CHECK_DATA_POINT_SEPARATION", "データ ポイントの区切りを確認する反復数(C):"},
    {"IDK_CHECK_DATA_POINT_SEPARATION_KEY", KeyEvent.VK_C},
    {"IDS_CHECK_DATA_POINT_SEPARATION_ITERATION", "回"},
    {"IDS_DELTA", "デルタ(D):"},
    {"IDK_DELTA_KEY", KeyEvent.VK_D},
    
    {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_CRITERIA_SINGULARITY_TOLERANCE", "特異性許容度(S):"},
    {"IDK_MULTINOMIAL_LOGISTIC_REGRESSION_CRITERIA_SINGULARITY_TOLERANCE_KEY", KeyEvent.VK_S},
    {"IDK_SINGULARITY_TOLERANCE_KEY", KeyEvent.VK_S},
    {"ERR_MULTINOMIAL_LOGISTIC_REGRESSION_CRITERIA_OUT_OF_RANGE", "テキスト ボックスの値が範囲外です。"},
    
    {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_OPTIONS_TITLE", "多項ロジスティック回帰: オプション"},
    {"IDS_DISPERSION_SCALE", "散らばりの尺度"},
    {"IDS_SCALE", "尺度(L):"},
    {"IDK_SCALE_KEY", KeyEvent.VK_L},
    {"IDS_SCALE_OPTION_NONE", "なし"},
    {"IDS_SCALE_OPTION_USER_DEFINED", "ユーザー定義"},
    {"IDS_SCALE_OPTION_PEARSON", "Pearson"},
    {"IDS_SCALE_OPTION_DEVIANCE", "逸脱"},
    {"IDS_SCALE_VALUE", "値(V):"},
    {"IDK_SCALE_VALUE_KEY", KeyEvent.VK_V},
    
    {"IDS_STEPWISE_OPTIONS", "ステップワイズのオプション"},
    {"IDS_CONTRAINT_ENTRY", "階層制約投入および項目削除(H)"},
    {"IDK_CONTRAINT_ENTRY_KEY", KeyEvent.VK_H},
    {"IDS_COVARIATES_LIKE_FACTORS", "階層を決定するときに、共変量を因子のように扱う(T)"},
    {"IDK_COVARIATES_LIKE_FACTORS_KEY", KeyEvent.VK_T},
    {"IDS_FACTORIAL_TERMS", "階層を決定するときに、因子による項だけを考慮する (共変量を含む項はいつでも投入できます)(C)"},
    {"IDK_FACTORIAL_TERMS_KEY", KeyEvent.VK_C},
    {"IDS_COVARIATE_EFFECTS", "階層を決定するときに、共変量の効果のうち因子による項だけを考慮する(W)"},
    {"IDK_COVARIATE_EFFECTS_KEY", KeyEvent.VK_W},
    {"IDS_ENTRY_PROBABLITY", "投入確率(E)"},
    {"IDK_ENTRY_PROBABLITY_KEY", KeyEvent.VK_E},
    {"IDS_ENTRY_TEST", "投入検定(N):"},
    {"IDK_ENTRY_TEST_KEY", KeyEvent.VK_N},
    {"IDS_ENTRY_TEST_OPTION1", "尤度比"},
    {"IDS_ENTRY_TEST_OPTION2", "得点"},
    {"IDS_REMOVAL_PROBABLITY", "確率削除(R):"},
    {"IDK_REMOVAL_PROBABLITY_KEY", KeyEvent.VK_R},
    {"IDS_REMOVAL_TEST", "除去検定(S):"},
    {"IDK_REMOVAL_TEST_KEY", KeyEvent.VK_S},
    {"IDS_REMOVAL_TEST_OPTION1", "尤度比"},
    {"IDS_REMOVAL_TEST_OPTION2", "Wald"},
    {"IDS_MINIMUM_STEPPED_EFFECTS", "モデルの最小ステップ効果 (減少法で使用)(M)"},
    {"IDK_MINIMUM_STEPPED_EFFECTS_KEY", KeyEvent.VK_M},
    {"IDS_MAXIMUM_STEPPED_EFFECTS", "モデルの最大ステップ効果 (増加法で使用)(X)"},
    {"IDK_MAXIMUM_STEPPED_EFFECTS_KEY", KeyEvent.VK_X},
    
    
    {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_SAVE_TITLE", "多項ロジスティック回帰: 保存"},

    {"IDS_SAVED_VARIABLES", "保存変数"},
    {"IDS_ESTIMATED_RESPONSE_PROBABLITIES", "推定応答確率(E)"},
    {"IDK_ESTIMATED_RESPONSE_PROBABLITIES_KEY", KeyEvent.VK_E},
    {"IDS_PREDICTED_CATEGORY", "予測カテゴリ(D)"},
    {"IDK_PREDICTED_CATEGORY_KEY", KeyEvent.VK_D},
    {"IDS_PREDICTED_CATEGORY_PROBABILITY", "予測カテゴリ確率(P)"},
    {"IDK_PREDICTED_CATEGORY_PROBABILITY_KEY", KeyEvent.VK_P},   
    {"IDS_ACTUAL_CATEGORY_PROBABILITY", "実際のカテゴリ確率(A)"},
    {"IDK_ACTUAL_CATEGORY_PROBABILITY_KEY", KeyEvent.VK_A},
    
    {"IDS_EXPORT_TO_XML_FILE", "モデル情報を XML ファイルにエクスポート"},
    {"IDS_BROWSE", "参照(B)..."},
    {"IDK_BROWSE_KEY", KeyEvent.VK_B},
    {"IDS_INCLUDE_COVARIANCE_MATRIX", "共分散行列を含む(I)"},
    {"IDK_INCLUDE_COVARIANCE_MATRIX_KEY", KeyEvent.VK_I},
    
    {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_FILE_CHOOSER_TITLE", "多項ロジスティック回帰: ファイルに保存"},
    {"IDS_FILE_SAVE", "保存"},
    {"IDS_XML_FILE_FILTER", "拡張マークアップ言語 (*.xml)"},
    {"IDS_XML_FILE_FILTER_EXTENSION", ".xml"},
    {"ERR_DIR_MISSING", "ディレクトリ %s は存在しません。 作成しますか?"},
    {"ERR_FILE_OVERWRITE", "ファイル %s はすでに存在します。置き換えますか?"},
    

    {"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_REFERENCE_CATEGORY_TITLE", "多項ロジスティック回帰: 参照カテゴリ"},
    {"IDS_REFERENCE_CATEGORY", "参照カテゴリ"},
    {"IDS_FIRST_CATEGORY", "最初のカテゴリ(F)"},
    {"IDK_FIRST_CATEGORY_KEY", KeyEvent.VK_F},
    {"IDS_LAST_CATEGORY", "最後のカテゴリ(L)"},
    {"IDK_LAST_CATEGORY_KEY", KeyEvent.VK_L},
    {"IDS_CUSTOM_CATEGORY", "ユーザーによる指定(C)"},
    {"IDK_CUSTOM_CATEGORY_KEY", KeyEvent.VK_C},
    {"IDS_CUSTOM_CATEGORY_VALUE", "値(V)"},
    {"IDK_CUSTOM_CATEGORY_VALUE_KEY", KeyEvent.VK_V},
    {"IDS_CATEGORY_ORDER", "カテゴリの順序"},
    {"IDS_CATEGORY_ORDER_ASCENDING", "昇順(A)"},
    {"IDK_CATEGORY_ORDER_ASCENDING_KEY", KeyEvent.VK_A},
    {"IDS_CATEGORY_ORDER_DESCENDING", "降順(D)"},
    {"IDK_CATEGORY_ORDER_DESCENDING_KEY", KeyEvent.VK_D},
    
    // Two-stage least squares
    {"IDS_TWO_STAGE_SOURCE_LIST_LABEL", " "},
    {"IDK_TWO_STAGE_SOURCE_LIST_LABEL_KEY", 35},
    {"IDS_TWO_STAGE_LEAST_SQUARES", "2 段階最小 2 乗"},

    //Labels
    {"IDS_DEPENDENT_COLON", "従属変数(D):"},
    {"IDK_DEPENDENT_COLON_KEY", KeyEvent.VK_D},
    {"IDS_EXPLANATORY_COLON", "説明変数(E):"},
    {"IDK_EXPLANATORY_COLON_KEY", KeyEvent.VK_E},
    {"IDS_INSTRUMENTAL_COLON", "操作変数(I):"},
    {"IDK_INSTRUMENTAL_COLON_KEY", KeyEvent.VK_I},
    
    {"IDS_INCLUDE_CONSTANT_CHECK", "式に定数を含める(N)"},
    {"IDK_INCLUDE_CONSTANT_CHECK_KEY", KeyEvent.VK_N},
    
    {"ERR_WARNING_MSG_FOR_LISTS", "2 段階最小 2 乗回帰の方程式を推定するためには少なくとも予測変数と同じ数の道具的変数が必要です。"},
    
    {"ERR_CONFIRM_MSG_NEW_VARS", "この指定により、%1$d 個の変数がデータ ファイルに追加されます。 %2$d 個の変数をすべて保存するには、「OK」をクリックしてください。"},
    
    {"IDS_TWO_STAGE_LEAST_SQUARES_SYNTAX_TITLE", "2 段階最小 2 乗"},
    //Options
    {"IDS_TWO_STAGE_OPTIONS_TITLE", "2 段階最小 2 乗回帰: オプション"},
    {"IDS_SAVE_NEW_VARIABLES", "新変数の保存"},
    {"IDS_PREDICTED_CHECK", "予測値(P)"},
    {"IDK_PREDICTED_CHECK_KEY", KeyEvent.VK_P},
    {"IDS_RESIDUALS_CHECK", "残差(R)"},
    {"IDK_RESIDUALS_CHECK_KEY", KeyEvent.VK_R},
    {"IDS_COVARIANCE_CHECK", "パラメータの分散共分散行列を表示(D)"},
    {"IDK_COVARIANCE_CHECK_KEY", KeyEvent.VK_D},

    //Weight Estimation

        {"IDS_WEIGHT_ESTIMATION_TITLE", "重み付け推定"},
        {"IDS_WEIGHT_ESTIMATION_SRCLIST_LABEL", ""},
        {"IDK_WEIGHT_ESTIMATION_SRCLIST_LABEL_KEY", 35},

        {"IDS_WEIGHT_ESTIMATION_OPTIONS_TITLE", "重み付け推定: オプション"},

        {"IDS_WEIGHT_ESTIMATION_WEIGHT_FUNCTION_TITLE", "重み関数は 1/ (重み変数)** パワー"},

        {"IDS_WEIGHT_ESTIMATION_DISPLAY_ANOVA_TITLE", "分散分析結果と推定値の表示"},

        {"IDS_WEIGHT_ESTIMATION_OPTIONS_BEST_POWER", "最適べき乗のみ表示(B)"},
        {"IDK_WEIGHT_ESTIMATION_OPTIONS_BEST_POWER_KEY", KeyEvent.VK_B},
        {"IDS_WEIGHT_ESTIMATION_OPTIONS_EACH_POWER_VALUE", "各べき乗を表示(E)"},
        {"IDK_WEIGHT_ESTIMATION_OPTIONS_EACH_POWER_VALUE_KEY", KeyEvent.VK_E},
        {"IDS_WEIGHT_ESTIMATION_OPTIONS_SAVE_BEST_WEIGHT", "新しい変数として最適な重み付けを保存(S)"},
        {"IDK_WEIGHT_ESTIMATION_OPTIONS_SAVE_BEST_WEIGHT_KEY", KeyEvent.VK_S},

        {"IDS_WEIGHT_ESTIMATION_DEPENDENT", "従属変数(D):"},
        {"IDK_WEIGHT_ESTIMATION_DEPENDENT_KEY", KeyEvent.VK_D},
        {"IDS_WEIGHT_ESTIMATION_INDEPENDENT", "独立変数(I):"},
        {"IDK_WEIGHT_ESTIMATION_INDEPENDENT_KEY", KeyEvent.VK_I},
        {"IDS_WEIGHT_ESTIMATION_WEIGHT_VARIABLE", "重み付け変数(W):"},
        {"IDK_WEIGHT_ESTIMATION_WEIGHT_VARIABLE_KEY", KeyEvent.VK_W},
        {"IDS_WEIGHT_ESTIMATION_INCLUDE_CONSTANT", "式に定数を含める(C)"},
        {"IDK_WEIGHT_ESTIMATION_INCLUDE_CONSTANT_KEY", KeyEvent.VK_C},

        {"IDS_WEIGHT_ESTIMATION_POWER_RANGE", "べき乗の範囲(N):"},
        {"IDK_WEIGHT_ESTIMATION_POWER_RANGE_KEY", KeyEvent.VK_N},
        {"IDS_WEIGHT_ESTIMATION_THROUGH", "から(T):"},
        {"IDK_WEIGHT_ESTIMATION_THROUGH_KEY", KeyEvent.VK_T},
        {"IDS_WEIGHT_ESTIMATION_BY", ":(B)"},
        {"IDK_WEIGHT_ESTIMATION_BY_KEY", KeyEvent.VK_B},

        {"ERR_WEIGHT_ESTIMATION_ERR_MESSAGE_ASSOCIATED_TEXTVAL_SMALLER", "テキストボックス内の値はそれに関連するテキストボックス内の値より小さいか等しい必要があります。"},
        {"ERR_WEIGHT_ESTIMATION_ERR_MESSAGE_BY_TEXTVAL_SMALLER", "増分値はその前のテキスト ボックスの値の差と等しいかそれ以下である必要があります。"},
        {"ERR_WEIGHT_ESTIMATION_ERR_MESSAGE_RANGE_LIMIT", "べき乗の範囲は 150 かそれより少ない必要があります。 範囲を変更して下さい。"},

        {"ERR_WEIGHT_ESTIMATION_ERR_MESSAGE_SPECIFICATION", "その指定は 1 つの変数をデータ ファイルに追加します。 保存しますか?"},

        {"ERR_WEIGHT_ESTIMATION_DEPENDENT_INDEPENDENT_MESSAGE", "1 つの変数を従属と独立の両方に指定することはできません。"},

        {"IDS_WEIGHT_ESTIMATION_SYNTAX_TITLE", "重み付け推定"},

    // Linear regression
    //Linear Regression Dialog title
    {"IDS_REG_LINEAR_TITLE", "線型回帰"},
    //Linear Regression save button
    {"IDK_REG_LINEAR_SAVE_BUTTON_KEY", KeyEvent.VK_A},
    //Linear Regression labels
    {"IDS_REG_LINEAR_DEP_VAR_LIST_LABEL", "従属変数(D):"},
    {"IDK_REG_LINEAR_DEP_VAR_LIST_LABEL_KEY", KeyEvent.VK_D},
    {"IDS_REG_LINEAR_SEL_VAR_LIST_LABEL", "ケース選択変数(E)"},
    {"IDK_REG_LINEAR_SEL_VAR_LIST_LABEL_KEY", KeyEvent.VK_E},
    
    {"IDS_REG_LINEAR_RULE_BUTTON", "規則(U)..."},
    {"IDK_REG_LINEAR_RULE_BUTTON_KEY", KeyEvent.VK_U},
 
    {"IDS_REG_LINEAR_LAYER_METHOD_LABEL", "方法(M):"},
    {"IDK_REG_LINEAR_LAYER_METHOD_LABEL_KEY", KeyEvent.VK_M},
    {"IDS_REG_LINEAR_LAYER_LIST_LABEL", "独立変数(I):"},
    {"IDK_REG_LINEAR_LAYER_LIST_LABEL_KEY", KeyEvent.VK_I},
    {"IDS_REG_LINEAR_LAYERED_TITLE", "ブロック(B) "},
    {"IDK_REG_LINEAR_LAYERED_TITLE_KEY", KeyEvent.VK_B},
    {"IDS_REG_LINEAR_CASE_VAR_LIST_LABEL", "ケースのラベル(C):"},
    {"IDK_REG_LINEAR_CASE_VAR_LIST_LABEL_KEY", KeyEvent.VK_C},
    {"IDS_REG_LINEAR_WLS_VAR_LIST_LABEL", "WLS 重み(H):"},
    {"IDK_REG_LINEAR_WLS_VAR_LIST_LABEL_KEY", KeyEvent.VK_H},
    {"IDS_REG_LINEAR_METHOD_COMBO", new String[] {"強制投入法", "ステップワイズ法", "強制除去法", "変数減少法", "変数増加法"}},
    
    //Linear Regression source list label
    {"IDS_REG_LINEAR_SOURCE_LABEL", " "},
    //Linear Regression accelerator key for source list
    {"IDK_REG_LINEAR_SOURCE_LABEL_KEY", 35},
    
    //Sub Dialog Rules
    //Title
    {"IDS_REG_LINEAR_RULES_TITLE", "線型回帰: 規則の設定"},
    //Labels
    {"IDS_REG_LINEAR_RULES_DEFINE_LABEL", "選択規則の定義(D)"},
    {"IDK_REG_LINEAR_RULES_DEFINE_LABEL_KEY", KeyEvent.VK_D},
    {"IDS_REG_LINEAR_RULES_VALUE_LABEL", "値(V):"},
    {"IDK_REG_LINEAR_RULES_VALUE_LABEL_KEY", KeyEvent.VK_V},
    
    //Rules combo box contents
    {"IDS_REG_LINEAR_RULES_RULES_COMBO", new String[] {"等しい", "等しくない", "より小さい", "以下", "より大きい", "以上"}},
    {"IDS_REG_LINEAR_RULES_RULES_STRING_COMBO", new String[] {"等しい", "等しくない"}},
    
    //Error message
    {"ERR_REG_LINEAR_RULES_INVALID_VAL_MSG", "数値が無効です。"},
    
    //Save Sub Dialog
    {"IDS_REG_LINEAR_SAVE_TITLE", "線型回帰: 新変数の保存"},
    //Predicted values border
    {"IDS_REG_LINEAR_SAVE_PROBABILITIES_BORDER_TITLE", "予測値"},
    //Radio buttons
    {"IDS_REG_LINEAR_SAVE_UNSTANDARD_PREDICTED_CHECK", "標準化されていない(U)"},
    {"IDK_REG_LINEAR_SAVE_UNSTANDARD_PREDICTED_CHECK_KEY", KeyEvent.VK_U},
    {"IDS_REG_LINEAR_SAVE_STANDARD_PREDICTED_CKECK",  "標準化(R)"},
    {"IDK_REG_LINEAR_SAVE_STANDARD_PREDICTED_CKECK_KEY", KeyEvent.VK_R},
    {"IDS_REG_LINEAR_SAVE_ADJUSTED_CKECK",  "調整済み(J)"},
    {"IDK_REG_LINEAR_SAVE_ADJUSTED_CKECK_KEY", KeyEvent.VK_J},
    {"IDS_REG_LINEAR_SAVE_SE_OF_MEAN_CKECK",  "標準誤差(P)"},
    {"IDK_REG_LINEAR_SAVE_SE_OF_MEAN_CKECK_KEY", KeyEvent.VK_P},
    //Residual border
    {"IDS_REG_LINEAR_SAVE_RESIDUAL_BORDER_TITLE", "残差"},
    //Radio buttons
    {"IDS_REG_LINEAR_SAVE_UNSTANDARD_RESIDUALS_CHECK", "標準化されていない(N)"},
    {"IDK_REG_LINEAR_SAVE_UNSTANDARD_RESIDUALS_CHECK_KEY", KeyEvent.VK_N},
    {"IDS_REG_LINEAR_SAVE_STANDARD_RESIDUALS_CKECK", "標準化(A)"},
    {"IDK_REG_LINEAR_SAVE_STANDARD_RESIDUALS_CKECK_KEY", KeyEvent.VK_A},
    {"IDS_REG_LINEAR_SAVE_STUDENTIZED_CKECK",  "スチューデント化(S)"},
    {"IDK_REG_LINEAR_SAVE_STUDENTIZED_CKECK_KEY", KeyEvent.VK_S},
    {"IDS_REG_LINEAR_SAVE_DELETED_CKECK",  "削除(L)"},
    {"IDK_REG_LINEAR_SAVE_DELETED_CKECK_KEY", KeyEvent.VK_L},
    {"IDS_REG_LINEAR_SAVE_STUDENTIZED_DELETED_CKECK",  "スチューデント化された削除(E) "},
    {"IDK_REG_LINEAR_SAVE_STUDENTIZED_DELETED_CKECK_KEY", KeyEvent.VK_E},
 
    {"IDS_REG_LINEAR_SAVE_INFLUENECE_BORDER_TITLE", "影響力の統計"},
    {"IDS_REG_LINEAR_SAVE_MAHALANOBIS_CKECK",  "Mahalanobis(H)"},
    {"IDK_REG_LINEAR_SAVE_MAHALANOBIS_CKECK_KEY", KeyEvent.VK_H},
    {"IDS_REG_LINEAR_SAVE_COOKS_CKECK",  "Cook(K)"},
    {"IDK_REG_LINEAR_SAVE_COOKS_CKECK_KEY", KeyEvent.VK_K},
    {"IDS_REG_LINEAR_SAVE_LEVERAGE_CKECK",  "てこ比の値(G)"},
    {"IDK_REG_LINEAR_SAVE_LEVERAGE_CKECK_KEY", KeyEvent.VK_G},
    {"IDS_REG_LINEAR_SAVE_DFBETA_CKECK",  "DfBeta(B)"},
    {"IDK_REG_LINEAR_SAVE_DFBETA_CKECK_KEY", KeyEvent.VK_B},
    {"IDS_REG_LINEAR_SAVE_STANDARD_DFBETA_CKECK",  "標準化 DfBeta(Z)"},
    {"IDK_REG_LINEAR_SAVE_STANDARD_DFBETA_CKECK_KEY", KeyEvent.VK_Z},
    {"IDS_REG_LINEAR_SAVE_DFFIT_CKECK",  "DfFit(F)"},
    {"IDK_REG_LINEAR_SAVE_DFFIT_CKECK_KEY", KeyEvent.VK_F},
    {"IDS_REG_LINEAR_SAVE_STANDARD_DFFIT_CKECK",  "標準化 DfFit(T)"},
    {"IDK_REG_LINEAR_SAVE_STANDARD_DFFIT_CKECK_KEY", KeyEvent.VK_T},
    {"IDS_REG_LINEAR_SAVE_COVARIANCE_CKECK",  "共分散比(V)"},
    {"IDK_REG_LINEAR_SAVE_COVARIANCE_CKECK_KEY", KeyEvent.VK_V},
 
    {"IDS_REG_LINEAR_SAVE_DISTANCES_BORDER_TITLE", "距離行列"},
    {"IDS_REG_LINEAR_SAVE_MEAN_CKECK",  "平均(M)"},
    {"IDK_REG_LINEAR_SAVE_MEAN_CKECK_KEY", KeyEvent.VK_M},
    {"IDS_REG_LINEAR_SAVE_INDIVIDUAL_CKECK", "個別(I)"},
    {"IDK_REG_LINEAR_SAVE_INDIVIDUAL_CKECK_KEY", KeyEvent.VK_I},
    
    {"IDS_REG_LINEAR_SAVE_PREDICTION_INTERVAL_BORDER_TITLE", "予測区間"},
    {"IDS_REG_LINEAR_SAVE_INCLUDE_CKECK", "共分散行列を含む(X)"},
    {"IDK_REG_LINEAR_SAVE_INCLUDE_CKECK_KEY", KeyEvent.VK_X},
    {"IDS_REG_LINEAR_SAVE_CONFIDENCE_LABEL", "信頼区間(C):"},
    {"IDK_REG_LINEAR_SAVE_CONFIDENCE_LABEL_KEY", KeyEvent.VK_C},
    {"IDS_REG_LINEAR_SAVE_EXPORT_BORDER_TITLE", "モデル情報を XML ファイルにエクスポート"},
    {"IDS_REG_LINEAR_SAVE_BROWSE_BUTTON", "参照(W)..."},
    {"IDK_REG_LINEAR_SAVE_BROWSE_BUTTON_KEY", KeyEvent.VK_W},
    
    //File Chooser Title
    {"IDS_REG_LINEAR_SAVE_FILE_TITLE", "線型回帰: ファイルに保存"},
    //Combo Options
    {"IDS_REG_LINEAR_SAVE_FILE_DESC", "拡張マークアップ言語 (*.xml)"},
    {"IDS_REG_LINEAR_SAVE_FILE_DESC_SAV", "SPSS Statistics (*.sav)"},
    //file extension and percent
    {"IDS_REG_LINEAR_SAVE_FILE_EXT", ".xml"},
    {"IDS_REG_LINEAR_SAVE_FILE_EXT_SAV", ".sav"},
    {"IDS_REG_LINEAR_SAVE_PERCENTAGE_LABEL", "%"},
    
    //XML File Output checkbox
    {"IDS_REG_LINEAR_SAVE_EXPORT_TO_XML_FILE", "モデル情報を XML ファイルにエクスポート"},
    
    //Coefficient Statistics
    {"IDS_REG_LINEAR_SAVE_COEFFICIENT_STAT_TITLE", "係数の統計量"},
    {"IDS_REG_LINEAR_SAVE_CREATE_COEFFICIENT_STAT_CKECK", "係数の統計量を作成(O)"},
    {"IDK_REG_LINEAR_SAVE_CREATE_COEFFICIENT_STAT_CKECK_KEY", KeyEvent.VK_O},
    {"IDS_REG_LINEAR_SAVE_CREATE_DATASET_RADIO", "新しいデータセットを作成"},
    {"IDK_REG_LINEAR_SAVE_CREATE_DATASET_RADIO_KEY", 35},
    {"IDS_REG_LINEAR_SAVE_WRITE_DATASET_RADIO", "新しいデータ ファイルを保存"},
    {"IDK_REG_LINEAR_SAVE_WRITE_DATASET_RADIO_KEY", 35},
    {"IDS_REG_LINEAR_SAVE_DATASET_NAME_LABEL", "データセット名(D):"},
    {"IDK_REG_LINEAR_SAVE_DATASET_NAME_LABEL_KEY", KeyEvent.VK_D},
    {"IDS_REG_LINEAR_SAVE_FILE_BUTTON", "ファイル(L)..."},
    {"IDK_REG_LINEAR_SAVE_FILE_BUTTON_KEY", KeyEvent.VK_L},
    
    //Dataset conflict error messages
    {"ERR_OS_ERR_MESSAGE_DATASET_INUSE", "新規データセット名は他の開いているデータセットにより使用されています。 データセット内の値を手続きによって生成された値で置き換えますか?"},
    {"ERR_OS_ERR_MESSAGE_CHOOSE_NEWDATASET", "新しいデータセットは作業データセットと同じ名前にできません。 新しいデータセットに対して別の名前を選択してください。"},
    
    
    //OPTIONS
    {"IDS_REG_LINEAR_OPTIONS_TITLE", "線型回帰: オプション"},
    
    //Spinner messages
    {"ERR_LINEAR_REG_OPTIONS_ERR_MSG", "テキスト ボックス内の値はそれに関連するテキスト ボックス内の値より小さい必要があります。"},
    
    //Border Titles and properties
    {"IDS_LINEAR_REG_OPTIONS_STEPPING_METHOD_TITLE", "ステップ法の基準"},
    {"IDS_LINEAR_REG_OPTIONS_MISSING_VALUE_TITLE", "欠損値"},

    //Radio Buttons
    {"IDS_LINEAR_REG_OPTIONS_USE_PROBAB_RADIO", "ステップワイズのための F 値確率(O)"},
    {"IDK_LINEAR_REG_OPTIONS_USE_PROBAB_RADIO_KEY", KeyEvent.VK_O},
    {"IDS_LINEAR_REG_OPTIONS_USE_F_VALUE_RADIO", "ステップワイズのための F 値(V)"},
    {"IDK_LINEAR_REG_OPTIONS_USE_F_VALUE_RADIO_KEY", KeyEvent.VK_V},
    {"IDS_LINEAR_REG_OPTIONS_INCLUDE_CONSTANT_CHECK", "回帰式に定数項を含む(I)"},
    {"IDK_LINEAR_REG_OPTIONS_INCLUDE_CONSTANT_CHECK_KEY", KeyEvent.VK_I},
    
    {"IDS_LINEAR_REG_OPTIONS_LISTWISE_RADIO", "リストごとに除外(L)"},
    {"IDK_LINEAR_REG_OPTIONS_LISTWISE_RADIO_KEY", KeyEvent.VK_L},
    {"IDS_LINEAR_REG_OPTIONS_PAIRWISE_RADIO", "ペアごとに除外(P)"},
    {"IDK_LINEAR_REG_OPTIONS_PAIRWISE_RADIO_KEY", KeyEvent.VK_P},
    {"IDS_LINEAR_REG_OPTIONS_REPLACE_MEAN_RADIO", "平均値で置換(R)"},
    {"IDK_LINEAR_REG_OPTIONS_REPLACE_MEAN_RADIO_KEY", KeyEvent.VK_R},
 
    //Spinner Labels
    {"IDS_LINEAR_REG_OPTIONS_USE_PROBAB_ENTRY_LBL", "投入(E):"},
    {"IDK_LINEAR_REG_OPTIONS_USE_PROBAB_ENTRY_LBL_KEY", KeyEvent.VK_E},
    {"IDS_LINEAR_REG_OPTIONS_USE_PROBAB_REMOVAL_LBL", "除去(M):"},
    {"IDK_LINEAR_REG_OPTIONS_USE_PROBAB_REMOVAL_LBL_KEY", KeyEvent.VK_M},
    {"IDS_LINEAR_REG_OPTIONS_USE_F_VAL_ENTRY_LBL", "投入(N):"},
    {"IDK_LINEAR_REG_OPTIONS_USE_F_VAL_ENTRY_LBL_KEY", KeyEvent.VK_N},
    {"IDS_LINEAR_REG_OPTIONS_USE_F_VAL_REMOVAL_LBL", "除去(A):"},
    {"IDK_LINEAR_REG_OPTIONS_USE_F_VAL_REMOVAL_LBL_KEY", KeyEvent.VK_A},
    {"IDS_REG_LINEAR_INDEPENDENT_LABEL", "独立変数(I):"},
    {"IDK_REG_LINEAR_INDEPENDENT_LABEL_KEY", KeyEvent.VK_I},
    
    //Statistics sub dialog
    {"IDS_REG_LINEAR_STATISTICS_DLG_TITLE", "線型回帰: 統計"},
    
    // Regression Coefficients
    {"IDS_REG_LINEAR_STATISTICS_REG_COEFF_PANEL", "回帰係数"},
    // Residuals
    {"IDS_REG_LINEAR_STATISTICS_RESIDUALS_PANEL", "残差"},
    
    {"IDS_REG_LINEAR_STATISTICS_ESTIMATES_CHECKBOX", "推定値(E)"},
    {"IDK_REG_LINEAR_STATISTICS_ESTIMATES_CHECKBOX_KEY", KeyEvent.VK_E},
    
    {"IDS_REG_LINEAR_STATISTICS_CONFIDENCE_INTERVALS_CHECKBOX", "信頼区間(N)"},
    {"IDK_REG_LINEAR_STATISTICS_CONFIDENCE_INTERVALS_CHECKBOX_KEY", KeyEvent.VK_N},
    {"IDS_REG_LINEAR_STATISTICS_LEVEL_LABEL", "レベル(%):"},
    
    {"IDK_REG_LINEAR_STATISTICS_LEVEL_LABEL_KEY", 519},

    {"IDS_REG_LINEAR_STATISTICS_COVARIANCE_MATRIX_CHECKBOX", "分散共分散行列(V)"},
    {"IDK_REG_LINEAR_STATISTICS_COVARIANCE_MATRIX_CHECKBOX_KEY", KeyEvent.VK_V},
    
    {"IDS_REG_LINEAR_STATISTICS_MODEL_FIT_CHECKBOX", "モデルの適合度(M)"},
    {"IDK_REG_LINEAR_STATISTICS_MODEL_FIT_CHECKBOX_KEY", KeyEvent.VK_M},
    
    {"IDS_REG_LINEAR_STATISTICS_R_SQUARED_CHECKBOX", "R2 乗の変化量(S)"},
    {"IDK_REG_LINEAR_STATISTICS_R_SQUARED_CHECKBOX_KEY", KeyEvent.VK_S},
    
    {"IDS_REG_LINEAR_STATISTICS_DESCRIPTIVES_CHECKBOX", "記述統計量(D)"},
    {"IDK_REG_LINEAR_STATISTICS_DESCRIPTIVES_CHECKBOX_KEY", KeyEvent.VK_D},
    
    {"IDS_REG_LINEAR_STATISTICS_PART_AND_PARTIAL_CHECKBOX", "部分/偏相関(P)"},
    {"IDK_REG_LINEAR_STATISTICS_PART_AND_PARTIAL_CHECKBOX_KEY", KeyEvent.VK_P},
    
    {"IDS_REG_LINEAR_STATISTICS_COLLINEARITY_CHECKBOX", "共線性の診断(L)"},
    {"IDK_REG_LINEAR_STATISTICS_COLLINEARITY_CHECKBOX_KEY", KeyEvent.VK_L},
    
    {"IDS_REG_LINEAR_STATISTICS_DURBIN_WATSON_CHECKBOX", "Durbin-Watson の検定(U)"},
    {"IDK_REG_LINEAR_STATISTICS_DURBIN_WATSON_CHECKBOX_KEY", KeyEvent.VK_U},
    
    {"IDS_REG_LINEAR_STATISTICS_CASEWISE_DIAGNOSTICS_CHECKBOX", "ケースごとの診断(C)"},
    {"IDK_REG_LINEAR_STATISTICS_CASEWISE_DIAGNOSTICS_CHECKBOX_KEY", KeyEvent.VK_C},
    
    
    {"IDS_REG_LINEAR_STATISTICS_OUTLIERS_OUTSIDE_RADIOBUTTON", "外れ値(O):"},
    {"IDK_REG_LINEAR_STATISTICS_OUTLIERS_OUTSIDE_RADIOBUTTON_KEY", KeyEvent.VK_O},
    
    {"IDS_REG_LINEAR_STATISTICS_ALL_CASES_RADIOBUTTON", "すべてのケース(A)"},
    {"IDK_REG_LINEAR_STATISTICS_ALL_CASES_RADIOBUTTON_KEY", KeyEvent.VK_A},
 
    {"IDS_REG_LINEAR_STATISTICS_STD_DEVIATION_LABEL", "標準偏差"},
    {"IDK_REG_LINEAR_STATISTICS_STD_DEVIATION_LABEL_KEY", '#'},
    
    //Plots sub dialog
    
    {"IDS_REG_LINEAR_PLOTS_DLG_TITLE", "線型回帰: 作図"},
    // Scatter Panel
    {"IDS_REG_LINEAR_PLOTS_SCATTER_PANEL", "散布図"},
    {"IDS_REG_LINEAR_PLOTS_SCATTER_OF_PANEL", "/"},
    
    {"IDS_REG_LINEAR_PLOTS_STD_RESIDUALS_PANEL", "標準化残差のプロット"},

    {"IDS_REG_LINEAR_PLOTS_X_LABEL", "X(X):"},
    {"IDK_REG_LINEAR_PLOTS_X_LABEL_KEY", KeyEvent.VK_X},
    {"IDS_REG_LINEAR_PLOTS_Y_LABEL", "Y(Y):"},
    {"IDK_REG_LINEAR_PLOTS_Y_LABEL_KEY", KeyEvent.VK_Y},

    {"IDS_REG_LINEAR_PLOTS_HISTOGRAM_CHECKBOX", "ヒストグラム(H)"},
    {"IDK_REG_LINEAR_PLOTS_HISTOGRAM_CHECKBOX_KEY", KeyEvent.VK_H},


    {"IDS_REG_LINEAR_PLOTS_NORMAL_CHECKBOX", "正規確率プロット(R)"},
    {"IDK_REG_LINEAR_PLOTS_NORMAL_CHECKBOX_KEY", KeyEvent.VK_R},
    {"IDS_REG_LINEAR_PLOTS_PRODUCE_CHECKBOX", "全ての偏残差の散布図を作成(P)"},
    {"IDK_REG_LINEAR_PLOTS_PRODUCE_CHECKBOX_KEY", KeyEvent.VK_P},
    
    //Source list contents
    {"IDS_REG_LINEAR_PLOTS_SOURCE_LIST_CONTENTS", new String[] {"DEPENDNT" , "*ZPRED", "*ZRESID", "*DRESID", "*ADJPRED", "*SRESID", "*SDRESID"}},
};
    
    /**
     * ListResourceBundle calls this when the bundle's lookup map is first built. It returns the
     * static table itself rather than a copy, so every instance shares one array, and a change
     * made through the returned reference would alter what a later-built bundle loads. In the
     * pairs shown, an IDK_..._KEY entry holds the key code for the letter in parentheses in the
     * matching IDS_ label; for example, "パラメータ(A)..." pairs with KeyEvent.VK_A.
     */
    @Override
    public Object[][] getContents()
    {
        // Some entries are looked up by key names built at run time. The option families carry a
        // literal "+n" suffix counting from 1, so the key "IDS_NONLINEAR_OPTIONS_SSC+" + 3 must be
        // formed exactly to get "1E-4". Message values containing %s, %1$d or %2$d are
        // java.util.Formatter patterns. For example, String.format on ERR_CONFIRM_MSG_NEW_VARS
        // with the arguments 3 and 3 puts 3 into both counts.
        return contents;
    }
}
