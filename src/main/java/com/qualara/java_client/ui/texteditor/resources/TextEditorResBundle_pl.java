/*
 * Supplies the Polish labels, tooltips, mnemonic key codes, accelerator KeyStrokes and toolbar
 * image paths for the text editor. They sit in a single key/value array that ListResourceBundle
 * reads through getContents. A key's suffix fixes its value type: _TOOLTIP and bare keys hold
 * Strings, _KEY an Integer built from a KeyEvent.VK_ constant, _SHORTCUT a KeyStroke, and _IMAGE a
 * classpath path string. The array is filled during static initialization, which calls isMacOSX,
 * getImageResourceFullPath and Toolkit, so platform-dependent shortcuts are fixed when the class
 * loads. getInstance lazily creates one TextEditorResBundle and reuses it through a static field.
 */
package com.qualara.java_client.ui.texteditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * The _pl suffix is what makes ResourceBundle.getBundle, asked for the base name from
 * getDefaultResourceBundleName with a Polish locale, pick this class. Any key absent here is then
 * looked up in the parent bundle that getBundle links behind it.
 */
public class TextEditorResBundle_pl extends ListResourceBundle {
	/**
	 * Rows are {key, value} pairs. Labels here carry no mnemonic marker in their text, so the
	 * mnemonic comes only from the matching _KEY entry, written as a KeyEvent.VK_ constant.
	 * Because _KEY and _SHORTCUT values are not Strings, reading them needs getObject, since
	 * getString would throw ClassCastException. Shortcuts combine a key with Toolkit's menu
	 * shortcut mask, the platform accelerator modifier, and that call throws HeadlessException
	 * when AWT is headless, which stops this class from loading. Exit picks W on Mac OS X and F4
	 * otherwise, and FindNext uses modifier 0, meaning plain F3.
	 */
	private static final Object[][] contents = new Object[][] {{"text_editor_title", "IBM SPSS Statistics Wynik tekstowy"},

	{"File", "Plik"},
	{"File_TOOLTIP", "Menu Plik"},
	{"File_KEY", Integer.valueOf(KeyEvent.VK_P)},

	{"Edit", "Edycja"},
	{"Edit_TOOLTIP", "Menu Edycja"},
	{"Edit_KEY", Integer.valueOf(KeyEvent.VK_E)},

	{"View", "Widok"},
	{"View_TOOLTIP", "Menu Widok"},
	{"View_KEY", Integer.valueOf(KeyEvent.VK_W)},

	{"Insert", "Wstaw"},
	{"Insert_TOOLTIP", "Menu Wstaw"},
	{"Insert_KEY", Integer.valueOf(KeyEvent.VK_W)},

	{"Format", "Format"},
	{"Format_TOOLTIP", "Menu Format"},
	{"Format_KEY", Integer.valueOf(KeyEvent.VK_O)},

	{"Help", "Pomoc"},
	{"Help_TOOLTIP", "Menu Pomoc"},
	{"Help_KEY", Integer.valueOf(KeyEvent.VK_C)},

	{"SaveText", "Zapisz tekst"},
	{"SaveText_KEY", Integer.valueOf(KeyEvent.VK_Z)},

	{"Exit", "Zamknij"},
	{"Exit_KEY", Integer.valueOf(KeyEvent.VK_M)},
	{"Exit_SHORTCUT", KeyStroke.getKeyStroke(isMacOSX()?KeyEvent.VK_W:KeyEvent.VK_F4, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Undo", "Cofnij"},
	{"Undo_KEY", Integer.valueOf(KeyEvent.VK_C)},
	{"Undo_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Z, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Redo", "Powtórz"},
	{"Redo_KEY", Integer.valueOf(KeyEvent.VK_W)},
	{"Redo_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Y, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Cut", "Wytnij"},
	{"Cut_KEY", Integer.valueOf(KeyEvent.VK_T)},
	{"Cut_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_X, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Copy", "Kopiuj"},
	{"Copy_KEY", Integer.valueOf(KeyEvent.VK_K)},
	{"Copy_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_C, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Paste", "Wklej"},
	{"Paste_KEY", Integer.valueOf(KeyEvent.VK_J)},
	{"Paste_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_V, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Find", "Znajdź w tekście..."},
	{"Find_KEY", Integer.valueOf(KeyEvent.VK_Z)},
	{"Find_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"FindNext", "Znajdź następny"},
	{"FindNext_KEY", Integer.valueOf(KeyEvent.VK_N)},
	{"FindNext_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0)},

	{"Replace", "Zamień..."},
	{"Replace_KEY", Integer.valueOf(KeyEvent.VK_M)},
	{"Replace_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_H, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"SelectAll", "Zaznacz wszystko"},
	{"SelectAll_KEY", Integer.valueOf(KeyEvent.VK_A)},
	{"SelectAll_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_A, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Toolbar", "Pasek narzędzi"},
	{"Toolbar_KEY", Integer.valueOf(KeyEvent.VK_N)},

	{"FormatingToolbar", "Pasek formatowania"},
	{"FormatingToolbar_KEY", Integer.valueOf(KeyEvent.VK_F)},

	{"StatusBar", "Pasek stanu"},
	{"StatusBar_KEY", Integer.valueOf(KeyEvent.VK_S)},

	{"InsertPageBreak", "Podział strony"},
	{"InsertPageBreak_KEY", Integer.valueOf(KeyEvent.VK_P)},

	{"AlignLeft", "Do lewej"},
	{"AlignLeft_KEY", Integer.valueOf(KeyEvent.VK_L)},
	{"AlignLeft_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_L, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"AlignCenter", "Wyśrodkuj"},
	{"AlignCenter_KEY", Integer.valueOf(KeyEvent.VK_O)},
	{"AlignCenter_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"AlignRight", "Do prawej"},
	{"AlignRight_KEY", Integer.valueOf(KeyEvent.VK_R)},
	{"AlignRight_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_R, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Italic", "Kursywa"},
	{"Italic_KEY", Integer.valueOf(KeyEvent.VK_K)},
	{"Italic_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_I, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Bold", "Pogrubienie"},
	{"Bold_KEY", Integer.valueOf(KeyEvent.VK_P)},
	{"Bold_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_B, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Underline", "Podkreślenie"},
	{"Underline_KEY", Integer.valueOf(KeyEvent.VK_D)},
	{"Underline_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_U, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())},

	{"Font", "Czcionka..."},
	{"Font_KEY", Integer.valueOf(KeyEvent.VK_C)},

	{"Topics", "Spis treści i indeks"},
	{"Topics_KEY", Integer.valueOf(KeyEvent.VK_P)},

	{"Tutorial", "Samouczek"},
	{"Tutorial_KEY", Integer.valueOf(KeyEvent.VK_A)},

	{"Technical Support", "Wsparcie techniczne"},
	{"Technical Support_KEY", Integer.valueOf(KeyEvent.VK_S)},

	{"DeleteEx", "Usuń"},
	{"DeleteEx_KEY", Integer.valueOf(KeyEvent.VK_U)},

	{"CutEx", "Wytnij"},
	{"CutEx_KEY", Integer.valueOf(KeyEvent.VK_W)},

	{"CopyEx", "Kopiuj"},
	{"CopyEx_KEY", Integer.valueOf(KeyEvent.VK_K)},

	{"PasteEx", "Wklej"},
	{"PasteEx_KEY", Integer.valueOf(KeyEvent.VK_E)},

	{"FormatToolBarTitle", "Formatowanie paska narzędzi"},
	{"EditToolbarTitle", "Edytuj pasek narzędzi"},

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
    {"ToolBarUndo_TOOLTIP", "Cofnij"},
    {"ToolBarRedo_TOOLTIP", "Powtórz"},
    {"ToolBarPvCtrl_TOOLTIP", "Obsługa tabeli przestawnej"},
	{"ToolBarBold_TOOLTIP", "Pogrubienie"},
    {"ToolBarItalic_TOOLTIP", "Kursywa"},
    {"ToolBarUnderline_TOOLTIP", "Podkreślenie"},
    {"ToolbarTextColorSampleChar", "A"},


    {"ToolBarAlignMixed_TOOLTIP", "Wyrównanie mieszane"},
    {"ToolBarAlignLeft_TOOLTIP", "Wyrównanie do lewej"},
    {"ToolBarAlignCenter_TOOLTIP", "Wyśrodkowanie"},
    {"ToolBarAlignRight_TOOLTIP", "Wyrównanie do prawej"},
    {"ToolbarTextColorSampleChar", "A"},

    {"ToolBarGlossary_TOOLTIP", "Słownik"},
    {"ToolBarPageUp_TOOLTIP", "Poprzednia strona"},
    {"ToolBarPageDown_TOOLTIP", "Następna strona"},

    {"ToolBarFind_TOOLTIP", "Znajdź w tekście..."},


  	// status bar lables
  	{"TextStatusLine", "Linia "},
  	{"TextStatusLColumn", "Kol "}
  	};

  	/**
  	 * Holds the object getInstance hands out. It is null until the first call and then keeps the
  	 * bundle created there.
  	 */
  	private static TextEditorResBundle sResBundle = null;

	protected Object[][] getContents() {
	    // Hands back the shared static array, not a copy. ListResourceBundle turns it into its key
	    // lookup the first time a key is requested.
	    return contents;
	}

	/**
	 * Generates an instance of this resource bundle
	 *
	 * @return instance of this bundle
	 */
	public static TextEditorResBundle getInstance(){
		// Null check for lazy creation. The constructor runs on the first call only, and
		// afterwards the stored object is returned unchanged.
		if (sResBundle == null) {
			sResBundle = new TextEditorResBundle();
		}
		return sResBundle;
	}

	/**
	 * Returns the base bundle name, not this class's name. ResourceBundle.getBundle adds suffixes
	 * such as _pl to it when searching for a locale-specific class.
	 */
	public static String getDefaultResourceBundleName(){
		return "com.qualara.java_client.ui.texteditor.resources.TextEditorResBundle";
	}

	public static String getImageResourceFullPath() {
		// Ends with '/' so a bare file name can be appended directly, e.g. "find.png" yields
		// com/qualara/java_client/ui/texteditor/resources/images/find.png. It has no leading
		// slash, the form ClassLoader resource lookups expect.
		return "com/qualara/java_client/ui/texteditor/resources/images/";
	}

	/**
	 * @return true if run on Mac OS X, false otherwise
	 */
	private static boolean isMacOSX() {
		boolean isMac = false;
		// When os.name is not set the default "Windows" is used, so an absent property gives
		// false.
		String os = System.getProperty("os.name", "Windows");
		// The name is lowercased before the prefix test, so case does not matter. For example,
		// "Mac OS X" becomes "mac os x" and matches, while "Linux" becomes "linux" and does not.
		if(os.toLowerCase().startsWith("mac os x")) {
			isMac = true;
		}
		// Result feeds the Exit_SHORTCUT entry in the static table. It is evaluated once, while
		// the class initializes.
		return isMac;
	}
}
