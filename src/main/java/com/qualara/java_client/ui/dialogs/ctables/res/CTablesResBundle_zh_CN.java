/*
 * Holds the Simplified Chinese display resources for the custom tables window and its sub-dialogs:
 * the tables, titles, test statistics and options tabs, the summary statistics and
 * categories-and-totals dialogs, subtotal and computed-category definition, and the reset prompt.
 * All values sit in one static two-column table that getContents hands to the JDK
 * ListResourceBundle base class, which builds its key map from it on the first lookup. Key
 * prefixes group the values by type: IDS_ and ERR_ rows hold display text, IDK_ rows hold KeyEvent
 * virtual-key codes, and IDI_ rows hold bare image file names with no folder part. Two static
 * helpers give the folder those image names are relative to and the base bundle name this locale
 * variant belongs to.
 */
package com.qualara.java_client.ui.dialogs.ctables.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for the zh_CN locale because its simple name is the
 * base name plus the _zh_CN suffix. Keys absent here are looked up in the parent bundles that
 * getBundle chains behind it. A key found nowhere makes getObject or getString throw
 * MissingResourceException. getBundle creates the class by reflection, which needs a public
 * no-argument constructor; the implicit default constructor of this public class is one.
 */
public class CTablesResBundle_zh_CN extends ListResourceBundle {
	/**
	 * A slash-separated classpath folder, not a dotted package name. It ends in a slash, so an
	 * IDI_ file name can be appended directly: "title.png" becomes
	 * ".../ctables/res/images/title.png". The folder is the images subfolder under this class's
	 * own package. Being private, it reaches callers only through getImageFolder, so moving the
	 * images means changing this one literal.
	 */
	private final static String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/ctables/res/images/"; // NON-NLS
	/**
	 * Each row is {key, value}; ListResourceBundle needs a String key and a non-null value, and
	 * throws NullPointerException on the first lookup if a row breaks that. IDK_ values are int
	 * KeyEvent constants autoboxed to Integer, so read them with getObject and cast to Integer,
	 * since getString would throw ClassCastException. The bracketed letter in a label matches its
	 * key row, e.g. IDS_ROWS "行(W)" with IDK_ROWS_KEY VK_W, so changing one means changing the
	 * other. If a key appears twice, the later row replaces the earlier one in the lookup map.
	 */
	private final static Object[][] contents =
	{
		{ "IDS_ROWS", "行(W)" },//$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_ROWS_KEY", KeyEvent.VK_W }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_COLUMNS", "列(O)" },//$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_COLUMNS_KEY", KeyEvent.VK_O },//$NON-NLS-1$  //$NON-NLS-2$
		{ "IDS_LAYERS_HEADER", "层(Y)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_LAYERS_HEADER_KEY", KeyEvent.VK_Y },//$NON-NLS-1$  //$NON-NLS-2$
		{ "IDS_CATEGORICAL", "分类" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_SCALE", "标度" },//$NON-NLS-1$//$NON-NLS-2$

		{ "IDS_LARGE_TABLE_TITLE", "大型表" },//$NON-NLS-1$//$NON-NLS-2$
		{
			"IDS_LARGE_TABLE_MSG",//$NON-NLS-1$ 
			"<HTML>在正常视图中，这将生成一个非常大的表。"+
			"<BR>建议您使用紧凑视图。"+
			"<BR><BR>要切换到“紧凑视图”方式吗？"+
			"</HTML>" //$NON-NLS-1$//$NON-NLS-2$
		},
		{ "IDS_DONT_SHOW_AGAIN", "以后不再显示此对话框(D)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_DONT_SHOW_AGAIN_KEY", KeyEvent.VK_D }, //$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_YES", "是(Y)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_YES_KEY", KeyEvent.VK_Y }, //$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_NO", "否(N)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_NO_KEY", KeyEvent.VK_N }, //$NON-NLS-1$//$NON-NLS-2$

		{
			"IDS_DESCRIPTION",//$NON-NLS-1$
			"要合理使用此对话框，应该为所有分类变量定义值标签，并应该正确设置其测量级别"
		},

		{
			"IDS_DEFINE_DESCRIPTION",//$NON-NLS-1$
			"\n\n“定义变量属性”可以帮助您完成此任务。"
		},

		{ "IDS_DONT_SHOW_DIALOG", "不再显示此对话框" },//$NON-NLS-1$//$NON-NLS-2$

		{ "IDS_CTABLES_WINDOW_TITLE", "定制表" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_ASSIGN_VARS_TAB_TITLE", "表" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_TITLES_TAB_TITLE", "标题" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_TEST_STATS_TAB_TITLE", "检验统计" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_OPTIONS_TAB_TITLE", "选项" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_VAR_LABEL", "变量(V)：" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_VAR_LABEL_KEY", KeyEvent.VK_V },//$NON-NLS-1$
		{ "IDS_CATEGORIES_LABEL", "类别：" },//$NON-NLS-1$//$NON-NLS-2$

		{ "IDS_DEFINE_GROUP", "定义" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_SUM_STATS_GROUP", "摘要统计" },//$NON-NLS-1$//$NON-NLS-2$
		// 常规视图
		{ "IDS_NORMAL", "常规(A)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_NORMAL_KEY", KeyEvent.VK_A },//$NON-NLS-1$
		{ "IDI_NORMAL_VIEW_ENABLED_IMAGE", "normal_view_enabled.png" },//$NON-NLS-1$ //$NON-NLS-2$
		{ "IDI_NORMAL_VIEW_DISABLED_IMAGE", "normal_view_disabled.png" },//$NON-NLS-1$ //$NON-NLS-2$
		// 紧凑视图
		{ "IDS_COMPACT", "紧凑(M)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_COMPACT_KEY", KeyEvent.VK_M },//$NON-NLS-1$
		{ "IDI_COMPACT_VIEW_ENABLED_IMAGE", "compact_view_enabled.png" },//$NON-NLS-1$ //$NON-NLS-2$
		{ "IDI_COMPACT_VIEW_DISABLED_IMAGE", "compact_view_disabled.png" },//$NON-NLS-1$ //$NON-NLS-2$
		// 图层视图
		{ "IDS_LAYERS", "层(L)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_LAYERS_KEY", KeyEvent.VK_L },//$NON-NLS-1$
		{ "IDI_LAYERS_VIEW_ENABLED_IMAGE", "layers_view_enabled.png" },//$NON-NLS-1$ //$NON-NLS-2$
		{ "IDI_LAYERS_VIEW_DISABLED_IMAGE", "layers_view_disabled.png" },//$NON-NLS-1$ //$NON-NLS-2$
		{ "IDI_LAYERS_VIEW_CHECKED_IMAGE", "layers_view_checked.png" },//$NON-NLS-1$ //$NON-NLS-2$
		// 变量。摘要对话框按钮
		{ "IDS_SUMM_DLG_LABEL", "摘要统计(S)..." },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_SUMM_DLG_LABEL_KEY", KeyEvent.VK_S },//$NON-NLS-1$
		{ "IDI_SUMM_DLG_ENABLED_IMAGE", "summary_dlg_enabled.png" },//$NON-NLS-1$ //$NON-NLS-2$
		{ "IDI_SUMM_DLG_DISABLED_IMAGE", "summary_dlg_disabled.png" },//$NON-NLS-1$ //$NON-NLS-2$
		// 变量。类别和总计按钮
		{ "IDS_CATS_DLG_LABEL", "类别和总计(C)..." },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_CATS_DLG_LABEL_KEY", KeyEvent.VK_C },//$NON-NLS-1$
		{ "IDI_CATS_DLG_ENABLED_IMAGE", "cats_dlg_enabled.png" },//$NON-NLS-1$ //$NON-NLS-2$
		{ "IDI_CATS_DLG_DISABLED_IMAGE", "cats_dlg_disabled.png" },//$NON-NLS-1$ //$NON-NLS-2$

		{ "IDS_STAT_POS_LABEL", "位置(I)：" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_STAT_POS_LABEL_KEY", KeyEvent.VK_I },//$NON-NLS-1$
		{ "IDS_STAT_SRC_LABEL", "源(U)：" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_STAT_SRC_LABEL_KEY", KeyEvent.VK_U },//$NON-NLS-1$
		{ "IDS_HIDE", "隐藏(H)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_HIDE_TIP", "隐藏统计标签" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_HIDE_KEY", KeyEvent.VK_H },//$NON-NLS-1$
		{ "IDS_CAT_POS_LABEL", "类别位置(E)：" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_CAT_POS_DEFAULT", "缺省" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_CAT_POS_ROW", "列中的行标签" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_CAT_POS_COL", "行中的列标签" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_CAT_POS_LABEL_KEY", KeyEvent.VK_E },//$NON-NLS-1$

		{ "IDS_LAYER_GROUP", "层输出" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_LAYER_EACH", "将每个类别显示为一层(T)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_LAYER_EACH_KEY", KeyEvent.VK_T },//$NON-NLS-1$
		{ "IDS_LAYER_COMB", "将每个类别组合显示为一层(N)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_LAYER_COMB_KEY", KeyEvent.VK_N },//$NON-NLS-1$

		{ "IDS_ROW_VARIABLES", "行变量" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_COLUMN_VARIABLES", "列变量" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_LAYER_VARIABLES", "层变量" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_DATE_LABEL", "日期(D)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_DATE_LABEL_KEY", KeyEvent.VK_D },//$NON-NLS-1$
		{ "IDI_DATE_ENABLED_IMAGE", "date_enabled.png" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_TIME_LABEL", "时间(M)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_TIME_LABEL_KEY", KeyEvent.VK_M },//$NON-NLS-1$
		{ "IDI_TIME_ENABLED_IMAGE", "time_enabled.png" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_TABLE_EX_LABEL", "表表达式(E)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_TABLE_EX_LABEL_KEY", KeyEvent.VK_E },//$NON-NLS-1$
		{ "IDI_TABLE_EX_ENABLED_IMAGE", "table_ex_enabled.png" },//$NON-NLS-1$//$NON-NLS-2$

		{ "IDS_TITLE", "标题(T)：" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_TITLE_KEY", KeyEvent.VK_T },//$NON-NLS-1$
		{ "IDI_TITLE_IMAGE", "title.png" },//$NON-NLS-1$//$NON-NLS-2$

		{ "IDS_CAPTION", "文字说明(C)：" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_CAPTION_KEY", KeyEvent.VK_C },//$NON-NLS-1$
		{ "IDI_CAPTION_IMAGE", "caption.png" },//$NON-NLS-1$//$NON-NLS-2$

		{ "IDS_CORNER", "角注(O)：" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_CORNER_KEY", KeyEvent.VK_O },//$NON-NLS-1$
		{ "IDI_CORNER_IMAGE", "corner.png" },//$NON-NLS-1$//$NON-NLS-2$

		{ "IDS_DATE_INSERTION", "&[Current Date]" },//$NON-NLS-1$ <-- do not translate
		{ "IDS_TABLE_EX_INSERTION", "&[Table Expression]" },//$NON-NLS-1$ <-- do not translate
		{ "IDS_TIME_INSERTION", "&[Current Time]" },//$NON-NLS-1$ <-- do not translate

		// “检验统计”对话框。
		{ "IDS_COLUMN_TITLE", "列平均值和列比例" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_COLUMN_TESTS_TITLE", "检验" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_CHI_SQUARE_CHECK", "独立性检验（卡方）(T)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_CHI_SQUARE_CHECK_KEY", KeyEvent.VK_T },//$NON-NLS-1$
		{ "IDS_SIG_LEVEL", "显著性水平(G)：" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_SIG_LEVEL_KEY0", KeyEvent.VK_G },//$NON-NLS-1$
		{ "IDK_SIG_LEVEL_KEY1", KeyEvent.VK_L },//$NON-NLS-1$
		{ "IDS_T_TESTS_CHECK", "比较列平均值(C)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_T_TESTS_CHECK_KEY", KeyEvent.VK_C },//$NON-NLS-1$
		{ "IDS_T_TESTS_ADJUST_CHECK", "调整 p 值以进行多重比较(J)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_T_TESTS_ADJUST_CHECK_KEY", KeyEvent.VK_J },//$NON-NLS-1$
		{ "IDS_TESTS_ESTIMATE_CHECK", "仅根据比较的类别估算方差（对于多重响应变量始终执行）(E)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_TESTS_ESTIMATE_CHECK_KEY", KeyEvent.VK_E }, //$NON-NLS-1$
		{ "IDS_Z_TESTS_CHECK", "比较列比例(O)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_Z_TESTS_CHECK_KEY", KeyEvent.VK_O },//$NON-NLS-1$
		{ "IDS_Z_TESTS_ADJUST_CHECK", "调整 p 值以进行多重比较（邦弗伦尼法）(J)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_Z_TESTS_ADJUST_CHECK_KEY", KeyEvent.VK_J },//$NON-NLS-1$
		{ "IDS_COLUMN_ADJUST_BONF", "邦弗伦尼(B)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_COLUMN_ADJUST_BONF_KEY", KeyEvent.VK_B },//$NON-NLS-1$
		{ "IDS_COLUMN_ADJUST_BENJ", "Benjamini-Hochberg" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_COLUMN_ADJUST_BENJ_KEY", KeyEvent.VK_H },//$NON-NLS-1$
		{ "IDS_USE_SUBTOTALS_CHECK", "使用小计代替小计类别(U)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_USE_SUBTOTALS_CHECK_KEY", KeyEvent.VK_U }, //$NON-NLS-1$
		{ "IDS_INCLUDE_MULTI_CHECK", "将多重响应变量包括在检验中(I)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_INCLUDE_MULTI_CHECK_KEY", KeyEvent.VK_I },//$NON-NLS-1$
		{
			"IDS_TEST_INFO",//$NON-NLS-1$
			"卡方和列比例检验适用于行和列中都存在分类变量的表。\n" +
			"列平均值检验适用于行中存在标度变量而列中存在分类变量的表。\n" +
			"对于类别标签移出其缺省表维度的表，不会执行检验。\n" +
			"将从所有检验中排除总计。仅当小计所适用的类别处于隐藏状态或者已在上文进行指定，才会使用小计。\n" +
			"将从显著性检验中排除已计算类别。"
		}, //$NON-NLS-1$

		{ "IDS_SIG_TITLE", "确定显著性差异" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_SIG_SEP_TBL_RADIO", "在单独的表中(S)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_SIG_SEP_TBL_RADIO_KEY", KeyEvent.VK_S },//$NON-NLS-1$
		{ "IDS_SIG_MAIN_TBL_RADIO", "在主表中(M)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_SIG_MAIN_TBL_RADIO_KEY", KeyEvent.VK_M },//$NON-NLS-1$
		{ "IDS_SIG_SEP_TBL_CHECK", "显示显著性值(D)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_SIG_SEP_TBL_CHECK_KEY", KeyEvent.VK_D },//$NON-NLS-1$
		{ "IDS_SIG_USE_APA_CHECK", "使用 APA 样式下标" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_SIG_USE_APA_CHECK_KEY", KeyEvent.VK_A },//$NON-NLS-1$
		{ "IDS_SIG_TWO_VALUES_ALERT", "两个显著性值不得相同。" },//$NON-NLS-1$//$NON-NLS-2$

		{ "IDS_DATA_CELL_GROUP", "数据单元格外观" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_DATA_COLUMN_GROUP", "数据列的宽度" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_MISSING_VALUES_GROUP", "标度变量的缺失值" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_EMPTY_CELLS", "空单元格：" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_ZERO_RADIO", "零(Z)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_ZERO_RADIO_KEY", KeyEvent.VK_Z },//$NON-NLS-1$
		{ "IDS_BLANK_RADIO", "空白(B)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_BLANK_RADIO_KEY", KeyEvent.VK_B },//$NON-NLS-1$
		{ "IDS_TEXT_RADIO", "文本(T)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_TEXT_RADIO_KEY", KeyEvent.VK_T },//$NON-NLS-1$

		{ "IDS_TABLELOOK_RADIO", "TableLook 设置" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_TABLELOOK_RADIO_KEY", KeyEvent.VK_L },//$NON-NLS-1$
		{ "IDS_CUSTOM_RADIO", "定制(C)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_CUSTOM_RADIO_KEY", KeyEvent.VK_C },//$NON-NLS-1$

		{ "IDS_MIN_LABEL", "最小值(N)：" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_MIN_LABEL_KEY", KeyEvent.VK_N },//$NON-NLS-1$
		{ "IDS_MAX_LABEL", "最大值(X)：" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_MAX_LABEL_KEY",  KeyEvent.VK_X },//$NON-NLS-1$
		{ "IDS_UNITS_LABEL", "单元数(U)：" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_UNITS_LABEL_KEY", KeyEvent.VK_U },//$NON-NLS-1$
		{ "IDS_POINTS", "点" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_INCHES", "英寸" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_CENTIMETERS", "厘米" },//$NON-NLS-1$//$NON-NLS-2$

		{ "IDS_VAR_BY_VAR_RADIO",//$NON-NLS-1$
		"最大限度使用可用的数据（按变量删除）(M)" },//$NON-NLS-1$
		{ "IDK_VAR_BY_VAR_RADIO_KEY",  KeyEvent.VK_M },//$NON-NLS-1$

		{ "IDS_LISTWISE_RADIO",//$NON-NLS-1$
		"在标度变量之间使用一致的个案库（成列删除）(O)" },//$NON-NLS-1$
		{ "IDK_LISTWISE_RADIO_KEY", KeyEvent.VK_O }, //$NON-NLS-1$

		{ "IDS_EFFECTIVE_BASE_GROUP", "有效基数" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_USE_EFF_VAR_CHECK", "使用有效基数权重变量(U)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_USE_EFF_VAR_CHECK_KEY", KeyEvent.VK_U }, //$NON-NLS-1$
		{ "IDS_USE_EFF_SRCVAR_LABEL", "变量(V)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_USE_EFF_SRCVAR_LABEL_KEY", KeyEvent.VK_V },//$NON-NLS-1$
		{ "IDS_USE_EFF_TARGETVAR_LABEL", "权重变量(W)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_USE_EFF_TARGETVAR_LABEL_KEY", KeyEvent.VK_W },//$NON-NLS-1$
		{ "IDS_STATS_NOT_COMP", "无法计算的统计(S)：" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_STATS_NOT_COMP_KEY", KeyEvent.VK_S },//$NON-NLS-1$

		{ "IDS_COUNT_DUP_CHECK", "对多个类别集的重复响应进行计数(D)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_COUNT_DUP_CHECK_KEY", KeyEvent.VK_D },//$NON-NLS-1$

		{ "IDS_HIDE_SMALL", "隐藏较小的计数(H)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_HIDE_SMALL_KEY", KeyEvent.VK_H },//$NON-NLS-1$
		{ "IDS_LESS_THAN", "小于" },//$NON-NLS-1$//$NON-NLS-2$

		// 错误信息
		{ "ERR_MIN_MAX_VALID", "最小值不得大于最大值." },//$NON-NLS-1$//$NON-NLS-2$
		{ "ERR_MIN_TOO_LOW", "最小值不得小于 %1$s %2$s。" },//$NON-NLS-1$//$NON-NLS-2$
		{ "ERR_MAX_TOO_HIGH", "最大值不得大于 %1$s %2$s。" },//$NON-NLS-1$//$NON-NLS-2$
		{ "ERR_MIN_EMPTY", "“最小值”字段为空。请输入数字" },//$NON-NLS-1$//$NON-NLS-2$
		{ "ERR_MAX_EMPTY", "请输入数字" },//$NON-NLS-1$//$NON-NLS-2$
		{ "ERR_LESS_THAN_EMPTY", "请输入正整数" },//$NON-NLS-1$//$NON-NLS-2$
		{ "ERR_WEIGHT_VAR_EMPTY", "请选择某个权重变量或者取消选择（取消选中）“使用有效权重变量”。" },//$NON-NLS-1$//$NON-NLS-2$

		// 表样式按钮
		{ "IDS_TABLE_STYLE_BUTTON_CTABLES", "表样式(Y)..." },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_TABLE_STYLE_BUTTON_CTABLES_KEY", KeyEvent.VK_Y },//$NON-NLS-1$

		// 摘要统计对话框
		{ "IDS_SUMMARY_STAT_TITLE", "摘要统计：" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_SELECTED_VAR_LABEL", "选择的变量：{0}" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_MULTIPLE_VARS", "（多个变量）" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_STAT_LIST", "统计(T)：" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_STAT_LIST_KEY", KeyEvent.VK_T },//$NON-NLS-1$
		{ "IDK_STAT_LIST_TOTAL_KEY", KeyEvent.VK_I },//$NON-NLS-1$
		{ "IDS_DISPLAY", "显示(D)：" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_DISPLAY_KEY", KeyEvent.VK_D },//$NON-NLS-1$
		{ "IDK_DISPLAY_TOTAL_KEY", KeyEvent.VK_Y },//$NON-NLS-1$
		{ "IDS_STAT_NAME", "统计" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_STAT_LABEL", "标签" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_STAT_FORMAT", "格式" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_STAT_DECIMALS", "小数位数" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_TOTAL_CHECK", "有关总计和小计的定制摘要统计(C)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_TOTAL_CHECK_KEY", KeyEvent.VK_C },//$NON-NLS-1$
		{ "IDS_APPLY_SELECTION", "应用于所选项(S)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_APPLY_SELECTION_KEY", KeyEvent.VK_S },//$NON-NLS-1$
		{ "IDS_APPLY_ALL", "应用于全部(A)" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_APPLY_ALL_KEY", KeyEvent.VK_A },//$NON-NLS-1$
		{ "IDS_CLOSE", "关闭" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_CONFI_INTERVALS_GROUP", "置信区间" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDS_CONFI_INTERVALS_LEVEL", "级别 (%)(V)：" },//$NON-NLS-1$//$NON-NLS-2$
		{ "IDK_CONFI_INTERVALS_LEVEL_KEY", KeyEvent.VK_V },//$NON-NLS-1$
		{ "IDS_NOT_APPLY_ALERT_MSG",//$NON-NLS-1$
			"尚未将更改应用于摘要统计。请单击“取消”以应用更改，" +
			"然后单击“应用于所需项”或“应用于全部”。"//$NON-NLS-1$
		},

			// 定义小计
			{ "IDS_CATSTOTALS_TITLE", "分类和总计" },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CATSTOTALS_MULCAT_SET", "（多类别集）" },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CATSTOTALS_MULDICH_SET", "（多二分集）" },//$NON-NLS-1$//$NON-NLS-2$
			{
				"IDS_CATSTOTALS_MULTIVAR",//$NON-NLS-1$
				"显示的是选定的第一个变量 ({0}) 的设置"//$NON-NLS-1$
			},

			{ "IDS_CATSTOTALS_DISPLAY", "显示"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CATSTOTALS_VALUES", "值"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CATSTOTALS_VALUE_LABEL", "值(U)"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CATSTOTALS_VALUE_LABEL_KEY", KeyEvent.VK_U },//$NON-NLS-1$

			{ "IDS_CATSTOTALS_COL_LABEL", "标签"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_DEFINE_SUBTOTAL_TITLE", "定义小计"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CATSTOTALS_SUBTOTAL", "新建小计"  },//$NON-NLS-1$//$NON-NLS-2$
			{
				"IDS_CATSTOTALS_SUBTOTAL_CC",//$NON-NLS-1$
				"小计以及计算的类别"  //$NON-NLS-1$//$NON-NLS-2$
			},
			{ "IDS_CATSTOTALS_LABEL", "标签(L)："  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CATSTOTALS_LABEL_KEY", KeyEvent.VK_L },//$NON-NLS-1$
			{ "IDK_CATSTOTALS_TOTAL_LABEL_KEY", KeyEvent.VK_E },//$NON-NLS-1$
			{ "IDK_CATSTOTALS_LABEL_KEY", KeyEvent.VK_L },//$NON-NLS-1$
			{ "IDS_CATSTOTALS_HIDECAT_CHECK", "隐藏类别(C)"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CATSTOTALS_HIDECAT_CHECK_KEY", KeyEvent.VK_C },//$NON-NLS-1$
			{ "IDS_CATSTOTALS_HIDECAT_CHECK1", "在表中隐藏小计类别(H)"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CATSTOTALS_HIDECAT_CHECK1_KEY", KeyEvent.VK_H },//$NON-NLS-1$
			{ "IDS_CATSTOTALS_INSERT", "插入(I)"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CATSTOTALS_INSERT_KEY", KeyEvent.VK_I },//$NON-NLS-1$
			{ "IDS_CATSTOTALS_ADDSUBTOTAL", "添加小计(S)..."  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CATSTOTALS_ADDSUBTOTAL_KEY", KeyEvent.VK_S },//$NON-NLS-1$
			{ "IDS_CATSTOTALS_ADDCATEGORY", "添加类别(C)..."  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CATSTOTALS_ADDCATEGORY_KEY", KeyEvent.VK_C },//$NON-NLS-1$
			{ "IDS_CATSTOTALS_EDIT", "编辑(I)..."  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CATSTOTALS_EDIT_KEY", KeyEvent.VK_I },//$NON-NLS-1$
			{ "IDS_CATSTOTALS_CATOMIT", "在所有小计中省略的类别：{0}"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CATSTOTALS_DELETE", "删除小计(D)"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CATSTOTALS_DELETE_KEY", KeyEvent.VK_D },//$NON-NLS-1$
			{ "IDS_CATSTOTALS_DELETE1", "删除(D)"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CATSTOTALS_DELETE1_KEY", KeyEvent.VK_D },//$NON-NLS-1$

			{ "IDS_CATSTOTALS_SORT", "类别排序"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CATSTOTALS_BY", "依据(B)："  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CATSTOTALS_BY_KEY", KeyEvent.VK_B },//$NON-NLS-1$
			{ "IDS_CATSTOTALS_BY_VALUE", "值"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CATSTOTALS_BY_LABEL", "标签"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CATSTOTALS_BY_COUNT", "计数"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CATSTOTALS_BY_SET", "<设置顺序>"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CATSTOTALS_ORDER", "顺序(O)："  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CATSTOTALS_ORDER_KEY", KeyEvent.VK_O },//$NON-NLS-1$
			{ "IDS_CATSTOTALS_ASCENDING", "升序"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CATSTOTALS_DESCENDING", "降序"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CATSTOTALS_BY_COUNT_INFO", "网格可能未反映类别在表中的显示顺序"  },//$NON-NLS-1$//$NON-NLS-2$

			{ "IDS_CATSTOTALS_SHOW", "显示"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CATSTOTALS_TOTAL", "总计(T)"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CATSTOTALS_TOTAL_KEY", KeyEvent.VK_T },//$NON-NLS-1$
			{ "IDS_CATSTOTALS_MISS", "缺失值(M)"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CATSTOTALS_MISS_KEY", KeyEvent.VK_M },//$NON-NLS-1$
			{ "IDS_CATSTOTALS_EMPTY", "空类别(P)"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CATSTOTALS_EMPTY_KEY", KeyEvent.VK_P },//$NON-NLS-1$

			{ "IDS_CATSTOTALS_OTHER",//$NON-NLS-1$
			"扫描数据时找到的其他值(F)"  },//$NON-NLS-1$
			{ "IDK_CATSTOTALS_OTHER_KEY", KeyEvent.VK_F },//$NON-NLS-1$
			{ "IDS_CATSTOTALS_EXCLUDE", "排除(X)："  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CATSTOTALS_EXCLUDE_KEY", KeyEvent.VK_X },//$NON-NLS-1$

			{ "IDS_CATSTOTALS_APPEAR", "总计和小计的显示位置"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CATSTOTALS_ABOVE", "位于它们所应用于的类别上方(V)"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CATSTOTALS_ABOVE_KEY", KeyEvent.VK_V },//$NON-NLS-1$
			{ "IDS_CATSTOTALS_BELOW",//$NON-NLS-1$
			"位于它们所应用于的类别下方(W)"  },//$NON-NLS-1$
			{ "IDK_CATSTOTALS_BELOW_KEY", KeyEvent.VK_W },//$NON-NLS-1$

			{ "IDS_CATSTOTALS_HIDECAT", "（无）"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDI_CATSTOTALS_SUBTOTAL_HIDE_IMAGE", "totals_hid.png"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDI_CATSTOTALS_SUBTOTAL_IMAGE", "totals_c.png"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDI_CATSTOTALS_COMPCAT_IMAGE", "comp_cat.png"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDI_CATSTOTALS_COMPCAT_HIDE_IMAGE", "comp_cat_hid.png"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDS_CATSTOTALS_APPLY", "应用(A)"  },//$NON-NLS-1$//$NON-NLS-2$
			{ "IDK_CATSTOTALS_APPLY_KEY", KeyEvent.VK_A },//$NON-NLS-1$

			{ "ERR_CATSTOTALS_DELETE_MSG", "要删除 {0} 个项吗？"  },//$NON-NLS-1$//$NON-NLS-2$
			{
				"ERR_EMPTY_SUBTOTALS",//$NON-NLS-1$
				"网格包含一个或多个空小计。"  //$NON-NLS-1$//$NON-NLS-2$
			},
			{
				"ERR_EMPTY_SUBTOTALS_FORCOMP",//$NON-NLS-1$
				"当网格包含一个或多个空小计时，无法创建计算的类别"  //$NON-NLS-1$//$NON-NLS-2$
			},
			{
				"ERR_EMPTY_SUBTOTALS_COMPCAT",//$NON-NLS-1$
				"必须为每个小计/类别定义一个标签。"  //$NON-NLS-1$//$NON-NLS-2$
			},
			{
				"ERR_VALUES_SCANNED_MSG",//$NON-NLS-1$
				"扫描数据时找到的其他值将不会包括在此表中。"  //$NON-NLS-1$//$NON-NLS-2$
			},
			{
				"ERR_EXCLUDE_AFFECT_MSG",//$NON-NLS-1$
				"{0} 个计算的类别将变为无效。确定要将其废弃吗？"  //$NON-NLS-1$//$NON-NLS-2$
			},

			// “定义已计算类别”对话框
			{ "IDS_DEFINE_COMPCAT_TITLE", "定义已计算类别" },
			{ "IDS_EXPRESS_TAB_TITLE", "表达式" },
			{ "IDS_FORMATS_TAB_TITLE", "显示格式" },
			{ "IDS_EXPRESS_TAB_COMPCAT_LABEL", "计算的类别的标签(L)：" },
			{ "IDK_EXPRESS_TAB_COMPCAT_LABEL_KEY", KeyEvent.VK_L },
			{ "IDS_EXPRESS_TAB_CAT_LABEL", "类别(C)：" },
			{ "IDK_EXPRESS_TAB_CAT_LABEL_KEY", KeyEvent.VK_C },
			{ "IDS_EXPRESS_TAB_TOTALS_LABEL", "总计和小计(T)：" },
			{ "IDK_EXPRESS_TAB_TOTALS_LABEL_KEY", KeyEvent.VK_T },
			{ "IDS_EXPRESS_TAB_EXPRESS_LABEL", "计算的类别的表达式(E)：" },
			{ "IDK_EXPRESS_TAB_EXPRESS_LABEL_KEY", KeyEvent.VK_E },
			{ "IDS_EXPRESS_TAB_OPERATOR", "运算符" },
			{ "IDS_EXPRESS_TAB_HIDE_CAT", "在表中隐藏表达式中使用的类别(H)" },
			{ "IDK_EXPRESS_TAB_HIDE_CAT_KEY", KeyEvent.VK_H },
			{ "IDI_EXPRESS_TAB_TOTAL_IMAGE", "total.png" },
			{ "IDI_EXPRESS_TAB_OTHER_IMAGE", "other.png" },
			{ "ERR_EXPRESS_TAB_MSG", "该表达式无效。" },
			{ "ERR_EXPRESS_TAB_NOEXCLUDED", "表达式中存在至少一个已排除的类别。" },
			{ "ERR_EXPRESS_TAB_NOTQuoted", "字符串变量的类别值必须括在引号内。" },
			{ "IDS_FORMAT_TAB_FORMAT_LABEL", "显示格式：" },

			// 重置对话框
			{	"IDS_RESET_QUERY_TITLE", "重置定制表" },
			{ 	"IDS_ALL_TABS", "所有选项卡(A)" },
			{ 	"IDK_ALL_TABS_KEY", KeyEvent.VK_A },
			{ 	"IDS_CURRENT_TAB", "当前选项卡(C)" },
			{ 	"IDK_CURRENT_TAB_KEY", KeyEvent.VK_C },
			{ 	"IDS_RESET_QUERY_TEXT", "是要重置此窗口中的所有选项卡还是只重置当前选项卡？" },
			{ 	"IDS_CANCEL", "取消" },
	};

	/**
	 * Returns the folder that every IDI_ file name in the table is relative to. Joining it with
	 * the value of an IDI_ key, e.g. IDI_CORNER_IMAGE, gives ".../res/images/corner.png". It is
	 * static, so callers can build image paths without first loading a bundle instance.
	 */
	public static String getImageFolder() {
		// There is no leading slash, so ClassLoader.getResource resolves this path from the
		// classpath root. Class.getResource would instead read it relative to the calling class's
		// package unless a slash is prefixed.
		return IMAGES_DIR;
	}

	/**
	 * Returns the base name this Chinese variant is registered under. Calling
	 * ResourceBundle.getBundle with this name and Locale.SIMPLIFIED_CHINESE (zh_CN) resolves to
	 * this class, while other locales get their own suffixed candidates tried in turn.
	 */
	public static String getDefaultResourceBundleName() {
		// A dotted fully qualified name without any locale suffix, which is the form getBundle
		// expects, unlike the slash path in IMAGES_DIR. Nothing derives it from the class itself,
		// so renaming or moving the bundle classes means editing this literal too.
		return "com.qualara.java_client.ui.dialogs.ctables.res.CTablesResBundle";//$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static table itself, not a copy, so every instance exposes the same
		// rows. The base class calls this when it first needs its lookup map and fills that map
		// from the rows, so the table must be complete before the first lookup. Text values need
		// different formatters: ERR_MIN_TOO_LOW and ERR_MAX_TOO_HIGH take two positional arguments
		// through String.format (%1$s, %2$s), while IDS_SELECTED_VAR_LABEL,
		// IDS_CATSTOTALS_MULTIVAR and ERR_CATSTOTALS_DELETE_MSG take {0} through MessageFormat.
		// IDS_LARGE_TABLE_MSG starts with <HTML>, so Swing components render its <BR> tags as line
		// breaks, while IDS_TEST_INFO uses \n instead.
		return contents;
	}
}
