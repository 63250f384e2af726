/*
 * Supplies the Traditional Chinese (Taiwan) texts for the menu editor, the toolbar settings
 * dialogs and the editor pop-up menus, as a Java ListResourceBundle that the standard
 * ResourceBundle lookup reads through getContents. Each row pairs a key with a value. IDS_ and
 * ERR_ keys map to display strings, some with String.format placeholders such as '%s' or the
 * positional '%1$s' and '%2$s'. IDK_ keys map to Integer key codes for mnemonics, and a few IDS_
 * keys map to String arrays of combo box items. Two static helpers give the base bundle name and
 * the classpath folder of the images that go with these texts.
 */
package com.qualara.java_client.ui.dialogs.base.view.res;

import java.util.ListResourceBundle;

/**
 * The class name is the base name from getDefaultResourceBundleName plus the "_zh_TW" suffix.
 * Under ResourceBundle's naming rules, getBundle with that base name and a zh_TW locale therefore
 * resolves to this class. Each mnemonic code pairs with the letter in brackets in the text just
 * above it. For example, "功能表(E)" is followed by 69, the character code of 'E', which is also the
 * value of KeyEvent.VK_E. Keys without a matching row here are looked up in the parent bundle that
 * ResourceBundle chains in, if one exists.
 */
public class ViewResBundle_zh_TW extends ListResourceBundle 
{
   /**
  	 * This method returns the image directory local to this java class.
  	 */
  public static String getImageFolder() {
		// This returns the IMAGES_DIR constant unchanged. Its value is a classpath path and not a
		// file system path, so it names resources packed with these classes.
		return IMAGES_DIR;
	}
   
  /**
   * This method returns the name of this resource bundle, sans the locale
   * 
   * @return String
   */
  public static String getDefaultResourceBundleName() {
    // The base name is the package-qualified class name without any locale suffix. Passing it to
    // ResourceBundle.getBundle lets the current locale choose among the locale variants, rather
    // than tying the lookup to this Traditional Chinese class.
    return "com.qualara.java_client.ui.dialogs.base.view.res.ViewResBundle";
  }

	   
  // Mnemonic entries (IDK_*) hold the key code as an Integer.
	private static final Object[][]contents = 
	{
 		{"IDS_MENU_EDITOR_TITLE", "功能表編輯器"},
		{"IDS_MENU_LABEL", "功能表(E)"},
		{"IDK_MENU_LABEL_KEY", 69},
		{"IDS_APPLY_TO_LABEL", "套用至(P)："},
		{"IDK_APPLY_TO_LABEL_KEY", 80},
		{"IDS_APPLY_TO_COMBO_ITEMS", new String[]{"資料編輯器", "檢視器", "語法"}},
		{"IDS_OK", "確定(I)"},
		{"IDK_OK_KEY", 73},
		{"IDS_CANCEL", "取消(I)"},
		{"IDK_CANCEL_KEY", 73},
		{"IDS_INSERT_ITEM", "插入項目(I)"},
		{"IDK_INSERT_ITEM_KEY", 73},
		{"IDS_INSERT_MENU", "插入功能表(M)"},
		{"IDK_INSERT_MENU_KEY", 77},
		{"IDS_INSERT_SEPARATOR", "插入分隔字元(S)"},
		{"IDK_INSERT_SEPARATOR_KEY", 83},
		{"IDS_DELETE", "刪除(D)"},
		{"IDK_DELETE_KEY", 68},
		{"IDS_HELP", "說明(H)"},
		{"IDK_HELP_KEY", 72},
		{"IDS_FILE_TYPE_PANEL_BORDER", "檔案類型"},
		{"IDS_SEND_DATA_TYPE_LABEL", "以下列類型傳送資料(T)："},
		{"IDK_SEND_DATA_TYPE_LABEL_KEY", 84},
		{"IDS_DATA_TYPE_COMBO_ITEMS", new String[]{"無", "SPSS Statistics 資料檔", "XLS - Excel 檔案", "SYLK", "Lotus 1-2-3 - 第 3 版", "Tab 鍵定界", "dBase - IV"}},
		{"IDS_APPLICATION", "應用程式(A)"},
		{"IDK_APPLICATION_KEY", 65},
		{"IDS_SYNTAX", "語法(X)"},
		{"IDK_SYNTAX_KEY", 88},
		{"IDS_SCRIPT", "Script"},
		{"IDK_SCRIPT_KEY", 67},
		{"IDS_FILE_NAME_LABEL", "檔名(F)："},
		{"IDK_FILE_NAME_LABEL_KEY", 70},
		{"IDS_BROWSE_BUTTON", "瀏覽(W)..."},
		{"IDK_BROWSE_BUTTON_KEY", 87},
		{"IDS_POPUP_UNDO_MENU", "復原"},
		{"IDS_POPUP_CUT_MENU", "剪下"},
		{"IDS_POPUP_COPY_MENU", "複製"},
		{"IDS_POPUP_PASTE_MENU", "貼上"},
		{"IDS_POPUP_DELETE_MENU", "刪除"},
		{"IDS_POPUP_RENAME_MENU", "重新命名"},
		{"IDS_POPUP_SELECT_ALL_MENU", "全選"},
		{"IDS_POPUP_CLEAR_ERROR_TABLE_MENU", "清除"},
		{"IDS_POPUP_RUN_ALL_MENU", "全部執行"},
		{"IDS_POPUP_RUN_SELECTION_MENU", "執行選取項目"},
		{"IDS_POPUP_RUN_TO_END_MENU", "執行至結束"},
		{"IDS_POPUP_RUN_STEP_THROUGH", "逐步執行"},
		{"IDS_POPUP_RUN_STEP_FROM_START", "從開始"},
		{"IDS_POPUP_RUN_STEP_FROM_CURRENT", "從目前"},
		{"IDS_POPUP_SYNTAX_HELP_MENU", "說明"},
		{"IDS_POPUP_RUN_CONTINUE_MENU", "繼續"},
		{"IDS_POPUP_SELECT_COMMAND_MENU", "選取指令"},
		{"IDS_POPUP_BREAKPOINT_MENU", "切換岔斷點"},
		{"IDS_POPUP_BOOKMARK_MENU", "切換書籤"},
		{"IDS_POPUP_RENAME_BOOKMARK_MENU", "重新命名書籤"},
		{"IDS_POPUP_SYNTAX_KEYBOARD_SHORTCUT_DLG", "設定鍵盤快速鍵語法..."},
		{"ERR_DELETE_MENUITEM_MESSAGE_FORMAT", "刪除項目 '%s' 嗎？"},
		{"ERR_DELETE_MENU_MESSAGE_FORMAT", "刪除功能表 '%s' 及其所有功能表項目嗎？"},
		{"IDS_APPLICATION_FILE", "應用程式 (*.exe)"},
		{"IDS_APPLICATION_FILE_EXTENSION", ".exe"},
		{"IDS_SYNTAX_FILE", "語法檔案 (*.sps)"},
		{"IDS_SYNTAX_FILE_EXTENSION", ".sps"},
		{"ERR_NAME_CONFLICT_MESSAGE", "功能表標題已由另一個項目使用。"},
		{"ERR_NO_FILENAME_SPECIFIED_MESSAGE", "指定要針對 '%s' 執行的檔名。"},
		{"ERR_NO_MENUITEM_IN_USER_MENU_MESSAGE", "%2$s 功能表中的項目 '%1$s' 必須包含至少一個可執行的功能表項目。"},
		{"ERR_FILE_NAME_DOESNOT_EXIST_MESSAGE", "指定的檔名不存在。"},
		{"ERR_BAD_MENU_TITLE", "功能表標題不當，標題不能包含字元 '>'。"},
		{"IDS_MENU_EDITOR_NEW_MENU", "新功能表"},
		{"IDS_MENU_EDITOR_NEW_MENU_ITEM", "新功能表項目"},
		{"IDS_MENU_EDITOR_END_OF_MENU", "（%s 功能表結尾）"},
		{"IDS_MENU_EDITOR_ACCELERATOR_DUPLICATE_DIALOG_TITLE", "重複的快速鍵"},
		{"ERR_MENU_EDITOR_ACCELERATOR_DUPLICATE_MESSAGE", "此標題中使用的快速鍵已在使用中"},
		{"IDS_TB_SHOW_TOOLBARS_TITLE", "顯示工具列"},
		{"IDS_TB_WINDOW", "視窗(W)："},
		{"IDK_TB_WINDOW_KEY", 87},
		{"IDS_TB_WINDOW_OPTIONS", new String[]{"全部", "資料編輯器", "語法", "輸出"}},
		{"IDS_TB_TOOLBARS", "工具列(T)："},
		{"IDK_TB_TOOLBARS_KEY", 84},
		{"IDS_TB_TOOLBARS_SHOW_HEADER", "顯示"},
		{"IDS_TB_TOOLBARS_NAME_HEADER", "名稱"},
		{"IDS_TB_SHOW_TOOLTIPS", "顯示工具提示(S)"},
		{"IDK_TB_SHOW_TOOLTIPS_KEY", 83},
		{"IDS_TB_LARGE_BUTTONS", "大按鈕(L)"},
		{"IDK_TB_LARGE_BUTTONS_KEY", 76},
		{"IDS_TB_NEW", "新建(N)..."},
		{"IDK_TB_NEW_KEY", 78},
		{"IDS_TB_EDIT", "編輯(E)..."},
		{"IDK_TB_EDIT_KEY", 69},
		{"IDS_TB_DELETE", "刪除(L)"},
		{"IDS_TB_DELETE_KEY", 76},
		{"ERR_TB_WARNING_DELETE", "確定要刪除工具列 '%s' 嗎？"},
		{"IDS_TOOLBAR_PROPERTIES_TITLE", "工具列內容"},
		{"IDS_TOOLBAR_NAME_LABEL", "工具列名稱(T)："},
		{"IDK_TOOLBAR_NAME_LABEL_KEY", 84},
		{"IDS_TOOLBAR_WINDOW_PANEL", "顯示在下列視窗上"},
		{"IDS_TOOLBAR_DATA_EDITOR_CHECK", "資料編輯器(D)"},
		{"IDK_TOOLBAR_DATA_EDITOR_CHECK_KEY", 68},
		{"IDS_TOOLBAR_VIEWER_CHECK", "檢視器(V)"},
		{"IDK_TOOLBAR_VIEWER_CHECK_KEY", 86},
		{"IDS_TOOLBAR_SYNTAX_CHECK", "語法(S)"},
		{"IDK_TOOLBAR_SYNTAX_CHECK_KEY", 83},
		{"IDS_EDIT_TOOLBAR_TITLE", "「編輯」工具列"},
		{"IDS_TB_NEW_TOOL", "新建工具(N)..."},
		{"IDK_TB_NEW_TOOL_KEY", 78},
		{"IDS_TB_REMOVE_TOOL_BUTTON", "移除工具(V)"},
		{"IDK_TB_REMOVE_TOOL_BUTTON_KEY", 86},
		{"IDS_TB_CATEGORIES_LABEL", "種類(C)："},
		{"IDK_TB_CATEGORIES_LABEL_KEY", 67},
		{"IDS_TB_TOOLS_LABEL", "工具(T)："},
		{"IDK_TB_TOOLS_LABEL_KEY", 84},
		{"IDS_TB_CUSTOMIZE_TOOLBAR", "自訂工具列："},
		{"ERR_TB_DUPLICATE_TB_NAME", "名為 '%s' 的工具列已存在。"},
		{"ERR_TB_ITEM_ALREADY_EXISTS", "此工具列上已存在項目。"},
		{"IDS_TB_CHANGE_IMAGE_BUTTON", "變更影像(H)..."},
		{"IDK_TB_CHANGE_IMAGE_BUTTON_KEY", 72},
		{"IDS_TB_RESET_TOOLBAR_BUTTON", "「重設」工具列(R)"},
		{"IDK_TB_RESET_TOOLBAR_BUTTON_KEY", 82},
		{"IDS_TB_CLEAR_TOOLBAR_BUTTON", "「清除」工具列(S)"},
		{"IDK_TB_CLEAR_TOOLBAR_BUTTON_KEY", 83},
		{"IDS_TB_PROPERTIES_BUTTON", "工具列內容(P)..."},
		{"IDK_TB_PROPERTIES_BUTTON_KEY", 80},
		{"IDS_TB_USER_DEFINED_TOOL_CAT", "使用者定義"},
		{"IDS_TB_OTHERS_CAT", "其他"},
		{"IDS_TB_COPY_TOOL", "複製(C)"},
		{"IDK_TB_COPY_TOOL_KEY", 67},
		{"IDS_TB_ADD_TO_TOOLBAR", "新增至工具列(A)"},
		{"IDK_TB_ADD_TO_TOOLBAR_KEY", 65},
		{"IDS_TB_CUT_TOOL", "剪下(C)"},
		{"IDK_TB_CUT_TOOL_KEY", 67},
		{"IDS_TB_PASTE_TOOL", "貼上(P)"},
		{"IDK_TB_PASTE_TOOL_KEY", 80},
		{"IDS_TB_DELETE_TOOL", "刪除(D)"},
		{"IDK_TB_DELETE_TOOL_KEY", 68},
		{"IDS_TB_OPEN_IMAGE_FILE", "開啟影像檔"},
		{"IDS_TB_BMP_FILE", "點陣圖 (*.bmp)"},
		{"IDS_TB_BMP_FILE_EXTENSION", ".bmp"},
		{"IDS_TB_PNG_FILE", "可攜式網路圖形 (*.png)"},
		{"IDS_TB_PNG_FILE_EXTENSION", ".png"},
		{"IDS_TB_GIF_FILE", "圖形交換格式 (*.gif)"},
		{"IDS_TB_GIF_FILE_EXTENSION", ".gif"},
		{"IDS_TB_JPEG_FILE", "JPEG（*.jpg、*.jpeg）"},
		{"IDS_TB_JPEG_FILE_EXTENSION", ".jpg,.jpeg"},
		{"ERR_TB_FILE_DOES_NOT_EXIST_WARNING", "指定的檔名不存在。"},
		{"ERR_TB_FILE_ERROR_READING_FILE", "無法開啟指定的檔案。"},
		{"IDS_TB_NEW_TOOL_TITLE", "建立新工具"},
		{"IDS_TB_NEW_TOOL_DESCRIPTION_TITLE", "說明"},
		{"IDS_TB_NEW_TOOL_LABEL_LABEL", "標籤(L)："},
		{"IDK_TB_NEW_TOOL_LABEL_LABEL_KEY", 76},
		{"IDS_TB_NEW_TOOL_ACTION_TITLE", "動作"},
		{"IDS_TB_NEW_TOOL_APPPLICATION_RADIO", "應用程式(A)"},
		{"IDK_TB_NEW_TOOL_APPPLICATION_RADIO_KEY", 65},
		{"IDS_TB_NEW_TOOL_SYNTAX_RADIO", "語法(X)"},
		{"IDK_TB_NEW_TOOL_SYNTAX_RADIO_KEY", 88},
		{"IDS_TB_NEW_TOOL_SCRIPT_RADIO", "Script"},
		{"IDK_TB_NEW_TOOL_SCRIPT_RADIO_KEY", 83},
		{"IDS_TB_NEW_TOOL_SEND_DATA_LABEL", "以下列類型傳送資料(T)："},
		{"IDK_TB_NEW_TOOL_SEND_DATA_LABEL_KEY", 84},
		{"IDS_TB_NEW_TOOL_DATA_TYPE_COMBO_ITEMS", new String[]{"無", "SPSS Statistics 資料檔", "XLS - Excel 檔案", "SYLK", "Lotus 1-2-3 - 第 3 版", "Tab 鍵定界", "dBase - IV"}},
		{"IDS_TB_NEW_TOOL_FILENAME_LABEL", "檔名(F)："},
		{"IDK_TB_NEW_TOOL_FILENAME_LABEL_KEY", 70},
		{"IDS_TB_NEW_TOOL_BROWSE_BUTTON", "瀏覽(B)..."},
		{"IDK_TB_NEW_TOOL_BROWSE_BUTTON_KEY", 66},
		{"IDS_TB_NEW_TOOL_APPLICATION_FILE", "應用程式 (*.exe)"},
		{"IDS_TB_NEW_TOOL_APPLICATION_FILE_EXTENSION", ".exe"},
		{"IDS_TB_NEW_TOOL_SYNTAX_FILE", "語法檔案 (*.sps)"},
		{"IDS_TB_NEW_TOOL_SYNTAX_FILE_EXTENSION", ".sps"},
		{"IDS_TB_NEW_TOOL_LANGUAGE_LABEL", "語言(N)："},
		{"IDK_TB_NEW_TOOL_LANGUAGE_LABEL_KEY", 78}
	};
  /**
   * ListResourceBundle calls this method to build its key lookup. Every key and every value in the
   * array must be non-null, because a null entry makes that lookup fail with a
   * NullPointerException. Values are returned as stored, so callers that read an IDK_ key must
   * cast the result to Integer, and callers that read the combo item keys must cast it to
   * String[].
   */
  public Object[][] getContents() {
    // The array itself is returned rather than a copy, so any change made through the returned
    // reference also changes the shared static contents.
    return contents;
  }
  
  /**
   * The path mirrors the package name, with the dots turned into slashes and "images/" added. The
   * trailing slash lets a caller append a file name directly, and the lack of a leading slash
   * gives the relative form that ClassLoader resource lookups expect. This constant is declared
   * after getImageFolder, which is allowed because it is a compile-time constant that a method
   * body reads.
   */
  private final static String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/view/res/images/";
}
