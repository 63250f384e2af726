/*
 * Supplies the Korean display strings, mnemonic key codes and icon file names for the custom
 * tables dialogs as a ListResourceBundle. ResourceBundle.getBundle, given the base name that
 * getDefaultResourceBundleName returns and a Korean locale, creates this class through its public
 * no-argument constructor and reads the pairs from getContents into its lookup table. Keys
 * starting with IDS hold text, keys starting with IDK hold Integer key codes, and keys starting
 * with IDI hold image file names with no directory part. getImageFolder supplies the classpath
 * folder that those image names sit beside.
 */
package com.qualara.java_client.ui.dialogs.ctables.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Korean resources for the custom tables dialogs.
 */
public class CTablesResBundle_ko extends ListResourceBundle {

    /**
     * Each row is a {key, value} pair, and ListResourceBundle requires every key to be a String.
     * The IDK values are KeyEvent int constants autoboxed to Integer, so they must be read with
     * getObject; getString on them throws ClassCastException. A mnemonic usually matches the Latin
     * letter in its paired label, for example IDS_ROWS "행(W)" with IDK_ROWS_KEY VK_W. If a key
     * appears twice, the later row wins, because the lookup map is filled in array order. "%1$s
     * %2$s" texts need String.format and "{0}" texts need MessageFormat; using the other formatter
     * leaves the placeholder as literal text.
     */
    private static final Object[][] contents = {
      {"IDS_ROWS", "행(W)"},
      {"IDK_ROWS_KEY", KeyEvent.VK_W},
      {"IDS_COLUMNS", "열(O)"},
      {"IDK_COLUMNS_KEY", KeyEvent.VK_O},
      {"IDS_LAYERS_HEADER", "레이어(Y)"},
      {"IDK_LAYERS_HEADER_KEY", KeyEvent.VK_Y},
      {"IDS_CATEGORICAL", "범주형"},
      {"IDS_SCALE", "척도"},
      {"IDS_LARGE_TABLE_TITLE", "큰 표"},
      {"IDS_LARGE_TABLE_MSG", "<HTML>큰 표를 보통 보기로 생성합니다.<BR>최소 보기를 사용하는 것이 좋습니다.<BR><BR>최소 보기 모드로 전환하시겠습니까?</HTML>"},
      {"IDS_DONT_SHOW_AGAIN", "앞으로 이 대화 상자를 나타내지 않음(D)"},
      {"IDK_DONT_SHOW_AGAIN_KEY", KeyEvent.VK_D},
      {"IDS_YES", "예(Y)"},
      {"IDK_YES_KEY", KeyEvent.VK_Y},
      {"IDS_NO", "아니오(N)"},
      {"IDK_NO_KEY", KeyEvent.VK_N},
      {"IDS_DESCRIPTION", "이 대화 상자의 사용을 최적화하려면 모든 범주형 변수에 대해 값 레이블을 정의하고 측정 수준을 정확하게 설정해야 합니다."},
      {"IDS_DEFINE_DESCRIPTION", "\n\n이 경우 변수특성정의를 사용하면 도움이 될 수 있습니다."},
      {"IDS_DONT_SHOW_DIALOG", "이 대화 상자를 다시 표시 안 함"},

      {"IDS_CTABLES_WINDOW_TITLE", "사용자 정의 표"},
      {"IDS_ASSIGN_VARS_TAB_TITLE", "표"},
      {"IDS_TITLES_TAB_TITLE", "제목"},
      {"IDS_TEST_STATS_TAB_TITLE", "검정 통계량"},
      {"IDS_OPTIONS_TAB_TITLE", "옵션"},

      {"IDS_VAR_LABEL", "변수(V):"},
      {"IDK_VAR_LABEL_KEY", KeyEvent.VK_V},
      {"IDS_CATEGORIES_LABEL", "범주:"},
      {"IDS_DEFINE_GROUP", "정의"},
      {"IDS_SUM_STATS_GROUP", "요약 통계량"},
      {"IDS_NORMAL", "정규(A)"},
      {"IDK_NORMAL_KEY", KeyEvent.VK_A},
      {"IDI_NORMAL_VIEW_ENABLED_IMAGE", "normal_view_enabled.png"},
      {"IDI_NORMAL_VIEW_DISABLED_IMAGE", "normal_view_disabled.png"},

      {"IDS_COMPACT", "최소(M)"},
      {"IDK_COMPACT_KEY", KeyEvent.VK_M},
      {"IDI_COMPACT_VIEW_ENABLED_IMAGE", "compact_view_enabled.png"},
      {"IDI_COMPACT_VIEW_DISABLED_IMAGE", "compact_view_disabled.png"},

      {"IDS_LAYERS", "레이어(L)"},
      {"IDK_LAYERS_KEY", KeyEvent.VK_L},
      {"IDI_LAYERS_VIEW_ENABLED_IMAGE", "layers_view_enabled.png"},
      {"IDI_LAYERS_VIEW_DISABLED_IMAGE", "layers_view_disabled.png"},
      {"IDI_LAYERS_VIEW_CHECKED_IMAGE", "layers_view_checked.png"},

      {"IDS_SUMM_DLG_LABEL", "요약 통계량(S)..."},
      {"IDK_SUMM_DLG_LABEL_KEY", KeyEvent.VK_S},
      {"IDI_SUMM_DLG_ENABLED_IMAGE", "summary_dlg_enabled.png"},
      {"IDI_SUMM_DLG_DISABLED_IMAGE", "summary_dlg_disabled.png"},

      {"IDS_CATS_DLG_LABEL", "범주 및 합계(C)..."},
      {"IDK_CATS_DLG_LABEL_KEY", KeyEvent.VK_C},
      {"IDI_CATS_DLG_ENABLED_IMAGE", "cats_dlg_enabled.png"},
      {"IDI_CATS_DLG_DISABLED_IMAGE", "cats_dlg_disabled.png"},

      {"IDS_STAT_POS_LABEL", "위치(I):"},
      {"IDK_STAT_POS_LABEL_KEY", KeyEvent.VK_I},
      {"IDS_STAT_SRC_LABEL", "소스(U):"},
      {"IDK_STAT_SRC_LABEL_KEY", KeyEvent.VK_U},
      {"IDS_HIDE", "숨김(H)"},
      {"IDS_HIDE_TIP", "통계 레이블 숨김"},
      {"IDK_HIDE_KEY", KeyEvent.VK_H},

      {"IDS_CAT_POS_LABEL", "범주 위치(E):"},
      {"IDS_CAT_POS_DEFAULT", "기본값"},
      {"IDS_CAT_POS_ROW", "행 레이블을 열로 표시"},
      {"IDS_CAT_POS_COL", "열 레이블을 행으로 표시"},
      {"IDK_CAT_POS_LABEL_KEY", KeyEvent.VK_E},

      {"IDS_LAYER_GROUP", "레이어 출력결과"},
      {"IDS_LAYER_EACH", "각 범주를 레이어로 표시(T)"},
      {"IDK_LAYER_EACH_KEY", KeyEvent.VK_T},
      {"IDS_LAYER_COMB", "각 범주 조합을 레이어로 표시(N)"},
      {"IDK_LAYER_COMB_KEY", KeyEvent.VK_N},

      {"IDS_ROW_VARIABLES", "행 변수"},
      {"IDS_COLUMN_VARIABLES", "열 변수"},
      {"IDS_LAYER_VARIABLES", "레이어 변수"},

      {"IDS_DATE_LABEL", "날짜(D)"},
      {"IDK_DATE_LABEL_KEY", KeyEvent.VK_D},
      {"IDI_DATE_ENABLED_IMAGE", "date_enabled.png"},
      {"IDS_TIME_LABEL", "시간(M)"},
      {"IDK_TIME_LABEL_KEY", KeyEvent.VK_M},
      {"IDI_TIME_ENABLED_IMAGE", "time_enabled.png"},

      {"IDS_TABLE_EX_LABEL", "표 표현식(E)"},
      {"IDK_TABLE_EX_LABEL_KEY", KeyEvent.VK_E},
      {"IDI_TABLE_EX_ENABLED_IMAGE", "table_ex_enabled.png"},

      {"IDS_TITLE", "제목(T):"},
      {"IDK_TITLE_KEY", KeyEvent.VK_T},
      {"IDI_TITLE_IMAGE", "title.png"},

      {"IDS_CAPTION", "캡션(C):"},
      {"IDK_CAPTION_KEY", KeyEvent.VK_C},
      {"IDI_CAPTION_IMAGE", "caption.png"},

      {"IDS_CORNER", "코너(O):"},
      {"IDK_CORNER_KEY", KeyEvent.VK_O},
      {"IDI_CORNER_IMAGE", "corner.png"},

      {"IDS_DATE_INSERTION", "&[현재 날짜]"},
      {"IDS_TABLE_EX_INSERTION", "&[표 표현식]"},
      {"IDS_TIME_INSERTION", "&[현재 시간]"},

      {"IDS_COLUMN_TITLE", "열 평균 및 열 비율"},
      {"IDS_COLUMN_TESTS_TITLE", "검정"},

      {"IDS_CHI_SQUARE_CHECK", "독립성 검정(카이제곱)(T)"},
      {"IDK_CHI_SQUARE_CHECK_KEY", KeyEvent.VK_T},
      {"IDS_SIG_LEVEL", "유의수준:"},
      {"IDK_SIG_LEVEL_KEY0", KeyEvent.VK_G},
      {"IDK_SIG_LEVEL_KEY1", KeyEvent.VK_L},
      {"IDS_T_TESTS_CHECK", "열 평균 비교(C)"},
      {"IDK_T_TESTS_CHECK_KEY", KeyEvent.VK_C},
      {"IDS_T_TESTS_ADJUST_CHECK", "다중비교를 위해 P-값 조정(J)"},
      {"IDK_T_TESTS_ADJUST_CHECK_KEY", KeyEvent.VK_J},
      {"IDS_TESTS_ESTIMATE_CHECK", "비교한 범주에 대해서만 분산 추정(다중반응 변수에 대해 항상 수행)(E)"},
      {"IDK_TESTS_ESTIMATE_CHECK_KEY", KeyEvent.VK_E},
      {"IDS_Z_TESTS_CHECK", "열 비율 비교(O)"},
      {"IDK_Z_TESTS_CHECK_KEY", KeyEvent.VK_O},
      {"IDS_Z_TESTS_ADJUST_CHECK", "다중비교를 위해 P-값 조정(Bonferroni 방법)(J)"},
      {"IDK_Z_TESTS_ADJUST_CHECK_KEY", KeyEvent.VK_J},
      {"IDS_COLUMN_ADJUST_BONF", "Bonferroni"},
      {"IDK_COLUMN_ADJUST_BONF_KEY", KeyEvent.VK_B},
      {"IDS_COLUMN_ADJUST_BENJ", "Benjamini-Hochberg"},
      {"IDK_COLUMN_ADJUST_BENJ_KEY", KeyEvent.VK_H},
      {"IDS_USE_SUBTOTALS_CHECK", "소계 범주 대신 소계 사용(U)"},
      {"IDK_USE_SUBTOTALS_CHECK_KEY", KeyEvent.VK_U},
      {"IDS_INCLUDE_MULTI_CHECK", "검정에 다중반응 변수 포함(I)"},
      {"IDK_INCLUDE_MULTI_CHECK_KEY", KeyEvent.VK_I},
      {"IDS_TEST_INFO", "범주형 변수가 행과 열에 모두 존재하는 표에는 카이제곱 및 열 비율 검정이 적용됩니다.\n척도변수는 행에 존재하고 범주형 변수는 열에 존재하는 표에는 열 평균 검정이 적용됩니다.\n범주 레이블이 기본 표 차원에서 이동된 표에 대해서는 검정이 수행되지 않습니다.\n합계는 모든 검정에서 제외됩니다. 소계는 적용될 범주가 숨겨진 경우 또는 위에 지정된 사항에 해당하는 경우에만 사용됩니다.\n계산된 범주는 유의성 검정에서 제외됩니다."},

      {"IDS_SIG_TITLE", "유의차 식별"},
      {"IDS_SIG_SEP_TBL_RADIO", "별도의 표에서(S)"},
      {"IDK_SIG_SEP_TBL_RADIO_KEY", KeyEvent.VK_S},
      {"IDS_SIG_MAIN_TBL_RADIO", "기본 표에서(M)"},
      {"IDK_SIG_MAIN_TBL_RADIO_KEY", KeyEvent.VK_M},
      {"IDS_SIG_SEP_TBL_CHECK", "유의성 값 표시(D)"},
      {"IDK_SIG_SEP_TBL_CHECK_KEY", KeyEvent.VK_D},
      {"IDS_SIG_USE_APA_CHECK", "APA 스타일 아래첨자 사용(A)"},
      {
              "IDK_SIG_USE_APA_CHECK_KEY",
              KeyEvent.VK_A},
      {"IDS_SIG_TWO_VALUES_ALERT", "두 개의 유의성 값이 동일할 수 없습니다."},

      {"IDS_DATA_CELL_GROUP", "데이터 셀 표시"},
      {"IDS_DATA_COLUMN_GROUP", "데이터 열 너비"},

      {"IDS_MISSING_VALUES_GROUP", "척도변수의 결측값"},
      {"IDS_EMPTY_CELLS", "빈 셀:"},
      {"IDS_ZERO_RADIO", "0값(Z)"},
      {"IDK_ZERO_RADIO_KEY", KeyEvent.VK_Z},
      {"IDS_BLANK_RADIO", "공백(B)"},
      {"IDK_BLANK_RADIO_KEY", KeyEvent.VK_B},
      {"IDS_TEXT_RADIO", "텍스트(T)"},
      {"IDK_TEXT_RADIO_KEY", KeyEvent.VK_T},
      {"IDS_TABLELOOK_RADIO", "표모양 설정(L)"},
      {"IDK_TABLELOOK_RADIO_KEY", KeyEvent.VK_L},

      {"IDS_CUSTOM_RADIO", "사용자 정의(C)"},
      {"IDK_CUSTOM_RADIO_KEY", KeyEvent.VK_C},
      {"IDS_MIN_LABEL", "최소값(N):"},
      {"IDK_MIN_LABEL_KEY", KeyEvent.VK_N},
      {"IDS_MAX_LABEL", "최대값(X):"},
      {"IDK_MAX_LABEL_KEY", KeyEvent.VK_X},
      {"IDS_UNITS_LABEL", "단위(U):"},
      {"IDK_UNITS_LABEL_KEY", KeyEvent.VK_U},
      {"IDS_POINTS", "포인트"},
      {"IDS_INCHES", "인치"},
      {"IDS_CENTIMETERS", "센티미터"},

      {"IDS_VAR_BY_VAR_RADIO", "데이터 사용의 최대화(변수별 삭제)(M)"},
      {"IDK_VAR_BY_VAR_RADIO_KEY", KeyEvent.VK_M},
      {"IDS_LISTWISE_RADIO", "전체 척도변수에 대해 일관된 케이스 기준 사용(목록별 삭제)(O)"},
      {"IDK_LISTWISE_RADIO_KEY", KeyEvent.VK_O},

      {"IDS_EFFECTIVE_BASE_GROUP", "유효 기준"},
      {"IDS_USE_EFF_VAR_CHECK", "유효 기준 가중변수 사용(U)"},
      {"IDK_USE_EFF_VAR_CHECK_KEY", KeyEvent.VK_U},
      {"IDS_USE_EFF_SRCVAR_LABEL", "변수(V)"},
      {"IDK_USE_EFF_SRCVAR_LABEL_KEY", KeyEvent.VK_V},
      {"IDS_USE_EFF_TARGETVAR_LABEL", "가중변수(W)"},
      {"IDK_USE_EFF_TARGETVAR_LABEL_KEY", KeyEvent.VK_W},

      {"IDS_STATS_NOT_COMP", "계산할 수 없는 통계량(S):"},
      {"IDK_STATS_NOT_COMP_KEY", KeyEvent.VK_S},
      {"IDS_COUNT_DUP_CHECK", "다중 범주형 변수군의 중복 반응수 계산(D)"},
      {"IDK_COUNT_DUP_CHECK_KEY", KeyEvent.VK_D},
      {"IDS_HIDE_SMALL", "낮은 빈도 숨기기(H)"},
      {"IDK_HIDE_SMALL_KEY", KeyEvent.VK_H},
      {"IDS_LESS_THAN", "미만"},

      {"ERR_MIN_MAX_VALID", "최소값은 최대값보다 작아야 합니다."},
      {"ERR_MIN_TOO_LOW", "최소값은 %1$s %2$s보다 작을 수 없습니다."},
      {"ERR_MAX_TOO_HIGH", "최대값은 %1$s %2$s보다 클 수 없습니다."},
      {"ERR_MIN_EMPTY", "최소값 필드가 비어 있습니다. 숫자를 입력하십시오."},
      {"ERR_MAX_EMPTY", "숫자를 입력하십시오."},
      {"ERR_LESS_THAN_EMPTY", "양의 정수를 입력하십시오."},
      {
              "ERR_WEIGHT_VAR_EMPTY",
              "가중변수를 선택하거나 유효 가중변수 사용을 선택 취소하십시오."},

      {"IDS_TABLE_STYLE_BUTTON_CTABLES", "표 유형(Y)..."},
      {
              "IDK_TABLE_STYLE_BUTTON_CTABLES_KEY",
              KeyEvent.VK_Y},

      {"IDS_SUMMARY_STAT_TITLE", "요약 통계량: "},
      {"IDS_SELECTED_VAR_LABEL", "선택한 변수: {0}"},
      {"IDS_MULTIPLE_VARS", "(다중 변수)"},
      {"IDS_STAT_LIST", "통계량(T):"},
      {"IDK_STAT_LIST_KEY", KeyEvent.VK_T},
      {"IDK_STAT_LIST_TOTAL_KEY", KeyEvent.VK_I},
      {"IDS_DISPLAY", "표시(D):"},
      {"IDK_DISPLAY_KEY", KeyEvent.VK_D},
      {"IDK_DISPLAY_TOTAL_KEY", KeyEvent.VK_Y},
      {"IDS_STAT_NAME", "통계"},
      {"IDS_STAT_LABEL", "레이블"},
      {"IDS_STAT_FORMAT", "형식"},
      {"IDS_STAT_DECIMALS", "소수점이하자리"},
      {
              "IDS_TOTAL_CHECK",
              "합계 및 소계에 대한 사용자 정의 요약 통계량(C)"},
      {"IDK_TOTAL_CHECK_KEY", KeyEvent.VK_C},
      {
              "IDS_APPLY_SELECTION",
              "선택한 항목에 적용(S)"},
      {"IDK_APPLY_SELECTION_KEY", KeyEvent.VK_S},
      {"IDS_APPLY_ALL", "모든 항목에 적용(A)"},
      {"IDK_APPLY_ALL_KEY", KeyEvent.VK_A},
      {"IDS_CLOSE", "닫기"},
      {"IDS_CONFI_INTERVALS_GROUP", "신뢰구간"},
      {"IDS_CONFI_INTERVALS_LEVEL", "수준(%)(V):"},
      {
              "IDK_CONFI_INTERVALS_LEVEL_KEY",
              KeyEvent.VK_V},
      {
              "IDS_NOT_APPLY_ALERT_MSG",
              "요약 통계량의 변경 내용이 적용되지 않았습니다. 취소를 클릭하여 변경 내용을 적용한 다음 선택한 항목에 적용 또는 모든 항목에 적용을 클릭하십시오."},
      {"IDS_CATSTOTALS_TITLE", "범주 및 합계"},
      {"IDS_CATSTOTALS_MULCAT_SET", "(다중 범주형 변수군)"},
      {"IDS_CATSTOTALS_MULDICH_SET", "(다중 이분형 변수군)"},
      {
              "IDS_CATSTOTALS_MULTIVAR",
              "첫 번째로 선택한 변수({0})에 대한 설정이 표시됩니다."},
      {"IDS_CATSTOTALS_DISPLAY", "표시"},
      {"IDS_CATSTOTALS_VALUES", "값"},
      {"IDS_CATSTOTALS_VALUE_LABEL", "값(U)"},
      {
              "IDK_CATSTOTALS_VALUE_LABEL_KEY",
              KeyEvent.VK_U},
      {"IDS_CATSTOTALS_COL_LABEL", "레이블"},
      {"IDS_DEFINE_SUBTOTAL_TITLE", "소계 정의"},
      {"IDS_CATSTOTALS_SUBTOTAL", "새 소계"},
      {
              "IDS_CATSTOTALS_SUBTOTAL_CC",
              "소계 및 계산된 범주"},
      {"IDS_CATSTOTALS_LABEL", "레이블(L):"},
      {"IDK_CATSTOTALS_LABEL_KEY", KeyEvent.VK_L},
      {
              "IDK_CATSTOTALS_TOTAL_LABEL_KEY",
              KeyEvent.VK_E},
      {"IDK_CATSTOTALS_LABEL_KEY", KeyEvent.VK_L},
      {
              "IDS_CATSTOTALS_HIDECAT_CHECK",
              "범주 숨김(C)"},
      {
              "IDK_CATSTOTALS_HIDECAT_CHECK_KEY",
              KeyEvent.VK_C},
      {
              "IDS_CATSTOTALS_HIDECAT_CHECK1",
              "표에서 소계 범주 숨김(H)"},
      {
              "IDK_CATSTOTALS_HIDECAT_CHECK1_KEY",
              KeyEvent.VK_H},
      {"IDS_CATSTOTALS_INSERT", "삽입(I)"},
      {"IDK_CATSTOTALS_INSERT_KEY", KeyEvent.VK_I},
      {
              "IDS_CATSTOTALS_ADDSUBTOTAL",
              "소계 추가(S)..."},
      {
              "IDK_CATSTOTALS_ADDSUBTOTAL_KEY",
              KeyEvent.VK_S},
      {
              "IDS_CATSTOTALS_ADDCATEGORY",
              "범주 추가(C)..."},
      {
              "IDK_CATSTOTALS_ADDCATEGORY_KEY",
              KeyEvent.VK_C},
      {"IDS_CATSTOTALS_EDIT", "편집(I)..."},
      {"IDK_CATSTOTALS_EDIT_KEY", KeyEvent.VK_I},
      {
              "IDS_CATSTOTALS_CATOMIT",
              "모든 소계에서 범주가 생략됨: {0}"},
      {
              "IDS_CATSTOTALS_DELETE",
              "소계 삭제(D)"},
      {"IDK_CATSTOTALS_DELETE_KEY", KeyEvent.VK_D},
      {"IDS_CATSTOTALS_DELETE1", "삭제(D)"},
      {"IDK_CATSTOTALS_DELETE1_KEY", KeyEvent.VK_D},
      {"IDS_CATSTOTALS_SORT", "범주 정렬"},
      {"IDS_CATSTOTALS_BY", "기준(B):"},
      {"IDK_CATSTOTALS_BY_KEY", KeyEvent.VK_B},
      {"IDS_CATSTOTALS_BY_VALUE", "변수값"},
      {"IDS_CATSTOTALS_BY_LABEL", "레이블"},
      {"IDS_CATSTOTALS_BY_COUNT", "빈도"},
      {"IDS_CATSTOTALS_BY_SET", "<순서 설정>"},
      {"IDS_CATSTOTALS_ORDER", "순서(O):"},
      {"IDK_CATSTOTALS_ORDER_KEY", KeyEvent.VK_O},
      {"IDS_CATSTOTALS_ASCENDING", "오름차순"},
      {"IDS_CATSTOTALS_DESCENDING", "내림차순"},
      {
              "IDS_CATSTOTALS_BY_COUNT_INFO",
              "격자에는 범주가 표에 표시되는 순서가 반영되지 않을 수 있습니다."},
      {"IDS_CATSTOTALS_SHOW", "표시"},
      {"IDS_CATSTOTALS_TOTAL", "총계(T)"},
      {"IDK_CATSTOTALS_TOTAL_KEY", KeyEvent.VK_T},
      {"IDS_CATSTOTALS_MISS", "결측값(M)"},
      {"IDK_CATSTOTALS_MISS_KEY", KeyEvent.VK_M},
      {"IDS_CATSTOTALS_EMPTY", "빈 범주(P)"},
      {"IDK_CATSTOTALS_EMPTY_KEY", KeyEvent.VK_P},
      {
              "IDS_CATSTOTALS_OTHER",
              "데이터를 스캔했을 때 발견된 다른 값(F)"},
      {"IDK_CATSTOTALS_OTHER_KEY", KeyEvent.VK_F},
      {"IDS_CATSTOTALS_EXCLUDE", "제외(X):"},
      {"IDK_CATSTOTALS_EXCLUDE_KEY", KeyEvent.VK_X},
      {"IDS_CATSTOTALS_APPEAR", "합계 및 소계 표시"},
      {"IDS_CATSTOTALS_ABOVE", "적용할 상위 범주(V)"},
      {"IDK_CATSTOTALS_ABOVE_KEY", KeyEvent.VK_V},
      {"IDS_CATSTOTALS_BELOW", "적용할 하위 범주(W)"},
      {"IDK_CATSTOTALS_BELOW_KEY", KeyEvent.VK_W},
      {"IDS_CATSTOTALS_HIDECAT", "(없음)"},
      {"IDI_CATSTOTALS_SUBTOTAL_HIDE_IMAGE", "totals_hid.png"},
      {"IDI_CATSTOTALS_SUBTOTAL_IMAGE", "totals_c.png"},
      {"IDI_CATSTOTALS_COMPCAT_IMAGE", "comp_cat.png"},
      {"IDI_CATSTOTALS_COMPCAT_HIDE_IMAGE", "comp_cat_hid.png"},
      {"IDS_CATSTOTALS_APPLY", "적용(A)"},
      {"IDK_CATSTOTALS_APPLY_KEY", KeyEvent.VK_A},
      {"ERR_CATSTOTALS_DELETE_MSG", "{0}개 항목을 삭제하시겠습니까?"},
      {
              "ERR_EMPTY_SUBTOTALS",
              "격자에 값이 없는 소계가 하나 이상 있습니다."},
      {
              "ERR_EMPTY_SUBTOTALS_FORCOMP",
              "격자에 값이 없는 소계가 하나 이상 있는 경우 계산된 범주를 생성할 수 없습니다."},
      {
              "ERR_EMPTY_SUBTOTALS_COMPCAT",
              "각 소계/범주에 대한 레이블을 정의해야 합니다."},
      {
              "ERR_VALUES_SCANNED_MSG",
              "데이터 스캔 시 발견된 다른 값은 표에 포함되지 않습니다."},
      {
              "ERR_EXCLUDE_AFFECT_MSG",
              "{0}개의 계산된 범주가 무효화됩니다. 변경사항을 무시하려면 확인을 누르십시오."},
      {"IDS_DEFINE_COMPCAT_TITLE", "계산된 범주 정의"},
      {"IDS_EXPRESS_TAB_TITLE", "표현식"},
      {"IDS_FORMATS_TAB_TITLE", "표시 형식"},
      {"IDS_EXPRESS_TAB_COMPCAT_LABEL", "계산된 범주의 레이블(L):"},
      {
              "IDK_EXPRESS_TAB_COMPCAT_LABEL_KEY",
              KeyEvent.VK_L},
      {"IDS_EXPRESS_TAB_CAT_LABEL", "범주(C):"},
      {"IDK_EXPRESS_TAB_CAT_LABEL_KEY", KeyEvent.VK_C},
      {"IDS_EXPRESS_TAB_TOTALS_LABEL", "합계 및 소계(T):"},
      {
              "IDK_EXPRESS_TAB_TOTALS_LABEL_KEY",
              KeyEvent.VK_T},
      {
              "IDS_EXPRESS_TAB_EXPRESS_LABEL",
              "계산된 범주의 표현식(E):"},
      {
              "IDK_EXPRESS_TAB_EXPRESS_LABEL_KEY",
              KeyEvent.VK_E},
      {"IDS_EXPRESS_TAB_OPERATOR", "연산자"},
      {
              "IDS_EXPRESS_TAB_HIDE_CAT",
              "표에서 표현식에 사용된 범주 숨김(H)"},
      {
              "IDK_EXPRESS_TAB_HIDE_CAT_KEY",
              KeyEvent.VK_H},
      {"IDI_EXPRESS_TAB_TOTAL_IMAGE", "total.png"},
      {"IDI_EXPRESS_TAB_OTHER_IMAGE", "other.png"},
      {"ERR_EXPRESS_TAB_MSG", "표현식이 유효하지 않습니다."},
      {
              "ERR_EXPRESS_TAB_NOEXCLUDED",
              "표현식에 최소한 하나의 제외된 범주가 있습니다."},
      {
              "ERR_EXPRESS_TAB_NOTQuoted",
              "문자변수의 범주 값은 따옴표로 묶어야 합니다."},
      {"IDS_FORMAT_TAB_FORMAT_LABEL", "표시 형식:"},
      {"IDS_RESET_QUERY_TITLE", "사용자 정의 표 재설정"},
      {"IDS_ALL_TABS", "모든 탭(A)"},
      {"IDK_ALL_TABS_KEY", KeyEvent.VK_A},
      {"IDS_CURRENT_TAB", "현재 탭(C)"},
      {"IDK_CURRENT_TAB_KEY", KeyEvent.VK_C},
      {
              "IDS_RESET_QUERY_TEXT",
              "이 창의 모든 탭을 재설정하거나 현재 탭만 재설정하시겠습니까?"},
      {"IDS_CANCEL", "취소"}};
    /**
     * Classpath folder for the IDI file names. It ends in a slash so that a name can be appended
     * directly, for example IMAGES_DIR + "title.png" for IDI_TITLE_IMAGE. It has no leading slash,
     * which is the form ClassLoader.getResource expects. Class.getResource would instead resolve
     * it relative to the calling class's package.
     */
    private static final String IMAGES_DIR =
    "com/qualara/java_client/ui/dialogs/ctables/res/images/";

    /**
     * ResourceBundle.getBundle instantiates class-based bundles reflectively through a public
     * no-argument constructor. If this constructor is made non-public or given parameters, the
     * class can no longer be loaded as the Korean bundle.
     */
    public CTablesResBundle_ko() {
        // Nothing is read from contents here. ListResourceBundle builds its lookup map from
        // getContents the first time a key is requested.
        super();
    }

    /**
     * Static, so callers can get the image folder without first obtaining a bundle instance.
     */
    public static String getImageFolder() {
        // Returns the constant unchanged. Callers join it with an IDI value to form the full
        // resource path.
        return IMAGES_DIR;
    }

    /**
     * Gives callers the locale-neutral base name to pass to ResourceBundle.getBundle.
     */
    public static String getDefaultResourceBundleName() {
        // The name carries no _ko suffix because getBundle appends locale suffixes itself. For a
        // Korean locale this resolves to this class. Keys missing here are then looked up in the
        // parent bundle loaded for the bare base name, if one exists.
        return "com.qualara.java_client.ui.dialogs.ctables.res.CTablesResBundle";
    }

    /**
     * Called by ListResourceBundle when it fills its lookup map. Every row must have exactly two
     * elements, a String key followed by a non-null value. A null key or value makes the lookup
     * build fail.
     */
    @Override
    public Object[][] getContents() {

        // Hands back the single static array, so every instance of this bundle reads the same set
        // of pairs.
        return contents;
    }
}
