package com.qualara.java_client.ui.dialogs.base.data.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Korean-locale table for the data dialogs; ListResourceBundle resolves DataResBundle_ko when the
 * requested locale is Korean and falls back to the parent bundle for any key missing here.
 */
public class DataResBundle_ko extends ListResourceBundle {
	/**
	 * Each row is a {key, value} pair. IDS_ keys hold display strings, ERR_ keys hold message
	 * text, and IDK_ keys hold Integer mnemonic codes, so callers must read IDK_ entries with
	 * getObject rather than getString or a ClassCastException follows. Keys must stay identical to
	 * those in the base bundle, since lookup is by exact string. A key listed twice makes the
	 * bundle's HashMap keep the later value.
	 */
	private static final Object[][] contents = {

			{ "IDS_SORT_CASES", "케이스 정렬" }, // Sort Cases
			{ "IDS_SORT_CASES_SRCLIST_LABEL", "" },
			{ "IDK_SORT_CASES_SRCLIST_LABEL_KEY", 35 },
			{ "IDS_SORT_BY", "정렬기준(S):" }, // Sort By:
			{ "IDK_SORT_BY_KEY", KeyEvent.VK_S },
			{ "IDS_SORT_ORDER", "정렬 순서" }, // Sort Order
			{ "IDS_ASCENDING", "오름차순(A)" }, // Ascending
			{ "IDK_ASCENDING_KEY", KeyEvent.VK_A },
			{ "IDS_DESCENDING", "내림차순(D)" }, // Descending
			{ "IDK_DESCENDING_KEY", KeyEvent.VK_D },
			{ "IDS_SORT_EXCEEDS_MAX_VARS", "목록은 최대 64개 변수를 허용합니다." }, // List
																		// box
																		// only
																		// allows
																		// up
																		// to
																		// 64
																		// variables

			{ "IDS_SORT_SAVE_SORTED_DATA_PANEL_TITLE", "정렬된 데이터 저장" }, // Save
																		// Sorted
																		// Data
			{ "IDS_SORT_SAVE_SORTED_DATA_CHECK", "정렬된 데이터를 파일로 저장(V)" }, // Save
																	// sorted
																	// data
																	// to
																	// file
			{ "IDK_SORT_SAVE_SORTED_DATA_CHECK_KEY", KeyEvent.VK_V },
			{ "IDS_SORT_SAVE_SORTED_DATA_BROWSE_BUTTON", "파일(L)..." }, // File...
			{ "IDK_SORT_SAVE_SORTED_DATA_BROWSE_BUTTON_KEY",
					KeyEvent.VK_L },
			{ "IDS_SORT_SAVE_SORTED_DATA_DIALOG_TITLE", "정렬된 데이터를 다른 이름으로 저장" }, // Save
																				// Sorted
																				// Data
																				// As
			{ "IDS_SORT_SAVE_SORTED_DATA_FILE_FILTER", "SPSS Statistics(*.sav)" },
			{ "IDS_SORT_SAVE_SORTED_DATA_FILE_FILTER_EXTN", ".sav" },

			{ "IDS_SORT_INDEX_PANEL_TITLE", "지수 크기" }, // Index Size
			{ "IDS_SORT_INDEX_CREATE_CHECK", "지수 만들기(C)" }, // Create index
			{ "IDK_SORT_INDEX_CREATE_CHECK_KEY", KeyEvent.VK_C },
			{ "IDS_SORT_INDEX_AUTOMATIC_RADIO", "자동(U)" }, // Automatic
			{ "IDK_SORT_INDEX_AUTOMATIC_RADIO_KEY", KeyEvent.VK_U },
			{ "IDS_SORT_INDEX_CUSTOM_RADIO", "사용자 정의(T)" }, // Custom
			{ "IDK_SORT_INDEX_CUSTOM_RADIO_KEY", KeyEvent.VK_T },
			{ "IDS_SORT_INDEX_SIZE", "크기(MB)(Z):" }, // Size (MB)
			{ "IDK_SORT_INDEX_SIZE_KEY", KeyEvent.VK_Z },
			// transpose
			{ "IDS_TRANSPOSE", "전치" },
			{ "IDS_VARIABLES_COLON", "변수(V):" },
			{ "IDK_VARIABLES_COLON_KEY", KeyEvent.VK_V },
			{ "IDS_NAME_VARIABLE_COLON", "이름지정변수(N):" },
			{ "IDK_NAME_VARIABLE_COLON_KEY", KeyEvent.VK_N },
			{ "ERR_TRANSPOSE_OKPASTE_WARNING",
                "일부 변수는 전치를 위해 선택되지 않았습니다.  전치되지 않은 변수는 손실됩니다." }, // One or more
																		// variables
																		// were
																		// not
																		// selected
																		// to be
																		// transposed.  Untransposed
																		// variables
																		// will
																		// be
																		// lost.
			{ "IDS_TRANSPOSE_WARNING_TITLE", "전치 경고" },
			{ "IDS_TRANSPOSE_SOURCE_LIST_LABEL", "" },
			{ "IDK_TRANSPOSE_SOURCE_LIST_LABEL _KEY", 35 },
			// select cases
			{ "IDS_SELECT_CASES_SOURCE_LIST_LABEL", " " },
			{ "IDK_SELECT_CASES_SOURCE_LIST_LABEL_KEY", 35 },
			{ "IDS_SELECT_CASES", "케이스 선택" }, // Select Cases
			{ "IDS_SELECT", "선택" }, // Select
			{ "IDS_OUTPUT", "출력결과" }, // Output
			{ "IDS_ALL_RADIO", "모든 케이스(A)" }, // All cases
			{ "IDK_ALL_RADIO_KEY", KeyEvent.VK_A },
			{ "IDS_IF_CONDITION_RADIO", "조건을 만족하는 케이스(C)" }, // If condition
																// is
																// satisfied
			{ "IDK_IF_CONDITION_RADIO_KEY", KeyEvent.VK_C },
			{ "IDS_RANDOM_SAMPLE_RADIO", "케이스의 무작위 표본 추출(D)" }, // Random
																	// sample
																	// of
																	// cases
			{ "IDK_RANDOM_SAMPLE_RADIO_KEY", KeyEvent.VK_D },
			{ "IDS_RANDOM_3DOT", "표본(S)..." }, // Sample...
			{ "IDK_RANDOM_3DOT_KEY", KeyEvent.VK_S },
			{ "IDS_BASED_RADIO", "시간 또는 케이스 범위를 기준으로(B)" }, // Based on
																// time or case
																// range
			{ "IDK_BASED_RADIO_KEY", KeyEvent.VK_B },
			{ "IDS_RANGE_3DOT", "범위(N)" }, // Range...
			{ "IDK_RANGE_3DOT_KEY", KeyEvent.VK_N },
			{ "IDS_FILTER_RADIO", "필터변수 사용(U):" }, // Use filter variable
			{ "IDK_FILTER_RADIO_KEY", KeyEvent.VK_U },
			{ "IDS_FILTER_OUT_RADIO", "선택하지 않은 케이스 필터(F)" }, // Filter out
																// unselected
																// cases
			{ "IDK_FILTER_OUT_RADIO_KEY", KeyEvent.VK_F },
			{ "IDS_COPY_RADIO", "새 데이터 세트에 선택한 케이스 복사(O)" }, // Copy selected
																	// cases to a
																	// new dataset
			{ "IDK_COPY_RADIO_KEY", KeyEvent.VK_O },
			{ "IDS_DELETE_RADIO", "선택하지 않은 케이스 삭제(L)" }, // Delete unselected
																// cases
			{ "IDK_DELETE_RADIO_KEY", KeyEvent.VK_L },
			{ "IDS_DATASET_LABEL", "데이터 세트 이름(S):" }, // Dataset name:
			{ "IDK_DATASET_LABEL_KEY", KeyEvent.VK_S },
			{ "IDS_STATUS_LABEL",
                    "현재 상태: 케이스를 필터링하지 않음" }, // Current Status: Do not
																// filter cases
			{ "IDS_CUR_STATUS_LABEL", "현재 상태: " }, // Current Status:
			{ "IDS_FILTER_CASES_BY_VALUES_OF_LABEL",
                    "케이스 필터링 기준 값: " }, // Filter cases
																// by values of:
			{ "IDS_SELECT_CASES_IF_SOURCE_LIST_LABEL", " " },
			{ "IDK_SELECT_CASES_IF_SOURCE_LIST_LABEL_KEY", 35 },
			{ "IDS_SELECT_CASES_IF", "케이스 선택: 조건" }, // Select cases: IF
															// condition
			{ "IDS_SELECT_CASES_IF_FUNC_LABEL", "함수(F):" }, // Function:
			{ "IDK_SELECT_CASES_IF_FUNC_LABEL_KEY", KeyEvent.VK_F },
			{ "IDS_SELECT_CASES_SAMPLE", "케이스 선택: 표본추출" }, // Select Cases:
																// SAMPLE
			{ "IDS_SELECT_CASES_SAMPLE_SIZE", "표본크기" }, // Sample size
			{ "IDS_SELECT_CASES_APPROXIMATELY", "대략(A)" }, // Approximately
			{ "IDK_SELECT_CASES_APPROXIMATELY_KEY", KeyEvent.VK_A },
			{ "IDS_SELECT_CASES_EXACTLY", "정확하게(E)" }, // Exactly
			{ "IDK_SELECT_CASES_EXACTLY_KEY", KeyEvent.VK_E },
			{ "IDS_SELECT_CASES_EXACT_LABEL_FIRST", "개의 케이스(처음" }, // Cases From
																// First
			{ "IDK_SELECT_CASES_EXACT_LABEL_FIRST_KEY",
				KeyEvent.VK_F },
			{ "IDS_SELECT_CASES_EXACT_LABEL_LAST", "개의 케이스 중에서)(F)" }, // Cases From
																	// Last
			{ "IDS_SELECT_CASES_APPROXIMATE_PERCENT", "모든 케이스의 %" }, // % of all
																	// cases
			{ "ERR_SELECT_CASES_ERROR_MESSAGE", "입력란의 값은 관련된 입력란의 값보다 작아야 합니다." }, // Value
																	// in this
																	// field
																	// must be
																	// less than
																	// the value
																	// in the
																	// associated
																	// field.
			{ "ERR_SELECT_CASES_ERROR_MESSAGE_OUT_OF_RANGE", "입력란의 값이 범위를 벗어났습니다." }, // Value
																					// in
																					// this
			// field is out of range.
			{ "IDS_SELECT_CASES_RANGE", "케이스 선택: 범위" }, // Select cases range
			{ "IDS_SELECT_CASES_RANGE_FIRST_LABEL", "첫번째 케이스" }, // First case in
																// range
			{ "IDS_SELECT_CASES_RANGE_LAST_LABEL", "마지막 케이스" }, // Last case in
																// range
			{ "IDS_SELECT_CASES_RANGE_OBSERVATION", "관측값" }, // Observation
			{ "IDS_SELECT_CASES_RANGE_FIRST", "처음" }, // First
			{ "IDS_SELECT_CASES_RANGE_LAST", "마지막" }, // Last
			{ "ERR_SELECT_CASES_RANGE_ERROR_MESSAGE",
                        "처음 케이스는 마지막 케이스보다 작아야 합니다." }, // Beginning case must be less
																// than ending case.
			{ "ERR_HIGHERDATE_EMPTY_WARNING",
                            "비어 있지 않은 날짜 편집 필드보다 높은 모든 수준은 필수입니다." }, // All levels
																				// higher
																				// than
																				// a
																				// nonempty
																				// date
																				// edit
																				// field
																				// are
																				// required.
			{ "ERR_EXCEED_PERIODICITY_WARNING",
                    "시작값은 주기 값을 초과할 수 없습니다. 시, 분, 초에 대한 최대 시작값은 주기에서 1을 뺀 값입니다." }, // The
																					// starting
																					// value
																					// must
																					// not
																					// exceed
																					// the
																					// cycle
																					// value.
																					// The
																					// maximum
																					// starting
																					// value
																					// for
																					// hours,
																					// minutes,
																					// and
																					// seconds
																					// is
																					// the
																					// cycle
																					// less
																					// one.
			{ "IDS_SELECT_CASES_APP_FORMAT", "케이스의 약 {0}%" }, // « Approximately {0}% of the
														// cases »
			{ "IDS_SELECT_CASES_EXACT_FORMAT", "첫번째 {1} 케이스에서 {0}" }, // « Exactly {0} out
																	// of the first
																	// {1} cases
																	// »
			// Define mult resp source list:
			{ "IDS_DEFINE_MULT_RESP_SOURCE_LIST_LABEL", " " },
			{ "IDK_DEFINE_MULT_RESP_SOURCE_LIST_LABEL_KEY",
				35 },
			{ "IDS_DEFINE_MULT_RESP_SETS_TITLE", "다중반응 변수군 정의" },
			{ "IDS_DEFINE_MULT_RESP_SETS_SYNTAX_TITLE", "다중반응 변수군 정의" },
			{ "IDS_SET_DEFINATION_BORDER", "변수군 정의" },
			// set definition panel - left side
			{ "IDS_VARIABLES_IN_SET", "변수군에 포함된 변수(V):" },
			{ "IDK_VARIABLES_IN_SET_KEY", KeyEvent.VK_V },
			// set definition panel - variable coding
			{ "IDS_VARIABLE_CODING", "변수 코딩" },
			{ "IDS_DICHOTOMIES", "이분형(D)" },
			{ "IDK_DICHOTOMIES_KEY", KeyEvent.VK_D },
			{ "IDS_CATEGORIES", "범주형(O)" },
			{ "IDK_CATEGORIES_KEY", KeyEvent.VK_O },
			// counted values
			{ "IDS_COUNTED_VALUE", "빈도화 값(U):" },
			{ "IDK_COUNTED_VALUE_KEY", KeyEvent.VK_U },
			{ "IDS_CATEGORY_LABELS_SOURCE", "범주 레이블 소스" },
			{ "IDS_VARIABLE_LABELS", "변수 레이블(B)" },
			{ "IDS_LABELS_COUNTED_VALUE", "빈도화 값 레이블(C)" },
			{ "IDK_LABELS_COUNTED_VALUE_KEY", KeyEvent.VK_C },
			{ "IDS_USE_VAR_LABEL_AS", "변수군 레이블을 변수 레이블로 사용(A)" },
			// set
			{ "IDS_SET_NAME", "변수군 이름(N): " },
			{ "IDK_SET_NAME_KEY", KeyEvent.VK_N },
			{ "IDS_SET_LABEL", "변수군 레이블(L): " },
			{ "IDK_SET_LABEL_KEY", KeyEvent.VK_L },
			{ "IDS_SETS_DEFINED_NOT_AVAILABLE_MESG", "여기 정의된 변수군은 다중반응 빈도분석 및 교차분석 프로시저에서 사용할 수 없음" },

			{ "IDS_MULT_RESP_SET", "다중반응 변수군(S):" },
			{ "ERR_DISCARD_CHANGES_MESSAGE",
                        "변경 작업이 중단되었습니다. 변경사항을 무시하려면 확인을 누르십시오." }, // Pending
																				// changes
																				// in
																				// the
																				// Define
																				// Multiple
																				// Variable
																				// Set
																				// dialog
																				// box
																				// will
																				// not
																				// be
																				// made.
																				// Click
																				// OK
																				// if
																				// you
																				// want
																				// to
																				// discard
																				// your
																				// changes.
			{ "ERR_VAR_TYPE_MESSAGE",
                    "두 개 이상의 변수군이 다른 기준 유형을 사용합니다." }, // More than one
																// multiple
																// response set
																// uses multiple
																// category
																// response set
																// property
			{ "ERR_DUPLICATE_LABEL_MESG",
                    "MR 변수군 범주 레이블에 대해 빈도화 값이 지정되었지만 레이블이 중복되거나 없습니다." }, // The
																				// $mcgroup.mcvallabel[{0}]
																				// property
																				// contains
																				// duplicate
																				// labels
																				// or
																				// some
																				// labels
																				// are
																				// missing
			{ "ERR_APPLY_CHANGES_TO_ALL_MESG",
                        "둘 이상의 변수군이 빈도화 값에 대해 다른 레이블을 사용하거나 일부 변수군에 해당 값의 레이블이 있고 일부는 없습니다. 레이블이 있는 첫 번째 변수의 값 레이블을 지금 다른 모든 변수군에 적용하시겠습니까?" }, // Different
																						// category
																						// labels
																						// are
																						// found
																						// for
																						// the
																						// same
																						// coded
																						// value(s),
																						// or
																						// some
																						// categories
																						// have
																						// labels
																						// for
																						// the
																						// same
																						// coded
																						// values
																						// while
																						// others
																						// do
																						// not.
																						// Would
																						// you
																						// like
																						// to
																						// apply
																						// the
																						// value
																						// labels
																						// from
																						// the
																						// first
																						// variable
																						// that
				// has labels to all other variable sets?

			{ "IDK_MULT_RESP_SET_KEY", KeyEvent.VK_S },
			{ "IDK_USE_VAR_LABEL_AS_KEY", KeyEvent.VK_A },
			{ "IDK_VARIABLE_LABELS_KEY", KeyEvent.VK_B },

			{ "ERR_COUNTED_VALUE_WIDER_MESSAGE",
                            "빈도화 값은 하나 이상의 변수군 범위보다 커야 합니다." }, // The counted value
																			// is wider
																			// than one
																			// or more
																			// variable
																			// set
																			// ranges.
			{ "ERR_SET_NAME_ALREADY_EXIST_MESSAGE",
                        "지정된 이름의 변수군이 이미 있습니다. 다른 변수군 이름을 선택하십시오." }, // The
																				// variable
																				// set
																				// that
																				// you
																				// specified
																				// already
																				// exists.
																				// Please
																				// choose
																				// another
																				// name.

			{ "ERR_CATEGORIES_APPLY_CHANGES_TO_ALL_MESSAGE",
                        "둘 이상의 변수군이 같은 데이터 값에 대해 다른 레이블을 사용합니다. 첫 번째 변수의 값 레이블을 다른 모든 변수군에 적용하시겠습니까?" }, // Different
																						// labels
																						// are
																						// found
			// from several variable sets for the same data values. Would you
			// like to apply the value labels from the first variable to all
			// other variable sets?

			// WEIGHT CASES
			{ "IDS_WC_WEIGHT_CASES", "가중 케이스" }, // WEIGHT CASES
			{ "IDS_WC_SRCLIST_LABEL", " " },
			{ "IDK_WC_SRCLIST_LABEL_KEY", 35 },
			{ "IDS_WC_DO_NOT_WEIGHT_CASES", "가중 케이스 지정않음(D)" }, // Do not
																	// weight
																	// cases
			{ "IDK_WC_DO_NOT_WEIGHT_CASES_KEY", KeyEvent.VK_D },
			{ "IDS_WC_WEIGHT_CASES_BY", "가중 케이스 지정(W)" }, // Weight cases by
			{ "IDK_WC_WEIGHT_CASES_BY_KEY", KeyEvent.VK_W },
			{ "IDS_WC_FREQUENCY_VARIABLE_LABEL", "빈도 변수(F):" }, // Frequency
																// variable:
			{ "IDK_WC_FREQUENCY_VARIABLE_LABEL_KEY", KeyEvent.VK_F },
			{ "IDS_WC_CURRENT_STATUS_LABEL", "현재 상태: " }, // Current status:
			{ "IDS_WC_STATUS_DO_NOT_WEIGHT_CASES", "가중 케이스 지정않음" }, // do not
																	// weight
																	// cases
			{ "IDS_WC_STATUS_WEIGHT_CASES_BY", "가중 케이스 지정 " }, // weight cases
																// by

			// Add Cases
			{ "IDS_ADD_CASES_BASE_TITLE", "케이스 추가" },
			{ "IDS_ADD_CASES_DLG_TITLE", "다음에서 케이스 추가:" }, // Add Cases From
			{ "IDS_ADD_CASES_OPEN_FILE_TITLE", "케이스 추가: 파일 읽기" }, // Add Cases: Read
																	// File
			{ "IDS_ADD_CASES_RENAME", "이름 변경(E)..." }, // Rename...
			{ "IDK_ADD_CASES_RENAME_KEY", KeyEvent.VK_E },
			{ "IDS_ADD_RENAME_TITLE", "%s 이름 변경" } ,// Rename %s
			{ "IDS_ADD_CASES_TITLE", "케이스 추가" }, // Add cases
			{ "IDS_ADD_CASES_PAIR", "대응(A)" },
			{ "IDK_ADD_CASES_PAIR_KEY", KeyEvent.VK_A },
			{ "IDS_ADD_CASES_BROWSE", "찾아보기(B)..." },
			{ "IDK_ADD_CASES_BROWSE_KEY", KeyEvent.VK_B },
			{ "IDS_ADD_CASES_EXTERNAL_RADIO",
                    "외부 SPSS Statistics 데이터 파일" }, // External SPSS Statistics data file:
			{ "IDK_ADD_CASES_EXTERNAL_RADIO_KEY", KeyEvent.VK_A },
			{ "IDS_ADD_CASES_OPEN_DATASET_RADIO",
                "열려 있는 데이터 세트(O)" }, // Open dataset
			{ "IDK_ADD_CASES_OPEN_DATASET_RADIO_KEY", KeyEvent.VK_O },
			{ "IDS_ADD_CASES_CONTINUE", "계속(C)" }, // Continue
			{ "IDK_ADD_CASE_CONTINUE_KEY", KeyEvent.VK_C },
			{ "IDS_ADD_CASES_CANCEL", "취소(C)" }, // Cancel
			{ "IDK_ADD_CASE_CANCEL_KEY", KeyEvent.VK_C },
			{ "IDS_ADD_CASES_HELP", "도움말(H)" }, // Help
			{ "IDK_ADD_CASE_HELP_KEY", KeyEvent.VK_H },
			{ "IDS_ADD_CASES_BASE_TOP_LABEL",
                    "열려 있는 데이터 세트 목록이나 파일에서 활성 데이터 세트와 합칠 데이터 세트를 선택하십시오." }, // Choose
			{ "IDS_ADD_CASES_BASE_BOTTOM_LABEL",
                        "SPSS Statistics 데이터 파일이 아닌 파일을 합치는데 사용하기 위해서는 SPSS Statistics에서 열려있어야 합니다." }, // File
																									// cannot
																									// be
																									// used
																									// unless
																									// opened
																									// in
																									// SPSS
																									// Statistics
			{ "IDS_ADD_CASES_SOURCE_LIST_LABEL", "대응되지 않은 변수(U):" },
			{ "IDK_ADD_CASES_SOURCE_LIST_LABEL_KEY", KeyEvent.VK_U },
			{ "IDS_ADD_CASES_TARGET_LIST_LABEL",
                        "새 활성 데이터 세트에 포함될 변수(V):" }, // add_cases_target_list_label
			{ "IDK_ADD_CASES_TARGET_LIST_LABEL_KEY", KeyEvent.VK_V },
			{ "ERR_ADD_CASES_SAME_FILE_VARIABLE",
                    "대응변수는 서로 다른 파일에서 가져와야 합니다." }, // Need matching variables from both
															// files
			{ "ERR_ADD_CASES_INDICATE_SOURCE_TEXT_EMPTY",
                        "변수 이름은 1바이트에서 64바이트까지 가능합니다." }, // add_cases_err_indicate_source_text_empty
																// 1to 64 bytes
																// length
			{ "ERR_ADD_CASES_NAME_EXIST", "새 이름이 이미 있습니다." }, // add_cases_err_name_exist
			{ "ERR_ADD_CASES_NAME_EXIST_UNPAIRED_LIST",
                            "변수 이름이 대응되지 않은 변수 목록에 나타나 있으므로 이동할 수 없습니다." },
			{ "ERR_ADD_CASES_NAME_EXIST_WORKING_DATA_FILE",
                        "이름이 이미 새 작업 데이터 파일에 나와 있습니다." }, // add_cases_err_name_exist_working_data_file
			{ "ERR_ADD_CASES_NAME_USE_PAIR_BUTTON",
                            "새 작업 데이터 파일에는 이름이 같은 두 가지 변수가 있어서는 안됩니다. 대응 누름단추를 사용하여 변수를 조합하십시오." }, // add_cases_err_name_use_pair_button
			{ "ERR_ADD_CASES_NAME_VAR_PAIR_LENGTH_TYPE",
                "대응변수는 같은 유형과 길이를 가져야 합니다." },
			{ "IDS_ADD_CASES_SOURCE_ACTIVE_DATASET_LABEL", "(*)=활성 데이터 세트" }, // add_cases_source_active_dataset_label
			{ "IDS_ADD_CASES_SOURCE_FILE_DATASET_LABEL", "(+)=" }, // add_cases_source_file_dataset_label
			{ "IDS_ADD_CASES_SOURCE_CHECK",
                    "케이스 소스를 표시할 변수 이름(I):" }, // Variable name to indicate the
																// case source:
			{ "IDK_ADD_CASES_SOURCE_CHECK_KEY", KeyEvent.VK_I },
			{ "IDS_ADD_CASES_SOURCE_RENAME_LABEL", "새 이름:" }, // New name:
			{ "IDS_ADD_CASES_BASE_FILE_EXT", ".sav" },
			{ "IDS_ADD_CASES_BASE_FILE_DESC", "SPSS Statistics(*.sav)" },
			{ "IDS_ADD_CASES_INITIAL_INDICATE_TEXT", "source01" },
			{ "ERR_ADD_CASES_RENAME_INVALID_FILENAME_ERROR",
                        "디스크에서 파일을 찾을 수 없습니다." }, // add_vars_err_rename_invalid_filename_error
																	// File wasn't
																	// found on
																	// disk

			// END OF ADD CASES

			// Identify Duplicate Cases
			{ "IDS_IDUPC_IDENTIFY_DUPLICATE_CASES_SYNTAX_TITLE", "중복 케이스 식별" },
			{ "IDS_IDUPC_SRCLIST_LABEL", "" },
			{ "IDK_IDUPC_SRCLIST_LABEL_KEY", 35 },
			{ "IDS_IDUPC_IDENTIFY_DUPLICATE_CASES", "중복 케이스 식별" },
			{ "IDS_IDUPC_DEFINE_MATCHING_CASES_BY_COLON",
                        "매칭 케이스 정의 기준(D):" }, // Define matching cases by:
			{ "IDK_IDUPC_DEFINE_MATCHING_CASES_BY_COLON_KEY",
				KeyEvent.VK_D },
			{ "IDS_IDUPC_SORT_WITHIN_MATCHING_GROUPS_BY_COLON",
                    "매칭 집단 내 정렬 기준(O):" }, // Sort within matching groups by:
			{ "IDK_IDUPC_SORT_WITHIN_MATCHING_GROUPS_BY_COLON_KEY",
				KeyEvent.VK_O },

			{ "IDS_IDUPC_SORT", "정렬" }, // sort
			{ "IDS_IDUPC_ASCENDING_RADIO", "오름차순(C)" }, // Ascending
			{ "IDK_IDUPC_ASCENDING_RADIO_KEY", KeyEvent.VK_C },
			{ "IDS_IDUPC_DESCENDING_RADIO", "내림차순(E)" }, // Descending
			{ "IDK_IDUPC_DESCENDING_RADIO_KEY", KeyEvent.VK_E },

			// variables to create
			{ "IDS_IDUPC_VARIABLES_TO_CREATE", "작성할 변수" },
			{ "IDS_IDUPC_LAST_CASE_IN_EACH_GROUP_IS_PRIMARY_RADIO",
                    "각 집단의 마지막 케이스를 기본으로(L)" }, // Last case in each group is primary
			{ "IDK_IDUPC_LAST_CASE_IN_EACH_GROUP_IS_PRIMARY_RADIO_KEY",
				KeyEvent.VK_L },
			{ "IDS_IDUPC_FIRST_CASE_IN_EACH_GROUP_IS_PRIMARY_RADIO",
                    "각 집단의 처음 케이스를 기본으로(H)" }, // First case in each group is primary
			{ "IDK_IDUPC_FIRST_CASE_IN_EACH_GROUP_IS_PRIMARY_RADIO_KEY",
				KeyEvent.VK_H },
			{ "IDS_IDUPC_PRI_NAME_COLON", "이름(N):" }, // Name:
			{ "IDK_IDUPC_PRI_NAME_COLON_KEY", KeyEvent.VK_N },
			{ "IDS_IDUPC_SEQ_NAME_COLON", "이름(M):" }, // Name:
			{ "IDK_IDUPC_SEQ_NAME_COLON_KEY", KeyEvent.VK_M },
			{ "IDS_IDUPC_FILTER_BY_INDICATOR_VALUES",
                        "표시자 값에 따라 필터(F)" }, // Filter by indicator values
			{ "IDK_IDUPC_FILTER_BY_INDICATOR_VALUES_KEY",
				KeyEvent.VK_F },
			{ "IDS_IDUPC_SEQUENTIAL_COUNT_OF_MATCHING_CASE",
                            "각 집단에서 매치하는 케이스의 순차 빈도(0=미스매치 케이스)(S)" }, // Sequential
																						// count
																						// of
																						// matching
																						// cases
																						// within
																						// each
																						// group
																						// (0=nonmatching
																						// cases)
			{ "IDK_IDUPC_SEQUENTIAL_COUNT_OF_MATCHING_CASE_KEY",
				KeyEvent.VK_S },
			{ "IDS_IDUPC_MOVE_MATCHING_CASES_TO_TOP",
                        "매칭 케이스를 파일 위로 이동(A)" }, // Move matching cases to the top of the file
			{ "IDK_IDUPC_MOVE_MATCHING_CASES_TO_TOP_KEY",
				KeyEvent.VK_A },
			{ "IDS_IDUPC_DISPLAY_FREQUENCIES_FOR_CREATED_VARIABLES",
                    "생성된 변수의 빈도 표시(V)" }, // Display frequencies for created variables
			{ "IDK_IDUPC_DISPLAY_FREQUENCIES_FOR_CREATED_VARIABLES_KEY",
				KeyEvent.VK_V },
			{ "IDS_IDUPC_PRIMARY_CASES_INDICATOR_CHECK",
                    "기본 케이스 표시자(1=고유 또는 기본, 0=중복)(I)" }, // Primary
			// Cases
			// Indicator
			// (1=Unique
			// or Primary,
			// 0=Duplicate)
			{ "IDK_IDUPC_PRIMARY_CASES_INDICATOR_CHECK_KEY",
				KeyEvent.VK_I },
			{ "IDS_IDUPC_MATCH_SORT_VAR_NUMBER_COLON", "매칭 및 정렬 변수 수:" },
																// Matching and
																// sort
																// variables:
			{ "IDS_IDUPC_PRIMARY_CASE", "기본 케이스" }, // Primary Case
			{ "IDS_IDUPC_DUPLICATE_CASE", "중복 케이스" }, // Duplicate Case
			{ "IDS_IDUPC_FIRST_MATCH_CASE",
                        "처음 매치하는 각 케이스를 기본으로 나타내는 표시자" }, // An indicator
																// that identifies
																// the first
																// case in each
																// group as the
																// primary
			{ "IDS_IDUPC_LAST_MATCH_CASE",
                        "마지막 매치하는 각 케이스를 기본으로 나타내는 표시자" }, // An indicator
																// that identifies
																// the last case
																// in each group
																// as the primary
			{ "IDS_IDUPC_SEQ_COUNT", "매칭 케이스의 순차 빈도" },// A sequential count
																// of matching
																// cases within
																// each group
			{ "IDS_IDUPC_PRIMARY_LAST_DEFAULT_TEXT", "PrimaryLast" },
			{ "IDS_IDUPC_PRIMARY_FIRST_DEFAULT_TEXT", "PrimaryFirst" },
			{ "IDS_IDUPC_MATCH_SEQUENCE_DEFAULT_TEXT", "MatchSequence" },
			{ "IDS_IDUPC_DESC_SUFFIX_LABEL_ON_TEXT", "내림차순" },
			{ "IDS_IDUPC_ASC_SUFFIX_LABEL_ON_TEXT", "오름차순" },
			{ "IDS_IDUPC_ASC_SUFFIX_CHAR", "(A)" },
			{ "IDS_IDUPC_DESC_SUFFIX_CHAR", "(D)" },

			{ "ERR_IDUPC_ALERT_PRI_CASE_REPLACE_MSG",
                    "기존 변수를 바꾸시겠습니다?" }, // Do you want to replace an existing variable?
			{ "ERR_IDUPC_ALERT_FILTER_RESET_MSG",
                        "이 기능은 중복 케이스를 식별하기 위해 현재 필터 설정을 해제합니다." }, // This
																			// operation
																			// will
																			// reset
																			// your
																			// current
																			// filter
																			// settings
																			// in
																			// order
																			// to
																			// identify
																			// duplicates.
			{ "ERR_IDUPC_ALERT_SPLIT_FILE_RESET_MSG",
                        "이 기능은 중복 케이스를 식별하기 위해 현재 분할 파일 설정을 해제합니다." }, // This
																				// operation
																				// will
																				// reset
																				// your
																				// current
																				// split
																				// file
																				// settings
																				// in
																				// order
																				// to
																				// identify
																				// duplicates.
			{ "ERR_IDUPC_ALERT_USE_CASES_RESET_MSG",
                        "이 기능은 중복 케이스를 식별하기 위해 현재 사용 설정을 해제합니다." }, // This
																			// operation
																			// will
																			// reset
																			// your
																			// current
																			// use
																			// settings
																			// in
																			// order
																			// to
																			// identify
																			// duplicates.
			{ "ERR_IDUPC_ALERT_MAX_LIMIT",
                            "매치 케이스 또는 정렬을 정의하는 데 64개 이상의 변수를 사용할 수 없습니다." }, // You
																				// cannot
																				// use
																				// more
																				// than
																				// 64
																				// variables
																				// to
																				// define
																				// matching
																				// or
																				// sorting
																				// cases

			// END of Identify Duplicate Cases

			// compare datasets
			{ "IDS_COMPARE_DATASETS_TITLE", "데이터 세트 비교" },
			{ "IDS_COMPARE_TAB_TITLE", "비교" },
			{ "IDS_ATTRIBUTES_TAB_TITLE", "속성" },
			{ "IDS_OUTPUT_TAB_TITLE", "출력결과" },
			{ "IDS_COMPARE_DATASETS_GATING_TITLE", "비교 대상:" },
			{ "IDS_COMPARE_DATASETS_GATING_TOP_LABEL",
                        "활성 데이터 세트와 비교할 열려있는 데이터 파일 목록 또는 외부 데이터 파일 선택" }, // Select
																							// a
																							// list
																							// of
																							// open
																							// data
																							// files
																							// or an
																							// external
																							// data
																							// file
																							// to
																							// compare
																							// to
																							// the
																							// active
																							// dataset
			{ "IDS_COMPARE_DATASETS_GATING_BOTTOM_LABEL",
                            "SPSS Statistics 데이터 파일이 아닌 경우 비교하기 전에 SPSS Statistics에서 열려있어야 합니다." }, // File
																					// cannot
																					// be
																					// used
																					// unless
																					// opened
																					// in
																					// SPSS
																					// Statistics
			{ "ERR_COMPARE_DATASETS_RENAME_INVALID_FILENAME_ERROR",
                    "{0}이(가) SPSS 데이터 파일이 아닙니다." }, // The file specified is not an
																// SPSS data file: {0}
			{ "IDS_COMPARE_DATASETS_BASE_FILE_EXT", ".sav" },
			{ "IDS_COMPARE_DATASETS_BASE_FILE_DESC", "SPSS Statistics(*.sav)" },
			{ "IDS_COMPARE_DATASETS_OPEN_FILE_TITLE",
                    "데이터 세트 비교: 파일 읽기" }, // Compare Datasets: Read File
			{ "IDS_CDS_COMPARE_SRC_LABEL",
                    "매치하는 필드(F):" }, // Matching fields:
			{ "IDK_CDS_COMPARE_SRC_LABEL_KEY", KeyEvent.VK_F },
			{ "IDS_CDS_UNMATCHED_FIELDS_BUTTON", "매치하지 않는 필드(U)..." }, // Unmatched
																	// Fields...
			{ "IDK_CDS_UNMATCHED_FIELDS_BUTTON_KEY",
				KeyEvent.VK_U },
			{ "IDS_CDS_UNMATCHED_ACTIVE_LABEL", "매치하지 않음(활성):{0}" }, // Unmatched
																	// (Active):{0}
			{ "IDS_CDS_UNMATCHED_COMPARE_LABEL", "매치하지 않음(비교):{0}" }, // Unmatched
																	// (Compare):{0}
			{ "IDS_CDS_FIELDS_TO_COMPARE_LIST_LABEL",
                    "비교할 필드(C):" }, // fields to compare:
			{ "IDK_CDS_FIELDS_TO_COMPARE_LIST_LABEL_KEY",
				KeyEvent.VK_C },
			{ "IDS_CDS_CASE_ID_LIST_LABEL", "케이스 ID:" }, // Case ID:
			{ "IDK_CDS_CASE_ID_LIST_LABEL_KEY", KeyEvent.VK_D },
			{ "IDS_CDS_SORT_CASES_CHECKBOX_LABEL", "케이스 정렬(S)" }, // Sort Cases
			{ "IDK_CDS_SORT_CASES_CHECKBOX_LABEL_KEY",
				KeyEvent.VK_S },// hotkey

			{ "IDS_COMPARE_DATASETS_UNMATCHED_FIELDS_TITLE",
                        "데이터 세트 비교: 매치하지 않는 필드" }, // Compare datasets: unmatched fields
			{ "IDS_UNMATCHED_FIELDS_DLG_ACTIVE_LABEL",
                    "활성 데이터 세트(A)" }, // Active Dataset:
			{ "IDK_UNMATCHED_FIELDS_DLG_ACTIVE_LABEL_KEY",
				KeyEvent.VK_A },
			{ "IDS_UNMATCHED_FIELDS_DLG_COMPARE_LABEL",
                    "데이터 세트 비교(O)" }, // Dataset to compare:
			{ "IDK_UNMATCHED_FIELDS_DLG_COMPARE_LABEL_KEY",
				KeyEvent.VK_O },
			{ "IDS_COMPARE_DATASETS_GATING_NOTHING_TO_COMPARE_MSG",
                        "선택한 데이터 세트에 공통 필드가 없어 비교할 수 없습니다." }, // The
																				// selected
																				// datasets
																				// do
																				// not
																				// have
																				// any
																				// common
																				// fields
																				// to
																				// compare.

			{ "IDS_ATTR_INFO_LABEL",
                    "이름 및 유형은 항상 비교됩니다." }, // Names and types are always compared.
			{ "IDS_ATTR_DONT_COMPARE_RADIO",
                    "데이터 사전 비교하지 않음(D)" }, // Do not compare data dictionaries
			{ "IDK_ATTR_DONT_COMPARE_RADIO_KEY", KeyEvent.VK_D },
			{ "IDS_ATTR_COMPARE_RADIO", "데이터 사전 비교(C)" }, // Compare data
																// dictionaries
			{ "IDK_ATTR_COMPARE_RADIO_KEY", KeyEvent.VK_C },
			{ "IDS_ATTR_LIST_LABEL",
                    "비교할 속성(A)" }, // Attributes to compare:
			{ "IDK_ATTR_LIST_LABEL_KEY", KeyEvent.VK_A },
			{ "IDS_ATTR_VALUELABELS", "값 레이블" }, // Value labels
			{ "IDS_ATTR_CUSTOM", "사용자 정의 속성" }, // Custom attributes

			{ "IDS_OUTPUT_SVD_TITLE",
                    "변수 및 데이터 세트 저장" }, // Save variables and datasets
			{ "IDS_FLAG_MISMATCH_CHECK",
                    "새 필드에 미스매치 플래그(F)" }, // Flag Mismatch on New Field
			{ "IDK_FLAG_MISMATCH_CHECK_KEY", KeyEvent.VK_F },
			{ "IDS_OUTPUT_NAME_LABEL", "이름" }, // Name
			{ "IDK_OUTPUT_NAME_LABEL_KEY0", KeyEvent.VK_N },
			{ "IDK_OUTPUT_NAME_LABEL_KEY1", KeyEvent.VK_A },
			{ "IDK_OUTPUT_NAME_LABEL_KEY2", KeyEvent.VK_M },
			{ "IDS_MATCH_DATASET_CHECK",
                    "매치하는 케이스를 새 데이터 세트에 복사(Y)" }, // Copy matching cases to a
																// new dataset
			{ "IDK_MATCH_DATASET_CHECK_KEY", KeyEvent.VK_Y },
			{ "IDS_MISMATCH_DATASET_CHECK",
                    "매치하지 않는 케이스를 새 데이터 세트에 복사(S)" }, // Copy non-matching
																	// cases to a
																	// new dataset
			{ "IDK_MISMATCH_DATASET_CHECK_KEY", KeyEvent.VK_S },
			{ "IDS_TABLE_LIMIT_CHECK", "케이스별 표 제한(L)" }, // Limit Tables Per Case
			{ "IDK_TABLE_LIMIT_CHECK_KEY", KeyEvent.VK_L },
			{ "IDS_MAX_NUM_MISMATCH_LABEL",
                    "보고할 미스매치의 최대 수(X):" }, // Maximum number of mismatches to report:
			{ "IDK_MAX_NUM_MISMATCH_LABEL_KEY", KeyEvent.VK_X },

			{ "IDS_OUTPUT_VAR_IS_SELECTED_MSG",
                        "새 변수는 비교를 수행하기 위해 사용되는 변수일 수 없습니다. 새 변수에 대한 다른 이름을 선택하십시오." }, // The
																							// name
																							// of
																							// the
																							// new
																							// variable
																							// cannot
																							// be
																							// the
																							// name
																							// of
																							// variables
																							// that
																							// are
																							// participating
																							// in
																							// the
																							// comparison.
																							// Please
																							// use
																							// a
																							// different
																							// name
																							// for
																							// the
																							// new
																							// variable.
			{ "IDS_OUTPUT_VAR_IS_USED_MSG",
                        "해당 이름의 변수가 이미 있습니다.  새 변수는 추가된 지수와 같은 이름을 가집니다." }, // A
																			// variable
																			// with
																			// that
																			// name
																			// already
																			// exists.  The
																			// new
																			// variable
																			// will
																			// have
																			// the
																			// same
																			// name
																			// as
																			// the
																			// index
																			// added.
			{ "IDS_OUTPUT_DATASET_IS_SELECTED_MSG",
                        "새 데이터 세트는 활성 또는 비교 데이터 세트와 같은 이름을 가질 수 없습니다. 새 데이터 세트에 대한 다른 이름을 선택하십시오." },
			// The name of the new dataset cannot be the same as the active
			// or compare dataset. Please use a different name for the
			// new dataset.

			// SplitFile
			{ "IDS_SPLITFILE_DIALOG_TITLE", "파일분할" }, // Split file
			{ "IDS_SPLITFILE_ANALYZE_RADIOBUTTON",
                    "모든 케이스 분석, 집단은 만들지 않음(A)" }, // Analyze all cases, do not create
															// groups
			{ "IDK_SPLITFILE_ANALYZE_RADIOBUTTON_KEY",
				KeyEvent.VK_A },
			{ "IDS_SPLITFILE_COMPARE_RADIOBUTTON", "집단들 비교(C)" }, // Compare groups
			{ "IDK_SPLITFILE_COMPARE_RADIOBUTTON_KEY",
				KeyEvent.VK_C },
			{ "IDS_SPLITFILE_ORGANIZE_RADIOBUTTON", "각 집단별로 출력결과를 나타냄(O)" }, // Organize
																		// output
																		// by
																		// groups
			{ "IDK_SPLITFILE_ORGANIZE_RADIOBUTTON_KEY",
				KeyEvent.VK_O },
			{ "IDS_SPLITFILE_GROUPS_BASED_ON_LABEL", "분할 집단변수(G):" }, // Groups based
																	// on:
			{ "IDK_SPLITFILE_GROUPS_BASED_ON_LABEL_KEY",
				KeyEvent.VK_G },
			{ "IDS_SPLITFILE_SORT_FILE_RADIOBUTTON",
                    "집단변수 기준으로 케이스 정렬(S)" }, // Sort the file by grouping variables
			{ "IDK_SPLITFILE_SORT_FILE_RADIOBUTTON_KEY",
				KeyEvent.VK_S },
			{ "IDS_SPLITFILE_FILE_SORTED_RADIOBUTTON",
                    "이미 파일내 케이스가 정렬되어 있음(F)" }, // The file is already sorted
			{ "IDK_SPLITFILE_FILE_SORTED_RADIOBUTTON_KEY",
				KeyEvent.VK_F },
			{ "IDS_SPLITFILE_CURRENT_STATUS_LABEL",
                    "현재 상태: 집단별 분석이 해제되었습니다." }, // Current Status: Analysis by groups
																// is off.
			{ "IDS_SPLITFILE_COMPARE_CURRENT_STATUS_LABEL",
                    "현재 상태: 비교:" }, // Current status: Compare:
			{ "IDS_SPLITFILE_ORGANIZE_CURRENT_STATUS_LABEL",
                    "현재 상태: 다음 순으로 출력 구성:" }, // Current status: Organize output by:

			{ "ERR_SPLITFILE_ALERT_MI_YES_GROUP_NOT_SELECTED",
                        "데이터 세트를 다중대체 데이터 세트로 분석하려면\n데이터를 Imputation_ 변수별로 분할해야 하며 집단 비교 라디오 단추를 선택해야 합니다.\n\n계속하시겠습니까, 아니면 대화 상자로 돌아가시겠습니까?" },
			// To analyze your dataset as a multiple Imputation dataset
			// 1. You must split your datafile by the Imputation_ variables.
			// 2. You must select the "Compare groups" radio button.
			//
			// Would you like to continue, or would you like to return to the
			// dialog box?

			{ "ERR_SPLITFILE_ALERT_MI_NO_GROUP_NOT_SELECTED",
                    "데이터 세트를 다중대체 데이터 세트로 분석하려면\n집단 비교 라디오 단추를 선택해야 합니다.\n\n계속하시겠습니까, 아니면 대화 상자로 돌아가시겠습니까?" },
			{ "ERR_SPLITFILE_ALERT_MI_ANALYZE_ALL",
                    "데이터 세트를 다중대체 데이터 세트로 분석하려면\n데이터 세트를 Imputation_ 변수별로 분할해야 하며 집단 비교 라디오 단추를 선택해야 합니다.\n\n모든 분할을 해제하시겠습니까?" },

			// end of Split File

			// start of Aggregate data
			{ "IDS_AD_AGGREGATE_DATA", "데이터 통합" }, // Aggregate Data
			{ "IDS_AD_SRCLIST_LABEL", " " },
			{ "IDK_AD_SRCLIST_LABEL_KEY", 35 },
			{ "IDS_AD_FUNCTION_TITLE", "데이터 통합: 통합함수" }, // Aggregate Function
			{ "IDS_AD_FUNCTION", "함수(F)..." }, // Function.
			{ "IDK_AD_FUNCTION_KEY", KeyEvent.VK_F },
			{ "IDS_AD_NAME_LABEL", "변수 이름 및 레이블(N)..." }, // Variable Name And Label.
			{ "IDK_AD_NAME_LABEL_KEY", KeyEvent.VK_N },
			{ "IDS_AD_BREAK_VARIABLE", "구분변수(B):" }, // Break variable
			{ "IDK_AD_BREAK_VARIABLE_KEY", KeyEvent.VK_B },
			{ "IDS_AD_SUMMARIES_VARIABLE", "변수 요약(S):" }, // Summaries Variable
			{ "IDK_AD_SUMMARIES_VARIABLE_KEY", KeyEvent.VK_S },
			{ "IDS_AD_NO_OF_CASES", "케이스 수(C)" }, // No of Cases
			{ "IDK_AD_NO_OF_CASES_KEY", KeyEvent.VK_C },
			{ "IDS_AD_NAME", "이름(M):" }, // Name:
			{ "IDK_AD_NAME_KEY", KeyEvent.VK_M },
			{ "IDS_AD_NAME_DEFAULT_TXT", "N_BREAK" }, // N_BREAK
			{ "IDS_AD_MEAN", "평균(M)" }, // Mean
			{ "IDK_AD_MEAN_KEY", KeyEvent.VK_M },
			{ "IDS_AD_MEDIAN", "중위수(N)" }, // Median
			{ "IDK_AD_MEDIAN_KEY", KeyEvent.VK_N },
			{ "IDS_AD_SUM", "합계(S)" }, // Sum
			{ "IDK_AD_SUM_KEY", KeyEvent.VK_S },
			{ "IDS_AD_DEVIATION", "표준편차(R)" }, // Standard deviation
			{ "IDK_AD_DEVIATION_KEY", KeyEvent.VK_R },
			{ "IDS_AD_SUMMARY", "요약 통계량" }, // Summary Statistics
			{ "IDS_AD_FIRST", "처음(F)" }, // First
			{ "IDK_AD_FIRST_KEY", KeyEvent.VK_F },
			{ "IDS_AD_LAST", "마지막(L)" }, // Last
			{ "IDK_AD_LAST_KEY", KeyEvent.VK_L },
			{ "IDS_AD_MINIMUM", "최소값(U)" }, // Minimum
			{ "IDK_AD_MINIMUM_KEY", KeyEvent.VK_U },
			{ "IDS_AD_MAXIMUM", "최대값(X)" }, // Maximum
			{ "IDK_AD_MAXIMUM_KEY", KeyEvent.VK_X },
			{ "IDS_AD_SPECIFIC", "특정값" }, // Specific
			{ "IDS_AD_WEIGHTED", "가중된(E)" }, // Weighted
			{ "IDK_AD_WEIGHTED_KEY", KeyEvent.VK_E },
			{ "IDS_AD_WEIGHTEDMISSING", "가중된 결측(G)" }, // Weighted including
														// missing values
			{ "IDK_AD_WEIGHTEDMISSING_KEY", KeyEvent.VK_G },
			{ "IDS_AD_UNWEIGHTED", "가중되지 않은" }, // Unweighted
			{ "IDK_AD_UNWEIGHTED_KEY", 35 },
			{ "IDS_AD_UNWEIGHTEDMISSING", "가중되지 않은 결측(H)" }, // Unweighted including
																// missing values
			{ "IDK_AD_UNWEIGHTEDMISSING_KEY", KeyEvent.VK_H },
			{ "IDS_AD_NUMBER_OF_CASES", "케이스 수" }, // Number of cases
			{ "IDS_AD_PFC", "퍼센트, 분수, 빈도" }, // Percentages, Fractions, Counts
			{ "IDS_AD_PERCENTAGES", "퍼센트(P)" }, // Percentages
			{ "IDK_AD_PERCENTAGES_KEY", KeyEvent.VK_P },
			{ "IDS_AD_FRACTIONS", "분수(T)" }, // Fractions
			{ "IDK_AD_FRACTIONS_KEY", KeyEvent.VK_T },
			{ "IDS_AD_COUNTS", "빈도(C)" }, // Counts
			{ "IDK_AD_COUNTS_KEY", KeyEvent.VK_C },
			{ "IDS_AD_PFC_ABOVE", "위(A)" }, // Above
			{ "IDK_AD_PFC_ABOVE_KEY", KeyEvent.VK_A },
			{ "IDS_AD_PFC_BELOW", "아래로(B)" }, // Below
			{ "IDK_AD_PFC_BELOW_KEY", KeyEvent.VK_B },
			{ "IDS_AD_PFC_INSIDE", "안쪽(D)" }, // Inside
			{ "IDK_AD_PFC_INSIDE_KEY", KeyEvent.VK_D },
			{ "IDS_AD_PFC_OUTSIDE", "바깥쪽(O)" }, // Outside
			{ "IDK_AD_PFC_OUTSIDE_KEY", KeyEvent.VK_O },
			{ "IDS_AD_PFC_VALUE", "값:" }, // Value:
			{ "IDS_AD_PFC_LOW", "하한:" }, // Low:
			{ "IDS_AD_PFC_HIGH", "상한:" }, // High:
			{ "IDS_AD_NAMELABEL_TITLE", "데이터 통합: 변수 이름 및 레이블" }, // Aggregate Data
																	// Function:
																	// Variable
																	// Name And
																	// Label
			{ "IDS_AD_VARIABLE_NAME", "이름(N):" }, // Name:
			{ "IDK_AD_VARIABLE_NAME_KEY", KeyEvent.VK_N },
			{ "IDS_AD_VARIABLE_LABEL", "레이블(L):" }, // Label:
			{ "IDK_AD_VARIABLE_LABEL_KEY", KeyEvent.VK_L },
			{ "IDS_AD_ADD_VARIABLES", "활성 데이터 세트에 통합변수 추가(D)" }, // Add aggregated
																	// variables
																	// to active
																	// dataset
			{ "IDK_AD_ADD_VARIABLES_KEY", KeyEvent.VK_D },
			{ "IDS_AD_CREATE_DATASET", "통합변수만 포함된 새 데이터 세트 만들기(E)" }, // Create new dataset
																			// containing
																			// only
																			// aggregated
																			// variables
			{ "IDK_AD_CREATE_DATASET_KEY", KeyEvent.VK_E },
			{ "IDS_AD_WRITE_DATAFILE", "통합변수만 포함된 새 데이터 파일 쓰기(W)" }, // Write
																			// new
																			// datafile
																			// containing
																			// only
																			// aggregated
																			// variables
			{ "IDK_AD_WRITE_DATAFILE_KEY", KeyEvent.VK_W },
			{ "ERR_AD_REPLACE_EXISTING_FILE", "기존의 %s을(를) 덮어쓰시겠습니까?" }, // Are
																		// you
																		// sure
																		// you
																		// want
																		// to
																		// overwrite
																		// the
																		// existing
																		// %s?
			{ "IDS_AD_REPLACE_EXISTING_FILE_QUESTION_YES_OPTION",
					"예" },
			{ "IDS_AD_REPLACE_EXISTING_FILE_QUESTION_NO_OPTION",
					"아니오" },

			{ "IDS_AD_FILE_SORTED", "파일이 이미 구분변수로 정렬되어 있음(A)" }, // The file is
																	// already
																	// sorted by
																	// break
																	// variable(s)
			{ "IDK_AD_FILE_SORTED_KEY", KeyEvent.VK_A },
			{ "IDS_AD_SORT_FILE", "통합하기 전에 파일 정렬(G)" }, // Sort the file before
																// aggregating
			{ "IDK_AD_SORT_FILE_KEY", KeyEvent.VK_G },
			{ "IDS_AD_DATASET_NAME", "데이터 세트 이름(D):" }, // Dataset name:
			{ "IDK_AD_DATASET_NAME_KEY", KeyEvent.VK_D },
			{ "IDS_AD_FILE", "파일(L)..." }, // File...
			{ "IDK_AD_FILE_KEY", KeyEvent.VK_L },
			{ "IDS_AD_FILE_DIALOG_TITLE", "데이터 통합: 출력 파일 지정" }, // Aggregated Data
																// Dataset:File
			{ "IDS_AD_FILTER_DESCRIPTION", "SPSS Statistics(*.sav)" }, // SPSS Statistics datafiles
			{ "IDS_AD_FILE_EXTENSION", ".sav" },
			{ "IDS_AD_DEFAULT_FILE", "aggr.sav" },
			// variablenames problem - aggregate data.
			{ "IDS_AD_AGGREGATED_VARS_TITLE", "통합변수" }, // Aggregated Variables
			{ "IDS_AD_SAVE_TITLE", "저장" }, // Save
			// end of variablenames problem - aggregate data.
			// switchvalues.

			{ "IDS_AD_OPTIONS_TITLE", "대형 데이터 세트 옵션" }, // Large Dataset Options
			{ "ERR_AD_ERR_MESSAGE_SWITCH_VALUES",
				    "낮음 필드의 값이 높음 필드의 값보다 높습니다.\n전환하시겠습니까?" }, // The low
			// field's value is higher than the high field's value.
			// Switch?

			// Matching names
			{ "IDS_AD_MATCHING_NAMES_ALERT_TITLE",
				    "데이터 통합: 이름 매칭 경고" }, // Aggregate Data: Matching Names Warning
			{ "IDS_AD_MATCHING_NAMES_LABEL",
				    "통합변수에 대한 %1$d 이름이 활성 파일의 변수와 매치합니다. 첫 %2$d 매칭 이름:" }, // Number of matching names and the first matching names
			{ "IDS_AD_MAKE_NAMES_UNIQUE", "고유한 이름 작성" }, // Make names unique
			{ "IDS_AD_OVERWRITE", "덮어쓰기" }, // Overwrite

			{ "IDS_DEFINE_VAR_PROPERTIES_SYNTAX_TITLE", "변수특성정의" }, // Syntax
			{ "IDS_DEFINE_VAR_PROPERTIES_TITLE", "변수특성정의" }, // Define Variable
			// Properties
			{ "IDS_MEASURE_NOMINAL", "명목(N)" }, // Nominal
			{ "IDK_MEASURE_NOMINAL_KEY", KeyEvent.VK_N },
			{ "IDS_MEASURE_ORDINAL", "순서(O)" }, // Ordinal
			{ "IDK_MEASURE_ORDINAL_KEY", KeyEvent.VK_O },
			{ "IDS_MEASURE_ORDINAL_OR_NOMINAL", "순서 또는 명목" }, // Nominal/Ordinal
			{ "IDS_MEASURE_SCALE", "척도" }, // Scale
			{ "IDS_TYPE_NUMERIC", "숫자" }, // Numeric
			{ "IDS_TYPE_COMMA", "콤마" }, // Comma
			{ "IDS_TYPE_DOT", "점" }, // Dot
			{ "IDS_TYPE_SCIENTIFIC", "지수표기" }, // Scientific
			{ "IDS_TYPE_DATE", "날짜" }, // Date
			{ "IDS_TYPE_DOLLAR", "달러" }, // Dollar
			{ "IDS_TYPE_CURRENCY", "통화" }, // Currency
			{ "IDS_TYPE_PERCENT", "퍼센트" }, // Percent
			{ "IDS_TYPE_STRING", "문자" }, // String
			{ "IDS_TYPE_RETRICTED_NUMERIC", "제한된 숫자" }, // Restricted Numeric
			{ "IDS_SUBTYPE_CCA", "CCA" }, // Custom Currency A
			{ "IDS_SUBTYPE_CCB", "CCB" }, // Custom Currency B
			{ "IDS_SUBTYPE_CCC", "CCC" }, // Custom Currency C
			{ "IDS_SUBTYPE_CCD", "CCD" }, // Custom Currency D
			{ "IDS_SUBTYPE_CCE", "CCE" }, // Custom Currency E
			
			// DVP
			{ "IDS_DVP_SUGGEST", "제안(S)" }, // Suggest
			{ "IDK_DVP_SUGGEST_KEY", KeyEvent.VK_S },
			{ "IDS_DVP_COPY_FROM_ANTHR_VAR", "다른 변수에서 복사(F)..." }, // Copy
																	// From
																	// Another
																	// Variable...
			{ "IDK_DVP_COPY_FROM_ANTHR_VAR_KEY", KeyEvent.VK_F },
			{ "IDS_DVP_COPY_TO_OTHER_VARS", "다른 변수로 복사(O)..." }, // Copy
																	// To
																	// Other
																	// Variables...
			{ "IDK_DVP_COPY_TO_OTHER_VARS_KEY", KeyEvent.VK_O },
			{ "IDS_DVP_AUTO_LABEL", "자동 레이블(A)" }, // Automatically Label
			{ "IDK_DVP_AUTO_LABEL_KEY", KeyEvent.VK_A },
			{ "IDS_CHECKED_BOX_IMAGE", "checked.png" },
			{ "IDS_UNCHECKED_BOX_IMAGE", "unchecked.png" },
			{ "IDS_DVP_SCANNED_VARLIST", "스캔된 변수 목록(C)" }, // Scanned Variable List
			{ "IDS_DVP_MINIMIZE_WIDTH", "너비 최소화(I)" }, // Minimize Width
			{ "IDK_DVP_MINIMIZE_WIDTH_KEY", KeyEvent.VK_I },
			{ "IDK_DVP_SCANNED_VARLIST_KEY", KeyEvent.VK_C },
			{ "IDS_DVP_CURRENT_VARIABLES_COLON", "현재 변수:" }, // Current Variables:
			{ "IDS_DVP_LABEL_COLON", "레이블(L):" }, // Label:
			{ "IDK_DVP_LABEL_COLON_KEY", KeyEvent.VK_L },
			{ "IDS_DVP_MEASUREMENT_LEVEL_COLON", "측정 수준(M):" }, // Measurement
																// Level:
			{ "IDK_DVP_MEASUREMENT_LEVEL_COLON_KEY", KeyEvent.VK_M },
			{ "IDS_DVP_ROLE_COLON", "역할(E):" }, // Role:
			{ "IDK_DVP_ROLE_COLON_KEY", KeyEvent.VK_E },
			{ "IDS_DVP_UNLABELED_VALS_COLON", "레이블이 없는 값:" }, // Unlabeled
																// Values:
			{ "IDS_DVP_CASES_SCANNED_COLON", "스캔된 케이스:" }, // Cases Scanned:
			{ "IDS_DVP_VAL_LIMIT_COLON", "값 목록 제한:" }, // Value List Limit:
			{ "IDS_DVP_VALUE_LABEL_GRID_COLON", "값 레이블 격자(V):" }, // Value Labels:
			{ "IDK_DVP_VALUE_LABEL_GRID_COLON_KEY", KeyEvent.VK_V },
			{ "IDS_DVP_VALUE_LABEL_INFO",
					"격자에 레이블을 입력하거나 편집합니다. 맨 아래에 값을 추가로 입력할 수 있습니다." }, // Enter or edit labels in the grid
			{ "IDS_DVP_TYPE_COLON", "유형(T):" }, // Type:
			{ "IDK_DVP_TYPE_COLON_KEY", KeyEvent.VK_T },
			{ "IDS_DVP_WIDTH_COLON", "너비(W):" }, // Width:
			{ "IDK_DVP_WIDTH_COLON_KEY", KeyEvent.VK_W },
			{ "IDS_DVP_DECIMALS_COLON", "소수점이하자리(D):" }, // Decimals:
			{ "IDK_DVP_DECIMALS_COLON_KEY", KeyEvent.VK_D },
			{ "ERR_DVP_MIN_WIDTH_WARNING", "최소 너비는 스캔한 케이스의 부분집합과 표시된 값만 기준으로 계산됩니다." },
			{ "IDS_DVP_UNLABELED_VALS_TITLE", "레이블이 없는 값" },
			{ "IDS_DVP_COPY_PROPERTIES_TITLE", "특성 복사" },
			{ "ERR_DVP_MISSING_COUNT_ERROR_MSG", "결측값은 3개만 지정할 수 있습니다." },
			{ "ERR_DVP_DISTINCT_VALUES_MSG", "모든 값은 고유해야 합니다." },
			{ "IDS_DVP_VALUE_LABEL_GRID_COLUMN1", "변경" },
			{ "IDS_DVP_VALUE_LABEL_GRID_COLUMN2", "결측" },
			{ "IDS_DVP_VALUE_LABEL_GRID_COLUMN3", "빈도" },
			{ "IDS_DVP_VALUE_LABEL_GRID_COLUMN4", "값" },
			{ "IDS_DVP_VALUE_LABEL_GRID_COLUMN5", "레이블" },
			{ "IDS_DVP_SUGGEST_TITLE", "변수특성정의: 측정 수준 제안" },
			{ "IDS_VAR_IS_A_STRING", " 은(는) 문자입니다." },
			{ "IDS_VAR_HAS_CURRENCY", " 에 통화 형식이 있습니다." },
			{ "IDS_VAR_HAS_1_OR_2_VALS", " 에 1 또는 2 값만 있습니다." },
			{ "IDS_VAR_HAS_SOME_NON_INT_VALS", " 에 일부 정수가 아닌 값이 있습니다." },
			{ "IDS_VAR_HAS_NEGATIVE_VALS", " 에 일부 음수 값이 있습니다." },
			{ "IDS_VAR_HAS_SOME_LARGE_VALS", " 에 일부 큰 값이 있습니다." },
			{ "IDS_VAR_HAS_NO_SMALL_VALS", " 에 작은 값이 없습니다." },
			{ "IDS_VAR_HAS_MANY_VALS", " 에 많은 다른 값이 있습니다." },
			{ "IDS_VAR_HAS_SMALL_NONNEG_INT_VAL",
					" 변수에 작은 값, 비음수값, 정수값만 있으며 서로 다른 값의 종류가 많지 않습니다." },
			{ "IDS_DVP_SUGGEST_VARIABLE_COLON", "변수:" }, // Variable:
			{ "IDS_DVP_SUGGEST_CURR_LEVEL_COLON", "현재 측정 수준:" }, // Current level
																// of measurement:
			{ "IDS_DVP_SUGGEST_SUGGESTED_LEVEL_COLON", "제안 수준:" }, // Suggested level:
			{ "IDS_DVP_EXPLANATION_COLON", "설명:" }, // Explanation:
			{ "IDS_DVP_SUGGEST_DETAILS",
					"명목수준는 국가 이름처럼 변수 값 간에 자연적인 순위가 없는 수준입니다.\n\n서열수준은 \"낮음\", \"보통\" 및 \"높음\"으로 코딩된 정치 상태의 중요성처럼 변수 값에 순서는 있지만, 값 사이의 차이에는 의미가 없는 수준입니다.\n\n척도 수준은 연령처럼 변수 값 사이의 차이를 비교할 수 있는 수준입니다.\n\n제안된 측정 수준은 경험적 규칙을 기반으로 하며 사용자 판단을 대체하지 않습니다.\n\nSPSS Statistics는 일부 케이스의 측정 수준을 사용하여 변수를 통해 표나 그래프의 범주를 정의할지 변수를 요약할지 여부를 결정합니다." }, // Suggest

			// scanner dialog.
			{ "IDS_DVP_SCANNER_MSG", "케이스를 스캔 중입니다. 잠시 기다려 주십시오." },
			{ "IDS_DVP_SCANNER_STOP", "중단" },
			{ "IDS_DVP_VAR_HEADERS_UNLABELED", "레이블 없음" },
			{ "IDS_DVP_VAR_HEADERS_MEASUREMENT", "측정" },
			{ "IDS_DVP_VAR_HEADERS_ROLE", "역할" },
			{ "IDS_DVP_VAR_HEADERS_VARIABLE", "변수" },
			{ "IDS_DVP_GATING_USE",
					"변수 특성 정의를 통해서 변수값에 레이블을 붙이거나 데이터를 읽어 측도를 설정합니다. \n\n스캔할 변수를 선택하십시오. 통계표 작성을 효율적으로 이용하려면 변수의 측정 수준을 정확히 설정해야 합니다. 다음 패널에서 측정 수준 설정을 변경할 수 있습니다." }, // Scanner
			{ "IDS_DVP_GATING_VARIABLES_COLON", "변수(V):" }, // Variables:
			{ "IDK_DVP_GATING_VARIABLES_COLON_KEY", KeyEvent.VK_V },
			{ "IDS_DVP_GATING_VARS_TO_SCAN_COLON", "스캔할 변수(S):" }, // Variables
																// to Scan:
			{ "IDK_DVP_GATING_VARS_TO_SCAN_COLON_KEY", KeyEvent.VK_S },
			{ "IDS_DVP_GATING_CASES_LIMIT", "스캔할 케이스 수를 제한(L):" }, // Limit
																	// to the
																	// first:
			{ "IDK_DVP_GATING_CASES_LIMIT_KEY", KeyEvent.VK_L },
			{ "IDS_DVP_GATING_VALUES_LIMIT", "표시할 값의 수를 제한(N):" }, // Limit to
																	// the first:
			{ "IDK_DVP_GATING_VALUES_LIMIT_KEY", KeyEvent.VK_N },
			{ "IDS_DVP_COPY", "복사" },
			{ "IDS_DVP_COPY_TO_TITLE", "다른 변수에 레이블 및 수준 복사" },
			{ "IDS_DVP_COPY_FROM_TITLE", "다른 변수로부터 레이블 및 수준 복사" },
			{ "IDS_DVP_COPY_VARIABLES_COLON", "변수(V):" },
			{ "IDK_DVP_COPY_VARIABLES_COLON_KEY", KeyEvent.VK_V },
			{ "IDS_DVP_COPY_TO_DESC",
					"현재 변수의 변수값 레이블, 측정 수준, 역할, 결측값 정의 및 형식을 복사해주고자 하는 다른 변수를 선택하십시오. (변수값 레이블과 결측값은 합쳐집니다.)" },
			{ "IDS_DVP_COPY_FROM_DESC",
					"변수값 레이블, 측정 수준, 역할, 결측값 정의 및 형식을 복사해오고자 하는 다른 변수를 선택하십시오. (변수값 레이블과 결측값은 합쳐집니다.)" },
			{ "IDS_DVP_MISSING_LABEL_SUFFIX", " (결측)" },
			{ "IDS_DVP_NONE", "없음" },
			{ "IDS_DVP_DISCARD_CHANGES", "모든 변수의 변경사항을 무시하시겠습니까?" },
			{ "ERR_DVP_DECIMAL_TOO_LONG_ERR_MSG",
					"소수점이하자리수가 필드 자리수에 비해 너무 큽니다." },
			{ "ERR_DVP_DECIMAL_DEC_PLACES_GREATER_ERR_MSG",
					"달러 공간을 위해 너비에서 소수점이하자리수를 뺀 값은 2보다 크거나 같아야 합니다." },

			{ "IDS_DVP_ATTRIBUTES_BUTTON", "속성(B)..." }, // Attributes...
			{ "IDK_DVP_ATTRIBUTES_BUTTON_KEY", KeyEvent.VK_B },

			{ "ERR_INCORRECT_VAL_FOR_VAR_TYPE", "잘못된 변수 유형 값" },

			// attributes
			{ "IDS_DVP_ATTRIBUTES_TITLE", "사용자 정의 변수 속성" },
			{ "IDS_DVP_ATTRIBUTES_CUSTOM_ATTRIBUTES_LABEL",
					"사용자 정의 속성(U)" }, // Custom
			// attributes:
			{ "IDK_DVP_ATTRIBUTES_CUSTOM_ATTRIBUTES_LABEL_KEY",
				KeyEvent.VK_U },
			{ "IDS_DVP_ATTRIBUTES_NAME", "이름" }, // Name
			{ "IDS_DVP_ATTRIBUTES_VALUE", "값" }, // Value
			{ "IDS_DVP_ATTRIBUTES_ADD_BUTTON", "추가(A)" }, // Add
			{ "IDK_DVP_ATTRIBUTES_ADD_BUTTON_KEY", KeyEvent.VK_A },
			{ "IDS_DVP_ATTRIBUTES_DELETE_BUTTON", "삭제(D)" }, // Delete
			{ "IDK_DVP_ATTRIBUTES_DELETE_BUTTON_KEY", KeyEvent.VK_D },
			{ "IDS_DVP_ATTRIBUTES_ARRAY", "배열..." },

			{ "ERR_DVP_ATTRIBUTES_SAME_VARNAME",
					"이름 {0}이(가) 변수에 대해 다른 사용자 정의 속성에서 이미 사용 중입니다. 새 사용자 정의 속성의 다른 이름을 선택하십시오." },

			{ "ERR_DVP_ATTRIBUTES_ILLEGAL_CHARACTER",
					"속성 이름에 잘못된 문자가 포함되어 있습니다." },

			{ "ERR_DVP_ATTRIBUTES_INVALID_VARNAME",
					"사용자 정의 속성의 이름은 이름 지정 변수에 대한 규칙을 따라야 합니다. 이름 지정 변수에 관한 설명서를 참조하여 새 사용자 정의 속성에 대해 다른 이름을 선택하십시오." },

			{ "ERR_DVP_ATTRIBUTES_SYSTEM_VARNAME",
					"$ 문자는 정의된 속성에 예약되어 있습니다. $ 문자로 시작하지 않는 다른 이름을 선택하십시오." },
			{ "ERR_DVP_ATTRIBUTES_DELETE_BUTTON_WARNING",
					"{1}에서 {0} 사용자 정의 속성을 삭제하십시오." },

			// Date Formats
			{ "IDS_FORMAT_DATE_STRING1", "dd-mmm-yyyy" },
			{ "IDS_FORMAT_DATE_STRING2", "dd-mmm-yy" },
			{ "IDS_FORMAT_DATE_STRING3", "mm/dd/yyyy" },
			{ "IDS_FORMAT_DATE_STRING4", "mm/dd/yy" },
			{ "IDS_FORMAT_DATE_STRING5", "dd.mm.yyyy" },
			{ "IDS_FORMAT_DATE_STRING6", "dd.mm.yy" },
			{ "IDS_FORMAT_DATE_STRING7", "yyyy/mm/dd" },
			{ "IDS_FORMAT_DATE_STRING8", "yy/mm/dd" },
			{ "IDS_FORMAT_DATE_STRING9",
            "yyddd" }, // day of the year
			{ "IDS_FORMAT_DATE_STRING10",
            "yyyyddd" }, // day of the year
			{ "IDS_FORMAT_DATE_STRING11",
            "q Q yyyy" }, // quarter of year
			{ "IDS_FORMAT_DATE_STRING12",
            "q Q yy" }, // quarter of year
			{ "IDS_FORMAT_DATE_STRING13",
					"mmm yyyy" },
			{ "IDS_FORMAT_DATE_STRING14",
					"mmm yy" },
			{ "IDS_FORMAT_DATE_STRING15",
            "ww WK yyyy" }, // week of year
			{ "IDS_FORMAT_DATE_STRING16",
					"ww WK yy" },
			{ "IDS_FORMAT_DATE_STRING17",
					"dd-mmm-yyyy hh:mm" },
			{ "IDS_FORMAT_DATE_STRING18",
					"dd-mmm-yyyy hh:mm:ss" },
			{ "IDS_FORMAT_DATE_STRING19",
					"dd-mmm-yyyy hh:mm:ss:ss" },
			{ "IDS_FORMAT_DATE_STRING20",
					"yyyy-mm-dd hh:mm" },
			{ "IDS_FORMAT_DATE_STRING21",
					"yyyy-mm-dd hh:mm:ss" },
			{ "IDS_FORMAT_DATE_STRING22",
					"yyyy-mm-dd hh:mm:ss.ss" },
			{ "IDS_FORMAT_DATE_STRING23",
					"mm:ss" },
			{ "IDS_FORMAT_DATE_STRING24",
					"mm:ss.ss" },
			{ "IDS_FORMAT_DATE_STRING25", "hh:mm" }, // hours minutes
			{ "IDS_FORMAT_DATE_STRING26", "hh:mm:ss" }, // hours minutes seconds
			{ "IDS_FORMAT_DATE_STRING27",
					"hh:mm:ss:ss" },
			{ "IDS_FORMAT_DATE_STRING28",
					"ddd hh:mm" },
			{ "IDS_FORMAT_DATE_STRING29",
					"ddd hh:mm:ss" },
			{ "IDS_FORMAT_DATE_STRING30",
					"ddd hh:mm:ss:ss" },
			{ "IDS_FORMAT_DATE_STRING31", "월요일, 화요일,..." }, // day of week
			{ "IDS_FORMAT_DATE_STRING32", "월, 화, 수,..." }, // day of week
			{ "IDS_FORMAT_DATE_STRING33", "1월, 2월,..." }, // month name
			{ "IDS_FORMAT_DATE_STRING34", "1월, 2월, 3월,..." }, // month name minimum characters
			
			// display labels
			{ "IDS_COPY_DATA_PROPERTRIES_TITLE", "데이터 특성 복사" }, // Copy Data
																// Properties
			{ "IDS_COPY_DATA_PROPERTRIES_STEP1_TITLE", "데이터 특성 복사 - 5단계 중 1단계" }, // Copy Data Properties - Step 1 of 5
			{ "IDS_COPY_DATA_PROPERTRIES_STEP1_WELCOME",
					"데이터 특성 복사 마법사를 시작합니다." }, // Welcome to the Copy Data
																// Properties Wizard
			{ "IDS_COPY_DATA_PROPERTRIES_STEP1_MESSAGE", "데이터 특성 복사는 선택한 변수와 데이터 세트 특성을 열려있는 데이터 세트 또는 외부 SPSS Statistics 데이터 파일에서 활성 데이터 세트로 복사할 수 있습니다.\n\n한 변수에서 활성 데이터 세트 내의 다른 변수로 특성을 복사할 수도 있습니다.\n\n데이터 특성은 복사되지만 데이터 값은 복사되지 않습니다." }, // The
			// Copy
			// Data
			// Properties
			// Wizard
			// allows
			// you
			// to
			// copy
			// selected
			// variable
			// and
			// dataset
			// attributes
			// from
			// an
			// open
			// dataset
			// or
			// an
			// external
			// SPSS
			// Statistics
			// data
			// file
			// to
			// the
			// active
			// dataset.
			//
			// You
			// can
			// also
			// copy
			// attributes
			// from
			// one
			// variable
			// to
			// another
			// within
			// the
			// active
			// dataset.
			//
			// Data
			// properties
			// will
			// be
			// copied,
			// but
			// not
			// data
			// values.

			// step 2
			{ "IDS_CHOOSE_SOURCE", "특성 소스 선택" }, // Choose Properties Source
			{ "IDS_OPEN_DATASET", "열려 있는 데이터 세트(D)" }, // Open Dataset
			{ "IDK_OPEN_DATASET_KEY", KeyEvent.VK_D },
			{ "IDS_OPEN_EXTERNAL_DATASET", "외부 SPSS Statistics 데이터 파일" }, // External
																// SPSS
																// Statistics
																// data file:
			{ "IDK_OPEN_EXTERNAL_DATASET_KEY", KeyEvent.VK_A },
			{ "IDS_ACTIVE_DATASET", "활성 데이터 세트(T)" }, // Active Dataset
			{ "IDK_ACTIVE_DATASET_KEY", KeyEvent.VK_T },
			{ "IDS_BROWSE_BUTTON", "찾아보기(B)..." }, // Browse
			{ "IDK_BROWSE_BUTTON_KEY", KeyEvent.VK_B },
			{ "IDS_SPSS_DATAFILE_FILTER", "SPSS Statistics(*.sav)" },
			{ "IDS_SPSS_DATAFILE_EXT", "sav" },
			{ "IDS_SPSS_DATAFILE_OPEN", "열기" },
			{ "ERR_FILE_OPENING_ERROR_MSG",
                    "파일 %s이(가)\n없거나 SPSS Statistics 데이터 파일이 아닙니다." }, // The
																			// file %s
																			// does
																			// not
																			// exist
																			// or
																			// is
																			// not
																			// a
																			// SPSS
																			// Statistics
																			// data
																			// file
			// step 3
			{ "IDS_COPY_DATA_PROPERTRIES_STEP2_TITLE", "데이터 특성 복사 - 5단계 중 2단계" }, // Copy
																					// Data
																					// Properties
																					// -
																					// Step
																					// 2
																					// of
																					// 5
			{ "IDS_COPY_DATA_PROPERTRIES_STEP2_WELCOME",
					"데이터 특성 복사 - 소스 및 대상 변수 선택" }, // Copy Data Properties - Select Source
																// and Target
																// Variables
			{ "IDS_COPY_DATA_PROPERTRIES_STEP2_MESSAGE",
                        "이름과 기본 유형(숫자나 문자 및 문자 길이)이 같은 경우 변수는 매치합니다. 적용할 특정 특성은 다음 패널에서 지정됩니다. 변수를 마우스 오른쪽 단추로 클릭하면 특성이 나타납니다." }, // Variables
																								// with
																								// the
																								// same
																								// name
																								// and
																								// basic
																								// type
																								// (numeric
																								// or
																								// string
																								// and
																								// string
																								// length)
																								// match.
																								// The
																								// specific
																								// properties
																								// to
																								// apply
																								// are
																								// specified
																								// in
																								// the
			// following
			// panel.
			// Right-click
			// a
			// variable
			// to
			// show
			// properties.

			{ "IDS_APPLY_TO_MATCHING_RADIO", "선택한 소스 데이터 세트 변수의 특성을 매치하는 활성 데이터 세트 변수에 적용(A)" }, // Apply
																									// from
																									// a selected
																									// source
																									// dataset
																									// variable
																									// to a
																									// matching
																									// active
																									// dataset
				// variable (same name)
			{ "IDK_APPLY_TO_MATCHING_RADIO_KEY", KeyEvent.VK_A },
			{ "IDS_APPLY_TO_MATCHING_RADIO_MESSAGE",
                    "특성을 활성 데이터 세트에서 매칭 변수로 복사할 변수를 소스 목록에서 선택하십시오." }, // Select source variables whose properties are copied to matching active dataset variables
			{ "IDS_CREATE_NEW_IF_NOT_EXIST_CHECKBOX",
                        "활성 데이터 세트에 매칭 변수 작성(없는 경우)(C)" }, // Create matching variables in the active dataset if they do not exist
			{ "IDK_CREATE_NEW_IF_NOT_EXIST_CHECKBOX_KEY",
				KeyEvent.VK_C },
			{ "IDS_CREATE_NEW_IF_NOT_EXIST_CHECKBOX_MESSAGE",
                            "특성을 매칭 변수에 복사할 변수를 소스 목록에서 선택하십시오. 변수가 아직 없는 경우 활성 데이터 세트에서 만들어야 합니다." }, // Source
																									// list
																									// variables
																									// that
																									// don't
																									// yet
																									// exist
																									// in the
																									// active
																									// dataset
			{ "IDS_APPLY_FROM_SINGLE_RADIO",
                        "단일 소스 변수의 특성을 동일한 유형의 선택한 활성 데이터 세트 변수에 적용(R)" }, // Apply
																							// from
																							// a
																							// single source variable (same or
																							// different name, same type) to
																							// one or more selected active
																							// dataset variables
			{ "IDK_APPLY_FROM_SINGLE_RADIO_KEY", KeyEvent.VK_R },
			{ "IDS_APPLY_FROM_SINGLE_MESSAGE",
                    "특성을 복사할 변수를 소스 목록에서 선택하고 특성을 적용할 하나 이상의 변수를 대상 목록에서 선택하십시오." },
			{ "IDS_APPLY_DATASET_PROPERTIES_ONLY_RADIO",
                    "데이터 세트 특성만 적용 - 변수 선택하지 않음(O)" }, // Apply dataset
																	// properties
																	// only - Do
																	// not
																	// select a variable
			{ "IDK_APPLY_DATASET_PROPERTIES_ONLY_RADIO_KEY",
				KeyEvent.VK_O },
			{ "IDS_APPLY_DATASET_PROPERTIES_ONLY_MESSAGE",
                        "데이터 세트 특성을 선택하려면 다음을 누르십시오. " }, // Click Next to select
																	// dataset
																	// properties.
			{ "IDS_COPY_DATA_SOURCE_VARIABLES",
                    "소스 데이터 세트 변수(S):" }, // source dataset variables
			{ "IDK_COPY_DATA_SOURCE_VARIABLES_KEY", KeyEvent.VK_S },
			{ "IDS_ACTIVE_VARIABLES",
                    "활성 데이터 세트 변수(D):" }, // matching active dataset variables
			{ "IDK_MATCHING_ACTIVE_DATASET_KEY", KeyEvent.VK_D },
			{ "IDS_SELECTED_VARIABLES", "선택한 변수: " }, // Selected variables
			{ "IDS_MATHCING_VARIABLES", "매칭 변수: " }, // matching_variables
			{ "IDS_VARIABLES_TO_CREATE", "만들 변수: " }, // create new variables
			{ "IDS_MATCHING_ACTIVE_DATASET", "매칭 활성 데이터 세트" }, // Matching
																// active dataset
			{ "ERR_NO_VARIABLES_SELECTED_ERROR_MSG",
					"선택한 변수가 없습니다." },
			{ "ERR_NO_VARIABLES_SELECTED_APPLY_DATASET_PROPERTIES_ERROR",
                        "선택한 변수가 없습니다. 데이터 세트 특성만 적용하려면 확인을 누르십시오." }, // No
																							// variables
																							// are
																							// selected.
																							// To
																							// apply
																							// dataset
																							// properties
																							// only, click
			// OK.

			// step 4
			{ "IDS_COPY_DATA_PROPERTRIES_STEP3_TITLE", "데이터 특성 복사 - 5단계 중 3단계" }, // Copy
																					// Data
																					// Properties
																					// -
																					// Step
																					// 3
																					// of
																					// 5
			{ "IDS_COPY_DATA_PROPERTRIES_STEP3_WELCOME",
					"데이터 특성 복사 - 복사할 변수 특성 선택" }, // Copy Data Properties - Select Variable
																// Properties to
																// Copy
			{ "IDS_COPY_DATA_PROPERTRIES_STEP3_WELCOME2",
					"활성 데이터 세트에 복사할 변수 특성을 선택합니다." }, // Select the
																// variable
																// properties to copy
			{ "IDS_COPY_DATA_PROPERTRIES_STEP3_MESSAGE",
                        "값 레이블의 경우 기존 값을 바꾸거나 가능한 한 기존 값을 활성 데이터 세트 특성에 합치도록 선택할 수 있습니다.  합칠 때 활성 데이터 세트에 우선 순위가 있습니다.\n\n소스 변수의 빈 특성은 대상 변수 특성으로 바뀌지 않습니다.\n\n작성되는 모든 변수에 대해 모든 특성이 복사됩니다." }, // For
																											// value
																											// labels,
																											// you
																											// can
																											// choose
																											// to
																											// replace
																											// existing
																											// values,
																											// or to
																											// merge
																											// as
																											// much as
																											// possible
																											// existing
																											// values
																											// into the
																											// active
																											// dataset
																											// attributes.
																											// When
																											// merging,
																											// existing
																											// active
																											// dataset
																											// take
																											// priority.
																											// Empty
																											// properties
																											// from
																											// source
																											// variables
																											// will
																											// not
																											// replace
																											// target
																											// variable
																											// properties.
																											// All
																											// properties
																											// are
																											// copied
																											// for
																											// any
																											// variables
																											// that are
																											// created.
			{ "IDS_VARIABLE_PROPERTIES_TO_COPY",
                        "선택한 기존 변수에 대해 복사할 변수 특성" }, // Variable properties to copy
																// for selected
																// existing
																// variables:
			{ "IDS_REPLACE_RADIO", "바꾸기(R)" }, // Replace
			{ "IDK_REPLACE_RADIO_KEY", KeyEvent.VK_R },
			{ "IDS_MERGE_RADIO", "합치기(M)" }, // Merge
			{ "IDK_MERGE_RADIO_KEY", KeyEvent.VK_M },
			{ "IDS_VALUE_LABELS", "값 레이블(V)" }, // Value Labels
			{ "IDK_VALUE_LABELS_KEY", KeyEvent.VK_V },
			{ "IDS_CUSTOM_ATTRIBUTES", "사용자 정의 속성(U)" }, // Custom Attributes
			{ "IDK_CUSTOM_ATTRIBUTES_KEY", KeyEvent.VK_U },
			{ "IDS_MISSING_VALUES", "결측값(S)" }, // Missing Values
			{ "IDK_MISSING_VALUES_KEY", KeyEvent.VK_S },
			{ "IDS_VARIABLE_LABEL", "변수 레이블(L)" }, // Variable Label
			{ "IDK_VARIABLE_LABEL_KEY", KeyEvent.VK_L },
			{ "IDS_MEASUREMENT_LEVEL", "측정 수준(E)" }, // Measurement Level
			{ "IDK_MEASUREMENT_LEVEL_KEY", KeyEvent.VK_E },
			{ "IDS_ROLE", "역할(L)" }, // Role
			{ "IDK_ROLE_KEY", KeyEvent.VK_L },
			{ "IDS_VARIABLE_FORMATS", "형식(O)" }, // Formats
			{ "IDK_VARIABLE_FORMATS_KEY", KeyEvent.VK_O },
			{ "IDS_VARIABLE_ALIGNMENT", "맞춤(A)" }, // Alignment
			{ "IDK_VARIABLE_ALIGNMENT_KEY", KeyEvent.VK_A },
			{ "IDS_DATA_EDITOR_COLUMN_WIDTH", "데이터 편집기 열너비(C)" }, // Data Editor Column
																// Width
			{ "IDK_DATA_EDITOR_COLUMN_WIDTH_KEY", KeyEvent.VK_C },

			// step 5
			{ "IDS_COPY_DATA_PROPERTRIES_STEP4_TITLE", "데이터 특성 복사 - 5단계 중 4단계" }, // Copy
																					// Data
																					// Properties
																					// -
																					// Step
																					// 4
																					// of
																					// 5
			{ "IDS_COPY_DATA_PROPERTRIES_STEP4_WELCOME",
					"데이터 특성 복사 - 복사할 데이터 세트 특성 선택" }, // Copy Data Properties - Select
																// Dataset
																// Properties to
																// Copy
			{ "IDS_COPY_DATA_PROPERTRIES_STEP4_WELCOME2",
					"활성 데이터 세트에 복사할 데이터 세트 특성을 선택합니다." }, // Select the
																// dataset
																// properties to
																// copy
			{ "IDS_COPY_DATA_PROPERTRIES_STEP4_MESSAGE",
                        "일부 특성의 경우 기존 값을 바꾸거나 가능한 한 소스 특성에 합칠 수 있습니다.  합칠 때 활성 데이터 세트에 우선 순위가 있습니다.\n\n활성 데이터 세트의 잘못된 다중반응 변수군 및 변수군은 무시됩니다." }, // For some properties, source properties replace existing values or are merged with them; active dataset properties take priority when merging. Invalid multiple response sets and variable sets in the active dataset are ignored.
			{ "IDS_DATASET_PROPERTIES_TO_COPY",
                    "복사할 데이터 세트 특성" }, // Dataset properties to copy:
			{ "IDS_MULTIPLE_RESPONSE_SETS",
                    "다중반응 변수군(U)" }, // Multiple response sets
			{ "IDK_MULTIPLE_RESPONSE_SETS_KEY", KeyEvent.VK_U },
			{ "IDS_VARIABLE_SETS", "변수군(E)" }, // Variable sets
			{ "IDK_VARIABLE_SETS_KEY", KeyEvent.VK_E },
			{ "IDS_DATASET_DOCUMENTS", "문서(D)" }, // Documents
			{ "IDK_DATASET_DOCUMENTS_KEY", KeyEvent.VK_D },
			{ "IDS_DATASET_CUSTOM_ATTRIBUTES",
					"사용자 정의 속성(C)" }, // Custom Attributes
			{ "IDK_DATASET_CUSTOM_ATTRIBUTES_KEY", KeyEvent.VK_C },
			{ "IDS_WEIGHT_SPECIFICATION", "가중값 지정 사항(H)" }, // Weight
																// specification
			{ "IDK_WEIGHT_SPECIFICATION_KEY", KeyEvent.VK_H },
			{ "IDS_FILE_LABEL", "파일 레이블(F)" }, // File Label
			{ "IDK_FILE_LABEL_KEY", KeyEvent.VK_F },

			// step 6
			{ "IDS_COPY_DATA_PROPERTRIES_STEP5_TITLE", "데이터 특성 복사 - 5단계 중 5단계" }, // Copy
																					// Data
																					// Properties
																					// -
																					// Step
																					// 5
																					// of
																					// 5
			{ "IDS_COPY_DATA_PROPERTRIES_STEP5_WELCOME", "마침" }, // Finish
			{ "IDS_COPY_DATA_PROPERTRIES_STEP5_WELCOME_MAC", "완료" }, // Finish_Mac
			{ "IDS_VARIABLE_PROPERTIES", "특성을 적용할 변수: " }, // Variables to apply properties to
			{ "IDS_VARIABLE_TO_COPY", "복사할 변수: " }, // Variables to copy
			{ "IDS_DATASET_PROPERTIES", "복사할 데이터 세트 특성: " }, // Dataset properties to copy
			{ "IDS_EXECUTE_SYNTAX", "명령 실행(E)" }, // Execute Syntax
			{ "IDK_EXECUTE_SYNTAX_KEY", KeyEvent.VK_E },
			{ "IDS_PASTE_SYNTAX", "명령문 창으로 명령 붙여넣기(P)" }, // Paste Syntax
			{ "IDK_PASTE_SYNTAX_KEY", KeyEvent.VK_P },

			// end of display labels
 
		
			// Generic
			{ "IDS_ADD_VARS_TITLE" , "변수 추가" }, // Add Variables 
			
			// Add variables
			{ "IDS_ADD_VARIABLES_BASE_TITLE" , "변수 추가" }, // Add Variables 
			{ "IDS_ADD_VARIABLES_TITLE" , "변수 추가 위치" }, // Add Variables From
			{ "IDS_RENAME" , "이름 변경(A)..." }, // Rename 
			{ "IDK_RENAME_KEY", KeyEvent.VK_A },
			{ "IDS_ADD_VARIABLES_BROWSE" , "찾아보기(B)..." }, // Browse
			{ "IDK_ADD_VARIABLES_BROWSE_KEY", KeyEvent.VK_B },
			{ "IDS_ADD_VARIABLES_EXTERNAL_RADIO" , "외부 SPSS Statistics 데이터 파일" }, // External SPSS Statistics data file: 
			{ "IDK_ADD_VARIABLES_EXTERNAL_RADIO_KEY", KeyEvent.VK_A },
			{ "IDS_ADD_VARIABLES_OPEN_DATASET_RADIO" , "열려 있는 데이터 세트(O)" }, // Open dataset: 
			{ "IDK_ADD_VARIABLES_OPEN_DATASET_RADIO_KEY", KeyEvent.VK_O },
			{ "IDS_CONTINUE" , "계속(C)" }, // Continue
			{ "IDK_CONTINUE_KEY", KeyEvent.VK_C },
			{ "IDS_CANCEL" , "취소(C)" }, // Cancel 
			{ "IDK_CANCEL_KEY", KeyEvent.VK_C },
			{ "IDS_OK" , "확인(O)" }, // OK 
			{ "IDK_OK_KEY", KeyEvent.VK_O },
			{ "IDS_ADD_VARIABLES_HELP" , "도움말(H)" }, // Help  
			{ "IDK_ADD_CASE_HELP_KEY", KeyEvent.VK_H },
			{ "IDS_ADD_VARIABLES_BASE_TOP_LABEL" , "열려 있는 데이터 세트 목록이나 파일에서 활성 데이터 세트와 합칠 데이터 세트를 선택하십시오." }, // add_Variables_base_top_label
			{ "IDS_ADD_VARIABLES_BASE_BOTTOM_LABEL" , "SPSS Statistics 데이터 파일이 아닌 파일을 합치는데 사용하기 위해서는 SPSS Statistics에서 열려있어야 합니다." }, // Add_variables_base_bottom_label
			
			// Variables Tab
			{ "IDS_ADD_EXCLUDE_VARIABLES_LABEL" , "제외된 변수(E):" }, // Add_exclude_variables_label:
			{ "IDK_ADD_EXCLUDE_VARIABLES_LABEL_KEY", KeyEvent.VK_E },
			{ "IDS_ADD_VARIABLES_ACTIVE_DATA_SET_LABEL" , "새 활성 데이터 세트(N):" }, // Add_variables_active_data_set_label:
			{ "IDK_ADD_VARIABLES_ACTIVE_DATA_SET_LABEL_KEY", KeyEvent.VK_N },
			{ "IDS_ADD_VARIABLES_KEY_VAR_LABEL" , "기준변수(K):" }, //  Add_variables_key_var_label
			{ "IDK_ADD_VARIABLES_KEY_VAR_LABEL_KEY", KeyEvent.VK_K },
			{ "IDS_ADD_VARIABLES_CASES_SORTED_CHECK" , "두 데이터 세트의 케이스들은 기준변수 값의 오름차순 순으로 정렬되어있음(C)" }, // add_Variables_cases_sorted_check
			{ "IDK_ADD_VARIABLES_CASES_SORTED_CHECK_KEY", KeyEvent.VK_C },
			{ "IDS_ADD_VARIABLES_MATCH_CASES_CHECK" , "기준변수를 통해 매치하는 케이스 판단(M)" }, // add_variables_match_cases_check
			{ "IDK_ADD_VARIABLES_MATCH_CASES_CHECK_KEY", KeyEvent.VK_M },
			{ "IDS_ADD_VARIABLES_BOTH_FILES_RADIO" , "양쪽 파일에 기준이 있음(B)" }, // add_variables_both_files_radio
			{ "IDK_ADD_VARIABLES_BOTH_FILES_RADIO_KEY", KeyEvent.VK_B },
			{ "IDS_ADD_VARIABLES_NON_ACTIVE_RADIO" , "비활성 데이터 세트가 기준표임(K)" }, // add_variables_non_active_radio
			{ "IDK_ADD_VARIABLES_NON_ACTIVE_RADIO_KEY", KeyEvent.VK_K },
			{ "IDS_ADD_VARIABLES_ACTIVE_RADIO" , "활성 데이터 세트가 기준표임(A)" }, //  add_variables_active_radio
			{ "IDK_ADD_VARIABLES_ACTIVE_RADIO_KEY", KeyEvent.VK_A },
			{ "IDS_ADD_VARIABLES_SOURCE_CHECK" , "케이스 소스를 표시할 변수 이름(I):" }, // add_variables_source_check:
			{ "IDK_ADD_VARIABLES_SOURCE_CHECK_KEY", KeyEvent.VK_I },
			{ "IDS_ADD_VARIABLES_INITIAL_INDICATE_TEXT" , "source01" },
			{ "ERR_ADD_VARIABLES_BOTH_FILE_VARIABLE" , "기준변수들이 두 파일에 모두 있어야 합니다." }, // add_variables_err_both_file_variable
			{ "ERR_ADD_VARIABLES_BOTH_VAR_LENGTH_TYPE" , "변수의 유형이 서로 다릅니다." }, // add_variables_err_both_var_length_type
			{ "ERR_ADD_VARIABLES_RENAME_INVALID_FILENAME_ERROR" , "디스크에서 파일을 찾을 수 없습니다." }, // add_vars_err_rename_invalid_filename_error
			{ "IDS_ADD_VARIABLES_SOURCE_RENAME_LABEL" , "새 이름:" }, // New name:
			{ "ERR_ADD_VARIABLES_INDICATE_SOURCE_TEXT_EMPTY" , "변수 이름의 길이는 1 ~ 64 바이트가 되어야 합니다." }, // Variable name length must be 1 to 64 bytes
			{ "ERR_ADD_VARIABLES_NAME_EXIST" , "새 이름이 이미 있습니다." }, // add_variables_err_name_exist
			{ "ERR_ADD_VARIABLES_NAME_EXIST_WORKING_DATA_FILE" , "이름이 이미 새 작업 데이터 파일에 나와 있습니다." }, //  add_variables_err_name_exist_working_data_file
			{ "ERR_ADD_VARIABLES_NAME_USE_PAIR_BUTTON" , "새 작업 데이터 파일에는 이름이 같은 두 변수를 포함할 수 없습니다. 대응 단추를 사용하여 변수를 결합하십시오." }, //  add_variables_err_name_use_pair_button
			{ "ERR_ADD_CASES_NAME_VAR_PAIR_LENGTH_TYPE" , "대응변수는 같은 유형과 길이를 가져야 합니다." },
			{ "IDS_ADD_VARIABLES_SOURCE_ACTIVE_DATASET_LABEL" , "(*)=활성 데이터 세트" }, // add_variables_source_active_dataset_label
			{ "IDS_ADD_VARIABLES_SOURCE_FILE_DATASET_LABEL" , "(+)=" }, // add_variables_source_file_dataset_label
			{ "IDS_ADD_VARIABLES_BASE_FILE_EXT" , ".sav" },
			{ "IDS_ADD_VARIABLES_BASE_FILE_DESC" , "SPSS Statistics(*.sav)" },
			
			// Merge method Tab
			{ "ERR_ADD_VARIABLES_KEYED_MATCH_WARNING" , " 경고: 데이터가 기준변수의 오름차순으로 정렬되어 있지 않으면 기준 지정 매치에 실패합니다." }, //// messagebox add_variables_err_keyed_match_warning
			{ "IDS_ADD_VARIABLES_OPEN_FILE_TITLE" , "변수 추가: 파일 읽기" }, // Add Variables : Read File
			{ "ERR_ADD_VARIABLES_RENAME_NAME_EXIST_WARNING" , "새 이름이 이미 있습니다." }, // add_variables_err_rename_name_exist_warning
			{ "ERR_ADD_VARIABLES_PASSWORD_PROTECT_WARNING" , "이 프로시저로는 비밀번호로 보호된 파일을 읽을 수 없습니다.\n 프로시저를 시작하기 전에 비밀번호로 이 파일을 열거나 비밀번호를 사용하지 않고 파일을 저장해야 합니다." }, // err_add_variables_password_protect_warning
			{ "ERR_INDICATE_NAME_IN_USE" , "케이스 소스를 표시할 변수 이름은 이미 새 작업 데이터 파일 목록에 포함되어 있습니다." },
			{ "IDS_ADD_VARIABLES_MERGEMETHOD_TAB_TITLE" , "합치기 방법" }, // Merge method
			
			// Variables Tab
			{ "IDS_ADD_VARIABLES_VARIABLES_TAB_TITLE" , "변수" }, // Variables
 			{ "IDS_ADD_VARIABLES_VARIABLES_TAB_ACTIVE_DATASET_LABEL" , "(*)=" }, //  add_variables_variables_tab_active_dataset_label
			{ "IDS_ADD_VARIABLES_ONE_TO_ONE_FILE_ORDER_RADIO" , "파일 순서를 기반으로 하는 일대일 합치기(O)" }, // add_variables_one_to_one_file_order_radio
			{ "IDK_ADD_VARIABLES_ONE_TO_ONE_FILE_ORDER_RADIO_KEY", KeyEvent.VK_O },
			{ "IDS_ADD_VARIABLES_ONE_TO_ONE_KEY_VALUE_RADIO" , "키 값을 기반으로 하는 일대일 합치기(N)" }, // add_variables_one_to_one_key_value_radio
			{ "IDK_ADD_VARIABLES_ONE_TO_ONE_KEY_VALUE_RADIO_KEY", KeyEvent.VK_N },
			{ "IDS_ADD_VARIABLES_ONE_TO_MANY_KEY_VALUE_RADIO" , "키 값을 기반으로 하는 일대다 합치기(M)" }, // add_variables_one_to_many_key_value_radio
			{ "IDK_ADD_VARIABLES_ONE_TO_MANY_KEY_VALUE_RADIO_KEY", KeyEvent.VK_M },
			{ "IDS_ADD_VARIABLES_LOOKUP_PANEL" , "검색 표 선택" }, // Select Lookup table
			{ "IDS_ADD_VARIABLES_LOOKUP_ACTIVE_DATASET_LABEL" , "*활성 데이터 세트" }, // add_variables_look_active_dataset_label
			{ "IDS_ADD_VARIABLES_SORT_INFO" , "키 값을 기반으로 하는 합치기의 경우, 파일이 키 값의 순서대로 정렬되어야 합니다." }, // add_variables_sort_info:
			{ "IDS_ADD_VARIABLES_SORT_CHECK" , "합치기 전에 키 값 기준으로 파일 정렬(S)" }, // Sort files by key values before merging
			{ "IDK_ADD_VARIABLES_SORT_CHECK_KEY", KeyEvent.VK_S },
			{ "IDS_ADD_VARIABLES_VARIABLE_INFO" , "키 변수를 추가하거나 제거하려면 변수 탭을 사용하십시오." },
			{ "IDS_ADD_VARIABLES_INCLUDE_VARS_LABEL" , "포함된 변수(I):" },
			{ "IDK_ADD_VARIABLES_INCLUDE_VARS_LABEL_KEY", KeyEvent.VK_I },
			{ "IDS_ADD_VARIABLES_VAR_TYPE_INFO" , "키 변수 이름 및 데이터 유형이 두 파일에서 동일해야 합니다. 키 변수가 아닌 경우, 변수 이름이 두 파일에서 동일할 수 없습니다. 변수 이름을 변경하려면 이름 변경을 사용하십시오." },
			{ "ERR_ADD_VARIABLES_CHANGE_OPTION_WARNING" , "합치기 옵션을 변경하면 변수 탭에서 변수 선택이 재설정됩니다." }, //// messagebox
			
		{ "IDS_REST_WEL_TITLE" , "데이터 구조변환 마법사" }, // Restructure data Wizard
			{ "IDS_REST_WEL_HEAD1" , "데이터 구조변환 마법사 시작!" }, // Welcome to the Restructure Data Wizard!
			{ "IDS_REST_WEL_HEAD2" , "이 마법사를 사용하여 데이터 구조를 단일 케이스의 여러 변수(열)에서 관련 케이스(행) 집단으로 또는 그 반대로 변환하거나 데이터를 전치할 수 있습니다." }, // This wizard lets you restructure data in several ways
			{ "IDS_REST_WEL_HEAD3" , "마법사는 현재 데이터 세트를 구조가 변환된 데이터로 대체합니다.  데이터 구조를 변환하면 취소할 수 없습니다." }, // The wizard replaces the current dataset with restructured data. Once you restructure the data, you cannot undo it.
			{ "IDS_REST_WEL_BODY1" , "원하는 옵션을 선택하십시오." },
			{ "ERR_REST_WEL_WARN" , "필터가 현재 데이터 파일에 대해 활성 상태입니다. 모든 케이스는 데이터 구조변환에 포함되며 필터 설정은 구조가 변환된 파일에서 활성 상태가 됩니다." },
			{ "IDS_REST_WEL_VAR2CASES_RADIO" , "선택한 변수를 케이스로 구조변환(C)" }, // Restructure selected variables into cases:
			{ "IDK_REST_WEL_VAR2CASES_RADIO_KEY", KeyEvent.VK_C },
			{ "IDS_REST_WEL_CASES2VAR_RADIO" , "선택한 케이스를 변수로 구조변환(V)" }, // Restructure selected cases into variables
			{ "IDK_REST_WEL_CASES2VAR_RADIO_KEY", KeyEvent.VK_V },
			{ "IDS_REST_WEL_TRASPOSE_RADIO" , "모든 데이터 전치(T)" }, // Transpose all data
			{ "IDK_REST_WEL_TRASPOSE_RADIO_KEY", KeyEvent.VK_T },
			{ "IDS_REST_WEL_VAR2CASES_TEXT" , "현재 데이터의 각 케이스에 새 데이터 세트의 관련 케이스 집단으로 재정열하고자 하는 변수가 있는 경우 이 옵션을 사용하십시오." }, // Use this option when you have variables in the current dataset that you want to reorganize in groups of related cases that will become cases i
			{ "IDS_REST_WEL_CASES2VAR_TEXT" , "각 집단의 데이터가 새 데이터 세트의 단일 케이스로 표시되도록 재정렬하고자 하는 관련 케이스 집단이 있는 경우 이 옵션을 사용하십시오." }, // Use this option when you have groups of related cases that you want to reorder so that the cases in each group become a single case in the ne
			{ "IDS_REST_WEL_TRASPOSE_TEXT" , "모든 케이스는 변수가 되고 선택한 변수는 새로운 데이터 세트의 케이스가 됩니다. 이 옵션을 선택하면 마법사가 종료되고 전치 대화 상자가 나타납니다." }, // Use this option to treat all cases as variables and selected variables as c
			// step 2
			{ "IDS_REST_C2V_SELVAR_TITLE" , "데이터 구조변환 마법사 - 5단계 중 2단계" }, // Step 2 of 5
			{ "IDS_REST_C2V_SELVAR_HEAD1" , "케이스를 변수로: 변수 선택" }, // Cases to Variables: Select Variables
			{ "IDS_REST_C2V_SELVAR_HEAD2" , "현재 파일에 있는 케이스 집단의 데이터는 새 파일의 단일 케이스로 구조가 변환됩니다." }, // Data in case groups in the current file is restructured into single cases in the new file
			{ "IDS_REST_C2V_SELVAR_HEAD3" , "변수를 식별자 변수 목록으로 이동하여 케이스 집단을 식별할 변수를 선택하십시오.  선택적으로 지수 변수도 선택할 수 있습니다." }, // Select the variables that identify case groups; optionally select an index variable
			{ "IDS_REST_C2V_SELVAR_HEAD4" , "현재 파일의 변수 목록에 남아 있는 변수는 케이스 집단 내에서 변하는 데이터를 포함하거나 변하지 않는 데이터를 포함합니다." }, // Remaining variables contain data that either varies or does not vary within a case group
			{ "IDS_REST_C2V_SELVAR_HEAD5" , "변하는 데이터를 가진 변수는 구조가 변환된 파일의 새로운 변수 집단이 되고 변하지 않는 데이터를 가진 변수는 새 파일로 복사됩니다." }, // Varying variables become new variable groups; constant ones are copied into the new file
			{ "IDS_VAR_CURR_FILE_LABEL" , "현재 파일의 변수(C):" }, // Variables in the current file:
			{ "IDK_VAR_CURR_FILE_LABEL_KEY", KeyEvent.VK_C},
			{ "IDS_IDENTIFIER_VAR_LABEL" , "식별자 변수(D):" }, // Identifier variables:
			{ "IDK_IDENTIFIER_VAR_LABEL_KEY", KeyEvent.VK_D},
			{ "IDS_INDEX_VAR_LABEL" , "지수 변수(X):" }, // Index variable:
			{ "IDK_INDEX_VAR_LABEL_KEY", KeyEvent.VK_X},
			// step 3
			{ "IDS_REST_C2V_SORTDATA_TITLE" , "데이터 구조변환 마법사 - 5단계 중 3단계" }, // Step 3 of 5
			{ "IDS_REST_C2V_SORTDATA_HEAD1" , "케이스를 변수로: 데이터 정렬" }, //  Cases to Variables: Sort Data
			{ "IDS_REST_C2V_SORTDATA_HEAD2" , "현재 파일에서 케이스 집단을 식별하는 데 사용되는 변수는 파일을 구조 변환하기 전에 정렬해야 합니다.  데이터에 대해 잘 모르겠으면 \"예\"를 선택하십시오." }, // The variables used to identify case groups in the current file should be sort
			{ "IDS_REST_C2V_SORTDATA_BODY1" , "현재 데이터를 정렬할까요?" }, // Do you want to sort your data?
			{ "IDS_REST_C2V_SORTDATA_YES_RADIO" , "예(Y) - 데이터는 식별자 및 지수 변수로 정렬됩니다." }, // Yes. Sort the data by identifier and index variables
			{ "IDK_REST_C2V_SORTDATA_YES_RADIO_KEY", KeyEvent.VK_Y},
			{ "IDS_REST_C2V_SORTDATA_NO_RADIO" , "아니오(O) - 현재 정렬된 상태로 데이터를 사용합니다." }, // No. Use the data in their current sort order
			{ "IDK_REST_C2V_SORTDATA_NO_RADIO_KEY", KeyEvent.VK_O},
			// step 4
			{ "IDS_REST_C2V_OPTIONS_TITLE" , "데이터 구조변환 마법사 - 5단계 중 4단계" }, // Step 4 of 5
			{ "IDS_REST_C2V_OPTIONS_HEAD1" , "케이스를 변수로: 옵션" }, // Cases to Variables: Options
			{ "IDS_REST_C2V_OPTIONS_HEAD2" , "이 단계에서 구조가 변환된 데이터 파일에 적용할 옵션을 설정할 수 있습니다." }, // In this step, you can set options for the restructured data file
			{ "IDS_ORDER_VAR_GROUP_TITLE" , "새로운 변수 집단의 순서" }, // Order of new variable groups
			{ "IDS_INDICATOR_VAR_TITLE" , "표시자 변수" }, // Indicator variable
			{ "IDS_CREATE_INDICATOR_VAR_RADIO" , "표시자 변수 작성(E)" }, // Create indicator variables
			{ "IDK_CREATE_INDICATOR_VAR_RADIO_KEY", KeyEvent.VK_E},
			{ "IDS_ROOT_NAME_VAR_LABEL" , "루트 이름(R):" }, // Root name:
			{ "IDK_ROOT_NAME_VAR_LABEL_KEY", KeyEvent.VK_R},
			{ "IDS_ROOT_NAME_VAR_TEXT" , "ind" }, // ind
			{ "IDS_GRP_ORIGINAL_VAR_RADIO" , "원 변수별로 집단화(예: w1 w2 w3, h1 h2 h3)(G)" }, // Group by original variables (for example, w1 w2 w3, h1 h2 h3)
			{ "IDK_GRP_ORIGINAL_VAR_RADIO_KEY", KeyEvent.VK_G},
			{ "IDS_GRP_INDEX_RADIO" , "지수별로 집단화(예: w1 h1, w2 h2, w3 h3)(O)" }, // Group by index (for example, w1 h1, w2 h2, w3 h3)
			{ "IDK_GRP_INDEX_RADIO_KEY", KeyEvent.VK_O},
			//step 5
			{ "IDS_REST_V2C_SELVAR_TITLE" , "데이터 구조변환 마법사 - 7단계 중 3단계" }, // Step 3 of 7
			{ "IDS_REST_V2C_SELVAR_HEAD1" , "변수를 케이스로: 변수 선택" }, // Variables to Cases: Select Variables
			{ "IDS_REST_V2C_SELVAR_HEAD2" , "현재 데이터에 있는 각 변수 집단에 대해 구조가 변환된 파일은 하나의 목표변수를 가지게 됩니다." }, // For each group of variables in your data, the reshaped file will have one tar
			{ "IDS_REST_V2C_SELVAR_HEAD3" , "이 단계에서 구조가 변환된 데이터에서 케이스 집단을 식별할 방법을 선택하고 각 목표변수에 속하는 변수를 선택하십시오." }, // In this step, you decide how to identify case groups in the reshaped
			{ "IDS_REST_V2C_SELVAR_HEAD4" , "선택적으로 새 파일에 고정 변수로 복사할 변수를 선택할 수도 있습니다." }, //  optionally, you can also select variables to be copied into the new file as
			//step6 
			{ "IDS_VAR_CURRFILE_LABEL" , "현재 파일의 변수(K):" }, // Variables in the current file:
			{ "IDK_VAR_CURRFILE_LABEL_KEY", KeyEvent.VK_K},
			{ "IDS_CASE_GRP_ID_TITLE" , "케이스 집단 식별(G)" }, // Identify Case Groups
			{ "IDK_CASE_GRP_ID_TITLE_KEY", KeyEvent.VK_G},
			{ "IDS_VAR_TO_TRASPOSE_TITLE" , "전치될 변수" }, // Variables to Transpose
			{ "IDS_TARGET_VAR_LABEL" , "목표변수(T):" }, // Target variable:
			{ "IDK_TARGET_VAR_LABEL_KEY", KeyEvent.VK_T},
			{ "IDS_FIXED_VAR_LABEL" , "고정 변수(F):" }, // Fixed variables:
			{ "IDK_FIXED_VAR_LABEL_KEY", KeyEvent.VK_F},
			
			{ "IDS_REST_V2C_SELVAR_CASEGRPCB1" , "케이스 번호 사용" }, //Use case number
			{ "IDS_REST_V2C_SELVAR_CASEGRPCB2" , "선택한 변수 사용" }, // Use selected variable
			{ "IDS_REST_V2C_SELVAR_CASEGRPCB3" , "없음" }, // None
			{ "IDS_REST_V2C_SELVAR_ID" , "id" }, // id
			{ "IDS_REST_V2C_SELVAR_LABEL3DOT" , "레이블(L)..." }, // Label...
			{ "IDK_REST_V2C_SELVAR_LABEL3DOT_KEY", KeyEvent.VK_L},
	
			{ "IDS_REST_V2C_SELVAR_TARGETVARCB" , "trans" }, // trans
			{ "IDS_REST_V2C_SELVAR_VARCOLON" , "변수(R):" }, // Variables:
			{ "IDK_REST_V2C_SELVAR_VARCOLON_KEY", KeyEvent.VK_R},
			{ "ERR_REST_VAR_EXIST_WARNING" , "목표 목록에는 다른 목표 목록에 없는 변수만 사용할 수 있습니다." }, // err_vars_not_in_other_groups.
			{ "IDS_REST_CASEGRP_SUBDLG_TITLE" , "변수 이름 및 레이블" }, // Variable Names and Labels
			{ "ERR_REST_EMPTY_VARNAME_WARNING" , "변수 이름을 제공해야 합니다." }, // warn_provide_var_name
			{ "ERR_REST_UNEQUAL_VARNAME_WARNING" , "각 목표변수에 대해 동일한 원시 변수 수가 필요합니다." }, // warn_equal_number_vars
			{ "ERR_REST_SAMETYPE_VARNAME_WARNING" , "데이터는 각 변수 집단 내에서 동일한 유형이어야 합니다." }, //  warm_same_type_var
	
			// step 7
			{ "IDS_REST_V2C_VARGRP_TITLE" , "데이터 구조변환 마법사 - 7단계 중 2단계" }, // Step 2 of 7
			{ "IDS_REST_V2C_VARGRP_HEAD1" , "변수를 케이스로: 변수 집단 수" }, // Variables to Cases: Number of Variable Groups
			{ "IDS_REST_V2C_VARGRP_HEAD2" , "선택한 변수 집단을 새 파일의 관련 케이스 집단으로 구조를 변환하도록 선택했습니다." }, // You chose to restructure variable groups into groups of related cases in the new file
			{ "IDS_REST_V2C_VARGRP_HEAD3" , "변수 집단이라고 하는 관련 변수 집단은 하나의 변수에 대한 측정값을 나타냅니다." }, // A variable group is a set of related variables holding measurements of one variable
			{ "IDS_REST_V2C_VARGRP_HEAD4" , "예를 들어, 변수가 너비일 수 있습니다.  너비가 각각 다른 시점을 나타내는 세 개의 개별 측정값(w1, w2, w3)에 기록되는 경우 데이터는 하나의 변수 집단으로 정렬됩니다." }, // This might be the case if you have width recorded at three separate occasion
			{ "IDS_REST_V2C_VARGRP_HEAD5" , "파일에 두 개 이상의 변수가 있으면 변수 집단에 기록되기도 하는데, 예를 들어 높이라면 h1, h2, h3에 기록됩니다." }, // Or if you have two variables in the file, they can be recorded as a variable
			{ "IDS_REST_V2C_VARGRP_BODY1" , "구조를 변환하고자 하는 변수 집단 수를 선택하십시오." }, // Indicate how many groups of variables you want to restructure:
			{ "IDS_REST_V2C_VARGRP_ONE_RADIO" , "한 개(예: w1, w2, w3)(O)" }, // One (for example, w1, w2, w3)
			{ "IDK_REST_V2C_VARGRP_ONE_RADIO_KEY", KeyEvent.VK_O},
			{ "IDS_REST_V2C_VARGRP_MANY_RADIO" , "두 개 이상(예: w1, w2, w3 및 h1, h2, h3, 등)(M)" }, //  Two or more (for example, w1, w2, w3 and h1, h2, h3, etc.)
			{ "IDK_REST_V2C_VARGRP_MANY_RADIO_KEY", KeyEvent.VK_M},
			{ "IDS_REST_V2C_VARGRP_MANY_LABEL" , "개수(H)" }, // Number:
			{ "IDK_REST_V2C_VARGRP_MANY_LABEL_KEY", KeyEvent.VK_H},
			
			// step 8
			{ "IDS_REST_V2C_INDEXVAR_TITLE" , "데이터 구조변환 마법사 - 7단계 중 4단계" }, // Step 4 of 7
			{ "IDS_REST_V2C_INDEXVAR_HEAD1" , "변수를 케이스로: 지수 변수 작성" }, // Variable to Cases: Create Index Variables
			{ "IDS_REST_V2C_INDEXVAR_HEAD2" , "현재 데이터에서 변수 집단의 값은 여러 변수의 단일 케이스로 나타납니다.  예를 들어, 단일 케이스는 w1, w2 및 w3에 대한 값을 포함합니다." },
			{ "IDS_REST_V2C_INDEXVAR_HEAD3" , "새로운 데이터에서 변수 집단의 값은 단일 변수의 여러 케이스로 나타납니다.  예를 들어, 세 개의 케이스가 나타나는데 각각 w1, w2 및 w3에 대한 케이스입니다." },
			{ "IDS_REST_V2C_INDEXVAR_HEAD4" , "지수는 원래 케이스에서 만들어진 새 케이스의 집단을 식별하는 새 변수입니다.  예를 들어 지수 이름 \"w\"는 값 1, 2, 3을 갖습니다." }, // The index is a new variable that identifies groupings of new cases made from
			{ "IDS_REST_V2C_INDEXVAR_BODY1" , "작성하고자 하는 지수 변수 수를 선택하십시오." }, // How many index variables do you want to create?
			{ "IDS_REST_V2C_INDEXVAR_ONE_RADIO" , "한 개(O)" }, // One
			{ "IDK_REST_V2C_INDEXVAR_ONE_RADIO_KEY", KeyEvent.VK_O},
			{ "IDS_REST_V2C_INDEXVAR_MORE_RADIO" , "두 개 이상(M)" }, // Two or more:
			{ "IDK_REST_V2C_INDEXVAR_MORE_RADIO_KEY", KeyEvent.VK_M},
			{ "IDS_REST_V2C_INDEXVAR_MORE_LABEL" , "개수(H)" }, // Number:
			{ "IDK_REST_V2C_INDEXVAR_MORE_LABEL_KEY", KeyEvent.VK_H},
			{ "IDS_REST_V2C_INDEXVAR_NONE_RADIO" , "없음(E)" }, // None
			{ "IDK_REST_V2C_INDEXVAR_NONE_RADIO_KEY", KeyEvent.VK_E},
			{ "IDS_REST_V2C_INDEXVAR_BODY2" , "변수 집단이 단일 요인, 처리 또는 조건에 대한 영향을 기록하는 경우 이 옵션을 사용하십시오." }, // Use this option when variable groups record the influence of a single
			{ "IDS_REST_V2C_INDEXVAR_BODY3" , "변수 집단이 둘 이상의 요인, 처리 또는 조건에 대한 영향을 기록하는 경우 이 옵션을 사용하십시오." }, // Use this option when variable groups record the influence of more than one
			{ "IDS_REST_V2C_INDEXVAR_BODY4" , "지수 정보가 전치될 하나의 변수 집합에 저장되는 경우 이 옵션을 사용하십시오." }, // Use this option when indexing information will be stored in one variable se
			{ "ERR_REST_V2C_INVALIDCHAR_WARNING" , "이 시나리오에서 유효한 값은 2뿐입니다." }, // The only valid value in this scenario is 2.
	
			// step9
			{ "IDS_REST_V2C_MULTIVAR_TITLE" , "데이터 구조변환 마법사 - 7단계 중 5단계" }, //  Step 5 of 7
			{ "IDS_REST_V2C_MULTIVAR_HEAD1" , "변수를 케이스로: 여러 지수 변수 작성" }, // Variables to Cases: Create Multiple Index Variables
			{ "IDS_REST_V2C_MULTIVAR_HEAD2" , "새 데이터 파일에 여러 지수 변수를 생성하도록 선택했습니다.  표의 첫 번째 변수가 기본 지수입니다.  모든 후속 지수는 이 지수의 각 수준 내에서 순환합니다." },
			{ "IDS_REST_V2C_MULTIVAR_HEAD3" , "아래의 표에서 각 지수 변수에 대한 수준 수를 입력하십시오.  각 지수 변수에 대한 이름과 레이블을 편집할 수도 있습니다." }, // Enter the number of levels for each index variable in the table below.
			{ "IDS_REST_V2C_ONEVAR_HEAD1" , "변수를 케이스로: 하나의 지수 변수 작성" }, // Variables to Cases: Create One Index Variable
			{ "IDS_REST_V2C_ONEVAR_HEAD2" , "하나의 지수 변수를 작성하도록 선택했습니다. 변수 값은 순차 번호이거나 집단의 변수 이름이 될 수 있습니다." },
			{ "IDS_REST_V2C_ONEVAR_HEAD3" , "표에서 지수 변수에 대한 이름과 레이블을 지정할 수 있습니다." }, // You can specify a name and label for the index variable in the table.
			
			{ "IDS_REST_V2C_MULTIVAR_HEADER" , "지수 변수 이름, 레이블 및 수준 수:" }, // Index variable names, labels, and number of levels:
			{ "IDS_REST_V2C_SINGLEVAR_HEADER" , "지수 변수 이름 및 레이블 편집:" }, //  Edit index variable names and label:
			{ "IDK_REST_V2C_TABLEHEADER_KEY", KeyEvent.VK_X},
			{ "IDS_REST_V2C_MULTIVAR_BODY2" , "결합된 총 수준 수(곱):" }, // Total number of levels from combining:
			{ "IDS_REST_V2C_MULTIVAR_BODY3" , "모든 지수 변수 수준 수의 곱은 아래 표에 표시된 '총' 수와 같아야 합니다.  이 수는 전치될 변수의 수와 같습니다." }, // The product of all index variable level numbers must equal the "Total" number
			{ "IDS_REST_V2C_MULTIVAR_NAME" , "이름" }, //  Name
			{ "IDS_REST_V2C_MULTIVAR_LABEL" , "레이블" }, // Label
			{ "IDS_REST_V2C_MULTIVAR_LEVELS" , "수준" }, // Levels
			{ "IDS_REST_V2C_MULTIVAR_IDXVALUES" , "지수 값(D):" }, // Index values:
			{ "IDK_REST_V2C_MULTIVAR_IDXVALUES_KEY", KeyEvent.VK_D},
			{ "IDS_REST_V2C_MULTIVAR_INDEX" , "지수" }, // Index
			// Dialog
			{ "IDS_REST_V2C_MULTIVAR_IDXVAL_TITLE" , "원하는 지수 값 유형을 선택하십시오." }, // Select the type of index values you want:
			{ "IDS_REST_V2C_MULTIVAR_SEQNUM_RADIO" , "순차 번호(S)" }, // Sequential numbers
			{ "IDK_REST_V2C_MULTIVAR_SEQNUM_RADIO_KEY", KeyEvent.VK_S},
			{ "IDS_REST_V2C_MULTIVAR_VARNAME_RADIO" , "변수 이름(A)" }, //  Variable names
			{ "IDK_REST_V2C_MULTIVAR_VARNAME_RADIO_KEY", KeyEvent.VK_A},
			{ "ERR_REST_V2C_MULTIVAR_EMPTYVAR_WARNING" , "입력한 변수 이름이 비어 있습니다." }, // The variable name you entered is empty.
			{ "ERR_REST_V2C_MULTIVAR_INVALIDLEVEL_WARNING" , "입력한 수준 이름이 유효하지 않습니다. 개별 수의 곱은 아래 표에 표시된 합계와 같아야 합니다." }, //  The level numbers you entered are invalid. The product of the individual nu
			{ "IDS_REST_V2C_MULTIVAR_COLUMN1" , " " }, //  blank
			{ "IDS_REST_V2C_MULTIVAR_COLUMN2" , "이름" }, // Names
			{ "IDS_REST_V2C_MULTIVAR_COLUMN3" , "레이블" }, // Labels
			{ "IDS_REST_V2C_MULTIVAR_COLUMN4" , "수준" }, // Levels
			{ "IDS_REST_V2C_MULTIVAR_COLUMN5" , "지수 값" }, // Index values
			{ "IDS_REST_V2C_TOO_MANY_LEVELS" , "표시할 수준이 너무 많습니다." }, // Too many levels to display.
			// step -10
			{ "IDS_REST_V2C_OPTIONS_TITLE" , "데이터 구조변환 마법사 - 7단계 중 6단계" }, //  Step 6 of 7
			{ "IDS_REST_V2C_OPTIONS_HEAD1" , "변수를 케이스로: 옵션" }, // Variables to Cases: Options
			{ "IDS_REST_V2C_OPTIONS_HEAD2" , "이 단계에서 구조가 변환된 데이터 파일에 적용할 옵션을 설정할 수 있습니다." }, // In this step, you can set options that will help you manipulate the data fil
			{ "IDS_REST_V2C_OPT_HANDLEVAR_TITLE" , "선택되지 않은 변수 처리" }, //  How to handle unselected variables:
			{ "IDS_REST_V2C_OPT_MISSINGVAR_TITLE" , "전치된 모든 변수의 시스템 결측값 또는 공백값" }, // System-missing values for all transposed variables or blank values for all transposed string variables:
			{ "IDS_REST_V2C_OPT_DROPVAR_RADIO" , "새 데이터 파일에서 변수 삭제(D)" }, // Drop variables from the new data file
			{ "IDK_REST_V2C_OPT_DROPVAR_RADIO_KEY", KeyEvent.VK_D},
			{ "IDS_REST_V2C_OPT_KEEPVAR_RADIO" , "고정 변수로 유지 및 처리(K)" },
			{ "IDK_REST_V2C_OPT_KEEPVAR_RADIO_KEY", KeyEvent.VK_K},
			{ "IDS_REST_V2C_OPT_CREATECASE_RADIO" , "새 파일에 케이스 작성(E)" }, // Create a new case in the new file
			{ "IDK_REST_V2C_OPT_CREATECASE_RADIO_KEY", KeyEvent.VK_E},
			{ "IDS_REST_V2C_OPT_DISCARD_RADIO" , "데이터 삭제(S)" }, // Discard the data
			{ "IDK_REST_V2C_OPT_DISCARD_RADIO_KEY", KeyEvent.VK_S},
	
			{ "IDS_REST_FINISH_TITLE" , "데이터 구조변환 마법사 - 완료" }, // Finished
			{ "IDS_REST_FINISH_TITLE_MAC" , "데이터 구조 변환 마법사 - 완료" },
			{ "IDS_REST_FINISH_HEAD1" , "마침" }, // Finished!
			{ "IDS_REST_FINISH_HEAD1_MAC" , "완료" }, // Finished!
			{ "IDS_REST_FINISH_BODY1" , "원하는 작업" }, // What would you like to do?
			{ "IDS_REST_FINISH_RESTDATA_RADIO" , "지금 데이터 구조변환(R)" }, // Restructure the data now
			{ "IDK_REST_FINISH_RESTDATA_RADIO_KEY", KeyEvent.VK_R},
			{ "IDS_REST_FINISH_RESTDATA_TEXT" , "현재 파일을 즉시 대체하고자 하는 경우 이 옵션을 사용하십시오." }, // Use this option if you want to immediately replace the current file.
			{ "IDS_REST_FINISH_PASTE_RADIO" , "마법사에서 생성한 명령문을 명령문 창에 붙여넣기(P)" }, // Paste the syntax that the wizard generates
			{ "IDK_REST_FINISH_PASTE_RADIO_KEY", KeyEvent.VK_P},
			{ "IDS_REST_FINISH_PASTE_TEXT" , "데이터 구조를 변환하기 전에 명령문을 저장 또는 수정하고자 하는 경우 이 옵션을 선택하십시오." }, // Use this option if you want to save or modify the syntax before you restructure
			// Restructure Wizard images
			{ "IDS_RESTDATA_WEL_V2C_IMAGE" , "welcome_V2C.png" }, //  welcome_V2C.png
			{ "IDS_RESTDATA_WEL_C2V_IMAGE" , "welcome_C2V.png" }, //  welcome_C2V.png
			{ "IDS_RESTDATA_WEL_TRANS_IMAGE" , "welcome_Transpose.png" }, //  welcome_Transpose.png
			{ "IDS_RESTDATA_C2V_SORT_IMAGE" , "C2V_Sort.png" }, //  C2V_Sort.png
			{ "IDS_RESTDATA_FIN_REST_IMAGE" , "Finish_Restructure.png" },
			{ "IDS_RESTDATA_FIN_SYNTAX_IMAGE" , "Finish_Syntax.png" },
			{ "IDS_RESTDATA_V2C_ONETRANS_IMAGE" , "OneTransposed.png" },
			{ "IDS_RESTDATA_V2C_MULTITRANS_IMAGE" , "MultiTransposed.png" },
			{ "IDS_RESTDATA_V2C_INDEX_NONE_IMAGE" , "V2C_Index_None.png" },
			{ "IDS_RESTDATA_V2C_INDEX_ONE_IMAGE" , "V2C_Index_One.png" },
			{ "IDS_RESTDATA_V2C_INDEX_MULTI_IMAGE" , "V2C_Index_Multi.png" },
			
			
			{ "IDS_REST_CASE_COUNT_TITLE" , "케이스 빈도 변수" },
			{ "IDS_REST_COUNT_CASE_CHECK" , "현재 데이터의 케이스에 의해 생성된 새로운 케이스 수 계산(C)" },
			{ "IDK_REST_COUNT_CASE_CHECK_KEY", KeyEvent.VK_C},
			{ "IDS_REST_C2V_COUNT_CASE_CHECK" , "새로운 케이스 작성에 사용된 현재 데이터의 케이스 수 계산(C)" },
			{ "IDK_REST_C2V_COUNT_CASE_CHECK_KEY", KeyEvent.VK_C},
			{ "IDS_REST_NAME_LABEL" , "이름(A):" },
			{ "IDK_REST_NAME_LABEL_KEY", KeyEvent.VK_A},
			{ "IDS_REST_LABEL" , "레이블(L):" },
			{ "IDK_REST_LABEL_KEY", KeyEvent.VK_L},
			{ "ERR_TEXTFIELD_EMPTY_WARNING" , "변수 이름을 입력해야 합니다." }, // err_empty_variable_name
			{ "ERR_TEXTFIELD_EMPTY_WARNING2" , "입력한 변수 이름이 공백입니다." }, // err_empty_variable_name
			{ "ERR_REST_MAX_WARNING" , "2 - %d 사이의 유효한 숫자를 입력하십시오." },
			{ "IDS_REST_CANCEL" , "취소" },
			{ "IDS_REST_CONTINUE" , "계속" },
			{ "ERR_REST_FINISH_WARNING" , "원 데이터의 변수군은 구조 변환된 데이터에 사용됩니다. 사용 중인 변수군을 수정하려면 변수군 사용 대화 상자를 여십시오." }, // warn_set_category_variable
			{ "ERR_CANNOT_USE_SRCVAR_WARNING" , "대상에 원시 변수 이름을 사용할 수 없습니다." }, // err_cannot_use_source_name
	
			// Define dates
			{ "IDS_DEFINE_DATES_TITLE" , "날짜 정의" }, // Date Definition
			{ "IDS_CASES_ARE" , "케이스의 날짜(C):" }, // Cases Are
			{ "IDK_CASES_ARE_KEY", KeyEvent.VK_C},
			{ "IDS_FIRST_CASE_IS" , "첫번째 케이스(F):" }, // First case is
			{ "IDK_FIRST_CASE_IS_KEY", KeyEvent.VK_F},
			{ "IDS_HIGH_PERIOD_LABEL" , "주기의 최고 수준" }, // Highest level of periodicity
			{ "IDS_CURRENT_DATES_LABEL" , "현재 날짜:" }, // Current dates:
			
			{ "IDS_YEARS" , "년" }, // Years
			{ "IDS_YEARS_QUARTERS" , "년, 분기" }, // Years, quarters
			{ "IDS_YEARS_MONTH" , "년, 월" }, // Years, months
			{ "IDS_YEARS_QUARTERS_MONTHS" , "년, 분기, 월" }, // Years, quarters, months
			{ "IDS_DAYS" , "일" }, // Days
			{ "IDS_WEEKS_DAYS" , "주, 일" }, // Weeks, days
			{ "IDS_WEEKS_WORKDAYS_5" , "주, 근무일(5)" }, // Weeks, work days (5)
			{ "IDS_WEEKS_WORKDAYS_6" , "주, 근무일(6)" }, // Weeks, work days (6)
			{ "IDS_HOURS" , "시" }, // Hours
			{ "IDS_DAYS_HOURS" , "일, 시" }, // Days, hours
			{ "IDS_DAYS_WORKHOURS_8" , "일, 근무시간(8)" }, // Days, work hours (8)
			{ "IDS_WEEK_DAYS_HOURS" , "주, 일, 시" }, // Weeks, days, hours
			{ "IDS_WEEK_WORKDAYS_HOURS" , "주, 근무일, 근무시간" }, // Weeks, work days, hours
			{ "IDS_MINUTES" , "분" }, // Minutes
			{ "IDS_HOURS_MINUTES" , "시, 분" }, // Hours, minutes
			{ "IDS_DAYS_HOURS_MINUTES" , "일, 시, 분" }, // Days, hours, minutes
			{ "IDS_SECONDS" , "초" }, // Seconds
			{ "IDS_MINUTES_SECONDS" , "분, 초" }, // Minutes, seconds
			{ "IDS_HOURS_MINUTES_SECONDS" , "시, 분, 초" }, // Hours, minutes, seconds
			{ "IDS_NOT_DATED" , "날짜 지정않음" }, // Not dated
			{ "IDS_CUSTOM" , "사용자 정의" }, // Custom
			{ "IDS_YEAR_LABEL" , "년:" }, // Year:
			{ "IDS_QUARTER_LABEL" , "분기:" }, // Quarter:
			{ "IDS_MONTH_LABEL" , "월:" }, // Month:
			{ "IDS_WEEK_LABEL" , "주:" }, // Week:
			{ "IDS_DAY_LABEL" , "일:" }, // Day:
			{ "IDS_HOUR_LABEL" , "시:" }, // Hour:
			{ "IDS_MINUTE_LABEL" , "분:" }, // Minute:
			{ "IDS_SECOND_LABEL" , "초:" }, // Second:
			{ "IDS_OBSERVATION_LABEL" , "관측값:" }, // Observation:
			{ "IDS_CYCLE_LABEL" , "순환:" }, // Cycle:
			{ "IDS_NONE_LABEL" , "없음" }, // None 
			{ "IDS_YEAR" , "년" }, // Year
			{ "IDS_QUARTER" , "분기" }, // Quarter
			{ "IDS_MONTH" , "월" }, // Month
			{ "IDS_WEEK" , "주" }, // Week
			{ "IDS_DAY" , "일" }, // Day
			{ "IDS_HOUR" , "시" }, // Hour
			{ "IDS_MINUTE" , "분" }, // Minute
			{ "IDS_SECOND" , "초" }, // Second
			{ "ERR_INVALID_FIRST_CASE" , "{0}의 시작값이 유효하지 않습니다." }, // The starting value for {0} is invalid.
			{ "ERR_MONTH_QUARTER_MSG" , "월에 대한 시작 날짜가 분기에 대한 시작 날짜와 맞지 않습니다." }, // The starting date for month does not match the starting date for quarter.
	
	
			// New custom attributes
			{ "IDS_NEW_CUST_ATTRIB_TITLE" , "새 사용자 정의 속성" }, // New Custom Attributes
			{ "IDS_NEW_CUST_ATTRIB_SELECT_LABEL" , "새 사용자 정의 속성을 위한 변수를 선택하십시오." }, // Select variables for the new custom attribute
			{ "IDS_NEW_CUST_ATTRIB_VARLIST_LABEL" , "변수(V):" }, // Variables
			{ "IDK_NEW_CUST_ATTRIB_VARLIST_LABEL_KEY", KeyEvent.VK_V },
			{ "IDS_NEW_CUST_ATTRIB_TARGETLIST_LABEL" , "선택한 변수(S):" }, // &Selected Variables
			{ "IDK_NEW_CUST_ATTRIB_TARGETLIST_LABEL_KEY", KeyEvent.VK_S },
			{ "IDS_NEW_CUST_ATTRIB_NAME" , "속성 이름(N):" }, // Attribute name:
			{ "IDK_NEW_CUST_ATTRIB_NAME_KEY", KeyEvent.VK_N },
			{ "IDS_NEW_CUST_ATTRIB_VALUE" , "속성 값(A):" }, // Attribute value:
			{ "IDK_NEW_CUST_ATTRIB_VALUE_KEY", KeyEvent.VK_A },
			{ "IDS_NEW_CUST_ATTRIB_DISPLAY_CHECK" , "데이터 편집기에 속성 표시(D)" }, // Display Attribute in Data Editor
			{ "IDK_NEW_CUST_ATTRIB_DISPLAY_CHECK_KEY", KeyEvent.VK_D },
			{ "IDS_NEW_CUST_ATTRIB_DISPLAY" , "정의된 속성 목록 표시(L) >>" }, // Show Defined Attributes
			{ "IDK_NEW_CUST_ATTRIB_DISPLAY_KEY", KeyEvent.VK_L },
			{ "IDS_NEW_CUST_ATTRIB_HIDE" , "<< 속성 목록 숨김(H)" }, // Hide Attribute List
			{ "IDK_NEW_CUST_ATTRIB_HIDE_KEY", KeyEvent.VK_H },
			{ "ERR_NEW_CUST_ATTRIB_ILLEGAL_CHARACTER" , "속성 이름에 잘못된 문자가 포함되어 있습니다." }, //New custom attribute name contains incorrect characters
			{ "ERR_NEW_CUST_ATTRIB_INVALID_VARNAME" , "사용자 정의 속성 이름은 이름 지정 변수에 대한 규칙을 따라야 합니다. 이름 지정 변수에 관한 설명서를 참조하여 새 사용자 정의 속성에 대해 다른 이름을 선택하십시오." }, //  Custom attribute name must follow rules for variable naming. Please select another name for the new custom attribute by referring to the documentation on variable naming.
			{ "ERR_NEW_CUST_ATTRIB_SYSTEM_VARNAME" , "$ 문자는 정의된 속성에 예약되어 있습니다. $ 문자로 시작하지 않는 다른 이름을 선택하십시오." }, // The $ character is reserved for defined attributes. Please select another name that does not begin with the $ character.
			{ "ERR_NEW_CUST_ATTRIB_SAME_VARNAME" , "이름 {0}이(가) 변수에 대해 다른 사용자 정의 속성에서 이미 사용 중입니다. 새 사용자 정의 속성의 다른 이름을 선택하십시오." }, // The name {0} is already in use for another custom attribute for this variable. Please select a different name for the new custom attribute.
	
			// Compare datasets
			{ "IDS_CD_SELECT_A_DATASET_LABEL" , "(이 마법사는 프라임 타임용으로 준비되지 않았습니다)   현재 활성 데이터 세트와 비교할 데이터 세트 또는 데이터 파일을 선택합니다." }, // You can select an open compare dataset or open an external data file...
			{ "IDS_CD_OPEN_DATASETS_RADIO" , "데이터 세트 열기" }, // Compare with one of the open datasets
			{ "IDS_CD_EXTERNAL_DATAFILE_RADIO" , "외부 데이터 파일" }, // Open external data file:
			{ "IDS_CD_BROWSE_BUTTON" , "찾아보기" }, // Browse...
			// Repository credentials dialog
			{ "IDS_REPS_CRED_DIALOG_TITLE" , "리포지토리 자격 선택" }, // Select repository credentials
			{ "IDS_REPS_CRED_DIALOG_TABLE_LABEL" , "리포지토리 자격 선택(S):" }, // Select repository credentials (&S):
			{ "IDK_REPS_CRED_DIALOG_TABLE_LABEL_KEY", KeyEvent.VK_S },
			{ "IDS_REPS_CRED_DIALOG_FILTER_TEXT" , "필터" }, // Filter
			{ "IDS_REPS_CRED_DIALOG_FILTER_LABEL" , "자격(R):" }, // Credential (&R):
			{ "IDK_REPS_CRED_DIALOG_FILTER_LABEL_KEY", KeyEvent.VK_R },
			

	};


	/**
	 * Classpath-relative folder (forward slashes, no leading slash) holding the PNG names listed
	 * in the table, such as checked.png and welcome_V2C.png; callers join this prefix with the
	 * looked-up file name.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/data/res/images/";

	/**
	 * Lets dialogs find image resources without an instance of the bundle; the value is the same
	 * for every locale.
	 */
	public static String getImageFolder() {
		return IMAGES_DIR;
	}

	/**
	 * Base name passed to ResourceBundle.getBundle; the "_ko" suffix is added by the lookup
	 * itself, so this must stay without a locale suffix or the fallback chain breaks.
	 */
	public static String getDefaultResourceBundleName() {
		String ret;

		ret = "com.qualara.java_client.ui.dialogs.base.data.res"
				+ ".DataResBundle";

		return ret;
	}

	/**
	 * Called once by ListResourceBundle to build its lookup map; the shared static array is
	 * returned directly, so changing it at runtime would affect every reader.
	 */
	@Override
	protected Object[][] getContents() {
		return contents;
	}
}
