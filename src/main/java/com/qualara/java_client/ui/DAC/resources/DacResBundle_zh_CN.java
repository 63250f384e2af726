/*
 * Supplies the Simplified Chinese texts and mnemonic key codes for the Excel-reading dialog keys,
 * returned to ResourceBundle through getContents. Each mnemonic label shows its letter in
 * parentheses, such as 工作表(K), and the matching IDK_ entry holds that Latin letter's key code.
 */
package com.qualara.java_client.ui.DAC.resources;

import java.util.ListResourceBundle;

public class DacResBundle_zh_CN extends ListResourceBundle {
	/**
	 * Same classpath image folder as the Russian bundle, ending in a slash so a file name can be
	 * appended.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/DAC/resources/images/";

	public static String getImageFolder() {
		return IMAGES_DIR;
	}

	/**
	 * Base family name without a locale suffix; getBundle with Locale.SIMPLIFIED_CHINESE resolves
	 * it to this class through the _zh_CN suffix.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.java_client.ui.DAC.resources.DacResBundle";
	}

	/**
	 * A Latin capital letter cast to int equals its KeyEvent VK_ code, so (int) 'K' is 75, the
	 * same as KeyEvent.VK_K. These values are Integers and must be read with getObject, not
	 * getString. The [%s] messages take one format argument for the range text.
	 */
	static Object[][] contents =
	{
			{ "IDS_OPEN_XLS_TITLE", "打开 Excel 数据源" },
			{ "IDS_READ_VAR_NAMES", "从第一行数据中读取变量名" },
			{ "IDS_WORKSHEET_COLON", "工作表：" },
			{ "IDS_RANGE_COLON", "范围：" },
			{ "IDS_MAX_STRING_WIDTH", "字符串列的最大宽度：" },
			{ "IDS_OK", "确定" },
			{ "IDS_CANCEL", "取消" },
			{ "IDS_HELP", "帮助" },
			{ "IDS_READ_EXCEL_PLEASE_WAIT", "正在根据文件生成预览数据：" },
			{ "IDS_READ_EXCEL_DATA_DIALOG_TITLE", "读取 Excel 文件" },
			{ "IDS_READ_EXCEL_DATA_TEXT_AREA_LABEL", "文件：" },
			{ "IDS_READ_EXCEL_DATA_WORKSHEET_CB", "工作表(K)：" },
			{ "IDK_READ_EXCEL_DATA_WORKSHEET_CB_KEY", (int) 'K' },
			{ "IDS_READ_EXCEL_DATA_RANGE_TEXT_FIELD", "范围(N)：" },
			{ "IDK_READ_EXCEL_DATA_RANGE_TEXT_FIELD_KEY", (int) 'N' },
			{ "IDS_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX", "从第一行数据中读取变量名称(V)" },
			{ "IDK_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX_KEY", (int) 'V' },
			{ "IDS_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX", "忽略隐藏的行和列(I)" },
			{ "IDK_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX_KEY", (int) 'I' },
			{ "IDS_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX", "从字符串值中除去前导空格(M)" },
			{ "IDK_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX_KEY", (int) 'M' },
			{ "IDS_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX", "从字符串值中除去尾部空格(G)" },
			{ "IDK_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX_KEY", (int) 'G' },
			{ "IDS_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER", "用于确定数据类型的值所占的百分比(E)：" },
			{ "IDK_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER_KEY", (int) 'E' },
			{ "IDS_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL", "预览(W)" },
			{ "IDK_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL_KEY", (int) 'W' },
			{ "IDS_READ_EXCEL_DATA_PREVIEW_INFO_TEXT", "最终的数据类型基于所有数据，并且可能不同于预览内容，后者基于前 200 个数据行。预览仅显示前 500 个列。" },
			{ "ERR_MAX_WIDTH_ERROR_MSG", "最大宽度应为不大于 32767 的正整数" },
			{ "ERR_INVALID_CELL_RANGE_MSG", "指定了无效的单元格范围 [%s]" },
			{ "ERR_BAD_CELL_RANGE_MSG", "范围 [%s] 不在工作表的单元格范围内" },
			{ "ERR_BAD_FILE_ERROR_MSG", "访问 Excel 文件时出错。此文件为空、已损坏或者格式不正确；无法打开此文件：" },
			{ "ERR_FILE_ACCESS_ERROR_MSG", "访问 Excel 文件时出错。如果已在另一个应用程序中打开此文件，请将其关闭，然后重试。" },
			{ "ERR_JVM_CREATE_ERROR_MSG", "启动 Java 虚拟机时发生错误；无法打开文件：" },
			{ "ERR_USES_STRICT_OOXML", "此 Excel 文件是使用 Microsoft Strict OOXML 模式创建的，而该模式不受支持；无法打开此文件：" },
			{ "IDS_FILE_OPT_TITLE", "打开文件选项" },
			{ "IDS_OPT_READ_VAR_NAMES", "读取变量名" }
	};

	/**
	 * Returns the shared static array itself; ListResourceBundle builds its lookup map from it
	 * once, on first use.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
