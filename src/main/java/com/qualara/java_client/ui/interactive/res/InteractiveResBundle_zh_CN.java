/*
 * Supplies the Chinese text for the interactive output views as a Java ListResourceBundle, mapping
 * string keys to display text. ResourceBundle.getBundle picks this class when it is given the base
 * name from getDefaultResourceBundleName and a zh_CN locale. The base bundle serves any key
 * missing here. Any lookup goes through getContents, which hands over the static contents table.
 * The class also exposes the classpath folder where the view images live.
 */
package com.qualara.java_client.ui.interactive.res;

import java.util.ListResourceBundle;

/**
 * The javadoc and nls tokens only quiet tools that know them, such as warnings about missing docs
 * and string literals that are not externalized; javac ignores tokens it does not recognize, so
 * this does not change behaviour.
 */
@SuppressWarnings({"javadoc", "nls"})
public class InteractiveResBundle_zh_CN extends ListResourceBundle
{
    // Slash-separated, with no leading slash and with a trailing slash, so appending a file name
    // yields a full classpath path, e.g. IMAGES_DIR + "a.png" becomes ".../res/images/a.png".
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/interactive/res/images/";

    // Static, so callers can get the folder without loading the bundle; it returns the same
    // constant for every locale variant that shares this code.
    public static String getImageFolder(){ 
		return IMAGES_DIR;
	}
	
	// Returns the dotted base name without a locale suffix; getBundle appends "_zh_CN" to it when
	// resolving for that locale, which is how this class is found.
	public static String getDefaultResourceBundleName(){ 
		return "com.qualara.java_client.ui.interactive.res.InteractiveResBundle";
	}

    // Each row is a key and value pair; ListResourceBundle throws NullPointerException for a null
    // key or value, and if a key repeats, the later row wins. Most values are Strings, but the
    // sort-array key holds a String[] whose five labels follow the order of the IDS_STEM_RULES_*
    // labels below, so it must be read with getObject or getStringArray; getString on it throws
    // ClassCastException. The not-found series message carries a {0} placeholder that must be
    // filled in before display, or the braces show literally.
    static private final Object[][] contents = new Object[][] {
			
    		{"IDS_INTERACTIVE_OUTPUT_TITLE", "交互式输出"  },
    		{"IDS_INTERACTIVE_OUTPUT_TITLE_SEP", " -"  },
    		{"IDS_INTERACTIVE_COPY_TO_VIEWER_TOOLTIP", "复制到查看器"  },
    		
    		{"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_ARRARY", new String[] {"置信度", "规则支持", "提升度", "条件支持", "部署能力" } },
    		
    		{"IDS_STEM_RULES_MAP", "规则图"  },
    		{"IDS_STEM_RULES_MAP_SORT", "排序："  },
    		
    		{"IDS_STEM_RULES_WORD_CLOUD", "规则字云"  },
    		{"IDS_STEM_RULES_WORD_CLOUD_CONFIDENCE", "规则字云 - 置信度"  },
    		{"IDS_STEM_RULES_WORD_CLOUD_SUPPORT", "规则字云 - 规则支持"  },
    		{"IDS_STEM_RULES_WORD_CLOUD_LIFT", "规则字云 - 提升度"  },
    		{"IDS_STEM_RULES_WORD_CLOUD_ANT_SUPPORT", "规则字云 - 条件支持"  },
    		{"IDS_STEM_RULES_WORD_CLOUD_DEPLOYABILITY", "规则字云 - 部署能力"  },
    		{"IDS_STEM_RULES_WORD_CLOUD_SORT", "排序："  },
    		{"IDS_STEM_RULES_CONFIDENCE", "置信度"  },
    		{"IDS_STEM_RULES_SUPPORT", "规则支持"  },
    		{"IDS_STEM_RULES_LIFT", "提升度"  },
    		{"IDS_STEM_RULES_ANT_SUPPORT", "条件支持"  },
    		{"IDS_STEM_RULES_DEPLOYABILITY", "部署能力"  },
    		{"IDS_STEM_RULE_PREFIX", "规则"  },
    		

    		//--- TCM ---
    		{"IDS_TCM_CHART", "图表"},
    		{"IDS_TCM_HISTOGRAM", "直方图"},
    		{"IDS_TCM_DOTPLOT", "点图"},
    		{"IDS_TCM_MAP", "地图"},
    		{"IDS_TCM_TABLE", "表"},
    		{"IDS_TCM_IMAGE", "图像"},
    		
    		{"IDS_TCM_OVERALL_MODEL_SYSTEM", "总体模型系统"},
    		{"IDS_TCM_OVERALL_MODEL_SYSTEM_RELATIONS", "突出显示以下项的关系："},
    		{"IDS_TCM_OVERALL_MODEL_SYSTEM_TOP_MODELS", "主要模型"},
    		{"IDS_TCM_OVERALL_MODEL_SYSTEM_SINGLE_SERIES", "单个序列"},
    		{"IDS_TCM_OVERALL_MODEL_SYSTEM_ALL_SERIES", "所有序列"},
    		{"IDS_TCM_OVERALL_MODEL_SYSTEM_NO_INPUTS", "无输入的模型"},
    		{"IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_NAME", "序列名称："},
    		{"IDS_TCM_OVERALL_MODEL_SYSTEM_HIDE_LINKS", "隐藏显著性值大于以下值的链接："},
    		{"IDS_TCM_OVERALL_MODEL_SYSTEM_MODEL_FIT_STATISTICS", "模型拟合度统计"},
    		{"IDS_TCM_OVERALL_MODEL_SYSTEM_SERIES_WITH_OUTLIERS", "具有离群值的序列"},
    		{"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_TOP_MODELS", "主要模型的拟合度统计"},
    		{"IDS_TCM_OVERALL_MODEL_SYSTEM_FIT_STATISTICS_FOR_SINGLE_SERIES", "与具有离群值的序列关联的模型的"},
    		{"IDS_TCM_NO_MODEL_FIT_STATISTICS_WARNING", "模型拟合度统计对选定序列不可用。"},
    		{"IDS_TCM_OVERALL_MODEL_QUALITY", "总体模型质量"},
    		{"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL", "查找目标的模型："},
    		{"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_MODEL_DEFAULT", "（用于查找目标的类型）"},
    		{"IDS_TCM_OVERALL_MODEL_QUALITY_FIND_SERIES", "（用于查找序列的类型）"},
    		{"IDS_TCM_OVERALL_MODEL_QUALITY_NOTFOUND_SERIES_MSG", "找不到序列 {0}"},
    		{"IDS_TCM_OVERALL_MODEL_QUALITY_AIC", "AIC"},
    		{"IDS_TCM_OVERALL_MODEL_QUALITY_BIC", "BIC"},
    		{"IDS_TCM_OVERALL_MODEL_QUALITY_NBIC", "NBIC"},
    		{"IDS_TCM_OVERALL_MODEL_QUALITY_RMSE", "RMSE"},
    		{"IDS_TCM_OVERALL_MODEL_QUALITY_RMSPE", "RMSPE"},
    		{"IDS_TCM_OVERALL_MODEL_QUALITY_R_SQUARED", "R 方"},
    		{"IDS_TCM_OUTLIER_DISTRIBUTION", "离群值分布"},
    		{"IDS_TCM_OUTLIER_ROOT_CAUSE", "离群值根本原因分析"},
    		{"IDS_TCM_OUTLIER_ROOT_CAUSE_OUTLIERS_TABLE", "表"},
    		{"IDS_TCM_NO_OUTLIERS_WARNING", "没有与选定序列关联的离群值。"},
    		{"IDS_TCM_IMPACT_DIAGRAM", "影响图"},
    		{"IDS_TCM_IMPACT_DIAGRAM_CAUSES", "原因 "},
    		{"IDS_TCM_IMPACT_DIAGRAM_EFFECTS", "影响"},
    		{"IDS_TCM_IMPACT_DIAGRAM_SERIES_OF_INTEREST", "感兴趣的序列："},
    		{"IDS_TCM_IMPACT_DIAGRAM_SHOW", "显示："},
    		{"IDS_TCM_IMPACT_DIAGRAM_SHOW_EFFECTS", "序列效应"},
    		{"IDS_TCM_IMPACT_DIAGRAM_SHOW_CAUSES", "序列原因"},
    		{"IDS_TCM_IMPACT_DIAGRAM_NUMBER_OF_LEVELS", "要显示的级别数："},
    		{"IDS_TCM_CREATE_IMPACT_DIAGRAM", "创建影响图"},
    		{"IDS_TCM_CREATE_IMPACT_DIAGRAM_ERROR", "无法创建影响图"},
    		{"IDS_TCM_SCENARIO_ANALYSIS", "场景分析"},
    		{"IDS_TCM_SCENARIO_ANALYSIS_SCENARIO_DEFINITION", "场景定义"},
    		{"IDS_TCM_SCENARIO_ANALYSIS_FORECASTED_VALUES", "预测值"},
    		{"IDS_TCM_SEQUENCE_DIAGRAM", "时序图"},
    		{"IDS_TCM_SEQUENCE", "序列"},
    		{"IDS_TCM_SERIES_PLOTS", "序列图"},

    		
    		{"IDS_OUTLIER_CLUSTERS"						   , "离群值聚类"},
    		{"IDS_ACROSS_CLUSTER_FEATURE_IMPORTANCE"	   , "跨聚类特性重要性"},
    		{"IDS_AT_NEAREST_REGULAR_CLUSTER"	, "在最近的常规聚类处"},
    		{"IDS_STP_CLUSTERS_MAP_BY_CLOSENESS", "按闭合制图"},
    		{"IDS_STP_CLUSTERS_MAP_BY_SIZE", "按大小制图"},
    		{"IDS_STP_CORRELATIONS_HEAT_MAP", "相关性热图"},
    		{"IDS_STP_CORRELATIONS_MAP", "相关性图"},
    		{"IDS_STP_CORRELATION", "相关性"},
    		{"IDS_STP_COVARIANCE", "协方差"},
    		{"IDS_STP_SPATIAL_CORRELATION_MATRIX", "空间相关性矩阵"},
    		{"IDS_STP_SPATIAL_COVARIANCE_MATRIX", "空间协方差矩阵"},
    		{"IDS_STP_TIME_SERIES", "时间序列"},
    		{"IDS_STP_TIME_SERIES_PLOT", "时间序列图"},
    		
    		{"IDS_STP_TABLE_FILTER_TOP", "上"},
    		{"IDS_STP_TABLE_FILTER_RELATED_REGIONS", "相关区域"},
    		{"IDS_STP_TABLE_FILTER_SELECTED_REGION", "所选区域："},
    		
    		{"IDS_PERFORMING_REQUESTED_ACTION", "正在执行所请求的操作。"},
    		
		//--- Trees ---		
        	{"IDS_TREES_TOP_DECISION_RULES", "排名靠前的决策规则"},
        	{"IDS_TREES_TABLE_CONTENTS","表内容："},
        	{"IDS_TREES_TOP_RULES", "排名靠前的决策规则"},
        	{"IDS_TREES_TOP_RULES_BY_CATEGORY", "排名靠前的规则（按类别排列）"},
        	{"IDS_TREES_ALL_RULES", "所有规则"},
        	{"IDS_TREES_TARGET_CATEGORY","目标类别："},
        	{"IDS_TREES_FIND_RULE_BY_ID", "按标识查找规则："},
        	{"IDS_TREES_PAGE", "页面："},
        	{"IDS_TREES_PAGE_OF", "/ "},
        	    
        	// predictor importance chart
        	{"IDS_PREDICTOR_IMPORTANCE", "预测变量重要性"},
        	{"IDS_PREDICTOR_LEAST", "最不重要"},
        	{"IDS_PREDICTOR_MOST", "最重要"},
        	
        	// dialogs
        	{"IDS_INVALID_PAGE_TITLE", "显示页面"},
        	{"IDS_INVALID_PAGE_NUMBER", "指定了无效页码。"},
        	{"IDS_FIND_RULE_TITLE", "查找规则"},
        	{"IDS_RULE_ID_NOT_FOUND", "找不到指定的规则标识。"},
        	
        	{"IDS_CHART", "图表"},
        	{"IDS_MAP", "地图"},
        	{"IDS_TABLE", "表"},
        	{"IDS_IMAGE", "图像"},
    };

    

    // ListResourceBundle calls this once, lazily, to build its lookup map on the first key access,
    // so changes to the array after that point are not seen by lookups.
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so every bundle instance of
        // this class reads the same table.
        return contents;
    }

}
