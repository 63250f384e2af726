package com.qualara.java_client.ui.dialogs.base.graphs.res;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese resource bundle for the graph dialogs. ListResourceBundle picks it by the
 * _zh_CN suffix when the default locale is zh_CN, and falls back to the base bundle for any key
 * missing here. Every key a dialog asks for must exist here or in a parent bundle, or
 * getString/getObject throws MissingResourceException.
 */
public class GraphsResBundle_zh_CN extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this once, when the first lookup is made, and copies the pairs into
	 * its own map. Edits to the array after that first lookup are never seen. The shared array is
	 * handed out as is, so callers must not change it.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is a {key, value} pair, and the key must be a String. When a key appears more than
	 * once (IDS_SIMPLE, IDS_STACKED and IDS_SD_TEMPLATE all do), the later row is the one the
	 * bundle keeps. IDS_ values are mostly Strings, so callers read them with getString. IDK_
	 * values are each letter autoboxed to Integer, for example (int) 'V' becomes 86, so they must
	 * be read with getObject and cast; getString on them throws ClassCastException. Each IDK_
	 * letter matches the letter in parentheses in its label, as in "变量(V)：" with 'V', so change
	 * both together. Rows whose value is a String[] fill combo boxes by position, and where the
	 * comment says so, the order must stay in step with the index the dialog uses. Entries with
	 * %1$s, %d or {0} are format patterns, so keep their placeholders when editing the text.
	 * Values ending in .png are file names resolved against getImageFolder().
	 */
	private static final Object[][] contents = {
			{ "IDS_VARIABLE", "变量：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_VARIABLES", "变量(V)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_VARIABLE_KEY", (int) 'V' }, { "IDS_LOW", "低(W)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_LOW_KEY", (int) 'W' }, { "IDK_LOW2_KEY", (int) 'L' }, //$NON-NLS-1$	
			{ "IDS_HIGH", "高(H)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_HIGH_KEY", (int) 'H' }, { "IDS_INTERPOLATION", "插值" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SD_PLOT_SHAPE_LABEL", "图形状" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_HILO_CLOSE_LABEL", "闭合：" }, { "IDS_BAR_CHARTS", "条形图" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SIMPLE", "简单" }, { "IDS_CLUSTERED", "簇状" }, { "IDS_STACKED", "堆积" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SUMMARIES_FOR_GROUPS_OF_CASES", "个案组摘要(G)" }, //$NON-NLS-1$	
			{ "IDK_SUMMARIES_FOR_GROUPS_OF_CASES_KEY", (int) 'G' }, //$NON-NLS-1$
			{ "IDS_SUMMARIES_OF_SEPARATE_VARIABLES", "单独变量摘要(V)" }, //$NON-NLS-1$	
			{ "IDK_SUMMARIES_OF_SEPARATE_VARIABLES_KEY", (int) 'V' }, //$NON-NLS-1$
			{ "IDS_VALUES_OF_INDIVIDUAL_CASES", "单个个案的值(I)" }, //$NON-NLS-1$	
			{ "IDK_VALUES_OF_INDIVIDUAL_CASES_KEY", (int) 'I' }, //$NON-NLS-1$
			{ "IDS_DEFINE", "定义" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_DEFINE_SIMPLEBAR_SUMMARIES_FOR_GROUPS_OF_CASES", //$NON-NLS-1$
					"定义简单条形图：个案组摘要" }, //$NON-NLS-1$
			{ "IDS_SIMPLE_IMAGE", "Simple.png" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CLUSTERED_IMAGE", "Clustered.png" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_STACKED_IMAGE", "Stacked.png" }, //$NON-NLS-1$//$NON-NLS-2$

			{ "IDS_TITLES", "标题" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_TITLE", "标题" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_LINE1", "第 1 行(L)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_LINE1_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_LINE2", "第 2 行(N)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_LINE2_KEY", (int) 'N' }, //$NON-NLS-1$
			{ "IDS_SUBTITLE", "子标题(S)：" }, { "IDK_SUBTITLE_KEY", (int) 'S' }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_FOOTNOTE", "脚注" }, { "IDK_FOOTNOTE_LINE1_KEY", (int) '1' }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_FOOTNOTE_LINE2_KEY", (int) '2' }, //$NON-NLS-1$
			{ "IDS_OPTIONS_TITLE", "选项" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_MISSING_VALUES", "缺失值" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_EXCLUDE_CASES_LISTWISE", "成列排除个案(L)" }, //$NON-NLS-1$	
			{ "IDK_EXCLUDE_CASES_LISTWISE_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_EXCLUDE_CASES_VARIABLE_BY_VARIABLE", "按变量排除个案(V)" }, //$NON-NLS-1$	
			{ "IDK_EXCLUDE_CASES_VARIABLE_BY_VARIABLE_KEY", (int) 'V' }, //$NON-NLS-1$
			{ "IDS_DISPLAY_GROUPS_DEFINED_BY_MISSING_VALUES", "显示由缺失值定义的组(D)" }, //$NON-NLS-1$	
			{ "IDK_DISPLAY_GROUPS_DEFINED_BY_MISSING_VALUES_KEY", (int) 'D' }, //$NON-NLS-1$
			{ "IDS_DISPLAY_CHART_WITH_CASE_LABELS", "显示带有个案标签的图表(S)" }, //$NON-NLS-1$	
			{ "IDK_DISPLAY_CHART_WITH_CASE_LABELS_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_DISPLAY_ERROR_BARS", "显示误差条形图(E)" }, { "IDK_DISPLAY_ERROR_BARS_KEY", (int) 'E' }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_CONFIDENCE_INTERVALS", "置信区间(C)" }, //$NON-NLS-1$	
			{ "IDK_CONFIDENCE_INTERVALS_KEY", (int) 'C' }, //$NON-NLS-1$
			{ "IDS_LEVEL", "级别 (%)(L)：" }, { "IDK_LEVEL_KEY", (int) 'L' }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_STANDARD_ERROR", "标准误差(A)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_STANDARD_ERROR_KEY", (int) 'A' }, //$NON-NLS-1$
			{ "IDS_MULTIPLIER1", "乘数(M)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_MULTIPLIER1_KEY", (int) 'M' }, //$NON-NLS-1$
			{ "IDS_MULTIPLIER2", "乘数(M)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_MULTIPLIER2_KEY", (int) 'M' }, //$NON-NLS-1$
			{ "IDS_STANDARD_DEVIATION", "标准差(N)" }, { "IDK_STANDARD_DEVIATION_KEY", (int) 'N' }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_STATISTIC_TITLE", "统计" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_STATISTIC_FOR_SELECTED_VARIABLES", "选定变量的统计" }, //$NON-NLS-1$	
			{ "IDS_MEAN_OF_VALUES", "值的平均值(M)" }, { "IDK_MEAN_OF_VALUES_KEY", (int) 'M' }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_MEDIAN_OF_VALUES", "值的中位数(O)" }, { "IDK_MEDIAN_OF_VALUES_KEY", (int) 'O' }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_MODE_OF_VALUES", "值的众数(D)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_MODE_OF_VALUES_KEY", (int) 'D' }, { "IDS_NUMBER_OF_CASES", "个案数(S)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_NUMBER_OF_CASES_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_SUM_OF_VALUES", "值的总和(F)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_SUM_OF_VALUES_KEY", (int) 'F' }, //$NON-NLS-1$
			{ "IDS_STATISTICS_STANDARD_DEVIATION", "标准差(R)" }, //$NON-NLS-1$	
			{ "IDK_STATISTICS_STANDARD_DEVIATION_KEY", (int) 'R' }, //$NON-NLS-1$
			{ "IDS_VARIANCE", "方差(V)" }, { "IDK_VARIANCE_KEY", (int) 'V' }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_MINIMUM_VALUE", "最小值(N)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_MINIMUM_VALUE_KEY", (int) 'N' }, //$NON-NLS-1$
			{ "IDS_MAXIMUM_VALUE", "最大值(X)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_MAXIMUM_VALUE_KEY", (int) 'X' }, //$NON-NLS-1$
			{ "IDS_CUMULATIVE_SUM", "累积求和(U)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_CUMULATIVE_SUM_KEY", (int) 'U' }, //$NON-NLS-1$
			{ "IDS_VALUE", "值(L)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_VALUE_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_PERCENTAGE_ABOVE", "上方百分比(P)" }, { "IDK_PERCENTAGE_ABOVE_KEY", (int) 'P' }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_PERCENTAGE_BELOW", "下方百分比(C)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_PERCENTAGE_BELOW_KEY", (int) 'C' }, { "IDS_PERCENTILE", "百分位数(T)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_PERCENTILE_KEY", (int) 'T' }, //$NON-NLS-1$
			{ "IDS_NUMBER_ABOVE", "上方数目(A)" }, { "IDK_NUMBER_ABOVE_KEY", (int) 'A' }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_NUMBER_BELOW", "下方数目(B)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_NUMBER_BELOW_KEY", (int) 'B' }, { "IDS_PERCENTAGE_INSIDE", "区间内百分比(G)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_PERCENTAGE_INSIDE_KEY", (int) 'G' }, { "IDS_NUMBER_INSIDE", "区间内数目(E)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_NUMBER_INSIDE_KEY", (int) 'E' }, { "IDS_VALUES_ARE_GROUPED_MIDPOINTS", "值是分组中点(I)" }, //$NON-NLS-1$	
			{ "IDK_VALUES_ARE_GROUPED_MIDPOINTS_KEY", (int) 'I' }, //$NON-NLS-1$
			{ "IDS_FILE", "文件(F)..." }, { "IDK_FILE_KEY", (int) 'F' }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_DEFINE_TITLE", "定义" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_BARS_REPRESENT", "条形表示" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_N_OF_CASES", "个案数(N)" }, { "IDK_N_OF_CASES_KEY", (int) 'N' }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_CUM_DOT_N", "累积数量(C)" }, { "IDK_CUM_DOT_N_KEY", (int) 'C' }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_OTHER_STATISTIC", "其他统计（例如平均值）(S)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_OTHER_STATISTIC_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_PERCENT_OF_CASES", "个案百分比(A)" }, { "IDK_PERCENT_OF_CASES_KEY", (int) 'A' }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_CUM_DOT_PERCENT", "累积百分比(M)" }, { "IDK_CUM_DOT_PERCENT_KEY", (int) 'M' }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_CATEGORY_AXIS", "类别轴(X)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_CATEGORY_AXIS_KEY", (int) 'X' }, { "IDS_PANEL_BY", "面板划分依据：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_ROWS", "行(W)：" }, { "IDK_ROWS_KEY", (int) 'W' }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_COLUMNS", "列(L)：" }, { "IDK_COLUMNS_KEY", (int) 'L' }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_TEMPLATE", "模板" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_USE_CHART_SPECIFICATIONS_FROM", "要使用的图表指定项的来源(U)：" }, //$NON-NLS-1$
			{ "IDK_USE_CHART_SPECIFICATIONS_FROM_KEY", (int) 'U' }, //$NON-NLS-1$

			// population pyramid resources
			{ "IDS_POPU_PYRAMID_SOURCE_LIST_LABEL", " " }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_POPU_PYRAMID_SOURCE_LIST_LABEL_KEY", (int) '#' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_TITLE", "定义人口金字塔" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_POPU_PYRAMID_COUNT_PANEL_TITLE", "计数" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_POPU_PYRAMID_PANELBY_TITLE", "面板划分依据：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_POPU_PYRAMID_TEMPLATE_PANEL_TITLE", "模板" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_POPU_PYRAMID_CURRENCY_SYMBOL", "$" }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_CURRENCY_CHARACTERS", "[$|-]??[$]??[0-9]*" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_POPU_PYRAMID_OPTION_BUTTON", "<HTML>分类<br>选项(<U>O</U>)...</HTML>" }, //$NON-NLS-1$	
			{ "IDK_POPU_PYRAMID_OPTION_BUTTON_KEY", (int) 'O' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_SCALE_OPTION_BUTTON", "<HTML>标度<br>选项(<U>O</U>)...</HTML>" }, //$NON-NLS-1$
			{ "IDK_POPU_PYRAMID_SCALE_OPTION_BUTTON_KEY", (int) 'O' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_SCALE_OPTION_BUTTON_MAC", "<HTML>标度<br>选项...</HTML>" },// $NON-NLS-1$	
			{ "IDS_POPU_PYRAMID_OPTION_BUTTON_MAC", "<HTML>分类<br>选项...</HTML>" }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_COMPUTE_COUNT_RADIO", "根据数据计算计数(C)" }, //$NON-NLS-1$	
			{ "IDK_POPU_PYRAMID_COMPUTE_COUNT_RADIO_KEY", (int) 'C' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_GET_COUNT_RADIO", "从变量中获取计数(G)" }, //$NON-NLS-1$	
			{ "IDK_POPU_PYRAMID_GET_COUNT_RADIO_KEY", (int) 'G' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_USE_CHART_CHECK", "要使用的图表指定项的来源(U)：" }, //$NON-NLS-1$	
			{ "IDK_POPU_PYRAMID_USE_CHART_CHECK_KEY", (int) 'U' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_FILE_BUTTON", "文件(F)..." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_POPU_PYRAMID_FILE_BUTTON_KEY", (int) 'F' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_DISTRIBUTION_LIST_LABEL", "显示基于下列各项的分布(D)：" }, //$NON-NLS-1$	
			{ "IDK_POPU_PYRAMID_DISTRIBUTION_LIST_LABEL_KEY", (int) 'D' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_SPLIT_LIST_LABEL", "拆分依据(S)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_POPU_PYRAMID_SPLIT_LIST_LABEL_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_ROW_LIST_LABEL", "行(W)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_POPU_PYRAMID_ROW_LIST_LABEL_KEY", (int) 'W' }, //$NON-NLS-1$	
			{ "IDS_POPU_PYRAMID_NEST_VAR_CHECK", "嵌套行变量(N)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_POPU_PYRAMID_NEST_VAR_CHECK_KEY", (int) 'N' }, //$NON-NLS-1$
			{ "IDS_DIST_IMAGE", "pyramiddist.png" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SPLIT_IMAGE", "pyramidsplit.png" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_POPU_PYRAMID_CAT_TITLE_SUB", "人口金字塔：分类选项" }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_DISPLAY_ERROR_BARS", "显示误差条形图(E)" }, //$NON-NLS-1$
			{ "IDK_POPU_PYRAMID_DISPLAY_ERROR_BARS_KEY", (int) 'E' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_DISPLAY_GROUPS_DEFINED_BY_MISSING_VALUES", //$NON-NLS-1$
					"显示由缺失值定义的组(D)" }, //$NON-NLS-1$
			{ "IDK_POPU_PYRAMID_DISPLAY_GROUPS_DEFINED_BY_MISSING_VALUES_KEY", (int) 'D' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_MULTIPLIER1", "乘数(M)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_POPU_PYRAMID_MULTIPLIER1_KEY", (int) 'M' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_MULTIPLIER2", "乘数(M)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_POPU_PYRAMID_MULTIPLIER2_KEY", (int) 'M' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_STANDARD_DEVIATION", "标准差(N)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_POPU_PYRAMID_STANDARD_DEVIATION_KEY", (int) 'N' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_STANDARD_ERROR", "标准误差(A)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_POPU_PYRAMID_STANDARD_ERROR_KEY", (int) 'A' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_LEVEL", "级别 (%)(L)：" }, //$NON-NLS-1$
			{ "IDK_POPU_PYRAMID_LEVEL_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_CONFIDENCE_INTERVALS", "置信区间(C)" }, //$NON-NLS-1$
			{ "IDK_POPU_PYRAMID_CONFIDENCE_INTERVALS_KEY", (int) 'C' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_EXCLUDE_CASES_VARIABLE_BY_VARIABLE", "按变量排除个案(V)" }, //$NON-NLS-1$
			{ "IDK_POPU_PYRAMID_EXCLUDE_CASES_VARIABLE_BY_VARIABLE_KEY", (int) 'V' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_EXCLUDE_CASES_LISTWISE", "成列排除个案(L)" }, //$NON-NLS-1$	
			{ "IDK_POPU_PYRAMID_EXCLUDE_CASES_LISTWISE_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_MISSING_VALUES", "缺失值" }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_DISPLAY_CHART_WITH_CASE_LABELS", "显示带有个案标签的图表(S)" }, //$NON-NLS-1$	
			{ "IDK_POPU_PYRAMID_DISPLAY_CHART_WITH_CASE_LABELS_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_ERROR_BARS_REPRESENT", "误差条形图表示" }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_MEAN_OF_VALUES", "值的平均值(M)" }, //$NON-NLS-1$	
			{ "IDK_POPU_PYRAMID_MEAN_OF_VALUES_KEY", (int) 'M' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_OTHER_STATISTIC", "其他统计（例如平均值）(S)" }, //$NON-NLS-1$	
			{ "IDK_POPU_PYRAMID_OTHER_STATISTIC_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_PERCENT_OF_CASES", "个案百分比(A)" }, //$NON-NLS-1$	
			{ "IDK_POPU_PYRAMID_PERCENT_OF_CASES_KEY", (int) 'A' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_N_OF_CASES", "个案数(N)" }, //$NON-NLS-1$	
			{ "IDK_POPU_PYRAMID_N_OF_CASES_KEY", (int) 'N' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_MEDIAN_OF_VALUES", "值的中位数(O)" }, //$NON-NLS-1$	
			{ "IDK_POPU_PYRAMID_MEDIAN_OF_VALUES_KEY", (int) 'O' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_VALUES_ARE_GROUPED_MIDPOINTS", "值是分组中点(I)" }, //$NON-NLS-1$	
			{ "IDK_POPU_PYRAMID_VALUES_ARE_GROUPED_MIDPOINTS_KEY", (int) 'I' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_CUM_DOT_N", "累积数量(C)" }, //$NON-NLS-1$	
			{ "IDK_POPU_PYRAMID_CUM_DOT_N_KEY", (int) 'C' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_CUM_DOT_PERCENT", "累积百分比(M)" }, //$NON-NLS-1$	
			{ "IDK_POPU_PYRAMID_CUM_DOT_PERCENT_KEY", (int) 'M' }, //$NON-NLS-1$
			{
					"ERR_POPU_PYRAMID_CONF_INTERVAL_RANGE", //$NON-NLS-1$
					"置信区间必须介于 50.0% 与 99.9% 之间。" }, //$NON-NLS-1$

			{ "IDS_POPU_PYRAMID_SCALE_TITLE_SUB", "人口金字塔：标度选项" }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_SCALE_DISP_CURVE", "显示正态曲线(D)" }, //$NON-NLS-1$
			{ "IDK_POPU_PYRAMID_SCALE_DISP_CURVE_KEY", (int) 'D' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_SCALE_ANCH_AUTO", "自动(U)" }, //$NON-NLS-1$
			{ "IDK_POPU_PYRAMID_SCALE_ANCH_AUTO_KEY", (int) 'U' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_SCALE_ANCH_CUSTOM", "锚点的定制值(M)：" }, //$NON-NLS-1$
			{ "IDK_POPU_PYRAMID_SCALE_ANCH_CUSTOM_KEY", (int) 'M' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_SCALE_BIN_AUTO", "自动(O)" }, //$NON-NLS-1$
			{ "IDK_POPU_PYRAMID_SCALE_BIN_AUTO_KEY", (int) 'O' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_SCALE_BIN_CUSTOM", "定制(S)" }, //$NON-NLS-1$
			{ "IDK_POPU_PYRAMID_SCALE_BIN_CUSTOM_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_SCALE_BIN_NUM_INTERVALS", "区间数(N)：" }, //$NON-NLS-1$
			{ "IDK_POPU_PYRAMID_SCALE_BIN_NUM_INTERVALS_KEY", (int) 'N' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_SCALE_BIN_INTERVALS_WIDTH", "区间宽度(I)：" }, //$NON-NLS-1$
			{ "IDK_POPU_PYRAMID_SCALE_BIN_INTERVALS_WIDTH_KEY", (int) 'I' }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_SCALE_ANCHOR_TITLE", "定位第一个分箱" }, //$NON-NLS-1$
			{ "IDS_POPU_PYRAMID_SCALE_BIN_TITLE", "分箱大小" }, //$NON-NLS-1$
			{ "ERR_POPU_PYRAMID_SCALE_EMPTY_INPUT", "输入不得为空。" }, //$NON-NLS-1$
			{ "ERR_POPU_PYRAMID_INVALID_INPUT", "日期无效。" }, //$NON-NLS-1$

			// titlesSubDlg
			{ "IDS_TITLES_SUBDLG_TITLES_CAPTION", "标题" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_TITLES_SUBDLG_TITLE_CAPTION", "标题" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_TITLES_SUBDLG_TITLE_LINE1", "第 1 行(L)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_TITLES_SUBDLG_TITLE_LINE1_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_TITLES_SUBDLG_TITLE_LINE2", "第 2 行(N)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_TITLES_SUBDLG_TITLE_LINE2_KEY", (int) 'N' }, //$NON-NLS-1$
			{ "IDS_TITLES_SUBDLG_SUBTITLE", "子标题(S)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_TITLES_SUBDLG_SUBTITLE_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_TITLES_SUBDLG_FOOTNOTE_CAPTION", "脚注" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_TITLES_SUBDLG_FOOTNOTE_LINE1", "第 1 行：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_TITLES_SUBDLG_FOOTNOTE_LINE1_KEY", (int) '1' }, //$NON-NLS-1$
			{ "IDS_TITLES_SUBDLG_FOOTNOTE_LINE2", "第 2 行：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_TITLES_SUBDLG_FOOTNOTE_LINE2_KEY", (int) '2' }, //$NON-NLS-1$

			// PieDlg
			{ "IDS_PIE_CAPTION", "饼图" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_PIE_DATA_CHART_CAPTION", "图表中的数据为" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_PIE_GROUPS_RADIO", "个案组摘要(G)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_PIE_GROUPS_RADIO_KEY", (int) 'G' }, //$NON-NLS-1$
			{ "IDS_PIE_SEPARATE_VARS_RADIO", "单独变量摘要(V)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_PIE_SEPARATE_VARS_RADIO_KEY", (int) 'V' }, //$NON-NLS-1$
			{ "IDS_PIE_INDIVIDUAL_CASES_RADIO", "单个个案的值(I)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_PIE_INDIVIDUAL_CASES_RADIO_KEY", (int) 'I' }, //$NON-NLS-1$

			// PieGCPanel
			{ "IDS_PIE_GC_SUMMARIES_GROUPS_CASES_CAPTION", "定义饼图：个案组摘要" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_PIE_GC_SLICE_REPRESENT_CAPTION", "分区表示" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_PIE_GC_N_CASES_RADIO", "个案数(N)" }, { "IDK_PIE_GC_N_CASES_RADIO_KEY", (int) 'N' }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_PIE_GC_PCT_CASES_RADIO", "个案百分比(A)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_GC_PCT_CASES_RADIO_KEY", (int) 'A' }, //$NON-NLS-1$
			{ "IDS_PIE_GC_SUM_VAR_RADIO", "变量总和(S)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_GC_SUM_VAR_RADIO_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_PIE_GC_DEFINE_SLICES_COLON_LABEL", "分区定义依据(B)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_GC_DEFINE_SLICES_COLON_LABEL_KEY", (int) 'B' }, //$NON-NLS-1$
			{ "IDS_PIE_GC_PANEL_BY_CAPTION", "面板划分依据：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_PIE_GC_ROWS_COLON_LABEL", "行(W)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_GC_ROWS_COLON_LABEL_KEY", (int) 'W' }, //$NON-NLS-1$
			{ "IDS_PIE_GC_NEST_VAR_NO_EMPTY_ROW_CHECK", "嵌套变量（无空行）(E)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_GC_NEST_VAR_NO_EMPTY_ROW_CHECK_KEY", (int) 'E' }, //$NON-NLS-1$
			{ "IDS_PIE_GC_COLUMNS_COLON_LABEL", "列(L)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_GC_COLUMNS_COLON_LABEL_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_PIE_GC_NEST_VAR_NO_EMPTY_COL_CHECK", "嵌套变量（无空列）(I)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_GC_NEST_VAR_NO_EMPTY_COL_CHECK_KEY", (int) 'I' }, //$NON-NLS-1$
			{ "IDS_PIE_GC_TEMPLATE_CAPTION", "模板" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_PIE_GC_USE_CHART_CHECK", "要使用的图表指定项的来源(U)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_PIE_GC_USE_CHART_CHECK_KEY", (int) 'U' }, //$NON-NLS-1$
			{ "IDS_PIE_GC_FILE_BUTTON", "文件(F)..." }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_GC_FILE_BUTTON_KEY", (int) 'F' }, //$NON-NLS-1$

			// PieSVPanel
			{ "IDS_PIE_SV_SUMMARIES_SEPARATE_VAR_CAPTION", "定义饼图：单独变量的摘要" }, //$NON-NLS-1$
			{ "IDS_PIE_SV_SLICE_REPRESENT_LABEL", "分区表示(S)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_SV_SLICE_REPRESENT_LABEL_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_PIE_SV_PANEL_BY_CAPTION", "面板划分依据：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_PIE_SV_ROWS_LABEL", "行(W)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_SV_ROWS_LABEL_KEY", (int) 'W' }, //$NON-NLS-1$
			{ "IDS_PIE_SV_NEST_VAR_NO_EMPTY_ROW_CHECK", "嵌套变量（无空行）(E)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_SV_NEST_VAR_NO_EMPTY_ROW_CHECK_KEY", (int) 'E' }, //$NON-NLS-1$
			{ "IDS_PIE_SV_COLUMNS_LABEL", "列(L)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_SV_COLUMNS_LABEL_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_PIE_SV_NEST_VAR_NO_EMPTY_COLS_CHECK", "嵌套变量（无空列）(I)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_SV_NEST_VAR_NO_EMPTY_COLS_CHECK_KEY", (int) 'I' }, //$NON-NLS-1$
			{ "IDS_PIE_SV_TEMPLATE_CAPTION", "模板" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_PIE_SV_USE_CHART_CHECK", "要使用的图表指定项的来源(U)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_PIE_SV_USE_CHART_CHECK_KEY", (int) 'U' }, //$NON-NLS-1$
			{ "IDS_PIE_SV_FILE_BUTTON", "文件(F)..." }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_SV_FILE_BUTTON_KEY", (int) 'F' }, //$NON-NLS-1$
			{ "ERR_PIE_SV_LIST_ACCEPTS_VAR_NOT_IN_OTHER_LIST", "目标列表只接受未在另一目标列表中出现的变量。" }, //$NON-NLS-1$//$NON-NLS-2$

			// PieICPanel
			{ "IDS_PIE_IC_VAL_IND_CASES_CAPTION", "定义饼图：单个个案的值" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_PIE_IC_SLICES_REPRESENT_LABEL", "分区表示(S)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_IC_SLICES_REPRESENT_LABEL_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_PIE_IC_SLICE_LABELS_CAPTION", "分区标签" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_PIE_IC_CASE_NUMBER_RADIO", "个案号(C)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_IC_CASE_NUMBER_RADIO_KEY", (int) 'C' }, //$NON-NLS-1$
			{ "IDS_PIE_IC_PANEL_BY_CAPTION", "面板划分依据：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_PIE_IC_ROWS_COLON_LABEL", "行(W)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_IC_ROWS_COLON_LABEL_KEY", (int) 'W' }, //$NON-NLS-1$
			{ "IDS_PIE_IC_NEST_VAR_NO_EMPTY_ROW_CHECK", "嵌套变量（无空行）(E)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_IC_NEST_VAR_NO_EMPTY_ROW_CHECK_KEY", (int) 'E' }, //$NON-NLS-1$
			{ "IDS_PIE_IC_COLUMNS_COLON_LABEL", "列(L)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_IC_COLUMNS_COLON_LABEL_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_PIE_IC_NEST_VAR_NO_EMPTY_COL_CHECK", "嵌套变量（无空列）(I)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_IC_NEST_VAR_NO_EMPTY_COL_CHECK_KEY", (int) 'I' }, //$NON-NLS-1$
			{ "IDS_PIE_IC_TEMPLATE_CAPTION", "模板" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_PIE_IC_USE_CHART_CHECK", "要使用的图表指定项的来源(U)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_PIE_IC_USE_CHART_CHECK_KEY", (int) 'U' }, //$NON-NLS-1$
			{ "IDS_PIE_IC_FILE_BUTTON", "文件(F)..." }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_PIE_IC_FILE_BUTTON_KEY", (int) 'F' }, //$NON-NLS-1$

			// appearance Dlg
			{ "IDS_APPEARANCE_EDIT_TITLE", "编辑外观" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_APPEARANCE_USE_CUSTOM_SETTINGS", "使用定制颜色、边框和网格线设置(M)" }, //$NON-NLS-1$	
			{ "IDK_APPEARANCE_USE_CUSTOM_SETTINGS_KEY", (int) 'M' }, //$NON-NLS-1$
			{ "IDS_APPEARANCE_COLORS", "颜色" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_APPEARANCE_CYCLE_ORDER", "循环顺序(L)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_APPEARANCE_CYCLE_ORDER_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDK_APPEARANCE_CYCLE_CHANGE_KEY", (int) 'N' }, //$NON-NLS-1$
			{ "IDS_APPEARANCE_CYCLE_RESET", "重置(T)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_APPEARANCE_CYCLE_RESET_KEY", (int) 'T' }, //$NON-NLS-1$
			{ "IDS_APPEARANCE_FRAME_OUTER", "外部(O)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_APPEARANCE_FRAME_OUTER_KEY", (int) 'O' }, //$NON-NLS-1$
			{ "IDS_APPEARANCE_FRAME_INNER", "内部(I)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_APPEARANCE_FRAME_INNER_KEY", (int) 'I' }, //$NON-NLS-1$
			{ "IDS_APPEARANCE_GRID_X", "X 轴" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_APPEARANCE_GRID_X_KEY", (int) 'X' }, //$NON-NLS-1$
			{ "IDS_APPEARANCE_GRID_Y", "Y 轴" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_APPEARANCE_GRID_Y_KEY", (int) 'Y' }, //$NON-NLS-1$
			{ "IDS_APPEARANCE_TEMPLATE_TITLE", "模板" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_APPEARANCE_TEMPLATE_INFO", //$NON-NLS-1$
					"所选模板将应用于图表。缺省模板（编辑 > 选项 > 图表）将应用于未在模板中定义的任何元素。" }, //$NON-NLS-1$
			{ "IDS_APPEARANCE_USE_TEMPLATE_DEFAULT", "使用缺省设置(U)" }, //$NON-NLS-1$	
			{ "IDK_APPEARANCE_USE_TEMPLATE_DEFAULT_KEY", (int) 'U' }, //$NON-NLS-1$
			{ "IDS_APPEARANCE_USE_TEMPLATE_FILE", "使用图表模板文件(H)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_APPEARANCE_USE_TEMPLATE_FILE_KEY", (int) 'H' }, //$NON-NLS-1$
			{ "IDS_APPEARANCE_TEMPLATE_CONFIRM", //$NON-NLS-1$
					"“编辑外观”组中的所有设置将重置。要继续吗？" }, //$NON-NLS-1$
			{ "IDS_APPEARANCE_TEMPLATE_ALERT", //$NON-NLS-1$
					"选择了使用选定图表模板的选项，但是未选择任何图表模板。将忽略此设置。" }, //$NON-NLS-1$

			// OptionsSubDlg
			{ "IDS_OPT_SUBDLG_OPTIONS_CAPTION", "选项" }, { "IDS_OPT_SUBDLG_MISSING_VALUES_CAPTION", "缺失值" }, { "IDS_OPT_SUBDLG_EX_CASES_LISTWISE_RADIO", "成列排除个案(X)" }, //$NON-NLS-1$
			{ "IDK_OPT_SUBDLG_EX_CASES_LISTWISE_RADIO_KEY", (int) 'X' }, { "IDS_OPT_SUBDLG_EX_CASES_VAR_BY_VAR_RADIO", "按变量排除个案(V)" }, //$NON-NLS-1$
			{ "IDK_OPT_SUBDLG_EX_CASES_VAR_BY_VAR_RADIO_KEY", (int) 'V' }, { "IDS_OPT_SUBDLG_DISPLAY_GROUPS_CHECK", "显示由缺失值定义的组(D)" }, //$NON-NLS-1$
			{ "IDK_OPT_SUBDLG_DISPLAY_GROUPS_CHECK_KEY", (int) 'D' }, { "IDS_OPT_SUBDLG_DISPLAY_CHART_CHECK", "显示带有个案标签的图表(S)" }, //$NON-NLS-1$	
			{ "IDK_OPT_SUBDLG_DISPLAY_CHART_CHECK_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_OPT_SUBDLG_DISPLAY_ERROR_BARS_CHECK", "显示误差条形图(E)" }, //$NON-NLS-1$	
			{ "IDK_OPT_SUBDLG_DISPLAY_ERROR_BARS_CHECK_KEY", (int) 'E' }, //$NON-NLS-1$
			{ "IDS_OPT_SUBDLG_ERROR_BARS_REPRESENT_CAPTION", "误差条形图表示" }, //$NON-NLS-1$
			{ "IDS_OPT_SUBDLG_CONF_INTERVALS_RADIO", "置信区间(C)" }, //$NON-NLS-1$
			{ "IDK_OPT_SUBDLG_CONF_INTERVALS_RADIO_KEY", (int) 'C' }, //$NON-NLS-1$
			{ "IDS_OPT_SUBDLG_LEVEL_PCT", "级别 (%)(L)：" }, //$NON-NLS-1$
			{ "IDK_OPT_SUBDLG_LEVEL_PCT_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_OPT_SUBDLG_STD_ERROR_RADIO", "标准误差(A)" }, //$NON-NLS-1$
			{ "IDK_OPT_SUBDLG_STD_ERROR_RADIO_KEY", (int) 'A' }, //$NON-NLS-1$
			{ "IDS_OPT_SUBDLG_MULTIPLIER1", "乘数(M)：" }, //$NON-NLS-1$
			{ "IDK_OPT_SUBDLG_MULTIPLIER1_KEY", (int) 'M' }, //$NON-NLS-1$
			{ "IDS_OPT_SUBDLG_STD_DEVIATION_RADIO", "标准差(N)" }, //$NON-NLS-1$
			{ "IDK_OPT_SUBDLG_STD_DEVIATION_RADIO_KEY", (int) 'N' }, //$NON-NLS-1$
			{ "IDS_OPT_SUBDLG_MULTIPLIER2", "乘数(M)：" }, //$NON-NLS-1$
			{ "IDK_OPT_SUBDLG_MULTIPLIER2_KEY", (int) 'M' }, //$NON-NLS-1$

			// Generic resources used widely across diff graphs
			{ "ERR_NOT_CHART_TEMPLATE_WARNING_MSG", //$NON-NLS-1$
					"此文件的类型不正确，因此无法用作图表模板。" }, //$NON-NLS-1$

			{ "ERR_GRAPH_BAR_ERROR_BAR_INCLUDE_CONF_INTERVAL_MSG", //$NON-NLS-1$
					"指定的误差条形图测量不适用于中位数、计数或百分比。将改为显示置信区间。" }, //$NON-NLS-1$

			{ "IDS_SIMPLE_BAR_IMAGE", "Simple.png" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_CLUSTERED_BAR_IMAGE", "Clustered.png" }, //$NON-NLS-1$  //$NON-NLS-2$
			{ "IDS_STACKED_BAR_IMAGE", "Stacked.png" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_CURSOR_NAME", "替换元素" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "IDS_SIMPLE", "简单" }, { "IDS_CLUSTERED", "簇状" }, { "IDS_STACKED", "堆积" }, { "IDS_BAR_CHARTS_TITLE", "条形图" }, { "IDS_GRAPHS_BAR_TYPE_OF_BAR", //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
					new String[] { "简单", "簇状", "堆积" } }, //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$

			{ "IDS_DATA_CHART_BORDER_TITLE", "图表中的数据为" }, { "IDS_SUMMARIES_FOR_GROUPS_OF_CASES_RADIO", "个案组摘要(G)" }, { "IDK_SUMMARIES_FOR_GROUPS_OF_CASES_RADIO_KEY", (int) 'G' }, { "IDS_SUMMARIES_OF_SEPARATE_VARIABLES_RADIO", "单独变量的摘要(V)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_SUMMARIES_OF_SEPARATE_VARIABLES_RADIO_KEY", (int) 'V' }, { "IDS_VALUES_OF_INDIVIDUAL_CASES_RADIO", "单个个案的值(I)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_VALUES_OF_INDIVIDUAL_CASES_RADIO_KEY", (int) 'I' }, { "IDS_GRAPHS_BAR_STATISTIC_TITLE", "统计" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_STATISTIC_FOR_SELECTED_VARIABLES_TITLE_BORDER", "选定变量的统计" }, { "IDS_GRAPHS_BAR_MEAN_OF_VALUES_RADIO", "值的平均值(M)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_MEAN_OF_VALUES_RADIO_KEY", (int) 'M' }, { "IDS_GRAPHS_BAR_MEDIAN_OF_VALUES_RADIO", "值的中位数(O)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_MEDIAN_OF_VALUES_RADIO_KEY", (int) 'O' }, { "IDS_GRAPHS_BAR_MODE_OF_VALUES_RADIO", "值的众数(D)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_MODE_OF_VALUES_RADIO_KEY", (int) 'D' }, { "IDS_GRAPHS_BAR_NUMBER_OF_CASES_RADIO", "个案数(S)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_NUMBER_OF_CASES_RADIO_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_BAR_SUM_OF_VALUES_RADIO", "值的总和(F)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_SUM_OF_VALUES_RADIO_KEY", (int) 'F' }, { "IDS_GRAPHS_BAR_STANDARD_DEVIATION_RADIO", "标准差(R)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_STANDARD_DEVIATION_RADIO_KEY", (int) 'R' }, { "IDS_GRAPHS_BAR_VARIANCE_RADIO", "方差(V)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_VARIANCE_RADIO_KEY", (int) 'V' }, { "IDS_GRAPHS_BAR_MINIMUM_VALUE_RADIO", "最小值(N)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_MINIMUM_VALUE_RADIO_KEY", (int) 'N' }, { "IDS_GRAPHS_BAR_MAXIMUM_VALUE_RADIO", "最大值(X)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_MAXIMUM_VALUE_RADIO_KEY", (int) 'X' }, { "IDS_GRAPHS_BAR_CUMULATIVE_SUM_RADIO", "累积求和(U)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_CUMULATIVE_SUM_RADIO_KEY", (int) 'U' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_BAR_PERCENTAGE_ABOVE_RADIO", "上方百分比(P)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_PERCENTAGE_ABOVE_RADIO_KEY", (int) 'P' }, { "IDS_GRAPHS_BAR_PERCENTAGE_BELOW_RADIO", "下方百分比(C)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_PERCENTAGE_BELOW_RADIO_KEY", (int) 'C' }, { "IDS_GRAPHS_BAR_PERCENTILE_RADIO", "百分位数(T)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_PERCENTILE_RADIO_KEY", (int) 'T' }, { "IDS_GRAPHS_BAR_NUMBER_ABOVE_RADIO", "上方数目(A)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_NUMBER_ABOVE_RADIO_KEY", (int) 'A' }, { "IDS_GRAPHS_BAR_NUMBER_BELOW_RADIO", "下方数目(B)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_NUMBER_BELOW_RADIO_KEY", (int) 'B' }, { "IDS_GRAPHS_BAR_PERCENTAGE_INSIDE_RADIO", "区间内百分比(G)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_PERCENTAGE_INSIDE_RADIO_KEY", (int) 'G' }, { "IDS_GRAPHS_BAR_NUMBER_INSIDE_RADIO", "区间内数目(E)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_NUMBER_INSIDE_RADIO_KEY", (int) 'E' }, { "IDS_GRAPHS_BAR_VALUES_ARE_GROUPED_MIDPOINTS_CHECK", "值是分组中点(I)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_VALUES_ARE_GROUPED_MIDPOINTS_CHECK_KEY", (int) 'I' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_BAR_VALUE_LABEL", "值(L)：" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_BAR_VALUE_LABEL_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_BAR_LOW_LABEL", "低(W)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_LOW_LABEL_KEY", (int) 'W' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_BAR_HIGH_LABEL", "高(H)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_HIGH_LABEL_KEY", (int) 'H' }, //$NON-NLS-1$

			{ "IDS_STRING_LOW", "低" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_STRING_HIGH", "高" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_STRING_VALUE", "值" }, //$NON-NLS-1$//$NON-NLS-2$

			{ "IDS_DEFINE_SIMPLE_BAR_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", //$NON-NLS-1$
					"定义简单条形图：个案组摘要" }, //$NON-NLS-1$
			{ "IDS_GRAPH_BAR_CHANGE_STATISTIC_BUTTON", "更改统计(H)..." }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPH_BAR_CHANGE_STATISTIC_BUTTON_KEY", (int) 'H' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_BAR_SIMPLE_GROUPS_OF_CASES_FILEPATH", "文件(F)..." }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_SIMPLE_GROUPS_OF_CASES_FILEPATH_KEY", (int) 'F' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_BAR_BARS_REPRESENT_RADIO", "条形表示" }, { "IDS_GRAPHS_BAR_N_OF_CASES_RADIO", "个案数(N)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_N_OF_CASES_RADIO_KEY", (int) 'N' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_BAR_CUM_DOT_N_RADIO", "累积数量(C)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_CUM_DOT_N_RADIO_KEY", (int) 'C' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_BAR_OTHER_STATISTIC_RADIO", "其他统计（例如平均值）(S)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_OTHER_STATISTIC_RADIO_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_BAR_PERCENT_OF_CASES_RADIO", "个案百分比(A)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_PERCENT_OF_CASES_RADIO_KEY", (int) 'A' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_BAR_CUM_DOT_PERCENT_RADIO", "累积百分比(M)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_CUM_DOT_PERCENT_RADIO_KEY", (int) 'M' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_BAR_CATEGORY_AXIS_LABEL", "类别轴(X)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_CATEGORY_AXIS_LABEL_KEY", (int) 'X' }, { "IDS_GRAPHS_BAR_PANEL_BY_TITLE", "面板划分依据：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_GRAPH_BAR_ROWS_COLON_LABEL", "行(W)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPH_BAR_ROWS_COLON_LABEL_KEY", (int) 'W' }, //$NON-NLS-1$
			{ "IDS_NEST_VARIABLES_ROWS", "嵌套变量（无空行）(E)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_NEST_VARIABLES_ROWS_KEY", (int) 'E' }, //$NON-NLS-1$
			{ "IDS_GRAPH_BAR_COLUMNS_COLON_LABEL", "列(L)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPH_BAR_COLUMNS_COLON_LABEL_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_BAR_NEST_VARIABLES_COLUMNS_CHECK", "嵌套变量（无空列）(I)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_NEST_VARIABLES_COLUMNS_CHECK_KEY", (int) 'I' }, //$NON-NLS-1$
			{ "IDS_GRAPH_BAR_TEMPLATE_TITLE", "模板" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_GRAPHS_BAR_USE_CHART_SPECIFICATIONS_FROM_CHECK", //$NON-NLS-1$
					"要使用的图表指定项的来源(U)：" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_BAR_USE_CHART_SPECIFICATIONS_FROM_CHECK_KEY", (int) 'U' }, //$NON-NLS-1$

			{ "IDS_DEFINE_CLUSTERED_BAR_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", //$NON-NLS-1$
					"定义簇状条形图：个案组摘要" }, //$NON-NLS-1$
			{ "IDS_GRAPHS_BAR_CLUSTERS_BY_LABEL", "聚类定义依据(B)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_CLUSTERS_BY_LABEL_KEY", (int) 'B' }, //$NON-NLS-1$

			{ "IDS_DEFINE_STACKED_BAR_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", //$NON-NLS-1$
					"定义堆积条形图：个案组摘要" }, //$NON-NLS-1$
			{ "IDS_GRAPHS_BAR_STACKS_BY_LABEL", "堆积定义依据(B)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_STACKS_BY_LABEL_KEY", (int) 'B' }, //$NON-NLS-1$

			{ "IDS_DEFINE_SIMPLE_BAR_SUMMARIES_OF_SEPARATE_VARS_TITLE", //$NON-NLS-1$
					"定义简单条形图：单独变量的摘要" }, //$NON-NLS-1$
			{ "IDS_GRAPHS_BAR_BARS_REPRESENTS_COLON_LABEL", "条形表示(B)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_BARS_REPRESENTS_COLON_LABEL_KEY", (int) 'B' }, //$NON-NLS-1$

			{ "IDS_DEFINE_CLUSTERED_BAR_SUMMARIES_OF_SEPARATE_VARS_TITLE", //$NON-NLS-1$
					"定义簇状条形图：单独变量的摘要" }, //$NON-NLS-1$

			{ "IDS_DEFINE_STACKED_BAR_SUMMARIES_OF_SEPARATE_VARS_TITLE", //$NON-NLS-1$
					"定义堆积条形图：单独变量的摘要" }, //$NON-NLS-1$

			{ "IDS_GRAPHS_BAR_CASE_NUMBER_RADIO", "个案号(C)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_BAR_CASE_NUMBER_RADIO_KEY", (int) 'C' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_BAR_CATEGORY_LABELS_CAPTION", "类别标签" }, { "IDS_DEFINE_SIMPLE_BAR_VALUES_OF_INDV_CASES_TITLE", //$NON-NLS-1$ //$NON-NLS-2$
					"定义简单条形图：单个个案的值" }, //$NON-NLS-1$

			{ "IDS_DEFINE_CLUSTERED_BAR_VALUES_OF_INDV_CASES_TITLE", //$NON-NLS-1$
					"定义簇状条形图：单个个案的值" }, //$NON-NLS-1$

			{ "IDS_DEFINE_STACKED_BAR_VALUES_OF_INDV_CASES_TITLE", //$NON-NLS-1$
					"定义堆积条形图：单个个案的值" }, //$NON-NLS-1$

			{ "ERR_PARAMETERS_RANGE_INCLUSIVE", "输入值必须是介于 {0} 与 {1} 之间的数字。" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SPECIFY_LABELS_TITLE", "指定标签" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_SPECIFY_LABELS", //$NON-NLS-1$
					"将使用变量的值对数据进行汇总。每个变量的名称将用作图表中的类别。请在下面提供标签，这些标签将显示在图表中。" }, //$NON-NLS-1$
			{ "IDS_SPECIFY_LABELS_VALUES", "值(V)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_SPECIFY_LABELS_VALUES_KEY", (int) 'V' }, //$NON-NLS-1$
			{ "IDS_SPECIFY_LABELS_CATEGORIES", "类别(C)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_SPECIFY_LABELS_CATEGORIES_KEY", (int) 'C' }, //$NON-NLS-1$
			{ "IDS_SPECIFY_LABELS_CATEGORY_LABELS", "类别标签(L)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_SPECIFY_LABELS_CATEGORY_LABELS_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_SPECIFY_LABELS_ASSIGNMENT_LABEL", "将在图表中进行下列指定：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_SPECIFY_LABELS_VALUE_LABEL", "值：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_SPECIFY_LABELS_CATEGORY_LABEL", "类别：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_SPECIFY_LABELS_TABLE_COLUMN1", "图表中的标签" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_SPECIFY_LABELS_TABLE_COLUMN2", "变量标签" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_SPECIFY_LABELS_SCALE_IMAGE", "SpecifyScale.png" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_SPECIFY_LABELS_CATEGORY_IMAGE", "SpecifyCategory.png" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "IDS_SPECIFY_LABELS_VALUE_SET", "value_set" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_SPECIFY_LABELS_CATEGORY_SET", "category_set" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_SPECIFY_LABELS_VALUE_TEXT", "值" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SPECIFY_LABELS_CATEGORY_TEXT", "类别" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "IDS_DIR_LOOKS", "外观" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "ERR_BINNING_INVALID_DATA", "数据格式对所选变量类型无效。" }, //$NON-NLS-1$//$NON-NLS-2$

			{ "IDS_GRAPHS_MINIMUM_RANGE_ERROR", "最小范围错误" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_GRAPHS_MAXIMUM_RANGE_ERROR", "最大范围错误" }, //$NON-NLS-1$//$NON-NLS-2$

			// create area dialog
			{ "IDS_CREATE_AREA_ASSIGN_TAB", "指定变量" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CREATE_AREA_TITLE_TAB", "标题" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CREATE_AREA_OPTION_TAB", "选项" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "ERR_100_PERCENT_STACK_CHECK", //$NON-NLS-1$
					"当前摘要函数不适用于创建 100% 堆积图。请注意，图表将按“指定到堆积的变量”的“摘要函数”进行堆积。\n请按“确定”继续创建图表。" }, //$NON-NLS-1$ 
			{ "ERR_CAN_NOT_CREATE_CHART_TITLE", "无法创建图表" }, { "IDS_CREATE_AREA_AREAS_TAB", "面积" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CREATE_AREA_CHART_TITLE", "创建面积图" }, { "IDS_CREATE_AREA_CHART_SYNTAX_TITLE", "面积图：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_POINT_LABELS_TITLE", "点标签" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_POINT_LABELS_VALUE_CHECK", "值(V)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_POINT_LABELS_VALUE_CHECK_KEY", (int) 'V' }, //$NON-NLS-1$
			{ "IDS_POINT_LABELS_COUNT_CHECK", "计数(C)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_POINT_LABELS_COUNT_CHECK_KEY", (int) 'C' }, //$NON-NLS-1$
			{ "IDS_POINT_LABELS_PERCENT_CHECK", "百分比(T)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_POINT_LABELS_PERCENT_CHECK_KEY", (int) 'T' }, //$NON-NLS-1$
			{ "IDS_AREA_LABELS_TITLE", "区域标签" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_AREA_LABELS_CAT_CHECK", "类别(Y)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_AREA_LABELS_CAT_CHECK_KEY", (int) 'Y' }, //$NON-NLS-1$
			{ "IDS_AREA_LABELS_COUNT_CHECK", "计数(U)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_AREA_LABELS_COUNT_CHECK_KEY", (int) 'U' }, //$NON-NLS-1$
			{ "IDS_AREA_LABELS_PERCENT_CHECK", "百分比(N)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_AREA_LABELS_PERCENT_CHECK_KEY", (int) 'N' }, //$NON-NLS-1$
			{ "IDS_BREAK_AREA_CHECK", "在缺失值处进行区域分界(K)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_BREAK_AREA_CHECK_KEY", (int) 'K' }, //$NON-NLS-1$

			// create simple Pie dialog
		    {"IDS_IPS_SIMPLE_DLG_TITLE", "创建简单饼图"}, //$NON-NLS-1$ //$NON-NLS-2$
	        {"IDS_IPS_SIMPLE_DLG_SYNTAX_TITLE", "简单饼图"}, //$NON-NLS-1$ //$NON-NLS-2$
	        
			// create plotted Pie dialog 
		    {"IDS_PLOTTED_DLG_TITLE", "创建绘制的饼图"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_PLOTTED_DLG_SYNTAX_TITLE", "绘制的饼图"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	
	    	// create IPC Clustered Pie dialog
	    	{"IDS_IPC_CLUSTERED_DLG_TITLE", "创建堆积饼图"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_CLUSTERED_DLG_SYNTAX_TITLE", "堆积饼图"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	
	    	// IPC clustered dialog tabs
	    	{"IDS_IPC_ASSIGN_VARIABLES_TAB_TITLE", "指定变量"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_PIES_TAB_TITLE", "饼"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_TITLES_TAB_TITLE", "标题"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_OPTIONS_TAB_TITLE", "选项"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	
	    	{"IDS_IPC_SLICES_REPRESENT_PANEL_TITLE", "分区表示"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_NO_VARIABLE_ASSIGNED", "未指定任何变量"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_INVALID_SUMMARY_FUNCTION", "摘要函数验证错误"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"ERR_IPC_SUMMARY_FUNCTION_VALIDATION_ERROR", "输入的摘要函数无效。"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"ERR_IPC_SLICE_BY_VAR_NECESSARY", "要创建饼图，必须指定“分区依据”变量。"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"ERR_IPC_SLICE_SUMMARY_VAR_NECESSARY", "要创建饼图，必须指定“分区摘要”变量。"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	
	    	{"IDS_REPRESENT_VALUE_LABEL", "值(V)："}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDK_REPRESENT_VALUE_LABEL_KEY", (int) 'V'}, //$NON-NLS-1$ //$NON-NLS-2$
	    	
	    	{"IDS_REPRESENT_DISPLAY_KEY_CHECKBOX", "显示键(D)"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDK_REPRESENT_DISPLAY_KEY_CHECKBOX_KEY", (int) 'D'}, //$NON-NLS-1$ //$NON-NLS-2$
	    	
	    	{"IDS_REPRESENT_AND_LABEL", "和"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_REPRESENT_COUNT_LABEL", "计数"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_REPRESENT_NO_VARS_ASSIGNED", "未指定任何变量"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	
	    	{"IDS_REPRESENT_N_CASES_LABEL", "个案数"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_REPRESENT_N_BETWEEN_LABEL", "个案数介于"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	
	    	// values are order dependent
	    	{"IDS_REPRESNT_COMBO_VALUES", new String[]{ //$NON-NLS-1$ 
	    	          "总和", //$NON-NLS-1$ 
	                  "平方和", //$NON-NLS-1$ 
	                  "绝对值总和", //$NON-NLS-1$
	                  "个案数 <", //$NON-NLS-1$
	                  "个案数 <=", //$NON-NLS-1$
	                  "个案数 =", //$NON-NLS-1$
	                  "个案数 >", //$NON-NLS-1$
	                  "个案数 >=", //$NON-NLS-1$
	                  "个案数介于"} //$NON-NLS-1$
	    	}, // end array
	    	
	    	{"IDS_REPRESENT_CURRENCY_SYMBOL", "$"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	
	    	{"IDS_IPC_SLICE_LABELS_PANEL_TITLE", "分区标签"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_SLICE_CATEGORY", "类别(Y)"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDK_IPC_SLICE_CATEGORY_KEY", (int) 'Y'}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_SLICE_VALUE", "值(U)"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDK_IPC_SLICE_VALUE_KEY", (int) 'U'}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_SLICE_COUNT", "计数(N)"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDK_IPC_SLICE_COUNT_KEY", (int) 'N'}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_SLICE_PERCENT", "百分比(E)"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDK_IPC_SLICE_PERCENT_KEY", (int) 'E'}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_SLICE_LOCATION_LABEL", "位置(T)："}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDK_IPC_SLICE_LOCATION_LABEL_KEY", (int) 'T'}, //$NON-NLS-1$ //$NON-NLS-2$
	    	// values are order dependent
	    	{"IDS_IPC_SLICE_LOCATION_COMBO_VALUES", new String[]{"全部在内部", "全部在外部"}}, //$NON-NLS-1$ //$NON-NLS-2$
	    	
	    	{"IDS_IPC_CLUSTER_LABELS_PANEL_TITLE", "堆积标签"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_CLUSTER_CATEGORY", "类别(G)"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDK_IPC_CLUSTER_CATEGORY_KEY", (int) 'G'}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_CLUSTER_VALUE", "值(L)"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDK_IPC_CLUSTER_VALUE_KEY", (int) 'L'}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_CLUSTER_COUNT", "计数(O)"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDK_IPC_CLUSTER_COUNT_KEY", (int) 'O'}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_CLUSTER_PERCENT", "百分比(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDK_IPC_CLUSTER_PERCENT_KEY", (int) 'C'}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_CLUSTER_LOCATION_LABEL", "位置(A)："}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDK_IPC_CLUSTER_LOCATION_LABEL_KEY", (int) 'A'}, //$NON-NLS-1$ //$NON-NLS-2$
	    	
	    	{"IDS_IPC_POSITION_PANEL_TITLE", "位置"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_DIRECTION_LABEL", "方向(D)"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDK_IPC_DIRECTION_LABEL_KEY", (int) 'D'}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_START_ANGLE_LABEL", "起始角度(S)："}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDK_IPC_START_ANGLE_LABEL_KEY", (int) 'S'}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_CLOCKWISE_IMAGE", "cwrot.png"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_ANTI_CLOCKWISE_IMAGE", "ccwrot.png"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_ZERO_DEGREES_IMAGE", "0degrees.png"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_NINETY_DEGREES_IMAGE", "90degrees.png"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_ONE_EIGHTY_DEGREES_IMAGE", "180degrees.png"}, //$NON-NLS-1$ //$NON-NLS-2$
	    	{"IDS_IPC_TWO_SEVENTY_DEGREES_IMAGE", "270degrees.png"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"ERR_HISTO_HISTOGRAM_RESET_WARNING", "您确定要使所有变量都返回到来源列表并将所有控件都重置为缺省设置吗？"}, //$NON-NLS-1$//$NON-NLS-2$

			{ "IDS_CREATE_HISTOGRAM_TITLE", "创建直方图" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CREATE_HISTOGRAM_SYNTAX_TITLE", "直方图" }, //$NON-NLS-1$//$NON-NLS-2$	
			{ "IDS_HISTO_HISTOGRAM_INTERVAL_PANEL", "区间大小" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_HISTO_HISTOGRAM_START_POINT_PANEL", "起始点" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_HISTO_HISTOGRAM_AUTO_START_CHECK", "自动(A)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_HISTO_HISTOGRAM_AUTO_START_CHECK_KEY", (int) 'A' }, //$NON-NLS-1$
			{ "IDS_HISTO_HISTOGRAM_AXIS_LABEL", "设置变量的区间和起始点，此变量位于(V)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_HISTO_HISTOGRAM_AXIS_LABEL_KEY", (int) 'V' }, //$NON-NLS-1$
			{ "IDS_HISTO_HISTOGRAM_AXIS_COMBO_VALUES", new String[] { "X1 轴", "X2 轴" } }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_HISTO_HISTOGRAM_CURVE_CHECK", "正态曲线(C)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_HISTO_HISTOGRAM_CURVE_CHECK_KEY", (int) 'C' }, //$NON-NLS-1$
			{ "IDS_HISTO_HISTOGRAM_INTERVAL_CHECK", "自动设置区间大小(S)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_HISTO_HISTOGRAM_INTERVAL_CHECK_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_HISTO_HISTOGRAM_NUMBER_OF_INTERVAL_RADIO", "区间数(N)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_HISTO_HISTOGRAM_NUMBER_OF_INTERVAL_RADIO_KEY", (int) 'N' }, //$NON-NLS-1$
			{ "IDS_HISTO_HISTOGRAM_WIDTH_OF_INTERVAL_RADIO", "区间宽度(W)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_HISTO_HISTOGRAM_WIDTH_OF_INTERVAL_RADIO_KEY", (int) 'W' }, //$NON-NLS-1$
			{ "IDS_HISTO_HISTOGRAM_SLIDER_LABEL", "第一个区间的宽度" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_HISTO_HISTOGRAM_PERCENT_LABEL", "%" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_HISTO_HISTOGRAM_TITLE", "直方图" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_HISTO_OPTIONS_TITLE", "选项" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_HISTO_CUMULATIVE_HISTOGRAM", "累积直方图(C)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_HISTO_CUMULATIVE_HISTOGRAM_KEY", (int) 'C' }, //$NON-NLS-1$
			{ "IDS_HISTOGRAM_CONFIRM_RESET", "确认重置" }, //$NON-NLS-1$//$NON-NLS-2$

			{ "IDS_ERROR_BAR_TITLE", "误差条形图" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_ERROR_BAR_DATA_CHART", "图表中的数据为" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_ERROR_BAR_SUMMARIES_FOR_GROUPS_OF_CASES", "个案组摘要(G)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_ERROR_BAR_SUMMARIES_FOR_GROUPS_OF_CASES_KEY", (int) 'G' }, //$NON-NLS-1$
			{ "IDS_ERROR_BAR_SUMMARIES_OF_SEPARATE_VARIABLES", "单独变量的摘要(V)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_ERROR_BAR_SUMMARIES_OF_SEPARATE_VARIABLES_KEY", (int) 'V' }, //$NON-NLS-1$
			{ "IDS_ERROR_BAR_SIMPLE", "简单" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_ERROR_BAR_CLUSTERED", "簇状" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_ERRORBAR_SIMPLE_IMAGE", "simple4.png" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_ERRORBAR_CLUSTERED_IMAGE", "clustered3.png" }, //$NON-NLS-1$//$NON-NLS-2$

			{ "IDS_SIMPLE_GROUP_CASES_TITLE", "定义简单误差条形图：个案组摘要" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_SIMPLE_GROUP_CASES_SRCLIST_LABEL", "" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_SIMPLE_GROUP_CASES_SRCLIST_LABEL_KEY", (int) '#' }, //$NON-NLS-1$	
			{ "IDS_SIMPLE_GROUP_CASES_CATEGORY_AXIS", "类别轴(C)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_SIMPLE_GROUP_CASES_CATEGORY_AXIS_KEY", (int) 'C' }, //$NON-NLS-1$
			{ "IDS_ERROR_BAR_TITLES_BUTTON", "标题(T)..." }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_ERROR_BAR_TITLES_BUTTON_KEY", (int) 'T' }, //$NON-NLS-1$
			{ "IDS_ERROR_BAR_OPTIONS_BUTTON", "选项(O)..." }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_ERROR_BAR_OPTIONS_BUTTON_KEY", (int) 'O' }, //$NON-NLS-1$
			{ "IDS_ERROR_BAR_BARS_REPRESENT_PANEL", "条形表示(B)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_ERROR_BAR_BARS_REPRESENT_PANEL_KEY", (int) 'B' }, //$NON-NLS-1$
			{ "IDS_ERROR_BAR_CONFIDENCE_INTERVAL_MEAN", "平均值的置信区间" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_ERROR_BAR_STANDARD_ERROR_MEAN", "平均值标准误差" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_ERROR_BAR_STANDARD_DEVIATION", "标准差" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_ERROR_BAR_LEVEL", "级别(E)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_ERROR_BAR_LEVEL_KEY", (int) 'E' }, //$NON-NLS-1$
			{ "IDS_ERROR_BAR_MULTIPLIER", "乘数(M)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_ERROR_BAR_MULTIPLIER_KEY", (int) 'M' }, //$NON-NLS-1$
			{ "IDS_ERROR_BAR_PERCENT", "%" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_SIMPLE_SEPARATE_VARIABLES_ERROR_BARS_LIST", "误差条形图(E)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_SIMPLE_SEPARATE_VARIABLES_ERROR_BARS_LIST_KEY", (int) 'E' }, //$NON-NLS-1$
			{ "IDS_ERROR_BAR_TITLES", "标题" }, //$NON-NLS-1$//$NON-NLS-2$

			{ "IDS_CLUSTERED_GROUP_CASES_TITLE", "定义簇状误差条形图：个案组摘要" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CLUSTERED_GROUP_CASES_SRCLIST_LABEL", "" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CLUSTERED_GROUP_CASES_SRCLIST_LABEL_KEY", (int) '#' }, //$NON-NLS-1$

			{ "IDS_SIMPLE_SEPARATE_VARIABLES_TITLE", "定义简单误差条形图：单独变量的摘要" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_SIMPLE_SEPARATE_VARIABLES_SRCLIST_LABEL", "" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_SIMPLE_SEPARATE_VARIABLES_SRCLIST_LABEL_KEY", (int) '#' }, //$NON-NLS-1$

			{ "IDS_CLUSTERED_SEPARATE_VARIABLES_TITLE", "定义簇状误差条形图：单独变量的摘要" }, //$NON-NLS-1$//$NON-NLS-2$

			{ "IDS_CLUSTERED_SEPARATE_VARIABLES_SRCLIST_LABEL", "" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CLUSTERED_SEPARATE_VARIABLES_SRCLIST_LABEL_KEY", (int) '#' }, //$NON-NLS-1$

			{ "IDS_CLUSTERED_GROUP_CASES_DEFINE_CLUSTERS", "聚类定义依据(S)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CLUSTERED_GROUP_CASES_DEFINE_CLUSTERS_KEY", (int) 'S' }, //$NON-NLS-1$

			{ "IDS_CLUSTERED_SEPARATE_VARIABLES_VARIABLE", "变量(V)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CLUSTERED_SEPARATE_VARIABLES_VARIABLE_KEY", (int) 'V' }, //$NON-NLS-1$

			{ "IDS_SIMPLE_SEPARATE_VARIABLES_LEVEL", "级别(V)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_SIMPLE_SEPARATE_VARIABLES_LEVEL_KEY", (int) 'V' }, //$NON-NLS-1$

			{ "IDS_ERROR_BAR_ROWS_CHECK_BOX", "嵌套变量（无空行）(N)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_ERROR_BAR_ROWS_CHECK_BOX_KEY", (int) 'N' }, //$NON-NLS-1$

			{ "IDS_ERROR_BAR_COLUMNS_CHECK_BOX", "嵌套变量（无空列）(I)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_ERROR_BAR_COLUMNS_CHECK_BOX_KEY", (int) 'I' }, //$NON-NLS-1$

			{ "IDS_ERROR_BAR_USE_CHART_CHECK_BOX", "要使用的图表指定项的来源(U)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_ERROR_BAR_USE_CHART_CHECK_BOX_KEY", (int) 'U' }, //$NON-NLS-1$
			{ "IDS_ERROR_BAR_FILE", "文件(F)..." }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_ERROR_BAR_FILE_KEY", (int) 'F' }, //$NON-NLS-1$

			{ "IDS_ERRORBAR_ROWS", "行(W)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_ERRORBAR_ROWS_KEY", (int) 'W' }, //$NON-NLS-1$

			{ "IDS_ERRORBAR_COLUMNS", "列(L)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_ERRORBAR_COLUMNS_KEY", (int) 'L' }, //$NON-NLS-1$

			{ "IDS_ERRORBAR_PANEL_BY", "面板划分依据：" }, //$NON-NLS-1$//$NON-NLS-2$

			{ "IDS_ERRORBAR_TEMPLATE", "模板" }, //$NON-NLS-1$//$NON-NLS-2$

			// Box Plot
			{ "IDS_BOXPLOT_BOXES_OUTLIERS_CHECK", "离群值(O)" }, //$NON-NLS-1$
			{ "IDK_BOXPLOT_BOXES_OUTLIERS_CHECK_KEY", (int) 'O' }, //$NON-NLS-1$

			{ "IDS_BOXPLOT_BOXES_EXTREMES_CHECK", "极值(E)" }, //$NON-NLS-1$
			{ "IDK_BOXPLOT_BOXES_EXTREMES_CHECK_KEY", (int) 'E' }, //$NON-NLS-1$

			{ "IDS_BOXPLOT_BOXES_MEDIAN_LINE_CHECK", "中位数线(M)" }, //$NON-NLS-1$
			{ "IDK_BOXPLOT_BOXES_MEDIAN_LINE_CHECK_KEY", (int) 'M' }, //$NON-NLS-1$

			{ "IDS_BOXPLOT_BOXES_DISPLAY_COUNT_CHECK", "显示计数标签(D)" }, //$NON-NLS-1$
			{ "IDK_BOXPLOT_BOXES_DISPLAY_COUNT_CHECK_KEY", (int) 'D' }, //$NON-NLS-1$

			{ "IDS_BOXPLOT_BOXES_SQUARE_RADIO", "方形(S)" }, //$NON-NLS-1$
			{ "IDK_BOXPLOT_BOXES_SQUARE_RADIO_KEY", (int) 'S' }, //$NON-NLS-1$

			{ "IDS_BOXPLOT_BOXES_CIRCLE_RADIO", "圆形(C)" }, //$NON-NLS-1$
			{ "IDK_BOXPLOT_BOXES_CIRCLE_RADIO_KEY", (int) 'C' }, //$NON-NLS-1$

			// Graph Dialog
			{ "IDS_CREATE_ERRORBAR_CHARTDLG_TITLE", "创建误差条形图" }, //$NON-NLS-1$
			{ "IDS_CREATE_ERRORBAR_CHARTDLG_SYNTAX_TITLE", "误差条形图" }, // $NON-NLS-1$	
			{ "ERR_CREATE_ERRORBAR_CHART_NO_DEPENDENT_VAR", //$NON-NLS-1$
					"未指定任何因变量。要创建图表，必须指定一个因变量。" }, //$NON-NLS-1$
			{ "IDS_GRAPH_ERRORBAR_CHART_CANNOT_CREATE_CHART", "无法创建图表" }, //$NON-NLS-1$

			// member label getters
			// Assign Variables tab panel
			{ "IDS_ERRORBAR_CHART_ASSIGN_VARIABLES_TITLE", "指定变量" }, //$NON-NLS-1$
			{ "IDS_ERRORBAR_CHART_ERROBARS_TAB_TITLE", "误差条形图" }, //$NON-NLS-1$
			{ "IDS_ERRORBAR_CHART_TITLES_TAB_TITLE", "标题" }, //$NON-NLS-1$
			{ "IDS_ERRORBAR_CHART__OPTIONS_TITLE", "选项" }, //$NON-NLS-1$
			{ "IDS_ERRORBAR_ASSIGNVAR_SPINNER_MULTIPLIER_LABEL", "乘数：" }, //$NON-NLS-1$
			{ "IDS_ERRORBAR_ASSIGNVAR_SPINNER_LABEL", "级别：" }, //$NON-NLS-1$
			{ "IDS_ERRORBAR_ASSIGNVAR_COMBO_VALUES", //$NON-NLS-1$
					new String[] { "平均值的置信区间", "标准差", "平均值标准误差" } },
			{ "IDS_ERRORBAR_ASSIGNVAR_PANEL_TITLE", "误差条形图表示" }, //$NON-NLS-1$
			{ "IDS_ERRORBAR_ASSIGNVAR_DISPLAY_CHECK", "显示键(D)" }, //$NON-NLS-1$
			{ "IDK_ERRORBAR_ASSIGNVAR_DISPLAY_CHECK_KEY", (int) 'D' }, //$NON-NLS-1$

			// ErrorBar Tab
			{ "IDS_ERRORBAR_TAB_MEAN_CHECK", "平均值(M)" }, //$NON-NLS-1$
			{ "IDK_ERRORBAR_TAB_MEAN_CHECK_KEY", (int) 'M' }, //$NON-NLS-1$
			{ "IDS_ERRORBAR_TAB_COUNT_CHECK", "计数(C)" }, //$NON-NLS-1$
			{ "IDK_ERRORBAR_TAB_COUNT_CHECK_KEY", (int) 'C' }, //$NON-NLS-1$

			// BarLabel Tab
			{ "IDS_ERRORBAR_TAB_LABELS_PANEL_TITLE", "条形标签(B)" }, //$NON-NLS-1$
			{ "IDK_ERRORBAR_TAB_LABELS_PANEL_TITLE_KEY", (int) 'B' }, //$NON-NLS-1$

			// Shape Tab
			{ "IDS_ERRORBAR_TAB_SHAPE_PANEL_TITLE", "形状(S)" }, //$NON-NLS-1$
			{ "IDK_ERRORBAR_TAB_SHAPE_PANEL_TITLE_KEY", (int) 'S' }, //$NON-NLS-1$

			// Direction Tab
			{ "IDS_ERRORBAR_TAB_DIRECTION_PANEL_TITLE", "方向(R)" }, //$NON-NLS-1$
			{ "IDK_ERRORBAR_TAB_DIRECTION_PANEL_TITLE_KEY", (int) 'R' }, //$NON-NLS-1$

			// Shape Tab
			{ "IDS_ERRORBAR_TAB_DISPLAY_CHECK", "显示符号(D)" }, //$NON-NLS-1$
			{ "IDK_ERRORBAR_TAB_DISPLAY_CHECK_KEY", (int) 'D' }, //$NON-NLS-1$

			// Baseline Tab
			{ "IDS_ERRORBAR_TAB_BASELINE_LABEL", "基线值(B)：" }, //$NON-NLS-1$
			{ "IDK_ERRORBAR_TAB_BASELINE_LABEL_KEY", (int) 'B' }, //$NON-NLS-1$

			// 3D Bar chart
			{ "IDS_3D_BAR_CHARTS_TITLE", "三维条形图" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_X_AXIS_BORDER_TITLE", "X 轴表示" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_Z_AXIS_BORDER_TITLE", "Z 轴表示" }, //$NON-NLS-1$

			{ "IDS_3D_BAR_X_GROUPS_RADIO", "个案组(G)" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_X_GROUPS_RADIO_KEY", (int) 'G' }, //$NON-NLS-1$

			{ "IDS_3D_BAR_X_VARIABLES_RADIO", "单独变量(S)" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_X_VARIABLES_RADIO_KEY", (int) 'S' }, //$NON-NLS-1$

			{ "IDS_3D_BAR_X_INDIV_RADIO", "单个个案(I)" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_X_INDIV_RADIO_KEY", (int) 'I' }, //$NON-NLS-1$

			{ "IDS_3D_BAR_Z_GROUPS_RADIO", "个案组(R)" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_Z_GROUPS_RADIO_KEY", (int) 'R' }, //$NON-NLS-1$

			{ "IDS_3D_BAR_Z_VARIABLES_RADIO", "单独变量(E)" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_Z_VARIABLES_RADIO_KEY", (int) 'E' }, //$NON-NLS-1$

			{ "IDS_3D_BAR_Z_INDIV_RADIO", "单个个案(N)" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_Z_INDIV_RADIO_KEY", (int) 'N' }, //$NON-NLS-1$

			{ "IDS_3D_BAR_X_AXIS", "X" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_Y_AXIS", "Y" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_Z_AXIS", "Z" }, //$NON-NLS-1$

			{ "IDS_3D_BAR_CAT1_LABEL", "Cat1" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_CAT2_LABEL", "Cat2" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_CATA_LABEL", "CatA" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_CATB_LABEL", "CatB" }, //$NON-NLS-1$

			{ "IDS_3D_BAR_VAR1_LABEL", "Var1" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_VAR2_LABEL", "Var2" }, //$NON-NLS-1$

			{ "IDS_3D_BAR_CASE1_LABEL", "Case1" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_CASE2_LABEL", "Case2" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_CASE3_LABEL", "Case3" }, //$NON-NLS-1$

			{ "IDS_3D_BAR_3DOT_LABEL", "..." }, //$NON-NLS-1$

			{ "IDS_3D_BAR_IMG_MSG", //$NON-NLS-1$
					"由于没有数据重叠，因此无法绘制在 x 和 z 轴上都有单独变量的三维条形图。\n\n请为其中一个轴选择个案组或者单个个案。" }, //$NON-NLS-1$ 

			{ "IDS_3D_BAR_IMG_MSG_CASES", //$NON-NLS-1$
					"在 x 轴和 z 轴上都有单个个案的三维条形图所提供的信息并不会多于仅在 x 轴上具有单个个案的二维图。\n\n请为其中一个轴选择个案组或单独变量。" }, //$NON-NLS-1$ 

			// This combo shall only be used for combos other than “y over z”,
			// “z
			// over y” and “z over x”
			{
					"IDS_3D_BAR_REPRESENTS_COMBO", //$NON-NLS-1$
					new String[] { "个案数", "个案百分比", "值的平均值", "值的中位数", "值的众数", "值的总和", "标准差", "方差",
							"最小值", "最大值", "累积求和", "累积个案数", "累积个案百分比", "上方百分比 (?)", "下方百分比 (?)", "百分位数 (?)",
							"上方数目 (?)", "下方数目 (?)", "(?) 到 (?) 范围内的百分比", "(?) 到 (?) 范围内的数目" } },
			// This combo shall only be used for combos other than y,z
			// for
			// single variable summaries
			{
					"IDS_3D_BAR_REPRESENTS_COMBO_WITHOUT_CASES", //$NON-NLS-1$
					new String[] { "值的平均值", "值的中位数", "值的众数", "值的总和", "标准差", "方差", "最小值",
							"最大值", "累积求和", "上方百分比 (?)", "下方百分比 (?)", "百分位数 (?)", "上方数目 (?)",
							"下方数目 (?)", "(?) 到 (?) 范围内的百分比", "(?) 到 (?) 范围内的数目" } },
			{ "IDS_3D_BAR_REPRESENTS_PERCENTILE", "百分位数" }, //$NON-NLS-1$
			{ "ERR_3D_BAR_REPRESENTS_PERCENTILE", "百分位数只接受大于 0 且小于 100 的值。" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_REPRESENTS_PERCENTAGE", "百分比" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_REPRESENTS_TO", "到" }, //$NON-NLS-1$
			{ "IDS_3D_X_GRP_Z_GRP_TITLE", "定义三维条形图：个案组摘要" }, //$NON-NLS-1$
			{ "IDS_3D_X_GRP_Z_VAR_TITLE", "定义三维条形图：单独变量的摘要（按组排列）" }, //$NON-NLS-1$
			{ "IDS_3D_X_GRP_Z_IND_TITLE", "定义三维条形图：单个个案的值（按组排列）" }, //$NON-NLS-1$
			{ "IDS_3D_X_VAR_Z_IND_TITLE", "定义三维条形图：单个个案的单独变量值" }, //$NON-NLS-1$

			{ "IDS_3D_BAR_SOURCE_LIST_LABEL", " " }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_3D_BAR_SOURCE_LIST_LABEL_KEY", (int) '#' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_BARS_REPRESENTS_LABEL", "条形表示(B)：" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_BARS_REPRESENTS_LABEL_KEY", (int) 'B' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_X_CAT_AXIS_LABEL", "X 类别轴：" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_X_CAT_AXIS_LABEL_KEY", (int) 'X' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_Z_CAT_AXIS_LABEL", "Z 类别轴：" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_Z_CAT_AXIS_LABEL_KEY", (int) 'Z' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_ROWS_LABEL", "行(W)：" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_ROWS_LABEL_KEY", (int) 'W' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_COLUMNS_LABEL", "列(L)：" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_COLUMNS_LABEL_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_STACK_LABEL", "堆积(S)：" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_STACK_LABEL_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_CLUSTER_X_LABEL", "X 中的聚类(E)：" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_CLUSTER_X_LABEL_KEY", (int) 'E' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_CLUSTER_Z_LABEL", "Z 中的聚类(N)：" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_CLUSTER_Z_LABEL_KEY", (int) 'N' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_SUMMARY_FUN_LABEL", "摘要函数(Y)：" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_SUMMARY_FUN_LABEL_KEY", (int) 'Y' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_VAR_LABEL", "变量(V)" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_VAR_LABEL_KEY", (int) 'V' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_ON_X_AXIS_LABEL", "在 X 轴上" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_ON_X_AXIS_LABEL_KEY", (int) 'X' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_ON_Z_AXIS_LABEL", "在 Z 轴上" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_ON_Z_AXIS_LABEL_KEY", (int) 'Z' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_X_AXIS_LABEL", "X 轴" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_X_AXIS_LABEL_KEY", (int) 'X' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_Z_AXIS_LABEL", "Z 轴" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_Z_AXIS_LABEL_KEY", (int) 'Z' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_GROUP_BY_LABEL", "分组依据(G)：" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_GROUP_BY_LABEL_KEY", (int) 'G' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_SET_PARAM_BUTTON", "设置参数(M)..." }, //$NON-NLS-1$
			{ "IDK_3D_BAR_SET_PARAM_BUTTON_KEY", (int) 'M' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_TITLES_BUTTON", "标题(T)..." }, //$NON-NLS-1$
			{ "IDK_3D_BAR_TITLES_BUTTON_KEY", (int) 'T' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_OPTIONS_BUTTON", "选项(O)..." }, //$NON-NLS-1$
			{ "IDK_3D_BAR_OPTIONS_BUTTON_KEY", (int) 'O' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_FILE_BUTTON", "文件(F)..." }, //$NON-NLS-1$
			{ "IDK_3D_BAR_FILE_BUTTON_KEY", (int) 'F' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_BARS_REPRESENT_STR", "条形表示" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_STACK_CLUSTER_TITLE", "堆积/聚类依据（最多 2 个变量）" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_GROUP_BY_TITLE", "分组依据" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_PANEL_BY_TITLE", "面板划分依据：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_3D_BAR_SHOW_CASES_ON_TITLE", "个案显示位置" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_SHOW_CASES_WITH_TITLE", "显示的个案包含" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_TEMPLATE_TITLE", "模板" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_PCT_RANGE", "条形表示范围内的百分比" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_NUM_RANGE", "条形表示范围内的数目" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_ON_NEST_ROW_CHECK", "嵌套行变量(A)" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_ON_NEST_ROW_CHECK_KEY", (int) 'A' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_ON_NEST_COLUMN_CHECK", "嵌套列变量(C)" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_ON_NEST_COLUMN_CHECK_KEY", (int) 'C' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_USE_CHART_CHECK", "要使用的图表指定项的来源(U)：" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_USE_CHART_CHECK_KEY", (int) 'U' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_ON_X_AXIS_RADIO", "在 X 轴上" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_ON_X_AXIS_RADIO_KEY", (int) 'X' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_ON_Z_AXIS_RADIO", "在 Z 轴上" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_ON_Z_AXIS_RADIO_KEY", (int) 'Z' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_X_AXIS_RADIO", "X 轴" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_X_AXIS_RADIO_KEY", (int) 'X' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_Z_AXIS_RADIO", "Z 轴" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_Z_AXIS_RADIO_KEY", (int) 'Z' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_CASE_NUM_RADIO", "个案号(M)" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_CASE_NUM_RADIO_KEY", (int) 'M' }, //$NON-NLS-1$
			{ "ERR_GRAPHS_3D_BAR_CAN_NOT_INCLUDE_VAR_MSG", "目标列表只接受未在另一目标列表中出现的变量。" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_PARAMETER_TITLE", "定义三维条形图：摘要函数参数" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_2_PARAMETER_LABEL", "条形表示范围内的百分比" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_2_PARAMETER_MIN_LABEL", "最小值(M)：" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_2_PARAMETER_MIN_LABEL_KEY", (int) 'M' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_2_PARAMETER_MAX_LABEL", "最大值(X)：" }, //$NON-NLS-1$
			{ "IDK_3D_BAR_2_PARAMETER_MAX_LABEL_KEY", (int) 'X' }, //$NON-NLS-1$
			{ "ERR_3D_BAR_2_PARAMETER_RANGE", "最大值不得小于最小值。" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_1_PARAMETER_LABEL", "条形表示高于以下级别的数目：" }, //$NON-NLS-1$
			// 3D Bar option sub Dialog
			{ "IDS_3D_BAR_OPT_SUBDLG_OPTIONS_CAPTION", "选项" }, //$NON-NLS-1$	
			{ "IDS_3D_BAR_MISSING_VALUES", "缺失值" }, //$NON-NLS-1$
			{ "IDS_3D_BAR_DISPLAY_CHART_WITH_CASE_LABELS", "显示带有个案标签的图表(S)" }, //$NON-NLS-1$	
			{ "IDK_3D_BAR_DISPLAY_CHART_WITH_CASE_LABELS_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_EXCLUDE_CASES_VARIABLE_BY_VARIABLE", "按变量排除个案(V)" }, //$NON-NLS-1$	
			{ "IDK_3D_BAR_EXCLUDE_CASES_VARIABLE_BY_VARIABLE_KEY", (int) 'V' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_EXCLUDE_CASES_LISTWISE", "成列排除个案(L)" }, //$NON-NLS-1$	
			{ "IDK_3D_BAR_EXCLUDE_CASES_LISTWISE_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_3D_BAR_GROUPS_DEFINED_BY_MISSING_VALUES", "显示由缺失值定义的组(D)" }, //$NON-NLS-1$	
			{ "IDK_3D_BAR_GROUPS_DEFINED_BY_MISSING_VALUES_KEY", (int) 'D' }, //$NON-NLS-1$

			// Line Chart
			{ "IDS_LINE_CHARTS_TITLE", "折线图" }, //$NON-NLS-1$
			{ "IDS_LINE_TYPE", new String[] { "简单", "多线", "垂线" } }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "IDS_LINE_DATA_CHART_BORDER_TITLE", "图表中的数据为" }, //$NON-NLS-1$
			{ "IDS_LINE_SUMMARIES_FOR_GROUPS_OF_CASES_RADIO", "个案组摘要(G)" }, //$NON-NLS-1$
			{ "IDK_LINE_SUMMARIES_FOR_GROUPS_OF_CASES_RADIO_KEY", (int) 'G' }, //$NON-NLS-1$
			{ "IDS_LINE_SUMMARIES_OF_SEPARATE_VARIABLES_RADIO", "单独变量的摘要(V)" }, //$NON-NLS-1$
			{ "IDK_LINE_SUMMARIES_OF_SEPARATE_VARIABLES_RADIO_KEY", (int) 'V' }, //$NON-NLS-1$
			{ "IDS_LINE_VALUES_OF_INDIVIDUAL_CASES_RADIO", "单个个案的值(I)" }, //$NON-NLS-1$
			{ "IDK_LINE_VALUES_OF_INDIVIDUAL_CASES_RADIO_KEY", (int) 'I' }, //$NON-NLS-1$
			{ "IDS_LINE_SIMPLE_LINE_IMAGE", "simple5.png" }, //$NON-NLS-1$
			{ "IDS_LINE_MULTI_LINE_IMAGE", "multiple.png" }, //$NON-NLS-1$
			{ "IDS_LINE_DROP_LINE_IMAGE", "dropline.png" }, //$NON-NLS-1$
			{ "IDS_LINE_SIMPLE", "简单" }, //$NON-NLS-1$
			{ "IDS_LINE_MULTIPLE", "多线" }, //$NON-NLS-1$
			{ "IDS_LINE_DROPLINE", "垂线" }, //$NON-NLS-1$

			{ "ERR_GRAPH_INVALID_VALUE_TEXTFIELD_MSG", //$NON-NLS-1$
					"此文本框中的值必须小于或等于其相关文本框中的值。" }, //$NON-NLS-1$

			{ "ERR_GRAPH_ERROR_BAR_INCLUDE_CONF_INTERVAL_MSG", //$NON-NLS-1$			
					"指定的误差条形图测量不适用于中位数、计数或百分比。\n\n将改为显示置信区间。" }, //$NON-NLS-1$ 

			{ "ERR_GRAPH_ERROR_BAR_MSG", //$NON-NLS-1$
					"误差条形图仅适用于平均值、中位数、计数和百分比。\n\n将不会在图表中显示任何误差条形图。" }, //$NON-NLS-1$  

			{ "IDS_GRAPHS_STATISTIC_TITLE", "统计" }, //$NON-NLS-1$
			{ "IDS_GRAPHS_STATISTIC_FOR_SELECTED_VARIABLES_TITLE_BORDER", "选定变量的统计" }, //$NON-NLS-1$
			{ "IDS_GRAPHS_MEAN_OF_VALUES_RADIO", "值的平均值(M)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_MEAN_OF_VALUES_RADIO_KEY", (int) 'M' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_MEDIAN_OF_VALUES_RADIO", "值的中位数(O)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_MEDIAN_OF_VALUES_RADIO_KEY", (int) 'O' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_MODE_OF_VALUES_RADIO", "值的众数(D)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_MODE_OF_VALUES_RADIO_KEY", (int) 'D' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_NUMBER_OF_CASES_RADIO", "个案数(S)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_NUMBER_OF_CASES_RADIO_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_SUM_OF_VALUES_RADIO", "值的总和(F)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_SUM_OF_VALUES_RADIO_KEY", (int) 'F' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_STANDARD_DEVIATION_RADIO", "标准差(R)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_STANDARD_DEVIATION_RADIO_KEY", (int) 'R' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_VARIANCE_RADIO", "方差(V)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_VARIANCE_RADIO_KEY", (int) 'V' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_MINIMUM_VALUE_RADIO", "最小值(N)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_MINIMUM_VALUE_RADIO_KEY", (int) 'N' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_MAXIMUM_VALUE_RADIO", "最大值(X)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_MAXIMUM_VALUE_RADIO_KEY", (int) 'X' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_CUMULATIVE_SUM_RADIO", "累积求和(U)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_CUMULATIVE_SUM_RADIO_KEY", (int) 'U' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_PERCENTAGE_ABOVE_RADIO", "上方百分比(P)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_PERCENTAGE_ABOVE_RADIO_KEY", (int) 'P' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_PERCENTAGE_BELOW_RADIO", "下方百分比(C)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_PERCENTAGE_BELOW_RADIO_KEY", (int) 'C' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_NUMBER_ABOVE_RADIO", "上方数目(A)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_NUMBER_ABOVE_RADIO_KEY", (int) 'A' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_PERCENTILE_RADIO", "百分位数(T)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_PERCENTILE_RADIO_KEY", (int) 'T' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_NUMBER_BELOW_RADIO", "下方数目(B)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_NUMBER_BELOW_RADIO_KEY", (int) 'B' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_PERCENTAGE_INSIDE_RADIO", "区间内百分比(G)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_PERCENTAGE_INSIDE_RADIO_KEY", (int) 'G' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_NUMBER_INSIDE_RADIO", "区间内数目(E)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_NUMBER_INSIDE_RADIO_KEY", (int) 'E' }, //$NON-NLS-1$

			{ "IDS_GRAPHS_VALUE_LABEL", "值(L)：" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_VALUE_LABEL_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_LOW_LABEL", "低(W)：" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_LOW_LABEL_KEY", (int) 'W' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_HIGH_LABEL", "高(H)：" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_HIGH_LABEL_KEY", (int) 'H' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_VALUES_ARE_GROUPED_MIDPOINTS_CHECK", "值是分组中点(I)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_VALUES_ARE_GROUPED_MIDPOINTS_CHECK_KEY", (int) 'I' }, //$NON-NLS-1$

			{ "IDS_DEFINE_SIMPLE_LINE_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", //$NON-NLS-1$
					"定义简单折线图：个案组摘要" }, //$NON-NLS-1$
			{ "IDS_GRAPHS_LINE_REPRESENT_PANEL_TITLE", "折线表示" }, //$NON-NLS-1$
			{ "IDS_GRAPHS_LINES_REPRESENT_PANEL_TITLE", "折线表示" }, //$NON-NLS-1$
			{ "IDS_GRAPH_LINE_CHANGE_STATISTIC_BUTTON", "更改统计(H)..." }, //$NON-NLS-1$
			{ "IDK_GRAPH_LINE_CHANGE_STATISTIC_BUTTON_KEY", (int) 'H' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_LINE_N_OF_CASES_RADIO", "个案数(N)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_LINE_N_OF_CASES_RADIO_KEY", (int) 'N' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_LINE_CUM_DOT_N_RADIO", "累积数量(C)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_LINE_CUM_DOT_N_RADIO_KEY", (int) 'C' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_LINE_OTHER_STATISTIC_RADIO", "其他统计（例如平均值）(S)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_LINE_OTHER_STATISTIC_RADIO_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_LINE_PERCENT_OF_CASES_RADIO", "个案百分比(A)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_LINE_PERCENT_OF_CASES_RADIO_KEY", (int) 'A' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_LINE_CUM_DOT_PERCENT_RADIO", "累积百分比(M)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_LINE_CUM_DOT_PERCENT_RADIO_KEY", (int) 'M' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_LINE_CATEGORY_AXIS_LABEL", "类别轴(X)：" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_LINE_CATEGORY_AXIS_LABEL_KEY", (int) 'X' }, //$NON-NLS-1$
			{ "IDS_GRAPH_LINE_ROWS_COLON_LABEL", "行(W)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPH_LINE_ROWS_COLON_LABEL_KEY", (int) 'W' }, //$NON-NLS-1$
			{ "IDS_GRAPH_LINE_COLUMNS_COLON_LABEL", "列(L)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPH_LINE_COLUMNS_COLON_LABEL_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_LINE_PANEL_BY_TITLE", "面板划分依据：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_GRAPH_LINE_TEMPLATE_TITLE", "模板" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_GRAPHS_LINE_USE_CHART_SPECIFICATIONS_FROM_CHECK", //$NON-NLS-1$
					"要使用的图表指定项的来源(U)：" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_LINE_USE_CHART_SPECIFICATIONS_FROM_CHECK_KEY", (int) 'U' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_LINE_SIMPLE_GROUPS_OF_CASES_FILEPATH", "文件(F)..." }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPHS_LINE_SIMPLE_GROUPS_OF_CASES_FILEPATH_KEY", (int) 'F' }, //$NON-NLS-1$		
			{ "IDS_LINE_NEST_VARIABLES_ROWS", "嵌套变量（无空行）(E)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_LINE_NEST_VARIABLES_ROWS_KEY", (int) 'E' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_LINE_NEST_VARIABLES_COLUMNS_CHECK", //$NON-NLS-1$
					"嵌套变量（无空列）(I)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_LINE_NEST_VARIABLES_COLUMNS_CHECK_KEY", (int) 'I' }, //$NON-NLS-1$    

			{ "IDS_DEFINE_SIMPLE_LINE_SUMMARIES_OF_SEPARATE_VARS_TITLE", //$NON-NLS-1$
					"定义简单折线图：单独变量的摘要" }, //$NON-NLS-1$
			{ "IDS_GRAPHS_LINE_LINE_REPRESENTS_COLON_LABEL", "折线表示(I)：" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_LINE_LINE_REPRESENTS_COLON_LABEL_KEY", (int) 'I' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_LINE_LINES_REPRESENTS_COLON_LABEL", "折线表示(I)：" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_LINE_LINES_REPRESENTS_COLON_LABEL_KEY", //$NON-NLS-1$
					(int) 'I' }, 

			{ "IDS_DEFINE_SIMPLE_LINE_VALUES_OF_INDV_CASES_TITLE", //$NON-NLS-1$
					"定义简单折线图：单个个案的值" }, //$NON-NLS-1$
			{ "IDS_GRAPHS_LINE_CASE_NUMBER_RADIO", "个案号(C)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_LINE_CASE_NUMBER_RADIO_KEY", (int) 'C' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_LINE_CATEGORY_LABELS_CAPTION", "类别标签" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_GRAPHS_LINE_REPRESENTS_COLON_LABEL", "折线表示(L)：" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_LINE_REPRESENTS_COLON_LABEL_KEY", (int) 'L' }, //$NON-NLS-1$

			{ "IDS_DEFINE_MULTIPLE_LINE_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", //$NON-NLS-1$
					"定义多线折线图：个案组摘要" }, //$NON-NLS-1$
			{ "IDS_GRAPHS_MULTIPLE_LINE_BY_LABEL", "折线定义依据(D)：" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_MULTIPLE_LINE_BY_LABEL_KEY", (int) 'D' }, //$NON-NLS-1$

			{ "IDS_DEFINE_MULTIPLE_LINE_SUMMARIES_OF_SEPARATE_VARS_TITLE", //$NON-NLS-1$
					"定义多线折线图：单独变量的摘要" }, //$NON-NLS-1$
			{ "IDS_GRAPH_LINE_CHANGE_SUMMARY_BUTTON", "更改摘要(C)..." }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPH_LINE_CHANGE_SUMMARY_BUTTON_KEY", (int) 'C' }, //$NON-NLS-1$

			{ "IDS_DEFINE_MULTIPLE_LINE_VALUES_OF_INDV_CASES_TITLE", //$NON-NLS-1$
					"定义多线折线图：单个个案的值" }, //$NON-NLS-1$

			{ "IDS_DEFINE_DROPLINE_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", //$NON-NLS-1$
					"定义垂线图：个案组摘要" }, //$NON-NLS-1$
			{ "IDS_GRAPHS_DROPLINE_REPRESENT_TITLE", "点表示" }, //$NON-NLS-1$
			{ "IDS_GRAPHS_DROPLINE_POINTS_BY_LABEL", "点定义依据(D)：" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_DROPLINE_POINTS_BY_LABEL_KEY", (int) 'D' }, //$NON-NLS-1$

			{ "IDS_DEFINE_DROPLINE_SUMMARIES_OF_SEPARATE_VARS_TITLE", //$NON-NLS-1$
					"定义垂线图：单独变量的摘要" }, //$NON-NLS-1$
			{ "IDS_GRAPHS_DROPLINE_REPRESENTS_COLON_LABEL", "点表示(N)：" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_DROPLINE_REPRESENTS_COLON_LABEL_KEY", (int) 'N' }, //$NON-NLS-1$

			{ "IDS_DEFINE_DROPLINE_VALUES_OF_INDV_CASES_TITLE", //$NON-NLS-1$
					"定义垂线图：单个个案的值" }, //$NON-NLS-1$
			// Area Chart
			{ "IDS_SIMPLE_AREA_IMAGE", "bgarea.png" }, //$NON-NLS-1$
			{ "IDS_STACKED_AREA_IMAGE", "bgmarea.png" }, //$NON-NLS-1$
			{ "IDS_SIMPLE", "简单" }, //$NON-NLS-1$
			{ "IDS_STACKED", "堆积" }, //$NON-NLS-1$
			{ "IDS_SOURCE_LIST_LABEL", " " }, //$NON-NLS-1$
			{ "IDK_ SOURCE_LIST_LABEL _KEY", (int) '#' }, //$NON-NLS-1$

			{ "IDS_AREA_CHARTS_TITLE", "面积图" }, //$NON-NLS-1$
			{ "IDS_GRAPHS_AREA_TYPE_OF_AREA", new String[] { "简单", "堆积" } }, //$NON-NLS-1$	
			{ "IDS_DATA_CHART_BORDER_TITLE", "图表中的数据为" }, //$NON-NLS-1$
			{ "IDS_SUMMARIES_FOR_GROUPS_OF_CASES_RADIO", "个案组摘要(G)" }, //$NON-NLS-1$
			{ "IDK_SUMMARIES_FOR_GROUPS_OF_CASES_RADIO_KEY", (int) 'G' }, //$NON-NLS-1$
			{ "IDS_SUMMARIES_OF_SEPARATE_VARIABLES_RADIO", "单独变量的摘要(V)" }, //$NON-NLS-1$
			{ "IDK_SUMMARIES_OF_SEPARATE_VARIABLES_RADIO_KEY", (int) 'V' }, //$NON-NLS-1$
			{ "IDS_VALUES_OF_INDIVIDUAL_CASES_RADIO", "单个个案的值(I)" }, //$NON-NLS-1$
			{ "IDK_VALUES_OF_INDIVIDUAL_CASES_RADIO_KEY", (int) 'I' }, //$NON-NLS-1$
			{ "IDS_DEFINE_SIMPLE_AREA_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", //$NON-NLS-1$
					"定义简单面积图：个案组摘要" }, //$NON-NLS-1$
			{ "IDS_GRAPH_AREA_CHANGE_STATISTIC_BUTTON", "更改统计(H)..." }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPH_AREA_CHANGE_STATISTIC_BUTTON_KEY", (int) 'H' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_AREA_SIMPLE_GROUPS_OF_CASES_FILEPATH", "文件(F)..." }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPHS_AREA_SIMPLE_GROUPS_OF_CASES_FILEPATH_KEY", (int) 'F' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_AREA_AREAS_REPRESENT_RADIO", "区域表示" }, //$NON-NLS-1$
			{ "IDS_GRAPHS_AREA_N_OF_CASES_RADIO", "个案数(N)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_AREA_N_OF_CASES_RADIO_KEY", (int) 'N' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_AREA_CUM_DOT_N_RADIO", "累积数量(C)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_AREA_CUM_DOT_N_RADIO_KEY", (int) 'C' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_AREA_OTHER_STATISTIC_RADIO", "其他统计（例如平均值）(S)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPHS_AREA_OTHER_STATISTIC_RADIO_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_AREA_PERCENT_OF_CASES_RADIO", "个案百分比(A)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPHS_AREA_PERCENT_OF_CASES_RADIO_KEY", (int) 'A' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_AREA_CUM_DOT_PERCENT_RADIO", "累积百分比(M)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPHS_AREA_CUM_DOT_PERCENT_RADIO_KEY", (int) 'M' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_AREA_CATEGORY_AXIS_LABEL", "类别轴(X)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_AREA_CATEGORY_AXIS_LABEL_KEY", (int) 'X' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_AREA_PANEL_BY_TITLE", "面板划分依据：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_GRAPH_AREA_ROWS_COLON_LABEL", "行(W)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPH_AREA_ROWS_COLON_LABEL_KEY", (int) 'W' }, //$NON-NLS-1$
			{ "IDS_GRAPH_AREA_COLUMNS_COLON_LABEL", "列(L)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_GRAPH_AREA_COLUMNS_COLON_LABEL_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_GRAPHS_AREA_NEST_VARIABLES_COLUMNS_CHECK", //$NON-NLS-1$
					"嵌套变量（无空列）(I)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_GRAPHS_AREA_NEST_VARIABLES_COLUMNS_CHECK_KEY", (int) 'I' }, //$NON-NLS-1$
			{ "IDS_GRAPH_AREA_TEMPLATE_TITLE", "模板" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_GRAPHS_AREA_USE_CHART_SPECIFICATIONS_FROM_CHECK", //$NON-NLS-1$
					"要使用的图表指定项的来源(U)：" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_AREA_USE_CHART_SPECIFICATIONS_FROM_CHECK_KEY", (int) 'U' }, //$NON-NLS-1$

			{ "IDS_DEFINE_SIMPLE_AREA_SUMMARIES_OF_SEPARATE_VARS_TITLE", //$NON-NLS-1$
					"定义简单面积图：单独变量的摘要" }, //$NON-NLS-1$
			{ "IDS_GRAPHS_AREA_AREAS_REPRESENT_LABEL", "区域表示(A)：" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_AREA_AREAS_REPRESENT_LABEL_KEY", (int) 'A' }, //$NON-NLS-1$

			{ "IDS_DEFINE_SIMPLE_AREA_VALUES_OF_INDV_CASES_TITLE", //$NON-NLS-1$
					"定义简单面积图：单个个案的值" }, //$NON-NLS-1$

			{ "IDS_DEFINE_STACKED_AREA_SUMMARIES_FOR_GROUPS_OF_CASES_TITLE", //$NON-NLS-1$
					"定义堆积面积图：个案组摘要" }, //$NON-NLS-1$

			{ "IDS_GRAPHS_AREA_AREAS_REPRESENTS_COLON_RADIO", "区域表示" }, //$NON-NLS-1$
			{ "IDS_GRAPHS_AREA_STACKS_BY_LABEL", "区域定义依据(D)：" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_AREA_STACKS_BY_LABEL_KEY", (int) 'D' }, //$NON-NLS-1$

			{ "IDS_DEFINE_STACKED_AREA_SUMMARIES_OF_SEPARATE_VARS_TITLE", //$NON-NLS-1$
					"定义堆积面积图：单独变量的摘要" }, //$NON-NLS-1$

			{ "IDS_GRAPHS_AREA_CASE_NUMBER_RADIO", "个案号(C)" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_AREA_CASE_NUMBER_RADIO_KEY", (int) 'C' }, //$NON-NLS-1$

			{ "IDS_GRAPHS_AREA_CATEGORY_LABELS_CAPTION", "类别标签" }, //$NON-NLS-1$

			{ "IDS_GRAPHS_AREA_AREAS_REPRESENTS_COLON_LABEL", "区域表示(A)：" }, //$NON-NLS-1$
			{ "IDK_GRAPHS_AREA_AREAS_REPRESENTS_COLON_LABEL_KEY", (int) 'A' }, //$NON-NLS-1$

			{ "IDS_DEFINE_STACKED_AREA_VALUES_OF_INDV_CASES_TITLE", //$NON-NLS-1$
					"定义堆积面积图：单个个案的值" }, //$NON-NLS-1$

			// Box Plot
			{ "IDS_BOXPLOT_TITLE", "箱图" }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_SIMPLE_LIST", "简单" }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_CLUSTERED_LIST", "簇状" }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_DATA_IN_CHART_BORDER", "图表中的数据为" }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_GROUPS_RADIO_BUTTON", "个案组摘要(G)" }, //$NON-NLS-1$
			{ "IDK_BOXPLOT_GROUPS_RADIO_BUTTON_KEY", (int) 'G' }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_SEPARATE_RADIO_BUTTON", "单独变量的摘要(V)" }, //$NON-NLS-1$
			{ "IDK_BOXPLOT_SEPARATE_RADIO_BUTTON_KEY", (int) 'V' }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_SIMPLE_IMAGE", "simple3.png" }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_CLUSTERED_IMAGE", "clustered2.png" }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_PANEL_BY_BORDER", "面板划分依据：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_BOXPLOT_ROW_LABEL", "行(W)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_BOXPLOT_ROW_LABEL_KEY", (int) 'W' }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_ROW_CHECK_BOX", "嵌套变量（无空行）(N)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_BOXPLOT_ROW_CHECK_BOX_KEY", (int) 'N' }, //$NON-NLS-1$

			{ "IDS_BOXPLOT_COLUMN_CHECK_BOX", "嵌套变量（无空列）(I)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_BOXPLOT_COLUMN_CHECK_BOX_KEY", (int) 'I' }, //$NON-NLS-1$

			{ "IDS_BOXPLOT_COLUMN_LABEL", "列(L)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_BOXPLOT_COLUMN_LABEL_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_VARIABLE_TARGET_LIST", "变量" }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_BOX_TARGET_LIST", "箱图" }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_CATEGORY_TARGET_LIST", "类别：" }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_CASES_TARGET_LIST", "个案" }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_CLUSTER_TARGET_LIST", "聚类" }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_ROW_TARGET_LIST", "行目标列表" }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_COLUMN_TARGET_LIST", "列目标列表" }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_SOURCE_LIST", "源列表" }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_BUTTON", "选项(O)..." }, //$NON-NLS-1$

			{ "IDK_BOXPLOT_BUTTON_KEY", (int) 'O' }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_CATEGORY_LABEL", "类别轴(C)：" }, //$NON-NLS-1$
			{ "IDK_BOXPLOT_CATEGORY_LABEL_KEY", (int) 'C' }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_CASES_LABEL", "个案标注依据：" }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_BOXES_LABEL", "箱表示(B)：" }, //$NON-NLS-1$
			{ "IDK_BOXPLOT_BOXES_LABEL_KEY", (int) 'B' }, //$NON-NLS-1$
			{ "IDS_BOXPLOT_CLUSTERS_LABEL", "聚类定义依据(S)：" }, //$NON-NLS-1$
			{ "IDK_BOXPLOT_CLUSTERS_LABEL_KEY", (int) 'S' }, //$NON-NLS-1$

			{ "IDS_BOXPLOT_CASES_LABEL", "个案标注依据(B)：" }, //$NON-NLS-1$
			{ "IDK_BOXPLOT_CASES_LABEL_KEY", (int) 'B' }, //$NON-NLS-1$

			{ "IDS_SIMPLE_BOXPLOT_GROUP_OF_TITLE", "定义简单箱图：个案组摘要" }, //$NON-NLS-1$
			{ "IDS_SIMPLE_BOXPLOT_SEPARATE_TITLE", "定义简单箱图：单独变量的摘要" }, //$NON-NLS-1$ 

			{ "IDS_SIMPLE_BOXPLOT_SEPARATE_CASES_LABEL", "个案标注依据(C)：" }, //$NON-NLS-1$
			{ "IDK_SIMPLE_BOXPLOT_SEPARATE_CASES_LABEL_KEY", (int) 'C' }, //$NON-NLS-1$

			{ "IDS_CLUSTERED_BOXPLOT_GROUP_OF_TITLE", "定义簇状箱图：个案组摘要" }, //$NON-NLS-1$
			{ "IDS_CLUSTERED_BOXPLOT_SEPARATE_TITLE", "定义簇状箱图：单独变量的摘要" }, //$NON-NLS-1$

			{ "IDS_CLUSTERED_BOXPLOT_SEPARATE_CASES_LABEL", "个案标注依据(A)：" }, //$NON-NLS-1$
			{ "IDK_CLUSTERED_BOXPLOT_SEPARATE_CASES_LABEL_KEY", (int) 'A' }, //$NON-NLS-1$

			{ "IDS_CLUSTERED_BOXPLOT_GROUP_OF_SOURCE_LABEL", "" }, //$NON-NLS-1$
			{ "IDK_CLUSTERED_BOXPLOT_GROUP_OF_SOURCE_LABEL_KEY", (int) '#' }, //$NON-NLS-1$

			{ "IDS_CLUSTERED_BOXPLOT_SEPARATE_SOURCE_LABEL", "" }, { "IDK_CLUSTERED_BOXPLOT_SEPARATE_SOURCE_LABEL_KEY", (int) '#' }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "IDS_SIMPLE_BOXPLOT_GROUP_OF_SOURCE_LABEL", "" }, //$NON-NLS-1$
			{ "IDK_SIMPLE_BOXPLOT_GROUP_OF_SOURCE_LABEL_KEY", (int) '#' }, //$NON-NLS-1$

			{ "IDS_SIMPLE_BOXPLOT_SEPARATE_SOURCE_LABEL", "" }, //$NON-NLS-1$
			{ "IDK_SIMPLE_BOXPLOT_SEPARATE_SOURCE_LABEL_KEY", (int) '#' }, //$NON-NLS-1$

			// Histogram
			{ "IDS_HISTOGRAM_TITLE", "直方图" }, //$NON-NLS-1$
			{ "IDS_HISTOGRAM_ROW_LABEL", "行(W)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_HISTOGRAM_ROW_LABEL_KEY", (int) 'W' }, //$NON-NLS-1$

			{ "IDS_HISTOGRAM_ROW_CHECK_BOX", "嵌套变量（无空行）(S)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_HISTOGRAM_ROW_CHECK_BOX_KEY", (int) 'S' }, //$NON-NLS-1$

			{ "IDS_HISTOGRAM_COLUMN_CHECK_BOX", "嵌套变量（无空列）(E)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_HISTOGRAM_COLUMN_CHECK_BOX_KEY", (int) 'E' }, //$NON-NLS-1$

			{ "IDS_HISTOGRAM_COLUMN_LABEL", "列(L)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_HISTOGRAM_COLUMN_LABEL_KEY", (int) 'L' }, //$NON-NLS-1$

			{ "IDS_HISTOGRAM_DISPLAY_CHECK_BOX", "显示正态曲线(D)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_HISTOGRAM_DISPLAY_CHECK_BOX_KEY", (int) 'D' }, //$NON-NLS-1$

			{ "IDS_HISTOGRAM_PANEL_BY_BORDER", "面板划分依据：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_HISTOGRAM_TEMPLATE", "模板" }, //$NON-NLS-1$//$NON-NLS-2$

			{ "IDS_HISTOGRAM_FILE", "文件(F)..." }, //$NON-NLS-1$//$NON-NLS-2$

			{ "IDK_HISTOGRAM_FILE_KEY", (int) 'F' }, //$NON-NLS-1$
			{ "IDS_HISTOGRAM_TEMPLATE_CHART_CHECK_BOX", //$NON-NLS-1$
					"要使用的图表指定项的来源(U)：" }, //$NON-NLS-1$

			{ "IDK_HISTOGRAM_TEMPLATE_CHART_CHECK_BOX_KEY", (int) 'U' }, //$NON-NLS-1$

			{ "IDS_HISTOGRAM_OPTION_BUTTON", "标题(T)..." }, //$NON-NLS-1$//$NON-NLS-2$

			{ "IDK_HISTOGRAM_OPTION_BUTTON_KEY", (int) 'T' }, //$NON-NLS-1$
			{ "IDS_HISTOGRAM_VARIABLE_TARGET_LIST", "变量" }, //$NON-NLS-1$
			{ "IDS_HISTOGRAM_ROW_TARGET_LIST", "行目标列表" }, //$NON-NLS-1$
			{ "IDS_HISTOGRAM_COLUMN_TARGET_LIST", "列目标列表" }, //$NON-NLS-1$
			{ "IDS_HISTOGRAM_SOURCE_LIST", "源列表" }, //$NON-NLS-1$

			{ "IDS_HISTOGRAM_SUB_DIALOG_TITLES", "标题" }, //$NON-NLS-1$
			{ "IDS_HISTOGRAM_SOURCE_LABEL", "" }, //$NON-NLS-1$
			{ "IDK_HISTOGRAM_SOURCE_LABEL_KEY", (int) '#' }, //$NON-NLS-1$

			{ "IDS_HILO_HIGH_LOW_CHARTS_TITLE", "盘高-盘低图" }, //$NON-NLS-1$
			{ "IDS_HILO_DEFINE", "定义" }, //$NON-NLS-1$
			{ "IDS_HILO_DATA_IN_CHART_ARE_PANEL_TITLE", "图表中的数据为" }, //$NON-NLS-1$
			{ "IDS_HILO_SUMMARIES_FOR_GROUPS_OF_CASES", "个案组摘要(G)" }, //$NON-NLS-1$
			{ "IDK_HILO_SUMMARIES_FOR_GROUPS_OF_CASES_KEY", (int) 'G' }, //$NON-NLS-1$
			{ "IDS_HILO_SUMMARIES_OF_SEPERATE_VARS", "单独变量的摘要(V)" }, //$NON-NLS-1$
			{ "IDK_HILO_SUMMARIES_OF_SEPERATE_VARS_KEY", (int) 'V' }, //$NON-NLS-1$
			{ "IDS_HILO_VALUES_OF_INDIVIDUAL_CASES", "单个个案的值(I)" }, //$NON-NLS-1$
			{ "IDK_HILO_VALUES_OF_INDIVIDUAL_CASES_KEY", (int) 'I' }, //$NON-NLS-1$

			{ "IDS_HILO_TYPE_OF_CHARTS", //$NON-NLS-1$
					new String[] { "简单盘高-盘低-收盘图", "简单范围条形图", "簇状盘高-盘低-收盘图",
							"簇状范围条形图", "差别面积图" } },

			{ "IDS_HILO_SIMPLE_HILO_CLOSE", "简单盘高-盘低-收盘图" }, //$NON-NLS-1$
			{ "IDS_HILO_SIMPLE_RANGE_BAR", "简单范围条形图" }, //$NON-NLS-1$
			{ "IDS_HILO_CLUSTERED_HILO_CLOSE", "簇状盘高-盘低-收盘图" }, //$NON-NLS-1$
			{ "IDS_HILO_CLUSTERED_RANGE_BAR", "簇状范围条形图" }, //$NON-NLS-1$
			{ "IDS_HILO_DIFF_AREA", "差别面积图" }, //$NON-NLS-1$
			{ "IDS_HILO_SIMPLE_HILO_CLOSE_IMAGE", "simplehighlowclose.png" }, //$NON-NLS-1$ //$NON-NLS-2$ 
			{ "IDS_HILO_SIMPLE_RANGE_BAR_IMAGE", "simplerangebar.png" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_HILO_CLUSTERED_HILO_CLOSE_IMAGE", "clustered-high-low.png" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_HILO_CLUSTERED_RANGE_BAR_IMAGE", "clusteredrangebar.png" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_HILO_DIFFERENCE_AREA_IMAGE", "difference.png" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "IDS_HILO_SIMPLE_GROUPS_OF_CASES_DIALOG_TITLE", //$NON-NLS-1$
					"定义简单盘高-盘低-收盘图：个案组摘要" }, //$NON-NLS-1$
			{ "IDS_HILO_CHANGE_STATISTIC", "更改统计(G)..." }, //$NON-NLS-1$
			{ "IDK_HILO_CHANGE_STATISTIC_KEY", (int) 'G' }, //$NON-NLS-1$
			{ "IDS_HILO_N_OF_CASES_RADIO", "个案数(N)" }, //$NON-NLS-1$
			{ "IDK_HILO_N_OF_CASES_RADIO_KEY", (int) 'N' }, //$NON-NLS-1$
			{ "IDS_HILO_CUM_N_RADIO", "累积数量(C)" }, //$NON-NLS-1$
			{ "IDK_HILO_CUM_N_RADIO_KEY", (int) 'C' }, //$NON-NLS-1$

			{ "IDS_HILO_OTHER_STATISTIC_RADIO", "其他统计（例如平均值）(S)" }, //$NON-NLS-1$
			{ "IDK_HILO_OTHER_STATISTIC_RADIO_KEY", (int) 'S' }, //$NON-NLS-1$

			{ "IDS_HILO_PERCENT_OF_CASES_RADIO", "个案百分比(A)" }, //$NON-NLS-1$
			{ "IDK_HILO_PERCENT_OF_CASES_RADIO_KEY", (int) 'A' }, //$NON-NLS-1$

			{ "IDS_HILO_CUM_PERCENT_RADIO", "累积百分比(M)" }, //$NON-NLS-1$
			{ "IDK_HILO_CUM_PERCENT_RADIO_KEY", (int) 'M' }, //$NON-NLS-1$

			{ "IDS_HILO_NEST_VARS_ROWS_CHECKBOX", "嵌套变量（无空行）(E)" }, //$NON-NLS-1$
			{ "IDK_HILO_NEST_VARS_ROWS_CHECKBOX_KEY", (int) 'E' }, //$NON-NLS-1$

			{ "IDS_HILO_NEST_VARS_COLUMNS_CHECKBOX", "嵌套变量（无空列）(I)" }, //$NON-NLS-1$
			{ "IDK_HILO_NEST_VARS_COLUMNS_CHECKBOX_KEY", (int) 'I' }, //$NON-NLS-1$

			{ "IDS_HILO_CATEGORY_AXIS_LABEL", "类别轴(X)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_HILO_CATEGORY_AXIS_LABEL_KEY", (int) 'X' }, //$NON-NLS-1$

			{ "IDS_HILO_DEFINE_HIGH_LOW_CLOSE_BY_LABEL", //$NON-NLS-1$
					"盘高-盘低-收盘的定义依据(D)：" }, //$NON-NLS-1$

			{ "IDK_HILO_DEFINE_HIGH_LOW_CLOSE_BY_LABEL_KEY", (int) 'D' }, //$NON-NLS-1$
			{ "IDS_HILO_DEFINE_TWO_GROUPS_BY_LABEL", "定义 2 个组，依据：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_HILO_DEFINE_TWO_GROUPS_BY_LABEL_KEY", (int) '2' }, //$NON-NLS-1$

			{ "IDS_HILO_USE_CHART_SPEC_FROM_CHECKBOX", "要使用的图表指定项的来源(U)：" }, //$NON-NLS-1$
			{ "IDK_HILO_USE_CHART_SPEC_FROM_CHECKBOX_KEY", (int) 'U' }, //$NON-NLS-1$
			{ "IDS_HILO_FILE_BUTTON", "文件(F)..." }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_HILO_FILE_BUTTON_KEY", (int) 'F' }, //$NON-NLS-1$

			{ "IDS_HILO_BARS_REPRESENT_PANEL_TITLE", "条形表示" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_HILO_LINES_REPRESENT_PANEL_TITLE", "折线表示" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "IDS_HILO_PANEL_BY_PANEL_TITLE", "面板划分依据：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_HILO_TEMPLATE_PANEL_TITLE", "模板" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_HILO_ROWS_LABEL", "行(W)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_HILO_ROWS_LABEL_KEY", (int) 'W' }, //$NON-NLS-1$
			{ "IDS_HILO_COLUMNS_LABEL", "列(L)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_HILO_COLUMNS_LABEL_KEY", (int) 'L' }, //$NON-NLS-1$

			{ "IDS_HILO_SIMPLE_SEPERATE_VARIABLES_DIALOG_TITLE", //$NON-NLS-1$
					"定义简单盘高-盘低-收盘图：单独变量的摘要" }, //$NON-NLS-1$

			{ "IDS_HILO_HIGH_LABEL", "高(H)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_HILO_HIGH_LABEL_KEY", (int) 'H' }, //$NON-NLS-1$ 
			{ "IDS_HILO_LOW_LABEL", "低(L)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_HILO_LOW_LABEL_KEY", (int) 'L' }, //$NON-NLS-1$ 
			{ "IDK_HILO_CLOSE_LABEL_KEY", (int) 'C' }, //$NON-NLS-1$

			{ "IDS_HILO_SIMPLE_COLUMNS_LABEL", "列(M)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_HILO_SIMPLE_COLUMNS_LABEL_KEY", (int) 'M' }, //$NON-NLS-1$ 

			{ "IDS_HILO_SIMPLE_VALUES_OF_INDIVIDUAL_CASES_DIALOG_TITLE", //$NON-NLS-1$
					"定义简单盘高-盘低-收盘图：单个个案的值" }, //$NON-NLS-1$ 

			{ "IDS_HILO_SRCLIST_LABEL", " " }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_HILO_SRCLIST_LABEL_KEY", (int) '#' }, //$NON-NLS-1$

			{ "IDS_HILO_CATEGORY_LABELS_PANEL_TITLE", "类别标签" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "IDS_HILO_CASE_NUMBER", "个案号(S)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_HILO_CASE_NUMBER_KEY", (int) 'S' }, //$NON-NLS-1$

			{ "IDS_HILO_SIMPLE_RANGE_BAR_GROUPS_OF_CASES_DIALOG_TITLE", //$NON-NLS-1$
					"定义简单范围条形图：个案组摘要" }, //$NON-NLS-1$

			{ "IDS_HILO_SIMPLE_RANGE_BAR_SEPERATE_VARIABLES_DIALOG_TITLE", //$NON-NLS-1$
					"定义简单范围条形图：单独变量的摘要" }, //$NON-NLS-1$

			{ "IDS_HILO_BAR_PAIR_REPRESENT_PANEL_TITLE", "条形对表示" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "IDS_HILO_FIRST_LABEL", "第 1 个：" }, //$NON-NLS-1$	
			{ "IDK_HILO_FIRST_LABEL_KEY", (int) '1' }, //$NON-NLS-1$

			{ "IDS_HILO_SECOND_LABEL", "第 2 个：" }, //$NON-NLS-1$ 	
			{ "IDK_HILO_SECOND_LABEL_KEY", (int) '2' }, //$NON-NLS-1$  

			{ "IDS_HILO_SIMPLE_RANGE_BAR_VALUES_OF_INDIVIDUAL_CASES_DIALOG_TITLE", //$NON-NLS-1$
					"定义简单范围条形图：单个个案的值" }, //$NON-NLS-1$ 

			{ "IDS_HILO_CLUSTERED_GROUPS_OF_CASES_DIALOG_TITLE", //$NON-NLS-1$
					"定义簇状盘高-盘低-收盘图：个案组摘要" }, //$NON-NLS-1$ 

			{ "IDS_HILO_DEFINE_CLUSTERS_BY_LABEL", "聚类定义依据(D)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_HILO_DEFINE_CLUSTERS_BY_LABEL_KEY", (int) 'D' }, //$NON-NLS-1$ 
			{ "IDS_HILO_CLUSTERED_SEPERATE_VARIABLES_DIALOG_TITLE", //$NON-NLS-1$
					"定义簇状盘高-盘低-收盘图：单独变量的摘要" }, //$NON-NLS-1$ 

			{ "IDS_HILO_VARIABLE_SET_FORMAT", "变量集 %1$d/%2$d" }, //$NON-NLS-1$//$NON-NLS-2$

			{ "IDS_HILO_PREVIOUS_BUTTON", "上一个(V)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_HILO_PREVIOUS_BUTTON_KEY", (int) 'V' }, //$NON-NLS-1$

			{ "IDS_HILO_NEXT_BUTTON", "下一个(N)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_HILO_NEXT_BUTTON_KEY", (int) 'N' }, //$NON-NLS-1$

			{ "IDS_HILO_CLUSTERED_VALUES_OF_INDIVIDUAL_CASES_DIALOG_TITLE", //$NON-NLS-1$
					"定义簇状盘高-盘低-收盘图：单个个案的值" }, //$NON-NLS-1$ 
			{ "IDS_HILO_CLUSTERED_VARIABLE", "变量(B)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_HILO_CLUSTERED_VARIABLE_KEY", (int) 'B' }, //$NON-NLS-1$

			{ "IDS_HILO_CLUSTERED_RANGE_BAR_GROUPS_OF_CASES_DIALOG_TITLE", //$NON-NLS-1$
					"定义簇状范围条形图：个案组摘要" }, //$NON-NLS-1$ 
			{ "IDS_HILO_CLUSTERED_RANGE_BAR_SEPERATE_VARIABLES_DIALOG_TITLE", //$NON-NLS-1$
					"定义簇状范围条形图：单独变量的摘要" }, //$NON-NLS-1$ 

			{ "IDS_HILO_PAIR_FORMAT", "配对 %1$d/%2$d" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "IDS_HILO_CLUSTERED_RANGE_BAR_VALUES_OF_INDIVIDUAL_CASES_DIALOG_TITLE", //$NON-NLS-1$
					"定义簇状范围条形图：单个个案的值" }, //$NON-NLS-1$ 

			{ "IDS_HILO_DIFFERENCE_AREA_GROUPS_OF_CASES_DIALOG_TITLE", //$NON-NLS-1$
					"定义差别面积图：个案组摘要" }, //$NON-NLS-1$ 

			{ "IDS_HILO_DIFFERENCE_AREA_SEPERATE_VARIABLES_DIALOG_TITLE", //$NON-NLS-1$
					"定义差别面积图：单独变量的摘要" }, //$NON-NLS-1$ 

			{ "IDS_HILO_DIFFERENCE_PAIR_REPRESENT_PANEL_TITLE", "差别对表示" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "IDS_HILO_DIFFERENCE_AREA_VALUES_OF_INDIVIDUAL_CASES_DIALOG_TITLE", //$NON-NLS-1$
					"定义差别面积图：单个个案的值" }, //$NON-NLS-1$ 

			{ "IDS_HILO_CHANGE_STATISTIC_TITLE", "统计" }, //$NON-NLS-1$
			{ "IDS_HILO_STATISTIC_FOR_SELECTED_VARIABLES_TITLE_BORDER", "选定变量的统计" }, //$NON-NLS-1$
			{ "IDS_HILO_MEAN_OF_VALUES_RADIO", "值的平均值(M)" }, //$NON-NLS-1$
			{ "IDK_HILO_MEAN_OF_VALUES_RADIO_KEY", (int) 'M' }, //$NON-NLS-1$
			{ "IDS_HILO_MEDIAN_OF_VALUES_RADIO", "值的中位数(O)" }, //$NON-NLS-1$
			{ "IDK_HILO_MEDIAN_OF_VALUES_RADIO_KEY", (int) 'O' }, //$NON-NLS-1$
			{ "IDS_HILO_MODE_OF_VALUES_RADIO", "值的众数(D)" }, //$NON-NLS-1$
			{ "IDK_HILO_MODE_OF_VALUES_RADIO_KEY", (int) 'D' }, //$NON-NLS-1$

			// start of statistic resources
			{ "IDS_HILO_NUMBER_OF_CASES_RADIO", "个案数(S)" }, //$NON-NLS-1$
			{ "IDK_HILO_NUMBER_OF_CASES_RADIO_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_HILO_SUM_OF_VALUES_RADIO", "值的总和(F)" }, //$NON-NLS-1$
			{ "IDK_HILO_SUM_OF_VALUES_RADIO_KEY", (int) 'F' }, //$NON-NLS-1$
			{ "IDS_HILO_STANDARD_DEVIATION_RADIO", "标准差(R)" }, //$NON-NLS-1$
			{ "IDK_HILO_STANDARD_DEVIATION_RADIO_KEY", (int) 'R' }, //$NON-NLS-1$
			{ "IDS_HILO_VARIANCE_RADIO", "方差(V)" }, //$NON-NLS-1$
			{ "IDK_HILO_VARIANCE_RADIO_KEY", (int) 'V' }, //$NON-NLS-1$
			{ "IDS_HILO_MINIMUM_VALUE_RADIO", "最小值(N)" }, //$NON-NLS-1$
			{ "IDK_HILO_MINIMUM_VALUE_RADIO_KEY", (int) 'N' }, //$NON-NLS-1$
			{ "IDS_HILO_MAXIMUM_VALUE_RADIO", "最大值(X)" }, //$NON-NLS-1$
			{ "IDK_HILO_MAXIMUM_VALUE_RADIO_KEY", (int) 'X' }, //$NON-NLS-1$
			{ "IDS_HILO_CUMULATIVE_SUM_RADIO", "累积求和(U)" }, //$NON-NLS-1$
			{ "IDK_HILO_CUMULATIVE_SUM_RADIO_KEY", (int) 'U' }, //$NON-NLS-1$
			{ "IDS_HILO_PERCENTAGE_ABOVE_RADIO", "上方百分比(P)" }, //$NON-NLS-1$
			{ "IDK_HILO_PERCENTAGE_ABOVE_RADIO_KEY", (int) 'P' }, //$NON-NLS-1$
			{ "IDS_HILO_PERCENTAGE_BELOW_RADIO", "下方百分比(C)" }, //$NON-NLS-1$
			{ "IDK_HILO_PERCENTAGE_BELOW_RADIO_KEY", (int) 'C' }, //$NON-NLS-1$
			{ "IDS_HILO_PERCENTILE_RADIO", "百分位数(T)" }, //$NON-NLS-1$
			{ "IDK_HILO_PERCENTILE_RADIO_KEY", (int) 'T' }, //$NON-NLS-1$
			{ "IDS_HILO_NUMBER_ABOVE_RADIO", "上方数目(A)" }, //$NON-NLS-1$
			{ "IDK_HILO_NUMBER_ABOVE_RADIO_KEY", (int) 'A' }, //$NON-NLS-1$
			{ "IDS_HILO_NUMBER_BELOW_RADIO", "下方数目(B)" }, //$NON-NLS-1$
			{ "IDK_HILO_NUMBER_BELOW_RADIO_KEY", (int) 'B' }, //$NON-NLS-1$
			{ "IDS_HILO_PERCENTAGE_INSIDE_RADIO", "区间内百分比(G)" }, //$NON-NLS-1$
			{ "IDK_HILO_PERCENTAGE_INSIDE_RADIO_KEY", (int) 'G' }, //$NON-NLS-1$
			{ "IDS_HILO_NUMBER_INSIDE_RADIO", "区间内数目(E)" }, //$NON-NLS-1$
			{ "IDK_HILO_NUMBER_INSIDE_RADIO_KEY", (int) 'E' }, //$NON-NLS-1$
			{ "IDS_HILO_VALUES_ARE_GROUPED_MIDPOINTS_CHECK", "值是分组中点(I)" }, //$NON-NLS-1$
			{ "IDK_HILO_VALUES_ARE_GROUPED_MIDPOINTS_CHECK_KEY", (int) 'I' }, //$NON-NLS-1$
			// End of stat Resources

			// Hilo statistic text
			{ "IDS_HILO_VALUE_LABEL", "值(L)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_HILO_VALUE_LABEL_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_HILO_STATISTIC_LOW_LABEL", "低(W)：" }, //$NON-NLS-1$
			{ "IDK_HILO_STATISTIC_LOW_LABEL_KEY", (int) 'W' }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_HILO_STATISTIC_HIGH_LABEL", "高(H)：" }, //$NON-NLS-1$
			{ "IDK_HILO_STATISTIC_HIGH_LABEL_KEY", (int) 'H' }, //$NON-NLS-1$
			{ "ERR_HILO_INVALID_RANGE_MSG", //$NON-NLS-1$
					"此文本框中的值必须小于或等于其相关文本框中的值。" }, //$NON-NLS-1$
			// end of statistic text

			// Scatter Dot plot
			{ "IDS_SCATTER_DOT_DIALOG_TITLE", "散点图/点图" }, //$NON-NLS-1$
			{ "IDS_SD_DEFINE", "定义" }, //$NON-NLS-1$
			{ "IDS_SD_SIMPLE_SCATTER", "简单散点图" }, //$NON-NLS-1$
			{ "IDS_SD_MATRIX_SCATTER", "矩阵散点图" }, //$NON-NLS-1$
			{ "IDS_SD_SIMPLE_DOT", "简单点图" }, //$NON-NLS-1$
			{ "IDS_SD_OVERLAY_SCATTER", "重叠散点图" }, //$NON-NLS-1$
			{ "IDS_SD_3D_SCATTER", "三维散点图" }, //$NON-NLS-1$
			{ "IDS_SD_SIMPLE_SCATTER_IMAGE", "simplescatter.png" }, //$NON-NLS-1$
			{ "IDS_SD_MATRIX_SCATTER_IMAGE", "matrixscatter.png" }, //$NON-NLS-1$
			{ "IDS_SD_SIMPLE_DOT_IMAGE", "simpledot.png" }, //$NON-NLS-1$
			{ "IDS_SD_OVERLAY_SCATTER_IMAGE", "overlayscatter.png" }, //$NON-NLS-1$
			{ "IDS_SD_3D_SCATTER_IMAGE", "3Dscatter.png" }, //$NON-NLS-1$
			{ "IDS_SD_SCATTERPLOT_MATRIX_SOURCE_LABEL", "" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_SD_SCATTERPLOT_MATRIX_SOURCE_LABEL_KEY", (int) '#' }, //$NON-NLS-1$
			{ "IDS_SD_SCATTERPLOT_OVERLAY_SOURCE_LABEL", " " }, //$NON-NLS-1$
			{ "IDK_SD_SCATTERPLOT_OVERLAY_SOURCE_LABEL_KEY", (int) '#' }, //$NON-NLS-1$
			{ "IDS_SD_SCATTERPLOT_SIMPLE_SOURCE_LABEL", "" }, //$NON-NLS-1$
			{ "IDK_SD_SCATTERPLOT_SIMPLE_SOURCE_LABEL_KEY", (int) '#' }, //$NON-NLS-1$
			{ "IDS_SD_SCATTERPLOT_3D_SOURCE_LABEL", "" }, //$NON-NLS-1$
			{ "IDK_SD_SCATTERPLOT_3D_SOURCE_LABEL_KEY", (int) '#' }, //$NON-NLS-1$
			{ "IDS_SD_SCATTERPLOT_SIMPLE_DOT_SOURCE_LABEL", "" }, //$NON-NLS-1$
			{ "IDK_SD_SCATTERPLOT_SIMPLE_DOT_SOURCE_LABEL_KEY", (int) '#' }, //$NON-NLS-1$

			// sd matrix scatter
			{ "IDS_SD_SCATTERPLOT_MATRIX_TITLE", "散点图矩阵" }, //$NON-NLS-1$
			{ "IDS_SD_MATRIX_VARIABLES", "矩阵变量(M)：" }, //$NON-NLS-1$
			{ "IDK_SD_MATRIX_VARIABLES_KEY", (int) 'M' }, //$NON-NLS-1$
			{ "IDS_SD_SET_MARKERS_BY", "标记设置依据(S)：" }, //$NON-NLS-1$
			{ "IDK_SD_SET_MARKERS_BY_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_SD_LABEL_CASES_BY", "个案标注依据(C)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_SD_LABEL_CASES_BY_KEY", (int) 'C' }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SD_TEMPLATE", "模板" }, //$NON-NLS-1$  //$NON-NLS-2$
			{ "IDS_SD_CHART_SPEC_CHECK", "要使用的图表指定项的来源(U)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_SD_CHART_SPEC_CHECK_KEY", (int) 'U' }, //$NON-NLS-1$
			{ "IDS_SD_FILE_3DOT", "文件(F)..." }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_SD_FILE_3DOT_KEY", (int) 'F' }, //$NON-NLS-1$
			{ "IDS_SD_PANEL_BY_TITLE", "面板划分依据：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SD_ROWS_COLON", "行(W)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_SD_ROWS_COLON_KEY", (int) 'W' }, //$NON-NLS-1$
			{ "IDS_SD_COLUMNS_COLON", "列(L)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_SD_COLUMNS_COLON_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_SD_NEST_VARS_ROWS", "嵌套变量（无空行）(N)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_SD_NEST_VARS_ROWS_KEY", (int) 'N' }, //$NON-NLS-1$
			{ "IDS_SD_NEST_VARS_COLUMNS", "嵌套变量（无空列）(E)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_SD_NEST_VARS_COLUMNS_KEY", (int) 'E' }, //$NON-NLS-1$
			{ "IDS_SD_USE_TEMPLATE_TITLE", "使用文件中的模板" }, //$NON-NLS-1$ //$NON-NLS-2$
			// sd overlay
			{ "IDS_SD_SCATTERPLOT_OVERLAY_TITLE", "重叠散点图" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SD_Y_X_PAIRS_PANEL", "配对" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SD_Y_X_TABLE_COL1", "配对" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SD_Y_X_TABLE_COL2", "Y 变量" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SD_Y_X_TABLE_COL3", "X 变量" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SD_Y_X_PAIRS", "Y-X 对：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_SD_Y_X_PAIRS_KEY", (int) 'Y' }, //$NON-NLS-1$
			{ "IDS_SD_SWAP_PAIR", "交换对(S)" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_SD_SWAP_PAIR_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_SD_CURRENT_SELECTIONS_TITLE", "当前选择" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SD_VARIABLE_1", "变量 1：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SD_VARIABLE_2", "变量 2：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SD_TEMPLATE", "模板" }, //$NON-NLS-1$  //$NON-NLS-2$
			{ "IDS_SD_USE_SPEC_FROM", "要使用的图表指定项的来源(U)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SD_USE_SPEC_FROM_KEY", (int) 'U' }, //$NON-NLS-1$
			{ "IDS_SD_FILE", "文件..." }, //$NON-NLS-1$ //$NON-NLS-2$
			// sd simple
			{ "IDS_SD_SCATTERPLOT_SIMPLE_TITLE", "简单散点图" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SD_Y_AXIS_COLON", "Y 轴：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_SD_Y_AXIS_COLON_KEY", (int) 'Y' }, //$NON-NLS-1$
			{ "IDS_SD_X_AXIS_COLON", "X 轴：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_SD_X_AXIS_COLON_KEY", (int) 'X' }, //$NON-NLS-1$
			// sd 3d
			{ "IDS_SD_SCATTERPLOT_3D_TITLE", "三维散点图" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SD_Z_AXIS_COLON", "Z 轴：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_SD_Z_AXIS_COLON_KEY", (int) 'Z' }, //$NON-NLS-1$
			// sd simple dot
			{ "IDS_SD_SCATTERPLOT_SIMPLE_DOT_TITLE", "定义简单点图" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SD_X_AXIS_VAR_COLON", "X 轴变量：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_SD_X_AXIS_VAR_COLON_KEY", (int) 'X' }, //$NON-NLS-1$
			// sd simple dot options dialog
			{ "IDS_SD_SCATTERPLOT_SIMPLE_DOT_OPTIONS_TITLE", "定义简单点图：选项" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_EXCLUDE_CASES_LISTWISE_RADIO_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_OPT_SUBDLG_FOR_SIMPLE_DOT_DISPLAY_GROUPS_CHECK", "显示由缺失值定义的组(D)" }, //$NON-NLS-1$
			{ "IDK_OPT_SUBDLG_FOR_SIMPLE_DOT_DISPLAY_GROUPS_CHECK_KEY", (int) 'D' }, //$NON-NLS-1$
			// sd 3d shape est icons options

			{ "IDS_SD_ASYMMETRIC_LABEL", "不对称(A)" }, { "IDK_SD_ASYMMETRIC_LABEL_KEY", (int) 'A' }, { "IDS_SD_SYMMETRIC_LABEL", "对称(S)" }, { "IDK_SD_SYMMETRIC_LABEL_KEY", (int) 'S' }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SD_FLAT_LABEL", "平面(F)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_SD_FLAT_LABEL_KEY", (int) 'F' }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "IDS_SD_ASYMMETRIC_IMAGE", "AsymmetricShapeUn.png" }, //$NON-NLS-1$
			{ "IDS_SD_SYMMETRIC_IMAGE", "SymmetricShapeUn.png" }, //$NON-NLS-1$
			{ "IDS_SD_FLAT_IMAGE", "FlattenedShapeUn.png" }, //$NON-NLS-1$

			// chart builder msg resource
			{ "IDS_CHART_BUILDER_DESCRIPTION", //$NON-NLS-1$
					"在使用此对话框之前，应正确设置图表中每个变量的测量级别。另外，如果图表包含分类变量，那么应该为每个类别定义值标签。" }, //$NON-NLS-1$	

			{ "IDS_CHART_BUILDER_DEFINE_DESCRIPTION", //$NON-NLS-1$
					"\n\n请按“定义变量属性”，以便为图表变量设置测量级别或定义值标签。" }, //$NON-NLS-1$

			{ "IDS_CHART_BUILDER_OK_DESCRIPTION", //$NON-NLS-1$
					"\n\n请按“确定”以定义图表。" }, //$NON-NLS-1$
			{ "IDS_DONT_SHOW_DIALOG", "不再显示此对话框" }, //$NON-NLS-1$		
			{ "IDS_CHART_BUILDER_WINDOW_TITLE", "图表构建器" }, //$NON-NLS-1$
			{ "IDS_CANVAS_LOWER_DATA_MSG", //$NON-NLS-1$
					"<HTML><I>图表预览使用示例数据</I></HTML>" }, //$NON-NLS-1$

			// values displayed on tabs for left panel
			{ "IDS_GALLERY_TAB", "图库" }, //$NON-NLS-1$
			{ "IDS_GALLERY_TAB_TIP", "图表图库原型" }, //$NON-NLS-1$
			{ "IDS_BASIC_ELEMENTS_TAB", "基本元素" }, //$NON-NLS-1$
			{ "IDS_BASIC_ELEMENTS_TAB_TIP", "图表的基本构建块" }, //$NON-NLS-1$
			{ "IDS_GROUPS_TAB", "组/点 ID" }, //$NON-NLS-1$
			{ "IDS_GROUPS_TAB_TIP", "添加分组变量和/或点 ID" }, //$NON-NLS-1$
			{ "IDS_TITLES_TAB", "标题/脚注" }, //$NON-NLS-1$
			{ "IDS_TITLES_TAB_TIP", "图表标题及脚注" }, //$NON-NLS-1$

			{ "IDS_TITLES_TAB_INFO", //$NON-NLS-1$
					"选中的项将对图表添加标题和脚注。请在“属性”中编辑文本。" }, //$NON-NLS-1$

			{ "IDS_TITLE1", "标题 1" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_TITLE1_KEY", (int) '1' }, //$NON-NLS-1$
			{ "IDS_TITLE2", "标题 2" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_TITLE2_KEY", (int) '2' }, //$NON-NLS-1$
			{ "IDS_SUBTITLE1", "子标题(S)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_SUBTITLE1_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_FOOTNOTE1", "脚注 1(F)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_FOOTNOTE1_KEY", (int) 'F' }, //$NON-NLS-1$
			{ "IDS_FOOTNOTE2", "脚注 2(E)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_FOOTNOTE2_KEY", (int) 'E' }, //$NON-NLS-1$   

			{ "IDS_GROUPS_TAB_INFO", //$NON-NLS-1$
					"选中的项将在画布中添加放置区，变量可以分配到这些放置区。" }, //$NON-NLS-1$

			{ "IDS_EXPAND", "展开侧面板" }, //$NON-NLS-1$
			{ "IDS_COLLAPSE", "折叠侧面板" }, //$NON-NLS-1$

			{ "IDS_CLUSTER_X", "X 轴上的聚类" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CLUSTER_VAR_X", "X 轴上的聚类变量" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CLUSTER_X_KEY", (int) 'X' }, //$NON-NLS-1$//$NON-NLS-2$

			{ "IDS_CLUSTER_Z", "Z 轴上的聚类" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CLUSTER_VAR_Z", "Z 轴上的聚类变量" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CLUSTER_Z_KEY", (int) 'Z' }, //$NON-NLS-1$//$NON-NLS-2$

			{ "IDS_GROUP_STACK", "分组/堆积变量(G)" }, { "IDK_GROUP_STACK_KEY", (int) 'G' }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "IDS_ROWS_PANEL_VAR", "行面板变量(R)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_ROWS_PANEL_KEY", (int) 'R' }, //$NON-NLS-1$//$NON-NLS-2$

			{ "IDS_COLS_PANEL", "列面板变量(C)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_COLS_PANEL_KEY", (int) 'C' }, //$NON-NLS-1$//$NON-NLS-2$

			{ "IDS_POINT_ID", "点 ID 标签" }, { "IDK_POINT_ID_KEY", (int) 'I' }, //$NON-NLS-1$ //$NON-NLS-2$

			// canvas messages
			{
					"IDS_CANVAS_GALLERY_MSG", //$NON-NLS-1$
					"请将图库中的图表拖到此处，以将其用作起点\n\n或者\n\n单击“基本元素”选项卡以便逐个元素地构建图表" }, //$NON-NLS-1$

			{
					"IDS_CANVAS_BASICEL_MSG", //$NON-NLS-1$
					"请将坐标系统图标或元素图标拖到此处，以开始构建图表\n\n或者\n\n单击“图库”选项卡，以使用预定义的图表作为起点" }, //$NON-NLS-1$

			// canvas coord, elements and sub elements icons and images
			{ "IDS_1D_COORDS_IMAGE", "cbcoord_1d.png" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_2D_COORDS_IMAGE", "cbcoord_2d.png" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_3D_COORDS_IMAGE", "cbcoord_3d.png" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_POLAR_COORDS_IMAGE", "cbcoord_polar.png" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_DUALY_COORDS_IMAGE", "cbcoord_dualy.png" }, //$NON-NLS-1$//$NON-NLS-2$

			{ "IDS_AREA_IMAGE", "cbarea.png" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_POINT_IMAGE", "cbpoint.png" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_BAR_IMAGE", "cbbar.png" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_LINE_ELEMENT_IMAGE", "cbline.png" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_SCHEMA_IMAGE", "cbschema.png" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_HILO_IMAGE", "cbhilo.png" }, //$NON-NLS-1$	
			{ "IDS_DIFFAREA_IMAGE", "cbdiffarea.png" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_SPLOM_IMAGE", "cbsplom.png" }, //$NON-NLS-1$	 
			{ "IDS_POLAR_IMAGE", "cbpolar.png" }, //$NON-NLS-1$	
			{ "IDS_PYRAMID_IMAGE", "cbpyramid.png" }, //$NON-NLS-1$

			{ "IDS_AREA_IMAGE_D", "cbarea_disabled.png" }, { "IDS_POINT_IMAGE_D", "cbpoint_disabled.png" }, { "IDS_BAR_IMAGE_D", "cbbar_disabled.png" }, { "IDS_LINE_ELEMENT_IMAGE_D", "cbline_disabled.png" }, { "IDS_SCHEMA_IMAGE_D", "cbschema_disabled.png" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_HILO_IMAGE_D", "cbhilo_disabled.png" }, { "IDS_DIFFAREA_IMAGE_D", "cbdiffarea_disabled.png" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_SPLOM_IMAGE_D", "cbsplom_disabled.png" }, { "IDS_POLAR_IMAGE_D", "cbpolar_disabled.png" }, { "IDS_PYRAMID_IMAGE_D", "cbpyramid_disabled.png" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "IDS_COLLAPSE_IMAGE", "collapse.png" }, { "IDS_EXPAND_IMAGE", "expand.png" }, //$NON-NLS-1$ //$NON-NLS-2$

			{ "IDS_CHOOSE_AXES", "选择轴(A)：" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CHOOSE_AXES_KEY", (int) 'A' }, { "IDS_CHOOSE_ELEMS", "选择元素(E)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_CHOOSE_ELEMS_KEY", (int) 'E' }, //$NON-NLS-1$
			{ "IDS_TRANSPOSE", "转置" }, //$NON-NLS-1$//$NON-NLS-2$
			// tool tip for coord
			{ "IDS_1D_COORDS_IMAGE_TIP", "一维坐标" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_2D_COORDS_IMAGE_TIP", "二维坐标" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_3D_COORDS_IMAGE_TIP", "三维坐标" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_POLAR_COORDS_IMAGE_TIP", "极距坐标" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_DUALY_COORDS_IMAGE_TIP", "双 Y 坐标" }, //$NON-NLS-1$//$NON-NLS-2$
			// tool tip for elements
			{ "IDS_AREA_IMAGE_TIP", "面积图" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_POINT_IMAGE_TIP", "点图" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_BAR_IMAGE_TIP", "条形图" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_LINE_ELEMENT_IMAGE_TIP", "折线图" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_SCHEMA_IMAGE_TIP", "箱图" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_HILO_IMAGE_TIP", "盘高-盘低图" }, //$NON-NLS-1$	
			{ "IDS_DIFFAREA_IMAGE_TIP", "差别面积图" }, //$NON-NLS-1$	
			{ "IDS_SPLOM_IMAGE_TIP", "散点图矩阵" }, //$NON-NLS-1$	
			{ "IDS_POLAR_IMAGE_TIP", "饼图" }, //$NON-NLS-1$			  
			{ "IDS_PYRAMID_IMAGE_TIP", "人口金字塔" }, //$NON-NLS-1$

			// chooser dialog
			{ "IDS_CHOOSE_FROM", "选择范围(C)：" }, //$NON-NLS-1$
			{ "IDS_CHOOSE_FROM_KEY", (int) 'C' }, { "IDS_FAVORITES", "收藏夹" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDS_BAR", "条形图" }, //$NON-NLS-1$	
			{ "IDS_LINE", "折线图" }, //$NON-NLS-1$	
			{ "IDS_AREA", "面积图" }, //$NON-NLS-1$	
			{ "IDS_PIE_POLAR", "饼图/极坐标图" }, //$NON-NLS-1$			
			{ "IDS_SCATTER_DOT", "散点图/点图" }, //$NON-NLS-1$	
			{ "IDS_HISTOGRAM", "直方图" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_HI_LO", "盘高-盘低图" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_SCHEMA", "箱图" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_DUAL_AXES", "双轴图" }, //$NON-NLS-1$	

			{ "IDS_SIMPLE_SCATTER_WITH_FITLINE_TITLE", "包含拟合线的简单散点图" }, //$NON-NLS-1$	
			// context menu
			{ "IDS_COPY_TO_CANVAS", "将图表复制到画布" }, //$NON-NLS-1$
			{ "IDS_DEL_FROM_FAVS", "从收藏夹中删除" }, //$NON-NLS-1$	
			{ "IDS_EDIT_NAMES", "编辑名称..." }, //$NON-NLS-1$
			{ "ERR_DEL_CONFIRM_MSG", //$NON-NLS-1$
					"要永久删除图表 %s 吗？此操作不可撤销。" }, //$NON-NLS-1$
			{ "IDS_NAMES_TITLE", "图库名" }, //$NON-NLS-1$	
			{
					"IDS_G_NAMES_PROMPT", //$NON-NLS-1$
					"请使用下面的控件在“图表图库”中直接编辑图表名称，或者使用“导入/导出”按钮对磁盘读写所有库名称的 UTF-8 表示。" }, //$NON-NLS-1$	
			{ "IDS_APPLY_CHANGE", "应用更改" }, //$NON-NLS-1$	
			{ "IDS_EXPORT_NAMES", "导出名称..." }, //$NON-NLS-1$
			{ "IDS_IMPORT_NAMES", "导入名称..." }, //$NON-NLS-1$

			// empty chart elements labels
			{ "IDS_X_AXIS", "X 轴？" }, //$NON-NLS-1$  
			{ "IDS_Y_AXIS", "Y 轴？" }, //$NON-NLS-1$  
			{ "IDS_HIGH_VAR", "高点变量？" }, //$NON-NLS-1$ 
			{ "IDS_LOW_VAR", "低点变量？" }, //$NON-NLS-1$ 
			{ "IDS_CLOSE_VAR", "收盘变量？" }, //$NON-NLS-1$ 
			{ "IDS_DIFFAREA_VAR", "Y 轴变量？" }, //$NON-NLS-1$ 
			{ "IDS_Z_AXIS", "Z 轴？" }, //$NON-NLS-1$  
			{ "IDS_STACK", "堆积" },
			{ "IDS_POINT_ID_VAR", "点标签变量？" }, //$NON-NLS-1$		 
			{ "IDS_PANEL", "面板？" }, //$NON-NLS-1$		 
			{ "IDS_SLICE_BY", "分区依据？" }, //$NON-NLS-1$		 
			{ "IDS_ANGLE_VAR", "角度变量？" }, //$NON-NLS-1$
			{ "IDS_DIST_VAR", "分布变量？" }, // $NON-NLS-1$ 
			{ "IDS_SPLIT_VAR", "拆分变量？" }, // $NON-NLS-1$
			{ "IDS_MATRIX_VAR", "散点矩阵？" }, // $NON-NLS-1$	
			{ "IDS_FILTER_VAR", "过滤器？" }, // $NON-NLS-1$  
			{ "IDS_CAT_NUM", "类别 %d" }, // $NON-NLS-1$  
			{ "IDS_MORE_CATS", "[更多...]" }, // $NON-NLS-1$

			// ElementPropSubDlgOptions text
			{ "IDS_CB_OPTIONS_TITLE", "选项" }, //$NON-NLS-1$
			{
					"IDS_SYSMIS_INFO", //$NON-NLS-1$
					"将始终排除系统缺失值，但是您可以指定 SPSS Statistics 处理用户缺失值的方式。" }, //$NON-NLS-1$
			{ "IDS_USER_MISSING", "用户缺失值" }, //$NON-NLS-1$
			{ "IDS_BREAK_VARS", "分界变量" }, //$NON-NLS-1$
			{ "IDS_EXCLUDE", "排除(E)" }, //$NON-NLS-1$
			{ "IDK_EXCLUDE_KEY", (int) 'E' }, //$NON-NLS-1$
			{ "IDS_INCLUDE", "包括(I)" }, //$NON-NLS-1$
			{ "IDK_INCLUDE_KEY", (int) 'I' }, //$NON-NLS-1$

			{ "IDS_SUMMARY_STATS", "摘要统计和个案值" }, //$NON-NLS-1$
			{ "IDS_EXCLUDE_LISTWISE", "以列表方式排除以确保一致的个案库(L)" }, //$NON-NLS-1$
			{ "IDK_EXCLUDE_LISTWISE_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_EXCLUDE_VARIABLEWISE", "逐个排除变量(V)" }, //$NON-NLS-1$
			{ "IDK_EXCLUDE_VARIABLEWISE_KEY", (int) 'V' }, //$NON-NLS-1$

			{ "IDS_TEMPLATES", "模板" }, //$NON-NLS-1$
			{
					"IDS_TEMPLATE_INFO", //$NON-NLS-1$
					"如果在“SPSS Statistics 选项”（可以通过数据编辑器中的“编辑”菜单进行访问）中指定了模板，那么将首先应用该模版。然后，选中的模板将按下方的列示顺序应用。" }, //$NON-NLS-1$
			{ "IDS_CHART_SIZE", "图表大小" }, //$NON-NLS-1$
			{ "IDS_PANELS", "面板" }, //$NON-NLS-1$
			{ "IDS_WRAP_PANELS", "面板回绕(W)" }, //$NON-NLS-1$
			{ "IDK_WRAP_PANELS_KEY", (int) 'W' }, //$NON-NLS-1$ 
			{ "IDS_DEF_TEMPLATE", "缺省模板：" }, //$NON-NLS-1$
			{ "IDS_NONE", "无" }, //$NON-NLS-1$

			{ "IDS_TEMPLATE_FILES", "模板文件(F)：" }, //$NON-NLS-1$
			{ "IDK_TEMPLATE_FILES_KEY", (int) 'F' }, //$NON-NLS-1$
			{ "IDS_DESCRIPTION", "描述(S)：" }, //$NON-NLS-1$
			{ "IDK_DESCRIPTION_KEY", (int) 'S' }, //$NON-NLS-1$

			{ "IDS_ADD", "添加(A)..." }, //$NON-NLS-1$  
			{ "IDK_ADD_KEY", (int) 'A' }, //$NON-NLS-1$ 
			{ "IDS_SELECT_TEMPLATE", "（选择模板即可查看其描述）" }, //$NON-NLS-1$ 
			{ "IDS_FIND_TEMPLATE_FILES", "查找模板文件" }, //$NON-NLS-1$ 

			// Grouping Dialog
			{ "IDS_GROUPING_DLG_TITLE", "分组区域" }, //$NON-NLS-1$

			// Grouping dialog member labels
			{ "IDS_GROUPING_VAR", "分组变量：" }, //$NON-NLS-1$

			// Grouping dialog prompt must be one of two methods for
			// distinguishing the groups
			{ "IDS_GROUPING_PROMPT", "分组依据(D)：" }, //$NON-NLS-1$
			{ "IDK_GROUPING_PROMPT_KEY", (int) 'D' }, //$NON-NLS-1$ 
			{ "IDS_COLOR", "颜色" }, //$NON-NLS-1$
			{ "IDS_PATTERN", "图案" }, //$NON-NLS-1$	

			{ "IDS_COLORS", "颜色" }, //$NON-NLS-1$
			{ "IDS_PATTERNS", "图案" }, //$NON-NLS-1$	
			// Grouping dialog report style prompt is referred to in
			// above
			// string...
			{ "IDS_ARRANGEMENT_PROMPT", "排列(A)：" }, //$NON-NLS-1$
			{ "IDK_ARRANGEMENT_PROMPT_KEY", (int) 'A' }, //$NON-NLS-1$

			// Assign variable labels for Scatterplot Matrix
			{ "IDS_XY_PAIRS", "Y-X 对" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_PAIRS_BY", "配对区分依据：" }, //$NON-NLS-1$	

			// various modal setting Color or Pattern popups
			{ "IDS_SET_COLOR", "设置颜色" }, //$NON-NLS-1$	
			{ "IDS_SET_PATTERN", "设置图案" }, //$NON-NLS-1$ 
			{ "IDS_SET_COLOR_CAP", "设置颜色" }, //$NON-NLS-1$	
			{ "IDS_SET_PATTERN_CAP", "设置图案" }, //$NON-NLS-1$ 
			{
					"ERR_CONFIRM_STYLE_CHANGE", //$NON-NLS-1$
					"如果更改此分组变量以便通过 %1$s 来区分各个组，那么其他分组变量将更改为通过 %2$s 区分各个组。仍要进行此更改吗？" }, //$NON-NLS-1$		

			// Unique PointID labels 
			{ "IDS_POINT_ID1", "点 ID" }, //$NON-NLS-1$

			// Groupings pop up menu
			{ "IDS_PROPS_WINDOW", "属性窗口(T)" }, { "IDK_PROPS_WINDOW_KEY", (int) 'T' }, //$NON-NLS-1$ //$NON-NLS-2$

			// Various Tooltips of Canvas
			{ "IDS_GROUPING_ZONE", "分组区域" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_COL_PANEL_ZONE", "列面板区域" }, //$NON-NLS-1$//$NON-NLS-2$

			{ "IDS_ROW_PANEL_ZONE", "行面板区域" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_POINT_ID_ZONE", "点 ID 区域" }, //$NON-NLS-1$//$NON-NLS-2$

			// Pop up menus
			{ "IDS_ADD_MENU_ITEM", "添加(A)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_ADD_MENU_ITEM_KEY", (int) 'A' }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_REMOVE_MENU_ITEM", "除去(R)" }, //$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_REMOVE_MENU_ITEM_KEY", (int) 'R' }, //$NON-NLS-1$//$NON-NLS-2$

			{ "IDS_ADD_GROUPING", "添加(A)..." }, //$NON-NLS-1$ 
			{ "IDK_ADD_GROUPING_KEY", (int) 'A' }, //$NON-NLS-1$
			{ "IDS_EDIT_GROUPING", "编辑(E)..." }, //$NON-NLS-1$ 
			{ "IDK_EDIT_GROUPING_KEY", (int) 'E' }, //$NON-NLS-1$ 
			{ "IDS_DELETE_GROUPING", "除去(R)" }, //$NON-NLS-1$  
			{ "IDK_DELETE_GROUPING_KEY", (int) 'R' }, //$NON-NLS-1$ 
			{ "IDS_TRANSPOSE_AXES", "转置轴(S)" }, //$NON-NLS-1$    
			{ "IDK_TRANSPOSE_AXES_KEY", (int) 'S' }, //$NON-NLS-1$   
			{ "IDS_ADD_TO_FAVORITES", "添加到收藏夹(F)..." }, //$NON-NLS-1$   
			{ "IDK_ADD_TO_FAVORITES_KEY", (int) 'F' }, //$NON-NLS-1$ 
			{ "IDS_CLEAR_CANVAS", "清空画布(N)" }, //$NON-NLS-1$ 
			{ "IDK_CLEAR_CANVAS_KEY", (int) 'N' }, //$NON-NLS-1$ 
			{ "IDS_CANVASMENU_DELETE", "删除变量(V)" }, //$NON-NLS-1$ 
			{ "IDK_CANVASMENU_DELETE_KEY", (int) 'V' }, //$NON-NLS-1$ 

			// add to favs dialog 
			{ "IDS_ADD_TO_FAVS_TITLE", "添加到收藏夹" }, //$NON-NLS-1$ 
			{ "IDS_FAVS_PROMPT", "请输入新图表原型的标题：" }, //$NON-NLS-1$

			// various Undoable action names
			{ "IDS_CHANGE_COORDINATES", "修改坐标" }, //$NON-NLS-1$
			{ "IDS_ADD_ELEMENT", "添加数据元素" }, //$NON-NLS-1$
			{ "IDS_ADD_VAR", "添加变量" }, //$NON-NLS-1$
			{ "IDS_DELETE_VAR", "删除变量" }, //$NON-NLS-1$
			{ "IDS_APPLY_PROPERTIES", "应用属性" }, //$NON-NLS-1$
			{ "IDS_APPLY_GALLERY_CHART", "应用图库中的图表" }, //$NON-NLS-1$
			{ "IDS_ADD_ZONE", "添加图注" }, //$NON-NLS-1$
			{ "IDS_EDIT_ZONE", "编辑图注" }, //$NON-NLS-1$
			{ "IDS_DELETE_ZONE", "删除图注" }, //$NON-NLS-1$
			{ "IDS_ADD_TITLE", "添加标题" }, //$NON-NLS-1$
			{ "IDS_ADD_FOOTNOTE", "添加脚注" }, //$NON-NLS-1$
			{ "IDS_REMOVE_TITLE", "删除标题" }, //$NON-NLS-1$
			{ "IDS_REMOVE_FOOTNOTE", "删除脚注" }, //$NON-NLS-1$

			{ "IDS_T1", "T1" }, { "IDS_T2", "T2" }, { "IDS_S", "S" }, { "IDS_F1", "F1" }, { "IDS_F2", "F2" }, { "ERR_NO_CLUSTERED_SCALE", //$NON-NLS-1$ //$NON-NLS-2$
					"标度变量不能放在用于聚类的轴上。" }, //$NON-NLS-1$	

			{ "IDS_VAR_PAIRS", "变量对" }, //$NON-NLS-1$

			// summary group dialog
			{ "IDS_CREATE_SSV_TITLE", "创建摘要组" }, { "IDI_SSV_PREVIEW", "summary_group.png" }, //$NON-NLS-1$ //$NON-NLS-2$
			{
					"IDS_SSV_INFO", //$NON-NLS-1$
					"将使用变量的值对数据进行汇总。每个变量的名称将用作图表中的类别。\n\n值由分配到 Y 轴的特殊 SUMMARY 变量表示。用于定义类别的变量由特殊的 INDEX 变量表示，后者可以在分类轴上使用或者用作分组变量或面板变量。" }, //$NON-NLS-1$	
			{ "IDS_INDEX_PROMPT", "INDEX 类别标签(L)：" }, //$NON-NLS-1$ 
			{ "IDK_INDEX_PROMPT_KEY", (int) 'L' }, //$NON-NLS-1$
			{ "IDS_INDEX", "INDEX" }, //$NON-NLS-1$ 

			// edit tabs
			{ "IDS_ELEMENT_PROPERTIES", "元素属性" }, //$NON-NLS-1$
			{ "IDS_CHART_APPEARANCE", "图表外观" }, //$NON-NLS-1$
			// GraphPropertiesDlg
			{ "IDS_EDIT_PROPERTIES", "编辑以下对象的属性(D)：" }, //$NON-NLS-1$ 
			{ "IDK_EDIT_PROPERTIES_KEY", (int) 'D' }, //$NON-NLS-1$ 
			
			{"IDS_RESET_PCT_BASE", "百分比基数已重置为总计"}, //$NON-NLS-1$ //$NON-NLS-2$
			
			//elementDialog userDataEditor statistics 
			{"IDS_NORMAL", "常规"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_VALUE_STAT", "值"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_NUM_OF_CASES_STAT", "计数"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_CUM_NUM_CASES_STAT", "累积计数"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_MEAN_OF_VALS_STAT", "平均值"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_MEDIAN_OF_VALS_STAT", "中位数"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_MODE_OF_VALS_STAT", "众数"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_STD_DEVIATION_STAT", "标准差"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_VARIANCE_STAT", "方差"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_MIN_VALUE_STAT", "最小值"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_MAX_VALUE_STAT", "最大值"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_SUM_OF_VALS_STAT", "总和"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_CUM_SUM_STAT", "累积求和"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_GROUP_MEDIAN_STAT", "组中位数"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_VALID_N_STAT", "有效个案数"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_RESPONSES_STAT", "响应"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_CUM_RESPONSES_STAT", "累积响应"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_PCT_OF_CASES_STAT", "百分比 (%s)"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_CUM_PCT_CASES_STAT", "累积百分比"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_PCTILE_STAT", "百分位数 (%s)"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_GPCTILE_STAT", "G 百分位数 (%s)"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_NUM_ABOVE_STAT", "大于 (%s) 的数目"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_NUM_BELOW_STAT", "小于 (%s) 的数目"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_RESPONSE_PCT_STAT", "响应百分比"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_CUM_RESPONSE_PCT_STAT", "累积响应百分比"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_PCT_ABOVE_STAT", "大于 (%s) 的百分比"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_PCT_BELOW_STAT", "小于 (%s) 的百分比"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_NUM_IN_RANGE_STAT", "处于 (%1$s, %2$s) 范围内的数目"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_PCT_IN_RANGE_STAT", "处于 (%1$s, %2$s) 范围内的百分比"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_HISTOGRAM_STAT", "直方图"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_HISTOGRAM_PCT_STAT", "直方图百分比"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_SCHEMA_STAT", "箱图"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IDS_DOTPLOT_STAT", "点图"}, //$NON-NLS-1$ //$NON-NLS-2$
			
			
		    // chart constants
			{ "IDS_STATISTICS", "统计" }, //$NON-NLS-1$
			{ "IDS_STATISTIC_COLON", "统计(S)：" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "IDK_STATISTIC_COLON_KEY", (int) 'S' }, //$NON-NLS-1$
			{ "IDS_SET_PARAMETERS", "设置参数(M)..." }, //$NON-NLS-1$ 
			{ "IDK_SET_PARAMETERS_KEY", (int) 'M' }, //$NON-NLS-1$ 
			// combo options
			{ "IDS_DIFF_AREA", "差别面积图" }, //$NON-NLS-1$			
			{ "IDS_HI_LO_CLOSE", "盘高-盘低-收盘图" }, //$NON-NLS-1$
			{ "IDS_POINT", "点图" }, //$NON-NLS-1$
			{ "IDS_POLAR_INTERVAL", "极坐标区间图" }, //$NON-NLS-1$
			{ "IDS_PYRAMID", "金字塔图" }, //$NON-NLS-1$
			{ "IDS_BOX", "箱图" }, //$NON-NLS-1$			
			{ "IDS_SCATTERMATRIX", "散点矩阵" }, //$NON-NLS-1$

           // ChartStatistics.java
      		{"IDS_PARMS_DLG_TITLE", "元素属性：集合参数"}, //$NON-NLS-1$ //$NON-NLS-2$
    
    		// Base Percentage
    		{"IDS_PCT_BASE_PROMPT","用于计算百分比的分母："}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_RESP_PCT_DENOM","用于计算响应百分比的分母："}, //$NON-NLS-1$ //$NON-NLS-2$
          	{"IDS_GRAND_TOTAL","总计"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_X_TOTAL","每个 X 轴类别的总计"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_Z_TOTAL","每个 Z 轴类别的总计"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_LEGEND_TOTAL","每个图注变量类别的总计"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_PANEL_TOTAL","每个面板的总计"}, //$NON-NLS-1$ //$NON-NLS-2$
    			
    		// Percentages of BreakVariables
    		{"IDS_LINE_COLOR_LOWER","线条颜色相同"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_FILL_COLOR_LOWER","填充颜色相同"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_LINE_PATTERN_LOWER ","线条图案相同"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_FILL_PATTERN_LOWER","填充图案相同"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_MARKER_PATTERN_LOWER","标记图案相同"}, //$NON-NLS-1$	   
    			
    		{"IDS_PERCENTILE","百分位数(P)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_PERCENTILE_KEY",(int) 'P'}, //$NON-NLS-1$	
          
    		{"IDS_G_PERCENTILE","组百分位数(G)："}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_G_PERCENTILE_KEY",(int) 'G'}, //$NON-NLS-1$	
    		
    		{"IDS_PCT_LESS_THAN","小于以下值的个案所占的百分比(P)："}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_PCT_LESS_THAN_KEY",(int) 'P'}, //$NON-NLS-1$	
    		
    		{"IDS_PCT_GREATER_THAN","大于以下值的个案所占的百分比(P)："}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_PCT_GREATER_THAN_KEY",(int) 'P'}, //$NON-NLS-1$
    		
    		{"IDS_NUM_LESS_THAN","小于以下值的个案的数目(N)："}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_NUM_LESS_THAN_KEY",(int) 'N'}, //$NON-NLS-1$	
    		
    		{"IDS_NUM_GREATER_THAN","大于以下值的个案的数目(N)："}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_NUM_GREATER_THAN_KEY",(int) 'N'}, //$NON-NLS-1$	
    		
    		{"IDS_RANGE","范围"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"ERR_RANGE_ERROR","下限值必须小于或等于上限值。"}, //$NON-NLS-1$ //$NON-NLS-2$
        		
    		// ElementBarSubDlg.java
    		{"IDS_BAR_SMALL_IMAGE","bar_small.png"}, //$NON-NLS-1$	
    		{"IDS_IBEAM_SMALL_IMAGE","ibeam_small.png"}, //$NON-NLS-1$	
    		{"IDS_LINE_SMALL_IMAGE","line_small.png"}, //$NON-NLS-1$
    		{"IDS_BAR_STYLE","条形样式(B)："}, //$NON-NLS-1$
    		{"IDK_BAR_STYLE_KEY",(int) 'B'}, //$NON-NLS-1$
    		{"IDS_IBEAM","I 形梁"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_WHISKER","细线"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_SHOW_ERROR_BARS","显示误差条形图(E)"}, //$NON-NLS-1$ //$NON-NLS-2$	
    		{"IDK_SHOW_ERROR_BARS_KEY",(int) 'E'}, //$NON-NLS-1$
    		{"IDS_EBARS_REP","误差条形图表示"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_CONF_INT","置信区间(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_CONF_INT_KEY",(int) 'C'}, //$NON-NLS-1$
    		{"IDS_EBAR_LEVEL","级别 (%)(L)："}, //$NON-NLS-1$
    		{"IDK_EBAR_LEVEL_KEY",(int) 'L'}, //$NON-NLS-1$
    		{"IDS_STD_ERR","标准误差(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_STD_ERR_KEY",(int) 'T'}, //$NON-NLS-1$	
    		{"IDS_STD_ERR_MULT","乘数(U)："}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_STD_ERR_MULT_KEY",(int) 'U'}, //$NON-NLS-1$	
    		{"IDS_STD_DEV","标准差(V)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_STD_DEV_KEY",(int) 'V'}, //$NON-NLS-1$	
    		{"IDS_STD_DEV_MULT","乘数(P)："}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_STD_DEV_MULT_KEY",(int) 'P'}, //$NON-NLS-1$
    		// line types
    		{"IDS_TYPE","类型(T)："}, //$NON-NLS-1$ //$NON-NLS-2$	
    		{"IDK_TYPE_KEY",(int) 'T'}, //$NON-NLS-1$
    		{"IDS_LOCATION","位置(L)："}, //$NON-NLS-1$ //$NON-NLS-2$	
    		{"IDK_LOCATION_KEY",(int) 'L'}, //$NON-NLS-1$
    		{"IDS_INTERPOLATE_CHECK","通过缺失值进行内插(I)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_INTERPOLATE_CHECK_KEY",(int) 'I'}, //$NON-NLS-1$	    	
    		// Line combos
    		{"IDS_INTERP_STRAIGHT_IMAGE","interpolate_straight.png"}, //$NON-NLS-1$
    		{"IDS_INTERP_STEP_IMAGE","interpolate_step.png"}, //$NON-NLS-1$
    		{"IDS_INTERP_JUMP_IMAGE","interpolate_jump.png"}, //$NON-NLS-1$
    		{"IDS_INTERP_SPLINE_IMAGE","interpolate_spline.png"}, //$NON-NLS-1$
    		{"IDS_STRAIGHT","直连"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_JUMP","跳跃"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_STEP","步长"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_SPLINE","样条"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_LEFT","左"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_RIGHT","右"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_CENTER","中"}, //$NON-NLS-1$ //$NON-NLS-2$
    			
    		// ElementDropLineSubDlg.java 
    		{"IDS_STACK_IDENTICAL","堆积相同的值(I)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_STACK_IDENTICAL_KEY",(int) 'I'}, //$NON-NLS-1$
    		{"IDS_DISPLAY_DROPLINES","在点之间显示垂直线(V)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_DISPLAY_DROPLINES_KEY",(int) 'V'}, //$NON-NLS-1$
    			
    		// ElementLineSubDlg.java	
    		{"IDS_LINEAR_FITLINES","线性拟合线"}, //$NON-NLS-1$ //$NON-NLS-2$ 
    		{"IDS_LINEAR_FITLINES_TOTAL","总计(O)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_LINEAR_FITLINES_TOTAL_KEY",(int) 'O'}, //$NON-NLS-1$
    		{"IDS_LINEAR_FITLINES_SUBGROUPS","子组(U)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_LINEAR_FITLINES_SUBGROUPS_KEY",(int) 'U'}, //$NON-NLS-1$ 		
    			
    		// ElementMatrixSubDlg.java
    		{"IDS_MATRIX_VARIABLES","矩阵变量"}, //$NON-NLS-1$ //$NON-NLS-2$ 
    		{"IDS_ORDER","顺序(O)："}, //$NON-NLS-1$ //$NON-NLS-2$	
    		{"IDK_ORDER_KEY",(int) 'O'}, //$NON-NLS-1$
    		{"IDS_ASYMMETRIC","不对称(A)"}, //$NON-NLS-1$ //$NON-NLS-2$ 
    		{"IDK_ASYMMETRIC_KEY",(int) 'A'}, //$NON-NLS-1$
    		{"IDS_SYMMETRIC","对称(S)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_SYMMETRIC_KEY",(int) 'S'}, //$NON-NLS-1$
    		{"IDS_FLAT","平面(F)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_FLAT_KEY",(int) 'F'}, //$NON-NLS-1$ 
    		{"IDS_ASYMMETRIC_IMAGE","asymmetric.png"}, //$NON-NLS-1$
    		{"IDS_SYMMETRIC_IMAGE","symmetric.png"}, //$NON-NLS-1$
    		{"IDS_FLAT_IMAGE","flattened.png"}, //$NON-NLS-1$
    		{"IDS_XY_PAIRS_COLON","Y-X 对："}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_XY_PAIRS_COLON_KEY",(int) 'Y'}, //$NON-NLS-1$
    		{"IDS_MULTI_VARS","<HTML><I>多个变量</I></HTML>"}, //$NON-NLS-1$ //$NON-NLS-2$
    			
    		// Marker Shapes Images
    		{"IDS_IBEAM2","I 形梁"}, //$NON-NLS-1$ //$NON-NLS-2$ 
    		{"IDS_FLOWER","花形"}, //$NON-NLS-1$ //$NON-NLS-2$ 
    		{"IDS_SQUARE","正方形"}, //$NON-NLS-1$ //$NON-NLS-2$ 
    		{"IDS_POLYGON","多边形"}, //$NON-NLS-1$ //$NON-NLS-2$ 
    		{"IDS_PLUS","加号"}, //$NON-NLS-1$ //$NON-NLS-2$ 
    		{"IDS_MALE","男性"}, //$NON-NLS-1$ //$NON-NLS-2$ 
    		{"IDS_STAR","星形"}, //$NON-NLS-1$ //$NON-NLS-2$ 
    		{"IDS_FEMALE","女性"}, //$NON-NLS-1$ //$NON-NLS-2$ 
    		{"IDS_CROSS","十字形"}, //$NON-NLS-1$ //$NON-NLS-2$ 
    		{"IDS_CIRCLE","圆形"}, //$NON-NLS-1$ //$NON-NLS-2$ 
    		{"IDS_BOWTIE","蝶形"}, //$NON-NLS-1$ //$NON-NLS-2$ 
    		{"IDS_ARROW","箭头形"}, //$NON-NLS-1$ //$NON-NLS-2$ 
    		{"IDS_IBEAM_IMAGE","ibeam_symbol.png"}, //$NON-NLS-1$
    		{"IDS_FLOWER_IMAGE","flower_symbol.png"}, //$NON-NLS-1$
    		{"IDS_SQUARE_IMAGE","square_symbol.png"}, //$NON-NLS-1$
    		{"IDS_POLYGON_IMAGE","polygon_symbol.png"}, //$NON-NLS-1$
    		{"IDS_PLUS_IMAGE","plus_symbol.png"}, //$NON-NLS-1$
    		{"IDS_MALE_IMAGE","male_symbol.png"}, //$NON-NLS-1$
    		{"IDS_LINE_IMAGE","line_symbol.png"}, //$NON-NLS-1$
    		{"IDS_STAR_IMAGE","star_symbol.png"}, //$NON-NLS-1$
    		{"IDS_FEMALE_IMAGE","female_symbol.png"}, //$NON-NLS-1$
    		{"IDS_CROSS_IMAGE","cross_symbol.png"}, //$NON-NLS-1$
    		{"IDS_CIRCLE_IMAGE","circle_symbol.png"}, //$NON-NLS-1$
    		{"IDS_BOWTIE_IMAGE","bowtie_symbol.png"}, //$NON-NLS-1$
    		{"IDS_ARROW_IMAGE","arrow_symbol.png"}, //$NON-NLS-1$	
    			
    		// Histogram/ continuous model	
    		{"IDS_SHOW_NORMAL_CURVE","显示正态曲线(N)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_SHOW_NORMAL_CURVE_KEY",(int) 'N'}, //$NON-NLS-1$
    		{"IDS_ANCHOR_1ST_BIN","定位第一个分箱"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_BIN_SIZES","分箱大小"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_AUTO_ANCHOR","自动(U)"}, //$NON-NLS-1$	
    		{"IDK_AUTO_ANCHOR_KEY",(int) 'U'}, //$NON-NLS-1$
    		{"IDS_CUSTOM_ANCHOR","锚点的定制值(M)："}, //$NON-NLS-1$
    		{"IDK_CUSTOM_ANCHOR_KEY",(int) 'M'}, //$NON-NLS-1$
    		{"IDS_AUTO_BIN_SIZE","自动(O)"}, //$NON-NLS-1$
    		{"IDK_AUTO_BIN_SIZE_KEY",(int) 'O'}, //$NON-NLS-1$
    		{"IDS_CUSTOM_BIN_SIZE","定制(S)"}, //$NON-NLS-1$
    		{"IDK_CUSTOM_BIN_SIZE_KEY",(int) 'S'}, //$NON-NLS-1$
    		{"IDS_NUM_INTERVALS","区间数(N)："}, //$NON-NLS-1$	
    		{"IDK_NUM_INTERVALS_KEY",(int) 'N'}, //$NON-NLS-1$
    		{"IDS_INTERVAL_WIDTH","区间宽度(I)："}, //$NON-NLS-1$	
    		{"IDK_INTERVAL_WIDTH_KEY",(int) 'I'}, //$NON-NLS-1$
    		{"IDS_SCALE_VAR_OPTS","标度变量分布选项："}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_CAT_VAR_OPTS","分类变量分布选项："}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_CONF_INT_LEVEL","置信区间水平 (%)(C)："}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_CONF_INT_LEVEL_KEY",(int) 'C'}, //$NON-NLS-1$
    		
    		// CanvasModels
    		// Range stat warning
    		{"ERR_RANGE_STAT_WARNING","范围轴需要兼容的统计。要将其他统计设置为兼容吗？"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_VAR_SUBST","变量 %d："}, //$NON-NLS-1$ //$NON-NLS-2$
    		
    		
    		// ElementContourSubDlg.java
    		{"IDS_MARKER_TYPE_PROMPT","闭合点样式(P)："}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_MARKER_TYPE_PROMPT_KEY",(int) 'P'}, //$NON-NLS-1$
    		 
    		// Argos AXIS 	
    		{"ERR_SSV_STAT_WARNING","具有单独变量摘要的轴需要兼容的统计。要将其他统计设置为兼容吗？"}, //$NON-NLS-1$
    		{"IDS_BASE_AXIS","Y-Axis%d"}, //$NON-NLS-1$
    		{"IDS_ASSIGNED_Y_AXIS","指定的 Y 轴："}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_ASSIGNED_Y_AXIS_KEY",(int) 'Y'}, //$NON-NLS-1$ 
    		{"ERR_DUALY_STAT_WARNING","双 Y 轴需要兼容的统计。要将其他元素的统计设置为兼容吗？"}, //$NON-NLS-1$ 	
    		{"IDS_EL_PROP_AXIS","%1$s-Axis%2$d"}, //$NON-NLS-1$
    			
    		// Canvas Labels
    		 {"IDS_GROUP_COLOR", "GroupColor"}, //$NON-NLS-1$ //$NON-NLS-2$
    		 {"IDS_GROUP_PATTERN", "GroupPattern"}, //$NON-NLS-1$ //$NON-NLS-2$
    		 {"IDS_FILTER_PANEL", "过滤器面板"}, //$NON-NLS-1$ //$NON-NLS-2$
    		 {"IDS_ROWS_PANEL", "行面板"}, //$NON-NLS-1$ //$NON-NLS-2$
    		 {"IDS_COLUMNS_PANEL", "列面板"}, //$NON-NLS-1$ //$NON-NLS-2$
    		 	
    		
    		// AxisCatsPropSubDialog.java 
    		{"IDS_AXIS_LABEL", "轴标签(L)："}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_AXIS_LABEL_KEY",(int) 'L'}, //$NON-NLS-1$
    		{"IDS_LEGEND_LABEL", "图注标签："}, //$NON-NLS-1$	
    		{"IDS_PANEL_LABEL", "面板标签："}, //$NON-NLS-1$
    		{"IDS_CATEGORIES", "类别"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_EXCLUDED", "排除(X)："}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_EXCLUDED_KEY",(int) 'X'}, //$NON-NLS-1$
    		
    		{"IDS_SORT_BY", "排序依据(S)："}, //$NON-NLS-1$
    		{"IDK_SORT_BY_KEY",(int) 'S'}, //$NON-NLS-1$
    		{"IDS_DIRECTION", "方向(I)："}, //$NON-NLS-1$	
    		{"IDK_DIRECTION_KEY",(int) 'I'}, //$NON-NLS-1$
    		{"IDS_CUSTOM_SORT","定制"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_LABEL_SORT","标签"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_VALUE_SORT","值"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_ASCENDING_SORT","升序"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_DESCENDING_SORT","降序"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_EMPTY_CATS", "小/空类别"}, //$NON-NLS-1$		
    		{"IDS_SHOW_EMPTY_CATS", "显示标注的空类别(W)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_SHOW_EMPTY_CATS_KEY",(int) 'W'}, //$NON-NLS-1$
    		{"IDS_SHOW_PRESENT_CATS","仅显示数据中存在的类别(N)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_SHOW_PRESENT_CATS_KEY",(int) 'N'}, //$NON-NLS-1$
    		{"IDS_COLLAPSE_SMALL_CATS","对小类别进行折叠（求和）(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_COLLAPSE_SMALL_CATS_KEY",(int) 'C'}, //$NON-NLS-1$
    		{"IDS_COLLAPSE_IF_LESS","在百分比小于以下值时折叠(P)："}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_COLLAPSE_IF_LESS_KEY",(int) 'P'}, //$NON-NLS-1$
    		{"IDS_INCLUDE_VALUES_CHECK", "包含未标注的值(I)"}, //$NON-NLS-1$	
    		{"IDK_INCLUDE_VALUES_CHECK_KEY",(int) 'I'}, //$NON-NLS-1$
    		{"IDS_SCALE_RANGE", "标度范围"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_SCALE_TYPE", "标度类型"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_MINIMUM", "最小值(M)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_MINIMUM_KEY",(int) 'M'}, //$NON-NLS-1$
    		{"IDS_MAXIMUM", "最大值(X)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_MAXIMUM_KEY",(int) 'X'}, //$NON-NLS-1$
    		{"IDS_MAJOR_INCREMENT", "主增量(I)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_MAJOR_INCREMENT_KEY",(int) 'I'}, //$NON-NLS-1$
    		{"IDS_ORIGIN", "原点(O)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_ORIGIN_KEY",(int) 'O'}, //$NON-NLS-1$
    		{"IDS_AUTOMATIC", "自动"}, //$NON-NLS-1$ 
    		{"IDS_CUSTOM", "定制"}, //$NON-NLS-1$	
    		{"IDS_LINEAR", "线性"}, //$NON-NLS-1$
    		{"IDS_LOG", "对数"}, //$NON-NLS-1$	
    		{"IDS_SAFE_LOG", "对数（安全）"}, //$NON-NLS-1$	
    		{"IDS_POWER", "幂"}, //$NON-NLS-1$ 	
    		{"IDS_BASE", "底数(B)："}, //$NON-NLS-1$ //$NON-NLS-2$	
    		{"IDK_BASE_KEY",(int) 'B'}, //$NON-NLS-1$
    		{"IDS_EXPONENT", "指数(P)："}, //$NON-NLS-1$ //$NON-NLS-2$	
    		{"IDK_EXPONENT_KEY",(int) 'P'}, //$NON-NLS-1$
    			
    		// Errors
    		{"ERR_MIN_MORE_THAN_MAX", "最小值必须小于最大值"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"ERR_ORIGIN_BWTN_MINMAX", "原点必须介于最小值与最大值之间"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"ERR_NO_MINIMUM", "请输入最小值"}, //$NON-NLS-1$
    		{"ERR_NO_MAXIMUM", "请输入最大值"}, //$NON-NLS-1$
    		{"ERR_NO_COLLAPSE_PCT", "请输入折叠百分比值"}, //$NON-NLS-1$
    		{"ERR_MAJINC_MORE_THAN_MAX", "主增量必须小于最大值与最小值之差。"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"ERR_LOG_BASE_ERROR", "对数标度的底必须大于 1"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"ERR_NO_MAJOR_INC", "请输入有效的主增量值"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"ERR_NO_ORIGIN", "请输入原点的值"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"ERR_POWER_ERROR", "幂标度的指数不能为零"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"ERR_LOG_SCALE_ERROR", //$NON-NLS-1$
    		"使用对数标度时，最小值、最大值和原点值必须大于零。\n\n要解决此问题，请将这些值更改为正数，或者选择“安全”对数选项。"}, //$NON-NLS-1$
    		{"ERR_POWER_SCALE_ERROR", //$NON-NLS-1$
    		"使用具有负指数的幂标度时，最小值、最大值和原点值必须大于零。\n\n要解决此问题，请将这些值更改为正数。"}, //$NON-NLS-1$
    		{"ERR_NO_SIZE", "请输入图表大小百分比值"}, //$NON-NLS-1$ //$NON-NLS-2$
    		
    		 // Accessible button names,
    		 {"IDS_LABEL_COUNT", "计数"}, //$NON-NLS-1$
    		 {"IDS_LABEL_RESPONSES", "响应"}, //$NON-NLS-1$
    		 {"IDS_LABEL_CUM_RESPONSES", "累积响应"}, //$NON-NLS-1$
    		 {"IDS_LABEL_RESPONSE_PCT", "响应百分比"}, //$NON-NLS-1$
    		 {"IDS_LABEL_CUM_RESPONSE_PCT", "累积响应百分比"}, //$NON-NLS-1$
    		 {"IDS_LABEL_MINIMUM", "最小值"}, //$NON-NLS-1$
    		 {"IDS_LABEL_MAXIMUM", "最大值"}, //$NON-NLS-1$
    		 {"IDS_LABEL_VALIDN", "有效个案数"}, //$NON-NLS-1$
    		 {"IDS_LABEL_SUM", "总和"}, //$NON-NLS-1$
    		 {"IDS_LABEL_MEAN", "平均值"}, //$NON-NLS-1$
    		 	
    		 {"IDS_LABEL_STDDEV", "标准差"}, //$NON-NLS-1$
    		 {"IDS_LABEL_VARIANCE", "方差"}, //$NON-NLS-1$
    		 {"IDS_LABEL_MEDIAN", "中位数"}, //$NON-NLS-1$
    		 {"IDS_LABEL_GMEDIAN", "组中位数"}, //$NON-NLS-1$
    		 {"IDS_LABEL_MODE", "众数"}, //$NON-NLS-1$
    			
    		 {"IDS_LABEL_CUM_COUNT", "累积频率"}, //$NON-NLS-1$
    		 {"IDS_LABEL_PCT", "百分比"}, //$NON-NLS-1$
    		 {"IDS_LABEL_CUM_PCT", "累积百分比"}, //$NON-NLS-1$
    		 {"IDS_LABEL_CUM_SUM", "累积求和"}, //$NON-NLS-1$
    		 {"IDS_FREQUENCY", "频率"}, //$NON-NLS-1$
    		 {"IDS_HISTOGRAM_PCT_LABEL", "频率百分比"}, //$NON-NLS-1$
    			
    		 {"IDS_LABEL_PTILE", "百分位数"}, //$NON-NLS-1$
    		 {"IDS_LABEL_GPTILE", "组百分位数"}, //$NON-NLS-1$
    		 {"IDS_LABEL_PLT", "百分比 <"}, //$NON-NLS-1$ //$NON-NLS-2$
    		 {"IDS_LABEL_PGT", "百分比 >"}, //$NON-NLS-1$ //$NON-NLS-2$
    		 {"IDS_LABEL_NLT", "个案数 <"}, //$NON-NLS-1$ //$NON-NLS-2$
    		 {"IDS_LABEL_NGT", "个案数 >"}, //$NON-NLS-1$ //$NON-NLS-2$
    		 {"IDS_LABEL_PIN", "百分比范围"}, //$NON-NLS-1$
    		 {"IDS_LABEL_NIN", "个案数范围"}, //$NON-NLS-1$
    		 {"IDS_LABEL_NEQ", "个案数 ="}, //$NON-NLS-1$ //$NON-NLS-2$
    		 {"IDS_LABEL_PEQ", "个案数 ="}, //$NON-NLS-1$ //$NON-NLS-2$
    		 
    		// ElementFrame
    		{"ERR_ELEMENT_CHANGE_WARNING", //$NON-NLS-1$
    		"如果未应用更改就选择另一个元素，那么这些更改将丢失。要立即应用这些更改吗？"}, //$NON-NLS-1$			
   			// Titles & Footnotes
   			// text guff
    	
   			{"IDS_TEXT_TYPE", "文本类型："}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_CONTENT", "内容(C)："}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_CONTENT_KEY", (int) 'C'}, //$NON-NLS-1$
    		{"IDS_TITLE_AUTOMATIC", "自动(U)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_TITLE_AUTOMATIC_KEY", (int) 'U'}, //$NON-NLS-1$
    		{"IDS_TITLE_CUSTOM", "定制(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_TITLE_CUSTOM_KEY", (int) 'C'}, //$NON-NLS-1$
    		{"IDS_TITLE_NONE", "无(N)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_TITLE_NONE_KEY", (int) 'N'}, //$NON-NLS-1$
    		{"IDS_TITLE_INFO_TEXT", "所选模板或缺省模板包含预定义的标题。将显示该标题。"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_TITLE_OF", "/ "}, //$NON-NLS-1$
    		{"IDS_TITLE_BY", "按"}, //$NON-NLS-1$
    		{"IDS_FOOTNOTE_AUTO_TEXT","按 {0} 变量进行过滤"}, //$NON-NLS-1$ //$NON-NLS-2$	
    			
    		// ElementIPCClockSubDlg
    		{"IDS_CLOCK_POS_IMAGE","clock_pos.png"}, //$NON-NLS-1$
    		{"IDS_ANGLE","角度"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_START_FIRST","开始第一个元素(S)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDK_START_FIRST_KEY", (int) 'S'}, //$NON-NLS-1$
    		{"IDS_CLOCK_POS","（时钟位置）"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_CLOCKWISE","顺时针"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_COUNTER_CLOCKWISE","逆时针"}, //$NON-NLS-1$ //$NON-NLS-2$
    		
    		//Tab Property Dialog
    		{"IDS_DISPLAY_AXIS","显示轴(X)"}, //$NON-NLS-1$ //$NON-NLS-2$		
    		{"IDK_DISPLAY_AXIS_KEY", (int) 'X'}, //$NON-NLS-1$
    	
    		// Combine Categories
    		{"ERR_MIN_CAT_WARNING", "必须至少存在一个类别"}, //$NON-NLS-1$ //$NON-NLS-2$
    		
    		// ElementAxisTabTitlePanel dialog - summary group labels
    		{"ERR_SSV_REMOVE_MSG",   //$NON-NLS-1$
    		"如果除去最后一个类别，那么将除去 SUMMARY 和 INDEX 变量。确定要将其删除吗？"}, //$NON-NLS-1$		
    		{"ERR_DELETE_SSV_VAR_MSG",   //$NON-NLS-1$
    		"如果除去一个类别，那么将从 %s 轴中除去一个变量。确定要将其删除吗？"}, //$NON-NLS-1$		
    		{"IDS_SUMMARY", "SUMMARY"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_COLLAPSED_CAT", "其他"}, //$NON-NLS-1$ //$NON-NLS-2$
    		
    		// ElementFunctions dialog footnotes
    		{"IDS_ERROR_BARS_CI_FOOTNOTE","误差条形图：%s%% 置信区间"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_ERROR_BARS_SD_FOOTNOTE","误差条形图：+/- %s 标准差"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_ERROR_BARS_SE_FOOTNOTE","误差条形图：+/- %s 标准误差"}, //$NON-NLS-1$ //$NON-NLS-2$
    		 
    		// ElementFunctions dialog footnotes
    		{"IDS_SPLIT","拆分"}, //$NON-NLS-1$ //$NON-NLS-2$
    		
    		// GraphboardTemplatePanel
    		{"ERR_INVALID_VARS_MSG", "图表中使用的下列变量已不再存在，或者它们的属性已更改：[%s]。请从图表中除去这些变量，或者按“重置”并重新指定图表。"}, //$NON-NLS-1$ //$NON-NLS-2$
    		
    		// GraphboardTemplateChooser
    		{"IDS_GRAPHBOARD_TEMPLATE_WINDOW_TITLE", "图形画板模板选择器"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_GRAPHBOARD_TEMPLATE_BASIC_TITLE", "基本"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_GRAPHBOARD_TEMPLATE_DETAILED_TITLE", "详细"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_GRAPHBOARD_TEMPLATE_OPTIONS_TITLE", "选项"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_GRAPHBOARD_TEMPLATE_TITLES_TITLE", "标题"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_GB_TEMPLATE_IMPORT", "管理(A)..."}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_GB_TEMPLATE_IMPORT_KEY", (int) 'A'}, //$NON-NLS-1$
    		{"IDS_GB_TEMPLATE_LOCATION", "位置(L)..."}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_GB_TEMPLATE_LOCATION_KEY", (int) 'L'}, //$NON-NLS-1$
    		
    		// GraphboardTemplateTitlePanel
    		{"IDS_GBT_OUTPUT_LABEL", "输出标签"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_GBT_STYLESHEET", "样式表"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_GBT_USER_MISSING_VALUES", "用户缺失值"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_GBT_BREAK_VARIABLES", "分界变量"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_GBT_SUMMARY_STATISTICS", "摘要统计和个案值"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_GBT_LABEL", "标签(B)："}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_GBT_LABEL_KEY", (int) 'B'}, //$NON-NLS-1$
    		{"IDS_GBT_DEFAULT", "缺省(D)"}, //$NON-NLS-1$
    		{"IDS_GBT_DEFAULT_KEY", (int) 'D'}, //$NON-NLS-1$
    		{"IDS_GBT_SELECT", "选择(S)..."}, //$NON-NLS-1$
    		{"IDS_GBT_SELECT_KEY", (int) 'S'}, //$NON-NLS-1$
    		{"IDS_GBT_LABEL_NOTE", "输出标签将显示在输出查看器的大纲窗格中。"}, //$NON-NLS-1$
    		{"IDS_GBT_USER_MISSING_WARNING", "将始终排除系统缺失值，但是您可以指定 SPSS Statistics 处理用户缺失值的方式。"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_GBT_EXCLUDE", "排除(E)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_GBT_EXCLUDE_KEY", (int) 'E'}, //$NON-NLS-1$
    		{"IDS_GBT_INCLUDE", "包括(N)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_GBT_INCLUDE_KEY", (int) 'N'}, //$NON-NLS-1$
    		{"IDS_GBT_EXCLUDE_LISTWISE", "成列排除，以确保图表的个案库保持一致(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_GBT_EXCLUDE_LISTWISE_KEY", (int) 'T'}, //$NON-NLS-1$
    		{"IDS_GBT_EXCLUDE_VARIABLE", "逐个变量进行排除，以便最大限度地使用数据(V)"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_GBT_EXCLUDE_VARIABLE_KEY", (int) 'V'}, //$NON-NLS-1$
    		{"IDS_GBT_WARNING", "warning.png"}, //$NON-NLS-1$
    		{"IDS_GBT_SELECT_STYLESHEET", "选择样式表"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_GBT_OK", "确定"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"IDS_GBT_CANCEL", "取消"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"SAVE_TEMPLATE_ALERT_MESSAGE", "saveTemplateAlertMessage"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"SAVE_TEMPLATE_FILE__ALERT_MESSAGE", "saveTemplateFileAlertMessage"}, //$NON-NLS-1$ //$NON-NLS-2$
    		{"TEMPLATE_EXIST", "templateExist"}, //$NON-NLS-1$
    		{"FILE_EXIST", "fileExist"} //$NON-NLS-1$ //$NON-NLS-2$
	};
	

	/**
	 * This is a slash-separated classpath location ending in "/", so a file name can be appended
	 * directly, as in IMAGES_DIR + "Simple.png".
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/graphs/res/images/"; //$NON-NLS-1$

	/**
	 * Returns the classpath folder that the *_IMAGE file names in this bundle are relative to. The
	 * path is the same for every locale.
	 */
	public static String getImageFolder() {
		return IMAGES_DIR;
	}
	/**
	 * Returns the base name to pass to ResourceBundle.getBundle. The lookup then adds the locale
	 * suffix, which resolves to this class under zh_CN.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.java_client.ui.dialogs.base.graphs.res.GraphsResBundle"; //$NON-NLS-1$
	}
}
