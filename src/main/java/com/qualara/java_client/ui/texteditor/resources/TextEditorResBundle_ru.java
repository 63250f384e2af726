/*
 * Supplies the Russian text of the text editor's menus, toolbars and status line through the
 * standard ListResourceBundle lookup. Each item shares a base key, with suffixes for the parts:
 * plain text for the label, _TOOLTIP for hover text, _KEY for a mnemonic key code, _SHORTCUT for a
 * KeyStroke accelerator and _IMAGE for a classpath path to an icon. The table is built in the
 * static initializer, so the OS check and the toolkit's menu shortcut mask are read once, when the
 * class loads. Static helpers return a cached base bundle, the base bundle name and the image
 * folder prefix.
 */
package com.qualara.java_client.ui.texteditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * ResourceBundle.getBundle, given the base name from getDefaultResourceBundleName and a Russian
 * locale, finds this class by its _ru suffix.
 */
public class TextEditorResBundle_ru extends ListResourceBundle
{
	/**
	 * Each row is a key and its value. Values are Strings, boxed int key codes or KeyStrokes, so
	 * callers must cast according to the key's suffix. Mnemonics for Cyrillic labels come from
	 * getExtendedKeyCodeForChar with a Unicode code point rather than a VK_ constant, so the key
	 * code can match a letter outside the Latin range. Shortcuts built with getMenuShortcutKeyMask
	 * use Command on macOS and Ctrl on other platforms. FindNext_SHORTCUT uses modifier 0, so F3
	 * alone triggers it.
	 */
	private static final Object[][] contents = {

			{"text_editor_title", "Текстовый вывод"},
			{"File", "Файл"},
			{"File_TOOLTIP", "Меню Файл"},
			{"File_KEY", KeyEvent.VK_F},
			{"Edit", "Правка"},
			{"Edit_TOOLTIP", "Меню Правка"},
			{"Edit_KEY", KeyEvent.VK_E},
			{"View", "Вид"},
			{"View_TOOLTIP", "Меню Вид"},
			{"View_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0412)},
			{"Insert", "Вставка"},
			{"Insert_TOOLTIP", "Меню Вставка"},
			{"Insert_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0420)},
			{"Format", "Формат"},
			{"Format_TOOLTIP", "Меню Формат"},
			{"Format_KEY", KeyEvent.getExtendedKeyCodeForChar(0x041e)},
			{"Help", "Справка"},
			{"Help_TOOLTIP", "Меню Справка"},
			{"Help_KEY", KeyEvent.VK_H},
			{"SaveText", "Сохранить текст"},
			{"SaveText_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0421)},
			{"Exit", "Закрыть"},
			{"Exit_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0425)},
			{"Exit_SHORTCUT", KeyStroke.getKeyStroke(isMacOSX() ? KeyEvent.VK_W : KeyEvent.VK_F4, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

			{"Undo", "Откат"},
			{"Undo_KEY", KeyEvent.getExtendedKeyCodeForChar(0x043d)},
			{"Undo_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Z, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
			{"Redo", "Повторить"},
			{"Redo_KEY", KeyEvent.VK_E},
			{"Redo_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Y, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
			{"Cut", "Вырезать"},
			{"Cut_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0414)},
			{"Cut_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_X, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
			{"Copy", "Скопировать"},
			{"Copy_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0425)},
			{"Copy_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_C, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
			{"Paste", "Вставить"},
			{"Paste_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0424)},
			{"Paste_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_V, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
			{"Find", "Найти в тексте..."},
			{"Find_KEY", KeyEvent.VK_F},
			{"Find_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
			{"FindNext", "Найти далее"},
			{"FindNext_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0418)},
			{"FindNext_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0)},
			{"Replace", "Заменить..."},
			{"Replace_KEY", KeyEvent.getExtendedKeyCodeForChar(0x041e)},
			{"Replace_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_H, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
			{"SelectAll", "Выделить все"},
			{"SelectAll_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0421)},
			{"SelectAll_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_A, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

			{"Toolbar", "Панель инструментов"},
			{"Toolbar_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0414)},

			{"FormatingToolbar", "Панель форматирования"},
			{"FormatingToolbar_KEY", KeyEvent.VK_F},
			{"StatusBar", "Строка состояния"},
			{"StatusBar_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0421)},

			{"InsertPageBreak", "Вставить разрыв страницы"},
			{"InsertPageBreak_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0420)},

			{"AlignLeft", "Выравнять по левому краю"},
			{"AlignLeft_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0418)},
			{"AlignLeft_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_L, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

			{"AlignCenter", "Выравнять по центру"},
			{"AlignCenter_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0425)},
			{"AlignCenter_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

			{"AlignRight", "Выравнять по правому краю"},
			{"AlignRight_KEY", KeyEvent.getExtendedKeyCodeForChar(0x041e)},
			{"AlignRight_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_R, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

			{"Italic", "Курсив"},
			{"Italic_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0420)},
			{"Italic_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_I, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

			{"Bold", "Полужирный"},
			{"Bold_KEY", KeyEvent.getExtendedKeyCodeForChar(0x041d)},
			{"Bold_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_B, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

			{"Underline", "Подчеркнутый"},
			{"Underline_KEY", KeyEvent.getExtendedKeyCodeForChar(0x043d)},
			{"Underline_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_U, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},
			{"Font", "Шрифт..."},
			{"Font_KEY", KeyEvent.VK_F},

			{"Topics", "Темы"},
			{"Topics_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0424)},

			{"Tutorial", "Учебник"},
			{"Tutorial_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0414)},
			{"Technical Support", "Техническая поддержка"},
			{"Technical Support_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0421)},

			{"DeleteEx", "Удалить"},
			{"DeleteEx_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0422)},
			{"CutEx", "Вырезать"},
			{"CutEx_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0414)},
			{"CopyEx", "Скопировать"},
			{"CopyEx_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0425)},
			{"PasteEx", "Вставить"},
			{"PasteEx_KEY", KeyEvent.getExtendedKeyCodeForChar(0x0424)},

			{"FormatToolBarTitle", "Панель инструментов Форматирование"},
			{"EditToolbarTitle", "Панель инструментов Правка"},

			{"ToolBarUndo_IMAGE", getImageResourceFullPath() + "undo.png"},
			{"ToolBarRedo_IMAGE", getImageResourceFullPath() + "redo.png"},
			{"ToolBarPvCtrl_IMAGE", getImageResourceFullPath() + "pivotCtrl.png"},

			{"ToolBarBold_IMAGE", getImageResourceFullPath() + "bold.png"},
			{"ToolBarItalic_IMAGE", getImageResourceFullPath() + "italic.png"},
			{"ToolBarUnderline_IMAGE", getImageResourceFullPath() + "underline.png"},

			{"ToolBarAlignMixed_IMAGE", getImageResourceFullPath() + "alignMixed.png"},
			{"ToolBarAlignLeft_IMAGE", getImageResourceFullPath() + "alignLeft.png"},
			{"ToolBarAlignCenter_IMAGE", getImageResourceFullPath() + "alignCenter.png"},
			{"ToolBarAlignRight_IMAGE", getImageResourceFullPath() + "alignRight.png"},
			{"ToolBarGlossary_IMAGE", getImageResourceFullPath() + "glossary.png"},

			{"ToolBarPageUp_IMAGE", getImageResourceFullPath() + "pageUp.png"},
			{"ToolBarPageDown_IMAGE", getImageResourceFullPath() + "pageDown.png"},
			{"ToolBarFind_IMAGE", getImageResourceFullPath() + "find.png"},

			{"ToolBarUndo_TOOLTIP", "Откат"},
			{"ToolBarRedo_TOOLTIP", "Повторить"},
			{"ToolBarPvCtrl_TOOLTIP", "Элементы управления мобильными таблицами"},

			{"ToolBarBold_TOOLTIP", "Полужирный"},
			{"ToolBarItalic_TOOLTIP", "Курсив"},
			{"ToolBarUnderline_TOOLTIP", "Подчеркнутый"},

			{"ToolbarTextColorSampleChar", "A"},

			{"ToolBarAlignMixed_TOOLTIP", "Смешанное выравнивание"},
			{"ToolBarAlignLeft_TOOLTIP", "Выравнять по левому краю"},
			{"ToolBarAlignCenter_TOOLTIP", "Выравнять по центру"},
			{"ToolBarAlignRight_TOOLTIP", "Выравнять по правому краю"},

			{"ToolbarTextColorSampleChar", "A"},
			{"ToolBarGlossary_TOOLTIP", "Glossary"},

			{"ToolBarPageUp_TOOLTIP", "На предыдущую страницу"},
			{"ToolBarPageDown_TOOLTIP", "На следующую страницу"},
			{"ToolBarFind_TOOLTIP", "Найти в тексте..."},

			{"TextStatusLine", "Строка "},
			{"TextStatusLColumn", "Столбец "}
	};

	/**
	 * Holds the object that getInstance caches. It stays null until the first call.
	 */
	private static TextEditorResBundle sResBundle;

	/**
	 * ListResourceBundle calls this to fill its key lookup. The method hands back the static array
	 * itself, so every instance shares one table.
	 */
	@Override
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Creates the object lazily on the first call and returns that same object on later calls. It
	 * builds a TextEditorResBundle, not this _ru class, and does no locale lookup of its own.
	 */
	public static TextEditorResBundle getInstance() {

		if (sResBundle == null)
			sResBundle = new TextEditorResBundle();

		return sResBundle;
	}

	/**
	 * The name carries no locale suffix. ResourceBundle.getBundle appends suffixes such as _ru
	 * when it searches for a matching class.
	 */
	public static String getDefaultResourceBundleName() {

		return "com.qualara.java_client.ui.texteditor.resources.TextEditorResBundle";
	}

	/**
	 * The path has no leading slash and ends with a slash, so callers can append a bare file name.
	 * For example, adding "undo.png" yields ".../resources/images/undo.png", which the _IMAGE
	 * entries above rely on.
	 */
	public static String getImageResourceFullPath() {

		return "com/qualara/java_client/ui/texteditor/resources/images/";
	}

	/**
	 * Used only by Exit_SHORTCUT. On macOS that shortcut becomes the menu mask plus W, and on
	 * other systems the menu mask plus F4.
	 */
	private static boolean isMacOSX()
	{
		// If the os.name property is absent, the method falls back to "Windows", so the check
		// below yields false.
		final String osName = System.getProperty("os.name", "Windows");
		boolean bRet = false;

		// The name is lowercased before the prefix test, so "Mac OS X" becomes "mac os x" and
		// matches, while "Linux" or "Windows 10" give false.
		if (osName.toLowerCase().startsWith("mac os x"))
			bRet = true;

		return bRet;
	}
}
