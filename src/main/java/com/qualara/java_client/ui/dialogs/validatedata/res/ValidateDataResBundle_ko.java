/*
 * Supplies the Korean text of the Validate Data dialog and its related dialogs (rule definition,
 * cross-variable rules, unusual-case identification, model export) through the standard
 * ListResourceBundle lookup. All key/value pairs sit in one static table, which getContents hands
 * to the library; keyed lookups then read that table. When loaded with ResourceBundle.getBundle,
 * the _ko suffix picks this class for Korean locales. A key not found here is then sought in the
 * less specific bundles of the same base name. Two static helpers give callers that base name and
 * a classpath folder for images, so neither needs an instance.
 */
package com.qualara.java_client.ui.dialogs.validatedata.res;

import java.util.ListResourceBundle;

/**
 * Validate Data dialog resource file - Korean
 */
public class ValidateDataResBundle_ko extends ListResourceBundle {

	/**
	 * Each row is a two-element {String key, Object value} pair, and keys must stay unique, since
	 * ListResourceBundle builds a map from the rows and a repeated key keeps only its last value.
	 * IDS_ and ERR_ rows hold display strings, while IDK_ rows hold Integer character codes.
	 * Integer.valueOf('V') and the autoboxed (int)'T' both yield an Integer, for example 'V'
	 * becomes 86, so these must be read with getObject and cast, because getString on them throws
	 * ClassCastException. Each IDK_ letter matches the letter in parentheses of its label, so a
	 * change to one needs the same change to the other.
	 */
	private static final Object[][] contents = {

			// Validate Data resources

			/**
			 * Date Format String Start 
			 */
                        //Traditional Date Formats

			{"IDS_FORMAT_DATE_STRING1", "dd-mmm-yyyy"},
			{"IDS_FORMAT_DATE_STRING2", "dd-mmm-yy"},
			{"IDS_FORMAT_DATE_STRING3", "mm/dd/yyyy"},
			{"IDS_FORMAT_DATE_STRING4", "mm/dd/yy"},
			{"IDS_FORMAT_DATE_STRING5", "dd.mm.yyyy"},
			{"IDS_FORMAT_DATE_STRING6", "dd.mm.yy"},
			{"IDS_FORMAT_DATE_STRING7", "yyyy/mm/dd"},
			{"IDS_FORMAT_DATE_STRING8", "yy/mm/dd"},
			{"IDS_FORMAT_DATE_STRING9", "yyddd"},
			{"IDS_FORMAT_DATE_STRING10", "yyyyddd"},

                        //Quarterly Date Formats

			{"IDS_FORMAT_DATE_STRING11", "q Q yyyy"},
			{"IDS_FORMAT_DATE_STRING12", "q Q yy"},

			//Monthly Date Formats

			{"IDS_FORMAT_DATE_STRING13", "mmm yyyy"},
			{"IDS_FORMAT_DATE_STRING14", "mmm yy"},

                        //Weekly Date Formats

			{"IDS_FORMAT_DATE_STRING15", "ww WK yyyy"},
			{"IDS_FORMAT_DATE_STRING16", "ww WK yy"},

                        //Other Time Formats

			{"IDS_FORMAT_DATE_STRING17", "dd-mmm-yyyy hh:mm"},
			{"IDS_FORMAT_DATE_STRING18", "dd-mmm-yyyy hh:mm:ss"},
			{"IDS_FORMAT_DATE_STRING19", "dd-mmm-yyyy hh:mm:ss.ss"},
			{"IDS_FORMAT_DATE_STRING20", "yyyy-mm-dd hh:mm"},
			{"IDS_FORMAT_DATE_STRING21", "yyyy-mm-dd hh:mm:ss"},
			{"IDS_FORMAT_DATE_STRING22", "yyyy-mm-dd hh:mm:ss.ss"},
			{"IDS_FORMAT_DATE_STRING23", "mm:ss"},
			{"IDS_FORMAT_DATE_STRING24", "mm:ss.ss"},
			{"IDS_FORMAT_DATE_STRING25", "hh:mm"},
			{"IDS_FORMAT_DATE_STRING26", "hh:mm:ss"},
			{"IDS_FORMAT_DATE_STRING27", "hh:mm:ss.ss"},
			{"IDS_FORMAT_DATE_STRING28", "ddd hh:mm"},
			{"IDS_FORMAT_DATE_STRING29", "ddd hh:mm:ss"},
			{"IDS_FORMAT_DATE_STRING30",  "ddd hh:mm:ss.ss"},

                        //Custom Date Formats

			{"IDS_FORMAT_DATE_STRING31", "월요일, 화요일,..."},
			{"IDS_FORMAT_DATE_STRING32", "월, 화, 수,..."},
			{"IDS_FORMAT_DATE_STRING33", "1월, 2월,..."},
			{"IDS_FORMAT_DATE_STRING34", "1월, 2월, 3월,..."},

			/**
			 * Date Format String End 
			 */


			{"IDS_VLD_CAPTION", "데이터 검증"},

			// Validate Data -> Variables

			{"IDS_VLD_VARIABLES_CAPTION", "변수"},
			{"IDS_VLD_VD_VARIABLES_COLON", "변수(V):"},
			{"IDK_VLD_VD_VARIABLES_COLON_KEY", Integer.valueOf('V')},
			{"IDS_VLD_VD_ANALYSIS_VARIABLES_COLON", "분석 변수(A):"},
			{"IDK_VLD_VD_ANALYSIS_VARIABLES_COLON_KEY", Integer.valueOf('A')},
			{"IDS_VLD_VD_CASE_ID_VAR_COLON", "케이스 식별자 변수(C):"},
			{"IDK_VLD_VD_CASE_ID_VAR_COLON_KEY", Integer.valueOf('C')},

			// Any errors that come up on the Data->Variables tab
			{"ERR_VLD_VD_MIN_SPEC_ALERT", "데이터에 적용할 분석 변수, 케이스 ID 변수 또는 규칙을 하나 이상 선택하십시오."},

			// Validate Data -> Basic Checks

			{"IDS_VLD_BC_CAPTION", "기본 확인"},
			{"IDS_VLD_BC_ANALYSIS_VARS_CAPTION", "분석 변수"},
			{"IDS_VLD_BC_FLAG_VAR_CHECK", "다음 확인에 모두 실패한 변수에 플래그(F)"},
			{"IDK_VLD_BC_FLAG_VAR_CHECK_KEY", Integer.valueOf('F')},
			{"IDS_VLD_BC_MAX_MIS_VAL_COLON", "결측값의 최대 퍼센트(M):"},
			{"IDK_VLD_BC_MAX_MIS_VAL_COLON_KEY", Integer.valueOf('M')},
			{"IDS_VLD_BC_ALL_VARS", "(모든 변수에 적용)"},

			{"IDS_VLD_BC_MAX_CASES_SINGLE_CAT_COLON", "단일 범주 케이스의 최대 퍼센트(C):"},
			{"IDK_VLD_BC_MAX_CASES_SINGLE_CAT_COLON_KEY", Integer.valueOf('C')},
			{"IDS_VLD_BC_CAT_VARS_ONLY", "(범주형 변수에만 적용)"},
			{"IDS_VLD_BC_MAX_CAT_COUNTONE_COLON", "빈도가 1인 범주의 최대 퍼센트(T):"},
			{"IDK_VLD_BC_MAX_CAT_COUNTONE_COLON_KEY", (int)'T'},
			{"IDS_VLD_BC_CAT_VARS_ONLY2", "(범주형 변수에만 적용)"},
			{"IDS_VLD_BC_MIN_COEF_VAR_COLON", "최소 변동계수(V):"},
			{"IDK_VLD_BC_MIN_COEF_VAR_COLON_KEY",(int)'V'},
			{"IDS_VLD_BC_SACALE_VARS_ONLY", "(척도변수에만 적용)"},
			{"IDS_VLD_BC_MIN_STD_DEV_COLON", "최소 표준편차(S):"},
			{"IDK_VLD_BC_MIN_STD_DEV_COLON_KEY",(int)'S'},
			{"IDS_VLD_BC_SACALE_VARS_ONLY2", "(척도변수에만 적용)"},
			{"IDS_VLD_BC_CASE_ID_CAPTION", "케이스 식별자"},
			{"IDS_VLD_BC_FLAG_INCOMLETE_CHECK", "불완전한 ID에 플래그(I)"},
			{"IDK_VLD_BC_FLAG_INCOMLETE_CHECK_KEY",Integer.valueOf('I')},
			{"IDS_VLD_BC_FLAG_EMPTY_CHECK", "빈 케이스에 플래그(E)"},
			{"IDK_VLD_BC_FLAG_EMPTY_CHECK_KEY",Integer.valueOf('E')},
			{"IDS_VLD_BC_FLAG_DUPLICATE_CHECK", "중복 ID에 플래그(D)"},
			{"IDK_VLD_BC_FLAG_DUPLICATE_CHECK_KEY",Integer.valueOf('D')},
			{"IDS_VLD_BC_DEFINE_CASES_COLON", "케이스 기준 정의(B):"},
			{"IDK_VLD_BC_DEFINE_CASES_COLON_KEY",(int)'B'},

			// Any errors that come up on the
			// Basic Checks tab

			{"ERR_VLD_BC_EMPTY_CASE", "모든 관련 변수가 없거나 비어 있으면 빈 케이스로 간주됩니다."},
			{"ERR_VLD_BC_ENTER_VALUE",  "값을 입력하십시오."},
			{"ERR_VLD_BC_ENTER_WITHIN_100_VALUE",  "100보다 작거나 같은 양수값을 입력하십시오."},

			// Validate Data -> Single Variable Rules

			// Combo box values

			{"IDS_VLD_SVR_DEFINE_CASES_COMBO_VALUES", new String[] {"데이터 세트의 모든 변수(ID 변수 제외)", "모든 분석 변수"}},
			{"IDS_VLD_SVR_CAPTION", "단일-변수 규칙"},
			{"IDS_VLD_SVR_APPLY_RULES", "변수에 규칙을 적용하려면 변수를 선택한 다음 하나 이상의 규칙을 선택하십시오."},
			{"IDS_VLD_SVR_SHOWS", "분석 변수 목록에는 데이터 스캔을 기준으로 결측되지 않은 값의 분포가 표시됩니다. 규칙 목록에는 선택한 변수에 적용할 수 있는 모든 규칙이 표시됩니다."},
			{"IDS_VLD_SVR_ANALYSIS_VARS_COLON", "분석 변수(A):"},
			{"IDK_VLD_SVR_ANALYSIS_VARS_COLON_KEY", (int)'A'},
			{"IDS_VLD_SVR_HEADER_VARIABLE", "변수2"},
			{"IDS_VLD_SVR_HEADER_DISTRIBUTION", "분포"},
			{"IDS_VLD_SVR_HEADER_MINIMUM", "최소값"},
			{"IDS_VLD_SVR_HEADER_MAXIMUM", "최대"},
			{"IDS_VLD_SVR_HEADER_RULES", "규칙"},
			{"IDS_VLD_SVR_RULES_COLON", "규칙(U):"},
			{"IDK_VLD_SVR_RULES_COLON_KEY", (int)'U'},
			{"IDS_VLD_SVR_HEADER_APPLY", "적용"},
			{"IDS_VLD_SVR_HEADER_NAME", "이름"},

			{"IDS_VLD_SVR_DISPLAY_COLON", "표시(D):"},
			{"IDK_VLD_SVR_DISPLAY_COLON_KEY",(int)'D'},
			{"IDS_VLD_SVR_CASES_SCANNED", "스캔된 케이스: n"},
			{"IDS_VLD_SVR_DEFINE_RULES_3DOT", "규칙 정의(F)..."},
			{"IDK_VLD_SVR_DEFINE_RULES_3DOT_KEY",(int)'F'},
			{"IDS_VLD_SVR_VAR_DISTRIBUTIONS", "변수 분포"},
			{"IDS_VLD_SVR_LIMIT_NUMBER", "스캔할 케이스 수를 제한(L)"},
			{"IDK_VLD_SVR_LIMIT_NUMBER_KEY",(int)'L'},
			{"IDS_VLD_SVR_CASES_COLON", "케이스(C):"},
			{"IDK_VLD_SVR_CASES_COLON_KEY",(int)'C'},
			{"IDS_VLD_SVR_RESCAN", "재스캔(S)"},
			{"IDK_VLD_SVR_RESCAN_KEY",(int)'S'},
			{"IDS_VLD_SVR_LIMIT_SCANNED", "스캔할 케이스의 수를 제한해도 검증되는 케이스 수에는 영향을 미치지 않습니다."},

			{"IDS_VLD_SVR_DELETE_EXISTING_LINKS", "변수와 규칙 간의 기존 연결 삭제"},
			{"IDS_VLD_SVR_REDEFINE_LINKS_COMMENT", "변수와 규칙 간의 연결 재정의"},
			{"IDS_VLD_SVR_DELETE_SINGLE_VAR_RULES_COMMENT", "기존 단일-변수 검증 규칙 삭제"},
			{"IDS_VLD_SVR_REDIFINE_SINGLE_RULES_COMMENT", "단일-변수 검증 규칙 재정의"},

			// Any errors that come up on the rules tab
			{"ERR_VLD_SVR_ENTER_POSITIVE", "케이스의 수를 양수로 입력하십시오." },

			{"IDS_VLD_SVR_DISPLAY_COMBO_VALUES", new String[] {"모든 변수", "숫자변수", "문자변수", "날짜변수"}},
			{"IDS_VLD_SVR_NO_RULES_SHOWN", "선택한 변수의 데이터 유형이 달라 아무 규칙도 표시되지 않습니다."},
			{"ERR_VLD_SVR_ENTER_VALID_CASES_RANGE", "입력한 케이스 수가 허용되는 최대값보다 큽니다. 최대값(9223372036854775807)이 대신 사용됩니다."},
			{"IDS_VLD_UNLABELED_VALUE_DESC", "긴 문자변수는 값 레이블이 없으므로 해당 변수에 대해 항상 이 옵션을 선택해야 합니다."},

			// Cross Variable Rules Dialog

			{"IDS_VLD_CVR_CAPTION", "교차-변수 규칙"},
			{"IDS_VLD_CVR_RULES_COLON", "규칙(U):"},
			{"IDK_VLD_CVR_RULES_COLON_KEY",(int)'U'},
			{"IDS_VLD_CVR_HEADER_APPLY", "적용"},
			{"IDS_VLD_CVR_HEADER_NAME", "이름"},
			{"IDS_VLD_CVR_HEADER_EXPRESSION", "표현식"},
			{"IDS_VLD_CVR_PRESS_DEFINE", "교차-변수 규칙을 정의하려면'규칙 정의' 단추를 클릭하십시오."},
			{"IDS_VLD_CVR_DEFINE_RULES_3DOT", "규칙 정의(D)..."},
			{"IDK_VLD_CVR_DEFINE_RULES_3DOT_KEY",(int)'D'},
			{"IDS_VLD_CVR_EXISTING_CROSS_RULES_COMMENT", "기존 교차-변수 검증 규칙 삭제"},
			{"IDS_VLD_CVR_REDEFINE_CROSS_RULES_COMMENT", "교차-변수 검증 법칙 재정의"},

			// Validate data -> output tab

			{"IDS_VLD_OUT_CAPTION", "출력"},
			{"IDS_VLD_OUT_REPORT_CAPTION", "케이스별 보고서"},
			{"IDS_VLD_OUT_LISTALL_CHECK", "케이스별 검증 규칙 위반 표시(L)"},
			{"IDK_VLD_OUT_LISTALL_CHECK_KEY",(int)'L'},
			{"IDS_VLD_OUT_MIN_VIOL_COLON", "포함할 케이스의 최소 위반 수(M):"},
			{"IDK_VLD_OUT_MIN_VIOL_COLON_KEY",(int)'M'},
			{"IDS_VLD_OUT_MAXCASES_COLON", "보고서의 최대 케이스 수(X):"},
			{"IDK_VLD_OUT_MAXCASES_COLON_KEY",(int)'X'},
			{"IDS_VLD_OUT_SINGLE_VALIDATION_CAPTION", "단일-변수 검증 규칙"},
			{"IDS_VLD_OUT_SUM_VIOL_VAR_CHECK", "분석 변수별로 위반 요약(A)"},
			{"IDK_VLD_OUT_SUM_VIOL_VAR_CHECK_KEY",(int)'A'},
			{"IDS_VLD_OUT_SUM_VIOL_RULE_CHECK", "규칙별로 위반 요약(R)"},
			{"IDK_VLD_OUT_SUM_VIOL_RULE_CHECK_KEY",(int)'R'},
			{"IDS_VLD_OUT_DISPLAY_CHECK", "분석 변수에 대한 기술통계량 표시(D)"},
			{"IDK_VLD_OUT_DISPLAY_CHECK_KEY",(int)'D'},
			{"IDS_VLD_OUT_MOVE_CHECK", "검증 규칙 위반이 포함된 케이스를 활성 데이터 세트의 맨 위로 이동(V)"},
			{"IDK_VLD_OUT_MOVE_CHECK_KEY",(int)'V'},

			{"IDS_VLD_MARK_RULE_OUT_COMMENT", "SPSS Statistics 데이터 사전에 있는 내용처럼 규칙 결과 변수 표시"},
			{"IDS_VLD_LABEL_INVALID", "유효하지 않음"},
			{"IDS_VLD_LABEL_VALID", "유효"},
			{"IDS_VLD_VALDATA_SYN_COMMENT", "데이터 검증"},
			{"IDS_VLD_SUMCAT_COMMENT", "범주형 분석 변수 요약"},
			{"IDS_VLD_SUMSCALE_COMMENT", "척도 분석 변수 요약"},
			{"ERR_VLD_OUT_ENTER_POSITIVE_INT", "양의 정수를 입력하십시오." },
			{"ERR_VLD_OUT_ENTER_WITHIN_1000_VALUE", "1000보다 작거나 같은 양의 정수를 입력하십시오."},

			// Validate Data - save tab

			{"IDS_VLD_SAVE_CAPTION", "저장"},
			{"IDS_VLD_SAVE_VARS_COLON", "요약변수(S):"},
			{"IDK_VLD_SAVE_VARS_COLON_KEY",(int)'S'},
			{"IDS_VLD_SAVE_HEADER_DESC", "설명"},
			{"IDS_VLD_SAVE_HEADER_SAVE", "저장"},
			{"IDS_VLD_SAVE_HEADER_NAME", "이름"},
			{"IDS_VLD_SAVE_REPLACE", "기존 요약변수 바꾸기(E)"},
			{"IDK_VLD_SAVE_REPLACE_KEY",(int)'E'},
			{"IDS_VLD_SAVE_INDICATOR", "모든 검증 규칙 위반을 기록하는 표시자 변수 저장(I)"},
			{"IDK_VLD_SAVE_INDICATOR_KEY",(int)'I'},
			{"IDS_VLD_SAVE_VARS_TELL", "이 변수는 특정 데이터 값 또는 값 조합에 검증 규칙 위반이 있는지 여부를 나타냅니다."},
			{"IDS_VLD_SAVE_FACILITATE", "이 변수는 데이터 정리 및 조사에 유용할 수 있습니다. 그러나 적용되는 규칙 수에 따라 이 옵션은 활성 데이터 세트에 여러 개의 변수를 추가할 수 있습니다."},
			{"IDS_VLD_SAVE_NUMBER_VARS", "저장될 변수의 총 개수:"},
			{"IDS_VLD_SAVE_EMPTYCASE_DESC", "빈 케이스 표시자"},
			{"IDS_VLD_SAVE_EMPTYCASE_NAME", "EmptyCase"},
			{"IDS_VLD_SAVE_DUP_ID_DESC", "중복 ID 집단"},
			{"IDS_VLD_SAVE_DUP_ID_NAME", "DuplicateIDGroup"},
			{"IDS_VLD_SAVE_INCOMPL_ID_DESC", "불완전한 ID 표시자"},
			{"IDS_VLD_SAVE_INCOMPL_ID_NAME", "IncompleteID"},
			{"IDS_VLD_SAVE_VIOLATIONS_DESC", "검증 규칙 위반(전체 빈도)"},
			{"IDS_VLD_SAVE_VIOLATIONS_NAME", "ValidationRuleViolations"},

			// Error messages

			{"ERR_VLD_SAVE_REPLACE_VARS", "기존 요약변수를 바꾸시겠습니까?"},
			{"IDS_VLD_SVAR_RULE_TITLE", "데이터 검증: 검증 규칙 정의"},
			{"IDS_VLD_SVAR_SINGLE_RUES_TAB_CAPTION", "단일-변수 규칙"},
			{"IDS_VLD_CVAR_RULE_TITLE", "데이터 검증: 검증 규칙 정의"},
			{"IDS_VLD_CVAR_SINGLE_RUES_TAB_CAPTION", "교차-변수 규칙"},

			// Define Rules
			// Load predefined rules:
			{"IDS_LOAD_PREDEF_VALID_RULES_TITLE", "미리 정의된 검증 규칙 불러오기(L)"},
			{"IDK_LOAD_PREDEF_VALID_RULES_TITLE_KEY",(int)'L'},
			{"IDS_PREDEF_RULES_EXIST_MESG_TEXT", "SPSS Statistics 설치 디렉토리에서 검증 규칙이 로드됩니다.\n\n파일: %s\n\n 데이터 검증 대화 상자를 사용하여 데이터에 규칙을 적용하거나 규칙을 토대로 자체 규칙을 정의할 수 있습니다.\n\n활성 데이터 세트에 있는 기존의 모든 단일-변수 검증 규칙이 대체됩니다." },
			{"ERR_PREDEF_RULES_DO_NOT_EXIST_MESG", "사전 정의 규칙이 포함된 파일이 SPSS Statistics 설치 디렉토리에 없으므로 사전 정의 규칙을 로드할 수 없습니다.\n\n파일: %s"},
			{"IDS_DEFINE_RULES_TITLE", "검증 규칙 정의" },
			{"IDS_DEFINE_RULES_COPY_OF_PART1", "복사"},
			{"IDS_DEFINE_RULES_COPY_OF_PART2", "/"},

			// Rules table:
			{"IDS_RULES_TABLE_TITLE", "규칙(R):"},
			{"IDK_RULES_TABLE_TITLE_KEY",(int)'R' },

			// Rule Definition:
			{"IDS_RULE_DEFINITION", "규칙 정의"},
			{"IDS_RULE_NAME", "이름(M):"},
			{"IDK_RULE_NAME_KEY",(int)'M'},
			{"IDS_RULE_TYPE", "유형(T):"},
			{"IDK_RULE_TYPE_KEY",(int)'T'},
			{"IDS_RULE_DATE_FORMAT", "형식(F):"},
			{"IDK_RULE_DATE_FORMAT_KEY",(int)'F'},
			{"IDS_RULE_VALID_VALUES", "유효한 값(V):"},
			{"IDK_RULE_VALID_VALUES_KEY",(int)'V'},
			{"IDS_RULE_MINIMUM", "최소값(I):"},
			{"IDK_RULE_MINIMUM_KEY",(int)'I'},
			{"IDS_RULE_MAXIMUM",  "최대값(X):"},
			{"IDK_RULE_MAXIMUM_KEY",(int)'X'},   
			{"IDS_RULE_VALID_VALUES_MESSAGE_TEXT", "최소값이나 최대값 또는 둘 다 지정하십시오. 아무 값도 지정하지 않으면 모든 값이 범위 내에 있는 것으로 간주됩니다."},

			{"IDS_ALLOW_UNLABELED_VALUES", "범위 내 레이블이 없는 값 허용(A)"},
			{"IDK_ALLOW_UNLABELED_VALUES_KEY",(int)'A'},
			{"IDS_ALLOW_NONINTEGER_VALUES", "범위 내 정수가 아닌 값 허용(G)"},
			{"IDK_ALLOW_NONINTEGER_VALUES_KEY",(int)'G'},
			{"IDS_VALID_VALUES_VALUES", "값(L):"},
			{"IDK_VALID_VALUES_VALUES_KEY",(int)'L'},
			{"IDS_IGNORE_CASE_CHECKING_VALUES", "값을 확인할 때 케이스 무시(I)"}, 
			{"IDK_IGNORE_CASE_CHECKING_VALUES_KEY",(int)'I'}, 
			{"IDS_ALLOW_USER_MISSING_VALUES", "사용자-결측값 허용(W)"},
			{"IDK_ALLOW_USER_MISSING_VALUES_KEY",(int)'W'},
			{"IDS_ALLOW_SYSTEM_MISSING_VALUES", "시스템 결측값 허용(Y)"},
			{"IDK_ALLOW_SYSTEM_MISSING_VALUES_KEY",(int)'Y'},
			{"IDS_ALLOW_BLANK_VALUES", "빈 값 허용(B)"},
			{"IDK_ALLOW_BLANK_VALUES_KEY",(int)'B'},

			// Rules buttons
			{"IDS_SINGLE_NEW_RULE", "새로 만들기(N)"},
			{"IDK_SINGLE_NEW_RULE_KEY",(int)'N'},
			{"IDS_SINGLE_DUPLICATE_RULE", "중복(U)"},
			{"IDK_SINGLE_DUPLICATE_RULE_KEY",(int)'U'},
			{"IDS_SINGLE_DELETE_RULE", "삭제(D)"},   
			{"IDK_SINGLE_DELETE_RULE_KEY",(int)'D'},

			// Rules tabs:
			{"IDS_SINGLE_VARIABLE_RULES_TAB_TITLE", "단일-변수 규칙"},
			{"IDS_SINGLE_VARIABLE_RULE_DEFAULT_NAME","SingleVarRule "}, 
			{"IDS_SINGLE_VARIABLE_RULE_NUMERIC_TYPE", "수치"},
			{"IDS_SINGLE_VARIABLE_RULE_STRING_TYPE", "문자"},
			{"IDS_SINGLE_VARIABLE_RULE_DATE_TYPE", "날짜"},

			{"IDS_VALID_VALUE_WITHIN_RANGE", "범위 내"},
			{"IDS_VALID_VALUE_WITHIN_LIST", "목록 내"},
			{"IDS_SINGLE_VARIABLE_RULE_DATE_TYPE", "날짜"},
			{"IDS_RULE_NAME_COLOUMN", "이름"},
			{"IDS_RULE_TYPE_COLOUMN", "유형"},
			{"ERR_RULE_NAME_ERROR","규칙의 고유 이름을 입력하십시오."},
			{"ERR_RULE_VALUE_ERROR","값은 규칙의 유형 및 형식과 일치해야 합니다."},

			{"ERR_GRID_EMPTY_ERROR", "격자에 하나 이상의 값을 정의해야 합니다."},
			{"ERR_MIN_MAX_ERROR", "최소값은 최대값을 초과할 수 없습니다."},
			{"ERR_CLEAR_GRID_MESSAGE", "격자 셀을 지우시겠습니까?" },
			{"ERR_RULE_IS_LINKED", "규칙이 하나 이상의 변수에 연결되어 있습니다. 규칙과 관련된 모든 연결이 지워집니다."},

			// Define Rules comments:
			{"IDS_DEFRULES_CVR_EXISTING_CROSS_RULES_COMMENT", "기존 교차-변수 검증 규칙 삭제"},
			{"IDS_DEFRULES_CVR_REDEFINE_CROSS_RULES_COMMENT", "교차-변수 검증 법칙 재정의"},
			{"IDS_DEFRULES_SVR_DELETE_SINGLE_VAR_RULES_COMMENT", "기존 단일-변수 검증 규칙 삭제"},
			{"IDS_DEFRULES_SVR_REDIFINE_SINGLE_RULES_COMMENT", "단일-변수 검증 규칙 재정의"},
			{"IDS_DEFRULES_SVR_DELETE_EXISTING_LINKS", "변수와 규칙 간의 기존 연결 삭제"},
			{"IDS_DEFRULES_SVR_REDEFINE_LINKS_COMMENT", "변수와 규칙 간의 연결 재정의"},

			// Cross Variable Rules
			
			// Cross Variable Rules buttons
			{"IDS_CROSS_NEW_RULE","새로 만들기(N)"},
			{"IDK_CROSS_NEW_RULE_KEY",(int)'N'},
			{"IDS_CROSS_DUPLICATE_RULE", "중복(P)"},
			{"IDK_CROSS_DUPLICATE_RULE_KEY",(int)'P'},
			{"IDS_CROSS_DELETE_RULE", "삭제(D)"},   
			{"IDK_CROSS_DELETE_RULE_KEY",(int)'D'},
			// Cross Variable Rules Tab:
			{"IDS_CROSS_VARIABLE_RULES_TAB_TITLE", "교차-변수 규칙"},
			{"IDS_LOGICAL_EXPRESSION", "논리 표현식(유효하지 않은 케이스의 경우 1이어야 함)(L):"}, 
			{"IDK_LOGICAL_EXPRESSION_KEY",(int)'L'}, 
			{"IDS_SOURCE_VARIABLES", "변수(V):"},
			{"IDK_SOURCE_VARIABLES_KEY",(int)'V'},
			{"IDS_INSERT_BUTTON_VARIABLES", "삽입(S)"},
			{"IDK_INSERT_BUTTON_VARIABLES_KEY",(int)'S'},
			{"IDS_INSERT_BUTTON_FUNCTIONS", "삽입(T)"}, 
			{"IDK_INSERT_BUTTON_FUNCTIONS_KEY",(int)'T'},
			{"IDS_FUNCTIONS_AND_SPECIAL_VARIABLES", "함수 및 특수변수"},
			{"IDS_FUNCTIONS_TITLE", "함수(F):"},
			{"IDK_FUNCTIONS_TITLE_KEY",(int)'F'},
			{"IDS_DISPLAY_GROUP", "표시(Y):"},
			{"IDK_DISPLAY_GROUP_KEY",(int)'Y'},
			{"IDS_DESCRIPTION_TITLE", "설명(C):"},
			{"IDK_DESCRIPTION_TITLE_KEY",(int)'C'},
			{"IDS_CROSS_VARIABLE_RULE_DEFAULT_NAME","CrossVarRule "},

			// Identify Unusual Cases
			{"IDS_IDENTIFY_UNUSUAL_CASES_SYNTAX_TITLE", "특이 케이스 식별" },
			{"IDS_IDENTIFY_UNUSUAL_CASES", "특이 케이스 식별" },

			// Variables Tab
			{"IDS_IDENTIFY_UNUSUAL_VARIABLES_CAPTION", "변수"},
			{"IDS_ANALYSIS_VARIABLES", "분석 변수(A):"},
			{"IDK_ANALYSIS_VARIABLES_KEY",(int)'A'},
			{"IDS_VARIABLES", "변수(V):"},
			{"IDK_VARIABLES_KEY",(int)'V'},
			{"IDS_CASE_IDENTIFIER_VARIABLES", "케이스 식별자 변수(C):"},
			{"IDK_CASE_IDENTIFIER_VARIABLES_KEY",(int)'C'},
			{"IDS_MEASUREMENT_LABELS", "변수의 측정 수준을 변경하려면 변수 목록에서 해당 변수를 마우스 오른쪽 단추로 클릭하십시오."},

			// Output Tab
			{"IDS_IDENTIFY_UNUSUAL_OUTPUT_CAPTION", "출력"},
			{"IDS_LIST_UNUSUAL_CHECK", "특이 케이스 및 특이 케이스로 간주되는 이유 표시(L)" },
			{"IDK_LIST_UNUSUAL_CHECK_KEY",(int)'L'},
			{"IDS_SUMMARIES", "요약값" },
			{"IDS_PEER_GROUP_NORMS_CHECK", "동등 집단 기준(E)"},
			{"IDK_PEER_GROUP_NORMS_CHECK_KEY",(int)'E'},
			{"IDS_ANOMALY_INDICES_CHECK",  "비정상 지수(A)"},
			{"IDK_ANOMALY_INDICES_CHECK_KEY",(int)'A'},
			{"IDS_REASON_OCCURENCE_CHECK", "분석 변수에 의한 원인 발생(S)"},
			{"IDK_REASON_OCCURENCE_CHECK_KEY",(int)'S'},
			{"IDS_CASE_PROCESSED_CHECK", "처리된 케이스(C)" },
			{"IDK_CASE_PROCESSED_CHECK_KEY",(int)'C'},
			
			{"IDS_PEER_GROUP_NORMS_LABEL", "동등 집단은 분석 변수에 대해 유사한 값을 갖는 케이스 집단입니다. 이 옵션은 분석 변수의 분포를 동등 집단별로 표시합니다."},
			{"IDS_ANOMALY_INDICES_LABEL", "비정상 지수는 동등 집단과 비교하여 케이스의 특이한 정도를 측정합니다. 이 옵션은 특이 케이스에서 비정상 지수의 분포를 표시합니다."},
			{"IDS_REASON_OCCURENCE_LABEL", "각 분석 변수가 특이 케이스로 간주되는 케이스에 대해 신뢰할 수 있는 주기를 보고합니다."},
			{"IDS_CASE_PROCESSED_LABEL", "분석에 포함 및 제외되는 케이스의 분포를 요약합니다."},

			{"ERR_OUTPUT_ERROR", "요청된 결과가 없습니다. 결과 또는 저장 탭에서 항목을 한 개 이상 선택하십시오."},

			// Save Tab
			{"IDS_IDENTIFY_UNUSUAL_SAVE_CAPTION", "저장"},
			{"IDS_SAVE_VARIABLES", "변수 저장"},
			{"IDS_ANOMALY_INDEX_CHECK", "비정상 지수(A)"},
			{"IDK_ANOMALY_INDEX_CHECK_KEY",(int)'A'},
			{"IDS_PEER_GROUPS_CHECK", "동등 집단(E)"},
			{"IDK_PEER_GROUPS_CHECK_KEY",(int)'E'},
			{"IDS_REASONS_CHECK", "원인(S)"},
			{"IDK_REASONS_CHECK_KEY",(int)'S'},
			{"IDS_REPLACE_CHECK", "이름 또는 루트 이름이 같은 기존 변수 바꾸기(C)"},
			{"IDK_REPLACE_CHECK_KEY",(int)'C'},
			{"IDS_ANOMALY_INDEX_LABEL", "동등 집단과 비교하여 각 케이스의 특이한 정도를 측정합니다."},
			{"IDS_PEER_GROUPS_LABEL", "각 동등 집단에 대해 세 가지 변수인 ID, 케이스 빈도 및 크기가 분석에서 케이스 퍼센트로 저장됩니다."},
			{"IDS_REASONS_LABEL", "4개의 변수, 즉 원인변수의 이름, 원인변수의 값, 동등 집단 기준 및 원인변수에 대한 영향 측도가 원인별로 저장됩니다."},

			// Export File Dialog
			{"IDS_EXPORT_MODEL_FILE", "모형 파일 내보내기"},
			{"IDS_FILE_LABEL", "파일(F):"},
			{"IDK_FILE_LABEL_KEY",(int)'F'},
			{"IDS_BROWSE_BUTTON", "찾아보기(B)..."},
			{"IDK_BROWSE_BUTTON_KEY",(int)'B'},

			{"IDS_ANOMALY_NAME_LABEL", "이름(N):"},
			{"IDK_ANOMALY_NAME_LABEL_KEY",(int)'N'},
			{"IDS_PEER_ROOT_NAME_LABEL", "루트 이름(O):"},
			{"IDK_PEER_ROOT_NAME_LABEL_KEY",(int)'O'},
			{"IDS_REASONS_ROOT_NAME_LABEL", "루트 이름(T):"},
			{"IDK_REASONS_ROOT_NAME_LABEL_KEY",(int)'T'},
			{"ERR_UNUSUAL_INVALID_SPSSNAME", "유효한 변수 이름을 입력하십시오."},

			{"IDS_FILE_CHOOSER_TITLE", "모형 파일 지정"},
			{"IDS_FILE_CHOOSER_FILE_DESC", "확장 마크업 언어(*.xml)"},
			{"IDS_FILE_CHOOSER_FILE_EXT", "xml"},

			{"IDS_UNUSUAL_REPLACE_DUP_VAR_LABEL", "바뀌는 변수:"},

			// Options Tab
			{"IDS_IDENTIFY_UNUSUAL_MIS_VAL_CAPTION", "결측값"},
			{"IDS_IDENTIFY_UNUSUAL_OPTIONS_CAPTION", "옵션"},
			{"IDS_EXCLUDE_MISSING_VAL", "분석에서 결측값 제외(E)"},
			{"IDK_EXCLUDE_MISSING_VAL_KEY",(int)'E'},
			{"IDS_EXCLUDE_MISSING_VAL_LABEL", "사용자 결측값 및 시스템 결측값이 제외됩니다."}, 

			// Include Missing Values
			{"IDS_INCLUDE_MISSING_VAL", "분석에 결측값 포함(I)"},	
			{"IDK_INCLUDE_MISSING_VAL_KEY",(int)'I'},
			{"IDS_INCLUDE_MISSING_VAL_LABEL", "척도변수의 경우 사용자 결측값과 시스템 결측값이 변수의 총평균으로 바뀝니다. 범주형 변수의 경우 사용자 결측값과 시스템 결측값이 결합되어 분석에 범주로 포함됩니다."}, 
			{"IDS_USE_PROPORTION_CHECK", "케이스마다 분석 변수로 결측값의 비율 사용(U)"},
			{"IDK_USE_PROPORTION_CHECK_KEY",(int)'U'},

			// Criteria for Unusual Case ID
			{"IDS_UNUSUAL_OPTIONS_CRITERIA_CAPTION", "특이 케이스 식별 기준" },
			{"IDS_UNUSUAL_OPTIONS_PERCENT_CASES_RADIO", "비정상 지수 값이 가장 높은 케이스의 퍼센트(E)"},
			{"IDK_UNUSUAL_OPTIONS_PERCENT_CASES_RADIO_KEY",(int)'E'},
			{"IDS_UNUSUAL_OPTIONS_PERCENT_COLON", "퍼센트(G):"}, 
			{"IDK_UNUSUAL_OPTIONS_PERCENT_COLON_KEY",(int)'G'}, 
			{"IDS_UNUSUAL_OPTIONS_FIXED_RADIO","비정상 지수 값이 가장 높은 케이스의 고정된 수(F)"},
			{"IDK_UNUSUAL_OPTIONS_FIXED_RADIO_KEY",(int)'F'},
			{"IDS_UNUSUAL_OPTIONS_NUMBER", "수(B):"}, 
			{"IDK_UNUSUAL_OPTIONS_NUMBER_KEY",(int)'B'}, 
			{"IDS_UNUSUAL_OPTIONS_IDENTIFY_CHECK", "비정상 지수 값이 최소값과 같거나 큰 케이스만 식(I)"},
			{"IDK_UNUSUAL_OPTIONS_IDENTIFY_CHECK_KEY",(int)'I'},
			{"IDS_UNUSUAL_OPTIONS_CUTOFF_COLON", "분리점(T):"},
			{"IDK_UNUSUAL_OPTIONS_CUTOFF_COLON_KEY",(int)'T'},

			{"IDS_UNUSUAL_OPTIONS_MAX_REASONS_COLON", "최대 원인 수(X):"},
			{"IDK_UNUSUAL_OPTIONS_MAX_REASONS_COLON_KEY", (int)'X'},
			{"IDS_UNUSUAL_OPTIONS_SPECIFY_TEXT", "원인변수를 저장한 경우 결과에 보고되고 활성 데이터 세트에 추가된 원인 수를 지정하십시오. 값이 분석 변수의 개수를 초과할 경우 하향 조정됩니다."},

			// Number of Peer Groups
			{"IDS_UNUSUAL_OPTIONS_NUMBER_CAPTION", "동등 집단 수"},
			{"IDS_UNUSUAL_OPTIONS_MIN_COLON", "최소값(N):"},
			{"IDK_UNUSUAL_OPTIONS_MIN_COLON_KEY",(int)'N'}, 
			{"IDS_UNUSUAL_OPTIONS_MAX_COLON", "최대값(M):"},
			{"IDK_UNUSUAL_OPTIONS_MAX_COLON_KEY",(int)'M'}, 
			{"ERR_UNUSUAL_OPTIONS_PERCENTAGE_ERROR", "100보다 작거나 같은 양수값을 입력하십시오."},
			{"ERR_UNUSUAL_OPTIONS_INTEGER_ERROR", "양의 정수를 입력하십시오."}, 
			{"ERR_UNUSUAL_OPTIONS_MINMAX_ERROR", "최소값은 최대값을 초과할 수 없습니다."},
			{"ERR_UNUSUAL_OPTIONS_MAX_REASON_ERROR", "100보다 작거나 같은 값을 입력하십시오."},  
			{"ERR_UNUSUAL_OPTIONS_CUTOFF_ERROR", "양수값을 입력하십시오."},
			{"ERR_UNUSUAL_OPTIONS_REASON_ERROR", "값을 입력하십시오."}
	};

	/**
	 * Directory containing all of this locale's images.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/validatedata/res/images/";

	/**
	 * Returns the directory containing all of this locale's images.
	 */
	public static String getImageFolder() {
		// The path is slash-separated, in classpath form rather than a dotted package name, and
		// ends with a slash, so an image file name can be appended directly to it. It holds no
		// locale part, so it names the same folder whichever locale bundle a caller asks. Being
		// static, it can be read without loading the bundle.
		return IMAGES_DIR;
	}

	/**
	 * Returns the name of the parent bundle.
	 */
	public static String getDefaultResourceBundleName() {
		// Returns the dotted, fully qualified base name with no locale suffix, the form
		// ResourceBundle.getBundle expects. Passing it with a Korean locale resolves back to this
		// class, and with other locales to their own variants or to the base bundle.
		return "com.qualara.java_client.ui.dialogs.validatedata.res.ValidateDataResBundle";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy. ListResourceBundle calls this when
		// it first needs a lookup and copies the pairs into its own map. Because of that, changing
		// the array later does not reach lookups on a bundle already loaded, yet it would affect
		// any bundle loaded afterward, since every instance shares the array.
		return contents;
	}
}
