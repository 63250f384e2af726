package com.qualara.java_client.ui.dialogs.multiple_imputation.res;

import java.util.ListResourceBundle;

/**
 * Resource bundle for Multiple Imputation Root dialog and others.
 */
public class MultipleImputationResBundle_zh_CN extends ListResourceBundle {
	// directory of images
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/multiple_imputation/res/images/"; // $NON_NLS_0$

	private static final Object[][] contents = {
			/** TITLE **/
			// title of analysis preparation dialog.
			{ "IDS_MI_AP_TITLE", "分析模式" // $NON_NLS_0$
			},

			/** LABELS USED IN DIALOG **/

			// label of source list.
			{ "IDS_MI_AP_SOURCE_LIST_LABEL", "变量(V)：" // $NON_NLS_0$
			},

			// key of label of source list.
			{ "IDK_MI_AP_SOURCE_LIST_LABEL_KEY", 86 // $NON_NLS_0$ ,
			},

			// label of analysis variables
			{ "IDS_MI_AP_ANALYSIS_VAR_LABEL", "分析各个变量(A)：" //$NON_NLS_0$
			},

			// key of label of analysis variables.
			{ "IDK_MI_AP_ANALYSIS_VAR_LABEL_KEY", 65 // $NON_NLS_0$ ,
			},

			// label of weight variables.
			{ "IDS_MI_AP_WEIGHT_VAR_LABEL", "分析权重(W)：" // $NON_NLS_0$
			},

			// key of label of weight variables.
			{ "IDK_MI_AP_WEIGHT_VAR_LABEL_KEY", 87 // $NON_NLS_0$ ,
			},

			/** OUTPUT PANEL **/

			// title of output panel.
			{ "IDS_MI_AP_OUTPUT_TITLE", "输出" // $NON_NLS_0$
			},

			/** OUTPUT PANEL : LIST ITEMS **/

			// label of summary.
			{ "IDS_MI_AP_SUMMARY_LABEL", "缺失值摘要(S)" // $NON_NLS_0$
			},

			// key of label of summary.
			{ "IDK_MI_AP_SUMMARY_LABEL_KEY", 83 // $NON_NLS_0$ ,
			},

			// label of patterns.
			{ "IDS_MI_AP_PATTERNS_LABEL", "缺失值模式(N)" // $NON_NLS_0$
			},

			// key of label of patterns.
			{ "IDK_MI_AP_PATTERNS_LABEL_KEY", 78 // $NON_NLS_0$ ,
			},

			// label of missing counts
			{ "IDS_MI_AP_VARIABLE_LABEL", "缺失值频率最高的变量(H)" // $NON_NLS_0$
			},

			// key of label of missing counts
			{ "IDK_MI_AP_VARIABLE_LABEL_KEY", 72 // $NON_NLS_0$ ,
			},

			// label of max to display
			{ "IDS_MI_AP_MAX_TO_DISPLAY", "显示的最大变量数(X)：" // $NON_NLS_0$
			},

			// key of label of max to display
			{ "IDK_MI_AP_MAX_TO_DISPLAY_KEY", 88 // $NON_NLS_0$ ,
			},

			// label of min to display
			{ "IDS_MI_AP_MIN_TO_DISPLAY",
					"要显示的变量的最小缺失百分比(N)：" // $NON_NLS_0$
					},

			// key of label of min to display
			{ "IDK_MI_AP_MIN_TO_DISPLAY_KEY", 78 // $NON_NLS_0$ ,
			},

			// warning message for one analysis variables.
			{ "ERR_MI_AP_ONE_TARGET_VAR_WARNING", // $NON_NLS_0$
					"至少需要 2 个变量才能完成分析。请添加另一个分析变量。" // $NON_NLS_0$
			},

			// warning message for wrong Max to Display entry
			{ "ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING1", // $NON_NLS_0$
					"请输入要显示的最大变量数。" // $NON_NLS_0$
			},

			// warning message for wrong Max to Display entry
			{ "ERR_MI_AP_ONE_MAX_TO_DISPLAY_WARNING2", // $NON_NLS_0$
					"要显示的最大变量数必须大于 0。" // $NON_NLS_0$
			},

			// warning message for wrong Min to Display entry
			{ "ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING3", // $NON_NLS_0$
					"请输入要显示的变量的最小缺失百分比。" // $NON_NLS_0$
			},

			// warning message for wrong Min to Display entry
			{ "ERR_MI_AP_ONE_MIN_TO_DISPLAY_WARNING4", // $NON_NLS_0$
					"要显示的变量的最小缺失百分比必须小于 100。" // $NON_NLS_0$
			},

			// title impute missing dialog
			{ "IDS_MI_IMPUTE_MISSING_DATA_TITLE", // $NON_NLS_0$
					"插补缺失数据值" // $NON_NLS_0$
			},

			// variable tab label
			{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_TITLE", // $NON_NLS_0$
					"变量" // $NON_NLS_0$
			},

			// method tab label
			{ "IDS_MI_IMPUTE_MISSING_METHOD_TAB_TITLE", // $NON_NLS_0$
					"方法" // $NON_NLS_0$
			},

			// Constraints tab label
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TAB_TITLE", // $NON_NLS_0$
					"约束" // $NON_NLS_0$
			},

			// output tab label
			{ "IDS_MI_IMPUTE_MISSING_OUTOUT_TAB_TITLE", // $NON_NLS_0$
					"输出" // $NON_NLS_0$
			},

			// variables in model label
			{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL", // $NON_NLS_0$
					"模型中的变量(A)" // $NON_NLS_0$
			},

			// variables in model label key
			{ "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_VARS_IN_MODEL_KEY", // $NON_NLS_0$
					65 // $NON_NLS_0$
			},

			// imputation label
			{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION", // $NON_NLS_0$
					"插补(M)：" // $NON_NLS_0$
			},

			// imputation label key
			{ "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_IMPUTATION_KEY", // $NON_NLS_0$
					77 // $NON_NLS_0$
			},

			// data location label
			{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATA_LOCATION_TITLE", // $NON_NLS_0$
					"插补数据的位置" // $NON_NLS_0$
			},

			// new dataset
			{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL", // $NON_NLS_0$
					"创建新数据集(C)" // $NON_NLS_0$
			},

			// new data set label key
			{ "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_LABEL_KEY", // $NON_NLS_0$
					67 // $NON_NLS_0$
			},

			// data set name label
			{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL", // $NON_NLS_0$
					"数据集名称(D)：" // $NON_NLS_0$
			},

			// new data set name key
			{ "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_NEW_DATASET_NAME_LABEL_KEY", // $NON_NLS_0$
					68 // $NON_NLS_0$
			},

			// data file label
			{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL", // $NON_NLS_0$
					"写入新数据文件(N)" // $NON_NLS_0$
			},

			// new data file
			{ "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_LABEL_KEY", // $NON_NLS_0$
					78 // $NON_NLS_0$
			},

			// browse button label
			{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON", // $NON_NLS_0$
					"浏览(B)..." // $NON_NLS_0$
			},

			// browse button key
			{ "IDK_MI_IMPUTE_MISSING_VARIABLE_TAB_DATAFILE_BUTTON_KEY", // $NON_NLS_0$
					66 // $NON_NLS_0$
			},

			// message 1
			{
					"IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1", // $NON_NLS_0$
					"生成包含插补值的数据集之后，可以使用普通 SPSS Statistics 分析过程（以图标 " }, // $NON_NLS_0$

			// message 2
			{ "IDS_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2", // $NON_NLS_0$
					" 标记）来分析数据。请参阅“帮助”以获取受支持分析过程的完整列表。" }, // $NON_NLS_0$

			// title of save dialog box
			{ "IDS_MI_IMPUTE_MISSING_SAVE_DIALOG_TITLE", "插补缺失数据值：保存到文件" }, // $NON_NLS_0$

			// title of file filter for save dialog box
			{ "IDS_MI_IMPUTE_MISSING_FILE_FILTER", "SPSS Statistics (*.sav)" }, // $NON_NLS_0$

			{ "IDS_MI_IMPUTE_MISSING_FILE_FILTER_EXTN", ".sav" }, // $NON_NLS_0$

			// warning message for Variable Tab
			{ "ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG1", // $NON_NLS_0$
					"请输入插补数。" // $NON_NLS_0$
			},

			// warning message for Variable Tab
			{ "ERR_MI_IMPUTE_MISSING_VARIABLE_TAB_MESG2", // $NON_NLS_0$
					"插补数必须大于零。" // $NON_NLS_0$
			},

			// method tab body data string of panel

			// title imputation method
			{
					"IDS_MI_IMPUTE_MISSING_METHOD_IMPUTATION_TITLE", // $NON_NLS_0$
					"插补方法" // $NON_NLS_0$
			},

			// automatic radio button label
			{ "IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO", // $NON_NLS_0$
					"自动(A)" // $NON_NLS_0$
			},

			// automatic radio button label key
			{ "IDK_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_RADIO_KEY", // $NON_NLS_0$
					65 // $NON_NLS_0$
			},

			// automatic radio button explanation
			{
					"IDS_MI_IMPUTE_MISSING_METHOD_AUTOMATIC_MESG", // $NON_NLS_0$
					"此选项根据数据扫描结果自动选择插补方法。" // $NON_NLS_0$
			},

			// custom radio button label
			{ "IDS_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO", // $NON_NLS_0$
					"定制(C)" // $NON_NLS_0$
			},

			// custom radio button label key
			{ "IDK_MI_IMPUTE_MISSING_METHOD_CUSTOM_RADIO_KEY", // $NON_NLS_0$
					67 // $NON_NLS_0$
			},

			// fcs radio button label
			{ "IDS_MI_IMPUTE_MISSING_METHOD_FCS_RADIO", // $NON_NLS_0$
					"完全条件指定 (MCMC)(F)" // $NON_NLS_0$
			},

			// fcs radio button label key
			{ "IDK_MI_IMPUTE_MISSING_METHOD_FCS_RADIO_KEY", // $NON_NLS_0$
					70 // $NON_NLS_0$
			},

			// fcs radio button explanation
			{
					"IDK_MI_IMPUTE_MISSING_METHOD_FCS_MESG", // $NON_NLS_0$
					"此方法适用于具有任意缺失值模式的数据。" // $NON_NLS_0$
			},

			// monotone radio button label
			{ "IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO", // $NON_NLS_0$
					"单调(M)" // $NON_NLS_0$
			},

			// monotone radio button label key
			{ "IDK_MI_IMPUTE_MISSING_METHOD_MONOTONE_RADIO_KEY", // $NON_NLS_0$
					77 // $NON_NLS_0$
			},

			// monotone radio button explanation
			{
					"IDS_MI_IMPUTE_MISSING_METHOD_MONOTONE_MESG", // $NON_NLS_0$
					"当数据具有单调缺失值模式时，此方法适用。请注意，在“变量”选项卡中指定变量的顺序将影响结果。" // $NON_NLS_0$
			},

			// Check box
			{ "IDS_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK", // $NON_NLS_0$
					"包括分类预测变量之间的双向交互(N)" // $NON_NLS_0$
			},

			// Check box key
			{ "IDK_MI_IMPUTE_MISSING_METHOD_TWO_WAY_CHECK_KEY", // $NON_NLS_0$
					78 // $NON_NLS_0$
			},

			// Scale variables model type label
			{ "IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL", // $NON_NLS_0$
					"标度变量的模型类型(D)：" // $NON_NLS_0$
			},

			// Scale variables label key
			{ "IDK_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_LABEL_KEY", // $NON_NLS_0$
					68 // $NON_NLS_0$
			},

			// Maximum interation data label
			{ "IDS_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL", // $NON_NLS_0$
					"最大迭代次数(X)：" // $NON_NLS_0$
			},

			// Maximum interation data label key
			{ "IDK_MI_IMPUTE_MISSING_METHOD_MAX_ITERATION_LABEL_KEY", // $NON_NLS_0$
					88 // $NON_NLS_0$
			},

			// Singularity tolerance label
			{ "IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL", // $NON_NLS_0$
					"奇异性容差(S)：" // $NON_NLS_0$
			},

			// Singularity tolerance label key
			{ "IDK_MI_IMPUTE_MISSING_METHOD_TOLERANCE_LABEL_KEY", // $NON_NLS_0$
					83 // $NON_NLS_0$
			},

			// model type drop down data
			{
					"IDS_MI_IMPUTE_MISSING_METHOD_MODEL_TYPE_ARRARY", // $NON_NLS_0$
					new String[] { "线性回归", "预测平均值匹配 (PMM)" } },

			// Tolerance drop down data
			{
					"IDS_MI_IMPUTE_MISSING_METHOD_TOLERANCE_ARRARY", // $NON_NLS_0$
					new String[] { "1E-007", "1E-008", "1E-009", "1E-010", "1E-011", "1E-012" } },

			// Warning message for Scale variable titled panel
			{ "ERR_MI_IMPUTE_MISSING_METHOD_MESG1", // $NON_NLS_0$
					"请输入最大交互数。" // $NON_NLS_0$
			},

			// Warning message for Scale variable titled panel
			{ "ERR_MI_IMPUTE_MISSING_METHOD_MESG2", // $NON_NLS_0$
					"最大交互数必须大于零。" // $NON_NLS_0$
			},

			// output tab body data string of panel

			// output tab display label
			{ "IDS_MI_IMPUTE_MISSING_OUTOUT_DISPLAY_PANEL", // $NON_NLS_0$
					"显示" // $NON_NLS_0$
			},

			// output tab impute model checkbox label
			{ "IDS_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK", // $NON_NLS_0$
					"插补模型(M)" // $NON_NLS_0$
			},

			// output tab impute model checkbox label key
			{ "IDK_MI_IMPUTE_MISSING_OUTOUT_MODEL_CHECK_KEY", // $NON_NLS_0$
					77 // $NON_NLS_0$
			},

			// output tab descriptive variables checkbox label
			{
					"IDS_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK", // $NON_NLS_0$
					"具有插补值的变量的描述统计(D)" // $NON_NLS_0$
			},

			// output tab descriptive variables checkbox label key
			{
					"IDK_MI_IMPUTE_MISSING_OUTOUT_DESCRIPTIVE_CHECK_KEY", // $NON_NLS_0$
					68 // $NON_NLS_0$
			},

			// output tab iteration history label
			{
					"IDS_MI_IMPUTE_MISSING_OUTOUT_HISTORY_PANEL", // $NON_NLS_0$
					"迭代历史记录" // $NON_NLS_0$
			},

			// output tab create iteration history checkbox label
			{
					"IDS_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK", // $NON_NLS_0$
					"创建迭代历史记录(C)" // $NON_NLS_0$
			},

			// output tab create iteration history checkbox label key
			{
					"IDK_MI_IMPUTE_MISSING_OUTOUT_CREATE_CHECK_KEY", // $NON_NLS_0$
					67 // $NON_NLS_0$
			},

			// new dataset panel label
			{ "IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL", //$NON_NLS_0$
					"创建新数据集(C)" //$$NON_NLS_0$
			},

			// new dataset panel label key
			{ "IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_LABEL_KEY", //$NON_NLS_0$
					67 // $NON_NLS_0$
			},

			// data set name label
			{ "IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL", //$NON_NLS_0$
					"数据集名称(D)：" //$NON_NLS_0$
			},

			// data set name label key
			{ "IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_NEW_DATASET_NAME_LABEL_KEY", //$NON_NLS_0$
					68 // $NON_NLS_0$
			},

			// data file
			{ "IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL", //$NON_NLS_0$
					"写入新数据文件(N)" //$NON_NLS_0$
			},

			// data file name label key
			{ "IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_LABEL_KEY", //$NON_NLS_0$
					78 // $NON_NLS_0$
			},

			// browse button label
			{ "IDS_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON", //$NON_NLS_0$
					"浏览(B)..." //$NON_NLS_0$
			},

			// browse button key
			{ "IDK_MI_IMPUTE_MISSING_OUTPUT_TAB_DATAFILE_BUTTON_KEY", //$NON_NLS_0$
					66 // $NON_NLS_0$
			},

			// constraint tab data

			// scan data panel label
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_PANEL", //$NON_NLS_0$
					"扫描变量摘要数据" //$NON_NLS_0$
			},

			// scan data button label
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON", //$NON_NLS_0$
					"扫描数据(S)" //$NON_NLS_0$
			},

			// scan data button key
			{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCAN_DATA_BUTTON_KEY", //$NON_NLS_0$
					83 // $NON_NLS_0$
			},

			// rescan data button label
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON", //$NON_NLS_0$
					"重新扫描数据(S)" //$NON_NLS_0$
			},

			// rescan data button key
			{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_RESCAN_DATA_BUTTON_KEY", //$NON_NLS_0$
					83 // $NON_NLS_0$
			},

			// cases scanned check box
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK", //$NON_NLS_0$
					"限制扫描个案数(L)" //$NON_NLS_0$
			},

			// cases scanned check box key
			{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_CASE_SCANNED_CHECK_KEY", //$NON_NLS_0$
					76 // $NON_NLS_0$
			},

			// cases scanned label
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL", //$NON_NLS_0$
					"个案数(C)：" //$NON_NLS_0$
			},

			// cases scanned key
			{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_SCANNED_CASES_LABEL_KEY", //$NON_NLS_0$
					67 // $NON_NLS_0$
			},

			// table label
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL", //$NON_NLS_0$
					"变量摘要(V)：" //$NON_NLS_0$
			},

			// table label key
			{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_VARIABLE_SUMMARY_LABEL_KEY", //$NON_NLS_0$
					86 // $NON_NLS_0$
			},

			// cases scanned label
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_CASES_SCANNED_LABEL", //$NON_NLS_0$
					"扫描的个案数：" //$NON_NLS_0$
			},

			// define constraints label
			{
					"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL", //$NON_NLS_0$
					"定义约束(D)：" //$NON_NLS_0$
			},

			// define constraints label key
			{
					"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_DEFINE_CONSTRAINTS_LABEL_KEY", //$NON_NLS_0$
					68 // $NON_NLS_0$
			},

			// exclude variables check box label
			{
					"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK", //$NON_NLS_0$
					"排除具有大量缺失数据的变量(E)" //$NON_NLS_0$
			},

			// exclude variables check box label key
			{
					"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_EXCLUDE_VARIABLES_CHECK_KEY", //$NON_NLS_0$
					69 // $NON_NLS_0$
			},

			// maximum missing percent label
			{
					"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL", //$NON_NLS_0$
					"最大缺失百分比(M)：" //$NON_NLS_0$
			},

			// maximum missing percent key
			{
					"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PERCENT_MISSING_LABEL_KEY", //$NON_NLS_0$
					77 // $NON_NLS_0$
			},

			// maximum cases to draw label
			{
					"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL", //$NON_NLS_0$
					"最大个案抽取数(A)：" //$NON_NLS_0$
			},

			// maximum cases to draw label key
			{
					"IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_CASES_TO_DRAW_LABEL_KEY", //$NON_NLS_0$
					65 // $NON_NLS_0$
			},

			// parameter label
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL", //$NON_NLS_0$
					"最大参数抽取数(X)：" //$NON_NLS_0$
			},

			// parameter label key
			{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MAX_PARAM_LABEL_KEY", //$NON_NLS_0$
					88 // $NON_NLS_0$
			},

			// parameter draws message
			{ "IDK_MI_IMPUTE_MISSING_CONSTRAINTS_MESSAGE", //$NON_NLS_0$
					"增大最大参数抽取数将显著增加分析时间。" //$NON_NLS_0$
			},

			// table header
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE", //$NON_NLS_0$
					"模型中的变量" //$NON_NLS_0$
			},

			// table header
			{
					"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_PERCENT_MISSING", //$NON_NLS_0$
					"缺失百分比" //$NON_NLS_0$
			},

			// table header
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MIN", //$NON_NLS_0$
					"实测最小值" //$NON_NLS_0$
			},

			// table header
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_OBSERVED_MAX", //$NON_NLS_0$
					"实测最大值" //$NON_NLS_0$
			},

			// table header variable role
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_VARIABLE_ROLE", //$NON_NLS_0$
					"角色" //$NON_NLS_0$
			},

			// table roles
			{
					"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_ROLE_ARRARY", //$NON_NLS_0$
					new String[] { "插补并用作预测变量", "仅插补", "仅用作预测变量" } },

			// table header min value
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MIN", //$NON_NLS_0$
					"最小值" //$NON_NLS_0$
			},

			// table header max value
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_MAX", //$NON_NLS_0$
					"最大值" //$NON_NLS_0$
			},

			// table header rounding
			{ "IDS_MI_IMPUTE_MISSING_CONSTRAINTS_TABLE_HEADER_ROUNDING", //$NON_NLS_0$
					"四舍五入" //$NON_NLS_0$
			},

			// summary tool tip text string
			{
					"IDS_MI_IMPUTE_MISSING_CONSTRAINTS_SUMMARY_TOOLTIP_TEXT", //$NON_NLS_0$
					"扫描数据以查看变量摘要" //$NON_NLS_0$
			},

			// constraint tab warning

			// null or empty entry for missing or not valid
			{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING1", //$NON_NLS_0$
					"请为最大缺失百分比输入一个值。" //$NON_NLS_0$
			},

			// not between 0 to 100
			{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING2", //$NON_NLS_0$
					"最大缺失百分比值必须大于零且小于 100。" //$NON_NLS_0$
			},

			// constraint warning 3
			{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING3", //$NON_NLS_0$
					"选择要插补的变量。" //$NON_NLS_0$
			},

			// constraint warning 4
			{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING4", //$NON_NLS_0$
					"最小值必须小于最大值。" //$NON_NLS_0$
			},

			// constraint warning 5
			{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING5", //$NON_NLS_0$
					"请输入大于 0 的数字。" //$NON_NLS_0$
			},

			// constraint warning 6
			{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING6", //$NON_NLS_0$
					"请输入大于 0 的整数。" //$NON_NLS_0$
			},

			// constraint warning 7
			{ "ERR_MI_IMPUTE_CONSTRAINTS_MISSING_WARNING7", //$NON_NLS_0$
					"值对于变量类型而言不正确。" //$NON_NLS_0$
			},

			// No file warning
			{ "ERR_MI_IMPUTE_MISSING_NO_FILE_WARNING1", //$NON_NLS_0$
					"请指定文件。" //$NON_NLS_0$
			},

			// No dataset warning
			{ "ERR_MI_IMPUTE_MISSING_NO_DATASET_WARNING2", //$NON_NLS_0$
					"请指定数据集。" //$NON_NLS_0$
			},

			// duplicate dataset name warning
			{ "ERR_MI_IMPUTE_MISSING_DUPLICATE_DATASET_NAME_WARNING", //$NON_NLS_0$
					"对话框中不得指定两个或两个以上同名新数据集。" //$NON_NLS_0$
			},

			// duplicate file path warning
			{ "ERR_MI_IMPUTE_MISSING_DUPLICATE_FILE_PATH_WARNING", //$NON_NLS_0$
					"对话框中指定的两个或两个以上新文件名不得相同。" //$NON_NLS_0$
			},

			// button labels for reset button
			{ "IDS_MI_IMPUTE_MISSING_RESET_BUTTON_LABELS", //$NON_NLS_0$
					new String[] { "所有选项卡", "当前选项卡", "取消" } },

			// confirm dialog box message for reset button
			{ "ERR_MI_IMPUTE_MISSING_WARNING2", //$NON_NLS_0$
					"是要重置此窗口中的所有选项卡还是只重置当前选项卡？" //$NON_NLS_0$
			}, };

	/**
	 * Constructor
	 */
	public MultipleImputationResBundle_zh_CN() {
	}

	/**
	 * Get the translatable strings.
	 * 
	 * @return An array of resource name and string associations.
	 */
	@Override
	public Object[][] getContents() {
		// This returns the static array itself, not a copy. ListResourceBundle calls this method
		// when it loads the bundle and builds its lookup table from the rows, in the order given.
		return contents;
	}

	/**
	 * Get the path to the image folder of this bundle.
	 * 
	 * @return String with the image folder
	 */
	public static String getImageFolder() {
		// The path uses slashes and ends with one, so a caller can append an image file name
		// directly and look it up as a class-path resource. Dropping the trailing slash would join
		// the folder and file names into a single wrong path.
		return IMAGES_DIR;
	}

	/**
	 * get default resource bundle path
	 * 
	 * @return String with the default resource bundle name path
	 */
	public static String getDefaultResourceBundleName() {
		// This is the dotted base name without the "_zh_CN" locale suffix, in the form
		// ResourceBundle.getBundle expects. It must match this package and the base class name, or
		// the lookup fails with MissingResourceException.
		return "com.qualara.java_client.ui.dialogs.multiple_imputation.res.MultipleImputationResBundle";
	}
}
