package com.qualara.java_client.ui.texteditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * Simplified Chinese bundle for the text editor. Each menu entry has a label whose mnemonic letter
 * is shown in parentheses, an optional _TOOLTIP, a _KEY with the matching KeyEvent code, and an
 * optional _SHORTCUT KeyStroke. The letter in the label and the _KEY value must be changed
 * together.
 */
public class TextEditorResBundle_zh_CN extends ListResourceBundle {
	
	private static final Object[][] contents = {
		// title and button strings
		{"text_editor_title", "文本输出"}, //$NON-NLS-1$ //$NON-NLS-2$

		{"File", "文件(F)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"File_TOOLTIP", "“文件”菜单"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"File_KEY", KeyEvent.VK_F}, //$NON-NLS-1$
		
		{"Edit", "编辑(E)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Edit_TOOLTIP", "“编辑”菜单"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Edit_KEY", KeyEvent.VK_E}, //$NON-NLS-1$
		
		{"View", "查看(V)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"View_TOOLTIP", "“查看”菜单"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"View_KEY", KeyEvent.VK_V}, //$NON-NLS-1$
		
		{"Insert", "插入(I)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Insert_TOOLTIP", "“插入”菜单"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Insert_KEY", KeyEvent.VK_I}, //$NON-NLS-1$

		{"Format", "格式(O)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Format_TOOLTIP", "“格式”菜单"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Format_KEY", KeyEvent.VK_O}, //$NON-NLS-1$

		{"Help", "帮助(H)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Help_TOOLTIP", "“帮助”菜单"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Help_KEY", KeyEvent.VK_H}, //$NON-NLS-1$
		
		{"SaveText", "保存文本(S)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"SaveText_KEY", KeyEvent.VK_S},

		{"Exit", "关闭(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Exit_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
		{"Exit_SHORTCUT", KeyStroke.getKeyStroke(isMacOSX() ? KeyEvent.VK_W : KeyEvent.VK_F4, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
		
		{"Undo", "撤销(U)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Undo_KEY", KeyEvent.VK_U},
		{"Undo_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Z, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
		
		{"Redo", "重做(E)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Redo_KEY", KeyEvent.VK_E},
		{"Redo_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Y, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

		{"Cut", "剪切(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Cut_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
		{"Cut_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_X, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

		{"Copy", "复制(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Copy_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
		{"Copy_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_C, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

		{"Paste", "粘贴(P)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Paste_KEY", KeyEvent.VK_P}, //$NON-NLS-1$
		{"Paste_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_V, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},


		{"Find", "在表中查找(F)..."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Find_KEY", KeyEvent.VK_F},
		{"Find_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

		{"FindNext", "查找下一个(X)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"FindNext_KEY", KeyEvent.VK_X},
		{"FindNext_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0)},

		{"Replace", "替换(R)..."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Replace_KEY", KeyEvent.VK_R},
		{"Replace_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_H, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
		
		{"SelectAll", "全选(S)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"SelectAll_KEY", KeyEvent.VK_S}, //$NON-NLS-1$
		{"SelectAll_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_A, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
		
		{"Toolbar", "工具栏(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Toolbar_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
		
		{"FormatingToolbar", "工具栏格式(F)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"FormatingToolbar_KEY", KeyEvent.VK_F},
		
		{"StatusBar", "状态栏(S)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"StatusBar_KEY", KeyEvent.VK_S}, //$NON-NLS-1$
		
		{"InsertPageBreak", "插入分页符(I)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"InsertPageBreak_KEY", KeyEvent.VK_I},
		
		{"AlignLeft", "左对齐(L)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"AlignLeft_KEY", KeyEvent.VK_L},
		{"AlignLeft_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_L, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

		{"AlignCenter", "居中(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"AlignCenter_KEY", KeyEvent.VK_C},
		{"AlignCenter_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

		{"AlignRight", "右对齐(R)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"AlignRight_KEY", KeyEvent.VK_R},
		{"AlignRight_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_R, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

		{"Italic", "斜体(I)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Italic_KEY", KeyEvent.VK_I}, //$NON-NLS-1$
		{"Italic_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_I, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

		{"Bold", "粗体(B)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Bold_KEY", KeyEvent.VK_B}, //$NON-NLS-1$
		{"Bold_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_B, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

		{"Underline", "下划线(U)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Underline_KEY", KeyEvent.VK_U}, //$NON-NLS-1$
		{"Underline_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_U, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

		{"Font", "字体(F)..."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Font_KEY", KeyEvent.VK_F},

		{"Topics", "主题(P)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Topics_KEY", KeyEvent.VK_P},

		{"Tutorial", "教程(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Tutorial_KEY", KeyEvent.VK_T},

		{"Technical Support", "技术支持(S)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"Technical Support_KEY", KeyEvent.VK_S},

		{"DeleteEx", "删除(D)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"DeleteEx_KEY", KeyEvent.VK_D}, //$NON-NLS-1$
		{"CutEx", "剪切(T)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"CutEx_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
		{"CopyEx", "复制(C)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"CopyEx_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
		{"PasteEx", "粘贴(P)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"PasteEx_KEY", KeyEvent.VK_P}, //$NON-NLS-1$

		{"FormatToolBarTitle", "工具栏格式"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"EditToolbarTitle", "编辑工具栏"}, //$NON-NLS-1$ //$NON-NLS-2$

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
		{"ToolBarUndo_TOOLTIP", "撤销"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarRedo_TOOLTIP", "重做"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarPvCtrl_TOOLTIP", "透视控制"}, //$NON-NLS-1$ //$NON-NLS-2$

		{"ToolBarBold_TOOLTIP", "粗体"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarItalic_TOOLTIP", "斜体"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarUnderline_TOOLTIP", "下划线"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolbarTextColorSampleChar", "A"}, //$NON-NLS-1$ //$NON-NLS-2$ 

		{"ToolBarAlignMixed_TOOLTIP", "混合对齐"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarAlignLeft_TOOLTIP", "左对齐"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarAlignCenter_TOOLTIP", "居中"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarAlignRight_TOOLTIP", "右对齐"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolbarTextColorSampleChar", "A"}, //$NON-NLS-1$ //$NON-NLS-2$ 

		{"ToolBarGlossary_TOOLTIP", "词汇表"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarPageUp_TOOLTIP", "上一页"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarPageDown_TOOLTIP", "下一页"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"ToolBarFind_TOOLTIP", "在表中查找..."}, //$NON-NLS-1$ //$NON-NLS-2$

		{"TextStatusLine", "行"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"TextStatusLColumn", "列"}, //$NON-NLS-1$ //$NON-NLS-2$

	};
	
	/**
	 * Held in this class's static field, which is separate from the one in each other locale
	 * bundle.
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
	 * afterwards. The result is the base class, not this zh_CN subclass.
	 */
	public static TextEditorResBundle getInstance()
	{
		if (sResBundle == null)
			sResBundle = new TextEditorResBundle();
		return sResBundle;
	}

	/**
	 * Gives the base name, without a locale suffix, that ResourceBundle.getBundle needs to find
	 * this class as the zh_CN variant.
	 */
	public static String getDefaultResourceBundleName() {
		return TextEditorResBundle.class.getName();
	}	
	/**
	 * Turns the base class's package into a slash path. For this package it yields
	 * "com/qualara/java_client/ui/texteditor/resources/images/", and image names such as "undo.png"
	 * are appended to it. There is no leading slash, so the path is meant for a class-loader style
	 * resource lookup.
	 */
	public static String getImageResourceFullPath() {

		Package pkg = TextEditorResBundle.class.getPackage();
		// getPackage is called on a class in this same package, so the result is never the unnamed
		// package.
		return pkg.getName().replace('.', '/') + "/images/"; //$NON-NLS-1$
	}
	
	/**
	 * Decides whether Exit uses W or F4 together with the platform menu modifier.
	 */
	private static boolean isMacOSX()
	{
	      boolean result = false;

	      // When os.name is missing, it falls back to "Windows", which gives the F4 shortcut.
	      String operatingSystem = System.getProperty("os.name", "Windows");

	      // The comparison is made in lower case, so "Mac OS X" matches. A name that does not
	      // start with "mac os x" gives false.
	      if (operatingSystem.toLowerCase().startsWith("mac os x"))
	      {
	         result = true;
	      }

	      return result;
	 }	
}
