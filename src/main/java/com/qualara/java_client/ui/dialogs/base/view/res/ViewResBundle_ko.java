/*
 * Supplies the Korean text for the menu editor, the toolbar dialogs and the editor pop-up menus as
 * a ListResourceBundle, so lookups by key return the Korean value. Keys starting with IDS_ or ERR_
 * map to labels, titles and messages, and those starting with IDK_ map to boxed KeyEvent
 * virtual-key codes whose letter usually matches the one shown in parentheses in the paired label.
 * A few values are String arrays meant for combo boxes. Some messages use String.format
 * placeholders, including positional ones such as %1$s and %2$s, which let the Korean word order
 * differ from the argument order. The two static helpers give callers the base bundle name and the
 * images folder without needing an instance.
 */
package com.qualara.java_client.ui.dialogs.base.view.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/*
	Localization file for the ko Locale
	Ensure  appropriate escape sequences are used
*/
public class ViewResBundle_ko extends ListResourceBundle {
	/**
	 * Classpath-style resource path with slashes instead of dots and a trailing slash, so a file
	 * name can be appended directly to build a resource path. getImageFolder returns it unchanged.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/base/view/res/images/";

	/**
	 * Returns the default resource bundle name of the viewer
	 * @return The default resource bundle name.
	 */
	public static String getDefaultResourceBundleName(){
		// Returns the base name without any locale suffix. When ResourceBundle.getBundle is given
		// this name and a Korean locale, its standard candidate naming appends "_ko" and reaches
		// this class. For other locales it reaches a sibling class or the base class itself. The
		// string must stay in step with this package and the base class name, or the lookup fails
		// with MissingResourceException.
		return "com.qualara.java_client.ui.dialogs.base.view.res.ViewResBundle";
	}

	/**
	 * Returns the directory inside the jar to the images for the current locale
	 * @return The directory
	 */
	public static String getImageFolder() {
		// Returns the constant path as is. It is static, so callers can find images before loading
		// any bundle.
		return IMAGES_DIR;
	}	
	
	/**
	 * Return the current classes' contents
	 * @return An object array of resource bundle entries.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static table itself, not a copy. ListResourceBundle reads it to build
		// its key lookup, and every caller of this method receives the same nested String arrays.
		// Values are of mixed types, so callers must read each one with the matching accessor. Use
		// getString for text, getStringArray for the combo-box item lists, and getObject with a
		// cast to Integer for the IDK_ key codes. Reading a key code with getString throws
		// ClassCastException.
		return contents;
	}

	// These strings do not need any escape sequence
	private static final Object[][] contents =
		{
			{		"IDS_MENU_EDITOR_TITLE", "메뉴 편집기"}, 
			{"IDS_MENU_LABEL", "메뉴(E)"}, 
			{"IDK_MENU_LABEL_KEY", KeyEvent.VK_E},
			{"IDS_APPLY_TO_LABEL", "적용(P):"}, 
			{		"IDK_APPLY_TO_LABEL_KEY", KeyEvent.VK_P},
			{"IDS_APPLY_TO_COMBO_ITEMS", new String[]{"데이터 편집기", "뷰어", "명령문"}},
			{"IDS_OK", "확인(I)"}, 
			{		"IDK_OK_KEY", KeyEvent.VK_I},
			{"IDS_CANCEL", "취소(I)"}, 
			{		"IDK_CANCEL_KEY", KeyEvent.VK_I},
			{"IDS_INSERT_ITEM", "항목 삽입(I)"},
			{"IDK_INSERT_ITEM_KEY", KeyEvent.VK_I},
			{"IDS_INSERT_MENU", "메뉴 삽입(M)"},
			{"IDK_INSERT_MENU_KEY", KeyEvent.VK_M},
			{"IDS_INSERT_SEPARATOR", "구분자 삽입(S)"},
			{"IDK_INSERT_SEPARATOR_KEY", KeyEvent.VK_S},
			{"IDS_DELETE", "삭제(D)"},
			{"IDK_DELETE_KEY", KeyEvent.VK_D},
			{"IDS_HELP", "도움말(H)"},
			{"IDK_HELP_KEY", KeyEvent.VK_H},
			{"IDS_FILE_TYPE_PANEL_BORDER", "파일 유형"},
			{"IDS_SEND_DATA_TYPE_LABEL", "데이터를 다음 유형으로 전송(T):"},
			{"IDK_SEND_DATA_TYPE_LABEL_KEY", KeyEvent.VK_T},
			{"IDS_DATA_TYPE_COMBO_ITEMS", new String[]{"없음", "SPSS Statistics 데이터 파일", "XLS - Excel 파일", "SYLK", "Lotus 1-2-3 - Release 3", "탭 구분 데이터", "dBase - IV"}},
			{"IDS_APPLICATION", "애플리케이션(A)"},
			{"IDK_APPLICATION_KEY", KeyEvent.VK_A},
			{"IDS_SYNTAX", "명령문(X)"},
			{"IDK_SYNTAX_KEY", KeyEvent.VK_X},
			{"IDS_SCRIPT", "스크립트(C)"},
			{"IDK_SCRIPT_KEY", KeyEvent.VK_C},
			{"IDS_FILE_NAME_LABEL", "파일 이름(F):"},
			{"IDK_FILE_NAME_LABEL_KEY", KeyEvent.VK_F},
			{"IDS_BROWSE_BUTTON", "찾아보기(W)..."},
			{"IDK_BROWSE_BUTTON_KEY", KeyEvent.VK_W},
			
			{"IDS_POPUP_UNDO_MENU", "실행 취소"},
			{"IDS_POPUP_CUT_MENU", "잘라내기"},
			{"IDS_POPUP_COPY_MENU", "복사"},
			{"IDS_POPUP_PASTE_MENU", "붙여넣기"},
			{"IDS_POPUP_DELETE_MENU", "삭제"},
			{"IDS_POPUP_RENAME_MENU", "이름 변경"},
			{"IDS_POPUP_SELECT_ALL_MENU", "모두 선택"},
			{"IDS_POPUP_CLEAR_ERROR_TABLE_MENU", "지우기"},
			{"IDS_POPUP_RUN_ALL_MENU", "모두 실행"},
			{"IDS_POPUP_RUN_SELECTION_MENU", "선택 실행"},
			{"IDS_POPUP_RUN_TO_END_MENU", "끝까지 실행"},
			{"IDS_POPUP_RUN_STEP_THROUGH", "통과 단계"},
			{"IDS_POPUP_RUN_STEP_FROM_START", "시작부터"},
			{"IDS_POPUP_RUN_STEP_FROM_CURRENT", "현재부터"},
			{"IDS_POPUP_SYNTAX_HELP_MENU", "도움말"},
			{"IDS_POPUP_RUN_CONTINUE_MENU", "계속"},
			{"IDS_POPUP_SELECT_COMMAND_MENU", "명령문 선택"},
			{"IDS_POPUP_BREAKPOINT_MENU", "중단점 토글하기"},
			{"IDS_POPUP_BOOKMARK_MENU", "책갈피 토글하기"},
			{"IDS_POPUP_RENAME_BOOKMARK_MENU", "책갈피 이름 변경"},
			{"IDS_POPUP_SYNTAX_KEYBOARD_SHORTCUT_DLG", "명령문 키보드 단축키..."},

			{"ERR_DELETE_MENUITEM_MESSAGE_FORMAT", "항목 '%s'을(를) 삭제하시겠습니까?"},
			{"ERR_DELETE_MENU_MESSAGE_FORMAT", "메뉴 '%s' 및 모든 메뉴 항목을 삭제하시겠습니까?"},
			{"IDS_APPLICATION_FILE", "애플리케이션 (*.exe)"},
			{"IDS_APPLICATION_FILE_EXTENSION", ".exe"},
			{"IDS_SYNTAX_FILE", "명령문 파일 (*.sps)"},
			{"IDS_SYNTAX_FILE_EXTENSION", ".sps"},
			{"ERR_NAME_CONFLICT_MESSAGE", "메뉴 캡션을 다른 항목에서 이미 사용 중입니다."},
			{"ERR_NO_FILENAME_SPECIFIED_MESSAGE", "'%s'에 대해 실행할 파일 이름을 지정하십시오."},
			{"ERR_NO_MENUITEM_IN_USER_MENU_MESSAGE", "%2$s 메뉴의 항목 '%1$s'은(는) 최소 하나의 실행 가능한 메뉴 항목을 포함해야 합니다."}, 
			{"ERR_FILE_NAME_DOESNOT_EXIST_MESSAGE", "지정한 파일 이름이 존재하지 않습니다."},
			{"ERR_BAD_MENU_TITLE", "잘못된 메뉴 타이틀입니다. 타이틀은 '>' 문자를 포함할 수 없습니다."}, 
			{"IDS_MENU_EDITOR_NEW_MENU", "새 메뉴"}, 
			{"IDS_MENU_EDITOR_NEW_MENU_ITEM", "새 메뉴 항목"},
			{"IDS_MENU_EDITOR_END_OF_MENU", "(%s 메뉴의 끝)"},
			{"IDS_MENU_EDITOR_ACCELERATOR_DUPLICATE_DIALOG_TITLE", "중복 가속 키"},
			{"ERR_MENU_EDITOR_ACCELERATOR_DUPLICATE_MESSAGE", "이 캡션의 단축키를 이미 사용하고 있습니다."},
			//Toolbar
			{"IDS_TB_SHOW_TOOLBARS_TITLE","도구 모음 표시"},
			{"IDS_TB_WINDOW", "창(W):"},
			{"IDK_TB_WINDOW_KEY", KeyEvent.VK_W}, 
			{"IDS_TB_WINDOW_OPTIONS", new String[]{"모두", "데이터 편집기", "명령문", "출력결과"}},
			{"IDS_TB_TOOLBARS", "도구 모음(T):"},
			{"IDK_TB_TOOLBARS_KEY", KeyEvent.VK_T},
			{"IDS_TB_TOOLBARS_SHOW_HEADER", "표시"},
			{"IDS_TB_TOOLBARS_NAME_HEADER", "이름"},
			{"IDS_TB_SHOW_TOOLTIPS", "도구 모음 팁 표시(S)"},
			{"IDK_TB_SHOW_TOOLTIPS_KEY", KeyEvent.VK_S},
			{"IDS_TB_LARGE_BUTTONS", "큰 단추(L)"},
			{"IDK_TB_LARGE_BUTTONS_KEY", KeyEvent.VK_L},
			{"IDS_TB_NEW", "새로 만들기(N)..."},
			{"IDK_TB_NEW_KEY", KeyEvent.VK_N},
			{"IDS_TB_EDIT", "편집(E)..."},
			{"IDK_TB_EDIT_KEY", KeyEvent.VK_E},
			{"IDS_TB_DELETE", "삭제(L)"},
			{"IDS_TB_DELETE_KEY", KeyEvent.VK_L},
			{"ERR_TB_WARNING_DELETE", "도구 모음 '%s'을(를) 삭제하시겠습니까?"},
			{"IDS_TOOLBAR_PROPERTIES_TITLE","도구 모음 특성"},
			{"IDS_TOOLBAR_NAME_LABEL","도구 모음 이름(T):"},
			{"IDK_TOOLBAR_NAME_LABEL_KEY", KeyEvent.VK_T}, 
			{"IDS_TOOLBAR_WINDOW_PANEL","다음 창에 표시"},
			{"IDS_TOOLBAR_DATA_EDITOR_CHECK","데이터 편집기(D)"},
			{"IDK_TOOLBAR_DATA_EDITOR_CHECK_KEY", KeyEvent.VK_D}, 
			{"IDS_TOOLBAR_VIEWER_CHECK","뷰어(V)"},
			{"IDK_TOOLBAR_VIEWER_CHECK_KEY", KeyEvent.VK_V}, 
			{"IDS_TOOLBAR_SYNTAX_CHECK","명령문(S)"},
			{"IDK_TOOLBAR_SYNTAX_CHECK_KEY", KeyEvent.VK_S},
			{"IDS_EDIT_TOOLBAR_TITLE","도구 모음 편집"},
			{"IDS_TB_NEW_TOOL","새 도구 모음(N)..."},
			{"IDK_TB_NEW_TOOL_KEY", KeyEvent.VK_N},
			{"IDS_TB_REMOVE_TOOL_BUTTON","도구 모음 제거(V)"},
			{"IDK_TB_REMOVE_TOOL_BUTTON_KEY", KeyEvent.VK_V},
			{"IDS_TB_CATEGORIES_LABEL","범주(C):"},
			{"IDK_TB_CATEGORIES_LABEL_KEY", KeyEvent.VK_C},
			{"IDS_TB_TOOLS_LABEL",	"도구(T):"},
			{"IDK_TB_TOOLS_LABEL_KEY", KeyEvent.VK_T},
			{"IDS_TB_CUSTOMIZE_TOOLBAR","사용자 정의 도구 모음:"},
			{"ERR_TB_DUPLICATE_TB_NAME","'%s'(이)라는 도구 모음이 이미 있습니다."},
			{"ERR_TB_ITEM_ALREADY_EXISTS","이 도구 모음에 해당 항목이 이미 있습니다."},
			{"IDS_TB_CHANGE_IMAGE_BUTTON","이미지 변경(H)..."},
			{"IDK_TB_CHANGE_IMAGE_BUTTON_KEY", KeyEvent.VK_H},
			{"IDS_TB_RESET_TOOLBAR_BUTTON","도구 모음 재설정(R)"},
			{"IDK_TB_RESET_TOOLBAR_BUTTON_KEY", KeyEvent.VK_R},
			{"IDS_TB_CLEAR_TOOLBAR_BUTTON","도구 모음 지우기(S)"},
			{"IDK_TB_CLEAR_TOOLBAR_BUTTON_KEY", KeyEvent.VK_S},
			{"IDS_TB_PROPERTIES_BUTTON","도구 모음 특성(P)..."},
			{"IDK_TB_PROPERTIES_BUTTON_KEY", KeyEvent.VK_P},
			{"IDS_TB_USER_DEFINED_TOOL_CAT","사용자 정의"},
			{"IDS_TB_OTHERS_CAT","기타"},
			{"IDS_TB_COPY_TOOL","복사(C)"},
			{"IDK_TB_COPY_TOOL_KEY", KeyEvent.VK_C},
			{"IDS_TB_ADD_TO_TOOLBAR","도구 모음에 추가(A)"},
			{"IDK_TB_ADD_TO_TOOLBAR_KEY", KeyEvent.VK_A},
			{"IDS_TB_CUT_TOOL","잘라내기(C)"},
			{"IDK_TB_CUT_TOOL_KEY", KeyEvent.VK_C},
			{"IDS_TB_PASTE_TOOL","붙여넣기(P)"},
			{"IDK_TB_PASTE_TOOL_KEY", KeyEvent.VK_P},
			{"IDS_TB_DELETE_TOOL","삭제(D)"},
			{"IDK_TB_DELETE_TOOL_KEY", KeyEvent.VK_D},
			{"IDS_TB_OPEN_IMAGE_FILE", "이미지 파일 열기"},
			{"IDS_TB_BMP_FILE", "비트맵 (*.bmp)"},
			{"IDS_TB_BMP_FILE_EXTENSION", ".bmp"},
			{"IDS_TB_PNG_FILE", "Portable Network Graphics (*.png)"},
			{"IDS_TB_PNG_FILE_EXTENSION", ".png"},
			{"IDS_TB_GIF_FILE", "Graphics Interchange Format (*.gif)"},
			{"IDS_TB_GIF_FILE_EXTENSION", ".gif"},
			{"IDS_TB_JPEG_FILE", "JPEG (*.jpg, *.jpeg)"},
			{"IDS_TB_JPEG_FILE_EXTENSION", ".jpg,.jpeg"},
			{"ERR_TB_FILE_DOES_NOT_EXIST_WARNING","지정한 파일 이름이 존재하지 않습니다."},
			{"ERR_TB_FILE_ERROR_READING_FILE", "지정한 파일을 열 수 없습니다."},
			{"IDS_TB_NEW_TOOL_TITLE", "새 도구 모음 생성"},
			{"IDS_TB_NEW_TOOL_DESCRIPTION_TITLE", "설명"},
			{"IDS_TB_NEW_TOOL_LABEL_LABEL", "레이블(L):"},
			{"IDK_TB_NEW_TOOL_LABEL_LABEL_KEY", KeyEvent.VK_L},
			{"IDS_TB_NEW_TOOL_ACTION_TITLE", "동작"},
			{"IDS_TB_NEW_TOOL_APPPLICATION_RADIO", "애플리케이션(A)"},
			{"IDK_TB_NEW_TOOL_APPPLICATION_RADIO_KEY", KeyEvent.VK_A},
			{"IDS_TB_NEW_TOOL_SYNTAX_RADIO", "명령문(X)"},
			{"IDK_TB_NEW_TOOL_SYNTAX_RADIO_KEY", KeyEvent.VK_X},
			{"IDS_TB_NEW_TOOL_SCRIPT_RADIO", "스크립트(S)"},
			{"IDK_TB_NEW_TOOL_SCRIPT_RADIO_KEY", KeyEvent.VK_S},
			{"IDS_TB_NEW_TOOL_SEND_DATA_LABEL", "데이터를 다음 유형으로 전송(T):"},
			{"IDK_TB_NEW_TOOL_SEND_DATA_LABEL_KEY", KeyEvent.VK_T},
			{"IDS_TB_NEW_TOOL_DATA_TYPE_COMBO_ITEMS", new String[]{"없음", "SPSS Statistics 데이터 파일", "XLS - Excel 파일", "SYLK", "Lotus 1-2-3 - Release 3", "탭 구분 데이터", "dBase - IV"}},
			{"IDS_TB_NEW_TOOL_FILENAME_LABEL", "파일 이름(F):"},
			{"IDK_TB_NEW_TOOL_FILENAME_LABEL_KEY", KeyEvent.VK_F},
			{"IDS_TB_NEW_TOOL_BROWSE_BUTTON", "찾아보기(B)..."},
			{"IDK_TB_NEW_TOOL_BROWSE_BUTTON_KEY", KeyEvent.VK_B},
			{"IDS_TB_NEW_TOOL_APPLICATION_FILE", "애플리케이션 (*.exe)"},
			{"IDS_TB_NEW_TOOL_APPLICATION_FILE_EXTENSION", ".exe"},
			{"IDS_TB_NEW_TOOL_SYNTAX_FILE", "명령문 파일 (*.sps)"},
			{"IDS_TB_NEW_TOOL_SYNTAX_FILE_EXTENSION", ".sps"},
			{"IDS_TB_NEW_TOOL_LANGUAGE_LABEL", "언어(N):"},
			{"IDK_TB_NEW_TOOL_LANGUAGE_LABEL_KEY", KeyEvent.VK_N}
		};

}
