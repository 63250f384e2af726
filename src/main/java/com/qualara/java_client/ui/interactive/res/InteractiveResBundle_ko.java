/*
 * Supplies the Korean display text for the interactive output views as a ListResourceBundle, where
 * each row of one static table pairs a string key with its value and standard ResourceBundle
 * lookups read that table through getContents. Two static helpers give callers the dotted base
 * bundle name and the slash-separated folder for the view images. ResourceBundle.getBundle picks
 * this class for a Korean locale by its _ko suffix, and keys missing here fall back to any parent
 * bundle in the chain, else a MissingResourceException is thrown.
 */
package com.qualara.java_client.ui.interactive.res;

import java.util.ListResourceBundle;

public class InteractiveResBundle_ko extends ListResourceBundle {

	/**
	 * Each row must be exactly {String key, value}. ListResourceBundle builds its lookup map from
	 * these rows on first use, so a null key or value throws NullPointerException and a repeated
	 * key keeps only the later value. Row order has no effect on lookup.
	 */
	private static final Object[][] contents = { 
			
        {"IDS_INTERACTIVE_OUTPUT_TITLE" , "대화형 출력결과"}, // The title part to be used
        {"IDS_INTERACTIVE_OUTPUT_TITLE_SEP", "-"}, // The title separator
        {"IDS_INTERACTIVE_COPY_TO_VIEWER_TOOLTIP" , "뷰어에 복사"}, // The tool tip of the "Copy Chart To Viewer"

		//Generic
        {"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_ARRARY" , new String[]{"신뢰도", "규칙 지지도", "리프트", "조건 지지도", "전개능력"}}, // Resource for misc wordle task
		{"IDS_STEM_RULES_MAP" , "규칙 지도"},
		{"IDS_STEM_RULES_MAP_SORT" , "정렬:"},
		{"IDS_STEM_RULES_WORD_CLOUD" , "규칙 단어 클라우드"},
		{"IDS_STEM_RULES_WORD_CLOUD_CONFIDENCE" , "규칙 단어 클라우드 - 신뢰도"},
		{"IDS_STEM_RULES_WORD_CLOUD_SUPPORT" , "규칙 단어 클라우드 - 규칙 지지도"},		
		{"IDS_STEM_RULES_WORD_CLOUD_LIFT" , "규칙 단어 클라우드 - 리프트"},
		{"IDS_STEM_RULES_WORD_CLOUD_ANT_SUPPORT" , "규칙 단어 클라우드 - 조건 지지도"},
		{"IDS_STEM_RULES_WORD_CLOUD_DEPLOYABILITY" , "규칙 단어 클라우드 - 전개능력"},
		{"IDS_STEM_RULES_WORD_CLOUD_SORT" , "정렬:"},
		{"IDS_STEM_RULES_CONFIDENCE" , "신뢰도"},
		{"IDS_STEM_RULES_SUPPORT" , "규칙 지지도"},
		{"IDS_STEM_RULES_LIFT" , "리프트"},
		{"IDS_STEM_RULES_ANT_SUPPORT" , "조건 지지도"},
		{"IDS_STEM_RULES_DEPLOYABILITY" , "전개능력"},
		{"IDS_STEM_RULE_PREFIX" , "규칙"},
		
		// TCM
		{"IDS_TCM_CHART", "차트"},
		{"IDS_TCM_HISTOGRAM", "히스토그램"},
		{"IDS_TCM_DOTPLOT", "점도표"},
		{"IDS_TCM_MAP", "지도"},
		{"IDS_TCM_TABLE", "표"},	
		{"IDS_TCM_IMAGE", "이미지"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM", "전체 모형 시스템"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_RELATIONS", "다음을 강조:"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_TOP_MODELS", "상위 모형"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_SINGLE_SERIES", "단일 계열"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_ALL_SERIES", "모든 계열"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_NO_INPUTS", "입력 없는 모형"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_NAME", "계열 이름:"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_HIDE_LINKS", "유의성 값이 다음 값을 초과하는 링크 숨기기:"},{"IDS_TCM_OVERALL_MODEL_SYSTEM_MODEL_FIT_STATISTICS","모형 적합 통계량"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_WITH_OUTLIERS", "이상값 계열"},
		{"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_TOP_MODELS", "상위 모형의 적합 통계량"},{"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_SINGLE_SERIES", "모형의 적합 통계량과 연관된 대상 "},
		{"IDS_TCM_NO_MODEL_FIT_STATISTICS_WARNING", "선택된 계열에 대해 모형 적합 통계량을 사용할 수 없습니다."},
		{"IDS_TCM_OVERALL_MODEL_QUALITY", "전체 모형 품질"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL", "목표에 대한 모형 찾기:"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL_DEFAULT", "(입력하여 모형 찾기)"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_SERIES", "(입력하여 계열 찾기)"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_NOTFOUND_SERIES_MSG", "{0} 계열을 찾을 수 없음"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_AIC", "AIC"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_BIC", "BIC"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_NBIC", "NBIC"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_RMSE", "RMSE"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_RMSPE", "RMSPE"},
		{"IDS_TCM_OVERALL_MODEL_QUALITY_R_SQUARED", "R-제곱"},
		{"IDS_TCM_OUTLIER_DISTRIBUTION", "이상값 분포"},
		{"IDS_TCM_OUTLIER_ROOT_CAUSE", "이상값 근본 원인 분석"},	
		{"IDS_TCM_OUTLIER_ROOT_CAUSE_OUTLIERS_TABLE", "표"},
		{"IDS_TCM_NO_OUTLIERS_WARNING", "선택된 계열과 연관된 이상값이 없습니다."},
		{"IDS_TCM_IMPACT_DIAGRAM", "영향 다이어그램"},
		{"IDS_TCM_IMPACT_DIAGRAM_CAUSES", "원인"},
		{"IDS_TCM_IMPACT_DIAGRAM_EFFECTS", "효과"},	
		{"IDS_TCM_IMPACT_DIAGRAM_SERIES_OF_INTEREST", "관심 계열:"},
		{"IDS_TCM_IMPACT_DIAGRAM_SHOW", "보기:"},
		{"IDS_TCM_IMPACT_DIAGRAM_SHOW_EFFECTS", "계열 효과"},
		{"IDS_TCM_IMPACT_DIAGRAM_SHOW_CAUSES", "계열 원인"},
		{"IDS_TCM_IMPACT_DIAGRAM_NUMBER_OF_LEVELS", "표시할 수준 수:"},
		{"IDS_TCM_CREATE_IMPACT_DIAGRAM", "영향 다이어그램 작성"},
		{"IDS_TCM_CREATE_IMPACT_DIAGRAM_ERROR", "영향 다이어그램을 작성할 수 없음"},
		{"IDS_TCM_SCENARIO_ANALYSIS", "시나리오 분석"},
		{"IDS_TCM_SCENARIO_ANALYSIS_SCENARIO_DEFINITION", "시나리오 정의"},
		{"IDS_TCM_SCENARIO_ANALYSIS_FORECASTED_VALUES", "예측값"},	
		{"IDS_TCM_SEQUENCE_DIAGRAM", "순서 다이어그램"},
		{"IDS_TCM_SEQUENCE", "순차"},
		{"IDS_TCM_SERIES_PLOTS","계열 도표"},
		
		// TAGD - Clusters wizard outlier cluster match step	
		{"IDS_OUTLIER_CLUSTERS", "이상값 군집"},
		{"IDS_ACROSS_CLUSTER_FEATURE_IMPORTANCE", "군집간 기능 중요도"},
		{"IDS_AT_NEAREST_REGULAR_CLUSTER", "가장 근접한 보통 군집에서"},
		
		// STP Dashboard
		{"IDS_STP_CLUSTERS_MAP_BY_CLOSENESS", "근접도순 맵"},
		{"IDS_STP_CLUSTERS_MAP_BY_SIZE", "크기순 맵"},
		{"IDS_STP_CORRELATIONS_HEAT_MAP","상관관계 히트 맵"},
		{"IDS_STP_CORRELATIONS_MAP","상관관계 맵"},
		{"IDS_STP_CORRELATION","상관관계"},	
		{"IDS_STP_COVARIANCE","공분산"},
		{"IDS_STP_SPATIAL_CORRELATION_MATRIX","공간 상관행렬"},
		{"IDS_STP_SPATIAL_COVARIANCE_MATRIX","공간 공분산 행렬"},
		{"IDS_STP_TIME_SERIES","시계열"},
		{"IDS_STP_TIME_SERIES_PLOT","시계열 도표"},
		{"IDS_STP_TABLE_FILTER_TOP","위쪽"},
		{"IDS_STP_TABLE_FILTER_RELATED_REGIONS","관련 지역"},
		{"IDS_STP_TABLE_FILTER_SELECTED_REGION", "선택된 지역: "},
		
		//Activation message etc
		{"IDS_PERFORMING_REQUESTED_ACTION", "요청된 동작을 수행하는 중입니다."},
		
		//Trees Generic
		{"IDS_TREES_TOP_DECISION_RULES", "최상위 결정 규칙"},
		{"IDS_TREES_TABLE_CONTENTS", "표 내용:"},
		{"IDS_TREES_TOP_RULES", "최상위 결정 규칙"},
		{"IDS_TREES_TOP_RULES_BY_CATEGORY" , "범주별 최상위 규칙"},
		{"IDS_TREES_ALL_RULES", "모든 규칙"},
		{"IDS_TREES_TARGET_CATEGORY", "목표 범주:"},
		{"IDS_TREES_FIND_RULE_BY_ID", "ID로 규칙 찾기:"},
		{"IDS_TREES_PAGE", "페이지:"},
		{"IDS_TREES_PAGE_OF", "/"},
		
		//Trees ASG
		{"IDS_PREDICTOR_IMPORTANCE", "예측자 중요도"},
		{"IDS_PREDICTOR_LEAST", "가장 중요하지 않음"},
		{"IDS_PREDICTOR_MOST", "가장 중요함"},	
		
		// Visualization/trees error messages
		{"IDS_INVALID_PAGE_TITLE", "페이지 표시"},
		{"IDS_INVALID_PAGE_NUMBER", "유효하지 않은 페이지 번호가 지정되었습니다."},
		{"IDS_FIND_RULE_TITLE", "규칙 찾기"},
		{"IDS_RULE_ID_NOT_FOUND", "지정된 규칙 ID를 찾지 못했습니다."},
		
		//Supported VIs section names
		{"IDS_CHART", "차트"},
		{"IDS_MAP", "지도"},
		{"IDS_TABLE", "표"},
		{"IDS_IMAGE", "이미지"}	};
	
	/**
	 * The path uses slashes and has no leading slash, which is the form ClassLoader resource
	 * lookups expect; the trailing slash lets a caller append an image file name directly.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/interactive/res/images/";
	
	/**
	 * Static, so callers can resolve image paths without loading the bundle.
	 */
	public static String getImageFolder() {
		return IMAGES_DIR;
	}
	
	public static String getDefaultResourceBundleName() { 
		// The base name carries no locale suffix; passing it to ResourceBundle.getBundle with a
		// Korean locale resolves to this class, while other locales resolve to their own suffixed
		// classes or to the base one.
		return "com.qualara.java_client.ui.interactive.res.InteractiveResBundle";  
	}
	
	/**
	 * Returns the same static array on every call rather than a copy, so the table is shared by
	 * every instance of this bundle.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}

}
