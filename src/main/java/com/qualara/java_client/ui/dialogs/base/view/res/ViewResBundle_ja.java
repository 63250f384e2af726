/*
 * Supplies the Japanese text, mnemonic key codes and combo-box item lists for the menu editor,
 * toolbar and syntax-window popup dialogs, as a key-to-value table handed to Java's standard
 * resource bundle lookup. ResourceBundle.getBundle, given the base name from
 * getDefaultResourceBundleName and a Japanese locale, resolves to this class by its _ja suffix.
 * The inherited lookup then reads getContents to build its key map. A key can yield a String, an
 * Integer or a String array, so callers must use the getter that matches the entry. getImageFolder
 * is separate from the table and only supplies a classpath prefix for dialog images.
 */
package com.qualara.java_client.ui.dialogs.base.view.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written; key lookup, key
 * enumeration and falling back to a parent bundle for keys missing here all come from the base
 * class.
 */
public class ViewResBundle_ja extends ListResourceBundle {

   	/**
   	 * Each row pairs a key with its value. IDS_ and ERR_ keys hold display text, and IDK_ keys
   	 * hold a boxed KeyEvent virtual-key code used as a mnemonic. The letter in parentheses in a
   	 * label matches its IDK_ partner, for example 削除(D) with VK_D, so changing one usually means
   	 * changing the other. Rows whose value is a String array are combo-box item lists. Messages
   	 * with %s or positional %1$s and %2$s are java.util.Formatter patterns. The positional form
   	 * lets the Japanese sentence show the second argument before the first.
   	 */
   	private static final Object contents[][] =
     {
	   {"IDS_MENU_EDITOR_TITLE", "メニュー エディタ"},
	   {"IDS_MENU_LABEL", "メニュー(E)"},
	   {"IDK_MENU_LABEL_KEY", new Integer(KeyEvent.VK_E)},
	   {"IDS_APPLY_TO_LABEL", "適用(P)"},
	   {"IDK_APPLY_TO_LABEL_KEY", new Integer(KeyEvent.VK_P)},
	   { "IDS_APPLY_TO_COMBO_ITEMS",
			new String[] {"データ エディタ", "ビューア", "シンタックス" }},
       {"IDS_OK", "OK(I)"},
       {"IDK_OK_KEY", new Integer(KeyEvent.VK_I)},
       {"IDS_CANCEL", "キャンセル(I)"},
       {"IDK_CANCEL_KEY", new Integer(KeyEvent.VK_I)},
       {"IDS_INSERT_ITEM", "項目の挿入(I)"},
       {"IDK_INSERT_ITEM_KEY", new Integer(KeyEvent.VK_I)},
       {"IDS_INSERT_MENU", "メニューの挿入(M)"},
       {"IDK_INSERT_MENU_KEY", new Integer(KeyEvent.VK_M)},
       {"IDS_INSERT_SEPARATOR", "区切り点の挿入(S)"},
       {"IDK_INSERT_SEPARATOR_KEY", new Integer(KeyEvent.VK_S)},
       {"IDS_DELETE", "削除(D)"},
       {"IDK_DELETE_KEY", new Integer(KeyEvent.VK_D)},
       {"IDS_HELP", "ヘルプ(H)"},
       {"IDK_HELP_KEY", new Integer(KeyEvent.VK_H)},
       {"IDS_FILE_TYPE_PANEL_BORDER", "ファイルの種類"},
       {"IDS_SEND_DATA_TYPE_LABEL", "送信データの種類(T):"},
       {"IDK_SEND_DATA_TYPE_LABEL_KEY", new Integer(KeyEvent.VK_T) },
       { "IDS_DATA_TYPE_COMBO_ITEMS",
			new String[] { "なし", "SPSS Statistics データ ファイル",
						   "XLS - Excel ファイル",
						   "SYLK", "Lotus 1-2-3 - Release 3"
						 , "タブ\u309b区切り", "dBase - IV" }},
       {"IDS_APPLICATION", "アプリケーション(A)"},
       {"IDK_APPLICATION_KEY", new Integer(KeyEvent.VK_A)},
       {"IDS_SYNTAX", "シンタックス(X)"},
       {"IDK_SYNTAX_KEY", new Integer(KeyEvent.VK_X)},
       {"IDS_SCRIPT", "Script(C)"},
       {"IDK_SCRIPT_KEY", new Integer(KeyEvent.VK_C)},
       {"IDS_FILE_NAME_LABEL", "ファイル名(F)"},
       {"IDK_FILE_NAME_LABEL_KEY", new Integer(KeyEvent.VK_F)},
       {"IDS_BROWSE_BUTTON", "参照(W)..."},
       {"IDK_BROWSE_BUTTON_KEY", new Integer(KeyEvent.VK_W)},

	   {"IDS_POPUP_UNDO_MENU", "元に戻す"},
	   {"IDS_POPUP_CUT_MENU", "切り取り" },
	   {"IDS_POPUP_COPY_MENU", "コピー" },
	   {"IDS_POPUP_PASTE_MENU", "貼り付け" },
	   {"IDS_POPUP_DELETE_MENU", "削除" },
	   {"IDS_POPUP_RENAME_MENU", "名前の変更"},
	   {"IDS_POPUP_SELECT_ALL_MENU", "すべて選択"},
	   {"IDS_POPUP_CLEAR_ERROR_TABLE_MENU", "クリア" },
	   {"IDS_POPUP_RUN_ALL_MENU", "すべて実行" },
	   {"IDS_POPUP_RUN_SELECTION_MENU", "選択実行"},
	   {"IDS_POPUP_RUN_TO_END_MENU", "実行して終了"},
	   {"IDS_POPUP_RUN_STEP_THROUGH", "ステップ移動"},
	   {"IDS_POPUP_RUN_STEP_FROM_START", "開始から"},
	   {"IDS_POPUP_RUN_STEP_FROM_CURRENT", "現在から"},
	   {"IDS_POPUP_SYNTAX_HELP_MENU", "ヘルプ"},
	   {"IDS_POPUP_RUN_CONTINUE_MENU", "続行"},
	   {"IDS_POPUP_SELECT_COMMAND_MENU", "コマンドを選択"},
	   {"IDS_POPUP_BREAKPOINT_MENU", "分割点を切り替え"},
	   {"IDS_POPUP_BOOKMARK_MENU", "ブックマークを切り替え"},
	   {"IDS_POPUP_RENAME_BOOKMARK_MENU", "ブックマークの名前を変更"},
	   {"IDS_POPUP_SYNTAX_KEYBOARD_SHORTCUT_DLG", "シンタックスキーボードショートカット..."},

       {"ERR_DELETE_MENUITEM_MESSAGE_FORMAT", "項目 %s' を削除しますか？" },
	   {"ERR_DELETE_MENU_MESSAGE_FORMAT", "メニュー '%s' およびそのメニューのすべての項目を削除しますか？"},
	   {"IDS_APPLICATION_FILE", "アプリケーション (*.exe)"},
	   {"IDS_APPLICATION_FILE_EXTENSION", ".exe"},
	   {"IDS_SYNTAX_FILE", "シンタックス ファイル (*.sps)"},
	   {"IDS_SYNTAX_FILE_EXTENSION", ".sps"},
	   {"ERR_NAME_CONFLICT_MESSAGE", "メニュー見出しは別の項目ですでに使用されています。"},
	   {"ERR_NO_FILENAME_SPECIFIED_MESSAGE", "ファイル名を指定して、'%s' を実行します。"},
	   {"ERR_NO_MENUITEM_IN_USER_MENU_MESSAGE", "「%2$s」メニューの項目「%1$s」には、少なくとも 1 つの実行可能なメニュー項目が含まれている必要があります。"},
	   {"ERR_FILE_NAME_DOESNOT_EXIST_MESSAGE", "指定したファイル名は存在しません。"},
	   {"ERR_BAD_MENU_TITLE", "メニュー のタイトルが無効です。タイトルに '>' を使用することはできません。"},
	   {"IDS_MENU_EDITOR_NEW_MENU", "新しいメニュー"},
	   {"IDS_MENU_EDITOR_NEW_MENU_ITEM", "新しいメニュー項目"},
	   { "IDS_MENU_EDITOR_END_OF_MENU", "(%s メニューの最後)"},
	   { "IDS_MENU_EDITOR_ACCELERATOR_DUPLICATE_DIALOG_TITLE", "重複アクセレレータ キー"},
	   { "ERR_MENU_EDITOR_ACCELERATOR_DUPLICATE_MESSAGE" , "この見出しのアクセレレータ キーはすでに使用されています。"},
	   // Show toolbars dialog
	   { "IDS_TB_SHOW_TOOLBARS_TITLE", "ツールバーの表示"},
	   { "IDS_TB_WINDOW", "ウィンドウ(W):"},
	   { "IDK_TB_WINDOW_KEY", new Integer(KeyEvent.VK_W)},
	   { "IDS_TB_WINDOW_OPTIONS",
		 new String[] {"すべて", "データ エディタ", "シンタックス", "出力" }},
	   { "IDS_TB_TOOLBARS", "ツールバー(T):"},
	   { "IDK_TB_TOOLBARS_KEY", new Integer(KeyEvent.VK_T)},
	   { "IDS_TB_TOOLBARS_SHOW_HEADER", "表示"},
	   { "IDS_TB_TOOLBARS_NAME_HEADER", "名前"},
	   { "IDS_TB_SHOW_TOOLTIPS", "ツールバーの表示(S)"},
	   { "IDK_TB_SHOW_TOOLTIPS_KEY", new Integer(KeyEvent.VK_S)},
	   { "IDS_TB_LARGE_BUTTONS", "大きいボタン(L)"},
	   { "IDK_TB_LARGE_BUTTONS_KEY", new Integer(KeyEvent.VK_L)},
	   { "IDS_TB_NEW", "新規(N)..."},
	   { "IDK_TB_NEW_KEY", new Integer(KeyEvent.VK_N)},
	   { "IDS_TB_EDIT", "編集(E)"},
	   { "IDK_TB_EDIT_KEY", new Integer(KeyEvent.VK_E)},
	   { "IDS_TB_DELETE", "削除(L)"},
	   { "IDS_TB_DELETE_KEY", new Integer(KeyEvent.VK_L)},
	   { "ERR_TB_WARNING_DELETE" , "ツールバー\"%s\" を削除しますか?"},
	   // Toolbar properties dialog 
	   { "IDS_TOOLBAR_PROPERTIES_TITLE" , "ツールバー プロパティ"},
       { "IDS_TOOLBAR_NAME_LABEL", "ツールバーの名前(T):"},
       { "IDK_TOOLBAR_NAME_LABEL_KEY", new Integer(KeyEvent.VK_T)},
       { "IDS_TOOLBAR_WINDOW_PANEL", "次のウィンドウに表示されます。"},	
	   { "IDS_TOOLBAR_DATA_EDITOR_CHECK", "データ エディタ(D)"},
	   { "IDK_TOOLBAR_DATA_EDITOR_CHECK_KEY", new Integer(KeyEvent.VK_D)},
	   { "IDS_TOOLBAR_VIEWER_CHECK", "ビューア(V)"},
	   { "IDK_TOOLBAR_VIEWER_CHECK_KEY", new Integer(KeyEvent.VK_V)},
	   { "IDS_TOOLBAR_SYNTAX_CHECK", "シンタックス(S)"},
	   { "IDK_TOOLBAR_SYNTAX_CHECK_KEY", new Integer(KeyEvent.VK_S)},
	   // toolbar editor dialog 
	   { "IDS_EDIT_TOOLBAR_TITLE", "ツールバーの編集..." },
	   { "IDS_TB_NEW_TOOL", "新しいツール(N)..."},
       { "IDK_TB_NEW_TOOL_KEY", new Integer(KeyEvent.VK_N)},
	   { "IDS_TB_REMOVE_TOOL_BUTTON", "ツールの削除(V)"},
	   { "IDK_TB_REMOVE_TOOL_BUTTON_KEY", new Integer(KeyEvent.VK_V)},
	   { "IDS_TB_CATEGORIES_LABEL", "カテゴリ(C):"},
	   { "IDK_TB_CATEGORIES_LABEL_KEY", new Integer(KeyEvent.VK_C)},
	   { "IDS_TB_TOOLS_LABEL", "ツール(T):"},
	   { "IDK_TB_TOOLS_LABEL_KEY", new Integer(KeyEvent.VK_T)},
	   { "IDS_TB_CUSTOMIZE_TOOLBAR", "ツールバーのカスタマイズ:"},
	   { "ERR_TB_DUPLICATE_TB_NAME", "'%s' という名前のツールバーがすでにあります。"},
	   { "ERR_TB_ITEM_ALREADY_EXISTS", "このツールバーにはすでに項目があります。" },
	   { "IDS_TB_CHANGE_IMAGE_BUTTON", "イメージ変更(H)..."},
	   { "IDK_TB_CHANGE_IMAGE_BUTTON_KEY", new Integer(KeyEvent.VK_H) },
	   { "IDS_TB_RESET_TOOLBAR_BUTTON", "戻す(R)"},
	   { "IDK_TB_RESET_TOOLBAR_BUTTON_KEY", new Integer(KeyEvent.VK_R) },
	   { "IDS_TB_CLEAR_TOOLBAR_BUTTON", "ツールバーのクリア(S)"},
	   { "IDK_TB_CLEAR_TOOLBAR_BUTTON_KEY", new Integer(KeyEvent.VK_S)},
	   { "IDS_TB_PROPERTIES_BUTTON", "ツールバー プロパティ(P)..."},
	   { "IDK_TB_PROPERTIES_BUTTON_KEY", new Integer(KeyEvent.VK_P)},
	   { "IDS_TB_USER_DEFINED_TOOL_CAT", "ユーザー指定"},
	   { "IDS_TB_OTHERS_CAT", "その他"},
	   { "IDS_TB_COPY_TOOL", "コピー(C)"},
	   { "IDK_TB_COPY_TOOL_KEY", new Integer(KeyEvent.VK_C)},
	   { "IDS_TB_ADD_TO_TOOLBAR", "ツールバーに追加(A)"},
	   { "IDK_TB_ADD_TO_TOOLBAR_KEY", new Integer(KeyEvent.VK_A)},
	   { "IDS_TB_CUT_TOOL", "切り取り(C)"},
	   { "IDK_TB_CUT_TOOL_KEY", new Integer(KeyEvent.VK_C)},
	   { "IDS_TB_PASTE_TOOL", "貼り付け(P)"},
	   { "IDK_TB_PASTE_TOOL_KEY", new Integer(KeyEvent.VK_P)},
	   { "IDS_TB_DELETE_TOOL", "削除(D)"}, 
	   { "IDK_TB_DELETE_TOOL_KEY", new Integer(KeyEvent.VK_D)},
	   { "IDS_TB_OPEN_IMAGE_FILE", "イメージファイルを開く" }, 
	   { "IDS_TB_BMP_FILE", "ビットマップ (*.bmp)" }, 
	   { "IDS_TB_BMP_FILE_EXTENSION", ".bmp" }, 
	   { "IDS_TB_PNG_FILE", "ポータブル ネットワーク グラフィック(PNG) (*.png)" }, 
	   { "IDS_TB_PNG_FILE_EXTENSION", ".png" }, 
	   { "IDS_TB_GIF_FILE", "グラフィック交換形式 (*.gif)" }, 
	   { "IDS_TB_GIF_FILE_EXTENSION", ".gif" }, 
	   { "IDS_TB_JPEG_FILE", "JPEG (*.jpg, *.jpeg)" }, 
	   { "IDS_TB_JPEG_FILE_EXTENSION", ".jpg,.jpeg" }, 
   	   { "ERR_TB_FILE_DOES_NOT_EXIST_WARNING", "指定したファイル名は存在しません。"},	
	   { "ERR_TB_FILE_ERROR_READING_FILE", "指定したファイルが開けません。"},
	   { "IDS_TB_NEW_TOOL_TITLE", "新しいツールの作成" },
	   { "IDS_TB_NEW_TOOL_DESCRIPTION_TITLE", "説明" },
	   { "IDS_TB_NEW_TOOL_LABEL_LABEL", "ラベル(L):" },
	   { "IDK_TB_NEW_TOOL_LABEL_LABEL_KEY", new Integer(KeyEvent.VK_L) },
	   { "IDS_TB_NEW_TOOL_ACTION_TITLE", "アクション" },
	   { "IDS_TB_NEW_TOOL_APPPLICATION_RADIO", "アプリケーション(A)" },
	   { "IDK_TB_NEW_TOOL_APPPLICATION_RADIO_KEY", new Integer(KeyEvent.VK_A) },
	   { "IDS_TB_NEW_TOOL_SYNTAX_RADIO", "シンタックス(X)" },
	   { "IDK_TB_NEW_TOOL_SYNTAX_RADIO_KEY", new Integer(KeyEvent.VK_X) },
	   { "IDS_TB_NEW_TOOL_SCRIPT_RADIO", "スクリプト(S)" },
	   { "IDK_TB_NEW_TOOL_SCRIPT_RADIO_KEY", new Integer(KeyEvent.VK_S) },
	   { "IDS_TB_NEW_TOOL_SEND_DATA_LABEL", "タイプとしてデータを送信(T):" },
	   { "IDK_TB_NEW_TOOL_SEND_DATA_LABEL_KEY", new Integer(KeyEvent.VK_T) },
	   { "IDS_TB_NEW_TOOL_DATA_TYPE_COMBO_ITEMS", new String[] { "なし", "SPSS Statistics データ ファイル",
																"XLS - Excel ファイル",
																"SYLK", "Lotus 1-2-3 - Release 3", "タブ\u309b区切り",
																"dBase - IV" } },
	   { "IDS_TB_NEW_TOOL_FILENAME_LABEL", "ファイル名(F)" },
	   { "IDK_TB_NEW_TOOL_FILENAME_LABEL_KEY", new Integer(KeyEvent.VK_F) },
	   { "IDS_TB_NEW_TOOL_BROWSE_BUTTON", "参照(B)..." },
	   { "IDK_TB_NEW_TOOL_BROWSE_BUTTON_KEY", new Integer(KeyEvent.VK_B) },
	   { "IDS_TB_NEW_TOOL_APPLICATION_FILE", "アプリケーション (*.exe)" },
	   { "IDS_TB_NEW_TOOL_APPLICATION_FILE_EXTENSION", ".exe" },
	   { "IDS_TB_NEW_TOOL_SYNTAX_FILE", "シンタックス ファイル (*.sps)" },
	   { "IDS_TB_NEW_TOOL_SYNTAX_FILE_EXTENSION", ".sps" },
	   { "IDS_TB_NEW_TOOL_LANGUAGE_LABEL", "言語(N)" },
	   { "IDK_TB_NEW_TOOL_LANGUAGE_LABEL_KEY", new Integer(KeyEvent.VK_N) },
      };

	/**
	 * Returns the contents
	 * @return Object[][]
	 */
	public Object[][] getContents() {
		// Hands back the shared static table itself, not a copy. The base class reads it to build
		// its key map the first time any key is looked up.
		return contents;
	}
	
	/**
	 * Uses slashes and ends with a trailing slash, so an image file name can be appended directly
	 * and the result passed to a class loader as a resource path, for example IMAGES_DIR plus
	 * "icon.png".
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/view/res/images/";
	/**
	 * Static, so a caller can get the image location without loading the bundle through
	 * ResourceBundle at all.
	 */
	public static String getImageFolder()
	{
		// The same constant comes back on every call, whatever locale the bundle itself was loaded
		// for.
		return IMAGES_DIR;
	}
	
	/**
	 * Static so that code can find out which bundle to request before any bundle has been loaded.
	 */
	public static String getDefaultResourceBundleName() {
		// Dotted class-style base name with no locale suffix, which is the form
		// ResourceBundle.getBundle expects. For example, getBundle with this name and
		// Locale.JAPANESE tries the name with _ja appended first, and so picks this class.
		return "com.qualara.java_client.ui.dialogs.base.view.res.ViewResBundle";
	}
}
