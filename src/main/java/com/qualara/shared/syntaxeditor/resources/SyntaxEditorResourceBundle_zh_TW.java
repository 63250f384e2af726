/*
 * Supplies Traditional Chinese (Taiwan) text for the syntax editor as a ListResourceBundle: option
 * labels, menu items, validation messages, shortcut descriptions, image file names and keyboard
 * mnemonic codes. ResourceBundle lookup calls getContents to get the key/value table. The two
 * static helpers give callers the folder that the image names are relative to and the base bundle
 * name from which this locale variant is resolved. All entries are fixed in the source when the
 * class loads.
 */
package com.qualara.shared.syntaxeditor.resources;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the locale suffix "_zh_TW" to the base
 * name returned by getDefaultResourceBundleName, so the class name must keep that exact form.
 */
public class SyntaxEditorResourceBundle_zh_TW extends ListResourceBundle
{
	/**
	 * Each row is a key followed by its value; the value is either a String or an Integer
	 * autoboxed from a KeyEvent constant. A label such as "顯示語法顏色編碼(Y)" is paired with a "_KEY"
	 * entry holding KeyEvent.VK_Y, so the letter in parentheses matches the mnemonic code. Calling
	 * getString on a "_KEY" entry throws ClassCastException because the value is an Integer, so
	 * those keys have to be read with getObject. Texts containing {0} and {1} are patterns in
	 * java.text.MessageFormat style. Numbers inside messages, such as the indent range of 1 to 10
	 * or the limit of 9 bookmarks, are only wording; nothing in this class checks them.
	 */
	static Object[][] contents = {
		{"IDS_DOWN_ARROW_IMAGE"				,"smallDown.gif"},
		{"IDS_BOLD_IMAGE"					,"Bold.png"},
		{"IDS_ITALIC_IMAGE"					,"Italic.png"},
		{"IDS_UNDERLINE_IMAGE" 				,"Underline.png"},
		{"IDS_FONT_BOLD"					,"粗體"},
		{"IDS_FONT_ITALIC"					,"斜體"},
		{"IDS_FONT_UNDERLINE"				,"底線"},
		{"IDS_SYNTAX_COLOR_CODING_TITLE"	,"語法顏色編碼"},
		{"IDS_DISPLAY_SYNTAX_COLOR_CODING"			, "顯示語法顏色編碼(Y)"},
		{"IDS_DISPLAY_SYNTAX_COLOR_CODING_KEY"		, KeyEvent.VK_Y},
		{"IDS_SYNTAX_COLOR_COMMANDS_TITLE"			, "指令(C)"},
		{"IDS_SYNTAX_COLOR_COMMANDS_TITLE_KEY"		, KeyEvent.VK_C},
		{"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE"		, "次指令(S)"},
		{"IDS_SYNTAX_COLOR_SUBCOMMANDS_TITLE_KEY"	, KeyEvent.VK_S},
		{"IDS_SYNTAX_COLOR_KEYWORDS_TITLE"			, "關鍵字(K)"},
		{"IDS_SYNTAX_COLOR_KEYWORDS_TITLE_KEY"		, KeyEvent.VK_K},
		{"IDS_SYNTAX_COLOR_VALUES_TITLE"			, "值(V)"},
		{"IDS_SYNTAX_COLOR_VALUES_TITLE_KEY"		, KeyEvent.VK_V},
		{"IDS_SYNTAX_COLOR_COMMENTS_TITLE"			, "註解(O)"},
		{"IDS_SYNTAX_COLOR_COMMENTS_TITLE_KEY"		, KeyEvent.VK_O},
		{"IDS_SYNTAX_COLOR_QUOTES_TITLE"			, "引用(Q)"},
		{"IDS_SYNTAX_COLOR_QUOTES_TITLE_KEY"		, KeyEvent.VK_Q},		
		{"IDS_ERROR_COLOR_CODING_TITLE"				, "顏色編碼錯誤"},
		{"IDS_DISPLAY_SYNTAX_VALIDATION_CODING"		, "顯示顏色編碼驗證(D)"},
		{"IDS_DISPLAY_SYNTAX_VALIDATION_CODING_KEY"	, KeyEvent.VK_D},
		{"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE"		, "指令(M)"},
		{"IDS_SYNTAX_VALIDATION_COMMANDS_TITLE_KEY"	, KeyEvent.VK_M},
		{"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE"		, "在指令內(W)"},
		{"IDS_SYNTAX_VALIDATION_WITHIN_COMMANDS_TITLE_KEY"	, KeyEvent.VK_W},
		{"IDS_AUTO_COMPLETE_SETTINGS_TITLE"			, "自動完成設定"},
		{"IDS_AUTO_DISPLAY_CONTROL"					, "自動顯示自動完成控制項(T)"},
		{"IDS_AUTO_DISPLAY_CONTROL_KEY"				, KeyEvent.VK_T},
		{"IDS_INDENT_SIZE"							, "縮排大小（空格）(I)："},
		{"IDS_INDENT_SIZE_KEY"						, KeyEvent.VK_I},
		{"IDS_INDENT_SIZE_MIN_MAX_WARNING"			, "縮排大小必須介於 1 和 10 之間"},
		{"IDS_INDENT_SIZE_MUST_BE_INT_WARNING"		, "縮排大小必須為整數（介於 1 和 10 之間）"},
		{"IDS_GUTTER_TITLE"							, "欄距"},
		{"IDS_DISPLAY_LINE_NUMS"					, "顯示行號(U)"},
		{"IDS_DISPLAY_LINE_NUMS_KEY"				, KeyEvent.VK_U},
		{"IDS_DISPLAY_COMMAND_SPANS"				, "顯示指令跨距(P)"},
		{"IDS_DISPLAY_COMMAND_SPANS_KEY"			, KeyEvent.VK_P},
		{"IDS_PANELS_TITLE"							, "窗格"},
		{"IDS_DISPLAY_NAVIGATION_PANE"				, "顯示導覽窗格(N)"},
		{"IDS_DISPLAY_NAVIGATION_PANE_KEY"			, KeyEvent.VK_N},
		{"IDS_AUTO_DISLAY_ERRORPANE"				, "發現錯誤時自動開啟「錯誤追蹤」窗格(E)"},
		{"IDS_AUTO_DISLAY_ERRORPANE_KEY"			, KeyEvent.VK_E},
		{"IDS_OPTIMIZE_RTOL"						, "最佳化從右向左的語言(R)"},
		{"IDS_OPTIMIZE_RTOL_KEY"					, KeyEvent.VK_R},
		{"IDS_PASTE_AT_LABEL"						, "從對話框貼上語法(X)"},
		{"IDS_PASTE_AT_LABEL_KEY"					, KeyEvent.VK_X},
		{"IDS_PASTE_AFTER_LAST_COMMAND"				, "在上一個指令之後"},
		{"IDS_PASTE_AT_CURSOR"						, "在游標位置或選取項目"},
		{"IDS_ERRORPANE_LINE"						, "行"},
		{"IDS_ERRORPANE_COMMAND"					, "指令"},
		{"IDS_ERRORPANE_INFO"						, "資訊"},
		{"IDS_ERRORPANE_EXCEED_WARN"				, "在語法檔案中發現超過 50 個錯誤"},
		{"IDS_GUTTER_LINENUMS_MENU"					, "行號"},
		{"IDS_GUTTER_COMMANDSPANS_MENU"				, "指令跨距"},
		{"IDS_GUTTER_TOGGLE_BREAKPOINT_MENU"		, "切換岔斷點"},
		{"IDS_GUTTER_CLEARALL_BREAKPOINTS_MENU"		, "清除所有岔斷點"},
		{"IDS_GUTTER_TOGGLE_BOOKMARK_MENU"			, "切換書籤"},
		{"IDS_GUTTER_CLEARALL_BOOKMARKS_MENU"		, "清除所有書籤"},
		{"IDS_GUTTER_RENAME_BOOKMARK_MENU"			, "重新命名書籤"},
		{"IDS_HIDE_NAV_PANE"						, "隱藏導覽窗格"},
		{"IDS_SELECT_COMMAND"						, "選取指令"},
		{"IDS_MAX_BOOKMARKS"						, "語法檔案中最多只能有九 (9) 個書籤。"},
		{"IDS_UNKNOWD_COMMAND"						, "不明指令" },
		{"IDS_EQUAL_REQUIRED"						, "遺漏等號" },
		{"IDS_NOEQUAL_REQUIRED"						, "不合法的等號" },
		{"IDS_MISSING_CLOSING_BRAKET"				, "遺漏右括弧" },
		{"IDS_MISSING_CLOSING_PERIOD"				, "語法區塊遺漏結束句點" },
		{"IDS_COMMAND_REQUIRES_ENDCOMMAND"			, "{0} 指令需要 {1} 關鍵字" },
		{"IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND"		, "{0} 指令需要對應的 {1}" },
		{"IDS_COMMAND_REQUIRES_ENDCOMMAND"			, "{0} 指令需要對應的 {1}" },
		{"IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND"	, "{0} 指令需要對應的 start 指令" },
		{"IDS_LINE_TOO_LONG"						, "對於與所有執行模式都相容的語法，將其長度限制在 251 個位元組內。"},
		{"IDS_MISSING_END_QUOTE"					, "遺漏右引號" },
		{"IDS_MISSING_END_BRAKET"					, "遺漏右方括弧" },
		{"IDS_MISSING_OPENING_BRAKET"				, "遺漏左方括弧" },
		{"IDS_MISSING_END_BRAKET"					, "遺漏右方括弧" },
		{"IDS_COMMAND_UNSUPPORTED"					, "找不到 {0} 指令的授權。"},
		{"IDS_GUTTER_LINE_NUMS"						, "行號"},
		{"IDS_GUTTER_BREAKPOINT", "岔斷點"},
		{"IDS_GUTTER_BREAKPOINTCOLUMN", "岔斷點欄"},
		{"IDS_GUTTER_BOOKMARK", "書籤"},
		{"IDS_GUTTER_BOOKMARKCOLUMN", "書籤欄"},

		{"IDS_GUTTER_ARROW_COL", "脫字符號 (^) 箭頭欄"},
		{"IDS_GUTTER_COMMAND_SPANS", "指令跨距"},
		{"IDS_SYNTAX_KEYSTROKE_NEW_LABEL"              , "新快速鍵(N)："},
		{"IDS_SYNTAX_KEYSTROKE_NEW_LABEL_KEY"          , KeyEvent.VK_N },
		{"IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL"         , "現有快速鍵(E)："},
		{"IDS_SYNTAX_KEYSTROKE_EXISTING_LABEL_KEY"     , KeyEvent.VK_E },
		{"IDS_SYNTAX_KEYSTROKE_COLUMN_NAME" ,"按鍵" },
		{"IDS_SYNTAX_ACTION_COLUMN_NAME", "動作"},
		{"IDS_SYNTAX_SHORTCUT_JOIN_LINES"             , "結合行（移除換行，建立單一行）"},
		{"IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES"        , "複製目前的行或選取的行"},
		{"IDS_SYNTAX_SHORTCUT_DELETE_LINES"           , "刪除目前的行或選取的行"},
		{"IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES"     , "移除所選行中的所有空行"},
		{"IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE"  , "啟動所選行中的直欄編輯模式"},
		{"IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE", "取消啟動直欄編輯模式"},
		{"IDS_SYNTAX_SHORTCUT_MOVE_UP"                   , "將所選文字向上移" } ,
		{"IDS_SYNTAX_SHORTCUT_MOVE_DOWN"                 , "將所選文字向下移"} ,
		{"IDS_SYNTAX_SHORTCUT_TRIM_LEADING"              , "修整前導空格"},
		{"IDS_SYNTAX_SHORTCUT_TRIM_TRAILING"             , "修整尾端空格"},
		{"IDS_SYNTAX_SHORTCUT_TRIM_BOTH"                 , "修整前導空格和尾端空格"},
		{"IDS_SYNTAX_SHORTCUT_RUN_SELECTION"             , "執行所選項目"},
		{"IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT"          , "自動縮排選取的文字"},
		{"IDS_SYNTAX_SHORTCUT_CTRL_INDENT"               , "縮排選取文字"},
		{"IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT"              , "凸排選取文字"},
		{"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR"           , "移至下一個錯誤"},
		{"IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST"   , "開啟自動完成清單"},
		{"IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK"              , "新增書籤快速鍵號碼"},
		{"IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER"      , "移至書籤快速鍵號碼"},
		{"IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK"        , "移至下一個書籤"},
		{"IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK"    , "移至前一個書籤"},
		{"IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE", "跳至內容窗格的頂部"},
		{"IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE" , "切換改寫模式"},
		{"IDS_SYNTAX_SHORTCUT_COPY"                 ,"複製至剪貼簿"},
		{"IDS_SYNTAX_SHORTCUT_CUT"                  , "剪至剪貼簿"},
		{"IDS_SYNTAX_SHORTCUT_PASTE"                , "從剪貼簿貼上"}};
	/**
	 * Uses slashes and a trailing "/" so a file name from the table can be appended directly to
	 * form a class-path resource path, e.g. "…/resources/images/" plus "Bold.png".
	 */
	private static final String IMAGES_DIR = "com/qualara/shared/syntaxeditor/resources/images/";
	
	/**
	 * Static, so it can be called without loading a bundle instance; it returns the same folder
	 * for every locale that uses this constant.
	 */
	public static String getImageFolder()
	{
		return IMAGES_DIR;
	}	

	/**
	 * Returns the base name without a locale suffix, which is the form getBundle expects; passing
	 * it with a zh_TW locale leads back to this class.
	 */
	public static String getDefaultResourceBundleName()
	{
		return "com.qualara.shared.syntaxeditor.resources.SyntaxEditorResourceBundle";
	}	

	/**
	 * ListResourceBundle calls this on the first lookup and builds its internal key table from the
	 * rows in array order.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
