/*
 * Supplies Traditional Chinese (Taiwan) text for a spreadsheet-import dialog through the standard
 * ListResourceBundle mechanism: getContents hands the static key/value table to the superclass,
 * which looks keys up on demand. Values come in two kinds. IDS_ and ERR_ entries are strings, and
 * some carry %s placeholders in Formatter syntax. IDK_ entries are Integer virtual-key codes from
 * KeyEvent, used as mnemonics for the label of the same name. The two static helpers return the
 * locale-free bundle name and an image folder path that callers use to build lookups.
 */
package com.qualara.java_client.ui.DAC.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Each row of contents is a {key, value} pair, and ListResourceBundle throws NullPointerException
 * for a null key or value when it first builds its lookup map. IDK_ values are autoboxed Integers,
 * so they must be read with getObject; getString on them throws ClassCastException. Each mnemonic
 * pair must stay in step: the letter in parentheses, such as (K) in the worksheet label, matches
 * KeyEvent.VK_K in the IDK_ entry that follows it.
 */
public class DacResBundle_zh_TW extends ListResourceBundle
{
	/** The contents for this resource bundle */
	static Object[][] contents =
		{
		{ "IDS_OPEN_XLS_TITLE", "開啟 Excel 資料來源" }, //$NON-NLS-1$


		{ "IDS_READ_VAR_NAMES", "從資料的第一列讀取變數名稱" },  //$NON-NLS-1$
		{ "IDS_WORKSHEET_COLON", "工作表：" },  //$NON-NLS-1$
		{ "IDS_RANGE_COLON", "範圍：" },  //$NON-NLS-1$
		{ "IDS_MAX_STRING_WIDTH", "字串欄寬度上限：" },  //$NON-NLS-1$
		
		{ "IDS_OK", "確定" },  //$NON-NLS-1$
		{ "IDS_CANCEL", "取消" },  //$NON-NLS-1$
		{ "IDS_HELP", "說明" },  //$NON-NLS-1$
		
		{ "IDS_READ_EXCEL_PLEASE_WAIT", "正在從檔案產生預覽資料："},  //$NON-NLS-1$,
		
		{ "IDS_READ_EXCEL_DATA_DIALOG_TITLE", "讀取 Excel 檔案" },
		{ "IDS_READ_EXCEL_DATA_TEXT_AREA_LABEL", "檔案：" },
		{ "IDS_READ_EXCEL_DATA_WORKSHEET_CB", "工作表(K)：" },
		{ "IDK_READ_EXCEL_DATA_WORKSHEET_CB_KEY", KeyEvent.VK_K },
		{ "IDS_READ_EXCEL_DATA_RANGE_TEXT_FIELD", "範圍(N)：" },  
		{ "IDK_READ_EXCEL_DATA_RANGE_TEXT_FIELD_KEY", KeyEvent.VK_N },
		{ "IDS_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX", "從資料的第一列讀取變數名稱(V)" }, 
		{ "IDK_READ_EXCEL_DATA_READ_VAR_NAMES_FIRST_ROW_CHECKBOX_KEY", KeyEvent.VK_V },
		{ "IDS_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX", "忽略隱藏的列和欄(I)" },
		{ "IDK_READ_EXCEL_DATA_IGNORE_HIDDEN_ROWS_COLS_CHECKBOX_KEY", KeyEvent.VK_I }, 
		
		{ "IDS_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX", "從字串值移除前導空格(M)" },
		{ "IDK_READ_EXCEL_DATA_REMOVE_LEADING_SPACES_CHECKBOX_KEY", KeyEvent.VK_M }, 
		{ "IDS_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX", "從字串值移除尾端空格(G)" }, 
		{ "IDK_READ_EXCEL_DATA_REMOVE_TRAILING_SPACES_CHECKBOX_KEY", KeyEvent.VK_G },
		{ "IDS_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER", "判定資料類型的值百分比(E)：" },
		{ "IDK_READ_EXCEL_DATA_PERCENT_OF_VALUES_DETERMINE_DATA_TYPE_SPINNER_KEY", KeyEvent.VK_E },
		{ "IDS_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL", "預覽(W)" },  
		{ "IDK_READ_EXCEL_DATA_PREVIEW_TABLE_LABEL_KEY", KeyEvent.VK_W }, 
		{ "IDS_READ_EXCEL_DATA_PREVIEW_INFO_TEXT", "最終資料類型基於所有資料，且可以與預覽不同，預覽基於前 200 個資料列。預覽只會顯示前 500 欄。" },
		
		{ "ERR_MAX_WIDTH_ERROR_MSG", "寬度上限應是不大於 32767 的正整數"},  
		{ "ERR_INVALID_CELL_RANGE_MSG", "指定的資料格範圍 [%s] 無效" },  
		{ "ERR_BAD_CELL_RANGE_MSG", "範圍 [%s] 不在表的資料格範圍內。"},  
		{ "ERR_BAD_FILE_ERROR_MSG", "存取 Excel 檔案時發生錯誤。檔案是空的、已毀損或格式不正確；無法開啟檔案："},  
		{ "ERR_FILE_ACCESS_ERROR_MSG", "存取 Excel 檔案時發生錯誤。如果在其他應用程式中開啟了該檔案，請將其關閉，然後重試。"},
		{ "ERR_JVM_CREATE_ERROR_MSG", "啟動 Java 虛擬機器時發生錯誤，無法開啟檔案："},
		{ "ERR_USES_STRICT_OOXML", "Excel 檔案是使用 Microsoft Strict OOXML 綱目建立的，它不受支援；無法開啟該檔案："},

		{ "IDS_FILE_OPT_TITLE", "開啟檔案選項" },
		{ "IDS_OPT_READ_VAR_NAMES", "讀取變數名稱" }
		
		};

	/**
	 * Returns the base name without the _zh_TW suffix, so passing it to ResourceBundle.getBundle
	 * lets the runtime select this class for a Taiwan Chinese locale and walk the usual candidate
	 * chain for other locales.
	 */
	public static String getDefaultResourceBundleName()
	{
		final String myClassName = "com.qualara.java_client.ui.DAC.resources.DacResBundle"; //$NON-NLS-1$
		return myClassName;
	}


	public static String getImageFolder()
	{
		return IMAGES_DIR;
	}

	/**
	 * Classpath-style path with forward slashes and a trailing slash, so a file name can be
	 * appended directly: adding "icon.png" gives
	 * com/qualara/java_client/ui/DAC/resources/images/icon.png. Declaring it after getImageFolder
	 * is legal, because a method body may refer to any field of its class.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/DAC/resources/images/"; //$NON-NLS-1$

	/** Returns the contents for this resource bundle */
	@Override
	public Object[][] getContents()
	{
		// Returns the shared static array itself; ListResourceBundle reads it once to fill its
		// cached lookup map, so changes made to the array after the first lookup are not seen by
		// that bundle instance.
		return contents;
	}
}
