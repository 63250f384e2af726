/*
 * Supplies the Traditional Chinese (Taiwan) text for a family of statistics dialogs as a
 * ListResourceBundle: Cox regression, Kaplan-Meier, the univariate, multivariate and
 * repeated-measures models, variance components, loglinear, linear mixed models and neural
 * networks. ResourceBundle lookups reach the table only through getContents, which returns one
 * static two-column array of key/value pairs that ListResourceBundle turns into a map the first
 * time a key is requested. Two static helpers expose the classpath folder that holds the package's
 * images and the base bundle name this class's name is formed from. All data is fixed when the
 * class initializes, and nothing changes it afterwards.
 */
package com.qualara.java_client.ui.dialogs.adv_stats.res;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle supplies handleGetObject and getKeys, so getContents is the one member a
 * subclass must provide. Keys are always Strings, and values come in three kinds. Plain Strings
 * are read with getString. Integers autoboxed from the int literals must be read with getObject,
 * because getString casts to String and throws ClassCastException on them. String arrays used as
 * combo or button lists are read with getStringArray. A key absent from this table is looked up in
 * the parent bundle chain that ResourceBundle.getBundle links for the locale.
 */
public class AdvStatsResBundle_zh_TW extends ListResourceBundle
{
	/**
	 * Slash-separated and ending in a slash, so a file name appended directly forms a classpath
	 * resource name. The form has no leading slash, which is what ClassLoader.getResource expects;
	 * Class.getResource would resolve such a name against the calling class's package instead. It
	 * repeats this class's package path, so moving the package means editing this string as well.
	 * The //$NON-NLS-1$ marker tells Eclipse's string-externalization check to skip this literal.
	 */
	static private final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/adv_stats/res/images/"; //$NON-NLS-1$

	/**
	 * Static, so callers can get the folder without loading the bundle through
	 * ResourceBundle.getBundle or creating an instance.
	 */
	static public String getImageFolder()
	{
		// Returns the shared constant itself; String is immutable, so no caller can change the
		// path another caller sees.
		return IMAGES_DIR;
	}
	
	/**
	 * Gives the locale-neutral base name in the dot-separated, fully qualified class form that
	 * ResourceBundle.getBundle takes. For a Taiwan Chinese locale, getBundle's standard candidate
	 * naming appends _zh_TW to this name, which yields this class's own name. The method is static
	 * and refers to no instance state, so it returns the same literal on every call.
	 */
	public static String getDefaultResourceBundleName()
	{
		// Unlike IMAGES_DIR, this uses dots rather than slashes, because getBundle expects a
		// class-style name and not a resource path. Renaming the package or the base class without
		// updating this literal would make the returned name point at nothing.
		return "com.qualara.java_client.ui.dialogs.adv_stats.res.AdvStatsResBundle"; //$NON-NLS-1$		
	}
	
	/**
	 * Each row is a {key, value} pair. ListResourceBundle copies the rows into a HashMap in array
	 * order, so when a key appears more than once the later row wins. For example,
	 * IDS_MODEL_CUSTOM appears first as 自訂(C) and later as 建置項目(B), and lookups return 建置項目(B);
	 * IDK_MODEL_CUSTOM_KEY likewise resolves to 66, not 67. A null key or value in any row makes
	 * that copy throw NullPointerException on the first lookup. Multi-part messages joined with +
	 * are constant expressions, so the compiler folds each into a single String.
	 */
	static final private Object[][] contents =
	{
            {"IDS_COX_REGRESSION", "Cox 迴歸"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"IDS_COX_REG_DEFINE_EVENT_3DOT", "定義事件(F)..."},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_DEFINE_EVENT_3DOT_KEY", 70},
            {"IDS_COX_REG_CATEGORICAL_3DOT", "種類(C)..."},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_CATEGORICAL_3DOT_KEY", 67},
            {"IDS_COX_REG_PLOTS_3DOT", "圖形(L)..."},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_PLOTS_3DOT_KEY", 76},
            {"IDS_COX_REG_PREVIOUS", "上一個(V)"},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_PREVIOUS_KEY", 86},
            {"IDS_COX_REG_NEXT", "下一個(N)"},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_NEXT_KEY", 78},
            
            {"IDS_COX_REG_MULTIPLE_ADD", ">a*b>"},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_MULTIPLE_ADD_KEY", 160},
            
            {"IDS_COX_REG_TIME_COLON", "時間(I)："},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_TIME_COLON_KEY", 73},
            {"IDS_COX_REG_STATUS_COLON", "狀態(U)："},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_STATUS_COLON_KEY", 85},
            {"IDS_COX_REG_STRATA_COLON", "階層(T)："},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_STRATA_COLON_KEY", 84},
            {"IDS_COX_REG_COVARIATES_COLON", "共變數(A)："},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_COVARIATES_COLON_KEY", 65},
            {"IDS_COX_REG_METHOD_COLON", "方法(M)："},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_METHOD_COLON_KEY", 77},
            {"IDS_COX_REG_METHOD_COMBO", new String[]{"進入", "向前：條件式", "向前：LR", "向前：Wald", "向後：條件式", "向後：LR", "向後：Wald"}},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDS_COX_REG_BLOCK_TITLE", "區塊"},  //$NON-NLS-1$//$NON-NLS-2$
            
            {"ERR_COX_REG_DEFINE_EVENT_ERROR_MSG", "文字框中的值必須小於與其相關聯之文字框中的值。"},  //$NON-NLS-1$//$NON-NLS-2$
            {"ERR_COX_REG_DEFINE_EVENT_INVALID_NUM_DIGITS_ERROR_MSG", "輸入值不可超過 %d 位數。"}, //$NON-NLS-1$//$NON-NLS-2$
            
            {"ERR_TIME_DEPENDENT_COVARIATE_NOT_USED_MSG", "未使用依時共變數。"},
            
            {"IDS_COX_REG_DEFINE_EVENTS_TITLE", "Cox 迴歸：定義狀態變數事件"},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDS_COX_REG_DEFINE_EVENTS_TEXT", "指示事件已發生的值"},  //$NON-NLS-1$//$NON-NLS-2$
	    
            {"IDS_COX_REG_SINGLE_VALUE_COLON", "單一值(S)："},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_SINGLE_VALUE_COLON_KEY", 83}, //$NON-NLS-1$

	    {"IDS_COX_REG_RANGE_OF_VALUES_COLON", "值範圍(V)："},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_RANGE_OF_VALUES_COLON_KEY", 86}, //$NON-NLS-1$

            {"IDS_COX_REG_RANGE_OF_VALUES_THROUGH", "至(T)"},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_RANGE_OF_VALUES_THROUGH_KEY", 84}, //$NON-NLS-1$

	    {"IDS_COX_REG_LIST_OF_VALUES_COLON", "值清單(L)："},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_LIST_OF_VALUES_COLON_KEY", 76}, //$NON-NLS-1$

	    {"IDS_COX_REG_DEFINE_EVENTS_ADD", "新增(A)"},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_DEFINE_EVENTS_ADD_KEY", 65}, //$NON-NLS-1$

            {"IDS_COX_REG_DEFINE_EVENTS_CHANGE", "變更(C)"},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_DEFINE_EVENTS_CHANGE_KEY", 67}, //$NON-NLS-1$

	    {"IDS_COX_REG_DEFINE_EVENTS_REMOVE", "移除(R)"},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_DEFINE_EVENTS_REMOVE_KEY", 82}, //$NON-NLS-1$

            {"IDS_COX_REG_SAVE_TITLE", "Cox 迴歸：儲存"},  //$NON-NLS-1$//$NON-NLS-2$

            // Save to data pane
            {"IDS_COX_REG_SAVE_SURVIVAL_TITLE", "儲存模型變數"},  //$NON-NLS-1$//$NON-NLS-2$ 
		    	
            {"IDS_COX_REG_SAVE_DIAG_TITLE", "診斷"},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDS_COX_REG_SAVE_FUNCTION", "存活函數(F)"},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_SAVE_FUNCTION_KEY", 70}, //$NON-NLS-1$
    		
            {"IDS_COX_REG_SAVE_STD_ERROR", "存活函數的標準誤(S)"},  //$NON-NLS-1$//$NON-NLS-2$
			{"IDK_COX_REG_SAVE_STD_ERROR_KEY", 83}, //$NON-NLS-1$
            {"IDS_COX_REG_SAVE_LOG_MIN_LOG", "對數減對數存活函數(L)"},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_SAVE_LOG_MIN_LOG_KEY", 76},  //$NON-NLS-1$
            {"IDS_COX_REG_SAVE_HAZARD_FUNCTION", "故障函數(H)"},  //$NON-NLS-1$//$NON-NLS-2$ 
			{"IDK_COX_REG_SAVE_HAZARD_FUNCTION_KEY", 72},  //$NON-NLS-1$
            {"IDS_COX_REG_SAVE_PARTIAL_RESID", "部分殘差(P)"},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_SAVE_PARTIAL_RESID_KEY", 80}, //$NON-NLS-1$
            {"IDS_COX_REG_SAVE_DFBETA", "DfBeta"},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_SAVE_DFBETA_KEY", 68},  //$NON-NLS-1$
            {"IDS_COX_REG_SAVE_X_BETA", "X * Beta"},  //$NON-NLS-1$//$NON-NLS-2$
            {"IDK_COX_REG_SAVE_X_BETA_KEY", 88},  //$NON-NLS-1$
		    

            // Export model information to XML
            {"IDS_COX_REG_SAVE_EXPORT_TITLE", "將模型資訊匯出至 XML 檔案"}, //$NON-NLS-1$
            {"IDS_COX_REG_SAVE_EXPORT_FILE", "檔案(E)："}, //$NON-NLS-1$
            {"IDK_COX_REG_SAVE_EXPORT_FILE_KEY", 69}, //$NON-NLS-1$

            
            {"IDS_COX_REG_SAVE_EXPORT_DIALOG_TITLE", "Cox 迴歸：儲存模型"}, //$NON-NLS-1$
            {"IDS_COX_REG_SAVE_EXPORT_DIALOG_FILE_FILTER", "可延伸標記語言 (*.xml)"}, //$NON-NLS-1$
            {"IDS_COX_REG_SAVE_EXPORT_DIALOG_XML_FILE_EXTENSION", ".xml"}, //$NON-NLS-1$


        
			{"IDS_COX_REG_OPT_TITLE", "Cox 迴歸：選項"},  //$NON-NLS-1$//$NON-NLS-2$
    
 		    // Model Stats Pane 
            {"IDS_COX_REG_OPT_MOD_STATS_TITLE", "模型統計量"},  //$NON-NLS-1$//$NON-NLS-2$

            // Probability for Stepwise Pane 
		    {"IDS_COX_REG_OPT_PROB_STEPWISE_TITLE", "逐步機率"},   //$NON-NLS-1$//$NON-NLS-2$
		    {"IDS_COX_REG_OPT_PROB_PERCENTAGE", "%"},  //$NON-NLS-1$//$NON-NLS-2$
		
            // Display Pane 
			{"IDS_COX_REG_OPT_CL_FOR_EXP", "exp(B) 的 Cl"}, //$NON-NLS-1$//$NON-NLS-2$
			{"IDK_COX_REG_OPT_CL_FOR_EXP_KEY", 67}, //$NON-NLS-1$
			{"IDS_COX_REG_OPT_CORRELATION_OF_EST", "估計值相關性(R)"}, //$NON-NLS-1$//$NON-NLS-2$
			{"IDK_COX_REG_OPT_CORRELATION_OF_EST_KEY", 82}, //$NON-NLS-1$
			{"IDS_COX_REG_OPT_DISP_MODEL_INFO", "顯示模型資訊"}, //$NON-NLS-1$//$NON-NLS-2$
			{"IDS_COX_REG_OPT_AT_EACH_STEP", "在每一個步驟(E)"}, //$NON-NLS-1$//$NON-NLS-2$
			{"IDK_COX_REG_OPT_AT_EACH_STEP_KEY", 69}, //$NON-NLS-1$
			{"IDS_COX_REG_OPT_AT_LAST_STEP", "在最後一個步驟(L)"}, //$NON-NLS-1$//$NON-NLS-2$
			{"IDK_COX_REG_OPT_AT_LAST_STEP_KEY", 76}, //$NON-NLS-1$
			{"IDS_COX_REG_OPT_ENTRY_COLON", "輸入(N)："}, //$NON-NLS-1$//$NON-NLS-2$
			{"IDK_COX_REG_OPT_ENTRY_COLON_KEY", 78}, //$NON-NLS-1$
			{"IDS_COX_REG_OPT_REMOVAL_COLON", "移除(M)："}, //$NON-NLS-1$//$NON-NLS-2$
			{"IDK_COX_REG_OPT_REMOVAL_COLON_KEY", 77}, //$NON-NLS-1$
			{"IDS_COX_REG_OPT_MAX_ITERATIONS_COLON", "反覆運算次數上限(I)："}, //$NON-NLS-1$//$NON-NLS-2$
			{"IDK_COX_REG_OPT_MAX_ITERATIONS_COLON_KEY", 73}, //$NON-NLS-1$
			{"IDS_COX_REG_OPT_DISP_BASELINE_FUNC", "顯示基準線函數(B)"},	//$NON-NLS-1$//$NON-NLS-2$
			{"IDK_COX_REG_OPT_DISP_BASELINE_FUNC_KEY", 66}, //$NON-NLS-1$


			{ "IDS_COX_REG_PLOTS_TITLE", "Cox 迴歸：圖形" },	//$NON-NLS-1$
			{ "IDS_COX_PLOT_PLOT_TYPE", "圖形類型" }, //$NON-NLS-1$
			{ "IDS_COX_PLOT_CHANGE_VALUE", "變更值" }, //$NON-NLS-1$
			{ "IDS_COX_PLOT_SURVIVAL", "存活(S)" }, //$NON-NLS-1$
			{ "IDK_COX_PLOT_SURVIVAL_KEY", 83 }, //$NON-NLS-1$
			{ "IDS_COX_PLOT_HAZARD", "故障(H)" }, //$NON-NLS-1$
			{ "IDK_COX_PLOT_HAZARD_KEY", 72 }, //$NON-NLS-1$
			{ "IDS_COX_PLOT_LOG_MINUS_LOG", "對數減對數(L)" }, //$NON-NLS-1$ 
			{ "IDK_COX_PLOT_LOG_MINUS_LOG_KEY", 76 }, //$NON-NLS-1$
			{ "IDS_COX_PLOT_ONE_MINUS_SURVIVAL", "一減存活機率(O)" }, //$NON-NLS-1$ 
			{ "IDK_COX_PLOT_ONE_MINUS_SURVIVAL_KEY", 79 }, //$NON-NLS-1$
			{ "IDS_COX_PLOT_COVARIATES_VALUES_PLOTTED_COLON", "在此繪製共變數值圖形(C)：" }, //$NON-NLS-1$ 
			{ "IDK_COX_PLOT_COVARIATES_VALUES_PLOTTED_COLON_KEY", 67 }, //$NON-NLS-1$
			{ "IDS_COX_PLOT_SEPARATE_LINES_FOR", "此項目單獨的線條(F)：" }, //$NON-NLS-1$ 
			{ "IDK_COX_PLOT_SEPARATE_LINES_FOR_KEY", 70 }, //$NON-NLS-1$
			{ "IDS_COX_PLOT_MEAN", "平均值(M)" }, //$NON-NLS-1$ 
			{ "IDK_COX_PLOT_MEAN_KEY", 77 }, //$NON-NLS-1$
			{ "IDS_COX_PLOT_VALUE_COLON", "值(V)：" }, //$NON-NLS-1$ 
			{ "IDK_COX_PLOT_VALUE_COLON_KEY", 86 }, //$NON-NLS-1$
			{ "IDS_COX_PLOT_CHANGE", "變更(N)" }, //$NON-NLS-1$ 
			{ "IDK_COX_PLOT_CHANGE_KEY", 78 }, //$NON-NLS-1$

			{ "ERR_ONLY_CATEGORICAL_VARIABLES_MAY_MOVE", "對於此項目，只能將種類變數移至單獨的線條：" }, //$NON-NLS-1$ 

                        {"IDS_COX_REG_CATEGORICAL_TITLE", "Cox 迴歸：定義種類共變數"},	//$NON-NLS-1$
			{ "IDS_COX_CAT_COVARIATES_FOR_CATEGORICAL", "共變數(C)：" }, //$NON-NLS-1$
			{ "IDK_COX_CAT_COVARIATES_FOR_CATEGORICAL_KEY", 67 }, //$NON-NLS-1$

			{ "IDS_COX_CAT_CATEGORICAL_COVARIATES", "種類共變數(T)：" }, //$NON-NLS-1$
			{ "IDK_COX_CAT_CATEGORICAL_COVARIATES_KEY", 84 }, //$NON-NLS-1$

			{ "IDS_COX_CAT_CHANGE_CONTRAST_TITLE", "變更對照"  }, //$NON-NLS-1$
			{ "IDS_COX_CAT_CONTRAST_COLON", "對照(N)："  }, //$NON-NLS-1$
			{ "IDK_COX_CAT_CONTRAST_COLON_KEY", 78  }, //$NON-NLS-1$
			{ "IDS_COX_CAT_CHANGE", "變更(H)"  }, //$NON-NLS-1$
			{ "IDK_COX_CAT_CHANGE_KEY", 72  }, //$NON-NLS-1$

			{ "IDS_COX_CAT_REFERENCE_CATEGORY_COLON", "參照種類：" }, //$NON-NLS-1$
			{ "IDS_COX_CAT_LAST", "最後一個(L)" }, //$NON-NLS-1$
			{ "IDK_COX_CAT_LAST_KEY", 76 }, //$NON-NLS-1$
			{ "IDS_COX_CAT_FIRST", "第一個(F)" }, //$NON-NLS-1$
			{ "IDK_COX_CAT_FIRST_KEY", 70 }, //$NON-NLS-1$

			{ "IDS_COX_CAT_CONTRAST_ARRAY", new String[]{ //$NON-NLS-1$
					"指標", //$NON-NLS-1$
					"簡式", //$NON-NLS-1$
					"差異", //$NON-NLS-1$
					"Helmert", //$NON-NLS-1$
					"重複", //$NON-NLS-1$
					"多項式", //$NON-NLS-1$
					"偏差" //$NON-NLS-1$
				 } }, //$NON-NLS-1$
			{ "ERR_COX_POLY_STR_CONTRAST_ERROR_MSG", "不能對字串變數指定多項式對照。" },  //$NON-NLS-1$
			{ "ERR_COX_SELECTED_VAR_USED_MULTIPLE_LINES_MSG", 
			  "正在使用其中一個選取的變數在所有圖形上繪製多個線條。" +     //$NON-NLS-1$ 
			  "只有種類變數可用於此用途。" +  //$NON-NLS-1$ 
			  "確定要刪除對多個線條的要求嗎？" } , //$NON-NLS-1$
	
		    {"IDS_COX_CAT_FIRST_VALUE", "第一個"}, //$NON-NLS-1$
		    {"IDS_COX_CAT_CAT_VALUE", "種類"}, //$NON-NLS-1$ 

                    // Time Dependent Cox Regression Source List Label
		    {"IDS_COX_REG_TIME_DEP_SOURCE_LIST_LABEL", " "}, //$NON-NLS-1$
			{"IDK_COX_REG_TIME_DEP_SOURCE_LIST_LABEL_KEY", 35}, //$NON-NLS-1$

	    {"IDS_COX_REG_TIME_DEP_COV", "計算依時共變數"},	//$NON-NLS-1$
	    {"IDS_COX_REG_MODEL_3DOT", "模型..."},	//$NON-NLS-1$

            {"IDS_TIME_DEP_COX_REG_TITLE", "依時 Cox 迴歸"},	//$NON-NLS-1$
            {"ERR_TIME_DEP_VAR_NOT_PRESENT_MSG", "此表示式不使用時間變數 T_。共變數不是依時。"}, //$NON-NLS-1$
	    {"IDS_EXPRESSION_FOR_COV", "T_COV_ 的表示式(E)："}, //$NON-NLS-1$
	    {"IDK_EXPRESSION_FOR_COV_KEY", 69}, //$NON-NLS-1$
            
            {"IDS_KAPLAN_MEIER", "Kaplan-Meier"}, //$NON-NLS-1$
	    {"IDS_KAPLAN_MEIER_TIME", "時間(T)："}, //$NON-NLS-1$ 
	    {"IDK_KAPLAN_MEIER_TIME_KEY", 84}, //$NON-NLS-1$
	    {"IDS_KAPLAN_MEIER_SOURCE_LIST_LABEL", ""}, //$NON-NLS-1$ 
	    {"IDK_KAPLAN_MEIER_SOURCE_LIST_LABEL _KEY", 35}, //$NON-NLS-1$	
	    {"IDS_KAPLAN_MEIER_DEFEVENT", "定義事件(D)..."},  //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_DEFEVENT_KEY", 68}, //$NON-NLS-1$
	    {"IDS_KAPLAN_MEIER_FACTOR", "因子(F)："}, //$NON-NLS-1$ 
	    {"IDK_KAPLAN_MEIER_FACTOR_KEY", 70}, //$NON-NLS-1$
	    {"IDS_KAPLAN_MEIER_STRATA", "階層(A)："}, //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_STRATA_KEY", 65}, //$NON-NLS-1$
	    {"IDS_KAPLAN_MEIER_LABELCASEBY", "標記觀察值方式(L)："}, //$NON-NLS-1$     
	    {"IDK_KAPLAN_MEIER_LABELCASEBY_KEY", 76},
	    {"IDS_KAPLAN_MEIER_COMPFACTOR", "比較因子(C)..."}, //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_COMPFACTOR_KEY", 67}, //$NON-NLS-1$

	    {"IDS_KAPLAN_MEIER_DEFINE_EVENT", "Kaplan-Meier：定義狀態變數的事件"},  //$NON-NLS-1$   
	    {"IDS_KAPLAN_MEIER_DEFINE_EVENT_STATE", "指示事件已發生的值"},  //$NON-NLS-1$
	    
	    {"ERR_KAPLAN_MEIER_DEFINE_EVENT_RANGE_WARNING", "文字框中的值必須小於與其相關聯之文字框中的值。"},  //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_DEFINE_EVENT_REMOVE_KEY", 82}, //$NON-NLS-1$
	    {"IDS_KAPLAN_MEIER_DEFINE_EVENT_THROUGH", "至(T)"}, //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_DEFINE_EVENT_THROUGH_KEY", 84}, //$NON-NLS-1$
	    
	    {"IDS_KAPLAN_MEIER_COMPARE_FACTOR", "Kaplan-Meier：比較因子層次"},  //$NON-NLS-1$   
	    {"IDS_KAPLAN_MEIER_COMPARE_FACTOR_TITLE", "檢定統計量"},  //$NON-NLS-1$   
	    {"IDS_KAPLAN_MEIER_COMPARE_FACTOR_LOGRANK", "對數秩(L)"}, //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_COMPARE_FACTOR_LOGRANK_KEY", 76}, //$NON-NLS-1$
	    {"IDS_KAPLAN_MEIER_COMPARE_FACTOR_BRESLOW", "Breslow(B)"}, //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_COMPARE_FACTOR_BRESLOW_KEY", 66}, //$NON-NLS-1$	    
	    {"IDS_KAPLAN_MEIER_COMPARE_FACTOR_TARONE_WARE", "Tarone-Ware(W)"}, //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_COMPARE_FACTOR_TARONE_WARE_KEY", 87}, //$NON-NLS-1$

	    {"IDS_KAPLAN_MEIER_COMPARE_FACTOR_LINEAR", "因子層次的線性趨勢(T)"}, //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_COMPARE_FACTOR_LINEAR_KEY", 84}, //$NON-NLS-1$		    	
	    {"IDS_KAPLAN_MEIER_COMPARE_FACTOR_POOLED", "在階層上已聯合排存(D)"}, //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_COMPARE_FACTOR_POOLED_KEY", 68}, //$NON-NLS-1$	  
	    {"IDS_KAPLAN_MEIER_COMPARE_FACTOR_EACH", "對於每一個階層(F)"}, //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_COMPARE_FACTOR_EACH_KEY", 70}, //$NON-NLS-1$	  	    
	    {"IDS_KAPLAN_MEIER_COMPARE_FACTOR_PAIRWISE", "在階層上配對(P)"}, //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_COMPARE_FACTOR_PAIRWISE_KEY", 80}, //$NON-NLS-1$	  					
	    {"IDS_KAPLAN_MEIER_COMPARE_FACTOR_PAIREACH", "每一個階層的配對(R)"}, //$NON-NLS-1$ 
	    {"IDK_KAPLAN_MEIER_COMPARE_FACTOR_PAIREACH_KEY", 82}, //$NON-NLS-1$
	    	
	    {"IDS_KAPLAN_MEIER_SAVE_TITLE", "Kaplan-Meier：儲存新變數"}, //$NON-NLS-1$
	    {"IDS_KAPLAN_MEIER_SAVE_SURVIVAL", "存活(S)"}, //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_SAVE_SURVIVAL_KEY", 83}, //$NON-NLS-1$	    			
	    {"IDS_KAPLAN_MEIER_SAVE_STANDARD", "存活的標準誤(E)"}, //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_SAVE_STANDARD_KEY", 69}, //$NON-NLS-1$
	    {"IDS_KAPLAN_MEIER_SAVE_HAZARD", "故障(H)"}, //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_SAVE_HAZARD_KEY", 72}, //$NON-NLS-1$      
	    {"IDS_KAPLAN_MEIER_SAVE_CUMULATIVE", "累積事件(C)"}, //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_SAVE_CUMULATIVE_KEY", 67}, //$NON-NLS-1$
	    
	    {"IDS_KAPLAN_MEIER_OPTIONS_TITLE", "Kaplan-Meier：選項"}, //$NON-NLS-1$
	    {"IDS_KAPLAN_MEIER_OPTIONS_STATS", "統計量"}, //$NON-NLS-1$
	    {"IDS_KAPLAN_MEIER_OPTIONS_STATS_SURVIVAL", "存活表格(S)"}, //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_OPTIONS_STATS_SURVIVAL_KEY", 83}, //$NON-NLS-1$ 
	    {"IDS_KAPLAN_MEIER_OPTIONS_STATS_MEAN", "存活平均值和中位數(M)"}, //$NON-NLS-1$     
	    {"IDK_KAPLAN_MEIER_OPTIONS_STATS_MEAN_KEY", 77}, //$NON-NLS-1$
	    {"IDS_KAPLAN_MEIER_OPTIONS_STATS_QUARTILES", "四分位數(Q)"}, //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_OPTIONS_STATS_QUARTILES_KEY", 81}, //$NON-NLS-1$   
	    {"IDS_KAPLAN_MEIER_OPTIONS_PLOTS", "圖形"}, //$NON-NLS-1$
	    {"IDS_KAPLAN_MEIER_OPTIONS_PLOTS_SURVIVAL", "存活(V)"}, //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_OPTIONS_PLOTS_SURVIVAL_KEY", 86}, //$NON-NLS-1$       
	    {"IDS_KAPLAN_MEIER_OPTIONS_PLOTS_MINUS", "一減存活機率(O)"}, //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_OPTIONS_PLOTS_MINUS_KEY", 79}, //$NON-NLS-1$     
	    {"IDS_KAPLAN_MEIER_OPTIONS_PLOTS_HAZARD", "故障(H)"}, //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_OPTIONS_PLOTS_HAZARD_KEY", 72}, //$NON-NLS-1$   	    	     
	    {"IDS_KAPLAN_MEIER_OPTIONS_PLOTS_LOGSURVIVAL", "存活函數的對數(L)"}, //$NON-NLS-1$
	    {"IDK_KAPLAN_MEIER_OPTIONS_PLOTS_LOGSURVIVAL_KEY", 76}, //$NON-NLS-1$	
	    
	    // Univariate Factor Model
	    {"IDS_UNIVARIATE", "單變量"}, //$NON-NLS-1$
	    {"IDS_UNIVARIATE_SOURCE_LIST_LABEL", ""},
	    {"IDK_UNIVARIATE_SOURCE_LIST_LABEL_KEY", 35},
	    {"IDS_DEPENDENT_VARIABLE", "應變數(D)："}, //$NON-NLS-1$
	    {"IDK_DEPENDENT_VARIABLE_KEY", 68},
	    {"IDS_FIXED_FACTOR", "固定因子(F)："}, //$NON-NLS-1$
	    {"IDK_FIXED_FACTOR_KEY", 70},
	    {"IDS_RANDOM_FACTOR", "隨機因子(A)："}, //$NON-NLS-1$
	    {"IDK_RANDOM_FACTOR_KEY", 65},
	    {"IDS_UNIVARIATE_COVARIATE", "共變數(C)："}, //$NON-NLS-1$
	    {"IDK_UNIVARIATE_COVARIATE_KEY", 67},
	    {"IDS_WLSWEIGHT", "WLS 加權："}, //$NON-NLS-1$
	    {"IDK_WLSWEIGHT_KEY", 87},
	    
	   
	    {"IDS_CONTRAST_DEFAULT_SUFFIX", "（無）"}, //$NON-NLS-1$
	    {"ERR_MODEL_NOT_SPECIFIED_MESSAGE", "必須先指定模型，才能執行此分析。"}, //$NON-NLS-1$
	    
	    	    	   
	    // Univariate Factor Model Model Options
	    {"IDS_UNIVARIATE_MODEL_TITLE", "單變量：模型"}, //$NON-NLS-1$
	    {"IDS_INCLUDE_INTERCEPT", "模型中包括截距(I)"}, //$NON-NLS-1$
	    {"IDK_INCLUDE_INTERCEPT_KEY", 73}, //$NON-NLS-1$	    
	    {"IDS_UNIVARIATE_MODEL_LIST_LABEL", "模型(M)："}, //$NON-NLS-1$
	    {"IDK_UNIVARIATE_MODEL_LIST_LABEL_KEY", 77},
	    
	    // Univariate Factor Model Contrasts
	    {"IDS_UNIVARIATE_CONTRASTS_TITLE", "單變量：對照"}, //$NON-NLS-1$
	    {"IDS_CONTRAST_FACTORS", "因子(F)："}, //$NON-NLS-1$
	    {"IDK_CONTRAST_FACTORS_KEY", 70}, //$NON-NLS-1$
	    {"IDS_CHANGE_CONTRASTS", "變更對照"}, //$NON-NLS-1$  
	    {"IDS_CONTRAST", "對照(N)："}, //$NON-NLS-1$
	    {"IDK_CONTRAST_KEY", 78}, //$NON-NLS-1$
	    {"IDS_CHANGE_BUTTON", "變更(C)"}, //$NON-NLS-1$
	    {"IDK_CHANGE_BUTTON_KEY", 67}, //$NON-NLS-1$    
	    {"IDS_UNIVARIATE_REFERENCE_CATEGORY", "參照種類："}, //$NON-NLS-1$   
	    {"IDS_CONTRAST_LAST", "最後一個(L)"}, //$NON-NLS-1$
	    {"IDK_CONTRAST_LAST_KEY", 76}, //$NON-NLS-1$
	    {"IDS_CONTRAST_FIRST", "第一個(R)"}, //$NON-NLS-1$
	    {"IDK_CONTRAST_FIRST_KEY", 82}, //$NON-NLS-1$	
	    {"IDS_CONTRAST_COMBO_ITEMS", new String[]{"無", "偏差", "簡式", "差異", "Helmert", "重複", "多項式"}}, //$NON-NLS-1$
	    {"IDS_CONTRAST_COMBO_ITEMS_WITHOUT_NONE", new String[]{"偏差", "簡式", "差異", "Helmert", "重複", "多項式"}}, //$NON-NLS-1$
	    {"IDS_CONTRAST_COMBO_POLYNOMIAL_ITEM", "（多項式）"}, //$NON-NLS-1$  
	    {"ERR_CONTRAST_POLYNOMIAL_MAY_NOT_BE_SPECIFIED_FOR_STRING_VAR_MSG", "不能對字串變數指定多項式對照。"}, //$NON-NLS-1$
	    
	    // Univariate Factor Model Profile Plots
	    {"IDS_UNIVARIATE_PROFILEPLOTS_TITLE", "單變量：剖面圖"}, //$NON-NLS-1$
	 	
	    // Univariate Factor Model Post Hocs
	    {"IDS_UNIVARIATE_POST_HOC_TITLE", "單變量：觀察到的平均值的事後多重比較"}, //$NON-NLS-1$
	    {"IDS_GLM_FACTOR", "因子(F)："}, //$NON-NLS-1$
	    {"IDK_GLM_FACTOR_KEY", 70}, //$NON-NLS-1$
	    {"IDS_POST_HOC_TEST_FOR", "此項目的事後檢定(P)："}, //$NON-NLS-1$
	    {"IDK_POST_HOC_TEST_FOR_KEY", 80}, //$NON-NLS-1$
	    {"IDS_EQUAL_VARIANCE_ASSUMED", "假設相等的變異"}, //$NON-NLS-1$      
	    {"IDS_LSD", "LSD"}, //$NON-NLS-1$
	    {"IDK_LSD_KEY", 76}, //$NON-NLS-1$
	    {"IDS_BONFERRONI", "Bonferroni"}, //$NON-NLS-1$
	    {"IDK_BONFERRONI_KEY", 66}, //$NON-NLS-1$
	    {"IDS_SIDAK", "Sidak"}, //$NON-NLS-1$
	    {"IDK_SIDAK_KEY", 73}, //$NON-NLS-1$
	    {"IDS_SCHEFFE", "Scheffe"}, //$NON-NLS-1$
	    {"IDK_SCHEFFE_KEY", 67}, //$NON-NLS-1$
	    {"IDS_REGWF", "R-E-G-W-F"}, //$NON-NLS-1$
	    {"IDK_REGWF_KEY", 82}, //$NON-NLS-1$
	    {"IDS_REGWQ", "R-E-G-W-Q"}, //$NON-NLS-1$
	    {"IDK_REGWQ_KEY", 81}, //$NON-NLS-1$
	    {"IDS_SNK", "S-N-K"}, //$NON-NLS-1$
	    {"IDK_SNK_KEY", 83}, //$NON-NLS-1$
	    {"IDS_TURKEY", "Tukey"}, //$NON-NLS-1$
	    {"IDK_TURKEY_KEY", 84}, //$NON-NLS-1$
	    {"IDS_TURKEYSB", "Tukey's-b"}, //$NON-NLS-1$
	    {"IDK_TURKEYSB_KEY", 75}, //$NON-NLS-1$
	    {"IDS_DUNCAN", "Duncan"}, //$NON-NLS-1$
	    {"IDK_DUNCAN_KEY", 68}, //$NON-NLS-1$
	    {"IDS_HOCHBERGSGT2", "Hochberg's GT2"}, //$NON-NLS-1$
	    {"IDK_HOCHBERGSGT2_KEY", 72}, //$NON-NLS-1$
	    {"IDS_GABRIEL", "Gabriel"}, //$NON-NLS-1$
	    {"IDK_GABRIEL_KEY", 71}, //$NON-NLS-1$
	    {"IDS_WALLER_DUNCAN", "Waller-Duncan"}, //$NON-NLS-1$
	    {"IDK_WALLER_DUNCAN_KEY", 87}, //$NON-NLS-1$
	    {"IDS_ERROR_RATIO_TYPE", "類型 I/類型 II 錯誤比例："}, //$NON-NLS-1$
	    {"IDK_ERROR_RATIO_TYPE_KEY", 47}, //$NON-NLS-1$
	    {"IDS_DUNNETT", "Dunnett"}, //$NON-NLS-1$
	    {"IDK_DUNNETT_KEY", 69}, //$NON-NLS-1$
	    {"IDS_CONTROL_CATEGORY", "控制種類(Y)："}, //$NON-NLS-1$
	    {"IDK_CONTROL_CATEGORY_KEY", 89}, //$NON-NLS-1$
	    {"IDS_POSTHOC_LAST", "最後一個"}, //$NON-NLS-1$
	    {"IDS_POSTHOC_FIRST", "第一個"}, //$NON-NLS-1$
	    {"IDS_POSTHOC_TEST", "檢定"}, //$NON-NLS-1$
	    {"IDS_TWOSIDED", "雙邊(2)"}, //$NON-NLS-1$
	    {"IDK_TWOSIDED_KEY" , 50}, //$NON-NLS-1$
	    {"IDS_LTCONTROL", "< 控制(O)"}, //$NON-NLS-1$
	    {"IDK_LTCONTROL_KEY", 79}, //$NON-NLS-1$
	    {"IDS_GTCONTROL", "> 控制(N)"}, //$NON-NLS-1$ 
	    {"IDK_GTCONTROL_KEY", 78}, //$NON-NLS-1$
	    
	    {"IDS_EQUAL_VARIENCE_NOT_ASSUMED", "未假設相等的變異"}, //$NON-NLS-1$
	    {"IDS_TAMHANES_T2", "Tamhane's T2"}, //$NON-NLS-1$
	    {"IDK_TAMHANES_T2_KEY", 77}, //$NON-NLS-1$
	    {"IDS_DUNNETTS_T3", "Dunnett's T3"}, //$NON-NLS-1$
	    {"IDK_DUNNETTS_T3_KEY", 51}, //$NON-NLS-1$
	    {"IDS_GAMES_HOWELL", "Games-Howell"}, //$NON-NLS-1$
	    {"IDK_GAMES_HOWELL_KEY", 65}, //$NON-NLS-1$
	    {"IDS_DUNNETTS_C", "Dunnett's C"}, //$NON-NLS-1$
	    {"IDK_DUNNETTS_C_KEY", 85}, //$NON-NLS-1$
	    
	    // Univariate Factor Model Save
	    {"IDS_UNIVARIATE_SAVE_TITLE", "單變量：儲存"}, //$NON-NLS-1$
	    {"IDS_GLM_PREDICTED_VALUES", "預測值"}, //$NON-NLS-1$
	    {"IDS_PRE_UNSTANDARDIZED", "未標準化(U)"}, //$NON-NLS-1$
	    {"IDK_PRE_UNSTANDARDIZED_KEY", 85}, //$NON-NLS-1$
	    {"IDS_PRE_WEIGHTED", "已加權(E)"}, //$NON-NLS-1$
	    {"IDK_PRE_WEIGHTED_KEY", 69}, //$NON-NLS-1$
	    {"IDS_STANDARD_ERROR", "標準誤(T)"}, //$NON-NLS-1$
	    {"IDK_STANDARD_ERROR_KEY", 84}, //$NON-NLS-1$
	    {"IDS_GLM_RESIDUALS", "殘差"}, //$NON-NLS-1$  
	    {"IDS_RES_UNSTANDARDIZED", "未標準化(N)"}, //$NON-NLS-1$
	    {"IDK_RES_UNSTANDARDIZED_KEY", 78}, //$NON-NLS-1$
	    {"IDS_RES_WEIGHTED", "已加權(G)"}, //$NON-NLS-1$
	    {"IDK_RES_WEIGHTED_KEY", 71}, //$NON-NLS-1$
	    {"IDS_RES_STANDARDIZED", "標準化(A)"}, //$NON-NLS-1$
	    {"IDK_RES_STANDARDIZED_KEY", 65}, //$NON-NLS-1$
	    {"IDS_STUDIENTIZED", "Student 化(S)"}, //$NON-NLS-1$
	    {"IDK_STUDIENTIZED_KEY", 83}, //$NON-NLS-1$
	    {"IDS_DELETED", "已刪除(D)"}, //$NON-NLS-1$
	    {"IDK_DELETED_KEY", 68}, //$NON-NLS-1$
	    {"IDS_DIAGNOSTICS", "診斷"}, //$NON-NLS-1$
	    {"IDS_COOKS_DISTANCE", "Cook 距離"}, //$NON-NLS-1$
	    {"IDK_COOKS_DISTANCE_KEY", 75}, //$NON-NLS-1$
	    {"IDS_LEVERAGE_VALUES", "槓桿值(V)"}, //$NON-NLS-1$
	    {"IDK_LEVERAGE_VALUES_KEY", 86}, //$NON-NLS-1$
	    {"IDS_COEFFICIENT_STATS", "係數統計量"}, //$NON-NLS-1$
	    {"IDS_CREATE_COEFFICIENT_STATS", "建立係數統計量(F)"}, //$NON-NLS-1$
	    {"IDK_CREATE_COEFFICIENT_STATS_KEY", 70}, //$NON-NLS-1$
	    {"IDS_CREATE_NEW_DATASET", "建立新資料集(R)"}, //$NON-NLS-1$
	    {"IDK_CREATE_NEW_DATASET_KEY", 82}, //$NON-NLS-1$
	    {"IDS_DATASET_NAME", "資料集名稱(M)："}, //$NON-NLS-1$
	    {"IDK_DATASET_NAME_KEY", 77}, //$NON-NLS-1$
	    {"IDS_WRITE_NEW_DATA_FILE", "寫入新資料檔(W)"}, //$NON-NLS-1$
	    {"IDK_WRITE_NEW_DATA_FILE_KEY", 87}, //$NON-NLS-1$
	    {"IDS_FILE_BUTTON", "檔案(L)..."}, //$NON-NLS-1$
	    {"IDK_FILE_BUTTON_KEY", 76}, //$NON-NLS-1$
	    {"IDS_UNIVARIATE_FILE_CHOOSER_TITLE", "一般因子：儲存至檔案"},
	    {"IDS_FILE_FILTER_DESC", "SPSS Statistics (*.sav)"}, //$NON-NLS-1$
	    {"IDS_SAVE_FILE_EXTENSION", ".sav"}, //$NON-NLS-1$
	    {"IDS_COEFFICIENT_STATS_DESTINATION", "目的地"}, //$NON-NLS-1$
	    {"IDS_COEFFICIENT_STATS_TYPE", "類型"}, //$NON-NLS-1$
	    {"IDS_STD_STATISTICS", "標準統計量(I)"}, //$NON-NLS-1$
	    {"IDK_STD_STATISTICS_KEY", 73}, //$NON-NLS-1$
	    {"IDS_HETEROSKEDASTICITY_STATISTICS", "Heteroskedasticity-consistent 統計量(H)"}, //$NON-NLS-1$
	    {"IDK_HETEROSKEDASTICITY_STATISTICS_KEY", 72}, //$NON-NLS-1$
	    {"IDS_COEFFICIENT_STATS_TYPE_REQUIREMENT", "需要在「選項」上選取具有穩健標準誤的參數估計值。"}, //$NON-NLS-1$
	    
	    // Univariate Factor Model Options
	    {"IDS_UNIVARIATE_OPTIONS_TITLE", "單變量：選項"}, //$NON-NLS-1$
	    
	    {"IDS_UNIVARIATE_EMMEANS_TITLE", "單變量：估計邊際平均值"}, //$NON-NLS-1$
	    {"IDS_ESTIMATED_MARGINAL_MEANS", "估計的邊際平均值"}, //$NON-NLS-1$
	    {"IDS_FACTORS_AND_FACTOR_INTERACTIONS", "因子與因子交互作用(F)："}, //$NON-NLS-1$
	    {"IDK_FACTORS_AND_FACTOR_INTERACTIONS_KEY", 70}, //$NON-NLS-1$
	    {"IDS_DISPLAY_MEANS_FOR", "顯示此項目的平均值(M)："}, //$NON-NLS-1$
	    {"IDK_DISPLAY_MEANS_FOR_KEY", 77}, //$NON-NLS-1$
	    {"IDS_GLM_COMPARE_MAIN_EFFECTS", "比較主效應(O)"}, //$NON-NLS-1$
	    {"IDK_GLM_COMPARE_MAIN_EFFECTS_KEY", 79}, //$NON-NLS-1$
	    {"IDS_CONFIDENCE_INTERVAL_ADJUSTMENT", "信賴區間調整(N)："}, //$NON-NLS-1$
	    {"IDK_CONFIDENCE_INTERVAL_ADJUSTMENT_KEY", 78}, //$NON-NLS-1$
	    {"IDS_DISPLAY", "顯示"}, //$NON-NLS-1$
	    {"IDS_DISCRIPTIVE_STATITICS", "敘述性統計量(D)"}, //$NON-NLS-1$
	    {"IDK_DISCRIPTIVE_STATITICS_KEY", 68}, //$NON-NLS-1$
	    {"IDS_ESTIMATE_OF_EFFECT_SIZE", "效應大小的估計值(E)"}, //$NON-NLS-1$
	    {"IDK_ESTIMATE_OF_EFFECT_SIZE_KEY", 69}, //$NON-NLS-1$
	    {"IDS_OBSERVED_POWER", "觀察到的冪(B)"}, //$NON-NLS-1$
	    {"IDK_OBSERVED_POWER_KEY", 66}, //$NON-NLS-1$
	    {"IDS_UNIVARIATE_PARAMETER_ESTIMATES", "參數估計值(T)"}, //$NON-NLS-1$
	    {"IDK_UNIVARIATE_PARAMETER_ESTIMATES_KEY", 84}, //$NON-NLS-1$
	    {"IDS_CONTRACT_COEFFICIENT_MATRIX", "對照係數矩陣(O)"}, //$NON-NLS-1$
	    {"IDK_CONTRACT_COEFFICIENT_MATRIX_KEY", 79}, //$NON-NLS-1$
	    {"IDS_HOMOGENEITY_TESTS", "同質性檢定(H)"}, //$NON-NLS-1$
	    {"IDK_HOMOGENEITY_TESTS_KEY", 72}, //$NON-NLS-1$
	    {"IDS_SPREAD_VS_LEVEL_PLOT", "展開對比層次圖(P)"}, //$NON-NLS-1$
	    {"IDK_SPREAD_VS_LEVEL_PLOT_KEY", 80}, //$NON-NLS-1$
	    {"IDS_RESIDUAL_PLOT", "殘差圖(R)"}, //$NON-NLS-1$
	    {"IDK_RESIDUAL_PLOT_KEY", 82}, //$NON-NLS-1$
	    {"IDS_LACK_OF_FIT", "缺適性(L)"}, //$NON-NLS-1$
	    {"IDK_LACK_OF_FIT_KEY", 76}, //$NON-NLS-1$
	    {"IDS_GENERAL_ESTIMABLE_FUNCTION", "廣義可估計函數(G)"}, //$NON-NLS-1$
	    {"IDK_GENERAL_ESTIMABLE_FUNCTION_KEY", 71}, //$NON-NLS-1$
	    {"IDS_SIGNIFICANCE_LEVEL_EDIT_LABEL", "顯著水準(V)："}, //$NON-NLS-1$
	    {"IDK_SIGNIFICANCE_LEVEL_EDIT_LABEL_KEY", 86}, //$NON-NLS-1$
	    {"IDS_GLM_CONFIDENCE_INTERVAL", "信賴區間為"}, //$NON-NLS-1$
	    {"IDS_OPTIONS_OVERALL", "（整體）"},  //$NON-NLS-1$
	    {"IDS_CONFIDENCE_INTERVAL_PERCENT_SIGN", "%"}, //$NON-NLS-1$
	    
	    {"IDS_UNIVARIATE_OPTIONS_FACTORS_TOOLTIP", "列出為模型選取的所有因子（不含共變數）。"}, //$NON-NLS-1$
	    {"IDS_UNIVARIATE_OPTIONS_TEST_TOOLTIP", "選取要對其估計邊際平均值的因子和交互作用。確定估計的邊際平均值時，將使用固定效應模型。"}, //$NON-NLS-1$
	    {"IDS_UNIVARIATE_POSTHOC_FACTORS_TOOLTIP", "列出為檢定選取的因子。"}, //$NON-NLS-1$
	    {"IDS_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR", "具有穩健標準誤的參數估計值(U)"}, //$NON-NLS-1$
	    {"IDK_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_KEY", 85}, //$NON-NLS-1$
	    {"IDS_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC0", "HC0"}, //$NON-NLS-1$
	    {"IDK_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC0_KEY", 48}, //$NON-NLS-1$
	    {"IDS_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC1", "HC1"}, //$NON-NLS-1$
	    {"IDK_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC1_KEY", 49}, //$NON-NLS-1$
	    {"IDS_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC2", "HC2"}, //$NON-NLS-1$
	    {"IDK_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC2_KEY", 50}, //$NON-NLS-1$
	    {"IDS_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC3", "HC3"}, //$NON-NLS-1$
	    {"IDK_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC3_KEY", 51}, //$NON-NLS-1$
	    {"IDS_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC4", "HC4"}, //$NON-NLS-1$
	    {"IDK_UNIVARIATE_PARAMETER_ESTIMATES_WITH_ROBUST_STANDARD_ERROR_HC4_KEY", 52}, //$NON-NLS-1$
	    {"IDS_HETEROTEST", "Heteroskedasticity 檢定"}, //$NON-NLS-1$
	    {"IDS_MODIFIED_BREUSCH_PAGAN_TEST", "已修改 Breusch-Pagan 檢定(M)"}, //$NON-NLS-1$
	    {"IDK_MODIFIED_BREUSCH_PAGAN_TEST", 77}, //$NON-NLS-1$
	    {"IDS_F_TEST", "F 檢定"}, //$NON-NLS-1$
	    {"IDK_F_TEST", 70}, //$NON-NLS-1$
	    {"IDS_BREUSCH_PAGAN_TEST", "Breusch-Pagan 檢定"}, //$NON-NLS-1$
	    {"IDK_BREUSCH_PAGAN_TEST", 65}, //$NON-NLS-1$
	    {"IDS_WHITE_TEST", "懷特檢定(W)"}, //$NON-NLS-1$
	    {"IDK_WHITE_TEST", 87}, //$NON-NLS-1$
	    
	    // Univariate Factor Model General Labels and buttons
	    {"IDS_MODELBTN", "模型..."}, //$NON-NLS-1$
	    {"IDS_UNIVARIATE_AUXILIARY_TITLE", "單變量：輔助回歸模型"}, //$NON-NLS-1$ 
	    {"IDS_AUX_USE_PREDICTED_VALUES", "使用預測值(P)"}, //$NON-NLS-1$
	    {"IDK_AUX_USE_PREDICTED_VALUES", 80}, //$NON-NLS-1$
	    {"IDS_AUX_USE_UNIVARIATE_MODEL_BRSCH", "使用單變量模型(U)"}, //$NON-NLS-1$
	    {"IDK_AUX_USE_UNIVARIATE_MODEL_BRSCH", 85}, //$NON-NLS-1$
	    {"IDS_AUX_CUSTOM_MODEL_BRSCH", "自訂模型(C)"}, //$NON-NLS-1$
	    {"IDK_AUX_CUSTOM_MODEL_BRSCH", 67}, //$NON-NLS-1$
	    {"IDS_AUX_USE_UNIVARIATE_MODEL_MOD", "使用單變量模型(U)"}, //$NON-NLS-1$
	    {"IDK_AUX_USE_UNIVARIATE_MODEL_MOD", 85}, //$NON-NLS-1$
	    {"IDS_AUX_CUSTOM_MODEL_MOD", "自訂模型(C)"}, //$NON-NLS-1$
	    {"IDK_AUX_CUSTOM_MODEL_MOD", 67}, //$NON-NLS-1$
	    {"IDS_AUX_USE_UNIVARIATE_MODEL_F", "使用單變量模型(U)"}, //$NON-NLS-1$
	    {"IDK_AUX_USE_UNIVARIATE_MODEL_F", 85}, //$NON-NLS-1$
	    {"IDS_AUX_CUSTOM_MODEL_F", "自訂模型(C)"}, //$NON-NLS-1$
	    {"IDK_AUX_CUSTOM_MODEL_F", 67}, //$NON-NLS-1$
	    {"IDS_AUX_CUSTOM_MODEL_TITLE_MODBRSCH", "已修改 Breusch-Pagan 檢定的自訂模型"}, //$NON-NLS-1$
	    {"IDS_AUX_CUSTOM_MODEL_TITLE_BRSCH", "Breusch-Pagan 檢定的自訂模型"}, //$NON-NLS-1$
	    {"IDS_AUX_CUSTOM_MODEL_TITLE_FTEST", "F 檢定的自訂模型"}, //$NON-NLS-1$
	    {"IDS_AUX_BUILD_TERMS", "建置項目(D)"}, //$NON-NLS-1$
	    {"IDK_AUX_BUILD_TERMS", 68}, //$NON-NLS-1$
	    {"IDS_AUX_BUILD_CUSTOM_TERMS", "建置自訂項目(B)"}, //$NON-NLS-1$
	    {"IDK_AUX_BUILD_CUSTOM_TERMS", 66}, //$NON-NLS-1$
	    {"IDS_AUX_FACT_AND_COVAR", "因子和共變數(V)："}, //$NON-NLS-1$
	    {"IDK_AUX_FACT_AND_COVAR_KEY", 86}, //$NON-NLS-1$
	    {"IDS_AUX_MODEL", "模型(O)："}, //$NON-NLS-1$
	    {"IDK_AUX_MODEL_KEY", 79}, //$NON-NLS-1$
	    {"IDS_AUX_BY_BUTTON", "方式(Y)*"}, //$NON-NLS-1$
	    {"IDK_AUX_BY_BUTTON_KEY", 89}, //$NON-NLS-1$
	    {"IDS_AUX_WITH_IN_BUTTON", "（內部）(W)"}, //$NON-NLS-1$
	    {"IDK_AUX_WITH_IN_BUTTON_KEY", 87}, //$NON-NLS-1$
	    {"IDS_AUX_CLEAR_TERM_BUTTON", "清除項目(E)"}, //$NON-NLS-1$
	    {"IDK_AUX_CLEAR_TERM_BUTTON_KEY", 69}, //$NON-NLS-1$
	    {"IDS_AUX_ADD_BUTTON", "新增(A)"}, //$NON-NLS-1$
	    {"IDK_AUX_ADD_BUTTON_KEY", 65}, //$NON-NLS-1$
	    {"IDS_AUX_REMOVE_BUTTON", "移除(R)"}, //$NON-NLS-1$
	    {"IDK_AUX_REMOVE_BUTTON_KEY", 82}, //$NON-NLS-1$
	    {"IDS_AUX_BUILD_TERM", "建置項目"}, //$NON-NLS-1$
	    {"IDS_AUX_INCLUDE_INTERCEPTS", "包含截距(U)"}, //$NON-NLS-1$
	    {"IDK_AUX_INCLUDE_INTERCEPTS_KEY", 85}, //$NON-NLS-1$
	    {"IDS_AUX_SUM_OF_SQUARES", "平方和(M)："}, //$NON-NLS-1$
	    {"IDK_AUX_SUM_OF_SQUARES_KEY", 77}, //$NON-NLS-1$
	    {"IDS_AUX_MIXED_MODEL_FACTORIAL", "因子"}, //$NON-NLS-1$
	    {"IDS_AUX_MIXED_MODEL_MAIN_EFFECTS", "主效應"}, //$NON-NLS-1$
	    {"IDS_AUX_MIXED_MODEL_INTERACTION", "交互作用"}, //$NON-NLS-1$
	    {"IDS_AUX_MIXED_MODEL_2_WAY", "全部雙向"}, //$NON-NLS-1$
	    {"IDS_AUX_MIXED_MODEL_3_WAY", "全部 3 向"}, //$NON-NLS-1$
	    {"IDS_AUX_MIXED_MODEL_4_WAY", "全部 4 向"}, //$NON-NLS-1$
	    {"IDS_AUX_MIXED_MODEL_5_WAY", "全部 5 向"}, //$NON-NLS-1$
	    {"IDS_AUX_ALL_SQUARES", "所有平方"}, //$NON-NLS-1$
	    {"IDS_AUX_BUILD_TERM_TEXT", "建置項目："}, //$NON-NLS-1$
	    {"ERR_AUX_FACTORS_NOT_ADDED_MSG", "選項包含因子。未新增平方因子。"}, //$NON-NLS-1$
	    {"ERR_GLM_UNUSED_FACTORS_AND_COVARIATE_MESSAGE", "模型中未使用下列因子或共變數：%s"}, //$NON-NLS-1$
	    
		
	    {"IDS_MULTIVARIATE_SOURCE_LIST_LABEL", " "},
	    {"IDK_MULTIVARIATE_SOURCE_LIST_LABEL_KEY", 35},		
	    {"IDS_MULTIVARIATE", "多變量"}, //$NON-NLS-1$
	    {"IDS_MULTIVARIATE_DEPENDENT_VARIABLE", "應變數(D)："}, //$NON-NLS-1$
	    {"IDK_MULTIVARIATE_DEPENDENT_VARIABLE_KEY", 68}, //$NON-NLS-1$
	    {"IDS_MULTIVARIATE_FIXED_FACTOR", "固定因子(F)："}, //$NON-NLS-1$
	    {"IDK_MULTIVARIATE_FIXED_FACTOR_KEY", 70}, //$NON-NLS-1$
	    {"IDS_MULTIVARIATE_COVARIATE", "共變數(C)："}, //$NON-NLS-1$
	    {"IDK_MULTIVARIATE_COVARIATE_KEY", 67}, //$NON-NLS-1$
	    {"IDS_MULTIVARIATE_WLSWEIGHT", "WLS 加權："}, //$NON-NLS-1$
	    {"IDK_MULTIVARIATE_WLSWEIGHT_KEY", 87}, //$NON-NLS-1$
	    {"IDS_MULTIVARIATE_CONTRAST_DEFAULT_SUFFIX", "無"}, //$NON-NLS-1$
	    
	    // Multivariate Factor Model Model Options
	    {"IDS_MULTIVARIATE_MODEL_TITLE", "多變量：模型"}, //$NON-NLS-1$
	    {"IDS_MULTIVARIATE_CONTRASTS_TITLE", "多變量：對照"}, //$NON-NLS-1$  
	    {"IDS_MULTIVARIATE_PROFILEPLOTS_TITLE", "多變量：剖面圖"}, //$NON-NLS-1$  
	    
	    // Multivariate Factor Model Post Hocs
	    {"IDS_MULTIVARIATE_POST_HOC_TITLE", "多變量：觀察到的平均值的事後多重比較"},  //$NON-NLS-1$ 
	    {"IDS_MULTIVARIATE_FACTOR", "因子(F)："}, //$NON-NLS-1$
	    {"IDK_MULTIVARIATE_FACTOR_KEY", 70}, //$NON-NLS-1$
	    {"IDS_MULTIVARIATE_POST_HOC_TEST_FOR", "此項目的事後檢定(P)："}, //$NON-NLS-1$
	    {"IDK_MULTIVARIATE_POST_HOC_TEST_FOR_KEY", 80}, //$NON-NLS-1$
	    {"IDS_MULTIVARIATE_EQUAL_VARIANCE_ASSUMED", "假設相等的變異"}, //$NON-NLS-1$      
	    
	    // General Multivariate General Labels and buttons
	    {"IDS_MULTIVARIATE_SAVE_TITLE", "多變量：儲存"}, //$NON-NLS-1$
	    {"IDS_MULTIVARIATE_FILE_CHOOSER_TITLE", "多變量：儲存至檔案"},
	    {"IDS_MULTIVARIATE_OPTIONS_TITLE", "多變量：選項"}, //$NON-NLS-1$
	    
	    {"IDS_MULTIVARIATE_EMMEANS_TITLE", "多變量：估計邊際平均值"},	 //$NON-NLS-1$
		    
	    // Multivariate Factor Model Options
	    {"IDS_MULTIVARIATE_SSCP_MATRICES", "SSCP 矩陣"}, //$NON-NLS-1$
	    {"IDK_MULTIVARIATE_SSCP_MATRICES_KEY", 83}, //$NON-NLS-1$
	    {"IDS_MULTIVARIATE_RESIDUAL_SSCP_MAT", "殘差 SSCP 矩陣"}, //$NON-NLS-1$
	    {"IDK_MULTIVARIATE_RESIDUAL_SSCP_MAT_KEY", 67}, //$NON-NLS-1$
	    {"IDS_MULTIVARIATE_TRANSFORM_MATRIX", "轉換矩陣(A)"}, //$NON-NLS-1$
	    {"IDK_MULTIVARIATE_TRANSFORM_MATRIX_KEY", 65}, //$NON-NLS-1$
	    {"IDS_MULTIVARIATE_HOMOGENEITY_TESTS", "同質性檢定(H)"}, //$NON-NLS-1$
	    {"IDK_MULTIVARIATE_HOMOGENEITY_TESTS_KEY", 72}, //$NON-NLS-1$
	    {"IDS_MULTIVARIATE_SPREAD_VS_LEVEL_PLOT", "展開對比層次圖(P)"}, //$NON-NLS-1$
	    {"IDK_MULTIVARIATE_SPREAD_VS_LEVEL_PLOT_KEY", 80}, //$NON-NLS-1$
	    {"IDS_MULTIVARIATE_RESIDUAL_PLOT", "殘差圖(R)"}, //$NON-NLS-1$
	    {"IDK_MULTIVARIATE_RESIDUAL_PLOT_KEY", 82}, //$NON-NLS-1$
	    {"IDS_MULTIVARIATE_LACK_OF_FIT", "缺適性檢定(L)"}, //$NON-NLS-1$ 
	    {"IDK_MULTIVARIATE_LACK_OF_FIT_KEY", 76}, //$NON-NLS-1$ 
	    {"IDS_MULTIVARIATE_GENERAL_ESTIMABLE_FUNCTION", "廣義可估計函數(G)"}, //$NON-NLS-1$
	    {"IDK_MULTIVARIATE_GENERAL_ESTIMABLE_FUNCTION_KEY", 71}, //$NON-NLS-1$
	    {"IDS_MULTIVARIATE_SIGNIFICANCE_LEVEL_EDIT_LABEL", "顯著水準(V)："}, //$NON-NLS-1$
	    {"IDK_MULTIVARIATE_SIGNIFICANCE_LEVEL_EDIT_LABEL_KEY", 86}, //$NON-NLS-1$
	    {"IDS_MULTIVARIATE_CONFIDENCE_INTERVAL", "信賴區間為"}, //$NON-NLS-1$
	    {"IDS_MULTIVARIATE_OPTIONS_OVERALL", "（整體）"},  //$NON-NLS-1$
	    {"IDS_MULTIVARIATE_CONFIDENCE_INTERVAL_PERCENT_SIGN", "%"}, //$NON-NLS-1$
		

            {"ERR_REPEATED_MEASURE_DEFINE_ERR_MSG", "變更已擱置。確定要捨棄嗎？"}, //$NON-NLS-1$
            {"ERR_REPEATED_MEASURE_SKELETON_ALERT", "這一組因子和測量值會為因太大而不適用於「重複測量值」對話框的變數產生位置保留元 (_?_)"}, //$NON-NLS-1$
            {"ERR_REPEATED_MEASURE_DUPLICATES", "此變數名稱與其他已建立的變數名稱重複。"}, //$NON-NLS-1$
            {"ERR_REPEATED_MEASURE_DUPLICATES1", "目標清單只接受不出現在其他目標清單中的變數。"}, //$NON-NLS-1$
            {"ERR_REPEATED_MEASURE_INSERT_ALERT_SUB", "目標清單只接受 %1$s 個變數，目前的選擇包含 %2$s 個。"}, //$NON-NLS-1$

            // Repeated Measures Define Dialog
            {"IDS_REPEATED_MEASURE_DEFINE_TITLE", "重複測量值定義因子"}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURE_DEFINE_FACTORNAME", "受試者內的因子名稱(W)："}, //$NON-NLS-1$
            {"IDK_REPEATED_MEASURE_DEFINE_FACTORNAME_KEY", 87}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURES_FILE_CHOOSER_TITLE", "重複測量值：儲存至檔案"},
            {"IDS_REPEATED_MEASURE_DEFINE_LEVELS", "層次數(L)："}, //$NON-NLS-1$
            {"IDK_REPEATED_MEASURE_DEFINE_LEVELS_KEY", 76}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURE_DEFINE_MEASURENAME", "測量名稱(N)："}, //$NON-NLS-1$
            {"IDK_REPEATED_MEASURE_DEFINE_MEASURENAME_KEY", 78}, //$NON-NLS-1$


            // General Repeated - General Labels and buttons
            {"IDS_REPEATED_MEASURES_TITLE", "重複測量值"}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURES_WITHIN_SUBVAR", "受試者內的變數(W)"}, //$NON-NLS-1$ 
            {"IDK_REPEATED_MEASURES_WITHIN_SUBVAR_KEY", 87}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURES_BETWEEN_SUBFACT", "受試者間的因子(B)："}, //$NON-NLS-1$
            {"IDK_REPEATED_MEASURES_BETWEEN_SUBFACT_KEY", 66}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURES_COVARIATES", "共變數(C)："}, //$NON-NLS-1$
            {"IDK_REPEATED_MEASURES_COVARIATES_KEY", 67}, //$NON-NLS-1$

            {"IDS_REP_DEFINE_FACTOR", "因子 1"}, //$NON-NLS-1$
            {"IDS_REP_DEFINE", "定義(F)"}, //$NON-NLS-1$
            {"IDK_REP_DEFINE_KEY", 70}, //$NON-NLS-1$
            {"IDS_REP_RESET", "重設(R)"}, //$NON-NLS-1$
            {"IDK_REP_RESET_KEY", 82}, //$NON-NLS-1$
            {"IDS_REP_CANCEL", "取消(R)"}, //$NON-NLS-1$
            {"IDK_REP_CANCEL_KEY", 82}, //$NON-NLS-1$
            {"IDS_REP_HELP", "說明"}, //$NON-NLS-1$
            {"IDK_REP_HELP_KEY", 156}, //$NON-NLS-1$

            // General Repeated - Model
            {"ERR_REP_MEA_MODEL_NOT_SPECIFIED_MESSAGE", "必須先指定模型，才能執行此分析。"}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURES_MODEL_SPECIFY", "指定模型"}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURES_MODEL_TITLE", "重複測量值：模型"}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURES_MODEL_FULL_FACTORIAL", "全因子(F)"}, //$NON-NLS-1$
            {"IDK_REPEATED_MEASURES_MODEL_FULL_FACTORIAL_KEY", 70}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURES_MODEL_WIN_SUB", "受試者內(W)："}, //$NON-NLS-1$ 
            {"IDK_REPEATED_MEASURES_MODEL_WIN_SUB_KEY", 87}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURES_MODEL_WIN_SUB_MOD", "受試者內模型(M)："}, //$NON-NLS-1$ 
            {"IDK_REPEATED_MEASURES_MODEL_WIN_SUB_MOD_KEY", 77}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURES_MODEL_BET_SUB", "受試者間(B)："}, //$NON-NLS-1$
            {"IDK_REPEATED_MEASURES_MODEL_BET_SUB_KEY", 66}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURES_MODEL_BET_SUB_MOD", "受試者間模型(D)："}, //$NON-NLS-1$
            {"IDK_REPEATED_MEASURES_MODEL_BET_SUB_MOD_KEY", 68}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURES_MODEL_SUM_OF_SQUARES", "平方和(Q)："}, //$NON-NLS-1$ 
            {"IDK_REPEATED_MEASURES_MODEL_SUM_OF_SQUARES_KEY", 81}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURES_MODEL_INTERACTION", "交互作用"}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURES_MODEL_MAIN_EFFECTS", "主效應"}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURES_MODEL_2_WAY", "全部雙向"}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURES_MODEL_3_WAY", "全部 3 向"}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURES_MODEL_4_WAY", "全部 4 向"}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURES_MODEL_5_WAY", "全部 5 向"}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURES_MODEL_COV", "Cov"}, //$NON-NLS-1$
            {"ERR_MODEL_MORE_THAN_TEN_ITEMS_WARNING", "最多可為 n 向交互作用選取 10 個項目。"}, //$NON-NLS-1$
            {"ERR_MODEL_DUPLICATE_MSG", "模型中的項目必須是唯一的。"}, //$NON-NLS-1$
            {"IDS_REPEATED_MEASURES_MODEL_TYPE_ITEMS", new String[] {"類型 I", "類型 II", "類型 III", "類型 IV"}}, //$NON-NLS-1$ 
            {"IDS_REPEATED_MEASURES_MODEL_BUILD", "建置項目"}, //$NON-NLS-1$

            {"ERR_COMMON_MODEL_ONLY_ONE_VAR_MSG", "一次只能複製一個變數。"}, //$NON-NLS-1$
            {"ERR_COMMON_MODEL_FACTOR_UNIQUE_MSG", "每個因子必須是唯一的。"}, //$NON-NLS-1$
            {"ERR_COMMON_MODEL_NO_NESTING_COVAR_MSG", "效應可能未巢套在共變數中。"}, //$NON-NLS-1$

            // General Repeated - Contrasts
            {"IDS_REP_MEA_CONTRASTS_TITLE", "重複測量值：對照"}, //$NON-NLS-1$

            // General Repeated - Profile Plots
            {"IDS_REP_MEA_PROFILEPLOTS_TITLE", "重複測量值：剖面圖"}, //$NON-NLS-1$
            {"IDS_REP_MEA_PLOT_FACTOR", "因子(F)："}, //$NON-NLS-1$
            {"IDK_REP_MEA_PLOT_FACTOR_KEY", 70}, //$NON-NLS-1$
            {"IDS_REP_MEA_PLOT_HORIZONTAL_AXIS", "水平軸(H)："}, //$NON-NLS-1$
            {"IDK_REP_MEA_PLOT_HORIZONTAL_AXIS_KEY", 72}, //$NON-NLS-1$
            {"IDS_REP_MEA_PLOT_SEPARATE_LINES", "單獨的線條(S)："}, //$NON-NLS-1$
            {"IDK_REP_MEA_PLOT_SEPARATE_LINES_KEY", 83}, //$NON-NLS-1$
            {"IDS_REP_MEA_PLOT_SEPARATE_PLOTS", "單獨的圖形(P)："}, //$NON-NLS-1$
            {"IDK_REP_MEA_PLOT_SEPARATE_PLOTS_KEY", 80}, //$NON-NLS-1$
            {"IDS_REP_MEA_PLOTS", "圖形(T)："}, //$NON-NLS-1$
            {"IDK_REP_MEA_PLOTS_KEY", 84}, //$NON-NLS-1$
            {"IDS_REP_MEA_PLOT_ADD_BUTTON", "新增(A)"}, //$NON-NLS-1$
            {"IDK_REP_MEA_PLOT_ADD_BUTTON_KEY", 65}, //$NON-NLS-1$
            {"IDS_REP_MEA_PLOT_CHANGE", "變更(E)"}, //$NON-NLS-1$
            {"IDK_REP_MEA_PLOT_CHANGE_KEY", 69}, //$NON-NLS-1$
            {"IDS_REP_MEA_PLOT_REMOVE_BUTTON", "移除(R)"}, //$NON-NLS-1$
            {"IDK_REP_MEA_PLOT_REMOVE_BUTTON_KEY", 82}, //$NON-NLS-1$
            {"ERR_REP_MEA_PLOT_MESSAGE", "上一次「新增」或「變更」作業尚未完成，將被捨棄。按一下「取消」回到對話框來完成作業。"}, //$NON-NLS-1$
            {"IDS_REP_MEA_PLOT_CHARTTYPE", "圖表類型："}, //$NON-NLS-1$
            {"IDS_REP_MEA_PLOT_LINECHART", "線條圖(L)"}, //$NON-NLS-1$
            {"IDK_REP_MEA_PLOT_LINECHART_KEY", 76}, //$NON-NLS-1$
            {"IDS_REP_MEA_PLOT_BARCHART", "長條圖(B)"}, //$NON-NLS-1$
            {"IDK_REP_MEA_PLOT_BARCHART_KEY", 66}, //$NON-NLS-1$
            {"IDS_REP_MEA_PLOT_ERRORBARS", "誤差長條"}, //$NON-NLS-1$
            {"IDS_REP_MEA_PLOT_INCLUDE_ERROR", "包括誤差長條(I)"}, //$NON-NLS-1$
            {"IDK_REP_MEA_PLOT_INCLUDE_ERROR_KEY", 73}, //$NON-NLS-1$
            {"IDS_REP_MEA_PLOT_CONFI_INTERVAL", "信賴區間 ({0}%)(O)"}, //$NON-NLS-1$
            {"IDS_REP_MEA_PLOT_CONFI_INTERVA_TOOLTIP", "信賴區間基於「選項」對話框中設定的顯著性水準"}, //$NON-NLS-1$
            {"IDK_REP_MEA_PLOT_CONFI_INTERVAL_KEY", 79}, //$NON-NLS-1$
            {"IDS_REP_MEA_PLOT_STAND_ERROR", "標準誤(N)"}, //$NON-NLS-1$
            {"IDK_REP_MEA_PLOT_STAND_ERROR_KEY", 78}, //$NON-NLS-1$
            {"IDS_REP_MEA_PLOT_MULTIPLIER", "乘數(M)："}, //$NON-NLS-1$
            {"IDK_REP_MEA_PLOT_MULTIPLIER_KEY", 77}, //$NON-NLS-1$
            {"IDS_REP_MEA_PLOT_INCLUDE_REFLINE", "包括總平均值的參照線(G)"}, //$NON-NLS-1$
            {"IDK_REP_MEA_PLOT_INCLUDE_REFLINE_KEY", 71}, //$NON-NLS-1$
            {"IDS_REP_MEA_PLOT_YAXIS_START0", "Y 軸開始於 0"}, //$NON-NLS-1$
            {"IDK_REP_MEA_PLOT_YAXIS_START0_KEY", 89}, //$NON-NLS-1$

            // General Repeated - Post Hoc Multiple Comparisons for Observed Means
            {"IDS_REP_MEA_POST_HOC_TITLE", "重複測量值：觀察到的平均值的事後多重比較"}, //$NON-NLS-1$

            // General Repeated - Save
            {"IDS_REP_MEA_SAVE_TITLE", "重複測量值：儲存"}, //$NON-NLS-1$
            {"IDS_REP_MEA_SAVE_FILE_CHOOSER_TITLE", "一般因子：儲存至檔案"},
            {"IDS_REP_MEA_SAVE_FILE_FILTER_DESC", "SPSS Statistics(*.sav)"}, //$NON-NLS-1$
            {"IDS_REP_MEA_SAVE_SAVE_FILE_EXTENSION", ".sav"}, //$NON-NLS-1$

            // General Repeated - Options
            {"IDS_REP_MEA_OPTIONS_TITLE", "重複測量值：選項"}, //$NON-NLS-1$

            {"IDS_REP_MEA_EMMEANS_TITLE", "重複測量值：估計邊際平均值"},  //$NON-NLS-1$ 		    
            {"IDS_REP_MEA_OPT_ESTIMATED_MARGINAL_MEANS", "估計的邊際平均值"}, //$NON-NLS-1$   	    
            {"IDS_REP_MEA_OPT_FACTORS_AND_FACTOR_INTERACTIONS", "因子與因子交互作用(F)："}, //$NON-NLS-1$
            {"IDK_REP_MEA_OPT_FACTORS_AND_FACTOR_INTERACTIONS_KEY", 70}, //$NON-NLS-1$
            {"IDS_REP_MEA_OPT_DISPLAY_MEANS_FOR", "顯示此項目的平均值(M)："}, //$NON-NLS-1$
            {"IDK_REP_MEA_OPT_DISPLAY_MEANS_FOR_KEY", 77}, //$NON-NLS-1$
            {"IDS_REP_MEA_OPT_COMPARE_MAIN_EFFECTS", "比較主效應(O)"}, //$NON-NLS-1$
            {"IDK_REP_MEA_OPT_COMPARE_MAIN_EFFECTS_KEY", 79}, //$NON-NLS-1$
            {"IDS_REP_MEA_OPT_CONFIDENCE_INTERVAL_ADJUSTMENT", "信賴區間調整(N)："}, //$NON-NLS-1$
            {"IDK_REP_MEA_OPT_CONFIDENCE_INTERVAL_ADJUSTMENT_KEY", 78}, //$NON-NLS-1$
            {"IDS_REP_MEA_OPT_CONFIDENCE_COMBO_ITEMS", new String[]{"LSD（無）", "Bonferroni", "Sidak"}}, //$NON-NLS-1$  //$NON-NLS-2$

            {"IDS_REP_MEA_OPT_DISPLAY", "顯示"}, //$NON-NLS-1$
            {"IDS_REP_MEA_OPT_DISCRIPTIVE_STATITICS", "敘述性統計量(S)"}, //$NON-NLS-1$
            {"IDK_REP_MEA_OPT_DISCRIPTIVE_STATITICS_KEY", 83}, //$NON-NLS-1$
            {"IDS_REP_MEA_OPT_ESTIMATE_OF_EFFECT_SIZE", "效應大小的估計值(E)"}, //$NON-NLS-1$
            {"IDK_REP_MEA_OPT_ESTIMATE_OF_EFFECT_SIZE_KEY", 69}, //$NON-NLS-1$
            {"IDS_REP_MEA_OPT_OBSERVED_POWER", "觀察到的冪(B)"}, //$NON-NLS-1$
            {"IDK_REP_MEA_OPT_OBSERVED_POWER_KEY", 66}, //$NON-NLS-1$ 

            {"IDS_REP_MEA_OPT_PARAMETER_ESTIMATES", "參數估計值(T)"}, //$NON-NLS-1$
            {"IDK_REP_MEA_OPT_PARAMETER_ESTIMATES_KEY", 84}, //$NON-NLS-1$
            {"IDS_REP_MEA_OPT_CONTRACT_COEFFICIENT_MATRIX", "對照係數矩陣(O)"}, //$NON-NLS-1$
            {"IDK_REP_MEA_OPT_CONTRACT_COEFFICIENT_MATRIX_KEY", 79}, //$NON-NLS-1$
            {"IDS_REP_MEA_OPT_SSCP_MAT", "SSCP 矩陣"}, //$NON-NLS-1$
            {"IDK_REP_MEA_OPT_SSCP_MAT_KEY", 83}, //$NON-NLS-1$
            {"IDS_REP_MEA_OPT_RES_SSCP_MAT", "殘差 SSCP 矩陣"}, //$NON-NLS-1$
            {"IDK_REP_MEA_OPT_RES_SSCP_MAT_KEY", 67}, //$NON-NLS-1$
            {"IDS_REP_MEA_OPT_TRAN_MAT", "轉換矩陣(A)"},  //$NON-NLS-1$
            {"IDK_REP_MEA_OPT_TRAN_MAT_KEY", 65}, //$NON-NLS-1$
            {"IDS_REP_MEA_OPT_HOMOGENEITY_TESTS", "同質性檢定(H)"}, //$NON-NLS-1$
            {"IDK_REP_MEA_OPT_HOMOGENEITY_TESTS_KEY", 72}, //$NON-NLS-1$
            {"IDS_REP_MEA_OPT_SPREAD_VS_LEVEL_PLOT", "展開對比層次圖(P)"}, //$NON-NLS-1$
            {"IDK_REP_MEA_OPT_SPREAD_VS_LEVEL_PLOT_KEY", 80}, //$NON-NLS-1$
            {"IDS_REP_MEA_OPT_RESIDUAL_PLOT", "殘差圖(R)"}, //$NON-NLS-1$
            {"IDK_REP_MEA_OPT_RESIDUAL_PLOT_KEY", 82}, //$NON-NLS-1$
            {"IDS_REP_MEA_OPT_LACK_OF_FIT", "缺適性檢定(L)"}, //$NON-NLS-1$
            {"IDK_REP_MEA_OPT_LACK_OF_FIT_KEY", 76}, //$NON-NLS-1$
            {"IDS_REP_MEA_OPT_GENERAL_ESTIMABLE_FUNCTION", "廣義可估計函數(G)"}, //$NON-NLS-1$
            {"IDK_REP_MEA_OPT_GENERAL_ESTIMABLE_FUNCTION_KEY", 71}, //$NON-NLS-1$
            {"IDS_REP_MEA_OPT_SIGNIFICANCE_LEVEL_EDIT_LABEL", "顯著水準(V)："}, //$NON-NLS-1$
            {"IDK_REP_MEA_OPT_SIGNIFICANCE_LEVEL_EDIT_LABEL_KEY", 86}, //$NON-NLS-1$
            {"IDS_REP_MEA_OPT_CONFIDENCE_INTERVAL", "信賴區間為"}, //$NON-NLS-1$
            {"IDS_REP_MEA_OPT_OPTIONS_OVERALL", "（整體）"},  //$NON-NLS-1$
            {"IDS_REP_MEA_OPT_CONFIDENCE_INTERVAL_PERCENT_SIGN", "%"}, //$NON-NLS-1$


            
		{"IDK_RESET_KEY", 82},  //$NON-NLS-1$ 
		{"IDK_HELP_KEY", 156},  //$NON-NLS-1$ 
		    	
		    	

			    
			    
		    // Varience Components		    
		    {"IDS_GLM_VC", "變異成分"}, //$NON-NLS-1$
		    {"IDS_GLM_VC_SRCLIST_LABEL", ""}, //$NON-NLS-1$
		    {"IDK_GLM_VC_SRCLIST_LABEL_KEY", 35},
		    {"IDS_GLM_VC_DEPENDENT_LABEL", "應變數(D)："},  //$NON-NLS-1$
		    {"IDK_GLM_VC_DEPENDENT_LABEL_KEY", 68},
		    {"IDS_GLM_VC_FIXED_FAC_LABEL", "固定因子(F)："}, //$NON-NLS-1$
		    {"IDK_GLM_VC_FIXED_FAC_LABEL_KEY", 70},
		    {"IDS_GLM_VC_RANDOM_FAC_LABEL", "隨機因子(A)："}, //$NON-NLS-1$
		    {"IDK_GLM_VC_RANDOM_FAC_LABEL_KEY", 65},
		    {"IDS_GLM_VC_COVARIATE_LABEL", "共變數(C)："}, //$NON-NLS-1$
		    {"IDK_GLM_VC_COVARIATE_LABEL_KEY", 67},
		    {"IDS_GLM_VC_WLS_WEIGHT_LABEL", "WLS 加權："}, //$NON-NLS-1$
		    {"IDK_GLM_VC_WLS_WEIGHT_LABEL_KEY", 87},

		    {"ERR_GLM_VC_FACTORS_NOT_USED_WARNING", "模型中未使用下列因子：%s"}, //$NON-NLS-1$    
	        {"IDS_GLM_VC_SAVE", "變異成分：儲存"},	 //$NON-NLS-1$	      
		    {"IDS_GLM_VC_SAVE_EST_CHECK", "變異成分估計值(E)"}, //$NON-NLS-1$
		    {"IDK_GLM_VC_SAVE_EST_CHECK_KEY", 69}, //$NON-NLS-1$    
		    {"IDS_GLM_VC_SAVE_COMP_COV_CHECK", "成分共變數(C)"}, //$NON-NLS-1$
		    {"IDK_GLM_VC_SAVE_COMP_COV_CHECK_KEY", 67}, //$NON-NLS-1$		    		    
		    {"IDS_GLM_VC_SAVE_COV_MAT_RADIO", "共變數矩陣(V)"}, //$NON-NLS-1$
		    {"IDK_GLM_VC_SAVE_COV_MAT_RADIO_KEY", 86}, //$NON-NLS-1$	
		    {"IDS_GLM_VC_SAVE_COR_MAT_RADIO", "相關性矩陣(O)"}, //$NON-NLS-1$
		    {"IDK_GLM_VC_SAVE_COR_MAT_RADIO_KEY", 79}, //$NON-NLS-1$	    						    						    		    						    						    
		    {"IDS_GLM_VC_SAVE_DEST_FOR_VAL_LABEL", "已建立值的目的地"}, //$NON-NLS-1$	      
		    {"IDS_GLM_VC_SAVE_CREATE_NEW_DATASET_RADIO", "建立新資料集(R)"}, //$NON-NLS-1$
		    {"IDK_GLM_VC_SAVE_CREATE_NEW_DATASET_RADIO_KEY", 82}, //$NON-NLS-1$	    		    
		    {"IDS_GLM_VC_SAVE_DATASET_NAME", "資料集名稱(D)："}, //$NON-NLS-1$
		    {"IDK_GLM_VC_SAVE_DATASET_NAME_KEY", 68}, //$NON-NLS-1$	
		    {"IDS_GLM_VC_SAVE_WRITE_NEW_DATA_FILE_RADIO", "寫入新資料檔案(W)"}, //$NON-NLS-1$
		    {"IDK_GLM_VC_SAVE_WRITE_NEW_DATA_FILE_RADIO_KEY", 87}, //$NON-NLS-1$	
		    {"IDS_GLM_VC_SAVE_FILE_BUTTON", "檔案(F)..."}, //$NON-NLS-1$
		    {"IDK_GLM_VC_SAVE_FILE_BUTTON_KEY", 70}, //$NON-NLS-1$
		    {"IDS_GLM_VC_SAVE_FILE_CHOOSER_TITLE", "變異成分：儲存至檔案"},
		    {"IDS_GLM_VC_SAVE_FILE_FILTER_DESC", "SPSS Statistics (*.sav)"}, //$NON-NLS-1$
		    {"IDS_GLM_VC_SAVE_FILE_EXTENSION", ".sav"}, //$NON-NLS-1$
    
		    {"IDS_GLM_VC_OPTIONS", "變異成分：選項"},	//$NON-NLS-1$	    
		    {"IDS_GLM_VC_OPTIONS_METHOD_PANEL", "方法"},	 //$NON-NLS-1$	    
		    {"IDS_GLM_VC_OPTIONS_MINQUE_RADIO", "MINQUE(M)"}, //$NON-NLS-1$
		    {"IDK_GLM_VC_OPTIONS_MINQUE_RADIO_KEY", 77}, //$NON-NLS-1$
		    {"IDS_GLM_VC_OPTIONS_ANOVA_RADIO", "變異數分析(A)"}, //$NON-NLS-1$
		    {"IDK_GLM_VC_OPTIONS_ANOVA_RADIO_KEY", 65}, //$NON-NLS-1$
		    {"IDS_GLM_VC_OPTIONS_MAX_LIKELIHOOD_RADIO", "最大概似(K)"}, //$NON-NLS-1$
		    {"IDK_GLM_VC_OPTIONS_MAX_LIKELIHOOD_RADIO_KEY", 75}, //$NON-NLS-1$
		    {"IDS_GLM_VC_OPTIONS_RES_MAX_LIKELIHOOD_RADIO", "受限最大概似(R)"}, //$NON-NLS-1$
		    {"IDK_GLM_VC_OPTIONS_RES_MAX_LIKELIHOOD_RADIO_KEY", 82}, //$NON-NLS-1$	    
		    {"IDS_GLM_VC_OPTIONS_RAND_EFF_PRIOR_PANEL", "事前的隨機效應"}, //$NON-NLS-1$
		    {"IDS_GLM_VC_OPTIONS_UNIFORM_RADIO", "均勻(U)"}, //$NON-NLS-1$
		    {"IDK_GLM_VC_OPTIONS_UNIFORM_RADIO_KEY", 85}, //$NON-NLS-1$
		    {"IDS_GLM_VC_OPTIONS_ZERO_RADIO", "零(Z)"}, //$NON-NLS-1$
		    {"IDK_GLM_VC_OPTIONS_ZERO_RADIO_KEY", 90}, //$NON-NLS-1$
	    
		    {"IDS_GLM_VC_OPTIONS_SUM_OF_SQUARES_PANEL", "平方和"}, //$NON-NLS-1$
		    {"IDS_GLM_VC_OPTIONS_TYPE_I_RADIO", "類型 I(T)"}, //$NON-NLS-1$
		    {"IDK_GLM_VC_OPTIONS_TYPE_I_RADIO_KEY", 84}, //$NON-NLS-1$
		    {"IDS_GLM_VC_OPTIONS_TYPE_III_RADIO", "類型 III(E)"}, //$NON-NLS-1$
		    {"IDK_GLM_VC_OPTIONS_TYPE_III_RADIO_KEY", 69}, //$NON-NLS-1$
	
		    {"IDS_GLM_VC_OPTIONS_CRITERIA_PANEL", "準則"}, //$NON-NLS-1$
		    {"IDS_GLM_VC_OPTIONS_CONVERGENCE_LABEL", "收斂(V)："}, //$NON-NLS-1$
		    {"IDK_GLM_VC_OPTIONS_CONVERGENCE_LABEL_KEY", 86}, //$NON-NLS-1$
		    {"IDS_GLM_VC_OPTIONS_MAX_ITERATIONS_LABEL", "反覆運算次數上限(X)："}, //$NON-NLS-1$
		    {"IDK_GLM_VC_OPTIONS_MAX_ITERATIONS_LABEL_KEY", 88}, //$NON-NLS-1$
    
                    {"IDS_GLM_VC_OPTIONS_CONV+1", "1E-6"}, //$NON-NLS-1$
		    {"IDS_GLM_VC_OPTIONS_CONV+2", "1E-7"}, //$NON-NLS-1$
		    {"IDS_GLM_VC_OPTIONS_CONV+3", "1E-8"}, //$NON-NLS-1$
		    {"IDS_GLM_VC_OPTIONS_CONV+4", "1E-9"}, //$NON-NLS-1$
		    {"IDS_GLM_VC_OPTIONS_CONV+5", "1E-10"}, //$NON-NLS-1$
    
		    {"IDS_GLM_VC_OPTIONS_DISPLAY_PANEL", "顯示"}, //$NON-NLS-1$	    
			{"IDS_GLM_VC_OPTIONS_SUM_OF_SQ_CHECK", "平方和(S)"}, //$NON-NLS-1$
		    {"IDK_GLM_VC_OPTIONS_SUM_OF_SQ_CHECK_KEY", 83}, //$NON-NLS-1$
		    {"IDS_GLM_VC_OPTIONS_EXPECTED_MEAN_SQ_CHECK", "期望的均方(C)"}, //$NON-NLS-1$
		    {"IDK_GLM_VC_OPTIONS_EXPECTED_MEAN_SQ_CHECK_KEY", 67}, //$NON-NLS-1$	    
			{"IDS_GLM_VC_OPTIONS_ITERATION_HISTORY_CHECK", "反覆運算歷程(I)"}, //$NON-NLS-1$
		    {"IDK_GLM_VC_OPTIONS_ITERATION_HISTORY_CHECK_KEY", 73}, //$NON-NLS-1$	    
			{"IDS_GLM_VC_OPTIONS_IN_STEPS_OF_LABEL", "在此項目的步驟中(P)："}, //$NON-NLS-1$
		    {"IDK_GLM_VC_OPTIONS_IN_STEPS_OF_LABEL_KEY", 80}, //$NON-NLS-1$  
	    
            {"ERR_GLM_VC_OPTIONS_TEXT_OUT_OF_RANGE_WARNING", "文字框中的某個值超出範圍。"}, //$NON-NLS-1$	 		
		    		    
		    {"IDS_GLM_VC_MODEL", "變異成分：模型"},  //$NON-NLS-1$
			
		    {"IDS_LOGLINEAR_MODELSELECTION", "模型選擇對數線性分析"}, //$NON-NLS-1$
		    {"IDS_LOGLINEAR_MODELSELECTION_SOURCE_LIST_LABEL", ""}, //$NON-NLS-1$
		    {"IDK_LOGLINEAR_MODELSELECTION_SOURCE_LIST_LABEL _KEY", 35},	    
		    {"IDS_LOGLINEAR_MODEL_FACTORS", "因子(F)："}, //$NON-NLS-1$
		    {"IDK_LOGLINEAR_MODEL_FACTORS_KEY", 70}, //$NON-NLS-1$	    
		    {"IDS_DEFINE_RANGE_BUTTON", "定義範圍(E)..."}, //$NON-NLS-1$
		    {"IDK_DEFINE_RANGE_BUTTON_KEY", 69}, //$NON-NLS-1$
		    {"IDS_NUMBER_OF_CELLS", "單元數："}, //$NON-NLS-1$
		    {"IDS_CELL_WEIGHTS", "單元加權(W)："}, //$NON-NLS-1$
		    {"IDK_CELL_WEIGHTS_KEY", 87}, //$NON-NLS-1$  
		    {"IDS_MODEL_BUILDING", "模型建置"},	//$NON-NLS-1$
	    {"IDS_USE_BACKWARD", "使用向後消除法(U)："}, //$NON-NLS-1$
	    {"IDK_USE_BACKWARD_KEY", 85}, //$NON-NLS-1$    
	    {"IDS_ENTER_SINGLE_STEP", "以單一步驟進入(N)"}, //$NON-NLS-1$
	    {"IDK_ENTER_SINGLE_STEP_KEY", 78}, //$NON-NLS-1$  
	    {"IDS_MAXIMUM_STEPS", "步驟數上限(A)："}, //$NON-NLS-1$
	    {"IDK_MAXIMUM_STEPS_KEY", 65}, //$NON-NLS-1$	
	    {"IDS_PROBABILITY_REMOVAL", "移除機率(P)："}, //$NON-NLS-1$
	    {"IDK_PROBABILITY_REMOVAL_KEY", 80}, //$NON-NLS-1$	
		    
			// Define Range Pane
	    {"IDS_DEFINE_RANGE", "對數線性分析：定義範圍"}, //$NON-NLS-1$
		    
	    // Loglinear Model
	    {"IDS_LOGLINEAR_ANALYSIS_MODEL", "對數線性分析：模型"},   //$NON-NLS-1$
	    {"IDS_LOG_MODEL_FACTORS", "因子(F)"}, //$NON-NLS-1$
	    {"IDK_LOG_MODEL_FACTORS_KEY", 70}, //$NON-NLS-1$
	    {"IDS_LOG_MODEL_TERMS", "產生類別"}, //$NON-NLS-1$
	    {"IDS_LOG_BUILD_TERMS", "建置項目"}, //$NON-NLS-1$
	    {"IDS_MODEL_SPECIFY", "指定模型"}, //$NON-NLS-1$  
	    {"IDS_MODEL_SATURATED", "飽和(S)"}, //$NON-NLS-1$
	    {"IDK_MODEL_SATURATED_KEY", 83}, //$NON-NLS-1$	    
	    {"IDS_MODEL_CUSTOM", "自訂(C)"}, //$NON-NLS-1$
	    {"IDK_MODEL_CUSTOM_KEY", 67}, //$NON-NLS-1$	    
	    {"IDS_MODEL_FACTORS", "因子和共變數(F)"}, //$NON-NLS-1$
	    {"IDK_MODEL_FACTORS_KEY", 70}, //$NON-NLS-1$	  
	    {"IDS_MODEL_BUILD", "建置項目"}, //$NON-NLS-1$  
	    {"IDS_MODEL_INTERACTION", "交互作用"}, //$NON-NLS-1$
	    {"IDS_MODEL_MAIN_EFFECTS", "主效應"}, //$NON-NLS-1$
	    {"IDS_MODEL_TERMS", "模型中的項目(T)："}, //$NON-NLS-1$
	    {"IDK_MODEL_TERMS_KEY", 84}, //$NON-NLS-1$	  
	    {"IDS_MODEL_2_WAY", "全部雙向"}, //$NON-NLS-1$
	    {"IDS_MODEL_3_WAY", "全部 3 向"}, //$NON-NLS-1$
	    {"IDS_MODEL_4_WAY", "全部 4 向"}, //$NON-NLS-1$
	    {"IDS_MODEL_5_WAY", "全部 5 向"}, //$NON-NLS-1$
	    {"IDS_MODEL_COV", "Cov"}, //$NON-NLS-1$  
	    
	    {"ERR_MODEL_DUPLICATE_MSG1", "模型中的項目必須是唯一的。"}, //$NON-NLS-1$
	    {"ERR_MODEL_DUPLICATE_MSG2", "只有唯一項目才能新增至模型中。"}, //$NON-NLS-1$
	    
	    {"IDS_MODEL_WARN_TITLE", "警告"}, //$NON-NLS-1$
	    
	    // Complex Sampling Common Model Tab - Build Nested
        {"IDS_COMPLEX_SAMPLES_COMMON_MODEL_BUILD_NESTED_LABEL", "建置巢套的項目"}, //$NON-NLS-1$
    
	    // Loglinear Model Options
	    {"IDS_LOGLINEAR_MODEL_OPTIONS", "對數線性分析：選項"},  //$NON-NLS-1$
	    {"IDS_OPTION_DISPLAY", "顯示"}, //$NON-NLS-1$
	    {"IDS_DISPLAY_FREQ_CHBOX", "次數分配表(F)"}, //$NON-NLS-1$
	    {"IDK_DISPLAY_FREQ_CHBOX_KEY", 70}, //$NON-NLS-1$	    
	    {"IDS_DISPLAY_RESIDUALS_CHBOX", "殘差(R)"}, //$NON-NLS-1$
	    {"IDK_DISPLAY_RESIDUALS_CHBOX_KEY", 82}, //$NON-NLS-1$   
	    {"IDS_PLOT", "圖形"}, //$NON-NLS-1$
	    {"IDS_PLOT_RESIDUALS_CHBOX", "殘差(S)"}, //$NON-NLS-1$
	    {"IDK_PLOT_RESIDUALS_CHBOX_KEY", 83}, //$NON-NLS-1$   	    
	    {"IDS_PLOT_NORMAL_PROB_CHBOX", "常態機率(N)"}, //$NON-NLS-1$
	    {"IDK_PLOT_NORMAL_PROB_CHBOX_KEY", 78}, //$NON-NLS-1$ 
	    
	    {"IDS_DISPLAY_SATURATED_MODEL", "顯示飽和模型"}, //$NON-NLS-1$
	    {"IDS_DISPLAY_SATURATED_MODEL_PARA_CHBOX", "參數估計值(P)"}, //$NON-NLS-1$
	    {"IDK_DISPLAY_SATURATED_MODEL_PARA_CHBOX_KEY", 80}, //$NON-NLS-1$   
	    {"IDS_DISPLAY_SATURATED_MODEL_ASSO_CHBOX", "關聯表格(A)"}, //$NON-NLS-1$
	    {"IDK_DISPLAY_SATURATED_MODEL_ASSO_CHBOX_KEY", 65}, //$NON-NLS-1$  
	    
	    {"IDS_MODEL_CRITERIA", "模型準則"}, //$NON-NLS-1$
	    {"IDS_MODEL_CRITERIA_MAX_ITERATIONS", "反覆運算次數上限(M)："}, //$NON-NLS-1$
	    {"IDK_MODEL_CRITERIA_MAX_ITERATIONS_KEY", 77}, //$NON-NLS-1$	 
	    {"IDS_MODEL_CRITERIA_CONVERGENCE", "收斂(C)："}, //$NON-NLS-1$
	    {"IDK_MODEL_CRITERIA_CONVERGENCE_KEY", 67}, //$NON-NLS-1$   
	    {"IDS_MODEL_CRITERIA_DELTA", "差異(D)："}, //$NON-NLS-1$
	    {"IDK_MODEL_CRITERIA_DELTA_KEY", 68}, //$NON-NLS-1$ 
	    {"IDS_MODEL_CONVERGENCE_DEFAUT", "預設值"}, //$NON-NLS-1$
	    
		    
            // Analyze Loglinear Logitic Dialog
            {"IDS_ANALYZE_LOGLINEAR_LOGIT_TITLE", "對數勝算對數線性分析 "}, //$NON-NLS-1$
            {"IDS_LOGIT_MODEL_SATURATED", "飽和(S)"}, //$NON-NLS-1$
            {"IDK_LOGIT_MODEL_SATURATED_KEY", 83}, //$NON-NLS-1$

            {"IDS_LOGIT_DEPEND_LABEL", "應變數(D)："}, //$NON-NLS-1$
            {"IDK_LOGIT_DEPEND_LABEL_KEY", 68}, //$NON-NLS-1$	
            
            {"IDS_LOGIT_FACTOR_LABEL", "因子(F)："}, //$NON-NLS-1$
            {"IDK_LOGIT_FACTOR_LABEL_KEY", 70}, //$NON-NLS-1$	
            
            {"IDS_MOD_INCLUDE_CHECK", "針對依變數併入常數(I)"}, //$NON-NLS-1$
            {"IDK_MOD_INCLUDE_CHECK_KEY", 73}, //$NON-NLS-1$	
            
            {"IDS_LOGIT_COVARIATE_LABEL", "單元共變數(C)："}, //$NON-NLS-1$
            {"IDK_LOGIT_COVARIATE_LABEL_KEY", 67}, //$NON-NLS-1$	
            
            {"IDS_LOGIT_STRUCTURE_LABEL", "單元結構(T)："}, //$NON-NLS-1$
            {"IDK_LOGIT_STRUCTURE_LABEL_KEY", 84}, //$NON-NLS-1$	
            
            {"IDS_LOGIT_CONTRAST_LABEL", "對照變數(V)："}, //$NON-NLS-1$
            {"IDK_LOGIT_CONTRAST_LABEL_KEY", 86}, //$NON-NLS-1$
            
            
            
            {"ERR_LOGIT_COVARIATE_WARNING", "無法為飽合模型估計共變數。請指定自訂模型或移除共變數。"}, //$NON-NLS-1$
            {"ERR_LOGIT_DEPEND_FACTOR_WARNING", "應變數和因子變數的總數必須小於或等於 10。"}, //$NON-NLS-1$
            
            {"ERR_LOGIT_MODEL_NOT_INCLUDED_ERROR", "模型中未使用下列因子：%s"}, //$NON-NLS-1$
            
            {"IDS_LOGIT_SOURCE_LABEL", ""},
            {"IDK_LOGIT_SOURCE_LABEL_KEY", 35},
            
            {"ERR_LOGIT_MODEL_NOT_SPECIFIED_WARNING", "必須先指定模型，才能執行此分析。"}, //$NON-NLS-1$
            
            
            // Loglinear logitic Save Dialog
            {"IDS_LOGIT_SAVE_TITLE", "對數勝算對數線性分析：儲存"}, //$NON-NLS-1$
            {"IDS_SAVE_RESIDUALS", "殘差(R)"}, //$NON-NLS-1$
            {"IDK_SAVE_RESIDUALS_KEY", 82}, //$NON-NLS-1$
            
            {"IDS_SAVE_STANDARD_RESIDUALS", "標準化殘差(S)"}, //$NON-NLS-1$
            {"IDK_SAVE_STANDARD_RESIDUALS_KEY", 83}, //$NON-NLS-1$
            
            {"IDS_SAVE_ADJUSTED_RESIDUALS", "調整殘差(A)"}, //$NON-NLS-1$
            {"IDK_SAVE_ADJUSTED_RESIDUALS_KEY", 65}, //$NON-NLS-1$
            
            {"IDS_SAVE_DEVIANCE_RESIDUALS", "偏差殘差(D)"}, //$NON-NLS-1$
            {"IDK_SAVE_DEVIANCE_RESIDUALS_KEY", 68}, //$NON-NLS-1$
            
            {"IDS_SAVE_PREDICTED_RESIDUALS", "預測值(P)"}, //$NON-NLS-1$
            {"IDK_SAVE_PREDICTED_RESIDUALS_KEY", 80}, //$NON-NLS-1$
            
            // Loglinear Logitic Model Dialog
            {"IDS_LOGLINEAR_LOGIT_MODEL_TITLE", "對數勝算對數線性分析：模型"}, //$NON-NLS-1$
            {"IDS_MODEL_SATURAT", "飽和"}, //$NON-NLS-1$
            {"IDS_MODEL_SPECIFY", "指定模型"}, //$NON-NLS-1$
            {"IDS_MODEL_SATURATED", "飽和(S)"}, //$NON-NLS-1$
            {"IDK_MODEL_SATURATED_KEY", 83}, //$NON-NLS-1$
            {"IDS_MODEL_CUSTOM", "建置項目(B)"}, //$NON-NLS-1$
            {"IDK_MODEL_CUSTOM_KEY", 66}, //$NON-NLS-1$
            {"IDS_MODEL_BUILD_CUSTOM_TERM", "建置自訂項目(C)"}, //$NON-NLS-1$
            {"IDK_MODEL_BUILD_CUSTOM_TERM_KEY", 67}, //$NON-NLS-1$
            {"IDS_MODEL_FACTORS", "因子和共變數(F)："}, //$NON-NLS-1$
            {"IDK_MODEL_FACTORS_KEY", 70}, //$NON-NLS-1$
            {"IDS_MODEL_BUILD", "建置項目"}, //$NON-NLS-1$
            {"IDS_MODEL_TERMS", "模型中的項目(T)："}, //$NON-NLS-1$
            {"IDK_MODEL_TERMS_KEY", 84}, //$NON-NLS-1$
            {"IDS_MODEL_INTERACTION", "交互作用"}, //$NON-NLS-1$
            {"IDS_MODEL_MAIN_EFFECTS", "主效應"}, //$NON-NLS-1$
            {"IDS_MODEL_2_WAY", "全部雙向"}, //$NON-NLS-1$
            {"IDS_MODEL_3_WAY", "全部 3 向"}, //$NON-NLS-1$
            {"IDS_MODEL_4_WAY", "全部 4 向"}, //$NON-NLS-1$
            {"IDS_MODEL_5_WAY", "全部 5 向"}, //$NON-NLS-1$
            {"IDS_MODEL_COV", "Cov"}, //$NON-NLS-1$
            {"IDS_MODEL_CUSTOM_TERM_BY_BUTTON", "方式(Y)*"}, //$NON-NLS-1$
            {"IDK_MODEL_CUSTOM_TERM_BY_BUTTON_KEY", 89}, //$NON-NLS-1$
            {"IDS_MODEL_CUSTOM_TERM_WITHIN_BUTTON", "（內部）(W)"}, //$NON-NLS-1$
            {"IDK_MODEL_CUSTOM_TERM_WITHIN_BUTTON_KEY", 87}, //$NON-NLS-1$
            {"IDS_MODEL_CUSTOM_TERM_CLEAR_BUTTON", "清除項目(C)"}, //$NON-NLS-1$
            {"IDK_MODEL_CUSTOM_TERM_CLEAR_BUTTON_KEY", 67}, //$NON-NLS-1$
            {"IDS_MODEL_CUSTOM_TERM_ADD_BUTTON", "新增(A)"}, //$NON-NLS-1$
            {"IDK_MODEL_CUSTOM_TERM_ADD_BUTTON_KEY", 65}, //$NON-NLS-1$
            {"IDS_MODEL_CUSTOM_TERM_REMOVE_BUTTON", "移除(R)"}, //$NON-NLS-1$
            {"IDK_MODEL_CUSTOM_TERM_REMOVE_BUTTON_KEY", 82}, //$NON-NLS-1$
            {"IDS_BUILD_TERM", "建置項目："}, //$NON-NLS-1$
            
            // Loglinear logitic Options Dialog
            {"IDS_OPTION_TITLE", "對數勝算對數線性分析：選項"}, //$NON-NLS-1$
            {"IDS_OPT_FREQ_CHECK", "次數分配表(F)"}, //$NON-NLS-1$
            {"IDK_OPT_FREQ_CHECK_KEY", 70}, //$NON-NLS-1$
            {"IDS_OPT_RESIDU_CHECK", "殘差(R)"}, //$NON-NLS-1$
            {"IDK_OPT_RESIDU_CHECK_KEY", 82}, //$NON-NLS-1$
            {"IDS_OPT_MATRIX_CHECK", "設計矩陣(G)"}, //$NON-NLS-1$
            {"IDK_OPT_MATRIX_CHECK_KEY", 71}, //$NON-NLS-1$
            {"IDS_OPT_ESTIMAT_CHECK", "估計值(E)"}, //$NON-NLS-1$
            {"IDK_OPT_ESTIMAT_CHECK_KEY", 69}, //$NON-NLS-1$
            {"IDS_OPT_ITERATE_CHECK", "反覆運算歷程(H)"}, //$NON-NLS-1$
            {"IDK_OPT_ITERATE_CHECK_KEY", 72}, //$NON-NLS-1$
            {"IDS_OPT_ADJUST_CHECK", "調整殘差(S)"}, //$NON-NLS-1$
            {"IDK_OPT_ADJUST_CHECK_KEY", 83}, //$NON-NLS-1$
            {"IDS_OPT_NORM_ADJUST", "調整的常態機率(N)"}, //$NON-NLS-1$
            {"IDK_OPT_NORM_ADJUST_KEY", 78}, //$NON-NLS-1$
            {"IDS_OPT_DEVIANCE_CHECK", "偏差殘差(D)"}, //$NON-NLS-1$
            {"IDK_OPT_DEVIANCE_CHECK_KEY", 68}, //$NON-NLS-1$
            {"IDS_OPT_NORM_DEVIANCE", "偏差的常態機率(P)"}, //$NON-NLS-1$
            {"IDK_OPT_NORM_DEVIANCE_KEY", 80}, //$NON-NLS-1$
            {"IDS_OPT_DISPLAY_TITLE", "顯示"}, //$NON-NLS-1$
            {"IDS_OPT_PLOT_TITLE", "圖形"}, //$NON-NLS-1$
            {"IDS_OPT_CONFI_INTER_LABEL", "信賴區間(I)："}, //$NON-NLS-1$
            {"IDK_OPT_CONFI_INTER_LABEL_KEY", 73}, //$NON-NLS-1$
            {"IDS_OPT_PERCENT_LABEL", "%"}, //$NON-NLS-1$
            {"IDS_OPT_CRITERIA_TITLE", "準則"}, //$NON-NLS-1$
            {"IDS_OPT_MAX_ITER_LABEL", "反覆運算次數上限(M)："}, //$NON-NLS-1$
            {"IDK_OPT_MAX_ITER_LABEL_KEY", 77}, //$NON-NLS-1$
            {"IDS_OPT_CONVERG_LABEL", "收斂(C)："}, //$NON-NLS-1$
            {"IDK_OPT_CONVERG_LABEL_KEY", 67}, //$NON-NLS-1$
            {"IDS_OPT_DELTA_LABEL", "差異(T)："}, //$NON-NLS-1$
            {"IDK_OPT_DELTA_LABEL_KEY", 84}, //$NON-NLS-1$

    
    {"IDS_LOGLINEAR_GENERAL", "一般對數線性分析"}, //$NON-NLS-1$
    {"IDS_LOGLINEAR_GENERAL_SRCLIST_LABEL", ""},
    {"IDK_LOGLINEAR_GENERAL_SRCLIST_LABEL_KEY", 35},
    {"IDS_LOGLINEAR_FACTOR", "因子(F)："}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_FACTOR_KEY", 70}, //$NON-NLS-1$
    {"IDS_LOGLINEAR_COV", "單元共變數(C)："}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_COV_KEY", 67}, //$NON-NLS-1$
    {"IDS_LOGLINEAR_STRUCTURE", "單元結構(T)："}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_STRUCTURE_KEY", 84}, //$NON-NLS-1$
    {"IDS_LOGLINEAR_VAR", "對照變數(V)："}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_VAR_KEY", 86}, //$NON-NLS-1$
    {"IDS_LOGLINEAR_DISTRIB", "單元計數的分佈"}, //$NON-NLS-1$
    {"IDS_LOGLINEAR_POISSON", "Poisson(I)"}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_POISSON_KEY", 73}, //$NON-NLS-1$
    {"IDS_LOGLINEAR_MULT", "多項式(N)"}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_MULT_KEY", 78}, //$NON-NLS-1$
    
    //Error
    {"ERR_LOGLINEAR_GENERAL_MODEL_NOT_SPECIFIED_WARNING", "必須先指定模型，才能執行此分析。"}, //$NON-NLS-1$
    {"ERR_LOGLINEAR_GENERAL_TERM_WITH_MORE_THAN_ONE_COVARIATE_WARNING", "無法指定包含多個共變數的項目。"}, //$NON-NLS-1$
    {"ERR_LOGLINEAR_GENERAL_CREATE_TERMS_ALLOWED_WARNING", "無法指定包含多個共變數的項目。確定只建立接受的項目嗎？"}, //$NON-NLS-1$
    
    // Loglinear general Save Dialog
    {"IDS_LOGLINEAR_GENERAL_SAVE", "一般對數線性分析：儲存"}, //$NON-NLS-1$
    {"IDS_LOGLINEAR_SAVE_RESIDUALS", "殘差(R)"}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_SAVE_RESIDUALS_KEY", 82}, //$NON-NLS-1$
    
    {"IDS_LOGLINEAR_SAVE_STANDARD", "標準化殘差(S)"}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_SAVE_STANDARD_KEY", 83}, //$NON-NLS-1$
    
    {"IDS_LOGLINEAR_SAVE_ADJUSTED", "調整殘差(A)"}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_SAVE_ADJUSTED_KEY", 65}, //$NON-NLS-1$
    
    {"IDS_LOGLINEAR_SAVE_DEVIANCE",  "偏差殘差(D)"}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_SAVE_DEVIANCE_KEY", 68}, //$NON-NLS-1$
    
    {"IDS_LOGLINEAR_SAVE_PREDICTED", "預測值(P)"}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_SAVE_PREDICTED_KEY", 80}, //$NON-NLS-1$
    
    // Loglinear General Model Dialog
    {"IDS_LOGLINEAR_GENERAL_MODEL", "一般對數線性分析：模型"}, //$NON-NLS-1$
    
    
    // Loglinear General Options Dialog
    {"IDS_LOGLINEAR_GENERAL_OPTIONS", "一般對數線性分析：選項"}, //$NON-NLS-1$
    
    {"IDS_LOGLINEAR_OPTIONS_DISPLAY", "顯示"}, //$NON-NLS-1$
    
    {"IDS_LOGLINEAR_OPTIONS_FREQUEMCIES", "次數分配表(F)" }, //$NON-NLS-1$
    {"IDK_LOGLINEAR_OPTIONS_FREQUEMCIES_KEY", 70 }, //$NON-NLS-1$
    
    {"IDS_LOGLINEAR_OPTIONS_RESIDUALS", "殘差(R)"}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_OPTIONS_RESIDUALS_KEY", 82}, //$NON-NLS-1$
    
    {"IDS_LOGLINEAR_OPTIONS_DESIGN", "設計矩陣(G)"}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_OPTIONS_DESIGN_KEY", 71}, //$NON-NLS-1$
    
    {"IDS_LOGLINEAR_OPTIONS_ESTIMATES", "估計值(E)"}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_OPTIONS_ESTIMATES_KEY", 69}, //$NON-NLS-1$
    
    {"IDS_LOGLINEAR_OPTIONS_ITERATION", "反覆運算歷程(H)"}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_OPTIONS_ITERATION_KEY", 72}, //$NON-NLS-1$
    
    {"IDS_LOGLINEAR_OPTIONS_PLOT", "圖形"}, //$NON-NLS-1$
    
    {"IDS_LOGLINEAR_OPTIONS_ADJUSTED", "調整殘差(S)"}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_OPTIONS_ADJUSTED_KEY", 83}, //$NON-NLS-1$
    
    {"IDS_LOGLINEAR_OPTIONS_NORMAL_ADJUSTED", "調整的常態機率(N)"}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_OPTIONS_NORMAL_ADJUSTED_KEY", 78}, //$NON-NLS-1$
    
    {"IDS_LOGLINEAR_OPTIONS_DEVIANCE", "偏差殘差(D)"}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_OPTIONS_DEVIANCE_KEY", 68}, //$NON-NLS-1$
    
    {"IDS_LOGLINEAR_OPTIONS_NORMAL_DEVIANCE", "偏差的常態機率(P)"}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_OPTIONS_NORMAL_DEVIANCE_KEY", 80}, //$NON-NLS-1$
    
    {"IDS_LOGLINEAR_OPTIONS_CRITERIA", "準則"}, //$NON-NLS-1$
    {"IDS_LOGLINEAR_OPTIONS_MAXIMUM", "反覆運算次數上限(M)："}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_OPTIONS_MAXIMUM_KEY", 77}, //$NON-NLS-1$
    
    {"IDS_LOGLINEAR_OPTIONS_CONVERGENCE", "收斂(C)："}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_OPTIONS_CONVERGENCE_KEY", 67}, //$NON-NLS-1$
    
    {"IDS_LOGLINEAR_OPTIONS_DELTA", "差異(T)："}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_OPTIONS_DELTA_KEY", 84}, //$NON-NLS-1$
    
    {"IDS_LOGLINEAR_OPTIONS_CONFIDENCE", "信賴區間(I)："}, //$NON-NLS-1$
    {"IDK_LOGLINEAR_OPTIONS_CONFIDENCE_KEY", 73 },  //$NON-NLS-1$
    
    {"IDS_LOGLINEAR_OPTIONS_PERCENT", "%"}, //$NON-NLS-1$
    	
    
    {"ERR_LOGLINEAR_ERROR_MSG", "無法為飽合模型估計共變數。請指定自訂模型或移除共變數。"}, //$NON-NLS-1$
    {"ERR_LOGLINEAR_WARN_MSG", "模型中未使用下列因子：%s"}, //$NON-NLS-1$
    
    
    
    
    // Mixed Linear Model Variable Dialog
    {"IDS_MIXED_MODE_LINEAR_TITLE", "線性混合模型：指定受試者和重複"},
    {"IDS_NOTE_1", "按一下「繼續」以取得含有不相關項目的模型。"},
    {"IDS_NOTE_2", "為含有相關隨機效應的模型指定「受試者」變數。"},
    {"IDS_NOTE_3", "為隨機效應中含有相關殘差的模型指定重複和受試者變數。"},
    {"IDS_MIXED_MODE_LINEAR_SOURCE_LIST_LABEL", ""},
    {"IDK_MIXED_MODE_LINEAR_SOURCE_LIST_LABEL_KEY", 35},
    {"IDS_SUBJECT", "受試者(S)："}, //$NON-NLS-1$
    {"IDK_SUBJECT_KEY", 83},
    {"IDS_REPEATED", "重複(E)："}, //$NON-NLS-1$
    {"IDK_REPEATED_KEY", 69},
    {"IDS_SPATIAL_COV_COORD", "空間共變異座標 (T)："}, //$NON-NLS-1$
    {"IDK_SPATIAL_COV_COORD_KEY", 84},
    {"IDS_REP_COVAR_TYPE", "重複的共變數類型(V)："}, //$NON-NLS-1$
    {"IDK_REP_COVAR_TYPE_KEY", 86},
    {"IDS_VARIABLE_COMPONENTS", "變數成分"},
    {"IDS_ANTE_DEP", "產生相依關係之前：第一階"},
    {"IDS_AR_1", "AR(1)"},
    {"IDS_AR_1_HETR", "AR(1)：異質"},
    {"IDS_ARMA_1_1", "ARMA(1,1)"},
    {"IDS_COMP_SYM", "複合對稱"},
    {"IDS_COMP_SYM_COR_METX", "複合對稱：相關性度量值"},
    {"IDS_COMP_SYM_HETR", "複合對稱：異質"},
    {"IDS_DIAGONAL", "對角線"},
    {"IDS_FACTOR_ANA_FIRST_ORDER", "因子分析：第一階"},
    {"IDS_FACTOR_ANA_FIRST_ORDER_HETR", "因子分析：第一階，異質"},
    {"IDS_HUYNCH", "Huynh-Feldt"},
    {"IDS_SCALED_IDENTITY", "調整後的單位"},
    {"IDS_TOEPLITZ", "Toeplitz"},
    {"IDS_TOEPLITZ_HETR", "Toeplitz：異質"},
    {"IDS_UNSTRUCTURED", "未結構化"},
    {"IDS_UNSTRUCTURED_COR_METX", "未結構化：相關性度量值"},
    {"IDS_SP_POWER", "空間：冪"},
    {"IDS_SP_EXPONENTIAL", "空間：指數"},
    {"IDS_SP_GAUSSIAN", "空間：高斯"},
    {"IDS_SP_LINEAR", "空間：線性"},
    {"IDS_SP_LINEARLOG", "空間：線性對數"},
    {"IDS_SP_SPHERICAL", "空間：球面"},
    {"ERROR_MIXED_SPATIAL_LIST_EMPTY", "必須將一或多個欄位指定為空間共變異座標。"},
    
    // Linear Mixed Model Dialog
    {"IDS_LINEAR_MIXED_MODEL_TITLE", "線性混合模型"},
    {"IDS_DEPENDENT_VAR", "應變數(D)："}, //$NON-NLS-1$
    {"IDK_DEPENDENT_VAR_KEY", 68},
    {"IDS_FACTOR", "因子(F)："}, //$NON-NLS-1$
    {"IDK_FACTOR_KEY", 70},
    {"IDS_COVARIATE", "共變數(C)："}, //$NON-NLS-1$
    {"IDK_COVARIATE_KEY", 67},
    {"IDS_RESIDUAL_WEIGHT", "殘差加權(W)："}, //$NON-NLS-1$
    {"IDK_RESIDUAL_WEIGHT_KEY", 87},
    {"IDS_FIXED_3DOT_BUTTON", "固定(X)..."}, //$NON-NLS-1$
    {"IDK_FIXED_3DOT_BUTTON_KEY", 88},
    {"IDS_RANDOM_3DOT_BUTTON", "隨機(N)..."}, //$NON-NLS-1$
    {"IDK_RANDOM_3DOT_BUTTON_KEY", 78},
    {"IDS_ESTIMATION_3DOT_BUTTON", "估計(E)..."}, //$NON-NLS-1$
    {"IDK_ESTIMATION_3DOT_BUTTON_KEY", 69},
    {"IDS_EM_MEANS_3DOT_BUTTON", "EM 平均值..."}, //$NON-NLS-1$
    {"IDK_EM_MEANS_3DOT_BUTTON_KEY", 77},
    {"IDS_SAVE_3DOT_BUTTON", "儲存(V)..."}, //$NON-NLS-1$
    {"IDK_SAVE_3DOT_BUTTON_KEY", 86},
    {"ERR_SUBJECT_VALUE_MSG", "已將選取的變數指定為受試者變數，因此無法用作應變數或加權變數。"},
    {"ERR_REPEATED_VALUE_MSG", "已將選取的變數指定為重複變數，因此無法用作應變數或加權變數。"},
    {"ERR_NO_MODEL_DEFINED_MSG", "將使用只有一個固定截距的模型，因為沒有指定任何自訂模型。您可以按一下「固定」及/或「隨機」按鈕來指定自訂模型。\n\n 要回到上一步指定自訂模型嗎？"},
    {"ERR_DEPENDENT_VALUE_MSG", "已將選取的變數指定為應變數，因此無法用作受試者變數或重複變數。"},
    {"ERR_WEIGHT_VALUE_MSG", "已將選取的變數指定為加權變數，因此無法用作受試者變數或重複變數。"},
    {"ERR_USED_SUBJECT_MSG", "針對「重複」或「座標」無法指定「受試者」變數。"},
    
    // Linear Mixed Model Estimation
    {"IDS_LINEAR_MIXED_MODEL_ESTIMATION_TITLE", "線性混合模型：估計"},
    {"IDS_METHOD_BORDER", "方法"},
    {"IDS_ITERATIONS_BORDER", "反覆運算"},
    {"IDS_LONG_LIKE_CONVERG_BORDER", "對數概似收斂"},
    {"IDS_PARAM_CONVER_BORDER", "參數收斂"},
    {"IDS_HESSIAN_CONVER_BORDER", "Hessian 收斂"},
    {"IDS_REML_RADIO_BUTTON", "受限最大概似 (REML)(D)"},
    {"IDK_REML_RADIO_BUTTON_KEY", 68},
    {"IDS_ML_RADIO_BUTTON", "最大概似 (ML)(K)"},
    {"IDK_ML_RADIO_BUTTON_KEY", 75},
    {"IDS_MAX_ITERATION_TEXT", "反覆運算次數上限(M)："},
    {"IDK_MAX_ITERATION_TEXT_KEY", 77},
    {"IDS_MAX_STEP_HALV_TEXT", "逐步二分次數上限(X)："},
    {"IDK_MAX_STEP_HALV_TEXT_KEY", 88},
    {"IDS_PRINT_ITER_HISTORY", "列印反覆運算歷程的間隔(H)"},
    {"IDK_PRINT_ITER_HISTORY_KEY", 72},
    {"IDS_STEPS", "步驟"},
    {"IDS_ABSOLUTE_LLC_RADIO", "絕對(A)"},
    {"IDK_ABSOLUTE_LLC_RADIO_KEY", 65},
    {"IDS_RELATIVE_LLC_RADIO", "相對(R)"},
    {"IDK_RELATIVE_LLC_RADIO_KEY", 82},
    {"IDS_VALUE_LLC", "值(V)"},
    {"IDK_VALUE_LLC_KEY", 86},
    {"IDS_ABSOLUTE_PC_RADIO", "絕對(B)"},
    {"IDK_ABSOLUTE_PC_RADIO_KEY", 66},
    {"IDS_RELATIVE_PC_RADIO", "相對(E)"},
    {"IDK_RELATIVE_PC_RADIO_KEY", 69},
    {"IDS_VALUE_PC", "值(U)"},
    {"IDK_VALUE_PC_KEY", 85},
    {"IDS_ABSOLUTE_HC_RADIO", "絕對(O)"},
    {"IDK_ABSOLUTE_HC_RADIO_KEY", 79},
    {"IDS_RELATIVE_HC_RADIO", "相對(I)"},
    {"IDK_RELATIVE_HC_RADIO_KEY", 73},
    {"IDS_VALUE_HC", "值(L)"},
    {"IDK_VALUE_HC_KEY", 76},
    {"IDS_MAX_SCORING_STEPS", "評分步驟數上限(G)："},
    {"IDK_MAX_SCORING_STEPS_KEY", 71},
    {"IDS_SINGULARITY_TOLERANCE", "特異性容差(S)："},
    {"IDK_SINGULARITY_TOLERANCE_KEY", 83},
    
    // LinearMixedModelOptions
    {"ERR_EMMEANS_BAD_VALUE_MSG", "值不符合變數類型"},
    {"IDS_MIXED_MODEL_STATISTICS_TITLE", "線性混合模型：統計量"},
    {"IDS_SUMMARY_STATS_BORDER", "摘要統計量"},
    {"IDS_MODEL_STATS_BORDER", "模型統計量"},
    {"IDS_DESC_STATS", "敘述性統計量(D)"},
    {"IDK_DESC_STATS_KEY", 68},
    {"IDS_CASE_PROCESS_SUMMARY", "觀察值處理摘要(O)"},
    {"IDK_CASE_PROCESS_SUMMARY_KEY", 79},
    {"IDS_PARAM_ESTIMATE", "固定效果的參數預估(P)"},
    {"IDK_PARAM_ESTIMATE_KEY", 80},
    {"IDS_TEST_COVAR_PARAM", "共變數參數的檢定(A)"},
    {"IDK_TEST_COVAR_PARAM_KEY", 65},
    {"IDS_COREL_PARAM_ESTIMATE", "參數估計值的相關性(E)"},
    {"IDK_COREL_PARAM_ESTIMATE_KEY", 69},
    {"IDS_COVAR_PARAM_ESTIMATE", "參數估計值的共變數(M)"},
    {"IDK_COVAR_PARAM_ESTIMATE_KEY", 77},
    {"IDS_COVAR_RANDOM_EFFECT", "隨機效應的共變數(N)"},
    {"IDK_COVAR_RANDOM_EFFECT_KEY", 78},
    {"IDS_COVAR_RESIDUAL", "殘差的共變數(U)"},
    {"IDK_COVAR_RESIDUAL_KEY", 85},
    {"IDS_CONTRAST_COFF_MTRX", "對照係數矩陣(C)"},
    {"IDK_CONTRAST_COFF_MTRX_KEY", 67},
    {"IDS_CONFIDENCE_INTERVAL", "信賴區間(V)："},
    {"IDK_CONFIDENCE_INTERVAL_KEY", 86},
    {"IDS_PERCENTAGE_LABEL", "%"},
    
    // Mix save
    {"IDS_MIXED_MODEL_SAVE_TITLE", "線性混合模型：儲存"},
    {"IDS_FIXED_VALUES_BORDER", "固定預測值"},
    {"IDS_RESIDUAL_BORDER", "預測值和殘差"},
    {"IDS_FIXED_PREDICTED_VALUE", "預測值(P)"},
    {"IDK_FIXED_PREDICTED_VALUE_KEY", 80},
    {"IDS_FIXED_STAND_ERROR", "標準誤(S)"},
    {"IDK_FIXED_STAND_ERROR_KEY", 83},
    {"IDS_FIXED_FREEDOM_DEGREE", "自由度(D)"},
    {"IDK_FIXED_FREEDOM_DEGREE_KEY", 68},
    {"IDS_RESIDUAL_PREDICTED_VALUE", "預測值(E)"},
    {"IDK_RESIDUAL_PREDICTED_VALUE_KEY", 69},
    {"IDS_RESIDUAL_STAND_ERROR", "標準誤(A)"},
    {"IDK_RESIDUAL_STAND_ERROR_KEY", 65},
    {"IDS_RESIDUAL_FREEDOM_DEGREE", "自由度(O)"},
    {"IDK_RESIDUAL_FREEDOM_DEGREE_KEY", 79},
    {"IDS_RESIDUAL", "殘差(R)"},
    {"IDK_RESIDUAL_KEY", 82},
    
    // Mix model fixed
    {"IDS_MIXED_MODEL_FIXED_EFFECTS_TITLE","線性混合模型：固定效應"},
    {"IDS_FIXED_EFFECTS_BORDER", "固定效應"},
    {"IDS_BUILD_TERMS", "建置項目(D)"},
    {"IDK_BUILD_TERMS_KEY", 68},
    {"IDS_BUILD_TERMS_LABEL", "建置項目："},
    {"IDS_BUILD_NESTED_TERMS", "建置巢套的項目(N)"},
    {"IDK_BUILD_NESTED_TERMS_KEY", 78},
    {"IDS_FACT_AND_COVAR", "因子和共變數(V)："},
    {"IDK_FACT_AND_COVAR_KEY", 86},
    {"IDS_MODEL", "模型(O)："},
    {"IDK_MODEL_KEY", 79},
    {"IDS_BY_BUTTON", "方式(B)*"},
    {"IDK_BY_BUTTON_KEY", 66},
    {"IDS_WITH_IN_BUTTON", "（內部）(W)"},
    {"IDK_WITH_IN_BUTTON_KEY", 87},
    {"IDS_CLEAR_TERM_BUTTON", "清除項目(E)"},
    {"IDK_CLEAR_TERM_BUTTON_KEY", 69},
    {"IDS_ADD_BUTTON", "新增(A)"},
    {"IDK_ADD_BUTTON_KEY", 65},
    {"IDS_REMOVE_BUTTON", "移除(R)"},
    {"IDK_REMOVE_BUTTON_KEY", 82},
    {"IDS_BUILD_TERM", "建置項目"},
    {"IDS_INCLUDE_INTERCEPTS", "包含截距(U)"},
    {"IDK_INCLUDE_INTERCEPTS_KEY", 85},
    {"IDS_SUM_OF_SQUARES", "平方和(M)："},
    {"IDK_SUM_OF_SQUARES_KEY", 77},
    {"IDS_MIXED_MODEL_FACTORIAL", "因子"},
    {"IDS_MIXED_MODEL_MAIN_EFFECTS", "主效應"},
    {"IDS_MIXED_MODEL_INTERACTION", "交互作用"},
    {"IDS_MIXED_MODEL_2_WAY", "全部雙向"},
    {"IDS_MIXED_MODEL_3_WAY", "全部 3 向"},
    {"IDS_MIXED_MODEL_4_WAY", "全部 4 向"},
    {"IDS_MIXED_MODEL_5_WAY", "全部 5 向"},
    {"IDS_MIXED_MODEL_TYPE_1", "類型 I"},
    {"IDS_MIXED_MODEL_TYPE_3", "類型 III"},
    {"IDS_BUILD_TERM_TEXT", "建置項目："},
    {"ERR_EFFECT_NOT_ADDED_MSG", "已指定效應，但未新增至模型。\n\n要回到上一步將此效應新增至模型嗎？\n（選擇「否」將捨棄效應。）"},
    {"ERR_INCOMPLETE_EFFECT_MSG", "指定了不完整的效應。要回到上一步完成此效應並將其新增至模型嗎？\n（選擇「否」將捨棄效應。）"},
    {"ERR_SINGLE_VAR_MSG", "只能選取一個變數。"},
    {"ERR_UNIQUE_FACTORS_MSG", "建置項目中的所有因子必須是唯一的。"},
    {"ERR_COVARIATE_EFFECT_NOT_NESTED_MSG", "不能在共變數效應內巢套任何效應。"},
    
    // Mix model EM Means
    {"IDS_MIXED_MODEL_EM_MEANS_TITLE", "線性混合模型：EM 平均值"},
    {"IDS_REFERENCE_CATEGORY_BORDER", "參照種類"},
    {"IDS_EM_MEANS_LIST_PANEL_BORDER", "配适模型的估計邊際平均值"},
    {"IDS_FACTORS_AND_INTERACTION", "因子和因子交互作用(F)："},
    {"IDK_FACTORS_AND_INTERACTION_KEY", 70},
    {"IDS_DISPLAY_MEANS", "顯示此項目的平均值(M)："},
    {"IDK_DISPLAY_MEANS_KEY", 77},
    {"IDS_COMPARE_MAIN_EFFECTS", "比較主效應(C)"},
    {"IDK_COMPARE_MAIN_EFFECTS_KEY", 67},
    {"IDS_CONFIDENCE_INTERVAL_ADJUST", "信賴區間調整(N)："},
    {"IDK_CONFIDENCE_INTERVAL_ADJUST_KEY", 78},
    {"IDS_NONE_RADIO", "無（所有配對）(O)"},
    {"IDK_NONE_RADIO_KEY", 79},
    {"IDS_FIRST_RADIO", "第一個(R)"},
    {"IDK_FIRST_RADIO_KEY", 82},
    {"IDS_LAST_RADIO", "最後一個(L)"},
    {"IDK_LAST_RADIO_KEY", 76},
    {"IDS_CUSTOM_RADIO", "自訂(U)"},
    {"IDK_CUSTOM_RADIO_KEY", 85},
    {"IDS_VALUE_TEXTFIELD", "值(A)"},
    {"IDK_VALUE_TEXTFIELD_KEY", 65},
    {"IDS_COMBO_LSD_NONE", "LSD（無）"},
    {"IDS_COMBO_BONFERRONI", "Bonferroni"},
    {"IDS_COMBO_SIDAK", "Sidak"},
    
    // Mix model random effect
    {"IDS_MIXED_MODEL_RANDOM_EFFECTS_TITLE", "線性混合模型：隨機效應"},
    {"IDS_RANDOM_BUILD_TERMS", "建置項目(D)"},
    {"IDK_RANDOM_BUILD_TERMS_KEY", 68},
    {"IDS_RANDOM_BUILD_TERMS_LABEL", "建置項目："},
    {"IDS_RANDOM_BUILD_NESTED_TERMS", "建置巢套的項目(N)"},
    {"IDK_RANDOM_BUILD_NESTED_TERMS_KEY", 78},
    {"IDS_RANDOM_FACT_AND_COVAR", "因子和共變數(F)："},
    {"IDK_RANDOM_FACT_AND_COVAR_KEY", 70},
    {"IDS_RANDOM_MODEL", "模型(M)："},
    {"IDK_RANDOM_MODEL_KEY", 77},
    {"IDS_RANDOM_BY_BUTTON", "方式(B)*"},
    {"IDK_RANDOM_BY_BUTTON_KEY", 66},
    {"IDS_RANDOM_WITH_IN_BUTTON", "（內部）(W)"},
    {"IDK_RANDOM_WITH_IN_BUTTON_KEY", 87},
    {"IDS_RANDOM_CLEAR_TERM_BUTTON", "清除項目(E)"},
    {"IDK_RANDOM_CLEAR_TERM_BUTTON_KEY", 69},
    {"IDS_RANDOM_ADD_BUTTON", "新增(A)"},
    {"IDK_RANDOM_ADD_BUTTON_KEY", 65},
    {"IDS_RANDOM_REMOVE_BUTTON", "移除(R)"},
    {"IDK_RANDOM_REMOVE_BUTTON_KEY", 82},
    {"IDS_RANDOM_BUILD_TERM", "建置項目"},
    {"IDS_RANDOM_INCLUDE_INTERCEPTS", "包含截距(U)"},
    {"IDK_RANDOM_INCLUDE_INTERCEPTS_KEY", 85},
    {"IDS_RANDOM_COVARIANCE_TYPE", "共變數類型(V)："},
    {"IDK_RANDOM_COVARIANCE_TYPE_KEY", 86},
    {"IDS_RANDOM_EFFECTS_BORDER", "隨機效應"},
    {"IDS_RANDOM_UPPER_BORDER", "{1} 的隨機效應 {0}"},
    {"IDS_RANDOM_PREVIOUS_BUTTON", "上一個(P)"},
    {"IDK_RANDOM_PREVIOUS_BUTTON_KEY", 80},
    {"IDS_RANDOM_NEXT_BUTTON", "下一個(X)"},
    {"IDK_RANDOM_NEXT_BUTTON_KEY", 88},
    {"IDS_RANDOM_COVARIANCE_LABEL", "共變數類型(V)："},
    {"IDK_RANDOM_COVARIANCE_LABEL_KEY", 86},
    {"IDS_RANDOM_COMBINATIONS_LABEL", "組合(O)："},
    {"IDK_RANDOM_COMBINATIONS_LABEL_KEY", 79},
    {"IDS_RANDOM_SUBJECT_LABEL", "受試者(S)："},
    {"IDK_RANDOM_SUBJECT_LABEL_KEY", 83},
    {"IDS_RANDOM_SUBJECT_BORDER", "受試者分組"},
    {"ERR_DUPLICATE_RANDOM_MSG", "在多個 RANDOM 規格中指定了效應 {0}。\n\n每個隨機效應只能指定一次，除非是與另一組受試者變數產生關聯。"},
    {"ERR_DUPLICATE_RANDOM_MSG1", "在 RANDOM 層 {1} 和 {2} 中指定了效應 {0}。\n\n每個效應只能指定一次，除非是與另一組受試者變數產生關聯。"},
    {"ERR_DUPLICATE_INTERCEPT", "在 RANDOM 層 {0} 和 {1} 中指定了效應 INTERCEPT。\n\n每個效應只能指定一次，除非是與另一組受試者變數產生關聯。"},
    {"IDS_VARIANCE_COMPONENTS", "變異成分"},
    {"IDS_RANDOM_DISPLAY_PARAMETER", "顯示這組隨機效果的參數預測(Y)"},
    {"IDS_RANDOM_DISPLAY_PARAMETER_KEY", 89},
    
    // Multilayer Perceptron
    {"IDS_NNET_MLP_TITLE","多層感知器"},
    {"ERR_NNET_MLP_RESET_WARNING","您要重設這個視窗中的所有標籤，還是只重設目前的標籤？"},
    {"IDS_NNET_MLP_VARIABLES", "變數"},
    {"IDS_NNET_MLP_VARIABLES_LABEL", "變數(V)："},
    {"IDK_NNET_MLP_VARIABLES_LABEL_KEY",86},
    {"IDS_NNET_MLP_DEP_VARIABLES_LABEL","應變數(D)："},
    {"IDK_NNET_MLP_DEP_VARIABLES_LABEL_KEY",68},
    {"IDS_NNET_MLP_FACTOR_LABEL","因子(F)："},
    {"IDK_NNET_MLP_FACTOR_LABEL_KEY",70},
    {"IDS_NNET_MLP_COVARIATES_LABEL","共變數(C)："},
    {"IDK_NNET_MLP_COVARIATES_LABEL_KEY",67},
    {"IDS_NNET_MLP_RESCALING_LABEL","重新調整共變數(S)："},
    {"IDK_NNET_MLP_RESCALING_LABEL_KEY",83},
    {"IDS_NNET_RBF_RESCALING_LABEL","重新調整比例應變數(A)："},
    {"IDK_NNET_RBF_RESCALING_LABEL_KEY",65},
    {"IDS_NNET_MLP_RESCALING_VALUES", new String[] {"標準化", "常態化", "調整常態化", "無" }},
    {"IDS_NNET_MLP_VARIABLES_MESG","若要變更變數的測量層次，請用滑鼠右鍵按一下「變數」清單中的變數。"},
    {"ERR_NNET_MLP_VARIABLES_WARNING","必須至少指定一個應變數。"},
    {"IDS_NNET_MLP_PARTITIONS","分割"},
    {"IDS_NNET_MLP_PARTITION_DATASET_LABEL","分割資料集"},
    {"IDS_NNET_MLP_RANDOMLY_CASES_LABEL","根據觀察值的相對數字隨機指派觀察值(N)"},
    {"IDK_NNET_MLP_RANDOMLY_CASES_LABEL_KEY",78},
    {"IDS_NNET_MLP_PARTITIONS_LABEL","分割(A)："},
    {"IDK_NNET_MLP_PARTITIONS_LABEL_KEY",65},
    {"IDS_NNET_MLP_USE_PARTITIONING_LABEL","使用分割變數來指派觀察值(U)"},
    {"IDK_NNET_MLP_USE_PARTITIONING_LABEL_KEY",85},
    {"IDS_NNET_MLP_PARTITION_VARIABLES_LABEL","分割變數："},
    {"IDS_NNET_MLP_PARTITION_VARIABLES_LABEL","分割變數："},
    {"IDS_NNET_MLP_PARTITION_COL","分割"},
    {"IDS_NNET_MLP_RELNUM_COL","相對數字"},
    {"IDS_NNET_MLP_TRAINING_ROW","訓練"},
    {"IDS_NNET_MLP_TEST_ROW","檢定"},
    {"IDS_NNET_MLP_HOLDOUT_ROW","保留"},
    {"IDS_NNET_MLP_TOTAL_ROW","總計"},
    {"IDK_NNET_MLP_PARTITION_VARIABLES_LABEL_KEY",65},
    {"ERR_NNET_MLP_PARTITION_WARNING1","為所有三種分割（訓練、檢定及保留分割）指定相對數字。"},
    {"ERR_NNET_MLP_PARTITION_WARNING2","訓練使用的觀察值相對數字必須大於 0。"},
    {"ERR_NNET_MLP_PARTITION_WARNING3","指定分割變數。"},
    {"IDS_NNET_MLP_ARCHITECTURE","架構"},
    {"IDS_NNET_MLP_ARCHITECTURE_AUTO_SELECTION","自動架構選擇(A)"},
    {"IDK_NNET_MLP_ARCHITECTURE_AUTO_SELECTION_KEY",65},
    {"IDS_NNET_MLP_ARCHITECTURE_MIN_HIDDEN_UNITS","隱藏層中的單位數下限(M)："},
    {"IDK_NNET_MLP_ARCHITECTURE_MIN_HIDDEN_UNITS_KEY",77},
    {"IDS_NNET_MLP_ARCHITECTURE_MAX_HIDDEN_UNITS","隱藏層中的單位數上限(X)："},
    {"IDK_NNET_MLP_ARCHITECTURE_MAX_HIDDEN_UNITS_KEY",88},
    {"IDS_NNET_MLP_ARCHITECTURE_CUSTOM_SELECTION","自訂架構(C)"},
    {"IDK_NNET_MLP_ARCHITECTURE_CUSTOM_SELECTION_KEY",67},
    {"IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYERS","隱藏層"},
    {"IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_NUM","隱藏層數："},
    {"IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_ONE","1(O)"},
    {"IDK_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_ONE_KEY",79},
    {"IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_TWO","2(T)"},
    {"IDK_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_TWO_KEY",84},
    {"IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_UNITS_NUM","單位數"},
    {"IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_UNITS_AUTO_COMPUTE","自動計算(A)"},
    {"IDK_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_UNITS_AUTO_COMPUTE_KEY",65},
    {"IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_UNITS_CUSTOM","自訂(C)"},
    {"IDK_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_UNITS_CUSTOM_KEY",67},
    {"IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_1","隱藏層 1："},
    {"IDK_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_1_KEY",49},
    {"IDS_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_2","隱藏層 2："},
    {"IDK_NNET_MLP_ARCHITECTURE_HIDDEN_LAYER_2_KEY",50},
    {"IDS_NNET_MLP_ARCHITECTURE_OUTPUT_LAYER","輸出層"},
    {"IDS_NNET_MLP_ARCHITECTURE_RESCALING_DEP_VARIABLE","重新調整比例應變數"},
    {"IDS_NNET_MLP_ARCHITECTURE_CORRECTION","校正(N)："},
    {"IDK_NNET_MLP_ARCHITECTURE_CORRECTION_KEY",78},
    {"ERR_NNET_MLP_ARCHITECTURE_MESSAGE","為輸出層選擇的啟動函數決定可使用哪些重新調整方法。"},
    {"IDS_NNET_MLP_ARCHITECTURE_RESCALING_STANDARDIZED","標準化(Z)"},
    {"IDK_NNET_MLP_ARCHITECTURE_RESCALING_STANDARDIZED_KEY",90},
    {"IDS_NNET_MLP_ARCHITECTURE_RESCALING_NORMALIZED","常態化(N)"},
    {"IDK_NNET_MLP_ARCHITECTURE_RESCALING_NORMALIZED_KEY",78},
    {"IDS_NNET_MLP_ARCHITECTURE_RESCALING_ADJUSTED_NORMALIZED","調整常態化(A)"},
    {"IDK_NNET_MLP_ARCHITECTURE_RESCALING_ADJUSTED_NORMALIZED_KEY",65},
    {"IDS_NNET_MLP_ARCHITECTURE_RESCALING_NONE","無(N)" },
    {"IDK_NNET_MLP_ARCHITECTURE_RESCALING_NONE_KEY",78},
    {"IDS_NNET_MLP_ACTIVATION_FUNCTION","啟動函數"},
    {"IDS_NNET_MLP_ACTIVATION_FUNCTION_IDENTITY","單位(I)"},
    {"IDK_NNET_MLP_ACTIVATION_FUNCTION_IDENTITY_KEY",73},
    {"IDS_NNET_MLP_ACTIVATION_FUNCTION_SOFTMAX","Softmax(F)"},
    {"IDK_NNET_MLP_ACTIVATION_FUNCTION_SOFTMAX_KEY",70},
    {"IDS_NNET_MLP_ACTIVATION_FUNCTION_SIGMOID","Sigmoid(S)"},
    {"IDK_NNET_MLP_ACTIVATION_FUNCTION_SIGMOID_KEY",83},
    {"IDS_NNET_MLP_ACTIVATION_FUNCTION_HYBER_TANGENT","雙曲正切(H)"},
    {"IDK_NNET_MLP_ACTIVATION_FUNCTION_HYBER_TANGENT_KEY",72},
    {"IDS_NNET_MLP_ACTIVATION_FUNCTION_OUT_SIGMOID","Sigmoid(S)"},
    {"IDK_NNET_MLP_ACTIVATION_FUNCTION_OUT_SIGMOID_KEY",83},
    {"IDS_NNET_MLP_ACTIVATION_FUNCTION_OUT_HYBER_TANGENT","雙曲正切(H)"},
    {"IDK_NNET_MLP_ACTIVATION_FUNCTION_OUT_HYBER_TANGENT_KEY",72},
    {"ERR_NNET_MLP_ARCHITECTURE_WARNING1","指定隱藏層的單位數下限。該數字必須大於 0。"},
    {"ERR_NNET_MLP_ARCHITECTURE_WARNING2","指定隱藏層的單位數上限。該數字必須大於 0。"},
    {"ERR_NNET_MLP_ARCHITECTURE_WARNING3","隱藏層中的單位數上限必須大於單位數下限。"}, 
    {"ERR_NNET_MLP_ARCHITECTURE_WARNING4","指定隱藏層 1 的單位數。"},
    {"ERR_NNET_MLP_ARCHITECTURE_WARNING5","隱藏層 1 中的單位數必須大於 0。"},
    {"ERR_NNET_MLP_ARCHITECTURE_WARNING6","指定隱藏層 2 的單位數。"},
    {"ERR_NNET_MLP_ARCHITECTURE_WARNING7","隱藏層 2 中的單位數必須大於 0。"},
    {"ERR_NNET_MLP_ARCHITECTURE_WARNING8","指定對重新調整公式的校正。\n校正必須是非負實數。"},
    {"IDS_NNET_MLP_TRAINING","訓練"},
    {"IDS_NNET_MLP_TRAINING_TYPE","訓練類型"},
    {"IDS_NNET_MLP_TRAINING_TYPE_BATCH","批次(B)" },
    {"IDK_NNET_MLP_TRAINING_TYPE_BATCH_KEY",66},
    {"IDS_NNET_MLP_TRAINING_TYPE_ONLINE","線上(O)"},
    {"IDK_NNET_MLP_TRAINING_TYPE_ONLINE_KEY",79},
    {"IDS_NNET_MLP_TRAINING_TYPE_MINI_BATCH","微小批次(M)"},
    {"IDK_NNET_MLP_TRAINING_TYPE_MINI_BATCH_KEY",77},
    {"IDS_NNET_MLP_TRAINING_NUM_MINI_BATCH_LABEL","每個微小批次中的記錄數"},
    {"IDS_NNET_MLP_TRAINING_NUM_MINI_BATCH","記錄數(N)："},
    {"IDK_NNET_MLP_TRAINING_NUM_MINI_BATCH_KEY",78},
    {"IDS_NNET_MLP_TRAINING_BATCH_AUTO","自動計算(A)："},
    {"IDK_NNET_MLP_TRAINING_BATCH_AUTO_KEY",65},
    {"IDS_NNET_MLP_TRAINING_BATCH_CUMSTOM","自訂(C)"},
    {"IDK_NNET_MLP_TRAINING_BATCH_CUMSTOM_KEY",67},
    {"IDS_NNET_MLP_TRAINING_OPTIM_ALGORITHM","最佳化演算法"},
    {"IDS_NNET_MLP_TRAINING_OPTIM_SCALED_CONJU_GRADIENT","調整後的共軛梯度(D)"},
    {"IDK_NNET_MLP_TRAINING_OPTIM_SCALED_CONJU_GRADIENT_KEY",68},
    {"IDS_NNET_MLP_TRAINING_OPTIM_GRAD_DESCENT","梯度下降(G)"},
    {"IDK_NNET_MLP_TRAINING_OPTIM_GRAD_DESCENT_KEY",71},
    {"IDS_NNET_MLP_TRAINING_OPTIONS","訓練選項(T)："},
    {"IDK_NNET_MLP_TRAINING_OPTIONS_KEY",84},
    {"IDS_NNET_MLP_TRAINING_OPTION","選項"},
    {"IDS_NNET_MLP_TRAINING_OPTION_VALUE","值"},
    {"IDS_NNET_MLP_TRAINING_OPTION_INIT_LAMBDA","起始 Lambda (\u03BB)"},
    {"IDS_NNET_MLP_TRAINING_OPTION_INIT_SIGMA","起始 Sigma (\u03C3)"},
    {"IDS_NNET_MLP_TRAINING_OPTION_INTERVAL_CENTER","區間中心"},
    {"IDS_NNET_MLP_TRAINING_OPTION_INTERVAL_OFFSET","區間偏移"},
    {"IDS_NNET_MLP_TRAINING_OPTION_INIT_LEARNING_RATE","起始學習率"},
    {"IDS_NNET_MLP_TRAINING_OPTION_LOWER_BOUNDARY","學習率下限"},
    {"IDS_NNET_MLP_TRAINING_OPTION_MOMENTUM","動量"},
    {"IDS_NNET_MLP_TRAINING_OPTION_EPOCHS","學習率降低（以曆元為單位）"},
    {"ERR_NNET_MLP_TRAINING_WARNING1","指定供訓練使用的微小批次數。"},
    {"ERR_NNET_MLP_TRAINING_WARNING2","微小批次數必須大於或等於 2，且小於或等於要儲存在記憶體中的觀察值數上限。\n要儲存在記憶體中的觀察值數上限是在「選項」標籤上指定。"},
    {"ERR_NNET_MLP_TRAINING_WARNING3", "尚未為下列訓練選項指定任何值：\n"},
    {"ERR_NNET_MLP_TRAINING_WARNING4", "下列訓練選項必須有正值：\n" },
    {"ERR_NNET_MLP_TRAINING_WARNING5","學習率下限必須小於起始學習率。"},
    {"ERR_NNET_MLP_TRAINING_WARNING6","起始 Lambda (\u03BB) 值必須小於 0.000001。"},
    {"ERR_NNET_MLP_TRAINING_WARNING7","起始 sigma (\u03C3) 值必須小於 0.0001。"},
    {"IDS_NNET_MLP_OUTPUT","輸出"},
    {"IDS_NNET_MLP_OUTPUT_SUMMARY","網路架構"},
    {"IDS_NNET_MLP_OUTPUT_DESCRIPTION","說明(D)"},
    {"IDK_NNET_MLP_OUTPUT_DESCRIPTION_KEY",68},
    {"IDS_NNET_MLP_OUTPUT_NETWORK_INFORMATION","圖表(A)"},
    {"IDK_NNET_MLP_OUTPUT_NETWORK_INFORMATION_KEY",65},
    {"IDS_NNET_MLP_OUTPUT_NETWORK_DIAGRAM","聯會加權(S)"},
    {"IDK_NNET_MLP_OUTPUT_NETWORK_DIAGRAM_KEY",83},
    {"IDS_NNET_MLP_OUTPUT_MODEL","網路效能"},
    {"IDS_NNET_MLP_OUTPUT_MODEL_SUMMARY","模型摘要(M)"},
    {"IDK_NNET_MLP_OUTPUT_MODEL_SUMMARY_KEY",77},
    {"IDS_NNET_MLP_OUTPUT_MODEL_CLS_RESULT","分類結果(S)"},
    {"IDK_NNET_MLP_OUTPUT_MODEL_CLS_RESULT_KEY",83},
    {"IDS_NNET_MLP_OUTPUT_MODEL_ROC_CURVE","ROC 曲線"},
    {"IDK_NNET_MLP_OUTPUT_MODEL_ROC_CURVE_KEY",79},
    {"IDS_NNET_MLP_OUTPUT_MODEL_CUMULATE_GAIN_CHART","累積增益圖(U)"},
    {"IDK_NNET_MLP_OUTPUT_MODEL_CUMULATE_GAIN_CHART_KEY",85},
    {"IDS_NNET_MLP_OUTPUT_MODEL_LIFT_CHART","增益圖(L)"},
    {"IDK_NNET_MLP_OUTPUT_MODEL_LIFT_CHART_KEY",76},
    {"IDS_NNET_MLP_OUTPUT_DIAGNOSIS_PREDICATED","依觀察圖表預測(D)"},
    {"IDK_NNET_MLP_OUTPUT_DIAGNOSIS_PREDICATED_KEY",68},
    {"IDS_NNET_MLP_OUTPUT_DIAGNOSIS_RESIDUAL","預測圖表的殘差(E)"},
    {"IDK_NNET_MLP_OUTPUT_DIAGNOSIS_RESIDUAL_KEY",69},
    {"IDS_NNET_MLP_OUTPUT_CASE_SUMMARY","觀察值處理摘要(C)"},
    {"IDK_NNET_MLP_OUTPUT_CASE_SUMMARY_KEY",67},
    {"IDS_NNET_MLP_OUTPUT_PARAMETERS_PREDICTOR_ANALYSIS","自變數重要性分析(T)"},
    {"IDK_NNET_MLP_OUTPUT_PARAMETERS_PREDICTOR_ANALYSIS_KEY",84},
    {"IDS_NNET_MLP_OUTPUT_MESA","自變數重要性的計算會隨著解釋變數數目和觀察值數目的增加而變得越來越耗時。"},
    {"IDS_NNET_MLP_OUTPUT_PARAMETERS","參數"},
    {"IDS_NNET_MLP_OUTPUT_PARAMETERS_ESTIMATE","參數估計值(A)"},
    {"IDK_NNET_MLP_OUTPUT_PARAMETERS_ESTIMATE_KEY",65},
    {"IDS_NNET_MLP_OUTPUT_DIAGNOSIS","診斷"},
    {"IDS_NNET_MLP_SAVE","儲存"},
    {"IDS_NNET_MLP_SAVE_PREDICTED_VALUE","儲存每個應變數的預測值或種類(S)"},
    {"IDK_NNET_MLP_SAVE_PREDICTED_VALUE_KEY",83},
    {"IDS_NNET_MLP_SAVE_PREDICTED_PROBABILITY","儲存為每個應變數預測的虛機率(E)"},
    {"IDK_NNET_MLP_SAVE_PREDICTED_PROBABILITY_KEY",69},
    {"IDS_NNET_MLP_SAVE_PREDICTED_VALUE_OR_CATEGORY","預測值或種類"},
    {"IDS_NNET_MLP_SAVE_PREDICTED_PROBABILITY_VALUE","預測的虛機率"},
    {"IDS_NNET_MLP_SAVE_DEPENDENT_VARIABLE","應變數"},
    {"IDS_NNET_MLP_SAVE_SAVED_VARIABLE_NAME","所儲存變數的名稱"},
    {"IDS_NNET_MLP_SAVE_SAVED_VARIABLE_NAMES","所儲存變數的名稱"},
    {"IDS_NNET_MLP_SAVE_SAVED_VARIABLE_ROOT_NAME","所儲存變數的根名稱"},
    {"IDS_NNET_MLP_SAVE_CATEGORIES_TO_SAVE","要儲存的種類"},
    {"IDS_NNET_MLP_SAVE_AUTO_VARIABLE_NAME","自動產生唯一名稱(A)"},
    {"IDK_NNET_MLP_SAVE_AUTO_VARIABLE_NAME_KEY",65},
    {"IDS_NNET_MLP_SAVE_CUSTOM_VARIABLE_NAME","自訂名稱(C)"},
    {"IDK_NNET_MLP_SAVE_CUSTOM_VARIABLE_NAME_KEY",67},
    {"IDS_NNET_MLP_SAVE_AUTO_VARIABLE_NAME_MESG","如果要在每次執行模型時將一組儲存的變數新增至資料集中，請選取這個選項。"},
    {"IDS_NNET_MLP_SAVE_CUSTOM_VARIABLE_NAME_MESG","指定變數的名稱。如果選取此選項，每次執行模型時，會取代具有相同名稱或根名稱的任何現有變數。"}, 
    {"ERR_NNET_MLP_SAVE_WARNING_MESG1","輸入有效的變數名稱。"},
    {"ERR_NNET_MLP_SAVE_WARNING_MESG2","輸入有效的 SPSS Statistics 根變數名稱。"},
    {"ERR_NNET_MLP_SAVE_WARNING_MESG3","變數名稱不能超過 64 個字元。\n 請輸入較短的名稱。"},
    {"ERR_NNET_MLP_SAVE_WARNING_MESG4","名稱必須是唯一的。"},     
    {"ERR_NNET_MLP_SAVE_WARNING_MESG5","輸入要為其儲存預測虛機率之種類的數目。該數字必須大於 0。"},    
    {"IDS_NNET_MLP_EXPORT","匯出"},
    {"IDS_NNET_MLP_EXPORT_TO_XML","將聯會加權估計值匯出至 XML 檔案(X)"},
    {"IDK_NNET_MLP_EXPORT_TO_XML_KEY",88},
    {"IDS_NNET_MLP_EXPORT_VARIBLE_AND_FILE_NAME","變數和檔案名稱(V)："},
    {"IDK_NNET_MLP_EXPORT_VARIBLE_AND_FILE_NAME_KEY",86},
    {"IDS_NNET_MLP_EXPORT_FILE_NAME","檔名"},
    {"IDS_BROWSE_3_DOT","瀏覽(B)..."},
    {"IDK_BROWSE_3_DOT_KEY",66},
    {"IDS_NNET_MLP_EXPORT_SAVE_DIALOG_TITLE","多層感知器：儲存至預測的虛機率檔案"},
    {"IDS_NNET_MLP_EXPORT_XML_FILE_FILTER","可延伸標記語言 (*.xml)"},
    {"IDS_NNET_MLP_EXPORT_XML_FILE_FILTER_EXTN",".xml"},    
    {"ERR_NNET_MLP_EXPORT_WARNING_MESG1","輸入每個應變數的檔名。"},
    {"ERR_NNET_MLP_EXPORT_WARNING_MESG2","檔名必須是唯一的。"},  
    {"IDS_NNET_MLP_OPTIONS","選項"},
    {"IDS_NNET_MLP_USESR_MIISING_VALUES","使用者遺漏值"},
    {"IDS_NNET_MLP_USESR_MIISING_VALUES_SPECIFICATION","指定如何處理在因子和種類應變數中具有使用者遺漏值的觀察值。"},
    {"IDS_NNET_MLP_USESR_MIISING_VALUES_EXCLUDE","排除(E)"},
    {"IDK_NNET_MLP_USESR_MIISING_VALUES_EXCLUDE_KEY",69},
    {"IDS_NNET_MLP_USESR_MIISING_VALUES_INCLUDE","包含(I)"},
    {"IDK_NNET_MLP_USESR_MIISING_VALUES_INCLUDE_KEY",73},
    {"IDS_NNET_MLP_USESR_MIISING_VALUES_MESG","一律排除共變數或比例應變數中具有使用者遺漏值的觀察值。"}, 
    {"IDS_NNET_MLP_STOPPING_RULE_LABEL","停止規則"},
    {"IDS_NNET_MLP_STOPPING_RULE_MESG","停止規則會以下列順序進行檢定。"}, 
    {"IDS_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS_TITLE","訓練曆元數上限"},
    {"IDS_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS_AUTO","自動計算(T)"},
    {"IDK_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS_AUTO_KEY",84},
    {"IDS_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS_SPECIFY","指定自訂值(S)"},
    {"IDK_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS_SPECIFY_KEY",83},
    {"IDS_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS","曆元數上限(X)："},
    {"IDK_NNET_MLP_STOPPING_RULE_MAX_EPHOCHS_KEY",88},
    {"IDS_NNET_MLP_STOPPING_RULE_MAX_STEPS","步驟數上限（不包含錯誤減少）(M)："},
    {"IDK_NNET_MLP_STOPPING_RULE_MAX_STEPS_KEY",77},
    {"IDS_NNET_MLP_STOPPING_RULE_USE_DATA","用來計算預測錯誤的資料(D)："},
    {"IDK_NNET_MLP_STOPPING_RULE_USE_DATA_KEY",68},
    {"IDS_NNET_MLP_STOPPING_RULE_USE_DATA_AUTO","自動選擇(H)"},
    {"IDK_NNET_MLP_STOPPING_RULE_USE_DATA_AUTO_KEY",72},
    {"IDS_NNET_MLP_STOPPING_RULE_USE_DATA_BOTH","訓練及檢定資料(B)"},
    {"IDK_NNET_MLP_STOPPING_RULE_USE_DATA_BOTH_KEY",66},
    {"IDS_NNET_MLP_STOPPING_RULE_MAX_TRAIN_TIME","訓練時間上限(A)"},
    {"IDK_NNET_MLP_STOPPING_RULE_MAX_TRAIN_TIME_KEY",65},
    {"IDS_NNET_MLP_STOPPING_RULE_MAX_TRAIN_TIME_MINUTES","分鐘(N)："},
    {"IDK_NNET_MLP_STOPPING_RULE_MAX_TRAIN_TIME_MINUTES_KEY",78},
    {"IDS_NNET_MLP_STOPPING_RULE_MIN_TRAIN_ERROR","訓練錯誤中的相對變更下限(U)："},
    {"IDK_NNET_MLP_STOPPING_RULE_MIN_TRAIN_ERROR_KEY",85},
    {"IDS_NNET_MLP_STOPPING_RULE_MIN_TRAIN_ERROR_RATIO","訓練錯誤比例中的相對變更下限(V)："},
    {"IDK_NNET_MLP_STOPPING_RULE_MIN_TRAIN_ERROR_RATIO_KEY",86},
    {"IDS_NNET_MLP_MAX_CASES_STORED","要儲存在記憶體中的觀察值數上限(C)："},
    {"IDK_NNET_MLP_MAX_CASES_STORED_KEY",67},
    {"ERR_NNET_MLP_OPTION_WARNING_MESG1","要完成的步驟數上限（不包含錯誤減少）。該數字必須大於 0。"},
    {"ERR_NNET_MLP_OPTION_WARNING_MESG2","訓練時間上限（分鐘）必須大於 0。"},
    {"ERR_NNET_MLP_OPTION_WARNING_MESG3","曆元數上限必須大於 0。"},
    {"ERR_NNET_MLP_OPTION_WARNING_MESG4","訓練錯誤中的相對變更下限必須大於 0。"},
    {"ERR_NNET_MLP_OPTION_WARNING_MESG5","訓練錯誤比例中的相對變更下限必須大於 0。"},
    {"ERR_NNET_MLP_OPTION_WARNING_MESG6","指定要儲存在記憶體中的觀察值數上限。"},
    {"ERR_NNET_MLP_OPTION_WARNING_MESG7","要儲存在記憶體中的觀察值數上限必須至少為 2。"},
    {"IDS_NNET_MLP_RESET_BUTTON_LABELS", new String[] {"所有標籤", "目前標籤", "取消"}},
    
   // Radial Basic Function -- General functions
   {"IDS_NNET_RBF_TITLE","徑向基底函數"},
   {"IDS_NNET_RBF_ARCH_NUM_UNITS_IN_HIDDEN_LAYER","隱藏層中的單位數"}, 
   {"IDS_NNET_RBF_ARCH_FIND_BEST_NUM_UNITS", "在某一範圍內尋找最佳單位數(F)"},
   {"IDK_NNET_RBF_ARCH_FIND_BEST_NUM_UNITS_KEY",70},
   {"IDS_NNET_RBF_ARCH_RANGE","範圍"},
   {"IDS_NNET_RBF_ARCH_AUTO_COMPUTE_RANGE","自動計算範圍(A)"},
   {"IDK_NNET_RBF_ARCH_AUTO_COMPUTE_RANGE_KEY",65},
   {"IDS_NNET_RBF_ARCH_SPECIFIED_RANGE","使用指定的範圍(U)"},
   {"IDK_NNET_RBF_ARCH_SPECIFIED_RANGE_KEY",85},
   {"IDS_NNET_RBF_ARCH_SPECIFIED_UNITS","使用指定的單位數(S)"},
   {"IDK_NNET_RBF_ARCH_SPECIFIED_UNITS_KEY",83},
   {"IDS_NNET_RBF_ARCH_MAX_RANGE","最大值(X)："},
   {"IDK_NNET_RBF_ARCH_MAX_RANGE_KEY",88},
   {"IDS_NNET_RBF_ARCH_MIN_RANGE","最小值(M)："},
   {"IDK_NNET_RBF_ARCH_MIN_RANGE_KEY",77},
   {"IDS_NNET_RBF_ARCH_UNIT_NUMBER","數目(B)："},
   {"IDK_NNET_RBF_ARCH_UNIT_NUMBER_KEY",66},
   {"IDS_NNET_RBF_ARCH_ACTIVATION_FUNCTION","隱藏層的啟動函數"},
   {"IDS_NNET_RBF_ARCH_ACTIVATION_FUNCTION_NORMALIZED","常態化徑向基底函數(Z)"},
   {"IDK_NNET_RBF_ARCH_ACTIVATION_FUNCTION_NORMALIZED_KEY",90},
   {"IDS_NNET_RBF_ARCH_ACTIVATION_FUNCTION_ORDINARY","一般徑向基底函數(O)"},
   {"IDK_NNET_RBF_ARCH_ACTIVATION_FUNCTION_ORDINARY_KEY",79},
   {"IDS_NNET_RBF_ARCH_OVERLAP","隱藏單位之間有重疊"},
   {"IDS_NNET_RBF_ARCH_AUTO_OVERLAP","自動計算允許的重疊量(T)"},
   {"IDK_NNET_RBF_ARCH_AUTO_OVERLAP_KEY",84},
   {"IDS_NNET_RBF_ARCH_SPECIFIED_OVERLAP","允許指定的重疊量(W)"},
   {"IDK_NNET_RBF_ARCH_SPECIFIED_OVERLAP_KEY",87},
   {"IDS_NNET_RBF_ARCH_OVERLAP_FACTOR","重疊因子(V)："},
   {"IDK_NNET_RBF_ARCH_OVERLAP_FACTOR_KEY",86},

   // Radial Basic Function -- Warnings
   {"ERR_NNET_RBF_ARCH_WARNING_MESG1", "為隱藏層中的單位數下限輸入一個正整數。"},
   {"ERR_NNET_RBF_ARCH_WARNING_MESG2", "為隱藏層中的單位數上限輸入一個正整數。單位數上限必須大於單位數下限。"},
   {"ERR_NNET_RBF_ARCH_WARNING_MESG3", "為隱藏層中的單位數輸入一個正整數。"},
   {"ERR_NNET_RBF_ARCH_WARNING_MESG4", "為重疊因子輸入一個正數。"}



	};

	/**
	 * ResourceBundle.getBundle creates bundle classes reflectively through a public no-argument
	 * constructor. Removing this constructor, or making it non-public, would stop the bundle from
	 * loading for the zh_TW locale. The body is empty because every value is static data in the
	 * contents array.
	 */
	public AdvStatsResBundle_zh_TW()
	{
	}
	
	/**
	 * Values keep their placeholder tokens in two syntaxes. Some use java.util.Formatter tokens
	 * such as %d, %s and %1$s, and others use MessageFormat tokens such as {0}, {1} and {2}. These
	 * formatters do not read each other's tokens, so a translated value must keep exactly the
	 * tokens and the syntax of the entry it replaces. Values that are a lone % or a bare file
	 * extension are literal text and have no placeholders.
	 */
	public Object[][] getContents()
	{
		// Returns the same static array on every call, without copying it. The ListResourceBundle
		// superclass reads the array when it first builds its lookup map, and it keeps serving
		// later lookups from that map.
		return contents;
	}
	

}
