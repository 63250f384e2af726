/*
 * Supplies the Spanish labels, tooltips, menu mnemonics, keyboard shortcuts and toolbar icon paths
 * for the text editor as a ListResourceBundle, so Java's ResourceBundle lookup serves these values
 * when the locale is Spanish. Every entry is built once, during class initialization, by the
 * static contents array. That initializer calls isMacOSX to choose the Exit shortcut and
 * getImageResourceFullPath to prefix each icon name. getContents hands the array to the
 * ListResourceBundle machinery. getInstance, getDefaultResourceBundleName and
 * getImageResourceFullPath are static helpers that callers can reach without looking the bundle
 * up.
 */
package com.qualara.java_client.ui.texteditor.resources;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * Spanish resource bundle for the text editor.
 */
public class TextEditorResBundle_es extends ListResourceBundle {
	
	/**
	 * Each row is a key and its value, and the value type follows the key suffix: _KEY rows hold
	 * mnemonic codes autoboxed to Integer, _SHORTCUT rows hold KeyStroke objects, _IMAGE rows hold
	 * path Strings, and the rest hold Strings. Non-String rows must be read with getObject,
	 * because getString casts to String and throws ClassCastException. Most shortcuts add the
	 * toolkit's menu shortcut mask (Ctrl on Windows, Command on macOS), while FindNext's modifier
	 * 0 makes it plain F3. Asking for that mask throws HeadlessException when no display exists,
	 * which stops this class from initializing.
	 */
	private static final Object[][] contents = { { "text_editor_title", 
	                                               "Resultados de texto" }, 
	
	/* Menu resource strings */
	{ "File", "Archivo" }, 
	{ "File_TOOLTIP", "Menú Archivo" }, 
	{ "File_KEY", KeyEvent.VK_F }, 
	{ "Edit", "Editar" }, 
	{ "Edit_TOOLTIP", "Menú Editar" }, 
	{ "Edit_KEY", KeyEvent.VK_E }, 
	{ "View", "Ver" }, 
	{ "View_TOOLTIP", "Menú Ver" }, 
	{ "View_KEY", KeyEvent.VK_V }, 
	{ "Insert", "Insertar" }, 
	{ "Insert_TOOLTIP", "Menú Insertar" }, 
	{ "Insert_KEY", KeyEvent.VK_I }, 
	{ "Format", "Formato" }, 
	{ "Format_TOOLTIP", "Menú Formato" }, 
	{ "Format_KEY", KeyEvent.VK_O }, 
	{ "Help", "Ayuda" }, 
	{ "Help_TOOLTIP", "Menú de ayuda (?)" }, 
	{ "Help_KEY", KeyEvent.VK_U },
	
	/* File menu strings */
	{ "SaveText", "Guardar texto" }, 
	{ "SaveText_KEY", KeyEvent.VK_G }, 
	{ "Exit", "Cerrar" }, 
	{ "Exit_KEY", KeyEvent.VK_C }, 
	{ "Exit_SHORTCUT", KeyStroke.getKeyStroke(isMacOSX()?KeyEvent.VK_W:KeyEvent.VK_F4,
	                     														Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) },
	
	/* Edit menu strings */
	{ "Undo", "Deshacer" }, 
	{ "Undo_KEY", KeyEvent.VK_H }, 
	{ "Undo_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Z,
	                        														 Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "Redo", "Rehacer" }, 
	{ "Redo_KEY", KeyEvent.VK_E }, 
	{ "Redo_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_Y,
	                        														 Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "Cut", "Cortar" }, 
	{ "Cut_KEY", KeyEvent.VK_T }, 
	{ "Cut_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_X,
	                        														Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) },
	{ "Copy", "Copiar" }, 
	{ "Copy_KEY", KeyEvent.VK_C }, 
	{ "Copy_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_C,
	                        														Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "Paste", "Pegar" }, 
	{ "Paste_KEY", KeyEvent.VK_P }, 
	{ "Paste_SHORTCUT", KeyStroke.getKeyStroke(
			KeyEvent.VK_V, Toolkit.getDefaultToolkit()
					.getMenuShortcutKeyMask()) }, 
	{ "Find", "Buscar en texto..." }, 
	{ "Find_KEY", KeyEvent.VK_X }, 
	{ "Find_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F,
	                        														Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "FindNext", "Buscar siguiente" }, 
	{ "FindNext_KEY", KeyEvent.VK_B }, 
	{ "FindNext_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0) }, 
	{ "Replace", "Reemplazar..." }, 
	{ "Replace_KEY", KeyEvent.VK_R }, 
	{ "Replace_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_H,
                        														 Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "SelectAll", "Seleccionar todo" }, 
	{ "SelectAll_KEY", KeyEvent.VK_S }, 
	{ "SelectAll_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_A,
                        														 Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	
	/* View menu strings */
	{ "Toolbar", "Barra de herramientas" },
	{ "Toolbar_KEY", KeyEvent.VK_H }, 
	{ "FormatingToolbar", "Barra de herramientas de formato" }, 
	{ "FormatingToolbar_KEY", KeyEvent.VK_B }, 
	{ "StatusBar", "Barra de estado" }, 
	{ "StatusBar_KEY", KeyEvent.VK_S }, 
	
	/* Insert menu strings */
	{ "InsertPageBreak", "Insertar salto de página" }, 
	{ "InsertPageBreak_KEY", KeyEvent.VK_I }, 
	
	/* Format menu strings */
	{ "AlignLeft", "Alinear a la izquierda" }, 
	{ "AlignLeft_KEY", KeyEvent.VK_L }, 
	{ "AlignLeft_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_L,
	                        														   Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "AlignCenter", "Centrado" }, 
	{ "AlignCenter_KEY", KeyEvent.VK_C }, 
	{ "AlignCenter_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_E,
                        														   Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "AlignRight", "Alinear a la derecha" }, 
	{ "AlignRight_KEY", KeyEvent.VK_R }, 
	{ "AlignRight_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_R,
	                        														   Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "Italic", "Cursiva" }, 
	{ "Italic_KEY", KeyEvent.VK_I }, 
	{ "Italic_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_I,
                        														   Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "Bold", "Negrita" }, 
	{ "Bold_KEY", KeyEvent.VK_B }, 
	{ "Bold_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_B,
	                        														 Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "Underline", "Subrayado" }, 
	{ "Underline_KEY", KeyEvent.VK_U }, 
	{ "Underline_SHORTCUT", KeyStroke.getKeyStroke(KeyEvent.VK_U,
	                        														  Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) }, 
	{ "Font", "Fuente..." }, 
	{ "Font_KEY", KeyEvent.VK_F }, 
	
	/* Help menu strings */
	{ "Topics", "Temas" }, 
	{ "Topics_KEY", KeyEvent.VK_P }, 
	{ "Tutorial", "Tutorial" }, 
	{ "Tutorial_KEY", KeyEvent.VK_T }, 
	{ "Technical Support", "Asistencia técnica" }, 
	{ "Technical Support_KEY", KeyEvent.VK_S }, 
	
	/* Right mouse menu string */
	{ "DeleteEx", "Eliminar" }, 
	{ "DeleteEx_KEY", KeyEvent.VK_D }, 
	{ "CutEx", "Cortar" }, 
	{ "CutEx_KEY", KeyEvent.VK_T }, 
	{ "CopyEx", "Copiar" }, 
	{ "CopyEx_KEY", KeyEvent.VK_C }, 
	{ "PasteEx", "Pegar" }, 
	{ "PasteEx_KEY", KeyEvent.VK_P }, 
	
	/* Special toolbar strings */
	{ "FormatToolBarTitle", "Barra de herramientas de formato" }, 
	{ "EditToolbarTitle", "Barra de herramientas de edición" }, 
	
	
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
	{ "ToolBarUndo_TOOLTIP", "Deshacer" }, 
	{ "ToolBarRedo_TOOLTIP", "Rehacer" }, 
	{ "ToolBarPvCtrl_TOOLTIP", "Controles dinámicos" }, 
	{ "ToolBarBold_TOOLTIP", "Negrita" }, 
	{ "ToolBarItalic_TOOLTIP", "Cursiva" }, 
	{ "ToolBarUnderline_TOOLTIP", "Subrayado" }, 
	{ "ToolbarTextColorSampleChar", "A" }, 
	{ "ToolBarAlignMixed_TOOLTIP", "Alineación mixta" }, 
	{ "ToolBarAlignLeft_TOOLTIP", "Alinear a la izquierda" }, 
	{ "ToolBarAlignCenter_TOOLTIP", "Centrado" }, 
	{ "ToolBarAlignRight_TOOLTIP", "Alinear a la derecha" }, 
	{ "ToolbarTextColorSampleChar", "A" }, 
	{ "ToolBarGlossary_TOOLTIP", "Glosario" },
	{ "ToolBarPageUp_TOOLTIP", "Retroceder página" }, 
	{ "ToolBarPageDown_TOOLTIP", "Avanzar página" }, 
	{ "ToolBarFind_TOOLTIP", "Buscar en texto..." },
	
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
		// Returns the static array itself. ListResourceBundle reads it to build its key lookup the
		// first time a key is requested, so later changes to the array's rows would not reliably
		// show up.
		return contents;
	}
	
	/**
	 * Gets the singleton instance of the class.
	 * 
	 * @return Singleton instance
	 */
	public static TextEditorResBundle getInstance() {
		// The instance is created lazily on the first call, and the same object is returned
		// afterwards. It is a TextEditorResBundle rather than an instance of this Spanish class.
		// The field is private to this class, so the French bundle holds a separate instance.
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
		// Base name without a locale suffix. ResourceBundle.getBundle with this name and a Spanish
		// locale appends _es and resolves to this class, falling back to the base bundle for any
		// key not listed here.
		return "com.qualara.java_client.ui.texteditor.resources.TextEditorResBundle";
	}
	
	/**
	 * Returns the path to the image resources folder.
	 * 
	 * @return path of the image resources folder.
	 */
	public static String getImageResourceFullPath() {
		// The path has no leading slash and ends with one, so appending a file name gives names
		// such as .../images/undo.png. ClassLoader.getResource resolves that from the classpath
		// root, while Class.getResource would treat it as relative to the calling class's package.
		return "com/qualara/java_client/ui/texteditor/resources/images/";
	}
	
	/**
	 * Tells whether the JVM runs on macOS, using the os.name system property. The contents
	 * initializer uses it to bind Exit to menu mask plus W on macOS and menu mask plus F4
	 * everywhere else.
	 */
	private static boolean isMacOSX() {
		boolean result = false;
		// The default of Windows covers an unset property. Lowercasing makes the prefix test
		// case-insensitive: Mac OS X becomes mac os x and matches, Linux gives false, and an unset
		// property yields windows and gives false.
		if (System.getProperty("os.name", "Windows").toLowerCase().startsWith("mac os x")) {
			result = true;
		}
		return result;
	}
}
