package com.qualara.java_client.ui.texteditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * Traditional Chinese bundle for the text editor. Each menu entry has a label whose mnemonic
 * letter is shown in parentheses, an optional _TOOLTIP, a _KEY with the matching KeyEvent code,
 * and an optional _SHORTCUT KeyStroke. The letter in the label and the _KEY value must be changed
 * together.
 */
public class TextEditorResBundle_zh_TW extends ListResourceBundle {
	
	/**
	 * Built once when the class loads, so os.name and the menu shortcut mask are read a single
	 * time. getMenuShortcutKeyMask throws HeadlessException in a headless environment, so loading
	 * this class needs a display. Values are Strings, Integers and KeyStrokes, and callers must
	 * cast by key suffix.
	 */
	private static final Object[][] contents = {
		// title and button strings
		{"text_editor_title", "文字輸出"}, //$NON-NLS-1$ //$NON-NLS-2$

		{"File", "檔案(F)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"File_TOOLTIP", "「檔案」功能表"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"File_KEY", KeyEvent.VK_F}, //$NON-NLS-1$
		
		{"Edit", "編輯(E)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Edit_TOOLTIP", "「編輯」功能表"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Edit_KEY", KeyEvent.VK_E}, //$NON-NLS-1$
		
		{"View", "檢視(V)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"View_TOOLTIP", "「檢視」功能表"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"View_KEY", KeyEvent.VK_V}, //$NON-NLS-1$
		
		{"Insert", "插入(I)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Insert_TOOLTIP", "「插入」功能表"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Insert_KEY", KeyEvent.VK_I}, //$NON-NLS-1$

		{"Format", "格式(O)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Format_TOOLTIP", "「格式」功能表"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Format_KEY", KeyEvent.VK_O}, //$NON-NLS-1$

		{"Help", "說明(H)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Help_TOOLTIP", "「說明」功能表"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Help_KEY", KeyEvent.VK_H}, //$NON-NLS-1$
		
		{"SaveText", "儲存文字(S)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"SaveText_KEY", KeyEvent.VK_S},

		{"Exit", "關閉(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Exit_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
		{"Exit_SHORTCUT", KeyStroke.getKeyStroke(isMacOSX() ? KeyEvent.VK_W : KeyEvent.VK_F4, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
		
		{"Undo", "復原(U)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Undo_KEY", KeyEvent.VK_U},
		{"Undo_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Z, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
		
		{"Redo", "重做(E)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Redo_KEY", KeyEvent.VK_E},
		{"Redo_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Y, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

		{"Cut", "剪下(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Cut_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
		{"Cut_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_X, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

		{"Copy", "複製(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Copy_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
		{"Copy_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_C, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

		{"Paste", "貼上(P)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Paste_KEY", KeyEvent.VK_P}, //$NON-NLS-1$
		{"Paste_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_V, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},


		{"Find", "在文字中尋找(F)..."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Find_KEY", KeyEvent.VK_F},
		{"Find_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

		{"FindNext", "尋找下一個(X)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"FindNext_KEY", KeyEvent.VK_X},
		{"FindNext_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0)},

		{"Replace", "取代(R)..."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Replace_KEY", KeyEvent.VK_R},
		{"Replace_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_H, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
		
		{"SelectAll", "全選(S)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"SelectAll_KEY", KeyEvent.VK_S}, //$NON-NLS-1$
		{"SelectAll_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_A, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
		
		{"Toolbar", "工具列(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Toolbar_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
		
		{"FormatingToolbar", "格式化工具列(F)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"FormatingToolbar_KEY", KeyEvent.VK_F},
		
		{"StatusBar", "狀態列(S)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"StatusBar_KEY", KeyEvent.VK_S}, //$NON-NLS-1$
		
		{"InsertPageBreak", "插入分頁(I)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"InsertPageBreak_KEY", KeyEvent.VK_I},
		
		{"AlignLeft", "靠左對齊(L)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"AlignLeft_KEY", KeyEvent.VK_L},
		{"AlignLeft_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_L, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

		{"AlignCenter", "置中對齊(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"AlignCenter_KEY", KeyEvent.VK_C},
		{"AlignCenter_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

		{"AlignRight", "靠右對齊(R)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"AlignRight_KEY", KeyEvent.VK_R},
		{"AlignRight_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_R, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

		{"Italic", "斜體(I)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Italic_KEY", KeyEvent.VK_I}, //$NON-NLS-1$
		{"Italic_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_I, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

		{"Bold", "粗體(B)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Bold_KEY", KeyEvent.VK_B}, //$NON-NLS-1$
		{"Bold_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_B, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

		{"Underline", "底線(U)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Underline_KEY", KeyEvent.VK_U}, //$NON-NLS-1$
		{"Underline_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_U, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

		{"Font", "字型(F)..."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Font_KEY", KeyEvent.VK_F},

		{"Topics", "主題(P)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Topics_KEY", KeyEvent.VK_P},

		{"Tutorial", "指導教學(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Tutorial_KEY", KeyEvent.VK_T},

		{"Technical Support", "技術支援(S)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Technical Support_KEY", KeyEvent.VK_S},

		{"DeleteEx", "刪除(D)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"DeleteEx_KEY", KeyEvent.VK_D}, //$NON-NLS-1$
		{"CutEx", "剪下(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"CutEx_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
		{"CopyEx", "複製(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"CopyEx_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
		{"PasteEx", "貼上(P)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"PasteEx_KEY", KeyEvent.VK_P}, //$NON-NLS-1$

		{"FormatToolBarTitle", "格式化工具列"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"EditToolbarTitle", "編輯工具列"}, //$NON-NLS-1$ //$NON-NLS-2$

		/******************************************************************************************
		 *  Toolbar buttons
		 *******************************************************************************************/
		{"ToolBarUndo_IMAGE", getImageResourceFullPath() + "undo.png"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarRedo_IMAGE", getImageResourceFullPath() + "redo.png"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarPvCtrl_IMAGE", getImageResourceFullPath() + "pivotCtrl.png"}, //$NON-NLS-1$ //$NON-NLS-2$

		{"ToolBarBold_IMAGE", getImageResourceFullPath() + "bold.png"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarItalic_IMAGE", getImageResourceFullPath() + "italic.png"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarUnderline_IMAGE", getImageResourceFullPath() + "underline.png"}, //$NON-NLS-1$ //$NON-NLS-2$

		{"ToolBarAlignMixed_IMAGE", getImageResourceFullPath() + "alignMixed.png"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarAlignLeft_IMAGE", getImageResourceFullPath() + "alignLeft.png"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarAlignCenter_IMAGE", getImageResourceFullPath() + "alignCenter.png"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarAlignRight_IMAGE", getImageResourceFullPath() + "alignRight.png"}, //$NON-NLS-1$ //$NON-NLS-2$

		{"ToolBarGlossary_IMAGE", getImageResourceFullPath() + "glossary.png"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarPageUp_IMAGE", getImageResourceFullPath() + "pageUp.png"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarPageDown_IMAGE", getImageResourceFullPath() + "pageDown.png"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarFind_IMAGE", getImageResourceFullPath() + "find.png"}, //$NON-NLS-1$ //$NON-NLS-2$


		/*******************************************************************************************
		 *  Tooltip strings: 
		 *  All tooltip strings have to have the name of the button with "_TOOLTIP" suffix
		 *	when the key for "Button" is "buttonName" the key of its tooltip must be
		 *	"buttonName" + "_TOOLTIP"
		 *******************************************************************************************/
		{"ToolBarUndo_TOOLTIP", "復原"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarRedo_TOOLTIP", "重做"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarPvCtrl_TOOLTIP", "樞紐控制項"}, //$NON-NLS-1$ //$NON-NLS-2$

		{"ToolBarBold_TOOLTIP", "粗體"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarItalic_TOOLTIP", "斜體"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarUnderline_TOOLTIP", "底線"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolbarTextColorSampleChar", "A"}, //$NON-NLS-1$ //$NON-NLS-2$ 

		{"ToolBarAlignMixed_TOOLTIP", "對齊（混合）"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarAlignLeft_TOOLTIP", "靠左對齊"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarAlignCenter_TOOLTIP", "置中對齊"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarAlignRight_TOOLTIP", "靠右對齊"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolbarTextColorSampleChar", "A"}, //$NON-NLS-1$ //$NON-NLS-2$ 

		{"ToolBarGlossary_TOOLTIP", "名詞解釋"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarPageUp_TOOLTIP", "上頁"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarPageDown_TOOLTIP", "下頁"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarFind_TOOLTIP", "在文字中尋找..."}, //$NON-NLS-1$ //$NON-NLS-2$

		{"TextStatusLine", "行"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TextStatusLColumn", "欄"}, //$NON-NLS-1$ //$NON-NLS-2$

	};
	
	/**
	 * Held in this class's static field, which is separate from the one in the zh_CN bundle.
	 */
	private static TextEditorResBundle sResBundle;
	
	/**
	 * ListResourceBundle reads this array to build its key lookup. The entries are returned as
	 * they are, with no copy.
	 */
	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Creates the base TextEditorResBundle on the first call and returns that same object
	 * afterwards. The result is the base class, not this zh_TW subclass.
	 */
	public static TextEditorResBundle getInstance()
	{
		if (sResBundle == null)
			sResBundle = new TextEditorResBundle();
		return sResBundle;
	}

	/**
	 * Gives the base name, without a locale suffix, that ResourceBundle.getBundle uses to find
	 * this class as the zh_TW variant.
	 */
	public static String getDefaultResourceBundleName() {
		return TextEditorResBundle.class.getName();
	}	
	/**
	 * Turns the base class's package into a slash path,
	 * "com/qualara/java_client/ui/texteditor/resources/images/", and image names such as "find.png"
	 * are appended to it. There is no leading slash, so the path is meant for a class-loader style
	 * resource lookup.
	 */
	public static String getImageResourceFullPath() {

		Package pkg = TextEditorResBundle.class.getPackage();
		// The package comes from a class in this same package, so it is never the unnamed package.
		return pkg.getName().replace('.', '/') + "/images/"; //$NON-NLS-1$
	}
	
	/**
	 * Decides whether Exit uses W or F4 together with the platform menu modifier. This must match
	 * the zh_CN bundle so that shortcuts are the same across locales.
	 */
	private static boolean isMacOSX()
	{
	      boolean result = false;

	      // When os.name is missing, it falls back to "Windows", which gives the F4 shortcut.
	      String operatingSystem = System.getProperty("os.name", "Windows");

	      // The comparison is made in lower case, so "Mac OS X" matches. Any other prefix gives
	      // false.
	      if (operatingSystem.toLowerCase().startsWith("mac os x"))
	      {
	         result = true;
	      }

	      return result;
	 }	
}
