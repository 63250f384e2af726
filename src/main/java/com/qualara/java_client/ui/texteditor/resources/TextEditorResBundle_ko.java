/*
 * Supplies the Korean labels, tooltips, mnemonic key codes, accelerator KeyStrokes and toolbar
 * image paths for the text editor. They sit in one key/value table that ListResourceBundle reads
 * through getContents. Key suffixes tell the value kinds apart: a bare key is a label, _TOOLTIP a
 * tooltip, _KEY a boxed key code, _SHORTCUT a KeyStroke and _IMAGE a classpath image path. The
 * table is built when the class loads, so isMacOSX, getImageResourceFullPath and the Toolkit
 * modifier lookup all run during that static initialization. getInstance keeps one shared
 * TextEditorResBundle in a static field, created on the first call.
 */
package com.qualara.java_client.ui.texteditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * The _ko suffix on the class name is what lets ResourceBundle.getBundle, given the base name from
 * getDefaultResourceBundleName and a Korean locale, load this class. Keys it lacks are looked up
 * in the parent bundle that getBundle chains behind it.
 */
public class TextEditorResBundle_ko extends ListResourceBundle {
	/**
	 * Each row is a {key, value} pair, and values may be String, Integer or KeyStroke, so Integer
	 * and KeyStroke entries must be read with getObject, because getString throws
	 * ClassCastException on them. Shortcuts use Toolkit's menu shortcut mask, the platform
	 * accelerator modifier, which throws HeadlessException under headless AWT and so stops this
	 * class from loading there. Exit resolves to W on Mac OS X and F4 elsewhere, and FindNext
	 * passes modifier 0, so bare F3 fires it. Image rows join the directory path and a file name,
	 * e.g. "undo.png" becomes com/qualara/java_client/ui/texteditor/resources/images/undo.png.
	 */
	private static final Object[][] contents = new Object[][] {{"text_editor_title", "텍스트 출력"},

	{"File", "파일(F)"},
	{"File_TOOLTIP",  "파일 메뉴"},
	{"File_KEY", Integer.valueOf(70)},

	{"Edit", "편집(E)"},
	{"Edit_TOOLTIP",  "편집 메뉴"},
	{"Edit_KEY", Integer.valueOf(69)},

	{"View", "보기(V)"},
	{"View_TOOLTIP",  "보기 메뉴"},
	{"View_KEY", Integer.valueOf(86)},

	{"Insert", "삽입(I)"},
	{"Insert_TOOLTIP",  "삽입 메뉴"},
	{"Insert_KEY", Integer.valueOf(73)},

	{"Format", "형식(O)"},
	{"Format_TOOLTIP",  "형식 메뉴"},
	{"Format_KEY", Integer.valueOf(79)},

	{"Help", "도움말(H)"},
	{"Help_TOOLTIP",  "도움말 메뉴"},
	{"Help_KEY", Integer.valueOf(72)},

	{"SaveText", "텍스트 저장(S)"},
	{"SaveText_KEY", Integer.valueOf(83)},

	{"Exit",  "닫기(C)"},
	{"Exit_KEY", Integer.valueOf(67)},
	{"Exit_SHORTCUT",  KeyStroke.getKeyStroke(isMacOSX()?KeyEvent.VK_W:KeyEvent.VK_F4, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Undo", "실행 취소(U)"},
	{"Undo_KEY", Integer.valueOf(85)},
	{"Undo_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Z, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Redo", "다시 실행(E)"},
	{"Redo_KEY", Integer.valueOf(69)},
	{"Redo_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Y, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Cut", "잘라내기(T)"},
	{"Cut_KEY", Integer.valueOf(84)},
	{"Cut_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_X, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Copy", "복사(C)"},
	{"Copy_KEY", Integer.valueOf(67)},
	{"Copy_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_C, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Paste", "붙여넣기(P)"},
	{"Paste_KEY", Integer.valueOf(80)},
	{"Paste_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_V, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Find", "텍스트에서 찾기(F)..."},
	{"Find_KEY", Integer.valueOf(70)},
	{"Find_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"FindNext", "다음 찾기(X)"},
	{"FindNext_KEY", Integer.valueOf(88)},
	{"FindNext_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0)},

	{"Replace", "바꾸기(R)..."},
	{"Replace_KEY", Integer.valueOf(82)},
	{"Replace_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_H, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"SelectAll", "모두 선택(S)"},
	{"SelectAll_KEY", Integer.valueOf(83)},
	{"SelectAll_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_A, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Toolbar", "도구 모음(T)"},
	{"Toolbar_KEY", Integer.valueOf(84)},

	{"FormatingToolbar", "서식 도구 모음(F)"},
	{"FormatingToolbar_KEY", Integer.valueOf(70)},

	{"StatusBar", "상태 표시줄(S)"},
	{"StatusBar_KEY", Integer.valueOf(83)},

	{"InsertPageBreak", "페이지 구분 삽입(I)"},
	{"InsertPageBreak_KEY", Integer.valueOf(73)},

	{"AlignLeft", "왼쪽 맞춤(L)"},
	{"AlignLeft_KEY", Integer.valueOf(76)},
	{"AlignLeft_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_L, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"AlignCenter", "가운데 맞춤(C)"},
	{"AlignCenter_KEY", Integer.valueOf(67)},
	{"AlignCenter_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"AlignRight", "오른쪽 맞춤(R)"},
	{"AlignRight_KEY", Integer.valueOf(82)},
	{"AlignRight_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_R, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Italic", "기울임꼴(I)"},
	{"Italic_KEY", Integer.valueOf(73)},
	{"Italic_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_I, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Bold", "굵게(B)"},
	{"Bold_KEY", Integer.valueOf(66)},
	{"Bold_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_B, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Underline", "밑줄(U)"},
	{"Underline_KEY", Integer.valueOf(85)},
	{"Underline_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_U, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Font", "글꼴(F)..."},
	{"Font_KEY", Integer.valueOf(70)},

	{"Topics", "항목(P)"},
	{"Topics_KEY", Integer.valueOf(80)},

	{"Tutorial", "자습서(T)"},
	{"Tutorial_KEY", Integer.valueOf(84)},

	{"Technical Support", "기술 지원(S)"},
	{"Technical Support_KEY", Integer.valueOf(83)},

	{"DeleteEx", "삭제(D)"},
	{"DeleteEx_KEY", Integer.valueOf(68)},

	{"CutEx", "잘라내기(T)"},
	{"CutEx_KEY", Integer.valueOf(84)},

	{"CopyEx", "복사(C)"},
	{"CopyEx_KEY", Integer.valueOf(67)},

	{"PasteEx", "붙여넣기(P)"},
	{"PasteEx_KEY", Integer.valueOf(80)},

	{"FormatToolBarTitle", "서식 도구 모음"},
	{"EditToolbarTitle", "편집 도구 모음"},

	// Toolbar icons
	{"ToolBarUndo_IMAGE", getImageResourceFullPath()+"undo.png"},
    {"ToolBarRedo_IMAGE", getImageResourceFullPath()+"redo.png"},
    {"ToolBarPvCtrl_IMAGE", getImageResourceFullPath()+"pivotCtrl.png"},

    {"ToolBarBold_IMAGE", getImageResourceFullPath()+"bold.png"},
    {"ToolBarItalic_IMAGE", getImageResourceFullPath()+"italic.png"},
    {"ToolBarUnderline_IMAGE", getImageResourceFullPath()+"underline.png"},

	{"ToolBarAlignMixed_IMAGE", getImageResourceFullPath()+"alignMixed.png"},
    {"ToolBarAlignLeft_IMAGE", getImageResourceFullPath()+"alignLeft.png"},
    {"ToolBarAlignCenter_IMAGE", getImageResourceFullPath()+"alignCenter.png"},
    {"ToolBarAlignRight_IMAGE", getImageResourceFullPath()+"alignRight.png"},

	{"ToolBarGlossary_IMAGE", getImageResourceFullPath()+"glossary.png"},
	{"ToolBarPageUp_IMAGE", getImageResourceFullPath()+"pageUp.png"},
    {"ToolBarPageDown_IMAGE", getImageResourceFullPath()+"pageDown.png"},

    {"ToolBarFind_IMAGE", getImageResourceFullPath()+"find.png"},


    // Tooltips for toolbar buttons
    {"ToolBarUndo_TOOLTIP", "실행 취소"},
    {"ToolBarRedo_TOOLTIP", "다시 실행"},
    {"ToolBarPvCtrl_TOOLTIP", "피벗 제어"},
	{"ToolBarBold_TOOLTIP", "굵게"},
    {"ToolBarItalic_TOOLTIP", "기울임꼴"},
    {"ToolBarUnderline_TOOLTIP", "밑줄"},
    {"ToolbarTextColorSampleChar", "A"},


    {"ToolBarAlignMixed_TOOLTIP", "혼합 맞춤"},
    {"ToolBarAlignLeft_TOOLTIP", "왼쪽 맞춤"},
    {"ToolBarAlignCenter_TOOLTIP", "가운데 맞춤"},
    {"ToolBarAlignRight_TOOLTIP", "오른쪽 맞춤"},
    {"ToolbarTextColorSampleChar", "A"},

    {"ToolBarGlossary_TOOLTIP", "용어"},
    {"ToolBarPageUp_TOOLTIP", "페이지 위로"},
    {"ToolBarPageDown_TOOLTIP", "페이지 아래로"},

    {"ToolBarFind_TOOLTIP", "텍스트에서 찾기..."},


  	// status bar lables
  	{"TextStatusLine", "줄 "},
  	{"TextStatusLColumn", "열 "}
  	};

  	/**
  	 * Static cache for getInstance. It is null until the first call, and every later call returns
  	 * the object stored here.
  	 */
  	private static TextEditorResBundle sResBundle = null;

	protected Object[][] getContents() {
	    // Returns the static array itself rather than a copy. ListResourceBundle builds its key
	    // lookup from it on first access.
	    return contents;
	}

	/**
	 * Generates an instance of this resource bundle
	 *
	 * @return instance of this bundle
	 */
	public static TextEditorResBundle getInstance(){
		// A plain null check. Only the first call constructs the bundle, and later calls skip
		// straight to the return.
		if (sResBundle == null) {
			sResBundle = new TextEditorResBundle();
		}
		return sResBundle;
	}

	public static String getDefaultResourceBundleName(){
		// Base name handed to ResourceBundle.getBundle, which appends locale suffixes such as _ko
		// to find classes like this one.
		return "com.qualara.java_client.ui.texteditor.resources.TextEditorResBundle";
	}

	public static String getImageResourceFullPath() {
		// Slash-separated with a trailing '/', so table entries can append a bare file name, and
		// with no leading slash, in the form ClassLoader resource lookups take.
		return "com/qualara/java_client/ui/texteditor/resources/images/";
	}

	/**
	 * @return true if run on Mac OS X, false otherwise
	 */
	private static boolean isMacOSX() {
		boolean isMac = false;
		// Falls back to "Windows" when os.name is unset, so a missing property is treated as not
		// Mac.
		String os = System.getProperty("os.name", "Windows");
		// Lowercasing makes the prefix test case-insensitive. For example, "Mac OS X" becomes "mac
		// os x" and matches, while "Windows 10" becomes "windows 10" and does not.
		if(os.toLowerCase().startsWith("mac os x")) {
			isMac = true;
		}
		return isMac;
	}
}
