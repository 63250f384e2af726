/*
 * Supplies the zh_CN locale's values for a key-value resource table used by dialog code. The
 * values are translated labels and messages, keyboard mnemonic codes, string arrays for list
 * choices, and image file names. The JDK's ListResourceBundle machinery calls getContents to get
 * the table and answers lookups by key from it. getDefaultResourceBundleName gives the locale-free
 * base name that ResourceBundle.getBundle takes, and getImageFolder gives the resource folder that
 * the image names in the table are relative to. All state is static and final, so every instance
 * serves the same data.
 */
package com.qualara.java_client.ui.dialogs.base.edit.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * <code>EditResBundle_zh_CN</code> - contains localizable resources that are specific for a zh_CN locale.
 */
public class EditResBundle_zh_CN extends ListResourceBundle {
	/**
	 * Each row pairs a String key with its value, which is one of three types: text, an Integer
	 * key code (the int KeyEvent.VK_ constants are autoboxed), or a String array.
	 * ResourceBundle.getString throws ClassCastException for the last two, so key-code rows need
	 * getObject and an Integer cast, and array rows need getStringArray. Many labels end in a
	 * parenthesized letter that the following key-code row repeats, as "显示标签(B)" with VK_B.
	 * Messages use two placeholder styles: {0} as in MessageFormat, and %s or %d as in
	 * String.format. A {0} that appears twice takes the same argument in both places.
	 */
	private static final Object[][] contents = {

	// General
	
		{ "IDS_TITLE", "选项" },

		{ "IDS_TAB_GENERAL",        "常规" },
		{ "IDS_TAB_LANGUAGE",       "语言" },
		{ "IDS_TAB_VIEWER",         "查看器" },
		{ "IDS_TAB_DATA",           "数据" },
		{ "IDS_TAB_CURRENCY",       "货币" },
		{ "IDS_TAB_OUTPUT_LABELS",  "输出" },
		{ "IDS_TAB_CHARTS",         "图表" },
		{ "IDS_TAB_PIVOT_TABLES",   "透视表" },
		{ "IDS_TAB_FILE_LOCATIONS", "文件位置" },
		{ "IDS_TAB_SCRIPTS",        "脚本" },
		{ "IDS_TAB_SYNTAX",         "语法编辑器" },
		{ "IDS_TAB_MULTIPLE_IMPUTATIONS",   "多重插补" },
		
	// Errors	
		{ "ERR_VARIBLE_LIST_CHANGED", "更改“变量列表”组中的任何选项都会将所有对话框设置重置为它们的缺省值，并且所有打开的对话框都将关闭。" },
		{ "ERR_COUNTER_CHANGED",      "对“最近使用的文件”列表所作的任何更改都要到下一次会话才会生效。" },

		{ "ERR_CREATE_NEW_DIR",            "要创建新目录吗？" },
		{ "ERR_DIR_INVALID_FOLDER",        "对 {0} 指定的文件夹无效。" }, 
		{ "ERR_DIR_NOT_EXISTS",            "目录不存在。" },
		{ "ERR_ACCESS_DENIED",             "访问被拒绝。" },
		
		{ "ERR_PYTHON_VERSION_NOT_MATCH",  "在以下位置找不到 {0}：{1}。请选择另一个位置，或者在此计算机上安装 {0} 并再次设置此路径。" },

		{ "ERR_UI_LANG_CHANGED",   "更改用户界面语言会将所有对话框设置重置为它们的缺省值，并且所有打开的对话框都将关闭。" },
		{ "ERR_HELP_FILE_MSG",    "尚未安装所选界面语言的相应帮助。在 Windows 上，您可以对安装进行修改以添加此语言的帮助。在 Mac 和 Linux 上，必须进行卸载并重新安装才能添加其他语言版本的帮助。" },
		{ "ERR_STUDENT_HELP_FILE_MSG", "所选界面语言的帮助不可用。学生版帮助只有英语版。" },
		{ "INFO_ROLES_MSG",         "为了节省时间，某些对话框允许使用预定义的字段角色，以便将变量（字段）自动分配到对话框中的列表。" },
		{ "IDS_VAR_LISTS",         "变量列表" },

		{ "IDS_DISPLAY_LBLS",      "显示标签(B)" },
		{ "IDK_DISPLAY_LBLS_KEY",  KeyEvent.VK_B },

		{ "IDS_DISPLAY_NAMES",     "显示名称(N)" },
		{ "IDK_DISPLAY_NAMES_KEY", KeyEvent.VK_N },

		{ "IDS_ALPHA",      "字母顺序(H)" },
		{ "IDK_ALPHA_KEY",  KeyEvent.VK_H },

		{ "IDS_MEASUREMENT_LEVEL",      "测量级别(T)" },
		{ "IDK_MEASUREMENT_LEVEL_KEY",  KeyEvent.VK_T },

		{ "IDS_FILE",      "文件(F)" },
		{ "IDK_FILE_KEY",  KeyEvent.VK_F },

		{ "IDS_ROLES",  "角色" },

		{ "IDS_USE_ROLES",      "使用预定义角色(P)" },
		{ "IDK_USE_ROLES_KEY",  KeyEvent.VK_P },

		{ "IDS_DONT_USE_ROLES", "使用定制分配" },
		
		{ "IDS_THREADS",         "最大线程数" },
		{ "IDS_THREADS_AUTO",    "自动" },
		{ "IDS_THREADS_NUMBER",  "线程数：" },
		{ "IDS_THREADS_WARN_ZERO",  "请输入正整数。" },
		{ "IDS_THREADS_WARN_ZERO1",  "请为线程数输入一个正整数。" },
		{ "IDS_THREADS_WARN_MAX",  "此值超过了可用核心数。这可能会影响整体性能。" },
		{ "IDS_THREADS_WARN_MAX1",  "线程数超过了可用核心数。这可能会影响整体性能。" },
		
		{ "IDS_JRNL_FILE_FILTER",  "日志 (*.jnl)" },
		{ "IDS_SESS_JRNL",         "会话日志" },
		{ "IDS_RECORD_SYNTAX",     "在日志中记录语法(Y)" },
		{ "IDK_RECORD_SYNTAX_KEY", KeyEvent.VK_Y },
		{ "IDS_APPEND",            "追加(P)" },
		{ "IDK_APPEND_KEY",        KeyEvent.VK_P },
		{ "IDS_OVERWRITE",         "覆盖(T)" },
		{ "IDK_OVERWRITE_KEY",     KeyEvent.VK_T },
		{ "IDS_TEMPDIR",           "java.io.tmpdir" },
		{ "IDS_SPSS_JRNL",         "statistics.jnl" },
		{ "IDS_SESS_BROWSE",       "浏览(W)..." },
		{ "IDK_SESS_BROWSE_KEY",   KeyEvent.VK_W },
		{ "IDS_JNL",               ".jnl" },
		{ "IDS_SAVE_AS_BUTTON",    "保存(S)" },
		{ "IDK_SAVE_AS_BUTTON_KEY", KeyEvent.VK_S },
		{ "IDS_SAVE_AS",           "另存为" },
		{ "ERR_ENTER_DIRECTORY",   "请输入有效的目录名。" },

		{ "IDS_STARTUP_FOLDERS",       "打开对话框和保存对话框所使用的启动文件夹" },

		{ "IDS_SPECIFIED_FOLDER",  "指定的文件夹(S)" },
		{ "IDK_SPECIFIED_FOLDER_KEY", KeyEvent.VK_S },
		{ "IDS_LAST_FOLDER",       "最近一次使用的文件夹(L)" },
		{ "IDK_LAST_FOLDER_KEY",   KeyEvent.VK_L },

		{ "IDS_DATA_FILES",   "数据文件(D)：" },
		{ "IDK_DATA_FILES_KEY", KeyEvent.VK_D },

		{ "IDS_OTHER_FILES",   "其他文件(O)：" },
		{ "IDK_OTHER_FILES_KEY", KeyEvent.VK_O },

		{ "IDS_DATA_BROWSE",   "浏览(B)..." },
		{ "IDK_DATA_BROWSE_KEY", KeyEvent.VK_B },

		{ "IDS_OTHER_BROWSE",   "浏览(R)..." },
		{ "IDK_OTHER_BROWSE_KEY", KeyEvent.VK_R },
		
		{ "IDS_TEMP_BROWSE",   "浏览(E)..." },
		{ "IDK_TEMP_BROWSE_KEY", KeyEvent.VK_E },

		{ "IDS_PYTHON_BROWSE",   "浏览..." },
		{ "IDK_PYTHON_BROWSE_KEY", KeyEvent.VK_PERIOD },

		{ "IDS_PYTHON3_BROWSE",   "浏览..." },
		{ "IDK_PYTHON3_BROWSE_KEY", KeyEvent.VK_PERIOD },

		{ "IDS_JOURNAL_FILE",      "日志文件(J)：" },
		{ "IDK_JOURNAL_FILE_KEY",  KeyEvent.VK_J },

		{ "IDS_DEFAULT_DATA_FOLDER_TITLE", "缺省数据文件夹" },
		{ "IDS_DEFAULT_FOLDER_TITLE", "缺省文件夹" },
		{ "IDS_TEMPORARY_FOLDER_TITLE", "临时文件夹" },
		{ "IDS_PYTHON_FOLDER_TITLE", "Python 2.7 主目录" },
		{ "IDS_PYTHON3_FOLDER_TITLE", "Python 3 主目录" },		
		{ "IDS_DIR_CHOOSER_APPROVE_BUTTON_TEXT", "设置" },

		{ "IDS_CUSTOM_COMP_LOCATIONS", "定制组件的其他位置" },
		{ "IDS_IN_ADDITION_TO_LBL", "外加：" },
		{ "IDS_CUSTOM_DLG_SPEC_TITLE", "定制对话框指定项文件夹" },
		{ "IDS_EXTENSIONS_CMD_FILES_TITLE", "扩展命令文件夹" },
		{ "IDS_R_PKGS_TITLE", "R 程序包文件夹" },
		{ "IDS_CUSTOM_DLG_SPEC_FOLDER", "定制对话框指定项文件夹(C)：" },
		{ "IDK_CUSTOM_DLG_SPEC_FOLDER_KEY", KeyEvent.VK_C },
		{ "IDS_EXTENSIONS_CMD_FILES_FOLDER", "扩展命令文件夹(X)：" },
		{ "IDK_EXTENSIONS_CMD_FILES_FOLDER_KEY", KeyEvent.VK_X },
		{ "IDS_R_PKGS_FOLDER", "R 程序包文件夹(F)：" },
		{ "IDK_R_PKGS_FOLDER_KEY", KeyEvent.VK_F },
		{ "IDS_GENERIC_BROWSE", "浏览..." },
		
		{ "IDS_OUTPUT",               "输出" },
		{ "IDS_NO_SCI_NTN",           "没有用于表中较小的数字的科学记数法(O)" },
		{ "IDK_NO_SCI_NTN_KEY",       KeyEvent.VK_O },
		{ "IDS_DIGIT_GROUPING",       "将语言环境的数字分组格式应用于数字值(L)" },
		{ "IDK_DIGIT_GROUPING_KEY",   KeyEvent.VK_L },
		{ "IDS_DISPLAY_LEAD_ZERO",    "对小数值显示前导零(Z)" },
		{ "IDK_DISPLAY_LEAD_ZERO_KEY", KeyEvent.VK_Z },
		{ "IDS_VIWER_TYPE",           "启动时的查看器类型(V)：" },
		{ "IDK_VIWER_TYPE_KEY",       KeyEvent.VK_V },
		{ "IDS_REGULAR",              "常规" },
		{ "IDK_REGULAR_KEY",          KeyEvent.VK_EXCLAMATION_MARK },		
		{ "IDS_DRAFT",                "草稿(D)" },
		{ "IDK_DRAFT_KEY",            KeyEvent.VK_D },		

		{ "IDS_MEASURE_SYSTEM",       "测量系统(M)：" },
		{ "IDK_MEASURE_SYSTEM_KEY",   KeyEvent.VK_M },
		{ "IDS_MEASURE_POINTS",       "磅" },
		{ "IDS_MEASURE_INCHES",       "英寸" },
		{ "IDS_MEASURE_CENTIMETERS",  "厘米" },
		
		{ "IDS_NOTIFICATION",         "通知：" },
		{ "IDK_NOTIFICATION_KEY",     KeyEvent.VK_EXCLAMATION_MARK },
		{ "IDS_RAISE_VIEW",           "弹出查看器窗口(R)" },
		{ "IDK_RAISE_VIEW_KEY",       KeyEvent.VK_R },
		{ "IDS_SCROLL_OUT",           "滚动到新输出(C)" },
		{ "IDK_SCROLL_OUT_KEY",       KeyEvent.VK_C },

		{ "IDS_SOUND",                "声音：" },
		{ "IDK_SOUND_KEY",            KeyEvent.VK_EXCLAMATION_MARK }, 
		{ "IDS_NONE",                 "无(E)" },
		{ "IDK_NONE_KEY",             KeyEvent.VK_E },
		{ "IDS_SYSTEM_BEEP",          "系统蜂鸣(S)" },
		{ "IDK_SYSTEM_BEEP_KEY",      KeyEvent.VK_S },
		{ "IDS_SOUND_SELECTED",       "声音(U)" },
		{ "IDK_SOUND_SELECTED_KEY",   KeyEvent.VK_U },

		{ "IDS_SOUND_BROWSE",         "浏览(W)..." },
		{ "IDK_SOUND_BROWSE_KEY",     KeyEvent.VK_W },
		{ "IDS_SOUND_FILE_FILTER",    "声音文件 (*.wav)" },
		{ "IDS_WAV",                  ".wav" },

		{ "IDS_AUTO_CHECK_UPDATE",      "当可选更新可用时，在启动时通知(T)" },
		{ "IDK_AUTO_CHECK_UPDATE_KEY",  KeyEvent.VK_T },  
		
		{ "IDS_TEMP_DIR",        "临时文件夹(M)：" },
		{ "IDK_TEMP_DIR_KEY",    KeyEvent.VK_M },

		{ "IDS_PYTHON_DIR",        "Python 2.7 主目录：" },
		{ "IDK_PYTHON_DIR_KEY",    KeyEvent.VK_H },

		{ "IDS_PYTHON3_DIR",        "Python 3 主目录(C)：" },
		{ "IDK_PYTHON3_DIR_KEY",    KeyEvent.VK_C },
		
		{ "IDS_PYTHON_INSTALLED",        "随 IBM SPSS Statistics 一起安装(N)" },		
		{ "IDK_PYTHON_INSTALLED_KEY",    KeyEvent.VK_N },
		
		{ "IDS_PYTHON_OTHER",        "Python 2.7 的其他安装版本(F)" },		
		{ "IDK_PYTHON_OTHER_KEY",    KeyEvent.VK_F },
		
		{ "IDS_PYTHON3_OTHER",        "Python 3 的其他安装版本" },		
		{ "IDK_PYTHON3_OTHER_KEY",    KeyEvent.VK_3 },
		
		{ "IDS_PYTHON_FOLDER",   "Python 2.7 位置" },
		{ "IDS_PYTHON3_FOLDER",  "Python 3 位置" },
		
		{ "IDS_CREATE_DIR",   "要创建新目录吗？" },
		{ "IDS_DIR_DOESNOTEXIST",    "目录不存在。" },
		{ "IDS_ACCESS_DENIED",   "访问被拒绝。" },

		{ "IDS_FILE_LIST",          "要列出的最近使用文件数(I)：" },
		{ "IDK_FILE_LIST_KEY",      KeyEvent.VK_I },
		{ "ERR_FILE_LIST",     "请输入介于 0 与 9 之间的整数" },
		
		{ "IDS_WINDOWS_PANEL",           "窗口" },
		{ "IDS_SYNTAX_WIN",              "启动时打开语法窗口(Y)" },
		{ "IDK_SYNTAX_WIN_KEY",          KeyEvent.VK_Y },
		{ "IDS_ONLY_ONE_DATASET",        "一次只打开一个数据集(D)" },
		{ "IDK_ONLY_ONE_DATASET_KEY",    KeyEvent.VK_D },

		{ "IDS_LOOK_AND_FEEL",      "外观(K)：" },
		{ "IDK_LOOK_AND_FEEL_KEY",  KeyEvent.VK_K },
		{ "IDS_LOOK_AND_FEEL_SPSSFASHION",  "SPSS 样式" },
		{ "IDS_LOOK_AND_FEEL_SPSS",   "SPSS 标准" },
		{ "IDS_LOOK_AND_FEEL_WINDOWS",   "窗口" },
		{ "IDS_LOOK_AND_FEEL_LINUX",   "Linux" },
		{ "IDS_LOOK_AND_FEEL_MACINTOSH", "Macintosh" },
		{ "IDS_LOOK_AND_FEEL_PLASTIC", "SPSS 传统" },

		{ "IDS_SORT_BY",            "排序依据：" },

		{ "IDS_PYTHON_HOME_WARNING", "在分布式方式下，Python 位置由 Statistics Server 管理员控制，并且此处显示的位置信息不适用。" },
		
	// Characteristics 
		{ "IDS_LANGUAGE",           "语言" },
		{ "IDS_OUTPUT_LANG",        "输出语言" },
		{ "IDS_OUTPUT_LANG2",       "输出：" },
		{ "IDS_UI_LANG",            "用户界面语言：" },
		{ "IDS_LANG",               "语言(G)：" },
		{ "IDK_LANG_KEY",           KeyEvent.VK_G },
		{ "IDS_LANG_ENGLISH",       "英语" },
		{ "IDS_LANG_FRENCH",        "法语" },
		{ "IDS_LANG_GERMAN",        "德语" },
		{ "IDS_LANG_ITALIAN",       "意大利语" },
		{ "IDS_LANG_JAPANESE",      "日语" },
		{ "IDS_LANG_KOREAN",        "韩国语" },
		{ "IDS_LANG_POLISH",        "波兰语" },
		{ "IDS_LANG_PORTUGUESE_BRAZIL", "葡萄牙语（巴西）" },
		{ "IDS_LANG_RUSSIAN",       "俄语" },
		{ "IDS_LANG_SIMPLIFILED_CHINESE", "简体中文" },
		{ "IDS_LANG_SPANISH",       "西班牙语" },
		{ "IDS_LANG_TRADITIONAL_CHINESE", "繁体中文" },

		// character encoding
		{ "IDS_CHAR_ENCODING_TITLE",    "数据和语法的字符编码" },
		{ "IDS_CHAR_ENCODING_LOCALE",    "语言环境的书写系统(I)" },
		{ "IDK_CHAR_ENCODING_LOCALE_KEY",    KeyEvent.VK_I },
		{ "IDS_CHAR_ENCODING_UNICODE",    "Unicode（通用字符集）(V)" },
		{ "IDK_CHAR_ENCODING_UNICODE_KEY",    KeyEvent.VK_V },
		{ "IDS_CHAR_ENCODING_MSG",    "打开任何非空数据集后，无法更改字符编码" },   
		{ "IDS_CHAR_ENCODING_LOCALE_LIST",    "语言环境(C)：" },
		{ "IDK_CHAR_ENCODING_LOCALE_LIST_KEY",    KeyEvent.VK_C },
		{ "IDS_CHAR_ENCODING_OS_WRITING_SYSTEM", "操作系统的书写系统" },
		
		// bidi 
		{ "IDS_USER_INTERFACE",    "用户界面" },
		{ "IDS_USER_INTERFACE2",    "用户界面：" },
		{ "IDS_BIDI_TEXT",    "双向文本" },
		{ "IDS_BIDI_TEXT_DIRECTION",    "基本文本方向(B)：" },
		{ "IDK_BIDI_TEXT_DIRECTION_KEY",    KeyEvent.VK_B },
		
		{ "IDS_CNTX_BTD",    "自动" },
		{ "IDS_RTL_BTD", 	 "从右到左" },
		{ "IDS_LTR_BTD", 	 "从左向右" }, 
		
		{ "IDS_BTD_SEL_MSG", "如果混合使用从右到左语言（例如阿拉伯语或希伯来语）和从左到右语言（例如英语），请选择文本排列方向。" },
		{ "IDS_BTD_CNTX_MSG", "各个字仍将按其语言所确定的正确方向排列。只有整体文本的排列方向受此选项影响。" },
		{ "IDS_BTD_RESTART_MSG", "此设置将在 Statistics 下次启动后生效。" },
		{ "IDS_BTD_SE_MSG", "如果在“基本文本方向”设置为“自动”的语法编辑器中处理从右到左的文本，那么还需在“语法编辑器”选项卡上选择“针对从右到左语言进行优化”。这不要求进行重新启动。" },
		
	//script default language
	{"IDS_SCRIPTS_DEFAULT_LANGUAGE_LABEL",   "缺省脚本语言(D)："},
	{"IDK_SCRIPTS_DEFAULT_LANGUAGE_LABEL_KEY", KeyEvent.VK_D},
	{"IDS_SCRIPTS_DEFAULT_LANGUAGE_DESCRIPTION", "请选择创建新脚本时要使用的语言。"},
	
	 // Automatic scripts panel: labels and message strings
	 {"IDS_SCRIPTS_GROUP_AUTOSCRIPTS_LABEL", "自动脚本"},
	 {"IDS_AUTOSCRIPTS_ENABLE_LABEL", "启用自动脚本(E)"},
	 {"IDK_AUTOSCRIPTS_ENABLE_LABEL_KEY",   KeyEvent.VK_E},
	 
	 {"IDS_AUTOSCRIPTS_GROUP_BASE_LABEL", "基础自动脚本"},
	 {"IDS_AUTOSCRIPTS_FILE_LABEL", "文件(F)："},
	 {"IDK_AUTOSCRIPTS_FILE_LABEL_KEY",   KeyEvent.VK_F},
	 {"IDS_AUTOSCRIPTS_BASE_BROWSE_LABEL", "浏览(B)..."},
	 {"IDK_AUTOSCRIPTS_BASE_BROWSE_LABEL_KEY",   KeyEvent.VK_B},
	 
	 {"IDS_AUTOSCRIPTS_LANGUAGE_LABEL", "语言(L)："},
	 {"IDK_AUTOSCRIPTS_LANGUAGE_LABEL_KEY",   KeyEvent.VK_L},
	 
	 {"IDS_AUTOSCRIPTS_BASE_DESCRIPTION", "基础脚本在任何其他自动脚本应用之前应用于所有对象。"},
	 
	 {"IDS_AUTOSCRIPTS_GROUP_AUTOSCRIPTS_LABEL", "用于个别对象的自动脚本"},
	 {"IDS_AUTOSCRIPTS_COMMAND_ID_LABEL", "命令标识(C)："},
	 {"IDK_AUTOSCRIPTS_COMMAND_ID_LABEL_KEY",   KeyEvent.VK_C},
	 
	 {"IDS_AUTOSCRIPTS_COMMAND_ID_HEADER", "标识"},
	 {"IDS_AUTOSCRIPTS_COMMAND_SCRIPTS_HEADER", "脚本"},
		
	 {"IDS_AUTOSCRIPTS_OBJECTS_LABEL", "对象和脚本(O)："},
	 {"IDK_AUTOSCRIPTS_OBJECTS_LABEL_KEY",   KeyEvent.VK_O},
		
	 {"IDS_AUTOSCRIPTS_OBJECTS_HEADER", "对象"},
	 {"IDS_AUTOSCRIPTS_SCRIPT_HEADER", "脚本"},
	 {"IDS_AUTOSCRIPTS_LANGUAGE_HEADER", "语言"},
						
	 {"IDS_AUTOSCRIPTS_SCRIPTS_APPLIED_LABEL", "应用的脚本："},
	 
	 {"IDS_AUTOSCRIPTS_OBJECTS_DESCRIPTION", "要将自动脚本应用于某个对象，请先从“命令标识”列表中选择命令。然后，在“对象和脚本”网格中输入或选择脚本。"},
	 
	 {"ERR_FILE_DOES_NOT_EXIST","文件名无效或找不到。"},
	 {"IDS_FILE_CHOOSER_SELECT_SCRIPT_TITLE", "选择脚本"},

// *************************************************************
// Transform Panel
// *************************************************************

	{ "IDS_TRANFORM_PANEL",         "转换与合并选项" },

	{ "IDS_CALCULATE_LBLS",         "立即计算值(M)" },
	{ "IDK_CALCULATE_LBLS_KEY",     KeyEvent.VK_M },
	{ "IDS_CALCULATEB4_LBLS",       "在使用前计算值(B)" },
	{ "IDK_CALCULATEB4_LBLS_KEY",   KeyEvent.VK_B },

	{ "IDS_RECORD_XFORMS_LABEL",     "在属性中记录转换(R)" },
	{ "IDK_RECORD_XFORMS_LABEL_KEY", KeyEvent.VK_R },

// *************************************************************
// Century Panel
// *************************************************************

	{ "IDS_SETCENTURY_PANEL",       "设置两位数年份的世纪范围" },

	{ "IDS_AUTOMATIC_LBLS",         "自动(U)" },
	{ "IDK_AUTOMATIC_LBLS_KEY",     KeyEvent.VK_U },
	{ "IDS_CUSTOM_LBLS",            "定制(C)" },
	{ "IDK_CUSTOM_LBLS_KEY",        KeyEvent.VK_C },

	{ "IDS_CUSTOM_BEGYEAR_LBLS",       "开始年份：" },
	{ "IDK_CUSTOM_BEGYEAR_LBLS_KEY",   KeyEvent.VK_EXCLAMATION_MARK },
	{ "IDS_CUSTOM_ENDYEAR_LBLS",       "结束年份：" },
	{ "IDK_CUSTOM_ENDYEAR_LBLS_KEY",   KeyEvent.VK_EXCLAMATION_MARK },
	{ "ERR_CUSTOM_BEGYEAR",       "请输入介于 1582 与 9900 之间的整数。" },
	{ "ERR_NUMBERFORMAT", "请输入整数。" },
	
	{ "IDS_AUTO_BEGYEAR_LBLS",       "开始年份：" },
	{ "IDK_AUTO_BEGYEAR_LBLS_KEY",    KeyEvent.VK_EXCLAMATION_MARK },
	{ "IDS_AUTO_ENDYEAR_LBLS",       "结束年份：" },
	{ "IDK_AUTO_ENDYEAR_LBLS_KEY",   KeyEvent.VK_EXCLAMATION_MARK },

// *************************************************************
// Random Number Panel
// *************************************************************

	{ "IDS_RANDOM_PANEL",          "随机数生成器" },

	{ "IDS_RANDOMCOMP_LBLS",       "与 SPSS 12 及之前版本兼容(O)" },
	{ "IDK_RANDOMCOMP_LBLS_KEY",   KeyEvent.VK_O },
	
	{ "IDS_CUSTOMIZE_VAR_VIEW",       "定制变量视图(V)..." },
	{ "IDK_CUSTOMIZE_VAR_VIEW_KEY",       KeyEvent.VK_V },
	
	{ "IDS_SPELLING_OPTIONS",       "更改字典(E)..." },
	{ "IDK_SPELLING_OPTIONS_KEY",       KeyEvent.VK_E },
	
	{ "IDS_RANDOMLONG_LBLS",       "长周期梅森旋转算法(L)" },
	{ "IDK_RANDOMLONG_LBLS_KEY",   KeyEvent.VK_L },
   
// *************************************************************
// Numeric Display Panel
// *************************************************************

	{ "IDS_DISPLAY_PANEL",       "新数字变量的显示格式" },

	{ "IDS_DISPWIDTH_LBLS",       "宽度(W)：" },
	{ "IDK_DISPWIDTH_LBLS_KEY",   KeyEvent.VK_W },

	{ "ERR_DISPWIDTH",         "请输入介于 1 与 40 之间的整数。" },
  
	{ "IDS_DISPDECIMAL_LBLS",       "小数位数(D)：" },
	{ "IDK_DISPDECIMAL_LBLS_KEY",   KeyEvent.VK_D },
	{ "ERR_DISPDECIMAL",         "请输入介于 0 与 15 之间的整数。" },
   
	{ "IDS_EXAMPLE_LBLS",       "示例：" },
	{ "IDK_EXAMPLE_LBLS_KEY", KeyEvent.VK_EXCLAMATION_MARK },

// *************************************************************
// RND and TRUNC Functions Panel
// *************************************************************

	{ "IDS_RND_TRUNC_PANEL",       "数字值的四舍五入与截断" },

	{ "IDS_RND_TRUNC_FUZZ_LBL",       "RND 和 TRUNC 中使用的模糊位数(Z)：" },
	{ "IDK_RND_TRUNC_FUZZ_LBL_KEY",   KeyEvent.VK_Z },

	{ "ERR_RND_TRUNC_FUZZ_SPINNER",         "请输入介于 0 与 20 之间的整数。" },

// *************************************************************
// Currency Panel
// *************************************************************

	{ "IDS_CURRENCY_FORMATS",       "定制输出格式" },
	{ "IDS_SAMPLE_OUTPUT_PANEL",    "样本输出" },

	{ "IDS_SMPL_POS_LBLS",          "正值：" },
	{ "IDK_SMPL_POS_LBLS_KEY",   KeyEvent.VK_EXCLAMATION_MARK },

	{ "IDS_SMPL_NEG_LBLS",          "负值：" },
	{ "IDK_SMPL_NEG_LBLS_KEY",   KeyEvent.VK_EXCLAMATION_MARK },

	{ "IDS_ALL_VALUES_PANEL",            "所有值" },

	{ "IDS_ALLVAL_PREF_LBLS",            "前缀(P)：" },
	{ "IDK_ALLVAL_PREF_LBLS_KEY",   KeyEvent.VK_P },

	{ "IDS_ALLVAL_SUFF_LBLS",            "后缀(S)：" },
	{ "IDK_ALLVAL_SUFF_LBLS_KEY",   KeyEvent.VK_S },

	{ "IDS_DEC_SEPARATOR_PANEL",    "十进制分隔符" },

	{ "IDS_DECSEP_PERIOD_LBLS",            "句点(D)" },
	{ "IDK_DECSEP_PERIOD_LBLS_KEY",   KeyEvent.VK_D },

	{ "IDS_DECSEP_COMMA_LBLS",            "逗号(C)" },
	{ "IDK_DECSEP_COMMA_LBLS_KEY",   KeyEvent.VK_C },

	{ "IDS_NEG_VALUES_PANEL",    "负值" },

	{ "IDS_NEGVAL_PREF_LBLS",            "前缀(R)：" },
	{ "IDK_NEGVAL_PREF_LBLS_KEY",    KeyEvent.VK_R },

	{ "IDS_NEGVAL_SUFF_LBLS",            "后缀(U)：" },
	{ "IDK_NEGVAL_SUFF_LBLS_KEY",    KeyEvent.VK_U },

// *************************************************************
// Outline Panel
// *************************************************************

	{ "IDS_OUTLINE_PANEL",          "大纲标注" },

	{ "IDS_OUTLINE_VARITEM",            "项标签中的变量显示为(V)：" },
	{ "IDK_OUTLINE_VARITEM_KEY",   KeyEvent.VK_V },

	{ "IDS_VAR_LABELS",             "标签" },
	{ "IDS_VAR_NAMES",              "名称" },
	{ "IDS_VAR_NAMESLABELS",        "名称和标签" },

	{ "IDS_OUTLINE_VARVALITEM",         "项标签中的变量值显示为(A)：" },
	{ "IDK_OUTLINE_VARVALITEM_KEY",   KeyEvent.VK_A },

	{ "IDS_VARVAL_LABELS",          "标签" },
	{ "IDS_VARVAL_NAMES",           "值" },
	{ "IDS_VARVAL_NAMESLABELS",     "值和标签" },


// *************************************************************
// Pivot Table Panel
// *************************************************************

	{ "IDS_PIVOT_PANEL",          "透视表标注" },

	{ "IDS_PIVOT_VARITEM",            "标签中的变量显示为(B)：" },
	{ "IDK_PIVOT_VARITEM_KEY",   KeyEvent.VK_B },

	{ "IDS_PVAR_LABELS",             "标签" },
	{ "IDS_PVAR_NAMES",              "名称" },
	{ "IDS_PVAR_NAMESLABELS",        "名称和标签" },

	{ "IDS_PIVOT_VARVALITEM",         "标签中的变量值显示为(E)：" },
	{ "IDK_PIVOT_VARVALITEM_KEY",   KeyEvent.VK_E },

	{ "IDS_PVARVAL_LABELS",          "标签" },
	{ "IDS_PVARVAL_NAMES",           "值" },
	{ "IDS_PVARVAL_NAMESLABELS",     "值和标签" },


// *************************************************************
// Descriptives Panel
// *************************************************************

	{ "IDS_DESCRIPTIVES",    "单击一次描述" },

	{ "IDS_DESC_SUPRESS_TABLES",    "禁止显示具有多个类别的表(T)" },
	{ "IDK_DESC_SUPRESS_TABLES_KEY",   KeyEvent.VK_T },

	{ "IDS_DESC_MAX_CATS",          "最大类别数(M)：" },
	{ "IDK_DESC_MAX_CATS_KEY",   KeyEvent.VK_M },

	{ "IDS_DESC_INCLUDE_CHART",     "在输出中包括图表(C)" },
	{ "IDK_DESC_INCLUDE_CHART_KEY", KeyEvent.VK_C },

// *************************************************************
// Measure Level Panel
// *************************************************************

	{ "IDS_READ_PANEL",     "指定测量级别" },

	{ "IDS_READASSIGN_LBL", "用于确定数字字段测量级别的唯一值分界数目(S)" },
	{ "IDK_READASSIGN_LBL_KEY",   KeyEvent.VK_S },

	{ "IDS_READASSIGN_INFO_TEXT", "分界值既影响在会话中创建的新变量的测量级别指定，也影响从外部源读取的数据的测量级别指定。如果优先级较高的规则条件不适用，那么将对满足或超出唯一值分界数目的变量指定标度（连续）测量级别，并对未满足或未超出分界数目的变量指定名义测量级别。请参阅“帮助”以获取更多信息。" },
    
	{ "IDK_READASSIGN_LBL_KEY",   KeyEvent.VK_S },

	{ "ERR_READ_SPINNER",      "请输入介于 1 与 999 之间的整数。" },

// *************************************************************
// Find Replace
// *************************************************************

	{ "IDS_FIND",               "查找(D)" },
	{ "IDK_FIND_KEY",           KeyEvent.VK_D },
	{ "IDS_REPLACE",            "替换(E)" },
	{ "IDK_REPLACE_KEY",        KeyEvent.VK_E },
	{ "IDS_FIND_WHAT",          "查找内容(N)：" },
	{ "IDK_FIND_WHAT_KEY",      KeyEvent.VK_N },
	{ "IDS_REPLACE_WITH",       "替换内容(P)：" },
	{ "IDK_REPLACE_WITH_KEY",   KeyEvent.VK_P },
	{ "IDS_FIND_NEXT",          "查找下一个(F)" },
	{ "IDK_FIND_NEXT_KEY",      KeyEvent.VK_F },
	{ "IDS_REPLACE_BUTTON",     "替换(R)" },
	{ "IDK_REPLACE_BUTTON_KEY", KeyEvent.VK_R },
	{ "IDS_REPLACE_ALL",        "全部替换(A)" },
	{ "IDK_REPLACE_ALL_KEY",    KeyEvent.VK_A },
		
	{ "ERR_NOT_FOUND_MSG",      "找不到搜索字符串“%s”。" },
	{ "ERR_NUM_REPLACED",       "SPSS Statistics 已完成搜索。\n\n进行了 %d 项替换。" },
	{ "ERR_NUM_SKIPPED",		"\n\n%d 项替换由于位于不可编辑的表中而跳过。" },
	{ "ERR_NOTHING_REPLACED",	"SPSS Statistics 已完成搜索。\n\n找不到搜索字符串，因此未进行替换。" },			

	{ "IDS_STOP",               "停止(S)" },
	{ "IDK_STOP_KEY",           KeyEvent.VK_S },
	{ "IDS_FIND_PROMPT",        "查找(N)：" },
	{ "IDK_FIND_PROMPT_KEY",    KeyEvent.VK_N },
	{ "IDS_SHOW_OPTIONS",       "显示选项(H)" },
	{ "IDK_SHOW_OPTIONS_KEY",   KeyEvent.VK_H },
	{ "IDS_HIDE_OPTIONS",       "隐藏选项(H)" },
	{ "IDK_HIDE_OPTIONS_KEY",   KeyEvent.VK_H },
	
	{ "IDS_SEARCH_AREA",        "搜索区域" },
	{ "IDS_ITEMS_TO_SEARCH",    "要搜索的项" },
	{ "IDS_ALL",                "全部(L)" },
	{ "IDK_ALL_KEY",            KeyEvent.VK_L },
	{ "IDS_SELECTED",           "选中(S)" },
	{ "IDK_SELECTED_KEY",       KeyEvent.VK_S },
	{ "IDS_DIRECTION",          "方向" },
	{ "IDS_DOWN",               "向下(D)" },
	{ "IDK_DOWN_KEY",           KeyEvent.VK_D },
	{ "IDS_UP",                 "向上(U)" },
	{ "IDK_UP_KEY",             KeyEvent.VK_U },
	{ "IDS_BOTH_PANES",         "两个窗格(B)" },
	{ "IDK_BOTH_PANES_KEY",     KeyEvent.VK_B },
	{ "IDS_CONTENTS_PANE",      "内容窗格(T)" },
	{ "IDK_CONTENTS_PANE_KEY",  KeyEvent.VK_T },		
	{ "IDS_OUTLINE_PANE",        "大纲窗格(O)" },
	{ "IDK_OUTLINE_PANE_KEY",    KeyEvent.VK_O },		

	{ "IDS_INCLUDE_HIDDEN",     "包括隐藏项(I)" },
	{ "IDK_INCLUDE_HIDDEN_KEY", KeyEvent.VK_I },

	{ "IDS_CHARTS_WARNING",     "将不会搜索图表和树。" },
	
	{ "IDS_MATCH_CASE",         "匹配大小写(C)" },
	{ "IDK_MATCH_CASE_KEY",     KeyEvent.VK_C },
	{ "IDS_MATCH_CELLS",        "匹配表中的整个单元格(W)" },
	{ "IDK_MATCH_CELLS_KEY",    KeyEvent.VK_W },
	
	{ "IDS_FIND_AND_REPLACE",   "查找和替换" },
	
	{ "IDS_TREAT_NEWLINE",      "视 \\n 为换行符(T)" },
	{ "IDK_TREAT_NEWLINE_KEY",  KeyEvent.VK_T },

	{ "IDS_VIEWER_PANES",       "查看器窗格" },
	
	{ "ERR_NOT_SEARCHABLE_MSG", "搜索区域未包含任何可搜索的项。" },

	{ "ERR_EXPAND_SEARCH",      "要扩展搜索吗？" },
	
	{ "IDS_MATCH_TO",           "匹配目标" },
	{ "IDS_CONTAINS",           "包含(O)" },
	{ "IDK_CONTAINS_KEY",       KeyEvent.VK_O },
	{ "IDS_EXACT",              "整个单元格(L)" },
	{ "IDK_EXACT_KEY",          KeyEvent.VK_L },
	{ "IDS_BEGINS_WITH",        "开始内容(B)" },
	{ "IDK_BEGINS_WITH_KEY",    KeyEvent.VK_B },
	{ "IDS_ENDS_WITH",          "结束内容(W)" },
	{ "IDK_ENDS_WITH_KEY",      KeyEvent.VK_W },
	{ "IDS_COLUMN",             "列：" },
	

// *************************************************************
// Chart Template Panel
// *************************************************************
	{ "IDS_CHART_TEMPLATE_PANEL",   "图表模板" },
	{ "IDS_USE_CURRENT",            "使用当前设置(U)" },
	{ "IDK_USE_CURRENT_KEY",        KeyEvent.VK_U },
	{ "IDS_USE_CHART",              "使用图表模板文件(E)" },
	{ "IDK_USE_CHART_KEY",          KeyEvent.VK_E },
	{ "IDS_USE_BROWSE_3DOT",        "浏览(B)..." },
	{ "IDK_USE_BROWSE_KEY",         KeyEvent.VK_B },
	{ "IDS_TEMPLATE_PATH",          "     无" },
	{ "IDK_TEMPLATE_PATH_KEY",      KeyEvent.VK_END },	
	{ "IDS_CHARTS_FILE_FILTER",     "图表模板 (*.sgt)" },
	{ "IDS_CHARTS_EXT",             "sgt" },

// *************************************************************
// Aspect Ratio Panel
// *************************************************************
	{ "IDS_CHART_ASPECT_RATIO_PANEL",    "图表宽高比(H)" },
	{ "IDK_CHART_ASPECT_RATIO_PANEL_KEY",KeyEvent.VK_H },	

	{ "ERR_ASPECT_RATIO_MSG",      "请输入介于 0.1 与 10 之间的数字。" },
	{ "ERR_ASPECT_RATIO_NUMBERFORMAT_MSG",      "请输入数字。" },

// *************************************************************
// Current Settings Panel
// *************************************************************
	{ "IDS_CURRENT_SETTINGS_PANEL",    "当前设置" },
	
    { "IDS_CS_FONT_PANEL",   "字体(F)：" },
	{ "IDK_CS_FONT_PANEL_KEY",   KeyEvent.VK_F },
    
// *************************************************************
// Frame Panel
// *************************************************************
	{ "IDS_FRAME_PANEL",           "框架" },

    { "IDS_STYLE_CYCLE_PREF_PANEL",   "样式循环首选项(T)：" },
	{ "IDK_STYLE_CYCLE_PREF_PANEL_KEY",   KeyEvent.VK_T },

	{ "IDS_GRID_LINES_PANEL",    "网格线" },
	{ "IDS_OUTER",               "外部(O)" },
	{ "IDK_OUTER_KEY",           KeyEvent.VK_O },
	{ "IDS_INNER",               "内部(I)" },
	{ "IDK_INNER_KEY",           KeyEvent.VK_I },
	{ "IDS_SCALE_AXIS",          "标度轴(S)" },
	{ "IDK_SCALE_AXIS_KEY",      KeyEvent.VK_S },
	{ "IDS_CATEG_AXIS",          "类别轴(C)" },
	{ "IDK_CATEG_AXIS_KEY",      KeyEvent.VK_C },

   	{ "IDS_CYCLE_COLORS",           "仅在颜色之间循环" },
	{ "IDS_CYCLE_PATTERNS",         "仅在模式之间循环" },
	
// *************************************************************
// Style Cycles Panel
// *************************************************************
	{ "IDS_STYLE_CYCLES_PANEL",   "样式循环" },

	{ "IDS_COLORS",   "颜色(R)..." },
	{ "IDK_COLORS_KEY",   KeyEvent.VK_R },

	{ "IDS_LINES",  "线条(N)..." },
	{ "IDK_LINES_KEY",  KeyEvent.VK_N },

	{ "IDS_MARKERS", "标记(M)..." },
	{ "IDK_MARKERS_KEY",  KeyEvent.VK_M },

	{ "IDS_FILLS",  "填充(L)..." },
	{ "IDK_FILLS_KEY",  KeyEvent.VK_L },

	{ "IDS_CHARTS_COLORS_TITLE",  "数据元素颜色" },

	{ "IDS_CHARTS_LINES_TITLE",  "数据元素线条" },

	{ "IDS_CHARTS_MARKERS_TITLE",  "数据元素标记" },

	{ "IDS_CHARTS_FILLS_TITLE",  "数据元素填充" },

	{ "IDS_CHARTS_STYLES_EDIT",  "要编辑的样式" },

	{ "IDS_CHARTS_STYLES_SIMPLE",  "简单图表(M)" },
	{ "IDK_CHARTS_STYLES_SIMPLE_KEY",  KeyEvent.VK_M },

	{ "IDS_CHARTS_STYLES_GROUP",  "分组图表(G)" },
	{ "IDK_CHARTS_STYLES_GROUP_KEY",  KeyEvent.VK_G },

	{ "IDS_CHARTS_STYLES_INSERT",  "插入(I)" },
	{ "IDK_CHARTS_STYLES_INSERT_KEY",  KeyEvent.VK_I },

	{ "IDS_CHARTS_STYLES_REMOVE",  "除去(V)" },
	{ "IDK_CHARTS_STYLES_REMOVE_KEY",  KeyEvent.VK_V },

	{ "IDS_CHARTS_STYLES_RESET_SEQ",  "重置序列(S)" },
	{ "IDK_CHARTS_STYLES_RESET_SEQ_KEY",  KeyEvent.VK_S },

	{ "IDS_CHARTS_AVAIL_EDIT",  "编辑(D)" },
	{ "IDK_CHARTS_AVAIL_EDIT_KEY",  KeyEvent.VK_D },

	{ "IDS_CHARTS_AVAIL_RESET",  "重置(E)" },
	{ "IDK_CHARTS_AVAIL_RESET_KEY",  KeyEvent.VK_E },

	{ "IDS_CHARTS_AVAILABLE_COLORS",  "可用颜色(A)：" },	
	{ "IDK_CHARTS_AVAILABLE_COLORS_KEY",  KeyEvent.VK_A },

	{ "IDS_CHARTS_AVAILABLE_LINES",  "可用线条：" },
	
	{ "IDS_CHARTS_AVAILABLE_MARKERS",  "可用标记：" },
	
	{ "IDS_CHARTS_AVAILABLE_FILLS",  "可用填充：" },
	{ "IDS_CHARTS_TWO_ITEMS_WARNING",  "序列中的最小项数为 2" },
	{ "IDS_CHARTS_ALL_DATA",  "所有数据元素" },
	{ "IDS_CHARTS_CAT",  "类别" },
	{ "ERR_CHARTS_RESET_DEFAULT_WARN",  "要重置为缺省序列吗？" },

	// navigation pane images
	

                        {"IDS_NAV_TREE_LOG_OPEN32_IMAGE", "NavTreeLogOpen32.png"},
                        {"IDS_NAV_TREE_LOG_CLOSED32_IMAGE", "NavTreeLogClosed32.png"},
                        {"IDS_NAV_TREE_WARNING_OPEN32_IMAGE", "NavTreeWarningOpen32.png"},
                        {"IDS_NAV_TREE_WARNING_CLOSED32_IMAGE", "NavTreeWarningClosed32.png"},
                        {"IDS_NAV_TREE_NOTES_OPEN32_IMAGE", "NavTreeNotesOpen32.png"},
                        {"IDS_NAV_TREE_NOTES_CLOSED32_IMAGE", "NavTreeNotesClosed32.png"},
                        {"IDS_NAV_TREE_TITLE_OPEN32_IMAGE", "NavTreeTitleOpen32.png"},
                        {"IDS_NAV_TREE_TITLE_CLOSED32_IMAGE", "NavTreeTitleClosed32.png"},
                        {"IDS_NAV_TREE_PAGE_TITLE_OPEN32_IMAGE", "NavTreePageTitleOpen32.png"},
                        {"IDS_NAV_TREE_PAGE_TITLE_CLOSED32_IMAGE", "NavTreePageTitleClosed32.png"},
                        {"IDS_NAV_TREE_TABLE_OPEN32_IMAGE", "NavTreeTableOpen32.png"},
                        {"IDS_NAV_TREE_TABLE_CLOSED32_IMAGE", "NavTreeTableClosed32.png"},
                        {"IDS_NAV_TREE_CHART_OPEN32_IMAGE", "NavTreeChartOpen32.png"},
                        {"IDS_NAV_TREE_CHART_CLOSED32_IMAGE", "NavTreeChartClosed32.png"},
                        {"IDS_NAV_TREE_TEXT_OPEN32_IMAGE", "NavTreeTextOpen32.png"},
                        {"IDS_NAV_TREE_TEXT_CLOSED32_IMAGE", "NavTreeTextClosed32.png"},
                        {"IDS_NAV_TREE_GRAPH_OPEN32_IMAGE", "NavTreeGraphOpen.png"},
                        {"IDS_NAV_TREE_GRAPH_CLOSED32_IMAGE", "NavTreeGraphClosed.png"},
                        {"IDS_NAV_TREE_TREE_MODEL_OPEN32_IMAGE", "NavTreeTreeModelOpen32.png"},
                        {"IDS_NAV_TREE_TREE_MODEL_CLOSED32_IMAGE", "NavTreeTreeModelClosed32.png"},
                        {"IDS_NAV_TREE_MODELVIEWER_OPEN32_IMAGE", "NavTreeModelViewerOpen32.png"},
                        {"IDS_NAV_TREE_MODELVIEWER_CLOSED32_IMAGE", "NavTreeModelViewerClosed32.png"},
                        {"IDS_NAV_TREE_UNKNOWN_OPEN32_IMAGE", "NavTreeUnknownOpen32.png"},
                        {"IDS_NAV_TREE_UNKNOWN_CLOSED32_IMAGE", "NavTreeUnknownClosed32.png"},
                        {"IDS_BOLD_IMAGE", "Bold.png"},
                        {"IDS_ITALIC_IMAGE", "Italic.png"},
                        {"IDS_UNDERLINE_IMAGE", "Underline.png"},
  
 	//Viewer
    {"IDS_VIEWER_INITIAL_OUTPUT_STATE_PANEL_TITLE", "初始输出状态"},
    {"IDS_VIEWER_TEXT_OUTPUT_FONT_PANEL_TITLE", "文本输出(O)"},
	{"IDK_VIEWER_TEXT_OUTPUT_FONT_PANEL_TITLE_KEY",   KeyEvent.VK_O},

    {"IDS_VIEWER_OUTPUT_DISPLAY_PANEL_TITLE", "输出显示"},
    {"IDS_VIEWER_METHOD_LABEL", "显示方法："},
    {"IDS_VIEWER_MODELVIEWER_RADIO", "模型查看器(V)"},
	{"IDK_VIEWER_MODELVIEWER_RADIO_KEY",   KeyEvent.VK_V},
    {"IDS_VIEWER_STAT_RADIO", "透视表和图表(P)"},
	{"IDK_VIEWER_STAT_RADIO_KEY",   KeyEvent.VK_P},
    {"IDS_VIEWER_INFO_KEY", "输出显示方法应用于：\n   广义线性混合模型\n   非参数检验"},

    {"IDS_VIEWER_ACCESSIBILITY_PANEL_TITLE", "屏幕朗读器辅助功能"},
    {"IDS_VIEWER_ACCESSIBILITY_VERBOSITY_ON_RADIO", "朗读透视表中每个单元格的完整行列标签(R)"},
	{"IDK_VIEWER_ACCESSIBILITY_VERBOSITY_ON_RADIO_KEY",   KeyEvent.VK_R},
    {"IDS_VIEWER_ACCESSIBILITY_VERBOSITY_OFF_RADIO", "仅朗读您移至另一单元格时有所变化的行标签或列标签(O)"},
	{"IDK_VIEWER_ACCESSIBILITY_VERBOSITY_OFF_RADIO_KEY",   KeyEvent.VK_O},

    {"IDS_VIEWER_ITEM_NAMES_WIN_OS",             new String[] {"日志", "警告", "备注", "标题", "页面标题", "透视表", "图表", "文本输出", "树模型", "模型查看器", "未知对象类型"}},
    {"IDS_VIEWER_ITEM_NAMES_OTHER_OS",           new String[] {"日志", "警告", "备注", "标题", "页面标题", "透视表", "图表", "文本输出", "树模型", "模型查看器", "未知对象类型"}},
    {"IDS_VIEWER_ITEM_LABEL", "项(T)："},
	{"IDK_VIEWER_ITEM_LABEL_KEY",   KeyEvent.VK_T},
    {"IDS_VIEWER_FONT_LABEL", "字体(F)："},
	{"IDK_VIEWER_FONT_LABEL_KEY",   KeyEvent.VK_F},
    {"IDK_VIEWER_PAGE_TITLE_FONT_LABEL_KEY",   KeyEvent.VK_O},
    {"IDK_VIEWER_TEXT_OUTPUT_FONT_LABEL_KEY",   KeyEvent.VK_N},
    {"IDS_VIEWER_SIZE_LABEL", "大小(I)："},
	{"IDK_VIEWER_SIZE_LABEL_KEY",   KeyEvent.VK_I},
    {"IDK_VIEWER_PAGE_TITLE_SIZE_LABEL_KEY",   KeyEvent.VK_Z},
    {"IDK_VIEWER_TEXT_OUTPUT_SIZE_LABEL_KEY",   KeyEvent.VK_E},
    {"IDS_VIEWER_CONTENTS_LABEL", "初始内容："},
    {"IDS_VIEWER_ITEM_ICON_LABEL", "项图标(M)："},
	{"IDK_VIEWER_ITEM_ICON_LABEL_KEY",   KeyEvent.VK_M},
    {"IDS_VIEWER_SHOWN_RADIO", "显示(S)"},
	{"IDK_VIEWER_SHOWN_RADIO_KEY",   KeyEvent.VK_S},
    {"IDS_VIEWER_HIDDEN_RADIO", "隐藏(H)"},
	{"IDK_VIEWER_HIDDEN_RADIO_KEY",   KeyEvent.VK_H},
    {"IDS_VIEWER_JUSTIFICATION_LABEL", "对齐："},
    {"IDS_VIEWER_ALIGN_LEFT_RADIO", "左对齐(G)"},
	{"IDK_VIEWER_ALIGN_LEFT_RADIO_KEY",   KeyEvent.VK_G},
    {"IDS_VIEWER_ALIGN_CENTER_RADIO", "居中(C)"},
	{"IDK_VIEWER_ALIGN_CENTER_RADIO_KEY",   KeyEvent.VK_C},
    {"IDS_VIEWER_ALIGN_RIGHT_RADIO", "右对齐(R)"},
	{"IDK_VIEWER_ALIGN_RIGHT_RADIO_KEY",   KeyEvent.VK_R},
    {"IDS_VIEWER_DISPLAY_CMD_CHECK_BOX", "在日志中显示命令(D)"},
	{"IDK_VIEWER_DISPLAY_CMD_CHECK_BOX_KEY",   KeyEvent.VK_D},
    {"IDS_VIEWER_FONT_TYPES_TITLE", "标题"},
    {"IDS_VIEWER_FONT_TYPES_PAGE_TITLE", "页面标题"},
    {"IDS_VIEWER_WIDTH_LABEL", "宽度(W)："},
	{"IDK_VIEWER_WIDTH_LABEL_KEY",   KeyEvent.VK_W},
    {"IDS_VIEWER_LENGTH_LABEL", "长度(L)："},
	{"IDK_VIEWER_LENGTH_LABEL_KEY",   KeyEvent.VK_L},
    {"IDS_VIEWER_STD_WIDTH_RADIO", "标准（80 个字符）"},
	{"IDK_VIEWER_STD_WIDTH_RADIO_KEY",   KeyEvent.VK_END},
    {"IDS_VIEWER_WIDE_WIDTH_RADIO", "宽（132 个字符）"},
	{"IDK_VIEWER_WIDE_WIDTH_RADIO_KEY",   KeyEvent.VK_END},
    {"IDS_VIEWER_CUSTOM_WIDTH_RADIO", "定制："},
	{"IDK_VIEWER_CUSTOM_WIDTH_RADIO_KEY",   KeyEvent.VK_END},
    {"IDS_VIEWER_STD_LENGTH_RADIO", "标准（59 行）"},
	{"IDK_VIEWER_STD_LENGTH_RADIO_KEY",   KeyEvent.VK_END},
    {"IDS_VIEWER_INFINITE_LENGTH_RADIO", "无限"},
	{"IDK_VIEWER_INFINITE_LENGTH_RADIO_KEY",   KeyEvent.VK_END},
    {"IDS_VIEWER_CUSTOM_LENGTH_RADIO", "定制："},
	{"IDK_VIEWER_CUSTOM_LENGTH_RADIO_KEY",   KeyEvent.VK_END},
    {"IDS_VIEWER_COLOR_CHOOSER_TITLE", "颜色"},
    {"IDS_VIEWER_COLOR_CHOOSER_OTHER_BUTTON", "其他"},
    {"IDS_VIEWER_PAGE_SETUP_PANEL_TITLE", "缺省页面设置"},
    {"IDS_VIEWER_PAGE_SETUP_ORIENTATION_PANEL_TITLE", "方向"},
    {"IDS_VIEWER_PAGE_ORIENTATION_PORTRAIT_RADIO", "纵向(P)"},
	{"IDK_VIEWER_PAGE_ORIENTATION_PORTRAIT_RADIO_KEY",   KeyEvent.VK_P},
    {"IDS_VIEWER_PAGE_ORIENTATION_LANDSCAPE_RADIO", "横向(N)"},
	{"IDK_VIEWER_PAGE_ORIENTATION_LANDSCAPE_RADIO_KEY",   KeyEvent.VK_N},
    {"IDS_VIEWER_PAGE_SETUP_MARGINS_PANEL_TITLE", "页边距"},
    {"IDS_VIEWER_PAGE_MARGIN_LEFT_LABEL", "左(L)："},
	{"IDK_VIEWER_PAGE_MARGIN_LEFT_LABEL_KEY",   KeyEvent.VK_L},
    {"IDS_VIEWER_PAGE_MARGIN_RIGHT_LABEL", "右(H)："},
	{"IDK_VIEWER_PAGE_MARGIN_RIGHT_LABEL_KEY",   KeyEvent.VK_H},
    {"IDS_VIEWER_PAGE_MARGIN_TOP_LABEL", "上："},
    {"IDS_VIEWER_PAGE_MARGIN_BOTTOM_LABEL", "下(B)："},
	{"IDK_VIEWER_PAGE_MARGIN_BOTTOM_LABEL_KEY",   KeyEvent.VK_B},

    {"ERR_VIEWER_INVALID_FONT_VALUE_ERROR_MSG", "请输入介于 1 与 99 之间的整数。"},
    {"ERR_VIEWER_EMPTY_VALUE_ERROR_MSG", "请输入整数。"},
    {"ERR_VIEWER_INVALID_LENGTH_ERROR_MSG", "请输入介于 2 与 9999 之间的整数。"},
    {"ERR_VIEWER_INVALID_WIDTH_ERROR_MSG", "请输入介于 79 与 255 之间的整数。"},

	// Pivot Adjust Widths Panel
	{ "IDS_PIVOT_ADJUST_WIDTHS_PANEL",           "列宽" },
    { "IDS_PIVOT_LABELS_LBLS",                   "仅针对标签进行调整(A)" },
	{ "IDK_PIVOT_LABELS_LBLS_KEY",               KeyEvent.VK_A },
    { "IDS_PIVOT_LABELS_DATA_LBLS",              "针对所有表的标签和数据进行调整(U)" },
	{ "IDK_PIVOT_LABELS_DATA_LBLS_KEY",          KeyEvent.VK_U },

	// Pivot TableLook Panel
	{"IDS_PIVOT_TABLELOOK_FILE_FILTER", "表外观 (*.stt)"},
	{"IDS_PIVOT_TABLES_OPEN_FILE_TITLE", "打开"},
	{"IDS_TABLELOOK_FILES",		".stt"},
	{"IDS_PIVOT_DEFAULT_EDITING_MODE_PANEL",		  "缺省编辑方式(M)："},
	{"IDK_PIVOT_DEFAULT_EDITING_MODE_PANEL_KEY",      KeyEvent.VK_M},
    {"IDS_PIVOT_EDITING_MODE_COMBO_ITEMS",       new String[]{"在查看器中编辑所有的表","在查看器中编辑除过大的表以外所有的表", "在另一个窗口中打开所有的表"} },

    {"IDS_PIVOT_WTABLES_LBL",            			  "将宽表以富文本格式复制到剪贴板(W)："},
    {"IDK_PIVOT_WTABLES_LBL_KEY",                     KeyEvent.VK_W},
    {"IDS_PIVOT_WTABLES_COMBO_ITEMS",                 new String[]{"不调整宽度","将宽度缩小到合适大小", "将表换行"} },
    
    {"IDS_PIVOT_SAMPLE_PANEL",           "样本"},
    {"IDS_PIVOT_TABLE_LOOK_PANEL",   		  "表外观(T)"},
    {"IDK_PIVOT_TABLE_LOOK_PANEL_KEY",        KeyEvent.VK_T},
    {"IDS_PIVOT_TABLE_LOOK_SYSTEM_DEFAULT",                 "<系统缺省>"},
	{"IDS_PIVOT_TABLE_LOOK_CLASSIC_DEFAULT",				"<经典缺省>"},
	{"IDS_PIVOT_TABLE_LOOK_SYSTEM_NONE",					"无"},
    {"IDS_PIVOT_TABLE_LOOK_BROWSE",                 "浏览(B)..."},
    {"IDK_PIVOT_TABLE_LOOK_BROWSE_KEY",        KeyEvent.VK_B},
    {"IDS_PIVOT_TABLE_LOOK_SET_DIRECTORY",                 "设置 TableLook 目录(S)"},
    {"IDK_PIVOT_TABLE_LOOK_SET_DIRECTORY_KEY",        KeyEvent.VK_S},

	// Pivot Table Titles Panel
	{"IDS_PIVOT_TABLE_TABLE_COMMENT",   		  "表注释"},
	{"IDS_PIVOT_TABLE_INCLUDE_COMMENT",   		  "在所有表中包括注释(C)"},
    {"IDK_PIVOT_TABLE_INCLUDE_COMMENT_KEY",        KeyEvent.VK_C},
	{"IDS_PIVOT_TABLE_COMMENT_TEXT",   		  "注释文本(O)"},
    {"IDK_PIVOT_TABLE_COMMENT_TEXT_KEY",        KeyEvent.VK_O},
	{"IDS_PIVOT_TABLE_TITLE",   		  "标题(L)"},
    {"IDK_PIVOT_TABLE_TITLE_KEY",        KeyEvent.VK_L},
	{"IDS_PIVOT_TABLE_PROCEDURE",   		  "过程(P)"},
    {"IDK_PIVOT_TABLE_PROCEDURE_KEY",        KeyEvent.VK_P},
	{"IDS_PIVOT_TABLE_DATE",   		  "日期(D)"},
    {"IDS_PIVOT_TABLE_DATE_KEY",        KeyEvent.VK_D},
	{"IDS_PIVOT_TABLE_DATASET",   		  "数据集(E)"},
    {"IDS_PIVOT_TABLE_DATASET_KEY",        KeyEvent.VK_E},

    {"IDS_PIVOT_TABLE_DATE_CREATED",           "创建日期"},
    {"IDS_PIVOT_TABLE_TITLE_UI",           "&[Current Title]"},
    {"IDS_PIVOT_TABLE_PROCEDURE_UI",           "&[Current Procedure]"},
    {"IDS_PIVOT_TABLE_DATE_UI",           "&[Current Date]"},
    {"IDS_PIVOT_TABLE_DATASET_UI",           "&[Current Dataset]"},

	// Paste variables
	{"IDS_PASTE_VARIABLES_TITLE",   		  "粘贴变量"},
	{"IDS_PASTE_VARIABLES_NO_OF_VARIABLES",   		  "新变量数(N)："},
    {"IDK_PASTE_VARIABLES_NO_OF_VARIABLES_KEY",        KeyEvent.VK_N},
	{"IDS_PASTE_VARIABLES_VARIABLE_NAME",   		  "新变量名(V)："},
    {"IDK_PASTE_VARIABLES_VARIABLE_NAME_KEY",        KeyEvent.VK_V},

	//select paste
	{"IDS_PST_SPECIAL_TITLE",   		  "选择性粘贴"},
	{"IDS_PST_SPECIAL_PASTE_AS",         "粘贴为(A)"},
	{"IDK_PST_SPECIAL_PASTE_AS_KEY",     KeyEvent.VK_A},
    {"IDS_PST_SPECIAL_RESULT_TITLE",       "结果"},
    { "IDS_PST_SPECIAL_INSERT_NATIVE",     "将剪贴板内容作为 SPSS Statistics 查看器对象插入到文档中" },
    { "IDS_PST_SPECIAL_INSERT_HTML",       "将剪贴板内容作为 HTML 插入到文档中" },
    { "IDS_PST_SPECIAL_INSERT_TEXT",       "将剪贴板内容作为文本插入到文档中" },
    { "IDS_PST_SPECIAL_INSERT_IMAGE",      "将剪贴板内容作为图像插入到文档中" },
    { "IDS_PST_SPECIAL_INSERT_NATIVE_IMG", "SPSSOutput.png" },
    { "IDS_PST_SPECIAL_INSERT_HTML_IMG",   "HTML.png" },
    { "IDS_PST_SPECIAL_INSERT_TEXT_IMG",   "Text.png" },
    { "IDS_PST_SPECIAL_INSERT_IMAGE_IMG",  "Image.png" },
    { "IDS_PST_SPECIAL_INSERT_RTF_IMG",    "RTF.png" },     
    { "IDS_PST_SPECIAL_INSERT_RTF",        "将剪贴板内容作为 RTF 插入到文档中" },

	//dialog box
	{"IDS_COPY_SPECIAL_TITLE",   		  "选择性复制"},
	{"IDS_COPY_PROMPT",         "要复制的格式(F)："},
	{"IDK_COPY_PROMPT_KEY",     KeyEvent.VK_F},
    {"IDS_PLAIN_TEXT",       "纯文本"},
    {"IDS_RICH_TEXT",           "富文本格式 (RTF)"},
    {"IDS_IMAGE",            "图像（JPG 和 PNG）"},
    {"IDS_METAFILE",         "元文件（WMF 和 EMF）"},
    {"IDS_BIFF",              "Excel 工作表 (BIFF)"},
    {"IDS_MGO",              "Microsoft Office 图形对象"},
    {"IDS_MGO_NEEDS_OFFICE_16_OR_HIGHER",    "* 需要 Office 16 或更高版本"},

	//make default button
	{"IDS_MAKE_DEFAULT",  "保存为缺省设置(S)"},
	{"IDK_MAKE_DEFAULT_KEY",   KeyEvent.VK_S},
	{"IDS_BOLD_IMAGE", "Bold.png"},
	{"IDS_ITALIC_IMAGE", "Italic.png"},
	{"IDS_UNDERLINE_IMAGE", "Underline.png"},

	// Multiple Imputation

	{"IDS_MI_APPEARANCE_OF_IMPUTED_DATA_PANEL_TITLE", "标记插补数据"},
    {"IDS_MI_ANALYIS_IS_OUTPUT_PANEL_TITLE", "分析输出"},
	{"IDS_MI_COLOR_CHOOSER_LABEL", "单元格背景色(C)："},
	{"IDK_MI_COLOR_CHOOSER_LABEL_KEY",  KeyEvent.VK_C},
	{"IDS_MI_FONT_LABEL", "字体(F)："},
	{"IDK_MI_FONT_LABEL_KEY",  KeyEvent.VK_F},
    {"IDS_MI_RESULTS_BOTH_RADIO", "实测数据及插补数据的结果(B)"},
	{"IDK_MI_RESULTS_BOTH_RADIO_KEY",  KeyEvent.VK_B},
    {"IDS_MI_RESULTS_OBSERVED_RADIO", "仅实测数据的结果(O)"},
	{"IDK_MI_RESULTS_OBSERVED_RADIO_KEY",  KeyEvent.VK_O},
    {"IDS_MI_RESULTS_IMPUTED_RADIO", "仅插补数据的结果(M)"},
	{"IDK_MI_RESULTS_IMPUTED_RADIO_KEY",  KeyEvent.VK_M},
	{"IDS_MI_POOLED_RESULTS_CHECK_BOX", "汇聚结果(P)"},
	{"IDK_MI_POOLED_RESULTS_CHECK_BOX_KEY",  KeyEvent.VK_P},
    {"IDS_MI_DIAGNOSTIC_STATISTICS_CHECK_BOX", "诊断统计(D)"},
	{"IDK_MI_DIAGNOSTIC_STATISTICS_CHECK_BOX_KEY",  KeyEvent.VK_D},

	// search and retrieve
	{"IDS_GROUP_PES",  "存储库"},
	{"IDS_SHOW_PES_ON_OPEN",			"打开文件时显示检索选项(S)"},
	{"IDK_SHOW_PES_ON_OPEN_KEY",		KeyEvent.VK_S},

	// Other
    {"IDS_CUT",       "剪切(T)"},
	{"IDS_CUT_KEY",   KeyEvent.VK_T},
    {"IDS_COPY",      "复制(C)"},
	{"IDS_COPY_KEY",  KeyEvent.VK_C},
	{"IDS_PASTE",     "粘贴(P)"},
	{"IDS_PASTE_KEY", KeyEvent.VK_P},
	{"IDS_DELETE",    "删除(D)"},
	{"IDS_DELETE_KEY", KeyEvent.VK_D},
	{"IDS_EDIT_FIND",      "查找"},
	{"IDS_EDIT_REPLACE",   "替换"},
	{"IDS_EDIT_RANGE",     "范围"},

	{"IDS_FIND_FOOTNOTE_MARKERS",      "仅在表中使用脚注标记(T)"},
	{"IDK_FIND_FOOTNOTE_MARKERS_KEY",  KeyEvent.VK_T },
	{"IDS_FIND_VALUES",                "查找值(N)："},
	{"IDK_FIND_VALUES_KEY",            KeyEvent.VK_N},
	{"IDS_VALUE_ONE",                  "第一个值(V)："},
	{"IDK_VALUE_ONE_KEY",              KeyEvent.VK_V},
	{"IDS_VALUE_TWO",                  "第二个值(U)："},
	{"IDK_VALUE_TWO_KEY",              KeyEvent.VK_U},

	{"IDK_FIND_VALUES_COMBO",             new String[] { "介于", "大于或等于", "小于或等于"} },
	{"ERR_RANGE_NOT_FOUND_MSG",           "找不到搜索值 %s。" },
	{"IDS_RANGE_MSG",                     new String[]{ "介于", "与"} },

	{"IDS_PERCENT",           "百分比" },
	{"IDS_UPPER",             "上限" },
	{"IDS_LOWER",             "下限" },

	{"IDS_CLUSTER_ON",         "聚类依据：" },
	{"IDS_CLUSTER_ITERATION",  "迭代" },
	{"IDS_CLUSTER_CLUSTER_NUMBER", "聚类编号" },
	{"IDS_CLUSTER_CATEGORY",   "类别" },
	{"IDS_CLUSTER_TARGET",     "目标" },

//reference line info

	{"IDS_CHART_OPTIONS",		"图表选项" },
	{"IDS_INFINITY",			"无穷大" },
	{"IDS_MEAN",				"平均值" },
	{"IDS_MEDIAN",				"中位数" },
	{"IDS_SIGMAS",				"Sigma：" },
	{"IDS_PERCENTILES",       "百分位数" },
	{"IDS_CUSTOM_POSITIONS",  "定制位置" },
	{"IDS_CURVE",				"曲线"},
	{"IDS_HISTOGRAM",			"直方图"},
	{"IDS_BOTTOM",				"下：" },
	{"IDS_TOP",					"上：" },
	{"IDS_VIEW",				"查看"},
	{"IDS_SLIDER_POSITIONS",  "滑块位置" },
	{"IDS_REFERENCE_LINES", "参考线" },
	{"IDS_CONTINUE", "继续" },
	{"IDS_MEAN", "平均值" },
	{"IDS_MEDIAN", "中位数" },
	{"IDS_SIGMA", "Sigma" },
	{"IDS_LOEWER_TEXT_WARNING", "“下限”文本框中的值必须小于“上限”文本框中的值。"},
	{"IDS_UPPER_TEXT_WARNING", "“上限”文本框中的值必须小于“下限”文本框中的值。"},
	{"IDS_BOTTOM_PERCENT_WARNING", "此值必须小于 50。"},
	{"IDS_NUMBER_WARNING", "此值必须是数字。"},
	{"IDS_ORDER", "顺序"},
	{"IDS_ASCENDING", "升序"},
	{"IDS_DESCENDING", "降序"},
	{"IDS_LABEL_REF_LINES", "标签参考线"},
	{"IDS_APPLY_LINES_TO_ITERATIONS", "将参考线应用于所选迭代："},
	{"IDS_APPLY_LINES_TO_TARGETS", "将参考线应用至所选目标："},
	{"IDS_SELECT_LINES_TO_APPLY", "选择要应用的参考线："},
	{"IDS_APPLY", "应用"},
	{"IDS_ITERATION", "迭代"},
	{"IDS_TARGET", "目标"}
 };
	// Resource images folder
	private static final String strDialogImagePath = "com/qualara/java_client/ui/dialogs";
	/**
	 * Written without a leading or trailing slash because IMAGES_DIR supplies both separators, so
	 * a slash added here would put a double slash into the joined path. The trailing marker tells
	 * string-externalization tooling that this literal is not user text to translate.
	 */
	private static final String strRelativeImagePath = "base/edit/res/images"; //$NON-NLS-1$
	/**
	 * The result is "com/qualara/java_client/ui/dialogs/base/edit/res/images/". It uses slashes and
	 * has no leading slash, which is the form class-loader resource lookups take. The trailing
	 * slash lets an image name from this bundle be appended directly. For example, "Bold.png"
	 * gives ".../res/images/Bold.png".
	 */
	private static final String IMAGES_DIR = strDialogImagePath + "/" + strRelativeImagePath + "/";
	
	/**
	 * Static and the same for every locale, because the folder is not part of the translated
	 * table. An image name from the table appended to it, such as NavTreeLogOpen32.png, gives
	 * com/qualara/java_client/ui/dialogs/base/edit/res/images/NavTreeLogOpen32.png. The value is
	 * built once at class initialization, so repeated calls return the same String object.
	 */
	public static String getImageFolder(){
		return IMAGES_DIR;
	}
	
	/**
	 * Returns the base name "com.qualara.java_client.ui.dialogs.base.edit.res.EditResBundle", with no
	 * locale suffix. ResourceBundle.getBundle resolves that base name to this class for the zh_CN
	 * locale by adding the "_zh_CN" suffix. Renaming either the package or the class breaks that
	 * resolution.
	 */
	public static String getDefaultResourceBundleName() {
		// Kept in dotted form, unlike the slashed strDialogImagePath, because a bundle base name
		// is a class name with package dots while resource paths use slashes. Both spell the same
		// package root and must change together if the package moves.
		String strDialogPackagePath = "com.qualara.java_client.ui.dialogs";
		// strDialogPackagePath is a non-final local, so this concatenation is not a compile-time
		// constant and builds a new String on each call. Each result is equal by equals to the
		// last, but == against an earlier result is false.
		return strDialogPackagePath + ".base.edit.res.EditResBundle";
	}

	/**
	 * ListResourceBundle reads this array to build its key lookup before answering queries, and
	 * keys are then matched exactly, including case. The repeated keys IDS_MEAN, IDS_MEDIAN,
	 * IDS_BOLD_IMAGE, IDS_ITALIC_IMAGE, IDS_UNDERLINE_IMAGE and IDK_READASSIGN_LBL_KEY each carry
	 * the same value in both rows, so a lookup gives the same answer whichever row is used. A key
	 * absent from this table is looked up in the parent bundle chain, and MissingResourceException
	 * is thrown if none has it.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the same static array on every call, with no copy made here. In its strings, the
		// escape \n in the search-result messages is a real line break. The doubled backslash in
		// IDS_TREAT_NEWLINE leaves a backslash followed by an n in the text, so that label shows
		// those two characters literally.
		return contents;
	}
}
