/*
 * Supplies the Korean text for the multiple-imputation dialogs as a standard Java resource bundle:
 * the titles, labels, messages and drop-down option lists for the missing-value pattern analysis
 * dialog and for the tabbed imputation dialog with its Variables, Method, Constraints and Output
 * tabs. ResourceBundle.getBundle picks this class when it is given the base name from
 * getDefaultResourceBundleName together with a Korean locale, because the class name is that base
 * name plus the _ko suffix. Keys missing here are then looked up in the parent bundle for that
 * base name, if one exists. The inherited ListResourceBundle code reads getContents to build its
 * key lookup, so the static table is the only data the class holds. Each value has one of three
 * types, chosen by its key prefix: IDS_ and ERR_ keys map to String, IDK_ keys map to Integer, and
 * the few *_ARRARY and *_LABELS keys map to String[].
 */
package com.qualara.java_client.ui.dialogs.multiple_imputation.res;

import java.util.ListResourceBundle;

/**
 * Callers must fetch each value with the accessor that matches its stored type, or a
 * ClassCastException follows. Use getString for the text entries and getStringArray for the option
 * lists. For the IDK_ entries, use getObject and cast to Integer, because getString casts the
 * value to String. Each IDK_ integer is the key code of the letter shown in brackets in its paired
 * IDS_ label. For example, "변수(V):" pairs with 86, which is the character code of 'V' and equals
 * KeyEvent.VK_V. Likewise "분석 변수(A):" pairs with 65, the code of 'A'. Changing the bracketed
 * letter in a label without changing its IDK_ number makes the shortcut and the visible hint
 * disagree. Every key and value in the table must be non-null, because ListResourceBundle rejects
 * null entries with a NullPointerException when it builds its lookup. Some IDK_ keys hold
 * sentences rather than numbers, so the prefix alone does not promise an Integer.
 */
public class MultipleImputationResBundle_ko extends ListResourceBundle  {
	
	/**
	 * The images path is relative to the classpath root. It uses forward slashes, has no leading
	 * slash and ends with a slash. That form suits a class-loader resource lookup, and it lets a
	 * caller append a bare image file name directly. The path is independent of locale, so every
	 * language variant of the bundle that keeps this constant can point at the same images.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/multiple_imputation/res/images/";
	/**
	 * Static, so a caller can read the folder without first loading the bundle through
	 * ResourceBundle.getBundle. The result is the same constant string on every call.
	 */
	public static String getImageFolder() { return IMAGES_DIR; } 
	/**
	 * Returns the dot-separated base name without the _ko suffix, which is the form
	 * ResourceBundle.getBundle expects as its first argument. Passing this class's own full name
	 * instead would load this Korean table directly, with no locale selection and no parent
	 * fallback. Because the package here matches the one in the returned name, the lookup for a
	 * Korean locale lands on this class. If the package or class is renamed, this literal has to
	 * change with it, or getBundle throws MissingResourceException.
	 */
	public static String getDefaultResourceBundleName() { return "com.qualara.java_client.ui.dialogs.multiple_imputation.res.MultipleImputationResBundle"; }
	
	/**
	 * Returns the one static table rather than building a new array on each call. The superclass
	 * uses the first column as the keys and the second as the values. Entries can be reordered
	 * freely, since lookup goes by key and not by position. Within each String[] value, though,
	 * the order of the elements is what the dialog shows.
	 */
	@Override
	public Object[][] getContents() {	
		return contents;
	}

	
	/**
	Key/value pairs for the Korean labels, mnemonic key codes, option lists and messages.
	*/
	private static final Object [][] contents =
	{	
		{"IDS_MI_AP_TITLE", "패턴분석"}, 
		{"IDS_MI_AP_SOURCE_LIST_LABEL", "변수(V):"},
		{"IDK_MI_AP_SOURCE_LIST_LABEL_KEY", 86},
		{"IDS_MI_AP_ANALYSIS_VAR_LABEL", "분석 변수(A):"},
		{"IDK_MI_AP_ANALYSIS_VAR_LABEL_KEY", 65},
		{"IDS_MI_AP_WEIGHT_VAR_LABEL", "분석 가중값(W):"},
		{"IDK_MI_AP_WEIGHT_VAR_LABEL_KEY", 87},
		{"IDS_MI_AP_OUTPUT_TITLE", "출력결과"},
		{"IDS_MI_AP_SUMMARY_LABEL", "결측값 요약(S)"},
		{"IDK_MI_AP_SUMMARY_LABEL_KEY", 83},
		{"IDS_MI_AP_PATTERNS_LABEL", "결측값 패턴(N)"},
		{"IDK_MI_AP_PATTERNS_LABEL_KEY", 78},
		{"IDS_MI_AP_VARIABLE_LABEL", "결측값의 빈도가 가장 높은 변수(H)"},
		{"IDK_MI_AP_VARIABLE_LABEL_KEY", 72},
		{"IDS_MI_AP_MAX_TO_DISPLAY", "표시할 최대 변수 수(X):"},
		{"IDK_MI_AP_MAX_TO_DISPLAY_KEY", 88},
		{"IDS_MI_AP_MIN_TO_DISPLAY", "표시할 변수의 최소 결측 퍼센트(%)(N):"},
		{"IDK_MI_AP_MIN_TO_DISPLAY_KEY", 78},
		{"ERR_MI_AP_ONE_TARGET_VAR_WARNING", "분석을 완료하려면 두 개 이상의 변수가 필요합니다. 다른 분석 변수를 추가하십시오."},
		{"ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING1", "표시할 최대 변수 수를 입력하십시오."},
		{"ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING2", "표시할 최대 변수 수는 0보다 커야 합니다."},
		{"ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING3", "표시할 변수에 대한 최소 결측을 입력하십시오.(%)"},
		{"ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING4", "표시할 변수에 대한 최소 결측은 100%보다 작아야 합니다."},

		 {"IDS_MI_IMPUTE_MISSING_DATA_TITLE", "결측 데이터 값 대체"},
		 {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_TITLE", "변수"}, 
		 {"IDS_MI_IMPUTE_MISSING_METHOD_TAB_TITLE", "방법"},
		 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TAB_TITLE", "제약조건"},
		 {"IDS_MI_IMPUTE_MISSING_OUTOUT_TAB_TITLE", "출력결과"},

		 {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL","모형의 변수(A)"},
		 {"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL_KEY",65},
		 {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION", "대체(M):  "}, 
		 {"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION_KEY", 77}, 
		 {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATA_LOCATION_TITLE", "대체한 데이터 위치"},
		 {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL", "새 데이터 세트 만들기(C)"},		
		 {"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL_KEY", 67}, 
		 {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL", "데이터세트 이름(D):"},
		 {"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL_KEY", 68}, 
		 {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL", "새 데이터 파일에 쓰기(N)"},
		 {"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL_KEY", 78},			 
		 {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON", "찾아보기(B)..."},				
		 {"IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON_KEY", 66},
		 {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1", "대체값이 포함된 데이터 세트를 생성하면 "},
		 {"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2", "아이콘으로 표시된 일반 SPSS Statistics 분석 프로시저를 사용하여 데이터를 분석할 수 있습니다. 지원되는 분석 프로시저의 전체 목록에 대한 도움말을 참조하십시오."},			
		 {"IDS_MI_IMPUTE_MISSING_SAVE_DIALOG_TITLE", "결측 데이터 값 대체: 파일에 저장"},
		 {"IDS_MI_IMPUTE_MISSING_FILE_FILTER", "SPSS Statistics(*.sav)"},
		 {"IDS_MI_IMPUTE_MISSING_FILE_FILTER_EXTN", ".sav"},
		 {"ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1", "대체 수를 입력하십시오."},
		 {"ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2", "대체 수는 0보다 커야 합니다."},
		 
		 {"IDS_MI_IMPUTE_MISSING_METHOD_IMPUTATION_TITLE", "대체 방법"},
		 {"IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO", "자동(A)"},
		 {"IDK_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO_KEY", 65},
		 {"IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_MESG", "이 옵션을 사용하면 데이터 스캔을 기준으로 하는 대체 방법을 자동으로 선택합니다."},		 
		 {"IDS_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO", "사용자 정의(C)"},
		 {"IDK_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO_KEY", 67},
		 {"IDS_MI_IMPUTE_MISSING_METHOD_FCS_RADIO", "완전 조건부 사양(MCMC)(F)"},		 
		 {"IDK_MI_IMPUTE_MISSING_METHOD_FCS_RADIO_KEY", 70},
		 {"IDK_MI_IMPUTE_MISSING_METHOD_FCS_MESG", "이 방법은 임의적인 패턴의 결측값이 포함된 데이터에 적합합니다."},
		 {"IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO", "단조(M)"},
		 {"IDK_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO_KEY", 77},		 
		 {"IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_MESG", "이 방법은 데이터에 단조 패턴의 결측값이 포함되어 있는 경우에 적합합니다. 변수 탭에서 지정한 변수 순서는 결과에 영향을 미칩니다. "},		 
		 {"IDS_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK", "범주형 예측자 사이의 이원 상호작용 포함(N)"},
		 {"IDK_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK_KEY", 78},
		 {"IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL", "척도변수의 모형 유형(D):"},		 
		 {"IDK_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL_KEY", 68},
		 {"IDS_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL", "최대반복계산(X):"},
		 {"IDK_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL_KEY", 88},
		 {"IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL", "비정칙성 공차(S):"},
		 {"IDK_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL_KEY", 83},		 
		 {"IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_ARRARY", new String[] {
			 "선형 회귀", 
			 "예측 평균 매칭 (PMM)",			 
		 	}},
		 {"IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_ARRARY", new String[] {
			 "1E-007", 
			 "1E-008", 
			 "1E-009",
			 "1E-010", 
			 "1E-011", 
			 "1E-012",
				}},
		 {"ERR_MI_IMPUTE_MISSING_METHOD_MESG1", "최대반복수를 입력하십시오."},
		 {"ERR_MI_IMPUTE_MISSING_METHOD_MESG2", "최대반복수는 0보다 커야 합니다."},		 

		 {"IDS_MI_IMPUTE_MISSING_OUTOUT_DISPLAY_PANEL", "표시"},
		 {"IDS_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK", "대체 모형(M)"},
		 {"IDK_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK_KEY", 77},
		 {"IDS_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK", "대체값을 가진 변수에 대한 기술통계량(D)"},		 
		 {"IDK_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK_KEY", 68},

		 {"IDS_MI_IMPUTE_MISSING_OUTOUT_HISTORY_PANEL", "반복계산과정"},
		 {"IDS_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK", "반복계산과정 만들기(C)"},		 		 
		 {"IDK_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK_KEY", 67},		 
		 {"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL", "새 데이터 세트 만들기(C)"},		
		 {"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL_KEY", 67},         
		 {"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL", "데이터 세트 이름(D):"},
		 {"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL_KEY", 68},                  
		 {"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL", "새 데이터 파일에 쓰기(N)"},
		 {"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL_KEY", 78},                          
		 {"IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON", "찾아보기(B)..."},				
		 {"IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON_KEY", 66},

		 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_PANEL", "변수 요약에 대한 데이터 스캔"},
		 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON", "데이터 스캔(S)"},
		 {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON_KEY", 83},
		 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON", "데이터 재스캔(S)"},
		 {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON_KEY", 83},		 
		 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK", "스캔할 케이스 수를 제한(L):"},
		 {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK_KEY", 76},
		 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL", "케이스(C):"},
		 {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL_KEY", 67},
		 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL", "변수 요약(V):"},
		 {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL_KEY", 86},                
		 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASES_SCANNED_LABEL", "스캔된 케이스:"},			 

		 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL", "제약조건 정의(D):"}, 		 
		 {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL_KEY", 68},
		 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK", "많은 양의 결측 데이터를 가진 변수 제외(E)"},	
		 {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK_KEY", 69},

		 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL", "최대 결측(%)(M):"},	
		 {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL_KEY", 77},	
		 
		 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL", "최대 케이스 작성(A):"},	
		 {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL_KEY", 65},	
		 
		 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL", "최대 모수 작성(X):"},	
		 {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL_KEY", 88},
		 
		 {"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MESSAGE", "최대 모수 작성을 증가시키면 분석 시간이 크게 증가합니다."},
		 
		 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE", "모형의 변수" },
	 	 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_PERCENT_MISSING", "결측값(%)" },
	 	 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MIN", "관측 최소값" },
	 	 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MAX", "관측 최대값" },
	 	 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE_ROLE", "역할" },	 	 
	 	 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_ROLE_ARRARY", new String[] {
			 "대체 및 예측자로 사용", 
			 "대체만",			 
			 "예측자로 사용만",	 	 
	 		 }
	 	 },
	 	 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MIN", "최소값" },
	 	 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MAX", "최대값" },
	 	 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_ROUNDING", "반올림" },
	 	 {"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SUMMARY_TOOLTIP_TEXT", "변수 요약을 볼 데이터 스캔" },
	 	 
	 	 {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING1", "최대 결측값(%)을 입력하십시오."},
	 	 {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING2", "최대 결측값(%)은 0보다 크고 100보다 작아야 합니다."},		 
	 	 {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING3", "대체할 변수를 선택하십시오."},
	 	 {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING4", "최소값은 최대값보다 작아야 합니다."},	
	 	 {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING5", "0보다 큰 수를 입력하십시오."},
	 	 {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING6", "0보다 큰 정수를 입력하십시오."},	 	 	 
	 	 {"ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING7", "변수 유형 값이 잘못되었습니다."},		 	 
	 	 
	 	 {"ERR_MI_IMPUTE_MISSING_NO_FILE_WARNING1", "파일을 지정하십시오."},
   		 {"ERR_MI_IMPUTE_MISSING_NO_DATASET_WARNING2", "데이터 세트를 지정하십시오."},
   		 {"ERR_MI_IMPUTE_MISSING_DUPLICATE_DATASET_NAME_WARNING", "대화 상자에 지정된 새 데이터 세트의 이름이 두 개 이상 같을 수 없습니다."},
   		 {"ERR_MI_IMPUTE_MISSING_DUPLICATE_FILE_PATH_WARNING", "대화 상자에 지정된 새 파일의 이름이 두 개 이상 같을 수 없습니다."},
   		 
   		 {"IDS_MI_IMPUTE_MISSING_RESET_BUTTON_LABELS", new String[] {
			 "모든 탭", 
			 "현재 탭",			 
			 "취소",	 	 
	 		 }
	 	 },   		 
   		 {"ERR_MI_IMPUTE_MISSING_WARNING2", "이 창의 모든 탭을 재설정하거나 현재 탭만 재설정하시겠습니까?"}
   		 
	};
}
