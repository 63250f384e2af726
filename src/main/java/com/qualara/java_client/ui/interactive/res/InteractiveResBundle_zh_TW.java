/*
 * Supplies the Traditional Chinese (Taiwan) text for the interactive output views: window titles,
 * chart and table labels, rule-metric names, time-series model, outlier and impact-diagram panels,
 * cluster and correlation views, and decision-tree rule pages. As a ListResourceBundle, it hands
 * its key/value rows to the Java resource-bundle machinery through getContents, and callers then
 * read values by key through the usual ResourceBundle getters. Two static helpers expose the
 * classpath folder for images and the base name that ResourceBundle.getBundle needs in order to
 * find this class. Nothing here changes after class loading.
 */
package com.qualara.java_client.ui.interactive.res;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class only by its name, which is the base name plus the
 * _zh_TW suffix, so it is chosen for a Locale with language zh and country TW. A key that is
 * absent here is looked up in the parent bundles for the same base name, such as a _zh or an
 * unsuffixed bundle, if those exist.
 */
public class InteractiveResBundle_zh_TW extends ListResourceBundle {
    /**
     * Slash-separated with a trailing slash, the form class loaders take for resource paths, so a
     * file name can be appended directly: adding icon.png gives
     * com/qualara/java_client/ui/interactive/res/images/icon.png. It has no leading slash, so
     * Class.getResource would resolve it relative to the caller's package, while
     * ClassLoader.getResource resolves it from the classpath root.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/interactive/res/images/";
    /**
     * Each row is a two-element pair of key and value. A null key or value makes the lookup-table
     * build fail with a NullPointerException, and a repeated key is silently replaced by the later
     * row. Most values are Strings read with getString, but the
     * IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_ARRARY row holds a five-entry String array, so it
     * must be read with getStringArray or getObject; getString on it throws ClassCastException.
     * The IDS_TCM_OVERALL_MODEL_QUALITY_NOTFOUND_SERIES_MSG value carries a {0} placeholder for
     * MessageFormat. Several keys share identical text, for example IDS_TCM_SERIES_PLOTS and
     * IDS_TCM_SEQUENCE_DIAGRAM, but each is a separate entry, so editing one leaves the other
     * unchanged.
     */
    private static final Object[][] contents = {
            {
                    "IDS_INTERACTIVE_OUTPUT_TITLE",
                    "互動式輸出"
            },
            {
                    "IDS_INTERACTIVE_OUTPUT_TITLE_SEP",
                    " -"
            },
            {
                    "IDS_INTERACTIVE_COPY_TO_VIEWER_TOOLTIP",
                    "複製到檢視器"
            },
            {
                    "IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_ARRARY",
                    new String[]{"信賴", "規則支援", "提升", "條件支援", "可部署性"}
            },
            {
                    "IDS_STEM_RULES_MAP",
                    "規則對映"
            },
            {
                    "IDS_STEM_RULES_MAP_SORT",
                    "排序："
            },
            {
                    "IDS_STEM_RULES_WORD_CLOUD",
                    "規則單字雲"
            },
            {
                    "IDS_STEM_RULES_WORD_CLOUD_CONFIDENCE",
                    "規則單字雲 - 信賴"
            },
            {
                    "IDS_STEM_RULES_WORD_CLOUD_SUPPORT",
                    "規則單字雲 - 規則支援"
            },
            {
                    "IDS_STEM_RULES_WORD_CLOUD_LIFT",
                    "規則單字雲 - 提升"
            },
            {
                    "IDS_STEM_RULES_WORD_CLOUD_ANT_SUPPORT",
                    "規則單字雲 - 條件支援"
            },
            {
                    "IDS_STEM_RULES_WORD_CLOUD_DEPLOYABILITY",
                    "規則單字雲 - 可部署性"
            },
            {
                    "IDS_STEM_RULES_WORD_CLOUD_SORT",
                    "排序："
            },
            {
                    "IDS_STEM_RULES_CONFIDENCE",
                    "信賴"
            },
            {
                    "IDS_STEM_RULES_SUPPORT",
                    "規則支援"
            },
            {
                    "IDS_STEM_RULES_LIFT",
                    "提升"
            },
            {
                    "IDS_STEM_RULES_ANT_SUPPORT",
                    "條件支援"
            },
            {
                    "IDS_STEM_RULES_DEPLOYABILITY",
                    "可部署性"
            },
            {
                    "IDS_STEM_RULE_PREFIX",
                    "規則"
            },
            {
                    "IDS_TCM_CHART",
                    "圖表"
            },
            {"IDS_TCM_HISTOGRAM",
                    "直方圖"
            },
            {
                    "IDS_TCM_DOTPLOT",
                    "點狀圖"
            },
            {"IDS_TCM_MAP",
                    "地圖"
            },
            {"IDS_TCM_TABLE",
                    "表格"
            },
            {"IDS_TCM_IMAGE",
                    "影像"
            },
            {"IDS_TCM_OVERALL_MODEL_SYSTEM",
                    "整體模型系統"
            },
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_RELATIONS",
                    "強調顯示下列項目的關係："
            },
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_TOP_MODELS",
                    "最上層模型"
            },
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_SINGLE_SERIES",
                    "單一數列"
            },
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_ALL_SERIES",
                    "所有數列"
            },
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_NO_INPUTS",
                    "沒有輸入的模型"
            },
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_NAME",
                    "數列名稱："
            },
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_HIDE_LINKS",
                    "隱藏顯著性值大於下列數字的鏈結："
            },
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_MODEL_FIT_STATISTICS",
                    "模型適合度統計資料"
            },
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_WITH_OUTLIERS",
                    "具有離群值的數列"
            },
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_TOP_MODELS",
                    "最佳模型的適合度統計量"
            },
            {"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_SINGLE_SERIES",
                    "相關聯的模型適合度統計量"
            },
            {"IDS_TCM_NO_MODEL_FIT_STATISTICS_WARNING",
                    "所選數列沒有可用的模型適合度統計量。"
            },
            {"IDS_TCM_OVERALL_MODEL_QUALITY",
                    "整體模型品質"
            },
            {"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL",
                    "尋找目標的模型："
            },
            {"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL_DEFAULT",
                    "（鍵入以尋找目標）"
            },
            {"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_SERIES",
                     "（鍵入以尋找數列）"
             },
             {"IDS_TCM_OVERALL_MODEL_QUALITY_NOTFOUND_SERIES_MSG",
                     "找不到數列 {0}"
             },
            { "IDS_TCM_OVERALL_MODEL_QUALITY_AIC",
                     "AIC"
            },
            { "IDS_TCM_OVERALL_MODEL_QUALITY_BIC",
                    "BIC"
            },
            { "IDS_TCM_OVERALL_MODEL_QUALITY_NBIC",
                    "NBIC"
            },
            { "IDS_TCM_OVERALL_MODEL_QUALITY_RMSE",
                    "RMSE"
            },
            { "IDS_TCM_OVERALL_MODEL_QUALITY_RMSPE",
                    "RMSPE"
            },
            { "IDS_TCM_OVERALL_MODEL_QUALITY_R_SQUARED",
                    "R 平方"
            },
            { "IDS_TCM_OUTLIER_DISTRIBUTION",
                    "離群值分佈"
            },
            { "IDS_TCM_OUTLIER_ROOT_CAUSE",
                    "離群值主要原因分析"
            },
            { "IDS_TCM_OUTLIER_ROOT_CAUSE_OUTLIERS_TABLE",
                    "表格"
            },
            { "IDS_TCM_NO_OUTLIERS_WARNING",
                    "沒有與所選數列相關聯的離群值。"
            },
            { "IDS_TCM_IMPACT_DIAGRAM",
                    "影響圖"
            },
            { "IDS_TCM_IMPACT_DIAGRAM_CAUSES",
                    "原因"
            },
            { "IDS_TCM_IMPACT_DIAGRAM_EFFECTS",
                    "效應"
            },
            { "IDS_TCM_IMPACT_DIAGRAM_SERIES_OF_INTEREST",
                    "相關數列："
            },
            { "IDS_TCM_IMPACT_DIAGRAM_SHOW",
                    "顯示："
            },
            { "IDS_TCM_IMPACT_DIAGRAM_SHOW_EFFECTS",
                    "數列效應："
            },
            { "IDS_TCM_IMPACT_DIAGRAM_SHOW_CAUSES",
                     "數列原因"
             },
             { "IDS_TCM_IMPACT_DIAGRAM_NUMBER_OF_LEVELS",
                     "要顯示的水準數目："
             },
             { "IDS_TCM_CREATE_IMPACT_DIAGRAM",
                     "建立影響圖"
             },
             { "IDS_TCM_CREATE_IMPACT_DIAGRAM_ERROR",
                     "無法建立影響圖"
             },
             { "IDS_TCM_SCENARIO_ANALYSIS",
                     "實務範例分析"
             },
             { "IDS_TCM_SCENARIO_ANALYSIS_SCENARIO_DEFINITION",
                     "實務範例定義"
             },
             { "IDS_TCM_SCENARIO_ANALYSIS_FORECASTED_VALUES",
                     "預測值"
             },
             { "IDS_TCM_SEQUENCE_DIAGRAM",
                     "序列圖"
             },
             { "IDS_TCM_SEQUENCE",
                     "順序"
             },
             { "IDS_TCM_SERIES_PLOTS",
                     "序列圖"
             },
             { "IDS_OUTLIER_CLUSTERS", 
             	"離群值叢集"
             },
             { "IDS_ACROSS_CLUSTER_FEATURE_IMPORTANCE", 
             	"跨叢集特性重要性"
             },
             { "IDS_AT_NEAREST_REGULAR_CLUSTER", 
              	"位於最接近的一般叢集"
              },
             { "IDS_STP_CLUSTERS_MAP_BY_CLOSENESS", 
              	"依接近度的圖"
              },
             { "IDS_STP_CLUSTERS_MAP_BY_SIZE", 
              	"依大小的圖"
              },
             { "IDS_STP_CORRELATIONS_HEAT_MAP", 
              	"相關性熱圖"
              },
             { "IDS_STP_CORRELATIONS_MAP", 
              	"相關性圖"
              },
             { "IDS_STP_CORRELATION", 
              	"相關性"
              },
             { "IDS_STP_COVARIANCE", 
              	"共變數"
              },
             { "IDS_STP_SPATIAL_CORRELATION_MATRIX", 
             	"空間相關性矩陣"
               },
              { "IDS_STP_SPATIAL_COVARIANCE_MATRIX", 
              	"空間共變異矩陣"
                },
              { "IDS_STP_TIME_SERIES", 
              	"時間序列"
                },
              { "IDS_STP_TIME_SERIES_PLOT", 
              	"時間序列圖形"
                },
             { "IDS_STP_TABLE_FILTER_TOP", 
              	"頂端"
              },
              { "IDS_STP_TABLE_FILTER_RELATED_REGIONS", 
              	"相關的區域"
                 },
              { "IDS_STP_TABLE_FILTER_SELECTED_REGION", 
              	"選取區："
                 },

		{"IDS_PERFORMING_REQUESTED_ACTION",
                 "正在執行所要求的動作。"},
		{"IDS_TREES_TOP_DECISION_RULES",
                  "最高決策規則"},
		{"IDS_TREES_TABLE_CONTENTS", 
		  "表格內容："},
		{"IDS_TREES_TOP_RULES",
		  "最高決策規則"},
		{"IDS_TREES_TOP_RULES_BY_CATEGORY",
		  "依種類的最高規則"},
		{"IDS_TREES_ALL_RULES", 
	          "所有規則"},
		{"IDS_TREES_TARGET_CATEGORY",
	          "目標種類："},
		{"IDS_TREES_FIND_RULE_BY_ID",
	          "依 ID 尋找規則："},
		{"IDS_TREES_PAGE",
	          "頁："},
		{"IDS_TREES_PAGE_OF",
		  "/"},
		{"IDS_PREDICTOR_IMPORTANCE",
		  "預測值重要性"},
		{"IDS_PREDICTOR_LEAST",
		  "最不重要"},
		{"IDS_PREDICTOR_MOST",
		  "最重要"},
		{"IDS_INVALID_PAGE_TITLE",
		  "顯示頁面"},
		{"IDS_INVALID_PAGE_NUMBER",
		  "指定的頁碼無效。"},
		{"IDS_FIND_RULE_TITLE",
		  "尋找規則"},
		{"IDS_RULE_ID_NOT_FOUND",
		  "找不到指定的規則 ID。"},
		{"IDS_CHART",
                 "圖表"},
                {"IDS_MAP",
                 "地圖"},
                {"IDS_TABLE",
                 "表格"},
                 {"IDS_IMAGE",
                 "影像"}
    };

    /**
     * Returns the images path constant unchanged. Being static, it needs no bundle instance, so a
     * caller can build resource paths before any locale has been resolved.
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }

    /**
     * Returns the base name without a locale suffix, which is the form ResourceBundle.getBundle
     * expects; the library then appends suffixes such as _zh_TW to pick the locale-specific class.
     * The string must stay in step with the package and class names, or getBundle throws
     * MissingResourceException. Passing this class's full suffixed name instead would pin the
     * lookup to this bundle and skip locale selection.
     */
    public static String getDefaultResourceBundleName() {
        return "com.qualara.java_client.ui.interactive.res.InteractiveResBundle";
    }

    /**
     * Hands back the same static array on each call, not a copy. ListResourceBundle reads it when
     * a lookup first needs it and keeps its own map afterwards, so changes made to the array after
     * that point do not reach later lookups on that bundle.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}
