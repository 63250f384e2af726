package com.qualara.java_client.ui.dialogs.STEM.res;

import java.util.ListResourceBundle;

/**
 * Chinese (zh_CN) resource bundle for the STEM dialogs and wizard. ResourceBundle.getBundle finds
 * this class when it is given the base name from getDefaultResourceBundleName and a zh_CN locale,
 * because the class name is that base name plus the _zh_CN suffix. Values come in three types.
 * Most are Strings. IDK_ keys hold an Integer mnemonic. Keys ending in ARRY, ARRARY, VALUES,
 * HEADER or FILTER mostly hold String arrays. A caller must read each key with the matching
 * accessor: getString, getStringArray, or getObject with a cast. The wrong accessor throws
 * ClassCastException.
 */
public class STEMResBundle_zh_CN extends ListResourceBundle {

	/**
	 * Classpath resource folder for the image names in this bundle, such as the wizard logo and
	 * the association status icons. It uses '/' separators and ends in '/', so an image name can
	 * be appended directly, e.g. IMAGES_DIR + "NotSet.png". A loader that resolves a path relative
	 * to a class, rather than a class loader, would need a leading '/' to reach this path.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/STEM/res/images/"; //$NON-NLS-1$

	/**
	 * Static, so callers can get the image folder without loading a bundle instance. The same path
	 * is returned for every locale that shares this layout.
	 */
	public static String getImageFolder() {
		return IMAGES_DIR;
	}

	/**
	 * Gives the base bundle name. It uses dotted package form, unlike the slash-separated image
	 * folder, because ResourceBundle.getBundle expects a class-style name. Passing this class's
	 * own name, with _zh_CN, would lock lookup to Chinese and skip locale fallback.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.java_client.ui.dialogs.STEM.res.STEMResBundle"; //$NON-NLS-1$
	}
	
	/**
	 * ListResourceBundle calls this once, on first lookup, and copies the pairs into a hash map.
	 * Changes made to the returned array after that are not seen by later getString or getObject
	 * calls. The same array object is returned each time.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}

	private static final Object[][] contents = {
		//Data Preparation dialog
	  	{ "IDS_STEM_DATA_PREP_TITLE", "为空间和时间建模准备地图" }, //$NON-NLS-1$ //$NON-NLS-2$	  	
	  	{ "IDS_STEM_MAPS_TAB_TITLE", "地图" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_FIELDS_TAB_TITLE", "字段" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_STEMP_SETTTINGS_TAB_TITLE", "设置" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_STEM_MAPS_MAP_TABLE_LABEL", "地图(M)："}, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_STEM_MAPS_MAP_TABLE_LABEL_KEY", Integer.valueOf('M') }, //$NON-NLS-1$
		{ "IDS_STEM_MAPS_MAP_TABLE_HEADER_ARRARY", new String[] {"地图名称", "属性", "注释"}}, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_STEM_FIELDS_DATA_TABLE_LABEL", "字段(F)" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_STEM_FIELDS_DATA_TABLE_LABEL_KEY", Integer.valueOf('F') }, //$NON-NLS-1$
		{ "IDS_STEM_FIELDS_DATA_TABLE_HEADER_ARRARY", new String[] {"保留", "字段", "值"} }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_STEM_FIELDS_DATA_FILE_FILTER_ARRY", new String[] {"(*.csv)", "(*.dbf)", "(*.proj)", "(*.sav)"} }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_STEM_FIELDS_DATA_FILE_EXT_ARRY", new String[] {".csv", ".dbf", ".proj", ".sav"} }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_STEM_FIELDS_OPEN_DATA_FILE_TITLE", "打开数据属性文件"}, //$NON-NLS-1$ //$NON-NLS-2$
		
		//STEM Wizard
	  	{ "IDS_STEM_WIZARD_DLG_TITLE", "STEM 向导"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_ONE_TITLE", "地理空间建模向导" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_ONE_INFO", "欢迎使用地理空间建模向导 \n\n通过此向导，您可以创建模型，将地理空间（地图）信息整合到关联和时间序列模型中。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_ONE_IMAGE", "wizardLogo.png" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_ONE_WHAT_TO_DO", "您希望做什么？" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_ONE_CREATE_RULE_BUTTON_LABEL", "基于事件和地理空间数据查找关联（地理空间关联规则）(R)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_ONE_CREATE_RULE_BUTTON_LABEL_KEY", Integer.valueOf('R') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_ONE_MAKE_PREDICTION_BUTTON_LABEL", "使用地理空间数据创建时间序列模型（空间-时间预测）(P)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_ONE_MAKE_PREDICTION_BUTTON_LABEL_KEY", Integer.valueOf('P') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_ONE_SCORE_BUTTON_LABEL", "使用现有地理空间模型文件进行评分和预测(D)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_ONE_SCORE_BUTTON_LABEL_KEY", Integer.valueOf('D') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_ONE_NOT_USE_MAP_CHECK", "请勿在模型中使用单独的地图（仅使用数据中的坐标字段）(D)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_ONE_NOT_USE_MAP_CHECK_KEY", Integer.valueOf('D') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_ONE_SCORE_PATH_LABEL", "文件(F)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_ONE_SCORE_PATH_LABEL_KEY", Integer.valueOf('F') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_ONE_SCORE_BUTTON", "浏览(R)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_ONE_SCORE_BUTTON_KEY", Integer.valueOf('R') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_ONE_XML_FILE_FILTER_ARRY", new String[] {"可扩展标记语言 (*.xml)", "可扩展标记语言 （*.pmml)", "压缩文件 (*.zip)"} }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_ONE_XML_FILE_EXT_ARRY", new String[] {".xml", ".pmml", ".zip"} }, //$NON-NLS-1$ //$NON-NLS-2$
	  	
	  	{ "IDS_STEM_STEP_TWO_TITLE", "STEM 2 - GSAR 字段" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_TWO_INFOR_TEXT", "在关联模型内分配来自数据源的字段。“条件”是规则的前置条件或输入。“预测”是规则的结果或期望结果。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_TWO_EVENT_DATA_INFOR_TEXT", "“事件数据”包含在活动数据集中。“事件数据”中的每条记录表示一起事件或个案。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_TWO_PREDEFINED_CHECK", "使用预定义角色(P)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_TWO_PREDEFINED_CHECK_KEY", Integer.valueOf('P') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_TWO_DATA_SOURCE_COMBO", "数据源(D)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_TWO_DATA_SOURCE_COMBO_KEY", Integer.valueOf('D') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_TWO_DATA_SOURCE_COMBO_ARRY", new String[] {"所有数据源", "事件数据"} }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_TWO_DATA_SOURCE_STP_COMBO_ARRY", new String[] {"所有数据源","点密度"} }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_TWO_EVENT_DATA_TAB", "事件数据(E)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_TWO_EVENT_DATA_TAB_KEY", Integer.valueOf('E') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_TWO_GTT_CHECK", "此数据集是 GTT" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_TWO_GTT_CHECK_KEY", Integer.valueOf('G') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_TWO_SOURCE_LIST", "字段(F)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_TWO_SOURCE_LIST_KEY", Integer.valueOf('F') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_TWO_BOTH_LIST", "两者（条件和预测）(T)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_TWO_BOTH_LIST_KEY", Integer.valueOf('T') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_TWO_CONSEQUENT_LIST", "仅条件(O)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_TWO_CONSEQUENT_LIST_KEY", Integer.valueOf('O') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_TWO_ANTECEDENT_LIST", "仅预测(E)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_TWO_ANTECEDENT_LIST_KEY", Integer.valueOf('E') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_TWO_PREDEFINED_ROLE", "使用预定义角色(P)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_TWO_PREDEFINED_ROLE_KEY", Integer.valueOf('P') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_TWO_CUSTOM_ROLE", "使用定制角色(C)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_TWO_CUSTOM_ROLE_KEY", Integer.valueOf('C') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STP_DEFINE_ROLE_INFOR_TEXT", "在时间序列模型中分配来自数据源的字段。您必须在模型中分配来自每个数据源的时间字段。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STP_DEFINE_ROLE_TARGET_LIST", "目标(T)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STP_DEFINE_ROLE_TARGET_LIST_KEY", Integer.valueOf('T') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STP_DEFINE_ROLE_PREDICTOR_LIST", "预测变量(P)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STP_DEFINE_ROLE_PREDICTOR_LIST_KEY", Integer.valueOf('P') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STP_DEFINE_ROLE_TIME_PANEL_TITLE", "时间字段"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STP_DEFINE_ROLE_TIME_LIST", "时间字段(I)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STP_DEFINE_ROLE_TIME_LIST_KEY", Integer.valueOf('I') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STP_DEFINE_ROLE_TIME_INFOR_TEXT", "来自不同数据源的时间字段必须表示相同的时间间隔。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STP_DEFINE_ROLE_TIME_STAMP_RADIO", "时间戳记数据(S)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STP_DEFINE_ROLE_TIME_STAMP_RADIO_KEY", Integer.valueOf('S') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STP_DEFINE_ROLE_CYCLIC_PERIOD_RADIO", "循环周期(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STP_DEFINE_ROLE_CYCLIC_PERIOD_RADIO_KEY", Integer.valueOf('C') }, //$NON-NLS-1$
	  	
	  	{ "IDS_STEM_STEP_THREE_TITLE", "STEM 3 - 选择地图" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_THREE_INFOR_TEXT_1", "将地图添加到模型中。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_THREE_INFOR_TEXT_2", "地图必须是形状 (shp) 文件，并且具有关联的数据库 (dbf) 文件。如果在数据中嵌入地理空间数据或者如果不想要在模型中使用地理空间数据，可以跳过添加地图。（“关系”值仅用于关联模型。）" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_THREE_LOAD_MAP_SPEC_BUTTON", "装入地图规范(L)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_THREE_LOAD_MAP_SPEC_BUTTON_KEY", Integer.valueOf('L') }, //$NON-NLS-1$
	  	{ "IDS_STEM_MAP_SPEC_STEM_PLAN_FILE_FILTER", "SPSS 地图规范文件 (*.mplan)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_MAP_SPEC_STEM_PLAN_FILE_FILTER_EXTN", ".mplan" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_MAP_SPEC_STEM_PLAN_FILE_TITLE", " 打开地图规范文件" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_XML_FILE_FILTER", "压缩文件 (*.zip)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_XML_FILE_FILTER_EXT", ".zip" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_XML_FILE_CHHOOSER_TITLE", "指定模型文件"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_SHP_FILE_INFO", "地图需要 .shp 和 .dbf 文件。这些文件必须具有相同的根名，并且包含在相同的文件夹或 zip 文件中。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_LOAD_MAP_PROGRESS_DLG_TEXT", "正在装入预览地图..."}, //$NON-NLS-1$ //$NON-NLS-2$
	  	
	  	{ "IDS_STEM_MAPS_MAP_TABLE_LABEL", "地图(M)："}, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDK_STEM_MAPS_MAP_TABLE_LABEL_KEY", Integer.valueOf('M') }, //$NON-NLS-1$
		
	  	{ "IDS_STEM_STEP_THREE_MAP_TABLE_HEADER_ARRARY", new String[] {"地图", "关系"}}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_MAPS_ADD_FILE_BUTTON_LABEL", "添加地图文件(A)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_MAPS_ADD_FILE_BUTTON_LABEL_KEY", Integer.valueOf('A') }, //$NON-NLS-1$
	  	{ "IDS_STEM_MAPS_ADD_SERVICE_BUTTON_LABEL", "添加服务(S)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_MAPS_ADD_SERVICE_BUTTON_LABEL_KEY", Integer.valueOf('S') }, //$NON-NLS-1$
	  	{ "IDS_STEM_MAPS_RELATION_BUTTON_LABEL", "关系(R)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_MAPS_RELATION_BUTTON_LABEL_KEY", Integer.valueOf('R') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_THREE_MAP_RELATIONSHIP_ARRARY", new String[] {"内嵌", "靠近", "包含", "交叉", "相交", "北侧", "南侧", "东侧", "西侧"}}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_MAPS_UP_BUTTON_LABEL", "上移(U)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_MAPS_UP_BUTTON_LABEL_KEY", Integer.valueOf('U') }, //$NON-NLS-1$
	  	{ "IDS_STEM_MAPS_DOWN_BUTTON_LABEL", "下移(D)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_MAPS_DOWN_BUTTON_LABEL_KEY", Integer.valueOf('D') }, //$NON-NLS-1$
	  	{ "IDS_STEM_MAPS_DELETE_BUTTON_LABEL", "除去(E)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_MAPS_DELETE_BUTTON_LABEL_KEY", Integer.valueOf('E') }, //$NON-NLS-1$
	  	{ "IDS_STEM_MAPS_PREVIEW_ALL_BUTTON_LABEL", "预览全部(V)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_MAPS_PREVIEW_ALL_BUTTON_LABEL_KEY", Integer.valueOf('V') }, //$NON-NLS-1$
	  	{ "IDS_STEM_MAPS_PREVIEW_PANEL_LABEL", "预览(P)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_MAPS_PREVIEW_PANEL_LABEL_KEY", Integer.valueOf('P') }, //$NON-NLS-1$
	  	{ "IDS_STEM_MAPS_SHP_FILE_FILTER_ARRY", new String[] {"ESRI (*.shp)", "压缩文件 (*.zip)"} }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_MAPS_SHP_FILE_EXT_ARRY", new String[] {".shp", ".zip"} }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_MAPS_OPEN_SHP_FILE_TITLE", "打开 ShapeFile" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	
	  	{ "IDS_STEM_STEP_MERGE_EVENT_INFOR_TEXT1", "定义事件数据字段\n\n定义为“事件数据”的所有数据源都将合并到单一数据源中，用于定义角色。使用以下控件选择要显示在合并的数据源中的字段。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_MERGE_EVENT_INFOR_TEXT2", "字段按其名称自动匹配，任何公共字段都必须具有相同的类型和测量级别。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_FIELDS_MERGE_EVENT_KEEP_BUTTON_LABEL", "全部保留(K)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_FIELDS_MERGE_EVENT_KEEP_BUTTON_LABEL_KEY", Integer.valueOf('K') }, //$NON-NLS-1$
	  	{ "IDS_STEM_FIELDS_MERGE_EVENT_EXCLUDE_BUTTON_LABEL", "全部排除(E)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_FIELDS_MERGE_EVENT_EXCLUDE_BUTTON_LABEL_KEY", Integer.valueOf('E') }, //$NON-NLS-1$
	  	{ "IDS_STEM_FIELDS_MERGE_EVENT_FILTER_LABEL", "过滤(F)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_FIELDS_MERGE_EVENT_FILTER_LABEL_KEY", Integer.valueOf('F') }, //$NON-NLS-1$
	  	{ "IDS_STEM_FIELDS_MERGE_EVENT_FILTER_VALUE_COMMON", "仅限公共字段" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_FIELDS_MERGE_EVENT_FILTER_VALUE_ALL", "所有数据源" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_FIELDS_MERGE_EVENT_TABLE_HEADER_ARRARY", new String[] {"数据源", "字段", "类型", "测量", "保留"} }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_FIELDS_MERGE_EVENT_TABLE_LABEL", "可用字段(A)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_FIELDS_MERGE_EVENT_TABLE_LABEL_KEY", Integer.valueOf('A') }, //$NON-NLS-1$
	  	{ "IDS_STEM_FIELDS_MERGE_EVENT_TYPE_STRING", "字符串" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_FIELDS_MERGE_EVENT_TYPE_NUMERIC", "数字" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	
	  	{ "IDS_STEM_STEP_FOUR_TITLE", "STEM 4 - 添加上下文数据" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEM_HELP_INFOR_TEXT", "数据源\n\n将数据集添加到模型中。来自任何“地图文件”的活动数据集和数据都会自动添加到以下列表中。您还可以将任何打开的数据集或数据文件添加到列表中。所有数据源都必须使用坐标或键与地图相关联。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_GSAR_CONTEXT_INFOR_TEXT", "（上下文数据是有关地图的数据。必须存在至少一个上下文数据集）" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_GSAR_EVNET_INFOR_TEXT", "（事件数据表示地图上发生的事件，并显示为点。必须存在至少一个事件数据源，并且所有事件数据必须具有相同的关联。）" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STP_CONTEXT_INFOR_TEXT", "（上下文数据是有关地图的数据。上下文数据集是必需的。）" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STP_POINT_DENSITY_INFOR_TEXT", "（点密度数据源是可选的。只有在计算核心密度估算 (KDE) 时才使用点密度数据源。）" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_FIELDS_SOURCE_TABLE_LABEL", "上下文数据(C)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_FIELDS_SOURCE_TABLE_LABEL_KEY", Integer.valueOf('C') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_FIELDS_SOURCE_TABLE_HEADER_ARRARY", new String[] {"源", "名称", "状态", "空间关联"}}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_FIELDS_SOURCE_TABLE_ROLE_ARRARY", new String[] {"事件", "上下文", "排除"} }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_FIELDS_SOURCE_TABLE_ROLE_STP_ARRARY", new String[] {"点密度", "上下文", "排除"} }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_FIELDS_ADD_BUTTON_LABEL", "添加(A)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_FIELDS_ADD_BUTTON_LABEL_KEY", Integer.valueOf('A') }, //$NON-NLS-1$
	  	{ "IDS_STEM_FIELDS_VALIDATE_BUTTON_LABEL", "验证键(V)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_FIELDS_VALIDATE_BUTTON_LABEL_KEY", Integer.valueOf('V') }, //$NON-NLS-1$
	  	{ "IDS_STEM_FIELDS_ASSOCIATE_BUTTON_LABEL", "关联(S)..." }, //$NON-NLS-1$
	  	{ "IDK_STEM_FIELDS_ASSOCIATE_BUTTON_LABEL_KEY", Integer.valueOf('S') }, //$NON-NLS-1$
	  	{ "IDS_STEM_FIELDS_DELETE_BUTTON_LABEL", "除去(R)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_FIELDS_DELETE_BUTTON_LABEL_KEY", Integer.valueOf('R') }, //$NON-NLS-1$
	  	{ "IDS_STEM_FIELDS_SOURCE_CONTEXT_ID", "上下文" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_FIELDS_SOURCE_EVENT_DATA_ID", "事件数据" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_FIELDS_SOURCE_PINT_DENSITY_ID", "点密度" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_FIELDS_EVNET_SOURCE_TABLE_LABEL", "事件数据(E)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_FIELDS_EVNET_SOURCE_TABLE_LABEL_KEY", Integer.valueOf('E') }, //$NON-NLS-1$
	  	{ "IDS_STEM_FIELDS_POINT_DENSITY_SOURCE_TABLE_LABEL", "点密度(E)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_FIELDS_POINT_DENSITY_SOURCE_TABLE_LABEL_KEY", Integer.valueOf('E') }, //$NON-NLS-1$
	  	{ "IDS_STEM_FIELDS_EVNET_ADD_BUTTON_LABEL", "添加(D)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_FIELDS_EVNET_ADD_BUTTON_LABEL_KEY", Integer.valueOf('D')}, //$NON-NLS-1$
	  	{ "IDS_STEM_FIELDS_EVNET_VALIDATE_BUTTON_LABEL", "验证键(K)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_FIELDS_EVNET_VALIDATE_BUTTON_LABEL_KEY", Integer.valueOf('K') }, //$NON-NLS-1$
	  	{ "IDS_STEM_FIELDS_EVNET_ASSOCIATE_BUTTON_LABEL", "关联(I)..." }, //$NON-NLS-1$
	  	{ "IDK_STEM_FIELDS_EVNET_ASSOCIATE_BUTTON_LABEL_KEY", Integer.valueOf('I') }, //$NON-NLS-1$
	  	{ "IDS_STEM_FIELDS_EVNET_DELETE_BUTTON_LABEL", "除去(M)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_FIELDS_EVNET_DELETE_BUTTON_LABEL_KEY", Integer.valueOf('M') }, //$NON-NLS-1$
	  	{ "IDS_STEM_CONTEXT_DATA_MAP_ASSOC_DEFAULT", "需要关联" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_CONTEXT_DATA_MAP_ASSOC_SET", "已设置关键" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_CONTEXT_DATA_SOURCE_DEFAULT", "活动数据集" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_CONTEXT_DATA_DEFAULT_KEY", "缺省标识" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_CONTEXT_DATA_DUPLICATE_ID", "此名称已存在。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_CONTEXT_DATA_GSAR_ASSOC_NOT_SAME", "所有事件数据源都必须具有相同的关联方法（坐标或键）。请更改所选事件数据源或者使其关联方法保持一致。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_CONTEXT_DATA_GSAR_MAP_GEO_TYPE_NOT_SAME", "针对多个事件数据源使用键时，与这些数据源关联的地图必须具有相同的功能类型。请更改所选事件数据源或者选择其他地图。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_CONTEXT_DATA_STP_TOO_FEW_CONT_FIELDS", "所有数据源都必须具有至少一个字段可用于分析中的时间增量。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_CONTEXT_DATA_STATUS_NOT_SET_IMAGE", "NotSet.png" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_CONTEXT_DATA_STATUS_NOT_SET_SMALL_IMAGE", "NotSetSmall.png" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_CONTEXT_DATA_STATUS_SET_IMAGE", "AssocSet.png" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_CONTEXT_DATA_STATUS_SET_SMALL_IMAGE", "AssocSetSmall.png" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	
	  	{ "IDS_STEM_STEP_FIVE_TITLE", "STEM 5 - GSAR 上下文字段" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_FIVE_FIELDS_TABLE_LABEL", "上下文字段(C)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_FIVE_FIELDS_TABLE_LABEL_KEY", Integer.valueOf('C') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_FIVE_FIELDS_TABLE_HEADER_ARRARY", new String[] {"名称", "标签", "角色", "聚集"}}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_FIVE_FIELDS_ROLE_ARRARY", new String[] {"目标", "预测变量", "两者"} }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_FIVE_FIELDS_TABLE_AGGREGATION_ARRARY", new String[] {"使用缺省", "平均值", "中位数","总和"} }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_FIVE_FIELDS_TABLE_AGGR_ORDINAL_ARRARY", new String[] {"使用缺省", "中位数","众数","最大值","最小值"} }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_FIVE_FIELDS_AGGREGATION_ARRARY", new String[] {"平均值", "中位数","总和"} }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_FIVE_FIELDS_AGGR_ORDINAL_ARRARY", new String[] {"中位数", "众数", "最大值", "最小值"} }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_BIN_AGGRE_DEFAULT", "使用缺省" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_BIN_AGGRE_MEAN", "平均值" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_BIN_AGGRE_MEDIAN", "中位数" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_BIN_AGGRE_MODE", "众数" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_BIN_AGGRE_SUM", "总和" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_BIN_AGGRE_HIGH", "最大值" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_BIN_AGGRE_LOW", "最小值" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_FIVE_AGGREGATE_MAP_CHECK", "聚集地图(M)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_FIVE_AGGREGATE_MAP_CHECK_KEY", Integer.valueOf('M') }, //$NON-NLS-1$
	  	 	
	  	{ "IDS_STEM_STEP_SIX_TITLE", "STEM 6 - 将数据与地图关联" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SIX_EVENT_LABEL", "事件数据(E)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SIX_EVENT_LABEL_KEY", Integer.valueOf('E') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SIX_COORDINATES_RADIO", "坐标(C)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SIX_COORDINATES_RADIO_KEY", Integer.valueOf('C') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SIX_COORDINATES_X", "X（横坐标）："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_SIX_COORDINATES_X_KEY", Integer.valueOf('X') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SIX_COORDINATES_Y", "Y（纵坐标）："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_SIX_COORDINATES_Y_KEY", Integer.valueOf('Y') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SIX_MAP", "地图(M)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_SIX_MAP_KEY", Integer.valueOf('M') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SIX_MAP_KEY", "地图键(A)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_SIX_MAP_KEY_KEY", Integer.valueOf('A') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SIX_DATA_KEY", "数据键(D)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_SIX_DATA_KEY_KEY", Integer.valueOf('D') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SIX_KEY_RADIO", "键(K)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SIX_KEY_RADIO_KEY", Integer.valueOf('K') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SIX_CONTEXT_DATA_TABLE_LABEL", "上下文数据(C)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SIX_CONTEXT_DATA_TABLE_LABEL_KEY", Integer.valueOf('C') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SIX_CONTEXT_DATA_TABLE_HEADER_ARRARY", new String[] {"名称", "地图", "地图键", "数据键"}}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SIX_VALIDATE_BUTTON", "验证键对(V)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SIX_VALIDATE_BUTTON_KEY", Integer.valueOf('V') }, //$NON-NLS-1$
	  	
	  	{ "IDS_STEM_STEP_SEVEN_TITLE", "STEM 7 - 模型参数和选项" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_INFO_TEXT", "选择构建模型和输出的设置。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_SIDEBAR_LABEL", "选择项目(S)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_SEVEN_SIDEBAR_LABEL_KEY", Integer.valueOf('S') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_SETTIMG_INFO", "输出生成结果的设置" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_RULE_BUIDING_TITLE", "规则构建" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_TITLE", "输出" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_SAVE_TITLE", "保存" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_AGGREGATION_TITLE", "分箱和聚集" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_RULE_TABLE_TITLE", "规则表" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_CREATE_TABLE_LABEL", "创建表用于以下" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_RULE_CONF", "置信度(C)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_RULE_CONF_KEY", Integer.valueOf('C') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_RULE_SUPPORT", "规则支持(R)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_RULE_SUPPORT_KEY", Integer.valueOf('R') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_RULE_LIFT", "提升度(L)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_RULE_LIFT_KEY", Integer.valueOf('L') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_RULE_ANTE", "条件支持(O)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_RULE_ANTE_KEY", Integer.valueOf('O') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_RULE_DEPLOY", "部署(D)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_RULE_DEPLOY_KEY", Integer.valueOf('D') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_RULE_TO_SHOW_LABEL", "要显示的规则"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_RULE_UP_TO", "最高(U)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_RULE_UP_TO_KEY", Integer.valueOf('U') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_RULE_ALL", "全部(L)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_RULE_ALL_KEY", Integer.valueOf('L') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_RULE_NUM", "数值(N)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_RULE_NUM_KEY", Integer.valueOf('N') }, //$NON-NLS-1$
	  	
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_CREATE_MAP_TITLE", "地图" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_CREATE_MAP_LABEL", "创建地图用于以下" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_MAP_CONF", "置信度(F)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_MAP_CONF_KEY", Integer.valueOf('F') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_MAP_SUPPORT", "规则支持(E)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_MAP_SUPPORT_KEY", Integer.valueOf('E') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_MAP_LIFT", "提升度(T)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_MAP_LIFT_KEY", Integer.valueOf('T') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_MAP_ANTE", "条件支持(P)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_MAP_ANTE_KEY", Integer.valueOf('P') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_MAP_DEPLOY", "部署(Y)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_MAP_DEPLOY_KEY", Integer.valueOf('Y') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_MAP_NUM", "要显示的最大规则数(X)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_MAP_NUM_KEY", Integer.valueOf('X') }, //$NON-NLS-1$ 
	  	
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_TITLE", "可排序的规则字云" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_CHECK", "创建可排序的字云(W)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_WORDLE_CHECK_KEY", Integer.valueOf('W') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT", "缺省排序(R)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_KEY", Integer.valueOf('R') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_ARRARY", new String[] {"置信度","支持度","提升度","条件支持","部署能力"} }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_NUL_RULES", "要显示的最大规则数(A)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_WORDLE_NUL_RULES_KEY", Integer.valueOf('A') }, //$NON-NLS-1$
	  	
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_TITLE", "模型信息表" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_TRANS", "字段转换(T)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_TRANS_KEY", Integer.valueOf('T') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_SUMMARY", "记录摘要(M)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_SUMMARY_KEY", Integer.valueOf('M') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_RULE_STATS", "规则统计信息(C)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_RULE_STATS_KEY", Integer.valueOf('C') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_ITEM", "最频繁的项(I)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_ITEM_KEY", Integer.valueOf('I') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_FIELDS", "最频繁的字段(Q)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_FIELDS_KEY", Integer.valueOf('Q') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_EXCLUDE_INPUT", "排除的输入(X)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_EXCLUDE_INPUT_KEY", Integer.valueOf('X') }, //$NON-NLS-1$
	  	 	
	  	{ "IDS_STEM_STEP_SEVEN_SAVE_SETTIMG_INFO", "保存新字段和文件的设置" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_SAVE_PMML_CHECK", "保存模型的 PMML(S)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_SAVE_PMML_CHECK_KEY", Integer.valueOf('S') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_SAVE_PMML_FILED", "文件(F)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_SAVE_PMML_FILED_KEY", Integer.valueOf('F') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_SAVE_PMML_BUTTON", "浏览(B)..." }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_SAVE_PMML_BUTTON_KEY", Integer.valueOf('B') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_SAVE_MAP_CHECK", "将地图和上下文数据保存为地图规范(M)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_SAVE_MAP_CHECK_KEY", Integer.valueOf('M') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_SAVE_MAP_TITLE", "保存地图规范" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_SAVE_MAP_FIELD", "文件(I)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_SAVE_MAP_FIELD_KEY", Integer.valueOf('I') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_SAVE_MAP_BUTTON", "浏览(R)..." }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_SAVE_MAP_BUTTON_KEY", Integer.valueOf('R') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_SAVE_COPY_MAP", "将任何地图和文件复制到规范中(S)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_SEVEN_SAVE_COPY_MAP_KEY", Integer.valueOf('S') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_SAVE_TARGET_TITLE", "目标值" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_SAVE_TARGET_INFO", "所选结果字段的预测值" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_SAVE_TARGET_LABEL", "目标："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_SEVEN_SAVE_PMML_FILED_KEY", Integer.valueOf('T') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_TITLE", "最佳规则字段" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_INFO", "包含数据中每个个案的最佳规则的字段。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_NUM_LABEL", "最佳规则数量(U)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_SAVE_BEST_RULE_NUM_LABEL_KEY", Integer.valueOf('U') }, //$NON-NLS-1$
	  	{ "IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_NAME_LABEL", "名称前缀(P)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_SAVE_BEST_RULE_NAME_LABEL_KEY", Integer.valueOf('P') }, //$NON-NLS-1$
	  	{ "IDS_STEM_SETTINGS_SAVE_SCORING_PANEL_TITLE", "评分" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_SETTINGS_SAVE_SCORING_LIST_LABEL", "要评分的数据源(D)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_SETTINGS_SAVE_SCORING_LIST_LABEL_KEY", Integer.valueOf('D') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_SETTINGS_SAVE_SCORING_PANEL_MESSAGE", "未打开的数据源将作为新数据集打开，用于评分。" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	
	  	{ "IDS_STEM_STEP_SEVEN_BUIDING_INFO", "规则构建方式的设置" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_TITLE", "每条规则的项数" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_INFO", "最大总数不能超过 10" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_CONSEQ", "最大预测(M)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_CONSEQ_KEY", Integer.valueOf('M') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_ANTE", "最大条件(A)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_ANTE_KEY", Integer.valueOf('A') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_TITLE", "规则条件" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_INFO", "规则必须满足以下要考量的条件值" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_CONF", "置信度(C)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_CONF_KEY", Integer.valueOf('C') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_SUPPORT", "规则支持(S)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_SUPPORT_KEY", Integer.valueOf('S') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_LIFT", "提升度(L)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_LIFT_KEY", Integer.valueOf('L') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_ANTE", "条件支持(O)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_ANTE_KEY", Integer.valueOf('O') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_STEP_SEVEN_BUIDING_EXCLUDE_TITLE", "排除对" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_BUIDING_EXCLUDE_TABLE_LABEL", "忽略具有以下对的规则(I)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_BUIDING_EXCLUDE_TABLE_LABEL_KEY", Integer.valueOf('I') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_STEP_SEVEN_BUIDING_TREAT_TITLE", "以相同方式处理" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_BUIDING_TREAT_TABLE_LABEL", "以相同方式处理这些字段(T)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_BUIDING_TREAT_TABLE_LABEL_KEY", Integer.valueOf('T') }, //$NON-NLS-1$ 
	  	
	  	{ "IDS_STEM_STEP_SEVEN_BINNING_INFO", "缺省聚集和分箱" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_DEFAULT_AGGRAGATION", "连续(C)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_DEFAULT_AGGRAGATION_KEY", Integer.valueOf('C') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_STEP_SEVEN_DEFAULT_ORDINAL", "序数(O)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_DEFAULT_ORDINAL_KEY", Integer.valueOf('O') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_STEP_SEVEN_DEFAULT_AGGRAGATION_ARRARY", new String[] {"平均值", "中位数", "众数", "总和"} }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_STEP_SEVEN_BINNING_AUTO_BIN", "分箱数(U)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_STEP_SEVEN_BINNING_AUTO_BIN_KEY", Integer.valueOf('U') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_STEP_SEVEN_BINNING_CONT_FIELD_TABLE", "特定字段的定制设置(T)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_STEP_SEVEN_BINNING_CONT_FIELD_TABLE_KEY", Integer.valueOf('T') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_STEP_SEVEN_BINNING_CONT_FIELD_TABLE_HEADER", new String[] {"源", "字段", "聚集", "分箱"} }, //$NON-NLS-1$ //$NON-NLS-2$
	  	
	  	{ "IDS_STEM_FINISH_TITLE", "地理空间建模向导" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_FINISH_PREVIEW_LABEL", "预览(P)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_FINISH_PREVIEW_LABEL_KEY", Integer.valueOf('P') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_FINISH_RUN_RADIO", "运行模型(R)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_FINISH_RUN_RADIO_KEY", Integer.valueOf('R') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_FINISH_PASTE_RADIO", "粘贴语法(P)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_FINISH_PASTE_RADIO_KEY", Integer.valueOf('P') }, //$NON-NLS-1$ 
	  	
	  	// Add Context Data Source
	  	{ "IDS_STEM_ADD_CONTEXT_SUB_TITLE", "添加数据源" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_ADD_CONTEXT_SUB_INFO", "将数据源添加到模型中。如果您要使用具有不同字段的不同空间关联，那么可以多次添加相同的数据源。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_ADD_CONTEXT_SUB_OPEN_RADIO", "打开数据集(O)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_ADD_CONTEXT_SUB_OPEN_RADIO_KEY", Integer.valueOf('O') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_ADD_CONTEXT_SUB_MAP_DATA_RADIO", "来自某一个地图的数据(D)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_ADD_CONTEXT_SUB_MAP_DATA_RADIO_KEY", Integer.valueOf('D') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_ADD_CONTEXT_SUB_CHOOSE_RADIO", "SPSS Statistics 数据文件 (.sav)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_ADD_CONTEXT_SUB_CHOOSE_RADIO_KEY", Integer.valueOf('S') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_ADD_CONTEXT_SUB_BROWSE_BUTTON", "浏览(B)..." }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_ADD_CONTEXT_SUB_BROWSE_BUTTON_KEY", Integer.valueOf('B') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_ADD_CONTEXT_SUB_INFO1", "应首先在数据编辑器中打开数据库和其他文件格式。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_ADD_CONTEXT_SUB_BROWSE_FILE_TITLE", "打开文件" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_ADD_CONTEXT_SUB_FILE_FILTER", new String[] {"SPSS Statistics (*.sav)"} }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_ADD_CONTEXT_SUB_FILE_EXTENSION", new String[] {".sav"} }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_ADD_CONTEXT_SUB_ERROR_MESG", "此数据集包含某些具有未定义的测量级别的字段。这些字段在模型中将不可复用。一定要装入此数据文件吗？" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	
	  	// Geospatial Relation
	  	{ "IDS_STEM_GEOSPATIAL_RELATION_SUB_TITLE", "地理空间关系" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_GEOSPATIAL_RELATION_SUB_INFO", "地理空间关系供模型用于确定事件与地图中功能的关系。（此关系不能用于时间序列建模，但是如果您计划针对关联模型使用相同的地图规范，应定义此关系。）" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_GEOSPATIAL_RELATION_SUB_MAP_LABEL", "地图(M)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_GEOSPATIAL_RELATION_SUB_MAP_LABEL_KEY", Integer.valueOf('M') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_GEOSPATIAL_RELATION_SUB_LAYER_LABEL", "层(L)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_GEOSPATIAL_RELATION_SUB_LAYER_LABEL_KEY", Integer.valueOf('L') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_GEOSPATIAL_RELATION_SUB_RELA_COMBO_LABEL", "关系(R)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_GEOSPATIAL_RELATION_SUB_RELA_COMBO_LABEL_KEY", Integer.valueOf('R') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_GEOSPATIAL_RELATION_SUB_DISTANCE_LABEL", "距离(D)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_GEOSPATIAL_RELATION_SUB_DISTANCE_LABEL_KEY", Integer.valueOf('D') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_GEOSPATIAL_RELATION_SUB_INCRE_COMBO_LABEL", "增量(I)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_GEOSPATIAL_RELATION_SUB_INCRE_COMBO_LABEL_KEY", Integer.valueOf('I') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_GEOSPATIAL_RELATION_SUB_MAX_ASSOCIATION", "最大关联数(A)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_GEOSPATIAL_RELATION_SUB_MAX_ASSOCIATION_KEY", Integer.valueOf('A') }, //$NON-NLS-1$ 
	  	
	  	// Projection
	  	{ "IDS_STEM_PROJECTION_SUB_TITLE", "投影和坐标系" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_PROJECTION_SUB_INFO", "已添加的地图的投影和坐标系不一致。所有地图必须在模型中结合使用相同的投影和坐标。选择将充当模型的投影和坐标系基准的地图。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_PROJECTION_SUB_RADIO_GROUP_LABEL", "选择要用作投影和坐标基准的地图："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDS_STEM_PROJECTION_SUB_PROJECTON_LABEL", "投影："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDS_STEM_PROJECTION_SUB_COORDINATE_LABEL", "坐标："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_PROJECTION_SUB_USE_CHECK", "针对添加到模型的所有地图使用此选项(U)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_PROJECTION_SUB_USE_CHECK_KEY", Integer.valueOf('U') }, //$NON-NLS-1$ 
	  	
	  	// Coordinate System
	  	{ "IDS_STEM_SELECT_COORDINATE_SUB_TITLE", "设置坐标系" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_SELECT_COORDINATE_SUB_INFO", "所选地图或指定的坐标不具有预定义的坐标系。如果没有坐标系，将无法正确绘制和呈现地图。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_SELECT_COORDINATE_SUB_RADIO_GROUP_LABEL", "选择坐标系："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDS_STEM_SELECT_COORDINATE_SUB_DEFAULT_GEO", "缺省地理位置（横坐标和纵坐标）(G)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_SELECT_COORDINATE_SUB_DEFAULT_GEO_KEY", Integer.valueOf('G') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_SELECT_COORDINATE_SUB_SIMEPLE_CARTESIAN", "简单直角坐标（X 和 Y）(S)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_SELECT_COORDINATE_SUB_SIMEPLE_CARTESIAN_KEY", Integer.valueOf('S') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_SELECT_COORDINATE_SUB_KNOWN_ID", "使用知名标识(K)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_SELECT_COORDINATE_SUB_KNOWN_ID_KEY", Integer.valueOf('K') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_SELECT_COORDINATE_SUB_KNOWN_ID_FIELD", "WKID："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_SELECT_COORDINATE_SUB_KNOWN_ID_FIELD_KEY", Integer.valueOf('W') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_SELECT_COORDINATE_SUB_COORDINATE", "使用坐标系名称(C)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_SELECT_COORDINATE_SUB_COORDINATE_KEY", Integer.valueOf('C') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_SELECT_COORDINATE_SUB_CS_NAME_FIELD", "CS 名称(N)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_SELECT_COORDINATE_SUB_CS_NAME_FIELD_KEY", Integer.valueOf('N') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_SELECT_COORDINATE_SUB_WRONG_WKID_MESG", "输入的知名标识无效" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_SELECT_COORDINATE_SUB_WRONG_CSNAME_MESG", "输入的 CS 名称无效" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	
	  	// Projection
	  	{ "IDS_STEM_SELECT_PROJECTION_SUB_TITLE", "设置投影" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_SELECT_PROJECTION_SUB_INFO", "所选地图缺少正确呈示所需的重要信息（投影坐标系）。下面哪个选项最好地描述了您的地图。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_SELECT_PROJECTION_SUB_RADIO_GROUP_LABEL", "投影："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDS_STEM_SELECT_PROJECTION_SUB_MERCATOR", "城市、区域或者国家或地区（墨卡托）(M)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_SELECT_PROJECTION_SUB_MERCATOR_KEY", Integer.valueOf('M') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_SELECT_PROJECTION_SUB_WINKEL", "较大的国家或地区、多个国家或地区或者洲（温克尔）(W)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_SELECT_PROJECTION_SUB_WINKEL_KEY", Integer.valueOf('W') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_SELECT_PROJECTION_SUB_EQUATOR_MERCATOR", "非常靠近赤道的区域（墨卡托）(A)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_SELECT_PROJECTION_SUB_EQUATOR_MERCATOR_KEY", Integer.valueOf('A') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_SELECT_PROJECTION_SUB_STEREO", "靠近南极或北极的区域（赤平投影）(S)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_SELECT_PROJECTION_SUB_STEREO_KEY", Integer.valueOf('S') }, //$NON-NLS-1$ 
	  	
	  	// Binning
	  	{ "IDS_STEM_BINNING_SUB_TITLE", "分箱" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_BINNING_SUB_INFO", "设置用于所选连续字段的分箱的分割点" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_BINNING_SUB_SELECTED_FIELD_LABEL", "所选字段："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_BINNING_SUB_RADIO_GROUP_LABEL", "要使用的方法："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_BINNING_SUB_AUTO_BIN", "自动分箱(A)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_BINNING_SUB_AUTO_BIN_KEY", Integer.valueOf('A') }, //$NON-NLS-1$
	  	{ "IDS_STEM_BINNING_SUB_MANUAL_BIN", "手动设置分割点(M)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_BINNING_SUB_MANUAL_BIN_KEY", Integer.valueOf('M') }, //$NON-NLS-1$
	  	{ "IDS_STEM_BINNING_SUB_CUT_TABLE", "分割点" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDS_STEM_BINNING_SUB_AUTO_BIN_VALUE", "自动" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	
	  	// Relate Data to a Map
	  	{ "IDS_STEM_DATA_MAP_ASSOC_SUB_TITLE", "数据和地图关联" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_DATA_MAP_ASSOC_SUB_LABEL", "关联" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_DATA_MAP_ASSOC_SUB_DATA_LABEL", "数据源(D)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_DATA_MAP_ASSOC_SUB_DATA_LABEL_KEY", Integer.valueOf('D') }, //$NON-NLS-1$
	  	{ "IDS_STEM_DATA_MAP_ASSOC_SUB_MAP_LABEL", "地图(M)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_DATA_MAP_ASSOC_SUB_MAP_LABEL_KEY", Integer.valueOf('M') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_DATA_MAP_ASSOC_SUB_BY_KEY", "键值(K)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_DATA_MAP_ASSOC_SUB_BY_KEY_KEY", Integer.valueOf('K') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE", "坐标(C)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_KEY", Integer.valueOf('C') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_SYS", "坐标系(S)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_SYS_KEY", Integer.valueOf('S') }, //$NON-NLS-1$
	  	{ "IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_WKID", "WKID："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_WKID_KEY", Integer.valueOf('W') }, //$NON-NLS-1$
	  	{ "IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_NAME", "名称(N)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_NAME_KEY", Integer.valueOf('N') }, //$NON-NLS-1$
	  	{ "IDS_STEM_DATA_MAP_ASSOC_SUB_KEY_PANEL_TITLE", "选择键"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_DATA_MAP_ASSOC_SUB_DATASET_LABEL", "数据集字段(F)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STEM_DATA_MAP_ASSOC_SUB_DATASET_LABEL_KEY", Integer.valueOf('F') }, //$NON-NLS-1$
	  	{ "IDS_STEM_DATA_MAP_ASSOC_SUB_DATA_KEY_LABEL", "数据键(A)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_DATA_MAP_ASSOC_SUB_DATA_KEY_LABEL_KEY", Integer.valueOf('A') }, //$NON-NLS-1$
	  	{ "IDS_STEM_DATA_MAP_ASSOC_SUB_MAP_KEY_LABEL", "可用地图键(V)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_DATA_MAP_ASSOC_SUB_MAP_KEY_LABEL_KEY", Integer.valueOf('V') }, //$NON-NLS-1$
	  	{ "IDS_STEM_DATA_MAP_ASSOC_SUB_SELECT_MAP_KEY_LABEL", "地图键(P)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_DATA_MAP_ASSOC_SUB_SELECT_MAP_KEY_LABEL_KEY", Integer.valueOf('P') }, //$NON-NLS-1$
		{ "IDS_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_X", "X（横坐标）："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_X_KEY", Integer.valueOf('X') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Y", "Y（纵坐标）："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Y_KEY", Integer.valueOf('Y') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Z", "Z："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Z_KEY", Integer.valueOf('Z') }, //$NON-NLS-1$ 
		{ "IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_SYS_VALUES", new String[] {"横坐标和纵坐标", "简单 X 和 Y", "指定知名标识", "指定坐标系名称"}}, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_STEM_DATA_MAP_ASSOC_SUB_TABLE_HEADER", new String[] {"数据键", "地图键"}}, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_STEM_DATA_MAP_ASSOC_SUB_SAME_VAR_ERROR", "X、Y 和 Z 坐标必须使用不同的字段" }, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_STEM_ASSOC_DISPLAY_KEY", "键："}, //$NON-NLS-1$ //$NON-NLS-2$
		
		// Validate Keys 
	  	{ "IDS_STEM_VALIDATE_KEYS_SUB_TITLE", "验证键" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_VALIDATE_KEYS_SUB_DATA_LABEL", "数据键(D)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_VALIDATE_KEYS_SUB_DATA_LABEL_KEY", Integer.valueOf('D') }, //$NON-NLS-1$
	  	{ "IDS_STEM_VALIDATE_KEYS_SUB_MAP_LABEL", "地图键(M)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_VALIDATE_KEYS_SUB_MAP_LABEL_KEY", Integer.valueOf('M') }, //$NON-NLS-1$
	  	{ "IDS_STEM_VALIDATE_KEYS_SUB_RESULT", "验证结果(V)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_VALIDATE_KEYS_SUB_RESULT_KEY", Integer.valueOf('V') }, //$NON-NLS-1$
	  	{ "IDS_STEM_VALIDATE_KEYS_NUM_DATA_KEYS", "数据键："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_VALIDATE_KEYS_NUM_MAP_KEYS", "地图键："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_VALIDATE_KEYS_SUB_RECORD_TABLE", "记录不匹配(R)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_VALIDATE_KEYS_SUB_RECORD_TABLE_KEY", Integer.valueOf('R') }, //$NON-NLS-1$
	  	{ "IDS_STEM_VALIDATE_KEYS_SUB_RECORD_TABLE_HEADER", new String[] {"数据键值", "匹配目标"}}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_VALIDATE_KEYS_SUB_DATA_SOURCE_LABEL", "源："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_VALIDATE_KEYS_SUB_MAP_SOURCE_LABEL", "地图："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_VALIDATE_KEYS_SUB_KEY_NAME_LABEL", "键名称："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_VALIDATE_KEYS_SUB_NUM_KEYS_LABEL", "值数："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_VALIDATE_KEYS_SUB_MATCH_LABEL", "匹配值："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_VALIDATE_KEYS_SUB_UN_MATCH_LABEL", "不匹配值："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_VALIDATE_KEYS_TOO_MANY_UNMATCHED", "存在大量不匹配的键值，是否要继续验证？" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	
	  	// Map Service
	  	{ "IDS_STEM_MAP_SERVICE_SUB_TITLE", "连接至地图服务" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_MAP_SERVICE_SUB_MAP_URL_LABEL", "地图服务 URL(M)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_MAP_SERVICE_SUB_MAP_URL_LABEL_KEY", Integer.valueOf('M') }, //$NON-NLS-1$
	  	{ "IDS_STEM_MAP_SERVICE_SUB_REFRESH_BUTTON", "刷新(R)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_MAP_SERVICE_SUB_REFRESH_BUTTON_KEY", Integer.valueOf('R') }, //$NON-NLS-1$
	  	{ "IDS_STEM_MAP_SERVICE_SUB_ALL_MAPS_LABEL", "可用地图(A)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_MAP_SERVICE_SUB_ALL_MAPS_LABEL_KEY", Integer.valueOf('A') }, //$NON-NLS-1$ 
	  	{ "IDS_STEM_MAP_SERVICE_SUB_ALL_MAPS_ROOT", "地图" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_MAP_SERVICE_SUB_MAP_INFO_LABEL", "信息(I)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STEM_MAP_SERVICE_SUB_MAP_INFO_LABEL_KEY", Integer.valueOf('I') }, //$NON-NLS-1$ 
	  	
	  	// STP Wizard -Settings
	  	{ "IDS_STP_SETTING_INFO", "选择用于构建模型和输出的设置" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDS_STP_SETTING_PANLE_LABEL", "选择项目(S)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_PANLE_LABEL_KEY", Integer.valueOf('S') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_TITLE", "时间间隔" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_INFO", "用于设置时间间隔和长期聚集的设置" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_FIELD_TABLE_LABEL", "选择时间字段(S)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_TIME_INTERVAL_FIELD_TABLE_LABEL_KEY", Integer.valueOf('S') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_FIELD_TABLE_HEADER", new String[] {"源", "时间字段", "区间"}},  //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_STP_SETTING_TIME_INTERVAL_AGGREGATION_PANEL_TITLE", "聚集" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_FF_TABLE_LABEL", "指定字段的定制设置(C)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_TIME_INTERVAL_FF_TABLE_LABEL_KEY", Integer.valueOf('C') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_FF_TABLE_HEADER", new String[] {"服务", "字段", "聚集"}},  //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_INFO", "缺省设置："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_CONT", "连续："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO", "时间间隔(T)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO_KEY", Integer.valueOf('T') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO_VALUES", new String[] {"","年","季度","月","周","天","小时","分钟","秒","持续时间（小时）","持续时间（分钟）","持续时间（秒）","周期"}},  //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO_PERIOD", new String[] {"周期"}},   //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_START_VALUE", "开始值(V)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_TIME_INTERVAL_START_VALUE_KEY", Integer.valueOf('V') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_INCREMENT_BY", "增量单位(I)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_TIME_INTERVAL_INCREMENT_BY_KEY", Integer.valueOf('I') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_NUM_PER_WEEK", "每周天数(N)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_TIME_INTERVAL_NUM_PER_WEEK_KEY", Integer.valueOf('N') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_WEEK_BEGIN_COMBO", "周开始于(W)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_TIME_INTERVAL_WEEK_BEGIN_COMBO_KEY", Integer.valueOf('W') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_WEEK_BEGIN_COMBO_VALUES", new String[] {"星期日","星期一","星期二","星期三","星期四","星期五","星期六"}}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_NUM_HOURS_DAY", "一天中的小时数(H)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_TIME_INTERVAL_NUM_HOURS_DAY_KEY", Integer.valueOf('H') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_DAY_BEGIN_HOUR", "一天开始的小时(B)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_TIME_INTERVAL_DAY_BEGIN_HOUR_KEY", Integer.valueOf('B') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_INFO", "具有循环字段的每个数据源必须具有相同数量的字段。循环字段应定义为从最大到最小（例如，首先为天、然后小时，然后分钟）"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_TABLE_HEADER", new String[] {"源", "字段"}},  //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_TABLE_HAS_TIME_VAR", new String[] {"是", "否"}},  //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_TITLE", "首个循环字段"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_TABLE_LABEL", "首个循环字段："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_LENGTH", "首个循环长度(L)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_LENGTH_KEY", Integer.valueOf('L') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_INCREMENT_VALUE", "增量(I)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_INCREMENT_VALUE_KEY", Integer.valueOf('I') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_TITLE", "第二个循环字段"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_TABLE_HEADER", new String[] {"源", "字段"}},  //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_TABLE_LABEL", "第二个循环字段："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_LENGTH", "第二个循环长度(C)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_LENGTH_KEY", Integer.valueOf('C') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_START_VALUE", "第二个开始值(E)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_START_VALUE_KEY", Integer.valueOf('E') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_TITLE", "第三个循环字段"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_TABLE_LABEL", "第三个循环字段："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_CYCLE_START_VALUE", "第三个开始值(S)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_CYCLE_START_VALUE_KEY", Integer.valueOf('S') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_AGGREGATION_TITLE", "聚集" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_CONT_VALUES", new String[] {"平均值","中位数","总和"}}, //$NON-NLS-1$ //$NON-NLS-2$
		{ "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_NORMINAL", "名义(N)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_TIME_INTERVAL_DEFAULT_NORMINAL_KEY", Integer.valueOf('N') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_NORMINAL_VALUES", new String[] {"众数","第一个","最后一个"}}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_ORDINAL", "序数(O)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_TIME_INTERVAL_DEFAULT_ORDINAL_KEY", Integer.valueOf('O') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_ORDINAL_VALUES", new String[] {"中位数","众数","最大值","最小值"}}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_OUTPUT_TITLE", "输出"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_OUTPUT_INFO", "输出设置。"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_OUTPUT_SPATIAL_PANEL_TITLE", "地图"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_OUTPUT_SPATIAL_TARGET_CHECK", "目标(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_OUTPUT_SPATIAL_TARGET_CHECK_KEY", Integer.valueOf('T') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_OUTPUT_SPATIAL_CORREL_CHECK", "相关性(S)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_OUTPUT_SPATIAL_CORREL_CHECK_KEY", Integer.valueOf('S') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_CHECK", "聚类(S)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_CHECK_KEY", Integer.valueOf('S') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_OUTPUT_SPATIAL_THRESHOLD_SPINNER", "位置相似性阈值(L)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_OUTPUT_SPATIAL_THRESHOLD_SPINNER_KEY", Integer.valueOf('L') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_SPINNER", "指定集群最大数量(M)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_SPINNER_KEY", Integer.valueOf('M') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_OUTPUT_SAVE_PANEL_TITLE", "保存" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_OUTPUT_SAVE_XML_CHECK", "保存模型的 XML(S)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_OUTPUT_SAVE_XML_CHECK_KEY", Integer.valueOf('S') }, //$NON-NLS-1$ 
	  	{ "IDS_STP_SETTING_OUTPUT_SAVE_XML_FILED", "文件(F)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STP_SETTING_OUTPUT_SAVE_XML_FILED_KEY", Integer.valueOf('F') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_OUTPUT_SAVE_XML_BUTTON", "浏览(B)..." }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STP_SETTING_OUTPUT_SAVE_XML_BUTTON_KEY", Integer.valueOf('B') }, //$NON-NLS-1$ 
	  	{ "IDS_STP_SETTING_OUTPUT_SAVE_MAP_CHECK", "将地图和上下文数据保存为地图规范(M)" }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STP_SETTING_OUTPUT_SAVE_MAP_CHECK_KEY", Integer.valueOf('M') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_OUTPUT_SAVE_MAP_FIELD", "文件(I)："}, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STP_SETTING_OUTPUT_SAVE_MAP_FIELD_KEY", Integer.valueOf('I') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_OUTPUT_SAVE_MAP_BUTTON", "浏览(R)..." }, //$NON-NLS-1$ //$NON-NLS-2$ 
	  	{ "IDK_STP_SETTING_OUTPUT_SAVE_MAP_BUTTON_KEY", Integer.valueOf('R') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_OUTPUT_SAVE_COPY_MAP", "将任何地图和上下文数据文件复制到规范中(S)" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_OUTPUT_SAVE_COPY_MAP_KEY", Integer.valueOf('S') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_OUTPUT_MODEL_PANEL_TITLE", "模型评估表和图表"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_OUTPUT_MODEL_SPEC_CHECK", "模型规范(M)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_OUTPUT_MODEL_SPEC_CHECK_KEY", Integer.valueOf('M') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_OUTPUT_MODEL_TEMPORAL_CHECK", "时间信息摘要(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_OUTPUT_MODEL_TEMPORAL_CHECK_KEY", Integer.valueOf('T') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_OUTPUT_LOC_SUMMARY_CHECK", "位置摘要(L)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_OUTPUT_LOC_SUMMARY_CHECK_KEY", Integer.valueOf('L') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_OUTPUT_MODEL_QUALITY_CHECK", "模型质量(O)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_OUTPUT_MODEL_QUALITY_CHECK_KEY", Integer.valueOf('O') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_OUTPUT_MODEL_TEST_EFFECT_CHECK", "平均值结构中的效应测试(E)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_OUTPUT_MODEL_TEST_EFFECT_CHECK_KEY", Integer.valueOf('E') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_OUTPUT_MODEL_MEAN_STRUC_CHECK", "模型系数平均值结构(S)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_OUTPUT_MODEL_MEAN_STRUC_CHECK_KEY", Integer.valueOf('S') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_OUTPUT_MODEL_AUTOREGR_CHECK", "自回归系数(A)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_OUTPUT_MODEL_AUTOREGR_CHECK_KEY", Integer.valueOf('A') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_OUTPUT_MODEL_TEST_SPATIAL_CHECK", "空间协方差模型检验(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_OUTPUT_MODEL_TEST_SPATIAL_CHECK_KEY", Integer.valueOf('C') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_OUTPUT_MODEL_PARAM_CHECK", "参数空间协方差(P)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_OUTPUT_MODEL_PARAM_CHECK_KEY", Integer.valueOf('P') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_MODEL_OPTION_TITLE", "模型选项" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_MODEL_OPTION_INFO", "用于设置时间间隔和长期聚集的设置。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_MODEL_OPTION_SETTING_TITLE", "模型设置" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_MODEL_OPTION_AUTO_INTERCEPT", "自动包含截距(A)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_MODEL_OPTION_AUTO_INTERCEPT_KEY", Integer.valueOf('A') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_MODEL_OPTION_MAX_AUTO_LAG", "最大自动回归延迟(M)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_MODEL_OPTION_MAX_AUTO_LAG_KEY", Integer.valueOf('M') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_MODEL_OPTION_CONF_INTERVAL", "置信区间(F)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_MODEL_OPTION_CONF_INTERVAL_KEY", Integer.valueOf('F') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_TITLE", "空间协方差" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_INFO", "估算方法："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM", "参数(P)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_KEY", Integer.valueOf('P') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_EMPIRICAL", "非参数(E)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_MODEL_OPTION_SPITIAL_EMPIRICAL_KEY", Integer.valueOf('E') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_COMPUTE", "计算位置集群(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_MODEL_OPTION_SPITIAL_COMPUTE_KEY", Integer.valueOf('C') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_ORDER", "模型(V)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_ORDER_KEY", Integer.valueOf('V') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_ORDER_VALUES", new String[] {"指数","幂指","高斯"}}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_POWER", "幂(P)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_POWER_KEY", Integer.valueOf('P') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_ADVANCED_TITLE", "高级" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_ADVANCED_INFO", "设置时间间隔和长期聚集。"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_ADVANCED_DATA_PANEL_TITLE", "数据筛选"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_ADVANCED_MISSING_PERCENT", "具有缺失值的最大个案数 (%)(M)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_ADVANCED_MISSING_PERCENT_KEY", Integer.valueOf('M') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_ADVANCED_SIG_LEVEL", "显著性水平(N)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_ADVANCED_SIG_LEVEL_KEY", Integer.valueOf('N') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_ADVANCED_SCORING_PANEL_TITLE", "评分选项"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_ADVANCED_SCORING_INFO", "不确定性因子是一个百分比值，表示预测将来时不确定性的增长。随着进入将来的每个步骤，预测不确定性的上下限将按此百分比增长。"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_ADVANCED_SCORING_FACTOR", "不确定性因子 (%)(U)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_ADVANCED_SCORING_FACTOR_KEY", Integer.valueOf('U') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_SAVE_TITLE", "保存" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_SAVE_INFO", "保存新字段和文件的设置"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_SAVE_SCORING_TITLE", "评分"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SETTING_SAVE_SCORING_NO_SCORE", "无评分(N)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_SAVE_SCORING_NO_SCORE_KEY", Integer.valueOf('N') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_SAVE_SCORING_SCORE_OPEN", "对打开的数据集评分(O)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_SAVE_SCORING_SCORE_OPEN_KEY", Integer.valueOf('O') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_SAVE_SCORING_SCORE_SPSS", "对 SPSS 数据文件评分(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_SAVE_SCORING_SCORE_SPSS_KEY", Integer.valueOf('C') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_SAVE_SCORING_SCORE_BROWSE", "浏览(R)..."}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_SAVE_SCORING_SCORE_BROWSE_KEY", Integer.valueOf('R') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_SAVE_SCORING_SCORE_SPSS_LABEL", "文件(I)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_SAVE_SCORING_SCORE_SPSS_LABEL_KEY", Integer.valueOf('I') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_SAVE_NEW_SCORING_SCORE_BROWSE" , "浏览(E)..."}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_SAVE_NEW_SCORING_SCORE_BROWSE_KEY", Integer.valueOf('E') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_SAVE_NEW_SCORING_SCORE_SPSS_LABEL", "已评分的新文件(W)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SETTING_SAVE_NEW_SCORING_SCORE_SPSS_LABEL_KEY", Integer.valueOf('W') }, //$NON-NLS-1$
	  	{ "IDS_STP_SETTING_SAVE_NEW_SCORING_SCORE_BROWSE_FILE_TITLE", "保存文件"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_KED_SUB_TITLE", "核心密度估算" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_KDE_SUB_HELP_INFO", "当事件数据基于坐标时，您可以决定使用点密度 (KDE) 作为目标或预测变量代替数据中的字段。"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_KDE_SUB_RADIO_GROUP_TITLE", "要使用密度吗？"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_KDE_SUB_USE_EXISTING", "使用来自数据的字段(F)"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_KDE_SUB_USE_EXISTING_KEY", Integer.valueOf('F') }, //$NON-NLS-1$
	  	{ "IDS_STP_KDE_SUB_CALCULATE", "计算坐标的 KDE"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_KDE_SUB_CALCULATE_KEY", Integer.valueOf('K') }, //$NON-NLS-1$
	  	{ "IDS_STP_KDE_SUB_ROLE_FOR_KDE", "KDE 的角色(R)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_KDE_SUB_ROLE_FOR_KDE_KEY", Integer.valueOf('R') }, //$NON-NLS-1$
	  	{ "IDS_STP_KDE_SUB_ROLE_VALUES", new String[] { "目标", "预测变量" }}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_KDE_SUB_TIME_FIELD", "时间字段(T)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_KDE_SUB_TIME_FIELD_KEY", Integer.valueOf('T') }, //$NON-NLS-1$
	  	{ "IDS_STP_SELECT_MAP_SUB_TITLE", "选择地图" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SELECT_MAP_SUB_HELP_INFO", "“空间时间”过程仅允许分析中使用一份地图。装入的地图规范具有多份地图。请选择您要在此分析中使用的地图。"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SELECT_MAP_LIST_LABEL", "选择地图(S)："}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDK_STP_SELECT_MAP_LIST_LABEL_KEY", Integer.valueOf('S') }, //$NON-NLS-1$
	  	
	  	{ "IDS_STEM_GEOSPATIAL_RELATION_SUB_INCREMENT_VALUES", new String[] {"英里", "英尺", "千米", "米"}}, //$NON-NLS-1$ //$NON-NLS-2$
	  	
	  	//Multiple field select dialog
	  	{ "IDS_STEM_MULTI_FIELD_CHOOSER_TITLE", "字段选择器"},  //$NON-NLS-1$ //$NON-NLS-2$
	  	
	  	{ "IDS_STEM_MAP_SPEC_ERROR", "无效的地图规范文件。"},  //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_MAP_FILE_ERROR", "映射文件无效。"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_MAP_SETTING_SAME_FIELD", "在同一行中不能两次选择相同的字段。"},  //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_MAP_SETTING_UNMATCH_MEASUR", "字段必须具有相同的测量级别才能作为单一字段处理。" },  //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_OUT_OF_RANGE_VALUE", "输入值必须是 %s 到 %s 之间的数字。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_EXISTING_DATA_SOURCE_ROLE", "只有一个源能具有 %s 角色。要将 %s 的角色更改为“排除”吗？" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_VALIDATE_SAME_TYPE_ERROR", "所选地图和数据键必须具有相同的类型（“连续”或“字符串”）。"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_MAP_SPEC_FILE_ERROR", "文件 %s 不再可用。"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STEM_MAP_SPEC_DATASET_ERROR", "数据集 %s 不再可用。"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SCORE_FILE_IN_USE_ERROR", "文件 %s 已在使用中。"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_SCORE_FILE_ALREADY_EXIST_ERROR", "此文件名已存在。请选择其他名称。"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_TIME_INTERVAL_DETECTION_ERROR", "无法检测到所选时间字段 %s 的增量。可能此字段中的时间间隔不足，无法检测到增量。请选择其他字段。" }, //$NON-NLS-1$ //$NON-NLS-2$
	  	{ "IDS_STP_TIME_INTERVAL_UNMATCH_DATE_FORMAT_ERROR", "时间字段必须具有相同格式，即都为数据/时间或者仅数字。"} //$NON-NLS-1$ //$NON-NLS-2$
	};
}
