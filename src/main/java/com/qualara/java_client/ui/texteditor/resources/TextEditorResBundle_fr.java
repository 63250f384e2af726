/*
 * Holds the French text editor strings, mnemonics, shortcuts and icon paths as a
 * ListResourceBundle picked by ResourceBundle lookup for a French locale. All values come from one
 * static array filled during class initialization. While filling it, the initializer calls the
 * static helpers isMacOSX and getImageResourceFullPath, which depend only on a system property and
 * a constant. getContents exposes that array to the ListResourceBundle lookup, and the remaining
 * static methods give callers a shared instance, the base bundle name and the icon folder without
 * a locale lookup.
 */
package com.qualara.java_client.ui.texteditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * French resource bundle for the text editor.
 */
public class TextEditorResBundle_fr extends ListResourceBundle {
	
	/**
	 * Rows pair a key with a value whose type depends on the key suffix: _KEY gives an Integer
	 * mnemonic code, _SHORTCUT a KeyStroke, _IMAGE a path String, and other keys a String. Callers
	 * needing the first two must use getObject and cast. Key names are case sensitive and may
	 * contain spaces, as Technical Support does. Shortcut rows combine a key with the default
	 * Toolkit's menu shortcut mask, except FindNext, which uses modifier 0 for a bare F3.
	 * Obtaining that mask throws HeadlessException without a display, so this class cannot
	 * initialize in a headless JVM.
	 */
	private static final Object[][] contents = { { "text_editor_title", 
	                                               "Sortie texte" }, 
	
	/* Menu resource strings */
	{ "File", "Fichier" }, 
	{ "File_TOOLTIP", "Menu Fichier" }, 
	{ "File_KEY", KeyEvent.VK_F }, 
	{ "Edit", "Edition" }, 
	{ "Edit_TOOLTIP", "Menu Edition" }, 
	{ "Edit_KEY", KeyEvent.VK_E }, 
	{ "View", "Affichage" }, 
	{ "View_TOOLTIP", "Menu Affichage" }, 
	{ "View_KEY", KeyEvent.VK_H }, 
	{ "Insert", "Insérer" }, 
	{ "Insert_TOOLTIP", "Menu Insérer" }, 
	{ "Insert_KEY", KeyEvent.VK_I }, 
	{ "Format", "Format" }, 
	{ "Format_TOOLTIP", "Menu Format" }, 
	{ "Format_KEY", KeyEvent.VK_O }, 
	{ "Help", "Aide" }, 
	{ "Help_TOOLTIP", "Menu Aide" }, 
	{ "Help_KEY", KeyEvent.VK_H },
	
	/* File menu strings */
	{ "SaveText", "Enregistrer le texte" }, 
	{ "SaveText_KEY", KeyEvent.VK_S }, 
	{ "Exit", "Fermer" }, 
	{ "Exit_KEY", KeyEvent.VK_C }, 
	{ "Exit_SHORTCUT", KeyStroke.getKeyStroke(isMacOSX()?KeyEvent.VK_W:KeyEvent.VK_F4,
    															  Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) },
	
	/* Edit menu strings */
	{ "Undo", "Annuler" }, 
	{ "Undo_KEY", KeyEvent.VK_U }, 
	{ "Undo_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Z,
	                        														 Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "Redo", "Rétablir" }, 
	{ "Redo_KEY", KeyEvent.VK_E }, 
	{ "Redo_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Y,
	                        														 Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "Cut", "Couper" }, 
	{ "Cut_KEY", KeyEvent.VK_P }, 
	{ "Cut_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_X,
	                        														Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "Copy", "Copier" }, 
	{ "Copy_KEY", KeyEvent.VK_C }, 
	{ "Copy_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_C,
	                        														Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "Paste", "Coller" }, 
	{ "Paste_KEY", KeyEvent.VK_L }, 
	{ "Paste_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_V,
	                        														 Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "Find", "Rechercher dans le texte..." }, 
	{ "Find_KEY", KeyEvent.VK_H }, 
	{ "Find_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F,
	                        														Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "FindNext", "Rechercher suivant" }, 
	{ "FindNext_KEY", KeyEvent.VK_V }, 
	{ "FindNext_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0) }, 
	{ "Replace", "Remplacer..." }, 
	{ "Replace_KEY", KeyEvent.VK_M }, 
	{ "Replace_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_H,
                        														 Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "SelectAll", "Sélectionner tout" }, 
	{ "SelectAll_KEY", KeyEvent.VK_S }, 
	{ "SelectAll_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_A,
                        														 Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	
	/* View menu strings */
	{ "Toolbar", "Barre d'outils" }, 
	{ "Toolbar_KEY", KeyEvent.VK_T }, 
	{ "FormatingToolbar", "Formatage de la barre d'outils" }, 
	{ "FormatingToolbar_KEY", KeyEvent.VK_F }, 
	{ "StatusBar", "Barre de statut" }, 
	{ "StatusBar_KEY", KeyEvent.VK_S }, 
	
	/* Insert menu strings */
	{ "InsertPageBreak", "Insérer un saut de page" }, 
	{ "InsertPageBreak_KEY", KeyEvent.VK_I }, 
	
	/* Format menu strings */
	{ "AlignLeft", "Aligner à gauche" }, 
	{ "AlignLeft_KEY", KeyEvent.VK_L }, 
	{ "AlignLeft_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_L,
	                        														   Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "AlignCenter", "Aligner au centre" }, 
	{ "AlignCenter_KEY", KeyEvent.VK_C }, 
	{ "AlignCenter_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_E,
                        														   Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "AlignRight", "Aligner à droite" }, 
	{ "AlignRight_KEY", KeyEvent.VK_R }, 
	{ "AlignRight_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_R,
	                        														   Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "Italic", "Italique" }, 
	{ "Italic_KEY", KeyEvent.VK_I }, 
	{ "Italic_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_I,
                        														   Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "Bold", "Gras" }, 
	{ "Bold_KEY", KeyEvent.VK_B }, 
	{ "Bold_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_B,
	                        														 Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "Underline", "Underline" }, 
	{ "Underline_KEY", KeyEvent.VK_U }, 
	{ "Underline_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_U,
	                        														  Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "Font", "Polices" }, 
	{ "Font_KEY", KeyEvent.VK_F }, 
	
	/* Help menu strings */
	{ "Topics", "Rubriques" }, 
	{ "Topics_KEY", KeyEvent.VK_R }, 
	{ "Tutorial", "Didacticiel" }, 
	{ "Tutorial_KEY", KeyEvent.VK_T }, 
	{ "Technical Support", "Support technique" }, 
	{ "Technical Support_KEY", KeyEvent.VK_S }, 
	
	/* Right mouse menu string */
	{ "DeleteEx", "Suppr" }, 
	{ "DeleteEx_KEY", KeyEvent.VK_D }, 
	{ "CutEx", "Couper" }, 
	{ "CutEx_KEY", KeyEvent.VK_T }, 
	{ "CopyEx", "Copier" }, 
	{ "CopyEx_KEY", KeyEvent.VK_C }, 
	{ "PasteEx", "Coller" }, 
	{ "PasteEx_KEY", KeyEvent.VK_L }, 
	
	/* Special toolbar strings */
	{ "FormatToolBarTitle", "Barre d'outils de formatage" }, 
	{ "EditToolbarTitle", "Barre d'outils Modifier" },
	
	/* Toolbar buttons' images paths */
	{ "ToolBarUndo_IMAGE", getImageResourceFullPath() + "undo.png" }, 
	{ "ToolBarRedo_IMAGE", getImageResourceFullPath() + "redo.png" }, 
	{ "ToolBarPvCtrl_IMAGE", getImageResourceFullPath() + "pivotCtrl.png" }, 
	{ "ToolBarBold_IMAGE", getImageResourceFullPath() + "bold.png" }, 
	{ "ToolBarItalic_IMAGE", getImageResourceFullPath() + "italic.png" }, 
	{ "ToolBarUnderline_IMAGE", getImageResourceFullPath() + "underline.png" }, 
	{ "ToolBarAlignMixed_IMAGE", getImageResourceFullPath() + "alignMixed.png" }, 
	{ "ToolBarAlignLeft_IMAGE", getImageResourceFullPath() + "alignLeft.png" }, 
	{ "ToolBarAlignCenter_IMAGE", getImageResourceFullPath() + "alignCenter.png" }, 
	{ "ToolBarAlignRight_IMAGE", getImageResourceFullPath() + "alignRight.png" }, 
	{ "ToolBarGlossary_IMAGE", getImageResourceFullPath() + "glossary.png" },
	{ "ToolBarPageUp_IMAGE", getImageResourceFullPath() + "pageUp.png" }, 
	{ "ToolBarPageDown_IMAGE", getImageResourceFullPath() + "pageDown.png" },
	{ "ToolBarFind_IMAGE", getImageResourceFullPath() + "find.png" },
	
	/* Toolbar buttons' hint */
	{ "ToolBarUndo_TOOLTIP", "Annuler" }, 
	{ "ToolBarRedo_TOOLTIP", "Rétablir" }, 
	{ "ToolBarPvCtrl_TOOLTIP", "Contrôles de rotation" }, 
	{ "ToolBarBold_TOOLTIP", "Gras" }, 
	{ "ToolBarItalic_TOOLTIP", "Italique" }, 
	{ "ToolBarUnderline_TOOLTIP", "Soulignement" }, 
	{ "ToolbarTextColorSampleChar", "A" }, 
	{ "ToolBarAlignMixed_TOOLTIP", "Aligner diversement" }, 
	{ "ToolBarAlignLeft_TOOLTIP", "Aligner à gauche" }, 
	{ "ToolBarAlignCenter_TOOLTIP", "Aligner au centre" }, 
	{ "ToolBarAlignRight_TOOLTIP", "Aligner à droite" }, 
	{ "ToolbarTextColorSampleChar", "A" }, 
	{ "ToolBarGlossary_TOOLTIP", "Glossaire" },
	{ "ToolBarPageUp_TOOLTIP", "Page précédente" }, 
	{ "ToolBarPageDown_TOOLTIP", "Page suivante" }, 
	{ "ToolBarFind_TOOLTIP", "Rechercher dans le texte..." },
	
	/* Status line */
	{ "TextStatusLine", "Ln " }, { "TextStatusLColumn", "Col " }

	};
	
	/* Singleton resource bundle to support static calls */
	private static TextEditorResBundle sResBundle;
	
	/**
	 * Returns the list of contents defined in this resource bundle.
	 * 
	 * @return the list of contents.
	 */
	@Override
	protected Object[][] getContents() {
		// Returns the same static array on every call. The ListResourceBundle base class turns it
		// into its key lookup the first time a key is requested.
		return contents;
	}
	
	/**
	 * Gets the singleton instance of the class.
	 * 
	 * @return Singleton instance
	 */
	public static TextEditorResBundle getInstance() {
		// Builds the TextEditorResBundle only on the first call and returns that object on every
		// later call. The returned object is a TextEditorResBundle, not this French class. The
		// static field belongs to this class only, independent of the Spanish bundle's.
		if (sResBundle == null) {
			sResBundle = new TextEditorResBundle();
		}
		return sResBundle;
	}
	
	/**
	 * Returns the default resource bundle name.
	 * 
	 * @return name of the default resource bundle.
	 */
	public static String getDefaultResourceBundleName() {
		// Returns the unsuffixed base name. ResourceBundle.getBundle appends _fr for a French
		// locale to reach this class, and falls back to the base bundle for keys absent here.
		return "com.qualara.java_client.ui.texteditor.resources.TextEditorResBundle";
	}
	
	/**
	 * Returns the path to the image resources folder.
	 * 
	 * @return path of the image resources folder.
	 */
	public static String getImageResourceFullPath() {
		// The trailing slash lets callers append a bare file name, for example undo.png giving
		// .../images/undo.png. Because there is no leading slash, ClassLoader.getResource reads it
		// from the classpath root, whereas Class.getResource would resolve it against the caller's
		// package.
		return "com/qualara/java_client/ui/texteditor/resources/images/";
	}
	
	/**
	 * Detects macOS so the contents initializer can bind Exit to menu mask plus W there, and to
	 * menu mask plus F4 on every other system.
	 */
	private static boolean isMacOSX() {
		boolean result = false;
		// os.name falls back to Windows when unset and is lowercased before the prefix check. Mac
		// OS X thus becomes mac os x and returns true, while Windows 10, Linux or a missing
		// property return false.
		if (System.getProperty("os.name", "Windows").toLowerCase().startsWith("mac os x")) {
			result = true;
		}
		return result;
	}
}
