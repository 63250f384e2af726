/*
 * Supplies the Traditional Chinese (zh_TW) text for the pro-stats dialogs: nonlinear regression,
 * probit analysis, multinomial logistic regression, two-stage least squares, weight estimation and
 * linear regression. The text includes titles, labels, drop-down items and messages, along with
 * the keyboard mnemonics that go with them. The class extends ListResourceBundle, so
 * ResourceBundle lookup reads the key/value table that getContents returns. The static helpers
 * give the bundle's family name and an images folder path without needing an instance.
 */
package com.qualara.java_client.ui.dialogs.pro_stats.res;

import java.util.ListResourceBundle;

/**
 * This is the resource bundle for the pro-stats dialogs
 */
public class ProStatsResBundle_zh_TW extends ListResourceBundle
{
    private static final Object[][] contents = {

		//Nonlinear regression
		{"IDS_NONLINEAR_REGRESSION_SOURCE_LIST_LABEL", 						" "}, 
		{"IDK_NONLINEAR_REGRESSION_SOURCE_LIST_LABEL_KEY", 					new Integer(java.awt.event.KeyEvent.VK_END)},
		
		{"IDS_NONLINEAR_REGRESSION", 										"非線性迴歸"},
		
		{"IDS_NONLINEAR_PARAMETERS_3DOT", 									"參數(A)..."}, 
		{"IDK_NONLINEAR_PARAMETERS_3DOT_KEY", 								new Integer(java.awt.event.KeyEvent.VK_A)},
		
		{"IDS_NONLINEAR_DEPENDENT_COLON", 									"應變數(D)："}, 
		{"IDK_NONLINEAR_DEPENDENT_COLON_KEY", 								new Integer(java.awt.event.KeyEvent.VK_D)},
		{"IDS_NONLINEAR_MODEL_EXP_COLON", 									"模型表示式(M)："}, 
		{"IDK_NONLINEAR_MODEL_EXP_COLON_KEY", 								new Integer(java.awt.event.KeyEvent.VK_M)},
		{"IDS_NONLINEAR_MODEL_FUNCTIONS_COLON", 							"函數(F)："}, 
		{"IDK_NONLINEAR_MODEL_FUNCTIONS_COLON_KEY", 						new Integer(java.awt.event.KeyEvent.VK_F)},

		{"IDS_NONLINEAR_REGRESSION_SYNTAX_TITLE",							"非線性迴歸"},  
		
		{"IDS_NONLINEAR_LOSS_SOURCE_LIST_LABEL", 							" "}, 
		{"IDK_NONLINEAR_LOSS_SOURCE_LIST_LABEL_KEY", 						new Integer(java.awt.event.KeyEvent.VK_END)},
		
		{"IDS_NONLINEAR_LOSS_3DOT", 										"損失(L)..."}, 
		{"IDK_NONLINEAR_LOSS_3DOT_KEY", 									new Integer(java.awt.event.KeyEvent.VK_L)},
		
		{"IDS_NONLINEAR_CONSTRAINTS_3DOT", 									"限制(C)..."}, 
		{"IDK_NONLINEAR_CONSTRAINTS_3DOT_KEY", 								new Integer(java.awt.event.KeyEvent.VK_C)},
		
		{"IDS_NONLINEAR_PARAM_CONS_TITLE",									"非線性迴歸：參數限制"},  
		
		{"IDS_NONLINEAR_PARAM_CONS_PARAMETERS_COLON",						"參數(P)："},  
		{"IDK_NONLINEAR_PARAM_CONS_PARAMETERS_COLON_KEY",					new Integer(java.awt.event.KeyEvent.VK_P)},
		
		{"IDS_NONLINEAR_PARAM_CONS_UNCONSTRAINED_RADIO",					"未限制(U)"},  
		{"IDK_NONLINEAR_PARAM_CONS_UNCONSTRAINED_RADIO_KEY",				new Integer(java.awt.event.KeyEvent.VK_U)},
		
		{"IDS_NONLINEAR_PARAM_CONS_DEFINE_CONS_RADIO",						"定義參數限制(D)："},  
		{"IDK_NONLINEAR_PARAM_CONS_DEFINE_CONS_RADIO_KEY",					new Integer(java.awt.event.KeyEvent.VK_D)},
		
		{"ERR_NO_PARAM_INVOLVED_WARNING",									"沒有與此限制相關的參數。"},  
		{"ERR_NOT_DEFINED_PARAM_WARNING",									"這不是已定義的參數。"},  
		
		{"IDS_NONLINEAR_SAVE_TITLE",										"非線性迴歸：儲存新變數"},  
		{"IDS_NONLINEAR_SAVE_PREDICTED_CHECK",								"預測值(P)"},  
		{"IDK_NONLINEAR_SAVE_PREDICTED_CHECK_KEY",							new Integer(java.awt.event.KeyEvent.VK_P)},
		
		{"IDS_NONLINEAR_SAVE_RESIDUALS_CHECK",								"殘差(R)"},  
		{"IDK_NONLINEAR_SAVE_RESIDUALS_CHECK_KEY",							new Integer(java.awt.event.KeyEvent.VK_R)},
		{"IDS_NONLINEAR_SAVE_DERIVATIVES_CHECK",							"導數(D)"},  
		{"IDK_NONLINEAR_SAVE_DERIVATIVES_CHECK_KEY",						new Integer(java.awt.event.KeyEvent.VK_D)},
		{"IDS_NONLINEAR_SAVE_LOSS_CHECK",									"損失函數值(L)"},  
		{"IDK_NONLINEAR_SAVE_LOSS_CHECK_KEY",								new Integer(java.awt.event.KeyEvent.VK_L)},
		
		{"IDS_NONLINEAR_OPTIONS_TITLE",										"非線性迴歸：選項"},  
		{"IDS_NONLINEAR_OPTIONS_BOOTSTRAP_CHECK",							"標準誤的拔靴法估計(B)"},  
		{"IDK_NONLINEAR_OPTIONS_BOOTSTRAP_CHECK_KEY",						new Integer(java.awt.event.KeyEvent.VK_B)},
		
		{"IDS_NONLINEAR_OPTIONS_EST_METHOD",								"估計方法"},  
		{"IDS_NONLINEAR_OPTIONS_SEQ_PROGRA_RADIO",							"序列二次規劃法(S)"},  
		{"IDK_NONLINEAR_OPTIONS_SEQ_PROGRA_RADIO_KEY",						new Integer(java.awt.event.KeyEvent.VK_S)},
		
		{"IDS_NONLINEAR_OPTIONS_LEVEN_MARQ_RADIO",							"Levenberg-Marquardt"},  
		{"IDK_NONLINEAR_OPTIONS_LEVEN_MARQ_RADIO_KEY",						new Integer(java.awt.event.KeyEvent.VK_L)},
		
		{"IDS_NONLINEAR_OPTIONS_SEQ_PROGRA",								"序列二次規劃法"},  
		{"IDS_NONLINEAR_OPTIONS_LEVEN_MARQ",								"Levenberg-Marquardt"},  
		
		{"IDS_NONLINEAR_OPTIONS_SEQ_MAX_ITER_COLON_LABEL",					"反覆運算次數上限(M)："},  
		{"IDK_NONLINEAR_OPTIONS_SEQ_MAX_ITER_COLON_LABEL_KEY",				new Integer(java.awt.event.KeyEvent.VK_M)},
		
		{"IDS_NONLINEAR_OPTIONS_STEP_LIMIT_COLON_LABEL",					"步驟限制(T)："},  
		{"IDK_NONLINEAR_OPTIONS_STEP_LIMIT_COLON_LABEL_KEY",				new Integer(java.awt.event.KeyEvent.VK_T)},
		
		{"IDS_NONLINEAR_OPTIONS_OPT_TOL_COLON_LABEL",						"最佳容差(O)："},  
		{"IDK_NONLINEAR_OPTIONS_OPT_TOL_COLON_LABEL_KEY",					new Integer(java.awt.event.KeyEvent.VK_O)},
		
		{"IDS_NONLINEAR_OPTIONS_FUNCT_PREC_COLON_LABEL",					"函數精確度(F)："},  
		{"IDK_NONLINEAR_OPTIONS_FUNCT_PREC_COLON_LABEL_KEY",				new Integer(java.awt.event.KeyEvent.VK_F)},
		
		{"IDS_NONLINEAR_OPTIONS_INFINITE_STEP_COLON_LABEL",					"無限步驟大小(I)："},  
		{"IDK_NONLINEAR_OPTIONS_INFINITE_STEP_COLON_LABEL_KEY",				new Integer(java.awt.event.KeyEvent.VK_I)},
		
		{"IDS_NONLINEAR_OPTIONS_LEVEN_MAX_ITER_COLON_LABEL",				"反覆運算次數上限(X)："},  
		{"IDK_NONLINEAR_OPTIONS_LEVEN_MAX_ITER_COLON_LABEL_KEY",			new Integer(java.awt.event.KeyEvent.VK_X)},
		
		{"IDS_NONLINEAR_OPTIONS_SUM_SQR_COLON_LABEL",						"平方和收斂(Q)："},  
		{"IDK_NONLINEAR_OPTIONS_SUM_SQR_COLON_LABEL_KEY",					new Integer(java.awt.event.KeyEvent.VK_Q)},
		
		{"IDS_NONLINEAR_OPTIONS_PARAM_CONV_COLON_LABEL",					"參數收斂(C)："},  
		{"IDK_NONLINEAR_OPTIONS_PARAM_CONV_COLON_LABEL_KEY",				new Integer(java.awt.event.KeyEvent.VK_C)},
		
		//Sum of squares convergence: drop down string list resources 
		{"IDS_NONLINEAR_OPTIONS_SSC+1",  									"1E-2"},
		{"IDS_NONLINEAR_OPTIONS_SSC+2",  									"1E-3"},
		{"IDS_NONLINEAR_OPTIONS_SSC+3",  									"1E-4"},
		{"IDS_NONLINEAR_OPTIONS_SSC+4",  									"1E-5"},
		{"IDS_NONLINEAR_OPTIONS_SSC+5",  									"1E-6"},
		{"IDS_NONLINEAR_OPTIONS_SSC+6",  									"1E-7"},
		{"IDS_NONLINEAR_OPTIONS_SSC+7",  									"1E-8"},
		{"IDS_NONLINEAR_OPTIONS_SSC+8",  									"1E-9"},
		{"IDS_NONLINEAR_OPTIONS_SSC+9",  									"1E-10"},
		{"IDS_NONLINEAR_OPTIONS_SSC+10",  									"停用"},
		
		//Parameter Convergence : drop down string list resources 
		{"IDS_NONLINEAR_OPTIONS_PARC+1",  									"1E-2"},
		{"IDS_NONLINEAR_OPTIONS_PARC+2",  									"1E-3"},
		{"IDS_NONLINEAR_OPTIONS_PARC+3",  									"1E-4"},
		{"IDS_NONLINEAR_OPTIONS_PARC+4",  									"1E-5"},
		{"IDS_NONLINEAR_OPTIONS_PARC+5",  									"1E-6"},
		{"IDS_NONLINEAR_OPTIONS_PARC+6",  									"1E-7"},
		{"IDS_NONLINEAR_OPTIONS_PARC+7",  									"1E-8"},
		{"IDS_NONLINEAR_OPTIONS_PARC+8",  									"1E-9"},
		{"IDS_NONLINEAR_OPTIONS_PARC+9",  									"1E-10"},
		{"IDS_NONLINEAR_OPTIONS_PARC+10",  									"停用"},
		
		//Optimality tolerance : drop down string list resources 
		{"IDS_NONLINEAR_OPTIONS_OPT+1",  									"預設值"},
		{"IDS_NONLINEAR_OPTIONS_OPT+2",  									"1"},
		{"IDS_NONLINEAR_OPTIONS_OPT+3",  									"1E-1"},
		{"IDS_NONLINEAR_OPTIONS_OPT+4",  									"1E-2"},
		{"IDS_NONLINEAR_OPTIONS_OPT+5",  									"1E-3"},
		{"IDS_NONLINEAR_OPTIONS_OPT+6",  									"1E-4"},
		{"IDS_NONLINEAR_OPTIONS_OPT+7",  									"1E-5"},
		{"IDS_NONLINEAR_OPTIONS_OPT+8",  									"1E-6"},
		{"IDS_NONLINEAR_OPTIONS_OPT+9",  									"1E-7"},
		{"IDS_NONLINEAR_OPTIONS_OPT+10",  									"1E-8"},
		{"IDS_NONLINEAR_OPTIONS_OPT+11",  									"1E-9"},
		{"IDS_NONLINEAR_OPTIONS_OPT+12",  									"1E-10"},
		{"IDS_NONLINEAR_OPTIONS_OPT+13",  									"1E-11"},
		{"IDS_NONLINEAR_OPTIONS_OPT+14",  									"1E-12"},
		{"IDS_NONLINEAR_OPTIONS_OPT+15",  									"1E-13"},
		{"IDS_NONLINEAR_OPTIONS_OPT+16",  									"1E-14"},
		{"IDS_NONLINEAR_OPTIONS_OPT+17",  									"1E-15"},
		
		//Function Precision : drop down string list resources 
		{"IDS_NONLINEAR_OPTIONS_FUN+1",  									"預設值"},
		{"IDS_NONLINEAR_OPTIONS_FUN+2",  									"1E-1"},
		{"IDS_NONLINEAR_OPTIONS_FUN+3",  									"1E-2"},
		{"IDS_NONLINEAR_OPTIONS_FUN+4",  									"1E-3"},
		{"IDS_NONLINEAR_OPTIONS_FUN+5",  									"1E-4"},
		{"IDS_NONLINEAR_OPTIONS_FUN+6",  									"1E-5"},
		{"IDS_NONLINEAR_OPTIONS_FUN+7",  									"1E-6"},
		{"IDS_NONLINEAR_OPTIONS_FUN+8",  									"1E-7"},
		{"IDS_NONLINEAR_OPTIONS_FUN+9",  									"1E-8"},
		{"IDS_NONLINEAR_OPTIONS_FUN+10",  									"1E-9"},
		{"IDS_NONLINEAR_OPTIONS_FUN+11",  									"1E-10"},
		{"IDS_NONLINEAR_OPTIONS_FUN+12",  									"1E-11"},
		{"IDS_NONLINEAR_OPTIONS_FUN+13",  									"1E-12"},
		{"IDS_NONLINEAR_OPTIONS_FUN+14",  									"1E-13"},
		{"IDS_NONLINEAR_OPTIONS_FUN+15",  									"1E-14"},
		{"IDS_NONLINEAR_OPTIONS_FUN+16",  									"1E-15"},
		{"IDS_NONLINEAR_OPTIONS_FUN+17",  									"停用"},
		
		//Infinite Step Size : drop down string list resources 
		{"IDS_NONLINEAR_OPTIONS_ISTEP+1",  									"1E+20"},
		{"IDS_NONLINEAR_OPTIONS_ISTEP+2",  									"1E+19"},
		{"IDS_NONLINEAR_OPTIONS_ISTEP+3",  									"1E+18"},
		{"IDS_NONLINEAR_OPTIONS_ISTEP+4",  									"1E+17"},
		{"IDS_NONLINEAR_OPTIONS_ISTEP+5",  									"1E+16"},
		{"IDS_NONLINEAR_OPTIONS_ISTEP+6",  									"1E+15"},
		{"IDS_NONLINEAR_OPTIONS_ISTEP+7",  									"1E+14"},
		{"IDS_NONLINEAR_OPTIONS_ISTEP+8",  									"1E+13"},
		{"IDS_NONLINEAR_OPTIONS_ISTEP+9",  									"1E+12"},
		{"IDS_NONLINEAR_OPTIONS_ISTEP+10",  								"1E+11"},
		{"IDS_NONLINEAR_OPTIONS_ISTEP+11",  								"1E+10"},
		
		{"IDS_NONLINEAR_PARAM_TITLE",										"非線性迴歸：參數"},	
		{"IDS_NONLINEAR_PARAM_NAME_COLON",									"名稱(N)："},
		{"IDK_NONLINEAR_PARAM_NAME_COLON_KEY",								new Integer(java.awt.event.KeyEvent.VK_N)},
		
		{"IDS_NONLINEAR_PARAM_VALUE_COLON",									"起始值(S)："},
		{"IDK_NONLINEAR_PARAM_VALUE_COLON_KEY",								new Integer(java.awt.event.KeyEvent.VK_S)},
		
		{"IDS_NONLINEAR_PARAM_USE_START_VALUE_PREV_ANA_CHECK",				"使用前一次分析結果當起始值(U)"},
		{"IDK_NONLINEAR_PARAM_USE_START_VALUE_PREV_ANA_CHECK_KEY",			new Integer(java.awt.event.KeyEvent.VK_U)},
		
		{"ERR_NONLINEAR_PARAM_DELETE_CONS_OPTION",							"確定要刪除與此參數關連的限制嗎？"},
		{"ERR_NONLINEAR_PARAM_DELETE_LOSS_OPTION",							"此參數用於使用者定義的損失函數中。確定要刪除此函數嗎？"},
		{"ERR_NONLINEAR_PARAM_NAME_INVALID",								"無效參數名稱。"},
		
		{"IDS_NONLINEAR_LOSS_TITLE",										"非線性迴歸：損失函數"},
		{"IDS_NONLINEAR_LOSS_PARAMETERS_COLON",								"參數(P)："},
		{"IDK_NONLINEAR_LOSS_PARAMETERS_COLON_KEY",							new Integer(java.awt.event.KeyEvent.VK_P)},
		{"IDS_NONLINEAR_LOSS_SUM_SQRD_RES_RADIO",							"殘差平方和(S)"},
		{"IDK_NONLINEAR_LOSS_SUM_SQRD_RES_RADIO_KEY",						new Integer(java.awt.event.KeyEvent.VK_S)},
		{"IDS_NONLINEAR_LOSS_FUNCTION_COLON_RADIO",							"使用者定義的損失函數(U)："},
		{"IDK_NONLINEAR_LOSS_FUNCTION_COLON_RADIO_KEY",						new Integer(java.awt.event.KeyEvent.VK_U)},
		{"IDS_NONLINEAR_LOSS_FUNCTIONS_COLON",								"函數(F)："},
		{"IDK_NONLINEAR_LOSS_FUNCTIONS_COLON_KEY",							new Integer(java.awt.event.KeyEvent.VK_F)},
		
		{"ERR_NONLINEAR_USE_SEQUENTIAL_QUA_PROG_OPTION",					"您已指定參數限制或損失函數。這些選項不能與預設 Levenberg-Marquardt 演算法一起使用。確定要改用序列二次規劃法演算法嗎？"},
		{"ERR_NONLINEAR_DUPLICATE_NAME",									"此變數名稱與其他已建立的變數名稱重複。"},
		{"ERR_NONLINEAR_PARAM_CHANGES_PENDING",	   							"變更已擱置。"},
		
		{"IDS_PROBIT_RES_FREQ",												"回應次數(S)："},  
		{"IDK_PROBIT_RES_FREQ_KEY",											new Integer(java.awt.event.KeyEvent.VK_S)},
		{"IDS_PROBIT_TOTAL",												"觀察值總計(T)："},  
		{"IDK_PROBIT_TOTAL_KEY",											new Integer(java.awt.event.KeyEvent.VK_T)},
		{"IDS_PROBIT_FACTOR",												"因子(F)："},  
		{"IDK_PROBIT_FACTOR_KEY",											new Integer(java.awt.event.KeyEvent.VK_F)},
		
		{"IDS_PROBIT_DEFINE",												"定義範圍(E)..."},  
		{"IDK_PROBIT_DEFINE_KEY",											new Integer(java.awt.event.KeyEvent.VK_E)},
		
		{"IDS_PROBIT_COVARIATE",											"共變數(C)"},  
		{"IDK_PROBIT_COVARIATE_KEY",										new Integer(java.awt.event.KeyEvent.VK_C)},

		{"IDS_PROBIT_TRANSFORM",											"轉換(N)："},  
		{"IDK_PROBIT_TRANSFORM_KEY",										new Integer(java.awt.event.KeyEvent.VK_N)},
	
		{"IDS_PROBIT_PROBIT",												"Probit(B)"},  
		{"IDK_PROBIT_PROBIT_KEY",											new Integer(java.awt.event.KeyEvent.VK_B)},
		
		{"IDS_PROBIT_LOGIT",												"對數勝算(L)"},  
		{"IDK_PROBIT_LOGIT_KEY",											new Integer(java.awt.event.KeyEvent.VK_L)},
		
		{"IDS_PROBIT_MODEL",												"模型"},  
		{"IDS_PROBIT_ANALYSIS",												"機率值分析"},  
		
		{"IDS_PROBIT_MODEL_VALUES",											new String[]{
																					"無",
																					"對數底數 10",
																					"自然對數"
						}},
																									
		{"IDS_PROBIT_DEFINE_RANGE",											"機率值分析：定義範圍"},  
		
		{"IDS_PROBIT_OPT_TITLE",											"機率值分析：選項"},
		
		{"IDS_PROBIT_STATISTICS",											"統計量"},  
		{"IDS_PROBIT_NATURAL_RESPONSE",										"自然回應率"},  
		{"IDS_PROBIT_CRITERIA",												"準則"},  
		
		{"IDS_PROBIT_FREQUECIES",											"次數分配表(F)"},
		{"IDK_PROBIT_FREQUECIES_KEY",										new Integer(java.awt.event.KeyEvent.VK_F)},
		
		{"IDS_PROBIT_MEDIAN",												"相對中位數(R)"},
		{"IDK_PROBIT_MEDIAN_KEY", 											new Integer(java.awt.event.KeyEvent.VK_R)},
		
		{"IDS_PROBIT_PARALLELISM",											"平行假設檢定(P)"},
		{"IDK_PROBIT_PARALLELISM_KEY", 										new Integer(java.awt.event.KeyEvent.VK_P)},

		{"IDS_PROBIT_FIDUCIAL",												"Fiducial 信賴區間(D)"},
		{"IDK_PROBIT_FIDUCIAL_KEY", 										new Integer(java.awt.event.KeyEvent.VK_D)},

		{"IDS_PROBIT_SIGNIFICANCE",											"非等分散性因子使用的顯著水準(L)："},
		{"IDK_PROBIT_SIGNIFICANCE_KEY",										new Integer(java.awt.event.KeyEvent.VK_L)},
		
		{"IDS_PROBIT_NONE",													"無(N)"},
		{"IDK_PROBIT_NONE_KEY",												new Integer(java.awt.event.KeyEvent.VK_N)},

		{"IDS_PROBIT_CAL_DATA",												"從資料中計算(C)"},
		{"IDK_PROBIT_CAL_DATA_KEY",											new Integer(java.awt.event.KeyEvent.VK_C)},		
		
		{"IDS_PROBIT_VALUE",												"值(V)："},
		{"IDK_PROBIT_VALUE_KEY",											new Integer(java.awt.event.KeyEvent.VK_V)},	
		
		{"IDS_PROBIT_MAX_ITERATIONS",										"反覆運算次數上限(M)："},
		{"IDK_PROBIT_MAX_ITERATIONS_KEY",									new Integer(java.awt.event.KeyEvent.VK_M)},	
		
		{"IDS_PROBIT_STEP_LIMIT",											"步驟限制(S)："},
		{"IDK_PROBIT_STEP_LIMIT_KEY",										new Integer(java.awt.event.KeyEvent.VK_S)},	

		{"IDS_PROBIT_OPTIMALITY",											"最佳容差(O)："},
		{"IDK_PROBIT_OPTIMALITY_KEY",										new Integer(java.awt.event.KeyEvent.VK_O)},	
		
		{"IDS_PROBIT_OPT_TOLERANCE_VALUES",									new String[]{
																					"預設值",
																					"1",
																					"1E-1",
																					"1E-2",
																					"1E-3",
																					"1E-4",
																					"1E-5",
																					"1E-6",
																					"1E-7",
																					"1E-8",
																					"1E-9",
																					"1E-10",
																					"1E-11",
																					"1E-12",
																					"1E-13",
																					"1E-14",
																					"1E-15"
						}},	

		{"IDS_PROBIT_SOURCE_LABEL",												""},
		{"IDK_PROBIT_SOURCE_LABEL_KEY",			new Integer(java.awt.event.KeyEvent.VK_END)},


		{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_TITLE",						"多項式 Logistic 迴歸"},  

		{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_SOURCE_LIST_LABEL",			""},
		{"IDK_MULTINOMIAL_LOGISTIC_REGRESSION_SOURCE_LIST_LABEL_KEY",		new Integer(java.awt.event.KeyEvent.VK_END)},

		{"IDS_CRITERIA_3DOT", 												"準則(E)..."  },
		{"IDK_CRITERIA_3DOT_KEY", 											new Integer(java.awt.event.KeyEvent.VK_E)} ,

		{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_SAVE_3DOT", 					"儲存(V)..."  },
		{"IDK_MULTINOMIAL_LOGISTIC_REGRESSION_SAVE_3DOT_KEY", 				new Integer(java.awt.event.KeyEvent.VK_V)} ,
		
		{"IDS_DEPENDENT", 													"應變數(D)："  },
		{"IDK_DEPENDENT_KEY", 												new Integer(java.awt.event.KeyEvent.VK_D)} ,
		{"IDS_REFERENCE_CATEGORY_3DOT", 									"參照種類(N)..."  },
		{"IDK_REFERENCE_CATEGORY_3DOT_KEY", 								new Integer(java.awt.event.KeyEvent.VK_N)} ,

		{"IDS_REFERENCE_CATEGORY_LAST",										"最後一個"},			
		{"IDS_REFERENCE_CATEGORY_FIRST",									"第一個"},
		{"IDS_REFERENCE_CATEGORY_CUSTOM",									"自訂"},
			
		{"IDS_FACTORS", 													"因子(F)："  },
		{"IDK_FACTORS_KEY", 												new Integer(java.awt.event.KeyEvent.VK_F)} ,
		
		{"IDK_COVARIATE_KEY", 												new Integer(java.awt.event.KeyEvent.VK_C)} ,
		{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_COVARIATE", 					"共變數(C)："  },
		{"IDK_MULTINOMIAL_LOGISTIC_REGRESSION_COVARIATE_KEY", 				new Integer(java.awt.event.KeyEvent.VK_C)} ,

		{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_TITLE",					"多項式 Logistic 迴歸：模型"},

		{"IDS_SPECIFY_MODEL", 												"指定模型"},
		{"IDS_MAIN_EFFECTS", 												"主效應(M)"},
		{"IDK_MAIN_EFFECTS_KEY", 											new Integer(java.awt.event.KeyEvent.VK_M)} ,
		{"IDS_FULL_FACTORIAL", 												"全因子(A)"},
		{"IDK_FULL_FACTORIAL_KEY", 											new Integer(java.awt.event.KeyEvent.VK_A)} ,
		{"IDS_CUSTOM_STEPWISE", 											"自訂/逐步(C)"},
		{"IDK_CUSTOM_STEPWISE_KEY", 										new Integer(java.awt.event.KeyEvent.VK_C)} ,
		
		{"IDS_FACTORS_AND_COVARIATES", 										"因子和共變數(F)："  },
		{"IDK_FACTORS_AND_COVARIATES_KEY", 									new Integer(java.awt.event.KeyEvent.VK_F)} ,

		{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS", 			"建置項目"  },
		{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION1", 	"交互作用"  },
		{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION2", 	"主效應"  },
		{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION3", 	"全部雙向"  },
		{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION4", 	"全部 3 向"  },
		{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION5", 	"全部 4 向"  },
		{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_MODEL_BUILD_TERMS_OPTION6", 	"全部 5 向"  },

		{"IDS_FORCED_ENTRY_TERMS",	 										"強制登錄項目(O)："},
		{"IDK_FORCED_ENTRY_TERMS_KEY", 										new Integer(java.awt.event.KeyEvent.VK_O)} ,
		{"IDS_STEPWISE_TERMS", 												"逐步項目(S)："  },
		{"IDK_STEPWISE_TERMS_KEY", 											new Integer(java.awt.event.KeyEvent.VK_S)} ,

		{"IDS_STEPWISE_METHOD", 											"逐步方法(W)："  },
		{"IDK_STEPWISE_METHOD_KEY", 										new Integer(java.awt.event.KeyEvent.VK_W)} ,
		{"IDS_STEPWISE_METHOD_OPTION1", 									"向前輸入" },
		{"IDS_STEPWISE_METHOD_OPTION2", 									"向後刪除" },
		{"IDS_STEPWISE_METHOD_OPTION3", 									"逐步向前" },
		{"IDS_STEPWISE_METHOD_OPTION4", 									"逐步向後" },

		{"IDS_INSTERCEPT_IN_MODEL", 										"模型中包括截距(N)" },
		{"IDK_INSTERCEPT_IN_MODEL_KEY", 									new Integer(java.awt.event.KeyEvent.VK_N)} ,
				
		{"ERR_UNIQUE_TERMS_ERROR",											"要新增的一個以上項目已在模型的其他位置中指定。所有強制登錄項目及逐步項目都必須是唯一的。" },	
			
		{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_STATISTICS_TITLE",			"多項式 Logistic 迴歸：統計量"},
		{"IDS_CASE_PROCESSING_SUMMARY",										"觀察值處理摘要(S)"},
		{"IDK_CASE_PROCESSING_SUMMARY_KEY",									new Integer(java.awt.event.KeyEvent.VK_S)},		

		{"IDS_MULTINOMIAL_LOGISTIC_MODEL",									"模型"},
		{"IDS_PSEUDO_R_SQUARE",												"虛擬 R 平方(P)"},
		{"IDK_PSEUDO_R_SQUARE_KEY",											new Integer(java.awt.event.KeyEvent.VK_P)},		

		{"IDS_STEP_SUMMARY",												"步驟摘要(M)"},
		{"IDK_STEP_SUMMARY_KEY",											new Integer(java.awt.event.KeyEvent.VK_M)},		

		{"IDS_MODEL_FITTING_INFORMATION",									"模型配適資訊(D)"},
		{"IDK_MODEL_FITTING_INFORMATION_KEY",								new Integer(java.awt.event.KeyEvent.VK_D)},		

		{"IDS_INFORMATION_CRITERIA",										"資訊準則(I)"},
		{"IDK_INFORMATION_CRITERIA_KEY",									new Integer(java.awt.event.KeyEvent.VK_I)},		

		{"IDS_CELL_PROBABLITIES",											"資料格機率(B)"},
		{"IDK_CELL_PROBABLITIES_KEY",										new Integer(java.awt.event.KeyEvent.VK_B)},		

		{"IDS_CLASSIFICATION_TABLE",										"分類表(T)"},
		{"IDK_CLASSIFICATION_TABLE_KEY",									new Integer(java.awt.event.KeyEvent.VK_T)},		

		{"IDS_GOODNESS_OF_FIT",												"配適度檢定(G)"},
		{"IDK_GOODNESS_OF_FIT_KEY",											new Integer(java.awt.event.KeyEvent.VK_G)},		

		{"IDS_MONOTONICITY_MEASURE",										"單調性測量(O)"},
		{"IDK_MONOTONICITY_MEASURE_KEY",									new Integer(java.awt.event.KeyEvent.VK_O)},		

		{"IDS_MULTINOMIAL_LOGISTIC_PARAMETERS",								"參數"},

		{"IDS_PARAMETER_ESTIMATES",											"估計值(E)"},
		{"IDK_PARAMETER_ESTIMATES_KEY",										new Integer(java.awt.event.KeyEvent.VK_E)},		

		{"IDS_LIKELIHOOD_RATIO_TESTS",										"概似比檢定(L)"},
		{"IDK_LIKELIHOOD_RATIO_TESTS_KEY",									new Integer(java.awt.event.KeyEvent.VK_L)},		

		{"IDS_ASMPTOTIC_CORRELATIONS",										"漸近線相關性(A)"},
		{"IDK_ASMPTOTIC_CORRELATIONS_KEY",									new Integer(java.awt.event.KeyEvent.VK_A)},		

		{"IDS_ASMPTOTIC_COVARIANCES",										"漸近線共變數(C)"},
		{"IDK_ASMPTOTIC_COVARIANCES_KEY",									new Integer(java.awt.event.KeyEvent.VK_C)},		

		{"IDS_PARAMETER_CONFIDENCE_INTERVAL",								"信賴區間 (%)(N)："},
		{"IDK_PARAMETER_CONFIDENCE_INTERVAL_KEY",							new Integer(java.awt.event.KeyEvent.VK_N)},		

		{"IDS_DEFINE_SUBPOPULATIONS",										"定義次母群"},

		{"IDS_PATTERNS_BY_FACTORS",								"由因子與共變數定義的共變數型樣(F)"},
		{"IDK_PATTERNS_BY_FACTORS_KEY",								new Integer(java.awt.event.KeyEvent.VK_F)},		
		{"IDS_PATTERNS_BY_GIVEN_LIST",								"由下面的變數清單定義的共變數型樣(V)"},
		{"IDK_PATTERNS_BY_GIVEN_LIST_KEY",								new Integer(java.awt.event.KeyEvent.VK_V)},		

		{"IDS_SUBPOPULATIONS",								"次母群(U)："},
		{"IDK_SUBPOPULATIONS_KEY",								new Integer(java.awt.event.KeyEvent.VK_U)},		

		{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_CRITERIA_TITLE",				"多項式 Logistic 迴歸：收斂準則"},

		{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_ITERATIONS", 					"反覆運算"  },
		{"IDS_MAXIMUM_ITERATIONS", 											"反覆運算次數上限(M)："  },
		{"IDK_MAXIMUM_ITERATIONS_KEY", 										new Integer(java.awt.event.KeyEvent.VK_M)} ,

		{"IDS_MAXIMUM_STEP_HALVING", 										"逐步二分次數上限(X)："  },
		{"IDK_MAXIMUM_STEP_HALVING_KEY", 									new Integer(java.awt.event.KeyEvent.VK_X)} ,
				
		{"IDS_LOG_LIKELIHOOD_CONVERGENCE", 									"對數概似收斂(L)：" },
		{"IDK_LOG_LIKELIHOOD_CONVERGENCE_KEY", 								new Integer(java.awt.event.KeyEvent.VK_L)} ,
		
		{"IDS_PARAMETER_CONVERGENCE", 										"參數收斂(P)："  },
		{"IDK_PARAMETER_CONVERGENCE_KEY", 									new Integer(java.awt.event.KeyEvent.VK_P)} ,
		
		{"IDS_ITERATION_HISTORY", 											"列印反覆運算歷程的間隔(H)" },
		{"IDK_ITERATION_HISTORY_KEY", 										new Integer(java.awt.event.KeyEvent.VK_H)} ,
		{"IDS_ITERATION_HISTORY_STEPS",										"步驟" },

		{"IDS_CHECK_DATA_POINT_SEPARATION", 								"檢查資料點的分隔，從反覆運算(C)" },
		{"IDK_CHECK_DATA_POINT_SEPARATION_KEY", 							new Integer(java.awt.event.KeyEvent.VK_C)} ,
		{"IDS_CHECK_DATA_POINT_SEPARATION_ITERATION", 						"向前" },
		{"IDS_DELTA", 														"差異(D)："  },
		{"IDK_DELTA_KEY",				 				 					new Integer(java.awt.event.KeyEvent.VK_D)},
		
		{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_CRITERIA_SINGULARITY_TOLERANCE", "特異性容差(S)："},
		{"IDK_MULTINOMIAL_LOGISTIC_REGRESSION_CRITERIA_SINGULARITY_TOLERANCE_KEY",	new Integer(java.awt.event.KeyEvent.VK_S)} ,

		{"IDK_SINGULARITY_TOLERANCE_KEY",									new Integer(java.awt.event.KeyEvent.VK_S)},
		
		{"ERR_MULTINOMIAL_LOGISTIC_REGRESSION_CRITERIA_OUT_OF_RANGE",		"文字框中的某個值超出範圍。"},
		
		
		{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_OPTIONS_TITLE",				"多項式 Logistic 迴歸：選項"},
		
		{"IDS_DISPERSION_SCALE",											"離差尺度"  },
		{"IDS_SCALE",														"比例(L)："  },
		{"IDK_SCALE_KEY",													new Integer(java.awt.event.KeyEvent.VK_L)},
		{"IDS_SCALE_OPTION_NONE",											"無" },
		{"IDS_SCALE_OPTION_USER_DEFINED",									"使用者定義" },
		{"IDS_SCALE_OPTION_PEARSON",										"Pearson" },
		{"IDS_SCALE_OPTION_DEVIANCE",										"偏差" },
		{"IDS_SCALE_VALUE",													"值(V)："  },
		{"IDK_SCALE_VALUE_KEY",												new Integer(java.awt.event.KeyEvent.VK_V)},
		
		{"IDS_STEPWISE_OPTIONS",											"逐步選項" },
		{"IDS_CONTRAINT_ENTRY",												"階層限制選入與移除項(H)" },  
		{"IDK_CONTRAINT_ENTRY_KEY",											new Integer(java.awt.event.KeyEvent.VK_H)},		
		{"IDS_COVARIATES_LIKE_FACTORS",										"處理共變數如同決定階層用途的係數(T)" },  
		{"IDK_COVARIATES_LIKE_FACTORS_KEY",									new Integer(java.awt.event.KeyEvent.VK_T)},		
		{"IDS_FACTORIAL_TERMS",												"僅考量決定階層的因子項目；可以隨時輸入具有共變數的任何項目(C)" },  
		{"IDK_FACTORIAL_TERMS_KEY",											new Integer(java.awt.event.KeyEvent.VK_C)},		
		{"IDS_COVARIATE_EFFECTS",											"在共變數效應內，僅考量決定階層的係數項目(W)" },  
		{"IDK_COVARIATE_EFFECTS_KEY",										new Integer(java.awt.event.KeyEvent.VK_W)},		
		{"IDS_ENTRY_PROBABLITY",											"選入機率(E)" },  
		{"IDK_ENTRY_PROBABLITY_KEY",										new Integer(java.awt.event.KeyEvent.VK_E)},		
		{"IDS_ENTRY_TEST",													"選入檢定(N)："  },
		{"IDK_ENTRY_TEST_KEY",												new Integer(java.awt.event.KeyEvent.VK_N)},		
		{"IDS_ENTRY_TEST_OPTION1",											"概似比" },
		{"IDS_ENTRY_TEST_OPTION2",											"評分" },
		{"IDS_REMOVAL_PROBABLITY",											"移除機率(R)：" },  
		{"IDK_REMOVAL_PROBABLITY_KEY",										new Integer(java.awt.event.KeyEvent.VK_R)},
		{"IDS_REMOVAL_TEST",												"移除檢定(S)：" },  
		{"IDK_REMOVAL_TEST_KEY",											new Integer(java.awt.event.KeyEvent.VK_S)},		
		{"IDS_REMOVAL_TEST_OPTION1",										"概似比" },
		{"IDS_REMOVAL_TEST_OPTION2",										"Wald" },
		{"IDS_MINIMUM_STEPPED_EFFECTS",										"模型中的最少步驟效果（向後方法）(M)："  },
		{"IDK_MINIMUM_STEPPED_EFFECTS_KEY",									new Integer(java.awt.event.KeyEvent.VK_M)} ,
		{"IDS_MAXIMUM_STEPPED_EFFECTS",										"模型中的最多步驟效果（向前方法）(X)："  },
		{"IDK_MAXIMUM_STEPPED_EFFECTS_KEY",									new Integer(java.awt.event.KeyEvent.VK_X)} ,


		{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_SAVE_TITLE",					"多項式 Logistic 迴歸：儲存"},
		{"IDS_SAVED_VARIABLES", "已儲存變數" },
		{"IDS_ESTIMATED_RESPONSE_PROBABLITIES", "估計回應機率(E)" },
		{"IDK_ESTIMATED_RESPONSE_PROBABLITIES_KEY", new Integer(java.awt.event.KeyEvent.VK_E) },
		{"IDS_PREDICTED_CATEGORY", "預測種類(D)" },
		{"IDK_PREDICTED_CATEGORY_KEY", new Integer(java.awt.event.KeyEvent.VK_D) },
		{"IDS_PREDICTED_CATEGORY_PROBABILITY", "預測種類機率(P)" },
		{"IDK_PREDICTED_CATEGORY_PROBABILITY_KEY", new Integer(java.awt.event.KeyEvent.VK_P) },
		{"IDS_ACTUAL_CATEGORY_PROBABILITY", "實際種類機率(A)" },
		{"IDK_ACTUAL_CATEGORY_PROBABILITY_KEY", new Integer(java.awt.event.KeyEvent.VK_A) },
		{"IDS_EXPORT_TO_XML_FILE", "將模型資訊輸出至 XML 檔案" },
		{"IDS_BROWSE", "瀏覽(B)..." },
		{"IDK_BROWSE_KEY", new Integer(java.awt.event.KeyEvent.VK_B) },
		{"IDS_INCLUDE_COVARIANCE_MATRIX", "包含共變數矩陣(I)" },
		{"IDK_INCLUDE_COVARIANCE_MATRIX_KEY", new Integer(java.awt.event.KeyEvent.VK_I) },
		{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_FILE_CHOOSER_TITLE", "多項式 Logistic 迴歸：儲存至檔案"},
		{"IDS_FILE_SAVE", "儲存" },
		{"IDS_XML_FILE_FILTER", "可延伸標記語言 (*.xml)" },
		{"IDS_XML_FILE_FILTER_EXTENSION", ".xml" },
		{"ERR_DIR_MISSING", "目錄 %s 不存在。應建立它嗎？" },
		{"ERR_FILE_OVERWRITE", "檔案 %s 已存在。\n要取代它嗎？" },

		{"IDS_MULTINOMIAL_LOGISTIC_REGRESSION_REFERENCE_CATEGORY_TITLE",	"多項式 Logistic 迴歸：參照種類"},
		{"IDS_REFERENCE_CATEGORY",											"參照種類"},
		{"IDS_FIRST_CATEGORY",												"第一個類別(F)"  },
		{"IDK_FIRST_CATEGORY_KEY",											new Integer(java.awt.event.KeyEvent.VK_F)} ,
		{"IDS_LAST_CATEGORY",												"最後一個種類(L)"  },
		{"IDK_LAST_CATEGORY_KEY",											new Integer(java.awt.event.KeyEvent.VK_L)} ,
		{"IDS_CUSTOM_CATEGORY",												"自訂(C)"  },
		{"IDK_CUSTOM_CATEGORY_KEY",											new Integer(java.awt.event.KeyEvent.VK_C)} ,
		{"IDS_CUSTOM_CATEGORY_VALUE",										"值(V)" },
		{"IDK_CUSTOM_CATEGORY_VALUE_KEY",									new Integer(java.awt.event.KeyEvent.VK_V)} ,
		
		{"IDS_CATEGORY_ORDER",												"種類順序" },
		{"IDS_CATEGORY_ORDER_ASCENDING",									"升冪(A)" },
		{"IDK_CATEGORY_ORDER_ASCENDING_KEY",								new Integer(java.awt.event.KeyEvent.VK_A)} ,
		{"IDS_CATEGORY_ORDER_DESCENDING",									"降冪(D)" },
		{"IDK_CATEGORY_ORDER_DESCENDING_KEY",								new Integer(java.awt.event.KeyEvent.VK_D)} ,
		

		{"IDS_TWO_STAGE_SOURCE_LIST_LABEL",								" "},
		{"IDK_TWO_STAGE_SOURCE_LIST_LABEL_KEY",			new Integer(java.awt.event.KeyEvent.VK_END)},

		{"IDS_TWO_STAGE_LEAST_SQUARES",									"二階最小平方法"},  
		{"IDS_DEPENDENT_COLON",											"應變數(D)："},  
		{"IDK_DEPENDENT_COLON_KEY",										new Integer(java.awt.event.KeyEvent.VK_D)},
		{"IDS_EXPLANATORY_COLON",										"解釋變數(E)："},  
		{"IDK_EXPLANATORY_COLON_KEY",									new Integer(java.awt.event.KeyEvent.VK_E)},
		{"IDS_INSTRUMENTAL_COLON",										"輔助變數(I)："},  
		{"IDK_INSTRUMENTAL_COLON_KEY",									new Integer(java.awt.event.KeyEvent.VK_I)},
		{"IDS_INCLUDE_CONSTANT_CHECK",									"在方程式中併入常數(N)"},  
		{"IDK_INCLUDE_CONSTANT_CHECK_KEY",								new Integer(java.awt.event.KeyEvent.VK_N)},
		
		{"ERR_WARNING_MSG_FOR_LISTS",									"輔助變數的個數至少必須與說明變數一樣多，以估計二階最小平方方程式。"},   

		{"ERR_CONFIRM_MSG_NEW_VARS",									"規格將會新增 %1$d 個變數至資料檔。確定儲存所有 %2$d 個變數。"},   

		{"IDS_TWO_STAGE_LEAST_SQUARES_SYNTAX_TITLE",					"二階最小平方法"},   

		{"IDS_TWO_STAGE_OPTIONS_TITLE",									"二階最小平方法：選項"},  
		
		{"IDS_SAVE_NEW_VARIABLES",										"儲存新變數"},
		{"IDS_PREDICTED_CHECK",											"預測值(P)"},
		{"IDK_PREDICTED_CHECK_KEY",										new Integer(java.awt.event.KeyEvent.VK_P)},
		{"IDS_RESIDUALS_CHECK",											"殘差(R)"},
		{"IDK_RESIDUALS_CHECK_KEY",										new Integer(java.awt.event.KeyEvent.VK_R)},
		{"IDS_COVARIANCE_CHECK",										"顯示參數的共變數(D)"},
		{"IDK_COVARIANCE_CHECK_KEY",									new Integer(java.awt.event.KeyEvent.VK_D)},
		
		{"IDS_WEIGHT_ESTIMATION_TITLE",									"加權估計"},
        {"IDS_WEIGHT_ESTIMATION_SRCLIST_LABEL", 						""},
        {"IDK_WEIGHT_ESTIMATION_SRCLIST_LABEL_KEY", 					new Integer(java.awt.event.KeyEvent.VK_END)},
		{"IDS_WEIGHT_ESTIMATION_OPTIONS_TITLE",							"加權估計：選項"},
		{"IDS_WEIGHT_ESTIMATION_WEIGHT_FUNCTION_TITLE",					"加權函數為 1/(加權變數)** 冪次"},
		{"IDS_WEIGHT_ESTIMATION_DISPLAY_ANOVA_TITLE",					"顯示變異數分析和估計值"},
		{"IDS_WEIGHT_ESTIMATION_OPTIONS_BEST_POWER",					"對於最佳冪次(B)"},
		{"IDK_WEIGHT_ESTIMATION_OPTIONS_BEST_POWER_KEY",				new Integer(java.awt.event.KeyEvent.VK_B)},
		{"IDS_WEIGHT_ESTIMATION_OPTIONS_EACH_POWER_VALUE",				"對於每一個冪次值(E)"},
		{"IDK_WEIGHT_ESTIMATION_OPTIONS_EACH_POWER_VALUE_KEY",			new Integer(java.awt.event.KeyEvent.VK_E)},
		{"IDS_WEIGHT_ESTIMATION_OPTIONS_SAVE_BEST_WEIGHT",				"將最佳加權儲存成新變數(S)"},
		{"IDK_WEIGHT_ESTIMATION_OPTIONS_SAVE_BEST_WEIGHT_KEY",			new Integer(java.awt.event.KeyEvent.VK_S)},
		{"IDS_WEIGHT_ESTIMATION_DEPENDENT",								"應變數(D)："},
		{"IDK_WEIGHT_ESTIMATION_DEPENDENT_KEY",							new Integer(java.awt.event.KeyEvent.VK_D)},
		{"IDS_WEIGHT_ESTIMATION_INDEPENDENT",							"自變數(I)："},
		{"IDK_WEIGHT_ESTIMATION_INDEPENDENT_KEY",						new Integer(java.awt.event.KeyEvent.VK_I)},
		{"IDS_WEIGHT_ESTIMATION_WEIGHT_VARIABLE",						"加權變數(W)："},
		{"IDK_WEIGHT_ESTIMATION_WEIGHT_VARIABLE_KEY",					new Integer(java.awt.event.KeyEvent.VK_W)},
		{"IDS_WEIGHT_ESTIMATION_INCLUDE_CONSTANT",						"在方程式中併入常數(C)"},
		{"IDK_WEIGHT_ESTIMATION_INCLUDE_CONSTANT_KEY",					new Integer(java.awt.event.KeyEvent.VK_C)},
		{"IDS_WEIGHT_ESTIMATION_POWER_RANGE",							"冪範圍(N)："},
		{"IDK_WEIGHT_ESTIMATION_POWER_RANGE_KEY",						new Integer(java.awt.event.KeyEvent.VK_N)},
		{"IDS_WEIGHT_ESTIMATION_THROUGH",								"到(T)："},
		{"IDK_WEIGHT_ESTIMATION_THROUGH_KEY",							new Integer(java.awt.event.KeyEvent.VK_T)},
		{"IDS_WEIGHT_ESTIMATION_BY",									"由(B)："},
		{"IDK_WEIGHT_ESTIMATION_BY_KEY",								new Integer(java.awt.event.KeyEvent.VK_B)},
		{"ERR_WEIGHT_ESTIMATION_ERR_MESSAGE_ASSOCIATED_TEXTVAL_SMALLER",	
																		"文字框中的值必須小於或等於與其相關聯之文字框中的值。"},
		{"ERR_WEIGHT_ESTIMATION_ERR_MESSAGE_BY_TEXTVAL_SMALLER",		"By 值必須小於或等於前兩個文字框的差。"},
		{"ERR_WEIGHT_ESTIMATION_ERR_MESSAGE_RANGE_LIMIT",				"冪次值的範圍必須是 150 個值或更少。此範圍必須修改。"},
		{"ERR_WEIGHT_ESTIMATION_ERR_MESSAGE_SPECIFICATION",				"規格將在資料檔中加入 1 個變數。確定儲存 1 個變數。"},
		{"ERR_WEIGHT_ESTIMATION_DEPENDENT_INDEPENDENT_MESSAGE",			"變數不能同時是應變數又是自變數。"},
		
		{"IDS_WEIGHT_ESTIMATION_SYNTAX_TITLE",  						"加權估計"},

		{"IDS_REG_LINEAR_TITLE", 										"線性迴歸(A)" },
		{"IDK_REG_LINEAR_SAVE_BUTTON_KEY",								new Integer(java.awt.event.KeyEvent.VK_A)},
		{"IDS_REG_LINEAR_DEP_VAR_LIST_LABEL", 							"應變數(D)：" },
		{"IDK_REG_LINEAR_DEP_VAR_LIST_LABEL_KEY", 						new Integer(java.awt.event.KeyEvent.VK_D)}, 
		{"IDS_REG_LINEAR_SEL_VAR_LIST_LABEL", 							"選擇變數(E)：" },
		{"IDK_REG_LINEAR_SEL_VAR_LIST_LABEL_KEY", 						new Integer(java.awt.event.KeyEvent.VK_E)}, 
		{"IDS_REG_LINEAR_RULE_BUTTON", 									"規則(U)..." },
		{"IDK_REG_LINEAR_RULE_BUTTON_KEY", 								new Integer(java.awt.event.KeyEvent.VK_U)}, 
 		{"IDS_REG_LINEAR_LAYER_METHOD_LABEL",							"方法(M)：" },
		{"IDK_REG_LINEAR_LAYER_METHOD_LABEL_KEY",						new Integer(java.awt.event.KeyEvent.VK_M)},
 		{"IDS_REG_LINEAR_LAYER_LIST_LABEL",								"自變數(I)：" },
		{"IDK_REG_LINEAR_LAYER_LIST_LABEL_KEY",							new Integer(java.awt.event.KeyEvent.VK_I)}, 
 		{"IDS_REG_LINEAR_LAYERED_TITLE",								"區塊(B)" },
		{"IDK_REG_LINEAR_LAYERED_TITLE_KEY",							new Integer(java.awt.event.KeyEvent.VK_B)}, 
 		{"IDS_REG_LINEAR_CASE_VAR_LIST_LABEL",							"觀察值標籤(C)：" },
		{"IDK_REG_LINEAR_CASE_VAR_LIST_LABEL_KEY",						new Integer(java.awt.event.KeyEvent.VK_C)}, 
		{"IDS_REG_LINEAR_WLS_VAR_LIST_LABEL",							"WLS 加權(H)：" },
		{"IDK_REG_LINEAR_WLS_VAR_LIST_LABEL_KEY",						new Integer(java.awt.event.KeyEvent.VK_H)}, 

		{"IDS_REG_LINEAR_METHOD_COMBO",									new String[]{ 
																					"輸入", 
																					"逐步", 
																					"移除", 
																					"向後法", 
																					"向前法", 
						}},
	   	{"IDS_REG_LINEAR_SOURCE_LABEL", " "},
		{"IDK_REG_LINEAR_SOURCE_LABEL_KEY", 					new Integer(java.awt.event.KeyEvent.VK_END)},
		{"IDS_REG_LINEAR_RULES_TITLE",									"線性迴歸：設定規則"},
		{"IDS_REG_LINEAR_RULES_DEFINE_LABEL",							"定義選擇規則(D)" },
		{"IDK_REG_LINEAR_RULES_DEFINE_LABEL_KEY", 						new Integer(java.awt.event.KeyEvent.VK_D)}, 
		{"IDS_REG_LINEAR_RULES_VALUE_LABEL",							"值(V)：" },
		{"IDK_REG_LINEAR_RULES_VALUE_LABEL_KEY", 						new Integer(java.awt.event.KeyEvent.VK_V)}, 
		{"IDS_REG_LINEAR_RULES_RULES_COMBO",  							new String[]{ 
																					"等於", 
																					"不等於", 
																					"小於", 
																					"小於或等於", 
																					"大於", 
																					"大於或等於", 
						}},
						
		{"IDS_REG_LINEAR_RULES_RULES_STRING_COMBO",  					new String[]{ 
																					"等於", 
																					"不等於", 
						}},
		{"ERR_REG_LINEAR_RULES_INVALID_VAL_MSG",						"數值無效" }, 
		
		//Linear Regression - Save
		{"IDS_REG_LINEAR_SAVE_TITLE",										"線性迴歸：儲存"},
		{"IDS_REG_LINEAR_SAVE_PROBABILITIES_BORDER_TITLE",					"預測值"}, 
		{"IDS_REG_LINEAR_SAVE_RESIDUAL_BORDER_TITLE", 						"殘差(R)" },
		{"IDS_REG_LINEAR_SAVE_INFLUENECE_BORDER_TITLE", 					"影響統計量" },
		{"IDS_REG_LINEAR_SAVE_DISTANCES_BORDER_TITLE", 						"距離" },
		{"IDS_REG_LINEAR_SAVE_PREDICTION_INTERVAL_BORDER_TITLE", 			"預測區間" },
		{"IDS_REG_LINEAR_SAVE_EXPORT_BORDER_TITLE", 						"將模型資訊匯出至 XML 檔案" },

		{"IDS_REG_LINEAR_SAVE_UNSTANDARD_PREDICTED_CHECK", 					"未標準化(U)" },
		{"IDK_REG_LINEAR_SAVE_UNSTANDARD_PREDICTED_CHECK_KEY", 				new Integer(java.awt.event.KeyEvent.VK_U)},
		
		{"IDS_REG_LINEAR_SAVE_STANDARD_PREDICTED_CKECK", 					"標準化(R)" },
		{"IDK_REG_LINEAR_SAVE_STANDARD_PREDICTED_CKECK_KEY", 				new Integer(java.awt.event.KeyEvent.VK_R)},
		
		{"IDS_REG_LINEAR_SAVE_ADJUSTED_CKECK", 								"已調整(J)" },
		{"IDK_REG_LINEAR_SAVE_ADJUSTED_CKECK_KEY", 							new Integer(java.awt.event.KeyEvent.VK_J)},
		
		{"IDS_REG_LINEAR_SAVE_SE_OF_MEAN_CKECK", 							"平均值預測的標準誤(P)" },
		{"IDK_REG_LINEAR_SAVE_SE_OF_MEAN_CKECK_KEY", 						new Integer(java.awt.event.KeyEvent.VK_P)},
		
		{"IDS_REG_LINEAR_SAVE_UNSTANDARD_RESIDUALS_CHECK", 					"未標準化(N)" },
		{"IDK_REG_LINEAR_SAVE_UNSTANDARD_RESIDUALS_CHECK_KEY", 				new Integer(java.awt.event.KeyEvent.VK_N)},
		
		{"IDS_REG_LINEAR_SAVE_STANDARD_RESIDUALS_CKECK", 					"標準化(A)" },
		{"IDK_REG_LINEAR_SAVE_STANDARD_RESIDUALS_CKECK_KEY", 				new Integer(java.awt.event.KeyEvent.VK_A)},
		
		{"IDS_REG_LINEAR_SAVE_STUDENTIZED_CKECK", 							"Student 化(S)" },
		{"IDK_REG_LINEAR_SAVE_STUDENTIZED_CKECK_KEY", 						new Integer(java.awt.event.KeyEvent.VK_S)},
		
		{"IDS_REG_LINEAR_SAVE_DELETED_CKECK", 								"已刪除(L)" },
		{"IDK_REG_LINEAR_SAVE_DELETED_CKECK_KEY", 							new Integer(java.awt.event.KeyEvent.VK_L)},
		
		{"IDS_REG_LINEAR_SAVE_STUDENTIZED_DELETED_CKECK", 					"Student 化刪除(E)" },
		{"IDK_REG_LINEAR_SAVE_STUDENTIZED_DELETED_CKECK_KEY", 				new Integer(java.awt.event.KeyEvent.VK_E)},
		
		{"IDS_REG_LINEAR_SAVE_MAHALANOBIS_CKECK", 							"Mahalanobis(H)" },
		{"IDK_REG_LINEAR_SAVE_MAHALANOBIS_CKECK_KEY", 						new Integer(java.awt.event.KeyEvent.VK_H)},
		
		{"IDS_REG_LINEAR_SAVE_COOKS_CKECK", 								"Cook's(K)" },
		{"IDK_REG_LINEAR_SAVE_COOKS_CKECK_KEY", 							new Integer(java.awt.event.KeyEvent.VK_K)},
		
		{"IDS_REG_LINEAR_SAVE_LEVERAGE_CKECK", 								"槓桿值(G)" },
		{"IDK_REG_LINEAR_SAVE_LEVERAGE_CKECK_KEY", 							new Integer(java.awt.event.KeyEvent.VK_G)},
		
		{"IDS_REG_LINEAR_SAVE_DFBETA_CKECK", 								"DfBeta" },
		{"IDK_REG_LINEAR_SAVE_DFBETA_CKECK_KEY", 							new Integer(java.awt.event.KeyEvent.VK_B)},
		
		{"IDS_REG_LINEAR_SAVE_STANDARD_DFBETA_CKECK", 						"標準化 DfBeta(Z)" },
		{"IDK_REG_LINEAR_SAVE_STANDARD_DFBETA_CKECK_KEY", 					new Integer(java.awt.event.KeyEvent.VK_Z)},
		
		{"IDS_REG_LINEAR_SAVE_DFFIT_CKECK", 								"DfFit" },
		{"IDK_REG_LINEAR_SAVE_DFFIT_CKECK_KEY", 							new Integer(java.awt.event.KeyEvent.VK_F)},
		
		{"IDS_REG_LINEAR_SAVE_STANDARD_DFFIT_CKECK", 						"標準化 DfFit" },
		{"IDK_REG_LINEAR_SAVE_STANDARD_DFFIT_CKECK_KEY", 					new Integer(java.awt.event.KeyEvent.VK_T)},
		
		{"IDS_REG_LINEAR_SAVE_COVARIANCE_CKECK", 							"共變數比例(V)" },
		{"IDK_REG_LINEAR_SAVE_COVARIANCE_CKECK_KEY", 						new Integer(java.awt.event.KeyEvent.VK_V)},
		
		{"IDS_REG_LINEAR_SAVE_MEAN_CKECK", 									"平均值(M)" },
		{"IDK_REG_LINEAR_SAVE_MEAN_CKECK_KEY", 								new Integer(java.awt.event.KeyEvent.VK_M)},
		
		{"IDS_REG_LINEAR_SAVE_INDIVIDUAL_CKECK", 							"個別(I)" },
		{"IDK_REG_LINEAR_SAVE_INDIVIDUAL_CKECK_KEY", 						new Integer(java.awt.event.KeyEvent.VK_I)},
		
		{"IDS_REG_LINEAR_SAVE_INCLUDE_CKECK", 								"包含共變數矩陣(X)" },
		{"IDK_REG_LINEAR_SAVE_INCLUDE_CKECK_KEY", 							new Integer(java.awt.event.KeyEvent.VK_X)},
		
		{"IDS_REG_LINEAR_SAVE_CONFIDENCE_LABEL", 							"信賴區間(C)：" },
		{"IDK_REG_LINEAR_SAVE_CONFIDENCE_LABEL_KEY", 						new Integer(java.awt.event.KeyEvent.VK_C)},
		{"IDS_REG_LINEAR_SAVE_BROWSE_BUTTON", 								"瀏覽(W)..." },
		{"IDK_REG_LINEAR_SAVE_BROWSE_BUTTON_KEY", 							new Integer(java.awt.event.KeyEvent.VK_W)},
		
		{"IDS_REG_LINEAR_SAVE_FILE_TITLE", 									"線性迴歸：儲存至檔案" },
		//Linear Regression - Save - File Dialog
		{"IDS_REG_LINEAR_SAVE_FILE_DESC", 									"可延伸標記語言 (*.xml)" },
		{"IDS_REG_LINEAR_SAVE_FILE_DESC_SAV", 								"SPSS Statistics (*.sav)" },		
		{"IDS_REG_LINEAR_SAVE_FILE_EXT", 									".xml" },
		{"IDS_REG_LINEAR_SAVE_FILE_EXT_SAV", 								".sav" },
		
		{"IDS_REG_LINEAR_SAVE_PERCENTAGE_LABEL", 							"%" },
		{"IDS_REG_LINEAR_SAVE_EXPORT_TO_XML_FILE", 							"將模型資訊匯出至 XML 檔案" },
		{"IDS_REG_LINEAR_SAVE_COEFFICIENT_STAT_TITLE",	 					"係數統計量" },
		{"IDS_REG_LINEAR_SAVE_CREATE_COEFFICIENT_STAT_CKECK", 					"建立係數統計量(O)" },
		{"IDK_REG_LINEAR_SAVE_CREATE_COEFFICIENT_STAT_CKECK_KEY", 					new Integer(java.awt.event.KeyEvent.VK_O)},
		
		{"IDS_REG_LINEAR_SAVE_CREATE_DATASET_RADIO", 						 "建立新資料集" },
		{"IDK_REG_LINEAR_SAVE_CREATE_DATASET_RADIO_KEY", 					 new Integer(java.awt.event.KeyEvent.VK_END)},
		
		{"IDS_REG_LINEAR_SAVE_WRITE_DATASET_RADIO", 						 "寫入新資料檔" },
		{"IDK_REG_LINEAR_SAVE_WRITE_DATASET_RADIO_KEY", 					 new Integer(java.awt.event.KeyEvent.VK_END)},
		
		{"IDS_REG_LINEAR_SAVE_DATASET_NAME_LABEL", 							"資料集名稱(D)：" },
		{"IDK_REG_LINEAR_SAVE_DATASET_NAME_LABEL_KEY", 						new Integer(java.awt.event.KeyEvent.VK_D)},
		{"IDS_REG_LINEAR_SAVE_FILE_BUTTON", 								"檔案(L)..." },
		{"IDK_REG_LINEAR_SAVE_FILE_BUTTON_KEY", 							new Integer(java.awt.event.KeyEvent.VK_L)},				

		{"ERR_OS_ERR_MESSAGE_DATASET_INUSE", 								"另一個開啟的資料集已使用新資料集名稱。要將資料集中的變數取代為程序產生的變數嗎？"},
		{"ERR_OS_ERR_MESSAGE_CHOOSE_NEWDATASET", 							"新資料集不能與工作中資料集名稱相同。請為新資料集選擇其他名稱。"},		
		
		
		{"IDS_REG_LINEAR_OPTIONS_TITLE", 									"線性迴歸：選項"},	
		{"ERR_LINEAR_REG_OPTIONS_ERR_MSG", 									"文字框中的值必須小於其相關聯文字框中的值。"},	
		{"IDS_LINEAR_REG_OPTIONS_STEPPING_METHOD_TITLE", 					"逐步執行方法準則"},	
		{"IDS_LINEAR_REG_OPTIONS_MISSING_VALUE_TITLE", 						"遺漏值"},	
														 
		{"IDS_LINEAR_REG_OPTIONS_USE_PROBAB_RADIO", 						"使用 F 機率值(O)"},	
		{"IDK_LINEAR_REG_OPTIONS_USE_PROBAB_RADIO_KEY", 					new Integer(java.awt.event.KeyEvent.VK_O)},	
																								
		{"IDS_LINEAR_REG_OPTIONS_USE_F_VALUE_RADIO", 						"使用 F 值(V)"},	
		{"IDK_LINEAR_REG_OPTIONS_USE_F_VALUE_RADIO_KEY", 					new Integer(java.awt.event.KeyEvent.VK_V)},	
																								
		{"IDS_LINEAR_REG_OPTIONS_INCLUDE_CONSTANT_CHECK", 					"在方程式中併入常數(I)"},	
		{"IDK_LINEAR_REG_OPTIONS_INCLUDE_CONSTANT_CHECK_KEY", 				new Integer(java.awt.event.KeyEvent.VK_I)},	
																								
		{"IDS_LINEAR_REG_OPTIONS_LISTWISE_RADIO", 							"整批排除觀察值(L)"},	
		{"IDK_LINEAR_REG_OPTIONS_LISTWISE_RADIO_KEY", 						new Integer(java.awt.event.KeyEvent.VK_L)},	
																								
		{"IDS_LINEAR_REG_OPTIONS_PAIRWISE_RADIO", 							"成對排除觀察值(P)"},	
		{"IDK_LINEAR_REG_OPTIONS_PAIRWISE_RADIO_KEY", 						new Integer(java.awt.event.KeyEvent.VK_P)},	
																								
		{"IDS_LINEAR_REG_OPTIONS_REPLACE_MEAN_RADIO", 						"取代為平均值(R)"},	
		{"IDK_LINEAR_REG_OPTIONS_REPLACE_MEAN_RADIO_KEY", 					new Integer(java.awt.event.KeyEvent.VK_R)},	
																								
		{"IDS_LINEAR_REG_OPTIONS_USE_PROBAB_ENTRY_LBL", 					"輸入(E)：" },	
		{"IDK_LINEAR_REG_OPTIONS_USE_PROBAB_ENTRY_LBL_KEY", 				new Integer(java.awt.event.KeyEvent.VK_E)},	
		{"IDS_LINEAR_REG_OPTIONS_USE_PROBAB_REMOVAL_LBL", 					"移除(M)：" },	
		{"IDK_LINEAR_REG_OPTIONS_USE_PROBAB_REMOVAL_LBL_KEY", 				new Integer(java.awt.event.KeyEvent.VK_M)},	
																					 
		{"IDS_LINEAR_REG_OPTIONS_USE_F_VAL_ENTRY_LBL", 						"輸入(N)：" },	
		{"IDK_LINEAR_REG_OPTIONS_USE_F_VAL_ENTRY_LBL_KEY", 					new Integer(java.awt.event.KeyEvent.VK_N)},	
		{"IDS_LINEAR_REG_OPTIONS_USE_F_VAL_REMOVAL_LBL", 					"移除(A)：" },	
		{"IDK_LINEAR_REG_OPTIONS_USE_F_VAL_REMOVAL_LBL_KEY", 				new Integer(java.awt.event.KeyEvent.VK_A)},	

		{"IDS_REG_LINEAR_INDEPENDENT_LABEL", 							"自變數(I)：" },	
		{"IDK_REG_LINEAR_INDEPENDENT_LABEL_KEY", 						new Integer(java.awt.event.KeyEvent.VK_I)},	

		{"IDS_REG_LINEAR_STATISTICS_DLG_TITLE", 						"線性迴歸：統計量" },	
		{"IDS_REG_LINEAR_STATISTICS_REG_COEFF_PANEL", 					"迴歸係數" },	
		{"IDS_REG_LINEAR_STATISTICS_RESIDUALS_PANEL", 					"殘差" },	
		{"IDS_REG_LINEAR_STATISTICS_ESTIMATES_CHECKBOX", 				"估計值(E)" },	
		{"IDK_REG_LINEAR_STATISTICS_ESTIMATES_CHECKBOX_KEY", 			new Integer(java.awt.event.KeyEvent.VK_E)},				
		{"IDS_REG_LINEAR_STATISTICS_CONFIDENCE_INTERVALS_CHECKBOX", 	"信賴區間(N)" },	
		{"IDK_REG_LINEAR_STATISTICS_CONFIDENCE_INTERVALS_CHECKBOX_KEY", new Integer(java.awt.event.KeyEvent.VK_N)},	
		{"IDS_REG_LINEAR_STATISTICS_LEVEL_LABEL", 						"層次 (%)：" },	
		{"IDK_REG_LINEAR_STATISTICS_LEVEL_LABEL_KEY", 					new Integer(519) },	
		{"IDS_REG_LINEAR_STATISTICS_COVARIANCE_MATRIX_CHECKBOX", 		"共變數矩陣(V)" },	
		{"IDK_REG_LINEAR_STATISTICS_COVARIANCE_MATRIX_CHECKBOX_KEY", 	new Integer(java.awt.event.KeyEvent.VK_V)},	
		{"IDS_REG_LINEAR_STATISTICS_MODEL_FIT_CHECKBOX", 				"模型配適度(M)" },	
		{"IDK_REG_LINEAR_STATISTICS_MODEL_FIT_CHECKBOX_KEY", 			new Integer(java.awt.event.KeyEvent.VK_M)},	
		{"IDS_REG_LINEAR_STATISTICS_R_SQUARED_CHECKBOX", 				"R 平方變更量(S)" },	
		{"IDK_REG_LINEAR_STATISTICS_R_SQUARED_CHECKBOX_KEY", 			new Integer(java.awt.event.KeyEvent.VK_S)},	
		{"IDS_REG_LINEAR_STATISTICS_DESCRIPTIVES_CHECKBOX", 			"敘述統計(D)" },	
		{"IDK_REG_LINEAR_STATISTICS_DESCRIPTIVES_CHECKBOX_KEY", 		new Integer(java.awt.event.KeyEvent.VK_D)},	
		{"IDS_REG_LINEAR_STATISTICS_PART_AND_PARTIAL_CHECKBOX", 		"部分與局部相關性(P)" },	
		{"IDK_REG_LINEAR_STATISTICS_PART_AND_PARTIAL_CHECKBOX_KEY", 	new Integer(java.awt.event.KeyEvent.VK_P)},	
		{"IDS_REG_LINEAR_STATISTICS_COLLINEARITY_CHECKBOX", 			"共線性診斷(L)" },	
		{"IDK_REG_LINEAR_STATISTICS_COLLINEARITY_CHECKBOX_KEY", 		new Integer(java.awt.event.KeyEvent.VK_L)},	
		{"IDS_REG_LINEAR_STATISTICS_DURBIN_WATSON_CHECKBOX", 			"Durbin-Watson" },	
		{"IDK_REG_LINEAR_STATISTICS_DURBIN_WATSON_CHECKBOX_KEY", 		new Integer(java.awt.event.KeyEvent.VK_U)},	
		{"IDS_REG_LINEAR_STATISTICS_CASEWISE_DIAGNOSTICS_CHECKBOX", 	"逐觀察值診斷(C)" },	
		{"IDK_REG_LINEAR_STATISTICS_CASEWISE_DIAGNOSTICS_CHECKBOX_KEY", new Integer(java.awt.event.KeyEvent.VK_C)},	
		{"IDS_REG_LINEAR_STATISTICS_OUTLIERS_OUTSIDE_RADIOBUTTON", 		"設離群值之臨界值(O)：" },	
		{"IDK_REG_LINEAR_STATISTICS_OUTLIERS_OUTSIDE_RADIOBUTTON_KEY", new Integer(java.awt.event.KeyEvent.VK_O)},	
		{"IDS_REG_LINEAR_STATISTICS_ALL_CASES_RADIOBUTTON", 			"所有觀察值(A)" },	
		{"IDK_REG_LINEAR_STATISTICS_ALL_CASES_RADIOBUTTON_KEY", 		new Integer(java.awt.event.KeyEvent.VK_A)},	
		{"IDS_REG_LINEAR_STATISTICS_STD_DEVIATION_LABEL", 				"標準差" },	
		{"IDK_REG_LINEAR_STATISTICS_STD_DEVIATION_LABEL_KEY", 			new Character('#')},

		{"IDS_REG_LINEAR_PLOTS_DLG_TITLE", 								"線性迴歸：圖形" },
		{"IDS_REG_LINEAR_PLOTS_SCATTER_PANEL", 							"散點圖" },
		{"IDS_REG_LINEAR_PLOTS_SCATTER_OF_PANEL",						"/ " },
		{"IDS_REG_LINEAR_PLOTS_STD_RESIDUALS_PANEL", 					"標準化殘差圖" },
		{"IDS_REG_LINEAR_PLOTS_X_LABEL", 								"X：" },
		{"IDK_REG_LINEAR_PLOTS_X_LABEL_KEY", 							new Integer(java.awt.event.KeyEvent.VK_X)},					
		{"IDS_REG_LINEAR_PLOTS_Y_LABEL", 								"Y：" },
		{"IDK_REG_LINEAR_PLOTS_Y_LABEL_KEY", 							new Integer(java.awt.event.KeyEvent.VK_Y)},						
		{"IDS_REG_LINEAR_PLOTS_HISTOGRAM_CHECKBOX", 					"直方圖(H)" },
		{"IDK_REG_LINEAR_PLOTS_HISTOGRAM_CHECKBOX_KEY", 				new Integer(java.awt.event.KeyEvent.VK_H)},					
		{"IDS_REG_LINEAR_PLOTS_NORMAL_CHECKBOX", 						"常態機率圖(R)" },
		{"IDK_REG_LINEAR_PLOTS_NORMAL_CHECKBOX_KEY", 					new Integer(java.awt.event.KeyEvent.VK_R)},					
		{"IDS_REG_LINEAR_PLOTS_PRODUCE_CHECKBOX", 						"產生所有局部圖(P)" },
		{"IDK_REG_LINEAR_PLOTS_PRODUCE_CHECKBOX_KEY", 					new Integer(java.awt.event.KeyEvent.VK_P)},	
		
		{"IDS_REG_LINEAR_PLOTS_SOURCE_LIST_CONTENTS", 					new String[] 
																		{ 
																					"DEPENDNT", 
																					"*ZPRED", 
																					"*ZRESID", 
																					"*DRESID", 
																					"*ADJPRED", 
																					"*SRESID", 
																					"*SDRESID", 
						}}		

        
    };

    
    /**
     * Our Icon folder.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/pro_stats/res/images/";
    
    
    /**
     *  Utility method, get the images folder.
     */
	public static String getImageFolder() {
		// Returns the images folder as a slash-separated classpath resource path, not a
		// file-system path. The trailing slash lets callers append a file name directly:
		// getImageFolder() + "icon.png" gives
		// "com/qualara/java_client/ui/dialogs/pro_stats/res/images/icon.png". The path is not
		// localized, so every locale variant that returns this constant resolves icons from the
		// same folder.
		return IMAGES_DIR;
	}
	
	
	/**
	 * Return the default resource bundle name.
	 */
	public static String getDefaultResourceBundleName() {
		// Returns the dot-separated base name of the bundle family, which is the form
		// ResourceBundle.getBundle expects together with a Locale. For a zh_TW locale, getBundle
		// builds the candidate name base + "_zh_TW" and so arrives at this class. When a key is
		// missing here, the lookup falls back to parent bundles in the family, ending at the base
		// bundle named by this string. Changing the returned name without renaming the classes to
		// match breaks that resolution.
		return "com.qualara.java_client.ui.dialogs.pro_stats.res.ProStatsResBundle";
	}

	/**
	 * Return the contents of this list resource bundle.
	 */
    public Object[][] getContents()
    {
        // Hands back the static table itself rather than a copy. ListResourceBundle reads it when
        // it builds its lookup map, and handleGetObject then answers from that map. Because the
        // same array is returned on every call, any change a caller made to a row would show up in
        // later reads of this method.
        return contents;
    }
}
